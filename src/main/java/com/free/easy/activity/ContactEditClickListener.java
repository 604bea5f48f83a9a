package com.free.easy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.free.easy.R;
import com.free.easy.bean.ContactBean;
import com.free.easy.bean.EventCode;
import com.free.easy.utils.SpUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import dialog.ListDialog;
import event.MessageEvent;
import utils.AppUtils;

/**
 * Buttons of the contact form: 0 close, 1 pick the avatar (camera or album), 2 delete the contact,
 * 3 save it, 4 and 5 clear the name and the number. The contact is stored as ContactBean JSON
 * under its index, which AppConfig.loadContact reads back.
 */
public final class ContactEditClickListener implements View.OnClickListener {
    public final ContactEditActivity activity;
    public final int action;

    public ContactEditClickListener(ContactEditActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        String key = String.valueOf(activity.contactIndex);
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                ArrayList<String> choices = new ArrayList<>();
                choices.add("拍照");
                choices.add("从相册选择");
                ListDialog dialog = new ListDialog(activity, choices);
                dialog.setOnItemClickListener(new ListItemClickListener(dialog, activity, 1));
                dialog.show();
                break;
            case 2:
                SpUtils.remove(key);
                AppUtils.postEvent(new MessageEvent(EventCode.EVENT_UPDATE_LAUNCH_CONTACT, activity.contactIndex));
                // The contact's own page may lie under this form; going home closes it.
                Intent home = new Intent(activity, MainActivity.class);
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(home);
                activity.finish();
                break;
            case 3:
                ContactBean bean = new ContactBean();
                bean.setIcon(activity.avatarPath);
                bean.setName(((EditText) activity.findCachedView(R.id.edit_name)).getText().toString().trim());
                bean.setPhoneNumber(((EditText) activity.findCachedView(R.id.edit_number)).getText().toString().trim());
                SpUtils.put(new Gson().toJson(bean), key);
                AppUtils.postEvent(new MessageEvent(EventCode.EVENT_UPDATE_LAUNCH_CONTACT, activity.contactIndex));
                // Shows the saved contact; an open contact page gets it through onNewIntent.
                Intent show = new Intent(activity, ContactActivity.class);
                show.putExtra("index", activity.contactIndex);
                show.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(show);
                activity.finish();
                break;
            case 4:
                ((EditText) activity.findCachedView(R.id.edit_name)).setText("");
                break;
            default:
                ((EditText) activity.findCachedView(R.id.edit_number)).setText("");
                break;
        }
    }
}
