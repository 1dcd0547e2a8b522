/*
 * Empty interface used as a common type tag, e.g. ListViewEndItem.
 */
package com.pingan.life;

public interface ListableItem {

}
