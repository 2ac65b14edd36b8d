/*
 * Binds notice beans into the pages of a banner view. Each page shows a cover image, a title and
 * the notice body rendered from HTML. bindData fills the page and attaches a click listener that
 * passes the same bean to openNoticeDetail, which opens the notice detail screen.
 */
package app.notice.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.TextUtils
import android.view.View
import app.binding.ItemTitleBinding
import com.bumptech.glide.Glide
import com.mobile.auth.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import meta.uemapp.gfy.business.model.NoticeSlideModel
import meta.uemapp.gfy.business.notice.NoticeDetailActivity

class NoticeBannerAdapter(val context: Context) :
    BaseBannerAdapter<NoticeSlideModel.NoticeBean>() {

    /**
     * Puts the notice id in the "noticeId" extra and starts the detail activity. When isEmpty() is
     * true for the bean, the intent is built but no activity is started, so the tap does nothing.
     */
    private fun openNoticeDetail(data: NoticeSlideModel.NoticeBean, it: View) {
        val intent = Intent(context, NoticeDetailActivity::class.java)
        if (!data.isEmpty()) {
            intent.putExtra("noticeId", data.noticeId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_title
    }

    override fun bindData(
        holder: BaseViewHolder<NoticeSlideModel.NoticeBean>,
        data: NoticeSlideModel.NoticeBean,
        position: Int,
        count: Int,
    ) {
        val binding = ItemTitleBinding.bind(holder.itemView)
        // With no cover image name, a bundled default image is used instead. Both branches
        // center-crop into the same ImageView, so the page layout stays the same either way.
        if (TextUtils.isEmpty(data.titleImageName)) {
            Glide.with(context)
                .load(R.drawable.default_notice_bottom)
                .centerCrop()
                .into(binding.iv)
        } else {
            Glide.with(context)
                .load(data.titleImageName)
                .centerCrop()
                .into(binding.iv)
        }
        binding.title.text = data.title ?: ""
        // 忽略img标签，避免占位符
        val placeholderDrawable = ColorDrawable(Color.parseColor("#FFFFFF")).apply {
            // Zero bounds make each img tag take no space in the rendered text, so the content
            // reads as plain formatted text. No image is ever fetched for the banner.
            setBounds(0, 0, 0, 0)
        }
        val imageGetter = Html.ImageGetter { placeholderDrawable }
        val htmlSpanned = Html.fromHtml(data.content, imageGetter, null)
        binding.content.text = htmlSpanned

        // The listener is reassigned on every bind, so a recycled page always opens the bean it
        // currently shows.
        binding.root.setOnClickListener { openNoticeDetail(data, it) }

    }
}
