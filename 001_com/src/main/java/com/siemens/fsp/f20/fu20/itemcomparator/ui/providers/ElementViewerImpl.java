/*
 * Filters the configuration elements below a given element down to those some perspective filter
 * accepts, and maps an element's displayed features to converted values. The constructor builds
 * one UIFilter per perspective category, choosing the perspectives from the current item mode.
 * getComparableChildren walks the traversar's children, flattening group elements and one level of
 * UI elements, and keeps the config elements that isComparableElement accepts.
 * getElementValuesView takes its feature list from the details descriptor. dispose nulls the
 * traversar and the filter list, so both public methods fail their assertions after it and it has
 * to be the last call.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.ui.providers;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.ui.adapters.UIFilter;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.ElementViewer;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationModelTraversar;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.DetailsDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.GroupElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.UIElement;
import com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.FilterMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * The Class ElementViewerImpl.
 */
public class ElementViewerImpl implements ElementViewer {

	/** The Constant ASSERT_MSG_ELEMENT_VIEWER_DISPOSED_WRONG_USE. */
	private static final String ASSERT_MSG_ELEMENT_VIEWER_DISPOSED_WRONG_USE = "ElementViewer is disposed! Wrong use!"; //$NON-NLS-1$

	/** The Ui filters. */
	private List<UIFilter> _filters = new ArrayList<>();

	/** The Ui model navigator. */
	private PresentationModelTraversar _uiModelTraversar = null;

	/**
	 * Instantiates a new element viewer impl.
	 *
	 * @param uiModelTraversar the ui model navigator
	 */
	public ElementViewerImpl(final PresentationModelTraversar uiModelTraversar) {

		Assert.isNotNull(uiModelTraversar);
		_uiModelTraversar = uiModelTraversar;
		List<String> perspectives = new ArrayList<>();
		ModelHolder modelHolder = ModelHolder.getInstance();
		// Element template edit mode uses only the template perspective; every other mode uses all
		// perspectives except that one, so the filter list never holds both kinds.
		if (ItemMode.ELEMENT_TEMPLATE_EDIT_MODE.equals(modelHolder.getItemMode())) {
			perspectives.add("FU20ETPerspective"); //$NON-NLS-1$
		} else {
			perspectives.addAll(AbstractPerspective.ALL_PERSPECTIVES_IDS);
			perspectives.remove("FU20ETPerspective"); //$NON-NLS-1$
		}
		for (String perspectiveId : perspectives) {
			// Each perspective id is turned into a category, and the presentation filter for that
			// category is wrapped in a UIFilter, in perspective list order.
			_filters.add(new UIFilter(modelHolder.getPresentationModelUtils()
					.getFilter(AbstractPerspective.toCategory(perspectiveId))));
		}
	}

	/**
	 * Adds only the direct children of the group that are comparable config elements; nested
	 * groups or UI elements inside the group are not descended into. The second argument must be a
	 * GroupElement or the cast fails.
	 */
	protected void flatGroupElement(Collection<ConfigElement> comparableChildren, Object childElement) {
		for (Object childElementOfGroup : ((GroupElement) childElement).getChildren()) {
			if (childElementOfGroup instanceof ConfigElement
					&& isComparableElement((ConfigElement) childElementOfGroup)) {
				comparableChildren.add((ConfigElement) childElementOfGroup);
			}
		}
	}

	/**
	 * An element is comparable if any filter accepts it, either by returning it from filter() or,
	 * failing that, by select() in SOFT_REMOVE mode; the loop stops at the first acceptance.
	 * Example: with two filters where the first rejects both ways and the second's filter()
	 * returns the element, the result is true. An empty filter list leaves the result true.
	 */
	private boolean isComparableElement(ConfigElement childElement) {
		boolean result = true;
		if (!_filters.isEmpty()) {
			for (UIFilter filter : _filters) {
				// The element is passed as a one-element array together with its parent; a
				// non-empty returned array means the filter kept it.
				Object[] filtered = filter.filter(null, childElement.getParent(),
						Collections.singletonList(childElement).toArray());
				result = filtered.length > 0;
				if (!result) {
					result = filter.select(childElement.getParent(), childElement, FilterMode.SOFT_REMOVE);
				}
				if (result) {
					break;
				}
			}
		}
		return result;
	}

	@Override
	public Collection<ConfigElement> getComparableChildren(ConfigElement element) {
		// These assertions are what make calls after dispose fail with the disposed message.
		Assert.isNotNull(_uiModelTraversar, ASSERT_MSG_ELEMENT_VIEWER_DISPOSED_WRONG_USE);
		Assert.isNotNull(_filters, ASSERT_MSG_ELEMENT_VIEWER_DISPOSED_WRONG_USE);
		final Collection<ConfigElement> comparableChildren = new ArrayList<>();
		// Config children are checked first; a UI element child is expanded one level, taking its
		// comparable config children and flattened groups, while deeper UI elements are skipped.
		// Result order follows the traversal order.
		for (final Object childElement : _uiModelTraversar.getChildren(element)) {
			if (childElement instanceof ConfigElement && isComparableElement((ConfigElement) childElement)) {
				comparableChildren.add((ConfigElement) childElement);
			} else if (childElement instanceof GroupElement) {
				flatGroupElement(comparableChildren, childElement);
			} else if (childElement instanceof UIElement) {
				for (final Object childOfUIElement : _uiModelTraversar.getChildren(childElement)) {
					if (childOfUIElement instanceof ConfigElement
							&& isComparableElement((ConfigElement) childOfUIElement)) {
						comparableChildren.add((ConfigElement) childOfUIElement);
					} else if (childOfUIElement instanceof GroupElement) {
						flatGroupElement(comparableChildren, childOfUIElement);
					}
				}
			}
		}
		return comparableChildren;
	}

	/** The Constant EMPTY_STRING. */
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	/**
	 * Entries keep the descriptor's feature name order because of the LinkedHashMap. Names the
	 * element type does not know, null values and values that fail conversion are left out;
	 * without a descriptor the map is empty.
	 */
	@Override
	public Map<Feature, Object> getElementValuesView(ConfigElement element) {
		Assert.isNotNull(_uiModelTraversar, ASSERT_MSG_ELEMENT_VIEWER_DISPOSED_WRONG_USE);
		Assert.isNotNull(_filters, ASSERT_MSG_ELEMENT_VIEWER_DISPOSED_WRONG_USE);
		Map<Feature, Object> valuesView = new LinkedHashMap<>();
		DetailsDescriptor descriptor = ModelHolder.getInstance().getDescriptorFactory()
				.getDetailsDescriptor(Collections.singletonList(element));
		if (descriptor != null) {
			ElementType elType = element.getElementType();
			for (String featureName : descriptor.getAllFeaturesNames()) {
				Feature feature = elType.getFeature(featureName);
				if (feature != null) {
					final Object value = element.get(feature.getName());
					if (value != null) {
						// A ConvertException drops only this feature; the remaining features are
						// still processed.
						try {
							valuesView.put(feature, TypeConverterService.getInstance().convertToType(value,
									EMPTY_STRING));
						} catch (final ConvertException exception) {
							// can not convert, the feature is left out
						}
					}
				}
			}
		}

		return valuesView;
	}

	/**
	 * Only the references are dropped; the filters themselves are not disposed here.
	 */
	@Override
	public void dispose() {
		_uiModelTraversar = null;
		_filters = null;
	}

}
