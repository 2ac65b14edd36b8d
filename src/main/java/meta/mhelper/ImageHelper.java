/*
 * Loads, orients, scales and encodes Android bitmaps. ratioPhotoAndSave opens an image through the
 * app's content resolver and decodes it. It then applies any EXIF rotation, hands the bitmap to
 * ratioPhoto to shrink or center-crop it, and writes the result back to the same uri as JPEG.
 * readBitmap only decodes a uri, and the two base64 methods turn an in-memory bitmap into a data
 * URI string.
 */
package meta.mhelper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import meta.uemapp.gfy.appcode.AppGlobal;

public class ImageHelper {
	/* 压缩图片
	 * return 压缩后的图片
	 * @param bitmap 图片
	 * @param width 压缩后的宽
	 * @param height 压缩后的高
	 * @param type 压缩后方式 1缩小 2截取最大面积中间部分
	 * */
	public static Bitmap ratioPhoto(Bitmap bitmap, int width, int height,int type){
		//获得图片的宽，高
		int srcWidth = bitmap.getWidth();
		int srcHeight = bitmap.getHeight();
		// Images already within both limits are returned as the same object, and nothing is ever
		// scaled up.
		if(srcWidth <= width && srcHeight <= height)
			return bitmap;
		//计算出缩放比
		float sx = 0, sy = 0;
		Matrix matrix;
		if(type == 2) {
			// Crop mode takes the larger ratio so the scaled image covers the whole target box,
			// capped at 1; for example, 2000x1000 into 500x500 gives sx = max(0.25, 0.5) = 0.5.
			sx = Math.max(width / (float) srcWidth, height / (float) srcHeight);
			sx = Math.min(1, sx);
			matrix = new Matrix();
			matrix.postScale(sx, sy = sx);
			//截取
			int x1 = (int)Math.max(0, (sx * srcWidth - width) / 2 / sx);
			// Offsets are in source pixels: half the overflow after scaling, divided back by the
			// scale, so in the example x1 = (1000 - 500) / 2 / 0.5 = 500 and y1 = 0.
			int y1 = (int)Math.max(0, (sy * srcHeight - height) / 2 / sy);
			// The source region is the target size over the scale, clamped to the source; here it
			// is 1000x1000, which the matrix turns into 500x500.
			return Bitmap.createBitmap(bitmap, x1, y1, (int) Math.min(srcWidth, width / sx), (int) Math.min(srcHeight, height / sy), matrix, true);
		}else{
			// Any type other than 2 fits the whole image inside the box, keeping its aspect ratio:
			// 2000x1000 into 500x500 gives sx = min(1, 0.25, 0.5) = 0.25 and a 500x250 result.
			sx = Math.min(1,Math.min(width / (float) srcWidth, height / (float) srcHeight));
			matrix = new Matrix();
			matrix.postScale(sx, sy = sx);
			return Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, matrix, true);
		}
	}

	/*压缩图片并保存
	 * @param uri 图片uri
	 * @param width 压缩后的宽
	 * @param height 压缩后的高
	 * @param type 压缩后方式 1缩小 2截取最大面积中间部分
	 * @param quality 压缩质量 0-1
	 * */
	public static void ratioPhotoAndSave(Uri uri,int width,int height,int type,double quality) throws Exception {
		Bitmap bitmap = null,resBitmap = null;
		InputStream is = null;
		OutputStream fos = null;
		try {
			is = AppGlobal.get_appInstance().getContentResolver().openInputStream(uri);
			// decodeStream consumes the stream, so the EXIF orientation is read from a second
			// stream opened below.
			bitmap = BitmapFactory.decodeStream(is);
			try {
				ExifInterface exifInterface = null;
				// At SDK 24 and lower no ExifInterface is built, and the image keeps its stored
				// orientation.
				if(Build.VERSION.SDK_INT > 24) {
					//解码后is已读过，方向信息需重新打开读取
					InputStream exifStream = AppGlobal.get_appInstance().getContentResolver().openInputStream(uri);
					try {
						exifInterface = new ExifInterface(exifStream);
					} finally {
						if(exifStream != null)
							exifStream.close();
					}
				}
				if(exifInterface != null){
					int degrees = 0;
					// Normal, undefined and mirrored orientations leave degrees at 0, so no
					// rotation is applied.
					switch (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)){
						case ExifInterface.ORIENTATION_ROTATE_270: //顺时针旋转270度
							degrees = 270;
							break;
						case ExifInterface.ORIENTATION_ROTATE_180: //顺时针旋转180度
							degrees = 180;
							break;
						case ExifInterface.ORIENTATION_ROTATE_90: //顺时针旋转90度
							degrees = 90;
							break;
					}
					if(degrees != 0) {
						Matrix matrix = new Matrix();
						matrix.postRotate(degrees);
						// The rotated copy replaces bitmap and the original is recycled at once,
						// so two full-size copies are not kept.
						Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
						bitmap.recycle();
						bitmap = rotated;
					}
				}
			}catch (Exception ex){
				// A failure while reading or applying EXIF is only printed, and the unrotated
				// bitmap still goes through scaling and saving.
				ex.printStackTrace();
			}
			if(is != null) {
				// The input is closed before the same uri is opened for writing, and it is nulled
				// so the finally block does not close it again.
				is.close();
				is = null;
			}
			//压缩
			resBitmap = ImageHelper.ratioPhoto(bitmap, width, height, type);
			fos = AppGlobal.get_appInstance().getContentResolver().openOutputStream(uri);
			// quality is a fraction, so 0.8 becomes JPEG quality 80.
			resBitmap.compress(Bitmap.CompressFormat.JPEG, (int)(quality * 100), fos);
			fos.flush();
		} finally {
			if(is != null)
				is.close();
			if(fos != null)
				fos.close();
			if(bitmap != null)
				bitmap.recycle();
			if(resBitmap != null)
				resBitmap.recycle();
		}
	}

	public static Bitmap readBitmap(Uri uri) throws IOException {
		InputStream is = null;
		try {
			is = AppGlobal.get_appInstance().getContentResolver().openInputStream(uri);
			return BitmapFactory.decodeStream(is);
		} finally {
			if(is != null)
				is.close();
		}
	}

	/*将Bitmap转为base64字符串
	 * @param bitmap 压缩后的图片
	 * @param quality 压缩质量 0-1
	 * */
	public static String getImageBase64(Bitmap bitmap,double quality){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			// NO_WRAP keeps the base64 text free of line breaks, so the data URI stays one
			// unbroken string.
			bitmap.compress(Bitmap.CompressFormat.JPEG, (int) (quality * 100), baos);
			//信息头data:image/jpeg;base64,
			return "data:image/jpeg;base64," + Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
		} finally {
			try {
				baos.close();
			}catch (Exception ex){
				ex.printStackTrace();
			}
		}
	}
	/*将Bitmap转为base64字符串
	 * @param bitmap 压缩后的图片
	 * @param quality 压缩质量 0-1
	 * */
	public static String getImageBase64Png(Bitmap bitmap,double quality){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			// PNG is lossless, so the quality argument does not change the encoded bytes.
			bitmap.compress(Bitmap.CompressFormat.PNG, (int) (quality * 100), baos);
			//信息头data:image/png;base64,
			return "data:image/png;base64," + Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
		} finally {
			try {
				baos.close();
			}catch (Exception ex){
				ex.printStackTrace();
			}
		}
	}
}
