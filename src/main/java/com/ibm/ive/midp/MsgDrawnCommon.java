/*
 * Looks up a message by key in its resource bundle; an unknown key throws
 * MissingResourceException.
 */
package com.ibm.ive.midp;

import java.util.ResourceBundle;

public class MsgDrawnCommon {
	public static String getString(String key) {
		return ResourceBundle.getBundle("com.ibm.ive.midp.MsgDrawnCommon").getString(key);
	}
}
