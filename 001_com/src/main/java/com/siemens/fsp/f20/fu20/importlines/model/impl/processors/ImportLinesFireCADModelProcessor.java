package com.siemens.fsp.f20.fu20.importlines.model.impl.processors;

import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.importlines.commands.MissingLegacyInfoElementException;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.migration.model.MigrationModelUtils;
import com.siemens.fsp.f20.fu20.migration.model.MigrationUseCaseType;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.NodeParameter;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.migration.workflow.ModelProviderRegistry;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * {@link ModelProcessor} implementation for importing FireCAD configuration containers.
 */
public class ImportLinesFireCADModelProcessor extends ImportLinesModelProcessor {
    /**
     * Delegate that supplies the allowed-element check, linked elements and the base source tree;
     * every setter below forwards to it so both share the same sites and providers.
     */
    private ImportLinesModelProcessor _processor;

    /**
     * Creates a new {@code ImportLinesFireCADModelProcessor} instance using the specified {@code processor}.
     * @param internalProcessor the {@code ModelProcessor} implementation to delegate several operations to.
     */
    public ImportLinesFireCADModelProcessor(ImportLinesModelProcessor internalProcessor) {
        super();

        _processor = internalProcessor;
    }

    @Override
    public void markAssignableTargetNodes(Collection<SourceNode> sourceNodes, TargetNode siteNode) {
        // Validate that all source nodes are active (i.e. not already migrated)
        for (SourceNode sourceNode : sourceNodes) {
            // One inactive node rejects the whole selection, and no target node gets marked at
            // all.
            if (!sourceNode.isActive()) {
                return;
            }
        }

        Collection<ConfigElement> sourceElements = MigrationModelUtils.convertNodesToElements(sourceNodes);

        // validate that all source nodes are registered as elements
        if (sourceElements.size() != sourceNodes.size()) {
            // A size mismatch means at least one node has no element, so the selection is rejected
            // rather than partly processed.
            return;
        }

        // If we have multiple elements, none of them may be already migrated
        int size = sourceElements.size();

        // validate that all selected elements are allowed
        for (ConfigElement sourceElement : sourceElements) {
            if (!_processor.isElementAllowed(sourceElement)) {
                return;
            }

            Set<ConfigElement> singleElements = Collections.singleton(sourceElement);
            // An already migrated element is only accepted when it is selected alone; with two or
            // more, any migrated element aborts marking.
            if ((size > 1) && ImportLinesModelUtils.areElementsMigrated(singleElements, this.getTargetSite())) {
                return;
            }
        }

        // Null means the elements span several panels; an empty collection means no panel
        // constraint, so every child of the site node is visited.
        Collection<ConfigElement> constrainedPanelCollection = this.getConstrainedPanel(sourceElements);
        if (constrainedPanelCollection == null) {
            // We do not support the use-case where the selected elements belong to multiple panels.
            return;
        }

        ConfigElement constrainedPanel = constrainedPanelCollection.isEmpty() ? null : constrainedPanelCollection.iterator().next();

        for (Node childNode : siteNode.getChildren()) {
            // Only process those nodes that are within the constrained panel
            if (constrainedPanel != null && !childNode.getElement().equals(constrainedPanel)) {
                continue;
            }
            markAssignableTargetNodesRecursively(sourceElements, (TargetNode)childNode);
        }
    }

