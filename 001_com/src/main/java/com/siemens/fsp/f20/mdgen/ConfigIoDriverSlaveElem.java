/*
 * Describes one element type built on ConfigIoDriverElem, with its storage and one extra child
 * group that holds an IncidentFaultTimeSyncLossElem. The type description is static and shared,
 * built once on first need: the parent's properties, references and child groups are merged with
 * this type's single child-group description. Each public constructor chains to the protected one,
 * which ensures the description exists, then allocates the feature arrays before setFields or
 * decode runs. Typed accessors read the child group, or add and remove children in it, through
 * slot index 7. The same index is used in its description.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class ConfigIoDriverSlaveElem extends ConfigIoDriverElem {

	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 7;
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	/**
	 * Eight child-group slots; childGroup_incidentTimeSyncLoss (7) is the highest index below this
	 * count.
	 */
	private static final int CHILD_GROUPS_COUNT = 8;
	/**
	 * This one index is shared by the child-group description and by getSingle, addChild and
	 * removeChild, so changing it changes both the storage slot and the description.
	 */
	protected static final int childGroup_incidentTimeSyncLoss = 7;

	private static final int REFERENCES_COUNT = 1;

	private static final String[] superElements = { "ConfigIoDriverSlaveElem",
			"ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"ConfigComElem",
			"ConfigElem",
			"ConfigIoDriverElem",
			"ConfigUfpElem",
			"ConfigurationAppendixableInterface",
			"EposElement",
			"FC20Element",
			"ReferenceableInterface" };

	/**
	 * Stays null until the protected constructor or elementTypeDescription() first builds it, and
	 * is then shared by all instances.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/*
	 * Construct an new <code>ConfigIoDriverSlaveElem</code> with initial
	 * values. This constructor supposed to be called from subclasses
	 * constructors
	 */
	protected ConfigIoDriverSlaveElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/*
	 * Create new <code>ConfigIoDriverSlaveElem</code> from a Map of
	 * property/reference values.
	 */
	public ConfigIoDriverSlaveElem(Map propertiesAndReferences)
			throws QuickletException {
		// The arrays are allocated before setFields copies values from the map.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/*
	 * Decode new <code>ConfigIoDriverSlaveElem</code> from a
	 * <code>DecodeData</code> buffer.
	 */
	public ConfigIoDriverSlaveElem(DecodeData buffer)
			throws QuickletException {
		// The arrays are allocated before decode reads the buffer.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/*
	 * Construct a new <code>ConfigIoDriverSlaveElem</code> with initial values
	 * set to defaults.
	 */
	public ConfigIoDriverSlaveElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();

	}

	// methods

	private static void createElementTypeDescription() {

		// No own properties or references, so those merged lists equal the parent's.
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// Builds the one own group with the CONFIG category, child type, flags and counts as
		// given, slot index 7, marshall tag 38 and the DsElement class. The ternary resolves that
		// class by name once and caches it in dsElementClass.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {

				elementServices
						.createChildGroupDescription("incidentTimeSyncLoss",
								FeatureCategory.CONFIG,
								"IncidentFaultTimeSyncLossElem", true, 1, 1,
								false, ConfigIoDriverSlaveElem.childGroup_incidentTimeSyncLoss, // child group index
								38, // marshallTag
								dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
										: dsElementClass,
								elementServices
										.getFeatureCodecChildGroup()) };
		CommandInfo[] commandInfos = new CommandInfo[] {
				CommandPoolImpl.rqResetDevice, CommandPoolImpl.rqSetCustomerText };

		PropertyDescription[] fatherProperties = ConfigIoDriverElem.elementTypeDescription()
				.getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
				+ propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0,
				fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList,
				fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = ConfigIoDriverElem.elementTypeDescription()
				.getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = ConfigIoDriverElem.elementTypeDescription()
				.getChildGroupList();
		// The parent groups come first and the own group is appended. For example, 7 parent groups
		// plus 1 gives 8 entries, with the new group at position 7, matching its index.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);

		// The merged lists, the two commands, Discipline.FIRE, the element category, the type
		// name, false and 41 go to elementServices, and the result is cached.
		elementTypeDescription = elementServices
				.createElementTypeDescription(newPropertyList,
						newReferenceList, newChildGroupList, commandInfos,
						Discipline.FIRE, ElementCategory.RLA_DRIVER,
						"ConfigIoDriverSlaveElem", false, 41); // 0x29= 41

	}

	/**
	 * New fixed-size arrays; the child-group list is created with 8 slots, so that slot 7 is
	 * within it.
	 */
	private void initArrays() {

		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the cached description directly; the constructors guarantee that it has been built.
	 */
	public ElementTypeDescription getElementTypeDescription() {

		return elementTypeDescription;
	}

	/**
	 * Builds the description if needed, so it works with no instance existing.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null)
			createElementTypeDescription();

		return elementTypeDescription;

	}

	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	public interface Commands extends ConfigIoDriverElem.Commands {

	}

	/**
	 * Reads the single child stored at slot 7 and casts it. The cast throws ClassCastException if
	 * the slot holds some other type.
	 */
	public IncidentFaultTimeSyncLossElem getIncidentTimeSyncLoss() {
		return (IncidentFaultTimeSyncLossElem) featureArray.childGroupList
				.getSingle(childGroup_incidentTimeSyncLoss);
	}

	/**
	 * Delegates to addChild with the group's description, fetched through the static accessor so
	 * it exists. The int result and the declared exceptions come from addChild.
	 */
	public int addToIncidentTimeSyncLoss(IncidentFaultTimeSyncLossElem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return addChild(
				child,
				elementTypeDescription()
						.getChildGroupDescription(childGroup_incidentTimeSyncLoss));
	}

	/**
	 * Delegates to removeChild with the same group description. The result and the exceptions come
	 * from removeChild.
	 */
	public int removeFromIncidentTimeSyncLoss(IncidentFaultTimeSyncLossElem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild(
				child,
				elementTypeDescription()
						.getChildGroupDescription(childGroup_incidentTimeSyncLoss));
	}

	/**
	 * Lazily set cache for the DsElement Class, filled by the ternary inside
	 * createElementTypeDescription.
	 */
	static Class dsElementClass;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping its message, so
	 * the lookup can run inside an array initializer expression without a try block.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
