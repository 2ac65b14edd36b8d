/*
 * Holds one nullable record id that Gson reads from the recordId key.
 */
package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

data class UserModel(
    @SerializedName("recordId") val recordId: Int?
)
