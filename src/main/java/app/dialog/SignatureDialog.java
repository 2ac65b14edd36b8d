/*
 * Collects a handwritten signature, optionally prefilled from a stored base64 image, and returns
 * it as a base64 string through SignCallback. Confirm refuses an empty pad and closes the dialog.
 * It then passes either the untouched original string or the newly drawn bitmap, encoded as PNG.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import app.util.AppHelper;
import app.binding.SignDialogBinding;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.SignModel;

public class SignatureDialog extends AlertDialog {

    /**
     * Source of the signature shown on open; it must be non-null before onCreate runs.
     */
    public SignModel signModel;
    public SignCallback callback;

    public SignatureDialog(Context context, int themeResId, SignModel model) {
        super(context, themeResId);
        this.signModel = model;
    }

    /**
     * Encodes a bitmap as PNG bytes and then as base64; a null bitmap or an IOException yields
     * null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // DEFAULT flags wrap the base64 output with line breaks rather than producing one
                // continuous line.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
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

    public void setCallback(SignCallback listener) {
        callback = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SignDialogBinding binding = SignDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 设置回显签名
        if (!TextUtils.isEmpty(signModel.getUserSignatureData())) {
            binding.signView.setBase64Bitmap(signModel.getUserSignatureData());
        }
        binding.rewriteBtn.setOnClickListener(view -> {
            // 清空当前签名内容，重新签名
            binding.signView.clear();
        });
        binding.confirmBtn.setOnClickListener(view -> {
            // A missing bitmap keeps the dialog open with a prompt, so an empty signature is never
            // reported.
            if (binding.signView.getBitmap() == null) {
                // 还未进行签名
                AppHelper.showToast(getContext().getString(R.string.please_sign));
                return;
            }
            // The dialog closes even when no callback is set.
            dismiss();
            if (callback == null) {
                return;
            }
            // Passing the stored string unchanged avoids re-encoding a signature that was not
            // redrawn.
            if (binding.signView.getOriginalBase64() != null) {
                // 当前使用的原始签名数据
                callback.onSigned(binding.signView.getOriginalBase64());
            } else {
                // 新画的签名
                String base64 = bitmapToBase64(binding.signView.getBitmap());
                callback.onSigned(base64);
            }
        });
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, while the height follows the signature layout.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    public interface SignCallback {

        void onSigned(String bitmapBase64);
    }
}
