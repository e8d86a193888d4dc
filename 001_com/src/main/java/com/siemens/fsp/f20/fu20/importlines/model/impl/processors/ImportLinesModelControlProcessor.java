/*
 * Builds a source tree of controls found on a site's stations, flags which controls can still be
 * imported, and marks the target panels and control groups that can receive a selection.
 * createSourceTree places each control that has legacy info under a node for its parent element.
 * It also attaches a problem when lines reached through the control's logical channels are not
 * reported as migrated. markActiveSourceNodes deactivates controls and control groups whose legacy
 * ID already exists in the target site. markAssignableTargetNodes checks the selection, then hands
 * off to processPanel, which walks panels and their control groups. The target site must be set
 * before these calls, because the migration state and legacy IDs are read from it.
 */
package com.siemens.fsp.f20.fu20.importlines.model.impl.processors;

import com.siemens.fsp.f20.fu20.importlines.commands.MissingLegacyInfoElementException;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesLogHelper;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelUtils;
import com.siemens.fsp.f20.fu20.migration.model.MigrationModelUtils;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.NodeParameter;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * {@link ModelProcessor} implementation for importing control related elements.
 */
public class ImportLinesModelControlProcessor extends ImportLinesModelProcessor {

    @Override
    public SourceNode createSourceTree(ConfigElement rootElement) {
        // The root node only groups the parent nodes and is marked inactive, so it is never
        // treated as an importable element itself.
        SourceNode rootNode = new SourceNode(rootElement);
        rootNode.setActive(false);

        Collection<ConfigElement> controls = findControls(rootElement);
        for (ConfigElement control : controls) {
            // A control without a legacy element gets no node, so only controls with legacy info
            // can appear in the tree.
            if (!ImportLinesModelUtils.hasLegacyElement(control)) {
                continue;
            }

            ConfigElement parentElement = control.getParent();

            // The parent node is looked up first, so controls that share a parent element end up
            // under one node and no duplicate parent nodes are created.
            Node parentNode = rootNode.getNodeForElement(parentElement);
            if (parentNode == null) {
                parentNode = createSourceNode(parentElement, rootNode);
            }

            Node node = createSourceNode(control, (SourceNode)parentNode);

            List<ConfigElement> linkedLines = getLinkedElements(control);
            // A problem is recorded only when at least one line is linked and the lines are not
            // reported as migrated; the message is built from the first linked line only.
            if ((linkedLines != null) && !linkedLines.isEmpty() && !ImportLinesModelUtils.areElementsMigrated(linkedLines, this.getTargetSite())) {
                ModelProblem problem = ImportLinesLogHelper.generateHardwareNotMigratedMessage(linkedLines.get(0));

                // The node's existing problems are fetched, extended and stored again under
                // PROBLEMS, so problems added earlier for the node are kept.
                final Collection<ModelProblem> problems = getProblemsForNode(node);
                problems.add(problem);
                node.addParameter(NodeParameter.PROBLEMS, problems);
            }
        }

        return rootNode;
    }

    private Collection<ConfigElement> findControls(ConfigElement rootElem) {
        final ModelOnlineConverter moc = ModelOnlineConverter.getConverter(rootElem.getConfigMetadata());
        // Controls are matched by the current type resolved for ControlBaseElem through the
        // converter for this metadata, not by a fixed type name.
        final ElementType controlElementType = moc.getCurrentElementType("ControlBaseElem");

        // Controls are collected station by station, in the order getStations returns the
        // stations.
        List<ConfigElement> panelElems = SiteElementUtils.getStations(rootElem, false);
        List<ConfigElement> assignableControls = new LinkedList<>();
        for (ConfigElement panelElem : panelElems) {
            assignableControls.addAll(panelElem.getElementsOfElementType(controlElementType));
        }

        return assignableControls;
    }

    @Override
    public void markActiveSourceNodes(SourceNode rootNode) {
        final ModelOnlineConverter moc = ModelOnlineConverter.getConverter(rootNode.getElement().getConfigMetadata());
        final String controlBaseElementType = moc.getCurrentElementType("ControlBaseElem").getTypeName();

        // The target site's legacy IDs are read once before the loop instead of once for each
        // node.
        Collection<String> legacyIDs = ImportLinesModelUtils.getLegacyIDs(this.getTargetSite());
        for (Node node : rootNode.getAllChildren()) {
            ConfigElement element = node.getElement();

            // Only controls and the two control-group types are examined; every other node, such
            // as parent nodes, keeps its current active flag.
            if ((element == null) || !(element.isInstanceOf(controlBaseElementType) || element.isInstanceOf("ControlGroupElem") || element.isInstanceOf("ControlGroupHvacElem"))) {
                continue;
            }

            // Controls whose legacy ID already exists in the target site are inactive
            try {
                // A null legacy ID counts as active; when legacy info is missing, the exception is
                // swallowed and the node keeps its previous active flag.
                String legacyID = ImportLinesModelUtils.getLegacyID(node.getElement(), false);
                ((SourceNode)node).setActive((legacyID == null) || !legacyIDs.contains(legacyID));
            } catch (MissingLegacyInfoElementException e) {
                // that's fine
            }
        }
    }

