// Stand-in for the device, which is not rebuilt here: a touch phone with key repeat.
package com.ibm.ive.midp;

public class Device {
	public static boolean hasPointerEvents() {
		return true;
	}
	public static boolean hasPointerDragEvents() {
		return true;
	}
	public static boolean hasKeyRepeatEvents() {
		return true;
	}
}
