/*
 * A small stand-in for OkHttpUtils' GetBuilder (com.zhy:okhttputils), which no registry here serves.
 * Collects the URL of a GET request; build() gives the call to execute.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public class GetBuilder {
    private String url;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    /** Throws IllegalArgumentException when no URL, or one that is not http(s), was given. */
    public RequestCall build() {
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        return new RequestCall(new Request.Builder().url(url).get().build());
    }
}
