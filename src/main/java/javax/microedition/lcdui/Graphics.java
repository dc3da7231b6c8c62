/*
 * Wraps a Graphics2D on a screen image and keeps its own copy of the translation and the clip.
 * fClipRect is in translated coordinates, while the restricted clip is in screen coordinates and
 * is shifted by the current translation whenever a clip is set. Callers restrict the clip first,
 * then translate and set the clip, as ItemComponent does.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Rectangle;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/** Draws on a screen image through java.awt; its clip never leaves the restricted clip. */
public class Graphics {
	public static final int SOLID = 0;
	BufferedImage fScreen;
	Graphics2D fGraphics2D;
	Rectangle fClipRect;
	int fRestrictedClipX, fRestrictedClipY, fRestrictedClipWidth, fRestrictedClipHeight;
	int fTranslateX, fTranslateY;
	int fStrokeStyle;
	Font fFont;

	Graphics(BufferedImage screen) {
		fScreen = screen;
		fGraphics2D = screen.createGraphics();
		// The restricted size must be set before setClip, which cuts against it; a zero size would
		// leave an empty clip.
		fRestrictedClipWidth = screen.getWidth();
		fRestrictedClipHeight = screen.getHeight();
		setClip(0, 0, fRestrictedClipWidth, fRestrictedClipHeight);
	}

	public void setColor(int rgb) {
		fGraphics2D.setColor(new Color(rgb));
	}

	public void fillRect(int x, int y, int width, int height) {
		fGraphics2D.fillRect(x, y, width, height);
	}

	public void drawRect(int x, int y, int width, int height) {
		fGraphics2D.drawRect(x, y, width, height);
	}

	public void translate(int x, int y) {
		fTranslateX += x;
		fTranslateY += y;
		fGraphics2D.translate(x, y);
		// Moving the origin by (x, y) moves the same screen area to (-x, -y) in the new
		// coordinates, and Graphics2D shifts its own clip the same way.
		fClipRect.translate(-x, -y);
	}

	public void setClip(int x, int y, int width, int height) {
		// With translation (3, 20) and restriction (0,0,30,30), the restriction becomes
		// (-3,-20,30,30), and setClip(0,0,20,16) yields (0,0,20,10).
		fClipRect = new Rectangle(x, y, width, height).intersection(new Rectangle(fRestrictedClipX - fTranslateX,
				fRestrictedClipY - fTranslateY, fRestrictedClipWidth, fRestrictedClipHeight));
		fGraphics2D.setClip(fClipRect);
	}

	/** Sets the restricted clip, in screen coordinates, and keeps the clip within it. */
	void restrictClip(int x, int y, int width, int height) {
		fRestrictedClipX = x;
		fRestrictedClipY = y;
		fRestrictedClipWidth = width;
		fRestrictedClipHeight = height;
		// Reapplying the current clip cuts it to the new restriction; a clip that is already
		// smaller is not widened again.
		setClip(fClipRect.x, fClipRect.y, fClipRect.width, fClipRect.height);
	}

	public void setStrokeStyle(int style) {
		fStrokeStyle = style;
	}

	public void setFont(Font font) {
		fFont = font;
	}
}
