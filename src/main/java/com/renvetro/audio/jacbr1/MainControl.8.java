package com.renvetro.audio.jacbr1;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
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

/**
 * Activity that builds the connect and scan dialogs in code, sizing each view from
 * uiStyle.appliedScale with one set of pixel values for orientation == 1 and another for any other
 * value.
 */
public class MainControl extends Activity implements View.OnClickListener, ControlCallbacks {
	
	/**
	 * Parallel to extraEntries: entry i here is compared with macAddress, while
	 * extraEntries.get(i) supplies the row label, so both must hold at least deviceCount entries.
	 */
	public static List devices = new ArrayList();
	public static List extraEntries = new ArrayList();
	static boolean bluetoothEnablePending = false;
    ConnectionManager controller;
    ArrayAdapter connectListAdapter;
    ListView bodyList;
    List listItems = new ArrayList();
    List pendingItems2 = new ArrayList();
    TextView okText;
    Button okButton;
    ChoiceAdapter modeListAdapter;
    ProgressBar scanProgress;
    AlertDialog scanDialog;
    AlertDialog activeDialog;
    int orientation = 0;
    /**
     * Fixed capacity of 10, and pushes pre-increment dialogStackTop, so slot 0 is never written by
     * these methods and a push made with the top already at 9 indexes past the array and throws.
     */
    int[] dialogStack = new int[10];
    int dialogStackTop = 0;
    /**
     * One-shot flag: false makes the next dialog keep its previous list state, and the dialog then
     * sets it back to true.
     */
    boolean keepSelection = true;
    String pendingText = null;
	/**
	 * Compared with equals against each devices entry, so it must not be null.
	 */
	String macAddress = "";
	BluetoothAudioController btControlService = null;
    int deviceCount = 0;
    int selectedIndex = 0;
    /**
     * Index into every per-language text array used below, so it must stay within the length of
     * each of them.
     */
    int languageIndex = 1;
    int pendingCount = 0;
	AppSettings uiStyle;
	final Handler messageHandler = new UiHandler(this);
	
