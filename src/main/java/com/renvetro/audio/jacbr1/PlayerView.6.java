package com.renvetro.audio.jacbr1;

import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

// Player view: parses the response packets coming from the audio unit for the tuner, disc/USB/SD,
// Bluetooth, general, utility and auxiliary modes and updates the player state and labels from them.
public class PlayerView extends View implements UiStrings
{
    static String radio_artist_label_display_name;
    static int artist_song_count;
    static int mobile_play_state;
    static int alarm_index;
    static int alarm1_start_hour;
    static int alarm1_start_min;
    static int alarm1_end_hour;
    static int alarm1_end_min;
    static String alarm1_source_name;
    static int alarm2_start_hour;
    static int alarm2_start_min;
    static int alarm2_end_hour;
    static int alarm2_end_min;
    static String alarm2_source_name;
    static int current_volume;
    static int slide_ref;
    static int alarm1_repeat;
    static int alarm2_repeat;
    static int tuner_preset_index;
    static String previous_channel_name;
    static int current_select_mode= 97;
    static boolean external_source= false;
    static MediaPlayer clipent_mediaplayer= new MediaPlayer();
    static int dab_status= -1;
    static boolean set_play_repeat_shuffle= false;
    static int activity_id= -1;
    static int tuner_mode= -1;
    static int tuner_scan_state= -1;
    static int bt_mode= -1;
    static boolean[] button_packet_triggered= new boolean[11];
    static boolean[] lamp_state= new boolean[4];
    static boolean[] source_flags= new boolean[9];
    static int alarm1_source= 64;
    static int alarm2_source= 64;
    static int freq_resolution= 50; // KHz, default resolution
    static boolean recording= false;
    static boolean current_mode_recieved= false;
    static boolean muted= false;
    static boolean[][] button_controlled_by_feature;
    static boolean HD_mode;
    static boolean HDG_mode;
    static boolean HDC_mode;
    static boolean Text_mode;
    static boolean AF_mode;
    static int power_state;
    static boolean[] supported_formats;
    static int[] lock_state;
    static int display_page;
    static int smart_dj_mode;
    private static String countdown_model_1;
    private static String countdown_model_2;
    private static String device_model;
    static boolean tuner_scan_mode;
    static boolean item_ready;
    static boolean channel_item_ready;
    byte[] function_list_a;
    byte[] function_list_b;
    int disk_type;
    int scroll_position;
    Timer elapsed_time_timer;
    Timer sleep_MCR_0x01;
    Timer sleep_MCD_0x01;
    CountDownTimer wait_counter;
    int view_state;
    boolean request_file_list= false;
    boolean request_channel_list= false;
    boolean scroll_mode= false;
    boolean repeat_on= false;
    String sleep_time= "180";
    boolean sleep_on= false;
    boolean HDA_mode= false;
    boolean old_can_I_start_listening= false;
    int activate_source_state= 0;
    int band_count= 1;
    boolean album_mode= false;
    int selected_file_index= -1;
    List source_list= new ArrayList<>();
    List channel_list= new ArrayList<>();
    boolean scroll_done= false;
    int retry_count= 3;
    boolean android_debug= false;
    String TAG= "MCS_LOGIC";
    Handler uiHandler;
    Canvas canvas;
    int screen_width;
    int screen_height;
    PacketParser packet_parser;
    double scale_height;
    double scales_width;
    int alarm1_volume;
    int alarm2_volume;
    boolean play_song_nav;
    int loop_index;


