/*
 * Shows a coupon medal with an optional background image, the coupon's value and type, the
 * signed-in user's name and its validity range, filling the whole screen. The medal button closes
 * the dialog and then fires the inherited confirm listener. The close button and touches outside
 * only dismiss it.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.bumptech.glide.Glide;
import app.binding.WelfareMedalBinding;
import app.api.UserManager;

import meta.uemapp.gfy.appcode.AppConfig;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.UserModel;
import meta.uemapp.gfy.model.WelfareMedalModel;

public class WelfareMedalDialog extends ConfirmDialog {

    public Context context;

    public WelfareMedalModel.MedalInfo medalInfo;

    public WelfareMedalDialog(Context context, int themeResId, WelfareMedalModel.MedalInfo medalInfo) {
        super(context, themeResId);
        this.context = context;
        this.medalInfo = medalInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WelfareMedalBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.welfare_medal, null, false);
        binding.setModel(medalInfo);
        // An empty background path removes the image view rather than loading the bare base URL.
        if (TextUtils.isEmpty(medalInfo.getBackgroundImg())) {
            binding.medalBg.setVisibility(View.GONE);
        } else {
            binding.medalBg.setVisibility(View.VISIBLE);
            Glide.with(context).load(AppConfig.serverUrl("https://app.portal.example/" + medalInfo.getBackgroundImg())).into(binding.medalBg);
        }
        // Value and type name are joined around the literal unit character with no number
        // formatting, so the value appears in its default string form.
        binding.amount.setText(medalInfo.getParvalue() + "元" + medalInfo.getCouponTypeName());
        UserModel userModel = UserManager.getInstance().getUserModel();
        if (userModel != null && userModel.getUserInfo() != null) {
            binding.userName.setText(userModel.getUserInfo().getUserName());
        }
        // 显示日期
        SimpleDateFormat inFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outFmt = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            binding.date.setText(String.format("%s -- %s",
                    outFmt.format(inFmt.parse(medalInfo.getBeginDate())),
                    outFmt.format(inFmt.parse(medalInfo.getExpiredDate()))));
        } catch (ParseException e) {
            // On a ParseException both raw strings are shown in the same joined form.
            binding.date.setText(String.format("%s -- %s", medalInfo.getBeginDate(), medalInfo.getExpiredDate()));
            e.printStackTrace();
        }
        binding.medalBtn.setOnClickListener(v -> {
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
    }
}
