/*
 * Lists special-topic cards with moduleName, slogan and an image rounded to 6dp. The image model
 * is whatever checkEmpty returns for bannerUrl and iconUrl, with a null iconUrl passed as an empty
 * string.
 */
package app.service.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.mobile.auth.R
import meta.uemapp.common.baseAdapter.BaseQuickAdapter
import meta.uemapp.common.baseAdapter.BaseViewHolder
import meta.uemapp.common.ktx.checkEmpty
import meta.uemapp.common.ktx.dp2px
import meta.uemapp.gfy.business.model.ServiceModel.SpecialModel.SpecialBean

class ServiceSpecialAdapter(list: List<SpecialBean>) :
    BaseQuickAdapter<SpecialBean, BaseViewHolder>(R.layout.item_service_special_layout, list) {
    override fun convert(helper: BaseViewHolder, item: SpecialBean) {
        item.run {
            // 首项增加顶部间距
            if (helper.layoutPosition == 0) {
                val param = helper.itemView.layoutParams as RecyclerView.LayoutParams
                param.topMargin = mContext.dp2px(12F)
            } else {
                (helper.itemView.layoutParams as RecyclerView.LayoutParams).topMargin = 0
            }
            helper.setText(R.id.title, moduleName ?: "")
            helper.setText(R.id.slogan, slogan ?: "")
            val imageView = helper.getView<ImageView>(R.id.image)
            Glide.with(mContext)
                .load(checkEmpty(bannerUrl, iconUrl ?: ""))
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.drawable.ic_image_placeholder)
                .transform(RoundedCorners(mContext.dp2px(6F)))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView)
        }
    }

}
