package com.ibm.ive.bmg;

/**
 * <p>
 * Abstract class for fonts
 * 
 * @see com.ibm.ive.bmg.font.IBmgFontFactory
 */
public abstract class BmgFont extends BmgObject {
    public final static int NORMAL = 0x00;

    public final static int BOLD = 0x01;

    public final static int ITALIC = 0x02;

    public final static int BOLD_ITALIC = 0x03;

    /**
     * Constants specifying the layout direction of some glyphs
     */
    public final static int LEFT_TO_RIGHT = 0x00;

    public final static int RIGHT_TO_LEFT = 0x01;

    public final static int TOP_TO_DOWN = 0x02;

    public final static int DOWN_TO_TOP = 0x03;

    public final static int MODE_NORMAL = 0;

    public final static int MODE_LIGHT = 1;

    public final static int MODE_MONO = 2;

    public final static int MODE_LCD_RGB = 3;

    public final static int MODE_LCD_BGR = 4;

    public final static int MODE_LCD_V_RGB = 5;

    public final static int MODE_LCD_V_BGR = 6;
    
    /** The mode in which this font was rasterized */
    public int fMode = _defaultMode;
    
    private int fDirection = LEFT_TO_RIGHT;
    
    private boolean fKerning = true;
    
    private BmgFontData fFontData;
    
    /**
     * Declared after fMode but still initialised first because it is static.
     */
    private static int _defaultMode = MODE_NORMAL;

    /**
     * Hide constructor
     */
    protected BmgFont(BmgFontData fontData) {
    	fFontData = fontData;
    }

    /**
     * @return font name
     */
    public abstract String getName();

    /**
     * @return font height (in pixels). The height is the ascent, descent, and
     *         leading.
     */
    public int getHeight() {
        // Full line height, for example leading 2 + ascent 10 + descent 3 = 15 pixels.
        return getLeading() + getAscent() + getDescent();
    }

    /**
     * @return font leading (in pixels)
     */
    abstract public int getLeading();

    /**
     * @return font ascent (in pixels)
     */
    abstract public int getAscent();

    /**
     * @return font descent (in pixels)
     */
    abstract public int getDescent();

    /**
     * @param ch
     * @return the width needed for a char (in pixels)
     */
    abstract public int getCharWidth(char ch);

    /**
     * 
     * @param chars
     * @return width (in pixels)
     */
    public int getCharsWidth(char chars[]) {
        // Widths are summed per char with no kerning applied here; an int sum of pixel widths is
        // used.
        int w = 0;
        for (int i = 0, l = chars.length; i < l; i++) {
            w += getCharWidth(chars[i]);
        }
        return w;
    }

    /**
     * @param str
     * @return width (in pixels)
     */
    public int getStringWidth(String str) {
        // A null string throws NullPointerException.
        return getCharsWidth(str.toCharArray());
    }

    /**
     * 
     * @return style or information about style
     */
    abstract public int getStyle();
    
    /**
	 * Returns a {@link BmgFontData} representing the receiver.
	 * <p>
	 * A <code>BmgFontData</code> object represents a device and platform independent API 
	 * which can be used to acquire other BMG <code>BmgFont</code> object.
	 * </p>
	 *
	 * @return a <code>BmgFontData</code> object for the receiver
	 *
	 */
    public BmgFontData getFontData(){
    	return fFontData;
    }
    
    /**
     * Render the chars with the given graphics context
     * 
     * @param gc
     * @param chars
     * @param x
     * @param y
     * @return the width (in pixels) required
     */
    abstract protected int render(BmgGC gc, char[] chars, int x, int y);

    public BmgComposer createComposer() {
    	// Uses this font's current direction, so setDirection changes later composers only.
    	return createComposer(fDirection);
    }
    public BmgComposer createComposer(String text) {
    	return createComposer(fDirection).append(text);
    }
    public abstract BmgComposer createComposer(int direction);
    
    public int getMode() {
        return fMode;
    }
    public void setMode( int mode ) {
    	// Accepted range is MODE_NORMAL (0) to MODE_LCD_V_BGR (6).
    	if( mode < 0 || mode > MODE_LCD_V_BGR )
    		throw new IllegalArgumentException("mode value out of range");
        fMode = mode;
    }
    public int getDirection() {
    	return fDirection;
    }
	public void setDirection(int defaultDirection) {
		// Accepted range is LEFT_TO_RIGHT (0) to DOWN_TO_TOP (3).
		if( defaultDirection < 0 || defaultDirection > DOWN_TO_TOP)
			throw new IllegalArgumentException("direction value out of range");
		this.fDirection = defaultDirection;
	}
	public boolean isKerning() {
		return fKerning;
	}
	public void setKerning(boolean kerning) {
		this.fKerning = kerning;
	}
	
	public boolean needsUpdate() {
		return false;
	}
	
	public abstract boolean containsCodepoint( int codepoint );
	public abstract boolean isScalable();
}
