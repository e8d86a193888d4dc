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
 * <b>DeviceMEA20BaseElem</b> implementiert die <b>DsElement</b>-Basis-Klasse <b>DeviceMEA20BaseElem</b>.
 *
 * <ul>
 * <li> <b>DeviceMEA20BaseElem</b> erweitert die Basisklasse <b>DeviceElem</b>.
 *
 * <li> <b>DeviceMEA20BaseElem</b> uebernimmt alle Kinder der Basisklasse <b>DeviceElem</b>. Darueber hinaus werden
 * die folgenden eigenen Kindgruppen definiert:
 * <ul>
 * <li> CONFIG Melde-Ereignis-Elemente
 * <ul>
 * <li>  Fataler Fehler,
 * <li>  ConfigurationFault
 * <li>  Device missing
 * <li>  Device wrongtype
 * <li>  Reverse direction on P-bus,
 * <li>  Reverse direction on G-bus,
 * <li>  Isolator open (forward) on P-bus,
 * <li>  Isolator open (forward) on G-bus,
 * <li>  Isolator open (backward) on P-bus,
 * <li>  Isolator open (backward) on G-bus
 * </ul>
 * </ul>
 * </ul>
 */
public abstract class DeviceMEA20BaseElem extends DeviceElem {
	// sizes of the feature arrays of DeviceMEA20BaseElem,
	// including the features inherited from super elements
	private static final int INT_PROPERTIES_COUNT = 15;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 12;
 
	// addresses of child groups (not inherited)
	protected static final int childGroup_incidentConfigurationFault = 2;
	/**
	 * The child group indices 2..11 follow the alphabetical order of the group names and continue
	 * after the two groups inherited from DeviceElem. They must match the position each
	 * description lands in after the inherited list is prepended in createElementTypeDescription.
	 */
	protected static final int childGroup_incidentDeviceMissing = 3;
	protected static final int childGroup_incidentDeviceWrongType = 4;
	protected static final int childGroup_incidentFatalFault = 5;
	protected static final int childGroup_incidentGBusIsolatorOpenBackward = 6;
	protected static final int childGroup_incidentGBusIsolatorOpenForward = 7;
	protected static final int childGroup_incidentGBusReversed = 8;
	protected static final int childGroup_incidentPBusIsolatorOpenBackward = 9;
	protected static final int childGroup_incidentPBusIsolatorOpenForward = 10;
	protected static final int childGroup_incidentPBusReversed = 11;
	
	// names of the element itself first, followed by its super elements sorted alphabetically
	private static final String[] superElements = new String[]{
		"DeviceMEA20BaseElem",
		"ApplicationObjectInterface", 
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface", 
		"CustomerTextDerivableInterface", 
		"DeviceElem", "DeviceInterface", 
		"EposElement", "FC20Element", "PhysicalElemInterface", 
		"QbusInterface",
		"ReferenceableInterface"
	};

	// class reference to element type description of this dynamic structure element class
	private static ElementTypeDescription elementTypeDescription=null;

	/**
	 * The shared type description is built lazily on first construction, so every instance of this
	 * class and its subclasses refers to the same static description.
	 */
	protected DeviceMEA20BaseElem (DsElementInitializerObject dsElementInitializerObject) {
		super (dsElementInitializerObject);
		if (elementTypeDescription == null) createElementTypeDescription();
	} // DeviceMEA20BaseElem

	/**
	 * Konstruiere ein neues <b>DeviceMEA20BaseElem</b> und setzt alle Eigenschaften und Referenzen aus der Uebergebenen Map.
	 * @param  propertiesAndReferences
	 *	<b>Map</b> mit den Eigenschaften und Referenzen, die zur Initialisierung dieses
	 *	Elementes verwendet werden sollen.
	 * @exception
	 *	<b>QuickletException</b>, wenn die Initialisierung des Elementeobjektes nicht korrekt durchgefuehrt werden konnte.
	 */
	public DeviceMEA20BaseElem (Map propertiesAndReferences) throws QuickletException {
		// The arrays must exist before setFields writes into them, so initArrays runs first.
		this (dsElementInitializerObject);
		initArrays();
		setFields (propertiesAndReferences);
	} // DeviceMEA20BaseElem (Map)

