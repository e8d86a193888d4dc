package com.siemens.fsp.f20.fu20.assign.caad.businesslayer;

import com.siemens.fsp.f20.fu20.commands.core.AssignElementCommand;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.LightweightExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.tmd.bl.caa.Creatable;
import com.siemens.fsp.f20.fu20.services.tmd.bl.caa.CreateAndAssignMapping;
import com.siemens.fsp.f20.fu20.services.tmd.bl.caa.TmdBlCAAService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIElementType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The rules of the create-and-assign dialog: devices are created from a device template on a line of the panel of the
 * source, and their channels are assigned to zones, the source zone or zones created from a zone template in the
 * source section. Device addresses are the values of the <code>address</code> property, unique among the devices of
 * the same address category on a line and within the range of the property.
 */
public abstract class CaABusinessLayer
{
    /** The type of zones. */
    public static final String ZONE_TYPE = "ZoneElem"; //$NON-NLS-1$

    /** The interface of panels. */
    public static final String PANEL_TYPE = "PanelInterface"; //$NON-NLS-1$

    /** The property holding a device address. */
    public static final String ADDRESS_PROPERTY = "address"; //$NON-NLS-1$

    /**
     * @param element the element
     * @param sourceElement the source element (for destinations)
     * @param groupOfInterest the role checked
     * @return for a source: <code>true</code> for a zone or an element that can hold zones; for a destination:
     *         <code>true</code> for an element in the panel of the source
     */
    public static boolean isElementInCaAInterest(final Object element, final ConfigElement sourceElement,
        final GroupOfInterest groupOfInterest)
    {
        if (!(element instanceof ConfigElement) || ((ConfigElement) element).getElementType() == null)
        {
            return false;
        }
        final ConfigElement configElement = (ConfigElement) element;
        if (GroupOfInterest.SOURCE_ELEMENT.equals(groupOfInterest))
        {
            // Either the source is a zone itself, or its type has a child group that takes zones.
            return configElement.isInstanceOf(ZONE_TYPE) || getZoneChildGroup(configElement) != null;
        }
        // A destination with no source, or with no panel, is never of interest. Two elements match
        // only if they resolve to the same panel.
        final ConfigElement panel = sourceElement == null ? null : getPanelParent(sourceElement);
        return panel != null && panel.equals(getPanelParent(configElement));
    }

    /**
     * @return <code>true</code> if the dialog is defined, the panel of the source has a line type of the dialog and
     *         the source is a zone or can hold a zone
     */
    public static boolean isAssignableSourceElement(final BaseItem item, final ConfigElement sourceElement,
        final TmdBlCAAService caaService)
    {
        if (item == null || sourceElement == null || caaService == null || !caaService.isCorrectBdv()
            || !isElementInCaAInterest(sourceElement, null, GroupOfInterest.SOURCE_ELEMENT))
        {
            return false;
        }
        final ConfigElement panel = getPanelParent(sourceElement);
        // The panel must hold at least one line type that has create-and-assign zones; otherwise
        // there is nowhere to create devices.
        return panel != null && !BusinessLayerUtils.getExistingLineTypes(panel, caaService).isEmpty();
    }

    /**
     * @param sourceElement the source element
     * @return the zone controller for a zone, else the section controller
     */
    public static ControllerType getControllerTypeForSourceElement(final ConfigElement sourceElement)
    {
        return sourceElement != null && sourceElement.isInstanceOf(ZONE_TYPE) ? ControllerType.ZONE_CONTROLLER_TYPE
            : ControllerType.SECTION_CONTROLLER_TYPE;
    }

    /**
     * @param element the element
     * @return the element itself if it is a panel, else its panel ancestor, <code>null</code> if none
     */
    public static ConfigElement getPanelParent(final ConfigElement element)
    {
        if (element == null)
        {
            return null;
        }
        return element.isInstanceOf(PANEL_TYPE) ? element : element.getAncestor(PANEL_TYPE);
    }

