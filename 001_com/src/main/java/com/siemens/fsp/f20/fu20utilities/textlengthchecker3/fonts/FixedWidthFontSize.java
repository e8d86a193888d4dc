/*
 * Font size in which every counted character has one and the same pixel width, read from the XML
 * node alongside the spacing inherited from the base class.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.fonts;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.checker.TextLengthChecker;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FixedWidthFontSize extends AbstractFontSize {
	private int pixelWidthForCharacter;

	private static final Logger logger = Logger.getLogger(FixedWidthFontSize.class);

	/**
	 * lettura della larghezza del font in pixel e della spaziatura tra le lettere
	 * dal dom
	 * @param nodeFS
	 */
	FixedWidthFontSize(Node nodeFS) throws TLC3Exception {
		// The superclass runs first, so the spacing is already set when the width is read.
		super(nodeFS);
		NodeList nodes = nodeFS.getChildNodes();
		Node node;
		// Only the first PixelWidthPerCharacter child counts; without one the width stays 0 and
		// every text measures 0.
		for(int i=0;i<nodes.getLength();i++) {
			node = nodes.item(i);
			String name = node.getNodeName();
			if (!"PixelWidthPerCharacter".equals(name)) {
				continue;
			}
			try {
				pixelWidthForCharacter = Integer.parseInt(node.getTextContent());
			} catch (NumberFormatException e) {
				logger.error(".FixedWidthFontSize: Exception",e);
				throw new TLC3Exception("8 Error reading the font information", 3, e);
			}
			break;
		}
	}

	// Width in Pixel of the Character
	@Override
	public int getWidth(int c) {
		// Ignored characters return 0 and so get no spacing; example: "abc" at width 6 and spacing
		// 2 gives 6+2+6+2+6 = 22.
		if(TextLengthChecker.isIgnoredCharacter(c))
			return 0;
		else
			return pixelWidthForCharacter;
	}
}