	/**
	 * Konstruiere ein neues <b>DeviceMEA20BaseElem</b> und setzt alle Eigenschaften und Referenzen aus dem dekodierten Puffer.
	 * @param  buffer
	 *	<b>DecodeData</b> aus dem die Eigenschaften und Referenzen gelesen werden.
	 * @exception
	 *	<b>QuickletException</b>, wenn die Initialisierung des Elementeobjektes nicht korrekt durchgefuehrt werden konnte.
	 */
	public DeviceMEA20BaseElem (DecodeData buffer) throws QuickletException {
		// The arrays must exist before decode fills them from the buffer, so initArrays runs
		// first.
		this (dsElementInitializerObject);
		initArrays ();
		decode (buffer);
	} // DeviceMEA20BaseElem(DecodeData)

	/**
	 * Konstruiere ein neues <b>DeviceMEA20BaseElem</b> mit den Standard-Eigenschaften und -Referenzen.
	 * @exception
	 *	<b>QuickletException</b>, wenn die Initialisierung des Elementeobjektes nicht korrekt durchgefuehrt werden konnte.
	 */
	public DeviceMEA20BaseElem () throws QuickletException {
		// The arrays are allocated and preset with the defaults from initDerivedPropertiesArrays;
		// no further values are set.
		this (dsElementInitializerObject);
		initArrays ();
	} // DeviceMEA20BaseElem()

