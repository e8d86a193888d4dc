/*
 * Defines a loop sounder element type that extends DeviceP2LoopSounderWithoutExtAiElem with a 1500
 * mA support flag, a minimal line voltage value and a single beaconAd18 child group. A shared
 * static type description is built lazily from the parent's description: two of its four property
 * descriptions are counted as replacing parent entries, and one child group is appended. Every
 * public constructor first allocates this type's feature arrays and fills type defaults, then
 * optionally loads values from a map or a decode buffer. Setters change the shared featureArray
 * under the instance lock, persist the change and notify watches.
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
 * Instances keep all values in the inherited featureArray, whose slots are addressed by the index
 * constants below; the hwSubType and hwType slots (16 and 7) have no named constants here.
 */
public class DeviceP2LoopSounderWithoutExtAiFDSB226WRElem extends DeviceP2LoopSounderWithoutExtAiElem implements DiagnosticLoadDeviceInterface, FixPointP2Interface, MaxCurrentCapabilityInterface {
	// ---- Specific Fields ---
	private static final int INT_PROPERTIES_COUNT = 21;
	/**
	 * Last of the 21 int slots; the same index 20 is passed to the voltageLineMinimal property
	 * description.
	 */
	protected static final int INT_voltageLineMinimal = 20;
	
	private static final int LONG_PROPERTIES_COUNT = 5;
	
	private static final int BOOLEAN_PROPERTIES_COUNT = 7;
	/**
	 * Last of the 7 boolean slots, matching index 6 in the is1500mASupported description.
	 */
	protected static final int BOOLEAN_is1500mASupported = 6;
	
	private static final int BYTE_PROPERTIES_COUNT = 1;
	
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	
	private static final int CHILD_GROUPS_COUNT = 5;
	/**
	 * Last of the 5 child group slots; the beaconAd18 description is created with index 4 too, and
	 * getBeaconAd18 reads this slot.
	 */
	protected static final int childGroup_beaconAd18 = 4;
	
	private static final int REFERENCES_COUNT = 1;
	/**
	 * Handed out only as a copy by getSuperElements; holds this class's own name first, then the
	 * other type names in alphabetical order.
	 */
	private static final String[] superElements = new String[] {"DeviceP2LoopSounderWithoutExtAiFDSB226WRElem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem", "DeviceP2LoopSounderElem", "DeviceP2LoopSounderWithoutExtAiElem", "DiagnosticLoadDeviceInterface", "EposElement", "ExchangeDateInterface", "FC20Element", "FixPointP2Interface", "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface"};
	
	/** The element type description */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/** Cached DsElement class, loaded on first use */
	static Class dsElementClass;
	
