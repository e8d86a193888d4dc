package com.ibm.ive.bmg;

import com.ibm.ive.bmg.devices.PointerDevice;
import com.ibm.ive.bmg.incarnation.DisplayIncarnation;
import com.ibm.ive.bmg.incarnation.Incarnation;
import com.ibm.ive.bmg.incarnation.IncarnationWalker;
import com.ibm.ive.bmg.incarnation.platformnative.linux.Gaux;
import com.ibm.ive.bmg.incarnation.platformnative.linux.Gkeyb;
import com.ibm.ive.bmg.incarnation.platformnative.swt.CanvasAdapter;
import com.ibm.ive.bmg.incarnation.remote.RemoteResidence;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Represents a display that holds a list of overlays.
 */
public class BmgDisplay extends BmgObject implements BmgOverlayOwner
{
    /**
     * Construct a BmgDisplay on supplied image, with specified name.
     * 
     * See the static create(...) methods for public creation.
     */
    public BmgDisplay(BmgImage image, String name) {
        
    	fImage = image;
        fWidth = image.getWidth();
        fHeight = image.getHeight();
        fName = name;
        
        // Every constructed display is tracked, and the first one becomes the default.
        gDisplays.add (this);
        if (gDisplay  == null)
        	gDisplay = this;

    	// remember width and height of display
    	fScreen.x= 0;
    	fScreen.y= 0;
    	fScreen.width = image.getWidth();
    	fScreen.height = image.getHeight();
    }
	/**
	 * Fetch an array containing all displays.
	 * 
	 * @return displays
	 */
	public static BmgDisplay[] getAllDisplays() 
	{	
		BmgDisplay[] result = new BmgDisplay [gDisplays.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = (BmgDisplay)gDisplays.elementAt(i);
		}
		return result;
	}   
	/**
	 * Creates a display with the specified name and the default dimensions.
	 *
	 * @param displayName the name of the display window
	 *
	 * @return BmgDisplay the requested display;
	 */
	public static BmgDisplay create(String displayName) {
    	int dsWidth = BmgSystem.getDefaultResidence().getDefaultWidth();
    	int dsHeight = BmgSystem.getDefaultResidence().getDefaultHeight();

		return create(displayName, dsWidth, dsHeight);
	}
	/**
	 * Creates a display with the specified name and dimensions,
	 * limited to the default dimensions.
	 *
	 * @param displayName the name of the display window
	 * @param dsWidth the width of the display in pixels
	 * @param dsHeight the height of the display in pixels
	 *
	 * @return BmgDisplay the requested display;
	 */
	public static BmgDisplay create (String displayName, int dsWidth, int dsHeight) {
		int dsType = BmgSystem.getDefaultResidence().getImageType();
		BmgPalette dsPal = BmgSystem.getDefaultResidence().getPalette();
		// Requested sizes are clamped to the default residence size, so asking for 2000 wide on a
		// 640-wide residence gives 640.
		if (dsWidth > BmgSystem.getDefaultResidence().getDefaultWidth())
			dsWidth = BmgSystem.getDefaultResidence().getDefaultWidth();
		if (dsHeight > BmgSystem.getDefaultResidence().getDefaultHeight())
			dsHeight = BmgSystem.getDefaultResidence().getDefaultHeight();
		return create(displayName, dsWidth, dsHeight, dsType, dsPal);
	}
	/**
	 * Creates a display with the specified name and dimensions.
	 *
	 * @param displayName the name of the display window
	 * @param dsWidth the width of the display in pixels
	 * @param dsHeight the height of the display in pixels
	 * @param dsType the type of the display image
	 * @param dsPal the initial palette of the display
	 *
	 * @return BmgDisplay the requested display;
	 */
	public static BmgDisplay create (String displayName, int dsWidth, int dsHeight,
				int dsType, BmgPalette dsPal) {
		BmgImage dplImg = new BmgImage (dsWidth, dsHeight, dsType, dsPal);
		BmgDisplay dpl = new BmgDisplay (dplImg, displayName);

		return dpl;
	}
	/**
	 * Fetch the default (first) display
	 * 
	 * @return current display
	 */
	public static BmgDisplay getDefaultDisplay()
	{
		return gDisplay;
	}
    public void addEventListener (int command, int mode, IBmgEventListener listener) {
		BmgSystem.getEventQueue().addEventListener(this, command, mode, listener);
    }
    public void removeEventListener (int command, int mode, IBmgEventListener listener) {
    	BmgSystem.getEventQueue().removeEventListener(this, command, mode, listener);
	}

