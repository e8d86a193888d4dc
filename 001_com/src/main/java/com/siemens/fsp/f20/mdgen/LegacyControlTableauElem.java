/*
 * Describes a SYSTEM control element type that adds nothing of its own to LegacyControlElem: no
 * properties, references or child groups. Its type description is built lazily into a static field
 * from copies of the parent's lists and an empty command list. Public constructors chain to the
 * protected one to make sure the description exists, then allocate the feature arrays with
 * initArrays before filling them from a map or a decoded buffer.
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

public class LegacyControlTableauElem extends LegacyControlElem {

	/**
	 * Slot counts for the feature arrays; no child group count is defined because this type
	 * declares no child group.
	 */
	private static final int INT_PROPERTIES_COUNT = 2;
	private static final int SHORT_PROPERTIES_COUNT = 1;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 5;

	/**
	 * Returned as a copy by getSuperElements, with this type's own name first.
	 */
	private static final String[] superElements = { "LegacyControlTableauElem", "ApplicationObjectInterface", "ControlInterface","EposElement", "HostedElement", "LegacyControlElem", "LegacyElement", "ReferenceableInterface" };

	/**
	 * Shared by all instances; null until the first constructor call or elementTypeDescription()
	 * builds it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Ensures the shared description exists but allocates no arrays; initArrays is left to the
	 * public constructors.
	 */
	@SuppressWarnings("unused")
	protected LegacyControlTableauElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		
		if (elementTypeDescription == null){
			createElementTypeDescription();
		}
	}

	/**
	 * setFields may only run after initArrays has allocated the arrays.
	 */
	public LegacyControlTableauElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * decode depends on the same allocation order.
	 */
	public LegacyControlTableauElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	@SuppressWarnings("unused")
	public LegacyControlTableauElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * The parent description comes from LegacyControlElem.elementTypeDescription(), which builds
	 * it on demand.
	 */
	@SuppressWarnings("unused")
	private static void createElementTypeDescription(){

		PropertyDescription[] propertyList = new PropertyDescription[] {
		};

		ReferenceDescription[] referenceList = new ReferenceDescription[] {
		};

		ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
		};

		// Passed as is rather than merged with the parent's commands, so this type's description
		// lists no commands at all.
		CommandInfo[] commandInfos = new CommandInfo[] {
		};


		// base properties, children, referencegroups and commands

		PropertyDescription[] fatherProperties = LegacyControlElem.elementTypeDescription().getPropertyList();
		// All added lists are empty, so each merged array is a copy of the parent's entries in
		// their original order.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList,fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = LegacyControlElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = LegacyControlElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Classifies the type as SYSTEM discipline and CTRL_TABLEAU category under its own class
		// name.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.SYSTEM,
				ElementCategory.CTRL_TABLEAU,
				"LegacyControlTableauElem",
				false, 9);
	}
	

	/**
	 * Unlike its sibling types, this never assigns featureArray.childGroupList; only the four
	 * value arrays are replaced before the base derives its arrays.
	 */
	private void initArrays() {

		featureArray.intProperties= new int[INT_PROPERTIES_COUNT];
		featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		initDerivedPropertiesArrays();

	}

	
	/**
	 * Returns the static field directly; a constructed instance has always triggered its creation.
	 */
	public ElementTypeDescription getElementTypeDescription(){
		return elementTypeDescription;
	}

	/**
	 * Static access that builds the description on first call, usable before any instance exists.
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

	@SuppressWarnings("unused")
	static public interface Commands extends LegacyControlElem.Commands {
	}

}
