/*
 * RecyclerView adapter for coupon cards. Each row binds its CenterCouponInfo to the
 * item_center_coupon data binding, replaces the amount text with a styled string from
 * generateAmount, and opens the coupon detail page in WebActivity when tapped. The list is held by
 * reference and replaced as a whole through setList, which redraws every row.
 */
package meta.uemapp.gfy.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.List;

import meta.mhelper.StringHelper;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.databinding.ItemCenterCouponBinding;
import meta.uemapp.gfy.model.CenterCouponModel;
import app.core.util.DensityUtil;

public class CenterCouponAdapter extends RecyclerView.Adapter<CenterCouponAdapter.ViewHolder> {
    private Context mContext;
    private List<CenterCouponModel.CenterCouponInfo> mList;

    public CenterCouponAdapter(Context context, List<CenterCouponModel.CenterCouponInfo> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemCenterCouponBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.item_center_coupon, parent, false);
        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CenterCouponModel.CenterCouponInfo info = mList.get(holder.getAdapterPosition());
        holder.mBinding.setModel(info);

        holder.mBinding.couponAmount.setText(generateAmount(info.getBalance().doubleValue()));

        // The lambda captures this row's info, so a tap opens the coupon that was bound here, even
        // after the holder is reused for another row.
        holder.mBinding.getRoot().setOnClickListener(v -> {
            String url = "https://shop.example/MyCenter2/Coupon/CouponDetail";
            // The coupon id is set as the "id" query value on the detail URL through
            // StringHelper.urlSetValue.
            String targetUrl = StringHelper.urlSetValue(url, "id", info.getCouponId());
            WebActivity.open(mContext, targetUrl);
        });
        // Applies the pending binding values now, so the row is complete before it is drawn rather
        // than on the next frame.
        holder.mBinding.executePendingBindings();
    }

    public void setList(List<CenterCouponModel.CenterCouponInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Formats the amount with "0.##", which keeps at most two decimals and drops trailing zeros,
     * so 12.50 becomes "12.5" and 10.0 becomes "10". The result fills the R.string.amount pattern.
     * The first character of that string is then set in bold at 10sp and the rest in bold at 18sp,
     * so the formatted string must be at least one character long.
     */
    public SpannableString generateAmount(double amount) {
        DecimalFormat df = new DecimalFormat("0.##");
        String priceStr = df.format(amount);
        String formatStr = String.format(mContext.getString(R.string.amount), priceStr);
        SpannableString spannableString = new SpannableString(formatStr);
        TextAppearanceSpan span1 = new TextAppearanceSpan(null, Typeface.BOLD, DensityUtil.sp2px(mContext, 10), null, null);
        spannableString.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        TextAppearanceSpan span2 = new TextAppearanceSpan(null, Typeface.BOLD, DensityUtil.sp2px(mContext, 18), null, null);
        spannableString.setSpan(span2, 1, formatStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the row's views without looking them up.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemCenterCouponBinding mBinding;
        public ViewHolder(@NonNull ItemCenterCouponBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
