/*
 * A small stand-in for OkHttpUtils' RequestCall (com.zhy:okhttputils), which no registry here serves.
 * One built request; execute() runs it synchronously on OkHttpUtils' shared client.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /** Runs the request on the calling thread; the caller closes the response (or reads its body). */
    public Response execute() throws IOException {
        return OkHttpUtils.getOkHttpClient().newCall(request).execute();
    }
}
