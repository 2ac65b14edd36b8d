/*
 * A ReplacementSpan that draws its text at a fixed font size inside a rounded rectangle, either
 * filled or outlined with bgColor. getSize measures the text with the custom size and pads it by
 * margin on both sides. It stores that width in mSize, which draw later uses as the rectangle
 * width. draw therefore depends on getSize having run first.
 */
package meta.uemapp.common.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.style.ReplacementSpan

class RoundBackgroundColorSpan @JvmOverloads constructor(
    private val fontSize: Int,
    private val margin: Int,
    private val radius: Int,
    private val textColor: Int,
    private val bgColor: Int,
    private var mStyle: Int = STYLE_FILL
) : ReplacementSpan() {
    companion object {
        const val STYLE_FILL = 0
        const val STYLE_STROCK = 1
    }

    private var mSize = 0
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val paint = getCustomTextPaint(paint)
        // For example, text measuring 40 px with margin 6 gives 40 + 12 = 52.
        mSize = paint.measureText(text, start, end).toInt() + margin * 2
        return mSize
    }


    private fun getCustomTextPaint(srcPaint: Paint): TextPaint {
        return TextPaint(srcPaint).apply {
            textSize = fontSize.toFloat()
        }
    }


    override fun draw(
        canvas: Canvas,
        text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int,
        paint: Paint
    ) {
        val textPaint = getCustomTextPaint(paint)
        // Spans mSize horizontally and runs from the source paint's ascent to its descent around
        // the baseline y.
        val rect = RectF(x, y + paint.ascent(), x + mSize, y + paint.descent())

        // The passed-in paint is recoloured and restyled to draw the background.
        paint.color = bgColor
        paint.style = when (mStyle) {
            STYLE_STROCK -> Paint.Style.STROKE
            else -> Paint.Style.FILL
        }

        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        textPaint.apply {
            isAntiAlias = true
            color = textColor
        }


        val textWidth = textPaint.measureText(text, start, end).toInt()

        // Centres horizontally: with width 52 and text 40, (52 − 40) / 2 = 6, so the text starts
        // at x + 6.
        val centerX = ((rect.right - rect.left - textWidth) / 2).toInt() + x
        // The outlined style raises the baseline by the text's descent; the filled style keeps y.
        val centerY = y - if (mStyle == STYLE_STROCK) textPaint.descent() else 0f

        canvas.drawText(
            text,
            start,
            end,
            centerX,
            centerY,
            textPaint
        )
    }
}
