package meta.uemapp.common.utils

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding named by the first ViewBinding type argument of clazz's generic
 * superclass (e.g. BaseFrameActivity<ActivityXBinding, VM>), through its static inflate method.
 */
object BindingReflex {

    fun <VB : ViewBinding> reflexViewBinding(clazz: Class<*>, inflater: LayoutInflater): VB {
        return bindingClass(clazz).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as VB
    }

    private fun bindingClass(clazz: Class<*>): Class<*> {
        var c: Class<*>? = clazz
        while (c != null) {
            val type = c.genericSuperclass
            if (type is ParameterizedType) {
                for (arg in type.actualTypeArguments) {
                    if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                        return arg
                    }
                }
            }
            c = c.superclass
        }
        throw IllegalArgumentException("no ViewBinding type argument on " + clazz.name)
    }
}
