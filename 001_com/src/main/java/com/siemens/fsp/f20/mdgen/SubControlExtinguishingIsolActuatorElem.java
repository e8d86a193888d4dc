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
 *           Parent of an active device monitoring.
 *           
 *         
 */
public class SubControlExtinguishingIsolActuatorElem extends SubControlExtinguishingElem  {

    //----------------------------------------------------------------------------
    // Private constants describing number of properties
    //----------------------------------------------------------------------------    
    private static final int INT_PROPERTIES_COUNT = 10;
    /**
     * Sizes of the per-instance feature arrays that initArrays allocates. Slots for inherited
     * properties live in these same arrays, so each count covers the whole hierarchy and not just
     * this class, which declares no properties of its own.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Three child group slots: indices 0 and 1 belong to the superclass, and index 2 is the
     * incidentIsolExtinguishingActuator group declared below.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
    
	/**
	 * childGroup model index: incidentIsolExtinguishingActuator
	 */
	protected static final int childGroup_incidentIsolExtinguishingActuator = 2;

    //----------------------------------------------------------------------------
    // Private definition of all super types (unsorted, containing this element)
    //----------------------------------------------------------------------------    
    private static final String[] superElements = {
		"SubControlExtinguishingIsolActuatorElem",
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
    // (incidentIsolExtinguishingActuator (index 2) of type IncidentIsolExtinguishingActuatorElem)
	//
    // References: 
    //
    
    /**
     * Constructor used by the decoder and the factory methods 
     * @param dsElementInitializerObject Object allocating memories
     */
    protected SubControlExtinguishingIsolActuatorElem(
        DsElementInitializerObject dsElementInitializerObject) {
        
        // The superclass constructor runs first, so the feature arrays it allocates are
        // overwritten when initArrays runs in the public constructors.
        super(dsElementInitializerObject);
        
        // Builds the shared description lazily on the first instance. The null check and
        // assignment are not synchronized, so two threads constructing at once may each build it,
        // and the last one to assign wins.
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
    public SubControlExtinguishingIsolActuatorElem(
        final Map propertiesAndReferences) throws QuickletException {
        
        // Each public constructor must call initArrays after this delegation, because this
        // protected constructor leaves the feature arrays at their superclass sizes.
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays must exist before setFields writes into them; reversing these two lines would
        // store values into arrays that are then replaced.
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
    public SubControlExtinguishingIsolActuatorElem(DecodeData buffer)
        throws QuickletException {
        
        // The decode constructor follows the same order: allocate the arrays, then fill them from
        // the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding writes into the freshly allocated arrays, so a decoding error surfaces as
        // QuickletException after they are already allocated.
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
    public SubControlExtinguishingIsolActuatorElem() throws QuickletException {
        
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
        
    /**
     * Inits the elementTypeDescription 
     */
    private static void createElementTypeDescription() {
        // Empty: this element adds no properties of its own and inherits every property from
        // SubControlExtinguishingElem.
        PropertyDescription[] propertyList = {
        };
        
        // Empty: this element adds no references of its own.
        ReferenceDescription[] referenceList = {
        };
        
        // The single group declared here carries model index
        // childGroup_incidentIsolExtinguishingActuator (2). It is appended after the father's
        // groups, so the father must contribute exactly indices 0 and 1 for the array position and
        // the model index to agree.
        ChildGroupDescription[] childGroupList = {
                AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentIsolExtinguishingActuator",
                FeatureCategory.CONFIG,
                "IncidentIsolExtinguishingActuatorElem",
                true,
                0,
                0,
                false,
                childGroup_incidentIsolExtinguishingActuator,
                28,
                dsElementClass == null
                    ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                    : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            )
        };
        
        // Only the customer-text command is listed for this element.
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText
        };
        
        // expand the propertyList by all superclass's
        PropertyDescription[] fatherProperties =
            SubControlExtinguishingElem.elementTypeDescription().getPropertyList();
        // The merged list is the father's entries followed by this class's own. With no own
        // properties, the new length equals the father's length.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
            + propertyList.length];
        // Father entries go first, so inherited features keep their positions in subclasses.
        System.arraycopy(
            fatherProperties,
            0,
            newPropertyList,
            0,
            fatherProperties.length);
        // Copies zero elements here because propertyList is empty; the copy is kept so the merge
        // works unchanged if properties are ever declared.
        System.arraycopy(
            propertyList,
            0,
            newPropertyList,
            fatherProperties.length,
            propertyList.length);
            
        // expand the referenceList by all superclass's
        ReferenceDescription[] fatherReferences =
            SubControlExtinguishingElem.elementTypeDescription().getReferenceList();
        // Same merge as for properties: father references first, then this class's own, which are
        // none.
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
        // For example, with two father groups the result has three entries, matching
        // CHILD_GROUPS_COUNT, and the group declared here lands at position 2.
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
                "SubControlExtinguishingIsolActuatorElem",
                false, // has no Configuration Interface
                30);

    }

    /**
     * Inits all feature Arrays and initializes the derived properties arrays.
     * Has to be called in ALL constructors of all elements
     */
    private void initArrays() {
        // Replaces any arrays set by the superclass constructor with arrays sized for this
        // element.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // createList receives the same count of 3 that the merged child group description should
        // hold.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Derived arrays are set up last, after all primary arrays exist.
        initDerivedPropertiesArrays();
    }

    /**
     * Method for getting ElementTypeDescription of this object.
     * 
     * @return ElementTypeDescription of this object
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field directly. It is non-null here because every constructor path
        // runs the lazy creation first.
        return elementTypeDescription;
    }
    
    /**
     * Method for public static access to the elementTypeDescription of 
     * this class, needed by generated user DS-Elements derived from this class
     * 
     * @return ElementTypeDescription of this class
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static access may come before any instance exists, for example from a subclass building
        // its own description, so creation is triggered here as well.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        
        return elementTypeDescription;
    }

    
    public String[] getSuperElements() {
        // Returns a copy, so callers cannot alter the shared superElements array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    //------------------------------------------------------------------
    // Child Groups access
    //------------------------------------------------------------------

    public IncidentIsolExtinguishingActuatorElem getIncidentIsolExtinguishingActuator() {
        // sorry, polymorphism does not work for return values
        return (IncidentIsolExtinguishingActuatorElem) featureArray.childGroupList.getSingle(
            childGroup_incidentIsolExtinguishingActuator);
    }


    /**
     * Fetches the group description through the static accessor so it is available even if the
     * field is still null. The return value and exceptions come straight from addChild.
     */
    public int addToIncidentIsolExtinguishingActuator(IncidentIsolExtinguishingActuatorElem child)
         throws ClassCastException,
             IllegalArgumentException,
             NotInConfigurationModeException {
        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingActuator));
    }
    
    /**
     * Mirrors the add method, using the same group description at index 2.
     */
    public int removeFromIncidentIsolExtinguishingActuator(IncidentIsolExtinguishingActuatorElem child)
         throws ClassCastException,
             IllegalArgumentException,
             NotInConfigurationModeException {
        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingActuator));
    }
    

    //--------------------------------------------------------------------
    // Commands provided by this element
    // ( * -- class or instance command, + -- class command only)
    //--------------------------------------------------------------------
    
    public interface Commands extends SubControlExtinguishingElem.Commands {
    }
    
    
    // lazily loaded DsElement class, used as child type of the child group
    static Class dsElementClass;
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so a missing DsElement
     * class fails as an Error during description creation.
     */
    static Class loadClass( String className ) {
        try {
            return Class.forName( className );
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
