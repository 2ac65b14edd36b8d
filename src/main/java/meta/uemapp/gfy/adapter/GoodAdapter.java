/*
 * Binds GoodModel items into item_good rows through BaseQuickAdapter: the name, the sale price and
 * a struck-through market price, each with a yen sign in front, plus a product image with rounded
 * corners.
 */
package meta.uemapp.gfy.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import meta.uemapp.common.baseAdapter.BaseQuickAdapter;
import meta.uemapp.common.baseAdapter.BaseViewHolder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import com.bumptech.glide.Glide;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.GoodModel;
import app.core.util.RoundCornerTransformation;

public class GoodAdapter extends BaseQuickAdapter<GoodModel, BaseViewHolder> {
    public GoodAdapter(@Nullable List<GoodModel> data) {
        super(R.layout.item_good, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GoodModel model) {
        holder.setText(R.id.good_name, model.getName());
        holder.setText(R.id.good_price, "￥" + model.getPriceSale());

        TextView oldPrice = holder.getView(R.id.good_old_price);
        // The flag is ORed onto the existing paint flags, so other flags survive, and setting it
        // again on a recycled view changes nothing.
        oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        oldPrice.setText("￥" + model.getMarketPrice());

        ImageView iv = holder.getView(R.id.good_image);
        // The color_eee resource shows while the image loads and after a failed load, and
        // RoundCornerTransformation with 10 rounds the image's corners.
        Glide.with(mContext)
                .load(model.getImage())
                .placeholder(R.color.color_eee)
                .error(R.color.color_eee)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new RoundCornerTransformation(mContext, 10))
                .into(iv);
    }
}
