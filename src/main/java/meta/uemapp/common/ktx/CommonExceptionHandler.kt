/*
 * A coroutine exception handler that prints the stack trace and shows a toast. An
 * UnknownHostException shows a fixed network-error text, and any other exception shows its own
 * message. The class is open so that subclasses can extend the handling.
 */
package meta.uemapp.common.ktx

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import meta.uemapp.common.utils.normalToast
import meta.uemapp.common.utils.toast

import java.net.UnknownHostException

/**
 * Registering under the CoroutineExceptionHandler key is what lets a coroutine context find this
 * element.
 */
open class CommonExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        when (exception) {
            is UnknownHostException -> {
                toast("网络错误")
            }
            else -> {
                // The message may be null; it goes to normalToast unchanged.
                normalToast(exception.message)
            }
        }
    }
}
