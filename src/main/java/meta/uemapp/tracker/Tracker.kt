package meta.uemapp.tracker

import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Records page start/end, logins and taps (with their position) as BaseInfo + EventInfo JSON, handed to
 * the logger given to init (one line per event). Nothing is recorded before init.
 */
object Tracker {
    private val gson = Gson()
    private var logger: ((String) -> Unit)? = null
    private var debug = false
    private var baseInfo: BaseInfo? = null
    private var referer: String? = null
    private var clickX = ""
    private var clickY = ""
    private val pageStarts = HashMap<String, Long>()

    fun init(app: Application, pkgName: String, debug: Boolean, logger: (String) -> Unit) {
        val metrics = app.resources.displayMetrics
        this.debug = debug
        this.logger = logger
        baseInfo = BaseInfo(
            mDeviceId = "", mPageId = pkgName, mPlatform = "android",
            mScreenHeight = metrics.heightPixels, mScreenWidth = metrics.widthPixels,
            mSessionId = UUID.randomUUID().toString(), mUserId = "", mCompanyId = ""
        )
        if (debug) {
            logger("init " + gson.toJson(baseInfo))
        }
    }

    fun setDeviceId(deviceId: String) {
        baseInfo?.mDeviceId = deviceId
    }

    /** A tap (finger lift) at this raw screen position; the page events carry the last one too. */
    fun setClickUpPosition(x: Float, y: Float) {
        clickX = x.toString()
        clickY = y.toString()
        record("click", "click", "", "", "")
    }

    fun pageStart(bundle: Bundle?, pageName: String) {
        synchronized(pageStarts) { pageStarts[pageName] = SystemClock.elapsedRealtime() }
        record(pageName, "pageStart", "", params(bundle), "")
    }

    /** The time on the page is measured from its pageStart; the page becomes the next referer. */
    fun pageEnd(pageName: String) {
        val start = synchronized(pageStarts) { pageStarts.remove(pageName) }
        val millis = if (start == null) "" else (SystemClock.elapsedRealtime() - start).toString()
        record(pageName, "pageEnd", millis, "", now())
        referer = pageName
    }

    fun trackLogin(account: String?) {
        baseInfo?.mUserId = account ?: ""
        record("login", "login", "", "", "")
    }

    private fun params(bundle: Bundle?): String {
        if (bundle == null) return ""
        val map = LinkedHashMap<String, String?>()
        for (key in bundle.keySet()) {
            @Suppress("DEPRECATION")
            map[key] = bundle.get(key)?.toString()
        }
        return gson.toJson(map)
    }

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(Date())

    private fun record(eventId: String, eventType: String, millis: String, params: String, leaveTime: String) {
        val log = logger ?: return
        val time = now()
        val event = EventInfo(
            mEventId = eventId, mEventType = eventType, mReferer = referer, mSendTime = time,
            mTitle = eventId, mTriggerTime = time, mMillisecond = millis, mLeaveTime = leaveTime,
            mType = eventType, mUrl = null, mParams = params, mX = clickX, mY = clickY
        )
        log(gson.toJson(mapOf("base" to baseInfo, "event" to event)))
    }
}
