/*
 * Keeps a list of loaded EFNT fonts. loadFontData reads one font per stream with EFNTReader and
 * appends it, getFont finds a loaded font by name, height and style, and dispose removes and
 * releases the match. Fonts stay in load order, which getAllFontData preserves in its result.
 */
package com.ibm.ive.bmg.font.impl.EFNT;

import com.ibm.ive.bmg.BmgError;
import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgFontData;
import com.ibm.ive.bmg.BmgMsg;
import com.ibm.ive.bmg.BmgObject;
import com.ibm.ive.bmg.font.IBmgFontFactory;

import java.io.InputStream;
import java.util.Vector;

public class BmgFontFactory extends BmgObject implements IBmgFontFactory {

	private Vector fFonts = new Vector();

    /**
     * The mode argument is not used. The first font in load order that matches wins, so a later
     * font with the same name, height and style is never returned.
     */
    public BmgFont getFont(BmgFontData description, int mode) {
        for (int i = 0; i < fFonts.size(); i++) {
            BmgFont font = (BmgFont) fFonts.elementAt(i);
            if (font.getName().equals(description.getName())
                && font.getHeight() == description.getHeight()
                && font.getStyle() == description.getStyle()) {
				return font;
			}
		}
        return null;
	}

	public BmgFontData[] getAllFontData() {
		BmgFontData[] result = new BmgFontData[fFonts.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = ((BmgFont) fFonts.elementAt(i)).getFontData();
		}
		return result;
	}

    public BmgFontData[] loadFontData(InputStream raw_font_data) {
        EFNTReader reader = new EFNTReader();
        BmgFont_EFNT font = reader.read(this, raw_font_data);
        if (font == null) {
            throw new BmgError(BmgMsg.getString("BMG02a")); //$NON-NLS-1$
        }
        // Each call adds one more font, even one equal to a font already loaded, and returns a
        // one-element array describing it.
        fFonts.addElement(font);
        BmgFontData fd =
            new BmgFontData(
                this,
                font.getName(),
                font.getHeight(),
                font.getStyle());
        return new BmgFontData[] { fd };
	}

    public int dispose(BmgFontData desc) {
        // The font is found as getFont finds it, by name, height and style.
        BmgFont font = getFont(desc, desc.getHeight());
        if (font != null) {
            fFonts.removeElement(font);
            font.dispose();
            return 0;
        }
        throw new BmgError(BmgMsg.getString("BMG02b", desc.getName())); //$NON-NLS-1$
	}

}
