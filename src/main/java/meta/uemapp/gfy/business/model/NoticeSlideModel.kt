/*
 * Gson maps a paged notice response onto this class: page index, page size, page count, total and
 * a nullable list of NoticeBean items. NoticeBean adds a no-argument constructor that sets every
 * field to null, and isEmpty checks whether the item's title, time and image name are blank.
 */
package meta.uemapp.gfy.business.model

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

data class NoticeSlideModel(
        @SerializedName("list")
    val list: List<NoticeBean?>?,
        @SerializedName("pageIndex")
    val pageIndex: Int?,
        @SerializedName("pageSize")
    val pageSize: Int?,
        @SerializedName("pageTotal")
    val pageTotal: Int?,
        @SerializedName("total")
    val total: Int?
) {
    /**
     * Only accessCount is var, so it can be changed after parsing.
     */
    data class NoticeBean(
            @SerializedName("accessCount")
        var accessCount: Int?,
            @SerializedName("content")
        val content: String?,
            @SerializedName("dateDistance")
        val dateDistance: String?,
            @SerializedName("noticeId")
        val noticeId: Int?,
            @SerializedName("publishTime")
        val publishTime: String?,
            @SerializedName("sliderImageName")
        val sliderImageName: String?,
            @SerializedName("title")
        val title: String?,
            @SerializedName("titleImage")
        val titleImage: String?,
            @SerializedName("titleImageName")
        val titleImageName: String?
    ){

        constructor():this(null,null,null,null,
            null,null,null,null,null )
        /**
         * 数据是否为空
         */
        fun isEmpty(): Boolean {
            // True only when all three are null or empty; other fields such as content are
            // ignored, so a bean from the no-argument constructor reports empty.
            return TextUtils.isEmpty(title)&&TextUtils.isEmpty(publishTime)&&TextUtils.isEmpty(titleImageName)
        }
    }
}
