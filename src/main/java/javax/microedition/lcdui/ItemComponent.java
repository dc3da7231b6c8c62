/*
 * Ties item peers to the displayable they sit on, records which one has focus, and prepares a
 * Graphics for painting a peer in place.
 */
package javax.microedition.lcdui;

/** The part of a displayable that holds item peers; it covers the displayable's whole screen. */
class ItemComponent {
	DisplayablePeer fDisplayablePeer;
	ItemPeer fFocus;

	ItemComponent(DisplayablePeer displayablePeer) {
		fDisplayablePeer = displayablePeer;
	}

	/** Puts g's origin at the peer and its clip on the peer; the restricted clip stays on the component. */
	void setOriginAndClip(Graphics g, ItemPeer peer) {
		// The restriction is reset to the whole screen first so that a previous peer's clip cannot
		// cut this one. Translating by the difference puts the origin at the peer's absolute
		// place, e.g. moving from (20,10) to (20,80) is translate(0, 70).
		g.restrictClip(0, 0, fDisplayablePeer.fScreen.getWidth(), fDisplayablePeer.fScreen.getHeight());
		g.translate(peer.fX - g.fTranslateX, peer.fY - g.fTranslateY);
		g.setClip(0, 0, peer.fWidth, peer.fHeight);
	}
}
