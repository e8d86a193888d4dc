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
 *           Parent of a device supervision.
 *           
 *         
 */
public class SubControlExtinguishingIsolDeviceSupervisionElem extends SubControlExtinguishingElem  {

    //----------------------------------------------------------------------------
    // Private constants describing number of properties
    //----------------------------------------------------------------------------    
    private static final int INT_PROPERTIES_COUNT = 10;
    /**
     * Array sizes for the whole hierarchy; this class adds no properties itself.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Three groups: indices 0 and 1 are inherited, and index 2 is
     * incidentIsolExtinguishingDeviceSupervision.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
    
	/**
	 * childGroup model index: incidentIsolExtinguishingDeviceSupervision
	 */
	protected static final int childGroup_incidentIsolExtinguishingDeviceSupervision = 2;

    //----------------------------------------------------------------------------
    // Private definition of all super types (unsorted, containing this element)
    //----------------------------------------------------------------------------    
    private static final String[] superElements = {
		"SubControlExtinguishingIsolDeviceSupervisionElem",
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
    // (incidentIsolExtinguishingDeviceSupervision (index 2) of type IncidentIsolExtinguishingDeviceSupervisionElem)
	//
    // References: 
    //
    
    /**
     * Constructor used by the decoder and the factory methods 
     * @param dsElementInitializerObject Object allocating memories
     */
    protected SubControlExtinguishingIsolDeviceSupervisionElem(
        DsElementInitializerObject dsElementInitializerObject) {
        
        // Superclass arrays allocated here get replaced by initArrays in the public constructors.
        super(dsElementInitializerObject);
        
        // First-use creation without synchronization; racing first instances may build duplicate
        // descriptions, and the last assignment wins.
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
    public SubControlExtinguishingIsolDeviceSupervisionElem(
        final Map propertiesAndReferences) throws QuickletException {
        
        // initArrays has to follow this delegation in every public constructor.
        this(AbstractDsElement.dsElementInitializerObject);
        // Must come before setFields, or the values written would land in arrays that are then
        // discarded.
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
    public SubControlExtinguishingIsolDeviceSupervisionElem(DecodeData buffer)
        throws QuickletException {
        
        // Allocate the arrays, then decode into them; this order matters.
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
    public SubControlExtinguishingIsolDeviceSupervisionElem() throws QuickletException {
        
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
        
    /**
     * Inits the elementTypeDescription 
     */
    private static void createElementTypeDescription() {
        // Empty: all properties are inherited.
        PropertyDescription[] propertyList = {
        };
        
        // Empty: no own references.
        ReferenceDescription[] referenceList = {
        };
        
        // Appended after the father's groups, so model index 2 requires the father to contribute
        // exactly two.
        ChildGroupDescription[] childGroupList = {
                AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentIsolExtinguishingDeviceSupervision",
                FeatureCategory.CONFIG,
                "IncidentIsolExtinguishingDeviceSupervisionElem",
                true,
                0,
                0,
                false,
                childGroup_incidentIsolExtinguishingDeviceSupervision,
                28,
                dsElementClass == null
                    ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                    : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            )
        };
        
        // Registers only the customer-text command.
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText
        };
        
        // expand the propertyList by all superclass's
        PropertyDescription[] fatherProperties =
            SubControlExtinguishingElem.elementTypeDescription().getPropertyList();
        // Merged length is the father's length plus zero own entries.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
            + propertyList.length];
        // Father first, keeping inherited indices stable.
        System.arraycopy(
            fatherProperties,
            0,
            newPropertyList,
            0,
            fatherProperties.length);
        // Copies nothing while propertyList is empty.
        System.arraycopy(
            propertyList,
            0,
            newPropertyList,
            fatherProperties.length,
            propertyList.length);
            
        // expand the referenceList by all superclass's
        ReferenceDescription[] fatherReferences =
            SubControlExtinguishingElem.elementTypeDescription().getReferenceList();
        // Father-first reference merge; nothing of this class's own is added.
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
        // For example, 2 + 1 = 3 entries, matching CHILD_GROUPS_COUNT, with this group at position
        // 2.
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
                "SubControlExtinguishingIsolDeviceSupervisionElem",
                false, // has no Configuration Interface
                30);

    }

    /**
     * Inits all feature Arrays and initializes the derived properties arrays.
     * Has to be called in ALL constructors of all elements
     */
    private void initArrays() {
        // Replaces the arrays set by the superclass constructor.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The count of 3 matches the merged child group list.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Derived arrays depend on the primary ones, so this runs last.
        initDerivedPropertiesArrays();
    }

    /**
     * Method for getting ElementTypeDescription of this object.
     * 
     * @return ElementTypeDescription of this object
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Already non-null, because every constructor path triggers its creation.
        return elementTypeDescription;
    }
    
    /**
     * Method for public static access to the elementTypeDescription of 
     * this class, needed by generated user DS-Elements derived from this class
     * 
     * @return ElementTypeDescription of this class
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Allows static access before any instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        
        return elementTypeDescription;
    }

    
    public String[] getSuperElements() {
        // Returns a copy so the shared array stays unchanged.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    //------------------------------------------------------------------
    // Child Groups access
    //------------------------------------------------------------------

    public IncidentIsolExtinguishingDeviceSupervisionElem getIncidentIsolExtinguishingDeviceSupervision() {
        // sorry, polymorphism does not work for return values
        return (IncidentIsolExtinguishingDeviceSupervisionElem) featureArray.childGroupList.getSingle(
            childGroup_incidentIsolExtinguishingDeviceSupervision);
    }


    /**
     * Delegates to addChild with the index 2 group description obtained through the lazy accessor.
     */
    public int addToIncidentIsolExtinguishingDeviceSupervision(IncidentIsolExtinguishingDeviceSupervisionElem child)
         throws ClassCastException,
             IllegalArgumentException,
             NotInConfigurationModeException {
        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingDeviceSupervision));
    }
    
    /**
     * Removal counterpart for the same child group.
     */
    public int removeFromIncidentIsolExtinguishingDeviceSupervision(IncidentIsolExtinguishingDeviceSupervisionElem child)
         throws ClassCastException,
             IllegalArgumentException,
             NotInConfigurationModeException {
        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingDeviceSupervision));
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
        // A missing class is converted into NoClassDefFoundError.
        try {
            return Class.forName( className );
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
