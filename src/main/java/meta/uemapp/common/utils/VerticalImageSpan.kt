/*
 * An ImageSpan that draws its drawable centered on the middle of the text's ascent-to-descent
 * range rather than sitting on the baseline.
 */
package meta.uemapp.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class VerticalImageSpan : ImageSpan {
    constructor(drawable: Drawable) : super(drawable)
    constructor(b: Bitmap) : super(b)

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable: Drawable = drawable
        canvas.save()
        val fm = paint.fontMetricsInt
        // Example: baseline 100, ascent -30 and descent 10 give a middle of 90, so a drawable 20
        // high is moved to 80 and ends at 100.
        val transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.bounds.bottom / 2
        // 绘制图片位置
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
