/*
 * Resolves to a target reference for a profile name built from fixed prefix parts plus the
 * element's BACnet object type name and version. Elements whose type is not a BACnet type get an
 * empty profile name, which is still passed to getTargetRef. GetSVOProfileNameHandler overrides
 * getProfileName.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotypetemplate;

import com.siemens.fsp.f20.fu20.sibx.exceptions.SibxException;
import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Gets the profile name from an element.
 */
public class GetProfileNameHandler extends FS20TemplateVariableHandler {
    /**
     * The three prefix parts are shared with subclasses through protected access.
     */
    protected static final String VENDOR_ID = "7";
    protected static final String DISCIPLINE_SHORT = "FI";
    protected static final String PRODUCT_FAMILY = "FS20";

    @Override
    protected String resolve() throws SibxException {
        String profileName = getProfileName();
        return getTargetRef(profileName, null);
    }

    @SuppressWarnings("unused")
    protected String getProfileName() throws SibxException {
        String profileName = "";
        if (getBACnetHelper().isBACnetType(getElementType())) {
            String bacNetObjectTypeName = getBACnetObjTypeStringName(getElement());
            String bacNetObjectTypeVersion = getBACnetObjTypeVersion(getElement());
            // For example, a type name "X" with version "1" gives "7-FI-FS20-X-1".
            profileName = VENDOR_ID + "-" + DISCIPLINE_SHORT + "-" + PRODUCT_FAMILY + "-" + bacNetObjectTypeName + "-" + bacNetObjectTypeVersion;
        }
        return profileName;
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkElement();
    }
}
