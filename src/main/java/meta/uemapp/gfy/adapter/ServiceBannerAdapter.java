/*
 * Binds banner pages: each page loads the model's image path into the layout's image view and,
 * when tapped, opens the model's url in WebActivity. mBannerType chooses between two styles. A
 * value of 0 gives 10dp side margins, corners rounded by the same amount, and the brand
 * placeholder on error. Any other value shows the image edge to edge, with gray while loading and
 * on error.
 */
package meta.uemapp.gfy.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import com.bumptech.glide.Glide;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.model.ServiceBannerModel;
import app.core.util.DensityUtil;

/**
 * 轮播图的Adapter
 */
public class ServiceBannerAdapter extends BaseBannerAdapter<ServiceBannerModel> {

    private Context mContext;
    /**
     * 0 selects the inset, rounded style; every other value selects the plain style.
     */
    private int mBannerType = 0;

    public ServiceBannerAdapter(Context context,int bannerType) {
        mContext = context;
        mBannerType = bannerType;
    }

    @Override
    protected void bindData(BaseViewHolder<ServiceBannerModel> holder, ServiceBannerModel data, int position, int pageSize) {
        ImageView imageView = holder.findViewById(R.id.image);

        if (mBannerType == 0){
            // The cast needs the image's parent to be a LinearLayout, or a ClassCastException is
            // thrown.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            int margin = DensityUtil.dp2px(mContext, 10);
            params.setMargins(margin, 0, margin, 0);
            imageView.setLayoutParams(params);

            Glide.with(mContext)
                    .load(data.getImagePath())
                    .error(R.drawable.brand_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .transform(new RoundedCorners(margin))
                    .into(imageView);
        }else {
            Glide.with(mContext)
                    .load(data.getImagePath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(R.color.color_eee)
                    .error(R.color.color_eee)
                    .into(imageView);
        }

        // The listener is set again on each bind, so a reused page opens the url of its current
        // model.
        imageView.setOnClickListener(v -> {
            WebActivity.open(mContext,data.getUrl());
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        // All banner pages share one layout whatever the view type.
        return R.layout.item_service_banner;
    }
}
