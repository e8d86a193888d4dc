/*
 * Builds and caches the type description for a supervised protection output. It takes the
 * ChannelLogOutputProtectionElem description and adds one child group for the feedback input,
 * which must be of type ChannelLogInputProtectionElem. Properties and references are reused
 * unchanged. The description is created once, either by the first constructor call or by the first
 * call to the static accessor, and all instances share it.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;

/**
 * Protection output channel with line supervision: besides the features of
 * ChannelLogOutputProtectionElem it holds its feedback input as seventh child group "input".
 */
public abstract class ChannelLogOutputProtectionSupervisedElem extends ChannelLogOutputProtectionElem
{
    /** Index of the child group input, after the six of ChannelLogOutputProtectionElem. */
    protected static final int childGroup_input = 6;

    private static ElementTypeDescription elementTypeDescription = null;

    protected ChannelLogOutputProtectionSupervisedElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    private static void createElementTypeDescription()
    {
        final ElementTypeDescription father = ChannelLogOutputProtectionElem.elementTypeDescription();
        final ChildGroupDescription[] fatherChildGroups = father.getChildGroupList();
        final ChildGroupDescription[] childGroups = new ChildGroupDescription[fatherChildGroups.length + 1];
        // The father's groups are copied to the same indices, so the inherited groups keep their
        // positions and only the last slot is new.
        System.arraycopy(fatherChildGroups, 0, childGroups, 0, fatherChildGroups.length);
        // The new group goes at index fatherChildGroups.length. With the six inherited groups the
        // array has length 7 and input lands at 6, which matches childGroup_input, and that
        // constant is also passed in as the group's own index. If the father's group count
        // changes, the slot and the constant no longer agree.
        childGroups[fatherChildGroups.length] = elementServices.createChildGroupDescription("input",
                FeatureCategory.CONFIG, "ChannelLogInputProtectionElem", true, 1, 1, false, childGroup_input, 39,
                DsElement.class, elementServices.getFeatureCodecChildGroup());
        // Only the child group list differs from the father's; the property and reference arrays
        // are passed on as the father returns them.
        elementTypeDescription = elementServices.createElementTypeDescription(father.getPropertyList(),
                father.getReferenceList(), childGroups, new CommandInfo[] {CommandPoolImpl.rqSetCustomerText},
                Discipline.FIRE, ElementCategory.OUTPUT_PROTECTION, "ChannelLogOutputProtectionSupervisedElem", false, 41);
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
