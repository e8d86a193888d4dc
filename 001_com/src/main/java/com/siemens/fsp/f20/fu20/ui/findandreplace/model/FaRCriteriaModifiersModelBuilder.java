/*
 * Creates the criteria modifiers model with defaults and later reconciles it with incoming
 * parameters, the main criterion and the reference element. getModel builds the category tree from
 * the current metadata, presets its first child as the category and adds four presentation entries
 * for the scope and match option pairs. updateModel replaces the modifier state, forces exact
 * matching or entire-site scope when the context rules out the alternative, and rewrites those
 * four entries. Category labels are indented with the level separator read from the datastore, and
 * the first tree entry is an all-categories node.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.model;

import com.siemens.fsp.f20.fu20.common.toolmodel.ExtendedBaseNode;
import com.siemens.fsp.f20.fu20.core.executor.helpers.Datastore;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configmetadata.HierarchicalEnumValue;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.resources.bdv.properties.ModelTextProperty;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementCollectorCriteria;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * Builder for criteria modifiers section - model and DTO
 */
public class FaRCriteriaModifiersModelBuilder {

	private String _categoryLevelSeparator;
	private String _allCategoryTextCategoryCombo;

	public FaRCriteriaModifiersModelBuilder(Datastore datastore) {
		// Both values are cast to String, so the datastore must hold strings or null under these
		// keys.
		_categoryLevelSeparator = (String) datastore.getData("categoryLevelSeparator");
		_allCategoryTextCategoryCombo = (String) datastore.getData("allCategoryTextCategoryCombo");
	}

	public FaRCriteriaModifiersModel getModel() {
		FaRCriteriaModifiersModel criteriaModifiersModel = new FaRCriteriaModifiersModel();
		ExtendedBaseNode rootCategoryNode = getElementTypeCategories();

		// Defaults: search the entire site, match exactly, skip unloaded stations and go zero
		// levels down.
		FaRCriteriaModifiers criteriaModifiers = new FaRCriteriaModifiers();
		criteriaModifiers.setIncludeUnloadedStations(false);
		criteriaModifiers.setIsEntireSiteUsed(true);
		criteriaModifiers.setIsExact(true);
		criteriaModifiers.setLevelsDown(0);

		criteriaModifiersModel.setElementTypeCategories(rootCategoryNode);
		criteriaModifiersModel.setCurrentState(criteriaModifiers);
		List<PresentationElemNode> modifiersPresentation = new LinkedList<>();
		criteriaModifiersModel.setPresentation(modifiersPresentation);

		// The default tree is never null, but an overriding getElementTypeCategories may return
		// null; a tree without children leaves the preset category null.
		if (rootCategoryNode != null) {
			ExtendedBaseNode firstCategory = getFirstCategory(criteriaModifiersModel);
			criteriaModifiers.setElementCategory(firstCategory);
		}
		List<PresentationElemNode> presentation = new ArrayList<>();
		// The fourth argument mirrors the option state, so each pair gets opposite values: with
		// the defaults, 1124 (entire site) and 1126 (exactly) get true, while 1125 and 1127 get
		// false.
		FaRModelUtils.addPresentationToList(1124, true, true,
				criteriaModifiers.isEntireSiteUsed(), GlobalResourceKeys.BUTTON_ENTIRE_SITE_RESOURCE_KEY, presentation);
		FaRModelUtils.addPresentationToList(1125, true, true,
				!criteriaModifiers.isEntireSiteUsed(), GlobalResourceKeys.BUTTON_SELECTED_SUBTREE_RESOURCE_KEY,
				presentation);
		FaRModelUtils.addPresentationToList(1126, true, true,
				criteriaModifiers.isExact(), GlobalResourceKeys.BUTTON_EXACTLY_RESOURCE_KEY, presentation);
		FaRModelUtils.addPresentationToList(1127, true, true,
				!criteriaModifiers.isExact(), GlobalResourceKeys.BUTTON_INCLUDE_RESOURCE_KEY, presentation);
		criteriaModifiersModel.setPresentation(presentation);
		return criteriaModifiersModel;

	}