    /**
     * Children are marked before their parent, and each node's own result does not depend on its
     * children's results.
     */
    private void markAssignableTargetNodesRecursively(Collection<ConfigElement> sourceElements, TargetNode targetNode) {
        // Process children first
        for (Node childNode : targetNode.getChildren()) {
            markAssignableTargetNodesRecursively(sourceElements, (TargetNode)childNode);
        }

        ConfigElement targetElement = targetNode.getElement();
        if (targetElement == null) {
            return;
        }

        // A single already migrated element can only be merged onto a target of the same element
        // type carrying the same legacy ID; every other target becomes unassignable.
        if ((sourceElements.size() == 1) && ImportLinesModelUtils.areElementsMigrated(sourceElements, this.getTargetSite())) {
            // Tag our node for merging
            ConfigElement sourceElement = sourceElements.iterator().next();

            if (sourceElement.getElementType().equals(targetElement.getElementType())) {
                // A missing legacy ID on either side means no merge match, so the node falls
                // through to being unassignable.
                try {
                    String sourceID = ImportLinesModelUtils.getLegacyID(sourceElement);
                    String targetID = ImportLinesModelUtils.getLegacyID(targetElement);

                    if (sourceID.equals(targetID)) {
                        targetNode.addParameter(NodeParameter.USECASE_TYPE, MigrationUseCaseType.MERGE);
                        targetNode.setAssignable(true);
                        return;
                    }
                } catch (MissingLegacyInfoElementException e) {
                    // That's acceptable here
                }
            }

            // We don't support any other use-cases if elements are already migrated
            targetNode.setAssignable(false);
        } else {
            // Tag our node for being able to accept the pasted nodes
            for (ConfigElement sourceElement : sourceElements) {
                // One element that cannot be pasted makes the node unassignable, and no use-case
                // parameter is added.
                if (!canElementBePasted(sourceElement, targetElement)) {
                    targetNode.setAssignable(false);
                    return;
                }
            }

            targetNode.addParameter(NodeParameter.USECASE_TYPE, MigrationUseCaseType.CREATE);
            targetNode.setAssignable(true);
        }
    }

    @Override
    protected List<ConfigElement> getLinkedElements(ConfigElement element) {
        // Linked elements come from the delegate, not from this class.
        return _processor.getLinkedElements(element);
    }

    @Override
    public SourceNode createSourceTree(ConfigElement rootElement) {
        // We also need appendix elements in our source tree
        SourceNode rootNode = _processor.createSourceTree(rootElement);

        ConfigMetadata metadata = rootElement.getConfigMetadata();
        // Appendix elements are not produced by the delegate's tree, so they are appended here
        // under the root.
        ElementType appendixType = metadata.getElementType("ConfigurationAppendixElem");

        appendElementsToSourceTree(rootNode, rootElement.getElementsOfElementType(appendixType), true);

        return rootNode;
    }

    @Override
    public void markActiveSourceNodes(SourceNode rootNode) {
        for (Node child : rootNode.getAllChildren()) {
            ConfigElement element = child.getElement();
            if (element == null) {
                continue;
            }

            boolean active = true;

            if (_processor.isElementAllowed(element)) {
                // Disallowed elements and elements already migrated themselves stay active; only
                // unmigrated allowed elements with a migrated descendant become inactive.
                if (!ImportLinesModelUtils.isElementMigrated(element, getTargetSite())) {
                    // Check whether any child element of this element is already migrated
                    Collection<ConfigElement> childElements = MigrationModelUtils.convertNodesToElements(child.getAllChildren());
                    for (ConfigElement childElement : childElements) {
                        if (ImportLinesModelUtils.areElementsMigrated(Collections.singletonList(childElement), this.getTargetSite())) {
                            // An already migrated child makes that element inactive
                            active = false;
                            break;
                        }
                    }
                }
            }

            ((SourceNode)child).setActive(active);
        }
    }

    @Override
    public void setSourceSite(Site sourceSite) {
        super.setSourceSite(sourceSite);

        _processor.setSourceSite(sourceSite);
    }

    @Override
    public void setTargetSite(Site targetSite) {
        super.setTargetSite(targetSite);

        _processor.setTargetSite(targetSite);
    }

    @Override
    public void setModelProvider(ModelProvider modelProvider) {
        super.setModelProvider(modelProvider);

        _processor.setModelProvider(modelProvider);
    }

    @Override
    public void setModelProviderRegistry(ModelProviderRegistry modelProviderRegistry) {
        super.setModelProviderRegistry(modelProviderRegistry);

        _processor.setModelProviderRegistry(modelProviderRegistry);
    }

    @Override
    public void setConfigurationType(String configurationType) {
        super.setConfigurationType(configurationType);

        _processor.setConfigurationType(configurationType);
    }
}