	final void showConnectDialog() {

        // Only one connect dialog exists at a time; when one is already showing, the method does
        // nothing and pushes nothing onto the dialog stack.
        if (activeDialog == null || !activeDialog.isShowing()) {

            activeDialog = new AlertDialog.Builder(this).create();
            activeDialog.show();
            // The content view is set after show() because an AlertDialog installs its own content
            // when first shown, which would replace a layout set earlier.
            activeDialog.setContentView(R.layout.connect_dialog);
            // Record the opened dialog on the dialog stack
            dialogStackTop++;
            dialogStack[dialogStackTop] = 1;

            LinearLayout root = (LinearLayout) activeDialog.findViewById(R.id.connect_dialog);
            LinearLayout heading = (LinearLayout) activeDialog.findViewById(R.id.title_area);
            ImageView statusIcon = (ImageView) activeDialog.findViewById(R.id.dialog_icon);
            TextView headingText = (TextView) activeDialog.findViewById(R.id.title);
            headingText.setText(connect[languageIndex]);
            headingText.setTextColor(colorLightBlue);
            headingText.setTypeface(uiStyle.typeface);
            scanProgress = (ProgressBar) activeDialog.findViewById(R.id.scan_progress);
            scanProgress.setVisibility(View.GONE);
            LinearLayout separator = (LinearLayout) activeDialog.findViewById(R.id.title_line);
            bodyList = (ListView) activeDialog.findViewById(R.id.body_list);

            // Row 0 is always the disconnect entry and device i sits at row i + 1, so
            // selectedIndex is offset by one. With no address match the selection stays on row 0,
            // and with several matches the last one wins.
            if (keepSelection) {

                listItems.clear();
                listItems.add(disconnect[languageIndex]);
                selectedIndex = 0;

                for (int i = 0; i < deviceCount; i++) {

                    listItems.add((String) extraEntries.get(i));

                    if (macAddress.equals(devices.get(i))) {
                        selectedIndex = i + 1;
                    }
                }
            } else {
                // Reuses listItems and selectedIndex from the previous build; the flag suppresses
                // only this one rebuild.
                keepSelection = true;
            }
            
            connectListAdapter = new SelectableItemAdapter(this, this, R.layout.dialog_default_item, listItems);
            connectListAdapter.notifyDataSetChanged();
            // Choice mode is set before setItemChecked, which has no effect while a list is in
            // CHOICE_MODE_NONE.
            bodyList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            bodyList.setAdapter(connectListAdapter);
            bodyList.setItemChecked(selectedIndex, true);
            bodyList.setOnItemClickListener(new SearchResultIndexItemClickListener2(this));
            RelativeLayout bottom = (RelativeLayout) activeDialog.findViewById(R.id.bottom_area);
            TextView tv00 = (TextView) activeDialog.findViewById(R.id.text_scan);
            tv00.setText(scanMenu[languageIndex]);
            tv00.setTypeface(uiStyle.typeface);
            okText = (TextView) activeDialog.findViewById(R.id.text_ok);
            okText.setText(ok[languageIndex]);
            okText.setTypeface(uiStyle.typeface);
            Button bt00 = (Button) activeDialog.findViewById(R.id.bt_scan);
            bt00.setOnClickListener(new ScanButtonClickListener(this));
            okButton = (Button) activeDialog.findViewById(R.id.bt_ok);

            // While Bluetooth enabling is pending, OK is disabled and its label dimmed to grey 50;
            // otherwise the label is light grey 211.
            if (bluetoothEnablePending) {

                okButton.setEnabled(false);
                okText.setTextColor(Color.rgb(50, 50, 50));
            } else {

                okButton.setEnabled(true);
                okText.setTextColor(Color.rgb(211, 211, 211));
            }
            okButton.setOnClickListener(new ConnectDialogClickListener(this));
            activeDialog.setOnDismissListener(new ScanDismissListener(this));

            // Every size is a design pixel value times appliedScale, truncated by the int cast: at
            // scale 1.5 the 453 width gives 679. The other branch differs by a pixel in a few
            // places (452 x 381 root, 203 list height, OK margin of 7) and in its background.
            if (orientation == 1) {

                // Each params class must match the type of the view's parent; the dialog's content
                // parent is a FrameLayout.
                root.setLayoutParams(new FrameLayout.LayoutParams((int) (453.0D * uiStyle.appliedScale), (int) (380.0D * uiStyle.appliedScale)));
                root.setBackgroundResource(R.drawable.popup_bg_02);
                // In these constructors -2 is WRAP_CONTENT and -1 is MATCH_PARENT.
                LinearLayout.LayoutParams d00 = new LinearLayout.LayoutParams(
                        -2, (int) (92.0D * uiStyle.appliedScale));
                d00.leftMargin = (int) (39.0D * uiStyle.appliedScale);
                heading.setLayoutParams(d00);
                LinearLayout.LayoutParams d01 = new LinearLayout.LayoutParams(
                        (int) (50.0D * uiStyle.appliedScale), (int) (50.0D * uiStyle.appliedScale));
                d01.topMargin = (int) (33.0D * uiStyle.appliedScale);
                statusIcon.setLayoutParams(d01);
                LinearLayout.LayoutParams d02 = new LinearLayout.LayoutParams(-2, -2);
                d02.setMargins((int) (10.0D * uiStyle.appliedScale), (int) (43.0D * uiStyle.appliedScale), 0, 0);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled value is applied as raw
                // pixels with no further density scaling.
                headingText.setTextSize(0, (int) (34.0D * uiStyle.appliedScale));
                headingText.setLayoutParams(d02);
                // The negative top padding lifts the title text by 7 scaled pixels.
                headingText.setPadding(0, (int) (-7.0D * uiStyle.appliedScale), 0, 0);
                LinearLayout.LayoutParams d03 = new LinearLayout.LayoutParams((int) (45.0D * uiStyle.appliedScale), (int) (45.0D * uiStyle.appliedScale));
                d03.setMargins((int) (110.0D * uiStyle.appliedScale), (int) (35.0D * uiStyle.appliedScale), 0, 0);
                scanProgress.setLayoutParams(d03);
                // The separator stays 1 pixel tall at every scale; only its side margins are
                // scaled.
                LinearLayout.LayoutParams d04 = new LinearLayout.LayoutParams(-1, 1);
                d04.setMargins((int)(25.0D * uiStyle.appliedScale), 0, (int)(26.0D * uiStyle.appliedScale), 0);
                separator.setLayoutParams(d04);
                LinearLayout.LayoutParams d05 = new LinearLayout.LayoutParams(-1, (int) (202.0D * uiStyle.appliedScale));
                d05.setMargins((int) (45.0D * uiStyle.appliedScale), 0, (int) (46.0D * uiStyle.appliedScale), 0);
                bodyList.setLayoutParams(d05);
                LinearLayout.LayoutParams d06 = new LinearLayout.LayoutParams(-1, (int) (49.0D * uiStyle.appliedScale));
                d06.setMargins((int) (25.0D * uiStyle.appliedScale), (int) (8.0D * uiStyle.appliedScale), (int) (26.0D * uiStyle.appliedScale), 0);
                bottom.setLayoutParams(d06);
                LinearLayout.LayoutParams d07 = new LinearLayout.LayoutParams((int) (198.0D * uiStyle.appliedScale), (int) (49.0D * uiStyle.appliedScale));
                // Gravity 16 is Gravity.CENTER_VERTICAL.
                d07.gravity = 16;
                tv00.setLayoutParams(d07);
                tv00.setTextSize(0, (int) (25.0D * uiStyle.appliedScale));
                LinearLayout.LayoutParams d08 = new LinearLayout.LayoutParams((int) (198.0D * uiStyle.appliedScale), (int) (49.0D * uiStyle.appliedScale));
                d08.gravity = 16;
                d08.leftMargin = (int) (6.0D * uiStyle.appliedScale);
                okText.setLayoutParams(d08);
                okText.setTextSize(0, (int) (25.0D * uiStyle.appliedScale));
                LinearLayout.LayoutParams d09 = new LinearLayout.LayoutParams((int) (198.0D * uiStyle.appliedScale), (int) (49.0D * uiStyle.appliedScale));
                d09.gravity = 16;
                bt00.setLayoutParams(d09);
                LinearLayout.LayoutParams d10 = new LinearLayout.LayoutParams((int) (198.0D * uiStyle.appliedScale), (int) (49.0D * uiStyle.appliedScale));
                d10.gravity = 16;
                d10.leftMargin = (int) (6.0D * uiStyle.appliedScale);
                okButton.setLayoutParams(d10);
            } else {

                root.setLayoutParams(new FrameLayout.LayoutParams((int) (452.0D * uiStyle.appliedScale), (int) (381.0D * uiStyle.appliedScale)));
                root.setBackgroundResource(R.drawable.popup_bg_02_ls);
                LinearLayout.LayoutParams d11 = new LinearLayout.LayoutParams(
                        -2, (int) (92.0D * uiStyle.appliedScale));
                d11.leftMargin = (int) (39.0D * uiStyle.appliedScale);
                heading.setLayoutParams(d11);
                LinearLayout.LayoutParams d12 = new LinearLayout.LayoutParams(
                        (int) (50.0D * uiStyle.appliedScale), (int) (50.0D * uiStyle.appliedScale));
                d12.topMargin = (int) (33.0D * uiStyle.appliedScale);
                statusIcon.setLayoutParams(d12);
                LinearLayout.LayoutParams d13 = new LinearLayout.LayoutParams(-2, -2);
                d13.setMargins((int) (10.0D * uiStyle.appliedScale), (int) (43.0D * uiStyle.appliedScale), 0, 0);
                headingText.setTextSize(0, (int) (34.0D * uiStyle.appliedScale));
                headingText.setLayoutParams(d13);
                headingText.setPadding(0, (int) (-7.0D * uiStyle.appliedScale), 0, 0);
                LinearLayout.LayoutParams d14 = new LinearLayout.LayoutParams((int) (45.0D * uiStyle.appliedScale), (int) (45.0D * uiStyle.appliedScale));
                d14.setMargins((int) (110.0D * uiStyle.appliedScale), (int) (35.0D * uiStyle.appliedScale), 0, 0);
                scanProgress.setLayoutParams(d14);
                LinearLayout.LayoutParams d15 = new LinearLayout.LayoutParams(-1, 1);
                d15.setMargins((int)(25.0D * uiStyle.appliedScale), 0, (int)(26.0D * uiStyle.appliedScale), 0);
                separator.setLayoutParams(d15);
                LinearLayout.LayoutParams d16 = new LinearLayout.LayoutParams(-1, (int) (203.0D * uiStyle.appliedScale));
                d16.setMargins((int) (45.0D * uiStyle.appliedScale), 0, (int) (46.0D * uiStyle.appliedScale), 0);
                bodyList.setLayoutParams(d16);
                LinearLayout.LayoutParams d17 = new LinearLayout.LayoutParams(-1, (int) (49.0D * uiStyle.appliedScale));
                d17.setMargins((int) (25.0D * uiStyle.appliedScale), (int) (8.0D * uiStyle.appliedScale), (int) (26.0D * uiStyle.appliedScale), 0);
                bottom.setLayoutParams(d17);
                LinearLayout.LayoutParams d18 = new LinearLayout.LayoutParams((int) (198.0D * uiStyle.appliedScale), (int) (49.0D * uiStyle.appliedScale));
                d18.gravity = 16;
                tv00.setLayoutParams(d18);
                tv00.setTextSize(0, (int) (25.0D * uiStyle.appliedScale));
                LinearLayout.LayoutParams d19 = new LinearLayout.LayoutParams(
                        (int) (198.0D * uiStyle.appliedScale), (int) (49.0D * uiStyle.appliedScale));
                d19.gravity = 16;
                d19.leftMargin = (int) (7.0D * uiStyle.appliedScale);
                okText.setLayoutParams(d19);
                okText.setTextSize(0, (int) (25.0D * uiStyle.appliedScale));
                LinearLayout.LayoutParams d20 = new LinearLayout.LayoutParams((int) (198.0D * uiStyle.appliedScale), (int) (49.0D * uiStyle.appliedScale));
                d20.gravity = 16;
                bt00.setLayoutParams(d20);
                LinearLayout.LayoutParams d21 = new LinearLayout.LayoutParams((int) (198.0D * uiStyle.appliedScale), (int) (49.0D * uiStyle.appliedScale));
                d21.gravity = 16;
                d21.leftMargin = (int) (7.0D * uiStyle.appliedScale);
                okButton.setLayoutParams(d21);
            }
        }
    }
	
