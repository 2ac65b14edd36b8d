/*
 * Key names for values kept in shared preferences.
 */
package meta.uemapp.common.dynamic.constant

object SpKey {
    const val TOKEN = "token"
    const val DATE = "date"
}
