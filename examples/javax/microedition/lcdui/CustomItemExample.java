/*
 * Builds a 176x208 screen image, lays out two custom items on one form component, drives them
 * through the calls a form and a device would make, and saves the result. main sets each peer's
 * component, position and size before any notification, so sizeChanged and showNotify see real
 * bounds. The static paint then draws every peer through one Graphics, moving its origin and clip
 * per peer. The items only log what reaches them, so the printed trace shows the order of calls,
 * and the image shows the last full paint plus the green repaint.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.IMediaContainerListener;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

/** Plays the form and the device for two items; writes the screen as a PNG to args[0]. */
public class CustomItemExample {
	/** Prints each call; paints a box that a pointer release turns green. */
	static class Box extends CustomItem {
		String fName;
		int fColor;

		Box(String name, int color) {
			fName = name;
			fColor = color;
		}

		void log(String call) {
			System.out.println(fName + "." + call);
		}

		protected int getMinContentWidth() {
			log("getMinContentWidth()");
			return 40;
		}
		protected int getMinContentHeight() {
			log("getMinContentHeight()");
			return 20;
		}
		protected int getPrefContentWidth(int height) {
			log("getPrefContentWidth(" + height + ")");
			return 120;
		}
		protected int getPrefContentHeight(int width) {
			log("getPrefContentHeight(" + width + ")");
			return 50;
		}
		protected void paint(Graphics g, int w, int h) {
			log("paint(w=" + w + ", h=" + h + ")");
			g.setColor(fColor);
			g.fillRect(4, 4, w - 8, h - 8);
		}
		protected void sizeChanged(int w, int h) {
			log("sizeChanged(" + w + ", " + h + ")");
		}
		protected void keyPressed(int keyCode) {
			log("keyPressed(" + keyCode + "), game action " + getGameAction(keyCode));
		}
		protected void keyReleased(int keyCode) {
			log("keyReleased(" + keyCode + ")");
		}
		protected void keyRepeated(int keyCode) {
			log("keyRepeated(" + keyCode + ")");
		}
		protected void pointerPressed(int x, int y) {
			log("pointerPressed(" + x + ", " + y + ")");
		}
		protected void pointerDragged(int x, int y) {
			log("pointerDragged(" + x + ", " + y + ")");
		}
		protected void pointerReleased(int x, int y) {
			log("pointerReleased(" + x + ", " + y + ")");
			// The color changes before repaint so that the immediate redraw through the display
			// graphics already shows green.
			fColor = 0x33aa33;
			repaint();
		}
		protected boolean traverse(int dir, int viewportWidth, int viewportHeight, int[] visRect_inout) {
			log("traverse(" + dir + ")");
			return true;
		}
		protected void traverseOut() {
			log("traverseOut()");
		}
		protected void showNotify() {
			log("showNotify()");
		}
		protected void hideNotify() {
			log("hideNotify()");
		}
	}

	static class MediaBox extends Box implements IMediaContainerListener {
		MediaBox(String name, int color) {
			super(name, color);
		}
		public void showMedia(int x, int y, int width, int height) {
			log("showMedia(" + x + ", " + y + ", " + width + ", " + height + ")");
		}
		public void hideMedia() {
			log("hideMedia()");
		}
	}

	/**
	 * Clears the whole screen to white, then paints each peer in turn; setOriginAndClip works from
	 * the translation the previous peer left, so one Graphics serves all peers.
	 */
	static void paint(ItemComponent component, CustomItemPeer[] peers) {
		Graphics g = component.fDisplayablePeer.getGraphics();
		g.setColor(0xffffff);
		g.fillRect(0, 0, 176, 208);
		for (int i = 0; i < peers.length; i++) {
			component.setOriginAndClip(g, peers[i]);
			peers[i].paint(g);
		}
	}

	public static void main(String[] args) throws Exception {
		BufferedImage screen = new BufferedImage(176, 208, BufferedImage.TYPE_INT_RGB);
		ItemComponent component = new ItemComponent(new FormPeer(screen));
		CustomItemPeer[] peers = {new CustomItemPeer(new Box("box", 0x3366cc)),
				new CustomItemPeer(new MediaBox("media", 0xcc3333))};
		for (int i = 0; i < peers.length; i++) {
			CustomItemPeer peer = peers[i];
			peer.fItemComponent = component;
			peer.fX = 20;
			peer.fY = 10 + i * 70;
			// The peer's preferred size includes its border, so 120x50 of content gives 124x54;
			// the second item at y 80 then ends at row 134, inside the 208-pixel screen.
			peer.fWidth = peer.getPrefContentWidth();
			peer.fHeight = peer.getPrefContentHeight();
			peer.sizeChanged(peer.fWidth, peer.fHeight);
			peer.showNotify();
		}
		// Focus is set before the first paint so that this paint draws the first box as the
		// focused item.
		component.fFocus = peers[0];
		paint(component, peers);
		// Key '6' reaches the item together with game action 5 from CanvasPeer's table.
		peers[0].keyPressed('6');
		peers[0].traverseOut();
		component.fFocus = peers[1];
		peers[1].traverse(CustomItem.TRAVERSE_VERTICAL, 176, 208, new int[4], 0, 0);
		paint(component, peers);
		// Pointer coordinates are relative to the peer, border included, and the item receives
		// them less 2 each, so (30, 20) arrives as (28, 18).
		peers[1].pointerPressed(30, 20);
		peers[1].pointerDragged(40, 25);
		peers[1].pointerReleased(40, 25);
		System.out.println("interaction modes 0x" + Integer.toHexString(peers[0].fCustomItem.getInteractionModes()));
		for (int i = 0; i < peers.length; i++) {
			peers[i].hideNotify();
			peers[i].dispose();
		}
		// args[0] must be given; with no argument this line throws ArrayIndexOutOfBoundsException
		// after the whole run.
		ImageIO.write(screen, "png", new File(args[0]));
	}
}
