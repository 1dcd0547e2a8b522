/*
 * Response bean for a single movie ticket order, wrapped in a body that also carries a sig string.
 * The outer getters delegate to the body and return null or false when it is absent. Order renders
 * its seat list through the row and column string resources.
 */
package com.pingan.life.bean;

import com.pingan.life.LifeApplication;

import com.pingan.life.R;
import java.io.Serializable;
import java.util.List;

public class OrdersBean extends CommonBean {

    /** body */
    private OrdersBody body;

    /**
     * 用于获取详细订单信息
     * 
     * @return 可能等于 null
     */
    public Order getOrder() {
        return body!=null?body.order:null;
    }
    
    /**
     * 判断返回的订单是不是合法的
     * @return 如果是合法的，那么返回true，否则返回false
     */
    public boolean isOrderValid(){
        // An order is valid when both the body and the order are present; no order field or the
        // sig is checked.
        return body!=null?body.isOrderValid():false;
    }

    public class OrdersBody {

        /**
         * 判断返回的订单是不是合法的
         * @return 如果是合法的，那么返回true，否则返回false
         */
        public boolean isOrderValid() {
            return order != null;
        }

        public Order order;
        public String sig;
    }

    public static class Order implements Serializable {

        private static final long serialVersionUID = 1L;

        public String getSeatsString() {
            // A null or empty seat list gives "" rather than null.
            if (this.seats == null || this.seats.isEmpty()) {
                return "";
            }
            boolean isFirst = true;
            StringBuilder sb = new StringBuilder();
            // Each seat adds its row, the row text, its column and the column text, with commas
            // between seats; e.g. seats 4/7 and 4/8 give 4 row 7 column, then 4 row 8 column. A
            // null seatRow or seatCol is appended as "null".
            for (OrderSeat seat : this.seats) {
                if (!isFirst) {
                    sb.append(",");
                }
                isFirst = false;
                sb.append(seat.seatRow).append(LifeApplication.getInstance().getString(R.string.row))
                        .append(seat.seatCol).append(LifeApplication.getInstance().getString(R.string.column));
            }
            return sb.toString();
        }

        public String message;
        public String cinemaName;
        public String state;
        public String movieName;
        public String orderId;
        public String totalPrice;
        public String orderTime;
        public String ticketCount;
        public String confirmationId;
        public String orderNo;
        public List<OrderSeat> seats;
    }

    public static class OrderSeat implements Serializable {

        private static final long serialVersionUID = 1L;

        public String seatCol;
        public String seatRow;
    }
}
