/*
 * Builds and caches the type description for a protection output without line supervision. It
 * reuses the ChannelLogOutputProtectionElem lists of properties, references and child groups
 * unchanged, with rqSetCustomerText as the only command and OUTPUT_PROTECTION as the category. The
 * description is made once, by whichever comes first: a constructor call or a call to the static
 * accessor. All instances share it, and ChannelLogOutputNotSupervisedMEAorIOElem builds its own
 * description from it.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;

/**
 * Protection output channel without line supervision. It keeps the features of
 * ChannelLogOutputProtectionElem.
 */
public abstract class ChannelLogOutputProtectionNotSupervisedElem extends ChannelLogOutputProtectionElem
{
    private static ElementTypeDescription elementTypeDescription = null;

    protected ChannelLogOutputProtectionNotSupervisedElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    private static void createElementTypeDescription()
    {
        // The parent accessor builds its description if it is not there yet, so the parent's lists
        // exist before they are reused below.
        final ElementTypeDescription father = ChannelLogOutputProtectionElem.elementTypeDescription();
        elementTypeDescription = elementServices.createElementTypeDescription(father.getPropertyList(),
                father.getReferenceList(), father.getChildGroupList(),
                new CommandInfo[] {CommandPoolImpl.rqSetCustomerText}, Discipline.FIRE, ElementCategory.OUTPUT_PROTECTION,
                "ChannelLogOutputProtectionNotSupervisedElem", false, 40);
    }

    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription();
    }

    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public interface Commands extends ChannelLogOutputProtectionElem.Commands
    {
    }
}
