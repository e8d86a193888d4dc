/*
 * Adds a key and LED hardware id mapping step on top of the BDV60 pre-processing, for sources
 * whose metadata version is below 34.8.1. After the inherited step, each KeyStandardElem and
 * LedElem of the source part gets its id string looked up in a static mapping table. The result is
 * converted to the EMF type of the hwId feature and written back. A conversion failure is logged
 * and rethrown as ConversionException, which stops processing of the remaining elements.
 * Post-processing is inherited unchanged.
 */
package com.siemens.fsp.f20.fu20.converter.converters;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.ledkeymapping.LedElemMapping;
import com.siemens.fsp.f20.fu20.converter.ledkeymapping.PmiElemMapping;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.BDVIncompatibilities;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.LinkedList;
import java.util.List;

/**
 * BDV61 Converter.
 * 
 * 
 */
public class BDV61Converter extends BDV60Converter {
    
    /**
     * Logger tied to the converter plugin; used only to record conversion failures before they are
     * rethrown.
     */
    private static final Log logger = LogFactory.getLog(ConverterPlugin.getDefault(), BDV61Converter.class);


    /**
     * 
     * {@inheritDoc}
     */
    @Override
    protected List<ModelProblem> preProcessConfigurationPart(ConfigElement configurationPartFrom,
        ConfigElement configurationPartTo, Site siteFrom, Site siteTo) throws ConversionException {
        List<ModelProblem> result =
            new LinkedList<ModelProblem>(super.preProcessConfigurationPart(configurationPartFrom,
                configurationPartTo, siteFrom, siteTo));
        
        // Keys are remapped only for sources whose metadata version is below 34.8.1; newer sources
        // keep their keyHwId values.
        if (BDVIncompatibilities.VERSION_34_8_1.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion())) {
            List<ConfigElement> keyElements = configurationPartFrom.getElementsOfElementType(configurationPartFrom.getConfigMetadata().getElementType("KeyStandardElem")); //$NON-NLS-1$
            for (ConfigElement element : keyElements) {
                // The keyId value is turned into a string and looked up in the PmiElemMapping
                // table; the resulting string is the raw hwId before type conversion.
                String valueTo = PmiElemMapping.getLedId2LedHwIdMapping().get(element.get("keyId").toString()); //$NON-NLS-1$
                
                Property propertyTo = element.getElementType().getProperty("keyHwId"); //$NON-NLS-1$
                try {
                    // The mapped string is converted to the EType of the element's keyHwId
                    // structural feature, so the stored value matches the feature's model type.
                    Object convertedValue =
                        TypeConverterService.getInstance().convertToType(valueTo,
                            BaseUtils.getEStructuralFeature(element, propertyTo).getEType());
                    element.set("keyHwId", convertedValue);
                } catch (ConvertException e) {
                    logger.error(".preProcessConfigurationPart: Special handling of KeyStandardElem failed.", e);
                    // Elements updated before the failure stay changed; the wrapped exception
                    // aborts the whole pre-processing step.
                    throw new ConversionException(e);
                }
            }
        }

        // The same version test guards the LED pass, which runs only after all keys have been
        // handled.
        if (BDVIncompatibilities.VERSION_34_8_1.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion())) {
            List<ConfigElement> ledElems = configurationPartFrom.getElementsOfElementType(configurationPartFrom.getConfigMetadata().getElementType("LedElem")); //$NON-NLS-1$
            for (ConfigElement element : ledElems) {
                // The LED lookup uses the LedElemMapping table with the ledId value as a string.
                String valueTo = LedElemMapping.getLedId2LedHwIdMapping().get(element.get("ledId").toString()); //$NON-NLS-1$
                
                Property propertyTo = element.getElementType().getProperty("ledHwId"); //$NON-NLS-1$
                try {
                    Object convertedValue =
                        TypeConverterService.getInstance().convertToType(valueTo,
                            BaseUtils.getEStructuralFeature(element, propertyTo).getEType());
                    element.set("ledHwId", convertedValue);
                } catch (ConvertException e) {
                    logger.error(".preProcessConfigurationPart: Special handling of LedElem failed.", e);
                    // As with keys, the ConvertException is logged and then wrapped, so callers
                    // only see ConversionException.
                    throw new ConversionException(e);
                }
            }
            return result;
        }
        
        return result;
    }

}
