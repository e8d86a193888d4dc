package com.siemens.fsp.f20.fu20.ui.findandreplace.model;

import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.Device;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.Parameterset;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.ParametersetTable;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.TmdBlPropertiesService;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * Collection of common methods for providing FaR specific data.
 *
 */
public abstract class FaRModelUtils {

    /**
     * Retrieves specific {@link PresentationElemNode} for queried id from the given list of presentations. If
     * {@link PresentationElemNode} with given ID isn't present in given presentations list the returned node is
     * <code>null</code>. This situation could occur if presentations list wasn't updated.<br>
     *
     * @param presentationNodes list of {@link PresentationElemNode}s
     * @param id queried ID of UI element
     * @return presentation source node if it is present in the list
     */
    public static PresentationElemNode getNodeForId(List<PresentationElemNode> presentationNodes, int id) {
        Assert.isNotNull(presentationNodes, "FaRModelUtils.getNodeForId() > List of presentations cannot be null.");

        PresentationElemNode node = null;

        // Returns the first node with a matching ID; later duplicates are never reached. An empty
        // list yields null.
        for (PresentationElemNode singleNode : presentationNodes) {
            if (singleNode.getId() == id) {
                node = singleNode;
                break;
            }
        }
        return node;
    }

    /**
     * Updates searched presentation node in given presentation list according to given parameters.
     *
     * @param presentation list of {@link PresentationElemNode} elements
     * @param nodeID unique identifier of {@link PresentationElemNode} which is updated
     * @param isPresented indicates if the UI element in given node is presented
     * @param isActive indicates if the UI element in given node is active
     * @param isSelected indicates if the UI element in given node is selected
     */
    public static void updatePresentationNode(List<PresentationElemNode> presentation,
                                              int nodeID,
                                              boolean isPresented,
                                              boolean isActive,
                                              boolean isSelected) {
        // A missing node is ignored silently, so passing an unknown ID leaves the list unchanged.
        PresentationElemNode node = getNodeForId(presentation, nodeID);

        // node can be null if presentation is not initialized yet or wrong ID passed
        if (node != null) {
            node.setIsPresented(isPresented);
            node.setIsActive(isActive);
            node.setIsSelected(isSelected);
        }
    }

    /**
     * Creates {@link PresentationElemNode} with given parameters and adds it to list of
     * {@link PresentationElemNode}s.
     *
     * @param id id of UI element
     * @param presented boolean value parameter
     * @param active boolean value parameter
     * @param selected boolean value parameter
     * @param textResource string constant which is the base of displayed text
     * @param presentation list of {@link PresentationElemNode} elements
     */
    public static void addPresentationToList(Integer id, boolean presented, boolean active, boolean selected,
                                             String textResource, List<PresentationElemNode> presentation) {
        Assert.isNotNull(presentation, "addPresentationToList() > List of presentations cannot be null.");

        // The node stores the resolved resource string under the TEXT key, so the text is fixed
        // when the node is added and does not follow later resource changes.
        PresentationElemNode function = new PresentationElemNode(id, presented, active, selected);

        function.store(FaRModelConstants.TEXT, UIPlugin.getDefault().getResourceString(textResource));
        presentation.add(function);
    }

    /**
     * Creates and returns a set of device {@link ElementType}s in actual BDV.
     *
     * @param currentBDV BDV
     * @param metadata config metadata
     * @return set of device types used in actual BDV
     */
    public static Set<ElementType> getUsedDeviceTypes(BDV currentBDV, ConfigMetadata metadata) {
        Assert.isNotNull(currentBDV, "FaRModelUtils.getUsedDeviceTypes() > BDV cannot be null.");
        Assert.isNotNull(metadata, "FaRModelUtils.getUsedDeviceTypes() > metadata cannot be null.");

        // Only tool element templates are checked; a template counts when its type can be assigned
        // to the DeviceElem type.
        List<ConfigElement> toolETs = currentBDV.getElementTemplates().getChildren("toolElementTemplates");

        ElementType deviceType = metadata.getElementType("DeviceElem");
        // A set is used so that templates sharing the same device type add it only once.
        Set<ElementType> usedDeviceTypes = new HashSet<ElementType>();

        for (ConfigElement template : toolETs) {
            if (deviceType.isAssignableFrom(template.getElementType())) {
                usedDeviceTypes.add(template.getElementType());
            }
        }

        return usedDeviceTypes;
    }

    /**
     * Returns devices types which contain parameter set with id given as first argument.
     *
     * @param psId
     *            id of parameter set
     * @param metadata
     *            parameter set and device metadata
     * @return List of device types
     */
    public static List<ElementType> getOwningDevices(int psId, ConfigMetadata metadata) {
        Assert.isNotNull(metadata, "FaRModelUtils.getOwningDevices() > metadata cannot be null.");

        List<ElementType> owningDevices = new ArrayList<ElementType>();
        ParametersetTable parameterSetTable = metadata.getParameterSetTable();

        for (Device device : parameterSetTable.getDevices()) {
            for (Parameterset parameterset : device.getParameterSets()) {
                if (psId == parameterset.getPsId()) {
                    owningDevices.add(device.getType());
                    // The break stops after the first match in a device, so each device type is
                    // added at most once per device even if the parameter set ID repeats.
                    break;
                }
            }
        }

        return owningDevices;
    }

    /**
     * Retrieves Find and Replace specific {@link TmdBlPropertiesService} from the {@link BDV#getToolMetadataServices()}.
     *
     * @param currentBDV current BDV
     * @return instance of the {@link TmdBlPropertiesService}, or null if no BDV is given
     */
    public static TmdBlPropertiesService getPropertiesService(BDV currentBDV) {
        // No BDV gives null, so callers must handle a missing service.
        return currentBDV != null
                ? currentBDV.getToolMetadataServices().getTmdBlService().getTmdBlPropertiesService()
                : null;
    }

}
