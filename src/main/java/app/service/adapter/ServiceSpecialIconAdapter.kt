/*
 * Binds special-topic beans in a compact icon form: moduleName, slogan and the iconUrl image,
 * without rounding and without the bannerUrl that ServiceSpecialAdapter passes to checkEmpty. A
 * null title or slogan shows as empty text, and the placeholder covers both loading and error.
 */
package app.service.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mobile.auth.R
import meta.uemapp.common.baseAdapter.BaseQuickAdapter
import meta.uemapp.common.baseAdapter.BaseViewHolder
import meta.uemapp.gfy.business.model.ServiceModel.SpecialModel.SpecialBean

class ServiceSpecialIconAdapter(list: List<SpecialBean>) :
    BaseQuickAdapter<SpecialBean, BaseViewHolder>(R.layout.item_service_special_icon, list) {
    override fun convert(helper: BaseViewHolder, item: SpecialBean) {
        item.run {
            helper.setText(R.id.title, moduleName ?: "")
            helper.setText(R.id.slogan, slogan ?: "")
            val view = helper.getView<ImageView>(R.id.image)
            Glide.with(mContext)
                .load(iconUrl)
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.drawable.ic_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(view)
        }
    }
}
