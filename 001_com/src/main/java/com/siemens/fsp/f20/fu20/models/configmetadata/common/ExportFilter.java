package com.siemens.fsp.f20.fu20.models.configmetadata.common;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A filter to control which attributes and references are included or excluded when exporting or merging
 * configuration metadata.
 *
 * @see ExportFilterFactory
 *
 */
public interface ExportFilter {

    /**
     * Check whether the provided attribute or reference <tt>feature</tt> of the provided object <tt>eObject</tt> must
     * explicitly be included.
     *
     * @param eObject
     *            the eObject having the attribute/reference
     * @param feature
     *            the attribute/reference of the eObject
     * @return whether or not the attribute/reference must explicitly be included
     */
    public abstract boolean isIncluded(EObject eObject, EStructuralFeature feature);

    /**
     * Check whether the provided attribute or reference <tt>feature</tt> of the provided object <tt>eObject</tt> must
     * be excluded.
     *
     * @param eObject
     *            the eObject having the attribute/reference
     * @param feature
     *            the attribute/reference of the eObject
     * @return whether or not the attribute/reference must be excluded
     */
    public abstract boolean isExcluded(EObject eObject, EStructuralFeature feature);

}
