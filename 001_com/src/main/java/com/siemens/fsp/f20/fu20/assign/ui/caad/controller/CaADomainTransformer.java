/*
 * Builds and refreshes the tree models behind a create-and-assign dialog: a type selection tree of
 * zones holding device templates, a destination tree of hardware elements, the line type choices
 * and a set of miscellaneous settings. updateTypeSelectorModel and updateDestinationSelectorModel
 * either rebuild their trees or, when fullReload is false, only recompute the active or assignable
 * flags on the existing nodes, leaving every rule to CaABusinessLayer. The destination tree is
 * walked once more afterwards so that each inner node knows whether an assignable element lies
 * below it. The navigation methods move forwards or backwards through the type selection tree to
 * the next active device type, wrapping around at the ends. Every method reads the current item,
 * metadata and model from the ModelHolder singleton, and the constructor already needs a current
 * BDV there.
 */
package com.siemens.fsp.f20.fu20.assign.ui.caad.controller;

import com.siemens.fsp.f20.fu20.assign.caad.businesslayer.BusinessLayerUtils;
import com.siemens.fsp.f20.fu20.assign.caad.businesslayer.CaABusinessLayer;
import com.siemens.fsp.f20.fu20.assign.caad.businesslayer.GroupOfInterest;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.CaAModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.DestinationSelectionModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.DeviceTypeModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.HardwareElementModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.LineTypeModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.MiscModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.TemplateModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.TypeSelectionModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.ZoneModel;
import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.model.BaseModelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.PresentationFilter;
import com.siemens.fsp.f20.fu20.services.presentation.registry.PresentationStrategyRegistry;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationElementLifecycleUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.caa.Creatable;
import com.siemens.fsp.f20.fu20.services.tmd.bl.caa.CreateAndAssignMapping;
import com.siemens.fsp.f20.fu20.services.tmd.bl.caa.TmdBlCAAService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.TreeNode;

/**
 * The only instance state is the CaA service, fetched once in the constructor, so an existing
 * instance does not see a later change of the current BDV; all other inputs come through
 * parameters or ModelHolder.
 */
public class CaADomainTransformer
{
    /**
     * Orders device templates within one element type group, as used by
     * getSortedDeviceTypeModelTemplates: first by template type priority, then by template id.
     */
    private static class TemplateTypeComparator implements Comparator<ConfigElement>, Serializable
    {
        /**
         * Lower values sort first, so mandatory child templates (1) come before default child
         * templates (2), which come before normal templates (3); any other template type gets
         * Integer.MAX_VALUE and goes last.
         */
        private static final int MAX_PRIORITY = 3;
        private static final int MIDDLE_PRIORITY = 2;
        private static final int LOW_PRIORITY = 1;
        private static final long serialVersionUID = 3743055131447363547L;
        
        /**
         * {@inheritDoc}
         */
        @Override
        public int compare(final ConfigElement e1, final ConfigElement e2)
        {
            int sortValue = 0;
            // Both templates share a template type name: only templates of the same element type
            // are ordered, by template id, while different element types compare as 0.
            if (e1.getTemplateType().getName().equals(e2.getTemplateType().getName()))
            {
                if (e1.getElementType().equals(e2.getElementType()))
                {
                    // if templates are of the same type, sort it by template id
                    sortValue = e1.getTemplateId() - e2.getTemplateId();
                }
            }
            else
            {
                // Example: a mandatory child template against a normal one gives 1 - 3 = -2, so
                // the mandatory child sorts first; since every priority is positive the
                // subtraction cannot overflow, even against Integer.MAX_VALUE.
                sortValue = getTemplatePriority(e1) - getTemplatePriority(e2);
            }
            return sortValue;
        }
        
        private int getTemplatePriority(final ConfigElement template)
        {
            // Stays Integer.MAX_VALUE when the template type matches none of the three template
            // types named in the element's own metadata.
            int templatePriority = Integer.MAX_VALUE;
            if (template.getTemplateType().getName().equals(template.getConfigMetadata().getTemplateTypeNormal().getName()))
            {
                templatePriority = MAX_PRIORITY;
            }
            else if (template.getTemplateType().getName().equals(template.getConfigMetadata().getTemplateTypeMandatoryChild().getName()))
            {
                templatePriority = LOW_PRIORITY;
            }
            else if (template.getTemplateType().getName().equals(template.getConfigMetadata().getTemplateTypeDefaultChild().getName()))
            {
                templatePriority = MIDDLE_PRIORITY;
            }
            return templatePriority;
        }
    }
    
    /**
     * Orders two create-and-assign mappings by their source child element type names, asking the
     * presentation utilities to sort the pair as template type names of the SectionElem element
     * type.
     */
    private static final class TypeNameComparator implements Comparator<CreateAndAssignMapping>, Serializable
    {
        private static final long serialVersionUID = -9139282648770141565L;
        
        @Override
        public int compare(final CreateAndAssignMapping arg0, final CreateAndAssignMapping arg1)
        {
            final Collection<String> templateTypes = new ArrayList<String>();
            List<String> resultList = null;
            templateTypes.add(arg0.getSourceChildElementType());
            templateTypes.add(arg1.getSourceChildElementType());
            // The current metadata is read from the singleton at each comparison; without
            // metadata, or with an empty sorted result, every pair compares as 0.
            final ModelHolder modelHolder = ModelHolder.getInstance();
            if (modelHolder.getCurrentConfigMetadata() != null)
            {
                resultList = modelHolder.getPresentationModelUtils()
                        .sortElementTemplateTypeNames(modelHolder.getCurrentConfigMetadata().getElementType("SectionElem"), templateTypes);
            }
            int returnValue = 0;
            if (resultList != null && !resultList.isEmpty())
            {
                // Only the position of the first mapping's name is checked: at index 0 it sorts
                // before the other (-1), anywhere else after it (1). Example: if the names A and B
                // come back sorted as [B, A], comparing A with B gives 1.
                returnValue = resultList.indexOf(arg0.getSourceChildElementType()) == 0 ? -1 : 1;
            }
            return returnValue;
        }
    }
    
