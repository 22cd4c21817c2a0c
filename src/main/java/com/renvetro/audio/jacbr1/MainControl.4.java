package com.renvetro.audio.jacbr1;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Every string table read below is indexed by languageIndex, so each table needs an entry at that
 * index.
 */
public class MainControl extends Activity implements View.OnClickListener, UiStrings {
    // ==== UI dimension information ====
    int orientation = 0;
    // ==== Remembering dialog differentiation information ====
    int[] dialogStack = new int[10];
    /**
     * Index of the top entry in dialogStack. 0 means empty, since pushes pre-increment and never
     * write slot 0.
     */
    int dialogStackTop = 0;

    int dialogCount = 0;

    //----- Alarm UI related -----
    AlertDialog dialog2;
    /**
     * Source of appliedScale and typeface for every sized view in the alarm dialog. It must be set
     * before showAlarmDialog runs, which dereferences it throughout.
     */
    AppSettings uiStyle;
    /**
     * True when the displayed on-time is AM and false for PM, as set by showAlarmDialog.
     */
    boolean isResumed = false;
    /**
     * True when the displayed off-time is AM and false for PM, as set by showAlarmDialog.
     */
    boolean isPaused = false;

    // Index into the localized string tables
    int languageIndex = 1;

    //----- Alarm dialog control related -----
    final void showAlarmDialog() {
        // Determine display of the dialog
        if(dialog2 == null || dialog2.isShowing() == false){
            // ------ Create dialog resource ------
            dialog2 = new AlertDialog.Builder(this).create();
            // This block runs only when no alarm dialog exists or the last one is no longer
            // showing; a call while one is up changes nothing. show() comes before
            // setContentView() because an AlertDialog installs its own content the first time it
            // is shown. A view set earlier would be replaced, and the findViewById calls below
            // would then find nothing.
            dialog2.show();
            // Portrait
            if(orientation == 1){
                dialog2.setContentView(R.layout.alarm_dialog);
            }else{
                // Landscape
                dialog2.setContentView(R.layout.alarm_dialog_ls);
            }
            // ------ To the stack ------
            dialogStack[++dialogStackTop] = 28;


            // Looked up here so the value display and listener code after the layout branch can
            // use these views whichever layout was inflated. Both layouts must define every one of
            // these ids, or the calls below throw NullPointerException on the missing view.
            TextView onTimeHour         = (TextView)dialog2.findViewById(R.id.text_ontime_hour);
            TextView onTimeMinute       = (TextView)dialog2.findViewById(R.id.text_ontime_minute);
            Button   onHourUpButton     = (Button)dialog2.findViewById(R.id.bt_ontime_hour_plus);
            Button   onHourDownButton   = (Button)dialog2.findViewById(R.id.bt_ontime_hour_minus);
            Button   onMinuteUpButton   = (Button)dialog2.findViewById(R.id.bt_ontime_minute_plus);
            Button   onMinuteDownButton = (Button)dialog2.findViewById(R.id.bt_ontime_minute_minus);
            Button   onTimeAmPmButton   = (Button)dialog2.findViewById(R.id.bt_ontime_am_pm);

            TextView offTimeHour         = (TextView)dialog2.findViewById(R.id.text_offtime_hour);
            TextView offTimeMinute       = (TextView)dialog2.findViewById(R.id.text_offtime_minute);
            Button   offHourUpButton     = (Button)dialog2.findViewById(R.id.bt_offtime_hour_plus);
            Button   offHourDownButton   = (Button)dialog2.findViewById(R.id.bt_offtime_hour_minus);
            Button   offMinuteUpButton   = (Button)dialog2.findViewById(R.id.bt_offtime_minute_plus);
            Button   offMinuteDownButton = (Button)dialog2.findViewById(R.id.bt_offtime_minute_minus);
            Button   offTimeAmPmButton   = (Button)dialog2.findViewById(R.id.bt_offtime_am_pm);
            // Portrait
            if(orientation == 1){
                LayoutParams lp = null;
                ImageView titleIcon = null;
                TextView titleText = null;
                LinearLayout titleArea = null;
                LinearLayout bodyTitleLine = null;
                LinearLayout bodyLine = null;
                LinearLayout alarmDialog = null;

                // Alarm dialog
                alarmDialog = (LinearLayout)dialog2.findViewById(R.id.alarm_dialog);
                // Every size in this method is a base pixel value multiplied by appliedScale and
                // truncated toward zero. At a scale of 1.5 this root becomes 679 by 1047 pixels.
                // It takes FrameLayout parameters, so its parent must be a FrameLayout.
                alarmDialog.setLayoutParams(new FrameLayout.LayoutParams((int)(453.0 * uiStyle.appliedScale), (int)(698.0 * uiStyle.appliedScale)));

                /// Title
                titleArea = (LinearLayout)dialog2.findViewById(R.id.title_area);
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int)(92.0 * uiStyle.appliedScale));
                lp.leftMargin = (int)(39.0 * uiStyle.appliedScale);
                titleArea.setLayoutParams(lp);
                // Title Icon
                titleIcon = (ImageView)dialog2.findViewById(R.id.dialog_icon);
                lp = new LinearLayout.LayoutParams((int)(50.0 * uiStyle.appliedScale), (int)(50.0 * uiStyle.appliedScale));
                lp.topMargin = (int)(33.0 * uiStyle.appliedScale);
                titleIcon.setLayoutParams(lp);
                // Title Text
                titleText = (TextView)dialog2.findViewById(R.id.title);
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins((int)(10.0 * uiStyle.appliedScale), (int)(43.0 * uiStyle.appliedScale), 0 ,0);
                // The size is in raw pixels, so the text follows appliedScale and not the system
                // font-size setting. 34 at a scale of 1.5 gives 51 pixels.
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(34.0 * uiStyle.appliedScale));
                titleText.setLayoutParams(lp);
                // The negative top padding pulls the text up by 7 scaled pixels. At a scale of 1.5
                // that is -10, because the cast truncates toward zero.
                titleText.setPadding(0, (int)(-7.0 * uiStyle.appliedScale), 0 ,0);
                titleText.setTextColor(colorLightBlue);
                titleText.setText(time[languageIndex]);
                titleText.setTypeface(uiStyle.typeface);

