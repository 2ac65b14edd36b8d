/*
 * Shows application entries as a name and a center-cropped icon. Ids 1 through 7 use bundled
 * drawables from iconMap, and every other id uses the remote iconUrl. A row with no usable icon
 * has its pending request cleared and gets the placeholder set directly.
 */
package app.service.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mobile.auth.R
import meta.uemapp.common.baseAdapter.BaseQuickAdapter
import meta.uemapp.common.baseAdapter.BaseViewHolder
import meta.uemapp.gfy.business.model.ServiceModel.ApplicationModel.ApplicationBean

class ServiceApplicationAdapter(list: List<ApplicationBean>) :
    BaseQuickAdapter<ApplicationBean, BaseViewHolder>(R.layout.item_service_app_layout,list) {
    /**
     * Keyed by application id. convert only looks up by key and reads icon.
     */
    val iconMap : LinkedHashMap<Int,AppIconStyle> = linkedMapOf()
    init {
        iconMap[1] = AppIconStyle(R.drawable.ic_z_yxqj)
        iconMap[2] = AppIconStyle(R.drawable.ic_z_mdby)
        iconMap[3] = AppIconStyle(R.drawable.ic_z_hdbf)
        iconMap[4] = AppIconStyle(R.drawable.ic_z_jfqd,68,62,bottomMargin = 7)
        iconMap[5] = AppIconStyle(R.drawable.ic_z_jfmh,66,64,topMargin = 7)
        iconMap[6] = AppIconStyle(R.drawable.ic_z_ldbf)
        iconMap[7] = AppIconStyle(R.drawable.ic_z_xxdj)
    }
    override fun convert(helper: BaseViewHolder, item: ApplicationBean) {
        helper.setText(R.id.name, item.moduleName ?: "")
        val imageView = helper.getView<ImageView>(R.id.image)
        // id 为 1..7 的应用使用本地图标
        val imageUrl = if (item.id in 1..7) ((iconMap[item.id])?.icon) else item.iconUrl
        // When imageUrl is null, no image request is started and the row shows the placeholder.
        imageUrl?.let {
            Glide.with(mContext)
                .load(it)
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.drawable.ic_image_placeholder)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView)
        } ?: run {
            // Clearing first cancels any Glide request still tied to this recycled ImageView.
            // Without it, an image from an earlier row could arrive after the placeholder.
            Glide.with(mContext).clear(imageView)
            imageView.setImageResource(R.drawable.ic_image_placeholder)
        }

    }
}
