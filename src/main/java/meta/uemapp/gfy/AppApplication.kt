/*
 * Prepares the app process before any activity runs. attachBaseContext installs MultiDex and then
 * Tinker. onCreate shares one ACache between AppHelper and AppGlobal, then sets up config,
 * web-file caching, user state, icons, Tracker and Umeng push. Only after that does it register
 * the activity lifecycle tracker and check privacy.
 */
package meta.uemapp.gfy

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import app.api.UserManager
import app.core.util.IconFontHelper
import app.core.util.PrivacyManager
import meta.uemapp.gfy.appcode.AppConfig
import app.util.AppHelper
import app.wechat.AppConstants
import meta.mhelper.DeviceHelper.getDeviceId
import com.tencent.bugly.beta.Beta
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import dagger.hilt.android.HiltAndroidApp
import meta.uemapp.gfy.appcode.AppCacheWebFiles
import meta.uemapp.gfy.appcode.AppGlobal
import meta.uemapp.gfy.network.ACache
import meta.uemapp.gfy.push.PushHelper
import meta.uemapp.tracker.Tracker
import androidx.multidex.MultiDex

@Keep
@HiltAndroidApp
class AppApplication : Hilt_AppApplication() {
    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(base)
        Beta.installTinker()
    }

    override fun onCreate() {
        super.onCreate()
        AppHelper.cache = ACache.get(this, "cacheData")
        AppGlobal.mACache = AppHelper.cache
        AppConstants.appName = getString(R.string.app_name)
        AppConstants.appDesc = getString(R.string.app_desc)
        AppGlobal.init(this)
        AppConfig.setup()
        AppCacheWebFiles.start()
        UserManager.getInstance().init(this)
        IconFontHelper.registerIcons()
        // The Tracker key is the package name plus the channel; for example, channel abc turns
        // meta.uemapp.gfy into meta.uemapp.gfy.abc. An empty channel leaves the package name
        // unchanged.
        var pkgName = packageName
        val channelName = getString(R.string.app_channel_name)
        if (!TextUtils.isEmpty(channelName)) {
            pkgName += "." + channelName
        }
        Tracker.init(this, pkgName, false, TrackerLog.instance)
        val deviceId = getDeviceId(this)
        // If getDeviceId returns null, the !! throws and the rest of onCreate does not run.
        Tracker.setDeviceId(deviceId!!)
        initUmengSDK()
        // Registered after Tracker.init, so page events from activities reach an initialised
        // Tracker.
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        PrivacyManager.getInstance().checkPrivacy()
    }

    /**
     * 初始化友盟
     */
    private fun initUmengSDK() {
        UMConfigure.setLogEnabled(true)
        PushHelper.preInit(this)
        //用户允许过隐私协议后才进行初始化
        val privacyPolicy = AppHelper.getMetaPref("confirmPrivacyPolicy")
        // TextUtils.equals accepts null, so a missing pref counts as not accepted and push gets
        // only preInit.
        if (TextUtils.equals(privacyPolicy, "true")) {
            if (UMUtils.isMainProgress(this)) {
                // Full push init runs on its own thread, so onCreate does not wait for it.
                Thread {
                    PushHelper.init(
                        this@AppApplication
                    )
                }.start()
            }
        }
    }
}
