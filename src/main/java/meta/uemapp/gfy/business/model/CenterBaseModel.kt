package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

/**
 * 接口封装类
 */
data class CenterBaseModel<T>(
    @SerializedName("Code")
    val mCode: Int,
    @SerializedName("Success")
    val mSuccess: Boolean,
    @SerializedName("Message")
    val mMsg: String,
    @SerializedName("Data")
    val mData: T?
)
