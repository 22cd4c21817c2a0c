/*
 * Turns the alarm dialog's four text fields and MainControl's onTimeAm and offTimeAm flags into
 * 24-hour on and off times. PlayerView.alarmMode 0 sends them to PlayerView's static alarmPlay
 * fields, and any other mode sends them to the alarmRec fields. The step listeners and timers
 * write whole numbers into those fields and the AM/PM listeners flip the two flags, so this
 * listener reads the state they leave behind. If the on time equals the off time, the stored
 * values are reloaded from playerView.settings and a warning is shown; any other pair goes to
 * sendAlarmSetting and the dialog closes.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class AlarmSaveClickListener implements View.OnClickListener {
	
	private final MainControl control;
	
	public AlarmSaveClickListener(MainControl control) {
		this.control = control;
	}
	
	/**
	 * Both branches convert hours the same way. AM keeps the shown hour except 12, which becomes
	 * 0, and PM adds 12 except to 12, which stays 12. For example AM 12:05 gives 0:05, PM 12:05
	 * gives 12:05 and PM 7:30 gives 19:30. Integer.parseInt throws NumberFormatException if a
	 * field ever holds anything but a plain integer.
	 */
	public void onClick(View view) {
		TextView onHourView = (TextView) control.alarmTimeDialog.findViewById(R.id.text_ontime_hour);
		TextView onMinuteView = (TextView) control.alarmTimeDialog.findViewById(R.id.text_ontime_minute);
		TextView offHourView = (TextView) control.alarmTimeDialog.findViewById(R.id.text_offtime_hour);
		TextView offMinuteView = (TextView) control.alarmTimeDialog.findViewById(R.id.text_offtime_minute);
		// Mode 0 fills the alarmPlay fields and every other value takes the alarmRec branch, which
		// repeats the same steps with the alarm_rec keys.
		if (PlayerView.alarmMode == 0) {
			if (control.onTimeAm) {
				PlayerView.alarmPlayOnHour = Integer.parseInt(onHourView.getText().toString());
				if (PlayerView.alarmPlayOnHour == 12) {
					//am 12:00で設定した時
					PlayerView.alarmPlayOnHour = 0;
				}
			}
			else {
				if (Integer.parseInt(onHourView.getText().toString()) == 12) {
					PlayerView.alarmPlayOnHour = 12;
				}
				else {
					PlayerView.alarmPlayOnHour = Integer.parseInt(onHourView.getText().toString()) + 12;
				}
			}
			PlayerView.alarmPlayOnMinute = Integer.parseInt(onMinuteView.getText().toString());
			if (control.offTimeAm) {
				PlayerView.alarmPlayOffHour = Integer.parseInt(offHourView.getText().toString());
				if (PlayerView.alarmPlayOffHour == 12) {
					//am 12:00で設定した時
					PlayerView.alarmPlayOffHour = 0;
				}
			}
			else {
				if (Integer.parseInt(offHourView.getText().toString()) == 12) {
					PlayerView.alarmPlayOffHour = 12;
				}
				else {
					PlayerView.alarmPlayOffHour = Integer.parseInt(offHourView.getText().toString()) + 12;
				}
			}
			PlayerView.alarmPlayOffMinute = Integer.parseInt(offMinuteView.getText().toString());
			control.vibrateOnTouch();
			// The check uses the converted 24-hour values, so AM 12:00 and PM 12:00 (0 against 12)
			// count as different times. On a match alarmMode is reloaded too, and the dialog stays
			// open showing the warning text picked by languageIndex.
			if (PlayerView.alarmPlayOnHour == PlayerView.alarmPlayOffHour &&
				PlayerView.alarmPlayOnMinute == PlayerView.alarmPlayOffMinute) {
				//開始と終了が同じ時間に設定された時は入力がなかったとみなし、保存済みの設定に戻す
				PlayerView.alarmMode = control.playerView.settings.getInt(control, "alarm_mode");
				PlayerView.alarmPlayOnHour = control.playerView.settings.getInt(control, "alarm_play_on_hour");
				PlayerView.alarmPlayOnMinute = control.playerView.settings.getInt(control, "alarm_play_on_minute");
				PlayerView.alarmPlayOffHour = control.playerView.settings.getInt(control, "alarm_play_off_hour");
				PlayerView.alarmPlayOffMinute = control.playerView.settings.getInt(control, "alarm_play_off_minute");
				Toast.makeText(control.getApplicationContext(), MainControl.sameTimeWarning[control.languageIndex],
								Toast.LENGTH_SHORT).show();
			}
			else {
				// Only a start that differs from the end is passed to sendAlarmSetting and closes
				// the dialog.
				control.playerView.sendAlarmSetting(0);
				control.alarmTimeDialog.dismiss();
			}
			// Runs on both outcomes, so the alarm list shows either the sent times or the reloaded
			// saved ones.
			control.alarmAdapter.notifyDataSetChanged();
		}
		else {	// rec mode
			// Same 12-to-24-hour conversion as the play branch: AM 12 gives 0, and PM 12 stays 12,
			// while PM 1 to 11 gives 13 to 23.
			if (control.onTimeAm) {
				PlayerView.alarmRecOnHour = Integer.parseInt(onHourView.getText().toString());
				if (PlayerView.alarmRecOnHour == 12) {
					//am 12:00で設定した時
					PlayerView.alarmRecOnHour = 0;
				}
			}
			else {
				if (Integer.parseInt(onHourView.getText().toString()) == 12) {
					PlayerView.alarmRecOnHour = 12;
				}
				else {
					PlayerView.alarmRecOnHour = Integer.parseInt(onHourView.getText().toString()) + 12;
				}
			}
			PlayerView.alarmRecOnMinute = Integer.parseInt(onMinuteView.getText().toString());
			if (control.offTimeAm) {
				PlayerView.alarmRecOffHour = Integer.parseInt(offHourView.getText().toString());
				if (PlayerView.alarmRecOffHour == 12) {
					//am 12:00で設定した時
					PlayerView.alarmRecOffHour = 0;
				}
			}
			else {
				if (Integer.parseInt(offHourView.getText().toString()) == 12) {
					PlayerView.alarmRecOffHour = 12;
				}
				else {
					PlayerView.alarmRecOffHour = Integer.parseInt(offHourView.getText().toString()) + 12;
				}
			}
			PlayerView.alarmRecOffMinute = Integer.parseInt(offMinuteView.getText().toString());
			control.vibrateOnTouch();
			control.alarmAdapter.notifyDataSetChanged();
			if (PlayerView.alarmRecOnHour == PlayerView.alarmRecOffHour &&
			PlayerView.alarmRecOnMinute == PlayerView.alarmRecOffMinute) {
				//開始と終了が同じ時間に設定された時は入力がなかったとみなし、保存済みの設定に戻す
				PlayerView.alarmMode = control.playerView.settings.getInt(control, "alarm_mode");
				PlayerView.alarmRecOnHour = control.playerView.settings.getInt(control, "alarm_rec_on_hour");
				PlayerView.alarmRecOnMinute = control.playerView.settings.getInt(control, "alarm_rec_on_minute");
				PlayerView.alarmRecOffHour = control.playerView.settings.getInt(control, "alarm_rec_off_hour");
				PlayerView.alarmRecOffMinute = control.playerView.settings.getInt(control, "alarm_rec_off_minute");
				Toast.makeText(control.getApplicationContext(), MainControl.sameTimeWarning[control.languageIndex],
								Toast.LENGTH_SHORT).show();
			}
			else {
				control.playerView.sendAlarmSetting(0);
				control.alarmTimeDialog.dismiss();
			}
		}
	}

}
