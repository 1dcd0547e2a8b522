/*
 * Response bean holding a list of ManageXiuQiu records. Each record has string fields, a
 * ManageXiuQiuTime date split into parts, and private browse and robbed counts that are read
 * through display getters. Both getters parse the stored string as a double and shorten values
 * above 10000 using the wan string resource.
 */
package com.pingan.life.bean;

import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.util.Utils;

import java.io.Serializable;
import java.util.List;

public class ManageXiuQiuBean extends CommonBean {

    /**
     * 
     * @return 返回List<ManageXiuQiu>，可能等于null
     */
    public List<ManageXiuQiu> getList() {
        // Null when the body or its list is missing, so callers must check before iterating.
        return body != null ? body.list : null;
    }

    private ManageXiuQiuBeanBody body;

    public class ManageXiuQiuBeanBody {

        public List<ManageXiuQiu> list;
    }

    public static class ManageXiuQiu implements Serializable {

        private static final long serialVersionUID = 1L;

        public String aballid;
        public String confession;
        public String aballcity;
        public String aballage;
        public String aballageafter;
        public String aballQuota;
        public String aballConsumer;
        public String releas;
        public ManageXiuQiuTime aballdate;
        public String state;
        public String placedtop;
        public String userid;
        private String robbed;
        private String browse;

        public String getBrowse() {
            try {
                // Double.valueOf throws on null or non-numeric text; the catch swallows it and the
                // raw value is returned. For example, "25000" gives 2.5 formatted with "#0.0" plus
                // the wan resource, and "800" returns "800".
                double browse2 = Double.valueOf(browse);
                if (browse2 > 10000) {
                    return String.valueOf(Utils.formatDoubleToString(browse2 / 10000, "#0.0"))
                            + LifeApplication.getInstance()
                            .getString(R.string.wan);
                }
            } catch (Exception e) {
            }
            // String.valueOf on a null field returns the text "null", not a null reference.
            return String.valueOf(browse);
        }

        public String getRobbed() {
            try {
                // Follows the same parse-and-shorten rule as getBrowse, applied to robbed.
                double robbed2 = Double.valueOf(robbed);
                if (robbed2 > 10000) {
                    return String.valueOf(Utils.formatDoubleToString(robbed2 / 10000, "#0.0"))
                            + LifeApplication.getInstance()
                            .getString(R.string.wan);
                }
            } catch (Exception e) {
            }
            return String.valueOf(robbed);
        }
    }

    public static class ManageXiuQiuTime implements Serializable {

        private static final long serialVersionUID = 1L;

        public String hours;
        public String year;
        public String minutes;
        public String seconds;
        public String month;
        public String time;
        public String day;
        public String timezoneOffset;
        public String date;
    }

}
