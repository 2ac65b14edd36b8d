/*
 * Resolves a URL in two stages. findRoute matches the URL's path against the RouteModel list
 * supplied by the server, then navigate maps the matched model's activityName to a RouteInfo
 * registered in init and opens it. Targets hosted in MainActivity are reached through a sticky
 * EventBus event, and all other targets through ARouter. Until setRoutes receives a non-empty
 * list, findRoute returns null for any input.
 */
package app.core.util

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.model.RouteEntry
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import meta.uemapp.gfy.MainActivity
import meta.uemapp.gfy.model.RouteModel

object RouteManager {
    // 原生路由映射表
    private var routeMap = mutableMapOf<String, RouteInfo>()

    // 服务端路由
    private var routes: List<RouteModel> = mutableListOf()

    // 初始化原生支持的所有路由信息
    init {
        // fragment: 首页 服务 动态中心
        routeMap["Service"] = RouteInfo("/main/service", RouteType.FRAGMENT, fragmentClass = MainActivity::class.java)
        routeMap["Dynamics"] = RouteInfo("/main/dynamic", RouteType.FRAGMENT, fragmentClass = MainActivity::class.java)
        routeMap["HomeV2"] = RouteInfo("/main/homev2", RouteType.FRAGMENT, fragmentClass = MainActivity::class.java)
        val isNotCas = Bundle()
        isNotCas.putBoolean("isCas", false)
        // MyCenter2 and MyCenter2C share the /main/centerv2 path and differ only in the isCas flag
        // of their bundles.
        routeMap["MyCenter2"] = RouteInfo("/main/centerv2", RouteType.FRAGMENT, fragmentClass = MainActivity::class.java, isNotCas)
        val isCas = Bundle()
        isCas.putBoolean("isCas", true)
        routeMap["MyCenter2C"] = RouteInfo("/main/centerv2", RouteType.FRAGMENT, fragmentClass = MainActivity::class.java, isCas)
        routeMap["ServiceV2"] = RouteInfo("/main/servicev2", RouteType.FRAGMENT, fragmentClass = MainActivity::class.java)
        routeMap["DynamicsV2"] = RouteInfo("/main/dynamicv2", RouteType.FRAGMENT, fragmentClass = MainActivity::class.java)
    }

    // 设置服务端下发的路由信息
    @JvmStatic
    fun setRoutes(serverRoutes: List<RouteModel>?) {
        // A null list is ignored and the previous routes stay in place; a non-null list replaces
        // them entirely, even when it is empty.
        if (serverRoutes == null) {
            return
        }
        this.routes = serverRoutes
    }

    @JvmStatic
    fun hasNoRoutes(): Boolean {
        return routes.isEmpty()
    }

    // 根据url查找路由信息
    @JvmStatic
    fun findRoute(url: String?): RouteModel? {
        // The path part of the normalized URL is what gets matched; if parsing throws, the raw url
        // itself is used as the path.
        var path: String? = try {
            val uri = Uri.parse(StringUtils.normalizeUrl(url))
            uri.path
        } catch (e: Exception) {
            url
        }

        val filterRouteList =
            routes.filter { item -> item.pageType != null && item.pageType == 0 }
        // Only entries with pageType 0 are tried, in list order, and the first match wins. For
        // example, the path /uemapp/service/list matches an entry with addrMatchType 1 and pageUrl
        // /uemapp/service, but fails an entry with addrMatchType 0 and the same pageUrl.
        filterRouteList.forEach { item ->
            val matchResult = when {
                item.addrMatchType == 0 -> {
                    // 精准匹配一次要完全相同例如 /service/list
                    !path.isNullOrEmpty() && path == item.pageUrl
                }

                item.addrMatchType == 1 -> {
                    // 模糊匹配（只匹配开头部分）例如 /uemapp/service 匹配 /uemapp/service/list
                    !path.isNullOrEmpty() && path.indexOf(item.pageUrl) == 0
                }

                else -> {
                    false
                }
            }
            if (matchResult) {
                return item
            }

        }

        return null
    }

    @JvmStatic
    fun dispatchRoute(path: String?, source: String?): Boolean {
        val route = findRoute(path)
        if (route == null) {
            return false
        }
        return navigate(route, path, source)
    }

    fun navigate(model: RouteModel  , source: String? , originUrl: String?): Boolean {
        // The result depends only on whether activityName is a key in routeMap; a server match
        // whose name is not registered here returns false and opens nothing.
        val route = routeMap[model.activityName]
        if (route != null) {
            var context = ActivityStack.getInstance().getActivityRef().get()
            // Fragment targets are switched with a sticky event, so a subscriber that registers
            // after the post still receives the latest RouteEntry.
            if (route.fragmentClass == MainActivity::class.java) {
                // 跳转首页的响应机制不是路由栈
                if (context !is MainActivity) {
                    // The activity reference must still be alive here; MainActivity is started
                    // only when it is not already the top activity.
                    context!!.startActivity(Intent(context, MainActivity::class.java))
                }
                // 切换FRAGMENT根据首页服务
                EventBus.getDefault().postSticky(RouteEntry(source , originUrl , model))

            } else {
                // Other destinations open through ARouter by their routeUrl, with the current
                // activity as the context.
                ARouter.getInstance().build(route.routeUrl).navigation(context)
            }
        }

        return route != null
    }

    @JvmStatic
    fun getRouteInfo(routeModel: RouteModel?): RouteInfo? {
        if (routeModel == null) return null
        return routeMap[routeModel.activityName]
    }
}
