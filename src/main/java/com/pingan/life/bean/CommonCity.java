/*
 * City entry for ListableItem lists, built from an id, a display name and a pinyin letter, and
 * ordered only by that letter through PinyinUtil's hint index.
 */
package com.pingan.life.bean;

import com.pingan.life.ListableItem;
import com.pingan.life.util.PinyinUtil;

import java.io.Serializable;

/**
 * ListableItem使用的城市
 * 
 */
public class CommonCity implements ListableItem, Serializable, Comparable<CommonCity> {

    private static final long serialVersionUID = 1L;
    private String id;
    private String letter;
    private String name;

    public CommonCity(String id, String name, String letter) {
        this.id = id;
        this.letter = letter;
        this.name = name;
    }

    /**
     * 1表示大于，0表示等于，-1表示小于
     */
    @Override
    public int compareTo(CommonCity comparedCity) {
        // A null argument sorts before this city; a null or empty letter sorts before any
        // non-empty one, and two empty letters compare equal.
        int result = 0;
        if (comparedCity == null) {
            result = 1;
        } else {
            // 1.先判断当前城市的拼音字母是否为空，如果是空的，那么判断参数的拼音字母是否也是空的
            if (this.letter == null || this.letter.length() == 0) {
                result = (comparedCity.letter == null || comparedCity.letter.length() == 0) ? 0 : -1;
            } else if (comparedCity.letter == null || comparedCity.letter.length() == 0) {
                result = 1;
            } else {
                // Both letters are turned into ints by PinyinUtil.getCharHintIndex and compared,
                // so two cities with the same index compare equal even when their names differ.
                int int1 = PinyinUtil.getCharHintIndex(this.letter);
                int int2 = PinyinUtil.getCharHintIndex(comparedCity.letter);
                result = int1 == int2 ? 0 : int1 > int2 ? 1 : -1;
            }
        }
        return result;
    }

    public String getId() {
        return id;
    }

    public String getLetter() {
        return letter;
    }

    public String getName() {
        return name;
    }

    
    @Override
    public int hashCode() {
        // Uses only the letter, the same field compareTo orders by, so cities that share a letter
        // share a hash.
        int result = 17;
        result = result*31+(letter==null?0:letter.hashCode());
        return result;
    }

}
