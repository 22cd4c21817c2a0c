package com.renvetro.audio.jacbr1;

import android.app.Activity;
import android.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MainControl extends Activity implements View.OnClickListener, ControlCallbacks
{
    boolean keepSelection = true;
    int foundCount = 0;
    int languageIndex = 1;
    String logTag = "MCS_LOGIC";
    boolean debugEnabled = false;

    List pendingItems = new ArrayList();
    List pendingItems2 = new ArrayList();
    CurrentSongAdapter songAdapter;
    PresetListAdapter presetAdapter;
    AppSettings uiStyle;
    
    AlertDialog helpDialog;
    AlertDialog connectDialog;
    AlertDialog presetListDialog;
    TelephonyManager telephonyManager;
    ConnectionManager controller;
    
    int orientation = 0;
    
    int[] dialogStack = new int[10];
    int dialogStackTop = 0;
    
    final void showHelpDialog()
    {
        if(helpDialog == null || !helpDialog.isShowing())
        {
            helpDialog = new AlertDialog.Builder(this).create();
            helpDialog.show();
            helpDialog.setContentView(R.layout.help_dialog);
            dialogStackTop++;
            dialogStack[dialogStackTop] = 19;
            LinearLayout helpDialogBox = (LinearLayout)helpDialog.findViewById(R.id.help_dialog);
            LinearLayout titleArea = (LinearLayout)helpDialog.findViewById(R.id.title_area);
            ImageView helpIcon = (ImageView)helpDialog.findViewById(R.id.dialog_icon);
            TextView helpTitle = (TextView)helpDialog.findViewById(R.id.title);
            helpTitle.setText(help[languageIndex]);
            helpTitle.setTextColor(colorLightBlue);
            helpTitle.setTypeface(uiStyle.typeface);
            LinearLayout helpLine = (LinearLayout)helpDialog.findViewById(R.id.title_line);
            ScrollView helpScroll = (ScrollView)helpDialog.findViewById(R.id.scroll_area);
            ImageView helpImg1 = (ImageView)helpDialog.findViewById(R.id.help_img1);
            ImageView helpImg2 = (ImageView)helpDialog.findViewById(R.id.help_img2);
            ImageView helpImg3 = (ImageView)helpDialog.findViewById(R.id.help_img3);
            if(languageIndex == 2)
            {
                helpImg1.setImageResource(R.drawable.help_jap1);
                helpImg2.setImageResource(R.drawable.help_jap2);
                helpImg3.setImageResource(R.drawable.help_jap3);
            } else
            {
                helpImg1.setImageResource(R.drawable.help_eng1);
                helpImg2.setImageResource(R.drawable.help_eng2);
                helpImg3.setImageResource(R.drawable.help_eng3);
            }
            helpDialog.setOnDismissListener(new HelpDismissListener(this));
            if(orientation == 1)
            {
                helpDialogBox.setLayoutParams(new android.widget.FrameLayout.LayoutParams((int)(480D * (double)uiStyle.appliedScale), (int)(762D * (double)uiStyle.appliedScale)));
                helpDialogBox.setBackgroundResource(R.drawable.popup_list_bg_01);
                titleArea.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-2, (int)(77D * (double)uiStyle.appliedScale)));
                android.widget.LinearLayout.LayoutParams iconParams = new android.widget.LinearLayout.LayoutParams((int)(50D * (double)uiStyle.appliedScale), (int)(50D * (double)uiStyle.appliedScale));
                iconParams.setMargins((int)(25D * (double)uiStyle.appliedScale), (int)(20D * (double)uiStyle.appliedScale), 0, 0);
                helpIcon.setLayoutParams(iconParams);
                android.widget.LinearLayout.LayoutParams titleParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
                titleParams.setMargins((int)(10D * (double)uiStyle.appliedScale), (int)(28D * (double)uiStyle.appliedScale), 0, 0);
                helpTitle.setLayoutParams(titleParams);
                helpTitle.setTextSize(0, (int)(34D * (double)uiStyle.appliedScale));
                helpTitle.setPadding(0, (int)(-7D * (double)uiStyle.appliedScale), 0, 0);
                android.widget.LinearLayout.LayoutParams lineParams = new android.widget.LinearLayout.LayoutParams(-1, 1);
                lineParams.setMargins((int)(10D * (double)uiStyle.appliedScale), 0, (int)(10D * (double)uiStyle.appliedScale), 0);
                helpLine.setLayoutParams(lineParams);
                android.widget.LinearLayout.LayoutParams scrollParams = new android.widget.LinearLayout.LayoutParams(-1, -1);
                scrollParams.setMargins((int)(10D * (double)uiStyle.appliedScale), 0, (int)(10D * (double)uiStyle.appliedScale), (int)(10D * (double)uiStyle.appliedScale));
                helpScroll.setLayoutParams(scrollParams);
                android.widget.LinearLayout.LayoutParams helpImg1Params = new android.widget.LinearLayout.LayoutParams((int)(472D * (double)uiStyle.appliedScale), (int)(2048D * (double)uiStyle.appliedScale));
                helpImg1Params.gravity = 1;
                helpImg1.setLayoutParams(helpImg1Params);
                helpImg2.setLayoutParams(helpImg1Params);
                android.widget.LinearLayout.LayoutParams helpImg3Params = new android.widget.LinearLayout.LayoutParams((int)(472D * (double)uiStyle.appliedScale), (int)(864D * (double)uiStyle.appliedScale));
                helpImg3Params.gravity = 1;
                helpImg3.setLayoutParams(helpImg3Params);
            } else
            {
                helpDialogBox.setLayoutParams(new android.widget.FrameLayout.LayoutParams((int)(800D * (double)uiStyle.appliedScale), (int)(442D * (double)uiStyle.appliedScale)));
                helpDialogBox.setBackgroundResource(R.drawable.popup_list_bg_01_ls);
                titleArea.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-2, (int)(77D * (double)uiStyle.appliedScale)));
                android.widget.LinearLayout.LayoutParams iconParams = new android.widget.LinearLayout.LayoutParams((int)(50D * (double)uiStyle.appliedScale), (int)(50D * (double)uiStyle.appliedScale));
                iconParams.setMargins((int)(25D * (double)uiStyle.appliedScale), (int)(20D * (double)uiStyle.appliedScale), 0, 0);
                helpIcon.setLayoutParams(iconParams);
                android.widget.LinearLayout.LayoutParams titleParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
                titleParams.setMargins((int)(10D * (double)uiStyle.appliedScale), (int)(28D * (double)uiStyle.appliedScale), 0, 0);
                helpTitle.setLayoutParams(titleParams);
                helpTitle.setTextSize(0, (int)(34D * (double)uiStyle.appliedScale));
                helpTitle.setPadding(0, (int)(-7D * (double)uiStyle.appliedScale), 0, 0);
                android.widget.LinearLayout.LayoutParams lineParams = new android.widget.LinearLayout.LayoutParams(-1, 1);
                lineParams.setMargins((int)(10D * (double)uiStyle.appliedScale), 0, (int)(10D * (double)uiStyle.appliedScale), 0);
                helpLine.setLayoutParams(lineParams);
                android.widget.LinearLayout.LayoutParams scrollParams = new android.widget.LinearLayout.LayoutParams(-1, -1);
                scrollParams.setMargins((int)(9D * (double)uiStyle.appliedScale), 0, (int)(9D * (double)uiStyle.appliedScale), (int)(10D * (double)uiStyle.appliedScale));
                helpScroll.setLayoutParams(scrollParams);
                android.widget.LinearLayout.LayoutParams helpImg1Params = new android.widget.LinearLayout.LayoutParams((int)(800D * (double)uiStyle.appliedScale), (int)(527D * (double)uiStyle.appliedScale));
                helpImg1Params.gravity = 1;
                helpImg1.setLayoutParams(helpImg1Params);
            }
        }
    }

    final void showFileListDialog()
    {
        if(connectDialog == null || !connectDialog.isShowing())
        {
            connectDialog = new AlertDialog.Builder(this).create();
            connectDialog.show();
            connectDialog.setContentView(R.layout.file_list_dialog);
            if(uiStyle != null)
                uiStyle.fileListActive = true;
            dialogStackTop++;
            dialogStack[dialogStackTop] = 7;
            LinearLayout fileListDialogBox = (LinearLayout)connectDialog.findViewById(R.id.file_list_dialog);
            LinearLayout titleArea = (LinearLayout)connectDialog.findViewById(R.id.title_area);
            ImageView dialogIcon = (ImageView)connectDialog.findViewById(R.id.dialog_icon);
            TextView titleText = (TextView)connectDialog.findViewById(R.id.title);
            titleText.setText(songs[languageIndex]);
            titleText.setTextColor(colorLightBlue);
            titleText.setTypeface(uiStyle.typeface);
            LinearLayout titleLine = (LinearLayout)connectDialog.findViewById(R.id.title_line);
            ListView fileListView = (ListView)connectDialog.findViewById(R.id.file_list);
            if(keepSelection)
            {
                AppSettings.pendingEvents.clear();
                uiStyle.fileIndices.clear();
                pendingItems.clear();
                sendHexPacket(uiStyle.getPlayModeCode(), 21, 3);
                AppSettings.eventCount = 0;
            } else
            {
                keepSelection = true;
            }
            songAdapter = new CurrentSongAdapter(this, this, R.layout.song_item, pendingItems);
            songAdapter.notifyDataSetChanged();
            fileListView.setAdapter(songAdapter);
            fileListView.setOnItemClickListener(new FileItemClickListener(this));
            connectDialog.setOnDismissListener(new FileDismissListener(this));
            if(orientation == 1)
            {
                fileListDialogBox.setLayoutParams(new android.widget.FrameLayout.LayoutParams((int)(480D * (double)uiStyle.appliedScale), (int)(762D * (double)uiStyle.appliedScale)));
                fileListDialogBox.setBackgroundResource(R.drawable.popup_list_bg_01);
                titleArea.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-2, (int)(77D * (double)uiStyle.appliedScale)));
                android.widget.LinearLayout.LayoutParams iconParams = new android.widget.LinearLayout.LayoutParams((int)(50D * (double)uiStyle.appliedScale), (int)(50D * (double)uiStyle.appliedScale));
                iconParams.setMargins((int)(25D * (double)uiStyle.appliedScale), (int)(20D * (double)uiStyle.appliedScale), 0, 0);
                dialogIcon.setLayoutParams(iconParams);
                android.widget.LinearLayout.LayoutParams titleParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
                titleParams.setMargins((int)(10D * (double)uiStyle.appliedScale), (int)(28D * (double)uiStyle.appliedScale), 0, 0);
                titleText.setLayoutParams(titleParams);
                titleText.setTextSize(0, (int)(34D * (double)uiStyle.appliedScale));
                titleText.setPadding(0, (int)(-7D * (double)uiStyle.appliedScale), 0, 0);
                android.widget.LinearLayout.LayoutParams lineParams = new android.widget.LinearLayout.LayoutParams(-1, 1);
                lineParams.setMargins((int)(10D * (double)uiStyle.appliedScale), 0, (int)(10D * (double)uiStyle.appliedScale), 0);
                titleLine.setLayoutParams(lineParams);
                android.widget.LinearLayout.LayoutParams listParams = new android.widget.LinearLayout.LayoutParams(-1, -2);
                listParams.setMargins((int)(30D * (double)uiStyle.appliedScale), 0, (int)(30D * (double)uiStyle.appliedScale), (int)(12D * (double)uiStyle.appliedScale));
                fileListView.setLayoutParams(listParams);
            } else
            {
                fileListDialogBox.setLayoutParams(new android.widget.FrameLayout.LayoutParams((int)(800D * (double)uiStyle.appliedScale), (int)(442D * (double)uiStyle.appliedScale)));
                fileListDialogBox.setBackgroundResource(R.drawable.popup_list_bg_01_ls);
                titleArea.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-2, (int)(77D * (double)uiStyle.appliedScale)));
                android.widget.LinearLayout.LayoutParams iconParams = new android.widget.LinearLayout.LayoutParams((int)(50D * (double)uiStyle.appliedScale), (int)(50D * (double)uiStyle.appliedScale));
                iconParams.setMargins((int)(25D * (double)uiStyle.appliedScale), (int)(20D * (double)uiStyle.appliedScale), 0, 0);
                dialogIcon.setLayoutParams(iconParams);
                android.widget.LinearLayout.LayoutParams titleParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
                titleParams.setMargins((int)(10D * (double)uiStyle.appliedScale), (int)(28D * (double)uiStyle.appliedScale), 0, 0);
                titleText.setLayoutParams(titleParams);
                titleText.setTextSize(0, (int)(34D * (double)uiStyle.appliedScale));
                titleText.setPadding(0, (int)(-7D * (double)uiStyle.appliedScale), 0, 0);
                android.widget.LinearLayout.LayoutParams lineParams = new android.widget.LinearLayout.LayoutParams(-1, 1);
                lineParams.setMargins((int)(10D * (double)uiStyle.appliedScale), 0, (int)(10D * (double)uiStyle.appliedScale), 0);
                titleLine.setLayoutParams(lineParams);
                android.widget.LinearLayout.LayoutParams listParams = new android.widget.LinearLayout.LayoutParams(-1, -2);
                listParams.setMargins((int)(30D * (double)uiStyle.appliedScale), 0, (int)(30D * (double)uiStyle.appliedScale), (int)(4D * (double)uiStyle.appliedScale));
                fileListView.setLayoutParams(listParams);
            }
        }
    }

    final void showPresetListDialog()
    {
        if(presetListDialog == null || !presetListDialog.isShowing())
        {
            presetListDialog = (new android.app.AlertDialog.Builder(this)).create();
            presetListDialog.show();
            presetListDialog.setContentView(R.layout.preset_list_dialog);
            if(uiStyle != null)
                uiStyle.isDragging = true;
            dialogStackTop++;
            dialogStack[dialogStackTop] = 29;
            LinearLayout presetDialogBox = (LinearLayout)presetListDialog.findViewById(R.id.preset_list_dialog);
            LinearLayout titleArea = (LinearLayout)presetListDialog.findViewById(R.id.title_area);
            ImageView dialogIcon = (ImageView)presetListDialog.findViewById(R.id.dialog_icon);
            TextView titleText = (TextView)presetListDialog.findViewById(R.id.title);
            titleText.setText(chPreset[languageIndex]);
            titleText.setTextColor(colorLightBlue);
            titleText.setTypeface(uiStyle.typeface);
            LinearLayout titleLine = (LinearLayout)presetListDialog.findViewById(R.id.title_line);
            ListView presetListView = (ListView)presetListDialog.findViewById(R.id.file_list);
            if(keepSelection)
            {
                AppSettings.eventQueue.clear();
                uiStyle.trackNumbers.clear();
                pendingItems2.clear();
                sendHexPacket(uiStyle.getPlayModeCode(), 50, 1);
                if(debugEnabled)
                    Log.i(logTag, "Send Preset List Req. ");
                AppSettings.lastEventCode = 0;
            } else
            {
                keepSelection = true;
            }
            presetAdapter = new PresetListAdapter(this, this, R.layout.song_item, pendingItems2);
            presetAdapter.notifyDataSetChanged();
            presetListView.setAdapter(presetAdapter);
            presetListView.setOnItemClickListener(new PresetItemClickListener(this));
            presetListDialog.setOnDismissListener(new PresetDismissListener(this));
            if(orientation == 1)
            {
                presetDialogBox.setLayoutParams(new android.widget.FrameLayout.LayoutParams((int)(480D * (double)uiStyle.appliedScale), (int)(762D * (double)uiStyle.appliedScale)));
                presetDialogBox.setBackgroundResource(R.drawable.popup_list_bg_01);
                titleArea.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-2, (int)(77D * (double)uiStyle.appliedScale)));
                android.widget.LinearLayout.LayoutParams iconParams = new android.widget.LinearLayout.LayoutParams((int)(45D * (double)uiStyle.appliedScale), (int)(45D * (double)uiStyle.appliedScale));
                iconParams.setMargins((int)(30D * (double)uiStyle.appliedScale), (int)(20D * (double)uiStyle.appliedScale), 0, 0);
                dialogIcon.setLayoutParams(iconParams);
                android.widget.LinearLayout.LayoutParams titleParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
                titleParams.setMargins((int)(10D * (double)uiStyle.appliedScale), (int)(28D * (double)uiStyle.appliedScale), 0, 0);
                titleText.setLayoutParams(titleParams);
                titleText.setTextSize(0, (int)(34D * (double)uiStyle.appliedScale));
                titleText.setPadding(0, (int)(-7D * (double)uiStyle.appliedScale), 0, 0);
                android.widget.LinearLayout.LayoutParams lineParams = new android.widget.LinearLayout.LayoutParams(-1, 1);
                lineParams.setMargins((int)(10D * (double)uiStyle.appliedScale), 0, (int)(10D * (double)uiStyle.appliedScale), 0);
                titleLine.setLayoutParams(lineParams);
                android.widget.LinearLayout.LayoutParams listParams = new android.widget.LinearLayout.LayoutParams(-1, -2);
                listParams.setMargins((int)(30D * (double)uiStyle.appliedScale), 0, (int)(30D * (double)uiStyle.appliedScale), (int)(12D * (double)uiStyle.appliedScale));
                presetListView.setLayoutParams(listParams);
            } else
            {
                presetDialogBox.setLayoutParams(new android.widget.FrameLayout.LayoutParams((int)(800D * (double)uiStyle.appliedScale), (int)(442D * (double)uiStyle.appliedScale)));
                presetDialogBox.setBackgroundResource(R.drawable.popup_list_bg_01_ls);
                titleArea.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-2, (int)(77D * (double)uiStyle.appliedScale)));
                android.widget.LinearLayout.LayoutParams iconParams = new android.widget.LinearLayout.LayoutParams((int)(45D * (double)uiStyle.appliedScale), (int)(45D * (double)uiStyle.appliedScale));
                iconParams.setMargins((int)(30D * (double)uiStyle.appliedScale), (int)(20D * (double)uiStyle.appliedScale), 0, 0);
                dialogIcon.setLayoutParams(iconParams);
                android.widget.LinearLayout.LayoutParams titleParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
                titleParams.setMargins((int)(10D * (double)uiStyle.appliedScale), (int)(28D * (double)uiStyle.appliedScale), 0, 0);
                titleText.setLayoutParams(titleParams);
                titleText.setTextSize(0, (int)(34D * (double)uiStyle.appliedScale));
                titleText.setPadding(0, (int)(-7D * (double)uiStyle.appliedScale), 0, 0);
                android.widget.LinearLayout.LayoutParams lineParams = new android.widget.LinearLayout.LayoutParams(-1, 1);
                lineParams.setMargins((int)(10D * (double)uiStyle.appliedScale), 0, (int)(10D * (double)uiStyle.appliedScale), 0);
                titleLine.setLayoutParams(lineParams);
                android.widget.LinearLayout.LayoutParams listParams = new android.widget.LinearLayout.LayoutParams(-1, -2);
                listParams.setMargins((int)(30D * (double)uiStyle.appliedScale), 0, (int)(30D * (double)uiStyle.appliedScale), (int)(4D * (double)uiStyle.appliedScale));
                presetListView.setLayoutParams(listParams);
            }
        }
    }
}
