/*
 * Shows a privacy agreement in a borderless dialog, filling its text from the caller's string when
 * one is given. Agreeing closes the dialog and then reports consent through PrivacyManager;
 * declining only closes it and records nothing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.binding.PrivacyDialogBinding;
import app.core.util.PrivacyManager;

import meta.uemapp.gfy.R;

public class AgreementDialog extends Dialog {

    public String content;

    public PrivacyDialogBinding binding;

    public Context context;

    public AgreementDialog(Context context, String content) {
        super(context, R.style.NoTitle);
        this.content = content;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A transparent window background lets only the inflated layout's own background show,
        // without the theme's window frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        binding = PrivacyDialogBinding.inflate(getLayoutInflater(),null,false);

        // A null or empty string keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(content)) {
            binding.privacyContent.setText(content);
        }
        binding.agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementDialog.this.dismiss();
                PrivacyManager.getInstance().agree(context);
            }
        });

        binding.notAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementDialog.this.dismiss();
            }
        });

        setContentView(binding.getRoot());


    }


}
