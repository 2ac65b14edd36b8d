/*
 * Lets the user either generate a new random password or turn the password off, then reports the
 * choice through PasswordCallback. The two check boxes act as an exclusive pair: checking one
 * unchecks the other. The disable option appears only when the current password passes the
 * phone-number check. Confirming passes the generated text or null and leaves the dialog open; the
 * change-password button closes it and opens a web page instead.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import app.binding.PasswordBinding;
import app.core.util.StringUtils;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.WebActivity;

public class PasswordDialog extends AlertDialog {

    /**
     * Current password, used only to decide whether the disable option is offered.
     */
    public String password;

    public Context context;

    public interface PasswordCallback {

        void onPasswordSet(String password);
    }
    public PasswordCallback callback;

    public PasswordDialog(Context context, int themeResId, String password) {
        super(context, themeResId);
        this.context = context;
        this.password = password;
    }

    public void setCallback(PasswordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
        // content view
        PasswordBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.password, null, false);
        binding.generateChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each check produces a fresh code, so turning the box off and on again replaces
                // the previous one.
                if (isChecked) {
                    binding.newPwdRoot.setVisibility(View.VISIBLE);
                    String password = StringUtils.generateRandomCode().toString();
                    binding.newPwd.setText(password);
                    if (binding.disableChk.isChecked()) {
                        // setChecked fires the other box's listener, so its handler runs nested
                        // inside this one.
                        binding.disableChk.setChecked(false);
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the field's space reserved in the layout.
                    binding.newPwdRoot.setVisibility(View.INVISIBLE);
                }
                // Confirm is enabled whenever at least one of the two boxes is checked.
                if (!isChecked && !binding.disableChk.isChecked()) {
                    // 都没有选中
                    binding.confirmBtn.setEnabled(false);
                } else {
                    binding.confirmBtn.setEnabled(true);
                }
            }
        });
        binding.disableChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && binding.generateChk.isChecked()) {
                    binding.generateChk.setChecked(false);
                }
                if (!isChecked && !binding.disableChk.isChecked()) {
                    // 都没有选中
                    binding.confirmBtn.setEnabled(false);
                } else {
                    binding.confirmBtn.setEnabled(true);
                }
            }
        });
        // 手机号密码显示禁用密码
        if (StringUtils.isValidPhoneNumber(password)) {
            binding.disableChk.setChecked(true);
            binding.disableChk.setVisibility(View.VISIBLE);
        } else {
            binding.disableChk.setVisibility(View.GONE);
        }
        binding.confirmBtn.setOnClickListener(v -> {
            // Without a callback a tap does nothing.
            if (callback == null) {
                return;
            }
            if (binding.generateChk.isChecked()) {
                String password = binding.newPwd.getText().toString();
                callback.onPasswordSet(password);
            } else if (binding.disableChk.getVisibility() == View.VISIBLE && binding.disableChk.isChecked()) {
                callback.onPasswordSet(null);
            }
        });
        binding.changePwdBtn.setOnClickListener(v -> {
            dismiss();
            WebActivity.open(context, "https://app.portal.example/MyCenter2/ChangePassWord");
        });
        setContentView(binding.getRoot());
    }
}
