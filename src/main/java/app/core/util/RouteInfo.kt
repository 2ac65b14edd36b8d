/*
 * Describes one native destination: its route path, whether it opens as its own activity or as a
 * fragment inside a host activity, that host class, and optional start arguments. Two instances
 * are equal only when all four fields are equal.
 */
package app.core.util

import android.os.Bundle

class RouteInfo(
    /**
     * 路由地址
     */
    val routeUrl: String,
    /**
     * 类型，ACTIVITY：独立页面，FRAGMENT：MainActivity内部的页面
     */
    val type: RouteType = RouteType.ACTIVITY,
    /**
     * 当类型为FRAGMENT时，指定容纳的Activity类名（MainActivity）
     */
    val fragmentClass: Class<*>? = null,
    /**
     * 初始化参数
     */
    val bundle: Bundle? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteInfo) return false

        if (routeUrl != other.routeUrl) return false
        if (type != other.type) return false
        if (fragmentClass != other.fragmentClass) return false

        return bundle == other.bundle
    }

    /**
     * Combines the same four fields that equals compares, using the usual 31 multiplier, with a
     * null field contributing 0, so equal instances always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = routeUrl.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (fragmentClass?.hashCode() ?: 0)
        result = 31 * result + (bundle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RouteExt(routeUrl=$routeUrl, type=$type, fragmentMainClass=$fragmentClass, bundle=$bundle)"
    }
}
