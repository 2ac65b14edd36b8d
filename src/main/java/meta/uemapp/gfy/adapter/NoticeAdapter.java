/*
 * Lists notices under an optional header row. A non-empty title set through setHeadView turns the
 * header on: headerCount becomes 1, the item count grows by one, position 0 gets HEAD_TYPE, and
 * every notice position is shifted back by one when mList is read. Notice rows load a rounded
 * cover image, put icon-font glyphs on the access-count and time views, and pass the clicked model
 * to the listener.
 */
package meta.uemapp.gfy.adapter;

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
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.databinding.HeaderNoticeBinding;
import app.binding.NoticeItemBinding;
import meta.uemapp.gfy.model.NoticeModel;
import app.core.util.IconFontHelper;
import app.core.util.DensityUtil;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header view type; notice rows use the default type from super, which is 0.
     */
    public static final int HEAD_TYPE = 2;

    private Context mContext;

    private List<NoticeModel> mList;

    private OnItemClickedListener mListener;
    private String mTitle;
    private View.OnClickListener mHeaderClickListener;

    public NoticeAdapter(Context context, List<NoticeModel> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than HEAD_TYPE builds a notice row.
        if (viewType != HEAD_TYPE) {
            NoticeItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notice, parent, false);
            return new ViewHolder(mBinding);
        }

        HeaderNoticeBinding mBinding = HeaderNoticeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HeaderViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            // The title and the "more" click are applied only when a header listener is set; with
            // a title but no listener, the header shows only what its layout holds.
            if (mHeaderClickListener != null) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.mBinding.headerTitle.setText(mTitle);
                headerViewHolder.mBinding.headerMore.setOnClickListener(mHeaderClickListener);
            }
        } else {
            ViewHolder mHolder = (ViewHolder) holder;
            // Removes the header offset: with a header, adapter position 3 reads mList index 2;
            // without one, it reads index 3.
            NoticeModel model = mList.get(position - headerCount());
            mHolder.mBinding.setModel(model);

            // The image URL is a fixed base plus the model's title image name. Gray shows while
            // loading, notice_0 shows on failure, and corners are rounded by 4dp converted to
            // pixels.
            Glide.with(mContext)
                    .load("https://app.example/" + model.getTitleImageName())
                    .placeholder(R.color.color_eee)
                    .error(R.mipmap.notice_0)
                    .transform(new RoundedCorners(DensityUtil.dp2px(mContext, 4)))
                    .into(mHolder.mBinding.image);

            // The text is an icon-font code, so it needs its matching typeface. The two views use
            // different icon fonts, custom and aui.
            mHolder.mBinding.accessCount.setText(IconFontHelper.getIconCode("icon-gongkai"));
            mHolder.mBinding.accessCount.setTypeface(IconFontHelper.getCustomTypeface(mContext));

            mHolder.mBinding.time.setText(IconFontHelper.getIconCode("aui-icon-date"));
            mHolder.mBinding.time.setTypeface(IconFontHelper.getAuiTypeface(mContext));

            mHolder.mBinding.getRoot().setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClick(model);
                    // Every row is rebound after the listener runs, so any change the listener
                    // made to the models is displayed.
                    notifyDataSetChanged();
                }
            });

            mHolder.mBinding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: 5 notices with a title give 6 rows.
        return mList.size() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0)
            return HEAD_TYPE;
        else
            return super.getItemViewType(position);
    }

    public int headerCount() {
        return hasHeader() ? 1 : 0;
    }

    public boolean hasHeader() {
        // Null and empty titles both mean no header.
        return !TextUtils.isEmpty(mTitle);
    }

    /**
     * Does not notify, so the new count and view types only take effect on the next refresh.
     */
    public void setHeadView(String title, View.OnClickListener listener) {
        mTitle = title;
        mHeaderClickListener = listener;
    }

    public interface OnItemClickedListener {
        void onClick(NoticeModel model);
    }

    public void setListener(OnItemClickedListener listener) {
        mListener = listener;
    }

    public void setList(List<NoticeModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public NoticeItemBinding mBinding;

        public ViewHolder(@NonNull NoticeItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderNoticeBinding mBinding;

        public HeaderViewHolder(@NonNull HeaderNoticeBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
