package com.siemens.fsp.f20.fu20.constraints.util;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.core.runtime.Assert;

/**
 * A start element together with a path expression relative to it.
 */
public class PathExpressionBase {

    /** Path expression which starts at startElement */
    private String _pathExpression = null;

    /** The element where the checked path expression starts */
    private ConfigElement _startElement = null;

    /**
     * Creates a new instance of <code>PathExpressionBase</code>.
     * 
     * @param startElement
     *            the start element
     * @param pathExpression
     *            the path expression to process
     */
    public PathExpressionBase(final ConfigElement startElement,
        final String pathExpression) {
        // The start element must not be null; the path expression may be null or empty.
        Assert.isNotNull(startElement);
        _startElement = startElement;
        _pathExpression = pathExpression;
    }

    /**
     * Returns the path expression.
     * 
     * @return the path expression
     */
    public String getPathExpression() {
        return _pathExpression;
    }

    /**
     * Returns the start element.
     * 
     * @return the start element
     */
    public ConfigElement getStartElement() {
        return _startElement;
    }

}
