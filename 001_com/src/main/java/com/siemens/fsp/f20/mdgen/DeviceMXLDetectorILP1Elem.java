package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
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
 * This class represents an implementation of the element DeviceMXLDetectorILP1Elem.
 * 
 */
public class DeviceMXLDetectorILP1Elem extends DeviceMXLDetectorElem implements
		DiagnosticDetectorSensitivityInterface {

	/**
	 * Sized to hold the int slots of this element, so the highest usable int index is 15; every
	 * int index used below must stay under 16.
	 */
	private static final int INT_PROPERTIES_COUNT = 16;

	/**
	 * The last int slot. The same index 15 is given to the sensitivityPercentagePerFoot property
	 * description, so both must change together.
	 */
	protected static final int INT_sensitivityPercentagePerFoot = 15;

	private static final int LONG_PROPERTIES_COUNT = 4;

	private static final int BOOLEAN_PROPERTIES_COUNT = 5;

	private static final int BYTE_PROPERTIES_COUNT = 1;

	private static final int OBJECT_PROPERTIES_COUNT = 13;

	/**
	 * Child group slots 0 to 3; the sensor group takes the last one.
	 */
	private static final int CHILD_GROUPS_COUNT = 4;

	/**
	 * Must match the index 3 passed to the sensor child group description, and stay below
	 * CHILD_GROUPS_COUNT.
	 */
	protected static final int childGroup_sensor = 3;

	/** list which contains the names of all super elements */
	private static final String[] superElements = { "DeviceMXLDetectorILP1Elem",
			"ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
			"CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceMXLDetectorElem",
			"DeviceMXLElem", "DiagnosticDetectorSensitivityInterface", "EposElement", "ExternalAiOrBaseSounderMXLInterface",
			"FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface" };

	/**
	 * This variable holds the element type description. It is created lazily
	 * on first construction or first access.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	// ------------------------------------------------------------------------
	// constructors
	// ------------------------------------------------------------------------

	/**
	 * Constructs a DeviceMXLDetectorILP1Elem and sets the initial values of all
	 * properties.
	 * 
	 * @param dsElementInitializerObject object passed to SuperElements
	 *      
	 */
	protected DeviceMXLDetectorILP1Elem(DsElementInitializerObject dsElementInitializerObject) {
		// The shared type description is built as soon as any instance exists, so instance methods
		// that return it directly never see null once construction has finished.
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

	}

	/**
	 * Constructs a DeviceMXLDetectorILP1Elem an initializes it, for the
	 * properties and references with the values from propertiesAndReferences.
	 * 
	 * @param propertiesAndReferences
	 *            map containing all the label vales pairs needed to initialize
	 *            this element
	 * @throws QuickletException
	 */
	public DeviceMXLDetectorILP1Elem(Map propertiesAndReferences)
			throws QuickletException {

		// This runs first so the static type description exists. initArrays must come next,
		// because setFields writes into the property arrays it allocates.
		this(dsElementInitializerObject);
		initArrays();
		setFields((propertiesAndReferences));
	}

	/**
	 * Constructs a DeviceMXLDetectorILP1Elem an initializes it, for the
	 * properties and references with the values from the given DecodeData
	 * object.
	 * 
	 * @param buffer DecodeData holding the parameters to be decoded
	 * @throws QuickletException
	 */
	public DeviceMXLDetectorILP1Elem(DecodeData buffer)
			throws QuickletException {
		// The arrays must exist before decode fills them. Decoded values then overwrite the
		// defaults set by initArrays.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);

	}

	/**
	 * Constructs a DeviceMXLDetectorILP1Elem.
	 * 
	 * @throws QuickletException
	 */
	public DeviceMXLDetectorILP1Elem() throws QuickletException {
		// Leaves every property at its default value from initDerivedPropertiesArrays.
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * This method creates a new ElementTypeDescription for this element. There
	 * is only one allowed ElementTypeDescription for each element. Therefore
	 * the created ElementTypeDescription is saved in the global private
	 * variable elementTypeDescription.
	 * 
	 */
	private static void createElementTypeDescription() {

		PropertyDescription[] propertyList;
		ReferenceDescription[] referenceList;
		ChildGroupDescription[] childGroupList;
		CommandInfo[] commandInfos;

		// One entry of propertyList replaces a father property instead of being appended, so the
		// merged list is one shorter than the plain sum.
		int[] overwrittenPropertyIndexList = new int[] { 0 };

		// ------------------------------------------------------------------------
		// initialize properties description

		propertyList = new PropertyDescription[2];

		referenceList = new ReferenceDescription[0];

		childGroupList = new ChildGroupDescription[1];

		try {

			// The 7 here is the same int slot that initDerivedPropertiesArrays fills as hwType, so
			// the two must agree.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
					"hwType", ElementPropertyType.INT, FeatureCategory.CONFIG,
					false, true, 1, 1, false, 7, 36, int.class,
					elementServices.getFeatureCodecInt(), null);

			// Stored in int slot 15 (INT_sensitivityPercentagePerFoot). Its type marks the int as
			// a value with three decimal places.
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
					"sensitivityPercentagePerFoot", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS,
					false, true, 1, 1, false, 15, 37, int.class,
					elementServices.getFeatureCodecInt(), null);

		} catch (RuntimeException e) {
			// Any failure while building the descriptions is logged and rethrown unchecked, so the
			// type description stays null and is built again on the next access.
			String msg = getErrorMessage(
					ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "DeviceMXLDetectorILP1Elem" }, e);
			log.logp(Level.ERROR, "DeviceMXLDetectorILP1Elem", "static()", msg
					.toString());
			throw new RuntimeException(msg);
		}

		// ------------------------------------------------------------------------
		// initialize childgroups description

		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
				"sensor", 		

				FeatureCategory.CONFIG,
				"ChannelPhysSensorMXLAutomaticOpticalElem", true, 1, 1, false,
				3, 
				41,
				dsElementClass == null ? dsElementClass = DeviceMXLDetectorILP1Elem
						.loadClass("com.siemens.fsp.epos.ds.DsElement")
						: dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// ------------------------------------------------------------------------
		// initialize commands description

		commandInfos = new CommandInfo[] {				
				CommandPoolImpl.rqReportParameterSet,
				CommandPoolImpl.rqReportSensitivity,
				CommandPoolImpl.rqSetCustomerText, 
		};

		// ------------------------------------------------------------------------
		// add father element properties,references and childgroups to this
		// typedefinition
		// ------------------------------------------------------------------------

		// properties
		// superelement properties are read from their own Element
		PropertyDescription fatherProperties[] = DeviceMXLDetectorElem
				.elementTypeDescription().getPropertyList();

		// fill the new properties array
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
				propertyList, overwrittenPropertyIndexList, fatherProperties.length
						+ propertyList.length - overwrittenPropertyIndexList.length);

		// Size example: with a father list of 40 entries, the merged list holds 40 + 2 - 1 = 41.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length
						+ propertyList.length - overwrittenPropertyIndexList.length]);

		// references
		// superelement references are read from their own Element
		ReferenceDescription fatherReferences[] = DeviceMXLDetectorElem
				.elementTypeDescription().getReferenceList();

		// fill the new references array
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		// Father references come first, so their positions stay the same in the subtype. This
		// element adds none.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);

		// childgroups
		// superelement childgroups are read from their own Element
		ChildGroupDescription fatherChildGroups[] = DeviceMXLDetectorElem
				.elementTypeDescription().getChildGroupList();

		// fill the new childGroup array
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		// Father child groups keep their positions and the sensor group is appended after them.
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);

		// ------------------------------------------------------------------------
		// create elementTypeDescription

		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList, newReferenceList, newChildGroupList,
				commandInfos, Discipline.FIRE, ElementCategory.DEVICE_OTHER,
				"DeviceMXLDetectorILP1Elem", false, 47);

	}

	/**
	 * Initializes all Arrays that will hold the properties for this Element.
	 * This method should only be called inside of the constructors.
	 * 
	 */
	private void initArrays() {

		// properties
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

		// Each array is new and zeroed, so defaults must be set afterwards by
		// initDerivedPropertiesArrays.
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];

		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		// initialize child groups
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		// Called last, because it writes into the arrays allocated above.
		initDerivedPropertiesArrays();

	}

	/**
	 * This method initializes the properties which have a default value.
	 * 
	 */
	protected void initDerivedPropertiesArrays() {
		// The parent defaults are applied first, so the values set here take precedence for the
		// shared slots.
		super.initDerivedPropertiesArrays();

		// Default until a real value is set or decoded.
		featureArray.intProperties[INT_sensitivityPercentagePerFoot] = 65535;
		// hwType
		featureArray.intProperties[7] = 61;
	}

	// ------------------------------------------------------------------------
	// methodes to access the features
	// ------------------------------------------------------------------------

	/**
	 * Returns the ElementTypeDescription of this element.
	 * 
	 * @return The ElementTypeDescription of this element.
	 */
	public ElementTypeDescription getElementTypeDescription() {

		// Not built lazily here; the constructors have already created it.
		return elementTypeDescription;
	}

	/**
	 * Returns the ElementTypeDescription of this element. It creates a new
	 * description, if it hasn't been created before.
	 * 
	 * @return The ElementTypeDescription of this element.
	 */
	public static ElementTypeDescription elementTypeDescription() {

		// Static access can happen before any instance exists, so it builds the description on
		// demand.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	// ------------------------------------------------------------------------
	// get Methodes for properties
	// ------------------------------------------------------------------------

	/**
	 * Returns the sensitivityPercentagePerFoot property
	 * 
	 * @return the sensitivityPercentagePerFoot property
	 */

	public int getSensitivityPercentagePerFoot() {

		// Returns the stored int as is, with no scaling applied.
		return featureArray.intProperties[INT_sensitivityPercentagePerFoot];
	}

	// ------------------------------------------------------------------------
	// set Methodes for properties
	// ------------------------------------------------------------------------

	/**
	 * Sets the sensitivityPercentagePerFoot property
	 * 
	 * @param value
	 *            the property that will be set
	 * @return always true
	 */

	public final boolean setSensitivityPercentagePerFoot(int value) {
		// Locks on the element so that the compare and the write happen as one step.
		synchronized (this) {

			// Watches are notified only on a real change; writing the same value again is a silent
			// no-op.
			if (value != featureArray.intProperties[INT_sensitivityPercentagePerFoot]) {
				featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value;

				notifyElementWatches();
				return true;
			}
			// The method returns true whether or not the value changed.
			return true;
		}
	}

	// ------------------------------------------------------------------------
	// method for retrieving an array of super-elements
	// ------------------------------------------------------------------------

	/**
	 * Returns an array containing the names of all super elements of
	 * "DeviceMXLDetectorILP1Elem"
	 * @return the super element names
	 */
	public String[] getSuperElements() {
		// Hands out a copy so that callers cannot alter the shared static list.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0,
				superElements.length);
		return arrayToReturn;
	}

	// ------------------------------------------------------------------------
	// get Methodes for child group
	// ------------------------------------------------------------------------

	/**
	 * Gives back the childgroup 'sensor' referenced by 1 .. 1
	 * 
	 * @return the sensor child.
	 */
	public ChannelPhysSensorMXLAutomaticOpticalElem getSensor() {

		// Returns whatever is stored in slot 3, possibly null if no sensor has been added.
		return (ChannelPhysSensorMXLAutomaticOpticalElem) featureArray.childGroupList
				.getSingle(childGroup_sensor);
	}

	// ------------------------------------------------------------------------
	// set Methodes for child group
	// ------------------------------------------------------------------------

	/**
	 * Adds an ChannelPhysSensorMXLAutomaticOpticalElem to the childgroup.
	 * 
	 * @param child
	 *            the ChannelPhysSensorMXLAutomaticOpticalElem to add.
	 * @return the index where the given child has been added
	 * @throws IllegalArgumentException
	 *             if child is null
	 * @throws ClassCastException
	 *             if the given child is not a valid object i.e. not created by
	 *             the model editor.
	 */
	public int addToSensor(ChannelPhysSensorMXLAutomaticOpticalElem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		// Goes through the static accessor so the group description is available even if it has
		// not yet been built.
		return addChild(child, elementTypeDescription()
				.getChildGroupDescription(childGroup_sensor));
	}

	/**
	 * Removes an ChannelPhysSensorMXLAutomaticOpticalElem from the childgroup.
	 * 
	 * @param child
	 *            the ChannelPhysSensorMXLAutomaticOpticalElem to remove.
	 * @return the index of the given object that has been removed
	 * @throws IllegalArgumentException
	 *             if child is null
	 * @throws ClassCastException
	 *             if the given child is not a valid object i.e. not created by
	 *             the model editor.
	 */
	public int removeFromSensor(ChannelPhysSensorMXLAutomaticOpticalElem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription()
				.getChildGroupDescription(childGroup_sensor));
	}

	// ------------------------------------------------------------------------
	// generated for class loading
	// ------------------------------------------------------------------------

	static Class dsElementClass;

	/** generated for class loading */
	static Class loadClass(String className) {
		try {
			// The resolved class is cached in dsElementClass by the caller, so each lookup happens
			// once.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class is turned into an unchecked error, so it can be used inside a field
			// initialiser expression.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public interface Commands extends DeviceMXLDetectorElem.Commands,
			DiagnosticDetectorSensitivityInterface.Commands {

	}

	
}
