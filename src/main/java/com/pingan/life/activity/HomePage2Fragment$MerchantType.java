package com.pingan.life.activity;

import com.pingan.life.R;

import java.io.Serializable;

public enum HomePage2Fragment$MerchantType implements Serializable {

		HOT(2130837623, 0, 2131296510),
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
		ADD(2130837616); // 添加

		private int imageId; // 图片大的id
		private int smallImageId; // 图片小的id
		private int strId;
		private boolean addFlag = false; // “+”号标志

		private HomePage2Fragment$MerchantType(int imageId, int smallImageId, int strId) {
			this.imageId = imageId;
			this.smallImageId = smallImageId;
			this.strId = strId;
			this.addFlag = false;
		}

		private HomePage2Fragment$MerchantType(int imageId) {
			this.imageId = imageId;
			this.addFlag = true;
		}

		public static boolean isEditable(HomePage2Fragment$MerchantType merchantType) {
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
