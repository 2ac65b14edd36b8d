/*
 * Single-choice list of ChannelSearchModel names. mSelectPosition marks the selected row, and each
 * bind sets the content view's selected state from it. A tap moves the selection, redraws every
 * row and passes the tapped model to the optional listener. getSelectItem reads the selection back
 * and returns null when the index is out of range.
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
import meta.uemapp.gfy.model.ChannelSearchModel;

public class ChannelSearchAdapter extends RecyclerView.Adapter<ChannelSearchAdapter.ViewHolder> {
    private List<ChannelSearchModel> mList;
    /**
     * -1 means nothing is selected. setSelectPosition stores any value without a check, and
     * getSelectItem treats any out-of-range value as no selection.
     */
    private int mSelectPosition = -1;
    private OnItemClickedListener mListener;

    public interface OnItemClickedListener {
        void onClick(ChannelSearchModel model);
    }

    public ChannelSearchAdapter(List<ChannelSearchModel> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ContentBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.item_search, parent, false);
        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChannelSearchModel model = mList.get(holder.getAdapterPosition());
        holder.mBinding.setContent(model.getName());
        holder.mBinding.content.setSelected(mSelectPosition == position);

        holder.mBinding.getRoot().setOnClickListener(v -> {
            // A click on another row moves the selection there, also from -1.
            if (mSelectPosition != holder.getAdapterPosition()) {
                mSelectPosition = holder.getAdapterPosition();
                // The whole set is redrawn so that the previously selected row also loses its
                // selected state.
                notifyDataSetChanged();
            }
            // The listener fires even when the tapped row was already selected.
            if (mListener != null) {
                mListener.onClick(model);
            }
        });

        holder.mBinding.executePendingBindings();
    }

    public ChannelSearchModel getSelectItem() {
        if (mSelectPosition < 0 || mSelectPosition >= mList.size()) {
            return null;
        }
        return mList.get(mSelectPosition);
    }

    public void setSelectPosition(int position) {
        mSelectPosition = position;
        notifyDataSetChanged();
    }

    /**
     * The selection index is kept when the list is replaced, so it may now point at a different
     * item or past the end, in which case getSelectItem returns null.
     */
    public void setList(List<ChannelSearchModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ContentBinding mBinding;
        public ViewHolder(@NonNull ContentBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public void setListener(OnItemClickedListener listener) {
        mListener = listener;
    }
}
