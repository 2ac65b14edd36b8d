/*
 * Shows a full-screen card for one WelfareMedalModel.MedalInfo item. The card has an optional
 * background image, the amount with its coupon type, the current user's name, and a validity date
 * range. The medal button dismisses and calls the confirm listener inherited from BaseDialog,
 * while close only dismisses. Unlike the privacy and update dialogs, it closes on an outside
 * touch.
 */
package meta.uemapp.gfy.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.bumptech.glide.Glide;
import meta.uemapp.gfy.R;
import app.binding.WelfareMedalBinding;
import meta.uemapp.gfy.model.UserModel;
import meta.uemapp.gfy.model.WelfareMedalModel;
import meta.uemapp.gfy.network.UserRepository;

public class WelfareMedalDialog extends BaseDialog {
    private WelfareMedalModel.MedalInfo mModel;
    private Context mContext;

    public WelfareMedalDialog(@NonNull Context context, WelfareMedalModel.MedalInfo model) {
        super(context);
        mContext = context;
        mModel = model;
    }

    public WelfareMedalDialog(@NonNull Context context, int themeResId, WelfareMedalModel.MedalInfo model) {
        super(context, themeResId);
        mContext = context;
        mModel = model;
    }

    public WelfareMedalDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener, WelfareMedalModel.MedalInfo model) {
        super(context, cancelable, cancelListener);
        mContext = context;
        mModel = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WelfareMedalBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_welfare_medal, null, false);
        binding.setModel(mModel);
        // With no background image path, the image view is hidden instead of loaded. Otherwise the
        // relative path is appended to a fixed base address and loaded with Glide.
        if (TextUtils.isEmpty(mModel.getBackgroundImg())) {
            binding.medalBg.setVisibility(View.GONE);
        } else {
            binding.medalBg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load("https://portal.example/" + mModel.getBackgroundImg()).into(binding.medalBg);
        }
        // A face value of 50 shows as "50元" directly followed by the coupon type name.
        binding.amount.setText(mModel.getParvalue() + "元" + mModel.getCouponTypeName());
        UserModel userModel = UserRepository.getInstance().getUserModel();
        // The name keeps its layout default when no user or user info is loaded.
        if (userModel != null && userModel.getUserInfo() != null) {
            binding.userName.setText(userModel.getUserInfo().getUserName());
        }
        // Dates arrive as "yyyy-MM-dd HH:mm:ss" and are shown as year, month and day with Chinese
        // unit characters, with the time of day dropped.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            String begin = format2.format(format1.parse(mModel.getBeginDate()));
            String end = format2.format(format1.parse(mModel.getExpiredDate()));
            binding.date.setText(String.format("%s -- %s", begin, end));
        } catch (ParseException e) {
            binding.date.setText(String.format("%s -- %s", mModel.getBeginDate(), mModel.getExpiredDate()));
            e.printStackTrace();
        }

        binding.medalBtn.setOnClickListener(v -> {
            dismiss();
            if (mOnConfirmListener != null) mOnConfirmListener.onConfirm();
        });

        // Close dismisses without calling the confirm listener.
        binding.close.setOnClickListener(v -> dismiss());

        setContentView(binding.getRoot());
        // The window is stretched to full screen after the content view is set.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }
}
