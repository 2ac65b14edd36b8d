package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

//服务-- 应用
data class ServiceApplicationsModel(
    @SerializedName("applicationItems")
    //Application
    val applicationItems: List<ServiceModel.ApplicationModel.ApplicationBean>?,
    @SerializedName("sectionType")
    val sectionType: String?
)
