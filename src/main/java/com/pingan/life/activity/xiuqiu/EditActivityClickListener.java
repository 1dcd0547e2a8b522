/*
 * Routes every click on the profile edit screen by view id. Back finishes the activity. Save may
 * first write the photo bitmaps to numbered files, record each path in XiuQiuUserManager and blank
 * the unused slots up to 8, and it then validates and sends the profile. The field rows open a
 * picker: on sdkVersion 11 and above, a list built here goes to the activity's showListDialog or
 * showCityDialog; below that, most rows show a ValuesDialogNew_* dialog. In both cases the chosen
 * value lands in the activity's matching TextView.
 */
package com.pingan.life.activity.xiuqiu;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.pingan.life.R;
import com.pingan.life.manager.XiuQiuUserManager;
import com.pingan.life.util.BitmapUtil;
import com.pingan.life.util.FileUtil;
import com.pingan.life.xiuqiu.ValuesDialogNew_Age_underAPI11;
import com.pingan.life.xiuqiu.ValuesDialogNew_Blood;
import com.pingan.life.xiuqiu.ValuesDialogNew_Cities;
import com.pingan.life.xiuqiu.ValuesDialogNew_Constellation;
import com.pingan.life.xiuqiu.ValuesDialogNew_FamilyCondition;
import com.pingan.life.xiuqiu.ValuesDialogNew_FeeingStatus;
import com.pingan.life.xiuqiu.ValuesDialogNew_Income;
import com.pingan.life.xiuqiu.ValuesDialogNew_Profession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class EditActivityClickListener implements View.OnClickListener {
	EditActivityClickListener(final MyXiuQiuIntroductionEditActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View view) {
		switch (view.getId()) {
		case R.id.back_btn:
			activity.finish();
			break;
		case R.id.save_btn:
			// The loading popup goes up before any check, so the SD-card exit and the
			// invalid-input exit below must each dismiss it.
			activity.showModalLoadingPopupWindow();
			// Reset on each save so that, when no image changed, maxUploadCount stays 0 and no
			// photo slot is touched.
			activity.maxUploadCount = 0;
			if (activity.photoAdapter.getIsNeedUploadImg()) {
				// A missing SD card raises a toast and ends the save.
				if (!FileUtil.isSDCardReady()) {
					Toast.makeText(activity.getApplicationContext(),
							R.string.need_sdcard_hint, Toast.LENGTH_SHORT).show();
					activity.dismissLoadingPopupWindow();
					break;
				}

				// While shown, the plus tile sits at the end of photoBitmaps and is not a photo.
				// With 4 bitmaps including the plus, maxUploadCount is 3, slots 1 to 3 get files
				// and slots 4 to 8 are blanked.
				if (activity.photoAdapter.getShowPlusImg()) {
					activity.maxUploadCount = activity.photoBitmaps.size() - 1;
				} else {
					activity.maxUploadCount = activity.photoBitmaps.size();
				}
				// photoCount is a 1-based slot number kept on the activity and shared by the save
				// loop and the clearing loop below.
				activity.photoCount = 1;
				for (Iterator<Bitmap> it = activity.photoBitmaps.iterator(); it.hasNext();) {
					Bitmap bitmap = (Bitmap) it.next();
					// Bitmaps past maxUploadCount, such as the trailing plus tile, are skipped,
					// but the iterator still walks over them.
					if (activity.photoCount <= activity.maxUploadCount) {
						// Each slot number maps to its own file path; the bitmap is written there
						// first and the path is then stored for that slot.
						String pathFile = MyXiuQiuIntroductionEditActivity.getPhotoPath(activity.photoCount);
						BitmapUtil.save(bitmap, pathFile);
						XiuQiuUserManager.INSTANCE.setPeopleimg(
								activity.photoCount, pathFile);

						activity.photoCount++;
					}
				}

				// clear the remaining photo slots
				while (activity.photoCount <= 8) {
					// An empty path is stored for each remaining slot, so no slot keeps a path
					// from an earlier save that had more photos.
					XiuQiuUserManager.INSTANCE
							.setPeopleimg(activity.photoCount, "");
					activity.photoCount++;
				}

			}

			// Validation runs whether or not images were saved; on failure only the popup is
			// closed, and any files already written stay on disk.
			if (MyXiuQiuIntroductionEditActivity.isInputValid(activity)) {
				// Sending holds the XiuQiuUserManager singleton's monitor, so it cannot interleave
				// with any other block synchronized on that instance.
				synchronized (XiuQiuUserManager.INSTANCE) {
					MyXiuQiuIntroductionEditActivity.sendUserInfo(activity);
				}
			} else {
				activity.dismissLoadingPopupWindow();
			}
			break;
		case R.id.name_layout:
			// The name can only be set once: when a username already exists, the click does
			// nothing.
			if (!XiuQiuUserManager.INSTANCE.isHasUsername()) {
				MyXiuQiuIntroductionEditActivity.showEditDialog(activity, "姓名", activity.nameText);
			}
			break;
		case R.id.nick_layout:
			MyXiuQiuIntroductionEditActivity.showEditDialog(activity, "昵称", activity.nickText);
			break;
		case R.id.age_layout:
			// Most picker rows below follow this split: a list dialog for sdkVersion 11 and up,
			// and a dedicated ValuesDialogNew_* dialog otherwise.
			if (activity.sdkVersion >= 11) {
				if (!XiuQiuUserManager.INSTANCE.isHasUserAge()) {
					List<String> ages = new ArrayList<String>();
					// Ages 18 to 60 inclusive, giving 43 entries as strings.
					for (int x = 18; x <= 60; x++) {
						ages.add(x + "");
					}

					MyXiuQiuIntroductionEditActivity.showListDialog(activity, ages, "年龄", activity.ageText);
				}
			} else {
				ValuesDialogNew_Age_underAPI11 dialog = new ValuesDialogNew_Age_underAPI11(
						activity, activity.ageText);
				dialog.setTitleText("年龄");
				dialog.show();
			}
			break;
		case R.id.city_layout:
			if (activity.sdkVersion >= 11) {
				// cityTags and citys are parallel arrays in which tag i keys row i, so both must
				// keep the same length and order; a missing row would throw
				// ArrayIndexOutOfBoundsException in the loop below.
				String[] cityTags = {
						"热门",
						"A-G",
						"H-L",
						"M-T",
						"W-Z"
				};
				// A city may appear under more than one tag, for example in the first group and
				// again in its letter range.
				String[][] citys = {
						new String[] {
								"北京", "上海", "广州", "深圳"
						}, new String[] {
								"北京", "广州", "成都", "重庆", "大连", "东莞", "佛山", "福州", "常州"
						}, new String[] {
								"海口", "杭州", "红河", "惠州", "济南", "嘉兴", "荆州", "昆明", "乐山", "临沂"
						}, new String[] {
								"上海", "深圳", "南京", "宁波", "青岛", "曲靖", "泉州", "三亚", "沈阳", "苏州",
								"台州", "天津"
						}, new String[] {
								"温州", "无锡", "武汉", "西安", "厦门", "襄阳", "义乌", "漳州", "镇江", "郑州",
								"中山", "珠海"
						}
				};

				// A HashMap keeps no key order, so cityTags is the only ordered copy of the tags
				// and is passed alongside the map.
				Map<String, String[]> cityMap = new HashMap<String, String[]>();
				for (int index = 0; index < cityTags.length; index++) {
					cityMap.put(cityTags[index], citys[index]);
				}

				MyXiuQiuIntroductionEditActivity.showCityDialog(activity, cityTags, cityMap, "选择城市", activity.cityText);
			} else {
				ValuesDialogNew_Cities dialog = new ValuesDialogNew_Cities(
						activity, activity.cityText);
				dialog.setTitleText("选择城市");
				dialog.show();
			}
			break;
		// Unlike the other rows, the older-version path here goes through the activity's
		// showSelectDialog with only the title.
		case R.id.education_edit:
			if (activity.sdkVersion >= 11) {
				String[] educationTexts = {
						"高中", "专科", "本科", "研究生", "博士以及以上", "社会"
				};
				// The fixed array is copied into a new ArrayList because showListDialog takes a
				// List.
				List<String> educations = new ArrayList<String>();
				for (String eStr : educationTexts) {
					educations.add(eStr);
				}

				MyXiuQiuIntroductionEditActivity.showListDialog(activity, educations, "学历", activity.educationText);
			} else {
				MyXiuQiuIntroductionEditActivity.showSelectDialog(activity, "学历");
			}
			break;
		case R.id.emotional_layout:
			if (activity.sdkVersion >= 11) {
				String[] emotionalTexts = {
						"单身", "保密"
				};
				List<String> emotionals = new ArrayList<String>();
				for (String eStr : emotionalTexts) {
					emotionals.add(eStr);
				}

				MyXiuQiuIntroductionEditActivity.showListDialog(activity, emotionals, "情感状态", activity.emotionalText);
			} else {
				ValuesDialogNew_FeeingStatus dialog = new ValuesDialogNew_FeeingStatus(
						activity, activity.emotionalText);
				dialog.setTitleText("情感状态");
				dialog.show();
			}
			break;
		case R.id.onechild_layout:
			if (activity.sdkVersion >= 11) {
				String[] onechildTexts = {
						"独生子女", "非独生子女", "保密"
				};
				List<String> onechildren = new ArrayList<String>();
				for (String eStr : onechildTexts) {
					onechildren.add(eStr);
				}

				MyXiuQiuIntroductionEditActivity.showListDialog(activity, onechildren, "家庭情况", activity.onechildText);
			} else {
				ValuesDialogNew_FamilyCondition dialog = new ValuesDialogNew_FamilyCondition(
						activity, activity.onechildText);
				dialog.setTitleText("家庭情况");
				dialog.show();
			}
			break;
		case R.id.professional_layout:
			if (activity.sdkVersion >= 11) {
				String[] professionalTexts = {
						"公务员/事业单位", "教师", "银行/保险/投资/金融", "计算机/通信/互联网",
						"电子商务", "医生", "律师", "房地产/建筑",
						"商业/服务业/个体经营", "传媒/娱乐/文化", "其他"
				};
				List<String> professionals = new ArrayList<String>();
				for (String eStr : professionalTexts) {
					professionals.add(eStr);
				}

				MyXiuQiuIntroductionEditActivity.showListDialog(activity, professionals, "职业", activity.professionalText);
			} else {
				ValuesDialogNew_Profession dialog = new ValuesDialogNew_Profession(
						activity, activity.professionalText);
				dialog.setTitleText("职业");
				dialog.show();
			}
			break;
		case R.id.income_layout:
			if (activity.sdkVersion >= 11) {
				String[] incomeTexts = {
						"5000以下", "5000~7000元", "7000~10000元",
						"10000~15000元", "15000~20000元",
						"20000~50000元", "50000以上"
				};
				List<String> incomes = new ArrayList<String>();
				for (String eStr : incomeTexts) {
					incomes.add(eStr);
				}

				MyXiuQiuIntroductionEditActivity.showListDialog(activity, incomes, "收入", activity.incomeText);
			} else {
				ValuesDialogNew_Income dialog = new ValuesDialogNew_Income(
						activity, activity.incomeText);
				dialog.setTitleText("收入");
				dialog.show();
			}
			break;
		case R.id.constellation_layout:
			if (activity.sdkVersion >= 11) {
				String[] constellationTexts = {
						"魔蝎座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
						"巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"
				};
				List<String> constellations = new ArrayList<String>();
				for (String eStr : constellationTexts) {
					constellations.add(eStr);
				}

				MyXiuQiuIntroductionEditActivity.showListDialog(activity, constellations, "星座", activity.constellationText);
			} else {
				ValuesDialogNew_Constellation dialog = new ValuesDialogNew_Constellation(
						activity, activity.constellationText);
				dialog.setTitleText("星座");
				dialog.show();
			}
			break;
		case R.id.blood_type_layout:
			if (activity.sdkVersion >= 11) {
				String[] bloodTypeTexts = {
						"A型", "B型", "AB型", "O型", "其他"
				};
				List<String> bloodTypes = new ArrayList<String>();
				for (String eStr : bloodTypeTexts) {
					bloodTypes.add(eStr);
				}

				MyXiuQiuIntroductionEditActivity.showListDialog(activity, bloodTypes, "血型", activity.bloodTypeText);
			} else {
				ValuesDialogNew_Blood dialog = new ValuesDialogNew_Blood(
						activity, activity.bloodTypeText);
				dialog.setTitleText("血型");
				dialog.show();
			}
			break;
		// Clicks from any other view fall through with no effect.
		default:
		}
	}

	/**
	 * The edit screen whose fields, photo list and adapter every case reads and writes.
	 */
	final MyXiuQiuIntroductionEditActivity activity;

}
