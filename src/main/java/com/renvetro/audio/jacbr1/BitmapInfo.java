package com.renvetro.audio.jacbr1;

import android.graphics.Bitmap;

/**
 * A plain mutable holder for a bitmap and its placement. Nothing checks the sizes against the
 * bitmap.
 */
class BitmapInfo {
	Bitmap bitmap;
	int height;
	int offsetX;
	int offsetY;
	int width;
}
