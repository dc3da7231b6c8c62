/*
 * Connects a CustomItem to the form's layout and drawing. It paints a focus border and fills the
 * content area white, then gives the application a Graphics translated and clipped to the area
 * inside a BORDER_WIDTH margin. It also passes pointer, key, traversal, sizing and visibility
 * callbacks on to the CustomItem. Sizes and points cross between the two with the border added or
 * removed. Exceptions thrown by application callbacks are caught and printed, and the method
 * returns a default result instead.
 */
package javax.microedition.lcdui;

import com.ibm.ive.midp.Device;
import com.ibm.ive.midp.IMediaContainerListener;
import com.ibm.ive.midp.MsgDrawnCommon;
import com.ibm.ive.midp.Rectangle;

class CustomItemPeer extends ItemPeer {
	CustomItem fCustomItem;
	CustomItemPeer(CustomItem customItem ) {
		super(customItem);
		this.fCustomItem = customItem;
		// Registers this object as the item's peer; dispose clears the link again.
		fCustomItem.fPeer = this;
	}
	
	FormPeer getForm (){	
		return (FormPeer)fItemComponent.fDisplayablePeer;
	}
	
		
	void paint(Graphics g) {
		
		//Draw the focus border.
		paintBorder(g);		
		
		//Calculate the intersection of the clip rect with
		//the content rectangle.
		Rectangle contentRect = new Rectangle(BORDER_WIDTH, BORDER_WIDTH, 
											  fWidth-BORDER_WIDTH_TIMES_TWO, fHeight-BORDER_WIDTH_TIMES_TWO);
		
		// Example: for a 40x30 item the content rect is (2,2,36,26); a clip of (0,0,10,10) gives
		// an intersection of (2,2,8,8), so x and y become 0,0 in content coordinates.
		Rectangle intersectRect = contentRect.intersection(g.fClipRect);
		int x = intersectRect.x - BORDER_WIDTH;
		int y = intersectRect.y - BORDER_WIDTH;
		int width = intersectRect.width; 
		int height = intersectRect.height;
		
		g.setColor(0xffffff);
		// The fill runs before translate, so BORDER_WIDTH is added back to return to item
		// coordinates.
		g.fillRect(x + BORDER_WIDTH, y + BORDER_WIDTH, width, height);

		//Modify the origin and clipping rectangle of the Graphics object		
		g.translate(BORDER_WIDTH, BORDER_WIDTH);
				
		//Set the clip rect to the intersection of the content rectangle and the clip rect.
		//Note that the position and size of g.fClipRect is relative to the parent, so
		//it should be converted to content coordinates.
		g.setClip(x, y, width, height);
		
		//Set the restricted clip to the content rect
		g.restrictClip(g.fRestrictedClipX + fX + BORDER_WIDTH, g.fRestrictedClipY + fY + BORDER_WIDTH, 
						contentRect.width, contentRect.height);
		
				
		//Initialize the graphics object to its default settings
		g.setColor(0x0);
		// Resets colour, stroke and font so the application's paint does not inherit the state
		// left by the border drawing.
		g.setStrokeStyle(Graphics.SOLID);
		g.setFont(Font.getDefaultFont());
		
		try {
			// The application gets the full content size, not the clipped size.
			fCustomItem.paint(g, contentRect.width, contentRect.height);
		}
		catch (Exception e) {
			// A failing paint is reported, and the stroke style below is still reset.
			System.err.println(MsgDrawnCommon.getString("CustomItemPeer.UncaughtExceptionInPaint"));
			e.printStackTrace();
		}
		// make sure solid
		g.setStrokeStyle(Graphics.SOLID);
	} 
	
	void paintBorder(Graphics g) {
		if (hasFocus()) {
			g.setColor(DisplayPeer.COLOR_FOREGROUND_RGB);
			g.setStrokeStyle(Graphics.SOLID);
			// Subtracting LINE_WIDTH keeps the outline inside the fWidth by fHeight bounds.
			g.drawRect(0, 0, fWidth - LINE_WIDTH, fHeight - LINE_WIDTH);
		}
	}
		
