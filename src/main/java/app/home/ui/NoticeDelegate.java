package app.home.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.mobile.auth.R;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import com.bumptech.glide.Glide;
import app.core.util.StringUtils;

import meta.uemapp.gfy.model.NoticeModel;

public class NoticeDelegate extends BaseBannerAdapter<NoticeModel> {

    @Override
    public int getLayoutId(int viewType) {
        return 2131558542;
    }

    @Override
    public void bindData(BaseViewHolder<NoticeModel> holder, NoticeModel
            model, int position, int viewType) {
        holder.setText(R.id.title, model.getTitle());
        holder.setText(R.id.content, model.getContentView());
        // The content view is hidden when the text is empty, so the title stands alone.
        holder.setVisibility(R.id.content, TextUtils.isEmpty(model.getContentView()) ? View.GONE : View.VISIBLE);
        // The same drawable serves both as the error image and as the default when no image name
        // is given.
        ImageView image = (ImageView) holder.findViewById(2131361956);
        if(!TextUtils.isEmpty(model.getTitleImageName())) {
            Glide.with(image).load(StringUtils.normalizeUrl(model.getTitleImageName())).error(2131689583).into(image);
        } else { // 展示默认图片
            Glide.with(image).load(Integer.valueOf(2131689583)).into(image);
        }
    }
}
