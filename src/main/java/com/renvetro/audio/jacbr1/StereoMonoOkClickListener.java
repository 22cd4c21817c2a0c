/*
 * OK button of the AUTO/MONO dialog: it maps the stored row to a stereo mode value, sends it to
 * the device under the current play mode, then gives feedback and closes the dialog.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;

class StereoMonoOkClickListener implements View.OnClickListener {
	
	private final MainControl control;

	public StereoMonoOkClickListener(MainControl control) {
		this.control = control;
	}

	public void onClick(View view) {
		// Row 0 is AUTO (stereo mode 2), row 1 is MONO (stereo mode 1). The mode goes out with
		// minor 0x35, the code the stereo mode is queried and reported with; the device's reply
		// sets stereoMode.
		control.sendByteDataPacket(control.playerView.getPlayModeCode(), 0x35,
				control.selectedIndex == 0 ? 2 : 1);
		control.vibrateOnTouch();
		control.stereoMonoDialog.dismiss();
	}
}
