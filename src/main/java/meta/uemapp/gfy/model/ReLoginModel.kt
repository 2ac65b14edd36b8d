/*
 * Holds whether the user must log in again and why, and turns the reason code into a localized
 * message.
 */
package meta.uemapp.gfy.model

import android.content.Context
import meta.uemapp.gfy.R

/**
 * 重新登录model
 */
data class ReLoginModel(
    val relogin: Boolean,   //是否重新登录
    val logOutReason: Int?  //重新登录原因，0:APP版本变更 1:账号或者密码变更 2:用户token失效导致的重新登录
) {

    /**
     * Maps codes 0, 1 and 2 to string resources, and returns null when the code is null or any
     * other value, such as 3.
     */
    fun getLogOutReasonStr(context: Context): String? {
        var logOutReasonMsg: String? = null
        if (logOutReason != null) {
            if(logOutReason == 0) {
                logOutReasonMsg = context.getString(R.string.warn_account_re_login)
            } else if(logOutReason == 1) {
                logOutReasonMsg = context.getString(R.string.warn_account_reset_re_login)
            } else if(logOutReason == 2) {
                logOutReasonMsg = context.getString(R.string.warn_account_token_failure)
            }
        }
        return logOutReasonMsg
    }

}
