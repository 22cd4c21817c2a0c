package com.renvetro.audio.jacbr1;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

/**
 * Player view that builds six-byte record and play commands and allocates the static and per-view
 * display slots.
 */
public class PlayerView extends View implements UiStrings {

    int bandCount = 3;
    Handler uiHandler;
    String logTag = "MCS_LOGIC";
    // チャンネルモード (1〜3)
    static int channelMode = -1;
    // 録音モード状態
    static boolean recording = false;
    /**
     * Must hold at least three entries before a playback command is built; index 2 gates playback.
     */
    static int[] storageStates;
    PlayerSlots layout = new PlayerSlots();
    boolean debugEnabled = false;
    WatchBufferThread renderer;

    //再生、録音するコマンド設定
    private void sendCommand() {
        // Bytes 0 to 3 differ between record and play only in byte 3, 0x00 against 0x01; byte 5 is
        // always 0x40.
        byte[] command = new byte[6];
        if (PlayerView.recording) {
            //録音実行
            command[0] = 0x00;
            command[1] = 0x10;
            command[2] = 0x03;
            command[3] = 0x00;
            //録音チャンネルモードを変換
            switch (channelMode) {
                case 1:
                    command[4] = (byte) 0x81;
                    break;
                case 2:
                    break;
                case 3:
                    command[4] = (byte) 0x83;
                    break;
            }
            command[5] = 0x40;
            sendAudioBuffer(command);
        } else {
            // Playback runs only when storageStates[2] is 2 or more; otherwise a toast is posted
            // and nothing is sent.
            if (PlayerView.storageStates[2] >= 2) {
                // These static banks are shared, so clearing their names affects every view, and
                // initParams must have run first.
                PlayerSlots.bankTwo.name = "";
                PlayerSlots.bankSix.name = "";

                //再生実行
                command[0] = 0x00;
                command[1] = 0x10;
                command[2] = 0x03;
                command[3] = 0x01;
                //再生コマンドを変換
                switch (channelMode) {
                    case 1:
                        command[4] = (byte) 0x81;
                        break;
                    case 2:
                        command[4] = (byte) 0x82;
                        break;
                    case 3:
                        command[4] = (byte) 0x83;
                        break;
                }
                command[5] = 0x40;
                sendAudioBuffer(command);
            } else {
                // 実行できない場合はトーストを表示
                Message msg = uiHandler.obtainMessage(0x01);
                Bundle data = new Bundle();
                data.putString("toast", toastMessages[(int) toastIndices[0x01]]);
                msg.setData(data);
                uiHandler.sendMessage(msg);
            }
        }
    }

