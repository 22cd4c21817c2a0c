/*
 * Applies the display dialog's choice: it sets the static upscale flag, saves it, lays out the
 * player screen and menu list again, redraws, and closes the dialog, whose dismissal then does the
 * shared dialog bookkeeping.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;

class MainControlResizeClickListener implements View.OnClickListener {
	
	private final MainControl control;

	public MainControlResizeClickListener(MainControl control) {
		this.control = control;
	}

	public void onClick(View view) {
		// Row 1 (full screen) allows upscaling, row 0 (original screen) does not. onCreate reads a
		// saved 1 (or nothing saved) as full screen and any other value as the original screen,
		// so the original screen is saved as 2.
		PlayerView.allowUpscale = (control.selectedIndex == 1);
		SettingsStore.saveValue(control, "resizing", PlayerView.allowUpscale ? 1 : 2);
		// The screen and the menu list are laid out again at the new scale, as after a rotation.
		control.playerView.calculateLayout(1);
		control.layoutListView();
		control.playerView.postInvalidate();
		// The settings list is refreshed so the display row's text is rebuilt from the new flag,
		// e.g. the original screen label after row 0.
		control.settingAdapter.notifyDataSetChanged();
		control.vibrateOnTouch();
		// Dismissal comes last so that the layout and saved value are already in place when the
		// dismiss handling runs.
		control.displayDialog.dismiss();
	}
}
