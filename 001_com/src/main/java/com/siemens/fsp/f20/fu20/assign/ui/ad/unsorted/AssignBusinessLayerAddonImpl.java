/*
 * Turns element categories into taskcards for an element type, a config element, or the element
 * types derived from an EOI type. Each method gets category names from the presentation model
 * utilities through the ModelHolder singleton. It then converts every name in the same way:
 * SECategory lookup, then perspective, then Taskcard. Each category name yields one taskcard, in
 * the order the names arrive, and duplicate names are kept. The config element variant first
 * applies the instance filter and yields no taskcards for elements that the filter hides.
 */
package com.siemens.fsp.f20.fu20.assign.ui.ad.unsorted;

import com.siemens.fsp.f20.fu20.assign.ad.businesslayer.AssignBusinessLayerAddon;
import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIConversionUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Implementation of the AssignBusinessLayerAddon interface.
 * 
 */
public class AssignBusinessLayerAddonImpl implements AssignBusinessLayerAddon {

	// Maps the categories of the element type to taskcards.
	public List<Taskcard> getTaskcardsFor(ElementType elementType) {
		// Categories are looked up by the type's name rather than by the type object.
		List<String> elementCategories = ModelHolder.getInstance().getPresentationModelUtils()
				.getCategoriesForType(elementType.getTypeName());
		// Presized to the category count, because each category adds exactly one taskcard.
		List<Taskcard> taskcards = new ArrayList<>(elementCategories.size());
		for (String elemntCategory : elementCategories) {
			// The result of getByName goes straight into the perspective conversion without a
			// check.
			SECategory seCategory = SECategory.getByName(elemntCategory);
			Taskcard taskcard = UIConversionUtils.toTaskcard(AbstractPerspective.toPerspective(seCategory));
			taskcards.add(taskcard);
		}
		return taskcards;
	}

	// Maps the categories of the config element to taskcards, if the element
	// is visible by the instance filter.
	public List<Taskcard> getTaskcardsFor(ConfigElement configElement) {
		// The empty list returned for a hidden element is immutable, while a visible element gets
		// a modifiable LinkedList, even when it has no categories.
		List<Taskcard> taskcards = Collections.emptyList();
		if(!PresentationFilteringUtils.isVisibleByInstanceFilter(configElement)){
			//element should not be taken into account
			return taskcards;
		}
		taskcards = new LinkedList<Taskcard>();
		for (String elemntCategory : ModelHolder.getInstance().getPresentationModelUtils()
				.getCategories(configElement)) {
			SECategory seCategory = SECategory.getByName(elemntCategory);
			Taskcard taskcard = UIConversionUtils.toTaskcard(AbstractPerspective.toPerspective(seCategory));
			taskcards.add(taskcard);
		}

		return taskcards;
	}

	public List<Taskcard> getTaskcardsForDerivedElementTypes(EOIType eoiType) {
		// Gathers categories from the element types derived from the given EOI type, not from the
		// EOI type alone.
		List<String> categories = ModelHolder.getInstance().getPresentationModelUtils()
				.getCategoriesForDerivedElementTypes(eoiType);
		List<Taskcard> taskcards = new ArrayList<>(categories.size());
		for (String elemntCategory : categories) {
			SECategory seCategory = SECategory.getByName(elemntCategory);
			Taskcard taskcard = UIConversionUtils.toTaskcard(AbstractPerspective.toPerspective(seCategory));
			taskcards.add(taskcard);
		}
		return taskcards;
	}
}
