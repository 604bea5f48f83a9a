package browser;

import android.webkit.WebViewClient;

/** The WebView's client: with a client set, the WebView keeps the http pages it opens itself. */
public class SimpleWebViewClient extends WebViewClient {
}
