/*
 * Fills banner pages with a notice's title, an optional content line and a cover image. Empty
 * content hides its view. The image comes from the notice's normalized image URL, with notice_1 as
 * the error fallback, or is notice_1 itself when no image is named.
 */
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
        return meta.uemapp.gfy.R.layout.item_banner;
    }

    @Override
    public void bindData(BaseViewHolder<NoticeModel> holder, NoticeModel
            model, int position, int viewType) {
        holder.setText(R.id.title, model.getTitle());
        holder.setText(R.id.content, model.getContentView());
        // Uses GONE rather than INVISIBLE, so an empty content line takes no space.
        holder.setVisibility(R.id.content, TextUtils.isEmpty(model.getContentView()) ? View.GONE : View.VISIBLE);
        ImageView image = holder.findViewById(meta.uemapp.gfy.R.id.banner_iv);
        if(!TextUtils.isEmpty(model.getTitleImageName())) {
            Glide.with(image).load(StringUtils.normalizeUrl(model.getTitleImageName())).error(meta.uemapp.gfy.R.mipmap.notice_1).into(image);
        } else { // 展示默认图片
            Glide.with(image).load(Integer.valueOf(meta.uemapp.gfy.R.mipmap.notice_1)).into(image);
        }
    }
}
