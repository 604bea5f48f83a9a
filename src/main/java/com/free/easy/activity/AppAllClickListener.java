/*
 * Handles taps on the all-apps screen: action 0 closes it, and any other action opens a list
 * dialog in its alternate style with two options. The second option depends on the ViewPager's
 * current page. Page 0 gets the add-to-launch label and item listener action 0, and any other page
 * gets the delete-from-launch label and action 1, so AppAllItemClickListener knows which page the
 * dialog came from.
 */
package com.free.easy.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.free.easy.R;

import java.util.ArrayList;

import dialog.ListDialog;
import kotlin.collections.CollectionsKt;

/**
 * @Description 全部应用 页面 点击监听
 */

public final class AppAllClickListener implements View.OnClickListener {
    public final int action;
    @NonNull
    public final AppAllActivity activity;

    public AppAllClickListener(@NonNull AppAllActivity activity,
                               int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                // The cached view is cast to ViewPager, so the viewpager_layout id must resolve to
                // a ViewPager in the activity's layout or this cast throws.
                if (((ViewPager) activity.findCachedView(R.id.viewpager_layout)).getCurrentItem() == 0) {
                    String[] items = new String[2];
                    items[0] = activity.getResources().getString(R.string.app_del);
                    items[1] = activity.getResources().getString(R.string.app_launch_add);
                    ArrayList list = CollectionsKt.arrayListOf(items);
                    ListDialog dialog = new ListDialog(activity, list);
                    dialog.alternateStyle = true;
                    // The dialog itself is passed to the item listener along with the
                    // page-dependent action code.
                    dialog.setOnItemClickListener(new AppAllItemClickListener(activity, dialog, 0));
                    dialog.show();
                } else {
                    String[] items = new String[2];
                    items[0] = activity.getResources().getString(R.string.app_del);
                    items[1] = activity.getResources().getString(R.string.app_launch_delete);
                    ArrayList list = CollectionsKt.arrayListOf(items);
                    ListDialog dialog = new ListDialog(activity, list);
                    dialog.alternateStyle = true;
                    dialog.setOnItemClickListener(new AppAllItemClickListener(activity, dialog, 1));
                    dialog.show();
                }
                break;
        }
    }
}
