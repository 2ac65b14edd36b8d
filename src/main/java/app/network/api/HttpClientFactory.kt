/*
 * Assembles the OkHttp client used by the Retrofit instances. Each call passes a silent logger,
 * then a step adding a JSON content type and bearer token, then an app-configured interceptor,
 * then the caller's network interceptor, with the shared cookie jar attached. A separate factory
 * wraps a step that sends the user to login when the server answers 401.
 */
package app.network.api

import android.text.TextUtils
import app.api.UserManager
import app.core.util.ActivityStack
import meta.uemapp.gfy.appcode.AppConfig
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class HttpClientFactory {

    private companion object {
        /**
         * Runs the request first and only inspects the answer, so a 401 response still reaches the
         * caller after the login redirect is triggered.
         */
        private fun handleUnauthorized(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            // 处理 401 状态码
            if (response.code == 401) {
                ActivityStack.getInstance().redirectToLogin(
                    null,
                    true,
                    false
                )
            }

            return response
        }

        private fun addAuthHeader(chain: Interceptor.Chain): Response {
            val requestBuilder = chain.request()
                .newBuilder()
                .addHeader(
                    "content-type",
                    "application/json"
                )

            // The token is read on every request, so a new login applies to the next call; a null
            // or empty token sends no Authorization header.
            if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
                requestBuilder.addHeader(
                    "Authorization",
                    "Bearer ${UserManager.getInstance().getToken()}"
                )
            }


            return chain.proceed(requestBuilder.build())
        }

        private fun logMessage(message: String) {
            // 不输出网络日志
        }
    }

    /**
     * Hands out the cookie jar owned by UserManager, so cookies cleared there are gone for this
     * client too.
     */
    fun getCookieJar(): ClearableCookieJar = UserManager.getInstance().mCookieJar

    fun createOkHttpClient(
        networkInterceptor: Interceptor,
        cookieJar: ClearableCookieJar
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(
                30000L,
                TimeUnit.MILLISECONDS
            )
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .addInterceptor(
                HttpLoggingInterceptor(::logMessage).apply {
                    setLevel(HttpLoggingInterceptor.Level.BODY)
                }
            )
            .addInterceptor(::addAuthHeader)
            .addInterceptor(AppConfig.SERVER_INTERCEPTOR)
            .addNetworkInterceptor(networkInterceptor)
            .cookieJar(cookieJar)
            .retryOnConnectionFailure(true)
            .build()
    }

    fun createUnauthorizedInterceptor(): Interceptor = Interceptor(::handleUnauthorized)
}
