/*
 * Fills the vertical notice cells that NoticeListAdapter places in each group's two-column grid.
 * Each cell shows a title, the publish time cut down to the day, an access count and a rounded,
 * center-cropped cover image. Beans with no cover get a bundled default image.
 */
package app.notice.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.mobile.auth.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import meta.uemapp.common.baseAdapter.BaseQuickAdapter
import meta.uemapp.common.baseAdapter.BaseViewHolder
import meta.uemapp.common.ktx.dp2px
import meta.uemapp.gfy.business.model.NoticeSlideModel

class NoticeChildAdapter(list: List<NoticeSlideModel.NoticeBean>) :
    BaseQuickAdapter<NoticeSlideModel.NoticeBean, BaseViewHolder>(R.layout.notice_item_vertical, list) {

    /**
     * Parses the full "yyyy-MM-dd HH:mm:ss" timestamp and formats only its date part, so the clock
     * time is dropped. Null or empty input returns "". A string that does not match the input
     * pattern makes parse throw ParseException, which is not caught here.
     */
    fun formatPublishDate(publishTime: String?): String {
        if (TextUtils.isEmpty(publishTime)) return ""

        // 原始格式
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // 目标格式
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // Null and empty input already returned above, so the non-null assertion holds here.
        val date: Date = inputFormat.parse(publishTime!!)
        return outputFormat.format(date)
    }

    override fun convert(helper: BaseViewHolder, item: NoticeSlideModel.NoticeBean) {
        helper.setText(R.id.title, item.title ?: "")
        helper.setText(R.id.time, formatPublishDate(item.publishTime))
        // A missing count is shown as "0". NoticeListAdapter raises this value locally when a cell
        // is tapped.
        helper.setText(R.id.pv, (item.accessCount ?: 0).toString())
        val imageLoader = if (TextUtils.isEmpty(item.titleImage)) {
            Glide.with(mContext).load(R.drawable.default_notice_item)
        } else {
            Glide.with(mContext).load(item.titleImage)
        }
        // The corner radius is 8 dp converted to pixels for the current screen density.
        imageLoader.transform(RoundedCorners(dp2px(mContext, 8f)), CenterCrop())
            .into(helper.getView<ImageView>(R.id.iv))
    }
}