    /**
     * Address used by updateMiscModel when no address is proposed, either because proposeAddress
     * returns null or because it is not called.
     */
    private static final Integer DEFAULT_ADDRESS = Integer.valueOf(0);
    /**
     * Count used by updateMiscModel when no positive preferred number of devices is given.
     */
    private static final Integer DEFAULT_NO_OF_DEVICES = Integer.valueOf(1);
    private static final String EMPTY_STRING = "";
    
    /**
     * Supplies the zone lists, the device exclusion map and, through BusinessLayerUtils, the
     * existing line types.
     */
    private TmdBlCAAService _tmdBlCAAService = null;
    
    public CaADomainTransformer()
    {
        // A chain of lookups through the ModelHolder singleton; a missing current BDV makes
        // construction fail here, before any model is built.
        _tmdBlCAAService = ModelHolder.getInstance().getCurrentBDV().getToolMetadataServices().getTmdBlService().getTmdBlCAAService();
    }
    
    /**
     * Create a single, not filled HardwareElementModel
     * 
     * @param parent
     *            parent
     * @param element
     *            element
     * @return {@link HardwareElementModel}
     */
    public HardwareElementModel createHardwareElementModel(final TreeNode parent, final Object element)
    {
        // Returns null for a null or non-ConfigElement input, and callers skip such children. The
        // model keeps only the element's ID, which transformHardwareElementToConfigElement later
        // resolves through the model manager, while label, icon key and writability are captured
        // now and are not refreshed by updateAssignFlag.
        HardwareElementModel result = null;
        String key = null;
        if (element != null && isInstanceOfConfigElement(element))
        {
            final ConfigElement configElement = (ConfigElement) element;
            result = new HardwareElementModel(HardwareElementModel.class.getSimpleName());
            result.setConfigElementID(configElement.getID());
            // Writability decides later whether the node is expanded and whether its assignability
            // is evaluated at all.
            result.setReadWritableElement(!PresentationFilteringUtils.isNotWritableConfigElement(element));
            result.setParent(parent);
            result.setHardwareLabel(EOMElementLabelProvider.getInstance().getText(element));
            key = PresentationFilteringUtils.getElementImageKey(element, true, true);
            result.setIconKey(key);
        }
        return result;
    }
    
    /**
     * Create a list of substructure of the hardware model
     * 
     * @param parent
     *            parent
     * @param modelProvider
     *            modelProvider
     * @param sourceElement
     *            sourceElement
     * @param lineType
     *            lineType
     * @param deviceTemplate
     *            deviceTemplate
     * @param zoneTypeName
     *            zoneTypeName
     * @param viewerFilter
     *            viewerFilter
     * @param configElementParent
     *            configElementParent
     * @return TreeNode[]
     */
    private TreeNode[] createHardwareModelForParent(final TreeNode parent, final ModelProvider modelProvider, final ConfigElement sourceElement,
            final ElementType lineType, final ConfigElement deviceTemplate, final String zoneTypeName, final PresentationFilter viewerFilter,
            final ConfigElement configElementParent)
    {
        // Builds the destination tree depth-first: each child that the provider accepts and that
        // is a ConfigElement becomes a node, and writable nodes are expanded by recursing into
        // their own children. An empty array, never null, comes back when there is no provider, no
        // parent element or no accepted child.
        HardwareElementModel elementModel = null;
        final List<HardwareElementModel> listOfHardwareElementModels = new ArrayList<HardwareElementModel>();
        if (modelProvider != null && configElementParent != null)
        {
            final Collection<?> children = modelProvider.getChildren(configElementParent);
            if (children != null && !children.isEmpty())
            {
                for (final Object element : children)
                {
                    // The provider decides which children appear; updateDestinationSelectorModel
                    // passes one built for the HARDWARE category with the registry's element
                    // comparator.
                    if (modelProvider.accept(configElementParent, element))
                    {
                        elementModel = createHardwareElementModel(parent, element);
                        if (elementModel != null)
                        {
                            if (element instanceof ConfigElement)
                            {
                                if (elementModel.isReadWritableElement())
                                {
                                    // Assignability is only evaluated for elements the business
                                    // layer counts as destination elements for this source; the
                                    // zone type goes in as a one-element list holding the type
                                    // looked up by name in the source's metadata.
                                    if (CaABusinessLayer.isElementInCaAInterest(element, sourceElement, GroupOfInterest.DESTINATION_ELEMENT))
                                    {
                                        elementModel.setAssignable(CaABusinessLayer.isDestinationElementAssignable(ModelHolder.getInstance()
                                                .getBaseItem(), sourceElement, (ConfigElement) element, deviceTemplate, lineType.getTypeName(),
                                                Collections.singletonList(sourceElement.getConfigMetadata().getElementType(zoneTypeName))));
                                    }
                                    else
                                    {
                                        // assignableChildPresent is only reset here;
                                        // updateHasAssignableChildren sets the real value once the
                                        // whole tree exists.
                                        elementModel.setAssignable(false);
                                        elementModel.setAssignableChildPresent(false);
                                    }
                                    // Add recursively new HardwareElementModel to the tree node substructure
                                    elementModel.setChildren(createHardwareModelForParent(elementModel, modelProvider, sourceElement, lineType,
                                            deviceTemplate, zoneTypeName, viewerFilter, (ConfigElement) element));
                                }
                                else
                                {
                                    // Read-only elements become leaves: they are neither
                                    // assignable nor expanded, so nothing below them is offered in
                                    // the tree.
                                    elementModel.setAssignable(false);
                                    elementModel.setAssignableChildPresent(false);
                                    elementModel.setChildren(null);
                                }
                                listOfHardwareElementModels.add(elementModel);
                            }
                        }
                    }
                }
            }
        }
        return listOfHardwareElementModels.toArray(new TreeNode[listOfHardwareElementModels.size()]);
    }
    
