package meta.uemapp.gfy.model

import com.google.gson.annotations.SerializedName

class BaseModel<T> {
    var code = 0
    var msg: String? = null
    var success = false
    var data: T? = null
    var message: String? = null
    @SerializedName("Code")
    var mCode = 0
    @SerializedName("Message")
    var mMessage: String? = null
    @SerializedName("Success")
    var mSuccess = false
    @SerializedName("Data")
    var mData: T? = null
    /**
     * Holds raw JSON text; every translate helper below parses this field, not data or mData.
     */
    var d: String? = null
}
