/*
 * Lists notice summary items, each with a rounded image, date and arrow icon glyphs, and a row of
 * label and value pairs. A tap on a row reports the item to the listener. The pair row is made of
 * TextViews created in code rather than data-bound fields, so it is rebuilt on every bind from the
 * item's content list.
 */
package app.home.ui;

import meta.uemapp.gfy.R;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import com.bumptech.glide.Glide;
import app.binding.NoticeMoreItemBinding;
import app.core.util.DensityUtil;
import app.core.util.IconFontHelper;

import meta.uemapp.gfy.model.NoticeContentInfo;
import meta.uemapp.gfy.model.NoticeMoreModel;

public class NoticeMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<NoticeMoreModel> moreItems;
    public Context context ;
    public NoticeMoreClickListener listener ;
    public NoticeMoreAdapter(Context context,List<NoticeMoreModel> moreItems) {
        this.context = context ;
        this.moreItems = moreItems ;
    }
    public static class NoticeMoreHolder extends RecyclerView.ViewHolder{
        public NoticeMoreItemBinding binding ;
        public NoticeMoreHolder(@NonNull NoticeMoreItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView ;
        }
    }
    public interface NoticeMoreClickListener {
        void onMoreClick(NoticeMoreModel item) ;
    }
    public void setItems(List<NoticeMoreModel> items) {
        this.moreItems = items ;
        notifyDataSetChanged();
    }

    public void setListener(NoticeMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return moreItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only NoticeMoreHolder, so this cast holds.
        NoticeMoreHolder moreHolder = (NoticeMoreHolder) holder ;
        NoticeMoreModel item = moreItems.get(position);
        moreHolder.binding.setModel(item);
        // The item's image path is appended to a fixed host prefix without normalizing. The image
        // is grey while loading, notice_0 on error, and rounded to 4dp.
        Glide.with(context).load("https://portal.example/" + item.getImage()).placeholder(R.color.color_eee).error(R.mipmap.notice_0).transform(new RoundedCorners(DensityUtil.dpToPx(context,4.0F))).into(moreHolder.binding.image);
        // The time and arrow views show icon glyphs, each paired with the AUI typeface that holds
        // them.
        moreHolder.binding.time.setText(IconFontHelper.getIconCode("aui-icon-date"));
        moreHolder.binding.time.setTypeface(IconFontHelper.getAuiTypeface(context));
        moreHolder.binding.arrow.setText(IconFontHelper.getIconCode("aui-icon-right"));
        moreHolder.binding.arrow.setTypeface(IconFontHelper.getAuiTypeface(context));
        moreHolder.binding.getRoot().setOnClickListener((v)->{
            if(listener != null) {
                listener.onMoreClick(item);
            }
        });
        // Null or empty content leaves the pair row empty.
        List<NoticeContentInfo> contents = item.getContent();
        // Old child views are cleared first, so a recycled row keeps none of its last item's pairs.
        moreHolder.binding.content.removeAllViews();
        if(contents != null && contents.size() != 0) {
            for(NoticeContentInfo info : contents) {
                // Each info adds two children, a "title: " label and its text, both 10sp in
                // color_888.
                TextView tvTitle = new TextView(context);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,10.0F);
                tvTitle.setTextColor(context.getColor(R.color.color_888));
                tvTitle.setText(String.format("%s: ",info.getTitle()));
                // Only the first label has no left padding; later labels get 5dp to separate the
                // pairs. With two infos, the second label sees two existing children and is
                // padded, leaving four children in all.
                if(moreHolder.binding.content.getChildCount() != 0) {
                    tvTitle.setPadding(DensityUtil.dpToPx(context,5.0F),0,0,0);
                }
                TextView tvContent = new TextView(context);
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,10.0F);
                tvContent.setTextColor(context.getColor(R.color.color_888));
                tvContent.setText(info.getText());
                moreHolder.binding.content.addView(tvTitle);
                moreHolder.binding.content.addView(tvContent);
            }
        }
        moreHolder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NoticeMoreItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_more_notice,parent, false);
        return new NoticeMoreHolder(binding);
    }
}
