package com.renvetro.audio.jacbr1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

// Selection dialogs for the media source and the radio band.
public class MainControl extends Activity implements View.OnClickListener, UiStrings {
	AlertDialog dialog;
	CheckableItemAdapter modeAdapter;
	CheckableItemAdapter radioAdapter;
	Timer scheduleTimer;
	Timer refreshTimer;
	Timer delayTimer;
	CountDownTimer holdCountDown;
	CountDownTimer displayCountDown;
	boolean[] buttonFlags;
	/**
	 * This is a shared loop counter. Each loop in this class resets it at its start.
	 */
	int index;
	PlayerView uiStyle;
	/**
	 * This is compared with Configuration.ORIENTATION_PORTRAIT. The initial 0 matches no
	 * orientation, so the landscape layout is used until the field is set.
	 */
	int orientation = 0;
	/**
	 * Pushes write to dialogStack[dialogStackTop] after incrementing the top, so valid entries sit
	 * in slots 1 to 9.
	 */
	int[] dialogStack = new int[10];
	int dialogStackTop = 0;
	/**
	 * When true, the next dialog recomputes its checked row from the current player state. When
	 * false, the previous selectedIndex is kept for one opening.
	 */
	boolean keepSelection = true;
	/**
	 * This is a position in modeNames, not in the resource arrays, and it is -1 when no entry
	 * matched.
	 */
	int selectedIndex = 0;
	List modeNames = new ArrayList<>();
	/**
	 * This indexes the per-language arrays such as strOk and strSelectSource, which therefore need
	 * at least two entries.
	 */
	int languageIndex = 1;

