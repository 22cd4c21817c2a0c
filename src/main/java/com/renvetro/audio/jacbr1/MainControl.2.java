package com.renvetro.audio.jacbr1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that opens the alarm mode, vibration and display option dialogs. Each dialog is a
 * two-item single-choice list with an OK button, sized from fixed pixel values multiplied by
 * uiStyle.appliedScale.
 */
public class MainControl extends Activity implements View.OnClickListener, UiStrings {
	/**
	 * Static, so these lists and playListControl are shared by every instance of this activity and
	 * outlive any single one.
	 */
	public static List devices = new ArrayList();
	public static List extraEntries = new ArrayList();
	public static PlayListControl playListControl = new PlayListControl();
	/**
	 * Compared with Configuration.ORIENTATION_PORTRAIT. The initial 0 is not portrait, so until it
	 * is assigned the dialogs take the else branch.
	 */
	int orientation = 0;
	/**
	 * Holds ids of the open dialogs. Pushes pre-increment dialogStackTop, so slot 0 is never
	 * written here and at most 9 pushes fit. A push made while dialogStackTop is already 9 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	int dialogStack[] = new int[10];
	int dialogStackTop = 0;

	AlertDialog displayDialog;
	CheckableItemAdapter displayAdapter;
	AlertDialog alarmModeDialog;
	CheckableItemAdapter alarmModeAdapter;

	AlertDialog confirmDialog2;
	CheckableItemAdapter vibrationAdapter;
	/**
	 * When true, opening a dialog sets selectedIndex from the current player state. When false,
	 * the existing selectedIndex is kept for that one opening, and the flag is set back to true.
	 */
	boolean keepSelection = true;
	/**
	 * One index shared by all three dialogs, always 0 or 1 here. It holds whatever the last dialog
	 * left when keepSelection is false.
	 */
	int selectedIndex = 0;

	/**
	 * Index into every per-language string array from UiStrings. It must be in range for all of
	 * them.
	 */
	int languageIndex = 1;

	PlayerView uiStyle;

	/**
	 * Opens the alarm mode dialog (play / rec), checking the row that matches
	 * PlayerView.alarmMode.
	 */
	final void showAlarmModeDialog() {
		// Builds a new dialog only when none is showing, so repeated calls neither stack
		// duplicates nor push the dialog stack twice.
		if (alarmModeDialog == null || !alarmModeDialog.isShowing() ) {
			alarmModeDialog = new AlertDialog.Builder(this).create();
			// The dialog is shown before setContentView so this layout replaces the AlertDialog's
			// default content. The findViewById lookups below depend on that order.
			alarmModeDialog.show();
			alarmModeDialog.setContentView(R.layout.alarm_mode_dialog);

			// push the alarm mode dialog id onto the dialog stack
			dialogStackTop += 1;
			// Increments without a bound check; see the capacity rule on dialogStack.
			dialogStack[dialogStackTop] = 14;

			LinearLayout alarmPopup = (LinearLayout) alarmModeDialog.findViewById(R.id.alarm_mode_dialog);
			LinearLayout titleArea = (LinearLayout) alarmModeDialog.findViewById(R.id.title_area);
			ImageView titleIcon = (ImageView) alarmModeDialog.findViewById(R.id.dialog_icon);
			TextView titleText = (TextView) alarmModeDialog.findViewById(R.id.title);
			titleText.setText(selectMode[languageIndex]);
			titleText.setTextColor(colorLightBlue);
			titleText.setTypeface(uiStyle.typeface);
			LinearLayout titleLine = (LinearLayout) alarmModeDialog.findViewById(R.id.title_line);

			// Row order fixes the meaning of selectedIndex: 0 is play, 1 is rec.
			List alarmMode = new ArrayList();
			alarmMode.add(play[languageIndex]);
			alarmMode.add(rec[languageIndex]);

			ListView alarmModeList = (ListView) alarmModeDialog.findViewById(R.id.mode_list);
			alarmModeAdapter = new CheckableItemAdapter(this, this, R.layout.dialog_default_item, alarmMode);
			
			if(keepSelection) {
				// An alarmMode other than 0 or 1 leaves selectedIndex at its previous value.
				if(PlayerView.alarmMode == 0)
					selectedIndex = 0;
				else if(PlayerView.alarmMode == 1)
					selectedIndex = 1;
			}
			else
				keepSelection = true;

			// Single choice mode must be set before setItemChecked, which has no effect in
			// CHOICE_MODE_NONE.
			alarmModeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			alarmModeList.setAdapter(alarmModeAdapter);
			alarmModeList.setItemChecked(selectedIndex, true);
			alarmModeList.setOnItemClickListener(new MainControlModeItemClickListener(this));

			RelativeLayout bottomArea = (RelativeLayout) alarmModeDialog.findViewById(R.id.bottom_area);
			TextView okBtText = (TextView) alarmModeDialog.findViewById(R.id.text_ok);
			okBtText.setText(ok[languageIndex]);
			okBtText.setTypeface(uiStyle.typeface);
			
			Button okBt = (Button) alarmModeDialog.findViewById(R.id.bt_ok);
			okBt.setOnClickListener(new MainControlSoundOptionClickListener(this));

			alarmModeDialog.setOnDismissListener(new MainControlSoundOptionDismissListener(this));	
 
			LinearLayout.LayoutParams params;
			// The portrait and landscape branches set identical values. A change meant for both
			// orientations must be made in both branches.
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				// Sizes are design pixels times appliedScale, truncated to int. With a scale of
				// 1.5, 453 x 313 becomes 679 x 469, since 679.5 and 469.5 drop their fractions.
				alarmPopup.setLayoutParams(new FrameLayout.LayoutParams((int)((double)453*uiStyle.appliedScale), (int)((double)313*uiStyle.appliedScale)));
				
				// Each setLayoutParams gets a newly built object, so no two views share one params
				// instance. Editing a shared instance would move both views.
				params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)((double)92*uiStyle.appliedScale));
				params.leftMargin = (int)((double)39*uiStyle.appliedScale);
				titleArea.setLayoutParams(params);
								
