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

/**
 * Element type for a releasing control group. It adds four child groups to those of
 * ControlGroupElem and offers its own on, off and control-test commands. The type description is
 * static and built lazily.
 */
public class ControlGroupReleasingElem extends ControlGroupElem 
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
     * The index in the child group array of the ControlsAgentReleasing child group.
     */
    protected static final int childGroup_controlsAgentReleasing = 2;
    /**
     * The index in the child group array of the ControlsSprinklerReleasing child group.
     */
    protected static final int childGroup_controlsSprinklerReleasing = 3;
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
        "ControlGroupReleasingElem",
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
     * Cached DsElement Class object, filled on first use when the child group descriptions are
     * built.
     */
    static Class dsElementClass;

    /**
     * Base constructor; creates the element type description on first use.
     * @param dsElementInitializerObject initializer passed on to the super class
     */
    protected ControlGroupReleasingElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // Runs the parent setup before the shared description of this class is checked.
        super(dsElementInitializerObject);
        // Not synchronized. When first instances are created concurrently, the description may be
        // built more than once, and the last assignment is kept.
        if (elementTypeDescription == null)
        {
            // This also triggers construction of the ControlGroupElem description, because the
            // merge below needs it.
            createElementTypeDescription();
        }
    }

    /**
     * Creates the element and sets the given properties and references
     * @param propertiesAndReferences Properties and References to set
     * @throws QuickletException 
     */
    public ControlGroupReleasingElem(Map propertiesAndReferences) throws QuickletException
    {
        // All public constructors chain here first, so the description exists before arrays and
        // fields are touched.
        this(AbstractDsElement.dsElementInitializerObject);
        // Allocates the arrays before setFields writes into them.
        initArrays();
        // Applies the given properties and references to the slots allocated just before.
        setFields(propertiesAndReferences);
    }

    /**
     * Creates the element from serialized data
     * @param buffer Buffer for deserialisation
     * @throws QuickletException 
     */
    public ControlGroupReleasingElem(DecodeData buffer) throws QuickletException
    {
        // Sets up the type description before the buffer is read.
        this(AbstractDsElement.dsElementInitializerObject);
        // The array sizes must match what was encoded for this type, or decoding will not line up
        // with the data.
        initArrays();
        // Reads the element state from the buffer. QuickletException propagates to the caller.
        decode(buffer);
    }
 
    /**
     * Creates an empty element with initialized data arrays.
     * @throws QuickletException 
     */
    public ControlGroupReleasingElem() throws QuickletException
    {
        // Leaves all properties at their array defaults and all child groups empty.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the element type description, merging in the descriptions of the super class
     */
    private static void createElementTypeDescription()
    {
        // No properties of its own, so the merged list equals the parent's list.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        // No references of its own.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Four added groups at indices 2 to 5, after the parent's two, for six in total.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
        {
            // A list group holding 0 to 100 ControlAgentReleasingElem children. The index passed
            // must equal childGroup_controlsAgentReleasing.
            childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("controlsAgentReleasing",
                                                                       FeatureCategory.CONFIG,
                                                                       "ControlAgentReleasingElem", true, 0, 100,true, 
                                                                       childGroup_controlsAgentReleasing, 28,
                                                                       dsElementClass == null ? 
                                                                       (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :
                                                                       dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        }
        {
            // A list group holding 0 to 100 ControlSprinklerReleasingElem children, stored at
            // index childGroup_controlsSprinklerReleasing.
            childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("controlsSprinklerReleasing",
                                                                       FeatureCategory.CONFIG,
                                                                       "ControlSprinklerReleasingElem", true, 0, 100,true, 
                                                                       childGroup_controlsSprinklerReleasing, 29,
                                                                       dsElementClass == null ? 
                                                                       (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :
                                                                       dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        }
        {
            // Exactly one child (minimum 1, maximum 1), read with getSingle.
            childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentIsol",
                                                                       FeatureCategory.CONFIG,
                                                                       "IncidentIsolSummaryElem", true, 1, 1, false,
                                                                       childGroup_incidentIsol, 30,
                                                                       dsElementClass == null ? 
                                                                       (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :
                                                                       dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        }
        {
            // Exactly one child, read with getSingle.
            childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("incidentTestModeControl",
                                                                       FeatureCategory.CONFIG,
                                                                       "IncidentTestModeControlSummaryElem", true, 1, 1, false,
                                                                       childGroup_incidentTestModeControl, 31,
                                                                       dsElementClass == null ? 
                                                                       (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :
                                                                       dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        }
        // Unlike the protection group, this type accepts on, off and control test commands. The
        // new ones have matching constants in Commands.
        CommandInfo[] commandInfos = new CommandInfo[]{
          CommandPoolImpl.rqBeginControlTest, 
          CommandPoolImpl.rqEndControlTest, 
          CommandPoolImpl.rqOff, 
          CommandPoolImpl.rqOn, 
          CommandPoolImpl.rqSetCustomerText};
        
        // Parent entries come first, so inherited property indices do not shift.
        PropertyDescription[] fatherProperties = ControlGroupElem.elementTypeDescription().getPropertyList();
        // The merged length is the parent count plus 0, which makes this a copy of the parent
        // list.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
        // Copies the parent entries to the front.
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        // Appends this type's own entries, of which there are none here.
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        // References are merged the same way.
        ReferenceDescription[] fatherReferences = ControlGroupElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // New groups are appended after the parent's. With two parent groups,
        // controlsAgentReleasing lands at index 2.
        ChildGroupDescription[] fatherChildGroups = ControlGroupElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // Assigned only after the merge succeeds. A failure earlier leaves the field null, and the
        // build is retried on the next call.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.GROUP_RELEASING,
                "ControlGroupReleasingElem", false, 33);
    }

    /**
     * Initializes the internal data arrays
     */
    private void initArrays() 
    {
        // Fixed slot counts. Property indices of this type must stay below them, for example 0 to
        // 9 for int properties.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Six child group slots: two inherited and four added.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Runs after the main arrays are allocated.
		initDerivedPropertiesArrays();
	}

    /**
     * Returns the shared static description. It is non-null because the constructor has already
     * built it.
     */
    public ElementTypeDescription getElementTypeDescription() 
    {
        return elementTypeDescription;
    }

    /**
     * Builds the description on demand, so the add/remove methods work through it.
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
     * Returns a defensive copy of the shared array of names.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    /**
     * Interface for all commands of this DsElement
     */
    public static interface Commands extends ControlGroupElem.Commands
    {
         /**
         * Command code for Command 'rqBeginControlTest'
         */
        public static final Command RQBEGINCONTROLTEST = Command.RQBEGINCONTROLTEST;
         /**
         * Command code for Command 'rqEndControlTest'
         */
        public static final Command RQENDCONTROLTEST = Command.RQENDCONTROLTEST;
         /**
         * Command code for Command 'rqOff'
         */
        public static final Command RQOFF = Command.RQOFF;
         /**
         * Command code for Command 'rqOn'
         */
        public static final Command RQON = Command.RQON;
    }
    
    
    /**
     * gets an array of controlsAgentReleasing of this ControlGroupReleasingElem 
     * @return Returns array of type ControlAgentReleasingElem[]
     */
    public ControlAgentReleasingElem[] getControlsAgentReleasing()
    {
        // Returns an empty array when no children are present.
        return(ControlAgentReleasingElem[])featureArray.childGroupList.toArray(new ControlAgentReleasingElem[0], childGroup_controlsAgentReleasing);
    }
    
    /**
     * gets an array of controlsSprinklerReleasing of this ControlGroupReleasingElem 
     * @return Returns array of type ControlSprinklerReleasingElem[]
     */
    public ControlSprinklerReleasingElem[] getControlsSprinklerReleasing()
    {
        // The array is typed by the prototype passed to toArray.
        return(ControlSprinklerReleasingElem[])featureArray.childGroupList.toArray(new ControlSprinklerReleasingElem[0], childGroup_controlsSprinklerReleasing);
    }
    
     /**
     * gets the incidentIsol of this ControlGroupReleasingElem 
     * @return Returns a single element of type IncidentIsolSummaryElem
     */
    public IncidentIsolSummaryElem getIncidentIsol()
    {
        // Single-valued group read with getSingle. The cast assumes the stored child is an
        // IncidentIsolSummaryElem.
        return (IncidentIsolSummaryElem)featureArray.childGroupList.getSingle(childGroup_incidentIsol);
    }
    
     /**
     * gets the incidentTestModeControl of this ControlGroupReleasingElem 
     * @return Returns a single element of type IncidentTestModeControlSummaryElem
     */
    public IncidentTestModeControlSummaryElem getIncidentTestModeControl()
    {
        // Single-valued group read with getSingle.
        return (IncidentTestModeControlSummaryElem)featureArray.childGroupList.getSingle(childGroup_incidentTestModeControl);
    }
    
    
    
    /**
     * Adds a controlsAgentReleasing child to this ControlGroupReleasingElem 
     * @param child element of type ControlAgentReleasingElem
     * @return position of the inserted child
     * @throws ClassCastException if the child is not of the expected type
     * @throws IllegalArgumentException if maximum number of children of this type is exceeded
     */
    public int addToControlsAgentReleasing(ControlAgentReleasingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The limit of 100 and the child type come from the description looked up by index.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlsAgentReleasing));
    }

    /**
     * Removes a controlsAgentReleasing child from this ControlGroupReleasingElem
     * @param child element of type ControlAgentReleasingElem
     * @return position of the removed child
     * @throws ClassCastException if the child is not of the expected type
     * @throws IllegalArgumentException if the child to be removed does not exist 
     */
    public int removeFromControlsAgentReleasing(ControlAgentReleasingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Looks up the same group description as the matching add method.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlsAgentReleasing));
    }
    
    /**
     * Adds a controlsSprinklerReleasing child to this ControlGroupReleasingElem 
     * @param child element of type ControlSprinklerReleasingElem
     * @return position of the inserted child
     * @throws ClassCastException if the child is not of the expected type
     * @throws IllegalArgumentException if maximum number of children of this type is exceeded
     */
    public int addToControlsSprinklerReleasing(ControlSprinklerReleasingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlsSprinklerReleasing));
    }

    /**
     * Removes a controlsSprinklerReleasing child from this ControlGroupReleasingElem
     * @param child element of type ControlSprinklerReleasingElem
     * @return position of the removed child
     * @throws ClassCastException if the child is not of the expected type
     * @throws IllegalArgumentException if the child to be removed does not exist 
     */
    public int removeFromControlsSprinklerReleasing(ControlSprinklerReleasingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlsSprinklerReleasing));
    }
    
    /**
     * Adds a incidentIsol child to this ControlGroupReleasingElem 
     * @param child element of type IncidentIsolSummaryElem
     * @return position of the inserted child
     * @throws ClassCastException if the child is not of the expected type
     * @throws IllegalArgumentException if maximum number of children of this type is exceeded
     */
    public int addToIncidentIsol(IncidentIsolSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // This group allows only one child, so a second add goes beyond the maximum.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }

    /**
     * Removes a incidentIsol child from this ControlGroupReleasingElem
     * @param child element of type IncidentIsolSummaryElem
     * @return position of the removed child
     * @throws ClassCastException if the child is not of the expected type
     * @throws IllegalArgumentException if the child to be removed does not exist 
     */
    public int removeFromIncidentIsol(IncidentIsolSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Checked against the same single-child description.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }
    
    /**
     * Adds a incidentTestModeControl child to this ControlGroupReleasingElem 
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
     * Removes a incidentTestModeControl child from this ControlGroupReleasingElem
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
		    // Resolves the class through Class.forName.
		    return Class.forName(className);
		} catch (ClassNotFoundException e) {
		    // Converts the checked exception to an Error. Only the message is kept, and the cause
		    // is not attached.
		    throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
