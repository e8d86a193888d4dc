/*
 * Defines a device element type that extends a loop sounder element. It adds two configuration
 * properties, overrides the parent's hwSubType and hwType entries, and adds a single "sounder"
 * child group. On first use the class builds one static type description by merging the parent's
 * property, reference and child group lists with its own. Each public constructor runs the
 * protected constructor first, then sizes the per-instance feature arrays, and only then fills
 * them from a map or a decode buffer. The setters persist each change and notify watches.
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

public class DeviceP2LoopSounderWithoutExtAiFDS224WElem extends DeviceP2LoopSounderWithoutExtAiElem implements DiagnosticLoadDeviceInterface, FixPointP2Interface, MaxCurrentCapabilityInterface {

	/**
	 * Builds the shared static description on first construction, so every instance sees the same
	 * merged lists.
	 */
	protected DeviceP2LoopSounderWithoutExtAiFDS224WElem(DsElementInitializerObject dsElementInit) {

		super(dsElementInit);

		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public DeviceP2LoopSounderWithoutExtAiFDS224WElem(Map propertiesAndReferences) throws QuickletException {
		// The feature arrays must exist before setFields writes into them, so the delegation and
		// initArrays come first.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	public DeviceP2LoopSounderWithoutExtAiFDS224WElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Decoding fills the arrays that initArrays has just sized and defaulted.
		decode(buffer);
	}

	public DeviceP2LoopSounderWithoutExtAiFDS224WElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	private static void createElementTypeDescription() {

		// Positions in the local property list that replace parent entries instead of being
		// appended: hwSubType and hwType.
		final int[] overwrittenPropertyIndexList = {0, 1};

		final PropertyDescription[] propertyList = new PropertyDescription[4];
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

		try {

			// The int 16 and the int 7 in these two calls are the same intProperties slots that
			// initDerivedPropertiesArrays sets, so the descriptions and the defaults point at one
			// storage place.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwSubType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 16, 43, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 44, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_is1500mASupported, 45, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("voltageLineMinimal", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, true, true, 1, 1, false, INT_voltageLineMinimal, 46, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

		}
		catch (RuntimeException e) {

			// The try block covers only the four property descriptions; the child group below is
			// created outside it. A failure here is logged and rethrown, so class setup stops
			// instead of leaving a partial description.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceP2LoopSounderWithoutExtAiFDS224WElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "DeviceP2LoopSounderWithoutExtAiFDS224WElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// The element class is resolved through loadClass once and cached in cachedDsElementClass
		// for later calls.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("sounder", FeatureCategory.CONFIG, "ChannelPhysSounderP2LoopAd18Elem", true, 1, 1, false, childGroup_sounder, 52, cachedDsElementClass == null ? ( cachedDsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement" )) : cachedDsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		final CommandInfo[] commandInfos = {CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText};
   	final PropertyDescription fatherProperties[] = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getPropertyList();
   	// Merged size is the parent count plus four new properties minus the two overwritten ones; a
   	// parent with 43 properties would give 45.
   	List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
   	final PropertyDescription newPropertyList[] = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
   	final ReferenceDescription fatherReferences[] = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getReferenceList();
   	// References are the parent's followed by this type's, of which there are none, so the list
   	// equals the parent's list.
   	final ReferenceDescription  newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length];
   	System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
   	System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
   	final ChildGroupDescription fatherChildGroups[] = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();
   	// The sounder group is appended after all of the parent's child groups.
   	final ChildGroupDescription  newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
   	System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
   	System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2LoopSounderWithoutExtAiFDS224WElem", false, 59);
	}

	private void initArrays() {

		// Each array is sized by the counts below, which cover inherited slots as well as this
		// type's own.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		initDerivedPropertiesArrays();
	}

	protected void initDerivedPropertiesArrays() {

		// The parent defaults are applied first, so the assignments below override them and are
		// not overwritten.
		super.initDerivedPropertiesArrays();

		featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
		featureArray.intProperties[INT_voltageLineMinimal] = 0;
		// inherited hwSubType and hwType defaults for this device type
		featureArray.intProperties[16] = 5;
		featureArray.intProperties[7] = 112;
	}

	/**
	 * Combines the command sets of the parent element and the three implemented interfaces into
	 * one type.
	 */
	public interface Commands extends DeviceP2LoopSounderWithoutExtAiElem.Commands,
DiagnosticLoadDeviceInterface.Commands,
FixPointP2Interface.Commands,
MaxCurrentCapabilityInterface.Commands {
	}

	public ElementTypeDescription getElementTypeDescription() {

		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription() {

		// Built on the first call; later calls return the same cached description.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	public String[] getSuperElements() {

		// Returns a copy, so callers cannot change the shared static array.
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		return arrayToReturn;
	}

	public boolean getIs1500mASupported() {

		return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
	}

	public int getVoltageLineMinimal() {

		return featureArray.intProperties[INT_voltageLineMinimal];
	}

	public final boolean setIs1500mASupported(boolean value) {

		// Locking on the instance keeps the compare, write and persist steps together for
		// concurrent setters.
		synchronized (this) {
			// An unchanged value returns true without persisting and without notifying watches.
			if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
				featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
				// position of this property in the merged property list
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[

				43], 43)) {
					// On a failed store the method returns false and notifies no watches.
					return false;
				}
				else {
					// Watches are notified only after the value was stored.
					notifyElementWatches();
					return true;
				}
			}
			else {
				return true;
			}
		}
	}

	public final boolean setVoltageLineMinimal(int value) {

		synchronized (this) {
			// Same compare, store and notify sequence as setIs1500mASupported, using merged-list
			// position 44.
			if (value != featureArray.intProperties[INT_voltageLineMinimal]) {
				featureArray.intProperties[INT_voltageLineMinimal] = value;
				// position of this property in the merged property list
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[

				44], 44)) {
					return false;
				}
				else {
					notifyElementWatches();
					return true;
				}
			}
			else {
				return true;
			}
		}
	}

	public ChannelPhysSounderP2LoopAd18Elem getSounder() {

		// The sounder group holds a single child, which is fetched by its slot and cast to the
		// declared channel type.
		return (ChannelPhysSounderP2LoopAd18Elem) featureArray.childGroupList.getSingle(childGroup_sounder);
	}

	public int addToSounder(com.siemens.fsp.f20.mdgen.ChannelPhysSounderP2LoopAd18Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

		// Uses the static description, so it works even if no instance has yet triggered building
		// it. The call can throw NotInConfigurationModeException.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sounder));
	}

	public int removeFromSounder(com.siemens.fsp.f20.mdgen.ChannelPhysSounderP2LoopAd18Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

		// Mirrors addToSounder and looks up the same child group description.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sounder));
	}

	// loads a class by name, turning a missing class into a linkage error
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Each index constant is the last slot of its array: voltageLineMinimal is 20 of 21 ints,
	 * is1500mASupported is 6 of 7 booleans, and sounder is 4 of 5 child groups.
	 */
	private static final int INT_PROPERTIES_COUNT = 21;
	protected static final int INT_voltageLineMinimal = 20;
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 7;
	protected static final int BOOLEAN_is1500mASupported = 6;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	private static final int CHILD_GROUPS_COUNT = 5;
	protected static final int childGroup_sounder = 4;
	private static final int REFERENCES_COUNT = 1;
	/**
	 * Names of this type together with every element and interface it derives from.
	 * getSuperElements hands out copies of this array.
	 */
	private static final String[] superElements = {"DeviceP2LoopSounderWithoutExtAiFDS224WElem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem", "DeviceP2LoopSounderElem", "DeviceP2LoopSounderWithoutExtAiElem", "DiagnosticLoadDeviceInterface", "EposElement", "ExchangeDateInterface", "FC20Element", "FixPointP2Interface", "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface"};
	/**
	 * Shared by all instances and filled lazily by createElementTypeDescription.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	static Class cachedDsElementClass;
}
