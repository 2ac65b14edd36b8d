/*
 * Holds the ARouter path strings that callers use to open destinations and that the matching
 * @Route targets register under. Sharing one object keeps both sides on the same value. Each path
 * has the form /group/name, and ARouter by default takes the first segment as the route group.
 * That puts these constants in the auth, push, tracker, main, image and mall groups, and each
 * group's routes are loaded together.
 */
package meta.uemapp.common.dynamic.constant

object RouteUrl {

    const val AUTH_MAIN = "/auth/main"

    const val PUSH_MAIN = "/push/main"
    const val TRACKER_MAIN = "/tracker/main"
    /**
     * Despite its name this path lies in the main group, not a pay group.
     */
    const val BASE_PAY_SERVICE = "/main/payservice"
    const val MAIN_DEGRADE = "/main/degrade"
    const val MAIN_WEB = "/main/web"
    const val MAIN_SERVICE = "/main/service"
    const val MAIN_SERVICE_V2 = "/main/servicev2"
    const val MAIN_MAIN = "/main/main"
    /**
     * LOGIN also lives in the main group, so it is loaded with the other /main routes.
     */
    const val LOGIN = "/main/login"
    const val MAIN_JSON = "/main/json"
    const val IMAGE_SELECTOR = "/image/selector"
    const val IMAGE_MAIN = "/image/main"
    const val MAIN_DYNAMIC = "/main/dynamic"
    const val MAIN_DYNAMIC_V2 = "/main/dynamicv2"
    const val MAIN_HOME_V2 = "/main/homev2"
    const val MAIN_HOME_V3 = "/main/homev3"
    const val MAIN_SEARCH_V3 = "/main/searchv3"
    const val MAIN_HOME_V3_GOODS = "/main/homev3goods"
    const val MAIN_CENTER_V2 = "/main/centerv2"
    const val MAIN_CENTER_V3 = "/main/centerv3"
    const val MALL_CAKE_V3 = "/mall/cakev3"

    const val MALL_ADDRESS = "/mall/address"
    const val MALL_MAIN = "/mall/main"
    /**
     * The name says sort but the path is /mall/category, so lookups must use this constant rather
     * than a path built from the name.
     */
    const val MALL_SORT = "/mall/category"
    const val MALL_CAKE = "/mall/cake"
    const val MALL_CAKE_CART = "/mall/cakecart"
    const val MALL_CAKE_HOME = "/mall/cakehome"
    const val MALL_CAKE_GOOD = "/mall/cakegood"
    const val MALL_CAKE_PROJECT = "/mall/cakeproject"
    const val MALL_GOOD = "/mall/good"
    const val MALL_PROJECT = "/mall/project"
    const val MALL_PROJECT_NAVIGATION = "/mall/projectnavigation"
    const val MALL_CART = "/mall/cart"
    const val MALL_SETTLEMENT = "/mall/settlement"
    const val MALL_PAY_RESULT = "/mall/payresult"
    const val MALL_OPERATE = "/mall/operate"
    const val MALL_CAKE_TAKE = "/mall/caketake"
    const val MALL_CAKE_CITY = "/mall/cakecity"
    const val MALL_CAKE_SETTLEMENT = "/mall/cakesettlement"
    const val MALL_SERVICE = "/mall/service"
    const val MALL_CASH_REGISTER = "/mall/cashregister"
    /**
     * The explicit String type matches what a const initializer would infer anyway.
     */
    const val MALL_SORT_CAREFULLY: String = "/mall/sortcarefully"
    const val MALL_SORT_UNIFY: String = "/mall/sortunify"
    const val MALL_CHOOSE_ADDRESS: String = "/mall/chooseaddress"
}
