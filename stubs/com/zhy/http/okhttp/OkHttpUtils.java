/*
 * A small stand-in for OkHttpUtils (com.zhy:okhttputils), which no registry here serves.
 * It offers only what the app calls: OkHttpUtils.get().url(String).build().execute(), a
 * synchronous GET on one shared okhttp3.OkHttpClient that returns the okhttp3.Response.
 * When the system property easy.stub.server holds a base URL (e.g. http://127.0.0.1:18080),
 * requests to the app's servers (appsite.example, ssch.api.moji.com) go to that base URL instead,
 * keeping their path and query; when it is unset, requests go out unchanged.
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    /** System property naming the base URL of the local stand-in server. */
    public static final String STUB_SERVER_PROPERTY = "easy.stub.server";

    // Hosts the app calls that the stand-in server answers for.
    private static final Set<String> STUBBED_HOSTS =
            new HashSet<>(Arrays.asList("appsite.example", "ssch.api.moji.com"));

    private static volatile OkHttpClient client;

    private OkHttpUtils() {
    }

    /** Starts a GET request. */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** The client every request runs on. */
    public static OkHttpClient getOkHttpClient() {
        OkHttpClient c = client;
        if (c == null) {
            synchronized (OkHttpUtils.class) {
                c = client;
                if (c == null) {
                    c = new OkHttpClient.Builder().addInterceptor(new StubServerInterceptor()).build();
                    client = c;
                }
            }
        }
        return c;
    }

    /** Points requests for the stubbed hosts at the base URL in easy.stub.server, read per request. */
    private static final class StubServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String base = System.getProperty(STUB_SERVER_PROPERTY);
            HttpUrl url = request.url();
            if (base == null || base.trim().isEmpty() || !STUBBED_HOSTS.contains(url.host())) {
                return chain.proceed(request);
            }
            HttpUrl target = HttpUrl.get(base.trim()).newBuilder()
                    .encodedPath(url.encodedPath())
                    .encodedQuery(url.encodedQuery())
                    .build();
            return chain.proceed(request.newBuilder().url(target).build());
        }
    }
}
