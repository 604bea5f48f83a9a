package com.free.easy.activity;

import android.view.View;
import android.webkit.WebView;

import com.free.easy.R;

/**
 * The web page's return button: action 0 closes the page; action 1 goes back in the page history
 * first and closes only when there is nothing to go back to.
 */
public final class WebViewCloseListener implements View.OnClickListener {
    public final WebViewActivity activity;
    public final int action;

    public WebViewCloseListener(WebViewActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        WebView webView = (WebView) activity.findCachedViewById(R.id.webView);
        if (action == 1 && webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }
}
