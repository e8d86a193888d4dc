/*
 * Loads a TU XML file through the base class, checks that it holds exactly one tu node, and lets
 * callers read that node's id, text type and texts or write new texts back to the same file. The
 * constructor finds the tu node with XPath and keeps it in tuElement, which every other method
 * works from. save calls writeTexts to replace, per language, the text of the seg under each
 * matching tuv. Only when some seg changed does it serialize the whole owner document over the
 * file named at construction.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.xml;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.apache.log4j.Logger;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSSerializer;

public class TUManager extends AbstractXMLTuManager {

	/**
	 * Set once by the constructor; the getters hand it to the base-class overloads and writeTexts
	 * edits the tuv nodes under it in place.
	 */
	private Node tuElement = null;
	
	private static final Logger logger = Logger.getLogger(TUManager.class);
	
	/**
	 * Path the file was loaded from; save overwrites this same file.
	 */
	private String filename = null;

	/**
	 * konstruktor, generates a data structure 
	 * 
	 * @param aFilename
	 * @throws TLC3Exception
	 */
	public TUManager(String aFilename) throws TLC3Exception {
		super(aFilename);
		this.filename = aFilename;
		try {
			// Selects the nodes named tu directly under the loaded document; the count checked
			// below decides whether construction succeeds.
			NodeList tuList = (NodeList) _xpath.evaluate( "tu", this._document, XPathConstants.NODESET);
			// Zero or more than one tu both fail with error code 3, so a manager that finishes
			// construction always has tuElement set.
			if (tuList.getLength() < 1) {
				throw new TLC3Exception("incorrect format of the tu-xml file - no tu found", 3);
			}
			if (tuList.getLength() > 1) {
				logger.error(".TUManager: more than one TU found!");
				throw new TLC3Exception("incorrect format of the tu-xml file - more than one tu found", 3);
			}
			if (tuList.getLength() == 1) {
				this.tuElement = tuList.item(0);
			}
		} catch (XPathExpressionException exception) {
			logger.error(".TUManager: XPathExpressionException", exception);
			// XPath failures are wrapped with the same code 3, keeping the original exception as
			// the cause.
			throw new TLC3Exception( "3: Error reading the tu", 3, exception);
		}
	}

	/**
	 * Delegates to the base-class getTuid overload with the stored tu node, throwing code 3 if no
	 * node is held.
	 */
	public String getTuid() throws TLC3Exception {
		if (this.tuElement == null) {
			logger.error(".getTuid: not valid tu found!");
			throw new TLC3Exception("incorrect format of the tu-xml file - no tu found", 3);
		} 
		return this.getTuid(this.tuElement);
	}
	
	/**
	 * Same guard as getTuid, then returns whatever map the base-class getAllTexts builds from the
	 * tu node.
	 */
	public Map<String, String> getAllTexts() throws TLC3Exception {
		if (this.tuElement == null) {
			logger.error(".getTuid: not valid tu found!");
			throw new TLC3Exception("incorrect format of the tu-xml file - no tu found", 3);
		} 
		return this.getAllTexts(this.tuElement);
	}
	
	/**
	 * Same guard, then delegates to the base-class getTexttype for the tu node.
	 */
	public String getTexttype() throws TLC3Exception {
		if (this.tuElement == null) {
			logger.error(".getTuid: not valid tu found!");
			throw new TLC3Exception("incorrect format of the tu-xml file - no tu found", 3);
		} 
		return this.getTexttype(this.tuElement);
	}

	/**
	 * Edits the DOM in place and returns true if at least one seg got new text. For each tuv under
	 * the tu node whose xml:lang is a key of textlist, it sets that tuv's seg text, but only when
	 * the tuv has exactly one seg. Example: textlist {de=Hallo, fr=Salut} against tuvs for de and
	 * en changes only the de seg and returns true, and the unused fr key is ignored. XPath errors
	 * are only logged, so the result covers the edits made before the failure.
	 */
	private boolean writeTexts(Map<String, String> textlist) {
		boolean changed = false;
		try {
			String lang = null;
			NodeList tuvList = (NodeList) _xpath.evaluate( "tuv", this.tuElement, XPathConstants.NODESET);
			if (tuvList.getLength() > 0) {
				for (int index = 0; index < tuvList.getLength(); index++) {
					Node tuv = tuvList.item(index);

					// Reset for each tuv so a language read from an earlier tuv cannot carry over
					// to one without xml:lang.
					lang = null;
					// Looks the attribute up by its literal qualified name; a tuv without it is
					// skipped.
					Node langNode=tuv.getAttributes().getNamedItem("xml:lang");
					if(langNode!=null){
						lang = langNode.getTextContent();
					}

					if (lang != null && textlist.containsKey(lang)) {
						try {
							NodeList segNodes = (NodeList) _xpath.evaluate("seg", tuv, XPathConstants.NODESET);
							// A tuv with no seg or with several seg children is left as it is and
							// does not set changed.
							if (segNodes.getLength() == 1) {
								Node segNode = segNodes.item(0);
								segNode.setTextContent(textlist.get(lang));
								changed = true;
							}
						} catch (XPathExpressionException exception) {
							logger.error(".writeTexts: Exception");
						}
					}
				}
			}
		} catch (XPathExpressionException exception) {
			logger.error(".writeTexts: Exception");
		}
		return changed;
	}

	/**
	 * Writes textlist into the DOM first, then saves the file only if something changed; the
	 * in-memory edits stay even when writing the file fails.
	 */
	public void save(Map<String, String> textlist) throws TLC3Exception {
		//first: change the original texts
		boolean changed = this.writeTexts(textlist);
		if (changed) {
			//dom-elements...
			Document saveDocument = this.tuElement.getOwnerDocument();
			DOMImplementation domImplementation = saveDocument.getImplementation();
			// Serialization needs DOM Load and Save support; with any other implementation the
			// method returns without writing.
			if (domImplementation instanceof DOMImplementationLS) {
				DOMImplementationLS lsImplementation = (DOMImplementationLS) domImplementation;
				LSSerializer serializer = lsImplementation.createLSSerializer();
				LSOutput output = lsImplementation.createLSOutput();
				FileOutputStream stream = null;
				try {
					// Opening the stream creates or truncates the file before anything is
					// serialized into it.
					stream = new FileOutputStream(this.filename);
					output.setByteStream(stream);
					serializer.getDomConfig().setParameter("format-pretty-print", Boolean.TRUE);
					serializer.getDomConfig().setParameter("xml-declaration", Boolean.TRUE);

					serializer.write(saveDocument, output);

					logger.info(".save: tu xml file is written");
				} catch (FileNotFoundException exception) {
					logger.error(".save: exception during saving tu file", exception);
					// A file that cannot be opened for writing maps to error code 6.
					throw new TLC3Exception("3: Error writing the tu file", 6, exception);
				} finally {
					// The stream is closed on every path out of the try, and a failing close is
					// ignored.
					if (stream != null) {
						try {
							stream.close();
						} catch (IOException exception) {};
					}
				}
			}
		} else {
			// Reached when textlist is empty or matches no single-seg tuv, so the file on disk is
			// left untouched.
			logger.info(".save: nothing change, no need to save file");
		}
	}
}
