/*
 * Shows toasts from any thread. Every function posts its work to a Handler on the main looper.
 * There it builds either a system Toast or a custom-layout Toast from the shared
 * CommonInit.context, and any exception raised while building or showing it is caught and printed.
 * Custom toasts are centered on screen; the success and error variants share one layout and differ
 * only in the icon.
 */
package meta.uemapp.common.utils

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

import meta.uemapp.common.CommonInit
import meta.uemapp.common.R
import meta.uemapp.common.databinding.CommonCustomToastBinding
import meta.uemapp.common.databinding.CommonToastViewBinding

/**
 * Toast 工具类
 */
object ToastUtils {
    /**
     * Bound to the main looper, so posted blocks run on the UI thread even when the show functions
     * are called from a background thread.
     */
    private val sHandler: Handler = Handler(Looper.getMainLooper())
    fun showToast(msg: String?, duration: Int) {
        sHandler.post {
            // A null message is dropped without showing anything.
            if (msg != null) {
                try {
                    val toast: Toast =
                        Toast.makeText(CommonInit.context, msg, duration)
                    toast.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun showToast(resId: Int, duration: Int) {
        sHandler.post {
            try {
                val message: String = CommonInit.context.getString(resId)
                val toast: Toast =
                    Toast.makeText(CommonInit.context, message, duration)
                toast.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("ShowToast")
    fun showCustomToast(msg: String?, duration: Int) {

        sHandler.post {
            try {
                var msg = msg
                // Messages longer than 12 characters get one line break after the 12th; for
                // example, 15 characters become 12, a newline, then 3. Text after the break is not
                // split again.
                if (msg != null && msg.length > 12) {
                    val partA = msg.substring(0, 12)
                    val partB = msg.substring(12)
                    msg = partA + "\n" + partB
                }
                val toast: Toast = Toast(CommonInit.context)
                val layoutBinding =
                    CommonCustomToastBinding.inflate(LayoutInflater.from(CommonInit.context))
                layoutBinding.content.text = msg
                toast.view = layoutBinding.root
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.duration = duration
                toast.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("ShowToast")
    fun showCustomToast(resId: Int, duration: Int) {
        // The string is looked up on the main thread and passed to the String overload, which
        // posts again, so the toast appears one message-loop turn later.
        sHandler.post {
            try {
                val message: String = CommonInit.context.getString(resId)
                showCustomToast(message,duration)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showSuccessToast(msg: String?, duration: Int) {
        sHandler.post {
            try {
                val toast: Toast = Toast(CommonInit.context)
                val layoutBinding =
                    CommonToastViewBinding.inflate(LayoutInflater.from(CommonInit.context))
                layoutBinding.icon.setImageResource(R.mipmap.common_ic_finish)
                // Unlike showToast, a null msg still shows the toast, with the icon and empty
                // text.
                layoutBinding.normalMsg.text = msg
                toast.view = layoutBinding.root
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.duration = duration
                toast.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showErrorToast(msg: String?, duration: Int) {
        sHandler.post {
            try {
                val toast: Toast = Toast(CommonInit.context)
                val layoutBinding =
                    CommonToastViewBinding.inflate(LayoutInflater.from(CommonInit.context))
                layoutBinding.icon.setImageResource(R.mipmap.common_ic_close)
                layoutBinding.normalMsg.text = msg

                toast.view = layoutBinding.root
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.duration = duration
                toast.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
