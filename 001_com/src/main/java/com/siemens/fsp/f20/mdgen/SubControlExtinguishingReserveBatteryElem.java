/*
 * Describes a reserve-battery extinguishing sub-control element. It extends
 * SubControlExtinguishingElem with a single child group,
 * incidentActiveExtinguishingReserveBattery, and adds no properties or references. A static type
 * description is built once, on first need, by copying the parent's three lists and appending that
 * group after the parent's groups. The public constructors pass through the protected one, which
 * guarantees the description exists. They then allocate the feature arrays and finally load values
 * from a map or a decode buffer. The getter, add and remove all reach the child group through
 * index 2.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class SubControlExtinguishingReserveBatteryElem extends SubControlExtinguishingElem {

	/**
	 * Sizes of the per-instance feature arrays: 10 int, 4 long, 3 boolean and 10 object slots,
	 * allocated in initArrays.
	 */
	private static final int INT_PROPERTIES_COUNT_ = 10;

	private static final int LONG_PROPERTIES_COUNT_ = 4;

	private static final int BOOLEAN_PROPERTIES_COUNT_ = 3;

	private static final int OBJECT_PROPERTIES_COUNT_ = 10;

	/**
	 * Three child-group slots per instance, indices 0 to 2; only index 2 is described by this
	 * class.
	 */
	private static final int CHILD_GROUPS_COUNT = 3;

	//child group indices
	protected static final int childGroup_incidentActiveExtinguishingReserveBattery = 2;

	public static interface Commands extends SubControlExtinguishingElem.Commands {
	}


	/**
	 * This type's own name leads, followed by the names of the types it derives from in
	 * alphabetical order; getSuperElements hands out copies.
	 */
	private static final String[] superElements_ = new String[] { "SubControlExtinguishingReserveBatteryElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "SubControlExtinguishingElem" }; //$NON-NLS-1$ 

	/**
	 * Per-class description shared by every instance and built lazily; it is distinct from the
	 * parent's field with the same name.
	 */
	private static ElementTypeDescription elementTypeDescription_ = null;
	/**
	 * DsElement Class resolved on first use while building the child group description, then kept.
	 */
	static Class dsElementClass;

	/**
	 * After the parent's setup, the description is built here if no earlier instance or static
	 * call created it.
	 */
	protected SubControlExtinguishingReserveBatteryElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		if (elementTypeDescription_ == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * initArrays must come before setFields so the values from the map have storage allocated.
	 */
	public SubControlExtinguishingReserveBatteryElem(final Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Follows the map constructor's order, but reads the feature values from the encoded buffer.
	 */
	public SubControlExtinguishingReserveBatteryElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public SubControlExtinguishingReserveBatteryElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Appends this class's entries to each of the parent's lists. The parent's static description
	 * is fetched once per list and is built on demand.
	 */
	private static void createElementTypeDescription() {

		PropertyDescription[] propertyList = new PropertyDescription[0];

		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		// Sized to cover only the groups from this class's first index up to CHILD_GROUPS_COUNT: 3
		// - 2 = 1 slot.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT - childGroup_incidentActiveExtinguishingReserveBattery]; 
		// The index minus itself puts the entry at local slot 0, while the description records the
		// true index 2; dsElementClass is looked up by name only when it is still null.
		childGroupList[childGroup_incidentActiveExtinguishingReserveBattery - childGroup_incidentActiveExtinguishingReserveBattery] = //yes, these are all zeroes!
			elementServices.createChildGroupDescription ("incidentActiveExtinguishingReserveBattery", FeatureCategory.CONFIG, "IncidentActiveExtinguishingReserveBatteryElem", true, 0, 0, false, childGroup_incidentActiveExtinguishingReserveBattery, (((0)<<22)|((0)<<8)|(28)), (dsElementClass==null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, (elementServices.getFeatureCodecChildGroup()));  //$NON-NLS-1$ 

		CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

		PropertyDescription[] fatherProperties = SubControlExtinguishingElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = SubControlExtinguishingElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// The parent's groups keep the front positions and the reserve-battery group is placed
		// after them, preserving index order.
		ChildGroupDescription[] fatherChildGroups = SubControlExtinguishingElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The joined lists are stored as the shared description, with the FIRE discipline and the
		// extinguishing sub-control category.
		elementTypeDescription_ = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.BACNET_SUB_CONTROL_EXTINGUISHING, "SubControlExtinguishingReserveBatteryElem", false, 30); //$NON-NLS-1$ 
	}

	/**
	 * Allocates storage from the class constants and then calls initDerivedPropertiesArrays. Each
	 * public constructor runs it before any value is stored.
	 */
	private void initArrays() {
		//init the arrays holding the single propagated PropertyList elements:
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT_];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT_];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT_];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT_];

		//init the array holding the single propagated ChildGroupList elements:
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		initDerivedPropertiesArrays();
	}

	/**
	 * Hands back the static field as is; the protected constructor has filled it before any
	 * instance is usable.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription_;
	}

	/**
	 * Builds the description on first use, so it is available without an instance; add and remove
	 * look up their group description through it.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription_ == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription_;
	}

	/**
	 * A fresh copy each call, so callers cannot change the shared array.
	 */
	public String[] getSuperElements() {
		final String arrayToReturn[] = new String[superElements_.length];
		System.arraycopy(superElements_, 0, arrayToReturn, 0, superElements_.length);
		return arrayToReturn;
	}

	/**
	 * @return the feature stored for the child group "incidentActiveExtinguishingReserveBattery".
	 */
	public IncidentActiveExtinguishingReserveBatteryElem getIncidentActiveExtinguishingReserveBattery() {
		// Takes the single entry at child-group index 2 and casts it to the reserve-battery
		// incident type.
		return ((IncidentActiveExtinguishingReserveBatteryElem) (featureArray.childGroupList.getSingle(childGroup_incidentActiveExtinguishingReserveBattery)));
	}

    /**
     * Passes the group-2 description to addChild and returns addChild's int result.
     */
    public int addToIncidentActiveExtinguishingReserveBattery(final IncidentActiveExtinguishingReserveBatteryElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingReserveBattery));
	}
    /**
     * Counterpart of the add method: the same group description goes to removeChild.
     */
    public int removeFromIncidentActiveExtinguishingReserveBattery(final IncidentActiveExtinguishingReserveBatteryElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingReserveBattery));
	}

	/**
	 * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying
	 * the same message, which lets the lookup appear inside an expression.
	 */
	static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
