/*
 * Shop record extending ShopBase with contact, offer and date fields, and a coordinate string
 * stored as "lat,lng".
 */
package com.pingan.life.bean;

public class MerchantShop extends ShopBase{

    private static final long serialVersionUID = 1L;
    
    public String address;
    public String phone;
    private String latAndLng;
    public double getLat(){
        // Parses the part before the first comma; a null field throws NullPointerException and
        // non-numeric text throws NumberFormatException.
        return Double.valueOf(this.latAndLng.split(",")[0]);
    }
    public double getLng(){
        // Needs a comma in the string, otherwise index 1 is out of range.
        return Double.valueOf(this.latAndLng.split(",")[1]);
    }
    public String distance;
    public String favorableType;
    public String youhuioutline;
    public String price;
    public String startDate;
    public String endDate;
}
