/*
 * Binds slide notices into cards laid out in pairs. Even and odd positions get mirrored padding,
 * and the first two and last two items get white backgrounds with rounded outer corners. Filled
 * items show title, publish date, visit count and a rounded cover image loaded with Glide, while
 * empty items flip the image, title and visit views to the opposite setGone flag.
 */
package app.notice.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.mobile.auth.R
import java.text.SimpleDateFormat
import java.util.Locale
import meta.uemapp.common.baseAdapter.BaseQuickAdapter
import meta.uemapp.common.baseAdapter.BaseViewHolder
import meta.uemapp.common.ktx.dp2px
import meta.uemapp.gfy.business.model.NoticeSlideModel

class NoticeSlideAdapter(list: List<NoticeSlideModel.NoticeBean>) :
    BaseQuickAdapter<NoticeSlideModel.NoticeBean, BaseViewHolder>(
        R.layout.notice_slide_item_layout,
        list
    ) {
    /**
     * Cuts a yyyy-MM-dd HH:mm:ss timestamp down to its yyyy-MM-dd part. Null or empty input gives
     * an empty string, and text that does not start with that pattern makes parse throw
     * ParseException.
     */
    fun formatDate(dateStr: String?): String {
        if (TextUtils.isEmpty(dateStr)) return ""

        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = inputFormat.parse(dateStr)
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return outputFormat.format(date)
    }

    override fun convert(helper: BaseViewHolder, item: NoticeSlideModel.NoticeBean) {
        val context = mContext
        val radius = context.dp2px(12f)

        val radiusFloat = radius.toFloat()
        // Half the radius pads the inner side of each pair. If dp2px returns 36 for 12dp, even
        // positions get left 36 and right 18 and odd positions the reverse, both with 16dp of
        // bottom padding.
        val s = radius / 2
        if (helper.layoutPosition % 2 == 0) {
            helper.itemView.setPadding(radius, radius, s, context.dp2px(16f))
        } else {
            helper.itemView.setPadding(s, radius, radius, context.dp2px(16f))
        }

        // Margin and background are reset first because holders are recycled; without this, a view
        // last bound at position 0 or 1 would keep its top margin and corners.
        val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.topMargin = 0
        helper.itemView.background = createCornerDrawable()
        // The first item takes the top-left corner, and with at most two items it also takes the
        // bottom-left, since no later item claims it.
        if (helper.layoutPosition == 0) {
            layoutParams.topMargin = radius
            helper.itemView.background =
                createCornerDrawable(
                    radiusFloat,
                    0f,
                    if (mData.size > 2) 0f else radiusFloat,
                    0f
                )
        }

        if (helper.layoutPosition == 1) {
            layoutParams.topMargin = radius
            helper.itemView.background =
                createCornerDrawable(
                    0f,
                    radiusFloat,
                    0f,
                    if (mData.size > 2) 0f else radiusFloat
                )
        }

        // With more than two items the last two take the bottom corners, and these checks come
        // after the ones above so they win. With four items, positions 0 and 1 are rounded on top,
        // 2 at the bottom-left and 3 at the bottom-right.
        if (mData.size > 2) {
            if (helper.layoutPosition == mData.size - 2) {
                helper.itemView.background =
                    createCornerDrawable(0f, 0f, radiusFloat, 0f)
            }

            if (helper.layoutPosition == mData.size - 1) {
                helper.itemView.background =
                    createCornerDrawable(0f, 0f, 0f, radiusFloat)
            }
        }

        if (item.isEmpty()) {
            helper.setGone(R.id.image, false)
            helper.setGone(R.id.title, false)
            helper.setGone(R.id.visit, false)
        } else {
            helper.setGone(R.id.image, true)
            helper.setGone(R.id.title, true)
            helper.setGone(R.id.visit, true)
            helper.setText(R.id.title, item.title ?: "")
            helper.setText(R.id.publishTime, formatDate(item.publishTime))
            // 访问次数
            helper.setText(meta.uemapp.gfy.R.id.count, (item.accessCount ?: 0).toString())

            val imageView = helper.getView<ImageView>(R.id.image)
            // A missing image name falls back to the bundled default picture, and either source is
            // rounded by 8dp and center-cropped.
            val requestBuilder =
                if (TextUtils.isEmpty(item.titleImageName)) {
                    Glide.with(mContext)
                        .load(R.drawable.ic_default_big_img)
                } else {
                    Glide.with(mContext)
                        .load(item.titleImageName)
                }
            requestBuilder.transform(RoundedCorners(context.dp2px(8f)), CenterCrop())
                .into(imageView)
        }
    }

    fun createCornerDrawable(
        topLeft: Float = 0f,
        topRight: Float = 0f,
        bottomLeft: Float = 0f,
        bottomRight: Float = 0f,
    ): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // GradientDrawable wants x and y radii per corner, clockwise from top-left, so
            // bottomRight goes before bottomLeft even though the parameters list them the other
            // way round.
            val cornerRadii = floatArrayOf(
                topLeft, topLeft,  // 左上角
                topRight, topRight,  // 右上角
                bottomRight, bottomRight,  // 右下角
                bottomLeft, bottomLeft   // 左下角
            )
            this.cornerRadii = cornerRadii
            setColor(Color.parseColor("#FFFFFF"))  // 设置背景色
        }
    }
}
