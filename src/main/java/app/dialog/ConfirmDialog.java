/*
 * Base alert dialog holding one optional confirm listener, which the subclasses here call from
 * their own buttons; it sets no content of its own.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class ConfirmDialog extends AlertDialog {

    public OnConfirmListener listener;

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {

        void onConfirm();
    }
}
