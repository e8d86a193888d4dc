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
 * Element type for the FDM230 call point. It extends the generic P2 call point with three boolean
 * properties, fixed hardware type values and one mandatory sensor child group.
 */
public class DeviceP2CallPointFDM230Elem extends DeviceP2CallPointElem
	implements FixPointP2Interface, SintesoVersionInterface, AutoConfigurationInterface, MaxCurrentCapabilityInterface {


	/**
	 * These counts size the per-instance arrays in initArrays. They must cover every index used by
	 * this type and by its super types.
	 */
	private static final int INT_PROPERTIES_COUNT = 20;
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 7;
	/**
	 * Booleans 0 to 3 belong to the super element. These three indices must stay below
	 * BOOLEAN_PROPERTIES_COUNT, which is 7.
	 */
	protected static final int BOOLEAN_fd20mp1_sp1 = 4;  // 41
	protected static final int BOOLEAN_fd20mp2_0 = 5;  // 42
	protected static final int BOOLEAN_is1500mASupported = 6;  // 45
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 13;

	private static final int CHILD_GROUPS_COUNT = 5;
	/**
	 * Child groups of this type follow the super element's groups, so this index is the count of
	 * inherited groups. It must stay below CHILD_GROUPS_COUNT.
	 */
	protected static final int childGroup_sensor = 4;  // ChannelPhysSensorP2ManualWiredElem
	private static final int REFERENCES_COUNT = 1;


	private static final String superElements[] = {
		"DeviceP2CallPointFDM230Elem",
		"ApplicationObjectInterface",
		"AutoConfigurationInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"DeviceElem",
		"DeviceInterface",
		"DeviceP2CallPointElem",
		"DeviceP2Elem",
		"EposElement",
		"ExchangeDateInterface",
		"FC20Element",
		"FixPointP2Interface",
		"MaxCurrentCapabilityInterface",
		"PairedDeviceInterface",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface",
		"SintesoVersionInterface",
	 };

	static private ElementTypeDescription elementTypeDescription = null;

    static Class dsElementClass;




	static Class classForName(String name) {
		try {
		    return Class.forName(name);
		}
		catch(ClassNotFoundException cnfe) {
		    // A missing class is turned into an Error, so callers need not handle the checked
		    // ClassNotFoundException.
		    throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}


	/**
	 * Creates the element type description on first use.
	 */
	protected DeviceP2CallPointFDM230Elem(DsElementInitializerObject x) {
		super(x);

		// The description is built only once per class. All later instances share the static
		// result.
		if(elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Creates a new instance of this type of element and initializes it
	 * with the properties and references specified in the given
	 * {@code Map}.
	 *
	 * @param m {@code Map} used to initialize the element - the keys are
	 * the formal names of Properties and References, the values are the
	 * property and reference values
	 *
	 * @throws QuickletException if an exception occurs during interaction
	 * with the infrastructure
	 */

	public DeviceP2CallPointFDM230Elem(Map m) throws QuickletException {
		// initArrays runs after the shared constructor so the arrays have this type's sizes before
		// setFields writes into them.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(m);
	}

	/**
	 * Creates a new instance of this type of element and initializes it
	 * from the given {@code DecodeData}.
	 *
	 * @param data {@code DecodeData} used to initialize the element
	 *
	 * @throws QuickletException if an exception occurs during interaction
	 * with the infrastructure
	 */

	public DeviceP2CallPointFDM230Elem(DecodeData data) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must exist before decode fills them. Otherwise decode would write into arrays
		// sized for the super type.
		initArrays();
		decode(data);
	}

	/**
	 * Creates a new instance of this element class.
	 */

	public DeviceP2CallPointFDM230Elem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Initializes Element with property descriptions.
	 */

	private static void createElementTypeDescription() {
		Object obj = null;
		int overWrittenProperty[] = new int[2]; // List of Super properties which are overwritten
		final int propertyIndexList[] = new int[] {
			41, 42, 43, 44, 45};

		final int childGroupIndexList[] = new int[] {
			51};

		PropertyDescription[] propertyList = new PropertyDescription[5];


			// Positions 2 and 3 of overWrittenProperty line up with propertyList[2] and
			// propertyList[3], the hwSubType and hwType descriptions that replace the inherited
			// ones.
			overWrittenProperty[0] = 2; // index within list of static properties of super element
			overWrittenProperty[1] = 3; // index within list of static properties of super element

		// property descriptions from DeviceP2CallPointFDM230Elem

		try {
			int localIndex = -1;

			localIndex++;
			obj = AbstractDsElement.elementServices.createPropertyDescription(
				"fd20mp1_sp1",//property name
				ElementPropertyType.BOOLEAN,//property type
				FeatureCategory.CONFIG,//property category
				false,	//localization
				true,	//persistence
				1,		//tenants
				1,		//min. occure
				false,	//indexed
				BOOLEAN_fd20mp1_sp1, // index within boolean property list in Element
				propertyIndexList[localIndex], // index within static property list in Element
				boolean.class,
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				null // no sub PropertyDescriptions
				);

			propertyList[0] = (PropertyDescription) obj;

			localIndex++;
			obj = AbstractDsElement.elementServices.createPropertyDescription(
				"fd20mp2_0",//property name
				ElementPropertyType.BOOLEAN,//property type
				FeatureCategory.CONFIG,//property category
				false,	//localization
				true,	//persistence
				1,		//tenants
				1,		//min. occure
				false,	//indexed
				BOOLEAN_fd20mp2_0, // index within boolean property list in Element
				propertyIndexList[localIndex], // index within static property list in Element
				boolean.class,
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				null // no sub PropertyDescriptions
				);

			propertyList[1] = (PropertyDescription) obj;

			localIndex++;
			obj = AbstractDsElement.elementServices.createPropertyDescription(
				"hwSubType",//property name
				ElementPropertyType.INT,//property type
				FeatureCategory.CONFIG,//property category
				false,	//localization
				true,	//persistence
				1,		//tenants
				1,		//min. occure
				false,	//indexed
				16, // index within int property list in Element
				propertyIndexList[localIndex], // index within static property list in Element
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null // no sub PropertyDescriptions
				);

			propertyList[2] = (PropertyDescription) obj;

			localIndex++;
			obj = AbstractDsElement.elementServices.createPropertyDescription(
				"hwType",//property name
				ElementPropertyType.INT,//property type
				FeatureCategory.CONFIG,//property category
				false,	//localization
				true,	//persistence
				1,		//tenants
				1,		//min. occure
				false,	//indexed
				7, // index within int property list in Element
				propertyIndexList[localIndex], // index within static property list in Element
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null // no sub PropertyDescriptions
				);

			propertyList[3] = (PropertyDescription) obj;

			localIndex++;
			obj = AbstractDsElement.elementServices.createPropertyDescription(
				"is1500mASupported",//property name
				ElementPropertyType.BOOLEAN,//property type
				FeatureCategory.CONFIG,//property category
				false,	//localization
				true,	//persistence
				1,		//tenants
				1,		//min. occure
				false,	//indexed
				BOOLEAN_is1500mASupported, // index within boolean property list in Element
				propertyIndexList[localIndex], // index within static property list in Element
				boolean.class,
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				null // no sub PropertyDescriptions
				);

			propertyList[4] = (PropertyDescription) obj;
		}
		catch (RuntimeException e) {
			// Any runtime failure while building the descriptions is logged under this element's
			// name and raised again as a RuntimeException carrying the message.
			String errMsg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceP2CallPointFDM230Elem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "DeviceP2CallPointFDM230Elem", "static()", errMsg.toString());
			throw new RuntimeException(errMsg);
		}

		// end DeviceP2CallPointFDM230Elem property descriptions

		ReferenceDescription referenceList[] = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
			"sensor", // 1) grouptName
			FeatureCategory.CONFIG, // 2) feature category
			"ChannelPhysSensorP2ManualWiredElem", // 3) ElementType
			true, // 4) mand
			1, // min
			1, // max
			false, // indexed
			4, // indexNumberPropertyNames
			childGroupIndexList[0], // indexNum
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, //  dsElementSubclass (inner class),
			AbstractDsElement.elementServices.getFeatureCodecChildGroup() // featureCodec
		);

		CommandInfo[] commandList = {
			CommandPoolImpl.rqDisableRawDataLogging,
			CommandPoolImpl.rqEnableRawDataSet1Logging,
			CommandPoolImpl.rqEnableRawDataSet2Logging,
			CommandPoolImpl.rqEnableRawDataSet3Logging,
			CommandPoolImpl.rqRemoveDevice,
			CommandPoolImpl.rqSetCustomerText
		};


		// The super type's description is created first, if needed, because the merged lists build
		// on it.
		PropertyDescription localPropertyList[] = DeviceP2CallPointElem.elementTypeDescription().getPropertyList();
		// The merged list has the super list's length plus 5 new entries minus the 2 overwritten
		// ones. For example, a super list of 43 entries gives 43 + 5 - 2 = 46, so static indices
		// 41 to 45 fit.
		List resultList = AbstractDsElement.copyFeatureList(localPropertyList, propertyList, overWrittenProperty, localPropertyList.length + propertyList.length - overWrittenProperty.length);

		PropertyDescription superPropertyList[] = (PropertyDescription[]) resultList.toArray(new PropertyDescription[localPropertyList.length + propertyList.length - overWrittenProperty.length]);

		ReferenceDescription superReferenceList[] = DeviceP2CallPointElem.elementTypeDescription().getReferenceList();
		// Inherited references come first and this type's own references follow. Here the own list
		// is empty, so the result equals the super list.
		ReferenceDescription rdList[] = new ReferenceDescription[superReferenceList.length + referenceList.length];
		System.arraycopy(superReferenceList,0,rdList,0,superReferenceList.length);
		System.arraycopy(referenceList,0,rdList,superReferenceList.length,referenceList.length);
		referenceList = rdList;

		ChildGroupDescription superChildGroupList[] = DeviceP2CallPointElem.elementTypeDescription().getChildGroupList();
		// The sensor group is appended after the inherited groups. This is why it ends up at index
		// childGroup_sensor.
		ChildGroupDescription cgdList[] = new ChildGroupDescription[superChildGroupList.length + childGroupList.length];
		System.arraycopy(superChildGroupList,0,cgdList,0,superChildGroupList.length);
		System.arraycopy(childGroupList,0,cgdList,superChildGroupList.length,childGroupList.length);
		childGroupList = cgdList;

		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			superPropertyList, 		//property list
			referenceList,
			childGroupList,
			commandList,
			Discipline.FIRE,
			ElementCategory.DEVICE_P2_EN,
			"DeviceP2CallPointFDM230Elem",
			false,
			58 // elementMdcId
		);
	}

	/**
	 * Method called within construkter to create the correct size of the arrays.
	 */

	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		initDerivedPropertiesArrays();
	}

	/**
	 * Method call from Constructor to initialize derived values of properties
	 * if they need to be special initialized considering deried properties.
	 */

	@SuppressWarnings("cast")
	protected void initDerivedPropertiesArrays() {
		// The super defaults are applied first, so the values set below override any inherited
		// defaults at the same indices.
		super.initDerivedPropertiesArrays();

		featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] =  false ;

		featureArray.booleanProperties[BOOLEAN_fd20mp2_0] =  false ;

		featureArray.booleanProperties[BOOLEAN_is1500mASupported] =  true ;

		// hwSubType
		featureArray.intProperties[16] =  5 ;

		// hwType
		featureArray.intProperties[7] =  80 ;

	}


	/**
	 * Returns Element type description of this object.
	 */

	public ElementTypeDescription getElementTypeDescription() { return elementTypeDescription; }

	/**
	 * Returns Element type description of this object.
	 */

	public static ElementTypeDescription elementTypeDescription() {
		if(elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	public String[] getSuperElements() {
		// A copy is returned so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Attribute existing in FixPointP2Interface
	 * Value is boolean: false
	 */

	public  boolean getFd20mp1_sp1() {
		return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
		}

	/**
	 * Attribute existing in FixPointP2Interface
	 * Value is boolean: false
	 */

	public  boolean getFd20mp2_0() {
		return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
		}

	/**
	 * Attribute existing in MaxCurrentCapabilityInterface
	 * Value is boolean: true
	 */

	public  boolean getIs1500mASupported() {
		return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
		}

	/**
	 * Sets 'fd20mp1_sp1'
	 */

    public final boolean setFd20mp1_sp1(boolean fd20mp1_sp1_InternArg_37145_) {
		// Locking on this keeps the compare, the write, the store and the notification together
		// against other synchronized setters of this element.
		synchronized (this) {

			// An unchanged value returns true straight away, so watches are notified and
			// persistence is written only on a real change.
			if (fd20mp1_sp1_InternArg_37145_ != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
				featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = fd20mp1_sp1_InternArg_37145_;
			// The value is already stored in memory before persistence is attempted. If storing
			// fails, the method returns false without reverting the value and without notifying
			// watches.
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41))
				return false;
				notifyElementWatches();
				return true; }
			else {
			return true;
		}
	}
	}

	/**
	 * Sets 'fd20mp2_0'
	 */

    public final boolean setFd20mp2_0(boolean fd20mp2_0_InternArg_37146_) {
		synchronized (this) {

			if (fd20mp2_0_InternArg_37146_ != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
				featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = fd20mp2_0_InternArg_37146_;
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42))
				return false;
				notifyElementWatches();
				return true; }
			else {
			return true;
		}
	}
	}

	/**
	 * Sets 'is1500mASupported'
	 */

    public final boolean setIs1500mASupported(boolean is1500mASupported_InternArg_37147_) {
		synchronized (this) {

			if (is1500mASupported_InternArg_37147_ != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
				featureArray.booleanProperties[BOOLEAN_is1500mASupported] = is1500mASupported_InternArg_37147_;
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43))
				return false;
				notifyElementWatches();
				return true; }
			else {
			return true;
		}
	}
	}


	/**
	 * ChildGroup: 'sensor' is of type: ChannelPhysSensorP2ManualWiredElem
	 *
	 */

	public ChannelPhysSensorP2ManualWiredElem getSensor() {
		// A single element is expected in this group, so the result may be null when no sensor has
		// been added.
		return (ChannelPhysSensorP2ManualWiredElem)featureArray.childGroupList.getSingle(childGroup_sensor);
	}

	/**
	 * ChildGroup: 'sensor' is of type: ChannelPhysSensorP2ManualWiredElem
	 *@param element Element to be added to the child group
	 *@return list index of added element
	 *@throws NotInConfigurationModeException if not in configuration mode
	 *@throws IllegalArgumentException   if element is null
	 *@throws ClassCastException   if element is not instance of ChannelPhysSensorP2ManualWiredElem
	 */

	public int addToSensor(ChannelPhysSensorP2ManualWiredElem element) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The group description is looked up from the static type description, which the call
		// creates if it does not exist yet.
		return addChild(element, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}

	/**
	 * ChildGroup: 'sensor' is of type: ChannelPhysSensorP2ManualWiredElem
	 *@param element Element to be removed
	 *@return list index of removed element
	 *@throws NotInConfigurationModeException if not in configuration mode
	 *@throws IllegalArgumentException   if element is null
	 *@throws ClassCastException   if element is not instance of ChannelPhysSensorP2ManualWiredElem
	 */

	public int removeFromSensor(ChannelPhysSensorP2ManualWiredElem element) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(element, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}


	// commands of super interface
	public static interface Commands extends FixPointP2Interface.Commands, SintesoVersionInterface.Commands, AutoConfigurationInterface.Commands, MaxCurrentCapabilityInterface.Commands, DeviceP2CallPointElem.Commands {
	}
}
