/*
 * Lists HomeConfigInfo entries in item_public rows bound through HomeBannerBinding2. Each row
 * shows the entry's banner, which Glide loads from the base URL plus its path, with a grey
 * placeholder. The adapter holds the list given to the constructor or to setList. It reports a
 * tapped row's entry to the HomeConfigListener when one is set.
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
import app.binding.HomeBannerBinding2;
import meta.uemapp.gfy.model.HomeConfigModel;
import app.core.util.StringUtils;

public class HomePublicAdapter extends RecyclerView.Adapter<HomePublicAdapter.ViewHolder> {
    private List<HomeConfigModel.HomeConfigInfo> mList;
    private HomeConfigListener mListener;

    public HomePublicAdapter(List<HomeConfigModel.HomeConfigInfo> list) {
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeBannerBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_public, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeConfigModel.HomeConfigInfo info = mList.get(holder.getAdapterPosition());
        // setModel gives the entry to the layout's binding expressions. They take effect when
        // executePendingBindings runs at the end of this method.
        holder.mBinding.setModel(info);

        Glide.with(holder.mBinding.image)
                .load(StringUtils.getBaseUrl() + info.getBannerUrl())
                .placeholder(R.color.color_eee)
                .error(R.color.color_eee)
                .into(holder.mBinding.image);

        // Each bind replaces this listener, so a recycled row reports its new item and not the one
        // it showed before.
        holder.mBinding.getRoot().setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onConfigSelected(info);
            }
        });

        holder.mBinding.executePendingBindings();
    }

    /**
     * notifyDataSetChanged rebinds every visible row at once, without per-item change animations.
     */
    public void setList(List<HomeConfigModel.HomeConfigInfo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setListener(HomeConfigListener listener) {
        this.mListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public HomeBannerBinding2 mBinding;

        public ViewHolder(HomeBannerBinding2 binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
