/*
 * Tunes the device to the preset on the tapped row of the preset list and gives touch feedback;
 * the list only sends, and the tuner screen changes when the device answers.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.AdapterView;

class PresetItemClickListener implements AdapterView.OnItemClickListener {
	
	private final MainControl control;

	public PresetItemClickListener(MainControl control) {
		this.control = control;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// presetNumbers holds the preset number the device gave each row. The device is asked to
		// tune to that preset with minor 0x33; it answers with the frequency and preset number,
		// which the tuner screen shows.
		int preset = Integer.parseInt((String) control.playerView.presetNumbers.get(position));
		control.sendByteDataPacket(control.playerView.getPlayModeCode(), 0x33, preset);
		control.vibrateOnTouch();
	}
}
