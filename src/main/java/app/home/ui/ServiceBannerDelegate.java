/*
 * Fills service banner pages with an image loaded from the model's image path, styled by
 * layoutStyle, and opens the model's URL in WebActivity on a tap. Style 0 insets the image 10dp on
 * both sides and rounds its corners by the same amount. Any other value leaves the margins
 * unchanged and uses grey for the placeholder and error image.
 */
package app.home.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.mobile.auth.R;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import com.bumptech.glide.Glide;
import app.core.util.DensityUtil;

import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.model.ServiceBannerModel;

public class ServiceBannerDelegate extends BaseBannerAdapter<ServiceBannerModel> {
    /**
     * 0 selects the inset, rounded style; any other value selects the plain style.
     */
    public int layoutStyle = 0 ;
    public Context context ;
    public ServiceBannerDelegate(Context context,int layoutStyle) {
        this.context = context ;
        this.layoutStyle = layoutStyle ;
    }
    @Override
    public int getLayoutId(int viewType) {
        return meta.uemapp.gfy.R.layout.item_service_banner;
    }

    @Override
    public void bindData(BaseViewHolder<ServiceBannerModel> holder, ServiceBannerModel model, int
            position, int viewType) {
        ImageView image = holder.findViewById(R.id.image);
        if(layoutStyle == 0) {
            // This cast needs the image's parent in item_service_banner to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image.getLayoutParams();
            // Also used as the corner radius below, so the margin and the rounding stay equal.
            int margin = DensityUtil.dpToPx(context,10.0F) ;
            params.setMargins(margin,0,margin,0);
            image.setLayoutParams(params);
            Glide.with(context).load(model.getImagePath()).error(meta.uemapp.gfy.R.drawable.brand_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().transform(new RoundedCorners(margin)).into(image);
        } else {
            // Grey is shown both while loading and on error, and no corner rounding is applied.
            Glide.with(context).load(model.getImagePath()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().placeholder(meta.uemapp.gfy.R.color.color_eee).error(meta.uemapp.gfy.R.color.color_eee).into(image);
        }

        image.setOnClickListener((v)->{
            WebActivity.open(context,model.getUrl());
        });
    }
}
