package com.renvetro.audio.jacbr1;

import android.graphics.Bitmap;

/**
 * A plain mutable holder for a bitmap and its placement. Nothing checks the edges against the
 * bitmap.
 */
class BitmapInfo {
	Bitmap bitmap;
	int bottom;
	int left;
	int top;
	int right;
}
