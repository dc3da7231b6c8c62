/*
 * Base of items: it holds the preferred size, -1 while unlocked, which the peer hands on to the
 * item's size methods.
 */
package javax.microedition.lcdui;

public abstract class Item {
	int fPreferredWidth = -1;
	int fPreferredHeight = -1;

	public void setPreferredSize(int width, int height) {
		fPreferredWidth = width;
		fPreferredHeight = height;
	}
}
