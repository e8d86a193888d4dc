package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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
public  abstract class DeviceAPlusAutomaticElem extends DeviceAPlusElem {

	/**
	 * Array sizes for this type; index 0 for address and child group index 2 must stay within
	 * these counts.
	 */
	private static final int INT_PROPERTIES_COUNT = 15;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 3;

	// -------------------------------- super elements --------------------------------
	private static final java.lang.String[] superElements = {
		"DeviceAPlusAutomaticElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", 
		"BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", 
		"ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceAPlusElem", 
		"DeviceElem", "DeviceInterface", "EposElement", "FC20Element", "PhysicalElemInterface", 
		"QbusInterface", "ReferenceableInterface"
	};

	/**
	* Index of the child group sensorAutomatic.
	*/
	protected static final int childGroup_sensorAutomatic = 2;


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
	protected DeviceAPlusAutomaticElem(DsElementInitializerObject dsElementInitializerObject) {
		// The parent constructor runs first and builds the parent's static data before this type's
		// description.
		super(dsElementInitializerObject);
		// Unsynchronized lazy creation; a concurrent first construction may build the description
		// twice.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		} // end if
	} // end of DeviceAPlusAutomaticElem

	/**
	 * Creates an element and sets its fields from the given properties and references.
	 * SUBCLASS DEVELOPER: DO NOT CALL THIS CONSTRUCTOR FROM SUBCLASSES. DO NOT
	 * MODIFY THIS CONSTRUCTOR!
	 * Throws QuickletException, if the feature value cannot be parsed ok.
	 */
	public DeviceAPlusAutomaticElem(Map propertiesAndReferences) throws QuickletException {
		// Chaining through the base constructor ensures the description exists before the arrays
		// are allocated and filled.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	} // end of DeviceAPlusAutomaticElem

	/**
	 * Creates an element and restores its fields from the given encoded data.
	 * SUBCLASS DEVELOPER: DO NOT CALL THIS CONSTRUCTOR FROM SUBCLASSES. DO NOT
	 * MODIFY THIS CONSTRUCTOR!
	 * Throws QuickletException, if the data cannot be decoded.
	 */
	public DeviceAPlusAutomaticElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		// Arrays must exist before decode writes into them.
		initArrays();
		decode(buffer);
	} // end of DeviceAPlusAutomaticElem

	/**
	 * Creates an element with default feature values.
	 * SUBCLASS DEVELOPER: DO NOT CALL THIS CONSTRUCTOR FROM SUBCLASSES. DO NOT
	 * MODIFY THIS CONSTRUCTOR!
	 */
	public DeviceAPlusAutomaticElem() throws QuickletException {
		// This class is abstract, so this constructor and the others run only as part of
		// constructing a concrete subclass.
		this(dsElementInitializerObject);
		initArrays();
	} // end of DeviceAPlusAutomaticElem

