/*
 * Custom rationale dialog for the PermissionX library. It shows a title containing the app name,
 * an optional message and two buttons, and returns those buttons and the permission list through
 * the overrides that PermissionX calls. Button labels set through the setters are applied only in
 * onCreate, so they must be set before the dialog is shown. Empty labels keep the layout's text.
 */
package meta.uemapp.gfy.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.ArrayList;
import java.util.List;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.databinding.DialogPermissionSettingBinding;

public class PermissionSettingDialog extends RationaleDialog {
    public PermissionSettingDialog(Context context, String content, List<String> permissionList) {
        super(context, R.style.PrivacyDialogStyle);
        this.mContent = content;
        this.mPermissionList = permissionList;
    }

    /**
     * Same as the first constructor but lets the caller hide the title; the first constructor
     * leaves it visible.
     */
    public PermissionSettingDialog(Context context, String content, List<String> permissionList, boolean titleVisible) {
        super(context, R.style.PrivacyDialogStyle);
        this.mContent = content;
        this.mPermissionList = permissionList;
        this.mTitleVisible = titleVisible;
    }

    private DialogPermissionSettingBinding mBinding;
    private String mContent;
    private String mPositiveText;
    private String mNegativeText;
    private boolean mTitleVisible = true;
    private List<String> mPermissionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A transparent window background lets the layout's own shape and margins show instead of
        // the theme's dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_permission_setting, null, false);
        // The permission title string is a format whose placeholder receives the app name.
        mBinding.permissionTitle.setText(String.format(getContext().getString(R.string.permission_title), getContext().getString(R.string.app_name)));
        mBinding.permissionTitle.setVisibility(mTitleVisible ? View.VISIBLE : View.GONE);
        // Null or empty content keeps the layout's default message.
        if(!TextUtils.isEmpty(mContent)) {
            mBinding.permissionContent.setText(mContent);
        }
        if(!TextUtils.isEmpty(mPositiveText)) {
            mBinding.agree.setText(mPositiveText);
        }
        if(!TextUtils.isEmpty(mNegativeText)) {
            mBinding.notAgree.setText(mNegativeText);
        }

        setContentView(mBinding.getRoot());
    }

    public void setPositiveText(String positiveText) {
        this.mPositiveText = positiveText;
    }

    public void setNegativeText(String negativeText) {
        this.mNegativeText = negativeText;
    }

    /**
     * PermissionX attaches its grant and deny handling to these views. They are only valid after
     * onCreate has inflated mBinding.
     */
    @Override
    public View getPositiveButton() {
        return mBinding.agree;
    }

    @Override
    public View getNegativeButton() {
        return mBinding.notAgree;
    }

    /**
     * The permissions requested when the positive button is tapped, returned exactly as passed to
     * the constructor.
     */
    @Override
    public List<String> getPermissionsToRequest() {
        return mPermissionList;
    }
}
