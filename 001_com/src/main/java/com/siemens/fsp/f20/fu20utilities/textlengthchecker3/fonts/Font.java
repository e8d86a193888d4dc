/*
 * Holds one named font and its font sizes, keyed by size number. The constructor takes the name
 * from the node's name attribute and starts with no sizes; subclasses add them through
 * addFontSize, and the font manager merges fonts declared twice under one name.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.fonts;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;

public abstract class Font {
	private static final Logger logger = Logger.getLogger(Font.class);
	private String name;
	private Map<Integer,FontSize> sizes;

	public Font(Node fontNode) throws TLC3Exception {
		Node fontNamemNode = fontNode.getAttributes().getNamedItem("name");
		// A font node without a name attribute aborts with exit code 3.
		if(fontNamemNode == null) {
			logger.error(".Font: Font name attribute not found");
			throw new TLC3Exception("8 Error reading the font information", 3);
		}
		name = fontNamemNode.getNodeValue();
		sizes = new HashMap<Integer,FontSize>();
	}

	public String getName() {
		return name;
	}

	protected void addFontSize(int size, FontSize fs) {
		// Adding a size that already exists replaces the earlier entry.
		sizes.put(size, fs);
	}

	public FontSize getFontSize(int fontsize) throws TLC3Exception {
		if (sizes.containsKey(fontsize)) {
			return sizes.get(fontsize);
		} else {
			// An unknown size is reported with exit code 5 instead of returning null.
			throw new TLC3Exception("4: Fontsize not found in the font", 5);
		}
	}

	@Override
	public int hashCode () {
		return this.name.hashCode();
	}

	@Override
	public boolean equals (Object o) {
        // Fonts are equal when their names match, whatever sizes they hold, consistent with
        // hashCode.
        if ( o == this  ) return true;
        if ( !( o instanceof Font ) ) return false;
        Font fi = (Font) o;
        return (fi.name.equals(this.name));
    }

	/**
	 * metodo che unisce all'interno della lista delle dimensioni interna quelle
	 * di un'altro font
	 * @param fi
	 */
	public void mergeFontSizes(Font fi) {
		// Sizes are copied only from a font with the same name; a size present in both ends up
		// with the other font's entry.
		if (name != null && name.equals(fi.name)) {
			sizes.putAll(fi.sizes);
		}
	}
}
