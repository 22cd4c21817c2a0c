package com.renvetro.audio.jacbr1;

import android.view.View;

/**
 * Connects one item of a CustomMenu to the menu's listener, so each item row gets its own instance
 * bound to its MenuItem.
 */
class CustomMenuItemClickListener implements View.OnClickListener {
	private final MenuItem item;

	final CustomMenu menu;
	
	CustomMenuItemClickListener(CustomMenu menu, MenuItem item) {
		this.menu = menu;
		// The item is fixed when the listener is built, so a tap always reports that same
		// MenuItem.
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The listener runs before hide, so it still sees the menu as shown. listener must be
		// non-null.
		menu.listener.onItemSelected(this.item);
		
		if (menu.closeOnSelect) 
			menu.hide();
	}
}
