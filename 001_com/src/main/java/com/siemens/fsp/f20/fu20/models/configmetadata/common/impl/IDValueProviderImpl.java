package com.siemens.fsp.f20.fu20.models.configmetadata.common.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.common.IDValueProvider;
import com.siemens.fsp.turia.common.problem.Severity;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Default {@link IDValueProvider} implementation. {@link Severity} values are mapped to their key, {@link Version}
 * values to their string form (<code>null</code> for the empty version); any other value is returned unchanged.
 *  
 */
public class IDValueProviderImpl implements IDValueProvider {

    @Override
    public Object getIdValue(EObject eObject, EStructuralFeature feature, Object value) {
        // A null value throws a NullPointerException here; nulls go through provideIdValueForNull
        // instead. The exact class comparison means subclasses of Severity or Version are returned
        // unchanged.
        if (Severity.class == value.getClass()) {
            return ((Severity) value).getKey();
        } else if (Version.class == value.getClass()) {
            Version v = (Version) value;
            // An empty version gets the same id as a missing one, so both compare equal.
            if (Version.EMPTY_VERSION.equals(v)) {
                return null;
            }
            return v.toString();
        }
        return value;
    }

    @Override
    public Object provideIdValueForNull(EObject eObject, EStructuralFeature feature) {
        return null;
    }
}
