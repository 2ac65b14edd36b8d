/*
 * Shows coupons, each with its balance drawn as styled text, and opens the coupon's detail page in
 * WebActivity on a tap. formatBalance turns the numeric balance into a bold SpannableString in two
 * sizes, built from the amount string resource. onBindViewHolder sets that text over the
 * data-bound model. setCoupons swaps the list and refreshes every row.
 */
package app.home.ui;

import meta.uemapp.gfy.R;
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
import app.binding.CouponItemBinding;
import app.core.util.DensityUtil;

import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.model.CenterCouponModel;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponHolder> {
    public List<CenterCouponModel.CenterCouponInfo> coupons ;
    public Context context ;
    public CouponAdapter(Context context,List<CenterCouponModel.CenterCouponInfo> coupons) {
        this.context = context;
        this.coupons = coupons;
    }
    public static class CouponHolder extends RecyclerView.ViewHolder {
        public CouponItemBinding binding;
        public CouponHolder(@NonNull CouponItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView ;
        }
    }
    /**
     * Drops trailing zeros and keeps at most two decimals: 12.50 gives "12.5" and 8.0 gives "8".
     * It fills that into the amount resource, then makes the first character bold at 10sp and the
     * rest bold at 18sp.
     */
    public SpannableString formatBalance(double balance) {
        DecimalFormat df = new DecimalFormat("0.##");
        String balanceStr = df.format(balance);
        String content = String.format(context.getString(R.string.amount),balanceStr);
        SpannableString spanString = new SpannableString(content);
        // Sizes are converted from sp to pixels because TextAppearanceSpan takes its text size in
        // pixels.
        TextAppearanceSpan yuanTextSpan = new TextAppearanceSpan(null, Typeface.BOLD, DensityUtil.spToPx(context,10.0F),null,null);
        spanString.setSpan(yuanTextSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        TextAppearanceSpan balanceTextSpan = new TextAppearanceSpan(null, Typeface.BOLD, DensityUtil.spToPx(context, 18.0F), null,null);
        spanString.setSpan(balanceTextSpan, 1, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }
    @Override
    public void onBindViewHolder(@NonNull CouponHolder holder, int position) {
        CenterCouponModel.CenterCouponInfo info = coupons.get(holder.getAdapterPosition());
        holder.binding.setModel(info);
        holder.binding.couponAmount.setText(formatBalance(info.getBalance().doubleValue()));
        holder.binding.getRoot().setOnClickListener((v)->{
            // The coupon id is passed to urlSetValue under the key id, on the detail page address,
            // before WebActivity opens it.
            WebActivity.open(context,StringHelper.urlSetValue("https://portal.example/MyCenter2/Coupon/CouponDetail","id",info.getCouponId()));
        });
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public CouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CouponItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_center_coupon,parent, false);
        return new CouponHolder(binding);
    }

    public void setCoupons(List<CenterCouponModel.CenterCouponInfo> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }
}
