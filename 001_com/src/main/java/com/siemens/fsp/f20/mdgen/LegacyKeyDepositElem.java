/*
 * Describes a key deposit element type that extends LegacySystemUnitElem with three child groups.
 * Two of them are single-valued incident groups and the third is a list of LegacyInputElem inputs.
 * It also adds two commands. Its static type description is built lazily by appending these groups
 * after the parent's lists and attaching the two CommandPoolImpl entries. Public constructors
 * chain to the protected one, size the per-instance arrays, then optionally fill them from a map
 * or buffer. The child getters and add/remove methods work on featureArray through the index
 * constants, and the nested Commands interface exposes the same two commands as constants.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class LegacyKeyDepositElem extends LegacySystemUnitElem
{

    // property declarations 

    private static final int INT_PROPERTIES_COUNT = 2;
    /**
     * With INT_PROPERTIES_COUNT, these counts size featureArray in initArrays, although this type
     * declares no properties of its own.
     */
    private static final int SHORT_PROPERTIES_COUNT = 1;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 5;

    // childGroups declarations
    
    private static final int CHILD_GROUPS_COUNT = 3;
    /**
     * The three indices 0 to 2 address both the local childGroupList and
     * featureArray.childGroupList, so they must stay below CHILD_GROUPS_COUNT (3).
     */
    protected static final int childGroup_incidentFault = 0;
    protected static final int childGroup_incidentTechnical = 1;
    protected static final int childGroup_inputs = 2;

    /**
     * Holds this type's name first, then the other names in alphabetical order, including the
     * direct parent LegacySystemUnitElem; callers only ever get copies.
     */
    private static final String [] superElements =
    {
    "LegacyKeyDepositElem",
    "ApplicationObjectInterface",
    "EposElement",
    "HostedElement",
    "LegacyElement",
    "LegacySystemUnitElem",
    "ReferenceableInterface",
    };

    /**
     * Static and shared by all instances, hiding the parent's field; it stays null until the first
     * constructor run or the first elementTypeDescription() call.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // class object, resolved lazily by name
    static Class dsElementClass;

    /**
     * Runs LegacySystemUnitElem's setup and builds the shared description only when it is still
     * null; it leaves array allocation to the public constructors.
     */
    protected LegacyKeyDepositElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    
    /**
     * dsElementInitializerObject is a static member inherited from a supertype; the arrays are
     * sized before setFields receives the map.
     */
    public LegacyKeyDepositElem(Map propertiesAndReferences) throws QuickletException
    {
        this(dsElementInitializerObject);
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }


    /**
     * Sizes the arrays, then hands them to decode together with the buffer.
     */
    public LegacyKeyDepositElem(DecodeData buffer)  throws QuickletException
    {
        this(dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
    }


    /**
     * Gives an element whose numeric slots are zero, whose object slots are null and which has no
     * fields taken from outside.
     */
    public LegacyKeyDepositElem()  throws QuickletException
    {
        this(dsElementInitializerObject);
        this.initArrays();
    }


    /**
     * There are no own properties or references, so those combined arrays equal the parent's,
     * while three own child groups are appended after the parent's groups. Example: with G parent
     * groups, incidentFault lands at G, incidentTechnical at G+1 and inputs at G+2.
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription []propertyList = new PropertyDescription[0];
        ReferenceDescription []referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT];

        // The first of the three expressions resolves DsElement and caches it in dsElementClass;
        // the two following groups reuse the cached class.
        childGroupList[childGroup_incidentFault]
                     = AbstractDsElement.elementServices.createChildGroupDescription("incidentFault", FeatureCategory.CONFIG, "IncidentLegacyFaultOtherElem", true, 1, 1, false, childGroup_incidentFault, 8, (dsElementClass == null
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[childGroup_incidentTechnical]
                     = AbstractDsElement.elementServices.createChildGroupDescription("incidentTechnical", FeatureCategory.CONFIG, "IncidentLegacyTechnicalOtherElem", true, 1, 1, false, childGroup_incidentTechnical, 9, (dsElementClass == null
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // This group is the one read through toArray in getInputs, while the two incident groups
        // above are read with getSingle.
        childGroupList[childGroup_inputs]
                     = AbstractDsElement.elementServices.createChildGroupDescription("inputs", FeatureCategory.CONFIG, "LegacyInputElem", true, 0, 2, true, childGroup_inputs, 10, (dsElementClass == null
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Unlike the other element types here, this one registers two commands; their order in
        // this array is the order passed to the description.
        CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.N_ENTRIEGELN, CommandPoolImpl.N_RUECKSTELLEN, };

        // The parent description is fetched three times; each own list is appended after it, so
        // the parent's entries keep their positions.
        PropertyDescription[] fatherProperties = LegacySystemUnitElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = LegacySystemUnitElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = LegacySystemUnitElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Once assigned, the null checks in the constructor and the static accessor skip this
        // whole build for later instances.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.SYSTEM, ElementCategory.KEY_DEPOT, "LegacyKeyDepositElem", false, 12);


    }

    /**
     * Getters and child methods index into these arrays, so allocation must come before any of
     * them; the child group list is created with room for all three groups.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        initDerivedPropertiesArrays();
    }

    /**
     * Returns the static field directly; it is non-null for any constructed instance.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Builds the description on first use, so add and remove work even when no instance has been
     * constructed yet.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    /**
     * Returns a fresh copy on each call, so changes a caller makes do not reach the static array.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    
    // ------------------------------------------------------------------------------ 
    // child group getters, adder and removers
    // ------------------------------------------------------------------------------ 

    /** 
     * @return IncidentLegacyFaultOtherElem 
     */ 
    public IncidentLegacyFaultOtherElem getIncidentFault()
    {
        // Returns the group's single child via getSingle, cast to the incident fault type.
        return 
        (IncidentLegacyFaultOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }


    /** 
     * @return IncidentLegacyTechnicalOtherElem 
     */ 
    public IncidentLegacyTechnicalOtherElem getIncidentTechnical()
    {
        // Reads index 1 the same way as getIncidentFault reads index 0.
        return 
        (IncidentLegacyTechnicalOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentTechnical);
    }


    /** 
     * @return LegacyInputElem[] 
     */ 
    public LegacyInputElem[] getInputs()
    {
        // The typed empty array makes toArray yield a LegacyInputElem[], which the cast relies on.
        return 
        (LegacyInputElem[])featureArray.childGroupList.toArray(
        new LegacyInputElem[0], childGroup_inputs);
    }


    /** 
     * @param _child 
     * @return int 
     * @throws ClassCastException 
     * @throws IllegalArgumentException 
     * @throws NotInConfigurationModeException 
     */
    public int addToIncidentFault(IncidentLegacyFaultOtherElem _child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The static accessor guarantees the description exists before the group lookup; the
        // result is addChild's value unchanged.
        return addChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    /** 
     * @param _child 
     * @return int 
     * @throws ClassCastException 
     * @throws IllegalArgumentException 
     * @throws NotInConfigurationModeException 
     */
    public int removeFromIncidentFault(IncidentLegacyFaultOtherElem _child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Counterpart of addToIncidentFault, returning removeChild's result.
        return removeChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    /** 
     * @param _child 
     * @return int 
     * @throws ClassCastException 
     * @throws IllegalArgumentException 
     * @throws NotInConfigurationModeException 
     */
    public int addToIncidentTechnical(IncidentLegacyTechnicalOtherElem _child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Same pattern as addToIncidentFault, aimed at child group index 1.
        return addChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTechnical));
    }

    /** 
     * @param _child 
     * @return int 
     * @throws ClassCastException 
     * @throws IllegalArgumentException 
     * @throws NotInConfigurationModeException 
     */
    public int removeFromIncidentTechnical(IncidentLegacyTechnicalOtherElem _child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Counterpart of addToIncidentTechnical, returning removeChild's result.
        return removeChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTechnical));
    }

    /** 
     * @param _child 
     * @return int 
     * @throws ClassCastException 
     * @throws IllegalArgumentException 
     * @throws NotInConfigurationModeException 
     */
    public int addToInputs(LegacyInputElem _child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Adds to the list-valued inputs group at index 2 and returns addChild's result.
        return addChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }

    /** 
     * @param _child 
     * @return int 
     * @throws ClassCastException 
     * @throws IllegalArgumentException 
     * @throws NotInConfigurationModeException 
     */
    public int removeFromInputs(LegacyInputElem _child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Counterpart of addToInputs, returning removeChild's result.
        return removeChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }

    /**
     * Adds the two commands to those inherited from LegacySystemUnitElem.Commands as aliases of
     * the Command constants of the same names.
     */
    public static interface Commands extends LegacySystemUnitElem.Commands
    {
        public static com.siemens.fsp.epos.tl.Command N_ENTRIEGELN = com.siemens.fsp.epos.tl.Command.N_ENTRIEGELN;
        public static com.siemens.fsp.epos.tl.Command N_RUECKSTELLEN = com.siemens.fsp.epos.tl.Command.N_RUECKSTELLEN;
    }


    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError so the lookups can run
     * inside the child group expressions without a throws clause.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

}