	public void open ()
	{
		// Keyboard and auxiliary devices are attached only for a remote residence and only when
		// their device files exist.
		if (getdefaultResidence() instanceof RemoteResidence ) {
			// There is a /dev/gkeyb
			if( new File( "/dev/gkeyb" ).exists() ) {
				try {
					Gkeyb kbd = new Gkeyb (null);
					kbd.connect(this);
				} catch (FileNotFoundException e) {
					// keep silent
				}
			}
			
			// There is a /dev/gaux
			if( new File( "/dev/gaux" ).exists() ) {
				try {
					new Gaux();
				} catch (FileNotFoundException e) {
					// keep silent
				}
			}
		}
	    // Creates this display's incarnation in the default residence before the devices start.
	    getdefaultResidence().getIncarnation(this);
		BmgSystem.startDevices();
	}
	/**
	 * Clears the display in the specified color.
	 *
	 * @param color the color with which to clear the display
	 */
	public void clear(BmgColor color) {
		BmgGC gc = getGC();
		gc.setColor(color);
		gc.fillRectangle(0, 0, getWidth(), getHeight());
		gc.dispose();
	}
	/**
	 * Disposes this display.
	 */
	public synchronized void dispose()
	{
		if (isDisposed())
			return;
			
		// Each remove() takes the overlay out of the list, so the loop always removes index 0
		// until the list is empty.
		while (fPrioritizedOverlays.size() > 0) {
			((BmgOverlay)fPrioritizedOverlays.get(0)).remove();
		}
		while (fNormalOverlays.size() > 0) {
			((BmgOverlay)fNormalOverlays.get(0)).remove();
		}
		
		gDisplays.removeElement(this);
		// The next remaining display becomes the default, or none when the last display is
		// disposed.
		if (gDisplays.size() == 0)
			gDisplay = null;
		else
			gDisplay = (BmgDisplay)gDisplays.elementAt(0);
		
		super.dispose();
	}
	/**
	 * Fetch the height of this display
	 * 
	 * @return display height
	 */
	public int getHeight() {
		return fHeight;
	}
	/**
	 * Fetch the image of this display
	 * 
	 * @return display image
	 */
	public BmgImage getImage() {
		return fImage;
	}
	/**
	 * Fetch the name of this BmgDisplay
	 */
	public String getName() {
		return fName;
	}
	/**
	 * Fetch a graphics context for this display.
	 * <p>
	 * Used internally by the {@link #clear} method. 
	 * 
	 * @return gc bitmap context
	 */
	public BmgGC getGC()
	{
		validate();
		return new BmgDisplayGC(this);
	}
	/**
	 * Fetch the palette for this display.
	 * 
	 * @return current palette
	 */
	public BmgPalette getPalette()
	{
		validate();
		return getImage().getPalette();
	}
	/**
	 * Fetch the type of this display.
	 * 
	 * @return display image type
	 */
	public int getType()
	{
		return fImage.getType();
	}
	/**
	 * Fetch the width of this display
	 * 
	 * @return display width
	 */
	public int getWidth() {
		return fWidth;
	}
	protected void validate()
	{
		if (isDisposed())
			throw new BmgError("Display is disposed");
	}
	/**
	 * Sets a new palette for this display.
	 *  
	 * @param palette the new palette 
	 */
	public void setPalette(final BmgPalette palette) {
		validate();
		// The palette kind must match the display image: a direct palette for a direct image type
		// and an indexed palette otherwise.
		if ((BmgImage.isDirect(getType())) != palette.isDirect())
			throw new IllegalArgumentException();

		fImage.setPalette(palette);

		IncarnationWalker walker = new IncarnationWalker()
		{
			public void handle(Incarnation inc)
			{
	            DisplayIncarnation dpl = (DisplayIncarnation) inc;
	            dpl.setPalette (palette);
			}
		};
		walkIncarnations(walker);
	}
	/**
	 * Request the following area to be modified.
	 * May be used for partial display updates.  
	 * 
	 * @param x upper left corner 
	 * @param y upper left corner
	 * @param width modify area
	 * @param height modify area
	 */
	public void updateBegin(final int x, final int y, final int width, final int height) {		
		IncarnationWalker walker = new IncarnationWalker()
		{
			public void handle(Incarnation inc)
			{
	            DisplayIncarnation dpl = (DisplayIncarnation) inc;
				dpl.updateBegin(x, y, width, height);
			}
		};
		walkIncarnations(walker);
	}
	/**
	 * Signal that modification of the following area has finished.
	 * May be used for partial display updates.  
	 * 
	 * @param x upper left corner 
	 * @param y upper left corner
	 * @param width modify area
	 * @param height modify area
	 */
	public void updateEnd(final int x, final int y, final int width, final int height) {
		IncarnationWalker walker = new IncarnationWalker()
		{
			public void handle(Incarnation inc)
			{
	            DisplayIncarnation dpl = (DisplayIncarnation) inc;
				dpl.updateEnd(x, y, width, height);
			}
		};
		walkIncarnations(walker);
	}
	  /**
	   * Answers a string containing a concise, human-readable description of this BmgDisplay.
	   */
	public String toString() {
		if (isDisposed()) return "BmgDisplay (disposed)";
	
		return "BmgDisplay{" + getWidth() + "x" + getHeight() + "; " + BmgImage.getTypeName(getType()) + "; " + getName() + "}";
    }