    /**
     * Get the first or last active {@link DeviceTypeModel} in the direction.
     * 
     * @param next
     *            next
     * @param startElement
     *            startElement
     * @param caAModel
     *            caAModel
     * @return {@link DeviceTypeModel}
     */
    public DeviceTypeModel getActiveDeviceType(final boolean next, final DeviceTypeModel startElement, final CaAModel caAModel)
    {
        // Chooses the search from start and direction: no start gives the first active device type
        // of the whole tree, next walks forwards with wrap-around, otherwise the search goes
        // backwards. Returns null when no device type in the searched range is active.
        DeviceTypeModel deviceToSelect = null;
        DeviceTypeModel result = null;
        if (startElement == null)
        {
            deviceToSelect = getFirstActiveDeviceType(caAModel);
            if (deviceToSelect != null)
            {
                result = deviceToSelect;
            }
        }
        else
        {
            if (next) // top-down
            {
                result = getNextActiveDeviceType(startElement, caAModel);
            }
            else
            // bottom-up
            {
                // Walks the siblings backwards to find the start element and takes the nearest
                // active sibling before it. When there is none, nothing is found here and the
                // search moves to the previous zone.
                for (int i = startElement.getParent().getChildren().length - 1; i >= 0; i--)
                {
                    final TreeNode child = startElement.getParent().getChildren()[i];
                    if (child.equals(startElement))
                    {
                        // Passing i as the end limits the scan to the siblings before the start
                        // element. Example: a start at index 3 of 5 checks indices 2, 1 and 0.
                        result = getLastActiveDeviceType(startElement.getParent().getChildren(), i);
                        break;
                    }
                }
                if (result == null)
                {
                    // Also reached when the start element is not found among its parent's
                    // children.
                    result = getLastDeviceTypeFromPreviousZone(startElement.getParent(), caAModel.getTypeSelectionModel());
                }
            }
        }
        return result;
    }
    
    /**
     * Get the next active DeviceTypeModel, either in the same zone-group or in the next
     * 
     * @param startElement
     *            startElement
     * @param caAModel
     *            caAModel
     * @return DeviceTypeModel
     */
    protected DeviceTypeModel getNextActiveDeviceType(final DeviceTypeModel startElement, final CaAModel caAModel)
    {
        // Search order for zones A, B and C with the start in B: the devices after the start in B,
        // then all of C, then all of A. Devices in B before the start are not visited again, so
        // null comes back when the only active ones lie there.
        TreeNode groupElement = null;
        boolean foundGroup = false;
        DeviceTypeModel result = null;
        groupElement = startElement.getParent();
        result = getActiveDeviceTypeFromGroup(startElement, caAModel.getTypeSelectionModel());
        if (result == null && groupElement != null)
        {
            // find the next group
            for (final TreeNode treeNode : caAModel.getTypeSelectionModel().getChildren())
            {
                // Zones up to and including the start's zone are skipped; each later zone is
                // scanned from its first device, because a ZoneModel is passed as the start.
                if (!foundGroup && treeNode.equals(groupElement))
                {
                    foundGroup = true;
                }
                else if (foundGroup)
                {
                    result = getActiveDeviceTypeFromGroup(treeNode, caAModel.getTypeSelectionModel());
                    if (result != null)
                    {
                        break;
                    }
                }
            }
            if (result == null)
            {
                // find elements between first zone group an current zone group
                for (final TreeNode treeNode : caAModel.getTypeSelectionModel().getChildren())
                {
                    // Wrap-around pass: zones before the start's zone are scanned, stopping as
                    // soon as the start's zone is reached.
                    if (treeNode.equals(groupElement))
                    {
                        break;
                    }
                    result = getActiveDeviceTypeFromGroup(treeNode, caAModel.getTypeSelectionModel());
                    if (result != null)
                    {
                        break;
                    }
                }
            }
        }
        return result;
    }
    
    /**
     * Method will return the first active DeviceTypeModel in the given group starting on parent
     * 
     * @param startElement
     *            startElement
     * @param tsModel
     *            tsModel
     * @return DeviceTypeModel
     */
    public DeviceTypeModel getActiveDeviceTypeFromGroup(final TreeNode startElement, final TypeSelectionModel tsModel)
    {
        // Expects every zone to hold only DeviceTypeModel children and a ZoneModel start to have
        // at least one child, since its first child is read directly; zones built by
        // updateTypeSelectorModel always have at least one.
        boolean foundStartElement = false;
        TreeNode positionInGroup = null;
        TreeNode parentElement = null;
        DeviceTypeModel result = null;
        // A zone start scans all its devices, beginning at its first child. A device start begins
        // after that device.
        if (startElement instanceof ZoneModel)
        {
            parentElement = startElement;
            positionInGroup = startElement.getChildren()[0];
            foundStartElement = true;
        }
        else if (startElement instanceof DeviceTypeModel)
        {
            parentElement = startElement.getParent();
            positionInGroup = startElement;
        }
        // A null start only picks the first zone as the range, but the scan below also needs a
        // start, so null is returned in that case.
        if (startElement == null)
        {
            if (tsModel != null && tsModel.getChildren().length > 0)
            {
                parentElement = tsModel.getChildren()[0];
                positionInGroup = parentElement.getChildren()[0];
            }
        }
        if (parentElement != null && startElement != null)
        {
            for (final TreeNode treeNode : parentElement.getChildren())
            {
                // For a device start this branch consumes the start without checking whether it is
                // active, so the start itself is never returned.
                if (!foundStartElement && treeNode.equals(positionInGroup))
                {
                    foundStartElement = true;
                }
                else if (foundStartElement && ((DeviceTypeModel) treeNode).isActive())
                {
                    result = (DeviceTypeModel) treeNode;
                    break;
                }
            }
        }
        return result;
    }
    
