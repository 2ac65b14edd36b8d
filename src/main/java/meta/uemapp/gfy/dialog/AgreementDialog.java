/*
 * Shows a text string in a wrap-content dialog with a single close button. Each constructor stores
 * the text, and onCreate binds it into the dialog_agreement layout. The close button calls the
 * confirm listener inherited from BaseDialog, if one is set, and then dismisses. Tapping outside
 * the dialog also cancels it.
 */
package meta.uemapp.gfy.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import meta.uemapp.gfy.R;
import app.binding.DialogContentBinding;

public class AgreementDialog extends BaseDialog {

    private Context mContext;
    private String mText;

    public AgreementDialog(@NonNull Context context, String model) {
        super(context);
        mContext = context;
        mText = model;
    }

    public AgreementDialog(@NonNull Context context, int themeResId, String model) {
        super(context, themeResId);
        mContext = context;
        mText = model;
    }

    public AgreementDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener, String model) {
        super(context, cancelable, cancelListener);
        mContext = context;
        mText = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the root gets no layout params from a container; the
        // window size is set separately below.
        DialogContentBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.dialog_agreement,null, false);
        binding.content.setText(mText);
        // The listener runs before dismiss() is called, so it acts while the dialog is still open.
        binding.closeBtn.setOnClickListener(v -> {
            if (mOnConfirmListener != null) {
                mOnConfirmListener.onConfirm();
            }
            dismiss();
        });
        setContentView(binding.getRoot());

        // The window attributes are read, changed and written back after setContentView so the
        // dialog window wraps its content.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

}
