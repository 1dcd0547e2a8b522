/*
 * Query modes, each with a lowercase string value.
 */
package com.pingan.life.activity;

enum CityQueryMode {
    CITY_NEW("city_new"), CITY_APPEND("city_append"), CITY_AND_KEYWORD("city_and_keyword"), CITY_AND_KEYWORD_APPEND("city_and_keyword_append");
    
    /**
     * The value is returned by getValue.
     */
    private String value;
    CityQueryMode(String value){
        this.value = value;
    }
    public final String getValue(){
        return value;
    }
}
