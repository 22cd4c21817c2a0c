/*
 * Seek bar listener for the alarm volume row. Each progress change, from the user or from code, is
 * stored in playerView's alarmPlayVolume or alarmRecVolume according to alarmMode. Only releasing
 * the thumb sends the setting with sendAlarmSetting(0) and calls vibrateOnTouch.
 */
package com.renvetro.audio.jacbr1;

import android.widget.SeekBar;

class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
	/*package*/ final SettingsListAdapter adapter;

	VolumeSeekListener(final SettingsListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onProgressChanged(final SeekBar seekBar, final int progress,
			final boolean fromUser) {
		if (PlayerView.alarmMode == 0) {
			this.adapter.control.playerView.alarmPlayVolume = progress;
		} else {
			this.adapter.control.playerView.alarmRecVolume = progress;
		}
	}

	@Override
	public void onStartTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(final SeekBar seekBar) {
		this.adapter.control.playerView.sendAlarmSetting(0);
		this.adapter.control.vibrateOnTouch();
	}
}