    /**
     * Method will filter ConfigElements that will not be active in CaA for given element, parent of devices, zone type and line type
     * 
     * @param devicesList
     *            devicesList
     * @param item
     *            item
     * @param sourceElement
     *            sourceElement
     * @param zoneType
     *            zoneType
     * @param lineType
     *            lineType
     * @return activeDevicesList
     */
    private List<ConfigElement> getFilteredActiveDevices(final List<ConfigElement> devicesList, final BaseItem item,
            final ConfigElement sourceElement, final ElementType zoneType, final ElementType lineType)
    {
        // Finds the zone template the business layer needs to judge the devices: a ZoneElem source
        // is its own zone template; otherwise the item's templates of the source in the child
        // group for the zone type are searched for the first whose element type equals the zone
        // type. zoneTemplate stays null when none matches, and the filter is still called with it.
        final List<ConfigElement> activeDevicesList;
        ConfigElement zoneTemplate = null;
        if (!sourceElement.isInstanceOf("ZoneElem"))
        {
            List<ConfigElement> zoneTemplateElements = null;
            if (sourceElement.isInstanceOf("ZoneElem"))
            {
                zoneTemplateElements = Collections.singletonList(sourceElement);
            }
            else
            {
                zoneTemplateElements = item.getConfigTemplates().getElementTemplates(sourceElement,
                        sourceElement.getElementType().getChildGroupForChildType(zoneType));
            }
            for (final ConfigElement zoneTemplateElement : zoneTemplateElements)
            {
                if (zoneTemplateElement.getElementType().equals(zoneType))
                {
                    zoneTemplate = zoneTemplateElement;
                    break;
                }
            }
        }
        else
        {
            zoneTemplate = sourceElement;
        }
        // The returned list holds the devices judged active; callers test each device against it
        // with contains.
        activeDevicesList = CaABusinessLayer.filterNotActiveDevices(devicesList, item, sourceElement, zoneTemplate, lineType);
        return activeDevicesList;
    }
    
    /**
     * Scans the zones in order and within each zone its device types in order, returning the first
     * active one or null. Example: zone 0 has no active device and zone 1 has active ones at
     * indices 2 and 4, so index 2 of zone 1 is returned.
     */
    public DeviceTypeModel getFirstActiveDeviceType(final CaAModel caAModel)
    {
        DeviceTypeModel result = null;
        if (caAModel.getTypeSelectionModel().getChildren() != null && caAModel.getTypeSelectionModel().getChildren().length > 0)
        {
            for (int i = 0; i < caAModel.getTypeSelectionModel().getChildren().length; i++)
            {
                final TreeNode zoneModelTreeNode = caAModel.getTypeSelectionModel().getChildren()[i];
                for (int y = 0; y < zoneModelTreeNode.getChildren().length; y++)
                {
                    final TreeNode deviceTypeModelTreeNode = zoneModelTreeNode.getChildren()[y];
                    if (((DeviceTypeModel) deviceTypeModelTreeNode).isActive())
                    {
                        result = (DeviceTypeModel) deviceTypeModelTreeNode;
                        break;
                    }
                }
                // The inner break only leaves the device loop; this check ends the zone loop once
                // a device was found.
                if (result != null)
                {
                    break;
                }
            }
        }
        return result;
    }
    
    /**
     * Method gets the last active DeviceTypeModel (in TypeSelectionModel) of the zone preceding startingParent; if startingParent is the first zone, the last zone is used
     * 
     * @param startingParent
     *            startingParent
     * @param model
     *            model
     * @return DeviceTypeModel
     */
    private DeviceTypeModel getLastDeviceTypeFromPreviousZone(final TreeNode startingParent, final TypeSelectionModel model)
    {
        // For zones A, B and C, a start in B searches A and a start in A wraps to C; a start zone
        // that is not among the children also leads to C. Only that one zone is checked, so null
        // comes back when it has no active device, even if other zones do. The model must have at
        // least one zone.
        TreeNode resultParent = null;
        for (int i = model.getChildren().length - 1; i >= 0; i--)
        {
            final TreeNode parent = model.getChildren()[i];
            if (parent.equals(startingParent))
            {
                if (i > 0)
                {
                    resultParent = model.getChildren()[i - 1];
                    break;
                }
            }
        }
        if (resultParent == null)
        {
            resultParent = model.getChildren()[model.getChildren().length - 1];
        }
        // Passing the full length scans the whole zone, beginning at its last device.
        return getLastActiveDeviceType(resultParent.getChildren(), resultParent.getChildren().length);
    }
    
    /**
     * Scans children[0] .. children[end - 1] from the end and returns the last active DeviceTypeModel, or null when none is active.
     * 
     * @param children
     *            the device types of one zone
     * @param end
     *            the index just after the last child to look at
     * @return DeviceTypeModel
     */
    private static DeviceTypeModel getLastActiveDeviceType(final TreeNode[] children, final int end)
    {
        // Expects every element to be a DeviceTypeModel; an end of 0 returns null at once.
        for (int i = end - 1; i >= 0; i--)
        {
            if (((DeviceTypeModel) children[i]).isActive())
            {
                return (DeviceTypeModel) children[i];
            }
        }
        return null;
    }
    
    /**
     * Label for a zone template: for EposElement types the customerText attribute, read from the
     * item's own element template when the element lies under a SiteElem and from the element
     * itself otherwise; in other cases, or when the text cannot be converted, the element type
     * name. A converted empty string is kept, since only null falls back. Non-ConfigElement
     * objects use toString, and null gives null.
     */
    private String getZoneTemplateLabelText(final Object element)
    {
        String result = null;
        if (element instanceof ConfigElement)
        {
            if (((ConfigElement) element).isInstanceOf("EposElement"))
            {
                try
                {
                    ConfigElement template = null;
                    if (((ConfigElement) element).getAncestor("SiteElem") != null)
                    {
                        template = ModelHolder.getInstance().getBaseItem().getConfigTemplates().getOwnElementTemplate((ConfigElement) element);
                    }
                    else
                    {
                        template = (ConfigElement) element;
                    }
                    result = (String) TypeConverterService.getInstance().convertToType(template.get("customerText"), EMPTY_STRING);
                }
                catch (final ConvertException e)
                {
                    // customer text could not be converted, the element type name will be used
                }
            }
            if (result == null)
            {
                result = ((ConfigElement) element).getElementType().getTypeName();
            }
        }
        else if (element != null)
        {
            result = element.toString();
        }
        return result;
    }
    
