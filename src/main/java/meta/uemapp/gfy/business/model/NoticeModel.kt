/*
 * Gson target for a titled, typed notice group whose list reuses NoticeSlideModel.NoticeBean
 * entries.
 */
package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

data class NoticeModel(
        @SerializedName("list")
    val list: List<NoticeSlideModel.NoticeBean?>?,
        @SerializedName("noticeType")
    val noticeType: Int?,
        @SerializedName("title")
    val title: String?
)
