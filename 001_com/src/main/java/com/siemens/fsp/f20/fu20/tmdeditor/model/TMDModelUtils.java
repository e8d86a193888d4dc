/*
 * Helper routines for tool-metadata model elements. getElementIdentification derives a string key
 * for an element from fields that depend on its type, and calls itself for elements that embed a
 * property. tmdElementsEqual compares the EMF classes of two elements, then the single-instance
 * container table, then those keys. prepareLocalizedFeatures builds a sorted list of localized
 * entries without duplicates from the features or properties of several EOI types. The only shared
 * state is the constant fields.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.model;

import com.siemens.fsp.f20.fu20.core.presentation.adapters.LocalizedEntry;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.toolmetadata.Category;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ReportType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitle;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitleList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelectorList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePropertyFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCategoryFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroupList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypeList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypesFromCMDList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilterList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdPropertyList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReference;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReferenceList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportBottomDisplayedLevels;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportDisplayedLevels;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetails;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetailsList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportSummaryTable;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTab;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTabList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCard;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCardList;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.LocalizedEntryFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The Class TMDModelUtils.
 * Contains some helper methods for working with tmd elements.
 */
public abstract class TMDModelUtils {

	/** The Constant EMPTY_STRING. */
	private static final String EMPTY_STRING = "";

	/** The Constant SEPARATOR. Used as separator for generating TMDElement's identification. */
	private static final String SEPARATOR = ":";

	/** List of all TMD elements classes that have maximum one instance as child.
	 * Like {@link TmdElementTypeList}, {@link TmdPropertyList} and so on. */
	private static final Class<?>[] MAX_ONE_INSTANCE_CLASSES = {
			TmdAssignDialogDefs.class,
			TmdElementTypeList.class,
			TmdPropertyList.class,
			TmdReferenceList.class,
			TmdReportList.class,
			TmdTabList.class,
			TmdTaskCardList.class,
			TmdChildGroupList.class,
			TmdCategoryFilter.class,
			TmdInstanceFilterList.class,
			TmdElementTypesFromCMDList.class,
			TmdAssignDialogTitleList.class,
			TmdAssignDialogTypeMainSelectorList.class,
			TmdReportSummaryTable.class,
			TmdReportDisplayedLevels.class,
			TmdReportBottomDisplayedLevels.class,
			TmdReportElementDetailsList.class
	};
	
	
	
