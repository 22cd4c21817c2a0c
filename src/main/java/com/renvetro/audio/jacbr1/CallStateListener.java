/*
 * Pauses the shared PlayerView.mediaPlayer when the phone starts ringing and starts it again when
 * the call state returns to idle. Both steps run only while activeSourceCode is 98 and
 * mobilePlayState is 2; going off-hook only logs.
 */
package com.renvetro.audio.jacbr1;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

class CallStateListener extends PhoneStateListener {
	
	private final MainControl control;
	
	public CallStateListener(MainControl control) {
		super();
		this.control = control;
	}
	
	@Override
	public void onCallStateChanged(int state, String phoneNumber) {
		switch (state) {
		case TelephonyManager.CALL_STATE_IDLE:
			if (PlayerView.activeSourceCode == 98 &&
				PlayerView.mobilePlayState == 2)  PlayerView.mediaPlayer.start();
			break;
		case TelephonyManager.CALL_STATE_RINGING:
			if (PlayerView.activeSourceCode == 98 &&
				PlayerView.mobilePlayState == 2)  PlayerView.mediaPlayer.pause();
			break;
		// An outgoing call moves straight from idle to off-hook, so no pause happens for it here.
		case TelephonyManager.CALL_STATE_OFFHOOK:
			if (control.debugEnabled)  Log.i("Tel", "tel on");
			//電話を掛けた時や電話をとった時に実行
			break;
		}
	}
}
