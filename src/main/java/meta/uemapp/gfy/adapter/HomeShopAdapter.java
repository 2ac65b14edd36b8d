/*
 * Renders HomeConfigInfo entries as item_shop rows through HomeConfigBinding, loading each banner
 * with Glide from the base URL joined to the banner path. setList swaps the backing list and
 * refreshes all rows. A tap on a row passes its entry to the HomeConfigListener if one is set.
 */
package meta.uemapp.gfy.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.bumptech.glide.Glide;
import app.home.ui.HomeConfigListener;
import meta.uemapp.gfy.R;
import app.binding.HomeConfigBinding;
import meta.uemapp.gfy.model.HomeConfigModel;
import app.core.util.StringUtils;

public class HomeShopAdapter extends RecyclerView.Adapter<HomeShopAdapter.ViewHolder> {
    private List<HomeConfigModel.HomeConfigInfo> mList;
    private HomeConfigListener mListener;

    public HomeShopAdapter(List<HomeConfigModel.HomeConfigInfo> list) {
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeConfigBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shop, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeConfigModel.HomeConfigInfo info = mList.get(holder.getAdapterPosition());
        holder.mBinding.setModel(info);

        // Here the path is always joined to the base URL, with no check for an address that starts
        // with "http".
        String imageUrl = info.getBannerUrl();
        Glide.with(holder.mBinding.image)
                .load(StringUtils.getBaseUrl() + imageUrl)
                .placeholder(R.color.color_eee)
                .error(R.color.color_eee)
                .into(holder.mBinding.image);

        // The captured info belongs to this bind; a later bind of the same view replaces the
        // listener.
        holder.mBinding.getRoot().setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onConfigSelected(info);
            }
        });

        // Makes the bound model visible now instead of waiting for the next frame.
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
     * Can be set or replaced at any time, because each tap reads mListener when it fires.
     */
    public void setListener(HomeConfigListener listener) {
        this.mListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public HomeConfigBinding mBinding;

        public ViewHolder(HomeConfigBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
