/*
 * Reads the translation units of a parsed XML document that the base class has already loaded,
 * using the shared XPath object and document it sets up. Subclasses pick the tu nodes themselves
 * and pass them to these helpers. Each helper either returns the value it found or logs an error
 * and throws a TLC3Exception with code 3 when the expected element or attribute is missing.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.xml;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;

import java.util.HashMap;
import java.util.Map;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class AbstractXMLTuManager extends AbstractXMLManager
{
    private static final Logger logger = Logger.getLogger(AbstractXMLTuManager.class);

    public AbstractXMLTuManager(String filename)
            throws TLC3Exception
    {
        super(filename);
    }

    /**
     * Returns the value of the node's tuid attribute, or null if it has none. It only logs and
     * does not throw, so callers must check for null themselves.
     */
    protected String getTuid(Node node)
    {
        String tuid = null;
        Node tuidNode = node.getAttributes().getNamedItem(XMLConstants.ATTRIBUTE_TUID);
        if (tuidNode == null)
        {
            logger.error(".getTuid: no tuid found in the tu");
        }
        else
        {
            tuid = tuidNode.getTextContent();
        }
        return tuid;
    }

    /**
     * Builds a map from each tuv's xml:lang value to the text of its seg element. For example, two
     * tuvs with xml:lang "en" and "de" give a map with two entries, keyed "en" and "de". If two
     * tuvs share a language, the later one overwrites the earlier. A tu with no tuv children is
     * only logged, and an empty map is returned.
     */
    protected Map<String, String> getAllTexts(Node tuNode)
            throws TLC3Exception
    {
        Map<String, String> allTexts = new HashMap<>();

        try
        {
            // get the tuv list
            NodeList tuvList = (NodeList) _xpath.evaluate(XMLConstants.NODE_TUV, tuNode, XPathConstants.NODESET);
            if (tuvList.getLength() > 0)
            {
                for (int index = 0; index < tuvList.getLength(); index++)
                {
                    Node tuv = tuvList.item(index);
                    String lang = null;
                    String segtext = null;
                    // get the language
                    Node langNode = tuv.getAttributes().getNamedItem(XMLConstants.ATTRIBUTE_XML_LANG);
                    // A tuv without a language cannot be keyed, so the whole tu is rejected rather
                    // than skipped.
                    if (langNode == null)
                    {
                        logger.error(".getAllTexts: incorrect format of the file - no language found in the tu");
                        throw new TLC3Exception("incorrect format of the file - no language found in the tu",
                                3);
                    }

                    lang = langNode.getTextContent();
                    try
                    {
                        // get the segment text
                        NodeList segNodes = (NodeList) _xpath.evaluate(XMLConstants.NODE_SEG, tuv, XPathConstants.NODESET);
                        // Only a single seg is accepted. With zero or several seg elements segtext
                        // stays null, and the check below throws.
                        if (segNodes.getLength() == 1)
                        {
                            Node segNode = segNodes.item(0);
                            segtext = segNode.getTextContent();
                        }
                    }
                    catch (XPathExpressionException xpe)
                    {
                        logger.error(".getAllTexts: XPathExpressionException", xpe);
                        throw new TLC3Exception("3: Error reading the tu", 3, xpe);
                    }
                    if (segtext == null)
                    {
                        logger.error(".getAllTexts: incorrect format of the file - no segment found in the tu");
                        throw new TLC3Exception("incorrect format of the file - no segment found in the tu",
                                3);
                    }
                    allTexts.put(lang, segtext);
                }
            }
            else
            {
                logger.error(".getAllTexts: No translation found for tu element.");
            }
        }
        catch (XPathExpressionException xpe)
        {
            logger.error(".getAllTexts: XPathExpressionException", xpe);
            throw new TLC3Exception("3: Error reading the tu", 3, xpe);
        }

        logger.debug(".getAllTexts: textlist=" + allTexts);

        return allTexts;
    }

    /**
     * Returns the text of the first prop child whose type attribute is "x-surface-element". For
     * example, a prop with type="x-surface-element" and the text "Button" gives "Button". Props
     * without a type attribute, or with another type, are passed over.
     */
    protected String getTexttype(Node node)
            throws TLC3Exception
    {
        String texttype = null;
        try
        {
            // get the nodes of the text element
            NodeList propNodes = (NodeList) _xpath.evaluate(XMLConstants.NODE_PROP, node, XPathConstants.NODESET);
            if (propNodes.getLength() > 0)
            {
                // iterate the nodes to find the text element
                for (int index = 0; index < propNodes.getLength(); index++)
                {
                    Node propNode = propNodes.item(index);
                    Node typeNode = propNode.getAttributes().getNamedItem(XMLConstants.ATTRIBUTE_TYPE);
                    // find the attribute with a special type
                    if (typeNode != null && XMLConstants.VALUE_SURFACE_ELEMENT.equals(typeNode.getTextContent()))
                    {
                        texttype = propNode.getTextContent();
                        // Only the first matching prop counts; any later ones are ignored.
                        break;
                    }
                }
            }
        }
        catch (XPathExpressionException xpe)
        {
            logger.error(".getTexttype: XPathExpressionException", xpe);
            throw new TLC3Exception("3: Error reading the tu", 3, xpe);
        }
        // Throwing here makes the texttype mandatory for every tu. An empty prop list and a list
        // with no matching prop end the same way.
        if (texttype == null)
        {
            logger.error(".getTexttype: no texttype found in the tu");
            throw new TLC3Exception("incorrect format of the file - no texttype found in the tu", 3);
        }
        return texttype;
    }
}
