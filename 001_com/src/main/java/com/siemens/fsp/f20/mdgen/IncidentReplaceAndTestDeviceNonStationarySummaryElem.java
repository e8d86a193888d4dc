package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * Summary incident for the non-stationary ReplaceAndTestDevice incidents.<br>
 * <p>
 */
public class IncidentReplaceAndTestDeviceNonStationarySummaryElem
    extends IncidentReplaceAndTestDeviceNonStationaryBaseElem
    implements IncidentSummaryInterface {

    /**
    * Interface for commands supported by IncidentReplaceAndTestDeviceNonStationarySummaryElem.
    */
    public interface Commands
    extends
	IncidentReplaceAndTestDeviceNonStationaryBaseElem.Commands,
	IncidentSummaryInterface.Commands 
    {
    } // Commands for IncidentReplaceAndTestDeviceNonStationarySummaryElem


    /**
     * Constants for boolean properties.
     * Define number of boolean properties within this or parent class and markers for property positions.
     *
     */
    private final static int BOOLEAN_PROPERTIES_COUNT       = 3;
    /**
     * The last slot of the boolean array belongs to this class, so with a count of 3 the index is
     * 2; slots 0 and 1 are left to the parent classes, and raising the count moves this index with
     * it.
     */
    protected static final int BOOLEAN_isCollectingSensordataAllowed   = BOOLEAN_PROPERTIES_COUNT - 1;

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
    protected IncidentReplaceAndTestDeviceNonStationarySummaryElem(final DsElementInitializerObject dsElementInitialData) {
	super(dsElementInitialData);

	// The description is built lazily and shared by all instances; the check is not synchronized,
	// so two threads constructing the first instances at once may each build it, and the last
	// assignment wins.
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
    public IncidentReplaceAndTestDeviceNonStationarySummaryElem(final java.util.Map propertiesAndReferences)
	throws QuickletException {

	// Delegating to the protected constructor makes sure the shared type description exists before
	// the arrays are created and filled.
	this(dsElementInitializerObject);

	// The arrays must exist before setFields writes into them, otherwise the property writes would
	// have no storage.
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
    public IncidentReplaceAndTestDeviceNonStationarySummaryElem(final DecodeData buffer)
	throws QuickletException {

	// Same order as the map constructor: the type description first, then the arrays, then the
	// values decoded into them.
	this(dsElementInitializerObject);

	initArrays();

	// Decoding overwrites the defaults set by initArrays, so a property absent from the buffer
	// keeps its default value.
	decode(buffer);

    } // Constructor


    /**
     * Constructor creating an element with default property values.
     *
     * @throws QuickletException An exception has been occurred within the generated stubs, caused by
     *                           internal errors or wrong parameters when calling a generated method
     */
    public IncidentReplaceAndTestDeviceNonStationarySummaryElem()
	throws QuickletException {

	// The same construction path without input data, so every property keeps the default set in
	// initDerivedPropertiesArrays.
	this(dsElementInitializerObject);

	initArrays();
    } // Constructor


    // ---------------------------------------------------------------------------------------
    // Constant type descriptions

    /*
     * Static method used to create the element type description and static data for the
     * class. This is only needed once within each jvm. All instances of this class
     * point to the same object which describes this element type.
     */
    private static void createElementTypeDescription() {

        // create static objects for new features
        PropertyDescription[] propertyList = null;
        // Empty lists mean this class adds no references and no child groups, so the merged lists
        // below equal the parent's.
        ReferenceDescription[] referenceList = new ReferenceDescription[] {};
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};

	// create static objects for new features
	try {

	// new property list for this element
        propertyList = new PropertyDescription[] {

            // isCollectingSensordataAllowed
            AbstractDsElement.elementServices.createPropertyDescription(
                "isCollectingSensordataAllowed",
                ElementPropertyType.BOOLEAN,
                FeatureCategory.CONFIG,
                false, false,
                1,
                1,
                false,
                BOOLEAN_isCollectingSensordataAllowed, 6,
                                       boolean.class,
                AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                           null
            ),

        };


	// Reassigned inside the try so that any runtime failure while building descriptions is
	// reported through the catch below.
	referenceList = new ReferenceDescription[] {

        };

	} catch (RuntimeException e){
	    
	    // Failure here is fatal for the type: the error is logged and rethrown unchecked, and the
	    // description stays null, so the next access tries again.
	    String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
					 new String[]{ "IncidentReplaceAndTestDeviceNonStationarySummaryElem"}, e);
	    
	    log.logp(Level.ERROR, "IncidentReplaceAndTestDeviceNonStationarySummaryElem",
		     "static()", msg.toString());
	    throw new RuntimeException(msg);
    } // try-catch

	// no commands
	CommandInfo[] commandInfos = new CommandInfo[] {
	};

	// copy to new list: father entries and own entries
	PropertyDescription[] fatherProperties = IncidentReplaceAndTestDeviceNonStationaryBaseElem.elementTypeDescription().getPropertyList();
	// The own property is appended after all parent properties and none is overwritten, so the
	// merged length is the parent count plus 1.
	PropertyDescription[] newPropertyList =
		new PropertyDescription[  fatherProperties.length
					 +propertyList.length];

	// Parent entries go first so the parents' property positions keep their indexes in the merged
	// list.
	System.arraycopy(fatherProperties, 0,
			 newPropertyList, 0,
			 fatherProperties.length);
	System.arraycopy(propertyList, 0,
			 newPropertyList, fatherProperties.length,
			 propertyList.length);


        // The parent description is fetched again here; the static accessor creates it if needed,
        // so the parent is always ready before the child.
        ReferenceDescription[] fatherReferences = IncidentReplaceAndTestDeviceNonStationaryBaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList =
                new ReferenceDescription[  fatherReferences.length
                                   +referenceList.length];

        System.arraycopy(fatherReferences, 0,
                         newReferenceList, 0,
                         fatherReferences.length);
        System.arraycopy(referenceList, 0,
                         newReferenceList, fatherReferences.length,
                         referenceList.length);

        ChildGroupDescription[] fatherChildGroups = IncidentReplaceAndTestDeviceNonStationaryBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList =
                new ChildGroupDescription[  fatherChildGroups.length
                                   +childGroupList.length];

        System.arraycopy(fatherChildGroups, 0,
                         newChildGroupList, 0,
                         fatherChildGroups.length);
        System.arraycopy(childGroupList, 0,
                         newChildGroupList, fatherChildGroups.length,
                         childGroupList.length);


	// The description is only assigned after all three lists are merged, so a failure part way
	// through never leaves a partial description visible.
	elementTypeDescription =
	    AbstractDsElement.elementServices.createElementTypeDescription(
								    newPropertyList,
								    newReferenceList,
                newChildGroupList,
								    commandInfos,
	  Discipline.FIRE,
	  ElementCategory.UNDEFINED,
								    "IncidentReplaceAndTestDeviceNonStationarySummaryElem",
								    true,
								    9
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
	// The array sizes must cover the slots of this class and every parent, because the parent
	// defaults are written into the same arrays.
	featureArray.objectProperties   = new Object[OBJECT_PROPERTIES_COUNT];
	initDerivedPropertiesArrays();
    } // initArrays

    /**
     * Sets the default values of the derived properties.
     */
    protected void initDerivedPropertiesArrays() {
	// The parent defaults are set first, so the value assigned below for this class's own slot
	// takes precedence.
	super.initDerivedPropertiesArrays();

	// default: allow
featureArray.booleanProperties[IncidentReplaceAndTestDeviceNonStationarySummaryElem.BOOLEAN_isCollectingSensordataAllowed] = true;

    } // initDerivedPropertiesArrays

    /*
     * Return the element type description of this element.
     */
    public ElementTypeDescription getElementTypeDescription() {
	// This may be null if no constructor has run yet; the static accessor below creates it on
	// demand instead.
	return elementTypeDescription;
    } // getElementTypeDescription

    /**
     * Static-version of <code>getElementTypeDescription</code>; creates the
     * description on first use.
     */
    public static ElementTypeDescription elementTypeDescription() {
	// Lazy creation without locking; see the note in the protected constructor about concurrent
	// first use.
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
	
    // ---------------------------------------------------------------------------------------
    // Own specific Methods for Element

    public boolean getIsCollectingSensordataAllowed() {
	// Reads the slot whose default is true, so an element that was neither decoded nor given this
	// property reports collection as allowed.
	return featureArray.booleanProperties[BOOLEAN_isCollectingSensordataAllowed];
    } // getIsCollectingSensordataAllowed

} // IncidentReplaceAndTestDeviceNonStationarySummaryElem
