package app.core.util;

import android.content.Context;

import meta.uemapp.common.ktx.SizeUnitKtxKt;

/**
 * Java entry to the size conversions of meta.uemapp.common.ktx.SizeUnitKtx (rounded to the nearest
 * pixel; sp follows the font-size setting).
 */
public class DensityUtil {
    public static int dpToPx(Context context, float dp) {
        return SizeUnitKtxKt.dp2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return SizeUnitKtxKt.dp2px(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        return SizeUnitKtxKt.sp2px(context, sp);
    }

    public static int sp2px(Context context, float sp) {
        return SizeUnitKtxKt.sp2px(context, sp);
    }

    public static int px2dp(Context context, float px) {
        return SizeUnitKtxKt.px2dp(context, px);
    }

    public static int toDp(Context context, float px) {
        return SizeUnitKtxKt.px2dp(context, px);
    }
}
