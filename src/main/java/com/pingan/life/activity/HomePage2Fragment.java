/*
 * Shows a draggable grid of merchant-type tiles whose order and contents persist between launches.
 * onCreateView loads the saved list or a default set, hands it to the grid adapter, and locks the
 * first and last positions, which hold HOT and ADD. The merchantTypes list is shared by the
 * adapter, the save routine and onActivityResult, which clears and refills it in place after the
 * chooser screen returns. setIsEditMode turns dragging on or off, notifies an optional
 * OnModeChangeListener, and saves the list when edit mode ends.
 */
package com.pingan.life.activity;

import java.io.Serializable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pingan.life.R;
import com.pingan.life.manager.SharedPreferencesManager;
import com.pingan.life.util.Utils;
import com.pingan.life.util.ViewUtil;
import com.pingan.life.view.draggridview.DragGridView;
import com.pingan.life.view.draggridview.DragGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePage2Fragment extends Fragment {
	/**
	 * Working tile list. onActivityResult rewrites it in place and saveCustomMerchantTypes writes
	 * it out.
	 */
	ArrayList<HomePage2Fragment.MerchantType> merchantTypes;
	private DragGridView dragGridView;
	Button editButton;

	DragGridViewAdapter dragGridViewAdapter;

	private HomePage2Fragment.OnModeChangeListener modeChangeListener;

	// 将类型名称序列化后保存到本地
	private void saveCustomMerchantTypes() {
		// Only enum names are stored, so loading can match them back by name. A null list, as
		// before onCreateView, saves nothing, and any exception while serializing or storing is
		// ignored.
		if (merchantTypes != null) {
			List<String> types = new ArrayList<String>();
			for (HomePage2Fragment.MerchantType type : merchantTypes) {
				types.add(type.name());
			}
			try {
				SharedPreferencesManager.INSTANCE.setCustomMerchantType(Utils
						.objToString(types));
			} catch (Exception e) {
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static ArrayList<HomePage2Fragment.MerchantType> loadMerchantTypes() {
		ArrayList<HomePage2Fragment.MerchantType> merchantTypes;
		List<String> types;
		// Any exception from reading or deserializing the stored value falls back to the default
		// list built below.
		try {
			types = (List<String>) Utils
					.stringToObj(SharedPreferencesManager.INSTANCE
							.getCustomMerchantType());
		} catch (Exception e) { // 如果没有存过，就加入默认页签
								// HOT FOOD MOVIE_TICKETS OIL SHOPPING
								// TRAVEL ONLINE_SHOPPING ADD
			merchantTypes = new ArrayList<HomePage2Fragment.MerchantType>();
			merchantTypes.add(HomePage2Fragment.MerchantType.HOT);
			merchantTypes.add(HomePage2Fragment.MerchantType.FOOD);
			merchantTypes.add(HomePage2Fragment.MerchantType.MOVIE_TICKETS);
			merchantTypes.add(HomePage2Fragment.MerchantType.OIL);
			merchantTypes.add(HomePage2Fragment.MerchantType.SHOPPING);
			merchantTypes.add(HomePage2Fragment.MerchantType.TRAVEL);
			merchantTypes.add(HomePage2Fragment.MerchantType.ONLINE_SHOPPING);
			merchantTypes.add(HomePage2Fragment.MerchantType.ADD);
			return merchantTypes;
		}
		merchantTypes = new ArrayList<HomePage2Fragment.MerchantType>();
		// A stored null or empty list yields an empty tile list, not the defaults.
		if (types == null || types.isEmpty()) {
			return merchantTypes;
		}
		// Each stored name is checked against every enum constant. Names that match none are
		// dropped, while order and duplicates are kept: ["HOT","GONE","OIL"] gives [HOT, OIL].
		for (String typeStr : types) {
			for (HomePage2Fragment.MerchantType type : HomePage2Fragment.MerchantType.values()) {
				if (type.name().equals(typeStr))
					merchantTypes.add(type);
			}
		}
		return merchantTypes;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// 642 is the only request code handled here; other codes fall through untouched.
		case 642:
			// 传回来的集合数据
			if (resultCode == Activity.RESULT_OK && data != null) {
				@SuppressWarnings("unchecked")
				List<HomePage2Fragment.MerchantType> merchantTypes = (List<HomePage2Fragment.MerchantType>) data
						.getSerializableExtra("LIST_ENUM_MERCHANT_TYPE");
				// The returned list holds only the chosen middle tiles, so HOT and ADD are added
				// around it. For example, [FOOD, OIL] becomes [HOT, FOOD, OIL, ADD] with locks at
				// 0 and 3.
				if (merchantTypes != null) {
					this.merchantTypes.clear();
					this.merchantTypes.add(HomePage2Fragment.MerchantType.HOT); // 热门
					this.merchantTypes.addAll(merchantTypes); // 选择的常用类型
					this.merchantTypes.add(HomePage2Fragment.MerchantType.ADD); // 添加
					// 设置头和尾不进行拖动
					List<Integer> lockNos = new ArrayList<Integer>();
					lockNos.add(0);
					lockNos.add(this.merchantTypes.size() - 1);
					// The lock indexes are recomputed because the list length may have changed.
					dragGridView.setLockedItemList(lockNos);
					dragGridViewAdapter.notifyDataSetChanged();
					saveCustomMerchantTypes();
				}
			}
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedinstance) {
		View v = inflater.inflate(R.layout.fragment_homepage2, null);
		dragGridView = (DragGridView) v.findViewById(R.id.dragGridView);
		ViewUtil.setLayoutTransition(dragGridView);

		merchantTypes = loadMerchantTypes(); // 获取类型集合
		dragGridViewAdapter = new DragGridViewAdapter(
				getActivity(),
				dragGridView, merchantTypes);
		dragGridView.setAdapter(dragGridViewAdapter);
		// Dragging starts locked, and setIsEditMode unlocks it only in edit mode.
		dragGridView.setDragLock(true);
		// Positions 0 and size-1 hold HOT and ADD in the default and rebuilt lists, so both are
		// kept from being dragged.
		List<Integer> lockNos = new ArrayList<Integer>();
		lockNos.add(0);
		lockNos.add(merchantTypes.size() - 1);
		dragGridView.setLockedItemList(lockNos);
		dragGridView
				.setOnItemLongClickListener(new HomePage2FragmentItemLongClickListener(
						this));
		dragGridView
				.setOnItemClickListener(new HomePage2FragmentItemClickListener(
						this));

		editButton = (Button) v.findViewById(R.id.button);
		editButton.setVisibility(View.GONE);

		editButton.setOnClickListener(new HomePage2FragmentCancelEditListener(this));
		// init=true applies read-only mode without re-saving the list that was just loaded.
		setIsEditMode(false, true);
		return v;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Must run after onCreateView, because editButton is used without a null check; the grid part
	 * alone is skipped when dragGridView is null.
	 */
	public void setIsEditMode(boolean isEditMode, boolean init) {
		if (modeChangeListener != null) {
			modeChangeListener.onModeChange(isEditMode);
		}
		if (dragGridView != null) {
			dragGridView.setDragLock(!isEditMode); // able to drag
			dragGridViewAdapter.setIsEditMode(isEditMode);
			// A save happens only on a real switch out of edit mode, never during setup.
			if (!init && !isEditMode) {
				saveCustomMerchantTypes(); // 如果不是刚开始进来，且不是编辑模式,需要保存
			}
		}

		editButton.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
	}

	public void setOnModeChangeListener(HomePage2Fragment.OnModeChangeListener modeChangeIF) {
		this.modeChangeListener = modeChangeIF;
	}

	public interface OnModeChangeListener {
			public void onModeChange(boolean isEditMode);
		}

	/**
	 * Each constant carries a large image id, a small image id and a title string id. ADD uses the
	 * one-argument constructor, so its small image and string ids stay 0 and addFlag is true. HOT
	 * passes 0 as its small image.
	 */
	public enum MerchantType implements Serializable {

			HOT(R.drawable.grid_image_hot, 0, R.string.hot),
			ALL(R.drawable.homepage_allbutton_btn, R.drawable.homepage_allbutton_touch, R.string.all_merchant),
			FOOD(R.drawable.homepage_eatdrinkbutton_btn, R.drawable.homepage_eatdrinkbutton_touch, R.string.catering),
			MOVIE_TICKETS(R.drawable.homepage_moviticketsbutton_btn, R.drawable.homepage_moviticketsbutton_touch, R.string.cinema),
			SHOPPING(R.drawable.homepage_onlineshoppingbutton_btn, R.drawable.homepage_onlineshoppingbutton_touch, R.string.shopping),
			OIL(R.drawable.homepage_oilbutton_btn, R.drawable.homepage_oilbutton_touch, R.string.discount_oil),
			ONLINE_SHOPPING(R.drawable.homepage_travelbutton_btn, R.drawable.homepage_travelbutton_touch, R.string.online_shopping),
			TRAVEL(R.drawable.homepage_carrentalbutton_btn, R.drawable.homepage_carrentalbutton_touch, R.string.travel),
			OVERSEAS(R.drawable.homepage_overseasbutton_btn, R.drawable.homepage_overseasbutton_touch, R.string.quick_pay),
			NEW_CARD_OFFERS(R.drawable.homepage_newcardpreferencesbutton_btn, R.drawable.homepage_newcardpreferencesbutton_touch, R.string.pingan_fees),
			OTHER(R.drawable.homepage_othersbutton_btn, R.drawable.homepage_othersbutton_touch, R.string.handball),
			ADD(R.drawable.grid_image_add); // 添加

			private int imageId; // 图片大的id
			private int smallImageId; // 图片小的id
			private int strId;
			private boolean addFlag = false; // “+”号标志

			private MerchantType(int imageId, int smallImageId, int strId) {
				this.imageId = imageId;
				this.smallImageId = smallImageId;
				this.strId = strId;
				this.addFlag = false;
			}

			private MerchantType(int imageId) {
				this.imageId = imageId;
				this.addFlag = true;
			}

			/**
			 * Only HOT and ADD are non-editable, the same two tiles the grid locks at its ends.
			 */
			public static boolean isEditable(MerchantType merchantType) {
				if (merchantType != HOT && merchantType != ADD) {
					return true;
				}
				return false;
			}

			public final int getImageId() {
				return imageId;
			}

			public final int getSmallImageId() {
				return smallImageId;
			}

			public final int getStrId() {
				return strId;
			}

			public final boolean isAdd() {
				return addFlag;
			}

		}
}
