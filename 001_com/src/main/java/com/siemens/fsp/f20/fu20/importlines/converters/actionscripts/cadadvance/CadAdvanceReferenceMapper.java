/*
 * Post-processes one converted source channel so that its physical channel gets a logical
 * counterpart inside the converted zone that the source channel references. invoke takes the
 * converted channel, device and zone from the action context and its element map. It maps the
 * source channel type through the usageToZoneChildGroupTable to a child group of that zone. It
 * then asks a ConnectorPossibility, built for this channel and child group, to instantiate each
 * matching element template that passes the constraints. The single accepted element is added to
 * the zone and receives element ids, customer text, a generated legacy info element and a
 * reference back to the physical channel. An unconverted channel, device or zone, or a missing
 * child group, throws IllegalArgumentException. An unmapped usage, or no fitting template, is
 * instead logged as a model problem, and conversion continues.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.cadadvance;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionMethodDefinition;
import com.siemens.fsp.f20.fu20.converter.scripts.Define;
import com.siemens.fsp.f20.fu20.converter.scripts.FormalParameters;
import com.siemens.fsp.f20.fu20.converter.scripts.ScriptParameter.Type;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.ActionScriptsUtil;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.helper.LegacyInfoHelper;
import com.siemens.fsp.f20.fu20.importlines.exceptions.ImportLinesException;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesResourceKeys;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * CadAdvanceReferenceMapper is used to map references for CADAdvance devices.
 * CAD FU permits to have a channel type. This type per FU is mapped to a specific child group which acts as container for
 * the connector templates available on the components (devices, hardwire cards).
 */
@FormalParameters({@Define(name = "singletonTarget", type = Type.BOOLEAN, mandatory = false, defaultValue = "false")})
public class CadAdvanceReferenceMapper extends ActionMethodDefinition
{

    /**
     * LOGGER variable for this class
     */
    private static final Log LOGGER = LogFactory.getLog(ImportLinesPlugin.getDefault(), CadAdvanceReferenceMapper.class);

    // The mapped child group name is compared against this value to detect a channel type that has
    // no zone child group.
    private static final String UNDEFINED = "UNDEFINED";

    // One provider instance serves every invocation; the subclass shown declares no fields of its
    // own.
    private static final CadAdvanceLegacyIdProvider LOCAL_CADADVANCE_ID_PROVIDER = new CadAdvanceLegacyIdProvider();

    private static final String ZONE_REF = "zone_ref";

    private static final String CHANNEL_TYPE = "channelType";

    private static final String DEVICE_MODEL = "devicemodel";

    private static final String ZONE_CHANNEL_MAPPINGTABLE_NAME = "usageToZoneChildGroupTable";


    /**
     * CADAdvanceReferenceMapper Constructor.
     *
     */
    public CadAdvanceReferenceMapper()
    {
        init();
    }

