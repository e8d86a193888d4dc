package com.siemens.fsp.f20.fu20.converter.converters;

import com.siemens.fsp.f20.fu20.converter.base.PostProcessingData;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;

import java.util.LinkedList;
import java.util.List;

/**
 * Class that implements functionality needed to update to BDV version 16
 *
 */
public class BDV16Converter extends BDV15Converter {
    /**
     * Sources below this version have the converted part's last-changed time copied back from the
     * original.
     */
    private final static Version VERSION_16_0_0 = new Version(16, 0, 0);

    /**
     * Copies the last time changed of the given ConfigElement to its resolved counterpart, if there is one.
     *
     * @param convertedElement
     *            the ConfigElement whose last time changed is copied
     * @param postProcessingData
     */
    private void convertLastTimeChanged(ConfigElement convertedElement, PostProcessingData postProcessingData) {
        // Elements with no converted counterpart are ignored.
        ConfigElement pairElement = postProcessingData.resolveElement(convertedElement, false);
        if (pairElement != null) {
            ModelOnlineConverter.setLastTimeChangedUTC(pairElement, ModelOnlineConverter.getLastTimeChangedUTC(convertedElement));
        }
    }

    /**
     * @see com.siemens.fsp.f20.fu20.converter.converters.BDV15Converter#postProcessConfigurationPart(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement,
     *      com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, Site, Site,
     *      com.siemens.fsp.f20.fu20.converter.base.PostProcessingData,
     *      BusinessLogger)
     */
    @Override
    protected List<ModelProblem> postProcessConfigurationPart(ConfigElement configurationPartFrom, ConfigElement configurationPartTo, Site siteFrom,
        Site siteTo, PostProcessingData postProcessingData, BusinessLogger businessLogger) throws ConversionException {
        List<ModelProblem> conversionLog = new LinkedList<>();
        conversionLog.addAll(super.postProcessConfigurationPart(configurationPartFrom, configurationPartTo, siteFrom, siteTo, postProcessingData,
            businessLogger));
        // The superclass work runs first, so this timestamp overwrites any change it made.
        if (VERSION_16_0_0.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion())) {
            // the converted configuration part gets the last time changed of the original one
            this.convertLastTimeChanged(configurationPartFrom, postProcessingData);
        }
        return conversionLog;
    }
}
