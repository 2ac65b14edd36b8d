package meta.uemapp.common

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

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
    fun init(context: Context) {
        // Must be assigned before initARouter, which reads it; reading context before init throws
        // UninitializedPropertyAccessException.
        CommonInit.context = context
        initARouter()
    }
}
