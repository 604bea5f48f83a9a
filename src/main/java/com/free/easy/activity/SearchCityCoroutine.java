/*
 * Coroutine body that searches cities by the text in the activity's search field. It URL-encodes
 * the keyword, runs a blocking OkHttp GET, parses the JSON with Gson and returns the bean's city
 * list. Any failure, including an empty or unparsable body, yields null instead of a list, so
 * callers must handle null. invoke runs a new instance immediately with Unit.
 */
package com.free.easy.activity;

import com.free.easy.R;
import com.free.easy.bean.WeatherCityBean;
import com.free.easy.widget.ClearEditText;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.URLEncoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @Description 搜索 城市
 *
 */

public final class SearchCityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WeatherCityActivity activity;

    public SearchCityCoroutine(WeatherCityActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((SearchCityCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object f, Continuation completion) {
        return new SearchCityCoroutine(activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // String.valueOf turns a null field text into "null", so the request never gets a null
        // keyword.
        final String keyword = String.valueOf(((ClearEditText) activity.findCachedViewById(R.id.edit_search)).getText());

        try {
            // URLEncoder with UTF-8 escapes spaces and non-ASCII characters; for example "a b"
            // becomes "a+b" in the query.
            Response response = OkHttpUtils.get()
                    .url("https://ssch.api.moji.com/citymanage/json/h5/searchCity?keyWord="
                            .concat(URLEncoder.encode(keyword, "UTF-8")))
                    .build().execute();
            Gson gson = new Gson();
            ResponseBody responseBody = response.body();
            WeatherCityBean bean = (WeatherCityBean) gson.fromJson(responseBody != null ? responseBody.string() : null,
                    WeatherCityBean.class);
            // A null body string makes Gson return null, which then reaches the final return null.
            if (bean != null) {
                return bean.getCity_list();
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
