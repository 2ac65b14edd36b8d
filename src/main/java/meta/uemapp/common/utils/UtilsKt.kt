/*
 * Top-level toast shortcuts that default to Toast.LENGTH_SHORT; the JvmName fixes the Java class
 * name as UtilsKt.
 */
@file:JvmName("UtilsKt")

package meta.uemapp.common.utils

import android.text.TextUtils
import android.widget.Toast

/**
 * 错误提示
 *
 */
fun errorToast(msg: String?, duration: Int = Toast.LENGTH_SHORT) {
    ToastUtils.showErrorToast(msg, duration)
}

/**
 * 普通提示
 *
 */
fun normalToast(msg: String?, duration: Int = Toast.LENGTH_SHORT) {
    // normalToast and toast skip null or empty text, while errorToast and successToast still show
    // their icon toast.
    if (TextUtils.isEmpty(msg)) {
        return
    }
    ToastUtils.showToast(msg, duration)
}

/**
 * 成功提示
 *
 */
fun successToast(msg: String?, duration: Int = Toast.LENGTH_SHORT) {
    ToastUtils.showSuccessToast(msg, duration)
}

fun toast(msg: String?, duration: Int = Toast.LENGTH_SHORT) {
    if (TextUtils.isEmpty(msg)) {
        return
    }
    ToastUtils.showCustomToast(msg, duration)
}

fun normalToast(msgId: Int, duration: Int = Toast.LENGTH_SHORT) {
    ToastUtils.showToast(msgId, duration)
}

fun toast(msgId: Int, duration: Int = Toast.LENGTH_SHORT) {
    ToastUtils.showCustomToast(msgId,duration)
}
