/*
 * Binds HomeConfigInfo items into item_brand rows. Each bind loads the brand image into the row
 * with Glide, using automatic disk caching, brand_placeholder while loading and on error, and
 * corners rounded by 10 dp converted to pixels for the current screen. The list is swapped through
 * setList, which redraws all rows. A tap reads mListener when it happens, so the listener can be
 * set or replaced after rows are bound.
 */
package meta.uemapp.gfy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import com.bumptech.glide.Glide;
import app.home.ui.HomeConfigListener;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.databinding.ItemBrandBinding;
import meta.uemapp.gfy.model.HomeConfigModel;
import app.core.util.StringUtils;
import app.core.util.DensityUtil;

/**
 * Brand tiles. Each image loads from StringUtils.getBaseUrl() plus the banner path, and clicks go to
 * the optional listener.
 */
public class HomeBrandAdapter extends RecyclerView.Adapter<HomeBrandAdapter.ViewHolder> {
    private Context mContext;
    private List<HomeConfigModel.HomeConfigInfo> mList;
    private HomeConfigListener mListener;

    public HomeBrandAdapter(Context context, List<HomeConfigModel.HomeConfigInfo> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without the parent, so the root's layout params from XML are not applied and
        // RecyclerView's layout manager supplies default ones.
        ItemBrandBinding binding = ItemBrandBinding.inflate(LayoutInflater.from(mContext));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click lambda below captures this info, so a tap reports the item bound here.
        HomeConfigModel.HomeConfigInfo info = mList.get(holder.getAdapterPosition());
        Glide.with(holder.mBinding.image)
                .load(StringUtils.getBaseUrl() + info.getBannerUrl())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.brand_placeholder)
                .error(R.drawable.brand_placeholder)
                .transform(new RoundedCorners(DensityUtil.dp2px(mContext, 10)))
                .into(holder.mBinding.image);

        holder.mBinding.getRoot().setOnClickListener(v -> {
            // With no listener set, a tap does nothing.
            if (mListener != null) {
                mListener.onConfigSelected(info);
            }
        });
    }

    public void setList(List<HomeConfigModel.HomeConfigInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // mList must not be null, and an empty list shows no rows.
        return mList.size();
    }

    public void setListener(HomeConfigListener listener) {
        mListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemBrandBinding mBinding;
        public ViewHolder(@NonNull ItemBrandBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
