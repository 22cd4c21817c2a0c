/*
 * Closes the copy-complete popup when its button is pressed.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;

class CopyCompleteCloseClickListener implements android.view.View.OnClickListener {
    final MainControl control;
    CopyCompleteCloseClickListener(MainControl cont){
        // The popup lives on MainControl as copyCompleteDialog, reached through this reference.
        control = cont;
    }
    
    /**
     * Uses the same guard as CopyCompleteCloseTimer, so a click and the timer can both fire without a
     * second dismiss.
     */
    @Override
    public void onClick(View v) {
        // Vibrate on touch when vibration is on
        control.vibrateOnTouch();

        // Close the dialog
        if (control.copyCompleteDialog != null && control.copyCompleteDialog.isShowing()) {
            // Closing here triggers CopyCompleteDismissListener, which resets the dialog state.
            control.copyCompleteDialog.dismiss();
        }
    }
}
