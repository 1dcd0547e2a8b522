/*
 * Shows one of a fixed set of remote card-service pages inside a WebView. The caller puts an
 * EmbeddedWebItem into the intent, and process reads it, sets auto logout from the item's login
 * flag, configures the WebView, adds the cid and identifier query parameters and loads the page,
 * adding the user's token only to the loaded address. The static URL helpers insert their
 * parameters before any '#' fragment. sha1Digest and checkSign compare a lowercase hex SHA-1 of a
 * token with a given signature, and getMapForUriQuery turns a query string into a key-value map.
 */
package com.pingan.life.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.pingan.life.R;
import com.pingan.life.manager.UserManager;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 该类主要用于显示嵌入式应用页面
 * */
public class CommonEmbeddedWebViewActivity extends BaseActivity{
	/**
	 * Page address with cid and identifier but without the token; stays empty until process finds
	 * an item.
	 */
	String currentUrl = "";
	
	/**
	 * 嵌入式应用页面的地址及是否需要登录
	 * */
	public static enum EmbeddedWebItem implements Serializable{
		/**
		 * Each constant holds a production address, a staging address and whether the page needs a
		 * logged-in user. The three card pages pass false and use a different host; two of them
		 * end in a '#' fragment.
		 */
		CURRENT_BILL("https://m.bank.example/xinyongka/index.screen?menuType=currentBill", 
				"http://wap-stg.bank.example:8010/xinyongka/index.screen?menuType=currentBill", 
				true), 
		SETTLED_BILL("https://m.bank.example/xinyongka/index.screen?menuType=settledBill", 
				"http://wap-stg.bank.example:8010/xinyongka/index.screen?menuType=settledBill", 
				true), 
		UNSETTLED_BILL("https://m.bank.example/xinyongka/index.screen?menuType=unSettledBill", 
				"http://wap-stg.bank.example:8010/xinyongka/index.screen?menuType=unSettledBill",
				true),
		QUERY_STAGE_ORDERS("https://m.bank.example/xinyongka/index.screen?menuType=queryStageOrders", 
				"http://wap-stg.bank.example:8010/xinyongka/index.screen?menuType=queryStageOrders",
				true), 
		SINGLE_SUM("https://m.bank.example/xinyongka/index.screen?menuType=singleSum", 
				"http://wap-stg.bank.example:8010/xinyongka/index.screen?menuType=singleSum",
				true), 
		BILL_INSTALLMENTS("https://m.bank.example/xinyongka/index.screen?menuType=billInstall", 
				"http://wap-stg.bank.example:8010/xinyongka/index.screen?menuType=billInstall",
				true), 
		ONLINE_PAYMENT_QUERY("https://m.bank.example/xinyongka/index.screen?menuType=paymentInquire", 
				"http://wap-stg.bank.example:8010/xinyongka/index.screen?menuType=paymentInquire", 
				true), 
		ONLINE_PAYMENT_SET("https://m.bank.example/xinyongka/index.screen?menuType=paymentSet", 
				"http://wap-stg.bank.example:8010/xinyongka/index.screen?menuType=paymentSet", 
				true), 
		ACCOUNT_INFO("https://m.bank.example/xinyongka/index.screen?menuType=accountInfo", 
				"http://wap-stg.bank.example:8010/xinyongka/index.screen?menuType=accountInfo", 
				true), 
		AUTO_REFUND("https://m.bank.example/xinyongka/index.screen?menuType=autoRefund", 
				"http://wap-stg.bank.example:8010/xinyongka/index.screen?menuType=autoRefund", 
				true), 
		ADD_VALUE_PAYMENT("https://m.bank.example/xinyongka/index.screen?menuType=czjf", 
				"http://wap-stg.bank.example:8010/xinyongka/index.screen?menuType=czjf", 
				true), 
		MOBILE_RECHARGE("https://m.bank.example/xinyongka/index.screen?menuType=sjcz", 
				"http://wap-stg.bank.example:8010/xinyongka/index.screen?menuType=sjcz", 
				true), 
		CARD_ACTIVATION("https://wap-ebank.bank.example/weixin/modules/activationOnLine/index.html#index",
				"https://wap-ebank-stg.bank.example:8021/weixin/modules/activationOnLine/index.html#index",				
				false), 
		CARD_APPLY_QUERY("https://wap-ebank.bank.example/weixin/modules/queryApp/index.html#queryf",
				"https://wap-ebank-stg.bank.example:8021/weixin/modules/queryApp/index.html#queryf", 
				false), 
		ADD_VALUE_PAYMENT_QUERY("https://m.bank.example/xinyongka/index.screen?menuType=queryPayLis", 
				"http://wap-stg.bank.example:8010/xinyongka/index.screen?menuType=queryPayLis", 
				true), 
		QUICK_REPAYMENT("https://m.bank.example/xinyongka/index.screen?menuType=speedPay", 
				"http://wap-stg.bank.example:8010/xinyongka/index.screen?menuType=speedPay", 
				true), 
		CARD_APPLY("https://wap-ebank.bank.example/weixin/modules/online_apply_card/index.html", 
				"https://wap-ebank-stg.bank.example:8021/weixin/modules/online_apply_card/index.html", 
				false);

		/**
		 * Production address, returned by getUrl and used by process.
		 */
		private String url;
		private String stagingUrl;
		/**
		 * The false default is always overwritten by the constructor.
		 */
		private boolean needLogin = false;
		
