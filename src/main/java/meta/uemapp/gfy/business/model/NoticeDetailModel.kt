/*
 * Gson parses one notice's details into this class: access count, content, publish time, title,
 * link, image URLs and attached files. Each attachment is a NoticeDetailFile, and every field is
 * nullable.
 */
package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

data class NoticeDetailModel(
        @SerializedName("accessCount")
    val accessCount: Int?,
        @SerializedName("content")
    val content: String?,
        @SerializedName("fileList")
    val fileList: List<NoticeDetailFile>?,
        @SerializedName("imgList")
    val imgList: List<String?>?,
        @SerializedName("publishTime")
    val publishTime: String?,
        @SerializedName("title")
    val title: String?,
        @SerializedName("url")
    val url: String?
) {
    data class NoticeDetailFile(
            @SerializedName("fileId")
        val fileId: String?,
            @SerializedName("fileName")
        val fileName: String?,
            @SerializedName("fileType")
        val fileType: String?,
            @SerializedName("url")
        val url: String?
    )
}
