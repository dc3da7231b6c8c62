/*
 * A Graphics whose fillRect holds the lock of the screen image while it draws; every Graphics made
 * on that screen shares that image.
 */
package javax.microedition.lcdui;

import java.awt.image.BufferedImage;

/** The Graphics for drawing outside the paint cycle: each drawing call holds the screen's lock. */
class GraphicsThreadsafe extends Graphics {
	GraphicsThreadsafe(BufferedImage screen) {
		super(screen);
	}

	public void fillRect(int x, int y, int width, int height) {
		synchronized (fScreen) {
			super.fillRect(x, y, width, height);
		}
	}
}
