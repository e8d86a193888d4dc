package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgFontData;
import com.ibm.ive.bmg.BmgFontManager;
import com.siemens.fsp.epos.ws.mw.IFontCache;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Font manager which keeps track of all loaded fonts within an application.
 * Fonts are stored in the cache under a name (font ID) and may be retrieved
 * by that name; to obtain a font, it must have been registered earlier.
 */
class FontCache implements IFontCache
{
	/**
	 * Maps font IDs to BmgFont objects; registering an ID again replaces the old font.
	 */
	protected HashMap
		fFontData = new HashMap(15);
	
	/**
	 * The name the default font is registered under.
	 */
	public static final String
		FONT_DEFAULT = "Default";
		
	private static final int
		DEFAULT_SIZE = 18;
		
/**
 * Creates an empty font cache.
 */	
public FontCache() 
{
	super();
}
/**
 * Loads and registers the default font.
 */	
public void loadDefaultFont()
{
	registerFont(FONT_DEFAULT, getClass(), "MDDefault-12-Plain-102dpi.efnt");
}
/**
 * The file name doubles as the font ID.
 */
public boolean registerFont(Class theClass, String fontName, int size)
{
	BmgFontData[] fd = BmgFontManager.loadFont(theClass, fontName);
	return storeFont(fontName, fd, size);
}

public boolean registerFont(Class theClass, String fontName)
{
	return registerFont(theClass, fontName, DEFAULT_SIZE);
}

/**
 * Linear search by value; with one font under several IDs, any of those IDs may come back.
 */
public String getFontByName(BmgFont fnt)
{
	Set set = fFontData.entrySet();
	Iterator it = set.iterator();
	while (it.hasNext())
	{
		Map.Entry element = (Map.Entry) it.next();
		if (element.getValue().equals(fnt))
			return (String)element.getKey();
	}
	return null;
}
/**
 * Stores a single font under an identifier provided and returns success
 */
protected boolean storeFont(String fontID, BmgFontData[] fd, int size)
{
	// An empty or failed load stores nothing and returns false, keeping any font already
	// registered under the ID.
	if (fd == null || fd.length == 0)
		return false;
		
	// Only the last font data entry is used, scaled to the requested size.
	BmgFont fnt = fd[fd.length-1].getFont(size); // pick the highest in position
	fFontData.put(fontID, fnt);
	return true;
}
public String[] getFontNames()
{
	Set keys = fFontData.keySet();
	String[] res = new String[keys.size()];
	keys.toArray(res);
	return res;
}

public boolean registerFont(String fontID, Class theClass, String fontName, int size)
{
	BmgFontData[] fd = BmgFontManager.loadFont(theClass, fontName);
	return storeFont(fontID, fd, size);
}

public boolean registerFont(String fontID, Class theClass, String fontName)
{
	return registerFont(fontID, theClass, fontName, DEFAULT_SIZE);
}

public boolean isFontAvailable(String fontID)
{
	if (getFont(fontID) != null)
		return true;
	return false;
}

public BmgFont getFont(String fontID)
{
	if (fontID == null)
		return null;
	Object res = fFontData.get(fontID);
	if (res == null)
		return null;
	return (BmgFont) res;
}

public BmgFont getDefaultFont()
{
	return getFont(FONT_DEFAULT);
}

public void freeFonts() 
{
	BmgFontManager.dispose(); // frees the material within the manager
}

/* (non-Javadoc)
 * @see com.siemens.fsp.epos.ws.mw.IFontCache#registerFont(java.lang.String, java.io.InputStream)
 */
public boolean registerFont(String fontID, InputStream resource)
{
	// The font ID is also passed as the name to the loader.
	BmgFontData[] fd = BmgFontManager.loadFont(resource, fontID);
	return storeFont(fontID, fd, DEFAULT_SIZE);
}
/* (non-Javadoc)
 * @see com.siemens.fsp.epos.ws.mw.IFontCache#registerFont(java.lang.String, java.io.InputStream, java.lang.String)
 */
public boolean registerFont(String fontID, InputStream resource, String fileExtension) 
{
	// Only the extension is given to the loader, behind a placeholder base name.
	BmgFontData[] fd = BmgFontManager.loadFont(resource, "x." + fileExtension);
	return storeFont(fontID, fd, DEFAULT_SIZE);
}
/**
 * Auxiliary method to determine the stored fonts that are related, means:
 * by same family and style.
 */
protected BmgFont[] getRelatedFontsBySize(BmgFont checkFont)
{
	String family = checkFont.getName();
	int style = checkFont.getStyle();
	
	ArrayList found = new ArrayList(); 
	Collection fonts = fFontData.values();
	Iterator iter = fonts.iterator();
	while (iter.hasNext())
	{
		BmgFont fnt = (BmgFont) iter.next();
		if (fnt.getName().equals(family) && fnt.getStyle() == style)
			found.add(fnt);
	}
	
	BmgFont[] fntArray = new BmgFont[found.size()];
	found.toArray(fntArray);
	// Sorted by FontSizeComparator, so the fitting search below depends on its order.
	Arrays.sort(fntArray, new FontSizeComparator());
	return fntArray;
}
/**
 * Should locate fonts related to each other by same name and style.
 * These will be sorted used to find the relative fitting member.
 */
protected String getFittingFont(char[] text, int maxWidth, int maxHeight, BmgFont baseFont)
{
	// Fails with an empty array if the base font is not cached, since res[0] is then read.
	BmgFont[] res = getRelatedFontsBySize(baseFont);
	int offs = res.length-1; 
	// inverse search along indexes ...
	for (int i=0; i<res.length; i++)
	{
		// Example: with 4 fonts, i 0..3 gives indices 3,2,1,0, so the last sorted font is tried
		// first.
		int indx = Math.abs(offs - i);
		BmgFont fnt = res[indx]; // walk indices from last to first
		if (fnt.getHeight() <= maxHeight && fnt.getCharsWidth(text) <= maxWidth)
			return getFontByName(fnt); // (valid font immediately returned; nothing to be done)
	}
	// When nothing fits within both limits, the first sorted font is returned anyway.
	return getFontByName(res[0]); // take first in order, then
}
/* (non-Javadoc)
 * @see com.siemens.fsp.epos.ws.mw.IFontCache#registerFont(java.lang.String, java.io.InputStream, int)
 */
public boolean registerFont(String fontID, InputStream resource, int size)
{
	BmgFontData[] fd = BmgFontManager.loadFont(resource, fontID);
	return storeFont(fontID, fd, size);
}
/* (non-Javadoc)
 * @see com.siemens.fsp.epos.ws.mw.IFontCache#registerFont(java.lang.String, java.io.InputStream, java.lang.String, int)
 */
public boolean registerFont(String fontID, InputStream resource, String fileExtension, int size)
{
	BmgFontData[] fd = BmgFontManager.loadFont(resource, "x." + fileExtension);
	return storeFont(fontID, fd, size);
}
}
