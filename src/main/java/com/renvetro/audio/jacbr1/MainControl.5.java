package com.renvetro.audio.jacbr1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.Gravity;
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

/**
 * Activity that builds its alarm-source and sleep dialogs by hand. Each dialog fills in labels by
 * languageIndex, pushes an entry on dialogStack and sizes every view from design units times
 * uiStyle.appliedScale for the current orientation.
 */
public class MainControl extends Activity implements View.OnClickListener, ChoiceHost {
    AlertDialog errorDialog;
    AlertDialog alarmSoundDialog;
    ChoiceAdapter alarmAdapter;
    ChoiceAdapter sleepAdapter;
    AlertDialog confirmDialog2;
    AlertDialog displayDialog;
    AlertDialog connectingDialog;
    // Loop counter shared by the dialog builders.
    int index;
    AppSettings uiStyle;
    // 1 = portrait layout, anything else = landscape layout.
    int orientation = 0;
    /*
     *  dialogStack records the open dialogs, dialogStackTop
     *  points at the topmost one.
     */
    int[] dialogStack = new int[10];
    /**
     * Starts at 0 and is incremented before each write, so the first open dialog lands in slot 1.
     */
    int dialogStackTop = 0;
    /**
     * When false, the next dialog opening keeps selectedIndex as it is, then sets this back to
     * true.
     */
    boolean keepSelection = true;
    int dialogCount = 0;
    /**
     * Shared by the alarm-source and sleep dialogs. When one does not recompute it, it keeps the
     * value the other left.
     */
    int selectedIndex = 0;
    boolean isResumed = false;
    boolean isPaused = false;
    /**
     * Reused for every alarm-source opening; ChoiceAdapter receives this same list object.
     */
    List mediaNames = new ArrayList<>();
    // Key used to index UI strings
    int languageIndex = 1;

