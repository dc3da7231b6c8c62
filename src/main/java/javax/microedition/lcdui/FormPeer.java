/*
 * A form's displayable peer, which adds nothing to DisplayablePeer but its type.
 */
package javax.microedition.lcdui;

import java.awt.image.BufferedImage;

class FormPeer extends DisplayablePeer {
	FormPeer(BufferedImage screen) {
		super(screen);
	}
}
