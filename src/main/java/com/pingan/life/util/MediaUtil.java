/*
 * Image helpers that copy content URIs into files, scale images to a pixel budget, save bitmaps to
 * the gallery folder, and launch the album picker or the camera. saveUriToFileAndResizeIfNeeded
 * chains saveUriToFile and then resizeAndCopyImageFile in place. Storage checks go through
 * FileUtil.isSDCardReady, which also refreshes the free space the save methods compare against.
 * Failures come back as false, null or a toast, not as exceptions.
 */
package com.pingan.life.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.pingan.life.LifeApplication;
import com.pingan.life.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 多媒体（图像、音频、视频）操作工具集
 */
public class MediaUtil {
	
	/**
	 * 4 × 720 × 240 = 691200 pixels, the largest area an output image may have.
	 */
	private static int maxImagePixels = 4 * 720 * 240;  //最大图像像素数量
	
	/**
	 * 拷贝和调整图像大小<br/>
	 * 将源文件中的图像按原始比例放缩到最大图像像素范围内，并将结果保存到目标文件
	 * @param src_path 源文件路径
	 * @param target_path 目标文件路径
	 * @param is_resize_to_multipleof_16 是否调整到16的倍数大小
	 * @return 是否成功
	 */
	public static boolean resizeAndCopyImageFile(String src_path, String target_path, boolean is_resize_to_multipleof_16) {
		boolean succeed = false;
		if (src_path != null && src_path.length() != 0 
				&& target_path != null && target_path.length() != 0) {
			int max_pixels = MediaUtil.maxImagePixels;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// The image is decoded only for its bounds here, without pixel memory. The method then
			// picks one of three paths: a plain copy when the image already fits (and, in the 16
			// mode, has both sides divisible by 16), a sampled decode followed by an exact scale,
			// or a full decode followed by a scale.
			BitmapFactory.decodeFile(src_path, options);
			int src_width = options.outWidth;
			int src_height = options.outHeight;
			if (is_resize_to_multipleof_16) {
				if (src_width * src_height <= max_pixels 
						&& src_width % 16 == 0 && src_height % 16 == 0) {
					// When source and target are the same path, the file already counts as done.
					if (!src_path.equals(target_path)) {
						succeed = DiskUtil.copyFile(src_path, target_path);
					} else {
						succeed = true;
					}
					return succeed;
				}
			} else {
				if (src_width * src_height <= max_pixels) {
					if (!src_path.equals(target_path)) {
						succeed = DiskUtil.copyFile(src_path, target_path);
					} else {
						succeed = true;
					}
					return succeed;
				}
			}
			// The floor of the linear shrink factor. Example: a 3264 × 2448 photo has 7990272
			// pixels. The ratio is about 11.56, its square root about 3.40, so inSampleSize is 3.
			int inSampleSize = Math.round((float) Math.floor(Math.sqrt((float) src_width * src_height / max_pixels)));
			if (inSampleSize > 1) {
				options.inSampleSize = inSampleSize;
				options.inJustDecodeBounds = false;
				Bitmap temp_bitmap = BitmapFactory.decodeFile(src_path, options);
				if (temp_bitmap != null) {
					// The decoder may round the sample size down to a power of two, so the real
					// decoded size is read back from the bitmap.
					int temp_src_width = temp_bitmap.getWidth();
					int temp_src_height = temp_bitmap.getHeight();
					// Example: a 1088 × 816 bitmap has 887808 pixels. The ratio is about 1.2844
					// and its square root about 1.1333, which gives 960 × 720, exactly 691200
					// pixels.
					float sampler_radio = (float) Math.sqrt((float) temp_src_width * temp_src_height / max_pixels);
					int dst_width = Math.round(temp_src_width / sampler_radio);
					int dst_height = Math.round(temp_src_height / sampler_radio);
					if (is_resize_to_multipleof_16) {
						// Trims each side down to a multiple of 16, so 1000 becomes 992.
						int delta_width = dst_width % 16;
						dst_width -= delta_width;
						int delta_height = dst_height % 16;
						dst_height -= delta_height;
						// The sampled bitmap is saved unscaled only when it already fits the
						// budget and, in the 16 mode, the computed size needed no trimming.
						if (temp_src_width * temp_src_height <= max_pixels 
								&& delta_width == 0 && delta_height == 0) {
							succeed = BitmapUtil.save(temp_bitmap, target_path);
							temp_bitmap.recycle();
							return succeed;
						}
					} else {
						if (temp_src_width * temp_src_height <= max_pixels) {
							succeed = BitmapUtil.save(temp_bitmap, target_path);
							temp_bitmap.recycle();
							return succeed;
						}
					}
					// Any side computed as 0 is raised to 1, since createScaledBitmap rejects
					// non-positive sizes.
					Bitmap dst_bitmap = Bitmap.createScaledBitmap(temp_bitmap, (dst_width > 0 ? dst_width : 1), (dst_height > 0 ? dst_height : 1), true);
					if (dst_bitmap != null) {
						succeed = BitmapUtil.save(dst_bitmap, target_path);
						dst_bitmap.recycle();
					}
					temp_bitmap.recycle();
					return succeed;
				}
			} else {
				// A sample size of 1 or less means the image is under twice the budget in each
				// dimension, so it is decoded at full size.
				Bitmap temp_bitmap = BitmapFactory.decodeFile(src_path);
				if (temp_bitmap != null) {
					float sampler_radio = (float) Math.sqrt((float) src_width * src_height / max_pixels);
					// sampler_radio is 1 or less here only in the 16 mode, for an image that fits
					// but has an odd size. Its size is kept and then trimmed, so 500 × 300 becomes
					// 496 × 288.
					int dst_width = sampler_radio > 1 ? Math.round(src_width / sampler_radio) : src_width;
					int dst_height = sampler_radio > 1 ? Math.round(src_height / sampler_radio) : src_height;
					if (is_resize_to_multipleof_16) {
						dst_width -= dst_width % 16;
						dst_height -= dst_height % 16;
					}
					Bitmap dst_bitmap = Bitmap.createScaledBitmap(temp_bitmap, (dst_width > 0 ? dst_width : 1), (dst_height > 0 ? dst_height : 1), true);
					if (dst_bitmap != null) {
						succeed = BitmapUtil.save(dst_bitmap, target_path);
						dst_bitmap.recycle();
					}
					temp_bitmap.recycle();
					return succeed;
				}
			}
			// Reached only when decoding returned null. The result is true only if the target is
			// the source itself.
			succeed = src_path.equals(target_path) ? true : false;
		}
		return succeed;
	}
	
