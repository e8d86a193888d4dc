/*
 * Resolver that passes every resolve call to the base class's resolveReferences, which looks up
 * each referenced object through a ReferencedObjectLocatorImpl.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.helpers.ReferenceToResolve;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.impl.ReferencedObjectLocatorImpl;

import java.util.List;

/**
 * Implementation of the XML resolver interface.
 */
public class ReferenceEOMResolverImpl extends BaseEOMResolverImpl {

    public ReferenceEOMResolverImpl() {
        super(new ReferencedObjectLocatorImpl());
    }

    @Override
    public void resolve(//
            final ConfigMetadata metadata, //
            final List<ReferenceToResolve> refList) {
        resolveReferences(metadata, refList);
    }
}
