/*
 * Holds a titled list of welfare entries that Gson fills from JSON; every field is nullable, so a
 * missing key leaves its field null.
 */
package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

data class ServiceWelfareModel(
    @SerializedName("list") val list: List<ServiceWelfareBean>?,
    @SerializedName("title") val title: String?
) {
    /**
     * The JSON key "param" is read into paramStr, so renaming the property does not break the
     * mapping.
     */
    data class ServiceWelfareBean(
        @SerializedName("iconImg") val iconImg: String?,
        @SerializedName("isAdd") val isAdd: Boolean?,
        @SerializedName("param") val paramStr: String?,
        @SerializedName("sort") val sort: Int?,
        @SerializedName("welfareTypeId") val welfareTypeId: Int?,
        @SerializedName("welfareTypeName") val welfareTypeName: String?
    )
}
