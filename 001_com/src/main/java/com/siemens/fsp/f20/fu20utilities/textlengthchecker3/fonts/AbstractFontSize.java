/*
 * Computes the pixel width of a text for one font size, where each subclass supplies the width of
 * a single code point. The constructor reads the spacing between characters from the font-size XML
 * node, and getWidth(String) adds every character's width plus that spacing.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.fonts;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class AbstractFontSize implements FontSize {
	/**
	 * Stays 0 when the node has no PixelBetweenCharacter child; only the first such child is read.
	 */
	private int pixelsBetweenCharacters;
	private static final Logger logger = Logger.getLogger(AbstractFontSize.class);

	/**
	 * lettura della spaziatura all'interno del dom,
	 * 0 se non ci sta nessun nodo
	 * @param nodeFS
	 * @throws TLC3Exception
	 */
	protected AbstractFontSize(Node nodeFS) throws TLC3Exception {
		NodeList nodes = nodeFS.getChildNodes();
		Node node;
		for(int i=0; i<nodes.getLength(); i++) {
			node = nodes.item(i);
			String name = node.getNodeName();
			if (!"PixelBetweenCharacter".equals(name)) {
				continue;
			}

			try {
				pixelsBetweenCharacters = Integer.parseInt(node.getTextContent());
			} catch (NumberFormatException e) {
				logger.error(".AbstractFontSize: Exception",e);
				// A non-numeric spacing aborts construction with exit code 3.
				throw new TLC3Exception("8 Error reading the font information", 3, e);
			}
			break;
		}
	}

	@Override
	public int getWidth(String text) throws TLC3Exception {
		int length_inpixel = 0;
		for(int i = 0; i < text.length(); i++) {
			int codepoint = text.codePointAt(i);
			int char_length_inpixel = getWidth(codepoint);
			// Zero-width characters add no spacing either, so ignored characters leave the total
			// unchanged.
			if (char_length_inpixel > 0) {
				length_inpixel += char_length_inpixel;
				length_inpixel += pixelsBetweenCharacters;
			}
		}
		// no spacing after the last character
		if (length_inpixel > 0) {
			// Example: widths 7 and 7 with spacing 1 give 7+1+7+1 = 16, minus 1 is 15; empty text
			// stays 0.
			length_inpixel -= pixelsBetweenCharacters;
		}
		logger.info(".getWidth: length_inpixel="+length_inpixel+", text="+text);
		return length_inpixel;
	}

	protected abstract int getWidth(int codepoint) throws TLC3Exception;
}
