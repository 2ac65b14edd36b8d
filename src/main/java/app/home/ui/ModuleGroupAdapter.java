/*
 * Shows module groups as titled rows, each holding its own four-column grid of modules. Each bind
 * builds a fresh ModuleGridAdapter for the group and passes it the shared click listener and red
 * dot count. Changing either value therefore takes effect only through a rebind, which
 * setRedDotCount and setData trigger for all rows.
 */
package app.home.ui;

import meta.uemapp.gfy.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.TitledRecyclerBinding;

import meta.uemapp.gfy.model.ModuleModel;

public class ModuleGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<List<ModuleModel>> groups ;
    /**
     * Zero means none; only positive counts are passed to the grid adapters.
     */
    public long redDotCount = 0 ;
    public ModuleGridAdapter.ModuleClickListener clickListener ;
    public ModuleGroupAdapter(Context context, List<List<ModuleModel>> groups) {
        this.context = context;
        this.groups = groups;
    }

    public static class ModuleGroupHolder extends RecyclerView.ViewHolder {
        public TitledRecyclerBinding binding ;
        public ModuleGroupHolder(@NonNull TitledRecyclerBinding itemView) {
            super(itemView.getRoot());
            binding = itemView ;
        }
    }

    public void setClickListener(ModuleGridAdapter.ModuleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Rebinds every row so that each newly built grid adapter receives the redDotCount.
     */
    public void setRedDotCount(long redDotCount) {
        this.redDotCount = redDotCount;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size() ;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder makes only ModuleGroupHolder, so this cast holds for every holder.
        ModuleGroupHolder groupHolder = (ModuleGroupHolder) holder ;
        List<ModuleModel> modules = groups.get(position);
        // Null or empty groups get their title cleared.
        if(modules != null && modules.size() != 0) {
            // The first module's section names the group. When that section is empty, a fixed
            // default title is used instead.
            groupHolder.binding.setTitle(TextUtils.isEmpty(modules.get(0).getSection()) ? "会员活动" : modules.get(0).getSection());
        } else {
            groupHolder.binding.setTitle(null);
        }
        // A new grid adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous group's grid. A null group is passed on as it is.
        ModuleGridAdapter adapter = new ModuleGridAdapter(context,modules);
        // For a count of 0 the grid adapter keeps its own default.
        if(redDotCount > 0) {
            adapter.setRedDotCount(redDotCount);
        }
        if(clickListener != null) {
            adapter.setOnModuleClickListener(clickListener);
        }
        groupHolder.binding.gv.setLayoutManager(new GridLayoutManager(context,4));
        groupHolder.binding.gv.setAdapter(adapter);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TitledRecyclerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_module_list,parent, false);
        return new ModuleGroupHolder(binding);
    }

    public void setData(List<List<ModuleModel>> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

}
