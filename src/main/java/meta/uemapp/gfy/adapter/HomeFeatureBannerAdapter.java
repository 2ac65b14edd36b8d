/*
 * Feeds HomeConfigInfo pages to a bannerview BaseBannerAdapter. Each page's root view is used
 * directly as an ImageView, which Glide fills with a centre-cropped image from the base URL plus
 * the banner path. The listener is passed in through the constructor and receives a page's entry
 * when that page is tapped.
 */
package meta.uemapp.gfy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import com.bumptech.glide.Glide;
import app.home.ui.HomeConfigListener;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.HomeConfigModel;
import app.core.util.StringUtils;

public class HomeFeatureBannerAdapter extends BaseBannerAdapter<HomeConfigModel.HomeConfigInfo> {
    private Context mContext;
    private HomeConfigListener mListener;

    public HomeFeatureBannerAdapter(Context context, HomeConfigListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    protected void bindData(BaseViewHolder<HomeConfigModel.HomeConfigInfo> holder, final HomeConfigModel.HomeConfigInfo info, int position, int pageSize) {
        // The root of item_home_feature_product, returned by getLayoutId, must be an ImageView, or
        // this cast throws ClassCastException.
        ImageView imageView = (ImageView) holder.itemView;

        Glide.with(mContext)
                .load(StringUtils.getBaseUrl() + info.getBannerUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.color.color_eee)
                .error(R.color.color_eee)
                .into(imageView);

        holder.itemView.setOnClickListener(v -> mListener.onConfigSelected(info));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_feature_product;
    }
}