    /**
     * Maps cadadvance channel type to corresponding child group in zone
     *
     * {@inheritDoc}
     */
    @Override
    public void invoke(ActionContext context, Map<String, String> params)
    {

        ConfigElement sourceCADChannel = context.getSourceElement();
        ConfigElement sourceCADDevice = sourceCADChannel.getParent();
        // The channel's parent in the source model is the device; a failing assert throws instead
        // of returning.
        Assert.isNotNull(sourceCADDevice, "Parent not found, channel must be part of a device.");
        Assert.isNotNull(sourceCADChannel, "Channel not found, channel must be part of a device.");
        // The physical channel produced when this source channel was converted; null means the
        // channel was skipped during conversion.
        ConfigElement channelPhys = context.getTargetElement();

        if (channelPhys == null)
        {
            LOGGER.error(".invoke: Device channel not converted. Element:" + sourceCADChannel.get("elementId"));
            // Channel was not converted because the FU was not supported.
            // Log the channel model and type.
            String deviceModel = (sourceCADDevice.get(DEVICE_MODEL) == null) ? "UNDEFINED"
                                                                             : (String)sourceCADDevice.get(DEVICE_MODEL);

            String channelType = (sourceCADChannel.get(CHANNEL_TYPE) == null) ? "UNDEFINED"
                                                                              : (String)sourceCADChannel.get(CHANNEL_TYPE);

            LOGGER.error(".invoke: DeviceModel: " + deviceModel
                + " " + "ChannelType: " + channelType);
            Exception exception =
                ImportLinesException.createConfigurationInconsitencyException();
            throw new IllegalArgumentException("Device channel not converted", exception);
        }
        // The element map links each source element to its converted target; the device must
        // already be converted before the channel is post-processed.
        ConfigElement targetDevice = context.getPostProcessingData().getElementMap().get(sourceCADDevice);

        // device must be converted
        if (targetDevice == null)
        {
            LOGGER.error(".invoke: The P2 device is not converted. Element: " +
                sourceCADDevice.get("elementId"));
            Exception exception =
                ImportLinesException.createConfigurationInconsitencyException();
            throw new IllegalArgumentException("The P2 device is not converted", exception);
        }
        // Get Zone reference
        ConfigElement sourceZone = (ConfigElement)sourceCADChannel.get(ZONE_REF);
        // A channel without a zone reference is not fatal: it is logged, and no logical channel is
        // created.
        if (sourceZone == null)
        {
            LOGGER.error(".invoke: No reference defined. Element: " + sourceCADChannel.get("elementId"));
            return;
        }

        ConfigElement targetZone = context.getPostProcessingData().getElementMap().get(sourceZone);

        // zone must be converted
        if (targetZone == null)
        {
            LOGGER.error(".invoke: The zone was not converted. Element: " + sourceZone.get("elementId"));
            Exception exception =
                ImportLinesException.createConfigurationInconsitencyException();
            throw new IllegalArgumentException("The zone was not converted.", exception);

        }

        String channelUsage = (String)sourceCADChannel.get(CHANNEL_TYPE);

        // Parameters for the localized problem messages; the else branch below extends the same
        // map with further keys.
        final Map<String, Object> channelUsageInfoForLogging = new HashMap<String, Object>();
        channelUsageInfoForLogging.put("CHANNEL_TYPE", channelUsage);

        String zoneChildGroupName = getMappedChildgroupName(context, channelUsage);

        // channel type not known, so log an error and return
        if (zoneChildGroupName.equals(UNDEFINED))
        {
            final ToolBasePlugin plugin = ImportLinesPlugin.getDefault();
            final LocalizableText message =
                plugin.createLocalizableText(ImportLinesResourceKeys.CHANNEL_USAGE_NOT_KNOWN.getLocalizationKey(), channelUsageInfoForLogging);
            final ModelProblem problemToBeAdded =
                new ModelProblem(context.getTargetElement(), null, Severity.ERROR, null, null, message);
            context.getConvertionLog().logProblems(Collections.singletonList(problemToBeAdded));
            return;
        }

        // Look up the reference from the logical channel back to the device channel
        ElementType deviceChannelType = channelPhys.getElementType();
        // The physical channel's logicalChannel reference and its opposite give the reference name
        // that the new element uses to point back, as set in the loop below.
        Reference referenceToLogical = deviceChannelType.getReference("logicalChannel");
        Reference referenceToPhysical = referenceToLogical.getOppositeReference();

        // Get the Childgroup into which the channel has to be inserted
        ChildGroup containingChildGroup = targetZone.getElementType().getChildGroup(zoneChildGroupName);
        // The child group name comes from the mapping table, so it must also exist on the
        // converted zone's element type; otherwise the configuration is inconsistent and
        // conversion stops.
        if (containingChildGroup == null)
        {
            ToolBaseException exception =
                ImportLinesException.createNoValidChildgroupForUsageFoundException(channelUsage, zoneChildGroupName, targetZone);
            LOGGER.error(".invoke: " + exception.getLocalizedMessage());
            throw new IllegalArgumentException("No valid childgroup name found", exception);
        }

        // Captures the channel, zone and child group once, so each candidate template is checked
        // against the same targets.
        ConnectorPossibility connectorPossibility = new ConnectorPossibility(context, channelPhys, containingChildGroup, targetZone);

        List<ConfigElement> validTemplates = getValidElementTemplates(targetZone, containingChildGroup, context.getTargetSite(),
            connectorPossibility);

        // An ambiguous match fails here; zero matches are reported in the else branch instead.
        Assert.isTrue(validTemplates.size() <= 1, "Multiple templates found as possible connector elements!" + validTemplates);
        if (!validTemplates.isEmpty())
        {
            for (ConfigElement toBeAddedChannelLog : validTemplates)
            {
                // The element is placed in the zone first, then it and every IdentifiedElement
                // beneath it get ids; a ModelManagerException aborts as a RuntimeException.
                targetZone.addToFeature(containingChildGroup, toBeAddedChannelLog);
                try
                {
                    setElementIDAndAddressIfRequired(toBeAddedChannelLog, context);
                    Collection<ConfigElement> logicalChannelSubElements = toBeAddedChannelLog.getElementsOfElementType(toBeAddedChannelLog.getConfigMetadata().
                        getElementType("IdentifiedElement"));
                    for (ConfigElement child : logicalChannelSubElements)
                    {
                        setElementIDAndAddressIfRequired(child, context);
                    }
                }
                catch (ModelManagerException e)
                {
                    throw new RuntimeException("Failed to allocate ElementId", e);
                }

                // Retain the customer text.
                if (sourceCADChannel.getElementType().getProperty("customerText") != null)
                {
                    String customerText = (String)sourceCADChannel.get("customerText");
                    toBeAddedChannelLog.set("customerText", customerText);
                }

                // Must follow addToFeature, because the legacy info is derived from the element's
                // parent, the zone, and asserts that the parent exists.
                createArtificialLegacyInfoElem(context, toBeAddedChannelLog);

                // The new element is recorded in the inverse map with no source element, since
                // nothing in the source model corresponds to it.
                context.getPostProcessingData().getInverseElementMap().put(toBeAddedChannelLog, null);

                // Links the logical element to the physical channel through the opposite reference
                // found above.
                toBeAddedChannelLog.set(referenceToPhysical.getName(), channelPhys);
            }
        }
        else
        {
            // The extra parameters identify the channel, zone type, child group and zone template
            // in the message.
            channelUsageInfoForLogging.put("ELEMENT_ID",
                sourceCADChannel.get("elementId"));
            channelUsageInfoForLogging.put("ZONE_TYPE",
                targetZone.getElementType().getTypeName());
            channelUsageInfoForLogging.put("CHILD_GROUP",
                containingChildGroup.getName());
            channelUsageInfoForLogging.put("TEMPLATE",
                getTemplateId(targetZone));
            final LocalizableText message = ImportLinesPlugin.getDefault()
                .createLocalizableText(
                    ImportLinesResourceKeys.NO_MATCHING_CONNECTOR_TEMPLATE_FOUND.getLocalizationKey(),
                    channelUsageInfoForLogging);
            final ModelProblem problemToBeAdded =
                new ModelProblem(channelPhys, null, Severity.ERROR, null, null, message);
            context.getConvertionLog().logProblems(Collections.singletonList(problemToBeAdded));
            LOGGER.error(problemToBeAdded.getMessage());
        }

    }

