/*
 * Settings menu: a vertical RecyclerView lists seven fixed labels through SettingAdapter, and item
 * taps go to ItemClickDispatcher variant 3 with this activity. setupToolbar inflates a back image
 * (ClickHandler variant 1) and a title from toolbar_setting. Event-bus delivery is turned on so
 * onReceiveEvent receives messages, and a theme event recreates the screen.
 */
package com.free.easy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.free.easy.R;
import com.free.easy.adapter.SettingAdapter;
import com.free.easy.bean.EventCode;

import java.util.LinkedHashMap;

public final class SettingActivity extends ToolBarActivity {
    public static final companion.SharedCompanion companion = new companion.SharedCompanion(4, 0);
    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public final void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        this.getLayoutInflater().inflate(R.layout.toobar_layout, toolbar);
        ((ImageView) this.findCachedView(R.id.img_return)).setOnClickListener((new ClickHandler(1, this)));
        ((TextView) this.findCachedView(R.id.toolbar_text_title)).setText((CharSequence) this.getResources().getString(R.string.toolbar_setting));
    }

    // Looks a view up once and keeps it for later calls
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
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
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_recyclerview);
        ((RecyclerView) this.findCachedView(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter adapter = new SettingAdapter();
        // List order fixes each label's position. The item-click listener receives that position,
        // so reordering the list changes which row maps to which action index.
        adapter.setNewData(kotlin.collections.CollectionsKt.arrayListOf(new String[]{"系统设置", "字体设置", "天气设置", "主题设置", "桌面管理", "默认桌面", "关于我们"}));

        adapter.setOnItemClickListener(new listener.ItemClickDispatcher(3, this));
        ((RecyclerView) this.findCachedView(R.id.recyclerView)).setAdapter(adapter);
    }


    @Override
    public final void onReceiveEvent(event.MessageEvent event) {
        super.onReceiveEvent(event);
        // Only EVENT_THEME triggers recreate(), which rebuilds the activity and runs onCreate
        // again with a fresh viewCache. Other codes go only to the superclass.
        if (event.code == EventCode.EVENT_THEME) {
            this.recreate();
        }
    }
}
