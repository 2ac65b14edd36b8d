package meta.uemapp.common.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.style.ReplacementSpan

import androidx.core.graphics.drawable.toBitmap

/**
 * Draws the span's text over the drawable stretched to the span width, using fontSize and
 * textColor instead of the line's paint.
 */
class ShapeSpan(
    private val fontSize: Int,
    private val margin: Int,
    private val textColor: Int,
    private val drawable: Drawable
) : ReplacementSpan() {

    /**
     * Width last returned by getSize; draw reuses it, so the background and text centering follow
     * the most recent measurement.
     */
    private var mSize: Int = 0

    /**
     * 自定义TextPaint
     */
    private fun getCustomTextPaint(srcPaint: Paint): TextPaint {
        // Copies the paint so the line's work paint is not changed, which getSize and draw must
        // not do.
        val resultPaint = TextPaint(srcPaint)
        resultPaint.textSize = fontSize.toFloat()
        return resultPaint
    }

    /**
     * Draws the span into the canvas in place of the original text, using the
     * optional `paint` object supplied to
     * [.draw].
     *
     * @param canvas  the canvas to draw into
     * @param text    the original text
     * @param start   the start offset of the span in the text
     * @param end     the end offset of the span in the text
     * @param x       the edge of the replacement closest to 0° in normal text flow
     * @param top     the top of the line
     * @param y       the baseline
     * @param bottom  the bottom of the line
     * @param paint   the work paint described above
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val textPaint: TextPaint = getCustomTextPaint(paint)
        val height = paint.descent() - paint.ascent()
        // 文字高度超过行高时背景顶部距行顶固定为2，否则使用margin
        val realHeight = if (height > bottom - top) {
            2.toFloat()
        } else {
            margin.toFloat()
        }
        val bgReact =
            RectF(x, top + realHeight, x + mSize, top + realHeight + height)
        val reactF = RectF(0f, 0f, mSize.toFloat(), height.toInt().toFloat())

        val bitmap = drawable.toBitmap(
            mSize.toInt(),
            (paint.descent() - paint.ascent()).toInt()
        )

        val rect = Rect()
        // drawBitmap takes integer Rects, so both areas are rounded outwards.
        reactF.roundOut(rect)
        val rect1 = Rect()
        bgReact.roundOut(rect1)

        // 绘制背景
        canvas.drawBitmap(bitmap, rect, rect1, paint)
        // 绘制文字
        textPaint.isAntiAlias = true
        textPaint.color = textColor

        // Centers the text inside the background: width 40, text 30 gives an offset of 5 from x.
        val fontWidth = textPaint.measureText(text, start, end).toInt()
        canvas.drawText(
            text,
            start,
            end,
            x + ((bgReact.right - bgReact.left - fontWidth) / 2).toInt(),
            y.toFloat(),
            textPaint
        )
    }


    /**
     * Returns the width of the span.  If the Paint FontMetricsInt is not null,
     * store the specified font metrics in it.  The extent of a line's ascent and descent,
     * or the height of a line of text, is computed by comparing
     * the FontMetricsInt values across all the text or spans on that line.
     * FontMetricsInt are computed so the maximum ascent is the largest of
     * each MetricAffectingSpan's FontMetricsInt ascent value.
     * Similarly, the maximum descent is the max of all descent values.
     * The min and max values in the FontMetricsInt are taken as the
     * max of these values.  Any of the spans' values (including the char
     * sequence's defaults) can be left in an undefined state and not
     * contribute to the overall max/min.
     *
     * The result's ascent, descent, top, and bottom values must be integers.
     *
     * @param paint       the work paint (do not modify, or just set values and
     * be sure to reset all values before returning)
     * @param text        the text
     * @param start       the start character index of the text
     * @param end         the end character index (exclusive) of the text
     * @param fmi         FontMetricsInt if not null store the metrics that add vertical space
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        val textSize =
            getCustomTextPaint(paint).measureText(text, start, end).toInt()
        // Tag text width at fontSize plus margin on each side, e.g. 30 + 2 * 4 = 38. fmi is left
        // unchanged, so the line height comes from the surrounding text.
        mSize = textSize + margin * 2
        return mSize
    }

}
