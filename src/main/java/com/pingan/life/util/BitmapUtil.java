/*
 * Static helpers for bitmaps: center-square and circular cropping, sampled decoding from a path or
 * content Uri, PNG byte conversion, saving to a file and matrix scaling. The sampled decoders read
 * the image bounds first, then pick an inSampleSize so the decoded pixel count fits a limit. Most
 * failures end in a null or false result, with the exception swallowed.
 */
package com.pingan.life.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;

import com.pingan.life.LifeApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap通用工具类<br>
 */
public class BitmapUtil {

	private BitmapUtil() {
		super();
	}

	/**
	 * 裁切中心正方形<br>
	 * 
	 * @param srcBmp - 原图像
	 * @return 裁切后的图像
	 */
	public static Bitmap crop(Bitmap srcBmp) {
		Bitmap retBmp = srcBmp;
		if (srcBmp != null) {
			int srcHeight = srcBmp.getHeight();
			int srcWidth = srcBmp.getWidth();
			// Square or null input is returned as the same object; otherwise the longer side is
			// trimmed evenly. For 300x200, retWidth is 200, bottomOffset (used as the x start) is
			// 50 and topOffset (the y start) is 0.
			if (srcHeight != srcWidth) {
				int retWidth = Math.min(srcHeight, srcWidth);
				int bottomOffset = (srcWidth - retWidth) >> 1;
				int topOffset = (srcHeight - retWidth) >> 1;
				retBmp =
					Bitmap.createBitmap(srcBmp, bottomOffset, topOffset, retWidth, retWidth);
			}
		}
		return retBmp;
	}

	/**
	 * 取得略缩图<br>
	 * 
	 * @param srcLocalFilePath - 本地路径
	 * @param maxPixels - 目标大小
	 * @return 略缩图
	 */
	public static Bitmap getThumbnailFromFile(String srcLocalFilePath, int maxPixels) {
		Bitmap retBmp = null;

		if (!TextUtils.isEmpty(srcLocalFilePath)) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the image size into options, without allocating pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(srcLocalFilePath, options);
			int width = options.outWidth;
			int height = options.outHeight;

			if (width * height <= maxPixels) {
				retBmp = BitmapFactory.decodeFile(srcLocalFilePath);
			} else {
				// Sample size is the floor of the square root of the area ratio. For 4000x3000
				// with maxPixels 1,000,000, the ratio 12 gives a root of about 3.46 and
				// inSampleSize 3, which the decoder rounds down to 2.
				float scale = (float) width * height / maxPixels;
				scale = (float) Math.floor(Math.sqrt(scale));
				options.inSampleSize = Math.round(scale);
				options.inJustDecodeBounds = false;

				retBmp = BitmapFactory.decodeFile(srcLocalFilePath, options);
			}

		}

