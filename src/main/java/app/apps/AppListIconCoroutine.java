/*
 * Wraps an app-icon lookup for the list adapter as a suspend lambda over a CoroutineScope and a
 * Continuation, so a coroutine builder gets the Drawable as its result; the body has no suspension
 * point and ends in one call.
 */
package app.apps;

import android.content.pm.PackageInfo;

import com.free.easy.adapter.AppListAdapter;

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
public final class AppListIconCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PackageInfo packageInfo;
    public final AppListAdapter adapter;

    public AppListIconCoroutine(PackageInfo packageInfo, AppListAdapter adapter, Continuation completion) {
        // Arity 2 matches the scope and continuation that invoke hands over.
        super(2, completion);
        this.packageInfo = packageInfo;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object p1,Object p2) {
        // The scope is cast and dropped; the copy carries only the captured fields.
        return ((AppListIconCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new AppListIconCoroutine(packageInfo, adapter, completion);
    }

    @Override
    public Object invokeSuspend(Object object) {
        // Rethrows if resumed with a failed Result; a first run passes Unit.
        ResultKt.throwOnFailure(object);
        return packageInfo.applicationInfo.loadIcon(AppListAdapter.contextOf(adapter).getPackageManager());
    }
}
