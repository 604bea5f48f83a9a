/*
 * Shows the font scale choices 1.0 to 2.4 in steps of 0.2 and marks the one equal to the current
 * system font scale. While AppConfig.loaded is false, it also shows a notice dialog and sets the
 * flag. isToolbarEnabled returns true, so ToolBarActivity.setContentView wraps the layout in an
 * app bar and calls setupToolbar, which fills in the title and back button. Views come through
 * findCachedViewById, which memoizes lookups in viewCache. The dialog is kept in alertDialog so
 * onDestroy can dismiss it.
 */
package com.free.easy.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.free.easy.R;
import com.free.easy.adapter.SysFontScaleAdapter;
import com.free.easy.bean.FontScaleBean;

import companion.SharedCompanion;
import app.easy.config.AppConfig;
import dialog.TipDialog;
import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class SysFontScaleActivity extends ToolBarActivity {
    public static final SharedCompanion Companion = new SharedCompanion(5, 0);
    /**
     * Assigned only when this instance shows the notice; otherwise it stays null, which onDestroy
     * checks before dismissing.
     */
    public TipDialog alertDialog;
    /**
     * Maps a view id to its view, holding only ids for which findViewById returned a view, so an
     * id that is not found is looked up again on every call.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public final boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public final void setupToolbar(Toolbar toolbar) {
        // The base call zeroes the toolbar insets and hides the default action bar title before
        // the custom bar layout goes in.
        super.setupToolbar(toolbar);
        // Inflating with the toolbar as root attaches the layout to the activity's hierarchy,
        // which is why findCachedViewById can find the title and back views right after.
        getLayoutInflater().inflate(R.layout.toobar_layout, toolbar);
        ((TextView) findCachedViewById(R.id.toolbar_text_title)).setText(getResources().getString(R.string.font_sys_scale));
        ((ImageView) findCachedViewById(R.id.img_return)).setOnClickListener(new ClickHandler(2, this));
    }

    /**
     * Returns the cached view for an id, or else asks findViewById and caches a non-null result;
     * returns null when the id is not in the current hierarchy. Nothing here removes entries, so a
     * cached view is returned even if it was later replaced.
     */
    public final View findCachedViewById(int id) {
        LinkedHashMap<Integer, View> linkedHashMap = this.viewCache;
        View view = linkedHashMap.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                linkedHashMap.put(Integer.valueOf(id), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        List list;
        Object obj;
        super.onCreate(bundle);
        // Goes through ToolBarActivity.setContentView, so the toolbar is built and setupToolbar
        // has run before the recycler view is looked up below.
        setContentView(R.layout.layout_recyclerview);
        ((RecyclerView) findCachedViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(this));
        SysFontScaleAdapter sysFontScaleAdapter = new SysFontScaleAdapter();
        // The loading layout serves as the adapter's empty view until setNewData fills the list.
        sysFontScaleAdapter.setEmptyView(R.layout.view_loading, (RecyclerView) findCachedViewById(R.id.recyclerView));
        Iterable<Double> asList = ArraysKt.asList(new Double[]{1.0d, 1.2d, 1.4d, 1.6d, 1.8d, 2.0d, 2.2d, 2.4d});
        Configuration configuration = getResources().getConfiguration();
        ArrayList arrayList = new ArrayList();
        sysFontScaleAdapter.setOnItemClickListener(new ListItemClickListener(sysFontScaleAdapter, this, 2));
        // Mark the entry that matches the current system font scale
        for (Double scale : asList) {
            // The check compares after narrowing each double to float, the type of fontScale. For
            // example, 1.2d becomes 1.2f and matches a system scale of 1.2f. A scale such as 1.15
            // matches no entry, so no row is marked.
            if (((float) scale.doubleValue()) == configuration.fontScale) {
                list = arrayList;
                obj = new FontScaleBean(configuration.fontScale, true);
            } else {
                list = arrayList;
                obj = new FontScaleBean((float) scale.doubleValue());
            }
            list.add(obj);
        }
        ((RecyclerView) findCachedViewById(R.id.recyclerView)).setAdapter(sysFontScaleAdapter);
        // The list holds eight beans in the order of the array, and at most one of them is
        // selected.
        sysFontScaleAdapter.setNewData(arrayList);
        // Show the font scale notice only once
        if (!AppConfig.loaded) {
            // The flag is set before the dialog is built, so later creations of this screen skip
            // the notice even if the user never confirms it.
            AppConfig.loaded = true;
            TipDialog dialog = new TipDialog(this);
            String string = getResources().getString(R.string.font_alert_title);
            TextView titleView = (TextView) dialog.findViewById(R.id.text_title);
            // Each view lookup on the dialog may return null, and a missing view is skipped
            // without failing.
            if (titleView != null) {
                titleView.setText(string);
            }
            String string2 = getResources().getString(R.string.font_alert_content);
            TextView contentView = (TextView) dialog.findViewById(R.id.text_content);
            if (contentView != null) {
                contentView.setText(string2);
            }
            String string3 = getResources().getString(R.string.font_alert_submit);
            TextView submitView = (TextView) dialog.findViewById(R.id.text_submit);
            if (submitView != null) {
                submitView.setText(string3);
                submitView.setOnClickListener(new ClickHandler(6, dialog));
            }
            dialog.configured = true;
            // The reference is kept so onDestroy can close the dialog together with this activity.
            this.alertDialog = dialog;
            dialog.show();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only a dialog shown by this instance is dismissed, so it does not outlive its activity
        // window.
        AppCompatDialog dialog = this.alertDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
