/*
 * Hosts a two-tab pager of app lists: the first page is an AllAppsFragment and the second an
 * UninstallAppsFragment. Each gets a "type" argument from a string resource that is also its tab
 * title. The header views (return image, title, menu image) come from activity_app_all itself and
 * are wired in onCreate, which ends by painting the header background from an asset bitmap.
 * pagerAdapter is built with the support fragment manager when the activity is constructed, then
 * filled in onCreate before it is attached to the ViewPager.
 */
package com.free.easy.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.apps.FragmentListPagerAdapter;
import app.appmanager.AllAppsFragment;
import app.appmanager.UninstallAppsFragment;

import com.free.easy.R;
import com.google.android.material.tabs.TabLayout;

import java.util.LinkedHashMap;

public final class AppAllActivity extends ToolBarActivity {
    public static final companion.SharedCompanion companion = new companion.SharedCompanion(2, 0);
    /**
     * Its public fragments and titles lists are filled in parallel, so the fragment at index i is
     * shown under the title at index i. Adding to one list without the other would misalign the
     * tabs.
     */
    public final FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(this.getSupportFragmentManager());
    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final boolean isToolbarEnabled() {
        return false;
    }

    // Looks a view up once and keeps it for later calls
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        // Misses are never stored, so a missing id costs a fresh findViewById on each call.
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
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_app_all);
        // The same resource string serves as the first page's type argument and its tab title. The
        // second page uses app_all_show the same way.
        String hideType = this.getResources().getString(R.string.app_all_hide);
        Bundle args = new Bundle();
        args.putString("type", hideType);
        Fragment hiddenFragment = new AllAppsFragment();
        hiddenFragment.setArguments(args);
        String hideTitle = this.getResources().getString(R.string.app_all_hide);
        this.pagerAdapter.fragments.add(hiddenFragment);
        this.pagerAdapter.titles.add(hideTitle);
        String showType = this.getResources().getString(R.string.app_all_show);
        args = new Bundle();
        args.putString("type", showType);
        Fragment shownFragment = new UninstallAppsFragment();
        shownFragment.setArguments(args);
        final String showTitle = this.getResources().getString(R.string.app_all_show);
        this.pagerAdapter.fragments.add(shownFragment);
        this.pagerAdapter.titles.add(showTitle);

        ((ViewPager) this.findCachedView(R.id.viewpager_layout)).setAdapter(this.pagerAdapter);
        ((ViewPager) this.findCachedView(R.id.viewpager_layout)).setCurrentItem(0);
        ((ViewPager) this.findCachedView(R.id.viewpager_layout)).setOffscreenPageLimit(this.pagerAdapter.getCount());
        ((TabLayout) this.findCachedView(R.id.tab_layout)).setupWithViewPager((ViewPager) this.findCachedView(R.id.viewpager_layout));
        ((ImageView) this.findCachedView(R.id.img_return)).setOnClickListener(new AppAllClickListener(this, 0));
        ((TextView) this.findCachedView(R.id.toolbar_text_title)).setText((CharSequence) this.getResources().getString(R.string.app_all));
        ((ImageView) this.findCachedView(R.id.img_ok)).setVisibility(View.VISIBLE);
        ((ImageView) this.findCachedView(R.id.img_ok)).setImageResource(R.drawable.ic_toolbar_menus);
        ((ImageView) this.findCachedView(R.id.img_ok)).setOnClickListener(new AppAllClickListener(this, 1));
        // Loads status_bar.png from the assets and sets it, wrapped in a BitmapDrawable, as the
        // background of linear_bg.
        Bitmap statusBarBitmap = utils.AppUtils.loadAssetBitmap(this, "status_bar.png");
        ((LinearLayout) this.findCachedView(R.id.linear_bg)).setBackground(new BitmapDrawable(this.getResources(), statusBarBitmap));
    }
}
