/*
 * A small local stand-in for the servers the app calls (the update/web host appsite.example and
 * Moji's city search at ssch.api.moji.com), which are not reachable here. It serves the data files
 * under /stubserver/ on the class path (stubs/resources/stubserver/ in the source tree):
 *   GET /easy/update.json        update.json; relative "address"/"webAddress" are resolved against
 *                                this server, versionCode and force can be overridden by tests
 *   GET /easy/app-release.apk    a few hundred bytes standing in for the APK, with Content-Length
 *   GET /easy/weather.json?cityId=...   the row of weather.tsv for that city key, as the JSON of
 *                                com.free.easy.bean.WeatherBean; 404 for an unknown key
 *   GET /citymanage/json/h5/searchCity?keyWord=...   the cities of cities.tsv whose name contains
 *                                the keyword, as the JSON of com.free.easy.bean.WeatherCityBean
 * The app reaches it through OkHttpUtils when the system property easy.stub.server holds
 * baseUrl(). From a shell: java -cp target/classes stubserver.StubServer [port] (default 18080).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves canned responses for the app's update, weather and city-search calls from data files read
 * once at construction. The constructor builds the update template, a 300-byte fake APK, the city
 * list and a map from city key to prebuilt weather JSON, then registers one handler on the
 * loopback address. Requests are answered only after start. The route method picks a response by
 * exact path. Overrides set through setUpdateVersionCode and setUpdateForce are read again on each
 * update request.
 */
public final class StubServer {
    private static final String DATA_DIR = "/stubserver/";
    private static final String JSON = "application/json; charset=utf-8";
    private static final String APK = "application/vnd.android.package-archive";
    private static final Pattern VERSION_CODE = Pattern.compile("(\"versionCode\"\\s*:\\s*)-?\\d+");
    private static final Pattern FORCE = Pattern.compile("(\"force\"\\s*:\\s*)(true|false)");
    private static final Pattern RELATIVE_ADDRESS = Pattern.compile("(\"(?:address|webAddress)\"\\s*:\\s*\")(/[^\"]*\")");

    private final HttpServer server;
    private final ExecutorService executor;
    private final String updateTemplate;
    private final byte[] apk = new byte[300];
    private final List<City> cities;
    private final Map<String, String> weatherByCityId = new HashMap<>();
    private volatile Integer updateVersionCode;
    private volatile Boolean updateForce;

