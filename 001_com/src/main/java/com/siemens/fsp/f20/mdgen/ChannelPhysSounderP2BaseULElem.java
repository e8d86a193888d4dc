package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Base sounder channel of the P2 detectors for the UL market (BaseSounderULInterface). It keeps
 * the features of ChannelPhysSounderP2Elem.
 */
public class ChannelPhysSounderP2BaseULElem extends ChannelPhysSounderP2Elem
{
    private static ElementTypeDescription elementTypeDescription = null;

    private static void createElementTypeDescription()
    {
        // Built on demand through the father's lazy getter, so the father's description always
        // exists before this one is derived from it.
        final ElementTypeDescription father = ChannelPhysSounderP2Elem.elementTypeDescription();
        // Property, reference and child group lists are passed on unchanged from the father; only
        // the command list, the category CHANNEL_PHYS and the type name are set here.
        elementTypeDescription = elementServices.createElementTypeDescription(father.getPropertyList(),
                father.getReferenceList(), father.getChildGroupList(),
                new CommandInfo[] {CommandPoolImpl.rqSetCustomerText}, Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
                "ChannelPhysSounderP2BaseULElem", false, 0x25);
    }

    /**
     * The public constructors run those of the parent, so the description is built on first use.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription();
    }

    public static ElementTypeDescription elementTypeDescription()
    {
        // Lazy creation: the public constructors only run the parent's, so nothing here builds the
        // description before the first call.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public ChannelPhysSounderP2BaseULElem(Map propertiesAndReferences) throws QuickletException
    {
        super(propertiesAndReferences);
    }

    public ChannelPhysSounderP2BaseULElem(DecodeData buffer) throws QuickletException
    {
        super(buffer);
    }

    public ChannelPhysSounderP2BaseULElem() throws QuickletException
    {
        super();
    }

    /**
     * This type's name first, then the names of its parent's list.
     */
    public String[] getSuperElements()
    {
        final String[] parents = super.getSuperElements();
        // One slot longer than the parent's list, e.g. parents {"A", "B"} gives
        // {"ChannelPhysSounderP2BaseULElem", "A", "B"}.
        final String[] names = new String[parents.length + 1];
        names[0] = "ChannelPhysSounderP2BaseULElem";
        System.arraycopy(parents, 0, names, 1, parents.length);
        return names;
    }

    public interface Commands extends ChannelPhysSounderP2Elem.Commands
    {
    }
}
