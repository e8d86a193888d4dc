package com.siemens.fsp.f20.fu20.mergelines.model.impl.processors;

import com.siemens.fsp.f20.fu20.mergelines.model.MergeLinesInstanceChecker;
import com.siemens.fsp.f20.fu20.mergelines.model.impl.MergeLinesModelUtils;
import com.siemens.fsp.f20.fu20.migration.model.Flag;
import com.siemens.fsp.f20.fu20.migration.model.MigrationModelUtils;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.NodeParameter;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

import org.eclipse.core.runtime.Assert;

/**
 * Model processor for the hardware view: builds the source and target trees and marks
 * active source nodes and assignable target nodes.
 */
public class MergeLinesModelHardwareProcessor extends MergeLinesModelProcessor {

    private static final String TARGET_NODE_CANNOT_BE_NULL = "Target node cannot be null."; //$NON-NLS-1$

    /** {@inheritDoc} */
    @Override
    public SourceNode createSourceTree(final ConfigElement element) {
        Assert.isNotNull(element, "Element is null. Cannot create tree with null element."); //$NON-NLS-1$
        final SourceNode rootNode = new SourceNode(element);
        // Every node starts inactive; markActiveSourceNodes sets the real state later.
        rootNode.setActive(false);

        // Only children that the provider accepts become nodes; rejected children and their whole
        // subtrees are left out.
        for (final Object childElem : getModelProvider().getChildren(element)) {
            if (getModelProvider().accept(element, childElem)) {
                final SourceNode childNode = createSourceTree((ConfigElement) childElem);
                childNode.setParent(rootNode);
                rootNode.addChild(childNode);
            }
        }
        return rootNode;
    }

    /** {@inheritDoc} */
    @Override
    public SourceNode updateSourceTree(final ConfigElement element, final SourceNode rootNode) {
        Assert.isNotNull(element, "Element is null. Cannot create tree with null element."); //$NON-NLS-1$
        Assert.isNotNull(rootNode, "Root node cannot be null."); //$NON-NLS-1$

        // nodes to process or create new
        SourceNode node = null;
        // Get corresponding node from model
        node = (SourceNode) rootNode.getNodeForElement(element);
        // no node found - create new to attach child nodes to
        if (node == null) {
            node = new SourceNode(element);
            node.setParent(rootNode);
            rootNode.addChild(node);
        }

        // temporary collection of child nodes
        final Collection<SourceNode> children = new LinkedList<SourceNode>();

        // add nodes to this collection while descending the tree
        for (final Object childElem : getModelProvider().getChildren(element)) {
            if (getModelProvider().accept(element, childElem)) {
                // The recursion passes node as the root, so child lookup and any creation happen
                // under this node.
                final SourceNode childNode = updateSourceTree((ConfigElement) childElem, node);
                children.add(childNode);
            }
        }

        // remove all children before adding them to the node
        node.removeAllChildren();

        // add all missing children to the node
        for (final SourceNode child : children) {
            node.addChild(child);
        }
        return node;
    }

    /** {@inheritDoc} */
    @Override
    public void markActiveSourceNodes(final SourceNode rootNode) {
        markActiveSourceNodesRecursively(rootNode);
    }

    /**
     * Marks the given source node and its descendants as active or non-active.
     *
     * @param sourceNode sourceNode
     * @return True if the node is active.
     */
    protected boolean markActiveSourceNodesRecursively(final SourceNode sourceNode) {
        Assert.isNotNull(sourceNode, "Source node cannot be null."); //$NON-NLS-1$
        boolean active = false;
        final ConfigElement sourceElement = sourceNode.getElement();

        // a non-root element without a devices child group is treated as a device
        if ((sourceNode.getParent() != null)
                && (sourceElement.getElementType().getChildGroup("devices") == null)) { //$NON-NLS-1$
            active = MergeLinesModelUtils.isSourceDeviceActive(sourceElement);
            sourceNode.setActive(active);
            return active;
        }

        for (final Node child : sourceNode.getChildren()) {
            // The recursive call comes first so that every child is marked; if it were written as
            // "active || ...", evaluation would stop at the first active child. A parent is active
            // when at least one child is active.
            active = markActiveSourceNodesRecursively((SourceNode) child) || active;
        }
        sourceNode.setActive(active);
        return active;
    }

    /** {@inheritDoc} */
    @Override
    public void markAssignableTargetNodes(
            final Collection<SourceNode> sourceNodes, final TargetNode targetNode) {
        Assert.isNotNull(sourceNodes, "Source node cannot be null."); //$NON-NLS-1$
        Assert.isNotNull(targetNode, TARGET_NODE_CANNOT_BE_NULL);

        // Remove reference problems
        clearReferenceProblems(targetNode);

        // Remove previously disabled source and target nodes
        clearDisabledNodes(targetNode);
        clearDisabledNodes(MergeLinesModelUtils.getRootSourceNode(sourceNodes));

        /* If the source selection is valid, disable the interactive device children of the
         * selected source node and mark the assignable target nodes.
        */
        if (areSourceNodesCorrect(sourceNodes)) {
            final SourceNode selectedSourceNode = sourceNodes.iterator().next();
            disableSourceNodes(selectedSourceNode);
            markAssignableTargetNodesRecursively(sourceNodes, targetNode);
        }
    }

