package meta.uemapp.gfy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import meta.uemapp.gfy.GlideApp;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.HomeConfigModel;
import meta.uemapp.gfy.util.AppUtil;

/**
 * Banner pages for home config entries. The page layout's root must be an ImageView, because
 * bindData casts itemView.
 */
public class HomeFeatureBannerAdapter extends BaseBannerAdapter<HomeConfigModel.HomeConfigInfo> {
    private Context mContext;
    private OnHomeItemClickedListener mListener;

    public HomeFeatureBannerAdapter(Context context, OnHomeItemClickedListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    protected void bindData(BaseViewHolder<HomeConfigModel.HomeConfigInfo> holder, final HomeConfigModel.HomeConfigInfo info, int position, int pageSize) {
        ImageView imageView = (ImageView) holder.itemView;

        GlideApp.with(mContext)
                .load(AppUtil.getDomain() + info.getBannerUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.color.color_eee)
                .error(R.color.color_eee)
                .into(imageView);

        // The listener is called without a null check, so the constructor must be given a non-null
        // one.
        holder.itemView.setOnClickListener(v -> mListener.onClick(info));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_feature_product;
    }
}
