/*
 * Shows modules as a grid of icons with names. Each icon address is built from the module id, and
 * a numeric badge appears on one module while redDotCount is above zero. Taps are sent to an
 * optional listener. setRedDotCount stores the count and rebinds every cell, so the badge is
 * decided only during bind.
 */
package app.home.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import com.bumptech.glide.Glide;
import meta.uemapp.gfy.databinding.ItemModuleBinding;
import app.core.util.DensityUtil;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.ModuleModel;

public class ModuleGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ModuleModel> modules;

    /**
     * Count shown in the badge; zero or a negative value hides it.
     */
    public long redDotCount = 0;

    public ModuleClickListener listener;

    public ModuleGridAdapter(Context context, List<ModuleModel> modules) {
        this.context = context;
        this.modules = modules;
    }

    public void setRedDotCount(long count) {
        this.redDotCount = count;
        // A full redraw is needed because the badge is only set while a cell is bound.
        notifyDataSetChanged();
    }
    public void setOnModuleClickListener(ModuleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        ModuleViewHolder holder = (ModuleViewHolder) _holder;
        // Uses the position argument directly to index modules.
        ModuleModel module = modules.get(position);
        // The icon address is the module id put into a fixed format string. Grey is shown while
        // loading and a default drawable on failure, with 4dp corners and all disk caching
        // enabled.
        Glide.with(context)
                .load(String.format("https://app.example/staticpic/funcicons/skin1/default_icon_func_%s.png",module.getModuleId()))
                .placeholder(R.color.color_eee)
                .error(R.drawable.default_image)
                .transform(new RoundedCorners(DensityUtil.dpToPx(context,4.0F)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.binding.iv);
        holder.binding.tv.setText(module.getModuleName());

        // Only the module whose id equals "1046" can show the badge. With redDotCount 3 that cell
        // shows "3" and every other cell hides its badge.
        if (redDotCount>0&&"1046".equals(module.getModuleId())) {
            holder.binding.redDot.setText(String.valueOf(redDotCount));
            holder.binding.redDot.setVisibility(View.VISIBLE);
        } else {
            // Clearing the text and hiding the badge here stops a recycled cell from keeping a
            // badge from its earlier module.
            holder.binding.redDot.setText("");
            holder.binding.redDot.setVisibility(View.GONE);
        }

        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onModuleClick(module);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflates with the constructor's context rather than the parent's.
        ItemModuleBinding binding = ItemModuleBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ModuleViewHolder(binding);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        public ItemModuleBinding binding;

        public ModuleViewHolder(ItemModuleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ModuleClickListener {
        void onModuleClick(ModuleModel module);
    }
}