    /**
     * Update "HasAssignableChildren" Flag in TreeNode model recursively
     * 
     * @param rootNode
     *            rootNode
     */
    private void updateHasAssignableChildren(final TreeNode rootNode)
    {
        // Post-order walk: every child subtree is updated before its flags are read, so a child's
        // assignableChildPresent is already current. A node with children becomes true when any
        // child is assignable or has an assignable child, while leaves keep the flag set when they
        // were built.
        boolean result = false;
        final TreeNode[] children = rootNode.getChildren();
        if (children != null && children.length > 0)
        {
            for (final TreeNode treeNode : children)
            {
                // Runs for every child even after result is true, so all subtrees are refreshed;
                // only the reading of the flags is skipped.
                updateHasAssignableChildren(treeNode);
                if (!result)
                {
                    result |= ((HardwareElementModel) treeNode).isAssignable();
                    result |= ((HardwareElementModel) treeNode).isAssignableChildPresent();
                }
            }
            ((HardwareElementModel) rootNode).setAssignableChildPresent(result);
        }
    }
    
    /**
     * Indicates if the element is type of {@link ConfigElement}
     * 
     * @param element
     *            element
     * @return true if element is instance of ConfigElement
     */
    private boolean isInstanceOfConfigElement(final Object element)
    {
        return element instanceof ConfigElement;
    }
    
    /**
     * Reload the {@link LineTypeModel}s from the line types existing at the source panel element
     * 
     * @param caAModel
     *            caAModel
     * @param sourcePanelElement
     *            sourcePanelElement
     */
    public void reloadLineTypes(final CaAModel caAModel, final ConfigElement sourcePanelElement)
    {
        // One LineTypeModel per line type found at the source panel element, in the iteration
        // order of the returned map; the previous list in the CaAModel is replaced. Null arguments
        // leave the model unchanged.
        if (caAModel != null && sourcePanelElement != null)
        {
            final Map<ElementType, ConfigElement> lineTypes = BusinessLayerUtils.getExistingLineTypes(sourcePanelElement, _tmdBlCAAService);
            final List<LineTypeModel> lineTypesModel = new ArrayList<LineTypeModel>();
            LineTypeModel lineTypeModel = null;
            for (final Map.Entry<ElementType, ConfigElement> entry : lineTypes.entrySet())
            {
                lineTypeModel = new LineTypeModel();
                lineTypeModel.setElementType(entry.getKey());
                lineTypeModel.setExistingType(entry.getValue());
                lineTypeModel.setLineTypeLabel(PresentationFilteringUtils.getElementTypeText(entry.getKey().getTypeName()));
                lineTypesModel.add(lineTypeModel);
            }
            caAModel.setLineTypes(lineTypesModel);
        }
    }
    
    /**
     * Transform Model Element to ConfigElement
     * 
     * @param elementModel
     *            elementModel
     * @return configElement
     */
    public ConfigElement transformDeviceTypeToConfigElement(final DeviceTypeModel elementModel)
    {
        // The domain id holds the device template set in updateTypeSelectorModel; a null model
        // gives null.
        return elementModel != null ? (ConfigElement) elementModel.getDomainId() : null;
    }
    
    /**
     * Transform HardwareElementModel to ConfigElement
     * 
     * @param elementModel
     *            elementModel
     * @return ConfigElement
     */
    public ConfigElement transformHardwareElementToConfigElement(final HardwareElementModel elementModel)
    {
        // The node holds only an ID, so the element is looked up again in the current model
        // manager; elementModel must not be null.
        return ModelHolder.getInstance().getModelManager().getElementForId(elementModel.getConfigElementID());
    }
    
    /**
     * Update "ACTIVE" Flag of the device types in each zone of the TreeNode model
     * 
     * @param zones
     *            zones
     * @param sourceElement
     *            sourceElement
     * @param lineType
     *            lineType
     */
    private void updateActiveFlag(final TreeNode[] zones, final ConfigElement sourceElement, final ElementType lineType)
    {
        // Recomputes only each DeviceTypeModel's active flag, zone by zone; zones, labels, order
        // and each zone's activeChildPresent stay as they were.
        List<ConfigElement> activeDevicesList = null;
        List<ConfigElement> devicesList = new ArrayList<ConfigElement>();
        ElementType zoneType = null;
        DeviceTypeModel deviceTypeModel = null;
        for (final TreeNode zoneTreeNode : zones)
        {
            if (activeDevicesList != null)
            {
                // The lists are reused across zones and emptied at the start of each one, so no
                // zone is judged with another zone's devices.
                activeDevicesList.clear();
            }
            devicesList.clear();
            for (final TreeNode deviceTreeNode : zoneTreeNode.getChildren())
            {
                deviceTypeModel = (DeviceTypeModel) deviceTreeNode;
                if (transformDeviceTypeToConfigElement(deviceTypeModel) != null)
                {
                    devicesList.add(transformDeviceTypeToConfigElement(deviceTypeModel));
                }
            }
            zoneType = (ElementType) ((ZoneModel) zoneTreeNode).getDomainId();
            activeDevicesList = getFilteredActiveDevices(devicesList, ModelHolder.getInstance().getBaseItem(), sourceElement, zoneType, lineType);
            for (final TreeNode deviceTreeNode : zoneTreeNode.getChildren())
            {
                deviceTypeModel = (DeviceTypeModel) deviceTreeNode;
                if (transformDeviceTypeToConfigElement(deviceTypeModel) != null)
                {
                    // A device model that holds no template is never active.
                    deviceTypeModel.setActive(activeDevicesList.contains(transformDeviceTypeToConfigElement(deviceTypeModel)));
                }
                else
                {
                    deviceTypeModel.setActive(false);
                }
            }
        }
    }
    
