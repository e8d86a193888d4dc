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

import java.util.List;
import java.util.Map;

/**
 * This class implements a Java CM element type.
 */
public class DeviceAPlusAutomaticDT113xElem extends DeviceAPlusAutomaticElem implements PureThermalDeviceInterface {

	/**
	 * Array sizes match the parent's; the index 7 written for hwType must stay below
	 * INT_PROPERTIES_COUNT.
	 */
	private static final int INT_PROPERTIES_COUNT = 15;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 3;

	// -------------------------------- super elements --------------------------------
	private static final java.lang.String[] superElements = {
		"DeviceAPlusAutomaticDT113xElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", 
		"BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", 
		"ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceAPlusAutomaticElem", 
		"DeviceAPlusElem", "DeviceElem", "DeviceInterface", "EposElement", "FC20Element", 
		"PhysicalElemInterface", "PureThermalDeviceInterface", "QbusInterface", "ReferenceableInterface"
	};

	/**
	 * Instance of class holding static data. This reference shall be
	 * used only during element creation to give the reference to the base
	 * element.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Base constructor. Creates the element type description on first use.
	 * <p/>
	 */
	protected DeviceAPlusAutomaticDT113xElem(DsElementInitializerObject dsElementInitializerObject) {
		// The parent constructor runs first and may build the parent's description before this
		// type's description is created.
		super(dsElementInitializerObject);
		// Lazy creation without synchronization; concurrent first instances may build the
		// description twice, and the later assignment wins.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		} // end if
	} // end of DeviceAPlusAutomaticDT113xElem

	/**
	 * Creates an element and sets its fields from the given properties and references.
	 * SUBCLASS DEVELOPER: DO NOT CALL THIS CONSTRUCTOR FROM SUBCLASSES. DO NOT
	 * MODIFY THIS CONSTRUCTOR!
	 * Throws QuickletException, if the feature value cannot be parsed ok.
	 */
	public DeviceAPlusAutomaticDT113xElem(Map propertiesAndReferences) throws QuickletException {
		// Chaining through the base constructor guarantees the description exists before
		// initArrays and setFields run.
		this(dsElementInitializerObject);
		// Arrays must be allocated before setFields writes into them.
		initArrays();
		setFields(propertiesAndReferences);
	} // end of DeviceAPlusAutomaticDT113xElem

	/**
	 * Creates an element and restores its fields from the given encoded data.
	 * SUBCLASS DEVELOPER: DO NOT CALL THIS CONSTRUCTOR FROM SUBCLASSES. DO NOT
	 * MODIFY THIS CONSTRUCTOR!
	 * Throws QuickletException, if the data cannot be decoded.
	 */
	public DeviceAPlusAutomaticDT113xElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		// Arrays must exist before decode restores values into them.
		initArrays();
		decode(buffer);
	} // end of DeviceAPlusAutomaticDT113xElem

	/**
	 * Creates an element with default feature values.
	 * SUBCLASS DEVELOPER: DO NOT CALL THIS CONSTRUCTOR FROM SUBCLASSES. DO NOT
	 * MODIFY THIS CONSTRUCTOR!
	 */
	public DeviceAPlusAutomaticDT113xElem() throws QuickletException {
		this(dsElementInitializerObject);
		// Defaults come from initDerivedPropertiesArrays, with hwType at 9.
		initArrays();
	} // end of DeviceAPlusAutomaticDT113xElem

	/**
	 * Creates all FC20 static inheritance hierarchy specific data.
	 */
	private static void createElementTypeDescription() {
		// hwType replaces the parent property at index 0 of this type's list rather than adding a
		// new entry.
		int[] overwrittenPropertyIndexList = new int[] {0};
		PropertyDescription[] propertyList = new PropertyDescription[1];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			// Same hwType definition as the DOT1131 type; only the default value of 9 differs.
			propertyList[0] = elementServices.createPropertyDescription
				("hwType",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				7,
				(short)0x21,
				int.class,
				elementServices.getFeatureCodecInt(),
				null
				);

		} // end of try
		catch (RuntimeException re) {
			// Logged and rethrown so the type cannot be used with a null description.
			String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceAPlusAutomaticDT113xElem"}, re);
			AbstractDsElement.log.logp(Level.ERROR, "DeviceAPlusAutomaticDT113xElem", "static()", msg.toString());
			throw new java.lang.RuntimeException(msg.toString());
		} // end of catch

		// create a list of Command Objects for this type
		CommandInfo[] commandInfos = new CommandInfo[] { 
			CommandPoolImpl.rqRemoveDevice,CommandPoolImpl.rqSetCustomerText 
		};

		// Forces the parent description to be built first.
		PropertyDescription[] fatherProperties = 
				com.siemens.fsp.f20.mdgen.DeviceAPlusAutomaticElem.elementTypeDescription().getPropertyList();
		// New length is father + 1 - 1, so the parent's property count is kept.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList =
			(PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences = 
				com.siemens.fsp.f20.mdgen.DeviceAPlusAutomaticElem.elementTypeDescription().getReferenceList();
		// No own references; the parent's list is copied through as is.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = 
				com.siemens.fsp.f20.mdgen.DeviceAPlusAutomaticElem.elementTypeDescription().getChildGroupList();
		// No own child groups; the parent's indices, including sensorAutomatic at 2, stay valid.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.DEVICE_OTHER,
			"DeviceAPlusAutomaticDT113xElem",
			false,
			42
			);
	} // end of createElementTypeDescription

	// ************************* Feature Array-Initialisierung ************************

	/**
	 * Initialisiert die Arrays des Feature Arrays. Dazu gehoert es u.a.
	 * die Arrays mit den entsprechenden Groessen zu erzeugen.
	 * <p/>
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	} // end of initArrays
		
	/**
	 * Diese Methode MUSS in jeder direkt abgeleiteten Element-Klasse
	 * ueberschrieben werden, um die abgeleiteten Array-Inhalte korrekt zu
	 * initialisieren.
	 * <p/>
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		// Runs after super so the value 9 overrides the parent's default at slot 7.
		featureArray.intProperties[7] = 9; // hwType
	} // end of initDerivedPropertiesArrays


	/**
	 * Returns the ElementTypeDescription of this element type.
	 * @return An instance of ElementTypeDescription which describes this
	 *		DsElement of a concrete element class.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	} // end of getElementTypeDescription

	/**
	* Returns the ElementTypeDescription, creating it on first use.
	* @return An instance of ElementTypeDescription which describes this DsElement.
	*/
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			// Lets static callers obtain the description before any instance exists.
			createElementTypeDescription();
		} // end of if
		return elementTypeDescription;
	} // end of elementTypeDescription


	/**
	* Get an array containing the names of the super elements for this element.
	* @return An Array of type String with the names including this element itself.
	*/
	public String[] getSuperElements() {
		// A defensive copy keeps the shared static array unchanged.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	} // end of getSuperElements

	// ----------------------------- own subinterfaces --------------------------------

		public static interface Commands extends com.siemens.fsp.f20.mdgen.DeviceAPlusAutomaticElem.Commands, com.siemens.fsp.f20.mdgen.PureThermalDeviceInterface.Commands {
	} // end of Commands


} // end of class DeviceAPlusAutomaticDT113xElem
