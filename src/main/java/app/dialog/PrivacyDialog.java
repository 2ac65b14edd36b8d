/*
 * Full-screen privacy consent dialog that holds the app until the user answers. buildAgreementText
 * assembles the notice, with bold, colored, clickable links to the user agreement and privacy
 * policy pages, which open in WebActivity. Agreeing records confirmPrivacyPolicy in the meta
 * preferences and then calls the confirm listener; declining kills the process.
 */
package app.dialog;

import meta.uemapp.gfy.R;
import android.content.Context;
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

import androidx.databinding.DataBindingUtil;

import app.binding.PrivacyDialogBinding;
import app.util.AppHelper;

import meta.uemapp.gfy.activity.WebActivity;

public class PrivacyDialog extends ConfirmDialog {
    public PrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The privacy link appears twice, so each occurrence gets its own spans from
     * privacyPolicyLink. The user agreement link appears once and is built inline.
     */
    public final SpannableStringBuilder buildAgreementText() {

        SpannableStringBuilder agreement = new SpannableStringBuilder();
        SpannableString userPolicy = new SpannableString("《用户协议》");
        userPolicy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.open(getContext(), "https://app.example/MyCenter2/UserAgreement");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default ClickableSpan underline, leaving color and bold as the only
                // link markers.
                ds.setUnderlineText(false);
            }
        }, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userPolicy.setSpan(new ForegroundColorSpan(Color.parseColor("#03A9F5")), 0, 6, 0);
        userPolicy.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, 0);

        agreement.append("     感谢您使用我们的App！我们非常重视保护您的隐私及个人信息，依据最新的监管政策要求，更新了");
        agreement.append(privacyPolicyLink());
        agreement.append("（点击了解更新后的详情内容），特向您推送本提示。\n     请您在使用（或继续使用）我们的产品或服务前仔细阅读本");
        agreement.append(privacyPolicyLink());
        agreement.append("及");
        agreement.append(userPolicy);
        agreement.append("。\n      您点击“同意”，即表示您已阅读并同意上述条款。我们将竭力保障您的合法权益与信息安全，并继续为您提供优质服务。");
        return agreement;
    }

    /** A new 《隐私政策》 link on each call: a span object marks only one place in a text. */
    private SpannableString privacyPolicyLink() {
        SpannableString privacyPolicy = new SpannableString("《隐私政策》");
        privacyPolicy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.open(getContext(), "https://app.example/MyCenter2/UserPrivacy");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);

            }
        }, 0, 6, 0);
        privacyPolicy.setSpan(new ForegroundColorSpan(Color.parseColor("#03A9F5")), 0, 6, 0);
        privacyPolicy.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, 0);
        return privacyPolicy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Neither outside taps nor the back key close the dialog, so only the two buttons can end
        // it.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        this.getWindow().setAttributes(attributes);
        PrivacyDialogBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_privacy_policy, null, false);
        binding.privacyContent.setText(buildAgreementText());
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpan ranges, and the
        // links would not open.
        binding.privacyContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.notAgree.setOnClickListener(v -> {

            dismiss();
            // Declining ends the app's own process at once, and the consent preference stays unset
            // on this path.
            Process.killProcess(Process.myPid());
        });
        binding.agree.setOnClickListener((view) -> {
            // Stored before the listener runs, so code reached from onConfirm already sees the
            // consent.
            AppHelper.putMetaPref("confirmPrivacyPolicy", "true");

            dismiss();
            if (this.listener != null) {
                this.listener.onConfirm();
            }
        });
        setContentView(binding.getRoot());
    }
}
