/*
 * Applies the theme at a given list position as a Kotlin coroutine body. It stores the theme style
 * path on the application settings and in preferences, then reloads the status bar image into the
 * activity's frame layout. It then launches a second coroutine on the IO dispatcher to clear
 * Glide's disk cache and posts a theme-change event. invoke builds a fresh instance through create
 * and runs invokeSuspend once with Unit, so the scope given to invoke is the one the child
 * coroutine is launched in.
 */
package com.free.easy.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;

import com.free.easy.BaseApplication;
import com.free.easy.R;
import com.free.easy.bean.EventCode;
import com.free.easy.bean.ThemeBean;

import com.free.easy.utils.SpUtils;

import companion.SharedCompanion;
import event.MessageEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import utils.AppUtils;

/**
 * @Description 切换主题 并 刷新状态栏背景
 */

public final class ApplyThemeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope given to create; invokeSuspend casts it back to launch the
     * cache-clearing child in it.
     */
    public Object scope;
    public final ThemeActivity activity;
    public final int position;

    public ApplyThemeCoroutine(ThemeActivity activity, int position, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ApplyThemeCoroutine coroutine = (ApplyThemeCoroutine) create((CoroutineScope) o, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object f, Continuation completion) {
        ApplyThemeCoroutine coroutine = new ApplyThemeCoroutine(activity, position, completion);
        coroutine.scope = f;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        BaseApplication application = SharedCompanion.getAppSettings();
        // position indexes activity.themes directly, so it must lie within that list's range.
        String themePath = ((ThemeBean) activity.themes.get(position)).getStyle();
        application.themePath = themePath;
        // The path is kept both in memory on the application object and under the "theme"
        // preference key.
        SpUtils.put(themePath, "theme");
        Bitmap bitmap = AppUtils.loadAssetBitmap(activity, "status_bar.png");
        ((FrameLayout) activity.findCachedViewById(R.id.frameLayout)).setBackground(new BitmapDrawable(activity.getResources(), bitmap));
        // ClearGlideCacheCoroutine does nothing when run on the main thread, so it is launched on
        // the IO dispatcher within the same scope.
        AppUtils.launch(scope, Dispatchers.getIO(), new ClearGlideCacheCoroutine(activity, null), 2);
        // The event is posted after the in-memory path, the preference and this screen's
        // background have all been updated.
        AppUtils.postEvent(new MessageEvent(EventCode.EVENT_THEME, ""));
        return Unit.INSTANCE;
    }
}
