/*
 * Serves as one View.OnClickListener for many screens. The int given at construction picks a
 * branch of onClick, and the target is cast to the type that branch expects, so the pair must
 * match or the cast throws ClassCastException. Depending on the branch, a click trims the dial
 * number, closes a screen or dialog, or moves selected apps out of a list while posting them as an
 * event. Other branches clear a text field, toggle a dropdown or toggle password masking. Both
 * fields are final, so each instance always performs the same action.
 */
package com.free.easy.activity;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.free.easy.R;
import com.free.easy.bean.AppBoxBean;
import com.free.easy.bean.EventCode;
import com.google.android.material.textfield.TextInputLayout;

import app.appmanager.AllAppsFragment;
import app.appmanager.UninstallAppsFragment;
import config.AppType;
import dialog.TipDialog;
import event.MessageEvent;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

// Shared click listener: type selects the action performed on target.
public final class ClickHandler implements View.OnClickListener {
   /**
    * 0 trims the dial number, 1 to 3 finish an activity, 4 and 5 submit selected apps, 6 dismisses
    * a dialog, 7 clears a text field and 8 toggles a dropdown; any other value, negative ones
    * included, toggles password masking.
    */
   public final int type;
   public final Object target;

   public ClickHandler(int type, Object target) {
      this.type = type;
      this.target = target;

   }

   @Override
   public final void onClick(View v) {
      switch(this.type) {
      case 0:
         // Drops the last entered digit
         PhoneDialActivity dialActivity = (PhoneDialActivity)this.target;
         String number = dialActivity.inputNumber;
         // Clamped to 0 so an empty number stays empty instead of failing: for "123" count is 2
         // and the substring is "12", while for "" count becomes 0 and the result is again "".
         int count = number.length() - 1;
         if (count < 0) {
            count = 0;
         }

         int valid;
         if (count < 0) {
            valid = 0;
         } else {
            valid = 1;
         }

         if (valid == 0) {
            throw new IllegalArgumentException(("Requested character count " + count + " is less than zero.").toString());
         } else {
            int length = number.length();
            String trimmed = number.substring(0, count > length ? length : count);
            dialActivity.inputNumber = trimmed;
            ((AppCompatTextView)dialActivity.findCachedView(R.id.text_number)).setText(dialActivity.inputNumber);
            return;
         }
      case 1:
         SettingActivity settingActivity = (SettingActivity)this.target;
         settingActivity.finish();
         return;
      case 2:
         ((SysFontScaleActivity)this.target).finish();
         return;
      case 3:
         ((ThemeActivity)this.target).finish();
         return;
      case 4:
         // Submits the selection: selected apps are posted in an add event, then the list is
         // rebuilt from the unselected ones only, so submitted apps leave this screen and the
         // submit button is hidden.
         AllAppsFragment allAppsFragment = (AllAppsFragment)this.target;
         ((TextView)allAppsFragment.findViewCached(R.id.text_submit)).setVisibility(View.GONE);
         BaseQuickAdapter allAdapter = allAppsFragment.getAdapter();
         // The selected items are collected before any type is reset, so the event carries exactly
         // the current selection.
         Iterable allData = allAdapter.getData();
         Collection allFiltered = new ArrayList();
         Iterator allIterator = allData.iterator();

         Object allElement;
         while(allIterator.hasNext()) {
            allElement = allIterator.next();
            if (((AppBoxBean)allElement).isSelect()) {
               allFiltered.add(allElement);
            }
         }

         AppUtils.postEvent(new MessageEvent(EventCode.EVENT_APP_LAUNCH_ADD, allFiltered));
         // A second pass over the same data builds the remaining list, and setNewData replaces the
         // adapter's list with it.
         allData = (Iterable)allAdapter.getData();
         allFiltered = new ArrayList();
         allIterator = allData.iterator();

         while(allIterator.hasNext()) {
            allElement = allIterator.next();
            AppBoxBean allBean = (AppBoxBean)allElement;
            // Every item, selected or not, is reset to AppType.ALL, including those just posted.
            allBean.setType(AppType.ALL);
            if (!allBean.isSelect()) {
               allFiltered.add(allElement);
            }
         }

         allAdapter.setNewData((List)allFiltered);
         return;
      case 5:
         // Same two-pass flow as the case above, but it posts a delete event, also hides the tip
         // text, and calls syncGlobalList only after the adapter holds just the unselected apps.
         UninstallAppsFragment uninstallFragment = (UninstallAppsFragment)this.target;
         ((TextView)uninstallFragment.findViewCached(R.id.text_submit)).setVisibility(View.GONE);
         ((TextView)uninstallFragment.findViewCached(R.id.text_tip)).setVisibility(View.GONE);
         BaseQuickAdapter uninstallAdapter = uninstallFragment.getAdapter();
         Iterable uninstallData = uninstallAdapter.getData();
         Collection uninstallFiltered = new ArrayList();
         Iterator uninstallIterator = uninstallData.iterator();

         Object uninstallElement;
         while(uninstallIterator.hasNext()) {
            uninstallElement = uninstallIterator.next();
            if (((AppBoxBean)uninstallElement).isSelect()) {
               uninstallFiltered.add(uninstallElement);
            }
         }

         AppUtils.postEvent(new MessageEvent(EventCode.EVENT_APP_LAUNCH_DELETE, uninstallFiltered));
         uninstallData = (Iterable)uninstallAdapter.getData();
         uninstallFiltered = new ArrayList();
         uninstallIterator = uninstallData.iterator();

         while(uninstallIterator.hasNext()) {
            uninstallElement = uninstallIterator.next();
            AppBoxBean uninstallBean = (AppBoxBean)uninstallElement;
            uninstallBean.setType(AppType.ALL);
            if (!uninstallBean.isSelect()) {
               uninstallFiltered.add(uninstallElement);
            }
         }

         uninstallAdapter.setNewData((List)uninstallFiltered);
         uninstallFragment.syncGlobalList();
         return;
      case 6:
         ((TipDialog)this.target).dismiss();
         return;
      case 7:
         // Clears the field's text and refreshes the end icon; if the layout has no EditText the
         // branch breaks out and nothing changes.
         TextInputLayout iconDelegate = (TextInputLayout)this.target;
         EditText editText = iconDelegate.getEditText();
         if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
               text.clear();
            }

            iconDelegate.refreshEndIconDrawableState();
            return;
         }
         break;
      case 8:
         AutoCompleteTextView dropdown = (AutoCompleteTextView)this.target;
         // A showing popup is closed, otherwise it is opened.
         if (dropdown.isPopupShowing()) {
            dropdown.dismissDropDown();
         } else {
            dropdown.showDropDown();
         }
         return;
      default:
         // A PasswordTransformationMethod means the text is hidden, so it is removed to reveal it;
         // any other method, including none, is replaced by the password one.
         TextInputLayout toggleDelegate = (TextInputLayout)this.target;
         if (toggleDelegate.getEditText() != null) {
            boolean masked = false;
            // The selection end is read before the change and restored after it, keeping the
            // cursor where it was; a negative value is not restored.
            int selectionEnd = toggleDelegate.getEditText().getSelectionEnd();
            if (toggleDelegate.getEditText() != null && toggleDelegate.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod) {
               masked = true;
            }

            if (masked) {
               toggleDelegate.getEditText().setTransformationMethod(null);
            } else {
               toggleDelegate.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            if (selectionEnd >= 0) {
               toggleDelegate.getEditText().setSelection(selectionEnd);
            }

            toggleDelegate.refreshEndIconDrawableState();
            return;
         }
      }

   }
}
