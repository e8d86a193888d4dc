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
 *           Parent of an alarming device monitoring.
 *           
 *         
 */
public class SubControlExtinguishingIsolAlarmingDevicesElem extends SubControlExtinguishingElem  {

    //----------------------------------------------------------------------------
    // Private constants describing number of properties
    //----------------------------------------------------------------------------    
    private static final int INT_PROPERTIES_COUNT = 10;
    /**
     * Per-instance array sizes covering inherited slots too, since this class declares no
     * properties of its own.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Three child group slots: indices 0 and 1 come from the superclass, and index 2 is the
     * incidentIsolExtinguishingAlarmingDevices group.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
    
	/**
	 * childGroup model index: incidentIsolExtinguishingAlarmingDevices
	 */
	protected static final int childGroup_incidentIsolExtinguishingAlarmingDevices = 2;

    //----------------------------------------------------------------------------
    // Private definition of all super types (unsorted, containing this element)
    //----------------------------------------------------------------------------    
    private static final String[] superElements = {
		"SubControlExtinguishingIsolAlarmingDevicesElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface",
		"SubControlExtinguishingElem"
	};
    
    //----------------------------------------------------------------------------
    // Staic reference to the ElementTypeDescription valid for all instances
    // rsp. all objects derived from this class
    //----------------------------------------------------------------------------    
    private static ElementTypeDescription elementTypeDescription = null;

	//
    // DS features of this element:
    // 
    // Child  Groups: 
    // (incidentIsolExtinguishingAlarmingDevices (index 2) of type IncidentIsolExtinguishingAlarmingDevicesElem)
	//
    // References: 
    //
    
