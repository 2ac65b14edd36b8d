/*
 * Holds a single nullable url read by Gson.
 */
package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

data class EntryShopModelN
(
    @SerializedName("url") val url: String?,
)
