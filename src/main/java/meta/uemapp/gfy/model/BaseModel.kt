package meta.uemapp.gfy.model

import com.google.gson.annotations.SerializedName

class BaseModel<T> {
    @JvmField
    var code = 0
    @JvmField
    var msg: String? = null
    @JvmField
    var success = false
    @JvmField
    var data: T? = null
    @JvmField
    var message: String? = null
    @SerializedName("Code")
    @JvmField
    var mCode = 0
    @SerializedName("Message")
    @JvmField
    var mMessage: String? = null
    @SerializedName("Success")
    @JvmField
    var mSuccess = false
    @SerializedName("Data")
    @JvmField
    var mData: T? = null
    /**
     * Holds raw JSON text; every translate helper below parses this field, not data or mData.
     */
    @JvmField
    var d: String? = null
    /**
     * The newer layer's name for d (app.viewmodel reads it); ResponseCallback copies d here. Not
     * part of the JSON.
     */
    @JvmField
    @Transient
    var dataJson: String? = null
}
