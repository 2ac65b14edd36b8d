/*
 * Binds banner pages for the zhpan banner view. Each page shows bannerUrl center-cropped, or the
 * local ic_banner_temp image when bannerUrl is null or empty. Tapping a page passes moduleUrl
 * through StringUtils.normalizeUrl and opens the result in WebActivity with the constructor's
 * context.
 */
package app.service.adapter

import android.content.Context
import android.text.TextUtils
import app.binding.ImageOnlyBinding
import app.core.util.StringUtils
import com.bumptech.glide.Glide
import com.mobile.auth.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import meta.uemapp.gfy.activity.WebActivity
import meta.uemapp.gfy.business.model.ServiceModel.BannerModel

class ServiceBannerAdapter(val context: Context) : BaseBannerAdapter<BannerModel>() {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_image_only
    override fun bindData(
        holder: BaseViewHolder<BannerModel>,
        data: BannerModel,
        position: Int,
        pageSize: Int,
    ) {
        val binding = ImageOnlyBinding.bind(holder.itemView)
        if (TextUtils.isEmpty(data.bannerUrl)) {
            Glide.with(context).load(R.drawable.ic_banner_temp)
                .centerCrop()
                .into(binding.image)
        } else {
            Glide.with(context).load(data.bannerUrl)
                .centerCrop()
                .into(binding.image)
        }
        // The listener is set again on every bind, so a reused page view opens the data it
        // currently shows.
        binding.root.setOnClickListener {
            val url = StringUtils.normalizeUrl(data.moduleUrl)
            WebActivity.open(context, url)
        }
    }
}
