package dialog;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDialog;

import com.free.easy.R;

/**
 * A notice with a title, a text and one submit button (text_title, text_content, text_submit in
 * dialog_alert). The owner fills the views through findViewById and wires the button.
 */
public class TipDialog extends AppCompatDialog {
    /** Set by the owner once the texts and the submit action are in place. */
    public boolean configured;

    public TipDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_alert);
    }
}
