/*
 * Shared item-tap handler for list adapters on several screens, where the action code fixes both
 * the concrete activity type and what target holds. Action 0 is the contact options dialog, 1 the
 * photo source dialog on the contact editor, 2 the font scale list, and any other value the hot
 * city list. Each branch casts target and activity to match, so a mismatched pairing throws
 * ClassCastException. Results leave through activity starts, preferences, permission requests and
 * posted events.
 */
package com.free.easy.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.free.easy.adapter.SysFontScaleAdapter;
import com.free.easy.adapter.WeatherHotCityAdapter;
import com.free.easy.bean.EventCode;
import com.free.easy.bean.FontScaleBean;
import com.free.easy.bean.WeatherHotCityBean;
import com.free.easy.utils.SpUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;


import dialog.ListDialog;
import event.MessageEvent;
import permissions.PermissionRequest;
import utils.AppUtils;

public final class ListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final int action;
    /**
     * Holds a ListDialog for actions 0 and 1, a SysFontScaleAdapter for 2, and a
     * WeatherHotCityAdapter otherwise.
     */
    public final Object target;
    @NonNull
    public final ToolBarActivity activity;

    public ListItemClickListener(Object target, @NonNull ToolBarActivity activity, int action) {
        this.action = action;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
        switch (action) {
            case 0: {
                ListDialog dialog = (ListDialog) target;
                ContactActivity contactActivity = (ContactActivity) this.activity;
                // Dismissed before either choice, so the dialog is gone whether the edit screen
                // opens or the contact screen finishes.
                dialog.dismiss();
                if (position == 0) {
                    // The index extra identifies the contact; -1 is passed on when the intent
                    // lacks it.
                    int index = contactActivity.getIntent().getIntExtra("index", -1);
                    Intent intent = new Intent(contactActivity, ContactEditActivity.class);
                    intent.putExtra("index", index);
                    contactActivity.startActivity(intent);
                } else if (position == 1) {
                    int index = contactActivity.getIntent().getIntExtra("index", -1);
                    // The contact is stored under its index as key, so the key is removed and the
                    // same index is posted for listeners; with a missing extra the key removed is
                    // "-1".
                    SpUtils.remove(String.valueOf(index));
                    AppUtils.postEvent(new MessageEvent(EventCode.EVENT_UPDATE_LAUNCH_CONTACT, index));
                    contactActivity.finish();
                }
                break;
            }
            case 1: {
                ListDialog dialog = (ListDialog) target;
                ContactEditActivity editActivity = (ContactEditActivity) this.activity;
                dialog.dismiss();
                if (position == 0) {
                    // PictureResultListener receives 0 for this camera path and 1 for the system
                    // gallery below, which lets it tell the two sources apart.
                    PictureSelector.create(editActivity)
                            .openCamera(SelectMimeType.ofImage())
                            .forResult(new PictureResultListener(editActivity, 0));
                } else if (position == 1) {
                    PictureSelector.create(editActivity)
                            .openSystemGallery(SelectMimeType.ofImage())
                            .forSystemResult(new PictureResultListener(editActivity, 1));
                }
                break;
            }
            case 2: {
                SysFontScaleAdapter mAdapter = (SysFontScaleAdapter) target;
                SysFontScaleActivity fontActivity = (SysFontScaleActivity) this.activity;
                // The scale is read now and captured in the callback, because the permission
                // result arrives later.
                final float fontScale = ((FontScaleBean) mAdapter.getData().get(position)).getFontScale();

                PermissionRequest permissionRequest = new PermissionRequest(fontActivity);
                permissionRequest.permission("android.permission.WRITE_SETTINGS");
                // Writing system settings needs WRITE_SETTINGS; the callback writes the scale only
                // if this is granted.
                permissionRequest.request(new FontScalePermissionCallback(fontActivity, fontScale));
                break;
            }
            default: {
                WeatherHotCityAdapter hotAdapter = (WeatherHotCityAdapter) target;
                Activity cityActivity = (WeatherCityActivity) this.activity;
                WeatherHotCityBean bean = (WeatherHotCityBean) hotAdapter.getData().get(position);
                // toString is called on the city id directly, so a bean without an id throws here.
                String cityID = bean.getCityId().toString();
                String cityName = bean.getName();
                // Id and name are saved so the choice persists, then the event carries the id to
                // receivers before the picker closes.
                SpUtils.put(cityID, "cityID");
                SpUtils.put(cityName, "cityName");
                AppUtils.postEvent(new MessageEvent(EventCode.EVENT_UPDATE_WEATHER, cityID));
                cityActivity.finish();
                break;
            }
        }
    }
}
