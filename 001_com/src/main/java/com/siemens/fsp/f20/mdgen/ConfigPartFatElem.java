/*
 * Defines the element type for the FAT part, with a single object property slot and no commands.
 * Each public constructor first runs the protected one, which builds the shared type description
 * on first use. It then sizes the feature arrays. Only after that does it fill them, from a
 * property map or from a decode buffer, or leave them empty.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * The FAT part of a combined FAT/FBF configuration (child group configPartFat of
 * ConfigFatWithFbfElem), the counterpart of ConfigPartFbfElem. It has only the elementId of
 * IdentifiedElement.
 */
public class ConfigPartFatElem extends IdentifiedElement
{
    private static final int OBJECT_PROPERTIES_COUNT = 1;

    private static ElementTypeDescription elementTypeDescription = null;

    protected ConfigPartFatElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public ConfigPartFatElem(Map propertiesAndReferences) throws QuickletException
    {
        // Runs the protected constructor first, so the type description is built before the arrays
        // are sized and setFields writes into them.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public ConfigPartFatElem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        // decode runs after initArrays because it fills the arrays that initArrays has just
        // created.
        decode(buffer);
    }

    public ConfigPartFatElem() throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription()
    {
        final ElementTypeDescription father = IdentifiedElement.elementTypeDescription();
        // The father's lists are taken as they are. The command list is empty and the category is
        // UNDEFINED, unlike the channel types that allow rqSetCustomerText.
        elementTypeDescription = elementServices.createElementTypeDescription(father.getPropertyList(),
                father.getReferenceList(), father.getChildGroupList(), new CommandInfo[0], Discipline.FIRE,
                ElementCategory.UNDEFINED, "ConfigPartFatElem", false, 1);
    }

    private void initArrays()
    {
        // One slot, sized by OBJECT_PROPERTIES_COUNT, and created anew for each instance. The
        // derived property arrays are prepared right after it.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription()
    {
        // The field is read directly, without the null check. Every instance passed through the
        // protected constructor, which created the description, so it is already set here.
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public interface Commands extends IdentifiedElement.Commands
    {
    }
}
