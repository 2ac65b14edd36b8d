package app.service.adapter

import android.content.Context
import android.text.TextUtils
import app.binding.ImageOnlyBinding
import app.core.util.StringUtils
import com.bumptech.glide.Glide
import com.mobile.auth.R
import f.o.a.d_2
import f.o.a.e_2
import meta.uemapp.gfy.activity.WebActivity
import meta.uemapp.gfy.business.model.ServiceModel.BannerModel

class ServiceBannerAdapter(val context: Context) : d_2<BannerModel>() {
    /**
     * Every view type uses the same image-only layout.
     */
    override fun e(viewType: Int): Int = R.layout.item_image_only
    override fun c(
        holder: e_2<BannerModel>,
        data: BannerModel,
        position: Int,
        pageSize: Int,
    ) {
        val binding = ImageOnlyBinding.bind(holder.itemView)
        // An empty or null bannerUrl shows the bundled temporary banner instead.
        if (TextUtils.isEmpty(data.bannerUrl)) {
            Glide.with(context).load(R.drawable.ic_banner_temp)
                .centerCrop()
                .into(binding.image)
        } else {
            Glide.with(context).load(data.bannerUrl)
                .centerCrop()
                .into(binding.image)
        }
        // The listener is replaced on each bind, so a click opens the moduleUrl of the data bound
        // last, after normalizeUrl.
        binding.root.setOnClickListener {
            val url = StringUtils.normalizeUrl(data.moduleUrl)
            WebActivity.open(context, url)
        }
    }
}
