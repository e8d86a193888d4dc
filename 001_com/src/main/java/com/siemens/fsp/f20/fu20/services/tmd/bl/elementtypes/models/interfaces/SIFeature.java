package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces;

import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SEEditorMode;

/**
 * A feature (property, reference or child group) of the tool metadata, with its names resolved in the
 * configuration metadata.
 */
public interface SIFeature
{
    /** @return the id of the feature in the tool metadata */
    int getId();

    /** @return the name of the feature */
    String getName();

    /** @return the mode the feature is edited in */
    SEEditorMode getMode();

    /** @return <code>true</code> if the feature may be changed by the user */
    boolean isEditable();
}
