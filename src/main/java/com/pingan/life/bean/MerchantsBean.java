/*
 * Response bean for a paged merchant list, whose body carries the current and total page numbers
 * as strings plus the Merchant items. The paging getters parse those strings and fall back to
 * defaults on any failure. Each Merchant turns its type code into a Type constant and shortens
 * large counts with the wan resource.
 */
package com.pingan.life.bean;

import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.util.Utils;

import java.io.Serializable;
import java.util.List;

public class MerchantsBean extends CommonBean {

    public int getCurrentPage() {
        if (body != null) {
            try {
                // Defaults to page 1 when the body is missing or currentPage is not a parseable
                // integer.
                return Integer.valueOf(body.currentPage);
            } catch (Exception e) {
            }
        }
        return 1;
    }

    public boolean hasMore() {
        if (body != null) {
            try {
                // More pages exist only while current is below total, e.g. "2" of "5" gives true
                // and "5" of "5" gives false; a missing or unparseable value gives false.
                return Integer.valueOf(body.currentPage).intValue() < Integer.valueOf(body.totalPage).intValue();
            } catch (Exception e) {
            }
        }
        return false;
    }

    public List<Merchant> getList() {
        return body != null ? body.list : null;
    }

    /**
     * 商家信息列表类，供外部调用
     * 
     */
    public static class Merchant implements Serializable {

        private static final long serialVersionUID = 1L;
        public String id;
        public String title;
        public String pic;
        public String address;
        public String phone;
        public String content;
        private String praise;
        public String endDate;
        public String startDate;
        public String desc;
        public String price;
        public String distance;
        private String browse;
        public String type;
        public String pubDate;

        /**
         * Maps the merchant's type string: "0" is a shop, "1" an activity, "2" a coupon.
         */
        public enum Type {
            SHOP("0"), ACTIVITY("1"), COUPON("2");

            public final String getType() {
                return type;
            }

            private String type;

            private Type(String type) {
                this.type = type;
            }
        }

        public Type getType() {
            // Scans the three constants in order; a null or unmatched code returns null, so
            // callers must handle null.
            if (this.type != null) {
                for (Type type : Type.values()) {
                    if (this.type.equals(type.getType())) {
                        return type;
                    }
                }
            }
            return null;
        }

        public String getBrowse() {
            try {
                // Values above 10000 are divided by 10000 and formatted with "#0.0" plus the wan
                // resource, e.g. 15000 gives 1.5 before formatting. Null or unparseable input is
                // caught, and the raw string, possibly null, is returned.
                double browse2 = Double.valueOf(browse);
                if (browse2 > 10000) {
                    return String.valueOf(Utils.formatDoubleToString(browse2 / 10000, "#0.0"))
                            + LifeApplication.getInstance()
                            .getString(R.string.wan);
                }
            } catch (Exception e) {
            }
            return browse;
        }

        public String getPraise() {
            try {
                // Follows the same shortening rule as getBrowse, applied to praise.
                double praise2 = Double.valueOf(praise);
                if (praise2 > 10000) {
                    return String.valueOf(Utils.formatDoubleToString(praise2 / 10000, "#0.0"))
                            + LifeApplication.getInstance()
                            .getString(R.string.wan);
                }
            } catch (Exception e) {
            }
            return praise;
        }
        
        public String getSignNum(){
            try {
                // Follows the same rule again for signNum; unlike the ManageXiuQiu getters, a null
                // value here stays null rather than becoming "null".
                double signNum2 = Double.valueOf(signNum);
                if (signNum2 > 10000) {
                    return String.valueOf(Utils.formatDoubleToString(signNum2 / 10000, "#0.0"))
                            + LifeApplication.getInstance()
                            .getString(R.string.wan);
                }
            } catch (Exception e) {
            }
            return signNum;
        }
        
        private String signNum;
        
        /**
         * 是否显示报名按钮
         */
        public String showenrollbtn;
       
    }

    public class MerchantsBody {

        public String currentPage;
        public String totalPage;
        public List<Merchant> list;
    }

    private MerchantsBody body;
}
