/*
 * Loads a TMX file whose root element must be tmx and indexes every tu under body by its tuid when
 * the object is built. Tuids are kept both in a list, in document order, and in a map to their tu
 * nodes. Lookups by tuid then hand the node to the inherited helpers to get its language texts or
 * its texttype. The constructor throws unless at least one tu has a tuid.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.xml;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TMXManager extends AbstractXMLTuManager
{
    /**
     * Path relative to the tmx element, so only tu elements that are direct children of body are
     * found.
     */
    private static final String NODE_TU = "body" + "/" + "tu";

    public static final String NODE_TMX = "tmx";

    private static final Logger logger = Logger.getLogger(TMXManager.class);

    private Node _tmxElement = null;

    private Map<String /* tuid */, Node /* TU */> _tuMap = null;

    private List<String> _tuidList = null;

    public TMXManager(String filename)
            throws TLC3Exception
    {
        super(filename);

        logger.info(".TMXManager: tmxfile = " + filename);

        // get the tmx node from the xml file
        NodeList tmxList = null;
        try
        {
            // Evaluated against the document, so this matches only a root element named tmx. The
            // list therefore holds at most one node.
            tmxList = (NodeList) _xpath.evaluate(NODE_TMX, _document, XPathConstants.NODESET);

            if (tmxList.getLength() < 1)
            {
                logger.error(".TMXManager: no tmx element found!");
                throw new TLC3Exception("incorrect format of the tmx file - no tmx element found", 3);
            }
            if (tmxList.getLength() > 1)
            {
                logger.error(".TMXManager: more than one tmx element found!");
                throw new TLC3Exception("incorrect format of the tmx file - more than one tmx found", 3);
            }

            if (tmxList.getLength() == 1)
            {
                _tmxElement = tmxList.item(0);
                NodeList tuNodeList = (NodeList) _xpath.evaluate(NODE_TU, _tmxElement, XPathConstants.NODESET);
                if (tuNodeList.getLength() > 0)
                {
                    _tuMap = new HashMap<String, Node>(tuNodeList.getLength());
                    _tuidList = new LinkedList<>();
                    String tuid = null;
                    for (int index = 0; index < tuNodeList.getLength(); index++)
                    {
                        Node node = tuNodeList.item(index);
                        // A tu without a tuid is logged by getTuid and skipped here, not rejected.
                        // A repeated tuid is listed twice, while the map keeps the later node.
                        tuid = getTuid(node);
                        if (tuid != null)
                        {
                            _tuMap.put(tuid, node);
                            _tuidList.add(tuid);
                        }
                    }
                }
                else
                {
                    logger.error(".TMXManager: incorrect format of the tmx file - no tu found");
                    throw new TLC3Exception("3: Error reading the tu", 3,
                            "incorrect format of the tmx file - no tu found");
                }
            }

        }
        catch (XPathExpressionException xpe)
        {
            logger.error(".TMXManager: XPathExpressionException", xpe);
            throw new TLC3Exception("3: Error reading the tu", 3, xpe);
        }

        // This catches the case where tu elements exist but none has a tuid, so nothing was
        // indexed.
        if (_tuidList == null || _tuidList.isEmpty() || _tuMap == null || _tuMap.isEmpty())
        {
            logger.error(".TMXManager: incorrect format of the tmx file - no valid tu found");
            throw new TLC3Exception("3: Error reading the tu", 3,
                    "incorrect format of the tmx file - no valid tu found");
        }
    }

    /**
     * Returns the version attribute of the tmx root element. It throws if the attribute is absent.
     */
    public String getVersion()
            throws TLC3Exception
    {
        String version = null;
        if (_tmxElement != null)
        {
            Node versionNode = _tmxElement.getAttributes().getNamedItem(XMLConstants.ATTRIBUTE_TMX_VERSION);
            if (versionNode != null)
            {
                version = versionNode.getNodeValue();
            }
        }

        if (version == null)
        {
            logger.error(".getVersion: tmx version=null");
            throw new TLC3Exception("2: Error reading the file version", 3);
        }
        logger.debug(".getVersion: tmx version=" + version);

        return version;
    }

    /**
     * Returns the internal list, not a copy, with duplicates and in document order.
     */
    public Collection<String> getTuids()
    {
        return _tuidList;
    }

    /**
     * Looks the tuid up in the index and delegates to the inherited Node overload. An unknown tuid
     * throws instead of returning an empty map.
     */
    public Map<String, String> getAllTexts(String tuid)
            throws TLC3Exception
    {
        Node tu = _tuMap.get(tuid);
        if (tu != null)
        {
            return getAllTexts(tu);
        }
        else
        {
            logger.error(".getAllTexts: no text found, tuid=" + tuid);
            throw new TLC3Exception("3: Error reading the tu", 3, "TuId not found in the tmx file");
        }
    }

    /**
     * Looks the tuid up in the index and delegates to the inherited Node overload. An unknown tuid
     * throws here, and a known tu without a surface-element prop throws inside the helper.
     */
    public String getTexttype(String tuid)
            throws TLC3Exception
    {
        Node tu = _tuMap.get(tuid);
        if (tu != null)
        {
            return getTexttype(tu);
        }
        else
        {
            logger.error(".getAllTexts: no texttype found, tuid=" + tuid);
            throw new TLC3Exception("3: Error reading the tu", 3,
                    "incorrect format of the tmx file - no texttype of the tu found");
        }
    }

}
