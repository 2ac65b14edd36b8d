/*
 * A Glide transformation that center-crops an image and redraws it into a bitmap with rounded
 * corners and an optional outline. Radius, stroke width and stroke color are static, so every
 * instance shares them and the latest constructor or assignment wins.
 */
package app.core.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class RoundCornerTransformation extends CenterCrop {
    public static float radius;

    public static float strokeWidth = 0;
    public static String strokeColor;

    public RoundCornerTransformation(Context context, int cornersRadius) {
        // The radius is given in dp and scaled by the system density; 8 dp at density 3.0 gives 24
        // px.
        this.radius = cornersRadius * Resources.getSystem().getDisplayMetrics().density;
    }

    // 绘制带描边的圆角矩形
    public static void drawRoundRect(Canvas canvas, Paint paint, float width, float height, Paint borderPaint) {
        // 加上画笔宽度的一半
        float halfBorder = strokeWidth / 2;
        Path path = new Path();
        float[] va = new float[8];
        // Each of the low four bits turns on one corner's x and y radii. The loop reads bit 0 into
        // the last pair, bottom-left in addRoundRect's order, and bit 3 into the first, top-left.
        // With 0x000F all eight entries get the radius.
        int value = 0x000F;
        for(int i=3;i>=0;i--){
            va[i*2+1]= (value&0x01) > 0 ? radius : 0;
            va[i*2] = (value&0x01) > 0 ? radius:0;
            value >>= 1;
        }
        // Inset by half the stroke width so the whole stroke stays inside the bitmap.
        path.addRoundRect(new RectF(halfBorder, halfBorder, width - halfBorder, height - halfBorder), va, Path.Direction.CW);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, borderPaint);
    }

    public static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // Reuses a pooled bitmap of the same size if one is available, otherwise creates a new
        // ARGB_8888 one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        if (!TextUtils.isEmpty(strokeColor)) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // strokeColor must be a string that Color.parseColor accepts, or it throws
            // IllegalArgumentException.
            borderPaint.setColor(Color.parseColor(strokeColor));
            borderPaint.setStyle(Paint.Style.STROKE);// 设置绘制模式
            borderPaint.setStrokeWidth(strokeWidth);
            drawRoundRect(canvas, paint, source.getWidth(), source.getHeight(), borderPaint);
        } else {
            RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            //画正角 矩形
            canvas.drawRect(new RectF(0, 100, source.getWidth(), source.getHeight()),paint);
        }
        return result;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // CenterCrop first scales and crops to outWidth by outHeight, and rounding happens at that
        // size.
        Bitmap transform = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, transform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
