/*
 * Supplies the tree children, parents and property-name lists for a site XML export. getChildren
 * flattens what the traversar returns: each config element is kept and followed by its hidden
 * group elements from the model holder, while each UI element is replaced by its own children one
 * level down, and the result is sorted when a comparator is set. Property lists come from the
 * element's details descriptor, walking tabs and groups. Elements that are not config elements get
 * empty arrays or an empty map.
 */
package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context;

import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportModelHolder;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationModelTraversar;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.DetailsDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ElementFeatureDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.GroupDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.TabDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.UIElement;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationPathExpressionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class SiteXMLExporterContentProvider implements SiteXMLExportContentProvider {

	private final CoreReportModelHolder _modelHolder;
	private final PresentationModelTraversar _modelTraversar;
	/**
	 * Optional ordering for getChildren; when null, children keep traversal order.
	 */
	private Comparator<Object> _comparator;


	public SiteXMLExporterContentProvider(CoreReportModelHolder modelHolder,
			PresentationModelTraversar modelTraversar,
			Comparator<Object> comparator) {
		_modelHolder = modelHolder;
		_modelTraversar = modelTraversar;
		_comparator = comparator;
	}

	@Override
	public Object[] getChildren(final Object parentElement) {
		final List<Object> configElementList = new ArrayList<Object>();
		// Only config elements and UI elements are collected; any other child type from the
		// traversar is dropped.
		for (final Object object : _modelTraversar.getChildren(parentElement)) {
			if (object instanceof ConfigElement) {
				configElementList.add(object);
				configElementList.addAll(_modelHolder.getHiddenGroupElementList((ConfigElement) object));
			} else if (object instanceof UIElement) {
				// A UI element is not exported itself but is expanded exactly one level, so its
				// children are added without being checked for type or for hidden groups.
				configElementList.addAll(_modelTraversar.getChildren(object));
			}
		}
		if (_comparator != null) {
			Collections.sort(configElementList, _comparator);
		}
		return configElementList.toArray();
	}

	@Override
	public Object getParent(Object element) {
		return _modelTraversar.getParent(element);
	}

	@Override
	public String[] getProperties(final Object element) {
		// A tab number of -1 fails the range check in doGetSpecialExportedProperties, so the names
		// from every tab are collected.
		return doGetSpecialExportedProperties(element, -1);
	}

	@Override
	public String[] getSpecialTabProperties(Object element) {
		// Tab 0 selects only the first tab, for example one tab out of three, and the loop stops
		// after it.
		return doGetSpecialExportedProperties(element, 0);
	}


	/**
	 * Collects property names into a set, so a name that appears in several groups or tabs is
	 * returned once, in no defined order; a non-config element, a missing descriptor or a
	 * descriptor with no tabs gives an empty array.
	 */
	private String[] doGetSpecialExportedProperties(final Object element, int tabNumber) {
		final Collection<String> exportedProperties = new HashSet<String>(3);
		if (element instanceof ConfigElement) {
			final ConfigElement configElement = (ConfigElement) element;
			final DetailsDescriptor dd = ModelHolder.getInstance().getDescriptorFactory()
					.getDetailsDescriptor(Collections.singletonList(configElement));
			if (dd != null && ! dd.getTabs().isEmpty()) {
				// A non-negative number that is in range picks that single tab; otherwise all tabs
				// are iterated, and the break below still limits any non-negative number to the
				// first tab.
				Collection<TabDescriptor> tabs = tabNumber >= 0 && tabNumber < dd.getTabs().size() ?
						Collections.singletonList(dd.getTabs().get(tabNumber)) : dd.getTabs();
				for (final TabDescriptor tabDescriptor : tabs) {
					for (final GroupDescriptor groupDescriptor : tabDescriptor.getGroups()) {
						getExportedProperties(exportedProperties, configElement, groupDescriptor);
					}
					if (tabNumber >= 0)
						break;
				}
			}

		}

		String[] propertyNames = new String[exportedProperties.size()];
		exportedProperties.toArray(propertyNames);

		return propertyNames;
	}

	private void getExportedProperties(final Collection<String> exportedProperties,
			final ConfigElement configElement,
			final GroupDescriptor groupDescriptor) {
		// Non-virtual properties are always added, as are virtual ones with an empty target path;
		// a virtual property with a path is added only when the path resolves to at least one
		// target wrapper on this element.
		for (final ElementFeatureDescriptor propertyDescriptor : groupDescriptor.getFeatures()) {
			if (propertyDescriptor.isVirtual()
					&& propertyDescriptor.getTargetPath().length() > 0) {
				// virtual property with path expression
				final String path = propertyDescriptor.getTargetPath();

				if (! PresentationPathExpressionUtils
						.getPathExpressionTargetWrapperList(configElement, path).isEmpty())
					exportedProperties.add(propertyDescriptor.getName());
			} else {
				exportedProperties.add(propertyDescriptor.getName());
			}
		}
	}


	@Override
	public String[] getAdditionalInfoProperties(Object element) {
		// The names come from the model holder; the set removes duplicates, and a non-config
		// element gives an empty array.
		final Collection<String> additionalProperties = new HashSet<String>(3);
		if (element instanceof ConfigElement) {
			final ConfigElement configElement = (ConfigElement) element;
			final Collection<String> properties = _modelHolder.getAdditionalInfoProperties(configElement);
			additionalProperties.addAll(properties);

		}

		String[] propertyNames = new String[additionalProperties.size()];
		additionalProperties.toArray(propertyNames);

		return propertyNames;
	}

	@Override
	public Map<String, List<Object>> getSpecialTabElements(Object parent) {
		final Map<String, List<Object>> specialTabElements = new HashMap<String, List<Object>>(1);
		if (parent instanceof ConfigElement) {
			final ConfigElement configElement = (ConfigElement) parent;
			final Map<String, List<ConfigElement>> specialTabConfigElements =
					_modelHolder.getSpecialTabElements(configElement);

			for (final Map.Entry<String, List<ConfigElement>> entry :
					specialTabConfigElements.entrySet()) {
				// The raw List cast lets each List of ConfigElement be stored as a List of Object;
				// the same list object is put in the map, not a copy.
				specialTabElements.put(entry.getKey(), (List)entry.getValue());
			}
		}
		return specialTabElements;
	}

}
