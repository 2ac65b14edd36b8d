/*
 * Lists channel search results as text rows and tracks one highlighted row in selectedPosition,
 * where -1 means no row. A tap, or a call to setSelectedPosition, moves the highlight and rebinds
 * the whole list so the old row loses its selected state. A tap also reports the channel to
 * listener. getSelectedChannel reads the highlighted entry back and returns null when the stored
 * position is out of range.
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

import meta.uemapp.gfy.model.ChannelSearchModel;

public class ChannelSearchAdapter extends RecyclerView.Adapter<ChannelSearchAdapter.ChannelHolder> {
    /**
     * setChannels replaces this reference with the new list and keeps the highlight index.
     */
    public List<ChannelSearchModel> channels ;
    public int selectedPosition = -1 ;
    /**
     * Public field with no setter. When it is null, a tap still moves the highlight but reports
     * nothing.
     */
    public ChannelClickListener listener ;
    public ChannelSearchAdapter(List<ChannelSearchModel> channels) {
        this.channels = channels ;
    }
    public static class ChannelHolder extends RecyclerView.ViewHolder {
        public ContentBinding binding ;
        public ChannelHolder(@NonNull ContentBinding itemView) {
            super(itemView.getRoot());
            binding = itemView ;
        }
    }
    public interface ChannelClickListener{
        void onChannelClick(ChannelSearchModel channel) ;
    }
    public void setChannels(List<ChannelSearchModel> channels) {
        this.channels = channels;
        notifyDataSetChanged();
    }
    public ChannelSearchModel getSelectedChannel() {
        // No selection (-1), or a stored position past the end of the list, for example after
        // setChannels with a shorter list, yields null.
        if(selectedPosition < 0 || selectedPosition >= channels.size()) return null ;
        return channels.get(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
    /**
     * Selects a channel without a tap.
     */
    public void setSelectedPosition(int position) {
        // No range check is made here; getSelectedChannel guards the reads.
        selectedPosition = position ;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelHolder holder, int position) {
        ChannelSearchModel channel = channels.get(holder.getAdapterPosition());
        holder.binding.setContent(channel.getName());
        // Only the row whose position equals selectedPosition is set selected, and every other row
        // is reset, which clears recycled views.
        holder.binding.content.setSelected(selectedPosition == position);
        holder.binding.getRoot().setOnClickListener((v)->{
            // A tap on another channel moves the highlight there, also from -1.
            if(selectedPosition != holder.getAdapterPosition()) {
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
            if(listener != null) {
                listener.onChannelClick(channel);
            }
        });
        // Applies the bound text now, before the row is measured, rather than on the next frame.
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public ChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_search,parent, false);
        return new ChannelHolder(binding);
    }
}
