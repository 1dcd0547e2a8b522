/*
 * Lists four search modes, each paired with the fixed string getValue returns, such as city_append
 * for CITY_APPEND.
 */
package com.pingan.life.activity;

enum SearchType {
    CITY_NEW("city_new"),
    CITY_APPEND("city_append"),
    CITY_AND_KEYWORD("city_and_keyword"),
    CITY_AND_KEYWORD_APPEND("city_and_keyword_append");
    
    private String value;

    private SearchType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
