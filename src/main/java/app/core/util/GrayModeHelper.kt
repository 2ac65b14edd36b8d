/*
 * Greys a view, or brings back its colour, by giving it a hardware layer whose paint carries a
 * saturation colour matrix. This only happens while mournModel.isSetMourn is true. The Activity
 * calls record grayEnabled, and applyIfEnabled reads that flag later, so dialogs opened afterwards
 * are greyed the same way.
 */
package app.core.util

import android.app.Activity
import android.app.Dialog
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import meta.uemapp.gfy.model.MournModel

object GrayModeHelper {
    // 全局灰色模式状态
    private var grayEnabled = false
    var mournModel = MournModel("", false)

    // 核心方法：应用饱和度到指定View
    @JvmStatic
    fun applySaturation(view: View, saturation: Float) {
        // While mourning is off, every entry point does nothing, including the calls that restore
        // colour, so isSetMourn must be true before enable or restore has any visible effect.
        if (!mournModel.isSetMourn) return
        val paint = Paint().apply {
            val cm = ColorMatrix().apply {
                setSaturation(saturation)  // 0=灰色, 1=彩色
            }
            colorFilter = ColorMatrixColorFilter(cm)
        }
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    // 开启灰色模式（全局生效）
    @JvmStatic
    fun enableGrayscale(activity: Activity) {
        grayEnabled = true
        applySaturation(activity.window.decorView, 0f)
    }

    // 关闭灰色模式（恢复彩色）
    @JvmStatic
    fun disableGrayscale(activity: Activity) {
        grayEnabled = false
        applySaturation(activity.window.decorView, 1f)
    }

    // Dialog 专用方法（只灰化Dialog窗口，不影响Activity）
    @JvmStatic
    fun applyIfEnabled(dialog: Dialog) {
        // This checks the flag set by enableGrayscale and disableGrayscale; the isSetMourn check
        // happens again inside applySaturation.
        if (grayEnabled) {
            dialog.window?.let { applySaturation(it.decorView, 0f) }
        }
    }

    @JvmStatic
    fun applyGrayscale(view: View?) {
        if (view != null) {
            applySaturation(view, 0f)
        }
    }


    @JvmStatic
    fun restoreView(view: View?) {
        if (view != null) {
            applySaturation(view, 1f)
        }
    }

}
