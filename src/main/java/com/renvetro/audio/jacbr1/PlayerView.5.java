package com.renvetro.audio.jacbr1;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

public class PlayerView extends View implements UiStrings {
	int bandCount = 3;

	/**
	 * When false, which a static boolean is unless set, layouts that would scale above 1 stay at
	 * scale 1 and are centred instead.
	 */
	static boolean ALLOW_UPSCALE;
	PlayerSlots layout = new PlayerSlots();
	/**
	 * Pixel offsets that centre the layout on the display. The value is 0 on an axis the layout
	 * fills.
	 */
	int layoutWidth;
	int layoutHeight;
	/**
	 * Scale passed to scaleLayout: fadeLevel, capped at 1 when upscaling is off.
	 */
	double appliedScale;

	WatchBufferThread renderer;
	Context context;

	boolean debugEnabled = false;
	String logTag = "MCS_LOGIC";
	int orientation;
	int screenWidth;
	int screenHeight;
	int beepCount;
	int beepLength;
	/**
	 * Smaller of the width and height ratios, before any cap.
	 */
	double fadeLevel;

	public void calculateLayout(int screen) {
		double baseWidth;
		double baseHeight;
		// Base design size for each screen code. Only code 1 follows orientation for the base. The
		// default case always uses 480x800, though its beep values below still depend on
		// orientation.
		switch (screen) {
		case 0:
			baseWidth = 240.0;
			baseHeight = 320.0;
			break;
		case 1:
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				baseWidth = 480.0;
				baseHeight = 800.0;
			} else {
				baseWidth = 800.0;
				baseHeight = 480.0;
			}
			break;
		case 2:
			baseWidth = 720.0;
			baseHeight = 1280.0;
			break;
		default:
			baseWidth = 480.0;
			baseHeight = 800.0;
			break;
		}

		// context must be an Activity. Any other Context makes this cast throw ClassCastException.
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		double ratioWidth = screenWidth / baseWidth;
		double ratioHeight = screenHeight / baseHeight;
		if (debugEnabled)
			Log.i(logTag, "Calculate_Position() - ratio_width :" + ratioWidth);
		if (debugEnabled)
			Log.i(logTag, "Calculate_Position() - ratio_height :" + ratioHeight);

		// The smaller ratio is used so the scaled layout fits inside the display on both axes.
		if (ratioWidth <= ratioHeight)
			fadeLevel = ratioWidth;
		else 
			fadeLevel = ratioHeight;
		if (debugEnabled) Log.i(logTag, "Calculate_Position() - ratio_resizing :"	+ fadeLevel);