	/**
	 * Unlike paint, this leaves the origin and clip as the caller set them. It fills the whole
	 * current clip and passes the content size, which is the item size minus both borders.
	 */
	void paintContent(Graphics g) {						
		int width = fWidth - BORDER_WIDTH_TIMES_TWO;	  
		int height = fHeight - BORDER_WIDTH_TIMES_TWO;

		//Fill with white		
		g.setColor(0xffffff);
		g.fillRect(g.fClipRect.x, g.fClipRect.y, g.fClipRect.width, g.fClipRect.height);
						
		//Initialize the graphics object to its default settings
		g.setColor(0x0);
		g.setStrokeStyle(Graphics.SOLID);
		g.setFont(Font.getDefaultFont());
				
		try {
			fCustomItem.paint(g, width, height);
		}
		catch (Exception e) {
			System.err.println(MsgDrawnCommon.getString("CustomItemPeer.UncaughtExceptionInPaint"));
			e.printStackTrace();
		}
		// make sure solid
		g.setStrokeStyle(Graphics.SOLID);
	} 

	static int getGameAction (int keyCode) {
		return CanvasPeer.getGameAction(keyCode);
	}
		
	private final static boolean SUPPORT_H_TRAVERSAL = true;
	private final static boolean SUPPORT_V_TRAVERSAL = true;
	/**
	 * The cached mask, where 0 means not yet computed. Key press and release are always set, so
	 * after the first call it is never 0 and is never computed again.
	 */
	private static int gInteractionModes = 0;
	private final static int LINE_WIDTH = 1;
	static final int BORDER_WIDTH = 2;
	static final int BORDER_WIDTH_TIMES_TWO = 4;
	
	static int getInteractionModes() {
		if (gInteractionModes == 0) {
		
			// Example: a device with pointer events but no drag or repeat events gives KEY_PRESS,
			// KEY_RELEASE, POINTER_PRESS, POINTER_RELEASE and both traversal flags.
			gInteractionModes |= CustomItem.KEY_PRESS | CustomItem.KEY_RELEASE;
			if (Device.hasPointerEvents())
				gInteractionModes |= CustomItem.POINTER_PRESS | CustomItem.POINTER_RELEASE;
			if (Device.hasPointerDragEvents())
				gInteractionModes |= CustomItem.POINTER_DRAG;
			if (Device.hasKeyRepeatEvents())
				gInteractionModes |= CustomItem.KEY_REPEAT;
			if (SUPPORT_H_TRAVERSAL)
				gInteractionModes |= CustomItem.TRAVERSE_HORIZONTAL;
			if (SUPPORT_V_TRAVERSAL)
				gInteractionModes |= CustomItem.TRAVERSE_VERTICAL;
		}
						
		return gInteractionModes;
	}
	
