/*
 * Dialer keypad screen: a RecyclerView in a three-column grid shows the keypad icons from
 * dialNumberIcons through PhoneDialAdapter, and item clicks go to ItemClickDispatcher variant 2
 * with this activity. The dial area gets a DialClickListener and the delete image a ClickHandler.
 * onCreate ends by requesting the CALL_PHONE permission. inputNumber is public and starts as an
 * empty string.
 */
package com.free.easy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.free.easy.R;
import com.free.easy.adapter.PhoneDialAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import decoration.SpaceItemDecoration;

public final class PhoneDialActivity extends AppCompatActivity {
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Twelve drawables in keypad order: 1 to 9 on the first three rows, then the j, 0 and x icons.
     * With three columns they form four rows. The list is static, so all instances share it.
     */
    public static final ArrayList dialNumberIcons = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{R.mipmap.phone_dial_num_1, R.mipmap.phone_dial_num_2, R.mipmap.phone_dial_num_3, R.mipmap.phone_dial_num_4, R.mipmap.phone_dial_num_5, R.mipmap.phone_dial_num_6, R.mipmap.phone_dial_num_7, R.mipmap.phone_dial_num_8, R.mipmap.phone_dial_num_9, R.mipmap.phone_dial_num_j, R.mipmap.phone_dial_num_0, R.mipmap.phone_dial_num_x});
    public String inputNumber = "";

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
        this.setContentView(R.layout.activity_phone_dial);
        // A span count of 3 matches the keypad layout. Changing it would reflow the twelve icons
        // into a different number of rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        ((RecyclerView) this.findCachedView(R.id.recyclerView)).setLayoutManager(layoutManager);
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recyclerView);
        // 2 is passed to SpaceItemDecoration, and includeEdge is set to false before the
        // decoration is attached.
        SpaceItemDecoration decoration = new SpaceItemDecoration(2);
        decoration.includeEdge = false;
        recyclerView.addItemDecoration(decoration);
        BaseQuickAdapter phoneAdapter = new PhoneDialAdapter();
        ((RecyclerView) this.findCachedView(R.id.recyclerView)).setAdapter(phoneAdapter);

        phoneAdapter.setOnItemClickListener(new listener.ItemClickDispatcher(2, this));
        phoneAdapter.setNewData(dialNumberIcons);

        ((LinearLayout) this.findCachedView(R.id.view_dial)).setOnClickListener(new DialClickListener());
        ((ImageView) this.findCachedView(R.id.img_del)).setOnClickListener(new ClickHandler(0, this));

        // The permission is asked for as soon as the screen is created, before any dial, and the
        // request goes to NoOpCallback.
        permissions.PermissionRequest callRequest = new permissions.PermissionRequest(this);
        callRequest.permission(
                "android.permission.CALL_PHONE");
        callRequest.request(
                new NoOpCallback());
    }
}