    /**
     * Update "ASSIGN" Flag in TreeNode model recursively
     * 
     * @param children
     *            children
     * @param sourceElement
     *            sourceElement
     * @param deviceTemplate
     *            deviceTemplate
     * @param zoneTypeName
     *            zoneTypeName
     * @param lineTypeName
     *            lineTypeName
     */
    private void updateAssignFlag(final TreeNode[] children, final ConfigElement sourceElement, final ConfigElement deviceTemplate,
            final String zoneTypeName, final String lineTypeName)
    {
        // Incremental counterpart of createHardwareModelForParent: walks the existing tree and
        // recomputes only assignable with the same rules, setting read-only nodes to false without
        // descending into them. assignableChildPresent is not touched, which is why
        // updateDestinationSelectorModel runs updateHasAssignableChildrenOfHardwareTreeModel
        // afterwards.
        if (children != null && children.length > 0)
        {
            for (final TreeNode treeNode : children)
            {
                final HardwareElementModel hardwareElementModel = (HardwareElementModel) treeNode;
                if (hardwareElementModel.isReadWritableElement())
                {
                    // Resolved by ID from the current model, so the element's present state is
                    // what gets judged.
                    final ConfigElement hardwareElemenet = transformHardwareElementToConfigElement(hardwareElementModel);
                    if (CaABusinessLayer.isElementInCaAInterest(hardwareElemenet, sourceElement, GroupOfInterest.DESTINATION_ELEMENT))
                    {
                        hardwareElementModel.setAssignable(CaABusinessLayer.isDestinationElementAssignable(ModelHolder.getInstance().getBaseItem(),
                                sourceElement, hardwareElemenet, deviceTemplate, lineTypeName,
                                Collections.singletonList(sourceElement.getConfigMetadata().getElementType(zoneTypeName))));
                    }
                    else
                    {
                        hardwareElementModel.setAssignable(false);
                    }
                    updateAssignFlag(treeNode.getChildren(), sourceElement, deviceTemplate, zoneTypeName, lineTypeName);
                }
                else
                {
                    hardwareElementModel.setAssignable(false);
                }
            }
        }
    }
    
    /**
     * If full reload is required, the model will be regenerated, otherwise only "Assign"-Flag will be updated
     * 
     * @param destinationSelectionModel
     *            destinationSelectionModel
     * @param lineTypeModelSelection
     *            lineTypeModelSelection
     * @param deviceTypeModelSelection
     *            deviceTypeModelSelection
     * @param sourceElement
     *            sourceElement
     * @param fullReload
     *            fullReload
     */
    public void updateDestinationSelectorModel(final DestinationSelectionModel destinationSelectionModel, final LineTypeModel lineTypeModelSelection,
            final DeviceTypeModel deviceTypeModelSelection, final ConfigElement sourceElement, final boolean fullReload)
            
    {
        // deviceTypeModelSelection must not be null and its parent must be a ZoneModel, since the
        // zone type name is read from it on both paths; lineTypeModelSelection must not be null
        // either.
        TreeNode elementModel = null;
        final ModelHolder modelHolder = ModelHolder.getInstance();
        final PresentationFilter viewerFilter = modelHolder.getPresentationModelUtils().getFilter(SECategory.HARDWARE);
        
        final ConfigElement deviceTemplate = transformDeviceTypeToConfigElement(deviceTypeModelSelection);
        final String zoneTypeName = ((ElementType) ((ZoneModel) deviceTypeModelSelection.getParent()).getDomainId()).getTypeName();
        if (fullReload)
        {
            // The old tree is dropped first, then one root node for the whole model is built and
            // its subtree generated recursively.
            destinationSelectionModel.setChildren(null);
            final ModelProvider modelProvider = new BaseModelProvider(SECategory.HARDWARE, PresentationStrategyRegistry.getInstance()
                    .getElementComparator());
            // begin at root
            elementModel = createHardwareElementModel(null, modelHolder.getModel());
            elementModel.setChildren(createHardwareModelForParent(elementModel, modelProvider, sourceElement, lineTypeModelSelection.getElementType(),
                    deviceTemplate, zoneTypeName, viewerFilter, modelHolder.getModel()));
            destinationSelectionModel.setChildren(new TreeNode[]
            {
                elementModel
            });
        }
        else
        {
            // Keeps the tree structure and only recomputes assignability for the new line type and
            // device template.
            updateAssignFlag(destinationSelectionModel.getChildren(), sourceElement, deviceTemplate, zoneTypeName, lineTypeModelSelection
                    .getElementType().getTypeName());
        }
        // Runs on both paths, because neither building nor updating sets assignableChildPresent on
        // inner nodes.
        updateHasAssignableChildrenOfHardwareTreeModel(destinationSelectionModel);
    }
    
    /**
     * Updates the hasAssignableChildren Flag at each node
     * 
     * @param destinationSelectionModel
     *            destinationSelectionModel
     */
    public void updateHasAssignableChildrenOfHardwareTreeModel(final DestinationSelectionModel destinationSelectionModel)
    {
        // Each top-level node is processed with its whole subtree; the children array must not be
        // null here.
        for (int i = 0; i < destinationSelectionModel.getChildren().length; i++)
        {
            updateHasAssignableChildren(destinationSelectionModel.getChildren()[i]);
        }
    }
    
