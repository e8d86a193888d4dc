/*
 * Decides which differences and elements the item comparison report shows. isDifferenceVisible
 * combines a feature check (properties must appear in the element's details descriptor and not in
 * filteredAttributes, references always pass, other features fail) with whether the difference's
 * element type is suppressed from display. Results are cached per difference in a static map
 * shared by all instances until clearCaches. Site comparison mode, on by default, adds a category
 * check and checks on the parent difference or linked element. Perspective filtering goes through
 * the presentation filter for the taskcard's category.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.ui.providers;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.providers.BaseCoreReportsHodelHolder;
import com.siemens.fsp.f20.fu20.core.reports.providers.CoreReportModelHolder;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.providers.ItemCompReportLabelProvider;
import com.siemens.fsp.f20.fu20.itemcomparator.reports.providers.ItemCompReportModelHolder;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.DetailsDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.PresentationFilter;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationConversionUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationModelUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

public class ItemCompUIReportModelHolder extends BaseCoreReportsHodelHolder implements ItemCompReportModelHolder {

    /**
     * The map stores visibility, so isDisplayingSuppressed reads its entries negated.
     */
    private static Map<Difference, Boolean> _checkDifferenceMap = new HashMap<>();

    private boolean _isItForSite = true;

    private static void setCheckDifferenceMap(Map<Difference, Boolean> checkDifferenceMap) {
        _checkDifferenceMap = checkDifferenceMap;
    }

    /**
     * Replaces the shared cache with a new empty map, so every difference is evaluated again on
     * its next check.
     */
    public void clearCaches() {
        if (_checkDifferenceMap != null) {
            _checkDifferenceMap.clear();
            setCheckDifferenceMap(null);
        }
        setCheckDifferenceMap(new HashMap<Difference, Boolean>());

    }

    @Override
    public boolean isDifferenceVisible(final Difference difference, final ItemCompReportLabelProvider labelProvider,
            final List<String> filteredAttributes) {

        ElementType elementType = null;

        boolean result = true;

        // The key is only the difference, so a cached result is returned even when
        // filteredAttributes differ from the call that stored it.
        if (_checkDifferenceMap.containsKey(difference)) {
            result = _checkDifferenceMap.get(difference);
        } else {
            final Object linkedElement = labelProvider.getElementForLinkedObject(difference.getLinkedObject());

            // The feature check runs only when the linked object resolves to a ConfigElement and
            // the feature name is non-empty; otherwise it starts from true.
            if (linkedElement instanceof ConfigElement
                    && difference.getFeatureName() != null
                    && !difference.getFeatureName().isEmpty()) {
                result &= isFeatureVisible((ConfigElement) linkedElement, difference.getFeatureName(),
                        filteredAttributes);
            }
            elementType = ModelHolder.getInstance().getCurrentConfigMetadata()
                    .getElementType(difference.getElementName());

            if (elementType != null) {
                result &= !isDisplayingSuppressed(elementType, difference, labelProvider);
            } else {
                // An element type unknown to the current metadata makes the difference visible
                // even if the feature check gave false. Example: a property missing from the
                // descriptor with an unknown type still yields true.
                result = true;
            }
            // Only this method writes to the cache; the recursive suppression checks read from it
            // but never store.
            _checkDifferenceMap.put(difference, result);
        }

        return result;

    }

    @Override
    public boolean isElementFilteredInPerspective(Object parent, Object element, final Taskcard taskcard) {
        // Delegates with STANDARD filter mode.
        return isElementFilteredInPerspective(parent, element, taskcard, CoreReportModelHolder.FilterMode.STANDARD);
    }

    @Override
    public boolean isElementFilteredInPerspective(Object parent, Object element, final Taskcard taskcard,
            CoreReportModelHolder.FilterMode filterMode) {
        Assert.isNotNull(taskcard);
        PresentationFilter uiFilter = ModelHolder.getInstance().getPresentationModelUtils()
                .getFilter(PresentationConversionUtils.getCategoryForTaskcard(taskcard));
        // The report filter mode is mapped to the presentation filter's mode; the taskcard must
        // not be null.
        return uiFilter.select(parent, element, false, toUIFilterMode(filterMode));
    }

    /**
     * Suppressed when the type is hidden and appears on neither a special tab nor a top-parent
     * special tab. In site mode a type with no categories is also suppressed, and so is a
     * difference whose parent difference or linked element is suppressed.
     */
    private boolean isDisplayingSuppressed(final ElementType elementType, final Difference difference,
            ItemCompReportLabelProvider labelProvider) {
        final ModelHolder modelHolder = ModelHolder.getInstance();
        final PresentationModelUtils presentationModelUtils = modelHolder.getPresentationModelUtils();

        boolean result = false;
        if (_checkDifferenceMap.containsKey(difference)) {
            // A cached visibility of true means not suppressed, hence the negation.
            result = !_checkDifferenceMap.get(difference);

        } else {

            result = PresentationFilteringUtils.isHiddenElement(elementType, true)
                    && !presentationModelUtils.isDisplayedOnSpecialTab(elementType)
                    && !presentationModelUtils.isDisplayedOnTopParentSpecialTab(elementType);

            if (isCompareForSite()) {
                if (!result) {
                    result = ModelHolder.getInstance().getPresentationModelUtils().getCategoriesForType(elementType)
                            .isEmpty();
                }

                if (!result) {
                    // A parent difference is checked through its cached visibility, or recursively
                    // with its own element type, so suppression spreads down a chain of
                    // differences; an unknown parent type falls back to the presentation
                    // utilities.
                    if (difference.getLinkedObject() instanceof Difference) {
                        final Difference differenceParent = (Difference) difference.getLinkedObject();
                        if (_checkDifferenceMap.containsKey(differenceParent)) {
                            result = !_checkDifferenceMap.get(differenceParent);
                        } else {
                            final ElementType diffParentElemType = modelHolder.getCurrentConfigMetadata()
                                    .getElementType(differenceParent.getElementName());
                            if (diffParentElemType != null) {
                                result |= isDisplayingSuppressed(diffParentElemType, differenceParent, labelProvider);
                            } else {
                                result |= presentationModelUtils.isDisplayingSuppressed(differenceParent);
                            }
                        }
                    } else {
                        // A non-difference linked object is resolved to its element before the
                        // presentation utilities judge it.
                        result |= presentationModelUtils
                                .isDisplayingSuppressed(labelProvider.getElementForLinkedObject(difference.getLinkedObject()));
                    }
                }
            }
        }

        return result;
    }

    /**
     * Properties are visible only when listed in the element's details descriptor and not
     * excluded; references are always visible; unknown names and any other feature kind are
     * hidden. Example: filteredAttributes ["name"] hides the property "name" even if the
     * descriptor lists it.
     */
    public boolean isFeatureVisible(final ConfigElement element, final String featureName,
            final List<String> filteredAttributes) {
        boolean result = true;
        final Feature feature = element.getElementType().getFeature(featureName);

        if (feature instanceof Property) {
            final DetailsDescriptor descriptor = ModelHolder.getInstance().getDescriptorFactory()
                    .getDetailsDescriptor(Collections.singletonList(element));
            // A null filteredAttributes list excludes nothing; a null descriptor hides every
            // property.
            result = (filteredAttributes == null || !filteredAttributes.contains(featureName))
                    && descriptor != null && descriptor.getAllFeaturesNames().contains(featureName);
        } else if (feature instanceof Reference) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean isCompareForSite() {
        return _isItForSite;
    }

    /**
     * Switching modes does not clear the cache, so results computed in the other mode are kept
     * until clearCaches.
     */
    public void setCompareForSite(final boolean isItForSite) {
        this._isItForSite = isItForSite;
    }

    @Override
    public boolean isDifferenceVisible(Difference difference, ItemCompReportLabelProvider labelProvider) {
        // Passes an empty exclusion list, so only the descriptor and the suppression checks apply.
        return isDifferenceVisible(difference, labelProvider, Collections.emptyList());
    }

}
