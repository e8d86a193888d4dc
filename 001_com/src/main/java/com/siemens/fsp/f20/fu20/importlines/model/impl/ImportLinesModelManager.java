package com.siemens.fsp.f20.fu20.importlines.model.impl;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.importlines.model.impl.processors.ImportLinesModelProcessor;
import com.siemens.fsp.f20.fu20.importlines.model.impl.processors.ImportLinesModelProcessorFactory;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesResourceKeys;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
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
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Holds the state of one import session: source and target sites, the category, the processor and
 * a lock on the first station of the source site. Nothing here is synchronized, so callers are
 * expected to use it from one thread, and the setters plus initialize must run before getModel.
 */
public final class ImportLinesModelManager {

	/**
	 * Singleton instance holder
	 */
	private static final class ImportLinesModelManagerHolder {
		/**
		 * single instance
		 */
		private static final ImportLinesModelManager INSTANCE = new ImportLinesModelManager();
	}

	/**
	 * Getter to the singleton instance.
	 *
	 * @return the singleton instance
	 */
	public static ImportLinesModelManager getInstance() {
		return ImportLinesModelManagerHolder.INSTANCE;
	}

	private ImportLinesModelManager() {
		// do nothing
	}

	private MigrationModel _currentMigrationModel;

	private Site _sourceSite;

	private Site _targetSite;

	private ImportLinesModelProcessor _modelProcessor;

	private ModelProviderRegistry _modelProviderRegistry;

	private ModelCategory _category;

	private String _configurationType;

	private ModelCategoryProvider _categoryProvider;

	private LockItem _sourceLock;

	/**
	 * Get the migration model. It will create the model if not already created.
	 *
	 * @return the migration model
	 */
	public MigrationModel getModel() throws ToolBaseException {

		if (_currentMigrationModel == null) {
			// The source tree is built before the target tree, and building it may throw when the
			// source site has no station; the model then stays null and the next call tries again.
			_currentMigrationModel = new MigrationModel(_category, getSourceNodes(), getTargetNodes(),
					getSourceConfigurationInfo(), getModelCategoryProvider());
		}

		return _currentMigrationModel;
	}

	/**
	 * Refreshes the target node
	 *
	 * @param targetNode
	 *            the target node (tree) to be refreshed
	 */
	public TargetNode refresh(TargetNode targetNode) {

		// Only valid after getModel has built the model; otherwise the migration model is null and
		// this call fails. Flags are reset before the subtree is rebuilt so no stale assignability
		// survives.
		_modelProcessor.markActiveSourceNodes(_currentMigrationModel.getSourceNode());

		resetTargetNode(_currentMigrationModel.getTargetNode());

		return refreshNode(targetNode);
	}

	/**
	 * Updates the model. This includes:
	 *
	 * <ul>
	 * <li>reset existing flags and settings</li>
	 * <li>check for assignability of selections</li>
	 * </ul>
	 */
	public void updateModel(Collection<SourceNode> sourceNodes) {

		Assert.isNotNull(sourceNodes);
		// An empty selection is rejected because assignability is only meaningful against at least
		// one source node.
		Assert.isLegal(!sourceNodes.isEmpty());

		// All assignable flags in the whole target tree are cleared first, so nodes marked for an
		// earlier selection do not stay marked.
		resetTargetNode(_currentMigrationModel.getTargetNode());

		_modelProcessor.markAssignableTargetNodes(sourceNodes, _currentMigrationModel.getTargetNode());
	}

