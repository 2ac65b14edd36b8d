/*
 * Holds one optional OnConfirmListener for AlertDialog subclasses. The subclasses shown read the
 * field only inside their click handlers and skip it when it is null, so setOnConfirmListener can
 * be called any time before the user acts.
 */
package meta.uemapp.gfy.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BaseDialog extends AlertDialog {

    /**
     * Null until setOnConfirmListener is called; replacing it takes effect at the next click.
     */
    protected OnConfirmListener mOnConfirmListener;

    protected BaseDialog(@NonNull Context context) {
        super(context);
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {

        void onConfirm();

    }
}
