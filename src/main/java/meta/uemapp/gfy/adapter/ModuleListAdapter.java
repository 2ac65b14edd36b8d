/*
 * Shows a vertical list of titled sections, each with its own grid of module items. Each outer row
 * takes one inner list from the nested list, sets its title from that list, and builds a fresh
 * ModuleAdapter in a four-column grid. The click listener and notice count are stored here and
 * handed to each inner adapter when its row is bound. setNoticeCount rebinds every row to pass the
 * new count on, while setListener only reaches rows bound after it is called.
 */
package meta.uemapp.gfy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import meta.uemapp.gfy.R;
import app.binding.TitledRecyclerBinding;
import meta.uemapp.gfy.model.ModuleModel;

public class ModuleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ModuleAdapter.OnItemClickedListener mListener;
    private List<List<ModuleModel>> mNestedList;
    /**
     * Zero is the starting value, and only positive counts are passed to the inner adapters, so
     * zero or less leaves each inner adapter at its own default.
     */
    private long mNoticeCount = 0;

    public ModuleListAdapter(Context context, List<List<ModuleModel>> nestedList) {
        mContext = context;
        mNestedList = nestedList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TitledRecyclerBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_module_list, parent, false);
        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        List<ModuleModel> list = mNestedList.get(position);
        // The title comes from the first module's section. An empty section falls back to the
        // fixed label, and a null or empty inner list clears the title.
        if (list != null && list.size() != 0)
            mHolder.mBinding.setTitle(TextUtils.isEmpty(list.get(0).getSection()) ? "会员活动" : list.get(0).getSection());
        else
            mHolder.mBinding.setTitle(null);

        // A new inner adapter is built on every bind, so a recycled row never keeps the previous
        // section's items, count or listener.
        ModuleAdapter adapter = new ModuleAdapter(mContext, list);
        if (mNoticeCount > 0)
            adapter.setNoticeCount(mNoticeCount);
        if (mListener != null)
            adapter.setOnItemClickedListener(mListener);

        // Four columns: a section of 9 modules fills two full rows and one tile of a third.
        mHolder.mBinding.gv.setLayoutManager(new GridLayoutManager(mContext, 4));
        mHolder.mBinding.gv.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return mNestedList.size();
    }

    public void setListener(ModuleAdapter.OnItemClickedListener listener) {
        this.mListener = listener;
    }

    public void setData(List<List<ModuleModel>> nestedList) {
        // The reference is stored, not copied, so later edits to the caller's list show up on the
        // next rebind.
        mNestedList = nestedList;
        notifyDataSetChanged();
    }

    public void setNoticeCount(long noticeCount) {
        mNoticeCount = noticeCount;
        // Rebinding every row is what pushes the new count into freshly built inner adapters.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TitledRecyclerBinding mBinding;

        public ViewHolder(@NonNull TitledRecyclerBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
