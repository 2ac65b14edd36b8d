/*
 * Binds home configuration entries into banner pages. Each page's root view is filled by Glide
 * from the entry's normalized banner URL, and a tap on the page hands that entry to the listener
 * given at construction.
 */
package app.home.ui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import com.bumptech.glide.Glide;
import app.core.util.StringUtils;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.HomeConfigModel;

public class HomeConfigItemAdapter extends BaseBannerAdapter<HomeConfigModel.HomeConfigInfo> {
    public Context context;
    public HomeConfigListener listener;

    public HomeConfigItemAdapter(Context context,HomeConfigListener listener){
        this.context=context;
        this.listener=listener;
    }

    @Override
     public int getLayoutId(int i) {
         return R.layout.item_home_config_layout;
     }
     
    @Override
        public void bindData(BaseViewHolder<HomeConfigModel.HomeConfigInfo> holder, HomeConfigModel.HomeConfigInfo item, int position, int itemType) {
             // The cast assumes the root view of item_home_config_layout is itself an ImageView;
             // any other root type throws ClassCastException on bind.
             ImageView imageView=(ImageView)holder.itemView;
             Glide.with(context)
                .load(StringUtils.normalizeUrl(item.getBannerUrl()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.color.color_eee)
                .error(R.color.color_eee)
                .into(imageView);
                // The listener is called without a null check, so the constructor must receive a
                // non-null listener before any page is tapped.
                holder.itemView.setOnClickListener((l)->listener.onConfigSelected(item));
        }
}
