/*
 * Shows the about screen: a version label, five clickable rows handled by AboutClickListener
 * instances told apart by an integer (0 to 4), and a toolbar whose back image uses variant 5. Once
 * every view is wired, onCreate starts AboutUpdateLoader in a coroutine on the main dispatcher, in
 * the activity's lifecycle scope. Views are fetched through findCachedView, which memoizes
 * findViewById results in viewCache. alertDialog is public, and UpdateProgressCallback dismisses
 * it when a download reaches 100%.
 */
package com.free.easy.activity;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.free.easy.R;
import com.free.easy.bean.UpdateBean;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class AboutActivity extends ToolBarActivity {
    public static final companion.SharedCompanion companion = new companion.SharedCompanion(1, 0);
    public UpdateBean updateBean;
    public AlertDialog alertDialog;
    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        this.getLayoutInflater().inflate(R.layout.toobar_layout, toolbar);
        ((ImageView) this.findCachedView(R.id.img_return)).setOnClickListener(new AboutClickListener(this, 5));
        ((TextView) this.findCachedView(R.id.toolbar_text_title)).setText((CharSequence) this.getResources().getString(R.string.toolbar_about));
    }

    // Looks a view up once and keeps it for later calls
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        // Only hits are stored. An id that findViewById cannot resolve returns null, is not
        // cached, and is looked up again on every later call.
        if (view == null) {
            View found = this.findViewById(id);
            if (found == null) {
                return null;
            }

            view = found;
            cache.put(id, view);
        }

        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String ver;
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_about);
        TextView verView = (TextView) this.findCachedView(R.id.tv_version);

        // Builds the label from the installed package's versionName, so "1.4.2" becomes "v1.4.2".
        // If the package manager cannot find this package, the label is left empty instead of
        // failing onCreate.
        try {
            PackageManager packageManager = this.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(this.getPackageName(), 0);
            ver = info.versionName;
            ver = "v" + ver;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ver = "";
        }
        verView.setText((CharSequence) ver);

        ((FrameLayout) this.findCachedView(R.id.user_privacy)).setOnClickListener((new AboutClickListener(this, 0)));
        ((FrameLayout) this.findCachedView(R.id.user_service)).setOnClickListener((new AboutClickListener(this, 1)));
        ((FrameLayout) this.findCachedView(R.id.update_app)).setOnClickListener((new AboutClickListener(this, 2)));
        ((FrameLayout) this.findCachedView(R.id.qq_view)).setOnClickListener((new AboutClickListener(this, 3)));
        ((FrameLayout) this.findCachedView(R.id.wx_view)).setOnClickListener((new AboutClickListener(this, 4)));

        // The loader is started last, after all click listeners are in place. It runs on the main
        // thread and is bound to the lifecycle scope's lifetime.
        LifecycleCoroutineScope scope = utils.AppUtils.getLifecycleScope(this);
        utils.AppUtils.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), (s, c) -> new AboutUpdateLoader(this).load((CoroutineScope) s, (Continuation) c), 2);
    }
}
