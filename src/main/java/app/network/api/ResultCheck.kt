package app.network.api

/**
 * MainRepository's check of a parsed entity: MessageHelper's rule (code non-zero and success), a
 * failure's message toasted when showError and uploaded.
 */
object ResultCheck {
    @JvmStatic
    fun check(message: String?, code: Int, success: Boolean, showError: Boolean): Boolean =
        MessageHelper.showMessage(message, code, success, showError)
}
