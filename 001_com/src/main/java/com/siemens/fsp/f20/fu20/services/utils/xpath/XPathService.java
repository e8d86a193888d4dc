package com.siemens.fsp.f20.fu20.services.utils.xpath;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.exceptions.XPathExpressionException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.jxpath.JXPathException;

/**
 * Resolves the XPath of an XPath reference against a configuration tree. A reference may only point to elements
 * with an element id. An XPath the evaluator rejects (whichever exception it reports the syntax error with) cannot be
 * resolved.
 */
public final class XPathService
{
    /** The status of an XPath that cannot be parsed or evaluated. */
    public static final int NOT_RESOLVABLE = -1;

    /** The status of an XPath that selects an element without element id, or something that is no element. */
    public static final int NO_ELEMENT_ID = -2;

    /** The type of the elements that have an element id. */
    private static final String IDENTIFIED_ELEMENT = "IdentifiedElement"; //$NON-NLS-1$

    private XPathService()
    {
    }

    /**
     * @param xPath the XPath
     * @param context the element the XPath is evaluated on
     * @return the elements the XPath selects, in document order; or a single {@link Integer}, {@link #NOT_RESOLVABLE}
     *         or {@link #NO_ELEMENT_ID}, if the XPath is not a valid reference
     */
    public static List<Object> getPossibleReferenceTargets(final String xPath, final ConfigElement context)
    {
        // One list serves both outcomes: the targets, or on failure a single Integer status in
        // their place.
        final List<Object> result = new ArrayList<Object>();
        try
        {
            final Iterator<?> targets = context.getXPathInterpreter().getResultIterator(xPath);
            while (targets.hasNext())
            {
                final Object target = targets.next();
                // One target without an element id invalidates the whole XPath and discards the
                // targets found so far.
                if (!(target instanceof ConfigElement) || !((ConfigElement) target).isInstanceOf(IDENTIFIED_ELEMENT))
                {
                    return status(result, NO_ELEMENT_ID);
                }
                result.add(target);
            }
        }
        catch (final XPathExpressionException | JXPathException | IllegalArgumentException exception)
        {
            return status(result, NOT_RESOLVABLE);
        }
        return result;
    }

    /**
     * @param xPath the XPath
     * @param context the element the XPath is evaluated on
     * @return the number of elements the XPath selects, or {@link #NOT_RESOLVABLE} or {@link #NO_ELEMENT_ID}
     */
    public static int getNumberOfPossibleReferenceTargets(final String xPath, final ConfigElement context)
    {
        final List<Object> targets = getPossibleReferenceTargets(xPath, context);
        // A leading Integer is a status, not a target. For example, a list holding -2 gives -2,
        // two elements give 2, and no match gives 0.
        return !targets.isEmpty() && targets.get(0) instanceof Integer ? ((Integer) targets.get(0)).intValue()
            : targets.size();
    }

    private static List<Object> status(final List<Object> result, final int status)
    {
        // Clearing drops the targets already added, so a status list always has exactly one entry.
        result.clear();
        result.add(Integer.valueOf(status));
        return result;
    }
}
