/*
 * Extends the BDV11 conversion for sources whose metadata version is below 12.0.0: after the BDV11
 * post-processing, the two loop sounder element types named in the code get their externalAiMode
 * forced to the CONTROL_OUTPUT enum value. The forced value goes through a private map of this
 * class, separate from BDV11's map of the same name, and is written and logged by the inherited
 * hardcodeFeatures.
 */
package com.siemens.fsp.f20.fu20.converter.converters;

import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BDV12Converter
  extends BDV11Converter
{
  /** The {@link Version} of the metadata. */
  private static final Version VERSION_12_0_0 = new Version(12, 0, 0);

  /** Hardcoded Feature to hardcoded value. */
  private Map<String, Object> _hardcodedFeature2Value = null;

  /**
   * Returns Map hardcoded Feature to hardcoded value.
   *
   * @return Map containing hardcoded feature to hardcoded value
   */
  private Map<String, Object> getHardcodedFeature2Value()
  {
    // Lazily created like BDV11's map; here it is filled and consumed within a single
    // postProcessElement call.
    if (_hardcodedFeature2Value == null)
    {
      _hardcodedFeature2Value = new HashMap<String, Object>();
    }
    return _hardcodedFeature2Value;
  }

  @Override
  protected List<ModelProblem> postProcessElement(
    final ConfigElement elementToConvert,
    final ConfigElement targetElement,
    final Site siteFrom,
    final Site siteTo,
    final BusinessLogger businessLogger) throws ConversionException
  {
    // Cleared before super runs, so BDV11's restore and address steps happen first and the
    // externalAiMode decision sees their result.
    getHardcodedFeature2Value().clear();

    final List<ModelProblem> conversionLog = new LinkedList<ModelProblem>();

    conversionLog.addAll(super.postProcessElement(elementToConvert,
                                                  targetElement,
                                                  siteFrom,
                                                  siteTo,
                                                  businessLogger));

    //convert ExternalAiMode FDS2x1etc. to CONTROL_OUTPUT
    if (VERSION_12_0_0.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion()))
    {
      final ModelOnlineConverter modelOnlineConverter = ModelOnlineConverter.getConverter(targetElement.getConfigMetadata());
      // The type names are resolved through ModelOnlineConverter's old element types for the
      // target metadata, so the comparison below is made against those names rather than the
      // literal strings.
      final String sounderFDS221TypeName =
        modelOnlineConverter.getOldElementType("DeviceP2LoopSounderFDS221Elem").getTypeName();
      final String sounderFDS229TypeName =
        modelOnlineConverter.getOldElementType("DeviceP2LoopSounderFDS229Elem").getTypeName();

      if (targetElement.getElementType().getTypeName().equals(sounderFDS221TypeName) ||
          targetElement.getElementType().getTypeName().equals(sounderFDS229TypeName))
      {
        Property propertyTo = targetElement.getElementType().getProperty("externalAiMode");
        if (propertyTo != null)
        {

          Object valueNew = targetElement.get("externalAiMode");
          EnumValue valueToSet = targetElement.getConfigMetadata()
              .getEnumValue(propertyTo.getDataType().getTypeName(), "CONTROL_OUTPUT");
          // A hardcode is needed when the current value is null or its text differs from the enum
          // value's name. Example: a value whose text is CONTROL_OUTPUT leaves the map empty and
          // nothing is logged; null or any other mode adds the entry.
          boolean hardcodeFeature = (valueNew != null) ? (!valueNew.toString().equals(valueToSet.getName())) : true;
          if (hardcodeFeature)
          {
            // The value is normalized here and normalized again by hardcodeFeatures before it is
            // set.
            getHardcodedFeature2Value().put("externalAiMode",
                                            normalizeValue(elementToConvert,
                                                           targetElement,
                                                           propertyTo,
                                                           valueToSet,
                                                           businessLogger,
                                                           siteFrom,
                                                           siteTo));
          }
        }
      }
    }

    // With an empty map this call does nothing, so elements outside the version and type
    // conditions pass through unchanged here.
    hardcodeFeatures(elementToConvert,
                     targetElement,
                     siteFrom,
                     siteTo,
                     businessLogger,
                     getHardcodedFeature2Value());

    return conversionLog;
  }
}
