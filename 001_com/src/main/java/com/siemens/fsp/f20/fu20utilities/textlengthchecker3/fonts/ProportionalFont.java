/*
 * Builds a proportional font from a DOM font node. After the Font superclass constructor takes the
 * node, each direct FontSize child becomes a ProportionalFontSize, built with fontFolder, and is
 * registered by addFontSize under its integer size. A missing size attribute, or a failure outside
 * the size-table step, aborts with ERROR_TEXT_2_8 and RETURN_CODE_3. A TLC3Exception while
 * building one size only drops that size.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.fonts;

import static com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.ErrorConstants.ERROR_TEXT_2_8;
import static com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.ErrorConstants.RETURN_CODE_3;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The ProportionalFont contains different sizes for one font name. 
 *
 */
public class ProportionalFont extends Font
{
    /** The logger of this class. */ 
    private final static Logger logger = Logger.getLogger (ProportionalFont.class);
    
    /**
     * Constructor.
     * @param node the font node which describes the font
     * @param fontFolder the folder where the font configurations are found
     * @throws TLC3Exception in case of font node problem
     */
    public ProportionalFont (final Node node, final String fontFolder) throws TLC3Exception
    {
        // The base class consumes the node before any sizes are registered.
        super (node);
        
        NodeList nodes = node.getChildNodes();
        Node subnode;
        // Non-FontSize children such as whitespace text nodes are skipped by the name check.
        for (int i = 0; i < nodes.getLength(); i++)
        {
            subnode = nodes.item(i);
            if (FontConstants.NODE_FONT_SIZE.equals (subnode.getNodeName()))
            {
                Node sizeNode = subnode.getAttributes().getNamedItem (FontConstants.ATTRIBUTE_FONT_SIZE);
                if (sizeNode == null)
                {
                    logger.error (".ProportionalFont: FontSize size attribute not found");
                    // This throw is outside the try below, so it leaves directly and is not
                    // rewrapped by the catch.
                    throw new TLC3Exception (ERROR_TEXT_2_8, RETURN_CODE_3);
                }
                
                try
                {
                    int size = Integer.parseInt (sizeNode.getNodeValue());
                    try
                    {
                        // fontFolder is passed through so each size can find its own table.
                        ProportionalFontSize propFontSize = new ProportionalFontSize (subnode, fontFolder);
                        addFontSize (size, propFontSize);
                    }
                    catch (TLC3Exception pfsexc)
                    {
                        // The failed size is skipped and the loop goes on. For example, with sizes
                        // 10 and 12 where the table for 12 fails, the font ends up holding only
                        // size 10.
                        logger.error (".ProportionalFont: font size table not found");
                    }
                }
                catch (Exception e)
                {
                    // Catches a bad size string and any non-TLC3Exception raised while building a
                    // size, and turns them into one font-reading error.
                    logger.error (".ProportionalFont: Exception", e);
                    throw new TLC3Exception (ERROR_TEXT_2_8, RETURN_CODE_3, e);
                }
            }
        }
    }

}
