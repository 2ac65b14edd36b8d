/*
 * Lists home configuration entries as round-cornered tiles in the item_unit layout. Each bind sets
 * the model, loads the normalized banner URL with Glide and rounds corners by 10dp converted with
 * the stored context. Taps go to an optional listener, and setItems swaps the list and redraws
 * every row.
 */
package app.home.ui;

import meta.uemapp.gfy.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import com.bumptech.glide.Glide;
import app.binding.HomeIconBindingBase;
import app.core.util.DensityUtil;
import app.core.util.StringUtils;

import meta.uemapp.gfy.model.HomeConfigModel;

public class HomeRoundedImageAdapter extends RecyclerView.Adapter<HomeRoundedImageAdapter.RoundedImageViewHolder> {

    public HomeConfigListener listener;

    public List<HomeConfigModel.HomeConfigInfo> items;

    public Context context;

    public HomeRoundedImageAdapter(Context context, List<HomeConfigModel.HomeConfigInfo> items){
        this.items=items;
        this.context=context;
    }
    
    @Override
    public HomeRoundedImageAdapter.RoundedImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeIconBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_unit, parent, false);
        return new RoundedImageViewHolder(binding);
    }
    
    @Override
    public void onBindViewHolder(HomeRoundedImageAdapter.RoundedImageViewHolder holder, int position) {
        // Indexes by the holder's adapter position, so items must match the last list passed to
        // the constructor or setItems.
        HomeConfigModel.HomeConfigInfo item = items.get(holder.getAdapterPosition());
        holder.binding.setModel(item);
        // The 10dp corner radius is turned into pixels with the constructor's context on every
        // bind. Grey is used both as placeholder and as error image.
        Glide.with(holder.binding.image)
                .load(StringUtils.normalizeUrl(item.getBannerUrl()))
                .placeholder(R.color.color_eee)
                .error(R.color.color_eee)
                .transform(new RoundedCorners(DensityUtil.dpToPx(context, 10.0F)))
                .into(holder.binding.image);
        // The listener null check runs at tap time, so taps before setOnItemClickListener are
        // ignored.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfigSelected(item);
            }
        });
        // Runs the pending binding at once, so the tile's bound fields show the new model without
        // waiting a frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible tile is
     * rebound.
     */
    public void setItems(List<HomeConfigModel.HomeConfigInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(HomeConfigListener listener) {
        this.listener = listener;
    }

    public static class RoundedImageViewHolder extends RecyclerView.ViewHolder {
        public HomeIconBindingBase binding;

        public RoundedImageViewHolder(HomeIconBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
