/*
 * Turns one JSON response text into an AppRemmendDetailsBean. Request fields such as error, uid
 * and sid are copied from the root object, and app detail fields are copied from its nested data
 * object. Only the String overload does any work; parsing a File yields null.
 */
package com.pingan.life.parse;

import com.pingan.life.bean.AppRemmendDetailsBean;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class AppRemmendDetailsParser implements DefaultJSONData {

    /**
     * Holds the root object from the latest call to parse(String); each call replaces it.
     */
    JSONObject json;

    @Override
    public Object parse(File json) {
        // No file is read; callers always get null here.
        return null;
    }

    @Override
    public Object parse(String json) {
        AppRemmendDetailsBean bean = null;
        try {
            // If the text is not valid JSON this throws before the bean exists, so the trace is
            // printed and null is returned.
            this.json = new JSONObject(json);

            bean = new AppRemmendDetailsBean();

            // optString gives an empty string for a missing key and the string form of non-string
            // values, so an absent key never leaves a field null.
            bean.error = this.json.optString("error");
            bean.datafrom = this.json.optString("datafrom");
            bean.sdkversion = this.json.optString("sdkversion");
            bean.uid = this.json.optString("uid");
            bean.phoneid = this.json.optString("phoneid");
            bean.phonename = this.json.optString("phonename");
            bean.time = this.json.optString("time");
            bean.sid = this.json.optString("sid");

            // When data is missing or is not an object, the bean is still returned with only the
            // root fields filled; the app fields keep whatever the bean starts them with.
            JSONObject data = this.json.optJSONObject("data");
            if (data != null) {

                bean.appid = data.optString("appid");
                bean.appname = data.optString("appname");
                bean.cateid = data.optString("cateid");
                bean.price = data.optString("price");
                bean.appintro = data.optString("appintro");
                bean.appdesc = data.optString("appdesc");
                bean.appicon = data.optString("appicon");
                bean.appgrade = data.optString("appgrade");
                bean.isdeleted = data.optString("isdeleted");
                bean.isonline = data.optString("isonline");
                bean.audit = data.optString("audit");
                bean.packagename = data.optString("packagename");
                bean.versionname = data.optString("versionname");
                bean.downloadnum = data.optString("downloadnum");
                bean.cmtnum = data.optString("cmtnum");
                bean.dev_id = data.optString("dev_id");
                bean.provider_id = data.optString("provider_id");
                bean.onlinedate = data.optString("onlinedate");
                bean.updatedate = data.optString("updatedate");
                bean.screen1 = data.optString("screen1");
                bean.screen2 = data.optString("screen2");
                bean.screen3 = data.optString("screen3");
                bean.bigicon = data.optString("bigicon");
                bean.platform = data.optString("platform");
                bean.filepath = data.optString("filepath");
                bean.filesize = data.optString("filesize");
                bean.filename = data.optString("filename");
                bean.versioncode = data.optString("versioncode");
                bean.dev_name = data.optString("dev_name");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