    @Override
    public void markAssignableTargetNodes(Collection<SourceNode> sourceNodes, TargetNode siteNode) {
        // Validate that all source nodes are active (i.e. not already migrated)
        for (SourceNode sourceNode : sourceNodes) {
            // A single inactive node in the selection leaves every target node unmarked.
            if (!sourceNode.isActive()) {
                return;
            }
        }

        Collection<ConfigElement> sourceElements = MigrationModelUtils.convertNodesToElements(sourceNodes);

        // validate that all source nodes are either control groups or controls (not both)
        int numControlGroups = countControlGroups(sourceElements);
        // Mixed selections are rejected: two controls plus one control group give 1 of 3, so the
        // method returns, while 0 of 3 or 3 of 3 continue.
        if ((numControlGroups != 0) && (numControlGroups != sourceElements.size())) {
            return;
        }

        boolean multipleSelected = sourceNodes.size() > 1;
        boolean controlGroupSelected = numControlGroups != 0;

        // An empty collection leaves constrainedPanel null, and processPanel then visits every
        // panel below the site node.
        Collection<ConfigElement> constrainedPanelCollection = this.getConstrainedPanel(sourceElements);
        if (constrainedPanelCollection == null) {
            // We do not support the use-case where the selected elements belong to multiple panels.
            return;
        }

        ConfigElement constrainedPanel = constrainedPanelCollection.isEmpty() ? null : constrainedPanelCollection.iterator().next();

        processPanel(sourceNodes, siteNode, constrainedPanel, multipleSelected, controlGroupSelected);
    }

    /**
     * Marks panel nodes directly below the site node and the control-group nodes below them; this
     * method only ever sets nodes to assignable and never clears a flag.
     */
    protected void processPanel(Collection<SourceNode> sourceNodes, TargetNode siteNode, ConfigElement constrainedPanel, boolean multipleSelected,
            boolean controlGroupSelected) {
        for (Node childNode : siteNode.getChildren()) {
            // Only process those nodes that are within the constrained panel
            if (constrainedPanel != null && !childNode.getElement().equals(constrainedPanel)) {
                continue;
            }

            // Any control-group selection marks each visited panel, including selections of
            // several groups.
            if (controlGroupSelected) {
                // We can always paste control groups on panel elements
                ((TargetNode)childNode).setAssignable(true);
            }

            // A single control or several controls lead to a check of every control group; a
            // single control group does so only if it has active children; several control groups
            // mark panels only.
            if (!multipleSelected || !controlGroupSelected) {
                if (controlGroupSelected) {
                    // Pasting control group requires group inside active element
                    if (!sourceNodes.iterator().next().hasActiveChildren()) {
                        continue;
                    }
                }

                // Each panel has control groups as children.
                // Mark those that can accept all selected control elements or control groups
                for (Node controlGroupNode : childNode.getChildren()) {
                    // A control group is marked only if every selected control, or every child of
                    // the selected group, can be pasted into it.
                    if (areAllControlGroupsAssignable(sourceNodes, controlGroupNode.getElement())) {
                        ((TargetNode)controlGroupNode).setAssignable(true);
                    }
                }
            }
        }
    }

    @Override
    protected List<ConfigElement> getLinkedElements(ConfigElement controlElement) {
        // Collects lines reached from the control's logical channels: each ChannelLogElem's
        // physicalChannel reference that is a ChannelPhysElem is followed up to its LineElem
        // ancestor.
        final ConfigMetadata metadata = controlElement.getConfigMetadata();
        final ElementType lineET = metadata.getElementType("LineElem");
        final ElementType channelLogET = metadata.getElementType("ChannelLogElem");

        List<ConfigElement> channelLogs = controlElement.getElementsOfElementType(channelLogET);
        List<ConfigElement> linkedLines = new LinkedList<>();
        for (ConfigElement channelLog : channelLogs) {
            ConfigElement referencedElement = (ConfigElement)channelLog.get("physicalChannel");

            if ((referencedElement != null) && referencedElement.isInstanceOf("ChannelPhysElem")) {
                ConfigElement lineElement = referencedElement.getAncestor(lineET);
                if (lineElement != null) {
                    // A line reached through several channels is added once per channel, so the
                    // list can hold duplicates.
                    linkedLines.add(lineElement);
                }
            }
        }

        return linkedLines;
    }

    /**
     * A control must itself be pasteable into the target group, while a control group is checked
     * through each child element of its node, so a group node without children passes; an empty
     * selection returns true.
     */
    private boolean areAllControlGroupsAssignable(Collection<SourceNode> controlNodes, ConfigElement targetControlGroup) {
        final ModelOnlineConverter moc = ModelOnlineConverter.getConverter(targetControlGroup.getConfigMetadata());
        final String elementTypeName = moc.getCurrentElementType("ControlBaseElem").getTypeName();

        for (Node elementNode : controlNodes) {
            final ConfigElement element = elementNode.getElement();

            if (element.isInstanceOf(elementTypeName)) {
                // Make sure that this element can be pasted "into" the given target node
                if (!canElementBePasted(element, targetControlGroup)) {
                    return false;
                }
            } else {
                // Try pasting all children of this node "into" the given target node
                for (ConfigElement childElement : MigrationModelUtils.convertNodesToElements(elementNode.getChildren())) {
                    if (!canElementBePasted(childElement, targetControlGroup)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    private int countControlGroups(Collection<ConfigElement> elements) {
        int numControlGroups = 0;
        for (ConfigElement element : elements) {
            // Both control-group types are counted together, so a selection that mixes the two
            // still counts as all groups.
            if (element.isInstanceOf("ControlGroupElem") || element.isInstanceOf("ControlGroupHvacElem")) {
                ++numControlGroups;
            }
        }

        return numControlGroups;
    }
}
