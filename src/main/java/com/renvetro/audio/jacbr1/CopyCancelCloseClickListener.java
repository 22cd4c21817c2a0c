package com.renvetro.audio.jacbr1;

import android.view.View;

/**
 * Closes the copy-cancel popup when its button is pressed.
 */
class CopyCancelCloseClickListener implements android.view.View.OnClickListener {

    final MainControl control;
    CopyCancelCloseClickListener(MainControl cont){
        // The popup itself lives on MainControl as copyCancelDialog, and this reference is how the
        // listener reaches it.
        control = cont;
    }
    /**
     * Uses the same guard as CopyCancelCloseTimer, so a click and the timer can both fire without
     * a second dismiss.
     */
    @Override
    public void onClick(View v) {
        // Vibrate on touch when vibration is on
        control.vibrateOnTouch();

        // Close the dialog
        if (control.copyCancelDialog != null && control.copyCancelDialog.isShowing()) {
            // Closing here triggers CopyCancelDismissListener, which resets the dialog state.
            control.copyCancelDialog.dismiss();
        }
    }
}
