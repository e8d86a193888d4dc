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

/**
 * Element type for a protection control group. It adds four child groups to those inherited from
 * ControlGroupElem and defines no properties or references of its own. The type description is
 * built lazily and held in a static field shared by all instances.
 */
public class ControlGroupProtectionElem extends ControlGroupElem 
{
    /**
     * Number of int properties in this DsElement 
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    /**
     * Number of long properties in this DsElement 
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    /**
     * Number of boolean properties in this DsElement 
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;   
    /**
     * Number of Object properties in this DsElement 
     */
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Number of child groups of this DsElement
     */
    private static final int CHILD_GROUPS_COUNT = 6;
    /**
     * The index in the child group array of the ControlsProtection child group.
     */
    protected static final int childGroup_controlsProtection = 2;
    /**
     * The index in the child group array of the ControlsTimer child group.
     */
    protected static final int childGroup_controlsTimer = 3;
    /**
     * The index in the child group array of the IncidentIsol child group.
     */
    protected static final int childGroup_incidentIsol = 4;
    /**
     * The index in the child group array of the IncidentTestModeControl child group.
     */
    protected static final int childGroup_incidentTestModeControl = 5;
    /**
     * The names of this element type and all its supertypes
     */
    private static final String[] superElements = new String[] 
    {
        "ControlGroupProtectionElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "ControlGroupElem",
        "ControlGroupInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
    };
    /**
     * The elementTypeDescription, only created once
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Cached Class object for DsElement, filled on first use inside createElementTypeDescription.
     * The conditional expressions there look it up at most once and reuse it for each child group
     * description.
     */
    static Class dsElementClass;

