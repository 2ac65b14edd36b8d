package app.network.api

import app.core.util.ErrorLogUploader
import meta.uemapp.common.utils.toast

/**
 * Returns true only when code is non-zero and isSuccess is true. On failure a non-null message is
 * always uploaded, and shown as a toast only if showToast is set.
 */
fun showMessage(
    message: String? = "",
    code: Int = 1,
    isSuccess: Boolean = true,
    showToast: Boolean = true
): Boolean {
    val succeeded = code != 0 && isSuccess
    if (!succeeded) {
        message?.let {
            if (showToast) {
                toast(it)
            }
            ErrorLogUploader.uploadErrorLog(it)
        }
    }
    return succeeded
}

/**
 * The name the models and view models call: the rule above, each envelope passing its own flag
 * (code envelopes the code, success envelopes the success flag, leaving the other at its default).
 */
object MessageHelper {
    @JvmStatic
    @JvmOverloads
    fun showMessage(
        message: String? = "",
        code: Int = 1,
        success: Boolean = true,
        showError: Boolean = true
    ): Boolean = app.network.api.showMessage(message, code, success, showError)
}
