/*
 * Holds one tracked event for Gson, writing each property under its annotated JSON key. Event
 * value, x and y default to empty strings, referer and url may be null, and with default Gson
 * settings null fields are left out. Send time, leave time, millisecond, referer, url and
 * coordinates are mutable, so they can be set after construction.
 */
package meta.uemapp.tracker

import com.google.gson.annotations.SerializedName

data class EventInfo(
    @SerializedName("eventId")
    val mEventId: String,
    @SerializedName("eventValue")
    val mEventValue: String = "",
    @SerializedName("eventType")
    val mEventType: String,
    @SerializedName("referer")
    var mReferer: String?,
    @SerializedName("sendTime")
    var mSendTime: String,
    @SerializedName("title")
    val mTitle: String,
    @SerializedName("triggerTime")
    val mTriggerTime: String,
    @SerializedName("millisecond")
    var mMillisecond: String,
    @SerializedName("leaveTime")
    var mLeaveTime: String,
    @SerializedName("type")
    val mType: String,
    @SerializedName("url")
    var mUrl: String?,
    @SerializedName("params")
    val mParams: String,
    @SerializedName("x")
    var mX: String = "",
    @SerializedName("y")
    var mY: String = ""
)
