/*
 * Defines a configuration-model element type that extends a loop-sounder device element with three
 * extra properties (a custom audio library id, a 1500 mA support flag and a minimal line voltage)
 * and one child group, beaconvoice. Its per-type metadata is built once, on demand, by merging the
 * parent type's property, reference and child-group descriptions with the ones declared here. Both
 * the protected constructor and the static accessor trigger that build. Each public constructor
 * then sizes the feature arrays and writes defaults before applying a property map or decoding a
 * buffer. Setters change a slot, persist it and notify watchers while holding the instance lock.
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
 * The slot constants below extend the parent's feature-array layout: each *_COUNT is the total
 * array length for this type, and the slots added here sit at the end of each array.
 */
public class DeviceP2LoopSounderWithoutExtAiFDSB227WRCElem
				extends DeviceP2LoopSounderWithoutExtAiElem
				implements DiagnosticLoadDeviceInterface,
									 CustomAudioLibraryIdInterface,
									 FixPointP2Interface,
									 MaxCurrentCapabilityInterface {
	/**
	 * There are 22 int slots, 0 to 21. The two new int properties take the last two, 20 and 21,
	 * while slots 7 and 16 are existing slots whose defaults this class redefines.
	 */
	private static final int INT_PROPERTIES_COUNT                         = 22;
	protected static final int INT_customAudioLibraryId      =  20;
	protected static final int INT_voltageLineMinimal      =  21;

	private static final int LONG_PROPERTIES_COUNT                        = 5;

	/**
	 * There are seven boolean slots, and slot 6 is the only one added here.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT                     = 7;
	protected static final int BOOLEAN_is1500mASupported     =  6;

	private static final int BYTE_PROPERTIES_COUNT                        = 1;

	private static final int OBJECT_PROPERTIES_COUNT                      = 13;

	/**
	 * There are five child-group slots, and beaconvoice takes the last one, 4.
	 */
	private static final int CHILD_GROUPS_COUNT                           = 5;
	protected static final int childGroup_beaconvoice =  4;

	private static final int REFERENCES_COUNT                             = 1;


	/**
	 * Lists the type names this element answers to, with this class first; getSuperElements hands
	 * out copies, so this static array is never exposed to callers.
	 */
	private static final String[] superElements = new String[] {
		"DeviceP2LoopSounderWithoutExtAiFDSB227WRCElem",
		"ApplicationObjectInterface",
		"AudioLibraryIdInterface",
		"AutoConfigurationInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"CustomAudioLibraryIdInterface",
		"CustomerTextDerivableInterface",
		"DeviceElem",
		"DeviceInterface",
		"DeviceP2Elem",
		"DeviceP2LoopSounderElem",
		"DeviceP2LoopSounderWithoutExtAiElem",
		"DiagnosticLoadDeviceInterface",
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


	/**
	 * Shared by every instance; it stays null until createElementTypeDescription completes, and
	 * after that the null checks stop any rebuild.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	// lazily resolved DsElement class, used as the type of the beaconvoice child group
	static Class dsElementClass;

	/**
	 * Constructor called by the other constructors and by subclasses.
	 * Creates the elementTypeDescription if it does not exist yet.
	 */
	protected DeviceP2LoopSounderWithoutExtAiFDSB227WRCElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// --- generate elementTypeDescription: begin ---
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		// --- generate elementTypeDescription: end ---
	}

	/**
	 * Constructor with properties and references
	 */
	public DeviceP2LoopSounderWithoutExtAiFDSB227WRCElem(
			Map propertiesAndReferences)
			throws QuickletException {
		// Delegating to the protected constructor ensures the type description exists before the
		// arrays are allocated and the map is applied.
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays and their defaults must exist before setFields writes into them.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Decode Constructor
	 */
	public DeviceP2LoopSounderWithoutExtAiFDSB227WRCElem(
		DecodeData buffer
	) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Decoding follows the same order: decode fills arrays that initArrays has just allocated
		// and filled with defaults.
		decode(buffer);
	}

	public DeviceP2LoopSounderWithoutExtAiFDSB227WRCElem()
			throws QuickletException {
		// With no map or buffer, the element holds only the default values.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}



/**
     * Creates the ElementTypeDescription.
     */
    private static void createElementTypeDescription() {

        // Positions 1 and 2 of propertyList (hwSubType and hwType) are marked as overwritten. With
        // five local entries, the merged list is therefore sized to the parent length plus 5 minus
        // 2, that is three more entries.
        int[] overwrittenPropertyIndexList = {1, 2};

        PropertyDescription[] propertyList = new PropertyDescription[5];
        ReferenceDescription[] referenceList
                = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList
                = new ChildGroupDescription[1];

        try {
            // The storage index argument (here INT_customAudioLibraryId = 20) selects the slot in
            // the typed feature array. The number after it runs 43 to 47 across the five entries,
            // in order.
            propertyList[0] =
                    elementServices.createPropertyDescription(
                    "customAudioLibraryId",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false, true, 1,
                    1,
                    false,
                    INT_customAudioLibraryId,
                    43,
                    int.class,
                    elementServices.getFeatureCodecInt(),
                    null // no display algorithm
            );

            // hwSubType uses the existing int slot 16 rather than a new one, and hwType below does
            // the same with slot 7.
            propertyList[1] =
                    elementServices.createPropertyDescription(
                    "hwSubType",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false, true, 1,
                    1,
                    false,
                    16,
                    44,
                    int.class,
                    elementServices.getFeatureCodecInt(),
                    null // no display algorithm
            );

            propertyList[2] =
                    elementServices.createPropertyDescription(
                    "hwType",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false, true, 1,
                    1,
                    false,
                    7,
                    45,
                    int.class,
                    elementServices.getFeatureCodecInt(),
                    null // no display algorithm
            );

            propertyList[3] =
                    elementServices.createPropertyDescription(
                    "is1500mASupported",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false, true, 1,
                    1,
                    false,
                    BOOLEAN_is1500mASupported,
                    46,
                    boolean.class,
                    elementServices.getFeatureCodecBoolean(),
                    null // no display algorithm
            );

            // Unlike the other four entries, this one is in the PROCESS category and its first
            // flag is true.
            propertyList[4] =
                    elementServices.createPropertyDescription(
                    "voltageLineMinimal",
                    ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                    FeatureCategory.PROCESS,
                    true, true, 1,
                    1,
                    false,
                    INT_voltageLineMinimal,
                    47,
                    int.class,
                    elementServices.getFeatureCodecInt(),
                    null // no display algorithm
            );

        } catch (RuntimeException e) {
            // Only the property-description step is guarded. A failure is logged and rethrown
            // unchecked, which aborts the build before the field assignment at the end, so
            // elementTypeDescription stays null and the next constructor call or accessor call
            // tries again.
            String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"DeviceP2LoopSounderWithoutExtAiFDSB227WRCElem"
                    }, e);
            AbstractDsElement.log.logp(Level.ERROR,
                        "DeviceP2LoopSounderWithoutExtAiFDSB227WRCElem",
                    "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // The child-group class is resolved through classForName on first use and cached in
        // dsElementClass. This step sits outside the try block, so its errors propagate without
        // the log entry.
        childGroupList[0] =
                elementServices.createChildGroupDescription(
                "beaconvoice",
                FeatureCategory.CONFIG,
                "ChannelPhysSounderP2LoopAd18BeaconVoiceElem",
                true, 1,
                1,
                false,
                childGroup_beaconvoice,
                53,
                dsElementClass != null ? dsElementClass : (dsElementClass = 
				                                        classForName("com.siemens.fsp.epos.ds.DsElement")),
                elementServices.getFeatureCodecChildGroup());

        CommandInfo[] commandInfos = {
             CommandPoolImpl.rqDisableRawDataLogging,
             CommandPoolImpl.rqEnableRawDataSet1Logging,
             CommandPoolImpl.rqEnableRawDataSet2Logging,
             CommandPoolImpl.rqEnableRawDataSet3Logging,
             CommandPoolImpl.rqRemoveDevice,
             CommandPoolImpl.rqSetCustomerText,
        };

        // The parent's description comes from its static accessor, so it is available even if no
        // parent instance has been created.
        PropertyDescription[] fatherProperties = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getPropertyList();
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The array passed to toArray has the same computed length; for example, a parent list of
        // 40 entries gives 40 + 5 - 2 = 43.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getReferenceList();
        // References and child groups are appended, parent entries first and then the local ones.
        // With no local references the reference list has the parent's length, and the child-group
        // list grows by one.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Initializing elementTypeDescription

        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.DEVICE_P2_EN,
                "DeviceP2LoopSounderWithoutExtAiFDSB227WRCElem",
                false,
                60);
    }

	/**
	 * Method initializes the various type arrays.
	 */
	private void initArrays() {
		// Each length is this type's total count, so inherited slots and the slots added here
		// share one array per value type.
		featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties    = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList    = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList     = createList(REFERENCES_COUNT);
		// Defaults are written last, once every array exists.
		initDerivedPropertiesArrays();
	}

	/**
	 * Sets the default values of the properties of this element.
	 */
	protected void initDerivedPropertiesArrays() {
		// The parent defaults are written first, so the values set below win for the shared slots
		// 7 and 16.
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[INT_customAudioLibraryId] = 0;
		featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
		featureArray.intProperties[INT_voltageLineMinimal] = 0;
		// Replaces the inherited defaults of hwSubType (slot 16) and hwType (slot 7) with 5 and
		// 121.
		featureArray.intProperties[16] = 5;
		featureArray.intProperties[7] = 121;
	}

	/**
	 * Returns the elementTypeDescription of this element class.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the field directly; the constructor has already ensured it was built.
		return elementTypeDescription;
	}

	/**
	 * Returns reference to elementTypeDescription
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// The lazy build lets static callers such as addToBeaconvoice work even before any
		// instance of this class exists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Implements the inheritance hierarchy of the DS object.
	 *
	 * @return a copy of the names of this class and of all classes and
	 * interfaces this DS object supports.
	 */
	public String[] getSuperElements() {
		// Returns a fresh copy on each call, so a caller that edits the result cannot change the
		// shared list.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}


	public int getCustomAudioLibraryId() {
		return featureArray.intProperties[INT_customAudioLibraryId];
	}





	public boolean getIs1500mASupported() {
		return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
	}





	public int getVoltageLineMinimal() {
		return featureArray.intProperties[INT_voltageLineMinimal];
	}



	public final boolean setCustomAudioLibraryId(int value)  {
		// Locking on the element makes the compare, write, store and notify steps one unit with
		// respect to the other synchronized setters.
		synchronized (this) {
			// An unchanged value returns true without storing anything or notifying watchers.
			if (value != featureArray.intProperties[INT_customAudioLibraryId]) {
				featureArray.intProperties[INT_customAudioLibraryId] = value;
				// If the store fails, the method returns false and skips the notification, but the
				// new value stays in the array.
				if (! storePersistentValue(getElementTypeDescription().getPropertyList()[43],
						43)) {
					return false;
				}
				notifyElementWatches();
				return true;
			} else {
				return true;
			}
		}
	}




	public final boolean setIs1500mASupported(boolean value)  {
		synchronized (this) {
			// Follows the same compare, write, store and notify sequence as
			// setCustomAudioLibraryId, including returning true for an unchanged value.
			if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
				featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
				if (! storePersistentValue(getElementTypeDescription().getPropertyList()[44],
						44)) {
					return false;
				}
				notifyElementWatches();
				return true;
			} else {
				return true;
			}
		}
	}




	public final boolean setVoltageLineMinimal(int value)  {
		synchronized (this) {
			// Follows the same sequence again: an unchanged value returns true at once, and a
			// failed store returns false and skips the notification.
			if (value != featureArray.intProperties[INT_voltageLineMinimal]) {
				featureArray.intProperties[INT_voltageLineMinimal] = value;
				if (! storePersistentValue(getElementTypeDescription().getPropertyList()[45],
						45)) {
					return false;
				}
				notifyElementWatches();
				return true;
			} else {
				return true;
			}
		}
	}







	/**
	 * Returns the child group instance beaconvoice.<BR>
	 */
	public ChannelPhysSounderP2LoopAd18BeaconVoiceElem getBeaconvoice() {
		// getSingle reads the entry in child-group slot 4; the cast throws ClassCastException if
		// an object of another type is stored there.
		return (ChannelPhysSounderP2LoopAd18BeaconVoiceElem)
				featureArray.childGroupList.getSingle(childGroup_beaconvoice);
	}

	/**
	 * Adds the child instance beaconvoice to this DS object.<BR>
	 */
	public int addToBeaconvoice(ChannelPhysSounderP2LoopAd18BeaconVoiceElem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		// The child-group description comes from the static accessor, so it is taken from the
		// merged list even on the first call.
		return addChild(child,
					 elementTypeDescription().getChildGroupDescription(childGroup_beaconvoice));
	}

	/**
	 * Removes the child instance beaconvoice from this DS object.<BR>
	 */
	public int removeFromBeaconvoice(ChannelPhysSounderP2LoopAd18BeaconVoiceElem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		// Removal uses the same child-group description as addToBeaconvoice, so both act on the
		// same group.
		return removeChild(child,
					 elementTypeDescription().getChildGroupDescription(childGroup_beaconvoice));
	}


	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
	 * same message. This lets createElementTypeDescription, which declares no checked exceptions,
	 * call it inside an expression.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}


	/**
	 * Embedded interface for all commands of this element.<BR>
	 */
	 public interface Commands extends CustomAudioLibraryIdInterface.Commands,
			DeviceP2LoopSounderWithoutExtAiElem.Commands,
			DiagnosticLoadDeviceInterface.Commands,
			FixPointP2Interface.Commands,
			MaxCurrentCapabilityInterface.Commands{
	}
}
