/*
 * Response bean for a coupon detail, whose body holds the coupon, an otherShop string and a list
 * of ShopDetailBean.CommendBean recommendations. Coupon formats its private view count for display
 * through application string resources.
 */
package com.pingan.life.bean;

import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.util.Utils;

import java.util.List;

public class CouponDetailBean extends CommonBean {

    public CouponDetailBody body;

    public static class CouponDetailBody {

        public CouponDetailBody() {
            super();
        }

        public Coupon coupon;
        public String otherShop;
        public List<ShopDetailBean.CommendBean> commendList;
    }

    public static class Coupon {

        public Coupon() {
            super();
        }

        public String id;
        public String type;
        public String title;
        public String endDate;
        public String startDate;
        public String desc;
        public String pic;

        public String getBrowse() {
            try {
                // Counts above 10000 are divided by 10000 and formatted with "#0.0" into
                // browse_counts_wan, e.g. 12345 becomes 1.2345 before formatting. Any exception
                // falls through to the plain browse_counts text with the raw count.
                if (browse > 10000) {
                    double wan = (double) browse / 10000.0;
                    return LifeApplication.getInstance().getString(R.string.browse_counts_wan,
                            Utils.formatDoubleToString(wan, "#0.0"));
                }
            } catch (Exception e) {
            }
            return LifeApplication.getInstance().getString(R.string.browse_counts, String.valueOf(browse));
        }

        private int browse;
    }
}
