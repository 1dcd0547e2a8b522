/*
 * Shows one user's profile (text fields, two ratings and a draggable photo grid) and fills it from
 * one of two sources, chosen by the "type" intent extra. When that type equals TYPE_EDIT, process
 * sends a network request, and response parses the JSON, maps coded fields to display text, calls
 * fillUserInfo and builds a path-based grid adapter. For any other type, onResume fills the same
 * fields from XiuQiuUserManager.INSTANCE on every resume, and fillUserInfo picks a bitmap or a
 * path adapter depending on whether photo downloads have finished. Image-download callbacks post
 * messages to a Handler, which updates the progress bar or shows a failure toast.
 */
package com.pingan.life.activity.xiuqiu;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.imagecache.ImageHelper.RemoteImageDownloadListener;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.pingan.life.bean.XiuQiuUserPageBean;
import com.pingan.life.bean.XiuQiuUserPageBean.XiuQiuUserPage;
import com.pingan.life.bean.XiuQiuUserPageBean.XiuqiuPhotoPaths;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.XiuQiuUserManager;
import com.pingan.life.util.BitmapUtil;
import com.pingan.life.util.CalculateIndexUtil;
import com.pingan.life.util.FileUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.view.draggridview.DragGridView;
import com.pingan.paframe.util.http.HttpDataHandler;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我自己秀球的个人形象展示页面，根据来源不同显示不同状态。
 */
@SuppressLint("ResourceAsColor")
public class MyXiuQiuIntroductionActivity extends BaseActivity implements RemoteImageDownloadListener, HttpDataHandler{
	private final int maxPhotoCount = 8;
	/**
	 * Passed with the network request and checked in response, so callbacks carrying any other id
	 * are ignored.
	 */
	private int requestId = 1;
	/**
	 * Compared with introType: only when they are equal does process fetch the page from the
	 * network, and fillUserInfo and onResume skip their manager-based work.
	 */
	private int TYPE_EDIT = 0;
	@Override
	public void response(int type, Object data, int size, int requestId) {
		if(requestId == this.requestId) {
			byte[] jsonObjBytes = (byte[]) data;
			// Decodes the response bytes with the platform default charset.
			String jsonStr = new String(jsonObjBytes);
			try{                 
	            final XiuQiuUserPageBean json = JsonUtil.fromJson(jsonStr, XiuQiuUserPageBean.class);
	            if(json.isSuccess()) {// 请求秀球个人主页成功
	            	final XiuQiuUserPage user = json.getUserPage();
	            	if(user != null) {
	            		String userName = "";
	            		// A nickstate of "0" shows the nick as the display name; any other number
	            		// shows userName.
	            		if(Integer.parseInt(user.nickstate) == 0) {
	            			userName = user.nick;
	            		}else {
	            			userName = user.userName;
	            		}
	            		// The order must match the indices read in fillUserInfo: 0 name, 3 and 4
	            		// ratings, 12 gender, 15 hobby. The ratings go through transformToFloat
	            		// and become strings so fillUserInfo can parse them back. Income codes "0"
	            		// to "5" map to bands, and any other code, for example "6", falls to
	            		// "50000以上". For onechild, "0" is 保密, "1" is 独生子女 and anything else is
	            		// 非独生子女.
	            		String[] strs = {userName, user.userAge, user.userCity, Float.toString(CalculateIndexUtil.transformToFloat(user.userConsumer)), 
	            				Float.toString(CalculateIndexUtil.transformToFloat(user.userQuota)), user.emotional.equals("0")?"保密":"单身", user.height, 
	            				user.schooling, user.professional, user.income.equals("0")?"5000以下":user.income.equals("1")?"5000~7000元":user.income.equals("2")?"7000~10000元":user.income.equals("3")?"10000~15000元":user.income.equals("4")?"15000~20000元":user.income.equals("5")?"20000~50000元":"50000以上", user.constellation, user.bloodType, user.gender, 
	            				user.nick, user.onechild.equals("0")?"保密":user.onechild.equals("1")?"独生子女":"非独生子女", user.hobby};
	            		// fillUserInfo, called below, colours the header and age text again with
	            		// fixed ARGB values, so its colours are the ones left on screen.
	            		if (Integer.parseInt(user.gender) == 1) {
	            			// 背景色变色
	            			headerLayout.setBackgroundColor(R.color.male_background);
	            			// 设置年龄的背景
	            		    ageText.setBackgroundResource(R.drawable.male_darkshape);
	            		    ageText.setTextColor(R.color.male_background);
	            		} else {
	            			// 背景色变色
	            			headerLayout.setBackgroundColor(R.color.female_background);
	            		    // 设置年龄的背景
	            			ageText.setBackgroundResource(R.drawable.female_darkshape);
	            			ageText.setTextColor(R.color.female_darkgray);
	            		}
	            		// 关闭加载提示
	            		loadingLayout.setVisibility(View.GONE);
	            		emptyView.setVisibility(View.GONE);// 隐藏数据空文本提示
	            		// A new list replaces any earlier one; onDownloadingSuccess compares
	            		// incoming URLs with its last entry.
	            		photoPaths = new ArrayList<String>();
	            		// The head image always comes first, followed by each non-empty photo
	            		// path; if peopleimg is null, the list stays empty and the grid shows no
	            		// cells.
	            		if(user.peopleimg != null) {
	                		photoPaths.add(user.peopleimg);
	                		for(XiuqiuPhotoPaths photoPath : user.data) {
	                			if(photoPath.photopath != null && !photoPath.photopath.equals("")) {
	                				photoPaths.add(photoPath.photopath);
	                			}
	                		}              		
	                	}
	            		// introType equals TYPE_EDIT on this path, so fillUserInfo skips its grid
	            		// branch and the adapter built next is the only one.
	            		fillUserInfo(strs);// 填充信息
	            		adapter = new MyXiuQiuIntroductionAdapter(this, photoGrid, photoPaths);
	            		photoGrid.setAdapter(adapter);
	            	}else {
	            		// Reached when the response reports success but carries no user page.
	            		Toast.makeText(this, R.string.no_shop_attend_this_activity, Toast.LENGTH_SHORT).show();
	            	}
	    		}else{
	    			// Shows the server's own description of the failure.
	    			Toast.makeText(this, json.getRspDescription(), Toast.LENGTH_SHORT).show();
	    		}
	         }catch(JsonSyntaxException e){
	             Toast.makeText(this, R.string.loading_failed, Toast.LENGTH_SHORT).show();
	         } 
		}
	}
	/**
	 * Read from the "userid" extra, with 0 when it is absent; it is sent as the userid request
	 * parameter.
	 */
	private int userId;
	/**
	 * Read from the "type" extra, with 1 when it is absent, which selects the manager-based path.
	 */
	private int introType;
	boolean enabled = true;
	
