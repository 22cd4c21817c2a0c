/*
 * Asks the device to play the file whose row was tapped.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.AdapterView;

class FileItemClickListener implements AdapterView.OnItemClickListener {
	
	private final MainControl control;

	public FileItemClickListener(MainControl control) {
		this.control = control;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// fileIndices holds the device's 0-based index of each row. The device is asked to play
		// that file with sub-command 8 and the 1-based index, the form in which it reports the
		// selected file; its report moves the highlight.
		int file = Integer.parseInt((String) control.playerView.fileIndices.get(position)) + 1;
		// The major code comes from the player's current play mode, so the same request follows
		// whichever source is active.
		control.sendSDKPacket(control.playerView.getPlayModeCode(), 0x15, 3,
				new byte[] { 8, (byte) (file >> 8), (byte) file });
		control.vibrateOnTouch();
	}
}
