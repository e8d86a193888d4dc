package com.siemens.fsp.f20.fu20.mergelines.model.impl;

import com.siemens.fsp.f20.fu20.constraints.interfaces.CoreConstraints;
import com.siemens.fsp.f20.fu20.mergelines.model.MergeLinesInstanceChecker;
import com.siemens.fsp.f20.fu20.mergelines.plugin.MergeLinesPlugin;
import com.siemens.fsp.f20.fu20.mergelines.plugin.MergeLinesResourceKeys;
import com.siemens.fsp.f20.fu20.migration.model.Flag;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.NodeParameter;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.InteractiveSerialNumber;
import com.siemens.fsp.f20.fu20.models.common.datatypes.P2SerialNumber;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * This class provides shared helper functions for merge lines working model
 */
public abstract class MergeLinesModelUtils {

    /**
     * Checks if the source {@link ConfigElement} matches the target {@link ConfigElement}
     *
     * @param sourceElement ConfigElement that should be assigned
     * @param targetElement ConfigElement that is going to be assigned
     * @return true if sourceElement can be assigned
     */
    public static boolean areDevicesMatching(ConfigElement sourceElement, ConfigElement targetElement) {
        boolean assignable = false;

        // Panel ids must agree and the target must be a P2 device before the source kind is
        // considered; an AnalogPlus source then needs nothing more.
        if (arePanelIdsMatching(sourceElement, targetElement)
                && MergeLinesInstanceChecker.isElementP2Device(targetElement)) {

            if (MergeLinesInstanceChecker.isElementAnalogPlusDevice(sourceElement)) {
                assignable = true;
            } else if (MergeLinesInstanceChecker.isElementInteractiveDevice(sourceElement)) {
                assignable = isInteractiveDeviceAssignable(sourceElement, targetElement);
            }

        }



        return assignable;
    }

