/*
 * Shows ModuleModel entries as rows with a remote icon, a name and a count badge. The icon address
 * is built from the module id by a fixed format string, and Glide loads it with 4dp rounded
 * corners and full disk caching. The count stored through setNoticeCount decides whether the badge
 * shows. Taps go to an optional OnItemClickedListener. The list comes only from the constructor,
 * as the adapter has no setter for it.
 */
package meta.uemapp.gfy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import com.bumptech.glide.Glide;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.databinding.ItemModuleBinding;
import meta.uemapp.gfy.model.ModuleModel;
import app.core.util.DensityUtil;

public class ModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickedListener {
        void onItemClicked(ModuleModel model);
    }

    private Context mContext;
    private List<ModuleModel> mList;
    private long mNoticeCount = 0;
    private OnItemClickedListener mOnItemClickedListener;

    public ModuleAdapter(Context context, List<ModuleModel> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored Context instead of the parent view's.
        ItemModuleBinding binding = ItemModuleBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // Uses the position argument directly; no lookup by adapter position is made.
        ModuleModel model = mList.get(position);

        // The module id fills the %s slot of the format string, so each module id points to its
        // own icon file. A failed load shows error_image instead of the grey placeholder.
        Glide.with(mContext)
                .load(String.format("https://app.static-host.example/staticpic/funcicons/skin1/default_icon_func_%s.png", model.getModuleId()))
                .placeholder(R.color.color_eee)
                .error(R.drawable.error_image)
                .transform(new RoundedCorners(DensityUtil.dp2px(mContext, 4f)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(vh.mBinding.iv);
        vh.mBinding.tv.setText(model.getModuleName());
        // only module "1046" shows the notice count badge
        if (mNoticeCount > 0 && "1046".equals(model.getModuleId())) {
            vh.mBinding.redDot.setText(String.valueOf(mNoticeCount));
            vh.mBinding.redDot.setVisibility(View.VISIBLE);
        } else {
            vh.mBinding.redDot.setText("");
            vh.mBinding.redDot.setVisibility(View.GONE);
        }

        vh.mBinding.getRoot().setOnClickListener(v -> {
            if (mOnItemClickedListener != null) {
                mOnItemClickedListener.onItemClicked(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Rebinds every row because the adapter does not track where the badge row is.
     */
    public void setNoticeCount(long count) {
        this.mNoticeCount = count;
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.mOnItemClickedListener = listener;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemModuleBinding mBinding;

        public ViewHolder(ItemModuleBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
