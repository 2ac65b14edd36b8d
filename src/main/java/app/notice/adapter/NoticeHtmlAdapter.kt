/*
 * Renders the HTML notice list. Each row shows a date label, a cover image, a title, an access
 * count and content built with Html.fromHtml. For each img tag, HtmlImageGetter answers from the
 * adapter-wide drawableCache; on a miss it starts a Glide load and returns null, so the image is
 * blank at first. When the load finishes, DrawableTarget stores and sizes the drawable and, if the
 * TextView still belongs to the same bean, re-parses the content so the getter now finds the image
 * in the cache.
 */
package app.notice.adapter

import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import app.core.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.mobile.auth.R
import java.util.LinkedHashMap
import meta.uemapp.common.baseAdapter.BaseQuickAdapter
import meta.uemapp.common.baseAdapter.BaseViewHolder
import meta.uemapp.gfy.business.model.NoticeSlideModel

/**
 * 通知公告
 */
class NoticeHtmlAdapter(list: List<NoticeSlideModel.NoticeBean>) :
    BaseQuickAdapter<NoticeSlideModel.NoticeBean, BaseViewHolder>(
        R.layout.notice_item_vertical_html,
        list
    ) {
    /**
     * Always holds the getter created by the latest convert call. DrawableTarget passes this field
     * to fromHtml when it re-renders a row.
     */
    private var imageGetter: Html.ImageGetter? = null
    /**
     * Keyed by the raw img src string and shared by all rows. It is not cleared anywhere in this
     * class, so each source is fetched once and then reused.
     */
    private val drawableCache: MutableMap<String, Drawable> = LinkedHashMap()

    override fun convert(helper: BaseViewHolder, item: NoticeSlideModel.NoticeBean) {
        helper.setText(R.id.dateDistance, item.dateDistance ?: "")
        val iv = helper.getView<ImageView>(R.id.iv)
        val imageLoader = if (TextUtils.isEmpty(item.titleImageName)) {
            Glide.with(mContext).load(R.drawable.default_news)
        } else {
            Glide.with(mContext).load(item.titleImageName)
        }
        imageLoader.into(iv)
        helper.setText(R.id.title, item.title ?: "")
        val content = helper.getView<TextView>(R.id.content)

        // 使用Html.fromHtml(html, ImageGetter, null)这个方法，在getDrawable加载图片
        content.setTag(R.id.content, item)
        // Each bind gets a new getter that captures this row's TextView and bean.
        imageGetter = HtmlImageGetter(content, this, item)
        content.text = Html.fromHtml(item.content ?: "", imageGetter, null)
        helper.setText(R.id.pv, (item.accessCount ?: 0).toString())
    }

    private class HtmlImageGetter(
        private val textView: TextView,
        private val adapter: NoticeHtmlAdapter,
        private val bean: NoticeSlideModel.NoticeBean,
    ) : Html.ImageGetter {
        override fun getDrawable(source: String): Drawable? {
            // The width is 0 before the first layout pass. Cached drawables then keep zero bounds
            // until a later call, made with a measured width, scales them.
            val width = textView.width
            Log.i("dev", "width:$width")
            val drawable: Drawable? = adapter.drawableCache[source]
            if (drawable != null) {
                // Scales to the view width and keeps the aspect ratio, using integer division. For
                // example, a 400x300 image in a 1000 px wide view gets bounds of 1000x750.
                if (drawable.bounds.width() == 0 && width != 0) {
                    //将图片等比例压缩
                    drawable.setBounds(
                        0,
                        0,
                        width,
                        drawable.intrinsicHeight * width / drawable.intrinsicWidth
                    )
                }
                return drawable
            }
            // Only the fetch uses the normalized URL. The cache key stays the raw source, so later
            // lookups match what fromHtml passes in.
            val url = StringUtils.normalizeUrl(source)
            Glide.with(adapter.mContext)
                .asDrawable()
                .load(url)
                .into(DrawableTarget(adapter, source, width, textView, bean))
            //图片加载完成前缓存中尚无该图片
            return adapter.drawableCache[source]
        }

        private class DrawableTarget(
            private val adapter: NoticeHtmlAdapter,
            private val source: String,
            private val width: Int,
            private val textView: TextView,
            private val bean: NoticeSlideModel.NoticeBean,
        ) : SimpleTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // The bounds use the width captured when the load started. If that width was 0,
                // the drawable gets zero-size bounds until the cached branch rescales it.
                adapter.drawableCache[source] = resource
                val get = adapter.drawableCache[source]!!
                get.setBounds(
                    0, 0, width, resource
                        .intrinsicHeight * width / resource.intrinsicWidth
                )
                // Identity check: if the TextView was recycled and now carries another bean, this
                // result is not shown, though the drawable stays in the cache.
                if (textView.getTag(R.id.content) !== bean) return
                textView.invalidate()
                // Re-parsing runs the getter again for every img tag. Finished images now come
                // from the cache; images still loading return null again.
                textView.text = Html.fromHtml(bean.content ?: "", adapter.imageGetter, null)
            }
        }

    }
}
