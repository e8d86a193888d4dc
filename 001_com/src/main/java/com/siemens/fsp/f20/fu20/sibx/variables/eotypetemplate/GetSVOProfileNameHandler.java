/*
 * Builds the profile name from the fixed StructuredView object name instead of the element's own
 * type, with no BACnet type check, so the name is never empty here.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotypetemplate;

import com.siemens.fsp.f20.fu20.sibx.exceptions.SibxException;

/**
 * Gets the profile name from an SVO element.
 */
public final class GetSVOProfileNameHandler extends GetProfileNameHandler {
    protected static final String STRUCTURED_VIEW_OBJECT_NAME = "StructuredView";

    @Override
    protected String getProfileName() throws SibxException {
        // The version is looked up by the StructuredView name, so every element yields the same
        // "7-FI-FS20-StructuredView-<version>" string.
        String bacNetObjectTypeVersion = getBACnetObjTypeVersion(STRUCTURED_VIEW_OBJECT_NAME);

        String profileName = VENDOR_ID + "-" + DISCIPLINE_SHORT + "-" + PRODUCT_FAMILY + "-" + STRUCTURED_VIEW_OBJECT_NAME + "-" + bacNetObjectTypeVersion;
        return profileName;
    }
}
