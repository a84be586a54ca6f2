/*
 * Manages one progress dialog, using the TranslucentDialog style, for a given Activity.
 * showMessage and showCancelable both route to showDialog. showDialog builds the dialog on first
 * use and reuses it after that, shows or hides the message text, and applies the cancel settings.
 * dismissDialog closes the dialog only when it is showing.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belriria.retail.R;
import com.belriria.retail.util.ViewUtils;

public class ProgressDialogHelper {

    private Dialog dialog;
    private ProgressDialog progressDialog;

    private TextView messageView;
    private Activity activity;

    public ProgressDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public void showMessage(String message) {
        // An empty or null message makes the dialog cancelable, while any non-empty message makes
        // it non-cancelable.
        showDialog(message, TextUtils.isEmpty(message), null);
    }

    public void showCancelable(String message, boolean cancelable){
        showDialog(message, cancelable, null);
    }

    public void showDialog(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.TranslucentDialog);
            dialog.setContentView(R.layout.layout_dialog_progress);
            messageView = dialog.findViewById(R.id.txtView_message);
        }

        // While the dialog is already showing, later calls return early, so a new message or new
        // cancel settings are not applied.
        if (dialog.isShowing())
            return;

        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            ViewUtils.setVisibility(View.VISIBLE, messageView);
        } else {
            ViewUtils.setVisibility(View.GONE, messageView);
        }

        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);

        // Showing a dialog for a finishing Activity would fail, so the show is skipped in that
        // case.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

}
