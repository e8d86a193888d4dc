/*
 * Locator for which find returns null for any reference and any model, so no referenced object is
 * ever located through it.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.ReferencedObjectLocator;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.helpers.ReferenceToResolve;

import org.eclipse.emf.ecore.EObject;

/**
 * Locator that never finds a referenced object.
 */
public class NoReferencedObjectLocatorImpl implements ReferencedObjectLocator {

    @Override
    public EObject find(final ReferenceToResolve referenceToResolve, final ConfigMetadata metadata) {
        // Do nothing
        return null;
    }
}
