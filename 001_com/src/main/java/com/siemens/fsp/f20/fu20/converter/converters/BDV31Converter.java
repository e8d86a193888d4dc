package com.siemens.fsp.f20.fu20.converter.converters;

import com.siemens.fsp.f20.fu20.converter.base.PostProcessingData;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Converter to BDV version 31.1.0.<br>
 * <br>
 * This converter implements migration that is required for extension of topology capabilities.
 *
 */
public class BDV31Converter extends BDV24Converter
{
  /** BDV version 31.1.0. */
  private static final Version VERSION_31_1_0 = new Version(31, 1, 0);
  /** Value of last used order number. */
  private int _lastUsedOrder;
  /** Value of the last used StubID. */
  private int _lastUsedStubID;

  /**
   * Performs topology conversion for device objects.
   *
   * @param deviceFrom source device element
   * @param stubID current stub id
   * @param postProcessingData data of post-process
   */
  private void convertDeviceTopology(final ConfigElement deviceFrom, final Integer stubID, final PostProcessingData postProcessingData)
  {
    // Source devices with no target are skipped, but they still use up no order number.
    ConfigElement deviceTo = postProcessingData.resolveElement(deviceFrom, false);
    if(deviceTo != null)
    {
      Property orderPropertyTo = deviceTo.getElementType().getProperty("order");
      if(orderPropertyTo != null)
      {
        deviceTo.set(orderPropertyTo.getName(), getNextFreeOrderNumber());
      }

      Property stubIDPropertyTo = deviceTo.getElementType().getProperty("stubId");
      if(stubIDPropertyTo != null)
      {
        deviceTo.set(stubIDPropertyTo.getName(), stubID);
      }
    }
  }

  /**
   * Conversion method for lines: converts one segment an all of its sub segments.
   *
   * @param segmentFrom direct segment for currently processed sub segment
   * @param stubID currently used stub id
   * @param postProcessingData data of post-process
   */
  private void convertSegment(final ConfigElement segmentFrom, final Integer stubID, final PostProcessingData postProcessingData)
  {
    // Recursion ends at a missing segment; a line without a terminal that has a forward device
    // starts here with null and is not numbered.
    if(segmentFrom == null)
    {
      return;
    }

    // handle stub devices with their stub segments
    // the main line segment is not contained in this collection
    Collection<ConfigElement> stubDevicesFrom = getReferencedElements(segmentFrom, "stubDevices");
    // Every stub device gets a fresh stub id, which its whole forward chain then shares.
    if(!stubDevicesFrom.isEmpty())
    {
      for(ConfigElement deviceFrom : stubDevicesFrom)
      {
        // Each stub device starts a new stub id; the device and its forward chain all share it.
        Integer freeStubID = getNextFreeStubID();
        convertDeviceTopology(deviceFrom, freeStubID, postProcessingData);
        convertSegment((ConfigElement) deviceFrom.get("forwardSegment"), freeStubID, postProcessingData);
      }
    }

    // the forward device exists only for the main line segment
    ConfigElement deviceFrom = (ConfigElement) segmentFrom.get("forwardDevice");
    // The main chain keeps the caller's stub id, so all devices on one segment chain share it.
    if(deviceFrom != null)
    {
      convertDeviceTopology(deviceFrom, stubID, postProcessingData);
      convertSegment((ConfigElement) deviceFrom.get("forwardSegment"), stubID, postProcessingData);
    }
  }

  /**
   * Calculates next free order number.
   *
   * @return next free order number
   */
  private Integer getNextFreeOrderNumber()
  {
    // Pre-increment: after a reset to 0 the first order number handed out is 1.
    return ++_lastUsedOrder;
  }

  /**
   * Calculates next free stub id.
   *
   * @return next free stub id
   */
  private Integer getNextFreeStubID()
  {
    // Pre-increment: after a reset to -1 the first stub id handed out is 0, which goes to the main
    // line.
    return ++_lastUsedStubID;
  }

  /**
   * Collects the referenced elements; returns an empty collection if the reference does not exist.
   *
   * @param element domain model element
   * @param referenceName name of reference
   * @return collection of elements that are referenced via reference named as input string referenceName
   */
  private Collection<ConfigElement> getReferencedElements(final ConfigElement element, final String referenceName)
  {
    Collection<ConfigElement> referencedElements = new LinkedList<ConfigElement>();
    Reference reference = element.getElementType().getReference(referenceName);
    if(reference != null)
    {
      Object value = element.get(reference.getName());
      if(reference.isMany())
      {
        // For a many-valued reference the value is taken to be a collection of ConfigElement; a
        // null value would make addAll fail.
        referencedElements.addAll((Collection<ConfigElement>) value);
      }
      else if(value instanceof ConfigElement)
      {
        referencedElements.add((ConfigElement) value);
      }
    }
    return referencedElements;
  }

