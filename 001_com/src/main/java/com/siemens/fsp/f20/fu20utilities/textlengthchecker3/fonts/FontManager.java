package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.fonts;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.xml.AbstractXMLManager;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.xpath.XPathConstants;

import org.apache.log4j.Logger;
import org.w3c.dom.NodeList;

public class FontManager extends AbstractXMLManager {
	private Map<String,Font> fonts = null;
	private static final Logger logger = Logger.getLogger(FontManager.class);
	private List<TruetypeFontSize> truetypeFonts = null;
	private FontRenderContext context = null;


	/**
	 * Constructor: parse del file xml delle informazioni sui font
	 * @param pathSchema
	 * @param folderfonts
	 * @throws TLC3Exception
	 */
	public FontManager(String pathSchema, String folderfonts) throws TLC3Exception {
		super(pathSchema);

		// Fixed fonts are read before table fonts, so when both define the same name and size, the
		// table font's entry wins in the merge.
		this.fonts = new HashMap<String,Font>();
		try {
			// reading all fixed width fonts
			NodeList fixedwidthfonts_nl = (NodeList) this._xpath.evaluate("/TLCFontInfo/FixedFontType", this._document, XPathConstants.NODESET);
			for(int i=0;i<fixedwidthfonts_nl.getLength();i++) {
				addFont(new FixedWidthFont(fixedwidthfonts_nl.item(i)));
			}

			// reading all proportional, table defined fonts
			NodeList monofonts_nl = (NodeList) this._xpath.evaluate("/TLCFontInfo/TableDefinedType", this._document, XPathConstants.NODESET);
			for(int i=0; i < monofonts_nl.getLength(); i++) {
				addFont(new ProportionalFont(monofonts_nl.item(i),folderfonts));
			}
		}
		catch(Exception e) {
			logger.error(".FontManager: problem with reading fonts",e);
			throw new TLC3Exception("2: Internal error of the font manager",5,e);
		}

		this.truetypeFonts = new LinkedList<TruetypeFontSize>();
		FontManager.logger.debug(".FontManager: instance created");
	}

	/**
	 * metodo che aggiunge un font ad una mappa interna (eseguendo questa
	 * operazione controlla che il nome di un font non sia gia' presente nella
	 * mappa, in quel caso effettua un merge delle 2)
	 * @param fi
	 */
	private void addFont(Font fi) {
		// The first font object seen under a name is kept, and later ones only add their sizes to
		// it.
		String name = fi.getName();
		if(this.fonts.containsKey(name)) {
			Font oldfi = this.fonts.get(name);
			oldfi.mergeFontSizes(fi);
		}
		else {
			this.fonts.put(name,fi);
		}
	}

	/**
	 * A name missing from the font file never fails here; it falls through to a system font of
	 * that name and size.
	 */
	public FontSize getFontSize(String fontname, int fontsize) throws TLC3Exception {
		if (this.fonts.containsKey(fontname)) {
			return this.fonts.get(fontname).getFontSize(fontsize);
		}
		return getTruetypeFontSize(fontname,fontsize);
	}

	// fonts not defined in the font info file are measured as system fonts, cached per name and size
	private FontSize getTruetypeFontSize(String fontname, int fontsize) {
		// A linear search is used, so each lookup costs time in proportion to the number of name
		// and size pairs already cached.
		Iterator<TruetypeFontSize> fits = this.truetypeFonts.iterator();
		TruetypeFontSize fit;
		while(fits.hasNext()) {
			fit = fits.next();
			if (fit.getFontName().equals(fontname) && fit.getFontSize() == fontsize) {
				return fit;
			}
		}
		TruetypeFontSize fs = new TruetypeFontSize(fontname,fontsize,getFontContext());
		this.truetypeFonts.add(fs);
		return fs;
	}

	private FontRenderContext getFontContext() {
		// The render context is built once from a 1x1 image and shared by every cached system
		// font; it stays null if the graphics object is not a Graphics2D.
		if (this.context == null) {
			BufferedImage bufferedImage = new BufferedImage(1,1, BufferedImage.TYPE_INT_ARGB);
			Graphics g = bufferedImage.getGraphics();
			if (g instanceof Graphics2D) {
				Graphics2D g2d = (Graphics2D) g;
				this.context = g2d.getFontRenderContext();
			}
		}
		return this.context;
	}
}