    /**
     * @return <code>true</code> if devices of the template can be created in the destination: it is a line of the
     *         line type (or lies in one) in the panel of the source, holds a child group for the device type that is
     *         not full, and a zone type is given
     */
    public static boolean isDestinationElementAssignable(final BaseItem item, final ConfigElement sourceElement,
        final ConfigElement destinationElement, final ConfigElement deviceTemplate, final String lineTypeName,
        final List<ElementType> zoneTypes)
    {
        if (item == null || destinationElement == null || deviceTemplate == null || lineTypeName == null
            || zoneTypes == null || zoneTypes.isEmpty() || zoneTypes.contains(null)
            || !isElementInCaAInterest(destinationElement, sourceElement, GroupOfInterest.DESTINATION_ELEMENT))
        {
            return false;
        }
        // The destination can be the line itself or any element below a line of that type.
        if (!destinationElement.isInstanceOf(lineTypeName) && destinationElement.getAncestor(lineTypeName) == null)
        {
            return false;
        }
        final ChildGroup group =
            destinationElement.getElementType().getChildGroupForChildType(deviceTemplate.getElementType());
        // A negative upper bound means the group has no limit. For example, with bound 4, three
        // devices still fit and four do not.
        return group != null && (group.getUpperBound() < 0
            || destinationElement.getChildren(group.getName()).size() < group.getUpperBound());
    }

    /**
     * @return the device templates (creatable on the line type) with a channel that the zone can be assigned to
     */
    public static List<ConfigElement> filterNotActiveDevices(final List<ConfigElement> devices, final BaseItem item,
        final ConfigElement sourceElement, final ConfigElement zoneTemplate, final ElementType lineType)
    {
        final List<ConfigElement> active = new ArrayList<ConfigElement>();
        if (devices == null || zoneTemplate == null || lineType == null)
        {
            return active;
        }
        for (final ConfigElement device : devices)
        {
            // A device is kept only if the line type has a child group for it and at least one of
            // its nodes can be assigned to the zone template.
            if (lineType.getChildGroupForChildType(device.getElementType()) != null
                && !getAssignableChannels(device, Collections.singletonList(zoneTemplate)).isEmpty())
            {
                active.add(device);
            }
        }
        return active;
    }

    /**
     * @return the templates of the zone type creatable in the source
     */
    public static List<ConfigElement> getZoneTemplatesForZone(final ConfigElement sourceElement, final BaseItem item,
        final String zoneTypeName)
    {
        final List<ConfigElement> result = new ArrayList<ConfigElement>();
        final ElementType zoneType = sourceElement == null || sourceElement.getConfigMetadata() == null ? null
            : sourceElement.getConfigMetadata().getElementType(zoneTypeName);
        // Null metadata, a missing zone type or no zone child group all give an empty list.
        final ChildGroup group = zoneType == null ? null : sourceElement.getElementType().getChildGroupForChildType(zoneType);
        if (group != null && item.getConfigTemplates() != null)
        {
            for (final ConfigElement template : item.getConfigTemplates().getElementTemplates(sourceElement, group))
            {
                // A child group can offer templates of other types, so only those of the zone type
                // are kept.
                if (template.isInstanceOf(zoneTypeName))
                {
                    result.add(template);
                }
            }
        }
        return result;
    }

