package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTemplateList;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECopyCustomerTextMode;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SEElementTypeAutomaticMode;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SEElementTypeDisplayMode;

/**
 * An element type of the tool metadata: how elements of a type of the configuration metadata are shown and handled.
 */
public interface SIElementType
{
    /** @return the name of the element type in the configuration metadata */
    String getName();

    /** @return the priority elements of the type are sorted by */
    int getSortPriority();

    /** @return <code>true</code> if elements of the type are not shown in the tree */
    boolean isHiddenInTree();

    /** @return whether elements of the type are created and deleted automatically */
    SEElementTypeAutomaticMode getAutomatic();

    /** @return whether elements of the type are shown in a special tab */
    SEElementTypeDisplayMode getDisplayInSpecialTab();

    /** @return the child groups, <code>null</code> if none are defined */
    ChildGroupList getChildGroupList();

    /** @return the categories the type is shown in, <code>null</code> if none are defined */
    CategoryFilter getCategoryFilter();

    /** @return the types of the preferred templates, <code>null</code> if none are defined */
    ElementTypesFromCMDList getPreferredTemplatesTypesList();

    /** @return the ids of the preferred templates, <code>null</code> if none are defined */
    TmdTemplateList getPreferredTemplatesList();

    /** @return the id of the preconfigured template, <code>null</code> if there is none */
    String getPreconfiguredTemplate();

    /** @return when the customer text is copied from the template */
    SECopyCustomerTextMode getCopyCustomerTextMode();
}
