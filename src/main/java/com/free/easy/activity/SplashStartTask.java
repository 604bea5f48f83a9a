/*
 * Opens the home screen and closes the splash from a coroutine body that never suspends. invoke
 * builds a fresh copy through create, bound to the same activity, and runs its body at once with
 * Unit.
 */
package com.free.easy.activity;

import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launched by SplashActivity in its lifecycle scope: opens the home screen and closes the splash.
 */
public final class SplashStartTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashStartTask(SplashActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SplashStartTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SplashStartTask(activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing after starting MainActivity takes the splash off the back stack, so Back does
        // not return to it.
        activity.finish();
        return Unit.INSTANCE;
    }
}
