/*
 * Each test builds a fresh 30x30 gray screen, form and component, and places peers of Recorder or
 * MediaRecorder on them. The items append each call to fCalls and, while fThrows is set, also
 * throw. The assertions read the call trace, the pixels and the peer's results, so they show where
 * the peer puts its 2-pixel border, how it shifts coordinates and how it handles item exceptions.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.*;

import com.ibm.ive.midp.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Test;

/** Runs the example's items through their peers on a gray screen; the items record their calls. */
public class CustomItemPeerTest {
	static final int GRAY = 0x808080;
	BufferedImage fScreen = new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB);
	FormPeer fForm = new FormPeer(fScreen);
	ItemComponent fComponent = new ItemComponent(fForm);
	StringBuffer fCalls = new StringBuffer();
	boolean fThrows;
	PrintStream fErr = System.err;
	ByteArrayOutputStream fErrBytes = new ByteArrayOutputStream();
	{
		// JUnit makes a new instance for each test, so each test captures System.err afresh;
		// restoreErr puts the saved stream back.
		System.setErr(new PrintStream(fErrBytes));
		Graphics g = fForm.getGraphics();
		g.setColor(GRAY);
		g.fillRect(0, 0, 30, 30);
	}

	@After
	public void restoreErr() {
		System.setErr(fErr);
	}

	void record(String call) {
		fCalls.append(call + ";");
		if (fThrows)
			throw new RuntimeException(call);
	}

	/** A black box that also paints outside its content. */
	class Recorder extends CustomItemExample.Box {
		Recorder() {
			super("", 0);
		}
		void log(String call) {
			record(call);
		}
		/**
		 * The corner square at (-1,-1) lies outside the content clip, so only its pixel at (0,0)
		 * reaches the screen.
		 */
		protected void paint(Graphics g, int w, int h) {
			super.paint(g, w, h);
			g.fillRect(-1, -1, 2, 2);
		}
	}

	class MediaRecorder extends CustomItemExample.MediaBox {
		MediaRecorder() {
			super("", 0);
		}
		void log(String call) {
			record(call);
		}
	}

	/** A 20x16 peer at (3, y). */
	CustomItemPeer peer(CustomItem item, int y) {
		CustomItemPeer peer = new CustomItemPeer(item);
		peer.fItemComponent = fComponent;
		peer.fX = 3;
		peer.fY = y;
		peer.fWidth = 20;
		peer.fHeight = 16;
		return peer;
	}

	int pixel(int x, int y) {
		return fScreen.getRGB(x, y) & 0xffffff;
	}

	String sizes(CustomItemPeer peer) {
		return peer.getMinContentWidth() + " " + peer.getMinContentHeight() + " " + peer.getPrefContentWidth() + " "
				+ peer.getPrefContentHeight();
	}

	@Test
	public void paintOnTheFormsScreenDrawsOutlineAndClearedContentAndReportsItsException() {
		CustomItemPeer peer = peer(new Recorder(), 20);
		assertSame(fForm, peer.getForm());
		fComponent.fFocus = peer;
		Graphics g = peer.getGraphics();
		fComponent.setOriginAndClip(g, peer);
		// With the peer at (3,20), the test expects the outline at (3,20), a gray gap at (4,21),
		// the content from (5,22) cleared to white with Recorder's corner pixel black, and the 8x4
		// box at content (4,4), screen (9,26) to (16,29).
		peer.paint(g);
		assertEquals("paint(w=16, h=12);", fCalls.toString());
		assertEquals(DisplayPeer.COLOR_FOREGROUND_RGB, pixel(3, 20));
		assertEquals(GRAY, pixel(4, 21));
		assertEquals(0, pixel(5, 22));
		assertEquals(0xffffff, pixel(20, 29));
		assertEquals(0, pixel(9, 29));
		// The content clip is 16x12 at (5,22), but the screen ends at row 29, which leaves 8 rows.
		assertEquals(new Rectangle(0, 0, 16, 8), g.fClipRect);
		assertEquals(new Rectangle(5, 5, 0, 0), new Rectangle(0, 0, 2, 2).intersection(new Rectangle(5, 5, 2, 2)));
		fThrows = true;
		// This paint throws; the test expects the peer to catch the exception and print its
		// message and trace to System.err.
		peer.paint(g);
		assertTrue(fErrBytes.toString().startsWith("Uncaught exception in CustomItem.paint" + System.lineSeparator()
				+ "java.lang.RuntimeException: paint"));
	}

	@Test
	public void repaintDrawsContentInPlaceUntilDisposed() {
		Recorder item = new Recorder();
		CustomItemPeer peer = peer(item, 12);
		item.repaint();
		assertEquals(0, pixel(5, 14));
		assertEquals(0xffffff, pixel(20, 25));
		assertEquals(GRAY, pixel(4, 13));
		// repaint draws only the content, so the border pixel (4,13) stays gray; after dispose, a
		// repaint in white must leave the black box at (9,18).
		peer.dispose();
		item.fColor = 0xffffff;
		item.repaint();
		assertEquals(0, pixel(9, 18));
	}

	@Test
	public void pointerReachesItemInContentCoordinates() {
		CustomItemPeer peer = peer(new Recorder(), 0);
		// The item gets coordinates less the 2-pixel border, so (10,7) becomes (8,5); the
		// release's repaint then logs a paint.
		assertTrue(peer.pointerPressed(10, 7) && peer.pointerDragged(11, 7) && peer.pointerReleased(12, 7));
		assertEquals("pointerPressed(8, 5);pointerDragged(9, 5);pointerReleased(10, 5);paint(w=16, h=12);",
				fCalls.toString());
	}

	@Test
	public void keysReachItemWithGameActionsAndModes() {
		CustomItemPeer peer = peer(new Recorder(), 0);
		assertTrue(peer.keyPressed('2') && peer.keyReleased('2') && peer.keyRepeated('2'));
		assertEquals("keyPressed(50), game action 1;keyReleased(50);keyRepeated(50);", fCalls.toString());
		assertEquals(0, peer.fCustomItem.getGameAction('*'));
		// 0xff is all eight mode bits.
		assertEquals(0xff, peer.fCustomItem.getInteractionModes());
	}

	@Test
	public void sizesAddTheBorder() {
		Recorder item = new Recorder();
		CustomItemPeer peer = peer(item, 0);
		item.setPreferredSize(50, -1);
		// A border of 4 is added to each size: 40+4, 20+4, 120+4, 50+4; the locked width 50
		// reaches getPrefContentHeight, and the unlocked height reaches getPrefContentWidth as -1.
		assertEquals("44 24 124 54", sizes(peer));
		peer.sizeChanged(100, 40);
		// sizeChanged(100, 40) reaches the item as 96x36, with the border taken off.
		assertEquals("getMinContentWidth();getMinContentHeight();getPrefContentWidth(-1);getPrefContentHeight(50);"
				+ "sizeChanged(96, 36);", fCalls.toString());
	}

	@Test
	public void traversalIsPassedOn() {
		CustomItemPeer peer = peer(new Recorder(), 0);
		assertTrue(peer.traverse(CustomItem.TRAVERSE_VERTICAL, 30, 30, new int[4], 0, 0));
		peer.traverseOut();
		assertEquals("traverse(2);traverseOut();", fCalls.toString());
	}

	@Test
	public void showAndHideReachItemOncePerShowingWithItsMedia() {
		// The hide before any show and the second show are ignored; showMedia gets the peer's own
		// bounds, border included.
		CustomItemPeer peer = peer(new MediaRecorder(), 0);
		peer.hideNotify();
		peer.showNotify();
		peer.showNotify();
		peer.hideNotify();
		assertEquals("showNotify();showMedia(0, 0, 20, 16);hideNotify();hideMedia();", fCalls.toString());
	}

	@Test
	public void throwingItemGetsEveryCallAndNoneFails() {
		fThrows = true;
		CustomItemPeer peer = peer(new Recorder(), 0);
		assertTrue(peer.pointerPressed(0, 0) && peer.pointerReleased(0, 0) && peer.pointerDragged(0, 0)
				&& peer.keyPressed(1) && peer.keyReleased(1) && peer.keyRepeated(1));
		// Sizes from a throwing item become 0 and traverse reports false; the void calls must
		// return without throwing.
		assertEquals("0 0 0 0", sizes(peer));
		assertFalse(peer.traverse(0, 0, 0, null, 0, 0));
		peer.sizeChanged(4, 4);
		peer.traverseOut();
		peer.showNotify();
		peer.hideNotify();
	}
}
