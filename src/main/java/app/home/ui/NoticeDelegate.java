package app.home.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.mobile.auth.R;

import f.o.a.d_2;
import f.o.a.e_2;

import com.bumptech.glide.Glide;
import app.home.ui.util.StringUtils;

import meta.uemapp.gfy.model.NoticeModel;

public class NoticeDelegate extends d_2<NoticeModel> {

    @Override
    public int e(int viewType) {
        return 2131558542;
    }

    @Override
    public void c(e_2<NoticeModel> holder, NoticeModel
            model, int position, int viewType) {
        holder.b(R.id.title, model.getTitle());
        holder.b(R.id.content, model.getContentView());
        // The content view is hidden when the text is empty, so the title stands alone.
        holder.c(R.id.content, TextUtils.isEmpty(model.getContentView()) ? View.GONE : View.VISIBLE);
        // The same drawable serves both as the error image and as the default when no image name
        // is given.
        ImageView image = (ImageView) holder.a(2131361956);
        if(!TextUtils.isEmpty(model.getTitleImageName())) {
            Glide.with(image).load(StringUtils.normalizeUrl(model.getTitleImageName())).error(2131689583).into(image);
        } else { // 展示默认图片
            Glide.with(image).load(Integer.valueOf(2131689583)).into(image);
        }
    }
}
