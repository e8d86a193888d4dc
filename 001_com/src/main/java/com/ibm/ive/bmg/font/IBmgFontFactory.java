package com.ibm.ive.bmg.font;

import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgFontData;

import java.io.InputStream;

/**
 * <p>Implements the collection of 
 * of BmgFonts. Encapsulates the mechanisms to
 * look up, load, and dispose fonts.</p>
 */
public interface IBmgFontFactory {

	/**
	 * <p>Returns the font described by the
	 * BmgFontData.</p>
	 */
	public BmgFont getFont(BmgFontData description, int mode);
	
	/**
	 * <p>Returns the font description for all fonts in the factory.</p>
	 */
	public BmgFontData[] getAllFontData();
	
	/**
	 * <p>Loads the stored definitions of fonts from an InputStream.</p>
	 */
	public BmgFontData[] loadFontData(InputStream raw_font_data);

	/**
	 * <p>This manages the life cycle of a bmgfont using the BmgFontData as a reference.
	 * Once dispose is called, all referenced BmgFont objects must be released to be
	 * garbage collected.</p>
	 */
	public int dispose(BmgFontData desc);

}
