package meta.uemapp.common.ktx

import android.content.Context

/** Two-argument forms of the Context extensions in SizeUnitKtx.kt. */
fun dp2px(context: Context, dpValue: Float): Int = context.dp2px(dpValue)

fun dp2px(context: Context, dpValue: Int): Int = context.dp2px(dpValue.toFloat())

fun sp2px(context: Context, spValue: Float): Int = context.sp2px(spValue)