    boolean pointerPressed(int x, int y) {
		// Converts item coordinates to content coordinates; the item point (2,2) becomes (0,0).
		x = x-BORDER_WIDTH;
		y = y-BORDER_WIDTH;
		try 
		{
			fCustomItem.pointerPressed(x, y);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		// Returns true even when the application callback throws.
		return true;
    }

    boolean pointerReleased(int x, int y) {
		x = x-BORDER_WIDTH;
		y = y-BORDER_WIDTH;
		try 
		{
			fCustomItem.pointerReleased(x, y);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return true;
    }
	
    boolean pointerDragged(int x, int y) {
		x = x-BORDER_WIDTH;
		y = y-BORDER_WIDTH;
		try 
		{
			fCustomItem.pointerDragged(x, y);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return true;
    }
	
	boolean keyPressed (int keyCode) {
		try 
		{
			fCustomItem.keyPressed(keyCode);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
	
	boolean keyReleased (int keyCode) {
		try 
		{
			fCustomItem.keyReleased(keyCode);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
	
	boolean keyRepeated (int keyCode) { 
		try 
		{
			fCustomItem.keyRepeated(keyCode);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
	
	void dispose() {
		fCustomItem.fPeer = null;
	}
	
	GraphicsThreadsafe getDisplayGraphics() {
		GraphicsThreadsafe g = fItemComponent.fDisplayablePeer.getDisplayGraphics();
		// Places g on this item first. The translate and restrict steps then shrink drawing to the
		// content area, so the application cannot draw over the border.
		fItemComponent.setOriginAndClip (g, this);
		int x = fX + BORDER_WIDTH; 
		int y = fY + BORDER_WIDTH; 
		int width = fWidth - BORDER_WIDTH_TIMES_TWO;	  
		int height = fHeight - BORDER_WIDTH_TIMES_TWO;	
		
		g.translate(BORDER_WIDTH, BORDER_WIDTH);
		g.restrictClip(g.fRestrictedClipX + x, g.fRestrictedClipY + y, width, height);
		g.setClip(0, 0, width, height);
		return g;
	}
		
	int 
	getMinContentHeight()
	{
		try
		{
			int h = fCustomItem.getMinContentHeight();
			// Layout sizes include the border, so a minimum content height of 20 is reported as
			// 24. An exception gives 0.
			h += BORDER_WIDTH_TIMES_TWO;
			return h;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	}
	int 
	getMinContentWidth()
	{
		try
		{
			
			int w = fCustomItem.getMinContentWidth();
			w += BORDER_WIDTH_TIMES_TWO;
			return w;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	}
	
	int 
	getPrefContentHeight()
	{
		try
		{
			
			// Asks for the height that fits the preferred width currently stored on the item.
			int h = fCustomItem.getPrefContentHeight(fCustomItem.fPreferredWidth);
			h += BORDER_WIDTH_TIMES_TWO;
			return h;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	}
	int 
	getPrefContentWidth()
	{
		try
		{
			
			int w = fCustomItem.getPrefContentWidth(fCustomItem.fPreferredHeight);
			w += BORDER_WIDTH_TIMES_TWO;
			return w;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	}
	void
	sizeChanged(	int 		w, 
					int 			h)
	{
		// Removes the border before notifying the item, so a 40x30 layout size reaches the
		// application as 36x26.
		w -= BORDER_WIDTH_TIMES_TWO;
		h -= BORDER_WIDTH_TIMES_TWO;
		try
		{
			fCustomItem.sizeChanged(w,h);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public Graphics getGraphics () {
		return fItemComponent.fDisplayablePeer.getGraphics();
	}
	
	protected 
	boolean traverse( int direction, int viewportWidth,
								int viewportHeight, int[] visRect_inout, int currentX, int currentY)
	{
		try
		{
			// An exception from the application counts as no internal traversal, giving false.
			return fCustomItem.traverse(direction, viewportWidth,
										viewportHeight, visRect_inout);
		}
		catch (Exception e)	
		{
			e.printStackTrace();
			return false;
		}					   
	}
	
	protected 
	void
	traverseOut()
	{
		try
		{
			fCustomItem.traverseOut();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Tracks visibility so show and hide notifications reach the application only on a change;
	 * repeated calls are ignored.
	 */
	boolean fShown = false;
	void
	showNotify()
	{
		if (fShown == false) {
			fShown = true;
			try
			{
				fCustomItem.showNotify();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			// Media items also get showMedia with the item's full bounds, border included,
			// starting at 0,0.
			if (fCustomItem.isMediaItem)
				((IMediaContainerListener)fCustomItem).showMedia(0, 0, fWidth, fHeight);
		}
	}
	
	void
	hideNotify()
	{
		if (fShown) {
			fShown = false;
			try
			{
				fCustomItem.hideNotify();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			// Media is hidden only when the item was marked shown, matching the showMedia call
			// above.
			if (fCustomItem.isMediaItem)
				((IMediaContainerListener)fCustomItem).hideMedia();  
		}
	}
}
