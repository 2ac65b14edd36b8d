/*
 * Wrap-content dialog that shows a WelfareModel in one of two layouts. It reports acceptance to
 * the confirm listener inherited from BaseDialog and does not claim the coupon itself. onCreate
 * picks the picture layout when the model has a picture URL and the full coupon layout otherwise,
 * then sizes the window. The coupon layout follows CouponDialog's rendering steps but takes the
 * name and company from the model's ExInfo. Its amount text comes from generateAmount.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.bumptech.glide.Glide;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.databinding.DialogCouponBinding;
import meta.uemapp.gfy.databinding.DialogCouponNormalBinding;
import meta.uemapp.gfy.model.WelfareModel;
import app.core.util.DensityUtil;

public class CouponNormalDialog extends BaseDialog {

    /**
     * Set by every constructor; onCreate reads mModel without a null check, and the coupon layout
     * also needs getList() to be non-null.
     */
    private Context mContext;
    private WelfareModel mModel;

    public CouponNormalDialog(@NonNull Context context, WelfareModel model) {
        super(context);
        mContext = context;
        mModel = model;
    }

    public CouponNormalDialog(@NonNull Context context, int themeResId, WelfareModel model) {
        super(context, themeResId);
        mContext = context;
        mModel = model;
    }

    public CouponNormalDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener, WelfareModel model) {
        super(context, cancelable, cancelListener);
        mContext = context;
        mModel = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only one of the two init methods runs, and each one calls setContentView, so the window
        // setup below applies to whichever layout was chosen.
        if (!TextUtils.isEmpty(mModel.getPictureUrl())) {
            initPicture();
        } else {
            initWelfare();
        }

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Calling this outside onCreate replaces the current content view with a new picture binding.
     */
    public void initPicture() {
        DialogCouponNormalBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.dialog_coupon_normal,null, false);
        binding.setModel(mModel);

        // Loads from the fixed host prefix; color_eee is used both while loading and on error, so
        // a failed load looks the same as one still in progress.
        Glide.with(mContext).load("https://portal.example/" + mModel.getPictureUrl())
                .placeholder(R.color.color_eee)
                .error(R.color.color_eee)
                .into(binding.picture);
        // This handler dismisses before notifying the listener, the reverse of the order in
        // AgreementDialog.
        binding.picture.setOnClickListener(v -> {
            dismiss();
            if (mOnConfirmListener != null) {
                mOnConfirmListener.onConfirm();
            }
        });
        setContentView(binding.getRoot());
    }

    public void initWelfare() {
        DialogCouponBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_coupon, null, false);
        binding.setModel(mModel);

        //设置顶部字体颜色， 默认为红色
        try {
            // An empty or unparsable font color falls back to the default header color.
            binding.top.setTextColor(Color.parseColor(TextUtils.isEmpty(mModel.getFontColor()) ? "#FC5E44" : "#" + mModel.getFontColor()));
        } catch (IllegalArgumentException e) {
            binding.top.setTextColor(Color.parseColor("#FC5E44"));
        }
        if (!TextUtils.isEmpty(mModel.getPopInfomation())) {
            // The placeholder is replaced only when ExInfo exists; otherwise the text is shown
            // with "{$realname}" still in it.
            if (mModel.getPopInfomation().contains("{$realname}") && mModel.getExInfo() != null) {
                binding.popTitle.setText(mModel.getPopInfomation().replace("{$realname}",
                        mModel.getExInfo().getUserName()));
            } else {
                binding.popTitle.setText(mModel.getPopInfomation());
            }
        }

        //设置优惠券类型文案
        binding.topTip.setText(mModel.getList().getCouponTypeId() == 1 ?
                R.string.cake : mModel.getList().getCouponTypeId() == 2 ? R.string.movie : R.string.mall);
        //设置公司名称
        if (mModel.getExInfo() != null && mModel.getExInfo().isWelfareShow()) {
            // The company row is shown only when ExInfo exists and isWelfareShow() is true; GONE
            // otherwise removes its space.
            binding.companyName.setVisibility(View.VISIBLE);
            binding.companyName.setText(mModel.getExInfo().getCompanyName());
        } else {
            binding.companyName.setVisibility(View.GONE);
        }
        //设置优惠券类型背景颜色
        GradientDrawable drawable = (GradientDrawable) mContext.getDrawable(R.drawable.coupon_type_bg).mutate();
        // mutate() gives this dialog its own drawable state, so recoloring leaves other uses of
        // coupon_type_bg unchanged; a bad color is only logged.
        if (!TextUtils.isEmpty(mModel.getFontColor())) {
            try {
                drawable.setColor(Color.parseColor("#" + mModel.getFontColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        binding.topTip.setBackground(drawable);
        //优惠券金额
        binding.amount.setText(generateAmount(mModel.getList().getParvalue(), 20));

        //优惠券内容信息
        if (!TextUtils.isEmpty(mModel.getList().getCouponTips()) && mModel.getList().getCouponTips().indexOf("备注") == 0) {
            // Tips that start with "备注" are shown unchanged; any other text, empty included, goes
            // through the coupon_tip format.
            binding.couponTip.setText(mModel.getList().getCouponTips());
        } else {
            binding.couponTip.setText(String.format(mContext.getString(R.string.coupon_tip),
                    mModel.getList().getCouponTips()));
        }

        // "yyyy-MM-dd'T'HH:mm:ss" timestamps are shown as "yyyy.MM.dd"; a ParseException on either
        // date shows both raw strings instead.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat realFormat = new SimpleDateFormat("yyyy.MM.dd");
        try {
            binding.date.setText(String.format(mContext.getString(R.string.active_time),
                    realFormat.format(timeFormat.parse(mModel.getList().getBeginDate())),
                    realFormat.format(timeFormat.parse(mModel.getList().getExpiredDate()))));
        } catch (ParseException e) {
            binding.date.setText(String.format(mContext.getString(R.string.active_time),
                    mModel.getList().getBeginDate(),
                    mModel.getList().getExpiredDate()));
            e.printStackTrace();
        }

        // The background image falls back to the coupon_image mipmap on error and has 10 dp
        // rounded corners.
        Glide.with(mContext).load("https://portal.example/" + mModel.getGuestimgsrc())
                .placeholder(R.color.color_eee)
                .error(R.mipmap.coupon_image)
                .transform(new RoundedCorners(DensityUtil.dp2px(mContext, 10)))
                .into(binding.welfareBg);

        binding.notNowBtn.setOnClickListener(v -> {
            dismiss();
        });
        // Claiming is left to the listener: this handler only dismisses and then calls onConfirm,
        // if one is set.
        binding.getBtn.setOnClickListener(v -> {
            dismiss();
            if (mOnConfirmListener != null) {
                mOnConfirmListener.onConfirm();
            }
        });

        setContentView(binding.getRoot());
    }

    /**
     * Builds the styled amount text: prints the value with two decimals, drops a trailing ".00",
     * then splits the text into spans. size sets the integer part's sp only when the text is under
     * 8 characters; longer text uses 15. With size 20, as initWelfare passes, the result matches
     * CouponDialog's amount.
     */
    public SpannableString generateAmount(double parvalue, int size) {
        //设置金额
        DecimalFormat amountFormat = new DecimalFormat("0.00");
        // For example, 100.0 gives "100.00" and then "100", while 8.5 gives "8.50" and is kept
        // whole.
        String value = amountFormat.format(parvalue).replace(".00", "");
        String markTip = String.format(mContext.getString(R.string.amount), String.valueOf(value));
        SpannableString builder = new SpannableString(markTip);
        builder.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, DensityUtil.sp2px(mContext, (markTip.length() < 8 ? 15 : 12)), null, null), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // A '.' at index 0 is treated as no dot; with a dot, the part from the dot onward is
        // normal weight at the smaller size.
        if (markTip.indexOf(".") > 0) {
            builder.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, DensityUtil.sp2px(mContext, (markTip.length() < 8 ? size : 15)), null, null), 1, markTip.indexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, DensityUtil.sp2px(mContext, (markTip.length() < 8 ? 15 : 12)), null, null), markTip.indexOf("."), markTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else { //刚好就是整数没有小数点
            builder.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, DensityUtil.sp2px(mContext, (markTip.length() < 8 ? size : 15)), null, null), 1, markTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }
}
