/*
 * Acts as a ModelProvider: children and parents come from the presentation model traverser, and
 * accept decides which elements pass using the presentation filter for one model category. The
 * category is fixed at construction, when it is translated to the matching SE category and that
 * category's filter is wrapped in a UIFilter.
 */
package com.siemens.fsp.f20.fu20.migration.ui.adapters;

import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.common.ui.adapters.UIFilter;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationModelTraversar;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;

import java.util.Collection;

import org.eclipse.jface.viewers.ViewerFilter;

public class SourceModelFilter implements ModelProvider {
	private final ViewerFilter _sourceFilter;

	public SourceModelFilter(final ModelCategory modelCategory) {
		SECategory category;
		// Each listed category maps to the SE category of the same name; any other value leaves no
		// filter.
		switch (modelCategory) {
		case HARDWARE:
			category = SECategory.HARDWARE;
			break;
		case DETECTION:
			category = SECategory.DETECTION;
			break;
		case CONTROL:
			category = SECategory.CONTROL;
			break;
		case PMI:
			category = SECategory.PMI;
			break;
		case NETWORK:
			category = SECategory.NETWORK;
			break;
		default:
			category = null;
			break;
		}
		_sourceFilter = category != null ? new UIFilter(ModelHolder.getInstance().getPresentationModelUtils().getFilter(category)) : null;
	}

	public boolean accept(final Object parent, final Object element) {
		// No viewer is passed to the filter, only the parent and the element.
		return _sourceFilter.select(null, parent, element);
	}

	public Collection<?> getChildren(final Object element) {
		return PresentationModelTraversar.getInstance().getChildren(element);
	}

	public Object getParent(final Object element) {
		return PresentationModelTraversar.getInstance().getParent(element);
	}

}
