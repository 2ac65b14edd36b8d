/*
 * Full-screen dialog that offers two mutually exclusive choices for a weak password: generating a
 * random new one, or the option behind disableChk, which appears only when the phone passes
 * StringUtils.isValidPhoneNumber. The two checkbox listeners keep the boxes exclusive and decide
 * whether confirm is enabled, and each one toggles the other box and so runs the other box's
 * listener. Confirm reports the choice to OnPwdCheckedListener, passing the generated password or
 * null. A separate button dismisses and opens a web page instead.
 */
package meta.uemapp.gfy.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.WebActivity;
import app.binding.PasswordBinding;
import app.core.util.StringUtils;

public class ChangeWeakPwdDialog extends AlertDialog {

    private Context mContext;
    private String mPhone;
    private OnPwdCheckedListener mListener;

    public ChangeWeakPwdDialog(@NonNull Context context, String phone) {
        super(context);
        mContext = context;
        mPhone = phone;
    }

    public ChangeWeakPwdDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener, String phone) {
        super(context, cancelable, cancelListener);
        mContext = context;
        mPhone = phone;
    }

    public ChangeWeakPwdDialog(@NonNull Context context, int themeResId, String phone) {
        super(context, themeResId);
        mContext = context;
        mPhone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);

        PasswordBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_change_weak_pwd,  null, false);
        binding.generateChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.newPwdRoot.setVisibility(View.VISIBLE);
                    // Each check draws a fresh code, so unchecking and rechecking replaces the
                    // password shown.
                    binding.newPwd.setText(StringUtils.generateRandomCode());
                    if (binding.disableChk.isChecked()) {
                        // Unchecking disableChk fires its own listener, which disables confirm.
                        // The code just below then re-enables it, because isChecked is true.
                        binding.disableChk.setChecked(false);
                    }
                } else {
                    // INVISIBLE keeps the row's space reserved in the layout.
                    binding.newPwdRoot.setVisibility(View.INVISIBLE);
                }

                if (!isChecked && !binding.disableChk.isChecked()) {
                    binding.confirmBtn.setEnabled(false);
                } else {
                    binding.confirmBtn.setEnabled(true);
                }
            }
        });

        binding.disableChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (binding.generateChk.isChecked()) {
                        // Unchecking generateChk runs its listener, which hides the new password
                        // and, because disableChk is already checked at that point, enables
                        // confirm.
                        binding.generateChk.setChecked(false);
                    }
                }
                // Both tests read this box, so confirm is enabled exactly when it is checked; a
                // user uncheck leaves neither box checked, since the two are kept exclusive.
                if (!isChecked && !binding.disableChk.isChecked()) {
                    binding.confirmBtn.setEnabled(false);
                } else {
                    binding.confirmBtn.setEnabled(true);
                }
            }
        });

        // The box is checked after its listener is attached, so that listener runs and enables
        // confirm; with an invalid phone the box is hidden and confirm keeps whatever state the
        // inflated layout gives it.
        if (StringUtils.isValidPhoneNumber(mPhone)) {
            binding.disableChk.setChecked(true);
            binding.disableChk.setVisibility(View.VISIBLE);
        } else {
            binding.disableChk.setVisibility(View.GONE);
        }
        // This handler does not dismiss the dialog; it passes the generated password, or null for
        // the disableChk choice, and does nothing if neither case holds or no listener is set.
        binding.confirmBtn.setOnClickListener(v -> {
            if (mListener != null) {
                if (binding.generateChk.isChecked()) {
                    mListener.onChecked(binding.newPwd.getText().toString());
                } else if (binding.disableChk.getVisibility() == View.VISIBLE && binding.disableChk.isChecked()) {
                    mListener.onChecked(null);
                }
            }
        });
        // Dismisses first, then opens the password page in WebActivity with the constructor's
        // context.
        binding.changePwdBtn.setOnClickListener(v -> {
            dismiss();
            WebActivity.open(mContext, "https://portal.example/MyCenter2/ChangePassWord");
        });
        setContentView(binding.getRoot());
    }

    public void setListener(OnPwdCheckedListener listener) {
        mListener = listener;
    }

    public interface OnPwdCheckedListener {

        void onChecked(String pwd);

    }
}