	final void showModeDialog2() {

        // Same single-instance guard as the connect dialog, applied to scanDialog.
        if (scanDialog == null || !scanDialog.isShowing()) {

            // selectedIndex is shared with the connect dialog. Setting it to -1 clears it, unless
            // keepSelection was false, in which case the previous value survives this one time.
            if (keepSelection) {
                selectedIndex = -1;
            } else {
                keepSelection = true;
            }

            scanDialog = new AlertDialog.Builder(this).create();
            scanDialog.show();
            scanDialog.setContentView(R.layout.dab_scan_dialog);
            // Record the opened dialog on the dialog stack
            dialogStackTop++;
            dialogStack[dialogStackTop] = 10;
            LinearLayout root = (LinearLayout) scanDialog.findViewById(R.id.dab_scan_dialog);
            LinearLayout heading = (LinearLayout) scanDialog.findViewById(R.id.title_area);
            ImageView statusIcon = (ImageView) scanDialog.findViewById(R.id.dialog_icon);
            TextView headingText = (TextView) scanDialog.findViewById(R.id.title);
            headingText.setText(scan[languageIndex]);
            headingText.setTextColor(colorLightBlue);
            headingText.setTypeface(uiStyle.typeface);
            LinearLayout separator = (LinearLayout) scanDialog.findViewById(R.id.title_line);
            List items = new ArrayList();
            items.add(scanAction[languageIndex]);
            items.add(initialScan[languageIndex]);
            ListView modeList = (ListView) scanDialog.findViewById(R.id.mode_list);
            modeListAdapter = new ChoiceAdapter(this, this, R.layout.dialog_default_item, items);
            modeList.setAdapter(modeListAdapter);
            modeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            // Row 0 is checked on every open, whatever selectedIndex holds.
            modeList.setItemChecked(0, true);
            modeList.setOnItemClickListener(new FirstListItemClickListener(this));
            RelativeLayout bottom = (RelativeLayout) scanDialog.findViewById(R.id.bottom_area);
            TextView okLabel = (TextView) scanDialog.findViewById(R.id.bt_text);
            okLabel.setText(ok[languageIndex]);
            okLabel.setTypeface(uiStyle.typeface);
            Button bt00 = (Button) scanDialog.findViewById(R.id.bt_ok);
            bt00.setOnClickListener(new SettingChoiceClickListener(this));
            scanDialog.setOnDismissListener(new SettingDismissListener(this));

            // Both branches use the same 453 x 313 root; only the list height differs, 135 here
            // and 136 otherwise.
            if (orientation == 1) {

                root.setLayoutParams(new FrameLayout.LayoutParams((int) (453.0D * uiStyle.appliedScale), (int) (313.0D * uiStyle.appliedScale)));
                LinearLayout.LayoutParams d00 = new LinearLayout.LayoutParams(
                        -2, (int) (92.0D * uiStyle.appliedScale));
                d00.leftMargin = (int) (39.0D * uiStyle.appliedScale);
                heading.setLayoutParams(d00);
                LinearLayout.LayoutParams d01 = new LinearLayout.LayoutParams(
                        (int) (50.0D * uiStyle.appliedScale), (int) (50.0D * uiStyle.appliedScale));
                d01.topMargin = (int) (33.0D * uiStyle.appliedScale);
                statusIcon.setLayoutParams(d01);
                LinearLayout.LayoutParams d02 = new LinearLayout.LayoutParams(-2, -2);
                d02.setMargins((int) (10.0D * uiStyle.appliedScale), (int) (43.0D * uiStyle.appliedScale), 0, 0);
                headingText.setTextSize(0, (int) (34.0D * uiStyle.appliedScale));
                headingText.setLayoutParams(d02);
                headingText.setPadding(0, (int) (-7.0D * uiStyle.appliedScale), 0, 0);
                LinearLayout.LayoutParams d03 = new LinearLayout.LayoutParams(-1, 1);
                d03.setMargins((int)(25.0D * uiStyle.appliedScale), 0, (int)(26.0D * uiStyle.appliedScale), 0);
                separator.setLayoutParams(d03);
                LinearLayout.LayoutParams d04 = new LinearLayout.LayoutParams(-1, (int) (135.0D * uiStyle.appliedScale));
                d04.setMargins((int) (45.0D * uiStyle.appliedScale), 0, (int) (46.0D * uiStyle.appliedScale), 0);
                modeList.setLayoutParams(d04);
                LinearLayout.LayoutParams d05 = new LinearLayout.LayoutParams(-1, -2);
                d05.setMargins((int) (25.0D * uiStyle.appliedScale), (int) (8.0D * uiStyle.appliedScale), (int) (26.0D * uiStyle.appliedScale), 0);
                bottom.setLayoutParams(d05);
                // The OK label and button sit in the RelativeLayout bottom area, so they take
                // RelativeLayout params centred both horizontally and vertically.
                RelativeLayout.LayoutParams d06 = new RelativeLayout.LayoutParams(-2, -2);
                d06.addRule(RelativeLayout.CENTER_HORIZONTAL);
                d06.addRule(RelativeLayout.CENTER_VERTICAL);
                okLabel.setLayoutParams(d06);
                okLabel.setTextSize(0, (int) (26.0D * uiStyle.appliedScale));
                RelativeLayout.LayoutParams d07 = new RelativeLayout.LayoutParams((int) (198.0D * uiStyle.appliedScale), (int) (49.0D * uiStyle.appliedScale));
                d07.addRule(RelativeLayout.CENTER_HORIZONTAL);
                d07.addRule(RelativeLayout.CENTER_VERTICAL);
                bt00.setLayoutParams(d07);
            } else {

                root.setLayoutParams(new FrameLayout.LayoutParams((int) (453.0D * uiStyle.appliedScale), (int) (313.0D * uiStyle.appliedScale)));
                LinearLayout.LayoutParams d08 = new LinearLayout.LayoutParams(
                        -2, (int) (92.0D * uiStyle.appliedScale));
                d08.leftMargin = (int) (39.0D * uiStyle.appliedScale);
                heading.setLayoutParams(d08);
                LinearLayout.LayoutParams d09 = new LinearLayout.LayoutParams(
                        (int) (50.0D * uiStyle.appliedScale), (int) (50.0D * uiStyle.appliedScale));
                d09.topMargin = (int) (33.0D * uiStyle.appliedScale);
                statusIcon.setLayoutParams(d09);
                LinearLayout.LayoutParams d10 = new LinearLayout.LayoutParams(-2, -2);
                d10.setMargins((int) (10.0D * uiStyle.appliedScale), (int) (43.0D * uiStyle.appliedScale), 0, 0);
                headingText.setTextSize(0, (int) (34.0D * uiStyle.appliedScale));
                headingText.setLayoutParams(d10);
                headingText.setPadding(0, (int) (-7.0D * uiStyle.appliedScale), 0, 0);
                LinearLayout.LayoutParams d11 = new LinearLayout.LayoutParams(-1, 1);
                d11.setMargins((int)(25.0D * uiStyle.appliedScale), 0, (int)(26.0D * uiStyle.appliedScale), 0);
                separator.setLayoutParams(d11);
                LinearLayout.LayoutParams d12 = new LinearLayout.LayoutParams(-1, (int) (136.0D * uiStyle.appliedScale));
                d12.setMargins((int) (45.0D * uiStyle.appliedScale), 0, (int) (46.0D * uiStyle.appliedScale), 0);
                modeList.setLayoutParams(d12);
                LinearLayout.LayoutParams d13 = new LinearLayout.LayoutParams(-1, -2);
                d13.setMargins((int) (25.0D * uiStyle.appliedScale), (int) (8.0D * uiStyle.appliedScale), (int) (26.0D * uiStyle.appliedScale), 0);
                bottom.setLayoutParams(d13);
                RelativeLayout.LayoutParams d14 = new RelativeLayout.LayoutParams(-2, -2);
                d14.addRule(RelativeLayout.CENTER_HORIZONTAL);
                d14.addRule(RelativeLayout.CENTER_VERTICAL);
                okLabel.setLayoutParams(d14);
                okLabel.setTextSize(0, (int) (26.0D * uiStyle.appliedScale));
                RelativeLayout.LayoutParams d15 = new RelativeLayout.LayoutParams((int) (198.0D * uiStyle.appliedScale), (int) (49.0D * uiStyle.appliedScale));
                d15.addRule(RelativeLayout.CENTER_HORIZONTAL);
                d15.addRule(RelativeLayout.CENTER_VERTICAL);
                bt00.setLayoutParams(d15);
            }
        }
    }
}
