/*
 * Draws a rounded horizontal bar: a pale full-length track, a gradient segment from the left end
 * to the current percentage, and the percentage text near that point once there is room for it.
 * onSizeChanged fixes the ends of the track, and setProgress maps 0 to 100 onto them. Progress set
 * before layout is therefore recomputed once the size is known.
 */
package meta.uemapp.gfy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import app.core.util.DensityUtil;

public class CustomProgressBar extends View {
    public Paint backgroundPaint;
    public Paint progressPaint;
    public Paint textPaint;
    /**
     * The percentage shown; setProgress ignores values above 100.
     */
    public int progress = 0;
    /**
     * Track ends in pixels, inset 14dp from each side, which equals the stroke width, so the round
     * caps stay inside the view. They are set in onSizeChanged.
     */
    public int startX;
    public int endX;
    public int progressX;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setColor(Color.parseColor("#FFE9D7"));
        backgroundPaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 14.0F));

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 14.0F));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtil.sp2px(getContext(), 10.0F));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#FFFFFF"));
    }

    public void setProgress(int progress) {
        if (progress <= 100) {
            // Example: if 14dp is 42px and the width is 300, startX is 42 and endX is 258, so
            // progress 50 maps to 42 + 0.5 * 216 = 150.
            this.progressX = startX + (int) ((progress * 1.0) / 100 * (endX - startX));
            this.progress = progress;
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画进度条
        canvas.drawLine(startX, getHeight() / 2, endX, getHeight() / 2, backgroundPaint);
        // The gradient runs from x 0 to the filled end, so its colors stretch as progress grows.
        // The shader is removed right after drawing, so the paint holds no shader between frames.
        progressPaint.setShader(new LinearGradient(0, getHeight() / 2, progressX, getHeight() / 2, Color.parseColor("#FF9867"), Color.parseColor("#F35C3C"), Shader.TileMode.CLAMP));
        canvas.drawLine(startX, getHeight() / 2, progressX, getHeight() / 2, progressPaint);
        progressPaint.setShader(null);
        String str = progress + "%";
        Rect rect = new Rect();
        Log.i("progress", "left:" + rect.left + "--right:" + rect.right);
        //绘制进度对应文字，类似从左到右进度条那种
        textPaint.getTextBounds(str, 0, str.length(), rect);
        // This uses integer math: a label 20px wide gives 20 * 6 / 5 = 24. The label is drawn only
        // once progressX passes that value, so a short fill shows no text.
        float radio = (rect.right - rect.left) * 6 / 5;
        if ((progressX - radio) > 0) {
            // Subtracting half of the bounds' top plus bottom from the middle height moves the
            // baseline down by half the glyph height, centering the text vertically on the bar.
            canvas.drawText(str, progressX - (rect.left + rect.right) / 5, getHeight() / 2.0f - (rect.top + rect.bottom) / 2, textPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        startX = DensityUtil.dp2px(getContext(), 14.0F);
        endX = getWidth() - DensityUtil.dp2px(getContext(), 14.0F);
        progressX = startX + (int) ((progress * 1.0) / 100 * (endX - startX));
    }
}
