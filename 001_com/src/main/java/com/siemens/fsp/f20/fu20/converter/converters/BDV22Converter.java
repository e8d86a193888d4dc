/*
 * Extends the BDV 20 per-part conversion for source sites whose metadata version is below 22.0.0,
 * per isGreaterThan. For each source ConfigFsdElem that already has a mapping, it finds a linked
 * ChannelPhysFsdElem. It then copies properties from that channel's IncidentAlarmFireSaboElem onto
 * the one under the converted ConfigFsdElem, leaving eventCategory and eventText out of the copy.
 */
package com.siemens.fsp.f20.fu20.converter.converters;

import com.siemens.fsp.f20.fu20.converter.base.PostProcessingData;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * BDV 22.0 converter
 */
public class BDV22Converter extends BDV20Converter {

    private static final Version VERSION_22_0_0 = new Version(22, 0, 0);

    @Override
    protected List<ModelProblem> postProcessConfigurationPart(ConfigElement configurationPartFrom, ConfigElement configurationPartTo, Site siteFrom, Site siteTo,
            PostProcessingData postProcessingData, BusinessLogger businessLogger) throws ConversionException {
        List<ModelProblem> conversionLog = new LinkedList<>();
        conversionLog.addAll(super.postProcessConfigurationPart(configurationPartFrom, configurationPartTo, siteFrom, siteTo, postProcessingData, businessLogger));

        // Example: a 21.x source continues past this check, while a 22.0.0 source returns only the
        // results of the BDV 20 chain.
        if (!VERSION_22_0_0.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion())) {
            return conversionLog;
        }

        List<ConfigElement> configFSDElementsFrom = configurationPartFrom.getElementsOfElementType(
                configurationPartFrom.getConfigMetadata().getElementType("ConfigFsdElem"));
        // These two properties are passed to postProcessElementProperties as exclusions, so the
        // target incident element keeps its own values for them.
        Set<String> propertiesToExclude = new HashSet<>();
        propertiesToExclude.add("eventCategory");
        propertiesToExclude.add("eventText");

        for (ConfigElement configFsdFrom : configFSDElementsFrom) {
            // Elements without a mapping are skipped, which ensures that resolveElement below has
            // a counterpart to return.
            if (postProcessingData.getElementMap().containsKey(configFsdFrom)) {
                Map<ConfigElement, Reference> linkedElements = configFsdFrom.getLinkedElementsMap();
                ConfigElement channelPhysFSDElementFrom = null;
                // The first linked element that is an instance of ChannelPhysFsdElem is used, in
                // the key-set order of the links map.
                for (ConfigElement referencedElement : linkedElements.keySet()) {
                    if (ConfigDataUtils.isInstanceOf(referencedElement, "ChannelPhysFsdElem")) {
                        channelPhysFSDElementFrom = referencedElement;
                        break;
                    }
                }
                if (channelPhysFSDElementFrom != null) {
                    List<ConfigElement> incidentAlarmFireSaboElementFromList = channelPhysFSDElementFrom.getElementsOfElementType(
                            channelPhysFSDElementFrom.getConfigMetadata().getElementType("IncidentAlarmFireSaboElem"));
                    // Only the target side is taken from the converted ConfigFsdElem; the source
                    // incident element comes from the linked channel, not from the ConfigFsdElem.
                    ConfigElement configFsdElementTo = postProcessingData.resolveElement(configFsdFrom, false);
                    List<ConfigElement> incidentAlarmFireSaboElementToList = configFsdElementTo.getElementsOfElementType(
                            configFsdElementTo.getConfigMetadata().getElementType("IncidentAlarmFireSaboElem"));
                    // If either side has no IncidentAlarmFireSaboElem, nothing is copied;
                    // otherwise the first element on each side is paired.
                    if (!incidentAlarmFireSaboElementFromList.isEmpty() && !incidentAlarmFireSaboElementToList.isEmpty()) {
                        ConfigElement incidentAlarmFireSaboElementFrom = incidentAlarmFireSaboElementFromList.iterator().next();
                        ConfigElement incidentAlarmFireSaboElementTo = incidentAlarmFireSaboElementToList.iterator().next();
                        postProcessElementProperties(incidentAlarmFireSaboElementFrom, incidentAlarmFireSaboElementTo, businessLogger, siteFrom, siteTo,
                                propertiesToExclude);
                    }
                }
            }
        }

        return conversionLog;
    }
}
