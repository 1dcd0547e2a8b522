/*
 * Response bean for the user's movie ticket orders. Each MovieOrderItem keeps its seats as one
 * string and renders it as readable row and column text using the row and column string resources.
 * It also reports booking success from its state code.
 */
package com.pingan.life.bean;

import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 获取用户电影票订单记录的bean类
 * 
 */
public class MovieTicktesOrderBean extends CommonBean {
    private MovieTicktesOrderBody body;

    /**
     * 获取当前用户的电影票订单记录
     * 
     * @return 可能等于null
     */
    public List<MovieOrderItem> getList() {
        return body != null ? body.list : null;
    }

    static class MovieTicktesOrderBody {
        private MovieTicktesOrderBody() {
        }

        public List<MovieOrderItem> list;
    }

    public static class MovieOrderItem implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * @return 返回座位信息的文本，座位之间用逗号分隔，不会等于null
         */
        public String getSeatsString() {
            if (StringUtil.isEmpty(seats)) {
                return "";
            } else {
                try {
                    // Expects "row:col" pairs separated by commas. For example, "3:5,3:6" becomes
                    // 3, row text, 5, column text, then a comma and the same for 3 and 6.
                    String[] values = seats.split(",");
                    StringBuilder sb = new StringBuilder();
                    boolean isFirst = true;
                    for (String value : values) {
                        if (!isFirst) {
                            sb.append(",");
                        }
                        // A pair without a colon makes temp2[1] throw, and the catch then returns
                        // an empty string for the whole field, dropping any seats already built.
                        String[] temp2 = value.split(":");
                        sb.append(temp2[0]).append(LifeApplication.getInstance().getString(R.string.row))
                                .append(temp2[1]).append(LifeApplication.getInstance().getString(R.string.column));
                        isFirst = false;
                    }
                    return sb.toString();
                } catch (Exception e) {
                    return "";
                }
            }
        }

        /**
         * 是否预订成功
         * 
         * @return 如果预订成功，返回true，否则返回false
         */
        public boolean isSuccess() {
            // Only state "1" counts as booked; null or any other code gives false.
            return state != null && state.equals("1");
        }

        public String orderNo;
        public String hallName;
        public String confirmationId;
        public String state;
        public String cinemaName;
        public String mobile;
        public String seats;
        public String showTime;
        public String orderId;
        public String totalPrice;
        public String orderTime;
        public String movieName;
        public String ticketCount;
    }
}