	/**
	 * creates the static element type description of this element class
	 */
	private static void createElementTypeDescription() {


		// arrays and lists used by the constructor
		final int[] overwrittenPropertyIndexList = new int[]{0,1,2};
		// These three descriptions replace the inherited entries at positions 0, 1 and 2 of
		// DeviceElem's property list, so the combined list keeps its length. Each one gives its
		// feature array index (0, 5, 6) and its jump table index (33, 34, 35).
		PropertyDescription[] propertyList = new PropertyDescription[3];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// Ten own child groups; appended after the inherited ones they fill indices 2..11 of the
		// combined list.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[10];
 		try {
			// init feature descriptions of properties overwriting the inherited ones at indices 0..2

				propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "address",
                    ElementPropertyType.INT, FeatureCategory.CONFIG,
                    false, true, 1, 1, false,
                    0,33,
                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

				// This overrides "hwAddress" with array index 5, which is the slot preset to 1 in
				// initDerivedPropertiesArrays.
				propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "hwAddress",
                    ElementPropertyType.INT, FeatureCategory.CONFIG,
                    false, true, 1, 1, false,
					5,34,int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
				// This overrides "hwCategory" with array index 6, which is the slot preset in
				// initDerivedPropertiesArrays.
				propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                    "hwCategory",
                    ElementPropertyType.INT, FeatureCategory.CONFIG,
                    false, true, 1, 1, false,
					6,35,
                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
		} catch ( RuntimeException e) {
			// log this before rethrowing
			final String msg = AbstractDsElement.getErrorMessage (
						AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
						new String[] { "DeviceMEA20BaseElem" }, e);
			// The failure is logged under the class name before rethrowing. The rethrown
			// RuntimeException leaves elementTypeDescription null, so the next construction or
			// static lookup tries the whole build again.
			AbstractDsElement.log.logp(Level.ERROR, "DeviceMEA20BaseElem", "static()",  msg.toString());

			// terminate following initializations
			throw new RuntimeException (msg);
		}
			// init child group descriptions
				childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentConfigurationFault",
                    FeatureCategory.CONFIG,
			 		"IncidentConfigurationFaultElem",
			 		true,   // isAggregation
			 		1, 1,   // number of target elements
			 		false,  // is category agregation
					childGroup_incidentConfigurationFault, // array index
					38, // jump table index
					(dsElementClass!=null?dsElementClass:(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"))),
                    // super child class
					AbstractDsElement.elementServices.getFeatureCodecChildGroup()); // encoder
				// The child group descriptions below are built outside the try block, so a
				// RuntimeException here propagates without the log entry written above. Each group
				// holds exactly one child (1, 1), and its jump table index rises by one per group,
				// 38..47, in the same order as the array indices 2..11.
				childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentDeviceMissing",
                    FeatureCategory.CONFIG,
					"IncidentFaultDeviceMissingElem",
					true,   // isAggregation
					1, 1,   // number of target elements
					false,  // is category agregation
					childGroup_incidentDeviceMissing, // array index
					39, // jump table index
					(dsElementClass!=null?dsElementClass:(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"))),
                    // super child class
					AbstractDsElement.elementServices.getFeatureCodecChildGroup()); // encoder
				childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentDeviceWrongType",
                    FeatureCategory.CONFIG,
					"IncidentFaultDeviceWrongTypeElem",
					true,   // isAggregation
					1, 1,   // number of target elements
					false,  // is category agregation
					childGroup_incidentDeviceWrongType, // array index
					40, // jump table index
					(dsElementClass!=null?dsElementClass:(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"))),
                    // super child class
					AbstractDsElement.elementServices.getFeatureCodecChildGroup()); // encoder
				childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentFatalFault",
                    FeatureCategory.CONFIG,
					"IncidentFaultElem",
					true,   // isAggregation
					1, 1,   // number of target elements
					false,  // is category agregation
					childGroup_incidentFatalFault, // array index
					41, // jump table index
					(dsElementClass!=null?dsElementClass:(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"))),
                    // super child class
					AbstractDsElement.elementServices.getFeatureCodecChildGroup()); // encoder
				childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentGBusIsolatorOpenBackward",
                    FeatureCategory.CONFIG,
					"IncidentGBusIsolatorOpenBackwardElem",
				    true,   // isAggregation
					1, 1,   // number of target elements
					false,  // is category agregation
					childGroup_incidentGBusIsolatorOpenBackward, // array index
					42, // jump table index
					(dsElementClass!=null?dsElementClass:(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"))),
                    // super child class
					AbstractDsElement.elementServices.getFeatureCodecChildGroup()); // encoder
				childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentGBusIsolatorOpenForward",
                    FeatureCategory.CONFIG,
				    "IncidentGBusIsolatorOpenForwardElem",
			    	true,   // isAggregation
				    1, 1,   // number of target elements
				    false,  // is category agregation
					childGroup_incidentGBusIsolatorOpenForward, // array index
					43, // jump table index
					(dsElementClass!=null?dsElementClass:(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"))),
                    // super child class
					AbstractDsElement.elementServices.getFeatureCodecChildGroup()); // encoder
				childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentGBusReversed",
                    FeatureCategory.CONFIG,
					"IncidentGBusReversedElem",
					true,   // isAggregation
					1, 1,   // number of target elements
					false,  // is category agregation
					childGroup_incidentGBusReversed, // array index
					44, // jump table index
					(dsElementClass!=null?dsElementClass:(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"))),
                    // super child class
					AbstractDsElement.elementServices.getFeatureCodecChildGroup()); // encoder
				childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentPBusIsolatorOpenBackward",
                    FeatureCategory.CONFIG,
    			    "IncidentPBusIsolatorOpenBackwardElem",
					true,   // isAggregation
					1, 1,   // number of target elements
					false,  // is category agregation
					childGroup_incidentPBusIsolatorOpenBackward, // array index
					45, // jump table index
					(dsElementClass!=null?dsElementClass:(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"))),
                    // super child class
					AbstractDsElement.elementServices.getFeatureCodecChildGroup()); // encoder
				childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentPBusIsolatorOpenForward",
                    FeatureCategory.CONFIG,
					"IncidentPBusIsolatorOpenForwardElem",
					true,   // isAggregation
					1, 1,   // number of target elements
					false,  // is category agregation
					childGroup_incidentPBusIsolatorOpenForward, // array index
					46, // jump table index
					(dsElementClass!=null?dsElementClass:(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"))),
                    // super child class
					AbstractDsElement.elementServices.getFeatureCodecChildGroup()); // encoder
				childGroupList[9] = AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentPBusReversed",
                    FeatureCategory.CONFIG,
					"IncidentPBusReversedElem",
					true,   // isAggregation
					1, 1,   // number of target elements
					false,  // is category agregation
					childGroup_incidentPBusReversed, // array index
					47, // jump table index
					(dsElementClass!=null?dsElementClass:(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement"))),
                    // super child class
					AbstractDsElement.elementServices.getFeatureCodecChildGroup()); // encoder

				// The only command listed for this element is setting the customer text.
				final CommandInfo[] commandInfos = new CommandInfo[1];
				commandInfos[0] = CommandPoolImpl.rqSetCustomerText;

				// combine features of related elements to form elem's feature description
				final PropertyDescription[] fatherProperties =
					DeviceElem.elementTypeDescription().getPropertyList();
				// The inherited properties are merged with the overrides at positions 0..2. The
				// expected size is father + 3 - 3, which equals the father's length. For example,
				// a father list of 20 gives 20 + 3 - 3 = 20 entries.
				final List newPropertys =
					AbstractDsElement.copyFeatureList (
							fatherProperties,
							propertyList,
						overwrittenPropertyIndexList,
					fatherProperties.length+propertyList.length
							-overwrittenPropertyIndexList.length);
				// The array is sized with the same formula that was passed to copyFeatureList, so
				// toArray fills it exactly.
				final PropertyDescription[] newPropertyList =
					(PropertyDescription[])newPropertys.toArray(
								new PropertyDescription[
										fatherProperties.length+propertyList.length
									-overwrittenPropertyIndexList.length]);
				final ReferenceDescription[] fatherReferences =
					DeviceElem.elementTypeDescription().getReferenceList();
				// This class adds no references, so the combined reference list is a copy of
				// DeviceElem's list.
				final ReferenceDescription[] newReferenceList=
					new ReferenceDescription[ fatherReferences.length+referenceList.length];
				System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
				System.arraycopy (referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);

				final ChildGroupDescription[] fatherChildGroups =
					DeviceElem.elementTypeDescription().getChildGroupList();
				// The inherited groups come first and the own groups follow. This ordering is what
				// makes the childGroup_ constants start at 2.
				final ChildGroupDescription[] newChildGroupList =
					new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
				System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
				System.arraycopy (childGroupList, 0, newChildGroupList, fatherChildGroups.length,
				childGroupList.length);

			// This is a concrete, non-abstract type of the FIRE discipline with jump table index
			// 50. The assignment happens only after the whole build succeeds, so a failure
			// anywhere leaves the field null.
			elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList, // PropertyDescription[] propertyList,
				newReferenceList, // ReferenceDescription[] referenceList,
				newChildGroupList, //ChildGroupDescription[] childGroupList,
				commandInfos, // CommandInfo[] commandList,
				Discipline.FIRE, // Discipline discipline,
				ElementCategory.DEVICE_OTHER, // category,
                "DeviceMEA20BaseElem",
				false, // isAbstract,
				50); // index into jump table
	} // createElementTypeDescription


	/**
	 * allocate and initialize the arrays/lists which represent the jumptables for all
	 * (over all super elements over all levels) properties, references and childgroups
	 * used by the get / set methods to access
	 * the element's properties / features
	 */
	private void initArrays() {
		// initialize jump tables for field access to properties
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[
			BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[
			OBJECT_PROPERTIES_COUNT];

		// create child group list
			featureArray.childGroupList=createList(
						CHILD_GROUPS_COUNT);

		// initialize pre-defined fields
		initDerivedPropertiesArrays();
	} // initArrays


	/**
 	 * initialize individual properties & references (not inherited ones),
 	 * this is called from initArrays
 	 * jump tables for field access (get-put) have already been initialized
	 */
	protected void initDerivedPropertiesArrays() {
		// let the super class initialize its properties & references first
		super.initDerivedPropertiesArrays();

		// initialize properties (address 0..n)
		featureArray.intProperties[0]=1;
		// Index 5 is the array index given to the overriding "hwAddress" description, so this is
		// that property's default.
		featureArray.intProperties[5]=1;
		// Index 6 is the array index of the overriding "hwCategory" description, so this is that
		// property's default.
		featureArray.intProperties[6]=0x5f;
	} // initDerivedPropertiesArrays

	/**
	 * @return the element type description of this element class
	 * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
	 */
	public ElementTypeDescription getElementTypeDescription () {
		// This returns the static field directly. It is non-null here because every constructor
		// path builds the description first.
		return elementTypeDescription;
	}

	/**
	 * This static accessor builds the description on demand. Subclasses use it to inherit these
	 * features, and the add and remove methods below use it even before any instance exists.
	 */
	public static ElementTypeDescription elementTypeDescription () {
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}


	/**
	 * @return the array of super element types
	 * @see com.siemens.fsp.epos.ds.DsElement#getSuperElements ()
	 */
	public String[] getSuperElements() {
		// A copy is returned so that callers cannot modify the shared static array.
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy (superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	} // getSuperElements

	/**
	 * Each group holds exactly one child, so getSingle is used. The cast matches the element type
	 * name given in the group's description.
	 */
	public IncidentConfigurationFaultElem getIncidentConfigurationFault () {
		return (IncidentConfigurationFaultElem)
				featureArray.childGroupList.getSingle(childGroup_incidentConfigurationFault);
	}


	public IncidentFaultDeviceMissingElem getIncidentDeviceMissing(){
		return (IncidentFaultDeviceMissingElem)
			featureArray.childGroupList.getSingle(childGroup_incidentDeviceMissing);
	}


	public IncidentFaultDeviceWrongTypeElem getIncidentDeviceWrongType(){
		return (IncidentFaultDeviceWrongTypeElem)
				featureArray.childGroupList.getSingle(childGroup_incidentDeviceWrongType);
	}


	public IncidentFaultElem getIncidentFatalFault (){
		return (IncidentFaultElem)
		featureArray.childGroupList.getSingle(childGroup_incidentFatalFault);
	}


	public IncidentGBusIsolatorOpenBackwardElem getIncidentGBusIsolatorOpenBackward(){
		return (IncidentGBusIsolatorOpenBackwardElem)
		featureArray.childGroupList.getSingle(childGroup_incidentGBusIsolatorOpenBackward);
	}


	public IncidentGBusIsolatorOpenForwardElem getIncidentGBusIsolatorOpenForward(){
		return (IncidentGBusIsolatorOpenForwardElem)
		featureArray.childGroupList.getSingle(childGroup_incidentGBusIsolatorOpenForward);
	}


	public IncidentGBusReversedElem getIncidentGBusReversed(){
		return (IncidentGBusReversedElem)
				featureArray.childGroupList.getSingle(childGroup_incidentGBusReversed);
	}


	public IncidentPBusIsolatorOpenBackwardElem getIncidentPBusIsolatorOpenBackward(){
		return (IncidentPBusIsolatorOpenBackwardElem)
		featureArray.childGroupList.getSingle(childGroup_incidentPBusIsolatorOpenBackward);
	}


	public IncidentPBusIsolatorOpenForwardElem getIncidentPBusIsolatorOpenForward(){
		return (IncidentPBusIsolatorOpenForwardElem)
			featureArray.childGroupList.getSingle(childGroup_incidentPBusIsolatorOpenForward);
	}


	public IncidentPBusReversedElem getIncidentPBusReversed(){
		return (IncidentPBusReversedElem)
			featureArray.childGroupList.getSingle(childGroup_incidentPBusReversed);
	}

	/**
	 * The description for the given index carries the cardinality (1, 1) and the expected type.
	 * The add and remove methods below all follow this pattern and declare
	 * NotInConfigurationModeException.
	 */
	public int addToIncidentConfigurationFault(IncidentConfigurationFaultElem child)
		throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return addChild (child, elementTypeDescription().getChildGroupDescription
		(childGroup_incidentConfigurationFault));
	}


	public int removeFromIncidentConfigurationFault(IncidentConfigurationFaultElem child)
		throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild (child, elementTypeDescription().getChildGroupDescription
		(childGroup_incidentConfigurationFault));
	}

	public int addToIncidentDeviceMissing (IncidentFaultDeviceMissingElem child)
		throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return addChild (child, elementTypeDescription().getChildGroupDescription
		(childGroup_incidentDeviceMissing));
	}


	public int removeFromIncidentDeviceMissing(IncidentFaultDeviceMissingElem child)
		throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild (child, elementTypeDescription().getChildGroupDescription
				(childGroup_incidentDeviceMissing));
	}


	public int addToIncidentDeviceWrongType (IncidentFaultDeviceWrongTypeElem child)
		throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return addChild (child, elementTypeDescription().getChildGroupDescription
			(childGroup_incidentDeviceWrongType));
	}

	public int removeFromIncidentDeviceWrongType(IncidentFaultDeviceWrongTypeElem child)
		throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild (child, elementTypeDescription().getChildGroupDescription
		(childGroup_incidentDeviceWrongType));
	}


	public int addToIncidentFatalFault (IncidentFaultElem child)
		throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return addChild (child, elementTypeDescription().getChildGroupDescription
			(childGroup_incidentFatalFault));
	}


	public int removeFromIncidentFatalFault (IncidentFaultElem child)
		throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild (child, elementTypeDescription().getChildGroupDescription
			(childGroup_incidentFatalFault));
	}


	public int addToIncidentGBusIsolatorOpenBackward (IncidentGBusIsolatorOpenBackwardElem child)
		throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return addChild (child, elementTypeDescription().getChildGroupDescription
			(childGroup_incidentGBusIsolatorOpenBackward));
	}


	public int removeFromIncidentGBusIsolatorOpenBackward(IncidentGBusIsolatorOpenBackwardElem child)
		throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild (child, elementTypeDescription().getChildGroupDescription
			(childGroup_incidentGBusIsolatorOpenBackward));
	}


	public int addToIncidentGBusIsolatorOpenForward (IncidentGBusIsolatorOpenForwardElem child)
		throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return addChild (child, elementTypeDescription().getChildGroupDescription
			(childGroup_incidentGBusIsolatorOpenForward));
	}


