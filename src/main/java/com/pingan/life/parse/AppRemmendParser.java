/*
 * Turns one paged app-list JSON response into an AppRemmendBean. Root fields and paging counters
 * are copied first. Then each object in data.list becomes an AppRemmendDetailBean and is added to
 * bean.apps. The File overload does no parsing and returns null; invalid JSON text is printed as a
 * trace and also yields null.
 */
package com.pingan.life.parse;

import com.pingan.life.bean.AppRemmendBean;
import com.pingan.life.bean.AppRemmendBean.AppRemmendDetailBean;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppRemmendParser implements DefaultJSONData {

    /**
     * Holds the root object from the latest parse(String) call; each call replaces it.
     */
    JSONObject json;

    @Override
    public Object parse(File json) {
        // Always null; no file input is read.
        return null;
    }

    @Override
    public Object parse(String json) {
        AppRemmendBean bean = null;
        try {
            this.json = new JSONObject(json);

            bean = new AppRemmendBean();
            bean.error = this.json.optString("error");
            bean.sid = this.json.optString("sid");
            JSONObject data = this.json.optJSONObject("data");
            if (data != null) {
                // Paging values stay as the raw strings from the response and are not converted to
                // numbers.
                bean.total = data.optString("total");
                bean.page = data.optString("page");
                bean.pagesize = data.optString("pagesize");
                bean.pagetotal = data.optString("pagetotal");

                JSONArray list = data.optJSONArray("list");
                // bean.apps is created only for a non-empty list, so an absent or empty list
                // leaves it at the bean's default rather than an empty list.
                if (list != null && list.length() > 0) {
                    bean.apps = new ArrayList<>();
                    JSONObject item = null;
                    for (int i = 0; i < list.length(); i++) {
                        try {
                            item = (JSONObject) list.get(i);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // A fresh detail bean per element keeps entries from sharing fields; it is
                        // filled and added only when the item is non-null.
                        AppRemmendDetailBean detailBean = new AppRemmendDetailBean();
                        if (item != null) {
                            detailBean.appid = item.optString("appid");
                            detailBean.appname = item.optString("appname");
                            detailBean.appicon = item.optString("appicon");
                            detailBean.price = item.optString("price");
                            detailBean.appgrade = item.optString("appgrade");
                            detailBean.downloadnum = item.optString("downloadnum");
                            detailBean.appintro = item.optString("appintro");
                            detailBean.onlinedate = item.optString("onlinedate");
                            detailBean.filepath = item.optString("filepath");
                            detailBean.filesize = item.optString("filesize");
                            detailBean.packagename = item.optString("packagename");
                            detailBean.versioncode = item.optString("versioncode");
                            detailBean.versionname = item.optString("versionname");

                            bean.apps.add(detailBean);
                        }
                    }

                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
