/*
 * Returns default for a null or empty string; blank strings pass through.
 */
package meta.uemapp.common.ktx

import android.text.TextUtils

fun checkEmpty(string: String?, default: String): String = when (TextUtils.isEmpty(string)) {
    true -> default
    false -> string ?: default
}

/**
 * JvmName avoids a JVM signature clash with the top-level checkEmpty(String?, String).
 */
@JvmName("checkEmptyOrDefault") fun String?.checkEmpty(default: String): String = checkEmpty(this, default)
