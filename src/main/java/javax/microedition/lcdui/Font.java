/*
 * Keeps one shared default Font; the class holds no font data.
 */
package javax.microedition.lcdui;

public final class Font {
	private static final Font DEFAULT_FONT = new Font();

	public static Font getDefaultFont() {
		return DEFAULT_FONT;
	}
}
