/*
 * Lists home configuration entries as plain images in the item_public layout. Each bind sets the
 * model, loads the normalized banner URL with Glide and forwards taps to an optional listener.
 * setItems replaces the list and redraws every row.
 */
package app.home.ui;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import com.bumptech.glide.Glide;
import app.binding.HomeBannerBinding2;
import app.core.util.StringUtils;

import meta.uemapp.gfy.model.HomeConfigModel;

public class HomeSimpleBannerAdapter extends RecyclerView.Adapter<HomeSimpleBannerAdapter.SimpleBannerViewHolder> {
    public List<HomeConfigModel.HomeConfigInfo> items;
    public HomeConfigListener listener;

    public HomeSimpleBannerAdapter(List<HomeConfigModel.HomeConfigInfo> items){
        this.items=items;
    }

    @Override
    public void onBindViewHolder(SimpleBannerViewHolder holder, int position) {
        // Reads the entry by the holder's adapter position rather than the position argument.
        HomeConfigModel.HomeConfigInfo item = items.get(holder.getAdapterPosition());
        holder.binding.setModel(item);
        // Unlike the rounded adapters, no transform is applied. The image is drawn as the layout's
        // scale settings allow, with grey while loading and on error.
        Glide.with(holder.binding.image)
                .load(StringUtils.normalizeUrl(item.getBannerUrl()))
                .placeholder(R.color.color_eee)
                .error(R.color.color_eee)
                .into(holder.binding.image);
        // The entry is captured at bind time; a null listener means taps are ignored.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfigSelected(item);
            }
        });
        // Flushes the binding now, so the row shows the model set just above.
        holder.binding.executePendingBindings();
    }

    @Override
    public SimpleBannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeBannerBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_public, parent, false);
        return new SimpleBannerViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every row is rebound after the swap, because no per-item change is reported.
     */
    public void setItems(List<HomeConfigModel.HomeConfigInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(HomeConfigListener listener) {
        this.listener = listener;
    }

    public static class SimpleBannerViewHolder extends RecyclerView.ViewHolder {
        public HomeBannerBinding2 binding;

        public SimpleBannerViewHolder(HomeBannerBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
