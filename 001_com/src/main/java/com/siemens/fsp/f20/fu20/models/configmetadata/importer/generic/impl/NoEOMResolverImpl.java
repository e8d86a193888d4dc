/*
 * Resolver that leaves every collected reference unset: resolve ignores its arguments, and the
 * base class is given a locator that finds nothing.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.helpers.ReferenceToResolve;

import java.util.List;

/**
 * Implementation of the XML resolver interface.
 */
public class NoEOMResolverImpl extends BaseEOMResolverImpl {

    public NoEOMResolverImpl() {
        super(new NoReferencedObjectLocatorImpl());
    }

    @Override
    public void resolve(//
            final ConfigMetadata metadata, //
            final List<ReferenceToResolve> refList) {
        // Do nothing!
    }

}
