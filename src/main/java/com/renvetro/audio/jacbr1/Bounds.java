/*
 * Plain mutable holder for four edge coordinates; nothing checks their order.
 */
package com.renvetro.audio.jacbr1;

class Bounds {		
	int left;
	int top;
	int right;
	int bottom;
}