    /**
     * Constructor used by the decoder and the factory methods 
     * @param dsElementInitializerObject Object allocating memories
     */
    protected SubControlExtinguishingIsolAlarmingDevicesElem(
        DsElementInitializerObject dsElementInitializerObject) {
        
        // The superclass constructor runs first, so its arrays are later replaced by initArrays in
        // the public constructors.
        super(dsElementInitializerObject);
        
        // Lazy, unsynchronized creation of the shared description. Concurrent first instances may
        // each build it, and the last assignment wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor used by the user to initiate properties instance
     * 
     * @param propertiesAndReferences 
     * @throws QuickletException in case that creating of new instance failed
     *         due to elementTypeDescription problem
     */
    public SubControlExtinguishingIsolAlarmingDevicesElem(
        final Map propertiesAndReferences) throws QuickletException {
        
        // Delegation skips initArrays, so every public constructor must call it next.
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays must be allocated before setFields stores values; swapping these two lines would
        // lose the values stored.
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Constructor used by the decoder
     * 
     * @param buffer DecodeData containing codec-encoded object
     * @throws QuickletException
     *             in case that creating of new instance failed due to:
     *             <ul>
     *             <li>elementTypeDescription problem</li>
     *             <li>Decoding error</li>
     *             </ul>
     */
    public SubControlExtinguishingIsolAlarmingDevicesElem(DecodeData buffer)
        throws QuickletException {
        
        // Same order for decoding: allocate the arrays first, then fill them from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
 
    /**
     * Constructor used by the DS internally to instantiate from DsElement
     * 
     * @throws QuickletException
     *             in case that creating of new instance failed due to:
     *             <ul>
     *             <li>elementTypeDescription problem</li>
     *             </ul>
     */
    public SubControlExtinguishingIsolAlarmingDevicesElem() throws QuickletException {
        
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
        
    /**
     * Inits the elementTypeDescription 
     */
    private static void createElementTypeDescription() {
        // Empty: every property is inherited from SubControlExtinguishingElem.
        PropertyDescription[] propertyList = {
        };
        
        // Empty: no references of its own.
        ReferenceDescription[] referenceList = {
        };
        
        // Model index 2 only matches the array position if the father contributes exactly two
        // child groups, because this group is appended after them.
        ChildGroupDescription[] childGroupList = {
                AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentIsolExtinguishingAlarmingDevices",
                FeatureCategory.CONFIG,
                "IncidentIsolExtinguishingAlarmingDevicesElem",
                true,
                0,
                0,
                false,
                childGroup_incidentIsolExtinguishingAlarmingDevices,
                28,
                dsElementClass == null
                    ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                    : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            )
        };
        
        // Only the customer-text command is registered for this element.
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText
        };
        
        // expand the propertyList by all superclass's
        PropertyDescription[] fatherProperties =
            SubControlExtinguishingElem.elementTypeDescription().getPropertyList();
        // Father entries first, then this class's own. With none of its own, the length equals the
        // father's.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
            + propertyList.length];
        // Keeping father entries at the front preserves inherited positions.
        System.arraycopy(
            fatherProperties,
            0,
            newPropertyList,
            0,
            fatherProperties.length);
        // A zero-length copy while propertyList stays empty.
        System.arraycopy(
            propertyList,
            0,
            newPropertyList,
            fatherProperties.length,
            propertyList.length);
            
        // expand the referenceList by all superclass's
        ReferenceDescription[] fatherReferences =
            SubControlExtinguishingElem.elementTypeDescription().getReferenceList();
        // Same father-first merge for references, which adds nothing here.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
            + referenceList.length];
        System.arraycopy(
            fatherReferences,
            0,
            newReferenceList,
            0,
            fatherReferences.length);
        System.arraycopy(
            referenceList,
            0,
            newReferenceList,
            fatherReferences.length,
            referenceList.length);
        
        // expand the childGroupList by all superclass's
        ChildGroupDescription[] fatherChildGroups =
            SubControlExtinguishingElem.elementTypeDescription().getChildGroupList();
        // For example, two father groups plus one own group gives three entries, matching
        // CHILD_GROUPS_COUNT.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
            + childGroupList.length];
        System.arraycopy(
            fatherChildGroups,
            0,
            newChildGroupList,
            0,
            fatherChildGroups.length);
        System.arraycopy(
            childGroupList,
            0,
            newChildGroupList,
            fatherChildGroups.length,
            childGroupList.length);
            
        
		// create ElementTypeDescription for this element
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.BACNET_SUB_CONTROL_EXTINGUISHING,
                "SubControlExtinguishingIsolAlarmingDevicesElem",
                false, // has no Configuration Interface
                30);

    }

    /**
     * Inits all feature Arrays and initializes the derived properties arrays.
     * Has to be called in ALL constructors of all elements
     */
    private void initArrays() {
        // Overwrites the superclass-sized arrays with this element's sizes.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The count of 3 here must agree with the length of the merged child group list.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Runs after the primary arrays exist.
        initDerivedPropertiesArrays();
    }

    /**
     * Method for getting ElementTypeDescription of this object.
     * 
     * @return ElementTypeDescription of this object
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Non-null here, because every constructor path creates the description first.
        return elementTypeDescription;
    }
    
    /**
     * Method for public static access to the elementTypeDescription of 
     * this class, needed by generated user DS-Elements derived from this class
     * 
     * @return ElementTypeDescription of this class
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets subclasses and static callers get the description before any instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        
        // Returns the single instance shared by all objects of this class.
        return elementTypeDescription;
    }

    
    public String[] getSuperElements() {
        // A defensive copy, so the static array cannot be changed through the result.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    //------------------------------------------------------------------
    // Child Groups access
    //------------------------------------------------------------------

    public IncidentIsolExtinguishingAlarmingDevicesElem getIncidentIsolExtinguishingAlarmingDevices() {
        // sorry, polymorphism does not work for return values
        return (IncidentIsolExtinguishingAlarmingDevicesElem) featureArray.childGroupList.getSingle(
            childGroup_incidentIsolExtinguishingAlarmingDevices);
    }


    /**
     * Resolves the group description through the lazy static accessor; the result and exceptions
     * come from addChild.
     */
    public int addToIncidentIsolExtinguishingAlarmingDevices(IncidentIsolExtinguishingAlarmingDevicesElem child)
         throws ClassCastException,
             IllegalArgumentException,
             NotInConfigurationModeException {
        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingAlarmingDevices));
    }
    
    /**
     * Counterpart of the add method for the same group, index 2.
     */
    public int removeFromIncidentIsolExtinguishingAlarmingDevices(IncidentIsolExtinguishingAlarmingDevicesElem child)
         throws ClassCastException,
             IllegalArgumentException,
             NotInConfigurationModeException {
        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingAlarmingDevices));
    }
    

    //--------------------------------------------------------------------
    // Commands provided by this element
    // ( * -- class or instance command, + -- class command only)
    //--------------------------------------------------------------------
    
    public interface Commands extends SubControlExtinguishingElem.Commands {
    }
    
    
    // lazily loaded DsElement class, used as child type of the child group
    static Class dsElementClass;
    static Class loadClass( String className ) {
        // A missing DsElement class is rethrown as NoClassDefFoundError instead of a checked
        // exception.
        try {
            return Class.forName( className );
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
