/*
 * Holds one filter parsed from a path expression step: an element type name and a negation flag.
 */
package com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression;

public class PathFilter {

    private final String _typeName;

    /**
     * When true, elements of the type are dropped instead of kept.
     */
    private final boolean _isNegative;

    public PathFilter(final String typeName, final boolean isNegative) {
        _typeName = typeName;
        _isNegative = isNegative;
    }

    public String getTypeName() {
        return _typeName;
    }

    public boolean isNegative() {
        return _isNegative;
    }
}
