package app.apps;

import android.content.pm.PackageInfo;

import com.free.easy.adapter.AppBoxAdapter;

import app.eventloop.t_2;
import app.eventloop.v_2;

import v3.p_2;

/**
 * Each run gets a fresh copy made by f. h needs packageInfo.applicationInfo to be non-null and
 * returns the icon from the adapter context's PackageManager.
 */
public final class AppBoxIconCoroutine extends r3.f_2 implements p_2 {
    public final PackageInfo packageInfo;
    public final AppBoxAdapter adapter;

    public AppBoxIconCoroutine(PackageInfo packageInfo, AppBoxAdapter adapter, p3.g_2 completion) {
        super(completion);
        this.packageInfo = packageInfo;
        this.adapter = adapter;
    }

    @Override
    public Object d(Object p1,Object p2) {
        return ((AppBoxIconCoroutine) f((t_2) p1, (p3.g_2) p2)).h(m3.g_2.a);
    }

    /**
     * value is ignored. Only packageInfo, adapter and the new completion carry over.
     */
    @Override
    public p3.g_2 f(Object value, p3.g_2 completion) {
        return new AppBoxIconCoroutine(packageInfo, adapter, completion);
    }

    @Override
    public Object h(Object object) {
        v_2.Q0(object);
        return packageInfo.applicationInfo.loadIcon(AppBoxAdapter.contextOf(adapter).getPackageManager());
    }
}
