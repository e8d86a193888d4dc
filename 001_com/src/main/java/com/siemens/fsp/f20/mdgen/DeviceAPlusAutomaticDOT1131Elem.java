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
public class DeviceAPlusAutomaticDOT1131Elem extends DeviceAPlusAutomaticElem {

	/**
	 * Sizes of the per-instance feature arrays built in initArrays; every index written in
	 * initDerivedPropertiesArrays, here index 7 for hwType, must stay below the matching count.
	 */
	private static final int INT_PROPERTIES_COUNT = 15;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 3;

	// -------------------------------- super elements --------------------------------
	private static final java.lang.String[] superElements = {
		"DeviceAPlusAutomaticDOT1131Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", 
		"BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", 
		"ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceAPlusAutomaticElem", 
		"DeviceAPlusElem", "DeviceElem", "DeviceInterface", "EposElement", "FC20Element", 
		"PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"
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
	protected DeviceAPlusAutomaticDOT1131Elem(DsElementInitializerObject dsElementInitializerObject) {
		// The parent constructor runs before this type's description exists, so anything it
		// reaches through getElementTypeDescription must not rely on this class's static field
		// yet.
		super(dsElementInitializerObject);
		// Lazy creation without synchronization; two threads building the first instance at once
		// may both run createElementTypeDescription, and the later assignment wins.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		} // end if
	} // end of DeviceAPlusAutomaticDOT1131Elem

	/**
	 * Creates an element and sets its fields from the given properties and references.
	 * SUBCLASS DEVELOPER: DO NOT CALL THIS CONSTRUCTOR FROM SUBCLASSES. DO NOT
	 * MODIFY THIS CONSTRUCTOR!
	 * Throws QuickletException, if the feature value cannot be parsed ok.
	 */
	public DeviceAPlusAutomaticDOT1131Elem(Map propertiesAndReferences) throws QuickletException {
		// Chains to the base constructor with the inherited dsElementInitializerObject, so the
		// type description exists before the arrays are sized and filled.
		this(dsElementInitializerObject);
		// Arrays must be allocated before setFields, which writes property values into them.
		initArrays();
		setFields(propertiesAndReferences);
	} // end of DeviceAPlusAutomaticDOT1131Elem

	/**
	 * Creates an element and restores its fields from the given encoded data.
	 * SUBCLASS DEVELOPER: DO NOT CALL THIS CONSTRUCTOR FROM SUBCLASSES. DO NOT
	 * MODIFY THIS CONSTRUCTOR!
	 * Throws QuickletException, if the data cannot be decoded.
	 */
	public DeviceAPlusAutomaticDOT1131Elem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		// Arrays must exist before decode fills them from the buffer.
		initArrays();
		decode(buffer);
	} // end of DeviceAPlusAutomaticDOT1131Elem

	/**
	 * Creates an element with default feature values.
	 * SUBCLASS DEVELOPER: DO NOT CALL THIS CONSTRUCTOR FROM SUBCLASSES. DO NOT
	 * MODIFY THIS CONSTRUCTOR!
	 */
	public DeviceAPlusAutomaticDOT1131Elem() throws QuickletException {
		this(dsElementInitializerObject);
		// Leaves every feature at the defaults set by initDerivedPropertiesArrays, with hwType at
		// 10.
		initArrays();
	} // end of DeviceAPlusAutomaticDOT1131Elem

	/**
	 * Creates all FC20 static inheritance hierarchy specific data.
	 */
	private static void createElementTypeDescription() {
		// Index 0 in the parent property list is replaced by this type's hwType entry instead of
		// being appended, so the merged list keeps the parent's length.
		int[] overwrittenPropertyIndexList = new int[] {0};
		PropertyDescription[] propertyList = new PropertyDescription[1];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			// Redefines hwType for this type; the 7 matches the intProperties slot written in
			// initDerivedPropertiesArrays.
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
			// A failure here leaves the description null; it is logged and rethrown, so element
			// creation fails rather than continuing without a description.
			String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceAPlusAutomaticDOT1131Elem"}, re);
			AbstractDsElement.log.logp(Level.ERROR, "DeviceAPlusAutomaticDOT1131Elem", "static()", msg.toString());
			throw new java.lang.RuntimeException(msg.toString());
		} // end of catch

		// create a list of Command Objects for this type
		CommandInfo[] commandInfos = new CommandInfo[] { 
			CommandPoolImpl.rqRemoveDevice,CommandPoolImpl.rqSetCustomerText 
		};

		// Calling the parent's static accessor forces the parent description to be built first, so
		// the chain is always built from the base type down.
		PropertyDescription[] fatherProperties = 
				com.siemens.fsp.f20.mdgen.DeviceAPlusAutomaticElem.elementTypeDescription().getPropertyList();
		// Expected size is father + own - overwritten, for example 1 + 1 - 1 = 1 more than zero
		// new entries, which is the parent's length unchanged.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList =
			(PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences = 
				com.siemens.fsp.f20.mdgen.DeviceAPlusAutomaticElem.elementTypeDescription().getReferenceList();
		// References add nothing here; the parent's list is copied through unchanged and kept in
		// the same order.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = 
				com.siemens.fsp.f20.mdgen.DeviceAPlusAutomaticElem.elementTypeDescription().getChildGroupList();
		// Child groups are copied unchanged, so childGroup_sensorAutomatic from the parent still
		// points at the same position.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// This shares the 42 with the DT113x type and differs from the parent's 41.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.DEVICE_OTHER,
			"DeviceAPlusAutomaticDOT1131Elem",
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
		// Each construction replaces the arrays the parent constructor may already have allocated,
		// because every public constructor calls initArrays after this(...).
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
		// Overrides the parent's defaults for slot 7 after super has set them; reversing the order
		// would let the parent value win.
		featureArray.intProperties[7] = 10; // hwType
	} // end of initDerivedPropertiesArrays


	/**
	 * Returns the ElementTypeDescription of this element type.
	 * @return An instance of ElementTypeDescription which describes this
	 *		DsElement of a concrete element class.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Can return null only while the description has not been built yet, which does not happen
		// after construction.
		return elementTypeDescription;
	} // end of getElementTypeDescription

	/**
	* Returns the ElementTypeDescription, creating it on first use.
	* @return An instance of ElementTypeDescription which describes this DsElement.
	*/
	public static ElementTypeDescription elementTypeDescription() {
		// Lazy creation for callers that need the description without creating an instance, such
		// as a subclass building its own description.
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
		// A copy is returned so callers cannot alter the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	} // end of getSuperElements

	// ----------------------------- own subinterfaces --------------------------------

		public static interface Commands extends com.siemens.fsp.f20.mdgen.DeviceAPlusAutomaticElem.Commands {
	} // end of Commands


} // end of class DeviceAPlusAutomaticDOT1131Elem
