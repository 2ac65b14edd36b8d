/*
 * Shows a list of image URLs as rounded thumbnails. Each URL is normalized before Glide loads it,
 * and the close icon is shown when a load fails.
 */
package app.notice.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.mobile.auth.R
import app.core.util.StringUtils
import meta.uemapp.common.baseAdapter.BaseQuickAdapter
import meta.uemapp.common.baseAdapter.BaseViewHolder
import meta.uemapp.common.ktx.dp2px

class NoticeImageAdapter(list: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.notice_item_image, list) {

    override fun convert(helper: BaseViewHolder, item: String) {
        val iv = helper.getView<ImageView>(R.id.iv)
        // The corner radius is 8 dp converted to pixels. No crop transformation is applied, so the
        // scaling follows the ImageView's own settings.
        Glide.with(mContext).load(StringUtils.normalizeUrl(item))
            .transform(
                RoundedCorners(
                    dp2px(
                        mContext,
                        8f
                    )
                )
            )
            .error(R.drawable.ic_close)
            .into(iv)
    }
}
