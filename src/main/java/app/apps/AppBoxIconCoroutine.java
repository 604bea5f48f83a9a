/*
 * Wraps an app-icon lookup as a suspend lambda over a CoroutineScope and a Continuation, so a
 * coroutine builder can run it and get the Drawable as its result; the body never suspends, so it
 * finishes in one step.
 */
package app.apps;

import android.content.pm.PackageInfo;

import com.free.easy.adapter.AppBoxAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Each run gets a fresh copy made by create. invokeSuspend needs packageInfo.applicationInfo to be
 * non-null and returns the icon from the adapter context's PackageManager.
 */
public final class AppBoxIconCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PackageInfo packageInfo;
    public final AppBoxAdapter adapter;

    public AppBoxIconCoroutine(PackageInfo packageInfo, AppBoxAdapter adapter, Continuation completion) {
        // Arity 2 matches the scope-and-continuation pair that invoke receives.
        super(2, completion);
        this.packageInfo = packageInfo;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object p1,Object p2) {
        // The scope is only cast here; create keeps just packageInfo and adapter.
        return ((AppBoxIconCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new AppBoxIconCoroutine(packageInfo, adapter, completion);
    }

    @Override
    public Object invokeSuspend(Object object) {
        // Rethrows if resumed with a failed Result; on the first run the value is Unit.
        ResultKt.throwOnFailure(object);
        return packageInfo.applicationInfo.loadIcon(AppBoxAdapter.contextOf(adapter).getPackageManager());
    }
}
