/*
 * Shows a full-screen consent dialog whose text holds tappable links to the user agreement and
 * privacy policy pages, which open in WebActivity. onCreate builds that text with
 * generatePrivacyContent, which calls privacyPolicyLink twice so that each mention of the policy
 * gets its own span. Agreeing stores a "confirmPrivacyPolicy" flag through AppGlobal, dismisses,
 * then calls the confirm listener inherited from BaseDialog. Refusing dismisses and ends the app's
 * own process.
 */
package meta.uemapp.gfy.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Process;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.appcode.AppGlobal;
import app.binding.PrivacyDialogBinding;

public class PrivacyDialog extends BaseDialog {
    public PrivacyDialog(@NonNull Context context) {
        super(context);
    }

    public PrivacyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public PrivacyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window fills the screen, and both back-press and outside-touch cancelling are off,
        // so the dialog can only close through one of its two buttons.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setAttributes(params);

        PrivacyDialogBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_privacy_policy, null, false);
        binding.privacyContent.setText(generatePrivacyContent());
        // Without LinkMovementMethod the TextView would draw the ClickableSpans but never pass
        // taps to their onClick.
        binding.privacyContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.notAgree.setOnClickListener(v -> {
            dismiss();
            // Ends the current process right after dismissing, so no code after this line runs.
            Process.killProcess(Process.myPid());
        });
        binding.agree.setOnClickListener(v -> {
            // The flag is stored as the string "true", so code that reads this key must compare
            // strings. It is written before the listener runs.
            AppGlobal.set_sharePrivateData("confirmPrivacyPolicy", "true");
            dismiss();
            if (mOnConfirmListener != null) mOnConfirmListener.onConfirm();
        });
        setContentView(binding.getRoot());
    }

    private SpannableStringBuilder generatePrivacyContent() {
        // The title is six characters, two brackets plus four characters, so every span below
        // covers 0 to 6.
        String userAgreementStr = "《用户协议》";
        SpannableString userAgreement = new SpannableString(userAgreementStr);
        userAgreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.open(getContext(), "https://portal.example/MyCenter2/UserAgreement");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link drawing but removes the underline; the
                // ForegroundColorSpan below sets the color actually seen.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreement.setSpan(new ForegroundColorSpan(Color.parseColor("#03A9F5")), 0, 6, 0);
        userAgreement.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, 0);


        // Each paragraph starts with spaces for indentation and ends with "\n". The privacy link
        // is placed twice and the agreement link once.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("     感谢您使用我们的App！我们非常重视保护您的隐私及个人信息，依据最新的监管政策要求，更新了");
        builder.append(privacyPolicyLink());
        builder.append("（点击了解更新后的详情内容），特向您推送本提示。\n");
        builder.append("     请您在使用（或继续使用）我们的产品或服务前仔细阅读本");
        builder.append(privacyPolicyLink());
        builder.append("及");
        builder.append(userAgreement);
        builder.append("。\n      您点击“同意”，即表示您已阅读并同意上述条款。我们将竭力保障您的合法权益与信息安全，并继续为您提供优质服务。");
        return builder;
    }

    /** A new 《隐私政策》 link on each call: a span object marks only one place in a text. */
    private SpannableString privacyPolicyLink() {
        String privacyPolicyStr = "《隐私政策》";
        SpannableString privacyPolicy = new SpannableString(privacyPolicyStr);
        // Uses the same 0 to 6 range as the agreement title, since 《隐私政策》 is also six characters.
        privacyPolicy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.open(getContext(), "https://portal.example/MyCenter2/UserPrivacy");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 0, 6, 0);
        privacyPolicy.setSpan(new ForegroundColorSpan(Color.parseColor("#03A9F5")), 0, 6, 0);
        privacyPolicy.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, 0);
        return privacyPolicy;
    }
}
