/*
 * Builds the legacy id for a newly created element. It joins the legacyId of the given legacy
 * info, the parent's element type name, the parent's address and the number of LegacyInfoElem
 * elements under the parent's own parent, all separated by underscores.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.cadadvance;

import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.helper.LegacyIdProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

/**
 * Legacy id provider for CADAdvance.
 */
public class CadAdvanceLegacyIdProvider extends LegacyIdProvider
{

    /**
     * {@inheritDoc}
     */
    @Override
    protected String generateUniqueLegacyId(ConfigElement legacyInfo, ConfigElement parent)
    {
        String legacyId = (String)legacyInfo.get("legacyId");

        ConfigElement oDBV = parent.getParent();

        Collection<ConfigElement> conf_elements = oDBV.getElementsOfElementType(
            parent.getConfigMetadata().getElementType("LegacyInfoElem"));
        int noOfElements = conf_elements.size();

        // Example: legacyId "L7", a parent of type "Zone" with address 3 and 12 counted elements
        // gives "L7_Zone_3_12". A null legacyId or address is concatenated as the text "null". The
        // count is taken at call time.
        legacyId = legacyId + "_" + parent.getElementType().getTypeName() +
            "_" + parent.get("address") +
            "_" + noOfElements;
        return legacyId;
    }

}
