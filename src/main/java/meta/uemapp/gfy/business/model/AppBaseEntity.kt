/*
 * Gson model of envelopes keyed IsSuccess, Message, ArrayValue and ResultData, exposed through
 * read-only getters.
 */
package meta.uemapp.gfy.business.model

import app.network.api.MessageHelper
import com.google.gson.annotations.SerializedName

/**
 * 网络数据封装类
 * Message ResultData IsSuccess ArrayValue
 */
data class AppBaseEntity<T>(
    @SerializedName("IsSuccess")
    val mSuccess: Boolean,
    @SerializedName("Message")
    val mMsg: String?,
    @SerializedName("ArrayValue")
    val arrayValue: List<Int>? = null,
    @SerializedName("ResultData")
    val mData: T? = null
) {

    val success: Boolean
        get() = mSuccess

    val message: String?
        get() {
            // Each read of message calls MessageHelper.showMessage with mMsg again, so two reads
            // make two calls.
            MessageHelper.showMessage(mMsg)
            return mMsg
        }

    val resultData: T?
        get() = mData
}
