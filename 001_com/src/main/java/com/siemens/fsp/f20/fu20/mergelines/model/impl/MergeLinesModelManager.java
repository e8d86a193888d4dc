/*
 * Holds the single merge-lines migration model and the state needed to build it: the site, the
 * source module and a panel lock for it, the category, and a processor that builds and marks the
 * source and target trees. setSite must come before initialize, because initialize hands the
 * current site to the new processor. setModelProviderRegistry must also come first, and
 * setSourceModule must precede getModel. getModel builds the model lazily. refresh and both
 * updateModel variants rebuild subtrees inside the cached model, so they need getModel to have
 * run. After dispose, the setup must be repeated.
 */
package com.siemens.fsp.f20.fu20.mergelines.model.impl;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.mergelines.model.impl.processors.MergeLinesModelProcessor;
import com.siemens.fsp.f20.fu20.mergelines.model.impl.processors.MergeLinesModelProcessorFactory;
import com.siemens.fsp.f20.fu20.migration.model.MigrationModel;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategoryProvider;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.SourceConfigurationInfo;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.migration.workflow.ModelProviderRegistry;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Model manager for merging lines
 */
public final class MergeLinesModelManager {

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so INSTANCE is
     * created exactly then.
     */
    private static final class MergeLinesModelManagerHolder {
        /**
         * Static instance of {@link MergeLinesModelManager} used
         */
        private static final MergeLinesModelManager INSTANCE = new MergeLinesModelManager();
    }

    public static MergeLinesModelManager getInstance() {
        return MergeLinesModelManagerHolder.INSTANCE;
    }

    /**
     * Passed to every MigrationModel that getModel builds. It marks HARDWARE and CONTROL as
     * supported and the other categories as unsupported.
     */
    private static final ModelCategoryProvider CATEGORY_PROVIDER = new MergeLinesModelCategoryProvider();

    /**
     * Current migration model
     */
    private MigrationModel _currentMigrationModel;

    /** 
     * Source site 
     */
    private Site _site;

    /**
     * Lock on the PanelElem ancestor of the source module. It is taken by the first getSourceNodes
     * call and released only in dispose.
     */
    private LockItem _sourceLock;

    /** 
     * the way to process the model 
     */
    private MergeLinesModelProcessor _modelProcessor;

    /**
     * Registry of model providers 
     */
    private ModelProviderRegistry _modelProviderRegistry;

    /**
     * Model category for source site
     */
    private ModelCategory _category;

    /**
     * Root element of the source tree. getSourceNodes asserts that it is non-null.
     */
    private ConfigElement _sourceModule;
    
    private MergeLinesModelManager() {
        /** do nothing */
    }

    /**
     * get the migration model, if is not generated, create a new one 
     * @return Migration model
     * @throws ToolBaseException related exception 
     */
    public MigrationModel getModel() throws ToolBaseException {
        // The model stays cached until clear or dispose. Arguments are evaluated left to right, so
        // the source tree (and the panel lock) is built before the target tree.
        if (_currentMigrationModel == null) {
            _currentMigrationModel = new MigrationModel(_category, getSourceNodes(), getTargetNodes(),
                    new SourceConfigurationInfo(_site.getRootElement()), CATEGORY_PROVIDER);
        }
        return _currentMigrationModel;
    }

    /** 
     * refresh the model, and create new target tree 
     * @param node Target node
     * @return target node
     */
    public TargetNode refresh(final TargetNode node) {
        // Rebuilds the whole source tree from its root. Because the root has no parent, the
        // model's source root is replaced.
        refreshNode(_currentMigrationModel.getSourceNode());

        // The source root is read again here, so the active flags land on the replacement tree
        // rather than the old one.
        _modelProcessor.markActiveSourceNodes(_currentMigrationModel.getSourceNode());

        // Clears the assignable flags across the entire target tree before the requested subtree
        // is rebuilt and returned.
        resetTargetNode(_currentMigrationModel.getTargetNode());

        return refreshNode(node);
    }

    /**
     * When a new selection of source nodes is made, the target tree is reset and the nodes that support the
     * selection are marked as assignable.
     */
    public void updateModel(final Collection<SourceNode> nodes) {
        // Eclipse Assert throws on a null or empty selection.
        Assert.isNotNull(nodes);
        Assert.isLegal(!nodes.isEmpty());

        for (SourceNode sourceNode : nodes) {
            refreshNode(sourceNode);
        }

        // Reset comes before marking, so flags left over from a previous selection do not survive.
        resetTargetNode(_currentMigrationModel.getTargetNode());

        _modelProcessor.markAssignableTargetNodes(nodes, _currentMigrationModel.getTargetNode());
    }

    /**
     * Only an existing element that is not READ_WRITABLE triggers a load and rebuild. A null
     * element or a writable one returns the given node unchanged.
     */
    public TargetNode updateModel(TargetNode targetNode) {
        Assert.isNotNull(targetNode);
        ConfigElement element = targetNode.getElement();

        if (!(element == null || ConfigElement.Status.READ_WRITABLE.equals(element.getStatus()))) {
            ModelManager mgr = _site.getModelManager(_site.getRootElement());
            mgr.queryModelLoad(element);

            // Captured before refreshNode: if the node being refreshed is the root, the model's
            // target root is replaced, and the loop below still walks the old root's direct
            // children.
            final Node oldTarget = _currentMigrationModel.getTargetNode();
            TargetNode newTargetNode = refreshNode(targetNode);

            // Drop the children of target nodes that are still not writable
            for (Node child : oldTarget.getChildren()) {
                // Only direct children of that root are checked; deeper nodes are left as they
                // are.
                if (!ConfigElement.Status.READ_WRITABLE.equals(child.getElement().getStatus())) {
                    child.removeAllChildren();
                }
            }
            return newTargetNode;
        }
        return targetNode;
    }