	/**
	 * Updates the model. This includes:
	 *
	 * <ul>
	 * <li>loading of an element that is not yet read-writable</li>
	 * <li>refreshing the corresponding target node</li>
	 * </ul>
	 */
	public TargetNode updateModel(TargetNode targetNode) {

		Assert.isNotNull(targetNode);

		ConfigElement element = targetNode.getElement();
		// Elements that are already read-writable need no load, so the node is returned unchanged.
		if (element != null && !ConfigElement.Status.READ_WRITABLE.equals(element.getStatus())) {

			// The load is queried through the manager of the target root element; the subtree is
			// rebuilt afterwards so it reflects the newly loaded content.
			ModelManager modelManager = _targetSite.getModelManager(_targetSite.getRootElement());
			modelManager.queryModelLoad(element);

			TargetNode projectNode = _currentMigrationModel.getTargetNode();
			TargetNode newNode = refreshNode(targetNode);

			// Program nodes that are still not read-writable lose their children, so only loaded
			// programs show subtrees.
			for (Node programNode : projectNode.getChildren()) {
				if (!ConfigElement.Status.READ_WRITABLE.equals(programNode.getElement().getStatus())) {
					programNode.removeAllChildren();
				}
			}

			return newNode;
		}

		return targetNode;
	}

	private void resetTargetNode(TargetNode node) {

		// reset own attributes
		node.setAssignable(false);

		for (Node child : node.getChildren()) {
			// Every child is cast to TargetNode; a target tree holding any other Node kind would
			// make this throw ClassCastException.
			resetTargetNode((TargetNode) child);
		}
	}

	private TargetNode refreshNode(TargetNode targetNode) {

		Object object = targetNode.getObject();
		TargetNode rootNode = _currentMigrationModel.getTargetNode();
		// The node is looked up again by its object in the current tree, because the passed node
		// may be a stale instance. The cast assumes the lookup finds a node; a missing one fails
		// on getParent.
		TargetNode nodeToRefresh = (TargetNode) rootNode.getNodeForElement(object);

		Node parent = nodeToRefresh.getParent();
		TargetNode newTargetNode = _modelProcessor.createTargetTree(object);

		// A node without a parent is the root, so the whole model tree is replaced instead of a
		// child being attached.
		if (parent == null) {
			_currentMigrationModel.setTargetNode(newTargetNode);
		} else {
			// The new subtree is added to the parent, but the old node is not removed here.
			parent.addChild(newTargetNode);
			newTargetNode.setParent(parent);
		}

		return newTargetNode;
	}

	private SourceConfigurationInfo getSourceConfigurationInfo() {
		ConfigElement sourceSiteRootElement = _sourceSite.getRootElement();
		return new SourceConfigurationInfo(sourceSiteRootElement);
	}

	/**
	 * Returns an object holding the source nodes
	 *
	 * @return the source node (tree)
	 * @throws ToolBaseException
	 */
	private SourceNode getSourceNodes() throws ToolBaseException {

		ConfigElement sourceSiteRootElement = _sourceSite.getRootElement();

		// The lock is taken only once per session and kept across clear(); dispose() releases it.
		if (_sourceLock == null) {

			List<ConfigElement> stations = SiteElementUtils.getStations(sourceSiteRootElement, false);

			if (stations == null || stations.isEmpty()) {

				// Without at least one station there is nothing to lock, so building the model is
				// aborted.
				throw new ToolBaseException(ImportLinesResourceKeys.EXCEPTION_STATION_MISSING.getLocalizationKey()) {
					private static final long serialVersionUID = 1L;
				};
			}

			// Only the first station is locked, even when the site has several.
			_sourceLock = _sourceSite.getManager().getPanelsLoader().acquireLock(stations.get(0));
		}

		SourceNode sourceNode = _modelProcessor.createSourceTree(sourceSiteRootElement);

		// initial setup for expansions and selection.
		_modelProcessor.markActiveSourceNodes(sourceNode);

		return sourceNode;
	}

	/**
	 * Returns an object holding the target nodes
	 *
	 * @return the target node (tree)
	 */
	private TargetNode getTargetNodes() {

		ConfigElement targetSiteRootElement = _targetSite.getRootElement();

		return _modelProcessor.createTargetTree(targetSiteRootElement);
	}

	private ModelCategoryProvider getModelCategoryProvider() {

		if (_categoryProvider == null) {
			// The provider is cached until clear(); a configuration type set later does not take
			// effect before then.
			_categoryProvider = new ImportLinesModelCategoryProvider(_configurationType);
		}

		return _categoryProvider;
	}

