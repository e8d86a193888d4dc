package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgColor;

/**
 * A color definition for a CGW object<br>
 * All colors saved by this class are Java BmgColor objects.<br> 
 * A CgwColor object contains information for a background color,<br> 
 * a border color and a text color for every possible status of an object.
 * This class implements the functionality to handle transparent colors too.
 * 
 */
class ColorDefinition {

	// Color Types
	static final int COLOR_FG_NORMAL = 0; // Foreground = Text in Labels
	static final int COLOR_FG_SELECTED = 1;
	static final int COLOR_FG_FOCUSSED = 2;
	static final int COLOR_FG_DISABLED = 3;
	static final int COLOR_BG_NORMAL = 4; // Background = Fill color of Objects
	static final int COLOR_BG_SELECTED = 5;
	static final int COLOR_BG_FOCUSSED = 6;
	static final int COLOR_BG_DISABLED = 7;
	static final int COLOR_BORDER_NORMAL = 8;
	static final int COLOR_BORDER_SELECTED = 9;
	static final int COLOR_BORDER_FOCUSSED = 10;
	static final int COLOR_BORDER_DISABLED = 11;
	static final int COLOR_BLINK_ON = 12;
	static final int COLOR_BLINK_OFF = 13;
	static final int COLOR_COUNT = 14;
	
	/**
	 * Marker stored in fTransparency; any other value, including the default 0, means opaque.
	 */
	static final int COLOR_TRANSPARENCY = 0xfff;
	
	/**
	 * this is an array of every color of this object 
	 */
	protected BmgColor[] fColors;
	/**
	 * this is an array of the transparency flag of every color of this object
	 */
	protected int[] fTransparency;
	
	
	/**
	 * Creates the arrays for every possible color, both of its elements,
	 * the Java color and its transparency flag 
	 */
	public ColorDefinition(){
		// initialize everything
		fColors = new BmgColor[COLOR_COUNT];
		// Both arrays are indexed by the COLOR_ constants; an index outside 0 to 13 throws.
		fTransparency = new int[COLOR_COUNT];
	}
	
    
	/**
	 * sets a BmgColor c as color for element type
	 * it also removes the transparent flag for element type 
	 */
	
	public void setColor(int type, BmgColor col) {
		// Setting a color always clears its transparency; call setTransparentColor afterwards to
		// keep it transparent.
		fColors[type] = col;
		removeTransparency(type);
	}


	/**
	 * sets transparency for element type
	 */
	public void setTransparentColor(int type){
		// The stored BmgColor is left in place, so getColor still returns it while the entry is
		// transparent.
		fTransparency[type] = COLOR_TRANSPARENCY;
	}
	
	/** removes transparency flag for element type */
	public void removeTransparency (int type) {
		fTransparency[type] = 0;
	}
	
	/**
	 * sets a new RGB-color as color for element type<br>
	 * and removes its transparent flag.
	 * @see com.ibm.ive.bmg.BmgColor
	 */
	public void setColor(int type, int red, int green, int blue) {
		fColors[type] = new BmgColor(red, green, blue);
		removeTransparency(type);
	}
	
	
	/**
	 * Returns the BmgColor for element type.<br>
	 * (also for transparent colors!)
	 * 
	 * @return  BmgColor: color for element type
	 */
	public BmgColor getColor(int type) {
		return fColors[type];
	}
	
	
	/**
	 * Returns value of transparency flag for element type 
	 */
	
	public boolean isTransparent(int type) {
		
		if(fTransparency[type]==COLOR_TRANSPARENCY)
			return true;
		return false;
	}
	
	}
