package com.renvetro.audio.jacbr1;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

/**
 * Custom view that keeps its own drawing state: one PlayerSlots holder of element bounds and a
 * fixed set of paints that scaleLayout reconfigures on every call. Positions reached through the
 * PlayerSlots class name are static, so every PlayerView shares them and the last scaleLayout call
 * wins.
 */
public class PlayerView extends View implements UiStrings {

    int bandCount = 3;
    /**
     * Per-view bounds. scaleLayout reads image sizes from this holder, so its images must be
     * loaded before the first call.
     */
    PlayerSlots layout = new PlayerSlots();
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG. These paints get their size, color and typeface only in
     * scaleLayout, so until it runs they draw with Paint defaults.
     */
    Paint smallTextPaint = new Paint(1);
    Paint rightTextPaint = new Paint(1);
    Paint largeTextPaint = new Paint(1);
    Paint secondRightTextPaint = new Paint(1);
    Paint secondSmallTextPaint = new Paint(1);
    Paint secondLargeTextPaint = new Paint(1);
    Paint thirdSmallTextPaint = new Paint(1);
    /**
     * Flag 33 is ANTI_ALIAS_FLAG (1) plus FAKE_BOLD_TEXT_FLAG (32), so this paint renders
     * synthetic bold text whatever its name says.
     */
    Paint subpixelRightTextPaint = new Paint(33);
    /**
     * Same flags as the paint above: anti-aliased with fake bold.
     */
    Paint centerPaint = new Paint(33);
    Paint rightSmallTextPaint = new Paint(1);
    /**
     * scaleLayout sets only alpha 0 and the typeface on this paint, so anything drawn with it is
     * invisible and its size stays at the Paint default.
     */
    Paint hiddenPaint = new Paint(1);
    /**
     * Flag 3 is ANTI_ALIAS_FLAG plus FILTER_BITMAP_FLAG, so bitmaps drawn with this paint are
     * filtered when scaled.
     */
    Paint dimPaint = new Paint(3);
    /**
     * Only the value 1 selects the portrait branch of scaleLayout. Every other value, including
     * the default 0, gets the landscape layout.
     */
    int orientation;
    BackgroundService player;
    /**
     * Applied to every text paint on each scaleLayout call. A null value leaves those paints with
     * the default typeface.
     */
    Typeface typeface;
    /**
     * i and j are fields used as loop counters by scaleLayout, not locals. After any call both are
     * left at 2. Code that touches them while a call is running disturbs its loops.
     */
    int i;
    int j;