    /**
     * @return the device templates creatable on the line type that are shown element types of the tool metadata,
     *         may be created and are not excluded from the zone type
     */
    public static List<ConfigElement> getListOfDevicesForZone(final BaseItem item, final Creatable creatable,
        final ConfigMetadata configMetadata, final Set<SIElementType> elementTypes, final ElementType lineType,
        final ElementType zoneType, final Map<CreateAndAssignMapping, List<String>> excludedDevices)
    {
        final List<ConfigElement> result = new ArrayList<ConfigElement>();
        if (item == null || lineType == null || zoneType == null || item.getConfigTemplates() == null)
        {
            return result;
        }
        final Set<String> shownTypes = new HashSet<String>();
        for (final SIElementType elementType : elementTypes)
        {
            if (!elementType.isHiddenInTree())
            {
                shownTypes.add(elementType.getName());
            }
        }
        final Set<String> excluded = new HashSet<String>();
        // Exclusions apply only for mappings whose source child type is this zone type.
        for (final Map.Entry<CreateAndAssignMapping, List<String>> entry : excludedDevices.entrySet())
        {
            if (zoneType.getTypeName().equals(entry.getKey().getSourceChildElementType()))
            {
                excluded.addAll(entry.getValue());
            }
        }
        for (final ConfigElement template : item.getConfigTemplates().getElementTemplates(lineType))
        {
            final ElementType type = template.getElementType();
            // If configMetadata is null, the metadata check is skipped. The other three conditions
            // still apply.
            if (shownTypes.contains(type.getTypeName()) && !excluded.contains(type.getTypeName())
                && (configMetadata == null || configMetadata.getElementType(type.getTypeName()) != null)
                && creatable.isCreateAllowed(type))
            {
                result.add(template);
            }
        }
        return result;
    }

    /**
     * Proposes a free device address on the line.
     *
     * @param upwards <code>true</code> to search from the start address upwards, <code>false</code> downwards
     * @param deviceType the type of the device
     * @param startAddress the address to start at
     * @param parent the line
     * @param includeStart <code>true</code> if the start address itself may be proposed
     * @param item the item
     * @param modelManager the model manager of the site
     * @return the first free address found, <code>null</code> if none
     */
    public static Integer proposeAddress(final boolean upwards, final ElementType deviceType,
        final Integer startAddress, final ConfigElement parent, final boolean includeStart, final BaseItem item,
        final ModelManager modelManager)
    {
        final long[] range = getAddressRange(deviceType);
        if (range == null || parent == null)
        {
            return null;
        }
        final Set<Integer> used = getUsedAddresses(deviceType, parent);
        // With no start address, the search begins at the end of the range it moves away from: the
        // minimum going up, the maximum going down.
        final long start = startAddress == null ? (upwards ? range[0] : range[1]) : startAddress.longValue();
        final int step = upwards ? 1 : -1;
        // Addresses are computed as long, so start + step cannot overflow at Integer.MAX_VALUE.
        // The int casts below are exact because the range lies within 1 .. Integer.MAX_VALUE.
        long address = includeStart ? start : start + step;
        // A start outside the range is clamped only on the side the search begins from. A start
        // past the far end leaves the loop empty, so the result is null.
        address = upwards ? Math.max(address, range[0]) : Math.min(address, range[1]);
        // Example: range 1..255, used {1, 2, 4}, upwards from 1 with includeStart gives 3. From 3
        // without includeStart it tests 4 (used) and gives 5.
        for (; upwards ? address <= range[1] : address >= range[0]; address += step)
        {
            if (!used.contains(Integer.valueOf((int) address)))
            {
                return Integer.valueOf((int) address);
            }
        }
        return null;
    }

    /**
     * @return <code>true</code> if the address lies in the range of the device type and no device of the same address
     *         category on the line has it
     */
    public static boolean isAddressFree(final Integer address, final ElementType deviceType, final ConfigElement parent,
        final BaseItem item, final ModelManager modelManager)
    {
        final long[] range = getAddressRange(deviceType);
        // A null address, a type without an address range, or a null line all count as not free.
        return address != null && range != null && parent != null && address.longValue() >= range[0]
            && address.longValue() <= range[1] && !getUsedAddresses(deviceType, parent).contains(address);
    }

