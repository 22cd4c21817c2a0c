package com.renvetro.audio.jacbr1;

import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener {
    final MainControl control;
    CancelClickListener(MainControl cont){
        control = cont;
    }
    
    /**
     * Closes the mode dialog without sending any request.
     */
    @Override
    public void onClick(View v) {
        // Reset the idle timer
        control.vibraterover();

        // Close the dialog
        control.powerOffDialog.dismiss();
    }
}
