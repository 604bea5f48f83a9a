package com.free.easy.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;

import com.free.easy.BaseApplication;
import com.free.easy.R;
import com.free.easy.bean.ThemeBean;

import companion.ActivityStarter;
import continuation.ResumeHandle;
import event.MessageEvent;
import function.TwoArgFunction;
import runtime.Dispatching;
import runtime.TaskScope;
import storage.Prefs;
import suspend.SuspendBlock;
import unit.UnitValue;
import util.Utils;

/**
 * @Description 切换主题 并 刷新状态栏背景
 */

public final class ApplyThemeCoroutine extends SuspendBlock implements TwoArgFunction {
    public Object scope;
    public final ThemeActivity activity;
    public final int position;

    public ApplyThemeCoroutine(ThemeActivity activity, int position, ResumeHandle completion) {
        super(completion);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ApplyThemeCoroutine coroutine = (ApplyThemeCoroutine) create((TaskScope) o, (ResumeHandle) o2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ResumeHandle create(Object f, ResumeHandle completion) {
        ApplyThemeCoroutine coroutine = new ApplyThemeCoroutine(activity, position, completion);
        coroutine.scope = f;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TaskScope scope = (TaskScope) this.scope;
        BaseApplication application = ActivityStarter.getApplication();
        String themePath = ((ThemeBean) activity.themes.get(position)).getStyle();
        application.themePath = themePath;
        Prefs.put(themePath, "theme");
        Bitmap bitmap = Utils.loadThemeBitmap(activity, "status_bar.png");
        ((FrameLayout) activity.findCachedViewById(R.id.frameLayout)).setBackground(new BitmapDrawable(activity.getResources(), bitmap));
        Utils.launch(scope, Dispatching.IO, new ClearGlideCacheCoroutine(activity, null));
        Utils.postEvent(new MessageEvent(1004, ""));
        return UnitValue.INSTANCE;
    }
}