    /**
     * @return an executor whose result holds one map: each node of the device template (the template or a node
     *         below) that zones can be assigned to, with those zones (the source zone or the zone templates)
     */
    public static Executor getCreateAndAssignPreTestTemplates(final ConfigElement sourceElement,
        final ConfigElement deviceTemplate, final ConfigElement parent, final BaseItem item,
        final Collection<ElementType> zoneTypes)
    {
        return new LightweightExecutor()
        {
            // Starts as an empty map, so getResult before perform returns a list holding one empty
            // map.
            private Map<ConfigElement, Collection<Object>> _result = Collections.emptyMap();

            @Override
            public void perform()
            {
                final List<ConfigElement> zones = new ArrayList<ConfigElement>();
                // A source zone is offered alone. For a section, the zone templates of every given
                // zone type are offered instead.
                if (sourceElement.isInstanceOf(ZONE_TYPE))
                {
                    zones.add(sourceElement);
                }
                else
                {
                    for (final ElementType zoneType : zoneTypes)
                    {
                        zones.addAll(getZoneTemplatesForZone(sourceElement, item, zoneType.getTypeName()));
                    }
                }
                _result = getAssignableChannels(deviceTemplate, zones);
            }

            @Override
            public Collection<?> getResult()
            {
                return Collections.singletonList(_result);
            }

            @Override
            protected String getDefaultIdentification()
            {
                return "CreateAndAssignPreTest"; //$NON-NLS-1$
            }
        };
    }

    /**
     * @param item the item
     * @param sourceElement the source zone or section
     * @param count the number of devices
     * @param deviceTemplate the template of the devices
     * @param assigns for each channel node of the device template: the zone (template) and its initial values
     * @param startAddress the address of the first device, 0 or <code>null</code> to keep the addresses of the
     *            template
     * @param parent the line the devices are created on
     * @return the executor creating the devices at free addresses upwards from the start address and assigning their
     *         channels to the source zone or to new zones in the source section
     */
    public static Executor getCreateAndAssignExecutor(final BaseItem item, final ConfigElement sourceElement,
        final Integer count, final ConfigElement deviceTemplate,
        final Map<ConfigElement, Map<ConfigElement, Collection<AssignElementCommand.InitialValue>>> assigns,
        final Integer startAddress, final ConfigElement parent)
    {
        return new LightweightExecutor()
        {
            private final List<ConfigElement> _created = new ArrayList<ConfigElement>();

            @Override
            public void perform() throws ExecutorException
            {
                final ModelManager modelManager = item.getModelManager(item.getRootElement());
                final Property addressProperty = deviceTemplate.getElementType().getProperty(ADDRESS_PROPERTY);
                Integer address = startAddress;
                // A null count creates no devices.
                for (int index = 0; count != null && index < count.intValue(); index++)
                {
                    // the address is chosen before the device exists, so its template address does not block it
                    final Integer deviceAddress = addressProperty == null || address == null || address.intValue() == 0
                        ? null : proposeAddress(true, deviceTemplate.getElementType(), address, parent, true, item,
                            modelManager);
                    // The new device is found by comparing the line's children before and after
                    // creation. If several appear, the last one is taken.
                    final Set<ConfigElement> before = new HashSet<ConfigElement>(parent.getChildren());
                    AbstractCommandsExecutorFactory.getFactory().getCreateElement(item, parent, deviceTemplate).perform();
                    ConfigElement device = null;
                    for (final ConfigElement child : parent.getChildren())
                    {
                        if (!before.contains(child))
                        {
                            device = child;
                        }
                    }
                    if (device == null)
                    {
                        // If the creation added nothing, the step is skipped and the address is
                        // not moved on, so the next device tries the same address.
                        continue;
                    }
                    _created.add(device);
                    // With no free address left, or with no start address, the device keeps the
                    // address from its template.
                    if (deviceAddress != null)
                    {
                        AbstractCommandsExecutorFactory.getFactory()
                            .getSetFeature(item, device, addressProperty, deviceAddress).perform();
                        // The next search starts just after the address set, including that
                        // address itself. Example: start 10, used {11} gives 10, then 12.
                        address = Integer.valueOf(deviceAddress.intValue() + 1);
                    }
                    final List<AssignElementCommand.AssignElementMember> members =
                        new ArrayList<AssignElementCommand.AssignElementMember>();
                    for (final Map.Entry<ConfigElement, Map<ConfigElement, Collection<AssignElementCommand.InitialValue>>> entry : assigns
                        .entrySet())
                    {
                        // Each template node is mapped to its counterpart in the new device. Nodes
                        // without one are left out of the assignment.
                        final ConfigElement channel = findInstance(deviceTemplate, entry.getKey(), device);
                        for (final Map.Entry<ConfigElement, Collection<AssignElementCommand.InitialValue>> zone : entry
                            .getValue().entrySet())
                        {
                            if (channel != null)
                            {
                                members.add(createMember(sourceElement, zone.getKey(), zone.getValue(), channel,
                                    modelManager));
                            }
                        }
                    }
                    if (!members.isEmpty())
                    {
                        AbstractCommandsExecutorFactory.getFactory().getAssignElement(item, members).perform();
                    }
                }
            }

            @Override
            public Collection<?> getResult()
            {
                return Collections.unmodifiableList(_created);
            }

            @Override
            protected String getDefaultIdentification()
            {
                return "CreateAndAssign"; //$NON-NLS-1$
            }
        };
    }