    private StubServer(int port) throws IOException {
        updateTemplate = new String(readResource("update.json"), StandardCharsets.UTF_8);
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        cities = new ArrayList<>();
        for (Map<String, String> row : readTsv("cities.tsv")) {
            cities.add(new City(row));
        }
        for (Map<String, String> row : readTsv("weather.tsv")) {
            weatherByCityId.put(row.get("cityId"), "{\"cityName\":" + jsonString(row.get("cityName"))
                    + ",\"condition\":{\"weather\":" + jsonString(row.get("weather"))
                    + ",\"temp\":" + row.get("temp") + ",\"humidity\":" + row.get("humidity")
                    + ",\"windDir\":" + jsonString(row.get("windDir")) + ",\"windLevel\":" + row.get("windLevel")
                    + ",\"tips\":" + jsonString(row.get("tips")) + "}}");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "stub-server-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    route(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
    }

    /** Starts a server on the loopback address; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The URL to put in the system property easy.stub.server, e.g. http://127.0.0.1:18080. */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Makes /easy/update.json report this versionCode instead of the data file's. */
    public void setUpdateVersionCode(int versionCode) {
        this.updateVersionCode = versionCode;
    }

    /** Makes /easy/update.json report this "force" instead of the data file's. */
    public void setUpdateForce(boolean force) {
        this.updateForce = force;
    }

    private void route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("/easy/update.json".equals(path)) {
            send(exchange, 200, JSON, updateJson().getBytes(StandardCharsets.UTF_8));
        } else if ("/easy/app-release.apk".equals(path)) {
            send(exchange, 200, APK, apk);
        } else if ("/easy/weather.json".equals(path)) {
            String weather = weatherByCityId.get(queryParameter(exchange.getRequestURI().getRawQuery(), "cityId"));
            if (weather == null) {
                send(exchange, 404, "text/plain; charset=utf-8", "unknown city\n".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, JSON, weather.getBytes(StandardCharsets.UTF_8));
            }
        } else if ("/citymanage/json/h5/searchCity".equals(path)) {
            String keyword = queryParameter(exchange.getRequestURI().getRawQuery(), "keyWord");
            send(exchange, 200, JSON, searchCityJson(keyword).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", ("not found: " + path + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    private String updateJson() {
        String json = updateTemplate;
        Integer versionCode = updateVersionCode;
        if (versionCode != null) {
            // Only the first versionCode in the template is replaced. Once set, an override stays
            // in force for every later request, since nothing resets these fields to null.
            json = VERSION_CODE.matcher(json).replaceFirst("$1" + versionCode);
        }
        Boolean force = updateForce;
        if (force != null) {
            json = FORCE.matcher(json).replaceFirst("$1" + force);
        }
        Matcher matcher = RELATIVE_ADDRESS.matcher(json);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(out, Matcher.quoteReplacement(matcher.group(1) + baseUrl() + matcher.group(2)));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    /** The cities whose name contains the trimmed keyword, in file order; a blank keyword matches none. */
    private String searchCityJson(String keyword) {
        String key = keyword == null ? "" : keyword.trim();
        StringBuilder json = new StringBuilder("{\"city_list\":[");
        boolean first = true;
        for (City city : cities) {
            if (key.isEmpty() || !city.name.contains(key)) {
                continue;
            }
            if (!first) {
                json.append(',');
            }
            first = false;
            city.appendJson(json);
        }
        return json.append("],\"code\":0,\"rc\":{\"c\":0}}").toString();
    }

    private static String queryParameter(String rawQuery, String name) throws IOException {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (URLDecoder.decode(key, "UTF-8").equals(name)) {
                // A key given without "=" yields an empty string. A repeated key yields its first
                // value. When the query is absent or lacks the key, the result is null, which the
                // weather route answers with 404.
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The rows of a tab-separated data file under a header line naming the columns; lines starting with # are comments. */
    private static List<Map<String, String>> readTsv(String name) throws IOException {
        List<Map<String, String>> result = new ArrayList<>();
        String[] header = null;
        for (String line : new String(readResource(name), StandardCharsets.UTF_8).split("\r?\n")) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split("\t", -1);
            if (header == null) {
                header = fields;
                continue;
            }
            if (fields.length != header.length) {
                throw new IllegalArgumentException(name + ": expected " + header.length + " columns: " + line);
            }
            Map<String, String> row = new HashMap<>();
            for (int i = 0; i < header.length; i++) {
                row.put(header[i], fields[i]);
            }
            result.add(row);
        }
        return result;
    }

    private static byte[] readResource(String name) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream(DATA_DIR + name);
        if (in == null) {
            throw new IOException(DATA_DIR + name + " is not on the class path (stubs/resources must be a resource root)");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    // The shipped data holds no character that JSON needs escaped.
    private static String jsonString(String value) {
        return '"' + value + '"';
    }

    /** One row of cities.tsv. */
    private static final class City {
        final int id;
        final int cityId;
        final int cityType;
        final String name;
        final String pname;
        final String counname;
        final int parentId;
        final String latitude;
        final String longtitude;
        final String localName;
        final String localPname;
        final String localCounname;

        private City(Map<String, String> row) {
            id = Integer.parseInt(row.get("id"));
            cityId = Integer.parseInt(row.get("cityId"));
            cityType = Integer.parseInt(row.get("cityType"));
            name = row.get("name");
            pname = row.get("pname");
            counname = row.get("counname");
            parentId = Integer.parseInt(row.get("parentId"));
            latitude = row.get("latitude");
            longtitude = row.get("longtitude");
            localName = row.get("localName");
            localPname = row.get("localPname");
            localCounname = row.get("localCounname");
        }

        void appendJson(StringBuilder json) {
            json.append("{\"cityId\":").append(cityId)
                    .append(",\"cityType\":").append(cityType)
                    .append(",\"city_lable\":[]")
                    .append(",\"counname\":").append(jsonString(counname))
                    .append(",\"id\":").append(id)
                    .append(",\"latitude\":").append(jsonString(latitude))
                    .append(",\"localCounname\":").append(jsonString(localCounname))
                    .append(",\"localName\":").append(jsonString(localName))
                    .append(",\"localPname\":").append(jsonString(localPname))
                    .append(",\"longtitude\":").append(jsonString(longtitude))
                    .append(",\"name\":").append(jsonString(name))
                    .append(",\"parentId\":").append(parentId)
                    .append(",\"pname\":").append(jsonString(pname))
                    .append('}');
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StubServer stub = start(port);
        System.out.println("Stub server listening on " + stub.baseUrl());
    }
}