		private EmbeddedWebItem(String url, String stagingUrl, boolean needLogin) {
			this.url = url;
			this.stagingUrl = stagingUrl;
			this.needLogin = needLogin;
		}

		public final String getUrl() {
			return url;
		}
		
		public final boolean isNeedLogin() {
			return needLogin;
		}
	}
	
	/**
	 * 返回嵌入式WebView的布局id
	 * */
	@Override
	protected int initPageLayoutID() {
		return R.layout.page_common_embedded_webview;
	}

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void process(Bundle savedInstanceState) {
		// The extra key must match the one the starting code uses; a missing or null item closes
		// the page before any view work.
		EmbeddedWebItem item = (EmbeddedWebItem) getIntent().getSerializableExtra("ENUM_EMBEDDED_WEB_ITEM");
		if(item == null){
			finish();
			return;
		}
		
		// Set from the item's flag before the page loads, so login-bound pages join auto logout.
		setNeedAutoLogout(item.isNeedLogin());

		WebView webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setInitialScale(1);
        webView.requestFocus();
        webView.setScrollbarFadingEnabled(true);
        
        webView.setWebViewClient(new CommonEmbeddedWebViewClient(this));
        webView.setWebChromeClient(new CommonEmbeddedWebChromeClient(this));
        
        // For example, CARD_ACTIVATION's address ending in "index.html#index" becomes
        // "index.html?cid=democlient&identifier=callback#index".
        currentUrl = appendCidAndIdentifier(item.getUrl());
        String token = UserManager.INSTANCE.getToken();
        // 令牌只拼接到加载的地址上，currentUrl 保持不含令牌
        webView.loadUrl(token != null && token.length() != 0 ? appendToken(currentUrl, token) : currentUrl);
	}

	public static boolean checkSign(String token, String getSign) throws UnsupportedEncodingException, NoSuchAlgorithmException {
		if (token == null || token.length() == 0){
			return false;
		}
		if(getSign == null || getSign.length() == 0){
			return false;
		}
		// Returns false for a null or empty token or signature, and otherwise matches hex digits
		// regardless of case.
		String chkSign = sha1Digest(token);
		return (getSign != null && getSign.equalsIgnoreCase(chkSign))? true : false;
	}
	public static String sha1Digest(String param) throws UnsupportedEncodingException, NoSuchAlgorithmException {
		MessageDigest digest = MessageDigest.getInstance("SHA1");
		// Hashes the UTF-8 bytes, so the same text gives the same digest on every device; SHA-1
		// yields 20 bytes and therefore 40 hex characters.
		byte[] digest_sha2 = digest.digest(param.getBytes("utf-8"));
		int len = digest_sha2.length;
		StringBuilder buf = new StringBuilder();
		for (int j = 0; j < len; j++) {
			// Masking with 0xff turns a negative byte such as -1 into 255 ("ff"); a value below
			// 16, such as 0x0a, gives one digit and is padded to "0a".
			String hex = Integer.toHexString(digest_sha2[j] & 0xff);
			if (hex.length() == 1) {
				buf.append("0");
			}
			buf.append(hex);
		}
		return buf.toString();
	}

	/**
	 * Splits on '&', then splits each pair only at its first '='. "a=1&b&c=x=y" gives a→"1", b→""
	 * and c→"x=y". A repeated key keeps its last value.
	 */
	public static Map<String, String> getMapForUriQuery(String query){
		String[] arr = query.split("&");
		Map<String, String> ret = new HashMap<String, String>();
		for(String item : arr){
			String keyValue[] = item.split("=", 2);
			if(keyValue.length > 0){
				if(keyValue.length == 1){
					ret.put(keyValue[0], "");
				}else{
					ret.put(keyValue[0], keyValue[1]);
				}
			}
		}
		return ret;
	}
	/**
	 * A null or empty url is returned as given. When a '#' is present, the parameters go before
	 * the fragment, and '&' or '?' is chosen by whether a '?' appears anywhere in the url.
	 */
	public static String appendCidAndIdentifier(String url){
		if(url != null && url.length() != 0){
			if(url.indexOf("#") == -1){
				if(url.contains("?")){
					url += "&cid=democlient&identifier=callback";
				}else{
					url += "?cid=democlient&identifier=callback";
				}
			}else{
				try{
					String[] fields = url.split("#");
					if(url.contains("?")){
						url = fields[0] + "&cid=democlient&identifier=callback#" + fields[1];
					}else{
						url = fields[0] + "?cid=democlient&identifier=callback#" + fields[1];
					}
				}catch(Exception e){}
			}
		}
		return url;
	}

	/**
	 * Follows the same placement rules as appendCidAndIdentifier. It returns the url unchanged
	 * when either argument is null or empty.
	 */
	public static String appendToken(String url, String token){
		if(url != null && url.length() != 0 && token != null && token.length() != 0){
			if(url.indexOf("#") == -1){
				if(url.contains("?")){
					url += "&token=" + token;
				}else{
					url += "?token=" + token;
				}
			}else{
				try{
					String[] fields = url.split("#");
					if(url.contains("?")){
						url = fields[0] + "&token=" + token + "#" + fields[1];
					}else{
						url = fields[0] + "?token=" + token + "#" + fields[1];
					}
				}catch(Exception e){}
			}
		}
		return url;
	}
	
}
