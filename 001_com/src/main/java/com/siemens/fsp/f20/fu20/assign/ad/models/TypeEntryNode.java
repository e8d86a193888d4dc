package com.siemens.fsp.f20.fu20.assign.ad.models;

import com.siemens.fsp.f20.fu20.assign.filters.Filter;

import java.util.Collections;
import java.util.List;

/**
 * An entry of the type model: the filters of one entry selector of the tool metadata.
 */
public class TypeEntryNode extends TypeNode
{
    private final List<Filter> _filters;

    private final boolean _linkCustomerTextAllowed;

    private boolean _active;

    /**
     * @param id the id of the node
     * @param nameId the name id of the node (the key of its filter for an entry with one property filter)
     * @param element the entry selector of the tool metadata
     * @param filters the filters of the entry
     * @param linkCustomerTextAllowed <code>true</code> if the customer text of the destination may be linked
     */
    public TypeEntryNode(final int id, final String nameId, final Object element, final List<Filter> filters,
        final boolean linkCustomerTextAllowed)
    {
        // Entries are leaves. Their child list is the immutable empty list, so calling addChild on
        // an entry throws.
        super(id, nameId, element, Collections.<AssignModelNode> emptyList());
        // This is a read-only view of the list passed in, not a copy; later changes to the
        // caller's list still show through it.
        _filters = Collections.unmodifiableList(filters);
        _linkCustomerTextAllowed = linkCustomerTextAllowed;
    }

    /** @return the filters of the entry */
    public List<Filter> getFilters()
    {
        return _filters;
    }

    /** @return <code>true</code> if the customer text of the destination may be linked */
    public boolean isLinkCustomerTextAllowed()
    {
        return _linkCustomerTextAllowed;
    }

    @Override
    public boolean isActive()
    {
        return _active;
    }

    /**
     * @param active <code>true</code> if the entry can be used for the source element
     */
    public void setActive(final boolean active)
    {
        _active = active;
    }

    @Override
    public boolean isSelectable()
    {
        // An entry can be chosen exactly when it is active. This overrides the group rule, which
        // would always be false for a node without children.
        return _active;
    }
}
