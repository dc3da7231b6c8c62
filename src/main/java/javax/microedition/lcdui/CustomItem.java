/*
 * Base class of application-drawn items: subclasses supply sizes and painting and may override the
 * empty event hooks, which the peer calls. The peer links itself through fPeer, and repaint draws
 * only while that link is set.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.IMediaContainerListener;

public abstract class CustomItem extends Item {
	/**
	 * Bit flags OR-ed together into the interaction modes; all eight together give 0xff.
	 */
	protected static final int TRAVERSE_HORIZONTAL = 1, TRAVERSE_VERTICAL = 2, KEY_PRESS = 4, KEY_RELEASE = 8,
			KEY_REPEAT = 0x10, POINTER_PRESS = 0x20, POINTER_RELEASE = 0x40, POINTER_DRAG = 0x80;
	CustomItemPeer fPeer;
	/**
	 * Set once at construction: true for items that also implement IMediaContainerListener, such
	 * as MediaBox.
	 */
	boolean isMediaItem = this instanceof IMediaContainerListener;

	protected abstract int getMinContentWidth();
	protected abstract int getMinContentHeight();
	protected abstract int getPrefContentWidth(int height);
	protected abstract int getPrefContentHeight(int width);
	protected abstract void paint(Graphics g, int w, int h);
	protected void sizeChanged(int w, int h) {}
	protected void keyPressed(int keyCode) {}
	protected void keyReleased(int keyCode) {}
	protected void keyRepeated(int keyCode) {}
	protected void pointerPressed(int x, int y) {}
	protected void pointerReleased(int x, int y) {}
	protected void pointerDragged(int x, int y) {}
	protected boolean traverse(int dir, int viewportWidth, int viewportHeight, int[] visRect_inout) {
		return false;
	}
	protected void traverseOut() {}
	protected void showNotify() {}
	protected void hideNotify() {}

	public int getGameAction(int keyCode) {
		return CustomItemPeer.getGameAction(keyCode);
	}

	protected final int getInteractionModes() {
		return CustomItemPeer.getInteractionModes();
	}

	/** Redraws the content on the screen while the item has a peer. */
	protected final void repaint() {
		// The field is read once so that the null check and the call use the same peer.
		CustomItemPeer peer = fPeer;
		if (peer != null)
			peer.paintContent(peer.getDisplayGraphics());
	}
}
