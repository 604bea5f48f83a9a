/*
 * Wraps an app-label lookup for the list adapter as a suspend lambda over a CoroutineScope and a
 * Continuation, so a coroutine builder gets the String as its result; the body never suspends and
 * completes in one call.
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
 * Same as the icon version, except invokeSuspend turns the loaded label into a String. It also
 * needs packageInfo.applicationInfo to be non-null.
 */
public final class AppListLabelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PackageInfo packageInfo;
    public final AppListAdapter adapter;

    public AppListLabelCoroutine(PackageInfo packageInfo, AppListAdapter adapter, Continuation completion) {
        // Arity 2 matches the scope and continuation that invoke passes on.
        super(2, completion);
        this.packageInfo = packageInfo;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object p1,Object p2) {
        // The scope is cast but unused; create copies only packageInfo and adapter.
        return ((AppListLabelCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new AppListLabelCoroutine(packageInfo, adapter, completion);
    }

    @Override
    public Object invokeSuspend(Object object) {
        // Rethrows if resumed with a failed Result; a first run passes Unit.
        ResultKt.throwOnFailure(object);
        return packageInfo.applicationInfo.loadLabel(AppListAdapter.contextOf(adapter).getPackageManager()).toString();
    }
}
