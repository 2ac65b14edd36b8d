/*
 * Lists notices, each with an image, date and arrow icons, and a line of title/text pairs built at
 * bind time from the model's content list. Each pair becomes two small gray TextViews added to the
 * binding's content container. The container is cleared first, so a recycled row does not pile up
 * old pairs. Row clicks pass the model to the listener.
 */
package meta.uemapp.gfy.adapter;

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
import meta.uemapp.gfy.R;
import app.binding.NoticeMoreItemBinding;
import meta.uemapp.gfy.model.NoticeContentInfo;
import meta.uemapp.gfy.model.NoticeMoreModel;
import app.core.util.IconFontHelper;
import app.core.util.DensityUtil;

public class NoticeMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private List<NoticeMoreModel> mList;

    private OnItemClickedListener mListener;

    public NoticeMoreAdapter(Context context, List<NoticeMoreModel> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NoticeMoreItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_more_notice, parent, false);
        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        NoticeMoreModel model = mList.get(position);
        mHolder.mBinding.setModel(model);

        // Same image loading as the notice list: fixed base plus the model's image name, gray
        // while loading, notice_0 on error, and 4dp rounded corners.
        Glide.with(mContext)
                .load("https://app.example/" + model.getImage())
                .placeholder(R.color.color_eee)
                .error(R.mipmap.notice_0)
                .transform(new RoundedCorners(DensityUtil.dp2px(mContext, 4)))
                .into(mHolder.mBinding.image);

        // Both icons use the aui icon font, so the glyph codes need that typeface.
        mHolder.mBinding.time.setText(IconFontHelper.getIconCode("aui-icon-date"));
        mHolder.mBinding.time.setTypeface(IconFontHelper.getAuiTypeface(mContext));

        mHolder.mBinding.arrow.setText(IconFontHelper.getIconCode("aui-icon-right"));
        mHolder.mBinding.arrow.setTypeface(IconFontHelper.getAuiTypeface(mContext));

        mHolder.mBinding.getRoot().setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(model);
            }
        });

        List<NoticeContentInfo> content = model.getContent();
        // Clear views left over from a recycled holder
        mHolder.mBinding.content.removeAllViews();
        // Null or empty content leaves the cleared container empty.
        if (content != null && content.size() != 0) {
            for (NoticeContentInfo info : content) {

                TextView title = new TextView(mContext);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                title.setTextColor(mContext.getColor(R.color.color_888));
                // The title is written as "name: " so its value reads after it.
                title.setText(String.format("%s: ", info.getTitle()));
                // Only titles after the first pair get 5dp of left padding. With two entries, the
                // first title sees 0 children and gets no padding, and the second sees 2 children
                // and is padded.
                if (mHolder.mBinding.content.getChildCount() != 0)
                    title.setPadding(DensityUtil.dp2px(mContext,5),0,0,0);

                TextView text = new TextView(mContext);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                text.setTextColor(mContext.getColor(R.color.color_888));
                text.setText(info.getText());

                // Title is added before text, so each pair reads "title: text" in the container's
                // order.
                mHolder.mBinding.content.addView(title);
                mHolder.mBinding.content.addView(text);
            }
        }

        // Applies setModel now, so the row is measured with its data.
        mHolder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickedListener {
        void onClick(NoticeMoreModel model);
    }

    public void setListener(OnItemClickedListener listener) {
        mListener = listener;
    }

    public void setList(List<NoticeMoreModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public NoticeMoreItemBinding mBinding;

        public ViewHolder(@NonNull NoticeMoreItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
