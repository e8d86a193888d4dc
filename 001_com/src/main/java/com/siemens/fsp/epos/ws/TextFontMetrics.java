package com.siemens.fsp.epos.ws;

/**
 * Helper Interface to query width and height of pure text.
 * There is no image creation overhead (resource consuming vefully on ppc) for 
 * layout strategies (e.g. line wrapping or word cutting).
 * Each text is understood as one line.
 *
 */
public interface TextFontMetrics {
	
	/**
	 * Sets the text content. Allows reuse of this interface
	 * 
	 * @param text
	 */
	void setText(String text);

	/**
	 * Appends text to the contents
	 * 
	 * @param text
	 */
	void appendText(String text);

	/**
	 * @return the width of the defined text.
	 */
	int getWidth();
	
	/**
	 * @return  FontHeight of this font (constant value). Returns the number of vertical pixels of the whole text line.
	 */
	int getHeight();

}
