package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Configuration of a pager connected to the panel (element category PAGER). It keeps the
 * features of ConfigComElem.
 */
public class ConfigPagerElem extends ConfigComElem
{
    private static ElementTypeDescription elementTypeDescription = null;

    private static void createElementTypeDescription()
    {
        // Built on demand through the father's lazy getter, so the father's description always
        // exists before this one is derived from it.
        final ElementTypeDescription father = ConfigComElem.elementTypeDescription();
        // All feature lists are the father's unchanged; only the command list, the category PAGER
        // and the type name are set here.
        elementTypeDescription = elementServices.createElementTypeDescription(father.getPropertyList(),
                father.getReferenceList(), father.getChildGroupList(),
                new CommandInfo[] {CommandPoolImpl.rqSetCustomerText}, Discipline.FIRE, ElementCategory.PAGER,
                "ConfigPagerElem", false, 30);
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

    public ConfigPagerElem(Map propertiesAndReferences) throws QuickletException
    {
        super(propertiesAndReferences);
    }

    public ConfigPagerElem(DecodeData buffer) throws QuickletException
    {
        super(buffer);
    }

    public ConfigPagerElem() throws QuickletException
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
        // {"ConfigPagerElem", "A", "B"}.
        final String[] names = new String[parents.length + 1];
        names[0] = "ConfigPagerElem";
        System.arraycopy(parents, 0, names, 1, parents.length);
        return names;
    }

    public interface Commands extends ConfigComElem.Commands
    {
    }
}
