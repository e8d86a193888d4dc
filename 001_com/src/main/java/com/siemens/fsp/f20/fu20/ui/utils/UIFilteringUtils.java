/*
 * Static helpers that trim parallel reason-to-element maps so that only entries shared by all
 * selected elements stay, check that a collection holds only ConfigElement objects, and build
 * search criteria descriptors for a perspective. filterSpecialTabElements and filterElemetTypes
 * change the maps they receive in place and return the same list. filterElemetTypes indexes each
 * reason's lists by the first map's list size. It therefore relies on every map holding that
 * reason with lists at least as long, which filterSpecialTabElements provides in multi-selection
 * mode by dropping reasons whose sizes differ.
 */
package com.siemens.fsp.f20.fu20.ui.utils;

import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;
import com.siemens.fsp.f20.fu20.services.tmd.ui.utils.TmdUIServiceUtils;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementCollectorCriteria;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Utility class to facilitate tree filtering
 */
public abstract class UIFilteringUtils {

	/**
	 * Filters the last selection of an element when the choice is between special groups, also, if multi mode was selected
	 * 
	 * @param isMultiselection
	 * @param commonReasons
	 * @param specialTabElementsMappingList
	 */
	public static List<Map<String, List<ConfigElement>>> filterSpecialTabElements(boolean isMultiselection, List<String> commonReasons,
			List<Map<String, List<ConfigElement>>> specialTabElementsMappingList) {
		// This is the same list object, not a copy, so the caller's argument is changed by the
		// steps below as well.
		List<Map<String, List<ConfigElement>>> filteredMapping = specialTabElementsMappingList;

		for (Map<String, List<ConfigElement>> singleElementMap : specialTabElementsMappingList) {
			// keySet().retainAll writes through to the map, removing every reason key that is not
			// in commonReasons.
			singleElementMap.keySet().retainAll(commonReasons);
		}

		// In multi-selection mode a reason survives only if its list has the same size in every
		// map; sizes 3, 3, 2 drop it from all maps. get(0) requires a non-empty mapping list.
		if (isMultiselection && !commonReasons.isEmpty()) {

			for (Iterator<String> reasonIt = specialTabElementsMappingList.get(0).keySet().iterator(); reasonIt.hasNext();) {

				String reason = reasonIt.next();

				int elementsCount = specialTabElementsMappingList.get(0).get(reason).size();

				boolean removeList = false;

				for (int index = 1; index < specialTabElementsMappingList.size(); index++) {

					if (specialTabElementsMappingList.get(index).get(reason).size() != elementsCount) {
						removeList = true;
						// Removing through the iterator takes the reason out of the first map
						// without breaking the ongoing iteration over its key set.
						reasonIt.remove();
						break;
					}
				}

				if (removeList) {
					// Starts at index 1 because the first map already lost the key through
					// reasonIt.remove().
					for (int index = 1; index < specialTabElementsMappingList.size(); index++) {
						specialTabElementsMappingList.get(index).remove(reason);
					}
				}
			}
		}
		return filteredMapping;

	}

	// TODO: Find a better name for method
	public static List<Map<String, List<ConfigElement>>> filterElemetTypes(List<Map<String, List<ConfigElement>>> specialTabElementsMappingList) {

		// Reasons come from the first map only, so a reason missing from another map yields null
		// there; get(0) fails on an empty list.
		for (String reason : specialTabElementsMappingList.get(0).keySet()) {

			int elementsCount = specialTabElementsMappingList.get(0).get(reason).size();

			List<List<ConfigElement>> listsToCheck = new ArrayList<List<ConfigElement>>(specialTabElementsMappingList.size());

			for (Map<String, List<ConfigElement>> singleMap : specialTabElementsMappingList) {
				listsToCheck.add(singleMap.get(reason));
			}

			// Walks the same position in all lists together; the index advances only when nothing
			// was removed, because a removal shifts the next element into that index. Types A,B,A
			// against A,C,A remove position 1 from both, leaving A,A.
			for (int elementIndex = 0; elementIndex < elementsCount;) {
				boolean removeElement = false;
				ElementType etalonElementType = listsToCheck.get(0).get(elementIndex).getElementType();
				for (int listIndex = 1; listIndex < listsToCheck.size(); listIndex++) {

					if (!etalonElementType.equals(listsToCheck.get(listIndex).get(elementIndex).getElementType())) {
						removeElement = true;
						break;
					}
				}

				if (removeElement) {
					for (List<ConfigElement> singleElementList : listsToCheck) {
						singleElementList.remove(elementIndex);
					}
					elementsCount--;
				} else {
					elementIndex++;
				}
			}
		}
		return specialTabElementsMappingList;
	}

	public static boolean containsConfigElementsOnly(Collection<?> elements) {

		boolean result = true;

		// An empty collection gives true; the loop stops at the first non-ConfigElement entry, and
		// a null entry counts as one because instanceof is false for null.
		for (Object element : elements) {
			if (!(element instanceof ConfigElement)) {
				result = false;
				break;
			}
		}
		return result;
	}

	public static List<ElementCollectorCriteria> getFilteredSearchCriteriaDescriptors(String perspectiveId) {
		List<ElementCollectorCriteria> descriptors = new ArrayList<ElementCollectorCriteria>();

		// Without a current BDV the list stays empty; otherwise one descriptor per search property
		// of the perspective's category comes first, followed by two built from 1 and 2.
		if (ModelHolder.getInstance().getCurrentBDV() != null) {
			for (SIProperty property : PresentationFilteringUtils.getSearchCriteria(AbstractPerspective.toCategory(perspectiveId))) {
				ElementCollectorCriteria desriptor = new ElementCollectorCriteria(TmdUIServiceUtils.createPropertyInfo(property));
				descriptors.add(desriptor);
			}
			descriptors.add(new ElementCollectorCriteria(1));
			descriptors.add(new ElementCollectorCriteria(2));
		}
		return descriptors;
	}
}
