/*
 * Holds a peer's component and bounds; hasFocus reads the component, so fItemComponent must be set
 * before it is called.
 */
package javax.microedition.lcdui;

/** The peer of an item; its bounds, border included, are relative to its item component. */
abstract class ItemPeer {
	ItemComponent fItemComponent;
	int fX, fY, fWidth, fHeight;

	ItemPeer(Item item) {
	}

	boolean hasFocus() {
		return fItemComponent.fFocus == this;
	}
}
