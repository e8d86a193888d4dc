/*
 * Describes a FIRE control element type derived from LegacyControlAlarmRtElem that adds one child
 * group, incidentOff, holding an IncidentLegacyIsolOtherElem, plus its own command list. The type
 * description is built lazily into a static field by appending incidentOff after the parent's
 * child groups and reusing the parent's properties and references. Public constructors chain to
 * the protected one to ensure the description exists, then allocate the feature arrays with
 * initArrays before filling them from a map or a decoded buffer. The accessors read and change the
 * incidentOff group by its fixed internal id.
 */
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class LegacyControlRTFireElem extends LegacyControlAlarmRtElem {

	/**
	 * Slot counts for the per-instance feature arrays allocated in initArrays.
	 */
	private static final int INT_PROPERTIES_COUNT = 2;
	private static final int SHORT_PROPERTIES_COUNT = 1;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 5;
	private static final int CHILD_GROUPS_COUNT = 7;

	/**
	 * Copied out by getSuperElements; first entry is this type's own name.
	 */
	private static final String[] superElements = { "LegacyControlRTFireElem", "ApplicationObjectInterface", "ControlInterface","EposElement", "HostedElement", "LegacyControlAlarmRtElem", "LegacyElement", "ReferenceableInterface" };

	/**
	 * Shared by all instances and built on first need.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * initArrays creates a list with CHILD_GROUPS_COUNT = 7 slots, indexed 0 to 6, so id 6 is its
	 * last slot.
	 */
	protected static final int childGroup_incidentOff = 6; // unique internal instance id for used childGroup instance

	/**
	 * Guarantees the description is built but allocates no arrays; public constructors follow it
	 * with initArrays.
	 */
	@SuppressWarnings("unused")
	protected LegacyControlRTFireElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		
		if (elementTypeDescription == null){
			createElementTypeDescription();
		}
	}

	/**
	 * setFields needs the arrays from initArrays, so the order of these calls matters.
	 */
	public LegacyControlRTFireElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Arrays are sized before decode writes into them.
	 */
	public LegacyControlRTFireElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	@SuppressWarnings("unused")
	public LegacyControlRTFireElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Declares incidentOff with category CONFIG, child type IncidentLegacyIsolOtherElem and bounds
	 * 1 and 1. The parent description is obtained from
	 * LegacyControlAlarmRtElem.elementTypeDescription(), which builds it if needed.
	 */
	@SuppressWarnings("unused")
	private static void createElementTypeDescription(){

		PropertyDescription[] propertyList = new PropertyDescription[] {
		};

		ReferenceDescription[] referenceList = new ReferenceDescription[] {
		};

		// dsElementClass is resolved by reflection on first use only and cached in the static
		// field afterwards.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
			
				elementServices.createChildGroupDescription("incidentOff", FeatureCategory.CONFIG, "IncidentLegacyIsolOtherElem", 
						true, 1, 1, 
						false, childGroup_incidentOff, 
						14, 
						dsElementClass != null?dsElementClass: (dsElementClass = LegacyControlRTFireElem.classForName("com.siemens.fsp.epos.ds.DsElement")),
						elementServices.getFeatureCodecChildGroup())
		};

		// Passed to the description as is, without the parent's commands; it matches the five
		// constants in the Commands interface below.
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.N_ABSCHALTEN,
			CommandPoolImpl.N_PHYSIK_AUS,
			CommandPoolImpl.N_RUHEWERT,
			CommandPoolImpl.N_ZUSCHALTEN,
			CommandPoolImpl.rqGetReleasingSources
		};


		// base properties, children, referencegroups and commands

		PropertyDescription[] fatherProperties = LegacyControlAlarmRtElem.elementTypeDescription().getPropertyList();
		// No properties or references are added, so these merged arrays equal copies of the
		// parent's.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList,fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = LegacyControlAlarmRtElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = LegacyControlAlarmRtElem.elementTypeDescription().getChildGroupList();
		// incidentOff is appended after the parent's groups; with N parent groups it ends up at
		// position N of the merged list.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Classifies the type as FIRE discipline and CTRL_RTFIRE category.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.CTRL_RTFIRE,
				"LegacyControlRTFireElem",
				false, 16);
	}
	

	/**
	 * Allocates fresh arrays and a seven-slot child group list, then lets the base derive its
	 * arrays; any values already stored are discarded.
	 */
	private void initArrays() {

		featureArray.intProperties= new int[INT_PROPERTIES_COUNT];
		featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		initDerivedPropertiesArrays();

	}

	
	/**
	 * Returns the static field without building it; constructors have already ensured it exists.
	 */
	public ElementTypeDescription getElementTypeDescription(){
		return elementTypeDescription;
	}

	/**
	 * Builds on demand, so the add and remove methods work through it even if called before any
	 * other access.
	 */
	public static ElementTypeDescription elementTypeDescription(){
		if (elementTypeDescription == null){
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	
	/**
	 * Uses getSingle rather than an array because the group is declared with bounds 1..1; the cast
	 * fails with ClassCastException if the stored child has another type.
	 */
	public IncidentLegacyIsolOtherElem getIncidentOff() {

		return (IncidentLegacyIsolOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentOff);
	}

	/**
	 * Hands the incidentOff description, with its bounds and child type, to the base addChild and
	 * returns its int result unchanged.
	 */
	public int addToIncidentOff(IncidentLegacyIsolOtherElem child) throws ClassCastException,
	IllegalArgumentException, NotInConfigurationModeException {

		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
	}

	/**
	 * Same description, routed through the base removeChild.
	 */
	public int removeFromIncidentOff(IncidentLegacyIsolOtherElem child) throws ClassCastException,
	IllegalArgumentException, NotInConfigurationModeException {

		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
	}
	
	/**
	 * Exposes the same five commands as the commandInfos list as Command constants;
	 * rqGetReleasingSources appears here as RQGETRELEASINGSOURCES.
	 */
	@SuppressWarnings("unused")
	static public interface Commands extends LegacyControlAlarmRtElem.Commands {
		Command N_ABSCHALTEN = Command.N_ABSCHALTEN;
		Command N_PHYSIK_AUS = Command.N_PHYSIK_AUS;
		Command N_RUHEWERT = Command.N_RUHEWERT;
		Command N_ZUSCHALTEN = Command.N_ZUSCHALTEN;
		Command RQGETRELEASINGSOURCES = Command.RQGETRELEASINGSOURCES;
	}
	
	/**
	 * Cache for the reflective lookup used while building the child group description.
	 */
	static Class dsElementClass;
	
	/**
	 * Rethrows the checked exception as the unchecked NoClassDefFoundError, so the description
	 * builder can call it inline without declaring throws.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
