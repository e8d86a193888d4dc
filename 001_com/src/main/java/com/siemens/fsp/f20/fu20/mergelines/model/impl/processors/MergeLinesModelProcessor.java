package com.siemens.fsp.f20.fu20.mergelines.model.impl.processors;

import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.NodeParameter;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base class for building and marking the source and target trees used when merging lines.
 */
public abstract class MergeLinesModelProcessor {

    private Site _site;

    private ModelProvider _modelProvider;

    public abstract SourceNode createSourceTree(final ConfigElement element);

    /**
     * Creates the target tree from the model root element.
     *
     * @param rootElement Tool model element.
     * @return The created model tree with status READ_WRITE.
     */
    public TargetNode createTargetTree(final Object rootElement) {
        // Each node starts non-assignable; markAssignableTargetNodes sets the real value later.
        return createTargetTreeRecursively(rootElement);
    }

    /**
     * Sets the 'active' state of each source node in the given tree to the correct state,
     * depending on the aspect.
     * A source element is 'active', if it can be used for migration in options dialog.
     *
     * @param rootNode model tree root.
     */
    public abstract void markActiveSourceNodes(final SourceNode rootNode);

    /**
     * @param sourceNodes Source node.
     * @param targetNode Target tree.
     */
    public abstract void markAssignableTargetNodes(
            final Collection<SourceNode> sourceNodes, final TargetNode targetNode);

    /**
     * Adds the site's problems of the node's element to the node.
     *
     * @param node Model tree node that should be updated.
     */
    protected void addProblemsToNode(final Node node) {
        final ConfigElement element = node.getElement();
        // A node without an element, and an element without problems, gets no PROBLEMS parameter
        // at all.
        if (element != null) {
            // Copies the problems so the node does not hold the problem manager's own collection.
            final List<ModelProblem> problems = new ArrayList<ModelProblem>(
                    getSite().getProblemManager().getProblems(element));
            if (!problems.isEmpty()) {
                node.addParameter(NodeParameter.PROBLEMS, problems);
            }
        }
    }

    /**
     * @param element Model element that should be used
     * @param parentNode Parent node.
     * @return The created model tree node.
     */
    protected SourceNode createSourceNode(final ConfigElement element, final SourceNode parentNode) {
        // Links the child both ways and appends it to the parent's children, so parentNode must
        // not be null.
        final SourceNode childNode = new SourceNode(element);
        childNode.setParent(parentNode);
        parentNode.addChild(childNode);

        addProblemsToNode(childNode);
        return childNode;
    }

    /**
     * @param element Tool model element.
     * @return The created model tree with status READ_WRITE.
     */
    private TargetNode createTargetTreeRecursively(final Object element) {
        final TargetNode parentNode = new TargetNode(element);
        // Set assignable flag to "false" by default
        parentNode.setAssignable(false);

        // A ConfigElement that is not READ_WRITABLE becomes a leaf, and its children are never
        // added to the target tree. Objects that are not ConfigElements are always expanded.
        if (element instanceof ConfigElement && !ConfigElement.Status.READ_WRITABLE.equals(
                ((ConfigElement) element).getStatus())) {
            return parentNode;
        }

        // The model provider is read directly, so setModelProvider must be called before creating
        // a tree, and it must not be called after dispose.
        for (final Object childElem : _modelProvider.getChildren(element)) {
            if (_modelProvider.accept(element, childElem)) {
                final TargetNode childNode = createTargetTreeRecursively(childElem);
                childNode.setParent(parentNode);
                parentNode.addChild(childNode);
            }
        }
        return parentNode;
    }

    public void setSite(final Site site) {
        _site = site;
    }

    public void setModelProvider(final ModelProvider modelProvider) {
        _modelProvider = modelProvider;
    }

    protected Site getSite() {
        return _site;
    }

    protected ModelProvider getModelProvider() {
        return _modelProvider;
    }

    /**
     * After dispose, creating trees or reading site constraints fails until setSite and
     * setModelProvider are called again.
     */
    public void dispose() {
        _modelProvider = null;
        _site = null;
    }

    public abstract SourceNode updateSourceTree(ConfigElement element, SourceNode rootNode);
}
