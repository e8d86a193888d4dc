/*
 * Finds an EClass's id attribute: the id attribute declared in the Ecore model wins. Otherwise a
 * feature name is taken from a fixed table of four configuration metadata classes. This is the
 * provider that IDAttributeProviderFactory hands out by default.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.common.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.common.IDAttributeProvider;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

public class IDAttributeProviderImpl implements IDAttributeProvider {

	/**
	 * Keys are exact EClasses, so subclasses of these four classes get no table entry.
	 */
	public IDAttributeProviderImpl() {
		super();
		idAttributes.put(ConfigMetadataPackage.eINSTANCE.getEnumValue(), "name"); //$NON-NLS-1$
		idAttributes.put(ConfigMetadataPackage.eINSTANCE.getHierarchicalEnumValue(), "name"); //$NON-NLS-1$
		idAttributes.put(ConfigMetadataPackage.eINSTANCE.getElementCategory(), "name"); //$NON-NLS-1$
		idAttributes.put(ConfigMetadataPackage.eINSTANCE.getEventCategory(), "name"); //$NON-NLS-1$
	}

	private final Map<EClass, String> idAttributes = new HashMap<>();

	@Override
	public EStructuralFeature getIdAttribute(EClass eClass) {
	    // A null eClass fails this assertion.
	    Assert.isNotNull(eClass);
	    EStructuralFeature idFeature = eClass.getEIDAttribute();
        if (idFeature == null) {
	        idFeature = lookupIdAttribute(eClass);
        }
		return idFeature;
	}
	
	private EStructuralFeature lookupIdAttribute(EClass eClass) {
        if (idAttributes.containsKey(eClass)) {
            String attributeName = idAttributes.get(eClass);
            // Yields null when the class has no feature with the mapped name.
            return eClass.getEStructuralFeature(attributeName);
        }
        return null;
	}
}
