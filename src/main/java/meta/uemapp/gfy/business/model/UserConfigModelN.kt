/*
 * Carries two nullable project ids read from JSON fields of the same names.
 */
package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

data class UserConfigModelN(
    @SerializedName("defaultProjectId") val defaultProjectId: Int?,
    @SerializedName("homeSearchProjectId") val homeSearchProjectId: Int?,
)
