package com.siemens.fsp.f20.fu20.services.tmd.bl.caa;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainGroupSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainSelectorList;
import com.siemens.fsp.f20.fu20.services.tmd.bl.TmdBlService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives the definitions of the create-and-assign dialog in the tool metadata: for each line type its selector with
 * the zone types and the device types excluded from them.
 */
public class TmdBlCAAService
{
    private final TmdBlService _blService;

    /**
     * @param blService the business services
     */
    public TmdBlCAAService(final TmdBlService blService)
    {
        _blService = blService;
    }

    /**
     * @return <code>true</code> if the tool metadata defines the create-and-assign dialog
     */
    public boolean isCorrectBdv()
    {
        // Here "correct" only means that at least one selector exists.
        return !getSelectors().isEmpty();
    }

    /**
     * @return the text id of the title of the dialog (the title of its first selector), <code>null</code> if none
     */
    public String getTitle()
    {
        // Selectors without a title are skipped, and the first one with a title wins.
        for (final TmdCreateAndAssignDialogTypeMainGroupSelector selector : getSelectors())
        {
            if (selector.getTitle() != null)
            {
                return selector.getTitle().getTitle();
            }
        }
        return null;
    }

    /**
     * @param lineType the type of the line
     * @param creatable decides which zone types may be created
     * @param comparator the order of the zone types
     * @return the zone types of the selectors for the line type (or its super types) that may be created, sorted
     */
    public List<ElementType> getListOfZones(final ElementType lineType, final Creatable creatable,
        final Comparator<CreateAndAssignMapping> comparator)
    {
        final List<CreateAndAssignMapping> mappings = new ArrayList<CreateAndAssignMapping>();
        // A selector applies when its element type is the line type or one of its super types.
        final List<EOIType> lineTypes = TmdBlService.getTypeHierarchy(lineType);
        for (final TmdCreateAndAssignDialogTypeMainGroupSelector selector : getSelectors())
        {
            if (lineTypes.contains(_blService.getEOIType(selector.getElementType())))
            {
                mappings.addAll(selector.getTmdCreateAndAssignExclusionMapping());
            }
        }
        // Sorting comes before removing duplicates, so a zone type named by several mappings takes
        // the place of its first mapping in comparator order.
        Collections.sort(mappings, comparator);
        final List<ElementType> result = new ArrayList<ElementType>();
        final ConfigMetadata cmd = _blService.getConfigMetadata();
        for (final CreateAndAssignMapping mapping : mappings)
        {
            // Zone types unknown to the configuration metadata, already added, or not allowed to
            // be created are dropped.
            final ElementType zoneType = cmd == null ? null : cmd.getElementType(mapping.getSourceChildElementType());
            if (zoneType != null && !result.contains(zoneType) && creatable.isCreateAllowed(zoneType))
            {
                result.add(zoneType);
            }
        }
        return result;
    }

    /**
     * @param comparator the order of the mappings
     * @return for each zone type mapping of all selectors the names of the device types excluded from it, sorted
     */
    public Map<CreateAndAssignMapping, List<String>> getDeviceExcludedMap(
        final Comparator<CreateAndAssignMapping> comparator)
    {
        final List<CreateAndAssignMapping> mappings = new ArrayList<CreateAndAssignMapping>();
        for (final TmdCreateAndAssignDialogTypeMainGroupSelector selector : getSelectors())
        {
            mappings.addAll(selector.getTmdCreateAndAssignExclusionMapping());
        }
        Collections.sort(mappings, comparator);
        final Map<CreateAndAssignMapping, List<String>> result =
            new LinkedHashMap<CreateAndAssignMapping, List<String>>();
        for (final CreateAndAssignMapping mapping : mappings)
        {
            // The unmodifiable list is a view, so later changes to the mapping's list show
            // through.
            result.put(mapping, Collections.unmodifiableList(mapping.getExcludedDestinationChildElementTypes()));
        }
        return result;
    }

    private List<TmdCreateAndAssignDialogTypeMainGroupSelector> getSelectors()
    {
        // An empty list instead of null whenever a link is missing, so callers can iterate without
        // checks.
        final TmdCreateAndAssignDialogTypeMainSelectorList list =
            _blService.getToolMetadata() == null || _blService.getToolMetadata().getAssignDialogDefs() == null ? null
                : _blService.getToolMetadata().getAssignDialogDefs().getTmdCreateAndAssignDialogTypeMainSelectorList();
        return list == null ? Collections.<TmdCreateAndAssignDialogTypeMainGroupSelector> emptyList()
            : list.getTmdCreateAndAssignDialogTypeMainGroupSelector();
    }
}