				params = new LinearLayout.LayoutParams((int)((double)50*uiStyle.appliedScale), (int)((double)50*uiStyle.appliedScale));
				params.topMargin = (int)((double)33*uiStyle.appliedScale);								
				titleIcon.setLayoutParams(params);
								
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params2.setMargins((int)((double)10*uiStyle.appliedScale), (int)((double)43*uiStyle.appliedScale), 0, 0);			
				// COMPLEX_UNIT_PX makes appliedScale alone decide text size; the user's font scale
				// does not apply.
				titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)33*uiStyle.appliedScale));	
				// The negative top padding pulls the title up. The int cast truncates toward zero,
				// so -7 at scale 1.5 gives -10, not -11.
				titleText.setPadding(0, (int)((double)-7*uiStyle.appliedScale), 0, 0);
				titleText.setLayoutParams(params2);
			
				// Height is a literal 1 pixel and is not scaled, so the divider stays one pixel
				// thick at every appliedScale.
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
				params.setMargins((int)((double)25*uiStyle.appliedScale), 0, (int)((double)26*uiStyle.appliedScale), 0);
				titleLine.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)((double)136*uiStyle.appliedScale));
				params.setMargins((int)((double)44*uiStyle.appliedScale), 0, (int)((double)45*uiStyle.appliedScale), 0);
				alarmModeList.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)((double)49*uiStyle.appliedScale));
				params.setMargins((int)((double)25*uiStyle.appliedScale), (int)((double)8*uiStyle.appliedScale), (int)((double)26*uiStyle.appliedScale), 0);
				bottomArea.setLayoutParams(params);
											
				// The OK label and the OK button are both centered in bottomArea. The label sits
				// over the button rather than inside it.
				RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
				params3.addRule(RelativeLayout.CENTER_VERTICAL);
				okBtText.setLayoutParams(params3);
				okBtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)26*uiStyle.appliedScale));	
								
				// The button has a fixed scaled size of 198 x 49, and its height equals
				// bottomArea's 49, so vertical centering leaves no gap.
				RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams((int)((double)198*uiStyle.appliedScale), (int)((double)49*uiStyle.appliedScale));
				params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
				params4.addRule(RelativeLayout.CENTER_VERTICAL);
				okBt.setLayoutParams(params4);
			} else {
				alarmPopup.setLayoutParams(new FrameLayout.LayoutParams((int)((double)453*uiStyle.appliedScale), (int)((double)313*uiStyle.appliedScale)));
				
				params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)((double)92*uiStyle.appliedScale));
				params.leftMargin = (int)((double)39*uiStyle.appliedScale);
				titleArea.setLayoutParams(params);
								
				params = new LinearLayout.LayoutParams((int)((double)50*uiStyle.appliedScale), (int)((double)50*uiStyle.appliedScale));
				params.topMargin = (int)((double)33*uiStyle.appliedScale);								
				titleIcon.setLayoutParams(params);
								
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params2.setMargins((int)((double)10*uiStyle.appliedScale), (int)((double)43*uiStyle.appliedScale), 0, 0);			
				titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)33*uiStyle.appliedScale));	
				titleText.setPadding(0, (int)((double)-7*uiStyle.appliedScale), 0, 0);
				titleText.setLayoutParams(params2);
			
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
				params.setMargins((int)((double)25*uiStyle.appliedScale), 0, (int)((double)26*uiStyle.appliedScale), 0);
				titleLine.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)((double)136*uiStyle.appliedScale));
				params.setMargins((int)((double)44*uiStyle.appliedScale), 0, (int)((double)45*uiStyle.appliedScale), 0);
				alarmModeList.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)((double)49*uiStyle.appliedScale));
				params.setMargins((int)((double)25*uiStyle.appliedScale), (int)((double)8*uiStyle.appliedScale), (int)((double)26*uiStyle.appliedScale), 0);
				bottomArea.setLayoutParams(params);
											
				RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
				params3.addRule(RelativeLayout.CENTER_VERTICAL);
				okBtText.setLayoutParams(params3);
				okBtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)26*uiStyle.appliedScale));	
								
				RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams((int)((double)198*uiStyle.appliedScale), (int)((double)49*uiStyle.appliedScale));
				params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
				params4.addRule(RelativeLayout.CENTER_VERTICAL);
				okBt.setLayoutParams(params4);
			}
		}	
	}

	
	/**
	 * Opens the vibration dialog (on / off), with the same layout and the same keepSelection
	 * handling as the alarm mode dialog.
	 */
	final void showVibrationDialog() {
		if (confirmDialog2 == null || !confirmDialog2.isShowing() ) {
			confirmDialog2 = new AlertDialog.Builder(this).create();
			confirmDialog2.show();
			confirmDialog2.setContentView(R.layout.vibration_dialog);
			
			// push the vibration dialog id onto the dialog stack
			dialogStackTop += 1;
			dialogStack[dialogStackTop] = 17;

			LinearLayout confirmPopup = (LinearLayout) confirmDialog2.findViewById(R.id.vibration_dialog);
			LinearLayout titleArea = (LinearLayout) confirmDialog2.findViewById(R.id.title_area);
			ImageView titleIcon = (ImageView) confirmDialog2.findViewById(R.id.dialog_icon);
			TextView titleText = (TextView) confirmDialog2.findViewById(R.id.title);
			titleText.setText(vibration[languageIndex]);
			titleText.setTextColor(colorLightBlue);
			titleText.setTypeface(uiStyle.typeface);
			LinearLayout titleLine = (LinearLayout) confirmDialog2.findViewById(R.id.title_line);

			// Row 0 is on, row 1 is off. selectedIndex below uses these positions.
			List confirms = new ArrayList();
			confirms.add(on[languageIndex]);
			confirms.add(off[languageIndex]);

			ListView  confirmsList = (ListView) confirmDialog2.findViewById(R.id.vibration_list);
			vibrationAdapter = new CheckableItemAdapter(this, this, R.layout.dialog_default_item, confirms);

			if(keepSelection) {
				// The initial check follows PlayerView.isPlaying: true checks row 0 (on), false
				// checks row 1 (off).
				if(PlayerView.isPlaying)
					selectedIndex = 0;
				else
					selectedIndex = 1;
			}
			else
				keepSelection = true;
			
			confirmsList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			confirmsList.setAdapter(vibrationAdapter);
			confirmsList.setItemChecked(selectedIndex, true);
			// Row taps, the OK button and dismissal each use their own listener. This one only
			// handles taps on a row.
			confirmsList.setOnItemClickListener(new MainControlSoundItemClickListener(this));

			RelativeLayout bottomArea = (RelativeLayout) confirmDialog2.findViewById(R.id.bottom_area);
			TextView okBtText = (TextView) confirmDialog2.findViewById(R.id.text_ok);
			okBtText.setText(ok[languageIndex]);
			okBtText.setTypeface(uiStyle.typeface);
			Button okBt = (Button) confirmDialog2.findViewById(R.id.bt_ok);
			okBt.setOnClickListener(new MainControlVibrationClickListener(this));

			confirmDialog2.setOnDismissListener(new MainControlVibrationDismissListener(this));
			
			LinearLayout.LayoutParams params;
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				confirmPopup.setLayoutParams(new FrameLayout.LayoutParams((int)((double)453*uiStyle.appliedScale), (int)((double)313*uiStyle.appliedScale)));
				
				params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)((double)92*uiStyle.appliedScale));
				params.leftMargin = (int)((double)39*uiStyle.appliedScale);
				titleArea.setLayoutParams(params);
								
				params = new LinearLayout.LayoutParams((int)((double)50*uiStyle.appliedScale), (int)((double)50*uiStyle.appliedScale));
				params.topMargin = (int)((double)33*uiStyle.appliedScale);								
				titleIcon.setLayoutParams(params);
								
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params2.setMargins((int)((double)10*uiStyle.appliedScale), (int)((double)43*uiStyle.appliedScale), 0, 0);			
				titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)33*uiStyle.appliedScale));	
				titleText.setPadding(0, (int)((double)-7*uiStyle.appliedScale), 0, 0);
				titleText.setLayoutParams(params2);
			
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
				params.setMargins((int)((double)25*uiStyle.appliedScale), 0, (int)((double)26*uiStyle.appliedScale), 0);
				titleLine.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)((double)136*uiStyle.appliedScale));
				params.setMargins((int)((double)44*uiStyle.appliedScale), 0, (int)((double)45*uiStyle.appliedScale), 0);
				confirmsList.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)((double)49*uiStyle.appliedScale));
				params.setMargins((int)((double)25*uiStyle.appliedScale), (int)((double)8*uiStyle.appliedScale), (int)((double)26*uiStyle.appliedScale), 0);
				bottomArea.setLayoutParams(params);
											
				RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
				params3.addRule(RelativeLayout.CENTER_VERTICAL);
				okBtText.setLayoutParams(params3);
				okBtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)26*uiStyle.appliedScale));	
								
				RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams((int)((double)198*uiStyle.appliedScale), (int)((double)49*uiStyle.appliedScale));
				params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
				params4.addRule(RelativeLayout.CENTER_VERTICAL);
				okBt.setLayoutParams(params4);
			} else {
				confirmPopup.setLayoutParams(new FrameLayout.LayoutParams((int)((double)453*uiStyle.appliedScale), (int)((double)313*uiStyle.appliedScale)));
				
				params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)((double)92*uiStyle.appliedScale));
				params.leftMargin = (int)((double)39*uiStyle.appliedScale);
				titleArea.setLayoutParams(params);
								
				params = new LinearLayout.LayoutParams((int)((double)50*uiStyle.appliedScale), (int)((double)50*uiStyle.appliedScale));
				params.topMargin = (int)((double)33*uiStyle.appliedScale);								
				titleIcon.setLayoutParams(params);
								
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params2.setMargins((int)((double)10*uiStyle.appliedScale), (int)((double)43*uiStyle.appliedScale), 0, 0);			
				titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)33*uiStyle.appliedScale));	
				titleText.setPadding(0, (int)((double)-7*uiStyle.appliedScale), 0, 0);
				titleText.setLayoutParams(params2);
			
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
				params.setMargins((int)((double)25*uiStyle.appliedScale), 0, (int)((double)26*uiStyle.appliedScale), 0);
				titleLine.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)((double)136*uiStyle.appliedScale));
				params.setMargins((int)((double)44*uiStyle.appliedScale), 0, (int)((double)45*uiStyle.appliedScale), 0);
				confirmsList.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)((double)49*uiStyle.appliedScale));
				params.setMargins((int)((double)25*uiStyle.appliedScale), (int)((double)8*uiStyle.appliedScale), (int)((double)26*uiStyle.appliedScale), 0);
				bottomArea.setLayoutParams(params);
											
				RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
				params3.addRule(RelativeLayout.CENTER_VERTICAL);
				okBtText.setLayoutParams(params3);
				okBtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)26*uiStyle.appliedScale));	
								
				RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams((int)((double)198*uiStyle.appliedScale), (int)((double)49*uiStyle.appliedScale));
				params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
				params4.addRule(RelativeLayout.CENTER_VERTICAL);
				okBt.setLayoutParams(params4);
			}
		}	
	}


	/**
	 * Opens the display dialog (original / full screen). Its layout differs from the other two
	 * dialogs only in the title text size.
	 */
	final void showDisplayDialog() {
		if (displayDialog == null || !displayDialog.isShowing() ) {
			displayDialog = new AlertDialog.Builder(this).create();
			displayDialog.show();
			displayDialog.setContentView(R.layout.display_dialog);

			// push the display dialog id onto the dialog stack
			dialogStackTop += 1;
			dialogStack[dialogStackTop] = 18;

			LinearLayout displayPopup = (LinearLayout) displayDialog.findViewById(R.id.display_dialog);
			LinearLayout titleArea = (LinearLayout) displayDialog.findViewById(R.id.title_area);
			ImageView titleIcon = (ImageView) displayDialog.findViewById(R.id.dialog_icon);
			TextView titleText = (TextView) displayDialog.findViewById(R.id.title);
			titleText.setText(display[languageIndex]);
			titleText.setTextColor(colorLightBlue);
			titleText.setTypeface(uiStyle.typeface);
			LinearLayout titleLine = (LinearLayout) displayDialog.findViewById(R.id.title_line);

			// Row 0 is the original screen, row 1 is full screen.
			List displays = new ArrayList();
			displays.add(originalScreen[languageIndex]);
			displays.add(fullScreen[languageIndex]);

			ListView displayList = (ListView) displayDialog.findViewById(R.id.vibration_list);
			displayAdapter = new CheckableItemAdapter(this, this, R.layout.dialog_default_item, displays);

			if(keepSelection) {
				// allowUpscale true checks full screen (row 1); false checks the original screen
				// (row 0).
				if(PlayerView.allowUpscale)
					selectedIndex = 1;
				else
					selectedIndex = 0;
			}
			else
				keepSelection = true;
			
			displayList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			displayList.setAdapter(displayAdapter);
			displayList.setItemChecked(selectedIndex, true);
			displayList.setOnItemClickListener(new MainControlResizeItemClickListener(this));

			RelativeLayout bottomArea = (RelativeLayout) displayDialog.findViewById(R.id.bottom_area);
			TextView okBtText = (TextView) displayDialog.findViewById(R.id.text_ok);
			okBtText.setText(ok[languageIndex]);
			okBtText.setTypeface(uiStyle.typeface);
			Button okBt = (Button) displayDialog.findViewById(R.id.bt_ok);
			okBt.setOnClickListener(new MainControlResizeClickListener(this));

			displayDialog.setOnDismissListener(new MainControlPlaylistDismissListener(this));

			LinearLayout.LayoutParams params;
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				displayPopup.setLayoutParams(new FrameLayout.LayoutParams((int)((double)453*uiStyle.appliedScale), (int)((double)313*uiStyle.appliedScale)));
				
				params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)((double)92*uiStyle.appliedScale));
				params.leftMargin = (int)((double)39*uiStyle.appliedScale);
				titleArea.setLayoutParams(params);
								
				params = new LinearLayout.LayoutParams((int)((double)50*uiStyle.appliedScale), (int)((double)50*uiStyle.appliedScale));
				params.topMargin = (int)((double)33*uiStyle.appliedScale);								
				titleIcon.setLayoutParams(params);
								
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params2.setMargins((int)((double)10*uiStyle.appliedScale), (int)((double)43*uiStyle.appliedScale), 0, 0);			
				// Title text is 34 scaled pixels here, against 33 in the other two dialogs.
				titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)34*uiStyle.appliedScale));
				titleText.setLayoutParams(params2);
				// Padding is set after the layout params here. The two calls are independent, so
				// the order differs from the other dialogs without effect.
				titleText.setPadding(0, (int)((double)-7*uiStyle.appliedScale), 0, 0);
			
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
				params.setMargins((int)((double)25*uiStyle.appliedScale), 0, (int)((double)26*uiStyle.appliedScale), 0);
				titleLine.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)((double)136*uiStyle.appliedScale));
				params.setMargins((int)((double)44*uiStyle.appliedScale), 0, (int)((double)45*uiStyle.appliedScale), 0);
				displayList.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)((double)49*uiStyle.appliedScale));
				params.setMargins((int)((double)25*uiStyle.appliedScale), (int)((double)8*uiStyle.appliedScale), (int)((double)26*uiStyle.appliedScale), 0);
				bottomArea.setLayoutParams(params);
											
				RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
				params3.addRule(RelativeLayout.CENTER_VERTICAL);
				okBtText.setLayoutParams(params3);
				okBtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)26*uiStyle.appliedScale));	
								
				RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams((int)((double)198*uiStyle.appliedScale), (int)((double)49*uiStyle.appliedScale));
				params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
				params4.addRule(RelativeLayout.CENTER_VERTICAL);
				okBt.setLayoutParams(params4);
			} else {
				displayPopup.setLayoutParams(new FrameLayout.LayoutParams((int)((double)453*uiStyle.appliedScale), (int)((double)313*uiStyle.appliedScale)));
				
				params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)((double)92*uiStyle.appliedScale));
				params.leftMargin = (int)((double)39*uiStyle.appliedScale);
				titleArea.setLayoutParams(params);
								
				params = new LinearLayout.LayoutParams((int)((double)50*uiStyle.appliedScale), (int)((double)50*uiStyle.appliedScale));
				params.topMargin = (int)((double)33*uiStyle.appliedScale);								
				titleIcon.setLayoutParams(params);
								
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params2.setMargins((int)((double)10*uiStyle.appliedScale), (int)((double)43*uiStyle.appliedScale), 0, 0);			
				titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)34*uiStyle.appliedScale));
				titleText.setLayoutParams(params2);
				titleText.setPadding(0, (int)((double)-7*uiStyle.appliedScale), 0, 0);
			
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
				params.setMargins((int)((double)25*uiStyle.appliedScale), 0, (int)((double)26*uiStyle.appliedScale), 0);
				titleLine.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)((double)136*uiStyle.appliedScale));
				params.setMargins((int)((double)44*uiStyle.appliedScale), 0, (int)((double)45*uiStyle.appliedScale), 0);
				displayList.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)((double)49*uiStyle.appliedScale));
				params.setMargins((int)((double)25*uiStyle.appliedScale), (int)((double)8*uiStyle.appliedScale), (int)((double)26*uiStyle.appliedScale), 0);
				bottomArea.setLayoutParams(params);
											
				RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
				params3.addRule(RelativeLayout.CENTER_VERTICAL);
				okBtText.setLayoutParams(params3);
				okBtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)26*uiStyle.appliedScale));	
								
				RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams((int)((double)198*uiStyle.appliedScale), (int)((double)49*uiStyle.appliedScale));
				params4.addRule(RelativeLayout.CENTER_HORIZONTAL);
				params4.addRule(RelativeLayout.CENTER_VERTICAL);
				okBt.setLayoutParams(params4);
			}
		}
	}
}
