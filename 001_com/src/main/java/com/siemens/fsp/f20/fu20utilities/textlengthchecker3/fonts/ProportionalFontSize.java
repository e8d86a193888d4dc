/*
 * Font size for a proportional font whose per-character widths come from separate XML table files.
 * The constructor inherits the spacing, then loads every TableFilename child into a
 * code-point-to-width map, and getWidth looks each character up there. All read errors become
 * TLC3Exception, mostly with exit code 3.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.fonts;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.checker.TextLengthChecker;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ProportionalFontSize  extends AbstractFontSize {
	// code point -> width in pixel
	private Map<Integer,Integer> pixelWidths;
	/**
	 * Directory against which the table file names are resolved.
	 */
	private String fontFolder = null;

	private static final Logger logger = Logger.getLogger(ProportionalFontSize.class);

	/**
	 * reading xml font information
	 * @param nodeFT
	 * @param fontFolder
	 * @throws TLC3Exception
	 */
	public ProportionalFontSize(Node nodeFT, String fontFolder) throws TLC3Exception {
		// Spacing is read by the superclass before any table is loaded.
		super(nodeFT);
		this.fontFolder = fontFolder;
		this.pixelWidths = new HashMap<Integer,Integer>();

		NodeList nodes = nodeFT.getChildNodes();
		Node node;
		for(int i = 0; i < nodes.getLength(); i++) {
			node = nodes.item(i);
			// Each TableFilename child is loaded into the same map, so a later table overrides
			// code points already defined.
			if("TableFilename".equals(node.getNodeName())) {
				try {
					readFontSizeTable(node.getTextContent());
				}
				catch(TLC3Exception e) {
					// Already-formed errors pass through with their own exit code; parser, I/O and
					// other runtime errors are wrapped below with code 3.
					throw e;
				}
				catch(Exception e) {
					logger.error(".ProportionalFontSize: Exception",e);
					throw new TLC3Exception("10: Error reading the proportional, table defined font information from the file", 3, e);
				}
			}
		}
	}

	@Override
	public int getWidth(int c) throws TLC3Exception {
		int width = 0;
		// Ignored characters count as 0 without needing a table entry.
		if (!TextLengthChecker.isIgnoredCharacter(c)) {
			Integer value = this.pixelWidths.get(c);
			if (value == null) {
				logger.error(".getWidth: character "+c+" not found");
				// A counted character missing from the tables fails the whole measurement with
				// exit code 5; the code point is appended directly to the message.
				throw new TLC3Exception("3: Character not found in the table defined font"+c, 5);
			}
			width = value;
		}
		return width;
	}

	//
	// metodo che legge dai file di riferimento per determinare la lunghezza in pixel di ogni carattere all'interno del font
	// keys code point, width integer
	private void readFontSizeTable(String file) throws ParserConfigurationException, TLC3Exception, SAXException, IOException {

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		// External general and parameter entities are switched off, so the parser does not load
		// entity content from outside the table file.
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder db = null;
		db = dbf.newDocumentBuilder();
		// Example: folder "fonts" and file "a.xml" give "fonts" + separator + "a.xml".
		String pathfile = this.fontFolder + File.separator + file;
		File f = new File(pathfile);
		if(!f.exists()) {
			logger.error(".readFontSizeTable: Font file "+pathfile+" does not exist.");
			// A missing table file is the one case here that uses exit code 2.
			throw new TLC3Exception("10: Error reading the proportional, table defined font information from the file", 2);
		}

		FileInputStream fis = new FileInputStream(f);
		BufferedReader br = null;
		try {
			br = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			// No reader wraps the stream yet, so it is closed here by hand before rethrowing.
			fis.close();
			throw e;
		}
		Document doc = null;
		try {
			InputSource is = new InputSource(br);
			doc = db.parse(is);
		} finally {
			// Closing the reader also closes the underlying file stream, whether or not parsing
			// succeeded.
			br.close();
		}
		if (doc == null) {
			throw new TLC3Exception("10: Error reading the proportional, table defined font information from the file", 3);
		}
		XPath xp = XPathFactory.newInstance().newXPath();

		NodeList nl = null;
		try {
			// Each entry is a PixelWidthPerCharacter element under the TLCPropFontTable root.
			nl = (NodeList) xp.evaluate("/TLCPropFontTable/PixelWidthPerCharacter", doc, XPathConstants.NODESET);
		} catch (XPathExpressionException e) {
			logger.error(".readFontSizeTable: XPathExpressionException",e);
			throw new TLC3Exception("10: Error reading the proportional, table defined font information from the file", 3, e);
		}
		if (nl != null && nl.getLength() > 0) {
			for(int i = 0; i < nl.getLength(); i++) {
				Node node = nl.item(i);

				Integer unicodevalue = null;

				Node unicodevaluenode = node.getAttributes().getNamedItem("unicode-value");
				if(unicodevaluenode != null) {
					try {
						// unicode-value is read as a trimmed decimal number; an invalid value is
						// only logged and falls through to the character attribute.
						unicodevalue = Integer.valueOf(unicodevaluenode.getNodeValue().trim());
					} catch (NumberFormatException e) {
						logger.error(".readFontSizeTable: Exception",e);
					}
				} else {
					logger.debug(".readFontSizeTable: unicode-value attribute not found");
				}
				// fall back to the "character" attribute when no valid unicode-value is given
				if (unicodevalue == null) {
					Node cnode = node.getAttributes().getNamedItem("character");
					if(cnode == null) {
						logger.error(".readFontSizeTable: character attribute not found");
						throw new TLC3Exception("10: Error reading the proportional, table defined font information from the file", 3);
					}
					// The first code point of the character attribute is used; an empty attribute
					// throws here and is wrapped by the constructor with code 3.
					unicodevalue = cnode.getNodeValue().codePointAt(0);
				}
				Integer size = null;
				String s = node.getTextContent();
				try {
					// The element text is the width, e.g. unicode-value="65" with text " 7 " maps
					// 65 to 7.
					size = Integer.valueOf(s.trim());
				} catch (NumberFormatException e) {
					logger.error(".readFontSizeTable: Exception",e);
					throw new TLC3Exception("10: Error reading the proportional, table defined font information from the file", 3, e);
				}
				if(unicodevalue != null && size != null) {
					// A code point listed twice keeps the width of its last entry.
					this.pixelWidths.put(unicodevalue, size);
				} else {
					logger.error(".readFontSizeTable: cannot read the character definition from the font table file");
					throw new TLC3Exception("10: Error reading the proportional, table defined font information from the file", 3);
				}
			}
		} else {
			// A table with no entries is rejected rather than leaving the map empty.
			throw new TLC3Exception("10: Error reading the proportional, table defined font information from the file", 3);
		}
	}
}
