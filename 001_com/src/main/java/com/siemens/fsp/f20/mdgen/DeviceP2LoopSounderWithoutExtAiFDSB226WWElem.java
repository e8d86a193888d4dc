/*
 * Defines a loop sounder element type that extends DeviceP2LoopSounderWithoutExtAiElem with a 1500
 * mA support flag, a minimal line voltage value and one beaconAd18 child group. Its static type
 * description is created lazily from the parent's: two of the four new property descriptions are
 * counted as replacing parent entries, and one child group is appended. Each public constructor
 * allocates the type's feature arrays and writes its defaults before any map or buffer values are
 * loaded. Setters update the shared featureArray while holding the instance lock, persist the
 * change and notify watches.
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
 * All values live in the inherited featureArray, addressed by the index constants below; the
 * hwSubType and hwType slots (16 and 7) are addressed by bare numbers.
 */
public class DeviceP2LoopSounderWithoutExtAiFDSB226WWElem extends DeviceP2LoopSounderWithoutExtAiElem implements DiagnosticLoadDeviceInterface, FixPointP2Interface, MaxCurrentCapabilityInterface {
	// ---- Specific Fields ---
	private static final int INT_PROPERTIES_COUNT = 21;
	/**
	 * Highest of the 21 int slots; the voltageLineMinimal property description names the same
	 * index 20.
	 */
	protected static final int INT_voltageLineMinimal = 20;
	
	private static final int LONG_PROPERTIES_COUNT = 5;
	
	private static final int BOOLEAN_PROPERTIES_COUNT = 7;
	/**
	 * Highest of the 7 boolean slots, matching index 6 in the is1500mASupported description.
	 */
	protected static final int BOOLEAN_is1500mASupported = 6;
	
	private static final int BYTE_PROPERTIES_COUNT = 1;
	
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	
	private static final int CHILD_GROUPS_COUNT = 5;
	/**
	 * Highest of the 5 child group slots; it matches index 4 in the beaconAd18 description and is
	 * the slot getBeaconAd18 reads.
	 */
	protected static final int childGroup_beaconAd18 = 4;
	
	private static final int REFERENCES_COUNT = 1;
	/**
	 * Exposed only through the copy made by getSuperElements; this class's own name comes first
	 * and the remaining type names follow in alphabetical order.
	 */
	private static final String[] superElements = new String[] {"DeviceP2LoopSounderWithoutExtAiFDSB226WWElem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem", "DeviceP2LoopSounderElem", "DeviceP2LoopSounderWithoutExtAiElem", "DiagnosticLoadDeviceInterface", "EposElement", "ExchangeDateInterface", "FC20Element", "FixPointP2Interface", "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface"};
	
	/** The element type description */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/** Cached DsElement class, loaded on first use */
	static Class dsElementClass;
	
