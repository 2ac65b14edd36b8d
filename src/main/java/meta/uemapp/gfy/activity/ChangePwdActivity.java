/*
 * Screen that changes a password in one of two modes chosen by the "isFirstLogin" intent extra.
 * First-login mode hides the phone and code rows and submits a new password for the phone passed
 * in the intent. Reset mode checks a typed phone, a verification code and two matching passwords.
 * Each submit goes through AccountViewModel, and the returned LiveData is observed on this
 * activity: success finishes the screen and failure toasts the response message. Sending a code
 * starts a Timer that runs a ChangePwdCountdownTask once per second, and onDestroy cancels it.
 */
package meta.uemapp.gfy.activity;

import meta.uemapp.gfy.R;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.Timer;

import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.ChangePwdCountdownTask;
import app.binding.ChangePwdBinding;
import app.core.util.StringUtils;
import app.util.AppHelper;
import app.viewmodel.AccountViewModel;

import meta.uemapp.gfy.model.BaseEntity;

/**
 * 重置密码 & 首次登陆修改密码
 */
public class ChangePwdActivity extends BaseActivity {

    public AccountViewModel viewModel;

    /**
     * Starts at 120; onDestroy sets it back to 120, but only when a timer exists.
     */
    public int countdown = 120;

    /**
     * Replaced on each successful code send; the reference is kept so the previous timer can be
     * cancelled and so onDestroy can stop it.
     */
    public Timer timer;
    public ChangePwdBinding binding;

    /**
     * Phone from the intent extra, used only by first-login submission; reset and code sending
     * read the phone input field instead.
     */
    public String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once and captured by the click handler below, so the mode stays fixed for the life
        // of the activity.
        final boolean isFirstLogin = getIntent().getBooleanExtra("isFirstLogin", false);
        phone = getIntent().getStringExtra("phone");
        AccountViewModel.AccountViewModelFactory factory = new AccountViewModel.AccountViewModelFactory();
        viewModel = new ViewModelProvider(this, factory).get(AccountViewModel.class);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_change_pwd, null, false);
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.back.setOnClickListener(v -> {
            finish();
        });

        if (isFirstLogin) {
            binding.phoneTitle.setVisibility(View.GONE);
            binding.phoneLl.setVisibility(View.GONE);
            binding.codeLl.setVisibility(View.GONE);
        } else {
            binding.phoneTitle.setVisibility(View.VISIBLE);
            binding.phoneLl.setVisibility(View.VISIBLE);
            binding.codeLl.setVisibility(View.VISIBLE);
        }
        binding.changePwdBtn.setOnClickListener(v -> {
            if (isFirstLogin) {
                submitNewPassword();
            } else {
                resetPassword();
            }
        });
        binding.codeText.setOnClickListener(v -> {
            sendCode();
        });

        binding.phone.setInputType(InputType.TYPE_CLASS_PHONE);
        // Rejects the whole inserted chunk when it holds any non-digit: returning an empty string
        // drops it, and returning null keeps the input as typed. Pasting "138-0013" is therefore
        // dropped whole rather than cut down to its digits.
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            if (!StringUtils.isDigitsOnly(source.toString())) {
                return "";
            }
            return null;
        };
        // The length filter caps the field at 11 characters once the digit filter has accepted the
        // text.
        binding.phone.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(11)});

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown task so it does not keep running after the activity is gone.
        if (timer != null) {
            timer.cancel();
            countdown = 120;
        }
    }

    // 重置密码
    public void resetPassword() {
        // Reads the phone from the input field, shadowing the intent phone. Checks run in order,
        // and the first failure toasts and returns, so each tap shows at most one message.
        String phone = binding.phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            AppHelper.showToast("手机号为空");
            return;
        }
        String code = binding.codeEt.getText().toString();
        String pwd = binding.pwdEt.getText().toString();
        String pwdAgain = binding.pwdAgainEt.getText().toString();
        if (!StringUtils.isValidPhoneNumber(phone)) {
            AppHelper.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            AppHelper.showToast("请输入验证码");
            return;
        }
        // Codes shorter than 4 characters, such as "123", are refused before any request is made;
        // there is no upper bound here.
        if (code.length() < 4) {
            AppHelper.showToast("请输入正确的验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            AppHelper.showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(pwdAgain)) {
            AppHelper.showToast("请确认密码");
            return;
        }
        if (!pwd.equals(pwdAgain)) {
            AppHelper.showToast("请输入相同的密码");
            return;
        }

        // Success closes the screen and then toasts; failure keeps the screen open and shows the
        // response message so the input can be corrected.
        viewModel.resetPasswordByCode(phone, pwd, code).observe(this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity entity) {
                if (entity.getSuccess()) {
                    ChangePwdActivity.this.finish();
                    AppHelper.showToast("密码修改成功，请使用新密码重新登录");
                } else {
                    AppHelper.showToast(entity.getMessage());
                }
            }
        });

    }

    // 首次登录修改密码
    public void submitNewPassword() {
        // First-login mode hides the phone row, so without a phone from the intent there is
        // nothing to submit and the screen closes.
        if (TextUtils.isEmpty(phone)) {
            AppHelper.showToast("手机号为空");
            finish();
            return;
        }
        String pwd = binding.pwdEt.getText().toString();
        String pwdAgain = binding.pwdAgainEt.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            AppHelper.showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(pwdAgain)) {
            AppHelper.showToast("请确认密码");
            return;
        }
        if (!pwd.equals(pwdAgain)) {
            AppHelper.showToast("请输入相同的密码");
            return;
        }

        viewModel.setNewPassword(phone, pwd).observe(this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity entity) {
                if (entity.getSuccess()) {
                    ChangePwdActivity.this.finish();
                    AppHelper.showToast("密码修改成功，请使用新密码重新登录");
                } else {
                    AppHelper.showToast(entity.getMessage());
                }
            }
        });
    }

    /**
     * Checks the typed phone the same way resetPassword does and asks the view model to send a
     * code; the countdown starts only after a successful response.
     */
    public void sendCode() {
        String phone = binding.phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            AppHelper.showToast("请输入手机号");
            return;
        }
        if (!StringUtils.isValidPhoneNumber(phone)) {
            AppHelper.showToast("请输入正确的手机号");
            return;
        }
        viewModel.sendVerifyCode(phone).observe(this, new Observer<BaseEntity>() {
            @Override
            public void onChanged(BaseEntity entity) {
                if (entity.getSuccess()) {
                    AppHelper.showToast("发送成功");
                    // Cancelling the old timer first stops a repeated send from running two
                    // countdown tasks at once.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    // Delay 0 and period 1000 ms: the task runs immediately and then once per
                    // second until it is cancelled.
                    timer.schedule(new ChangePwdCountdownTask(ChangePwdActivity.this), 0, 1000);
                } else {
                    AppHelper.showToast(entity.getMessage());
                }
            }
        });
    }


}