	// ---- Constructors ----
	protected DeviceP2LoopSounderWithoutExtAiFDSB226WRElem(DsElementInitializerObject dsElementInitializerObject) {
		// The parent constructor runs first, then the static type description is built if no
		// earlier constructor or elementTypeDescription() call has built it.
		super(dsElementInitializerObject);
		if(elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	public DeviceP2LoopSounderWithoutExtAiFDSB226WRElem(Map propertiesAndReferences) throws QuickletException {
		// Chains to the protected constructor with the inherited initializer object, so the type
		// description exists before the arrays are set up.
		this(dsElementInitializerObject);
		// Must come before setFields, because initArrays replaces every feature array and would
		// discard values written earlier.
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	public DeviceP2LoopSounderWithoutExtAiFDSB226WRElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		// initArrays runs first for the same reason as in the map constructor: it replaces all
		// feature arrays.
		decode(buffer);
	}
	
	public DeviceP2LoopSounderWithoutExtAiFDSB226WRElem() throws QuickletException {
		this(dsElementInitializerObject);
		// Leaves every feature at the defaults from initDerivedPropertiesArrays here and in the
		// parent, or at zero, false or null where none is set.
		initArrays();
	}
	
	// ---- ElementTypeDescription ----
	private static void createElementTypeDescription() {
		// indexMap
		int[] overwrittenPropertyIndexList = new int[] {0, 1};
		
		// The first two entries, listed in overwrittenPropertyIndexList, are counted as replacing
		// parent entries in the size computation below, and the other two add to the parent's
		// list.
		PropertyDescription[] propertyList = new PropertyDescription[4];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
		
		// A RuntimeException while building property descriptions is logged at ERROR level and
		// rethrown as a new RuntimeException carrying the formatted message, so it surfaces from
		// whichever constructor or elementTypeDescription() call started the build.
		try {
			int propertyIndex = 0;
			propertyList[propertyIndex++] = elementServices.createPropertyDescription("hwSubType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 16, 43, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
			propertyList[propertyIndex++] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 44, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
			propertyList[propertyIndex++] = elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 45, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
			propertyList[propertyIndex++] = elementServices.createPropertyDescription("voltageLineMinimal", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, true, true, 1, 1, false, 20, 46, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
		} catch(RuntimeException e) {
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2LoopSounderWithoutExtAiFDSB226WRElem"}, e);
			log.logp(Level.ERROR, "DeviceP2LoopSounderWithoutExtAiFDSB226WRElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		
		// Outside the try block, so a failure here propagates without the log entry;
		// dsElementClass is loaded through loadClass on first use and reused afterwards.
		childGroupList[0] = elementServices.createChildGroupDescription("beaconAd18", FeatureCategory.CONFIG, "ChannelPhysSounderP2LoopAd18BeaconElem", true, 1, 1, false, 4, 52, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
				
		// The six commands offered by elements of this type, passed into the type description
		// below.
		CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging
			, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText
			};
		// The parent's description is fetched, and built if needed, once for each of the three
		// lists merged below.
		PropertyDescription[] fatherProperties = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getPropertyList();
		
		// The result size is the parent count plus four new entries minus two overwritten ones, so
		// N parent properties yield N + 2 descriptions; for example, 43 parent entries give 45.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length)]);
		
		ReferenceDescription[] fatherReferences = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getReferenceList();
		// No references are added here, so the merged reference array holds the parent's
		// references in the same order.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		// Parent child groups keep their positions, and beaconAd18 is appended after them.
		ChildGroupDescription[] fatherChildGroups = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Stores the merged description in the static field that getElementTypeDescription returns
		// and that the null checks in the constructor and in elementTypeDescription() test.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2LoopSounderWithoutExtAiFDSB226WRElem", false, 59);
		
	}
	
	/**
	 * Allocates fresh arrays sized for this type, including the slots added beyond the parent's,
	 * then fills defaults; any values already in featureArray are dropped.
	 */
	private void initArrays() {
		this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		this.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		this.featureArray.referenceList = createList(REFERENCES_COUNT);
		
		// Runs last, so the defaults are written into the arrays just allocated.
		initDerivedPropertiesArrays();
	}
	
	protected void initDerivedPropertiesArrays() {
		// Parent defaults are applied first, so the assignments below win for any slot both of
		// them set.
		super.initDerivedPropertiesArrays();
						this.featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
				this.featureArray.intProperties[INT_voltageLineMinimal] = 0;
				// Slot 16 is the hwSubType slot and slot 7 the hwType slot, per the indices in
				// their property descriptions; this type defaults them to 1 and 120.
				this.featureArray.intProperties[16] = 1;
				this.featureArray.intProperties[7] = 120;
			}
	
	/**
	 * Returns the static field directly; it is non-null once any constructor of this class has
	 * run.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Static accessor, used by the child adder and remover, that needs no instance and builds the
	 * description on first call.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if(elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * A fresh copy is returned, so callers cannot change the shared static array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	// --- Properties mutation
	// --- Getter ---
	public boolean getIs1500mASupported() {
		return this.featureArray.booleanProperties[BOOLEAN_is1500mASupported];
	}
		
	public int getVoltageLineMinimal() {
		return this.featureArray.intProperties[INT_voltageLineMinimal];
	}
		
	// --- Setter ---
	public final boolean setIs1500mASupported(boolean value) {
		// The instance lock spans the compare, write, persist and notify steps, so concurrent
		// calls to these setters on one element run one after another.
		synchronized(this) {
			// Writing an unchanged value returns true without persisting or notifying watches.
			if(value != this.featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
				this.featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
				// The array is written before persisting, so a false return leaves the new value
				// in memory while watches stay unnotified.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) return false;
				notifyElementWatches();
				return true;
			}
		}
		// Reached only when the value was unchanged.
		return true;
	}
		
	public final boolean setVoltageLineMinimal(int value) {
		synchronized(this) {
			if(value != this.featureArray.intProperties[INT_voltageLineMinimal]) {
				this.featureArray.intProperties[INT_voltageLineMinimal] = value;
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) return false;
				notifyElementWatches();
				return true;
			}
		}
		return true;
	}
		
	// --- Child mutation
	// --- Getter ---
	public ChannelPhysSounderP2LoopAd18BeaconElem getBeaconAd18() {
		// Reads the single member of child group slot 4 and casts it to the beacon element type.
		return (ChannelPhysSounderP2LoopAd18BeaconElem) this.featureArray.childGroupList.getSingle(childGroup_beaconAd18);
	}
		
	// --- Adder ---
	public int addToBeaconAd18(ChannelPhysSounderP2LoopAd18BeaconElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Passes the beaconAd18 group description to the inherited addChild and returns its int
		// result; the declared exceptions, including NotInConfigurationModeException, may
		// propagate from it.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconAd18));
	}
		
	// --- Remover ---
	public int removeFromBeaconAd18(ChannelPhysSounderP2LoopAd18BeaconElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Mirrors the adder, removing through the inherited removeChild with the same group
		// description.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconAd18));
	}
	
	// Loads a class by name, rethrowing a missing class as NoClassDefFoundError
	static Class loadClass(String className) {
	    try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	
	/**
	 * Gathers the command constants of the parent and the three implemented interfaces under one
	 * nested type.
	 */
	public static interface Commands extends DeviceP2LoopSounderWithoutExtAiElem.Commands, DiagnosticLoadDeviceInterface.Commands, FixPointP2Interface.Commands, MaxCurrentCapabilityInterface.Commands {}
}
