/*
 * Shows one contact chosen by the "index" intent extra: avatar, name and number, plus SMS and call
 * buttons whose ContactActionClickListener receives the loaded ContactBean. bindContact does the
 * loading and binding. onCreate calls it after wiring the return and menu images, and onNewIntent
 * calls it again so an instance that is already running switches to the new contact.
 */
package com.free.easy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.free.easy.R;
import com.free.easy.bean.ContactBean;

import java.util.LinkedHashMap;

import app.easy.config.AppConfig;

public final class ContactActivity extends ToolBarActivity {
    public static final int companionMarker;
    public final LinkedHashMap viewCache = new LinkedHashMap();

    static {
        companionMarker = 0;
        new companion.SharedCompanion(2, 0);
    }

    // Looks a view up once and keeps it for later calls
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        // Only found views are cached, so a null result is retried on each later call.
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

    public final void bindContact() {
        // A missing extra yields -1, which is passed to AppConfig.loadContact unchanged.
        final ContactBean contactBean = AppConfig.loadContact(this.getIntent().getIntExtra("index", -1));
        utils.AppUtils.loadImage(this, contactBean.getIcon(), (ImageView) this.findCachedView(R.id.img_avatar));
        ((TextView) this.findCachedView(R.id.text_name)).setText(contactBean.getName());
        ((TextView) this.findCachedView(R.id.text_number)).setText(contactBean.getPhoneNumber());

        ((LinearLayout) this.findCachedView(R.id.sms_send)).setOnClickListener(new ContactActionClickListener(this, contactBean, 0));
        ((LinearLayout) this.findCachedView(R.id.call)).setOnClickListener(new ContactActionClickListener(this, contactBean, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_contact);
        ((ImageView) this.findCachedView(R.id.img_return)).setOnClickListener((new ContactClickListener(this, 0)));
        ((ImageView) this.findCachedView(R.id.img_menu)).setOnClickListener((new ContactClickListener(this, 1)));
        this.bindContact();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before bindContact, because bindContact reads getIntent(). Without
        // it, the old contact would be bound again.
        this.setIntent(intent);
        this.bindContact();
    }
}
