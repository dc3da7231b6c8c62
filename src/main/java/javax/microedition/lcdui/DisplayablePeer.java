/*
 * Gives each caller a new Graphics on the shared screen image, with a full-screen clip and no
 * translation; getDisplayGraphics gives the locking variant that repaint uses.
 */
package javax.microedition.lcdui;

import java.awt.image.BufferedImage;

/** The peer of a displayable: it draws on the screen image handed in by whoever shows it. */
class DisplayablePeer {
	BufferedImage fScreen;

	DisplayablePeer(BufferedImage screen) {
		fScreen = screen;
	}

	Graphics getGraphics() {
		return new Graphics(fScreen);
	}

	GraphicsThreadsafe getDisplayGraphics() {
		return new GraphicsThreadsafe(fScreen);
	}
}