                // Title line
                bodyTitleLine = (LinearLayout)dialog2.findViewById(R.id.title_line);
                // The line height is a fixed 1 pixel, not scaled, so the line stays one pixel
                // thick at every scale.
                lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                lp.setMargins((int)(25.0 * uiStyle.appliedScale), 0, (int)(26.0 * uiStyle.appliedScale), 0);
                bodyTitleLine.setLayoutParams(lp);

                // Automatic on-time ---------->
                // Automatic on-time title
                titleText = (TextView)dialog2.findViewById(R.id.title_on);
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(66.0 * uiStyle.appliedScale));
                lp.leftMargin = (int)(50.0 * uiStyle.appliedScale);
                titleText.setLayoutParams(lp);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * uiStyle.appliedScale));
                titleText.setPadding(0, (int)(-7.0 * uiStyle.appliedScale), 0 ,0);
                titleText.setText(autoPowerOn[languageIndex]);
                titleText.setTypeface(uiStyle.typeface);

                LinearLayout onTimeArea = null;
                // Automatic on-time parent area
                onTimeArea = (LinearLayout)dialog2.findViewById(R.id.ontime_total_area);
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int)(193.0 * uiStyle.appliedScale));
                lp.setMargins((int)(45.0 * uiStyle.appliedScale), 0 ,0 , 0);
                onTimeArea.setLayoutParams(lp);

                // Automatic the on hour button increment
                onHourUpButton = (Button)dialog2.findViewById(R.id.bt_ontime_hour_plus);
                lp = new LayoutParams((int)(142.0 * uiStyle.appliedScale), (int)(47.0 * uiStyle.appliedScale));
                onHourUpButton.setLayoutParams(lp);
                // On-time hour area
                // background
                RelativeLayout onTimeHourArea = null;
                onTimeHourArea = (RelativeLayout)dialog2.findViewById(R.id.ontime_hour_time_area);
                lp = new LayoutParams((int)(142.0 * uiStyle.appliedScale), (int)(77.0 * uiStyle.appliedScale));
                onTimeHourArea.setLayoutParams(lp);
                ImageView onTimeHourBackground = null;
                onTimeHourBackground = (ImageView)dialog2.findViewById(R.id.ontime_hour_bg);
                RelativeLayout.LayoutParams param = null;
                // The background is the same 142 by 77 as its area and centred both ways, so it
                // covers the area exactly at any scale.
                param = new RelativeLayout.LayoutParams((int)(142.0 * uiStyle.appliedScale), (int)(77.0 * uiStyle.appliedScale));
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                onTimeHourBackground.setLayoutParams(param);
                //Automatic the on hour
                onTimeHour = (TextView)dialog2.findViewById(R.id.text_ontime_hour);
                param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                onTimeHour.setLayoutParams(param);
                onTimeHour.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(55.0 * uiStyle.appliedScale));
                onTimeHour.setTypeface(uiStyle.typeface);
                // the on hour decrement
                onHourDownButton = (Button)dialog2.findViewById(R.id.bt_ontime_hour_minus);
                lp = new LayoutParams((int)(142.0 * uiStyle.appliedScale), (int)(47.0 * uiStyle.appliedScale));
                onHourDownButton.setLayoutParams(lp);
                // On-time minute area
                LinearLayout onTimeMinuteArea = null;
                onTimeMinuteArea = (LinearLayout)dialog2.findViewById(R.id.ontime_minute_area);
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.leftMargin = (int)(17.0 * uiStyle.appliedScale);
                onTimeMinuteArea.setLayoutParams(lp);
                // Automatic the on-time minute increment
                onMinuteUpButton = (Button)dialog2.findViewById(R.id.bt_ontime_minute_plus);
                lp = new LayoutParams((int)(142.0 * uiStyle.appliedScale), (int)(47.0 * uiStyle.appliedScale));
                onMinuteUpButton.setLayoutParams(lp);
                // Background
                RelativeLayout onTimeMinuteArea2 = null;
                onTimeMinuteArea2 = (RelativeLayout)dialog2.findViewById(R.id.ontime_minute_time_area);
                lp = new LayoutParams((int)(142.0 * uiStyle.appliedScale), (int)(77.0 * uiStyle.appliedScale));
                onTimeMinuteArea2.setLayoutParams(lp);
                ImageView onTimeMinuteBackground2 = null;
                onTimeMinuteBackground2 = (ImageView)dialog2.findViewById(R.id.ontime_minute_bg);
                param = new RelativeLayout.LayoutParams((int)(142.0 * uiStyle.appliedScale), (int)(77.0 * uiStyle.appliedScale));
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                onTimeMinuteBackground2.setLayoutParams(param);
                // the on minute
                onTimeMinute = (TextView)dialog2.findViewById(R.id.text_ontime_minute);
                param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                onTimeMinute.setLayoutParams(param);
                onTimeMinute.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(55.0 * uiStyle.appliedScale));
                onTimeMinute.setTypeface(uiStyle.typeface);
                onMinuteDownButton = (Button)dialog2.findViewById(R.id.bt_ontime_minute_minus);
                lp = new LayoutParams((int)(142.0 * uiStyle.appliedScale), (int)(47.0 * uiStyle.appliedScale));
                onMinuteDownButton.setLayoutParams(lp);
                // Automatic the on-time AM/PM switch
                onTimeAmPmButton = (Button)dialog2.findViewById(R.id.bt_ontime_am_pm);
                lp = new LayoutParams((int)(60.0 * uiStyle.appliedScale), (int)(60.0 * uiStyle.appliedScale));
                lp.leftMargin = (int)(8.0 * uiStyle.appliedScale);
                // Centre gravity aligns the 60-pixel button within its LinearLayout parent's cross
                // axis instead of the top edge.
                lp.gravity = Gravity.CENTER;
                onTimeAmPmButton.setLayoutParams(lp);
                // Line between On and off 
                bodyLine = (LinearLayout)dialog2.findViewById(R.id.body_line);
                // This passes the same LayoutParams object, so the two lines share one set of
                // margins. Changing the title line's parameters afterwards also moves this line.
                bodyLine.setLayoutParams(bodyTitleLine.getLayoutParams());

                // ---------- On-end off start

                // Automatic off-time title
                titleText = (TextView)dialog2.findViewById(R.id.title_off);
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(66.0 * uiStyle.appliedScale));
                lp.leftMargin = (int)(50.0 * uiStyle.appliedScale);
                titleText.setLayoutParams(lp);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * uiStyle.appliedScale));
                titleText.setPadding(0, (int)(-7.0 * uiStyle.appliedScale), 0 ,0);
                titleText.setText(autoPowerOff[languageIndex]);
                titleText.setTypeface(uiStyle.typeface);
                // Automatic off-time parent area
                onTimeArea = (LinearLayout)dialog2.findViewById(R.id.offtime_total_area);
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int)(193.0 * uiStyle.appliedScale));
                lp.setMargins((int)(45.0 * uiStyle.appliedScale), 0 ,0 , 0);
                onTimeArea.setLayoutParams(lp);
                // Automatic the off hour increment button
                offHourUpButton = (Button)dialog2.findViewById(R.id.bt_offtime_hour_plus);
                lp = new LayoutParams((int)(142.0 * uiStyle.appliedScale), (int)(47.0 * uiStyle.appliedScale));
                offHourUpButton.setLayoutParams(lp);
                // Off-time hour area
                onTimeHourArea = (RelativeLayout)dialog2.findViewById(R.id.offtime_hour_time_area);
                lp = new LayoutParams((int)(142.0 * uiStyle.appliedScale), (int)(77.0 * uiStyle.appliedScale));
                onTimeHourArea.setLayoutParams(lp);
                onTimeHourBackground = (ImageView)dialog2.findViewById(R.id.offtime_hour_bg);
                param = new RelativeLayout.LayoutParams((int)(142.0 * uiStyle.appliedScale), (int)(77.0 * uiStyle.appliedScale));
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                onTimeHourBackground.setLayoutParams(param);
                // Automatic the off hour
                offTimeHour = (TextView)dialog2.findViewById(R.id.text_offtime_hour);
                param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                offTimeHour.setLayoutParams(param);
                offTimeHour.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(55.0 * uiStyle.appliedScale));
                offTimeHour.setText(autoPowerOff[languageIndex]);
                offTimeHour.setTypeface(uiStyle.typeface);
                // off hour button decrement
                offHourDownButton = (Button)dialog2.findViewById(R.id.bt_offtime_hour_minus);
                lp = new LayoutParams((int)(142.0 * uiStyle.appliedScale), (int)(47.0 * uiStyle.appliedScale));
                offHourDownButton.setLayoutParams(lp);
                // Off-time minute area
                LinearLayout offTimeMinuteArea = null;
                offTimeMinuteArea = (LinearLayout)dialog2.findViewById(R.id.offtime_minute_area);
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.leftMargin = (int)(17.0 * uiStyle.appliedScale);
                offTimeMinuteArea.setLayoutParams(lp);
                // off minute button increment
                offMinuteUpButton = (Button)dialog2.findViewById(R.id.bt_offtime_minute_plus);
                lp = new LayoutParams((int)(142.0 * uiStyle.appliedScale), (int)(47.0 * uiStyle.appliedScale));
                offMinuteUpButton.setLayoutParams(lp);
                // area
                RelativeLayout offTimeMinuteArea2 = null;
                offTimeMinuteArea2 = (RelativeLayout)dialog2.findViewById(R.id.offtime_minute_time_area);
                lp = new LayoutParams((int)(142.0 * uiStyle.appliedScale), (int)(77.0 * uiStyle.appliedScale));
                offTimeMinuteArea2.setLayoutParams(lp);
                ImageView offTimeMinuteBackground2 = null;
                offTimeMinuteBackground2 = (ImageView)dialog2.findViewById(R.id.offtime_minute_bg);
                param = new RelativeLayout.LayoutParams((int)(142.0 * uiStyle.appliedScale), (int)(77.0 * uiStyle.appliedScale));
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                offTimeMinuteBackground2.setLayoutParams(param);
                // Automatic the off minute
                offTimeMinute = (TextView)dialog2.findViewById(R.id.text_offtime_minute);
                param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                offTimeMinute.setLayoutParams(param);
                offTimeMinute.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(55.0 * uiStyle.appliedScale));
                offTimeMinute.setText(autoPowerOff[languageIndex]);
                offTimeMinute.setTypeface(uiStyle.typeface);
                // Automatic the off minute decrement button
                offMinuteDownButton = (Button)dialog2.findViewById(R.id.bt_offtime_minute_minus);
                lp = new LayoutParams((int)(142.0 * uiStyle.appliedScale), (int)(47.0 * uiStyle.appliedScale));
                offMinuteDownButton.setLayoutParams(lp);
                // Automatic the off-time AM/PM Switch
                offTimeAmPmButton = (Button)dialog2.findViewById(R.id.bt_offtime_am_pm);
                lp = new LayoutParams((int)(60.0 * uiStyle.appliedScale), (int)(60.0 * uiStyle.appliedScale));
                lp.leftMargin = (int)(8.0 * uiStyle.appliedScale);
                lp.gravity = Gravity.CENTER;
                offTimeAmPmButton.setLayoutParams(lp);
                // Automatic off-time end
            }else{
                // Landscape
                LayoutParams lp = null;
                LinearLayout alarmDialog = null;

                // Alarm dialog
                alarmDialog = (LinearLayout)dialog2.findViewById(R.id.alarm_dialog_ls);
                // The landscape root is 800 by 442 base pixels against 453 by 698 in portrait. At
                // a scale of 1.5 it becomes 1200 by 663.
                alarmDialog.setLayoutParams(new FrameLayout.LayoutParams((int)(800.0 * uiStyle.appliedScale), (int)(442.0 * uiStyle.appliedScale)));

                // Title
                LinearLayout titleArea = null; 
                ImageView titleIcon = null;
                TextView titleText = null;

                // Title area
                titleArea = (LinearLayout)dialog2.findViewById(R.id.title_area);
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int)(78.0 * uiStyle.appliedScale));
                lp.leftMargin = (int)(25.0 * uiStyle.appliedScale);
                titleArea.setLayoutParams(lp);

                // Title icon
                titleIcon = (ImageView)dialog2.findViewById(R.id.dialog_icon); 
                lp = new LinearLayout.LayoutParams((int)(50.0 * uiStyle.appliedScale), (int)(50.0 * uiStyle.appliedScale));
                lp.topMargin = (int)(20.0 * uiStyle.appliedScale);
                titleIcon.setLayoutParams(lp);

                // Title text
                titleText = (TextView)dialog2.findViewById(R.id.title); 
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins((int)(10.0 * uiStyle.appliedScale), (int)(28.0 * uiStyle.appliedScale), 0 ,0);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(34.0 * uiStyle.appliedScale));
                titleText.setLayoutParams(lp);
                titleText.setPadding(0, (int)(-7.0 * uiStyle.appliedScale), 0 ,0);
                titleText.setTextColor(colorLightBlue);
                titleText.setText(time[languageIndex]);
                titleText.setTypeface(uiStyle.typeface);

                LinearLayout bodyTitleLine = null;

                // Title Line
                bodyTitleLine = (LinearLayout)dialog2.findViewById(R.id.title_line);
                lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                lp.setMargins((int)(10.0 * uiStyle.appliedScale), 0, (int)(10.0 * uiStyle.appliedScale), 0);
                bodyTitleLine.setLayoutParams(lp);

                // Automatic on/off title
                titleText = (TextView)dialog2.findViewById(R.id.title_on);
                RelativeLayout.LayoutParams param = null;
                // Automatic on time
                param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // The on and off titles are placed by left margins inside a RelativeLayout. The
                // off title's 425 is measured from the parent's left edge, not from the on title,
                // so it does not move if the on title grows.
                param.setMargins((int)(46.0 * uiStyle.appliedScale), (int)(40.0 * uiStyle.appliedScale), 0, 0);
                titleText.setLayoutParams(param);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * uiStyle.appliedScale));
                titleText.setPadding(0, (int)(-7.0 * uiStyle.appliedScale), 0, 0);
                titleText.setText(autoPowerOn[languageIndex]);
                titleText.setTypeface(uiStyle.typeface);
                // Automatic off time
                titleText = (TextView)dialog2.findViewById(R.id.title_off);
                param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.setMargins((int)(425.0 * uiStyle.appliedScale), (int)(40.0 * uiStyle.appliedScale), 0, 0);
                titleText.setLayoutParams(param);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * uiStyle.appliedScale));
                titleText.setPadding(0, (int)(-7.0 * uiStyle.appliedScale), 0, 0);
                titleText.setText(autoPowerOff[languageIndex]);
                titleText.setTypeface(uiStyle.typeface);

                // Button area
                LinearLayout buttonArea = null;
                buttonArea = (LinearLayout)dialog2.findViewById(R.id.body_button_area);
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int)(224.0 * uiStyle.appliedScale));
                buttonArea.setLayoutParams(lp);

                // Automatic on hour increment button
                onHourUpButton = (Button)dialog2.findViewById(R.id.bt_ontime_hour_plus);
                lp = new LinearLayout.LayoutParams((int)(135.0 * uiStyle.appliedScale), (int)(45.0 * uiStyle.appliedScale));
                lp.setMargins((int)(38.0 * uiStyle.appliedScale), (int)(14.0 * uiStyle.appliedScale), 0, 0);
                onHourUpButton.setLayoutParams(lp);

                // Automatic on hour
                RelativeLayout onTimeHourArea = null;
                ImageView onTimeHourBackground = null;
                onTimeHourArea = (RelativeLayout)dialog2.findViewById(R.id.ontime_hour_time_area);
                // Landscape time tiles are 127 by 75 and their buttons 135 by 45, smaller than the
                // portrait 142 by 77 tiles and 142 by 47 buttons.
                lp = new LayoutParams((int)(127.0 * uiStyle.appliedScale), (int)(75.0 * uiStyle.appliedScale));
                lp.leftMargin = (int)(42.0 * uiStyle.appliedScale);
                onTimeHourArea.setLayoutParams(lp);
                onTimeHourBackground = (ImageView)dialog2.findViewById(R.id.ontime_hour_bg);
                param = new RelativeLayout.LayoutParams((int)(127.0 * uiStyle.appliedScale), (int)(75.0 * uiStyle.appliedScale));
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                onTimeHourBackground.setLayoutParams(param);
                onTimeHour = (TextView)dialog2.findViewById(R.id.text_ontime_hour);
                param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                onTimeHour.setLayoutParams(param);
                onTimeHour.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(55.0 * uiStyle.appliedScale));
                onTimeHour.setTypeface(uiStyle.typeface);

                // Automatic on hour decrement button
                onHourDownButton = (Button)dialog2.findViewById(R.id.bt_ontime_hour_minus);
                lp = new LayoutParams((int)(135.0 * uiStyle.appliedScale), (int)(45.0 * uiStyle.appliedScale));
                lp.setMargins((int)(38.0 * uiStyle.appliedScale), 0, 0, 0);
                onHourDownButton.setLayoutParams(lp);

                // Automatic on minute
                LinearLayout onTimeMinuteArea = null;
                onTimeMinuteArea = (LinearLayout)dialog2.findViewById(R.id.ontime_minute_area);
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins((int)(24.0 * uiStyle.appliedScale), (int)(14.0 * uiStyle.appliedScale), 0, 0);
                onTimeMinuteArea.setLayoutParams(lp);

                // Automatic on minute increment button
                onMinuteUpButton = (Button)dialog2.findViewById(R.id.bt_ontime_minute_plus);
                lp = new LayoutParams((int)(135.0 * uiStyle.appliedScale), (int)(45.0 * uiStyle.appliedScale));
                onMinuteUpButton.setLayoutParams(lp);

                // Automatic on minute area
                RelativeLayout onTimeMinuteArea2 = null;
                onTimeMinuteArea2 = (RelativeLayout)dialog2.findViewById(R.id.ontime_minute_time_area);
                lp = new LayoutParams((int)(127.0 * uiStyle.appliedScale), (int)(75.0 * uiStyle.appliedScale));
                lp.leftMargin = (int)(4.0 * uiStyle.appliedScale);
                onTimeMinuteArea2.setLayoutParams(lp);
                ImageView onTimeMinuteBackground2 = null;
                onTimeMinuteBackground2 = (ImageView)dialog2.findViewById(R.id.ontime_minute_bg);
                param = new RelativeLayout.LayoutParams((int)(127.0 * uiStyle.appliedScale), (int)(75.0 * uiStyle.appliedScale));
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                onTimeMinuteBackground2.setLayoutParams(param);
                onTimeMinute = (TextView)dialog2.findViewById(R.id.text_ontime_minute);
                param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                onTimeMinute.setLayoutParams(param);
                onTimeMinute.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(55.0 * uiStyle.appliedScale));
                onTimeMinute.setTypeface(uiStyle.typeface);

                // Automatic on minute decrement button
                onMinuteDownButton = (Button)dialog2.findViewById(R.id.bt_ontime_minute_minus);
                lp = new LayoutParams((int)(135.0 * uiStyle.appliedScale), (int)(45.0 * uiStyle.appliedScale));
                onMinuteDownButton.setLayoutParams(lp);

                // Automatic on AM/PM toggle button
                onTimeAmPmButton = (Button)dialog2.findViewById(R.id.bt_ontime_am_pm);
                lp = new LayoutParams((int)(57.0 * uiStyle.appliedScale), (int)(57.0 * uiStyle.appliedScale));
                // At a scale of 1.5 this 57-pixel button becomes 85 pixels square and is lowered
                // by 99 pixels.
                lp.setMargins((int)(7.0 * uiStyle.appliedScale), (int)(66.0 * uiStyle.appliedScale), 0, 0);
                onTimeAmPmButton.setLayoutParams(lp);

                // Automatic off hour increment button
                offHourUpButton = (Button)dialog2.findViewById(R.id.bt_offtime_hour_plus);
                lp = new LinearLayout.LayoutParams((int)(135.0 * uiStyle.appliedScale), (int)(45.0 * uiStyle.appliedScale));
                lp.setMargins((int)(25.0 * uiStyle.appliedScale), (int)(14.0 * uiStyle.appliedScale), 0, 0);
                offHourUpButton.setLayoutParams(lp);

                // Automatic off hour
                RelativeLayout offTimeHourArea = null;
                ImageView offTimeHourBackground = null;
                offTimeHourArea = (RelativeLayout)dialog2.findViewById(R.id.offtime_hour_time_area);
                lp = new LayoutParams((int)(127.0 * uiStyle.appliedScale), (int)(75.0 * uiStyle.appliedScale));
                lp.leftMargin = (int)(29.0 * uiStyle.appliedScale);
                offTimeHourArea.setLayoutParams(lp);
                offTimeHourBackground = (ImageView)dialog2.findViewById(R.id.offtime_hour_bg);
                param = new RelativeLayout.LayoutParams((int)(127.0 * uiStyle.appliedScale), (int)(75.0 * uiStyle.appliedScale));
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                offTimeHourBackground.setLayoutParams(param);
                offTimeHour = (TextView)dialog2.findViewById(R.id.text_offtime_hour);
                param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                offTimeHour.setLayoutParams(param);
                offTimeHour.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(55.0 * uiStyle.appliedScale));
                offTimeHour.setText(autoPowerOff[languageIndex]);
                offTimeHour.setTypeface(uiStyle.typeface);

                // Automatic off hour decrement button
                offHourDownButton = (Button)dialog2.findViewById(R.id.bt_offtime_hour_minus);
                lp = new LayoutParams((int)(135.0 * uiStyle.appliedScale), (int)(45.0 * uiStyle.appliedScale));
                lp.leftMargin = (int)(25.0 * uiStyle.appliedScale);
                offHourDownButton.setLayoutParams(lp);

                // Automatic off minute
                LinearLayout offTimeMinuteArea = null;
                offTimeMinuteArea = (LinearLayout)dialog2.findViewById(R.id.offtime_minute_area);
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins((int)(16.0 * uiStyle.appliedScale), (int)(14.0 * uiStyle.appliedScale), 0, 0);
                offTimeMinuteArea.setLayoutParams(lp);

                // Automatic off minute increment button
                offMinuteUpButton = (Button)dialog2.findViewById(R.id.bt_offtime_minute_plus);
                lp = new LayoutParams((int)(135.0 * uiStyle.appliedScale), (int)(45.0 * uiStyle.appliedScale));
                offMinuteUpButton.setLayoutParams(lp);

                // Automatic off minute area
                RelativeLayout offTimeMinuteArea2 = null;
                offTimeMinuteArea2 = (RelativeLayout)dialog2.findViewById(R.id.offtime_minute_time_area);
                lp = new LayoutParams((int)(127.0 * uiStyle.appliedScale), (int)(75.0 * uiStyle.appliedScale));
                lp.leftMargin = (int)(4.0 * uiStyle.appliedScale);
                offTimeMinuteArea2.setLayoutParams(lp);
                ImageView offTimeMinuteBackground2 = null;
                offTimeMinuteBackground2 = (ImageView)dialog2.findViewById(R.id.offtime_minute_bg);
                param = new RelativeLayout.LayoutParams((int)(127.0 * uiStyle.appliedScale), (int)(75.0 * uiStyle.appliedScale));
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                offTimeMinuteBackground2.setLayoutParams(param);
                offTimeMinute = (TextView)dialog2.findViewById(R.id.text_offtime_minute);
                param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                offTimeMinute.setLayoutParams(param);
                offTimeMinute.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(55.0 * uiStyle.appliedScale));
                offTimeMinute.setText(autoPowerOff[languageIndex]);
                offTimeMinute.setTypeface(uiStyle.typeface);

                // Automatic off minute decrement button
                offMinuteDownButton = (Button)dialog2.findViewById(R.id.bt_offtime_minute_minus);
                lp = new LayoutParams((int)(135.0 * uiStyle.appliedScale), (int)(45.0 * uiStyle.appliedScale));
                offMinuteDownButton.setLayoutParams(lp);

                // Automatic off-time AM/PM switch
                offTimeAmPmButton = (Button)dialog2.findViewById(R.id.bt_offtime_am_pm);
                lp = new LayoutParams((int)(57.0 * uiStyle.appliedScale), (int)(57.0 * uiStyle.appliedScale));
                lp.setMargins((int)(7.0 * uiStyle.appliedScale), (int)(66.0 * uiStyle.appliedScale), 0, 0);
                offTimeAmPmButton.setLayoutParams(lp);
            }
            // -------- Display with the current data --------
            if(AppSettings.alarmMode == 0){
                // Converts the stored 24-hour on-time to a 12-hour display. 12 shows "12" with PM,
                // 13 to 23 subtract 12 (15 shows "3" with PM), and 0 shows "12" with AM. 1 to 11
                // show unchanged with AM. Any other value falls into the AM branch and is shown as
                // stored.
                if(AppSettings.alarmPlayOnHour >= 12 && AppSettings.alarmPlayOnHour <= 23){
                    if(AppSettings.alarmPlayOnHour == 12){
                        onTimeHour.setText("" + AppSettings.alarmPlayOnHour);
                    }else{
                        onTimeHour.setText("" + (AppSettings.alarmPlayOnHour - 12));
                    }
                    onTimeAmPmButton.setBackgroundResource(com.renvetro.audio.jacbr1.R.drawable.pm_button);
                    // isResumed holds the on-time half shown on the AM/PM button: false for PM
                    // here, true for AM in the else branch. It is set together with the button
                    // image so the two start in step.
                    isResumed = false;
                }else{
                    if(AppSettings.alarmPlayOnHour == 0){
                        onTimeHour.setText("12");
                    }else{
                        onTimeHour.setText("" + AppSettings.alarmPlayOnHour);
                    }
                    onTimeAmPmButton.setBackgroundResource(com.renvetro.audio.jacbr1.R.drawable.am_button);
                    isResumed = true;
                }
                // Minutes are shown unpadded: a stored 5 displays as "5", not "05".
                onTimeMinute.setText("" + AppSettings.alarmPlayOnMinute);

                // Same conversion for the off-time, except that 24 is also shown as "12" with AM,
                // so an off hour of 24 reads as midnight.
                if(AppSettings.alarmPlayOffHour >= 12 && AppSettings.alarmPlayOffHour <= 23){
                    if(AppSettings.alarmPlayOffHour == 12){
                        offTimeHour.setText("" + AppSettings.alarmPlayOffHour);
                    }else{
                        offTimeHour.setText("" + (AppSettings.alarmPlayOffHour - 12));
                    }
                    offTimeAmPmButton.setBackgroundResource(com.renvetro.audio.jacbr1.R.drawable.pm_button);
                    // isPaused tracks the off-time half the same way isResumed tracks the on-time:
                    // false for PM, true for AM.
                    isPaused = false;
                }else{
                    if(AppSettings.alarmPlayOffHour == 0 || AppSettings.alarmPlayOffHour == 24){
                        offTimeHour.setText("12");
                    }else{
                        offTimeHour.setText("" + AppSettings.alarmPlayOffHour);
                    }
                    offTimeAmPmButton.setBackgroundResource(com.renvetro.audio.jacbr1.R.drawable.am_button);
                    isPaused = true;
                }
                offTimeMinute.setText("" + AppSettings.alarmPlayOffMinute);
            }else{
                // Same 24-to-12-hour mapping as the play times above, applied to the record
                // on-time.
                if(AppSettings.alarmRecOnHour >= 12 && AppSettings.alarmRecOnHour <= 23){
                    if(AppSettings.alarmRecOnHour == 12){
                        onTimeHour.setText("" + AppSettings.alarmRecOnHour);
                    }else{
                        onTimeHour.setText("" + (AppSettings.alarmRecOnHour - 12));
                    }
                    onTimeAmPmButton.setBackgroundResource(com.renvetro.audio.jacbr1.R.drawable.pm_button);
                    isResumed = false;
                }else{
                    if(AppSettings.alarmRecOnHour == 0){
                        onTimeHour.setText("12");
                    }else{
                        onTimeHour.setText("" + AppSettings.alarmRecOnHour);
                    }
                    onTimeAmPmButton.setBackgroundResource(com.renvetro.audio.jacbr1.R.drawable.am_button);
                    isResumed = true;
                }
                onTimeMinute.setText("" + AppSettings.alarmRecOnMinute);

                // Same mapping as the play off-time, including 24 shown as "12" with AM.
                if(AppSettings.alarmRecOffHour >= 12 && AppSettings.alarmRecOffHour <= 23){
                    if(AppSettings.alarmRecOffHour == 12){
                        offTimeHour.setText("" + AppSettings.alarmRecOffHour);
                    }else{
                        offTimeHour.setText("" + (AppSettings.alarmRecOffHour - 12));
                    }
                    offTimeAmPmButton.setBackgroundResource(com.renvetro.audio.jacbr1.R.drawable.pm_button);
                    isPaused = false;
                }else{
                    if(AppSettings.alarmRecOffHour == 0 || AppSettings.alarmRecOffHour == 24){
                        offTimeHour.setText("12");
                    }else{
                        offTimeHour.setText("" + AppSettings.alarmRecOffHour);
                    }
                    offTimeAmPmButton.setBackgroundResource(com.renvetro.audio.jacbr1.R.drawable.am_button);
                    isPaused = true;
                }
                offTimeMinute.setText("" + AppSettings.alarmRecOffMinute);
            }

            // Each plus and minus button gets both a tap and a long-press listener, while the
            // AM/PM buttons take taps only. Every listener receives this activity.
            onHourUpButton.setOnClickListener(new MainControlOnTimeHourClickListener(this));
            onHourUpButton.setOnLongClickListener(new MainControlOnTimeLongClickListener(this));

            onHourDownButton.setOnClickListener(new OnTimeHourDownClickListener(this));
            onHourDownButton.setOnLongClickListener(new OnTimeHourDownLongClickListener(this));

            onMinuteUpButton.setOnClickListener(new OnTimeMinuteUpClickListener(this));    
            onMinuteUpButton.setOnLongClickListener(new OnTimeMinuteUpLongClickListener(this));    

            onMinuteDownButton.setOnClickListener(new OnTimeMinuteDownClickListener(this));
            onMinuteDownButton.setOnLongClickListener(new OnTimeMinuteDownLongClickListener(this));

            onTimeAmPmButton.setOnClickListener(new OnTimeAmPmClickListener(this));

            offHourUpButton.setOnClickListener(new OffTimeHourUpClickListener(this));
            offHourUpButton.setOnLongClickListener(new OffTimeHourUpLongClickListener(this));

            offHourDownButton.setOnClickListener(new OffTimeHourDownClickListener(this));
            offHourDownButton.setOnLongClickListener(new OffTimeHourDownLongClickListener(this));

            offMinuteUpButton.setOnClickListener(new OffTimeMinuteUpClickListener(this));    
            offMinuteUpButton.setOnLongClickListener(new OffTimeMinuteUpLongClickListener(this));    

            offMinuteDownButton.setOnClickListener(new OffTimeMinuteDownClickListener(this));
            offMinuteDownButton.setOnLongClickListener(new OffTimeMinuteDownLongClickListener(this));

            offTimeAmPmButton.setOnClickListener(new OffTimeAmPmClickListener(this));

            // Save button area
            RelativeLayout saveArea = null;
            RelativeLayout.LayoutParams param = null;
            LinearLayout.LayoutParams lp2 = null;
            saveArea = (RelativeLayout)dialog2.findViewById(R.id.bottom_area);
            // These are LinearLayout parameters in both orientations, so the bottom area's parent
            // must be a LinearLayout in both layouts.
            lp2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(49.0 * uiStyle.appliedScale));
            lp2.setMargins((int)(25.0 * uiStyle.appliedScale), (int)(8.0 * uiStyle.appliedScale), (int)(26.0 * uiStyle.appliedScale), 0);
            saveArea.setLayoutParams(lp2);
            // Save button display status
            TextView saveButton = (TextView)dialog2.findViewById(R.id.text_ok);
            param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.CENTER_HORIZONTAL);
            param.addRule(RelativeLayout.CENTER_VERTICAL);
            saveButton.setLayoutParams(param);
            saveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(26.0 * uiStyle.appliedScale));
            saveButton.setText(ok[languageIndex]);
            saveButton.setTypeface(uiStyle.typeface);
            //Display status of the save button
            saveButton = (Button)dialog2.findViewById(R.id.bt_ok);
            param = new RelativeLayout.LayoutParams((int)(198.0 * uiStyle.appliedScale), (int)(49.0 * uiStyle.appliedScale));
            param.addRule(RelativeLayout.CENTER_HORIZONTAL);
            param.addRule(RelativeLayout.CENTER_VERTICAL);
            saveButton.setLayoutParams(param);
            // Listeners are attached on every build, because a fresh AlertDialog replaces dialog2
            // each time.
            saveButton.setOnClickListener(new AlarmSaveClickListener(this));
            dialog2.setOnDismissListener(new MainDismissListener(this));
        }
    }


}
