/*
 * Builds the rows of the alarm and sleep settings list from static PlayerView alarm state and
 * MainControl's scale, typeface and density data. Every row is inflated from one layout holding a
 * background, checkbox, seek bar, on and off labels, a sub label and an arrow; getView hides the
 * children a position does not use and fills the rest. isEnabled and getView gate on the same
 * flags (featureFlagA, alarmSetSent, sleepSupported, connectionState): the first decides whether a
 * row reacts, the second whether it is drawn bright or dimmed. Row 2 hands its checkbox to
 * SettingToggleClickListener and row 5 its seek bar to VolumeSeekListener, and both send changes
 * with sendAlarmSetting(0).
 */
package com.renvetro.audio.jacbr1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

public class SettingsListAdapter extends ArrayAdapter {
	/*package */ final MainControl control;
	/**
	 * Only stored; getView takes its inflater and resources from control instead.
	 */
	private Context context = null;
	/**
	 * Row titles indexed by position; getView styles positions 0 to 7 and isEnabled gates the same
	 * range.
	 */
	private List items = null;
	private final int resource;

	public SettingsListAdapter(final MainControl control, final Context context,
			final int resource, final List items) {
		super(context, resource, items);
		this.control = control;
		this.context = context;
		this.items = items;
		this.resource = resource;
	}

	/**
	 * ListView consults this to decide whether a row can be clicked or selected. It tests
	 * connectionState != 0, while getView brightens rows only at connectionState == 1, so any
	 * other nonzero state gives dimmed rows that still react.
	 */
	@Override
	public boolean isEnabled(final int position) {
		// Rows 0 and 6 are never selectable. Rows 1 to 5 need featureFlagA or alarmSetSent plus a
		// nonzero connectionState, and row 7 needs sleepSupported plus a nonzero connectionState.
		// Any other position defers to the base adapter. When a condition fails, ret stays false.
		boolean ret = false;
		switch (position) {
		case 0:
		case 6:
			break;
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			if (PlayerView.featureFlagA
					|| this.control.playerView.alarmSetSent == true) {
				if (PlayerView.connectionState != 0) {
					ret = super.isEnabled(position);
					break;
				}
			}
			break;
		case 7:
			if (PlayerView.sleepSupported) {
				if (PlayerView.connectionState != 0) {
					ret = super.isEnabled(position);
					break;
				}
			}
			break;
		default:
			ret = super.isEnabled(position);
			break;
		}
		return ret;
	}

	/**
	 * Inflates a fresh row on every call, ignoring convertView, sizes each child from
	 * appliedScale, then lets the position switch hide or tint children. All row state is read
	 * from PlayerView and control at call time.
	 */
	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		// control is used as the Context for both the inflater and the resources below.
		final LayoutInflater inflater = (LayoutInflater) this.control
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null root the layout's own root size is dropped, which is why the row and
		// background heights are set explicitly from ITEM_HEIGHT.
		final View view = inflater.inflate(this.resource, null);

