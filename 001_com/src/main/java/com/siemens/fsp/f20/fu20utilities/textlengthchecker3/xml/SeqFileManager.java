/*
 * Loads a sequence file whose root element is TLCSequence and indexes its TextCombination elements
 * by their name attribute when the object is built. The list keeps the names in document order,
 * and the map gives the node for each name. The later getters look up a combination by name and
 * read the text of its ViewPane, TuId or WidthPlaceholderVar/Width children. The constructor fails
 * unless there is at least one combination and every combination has a name. The version is read
 * separately, from the root's data-version attribute.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.xml;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SeqFileManager extends AbstractXMLManager
{
    /**
     * Combination names in document order; duplicate names appear more than once here.
     */
    private List<String> _combinations = null;

    /**
     * Combination name to its node. With duplicate names, the last node in document order wins.
     */
    private Map<String /* combinationname */, Node /* TextCombination */> _combinationMap = null;

    private static final Logger logger = Logger.getLogger(SeqFileManager.class);

    public SeqFileManager(String filename)
            throws TLC3Exception
    {
        super(filename);

        logger.info(".SeqFileManager: seqfile = " + filename);

        // get the combination nodes from the xml file
        NodeList combinationElements = null;
        try
        {
            // The path is evaluated against the document, so it only matches TextCombination
            // elements directly under a root TLCSequence element.
            combinationElements = (NodeList) _xpath.evaluate(XMLConstants.NODE_TEXTCOMBINATION, _document, XPathConstants.NODESET);
            if (combinationElements != null && combinationElements.getLength() > 0)
            {
                _combinations = new ArrayList<>(combinationElements.getLength());
                _combinationMap = new HashMap<String, Node>(combinationElements.getLength());
                // iterate the nodes
                for (int index = 0; index < combinationElements.getLength(); index++)
                {
                    Node combinationNode = combinationElements.item(index);
                    Node nameElem = combinationNode.getAttributes().getNamedItem(XMLConstants.ATTRIBUTE_COMBINATION_NAME);
                    if (nameElem == null)
                    {
                        logger
                                .error(".SeqFileManager: incorrect format of the combination file - the textcombinations does not have defined attribute name");
                        throw new TLC3Exception("4: Error reading the combinations from the file", 3,
                                "incorrect format of the combination file - the textcombinations does not have defined attribute name");
                    }
                    // The attribute value is used as the key without trimming; an empty name is
                    // still stored.
                    String combinationName = nameElem.getNodeValue();
                    // store data in the collection and map
                    _combinations.add(combinationName);
                    _combinationMap.put(combinationName, combinationNode);
                }
            }
            else
            {
                logger.error(".SeqFileManager: incorrect format of the combination file - no textcombinations found");
                throw new TLC3Exception("4: Error reading the combinations from the file", 3,
                        "incorrect format of the combination file - no textcombinations found");
            }
        }
        catch (XPathExpressionException xpe)
        {
            logger.error(".SeqFileManager: XPathExpressionException", xpe);
            throw new TLC3Exception("4: Error reading the combinations from the file", 3, xpe);
        }

    }

    /**
     * Returns the data-version attribute of the single TLCSequence root. It throws if the root is
     * not TLCSequence or the attribute is missing. In both cases version stays null and control
     * falls through to the check below.
     */
    public String getVersion()
            throws TLC3Exception
    {
        String version = null;
        try
        {
            // get all TLCSequence nodes
            NodeList rootElements = (NodeList) _xpath.evaluate(XMLConstants.NODE_TLC_SEQUENCE, _document, XPathConstants.NODESET);
            // check if only one TLCSequence is found
            if (rootElements != null && rootElements.getLength() == 1)
            {
                Node rootElem = rootElements.item(0);
                // get the data-version attribute
                Node versionElem = rootElem.getAttributes().getNamedItem(XMLConstants.ATTRIBUTE_DATA_VERSION);
                if (versionElem != null)
                {
                    version = versionElem.getNodeValue();
                    logger.debug(".getVersion: data-version=" + versionElem.getNodeValue());
                    return version;
                }
            }
        }
        catch (XPathExpressionException xpe)
        {
            logger.error(".getVersion: XPathExpressionException", xpe);
            throw new TLC3Exception("2: Error reading the file version", 3, xpe);
        }
        if (version == null)
        {
            logger.error(".getVersion: problem with getting data-version attribute");
            throw new TLC3Exception("2: Error reading the file version", 3);
        }
        return version;
    }

    /**
     * Returns the stored name list itself, not a copy, so changes made by the caller affect later
     * calls.
     */
    public List<String> getCombinations()
            throws TLC3Exception
    {
        // check the collection for null or empty
        if (_combinations != null && !_combinations.isEmpty())
        {
            logger.debug(".getCombinations: " + _combinations);
            return _combinations;
        }
        logger.error(".getCombinations: incorrect format of the combination file - no textcombinations found");
        throw new TLC3Exception("9: Error reading the combinations", 3,
                "incorrect format of the combination file - no textcombinations found");
    }

    /**
     * Returns the text of the ViewPane children of the named combination. It gives null for an
     * unknown name and throws if the combination has none.
     */
    public List<String> getViewpanes(String name)
            throws TLC3Exception
    {
        return getChildren(name, XMLConstants.NODE_VIEWPANE);
    }

    /**
     * Returns the text of the TuId children of the named combination, as tuids. Unknown names and
     * missing children are handled as in getChildren.
     */
    public List<String> getTuids(String name)
            throws TLC3Exception
    {
        return getChildren(name, XMLConstants.NODE_TUID);
    }

    /**
     * Parses each Width text under WidthPlaceholderVar as an int. For example, "120" gives 120.
     * Integer.valueOf does not trim, so " 120" or "abc" raises NumberFormatException, which is
     * wrapped in a TLC3Exception. The method returns null when getChildren returns null for an
     * unknown combination name.
     */
    public List<Integer> getVarwidths(String name)
            throws TLC3Exception
    {
        List<String> widthListStr = getChildren(name, XMLConstants.NODE_WIDTH);
        if (widthListStr != null && widthListStr.size() > 0)
        {
            List<Integer> widthList = new ArrayList<Integer>(widthListStr.size());
            for (String widthStr : widthListStr)
            {
                // convert string to integer
                try
                {
                    widthList.add(Integer.valueOf(widthStr));
                }
                catch (NumberFormatException nfe)
                {
                    logger.error(".getVarwidths: problem with width converting from string to integer", nfe);
                    throw new TLC3Exception("9: Error reading the combinations", 3, nfe);
                }
            }
            return widthList;
        }
        else
        {
            return null;
        }
    }

    /**
     * Shared lookup for the three getters. childName is an XPath evaluated relative to the
     * combination node, and each match contributes its text content. An unknown combination name
     * is only logged at debug level and gives null. A known combination with no matching children
     * throws instead.
     */
    private List<String> getChildren(String name, String childName)
            throws TLC3Exception
    {
        // get the combination with the corresponding name
        Node combinationNode = _combinationMap.get(name);
        if (combinationNode != null)
        {
            NodeList childElements = null;
            try
            {
                childElements = (NodeList) _xpath.evaluate(childName, combinationNode, XPathConstants.NODESET);
            }
            catch (XPathExpressionException xpe)
            {
                logger.error(".getChildren: XPathExpressionException", xpe);
                throw new TLC3Exception("9: Error reading the combinations", 3, xpe);
            }

            if (childElements != null && childElements.getLength() > 0)
            {
                List<String> childrenNames = new ArrayList<String>(childElements.getLength());
                for (int index = 0; index < childElements.getLength(); index++)
                {
                    childrenNames.add(childElements.item(index).getTextContent());
                }
                logger.debug(".getChildren: " + childName + "children for combination " + name + ":" + childrenNames);
                return childrenNames;
            }
            else
            {
                logger.error(".getChildren: no " + childName + " for combination " + name);
                throw new TLC3Exception("9: Error reading the combinations", 3, "no "
                        + childName + " of a combination found in the combination file");
            }

        }
        else
        {
            logger.debug(".getChildren: combination " + name + " not found");
        }

        return null;
    }

}
