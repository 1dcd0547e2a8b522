/*
 * Feeds the photo grid from either a bitmap list or a path list, whichever the chosen constructor
 * set. getCount and getItem read photoPaths when it is non-null and bitmaps otherwise. getView
 * reuses inflated cells and sizes each image to a square a quarter of the screen wide. In edit
 * mode it shows a delete button and a shake animation on every cell; callers switch modes with
 * setIsEditMode, which redraws the grid.
 */
package com.pingan.life.activity.xiuqiu;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pingan.common.base.AbsBaseActivity;
import com.pingan.life.R;
import com.pingan.life.view.CallBackImageView;
import com.pingan.life.view.draggridview.DragGridView;

import java.util.ArrayList;

public class MyXiuQiuIntroductionAdapter extends BaseAdapter{
	
	Context context;
	ArrayList<Bitmap> bitmaps;
	/**
	 * Set in each constructor to a quarter of the screen width, as is itemHeight, so on a
	 * 1080-pixel-wide screen every cell is 270 by 270.
	 */
	private int itemWidth;
	private int itemHeight;
	Bitmap plusBitmap;
	/**
	 * Read in getView to choose between the delete button with shaking and a still cell.
	 */
	private boolean editMode = false;// 编辑模式
	/**
	 * Only stored and returned by this class; getView never reads it.
	 */
	private boolean showPlusImg = true;
	private final int maxPhotos = 8;// 最多添加照片数量
	/**
	 * Only stored and returned here; callers set and read it.
	 */
	private boolean needUploadImg = false;// 是否有图片条更
	private ArrayList<String> photoPaths;
	/**
	 * Each cell's delete button is registered with this grid through addIgnoredView.
	 */
	DragGridView dragGrid;
	
	public boolean getIsEditModeMode() {
		return editMode;
	}

	public boolean getIsNeedUploadImg() {
		return needUploadImg;
	}

	/**
	 * 设置是否编辑模式
	 * @param mode
	 */
	public void setIsEditMode(boolean mode) {
		editMode = mode;
		// Redraws every visible cell so the delete buttons and animation follow the new mode at
		// once.
		this.notifyDataSetChanged();
	}

	public void setShowPlusImg(boolean showPlusImg) {
		this.showPlusImg = showPlusImg;
	}
	

	public boolean getShowPlusImg() {
		return showPlusImg;
	}
	
	/**
	 * 设置是否需要更新图片
	 */
	public void setIsNeedUploadImg(boolean need) {
		needUploadImg = need;
	}
	
	/**
	 * 新增时构造方法
	 * @param context
	 * @param dragGrid
	 * @param bitmaps
	 * @param plusBitmap
	 */
	public MyXiuQiuIntroductionAdapter(Context context, DragGridView dragGrid, ArrayList<Bitmap> bitmaps, Bitmap plusBitmap) {
		// photoPaths is set to null, so the count and items come from bitmaps, which therefore
		// must be non-null.
		this.context = context;
		this.bitmaps = bitmaps;
		this.plusBitmap = plusBitmap;
		showPlusImg = true;
		this.dragGrid = dragGrid;
		this.photoPaths = null;
		itemWidth = context.getResources().getDisplayMetrics().widthPixels / 4;
		itemHeight = context.getResources().getDisplayMetrics().widthPixels / 4;
	}
	/**
	 * 展示状态
	 * @param context
	 * @param dragGrid
	 * @param photoPaths
	 */
	public MyXiuQiuIntroductionAdapter(Context context, DragGridView dragGrid, ArrayList<String> photoPaths) {
		this.context = context;
		this.bitmaps = null;
		// bitmaps is set to null, so getView loads each cell only by path through inflateImage.
		this.photoPaths = photoPaths;
		this.dragGrid = dragGrid;
		itemWidth = context.getResources().getDisplayMetrics().widthPixels / 4;
		itemHeight = context.getResources().getDisplayMetrics().widthPixels / 4;
	}

	@Override
	public int getCount() {
		// Throws if both lists are null, because bitmaps is then dereferenced.
		return photoPaths != null? photoPaths.size() : bitmaps.size();
	}

	/**
	 * Bitmap-based like the first constructor, but leaves plusBitmap null and showPlusImg at its
	 * default.
	 */
	public MyXiuQiuIntroductionAdapter(Context context, DragGridView dragGrid, ArrayList<Bitmap> bitmaps, Boolean need) {
		this.context = context;
		this.bitmaps = bitmaps;
		this.dragGrid = dragGrid;
		this.photoPaths = null;
		itemWidth = context.getResources().getDisplayMetrics().widthPixels / 4;
		itemHeight = context.getResources().getDisplayMetrics().widthPixels / 4;
	}

	@Override
	public Object getItem(int position) {
		return photoPaths != null? photoPaths.get(position) : bitmaps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder;
		// Inflates a cell only when no recycled view is offered and keeps its image view in a
		// holder stored as the tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.personal_photo_item, null);
			holder = new ImageViewHolder(this);
			holder.imageView = (CallBackImageView) convertView.findViewById(R.id.personal_photo_item_image);
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}
		// Scale type and size are reset on every bind, because a recycled cell may come from
		// another position.
		holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
		if(bitmaps != null && bitmaps.get(position) != null) {
			// Stores the bitmap's width and height as an int array tag on the image view.
			int[] photoSize = new int[]{bitmaps.get(position).getWidth(), bitmaps.get(position).getHeight()};
			holder.imageView.setTag(photoSize);
			holder.imageView.setImageBitmap(bitmaps.get(position));// 位图
		}
		if(photoPaths != null && photoPaths.get(position) != null) {
			((AbsBaseActivity)context).inflateImage(photoPaths.get(position), holder.imageView, R.drawable.xiuqiu_picture_background);// 路径
		}
		// 移除x按钮
		ImageView deleteImage = (ImageView) convertView.findViewById(R.id.delete_image);
		dragGrid.addIgnoredView(deleteImage);
		if(editMode) {
			deleteImage.setVisibility(View.VISIBLE);
			// A new listener is made on each bind, so a recycled delete button always carries the
			// current position.
			deleteImage.setOnClickListener(new DeleteConfirmListener(this, position));
			Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);
			convertView.startAnimation(animation);
		}else {
			// Stops any shake left on a recycled cell that was bound while in edit mode.
			convertView.clearAnimation();
			deleteImage.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
	/**
	 * 是否需要显示“+”图标
	 * @return
	 */
	public boolean isAddPlusImg() {
		// True while fewer than 8 items exist; for example, 5 photos gives true and 8 gives false.
		return getCount() < maxPhotos;
	}

	/**
	 * 更新适配器数据
	 * @param bitmaps
	 */
	public void setDate(ArrayList<Bitmap> bitmaps) {
		// Replaces the bitmap list without redrawing, and getCount still prefers photoPaths when
		// it is non-null.
		this.bitmaps = bitmaps;
	}

}
