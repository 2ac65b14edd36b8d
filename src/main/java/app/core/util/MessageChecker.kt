package app.core.util

import app.network.api.MessageHelper

/**
 * AppBaseEntity's message check: MessageHelper.showMessage with its defaults.
 */
object MessageChecker {
    @JvmStatic
    fun check(message: String?): Boolean = MessageHelper.showMessage(message)
}
