/*
 * Describes one element type built on ConfigIoDriverElem and sizes the storage for each instance.
 * The type description is static and shared by all instances: it is built the first time either
 * the protected constructor or the static elementTypeDescription() is called. It is made from the
 * parent's property, reference and child-group lists, with this type's own lists appended, plus
 * two commands. Each public constructor chains to the protected one, which ensures the description
 * exists. It then calls initArrays, so the feature arrays are allocated before setFields or decode
 * runs.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class ConfigIoDriverMasterElem extends ConfigIoDriverElem {

	/**
	 * These counts fix the lengths of the per-instance arrays that initArrays allocates.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 7;
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	private static final int CHILD_GROUPS_COUNT = 7;
	private static final int REFERENCES_COUNT = 1;

	/**
	 * Holds the element's own type name followed by its supertype names. getSuperElements returns
	 * a copy, so callers cannot change this shared array.
	 */
	private static final String[] superElements = { "ConfigIoDriverMasterElem",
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
	 * Stays null until the first constructor call or the first call to elementTypeDescription()
	 * builds it, and is then reused by every instance.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/*
	 * Construct an new <code>ConfigIoDriverMasterElem</code> with initial
	 * values. This constructor supposed to be called from subclasses
	 * constructors
	 */
	protected ConfigIoDriverMasterElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/*
	 * Create new <code>ConfigIoDriverMasterElem</code> from a Map of
	 * property/reference values.
	 */
	public ConfigIoDriverMasterElem(Map propertiesAndReferences)
			throws QuickletException {
		// The inherited dsElementInitializerObject is passed to the protected constructor, and
		// initArrays runs before setFields reads the map.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/*
	 * Decode new <code>ConfigIoDriverMasterElem</code> from a
	 * <code>DecodeData</code> buffer.
	 */
	public ConfigIoDriverMasterElem(DecodeData buffer)
			throws QuickletException {
		// The arrays must be allocated before decode fills the element from the buffer.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/*
	 * Construct a new <code>ConfigIoDriverMasterElem</code> with initial
	 * values set to defaults.
	 */
	public ConfigIoDriverMasterElem() throws QuickletException {
		// No values are set here, so the arrays keep Java defaults: 0, false and null.
		this(dsElementInitializerObject);
		initArrays();

	}

	// methods

	private static void createElementTypeDescription() {

		// The own lists are empty, so each merged list below holds just the parent's entries.
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		CommandInfo[] commandInfos = new CommandInfo[] {
				CommandPoolImpl.rqResetDevice, CommandPoolImpl.rqSetCustomerText };

		PropertyDescription[] fatherProperties = ConfigIoDriverElem.elementTypeDescription()
				.getPropertyList();
		// Parent entries go first and own entries are appended, so inherited features keep their
		// positions. For example, with 5 parent properties and 0 own, the new array has length 5
		// and holds the parent's entries at indices 0 to 4.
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
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);

		// The merged lists, the two commands, Discipline.FIRE, the element category, the type
		// name, false and 40 go to elementServices, and the result is cached in the static field.
		elementTypeDescription = elementServices
				.createElementTypeDescription(newPropertyList,
						newReferenceList, newChildGroupList, commandInfos,
						Discipline.FIRE, ElementCategory.RLA_DRIVER,
						"ConfigIoDriverMasterElem", false, 40); // 0x28= 40

	}

	/**
	 * Replaces any existing feature arrays with new ones of fixed size.
	 * initDerivedPropertiesArrays is called only after all the base arrays exist.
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
	 * Returns the static field without building it; any constructor has already built it through
	 * the protected constructor.
	 */
	public ElementTypeDescription getElementTypeDescription() {

		return elementTypeDescription;
	}

	/**
	 * Builds the description on demand, so it can be used before any instance exists.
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

	/**
	 * Adds no members to the parent's command interface.
	 */
	public interface Commands extends ConfigIoDriverElem.Commands {

	}

}
