/*
 * Converts between dp or sp and pixels using the display density or scaledDensity. Adding 0.5
 * before truncating to Int rounds positive results to the nearest pixel. Fragment versions read
 * the fragment's resources, which requires it to be attached.
 */
package meta.uemapp.common.ktx

import android.content.Context

import androidx.fragment.app.Fragment

/**
 * With density 2.75, 10dp gives 27.5 + 0.5 = 28.0, so 28. Negative input truncates toward zero:
 * -0.7 + 0.5 gives 0.
 */
fun Context.dp2px(dpValue: Float): Int =
    (dpValue * this.resources.displayMetrics.density + 0.5f).toInt()

fun Context.px2dp(pxValue: Float): Int =
    (pxValue / this.resources.displayMetrics.density + 0.5f).toInt()

fun Fragment.dp2px(dpValue: Float): Int =
    (dpValue * this.resources.displayMetrics.density + 0.5f).toInt()

fun Fragment.px2dp(pxValue: Float): Int =
    (pxValue / this.resources.displayMetrics.density + 0.5f).toInt()

/**
 * scaledDensity includes the user's font scale: density 2 at scale 1.15 makes 14sp 32.7, so 32.
 */
fun Context.sp2px(spValue: Float): Int =
    (spValue * this.resources.displayMetrics.scaledDensity + 0.5f).toInt()

fun Context.px2sp(pxValue: Float): Int =
    (pxValue / this.resources.displayMetrics.scaledDensity + 0.5f).toInt()


fun Fragment.sp2px(spValue: Float): Int =
    (spValue * this.resources.displayMetrics.scaledDensity + 0.5f).toInt()

fun Fragment.px2sp(pxValue: Float): Int =
    (pxValue / this.resources.displayMetrics.scaledDensity + 0.5f).toInt()
