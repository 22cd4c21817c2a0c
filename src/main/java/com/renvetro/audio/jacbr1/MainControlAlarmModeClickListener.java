/*
 * Applies the checked alarm mode row. The mode is stored in the static PlayerView.alarmMode and
 * also kept in SettingsStore so it survives a restart.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;

class MainControlAlarmModeClickListener implements View.OnClickListener {
	
	private final MainControl control;

	public MainControlAlarmModeClickListener(MainControl control) {
		this.control = control;
	}

	public void onClick(View view) {
		// The checked row is the alarm mode (0 play, 1 rec). It is saved under the key PlayerView
		// loads at start, and the alarm menu redraws the rows of that alarm.
		PlayerView.alarmMode = control.selectedIndex;
		// Saved right after the static is set, so the stored value and the value in memory always
		// match.
		SettingsStore.saveValue(control, "alarm_mode", PlayerView.alarmMode);
		control.alarmAdapter.notifyDataSetChanged();
		control.vibrateOnTouch();
		// Dismissing triggers MainControlAlarmModeDismissListener.
		control.alarmModeDialog.dismiss();
	}
}