    /**
     * @return the member assigning the channel to the source zone, or to a zone created from the template in the
     *         source section with the initial values
     */
    private static AssignElementCommand.AssignElementMember createMember(final ConfigElement sourceElement,
        final ConfigElement zoneTemplate, final Collection<AssignElementCommand.InitialValue> initialValues,
        final ConfigElement channel, final ModelManager modelManager)
    {
        final AssignElementCommand.LinkElement link = new AssignElementCommand.LinkElement(sourceElement, modelManager);
        // No template, or the source itself, means the channel is linked straight to the source
        // zone. Otherwise a new zone is created from the template.
        if (zoneTemplate == null || zoneTemplate.equals(sourceElement))
        {
            return new AssignElementCommand.AssignElementMember(link, channel);
        }
        link.setTemplate(zoneTemplate);
        // Initial values are attached only when there are some, keyed by the zone template.
        if (initialValues != null && !initialValues.isEmpty())
        {
            final Map<ConfigElement, Collection<AssignElementCommand.InitialValue>> values =
                new LinkedHashMap<ConfigElement, Collection<AssignElementCommand.InitialValue>>();
            values.put(zoneTemplate, initialValues);
            link.setInitialValues(values);
        }
        // The map ties the zone template to the channel, so the channel is assigned to the zone
        // created from it.
        return new AssignElementCommand.AssignElementMember(link,
            Collections.<ConfigElement, Object> singletonMap(zoneTemplate, channel));
    }

    /**
     * @return the element of the instance made from the template that stands for the template node: the node with
     *         the same template id, else the node at the same position
     */
    private static ConfigElement findInstance(final ConfigElement template, final ConfigElement templateNode,
        final ConfigElement instance)
    {
        if (templateNode.equals(template))
        {
            return instance;
        }
        // Template id 0 is not matched by id. The first node in content order with the same id
        // wins.
        if (templateNode.getTemplateId() != 0)
        {
            for (final Iterator<ConfigElement> it = instance.getAllContents(); it.hasNext();)
            {
                final ConfigElement node = it.next();
                if (node.getTemplateId() == templateNode.getTemplateId())
                {
                    return node;
                }
            }
        }
        final List<Integer> path = new ArrayList<Integer>();
        // This builds the child indexes from the template down to the node. A node that is not
        // below the template reaches a root and yields null.
        for (ConfigElement node = templateNode; node != null && !node.equals(template); node = node.getParent())
        {
            if (node.getParent() == null)
            {
                return null;
            }
            path.add(0, Integer.valueOf(node.getParent().getChildren().indexOf(node)));
        }
        ConfigElement node = instance;
        // Example: path [1, 0] means the second child of the instance, then that child's first
        // child. An index outside the instance's children yields null.
        for (final Integer index : path)
        {
            if (index.intValue() < 0 || index.intValue() >= node.getChildren().size())
            {
                return null;
            }
            node = node.getChildren().get(index.intValue());
        }
        return node;
    }

