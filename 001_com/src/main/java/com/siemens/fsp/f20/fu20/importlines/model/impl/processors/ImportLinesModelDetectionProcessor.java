/*
 * Builds a source tree of stations and their content without panel and legacy-info elements, and
 * flags each station whose linked hardware is not reported as migrated in the target site.
 * createSourceTree walks the model provider's children recursively from each station.
 * getLinkedElements gathers references from a station and all its contents that lie outside this
 * processor's model and, when a hardware provider is registered, inside the hardware model.
 * Marking active source nodes and marking assignable target nodes are not supported and throw.
 */
package com.siemens.fsp.f20.fu20.importlines.model.impl.processors;

import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesLogHelper;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelUtils;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.model.NodeParameter;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * {@link ModelProcessor} implementation for detecting hardware elements linked to stations.
 */
public class ImportLinesModelDetectionProcessor extends ImportLinesModelProcessor {
    /**
     * An element of one of these types gets no node of its own; its children are attached to the
     * nearest node above it.
     */
    private static final List<String> FILTERED_TYPES = createFilteredTypes();

    private static List<String> createFilteredTypes() {
        List<String> result = new ArrayList<>(2);

        result.add("PanelElem");
        result.add("LegacyInfoElem");

        return result;
    }

    @Override
    public SourceNode createSourceTree(ConfigElement rootElement) {
        SourceNode rootNode = new SourceNode(rootElement);
        rootNode.setActive(false);

        Collection<ConfigElement> panels = SiteElementUtils.getStations(rootElement);
        for (ConfigElement element : panels) {
            // When a station is of a filtered type, the recursion returns rootNode itself, so the
            // station's children attach directly to the root and any problem for that station is
            // recorded on the root.
            SourceNode node = createSourceTreeRecursively(rootNode, element);
            List<ConfigElement> linkedElements = getLinkedElements(element);
            if ((linkedElements != null) && !linkedElements.isEmpty() && !ImportLinesModelUtils.areElementsMigrated(linkedElements, this.getTargetSite())) {
                ModelProblem problem = ImportLinesLogHelper.generateHardwareNotMigratedMessage(linkedElements.get(0));

                final Collection<ModelProblem> problems = getProblemsForNode(node);
                problems.add(problem);
                node.addParameter(NodeParameter.PROBLEMS, problems);
            }
        }

        return rootNode;
    }

    /**
     * Returns parent instead of a new node when element is filtered, which lets the caller detect
     * the filtered case by comparing nodes.
     */
    private SourceNode createSourceTreeRecursively(SourceNode parent, Object element) {
        SourceNode node = parent;

        if (!this.isFiltered(element)) {
            node = new SourceNode(element);
            this.retrieveProblemsForNode(node);
        }

        // An element that is not READ_WRITABLE still gets its node, but its children are not
        // explored; objects that are not ConfigElements are always descended into.
        if ((element instanceof ConfigElement) && !ConfigElement.Status.READ_WRITABLE.equals(((ConfigElement)element).getStatus())) {
            return node;
        }

        for (Object childElem : this.getModelProvider().getChildren(element)) {
            // only load elements accepted by the model provider
            if (this.getModelProvider().accept(element, childElem)) {
                SourceNode childNode = this.createSourceTreeRecursively(node, childElem);

                // childNode equals node only when the child was filtered; its descendants were
                // already added to node, and adding it again would make node its own child.
                if (!childNode.equals(node)) {
                    // only add child nodes that are not filtered.
                    childNode.setParent(node);
                    node.addChild(childNode);
                }
            }
        }

        return node;
    }

    @Override
    public void markActiveSourceNodes(SourceNode rootNode) {
        // This processor only builds trees, so this part of the processor contract is rejected at
        // once.
        throw new UnsupportedOperationException();
    }

    @Override
    public void markAssignableTargetNodes(Collection<SourceNode> sourceNodes, TargetNode targetNode) {
        throw new UnsupportedOperationException();
    }

    private boolean isFiltered(Object element) {
        if (!(element instanceof ConfigElement)) {
            return false;
        }

        // The first matching type ends the check; any object that is not a ConfigElement is never
        // filtered.
        for (String filteredType : FILTERED_TYPES) {
            if (((ConfigElement)element).isInstanceOf(filteredType)) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected List<ConfigElement> getLinkedElements(ConfigElement element) {
        List<ConfigElement> linkedElements = new LinkedList<>();
        // The station's own references come first, followed by those of every contained element.
        // For example, a station with two contents that each reference one hardware element yields
        // up to three entries, possibly with duplicates.
        linkedElements.addAll(this.getDirectLinkedElements(ModelCategory.HARDWARE, element));

        Iterator<ConfigElement> iterator = element.getAllContents();
        while (iterator.hasNext()) {
            linkedElements.addAll(this.getDirectLinkedElements(ModelCategory.HARDWARE, iterator.next()));
        }

        return linkedElements;
    }

    private List<ConfigElement> getDirectLinkedElements(ModelCategory category, ConfigElement element) {
        List<ConfigElement> linkedElements = new LinkedList<>();

        // Without a category, providerForCategory is null and the second condition always holds,
        // so every reference rejected by this processor's own provider is kept.
        ModelProvider providerForCategory = (category != null) ? getModelProviderRegistry().getModelProvider(category) : null;
        for (Map.Entry<ConfigElement, Reference> entry : element.getLinkedElementsMap().entrySet()) {
            ConfigElement referencedElement = entry.getKey();
            if (!this.getModelProvider().accept(referencedElement.getParent(), referencedElement)
                    && ((providerForCategory == null) || providerForCategory.accept(referencedElement.getParent(), referencedElement))) {
                linkedElements.add(referencedElement);
            }
        }

        return linkedElements;
    }
}
