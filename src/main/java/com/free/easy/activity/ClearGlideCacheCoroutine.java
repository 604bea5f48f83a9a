/*
 * Coroutine body that clears Glide's disk cache for the theme screen; ApplyThemeCoroutine launches
 * it on the IO dispatcher. invoke makes a new instance and runs invokeSuspend once. Any failure,
 * including running on the main thread, is swallowed, and Unit is returned either way.
 */
package com.free.easy.activity;

import android.os.Looper;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * @Description 应用主题 方法 中 清除 Glide 缓存
 *
 */

public final class ClearGlideCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemeActivity activity;

    public ClearGlideCacheCoroutine(ThemeActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ClearGlideCacheCoroutine coroutine = (ClearGlideCacheCoroutine) create(o, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object f, Continuation completion) {
        return new ClearGlideCacheCoroutine(activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        try {
            Glide glide = Glide.get(activity);
            // Throws on the main looper so the disk clear only runs on a background thread; the
            // catch below swallows it, so a main-thread call simply does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalArgumentException("You must call this method on a background thread");
            }
            // Glide's clearDiskCache does blocking file work and requires a background thread,
            // which is why the looper check comes first.
            glide.clearDiskCache();
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}
