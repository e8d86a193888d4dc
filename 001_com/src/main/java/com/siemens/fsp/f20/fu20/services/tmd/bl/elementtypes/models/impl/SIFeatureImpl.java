package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature;
import com.siemens.fsp.f20.fu20.services.tmd.bl.TmdBlService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SEEditorMode;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIFeature;

/**
 * A feature of the tool metadata seen through the service interface; reads the tool metadata object it wraps.
 */
public class SIFeatureImpl implements SIFeature
{
    /**
     * Subclasses cast this to their own tool metadata type. Each subclass constructor accepts only
     * that type, which keeps the casts valid.
     */
    private final TmdFeature _feature;

    /**
     * @param feature the feature of the tool metadata
     */
    public SIFeatureImpl(final TmdFeature feature)
    {
        _feature = feature;
    }

    /**
     * @return the feature of the tool metadata
     */
    public TmdFeature getTmdFeature()
    {
        return _feature;
    }

    @Override
    public int getId()
    {
        return _feature.getId();
    }

    @Override
    public String getName()
    {
        return _feature.getName();
    }

    @Override
    public SEEditorMode getMode()
    {
        return TmdBlService.convert(SEEditorMode.class, _feature.getMode());
    }

    @Override
    public boolean isEditable()
    {
        return _feature.isEditable();
    }

    @Override
    public String toString()
    {
        // Id and name joined by a dash. For example, id 12 and name "Color" give "12-Color".
        return getId() + "-" + getName(); //-NLS-1$
    }
}
