/*
 * Plain holder pairing a text with an x and y position.
 */
package com.renvetro.audio.jacbr1;

class TrackInfo {
	int x;
	String text;
	int y;
}
