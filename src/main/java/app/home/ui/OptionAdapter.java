/*
 * Lists plain text options in the channel search row layout and tracks one selected option in
 * selectedPosition, where -1 means none. A tap on another option moves the selection and rebinds
 * all rows. The tap then hands the option's text to the listener when one is set.
 */
package app.home.ui;

import meta.uemapp.gfy.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ContentBinding;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionHolder> {
    public List<String> options ;
    /**
     * -1 means no option is selected. setOptions keeps this index even when the new list is
     * shorter.
     */
    public int selectedPosition = -1 ;
    public OptionClickListener listener ;
    public OptionAdapter(List<String> options) {
        this.options = options ;
    }
    public static class OptionHolder extends RecyclerView.ViewHolder{
        public ContentBinding binding ;
        public OptionHolder(@NonNull ContentBinding itemView) {
            super(itemView.getRoot());
            binding = itemView ;
        }
    }
    public void setOptions(List<String> options) {
        this.options = options;
        notifyDataSetChanged();
    }
    public interface OptionClickListener {
        void onClick(String option) ;
    }

    public void setListener(OptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        String option = options.get(holder.getAdapterPosition());
        holder.binding.setContent(option);
        // Only the row at selectedPosition is marked selected; other rows, recycled ones included,
        // are reset.
        holder.binding.content.setSelected(selectedPosition == position);
        holder.binding.getRoot().setOnClickListener((v)->{
            // A tap on another option moves the selection there, also from -1.
            if(selectedPosition != holder.getAdapterPosition()) {
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
            if(listener != null) {
                // Reported even when the tapped option was already selected.
                listener.onClick(option);
            }
        });
        // Applies the bound text now rather than on the next frame.
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_search,parent, false);
        return new OptionHolder(binding);
    }
}
