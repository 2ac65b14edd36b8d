/*
 * Gson maps an id and value pair here; either may be null.
 */
package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

data class ServiceActTypeModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("value")
    val value: String?
)
