/*
 * Shows a signature pad and hands the drawn signature back as Base64 JPEG text. onCreate wires the
 * rewrite button to clear the pad and the confirm button to check for a bitmap, dismiss, and pass
 * bitmapToBase64's result to the listener from setOnConfirmListener. If no listener is set before
 * confirm is pressed, the signature is dropped.
 */
package meta.uemapp.gfy.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.appcode.AppGlobal;
import app.binding.SignDialogBinding;

public class SignDialog extends AlertDialog {
    /**
     * Set only through setOnConfirmListener. While it is null, confirm just closes the dialog.
     */
    private OnConfirmListener mOnConfirmListener;

    public SignDialog(@NonNull Context context) {
        super(context);
    }

    public SignDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SignDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SignDialogBinding binding = SignDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.rewriteBtn.setOnClickListener(v -> binding.signView.clear());
        binding.confirmBtn.setOnClickListener(v -> {
            // A null bitmap from the pad blocks confirmation and shows the sign_title string as a
            // toast instead.
            if (binding.signView.getBitmap() == null) {
                AppGlobal.toast(getContext().getString(R.string.sign_title));
                return;
            }
            dismiss();
            if (mOnConfirmListener != null)
                mOnConfirmListener.onConfirm(bitmapToBase64(binding.signView.getBitmap()));
        });

        // Full width but only as tall as its content. Unlike the other dialogs here, it stays
        // cancellable and closes on an outside touch.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        setCanceledOnTouchOutside(true);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }

    /**
     * bitmap转为base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Stays null when the bitmap is null or an IOException occurs, so callers can receive
        // null.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 100 is the top JPEG setting. JPEG stores no transparency.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT breaks lines every 76 characters and adds a final newline, so the
                // result can contain '\n'.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so repeating it after the try block
            // does no harm.
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public interface OnConfirmListener {
        /**
         * Receives the encoded signature, or null if encoding failed.
         */
        void onConfirm(String base64);
    }
}