	/**
	 * Mutates and returns the given model when there is one. If parameters is null or carries no
	 * modifiers, nothing changes, and a null model is then returned as null.
	 */
	public FaRCriteriaModifiersModel updateModel(FaRCriteriaModifiersModel model, FaRParameters parameters,
			ElementCollectorCriteria newMainCriterion, ConfigElementID referenceElementID) {
		// Eclipse Assert throws when both are null, because there would be nothing to return or
		// build from.
		Assert.isTrue((model != null) || (parameters != null));
		FaRCriteriaModifiersModel newModel = model;
		boolean isExactAllowed = true;
		// Including is only offered for criteria of type 3; any other type or a null criterion
		// leaves this false.
		boolean isIncludeAllowed = (newMainCriterion != null) && (3 == newMainCriterion.getType());
		if ((parameters != null) && (parameters.getFaRCriteriaModifiers() != null)) {
			FaRCriteriaModifiers modifiers = parameters.getFaRCriteriaModifiers();
			if (newModel != null) {
				newModel.setCurrentState(modifiers);
				// A missing category is filled with the tree's first child, normally the
				// all-categories node; a freshly created model has an empty tree, so this is only
				// done for an existing model.
				if (modifiers.getElementCategory() == null) {
					ExtendedBaseNode presetCategory = getFirstCategory(newModel);
					modifiers.setElementCategory(presetCategory);
				}
			}
			else {
				newModel = new FaRCriteriaModifiersModel(modifiers);
			}

			// Forces exact matching whenever the main criterion rules out including: for a type 2
			// criterion isIncludeAllowed is false, so isExact becomes true whatever was passed in.
			newModel.getCurrentState().setIsExact(newModel.getCurrentState().isExact() || !isIncludeAllowed);


			boolean isButtonEntireSiteSelected = newModel.getCurrentState().isEntireSiteUsed();
			// With no loaded configuration root, or when the reference element is that root,
			// searching a subtree equals searching the whole site, so entire site is forced on
			// below.
			boolean isSiteSelected = ((getConfigurationRoot() == null)
					|| getConfigurationRoot().getID().equals(referenceElementID));

			if (isSiteSelected) {
				isButtonEntireSiteSelected = true;
				newModel.getCurrentState().setIsEntireSiteUsed(isButtonEntireSiteSelected);
			}

			List<PresentationElemNode> presentation = newModel.getPresentation();

			// Value settings override the criterion-based decision: if any value is enabled or the
			// value is not defined, neither include nor exact is allowed. isExact itself was
			// already adjusted above from the criterion type alone.
			if (parameters.getFaRValues() != null) {
				isIncludeAllowed = ((!parameters.getFaRValues().isAnyValueEnabled()) && (!parameters.getFaRValues()
						.isNotDefined()));
				isExactAllowed = isIncludeAllowed;
			}
			FaRModelUtils.updatePresentationNode(presentation, 1124, true, !isSiteSelected,
					isButtonEntireSiteSelected);
			FaRModelUtils.updatePresentationNode(presentation, 1125, true,
					!isSiteSelected, !isButtonEntireSiteSelected);
			// The include entry's selection flag is true only when including is allowed and exact
			// is off, and the exact entry's is the exact complement, so one of the two is always
			// selected: including allowed with exact false selects 1127 and not 1126.
			FaRModelUtils.updatePresentationNode(presentation, 1127, true,
					isIncludeAllowed, isIncludeAllowed && !modifiers.isExact());
			FaRModelUtils.updatePresentationNode(presentation, 1126, true,
					isExactAllowed, !isIncludeAllowed || modifiers.isExact());
		}
		return newModel;
	}

	protected ConfigElement getConfigurationRoot() {
		return ModelHolder.getInstance().getModel();
	}

