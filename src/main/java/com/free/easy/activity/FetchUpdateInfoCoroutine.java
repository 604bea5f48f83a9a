/*
 * Coroutine body that downloads the update description with a blocking OkHttp call and parses it
 * with Gson into an UpdateBean, returning null on any failure. invoke ignores its scope argument
 * and runs a new instance right away. The thread that waits on the request is therefore decided by
 * the dispatcher the caller launches it on.
 */
package com.free.easy.activity;

import com.free.easy.bean.UpdateBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @Description 获取更新 详情 耗时操作
 */

public final class FetchUpdateInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Builds an instance with no completion continuation.
     */
    protected FetchUpdateInfoCoroutine() {
        super(2, null);
    }

    FetchUpdateInfoCoroutine(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return new FetchUpdateInfoCoroutine((Continuation) o2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object f, Continuation completion) {
        return new FetchUpdateInfoCoroutine(completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        UpdateBean updateBean = null;
        try {
            Response response = OkHttpUtils.get().url("https://appsite.example/easy/update.json").build().execute();
            Gson gson = new Gson();
            ResponseBody responseBody = response.body();
            // A missing body gives a null JSON string, for which Gson returns null, so the result
            // is null exactly as after a network or parse error.
            updateBean = (UpdateBean) gson.fromJson(responseBody != null ? responseBody.string() : null, UpdateBean.class);
        } catch (Exception ignored) {
        }
        return updateBean;
    }
}
