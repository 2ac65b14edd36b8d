/*
 * Gson parses a response that pairs a list of activities with their settings, each nested bean
 * mapped key by key through @SerializedName. ActivityBean also serves as the item type of
 * ServiceActModel pages.
 */
package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

data class ServiceActivityModel(
    @SerializedName("activity")
    val activity: List<ActivityBean>?,
    @SerializedName("settings")
    val settings: SettingsBean
) {
    /**
     * Only actTitle and actTypeName are declared nullable; the other seven fields are non-null.
     */
    data class ActivityBean(
        @SerializedName("actBeginTime")
        val actBeginTime: String,
        @SerializedName("actEndTime")
        val actEndTime: String,
        @SerializedName("actId")
        val actId: String,
        @SerializedName("actTitle")
        val actTitle: String?,
        @SerializedName("actType")
        val actType: Int,
        @SerializedName("actTypeName")
        val actTypeName: String?,
        @SerializedName("banner")
        val banner: String,
        @SerializedName("status")
        val status: Int,
        @SerializedName("url")
        val url: String
    )

    /**
     * Same keys as ServiceActSettingModel, but only themeName is nullable here.
     */
    data class SettingsBean(
        @SerializedName("actCount")
        val actCount: Int,
        @SerializedName("actEnabled")
        val actEnabled: Boolean,
        @SerializedName("endAct")
        val endAct: Boolean,
        @SerializedName("onGoingAct")
        val onGoingAct: Boolean,
        @SerializedName("startAct")
        val startAct: Boolean,
        @SerializedName("themeName")
        val themeName: String?
    )
}
