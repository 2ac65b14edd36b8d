/*
 * Holds device, page, session and user context for Gson, writing each m-prefixed property under
 * its annotated JSON key; platform and screen size are fixed once built, while the IDs can be
 * reassigned.
 */
package meta.uemapp.tracker

import com.google.gson.annotations.SerializedName

data class BaseInfo(
    @SerializedName("deviceId")
    var mDeviceId: String,
    @SerializedName("pageId")
    var mPageId: String,
    @SerializedName("platform")
    val mPlatform: String,
    @SerializedName("screenHeight")
    val mScreenHeight: Int,
    @SerializedName("screenWidth")
    val mScreenWidth: Int,
    @SerializedName("sessionId")
    var mSessionId: String,
    @SerializedName("userId")
    var mUserId: String,
    @SerializedName("companyId")
    var mCompanyId: String
)
