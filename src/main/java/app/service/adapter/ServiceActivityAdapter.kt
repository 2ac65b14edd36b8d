/*
 * Lists activities as cards with a type name, a title led by a status badge, a start–end time
 * range and an 8dp-rounded image. When hasTopMargin is set, the row at position 0 gets a 12dp top
 * margin and every other row gets back the margin first seen, so recycled views stay consistent.
 */
package app.service.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.mobile.auth.R
import java.text.SimpleDateFormat
import java.util.Locale
import meta.uemapp.common.baseAdapter.BaseQuickAdapter
import meta.uemapp.common.baseAdapter.BaseViewHolder
import meta.uemapp.common.ktx.dp2px
import meta.uemapp.common.utils.TextPicBean
import meta.uemapp.common.utils.TextPicUtil
import meta.uemapp.gfy.business.model.ServiceActivityModel.ActivityBean

class ServiceActivityAdapter(
    list: List<ActivityBean>,
    val hasTopMargin: Boolean = false
) : BaseQuickAdapter<ActivityBean, BaseViewHolder>(R.layout.item_service_activity, list) {
    /**
     * Holds the top margin read from the first bound row's layout params. A view that once sat at
     * position 0 can then be put back to it after recycling.
     */
    private var defaultTopMargin: Int? = null

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into year, month and day followed by 年, 月 and 日, then
     * hours:minutes, dropping seconds. Null or empty input gives "". Any other shape makes parse
     * throw ParseException.
     */
    fun formatTime(action_time: String?): String {
        if (TextUtils.isEmpty(action_time)) {
            return ""
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = sdf.parse(action_time)
        return SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault()).format(date)
    }

    override fun convert(helper: BaseViewHolder, item: ActivityBean) {
        item.run {
            // 首项增加顶部间距
            if (hasTopMargin) {
                val param = helper.itemView.layoutParams as RecyclerView.LayoutParams
                val defaultMargin = defaultTopMargin ?: param.topMargin.also { defaultTopMargin = it }
                param.topMargin = if (helper.layoutPosition == 0) mContext.dp2px(12F) else defaultMargin
            }
            helper.setText(R.id.type, actTypeName ?: "")
            var drawable: Drawable? = null
            // Status 0, 1 and 2 each pick a badge shape. Any other value leaves drawable null, and
            // the title is then shown as plain text.
            when (status) {
                0 -> {
                    drawable = mContext.getDrawable(R.drawable.shape_status_0)
                }
                1 -> {
                    drawable = mContext.getDrawable(R.drawable.shape_status_1)
                }
                2 -> {
                    drawable = mContext.getDrawable(R.drawable.shape_status_2)
                }
            }
            val textView = helper.getView<TextView>(R.id.title)
            if (drawable != null) {
                // The badge goes with a two-space text to TextPicUtil.getDrawableTitle, which
                // combines it with actTitle.
                val pics = listOf(TextPicBean("  ", drawable))
                textView.text = TextPicUtil.getDrawableTitle(
                    mContext, actTitle ?: "",
                    pics
                )
            } else {
                textView.text = actTitle ?: ""
            }
            // A missing time leaves its side empty, so a null end time gives "<start> ~ ".
            helper.setText(R.id.time, "${formatTime(actBeginTime)} ~ ${formatTime(actEndTime)}")
            val imageView = helper.getView<ImageView>(R.id.image)
            // With no banner, the local default image goes through the same options, so both paths
            // get the rounded corners and placeholder.
            if (!TextUtils.isEmpty(banner)) {
                Glide.with(mContext)
                    .load(banner)
                    .placeholder(R.drawable.ic_image_placeholder)
                    .error(R.drawable.ic_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transform(RoundedCorners(mContext.dp2px(8F)))
                    .into(imageView)
            } else {
                Glide.with(mContext)
                    .load(R.drawable.ic_service_act_default)
                    .placeholder(R.drawable.ic_image_placeholder)
                    .error(R.drawable.ic_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transform(RoundedCorners(mContext.dp2px(8F)))
                    .into(imageView)
            }
        }

    }

}
