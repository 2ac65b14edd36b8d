/*
 * Holds the raw JSON string d, decoded by the AppBaseBeanKt extensions.
 */
package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

data class AppBaseBean(
    @SerializedName("d")
    val d: String
)
