/*
 * Formats a BigDecimal to at most two decimal places for display.
 */
package meta.uemapp.common.ktx

import java.math.BigDecimal
import java.math.RoundingMode

fun BigDecimal.two(): String {
    return this.setScale(2, RoundingMode.HALF_UP).toDouble().toString()
}