    /**
     * Shows the sources the alarm can use, taken from functionListA or functionListB by alarmMode,
     * with the stored source checked.
     */
    final void showAlarmSoundDialog() {

        // Nothing happens while the dialog is already showing, so a repeated call neither rebuilds
        // it nor pushes another stack entry.
        if ((alarmSoundDialog == null) || !alarmSoundDialog.isShowing()) {

            alarmSoundDialog = new AlertDialog.Builder(this).create();
            alarmSoundDialog.show();
            // setContentView is called after show() because AlertDialog builds its own content
            // when first shown, which would replace a layout set earlier. The findViewById calls
            // below depend on this layout being in place.
            alarmSoundDialog.setContentView(R.layout.alarm_sound_dialog);

            // dialogStackTop is raised before the write, so slot 0 is never written here, and 15
            // marks this dialog. Only slots 1 to 9 are usable, so a tenth push without pops throws
            // ArrayIndexOutOfBoundsException.
            dialogStackTop++;
            dialogStack[dialogStackTop] = 15;

            LinearLayout dialogPane;
            LinearLayout titlePane;
            ImageView dialogIcon;
            TextView titleText;

            LinearLayout titleLine;
            ListView alarmList;

            RelativeLayout bottomPane;
            TextView okText;
            Button bt_ok;


            getResources().getStringArray(R.array.Media_Mode_List);
            getResources().getStringArray(R.array.Radio_Mode_List);

            dialogPane = (LinearLayout) alarmSoundDialog.findViewById(R.id.alarm_sound_dialog);
            titlePane = (LinearLayout) alarmSoundDialog.findViewById(R.id.title_area);
            dialogIcon = (ImageView) alarmSoundDialog.findViewById(R.id.dialog_icon);
            titleText = (TextView) alarmSoundDialog.findViewById(R.id.title);
            // alarmMode 0 takes the play title. Any other value, not only 1, takes the rec title.
            if (AppSettings.alarmMode == 0) {
                titleText.setText(alarmPlayTitle[languageIndex]);
            } else {
                titleText.setText(alarmRecTitle[languageIndex]);
            }
            titleText.setTextColor(titleColor);
            titleText.setTypeface(uiStyle.typeface);
            titleLine = (LinearLayout) alarmSoundDialog.findViewById(R.id.title_line);
            alarmList = (ListView) alarmSoundDialog.findViewById(R.id.copy_list);
            bottomPane = (RelativeLayout) alarmSoundDialog.findViewById(R.id.bottom_area);
            okText = (TextView) alarmSoundDialog.findViewById(R.id.text_ok);
            okText.setText(okLabel[languageIndex]);
            okText.setTypeface(uiStyle.typeface);

            bt_ok = (Button) alarmSoundDialog.findViewById(R.id.bt_ok);

            bt_ok.setOnClickListener(new SourceSelectClickListener(MainControl.this));
            alarmSoundDialog.setOnDismissListener(new MenuDismissListener(MainControl.this));


            // mediaNames is a field reused on every opening, so it has to be emptied before the
            // lists are read again.
            mediaNames.clear();

            // Mode 0 lists sources from functionListA and mode 1 from functionListB. Any other
            // mode, or a null list, leaves mediaNames empty.
            if (AppSettings.alarmMode == 0) {
                if (uiStyle.functionListA != null) {
                    for (index = 0; index < uiStyle.functionListA.length; index++) {
                        switch (uiStyle.functionListA[index]) {
                            case -128:
                                // TUNER is added once however many times its code appears. Every
                                // other code adds a row per occurrence, so repeated codes give
                                // repeated rows, and codes not listed here add nothing. Rows
                                // follow the order of functionListA.
                                if (!mediaNames.contains("TUNER")) {
                                    mediaNames.add("TUNER");
                                }
                                break;
                            case -127:
                                mediaNames.add("FM");
                                break;
                            case -126:
                                mediaNames.add("AM");
                                break;
                            case -125:
                                mediaNames.add("DAB");
                                break;
                            case 16:
                                mediaNames.add("CD");
                                break;
                            case 32:
                                mediaNames.add("iPod");
                                break;
                            case 48:
                                mediaNames.add("SD");
                                break;
                            case 64:
                                mediaNames.add("USB1");
                                break;
                            case 65:
                                mediaNames.add("USB2");
                                break;
                            case 80:
                                mediaNames.add("AUDIO IN");
                                break;
                            case 81:
                                mediaNames.add("AUX2");
                                break;
                            case 96:
                                mediaNames.add("PORTABLE");
                                break;
                            case 112:
                                mediaNames.add("TAPE");
                                break;
                        }
                    }
                }

            } else if (AppSettings.alarmMode == 1) {
                if (uiStyle.functionListB != null) {
                    for (index = 0; index < uiStyle.functionListB.length; index++) {
                        switch (uiStyle.functionListB[index]) {
                            case -128:
                                if (!mediaNames.contains("TUNER")) {
                                    mediaNames.add("TUNER");
                                }
                                break;
                            case -127:
                                mediaNames.add("FM");
                                break;
                            case -126:
                                mediaNames.add("AM");
                                break;
                            case -125:
                                mediaNames.add("DAB");
                                break;
                            case 16:
                                mediaNames.add("CD");
                                break;
                            case 32:
                                mediaNames.add("iPod");
                                break;
                            case 48:
                                mediaNames.add("SD");
                                break;
                            case 64:
                                mediaNames.add("USB1");
                                break;
                            case 65:
                                mediaNames.add("USB2");
                                break;
                            case 80:
                                mediaNames.add("AUDIO IN");
                                break;
                            case 81:
                                mediaNames.add("AUX2");
                                break;
                            case 96:
                                mediaNames.add("PORTABLE");
                                break;
                            case 112:
                                mediaNames.add("TAPE");
                                break;
                        }
                    }
                }

            }


            // Without the third flag, USB1 and USB2 are both shown as plain "USB".
            if (!(AppSettings.buttonPressed[2])) {
                for (index = 0; index < mediaNames.size(); index++) {
                    if (mediaNames.get(index).equals("USB1") || mediaNames.get(index).equals("USB2")) {
                        // Removing and reinserting at the same index keeps the list size and the
                        // entry's position unchanged. The loop index therefore stays valid without
                        // adjustment.
                        mediaNames.remove(index);
                        mediaNames.add(index, "USB");
                    }
                }

            }


            alarmAdapter = new ChoiceAdapter(MainControl.this, MainControl.this, R.layout.dialog_default_item, mediaNames);
            // With keepSelection set, the checked row is recomputed from the stored alarm source.
            // The loop does not stop at a match, so the last equal entry wins: if USB1 and USB2
            // were both folded to "USB", the second of them is checked. A null stored source
            // throws as soon as the list has any entry.
            if (keepSelection) {
                selectedIndex = -1;
                for (index = 0; index < mediaNames.size(); index++) {
                    // A mode other than 0 compares against alarmRecSound, matching the title
                    // chosen above.
                    if (AppSettings.alarmMode == 0) {
                        if (AppSettings.alarmPlaySound.equals(mediaNames.get(index))) {
                            selectedIndex = index;
                        }
                    } else {
                        if (AppSettings.alarmRecSound.equals(mediaNames.get(index))) {
                            selectedIndex = index;
                        }
                    }
                }

            } else {
                // keepSelection false means selectedIndex is used as it stands for this one
                // opening. The flag is then restored, so the next opening recomputes the row.
                keepSelection = true;
            }


            // The choice mode has to be set before any setItemChecked call, because ListView
            // ignores checks while the mode is CHOICE_MODE_NONE. setAdapter also clears checked
            // state, so the check has to come after the adapter is attached.
            alarmList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            alarmList.setAdapter(alarmAdapter);
            // This runs when no stored source matched or the list is empty. Row 0 is marked and
            // selectedIndex becomes 0. With an empty list, that index points past the end.
            if (selectedIndex == -1) {
                alarmList.setItemChecked(0, true);
                selectedIndex = 0;
            } else {
                alarmList.setItemChecked(selectedIndex, true);
            }
            alarmList.setOnItemClickListener(new ItemSelectListener(MainControl.this));

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // All sizes are design units times appliedScale, truncated to whole pixels: at
                // scale 1.5 the pane is (int) 679.5 = 679 by 570. Portrait and landscape differ
                // only in pane size, background and list height (202 vs 203), so edits to the rest
                // have to be made in both branches.
                dialogPane.setLayoutParams(new FrameLayout.LayoutParams((int) (453 * uiStyle.appliedScale), (int) (380 * uiStyle.appliedScale)));
                dialogPane.setBackgroundResource(R.drawable.popup_bg_02);
                LinearLayout.LayoutParams titlePaneLayoutParams;
                titlePaneLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (92 * uiStyle.appliedScale));
                titlePaneLayoutParams.leftMargin = (int) (39 * uiStyle.appliedScale);
                titlePane.setLayoutParams(titlePaneLayoutParams);
                LinearLayout.LayoutParams dialogIconLayoutParams = new LinearLayout.LayoutParams(((int) (50 * uiStyle.appliedScale)), ((int) (50 * uiStyle.appliedScale)));
                dialogIconLayoutParams.topMargin = (int) (33 * uiStyle.appliedScale);
                dialogIcon.setLayoutParams(dialogIconLayoutParams);
                LinearLayout.LayoutParams titleTextParameters;
                titleTextParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                titleTextParameters.setMargins((int) (10 * uiStyle.appliedScale), (int) (43 * uiStyle.appliedScale), 0, 0);
                // Text size is set in pixels so it follows appliedScale like the layout; the
                // system font-size setting does not change it.
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34 * uiStyle.appliedScale));
                titleText.setLayoutParams(titleTextParameters);
                // The negative top padding pulls the title text upward. The cast truncates toward
                // zero, so -7 × 1.5 = -10.5 gives -10.
                titleText.setPadding(0, (int) (-7 * uiStyle.appliedScale), 0, 0);
                LinearLayout.LayoutParams titleLineLayoutParams;
                // A height of 1 is not scaled, so the rule stays one pixel thick at every scale.
                titleLineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
                titleLineLayoutParams.setMargins((int) (25 * uiStyle.appliedScale), 0, (int) (26 * uiStyle.appliedScale), 0);
                titleLine.setLayoutParams(titleLineLayoutParams);

                LinearLayout.LayoutParams listLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) (202 * uiStyle.appliedScale));
                listLayoutParams.setMargins((int) (45 * uiStyle.appliedScale), 0, (int) (46 * uiStyle.appliedScale), 0);
                alarmList.setLayoutParams(listLayoutParams);
                LinearLayout.LayoutParams bottomPaneLayoutParams;
                bottomPaneLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                bottomPaneLayoutParams.setMargins((int) (25 * uiStyle.appliedScale), (int) (8 * uiStyle.appliedScale), (int) (26 * uiStyle.appliedScale), 0);
                bottomPane.setLayoutParams(bottomPaneLayoutParams);

                RelativeLayout.LayoutParams okTextLayoutParams;
                okTextLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Label and button are both centred in bottomPane with no offsets, so the text
                // lies over the button's area.
                okTextLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                okTextLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

                okText.setLayoutParams(okTextLayoutParams);
                okText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * uiStyle.appliedScale));

                RelativeLayout.LayoutParams ok_btLayoutParams = new RelativeLayout.LayoutParams((int) (198 * uiStyle.appliedScale), (int) (49 * uiStyle.appliedScale));
                ok_btLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                ok_btLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                bt_ok.setLayoutParams(ok_btLayoutParams);
            } else {
                dialogPane.setLayoutParams(new FrameLayout.LayoutParams((int) (452 * uiStyle.appliedScale), (int) (381 * uiStyle.appliedScale)));
                dialogPane.setBackgroundResource(R.drawable.popup_bg_02_ls);
                LinearLayout.LayoutParams titlePaneLayoutParams;
                titlePaneLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (92 * uiStyle.appliedScale));
                titlePaneLayoutParams.leftMargin = (int) (39 * uiStyle.appliedScale);
                titlePane.setLayoutParams(titlePaneLayoutParams);
                LinearLayout.LayoutParams dialogIconLayoutParams = new LinearLayout.LayoutParams(((int) (50 * uiStyle.appliedScale)), ((int) (50 * uiStyle.appliedScale)));
                dialogIconLayoutParams.topMargin = (int) (33 * uiStyle.appliedScale);
                dialogIcon.setLayoutParams(dialogIconLayoutParams);
                LinearLayout.LayoutParams titleTextParameters;
                titleTextParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                titleTextParameters.setMargins((int) (10 * uiStyle.appliedScale), (int) (43 * uiStyle.appliedScale), 0, 0);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34 * uiStyle.appliedScale));
                titleText.setLayoutParams(titleTextParameters);
                titleText.setPadding(0, (int) (-7 * uiStyle.appliedScale), 0, 0);
                LinearLayout.LayoutParams titleLineLayoutParams;
                titleLineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
                titleLineLayoutParams.setMargins((int) (25 * uiStyle.appliedScale), 0, (int) (26 * uiStyle.appliedScale), 0);
                titleLine.setLayoutParams(titleLineLayoutParams);

                LinearLayout.LayoutParams listLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) (203 * uiStyle.appliedScale));
                listLayoutParams.setMargins((int) (45 * uiStyle.appliedScale), 0, (int) (46 * uiStyle.appliedScale), 0);
                alarmList.setLayoutParams(listLayoutParams);
                LinearLayout.LayoutParams bottomPaneLayoutParams;
                bottomPaneLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                bottomPaneLayoutParams.setMargins((int) (25 * uiStyle.appliedScale), (int) (8 * uiStyle.appliedScale), (int) (26 * uiStyle.appliedScale), 0);
                bottomPane.setLayoutParams(bottomPaneLayoutParams);

                RelativeLayout.LayoutParams okTextLayoutParams;
                okTextLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                okTextLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                okTextLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                okText.setLayoutParams(okTextLayoutParams);
                okText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * uiStyle.appliedScale));

                RelativeLayout.LayoutParams ok_btLayoutParams = new RelativeLayout.LayoutParams((int) (198 * uiStyle.appliedScale), (int) (49 * uiStyle.appliedScale));
                ok_btLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                ok_btLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                bt_ok.setLayoutParams(ok_btLayoutParams);
            }
        }
    }

    /**
     * Shows the sleep choices as 13 fixed rows and checks the one matching dialogCount.
     */
    final void showSleepDialog() {

        // This dialog is held in errorDialog. A new one is built only when none is showing, so
        // repeated calls neither rebuild it nor push another stack entry.
        if (errorDialog == null || !errorDialog.isShowing()) {
            errorDialog = new AlertDialog.Builder(this).create();
            errorDialog.show();
            errorDialog.setContentView(R.layout.sleep_dialog);

            // 8 marks this dialog in dialogStack. The same pre-increment and slot limit as in the
            // alarm dialog apply.
            dialogStackTop++;
            dialogStack[dialogStackTop] = 8;


            LinearLayout dialogPane;
            LinearLayout titlePane;
            ImageView dialogIcon;
            TextView titleText;

            LinearLayout titleLine;

            TextView okText;
            TextView cancelText;
            Button bt_ok;
            Button bt_cancel;

            ListView sleepList;
            RelativeLayout bottomPane;

            dialogPane = (LinearLayout) errorDialog.findViewById(R.id.sleep_dialog);
            titlePane = (LinearLayout) errorDialog.findViewById(R.id.title_area);
            dialogIcon = (ImageView) errorDialog.findViewById(R.id.dialog_icon);
            titleText = (TextView) errorDialog.findViewById(R.id.title);
            titleText.setText(sleepTitle[languageIndex]);
            titleText.setTextColor(titleColor);
            titleText.setTypeface(uiStyle.typeface);
            titleLine = (LinearLayout) errorDialog.findViewById(R.id.title_line);


            bottomPane = (RelativeLayout) errorDialog.findViewById(R.id.bottom_area);
            okText = (TextView) errorDialog.findViewById(R.id.text_ok);
            okText.setText(okLabel[languageIndex]);
            okText.setTypeface(uiStyle.typeface);
            cancelText = (TextView) errorDialog.findViewById(R.id.text_cancel);
            cancelText.setText(cancelLabel[languageIndex]);
            cancelText.setTypeface(uiStyle.typeface);
            bt_ok = (Button) errorDialog.findViewById(R.id.bt_ok);
            bt_ok.setOnClickListener(new SleepTimerClickListener(MainControl.this));
            bt_cancel = (Button) errorDialog.findViewById(R.id.bt_cancel);
            bt_cancel.setOnClickListener(new DialogCancelClickListener(MainControl.this));
            errorDialog.setOnDismissListener(new SourceDialogDismissListener(MainControl.this));

            List list = new ArrayList<>();

            // This row order is what the dialogCount switch below relies on.
            list.add(sleepOffLabel[languageIndex]);
            list.add(sleep10Label[languageIndex]);
            list.add(sleep20Label[languageIndex]);
            list.add(sleep30Label[languageIndex]);
            list.add(sleep40Label[languageIndex]);
            list.add(sleep50Label[languageIndex]);
            list.add(sleep60Label[languageIndex]);
            list.add(sleep70Label[languageIndex]);
            list.add(sleep80Label[languageIndex]);
            list.add(sleep90Label[languageIndex]);
            list.add(sleep120Label[languageIndex]);
            list.add(sleep150Label[languageIndex]);
            list.add(sleep180Label[languageIndex]);


            sleepList = (ListView) errorDialog.findViewById(R.id.sleep_list);
            sleepAdapter = new ChoiceAdapter(MainControl.this, MainControl.this, R.layout.dialog_default_item, list);
            if (keepSelection) {
                // dialogCount maps to the row of the matching label added above: 0 → 0, 10 → 1 …
                // 90 → 9, then 120 → 10, 150 → 11, 180 → 12. A value outside these, such as 100,
                // leaves selectedIndex as it was, which may be a value left over from the alarm
                // dialog. Adding or reordering a label needs the same change here.
                switch (dialogCount) {
                    case (0): {
                        selectedIndex = 0;
                        break;
                    }
                    case (10): {
                        selectedIndex = 1;
                        break;
                    }
                    case (20): {
                        selectedIndex = 2;
                        break;
                    }
                    case (30): {
                        selectedIndex = 3;
                        break;
                    }
                    case (40): {
                        selectedIndex = 4;
                        break;
                    }
                    case (50): {
                        selectedIndex = 5;
                        break;
                    }
                    case (60): {
                        selectedIndex = 6;
                        break;
                    }
                    case (70): {
                        selectedIndex = 7;
                        break;
                    }
                    case (80): {
                        selectedIndex = 8;
                        break;
                    }
                    case (90): {
                        selectedIndex = 9;
                        break;
                    }
                    case (120): {
                        selectedIndex = 10;
                        break;
                    }
                    case (150): {
                        selectedIndex = 11;
                        break;
                    }
                    case (180): {
                        selectedIndex = 12;
                        break;
                    }
                }
            } else {
                keepSelection = true;
            }

            sleepList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            sleepList.setAdapter(sleepAdapter);
            // The checked row comes straight from selectedIndex. There is no fallback to row 0
            // here, unlike the alarm dialog.
            sleepList.setItemChecked(selectedIndex, true);

            sleepList.setOnItemClickListener(
                    new IndexSelectItemClickListener(MainControl.this));


            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // The portrait pane is 453 × 652 against 452 × 442 in landscape. The list height
                // (475 vs 269) takes most of the difference, and the bottom pane's top margin is 7
                // here but 6 in landscape.
                dialogPane.setLayoutParams(new FrameLayout.LayoutParams((int) (453 * uiStyle.appliedScale), (int) (652 * uiStyle.appliedScale)));
                dialogPane.setBackgroundResource(R.drawable.popup_bg_08);
                LinearLayout.LayoutParams titlePaneLayoutParams;
                titlePaneLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (92 * uiStyle.appliedScale));
                titlePaneLayoutParams.leftMargin = (int) (39 * uiStyle.appliedScale);
                titlePane.setLayoutParams(titlePaneLayoutParams);
                LinearLayout.LayoutParams dialogIconLayoutParams = new LinearLayout.LayoutParams(((int) (50 * uiStyle.appliedScale)), ((int) (50 * uiStyle.appliedScale)));
                dialogIconLayoutParams.topMargin = (int) (33 * uiStyle.appliedScale);
                dialogIcon.setLayoutParams(dialogIconLayoutParams);
                LinearLayout.LayoutParams titleTextParameters;
                titleTextParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                titleTextParameters.setMargins((int) (10 * uiStyle.appliedScale), (int) (43 * uiStyle.appliedScale), 0, 0);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34 * uiStyle.appliedScale));
                titleText.setLayoutParams(titleTextParameters);
                titleText.setPadding(0, (int) (-7 * uiStyle.appliedScale), 0, 0);
                LinearLayout.LayoutParams titleLineLayoutParams;
                titleLineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
                titleLineLayoutParams.setMargins((int) (25 * uiStyle.appliedScale), 0, (int) (26 * uiStyle.appliedScale), 0);
                titleLine.setLayoutParams(titleLineLayoutParams);

                LinearLayout.LayoutParams listLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) (475 * uiStyle.appliedScale));
                listLayoutParams.setMargins((int) (33 * uiStyle.appliedScale), 0, (int) (36 * uiStyle.appliedScale), 0);
                sleepList.setLayoutParams(listLayoutParams);
                LinearLayout.LayoutParams bottomPaneLayoutParams;
                bottomPaneLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) (49 * uiStyle.appliedScale));
                bottomPaneLayoutParams.setMargins((int) (25 * uiStyle.appliedScale), (int) (7 * uiStyle.appliedScale), (int) (26 * uiStyle.appliedScale), 0);
                bottomPane.setLayoutParams(bottomPaneLayoutParams);

                LinearLayout.LayoutParams okTextLayoutParams;
                okTextLayoutParams = new LinearLayout.LayoutParams(((int) (198 * uiStyle.appliedScale)), (int) (49 * uiStyle.appliedScale));
                okTextLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                okText.setLayoutParams(okTextLayoutParams);
                okText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * uiStyle.appliedScale));

                LinearLayout.LayoutParams cancelTextLayoutParams;
                cancelTextLayoutParams = new LinearLayout.LayoutParams(((int) (198 * uiStyle.appliedScale)), (int) (49 * uiStyle.appliedScale));
                cancelTextLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                cancelTextLayoutParams.leftMargin = (int) (6 * uiStyle.appliedScale);
                cancelText.setLayoutParams(cancelTextLayoutParams);

                cancelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * uiStyle.appliedScale));

                LinearLayout.LayoutParams ok_btLayoutParams;
                // OK and Cancel each take 198 units plus a 6-unit gap, each scaled and truncated
                // on its own. At scale 1.33 that is 263 + 7 + 263 = 533 pixels, one short of (int)
                // (402 × 1.33) = 534.
                ok_btLayoutParams = new LinearLayout.LayoutParams(((int) (198 * uiStyle.appliedScale)), (int) (49 * uiStyle.appliedScale));
                ok_btLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                bt_ok.setLayoutParams(ok_btLayoutParams);
                LinearLayout.LayoutParams cancel_btLayoutParams;
                cancel_btLayoutParams = new LinearLayout.LayoutParams(((int) (198 * uiStyle.appliedScale)), (int) (49 * uiStyle.appliedScale));
                cancel_btLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                cancel_btLayoutParams.leftMargin = (int) (6 * uiStyle.appliedScale);
                bt_cancel.setLayoutParams(cancel_btLayoutParams);
            } else {
                dialogPane.setLayoutParams(new FrameLayout.LayoutParams((int) (452 * uiStyle.appliedScale), (int) (442 * uiStyle.appliedScale)));
                dialogPane.setBackgroundResource(R.drawable.popup_bg_01_ls);
                LinearLayout.LayoutParams titlePaneLayoutParams;
                titlePaneLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (92 * uiStyle.appliedScale));
                titlePaneLayoutParams.leftMargin = (int) (39 * uiStyle.appliedScale);
                titlePane.setLayoutParams(titlePaneLayoutParams);
                LinearLayout.LayoutParams dialogIconLayoutParams = new LinearLayout.LayoutParams(((int) (50 * uiStyle.appliedScale)), ((int) (50 * uiStyle.appliedScale)));
                dialogIconLayoutParams.topMargin = (int) (33 * uiStyle.appliedScale);
                dialogIcon.setLayoutParams(dialogIconLayoutParams);
                LinearLayout.LayoutParams titleTextParameters;
                titleTextParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                titleTextParameters.setMargins((int) (10 * uiStyle.appliedScale), (int) (43 * uiStyle.appliedScale), 0, 0);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34 * uiStyle.appliedScale));
                titleText.setLayoutParams(titleTextParameters);
                titleText.setPadding(0, (int) (-7 * uiStyle.appliedScale), 0, 0);
                LinearLayout.LayoutParams titleLineLayoutParams;
                titleLineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
                titleLineLayoutParams.setMargins((int) (25 * uiStyle.appliedScale), 0, (int) (26 * uiStyle.appliedScale), 0);
                titleLine.setLayoutParams(titleLineLayoutParams);

                LinearLayout.LayoutParams listLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) (269 * uiStyle.appliedScale));
                listLayoutParams.setMargins((int) (33 * uiStyle.appliedScale), 0, (int) (36 * uiStyle.appliedScale), 0);
                sleepList.setLayoutParams(listLayoutParams);
                LinearLayout.LayoutParams bottomPaneLayoutParams;
                bottomPaneLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) (49 * uiStyle.appliedScale));
                bottomPaneLayoutParams.setMargins((int) (25 * uiStyle.appliedScale), (int) (6 * uiStyle.appliedScale), (int) (26 * uiStyle.appliedScale), 0);
                bottomPane.setLayoutParams(bottomPaneLayoutParams);

                LinearLayout.LayoutParams okTextLayoutParams;
                okTextLayoutParams = new LinearLayout.LayoutParams(((int) (198 * uiStyle.appliedScale)), (int) (49 * uiStyle.appliedScale));
                okTextLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                okText.setLayoutParams(okTextLayoutParams);
                okText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * uiStyle.appliedScale));

                LinearLayout.LayoutParams cancelTextLayoutParams;
                cancelTextLayoutParams = new LinearLayout.LayoutParams(((int) (198 * uiStyle.appliedScale)), (int) (49 * uiStyle.appliedScale));
                cancelTextLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                cancelTextLayoutParams.leftMargin = (int) (6 * uiStyle.appliedScale);
                cancelText.setLayoutParams(cancelTextLayoutParams);

                cancelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * uiStyle.appliedScale));

                LinearLayout.LayoutParams ok_btLayoutParams;
                ok_btLayoutParams = new LinearLayout.LayoutParams(((int) (198 * uiStyle.appliedScale)), (int) (49 * uiStyle.appliedScale));
                ok_btLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                bt_ok.setLayoutParams(ok_btLayoutParams);
                LinearLayout.LayoutParams cancel_btLayoutParams;
                cancel_btLayoutParams = new LinearLayout.LayoutParams(((int) (198 * uiStyle.appliedScale)), (int) (49 * uiStyle.appliedScale));
                cancel_btLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                cancel_btLayoutParams.leftMargin = (int) (6 * uiStyle.appliedScale);
                bt_cancel.setLayoutParams(cancel_btLayoutParams);
            }

        }

    }

}
