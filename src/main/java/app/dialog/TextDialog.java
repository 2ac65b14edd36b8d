/*
 * Shows a plain text message sized to its content, with one button that fires the inherited
 * confirm listener and then closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.binding.DialogContentBinding;

import meta.uemapp.gfy.R;

public class TextDialog extends ConfirmDialog {

    public String text;

    public TextDialog(Context context, int themeResId, String text) {
        super(context, themeResId);
        this.text = text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogContentBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_content, null, false);
        binding.content.setText(text);
        binding.closeBtn.setOnClickListener(v -> {
            // Unlike the other confirm dialogs here, the listener runs before dismiss, while the
            // dialog is still showing.
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        });
        setContentView(binding.getRoot());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // Touching outside closes it without calling the listener.
        setCanceledOnTouchOutside(true);
    }
}