  /**
   * Initialize line topology counters.
   */
  private void initializeLineCounters()
  {
    // Counters are instance state shared by all lines, so they must be reset before each line;
    // order numbers then start at 1.
    _lastUsedOrder = 0;
    // same stubID needs to be assigned to all devices of main line (i.e. not part of sub-lines, therfore not contained
    // in stubDevices references) -> uses _lastUsedStubID also with "-1", one increment raises value to "0" for all
    // devices of main line
    _lastUsedStubID = -1;
  }

  /**
   * Hardcoding of line topology for all line elements
   *
   * @param lineP2From line to convert
   * @param postProcessingData data of post-process
   */
  protected final void convertLineTopology(final ConfigElement lineP2From, final PostProcessingData postProcessingData)
  {
    // Stays null if no terminal has a forward device; the topology walk then does nothing.
    ConfigElement startSegmentFrom = null;

    Collection<ConfigElement> terminalsFrom = getReferencedElements(lineP2From, "terminals");

    // check which of the terminals has a forward device
    for(ConfigElement singleTerminalFrom : terminalsFrom)
    {
      if(singleTerminalFrom.get("forwardDevice") != null)
      {
        // loops are specified by only one terminal with a forward device instead of each terminal having one
        startSegmentFrom = singleTerminalFrom;
        break;
      }
    }

    Reference terminalReferenceFrom = lineP2From.getElementType().getReference("terminals");
    // A line with as many terminals as the reference's upper bound is marked as a loop.
    if(terminalReferenceFrom != null && terminalsFrom.size() >= terminalReferenceFrom.getUpperBound())
    {
      ConfigElement lineP2To = postProcessingData.resolveElement(lineP2From, false);
      if(lineP2To != null)
      {
        Property isLoopPropertyTo = lineP2To.getElementType().getProperty("isLoop");
        if(isLoopPropertyTo != null)
        {
          lineP2To.set(isLoopPropertyTo.getName(), Boolean.TRUE);
        }
      }
    }

    // convert line topology
    initializeLineCounters();
    // The main line takes the first stub id, 0, and stub ids for its stubs follow from 1.
    convertSegment(startSegmentFrom, getNextFreeStubID(), postProcessingData);
  }

  /**
   * Checks whether line topology has to be converted or not
   *
   * @param siteFrom site to take source bdv version from
   * @return true, if line topology has to be converted
   */
  protected final boolean isConvertLineTopology(final Site siteFrom)
  {
    // Applies only when the source metadata version is below 31.1.0; the target version is not
    // checked.
    return VERSION_31_1_0.isGreaterThan(siteFrom.getBDV().getBDVInfo().getMetadataVersion());
  }

  /**
   * <p>
   * Post-processing of configuration data part.<br>
   * </p>
   * <ul>
   * <li>Post-processing of the super class</li>
   * <li>Hardcoding of line topology for all <i>LineP2Elem</i> elements</li>
   * </ul>
   *
   * @param configurationPartFrom source configuration partition to convert from
   * @param configurationPartTo target configuration partition to convert into
   * @param siteFrom {@link Site} object of the site to convert
   * @param siteTo {@link Site} object of the converted site
   * @param postProcessingData map of converted elements to be used for postprocessing of elements
   * @param businessLogger {@link BusinessLogger} for recording conversion problems
   * @return list with problems occurred during post-processing, {@link ModelProblem}
   */
  @Override
  protected List<ModelProblem> postProcessConfigurationPart(final ConfigElement configurationPartFrom, final ConfigElement configurationPartTo, final Site siteFrom, final Site siteTo,
      final PostProcessingData postProcessingData, final BusinessLogger businessLogger) throws ConversionException
  {
    // perform conversion
    List<ModelProblem> conversionLog = new LinkedList<ModelProblem>();
    // Superclass post-processing has to finish first, because the mappings resolved here depend on
    // it.
    conversionLog.addAll(super.postProcessConfigurationPart(configurationPartFrom, configurationPartTo, siteFrom, siteTo, postProcessingData, businessLogger));

    // check, if conversion applies
    if(isConvertLineTopology(siteFrom))
    {
      List<ConfigElement> lineP2ElementsFrom =
          configurationPartFrom.getElementsOfElementType(configurationPartFrom.getConfigMetadata().getElementType("LineP2Elem"));
      for(ConfigElement lineP2From : lineP2ElementsFrom)
      {
        convertLineTopology(lineP2From, postProcessingData);
      }
    }

    return conversionLog;
  }

}
