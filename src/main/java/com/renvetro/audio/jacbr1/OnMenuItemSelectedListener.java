package com.renvetro.audio.jacbr1;

/**
 * Interface implemented by components that will receive selection events from the menus.
 */
public interface OnMenuItemSelectedListener {
	
	/** 
	 *Called to notify implementing class that a menu item has been selected.
	 * @param item Menu item object representing the item selected.
	 */ 
	public void onItemSelected(MenuItem item);
}
