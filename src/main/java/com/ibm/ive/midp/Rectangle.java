/*
 * Extends the java.awt rectangle so that an intersection never has a negative size, which Graphics
 * relies on for its clips.
 */
package com.ibm.ive.midp;

public class Rectangle extends java.awt.Rectangle {
	public Rectangle(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	/** The overlap of the two, with zero width and height where there is none. */
	public Rectangle intersection(Rectangle r) {
		// java.awt gives a negative size where nothing overlaps: (0,0,2,2) with (5,5,2,2) gives
		// (5,5,-3,-3), clamped here to (5,5,0,0).
		java.awt.Rectangle overlap = super.intersection(r);
		return new Rectangle(overlap.x, overlap.y, Math.max(overlap.width, 0), Math.max(overlap.height, 0));
	}
}
