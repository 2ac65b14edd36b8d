/*
 * Routes a service page id to where it opens. Some fixed ids launch mini programs: one after the
 * record id arrives, one with a ticket taken from the login cookie. Any other id opens either the
 * service application screen or a web page. That page's URL gets a title parameter and has its
 * placeholders resolved through ServiceHelp before WebActivity starts. defaultPageUrl is the
 * return URL used whenever a caller leaves out pageUrl.
 */
package app.service.navigation

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.api.UserManager
import app.wechat.AppConstants
import app.core.util.StringUtils
import app.service.help.ServiceHelp
import meta.mhelper.StringHelper
import meta.uemapp.gfy.activity.WebActivity
import meta.uemapp.gfy.business.service.ServiceApplicationActivity
import java.net.URLEncoder

object ServiceNavigator {
    var defaultPageUrl: String = ""

    fun openPage(
        context: Context,
        serviceHelp: ServiceHelp,
        pageId: Int,
        serviceUrl: String?,
        pageTitle: String?,
        pageUrl: String = ServiceNavigator.defaultPageUrl,
        isAllEntry: Boolean = false
    ) {
        when (pageId) {
            // The mini program opens only when getRecordId calls back, which is asynchronous and
            // never happens if no user info arrives.
            1004 -> serviceHelp.getRecordId(SceneOpener)
            1343 -> {
                val cookies = UserManager.getInstance().getLoginInfo().cookie
                // A missing cookie yields an empty ticket in the launch path.
                val ticket = cookies["meta_tubs_userinfo"] ?: ""
                AppConstants.openMiniProgram(
                    "YOUR_MINI_PROGRAM_ID_2",
                    "pages/loading/loading.html?ticket=$ticket",
                    0
                )
            }

            1346, 1347, 1348, 1350 -> {
                AppConstants.openMiniProgram(
                    "YOUR_MINI_PROGRAM_ID_1",
                    "pages/login/login.html",
                    0
                )
            }

            else -> {
                // isAllEntry takes precedence over serviceUrl. With neither set, nothing
                // opens.
                if (isAllEntry) {
                    context.startActivity(Intent(context, ServiceApplicationActivity::class.java))
                } else if (!TextUtils.isEmpty(serviceUrl)) {
                    val url = StringUtils.normalizeUrl(serviceUrl)
                    val targetUrl: String =
                        StringHelper.urlSetValue(url, "title", URLEncoder.encode(pageTitle))
                    // Only page ids 1352 and 1095 open the web page with the keyboard option
                    // enabled.
                    val keyBoardEnabled: Boolean = 1352 == pageId || 1095 == pageId
                    // The web page is launched from inside the callback, so it may start after
                    // this method has returned.
                    serviceHelp.resolveUrl(targetUrl, pageUrl) {
                        WebActivity.openWithOptions(
                            context,
                            it,
                            null,
                            keyBoardEnabled
                        )
                    }
                }
            }
        }
    }

    /**
     * A function object that can be passed directly as the getRecordId callback, putting the
     * record id into the scene query parameter.
     */
    object SceneOpener : (Int) -> Unit {
        override fun invoke(recordId: Int) {
            AppConstants.openMiniProgram(
                "YOUR_MINI_PROGRAM_ID_3",
                "pages/index/index.html?scene=$recordId",
                0
            )
        }
    }
}