    //初期化処理
    // 表示用オブジェクトを生成する
    public void initParams() {
        int i;

        layout.primaryBank = new TrackInfo();
        PlayerSlots.bankOne = new TrackInfo();
        PlayerSlots.bankTwo = new TrackInfo();
        PlayerSlots.bankThree = new TrackInfo();
        PlayerSlots.bankFour = new TrackInfo();
        layout.galleryBank = new TrackInfo();
        PlayerSlots.bankFive = new TrackInfo();

        layout.indexBank = new TrackInfo();
        layout.fallbackBank = new TrackInfo();
        PlayerSlots.bankSix = new TrackInfo();
        layout.keyBank = new TrackInfo();
        layout.loopBank = new TrackInfo();
        PlayerSlots.bankSeven = new TrackInfo();
        PlayerSlots.bankEight = new TrackInfo();
        PlayerSlots.bankNine = new TrackInfo();
        PlayerSlots.bankTen = new TrackInfo();
        PlayerSlots.bankEleven = new TrackInfo();
        PlayerSlots.bankTwelve = new TrackInfo();
        PlayerSlots.bankThirteen = new TrackInfo();

        layout.renderer = new Bounds();
        layout.cueSlotU = new BitmapInfo();
        layout.cueSlotV = new BitmapInfo();
        layout.cueSlotW = new BitmapInfo();
        layout.cueSlotX = new BitmapInfo();
        layout.cueSlotZ = new BitmapInfo();
        layout.centerSlot = new BitmapInfo();
        layout.topSlot = new BitmapInfo();
        layout.bottomSlot = new BitmapInfo();
        layout.leftSlot = new BitmapInfo();
        layout.frontSlot = new BitmapInfo();
        layout.backSlot = new BitmapInfo();
        layout.cueSlotY = new BitmapInfo();
        layout.rightSlot = new BitmapInfo();

        // Fixed counts assume each array holds at least that many entries; channelV and channelW
        // use their own length.
        for (i = 0; i < 2; i++) {
            layout.channelH[i] = new BitmapInfo();
            layout.channelJ[i] = new BitmapInfo();
            layout.channelK[i] = new BitmapInfo();
            layout.channelL[i] = new BitmapInfo();
            layout.channelM[i] = new BitmapInfo();
            layout.channelN[i] = new BitmapInfo();
            layout.channelO[i] = new BitmapInfo();
            layout.channelP[i] = new BitmapInfo();
            layout.channelR[i] = new BitmapInfo();
            layout.channelS[i] = new BitmapInfo();
            layout.channelT[i] = new BitmapInfo();
        }
        for (i = 0; i < 3; i++) {
            layout.channelQ[i] = new BitmapInfo();
            layout.channelI[i] = new BitmapInfo();
            layout.channelU[i] = new BitmapInfo();
        }
        for (i = 0; i < layout.channelV.length; i++) {
            layout.channelV[i] = new BitmapInfo();
        }
        for (i = 0; i < layout.channelW.length; i++) {
            layout.channelW[i] = new BitmapInfo();
        }
        for (i = 0; i < 2; i++) {
            layout.channelX[i] = new BitmapInfo();
        }
        for (i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                layout.grid[i][j] = new BitmapInfo();
            }
        }
        layout.zoneSlot = new BitmapInfo();
        layout.slotAa = new BitmapInfo();
        layout.slotAb = new BitmapInfo();
        for (i = 0; i < 2; i++) {
            layout.laneAc[i] = new BitmapInfo();
            layout.laneAd[i] = new BitmapInfo();
            layout.laneAe[i] = new BitmapInfo();
            layout.laneAf[i] = new BitmapInfo();
            layout.laneAg[i] = new BitmapInfo();
            layout.laneAh[i] = new BitmapInfo();
            layout.laneAi[i] = new BitmapInfo();
            layout.laneAj[i] = new BitmapInfo();
            layout.laneAk[i] = new BitmapInfo();
            layout.laneAl[i] = new BitmapInfo();
        }

        for (i = 0; i < 3; i++) {
            for (int j = 0; j < 2; j++) {
                layout.gridAm[i][j] = new BitmapInfo();
            }
        }
        layout.slotAn = new BitmapInfo();
        layout.slotAo = new BitmapInfo();
        layout.slotAp = new BitmapInfo();
        for (i = 0; i < 2; i++) {
            layout.laneAq[i] = new BitmapInfo();
            layout.laneAr[i] = new BitmapInfo();
            layout.laneAs[i] = new BitmapInfo();
            layout.laneAt[i] = new BitmapInfo();
            layout.laneAu[i] = new BitmapInfo();
            layout.laneAv[i] = new BitmapInfo();
            layout.laneAw[i] = new BitmapInfo();
            layout.laneAz[i] = new BitmapInfo();
            layout.laneAA[i] = new BitmapInfo();
        }
        layout.slotAx = new BitmapInfo();
        layout.slotAy = new BitmapInfo();
        layout.altSlotB = new BitmapInfo();
    }

    //
    // パケット長異常をログに出力
    //
    public void logPacketLengthError(byte major, byte minor, byte length) {
        // Off by default, so nothing is logged unless debugEnabled is set.
        if (debugEnabled) {
            // Bytes print signed, so 0xC8 shows as -56.
            Log.i(logTag, "Packet Length Error, major: " + major + ", minor: " + minor
                    + ", length: " + length);
        }
    }

}