    /**
     * Fill MiscModel with intital data
     * 
     * @param miscModel
     *            miscModel
     * @param preferedZoneTemplateSelection
     *            preferedZoneTemplateSelection
     * @param preferedZoneCustomerText
     *            preferedZoneCustomerText
     * @param preferedNoOfDevices
     *            preferedNoOfDevices
     * @param preferedFirstDeviceAddress
     *            preferedFirstDeviceAddress
     * @param deviceTemplate
     *            deviceTemplate
     * @param destinationElement
     *            destinationElement
     * @param sourceElement
     *            sourceElement
     * @param zoneTypeName
     *            zoneTypeName
     */
    public void updateMiscModel(final MiscModel miscModel, final Object preferedZoneTemplateSelection, final String preferedZoneCustomerText,
            final Integer preferedNoOfDevices, final Integer preferedFirstDeviceAddress, final ConfigElement deviceTemplate,
            final HardwareElementModel destinationElement, final ConfigElement sourceElement, final String zoneTypeName)
    {
        // get valid ZoneTemplates (for which the ZoneTemplates with SourceElement exist)
        if (!sourceElement.getElementType().getTypeName().equals(zoneTypeName))
        {
            // When the source is not itself of the zone type, every zone template the business
            // layer returns for it becomes a TemplateModel, and the one equal to the preferred
            // selection is selected; without a match the first is taken, and with no templates the
            // selection is null.
            final List<ConfigElement> zoneTemplates = CaABusinessLayer.getZoneTemplatesForZone(sourceElement, ModelHolder.getInstance().getBaseItem(),
                    zoneTypeName);
            TemplateModel templateModel = null;
            TemplateModel templateToSelect = null;
            final List<TemplateModel> templateModels = new ArrayList<TemplateModel>();
            boolean selectionFoundFlag = false;
            for (final ConfigElement zoneTemplate : zoneTemplates)
            {
                templateModel = new TemplateModel(null);
                templateModel.setParent(miscModel);
                templateModel.setTemplateLabel(getZoneTemplateLabelText(zoneTemplate));
                templateModel.setDomainKey(zoneTemplate);
                templateModels.add(templateModel);
                // Only the first equal template is selected, even if several match.
                if (!selectionFoundFlag && zoneTemplate.equals(preferedZoneTemplateSelection))
                {
                    templateToSelect = templateModel;
                    selectionFoundFlag = true;
                }
            }
            miscModel.setChildren(templateModels.toArray(new TemplateModel[templateModels.size()]));
            if (!selectionFoundFlag && !templateModels.isEmpty())
            {
                templateToSelect = templateModels.get(0);
            }
            miscModel.setSelectedTemplate(templateToSelect);
        }
        else
        {
            // A source of the zone type is offered as its own template, the single and selected
            // entry.
            final List<TemplateModel> templateModels = new ArrayList<TemplateModel>();
            final TemplateModel templateModel = new TemplateModel(TemplateModel.class.getSimpleName());
            templateModel.setParent(miscModel);
            templateModel.setTemplateLabel(getZoneTemplateLabelText(sourceElement));
            templateModel.setDomainKey(sourceElement);
            templateModels.add(templateModel);
            miscModel.setChildren(templateModels.toArray(new TemplateModel[templateModels.size()]));
            miscModel.setSelectedTemplate(templateModel);
        }
        // A null text becomes the empty string, so the model never holds null here.
        if (preferedZoneCustomerText != null)
        {
            miscModel.setZoneCustomerText(preferedZoneCustomerText);
        }
        else
        {
            miscModel.setZoneCustomerText(EMPTY_STRING);
        }
        // Example: a preferred count of 0 or -2 gives DEFAULT_NO_OF_DEVICES (1), while 5 stays 5.
        if (preferedNoOfDevices != null && preferedNoOfDevices > 0)
        {
            miscModel.setNoOfDevices(preferedNoOfDevices);
        }
        else
        {
            miscModel.setNoOfDevices(DEFAULT_NO_OF_DEVICES);
        }
        
        Integer firstDeviceAddress = null;
        // An address is only proposed when both a device template and a destination are known; the
        // preferred address is handed to proposeAddress as an input, not taken over directly.
        if (deviceTemplate != null && destinationElement != null)
        {
            final ModelHolder modelHolder = ModelHolder.getInstance();
            firstDeviceAddress = CaABusinessLayer.proposeAddress(true, deviceTemplate.getElementType(), preferedFirstDeviceAddress,
                    transformHardwareElementToConfigElement(destinationElement), true, modelHolder.getBaseItem(), modelHolder.getModelManager());
        }
        // No proposal, or a null one, falls back to DEFAULT_ADDRESS (0).
        if (firstDeviceAddress == null)
        {
            firstDeviceAddress = DEFAULT_ADDRESS;
        }
        miscModel.setFirstDeviceAddress(firstDeviceAddress);
    }
    
    /**
     * Convenience method that reloads all element types
     * 
     * @param typeSelectionModel
     * @param lineType
     * @param sourceElement
     * @param fullReload
     */
    public void updateTypeSelectorModel(final TypeSelectionModel typeSelectionModel, final ElementType lineType, final ConfigElement sourceElement,
            final boolean fullReload)
    {
        // A null subtree type means every zone is reloaded.
        updateTypeSelectorModel(typeSelectionModel, lineType, sourceElement, fullReload, null);
    }
    
    /**
     * Update device model incrementally with a (flat) model transformed from {@link ConfigElement}
     * 
     * @param typeSelectionModel
     * @param lineType
     * @param sourceElement
     * @param fullReload
     * @param onlySubTreeOfElementType if set only this element type should be realoaded otherwise everything is reloaded
     */
    public void updateTypeSelectorModel(final TypeSelectionModel typeSelectionModel, final ElementType lineType, final ConfigElement sourceElement,
            final boolean fullReload, final ElementType onlySubTreeOfElementType)
    {
        // A full reload replaces the zone children with freshly built zones; with
        // onlySubTreeOfElementType set only that zone is built, so the model afterwards holds only
        // it. Without a full reload only the active flags of the existing devices are recomputed.
        ZoneModel zoneModel = null;
        if (fullReload)
        {
            typeSelectionModel.setChildren(null);
            final ModelHolder modelHolder = ModelHolder.getInstance();
            // Creation permission is judged per element type by the lifecycle utilities, for the
            // zone list and for the device lists alike.
            final Creatable creatable = new Creatable()
            {
                @Override
                public boolean isCreateAllowed(final ElementType elementType)
                {
                    return PresentationElementLifecycleUtils.isCreateAllowed(elementType);
                }
            };
            // The service receives a TypeNameComparator along with the line type, and the zone
            // models keep the order of the list it returns.
            final List<ElementType> zoneTypesList = _tmdBlCAAService.getListOfZones(lineType, creatable, new TypeNameComparator());
            if (zoneTypesList != null && !zoneTypesList.isEmpty())
            {
                List<ConfigElement> devicesList = null;
                List<ConfigElement> activeDevicesList = null;
                final List<ZoneModel> zoneModels = new ArrayList<ZoneModel>();
                List<DeviceTypeModel> deviceTypeModels = null;
                DeviceTypeModel deviceTypeModel = null;
                final PresentationUtils.CombinedTemplateLabelProvider provider = new PresentationUtils.CombinedTemplateLabelProvider(true);
                for (final ElementType zoneType : zoneTypesList)
                {
                    if (onlySubTreeOfElementType != null && !zoneType.equals(onlySubTreeOfElementType))
                    {
                        // if only a subset should be updated take it here
                        continue;
                    }
                    zoneModel = new ZoneModel(ZoneModel.class.getSimpleName());
                    zoneModel.setParent(typeSelectionModel);
                    zoneModel.setDomainId(zoneType);
                    zoneModel.setZoneLabel(PresentationFilteringUtils.getElementTypeText(zoneType.getTypeName()));
                    deviceTypeModels = new ArrayList<DeviceTypeModel>();
                    try
                    {
                        // Any failure while listing devices is rethrown unchecked; at that point
                        // the model's children have already been cleared.
                        devicesList = CaABusinessLayer.getListOfDevicesForZone(modelHolder.getBaseItem(), creatable,
                                modelHolder.getCurrentConfigMetadata(), modelHolder.getCurrentBDV().getToolMetadataServices().getTmdBlService()
                                        .getTmdBlElementTypesService().getElementTypes(), lineType, zoneType, _tmdBlCAAService
                                        .getDeviceExcludedMap(new TypeNameComparator()));
                    }
                    catch (final Exception e)
                    {
                        throw new RuntimeException(e);
                    }
                    // Every device of the zone is shown; only those kept by the filter are marked
                    // active.
                    activeDevicesList = getFilteredActiveDevices(devicesList, modelHolder.getBaseItem(), sourceElement, zoneType, lineType);
                    boolean hasActiveChildren = false;
                    for (final ConfigElement deviceTemplate : devicesList)
                    {
                        deviceTypeModel = new DeviceTypeModel(DeviceTypeModel.class.getSimpleName());
                        deviceTypeModel.setParent(zoneModel);
                        deviceTypeModel.setDomainId(deviceTemplate);
                        deviceTypeModel.setTypeLabel(provider.getText(deviceTemplate));
                        deviceTypeModel.setActive(activeDevicesList.contains(deviceTemplate));
                        deviceTypeModels.add(deviceTypeModel);
                        // Becomes true once any device of the zone is active.
                        hasActiveChildren |= deviceTypeModel.isActive();
                    }
                    // Zones without devices are left out, so every zone in the tree has at least
                    // one device, which getActiveDeviceTypeFromGroup relies on.
                    if (!deviceTypeModels.isEmpty())
                    {
                        deviceTypeModels = sortDeviceTypeModels(deviceTypeModels, lineType.getTypeName());
                        zoneModel.setChildren(deviceTypeModels.toArray(new TreeNode[deviceTypeModels.size()]));
                        zoneModel.setActiveChildPresent(hasActiveChildren);
                        zoneModels.add(zoneModel);
                    }
                }
                typeSelectionModel.setChildren(zoneModels.toArray(new TreeNode[zoneModels.size()]));
            }
            else
            {
                // An empty array rather than null when the service returns no zones.
                typeSelectionModel.setChildren(new TreeNode[0]);
            }
        }
        else if (typeSelectionModel.getChildren() != null && typeSelectionModel.getChildren().length > 0)
        {
            // Incremental path; nothing happens while the model has no zones.
            updateActiveFlag(typeSelectionModel.getChildren(), sourceElement, lineType);
        }
    }
    
