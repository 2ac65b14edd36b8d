/*
 * Lists home configuration entries as images in the item_shop layout through data binding. Each
 * bind sets the model, loads the normalized banner URL with Glide and forwards taps to an optional
 * listener. setItems replaces the list and redraws every row.
 */
package app.home.ui;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import com.bumptech.glide.Glide;
import app.binding.HomeConfigBinding;
import app.core.util.StringUtils;

import meta.uemapp.gfy.model.HomeConfigModel;

public class HomeImageAdapter extends RecyclerView.Adapter<HomeImageAdapter.ImageViewHolder> {

    public HomeConfigListener listener;

    public List<HomeConfigModel.HomeConfigInfo> items;

    public HomeImageAdapter(List<HomeConfigModel.HomeConfigInfo> items) {
        this.items = items;
    }
    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeConfigBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shop, parent, false);
        return new ImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Reads by the holder's current adapter position, so the list must match what the adapter
        // was last notified of.
        HomeConfigModel.HomeConfigInfo item = items.get(holder.getAdapterPosition());
        holder.binding.setModel(item);
        // The URL always goes through normalizeUrl. The same grey color shows while loading and
        // when loading fails.
        Glide.with(holder.binding.image)
                .load(StringUtils.normalizeUrl(item.getBannerUrl()))
                .placeholder(R.color.color_eee)
                .error(R.color.color_eee)
                .into(holder.binding.image);

        // The listener is checked at tap time, so it may be set or cleared after binding without
        // rebinding rows.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfigSelected(item);
            }
        });

        // Forces the binding to apply setModel now, so a recycled row never briefly shows its
        // previous item.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Takes the caller's list by reference and redraws every row, because the old and new lists
     * are not compared.
     */
    public void setItems(List<HomeConfigModel.HomeConfigInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(HomeConfigListener listener) {
        this.listener = listener;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public HomeConfigBinding binding;

        public ImageViewHolder(HomeConfigBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