	/**
	 * Returns an empty root when no BDV is current; otherwise the first child is the
	 * all-categories node, followed by one subtree per metadata category that passes the allowed
	 * values of the elementCategory property.
	 */
	protected ExtendedBaseNode getElementTypeCategories() {
		ExtendedBaseNode rootNode = new ExtendedBaseNode(null);
		ModelHolder modelHolder = ModelHolder.getInstance();
		if (modelHolder.getCurrentBDV() != null) {
			List<? extends HierarchicalEnumValue> searchCategoryList = modelHolder.getCurrentConfigMetadata()
					.getElementCategories();
			SIProperty elementCategoryProperty = modelHolder.getCurrentBDV().getToolMetadataServices().getTmdBlService()
					.getTmdBlPropertiesService().getProperty((String) null, "elementCategory");
			// Without the property or its allowed values the set is empty, which
			// addCategorySubtree treats as allowing every category.
			Set<String> allowedValues = ((elementCategoryProperty != null) && (elementCategoryProperty
					.getAllowedValues() != null)) ? new HashSet<String>(elementCategoryProperty.getAllowedValues())
					: Collections.emptySet();
			ExtendedBaseNode childNode;
			// add the "All" node first
			childNode = addCategorySubtree(null, _categoryLevelSeparator, allowedValues);
			addChildToRoot(rootNode, childNode);

			for (HierarchicalEnumValue elementCategory : searchCategoryList) {
				childNode = addCategorySubtree(elementCategory, _categoryLevelSeparator, allowedValues);
				addChildToRoot(rootNode, childNode);
			}
			return rootNode;
		}

		return rootNode;
	}

	/**
	 * Links both ways, parent to child and child to parent; null children from filtered-out
	 * categories are skipped.
	 */
	protected void addChildToRoot(ExtendedBaseNode rootNode, ExtendedBaseNode childNode) {
		if (childNode != null) {
			rootNode.addChild(childNode);
			childNode.setParent(rootNode);
		}
	}

	/**
	 * Recursive: each level's label prefix is the parent's prefix plus one level separator, so
	 * with separator S a top category is labelled S plus its text and its child SS plus its text.
	 * A category whose name is not allowed returns null and drops its whole subtree, even children
	 * whose names are allowed. A null category yields the all-categories node without children.
	 */
	protected ExtendedBaseNode addCategorySubtree(HierarchicalEnumValue category, String separator, Collection<String> allowedValues) {
		// Needs a current BDV; getElementTypeCategories only calls this after checking for one.
		BDVResourceManager resourceManager = ModelHolder.getInstance().getCurrentBDV().getResourceManager();
		ExtendedBaseNode node = null;
		if (category == null) {
			node = new ExtendedBaseNode(_allCategoryTextCategoryCombo);
			node.store("text", _allCategoryTextCategoryCombo);
		}
		else if (allowedValues.isEmpty() || allowedValues.contains(category.getName())) {
			node = new ExtendedBaseNode(category);
			StringBuilder categoryName = new StringBuilder(separator)
					.append(resourceManager.getElementCategoryText(category.getName(), ModelTextProperty.ElementCategoryKeyType.SUFFIX_1));
			node.store("text", categoryName.toString());
			for (HierarchicalEnumValue childcategory : category.getChildren()) {
				ExtendedBaseNode childNode = addCategorySubtree(childcategory, new StringBuilder(
						String.valueOf(separator)).append(_categoryLevelSeparator).toString(), allowedValues);
				addChildToRoot(node, childNode);
			}
			return node;
		}

		return node;
	}

	/**
	 * Takes the first child in the order getChildren iterates; null when the tree is missing or
	 * has no children.
	 */
	protected ExtendedBaseNode getFirstCategory(FaRCriteriaModifiersModel model) {
		ExtendedBaseNode category = null;
		if ((model.getElementTypeCategories() != null) && model.getElementTypeCategories().hasChildren()) {
			category = (ExtendedBaseNode) model.getElementTypeCategories().getChildren().iterator()
					.next();
		}
		return category;
	}

}
