package com.siemens.fsp.f20.fu20.common.utils;

import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.NodeList;

/**
 * Static XPath helpers. Each returns null instead of throwing when evaluation fails.
 */
public abstract class XMLUtils
{
    /**
     * Built when the class is first loaded, so CommonPlugin.getDefault() must already be usable by
     * then.
     */
    private static final Log LOGGER = LogFactory.getLog(CommonPlugin.getDefault(), XMLUtils.class);

    private XMLUtils()
    {
        // utility class, not meant to be instantiated
    }

    /**
     * tries to evaluate the given XPath on the given XML Object and returns the resulting XML Object
     *
     * @param xpathexp XPathExpression to evaluate
     * @param source   XML Object to evaluate the XPath against
     * @return Object XML which is the result of the XPath evaluation
     */
    public static Object xpathObject(XPathExpression xpathexp, Object source)
    {
        Object result = null;

        try
        {
            // Asks for a single node, so only the first match in document order is returned, or
            // null when nothing matches.
            result = xpathexp.evaluate(source, XPathConstants.NODE);
        }
        catch (XPathExpressionException e)
        {
            // Failures are only logged at debug level, so callers cannot tell a failed evaluation
            // from an expression that matched nothing.
            if (LOGGER.isDebugEnabled())
            {
                LOGGER.debug(".xpathObject: XPath evaluation failed.", e);
            }
        }

        return result;
    }

    /**
     * tries to evaluate the given XPath on the given XML Object and returns the resulting String
     *
     * @param xpathexp XPathExpression to evaluate
     * @param source   XML Object to evaluate the XPath against
     * @return String which is the result of the XPath evaluation
     */
    public static String xpathString(XPathExpression xpathexp, Object source)
    {
        String result = null;

        try
        {
            // String evaluation yields an empty string when nothing matches, so null here means
            // only that evaluation failed.
            result = xpathexp.evaluate(source);
        }
        catch (XPathExpressionException e)
        {
            if (LOGGER.isDebugEnabled())
            {
                LOGGER.debug(".xpathString: XPath evaluation failed.", e);
            }
        }

        return result;
    }

    /**
     * tries to evaluate the given XPath on the given XML Object and returns the resulting XML NodeList
     *
     * @param xpathexp XPathExpression to evaluate
     * @param source   XML Object to evaluate the XPath against
     * @return NodeList which is the result of the XPath evaluation
     */
    public static NodeList xpathNodeList(XPathExpression xpathexp, Object source)
    {
        Object result = null;

        try
        {
            result = xpathexp.evaluate(source, XPathConstants.NODESET);
        }
        catch (XPathExpressionException e)
        {
            if (LOGGER.isDebugEnabled())
            {
                LOGGER.debug(".xpathNodeList: XPath evaluation failed.", e);
            }
        }

        // Casting null gives null, so a failed evaluation returns null rather than an empty
        // NodeList.
        return (NodeList) result;
    }

}
