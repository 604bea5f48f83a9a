package com.free.easy.activity;

import com.free.easy.R;
import com.free.easy.bean.WeatherCityBean;
import com.free.easy.widget.ClearEditText;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.URLEncoder;

import continuation.ResumeHandle;
import function.TwoArgFunction;
import okhttp3.Response;
import okhttp3.ResponseBody;
import runtime.TaskScope;
import suspend.SuspendBlock;
import unit.UnitValue;

/**
 * @Description 搜索 城市
 *
 */

public final class SearchCityCoroutine extends SuspendBlock implements TwoArgFunction {
    public final WeatherCityActivity activity;

    public SearchCityCoroutine(WeatherCityActivity activity, ResumeHandle completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((SearchCityCoroutine) create((TaskScope) o, (ResumeHandle) o2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final ResumeHandle create(Object f, ResumeHandle completion) {
        return new SearchCityCoroutine(activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final String keyword = String.valueOf(((ClearEditText) activity.findCachedViewById(R.id.edit_search)).getText());

        try {
            Response response = OkHttpUtils.get()
                    .url("https://ssch.api.moji.com/citymanage/json/h5/searchCity?keyWord="
                            .concat(URLEncoder.encode(keyword, "UTF-8")))
                    .build().execute();
            Gson gson = new Gson();
            ResponseBody responseBody = response.body();
            WeatherCityBean bean = (WeatherCityBean) gson.fromJson(responseBody != null ? responseBody.string() : null,
                    WeatherCityBean.class);
            if (bean != null) {
                return bean.getCity_list();
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