		return retBmp;
	}

	/**
	 * 快速取得图像<br>
	 * 
	 * @param srcLocalFilePath - 原始图像路径
	 * @return Bitmap对象
	 */
	public static Bitmap loadFileFast(String srcLocalFilePath) {
		Bitmap retBmp = null;

		// Decodes at full size with no sampling; a missing file or any decode exception is
		// swallowed and yields null.
		if (srcLocalFilePath != null) {
			InputStream is = null;
			try {
				is = new FileInputStream(srcLocalFilePath);
				retBmp = BitmapFactory.decodeStream(is, null, null);
			} catch (Exception e) {
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
			}
		}

		return retBmp;
	}

	/**
	 * 取得图像<br>
	 * 
	 * @param srcLocalFilePath - 图像路径
	 * @return Bitmap对象
	 */
	public static Bitmap loadImage(String srcLocalFilePath) {
		// The default limit is 400 * 1024 = 409,600 pixels, with the decoder's default config.
		return loadImage(srcLocalFilePath, 400 * 1024, null);
	}

	/**
	 * 取得图像<br>
	 * 
	 * @param srcLocalFilePath - 图像路径
	 * @param upLimit - 取得图像的最大像素数（上限）
	 * @param config - 取得图像的格式
	 * @return Bitmap对象
	 */
	public static Bitmap loadImage(String srcLocalFilePath, int upLimit, Bitmap.Config config) {
		Bitmap retBmp = null;
		if (srcLocalFilePath != null && new File(srcLocalFilePath).exists()) {
			InputStream is = null;

			try {
				is = new FileInputStream(srcLocalFilePath);
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(is, null, options);
				// The bounds pass consumes the stream, so it is closed here and a new stream is
				// opened for the real decode.
				try {
					is.close();
				} catch (Exception e) {
				}

				// A non-image or unreadable file leaves the bounds non-positive, so no second
				// decode happens and null is returned.
				if (options.outWidth > 0 && options.outHeight > 0) {
					options.inJustDecodeBounds = false;
					options.inSampleSize = 1;
					int size = options.outWidth * options.outHeight;
					// Each doubling of the sample size divides the pixel count by four. For
					// 2000x1500 (3,000,000 pixels) that gives 750,000 at 2 and 187,500 at 4, which
					// fits, so the result is about 500x375.
					while (size > upLimit) {
						options.inSampleSize <<= 1;
						size >>= 2;
					}
					if (config != null) {
						options.inPreferredConfig = config;
					}

					is = new FileInputStream(srcLocalFilePath);
					retBmp = BitmapFactory.decodeStream(is, null, options);
				}
			} catch (Exception e) {
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
			}
		}

		return retBmp;
	}

	/**
	 * 取得图像<br>
	 * 
	 * @param srcUri - 图像的Uri对象
	 * @return Bitmap对象
	 */
	public static Bitmap loadUri(Uri srcUri) {
		Bitmap retBitmap = null;

		if (srcUri != null) {
			// Uses the same 409,600-pixel limit and sampling loop as loadImage, with the decoder's
			// default config; the Uri is opened through the application's ContentResolver.
			final int UPLIMIT = 400 * 1024;
			ContentResolver cr = LifeApplication.getInstance().getContentResolver();
			InputStream is = null;

			try {
				is = cr.openInputStream(srcUri);
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(is, null, options);
				try {
					is.close();
				} catch (IOException e) {
				}

				if (options.outWidth > 0 && options.outHeight > 0) {
					options.inJustDecodeBounds = false;
					options.inSampleSize = 1;
					int size = options.outWidth * options.outHeight;
					while (size > UPLIMIT) {
						options.inSampleSize <<= 1;
						size >>= 2;
					}

					is = cr.openInputStream(srcUri);
					retBitmap = BitmapFactory.decodeStream(is, null, options);

					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
						}
					}
				}
			} catch (Exception e) {
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
			}
		}

		return retBitmap;
	}

	/**
	 * Bitmap对象转换成byte数组<br>
	 * 
	 * @param bmp - Bitmap对象
	 * @param isRecycling - 是否需要对Bitmap对象进行释放
	 * @return byte数组
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, boolean isRecycling) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();

		// PNG is lossless, so the quality 100 has no effect; bmp must be non-null or this throws.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);

		if (isRecycling) {
			// Recycling happens after compress has written every byte, so the returned array stays
			// valid.
			bmp.recycle();
		}

		byte[] result = output.toByteArray();

		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 圆形裁切，并返回圆形Bitmap对象<br>
	 * 
	 * @param srcBmp - 原图像
	 * @return 裁切后的图像
	 */
	public static Bitmap round(Bitmap srcBmp) {
		Bitmap retBmp = null;
		final Bitmap oriBmp = srcBmp;

		if (srcBmp != null) {
			srcBmp = crop(srcBmp);
		}

		if (srcBmp != null) {
			int squareLength = srcBmp.getWidth();

			// Integer division happens before the float conversion, so a width of 201 gives 100.
			float centralPointCoordinate = squareLength / 2;
			float radiusLength = squareLength;

			// 创建一个空白的Bitmap
			retBmp = Bitmap.createBitmap(squareLength, squareLength, Bitmap.Config.ARGB_8888);

			// 获取canvas对象
			Canvas canvas = new Canvas(retBmp);

			Paint paint = new Paint();

			// 定义显示区域和圆形区域
			Rect sourceRect = new Rect(0, 0, (int) radiusLength, (int) radiusLength);
			Rect destRect = new Rect(0, 0, (int) radiusLength, (int) radiusLength);
			RectF roundRect = new RectF(destRect);

			paint.setAntiAlias(true);
			paint.setColor(Color.WHITE);

			canvas.drawARGB(0, 0, 0, 0);
			// A rounded rectangle whose corner radius is half its side draws a filled white circle
			// on the cleared, fully transparent canvas.
			canvas.drawRoundRect(roundRect, centralPointCoordinate,
				centralPointCoordinate, paint);
			// SRC_IN keeps the source bitmap's pixels only where the circle was drawn, which
			// leaves the corners transparent.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(srcBmp, sourceRect, destRect, paint);

			// Recycles the cropped square only when crop made a new bitmap. An input that was
			// already square is the caller's own bitmap and stays usable.
			if (srcBmp != oriBmp) {
				srcBmp.recycle();
			}
		}

		return retBmp;
	}

	/**
	 * 保存图像<br>
	 * 
	 * @param saveBmp - Bitmap对象
	 * @param savePath - 保存的路径
	 * @return 保存成功返回true，失败返回false
	 */
	public static boolean save(Bitmap saveBmp, String savePath) {
		boolean isValid = false;

		if (saveBmp != null && savePath != null) {
			// Writing is refused when FileUtil reports no ready SD card, or a free size below 10 *
			// 1024 in its own units.
			if (FileUtil.isSDCardReady()) {
				if (FileUtil.getSDCardFreeSize() < 10 * 1024) {
					return isValid;
				}
			} else {
				return isValid;
			}

			int index = savePath.lastIndexOf("/");

			// index > 0 means the path has a parent folder; a path with no slash, or only a
			// leading one, skips mkdirs.
			if (index > 0) {
				String dirName = savePath.substring(0, index);
				File dirFile = new File(dirName);
				dirFile.mkdirs();
			}

			File saveFile = new File(savePath);

			if (saveFile.exists()) {
				if (!saveFile.delete()) {
					return isValid;
				}
			}

			FileOutputStream fileOutputStream = null;
			try {
				fileOutputStream = new FileOutputStream(saveFile);
				Bitmap.CompressFormat imgType;
				// A bitmap with alpha is saved as PNG to keep its transparency; any other is saved
				// as JPEG at quality 100.
				if (saveBmp.hasAlpha()) {
					imgType = Bitmap.CompressFormat.PNG;
				} else {
					imgType = Bitmap.CompressFormat.JPEG;
				}
				// The result is the value compress returns; an exception while opening or writing
				// the file leaves it false.
				isValid = saveBmp.compress(imgType, 100, fileOutputStream);
			} catch (Exception e) {
			} finally {
				if (fileOutputStream != null) {
					try {
						fileOutputStream.close();
					} catch (IOException e) {
					}
				}
			}
		}

		return isValid;
	}

	/**
	 * 图像缩放，并返回对应Bitmap对象<br>
	 * 
	 * @param oriBitmap - 原始Bitmap对象
	 * @param scale - 缩放大小
	 * @return 缩放后的图像
	 */
	public static Bitmap scale(Bitmap oriBitmap, float scale) {
		Bitmap retBitmap = null;

		// A null bitmap or a zero or negative scale returns null. For a 400x300 bitmap and scale
		// 0.5 the result is 200x150, filtered because the last argument is true.
		if (oriBitmap != null && !(scale <= 0)) {
			int picWidth = oriBitmap.getWidth();
			int picHeight = oriBitmap.getHeight();
			Matrix matrix = new Matrix();
			matrix.setScale(scale, scale);
			retBitmap =
				Bitmap.createBitmap(oriBitmap, 0, 0, picWidth, picHeight, matrix, true);
		}

		return retBitmap;
	}

}
