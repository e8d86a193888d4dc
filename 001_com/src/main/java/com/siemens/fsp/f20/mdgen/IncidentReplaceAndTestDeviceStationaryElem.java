package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * Incident "Replace and Test Device" for stationary devices.<br>
 */
public class IncidentReplaceAndTestDeviceStationaryElem extends IncidentElem {

    /**
    * Interface for commands supported by IncidentReplaceAndTestDeviceStationaryElem.
    */
    public interface Commands
    extends
	IncidentElem.Commands 
    {
    } // Commands for IncidentReplaceAndTestDeviceStationaryElem


    /**
     * Constants for boolean properties.
     * Define number of boolean properties within this or parent class.
     *
     */
    private final static int BOOLEAN_PROPERTIES_COUNT       = 2;

    /**
     * Constants for object properties.
     * Define number of object properties within this or parent class.
     */
    private final static int OBJECT_PROPERTIES_COUNT        = 4;

    /**
     *  Element type description - should be created only once
     *  as representative for all elements of this type
     */
    private static ElementTypeDescription elementTypeDescription = null;


    // ---------------------------------------------------------------------------------------
    // Constructors

    /**
    * Constructor in order to create a default element.
    * It creates just a element without assigning any state.
    * @param dsElementInitialData All data needed for initialization of a new DsElement
    */
    protected IncidentReplaceAndTestDeviceStationaryElem(final DsElementInitializerObject dsElementInitialData) {
	super(dsElementInitialData);

	// The description is created once and shared, with an unsynchronized null check; a concurrent
	// first use may build it twice.
	if (elementTypeDescription == null) {
	    createElementTypeDescription();
	}
    } // Constructor

    /**
     * Constructor for internal use.
     * Creates a element described by the properties and references.
     *
     * @param propertiesAndReferences Map containing all properties and references of this element
     *                                as property-reference name <-> object pairs
     *
     * @throws QuickletException An exception has been occurred within the generated stubs, caused by
     *                           internal errors or wrong parameters when calling a generated method
     */
    public IncidentReplaceAndTestDeviceStationaryElem(final java.util.Map propertiesAndReferences)
	throws QuickletException {

	// Delegating first makes sure the type description exists before the arrays are built and
	// filled.
	this(dsElementInitializerObject);

	// The arrays must exist before setFields stores values into them.
	initArrays();

	setFields(propertiesAndReferences);

    } // Constructor

    /**
     * Constructor for internal use. Creates a element by decoding the given buffer.
     *
     * @param buffer DecodeData Varialbe containing all required informations for the decoding.
     *
     * @throws QuickletException An exception has been occurred within the generated stubs, caused by
     *                           internal errors or wrong parameters when calling a generated method
     */
    public IncidentReplaceAndTestDeviceStationaryElem(final DecodeData buffer)
	throws QuickletException {

	// The type description comes first, then the arrays, then the decoded values overwrite the
	// defaults.
	this(dsElementInitializerObject);

	initArrays();

	decode(buffer);

    } // Constructor


    /**
     * Constructor creating an element with default property values.
     *
     * @throws QuickletException An exception has been occurred within the generated stubs, caused by
     *                           internal errors or wrong parameters when calling a generated method
     */
    public IncidentReplaceAndTestDeviceStationaryElem()
	throws QuickletException {

	// No input data, so every property keeps the defaults from initDerivedPropertiesArrays.
	this(dsElementInitializerObject);

	initArrays();
    } // Constructor

    // cached class objects for the property descriptions
    static Class eventCategoryClass;
    /**
     * The class objects are cached so later descriptions skip the reflective lookup; they are
     * assigned inside the conditional expressions below.
     */
    static Class stringClass;
 

    // ---------------------------------------------------------------------------------------
    // Constant type descriptions

    /*
     * Static method used to create the element type description and static data for the
     * class. This is only needed once within each jvm. All instances of this class
     * point to the same object which describes this element type.
     */
    private static void createElementTypeDescription() {

        // Indexes 0 and 1 of the parent's property list are replaced by the two own descriptions
        // below, so the order of the own list has to match these positions.
        final int[] overwrittenPropertyIndexList = {
            0, // eventCategory
            1, // eventText
        };

        // create static objects for new features
        PropertyDescription[] propertyList = null;
        // This class adds no references or child groups, so the merged lists are copies of
        // IncidentElem's.
        ReferenceDescription[] referenceList = new ReferenceDescription[] {};
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};