    /**
     * @return each node of the device (the device or a node below) with the zones having a reference to its type
     */
    private static Map<ConfigElement, Collection<Object>> getAssignableChannels(final ConfigElement device,
        final List<ConfigElement> zones)
    {
        final Map<ConfigElement, Collection<Object>> result = new LinkedHashMap<ConfigElement, Collection<Object>>();
        final List<ConfigElement> nodes = new ArrayList<ConfigElement>();
        // The device itself comes first, then all its contents. The linked map keeps this order,
        // and nodes with no matching zone are left out, so an empty map means nothing is
        // assignable.
        nodes.add(device);
        for (final Iterator<ConfigElement> it = device.getAllContents(); it.hasNext();)
        {
            nodes.add(it.next());
        }
        for (final ConfigElement node : nodes)
        {
            final List<Object> nodeZones = new ArrayList<Object>();
            for (final ConfigElement zone : zones)
            {
                if (canReference(zone.getElementType(), node.getElementType()))
                {
                    nodeZones.add(zone);
                }
            }
            if (!nodeZones.isEmpty())
            {
                result.put(node, nodeZones);
            }
        }
        return result;
    }

    private static boolean canReference(final ElementType sourceType, final ElementType targetType)
    {
        if (sourceType == null || targetType == null)
        {
            return false;
        }
        for (final Reference reference : sourceType.getAllReferences())
        {
            final EOIType type = reference.getType();
            // isAssignableFrom lets a reference to a type also accept its subtypes.
            if (type != null && type.isAssignableFrom(targetType))
            {
                return true;
            }
        }
        return false;
    }

    private static ChildGroup getZoneChildGroup(final ConfigElement element)
    {
        final ElementType zoneType =
            element.getConfigMetadata() == null ? null : element.getConfigMetadata().getElementType(ZONE_TYPE);
        // This is null if the metadata has no zone type or the element's type has no child group
        // for zones.
        return zoneType == null ? null : element.getElementType().getChildGroupForChildType(zoneType);
    }

    /**
     * @return the range of the address property of the type: from its minimum (at least 1) to its maximum,
     *         <code>null</code> if the type has no address
     */
    private static long[] getAddressRange(final ElementType deviceType)
    {
        final Property property = deviceType == null ? null : deviceType.getProperty(ADDRESS_PROPERTY);
        // Only a maximum is required; a missing minimum counts as 1.
        if (property == null || property.getMaxValueObj() == null)
        {
            return null;
        }
        // Example: min -5 and max 300 give 1..300. The max is capped at Integer.MAX_VALUE so every
        // address fits an int.
        final long min = Math.max(1L, property.getMinValueObj() == null ? 1L : property.getMinValue());
        final long max = Math.min(Integer.MAX_VALUE, property.getMaxValue());
        return min > max ? null : new long[] {min, max};
    }

    /**
     * @return the addresses used on the line by the devices of the address category of the type
     */
    private static Set<Integer> getUsedAddresses(final ElementType deviceType, final ConfigElement parent)
    {
        final Set<Integer> used = new HashSet<Integer>();
        for (final ConfigElement child : parent.getChildren())
        {
            final ElementType childType = child.getElementType();
            // If the device type has no address category, every child with an address property
            // counts. Otherwise only children of the same category count.
            if (childType == null || childType.getProperty(ADDRESS_PROPERTY) == null
                || deviceType.getAddressRelevantCategory() != null
                && !deviceType.getAddressRelevantCategory().equals(childType.getAddressRelevantCategory()))
            {
                continue;
            }
            final Object value = child.get(ADDRESS_PROPERTY);
            if (value instanceof Number)
            {
                // Number values are truncated to int, so 3.7 counts as 3.
                used.add(Integer.valueOf(((Number) value).intValue()));
            }
            else if (value != null && value.toString().trim().matches("-?\\d+")) //$NON-NLS-1$
            {
                used.add(Integer.valueOf(value.toString().trim()));
            }
        }
        return used;
    }
}