    // Places every element for the portrait (orientation 1) or the landscape layout, scaled by the given factor,
    // and sets up the text paints to match.
    public void scaleLayout(double scale) {
        // Portrait branch. It ends in a return, so the landscape code below runs only for other
        // values. Each design coordinate is multiplied by scale and truncated by the int cast. At
        // scale 1.5, 450 becomes 675 and 51 becomes 76 (from 76.5). A scale of 0 collapses every
        // rect to zero size at the origin.
        if (orientation == 1) {
            layout.rightTextPos.left = (int) (450.0 * scale);
            layout.rightTextPos.top = (int) (51.0 * scale);
            layout.centerTextPos.left = (int) (210.0 * scale);
            layout.centerTextPos.top = (int) (136.0 * scale);
            // The fields named through the PlayerSlots class are static and shared by all
            // instances; the layout fields belong to this view. Text anchors get only left and
            // top, and their right and bottom are never written here.
            PlayerSlots.leftTextPos.left = (int) (35.0 * scale);
            PlayerSlots.leftTextPos.top = (int) (135.0 * scale);
            PlayerSlots.leftInfoPos.left = (int) (56.0 * scale);
            PlayerSlots.leftInfoPos.top = (int) (97.0 * scale);
            PlayerSlots.topRightTextPos.left = (int) (379.0 * scale);
            PlayerSlots.topRightTextPos.top = (int) (50.0 * scale);
            PlayerSlots.bottomTextPos.left = (int) (240.0 * scale);
            PlayerSlots.bottomTextPos.top = (int) (640.0 * scale);
            layout.leftDetailPos.left = (int) (56.0 * scale);
            layout.leftDetailPos.top = (int) (97.0 * scale);
            PlayerSlots.leftIconPos.left = (int) (34.0 * scale);
            PlayerSlots.leftIconPos.top = (int) (100.0 * scale);
            layout.rightStatusPos.left = (int) (446.0 * scale);
            layout.rightStatusPos.top = (int) (50.0 * scale);
            PlayerSlots.headerTextPos.left = (int) (246.0 * scale);
            PlayerSlots.headerTextPos.top = (int) (101.0 * scale);
            layout.leftCaptionPos.left = (int) (33.0 * scale);
            layout.leftCaptionPos.top = (int) (135.0 * scale);
            layout.leftTitlePos.left = (int) (35.0 * scale);
            layout.leftTitlePos.top = (int) (135.0 * scale);
            PlayerSlots.upperCaptionPos.left = (int) (281.0 * scale);
            PlayerSlots.upperCaptionPos.top = (int) (38.0 * scale);
            PlayerSlots.lowerCaptionPos.left = (int) (281.0 * scale);
            PlayerSlots.lowerCaptionPos.top = (int) (58.0 * scale);
            PlayerSlots.middleCaptionPos.left = (int) (156.0 * scale);
            PlayerSlots.middleCaptionPos.top = (int) (95.0 * scale);
            PlayerSlots.trackTextPos.left = (int) (25.0 * scale);
            PlayerSlots.trackTextPos.top = (int) (130.0 * scale);
            PlayerSlots.footnotePos.left = (int) (45.0 * scale);
            PlayerSlots.footnotePos.top = (int) (145.0 * scale);
            PlayerSlots.timeTextPos.left = (int) (35.0 * scale);
            PlayerSlots.timeTextPos.top = (int) (135.0 * scale);
            PlayerSlots.rightInfoPos.left = (int) (264.0 * scale);
            PlayerSlots.rightInfoPos.top = (int) (136.0 * scale);
            // The touch area is the only rect whose four edges are given directly instead of
            // coming from an image size. At scale 1.5 it spans 540,0 to 720,120.
            layout.topRightTouchArea.left = (int) (360.0 * scale);
            layout.topRightTouchArea.top = (int) (0.0 * scale);
            layout.topRightTouchArea.right = (int) (480.0 * scale);
            layout.topRightTouchArea.bottom = (int) (80.0 * scale);
            // The background is pinned at 0,0 and only its size scales. Here and for every sized
            // element below, a null image makes getWidth throw NullPointerException.
            layout.background.left = 0;
            layout.background.top = 0;
            layout.background.right = layout.background.left + (int) (layout.background.image.getWidth() * scale);
            layout.background.bottom = layout.background.top + (int) (layout.background.image.getHeight() * scale);
            // Right and bottom are the truncated left or top plus a separately truncated scaled
            // image size, so they are always at least the left or top edge.
            layout.topLeftIcon.left = (int) (10.0 * scale);
            layout.topLeftIcon.top = (int) (6.0 * scale);
            layout.topLeftIcon.right = layout.topLeftIcon.left + (int) (layout.topLeftIcon.image.getWidth() * scale);
            layout.topLeftIcon.bottom = layout.topLeftIcon.top + (int) (layout.topLeftIcon.image.getHeight() * scale);
            layout.bottomBar.left = (int) (0.0 * scale);
            layout.bottomBar.top = (int) (642.0 * scale);
            layout.bottomBar.right = layout.bottomBar.left + (int) (layout.bottomBar.image.getWidth() * scale);
            layout.bottomBar.bottom = layout.bottomBar.top + (int) (layout.bottomBar.image.getHeight() * scale);
            layout.headerImage.left = (int) (227.0 * scale);
            layout.headerImage.top = (int) (81.0 * scale);
            layout.headerImage.right = layout.headerImage.left + (int) (layout.headerImage.image.getWidth() * scale);
            layout.headerImage.bottom = layout.headerImage.top + (int) (layout.headerImage.image.getHeight() * scale);
            layout.firstCornerIcon.left = (int) (388.0 * scale);
            layout.firstCornerIcon.top = (int) (28.0 * scale);
            layout.firstCornerIcon.right = layout.firstCornerIcon.left + (int) (layout.firstCornerIcon.image.getWidth() * scale);
            layout.firstCornerIcon.bottom = layout.firstCornerIcon.top + (int) (layout.firstCornerIcon.image.getHeight() * scale);
            layout.secondCornerIcon.left = (int) (388.0 * scale);
            layout.secondCornerIcon.top = (int) (28.0 * scale);
            layout.secondCornerIcon.right = layout.secondCornerIcon.left + (int) (layout.secondCornerIcon.image.getWidth() * scale);
            layout.secondCornerIcon.bottom = layout.secondCornerIcon.top + (int) (layout.secondCornerIcon.image.getHeight() * scale);
            // The five mode icons share one origin. Each takes its width and height from its own
            // image.
            layout.firstModeIcon.left = (int) (33.0 * scale);
            layout.firstModeIcon.top = (int) (19.0 * scale);
            // Truncating left and width separately can lose a pixel. At scale 1.5, left 33 gives
            // 49 (from 49.5) and a 25-pixel image gives 37 (from 37.5), so right is 86, while
            // (int) (58 * 1.5) would be 87.
            layout.firstModeIcon.right = layout.firstModeIcon.left + (int) (layout.firstModeIcon.image.getWidth() * scale);
            layout.firstModeIcon.bottom = layout.firstModeIcon.top + (int) (layout.firstModeIcon.image.getHeight() * scale);
            layout.secondModeIcon.left = (int) (33.0 * scale);
            layout.secondModeIcon.top = (int) (19.0 * scale);
            layout.secondModeIcon.right = layout.secondModeIcon.left + (int) (layout.secondModeIcon.image.getWidth() * scale);
            layout.secondModeIcon.bottom = layout.secondModeIcon.top + (int) (layout.secondModeIcon.image.getHeight() * scale);
            layout.thirdModeIcon.left = (int) (33.0 * scale);
            layout.thirdModeIcon.top = (int) (19.0 * scale);
            layout.thirdModeIcon.right = layout.thirdModeIcon.left + (int) (layout.thirdModeIcon.image.getWidth() * scale);
            layout.thirdModeIcon.bottom = layout.thirdModeIcon.top + (int) (layout.thirdModeIcon.image.getHeight() * scale);
            layout.fourthModeIcon.left = (int) (33.0 * scale);
            layout.fourthModeIcon.top = (int) (19.0 * scale);
            layout.fourthModeIcon.right = layout.fourthModeIcon.left + (int) (layout.fourthModeIcon.image.getWidth() * scale);
            layout.fourthModeIcon.bottom = layout.fourthModeIcon.top + (int) (layout.fourthModeIcon.image.getHeight() * scale);
            layout.fifthModeIcon.left = (int) (33.0 * scale);
            layout.fifthModeIcon.top = (int) (19.0 * scale);
            layout.fifthModeIcon.right = layout.fifthModeIcon.left + (int) (layout.fifthModeIcon.image.getWidth() * scale);
            layout.fifthModeIcon.bottom = layout.fifthModeIcon.top + (int) (layout.fifthModeIcon.image.getHeight() * scale);
            layout.firstSubIcon.left = (int) (36.0 * scale);
            layout.firstSubIcon.top = (int) (79.0 * scale);
            layout.firstSubIcon.right = layout.firstSubIcon.left + (int) (layout.firstSubIcon.image.getWidth() * scale);
            layout.firstSubIcon.bottom = layout.firstSubIcon.top + (int) (layout.firstSubIcon.image.getHeight() * scale);
            layout.secondSubIcon.left = (int) (36.0 * scale);
            layout.secondSubIcon.top = (int) (79.0 * scale);
            layout.secondSubIcon.right = layout.secondSubIcon.left + (int) (layout.secondSubIcon.image.getWidth() * scale);
            layout.secondSubIcon.bottom = layout.secondSubIcon.top + (int) (layout.secondSubIcon.image.getHeight() * scale);
            // Loops with literal bounds of 2 or 3 need each array to hold at least that many
            // elements, or they throw ArrayIndexOutOfBoundsException. Only leftTabs and
            // leftTabOverlays loop to their own length.
            i = 0;
            while (i < 2) {
                // The first, second, third and fourth center button arrays, and both entries of
                // each, share the origin 179,330 in portrait.
                layout.firstCenterButtons[i].left = (int) (179.0 * scale);
                layout.firstCenterButtons[i].top = (int) (330.0 * scale);
                layout.firstCenterButtons[i].right = layout.firstCenterButtons[i].left + (int) (layout.firstCenterButtons[i].image.getWidth() * scale);
                layout.firstCenterButtons[i].bottom = layout.firstCenterButtons[i].top + (int) (layout.firstCenterButtons[i].image.getHeight() * scale);
                layout.secondCenterButtons[i].left = (int) (179.0 * scale);
                layout.secondCenterButtons[i].top = (int) (330.0 * scale);
                layout.secondCenterButtons[i].right = layout.secondCenterButtons[i].left + (int) (layout.secondCenterButtons[i].image.getWidth() * scale);
                layout.secondCenterButtons[i].bottom = layout.secondCenterButtons[i].top + (int) (layout.secondCenterButtons[i].image.getHeight() * scale);
                layout.thirdCenterButtons[i].left = (int) (179.0 * scale);
                layout.thirdCenterButtons[i].top = (int) (330.0 * scale);
                layout.thirdCenterButtons[i].right = layout.thirdCenterButtons[i].left + (int) (layout.thirdCenterButtons[i].image.getWidth() * scale);
                layout.thirdCenterButtons[i].bottom = layout.thirdCenterButtons[i].top + (int) (layout.thirdCenterButtons[i].image.getHeight() * scale);
                layout.firstRightButtons[i].left = (int) (368.0 * scale);
                layout.firstRightButtons[i].top = (int) (333.0 * scale);
                layout.firstRightButtons[i].right = layout.firstRightButtons[i].left + (int) (layout.firstRightButtons[i].image.getWidth() * scale);
                layout.firstRightButtons[i].bottom = layout.firstRightButtons[i].top + (int) (layout.firstRightButtons[i].image.getHeight() * scale);
                layout.firstLeftButtons[i].left = (int) (15.0 * scale);
                layout.firstLeftButtons[i].top = (int) (333.0 * scale);
                layout.firstLeftButtons[i].right = layout.firstLeftButtons[i].left + (int) (layout.firstLeftButtons[i].image.getWidth() * scale);
                layout.firstLeftButtons[i].bottom = layout.firstLeftButtons[i].top + (int) (layout.firstLeftButtons[i].image.getHeight() * scale);
                // The left panel images, the leftPanel rect and leftPanelStates all start at
                // 0,171, so they cover the same area whenever their image sizes match.
                layout.leftPanels[i].left = (int) (0.0 * scale);
                layout.leftPanels[i].top = (int) (171.0 * scale);
                layout.leftPanels[i].right = layout.leftPanels[i].left + (int) (layout.leftPanels[i].image.getWidth() * scale);
                layout.leftPanels[i].bottom = layout.leftPanels[i].top + (int) (layout.leftPanels[i].image.getHeight() * scale);
                // Upper and lower bars share x = 149 and differ only in their top edge.
                layout.upperBars[i].left = (int) (149.0 * scale);
                layout.upperBars[i].top = (int) (182.0 * scale);
                layout.upperBars[i].right = layout.upperBars[i].left + (int) (layout.upperBars[i].image.getWidth() * scale);
                layout.upperBars[i].bottom = layout.upperBars[i].top + (int) (layout.upperBars[i].image.getHeight() * scale);
                layout.lowerBars[i].left = (int) (149.0 * scale);
                layout.lowerBars[i].top = (int) (528.0 * scale);
                layout.lowerBars[i].right = layout.lowerBars[i].left + (int) (layout.lowerBars[i].image.getWidth() * scale);
                layout.lowerBars[i].bottom = layout.lowerBars[i].top + (int) (layout.lowerBars[i].image.getHeight() * scale);
                i++;
            }
            i = 0;
            while (i < 3) {
                layout.stateIndicators[i].left = (int) (219.0 * scale);
                layout.stateIndicators[i].top = (int) (280.0 * scale);
                layout.stateIndicators[i].right = layout.stateIndicators[i].left + (int) (layout.stateIndicators[i].image.getWidth() * scale);
                layout.stateIndicators[i].bottom = layout.stateIndicators[i].top + (int) (layout.stateIndicators[i].image.getHeight() * scale);
                i++;
            }
            i = 0;
            // Bounded by the array's own length, so any number of tabs is placed, and an empty
            // array is simply skipped.
            while (i < layout.leftTabs.length) {
                layout.leftTabs[i].left = (int) (0.0 * scale);
                layout.leftTabs[i].top = (int) (507.0 * scale);
                layout.leftTabs[i].right = layout.leftTabs[i].left + (int) (layout.leftTabs[i].image.getWidth() * scale);
                layout.leftTabs[i].bottom = layout.leftTabs[i].top + (int) (layout.leftTabs[i].image.getHeight() * scale);
                i++;
            }
            i = 0;
            while (i < layout.leftTabOverlays.length) {
                layout.leftTabOverlays[i].left = (int) (0.0 * scale);
                layout.leftTabOverlays[i].top = (int) (507.0 * scale);
                layout.leftTabOverlays[i].right = layout.leftTabOverlays[i].left + (int) (layout.leftTabOverlays[i].image.getWidth() * scale);
                layout.leftTabOverlays[i].bottom = layout.leftTabOverlays[i].top + (int) (layout.leftTabOverlays[i].image.getHeight() * scale);
                i++;
            }
            i = 0;
            while (i < 2) {
                layout.rightTabs[i].left = (int) (341.0 * scale);
                layout.rightTabs[i].top = (int) (507.0 * scale);
                layout.rightTabs[i].right = layout.rightTabs[i].left + (int) (layout.rightTabs[i].image.getWidth() * scale);
                layout.rightTabs[i].bottom = layout.rightTabs[i].top + (int) (layout.rightTabs[i].image.getHeight() * scale);
                i++;
            }
            i = 0;
            // modeButtons is walked as 3 rows of 2. All six share the origin 310,485.
            while (i < 3) {
                j = 0;
                while (j < 2) {
                    layout.modeButtons[i][j].left = (int) (310.0 * scale);
                    layout.modeButtons[i][j].top = (int) (485.0 * scale);
                    layout.modeButtons[i][j].right = layout.modeButtons[i][j].left + (int) (layout.modeButtons[i][j].image.getWidth() * scale);
                    layout.modeButtons[i][j].bottom = layout.modeButtons[i][j].top + (int) (layout.modeButtons[i][j].image.getHeight() * scale);
                    j++;
                }
                i++;
            }
            layout.centerBadge.left = (int) (160.0 * scale);
            layout.centerBadge.top = (int) (455.0 * scale);
            layout.centerBadge.right = layout.centerBadge.left + (int) (layout.centerBadge.image.getWidth() * scale);
            layout.centerBadge.bottom = layout.centerBadge.top + (int) (layout.centerBadge.image.getHeight() * scale);
            layout.leftPanel.left = (int) (0.0 * scale);
            layout.leftPanel.top = (int) (171.0 * scale);
            layout.leftPanel.right = layout.leftPanel.left + (int) (layout.leftPanel.image.getWidth() * scale);
            layout.leftPanel.bottom = layout.leftPanel.top + (int) (layout.leftPanel.image.getHeight() * scale);
            // The right panel, its 2 by 2 states and the ten right label arrays all share the
            // origin 341,171.
            layout.rightPanel.left = (int) (341.0 * scale);
            layout.rightPanel.top = (int) (171.0 * scale);
            layout.rightPanel.right = layout.rightPanel.left + (int) (layout.rightPanel.image.getWidth() * scale);
            layout.rightPanel.bottom = layout.rightPanel.top + (int) (layout.rightPanel.image.getHeight() * scale);
            i = 0;
            while (i < 2) {
                j = 0;
                while (j < 2) {
                    // The inner loop needs every row of rightPanelStates to hold at least 2
                    // entries.
                    layout.rightPanelStates[i][j].left = (int) (341.0 * scale);
                    layout.rightPanelStates[i][j].top = (int) (171.0 * scale);
                    layout.rightPanelStates[i][j].right = layout.rightPanelStates[i][j].left + (int) (layout.rightPanelStates[i][j].image.getWidth() * scale);
                    layout.rightPanelStates[i][j].bottom = layout.rightPanelStates[i][j].top + (int) (layout.rightPanelStates[i][j].image.getHeight() * scale);
                    j++;
                }
                i++;
            }
            i = 0;
            while (i < 2) {
                layout.firstRightLabels[i].left = (int) (341.0 * scale);
                layout.firstRightLabels[i].top = (int) (171.0 * scale);
                layout.firstRightLabels[i].right = layout.firstRightLabels[i].left + (int) (layout.firstRightLabels[i].image.getWidth() * scale);
                layout.firstRightLabels[i].bottom = layout.firstRightLabels[i].top + (int) (layout.firstRightLabels[i].image.getHeight() * scale);
                layout.secondRightLabels[i].left = (int) (341.0 * scale);
                layout.secondRightLabels[i].top = (int) (171.0 * scale);
                layout.secondRightLabels[i].right = layout.secondRightLabels[i].left + (int) (layout.secondRightLabels[i].image.getWidth() * scale);
                layout.secondRightLabels[i].bottom = layout.secondRightLabels[i].top + (int) (layout.secondRightLabels[i].image.getHeight() * scale);
                layout.thirdRightLabels[i].left = (int) (341.0 * scale);
                layout.thirdRightLabels[i].top = (int) (171.0 * scale);
                layout.thirdRightLabels[i].right = layout.thirdRightLabels[i].left + (int) (layout.thirdRightLabels[i].image.getWidth() * scale);
                layout.thirdRightLabels[i].bottom = layout.thirdRightLabels[i].top + (int) (layout.thirdRightLabels[i].image.getHeight() * scale);
                layout.fourthRightLabels[i].left = (int) (341.0 * scale);
                layout.fourthRightLabels[i].top = (int) (171.0 * scale);
                layout.fourthRightLabels[i].right = layout.fourthRightLabels[i].left + (int) (layout.fourthRightLabels[i].image.getWidth() * scale);
                layout.fourthRightLabels[i].bottom = layout.fourthRightLabels[i].top + (int) (layout.fourthRightLabels[i].image.getHeight() * scale);
                layout.fifthRightLabels[i].left = (int) (341.0 * scale);
                layout.fifthRightLabels[i].top = (int) (171.0 * scale);
                layout.fifthRightLabels[i].right = layout.fifthRightLabels[i].left + (int) (layout.fifthRightLabels[i].image.getWidth() * scale);
                layout.fifthRightLabels[i].bottom = layout.fifthRightLabels[i].top + (int) (layout.fifthRightLabels[i].image.getHeight() * scale);
                layout.sixthRightLabels[i].left = (int) (341.0 * scale);
                layout.sixthRightLabels[i].top = (int) (171.0 * scale);
                layout.sixthRightLabels[i].right = layout.sixthRightLabels[i].left + (int) (layout.sixthRightLabels[i].image.getWidth() * scale);
                layout.sixthRightLabels[i].bottom = layout.sixthRightLabels[i].top + (int) (layout.sixthRightLabels[i].image.getHeight() * scale);
                layout.seventhRightLabels[i].left = (int) (341.0 * scale);
                layout.seventhRightLabels[i].top = (int) (171.0 * scale);
                layout.seventhRightLabels[i].right = layout.seventhRightLabels[i].left + (int) (layout.seventhRightLabels[i].image.getWidth() * scale);
                layout.seventhRightLabels[i].bottom = layout.seventhRightLabels[i].top + (int) (layout.seventhRightLabels[i].image.getHeight() * scale);
                layout.eighthRightLabels[i].left = (int) (341.0 * scale);
                layout.eighthRightLabels[i].top = (int) (171.0 * scale);
                layout.eighthRightLabels[i].right = layout.eighthRightLabels[i].left + (int) (layout.eighthRightLabels[i].image.getWidth() * scale);
                layout.eighthRightLabels[i].bottom = layout.eighthRightLabels[i].top + (int) (layout.eighthRightLabels[i].image.getHeight() * scale);
                layout.ninthRightLabels[i].left = (int) (341.0 * scale);
                layout.ninthRightLabels[i].top = (int) (171.0 * scale);
                layout.ninthRightLabels[i].right = layout.ninthRightLabels[i].left + (int) (layout.ninthRightLabels[i].image.getWidth() * scale);
                layout.ninthRightLabels[i].bottom = layout.ninthRightLabels[i].top + (int) (layout.ninthRightLabels[i].image.getHeight() * scale);
                layout.tenthRightLabels[i].left = (int) (341.0 * scale);
                layout.tenthRightLabels[i].top = (int) (171.0 * scale);
                layout.tenthRightLabels[i].right = layout.tenthRightLabels[i].left + (int) (layout.tenthRightLabels[i].image.getWidth() * scale);
                layout.tenthRightLabels[i].bottom = layout.tenthRightLabels[i].top + (int) (layout.tenthRightLabels[i].image.getHeight() * scale);
                i++;
            }
            layout.titleImage.left = (int) (256.0 * scale);
            layout.titleImage.top = (int) (110.0 * scale);
            layout.titleImage.right = layout.titleImage.left + (int) (layout.titleImage.image.getWidth() * scale);
            layout.titleImage.bottom = layout.titleImage.top + (int) (layout.titleImage.image.getHeight() * scale);
            layout.progressBar.left = (int) (87.0 * scale);
            layout.progressBar.top = (int) (368.0 * scale);
            layout.progressBar.right = layout.progressBar.left + (int) (layout.progressBar.image.getWidth() * scale);
            layout.progressBar.bottom = layout.progressBar.top + (int) (layout.progressBar.image.getHeight() * scale);
            layout.progressFrame.left = (int) (80.0 * scale);
            layout.progressFrame.top = (int) (366.0 * scale);
            layout.progressFrame.right = layout.progressFrame.left + (int) (layout.progressFrame.image.getWidth() * scale);
            layout.progressFrame.bottom = layout.progressFrame.top + (int) (layout.progressFrame.image.getHeight() * scale);
            // fourthCenterButtons is placed in this loop rather than with the other center
            // buttons, but at the same 179,330 origin.
            i = 0;
            while (i < 2) {
                layout.firstLeftTabStates[i].left = (int) (0.0 * scale);
                layout.firstLeftTabStates[i].top = (int) (507.0 * scale);
                layout.firstLeftTabStates[i].right = layout.firstLeftTabStates[i].left + (int) (layout.firstLeftTabStates[i].image.getWidth() * scale);
                layout.firstLeftTabStates[i].bottom = layout.firstLeftTabStates[i].top + (int) (layout.firstLeftTabStates[i].image.getHeight() * scale);
                layout.secondLeftTabStates[i].left = (int) (0.0 * scale);
                layout.secondLeftTabStates[i].top = (int) (507.0 * scale);
                layout.secondLeftTabStates[i].right = layout.secondLeftTabStates[i].left + (int) (layout.secondLeftTabStates[i].image.getWidth() * scale);
                layout.secondLeftTabStates[i].bottom = layout.secondLeftTabStates[i].top + (int) (layout.secondLeftTabStates[i].image.getHeight() * scale);
                layout.fourthCenterButtons[i].left = (int) (179.0 * scale);
                layout.fourthCenterButtons[i].top = (int) (330.0 * scale);
                layout.fourthCenterButtons[i].right = layout.fourthCenterButtons[i].left + (int) (layout.fourthCenterButtons[i].image.getWidth() * scale);
                layout.fourthCenterButtons[i].bottom = layout.fourthCenterButtons[i].top + (int) (layout.fourthCenterButtons[i].image.getHeight() * scale);
                layout.thirdLeftTabStates[i].left = (int) (0.0 * scale);
                layout.thirdLeftTabStates[i].top = (int) (507.0 * scale);
                layout.thirdLeftTabStates[i].right = layout.thirdLeftTabStates[i].left + (int) (layout.thirdLeftTabStates[i].image.getWidth() * scale);
                layout.thirdLeftTabStates[i].bottom = layout.thirdLeftTabStates[i].top + (int) (layout.thirdLeftTabStates[i].image.getHeight() * scale);
                layout.rightSmallButtons[i].left = (int) (286.0 * scale);
                layout.rightSmallButtons[i].top = (int) (498.0 * scale);
                layout.rightSmallButtons[i].right = layout.rightSmallButtons[i].left + (int) (layout.rightSmallButtons[i].image.getWidth() * scale);
                layout.rightSmallButtons[i].bottom = layout.rightSmallButtons[i].top + (int) (layout.rightSmallButtons[i].image.getHeight() * scale);
                layout.leftSmallButtons[i].left = (int) (153.0 * scale);
                layout.leftSmallButtons[i].top = (int) (498.0 * scale);
                layout.leftSmallButtons[i].right = layout.leftSmallButtons[i].left + (int) (layout.leftSmallButtons[i].image.getWidth() * scale);
                layout.leftSmallButtons[i].bottom = layout.leftSmallButtons[i].top + (int) (layout.leftSmallButtons[i].image.getHeight() * scale);
                layout.secondLeftButtons[i].left = (int) (15.0 * scale);
                layout.secondLeftButtons[i].top = (int) (333.0 * scale);
                layout.secondLeftButtons[i].right = layout.secondLeftButtons[i].left + (int) (layout.secondLeftButtons[i].image.getWidth() * scale);
                layout.secondLeftButtons[i].bottom = layout.secondLeftButtons[i].top + (int) (layout.secondLeftButtons[i].image.getHeight() * scale);
                layout.secondRightButtons[i].left = (int) (368.0 * scale);
                layout.secondRightButtons[i].top = (int) (333.0 * scale);
                layout.secondRightButtons[i].right = layout.secondRightButtons[i].left + (int) (layout.secondRightButtons[i].image.getWidth() * scale);
                layout.secondRightButtons[i].bottom = layout.secondRightButtons[i].top + (int) (layout.secondRightButtons[i].image.getHeight() * scale);
                i++;
            }
            layout.bottomIcon.left = (int) (206.0 * scale);
            layout.bottomIcon.top = (int) (517.0 * scale);
            layout.bottomIcon.right = layout.bottomIcon.left + (int) (layout.bottomIcon.image.getWidth() * scale);
            layout.bottomIcon.bottom = layout.bottomIcon.top + (int) (layout.bottomIcon.image.getHeight() * scale);
            layout.topBanner.left = (int) (165.0 * scale);
            layout.topBanner.top = (int) (70.0 * scale);
            layout.topBanner.right = layout.topBanner.left + (int) (layout.topBanner.image.getWidth() * scale);
            layout.topBanner.bottom = layout.topBanner.top + (int) (layout.topBanner.image.getHeight() * scale);
            layout.centerImage.left = (int) (158.0 * scale);
            layout.centerImage.top = (int) (400.0 * scale);
            layout.centerImage.right = layout.centerImage.left + (int) (layout.centerImage.image.getWidth() * scale);
            layout.centerImage.bottom = layout.centerImage.top + (int) (layout.centerImage.image.getHeight() * scale);
            i = 0;
            while (i < 2) {
                layout.leftPanelStates[i].left = (int) (0.0 * scale);
                layout.leftPanelStates[i].top = (int) (171.0 * scale);
                layout.leftPanelStates[i].right = layout.leftPanelStates[i].left + (int) (layout.leftPanelStates[i].image.getWidth() * scale);
                layout.leftPanelStates[i].bottom = layout.leftPanelStates[i].top + (int) (layout.leftPanelStates[i].image.getHeight() * scale);
                i++;
            }
            // Bar segments are laid left to right at y 653. The loop order matters, because each
            // later group starts at a right edge that an earlier loop has just computed.
            i = 0;
            while (i < 2) {
                layout.firstBarSegments[i].left = (int) (0.0 * scale);
                layout.firstBarSegments[i].top = (int) (653.0 * scale);
                layout.firstBarSegments[i].right = layout.firstBarSegments[i].left + (int) (layout.firstBarSegments[i].image.getWidth() * scale);
                layout.firstBarSegments[i].bottom = layout.firstBarSegments[i].top + (int) (layout.firstBarSegments[i].image.getHeight() * scale);
                i++;
            }
            i = 0;
            while (i < 3) {
                // Every second segment starts at firstBarSegments[0].right, not at
                // firstBarSegments[i]. If the first image is 120 wide, at scale 1.5 its right edge
                // is 180 and all three second segments start at 180.
                layout.secondBarSegments[i].left = layout.firstBarSegments[0].right;
                layout.secondBarSegments[i].top = (int) (653.0 * scale);
                layout.secondBarSegments[i].right = layout.secondBarSegments[i].left + (int) (layout.secondBarSegments[i].image.getWidth() * scale);
                layout.secondBarSegments[i].bottom = layout.secondBarSegments[i].top + (int) (layout.secondBarSegments[i].image.getHeight() * scale);
                i++;
            }
            i = 0;
            while (i < 2) {
                // Third segments follow the second ones index by index. The loop stops at 2, so
                // the right edge of secondBarSegments[2] is never used as a start.
                layout.thirdBarSegments[i].left = layout.secondBarSegments[i].right;
                layout.thirdBarSegments[i].top = (int) (653.0 * scale);
                layout.thirdBarSegments[i].right = layout.thirdBarSegments[i].left + (int) (layout.thirdBarSegments[i].image.getWidth() * scale);
                layout.thirdBarSegments[i].bottom = layout.thirdBarSegments[i].top + (int) (layout.thirdBarSegments[i].image.getHeight() * scale);
                i++;
            }
            i = 0;
            while (i < 3) {
                // All three fourth segments start at thirdBarSegments[0].right, the same way the
                // second ones hang off firstBarSegments[0].
                layout.fourthBarSegments[i].left = layout.thirdBarSegments[0].right;
                layout.fourthBarSegments[i].top = (int) (653.0 * scale);
                layout.fourthBarSegments[i].right = layout.fourthBarSegments[i].left + (int) (layout.fourthBarSegments[i].image.getWidth() * scale);
                layout.fourthBarSegments[i].bottom = layout.fourthBarSegments[i].top + (int) (layout.fourthBarSegments[i].image.getHeight() * scale);
                i++;
            }
            i = 0;
            while (i < 2) {
                // Fifth segments follow the fourth ones index by index. The right edge of
                // fourthBarSegments[2] is not chained further.
                layout.fifthBarSegments[i].left = layout.fourthBarSegments[i].right;
                layout.fifthBarSegments[i].top = (int) (653.0 * scale);
                layout.fifthBarSegments[i].right = layout.fifthBarSegments[i].left + (int) (layout.fifthBarSegments[i].image.getWidth() * scale);
                layout.fifthBarSegments[i].bottom = layout.fifthBarSegments[i].top + (int) (layout.fifthBarSegments[i].image.getHeight() * scale);
                i++;
            }
            // Text sizes are truncated to whole pixels before setTextSize. 24 at scale 1.5 gives
            // 36, and 22 at scale 1.3 gives 28 (from 28.6).
            rightTextPaint.setTextSize((int) (24.0 * scale));
            rightTextPaint.setColor(Color.rgb(191, 212, 254));
            // With RIGHT alignment, the x passed to drawText marks the end of the text, so
            // positions used with this paint are right edges.
            rightTextPaint.setTextAlign(Paint.Align.RIGHT);
            rightTextPaint.setTypeface(typeface);
            secondRightTextPaint.setTextSize((int) (24.0 * scale));
            secondRightTextPaint.setColor(Color.rgb(191, 212, 254));
            secondRightTextPaint.setTextAlign(Paint.Align.RIGHT);
            secondRightTextPaint.setTypeface(typeface);
            largeTextPaint.setTextSize((int) (36.0 * scale));
            largeTextPaint.setColor(Color.rgb(191, 212, 254));
            largeTextPaint.setTypeface(typeface);
            secondSmallTextPaint.setTextSize((int) (22.0 * scale));
            secondSmallTextPaint.setColor(Color.rgb(191, 212, 254));
            secondSmallTextPaint.setTypeface(typeface);
            secondLargeTextPaint.setTextSize((int) (36.0 * scale));
            secondLargeTextPaint.setColor(Color.rgb(191, 212, 254));
            secondLargeTextPaint.setTypeface(typeface);
            subpixelRightTextPaint.setTextSize((int) (24.0 * scale));
            subpixelRightTextPaint.setColor(Color.rgb(191, 212, 254));
            subpixelRightTextPaint.setTextAlign(Paint.Align.RIGHT);
            subpixelRightTextPaint.setTypeface(typeface);
            centerPaint.setTextSize((int) (24.0 * scale));
            // setColor also replaces the alpha, and Color.rgb always yields 255. Any setAlpha
            // meant to change opacity has to come after setColor.
            centerPaint.setColor(Color.rgb(105, 130, 150));
            centerPaint.setAlpha(255);
            centerPaint.setTextAlign(Paint.Align.CENTER);
            centerPaint.setTypeface(typeface);
            rightSmallTextPaint.setTextSize((int) (22.0 * scale));
            rightSmallTextPaint.setTextAlign(Paint.Align.RIGHT);
            rightSmallTextPaint.setColor(Color.rgb(191, 212, 254));
            rightSmallTextPaint.setTypeface(typeface);
            smallTextPaint.setTextSize((int) (22.0 * scale));
            smallTextPaint.setColor(Color.rgb(191, 212, 254));
            smallTextPaint.setTypeface(typeface);
            // Reapplied on every call. The color stays at the Paint default, so only the zero
            // alpha matters.
            hiddenPaint.setAlpha(0);
            hiddenPaint.setTypeface(typeface);
            thirdSmallTextPaint.setTextSize((int) (22.0 * scale));
            thirdSmallTextPaint.setColor(Color.rgb(191, 212, 254));
            thirdSmallTextPaint.setTypeface(typeface);
            // Alpha 100 of 255 is about 39 percent opacity. Only the alpha is set, so color and
            // size stay at their defaults.
            dimPaint.setAlpha(100);
            return;
        }
        // Landscape branch, taken for every orientation other than 1. It never touches bottomBar,
        // centerBadge, centerImage or centerPaint, so these keep whatever an earlier portrait call
        // gave them, or their initial state if there was none.
        layout.rightTextPos.left = (int) (770.0 * scale);
        layout.rightTextPos.top = (int) (42.0 * scale);
        layout.centerTextPos.left = (int) (372.0 * scale);
        layout.centerTextPos.top = (int) (92.0 * scale);
        PlayerSlots.leftTextPos.left = (int) (117.0 * scale);
        PlayerSlots.leftTextPos.top = (int) (93.0 * scale);
        PlayerSlots.leftInfoPos.left = (int) (51.0 * scale);
        PlayerSlots.leftInfoPos.top = (int) (93.0 * scale);
        PlayerSlots.topRightTextPos.left = (int) (696.0 * scale);
        PlayerSlots.topRightTextPos.top = (int) (40.0 * scale);
        PlayerSlots.bottomTextPos.left = (int) (199.0 * scale);
        PlayerSlots.bottomTextPos.top = (int) (312.0 * scale);
        layout.leftDetailPos.left = (int) (51.0 * scale);
        layout.leftDetailPos.top = (int) (93.0 * scale);
        PlayerSlots.leftIconPos.left = (int) (28.0 * scale);
        PlayerSlots.leftIconPos.top = (int) (92.0 * scale);
        layout.rightStatusPos.left = (int) (770.0 * scale);
        layout.rightStatusPos.top = (int) (40.0 * scale);
        PlayerSlots.headerTextPos.left = (int) (177.0 * scale);
        PlayerSlots.headerTextPos.top = (int) (41.0 * scale);
        layout.leftCaptionPos.left = (int) (30.0 * scale);
        layout.leftCaptionPos.top = (int) (93.0 * scale);
        layout.leftTitlePos.left = (int) (30.0 * scale);
        layout.leftTitlePos.top = (int) (93.0 * scale);
        // The upper, lower and middle caption positions and the footnote position use the same
        // design values in both orientations.
        PlayerSlots.upperCaptionPos.left = (int) (281.0 * scale);
        PlayerSlots.upperCaptionPos.top = (int) (38.0 * scale);
        PlayerSlots.lowerCaptionPos.left = (int) (281.0 * scale);
        PlayerSlots.lowerCaptionPos.top = (int) (58.0 * scale);
        PlayerSlots.middleCaptionPos.left = (int) (156.0 * scale);
        PlayerSlots.middleCaptionPos.top = (int) (95.0 * scale);
        PlayerSlots.trackTextPos.left = (int) (266.0 * scale);
        PlayerSlots.trackTextPos.top = (int) (93.0 * scale);
        PlayerSlots.footnotePos.left = (int) (45.0 * scale);
        PlayerSlots.footnotePos.top = (int) (145.0 * scale);
        PlayerSlots.timeTextPos.left = (int) (168.0 * scale);
        PlayerSlots.timeTextPos.top = (int) (93.0 * scale);
        PlayerSlots.rightInfoPos.left = (int) (392.0 * scale);
        PlayerSlots.rightInfoPos.top = (int) (93.0 * scale);
        // At scale 1.5 the landscape touch area spans 1044,15 to 1155,90.
        layout.topRightTouchArea.left = (int) (696.0 * scale);
        layout.topRightTouchArea.top = (int) (10.0 * scale);
        layout.topRightTouchArea.right = (int) (770.0 * scale);
        layout.topRightTouchArea.bottom = (int) (60.0 * scale);
        layout.background.left = 0;
        layout.background.top = 0;
        layout.background.right = layout.background.left + (int) (layout.background.image.getWidth() * scale);
        layout.background.bottom = layout.background.top + (int) (layout.background.image.getHeight() * scale);
        layout.topLeftIcon.left = (int) (5.0 * scale);
        layout.topLeftIcon.top = (int) (8.0 * scale);
        layout.topLeftIcon.right = layout.topLeftIcon.left + (int) (layout.topLeftIcon.image.getWidth() * scale);
        layout.topLeftIcon.bottom = layout.topLeftIcon.top + (int) (layout.topLeftIcon.image.getHeight() * scale);
        layout.headerImage.left = (int) (156.0 * scale);
        layout.headerImage.top = (int) (22.0 * scale);
        layout.headerImage.right = layout.headerImage.left + (int) (layout.headerImage.image.getWidth() * scale);
        layout.headerImage.bottom = layout.headerImage.top + (int) (layout.headerImage.image.getHeight() * scale);
        layout.firstCornerIcon.left = (int) (707.0 * scale);
        layout.firstCornerIcon.top = (int) (14.0 * scale);
        layout.firstCornerIcon.right = layout.firstCornerIcon.left + (int) (layout.firstCornerIcon.image.getWidth() * scale);
        layout.firstCornerIcon.bottom = layout.firstCornerIcon.top + (int) (layout.firstCornerIcon.image.getHeight() * scale);
        layout.secondCornerIcon.left = (int) (707.0 * scale);
        layout.secondCornerIcon.top = (int) (14.0 * scale);
        layout.secondCornerIcon.right = layout.secondCornerIcon.left + (int) (layout.secondCornerIcon.image.getWidth() * scale);
        layout.secondCornerIcon.bottom = layout.secondCornerIcon.top + (int) (layout.secondCornerIcon.image.getHeight() * scale);
        layout.firstModeIcon.left = (int) (25.0 * scale);
        layout.firstModeIcon.top = (int) (17.0 * scale);
        layout.firstModeIcon.right = layout.firstModeIcon.left + (int) (layout.firstModeIcon.image.getWidth() * scale);
        layout.firstModeIcon.bottom = layout.firstModeIcon.top + (int) (layout.firstModeIcon.image.getHeight() * scale);
        layout.secondModeIcon.left = (int) (25.0 * scale);
        layout.secondModeIcon.top = (int) (17.0 * scale);
        layout.secondModeIcon.right = layout.secondModeIcon.left + (int) (layout.secondModeIcon.image.getWidth() * scale);
        layout.secondModeIcon.bottom = layout.secondModeIcon.top + (int) (layout.secondModeIcon.image.getHeight() * scale);
        layout.thirdModeIcon.left = (int) (25.0 * scale);
        layout.thirdModeIcon.top = (int) (17.0 * scale);
        layout.thirdModeIcon.right = layout.thirdModeIcon.left + (int) (layout.thirdModeIcon.image.getWidth() * scale);
        layout.thirdModeIcon.bottom = layout.thirdModeIcon.top + (int) (layout.thirdModeIcon.image.getHeight() * scale);
        layout.fourthModeIcon.left = (int) (25.0 * scale);
        layout.fourthModeIcon.top = (int) (17.0 * scale);
        layout.fourthModeIcon.right = layout.fourthModeIcon.left + (int) (layout.fourthModeIcon.image.getWidth() * scale);
        layout.fourthModeIcon.bottom = layout.fourthModeIcon.top + (int) (layout.fourthModeIcon.image.getHeight() * scale);
        layout.fifthModeIcon.left = (int) (25.0 * scale);
        layout.fifthModeIcon.top = (int) (17.0 * scale);
        layout.fifthModeIcon.right = layout.fifthModeIcon.left + (int) (layout.fifthModeIcon.image.getWidth() * scale);
        layout.fifthModeIcon.bottom = layout.fifthModeIcon.top + (int) (layout.fifthModeIcon.image.getHeight() * scale);
        layout.firstSubIcon.left = (int) (31.0 * scale);
        layout.firstSubIcon.top = (int) (75.0 * scale);
        layout.firstSubIcon.right = layout.firstSubIcon.left + (int) (layout.firstSubIcon.image.getWidth() * scale);
        layout.firstSubIcon.bottom = layout.firstSubIcon.top + (int) (layout.firstSubIcon.image.getHeight() * scale);
        layout.secondSubIcon.left = (int) (31.0 * scale);
        layout.secondSubIcon.top = (int) (75.0 * scale);
        layout.secondSubIcon.right = layout.secondSubIcon.left + (int) (layout.secondSubIcon.image.getWidth() * scale);
        layout.secondSubIcon.bottom = layout.secondSubIcon.top + (int) (layout.secondSubIcon.image.getHeight() * scale);
        i = 0;
        while (i < 2) {
            layout.firstCenterButtons[i].left = (int) (336.0 * scale);
            layout.firstCenterButtons[i].top = (int) (190.0 * scale);
            layout.firstCenterButtons[i].right = layout.firstCenterButtons[i].left + (int) (layout.firstCenterButtons[i].image.getWidth() * scale);
            layout.firstCenterButtons[i].bottom = layout.firstCenterButtons[i].top + (int) (layout.firstCenterButtons[i].image.getHeight() * scale);
            layout.secondCenterButtons[i].left = (int) (336.0 * scale);
            layout.secondCenterButtons[i].top = (int) (190.0 * scale);
            layout.secondCenterButtons[i].right = layout.secondCenterButtons[i].left + (int) (layout.secondCenterButtons[i].image.getWidth() * scale);
            layout.secondCenterButtons[i].bottom = layout.secondCenterButtons[i].top + (int) (layout.secondCenterButtons[i].image.getHeight() * scale);
            layout.thirdCenterButtons[i].left = (int) (336.0 * scale);
            layout.thirdCenterButtons[i].top = (int) (190.0 * scale);
            layout.thirdCenterButtons[i].right = layout.thirdCenterButtons[i].left + (int) (layout.thirdCenterButtons[i].image.getWidth() * scale);
            layout.thirdCenterButtons[i].bottom = layout.thirdCenterButtons[i].top + (int) (layout.thirdCenterButtons[i].image.getHeight() * scale);
            layout.firstRightButtons[i].left = (int) (459.0 * scale);
            layout.firstRightButtons[i].top = (int) (168.0 * scale);
            layout.firstRightButtons[i].right = layout.firstRightButtons[i].left + (int) (layout.firstRightButtons[i].image.getWidth() * scale);
            layout.firstRightButtons[i].bottom = layout.firstRightButtons[i].top + (int) (layout.firstRightButtons[i].image.getHeight() * scale);
            layout.firstLeftButtons[i].left = (int) (238.0 * scale);
            layout.firstLeftButtons[i].top = (int) (168.0 * scale);
            layout.firstLeftButtons[i].right = layout.firstLeftButtons[i].left + (int) (layout.firstLeftButtons[i].image.getWidth() * scale);
            layout.firstLeftButtons[i].bottom = layout.firstLeftButtons[i].top + (int) (layout.firstLeftButtons[i].image.getHeight() * scale);
            // A negative coordinate truncates toward zero, not down. At scale 1.5, -9 gives -13
            // (from -13.5), leaving the panel partly off the left edge.
            layout.leftPanels[i].left = (int) (-9.0 * scale);
            layout.leftPanels[i].top = (int) (105.0 * scale);
            layout.leftPanels[i].right = layout.leftPanels[i].left + (int) (layout.leftPanels[i].image.getWidth() * scale);
            layout.leftPanels[i].bottom = layout.leftPanels[i].top + (int) (layout.leftPanels[i].image.getHeight() * scale);
            layout.upperBars[i].left = (int) (307.0 * scale);
            layout.upperBars[i].top = (int) (116.0 * scale);
            layout.upperBars[i].right = layout.upperBars[i].left + (int) (layout.upperBars[i].image.getWidth() * scale);
            layout.upperBars[i].bottom = layout.upperBars[i].top + (int) (layout.upperBars[i].image.getHeight() * scale);
            layout.lowerBars[i].left = (int) (307.0 * scale);
            layout.lowerBars[i].top = (int) (285.0 * scale);
            layout.lowerBars[i].right = layout.lowerBars[i].left + (int) (layout.lowerBars[i].image.getWidth() * scale);
            layout.lowerBars[i].bottom = layout.lowerBars[i].top + (int) (layout.lowerBars[i].image.getHeight() * scale);
            i++;
        }
        i = 0;
        while (i < 3) {
            layout.stateIndicators[i].left = (int) (671.0 * scale);
            layout.stateIndicators[i].top = (int) (235.0 * scale);
            layout.stateIndicators[i].right = layout.stateIndicators[i].left + (int) (layout.stateIndicators[i].image.getWidth() * scale);
            layout.stateIndicators[i].bottom = layout.stateIndicators[i].top + (int) (layout.stateIndicators[i].image.getHeight() * scale);
            i++;
        }
        i = 0;
        while (i < layout.leftTabs.length) {
            // Tabs, tab overlays and tab states share the origin -9,266 in landscape, with the
            // same negative offset as the left panels.
            layout.leftTabs[i].left = (int) (-9.0 * scale);
            layout.leftTabs[i].top = (int) (266.0 * scale);
            layout.leftTabs[i].right = layout.leftTabs[i].left + (int) (layout.leftTabs[i].image.getWidth() * scale);
            layout.leftTabs[i].bottom = layout.leftTabs[i].top + (int) (layout.leftTabs[i].image.getHeight() * scale);
            i++;
        }
        i = 0;
        while (i < layout.leftTabOverlays.length) {
            layout.leftTabOverlays[i].left = (int) (-9.0 * scale);
            layout.leftTabOverlays[i].top = (int) (266.0 * scale);
            layout.leftTabOverlays[i].right = layout.leftTabOverlays[i].left + (int) (layout.leftTabOverlays[i].image.getWidth() * scale);
            layout.leftTabOverlays[i].bottom = layout.leftTabOverlays[i].top + (int) (layout.leftTabOverlays[i].image.getHeight() * scale);
            i++;
        }
        i = 0;
        while (i < 2) {
            layout.rightTabs[i].left = (int) (659.0 * scale);
            layout.rightTabs[i].top = (int) (266.0 * scale);
            layout.rightTabs[i].right = layout.rightTabs[i].left + (int) (layout.rightTabs[i].image.getWidth() * scale);
            layout.rightTabs[i].bottom = layout.rightTabs[i].top + (int) (layout.rightTabs[i].image.getHeight() * scale);
            i++;
        }
        i = 0;
        while (i < 3) {
            j = 0;
            while (j < 2) {
                // All six mode buttons share the origin 170,227 in landscape.
                layout.modeButtons[i][j].left = (int) (170.0 * scale);
                layout.modeButtons[i][j].top = (int) (227.0 * scale);
                layout.modeButtons[i][j].right = layout.modeButtons[i][j].left + (int) (layout.modeButtons[i][j].image.getWidth() * scale);
                layout.modeButtons[i][j].bottom = layout.modeButtons[i][j].top + (int) (layout.modeButtons[i][j].image.getHeight() * scale);
                j++;
            }
            i++;
        }
        i = 0;
        while (i < 2) {
            // The right labels, rightPanel and rightPanelStates share the origin 659,105 in
            // landscape.
            layout.firstRightLabels[i].left = (int) (659.0 * scale);
            layout.firstRightLabels[i].top = (int) (105.0 * scale);
            layout.firstRightLabels[i].right = layout.firstRightLabels[i].left + (int) (layout.firstRightLabels[i].image.getWidth() * scale);
            layout.firstRightLabels[i].bottom = layout.firstRightLabels[i].top + (int) (layout.firstRightLabels[i].image.getHeight() * scale);
            layout.secondRightLabels[i].left = (int) (659.0 * scale);
            layout.secondRightLabels[i].top = (int) (105.0 * scale);
            layout.secondRightLabels[i].right = layout.secondRightLabels[i].left + (int) (layout.secondRightLabels[i].image.getWidth() * scale);
            layout.secondRightLabels[i].bottom = layout.secondRightLabels[i].top + (int) (layout.secondRightLabels[i].image.getHeight() * scale);
            layout.thirdRightLabels[i].left = (int) (659.0 * scale);
            layout.thirdRightLabels[i].top = (int) (105.0 * scale);
            layout.thirdRightLabels[i].right = layout.thirdRightLabels[i].left + (int) (layout.thirdRightLabels[i].image.getWidth() * scale);
            layout.thirdRightLabels[i].bottom = layout.thirdRightLabels[i].top + (int) (layout.thirdRightLabels[i].image.getHeight() * scale);
            layout.fourthRightLabels[i].left = (int) (659.0 * scale);
            layout.fourthRightLabels[i].top = (int) (105.0 * scale);
            layout.fourthRightLabels[i].right = layout.fourthRightLabels[i].left + (int) (layout.fourthRightLabels[i].image.getWidth() * scale);
            layout.fourthRightLabels[i].bottom = layout.fourthRightLabels[i].top + (int) (layout.fourthRightLabels[i].image.getHeight() * scale);
            layout.fifthRightLabels[i].left = (int) (659.0 * scale);
            layout.fifthRightLabels[i].top = (int) (105.0 * scale);
            layout.fifthRightLabels[i].right = layout.fifthRightLabels[i].left + (int) (layout.fifthRightLabels[i].image.getWidth() * scale);
            layout.fifthRightLabels[i].bottom = layout.fifthRightLabels[i].top + (int) (layout.fifthRightLabels[i].image.getHeight() * scale);
            layout.sixthRightLabels[i].left = (int) (659.0 * scale);
            layout.sixthRightLabels[i].top = (int) (105.0 * scale);
            layout.sixthRightLabels[i].right = layout.sixthRightLabels[i].left + (int) (layout.sixthRightLabels[i].image.getWidth() * scale);
            layout.sixthRightLabels[i].bottom = layout.sixthRightLabels[i].top + (int) (layout.sixthRightLabels[i].image.getHeight() * scale);
            layout.seventhRightLabels[i].left = (int) (659.0 * scale);
            layout.seventhRightLabels[i].top = (int) (105.0 * scale);
            layout.seventhRightLabels[i].right = layout.seventhRightLabels[i].left + (int) (layout.seventhRightLabels[i].image.getWidth() * scale);
            layout.seventhRightLabels[i].bottom = layout.seventhRightLabels[i].top + (int) (layout.seventhRightLabels[i].image.getHeight() * scale);
            layout.eighthRightLabels[i].left = (int) (659.0 * scale);
            layout.eighthRightLabels[i].top = (int) (105.0 * scale);
            layout.eighthRightLabels[i].right = layout.eighthRightLabels[i].left + (int) (layout.eighthRightLabels[i].image.getWidth() * scale);
            layout.eighthRightLabels[i].bottom = layout.eighthRightLabels[i].top + (int) (layout.eighthRightLabels[i].image.getHeight() * scale);
            layout.ninthRightLabels[i].left = (int) (659.0 * scale);
            layout.ninthRightLabels[i].top = (int) (105.0 * scale);
            layout.ninthRightLabels[i].right = layout.ninthRightLabels[i].left + (int) (layout.ninthRightLabels[i].image.getWidth() * scale);
            layout.ninthRightLabels[i].bottom = layout.ninthRightLabels[i].top + (int) (layout.ninthRightLabels[i].image.getHeight() * scale);
            layout.tenthRightLabels[i].left = (int) (659.0 * scale);
            layout.tenthRightLabels[i].top = (int) (105.0 * scale);
            layout.tenthRightLabels[i].right = layout.tenthRightLabels[i].left + (int) (layout.tenthRightLabels[i].image.getWidth() * scale);
            layout.tenthRightLabels[i].bottom = layout.tenthRightLabels[i].top + (int) (layout.tenthRightLabels[i].image.getHeight() * scale);
            i++;
        }
        layout.leftPanel.left = (int) (-9.0 * scale);
        layout.leftPanel.top = (int) (105.0 * scale);
        layout.leftPanel.right = layout.leftPanel.left + (int) (layout.leftPanel.image.getWidth() * scale);
        layout.leftPanel.bottom = layout.leftPanel.top + (int) (layout.leftPanel.image.getHeight() * scale);
        layout.rightPanel.left = (int) (659.0 * scale);
        layout.rightPanel.top = (int) (105.0 * scale);
        layout.rightPanel.right = layout.rightPanel.left + (int) (layout.rightPanel.image.getWidth() * scale);
        layout.rightPanel.bottom = layout.rightPanel.top + (int) (layout.rightPanel.image.getHeight() * scale);
        i = 0;
        while (i < 2) {
            j = 0;
            while (j < 2) {
                layout.rightPanelStates[i][j].left = (int) (659.0 * scale);
                layout.rightPanelStates[i][j].top = (int) (105.0 * scale);
                layout.rightPanelStates[i][j].right = layout.rightPanelStates[i][j].left + (int) (layout.rightPanelStates[i][j].image.getWidth() * scale);
                layout.rightPanelStates[i][j].bottom = layout.rightPanelStates[i][j].top + (int) (layout.rightPanelStates[i][j].image.getHeight() * scale);
                j++;
            }
            i++;
        }
        layout.titleImage.left = (int) (383.0 * scale);
        layout.titleImage.top = (int) (66.0 * scale);
        layout.titleImage.right = layout.titleImage.left + (int) (layout.titleImage.image.getWidth() * scale);
        layout.titleImage.bottom = layout.titleImage.top + (int) (layout.titleImage.image.getHeight() * scale);
        layout.progressBar.left = (int) (246.0 * scale);
        layout.progressBar.top = (int) (194.0 * scale);
        layout.progressBar.right = layout.progressBar.left + (int) (layout.progressBar.image.getWidth() * scale);
        layout.progressBar.bottom = layout.progressBar.top + (int) (layout.progressBar.image.getHeight() * scale);
        layout.progressFrame.left = (int) (239.0 * scale);
        layout.progressFrame.top = (int) (193.0 * scale);
        layout.progressFrame.right = layout.progressFrame.left + (int) (layout.progressFrame.image.getWidth() * scale);
        layout.progressFrame.bottom = layout.progressFrame.top + (int) (layout.progressFrame.image.getHeight() * scale);
        i = 0;
        while (i < 2) {
            layout.firstLeftTabStates[i].left = (int) (-9.0 * scale);
            layout.firstLeftTabStates[i].top = (int) (266.0 * scale);
            layout.firstLeftTabStates[i].right = layout.firstLeftTabStates[i].left + (int) (layout.firstLeftTabStates[i].image.getWidth() * scale);
            layout.firstLeftTabStates[i].bottom = layout.firstLeftTabStates[i].top + (int) (layout.firstLeftTabStates[i].image.getHeight() * scale);
            layout.secondLeftTabStates[i].left = (int) (-9.0 * scale);
            layout.secondLeftTabStates[i].top = (int) (266.0 * scale);
            layout.secondLeftTabStates[i].right = layout.secondLeftTabStates[i].left + (int) (layout.secondLeftTabStates[i].image.getWidth() * scale);
            layout.secondLeftTabStates[i].bottom = layout.secondLeftTabStates[i].top + (int) (layout.secondLeftTabStates[i].image.getHeight() * scale);
            layout.fourthCenterButtons[i].left = (int) (336.0 * scale);
            layout.fourthCenterButtons[i].top = (int) (190.0 * scale);
            layout.fourthCenterButtons[i].right = layout.fourthCenterButtons[i].left + (int) (layout.fourthCenterButtons[i].image.getWidth() * scale);
            layout.fourthCenterButtons[i].bottom = layout.fourthCenterButtons[i].top + (int) (layout.fourthCenterButtons[i].image.getHeight() * scale);
            layout.thirdLeftTabStates[i].left = (int) (-9.0 * scale);
            layout.thirdLeftTabStates[i].top = (int) (266.0 * scale);
            layout.thirdLeftTabStates[i].right = layout.thirdLeftTabStates[i].left + (int) (layout.thirdLeftTabStates[i].image.getWidth() * scale);
            layout.thirdLeftTabStates[i].bottom = layout.thirdLeftTabStates[i].top + (int) (layout.thirdLeftTabStates[i].image.getHeight() * scale);
            layout.rightSmallButtons[i].left = (int) (453.0 * scale);
            layout.rightSmallButtons[i].top = (int) (230.0 * scale);
            layout.rightSmallButtons[i].right = layout.rightSmallButtons[i].left + (int) (layout.rightSmallButtons[i].image.getWidth() * scale);
            layout.rightSmallButtons[i].bottom = layout.rightSmallButtons[i].top + (int) (layout.rightSmallButtons[i].image.getHeight() * scale);
            layout.leftSmallButtons[i].left = (int) (302.0 * scale);
            layout.leftSmallButtons[i].top = (int) (230.0 * scale);
            layout.leftSmallButtons[i].right = layout.leftSmallButtons[i].left + (int) (layout.leftSmallButtons[i].image.getWidth() * scale);
            layout.leftSmallButtons[i].bottom = layout.leftSmallButtons[i].top + (int) (layout.leftSmallButtons[i].image.getHeight() * scale);
            layout.secondLeftButtons[i].left = (int) (144.0 * scale);
            layout.secondLeftButtons[i].top = (int) (168.0 * scale);
            layout.secondLeftButtons[i].right = layout.secondLeftButtons[i].left + (int) (layout.secondLeftButtons[i].image.getWidth() * scale);
            layout.secondLeftButtons[i].bottom = layout.secondLeftButtons[i].top + (int) (layout.secondLeftButtons[i].image.getHeight() * scale);
            layout.secondRightButtons[i].left = (int) (540.0 * scale);
            layout.secondRightButtons[i].top = (int) (168.0 * scale);
            layout.secondRightButtons[i].right = layout.secondRightButtons[i].left + (int) (layout.secondRightButtons[i].image.getWidth() * scale);
            layout.secondRightButtons[i].bottom = layout.secondRightButtons[i].top + (int) (layout.secondRightButtons[i].image.getHeight() * scale);
            i++;
        }
        layout.bottomIcon.left = (int) (363.0 * scale);
        layout.bottomIcon.top = (int) (247.0 * scale);
        layout.bottomIcon.right = layout.bottomIcon.left + (int) (layout.bottomIcon.image.getWidth() * scale);
        layout.bottomIcon.bottom = layout.bottomIcon.top + (int) (layout.bottomIcon.image.getHeight() * scale);
        layout.topBanner.left = (int) (164.0 * scale);
        layout.topBanner.top = (int) (71.0 * scale);
        layout.topBanner.right = layout.topBanner.left + (int) (layout.topBanner.image.getWidth() * scale);
        layout.topBanner.bottom = layout.topBanner.top + (int) (layout.topBanner.image.getHeight() * scale);
        i = 0;
        while (i < 2) {
            layout.leftPanelStates[i].left = (int) (-9.0 * scale);
            layout.leftPanelStates[i].top = (int) (105.0 * scale);
            layout.leftPanelStates[i].right = layout.leftPanelStates[i].left + (int) (layout.leftPanelStates[i].image.getWidth() * scale);
            layout.leftPanelStates[i].bottom = layout.leftPanelStates[i].top + (int) (layout.leftPanelStates[i].image.getHeight() * scale);
            i++;
        }
        i = 0;
        // Same chaining as the portrait bar, at y 400. Each group must still be computed after the
        // group it starts from.
        while (i < 2) {
            layout.firstBarSegments[i].left = (int) (0.0 * scale);
            layout.firstBarSegments[i].top = (int) (400.0 * scale);
            layout.firstBarSegments[i].right = layout.firstBarSegments[i].left + (int) (layout.firstBarSegments[i].image.getWidth() * scale);
            layout.firstBarSegments[i].bottom = layout.firstBarSegments[i].top + (int) (layout.firstBarSegments[i].image.getHeight() * scale);
            i++;
        }
        i = 0;
        while (i < 3) {
            // As in portrait, all three second segments start at firstBarSegments[0].right.
            layout.secondBarSegments[i].left = layout.firstBarSegments[0].right;
            layout.secondBarSegments[i].top = (int) (400.0 * scale);
            layout.secondBarSegments[i].right = layout.secondBarSegments[i].left + (int) (layout.secondBarSegments[i].image.getWidth() * scale);
            layout.secondBarSegments[i].bottom = layout.secondBarSegments[i].top + (int) (layout.secondBarSegments[i].image.getHeight() * scale);
            i++;
        }
        i = 0;
        while (i < 2) {
            // Index by index again; secondBarSegments[2] is not chained further.
            layout.thirdBarSegments[i].left = layout.secondBarSegments[i].right;
            layout.thirdBarSegments[i].top = (int) (400.0 * scale);
            layout.thirdBarSegments[i].right = layout.thirdBarSegments[i].left + (int) (layout.thirdBarSegments[i].image.getWidth() * scale);
            layout.thirdBarSegments[i].bottom = layout.thirdBarSegments[i].top + (int) (layout.thirdBarSegments[i].image.getHeight() * scale);
            i++;
        }
        i = 0;
        while (i < 3) {
            // All three fourth segments start at thirdBarSegments[0].right.
            layout.fourthBarSegments[i].left = layout.thirdBarSegments[0].right;
            layout.fourthBarSegments[i].top = (int) (400.0 * scale);
            layout.fourthBarSegments[i].right = layout.fourthBarSegments[i].left + (int) (layout.fourthBarSegments[i].image.getWidth() * scale);
            layout.fourthBarSegments[i].bottom = layout.fourthBarSegments[i].top + (int) (layout.fourthBarSegments[i].image.getHeight() * scale);
            i++;
        }
        i = 0;
        while (i < 2) {
            layout.fifthBarSegments[i].left = layout.fourthBarSegments[i].right;
            layout.fifthBarSegments[i].top = (int) (400.0 * scale);
            layout.fifthBarSegments[i].right = layout.fifthBarSegments[i].left + (int) (layout.fifthBarSegments[i].image.getWidth() * scale);
            layout.fifthBarSegments[i].bottom = layout.fifthBarSegments[i].top + (int) (layout.fifthBarSegments[i].image.getHeight() * scale);
            i++;
        }
        // Landscape uses a different text color but the same sizes as portrait, except
        // rightSmallTextPaint.
        rightTextPaint.setTextSize((int) (24.0 * scale));
        rightTextPaint.setColor(Color.rgb(8, 169, 224));
        rightTextPaint.setTextAlign(Paint.Align.RIGHT);
        rightTextPaint.setTypeface(typeface);
        secondRightTextPaint.setTextSize((int) (24.0 * scale));
        secondRightTextPaint.setColor(Color.rgb(8, 169, 224));
        secondRightTextPaint.setTextAlign(Paint.Align.RIGHT);
        secondRightTextPaint.setTypeface(typeface);
        largeTextPaint.setTextSize((int) (36.0 * scale));
        largeTextPaint.setColor(Color.rgb(8, 169, 224));
        largeTextPaint.setTypeface(typeface);
        secondSmallTextPaint.setTextSize((int) (22.0 * scale));
        secondSmallTextPaint.setColor(Color.rgb(8, 169, 224));
        secondSmallTextPaint.setTypeface(typeface);
        secondLargeTextPaint.setTextSize((int) (36.0 * scale));
        secondLargeTextPaint.setColor(Color.rgb(8, 169, 224));
        secondLargeTextPaint.setTypeface(typeface);
        subpixelRightTextPaint.setTextSize((int) (24.0 * scale));
        subpixelRightTextPaint.setColor(Color.rgb(8, 169, 224));
        subpixelRightTextPaint.setTextAlign(Paint.Align.RIGHT);
        subpixelRightTextPaint.setTypeface(typeface);
        // rightSmallTextPaint is 20 here against 22 in portrait. At scale 1.5 that is 30 pixels
        // instead of 33.
        rightSmallTextPaint.setTextSize((int) (20.0 * scale));
        rightSmallTextPaint.setTextAlign(Paint.Align.RIGHT);
        rightSmallTextPaint.setColor(Color.rgb(8, 169, 224));
        rightSmallTextPaint.setTypeface(typeface);
        smallTextPaint.setTextSize((int) (22.0 * scale));
        smallTextPaint.setColor(Color.rgb(8, 169, 224));
        smallTextPaint.setTypeface(typeface);
        // As in portrait, this paint only gets a zero alpha and the typeface.
        hiddenPaint.setAlpha(0);
        hiddenPaint.setTypeface(typeface);
        thirdSmallTextPaint.setTextSize((int) (22.0 * scale));
        thirdSmallTextPaint.setColor(Color.rgb(8, 169, 224));
        thirdSmallTextPaint.setTypeface(typeface);
        dimPaint.setAlpha(100);
    }
}
