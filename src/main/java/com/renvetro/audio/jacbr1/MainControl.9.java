package com.renvetro.audio.jacbr1;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MainControl extends Activity implements View.OnClickListener, UiStrings {
    /**
     * Shared by every instance and never cleared. A send rewrites bytes 0, 2 and 3 at most, so a
     * byte not assigned on a path goes out with the value of the previous command. Byte 1 is not
     * written by these methods.
     */
    static byte[] commandBuffer = new byte[4];
    final Handler messageHandler = new MainHandler(this);
    int orientation = 0;
    PlayerView uiStyle;
    int index;
    int selectedIndex = 0;
    boolean keepSelection = true;
    int progressValue = 0;
    List mediaNames = new ArrayList();
    boolean[] mediaChecked;
    TextView fileNumberText;
    int languageIndex = 1;
    /**
     * Pushes increment dialogStackTop before writing, so slot 0 is never written here and the top
     * entry sits at dialogStack[dialogStackTop]. Ten slots allow nine pushes; a tenth push without
     * pops throws ArrayIndexOutOfBoundsException.
     */
    int[] dialogStack = new int[10];
    int dialogStackTop = 0;
    ProgressBar busyIndicator;
    CheckableItemAdapter copyListAdapter;
    DialogListAdapter mediaListAdapter;
    AlertDialog mediaSelectDialog;
    AlertDialog copyDialog;
    AlertDialog copyingDialog;

    /**
     * Opens the copy-option dialog with three rows (current song, folder, all) unless one is
     * already showing. Pushes 11 onto dialogStack.
     */
    final void showCopyDialog() {
        // Copying needs a UI style and a storageStates[2] of at least 2, the index the media
        // dialog reads for "USB1". Otherwise message 1 is posted through messageHandler with the
        // hint text under the "toast" key. If the dialog is already showing, nothing happens at
        // all, not even the message.
        if (uiStyle != null && PlayerView.storageStates[2] >= 2) {
            if (copyDialog == null || !copyDialog.isShowing()) {
                copyDialog = new AlertDialog.Builder(this).create();
                // show() has to come before setContentView(). Showing builds the AlertDialog's own
                // content, which would replace a view set earlier, and the findViewById calls
                // below only find views once the custom layout is in place.
                copyDialog.show();
                copyDialog.setContentView(R.layout.copy_dialog);
                dialogStackTop++;
                dialogStack[dialogStackTop] = 11;
                LinearLayout dialogLayout = (LinearLayout) copyDialog.findViewById(R.id.copy_dialog);
                LinearLayout titleArea = (LinearLayout) copyDialog.findViewById(R.id.title_area);
                ImageView dialogIcon = (ImageView) copyDialog.findViewById(R.id.dialog_icon);
                TextView dialogTitle = (TextView) copyDialog.findViewById(R.id.title);
                dialogTitle.setText(copy[languageIndex]);
                dialogTitle.setTextColor(colorLightBlue);
                dialogTitle.setTypeface(uiStyle.typeface);
                LinearLayout titleLine = (LinearLayout) copyDialog.findViewById(R.id.title_line);
                List optionList = new ArrayList();
                optionList.add(copyCurrentSong[languageIndex]);
                optionList.add(copyFolder[languageIndex]);
                optionList.add(copyAll[languageIndex]);
                ListView optionListView = (ListView) copyDialog.findViewById(R.id.copy_list);
                copyListAdapter = new CheckableItemAdapter(this, this, R.layout.dialog_default_item, optionList);
                // 1 is ListView.CHOICE_MODE_SINGLE, so setItemChecked below marks exactly one row.
                optionListView.setChoiceMode(1);
                optionListView.setAdapter(copyListAdapter);
                // keepSelection works as a one-shot flag. While it is true, every opening resets
                // selectedIndex to 0. Setting it false beforehand keeps the previous selection for
                // exactly one opening, after which it is true again. The same flag guards
                // progressValue in showCopyingDialog, so one false value is used up by whichever
                // of the two dialogs opens first.
                if (keepSelection) {
                    selectedIndex = 0;
                } else {
                    keepSelection = true;
                }
                optionListView.setItemChecked(selectedIndex, true);
                optionListView.setOnItemClickListener(new SecondListItemClickListener(this));
                RelativeLayout bottomArea = (RelativeLayout) copyDialog.findViewById(R.id.bottom_area);
                TextView okText = (TextView) copyDialog.findViewById(R.id.text_ok);
                okText.setText(ok[languageIndex]);
                okText.setTypeface(uiStyle.typeface);
                Button okButton = (Button) copyDialog.findViewById(R.id.bt_ok);
                okButton.setOnClickListener(new AudioSettingClickListener(this));
                copyDialog.setOnDismissListener(new AudioSettingDismissListener(this));
                if (orientation == 1) {
                    // Every size is a design pixel value times uiStyle.appliedScale, truncated by
                    // the int cast. At a scale of 1.5, 453 × 1.5 = 679.5 gives 679 px, and the -7
                    // padding gives -10 because truncation goes toward zero. Orientation 1 uses a
                    // 453×380 frame with a 202-tall list. Every other value uses 452×442 with a
                    // 270-tall list and another background. All remaining values are repeated in
                    // both branches and must be changed in both.
                    dialogLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (453.0d * uiStyle.appliedScale), (int) (380.0d * uiStyle.appliedScale)));
                    dialogLayout.setBackgroundResource(R.drawable.popup_bg_02);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, (int) (92.0d * uiStyle.appliedScale));
                    params.leftMargin = (int) (39.0d * uiStyle.appliedScale);
                    titleArea.setLayoutParams(params);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams((int) (50.0d * uiStyle.appliedScale), (int) (50.0d * uiStyle.appliedScale));
                    params2.topMargin = (int) (33.0d * uiStyle.appliedScale);
                    dialogIcon.setLayoutParams(params2);
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-2, -2);
                    params3.setMargins((int) (10.0d * uiStyle.appliedScale), (int) (43.0d * uiStyle.appliedScale), 0, 0);
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the already scaled size is taken as
                    // raw pixels and is not scaled again by display density.
                    dialogTitle.setTextSize(0, (int) (34.0d * uiStyle.appliedScale));
                    dialogTitle.setLayoutParams(params3);
                    dialogTitle.setPadding(0, (int) (-7.0d * uiStyle.appliedScale), 0, 0);
                    // Height 1 is not multiplied by the scale, so the title line stays one pixel
                    // thick at every scale. -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                    LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(-1, 1);
                    params4.setMargins((int) (25.0d * uiStyle.appliedScale), 0, (int) (26.0d * uiStyle.appliedScale), 0);
                    titleLine.setLayoutParams(params4);
                    LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(-1, (int) (202.0d * uiStyle.appliedScale));
                    params5.setMargins((int) (45.0d * uiStyle.appliedScale), 0, (int) (46.0d * uiStyle.appliedScale), 0);
                    optionListView.setLayoutParams(params5);
                    LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(-1, -2);
                    params6.setMargins((int) (25.0d * uiStyle.appliedScale), (int) (8.0d * uiStyle.appliedScale), (int) (26.0d * uiStyle.appliedScale), 0);
                    bottomArea.setLayoutParams(params6);
                    RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(-2, -2);
                    // Rules 14 and 15 are CENTER_HORIZONTAL and CENTER_VERTICAL, which centre the
                    // label and the button on the same point of bottomArea.
                    params7.addRule(14);
                    params7.addRule(15);
                    okText.setLayoutParams(params7);
                    okText.setTextSize(0, (int) (26.0d * uiStyle.appliedScale));
                    RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams((int) (198.0d * uiStyle.appliedScale), (int) (49.0d * uiStyle.appliedScale));
                    params8.addRule(14);
                    params8.addRule(15);
                    okButton.setLayoutParams(params8);
                    // Returning here skips the default-orientation layout that follows.
                    return;
                }
                dialogLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (452.0d * uiStyle.appliedScale), (int) (442.0d * uiStyle.appliedScale)));
                dialogLayout.setBackgroundResource(R.drawable.popup_bg_01_ls);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, (int) (92.0d * uiStyle.appliedScale));
                params.leftMargin = (int) (39.0d * uiStyle.appliedScale);
                titleArea.setLayoutParams(params);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams((int) (50.0d * uiStyle.appliedScale), (int) (50.0d * uiStyle.appliedScale));
                params2.topMargin = (int) (33.0d * uiStyle.appliedScale);
                dialogIcon.setLayoutParams(params2);
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-2, -2);
                params3.setMargins((int) (10.0d * uiStyle.appliedScale), (int) (43.0d * uiStyle.appliedScale), 0, 0);
                dialogTitle.setTextSize(0, (int) (34.0d * uiStyle.appliedScale));
                dialogTitle.setLayoutParams(params3);
                dialogTitle.setPadding(0, (int) (-7.0d * uiStyle.appliedScale), 0, 0);
                LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(-1, 1);
                params4.setMargins((int) (25.0d * uiStyle.appliedScale), 0, (int) (26.0d * uiStyle.appliedScale), 0);
                titleLine.setLayoutParams(params4);
                LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(-1, (int) (270.0d * uiStyle.appliedScale));
                params5.setMargins((int) (45.0d * uiStyle.appliedScale), 0, (int) (46.0d * uiStyle.appliedScale), 0);
                optionListView.setLayoutParams(params5);
                LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(-1, -2);
                params6.setMargins((int) (25.0d * uiStyle.appliedScale), (int) (8.0d * uiStyle.appliedScale), (int) (26.0d * uiStyle.appliedScale), 0);
                bottomArea.setLayoutParams(params6);
                RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(-2, -2);
                params7.addRule(14);
                params7.addRule(15);
                okText.setLayoutParams(params7);
                okText.setTextSize(0, (int) (26.0d * uiStyle.appliedScale));
                RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams((int) (198.0d * uiStyle.appliedScale), (int) (49.0d * uiStyle.appliedScale));
                params8.addRule(14);
                params8.addRule(15);
                okButton.setLayoutParams(params8);
                return;
            }
            return;
        }
        Message locMessage = messageHandler.obtainMessage(1);
        Bundle locBundle = new Bundle();
        locBundle.putString("toast", usbRecordingHint[languageIndex]);
        locMessage.setData(locBundle);
        messageHandler.sendMessage(locMessage);
    }

    /**
     * Builds the list from buttons 1, 2 and 8, in that order, using the resource entries at the
     * same indices. The list is cleared on every call.
     */
    final void showMediaSelectDialog() {
        if (mediaSelectDialog == null || !mediaSelectDialog.isShowing()) {
            String[] mediaModeNames = getResources().getStringArray(R.array.Media_Mode_List);
            mediaNames.clear();
            if (PlayerView.buttonPressed[1]) {
                mediaNames.add(mediaModeNames[1]);
            }
            if (PlayerView.buttonPressed[2]) {
                mediaNames.add(mediaModeNames[2]);
            }
            if (PlayerView.buttonPressed[8]) {
                mediaNames.add(mediaModeNames[8]);
            }
            // With exactly one available medium there is no choice to make, so the command goes
            // out at once and no dialog is shown. With no medium the method returns without doing
            // anything.
            if (mediaNames.size() == 1) {
                // Only buttons 0 and 1 set byte 2 (to 16 and 64). For any other activeButton, byte
                // 2 keeps its previous value.
                switch (PlayerView.activeButton) {
                    case 0:
                        commandBuffer[2] = (byte) 16;
                        break;
                    case 1:
                        commandBuffer[2] = (byte) 64;
                        break;
                    default:
                        break;
                }
                // The entries come from the Media_Mode_List resource, so these branches match only
                // when an entry reads exactly "USB1", "USB2" or "SD". Any other name leaves byte 3
                // as an earlier call set it.
                if (mediaNames.get(0).equals("USB1")) {
                    commandBuffer[3] = (byte) 64;
                } else if (mediaNames.get(0).equals("USB2")) {
                    commandBuffer[3] = (byte) 65;
                } else if (mediaNames.get(0).equals("SD")) {
                    commandBuffer[3] = (byte) 48;
                }
                commandBuffer[0] = (byte) 1;
                sendCommand(0, 17, 0x04, commandBuffer);
                return;
            } else if (mediaNames.size() > 1) {
                // Building this dialog reads uiStyle without a null check, so uiStyle must be set
                // first. Unlike the copy dialogs, it pushes nothing onto dialogStack and sets no
                // dismiss listener.
                mediaSelectDialog = new AlertDialog.Builder(this).create();
                mediaSelectDialog.show();
                mediaSelectDialog.setContentView(R.layout.copy_dialog);
                // titleArea holds the root copy_dialog layout and imageArea the title row. They
                // get the same sizes as dialogLayout and titleArea in showCopyDialog.
                LinearLayout titleArea = (LinearLayout) mediaSelectDialog.findViewById(R.id.copy_dialog);
                LinearLayout imageArea = (LinearLayout) mediaSelectDialog.findViewById(R.id.title_area);
                ImageView dialogIcon = (ImageView) mediaSelectDialog.findViewById(R.id.dialog_icon);
                TextView titleText = (TextView) mediaSelectDialog.findViewById(R.id.title);
                titleText.setText(selectLocation[languageIndex]);
                titleText.setTextColor(colorLightBlue);
                titleText.setTypeface(uiStyle.typeface);
                LinearLayout titleUnderline = (LinearLayout) mediaSelectDialog.findViewById(R.id.title_line);
                ListView listView = (ListView) mediaSelectDialog.findViewById(R.id.copy_list);
                // The check flags are worked out while mediaNames still holds "USB1" and "USB2";
                // after the rename below neither name matches, so this loop has to run first. A
                // flag is true only when that medium's storage state is 2 or more: USB1 reads
                // storageStates[2], USB2 storageStates[3] and SD storageStates[1]. Names matching
                // none of the three stay false by array default.
                mediaChecked = new boolean[mediaNames.size()];
                // index is a field, not a local, so after each loop it holds mediaNames.size().
                index = 0;
                while (index < mediaNames.size()) {
                    if (mediaNames.get(index).equals("USB1")) {
                        if (PlayerView.storageStates[2] >= 2) {
                            mediaChecked[index] = true;
                        } else {
                            mediaChecked[index] = false;
                        }
                    } else if (mediaNames.get(index).equals("USB2")) {
                        if (PlayerView.storageStates[3] >= 2) {
                            mediaChecked[index] = true;
                        } else {
                            mediaChecked[index] = false;
                        }
                    } else if (mediaNames.get(index).equals("SD")) {
                        if (PlayerView.storageStates[1] >= 2) {
                            mediaChecked[index] = true;
                        } else {
                            mediaChecked[index] = false;
                        }
                    }
                    index++;
                }
                // Unless both USB ports are listed, show the USB entry simply as "USB"
                if (!PlayerView.buttonPressed[1] || !PlayerView.buttonPressed[2]) {
                    index = 0;
                    while (index < mediaNames.size()) {
                        if (mediaNames.get(index).equals("USB1") || mediaNames.get(index).equals("USB2")) {
                            // Removing and re-adding at the same index keeps the list length and
                            // every position, so mediaChecked[i] still belongs to
                            // mediaNames.get(i). Because the list is a field, any later reader of
                            // mediaNames sees "USB" in place of the port name.
                            mediaNames.remove(index);
                            mediaNames.add(index, "USB");
                        }
                        index++;
                    }
                }
                mediaListAdapter = new DialogListAdapter(this, this, R.layout.dialog_default_item, mediaNames);
                listView.setChoiceMode(1);
                listView.setAdapter(mediaListAdapter);
                // Always starts at row 0 regardless of keepSelection. selectedIndex is shared with
                // the copy dialog, so opening this dialog overwrites the copy dialog's selection.
                selectedIndex = 0;
                listView.setItemChecked(selectedIndex, true);
                listView.setOnItemClickListener(new ThirdListItemClickListener(this));
                RelativeLayout bottomArea = (RelativeLayout) mediaSelectDialog.findViewById(R.id.bottom_area);
                TextView okText = (TextView) mediaSelectDialog.findViewById(R.id.text_ok);
                okText.setText(ok[languageIndex]);
                okText.setTypeface(uiStyle.typeface);
                Button okButton = (Button) mediaSelectDialog.findViewById(R.id.bt_ok);
                okButton.setOnClickListener(new MediaSourceClickListener(this));
                if (orientation == 1) {
                    titleArea.setLayoutParams(new FrameLayout.LayoutParams((int) (453.0d * uiStyle.appliedScale), (int) (380.0d * uiStyle.appliedScale)));
                    titleArea.setBackgroundResource(R.drawable.popup_bg_02);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, (int) (92.0d * uiStyle.appliedScale));
                    params.leftMargin = (int) (39.0d * uiStyle.appliedScale);
                    imageArea.setLayoutParams(params);
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams((int) (50.0d * uiStyle.appliedScale), (int) (50.0d * uiStyle.appliedScale));
                    params3.topMargin = (int) (33.0d * uiStyle.appliedScale);
                    dialogIcon.setLayoutParams(params3);
                    LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(-2, -2);
                    params4.setMargins((int) (10.0d * uiStyle.appliedScale), (int) (43.0d * uiStyle.appliedScale), 0, 0);
                    titleText.setTextSize(0, (int) (34.0d * uiStyle.appliedScale));
                    titleText.setLayoutParams(params4);
                    titleText.setPadding(0, (int) (-7.0d * uiStyle.appliedScale), 0, 0);
                    LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(-1, 1);
                    params5.setMargins((int) (25.0d * uiStyle.appliedScale), 0, (int) (26.0d * uiStyle.appliedScale), 0);
                    titleUnderline.setLayoutParams(params5);
                    LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(-1, (int) (202.0d * uiStyle.appliedScale));
                    params6.setMargins((int) (45.0d * uiStyle.appliedScale), 0, (int) (46.0d * uiStyle.appliedScale), 0);
                    listView.setLayoutParams(params6);
                    LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(-1, -2);
                    params7.setMargins((int) (25.0d * uiStyle.appliedScale), (int) (8.0d * uiStyle.appliedScale), (int) (26.0d * uiStyle.appliedScale), 0);
                    bottomArea.setLayoutParams(params7);
                    RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(-2, -2);
                    params8.addRule(14);
                    params8.addRule(15);
                    okText.setLayoutParams(params8);
                    okText.setTextSize(0, (int) (26.0d * uiStyle.appliedScale));
                    RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams((int) (198.0d * uiStyle.appliedScale), (int) (49.0d * uiStyle.appliedScale));
                    params9.addRule(14);
                    params9.addRule(15);
                    okButton.setLayoutParams(params9);
                    return;
                }
                titleArea.setLayoutParams(new FrameLayout.LayoutParams((int) (452.0d * uiStyle.appliedScale), (int) (442.0d * uiStyle.appliedScale)));
                titleArea.setBackgroundResource(R.drawable.popup_bg_01_ls);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, (int) (92.0d * uiStyle.appliedScale));
                params.leftMargin = (int) (39.0d * uiStyle.appliedScale);
                imageArea.setLayoutParams(params);
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams((int) (50.0d * uiStyle.appliedScale), (int) (50.0d * uiStyle.appliedScale));
                params3.topMargin = (int) (33.0d * uiStyle.appliedScale);
                dialogIcon.setLayoutParams(params3);
                LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(-2, -2);
                params4.setMargins((int) (10.0d * uiStyle.appliedScale), (int) (43.0d * uiStyle.appliedScale), 0, 0);
                titleText.setTextSize(0, (int) (34.0d * uiStyle.appliedScale));
                titleText.setLayoutParams(params4);
                titleText.setPadding(0, (int) (-7.0d * uiStyle.appliedScale), 0, 0);
                LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(-1, 1);
                params5.setMargins((int) (25.0d * uiStyle.appliedScale), 0, (int) (26.0d * uiStyle.appliedScale), 0);
                titleUnderline.setLayoutParams(params5);
                LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(-1, (int) (270.0d * uiStyle.appliedScale));
                params6.setMargins((int) (45.0d * uiStyle.appliedScale), 0, (int) (46.0d * uiStyle.appliedScale), 0);
                listView.setLayoutParams(params6);
                LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(-1, -2);
                params7.setMargins((int) (25.0d * uiStyle.appliedScale), (int) (8.0d * uiStyle.appliedScale), (int) (26.0d * uiStyle.appliedScale), 0);
                bottomArea.setLayoutParams(params7);
                RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(-2, -2);
                params8.addRule(14);
                params8.addRule(15);
                okText.setLayoutParams(params8);
                okText.setTextSize(0, (int) (26.0d * uiStyle.appliedScale));
                RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams((int) (198.0d * uiStyle.appliedScale), (int) (49.0d * uiStyle.appliedScale));
                params9.addRule(14);
                params9.addRule(15);
                okButton.setLayoutParams(params9);
                return;
            } else {
                return;
            }
        }
        return;
    }

    /**
     * Needs uiStyle to be non-null, since its typeface and scale are read without the check
     * showCopyDialog makes. Pushes 12 onto dialogStack each time it is shown.
     */
    final void showCopyingDialog() {
        if (copyingDialog == null || !copyingDialog.isShowing()) {
            copyingDialog = new AlertDialog.Builder(this).create();
            copyingDialog.show();
            copyingDialog.setContentView(R.layout.copying_dialog);
            dialogStackTop++;
            dialogStack[dialogStackTop] = 12;
            LinearLayout dialogLayout = (LinearLayout) copyingDialog.findViewById(R.id.copying_dialog);
            LinearLayout titleArea = (LinearLayout) copyingDialog.findViewById(R.id.title_area);
            ImageView dialogIcon = (ImageView) copyingDialog.findViewById(R.id.dialog_icon);
            TextView titleText = (TextView) copyingDialog.findViewById(R.id.title);
            titleText.setText(copy[languageIndex]);
            titleText.setTextColor(colorLightBlue);
            titleText.setTypeface(uiStyle.typeface);
            LinearLayout titleUnderline = (LinearLayout) copyingDialog.findViewById(R.id.title_line);
            LinearLayout bodyArea = (LinearLayout) copyingDialog.findViewById(R.id.body_area);
            TextView copyingText = (TextView) copyingDialog.findViewById(R.id.text_copying);
            copyingText.setText(copying[languageIndex]);
            copyingText.setTypeface(uiStyle.typeface);
            if (keepSelection) {
                progressValue = 0;
            } else {
                keepSelection = true;
            }
            // progressValue is the starting position on a 0–100 bar. busyIndicator and
            // fileNumberText are kept in fields so they stay reachable after this method returns.
            busyIndicator = (ProgressBar) copyingDialog.findViewById(R.id.progressBar1);
            busyIndicator.setMax(100);
            busyIndicator.setProgress(progressValue);
            fileNumberText = (TextView) copyingDialog.findViewById(R.id.file_number);
            RelativeLayout bottomArea = (RelativeLayout) copyingDialog.findViewById(R.id.bottom_area);
            TextView cancelText = (TextView) copyingDialog.findViewById(R.id.text_cancel);
            cancelText.setText(cancel[languageIndex]);
            cancelText.setTypeface(uiStyle.typeface);
            Button cancelButton = (Button) copyingDialog.findViewById(R.id.bt_cancel);
            cancelButton.setOnClickListener(new ClearMediaClickListener(this));
            copyingDialog.setOnKeyListener(new BackKeyIgnoreListener(this));
            copyingDialog.setOnDismissListener(new ConnectDismissListener(this));
            // This dialog has one size for every orientation: 453×313 design pixels, with a
            // 136-tall body holding the text, a 364×13 progress bar and the file number.
            dialogLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (453.0d * uiStyle.appliedScale), (int) (313.0d * uiStyle.appliedScale)));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, (int) (92.0d * uiStyle.appliedScale));
            params.leftMargin = (int) (39.0d * uiStyle.appliedScale);
            titleArea.setLayoutParams(params);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams((int) (50.0d * uiStyle.appliedScale), (int) (50.0d * uiStyle.appliedScale));
            params2.topMargin = (int) (33.0d * uiStyle.appliedScale);
            dialogIcon.setLayoutParams(params2);
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-2, -2);
            params3.setMargins((int) (10.0d * uiStyle.appliedScale), (int) (43.0d * uiStyle.appliedScale), 0, 0);
            titleText.setTextSize(0, (int) (34.0d * uiStyle.appliedScale));
            titleText.setLayoutParams(params3);
            titleText.setText(copy[languageIndex]);
            titleText.setPadding(0, (int) (-7.0d * uiStyle.appliedScale), 0, 0);
            LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(-1, 1);
            params4.setMargins((int) (25.0d * uiStyle.appliedScale), 0, (int) (26.0d * uiStyle.appliedScale), 0);
            titleUnderline.setLayoutParams(params4);
            LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(-1, (int) (136.0d * uiStyle.appliedScale));
            params5.setMargins((int) (25.0d * uiStyle.appliedScale), 0, (int) (26.0d * uiStyle.appliedScale), 0);
            bodyArea.setLayoutParams(params5);
            LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(-2, -2);
            params6.topMargin = (int) (13.0d * uiStyle.appliedScale);
            // Gravity 17 is Gravity.CENTER, which centres each row horizontally inside the
            // vertical body.
            params6.gravity = 17;
            copyingText.setLayoutParams(params6);
            copyingText.setTextSize(0, (int) (26.0d * uiStyle.appliedScale));
            LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams((int) (364.0d * uiStyle.appliedScale), (int) (13.0d * uiStyle.appliedScale));
            params7.topMargin = (int) (15.0d * uiStyle.appliedScale);
            params7.gravity = 17;
            busyIndicator.setLayoutParams(params7);
            LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(-2, -2);
            params8.topMargin = (int) (18.0d * uiStyle.appliedScale);
            params8.gravity = 17;
            fileNumberText.setLayoutParams(params8);
            fileNumberText.setTextSize(0, (int) (18.0d * uiStyle.appliedScale));
            LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams(-1, -2);
            params9.setMargins((int) (25.0d * uiStyle.appliedScale), (int) (8.0d * uiStyle.appliedScale), (int) (26.0d * uiStyle.appliedScale), 0);
            bottomArea.setLayoutParams(params9);
            RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(-2, -2);
            params10.addRule(14);
            params10.addRule(15);
            cancelText.setLayoutParams(params10);
            cancelText.setTextSize(0, (int) (26.0d * uiStyle.appliedScale));
            RelativeLayout.LayoutParams params11 = new RelativeLayout.LayoutParams((int) (198.0d * uiStyle.appliedScale), (int) (49.0d * uiStyle.appliedScale));
            params11.addRule(14);
            params11.addRule(15);
            cancelButton.setLayoutParams(params11);
        }
    }
}
