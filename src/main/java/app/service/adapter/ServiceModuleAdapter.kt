/*
 * Binds application beans as module tiles, with moduleName as the title and iconUrl loaded by
 * Glide. Unlike ServiceApplicationAdapter, there is no local icon mapping and no separate null
 * branch. The URL is always handed to Glide, with the placeholder used both while loading and on
 * error.
 */
package app.service.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mobile.auth.R
import meta.uemapp.common.baseAdapter.BaseQuickAdapter
import meta.uemapp.common.baseAdapter.BaseViewHolder
import meta.uemapp.gfy.business.model.ServiceModel.ApplicationModel.ApplicationBean

class ServiceModuleAdapter(list: List<ApplicationBean>) :
    BaseQuickAdapter<ApplicationBean, BaseViewHolder>(R.layout.item_service_module,list) {
    override fun convert(helper: BaseViewHolder, item: ApplicationBean) {
        helper.setText(R.id.title,item.moduleName?:"")
        val view = helper.getView<ImageView>(R.id.image)
        Glide.with(mContext)
            .load(item.iconUrl)
            .placeholder(R.drawable.ic_image_placeholder)
            .error(R.drawable.ic_image_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(view)
    }
}
