package com.ibm.ive.bmg;

import com.ibm.ive.bmg.font.IBmgFontFactory;

/**
 * <p>
 * Font data that does not depend on rasterization platform
 * </p>
 * <p>
 * Instanced of this class are created by devices implementing {@link IBmgFontFactory}
 * to give a compact representation over a set of attributes.
 * </p>
 * 
 * <p>
 * <p>
 * BMG users should use this class for declaring fonts and then use
 * {@link BmgFont} for rendering text to a surface.
 * </p>
 */
public class BmgFontData {
	private String fName;
	private int fHeight;
	private int fStyle;
	private IBmgFontFactory fFontFactory;

	public BmgFontData(IBmgFontFactory fontFactory, String name, int height, int style) {
		super();
		fFontFactory = fontFactory;
		fName = name;
		fHeight = height;
		fStyle = style;
	}
	/**
	 * Creates (if necessary) and returns the resource described by this
	 * FontData object.
	 */
	public BmgFont getFont(int height) {
    // Disposal nulls the factory, so without this check the next line would throw
    // NullPointerException instead of BmgError.
    if (isDisposed())
      throw new BmgError(BmgMsg.getString("BMG026", "BmgFontData")); //$NON-NLS-1$ //$NON-NLS-2$
		return fFontFactory.getFont(this, height);
	}
  
  public BmgFont getFont() {
    // A height of -1 means unset and falls back to 12 pixels.
    if ( -1 == fHeight)
      // default size when no height is set
      return getFont(12); 
    return getFont(fHeight);
  }
	/**
	 * Returns the name of the receiver.
	 *
	 * @return the name of the font data
	 */
	public String getName() {
		return fName;
	}
	/**
	 * Returns the height of the receiver.
	 *
	 * @return the height of this <code>BmgFontData</code>
	 */
	public int getHeight() {
		return fHeight;
	}
  /**
   * Returns the style of the receiver. The result will be one or
   * more of the constants <code>NORMAL</code>, <code>BOLD</code> or
   * <code>ITALIC</code> combined using bitwise-OR. If the value
   * of the style is not relevant, this method may return
   * <code>NORMAL</code>.
   *
   * @return the style of this <code>BmgFontData</code>
   */
  public int getStyle(){
    return fStyle;
  }
  
	/**
	 * Used to get the factory that created this font data.
	 */
	IBmgFontFactory getFontFactory() {
		return fFontFactory;
	}
	
	public void dispose(){
		// Calling dispose twice throws NullPointerException, because the factory is already null.
		fFontFactory.dispose(this);
		fFontFactory = null;
	}
	/**
	 * Returns true only if this font data has been disposed.
	 */
	public boolean isDisposed() {
		// Disposed state is inferred only from the factory reference being cleared.
		if (fFontFactory == null)
			return true;
		return false;
	}
}