	/**
	 * Gets the identification for a TMDModel element.
	 *
	 * @param element specified element
	 * @return string identification of specified element
	 */
	public static String getElementIdentification(TmdElement element) {
		// The result stays null only when the element is null and no branch matches; the final
		// line maps null to the empty string, so callers always get a non-null key.
		String result = null;
		
		// The first matching instanceof check wins. If one listed type is a subtype of another
		// listed later, the earlier branch decides its key.
		if (element instanceof TmdElementType) {
			final TmdElementType elementType = (TmdElementType)element;
			result = elementType.getName();
		} else if (element instanceof TmdInstanceFilter) {
			final TmdInstanceFilter filter = (TmdInstanceFilter)element;
			final StringBuilder buffer = new StringBuilder();
			// This key nests the property's own key (name:elementType) before the value. For
			// example, property "status" of element type "Valve" with value "open" gives
			// "status:Valve:open". A missing property contributes an empty key, giving ":open".
			buffer.append(getElementIdentification(filter.getProperty()));
			buffer.append(SEPARATOR).append(filter.getPropertyValue());
			result = buffer.toString();
		} else if (element instanceof TmdChildGroup) {
			final TmdChildGroup childGroup = (TmdChildGroup)element;
			result = childGroup.getName();
		} else if (element instanceof TmdProperty) {
			TmdProperty property = (TmdProperty)element;
			StringBuilder buffer = new StringBuilder();
			buffer.append(property.getName());
			// StringBuilder writes a null element type as the text "null", so such a property is
			// keyed, for example, "status:null".
			buffer.append(SEPARATOR).append(property.getElementType());
			result = buffer.toString();
		} else if (element instanceof TmdReference) {
			final TmdReference reference = (TmdReference)element;
			result = reference.getName();
		} else if (element instanceof TmdTaskCard) {
			final Category category = ((TmdTaskCard)element).getCategory();
			// Task cards are keyed by category name alone. A card without a category gets the
			// empty key, which tmdElementsEqual rejects unless empty keys are allowed.
			result = category == null ? EMPTY_STRING : category.getName();
		} else if (element instanceof TmdAssignDialogTitle) {
			final TmdAssignDialogTitle asignDialogTitle = (TmdAssignDialogTitle)element;
			result = asignDialogTitle.getTitle();
		} else if (element instanceof TmdAssignDialogTypeMainSelector) {
			final TmdAssignDialogTypeMainSelector mainSelector = (TmdAssignDialogTypeMainSelector)element;
			result = mainSelector.getName();
		} else if (element instanceof TmdAssignDialogTypeEntrySelector) {
			final TmdAssignDialogTypeEntrySelector entrySelector = (TmdAssignDialogTypeEntrySelector)element;
			result = entrySelector.getName();
		} else if (element instanceof TmdAssignDialogTypePropertyFilter) {
			TmdAssignDialogTypePropertyFilter propertyFilter = (TmdAssignDialogTypePropertyFilter)element;
			StringBuilder buffer = new StringBuilder();
			buffer.append(propertyFilter.getElementType());
			// This builds a three-part key, and the middle part is itself two parts. For example,
			// "Valve" with property status:Valve and value "open" gives "Valve:status:Valve:open".
			buffer.append(SEPARATOR).append(getElementIdentification(propertyFilter.getProperty()));
			buffer.append(SEPARATOR).append(propertyFilter.getPropertyValue());
			result = buffer.toString();
		} else if (element instanceof TmdAssignDialogTypeFilter) {
			// A type filter is keyed by its element type only.
			TmdAssignDialogTypeFilter mainSelectorFilter = (TmdAssignDialogTypeFilter)element;
			result = mainSelectorFilter.getElementType();
		} else if (element instanceof TmdReport) {
			final TmdReport report = (TmdReport)element;
			final ReportType reportType = report.getReportType();
			final Category category = report.getReportCategory();
			final StringBuilder buffer = new StringBuilder();
			// Both parts are optional, but the separator is always written. A report with neither
			// a type nor a category yields ":" instead of an empty key, and type "Summary" alone
			// yields "Summary:".
			if (reportType != null) buffer.append(reportType.getName());
			buffer.append(SEPARATOR);
			if (category != null) buffer.append(category.getName());
			result = buffer.toString();
		} else if (element instanceof TmdReportElementDetails) {
			final TmdReportElementDetails elemDetails = (TmdReportElementDetails)element;
			result = elemDetails.getName();
		} else if (element instanceof TmdTab) {
			final TmdTab tab = (TmdTab)element;
			result = tab.getName();
		} else if (element instanceof TmdGroup) {
			final TmdGroup group = (TmdGroup)element;
			result = group.getName();
		} else if (element != null) {
			// Any other element falls back to its numeric id written as decimal text.
			result = Integer.toString(element.getId());
		}
		return result == null ? EMPTY_STRING : result;
	}
	
	
	/**
	 * Tests for equality of two TMDModel elements.
	 *
	 * @param element1 specified element
	 * @param element2 specified element
	 * @param useEmptyIdentification true if need compare elements even with empty identification. 
	 * <br> if false, elements where at least one has an empty identification are not equal. 
	 * @return true if elements are equals, otherwise return false. 
	 */
	public static boolean tmdElementsEqual(final TmdElement element1, 
			final TmdElement element2, final boolean useEmptyIdentification) {
		// A reference compared with itself, including two nulls, counts as equal.
		if (element1 == element2) return true;
		if (element1 == null || element2 == null) return false;
		// Elements of different EMF classes are never equal, so both elements reaching the loop
		// share one class.
		if (!element1.eClass().equals(element2.eClass())) return false;
		
		// Container types that occur at most once under a parent count as equal by class alone,
		// with no key comparison.
		for (Class<?> clazz : MAX_ONE_INSTANCE_CLASSES) {
			if (clazz.isInstance(element1) && clazz.isInstance(element2)) return true;
		}
		// getElementIdentification never returns null, so the equals call at the end cannot throw.
		final String elementIdentification1 = getElementIdentification(element1);
		final String elementIdentification2 = getElementIdentification(element2);
		// With useEmptyIdentification false, an empty key on either side makes the elements
		// unequal, for example two task cards without a category. With it true, two empty keys
		// compare equal.
		if (!useEmptyIdentification && (EMPTY_STRING.equals(elementIdentification1) || EMPTY_STRING.equals(elementIdentification2))) {
			return false;
		}
		return elementIdentification1.equals(elementIdentification2);
	}
	
	/**
	 * Prepare list of localized features from specified list of EOITypes.
	 *
	 * @param eoiTypes list of {@link EOIType} 
	 * @param resourceManager resource manager for localizing features 
	 * @param onlyProperties if true then gets properties from EOITypes, if false then features from EOITypes
	 * @return List of {@link LocalizedEntry}s
	 */
	public static List<LocalizedEntry> prepareLocalizedFeatures(final List<EOIType> eoiTypes, 
			final BDVResourceManager resourceManager, final boolean onlyProperties) {
		// The outer loop throws NullPointerException for a null eoiTypes list, while an empty list
		// yields an empty result. The onlyProperties flag chooses between each type's properties
		// and its full feature collection.
		final List<LocalizedEntry> result = new ArrayList<LocalizedEntry>();
		for (EOIType eoiType : eoiTypes) {
			final Collection<? extends Feature> features = onlyProperties ? 
										eoiType.getProperties() : 
										eoiType.getFeatures();
			for (Feature feature : features) {
				// The contains check below relies on LocalizedEntry.equals. The first of several
				// equal entries is kept, and each check scans the whole list built so far.
				final LocalizedEntry entry = LocalizedEntryFactory.createFeatureLocalizedEntry(feature, resourceManager);
				// don't add entry if an equal entry was already added
				if (!result.contains(entry)) {
					result.add(entry);
				}
			}
		}
		// The list is ordered by LocalizedEntry's natural ordering, which Collections.sort
		// requires it to implement, so insertion order is not kept.
		Collections.sort(result);
		return result;
	}
	
	
}
