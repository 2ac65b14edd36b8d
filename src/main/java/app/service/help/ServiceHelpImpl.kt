/*
 * Fills placeholders in service URLs and fetches the user's record id, handing results to
 * callbacks. resolveUrl URL-encodes the normalized page URL into the return-url placeholder. Only
 * when the token placeholder is present does it substitute a module token, either from the cache
 * or by fetching on the view model's IO scope and calling back on the main thread. The token and
 * its fetch time are cached per instance and shared across calls.
 */
package app.service.help

import androidx.lifecycle.ViewModel
import app.core.util.StringUtils
import app.network.api.MainRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import meta.uemapp.common.ktx.launchIO
import java.net.URLEncoder

/**
 * 服务办理相关帮助类
 */
class ServiceHelpImpl(
    private val viewModel: ViewModel,
    private val repository: MainRepository
) : ServiceHelp {

    override fun resolveUrl(url: String, pageUrl: String?, callback: (String) -> Unit) {
        // 替换回调URL
        val returnUrl: String = URLEncoder.encode(StringUtils.normalizeUrl(pageUrl))
        var newUrl = url.replace("[\$returnUrl]", returnUrl)
        // Without the token placeholder the callback runs synchronously on the caller's thread.
        if (!url.contains("[\$gongfuclubtoken]")) {
            return callback(newUrl)
        }

        // 获取服务token，5分钟内复用缓存
        var tempValue = moduleToken
        // A token fetched 240000 ms ago is reused (under 300000); at five minutes or more a new
        // one is fetched.
        if (null != tempValue && System.currentTimeMillis() - tokenTime < 5 * 60 * 1000) {
            return callback(
                newUrl.replace(
                    "[\$gongfuclubtoken]",
                    URLEncoder.encode(tempValue)
                )
            )
        }

        viewModel.launchIO {
            // Each emission refreshes the cache and calls back. A later emission finds no
            // placeholder left, so it delivers the same URL again.
            repository.getModuleToken().collect {
                moduleToken = it
                tokenTime = System.currentTimeMillis()
                withContext(Dispatchers.Main) {
                    // 替换Token
                    newUrl = newUrl.replace(
                        "[\$gongfuclubtoken]",
                        URLEncoder.encode(it)
                    )
                    callback(newUrl)
                }
            }
        }
    }

    override fun getRecordId(callback: (Int) -> Unit) {
        viewModel.launchIO {
            repository.getUserInfo().collect {
                // A null user emits nothing, so the callback is never called.
                if (null != it) {
                    withContext(Dispatchers.Main) {
                        // A missing record id is passed on as 0.
                        callback(it.recordId ?: 0)
                    }
                }
            }
        }
    }

    private var moduleToken: String? = null

    private var tokenTime = 0L
}
