package meta.uemapp.common

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter

@SuppressLint("StaticFieldLeak")
object CommonInit {
    lateinit var context: Context
    /**
     * The cast requires the context passed to init to be the Application; any other Context throws
     * ClassCastException.
     */
    private fun initARouter() = ARouter.init(context as Application).run {
        "ARouter -->> init complete"
    }
    /**
     * ARouter.init finds the route index (com.alibaba.android.arouter.routes) by scanning the APK's
     * dex, or through the arouter-register plugin; this build has no plugin and off-device there is
     * no dex, so the groups of the index's root are added through ARouter's addRouteGroup. The
     * index comes into the build with the @Route fragments it names.
     */
    private fun addRouteIndex() = try {
        val groups = HashMap<String, Class<out IRouteGroup>>()
        (Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app").getConstructor().newInstance() as IRouteRoot).loadInto(groups)
        groups.values.forEach { ARouter.getInstance().addRouteGroup(it.getConstructor().newInstance()) }
    } catch (e: ClassNotFoundException) {
    }
    fun init(context: Context) {
        // Must be assigned before initARouter, which reads it; reading context before init throws
        // UninitializedPropertyAccessException.
        CommonInit.context = context
        initARouter()
        addRouteIndex()
    }
}
