/*
 * A dialog with a transparent window and no title bar that shows new_playlist_dialog. The title
 * feature has to be requested before setContentView, or Android throws.
 */
package com.renvetro.audio.jacbr1;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public class NewPlaylistDialog extends Dialog
{
    public NewPlaylistDialog(Context context) 
    {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.new_playlist_dialog);
    }
}
