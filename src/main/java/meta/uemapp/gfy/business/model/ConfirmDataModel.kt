/*
 * Gson maps a JSON object's IsNeedConfirmPhone, isTipModifyPwd and phone keys to nullable strings;
 * absent keys stay null.
 */
package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

data class ConfirmDataModel(
        @SerializedName("IsNeedConfirmPhone")
    val isNeedConfirmPhone: String?,
        @SerializedName("isTipModifyPwd")
    val isTipModifyPwd: String?,
        @SerializedName("phone")
    val phone: String?
)
