package com.siemens.fsp.f20.fu20.models.configmetadata.common;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A provider to map attribute values of {@link EObject}s to their ID values.
 */
public interface IDValueProvider {

    /**
     * Provide the ID value of the provided <tt>eObject</tt>'s <tt>value</tt> of the provided attribute
     * <tt>feature</tt>. <tt>value</tt> is either the current or former value of the attribute.
     *
     * @param eObject
     *            the eObject having the attribute
     * @param feature
     *            the feature of the eObject
     * @param value
     *            the current or former value of the attribute
     * @return the ID value of <tt>value</tt>
     */
    public abstract Object getIdValue(EObject eObject, EStructuralFeature feature, Object value);

    /**
     * Provide the ID value for <code>null</code> for the provided <tt>eObject</tt>'s attribute
     * <tt>feature</tt>.
     *
     * @param eObject
     *            the eObject having the attribute
     * @param feature
     *            the feature of the eObject
     * @return the ID value for <code>null</code>
     */
    public abstract Object provideIdValueForNull(EObject eObject, EStructuralFeature feature);

}
