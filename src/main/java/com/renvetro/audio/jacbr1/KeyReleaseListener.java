/*
 * Starts a 50 ms HoldTimer each time the back key is released on a dialog. Returning false leaves
 * every key event, back included, to the dialog's normal handling.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyReleaseListener implements DialogInterface.OnKeyListener {

    final MainControl control;
    
    KeyReleaseListener(MainControl cont){
        control = cont;
    }
    
    @Override
    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                HoldTimer holdTimer = new HoldTimer(this, 50, 50);
                holdTimer.start();
            }
        }

        return false;
    }

}
