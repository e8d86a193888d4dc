package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class ModuleReleasingElem extends ModuleElem implements QbusInterface,
		FirmwareUpdateInterface {

	/**
	 * number of int-properties (including inherited)
	 */
	private static final int INT_PROPERTIES_COUNT = 15;

	/**
	 * index of fwAddress within intProperties
	 */
	protected static final int INT_fwAddress = 10;

	/**
	 * index of hwAddress within intProperties
	 */
	protected static final int INT_hwAddress = 11;

	/**
	 * index of hwCategory within intProperties
	 */
	protected static final int INT_hwCategory = 12;

	/**
	 * index of hwType within intProperties
	 */
	protected static final int INT_hwType = 13;

	/**
	 * index of hwVersion within intProperties
	 */
	protected static final int INT_hwVersion = 14;

	/**
	 * number of long-properties (including inherited)
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;

	/**
	 * number of boolean-properties (including inherited)
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;

	/**
	 * index of isDegradeModeEnabled within booleanProperties
	 */
	protected static final int BOOLEAN_isDegradeModeEnabled = 3;

	/**
	 * number of object-properties (including inherited)
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 14;

	/**
	 * index of fwVersion within objectProperties
	 */
	protected static final int OBJECT_fwVersion = 11;

	/**
	 * index of hwName within objectProperties
	 */
	protected static final int OBJECT_hwName = 12;

	/**
	 * index of proxy within objectProperties
	 */
	protected static final int OBJECT_proxy = 13;

	/**
	 * number of child groups (including inherited)
	 */
	private static final int CHILD_GROUPS_COUNT = 11;

	/**
	 * index of incidentFault within the child group list
	 */
	protected static final int childGroup_incidentFault = 6;

	/**
	 * index of incidentIncompatibleFirmware within the child group list
	 */
	protected static final int childGroup_incidentIncompatibleFirmware = 7;

	/**
	 * index of releasingLoop within the child group list
	 */
	protected static final int childGroup_releasingLoop = 8;

	/**
	 * index of releasingStub1 within the child group list
	 */
	protected static final int childGroup_releasingStub1 = 9;

	/**
	 * index of releasingStub2 within the child group list
	 */
	protected static final int childGroup_releasingStub2 = 10;

	/**
	 * String Array containing all super element types
	 */
	private static final String[] superElements = { "ModuleReleasingElem",
			"ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"ConfigurationAppendixableInterface", "EposElement", "FC20Element",
			"FirmwareUpdateInterface", "FirmwareVersionInterface",
			"ModuleElem", "ModuleInterface", "PhysicalElemInterface",
			"QbusInterface", "ReferenceableInterface" };

	// static member variables	
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * These are filled in lazily by createElementTypeDescription through classForName and then
	 * reused for every later description.
	 */
	static Class versionClass;

	static Class stringClass;

	static Class dsElementClass;

	/**
	 * Creates a new instance of ModuleReleasingElem
	 * <p>
	 * Does not initialize the property arrays; it is only used internally
	 * by the other constructors.
	 */
	protected ModuleReleasingElem(
			DsElementInitializerObject dsElementInitializerObject) {
		// The protected constructor only builds the shared type description; the public
		// constructors must call initArrays before any property is read or written, because
		// featureArray has no arrays until then.
		super(dsElementInitializerObject);
		// The type description is static and built only once, on the first construction or the
		// first elementTypeDescription() call, and every instance then shares it.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Creates a new instance of ModuleReleasingElem.
	 * 
	 * @param propertiesAndReferences
	 *            initialization data, key is the property name (String), the 
	 *            values are property values (Object, according to property type)
	 *            and references (DsElementInterface or array of 
	 *            DsElementInterface, according to reference cardinality)
	 */
	public ModuleReleasingElem(Map propertiesAndReferences)
			throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// initArrays has to run before setFields, so the values from the map overwrite the
		// defaults set in initDerivedPropertiesArrays and not the other way round.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Creates a new instance of ModuleReleasingElem, using data from a 
	 * codecfile.
	 * 
	 * @param buffer 
	 *            {@link DecodeData} object with all necessary initialization 
	 *            data
	 */
	public ModuleReleasingElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays and defaults are created first, so decode fills existing slots; any property
		// the buffer does not carry keeps its default value.
		initArrays();
		decode(buffer);
	}

	/**
	 * Creates a new instance of ModuleReleasingElem.
	 * <p>
	 * Use this default constructor to create a new Element;
	 * all properties are initialized to their default values.
	 */
	public ModuleReleasingElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * creates the static ElementTypeDescription of ModuleReleasingElem
	 */
	private static void createElementTypeDescription() {
		// Position 0 of propertyList ("address") replaces the inherited property with the same
		// index, so the merged list grows by 9 - 1 = 8 entries and not by 9.
		int[] overwrittenPropertyIndexList = { 0 };
		PropertyDescription[] propertyList = new PropertyDescription[9];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// Only this element's own groups are stored here: childGroup_releasingStub2 -
		// childGroup_incidentFault + 1 = 10 - 6 + 1 = 5 slots. Each group goes into slot (its
		// index - 6), so releasingLoop (8) lands in slot 2.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[childGroup_releasingStub2
				- childGroup_incidentFault + 1];
		// Only the property descriptions are inside this try. A RuntimeException there is logged
		// and rethrown with the element name added, so the static description stays null and the
		// next construction tries again.
		try {
			// This redefines the inherited "address" at int index 0, the slot whose default
			// initDerivedPropertiesArrays sets to 9.
			propertyList[0] = AbstractDsElement.elementServices
					.createPropertyDescription("address",
							ElementPropertyType.INT, FeatureCategory.CONFIG,
							false, true, 1, 1, false, 0, 27,
							int.class, AbstractDsElement.elementServices
									.getFeatureCodecInt(), null);
			
			propertyList[1] = AbstractDsElement.elementServices
					.createPropertyDescription("fwAddress",
							ElementPropertyType.INT, FeatureCategory.CONFIG,
							false, true, 1, 1, false, INT_fwAddress,
							28, int.class,
							AbstractDsElement.elementServices
									.getFeatureCodecInt(), null);
			
			// The Version class is looked up once and cached in versionClass, and the default
			// value is version "0.0.0".
			propertyList[2] = AbstractDsElement.elementServices
					.createPropertyDescription(
							"fwVersion",
							ElementPropertyType.VERSION,
							FeatureCategory.CONFIG,
							false,
							true,
							1,
							1,
							false,
							OBJECT_fwVersion,
							29,
							versionClass == null ? (versionClass = classForName("com.siemens.fsp.epos.tl.Version")) : versionClass,
							AbstractDsElement.elementServices
									.getFeatureCodecVersion(), TypeLibrary
									.createVersion("0.0.0"));
			
			
			propertyList[3] = AbstractDsElement.elementServices
					.createPropertyDescription("hwAddress",
							ElementPropertyType.INT, FeatureCategory.CONFIG,
							false, true, 1, 1, false, INT_hwAddress,
							30, int.class,
							AbstractDsElement.elementServices
									.getFeatureCodecInt(), null);
			
			propertyList[4] = AbstractDsElement.elementServices
					.createPropertyDescription("hwCategory",
							ElementPropertyType.INT, FeatureCategory.CONFIG,
							false, true, 1, 1, false, INT_hwCategory,
							31, int.class,
							AbstractDsElement.elementServices
									.getFeatureCodecInt(), null);
			
			// hwName defaults to an empty String and not null, which setHwName relies on as long
			// as no null is stored.
			propertyList[5] = AbstractDsElement.elementServices
					.createPropertyDescription("hwName",
							ElementPropertyType.STRING,
							FeatureCategory.CONFIG, false, true, 1, 1, false,
							OBJECT_hwName, 32,
							stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
							AbstractDsElement.elementServices
									.getFeatureCodecString(), "");
			
			propertyList[6] = AbstractDsElement.elementServices
					.createPropertyDescription("hwType",
							ElementPropertyType.INT, FeatureCategory.CONFIG,
							false, true, 1, 1, false, INT_hwType,
							33, int.class,
							AbstractDsElement.elementServices
									.getFeatureCodecInt(), null);
			
			propertyList[7] = AbstractDsElement.elementServices
					.createPropertyDescription("hwVersion",
							ElementPropertyType.INT, FeatureCategory.CONFIG,
							false, true, 1, 1, false, INT_hwVersion,
							34, int.class,
							AbstractDsElement.elementServices
									.getFeatureCodecInt(), null);
			
			propertyList[8] = AbstractDsElement.elementServices
					.createPropertyDescription("isDegradeModeEnabled",
							ElementPropertyType.BOOLEAN,
							FeatureCategory.CONFIG, false, true, 1, 1, false,
							BOOLEAN_isDegradeModeEnabled,
							35,
							boolean.class, AbstractDsElement.elementServices
									.getFeatureCodecBoolean(), null);

		} catch (RuntimeException re) {
			String msg = AbstractDsElement
					.getErrorMessage(
							AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
							new String[] { "ModuleReleasingElem" }, re);
			AbstractDsElement.log.logp(Level.ERROR, "ModuleReleasingElem",
					"static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// These three groups each take exactly one child (min 1, max 1); the releasing groups
		// below allow 0 to 1.
		childGroupList[childGroup_incidentFault - childGroup_incidentFault] = AbstractDsElement.elementServices
				.createChildGroupDescription("incidentFault",
						FeatureCategory.CONFIG, "IncidentFaultElem", true, 1,
						1, false, childGroup_incidentFault,
						42,
						dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
						AbstractDsElement.elementServices
								.getFeatureCodecChildGroup());
		childGroupList[childGroup_incidentIncompatibleFirmware - childGroup_incidentFault] = AbstractDsElement.elementServices
				.createChildGroupDescription(
						"incidentIncompatibleFirmware",
						FeatureCategory.CONFIG,
						"IncidentFaultFirmwareIncompatibleElem",
						true,
						1,
						1,
						false,
						childGroup_incidentIncompatibleFirmware,
						43,
						dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
						AbstractDsElement.elementServices
								.getFeatureCodecChildGroup());
		// releasingLoop and both stub groups take at most one child, but their getters still
		// return arrays, which are empty when no child is present.
		childGroupList[childGroup_releasingLoop - childGroup_incidentFault] = AbstractDsElement.elementServices
				.createChildGroupDescription("releasingLoop",
						FeatureCategory.CONFIG,
						"ChannelPhysReleasingLoopElem", true, 0,
						1, true,
						childGroup_releasingLoop,
						44,
						dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
						AbstractDsElement.elementServices
								.getFeatureCodecChildGroup());
		childGroupList[childGroup_releasingStub1 - childGroup_incidentFault] = AbstractDsElement.elementServices
				.createChildGroupDescription("releasingStub1",
						FeatureCategory.CONFIG,
						"ChannelPhysReleasingStub1Elem", true, 0,
						1, true,
						childGroup_releasingStub1,
						45,
						dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
						AbstractDsElement.elementServices
								.getFeatureCodecChildGroup());
		childGroupList[childGroup_releasingStub2 - childGroup_incidentFault] = AbstractDsElement.elementServices
				.createChildGroupDescription("releasingStub2",
						FeatureCategory.CONFIG,
						"ChannelPhysReleasingStub2Elem", true, 0,
						1, true,
						childGroup_releasingStub2,
						46,
						dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
						AbstractDsElement.elementServices
								.getFeatureCodecChildGroup());
		CommandInfo[] commandInfos = new CommandInfo[] {
				CommandPoolImpl.rqReportHwVersion,
				CommandPoolImpl.rqReportSwVersion,
				CommandPoolImpl.rqResetModule,
				CommandPoolImpl.rqSetCustomerText,
				CommandPoolImpl.rqUpdateIncompatibleFirmware, };
		// merge the inherited features with the ones of this element
		PropertyDescription[] fatherProperties = ModuleElem
				.elementTypeDescription().getPropertyList();
		// The merged list has room for fatherProperties.length + 9 - 1 entries. If
		// overwrittenPropertyIndexList or propertyList changes, this size and the one used in
		// toArray must change with it.
		List newPropertys = AbstractDsElement.copyFeatureList(
				fatherProperties, propertyList, overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length]);
		// This element adds no references (referenceList is empty), so the merged list is a copy
		// of the inherited references.
		ReferenceDescription[] fatherReferences = ModuleElem
				.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = ModuleElem
				.elementTypeDescription().getChildGroupList();
		// The inherited groups come first and this element's five groups follow them. This only
		// lines up with the childGroup_ constants if ModuleElem has exactly 6 groups, that is
		// CHILD_GROUPS_COUNT 11 - 5.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);
		// Everything an instance reports about its type comes from this one object, built from the
		// merged property, reference and child group lists together with the command list above.
		elementTypeDescription = AbstractDsElement.elementServices
				.createElementTypeDescription(newPropertyList, newReferenceList,
						newChildGroupList, commandInfos, Discipline.FIRE,
						ElementCategory.MODULE, "ModuleReleasingElem", false,
						49);
	}

	/**
	 * initializes the internal property arrays of this instance
	 */
	private void initArrays() {
		// The array sizes include the inherited slots, so the indices 10 to 14, 3 and 11 to 13
		// used by the getters and setters all fall inside these arrays.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	/**
	 * this method is called when property array's are already created
	 * but not yet initialized. It can be used for derived elements
	 * to initialize there own, additional, property arrays
	 */
	protected void initDerivedPropertiesArrays() {
		// The parent defaults are set first, so the values below override them, most of all the
		// inherited int slot 0, which this element sets to 9.
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[INT_fwAddress]=0;
		featureArray.intProperties[INT_hwAddress]=14;
		featureArray.intProperties[INT_hwCategory]=1;
		featureArray.intProperties[INT_hwType]=17;
		featureArray.intProperties[INT_hwVersion]=0;
		featureArray.booleanProperties[BOOLEAN_isDegradeModeEnabled]=false;
		featureArray.intProperties[0]=9;
	}

	/**
	 * returns the static {@link ElementTypeDescription} of this element
	 * <p>
	 * Note that there is no difference between calling 
	 * {@link ModuleReleasingElem#elementTypeDescription()} and {@link ModuleReleasingElem#getElementTypeDescription()}
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// This returns the field directly without creating it. It is only non-null after a
		// constructor or elementTypeDescription() has run.
		return elementTypeDescription;
	}

	/**
	 * static method for returning the {@link ElementTypeDescription} of this element
	 * <p>
	 * on first call, the {@link ElementTypeDescription} will be created
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * returns a string array with all super element names
	 * <p>
	 * @return String[] containing names of super elements
	 */
	public String[] getSuperElements() {
		// A copy is returned so that callers cannot change the shared static array of type names.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0,
				superElements.length);
		return arrayToReturn;
	}

    /**
     * returns the value of fwAddress<br>
     * @return int
     */
	public int getFwAddress() {
		// The literal indices in these getters are the same as the INT_, BOOLEAN_ and OBJECT_
		// constants (fwAddress 10, fwVersion object 11 and so on), so both must be changed
		// together.
		return featureArray.intProperties[INT_fwAddress];
	}

    /**
     * returns the value of fwVersion<br>
     * @return Version
     */
	public Version getFwVersion() {
		return (Version) featureArray.objectProperties[OBJECT_fwVersion];
	}

    /**
     * returns the value of hwAddress<br>
     * @return int
     */
	public int getHwAddress() {
		return featureArray.intProperties[INT_hwAddress];
	}

    /**
     * returns the value of hwCategory<br>
     * @return int
     */
	public int getHwCategory() {
		return featureArray.intProperties[INT_hwCategory];
	}

    /**
     * returns the value of hwName<br>
     * @return String
     */
	public String getHwName() {
		return (String) featureArray.objectProperties[OBJECT_hwName];
	}

    /**
     * returns the value of hwType<br>
     * @return int
     */
	public int getHwType() {
		return featureArray.intProperties[INT_hwType];
	}

    /**
     * returns the value of hwVersion<br>
     * @return int
     */
	public int getHwVersion() {
		return featureArray.intProperties[INT_hwVersion];
	}

    /**
     * returns the value of isDegradeModeEnabled<br>
     * @return boolean
     */
	public boolean getIsDegradeModeEnabled() {
		return featureArray.booleanProperties[BOOLEAN_isDegradeModeEnabled];
	}

    /**
     * returns the value of proxy<br>
     * @return Object
     */
	public Object getProxy() {
		return featureArray.objectProperties[OBJECT_proxy];
	}

    /**
     * sets the value of fwAddress<br>
     * @return false if the value could not be stored persistently
     */
	public final boolean setFwAddress(int value) {
		synchronized (this) {
			// The store only happens when the value really changes, so writing the same value
			// again neither persists anything nor notifies watchers.
			if (value != featureArray.intProperties[INT_fwAddress]) {
				// The new value is put in memory before it is persisted. If storing fails, the
				// method returns false with the new value still in place and without notifying
				// watchers.
				featureArray.intProperties[INT_fwAddress] = value;
				// Entry 27 of the merged property list and the number 27 are both passed to
				// storePersistentValue for this property; each setter uses its own number, going
				// up from 27 to 34.
				if (!storePersistentValue(getElementTypeDescription()
						.getPropertyList()[27], 27)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

    /**
     * sets the value of fwVersion<br>
     * @return false if the value could not be stored persistently
     */
	public final boolean setFwVersion(Version value) {
		synchronized (this) {
			// value.equals is called on the argument, so passing null throws NullPointerException.
			// A value equal to the stored one leaves everything unchanged.
			if (!value.equals(featureArray.objectProperties[OBJECT_fwVersion])) {
				featureArray.objectProperties[OBJECT_fwVersion] = value;
				if (!storePersistentValue(getElementTypeDescription()
						.getPropertyList()[28], 28)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

    /**
     * sets the value of hwAddress<br>
     * @return false if the value could not be stored persistently
     */
	public final boolean setHwAddress(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_hwAddress]) {
				featureArray.intProperties[INT_hwAddress] = value;
				if (!storePersistentValue(getElementTypeDescription()
						.getPropertyList()[29], 29)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

    /**
     * sets the value of hwCategory<br>
     * @return false if the value could not be stored persistently
     */
	public final boolean setHwCategory(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_hwCategory]) {
				featureArray.intProperties[INT_hwCategory] = value;
				if (!storePersistentValue(getElementTypeDescription()
						.getPropertyList()[30], 30)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

    /**
     * sets the value of hwName<br>
     * @return false if the value could not be stored persistently
     */
	public final boolean setHwName(String value) {
		synchronized (this) {
			// As with fwVersion, a null name throws NullPointerException, while an equal name is a
			// no-op.
			if (!value.equals(featureArray.objectProperties[OBJECT_hwName])) {
				featureArray.objectProperties[OBJECT_hwName] = value;
				if (!storePersistentValue(getElementTypeDescription()
						.getPropertyList()[31], 31)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

    /**
     * sets the value of hwType<br>
     * @return false if the value could not be stored persistently
     */
	public final boolean setHwType(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_hwType]) {
				featureArray.intProperties[INT_hwType] = value;
				if (!storePersistentValue(getElementTypeDescription()
						.getPropertyList()[32], 32)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

    /**
     * sets the value of hwVersion<br>
     * @return false if the value could not be stored persistently
     */
	public final boolean setHwVersion(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_hwVersion]) {
				featureArray.intProperties[INT_hwVersion] = value;
				if (!storePersistentValue(getElementTypeDescription()
						.getPropertyList()[33], 33)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

    /**
     * sets the value of isDegradeModeEnabled<br>
     * @return false if the value could not be stored persistently
     */
	public final boolean setIsDegradeModeEnabled(boolean value) {
		synchronized (this) {
			// The boolean setter follows the same rule as the int setters: it stores and notifies
			// only when the value flips.
			if (value != featureArray.booleanProperties[BOOLEAN_isDegradeModeEnabled]) {
				featureArray.booleanProperties[BOOLEAN_isDegradeModeEnabled] = value;
				if (!storePersistentValue(getElementTypeDescription()
						.getPropertyList()[34], 34)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

    /**
     * sets the value of proxy (not stored persistently)<br>
     */
	public final boolean setProxy(Object value) {
		// proxy is compared by reference and never persisted, so this setter always returns true.
		// Watchers are notified only when a different object is stored.
		synchronized (this) {
			if (value != featureArray.objectProperties[OBJECT_proxy]) {
				featureArray.objectProperties[OBJECT_proxy] = value;
				notifyElementWatches();
			}
		}
		return true;
	}

	/** 
	 * returns the child of the group incidentFault
	 */
	public IncidentFaultElem getIncidentFault() {
		// The cast relies on the group description limiting incidentFault to IncidentFaultElem
		// children.
		return (IncidentFaultElem) featureArray.childGroupList
				.getSingle(childGroup_incidentFault);
	}

	/** 
	 * returns the child of the group incidentIncompatibleFirmware
	 */
	public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() {
		return (IncidentFaultFirmwareIncompatibleElem) featureArray.childGroupList
				.getSingle(childGroup_incidentIncompatibleFirmware);
	}

	/**
	 * returns the children of the group releasingLoop
	 */
	public ChannelPhysReleasingLoopElem[] getReleasingLoop() {
		// The empty typed array sets the runtime type of the result, so the cast to
		// ChannelPhysReleasingLoopElem[] only holds if the list fills an array of that type.
		return (ChannelPhysReleasingLoopElem[]) featureArray.childGroupList.toArray(new ChannelPhysReleasingLoopElem[0],
				childGroup_releasingLoop);
	}

	/**
	 * returns the children of the group releasingStub1
	 */
	public ChannelPhysReleasingStub1Elem[] getReleasingStub1() {
		return (ChannelPhysReleasingStub1Elem[]) featureArray.childGroupList.toArray(new ChannelPhysReleasingStub1Elem[0],
				childGroup_releasingStub1);
	}

	/**
	 * returns the children of the group releasingStub2
	 */
	public ChannelPhysReleasingStub2Elem[] getReleasingStub2() {
		return (ChannelPhysReleasingStub2Elem[]) featureArray.childGroupList.toArray(new ChannelPhysReleasingStub2Elem[0],
				childGroup_releasingStub2);
	}

	/**
	 * adds a child to the group incidentFault.
	 */
	public int addToIncidentFault(IncidentFaultElem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		// The shared group description is passed to addChild, which applies that group's type and
		// cardinality rules and can throw NotInConfigurationModeException.
		return addChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_incidentFault));
	}

	/**
	 * removes a child from the group incidentFault.
	 */
	public int removeFromIncidentFault(IncidentFaultElem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_incidentFault));
	}

	/**
	 * adds a child to the group incidentIncompatibleFirmware.
	 */
	public int addToIncidentIncompatibleFirmware(
			IncidentFaultFirmwareIncompatibleElem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_incidentIncompatibleFirmware));
	}

	/**
	 * removes a child from the group incidentIncompatibleFirmware.
	 */
	public int removeFromIncidentIncompatibleFirmware(
			IncidentFaultFirmwareIncompatibleElem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_incidentIncompatibleFirmware));
	}

	/**
	 * adds a child to the group releasingLoop.
	 */
	public int addToReleasingLoop(ChannelPhysReleasingLoopElem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_releasingLoop));
	}

	/**
	 * removes a child from the group releasingLoop.
	 */
	public int removeFromReleasingLoop(ChannelPhysReleasingLoopElem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_releasingLoop));
	}

	/**
	 * adds a child to the group releasingStub1.
	 */
	public int addToReleasingStub1(ChannelPhysReleasingStub1Elem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_releasingStub1));
	}

	/**
	 * removes a child from the group releasingStub1.
	 */
	public int removeFromReleasingStub1(ChannelPhysReleasingStub1Elem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_releasingStub1));
	}

	/**
	 * adds a child to the group releasingStub2.
	 */
	public int addToReleasingStub2(ChannelPhysReleasingStub2Elem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_releasingStub2));
	}

	/**
	 * removes a child from the group releasingStub2.
	 */
	public int removeFromReleasingStub2(ChannelPhysReleasingStub2Elem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_releasingStub2));
	}

	/**
	 * loads a class by name, reporting a missing class as
	 * {@link NoClassDefFoundError}
	 */
	static Class classForName(String className) {
		try {
			// ClassNotFoundException is checked, and these lookups run inside expressions that
			// cannot declare it, so a missing class is turned into NoClassDefFoundError.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * interface for accessing the possible commands of this element
	 * <p>
	 * this can be used to access all commands of this elements, including 
	 * commands of all super elements
	 */
	public static interface Commands extends FirmwareUpdateInterface.Commands,
			ModuleElem.Commands, QbusInterface.Commands {

		/**
		 * Reset module
		 *
		 */
		Command RQRESETMODULE = Command.RQRESETMODULE;

	}
}