	/**
	 * 保存位图数据到存储卡的DCIM文件夹
	 * @param content_resolver 
	 * @param bitmap
	 * @return 文件路径（如果保存失败，则返回null）
	 */
	public static String saveImageToDCIM(ContentResolver content_resolver, Bitmap bitmap) {
		// Free size is in KB, so more than 10 MB must be free. isSDCardReady also initializes the
		// FileUtil paths that getSDCardPath returns.
		if (FileUtil.isSDCardReady() && FileUtil.getSDCardFreeSize() > 10 * 1024) {
			long systime = System.currentTimeMillis();
			// The file is named from the time to the second. A second save within the same second
			// finds the file already there, createNewFile returns false, and the method returns
			// null.
			CharSequence now_string = DateFormat.format("yyyy-MM-dd_kk.mm.ss", systime);
			String file_name = now_string.toString() + ".jpg";
			String folder_name = FileUtil.getSDCardPath() + FileUtil.FOLDER_SAVE_IMAGE;
			String file_path = folder_name + file_name;
			File dirPath = new File(folder_name);
			if (!dirPath.exists()) {
				dirPath.mkdirs();
			}
			File file = new File(file_path);     
			OutputStream output_stream = null;
			try {
				if (file.createNewFile()) {
					output_stream = new FileOutputStream(file_path);  
					if (bitmap != null) {
						// A null bitmap still leaves an empty file, which is registered and
						// returned.
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output_stream);
					}
					output_stream.close();
					ContentValues values = new ContentValues(7);
					values.put(MediaStore.Images.Media.TITLE, file_name);
					values.put(MediaStore.Images.Media.DISPLAY_NAME, file_name);
					values.put(MediaStore.Images.Media.DATE_TAKEN, systime);
					values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
					values.put(MediaStore.Images.Media.DATA, file_path);
					// Registers the file in the MediaStore so it appears in the gallery, with DATA
					// holding its full path.
					content_resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
					return file_path;  
				}
			} catch (IOException e) {
				if (output_stream != null) {
					try {
						output_stream.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			} finally {
				if (output_stream != null) {
					try {
						output_stream.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			}
		} 
		return null;
	}
	
	/**
	 * 将URI对应的资源保存到文件
	 * @param content_resolver
	 * @param src_uri
	 * @param dst_file_path
	 * @return 是否成功
	 */
	public static boolean saveUriToFile(ContentResolver content_resolver, Uri src_uri, String dst_file_path) {
		boolean succeed = false;
		// Without storage or more than 10 MB free, the result is false and the destination is
		// untouched.
		if (FileUtil.isSDCardReady() && FileUtil.getSDCardFreeSize() > 10 * 1024) {
			OutputStream output_stream = null;
			InputStream input_stream = null;
			File dst_file = new File(dst_file_path);
			if (dst_file.exists()) {
				// An old destination is removed so that createNewFile can succeed.
				dst_file.delete();
			}
			try {
				if (dst_file.createNewFile()) {
					output_stream = new FileOutputStream(dst_file_path);  
					input_stream = content_resolver.openInputStream(src_uri);
					byte[] buffer = new byte[1024 * 4];
					int len;
					// Copies in 4 KB chunks until the stream ends.
					while ((len = input_stream.read(buffer)) != -1) {
						output_stream.write(buffer, 0, len);
					}
					output_stream.flush();
					succeed = true;
				}
			} catch (IOException e) {
			} finally {
				if (input_stream != null) {
					try {
						input_stream.close();
					} catch (IOException e) {
					}
				}
				if (output_stream != null) {
					try {
						output_stream.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return succeed;
	}
	
	/**
	 * 将URI对应的资源保存到文件，如果必需则调整图像大小
	 * @param content_resolver
	 * @param src_uri
	 * @param dst_file_path
	 * @return 是否成功
	 */
	public static boolean saveUriToFileAndResizeIfNeeded(ContentResolver content_resolver, Uri src_uri, String dst_file_path) {
		if (content_resolver == null || src_uri == null || dst_file_path == null || dst_file_path.length() == 0) {
			return false;
		}
		if (MediaUtil.saveUriToFile(content_resolver, src_uri, dst_file_path)) {
			// Resizes the copy in place with the multiple-of-16 option. Its result is ignored, so
			// true reports only that the copy succeeded.
			MediaUtil.resizeAndCopyImageFile(dst_file_path, dst_file_path, true);
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 从专辑中取一张图片
	 * 
	 * @param from_activity 启动该请求的activity
	 * @param request_code 请求代码
	 */
	public static void takeImageFromAlbum(FragmentActivity from_activity, int request_code) {
		// Without storage only a toast is shown. Otherwise the picked image comes back to the
		// caller's onActivityResult under request_code.
		if (!FileUtil.isSDCardReady()) {
			Toast.makeText(LifeApplication.getInstance(), R.string.label_unable_to_access_sdcard, Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			from_activity.startActivityForResult(intent, request_code);
		}
	}

	/**
	 * 用照相机拍一张照片，并保存到文件
	 * 
	 * @param from_activity 启动该请求的activity
	 * @param request_code 请求代码
	 * @param dst_file_path 保存文件路径
	 */
	public static void takeImageFromCameraToFile(FragmentActivity from_activity, int request_code, String dst_file_path) {
		if (dst_file_path == null || dst_file_path.length() == 0) {
			Toast.makeText(LifeApplication.getInstance(), R.string.error_unable_to_get_file_path, Toast.LENGTH_SHORT).show();
		} else if (!FileUtil.isSDCardReady()) {
			Toast.makeText(LifeApplication.getInstance(), R.string.label_unable_to_access_sdcard, Toast.LENGTH_SHORT).show();
		} else {
			// With EXTRA_OUTPUT set, the camera app writes the full photo to this file.
			Uri take_photo_uri = Uri.fromFile(new File(dst_file_path)); //Intent中指定输出路径
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, take_photo_uri);
			from_activity.startActivityForResult(intent, request_code);
		}
	}

}