    /**
     * Recursively clears problems from the target tree.
     *
     * @param targetNode A target node.
     */
    protected void clearReferenceProblems(final TargetNode targetNode) {
        Assert.isNotNull(targetNode, TARGET_NODE_CANNOT_BE_NULL);
        // Sets an empty problem list rather than removing the parameter, for every node that
        // getAllChildren yields.
        targetNode.addParameter(NodeParameter.PROBLEMS, Collections.emptyList());

        for (final Node node : targetNode.getAllChildren()) {
            clearReferenceProblems((TargetNode) node);
        }
    }

    /**
     * @param sourceNodes Source nodes.
     * @return True if there is one selected source node. This source node must be active (containing
     *         P2 Device).
     */
    protected boolean areSourceNodesCorrect(
            final Collection<SourceNode> sourceNodes) {
        /* isActive checks whether the single selected source node is active or non active. */
        if ((sourceNodes == null) || (sourceNodes.size() != 1)
                || !sourceNodes.iterator().next().isActive()) {
            return false;
        }
        return true;
    }

    /**
     * Recursively marks all target nodes as assignable or not assignable with a flag.
     *
     * @param sourceNodes Source nodes.
     * @param targetNode A target node whose parameter is set.
     */
    @SuppressWarnings({ "PMD.SimplifyBooleanReturns" })
    protected void markAssignableTargetNodesRecursively(
            final Collection<SourceNode> sourceNodes, final TargetNode targetNode) {
        Assert.isNotNull(sourceNodes, "Source nodes cannot be null."); //$NON-NLS-1$
        Assert.isNotNull(targetNode, TARGET_NODE_CANNOT_BE_NULL);
        boolean assignable = false;
        final Collection<ConfigElement> sourceElements = MigrationModelUtils.convertNodesToElements(
                sourceNodes);
        final ConfigElement targetElement = targetNode.getElement();

        // With any count other than one source, or a target node without an element, this node is
        // non-assignable and its children are not visited at all.
        if ((sourceElements.size() == 1) && (targetElement != null)) {
            final ConfigElement sourceElement = sourceElements.iterator().next();
            final SourceNode selectedSourceNode = sourceNodes.iterator().next();

            /* Mark assignable target child nodes of targetNode. */
            for (final Node childNode : targetNode.getChildren()) {
                markAssignableTargetNodesRecursively(sourceNodes, (TargetNode) childNode);
            }

            // Assignment check: P2 Line vs. Interactive Line
            if (MergeLinesInstanceChecker.isElementP2Line(targetElement)) {
                /* Assignment check: Interactive Line vs. P2 Line
                 * OR Assignment check: Interactive Device vs. P2 Line
                */
                if (MergeLinesInstanceChecker.isElementInteractiveLine(sourceElement)
                        || MergeLinesInstanceChecker.isElementInteractiveDevice(sourceElement)) {
                    assignable = MergeLinesModelUtils.isInteractiveElementAssignable(
                            selectedSourceNode, targetNode,
                            getSite().getConstraints().getCoreConstraints());
                }
            }
            // Assignment check: P2 Device vs. Analog Plus Device
            else if (MergeLinesInstanceChecker.isElementP2Device(targetElement)
                    && MergeLinesInstanceChecker.isElementAnalogPlusDevice(sourceElement)
            ) {
                assignable = MergeLinesModelUtils.isAnalogPlusElementAssignable(
                        selectedSourceNode, targetNode,
                        getSite().getConstraints().getCoreConstraints());
            }
        }

        // Mark targetNode as assignable or non assignable.
        targetNode.setAssignable(assignable);
    }

    /**
     * Recursively removes the disabled flag from the node and all its children.
     *
     * @param node A node.
     */
    protected void clearDisabledNodes(final Node node) {
        Assert.isNotNull(node);
        // Uses getAllChildren, unlike disableSourceNodes, so clearing reaches every node that
        // disabling might have reached.
        node.getFlags().remove(Flag.DISABLED);

        for (final Node child : node.getAllChildren()) {
            clearDisabledNodes(child);
        }
    }

    /**
     * Disables the interactive device children of the given source node.
     *
     * @param sourceNode Source node.
     */
    protected void disableSourceNodes(final SourceNode sourceNode) {
        /* Disable interactive children nodes of source node. */
        for (final Node sourceChildN : sourceNode.getChildren()) {
            if (MergeLinesInstanceChecker.isElementInteractiveDevice(sourceChildN.getElement())) {
                sourceChildN.getFlags().add(Flag.DISABLED);
            }
        }
    }
}