	/**
	 * Releases all resources held by the model manager
	 */
	public void dispose() throws ItemException {

		// The lock is released before the site reference is dropped, because releasing needs the
		// site's panels loader. The lock field is then reset to null.
		if (_sourceSite != null && _sourceLock != null) {
			_sourceSite.getManager().getPanelsLoader().releaseLock(_sourceLock);
		}
		_sourceLock = null;

		clear();

		_sourceSite = null;
		_targetSite = null;

		// The registry, category and configuration type are kept; a later initialize can reuse
		// them.
		if (_modelProcessor != null) {
			_modelProcessor.dispose();
			_modelProcessor = null;
		}
	}

	/**
	 * Clears all resources held by the model manager, but does not release the site references.
	 */
	public void clear() {
		_currentMigrationModel = null;
		_categoryProvider = null;
	}

	/**
	 * Sets the source site
	 *
	 * @param sourceSite
	 */
	public void setSourceSite(Site sourceSite) {
		Assert.isNotNull(sourceSite);
		_sourceSite = sourceSite;
	}

	/**
	 * Sets the target site
	 *
	 * @param targetSite
	 */
	public void setTargetSite(Site targetSite) {
		Assert.isNotNull(targetSite);
		_targetSite = targetSite;
	}

	/**
	 * Sets the configuration type this model manager is used for.
	 *
	 * @param configurationType
	 *            the configuration type
	 */
	public void setConfigurationType(String configurationType) {
		_configurationType = configurationType;
	}

	/**
	 * Initializes the model manager for a migration model of a specific category.
	 *
	 * @param category
	 *            the category this should be initialized for.
	 */
	public void initialize(ModelCategory category) {

		Assert.isNotNull(category);

		// The provider is looked up before the fields change. The registry must already be set, or
		// this throws NullPointerException.
		ModelProvider modelProvider = _modelProviderRegistry.getModelProvider(category);

		_category = category;
		// A processor from an earlier initialize is disposed before it is replaced. The sites and
		// configuration type are copied in as they are now, so they must be set before this call.
		if (_modelProcessor != null) {
			_modelProcessor.dispose();
		}
		_modelProcessor = ImportLinesModelProcessorFactory.getMigrationModelProcessor(category, _configurationType);
		_modelProcessor.setModelProvider(modelProvider);
		_modelProcessor.setModelProviderRegistry(_modelProviderRegistry);
		_modelProcessor.setSourceSite(_sourceSite);
		_modelProcessor.setTargetSite(_targetSite);
		_modelProcessor.setConfigurationType(_configurationType);
	}

	/**
	 * Sets the {@link ModelProviderRegistry}
	 *
	 * @param modelProviderRegistry
	 */
	public void setModelProviderRegistry(ModelProviderRegistry modelProviderRegistry) {
		_modelProviderRegistry = modelProviderRegistry;
	}

	/**
	 * Extension of {@link ModelCategoryProvider} to check, if the detection tab shall be supported or not.
	 */
	private static class ImportLinesModelCategoryProvider extends ModelCategoryProvider {

		/** the configuration type for which detection model shall be supported */
		private static final List<String> DETECTION_TYPES = Arrays.asList(new String[] { "FIRECADTOFS20" });

		private boolean _showDetection = false;

		public ImportLinesModelCategoryProvider(String configurationType) {
			// Detection is shown only for configuration types in DETECTION_TYPES; a null type
			// gives false.
			_showDetection = DETECTION_TYPES.contains(configurationType);
		}

		@Override
		protected Map<ModelCategory, Boolean> createSupportingMap() {

			Map<ModelCategory, Boolean> result = new HashMap<>();

			result.put(ModelCategory.HARDWARE, Boolean.TRUE);
			result.put(ModelCategory.DETECTION, _showDetection);
			result.put(ModelCategory.CONTROL, Boolean.TRUE);
			// PMI and NETWORK are never supported for import lines, whatever the configuration
			// type.
			result.put(ModelCategory.PMI, Boolean.FALSE);
			result.put(ModelCategory.NETWORK, Boolean.FALSE);

			return result;
		}
	}
}
