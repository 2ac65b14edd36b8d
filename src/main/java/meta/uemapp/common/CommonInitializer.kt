package meta.uemapp.common

import android.content.Context

import androidx.startup.Initializer

/**
 * Run by androidx.startup at launch; create hands back the CommonInit object itself, so other
 * initializers can list this one as a dependency.
 */
class CommonInitializer : Initializer<CommonInit> {

    /**
     * This method is responsible for initializing the SDK so that it's ready to be used.
     * 这个方法负责初始化SDK，使它准备使用
     * @param context application context
     */
    override fun create(context: Context): CommonInit {
        // SDK 初始化
        return CommonInit.apply { init(context) }
    }

    /**
     * No dependencies on other libraries.
     * 不依赖其他的库
     */
    override fun dependencies() = emptyList<Class<Initializer<*>>>()

}
