/*
 * Binds welfare items into grid cells, showing the type name as the title and an icon whose
 * drawable, size and side margins are looked up by welfare type id. convert picks the style,
 * rewrites the icon view's layout params from dp to pixels, then loads the drawable through Glide.
 */
package app.service.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mobile.auth.R
import meta.uemapp.common.baseAdapter.BaseQuickAdapter
import meta.uemapp.common.baseAdapter.BaseViewHolder
import meta.uemapp.common.ktx.dp2px
import meta.uemapp.gfy.business.model.ServiceWelfareModel

class ServiceWelfareAdapter(
    welfareList: List<ServiceWelfareModel.ServiceWelfareBean>
) : BaseQuickAdapter<ServiceWelfareModel.ServiceWelfareBean, BaseViewHolder>(
    R.layout.item_service_welfare_grid,
    welfareList
) {

    // 福利类型ID对应的图标样式
    val iconStyles: Map<Int, AppIconStyle> = mapOf(
        1 to AppIconStyle(R.drawable.img_service_welfare_icon1),
        2 to AppIconStyle(R.drawable.img_service_welfare_icon2),
        3 to AppIconStyle(R.drawable.img_service_welfare_icon3),
        4 to AppIconStyle(R.drawable.img_service_welfare_icon4, 68, 62, 0, 7),
        5 to AppIconStyle(R.drawable.img_service_welfare_icon5, 66, 64, 7, 0),
        6 to AppIconStyle(R.drawable.img_service_welfare_icon6),
        7 to AppIconStyle(R.drawable.img_service_welfare_icon7),
    )

    override fun convert(helper: BaseViewHolder,item: ServiceWelfareModel.ServiceWelfareBean){
        // A null name is set as empty text, so a recycled cell never keeps the previous item's
        // title.
        helper.setText(R.id.title, item.welfareTypeName ?: "")
        // Types without an entry in iconStyles show the placeholder at the default icon size.
        val iconStyle = iconStyles[item.welfareTypeId]
            ?: AppIconStyle(R.drawable.img_service_welfare_placeholder)
        val iconView: ImageView = helper.getView(R.id.icon)
        // The cast requires the icon's parent to be a LinearLayout, or binding throws
        // ClassCastException.
        val layoutParams = iconView.layoutParams as LinearLayout.LayoutParams
        // All four values are written on every bind, so a recycled view never keeps an earlier
        // item's size or margins.
        layoutParams.width = dp2px(mContext, iconStyle.w)
        layoutParams.height = dp2px(mContext, iconStyle.h)
        layoutParams.marginStart = dp2px(mContext, iconStyle.ml)
        layoutParams.marginEnd = dp2px(mContext, iconStyle.mr)

        // The placeholder shows while loading and also replaces the icon if loading fails.
        Glide.with(mContext).load(iconStyle.icon)
            .placeholder(R.drawable.img_service_welfare_placeholder)
            .error(R.drawable.img_service_welfare_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iconView)
    }
}
