package com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.generic;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.constraints.interfaces.CoreConstraints;
import com.siemens.fsp.f20.fu20.importlines.commands.MissingLegacyInfoElementException;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesLogHelper;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelUtils;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.ImportLinesData;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.ImportLinesPostProcessor;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.migration.log.MigrationProtocolClerk;
import com.siemens.fsp.f20.fu20.modelmanager.core.ExternalReferenceService;
import com.siemens.fsp.f20.fu20.modelmanager.core.LegacyInfoService;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.P2SerialNumber;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Connects external references which reference migrated elements.
 * 
 * <img src="doc-files/ImportLinesExternalReferenceConnection.png"
 * alt="diagram of the ImportLinesExternalReferenceConnection class">
 * 
 */
public class ImportLinesExternalReferencePostProcessor extends ImportLinesPostProcessor
{
    /**
     * The device link string for external references
     */
    private static final String DEVICE_LINK = "DEVICE_LINK";

    /**
     * The logger of imported lines
     */
    private static final Log LOGGER = LogFactory.getLog(ImportLinesPlugin.getDefault(), ImportLinesExternalReferencePostProcessor.class);

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.ImportLinesPostProcessor#doPostprocess(com.siemens
     * .fsp.f20.fu20.importlines.model.impl.postprocess.ImportLinesData) */
    @Override
    protected void doPostprocess(ImportLinesData migrationData) throws ToolBaseException
    {
        // Collects problems from device link processing; they are added to the protocol only after
        // all device links are connected, followed by one serialize call.
        List<ModelProblem> logMessages = new LinkedList<ModelProblem>();

        ExternalReferenceService externalReferenceService = getModelManager().getExternalReferenceService();
        LegacyInfoService legacyInfoService = getModelManager().getLegacyInfoService();

        // Values referenced under the DEVICE_LINK name are device serial numbers rather than
        // legacy IDs, so they are kept apart from the standard references.
        Collection<String> serialNumbers = externalReferenceService.getAllReferencedValuesForName(DEVICE_LINK);

        // A value that appears both as a device link and as a standard reference is handled only
        // as a device link.
        for (String referencedValue : externalReferenceService.getAllReferencedValues())
        {
            // device links are handled by a later step
            if (serialNumbers.contains(referencedValue))
            {
                continue;
            }

            if (LOGGER.isDebugEnabled())
            {
                LOGGER.debug(String.format(".doPostprocess: Element <%s> is referenced by external reference.", referencedValue));
            }
            // One legacy ID can map to several element IDs; each one is connected separately. An
            // empty result just logs and moves on.
            Collection<ElementId> referencedElementIds =
                    legacyInfoService.getByLegacyId(referencedValue);

            if (referencedElementIds.isEmpty() && LOGGER.isDebugEnabled())
            {
                LOGGER.debug(String.format(".doPostprocess: Referenced element <%s> is not in the configuration.",
                        referencedValue));
            }

            for (ElementId referencedElementId : referencedElementIds)
            {
                connectStandardReference(referencedValue, referencedElementId);
            }
        }

        // need special processing for device links
        DeviceLinkProcessor processor = new DeviceLinkProcessor(serialNumbers);
        // Walks the site panel by panel to find the devices for the collected serial numbers. The
        // walk removes found numbers from serialNumbers, so that collection has shrunk afterwards.
        processor.startProcessing();
        // Serial numbers with no matching device get no entry, so their device links are never
        // connected and no problem is logged for them.
        Map<String, ConfigElement> linkMap = processor.getLinkMap();
        for (Map.Entry<String, ConfigElement> entry : linkMap.entrySet())
        {
            connectDeviceLinkReference(entry.getKey(), entry.getValue(), logMessages);
        }

        // Serializing after add writes the device link problems to the site's protocol.
        MigrationProtocolClerk clerk = getServiceProvider().getProtocolClerk();
        clerk.add(logMessages);
        clerk.serialize((Site) getItem());
    }

    /**
     * Connects a standard reference which is handled by the connectStandardReference() method
     * 
     * @param legacyId
     *            the legacy ID of the referenced element
     * @param elementId
     *            the element ID of the referenced element
     * @throws ToolBaseException
     */
    private void connectStandardReference(String legacyId, ElementId elementId) throws ToolBaseException
    {
        // Stays null unless the referenced element exists, so the finally block only releases a
        // lock that was really acquired.
        LockItem referencedElementLock = null;
        ExternalReferenceService service = getModelManager().getExternalReferenceService();
        try
        {
            ConfigElement referencedElement = getModelManager().getElementForElementId(elementId, true);

            if (referencedElement != null)
            {
                if (LOGGER.isDebugEnabled())
                {
                    LOGGER.debug(String.format(".doPostprocess: Element <%s> was found and has element ID <%s>.",
                            legacyId, elementId));
                }

                // The referenced element stays locked while every element that references it is
                // connected. The finally block releases the lock even when connecting throws.
                referencedElementLock = getItem().getManager().getPanelsLoader().acquireLock(referencedElement);
                for (ElementId referencingElementId : service.getReferencingElementsForValue(legacyId))
                {
                    // Referencing elements that cannot be resolved are skipped silently.
                    ConfigElement referencingElement = getModelManager().getElementForElementId(referencingElementId, true);

                    if (referencingElement != null)
                    {
                        if (LOGGER.isDebugEnabled())
                        {
                            LOGGER.debug(String.format(".doPostprocess: Element <%s> is referenced by element with element ID <%s>.",
                                    legacyId, referencingElementId));
                        }

                        connectExternalReference(legacyId, referencedElement, referencingElement);
                    }
                }
            }
        }
        finally
        {
            if (referencedElementLock != null)
            {
                getItem().getManager().getPanelsLoader().releaseLock(referencedElementLock);
            }
        }
    }

    /**
     * Connects the references which are of the category 'EXTERNAL_REFERENCE'
     * 
     * @param referencedLegacyId
     *            the legacy ID of the referenced element
     * @param referencedElement
     *            the element which is referenced
     * @param referencingElement
     *            the element which references
     * @throws ToolBaseException
     */
    private void connectExternalReference(String referencedLegacyId, ConfigElement referencedElement,
            ConfigElement referencingElement) throws ToolBaseException
    {
        // Only standard external references are considered; device link references are handled by
        // getSpecialExternalReferences.
        Collection<ConfigElement> externalReferences = ImportLinesModelUtils.getStandardExternalReferences(referencingElement);

        for (ConfigElement externalReference : externalReferences)
        {
            String referenceValue = (String) externalReference.get("externalReferenceValue");
            String referenceName = (String) externalReference.get("externalReferenceName");

            // if the reference value is the legacy ID of the referenced element
            if (referencedLegacyId.equals(referenceValue))
            {
                // The external reference name must match a reference declared on the referencing
                // element's type; otherwise only a debug message is written and the placeholder
                // stays.
                Reference reference = referencingElement.getElementType().getReference(referenceName);

                if (reference == null)
                {
                    if (LOGGER.isDebugEnabled())
                    {
                        LOGGER.debug(String.format(
                                ".connectExternalReference: Element <%s> doesn't contain reference <%s>",
                                referencedLegacyId, referenceName));
                    }
                }
                else
                {
                    // The real reference is added before the placeholder external reference is
                    // removed, so the placeholder is dropped only once a connection exists.
                    referencingElement.addToFeature(reference, referencedElement);

                    externalReference.getParent().removeFromFeature(
                            externalReference.getContainingChildGroup(),
                            externalReference);

                    if (LOGGER.isDebugEnabled())
                    {
                        LOGGER.debug(String.format(
                                ".connectExternalReference: Reference <%s> was connected to element <%s>.",
                                referenceName,
                                referencedLegacyId));
                    }
                }
            }
        }
    }

    /**
     * Connects a device link reference to the device referenced by the serial number. At most one connection will be
     * made. If there are multiple device references with the same serial number all but one are deleted.
     * 
     * @param serialNumber
     * @param device
     * @param logMessages
     * @throws MissingLegacyInfoElementException
     */
    private void connectDeviceLinkReference(String serialNumber, ConfigElement device, List<ModelProblem> logMessages)
            throws MissingLegacyInfoElementException
    {
        ExternalReferenceService service = getModelManager().getExternalReferenceService();
        BDVResourceManager manager = getItem().getBDV().getResourceManager();

        for (ElementId referencingElementId : service.getReferencingElementsForValue(serialNumber))
        {
            ConfigElement referencingElement = getModelManager().getElementForElementId(referencingElementId, true);
            // Referencing elements that cannot be resolved are skipped, as for standard references.
            if (referencingElement == null)
            {
                continue;
            }
            // No null check on the reference; it is assumed to exist for any element that carries
            // a device link.
            Reference reference = referencingElement.getElementType().getReference("physicalChannel");

            List<ConfigElement> assignableChannels = filterChannels(device, referencingElement, reference);

            // Zero candidate channels or several ambiguous ones both count as failures. The
            // element is logged and left unconnected, and its external references stay in place.
            if (assignableChannels.size() != 1)
            {
                // no unique physical channel to assign
                logMessages.add(ImportLinesLogHelper.generateNoPhysicalChannelLogMessage(
                        referencingElement, device, manager));
                continue;
            }

            // Device links are special external references; at least one must carry this serial
            // number, which the assertion below enforces.
            Collection<ConfigElement> externalReferences = ImportLinesModelUtils
                    .getSpecialExternalReferences(referencingElement);

            List<ConfigElement> matchingReferences = new LinkedList<ConfigElement>();

            for (ConfigElement externalReference : externalReferences)
            {
                if (serialNumber.equals(externalReference.get("externalReferenceValue")))
                {
                    matchingReferences.add(externalReference);
                }
            }

            Assert.isTrue(!matchingReferences.isEmpty());

            // The first matching reference is the one consumed by the connection; any further
            // matches with the same serial number are duplicates.
            Iterator<ConfigElement> iterator = matchingReferences.iterator();

            // one of the external references can be connected
            ConfigElement matchingReference = iterator.next();

            ChildGroup childGroup = matchingReference.getContainingChildGroup();
            matchingReference.getParent().removeFromFeature(childGroup, matchingReference);

            // The size check above guarantees exactly one channel here.
            ConfigElement physicalChannel = assignableChannels.iterator().next();
            referencingElement.addToFeature(reference, physicalChannel);

            if (LOGGER.isDebugEnabled())
            {
                LOGGER.debug(String.format(
                        ".connectDeviceLinkReference: Device link reference was connected from <%s> to device with serial number <%s>.",
                        referencingElementId, serialNumber));
            }

            // remove all other device links with the same serial
            while (iterator.hasNext())
            {
                // Each duplicate adds one log entry, so two extra references with the same serial
                // produce two duplicate messages.
                ConfigElement duplicateReference = iterator.next();
                childGroup = duplicateReference.getContainingChildGroup();
                duplicateReference.getParent().removeFromFeature(childGroup, duplicateReference);
                logMessages.add(ImportLinesLogHelper.generateDuplicateReferenceMessage(referencingElement, device, manager));
            }
        }
    }

    /**
     * Filters all physical channels contained in the device that can be assigned to the given reference.
     * 
     * @param device
     *            the device containing the physical channels
     * @param referencingElement
     *            the element containing the reference
     * @param reference
     *            the reference to connect
     * @return a list of potential channels that can be assigned to the reference.
     */
    private List<ConfigElement> filterChannels(ConfigElement device, ConfigElement referencingElement,
            Reference reference)
    {
        // Candidates are all ChannelPhysElem elements of the device. The core constraints decide
        // which of them may be assigned to the reference.
        ElementType channelType = device.getConfigMetadata().getElementType("ChannelPhysElem");
        List<ConfigElement> physicalChannels = device.getElementsOfElementType(channelType);
        CoreConstraints constraints = getItem().getConstraints().getCoreConstraints();

        List<ConfigElement> assignableChannels = new LinkedList<ConfigElement>();
        for (ConfigElement channel : physicalChannels)
        {
            // The referencing element is passed as both owner and holder of the reference; no
            // current value is given.
            if (constraints.isAssignAllowed(referencingElement, referencingElement, reference, null, channel))
            {
                assignableChannels.add(channel);
            }
        }
        return assignableChannels;
    }

    /**
     * Processor for collecting all devices referenced by device link references. These devices will be linked to the
     * original reference during post processing.
     */
    private class DeviceLinkProcessor extends MonitoredSiteProcessor
    {

        /** The device ConfigElementType for DeviceP2Elem. */
        private ElementType _deviceType = null;

        /** The serial numbers referenced by device link references. */
        private Collection<String> _serialNumbers = null;

        /**
         * The device link references are stored as key / value pairs where the key is the serial number of the device
         * and the value is a reference to that element.
         */
        private Map<String, ConfigElement> _linkMap = new HashMap<String, ConfigElement>();

        /**
         * Constructor.
         * 
         * @param serialNumbers
         *            the serial numbers of the devices this <code>DeviceLinkProcessor</code> collects.
         */
        public DeviceLinkProcessor(Collection<String> serialNumbers)
        {
            // The processor runs on the enclosing post processor's model manager.
            super(ImportLinesExternalReferencePostProcessor.this.getModelManager());
            // This holds the caller's collection, not a copy; processPanel removes entries from
            // it.
            _serialNumbers = serialNumbers;
        }

        /**
         * Gets the type of the device under migration.
         * 
         * @see com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor#preProcess(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
         */
        @Override
        protected void preProcess(ConfigElement site) throws ToolBaseException
        {
            // for easier identification of device P2 elements
            _deviceType = site.getConfigMetadata().getElementType("DeviceP2Elem");
        }

        /**
         * Loops over all devices. If the device matches a device link serial number the key value pair of the serial
         * number and the link is stored unless it is already present.
         * 
         * @see com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor#processPanel(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
         */
        @Override
        protected void processPanel(ConfigElement panel) throws ToolBaseException
        {
            // _deviceType is set in preProcess, which must run before any panel is processed.
            List<ConfigElement> devices = panel.getElementsOfElementType(_deviceType);

            for (ConfigElement device : devices)
            {
                P2SerialNumber serialNumberObject = (P2SerialNumber) device.get("serialNumber");

                if (serialNumberObject != null)
                {
                    String serialNumber = serialNumberObject.getNumberString();
                    // remove succeeds only on the first occurrence of a serial number. Later
                    // devices with the same number are ignored, so the first device found wins.
                    if (_serialNumbers.remove(serialNumber))
                    {
                        _linkMap.put(serialNumber, device);
                        // exit the processor if all the required devices have been found
                        if (_serialNumbers.isEmpty())
                        {
                            // Stops the walk early once every requested serial number has been
                            // matched. With an empty initial collection this never fires and the
                            // whole site is walked.
                            cancel();
                        }
                    }
                }
            }
        }

        /**
         * Gets the map with the references with their serial number as key.
         * 
         * @return the map with the references with their serial number as key.
         */
        public Map<String, ConfigElement> getLinkMap()
        {
            return _linkMap;
        }

        /**
         * @see com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor#processGlobalConfiguration(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
         */
        @Override
        protected void processGlobalConfiguration(ConfigElement globalConfig) throws ToolBaseException
        {
            // do nothing
        }

        /**
         * @see com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor#postProcess(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
         */
        @Override
        protected void postProcess(ConfigElement site) throws ToolBaseException
        {
            // do nothing
        }

        /**
         * Element templates are not searched for devices.
         */
        @Override
        protected void processElementTemplate(ConfigElement elementTemplate) throws ToolBaseException
        {
            // do nothing
        }
    }

}
