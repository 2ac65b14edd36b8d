/*
 * Signature pad: each touch gesture becomes a path of quadratic curves that is drawn live and then
 * committed into an offscreen bitmap created in onSizeChanged. onDraw paints the panel color, that
 * bitmap and any live path. A Base64 image can be set as a background, which is fitted, centered
 * and painted into the same bitmap. getBitmap and getOriginalBase64 pick their result from whether
 * a background exists and whether any stroke has been finished.
 */
package meta.uemapp.gfy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SignView extends View {

    // 画笔的颜色
    public int penColor = Color.BLACK;
    // 画笔的大小
    public int penSize = 10;
    // 画板背景颜色（默认透明）
    public int panelColor = Color.TRANSPARENT;
    // view宽度
    public int viewWidth;
    // view高度
    public int viewHeight;
    // 签名bitmap
    public Bitmap signBitmap;
    // bitmap画笔
    public Paint bitmapPaint;
    // 笔迹画笔
    public Paint penPaint;
    // bitmap画布
    public Canvas bitmapCanvas;
    // 当前画笔的路劲
    public Path currentPath;
    // 上一个位置的坐标
    public float lastX, lastY;
    // 签过的笔划
    public List<Stroke> strokes;
    // 当前笔划
    public Stroke currentStroke;
    //图片原始值
    public String originalBase64;
    //图片数据
    public Bitmap backgroundBitmap;

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Scales the background to fit the view while keeping its aspect ratio, then paints it
     * centered into the stroke bitmap. For example, 1000x500 in a 400x400 view scales by 0.4 to
     * 400x200 and is drawn at (0, 100). Nothing happens until both a background and the canvas
     * exist.
     */
    public final void drawBackground() {
        if (backgroundBitmap == null || bitmapCanvas == null) {
            return;
        }
        Matrix matrix = new Matrix();
        RectF src = new RectF(0f, 0f, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
        RectF dst = new RectF(0f, 0f, viewWidth, viewHeight);
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        Bitmap resizedBitmap = Bitmap.createBitmap(backgroundBitmap, 0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), matrix, false);
        // The unscaled bitmap is recycled, so each later call rescales the already fitted one.
        backgroundBitmap.recycle();
        backgroundBitmap = resizedBitmap;
        //绘制在中间.
        int centerX = Math.max((viewWidth - backgroundBitmap.getWidth()) / 2, 0);
        int centerY = Math.max((viewHeight - backgroundBitmap.getHeight()) / 2, 0);
        bitmapCanvas.drawBitmap(backgroundBitmap, centerX, centerY, bitmapPaint);
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        // 初始化画布画笔
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        // 初始化笔迹画笔
        penPaint = new Paint();
        penPaint.setAntiAlias(true);
        penPaint.setStyle(Paint.Style.STROKE);
        penPaint.setStrokeJoin(Paint.Join.ROUND);
        penPaint.setStrokeCap(Paint.Cap.ROUND);
        penPaint.setStrokeWidth(penSize);
        penPaint.setColor(penColor);
        // 笔划集合
        strokes = new ArrayList<>();
    }

    /**
     * 清除画布
     */
    public void clear() {
        // Layout must come first, because bitmapCanvas is null until onSizeChanged. CLEAR mode
        // wipes the bitmap to transparent whatever panelColor is, and onDraw paints the panel
        // color beneath it.
        originalBase64 = null;
        backgroundBitmap = null;
        strokes.clear();
        bitmapCanvas.drawColor(panelColor, PorterDuff.Mode.CLEAR);
        invalidate();
    }

    public final void touchMove(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(lastY - y);
        // Moves under 4px on both axes are skipped without updating the last point, so small
        // jitters add up until one crosses the threshold. For example, last (10,10) and new
        // (20,14) add a curve controlled at (10,10) that ends at (15,12).
        if (dx >= 4 || dy >= 4) {
            // 从x1,y1到x2,y2画一条贝塞尔曲线，更平滑(直接用mPath.lineTo也是可以的)
            currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
    }

    public final void touchDown(float x, float y) {
        currentPath.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    public final void touchUp() {
        // Ends the path at the last accepted point and commits it into the bitmap. currentPath is
        // then cleared, so onDraw stops drawing it as a live stroke.
        currentPath.lineTo(lastX, lastY);
        bitmapCanvas.drawPath(currentPath, penPaint);
        // Stroke holds no data; the list only counts finished strokes for getBitmap and
        // getOriginalBase64.
        strokes.add(currentStroke);
        currentPath = null;
    }

    public Bitmap getBitmap() {
        if (backgroundBitmap == null && (strokes == null || strokes.size() == 0)) {
            return null;
        }
        // Returns the live backing bitmap, not a copy. It returns null while there is neither a
        // background nor a finished stroke.
        return signBitmap;
    }

    public String getOriginalBase64() {
        // Only an untouched background returns the original string; once any stroke is finished,
        // this returns null.
        if (backgroundBitmap != null && (strokes == null || strokes.size() == 0)) {
            return originalBase64;
        }
        return null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(panelColor);
        canvas.drawBitmap(signBitmap, 0, 0, bitmapPaint);
        if (currentPath != null) {
            canvas.drawPath(currentPath, penPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        viewHeight = getHeight();
        // 初始化bitmap
        signBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(signBitmap);
        bitmapCanvas.drawColor(panelColor);
        drawBackground();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Returning true for every event keeps the MOVE and UP events coming after DOWN. Other
        // actions fall through without drawing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentStroke = new Stroke();
                touchDown(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touchUp();
                invalidate();
                break;
        }
        return true;
    }

    public void setBase64Bitmap(String string) {
        originalBase64 = string;
        // Drops everything up to the first comma, such as a data-URI header. With no comma,
        // indexOf gives -1, so the whole string is decoded.
        byte[] bytes = Base64.decode(string.substring(string.indexOf(',') + 1), Base64.DEFAULT);
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Undecodable image data leaves no background. A decoded image is copied as mutable
        // ARGB_8888, so drawBackground may recycle it.
        backgroundBitmap = decoded == null ? null : decoded.copy(Bitmap.Config.ARGB_8888, true);
        drawBackground();
        invalidate();
    }

    /**
     * 设置画板背景颜色
     */
    public void setPanelColor(int panelColor) {
        // The color is only stored here; it shows on the next onDraw and fills the bitmap on the
        // next size change.
        this.panelColor = panelColor;
    }

    /**
     * 设置画笔颜色
     */
    public void setPenColor(int penColor) {
        this.penColor = penColor;
        if (penPaint != null) {
            penPaint.setColor(penColor);
        }
    }

    /**
     * 设置画笔，大小
     */
    public void setPenSize(int penSize) {
        // Zero or negative sizes fall back to 10.
        this.penSize = penSize > 0 ? penSize : 10;
        if (penPaint != null) {
            penPaint.setStrokeWidth(this.penSize);
        }
    }

    public static class Stroke {
        public Stroke() {
        }
    }
}
