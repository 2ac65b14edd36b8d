/*
 * Gson maps activity settings into this class using the same keys as
 * ServiceActivityModel.SettingsBean, but every field here is nullable, so a missing key yields
 * null.
 */
package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

data class ServiceActSettingModel(
    @SerializedName("actCount")
    val actCount: Int?,
    @SerializedName("actEnabled")
    val actEnabled: Boolean?,
    @SerializedName("endAct")
    val endAct: Boolean?,
    @SerializedName("onGoingAct")
    val onGoingAct: Boolean?,
    @SerializedName("startAct")
    val startAct: Boolean?,
    @SerializedName("themeName")
    val themeName: String?
)
