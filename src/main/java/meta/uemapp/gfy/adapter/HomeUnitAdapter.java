/*
 * Binds HomeConfigInfo entries into item_unit rows through HomeIconBindingBase. Glide loads each
 * image from the base URL plus the banner path, with corners rounded by a 10dp radius. The stored
 * Context serves only that dp-to-pixel conversion. setList replaces the list and redraws every
 * row. Taps pass the row's entry to the HomeConfigListener when one is set.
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
import app.binding.HomeIconBindingBase;
import meta.uemapp.gfy.model.HomeConfigModel;
import app.core.util.StringUtils;
import app.core.util.DensityUtil;

public class HomeUnitAdapter extends RecyclerView.Adapter<HomeUnitAdapter.ViewHolder> {
    private List<HomeConfigModel.HomeConfigInfo> mList;
    private Context mContext;
    private HomeConfigListener mListener;

    public HomeUnitAdapter(Context context, List<HomeConfigModel.HomeConfigInfo> list) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeIconBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_unit, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses the holder's adapter position, which matches position during a normal bind.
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

        // Applies the model binding immediately so recycled rows do not flash stale values.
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
     * Clicks check for null, so leaving the listener unset makes taps do nothing.
     */
    public void setListener(HomeConfigListener listener) {
        this.mListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public HomeIconBindingBase mBinding;

        public ViewHolder(HomeIconBindingBase binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
