/*
 * Shows home configuration entries as a row of icons through data binding. Each bind sets the
 * model, sizes the image by its position, loads it with Glide and forwards taps to an optional
 * listener. setItems swaps the list and redraws every row. The list is read by position, so it
 * must not change without a notify call.
 */
package app.home.ui;

import meta.uemapp.gfy.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import com.bumptech.glide.Glide;
import app.binding.HomeBannerBindingBase;
import app.core.util.DensityUtil;
import app.core.util.StringUtils;

import meta.uemapp.gfy.model.HomeConfigModel;

public class HomeIconAdapter extends RecyclerView.Adapter<HomeIconAdapter.IconViewHolder> {
    public Context context;

    public List<HomeConfigModel.HomeConfigInfo> items;
    
    public HomeConfigListener listener;

    public HomeIconAdapter(Context context, List<HomeConfigModel.HomeConfigInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeBannerBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_discount_shop, parent, false);
        return new IconViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int position) {
        // The holder's current adapter position is used rather than the position argument. It
        // differs only while the adapter has pending changes.
        HomeConfigModel.HomeConfigInfo item = items.get(holder.getAdapterPosition());
        holder.binding.setModel(item);
        ViewGroup.LayoutParams params = holder.binding.image.getLayoutParams();
        // The last row gets a 65dp-wide image and all others get 53dp; every row is 65dp high.
        // With 4 items, position 3 is 65x65dp and positions 0 to 2 are 53x65dp.
        if (holder.getAdapterPosition() == items.size() - 1) {
            params.width = DensityUtil.dpToPx(context, 65.0F);
        } else {
            params.width = DensityUtil.dpToPx(context, 53.0F);
        }
        params.height = DensityUtil.dpToPx(context, 65.0F);
        // The width is written in both branches on every bind, so a recycled view that was last
        // before cannot keep its wider size.
        holder.binding.image.setLayoutParams(params);

        String imageUrl = item.getBannerUrl();
        // URLs that already start with "http" (which also covers "https") are used as they are;
        // any other value goes through normalizeUrl first.
        if (!item.getBannerUrl().startsWith("http")) {
            imageUrl = StringUtils.normalizeUrl(item.getBannerUrl());
        }
        Glide.with(holder.binding.image)
                .load(imageUrl)
                .placeholder(R.color.color_eee)
                .error(R.color.color_eee)
                .into(holder.binding.image);

        // The listener is read when the tap happens, so setOnItemClickListener may be called after
        // the rows are bound.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfigSelected(item);
            }
        });
        // Applies the model change at once instead of on the next frame, so the row shows the new
        // item before it is laid out.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<HomeConfigModel.HomeConfigInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(HomeConfigListener listener) {
        this.listener = listener;
    }

    public static class IconViewHolder extends RecyclerView.ViewHolder {
        public HomeBannerBindingBase binding;

        public IconViewHolder(HomeBannerBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
