/*
 * Loads the image named by the launching intent, keeps either the loaded bitmap or a square cut of
 * it in croppedImage, and shows that bitmap. The caller learns the outcome only from the result
 * code. onClick sets that code and finishes, whichever button was pressed.
 */
package com.pingan.life.cropImage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.pingan.life.util.BitmapUtil;

/**
 * 说明 : 裁剪图片。读取 STRING_IMAGE_PATH 的图片，BOOL_USE_SQUARE_IMAGE 为 true 时裁成中心正方形；
 * 确定后写回同一路径并返回 RESULT_OK，取消或失败返回 RESULT_CANCELED。
 */
public class CropImageActivity extends BaseActivity implements View.OnClickListener {

	private String imagePath;
	private Bitmap croppedImage;

	@Override
	protected int initPageLayoutID() {
		return R.layout.crop_image;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		// The same path is the save target, so a confirmed crop overwrites the file it was read
		// from.
		imagePath = getIntent().getStringExtra("STRING_IMAGE_PATH");
		Bitmap image = BitmapUtil.loadImage(imagePath);
		// When loading yields null, the activity ends at once, before any view or listener is set
		// up.
		if (image == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		// The extra defaults to false, so without it the loaded bitmap is shown and saved
		// unchanged.
		croppedImage = getIntent().getBooleanExtra("BOOL_USE_SQUARE_IMAGE", false) ? BitmapUtil.crop(image) : image;
		((ImageView) findViewById(R.id.crop_image_view)).setImageBitmap(croppedImage);
		findViewById(R.id.crop_save).setOnClickListener(this);
		findViewById(R.id.crop_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// 保存失败时按取消处理，调用方不会读到未裁剪的图片
		if (v.getId() == R.id.crop_save && BitmapUtil.save(croppedImage, imagePath)) {
			setResult(RESULT_OK);
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
