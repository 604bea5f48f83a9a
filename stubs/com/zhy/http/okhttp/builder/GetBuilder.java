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

    /** Throws IllegalArgumentException when the URL is not http(s). */
    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(url).get().build());
    }
}
