package com.siemens.fsp.f20.fu20.importlines.model.impl.processors;

import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.constraints.interfaces.CoreConstraints;
import com.siemens.fsp.f20.fu20.importlines.commands.MissingLegacyInfoElementException;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.NodeParameter;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.migration.workflow.ModelProviderRegistry;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Abstract base class for given technology specific model processors
 *
 */
public abstract class ImportLinesModelProcessor {
	private Site _sourceSite;

	private Site _targetSite;

	private ModelProvider _modelProvider;

	private ModelProviderRegistry _modelProviderRegistry;

	private String _configurationType;

	/**
	 * Create the source tree.
	 *
	 * @param rootElement
	 *            the element that is treated as root in the tree
	 * @return a node representing the root of the tree
	 */
	public abstract SourceNode createSourceTree(final ConfigElement rootElement);

	/**
	 * Create the target tree.
	 *
	 * @param rootElement
	 *            the element that is treated as root in the tree
	 * @return a node representing the root of the tree
	 */
	public TargetNode createTargetTree(final Object rootElement) {
		return createTargetTreeRecursively(rootElement);
	}

	/**
	 * Method for checking the active regions in the source tree upon opening of the wizard page if
	 * no configuration area has been preselected.
	 *
	 * @param rootNode
	 *            the root node of the source tree
	 */
	public abstract void markActiveSourceNodes(final SourceNode rootNode);

	/**
	 * Method for checking for the given source node selection, if assigning this selection to the
	 * given target node is potentially possible
	 *
	 * @param sourceNodes
	 *            the collection of nodes that have been selected in the source tree
	 * @param targetNode
	 *            the target node the given source nodes are potentially to be assigned to
	 */
	public abstract void markAssignableTargetNodes(final Collection<SourceNode> sourceNodes, final TargetNode targetNode);

	/**
	 * Retrieves the problems imported from the architect for the given migration node element
	 */
	protected void retrieveProblemsForNode(final Node node) {
		if (node.getElement() != null) {
			List<? extends ModelProblem> problems = _sourceSite.getProblemManager().getProblems(node.getElement());
			if (!problems.isEmpty()) {
				//Clean out address problems
				Iterator<? extends ModelProblem> iterator = problems.iterator();
				while (iterator.hasNext()) {
					final ModelProblem problem = iterator.next();
					if ("address".equals(problem.getFeatureName())) {
						iterator.remove();
					}
				}
				if (!problems.isEmpty()) {
					// The parameter is stored only when problems remain, so a missing parameter
					// means the node has no problems.
					node.addParameter(NodeParameter.PROBLEMS, problems);
				}
			}
		}
	}

	/**
	 * Returns the model problems from the architect for the given node in the import tree.
	 * @param node the node
	 * @return the problems of the element that was given in <code>retrieveProblemsForNode</code>.
	 */
	protected Collection<ModelProblem> getProblemsForNode(final Node node) {
		final Object parameterObject = node.getParameter(NodeParameter.PROBLEMS);
		
		@SuppressWarnings("unchecked")
		final Collection<?> rawProblems = parameterObject == null ? new LinkedList<Object>() : (Collection<?>) parameterObject;
		
		final Collection<ModelProblem> processedProblems = new ArrayList<ModelProblem>(rawProblems.size());
		for (Object rawProblem : rawProblems) {
			if (rawProblem instanceof ModelProblem) {
				processedProblems.add((ModelProblem) rawProblem);
			}
		}
		return processedProblems;
	}

	/**
	 * Helper method for adding the given elements to the source tree.
	 *
	 * @param rootNode
	 *            the root node of the migration tree
	 * @param elements
	 *            the elements to migrate
	 * @param skipPanel
	 *            whether the elements' parent panels shall be skipped in the hierarchy building
	 *            process
	 */
	protected void appendElementsToSourceTree(final SourceNode rootNode, final List<ConfigElement> elements,
			final boolean skipPanel) {
		for (final ConfigElement element : elements) {
			// Elements already in the tree are skipped, so duplicates in the input produce one
			// node.
			if (rootNode.getNodeForElement(element) != null) {
				continue;
			}

			ConfigElement current = element;
			final List<ConfigElement> hierarchyElements = new LinkedList<ConfigElement>();
			// Walks up the ancestors, collecting elements until an ancestor already has a node or
			// the topmost element is reached. The topmost element, the one with no parent, is
			// never added. Panels are left out when skipPanel is set, so their children hang under
			// the panel's parent.
			while (true) {
				if (!(skipPanel && current.isInstanceOf("PanelElem"))) {
					hierarchyElements.add(current);
				}
				current = current.getParent();
				final SourceNode node = (SourceNode) rootNode.getNodeForElement(current);
				if ((node == null) && (current.getParent() != null)) {
					// Not yet in tree, so continue with the tree hierarchy
					continue;
				}
				// Collected bottom-up, so it is reversed to create the nodes top-down, each new
				// node becoming the parent of the next.
				Collections.reverse(hierarchyElements);
				// Without an existing ancestor node, the chain is attached directly under the root
				// node.
				SourceNode parentNode = node != null ? node : rootNode;
				for (final ConfigElement hierarchyElement : hierarchyElements) {
					parentNode = createSourceNode(hierarchyElement, parentNode);
				}
				break;
			}
		}
	}

