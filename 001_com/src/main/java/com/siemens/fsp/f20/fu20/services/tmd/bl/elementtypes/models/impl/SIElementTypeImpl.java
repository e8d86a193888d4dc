/*
 * Wraps one tool metadata element type and answers the service interface by reading it on every
 * call. Plain values pass straight through, and enum values go through TmdBlService.convert into
 * the service enums. The list-valued members are rebuilt into new service objects each time they
 * are asked for. Nothing is cached, so each call to getChildGroupList, getCategoryFilter or
 * getPreferredTemplatesTypesList builds its result from the wrapped object's current state.
 */
package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.Category;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTemplateList;
import com.siemens.fsp.f20.fu20.services.tmd.bl.TmdBlService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECopyCustomerTextMode;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SEElementTypeAutomaticMode;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SEElementTypeDisplayMode;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.CategoryFilter;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.ChildGroupList;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.ElementTypesFromCMDList;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIChildGroup;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIElementType;

import java.util.ArrayList;
import java.util.List;

/**
 * An element type of the tool metadata seen through the service interface.
 */
public class SIElementTypeImpl implements SIElementType
{
    /**
     * Every getter reads through this object, so a null here makes each of them except
     * getTmdElementType fail with a NullPointerException.
     */
    private final TmdElementType _elementType;

    /**
     * @param elementType the element type of the tool metadata
     */
    public SIElementTypeImpl(final TmdElementType elementType)
    {
        _elementType = elementType;
    }

    /**
     * @return the element type of the tool metadata
     */
    public TmdElementType getTmdElementType()
    {
        return _elementType;
    }

    @Override
    public String getName()
    {
        return _elementType.getName();
    }

    @Override
    public int getSortPriority()
    {
        return _elementType.getSortPriority();
    }

    @Override
    public boolean isHiddenInTree()
    {
        return _elementType.isHiddenInTree();
    }

    @Override
    public SEElementTypeAutomaticMode getAutomatic()
    {
        return TmdBlService.convert(SEElementTypeAutomaticMode.class, _elementType.getAutomatic());
    }

    @Override
    public SEElementTypeDisplayMode getDisplayInSpecialTab()
    {
        return TmdBlService.convert(SEElementTypeDisplayMode.class, _elementType.getDisplayInSpecialTab());
    }

    @Override
    public ChildGroupList getChildGroupList()
    {
        // A missing child group list gives null instead of an empty list, so callers can tell
        // "none defined" apart from "defined but empty".
        if (_elementType.getChildGroupList() == null)
        {
            return null;
        }
        final List<SIChildGroup> childGroups = new ArrayList<SIChildGroup>();
        // Each metadata child group gets a new SIChildGroupImpl wrapper, in the same order, so two
        // calls give different wrapper objects for the same group.
        for (final TmdChildGroup childGroup : _elementType.getChildGroupList().getChildGroups())
        {
            childGroups.add(new SIChildGroupImpl(childGroup));
        }
        // The lambda implements the single method of ChildGroupList and captures this local list,
        // so the caller gets the ArrayList itself and may change it without touching the metadata.
        return () -> childGroups;
    }

    @Override
    public CategoryFilter getCategoryFilter()
    {
        if (_elementType.getCategoryFilter() == null)
        {
            return null;
        }
        final List<SECategory> categories = new ArrayList<SECategory>();
        for (final Category category : _elementType.getCategoryFilter().getCategories())
        {
            // Categories are converted one by one; a filter with two categories yields two
            // converted values in the same order.
            categories.add(TmdBlService.convert(SECategory.class, category));
        }
        return () -> categories;
    }

    @Override
    public ElementTypesFromCMDList getPreferredTemplatesTypesList()
    {
        if (_elementType.getPreferredTemplatesTypesList() == null)
        {
            return null;
        }
        final ElementTypesFromCMDListImpl list = new ElementTypesFromCMDListImpl();
        // The names are copied into a new ArrayList, so changes through the returned list do not
        // reach the metadata's list.
        list.setElementTypes(new ArrayList<String>(_elementType.getPreferredTemplatesTypesList().getElementTypes()));
        return list;
    }

    @Override
    public TmdTemplateList getPreferredTemplatesList()
    {
        // Passed on exactly as the metadata getter returns it, with no wrapping or copying here,
        // unlike the other list members.
        return _elementType.getPreferredTemplatesList();
    }

    @Override
    public String getPreconfiguredTemplate()
    {
        // Only the template id of the preconfigured template is kept; the getter is called twice,
        // once for the null check and once to read the id.
        return _elementType.getPreconfiguredTemplate() == null ? null
            : _elementType.getPreconfiguredTemplate().getTemplateId();
    }

    @Override
    public SECopyCustomerTextMode getCopyCustomerTextMode()
    {
        // The metadata member read here is the one named getCopyCustomerTextFromTemplate.
        return TmdBlService.convert(SECopyCustomerTextMode.class, _elementType.getCopyCustomerTextFromTemplate());
    }

    @Override
    public String toString()
    {
        // Gives the bare name, so lists of element types print as their names.
        return getName();
    }
}
