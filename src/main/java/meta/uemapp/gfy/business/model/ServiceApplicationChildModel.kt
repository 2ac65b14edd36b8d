/*
 * Gson maps a banner URL together with a list of ServiceModel.ApplicationModel.ApplicationBean
 * items; both may be null.
 */
package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

data class ServiceApplicationChildModel(
    @SerializedName("bannerUrl")
    val bannerUrl: String?,
    @SerializedName("list")
    val list: List<ServiceModel.ApplicationModel.ApplicationBean>?
)