		// scale up if allowed
		if(fadeLevel > 1 && !ALLOW_UPSCALE) {
			appliedScale = 1;
			scaleLayout(appliedScale);
		} else {
			appliedScale = fadeLevel;
			scaleLayout(appliedScale);
		}
		// Screens 0 and 2 leave beepCount and beepLength unchanged, so they keep whatever an
		// earlier call or the field default set. Values are truncated toward zero: 151 * 1.5 gives
		// 226.
		switch (screen) {
		case 0:
		case 2:
			break;
		case 1:
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				beepCount = (int) (400 * appliedScale);
				beepLength = (int) (151 * appliedScale);
			} else {
				beepCount = (int) (638 * appliedScale);
				beepLength = (int) (504 * appliedScale);
			}
			break;
		default:
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				beepCount = (int) (384 * appliedScale);
				beepLength = (int) (151 * appliedScale);
			} else {
				beepCount = (int) (638 * appliedScale);
				beepLength = (int) (504 * appliedScale);
			}
			break;
		}

		// When the display equals the base size, both ratios are 1 and no offset is needed. This
		// shortcut returns the same zeros the branches below would give.
		if ((int) baseWidth == screenWidth && (int) baseHeight == screenHeight) {
			layoutWidth = 0;
			layoutHeight = 0;
		} else if(fadeLevel > 1) {
			if(ALLOW_UPSCALE) {
			    
			    // With upscaling, the layout fills the axis that has the smaller ratio, so only
			    // the other axis gets a margin. Example: base 480x800 on 720x1280 gives fadeLevel
			    // 1.5, a scaled height of 1200 and a top offset of 40.
			    if (ratioWidth < ratioHeight) {
			        layoutWidth = 0;
			        layoutHeight = (int) ((screenHeight - baseHeight * fadeLevel) / 2);
			    } else if (ratioWidth > ratioHeight) {
			        layoutWidth = (int) ((screenWidth - baseWidth * fadeLevel) / 2);
			        layoutHeight = 0;
			    } else {
			        layoutWidth = 0;
			        layoutHeight = 0;
			    }
			} else {
			    // Upscaling is off, so the layout stays at base size and gets a margin on both
			    // axes. Example: base 480x800 on a 720x1280 display gives offsets 120 and 240.
			    layoutWidth = (int) ((screenWidth - baseWidth) / 2 );
			    layoutHeight = (int) ((screenHeight - baseHeight) / 2);
			}
		} else {
		    // At exactly 1 the base size equals base times fadeLevel, so this branch gives the
		    // same offsets as the one below.
		    if(fadeLevel == 1) {
		        if (ratioWidth < ratioHeight) {
		            layoutWidth = 0;
		            layoutHeight = (int) ((screenHeight - baseHeight) / 2);
		        } else if (ratioWidth > ratioHeight) {
		            layoutWidth = (int) ((screenWidth - baseWidth) / 2);
		            layoutHeight = 0;
		        } else {
		            layoutWidth = 0;
		            layoutHeight = 0;
		        }
		    } else {
		        // Downscaled layout. Example: base 480x800 on 320x480 gives ratios 0.667 and 0.6,
		        // so fadeLevel is 0.6, the scaled width is 288 and the left offset is 16.
		        if (ratioWidth < ratioHeight) {
		            layoutWidth = 0;
		            layoutHeight = (int) ((screenHeight - baseHeight * fadeLevel) / 2);
		        } else if (ratioWidth > ratioHeight) {
		            layoutWidth = (int) ((screenWidth - baseWidth * fadeLevel) / 2);
		            layoutHeight = 0;
		        } else {
		            layoutWidth = 0;
		            layoutHeight = 0;
		        }
		    }
		}

		// Runs after scaleLayout, because the offsets above are computed from the scaled size.
		translateToCenter(layoutWidth, layoutHeight);
	}

	// Shifts every UI element of the layout by the given offset.
	public void translateToCenter(int trans_x, int trans_y) {
		// Offsets are added to the current positions, so each call shifts again. Calling it twice
		// with the same offset moves every element twice as far.
		if (debugEnabled)
			Log.i(logTag, "Trans_UI_to_Center() is called!!");
		if (debugEnabled)
			Log.i(logTag, "In Trans_UI_to_Center() - trans_x: " + trans_x);
		if (debugEnabled)
			Log.i(logTag, "In Trans_UI_to_Center() - trans_y: " + trans_y);

		// A zero offset leaves everything in place, so the work is skipped.
		if (trans_x == 0 && trans_y == 0)
			return;

		// For these entries only left and top change.
		layout.primaryBank.left += trans_x;
		layout.primaryBank.top += trans_y;
		layout.bankOne.left += trans_x;
		layout.bankOne.top += trans_y;
		layout.bankTwo.left += trans_x;
		layout.bankTwo.top += trans_y;
		layout.bankThree.left += trans_x;
		layout.bankThree.top += trans_y;
		layout.bankFour.left += trans_x;
		layout.bankFour.top += trans_y;
		layout.galleryBank.left += trans_x;
		layout.galleryBank.top += trans_y;
		layout.bankFive.left += trans_x;
		layout.bankFive.top += trans_y;
		layout.indexBank.left += trans_x;
		layout.indexBank.top += trans_y;
		layout.bankSix.left += trans_x;
		layout.bankSix.top += trans_y;
		layout.fallbackBank.left += trans_x;
		layout.fallbackBank.top += trans_y;
		layout.keyBank.left += trans_x;
		layout.keyBank.top += trans_y;
		layout.loopBank.left += trans_x;
		layout.loopBank.top += trans_y;
		layout.bankSeven.left += trans_x;
		layout.bankSeven.top += trans_y;
		layout.bankEight.left += trans_x;
		layout.bankEight.top += trans_y;
		layout.bankNine.left += trans_x;
		layout.bankNine.top += trans_y;
		layout.bankTen.left += trans_x;
		layout.bankTen.top += trans_y;

		layout.bankTwelve.left += trans_x;
		layout.bankTwelve.top += trans_y;
		layout.bankThirteen.left += trans_x;
		layout.bankThirteen.top += trans_y;
		layout.bankEleven.left += trans_x;
		layout.bankEleven.top += trans_y;
		// From here on both corners move, so width and height are kept.
		layout.renderer.left += trans_x;
		layout.renderer.top += trans_y;
		layout.renderer.right += trans_x;
		layout.renderer.bottom += trans_y;
		layout.cueSlotU.left += trans_x;
		layout.cueSlotU.top += trans_y;
		layout.cueSlotU.right += trans_x;
		layout.cueSlotU.bottom += trans_y;
		layout.cueSlotV.left += trans_x;
		layout.cueSlotV.top += trans_y;
		layout.cueSlotV.right += trans_x;
		layout.cueSlotV.bottom += trans_y;
		layout.cueSlotW.left += trans_x;
		layout.cueSlotW.top += trans_y;
		layout.cueSlotW.right += trans_x;
		layout.cueSlotW.bottom += trans_y;

		layout.rightSlot.left += trans_x;
		layout.rightSlot.top += trans_y;
		layout.rightSlot.right += trans_x;
		layout.rightSlot.bottom += trans_y;
		layout.cueSlotX.left += trans_x;
		layout.cueSlotX.top += trans_y;
		layout.cueSlotX.right += trans_x;
		layout.cueSlotX.bottom += trans_y;
		layout.cueSlotY.left += trans_x;
		layout.cueSlotY.top += trans_y;
		layout.cueSlotY.right += trans_x;
		layout.cueSlotY.bottom += trans_y;
		layout.cueSlotZ.left += trans_x;
		layout.cueSlotZ.top += trans_y;
		layout.cueSlotZ.right += trans_x;
		layout.cueSlotZ.bottom += trans_y;

		layout.centerSlot.left += trans_x;
		layout.centerSlot.top += trans_y;
		layout.centerSlot.right += trans_x;
		layout.centerSlot.bottom += trans_y;
		layout.topSlot.left += trans_x;
		layout.topSlot.top += trans_y;
		layout.topSlot.right += trans_x;
		layout.topSlot.bottom += trans_y;
		layout.bottomSlot.left += trans_x;
		layout.bottomSlot.top += trans_y;
		layout.bottomSlot.right += trans_x;
		layout.bottomSlot.bottom += trans_y;
		layout.leftSlot.left += trans_x;
		layout.leftSlot.top += trans_y;
		layout.leftSlot.right += trans_x;
		layout.leftSlot.bottom += trans_y;
		layout.frontSlot.left += trans_x;
		layout.frontSlot.top += trans_y;
		layout.frontSlot.right += trans_x;
		layout.frontSlot.bottom += trans_y;
		layout.backSlot.left += trans_x;
		layout.backSlot.top += trans_y;
		layout.backSlot.right += trans_x;
		layout.backSlot.bottom += trans_y;

		// Loop bounds here are fixed counts, so each array must hold at least that many entries or
		// this throws ArrayIndexOutOfBoundsException. channelV and channelW use their own length
		// instead.
		for (int counter = 0; counter < 2; counter++) {
			layout.channelK[counter].left += trans_x;
			layout.channelK[counter].top += trans_y;
			layout.channelK[counter].right += trans_x;
			layout.channelK[counter].bottom += trans_y;
			layout.channelL[counter].left += trans_x;
			layout.channelL[counter].top += trans_y;
			layout.channelL[counter].right += trans_x;
			layout.channelL[counter].bottom += trans_y;
			layout.channelM[counter].left += trans_x;
			layout.channelM[counter].top += trans_y;
			layout.channelM[counter].right += trans_x;
			layout.channelM[counter].bottom += trans_y;
			layout.channelO[counter].left += trans_x;
			layout.channelO[counter].top += trans_y;
			layout.channelO[counter].right += trans_x;
			layout.channelO[counter].bottom += trans_y;
			layout.channelN[counter].left += trans_x;
			layout.channelN[counter].top += trans_y;
			layout.channelN[counter].right += trans_x;
			layout.channelN[counter].bottom += trans_y;
			layout.channelJ[counter].left += trans_x;
			layout.channelJ[counter].top += trans_y;
			layout.channelJ[counter].right += trans_x;
			layout.channelJ[counter].bottom += trans_y;
			layout.channelS[counter].left += trans_x;
			layout.channelS[counter].top += trans_y;
			layout.channelS[counter].right += trans_x;
			layout.channelS[counter].bottom += trans_y;
			layout.channelT[counter].left += trans_x;
			layout.channelT[counter].top += trans_y;
			layout.channelT[counter].right += trans_x;
			layout.channelT[counter].bottom += trans_y;
		}
		for (int counter = 0; counter < 3; counter++) {
			layout.channelU[counter].left += trans_x;
			layout.channelU[counter].top += trans_y;
			layout.channelU[counter].right += trans_x;
			layout.channelU[counter].bottom += trans_y;
		}
		for (int counter = 0; counter < layout.channelV.length; counter++) {
			layout.channelV[counter].left += trans_x;
			layout.channelV[counter].top += trans_y;
			layout.channelV[counter].right += trans_x;
			layout.channelV[counter].bottom += trans_y;
		}
		for (int counter = 0; counter < layout.channelW.length; counter++) {
			layout.channelW[counter].left += trans_x;
			layout.channelW[counter].top += trans_y;
			layout.channelW[counter].right += trans_x;
			layout.channelW[counter].bottom += trans_y;
		}
		for (int counter = 0; counter < 2; counter++) {
			layout.channelX[counter].left += trans_x;
			layout.channelX[counter].top += trans_y;
			layout.channelX[counter].right += trans_x;
			layout.channelX[counter].bottom += trans_y;
		}

		layout.zoneSlot.left += trans_x;
		layout.zoneSlot.top += trans_y;
		layout.zoneSlot.right += trans_x;
		layout.zoneSlot.bottom += trans_y;
		layout.slotAa.left += trans_x;
		layout.slotAa.top += trans_y;
		layout.slotAa.right += trans_x;
		layout.slotAa.bottom += trans_y;
		layout.slotAb.left += trans_x;
		layout.slotAb.top += trans_y;
		layout.slotAb.right += trans_x;
		layout.slotAb.bottom += trans_y;

		// grid is walked as 2x2 and gridAm as 3x2. Both must be at least that large.
		for (int counter = 0; counter < 2; counter++) {
			for (int counter_grid = 0; counter_grid < 2; counter_grid++) {
				layout.grid[counter][counter_grid].left += trans_x;
				layout.grid[counter][counter_grid].top += trans_y;
				layout.grid[counter][counter_grid].right += trans_x;
				layout.grid[counter][counter_grid].bottom += trans_y;
			}
		}
		for (int counter = 0; counter < 3; counter++) {
			for (int counter_grid = 0; counter_grid < 2; counter_grid++) {
				layout.gridAm[counter][counter_grid].left += trans_x;
				layout.gridAm[counter][counter_grid].top += trans_y;
				layout.gridAm[counter][counter_grid].right += trans_x;
				layout.gridAm[counter][counter_grid].bottom += trans_y;
			}
		}

		for (int i = 0; i < 2; ++i) {
			layout.laneAc[i].left += trans_x;
			layout.laneAc[i].top += trans_y;
			layout.laneAc[i].right += trans_x;
			layout.laneAc[i].bottom += trans_y;
			layout.laneAd[i].left += trans_x;
			layout.laneAd[i].top += trans_y;
			layout.laneAd[i].right += trans_x;
			layout.laneAd[i].bottom += trans_y;
			layout.laneAe[i].left += trans_x;
			layout.laneAe[i].top += trans_y;
			layout.laneAe[i].right += trans_x;
			layout.laneAe[i].bottom += trans_y;
			layout.laneAf[i].left += trans_x;
			layout.laneAf[i].top += trans_y;
			layout.laneAf[i].right += trans_x;
			layout.laneAf[i].bottom += trans_y;
			layout.laneAg[i].left += trans_x;
			layout.laneAg[i].top += trans_y;
			layout.laneAg[i].right += trans_x;
			layout.laneAg[i].bottom += trans_y;
			layout.laneAh[i].left += trans_x;
			layout.laneAh[i].top += trans_y;
			layout.laneAh[i].right += trans_x;
			layout.laneAh[i].bottom += trans_y;
			layout.laneAi[i].left += trans_x;
			layout.laneAi[i].top += trans_y;
			layout.laneAi[i].right += trans_x;
			layout.laneAi[i].bottom += trans_y;
			layout.laneAj[i].left += trans_x;
			layout.laneAj[i].top += trans_y;
			layout.laneAj[i].right += trans_x;
			layout.laneAj[i].bottom += trans_y;
			layout.laneAk[i].left += trans_x;
			layout.laneAk[i].top += trans_y;
			layout.laneAk[i].right += trans_x;
			layout.laneAk[i].bottom += trans_y;
			layout.laneAl[i].left += trans_x;
			layout.laneAl[i].top += trans_y;
			layout.laneAl[i].right += trans_x;
			layout.laneAl[i].bottom += trans_y;
		}

		layout.slotAn.left += trans_x;
		layout.slotAn.top += trans_y;
		layout.slotAn.right += trans_x;
		layout.slotAn.bottom += trans_y;
		layout.slotAp.left += trans_x;
		layout.slotAp.top += trans_y;
		layout.slotAp.right += trans_x;
		layout.slotAp.bottom += trans_y;
		layout.slotAo.left += trans_x;
		layout.slotAo.top += trans_y;
		layout.slotAo.right += trans_x;
		layout.slotAo.bottom += trans_y;

		for (int i = 0; i < 2; ++i) {
			layout.laneAq[i].left += trans_x;
			layout.laneAq[i].top += trans_y;
			layout.laneAq[i].right += trans_x;
			layout.laneAq[i].bottom += trans_y;
			layout.laneAr[i].left += trans_x;
			layout.laneAr[i].top += trans_y;
			layout.laneAr[i].right += trans_x;
			layout.laneAr[i].bottom += trans_y;
			layout.laneAs[i].left += trans_x;
			layout.laneAs[i].top += trans_y;
			layout.laneAs[i].right += trans_x;
			layout.laneAs[i].bottom += trans_y;
			layout.laneAt[i].left += trans_x;
			layout.laneAt[i].top += trans_y;
			layout.laneAt[i].right += trans_x;
			layout.laneAt[i].bottom += trans_y;
			layout.laneAz[i].left += trans_x;
			layout.laneAz[i].top += trans_y;
			layout.laneAz[i].right += trans_x;
			layout.laneAz[i].bottom += trans_y;
			layout.laneAA[i].left += trans_x;
			layout.laneAA[i].top += trans_y;
			layout.laneAA[i].right += trans_x;
			layout.laneAA[i].bottom += trans_y;
			layout.laneAv[i].left += trans_x;
			layout.laneAv[i].top += trans_y;
			layout.laneAv[i].right += trans_x;
			layout.laneAv[i].bottom += trans_y;
			layout.laneAw[i].left += trans_x;
			layout.laneAw[i].top += trans_y;
			layout.laneAw[i].right += trans_x;
			layout.laneAw[i].bottom += trans_y;
		}
		layout.altSlotB.left += trans_x;
		layout.altSlotB.top += trans_y;
		layout.altSlotB.right += trans_x;
		layout.altSlotB.bottom += trans_y;
		layout.slotAx.left += trans_x;
		layout.slotAx.top += trans_y;
		layout.slotAx.right += trans_x;
		layout.slotAx.bottom += trans_y;
		layout.slotAy.left += trans_x;
		layout.slotAy.top += trans_y;
		layout.slotAy.right += trans_x;
		layout.slotAy.bottom += trans_y;

		for (int i = 0; i < 2; ++i) {
			layout.laneAu[i].left += trans_x;
			layout.laneAu[i].top += trans_y;
			layout.laneAu[i].right += trans_x;
			layout.laneAu[i].bottom += trans_y;
		}
		for (int i = 0; i < 2; ++i) {
			layout.channelR[i].left += trans_x;
			layout.channelR[i].top += trans_y;
			layout.channelR[i].right += trans_x;
			layout.channelR[i].bottom += trans_y;
			layout.channelH[i].left += trans_x;
			layout.channelH[i].top += trans_y;
			layout.channelH[i].right += trans_x;
			layout.channelH[i].bottom += trans_y;
			layout.channelP[i].left += trans_x;
			layout.channelP[i].top += trans_y;
			layout.channelP[i].right += trans_x;
			layout.channelP[i].bottom += trans_y;
		}
		for (int i = 0; i < 3; ++i) {
			layout.channelQ[i].left += trans_x;
			layout.channelQ[i].top += trans_y;
			layout.channelQ[i].right += trans_x;
			layout.channelQ[i].bottom += trans_y;
			layout.channelI[i].left += trans_x;
			layout.channelI[i].top += trans_y;
			layout.channelI[i].right += trans_x;
			layout.channelI[i].bottom += trans_y;
		}
	}
}
