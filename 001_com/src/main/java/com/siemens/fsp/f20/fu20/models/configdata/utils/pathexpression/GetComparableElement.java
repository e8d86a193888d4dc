/*
 * Supplies the identity object that PathExpressionTarget's equals and hashCode compare instead of
 * the default.
 */
package com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression;

public interface GetComparableElement {
    public Object getComparableElement(final PathExpressionTarget target);
}
