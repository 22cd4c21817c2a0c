package com.renvetro.audio.jacbr1;

/** 
 * Defines an item to be displayed in a menu.
 */
public class MenuItem {
	/** Menu item caption. */
	private String caption = null;
	
	/** Menu item icon resource.*/
	private int iconResource = -1;
	
	/** Menu item id. */
	private int tag = -1;
	
	/**
	 * Caption is null until set.
	 */
	public String getCaption() {
		return caption;
	}
	
	/**
	 * Defaults to -1 when never set. show passes the value to setImageResource unchanged.
	 */
	public void setIconResource(int iconResource) {
		this.iconResource = iconResource;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public int getIconResource() {
		return iconResource;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}
	
	public int getTag() {
		return this.tag;
	}
}
