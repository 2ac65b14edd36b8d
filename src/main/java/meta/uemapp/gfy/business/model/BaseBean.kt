package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

/**
 * 数据接口封装类
 */
data class BaseBean<T>(
    @SerializedName("success")
    val mSuccess: Boolean,
    @SerializedName("msg")
    val mMsg: String,
    @SerializedName("data")
    val mData: T?
)
