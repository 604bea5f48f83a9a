package com.free.easy.activity;

import android.os.Looper;

import com.bumptech.glide.Glide;

import continuation.ResumeHandle;
import function.TwoArgFunction;
import suspend.SuspendBlock;
import unit.UnitValue;

/**
 * @Description 应用主题 方法 中 清除 Glide 缓存
 *
 */

public final class ClearGlideCacheCoroutine extends SuspendBlock implements TwoArgFunction {
    public final ThemeActivity activity;

    public ClearGlideCacheCoroutine(ThemeActivity activity, ResumeHandle completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ClearGlideCacheCoroutine coroutine = (ClearGlideCacheCoroutine) create(o, (ResumeHandle) o2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ResumeHandle create(Object f, ResumeHandle completion) {
        return new ClearGlideCacheCoroutine(activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        try {
            Glide glide = Glide.get(activity);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalArgumentException("You must call this method on a background thread");
            }
            glide.a.f.a().clear();
        } catch (Exception ignored) {
        }
        return UnitValue.INSTANCE;
    }
}
