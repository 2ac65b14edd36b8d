/*
 * Lists home configuration entries as round-cornered images in the item_feature layout. Each bind
 * sets the model, loads the normalized banner URL with Glide and applies a 10dp corner radius
 * converted with the stored context. Taps go to an optional listener, and setItems replaces the
 * list and redraws every row.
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
import app.binding.HomeBannerBinding;
import app.core.util.DensityUtil;
import app.core.util.StringUtils;

import meta.uemapp.gfy.model.HomeConfigModel;

public class HomeRoundedBannerAdapter extends RecyclerView.Adapter<HomeRoundedBannerAdapter.BannerViewHolder> {
    public Context context;
    public List<HomeConfigModel.HomeConfigInfo> items;
    public HomeConfigListener listener;

    public HomeRoundedBannerAdapter(Context context, List<HomeConfigModel.HomeConfigInfo> items) {
        this.items = items;
        this.context = context;
    }
    @Override
    public HomeRoundedBannerAdapter.BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeBannerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feature, parent, false);
        return new BannerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        // Uses the holder's adapter position rather than the position argument to index the list.
        HomeConfigModel.HomeConfigInfo item = items.get(holder.getAdapterPosition());
        holder.binding.setModel(item);
        // The corner radius is converted from 10dp with DensityUtil.dpToPx and the constructor's
        // context, so that context must be usable whenever rows are bound. Grey is shown while
        // loading and on failure.
        Glide.with(holder.binding.image)
                .load(StringUtils.normalizeUrl(item.getBannerUrl()))
                .placeholder(R.color.color_eee)
                .error(R.color.color_eee)
                .transform(new RoundedCorners(DensityUtil.dpToPx(context, 10.0F)))
                .into(holder.binding.image);
        // A null listener makes taps do nothing. The item is captured when the row is bound, so a
        // tap reports the entry shown at that time.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfigSelected(item);
            }
        });
        // Applies the data-binding change immediately, so the row is drawn with the new model in
        // this pass.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The new list is used as given and all rows are rebound, because no diff is computed.
     */
    public void setItems(List<HomeConfigModel.HomeConfigInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(HomeConfigListener listener) {
        this.listener = listener;
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public HomeBannerBinding binding;

        public BannerViewHolder(HomeBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
