/*
 * Builds a fixed-width font from a DOM font node. The Font superclass constructor receives the
 * node first. Then each direct FontSize child is turned into a FixedWidthFontSize and registered
 * through addFontSize under its integer size attribute. A FontSize child with no size, or a size
 * that is not an integer, stops construction with ERROR_TEXT_2_8 and RETURN_CODE_3.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.fonts;

import static com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.ErrorConstants.ERROR_TEXT_2_8;
import static com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.ErrorConstants.RETURN_CODE_3;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Fixed-width fonts are fonts where the width of the all characters is the same.
 *
 */
public class FixedWidthFont extends Font
{
    /** The logger of this class. */ 
    private final static Logger logger = Logger.getLogger (FixedWidthFont.class);
    
    /**
     * Constructor.
     * @param node The node that describes the font
     * @throws TLC3Exception In case of issue parsing the data
     */
    public FixedWidthFont (final Node node) throws TLC3Exception
    {
        // Font's constructor takes the same node before any sizes are added, so addFontSize runs
        // on an already initialised base.
        super (node);
        
        NodeList nodes = node.getChildNodes();
        Node subnode;
        // Only direct children are scanned. Text, comment and other elements have different node
        // names and are skipped.
        for (int i = 0; i < nodes.getLength(); i++)
        {
            subnode = nodes.item(i);
            if (FontConstants.NODE_FONT_SIZE.equals (subnode.getNodeName()))
            {
                Node sizeNode = subnode.getAttributes().getNamedItem (FontConstants.ATTRIBUTE_FONT_SIZE);
                if (sizeNode == null)
                {
                    logger.error (".FixedWidthFont: FontSize size attribute not found");
                    throw new TLC3Exception (ERROR_TEXT_2_8, RETURN_CODE_3);
                }
                
                try
                {
                    // The size is parsed before FixedWidthFontSize is built, so size="12px" fails
                    // at once. size="12" registers the size under key 12.
                    int size = Integer.parseInt (sizeNode.getNodeValue());
                    FixedWidthFontSize fwFontSize = new FixedWidthFontSize (subnode);
                    addFontSize (size, fwFontSize);
                }
                catch (NumberFormatException nfe)
                {
                    // Only NumberFormatException is wrapped here. Other exceptions from
                    // FixedWidthFontSize leave the constructor unchanged.
                    throw new TLC3Exception (ERROR_TEXT_2_8, RETURN_CODE_3, nfe);
                }
            }
        }
        
    }
}
