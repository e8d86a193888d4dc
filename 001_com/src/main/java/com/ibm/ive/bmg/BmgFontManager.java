package com.ibm.ive.bmg;

import com.ibm.ive.bmg.font.IBmgFontFactory;
import com.ibm.ive.bmg.font.impl.freetype.BmgFontFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.MissingResourceException;
import java.util.Vector;

/**
 * The BmgFontManager is the common API for loading fonts from various formats.
 * 
 * This class loads <b>only</b> the font data. Once a BmgFontData has been loaded,
 * the fonts it contains are accessible.
 *
 * Font data is loaded by a font factory chosen from the file extension
 * (com.ibm.ive.bmg.font.impl.&lt;EXT&gt;.BmgFontFactory). The freetype factory is
 * used as the default font factory.
 */
public class BmgFontManager
{
	/**
	 * Lazily set by getDefaultFont() and shared by every caller; setDefaultFont() replaces it, and
	 * a null value makes the next getDefaultFont() load it again.
	 */
	private static BmgFont gDefaultFont = null;

	private static String gRendererPackagePrefix="com.ibm.ive.bmg.font.impl.";
	/**
	 * Every factory created by loadFontFactory() is kept here for the life of the class, so each
	 * extension is loaded at most once and getAllFontData() sees all of them.
	 */
	private static Vector gFontFactories= new Vector();
	private static IBmgFontFactory gDefaultFontFactory;
	static Class defaultFontClass;

/**
 *
 * @exclude
 */
public static void dispose() {
	// NYI: dispose the loaded fonts
	// gDefaultFont is a shared reference so don't dispose it

}
/**
 * Returns the default font.
 * The font is loaded from the "default_font" property if set, otherwise from the
 * built-in standard fonts. Its size is taken from "default_font_size" (24 if not set)
 * and its direction from "default_font_direction".
 */
public static BmgFont getDefaultFont() {
	// Failures from the property file and from the built-in resource are both swallowed, so this
	// returns null when neither yields font data.
	if (gDefaultFont == null) {
		BmgFontData[] data = null;
		try {
			String defaultFontPathname=BmgSystem.getStringProperty("default_font");
			if (defaultFontPathname != null) {
				data=loadFontFromFile(defaultFontPathname);
			}
		} catch (Exception e) {
		}

		if (data == null || data.length==0) {
			try {
				Class c=defaultFontClass;
				if (c == null) {
					try {
						// The class is looked up by name so the built-in fonts are only needed
						// when no "default_font" file could be used; it is cached in
						// defaultFontClass.
						c = Class.forName("com.ibm.ive.bmg.fonts.BmgStandardFonts");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					defaultFontClass = c;
				}
				data = loadFont(c, "DejaVuSansBasicLatin.ttf");
			} catch (Exception e) {
			}
		}
		if (data != null && data.length > 0) {
			// Any size of zero or below, including an unset property, falls back to 24 pixels.
			int size=BmgSystem.getIntProperty("default_font_size");
			if (size > 0) {
				gDefaultFont= data[0].getFont(size);
			} else {
				gDefaultFont= data[0].getFont(24);
			}
		}
		if (gDefaultFont != null) {
			String defaut_direction=BmgSystem.getStringProperty("default_font_direction");
			if (defaut_direction != null) {
				try
				{
					// A direction value that is not an integer is ignored and the font keeps its
					// own direction.
					gDefaultFont.setDirection(Integer.parseInt(defaut_direction));
				} catch(Exception ex){}
			}
		}
	}
	return gDefaultFont;
}
/**
 * Changes the default font.
 */
public static void setDefaultFont(BmgFont font) {
	gDefaultFont = font;
}
private static String getFileExtension(String name) {
	int index=name.lastIndexOf('.');
	if (-1 == index) {
		return null;
	}
	// Only the text after the last dot is returned, e.g. "a.b.ttf" gives "ttf"; a trailing dot
	// gives an empty string.
	return name.substring(index+1);
}
private static IBmgFontFactory getFontFactory(String ext) {
	for (int i=0; i<gFontFactories.size(); i++) {
		IBmgFontFactory fontFactory = ((IBmgFontFactory)gFontFactories.elementAt(i));
		// Factories are matched by class name, e.g. ext "TTF" matches
		// "com.ibm.ive.bmg.font.impl.TTF.BmgFontFactory".
		if (fontFactory.getClass().getName().equals(gRendererPackagePrefix+ext+".BmgFontFactory")) {
			return fontFactory;
		}
	}
	return null;
}
/**
 * Gets the font data of all the loaded font factories.
 * @return An array of font data. The array can be empty if no font data has been loaded.
 * This method never returns null.
 */
public static BmgFontData[] getAllFontData() {
	Vector v=new Vector();
	for (int i=0; i<gFontFactories.size(); i++) {
		IBmgFontFactory fontFactory = ((IBmgFontFactory)gFontFactories.elementAt(i));
		BmgFontData[] fontData = fontFactory.getAllFontData();
		for (int j=0; j<fontData.length; j++) {
			v.addElement(fontData[j]);
		}
	}
	BmgFontData[] fontData = new BmgFontData[v.size()];
	v.copyInto(fontData);
	return fontData;
}
/**
 * Scores how well the font data matches the requested name, height and style.
 * Higher scores are better matches.
 */
private static int scoreFont(BmgFontData testFont, String reqName, int reqHeight, int reqStyle) {
	String tstName = testFont.getName();
	int    tstHeight=testFont.getHeight();
	int    tstStyle=testFont.getStyle();
	int diffName;
	// The name penalty (0, 1 or 5000) outweighs small height and style differences, e.g. a wrong
	// name costs as much as 50 pixels of scaling down.
	if (reqName.equals(tstName)) {
		 diffName=0;
	} else if (reqName.toLowerCase().equals(tstName.toLowerCase())) {
		diffName=1;
	} else {
		diffName=5000;
	}
	int diffHeight;
	if (reqHeight == tstHeight) {
		diffHeight=0;
	} else if (-1 == tstHeight) {
		// height is irrelevant
		diffHeight=1;
	} else if (reqHeight < tstHeight) {
		// scale down
		diffHeight=(tstHeight-reqHeight)*100;
	} else {
		// scale up
		diffHeight=(reqHeight-tstHeight)*150;
	}
	int diffStyle;
	if (reqStyle == tstStyle) {
		diffStyle=0;
	} else {
		diffStyle=Math.abs(reqStyle-tstStyle)*100;
	}
	// The result can go negative for large differences; getFontData() starts from
	// Integer.MIN_VALUE so such a font can still be chosen.
	return 10000-diffName-diffHeight-diffStyle;
}
/**
 * Gets the loaded font data best matching the font name, the font size (height) and the style.
 * @param name The font name
 * @param pixelHeight The pixel height
 * @param style The style
 * @return The best matching font data, or null if no font data has been loaded.
 */
public static BmgFontData getFontData(String name, int pixelHeight, int style) {
	int bestScore=Integer.MIN_VALUE;
	int bestIndex=-1;
	BmgFontData[] fontData = getAllFontData();
	for (int i=0; i<fontData.length; i++) {
		int score = scoreFont(fontData[i], name, pixelHeight, style);
		// Strict comparison keeps the first font data on equal scores, in factory load order.
		if (score > bestScore) {
			bestScore=score;
			bestIndex=i;
		}
	}
	if (-1 == bestIndex) {
		return null;
	}
	return fontData[bestIndex];
}
/**
 *
 * @exclude
 */
private static IBmgFontFactory loadFontFactory(String ext) {
	String clazzName=gRendererPackagePrefix+ext+".BmgFontFactory";
	Class clazz;
	try {
		clazz = Class.forName(clazzName);
	} catch (ClassNotFoundException e) {
		throw new BmgError(BmgMsg.getString("BMG022", clazzName, e));
	}
	Object object;
	try {
		object = clazz.newInstance();
	} catch (IllegalAccessException e) {
		throw new BmgError(BmgMsg.getString("BMG023", clazzName, e));
	} catch (InstantiationException e) {
		throw new BmgError(BmgMsg.getString("BMG023", clazzName,e));
	}
	IBmgFontFactory fontFactory;
	try {
		fontFactory = (IBmgFontFactory)object;
	} catch (ClassCastException e) {
		throw new BmgError(BmgMsg.getString("BMG03a", clazzName));
	}
	// Registered before returning, so later getFontFactory() calls for the same extension reuse
	// this instance.
	gFontFactories.addElement(fontFactory);
	return fontFactory;
}
/**
 * Loads a set of fonts from a file.
 * @param fileName The name of the file to read.
 * @return Valid font data or null if the font file cannot be found.
 * @see BmgFontManager#loadFont(InputStream, String)
 */
public static BmgFontData[] loadFontFromFile(String fileName) {
	FileInputStream is = null;
	try {
		is = new FileInputStream(fileName);
	} catch(FileNotFoundException ex) {
	}
	if (is == null) {
		return null;
	}
	return loadFont(is, fileName);
}
/**
 * Loads fonts from a resource. This is a wrapper around {@link #loadFont(Class, String)}.
 * @param clazz The class to extract the font data from
 * @param resourceName The name of the font file to extract (so-called resource name)
 * @return See {@link BmgFontManager#loadFont(InputStream, String)}
 * @see BmgFontManager#loadFont(InputStream, String)
 */
public static BmgFontData[] loadFontFromResource(Class clazz, String resourceName) {
	return loadFont(clazz, resourceName);
}
/**
 * Loads fonts from a resource. The stream is obtained through
 * <blockquote><pre>
 * InputStream is = clazz.getResourceAsStream(resourceName);
 * </pre></blockquote>
 * @param clazz The class to extract the font data from
 * @param resourceName The name of the font file to extract (so-called resource name), equivalent to the
 * name parameter of {@link BmgFontManager#loadFont(InputStream, String)}.
 * @return See {@link BmgFontManager#loadFont(InputStream, String)}
 * @exception MissingResourceException Raised if the resource cannot be found
 * @see BmgFontManager#loadFont(InputStream, String)
 */
public static BmgFontData[] loadFont(Class clazz, String resourceName) {
	InputStream is = clazz.getResourceAsStream(resourceName);
	if (is == null) {
		throw new MissingResourceException("Missing ressource \""+resourceName+"\", class: "+clazz.getName(), clazz.getName(), resourceName);
	}
	return loadFont(is, resourceName);
}
/**
 * Loads fonts from an input stream.
 * The extension of the name selects the font factory used to load the data. If the name is null
 * or has no usable extension, the default font factory is used. If the selected factory fails,
 * the stream is reset and the default font factory is tried.
 * @param name The hint for knowing the file type. Typical examples: "fontname.ttf", "fontname.bdf".
 * @return Font data object(s)
 *
 * @exception IllegalArgumentException Raised if the name has no usable extension and no default font factory is available
 * @exception BmgError Raised if no font factory could be loaded or the font data could not be loaded
 */
public static BmgFontData[] loadFont(InputStream is, String name) {
	String ext = null;
	if (name != null) {
		ext = getFileExtension(name);
		if (ext != null) {
			ext = ext.toUpperCase();
		}
	}
	IBmgFontFactory factory;
	// One-letter extensions are treated as no extension and go straight to the default factory.
	if (ext != null && 1 != ext.length()) {
		factory = getFontFactory(ext);
	} else {
		factory = getDefaultFontFactory();
		if (factory == null) {
			throw new IllegalArgumentException(BmgMsg.getString("BMG024"));
		}
	}
	if (factory == null) {
		// Only reached with an extension; an unknown factory class throws BmgError here instead of
		// returning null.
		factory=loadFontFactory(ext);
	}
	if (factory == null) {
		factory = getDefaultFontFactory();
		if (factory == null) {
			throw new BmgError(BmgMsg.getString("BMG025", ext));
		}
	}
	BmgFontData fontData[];
	try {
		// The mark allows a retry with the default factory after a failure; it relies on the
		// stream supporting mark/reset and on the first factory reading no more than the 4 marked
		// bytes, otherwise reset() fails and the original error is rethrown.
		is.mark(4);
		fontData = factory.loadFontData(is);
	} catch(BmgError e) {
		factory = getDefaultFontFactory();
		if (factory == null) {
			throw e;
		}
		try {
			is.reset();
		} catch (IOException e1) {
			throw e;
		}
		fontData = factory.loadFontData(is);
	}
	return fontData;
}

/*
 * Returns the default font data factory.
 * Returns null if the default font data factory cannot be reached (not available).
 */
private static IBmgFontFactory getDefaultFontFactory() {
	try {
		if (gDefaultFontFactory == null) {
			// Created lazily so a missing freetype implementation only shows up as
			// NoClassDefFoundError here, which is turned into null.
			gDefaultFontFactory = new BmgFontFactory();
		}
		return gDefaultFontFactory;
	} catch(NoClassDefFoundError e) {
		return null;
	}
}
}