    /**
     * Base constructor; creates the element type description on first use.
     * @param dsElementInitializerObject initializer passed on to the super class
     */
    protected ControlGroupProtectionElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The super constructor runs first, so ControlGroupElem has done its own setup before this
        // class builds its type description.
        super(dsElementInitializerObject);
        // This check is not synchronized. If two threads construct the first instance at the same
        // moment, both may build a description, and the last assignment wins.
        if (elementTypeDescription == null)
        {
            // This builds the description of the super class as well, because
            // createElementTypeDescription calls ControlGroupElem.elementTypeDescription().
            createElementTypeDescription();
        }
    }

    /**
     * Creates the element and sets the given properties and references
     * @param propertiesAndReferences Properties and References to set
     * @throws QuickletException 
     */
    public ControlGroupProtectionElem(Map propertiesAndReferences) throws QuickletException
    {
        // Every public constructor goes through the protected constructor first, so the static
        // type description exists before the arrays are allocated or any data is set.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before setFields, which writes into featureArray. Without this
        // call the fields would have nowhere to go.
        initArrays();
        // Runs after initArrays, so every property and child group slot is already allocated when
        // the map values are applied.
        setFields(propertiesAndReferences);
    }

    /**
     * Creates the element from serialized data
     * @param buffer Buffer for deserialisation
     * @throws QuickletException 
     */
    public ControlGroupProtectionElem(DecodeData buffer) throws QuickletException
    {
        // Chains to the base constructor so the type description exists before decoding starts.
        this(AbstractDsElement.dsElementInitializerObject);
        // Decoding fills featureArray, so the arrays must be sized here first. The counts must
        // match what the encoder wrote for this type.
        initArrays();
        // Reads the element state from the buffer into the freshly allocated arrays.
        // QuickletException is declared on this constructor and propagates to the caller.
        decode(buffer);
    }
 
    /**
     * Creates an empty element with initialized data arrays.
     * @throws QuickletException 
     */
    public ControlGroupProtectionElem() throws QuickletException
    {
        // Chains to the base constructor so the shared type description is created on first use.
        this(AbstractDsElement.dsElementInitializerObject);
        // Leaves every property at its array default (0, false or null) and every child group
        // empty.
        initArrays();
    }

    /**
     * Builds the element type description, merging in the descriptions of the super class
     */
    private static void createElementTypeDescription()
    {
        // This type adds no properties of its own. The empty array keeps the merge code below the
        // same shape for every element type.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        // No references of its own either. The merged list ends up equal to the parent's reference
        // list.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Four new child groups. Their childGroup_ indices 2 to 5 follow the parent's groups,
        // which take indices 0 and 1. That gives the six slots counted by CHILD_GROUPS_COUNT.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
        {
            // A list group holding 0 to 100 ControlProtectionElem children. The index passed here
            // must equal childGroup_controlsProtection, since the getters and add/remove methods
            // look the group up by that index.
            childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("controlsProtection",
                                                                       FeatureCategory.CONFIG,
                                                                       "ControlProtectionElem", true, 0, 100,true, 
                                                                       childGroup_controlsProtection, 28,
                                                                       dsElementClass == null ? 
                                                                       (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :
                                                                       dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        }
        {
            // A list group holding 0 to 100 ControlTimerElem children, stored at index
            // childGroup_controlsTimer.
            childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("controlsTimer",
                                                                       FeatureCategory.CONFIG,
                                                                       "ControlTimerElem", true, 0, 100,true, 
                                                                       childGroup_controlsTimer, 29,
                                                                       dsElementClass == null ? 
                                                                       (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :
                                                                       dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        }
        {
            // A single-valued group with exactly one child (minimum 1, maximum 1). getIncidentIsol
            // reads it with getSingle rather than toArray.
            childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentIsol",
                                                                       FeatureCategory.CONFIG,
                                                                       "IncidentIsolSummaryElem", true, 1, 1, false,
                                                                       childGroup_incidentIsol, 30,
                                                                       dsElementClass == null ? 
                                                                       (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :
                                                                       dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        }
        {
            // Also exactly one child, and read with getSingle in getIncidentTestModeControl.
            childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("incidentTestModeControl",
                                                                       FeatureCategory.CONFIG,
                                                                       "IncidentTestModeControlSummaryElem", true, 1, 1, false,
                                                                       childGroup_incidentTestModeControl, 31,
                                                                       dsElementClass == null ? 
                                                                       (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :
                                                                       dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        }
        // Only rqSetCustomerText is listed for this type. The Commands interface below accordingly
        // adds no constants of its own.
        CommandInfo[] commandInfos = new CommandInfo[]{
          CommandPoolImpl.rqSetCustomerText};
        
        // Parent properties come first and this type's own follow. Property indices inherited from
        // ControlGroupElem therefore keep their positions in the merged list.
        PropertyDescription[] fatherProperties = ControlGroupElem.elementTypeDescription().getPropertyList();
        // The new array's length is the parent count plus 0, so the merged list is a copy of the
        // parent list.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
        // Copies the parent entries into the front of the merged array so inherited indices stay
        // unchanged.
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        // Appends this type's own entries after the parent's. Here that copies zero entries.
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        // References are merged the same way, parent entries first.
        ReferenceDescription[] fatherReferences = ControlGroupElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // Parent child groups fill the first slots of the merged list. The four new groups are
        // appended after them. For example, with two parent groups, controlsProtection ends up at
        // index 2, matching childGroup_controlsProtection.
        ChildGroupDescription[] fatherChildGroups = ControlGroupElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // Assigned last, so the field stays null until the description has been fully built. Any
        // exception thrown earlier leaves it null, and the next call tries again.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.GROUP_PROTECTION,
                "ControlGroupProtectionElem", false, 33);
    }

    /**
     * Initializes the internal data arrays
     */
    private void initArrays() 
    {
        // The array sizes are fixed counts for this type, and property indices must stay below
        // them. For example, int properties fill slots 0 to 9.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Six child group slots: two from the parent and the four added in
        // createElementTypeDescription.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Runs after the main arrays are allocated.
		initDerivedPropertiesArrays();
	}

    /**
     * Returns the shared static description. It is non-null here because the constructor has
     * already built it.
     */
    public ElementTypeDescription getElementTypeDescription() 
    {
        return elementTypeDescription;
    }

    /**
     * Static accessor that builds the description on demand. Subclasses and the add/remove methods
     * can use it without an instance having been created.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if(elementTypeDescription == null)
        {
            createElementTypeDescription ();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy, so callers cannot change the shared static array of names.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    
    /**
     * gets an array of controlsProtection of this ControlGroupProtectionElem 
     * @return Returns array of type ControlProtectionElem[]
     */
    public ControlProtectionElem[] getControlsProtection()
    {
        // Returns a new array that is typed by the prototype passed to toArray. The array is empty
        // when the group has no children.
        return(ControlProtectionElem[])featureArray.childGroupList.toArray(new ControlProtectionElem[0], childGroup_controlsProtection);
    }
    
    /**
     * gets an array of controlsTimer of this ControlGroupProtectionElem 
     * @return Returns array of type ControlTimerElem[]
     */
    public ControlTimerElem[] getControlsTimer()
    {
        return(ControlTimerElem[])featureArray.childGroupList.toArray(new ControlTimerElem[0], childGroup_controlsTimer);
    }
    
     /**
     * gets the incidentIsol of this ControlGroupProtectionElem 
     * @return Returns a single element of type IncidentIsolSummaryElem
     */
    public IncidentIsolSummaryElem getIncidentIsol()
    {
        // Single-valued group, so this reads it with getSingle. The cast fails if a child of
        // another type has been stored in this slot.
        return (IncidentIsolSummaryElem)featureArray.childGroupList.getSingle(childGroup_incidentIsol);
    }
    
     /**
     * gets the incidentTestModeControl of this ControlGroupProtectionElem 
     * @return Returns a single element of type IncidentTestModeControlSummaryElem
     */
    public IncidentTestModeControlSummaryElem getIncidentTestModeControl()
    {
        // Also single-valued, and likewise read with getSingle.
        return (IncidentTestModeControlSummaryElem)featureArray.childGroupList.getSingle(childGroup_incidentTestModeControl);
    }
    
    
    
    /**
     * Adds a controlsProtection child to this ControlGroupProtectionElem 
     * @param child element of type ControlProtectionElem
     * @return position of the inserted child
     * @throws ClassCastException if the child is not of the expected type
     * @throws IllegalArgumentException if maximum number of children of this type is exceeded
     */
    public int addToControlsProtection(ControlProtectionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The limit of 100 and the child type are enforced through the description looked up by
        // index. The index therefore has to match the one used in createElementTypeDescription.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlsProtection));
    }

    /**
     * Removes a controlsProtection child from this ControlGroupProtectionElem
     * @param child element of type ControlProtectionElem
     * @return position of the removed child
     * @throws ClassCastException if the child is not of the expected type
     * @throws IllegalArgumentException if the child to be removed does not exist 
     */
    public int removeFromControlsProtection(ControlProtectionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Uses the same group description as addToControlsProtection, so add and remove act on the
        // same slot.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlsProtection));
    }
    
    /**
     * Adds a controlsTimer child to this ControlGroupProtectionElem 
     * @param child element of type ControlTimerElem
     * @return position of the inserted child
     * @throws ClassCastException if the child is not of the expected type
     * @throws IllegalArgumentException if maximum number of children of this type is exceeded
     */
    public int addToControlsTimer(ControlTimerElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlsTimer));
    }

    /**
     * Removes a controlsTimer child from this ControlGroupProtectionElem
     * @param child element of type ControlTimerElem
     * @return position of the removed child
     * @throws ClassCastException if the child is not of the expected type
     * @throws IllegalArgumentException if the child to be removed does not exist 
     */
    public int removeFromControlsTimer(ControlTimerElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlsTimer));
    }
    
    /**
     * Adds a incidentIsol child to this ControlGroupProtectionElem 
     * @param child element of type IncidentIsolSummaryElem
     * @return position of the inserted child
     * @throws ClassCastException if the child is not of the expected type
     * @throws IllegalArgumentException if maximum number of children of this type is exceeded
     */
    public int addToIncidentIsol(IncidentIsolSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // This group allows exactly one child, so a second add goes beyond the maximum defined in
        // the description.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }

    /**
     * Removes a incidentIsol child from this ControlGroupProtectionElem
     * @param child element of type IncidentIsolSummaryElem
     * @return position of the removed child
     * @throws ClassCastException if the child is not of the expected type
     * @throws IllegalArgumentException if the child to be removed does not exist 
     */
    public int removeFromIncidentIsol(IncidentIsolSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Removal is checked against the same description, which has a minimum of one child.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }
    
    /**
     * Adds a incidentTestModeControl child to this ControlGroupProtectionElem 
     * @param child element of type IncidentTestModeControlSummaryElem
     * @return position of the inserted child
     * @throws ClassCastException if the child is not of the expected type
     * @throws IllegalArgumentException if maximum number of children of this type is exceeded
     */
    public int addToIncidentTestModeControl(IncidentTestModeControlSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
    }

    /**
     * Removes a incidentTestModeControl child from this ControlGroupProtectionElem
     * @param child element of type IncidentTestModeControlSummaryElem
     * @return position of the removed child
     * @throws ClassCastException if the child is not of the expected type
     * @throws IllegalArgumentException if the child to be removed does not exist 
     */
    public int removeFromIncidentTestModeControl(IncidentTestModeControlSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
    }

    /**
	 * Loads a class by name, turning a ClassNotFoundException into a
	 * NoClassDefFoundError.
	 * @param className The fully-qualified name of the class
	 * @return the Class object for the named class
	 * @throws NoClassDefFoundError if the named class was not found
	 */
	static Class classForName(String className)
	{
		try {
		    // Throws an Error instead of a checked exception, so a lookup failure during static
		    // initialization of the description cannot be caught as an ordinary exception.
		    return Class.forName(className);
		} catch (ClassNotFoundException e) {
		    // Only the message is kept. The original ClassNotFoundException is not attached as the
		    // cause.
		    throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	
	 /**
     * Interface for all commands of this DsElement
     */
    public static interface Commands extends ControlGroupElem.Commands
    {

    }
}
