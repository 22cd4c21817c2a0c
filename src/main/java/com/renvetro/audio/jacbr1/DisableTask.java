/*
 * Timer task that logs "timer finish" when debugEnabled and then disables
 * control.bluetoothAdapter, printing any exception instead of letting it propagate.
 */
package com.renvetro.audio.jacbr1;

import android.util.Log;

import java.util.TimerTask;

class DisableTask extends TimerTask {
	/*package */ final MainControl control;

	DisableTask(final MainControl control) {
		this.control = control;
	}
	@Override
	public void run() {
		try {
			if (this.control.debugEnabled) Log.i(this.control.logTag, "timer finish");
			this.control.bluetoothAdapter.disable();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
