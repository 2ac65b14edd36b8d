/*
 * Rationale dialog for the PermissionX library. It supplies the permission list and the agree and
 * decline views, which the library wires to request or refuse the permissions. The layout is
 * inflated in onCreate, so binding and both button getters give views only after the dialog has
 * been created.
 */
package app.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.mobile.auth.R;

import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.ArrayList;
import java.util.List;

import app.binding.PermissionDialogBinding;

@TargetApi(Build.VERSION_CODES.R)
public class PermissionDialog extends RationaleDialog {

    public PermissionDialogBinding binding;
    public List<String> permissions = new ArrayList<>();
    public String content;
    public String cancelText;
    public String agreeText;

    @Override
    public View getNegativeButton() {
        return binding.notAgree;
    }

    @Override
    public List<String> getPermissionsToRequest() {
        return permissions;
    }

    @Override
    public View getPositiveButton() {
        return binding.agree;
    }

    /**
     * Read once in onCreate, so call this before the dialog is shown. An empty or null value keeps
     * the layout's default label.
     */
    public void setCancelText(String text) {
        cancelText = text;
    }

    public void setAgreeText(String text) {
        agreeText = text;
    }

    public boolean showTitle = true;

    public PermissionDialog(Context context, String content, List<String> permissions, boolean showTitle) {
        super(context, R.style.DeletionDialog);
        this.content = content;
        this.permissions = permissions;
        this.showTitle = showTitle;
    }

    /**
     * Without the flag the title stays visible, because showTitle defaults to true.
     */
    public PermissionDialog(Context context, String content, List<String> permissions) {
        super(context, R.style.DeletionDialog);
        this.content = content;
        this.permissions = permissions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero is a fully transparent color, so only the inflated layout's own background shows.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        binding = DataBindingUtil.inflate(getLayoutInflater(), meta.uemapp.gfy.R.layout.dialog_permission_setting, null, false);
        // The title is the permission-denied string formatted with the app name.
        binding.permissionTitle.setText(String.format(getContext().getString(R.string.permission_denied_message), getContext().getString(com.mobile.auth.R.string.app_name)));
        binding.permissionTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(content)) {
            binding.permissionContent.setText(content);
        }
        if (!TextUtils.isEmpty(agreeText)) {
            binding.agree.setText(agreeText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            binding.notAgree.setText(cancelText);
        }
        setContentView(binding.getRoot());
    }
}
