/*
 * Shows HomeConfigInfo entries as item_caring rows, each with a trimmed module name and a banner
 * that Glide loads from the base URL plus the entry's banner path. The list is held by reference
 * and replaced through setList, which redraws every row. Taps go to an optional
 * HomeConfigListener, and the field is read when each tap fires.
 */
package meta.uemapp.gfy.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.bumptech.glide.Glide;
import app.home.ui.HomeConfigListener;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.databinding.ItemCaringBinding;
import meta.uemapp.gfy.model.HomeConfigModel;
import app.core.util.StringUtils;

public class HomeCaringAdapter extends RecyclerView.Adapter<HomeCaringAdapter.ViewHolder> {
    private List<HomeConfigModel.HomeConfigInfo> mList;
    private HomeConfigListener mListener;

    public HomeCaringAdapter(List<HomeConfigModel.HomeConfigInfo> list) {
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCaringBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_caring, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the item at the holder's current adapter position, which equals position during a
        // normal bind.
        HomeConfigModel.HomeConfigInfo info = mList.get(holder.getAdapterPosition());
        holder.mBinding.setModel(info);

        // TextUtils.isEmpty treats null and "" alike, so trim() is never called on null. The else
        // branch clears the text so a recycled row does not keep the previous item's name.
        if (!TextUtils.isEmpty(info.getModuleName())) {
            holder.mBinding.caringTv.setText(info.getModuleName().trim());
        } else {
            holder.mBinding.caringTv.setText("");
        }

        // The grey colour shows while the image loads and stays if the load fails.
        Glide.with(holder.mBinding.caringIv)
                .load(StringUtils.getBaseUrl() + info.getBannerUrl())
                .placeholder(R.color.color_eee)
                .error(R.color.color_eee)
                .into(holder.mBinding.caringIv);

        holder.mBinding.getRoot().setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onConfigSelected(info);
            }
        });

        // Applies the bound model at once instead of on the next frame, so a recycled row does not
        // briefly show stale values.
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
        public ItemCaringBinding mBinding;

        public ViewHolder(ItemCaringBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