    // Packet layout: [2] = source / major code, [3] = command, [4] = payload length, [5..] = payload.
    public void parseResponse( int a_length, byte[] a_data )
    {
        String s_data= new String( a_data, 0, a_length );

        if ( s_data.length() > 4 )
        {
            switch ( a_data[2] )
            {
                // Tuner (FM, AM, DAB)
                case -127:
                case -126:
                case -125:
                    switch ( a_data[3] )
                    {
                        case 2:
                            if ( a_data[4] == 2 && s_data.length() == 7 )
                            {
                                if ( android_debug ) Log.i(TAG, "radio volume success");
                                slide_ref= s_data.charAt(5);
                                current_volume= s_data.charAt(6);
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 3:
                            if ( s_data.length() >= 22 )
                            {
                                // Feature state packet
                                if ( android_debug ) Log.i(TAG, "radio feature state success");
                                if ( ( a_data[6] & 1 ) == 1 ) muted= true;
                                else muted= false;
                                slide_ref= s_data.charAt(7);
                                current_volume= s_data.charAt(8);
                                if ( tuner_mode == 3 )
                                {
                                    DisplayLabels.frequency.text= s_data.substring(16, 19) + "." + s_data.substring(19, 22);
                                }
                                else if ( tuner_mode == 1 )
                                {
                                    // Leading zero of the frequency is dropped
                                    if ( s_data.charAt(16) == '0' ) DisplayLabels.frequency.text= s_data.substring(17, 19) + ".";
                                    else DisplayLabels.frequency.text= s_data.substring(16, 19) + ".";

                                    if ( freq_resolution == 100 )
                                    {
                                        DisplayLabels.frequency.text+= s_data.substring( 19, 20 );
                                    }
                                    else if ( freq_resolution == 50 )
                                    {
                                        DisplayLabels.frequency.text+= s_data.substring( 19, 21 );
                                    }
                                }
                                else
                                {
                                    if ( s_data.charAt(18) == '0' ) DisplayLabels.frequency.text= s_data.substring(19, 22);
                                    else DisplayLabels.frequency.text= s_data.substring(18, 22);
                                }
                                DisplayLabels.equalizer.text= s_data.substring(22, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 7:
                        case 8:
                            if ( a_data[4] == 8 && s_data.length() == 13 )
                            {
                                if ( android_debug ) Log.i(TAG, "radio preset up or down success");
                                if ( a_data[5] == 0 ) DisplayLabels.preset.text= "";
                                else
                                {
                                    if ( a_data[6] > 0 && a_data[6] < 10 ) DisplayLabels.preset.text= "0" + a_data[6];
                                    else if ( a_data[6] >= 10 ) DisplayLabels.preset.text= "" + a_data[6];
                                    tuner_preset_index= a_data[6];
                                }
                                if ( tuner_mode == 3 )
                                {
                                    DisplayLabels.channel_name.text= s_data.substring(7, s_data.length());
                                }
                                else if ( tuner_mode == 1 )
                                {
                                    if ( s_data.charAt(7) == '0' ) DisplayLabels.frequency.text= s_data.substring(8, 10) + ".";
                                    else DisplayLabels.frequency.text= s_data.substring(7, 10) + ".";

                                    if ( freq_resolution == 100 ) DisplayLabels.frequency.text+= s_data.substring( 10, 11 );
                                    else if ( freq_resolution == 50 ) DisplayLabels.frequency.text+= s_data.substring( 10, 12 );
                                }
                                else
                                {
                                    if ( s_data.charAt(9) == '0' ) DisplayLabels.frequency.text= s_data.substring(10, 13);
                                    else DisplayLabels.frequency.text= s_data.substring(9, 13);
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 23:
                            if ( s_data.length() >= 22 )
                            {
                                if ( android_debug ) Log.i(TAG, "radio id3tag success");
                                if ( !recording ) DisplayLabels.frequency.text= s_data.substring(6, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 29:
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( android_debug ) Log.i(TAG, "radio mute success");
                                if ( s_data.charAt(5) == '\0' ) muted= false;
                                else muted= true;
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 30:
                            if ( s_data.length() >= 6 )
                            {
                                if ( android_debug ) Log.i(TAG, "radio eq success");
                                DisplayLabels.equalizer.text= s_data.substring(6, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 39:
                            if ( s_data.length() >= 6 )
                            {
                                if ( android_debug ) Log.i(TAG, "smart dj success");
                                if ( a_data[5] == 0 )
                                {
                                    DisplayLabels.smart_dj.text= "OFF";
                                    smart_dj_mode= 0;
                                }
                                else
                                {
                                    smart_dj_mode= a_data[6];
                                    DisplayLabels.smart_dj.text= s_data.substring(7, s_data.length());
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 49:
                        case 51:
                        case 52:
                            if ( a_data[4] == 8 && s_data.length() == 13 )
                            {
                                if ( android_debug ) Log.i(TAG, "radio freq success");
                                if ( s_data.charAt(5) == '\0' ) DisplayLabels.preset.text= "";
                                else
                                {
                                    if ( a_data[6] > 0 && a_data[6] < 10 ) DisplayLabels.preset.text= "0" + a_data[6];
                                    else if ( a_data[6] >= 10 ) DisplayLabels.preset.text= "" + a_data[6];
                                    tuner_preset_index= a_data[6];
                                }
                                if ( tuner_mode == 3 )
                                {
                                    DisplayLabels.frequency.text= s_data.substring(7, 10) + "." + s_data.substring(10, 13);
                                }
                                else if ( tuner_mode == 1 )
                                {
                                    if ( s_data.charAt(7) == '0' ) DisplayLabels.frequency.text= s_data.substring(8, 10) + ".";
                                    else DisplayLabels.frequency.text= s_data.substring(7, 10) + ".";

                                    if ( freq_resolution == 100 ) DisplayLabels.frequency.text+= s_data.substring( 10, 11 );
                                    else if ( freq_resolution == 50 ) DisplayLabels.frequency.text+= s_data.substring( 10, 12 );
                                }
                                else
                                {
                                    if ( s_data.charAt(9) == '0' ) DisplayLabels.frequency.text= s_data.substring(10, 13);
                                    else DisplayLabels.frequency.text= s_data.substring(9, 13);
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 50:
                            if ( a_data[4] >= 2 )
                            {
                                // Preset channel list entries
                                if ( a_data[5] == 1 && request_channel_list )
                                {
                                    if ( a_data[6] == 0 ) channel_item_ready= true;
                                    if ( channel_item_ready )
                                    {
                                        channel_list.add( "" + ( a_data[6] & 0xFF ) );
                                        switch ( getPlayModeCode() )
                                        {
                                            case -127:
                                            {
                                                String channel_number= "" + ( a_data[6] & 0xFF );
                                                String entry;
                                                if ( s_data.charAt(7) == '0' ) entry= channel_number + s_data.substring(8, 10) + ".";
                                                else entry= channel_number + s_data.substring(7, 10) + ".";

                                                if ( freq_resolution == 100 ) entry+= s_data.substring(10, 11);
                                                else if ( freq_resolution == 50 ) entry+= s_data.substring(10, 12);

                                                Message msg= uiHandler.obtainMessage( 39 );
                                                Bundle bundle= new Bundle();
                                                bundle.putString( "", entry );
                                                msg.setData( bundle );
                                                uiHandler.sendMessage( msg );
                                                break;
                                            }
                                            case -126:
                                            {
                                                String channel_number= "" + ( a_data[6] & 0xFF );
                                                String entry= s_data.charAt(9) == '0'
                                                        ? channel_number + s_data.substring(10, s_data.length())
                                                        : channel_number + s_data.substring(9, s_data.length());
                                                Message msg= uiHandler.obtainMessage( 39 );
                                                Bundle bundle= new Bundle();
                                                bundle.putString( "", entry );
                                                msg.setData( bundle );
                                                uiHandler.sendMessage( msg );
                                                break;
                                            }
                                            default:
                                                break;
                                        }
                                        startTimer(8);
                                    }
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 53:
                            if ( a_data[4] >= 1 ) band_count= a_data[5];
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 59:
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( android_debug ) Log.i(TAG, "radio scan success");
                                tuner_scan_state= s_data.charAt(5);
                                if ( s_data.charAt(5) == '\0' ) tuner_scan_mode= true;
                                else tuner_scan_mode= false;
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 60:
                            if ( s_data.length() >= 52 )
                            {
                                if ( android_debug ) Log.i(TAG, "radio dab current channel success");
                                DisplayLabels.service_id.text= s_data.substring(5, 13);
                                DisplayLabels.channel_name.text= s_data.substring(13, 29);
                                DisplayLabels.dab_frequency.text= String.valueOf( s_data.charAt(29) ) + s_data.charAt(30)
                                        + s_data.charAt(31) + "." + s_data.substring(32, 35);
                                DisplayLabels.dab_label.text= s_data.substring(35, 51);
                                dab_status= s_data.charAt(51);
                                DisplayLabels.dab_info.text= s_data.substring(52, s_data.length());
                                // Restart label scrolling
                                scroll_position= 0;
                                scroll_mode= false;
                                scroll_done= false;
                                stopTimer(9);
                                stopTimer(10);
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 61:
                            if ( a_data[4] >= 1 )
                            {
                                if ( android_debug ) Log.i(TAG, "radio channle name success");
                                previous_channel_name= DisplayLabels.channel_name.text;
                                DisplayLabels.channel_name.text= s_data.substring(5, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 80:
                            if ( s_data.length() >= 27 )
                            {
                                if ( android_debug ) Log.i(TAG, "radio fm rds success");
                                DisplayLabels.service_id.text= s_data.substring(5, 12);
                                DisplayLabels.radio_text.text= s_data.substring(27, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        default:
                            if ( android_debug ) Log.w(TAG, "Unhandled Message In Tuner Mode, MajorCmd: " + a_data[2] + ", MinorCmd: " + a_data[3]);
                            break;
                    }
                    break;
                // CD, iPod, SD, USB
                case -112:
                case -80:
                case 16:
                case 32:
                case 48:
                case 64:
                case 65:
                    switch ( s_data.charAt(3) )
                    {
                        case '\u0002':
                            if ( a_data[4] == 2 && s_data.length() == 7 )
                            {
                                if ( android_debug ) Log.i(TAG, "CD, SD, USB volume success");
                                slide_ref= s_data.charAt(5);
                                current_volume= s_data.charAt(6);
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0003':
                            if ( s_data.length() >= 22 )
                            {
                                // Feature state packet
                                if ( android_debug ) Log.i(TAG, "feature state success");
                                if ( a_data[2] != 32 )
                                {
                                    switch ( s_data.charAt(5) )
                                    {
                                        case '\u0001':
                                            artist_song_count= 2;
                                            break;
                                        case '\u0002':
                                            artist_song_count= 1;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                if ( ( a_data[6] & 1 ) == 1 ) muted= true;
                                else muted= false;

                                slide_ref= s_data.charAt(7);
                                current_volume= s_data.charAt(8);

                                // Repeat state
                                switch ( s_data.charAt(13) )
                                {
                                    case '\0':
                                        repeat_on= false;
                                        display_page= 3;
                                        break;
                                    case '\u0001':
                                        repeat_on= true;
                                        display_page= 1;
                                        break;
                                    case '\u0004':
                                        repeat_on= true;
                                        display_page= 0;
                                        break;
                                    default:
                                        break;
                                }

                                // Shuffle state
                                switch ( s_data.charAt(14) )
                                {
                                    case '\u0001':
                                        display_page= 2;
                                        break;
                                    case '\u0002':
                                        display_page= 5;
                                        break;
                                    default:
                                        break;
                                }

                                if ( a_data[2] == 16 )
                                {
                                    disk_type= s_data.charAt(15);
                                    if ( android_debug ) Log.i(TAG, "disk type: " + disk_type);
                                }
                                DisplayLabels.equalizer.text= s_data.substring(22, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\n':
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( android_debug ) Log.i(TAG, "play success");
                                if ( s_data.charAt(5) == '\0' ) artist_song_count= 2;
                                Message msg= uiHandler.obtainMessage( 32 );
                                uiHandler.sendMessage( msg );
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u000b':
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( android_debug ) Log.i(TAG, "pause success");
                                if ( s_data.charAt(5) == '\u0001' )
                                {
                                    set_play_repeat_shuffle= false;
                                    artist_song_count= 1;
                                }
                                Message msg= uiHandler.obtainMessage( 31 );
                                uiHandler.sendMessage( msg );
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\f':
                            set_play_repeat_shuffle= false;
                            artist_song_count= 1;
                            break;
                        case '\u0015':
                            switch ( a_data[5] )
                            {
                                case 3:
                                    if ( s_data.length() >= 9 )
                                    {
                                        // Reply contains list of file names
                                        if ( request_file_list )
                                        {
                                            if ( a_data[6] == 0 && a_data[7] == 0 ) item_ready= true;

                                            if ( item_ready )
                                            {
                                                source_list.add( "" + ( ( ( a_data[6] & 0xFF ) << 8 ) | ( a_data[7] & 0xFF ) ) );
                                                switch ( a_data[8] )
                                                {
                                                    case 0:
                                                    {
                                                        Message msg1= uiHandler.obtainMessage( 28 );
                                                        Bundle bundle1= new Bundle();
                                                        bundle1.putString( "", s_data.substring(9, s_data.length()) );
                                                        msg1.setData(bundle1);
                                                        uiHandler.sendMessage(msg1);
                                                        break;
                                                    }
                                                    case 1:
                                                    {
                                                        Message msg2= uiHandler.obtainMessage( 28 );
                                                        Bundle bundle2= new Bundle();
                                                        bundle2.putString( "", decodeUnicodeFrom( a_data, 9 ) );
                                                        msg2.setData(bundle2);
                                                        uiHandler.sendMessage(msg2);
                                                        break;
                                                    }
                                                    default:
                                                        break;
                                                }
                                                startTimer(7);
                                            }
                                        }
                                    }
                                    else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                                    break;
                                case 8:
                                {
                                    selected_file_index= ( ( ( a_data[6] & 0xFF ) << 8 ) | ( a_data[7] & 0xFF ) ) - 1;
                                    Message msg= uiHandler.obtainMessage( 13, 2, 0 );
                                    uiHandler.sendMessage( msg );
                                    break;
                                }
                                default:
                                    break;
                            }
                            break;
                        case '\u0016':
                            if ( s_data.length() >= 9 )
                            {
                                if ( android_debug ) Log.i(TAG, "elapse time success");
                                if ( !recording )
                                {
                                    if ( s_data.charAt(4) == '\u0001' ) DisplayLabels.elapsed_time.text= "00:00";
                                    else if ( s_data.charAt(4) == '\u0006' ) DisplayLabels.elapsed_time.text= s_data.substring(5, 11);
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0017':
                            if ( s_data.length() >= 6 )
                            {
                                if ( android_debug ) Log.i(TAG, "");
                                switch ( a_data[5] )
                                {
                                    case 0:
                                    case 2:
                                        DisplayLabels.track_title.text= s_data.substring(6, s_data.length());
                                        break;
                                    case 1:
                                        DisplayLabels.track_title.text= decodeUnicodeFrom( a_data, 6 );
                                        break;
                                    default:
                                        break;
                                }
                                // Restart label scrolling
                                scroll_position= 0;
                                scroll_mode= false;
                                scroll_done= false;
                                stopTimer(9);
                                stopTimer(10);
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u001d':
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( android_debug ) Log.i(TAG, "mute success");
                                if ( s_data.charAt(5) == '\0' ) muted= false;
                                else muted= true;
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u001e':
                            if ( s_data.length() >= 6 )
                            {
                                if ( android_debug ) Log.i(TAG, "eq success");
                                DisplayLabels.equalizer.text= s_data.substring(6, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '%':
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( android_debug ) Log.i(TAG, "repeat success");
                                switch ( s_data.charAt(5) )
                                {
                                    case '\0':
                                        display_page= 3;
                                        break;
                                    case '\u0001':
                                        display_page= 1;
                                        break;
                                    case '\u0002':
                                        display_page= 4;
                                        break;
                                    case '\u0004':
                                        display_page= 0;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '&':
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( android_debug ) Log.i(TAG, "suffle success");
                                switch ( s_data.charAt(5) )
                                {
                                    case '\0':
                                        display_page= 3;
                                        break;
                                    case '\u0001':
                                        display_page= 2;
                                        break;
                                    case '\u0002':
                                        display_page= 5;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\'':
                            if ( s_data.length() >= 6 )
                            {
                                if ( android_debug ) Log.i(TAG, "smart dj success");
                                if ( a_data[5] == 0 )
                                {
                                    DisplayLabels.smart_dj.text= "OFF";
                                    smart_dj_mode= 0;
                                }
                                else
                                {
                                    smart_dj_mode= a_data[6];
                                    DisplayLabels.smart_dj.text= s_data.substring(7, s_data.length());
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case ')':
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( android_debug ) Log.i(TAG, "eject cd success");
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        default:
                            if ( android_debug ) Log.w(TAG, "Default Case - CD, iPod, SD, USB");
                            break;
                    }
                    break;
                // Bluetooth
                case -96:
                case 7:
                    switch ( s_data.charAt(3) )
                    {
                        case '\u0002':
                            if ( a_data[4] == 2 && s_data.length() == 7 )
                            {
                                if ( android_debug ) Log.i(TAG, "Blutooth volume success");
                                slide_ref= s_data.charAt(5);
                                current_volume= s_data.charAt(6);
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0003':
                            if ( s_data.length() >= 22 )
                            {
                                if ( android_debug ) Log.i(TAG, "Blutooth feature state success");
                                if ( ( a_data[6] & 1 ) == 1 ) muted= true;
                                else muted= false;

                                slide_ref= s_data.charAt(7);
                                current_volume= s_data.charAt(8);

                                DisplayLabels.equalizer.text= s_data.substring(22, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0005':
                            playNext();
                            break;
                        case '\u0006':
                            playPrevious();
                            break;
                        case '\t':
                            // Play / pause key
                            if ( MusicLibrary.song_list.size() > 0 )
                            {
                                if ( mobile_play_state == 2 )
                                {
                                    clipent_mediaplayer.pause();
                                    mobile_play_state= 1;
                                    Message msg= uiHandler.obtainMessage( 31 );
                                    uiHandler.sendMessage( msg );
                                }
                                else
                                {
                                    if ( android_debug ) Log.i(TAG, "In BT mode Play/Pause Key, mobile_play_state: " + mobile_play_state);
                                    switch ( mobile_play_state )
                                    {
                                        case 0:
                                            mobile_play_state= 2;
                                            play_song_nav= true;
                                            playSong( (String) MusicLibrary.song_list.get( MusicLibrary.current_index ) );
                                            if ( elapsed_time_timer == null ) startTimer(11);
                                            break;
                                        case 1:
                                        {
                                            clipent_mediaplayer.start();
                                            mobile_play_state= 2;
                                            Message msg1= uiHandler.obtainMessage( 32 );
                                            uiHandler.sendMessage( msg1 );
                                            if ( elapsed_time_timer == null ) startTimer(11);
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                }
                            }
                            else
                            {
                                if ( android_debug ) Log.i(TAG, "Bluetooth Play/Pause but Device has no music files." );
                            }
                            break;
                        case '\f':
                            if ( MusicLibrary.song_list.size() > 0 && mobile_play_state == 2 )
                            {
                                clipent_mediaplayer.pause();
                                mobile_play_state= 1;
                                Message msg= uiHandler.obtainMessage( 31 );
                                uiHandler.sendMessage( msg );
                            }
                            break;
                        case '\u000f':
                            startTimer(2);
                            break;
                        case '\u0010':
                            stopTimer(2);
                            break;
                        case '\u0011':
                            startTimer(1);
                            break;
                        case '\u0012':
                            stopTimer(1);
                            break;
                        case '\u001d':
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( android_debug ) Log.i(TAG, "Blutooth mute success");
                                if ( s_data.charAt(5) == '\0' ) muted= false;
                                else muted= true;
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u001e':
                            if ( s_data.length() >= 6 )
                            {
                                if ( android_debug ) Log.i(TAG, "Blutooth eq success");
                                DisplayLabels.equalizer.text= s_data.substring(6, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '%':
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( android_debug ) Log.i(TAG, "Blutooth repeat success");
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        default:
                            break;
                    }
                    break;
                // General
                case 0:
                    switch ( s_data.charAt(3) )
                    {
                        case '\u0001':
                        case '\u000b':
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( android_debug ) Log.i(TAG, "General mode success");
                                Message msg= uiHandler.obtainMessage( 35 );
                                uiHandler.sendMessage( msg );
                                switch ( a_data[5] )
                                {
                                    case -127:
                                    {
                                        external_source= false;
                                        int previous_mode= tuner_mode;
                                        tuner_mode= 1;
                                        display_page= 3;
                                        initMode( 96, previous_mode );
                                        sendAudioBuffer( new byte[] { getPlayModeCode(), 49, 0, 0 } );
                                        break;
                                    }
                                    case -126:
                                    {
                                        external_source= false;
                                        int previous_mode= tuner_mode;
                                        tuner_mode= 2;
                                        display_page= 3;
                                        initMode( 96, previous_mode );
                                        sendAudioBuffer( new byte[] { getPlayModeCode(), 49, 0, 0 } );
                                        break;
                                    }
                                    case -125:
                                    {
                                        external_source= false;
                                        int previous_mode= tuner_mode;
                                        tuner_mode= 3;
                                        display_page= 3;
                                        initMode( 96, previous_mode );
                                        break;
                                    }
                                    case -112:
                                    {
                                        external_source= false;
                                        int previous_activity= activity_id;
                                        activity_id= 9;
                                        initMode( 97, previous_activity );
                                        break;
                                    }
                                    case -96:
                                        external_source= false;
                                        bt_mode= 1;
                                        initMode( 98, -1 );
                                        break;
                                    case -80:
                                    {
                                        external_source= false;
                                        int previous_activity= activity_id;
                                        activity_id= 10;
                                        initMode( 97, previous_activity );
                                        break;
                                    }
                                    case 7:
                                        external_source= false;
                                        bt_mode= 0;
                                        initMode( 98, -1 );
                                        break;
                                    case 16:
                                    {
                                        external_source= false;
                                        int previous_activity= activity_id;
                                        activity_id= 0;
                                        initMode( 97, previous_activity );
                                        break;
                                    }
                                    case 32:
                                    {
                                        external_source= false;
                                        int previous_activity= activity_id;
                                        activity_id= 3;
                                        display_page= 3;
                                        initMode( 97, previous_activity );
                                        break;
                                    }
                                    case 48:
                                    {
                                        external_source= false;
                                        int previous_activity= activity_id;
                                        activity_id= 8;
                                        initMode( 97, previous_activity );
                                        break;
                                    }
                                    case 64:
                                    {
                                        external_source= false;
                                        int previous_activity= activity_id;
                                        activity_id= 1;
                                        initMode( 97, previous_activity );
                                        break;
                                    }
                                    case 65:
                                    {
                                        external_source= false;
                                        int previous_activity= activity_id;
                                        activity_id= 2;
                                        initMode( 97, previous_activity );
                                        break;
                                    }
                                    case 80:
                                    {
                                        external_source= true;
                                        int previous_activity= activity_id;
                                        activity_id= 5;
                                        display_page= 3;
                                        initMode( 97, previous_activity );
                                        break;
                                    }
                                    case 81:
                                    {
                                        external_source= true;
                                        int previous_activity= activity_id;
                                        activity_id= 6;
                                        display_page= 3;
                                        initMode( 97, previous_activity );
                                        break;
                                    }
                                    case 96:
                                    {
                                        external_source= true;
                                        int previous_activity= activity_id;
                                        activity_id= 4;
                                        display_page= 3;
                                        initMode( 97, previous_activity );
                                        break;
                                    }
                                    case 112:
                                    {
                                        external_source= false;
                                        int previous_activity= activity_id;
                                        activity_id= 7;
                                        display_page= 3;
                                        initMode( 97, previous_activity );
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                onStorageUnload();
                                Message msg1= uiHandler.obtainMessage( 40 );
                                uiHandler.sendMessage( msg1 );
                                if ( !current_mode_recieved )
                                {
                                    if ( wait_counter != null ) wait_counter.cancel();
                                    if ( device_model.equalsIgnoreCase( countdown_model_1 ) || device_model.equalsIgnoreCase( countdown_model_2 ) ) wait_counter.start();
                                    stopTimer(12);
                                }
                                else
                                {
                                    if ( android_debug ) Log.i(TAG, "App does not Request Current_Feature_State etc.., current_mode_recieved:" + current_mode_recieved);
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0002':
                            sendAudioBuffer( new byte[]{} );
                            break;
                        case '\u0004':
                            if ( a_data[4] >= 1 )
                            {
                                if ( android_debug ) Log.i(TAG, "General supported mode success");
                                if ( sleep_MCR_0x01 != null )
                                {
                                    sleep_MCR_0x01.cancel();
                                    sleep_MCR_0x01= null;
                                    if ( android_debug ) Log.i( TAG, "cancel supported_mode_timer task" );
                                }

                                for ( loop_index= 0; loop_index < button_packet_triggered.length; loop_index++ ) button_packet_triggered[loop_index]= false;
                                for ( loop_index= 0; loop_index < lamp_state.length; loop_index++ ) lamp_state[loop_index]= false;

                                // Payload lists the supported source codes
                                for ( loop_index= 0; loop_index < s_data.charAt(4) && loop_index + 5 < a_length; loop_index++ )
                                {
                                    switch ( a_data[loop_index + 5] )
                                    {
                                        case -128:
                                            lamp_state[0]= true;
                                            activate_source_state++;
                                            old_can_I_start_listening= true;
                                            break;
                                        case -127:
                                            lamp_state[1]= true;
                                            activate_source_state++;
                                            old_can_I_start_listening= true;
                                            break;
                                        case -126:
                                            lamp_state[2]= true;
                                            activate_source_state++;
                                            old_can_I_start_listening= true;
                                            break;
                                        case -125:
                                            lamp_state[3]= true;
                                            activate_source_state++;
                                            old_can_I_start_listening= true;
                                            break;
                                        case -112:
                                            button_packet_triggered[9]= true;
                                            break;
                                        case -80:
                                            button_packet_triggered[10]= true;
                                            break;
                                        case 16:
                                            button_packet_triggered[0]= true;
                                            break;
                                        case 32:
                                            button_packet_triggered[3]= true;
                                            break;
                                        case 48:
                                            button_packet_triggered[8]= true;
                                            break;
                                        case 64:
                                            button_packet_triggered[1]= true;
                                            break;
                                        case 65:
                                            button_packet_triggered[2]= true;
                                            break;
                                        case 80:
                                            button_packet_triggered[5]= true;
                                            break;
                                        case 81:
                                            button_packet_triggered[6]= true;
                                            break;
                                        case 96:
                                            button_packet_triggered[4]= true;
                                            break;
                                        case 112:
                                            button_packet_triggered[7]= true;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                if ( lamp_state[1] || lamp_state[2] )
                                {
                                    byte tuner_code;
                                    if ( lamp_state[1] ) tuner_code= -127;
                                    else tuner_code= -126;

                                    sendAudioBuffer( new byte[] { tuner_code, 53, 1, -1 } );
                                }
                                for ( loop_index= 0; loop_index < s_data.charAt(4) && loop_index + 5 < a_length; loop_index++ )
                                {
                                    if ( ( ( a_data[loop_index + 5] & 0x10 ) | ( a_data[loop_index + 5] & 0x30 ) | ( a_data[loop_index + 5] & 0x40 ) ) != 0 )
                                    {
                                        sendAudioBuffer( new byte[] { 0, 7, 1, a_data[loop_index + 5] } );
                                    }
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0006':
                            if ( a_data[4] >= 65 && s_data.length() >= 70 )
                            {
                                if ( android_debug ) Log.i(TAG, "General supported feature success");
                                if ( sleep_MCD_0x01 != null )
                                {
                                    sleep_MCD_0x01.cancel();
                                    sleep_MCD_0x01= null;
                                    if ( android_debug ) Log.i(TAG, "cancel supported_feature_timer task");
                                }
                                if ( ( a_data[5] & 1 ) == 1 ) HD_mode= true;
                                else HD_mode= false;

                                if ( ( a_data[5] & 2 ) == 2 ) HDA_mode= true;
                                else HDA_mode= false;

                                if ( ( a_data[5] & 4 ) == 4 ) HDG_mode= true;
                                else HDG_mode= false;

                                if ( ( a_data[5] & 8 ) == 8 ) HDC_mode= true;
                                else HDC_mode= false;

                                if ( a_data[6] == 1 ) Text_mode= true;
                                else Text_mode= false;

                                if ( HD_mode || HDA_mode || Text_mode ) album_mode= true;
                                else album_mode= false;

                                if ( a_data[7] == 1 ) AF_mode= true;
                                else AF_mode= false;

                                supported_formats[0]= ( a_data[8] & 4 ) == 4;
                                supported_formats[1]= ( a_data[8] & 1 ) == 1;
                                supported_formats[2]= ( a_data[9] & 1 ) == 1;
                                supported_formats[3]= true;
                                supported_formats[4]= ( a_data[8] & 2 ) == 2;
                                supported_formats[5]= ( a_data[9] & 2 ) == 2;

                                // Button support bitmap: four bytes per row, highest bit first
                                int bitmap_size= a_data[4] <= 65 ? 60 : a_data[4] <= 69 ? 64 : a_data[4] <= 73 ? 68 : 0;
                                if ( bitmap_size > a_length - 10 ) bitmap_size= Math.max( 0, a_length - 10 );
                                int row= 0;
                                int column= 0;
                                for ( loop_index= 0; loop_index < bitmap_size; loop_index++ )
                                {
                                    button_controlled_by_feature[row][( 4 - column ) * 8 - 1]= ( a_data[loop_index + 10] & 0x80 ) == 0x80;
                                    button_controlled_by_feature[row][( 4 - column ) * 8 - 2]= ( a_data[loop_index + 10] & 0x40 ) == 0x40;
                                    button_controlled_by_feature[row][( 4 - column ) * 8 - 3]= ( a_data[loop_index + 10] & 0x20 ) == 0x20;
                                    button_controlled_by_feature[row][( 4 - column ) * 8 - 4]= ( a_data[loop_index + 10] & 0x10 ) == 0x10;
                                    button_controlled_by_feature[row][( 4 - column ) * 8 - 5]= ( a_data[loop_index + 10] & 0x08 ) == 0x08;
                                    button_controlled_by_feature[row][( 4 - column ) * 8 - 6]= ( a_data[loop_index + 10] & 0x04 ) == 0x04;
                                    button_controlled_by_feature[row][( 4 - column ) * 8 - 7]= ( a_data[loop_index + 10] & 0x02 ) == 0x02;
                                    button_controlled_by_feature[row][( 4 - column ) * 8 - 8]= ( a_data[loop_index + 10] & 0x01 ) == 0x01;

                                    if ( ++column == 4 )
                                    {
                                        row++;
                                        column= 0;
                                    }
                                }
                                if ( a_data[50] == 100 ) freq_resolution= 100;
                                else if ( a_data[50] == 50 ) freq_resolution= 50;

                                if ( button_controlled_by_feature[1][19] || button_controlled_by_feature[3][19] || button_controlled_by_feature[4][19] || button_controlled_by_feature[5][19] )
                                {
                                    byte source_code;
                                    if ( button_controlled_by_feature[1][19] ) source_code= 16;
                                    else if ( button_controlled_by_feature[3][19] ) source_code= 48;
                                    else if ( button_controlled_by_feature[4][19] ) source_code= 64;
                                    else if ( button_controlled_by_feature[5][19] ) source_code= 65;
                                    else source_code= getPlayModeCode();

                                    sendAudioBuffer( new byte[] { source_code, 39, 2, 0, -1 } );
                                }
                                sendAudioBuffer( new byte[]{} );
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0007':
                            if ( a_data[4] >= 2 && a_length >= 7 )
                            {
                                if ( android_debug ) Log.i(TAG, "General storage state success");
                                switch ( s_data.charAt(5) )
                                {
                                    case '\u0010':
                                        lock_state[0]= a_data[6];
                                        if ( a_data[4] == 3 && a_length >= 8 && s_data.charAt(6) == '\u0002' ) disk_type= a_data[7];
                                        break;
                                    case '0':
                                        lock_state[1]= a_data[6];
                                        break;
                                    case '@':
                                        lock_state[2]= a_data[6];
                                        break;
                                    case 'A':
                                        lock_state[3]= a_data[6];
                                        break;
                                    default:
                                        break;
                                }

                                // Storage of the current media source became ready
                                if ( ( s_data.charAt(6) == '\0' || s_data.charAt(6) == '\u0001' )
                                        && current_select_mode == 97
                                        && ( ( activity_id == 0 && s_data.charAt(5) == '\u0010' )
                                        || ( activity_id == 8 && s_data.charAt(5) == '0' )
                                        || ( activity_id == 1 && s_data.charAt(5) == '@' )
                                        || ( activity_id == 2 && s_data.charAt(5) == 'A' ) ) )
                                {
                                    Message msg= uiHandler.obtainMessage( 36 );
                                    uiHandler.sendMessage( msg );
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\n':
                            if ( a_data[4] >= 1 )
                            {
                                if ( android_debug ) Log.i(TAG, "General power control success");
                                switch ( a_data[5] )
                                {
                                    case 0:
                                        power_state= 0;
                                        break;
                                    case 1:
                                        power_state= 1;
                                        break;
                                    default:
                                        Log.i(TAG, "Unhandled Power State.");
                                        break;
                                }
                                Message msg= uiHandler.obtainMessage( 41 );
                                uiHandler.sendMessage( msg );
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u000f':
                            if ( a_data[4] > 0 ) device_model= s_data.substring(5, s_data.length());
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0010':
                            if ( a_data[4] == 8 && s_data.length() == 13 )
                            {
                                if ( android_debug ) Log.i( TAG, "General recording success" );

                                Message msg1= uiHandler.obtainMessage( 33 );
                                Message msg2= uiHandler.obtainMessage( 34 );
                                Message msg3= uiHandler.obtainMessage( 36 );
                                switch ( a_data[7] )
                                {
                                    case -1:
                                    {
                                        // Recording stopped
                                        recording= false;
                                        if ( current_select_mode == 96 ) sendAudioBuffer( new byte[] { getPlayModeCode(), 49, 0 } );
                                        uiHandler.sendMessage( msg2 );
                                        break;
                                    }
                                    case 0:
                                    {
                                        DisplayLabels.recording_time.text= "00:00";
                                        recording= true;
                                        uiHandler.sendMessage( msg1 );
                                        uiHandler.sendMessage( msg3 );
                                        break;
                                    }
                                    case 1:
                                        DisplayLabels.recording_time.text= s_data.substring(8, s_data.length());
                                        if ( !recording )
                                        {
                                            recording= true;
                                            uiHandler.sendMessage( msg1 );
                                            uiHandler.sendMessage( msg3 );
                                        }
                                        if ( android_debug ) Log.i(TAG, "Recording Loc: x = " + DisplayLabels.recording_time.x + "" + DisplayLabels.recording_time.y);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0011':
                            if ( a_data[4] == 9 && s_data.length() == 14 )
                            {
                                if ( android_debug ) Log.i(TAG, "General file copy success");

                                // Copy progress: current file / total files
                                if ( ( ( a_data[12] & 0xff ) << 8 ) + ( a_data[13] & 0xff ) > 1 )
                                {
                                    radio_artist_label_display_name= "" + ( ( ( a_data[10] & 0xff ) << 8 ) + ( a_data[11] & 0xff ) )
                                            + "/" + ( ( ( a_data[12] & 0xff ) << 8 ) + ( a_data[13] & 0xff ) ) + " " + multipleSongs[(int) current_language[1]];
                                }
                                else
                                {
                                    radio_artist_label_display_name= "" + ( ( ( a_data[10] & 0xff ) << 8 ) + ( a_data[11] & 0xff ) )
                                            + "/" + ( ( ( a_data[12] & 0xff ) << 8 ) + ( a_data[13] & 0xff ) ) + " " + song[(int) current_language[1]];
                                }
                                Message msg= uiHandler.obtainMessage( 14, s_data.charAt(9), a_data[8] );
                                uiHandler.sendMessage( msg );
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        default:
                            break;
                    }
                    break;
                // Utility (clock, alarm, sleep)
                case 13:
                    switch ( s_data.charAt(3) )
                    {
                        case '\b':
                            if ( a_data[4] >= 2 )
                            {
                                if ( s_data.charAt(5) == '\u0001' && s_data.charAt(6) == '\u0001' ) sendCurrentTime();
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\f':
                            if ( a_data[4] >= 9 && a_length >= 14 )
                            {
                                if ( android_debug ) Log.i(TAG, "utility alarm success");
                                alarm_index= a_data[13];
                                if ( a_data[13] == 0 )
                                {
                                    if ( a_data[5] == 1 )
                                    {
                                        alarm1_start_hour= a_data[7];
                                        alarm1_start_min= a_data[8];
                                    }
                                    else
                                    {
                                        alarm1_end_hour= a_data[7];
                                        alarm1_end_min= a_data[8];
                                    }
                                    alarm1_repeat= a_data[6];
                                    alarm1_source= a_data[9];
                                    switch ( a_data[9] )
                                    {
                                        case -128:
                                            alarm1_source_name= "TUNER";
                                            break;
                                        case -127:
                                        case -126:
                                        case -125:
                                        case 16:
                                        case 32:
                                        case 48:
                                            alarm1_source_name= "";
                                            break;
                                        case 64:
                                            if ( source_flags[2] ) alarm1_source_name= "USB1";
                                            else alarm1_source_name= "USB";
                                            break;
                                        case 65:
                                            alarm1_source_name= "USB2";
                                            break;
                                        case 80:
                                            alarm1_source_name= "AUDIO IN";
                                            break;
                                        case 81:
                                            alarm1_source_name= "";
                                            break;
                                        case 96:
                                            alarm1_source_name= "PORTABLE";
                                            break;
                                        case 112:
                                            alarm1_source_name= "TAPE";
                                            break;
                                        default:
                                            break;
                                    }
                                    slide_ref= a_data[10];
                                    alarm1_volume= a_data[11];
                                }
                                else
                                {
                                    if ( a_data[5] == 1 )
                                    {
                                        alarm2_start_hour= a_data[7];
                                        alarm2_start_min= a_data[8];
                                    }
                                    else
                                    {
                                        alarm2_end_hour= a_data[7];
                                        alarm2_end_min= a_data[8];
                                    }
                                    alarm2_repeat= a_data[6];
                                    alarm2_source= a_data[9];
                                    switch ( a_data[9] )
                                    {
                                        case -128:
                                            alarm2_source_name= "TUNER";
                                            break;
                                        case -127:
                                        case -126:
                                        case -125:
                                        case 16:
                                        case 32:
                                        case 48:
                                            alarm2_source_name= "";
                                            break;
                                        case 64:
                                            if ( source_flags[2] ) alarm2_source_name= "USB1";
                                            else alarm2_source_name= "USB";
                                            break;
                                        case 65:
                                            alarm2_source_name= "USB2";
                                            break;
                                        case 80:
                                            alarm2_source_name= "AUDIO IN";
                                            break;
                                        case 81:
                                            alarm2_source_name= "";
                                            break;
                                        case 96:
                                            alarm2_source_name= "PORTABLE";
                                            break;
                                        case 112:
                                            alarm2_source_name= "TAPE";
                                            break;
                                        default:
                                            break;
                                    }
                                    slide_ref= a_data[10];
                                    alarm2_volume= a_data[11];
                                }
                                Message msg= uiHandler.obtainMessage( 41 );
                                uiHandler.sendMessage( msg );
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\r':
                            if ( a_data[4] > 0 )
                            {
                                if ( android_debug ) Log.i(TAG, "utility alarm function list success");
                                if ( a_data[4] >= 2 && a_data[4] + 5 <= a_length )
                                {
                                    switch ( a_data[5] )
                                    {
                                        case 0:
                                            function_list_a= new byte[a_data[4] - 1];
                                            for ( loop_index= 0; loop_index < function_list_a.length; loop_index++ ) function_list_a[loop_index]= a_data[loop_index + 6];
                                            break;
                                        case 1:
                                            function_list_b= new byte[a_data[4] - 1];
                                            for ( loop_index= 0; loop_index < function_list_b.length; loop_index++ ) function_list_b[loop_index]= a_data[loop_index + 6];
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0014':
                            if ( a_data[4] == 2 && s_data.length() == 7 )
                            {
                                if ( android_debug ) Log.i(TAG, "utility sleep success");
                                if ( s_data.charAt(5) == '\u0001' )
                                {
                                    sleep_time= Integer.toString( a_data[6] & 0xff );
                                    sleep_on= true;
                                    if ( a_data[6] == 0 )
                                    {
                                        // Sleep timer expired
                                        Message msg= uiHandler.obtainMessage( 1 );
                                        Bundle bundle= new Bundle();
                                        bundle.putString( "toast", "Sleep Time Up!!\nAudio Set Will Be Turned Off" );
                                        msg.setData( bundle );
                                        uiHandler.sendMessage( msg );
                                        if ( clipent_mediaplayer.isPlaying() )
                                        {
                                            clipent_mediaplayer.pause();
                                            mobile_play_state= 1;
                                            stopTimer(11);
                                            Message msg1= uiHandler.obtainMessage( 31 );
                                            uiHandler.sendMessage( msg1 );
                                        }
                                    }
                                }
                                else sleep_on= false;
                                Message msg2= uiHandler.obtainMessage( 41 );
                                uiHandler.sendMessage( msg2 );
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        default:
                            break;
                    }
                    break;
                // iPod, AUX, PORTABLE
                case 80:
                case 81:
                case 96:
                    switch ( s_data.charAt(3) )
                    {
                        case '\u0002':
                            if ( a_data[4] == 2 && s_data.length() == 7 )
                            {
                                if ( android_debug ) Log.i(TAG, "iPod, AUX, PORTABLE volume success");
                                slide_ref= s_data.charAt(5);
                                current_volume= s_data.charAt(6);
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0003':
                            if ( s_data.length() >= 22 )
                            {
                                if ( android_debug ) Log.i(TAG, "aux feature state success");
                                switch ( s_data.charAt(5) )
                                {
                                    case '\u0001':
                                        artist_song_count= 2;
                                        break;
                                    case '\u0002':
                                        artist_song_count= 1;
                                        break;
                                    default:
                                        break;
                                }
                                if ( ( a_data[6] & 1 ) == 1 ) muted= true;
                                else muted= false;

                                slide_ref= s_data.charAt(7);
                                current_volume= s_data.charAt(8);

                                DisplayLabels.equalizer.text= s_data.substring(22, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0017':
                            if ( s_data.length() >= 6 )
                            {
                                if ( android_debug ) Log.i(TAG, "");
                                switch ( a_data[5] )
                                {
                                    case 0:
                                    case 2:
                                        DisplayLabels.track_title.text= s_data.substring(6, s_data.length());
                                        break;
                                    case 1:
                                        DisplayLabels.track_title.text= decodeUnicodeFrom( a_data, 6 );
                                        break;
                                    default:
                                        break;
                                }
                                // Restart label scrolling
                                scroll_position= 0;
                                scroll_mode= false;
                                scroll_done= false;
                                stopTimer(9);
                                stopTimer(10);
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u001d':
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( android_debug ) Log.i(TAG, "aux mute success");
                                if ( s_data.charAt(5) == '\0' ) muted= false;
                                else muted= true;
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u001e':
                            if ( s_data.length() >= 6 )
                            {
                                if ( android_debug ) Log.i( TAG, "eq success" );
                                DisplayLabels.equalizer.text= s_data.substring( 6, s_data.length() );
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\'':
                            if ( s_data.length() >= 6 )
                            {
                                if ( android_debug ) Log.i( TAG, "smart dj success" );
                                if ( a_data[5] == 0 )
                                {
                                    DisplayLabels.smart_dj.text= "OFF";
                                    smart_dj_mode= 0;
                                }
                                else
                                {
                                    smart_dj_mode= a_data[6];
                                    DisplayLabels.smart_dj.text= s_data.substring(7, s_data.length());
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        default:
                            if ( android_debug ) Log.w(TAG, "Default Case - AUX, PORTABLE");
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        postInvalidate();
    }
}