	// ---- Constructors ----
	protected DeviceP2LoopSounderWithoutExtAiFDSB226WWElem(DsElementInitializerObject dsElementInitializerObject) {
		// After the parent constructor, the static description is built unless an earlier
		// constructor or elementTypeDescription() call already built it.
		super(dsElementInitializerObject);
		if(elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	public DeviceP2LoopSounderWithoutExtAiFDSB226WWElem(Map propertiesAndReferences) throws QuickletException {
		// Delegates to the protected constructor with the inherited initializer object, so the
		// type description exists before initArrays runs.
		this(dsElementInitializerObject);
		// Has to precede setFields, since initArrays swaps in new feature arrays and would drop
		// anything set before it.
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	public DeviceP2LoopSounderWithoutExtAiFDSB226WWElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		// As in the map constructor, initArrays must run before decoding because it replaces all
		// feature arrays.
		decode(buffer);
	}
	
	public DeviceP2LoopSounderWithoutExtAiFDSB226WWElem() throws QuickletException {
		this(dsElementInitializerObject);
		// Features keep the defaults written by initDerivedPropertiesArrays here and in the
		// parent, otherwise zero, false or null.
		initArrays();
	}
	
	// ---- ElementTypeDescription ----
	private static void createElementTypeDescription() {
		// indexMap
		int[] overwrittenPropertyIndexList = new int[] {0, 1};
		
		// The first two entries, named by overwrittenPropertyIndexList, are treated as replacing
		// parent entries when the merged size is computed, and the last two extend the list.
		PropertyDescription[] propertyList = new PropertyDescription[4];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
		
		// A RuntimeException while creating property descriptions is logged at ERROR level and
		// rethrown as a new RuntimeException with the formatted message, reaching the constructor
		// or elementTypeDescription() call that triggered the build.
		try {
			int propertyIndex = 0;
			propertyList[propertyIndex++] = elementServices.createPropertyDescription("hwSubType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 16, 43, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
			propertyList[propertyIndex++] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 44, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
			propertyList[propertyIndex++] = elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 45, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
			propertyList[propertyIndex++] = elementServices.createPropertyDescription("voltageLineMinimal", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, true, true, 1, 1, false, 20, 46, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
		} catch(RuntimeException e) {
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2LoopSounderWithoutExtAiFDSB226WWElem"}, e);
			log.logp(Level.ERROR, "DeviceP2LoopSounderWithoutExtAiFDSB226WWElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		
		// This call sits outside the try block, so its failures propagate unlogged; dsElementClass
		// is resolved through loadClass the first time and cached in the static field.
		childGroupList[0] = elementServices.createChildGroupDescription("beaconAd18", FeatureCategory.CONFIG, "ChannelPhysSounderP2LoopAd18BeaconElem", true, 1, 1, false, 4, 52, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
				
		// The six commands this element type offers, handed to the type description below.
		CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging
			, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText
			};
		// The parent description is looked up, and built if missing, once for each of the three
		// merged lists.
		PropertyDescription[] fatherProperties = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getPropertyList();
		
		// The merged size is parent count + 4 - 2, so N parent properties give N + 2 descriptions;
		// for example, 43 parent entries become 45.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length)]);
		
		ReferenceDescription[] fatherReferences = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getReferenceList();
		// referenceList is empty, so this array ends up holding the parent's references unchanged
		// in order.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		// The parent's child groups stay at their positions, with beaconAd18 placed after them.
		ChildGroupDescription[] fatherChildGroups = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Fills the static field that getElementTypeDescription returns and that the constructor
		// and elementTypeDescription() check for null.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2LoopSounderWithoutExtAiFDSB226WWElem", false, 59);
		
	}
	
	/**
	 * Creates new arrays sized for this type's extra slots, then writes defaults; earlier contents
	 * of featureArray are lost.
	 */
	private void initArrays() {
		this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		this.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		this.featureArray.referenceList = createList(REFERENCES_COUNT);
		
		// Called last, so the defaults go into the freshly allocated arrays.
		initDerivedPropertiesArrays();
	}
	
	protected void initDerivedPropertiesArrays() {
		// The parent's defaults come first, so the values set below override it wherever both
		// write a slot.
		super.initDerivedPropertiesArrays();
						this.featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
				this.featureArray.intProperties[INT_voltageLineMinimal] = 0;
				// Slots 16 and 7 are hwSubType and hwType by the indices in their property
				// descriptions; this type sets hwSubType to 0 and hwType to 120.
				this.featureArray.intProperties[16] = 0;
				this.featureArray.intProperties[7] = 120;
			}
	
	/**
	 * Returns the static field as is; any completed constructor of this class has already made it
	 * non-null.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Static, needs no instance, and creates the description on first call; the child adder and
	 * remover use it.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if(elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * Copies the static array, so callers cannot alter the shared one.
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
		// The compare, write, persist and notify steps all run under the instance lock, so
		// concurrent calls to these setters on one element do not overlap.
		synchronized(this) {
			// An equal value returns true at once, with no persisting and no watch notification.
			if(value != this.featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
				this.featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
				// The new value is already in the array when persisting fails, so a false return
				// leaves it in memory with watches not notified.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) return false;
				notifyElementWatches();
				return true;
			}
		}
		// Reached only for an unchanged value.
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
		// Fetches the single member of child group slot 4 and casts it to the beacon element type.
		return (ChannelPhysSounderP2LoopAd18BeaconElem) this.featureArray.childGroupList.getSingle(childGroup_beaconAd18);
	}
		
	// --- Adder ---
	public int addToBeaconAd18(ChannelPhysSounderP2LoopAd18BeaconElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Hands the beaconAd18 group description to the inherited addChild and returns its int
		// result; the declared exceptions, NotInConfigurationModeException among them, may come
		// from that call.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconAd18));
	}
		
	// --- Remover ---
	public int removeFromBeaconAd18(ChannelPhysSounderP2LoopAd18BeaconElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Counterpart of the adder, delegating to the inherited removeChild with the same group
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
	 * Combines the command constants of the parent and the three implemented interfaces into one
	 * nested type.
	 */
	public static interface Commands extends DeviceP2LoopSounderWithoutExtAiElem.Commands, DiagnosticLoadDeviceInterface.Commands, FixPointP2Interface.Commands, MaxCurrentCapabilityInterface.Commands {}
}
