package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

//搜索结果
data class ServiceSearchResultModel(
    @SerializedName("moduleId") val moduleId: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("redirectUrl") val redirectUrl: String?,
    @SerializedName("resultType") val resultType: String?
)