	public int removeFromIncidentGBusIsolatorOpenForward(IncidentGBusIsolatorOpenForwardElem child)
		throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription
			( childGroup_incidentGBusIsolatorOpenForward));
	}


	public int addToIncidentGBusReversed (IncidentGBusReversedElem child)
		throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return addChild (child, elementTypeDescription().getChildGroupDescription
					(childGroup_incidentGBusReversed));
	}


	public int removeFromIncidentGBusReversed(IncidentGBusReversedElem child)
		throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild (child, elementTypeDescription().getChildGroupDescription
		(childGroup_incidentGBusReversed));
	}


	public int addToIncidentPBusIsolatorOpenBackward(IncidentPBusIsolatorOpenBackwardElem child)
		throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return addChild (child, elementTypeDescription().getChildGroupDescription
			(childGroup_incidentPBusIsolatorOpenBackward));
	}


	public int removeFromIncidentPBusIsolatorOpenBackward(IncidentPBusIsolatorOpenBackwardElem child)
		throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription
			(childGroup_incidentPBusIsolatorOpenBackward));
	}


	public int addToIncidentPBusIsolatorOpenForward(IncidentPBusIsolatorOpenForwardElem child)
		throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return addChild (child, elementTypeDescription().getChildGroupDescription
			(childGroup_incidentPBusIsolatorOpenForward));
	}


	public int removeFromIncidentPBusIsolatorOpenForward(IncidentPBusIsolatorOpenForwardElem child)
		throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild (child, elementTypeDescription().getChildGroupDescription
			(childGroup_incidentPBusIsolatorOpenForward));
	}


	public int addToIncidentPBusReversed (IncidentPBusReversedElem child)
		throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return addChild (child, elementTypeDescription().getChildGroupDescription
			(childGroup_incidentPBusReversed));
	}


	public int removeFromIncidentPBusReversed(IncidentPBusReversedElem child)
		throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild (child, elementTypeDescription().getChildGroupDescription
			(childGroup_incidentPBusReversed));
	}


	// commands of this element; adds none to those of DeviceElem
	public interface Commands extends DeviceElem.Commands {
	}
	
	// cached class object of com.siemens.fsp.epos.ds.DsElement
	static Class dsElementClass;
	
	/**
	 * Callers treat a missing class as a fatal linkage problem. ClassNotFoundException is checked,
	 * so it is wrapped in an unchecked NoClassDefFoundError that keeps the original message.
	 */
	static Class classForName (String className) {
		try {
			return Class.forName (className);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError (cnfe.getMessage());
		}
	}

} // DeviceMEA20BaseElem
