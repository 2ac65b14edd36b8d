/*
 * Gson fills this page of activities, with items typed as ServiceActivityModel.ActivityBean; every
 * field is nullable, so absent JSON keys stay null.
 */
package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

data class ServiceActModel(
    @SerializedName("list")
    val list: List<ServiceActivityModel.ActivityBean>?,
    @SerializedName("pageIndex")
    val pageIndex: Int?,
    @SerializedName("pageSize")
    val pageSize: Int?,
    @SerializedName("pageTotal")
    val pageTotal: Int?,
    @SerializedName("total")
    val total: Int?
)
