/*
 * Shows category names as a single-selection list. selectedPosition is shared by the bind step,
 * the click handler and setSelectedPosition: bind highlights the row that matches it, and a click
 * or setSelectedPosition moves it and redraws every row. Only a click reports the position to the
 * listener.
 */
package app.home.ui;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.binding.TextContentBinding;

import meta.uemapp.gfy.model.HomeMallSortModel;

public class MallSortAdapter extends RecyclerView.Adapter<MallSortAdapter.SortViewHolder> {

    public List<HomeMallSortModel.MallSortInfo> items;

    public SortSelectListener listener;

    /**
     * -1 means no row is highlighted; any value outside 0 to size-1 also leaves every row
     * unselected.
     */
    public int selectedPosition = -1;

    public MallSortAdapter(List<HomeMallSortModel.MallSortInfo> items) {
        this.items = items;
    }

    @Override
    public SortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_mall_sort, parent, false);
        return new SortViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SortViewHolder holder, int position) {
        HomeMallSortModel.MallSortInfo item = items.get(holder.getAdapterPosition());
        holder.binding.setContent(item.getCatName());
        // Rebinding every row after a change clears the highlight on the old row as well as
        // setting it on the new one.
        holder.binding.content.setSelected(selectedPosition == position);
        holder.binding.getRoot().setOnClickListener(v -> {
            // A click on another row moves the highlight there, also from -1.
            if (selectedPosition != holder.getAdapterPosition()) {
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
            if (listener != null) {
                // The listener is called on every tap, even when the row is already selected.
                // Tapping row 2 twice redraws once but reports 2 both times.
                listener.onSortSelected(selectedPosition);
            }
        });
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Selects a row without a click.
     */
    public void setSelectedPosition(int selectedPosition) {
        // The listener is not called here. Passing -1 clears the highlight.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setOnSortSelectedListener(SortSelectListener listener) {
        this.listener = listener;
    }

    public interface SortSelectListener {
        void onSortSelected(int position);
    }

    public static class SortViewHolder extends RecyclerView.ViewHolder {
        public TextContentBinding binding;

        public SortViewHolder(TextContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
