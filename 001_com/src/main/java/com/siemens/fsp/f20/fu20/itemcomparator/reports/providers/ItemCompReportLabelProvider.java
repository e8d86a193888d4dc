/*
 * Extends the core report label provider with item-comparison text: a difference described against
 * a base object, local feature and element names, a filter for shown elements, and lookups for
 * specialized providers and linked objects.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.reports.providers;

import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportLabelProvider;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;

@SuppressWarnings("hiding")
public interface ItemCompReportLabelProvider extends CoreReportLabelProvider {

    String getSpecializedDifferenceText(Difference difference, Object baseObject);

    String getLocalFeatureNameForDiff(Difference difference);

    String getLocalElementName(Object obj);

    boolean isElementToShow(Object obj);

    // method to check if specialized label provider is available for an object
    boolean hasSpecializedLabelProvider(Object obj);

    Object getElementForLinkedObject(Object obj);

}
