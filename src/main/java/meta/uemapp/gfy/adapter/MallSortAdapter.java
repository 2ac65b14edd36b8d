/*
 * Shows mall sort categories as a single-select text list. Each row displays the category name and
 * is marked selected when its position equals mSelectPosition. Taps and setSelectPosition both
 * change that one index and redraw all rows. getSelectItem reads the entry at that index, and a
 * click listener receives the chosen index.
 */
package meta.uemapp.gfy.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import meta.uemapp.gfy.R;
import app.binding.TextContentBinding;
import meta.uemapp.gfy.model.HomeMallSortModel;

public class MallSortAdapter extends RecyclerView.Adapter<MallSortAdapter.ViewHolder> {
    private List<HomeMallSortModel.MallSortInfo> mList;
    /**
     * -1 means no row is selected. Any value outside the list leaves every row unselected.
     */
    private int mSelectPosition = -1;
    private OnItemClickedListener mListener;

    public MallSortAdapter(List<HomeMallSortModel.MallSortInfo> list) {
        this.mList = list;
    }

    public interface OnItemClickedListener {
        void onClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_mall_sort, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeMallSortModel.MallSortInfo info = mList.get(holder.getAdapterPosition());
        holder.mBinding.setContent(info.getCatName());
        // Every bind sets the selected state, so a recycled row loses a highlight it had before.
        holder.mBinding.content.setSelected(mSelectPosition == position);

        // With row 2 selected, tapping row 4 sets mSelectPosition to 4 and rebinds all rows, so
        // row 2 clears and row 4 lights up; then the listener gets 4. Tapping row 4 again skips
        // the rebind but still calls the listener with 4.
        holder.mBinding.getRoot().setOnClickListener(v -> {
            if (mSelectPosition != holder.getAdapterPosition()) {
                mSelectPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
            }

            if (mListener != null) {
                mListener.onClick(mSelectPosition);
            }
        });

        holder.mBinding.executePendingBindings();
    }

    /**
     * Returns null when nothing is selected or the stored position is past the end, for example
     * after setList was given a shorter list.
     */
    public HomeMallSortModel.MallSortInfo getSelectItem() {
        if (mSelectPosition < 0 || mSelectPosition >= mList.size()) {
            return null;
        }
        return mList.get(mSelectPosition);
    }

    /**
     * There is no range check here; a value past the end highlights nothing, and getSelectItem
     * then returns null.
     */
    public void setSelectPosition(int selectPosition) {
        this.mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setList(List<HomeMallSortModel.MallSortInfo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setListener(OnItemClickedListener listener) {
        this.mListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextContentBinding mBinding;

        public ViewHolder(TextContentBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
