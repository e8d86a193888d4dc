package com.ibm.ive.bmg.fonts;

import com.ibm.ive.bmg.BmgError;
import com.ibm.ive.bmg.BmgFontData;
import com.ibm.ive.bmg.BmgFontManager;
import com.ibm.ive.bmg.BmgMsg;

/**
 * BmgStandardFonts.
 */
 
/*
 * All standard fonts are obtained by calling BmgFontManager.loadFont().
 */
public class BmgStandardFonts {
	
	/*
	 * Monospaced font family. (Internal)
	 */
	public static String Monospaced = "Monospaced"; //$NON-NLS-0$

	/*
	 * Serif font family. (Internal)
	 */
	public static String Serif = "Serif"; //$NON-NLS-0$
	/*
	 * SansSerif font family. (Internal)
	 */
	public static String SansSerif = "SansSerif"; //$NON-NLS-0$

	/**
	 * Array of Font Face Names
	 */
	private static String[] gSupportedNames = {Monospaced, Serif, SansSerif};
	/**
	 * Array of supported font heights.
	 */
	private static int[] gSupportedHeights = {10, 12, 14, 18, 24, 36, 48};
	
	/**
	 * Filled on the first loadEfnt call and reused after that; it is the class handed to
	 * BmgFontManager.loadFont along with the resource name.
	 */
	static Class standardFontsClass  = null;
	
	/**
	 * This class is not intended to be instantiated as all calls are static.
	 */
	private BmgStandardFonts() {
		/* cannot construct instance */
	}
	
	/**
	 * Loads the appropriate BMG .efnt file as identified by the method arguments.
	 * @param name The name of the font face - "Serif", "SansSerif", or "Monospaced"
	 * @param height The height in pixels for the font - any one of (10, 12, 14, 18, 24, 36, 48)
	 * @param style The style of the font - this can be any one of BmgFont.NORMAL, BmgFont.BOLD, 
	 * BmgFont.ITALIC, or BmgFont.BOLD | BmgFont.ITALIC
	 * @return true if the font data was loaded, false otherwise
	 */
	
	/*
	 * This routine only loads the font files, it does not wrap the fonts
	 * in BmgFont objects.
	 */
	public static boolean loadEfnt(String name, int height, int style) {
		boolean found = false;
		
		// Name matching is exact and case-sensitive. A null name throws NullPointerException here,
		// before any BmgError.
		for (int i = 0; i < gSupportedNames.length; i++)
			if (name.equals(gSupportedNames[i]))
				found = true;
		if (!found)
			throw new BmgError(BmgMsg.getString("BMG038", name));
		
		// The flag is reset so that the height check does not inherit the name match.
		found = false;
		for (int j = 0; j < gSupportedHeights.length; j++)
			if (height == gSupportedHeights[j])
				found = true;
		
		if (!found)
			throw new BmgError(BmgMsg.getString("BMG039", height));
		
		String styleString;
		
		// Only style values 0 to 3 are accepted; any other bit pattern throws BMG042.
		switch (style) {
		case 0:
			styleString = "n";
			break;
		case 1:
			styleString = "b";
			break;
		case 2:
			styleString = "i";
			break;
		case (2 | 1):
			styleString = "bi";
			break;
		default:
			throw new BmgError(BmgMsg.getString("BMG042", style));
		}
			
		// For example "Serif", 12 and style 1 give "Serif-12-b.efnt".
		String fontResourceName = name + "-" + height + "-" + styleString + ".efnt";
		Class bmgStandardFonts = standardFontsClass;
		if (bmgStandardFonts == null) {
			try {
				bmgStandardFonts = Class.forName("com.ibm.ive.bmg.fonts.BmgStandardFonts");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			standardFontsClass = bmgStandardFonts;
		}
		BmgFontData [] fontDataArray = BmgFontManager.loadFont(bmgStandardFonts, fontResourceName);
		// Any non-null array counts as loaded, even an empty one.
		if(fontDataArray == null)
			return false;
		return true;
	}
	
}
