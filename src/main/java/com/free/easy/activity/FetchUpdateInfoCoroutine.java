package com.free.easy.activity;

import com.free.easy.bean.UpdateBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import continuation.ResumeHandle;
import function.TwoArgFunction;
import okhttp3.Response;
import okhttp3.ResponseBody;
import suspend.SuspendBlock;
import unit.UnitValue;

/**
 * @Description 获取更新 详情 耗时操作
 */

public final class FetchUpdateInfoCoroutine extends SuspendBlock implements TwoArgFunction {

    protected FetchUpdateInfoCoroutine() {
        super(null);
    }

    FetchUpdateInfoCoroutine(ResumeHandle completion) {
        super(completion);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return new FetchUpdateInfoCoroutine((ResumeHandle) o2).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final ResumeHandle create(Object f, ResumeHandle completion) {
        return new FetchUpdateInfoCoroutine(completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        UpdateBean updateBean = null;
        try {
            Response response = OkHttpUtils.get().url("http://appsite.example/easy/update.json").build().execute();
            Gson gson = new Gson();
            ResponseBody responseBody = response.body();
            updateBean = (UpdateBean) gson.fromJson(responseBody != null ? responseBody.string() : null, UpdateBean.class);
        } catch (Exception ignored) {
        }
        return updateBean;
    }
}