	/**
	 * Helper method for creating a node for the given element as a child of the given parent node.
	 *
	 * @param element
	 *            the element for which to create a node
	 * @param parentNode
	 *            the parent node
	 * @return the new child node
	 */
	protected SourceNode createSourceNode(final ConfigElement element, final SourceNode parentNode) {
		final SourceNode childNode = new SourceNode(element);
		childNode.setParent(parentNode);
		parentNode.addChild(childNode);
		// Check for model problems with the given element/node
		retrieveProblemsForNode(childNode);
		return childNode;
	}

	private TargetNode createTargetTreeRecursively(final Object element) {
		final TargetNode parentNode = new TargetNode(element);
		parentNode.setAssignable(false);
		// Only non-ConfigElement objects and read-writable elements are expanded. Other elements
		// become leaves, and every node starts as not assignable.
		if (!(element instanceof ConfigElement)
				|| ConfigElement.Status.READ_WRITABLE.equals(((ConfigElement) element).getStatus())) {
			// Delegate the creation of the target tree to the given model provider implementation
			for (final Object childElem : _modelProvider.getChildren(element)) {
				if (_modelProvider.accept(element, childElem)) {
					final TargetNode childNode = createTargetTreeRecursively(childElem);
					childNode.setParent(parentNode);
					parentNode.addChild(childNode);
				}
			}
			return parentNode;
		}
		return parentNode;
	}

	/**
	 * Has three results: null forbids assignment, an empty list means unconstrained, and one panel
	 * means assignment is restricted to that panel.
	 */
	protected Collection<ConfigElement> getConstrainedPanel(final Collection<ConfigElement> sourceElements) {
		ConfigElement constrainedPanel = null;
		for (final ConfigElement sourceElement : sourceElements) {
			final List<ConfigElement> linkedLines = getLinkedElements(sourceElement);
			if (linkedLines != null) {
				// In any case all linked lines have to be migrated already
				if (!ImportLinesModelUtils.areElementsMigrated(linkedLines, getTargetSite())) {
					// Not migrated yet, so assignment is not allowed
					return null;
				}
				final List<ConfigElement> newConstrainedPanels = getPanelsForElements(linkedLines);
				if (!newConstrainedPanels.isEmpty()) {
					final ConfigElement newConstrainedPanel = newConstrainedPanels.get(0);
					// The assignment is refused when the linked lines lie in more than one panel,
					// or in a different panel than an earlier element's.
					if ((newConstrainedPanels.size() > 1)
							|| ((constrainedPanel != null) && !constrainedPanel.equals(newConstrainedPanel))) {
						// Selected elements seem to belong to different panels,
						// no assignment via drag-drop is allowed!
						return null;
					} else if (newConstrainedPanel != null) {
						// Assignment of the selected elements to a target node
						// is constrained to the newly identified panel
						constrainedPanel = newConstrainedPanel;
					}
				}
			}
		}
		if (constrainedPanel != null) {
			return Collections.singletonList(constrainedPanel);
		}
		// Assignment of the selected elements to a target node might not be constrained
		// -> None of the selected elements is linked to any existing migrated element
		return Collections.emptyList();
	}