    /**
     * Creates an artificial legacy information element.
     * Takes a legacy info element from parent and merge with the source element.
     * An legacy id will be generated by using the LOCAL_CADADVANCE_ID_PROVIDER.
     *
     * @param context The action context.
     * @param toEnhance The element to enhance by a legacy information.
     */
    private void createArtificialLegacyInfoElem(ActionContext context, ConfigElement toEnhance)
    {
        // The parent is the zone the element was just added to; that zone's legacyInfo serves as
        // the template.
        ConfigElement parent = toEnhance.getParent();
        Assert.isNotNull(parent, "Element must have a parent.");
        ConfigElement legacyInfoTemplate = (ConfigElement)parent.get("legacyInfo");
        Assert.isNotNull(legacyInfoTemplate, "Parent must have a legacy information element to be used as tempalte.");

        // The copy is created in the target site's BDV; a null result fails the assert.
        ConfigElement legacyInfo = LegacyInfoHelper.createAndCopyProperties(legacyInfoTemplate, context.getTargetSite().getBDV());
        Assert.isNotNull(legacyInfo, "Not able to create a copy of legacy information element.");

        // Sets a legacy id on the copy through the provider defined alongside this mapper.
        LOCAL_CADADVANCE_ID_PROVIDER.createAndSetUniqueLegacyId(legacyInfo, toEnhance);

        // Attaching the copy as the element's legacyInfo happens only after its id has been set.
        toEnhance.addToFeature(toEnhance.getElementType().getFeature("legacyInfo"), legacyInfo);
    }

    /**
     * Return the name of the target child group which acts as container for the connector. Search it in the mapping
     * table.
     *
     * @param usage
     * @return Name of target childgroup
     */
    private String getMappedChildgroupName(ActionContext context, String usage)
    {
        final String systemID = context.getSystemID();
        // The lookup is keyed by the context's system id and the usage; the result is cast to
        // String, so any other value type throws ClassCastException.
        Object convertedValue = ActionScriptsUtil.convertValue(systemID, context, usage, ZONE_CHANNEL_MAPPINGTABLE_NAME);

        return (String)convertedValue;
    }

    // Tries each element template allowed for the zone child group, but only when the BDV's
    // toolElementTemplates hold a template of the same element type. Example: templates A of type
    // X and B of type Y, with BDV types X, X and Z: A is checked once and B is skipped.
    private List<ConfigElement> getValidElementTemplates(ConfigElement parent, ChildGroup childGroup, Site site,
        ConnectorPossibility connectorPossibility)
    {
        List<ConfigElement> validTemplates = new ArrayList<ConfigElement>();

        List<ConfigElement> allElementTemplates = site.getConfigTemplates().getElementTemplates(parent, childGroup);
        List<ConfigElement> availableInBdvTemplates =
            site.getBDV().getElementTemplates().getChildren("toolElementTemplates");

        for (ConfigElement template : allElementTemplates)
        {
            for (ConfigElement bdvTemplate : availableInBdvTemplates)
            {
                if (template.getElementType().equals(bdvTemplate.getElementType()))
                {
                    // The first type match instantiates a new element; further BDV templates of
                    // the same type are not tried for this template.
                    ConfigElement validTempalte = connectorPossibility.checkAndCreateConnector(template);
                    if (validTempalte != null)
                    {
                        validTemplates.add(validTempalte);
                    }
                    // Stops after the first type match, so each site template is instantiated at
                    // most once.
                    break;
                }
            }
        }

        return validTemplates;
    }

    // Reads the zone's templateId, which must hold an Integer, and returns it as text for the
    // problem message.
    String getTemplateId(ConfigElement element)
    {
        Object oTemplateId = element.get("templateId");
        Integer iTemplateId = (Integer)oTemplateId;
        return iTemplateId.toString();
    }
}