    /**
     * Recursive. Each child is cast to TargetNode, so the target tree must contain only TargetNode
     * instances.
     */
    private void resetTargetNode(TargetNode targetNode) {
        targetNode.setAssignable(false);

        for (Node child : targetNode.getChildren()) {
            resetTargetNode((TargetNode) child);
        }
    }

    /**
     * Finds the node in the current tree that holds the same object as the given node, builds a
     * fresh subtree for that object, and installs it. It becomes the model root when the found
     * node has no parent; otherwise it is added to that parent. For example, a node directly under
     * the root gets its new subtree added to the root. The lookup must succeed, since its parent
     * is read without a check.
     */
    private TargetNode refreshNode(final TargetNode recivedNode) {
        final Object elemToRefresh = recivedNode.getObject();
        final TargetNode actualTargetNode = _currentMigrationModel.getTargetNode();
        final TargetNode updatingNode = (TargetNode) actualTargetNode.getNodeForElement(elemToRefresh);
        final Node updatingNodeParent = updatingNode.getParent();

        TargetNode result = _modelProcessor.createTargetTree(elemToRefresh);

        if (updatingNodeParent == null) {
            _currentMigrationModel.setTargetNode(result);
        } else {
            updatingNodeParent.addChild(result);
            result.setParent(updatingNodeParent);
        }

        return result;
    }

    /**
     * Unlike the target variant, this silently does nothing when the element is not found in the
     * current source tree. The processor also receives the whole current root.
     */
    private void refreshNode(final SourceNode recivedNode) {
        final ConfigElement elemToRefresh = recivedNode.getElement();
        final SourceNode actualSourceNode = _currentMigrationModel.getSourceNode();
        final SourceNode updatingNode = (SourceNode) actualSourceNode.getNodeForElement(elemToRefresh);

        if (updatingNode != null) {
            final Node updatingNodeParent = updatingNode.getParent();

            SourceNode result = _modelProcessor.updateSourceTree(elemToRefresh, actualSourceNode);

            if (updatingNodeParent == null) {
                _currentMigrationModel.setSourceNode(result);
            } else {
                updatingNodeParent.addChild(result);
                result.setParent(updatingNodeParent);
            }
        }
    }

    /**
     * Get all source nodes
     */
    private SourceNode getSourceNodes() throws ToolBaseException {
        Assert.isNotNull(_sourceModule, "source module must be set!");
        // The lock is acquired once. When clear is followed by getModel, the rebuild reuses the
        // held lock until dispose releases it.
        if (_sourceLock == null) {
            ConfigElement panel = _sourceModule.getAncestor("PanelElem");
            _sourceLock = _site.getManager().getPanelsLoader().acquireLock(panel);
        }
        SourceNode result = _modelProcessor.createSourceTree(_sourceModule);
        // Fresh source trees get their active flags immediately, so a new model starts already
        // marked.
        _modelProcessor.markActiveSourceNodes(result);
        return result;
    }

    /**
     * Get all target nodes
     */
    private TargetNode getTargetNodes() {
        // The target tree always spans the whole site, starting from its root element.
        return _modelProcessor.createTargetTree(_site.getRootElement());
    }

    /**
     * Dispose the resources
     */
    public void dispose() throws ItemException {
        // The lock is released only while the site is still known, because the panels loader is
        // reached through it. Order matters: the lock goes first, then the model, the site, and
        // the processor.
        if (_site != null && _sourceLock != null) {
            _site.getManager().getPanelsLoader().releaseLock(_sourceLock);
            _sourceLock = null;
        }
        clear();
        _site = null;
        if (_modelProcessor != null) {
            _modelProcessor.dispose();
            _modelProcessor = null;
        }
    }

    /**
     * Clean the model
     */
    public void clear() {
        // Drops only the model. The site, lock and processor stay, so the next getModel rebuilds
        // with them.
        _currentMigrationModel = null;
    }

    /** Set the site
     */
    public void setSite(final Site site) {
        Assert.isNotNull(site);

        _site = site;
    }

    /**
     * Looks up the provider for the category, disposes any earlier processor and obtains a new
     * one. A model already cached is kept until clear.
     */
    public void initialize(final ModelCategory category) {
        Assert.isNotNull(category);

        ModelProvider modelProvider = _modelProviderRegistry.getModelProvider(category);

        _category = category;
        if (_modelProcessor != null) {
            _modelProcessor.dispose();
        }
        _modelProcessor = MergeLinesModelProcessorFactory.getMigrationModelProcessor();

        _modelProcessor.setModelProvider(modelProvider);
        _modelProcessor.setSite(_site);
    }

    /** Set the registry of model providers */
    public void setModelProviderRegistry(ModelProviderRegistry modelProviderRegistry) {
        _modelProviderRegistry = modelProviderRegistry;
    }

    public void setSourceModule(ConfigElement sourceModule) {
        _sourceModule = sourceModule;
    }

    /**
     * Static nested class, so it holds no reference to the manager and can be created in the
     * static initializer.
     */
    private static class MergeLinesModelCategoryProvider extends ModelCategoryProvider {

        /**
         * create the supporting of model
         */
        @Override
        protected Map<ModelCategory, Boolean> createSupportingMap() {
            Map<ModelCategory, Boolean> result = new HashMap<>();

            result.put(ModelCategory.HARDWARE, Boolean.TRUE);
            result.put(ModelCategory.DETECTION, Boolean.FALSE);
            result.put(ModelCategory.CONTROL, Boolean.TRUE);
            result.put(ModelCategory.PMI, Boolean.FALSE);
            result.put(ModelCategory.NETWORK, Boolean.FALSE);

            return result;
        }
    }
}
