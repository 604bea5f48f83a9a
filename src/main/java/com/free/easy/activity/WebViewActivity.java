/*
 * Shows a web page in a MyWebView under the shared toolbar, loading the URL from the intent extra
 * "webview_url". A ProgressChromeClient gets the progress bar and the toolbar title, and a
 * SimpleWebViewClient is set as the page client. The web view is paused, resumed and destroyed
 * along with the activity.
 */
package com.free.easy.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import browser.ProgressChromeClient;
import browser.SimpleWebViewClient;

import com.free.easy.R;
import com.free.easy.web.MyWebView;

import java.util.LinkedHashMap;

public final class WebViewActivity extends ToolBarActivity {
    public static final int defaultValue;
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    static {
        defaultValue = 0;
    }

    @Override
    public final boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public final void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        // The base call clears the toolbar insets and title, and this layout then supplies the
        // title, confirm and back views.
        getLayoutInflater().inflate(R.layout.toobar_layout, toolbar);
        ((ImageView) findCachedViewById(R.id.img_ok)).setVisibility(View.GONE);
        ((ImageView) findCachedViewById(R.id.img_return)).setOnClickListener(new WebViewCloseListener(this, 0));
    }

    public final View findCachedViewById(int id) {
        LinkedHashMap<Integer, View> linkedHashMap = this.viewCache;
        View view = linkedHashMap.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                linkedHashMap.put(Integer.valueOf(id), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_webview);
        // The window's pixel format is set to translucent before the web view is set up.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        ((MyWebView) findCachedViewById(R.id.webView)).setWebViewClient(new SimpleWebViewClient());
        WebView webView = (MyWebView) findCachedViewById(R.id.webView);
        ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.progressBar);
        TextView textView = (TextView) findCachedViewById(R.id.toolbar_text_title);
        webView.setWebChromeClient(new ProgressChromeClient(progressBar, textView));
        ((MyWebView) findCachedViewById(R.id.webView)).loadUrl(String.valueOf(getIntent().getStringExtra("webview_url")));
        ((ImageView) findCachedViewById(R.id.img_return)).setOnClickListener(new WebViewCloseListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((MyWebView) findCachedViewById(R.id.webView)).destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        MyWebView myWebView = (MyWebView) findCachedViewById(R.id.webView);
        myWebView.onPause();
        // pauseTimers pauses timers for every WebView in the process, not just this one, so it
        // pairs with resumeTimers in onResume.
        myWebView.pauseTimers();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyWebView myWebView = (MyWebView) findCachedViewById(R.id.webView);
        myWebView.onResume();
        // The timers paused in onPause are resumed here; skipping this would leave every WebView's
        // timers stopped.
        myWebView.resumeTimers();
    }
}
