/*
 * Shows a medal award with an optional server-hosted background image and the signed-in user's
 * name. The medal button closes the dialog and then fires the inherited confirm listener. The
 * close button and touches outside only dismiss it.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import app.api.UserManager;
import app.binding.MedalDialogBinding;
import app.core.util.GrayModeHelper;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.appcode.AppConfig;
import meta.uemapp.gfy.model.MsgMedalModel;
import meta.uemapp.gfy.model.UserModel;

public class MsgMedalDialog extends ConfirmDialog {

    public Context context;

    public MsgMedalModel.MsgMedalInfo medalInfo;

    public MsgMedalDialog(Context context, int themeResId, MsgMedalModel.MsgMedalInfo medalInfo) {
        super(context, themeResId);
        this.context = context;
        this.medalInfo = medalInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MedalDialogBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.medal_dialog, null, false);
        binding.setModel(medalInfo);
        // With no background path the image view is removed from the layout instead of loading an
        // empty path.
        if (TextUtils.isEmpty(medalInfo.getBackgroundImg())) {
            binding.medalBg.setVisibility(View.GONE);
        } else {
            binding.medalBg.setVisibility(View.VISIBLE);
            // The relative image path is appended to a fixed base URL and passed through
            // AppConfig.serverUrl before Glide loads it.
            Glide.with(context).load(AppConfig.serverUrl("https://app.portal.example/" + medalInfo.getBackgroundImg())).into(binding.medalBg);
        }
        UserModel userModel = UserManager.getInstance().getUserModel();
        // When no user is signed in, or the user has no info, the name view keeps its layout text.
        if (userModel != null && userModel.getUserInfo() != null) {
            binding.userName.setText(userModel.getUserInfo().getUserName());
        }
        binding.medalBtn.setOnClickListener(v -> {
            // Dismissing before the callback means the listener runs while this dialog is already
            // closing.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        binding.close.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
        GrayModeHelper.applyIfEnabled(this);
    }
}
