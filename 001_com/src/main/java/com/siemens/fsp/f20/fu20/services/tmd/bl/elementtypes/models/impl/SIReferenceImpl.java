package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReference;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIReference;

/**
 * A reference of the tool metadata.
 */
public class SIReferenceImpl extends SIFeatureImpl implements SIReference
{
    /**
     * @param reference the reference of the tool metadata
     */
    public SIReferenceImpl(final TmdReference reference)
    {
        super(reference);
    }

    @Override
    public String getElementTypeName()
    {
        // A plain name, not resolved against the configuration metadata. The cast holds because
        // the constructor takes only a TmdReference.
        return ((TmdReference) getTmdFeature()).getElementType();
    }
}
