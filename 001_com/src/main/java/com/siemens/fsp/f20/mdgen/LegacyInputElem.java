/*
 * Describes an input element type that adds no properties or references of its own and declares
 * one single-valued child group holding an IncidentLegacyTechnicalOtherElem. Its type description
 * is built lazily into a static field by appending this child group after the lists of
 * LegacyElement. Each public constructor chains to the protected one, sizes the per-instance
 * feature arrays, and then optionally fills them from a map or a buffer. getSuperElements reports
 * a fixed list of type names, and the child methods reach the child group through the static
 * description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class LegacyInputElem extends LegacyElement
{

    // property declarations 

    private static final int INT_PROPERTIES_COUNT = 2;
    /**
     * Like INT_PROPERTIES_COUNT, these counts size featureArray in initArrays even though this
     * type declares no properties of its own.
     */
    private static final int SHORT_PROPERTIES_COUNT = 1;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 5;

    // childGroups declarations
    
    private static final int CHILD_GROUPS_COUNT = 1;
    /**
     * Used for the single child group both in the local childGroupList and in
     * featureArray.childGroupList.
     */
    protected static final int childGroup_incidentTechnical = 0;

    /**
     * Holds this type's own name first, then the other names in alphabetical order;
     * getSuperElements hands out copies, never this array.
     */
    private static final String [] superElements =
    {
    "LegacyInputElem",
    "ApplicationObjectInterface",
    "EposElement",
    "HostedElement",
    "LegacyElement",
    "ReferenceableInterface",
    };

    /**
     * Static and shared, hiding LegacyElement's field; it is null until the first constructor run
     * or the first elementTypeDescription() call.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // class object, resolved lazily by name
    static Class dsElementClass;

    /**
     * Runs the LegacyElement setup and builds the shared description only if it is still missing;
     * the per-instance arrays are allocated later by the public constructors.
     */
    protected LegacyInputElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    
    /**
     * The static dsElementInitializerObject comes from a supertype; initArrays sizes the arrays
     * before setFields receives the map.
     */
    public LegacyInputElem(Map propertiesAndReferences) throws QuickletException
    {
        this(dsElementInitializerObject);
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }


    /**
     * Sizes the arrays first, then passes them to decode with the buffer.
     */
    public LegacyInputElem(DecodeData buffer)  throws QuickletException
    {
        this(dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
    }


    /**
     * Gives an element whose numeric slots are zero and whose object slots are null.
     */
    public LegacyInputElem()  throws QuickletException
    {
        this(dsElementInitializerObject);
        this.initArrays();
    }


    /**
     * The own property and reference lists are empty, so the combined property and reference
     * arrays are copies of LegacyElement's, while the combined child group list is the parent's
     * groups plus incidentTechnical. Example: with P parent groups, incidentTechnical sits at
     * position P.
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription []propertyList = new PropertyDescription[0];
        ReferenceDescription []referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT];

        // The child type name is passed as a string, while the class argument is the generic
        // DsElement resolved by classForName and cached in dsElementClass.
        childGroupList[childGroup_incidentTechnical]
                     = AbstractDsElement.elementServices.createChildGroupDescription("incidentTechnical", FeatureCategory.CONFIG, "IncidentLegacyTechnicalOtherElem", true, 1, 1, false, childGroup_incidentTechnical, 8, (dsElementClass == null
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        CommandInfo[] commandInfos = new CommandInfo[0];

        // The parent description is fetched three times; each own list is appended after the
        // parent's, keeping the parent's entries at their original positions.
        PropertyDescription[] fatherProperties = LegacyElement.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = LegacyElement.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = LegacyElement.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // After this assignment the null checks in the constructor and the static accessor no
        // longer rebuild the description.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.SYSTEM, ElementCategory.INPUT, "LegacyInputElem", false, 10);


    }

    /**
     * Every getter and child method indexes into these arrays, so this must run before any of
     * them.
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
     * Returns the static field directly; any constructed instance has it set by the protected
     * constructor.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Builds the description on first use, so the child methods work even before any instance
     * exists.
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
     * Copies the static array so a caller modifying the result cannot change what later calls
     * return.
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
     * @return IncidentLegacyTechnicalOtherElem 
     */ 
    public IncidentLegacyTechnicalOtherElem getIncidentTechnical()
    {
        // Reads the group as a single child through getSingle, not as an array as list groups do.
        return 
        (IncidentLegacyTechnicalOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentTechnical);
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
        // Uses the static accessor so the description exists, then returns addChild's result
        // unchanged.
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
     * Adds no commands to those of LegacyElement.Commands.
     */
    public static interface Commands extends LegacyElement.Commands
    {
    }


    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError so the lookup can sit
     * inside the description expressions.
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
