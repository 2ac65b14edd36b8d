/*
 * Shows HomeConfigInfo entries in item_discount_shop rows, sizing each image by its place in the
 * list and loading it with Glide. The list is held by reference and swapped through setList, which
 * rebinds every row. The Context is used only to convert dp values for DensityUtil.dp2px. Taps go
 * to an optional HomeConfigListener that is read when each tap fires.
 */
package meta.uemapp.gfy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.bumptech.glide.Glide;
import app.home.ui.HomeConfigListener;
import meta.uemapp.gfy.R;
import app.binding.HomeBannerBindingBase;
import meta.uemapp.gfy.model.HomeConfigModel;
import app.core.util.StringUtils;
import app.core.util.DensityUtil;

public class HomeDiscountShopAdapter extends RecyclerView.Adapter<HomeDiscountShopAdapter.ViewHolder> {
    private Context mContext;
    private List<HomeConfigModel.HomeConfigInfo> mList;
    private HomeConfigListener mListener;

    public HomeDiscountShopAdapter(Context context, List<HomeConfigModel.HomeConfigInfo> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeBannerBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_discount_shop, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeConfigModel.HomeConfigInfo info = mList.get(holder.getAdapterPosition());
        holder.mBinding.setModel(info);

        // Width and height are set on every bind because rows are recycled, so a view last used
        // for the final item must get its narrower width back. For a list of four, positions 0 to
        // 2 get 53dp wide and position 3 gets 65dp; all are 65dp tall.
        ViewGroup.LayoutParams params = holder.mBinding.image.getLayoutParams();
        if (holder.getAdapterPosition() == mList.size() - 1) {
            params.width = DensityUtil.dp2px(mContext, 65f);
        } else {
            params.width = DensityUtil.dp2px(mContext, 53f);
        }

        params.height = DensityUtil.dp2px(mContext, 65f);
        holder.mBinding.image.setLayoutParams(params);

        // A banner path that starts with "http" (which also covers "https") is used as it is. Any
        // other path gets the base URL in front, so "/img/a.png" becomes the base URL followed by
        // "/img/a.png".
        String imageUrl = info.getBannerUrl();
        if (!info.getBannerUrl().startsWith("http")) {
            imageUrl = StringUtils.getBaseUrl() + info.getBannerUrl();
        }

        Glide.with(holder.mBinding.image)
                .load(imageUrl)
                .placeholder(R.color.color_eee)
                .error(R.color.color_eee)
                .into(holder.mBinding.image);

        // A tap does nothing while no listener is set.
        holder.mBinding.getRoot().setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onConfigSelected(info);
            }
        });

        // Forces the pending binding to run now so the row shows its model in this frame.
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

    public void setListener(HomeConfigListener listener) {
        this.mListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public HomeBannerBindingBase mBinding;

        public ViewHolder(HomeBannerBindingBase binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
