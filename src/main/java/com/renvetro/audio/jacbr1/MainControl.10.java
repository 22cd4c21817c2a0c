package com.renvetro.audio.jacbr1;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Activity that builds the copy-complete, copy-cancel and power-off dialogs in code. Every
 * dimension is a design pixel value multiplied by uiStyle.appliedScale, so all sizes follow that
 * one factor.
 */
public class MainControl extends Activity implements View.OnClickListener,
		ControlCallbacks {
	// configuration
	int orientation = 0;
	
	// back key stack
	int[] dialogStack = new int[10];
	/**
	 * Pushes pre-increment, so these methods never write slot 0 and it stays the base entry.
	 * Nothing here pops. With 10 slots, index 9 is the last usable one: nine pushes without a pop
	 * fill the array, and the tenth throws ArrayIndexOutOfBoundsException.
	 */
	int   dialogStackTop = 0;

	// languages
	int languageIndex = 1;

	/**
	 * Supplies the typeface and appliedScale. It must be set before any show method runs, because
	 * each one dereferences it.
	 */
	AppSettings uiStyle;
	AlertDialog copyCancelDialog;
	AlertDialog confirmDialog;
	AlertDialog powerOffDialog;

	/**
	 * Shows the copy-complete dialog and records code 13 on the back stack. It does nothing while
	 * the previous confirmDialog is still showing, so repeated calls neither stack a second dialog
	 * nor push a second entry.
	 */
	final void showCopyCompleteDialog() {
		if (confirmDialog == null || confirmDialog.isShowing() != true) {
			confirmDialog = new AlertDialog.Builder(this).create();
			// show() must come before setContentView. AlertDialog installs its own content the
			// first time it is shown, which would replace a layout set earlier. The findViewById
			// calls below only find these views once this layout is in place.
			confirmDialog.show();
			confirmDialog.setContentView(R.layout.copy_complete_dialog);
			// push current back stack (13: copy complete dialog)
			dialogStackTop++;
			dialogStack[dialogStackTop] = 13;

			new PopupCloseTimer(this, 2000L, 2000L).start();
			
	        LinearLayout PrmLayout = (LinearLayout)confirmDialog.findViewById(R.id.copy_complete_dialog);
	        LinearLayout PrmLayout1 = (LinearLayout)confirmDialog.findViewById(R.id.title_area);
	        ImageView PrmImageView = (ImageView)confirmDialog.findViewById(R.id.dialog_icon);
	        TextView PrmTextView = (TextView)confirmDialog.findViewById(R.id.title);
	        // languageIndex picks the same entry in every string array used here (copy,
	        // copySuccess, close), so it must be in range for each of them. It starts at 1, the
	        // second entry.
	        PrmTextView.setText(copy[languageIndex]);
	        PrmTextView.setTextColor(colorLightBlue);
	        PrmTextView.setTypeface(uiStyle.typeface);
	        LinearLayout PrmLayout2 = (LinearLayout)confirmDialog.findViewById(R.id.title_line);
	        LinearLayout PrmLayout3 = (LinearLayout)confirmDialog.findViewById(R.id.body_area);
	        TextView PrmTextView3 = (TextView)confirmDialog.findViewById(R.id.body);
	        PrmTextView3.setText(copySuccess[languageIndex]);
	        PrmTextView3.setTypeface(uiStyle.typeface);
	        TextView PrmTextView4 = (TextView)confirmDialog.findViewById(R.id.text_close);
	        PrmTextView4.setText(close[languageIndex]);
	        PrmTextView4.setTypeface(uiStyle.typeface);
			Button PrmButton = (Button)confirmDialog.findViewById(R.id.bt_close);
	        PrmButton.setOnClickListener(new PopupCloseClickListener(this));
	        confirmDialog.setOnDismissListener(new PopupDismissListener(this));
	        
	        // Sizes are design pixels times appliedScale, truncated by the int cast. At scale 1.5,
	        // 453 becomes 679 (from 679.5) and 313 becomes 469 (from 469.5). These params replace
	        // the size the XML gave the root. They are FrameLayout params because setContentView
	        // places the root in the window's content frame.
	        FrameLayout.LayoutParams PrmLayout_layoutParams = new FrameLayout.LayoutParams((int) (453.0 * uiStyle.appliedScale),	(int) (313.0 * uiStyle.appliedScale));
	        PrmLayout.setLayoutParams(PrmLayout_layoutParams);
	        LinearLayout.LayoutParams PrmLayout1_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,	(int) (92.0 * uiStyle.appliedScale));
	        PrmLayout1_layoutParams.leftMargin = (int)(39.0 * uiStyle.appliedScale);
			PrmLayout1.setLayoutParams(PrmLayout1_layoutParams);
	        LinearLayout.LayoutParams PrmImageView_layoutParams = new LinearLayout.LayoutParams((int) (50.0 * uiStyle.appliedScale),	(int) (50.0 * uiStyle.appliedScale));
	        PrmImageView_layoutParams.topMargin = (int)(33.0 * uiStyle.appliedScale);
			PrmImageView.setLayoutParams(PrmImageView_layoutParams);
	        LinearLayout.LayoutParams PrmTextView_layoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        PrmTextView_layoutParams.setMargins((int) (10.0 * uiStyle.appliedScale), (int) (43.0 * uiStyle.appliedScale), 0, 0);
	        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is raw pixels that are already
	        // scaled, not sp. At scale 1.5, 34 gives 51 px.
	        PrmTextView.setTextSize(0, (int)(34.0 * uiStyle.appliedScale));
			PrmTextView.setLayoutParams(PrmTextView_layoutParams);
			PrmTextView.setText(copy[languageIndex]);
			// The negative top padding pulls the title text up. The cast truncates toward zero, so
			// at scale 1.5 this is -10, not -11.
			PrmTextView.setPadding(0, (int)(-7.0 * uiStyle.appliedScale), 0, 0);
	        // The divider height is a literal 1 and is not scaled, so it stays one pixel thick at
	        // every scale.
	        LinearLayout.LayoutParams PrmLayout2_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
	        PrmLayout2_layoutParams.setMargins((int) (25.0 * uiStyle.appliedScale), 0, (int) (26.0 * uiStyle.appliedScale), 0);
	        PrmLayout2.setLayoutParams(PrmLayout2_layoutParams);
	        LinearLayout.LayoutParams PrmLayout3_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (136.0 * uiStyle.appliedScale));
	        PrmLayout3_layoutParams.setMargins((int) (25.0 * uiStyle.appliedScale), 0, (int) (26.0 * uiStyle.appliedScale), 0);
	        PrmLayout3.setLayoutParams(PrmLayout3_layoutParams);
	        LinearLayout.LayoutParams PrmTextView3_layoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	        PrmTextView3_layoutParams.gravity = Gravity.CENTER;
	        PrmTextView3.setLayoutParams(PrmTextView3_layoutParams);
	        PrmTextView3.setTextSize(0, (int)(28.0 * uiStyle.appliedScale));
	        // These are RelativeLayout params, so the parent of the label and the button must be a
	        // RelativeLayout. Both views are centred both ways, which puts the label over the
	        // button.
	        RelativeLayout.LayoutParams PrmTextView4_layoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	        PrmTextView4_layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	        PrmTextView4_layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
	        PrmTextView4.setLayoutParams(PrmTextView4_layoutParams);
	        PrmTextView4.setTextSize(0, (int)(26.0 * uiStyle.appliedScale));
	        RelativeLayout.LayoutParams PrmButton_layoutParams = new RelativeLayout.LayoutParams((int) (198.0 * uiStyle.appliedScale),	(int) (49.0 * uiStyle.appliedScale));
	        PrmButton_layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	        PrmButton_layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			PrmButton.setLayoutParams(PrmButton_layoutParams);
		}
	}
	////////////////////////////////////////////////////////////////////////////
	private void showCopyCancelDialog() {
		if (copyCancelDialog == null || copyCancelDialog.isShowing() != true) {
			copyCancelDialog = new AlertDialog.Builder(this).create();
			copyCancelDialog.show();
			copyCancelDialog.setContentView(R.layout.copy_cancel_dialog);
			// push current back stack (26: copy cancel dialog)
			dialogStackTop++;
			dialogStack[dialogStackTop] = 26;

			new SecondPopupCloseTimer(this, 2000L, 2000L).start();

			LinearLayout PrmLayout = (LinearLayout) copyCancelDialog
					.findViewById(R.id.copy_cancel_dialog);
			LinearLayout PrmLayout1 = (LinearLayout) copyCancelDialog
					.findViewById(R.id.title_area);
			ImageView PrmImageView = (ImageView) copyCancelDialog
					.findViewById(R.id.dialog_icon);
			TextView PrmTextView = (TextView) copyCancelDialog
					.findViewById(R.id.title);
			PrmTextView.setText(copy[languageIndex]);
			PrmTextView.setTextColor(colorLightBlue);
			PrmTextView.setTypeface(uiStyle.typeface);
			LinearLayout PrmLayout2 = (LinearLayout) copyCancelDialog
					.findViewById(R.id.title_line);
			LinearLayout PrmLayout3 = (LinearLayout) copyCancelDialog
					.findViewById(R.id.body_area);
			TextView PrmTextView3 = (TextView) copyCancelDialog
					.findViewById(R.id.body);
			PrmTextView3.setText(copyCanceled[languageIndex]);
			PrmTextView3.setTypeface(uiStyle.typeface);
			TextView PrmTextView4 = (TextView) copyCancelDialog
					.findViewById(R.id.text_close);
			PrmTextView4.setText(close[languageIndex]);
			PrmTextView4.setTypeface(uiStyle.typeface);
			Button PrmButton = (Button) copyCancelDialog
					.findViewById(R.id.bt_close);
			PrmButton.setOnClickListener(new SecondPopupCloseClickListener(this));
			copyCancelDialog.setOnDismissListener(new SecondPopupDismissListener(this));

			FrameLayout.LayoutParams PrmLayout_layoutParams = new FrameLayout.LayoutParams(
					(int) (453.0 * uiStyle.appliedScale),
					(int) (313.0 * uiStyle.appliedScale));
			PrmLayout.setLayoutParams(PrmLayout_layoutParams);
			LinearLayout.LayoutParams PrmLayout1_layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					(int) (92.0 * uiStyle.appliedScale));
			PrmLayout1_layoutParams.leftMargin = (int) (39.0 * uiStyle.appliedScale);
			PrmLayout1.setLayoutParams(PrmLayout1_layoutParams);
			LinearLayout.LayoutParams PrmImageView_layoutParams = new LinearLayout.LayoutParams(
					(int) (50.0 * uiStyle.appliedScale),
					(int) (50.0 * uiStyle.appliedScale));
			PrmImageView_layoutParams.topMargin = (int) (33.0 * uiStyle.appliedScale);
			PrmImageView.setLayoutParams(PrmImageView_layoutParams);
			LinearLayout.LayoutParams PrmTextView_layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			PrmTextView_layoutParams.setMargins(
					(int) (10.0 * uiStyle.appliedScale),
					(int) (43.0 * uiStyle.appliedScale), 0, 0);
			PrmTextView.setTextSize(0, (int) (34.0 * uiStyle.appliedScale));
			PrmTextView.setLayoutParams(PrmTextView_layoutParams);
			PrmTextView.setText(copy[languageIndex]);
			PrmTextView.setPadding(0, (int) (-7.0 * uiStyle.appliedScale), 0,
					0);
			LinearLayout.LayoutParams PrmLayout2_layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 1);
			PrmLayout2_layoutParams.setMargins(
					(int) (25.0 * uiStyle.appliedScale), 0,
					(int) (26.0 * uiStyle.appliedScale), 0);
			PrmLayout2.setLayoutParams(PrmLayout2_layoutParams);
			LinearLayout.LayoutParams PrmLayout3_layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					(int) (136.0 * uiStyle.appliedScale));
			PrmLayout3_layoutParams.setMargins(
					(int) (25.0 * uiStyle.appliedScale), 0,
					(int) (26.0 * uiStyle.appliedScale), 0);
			PrmLayout3.setLayoutParams(PrmLayout3_layoutParams);
			LinearLayout.LayoutParams PrmTextView3_layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			PrmTextView3_layoutParams.gravity = Gravity.CENTER;
			PrmTextView3.setLayoutParams(PrmTextView3_layoutParams);
			PrmTextView3.setTextSize(0, (int) (28.0 * uiStyle.appliedScale));
			RelativeLayout.LayoutParams PrmTextView4_layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			PrmTextView4_layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			PrmTextView4_layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			PrmTextView4.setLayoutParams(PrmTextView4_layoutParams);
			PrmTextView4.setTextSize(0, (int) (26.0 * uiStyle.appliedScale));
			RelativeLayout.LayoutParams PrmButton_layoutParams = new RelativeLayout.LayoutParams(
					(int) (198.0 * uiStyle.appliedScale),
					(int) (49.0 * uiStyle.appliedScale));
			PrmButton_layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			PrmButton_layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			PrmButton.setLayoutParams(PrmButton_layoutParams);
		}
	}

	///////////////////////////////////////////////////////////////////////////////////
	final void showPowerOffDialog() {
		if (powerOffDialog == null
				|| powerOffDialog.isShowing() != true) {
			powerOffDialog = new AlertDialog.Builder(this)
					.create();
			powerOffDialog.show();
			powerOffDialog.setContentView(R.layout.power_off_dialog);
			// push current back stack (16: power off dialog)
			dialogStackTop++;
			dialogStack[dialogStackTop] = 16;

			LinearLayout PrmLayout = (LinearLayout) powerOffDialog
					.findViewById(R.id.power_off_dialog);
			LinearLayout PrmLayout1 = (LinearLayout) powerOffDialog
					.findViewById(R.id.title_area);
			ImageView PrmImageView = (ImageView) powerOffDialog
					.findViewById(R.id.dialog_icon);
			TextView PrmTextView = (TextView) powerOffDialog
					.findViewById(R.id.title);
			// connectionState == 1 selects the "off" texts; any other value selects the "on"
			// texts. The title, body1 and body2 each repeat this test separately, so a change to
			// the condition must be made in all three.
			if (AppSettings.connectionState == 1) {
				PrmTextView.setText(powerOff[languageIndex]);
			} else {
				PrmTextView.setText(powerOn[languageIndex]);
			}
			PrmTextView.setTextColor(colorLightBlue);
			PrmTextView.setTypeface(uiStyle.typeface);
			LinearLayout PrmLayout2 = (LinearLayout) powerOffDialog
					.findViewById(R.id.title_line);
			LinearLayout PrmLayout3 = (LinearLayout) powerOffDialog
					.findViewById(R.id.body_area);
			TextView PrmTextView3 = (TextView) powerOffDialog
					.findViewById(R.id.body1);
			if (AppSettings.connectionState == 1) {
				PrmTextView3.setText(confirmTurnOff[languageIndex]);
			} else {
				PrmTextView3.setText(confirmTurnOn[languageIndex]);
			}
			PrmTextView3.setTypeface(uiStyle.typeface);
			TextView PrmTextView10 = (TextView) powerOffDialog
					.findViewById(R.id.body2);
			if (AppSettings.connectionState == 1) {
				PrmTextView10.setText(confirmTurnOffSuffix[languageIndex]);
			} else {
				PrmTextView10.setText(confirmTurnOnSuffix[languageIndex]);
			}
			PrmTextView10.setTypeface(uiStyle.typeface);
			RelativeLayout PrmLayout4 = (RelativeLayout) powerOffDialog
					.findViewById(R.id.bottom_area);
			TextView PrmTextView6 = (TextView) powerOffDialog
					.findViewById(R.id.text_ok);
			PrmTextView6.setText(ok[languageIndex]);
			PrmTextView6.setTypeface(uiStyle.typeface);
			TextView PrmTextView5 = (TextView) powerOffDialog
					.findViewById(R.id.text_cancel);
			PrmTextView5.setText(cancel[languageIndex]);
			PrmTextView5.setTypeface(uiStyle.typeface);
			Button PrmButton4 = (Button) powerOffDialog
					.findViewById(R.id.bt_ok);
			PrmButton4.setOnClickListener(new ModeSelectClickListener(this));
			Button PrmButton2 = (Button) powerOffDialog
					.findViewById(R.id.bt_cancel);
			PrmButton2.setOnClickListener(new CancelClickListener(this));
			powerOffDialog.setOnDismissListener(new SearchDismissListener(this));

			// Orientation 1 uses popup_bg_02 at 453 x 380. Any other value, including the initial
			// 0, uses popup_bg_02_ls at 452 x 381, with slightly different margins and gaps.
			if (orientation == 1) {
				FrameLayout.LayoutParams PrmLayout_layoutParams = new FrameLayout.LayoutParams(
						(int) (453.0 * uiStyle.appliedScale),
						(int) (380.0 * uiStyle.appliedScale));
				PrmLayout.setLayoutParams(PrmLayout_layoutParams);
				PrmLayout.setBackgroundResource(R.drawable.popup_bg_02);
				LinearLayout.LayoutParams PrmLayout1_layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						(int) (92.0 * uiStyle.appliedScale));
				PrmLayout1_layoutParams.leftMargin = (int) (39.0 * uiStyle.appliedScale);
				PrmLayout1.setLayoutParams(PrmLayout1_layoutParams);
				LinearLayout.LayoutParams PrmImageView_layoutParams = new LinearLayout.LayoutParams(
						(int) (50.0 * uiStyle.appliedScale),
						(int) (50.0 * uiStyle.appliedScale));
				PrmImageView_layoutParams.topMargin = (int) (33.0 * uiStyle.appliedScale);
				PrmImageView.setLayoutParams(PrmImageView_layoutParams);
				LinearLayout.LayoutParams PrmTextView_layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				PrmTextView_layoutParams.setMargins(
						(int) (10.0 * uiStyle.appliedScale),
						(int) (43.0 * uiStyle.appliedScale), 0, 0);
				PrmTextView.setTextSize(0,
						(int) (34.0 * uiStyle.appliedScale));
				PrmTextView.setLayoutParams(PrmTextView_layoutParams);
				PrmTextView.setPadding(0, (int) (-7.0 * uiStyle.appliedScale),
						0, 0);
				LinearLayout.LayoutParams PrmLayout2_layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 1);
				PrmLayout2_layoutParams.setMargins(
						(int) (25.0 * uiStyle.appliedScale), 0,
						(int) (26.0 * uiStyle.appliedScale), 0);
				PrmLayout2.setLayoutParams(PrmLayout2_layoutParams);
				// Heights in this branch add up to 92 + 1 + 202 + 8 + 49 = 352 of the 380-pixel
				// dialog height. Any growth here must stay within that.
				LinearLayout.LayoutParams PrmLayout3_layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						(int) (202.0 * uiStyle.appliedScale));
				// The body margins of 45 and 46 are wider than the 25 and 26 used for the divider,
				// so the two body lines wrap in a narrower column.
				PrmLayout3_layoutParams.setMargins(
						(int) (45.0 * uiStyle.appliedScale), 0,
						(int) (46.0 * uiStyle.appliedScale), 0);
				PrmLayout3.setLayoutParams(PrmLayout3_layoutParams);
				LinearLayout.LayoutParams PrmTextView3_layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// body1 starts 63 below the top of the body area and body2 20 below body1, both
				// inside the fixed 202-pixel body height.
				PrmTextView3_layoutParams.topMargin = (int) (63.0 * uiStyle.appliedScale);
				PrmTextView3_layoutParams.gravity = Gravity.CENTER;
				PrmTextView3.setTextSize(0,
						(int) (28.0 * uiStyle.appliedScale));
				PrmTextView3.setLayoutParams(PrmTextView3_layoutParams);
				PrmTextView3.setPadding(0,
						(int) (-7.0 * uiStyle.appliedScale), 0, 0);
				LinearLayout.LayoutParams PrmTextView10_layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				PrmTextView10_layoutParams.topMargin = (int) (20.0 * uiStyle.appliedScale);
				PrmTextView10_layoutParams.gravity = Gravity.CENTER;
				PrmTextView10.setTextSize(0,
						(int) (28.0 * uiStyle.appliedScale));
				PrmTextView10.setLayoutParams(PrmTextView10_layoutParams);
				PrmTextView10.setPadding(0,
						(int) (-7.0 * uiStyle.appliedScale), 0, 0);
				// The bottom row adds up to the dialog width: 25 + 198 + 6 + 198 + 26 = 453.
				// Changing any margin, gap or button width means adjusting the others to keep that
				// sum.
				LinearLayout.LayoutParams PrmLayout4_layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						(int) (49.0 * uiStyle.appliedScale));
				PrmLayout4_layoutParams
						.setMargins((int) (25.0 * uiStyle.appliedScale), (int) (8.0 * uiStyle.appliedScale), (int) (26.0 * uiStyle.appliedScale), 0);
				PrmLayout4.setLayoutParams(PrmLayout4_layoutParams);
				// The OK and cancel labels get the same 198 x 49 size and the same left gap as
				// their buttons, so each label lines up with its button. Keep the two sets in
				// step.
				LinearLayout.LayoutParams PrmTextView6_layoutParams = new LinearLayout.LayoutParams(
						(int) (198.0 * uiStyle.appliedScale),
						(int) (49.0 * uiStyle.appliedScale));
				PrmTextView6_layoutParams.gravity = Gravity.CENTER_VERTICAL;
				PrmTextView6.setLayoutParams(PrmTextView6_layoutParams);
				PrmTextView6.setTextSize(0,
						(int) (26.0 * uiStyle.appliedScale));
				LinearLayout.LayoutParams PrmTextView5_layoutParams = new LinearLayout.LayoutParams(
						(int) (198.0 * uiStyle.appliedScale),
						(int) (49.0 * uiStyle.appliedScale));
				PrmTextView5_layoutParams.gravity = Gravity.CENTER_VERTICAL;
				PrmTextView5_layoutParams.leftMargin = (int) (6.0 * uiStyle.appliedScale);
				PrmTextView5.setLayoutParams(PrmTextView5_layoutParams);
				PrmTextView5.setTextSize(0,
						(int) (26.0 * uiStyle.appliedScale));
				LinearLayout.LayoutParams PrmButton4_layoutParams = new LinearLayout.LayoutParams(
						(int) (198.0 * uiStyle.appliedScale),
						(int) (49.0 * uiStyle.appliedScale));
				PrmButton4_layoutParams.gravity = Gravity.CENTER_VERTICAL;
				PrmButton4.setLayoutParams(PrmButton4_layoutParams);
				LinearLayout.LayoutParams PrmButton2_layoutParams = new LinearLayout.LayoutParams(
						(int) (198.0 * uiStyle.appliedScale),
						(int) (49.0 * uiStyle.appliedScale));
				PrmButton2_layoutParams.gravity = Gravity.CENTER_VERTICAL;
				PrmButton2_layoutParams.leftMargin = (int) (6.0 * uiStyle.appliedScale);
				PrmButton2.setLayoutParams(PrmButton2_layoutParams);
			} else {
				FrameLayout.LayoutParams PrmLayout_layoutParams = new FrameLayout.LayoutParams(
						(int) (452.0 * uiStyle.appliedScale),
						(int) (381.0 * uiStyle.appliedScale));
				PrmLayout.setLayoutParams(PrmLayout_layoutParams);
				PrmLayout.setBackgroundResource(R.drawable.popup_bg_02_ls);
				LinearLayout.LayoutParams PrmLayout1_layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						(int) (92.0 * uiStyle.appliedScale));
				PrmLayout1_layoutParams.leftMargin = (int) (39.0 * uiStyle.appliedScale);
				PrmLayout1.setLayoutParams(PrmLayout1_layoutParams);
				LinearLayout.LayoutParams PrmImageView_layoutParams = new LinearLayout.LayoutParams(
						(int) (50.0 * uiStyle.appliedScale),
						(int) (50.0 * uiStyle.appliedScale));
				PrmImageView_layoutParams.topMargin = (int) (33.0 * uiStyle.appliedScale);
				PrmImageView.setLayoutParams(PrmImageView_layoutParams);
				LinearLayout.LayoutParams PrmTextView_layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				PrmTextView_layoutParams.setMargins(
						(int) (10.0 * uiStyle.appliedScale),
						(int) (43.0 * uiStyle.appliedScale), 0, 0);
				PrmTextView.setTextSize(0,
						(int) (34.0 * uiStyle.appliedScale));
				PrmTextView.setLayoutParams(PrmTextView_layoutParams);
				PrmTextView.setPadding(0, (int) (-7.0 * uiStyle.appliedScale),
						0, 0);
				LinearLayout.LayoutParams PrmLayout2_layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 1);
				PrmLayout2_layoutParams.setMargins(
						(int) (25.0 * uiStyle.appliedScale), 0,
						(int) (26.0 * uiStyle.appliedScale), 0);
				PrmLayout2.setLayoutParams(PrmLayout2_layoutParams);
				// Landscape body height is 203 and the right margin 24. The column heights add up
				// to 92 + 1 + 203 + 8 + 49 = 353 of 381.
				LinearLayout.LayoutParams PrmLayout3_layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						(int) (203.0 * uiStyle.appliedScale));
				PrmLayout3_layoutParams.setMargins(
						(int) (25.0 * uiStyle.appliedScale), 0,
						(int) (24.0 * uiStyle.appliedScale), 0);
				PrmLayout3.setLayoutParams(PrmLayout3_layoutParams);
				LinearLayout.LayoutParams PrmTextView3_layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				PrmTextView3_layoutParams.topMargin = (int) (63.0 * uiStyle.appliedScale);
				PrmTextView3_layoutParams.gravity = Gravity.CENTER;
				PrmTextView3.setTextSize(0,
						(int) (28.0 * uiStyle.appliedScale));
				PrmTextView3.setLayoutParams(PrmTextView3_layoutParams);
				PrmTextView3.setPadding(0,
						(int) (-7.0 * uiStyle.appliedScale), 0, 0);
				LinearLayout.LayoutParams PrmTextView10_layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				PrmTextView10_layoutParams.topMargin = (int) (20.0 * uiStyle.appliedScale);
				PrmTextView10_layoutParams.gravity = Gravity.CENTER;
				PrmTextView10.setTextSize(0,
						(int) (28.0 * uiStyle.appliedScale));
				PrmTextView10.setLayoutParams(PrmTextView10_layoutParams);
				PrmTextView10.setPadding(0,
						(int) (-7.0 * uiStyle.appliedScale), 0, 0);
				// Landscape sum: 25 + 198 + 7 + 198 + 24 = 452, which matches the 452 width. The
				// gap (7) and right margin (24) differ from portrait to keep that sum.
				LinearLayout.LayoutParams PrmLayout4_layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						(int) (49.0 * uiStyle.appliedScale));
				PrmLayout4_layoutParams
						.setMargins((int) (25.0 * uiStyle.appliedScale), (int) (8.0 * uiStyle.appliedScale), (int) (24.0 * uiStyle.appliedScale), 0);
				PrmLayout4.setLayoutParams(PrmLayout4_layoutParams);
				LinearLayout.LayoutParams PrmTextView6_layoutParams = new LinearLayout.LayoutParams(
						(int) (198.0 * uiStyle.appliedScale),
						(int) (49.0 * uiStyle.appliedScale));
				PrmTextView6_layoutParams.gravity = Gravity.CENTER_VERTICAL;
				PrmTextView6.setLayoutParams(PrmTextView6_layoutParams);
				PrmTextView6.setTextSize(0,
						(int) (26.0 * uiStyle.appliedScale));
				LinearLayout.LayoutParams PrmTextView5_layoutParams = new LinearLayout.LayoutParams(
						(int) (198.0 * uiStyle.appliedScale),
						(int) (49.0 * uiStyle.appliedScale));
				PrmTextView5_layoutParams.gravity = Gravity.CENTER_VERTICAL;
				// This 7 must match the button gap below. Otherwise the cancel label drifts off
				// its button.
				PrmTextView5_layoutParams.leftMargin = (int) (7.0 * uiStyle.appliedScale);
				PrmTextView5.setLayoutParams(PrmTextView5_layoutParams);
				PrmTextView5.setTextSize(0,
						(int) (26.0 * uiStyle.appliedScale));
				LinearLayout.LayoutParams PrmButton4_layoutParams = new LinearLayout.LayoutParams(
						(int) (198.0 * uiStyle.appliedScale),
						(int) (49.0 * uiStyle.appliedScale));
				PrmButton4_layoutParams.gravity = Gravity.CENTER_VERTICAL;
				PrmButton4.setLayoutParams(PrmButton4_layoutParams);
				LinearLayout.LayoutParams PrmButton2_layoutParams = new LinearLayout.LayoutParams(
						(int) (198.0 * uiStyle.appliedScale),
						(int) (49.0 * uiStyle.appliedScale));
				PrmButton2_layoutParams.gravity = Gravity.CENTER_VERTICAL;
				PrmButton2_layoutParams.leftMargin = (int) (7.0 * uiStyle.appliedScale);
				PrmButton2.setLayoutParams(PrmButton2_layoutParams);
			}
		}
	}

}
