/*
 * Builds a legacy info element from the reference's parent and adds a separate copy of the
 * reference into its "externalReferenceInfos" feature. LegacyInfoHelper.createAndCopyProperties
 * produces both copies with the given BDV.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.controlmapping;

import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.helper.LegacyInfoHelper;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

public class ExternalReferenceHelper {

    public ConfigElement createLegacyInfoWithSingleExternalReference ( ConfigElement externalReference , BDV bdv ) {
        ConfigElement resultLegacyInfo = null;
        resultLegacyInfo        = LegacyInfoHelper.createAndCopyProperties(
            externalReference.getParent () ,
            bdv
        );
        ConfigElement externalReferenceInformationCopy = LegacyInfoHelper.createAndCopyProperties ( externalReference , bdv );
        // The feature is resolved by name on the copy's own element type, so that type must
        // declare "externalReferenceInfos".
        resultLegacyInfo.addToFeature (
            resultLegacyInfo.getElementType().getFeature ( "externalReferenceInfos" ) ,
            externalReferenceInformationCopy
        );
        return resultLegacyInfo;
    }
}