	private MyXiuQiuIntroductionAdapter adapter;

	/**
	 * Filled by fillUserInfo from the string array in index order.
	 */
	private TextView displayNameText,
					ageText,
					cityText,
					emotionalText,
					heightText,
					educationText,
					professionalText,
					incomeText,
					constellationText, 
					bloodTypeText, 
					nickText, 
					onlyChildText, hobbyText;

	/**
	 * Set from array indices 3 and 4 as floats.
	 */
	private RatingBar consumerRating,
					quotaRating;
	
	private Button actionButton;
	private RelativeLayout headerLayout;
	private DragGridView photoGrid;
	private LinearLayout loadingLayout;
	/**
	 * Array index 12, parsed as an int; 1 picks the male colours and any other number picks the
	 * female ones.
	 */
	private String gender;
	private View emptyView;
	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_my_xiuqiu_introduction;
	}
	@Override
	public void onStart() {
		super.onStart();
		// Starts the analytics page view; onStop ends it under the same label, so the two stay
		// paired.
		TCAgent.onPageStart(this, getString(R.string.td_my_xiuqiu_introduction_view));
	}
	@Override
	public void onStop() {
		super.onStop();
		TCAgent.onPageEnd(this, getString(R.string.td_my_xiuqiu_introduction_view));
	}
	@Override
	protected void process(Bundle savedInstanceState) {
		// Both extras are read before the branch below, which depends on introType.
		userId = getIntent().getIntExtra("userid", 0);
		introType = getIntent().getIntExtra("type", 1);
		// Every view is looked up before the request goes out, because response and fillUserInfo
		// write to these fields.
		headerLayout = (RelativeLayout) findViewById(R.id.introduction_header_layout);
		displayNameText = (TextView) findViewById(R.id.introduction_display_name_text);
		ageText = (TextView) findViewById(R.id.introduction_age_text);
		cityText = (TextView) findViewById(R.id.introduction_city_text);
		consumerRating = (RatingBar) findViewById(R.id.introduction_consumer_rating);
		quotaRating = (RatingBar) findViewById(R.id.introduction_quota_rating);
		emotionalText = (TextView) findViewById(R.id.introduction_emotional_text);
		heightText = (TextView) findViewById(R.id.introduction_height_text);
		
		educationText = (TextView) findViewById(R.id.introduction_education_text);
		professionalText = (TextView) findViewById(R.id.introduction_professional_text);
		incomeText = (TextView) findViewById(R.id.introduction_income_text);
		constellationText = (TextView) findViewById(R.id.introduction_constellation_text);
		bloodTypeText = (TextView) findViewById(R.id.introduction_blood_type_text);
		actionButton = (Button) findViewById(R.id.introductionOn_button);
		nickText = (TextView) findViewById(R.id.introduction_nick_text);
		onlyChildText = (TextView) findViewById(R.id.introduction_only_child_text);
		hobbyText = (TextView) findViewById(R.id.introduction_hobby_text);
		hintText = (TextView) findViewById(R.id.introductionOn_text);
		
		photoGrid = (DragGridView) findViewById(R.id.introduction_photo_grid);
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		emptyView = findViewById(R.id.introduction_data_empty_text);
		progressBar = (ProgressBar) findViewById(R.id.introductionOn_progress_bar);
		
		// This branch hides the action button and fetches the page; other types instead wire the
		// button and rely on onResume to fill the data.
		if(introType == TYPE_EDIT) {// 展示状态
			actionButton.setVisibility(View.GONE);
			hintText.setText(R.string.enabled_edit_introduction_hint);
			CommonNetHelper netHelper = new CommonNetHelper(this);
			HashMap<String, String> commonMap = RequestUtil.getCommonMap();
			commonMap.put("userid", Integer.toString(userId));
			// Besides the common parameters, the request carries the user id and a fixed "Gotothe"
			// value of "0"; the reply arrives in response under requestId.
			commonMap.put("Gotothe", "0");
			netHelper.requestNetData(commonMap, UrlUtils.getUrlFromMap(getApplicationContext(), "url_get_userpage_by_userid"), requestId, null, this, false);
    	}else {// 编辑转换过来
    		// Without this listener the button would do nothing on the manager-based path.
    		actionButton.setOnClickListener(new OpenIntroductionEditClickListener(this));
    		
    	}
		findViewById(R.id.back_button).setOnClickListener(new FinishIntroductionClickListener(this));
		
		photoGrid.setOnItemClickListener(new IntroductionItemClickListener(this));
	}
	
	@SuppressLint("ResourceAsColor")
	private void fillUserInfo(String[] date) {
		displayNameText.setText(date[0]);
		ageText.setText(date[1]);
		cityText.setText(date[2]);
		consumerRating.setRating(Float.parseFloat(date[3]));
		quotaRating.setRating(Float.parseFloat(date[4]));
		emotionalText.setText(date[5]);
		heightText.setText(date[6]);
		educationText.setText(date[7]);
		professionalText.setText(date[8]);
		incomeText.setText(date[9]);
		constellationText.setText(date[10]);
		bloodTypeText.setText(date[11]);
		gender = date[12];
		nickText.setText(date[13]);
		onlyChildText.setText(date[14]);
		hobbyText.setText(date[15]);
		if(Integer.parseInt(gender) == 1) {
			// 背景色变色
			headerLayout.setBackgroundColor(0xff00adf3);
			// 设置年龄的背景
			ageText.setBackgroundResource(R.drawable.male_darkshape);
			ageText.setTextColor(0xff00adf3);
		}else {
			// 背景色变色
			headerLayout.setBackgroundColor(0xffff95ba);
			// 设置年龄的背景
			ageText.setBackgroundResource(R.drawable.female_darkshape);
			ageText.setTextColor(0xffff0059);
		} 
		// On the network path response builds the grid itself, so only the manager path rebuilds
		// it here.
		if(introType != TYPE_EDIT) {
			// When downloads are done, up to 8 local files are loaded by index 1 to 8, stopping at
			// the first empty or missing path. For example, if files 1 and 2 exist and 3 is
			// missing, the grid shows 2 bitmaps, even if 4 exists.
			if(!XiuQiuUserManager.INSTANCE.getNeedDownLoad()) {// 照片已下载完成
				bitmaps = new ArrayList<Bitmap>();
				for(int i = 1; i <= 8; i++) {
					String path = XiuQiuUserManager.INSTANCE.getPeopleimg(i);
					if(!"".equals(path) && FileUtil.isExists(path)) {
						Bitmap bitmap = BitmapUtil.loadImage(path);
						bitmaps.add(bitmap);
					}else {
						break;
					}
				}			
				adapter = new MyXiuQiuIntroductionAdapter(this, photoGrid, bitmaps, true);
				photoGrid.setAdapter(adapter);
			}else {// 照片未下载完成
				// Before downloads finish, the grid takes the head image path followed by life
				// photo paths 2 to 8, skipping empty ones rather than stopping; with no head path
				// the list stays empty.
				photoPaths = new ArrayList<String>();
				String headPath = XiuQiuUserManager.INSTANCE.getHeadimgPath();
				if(!"".equals(headPath)) {// 头像已经下载
					photoPaths.add(headPath);
					for(int i = 2; i <= 8; i++) {
						String path = XiuQiuUserManager.INSTANCE.getLifephotoPath(i);
						if(!"".equals(path)) {
							photoPaths.add(path);
						}
					}
				}
				adapter = new MyXiuQiuIntroductionAdapter(this, photoGrid, photoPaths);
				photoGrid.setAdapter(adapter);
			}
		}
	}
	@Override
	protected void onResume() {
		// Refilling on every resume lets changes stored in the manager while another screen was
		// open show up on return.
		if(introType != TYPE_EDIT) {
			fillUserInfo(new String[]{XiuQiuUserManager.INSTANCE.getUserName(), XiuQiuUserManager.INSTANCE.getUserAge(),
			XiuQiuUserManager.INSTANCE.getUserCity(),XiuQiuUserManager.INSTANCE.getUserConsumer(),
			XiuQiuUserManager.INSTANCE.getUserQuota(), XiuQiuUserManager.INSTANCE.getEmotional(),
			XiuQiuUserManager.INSTANCE.getHeight(), XiuQiuUserManager.INSTANCE.getUserEducation(),
			XiuQiuUserManager.INSTANCE.getProfessional(), XiuQiuUserManager.INSTANCE.getIncome(), 
			XiuQiuUserManager.INSTANCE.getConstellation(), XiuQiuUserManager.INSTANCE.getBloodType(), 
			XiuQiuUserManager.INSTANCE.getGender(), XiuQiuUserManager.INSTANCE.getNick(),
			XiuQiuUserManager.INSTANCE.getOnechild(), XiuQiuUserManager.INSTANCE.getHobby()}
				);
		}
		super.onResume();
	}
	boolean downloadEnabled = true; 
	/**
	 * Moved by the Handler's progress messages and hidden by onDownloadComplete.
	 */
	ProgressBar progressBar;
	ArrayList<String> photoPaths;
	private ArrayList<Bitmap> bitmaps;
	@Override
	public void onDownloadingFailed(String url) {
		// Failure is routed through the Handler, which shows the toast.
		Message msg = new Message();
		msg.what = msgFailed;
		handler.sendMessage(msg);		
	}
	@Override
	public void onDownloadingProgressChanged(String url,
			int downloadFileSize, int totalSize) {
		Message msg = new Message();
		msg.what = msgProgress;
		// Both sizes travel in the message's Bundle so the Handler can compute a percentage.
		Bundle bundle = new Bundle();
		bundle.putInt("downloadFileSize", downloadFileSize);
		bundle.putInt("totalSize", totalSize);
		msg.setData(bundle);
		handler.sendMessage(msg);		
	}
	
	@Override
	public void onDownloadingSuccess(String url) {
		// Only a URL equal to the last entry of photoPaths sends the success message, and nothing
		// is sent on the TYPE_EDIT path.
		if(introType != TYPE_EDIT) {// 展示
			if(url.equals(photoPaths.get(photoPaths.size() - 1))) {
				Message msg = new Message();
				msg.what = msgSuccess;
				handler.sendMessage(msg);	
			}
		}
	}
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Success messages are received but cause no change.
			case msgSuccess:
				break;
			case msgFailed:
				showFailedToast();
				break;
			case msgProgress:
				int downloadFileSize = (Integer) msg.getData().getInt("downloadFileSize");
				int totalSize = (Integer) msg.getData().getInt("totalSize");
				// Integer percentage, for example 512 of 2048 bytes gives 512*100/2048 = 25;
				// totalSize must be nonzero.
				progressBar.setProgress(downloadFileSize * 100 / totalSize);				
				break;
			default:
				break;
			}
		}
	};
	
	
	/**
	 * These are final with constant initializers, which lets the Handler use them as case labels.
	 */
	private final int msgSuccess = 0,
		msgFailed = 1,
		msgProgress = 2;
	
	/**
	 * 照片下载完成：隐藏下载进度条
	 */
	static void onDownloadComplete(MyXiuQiuIntroductionActivity activity) {
		// Static, so the caller passes the activity whose bar is hidden.
		activity.progressBar.setVisibility(View.GONE);
	}

	private void showFailedToast() {
		Toast.makeText(this, R.string.xiuqiu_my_personal_img_download_false, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Found in process; its text is set only on the TYPE_EDIT path.
	 */
	private TextView hintText;
}