    /**
     * Checks if panel numbers of {@link ConfigElement} sourceElement and {@link ConfigElement} targetElement are equal
     *
     * @param sourceElement source element
     * @param targetElement target element
     * @return true if both element ids exist and have the same panel id
     */
    protected static boolean arePanelIdsMatching(ConfigElement sourceElement, ConfigElement targetElement) {

        if (sourceElement != null && targetElement != null) {
            ElementId eid1 = (ElementId) sourceElement.get("elementId");
            ElementId eid2 = (ElementId) targetElement.get("elementId");
            if (eid1 != null && eid2 != null) {
                // Panel ids are compared with ==, so they are primitive values here or the
                // comparison is by identity.
                if (eid1.getPanelId() == eid2.getPanelId()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Checks if the source {@link ConfigElement} is an available device.
     *
     * @param element ConfigElement that should be checked
     * @return true if element is an available device
     */
    public static boolean isSourceDeviceActive(ConfigElement element) {

        if (element != null && (MergeLinesInstanceChecker.isElementAnalogPlusDevice(element)
                || MergeLinesInstanceChecker.isElementInteractiveDevice(element))) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the source {@link ConfigElement} can be assigned to target {@link ConfigElement}, checks model
     * constraints
     *
     * @param sourceElement ConfigElement that should be assigned
     * @param targetElement ConfigElement that is going to be assigned
     * @return true if assignable
     */
    public static boolean isTargetDeviceAssignable(ConfigElement sourceElement, ConfigElement targetElement,
            CoreConstraints coreConstraints) {

        boolean assignable = false;
        if (sourceElement != null && targetElement != null
                && MergeLinesInstanceChecker.isElementP2Device(targetElement)) {
            // A fresh list is passed so earlier problems never leak into this check; assignable
            // means no warnings were produced.
            assignable = getAssignProblems(sourceElement, targetElement, new LinkedList(), coreConstraints).isEmpty();
        }

        return assignable;
    }

    /**
     * Checks if Interactive device can be assigned to P2 device
     *
     * @param sourceElement Interactive device
     * @param targetElement P2 device
     * @return if can be assigned
     */
    protected static boolean isInteractiveDeviceAssignable(ConfigElement sourceElement, ConfigElement targetElement) {

        boolean assignable = false;

        if (sourceElement != null && targetElement != null
                && MergeLinesInstanceChecker.isElementInteractiveDevice(sourceElement)
                && MergeLinesInstanceChecker.isElementP2Device(targetElement)) {
            InteractiveSerialNumber interactiveSerialNumber = (InteractiveSerialNumber) sourceElement.get("deviceId");
            if (interactiveSerialNumber != null) {
                int productionYear = interactiveSerialNumber.getProductionYear();
                // only devices produced in 2021 are matched; the lower 27 bits of the device id must equal the
                // target serial number
                if (productionYear == 2021) {
                    // No null check is made on the target serial number; a P2 device without one
                    // throws here once the source passes the production-year check.
                    P2SerialNumber p2SerialNumber = (P2SerialNumber) targetElement.get("serialNumber");
                    int serialNumber = p2SerialNumber.getDecimalRepresentation();
                    // A serial number of zero or below never matches, even when the masked device
                    // id would also be zero.
                    if (serialNumber > 0) {
                        // The interactive serial number is compared through its string form parsed
                        // as a decimal long, so that string must hold digits only or parseLong
                        // throws NumberFormatException.
                        long deviceId = Long.parseLong(interactiveSerialNumber.toString());
                        // The mask keeps the low 27 bits of the parsed device id, which are
                        // compared with the decimal form of the target serial number; e.g. a
                        // device id of 134217733 (2^27 + 5) yields 5. The higher bits are ignored,
                        // so ids that differ only above bit 26 map to the same target.
                        long computedSerialNumber = deviceId & 0x7ffffff;
                        if (computedSerialNumber == serialNumber) {
                            assignable = true;
                        }
                    }
                }
            }
        }
        return assignable;
    }

    /**
     * Collects the problems of assigning the element of sourceNode to the element of targetNode
     * 
     * @param sourceNode
     *            node that should be assigned
     * @param targetNode
     *            node that is going to be assigned
     * @param modelProblems
     *            list the problems are added to
     * @return modelProblems
     */
    public static List<ModelProblem> getAssignProblems(SourceNode sourceNode, TargetNode targetNode,
            List<ModelProblem> modelProblems, CoreConstraints coreConstraints) {

        return getAssignProblems(sourceNode.getElement(), targetNode.getElement(), modelProblems, coreConstraints);
    }

    /**
     * Checks if the target ConfigElement has references, checks if the references can be reassigned to the target
     *
     * @param sourceElement ConfigElement that should be assigned
     * @param targetElement ConfigElement that is going to be assigned
     * @return List of problems with references
     */
    public static List<ModelProblem> getAssignProblems(ConfigElement sourceElement, ConfigElement targetElement,
            List<ModelProblem> modelProblems, CoreConstraints coreConstraints) {

        // Either check only adds a warning; the caller decides whether any warning blocks the
        // assignment.
        if (hasReferences(targetElement)) {
            ModelProblem referenceProblem = createWarningModelProblem(targetElement,
                    MergeLinesResourceKeys.NODE_REFERENCES_PROBLEM.getLocalizationKey());
            modelProblems.add(referenceProblem);
        }

        if (!checkReference(sourceElement, targetElement, coreConstraints)) {
            ModelProblem referenceProblem = createWarningModelProblem(targetElement,
                    MergeLinesResourceKeys.NODE_REFERENCE_TYPE_PROBLEM.getLocalizationKey());
            modelProblems.add(referenceProblem);
        }

        return modelProblems;
    }

    /**
     * Creates {@link ModelProblem} with {@link Severity} WARNING severity for the given element
     *
     * @param element element the problem belongs to
     * @param message localization key of the message
     * @return created ModelProblem
     */
    private static ModelProblem createWarningModelProblem(ConfigElement element, String message) {
        LocalizableText localizableText = MergeLinesPlugin.getDefault().createLocalizableText(message);
        // Only the element, WARNING severity and localized text are filled; the empty string and
        // nulls leave the other fields unset.
        return new ModelProblem(element, null, Severity.WARNING, "", null, localizableText);
    }

    /**
     * Gets the children of this {@link ConfigElement} of the given element types.
     *
     * @param element parent element
     * @param childrenElementTypes names of the element types to collect
     * @return the children of this {@link ConfigElement}
     */
    public static Collection<ConfigElement> getDeviceChildren(ConfigElement element,
            Collection<String> childrenElementTypes) {
        Collection<ConfigElement> children = new LinkedList<>();

        for (String elementTypeName : childrenElementTypes) {
            ElementType deviceET = element.getConfigMetadata().getElementType(elementTypeName);
            children.addAll(element.getElementsOfElementType(deviceET));
        }

        return children;

    }

    /**
     * Recursively checks if this {@link ConfigElement} or its device children have references
     *
     * @param element {@link ConfigElement} that should be checked
     * @return true if the element or one of its children has references
     */
    protected static boolean hasReferences(ConfigElement element) {
        // Returns early when the element itself is linked; children are searched only otherwise,
        // depth first, stopping at the first child with references.
        boolean hasReference = !element.getLinkedElementsMap().isEmpty();

        if (hasReference) {
            return hasReference;
        } else {
            // Elements that are none of the three device kinds have no children searched, so only
            // their own links count.
            Collection<String> childrenElementTypes = Collections.emptyList();
            if (MergeLinesInstanceChecker.isElementAnalogPlusDevice(element)) {
                childrenElementTypes = MergeLinesModelConstants.ASSIGNABLE_ANALOG_PLUS_CHILDREN_ELEMENT_TYPES;
            } else if (MergeLinesInstanceChecker.isElementInteractiveDevice(element)) {
                childrenElementTypes = MergeLinesModelConstants.ASSIGNABLE_INTERACTIVE_CHILDREN_ELEMENT_TYPES;
            } else if (MergeLinesInstanceChecker.isElementP2Device(element)) {
                // For P2 devices the child types are built from the existing children, so the same
                // type name can appear more than once and its children are then visited more than
                // once; this affects work done, not the result.
                childrenElementTypes = new LinkedList<>();
                for (ConfigElement elementChild : element.getChildren()) {
                    if (elementChild != null) {
                        childrenElementTypes.add(elementChild.getElementType().getTypeName());
                    }
                }
            }
            for (ConfigElement childElement : getDeviceChildren(element, childrenElementTypes)) {
                hasReference = hasReferences(childElement);
                if (hasReference) {
                    break;
                }
            }
        }
        return hasReference;
    }

    /**
     * Recursively checks with isReassignAllowed if all children and all references can be reassigned to another
     * {@link ConfigElement}
     *
     * @param sourceElement {@link ConfigElement} that should be checked for assignable
     * @param targetElement {@link ConfigElement} that should be checked for assignable to sourceElement
     * @return true if all children and all references can be reassigned to another {@link ConfigElement} children
     */
    protected static boolean checkReference(ConfigElement sourceElement, ConfigElement targetElement,
            CoreConstraints coreConstraints) {
        Map<ConfigElement, Reference> sourceLinkedElementsMap = sourceElement.getLinkedElementsMap();
        // An element with no linked elements counts as assignable; otherwise the loop below
        // decides, stopping at the first reference whose reassignment is refused.
        boolean assignable = sourceLinkedElementsMap.isEmpty();

        for (Map.Entry<ConfigElement, Reference> entry : sourceLinkedElementsMap.entrySet()) {
            ConfigElement linkedElement = entry.getKey();

            // The reference is looked up on the linked element's type through the opposite
            // reference's name, so the constraint is checked from the linked element's side.
            String referenceName = entry.getValue().getOppositeReference().getName();
            Reference reference = linkedElement.getElementType().getReference(referenceName);
            assignable = coreConstraints.isReassignAllowed(linkedElement, linkedElement, reference, null,
                    targetElement);
            if (!assignable) {
                break;
            }
        }

        if (assignable) {
            Collection<String> sourceChildrenElementTypes = Collections.emptyList();
            if (MergeLinesInstanceChecker.isElementAnalogPlusDevice(sourceElement)) {
                sourceChildrenElementTypes = MergeLinesModelConstants.ASSIGNABLE_ANALOG_PLUS_CHILDREN_ELEMENT_TYPES;
            } else if (MergeLinesInstanceChecker.isElementInteractiveDevice(sourceElement)) {
                sourceChildrenElementTypes = MergeLinesModelConstants.ASSIGNABLE_INTERACTIVE_CHILDREN_ELEMENT_TYPES;
            }
            Collection<String> targetChildrenElementTypes = new LinkedList<>();
            // Target child types are taken from the children the P2 device actually has rather
            // than from a fixed list; a non-P2 target has none, so the child loop does nothing.
            if (MergeLinesInstanceChecker.isElementP2Device(targetElement)) {
                for (ConfigElement targetElementChild : targetElement.getChildren()) {
                    if (targetElementChild != null) {
                        targetChildrenElementTypes.add(targetElementChild.getElementType().getTypeName());
                    }
                }
            }
            for (ConfigElement sourceChildElement : getDeviceChildren(sourceElement, sourceChildrenElementTypes)) {
                // For each source child it is enough that one target child accepts it; the first
                // accepting target child ends the inner loop. If the target has no children of
                // these types, assignable keeps its earlier value, so a source child cannot fail
                // for lack of targets.
                for (ConfigElement targetChildElement : getDeviceChildren(targetElement, targetChildrenElementTypes)) {
                    assignable = checkReference(sourceChildElement, targetChildElement, coreConstraints);
                    if (assignable) {
                        break;
                    }
                }
                // A source child for which no target child was accepting makes the whole check
                // fail at once.
                if (!assignable) {
                    break;
                }
            }
        }

        return assignable;
    }

    /**
     * Gets a root {@link SourceNode} of sourceNodes {@link Node}
     *
     * @param sourceNodes source nodes
     * @return root {@link SourceNode} of sourceNodes
     */
    public static SourceNode getRootSourceNode(Collection<SourceNode> sourceNodes) {
        SourceNode rootNode = null;
        if (sourceNodes != null) {
            // Any element of the collection serves as start, since all are assumed to share one
            // tree. An empty collection throws NoSuchElementException; null returns null.
            rootNode = sourceNodes.iterator().next();
            // The cast assumes every ancestor of a source node is itself a source node.
            while (rootNode.getParent() != null) {
                rootNode = (SourceNode) rootNode.getParent();
            }
            return rootNode;
        }
        return rootNode;
    }

    /**
     * Gets an information if a Source Interactive Node {@link SourceNode} can be assigned to Target Line
     * {@link TargetNode} or Source Interactive Node {@link Node}
     *
     * @param sourceNode {@link SourceNode} that should be checked that he can be assigned to targetNode
     * @param targetNode {@link TargetNode} to which Line the sourceNode should be assigned
     * @return true if the Source Interactive Node {@link SourceNode} can be assigned to targetNode
     */
    public static boolean isInteractiveElementAssignable(SourceNode sourceNode, TargetNode targetNode,
            CoreConstraints coreConstraints) {

        boolean assignable = false;

        if (sourceNode != null && targetNode != null) {
            Assert.isTrue(MergeLinesInstanceChecker.isElementInteractiveDevice(sourceNode.getElement())
                    || MergeLinesInstanceChecker.isElementInteractiveLine(sourceNode.getElement()));

            List<Node> checkedSourceNodes = new LinkedList<Node>();
            // A line is checked through all of its descendant nodes, a device only through itself;
            // any other element adds nothing and the result stays false.
            if (sourceNode.getElement().isInstanceOf("LineElem")) {
                checkedSourceNodes.addAll(sourceNode.getAllChildren());
            } else if (sourceNode.getElement().isInstanceOf("DeviceElem")) {
                checkedSourceNodes.add(sourceNode);
            }
            // set DISABLED flag for all direct children of the target
            for (Node targetChild : targetNode.getChildren()) {
                targetChild.getFlags().add(Flag.DISABLED);
            }

            List<ModelProblem> targetLineModelProblems = new LinkedList<>();
            // Every descendant of the target is paired with every checked source node, so one
            // target child can be enabled by several sources and collect problems from several.
            for (Node targetChildNode : targetNode.getAllChildren()) {
                for (Node sourceChildNode : checkedSourceNodes) {
                    boolean areDeviceMatching = areDevicesMatching(sourceChildNode.getElement(),
                            targetChildNode.getElement());
                    if (areDeviceMatching) {
                        List<ModelProblem> modelProblems =
                                getAssignProblems((SourceNode) sourceChildNode, (TargetNode) targetChildNode,
                                        new LinkedList<>(), coreConstraints);

                        if (modelProblems.isEmpty()) {
                            if (!assignable) {
                                assignable = true;
                            }
                            // remove disabled flag
                            sourceChildNode.getFlags().remove(Flag.DISABLED);
                            targetChildNode.getFlags().remove(Flag.DISABLED);

                        } else {
                            targetChildNode.addParameter(NodeParameter.PROBLEMS, modelProblems);
                            targetLineModelProblems.addAll(modelProblems);
                        }
                    }
                }
            }
            // Problems of all children are also gathered onto the target line so they show at that
            // level.
            if (!targetLineModelProblems.isEmpty()) {
                targetNode.addParameter(NodeParameter.PROBLEMS, targetLineModelProblems);
            }
        }
        return assignable;
    }

    /**
     * Gets an information if a Source AnalogPlus Node {@link SourceNode} can be assigned to targetNode
     * {@link TargetNode}
     *
     * @param sourceNode {@link SourceNode} that should be checked that he can be assigned to targetNode
     * @param targetNode {@link TargetNode} to which sourceNode should be assigned
     * @return true if the sourceNode {@link SourceNode} can be assigned to targetNode
     */
    public static boolean isAnalogPlusElementAssignable(SourceNode sourceNode, TargetNode targetNode,
            CoreConstraints coreConstraints) {

        boolean assignable = false;

        if (sourceNode != null && targetNode != null) {
            Assert.isTrue(MergeLinesInstanceChecker.isElementAnalogPlusDevice(sourceNode.getElement()));
            Assert.isTrue(MergeLinesInstanceChecker.isElementP2Device(targetNode.getElement()));

            // set DISABLED for the target node
            targetNode.getFlags().add(Flag.DISABLED);

            boolean areDeviceMatching = areDevicesMatching(sourceNode.getElement(), targetNode.getElement());
            if (areDeviceMatching) {
                List<ModelProblem> modelProblems = getAssignProblems(sourceNode, targetNode, new LinkedList<>(),
                        coreConstraints);

                if (modelProblems.isEmpty()) {
                    assignable = true;
                    // remove disabled
                    sourceNode.getFlags().remove(Flag.DISABLED);
                    targetNode.getFlags().remove(Flag.DISABLED);
                } else {
                    targetNode.addParameter(NodeParameter.PROBLEMS, modelProblems);
                }
            }

        }
        return assignable;
    }
}
