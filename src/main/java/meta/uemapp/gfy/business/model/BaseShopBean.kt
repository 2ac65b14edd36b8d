package meta.uemapp.gfy.business.model

import com.google.gson.annotations.SerializedName

/**
 * 数据接口封装类
 */
data class BaseShopBean<T> (
    @SerializedName("code")
    val mCode: Int,
    @SerializedName("msg")
    val mMsg: String?,
    @SerializedName("data")
    val mData: T?
)
