/*
 * Keeps one shared migration model that pairs a source tree, built from a configuration root, with
 * a target tree, built from a site's root element, and answers refresh and assignability requests
 * on it. Callers set the source root, target site and provider registry, then call initialize to
 * create a model processor from those values, and only then call getModel, which builds and caches
 * the model. refresh and both updateModel methods work on that cached model and delegate tree
 * building and flag marking to the current processor. clear drops the cached model so the next
 * getModel rebuilds it, and dispose also releases the processor and the inputs.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.model.impl;

import com.siemens.fsp.f20.fu20.applicationtemplates.model.impl.processors.APTModelProcessor;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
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

public class APTModelManager
{
    /**
     * Holder idiom: the JVM creates INSTANCE when getInstance first touches this class, and class
     * initialization is thread-safe, so no locking is needed.
     */
    private static final class ApplicationTemplatesModelManagerHolder
    {
        private static final APTModelManager INSTANCE = new APTModelManager();

    }

    /**
     * Static, so every model built by this manager shares the same category provider.
     */
    private static ModelCategoryProvider _categoryProvider = new APTModelCategoryProvider();
    /**
     * Cached result of getModel; refresh and both updateModel methods dereference it, so getModel
     * must have run first.
     */
    private MigrationModel _currentMigrationModel;

    private ConfigElement _sourceRoot;
    private Site _targetSite;

    private APTModelProcessor _modelProcessor;

    private ModelProviderRegistry _modelProviderRegistry;

    private ModelCategory _category;

    public static APTModelManager getInstance()
    {
        return ApplicationTemplatesModelManagerHolder.INSTANCE;
    }

    /**
     * Builds the model lazily on the first call and returns the same object afterwards until clear
     * or dispose resets it; building needs initialize to have set the category and processor.
     */
    public MigrationModel getModel() throws ToolBaseException
    {
        if (_currentMigrationModel == null)
        {
            _currentMigrationModel = new MigrationModel(_category, getSourceNodes(), getTargetNodes(), getSourceConfigurationInfo(),
                    _categoryProvider);
        }
        return _currentMigrationModel;
    }

    /**
     * Order matters: active flags are recomputed on the whole source tree and all assignable flags
     * are cleared before the given node's subtree is rebuilt from its element.
     */
    public TargetNode refresh(TargetNode targetNode)
    {
        _modelProcessor.markActiveSourceNodes(_currentMigrationModel.getSourceNode());
        resetTargetNode(_currentMigrationModel.getTargetNode());
        return refreshNode(targetNode);
    }

    /**
     * Clears every assignable flag first, so with two or more source nodes, where the processor
     * marks nothing, all target nodes end up unassignable.
     */
    public void updateModel(Collection<SourceNode> sourceNodes)
    {
        Assert.isNotNull(sourceNodes);
        Assert.isLegal(!sourceNodes.isEmpty());
        resetTargetNode(_currentMigrationModel.getTargetNode());
        _modelProcessor.markAssignableTargetNodes(sourceNodes, _currentMigrationModel.getTargetNode());
    }

    /**
     * Loads a not yet writable element through the site's model manager and rebuilds its node; a
     * node with no element or an already READ_WRITABLE element is returned as it is.
     */
    public TargetNode updateModel(TargetNode targetNode)
    {
        Assert.isNotNull(targetNode);
        /*
         * If node's element is already loaded, we don't need to reload the site!
         */
        ConfigElement element = targetNode.getElement();
        if ((element == null) || (ConfigElement.Status.READ_WRITABLE.equals(element.getStatus())))
        {
            return targetNode;
        }
        ModelManager modelManager = _targetSite.getModelManager(_targetSite.getRootElement());
        modelManager.queryModelLoad(element);

        TargetNode rootNode = _currentMigrationModel.getTargetNode();
        TargetNode refreshedNode = refreshNode(targetNode);

        // Only the root's direct children are checked: any that are still not READ_WRITABLE lose
        // their child nodes.
        for (Node childNode : rootNode.getChildren())
        {
            if (!ConfigElement.Status.READ_WRITABLE.equals(childNode.getElement().getStatus()))
            {
                childNode.removeAllChildren();
            }
        }

        return refreshedNode;
    }

    /**
     * Recursively sets assignable to false on the node and every descendant, assuming every child
     * is a TargetNode.
     */
    private void resetTargetNode(TargetNode node)
    {
        node.setAssignable(false);
        for (Node childNode : node.getChildren())
        {
            resetTargetNode((TargetNode) childNode);
        }
    }

    /**
     * Finds the node holding the same element in the current target tree, builds a new subtree for
     * that element, and either makes it the model's new root, when the found node has no parent,
     * or attaches it under that parent.
     */
    private TargetNode refreshNode(TargetNode targetNode)
    {
        ConfigElement element = targetNode.getElement();
        TargetNode rootNode = _currentMigrationModel.getTargetNode();
        TargetNode elementNode = (TargetNode) rootNode.getNodeForElement(element);
        Node parentNode = elementNode.getParent();

        TargetNode replacementNode = _modelProcessor.createTargetTree(element);
        if (parentNode == null)
        {
            _currentMigrationModel.setTargetNode(replacementNode);
        }
        else
        {
            parentNode.addChild(replacementNode);
            replacementNode.setParent(parentNode);
        }
        return replacementNode;
    }

    private SourceConfigurationInfo getSourceConfigurationInfo()
    {
        return new SourceConfigurationInfo(_sourceRoot);
    }

    /**
     * The source tree is built and then its active flags are set, so a fresh model already shows
     * which source nodes can be picked.
     */
    private SourceNode getSourceNodes() throws ToolBaseException
    {
        SourceNode rootNode = _modelProcessor.createSourceTree(_sourceRoot);
        _modelProcessor.markActiveSourceNodes(rootNode);

        return rootNode;
    }

    private TargetNode getTargetNodes()
    {
        return _modelProcessor.createTargetTree(_targetSite.getRootElement());
    }

    /**
     * Releases the processor only if initialize created one; after this, initialize must run again
     * before getModel.
     */
    public void dispose() throws ItemException
    {
        clear();
        _sourceRoot = null;
        _targetSite = null;
        if (_modelProcessor != null)
        {
            _modelProcessor.dispose();
            _modelProcessor = null;
        }
    }

    public void clear()
    {
        _currentMigrationModel = null;
    }

    public void setSourceRoot(ConfigElement sourceRoot)
    {
        Assert.isNotNull(sourceRoot);
        _sourceRoot = sourceRoot;
    }

    public void setTargetSite(Site targetSite)
    {
        Assert.isNotNull(targetSite);
        _targetSite = targetSite;
    }

    /**
     * The processor receives the source root and target site as they are now, so setSourceRoot and
     * setTargetSite must be called first; the registry must also be set, since it is read here.
     * Any earlier processor is disposed and replaced.
     */
    public void initialize(ModelCategory category)
    {
        Assert.isNotNull(category);
        ModelProvider modelProvider = _modelProviderRegistry.getModelProvider(category);
        _category = category;

        if (_modelProcessor != null)
        {
            _modelProcessor.dispose();
        }
        _modelProcessor = new APTModelProcessor();
        _modelProcessor.setModelProvider(modelProvider);
        _modelProcessor.setSourceRoot(_sourceRoot);
        _modelProcessor.setTargetSite(_targetSite);
    }

    public void setModelProviderRegistry(ModelProviderRegistry modelProviderRegistry)
    {
        _modelProviderRegistry = modelProviderRegistry;
    }

    /**
     * createSupportingMap returns five categories, each mapped to TRUE.
     */
    private static class APTModelCategoryProvider extends ModelCategoryProvider
    {
        /*
         * (non-Javadoc)
         * @see
         * com.siemens.fsp.f20.fu20.migration.model.ModelCategoryProvider#createSupportingMap()
         */
        @Override
        protected Map<ModelCategory, Boolean> createSupportingMap()
        {
            Map<ModelCategory, Boolean> result = new HashMap<>();
            result.put(ModelCategory.HARDWARE, Boolean.TRUE);
            result.put(ModelCategory.DETECTION, Boolean.TRUE);
            result.put(ModelCategory.CONTROL, Boolean.TRUE);
            result.put(ModelCategory.PMI, Boolean.TRUE);
            result.put(ModelCategory.NETWORK, Boolean.TRUE);
            return result;
        }
    }
}
