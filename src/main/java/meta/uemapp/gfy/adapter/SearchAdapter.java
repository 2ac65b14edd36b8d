/*
 * Lists strings and highlights at most one of them as selected. The selection is stored as a
 * position in mSelectPosition. A click on a different row moves it and rebinds every row so the
 * old highlight clears. Each click, including one on the row already selected, passes that row's
 * string to the listener.
 */
package meta.uemapp.gfy.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import meta.uemapp.gfy.R;
import app.binding.ContentBinding;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private List<String> mList;

    /**
     * -1 means nothing is selected. Only a click changes this, and only when it selects a different row.
     */
    private int mSelectPosition = -1;
    private OnItemClickedListener mListener;

    public SearchAdapter(List<String> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ContentBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_search, parent, false);
        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String content = mList.get(holder.getAdapterPosition());
        holder.mBinding.setContent(content);
        // Sets the selected state on every bind, true only for the matching row, so a recycled
        // view drops a stale highlight.
        holder.mBinding.content.setSelected(mSelectPosition == position);
        holder.mBinding.getRoot().setOnClickListener(v -> {
            // A second click on the selected row skips the rebind but still reaches the listener.
            if (mSelectPosition != holder.getAdapterPosition()) {
                mSelectPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
            if (mListener != null)
                mListener.onClick(content);
        });
        holder.mBinding.executePendingBindings();
    }

    /**
     * mSelectPosition is kept, so the same index stays highlighted in the new list.
     */
    public void setList(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickedListener {
        void onClick(String name);
    }

    public void setListener(OnItemClickedListener listener) {
        mListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ContentBinding mBinding;

        public ViewHolder(@NonNull ContentBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