    // <editor-fold defaultstate="collapsed" desc="Sorting methods">
    /**
     * Method sorts the device type models first by the element type order of the line type, then by template (see TemplateTypeComparator).
     * 
     * @param deviceTypeModelList
     *            deviceTypeModelList
     * @param lineType
     *            lineType
     * @return List
     */
    private List<DeviceTypeModel> sortDeviceTypeModels(final List<DeviceTypeModel> deviceTypeModelList, final String lineType)
    {
        // Groups the models by element type name, orders the names through the presentation
        // utilities as template type names of the line type's element type, then concatenates the
        // groups, each sorted with TemplateTypeComparator. Example: models of types X, Y, X with
        // names sorted as [Y, X] give Y's model, then both X models in template order. A group
        // whose name is missing from the sorted names is not included.
        final List<DeviceTypeModel> result = new ArrayList<DeviceTypeModel>();
        if (deviceTypeModelList != null && !deviceTypeModelList.isEmpty())
        {
            List<DeviceTypeModel> list = null;
            // HashMap order does not matter, because the output order comes from the sorted name
            // list.
            final Map<String, List<DeviceTypeModel>> sortingMap = new HashMap<String, List<DeviceTypeModel>>();
            String deviceTypeName = null;
            for (final DeviceTypeModel deviceTypeModel : deviceTypeModelList)
            {
                list = null;
                deviceTypeName = ((ConfigElement) deviceTypeModel.getDomainId()).getElementType().getTypeName();
                if (sortingMap.containsKey(deviceTypeName))
                {
                    list = sortingMap.get(deviceTypeName);
                }
                else
                {
                    list = new ArrayList<DeviceTypeModel>();
                }
                list.add(deviceTypeModel);
                sortingMap.put(deviceTypeName, list);
            }
            final ModelHolder modelHolder = ModelHolder.getInstance();
            final List<String> sortedElementTypes = modelHolder.getPresentationModelUtils().sortElementTemplateTypeNames(
                    modelHolder.getCurrentConfigMetadata().getElementType(lineType), sortingMap.keySet());
            for (final String sortedElementType : sortedElementTypes)
            {
                if (sortingMap.containsKey(sortedElementType))
                {
                    result.addAll(getSortedDeviceTypeModelTemplates(sortingMap.get(sortedElementType)));
                }
            }
        }
        return result;
    }
    
    /**
     * Sort ConfigElements by different criteria supplied with the TemplateTypeComparator
     * 
     * @param list
     *            list
     * @return List
     */
    private List<DeviceTypeModel> getSortedDeviceTypeModelTemplates(final List<DeviceTypeModel> list)
    {
        // Keys each model by its template so the templates can be sorted and mapped back; two
        // models with the same template keep only the later one.
        final List<DeviceTypeModel> result = new ArrayList<DeviceTypeModel>();
        final Map<ConfigElement, DeviceTypeModel> sortingMap = new HashMap<ConfigElement, DeviceTypeModel>();
        for (final DeviceTypeModel deviceTypeModel : list)
        {
            sortingMap.put((ConfigElement) deviceTypeModel.getDomainId(), deviceTypeModel);
        }
        final List<ConfigElement> listToSort = new ArrayList<ConfigElement>(sortingMap.keySet());
        // Gives mandatory child, default child and normal templates in this order, and same-type
        // templates of one element type by ascending template id.
        BaseUtils.sortElements(listToSort, new TemplateTypeComparator());
        for (final ConfigElement configElement : listToSort)
        {
            result.add(sortingMap.get(configElement));
        }
        return result;
    }
    // </editor-fold>
}