	/**
	 * Shows the dialog that selects the media source.
	 */
	final void showMediaModeActivity() {
		// This does nothing while any dialog is still showing, so a repeated request cannot open a
		// second copy.
		if (dialog == null || !dialog.isShowing()) {

			// setContentView comes after show() because AlertDialog builds its own layout on first
			// show, which would replace a layout set earlier; every findViewById below depends on
			// this order.
			dialog = new AlertDialog.Builder(this).create();
			dialog.show();
			dialog.setContentView(R.layout.mode_dialog);

			// The top is incremented before the write, so slot 0 is never filled here. The array
			// holds 10, so pushes go to slots 1 to 9 and a tenth push without a pop throws
			// ArrayIndexOutOfBoundsException.
			dialogStackTop++;
			dialogStack[dialogStackTop] = 5;
			LinearLayout mode_dialog = (LinearLayout) dialog
					.findViewById(R.id.mode_dialog);
			LinearLayout title_area = (LinearLayout) dialog.findViewById(R.id.title_area);
			ImageView dialog_icon = (ImageView) dialog.findViewById(R.id.dialog_icon);
			TextView title = (TextView) dialog.findViewById(R.id.title);
			title.setText(strSelectSource[languageIndex]);
			title.setTextColor(colorLightBlue);
			title.setTypeface(uiStyle.typeface);
			LinearLayout title_line = (LinearLayout) dialog.findViewById(R.id.title_line);
			ListView dialog_list = (ListView) dialog.findViewById(R.id.mode_list);

			String[] Media_name = getResources().getStringArray(R.array.Media_Mode_List);

			modeNames.clear();
			// Media_name is indexed in step with buttonPressed, so the string array needs at least
			// as many entries. modeNames keeps only the flagged entries, so a position in the list
			// generally differs from a position in the array.
			for (index = 0; index < PlayerView.buttonPressed.length; index++) {
				if (PlayerView.buttonPressed[index]) modeNames.add(Media_name[index]);
			}
			// When keepSelection is false, the previous selectedIndex is reused once and the flag
			// is reset, so the next opening recomputes the selection from activeButton.
			if (keepSelection) {
				selectedIndex = -1;

				// Matching runs on the raw names, before USB1/USB2 and AUX1/AUX2 are renamed
				// below, so the rename must stay after this loop. A later match overwrites an
				// earlier one: activeButton 3 matches both "iPod" and "USB1", and whichever comes
				// later in the list wins. If nothing matches, selectedIndex stays -1.
				for (index = 0; index < modeNames.size(); index++) {
					if (((String) modeNames.get(index)).equals("CD")) {
						if (PlayerView.activeButton == 0) {
							selectedIndex = index;
						}
					} else if (((String) modeNames.get(index)).equals("AUDIO IN")) {
						if (PlayerView.activeButton == 5) {
							selectedIndex = index;
						}
					} else if (((String) modeNames.get(index)).equals("AUX2")) {
						if (PlayerView.activeButton == 6) {
							selectedIndex = index;
						}
					} else if (((String) modeNames.get(index)).equals("PORTABLE")) {
						if (PlayerView.activeButton == 4) {
							selectedIndex = index;
						}
					} else if (((String) modeNames.get(index)).equals("iPod")) {
						if (PlayerView.activeButton == 3) {
							selectedIndex = index;
						}
					} else if (((String) modeNames.get(index)).equals("TAPE")) {
						if (PlayerView.activeButton == 7) {
							selectedIndex = index;
						}
					} else if (((String) modeNames.get(index)).equals("USB1")) {
						if (PlayerView.activeButton == 1 || PlayerView.activeButton == 3) {
							selectedIndex = index;
						}
					} else if (((String) modeNames.get(index)).equals("USB2")) {
						if (PlayerView.activeButton == 2) {
							selectedIndex = index;
						}
					} else if (((String) modeNames.get(index)).equals("SD")) {
						if (PlayerView.activeButton == 8) {
							selectedIndex = index;
						}
					} else if (((String) modeNames.get(index)).equals("AIRPLAY")) {
						if (PlayerView.activeButton == 9) {
							selectedIndex = index;
						}
					} else if (((String) modeNames.get(index)).equals("DMR") && PlayerView.activeButton == 10) {
						selectedIndex = index;
					}
				}
			} else {
				keepSelection = true;
			}

			// With only one USB port available, show it simply as "USB"
			if (!PlayerView.buttonPressed[1] || !PlayerView.buttonPressed[2]) {
				for (index = 0; index < modeNames.size(); index++) {
					if (((String) modeNames.get(index)).equals("USB1") || ((String) modeNames.get(index)).equals("USB2")) {
						modeNames.remove(index);
						modeNames.add(index, "USB");
					}
				}
			}
			// Likewise for a single AUX input
			if (!PlayerView.buttonPressed[5] || !PlayerView.buttonPressed[6]) {
				for (index = 0; index < modeNames.size(); index++) {
					if (((String) modeNames.get(index)).equals("AUX1") || ((String) modeNames.get(index)).equals("AUX2")) {
						modeNames.remove(index);
						modeNames.add(index, "AUX");
					}
				}
			}

			// The adapter is built after the renames, so it receives the list in its final form.
			modeAdapter = new CheckableItemAdapter(this,this,
					R.layout.dialog_default_item, modeNames);

			dialog_list.setAdapter(modeAdapter);

			// Single-choice mode is set before setItemChecked so the list keeps exactly one
			// checked row.
			dialog_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			dialog_list.setItemChecked(selectedIndex, true);

			dialog_list
					.setOnItemClickListener(new SourceIndexItemClickListener(this));
			RelativeLayout bottom_area = (RelativeLayout)dialog.findViewById(R.id.bottom_area);
			TextView bt_text = (TextView)dialog.findViewById(R.id.bt_text);
			bt_text.setText(strOk[languageIndex]);
			bt_text.setTypeface(uiStyle.typeface);
			Button bt_ok = (Button)dialog.findViewById(R.id.bt_ok);
			bt_ok.setOnClickListener(new SourceApplyClickListener(this));
			dialog.setOnDismissListener(new SourceDialogDismissListener(this));
			// Any other orientation value, including the field's initial 0, gets the shorter
			// landscape layout.
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				// Every size is a base pixel value times appliedScale, truncated by the int cast.
				// With a scale of 1.5, 453 by 380 becomes 679 by 570.
				mode_dialog.setLayoutParams(new FrameLayout.LayoutParams((int)(453*uiStyle.appliedScale), (int)(380*uiStyle.appliedScale)));
				mode_dialog.setBackgroundResource(R.drawable.popup_bg_02);
				LinearLayout.LayoutParams title_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,(int)(92*uiStyle.appliedScale));
				title_param.leftMargin = (int)(39*uiStyle.appliedScale);
				title_area.setLayoutParams(title_param);
				LinearLayout.LayoutParams icon_param = new LinearLayout.LayoutParams((int)(50*uiStyle.appliedScale), (int)(50*uiStyle.appliedScale));
				icon_param.topMargin = (int)(33*uiStyle.appliedScale);
				dialog_icon.setLayoutParams(icon_param);
				LinearLayout.LayoutParams title_text_param = 
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				title_text_param.setMargins((int)(10*uiStyle.appliedScale), (int)(43*uiStyle.appliedScale), 0, 0);
				// The size is given in raw pixels so that only appliedScale applies and display
				// density does not scale it again.
				title.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(34*uiStyle.appliedScale));
				title.setLayoutParams(title_text_param);
				// Negative top padding pulls the title text up by 7 scaled pixels to offset its
				// 43-pixel top margin.
				title.setPadding(0, (int)(-7*uiStyle.appliedScale), 0, 0);
				// The divider height stays at 1 pixel and is not scaled; only its side margins
				// are.
				LinearLayout.LayoutParams title_line_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1);
				title_line_param.setMargins((int)(25*uiStyle.appliedScale), 0, (int)(26*uiStyle.appliedScale), 0);
				title_line.setLayoutParams(title_line_param);
				LinearLayout.LayoutParams dialog_list_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(202*uiStyle.appliedScale));
				dialog_list_param.setMargins((int)(45*uiStyle.appliedScale), 0, (int)(46*uiStyle.appliedScale), 0);
				dialog_list.setLayoutParams(dialog_list_param);
				LinearLayout.LayoutParams bottom_area_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				bottom_area_param.setMargins((int)(25*uiStyle.appliedScale), (int)(8*uiStyle.appliedScale), (int)(26*uiStyle.appliedScale), 0);
				bottom_area.setLayoutParams(bottom_area_param);
				RelativeLayout.LayoutParams bt_text_param = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				bt_text_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
				bt_text_param.addRule(RelativeLayout.CENTER_VERTICAL);
				bt_text.setLayoutParams(bt_text_param);
				bt_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(26*uiStyle.appliedScale));
		        RelativeLayout.LayoutParams bt_ok_param = new RelativeLayout.LayoutParams((int)(198*uiStyle.appliedScale),(int)(49*uiStyle.appliedScale));
		    	bt_ok_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    	bt_ok_param.addRule(RelativeLayout.CENTER_VERTICAL);
		    	bt_ok.setLayoutParams(bt_ok_param);
			}else{
				// The landscape dialog is 67 base pixels shorter than the portrait one, and its
				// list is 66 shorter (136 instead of 202). The other margins and sizes match the
				// portrait branch.
				mode_dialog.setLayoutParams(new FrameLayout.LayoutParams((int)(453*uiStyle.appliedScale), (int)(313*uiStyle.appliedScale)));
				mode_dialog.setBackgroundResource(R.drawable.popup_bg_04);
				LinearLayout.LayoutParams title_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,(int)(92*uiStyle.appliedScale));
		        title_param.leftMargin = (int)(39*uiStyle.appliedScale);
		        title_area.setLayoutParams(title_param);
		        LinearLayout.LayoutParams icon_param = new LinearLayout.LayoutParams((int)(50*uiStyle.appliedScale), (int)(50*uiStyle.appliedScale));
		        icon_param.topMargin = (int)(33*uiStyle.appliedScale);
		        dialog_icon.setLayoutParams(icon_param);
		        LinearLayout.LayoutParams title_text_param = 
		            	new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		        title_text_param.setMargins((int)(10*uiStyle.appliedScale), (int)(43*uiStyle.appliedScale), 0, 0);
		        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(34*uiStyle.appliedScale));
		        title.setLayoutParams(title_text_param);
		        title.setPadding(0, (int)(-7*uiStyle.appliedScale), 0, 0);
				LinearLayout.LayoutParams title_line_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1);
				title_line_param.setMargins((int)(25*uiStyle.appliedScale), 0, (int)(26*uiStyle.appliedScale), 0);
				title_line.setLayoutParams(title_line_param);
				LinearLayout.LayoutParams dialog_list_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(136*uiStyle.appliedScale));
				dialog_list_param.setMargins((int)(45*uiStyle.appliedScale), 0, (int)(46*uiStyle.appliedScale), 0);
				dialog_list.setLayoutParams(dialog_list_param);
				LinearLayout.LayoutParams bottom_area_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				bottom_area_param.setMargins((int)(25*uiStyle.appliedScale), (int)(8*uiStyle.appliedScale), (int)(26*uiStyle.appliedScale), 0);
				bottom_area.setLayoutParams(bottom_area_param);

				RelativeLayout.LayoutParams bt_text_param = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				bt_text_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
				bt_text_param.addRule(RelativeLayout.CENTER_VERTICAL);
				bt_text.setLayoutParams(bt_text_param);
				bt_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(26*uiStyle.appliedScale));
		        RelativeLayout.LayoutParams bt_ok_param = new RelativeLayout.LayoutParams((int)(198*uiStyle.appliedScale),(int)(49*uiStyle.appliedScale));
		    	bt_ok_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    	bt_ok_param.addRule(RelativeLayout.CENTER_VERTICAL);
		    	bt_ok.setLayoutParams(bt_ok_param);
			}
		}
	}

	/**
	 * Shows the dialog that selects the radio band.
	 */
	final void showRadioModeActivity() {
		// This does nothing while another dialog is showing, so the source and band dialogs never
		// stack on top of each other.
		if (dialog == null || !dialog.isShowing()) {

			dialog = new AlertDialog.Builder(this).create();
			dialog.show();
			dialog.setContentView(R.layout.mode_dialog);

			// This pushes 6 onto the same 10-slot stack that the source dialog uses, under the
			// same bound.
			dialogStackTop++;
			dialogStack[dialogStackTop] = 6;
			LinearLayout mode_dialog = (LinearLayout) dialog
					.findViewById(R.id.mode_dialog);
			LinearLayout title_area = (LinearLayout) dialog.findViewById(R.id.title_area);
			ImageView dialog_icon = (ImageView) dialog.findViewById(R.id.dialog_icon);
			TextView title = (TextView) dialog.findViewById(R.id.title);
			title.setText(strRadioBand[languageIndex]);
			title.setTextColor(colorLightBlue);
			title.setTypeface(uiStyle.typeface);
			LinearLayout title_line = (LinearLayout) dialog.findViewById(R.id.title_line);
			ListView dialog_list = (ListView) dialog.findViewById(R.id.mode_list);

			String[] Radio_name = getResources().getStringArray(R.array.Radio_Mode_List);

			modeNames.clear();
			// Radio_name is indexed in step with lampStates, so it needs at least as many entries.
			// Band names are shown as they are, with no merging step like the one used for
			// sources.
			for (index = 0; index < PlayerView.lampStates.length; index++) {
				if (PlayerView.lampStates[index]) modeNames.add(Radio_name[index]);
			}
			// The same keep-once rule as for the media source applies here. channelMode 1, 2 and 3
			// select FM, AM and DAB, and any other value leaves selectedIndex at -1.
			if (keepSelection) {
				selectedIndex = -1;

				for (index = 0; index < modeNames.size(); index++) {
					if (((String) modeNames.get(index)).equals("FM")) {
						if (PlayerView.channelMode == 1) {
							selectedIndex = index;
						}

					} else if (((String) modeNames.get(index)).equals("AM")) {
						if (PlayerView.channelMode == 2) {
							selectedIndex = index;
						}

					} else if (((String) modeNames.get(index)).equals("DAB") && PlayerView.channelMode == 3) {
						selectedIndex = index;
					}
				}
			} else {
				keepSelection = true;
			}

			radioAdapter = new CheckableItemAdapter(this,this,
					R.layout.dialog_default_item, modeNames);

			dialog_list.setAdapter(radioAdapter);

			dialog_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			dialog_list.setItemChecked(selectedIndex, true);

			dialog_list
					.setOnItemClickListener(new OutputIndexItemClickListener(this));
			RelativeLayout bottom_area = (RelativeLayout)dialog.findViewById(R.id.bottom_area);
			TextView bt_text = (TextView)dialog.findViewById(R.id.bt_text);
			bt_text.setText(strOk[languageIndex]);
			bt_text.setTypeface(uiStyle.typeface);
			Button bt_ok = (Button)dialog.findViewById(R.id.bt_ok);
			bt_ok.setOnClickListener(new TunerBandApplyClickListener(this));
			dialog.setOnDismissListener(new PairedDialogDismissListener(this));
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				mode_dialog.setLayoutParams(new FrameLayout.LayoutParams((int)(453*uiStyle.appliedScale), (int)(380*uiStyle.appliedScale)));
				mode_dialog.setBackgroundResource(R.drawable.popup_bg_02);
				LinearLayout.LayoutParams title_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,(int)(92*uiStyle.appliedScale));
				title_param.leftMargin = (int)(39*uiStyle.appliedScale);
				title_area.setLayoutParams(title_param);
				LinearLayout.LayoutParams icon_param = new LinearLayout.LayoutParams((int)(50*uiStyle.appliedScale), (int)(50*uiStyle.appliedScale));
				icon_param.topMargin = (int)(33*uiStyle.appliedScale);
				dialog_icon.setLayoutParams(icon_param);
				LinearLayout.LayoutParams title_text_param = 
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				title_text_param.setMargins((int)(10*uiStyle.appliedScale), (int)(43*uiStyle.appliedScale), 0, 0);
				// The band title uses 33 scaled pixels, one less than the source title.
				title.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(33*uiStyle.appliedScale));
				title.setLayoutParams(title_text_param);
				title.setText(strRadioBand[languageIndex]);
				title.setPadding(0, (int)(-7*uiStyle.appliedScale), 0, 0);
				LinearLayout.LayoutParams title_line_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1);
				title_line_param.setMargins((int)(25*uiStyle.appliedScale), 0, (int)(26*uiStyle.appliedScale), 0);
				title_line.setLayoutParams(title_line_param);
				LinearLayout.LayoutParams dialog_list_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(202*uiStyle.appliedScale));
				dialog_list_param.setMargins((int)(45*uiStyle.appliedScale), 0, (int)(46*uiStyle.appliedScale), 0);
				dialog_list.setLayoutParams(dialog_list_param);
				LinearLayout.LayoutParams bottom_area_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				bottom_area_param.setMargins((int)(25*uiStyle.appliedScale), (int)(8*uiStyle.appliedScale), (int)(26*uiStyle.appliedScale), 0);
				bottom_area.setLayoutParams(bottom_area_param);
				RelativeLayout.LayoutParams bt_text_param = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				bt_text_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
				bt_text_param.addRule(RelativeLayout.CENTER_VERTICAL);
				bt_text.setLayoutParams(bt_text_param);
				bt_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(26*uiStyle.appliedScale));
		        RelativeLayout.LayoutParams bt_ok_param = new RelativeLayout.LayoutParams((int)(198*uiStyle.appliedScale),(int)(49*uiStyle.appliedScale));
		    	bt_ok_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    	bt_ok_param.addRule(RelativeLayout.CENTER_VERTICAL);
		    	bt_ok.setLayoutParams(bt_ok_param);
			}else{
				mode_dialog.setLayoutParams(new FrameLayout.LayoutParams((int)(453*uiStyle.appliedScale), (int)(313*uiStyle.appliedScale)));
				mode_dialog.setBackgroundResource(R.drawable.popup_bg_04);
				LinearLayout.LayoutParams title_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,(int)(92*uiStyle.appliedScale));
		        title_param.leftMargin = (int)(39*uiStyle.appliedScale);
		        title_area.setLayoutParams(title_param);
		        LinearLayout.LayoutParams icon_param = new LinearLayout.LayoutParams((int)(50*uiStyle.appliedScale), (int)(50*uiStyle.appliedScale));
		        icon_param.topMargin = (int)(33*uiStyle.appliedScale);
		        dialog_icon.setLayoutParams(icon_param);
		        LinearLayout.LayoutParams title_text_param = 
		            	new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		        title_text_param.setMargins((int)(10*uiStyle.appliedScale), (int)(43*uiStyle.appliedScale), 0, 0);
		        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(33*uiStyle.appliedScale));
		        title.setLayoutParams(title_text_param);
		        title.setText(strRadioBand[languageIndex]);
		        title.setPadding(0, (int)(-7*uiStyle.appliedScale), 0, 0);
				LinearLayout.LayoutParams title_line_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1);
				title_line_param.setMargins((int)(25*uiStyle.appliedScale), 0, (int)(26*uiStyle.appliedScale), 0);
				title_line.setLayoutParams(title_line_param);
				LinearLayout.LayoutParams dialog_list_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(136*uiStyle.appliedScale));
				dialog_list_param.setMargins((int)(45*uiStyle.appliedScale), 0, (int)(46*uiStyle.appliedScale), 0);
				dialog_list.setLayoutParams(dialog_list_param);
				LinearLayout.LayoutParams bottom_area_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				bottom_area_param.setMargins((int)(25*uiStyle.appliedScale), (int)(8*uiStyle.appliedScale), (int)(26*uiStyle.appliedScale), 0);
				bottom_area.setLayoutParams(bottom_area_param);

				RelativeLayout.LayoutParams bt_text_param = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				bt_text_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
				bt_text_param.addRule(RelativeLayout.CENTER_VERTICAL);
				bt_text.setLayoutParams(bt_text_param);
				bt_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(26*uiStyle.appliedScale));
		        RelativeLayout.LayoutParams bt_ok_param = new RelativeLayout.LayoutParams((int)(198*uiStyle.appliedScale),(int)(49*uiStyle.appliedScale));
		    	bt_ok_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    	bt_ok_param.addRule(RelativeLayout.CENTER_VERTICAL);
		    	bt_ok.setLayoutParams(bt_ok_param);
			}
		}
	}
}
