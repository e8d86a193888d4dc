/*
 * Extends the BDV12 conversion so that, for sources whose metadata version is below 13.0.0, the
 * LED id values of the User5 and User6 LEDs under the pmi child of a configuration part are
 * exchanged after the inherited post-processing. The scan finds the two LEDs with
 * BDVIncompatibilities, reads both ids, and then setLedId writes each one into the other LED and
 * logs an INFO value change for it.
 */
package com.siemens.fsp.f20.fu20.converter.converters;

import com.siemens.fsp.f20.fu20.converter.base.PostProcessingData;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.BDVIncompatibilities;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.LinkedList;
import java.util.List;

public class BDV13Converter
  extends BDV12Converter
{
  /** The {@link Version} of the metadata. */
  private static final Version VERSION_13_0_0 = new Version(13, 0, 0);

  /**
   * Sets the LED id property found by BDVIncompatibilities.getLedIDProperty and logs the change.
   * Unlike the BDV11 logging, the element is identified through the target site's resource
   * manager, the source element is the target LED resolved back through postProcessingData, and
   * the same property name stands for both sides.
   */
  private void setLedId(
    final ConfigElement ledElement,
    final Object ledIdValue,
    final Site siteTo,
    final PostProcessingData postProcessingData,
    final BusinessLogger businessLogger)
  {
    final Property propertyTo = BDVIncompatibilities.getLedIDProperty(ledElement);
    // Read before the set, so the logged old value is the id being replaced.
    final Object oldValue = ledElement.get(propertyTo.getName());
    ledElement.set(propertyTo.getName(), ledIdValue);

    final Object elementIdentification =
      LocalizationUtils.getElementIdentification(ledElement, siteTo.getBDV().getResourceManager());

    final Object newValue = ledElement.get(propertyTo.getName());
    final Severity severity = Severity.INFO;

    final ConfigElement ledElementFrom = postProcessingData.resolveInverseElement(ledElement, false);
    final String propertyFromName = propertyTo.getName();
    logFeatureValueChange(ledElement,
                          propertyTo,
                          elementIdentification,
                          oldValue,
                          newValue,
                          businessLogger,
                          severity,
                          ledElementFrom,
                          propertyFromName,
                          siteTo);
  }

  @Override
  protected List<ModelProblem> postProcessConfigurationPart(
    final ConfigElement configurationPartFrom,
    final ConfigElement configurationPartTo,
    final Site siteFrom,
    final Site siteTo,
    final PostProcessingData postProcessingData,
    final BusinessLogger businessLogger) throws ConversionException
  {
    final List<ModelProblem> conversionLog = new LinkedList<ModelProblem>();

    conversionLog.addAll(super.postProcessConfigurationPart(configurationPartFrom,
                                                            configurationPartTo,
                                                            siteFrom,
                                                            siteTo,
                                                            postProcessingData,
                                                            businessLogger));

    // swap the LED ids of the User5 LED and the User6 LED
    if (VERSION_13_0_0.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion()))
    {
      final Feature pmiFeature = configurationPartTo.getElementType().getChildGroup("pmi");
      if (pmiFeature != null)
      {
        // pmi is read as a single ConfigElement, not as a collection.
        final ConfigElement pmiConfigElement = (ConfigElement) configurationPartTo.get("pmi");
        final Feature ledsFeature = pmiConfigElement.getElementType().getChildGroup("leds");
        if (ledsFeature != null)
        {
          final List<ConfigElement> leds = pmiConfigElement.getChildren("leds");
          if (leds != null)
          {
            ConfigElement user5LedElement = null;
            ConfigElement user6LedElement = null;
            // Keeps the latest USER_5 and USER_6 matches seen and stops scanning as soon as one of
            // each has been found; if either is missing, no id changes.
            for (final ConfigElement ledElement : leds)
            {
              if (BDVIncompatibilities.isLedWithID(ledElement, BDVIncompatibilities.LedId.USER_5))
              {
                user5LedElement = ledElement;
              }
              else if (BDVIncompatibilities.isLedWithID(ledElement, BDVIncompatibilities.LedId.USER_6))
              {
                user6LedElement = ledElement;
              }
              if (user5LedElement != null && user6LedElement != null)
              {
                break;
              }
            }
            if (user5LedElement != null && user6LedElement != null)
            {
              // Both ids are read before either set; reading the User6 id after the first setLedId
              // would return the value just written, leaving both LEDs with the same id. Example:
              // USER_5 holds A and USER_6 holds B; afterwards USER_5 holds B and USER_6 holds A,
              // with two INFO entries.
              final Object user5LedIdValue =
                user5LedElement.get(BDVIncompatibilities.getLedIDProperty(user5LedElement).getName());
              final Object user6LedIdValue =
                user6LedElement.get(BDVIncompatibilities.getLedIDProperty(user6LedElement).getName());
              setLedId(user5LedElement, user6LedIdValue, siteTo, postProcessingData, businessLogger);
              setLedId(user6LedElement, user5LedIdValue, siteTo, postProcessingData, businessLogger);
            }

          }
        }
      }
    }
    // The swap logs through businessLogger and adds nothing to the returned list.
    return conversionLog;
  }

}
