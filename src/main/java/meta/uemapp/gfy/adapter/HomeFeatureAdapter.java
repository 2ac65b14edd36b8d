/*
 * Binds HomeConfigInfo entries into item_feature rows. Glide loads each image from the base URL
 * plus the banner path and rounds its corners with a 10dp radius converted to pixels. setList
 * replaces the held list and redraws all rows, and getItemCount follows whichever list is current.
 * A tap passes the row's entry to the HomeConfigListener if one has been set.
 */
package meta.uemapp.gfy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import com.bumptech.glide.Glide;
import app.home.ui.HomeConfigListener;
import meta.uemapp.gfy.R;
import app.binding.HomeBannerBinding;
import meta.uemapp.gfy.model.HomeConfigModel;
import app.core.util.StringUtils;
import app.core.util.DensityUtil;

public class HomeFeatureAdapter extends RecyclerView.Adapter<HomeFeatureAdapter.ViewHolder> {
    private List<HomeConfigModel.HomeConfigInfo> mList;
    private Context mContext;
    private HomeConfigListener mListener;

    public HomeFeatureAdapter(Context context, List<HomeConfigModel.HomeConfigInfo> list) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeBannerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feature, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The click lambda below captures this entry, so a tap reports the item from the row's
        // latest bind, even after recycling.
        HomeConfigModel.HomeConfigInfo info = mList.get(holder.getAdapterPosition());
        holder.mBinding.setModel(info);

        Glide.with(holder.mBinding.image)
                .load(StringUtils.getBaseUrl() + info.getBannerUrl())
                .placeholder(R.color.color_eee)
                .error(R.color.color_eee)
                .transform(new RoundedCorners(DensityUtil.dp2px(mContext, 10f)))
                .into(holder.mBinding.image);

        holder.mBinding.getRoot().setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onConfigSelected(info);
            }
        });

        // Runs pending binding updates immediately so the model appears in the same frame as the
        // image request.
        holder.mBinding.executePendingBindings();
    }

    public void setList(List<HomeConfigModel.HomeConfigInfo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * May be called after rows exist, because clicks read the field only when they fire.
     */
    public void setListener(HomeConfigListener listener) {
        this.mListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public HomeBannerBinding mBinding;

        public ViewHolder(HomeBannerBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
