/*
 * Edits a stored contact chosen by the "index" intent extra. onCreate fills the name and number
 * fields, plus the avatar when the stored icon path is not blank. It wires the avatar, delete,
 * save and per-field clear controls to ContactEditClickListener variants, and gives each EditText
 * a ClearButtonWatcher (0 for name, 1 for number) that reacts to text changes. contactIndex and
 * avatarPath hold the edit state the listeners can read. loadAvatar shows a chosen image file and
 * also starts a Glide bitmap load into ContactImageTarget.
 */
package com.free.easy.activity;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.free.easy.R;
import com.free.easy.bean.ContactBean;
import com.google.android.material.button.MaterialButton;

import java.util.LinkedHashMap;

import app.easy.config.AppConfig;

public final class ContactEditActivity extends ToolBarActivity {
    public static final int companionMarker;
    /**
     * Stays -1 until onCreate reads the extra, and stays -1 when the intent carries no index.
     */
    public int contactIndex = -1;
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Starts empty and remains empty if the contact has no icon. Otherwise onCreate sets it to the
     * stored icon path.
     */
    public String avatarPath = "";

    static {
        companionMarker = 0;
        new companion.SharedCompanion(3, 0);
    }

    @Override
    public final boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public final void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        this.getLayoutInflater().inflate(R.layout.toobar_layout, toolbar);
        ((TextView) this.findCachedView(R.id.toolbar_text_title)).setText("编辑联系人");
        ((ImageView) this.findCachedView(R.id.img_return)).setOnClickListener(new ContactEditClickListener(this, 0));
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
        this.setContentView(R.layout.activity_contact_edit);
        this.contactIndex = this.getIntent().getIntExtra("index", -1);
        ((LinearLayout) this.findCachedView(R.id.button_avatar)).setOnClickListener(new ContactEditClickListener(this, 1));
        ((MaterialButton) this.findCachedView(R.id.img_delete)).setOnClickListener(new ContactEditClickListener(this, 2));
        ((MaterialButton) this.findCachedView(R.id.img_save)).setOnClickListener(new ContactEditClickListener(this, 3));

        ((EditText) this.findCachedView(R.id.edit_name)).addTextChangedListener(new ClearButtonWatcher(this, 0));
        ((EditText) this.findCachedView(R.id.edit_number)).addTextChangedListener(new ClearButtonWatcher(this, 1));

        ((ImageView) this.findCachedView(R.id.img_del_name)).setOnClickListener(new ContactEditClickListener(this, 4));
        ((ImageView) this.findCachedView(R.id.img_del_number)).setOnClickListener(new ContactEditClickListener(this, 5));

        // Reads the "index" extra again instead of using contactIndex. Both come from the same
        // intent, so they agree.
        ContactBean contact = AppConfig.loadContact(this.getIntent().getIntExtra("index", -1));
        ((EditText) this.findCachedView(R.id.edit_name)).setText((CharSequence) contact.getName());
        ((EditText) this.findCachedView(R.id.edit_number)).setText((CharSequence) contact.getPhoneNumber());
        // isBlank treats an empty or whitespace-only path as no avatar, which leaves avatarPath as
        // "" and the avatar view untouched.
        if (!kotlin.text.StringsKt.isBlank(contact.getIcon())) {
            this.avatarPath = contact.getIcon();
            utils.AppUtils.loadImage(this, contact.getIcon(), (ImageView) this.findCachedView(R.id.img_avatar));
        }

    }

    public static final void loadAvatar(ContactEditActivity activity, String dataPath) {
        // 75 dp converted to pixels is used as both the width and the height of the immediate
        // preview in img_avatar.
        int size = utils.AppUtils.dpToPx(activity, 75.0F);

        utils.AppUtils.loadFileImage(activity, dataPath, size, size, (ImageView) activity.findCachedView(R.id.img_avatar));

        // The Glide request below is sized to half the screen in each dimension. For example, a
        // 1080×2340 screen gives 540×1170.
        Context widthContext = companion.SharedCompanion.getAppSettings();
        int halfWidth = widthContext.getResources().getDisplayMetrics().widthPixels / 2;
        Context heightContext = companion.SharedCompanion.getAppSettings();
        int heightPixels = heightContext.getResources().getDisplayMetrics().heightPixels;
        // With forced full-screen gestures the navigation bar height is added to the screen height
        if ((Boolean) screen.DeviceInfo.fullScreenGestureCheck.getValue()
                && Settings.Global.getInt(heightContext.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
            int identifier = heightContext.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            heightPixels += identifier > 0 ? heightContext.getResources().getDimensionPixelSize(identifier) : -1;
        }
        // Integer division truncates, so an odd height such as 2341 gives 1170.
        int halfHeight = heightPixels / 2;

        RequestManager requestManager = Glide.with(activity);
        RequestBuilder bitmapRequest = requestManager.asBitmap().load(dataPath);
        // DiskCacheStrategy.NONE skips Glide's disk cache, so the file at dataPath is decoded from
        // disk each time rather than served from a cached copy.
        RequestBuilder sizedRequest = (RequestBuilder) ((RequestBuilder) bitmapRequest.override(halfWidth, halfHeight)).diskCacheStrategy(DiskCacheStrategy.NONE);
        ContactImageTarget target = new ContactImageTarget(activity);
        // Glide delivers the bitmap to ContactImageTarget asynchronously, so loadAvatar returns
        // before the image arrives.
        sizedRequest.into(target);
    }
}
