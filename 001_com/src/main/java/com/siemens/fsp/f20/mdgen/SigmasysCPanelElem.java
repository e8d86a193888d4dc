/*
 * Defines a panel element type of the system discipline that adds no properties, references or
 * child groups of its own to LegacyPanelElem but passes five panel commands into its type
 * description. The description is built once, lazily, by merging the parent's description lists
 * with this class's empty ones, and is cached in a static field shared by all instances. Every
 * public constructor first reaches that build through the protected constructor, then sizes the
 * instance's feature arrays, then optionally fills them from a map or a decode buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Panel element of the system discipline.
 * 
 */

public class SigmasysCPanelElem extends LegacyPanelElem
{

    /**
     * Declares no constants, so the command names reachable through this interface are only those
     * inherited from LegacyPanelElem.Commands.
     */
    public interface Commands extends LegacyPanelElem.Commands
    {
    }

    /**
     * Slot counts for the per-instance storage that initArrays allocates; there is no boolean
     * count, so initArrays leaves booleanProperties as it is.
     */
    private static final int INT_PROPERTIES_COUNT = 4;
    private static final int SHORT_PROPERTIES_COUNT = 1;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    private static final int CHILD_GROUPS_COUNT = 6;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Type names reported by getSuperElements, starting with this element's own name; callers only
     * ever receive copies of this array.
     */
    private static final String[] superElements = { "SigmasysCPanelElem", "ApplicationObjectInterface",
        "EposElement", "HostedElement", "LegacyElement", "LegacyPanelElem", "PanelInterface",
        "ReferenceableInterface" };

    /**
     * Shared by every instance and null until createElementTypeDescription first runs.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    protected SigmasysCPanelElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        // The null check means only the first construction builds the description, and every later
        // instance reuses the cached one.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public SigmasysCPanelElem(Map propertiesAndReferences) throws QuickletException
    {
        // Chains to the protected constructor with the inherited initializer object, and allocates
        // the feature arrays before setFields runs on this instance.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public SigmasysCPanelElem(DecodeData buffer) throws QuickletException
    {
        // Same order as the map constructor: the description exists and the arrays are sized
        // before decode reads the buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public SigmasysCPanelElem() throws QuickletException
    {
        // Leaves the freshly allocated primitive and object slots at Java's defaults of zero and
        // null.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * This class contributes empty property, reference and child group lists, so each merged list
     * equals the parent's list, entry for entry and in the same order.
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription[] propertyList = new PropertyDescription[0];

        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // Only these five entries reach the description; unlike the three lists below, the
        // parent's commands are not merged in here.
        CommandInfo[] commandInfos =
            { CommandPoolImpl.N_REDUZIERBETR, CommandPoolImpl.N_VERSION, CommandPoolImpl.N_VOLLBETR,
                CommandPoolImpl.N_VPOOL_LOE, CommandPoolImpl.N_V_DATEN_PRUEF };

        // lets now combine Father properties with this one

        PropertyDescription[] fatherProperties = LegacyPanelElem.elementTypeDescription().getPropertyList();
        // Parent entries go first so they keep their positions: with 7 parent properties and none
        // of its own, the new array has 7 slots, the first copy fills 0 to 6 and the second copies
        // nothing at offset 7.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
            + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // lets now combine Father references with this one

        ReferenceDescription[] fatherReferences = LegacyPanelElem.elementTypeDescription()
            .getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
            + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // lets now combine Father childGroups with this one

        ChildGroupDescription[] fatherChildGroups = LegacyPanelElem.elementTypeDescription().getChildGroupList();
        // Same merge as for properties; the parent's child groups keep their indexes in the
        // combined list.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
            + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Builds the description from the merged lists with discipline SYSTEM and category PANEL
        // under this class's name, replacing the null cache so later calls skip the build.
        elementTypeDescription =
            elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.SYSTEM, ElementCategory.PANEL,
                "SigmasysCPanelElem", false, 27);

    }

    private void initArrays()
    {

        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Called last, after the base arrays and lists exist.
        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription() // Must be
                                                              // implemented by
                                                              // each element
    {
        // Not null here, because the protected constructor built the description before any
        // instance existed to call this.
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription()
    {
        // Lets code obtain the description without an instance; whichever comes first, this call
        // or a constructor, triggers the build.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() // Must be implemented by each element
    {
        // Hands out a fresh copy, so a caller changing the result cannot alter the shared
        // superElements array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

}
