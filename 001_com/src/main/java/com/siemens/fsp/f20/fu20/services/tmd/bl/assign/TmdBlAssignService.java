/*
 * Builds the entries and the title of the assign dialog from the assign dialog definitions in the
 * tool metadata, which it reads through the business service. getAllEntries walks the main
 * selectors in order and passes each name and its type filters to createEntry. createEntry turns
 * each filter into an AssignFilter or an AssignPropertyFilter and resolves type names against the
 * configuration metadata. When the metadata or the definitions are missing, the result is an empty
 * list or a null title instead of an error.
 */
package com.siemens.fsp.f20.fu20.services.tmd.bl.assign;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainGroupSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePropertyFilter;
import com.siemens.fsp.f20.fu20.services.tmd.bl.TmdBlService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.assign.models.AssignEntry;
import com.siemens.fsp.f20.fu20.services.tmd.bl.assign.models.AssignFilter;
import com.siemens.fsp.f20.fu20.services.tmd.bl.assign.models.AssignPropertyFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the definitions of the assign dialog in the tool metadata.
 */
public class TmdBlAssignService
{
    private final TmdBlService _blService;

    /**
     * @param blService the business services
     */
    public TmdBlAssignService(final TmdBlService blService)
    {
        _blService = blService;
    }

    /**
     * @return the entries of the main selectors and of the groups of the main selectors, in their order
     */
    public List<AssignEntry> getAllEntries()
    {
        final List<AssignEntry> result = new ArrayList<AssignEntry>();
        final TmdAssignDialogDefs defs = getDefs();
        // With no definitions or no selector list, an empty list is returned, never null.
        if (defs != null && defs.getMainSelectorList() != null)
        {
            for (final TmdAssignDialogTypeMainSelector selector : defs.getMainSelectorList().getMainSelectors())
            {
                // Main selectors of any other kind are skipped and add no entry.
                if (selector instanceof TmdAssignDialogTypeMainEntrySelector)
                {
                    result.add(createEntry(selector.getName(),
                        ((TmdAssignDialogTypeMainEntrySelector) selector).getTypeFilters()));
                }
                else if (selector instanceof TmdAssignDialogTypeMainGroupSelector)
                {
                    // A group selector adds no entry of its own; each of its members becomes a
                    // separate entry, so a group of two members adds two entries in their order.
                    for (final TmdAssignDialogTypeGroupEntrySelector entry
                        : ((TmdAssignDialogTypeMainGroupSelector) selector).getEntries())
                    {
                        result.add(createEntry(entry.getName(), entry.getTypeFilters()));
                    }
                }
            }
        }
        return result;
    }

    /**
     * @return the text id of the title of the assign dialog (its first title), <code>null</code> if none is defined
     */
    public String getStandardTitle()
    {
        final TmdAssignDialogDefs defs = getDefs();
        // Only the first title counts; a missing or empty title list gives null.
        return defs == null || defs.getTitleList() == null || defs.getTitleList().getTitles().isEmpty() ? null
            : defs.getTitleList().getTitles().get(0).getTitle();
    }

    private TmdAssignDialogDefs getDefs()
    {
        // Null tool metadata makes every caller treat the definitions as absent.
        return _blService.getToolMetadata() == null ? null : _blService.getToolMetadata().getAssignDialogDefs();
    }

    private AssignEntry createEntry(final String name, final List<TmdAssignDialogTypeFilter> filters)
    {
        final AssignEntry entry = new AssignEntry(name);
        for (final TmdAssignDialogTypeFilter filter : filters)
        {
            final ElementType type = getElementType(filter.getElementType());
            // A filter counts as a double assignment as soon as it names a child element type.
            final boolean doubleAssign = !filter.getChildElementTypes().isEmpty();
            // Only the first child type is resolved; any further child types are ignored.
            final ElementType childType = doubleAssign ? getElementType(filter.getChildElementTypes().get(0)) : null;
            if (filter instanceof TmdAssignDialogTypePropertyFilter)
            {
                final TmdAssignDialogTypePropertyFilter propertyFilter = (TmdAssignDialogTypePropertyFilter) filter;
                // Each filter keeps its entry as parent; a property filter without a property
                // stores a null property name but keeps the value.
                entry.getAssignFilter().add(new AssignPropertyFilter(entry, type, doubleAssign, childType,
                    propertyFilter.getProperty() == null ? null : propertyFilter.getProperty().getName(),
                    propertyFilter.getPropertyValue()));
            }
            else
            {
                entry.getAssignFilter().add(new AssignFilter(entry, type, doubleAssign, childType));
            }
        }
        return entry;
    }

    private ElementType getElementType(final String name)
    {
        final ConfigMetadata cmd = _blService.getConfigMetadata();
        // A missing configuration metadata or a null name gives a null type, which the filter then
        // stores as is.
        return cmd == null || name == null ? null : cmd.getElementType(name);
    }
}
