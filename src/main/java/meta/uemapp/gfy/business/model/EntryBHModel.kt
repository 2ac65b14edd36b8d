/*
 * Gson-mapped entry data: app and user ids, mobile number, server URL, sign and timestamp, all
 * nullable.
 */
package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

data class EntryBHModel(
    @SerializedName("appId") val appId: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("serverUrl") val serverUrl: String?,
    @SerializedName("sign") val sign: String?,
    @SerializedName("timeStamp") val timeStamp: String?,
    @SerializedName("userId") val userId: String?
)
