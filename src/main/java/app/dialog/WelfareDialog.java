/*
 * Presents a welfare coupon offer in one of two layouts, chosen in onCreate. When the model has a
 * picture URL it shows a single tappable picture. Otherwise it shows a detailed coupon card with a
 * title, a coupon type tag, a styled amount, a remark, a date range and a background image. Both
 * layouts dismiss and then fire the inherited confirm listener on their accept action, and the
 * card also has a not-now button that only dismisses. The model's font color drives both the title
 * text and the tag background.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.bumptech.glide.Glide;
import app.binding.WelfareDialogBinding;
import app.binding.WelfarePictureBinding;
import app.core.util.GrayModeHelper;
import app.core.util.DensityUtil;

import meta.uemapp.gfy.appcode.AppConfig;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.WelfareModel;

public class WelfareDialog extends ConfirmDialog {

    public WelfareModel welfare;

    public Context context;

    public WelfareDialog(Context context, int themeResId, WelfareModel model) {
        super(context, themeResId);
        this.context = context;
        this.welfare = model;
    }

    /**
     * Builds the amount text in up to three sizes: the first character, the integer digits and the
     * decimal part. The amount is formatted to two decimals and a trailing .00 is dropped, so 12.0
     * becomes 12 while 12.5 stays 12.50. Strings of 8 characters or more use smaller sizes: the
     * first character and the decimals go from 15sp to 12sp, and the integer digits go from bSize
     * to 15sp.
     */
    public SpannableString buildPriceSpan(double amount, int bSize) {
        DecimalFormat df = new DecimalFormat("0.00");
        String money = df.format(amount).replace(".00", "");
        String amountStr = String.format(context.getString(R.string.prefix_yuan), String.valueOf(money));
        SpannableString spannableString = new SpannableString(amountStr);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.BOLD, DensityUtil.spToPx(context, amountStr.length() < 8 ? 15 : 12), null, null);
        spannableString.setSpan(textAppearanceSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        if (amountStr.indexOf(".") > 0) {
            textAppearanceSpan = new TextAppearanceSpan(null, Typeface.BOLD, DensityUtil.spToPx(context, amountStr.length() < 8 ? bSize : 15), null, null);
            spannableString.setSpan(textAppearanceSpan, 1, amountStr.indexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textAppearanceSpan = new TextAppearanceSpan(null, Typeface.NORMAL, DensityUtil.spToPx(context, amountStr.length() < 8 ? 15 : 12), null, null);
            spannableString.setSpan(textAppearanceSpan, amountStr.indexOf("."), amountStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // Without a decimal point, every character after the first gets the large integer
            // size.
            textAppearanceSpan = new TextAppearanceSpan(null, Typeface.BOLD, DensityUtil.spToPx(context, amountStr.length() < 8 ? bSize : 15), null, null);
            spannableString.setSpan(textAppearanceSpan, 1, amountStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Replaces the content view with the picture layout, where the whole image acts as the accept
     * button.
     */
    public void showPictureDialog() {
        WelfarePictureBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.welfare_picture, null, false);
        binding.setModel(welfare);
        // The picture path is joined to a fixed base URL and passed through AppConfig.serverUrl; a
        // failed load shows a bundled placeholder.
        Glide.with(context)
                .load(AppConfig.serverUrl("https://app.portal.example/" + welfare.getPictureUrl()))
                .placeholder(R.drawable._test_pic)
                .error(R.drawable._test_pic)
                .into(binding.picture);
        binding.picture.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        setContentView(binding.getRoot());
    }

    public void showWelfareDialog() {
        // content view
        WelfareDialogBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.welfare_dialog, null, false);
        binding.setModel(welfare);
        // The font color is stored without '#'. An empty or unparseable value falls back to FC5E44.
        try {
            binding.top.setTextColor(Color.parseColor(TextUtils.isEmpty(welfare.getFontColor()) ? "#FC5E44" : "#" + welfare.getFontColor()));
        } catch (IllegalArgumentException e) {
            binding.top.setTextColor(Color.parseColor("#FC5E44"));
        }
        // 显示福利信息
        if (!TextUtils.isEmpty(welfare.getPopInfomation())) {
            // 判断是否包含{$realname}，做替换处理
            if (welfare.getPopInfomation().contains("{$realname}") && welfare.getExInfo() != null) {
                // The placeholder is replaced only when extra info exists; otherwise the title
                // shows it as written. An empty pop text leaves the title's layout text.
                binding.popTitle.setText(welfare.getPopInfomation().replace("{$realname}", welfare.getExInfo().getUserName()));
            } else {
                binding.popTitle.setText(welfare.getPopInfomation());
            }
        }
        // Coupon types 1 and 2 get their own tag text; any other id falls back to the general
        // welfare coupon text.
        binding.topTip.setText(welfare.getList().getCouponTypeId() == 1 ? R.string.discount_ticket : (welfare.getList().getCouponTypeId() == 2 ? R.string.expressticket : R.string.welfarecoupon));
        if (welfare.getExInfo() != null && welfare.getExInfo().isWelfareShow()) {
            binding.companyName.setVisibility(View.VISIBLE);
            binding.companyName.setText(welfare.getExInfo().getCompanyName());
        } else {
            binding.companyName.setVisibility(View.GONE);
        }
        // mutate gives this view its own copy of the shared drawable state, so recoloring it does
        // not change the drawable elsewhere in the app.
        GradientDrawable gradientDrawable = (GradientDrawable) context.getDrawable(R.drawable.rec_circle_fc5e44).mutate();
        if (!TextUtils.isEmpty(welfare.getFontColor())) {
            // An unparseable color is ignored here, and the drawable keeps its own color.
            try {
                gradientDrawable.setColor(Color.parseColor("#"+welfare.getFontColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        binding.topTip.setBackground(gradientDrawable);
        // The integer digits are drawn at 20sp when the text is short.
        binding.amount.setText(buildPriceSpan(welfare.getList().getParvalue(), 20));
        // Tips that are empty or do not start with the literal prefix are wrapped in the remark
        // format. Tips that already start with it are shown as they are.
        if (TextUtils.isEmpty(welfare.getList().getCouponTips()) || welfare.getList().getCouponTips().indexOf("备注") != 0) {
            binding.couponTip.setText(String.format(context.getString(R.string.remark), welfare.getList().getCouponTips()));
        } else {
            binding.couponTip.setText(welfare.getList().getCouponTips());
        }
        // 显示日期
        SimpleDateFormat inFmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat outFmt = new SimpleDateFormat("yyyy.MM.dd");
        // Server timestamps with a T separator are shown again as year.month.day; only a
        // ParseException falls back to the raw strings.
        try {
            binding.date.setText(String.format(context.getString(R.string.date_range),
                    outFmt.format(inFmt.parse(welfare.getList().getBeginDate())),
                    outFmt.format(inFmt.parse(welfare.getList().getExpiredDate()))));
        } catch (ParseException e) {
            binding.date.setText(String.format(context.getString(R.string.date_range), welfare.getList().getBeginDate(), welfare.getList().getExpiredDate()));
            e.printStackTrace();
        }
        // A failed background load shows a dedicated welfare image rather than the generic
        // placeholder.
        Glide.with(context)
                .load(AppConfig.serverUrl("https://app.portal.example/" + welfare.getGuestimgsrc()))
                .placeholder(R.drawable._test_pic)
                .error(R.drawable.ic_welfare_pop)
                .transform(new RoundedCorners(DensityUtil.dpToPx(context, 10)))
                .into(binding.welfareBg);
        binding.notNowBtn.setOnClickListener(v -> {
            dismiss();
        });
        binding.getBtn.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        setContentView(binding.getRoot());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 如果url不为空，显示福利图片
        if (!TextUtils.isEmpty(welfare.getPictureUrl())) {
            showPictureDialog();
        } else {
            showWelfareDialog();
        }
        // The window size is set after either layout is attached, so both layouts wrap their
        // content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
        GrayModeHelper.applyIfEnabled(this);
    }
}
