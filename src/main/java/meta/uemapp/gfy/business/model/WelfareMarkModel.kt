/*
 * Holds nullable apply and audit counts, each read by Gson from its matching JSON key.
 */
package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

data class WelfareMarkModel(
    @SerializedName("applyCount") val applyCount: Int?,
    @SerializedName("auditCount") val auditCount: Int?
)
