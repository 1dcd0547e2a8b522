/*
 * Holds one text string, fixed at construction, as a ListableItem.
 */
package com.pingan.life;

public class ListViewEndItem implements ListableItem {
	private String content;

	public ListViewEndItem(String content) {
		super();
		this.content = content;
	}

	public String getContent() {
		return content;
	}

}
