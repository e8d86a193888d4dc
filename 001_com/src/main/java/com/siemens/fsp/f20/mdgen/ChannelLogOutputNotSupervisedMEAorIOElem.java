/*
 * Builds and caches the shared type description for a not supervised protection output on an MEA
 * or IO channel. It starts from the ChannelLogOutputProtectionNotSupervisedElem description and
 * keeps its properties and child groups. It merges a new physicalChannel reference into the
 * references and allows rqSetCustomerText as the only command. Both the protected constructor and
 * the static accessor build the description on first need, so it exists before any instance or
 * caller reads it.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;

import java.util.List;

/**
 * Not supervised protection output on an MEA or an IO channel; it replaces the inherited
 * physicalChannel reference.
 */
public abstract class ChannelLogOutputNotSupervisedMEAorIOElem extends ChannelLogOutputProtectionNotSupervisedElem
{
    private static ElementTypeDescription elementTypeDescription = null;

    protected ChannelLogOutputNotSupervisedMEAorIOElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        // Every subclass instance passes through this constructor, so the static description is
        // built no later than the first object of any subclass.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    private static void createElementTypeDescription()
    {
        // Calling the parent accessor first builds any missing descriptions above this type, top
        // down, before this one is made.
        final ElementTypeDescription father = ChannelLogOutputProtectionNotSupervisedElem.elementTypeDescription();
        final ReferenceDescription[] fatherReferences = father.getReferenceList();
        final ReferenceDescription[] references = {elementServices.createReferenceDescription("physicalChannel",
                FeatureCategory.CONFIG, "ReferencablePhysicalChannelInterface", true, true, false, "PanelElem",
                "logicalChannel", true, false, 0, 1, true, 0, 31, elementServices.getFeatureCodecReference())};
        // copyFeatureList receives the father's references, the one new physicalChannel
        // description, the index array {0} and the father's reference count. The array form of its
        // result becomes this type's reference list.
        final List merged = copyFeatureList(fatherReferences, references, new int[] {0}, fatherReferences.length);
        elementTypeDescription = elementServices.createElementTypeDescription(father.getPropertyList(),
                (ReferenceDescription[]) merged.toArray(new ReferenceDescription[merged.size()]),
                father.getChildGroupList(), new CommandInfo[] {CommandPoolImpl.rqSetCustomerText}, Discipline.FIRE,
                ElementCategory.OUTPUT_PROTECTION, "ChannelLogOutputNotSupervisedMEAorIOElem", false, 40);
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

    public interface Commands extends ChannelLogOutputProtectionNotSupervisedElem.Commands
    {
    }
}
