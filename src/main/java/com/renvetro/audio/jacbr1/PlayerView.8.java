package com.renvetro.audio.jacbr1;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

/**
 * Custom view that draws the player screen from bitmaps held in a PlayerSlots layout. The bitmaps
 * come from drawable resources, and loadBitmaps() fills them for the current orientation.
 */
public class PlayerView extends View implements UiStrings {

	// status
	int orientation;
	/**
	 * This is a field, not a local, so after either repeat/shuffle loop in loadBitmaps() it holds
	 * the length of the last array walked. Any other code reading it sees that value.
	 */
	int loopIndex;

	// objects
	Canvas canvas;
	Resources resources;
	
	// slot
	PlayerSlots layout = new PlayerSlots();

	int bandCount = 3;

	/**
	 * Fills every bitmap slot in layout from drawables. The resources field must be set before
	 * this is called, or the first decode fails on a null reference. Every slot object and array
	 * in layout must already exist at the sizes indexed here, for example three recButtons entries
	 * and a 3x2 smartDjButtons. Slots guarded by a null check are decoded once and then kept
	 * across calls and orientation changes. To force one to reload, clear its bitmap to null
	 * first. Slots assigned without a check are decoded again on every call, because they have
	 * separate portrait and "_ls" drawables.
	 */
	public void loadBitmaps() {

		// One options object is shared by every decode in this method, so a change here affects
		// every bitmap on the screen.
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A sample size of 1 decodes at full resolution with no downscaling.
		options.inSampleSize = 1;
		// Purgeable pixel data may be released by the system under memory pressure and decoded
		// again when drawn.
		options.inPurgeable = true;
		options.inDither = true;

		// Only the value 1 takes this branch, which loads the non-"_ls" drawables. Every other
		// value, including 0 and negatives, takes the else branch and the "_ls" variants.
		if(orientation==1) {

			// background
			layout.background.bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_background, options);
			// Background, info panel, titles, dabNoService and the media, tuner, mobile, alarm and
			// setting buttons exist in both variants. That is why they are reassigned
			// unconditionally: a null check would keep the other orientation's image after a
			// rotation.
			layout.backInfo.bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_back_info, options);

