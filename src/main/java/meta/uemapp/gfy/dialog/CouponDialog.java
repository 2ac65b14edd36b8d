/*
 * Full-screen popup that renders a WelfareModel coupon and lets the user claim it. onCreate binds
 * the model to the dialog_coupon layout and then overrides parts of it: the header color, a
 * greeting with the stored user's name, the coupon type label and its colored badge, the company
 * name, a sized amount, the tip text, a reformatted validity period and a rounded background
 * image. The claim button dismisses, calls AppGlobal.toast and then receiveWelfare. receiveWelfare
 * posts the welfare apply id through DataSource's API service and shows a result toast when the
 * mapped response arrives.
 */
package meta.uemapp.gfy.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.bumptech.glide.Glide;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.appcode.AppGlobal;
import meta.uemapp.gfy.databinding.DialogCouponBinding;
import meta.uemapp.gfy.model.BaseEntity;
import meta.uemapp.gfy.model.BaseModel;
import meta.uemapp.gfy.model.UserModel;
import meta.uemapp.gfy.model.WelfareModel;
import meta.uemapp.gfy.network.DataSource;
import meta.uemapp.gfy.network.UserRepository;
import app.core.util.DensityUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponDialog extends AlertDialog {

    /**
     * Set by every constructor; the model and its getList() must be non-null, because onCreate and
     * receiveWelfare dereference them without checks.
     */
    Context mContext;
    WelfareModel mWelfareModel;

    public CouponDialog(@NonNull Context context, WelfareModel model) {
        super(context);
        mContext = context;
        mWelfareModel = model;

    }

    public CouponDialog(@NonNull Context context, int themeResId, WelfareModel model) {
        super(context, themeResId);
        mContext = context;
        mWelfareModel = model;
    }

    public CouponDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener, WelfareModel model) {
        super(context, cancelable, cancelListener);
        mContext = context;
        mWelfareModel = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogCouponBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_coupon, null, false);
        binding.setModel(mWelfareModel);

        //设置顶部字体颜色， 默认为红色
        try {
            // The code puts '#' in front of the model's color value; an empty value, or one that
            // Color.parseColor rejects, falls back to the default color.
            binding.top.setTextColor(Color.parseColor(TextUtils.isEmpty(mWelfareModel.getFontColor())? "#FC5E44" : "#" + mWelfareModel.getFontColor()));
        } catch (IllegalArgumentException e) {
            binding.top.setTextColor(Color.parseColor("#FC5E44"));
        }
        // The "{$realname}" placeholder is filled from the stored user's info, or left empty
        // when no user info is stored.
        if (!TextUtils.isEmpty(mWelfareModel.getPopInfomation())) {
            UserModel user = UserRepository.getInstance().getUserModel();
            binding.popTitle.setText(mWelfareModel.getPopInfomation().replace("{$realname}",
                    user == null || user.getUserInfo() == null ? "" : user.getUserInfo().getUserName()));
        }

        //设置优惠券类型文案
        binding.topTip.setText(mWelfareModel.getList().getCouponTypeId() == 1 ?
                R.string.cake : mWelfareModel.getList().getCouponTypeId() == 2 ? R.string.movie : R.string.mall);
        //设置公司名称
        UserModel userModel = UserRepository.getInstance().getUserModel();
        // The company name is only overwritten when the stored user has one; otherwise the text
        // from the layout binding stays.
        if (userModel != null && userModel.getUserInfo() != null && !TextUtils.isEmpty(userModel.getUserInfo().getCompanyName())) {
            binding.companyName.setText(userModel.getUserInfo().getCompanyName());
        }

        //设置优惠券类型背景颜色
        GradientDrawable drawable = (GradientDrawable) mContext.getDrawable(R.drawable.coupon_type_bg).mutate();
        // mutate() above gives this dialog its own drawable state, so recoloring leaves other uses
        // of coupon_type_bg unchanged; a bad color is only logged, and the drawable keeps its
        // original color.
        if (!TextUtils.isEmpty(mWelfareModel.getFontColor())) {
            try {
                drawable.setColor(Color.parseColor("#" + mWelfareModel.getFontColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        binding.topTip.setBackground(drawable);

        // Formats to two decimals and then drops a ".00" tail: 50 becomes "50.00" and then "50",
        // while 12.5 stays "12.50".
        DecimalFormat amountFormat = new DecimalFormat("0.00");
        String value = amountFormat.format(mWelfareModel.getList().getParvalue()).replace(".00", "");
        String markTip = String.format(mContext.getString(R.string.amount), String.valueOf(value));
        SpannableString builder = new SpannableString(markTip);
        // Sizes depend on the total text length: under 8 characters uses 15/20 sp, otherwise 12/15
        // sp; the first character gets its own bold span in every case.
        builder.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, DensityUtil.sp2px(mContext, (markTip.length() < 8 ? 15 : 12)), null, null), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // For a 6-character text with '.' at index 3, char 0 is 15 sp bold, chars 1–2 are 20 sp
        // bold and chars 3–5 are 15 sp normal. A dot at index 0 is treated as no dot.
        if (markTip.indexOf(".") > 0) {
            builder.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, DensityUtil.sp2px(mContext, (markTip.length() < 8 ? 20 : 15)), null, null), 1, markTip.indexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, DensityUtil.sp2px(mContext, (markTip.length() < 8 ? 15 : 12)), null, null), markTip.indexOf("."), markTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else { //刚好就是整数没有小数点
            builder.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, DensityUtil.sp2px(mContext, (markTip.length() < 8 ? 20 : 15)), null, null), 1, markTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.amount.setText(builder);

        //优惠券内容信息
        if (!TextUtils.isEmpty(mWelfareModel.getList().getCouponTips()) && mWelfareModel.getList().getCouponTips().indexOf("备注") == 0) {
            // Tips that already start with "备注" are shown as they are; any other text, including
            // empty tips, is wrapped in the coupon_tip format string.
            binding.couponTip.setText(mWelfareModel.getList().getCouponTips());
        } else {
            binding.couponTip.setText(String.format(mContext.getString(R.string.coupon_tip),
                    mWelfareModel.getList().getCouponTips()));
        }

        // Converts "yyyy-MM-dd'T'HH:mm:ss" timestamps to "yyyy.MM.dd"; if either date fails to
        // parse, both raw strings are shown instead.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat realFormat = new SimpleDateFormat("yyyy.MM.dd");
        try {
            binding.date.setText(String.format(mContext.getString(R.string.active_time),
                    realFormat.format(timeFormat.parse(mWelfareModel.getList().getBeginDate())),
                    realFormat.format(timeFormat.parse(mWelfareModel.getList().getExpiredDate()))));
        } catch (ParseException e) {
            binding.date.setText(String.format(mContext.getString(R.string.active_time),
                    mWelfareModel.getList().getBeginDate(),
                    mWelfareModel.getList().getExpiredDate()));
            e.printStackTrace();
        }
        // The image path is appended to a fixed host prefix. color_eee shows while loading, the
        // coupon_image mipmap shows on failure, and the corners are rounded by 10 dp.
        Glide.with(mContext).load("https://portal.example/" + mWelfareModel.getGuestimgsrc())
                .placeholder(R.color.color_eee)
                .error(R.mipmap.coupon_image)
                .transform(new RoundedCorners(DensityUtil.dp2px(mContext, 10)))
                .into(binding.welfareBg);

        binding.notNowBtn.setOnClickListener(v -> {
            dismiss();
        });
        // The dialog is dismissed before the request starts; the result toast comes later from
        // receiveWelfare's observer.
        binding.getBtn.setOnClickListener(v -> {
            dismiss();
            AppGlobal.toast("领取中...");
            receiveWelfare();
        });

        setContentView(binding.getRoot());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    //领取优惠券
    public void receiveWelfare() {
        // The body carries welfareApplyId and an empty signatureFileName; a JSONException here is
        // only logged, and the object keeps whichever keys were already put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("welfareApplyId", mWelfareModel.getList().getWelfareApplyId());
            jsonObject.put("signatureFileName", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        // map hands the response's d value to Gson to build a BaseEntity<Object>; the anonymous
        // TypeToken subclass keeps the generic type argument.
        LiveData<BaseEntity<Object>> liveData = Transformations.map(DataSource.getInstance().mApiService.receiveWelfare(body), input -> {
            Type type = new TypeToken<BaseEntity<Object>>() {
            }.getType();
            return new Gson().fromJson(input.d, type);
        });
        // mContext must be a LifecycleOwner, or this cast throws ClassCastException; the observer
        // follows that owner's lifecycle, not the lifecycle of the already dismissed dialog.
        liveData.observe((LifecycleOwner) mContext, objectBaseEntity -> {
            // A null entity counts as a failure, the same as getSuccess() returning false.
            if (objectBaseEntity != null && objectBaseEntity.getSuccess()) {
                AppGlobal.toast("恭喜您,领取成功！");
            } else {
                AppGlobal.toast("领取出现异常，请联系客服人员！");
            }
        });
    }
}
