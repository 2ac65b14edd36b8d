/*
 * Lists notices under an optional header row. The header exists whenever headerTitle is non-empty;
 * it takes position 0 with view type 2, and every notice index shifts by getHeaderCount. Notice
 * rows get a rounded cover image loaded with Glide and icon-font glyphs for the view count and
 * date. A tap reports the notice to the listener and refreshes the list.
 */
package app.home.ui;

import meta.uemapp.gfy.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import com.bumptech.glide.Glide;
import app.binding.HeaderBinding;
import app.binding.NoticeItemBinding;
import app.core.util.DensityUtil;
import app.core.util.IconFontHelper;
import app.core.util.StringUtils;

import meta.uemapp.gfy.model.NoticeModel;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<NoticeModel> notices  ;
    public Context context ;
    public NoticeClickListener listener ;
    public View.OnClickListener headerMoreListener ;
    /**
     * A non-empty value turns the header row on; null or empty turns it off.
     */
    public String headerTitle ;
    public NoticeAdapter(Context context, List<NoticeModel> notices) {
        this.context = context;
        this.notices = notices;
    }

    public static class NoticeItemHolder extends RecyclerView.ViewHolder {
        public NoticeItemBinding binding ;
        public NoticeItemHolder(@NonNull NoticeItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView ;
        }
    }
    public static class NoticeHeaderHolder extends RecyclerView.ViewHolder {
        public HeaderBinding binding ;
        public NoticeHeaderHolder(@NonNull HeaderBinding itemView) {
            super(itemView.getRoot());
            binding = itemView ;
        }
    }
    public void setData(List<NoticeModel> notices) {
        this.notices = notices;
        notifyDataSetChanged();
    }

    public boolean hasHeader() {
        return !TextUtils.isEmpty(headerTitle);
    }

    public int getHeaderCount() {
        // Returns 1 or 0. It is used both for the item count and to offset notice indexes.
        return hasHeader() ? 1 : 0 ;
    }

    /**
     * Nothing is notified here, so the header appears or disappears only after a later notify call
     * such as setData.
     */
    public void setHeader(String title, View.OnClickListener listener) {
        this.headerTitle = title ;
        this.headerMoreListener = listener ;
    }

    @Override
    public int getItemCount() {
        // For three notices with a header this returns 4.
        return notices.size() + getHeaderCount() ;
    }

    @Override
    public int getItemViewType(int position) {
        if(hasHeader() && position == 0) {
            // 2 marks the header. All other rows use the superclass default type, which
            // onCreateViewHolder treats as a notice row.
            return 2 ;
        }
        return super.getItemViewType(position);
    }

    public interface NoticeClickListener {
        void onNoticeClick(NoticeModel notice) ;
    }

    public void setListener(NoticeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof NoticeHeaderHolder) {
            // With no more-listener the header stays as inflated, with neither its title text nor
            // its click set.
            if(headerMoreListener == null)  {
                return;
            } else {
                NoticeHeaderHolder headerHolder = (NoticeHeaderHolder) holder ;
                headerHolder.binding.headerTitle.setText(headerTitle);
                headerHolder.binding.headerMore.setOnClickListener(headerMoreListener);
            }
        } else {
            NoticeItemHolder noticeHolder = (NoticeItemHolder) holder ;
            // Removes the header offset: with a header, position 1 maps to notices[0].
            NoticeModel notice = notices.get(position - getHeaderCount());
            noticeHolder.binding.setModel(notice);
            // A non-empty image name is normalized into a URL, shown grey while loading and as
            // notice_0 on error. Otherwise notice_0 is shown directly. Both cases get 4dp rounded
            // corners.
            if(!TextUtils.isEmpty(notice.getTitleImageName())) {
                Glide.with(context).load(StringUtils.normalizeUrl(notice.getTitleImageName())).placeholder(R.color.color_eee).error(R.mipmap.notice_0).transform(new RoundedCorners(DensityUtil.dpToPx(context,4.0F))).into(noticeHolder.binding.image);
            } else {
                Glide.with(context).load(Integer.valueOf(R.mipmap.notice_0)).transform(new RoundedCorners(DensityUtil.dpToPx(context,4.0F))).into(noticeHolder.binding.image);
            }
            // These views show icon glyphs from custom icon fonts, so the matching typeface must
            // be set along with the text.
            noticeHolder.binding.accessCount.setText(IconFontHelper.getIconCode("icon-gongkai"));
            noticeHolder.binding.accessCount.setTypeface(IconFontHelper.getCustomTypeface(context));
            noticeHolder.binding.time.setText(IconFontHelper.getIconCode("aui-icon-date"));
            noticeHolder.binding.time.setTypeface(IconFontHelper.getAuiTypeface(context));
            noticeHolder.binding.getRoot().setOnClickListener((v)->{
                if(listener != null) {
                    listener.onNoticeClick(notice);
                    // The full refresh happens only when a listener is set, after the listener has
                    // handled the notice.
                    notifyDataSetChanged();
                }
            });
            noticeHolder.binding.executePendingBindings();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2 : {
                HeaderBinding headerBinding = HeaderBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false);
                return new NoticeHeaderHolder(headerBinding);
            }
            default :{
                NoticeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notice,parent, false);
                return new NoticeItemHolder(binding);
            }
        }
    }
}