			// backBottom is loaded only in this branch. If the else branch runs first, it stays
			// null. Once loaded here, it is kept when the orientation later changes.
			if(layout.backBottom.bitmap==null) {
				layout.backBottom.bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_back_bottom, options);
			}

			// recording
			if(layout.rightSlot.bitmap==null) {
				layout.rightSlot.bitmap = BitmapFactory.decodeResource(resources, R.drawable.lcd_recording, options);
			}

			// sound off, on
			if(layout.soundOffIcon.bitmap==null) {
				layout.soundOffIcon.bitmap = BitmapFactory.decodeResource(resources, R.drawable.lcd_sound_off, options);
			}
			if(layout.soundOnIcon.bitmap==null) {
				layout.soundOnIcon.bitmap = BitmapFactory.decodeResource(resources, R.drawable.lcd_sound_on, options);
			}

			// titles
			layout.audioTitle.bitmap = BitmapFactory.decodeResource(resources, R.drawable.lcd_title_audio, options);
			// Title strips are reassigned on every call so they always match the current
			// orientation.
			layout.centerSlot.bitmap = BitmapFactory.decodeResource(resources, R.drawable.lcd_title_tuner, options);
			layout.topSlot.bitmap = BitmapFactory.decodeResource(resources, R.drawable.lcd_title_mobile, options);
			layout.bottomSlot.bitmap = BitmapFactory.decodeResource(resources, R.drawable.lcd_title_alarm, options);
			layout.leftSlot.bitmap = BitmapFactory.decodeResource(resources, R.drawable.lcd_title_setting, options);

			// play
			if(layout.frontSlot.bitmap==null) {
				layout.frontSlot.bitmap = BitmapFactory.decodeResource(resources, R.drawable.lcd_title_play, options);
			}

			// pause
			if(layout.backSlot.bitmap==null) {
				layout.backSlot.bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_title_icon_pause, options);
			}

			// For two-state buttons, index 0 holds the normal image and index 1 the pressed or
			// "on" image. The same convention holds for the other two-element button arrays below.
			if(layout.playButtons[0].bitmap==null) {
				layout.playButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_play, options);
			}
			if(layout.playButtons[1].bitmap==null) {
				layout.playButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_play_on, options);
			}

			if(layout.ipodPlayButtons[0].bitmap==null) {
				layout.ipodPlayButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_play_ipod, options);
			}
			if(layout.ipodPlayButtons[1].bitmap==null) {
				layout.ipodPlayButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_play_ipod_on, options);
			}

			if(layout.pauseButtons[0].bitmap==null) {
				layout.pauseButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_pause, options);
			}
			if(layout.pauseButtons[1].bitmap==null) {
				layout.pauseButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_pause_on, options);
			}

			if(layout.nextButtons[0].bitmap==null) {
				layout.nextButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_next, options);
			}
			if(layout.nextButtons[1].bitmap==null) {
				layout.nextButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_next_on, options);
			}

			if(layout.prevButtons[0].bitmap==null) {
				layout.prevButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_pre, options);
			}
			if(layout.prevButtons[1].bitmap==null) {
				layout.prevButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_pre_on, options);
			}

			if(layout.listButtons[0].bitmap==null) {
				layout.listButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_list, options);
			}
			if(layout.listButtons[1].bitmap==null) {
				layout.listButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_list_on, options);
			}

			if(layout.volumeUpButtons[0].bitmap==null) {
				layout.volumeUpButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_volumeup, options);
			}
			if(layout.volumeUpButtons[1].bitmap==null) {
				layout.volumeUpButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_volumeup_on, options);
			}

			if(layout.volumeDownButtons[0].bitmap==null) {
				layout.volumeDownButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_volumedown, options);
			}
			if(layout.volumeDownButtons[1].bitmap==null) {
				layout.volumeDownButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_volumedown_on, options);
			}

			// The order here differs from tunerButtons and alarmButtons. Index 0 is the dim image,
			// 1 is normal and 2 is "on", whereas those arrays put dim at index 2. Code choosing an
			// index must follow the array it reads.
			if(layout.recButtons[0].bitmap==null) {
				layout.recButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_rec_dim, options);
			}
			if(layout.recButtons[1].bitmap==null) {
				layout.recButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_rec, options);
			}
			if(layout.recButtons[2].bitmap==null) {
				layout.recButtons[2].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_rec_on, options);
			}

			// First index picks the mode (0 off, 1 house, 2 electro). Second index picks the state
			// (0 normal, 1 on).
			if(layout.smartDjButtons[0][0].bitmap==null) {
				layout.smartDjButtons[0][0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_smart_dj_off, options);
			}
			if(layout.smartDjButtons[0][1].bitmap==null) {
				layout.smartDjButtons[0][1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_smart_dj_off_on, options);
			}
			if(layout.smartDjButtons[1][0].bitmap==null) {
				layout.smartDjButtons[1][0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_smart_dj_house, options);
			}
			if(layout.smartDjButtons[1][1].bitmap==null) {
				layout.smartDjButtons[1][1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_smart_dj_house_on, options);
			}
			if(layout.smartDjButtons[2][0].bitmap==null) {
				layout.smartDjButtons[2][0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_smart_dj_electro, options);
			}
			if(layout.smartDjButtons[2][1].bitmap==null) {
				layout.smartDjButtons[2][1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_smart_dj_electro_on, options);
			}

			// repeat and shuffle drawables are numbered and looked up by name
			for(loopIndex=0; loopIndex < layout.repeatShuffleButtons.length; loopIndex++) {

				// The drawable name is the prefix plus the loop index. For example, an array of
				// length 4 needs btn_repeat_and_shuffle0 through btn_repeat_and_shuffle3. The
				// array length, not the set of drawables present, decides how many names are
				// looked up. getIdentifier returns 0 when no drawable of that name exists in the
				// given package. The package string has to be the one that owns these resources.
				int resourceId = resources.getIdentifier("btn_repeat_and_shuffle" + loopIndex, "drawable", "com.renvetro.audio.jacbr1");
				
				// The name lookup runs on every pass, even when this slot already holds a bitmap.
				// Only the decode is skipped.
				if(layout.repeatShuffleButtons[loopIndex].bitmap==null) {
					layout.repeatShuffleButtons[loopIndex].bitmap = BitmapFactory.decodeResource(resources, resourceId, options);
				}
			}
			// Same scheme with the "_on" prefix. Index 0 maps to btn_repeat_and_shuffle_on0, so
			// the numbers follow "_on" directly.
			for(loopIndex=0; loopIndex < layout.repeatShuffleOnButtons.length; loopIndex++) {

				int resourceId = resources.getIdentifier("btn_repeat_and_shuffle_on" + loopIndex, "drawable", "com.renvetro.audio.jacbr1");

				if(layout.repeatShuffleOnButtons[loopIndex].bitmap==null) {
					layout.repeatShuffleOnButtons[loopIndex].bitmap = BitmapFactory.decodeResource(resources, resourceId, options);
				}
			}

			if(layout.soundEffectButtons[0].bitmap==null) {
				layout.soundEffectButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_soundeffect, options);
			}
			if(layout.soundEffectButtons[1].bitmap==null) {
				layout.soundEffectButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_soundeffect_on, options);
			}

			if(layout.zoneSlot.bitmap==null) {
				// zoneSlot and dabLogo each decode mcslogic_logo on their own, so they hold two
				// separate Bitmap objects of the same image.
				layout.zoneSlot.bitmap = BitmapFactory.decodeResource(resources, R.drawable.mcslogic_logo, options);
			}

			if(layout.emptyLeftTop.bitmap==null) {
				layout.emptyLeftTop.bitmap = BitmapFactory.decodeResource(resources,R.drawable.btn_empty_lefttop, options);
			}
			if(layout.emptyRightTop.bitmap==null) {
				layout.emptyRightTop.bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_empty_righttop, options);
			}

			// First index picks the tuner mode (0 mono, 1 auto). Second index picks the state (0
			// normal, 1 on).
			if(layout.grid[0][0].bitmap==null) {
				layout.grid[0][0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_tunermode_mono, options);
			}
			if(layout.grid[0][1].bitmap==null) {
				layout.grid[0][1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_tunermode_mono_on, options);
			}
			if(layout.grid[1][0].bitmap==null) {
				layout.grid[1][0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_tunermode_auto, options);
			}
			if(layout.grid[1][1].bitmap==null) {
				layout.grid[1][1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_tunermode_auto_on, options);
			}

			if(layout.cdFunctionButtons[0].bitmap==null) {
				layout.cdFunctionButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_cd_nor, options);
			}
			if(layout.cdFunctionButtons[1].bitmap==null) {
				layout.cdFunctionButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_cd_pre, options);
			}

			if(layout.auxFunctionButtons[0].bitmap==null) {
				layout.auxFunctionButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_aux_nor, options);
			}
			if(layout.auxFunctionButtons[1].bitmap==null) {
				layout.auxFunctionButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_aux_pre, options);
			}

			if(layout.portableFunctionButtons[0].bitmap==null) {
				layout.portableFunctionButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_portable_nor, options);
			}
			if(layout.portableFunctionButtons[1].bitmap==null) {
				layout.portableFunctionButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_portable_pre, options);
			}

			if(layout.tapeFunctionButtons[0].bitmap==null) {
				layout.tapeFunctionButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_tape_nor, options);
			}
			if(layout.tapeFunctionButtons[1].bitmap==null) {
				layout.tapeFunctionButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_tape_pre, options);
			}

			if(layout.usbFunctionButtons[0].bitmap==null) {
				layout.usbFunctionButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_usb_nor, options);
			}
			if(layout.usbFunctionButtons[1].bitmap==null) {
				layout.usbFunctionButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_usb_pre, options);
			}

			if(layout.sdFunctionButtons[0].bitmap==null) {
				layout.sdFunctionButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_sd_nor, options);
			}
			if(layout.sdFunctionButtons[1].bitmap==null) {
				layout.sdFunctionButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_sd_pre, options);
			}

			if(layout.ipodFunctionButtons[0].bitmap==null) {
				layout.ipodFunctionButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_ipod_nor, options);
			}
			if(layout.ipodFunctionButtons[1].bitmap==null) {
				layout.ipodFunctionButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_ipod_pre, options);
			}

			if(layout.airplayFunctionButtons[0].bitmap==null) {
				layout.airplayFunctionButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_airplay_nor, options);
			}
			if(layout.airplayFunctionButtons[1].bitmap==null) {
				layout.airplayFunctionButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_airplay_pre, options);
			}

			if(layout.dmrFunctionButtons[0].bitmap==null) {
				layout.dmrFunctionButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_dmr_nor, options);
			}
			if(layout.dmrFunctionButtons[1].bitmap==null) {
				layout.dmrFunctionButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_dmr_pre, options);
			}

			if(layout.noConnectFunctionButtons[0].bitmap==null) {
				layout.noConnectFunctionButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_noconnect_nor, options);
			}
			if(layout.noConnectFunctionButtons[1].bitmap==null) {
				layout.noConnectFunctionButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_noconnect_pre, options);
			}

			if(layout.fmModeButtons[0].bitmap==null) {
				layout.fmModeButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_mode_fm, options);
			}
			if(layout.fmModeButtons[1].bitmap==null) {
				layout.fmModeButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_mode_fm_on, options);
			}

			if(layout.amModeButtons[0].bitmap==null) {
				layout.amModeButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_mode_am, options);
			}
			if(layout.amModeButtons[1].bitmap==null) {
				layout.amModeButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_mode_am_on, options);
			}

			if(layout.tunerPlayButtons[0].bitmap==null) {
				// tunerPlayButtons reuse the btn_play drawables but get their own decoded bitmaps,
				// separate from playButtons. Clearing one array does not affect the other. The
				// same holds for tunerPrevButtons and tunerNextButtons against prevButtons and
				// nextButtons.
				layout.tunerPlayButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_play, options);
			}
			if(layout.tunerPlayButtons[1].bitmap==null) {
				layout.tunerPlayButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_play_on, options);
			}

			if(layout.dabModeButtons[0].bitmap==null) {
				layout.dabModeButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_mode_dab, options);
			}
			if(layout.dabModeButtons[1].bitmap==null) {
				layout.dabModeButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_mode_dab_on, options);
			}

			if(layout.tunerTitleBar.bitmap==null) {
				layout.tunerTitleBar.bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_title_tuner_bar, options);
			}

			if(layout.frequencySymbol.bitmap==null) {
				layout.frequencySymbol.bitmap = BitmapFactory.decodeResource(resources, R.drawable.frequency_symbol, options);
			}

			if(layout.tunerPin.bitmap==null) {
				layout.tunerPin.bitmap = BitmapFactory.decodeResource(resources, R.drawable.tuner_pin, options);
			}

			if(layout.presetNextButtons[0].bitmap==null) {
				layout.presetNextButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_presetch_next, options);
			}
			if(layout.presetNextButtons[1].bitmap==null) {
				layout.presetNextButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_presetch_next_on, options);
			}

			if(layout.presetPrevButtons[0].bitmap==null) {
				layout.presetPrevButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_presetch_prev, options);
			}
			if(layout.presetPrevButtons[1].bitmap==null) {
				layout.presetPrevButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_presetch_prev_on, options);
			}

			if(layout.presetText.bitmap==null) {
				layout.presetText.bitmap = BitmapFactory.decodeResource(resources, R.drawable.text_presetch, options);
			}

			// Reassigned on every call because a separate "_ls" image is used in the other
			// orientation.
			layout.dabNoService.bitmap = BitmapFactory.decodeResource(resources, R.drawable.dab_noservice, options);

			// dabLogo is only filled in this branch. If the else branch runs first, it stays null
			// until a call with orientation 1.
			if(layout.dabLogo.bitmap==null) {
				layout.dabLogo.bitmap = BitmapFactory.decodeResource(resources, R.drawable.mcslogic_logo, options);
			}

			if(layout.scanButtons[0].bitmap==null) {
				layout.scanButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_scan, options);
			}
			if(layout.scanButtons[1].bitmap==null) {
				layout.scanButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_scan_on, options);
			}

			if(layout.tunerPrevButtons[0].bitmap==null) {
				layout.tunerPrevButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_pre, options);
			}
			if(layout.tunerPrevButtons[1].bitmap==null) {
				layout.tunerPrevButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_pre_on, options);
			}

			if(layout.tunerNextButtons[0].bitmap==null) {
				layout.tunerNextButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_next, options);
			}
			if(layout.tunerNextButtons[1].bitmap==null) {
				layout.tunerNextButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_next_on, options);
			}

			// Media, tuner, mobile, alarm and setting buttons are replaced on every call with this
			// orientation's images. Any earlier bitmap in these slots is simply overwritten.
			layout.mediaSlot[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_media, options);
			layout.mediaSlot[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_media_on, options);

			// Three states: index 0 normal, 1 on, 2 dim.
			layout.tunerButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_tuner, options);
			layout.tunerButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_tuner_on, options);
			layout.tunerButtons[2].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_tuner_dim, options);

			layout.mobileButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_mobile, options);
			layout.mobileButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_mobile_on, options);

			// Same three-state order as tunerButtons: index 0 normal, 1 on, 2 dim.
			layout.alarmButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_alarm, options);
			layout.alarmButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_alarm_on, options);
			layout.alarmButtons[2].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_alarm_dim, options);

			layout.settingButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_setting, options);
			layout.settingButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_setting_on, options);
		} else {

			// background
			layout.background.bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_background_ls, options);
			// Reloaded on every call so the "_ls" background replaces any portrait one left from
			// an earlier call.
			layout.backInfo.bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_back_info_ls, options);

			// recording
			if(layout.rightSlot.bitmap==null) {
				// The null-guarded slots from here on use the same drawables as the other branch.
				// A bitmap decoded under either orientation is kept as is.
				layout.rightSlot.bitmap = BitmapFactory.decodeResource(resources, R.drawable.lcd_recording, options);
			}

			// sound off, on
			if(layout.soundOffIcon.bitmap==null) {
				layout.soundOffIcon.bitmap = BitmapFactory.decodeResource(resources, R.drawable.lcd_sound_off, options);
			}
			if(layout.soundOnIcon.bitmap==null) {
				layout.soundOnIcon.bitmap = BitmapFactory.decodeResource(resources, R.drawable.lcd_sound_on, options);
			}

			// titles
			layout.audioTitle.bitmap = BitmapFactory.decodeResource(resources, R.drawable.lcd_title_audio_ls, options);
			// Title strips switch to their "_ls" variants and are replaced on every call.
			layout.centerSlot.bitmap = BitmapFactory.decodeResource(resources, R.drawable.lcd_title_tuner_ls, options);
			layout.topSlot.bitmap = BitmapFactory.decodeResource(resources, R.drawable.lcd_title_mobile_ls, options);
			layout.bottomSlot.bitmap = BitmapFactory.decodeResource(resources, R.drawable.lcd_title_alarm_ls, options);
			layout.leftSlot.bitmap = BitmapFactory.decodeResource(resources, R.drawable.lcd_title_setting_ls, options);

			// play
			if(layout.frontSlot.bitmap==null) {
				layout.frontSlot.bitmap = BitmapFactory.decodeResource(resources, R.drawable.lcd_title_play, options);
			}

			// pause
			if(layout.backSlot.bitmap==null) {
				layout.backSlot.bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_title_icon_pause, options);
			}

			if(layout.playButtons[0].bitmap==null) {
				layout.playButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_play, options);
			}
			if(layout.playButtons[1].bitmap==null) {
				layout.playButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_play_on, options);
			}

			if(layout.ipodPlayButtons[0].bitmap==null) {
				layout.ipodPlayButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_play_ipod, options);
			}
			if(layout.ipodPlayButtons[1].bitmap==null) {
				layout.ipodPlayButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_play_ipod_on, options);
			}

			if(layout.pauseButtons[0].bitmap==null) {
				layout.pauseButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_pause, options);
			}
			if(layout.pauseButtons[1].bitmap==null) {
				layout.pauseButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_pause_on, options);
			}

			if(layout.nextButtons[0].bitmap==null) {
				layout.nextButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_next, options);
			}
			if(layout.nextButtons[1].bitmap==null) {
				layout.nextButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_next_on, options);
			}

			if(layout.prevButtons[0].bitmap==null) {
				layout.prevButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_pre, options);
			}
			if(layout.prevButtons[1].bitmap==null) {
				layout.prevButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_pre_on, options);
			}

			if(layout.listButtons[0].bitmap==null) {
				layout.listButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_list, options);
			}
			if(layout.listButtons[1].bitmap==null) {
				layout.listButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_list_on, options);
			}

			if(layout.volumeUpButtons[0].bitmap==null) {
				layout.volumeUpButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_volumeup, options);
			}
			if(layout.volumeUpButtons[1].bitmap==null) {
				layout.volumeUpButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_volumeup_on, options);
			}

			if(layout.volumeDownButtons[0].bitmap==null) {
				layout.volumeDownButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_volumedown, options);
			}
			if(layout.volumeDownButtons[1].bitmap==null) {
				layout.volumeDownButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_volumedown_on, options);
			}

			if(layout.recButtons[0].bitmap==null) {
				layout.recButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_rec_dim, options);
			}
			if(layout.recButtons[1].bitmap==null) {
				layout.recButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_rec, options);
			}
			if(layout.recButtons[2].bitmap==null) {
				layout.recButtons[2].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_rec_on, options);
			}

			if(layout.smartDjButtons[0][0].bitmap==null) {
				layout.smartDjButtons[0][0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_smart_dj_off, options);
			}
			if(layout.smartDjButtons[0][1].bitmap==null) {
				layout.smartDjButtons[0][1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_smart_dj_off_on, options);
			}
			if(layout.smartDjButtons[1][0].bitmap==null) {
				layout.smartDjButtons[1][0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_smart_dj_house, options);
			}
			if(layout.smartDjButtons[1][1].bitmap==null) {
				layout.smartDjButtons[1][1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_smart_dj_house_on, options);
			}
			if(layout.smartDjButtons[2][0].bitmap==null) {
				layout.smartDjButtons[2][0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_smart_dj_electro, options);
			}
			if(layout.smartDjButtons[2][1].bitmap==null) {
				layout.smartDjButtons[2][1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_smart_dj_electro_on, options);
			}

			// repeat and shuffle drawables are numbered and looked up by name
			for(loopIndex=0; loopIndex < layout.repeatShuffleButtons.length; loopIndex++) {

				// Same numbered-name lookup as in the other branch. For example, index 2 resolves
				// btn_repeat_and_shuffle2. The array length sets how many names are tried.
				int resourceId = resources.getIdentifier("btn_repeat_and_shuffle" + loopIndex, "drawable", "com.renvetro.audio.jacbr1");

				if(layout.repeatShuffleButtons[loopIndex].bitmap==null) {
					layout.repeatShuffleButtons[loopIndex].bitmap = BitmapFactory.decodeResource(resources, resourceId, options);
				}
			}
			for(loopIndex=0; loopIndex < layout.repeatShuffleOnButtons.length; loopIndex++) {

				// "_on" names are numbered the same way. Index 0 maps to
				// btn_repeat_and_shuffle_on0.
				int resourceId = resources.getIdentifier("btn_repeat_and_shuffle_on" + loopIndex, "drawable", "com.renvetro.audio.jacbr1");

				if(layout.repeatShuffleOnButtons[loopIndex].bitmap==null) {
					layout.repeatShuffleOnButtons[loopIndex].bitmap = BitmapFactory.decodeResource(resources, resourceId, options);
				}
			}

			if(layout.soundEffectButtons[0].bitmap==null) {
				layout.soundEffectButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_soundeffect, options);
			}
			if(layout.soundEffectButtons[1].bitmap==null) {
				layout.soundEffectButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_soundeffect_on, options);
			}

			if(layout.zoneSlot.bitmap==null) {
				layout.zoneSlot.bitmap = BitmapFactory.decodeResource(resources, R.drawable.mcslogic_logo, options);
			}

			if(layout.emptyLeftTop.bitmap==null) {
				layout.emptyLeftTop.bitmap = BitmapFactory.decodeResource(resources,R.drawable.btn_empty_lefttop, options);
			}
			if(layout.emptyRightTop.bitmap==null) {
				layout.emptyRightTop.bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_empty_righttop, options);
			}

			if(layout.grid[0][0].bitmap==null) {
				layout.grid[0][0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_tunermode_mono, options);
			}
			if(layout.grid[0][1].bitmap==null) {
				layout.grid[0][1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_tunermode_mono_on, options);
			}
			if(layout.grid[1][0].bitmap==null) {
				layout.grid[1][0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_tunermode_auto, options);
			}
			if(layout.grid[1][1].bitmap==null) {
				layout.grid[1][1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_tunermode_auto_on, options);
			}

			if(layout.cdFunctionButtons[0].bitmap==null) {
				layout.cdFunctionButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_cd_nor, options);
			}
			if(layout.cdFunctionButtons[1].bitmap==null) {
				layout.cdFunctionButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_cd_pre, options);
			}

			if(layout.auxFunctionButtons[0].bitmap==null) {
				layout.auxFunctionButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_aux_nor, options);
			}
			if(layout.auxFunctionButtons[1].bitmap==null) {
				layout.auxFunctionButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_aux_pre, options);
			}

			if(layout.portableFunctionButtons[0].bitmap==null) {
				layout.portableFunctionButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_portable_nor, options);
			}
			if(layout.portableFunctionButtons[1].bitmap==null) {
				layout.portableFunctionButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_portable_pre, options);
			}

			if(layout.tapeFunctionButtons[0].bitmap==null) {
				layout.tapeFunctionButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_tape_nor, options);
			}
			if(layout.tapeFunctionButtons[1].bitmap==null) {
				layout.tapeFunctionButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_tape_pre, options);
			}

			if(layout.usbFunctionButtons[0].bitmap==null) {
				layout.usbFunctionButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_usb_nor, options);
			}
			if(layout.usbFunctionButtons[1].bitmap==null) {
				layout.usbFunctionButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_usb_pre, options);
			}

			if(layout.sdFunctionButtons[0].bitmap==null) {
				layout.sdFunctionButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_sd_nor, options);
			}
			if(layout.sdFunctionButtons[1].bitmap==null) {
				layout.sdFunctionButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_sd_pre, options);
			}

			if(layout.ipodFunctionButtons[0].bitmap==null) {
				layout.ipodFunctionButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_ipod_nor, options);
			}
			if(layout.ipodFunctionButtons[1].bitmap==null) {
				layout.ipodFunctionButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_ipod_pre, options);
			}

			if(layout.airplayFunctionButtons[0].bitmap==null) {
				layout.airplayFunctionButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_airplay_nor, options);
			}
			if(layout.airplayFunctionButtons[1].bitmap==null) {
				layout.airplayFunctionButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_airplay_pre, options);
			}

			if(layout.dmrFunctionButtons[0].bitmap==null) {
				layout.dmrFunctionButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_dmr_nor, options);
			}
			if(layout.dmrFunctionButtons[1].bitmap==null) {
				layout.dmrFunctionButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_dmr_pre, options);
			}

			if(layout.noConnectFunctionButtons[0].bitmap==null) {
				layout.noConnectFunctionButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_noconnect_nor, options);
			}
			if(layout.noConnectFunctionButtons[1].bitmap==null) {
				layout.noConnectFunctionButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_btn_function_noconnect_pre, options);
			}

			if(layout.fmModeButtons[0].bitmap==null) {
				layout.fmModeButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_mode_fm, options);
			}
			if(layout.fmModeButtons[1].bitmap==null) {
				layout.fmModeButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_mode_fm_on, options);
			}

			if(layout.amModeButtons[0].bitmap==null) {
				layout.amModeButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_mode_am, options);
			}
			if(layout.amModeButtons[1].bitmap==null) {
				layout.amModeButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_mode_am_on, options);
			}

			if(layout.tunerPlayButtons[0].bitmap==null) {
				layout.tunerPlayButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_play, options);
			}
			if(layout.tunerPlayButtons[1].bitmap==null) {
				layout.tunerPlayButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_play_on, options);
			}

			if(layout.dabModeButtons[0].bitmap==null) {
				layout.dabModeButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_mode_dab, options);
			}
			if(layout.dabModeButtons[1].bitmap==null) {
				layout.dabModeButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_mode_dab_on, options);
			}

			if(layout.tunerTitleBar.bitmap==null) {
				layout.tunerTitleBar.bitmap = BitmapFactory.decodeResource(resources, R.drawable.main_title_tuner_bar, options);
			}

			if(layout.frequencySymbol.bitmap==null) {
				layout.frequencySymbol.bitmap = BitmapFactory.decodeResource(resources, R.drawable.frequency_symbol, options);
			}

			if(layout.tunerPin.bitmap==null) {
				layout.tunerPin.bitmap = BitmapFactory.decodeResource(resources, R.drawable.tuner_pin, options);
			}

			if(layout.presetNextButtons[0].bitmap==null) {
				layout.presetNextButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_presetch_next, options);
			}
			if(layout.presetNextButtons[1].bitmap==null) {
				layout.presetNextButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_presetch_next_on, options);
			}

			if(layout.presetPrevButtons[0].bitmap==null) {
				layout.presetPrevButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_presetch_prev, options);
			}
			if(layout.presetPrevButtons[1].bitmap==null) {
				layout.presetPrevButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_presetch_prev_on, options);
			}

			if(layout.presetText.bitmap==null) {
				layout.presetText.bitmap = BitmapFactory.decodeResource(resources, R.drawable.text_presetch, options);
			}

			// Uses the "_ls" image and is replaced on every call. Unlike the other branch, no
			// dabLogo decode follows here.
			layout.dabNoService.bitmap = BitmapFactory.decodeResource(resources, R.drawable.dab_noservice_ls, options);

			if(layout.scanButtons[0].bitmap==null) {
				layout.scanButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_scan, options);
			}
			if(layout.scanButtons[1].bitmap==null) {
				layout.scanButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_scan_on, options);
			}

			if(layout.tunerPrevButtons[0].bitmap==null) {
				layout.tunerPrevButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_pre, options);
			}
			if(layout.tunerPrevButtons[1].bitmap==null) {
				layout.tunerPrevButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_pre_on, options);
			}

			if(layout.tunerNextButtons[0].bitmap==null) {
				layout.tunerNextButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_next, options);
			}
			if(layout.tunerNextButtons[1].bitmap==null) {
				layout.tunerNextButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_next_on, options);
			}

			// These slots switch to "_ls" images and are replaced on every call, mirroring the
			// unconditional block of the other branch.
			layout.mediaSlot[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_media_ls, options);
			layout.mediaSlot[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_media_on_ls, options);

			// Same three-state order as in the other branch: index 0 normal, 1 on, 2 dim.
			layout.tunerButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_tuner_ls, options);
			layout.tunerButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_tuner_on_ls, options);
			layout.tunerButtons[2].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_tuner_dim_ls, options);

			layout.mobileButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_mobile_ls, options);
			layout.mobileButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_mobile_on_ls, options);

			// Same three-state order: index 0 normal, 1 on, 2 dim.
			layout.alarmButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_alarm_ls, options);
			layout.alarmButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_alarm_on_ls, options);
			layout.alarmButtons[2].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_alarm_dim_ls, options);

			layout.settingButtons[0].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_setting_ls, options);
			layout.settingButtons[1].bitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_setting_on_ls, options);
		}
	}

}
