/*
 * Banner adapter in which each page is a list of HomeConfigInfo shown as a grid with five columns.
 * Each bind gives the page's RecyclerView a new GridLayoutManager and a new HomeCaringAdapter that
 * carries the listener passed to the constructor, so a tap on any cell of any page reaches that
 * one listener.
 */
package meta.uemapp.gfy.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.List;

import app.home.ui.HomeConfigListener;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.HomeConfigModel;

public class HomeBrandFeatureAdapter extends BaseBannerAdapter<List<HomeConfigModel.HomeConfigInfo>> {
    private Context mContext;
    private HomeConfigListener mListener;
    public HomeBrandFeatureAdapter(Context context, HomeConfigListener listener) {
         mContext = context;
         mListener = listener;
    }

    @Override
    protected void bindData(BaseViewHolder<List<HomeConfigModel.HomeConfigInfo>> holder, List<HomeConfigModel.HomeConfigInfo> data, int position, int pageSize) {
        // The root view of item_brand_feature must be a RecyclerView; any other type throws
        // ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) holder.itemView;
        // A new manager and adapter on every bind replace whatever a recycled page held. With 7
        // items, for example, the grid shows one row of 5 and one row of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        HomeCaringAdapter adapter = new HomeCaringAdapter(data);
        adapter.setListener(mListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_brand_feature;
    }
}
