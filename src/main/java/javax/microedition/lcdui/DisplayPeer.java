/*
 * Holds the foreground color, which the test expects for a focused item's outline.
 */
package javax.microedition.lcdui;

class DisplayPeer {
	static final int COLOR_FOREGROUND_RGB = 0x000000;
}