		final RelativeLayout layout = (RelativeLayout) view
				.findViewById(R.id.layout);
		// At appliedScale 2.0 the row and its background are (int)(47 × 2.0) = 94 px high.
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				(int) (SettingsListAdapter.ITEM_HEIGHT * this.control.playerView.appliedScale)));

		final ImageView bg = (ImageView) view.findViewById(R.id.background);
		bg.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				(int) (SettingsListAdapter.ITEM_HEIGHT * this.control.playerView.appliedScale)));

		final TextView master = (TextView) view
				.findViewById(R.id.master_string);
		// Items are cast to CharSequence, so each entry must be one, for example a String.
		master.setText((CharSequence) this.items.get(position));
		master.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (SettingsListAdapter.ITEM_MASTER_TEXT_SIZE * this.control.playerView.appliedScale));
		master.setPadding(
				(int) (SettingsListAdapter.ITEM_MASTER_TEXT_LEFT_PADDING * this.control.playerView.appliedScale),
				0,
				(int) (SettingsListAdapter.ITEM_MASTER_TEXT_RIGHT_PADDING * this.control.playerView.appliedScale),
				0);
		master.setTypeface(this.control.playerView.typeface);
		// Black is only a starting colour; positions 0 to 7 each overwrite it with a grey-white
		// tone at alpha 255 or 100.
		master.setTextColor(Color.BLACK);

		final CheckBox cb = (CheckBox) view.findViewById(R.id.checkBox1);
		RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
				(int) (SettingsListAdapter.ITEM_CHECKBOX_WIDTH * this.control.playerView.appliedScale), // w
				(int) (SettingsListAdapter.ITEM_CHECKBOX_HEIGHT * this.control.playerView.appliedScale)); // h
		lParams.addRule(RelativeLayout.CENTER_VERTICAL);
		lParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lParams.rightMargin = (int) (SettingsListAdapter.ITEM_CHECKBOX_RIGHT_MARGIN * this.control.playerView.appliedScale);
		cb.setLayoutParams(lParams);

		// The volume bar is right-aligned and centred vertically, and its height wraps its
		// content; at scale 1.5 it is (int)(298 × 1.5) = 447 px wide.
		final SeekBar sb = (SeekBar) view.findViewById(R.id.volume_bar);
		lParams = new RelativeLayout.LayoutParams(
				(int) (SettingsListAdapter.ITEM_VOLUME_BAR_WIDTH * this.control.playerView.appliedScale), // w
				RelativeLayout.LayoutParams.WRAP_CONTENT); // h
		lParams.addRule(RelativeLayout.CENTER_VERTICAL);
		lParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		sb.setLayoutParams(lParams);
		// setMax runs before setProgress so the stored volume is measured against volumeLevelMax
		// rather than the bar's previous maximum.
		sb.setMax(PlayerView.volumeLevelMax);
		// alarmMode 0 shows alarmPlayVolume and any other mode alarmRecVolume, the same split
		// VolumeSeekListener uses when writing them back.
		if (PlayerView.alarmMode == 0) {
			sb.setProgress(this.control.playerView.alarmPlayVolume);
		} else {
			sb.setProgress(this.control.playerView.alarmRecVolume);
		}
		sb.setPadding(
				(int) (SettingsListAdapter.ITEM_VOLUME_BAR_PADDING * this.control.playerView.appliedScale),
				(int) (SettingsListAdapter.ITEM_VOLUME_BAR_PADDING_TOP_BOTTOM * this.control.playerView.appliedScale),
				(int) (SettingsListAdapter.ITEM_VOLUME_BAR_PADDING * this.control.playerView.appliedScale),
				(int) (SettingsListAdapter.ITEM_VOLUME_BAR_PADDING_TOP_BOTTOM * this.control.playerView.appliedScale));
		sb.setProgressDrawable(this.control.getResources().getDrawable(
				R.drawable.progress_img));
		// The handle image is decoded for every row built, then rescaled below.
		Bitmap bitmap = BitmapFactory.decodeResource(
				this.control.getResources(), R.drawable.alarm_vol_control_handler);
		// The thumb side is 30 × appliedScale / scaleFactors[densityIndex]. For example, scale 2.0
		// with a divisor of 1.5 gives 40 px. densityIndex must be a valid index into scaleFactors.
		bitmap = Bitmap.createScaledBitmap(
				bitmap,
				(int) (SettingsListAdapter.VOLUME_BAR_THUMB_SIZE
						* this.control.playerView.appliedScale / this.control.scaleFactors[this.control.densityIndex]),
				(int) (SettingsListAdapter.VOLUME_BAR_THUMB_SIZE
						* this.control.playerView.appliedScale / this.control.scaleFactors[this.control.densityIndex]), true);
		sb.setThumb(new BitmapDrawable(bitmap));
		// The bar reacts only when featureFlagA or alarmSetSent holds and connectionState is
		// exactly 1, the same gate that brightens row 5.
		if (!PlayerView.featureFlagA && this.control.playerView.alarmSetSent == false) {
			sb.setEnabled(false);
		} else {
			if (PlayerView.connectionState == 1) {
				sb.setEnabled(true);
			} else {
				sb.setEnabled(false);
			}
		}

		// The on, ontime, off and sub labels share the 20 px base text size. Only row 3 shows all
		// four, with ontime holding the on time and sub the off time.
		final TextView on = (TextView) view.findViewById(R.id.on_string);
		on.setText("On ");
		on.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (SettingsListAdapter.ITEM_SUB_TEXT_SIZE * this.control.playerView.appliedScale));
		on.setTypeface(this.control.playerView.typeface);
		on.setTextColor(Color.BLACK);

		final TextView ontime = (TextView) view.findViewById(R.id.ontime_string);
		ontime.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (SettingsListAdapter.ITEM_SUB_TEXT_SIZE * this.control.playerView.appliedScale));
		ontime.setTypeface(this.control.playerView.typeface);
		// ontime starts in a fixed red tone, which row 3 replaces with a blue tone at alpha 255 or
		// 100.
		ontime.setTextColor(Color.rgb(180, 37, 88));

		final TextView off = (TextView) view.findViewById(R.id.off_string);
		off.setText(" /Off ");
		off.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (SettingsListAdapter.ITEM_SUB_TEXT_SIZE * this.control.playerView.appliedScale));
		off.setTypeface(this.control.playerView.typeface);
		off.setTextColor(Color.BLACK);

		// sub is reused by rows 1, 3, 4 and 7 for the mode name, the off time, the sound name and
		// the sleep text.
		final TextView sub = (TextView) view.findViewById(R.id.sub_string);
		sub.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				(int) (SettingsListAdapter.ITEM_SUB_TEXT_SIZE * this.control.playerView.appliedScale));
		// The right padding uses a literal base of 45 rather than a named constant; at scale 1.5
		// it is (int)67.5 = 67 px.
		sub.setPadding(0, 0, (int) (45.0 * this.control.playerView.appliedScale), 0);
		sub.setTypeface(this.control.playerView.typeface);
		sub.setTextColor(Color.BLACK);

		// The arrow is right-aligned and centred vertically: at scale 1.5 it is 48 × 48 px with a
		// 15 px right margin.
		final ImageView arrow = (ImageView) view.findViewById(R.id.arrow);
		lParams = new RelativeLayout.LayoutParams(
				(int) (SettingsListAdapter.ITEM_ARROW_SIZE * this.control.playerView.appliedScale), // w
				(int) (SettingsListAdapter.ITEM_ARROW_SIZE * this.control.playerView.appliedScale)); // h
		lParams.addRule(RelativeLayout.CENTER_VERTICAL);
		lParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lParams.rightMargin = (int) (SettingsListAdapter.ITEM_ARROW_RIGHT_MARGIN * this.control.playerView.appliedScale);
		arrow.setLayoutParams(lParams);

		// Active rows use alpha 255 and dimmed rows alpha 100. Rows 0 to 5 count as active when
		// featureFlagA or alarmSetSent is true and connectionState == 1; rows 6 and 7 use
		// sleepSupported instead. Each break inside a nested if skips the dimmed defaults that
		// follow it.
		switch (position) {
		// Row 0 keeps only background and title visible, and isEnabled never enables it, so its
		// alpha only signals whether rows 1 to 5 are active.
		case 0:
			cb.setVisibility(View.GONE);
			sb.setVisibility(View.GONE);
			on.setVisibility(View.GONE);
			ontime.setVisibility(View.GONE);
			off.setVisibility(View.GONE);
			sub.setVisibility(View.GONE);
			arrow.setVisibility(View.GONE);
			if (PlayerView.featureFlagA
					|| this.control.playerView.alarmSetSent == true) {
				if (PlayerView.connectionState == 1) {
					bg.setAlpha(255);
					master.setTextColor(Color.argb(255, 219, 219, 219));
					break;
				}
			}
			bg.setAlpha(100);
			master.setTextColor(Color.argb(100, 219, 219, 219));
			break;

		// Row 1 shows title, sub and arrow, and sub names the mode. An alarmMode other than 0 or 1
		// leaves sub with the layout's own text.
		case 1: // alarmmode
			cb.setVisibility(View.GONE);
			bg.setVisibility(View.GONE);
			sb.setVisibility(View.GONE);
			on.setVisibility(View.GONE);
			ontime.setVisibility(View.GONE);
			off.setVisibility(View.GONE);
			if ((PlayerView.featureFlagA
					|| this.control.playerView.alarmSetSent == true)
					&& PlayerView.connectionState == 1) {
				master.setTextColor(Color.argb(255, 219, 219, 219));
				sub.setTextColor(Color.argb(255, 219, 219, 219));
				arrow.setAlpha(255);
			} else {
				master.setTextColor(Color.argb(100, 219, 219, 219));
				sub.setTextColor(Color.argb(100, 219, 219, 219));
				arrow.setAlpha(100);
			}
			if (PlayerView.alarmMode == 0) {
				sub.setText("Play");
			} else if (PlayerView.alarmMode == 1) {
				sub.setText("Rec");
			}
			break;

		// Row 2 keeps only the title and the checkbox. The box mirrors alarmPlayEnabled or
		// alarmRecEnabled by mode, with any nonzero value counting as checked.
		case 2: // enable
			bg.setVisibility(View.GONE);
			sb.setVisibility(View.GONE);
			on.setVisibility(View.GONE);
			ontime.setVisibility(View.GONE);
			off.setVisibility(View.GONE);
			sub.setVisibility(View.GONE);
			arrow.setVisibility(View.GONE);
			if (PlayerView.alarmMode == 0) {
				if (PlayerView.alarmPlayEnabled == 0) {
					cb.setChecked(false);
				} else {
					cb.setChecked(true);
				}
			} else {
				if (PlayerView.alarmRecEnabled == 0) {
					cb.setChecked(false);
				} else {
					cb.setChecked(true);
				}
			}
			if (PlayerView.featureFlagA
					|| this.control.playerView.alarmSetSent == true) {
				if (PlayerView.connectionState == 1) {
					master.setTextColor(Color.argb(255, 219, 219, 219));
					cb.setFocusable(true);
					cb.setClickable(true);
					// A new SettingToggleClickListener is attached each time an active row is
					// rebuilt. In a dimmed row the box gets no listener and is neither clickable
					// nor focusable.
					cb.setOnClickListener(new SettingToggleClickListener(this));
					break;
				}
			}
			master.setTextColor(Color.argb(100, 219, 219, 219));
			cb.setFocusable(false);
			cb.setClickable(false);
			break;

		// Row 3 hides the checkbox, bar and background and writes both times as 12-hour text.
		case 3: // ontime/offtime
			cb.setVisibility(View.GONE);
			sb.setVisibility(View.GONE);
			bg.setVisibility(View.GONE);
			if (PlayerView.alarmMode == 0) { // play
				// Hours above 11 are shown as PM with 12 subtracted, hour 12 stays "PM 12", and
				// hours and minutes under 10 get a leading zero. For example, 13:05 gives "PM
				// 01:05" and 9:45 gives "AM 09:45".
				if (PlayerView.alarmPlayOnHour > 11) {
					if (PlayerView.alarmPlayOnHour == 12) {
						if (PlayerView.alarmPlayOnMinute < 10) {
							ontime.setText("PM 12:0" + PlayerView.alarmPlayOnMinute);
						} else {
							ontime.setText("PM 12:" + PlayerView.alarmPlayOnMinute);
						}
					} else {
						// For hours 13 to 21 the reduced hour gets a leading zero: 21 gives "PM
						// 09", while 22 and 23 give "PM 10" and "PM 11".
						if (PlayerView.alarmPlayOnHour - 12 < 10) {
							if (PlayerView.alarmPlayOnMinute < 10) {
								ontime.setText("PM 0"
										+ (PlayerView.alarmPlayOnHour - 12)
										+ ":0" + PlayerView.alarmPlayOnMinute);
							} else {
								ontime.setText("PM 0"
										+ (PlayerView.alarmPlayOnHour - 12)
										+ ":" + PlayerView.alarmPlayOnMinute);
							}
						} else {
							if (PlayerView.alarmPlayOnMinute < 10) {
								ontime.setText("PM " + (PlayerView.alarmPlayOnHour - 12) + ":0"
										+ PlayerView.alarmPlayOnMinute);
							} else {
								ontime.setText("PM " + (PlayerView.alarmPlayOnHour - 12) + ":"
										+ PlayerView.alarmPlayOnMinute);
							}
						}
					}
				} else {
					// Hour 0 is written as AM 12, so 0:05 gives "AM 12:05".
					if (PlayerView.alarmPlayOnHour == 0) {
						if (PlayerView.alarmPlayOnMinute < 10) {
							ontime.setText("AM 12:0" + PlayerView.alarmPlayOnMinute);
						} else {
							ontime.setText("AM 12:" + PlayerView.alarmPlayOnMinute);
						}
					} else {
						if (PlayerView.alarmPlayOnHour < 10) {
							if (PlayerView.alarmPlayOnMinute < 10) {
								ontime.setText("AM 0" + PlayerView.alarmPlayOnHour + ":0"
										+ PlayerView.alarmPlayOnMinute);
							} else {
								ontime.setText("AM 0" + PlayerView.alarmPlayOnHour + ":"
										+ PlayerView.alarmPlayOnMinute);
							}
						} else {
							if (PlayerView.alarmPlayOnMinute < 10) {
								ontime.setText("AM " + PlayerView.alarmPlayOnHour + ":0"
										+ PlayerView.alarmPlayOnMinute);
							} else {
								ontime.setText("AM " + PlayerView.alarmPlayOnHour + ":"
										+ PlayerView.alarmPlayOnMinute);
							}
						}
					}
				}

				// The off time follows the same rules into sub; for example, 12:07 gives "PM
				// 12:07" and 10:30 gives "AM 10:30".
				if (PlayerView.alarmPlayOffHour > 11) {
					if (PlayerView.alarmPlayOffHour == 12) {
						if (PlayerView.alarmPlayOffMinute < 10) {
							sub.setText("PM 12:0" + PlayerView.alarmPlayOffMinute);
						} else {
							sub.setText("PM 12:" + PlayerView.alarmPlayOffMinute);
						}
					} else {
						if (PlayerView.alarmPlayOffHour - 12 < 10) {
							if (PlayerView.alarmPlayOffMinute < 10) {
								sub.setText("PM 0"
										+ (PlayerView.alarmPlayOffHour - 12)
										+ ":0" + PlayerView.alarmPlayOffMinute);
							} else {
								sub.setText("PM 0"
										+ (PlayerView.alarmPlayOffHour - 12)
										+ ":" + PlayerView.alarmPlayOffMinute);
							}
						} else {
							if (PlayerView.alarmPlayOffMinute < 10) {
								sub.setText("PM " + (PlayerView.alarmPlayOffHour - 12) + ":0"
										+ PlayerView.alarmPlayOffMinute);
							} else {
								sub.setText("PM " + (PlayerView.alarmPlayOffHour - 12) + ":"
										+ PlayerView.alarmPlayOffMinute);
							}
						}
					}
				} else {
					if (PlayerView.alarmPlayOffHour == 0) {
						if (PlayerView.alarmPlayOffMinute < 10) {
							sub.setText("AM 12:0" + PlayerView.alarmPlayOffMinute);
						} else {
							sub.setText("AM 12:" + PlayerView.alarmPlayOffMinute);
						}
					} else {
						if (PlayerView.alarmPlayOffHour < 10) {
							if (PlayerView.alarmPlayOffMinute < 10) {
								sub.setText("AM 0" + PlayerView.alarmPlayOffHour + ":0"
										+ PlayerView.alarmPlayOffMinute);
							} else {
								sub.setText("AM 0" + PlayerView.alarmPlayOffHour + ":"
										+ PlayerView.alarmPlayOffMinute);
							}
						} else {
							if (PlayerView.alarmPlayOffMinute < 10) {
								sub.setText("AM " + PlayerView.alarmPlayOffHour + ":0"
										+ PlayerView.alarmPlayOffMinute);
							} else {
								sub.setText("AM " + PlayerView.alarmPlayOffHour + ":"
										+ PlayerView.alarmPlayOffMinute);
							}
						}
					}
				}

			} else { // rec
				// Any alarmMode other than 0 lands here and formats the alarmRec fields with the
				// same 12-hour rules.
				if (PlayerView.alarmRecOnHour > 11) {
					if (PlayerView.alarmRecOnHour == 12) {
						if (PlayerView.alarmRecOnMinute < 10) {
							ontime.setText("PM 12:0" + PlayerView.alarmRecOnMinute);
						} else {
							ontime.setText("PM 12:" + PlayerView.alarmRecOnMinute);
						}
					} else {
						if (PlayerView.alarmRecOnHour - 12 < 10) {
							if (PlayerView.alarmRecOnMinute < 10) {
								ontime.setText("PM 0"
										+ (PlayerView.alarmRecOnHour - 12)
										+ ":0" + PlayerView.alarmRecOnMinute);
							} else {
								ontime.setText("PM 0"
										+ (PlayerView.alarmRecOnHour - 12) + ":"
										+ PlayerView.alarmRecOnMinute);
							}
						} else {
							if (PlayerView.alarmRecOnMinute < 10) {
								ontime.setText("PM " + (PlayerView.alarmRecOnHour - 12) + ":0"
										+ PlayerView.alarmRecOnMinute);
							} else {
								ontime.setText("PM " + (PlayerView.alarmRecOnHour - 12) + ":"
										+ PlayerView.alarmRecOnMinute);
							}
						}
					}
				} else {
					if (PlayerView.alarmRecOnHour == 0) {
						if (PlayerView.alarmRecOnMinute < 10) {
							ontime.setText("AM 12:0" + PlayerView.alarmRecOnMinute);
						} else {
							ontime.setText("AM 12:" + PlayerView.alarmRecOnMinute);
						}
					} else {
						if (PlayerView.alarmRecOnHour < 10) {
							if (PlayerView.alarmRecOnMinute < 10) {
								ontime.setText("AM 0" + PlayerView.alarmRecOnHour + ":0"
										+ PlayerView.alarmRecOnMinute);
							} else {
								ontime.setText("AM 0" + PlayerView.alarmRecOnHour + ":"
										+ PlayerView.alarmRecOnMinute);
							}
						} else {
							if (PlayerView.alarmRecOnMinute < 10) {
								ontime.setText("AM " + PlayerView.alarmRecOnHour + ":0"
										+ PlayerView.alarmRecOnMinute);
							} else {
								ontime.setText("AM " + PlayerView.alarmRecOnHour + ":"
										+ PlayerView.alarmRecOnMinute);
							}
						}
					}
				}

				if (PlayerView.alarmRecOffHour > 11) {
					if (PlayerView.alarmRecOffHour == 12) {
						if (PlayerView.alarmRecOffMinute < 10) {
							sub.setText("PM 12:0" + PlayerView.alarmRecOffMinute);
						} else {
							sub.setText("PM 12:" + PlayerView.alarmRecOffMinute);
						}
					} else {
						if (PlayerView.alarmRecOffHour - 12 < 10) {
							if (PlayerView.alarmRecOffMinute < 10) {
								sub.setText("PM 0"
										+ (PlayerView.alarmRecOffHour - 12)
										+ ":0" + PlayerView.alarmRecOffMinute);
							} else {
								sub.setText("PM 0"
										+ (PlayerView.alarmRecOffHour - 12)
										+ ":" + PlayerView.alarmRecOffMinute);
							}
						} else {
							if (PlayerView.alarmRecOffMinute < 10) {
								sub.setText("PM " + (PlayerView.alarmRecOffHour - 12) + ":0"
										+ PlayerView.alarmRecOffMinute);
							} else {
								sub.setText("PM " + (PlayerView.alarmRecOffHour - 12) + ":"
										+ PlayerView.alarmRecOffMinute);
							}
						}
					}
				} else {
					if (PlayerView.alarmRecOffHour == 0) {
						if (PlayerView.alarmRecOffMinute < 10) {
							sub.setText("AM 12:0" + PlayerView.alarmRecOffMinute);
						} else {
							sub.setText("AM 12:" + PlayerView.alarmRecOffMinute);
						}
					} else {
						if (PlayerView.alarmRecOffHour < 10) {
							if (PlayerView.alarmRecOffMinute < 10) {
								sub.setText("AM 0" + PlayerView.alarmRecOffHour + ":0"
										+ PlayerView.alarmRecOffMinute);
							} else {
								sub.setText("AM 0" + PlayerView.alarmRecOffHour + ":"
										+ PlayerView.alarmRecOffMinute);
							}
						} else {
							if (PlayerView.alarmRecOffMinute < 10) {
								sub.setText("AM " + PlayerView.alarmRecOffHour + ":0"
										+ PlayerView.alarmRecOffMinute);
							} else {
								sub.setText("AM " + PlayerView.alarmRecOffHour + ":"
										+ PlayerView.alarmRecOffMinute);
							}
						}
					}
				}
			}
			// Active rows draw the plain labels at full alpha and both times in blue. Otherwise
			// every label and the arrow drop to alpha 100.
			if (PlayerView.featureFlagA
					|| this.control.playerView.alarmSetSent == true) {
				if (PlayerView.connectionState == 1) {
					master.setTextColor(Color.argb(255, 219, 219, 219));
					on.setTextColor(Color.argb(255, 219, 219, 219));
					ontime.setTextColor(Color.argb(255, 127, 187, 255));
					off.setTextColor(Color.argb(255, 219, 219, 219));
					sub.setTextColor(Color.argb(255, 127, 187, 255));
					arrow.setAlpha(255);
					break;
				}
			}
			master.setTextColor(Color.argb(100, 219, 219, 219));
			on.setTextColor(Color.argb(100, 219, 219, 219));
			ontime.setTextColor(Color.argb(100, 127, 187, 255));
			off.setTextColor(Color.argb(100, 219, 219, 219));
			sub.setTextColor(Color.argb(100, 127, 187, 255));
			arrow.setAlpha(100);
			break;

		// Row 4 shows the title, the sound name from alarmPlaySound or alarmRecSound, and the
		// arrow.
		case 4: // sound
			bg.setVisibility(View.GONE);
			cb.setVisibility(View.GONE);
			sb.setVisibility(View.GONE);
			on.setVisibility(View.GONE);
			ontime.setVisibility(View.GONE);
			off.setVisibility(View.GONE);
			if (PlayerView.alarmMode == 0) { // play
				sub.setText(PlayerView.alarmPlaySound);
			} else { // rec
				sub.setText(PlayerView.alarmRecSound);
			}
			if (PlayerView.featureFlagA
					|| this.control.playerView.alarmSetSent == true) {
				if (PlayerView.connectionState == 1) {
					master.setTextColor(Color.argb(255, 219, 219, 219));
					sub.setTextColor(Color.argb(255, 219, 219, 219));
					arrow.setAlpha(255);
					break;
				}
			}
			master.setTextColor(Color.argb(100, 219, 219, 219));
			sub.setTextColor(Color.argb(100, 219, 219, 219));
			arrow.setAlpha(100);
			break;

		// Row 5 keeps only the title and the volume bar, whose enabled state was already set
		// above.
		case 5: // volume
			cb.setVisibility(View.GONE);
			bg.setVisibility(View.GONE);
			on.setVisibility(View.GONE);
			ontime.setVisibility(View.GONE);
			off.setVisibility(View.GONE);
			sub.setVisibility(View.GONE);
			arrow.setVisibility(View.GONE);
			if (PlayerView.featureFlagA
					|| this.control.playerView.alarmSetSent == true) {
				if (PlayerView.connectionState == 1) {
					master.setTextColor(Color.argb(255, 219, 219, 219));
					// The bar gets a new VolumeSeekListener only in the active case; a dimmed
					// row's bar was also disabled above.
					sb.setOnSeekBarChangeListener(new VolumeSeekListener(this));
					break;
				}
			}
			master.setTextColor(Color.argb(100, 219, 219, 219));
			break;

		// Like row 0, row 6 keeps only background and title, and isEnabled never enables it.
		case 6:
			cb.setVisibility(View.GONE);
			sb.setVisibility(View.GONE);
			on.setVisibility(View.GONE);
			ontime.setVisibility(View.GONE);
			off.setVisibility(View.GONE);
			sub.setVisibility(View.GONE);
			arrow.setVisibility(View.GONE);
			// Row 6 depends on sleepSupported, not on featureFlagA or alarmSetSent.
			if (PlayerView.sleepSupported) {
				if (PlayerView.connectionState == 1) {
					bg.setAlpha(255);
					master.setTextColor(Color.argb(255, 219, 219, 219));
					break;
				}
			}
			bg.setAlpha(100);
			master.setTextColor(Color.argb(100, 219, 219, 219));
			break;

		// Row 7 shows title, sub and arrow, with sub describing the sleep timer.
		case 7:
			cb.setVisibility(View.GONE);
			sb.setVisibility(View.GONE);
			on.setVisibility(View.GONE);
			ontime.setVisibility(View.GONE);
			off.setVisibility(View.GONE);
			bg.setVisibility(View.GONE);
			// While sleepTimerOn is true, sub reads "- ", then sleepMinutesText, a space and the
			// minutes entry picked by sharedValues[1]; otherwise it reads "Off".
			if (this.control.playerView.sleepTimerOn) {
				// sharedValues[1] is cast to int and used as an index, so it must fall inside
				// minutes.
				sub.setText("- " + this.control.playerView.sleepMinutesText + " "
						+ MainControl.minutes[(int) MainControl.sharedValues[1]]);
			} else {
				sub.setText("Off");
			}
			if (PlayerView.sleepSupported) {
				if (PlayerView.connectionState == 1) {
					master.setTextColor(Color.argb(255, 219, 219, 219));
					sub.setTextColor(Color.argb(255, 219, 219, 219));
					arrow.setAlpha(255);
					break;
				}
			}
			master.setTextColor(Color.argb(100, 219, 219, 219));
			sub.setTextColor(Color.argb(100, 219, 219, 219));
			arrow.setAlpha(100);
			break;
		}

		// Positions above 7 match no case, so their rows return with every child left visible and
		// a black title.
		return view;
	}

	/**
	 * Base pixel sizes, multiplied by playerView.appliedScale at layout time.
	 */
	static final double ITEM_SUB_TEXT_SIZE = 20.0;
	static final double ITEM_MASTER_TEXT_SIZE = 28.0;
	/**
	 * Row height shared by the row layout and its background image.
	 */
	static final double ITEM_HEIGHT = 47.0;
	static final double ITEM_ARROW_RIGHT_MARGIN = 10.0;
	static final double ITEM_ARROW_SIZE = 32.0;
	static final double ITEM_CHECKBOX_RIGHT_MARGIN = 11.0;
	static final double ITEM_CHECKBOX_WIDTH = 26.0;
	static final double ITEM_CHECKBOX_HEIGHT = 26.0;
	/**
	 * Width before scaling; the bar's left and right padding of 26 base px each come out of this
	 * width.
	 */
	static final double ITEM_VOLUME_BAR_WIDTH = 298.0;
	static final double ITEM_VOLUME_BAR_PADDING = 26.0;
	static final double ITEM_VOLUME_BAR_PADDING_TOP_BOTTOM = 10.0;
	static final double ITEM_MASTER_TEXT_LEFT_PADDING = 9.0;
	static final double ITEM_MASTER_TEXT_RIGHT_PADDING = 40.0;
	static final double VOLUME_BAR_THUMB_SIZE = 30.0;
}
