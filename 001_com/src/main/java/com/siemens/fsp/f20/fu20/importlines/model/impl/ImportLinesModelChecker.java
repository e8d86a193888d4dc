package com.siemens.fsp.f20.fu20.importlines.model.impl;

import com.siemens.fsp.f20.fu20.importlines.model.impl.processors.ImportLinesModelHardwareProcessor;
import com.siemens.fsp.f20.fu20.migration.model.MigrationModelUtils;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * Class containing checkers applied to data to be migrated (prior to migration processing)
 * 
 */
public final class ImportLinesModelChecker {

    private ImportLinesModelChecker() {
        // prevent instantiation
    }

    /**
     * Checks for preconditions and corresponds to the structure of source elements. In case checks for normalized set
     * of source nodes fail, no elements will be processed (empty set returned)
     * 
     * @param sourceNodes
     *            the source nodes
     * @return the source elements checked for integrity
     */
    public static Collection<ConfigElement> preprocessSourceNodes(Collection<SourceNode> sourceNodes) {

        // Check order: normalize, then bounds, then inheritance. Any failure gives an empty list,
        // so the whole selection is rejected, never a part of it.
        Collection<ConfigElement> sourceElements = MigrationModelUtils.convertNodesToElements(normalizeSourceNodes(sourceNodes));

        if (sourceElements.isEmpty()) {
            return sourceElements;
        }

        if (!checkChildGroups(sourceElements)) {
            return Collections.emptyList();
        }

        if (!checkInheritanceTree(sourceElements)) {
            return Collections.emptyList();
        }

        return sourceElements;
    }

    // PRIVATE

    private static boolean checkInheritanceTree(Collection<ConfigElement> sourceElements) {

        Set<ConfigElement> sourceModules = new HashSet<ConfigElement>();

        for (ConfigElement sourceElement : sourceElements) {

            // Elements in the configurationAppendix group are exempt from the module check.
            boolean appendix = sourceElement.getContainingChildGroup().getName().equals("configurationAppendix"); //$NON-NLS-1$

            ConfigElement parentElement = sourceElement.getParent();

            // Every other element must sit under an assignable module, otherwise the selection is
            // rejected.
            if (appendix) {
                continue;
            } else if (parentElement != null && ImportLinesModelHardwareProcessor.isAssignableModule(parentElement)) {
                // check that parent modules are not incongruent
                // more specifically, they must all be the same or inherit from one another
                String parentTypeName = parentElement.getElementType().getTypeName();
                for (ConfigElement existingModule : sourceModules) {
                    // Two parents are compatible when either one is an instance of the other's
                    // type, for example the same type or a subtype.
                    if (!existingModule.isInstanceOf(parentTypeName)
                            && !parentElement.isInstanceOf(existingModule.getElementType().getTypeName())) {
                        return false;
                    }
                }

                // Each new parent is compared with every earlier one, so the cost grows
                // quadratically with the number of distinct parents.
                sourceModules.add(parentElement);
            } else {
                return false;
            }
        }

        return true;
    }

    private static boolean checkChildGroups(Collection<ConfigElement> sourceElements) {

        Map<ChildGroup, Integer> childGroupMap = new HashMap<ChildGroup, Integer>();

        for (ConfigElement sourceElement : sourceElements) {
            ChildGroup childGroup = sourceElement.getContainingChildGroup();

            int counter = 0;

            if (childGroupMap.containsKey(childGroup)) {
                counter = childGroupMap.get(childGroup);
            }

            childGroupMap.put(childGroup, ++counter);
        }

        for (Map.Entry<ChildGroup, Integer> entry : childGroupMap.entrySet()) {
            ChildGroup childGroup = entry.getKey();

            // An upper bound of -1 means unbounded; any other bound rejects the selection when
            // more selected elements than it share that group.
            if (childGroup.getUpperBound() != -1 && entry.getValue() > childGroup.getUpperBound()) {
                return false;
            }
        }

        return true;
    }

    private static Collection<SourceNode> normalizeSourceNodes(Collection<SourceNode> sourceNodes) {

        Collection<SourceNode> processedNodes = new LinkedList<SourceNode>(sourceNodes);

        // we have a single node selected, but need to check children to suggest distribution
        // in case of a selected module we actually process its child nodes
        if (sourceNodes.size() == 1) {
            SourceNode node = sourceNodes.iterator().next();
            if (ImportLinesModelHardwareProcessor.isAssignableModule(node.getElement())) {
                processedNodes.clear();

                for (Node child : node.getChildren()) {
                    // The cast assumes the children of a source node are themselves source nodes.
                    processedNodes.add((SourceNode) child);
                }
            }
        }

        // only active nodes allowed
        for (SourceNode node : sourceNodes) {
            if (!node.isActive()) {
                return Collections.emptyList();
            }
        }

        return processedNodes;
    }
}
