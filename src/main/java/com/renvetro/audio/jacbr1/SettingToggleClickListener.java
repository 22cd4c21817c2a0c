/*
 * Click handler that SettingsListAdapter attaches to the checkbox of row 2. It reads and writes
 * static PlayerView alarm fields and reaches the message handler and playerView through
 * adapter.control.
 */
package com.renvetro.audio.jacbr1;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

/**
 * Toggles the enabled flag of the current alarm mode and pushes the change with
 * sendAlarmSetting(0).
 */
class SettingToggleClickListener implements View.OnClickListener {
	/*package*/ final SettingsListAdapter adapter;

	SettingToggleClickListener(final SettingsListAdapter adapter) {
		this.adapter = adapter;
	}

    @Override
	public void onClick(final View v) {

		Message m;
		Bundle b;

		// Before any alarm setting has been sent, identical on and off times for the current mode
		// block the toggle. For example, alarmMode 0 with on 7:30 and off 7:30 posts message 1
		// carrying the "toast" text and returns with alarmPlayEnabled unchanged. Once alarmSetSent
		// is true, this check is skipped.
		if ((this.adapter.control.playerView.alarmSetSent == false)
				&& (((PlayerView.alarmMode == 0)
						&& (PlayerView.alarmPlayOnHour == PlayerView.alarmPlayOffHour) && (PlayerView.alarmPlayOnMinute == PlayerView.alarmPlayOffMinute)) || ((PlayerView.alarmMode == 1)
						&& (PlayerView.alarmRecOnHour == PlayerView.alarmRecOffHour) && (PlayerView.alarmRecOnMinute == PlayerView.alarmRecOffMinute)))) {
			m = this.adapter.control.messageHandler.obtainMessage(1);
			b = new Bundle();
			b.putString("toast", "setting time is same");
			m.setData(b);
			this.adapter.control.messageHandler.sendMessage(m);
			return;
		}

		// Any alarmMode other than 0 toggles alarmRecEnabled. Any nonzero enabled value counts as
		// on and becomes 0.
		if (PlayerView.alarmMode == 0) {
			if (PlayerView.alarmPlayEnabled == 0) {
				PlayerView.alarmPlayEnabled = 1;
			} else {
				PlayerView.alarmPlayEnabled = 0;
			}
		} else {
			if (PlayerView.alarmRecEnabled == 0) {
				PlayerView.alarmRecEnabled = 1;
			} else {
				PlayerView.alarmRecEnabled = 0;
			}
		}

		this.adapter.control.playerView.sendAlarmSetting(0);
	}
}