	protected BmgImage fImage;
	protected String fName;
	protected int fWidth;
	protected int fHeight;

	protected ArrayList fPrioritizedOverlays= new ArrayList();
	protected BmgOverlayList fNormalOverlays= new BmgOverlayList(this);
	private BmgRectangle fScreen= new BmgRectangle();

	protected final static int FLAG_UDATE_BEGIN=1;
	protected final static int FLAG_UDATE_END=2;
	protected final static int FLAG_LOCK=4;
	private static BmgDisplay gDisplay;
	private static Vector gDisplays = new Vector();
	/**
	 * Fetch the list of normal overlays of this display.
	 *
	 * @return overlay list
	 */
	public BmgOverlayList getOverlayList ( ) {
		return fNormalOverlays;
	}
	/**
	 * Adds the specified BmgOverlay on top of the normal overlays of the display.
	 * 
	 * @param ovl the overlay to be added to the display
	 */
	public void addOverlay (final BmgOverlay ovl) {
		// An overlay belongs to one owner at a time; it is detached from its previous owner first.
		if (ovl.fOwner != null) {
		    ovl.fOwner.removeOverlay(ovl);
		}
		ovl.fOwner = this;
		fNormalOverlays.addToTop(ovl);

		IncarnationWalker walker = new IncarnationWalker()
		{
			public void handle(Incarnation inc)
			{
                // Ensures the overlay has an incarnation in each residence before that display
                // incarnation rebuilds its overlay list.
                inc.getResidence().getIncarnation(ovl);
                DisplayIncarnation di = (DisplayIncarnation) inc;
				di.updateOverlayList();
			}
		};
		walkIncarnations(walker);
		
		ovl.redraw();
	}
	/**
	 * Updates the overlay list of all incarnations of this display.
	 */
	public void refreshOverlays () {
		IncarnationWalker walker = new IncarnationWalker()
		{
			public void handle(Incarnation inc)
			{
                DisplayIncarnation di = (DisplayIncarnation) inc;
				di.updateOverlayList();
			}
		};
		walkIncarnations(walker);
	}
	/**
	 * Adds the specified BmgOverlay to the prioritized overlays, ordered by weight.
	 * 
	 * @param ovl the overlay to be added to the display
	 */
	public void addPrioritizedOverlay (final BmgOverlay ovl) {
		if (ovl.fOwner != null) {
		    ovl.fOwner.removeOverlay(ovl);
		}
		ovl.fOwner = this;
		int i;
		// Finds the first overlay of equal or greater weight, so lower weights come first and a
		// new overlay goes before existing ones of the same weight.
		for (i = 0; i < fPrioritizedOverlays.size(); i++) {
			BmgOverlay o = (BmgOverlay)fPrioritizedOverlays.get(i);
			if (ovl.fWeight <= o.fWeight)
				break;
		}
		fPrioritizedOverlays.add(i, ovl);

		IncarnationWalker walker = new IncarnationWalker()
		{
			public void handle(Incarnation inc)
			{
                inc.getResidence().getIncarnation(ovl);
                DisplayIncarnation di = (DisplayIncarnation) inc;
				di.updateOverlayList();
			}
		};
		walkIncarnations(walker);
		
		ovl.redraw();
	}
	/**
	 * Removes the specified BmgOverlay from the display.
	 * 
	 * @param ovl the overlay to be removed from the display
	 */
	public void removeOverlay (final BmgOverlay ovl) {
		// Incarnations are refreshed only when the overlay was actually in one of the lists.
		if (fNormalOverlays.remove(ovl) || fPrioritizedOverlays.remove(ovl)) {
			IncarnationWalker walker = new IncarnationWalker()
			{
				public void handle(Incarnation inc)
				{
	                DisplayIncarnation di = (DisplayIncarnation) inc;
					di.updateOverlayList();
				}
			};
			walkIncarnations(walker);
		}
		// The owner link is cleared only if it still points here, so removal from a foreign
		// display cannot detach it.
		if (ovl.fOwner == this)
		    ovl.fOwner = null;
	}
	public BmgRectangle getScreen() {
		return fScreen;
	}
	/**
	 * Get a pointer device associated to this display.
	 * This implementation always answers null.
	 */
	public PointerDevice getPointer() {
		return null;
	}
	/**
	 * Connect display to a swt container instance.
	 * @param _canvas a swt Container element  
	 */
	public void setSWTCanvas( final Object _canvas ) {
		IncarnationWalker walker = new IncarnationWalker()
		{
			public void handle(Incarnation inc) {
				if ( inc instanceof CanvasAdapter )
					((CanvasAdapter)inc).setSWTCanvas( _canvas );
			}
		};
		walkIncarnations(walker);		
	}
	/* (non-Javadoc)
	 * @see com.ibm.ive.bmg.BmgOverlayOwner#getDisplay()
	 */
	public BmgDisplay getDisplay() {
		return this;
	}


}