	// create static objects for new features
	try {

	// new property list for this element
        propertyList = new PropertyDescription[] {

            // eventCategory
            AbstractDsElement.elementServices.createPropertyDescription(
                "eventCategory",
                ElementPropertyType.EVENTCATEGORY,
                FeatureCategory.CONFIG,
                false, false,
                1,
                1,
                false,
                2, 6,
                (eventCategoryClass == null ? (eventCategoryClass = IncidentReplaceAndTestDeviceStationaryElem.classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass ),
                AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                EventCategory.ISOL_OTHER
            ),

            // eventText
            AbstractDsElement.elementServices.createPropertyDescription(
                "eventText",
                ElementPropertyType.TEXTID,
                FeatureCategory.CONFIG,
                false, true,
                1,
                1,
                false,
                3,
                7,
                (stringClass == null ? (stringClass = IncidentReplaceAndTestDeviceStationaryElem.classForName("java.lang.String")) : stringClass ),
                AbstractDsElement.elementServices.getFeatureCodecString(),
                "incidents.ReplaceAndTestDeviceStationary"
            ),

        };


	// Assigned inside the try so a failure building descriptions goes through the error handling
	// below.
	referenceList = new ReferenceDescription[] {

        };

	} catch (RuntimeException e){
	    
	    // Failures are logged and rethrown unchecked; the description stays null, so the next
	    // access retries creation.
	    String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
					 new String[]{ "IncidentReplaceAndTestDeviceStationaryElem"}, e);
	    
	    log.logp(Level.ERROR, "IncidentReplaceAndTestDeviceStationaryElem",
		     "static()", msg.toString());
	    throw new RuntimeException(msg);
    } // try-catch

	// no commands
	CommandInfo[] commandInfos = new CommandInfo[] {
	};

        // copy to new list: father entries (without overwritten) and own entries
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // The merged size is the parent count plus own count minus the overwritten count; for
        // example, with 5 parent properties it is 5 + 2 - 2 = 5.
        java.util.List newPropertys = AbstractDsElement.copyFeatureList(
	    fatherProperties,
            propertyList,
            overwrittenPropertyIndexList,
            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );
        // The target array is sized with the same formula, so toArray fills it in place rather
        // than allocating another.
        PropertyDescription[] newPropertyList = (PropertyDescription[])
            newPropertys.toArray(
                new PropertyDescription[  fatherProperties.length
                                   +propertyList.length - overwrittenPropertyIndexList.length ]);


        // The parent description is fetched through its static accessor, which creates it first if
        // needed.
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList =
                new ReferenceDescription[  fatherReferences.length
                                   +referenceList.length];

        System.arraycopy(fatherReferences, 0,
                         newReferenceList, 0,
                         fatherReferences.length);
        System.arraycopy(referenceList, 0,
                         newReferenceList, fatherReferences.length,
                         referenceList.length);

        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList =
                new ChildGroupDescription[  fatherChildGroups.length
                                   +childGroupList.length];

        System.arraycopy(fatherChildGroups, 0,
                         newChildGroupList, 0,
                         fatherChildGroups.length);
        System.arraycopy(childGroupList, 0,
                         newChildGroupList, fatherChildGroups.length,
                         childGroupList.length);


	// Assigned only after all lists are merged, so a partial description is never visible to other
	// code.
	elementTypeDescription =
	    AbstractDsElement.elementServices.createElementTypeDescription(
								    newPropertyList,
								    newReferenceList,
                newChildGroupList,
								    commandInfos,
								    Discipline.FIRE,
								    ElementCategory.UNDEFINED,
								    "IncidentReplaceAndTestDeviceStationaryElem",
								    true,
								    8
								   );
    } // createElementTypeDescription


    // ---------------------------------------------------------------------------------------
    // Methods of DsElement

    /**
     * Creates the property arrays and sets the default values.
     */
    private void initArrays() {
	// create property arrays for this element and initialize derived property defaults
	featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
	// The sizes must cover the slots of this class and of IncidentElem, because the parent
	// defaults are written into the same arrays.
	featureArray.objectProperties   = new Object[OBJECT_PROPERTIES_COUNT];
	initDerivedPropertiesArrays();
    } // initArrays

    /*
     * Return the element type description of this element.
     */
    public ElementTypeDescription getElementTypeDescription() {
	// This returns null until some constructor or the static accessor has created the description.
	return elementTypeDescription;
    } // getElementTypeDescription

    /**
     * Static-version of <code>getElementTypeDescription</code>; creates the
     * description on first use.
     */
    public static ElementTypeDescription elementTypeDescription() {
	// Lazy unsynchronized creation, with the same first-use caveat as in the protected
	// constructor.
	if (elementTypeDescription == null) {
	    createElementTypeDescription();
	}
	return elementTypeDescription;
    } // elementTypeDescription


	/**
	 * Returns true: elements of this type are shareable.
	 */
	public boolean isShareable() {
		return true;
	}

    /**
     * Loads the class with the given name, reporting a missing class as NoClassDefFoundError.
     */
    static Class classForName(String className) {
	try {
	    // A checked ClassNotFoundException is turned into an Error, so it can be thrown from the
	    // static initialization code, which has no throws clause.
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    } // classForName

} // IncidentReplaceAndTestDeviceStationaryElem
