/*
 * Adapts configuration elements for the BDV11 conversion step on top of the ModelConverter base
 * behaviour. preProcessElement empties an instance map and stores the target element's current
 * values for feature names chosen by the source metadata version and the target type.
 * postProcessElement writes those values back through hardcodeFeatures once the base
 * post-processing has run, then resets negative addresses on elements whose address type is the
 * none value. postProcessConfigurationPart deletes modulesP2 lines that have no source element,
 * together with all their contents. Because the map is instance state, pre- and post-processing of
 * one element must run as a pair on the same instance.
 */
package com.siemens.fsp.f20.fu20.converter.converters;

import com.siemens.fsp.f20.fu20.converter.base.ModelConverter;
import com.siemens.fsp.f20.fu20.converter.base.PostProcessingData;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * An instance of this class performs the BDV11 specific conversion of a {@link ConfigElement ConfigElement} with the
 * help of various passed inputs.
 */
public class BDV11Converter
  extends ModelConverter
{

  /** The {@link Version} of the metadata. */
  private static final Version VERSION_11_1_0 = new Version(11, 1, 0);
  /**
   * Version bound for the six timer features: they are captured only when this value compares
   * greater than the source site's metadata version, while VERSION_11_1_0 plays the same role for
   * t2.
   */
  private static final Version VERSION_11_0_0 = new Version(11, 0, 0);

  /** Logger. */
  private static final Log LOGGER = LogFactory.getLog(ConverterPlugin.getDefault(), BDV11Converter.class);

  /**
   * Address written over a negative address when the element's address-relevant category has the
   * none address type.
   */
  private static final int NO_ADDRESS = 0;

  /** Hardcoded Feature to hardcoded value. */
  private Map<String, Object> _hardcodedFeature2Value = null;

  /**
   * Returns Map hardcoded Feature to hardcoded value.
   *
   * @return Map containing hardcoded feature to hardcoded value
   */
  private Map<String, Object> getHardcodedFeature2Value()
  {
    // Created lazily on first use; the same map is then reused for every element and emptied at
    // the start of preProcessElement.
    if (_hardcodedFeature2Value == null)
    {
      _hardcodedFeature2Value = new HashMap<String, Object>();
    }
    return _hardcodedFeature2Value;
  }

  /**
   * Writes each map entry into targetElement: the key is a source-side feature name, mapped to the
   * target name with determineFeatureName, and the value is normalized for the target property,
   * set, and logged as an INFO value change. Keys whose mapped name is not a property of the
   * target element type are skipped without a log entry. BDV12Converter passes its own map here as
   * well.
   */
  protected final void hardcodeFeatures(
    final ConfigElement elementToConvert,
    final ConfigElement targetElement,
    final Site siteFrom,
    final Site siteTo,
    final BusinessLogger businessLogger,
    final Map<String, Object> hardcodedFeatureToValue) throws ConversionException
  {

    // normalize the hard coded new feature values to the corresponding configElement value.
    Iterator<Entry<String, Object>> hardcodedIterator = hardcodedFeatureToValue.entrySet().iterator();
    while (hardcodedIterator.hasNext())
    {
      final Entry<String, Object> entry = hardcodedIterator.next();
      final String hardcodedFeatureFromName = entry.getKey();
      // The key is mapped again here, so callers store the unmapped name even when they read the
      // value under the mapped one.
      final String hardcodedFeatureToName =
        getConverterProperties().determineFeatureName(elementToConvert, hardcodedFeatureFromName);

      // only features present on the target element type are hardcoded
      final Property propertyTo = targetElement.getElementType().getProperty(hardcodedFeatureToName);
      if (propertyTo != null)
      {

        try
        {
          Object hardcodeValue = entry.getValue();
          // Read before the set so that the logged change shows the value that was replaced.
          final Object oldValue = targetElement.get(propertyTo.getName());

          // normalizeValue adapts the stored value to propertyTo between the two sites; the
          // result, not the raw map value, is what gets set.
          targetElement.set(propertyTo.getName(), normalizeValue(elementToConvert,
                                                                 targetElement,
                                                                 propertyTo,
                                                                 hardcodeValue,
                                                                 businessLogger,
                                                                 siteFrom,
                                                                 siteTo));

          // The element is identified for the log through the source site's resource manager, and
          // the change is logged with the unmapped key as the source property name.
          final Object elementIdentification =
            LocalizationUtils.getElementIdentification(elementToConvert, siteFrom.getBDV().getResourceManager());
          final Object newValue = targetElement.get(propertyTo.getName());
          final Severity severity = Severity.INFO;
          final String propertyFromName = hardcodedFeatureFromName;
          logFeatureValueChange(targetElement,
                                propertyTo,
                                elementIdentification,
                                oldValue,
                                newValue,
                                businessLogger,
                                severity,
                                elementToConvert,
                                propertyFromName,
                                siteTo);

        }
        catch (ConversionException conversionException)
        {
          // A ConversionException only ends the handling of this one entry, at trace level; the
          // loop continues with the remaining entries, and a value already set before the
          // exception stays set.
          LOGGER.trace(".hardcodeFeatures: >><<", conversionException);
        }
      }
    }
  }

  /**
   * Returns the base result list unchanged; removing the orphan lines adds no problems of its own.
   */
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
    // Collect all lines without a source element and delete them together with their contents
    final Set<ConfigElement> lineP2Elements = new HashSet<ConfigElement>();
    // Both levels check the child group on the element type first, so configuration parts or
    // modules whose type has no modulesP2 or lines group are passed over.
    Feature moduleP2Feature = configurationPartTo.getElementType().getChildGroup("modulesP2");

    if (moduleP2Feature != null)
    {
      Object modulesP2 = configurationPartTo.get("modulesP2");
      if (modulesP2 != null)
      {
        // A feature holding one element rather than a collection is wrapped in a one-item list, so
        // single- and multi-valued features share the same loop; every item is cast to
        // ConfigElement.
        Collection<?> modulesP2AsCollection = (modulesP2 instanceof Collection<?>)
            ? (Collection<?>) modulesP2
            : new LinkedList<Object>(Collections.singletonList(modulesP2));

        for (Iterator<?> modulesP2Iterator = modulesP2AsCollection.iterator(); modulesP2Iterator.hasNext();)
        {
          ConfigElement moduleP2Element = (ConfigElement) modulesP2Iterator.next();

          Feature linesFeature = moduleP2Element.getElementType().getChildGroup("lines");
          if (linesFeature != null)
          {
            Object lines = moduleP2Element.get("lines");
            if (lines != null)
            {
              Collection<?> linesAsCollection = (lines instanceof Collection<?>)
                  ? (Collection<?>) lines
                  : new LinkedList<Object>(Collections.singletonList(lines));

              for (Iterator<?> linesIterator = linesAsCollection.iterator(); linesIterator.hasNext();)
              {
                final ConfigElement lineElement = (ConfigElement) linesIterator.next();

                // Lines that do have an entry in the inverse element map are kept.
                if (!postProcessingData.getInverseElementMap().containsKey(lineElement))
                {
                  lineP2Elements.add(lineElement);
                }
              }
            }
          }

        }
      }
    }
    // The set starts with the lines and gains every descendant from getAllContents; being a set,
    // an element reached twice is deleted once. Example: two orphan lines with three contained
    // elements each give eight elements to delete.
    Set<ConfigElement> elementsToDelete = new HashSet<ConfigElement>(lineP2Elements);
    for (ConfigElement lineElement : lineP2Elements)
    {
      Iterator<ConfigElement> contentIterator = lineElement.getAllContents();
      while (contentIterator.hasNext())
      {
        final ConfigElement child = contentIterator.next();
        elementsToDelete.add(child);
      }
    }

    // Deletion runs once, after the whole modulesP2 scan, on the collected set.
    this.deleteElements(elementsToDelete);
    return conversionLog;

  }

  /**
   * Runs the base post-processing, restores the values captured in preProcessElement, then
   * corrects the address. The address step applies only to element types with an address property,
   * and the stored address must be non-null with text that parses as an int. Example: an element
   * whose address-relevant category has the none address type and whose address is -1 gets 0 and
   * an INFO change entry; an address of 5, or -1 on an addressed type, is left as is.
   */
  @Override
  protected List<ModelProblem> postProcessElement(
    final ConfigElement elementToConvert,
    final ConfigElement targetElement,
    final Site siteFrom,
    final Site siteTo,
    final BusinessLogger businessLogger) throws ConversionException
  {
    final List<ModelProblem> conversionLog = new LinkedList<ModelProblem>();

    conversionLog.addAll(super.postProcessElement(elementToConvert,
                                                  targetElement,
                                                  siteFrom,
                                                  siteTo,
                                                  businessLogger));

    // Uses the map filled by preProcessElement for the same element; after the base
    // post-processing, these captured values replace whatever the target now holds for those
    // features.
    hardcodeFeatures(elementToConvert,
                     targetElement,
                     siteFrom,
                     siteTo,
                     businessLogger,
                     getHardcodedFeature2Value());

    //Testtvaluierung auf Adresse Grenzwerte
    if (targetElement.getElementType().getProperty("address") != null)
    {

      //Auslesen der ElementTypeAdressrelevant
      final EnumValue elementAddressType =
        targetElement.getElementType().getAddressRelevantCategory().getAddressType();

      //Auslesen der Adresse
      Integer targetElementAddress = Integer.valueOf(targetElement.get("address").toString());

      //Verglechen mit Grenzwerten
      if (ConfigDataUtils.compareValue(elementAddressType,
                                       targetElement.getConfigMetadata().getElementAddressTypeNone()) &&
          targetElementAddress.intValue() < 0)
      {
        // The old value is the parsed Integer, and the new value is read back and parsed the same
        // way, so both sides of the logged change are integers.
        final Object oldValue = targetElementAddress;
        targetElement.set("address", NO_ADDRESS);
        final Property propertyTo = targetElement.getElementType().getProperty("address");
        final Object elementIdentification =
          LocalizationUtils.getElementIdentification(elementToConvert, siteFrom.getBDV().getResourceManager());
        final Object newValue = Integer.valueOf(targetElement.get("address").toString());
        final Severity severity = Severity.INFO;
        // The source property name comes from mapping the target name back with
        // determineInverseFeatureName, unlike hardcodeFeatures, which logs its unmapped key.
        final String propertyFromName = getConverterProperties().determineInverseFeatureName(propertyTo.getName());
        logFeatureValueChange(targetElement,
                              propertyTo,
                              elementIdentification,
                              oldValue,
                              newValue,
                              businessLogger,
                              severity,
                              elementToConvert,
                              propertyFromName,
                              siteTo);
      }
    }

    return conversionLog;
  }

  /**
   * Captures the values that postProcessElement will restore; the map is cleared first so that no
   * entries from the previously converted element carry over. Each value is read from
   * targetElement under the mapped feature name after the base pre-processing, and stored under
   * the unmapped name.
   */
  @Override
  protected List<ModelProblem> preProcessElement(
    final ConfigElement elementToConvert,
    final ConfigElement targetElement,
    final Site siteFrom,
    final Site siteTo) throws ConversionException
  {
    getHardcodedFeature2Value().clear();

    final List<ModelProblem> conversionLog = new LinkedList<ModelProblem>();
    conversionLog.addAll(super.preProcessElement(elementToConvert, targetElement, siteFrom, siteTo));

    // Sources whose metadata version is below 11.0.0 get the timeout and unmanned-time features
    // captured, six entries in all.
    if (VERSION_11_0_0.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion()))
    {
      getHardcodedFeature2Value().put("timeoutDetectorTest",
                                      targetElement.get(getConverterProperties()
                                        .determineFeatureName(elementToConvert, "timeoutDetectorTest")));

      getHardcodedFeature2Value().put("timeoutTf",
                                      targetElement.get(getConverterProperties()
                                        .determineFeatureName(elementToConvert, "timeoutTf")));

      getHardcodedFeature2Value().put("timeUnmanned01",
                                      targetElement.get(getConverterProperties()
                                        .determineFeatureName(elementToConvert, "timeUnmanned01")));

      getHardcodedFeature2Value().put("timeUnmanned02",
                                      targetElement.get(getConverterProperties()
                                        .determineFeatureName(elementToConvert, "timeUnmanned02")));

      getHardcodedFeature2Value().put("timeUnmanned03",
                                      targetElement.get(getConverterProperties()
                                        .determineFeatureName(elementToConvert, "timeUnmanned03")));

      getHardcodedFeature2Value().put("timeUnmanned04",
                                      targetElement.get(getConverterProperties()
                                        .determineFeatureName(elementToConvert, "timeUnmanned04")));

    }

    // The t2 entry is added only for VerificationAlarmElem targets from sources below 11.1.0, so a
    // 10.x source element of that type ends up with seven entries.
    if (VERSION_11_1_0.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion()))
    {
      if (targetElement.getElementType().getTypeName().equals("VerificationAlarmElem"))
      {
        getHardcodedFeature2Value().put("t2",
                                        targetElement.get(getConverterProperties()
                                          .determineFeatureName(elementToConvert, "t2")));

      }
    }

    // Incident element subtypes except IncidentAlarmFireSaboElem
    if (!targetElement.getElementType().getTypeName().equals("IncidentAlarmFireSaboElem") &&
        targetElement.getConfigMetadata().getElementType("IncidentElem")
          .isAssignableFrom(targetElement.getElementType()))
    {
      // Unlike the blocks above, this one does not depend on the source version; the type test
      // uses isAssignableFrom, so every IncidentElem subtype qualifies except the one excluded by
      // name.
      getHardcodedFeature2Value().put("eventCategory",
                                      targetElement.get(getConverterProperties()
                                        .determineFeatureName(elementToConvert, "eventCategory")));

    }

    // Holds only the base pre-processing problems; capturing values adds none.
    return conversionLog;
  }
}