	/**
	 * Creates all FC20 static inheritance hierarchy specific data.
	 */
	private static void createElementTypeDescription() {
		// Replaces parent property 0 with this type's address definition.
		int[] overwrittenPropertyIndexList = new int[] {0};
		PropertyDescription[] propertyList = new PropertyDescription[1];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// One new child group is appended after the parent's groups.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

		try {
			// The 0 here matches the intProperties slot given the address default in
			// initDerivedPropertiesArrays.
			propertyList[0] = elementServices.createPropertyDescription
				("address",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				0,
				(short)0x21,
				int.class,
				elementServices.getFeatureCodecInt(),
				null
				);

		} // end of try
		catch (RuntimeException re) {
			// Logged and rethrown so a broken description cannot be used later.
			String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceAPlusAutomaticElem"}, re);
			AbstractDsElement.log.logp(Level.ERROR, "DeviceAPlusAutomaticElem", "static()", msg.toString());
			throw new java.lang.RuntimeException(msg.toString());
		} // end of catch

		// Exactly one child of this class (the 1,1 bounds), with 2 as its index, which matches
		// childGroup_sensorAutomatic.
		childGroupList[0] = 
			elementServices.createChildGroupDescription
				("sensorAutomatic",
				FeatureCategory.CONFIG,
				"ChannelPhysSensorAPlusAutomaticElem",
				true,
				1,1,
				false,
				2,
				(short)0x24,
				DsElement.class,
				elementServices.getFeatureCodecChildGroup()
				); 
		// create a list of Command Objects for this type
		CommandInfo[] commandInfos = new CommandInfo[] { 
			CommandPoolImpl.rqRemoveDevice,CommandPoolImpl.rqSetCustomerText 
		};

		// Building the parent's description first keeps the merge order base-first.
		PropertyDescription[] fatherProperties = 
				com.siemens.fsp.f20.mdgen.DeviceAPlusElem.elementTypeDescription().getPropertyList();
		// Length is father + 1 - 1, since address overrides rather than appends.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList =
			(PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences = 
				com.siemens.fsp.f20.mdgen.DeviceAPlusElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = 
				com.siemens.fsp.f20.mdgen.DeviceAPlusElem.elementTypeDescription().getChildGroupList();
		// The parent's groups come first, so the new group sits at index fatherChildGroups.length,
		// expected to be 2.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// 41 is shared by subclasses that do not override it; the concrete types here pass 42.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.DEVICE_OTHER,
			"DeviceAPlusAutomaticElem",
			false,
			41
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
		// Dispatches to the most-derived override, so subclass defaults are applied after this
		// class's defaults.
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
		// Runs after super so this default overrides the parent's slot 0.
		featureArray.intProperties[0] = 1; // address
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
			createElementTypeDescription();
		} // end of if
		return elementTypeDescription;
	} // end of elementTypeDescription


	/**
	* Get an array containing the names of the super elements for this element.
	* @return An Array of type String with the names including this element itself.
	*/
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	} // end of getSuperElements

	// ------------------------- child-groups/aggregations ---------------------------

	/**
	 * Returns the immediate child of the ChildGroup sensorAutomatic.
	 * @return The linked child element.
	 */
	public ChannelPhysSensorAPlusAutomaticElem getSensorAutomatic() {
		// Returns null or fails as getSingle does when the group is empty; a child of a different
		// class causes a ClassCastException at the cast.
		return (ChannelPhysSensorAPlusAutomaticElem) featureArray.childGroupList.getSingle(childGroup_sensorAutomatic);
	} // end of getSensorAutomatic

	/**
	 * Adds the given element to the sensorAutomatic ChildGroup.
	 * @param child The ChannelPhysSensorAPlusAutomaticElem DsElement of the concrete class to be added to 
	 * this ChildGroup.
	 * @return Actual number of child elements in the child group.
	 * @throws ClassCastException If the class of the given element does not match the group's class.
	 * @throws IllegalArgumentException If the child cannot be added.
	 * @throws NotInConfigurationModeException If the Device is not in Configuration mode.
	 */
	public int addToSensorAutomatic(ChannelPhysSensorAPlusAutomaticElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Uses the static accessor, not the field, so the description is built if still null.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensorAutomatic));
	} // end of addToSensorAutomatic

	/**
	* Removes the given element from the sensorAutomatic ChildGroup.
	* @param child The ChannelPhysSensorAPlusAutomaticElem DsElement of the concrete class to be removed from
	* this ChildGroup.
	* @return Actual number of child elements in the ChildGroup.
	* @throws ClassCastException If the class of the given element does not match the group's class.
	* @throws IllegalArgumentException If this element does not have the given child.
	* @throws NotInConfigurationModeException If the Device is not in Configuration mode.
	*/
	public int removeFromSensorAutomatic(ChannelPhysSensorAPlusAutomaticElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removes from the same group index that addToSensorAutomatic adds to, which keeps the two
		// operations symmetric.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensorAutomatic));
	} // end of removeFromSensorAutomatic

	// ----------------------------- own subinterfaces --------------------------------

		public static interface Commands extends com.siemens.fsp.f20.mdgen.DeviceAPlusElem.Commands {
	} // end of Commands

} // end of class DeviceAPlusAutomaticElem
