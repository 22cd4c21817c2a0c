/*
 * Applies the vibration dialog's choice: the static flag is set from selectedIndex, saved, shown
 * in the settings menu, and the dialog is closed, with feedback given using the new setting.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;

class MainControlVibrationClickListener implements View.OnClickListener {
	
	private final MainControl control;

	public MainControlVibrationClickListener(MainControl control) {
		this.control = control;
	}

	public void onClick(View view) {
		// Row 0 turns vibration on, row 1 off. The flag is saved as 1 or 0, which loadFlag reads
		// back at start, and the settings menu redraws its on/off text.
		PlayerView.vibrationEnabled = (control.selectedIndex == 0);
		SettingsStore.saveValue(control, "vibration", PlayerView.vibrationEnabled ? 1 : 0);
		control.settingAdapter.notifyDataSetChanged();
		control.vibrateOnTouch();
		// Closing the dialog runs its dismiss listener, which pops the dialog stack.
		control.vibrationDialog.dismiss();
	}
}
