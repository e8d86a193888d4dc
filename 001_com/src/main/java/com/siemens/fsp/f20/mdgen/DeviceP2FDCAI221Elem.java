/*
 * Defines one device element type: a lazily built, shared type description plus per-instance typed
 * property arrays and accessors. The type description is assembled once by merging the parent's
 * property, reference and child-group lists with this type's own, and is then shared by every
 * instance. Each public constructor first runs the parent initialisation, then sizes and defaults
 * the feature arrays, and only then fills them from a map or a decode buffer. Getters read the
 * arrays directly, while boolean setters change the array, persist the value through its
 * descriptor and notify watchers.
 */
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
 * Adds to its parent element one external-input child group, six own property descriptions (one
 * replacing a parent entry), default values for the extra boolean flags, and the Commands
 * interfaces of the implemented feature interfaces.
 */
public class DeviceP2FDCAI221Elem extends DeviceP2Elem implements 

	FixPointP2Interface,

	ExternalAiInterface,

	SintesoVersionInterface,

AutoConfigurationInterface,
	MaxCurrentCapabilityInterface	 {
	
	/**
	 * Sizes of the per-type feature arrays; they must cover every slot index used by the parent
	 * and by this class, so growing a parent array means raising these counts.
	 */
	private static final int INT_PROPERTIES_COUNT = 20;
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 8;
	/**
	 * Slots 4 to 7 of the boolean array belong to this class; BOOLEAN_PROPERTIES_COUNT of 8 makes
	 * 7 the last valid slot.
	 */
	protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4 ; 
	protected static final int BOOLEAN_fd20mp1_sp1 = 5 ; 
	protected static final int BOOLEAN_fd20mp2_0 = 6 ; 
	protected static final int BOOLEAN_is1500mASupported = 7 ; 
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 14;
	/**
	 * Last slot of the 14-element object array; it holds the direct-activation enum value that
	 * getExternalAiDirectActivation casts back.
	 */
	protected static final int OBJECT_externalAiDirectActivation = 13;
	
	private static final int CHILD_GROUPS_COUNT = 5;
	
	/**
	 * Index of the externalAi group within the childGroupList, which is created with
	 * CHILD_GROUPS_COUNT (5) slots, so this is the last one.
	 */
	protected static final int childGroup_externalAi = 4;
	
	private static final int REFERENCES_COUNT = 1;

	/**
	 * Names every type this element counts as; getSuperElements hands out copies so the shared
	 * array cannot be altered by callers.
	 */
	private static final String[] superElements = {
			"DeviceP2FDCAI221Elem",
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
			"DeviceP2Elem",
			"EposElement",
			"ExchangeDateInterface",
			"ExternalAiBaseInterface",
			"ExternalAiInterface",
			"FC20Element",
			"FixPointP2Interface",
			"MaxCurrentCapabilityInterface",
			"PairedDeviceInterface",
			"PhysicalElemInterface",
			"QbusInterface",
			"ReferenceableInterface",
			"SintesoVersionInterface"
	} ;

	/**
	 * Shared by all instances and built on first need, either by the protected constructor or by
	 * the static elementTypeDescription().
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * Every public constructor comes through here, so the shared type description exists before
	 * any array is filled.
	 */
	protected DeviceP2FDCAI221Elem(final DsElementInitializerObject dsElementInitializerObject) { 
		super(dsElementInitializerObject);

		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/**
	 * initArrays must run before setFields, because setFields writes into the arrays that
	 * initArrays allocates and defaults.
	 */
	public DeviceP2FDCAI221Elem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}


	/**
	 * Same order as the map constructor: allocate and default the arrays first, then let decode
	 * overwrite them from the buffer.
	 */
	public DeviceP2FDCAI221Elem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}


	/**
	 * Produces an instance holding only the default values set by initDerivedPropertiesArrays.
	 */
	public DeviceP2FDCAI221Elem() throws QuickletException{
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds the merged type description: own entries are created here, then appended to or
	 * substituted into the parent's lists, and the result is stored in the static field.
	 */
	private static void createElementTypeDescription() {
		// Position in the parent property list that is replaced rather than extended; with six own
		// entries and one replacement, the merged list grows by five.
		int[] overwrittenPropertyIndexList = {4};

		// Six own property descriptions; the array is sized as one plus five.
		PropertyDescription[] propertyList = 
				new PropertyDescription[ 1 +
				                         5];
		ReferenceDescription[] referenceList = 
				new ReferenceDescription[  0];

		ChildGroupDescription[] childGroupList = 
				new ChildGroupDescription[  1];
		
		try {
			// The ninth argument matches the slot constant in the typed array (13 for the object
			// slot, 4 to 7 for booleans), and the enum class is loaded once and cached in
			// channelDirectActivationEnumClass.
			propertyList[ 0] = elementServices.createPropertyDescription(
					"externalAiDirectActivation",
					ElementPropertyType.ENUM,
					FeatureCategory.CONFIG,
					false,
					false,
					1,
					1,
					false,
					13,
					41,
					(channelDirectActivationEnumClass == null) ?
							(channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum"))
							: channelDirectActivationEnumClass,
					elementServices.getFeatureCodecEnum(),
					ChannelDirectActivationEnum.NO_ACTIVATION
			);
			propertyList[ 1] = elementServices.createPropertyDescription(
					"externalAiOnDetectorOrWalkTest",
					ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG,
					false,
					true,
					1,
					1,
					false,
					4,
					42,
					boolean.class,
					elementServices.getFeatureCodecBoolean(),
					null
			);
			propertyList[ 2] = elementServices.createPropertyDescription(
					"fd20mp1_sp1",
					ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG,
					false,
					true,
					1,
					1,
					false,
					5,
					43,
					boolean.class,
					elementServices.getFeatureCodecBoolean(),
					null
			);
			propertyList[ 3] = elementServices.createPropertyDescription(
					"fd20mp2_0",
					ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG,
					false,
					true,
					1,
					1,
					false,
					6,
					44,
					boolean.class,
					elementServices.getFeatureCodecBoolean(),
					null
			);
			// hwType is an int property whose slot 7 is where initDerivedPropertiesArrays writes
			// its default.
			propertyList[ 4] = elementServices.createPropertyDescription(
					"hwType",
					ElementPropertyType.INT,
					FeatureCategory.CONFIG,
					false,
					true,
					1,
					1,
					false , 
					7,
					45,
					int.class,
					elementServices.getFeatureCodecInt(),
					null
			);
			propertyList[ 5] = elementServices.createPropertyDescription(
					"is1500mASupported",
					ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG,
					false,
					true,
					1,
					1,
					false,
					7,
					46,
					boolean.class,
					elementServices.getFeatureCodecBoolean(),
					null
			);
		} catch (final RuntimeException e) {
			// Any runtime failure while creating descriptions is logged and rethrown, so a broken
			// type description aborts construction instead of leaving a partial list.
			final String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[]{"DeviceP2FDCAI221Elem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "DeviceP2FDCAI221Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// Only child group of this type; the DsElement class is cached in dsElementClass after the
		// first lookup.
		childGroupList[ 0] = elementServices.createChildGroupDescription("externalAi", FeatureCategory.CONFIG, "" +
						"ChannelPhysOutputExternalAiP2Elem",
				true, 0, 1, true, 4, 52,
				(dsElementClass == null) ?
						(dsElementClass = DeviceP2FDCAI221Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) :
						dsElementClass,
				elementServices.getFeatureCodecChildGroup());

		// Request commands this element type advertises through its type description.
		CommandInfo[] commandInfos = {
				CommandPoolImpl.rqDisableRawDataLogging,
				CommandPoolImpl.rqEnableRawDataSet1Logging,
				CommandPoolImpl.rqEnableRawDataSet2Logging,
				CommandPoolImpl.rqEnableRawDataSet3Logging,
				CommandPoolImpl.rqRemoveDevice,
				CommandPoolImpl.rqSetCustomerText
		};

		PropertyDescription[] fatherProperties = DeviceP2Elem.elementTypeDescription().getPropertyList();
		// Merges parent and own properties, substituting at the indices in
		// overwrittenPropertyIndexList; for example, a parent with 41 entries gives 41 + 6 - 1 =
		// 46 entries.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		
		PropertyDescription[] newPropertyList = (PropertyDescription[])
				newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length -
						overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences = DeviceP2Elem.elementTypeDescription().getReferenceList();
		// References and child groups are concatenated with the parent's entries first, so parent
		// indices keep their positions and own entries follow them.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = DeviceP2Elem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Stores the merged lists under the FIRE discipline and the DEVICE_P2_EN category,
		// replacing the null that marked the description as not yet built.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
				newChildGroupList, commandInfos, Discipline.FIRE,
				ElementCategory.DEVICE_P2_EN, "DeviceP2FDCAI221Elem", false, 59);


	}
	
	/**
	 * Allocates fresh typed arrays and child and reference lists at the sizes declared above, then
	 * writes the defaults; any values held before are discarded.
	 */
	private void initArrays() {
			featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
			featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
			featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];
			featureArray.byteProperties = new byte[ BYTE_PROPERTIES_COUNT ];
			featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
			featureArray.childGroupList = createList(
					CHILD_GROUPS_COUNT);
			featureArray.referenceList = createList(
					REFERENCES_COUNT);
			initDerivedPropertiesArrays();
	}

	/**
	 * set all elementProperties of the derived element to default values
	 */
	protected void initDerivedPropertiesArrays() {
		// Runs the parent's defaults first, so the assignments below overwrite any parent default
		// in the same slots.
		super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[DeviceP2FDCAI221Elem.BOOLEAN_externalAiOnDetectorOrWalkTest] = true;
		featureArray.booleanProperties[DeviceP2FDCAI221Elem.BOOLEAN_fd20mp1_sp1] = false;
		featureArray.booleanProperties[DeviceP2FDCAI221Elem.BOOLEAN_fd20mp2_0] = false;
		featureArray.booleanProperties[DeviceP2FDCAI221Elem.BOOLEAN_is1500mASupported] = true;		
		// hwType
		featureArray.intProperties[7] = 184;
	}
	
	/**
	 * Instance access to the shared static description; it is already built because every
	 * constructor path ensures it.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Builds the description on first call, so other code can read it without creating an
	 * instance.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * Returns a copy of superElements, so changes to the result leave the shared list untouched.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	/**
	 * Casts the object slot back to the enum; no default is assigned to this slot in
	 * initDerivedPropertiesArrays.
	 */
	public ChannelDirectActivationEnum getExternalAiDirectActivation() {
		return ((ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_externalAiDirectActivation]);
	}
	
	public boolean getExternalAiOnDetectorOrWalkTest() {
		return featureArray.booleanProperties[DeviceP2FDCAI221Elem.BOOLEAN_externalAiOnDetectorOrWalkTest];
	}
	public boolean getFd20mp1_sp1() {
		return featureArray.booleanProperties[DeviceP2FDCAI221Elem.BOOLEAN_fd20mp1_sp1];
	}
	public boolean getFd20mp2_0() {
		return featureArray.booleanProperties[DeviceP2FDCAI221Elem.BOOLEAN_fd20mp2_0];
	}
	public boolean getIs1500mASupported() {
		return featureArray.booleanProperties[DeviceP2FDCAI221Elem.BOOLEAN_is1500mASupported];
	}


	/**
	 * Locks the element so the compare, write and persist steps of this and the other setters do
	 * not interleave on one instance.
	 */
	public final boolean setExternalAiOnDetectorOrWalkTest(boolean externalAiOnDetectorOrWalkTestIn) {
		synchronized(this) {
				if (externalAiOnDetectorOrWalkTestIn != featureArray.booleanProperties[DeviceP2FDCAI221Elem.BOOLEAN_externalAiOnDetectorOrWalkTest]) {
					featureArray.booleanProperties[DeviceP2FDCAI221Elem.BOOLEAN_externalAiOnDetectorOrWalkTest] = externalAiOnDetectorOrWalkTestIn;
					// The array already holds the new value before persisting; if
					// storePersistentValue returns false, the setter returns false and no watchers
					// are notified, but the new value stays in the array.
					if (storePersistentValue((getElementTypeDescription().getPropertyList())[42],42)) {
						notifyElementWatches();
						return true;
					} else
						return false;
				}
				// An unchanged value counts as success without persisting or notifying.
				return true;
		}
	}
	
	public final boolean setFd20mp1_sp1(boolean fd20mp1_sp1In) {
		synchronized(this) {
				if (fd20mp1_sp1In != featureArray.booleanProperties[DeviceP2FDCAI221Elem.BOOLEAN_fd20mp1_sp1]) {
					featureArray.booleanProperties[DeviceP2FDCAI221Elem.BOOLEAN_fd20mp1_sp1] = fd20mp1_sp1In;
					if (storePersistentValue((getElementTypeDescription().getPropertyList())[43],43)) {
						notifyElementWatches();
						return true;
					} else
						return false;
				}
				return true;
		}
	}
	
	public final boolean setFd20mp2_0(boolean fd20mp2_0In) {
		synchronized(this) {
				if (fd20mp2_0In != featureArray.booleanProperties[DeviceP2FDCAI221Elem.BOOLEAN_fd20mp2_0]) {
					featureArray.booleanProperties[DeviceP2FDCAI221Elem.BOOLEAN_fd20mp2_0] = fd20mp2_0In;
					if (storePersistentValue((getElementTypeDescription().getPropertyList())[44],44)) {
						notifyElementWatches();
						return true;
					} else
						return false;
				}
				return true;
		}
	}
	
	public final boolean setIs1500mASupported(boolean is1500mASupportedIn) {
		synchronized(this) {
				if (is1500mASupportedIn != featureArray.booleanProperties[DeviceP2FDCAI221Elem.BOOLEAN_is1500mASupported]) {
					featureArray.booleanProperties[DeviceP2FDCAI221Elem.BOOLEAN_is1500mASupported] = is1500mASupportedIn;
					if (storePersistentValue((getElementTypeDescription().getPropertyList())[45],45)) {
						notifyElementWatches();
						return true;
					} else
						return false;
				}
				return true;
		}
	}

	/**
	 * Copies the current members of the externalAi group into a typed array; the index selects the
	 * group.
	 */
	public ChannelPhysOutputExternalAiP2Elem[] getExternalAi() {
		return (ChannelPhysOutputExternalAiP2Elem[])featureArray.childGroupList.toArray(new
						ChannelPhysOutputExternalAiP2Elem[0], childGroup_externalAi);
	}


	public int addToExternalAi(ChannelPhysOutputExternalAiP2Elem childElementIn)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Both add and remove look up the group rules through the static description, so they work
		// even before getElementTypeDescription has been called on this instance.
		return this.addChild( childElementIn, elementTypeDescription().getChildGroupDescription(DeviceP2FDCAI221Elem.childGroup_externalAi) );
	}

	public int removeFromExternalAi(ChannelPhysOutputExternalAiP2Elem childElementIn)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException  {
		return this.removeChild( childElementIn, elementTypeDescription().getChildGroupDescription(DeviceP2FDCAI221Elem.childGroup_externalAi) );
	}

	/**
	 * Classes loaded lazily by createElementTypeDescription and cached here to avoid repeated
	 * lookups.
	 */
	static Class channelDirectActivationEnumClass;
	static Class dsElementClass;
	/**
	 * Loads a class by name.
	 * Will throw an Error instead of an Exception if the class is not found.
	 *
	 * @param className
	 * @return the Class
	 * @throws NoClassDefFoundError if the class could not be found
	 */
	static Class classForName(String className) {
		// Converts the checked ClassNotFoundException into NoClassDefFoundError, so a missing
		// class fails as an Error inside static setup code.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Collects the command constants of every feature interface this element implements into one
	 * interface.
	 */
	public interface Commands extends
           AutoConfigurationInterface.Commands,
	       DeviceP2Elem.Commands,
	       ExternalAiInterface.Commands,
	       FixPointP2Interface.Commands,
	       MaxCurrentCapabilityInterface.Commands,
	       SintesoVersionInterface.Commands{
	}

}
