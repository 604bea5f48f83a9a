/*
 * Lists five app themes, marks the one whose style key equals the theme style stored in the app
 * settings, and shows them in a divided list. It does not override isToolbarEnabled, and the
 * default returns true only for AboutActivity. Its own layout therefore holds the title and back
 * button, and the header frame uses the status bar asset as its background. selectedIndex is a
 * position in the themes list, which is also the adapter's data. An ItemClickDispatcher built with
 * this activity handles row clicks.
 */
package com.free.easy.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.free.easy.R;
import com.free.easy.adapter.ThemeAdapter;
import com.free.easy.bean.ThemeBean;

import companion.SharedCompanion;
import decoration.LineDivider;
import kotlin.jvm.internal.Intrinsics;
import listener.ItemClickDispatcher;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ThemeActivity extends ToolBarActivity {
    public static final SharedCompanion Companion = new SharedCompanion(5, 0);
    /**
     * Filled in onCreate in display order; the first constructor argument is the style key
     * compared with the settings, and the second is the shown label.
     */
    public final ArrayList<ThemeBean> themes = new ArrayList<>();
    public final ThemeAdapter themeAdapter = new ThemeAdapter();
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Stays -1 when no theme's style equals the stored one.
     */
    public int selectedIndex = -1;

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
        super.onCreate(bundle);
        // The toolbar wrapper is off here, so this goes straight to the framework's
        // setContentView.
        setContentView((int) R.layout.activity_theme);
        Bitmap loadAssetBitmap = AppUtils.loadAssetBitmap(this, "status_bar.png");
        ((FrameLayout) findCachedViewById(R.id.frameLayout)).setBackground(new BitmapDrawable(getResources(), loadAssetBitmap));
        ((TextView) findCachedViewById(R.id.toolbar_text_title)).setText("主题设置");
        ((ImageView) findCachedViewById(R.id.img_return)).setOnClickListener(new ClickHandler(3, this));
        this.themes.add(new ThemeBean("black", "经典黑"));
        this.themes.add(new ThemeBean("blue", "经典蓝"));
        this.themes.add(new ThemeBean("pg", "皮革"));
        this.themes.add(new ThemeBean("ht", "胡桃木"));
        this.themes.add(new ThemeBean("hm", "桦木"));
        // Find the position of the currently applied theme
        int index = 0;
        for (ThemeBean theme : this.themes) {
            int next = index + 1;
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            String style = theme.getStyle();
            // areEqual is a null-tolerant equality check. The loop does not stop at a match, so
            // with duplicate keys the last one wins; a stored "blue" gives selectedIndex 1.
            if (Intrinsics.areEqual(style, SharedCompanion.getAppSettings().getThemeStyle())) {
                this.selectedIndex = index;
            }
            index = next;
        }
        // A stored style that no row has leaves every row unmarked.
        if (this.selectedIndex >= 0) {
            // Exactly one bean is marked when a style matched, so the adapter receives its
            // selection already set.
            this.themes.get(this.selectedIndex).setSelect(true);
        }
        ((RecyclerView) findCachedViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(this));
        // The divider uses the divider_line color and a thickness of 0.5 dp converted to pixels.
        LineDivider lineDivider = new LineDivider(ContextCompat.getColor(this, R.color.divider_line), AppUtils.dpToPx(this, 0.5f));
        lineDivider.showLastLine = true;
        ((RecyclerView) findCachedViewById(R.id.recyclerView)).addItemDecoration(lineDivider);
        ((RecyclerView) findCachedViewById(R.id.recyclerView)).setAdapter(this.themeAdapter);
        // The data goes in after the selection flag is set, so the first bind already shows the
        // marked row.
        this.themeAdapter.setNewData(this.themes);
        this.themeAdapter.setOnItemClickListener(new ItemClickDispatcher(4, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