	/**
	 * Returns all existing target panels that contain the old
	 * elements (given by collection linkedElements) that were migrated via the import wizard.
	 *
	 * @param linkedElements
	 *            the elements of the source configuration for which to search the panels in target
	 *            configuration that contain them.
	 * @return the collection of panels that contain the migrated elements that were elements in
	 *         linkedElements.
	 */
	private List<ConfigElement> getPanelsForElements(final Collection<ConfigElement> linkedElements) {
		final Set<ConfigElement> panels = new HashSet<ConfigElement>();
		final Collection<String> legacyIDs = ImportLinesModelUtils.getLegacyIDs(getTargetSite());
		// The try covers the whole loop, so the first linked element without a legacy id ends the
		// search. Panels found before that point are kept.
		try {
			for (final ConfigElement linkedElement : linkedElements) {
				final String lineLegacyID = ImportLinesModelUtils.getLegacyID(linkedElement, false);
				if (legacyIDs.contains(lineLegacyID)) {
					// The linked line is already in the target configuration,
					// so get its parent panel and add it to the collection of panels
					// that contains the linked lines.
					final ConfigElement targetElement = ImportLinesModelUtils.findElementWithLegacyID(
							getTargetSite().getRootElement(), lineLegacyID);
					// The set removes duplicate panels when several linked lines share one.
					panels.add(targetElement.getAncestor("PanelElem"));
				}
			}
		} catch (final MissingLegacyInfoElementException e) {
			// No legacy element id -> not linked to another target element
		}
		return new LinkedList<ConfigElement>(panels);
	}

	protected List<ConfigElement> getLinkedElements(final ConfigElement element) {
		// By default there are no links, so getConstrainedPanel returns the empty, unconstrained
		// result.
		return Collections.<ConfigElement> emptyList();
	}

	protected boolean isElementAllowed(final Object element) {
		return true;
	}

	protected boolean canElementBePasted(final ConfigElement element, final ConfigElement targetParent) {
		// Pasting needs a child group that takes the element's type. Without one, the constraints
		// are not consulted at all.
		final ChildGroup childGroup = targetParent.getElementType().getChildGroupForChildType(element.getElementType());
		if (childGroup != null) {
			final CoreConstraints constraints = getTargetSite().getConstraints().getCoreConstraints();
			return constraints.isPasteElementAllowed(element, targetParent, childGroup);
		}
		return false;
	}

	/**
	 * Sets the source site
	 *
	 * @param sourceSite
	 *            the site of the source configuration
	 */
	public void setSourceSite(final Site sourceSite) {
		_sourceSite = sourceSite;
	}

	/**
	 * Sets the target site
	 *
	 * @param targetSite
	 *            the site of the target configuration
	 */
	public void setTargetSite(final Site targetSite) {
		_targetSite = targetSite;
	}

	/**
	 * Sets the model provider for the SRC configuration
	 *
	 * @param modelProvider
	 *            ModelProvider object
	 */
	public void setModelProvider(final ModelProvider modelProvider) {
		_modelProvider = modelProvider;
	}

	/**
	 * Sets the model provider registry
	 *
	 * @param modelProviderRegistry
	 *            the model provider registry
	 */
	public void setModelProviderRegistry(final ModelProviderRegistry modelProviderRegistry) {
		_modelProviderRegistry = modelProviderRegistry;
	}

	/**
	 * Sets the SRC configuration type on which the wizard is applied for
	 *
	 * @param configurationType
	 *            the fully qualified name of the configuration to be parsed
	 */
	public void setConfigurationType(final String configurationType) {
		_configurationType = configurationType;
	}

	/**
	 * Returns the source site for this processor
	 *
	 * @return the source site.
	 */
	protected Site getSourceSite() {
		return _sourceSite;
	}

	/**
	 * Returns the target site for this processor
	 *
	 * @return the target site.
	 */
	protected Site getTargetSite() {
		return _targetSite;
	}

	/**
	 * Returns the model provider that should be used for migration
	 *
	 * @return the model provider.
	 */
	protected ModelProvider getModelProvider() {
		return _modelProvider;
	}

	/**
	 * Returns the model provider registry
	 *
	 * @return the model provider registry
	 */
	protected ModelProviderRegistry getModelProviderRegistry() {
		return _modelProviderRegistry;
	}

	/**
	 * Returns the SRC configuration that is used as the migration source
	 *
	 * @return the SRC configuration type
	 */
	public String getConfigurationType() {
		return _configurationType;
	}

	/**
	 * Helper routine to cleanup used resources.
	 */
	public void dispose() {
		// Clears the provider and both sites. Further calls that use them will then fail.
		_modelProvider = null;
		_targetSite = null;
		_sourceSite = null;
	}
}
