/*
 * Binds NoticeModel items into item_banner pages. Each page gets the title, the content text and
 * an image that Glide loads from a fixed shop host plus the image name, with the notice_1 image
 * shown if the load fails.
 */
package meta.uemapp.gfy.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import com.bumptech.glide.Glide;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.NoticeModel;

public class BannerAdapter extends BaseBannerAdapter<NoticeModel> {
    @Override
    protected void bindData(BaseViewHolder<NoticeModel> holder, NoticeModel data, int position, int pageSize) {
        holder.setText(R.id.title, data.getTitle());
        holder.setText(R.id.content, data.getContentView());
        // Hidden with GONE rather than INVISIBLE, so an empty content line takes up no space in
        // the page.
        holder.setVisibility(R.id.content, TextUtils.isEmpty(data.getContentView()) ? View.GONE : View.VISIBLE);
        ImageView iv = holder.findViewById(R.id.banner_iv);
        Glide.with(iv).load("https://shop.example/" + data.getTitleImageName()).error(R.mipmap.notice_1).into(iv);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }
}
