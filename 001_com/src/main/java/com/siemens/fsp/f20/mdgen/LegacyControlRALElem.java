/*
 * Describes a control element type in the FIRE discipline that adds only a fixed command set to
 * what LegacyControlFireBaseElem already declares. The type description is built lazily into a
 * static field from the parent's properties, references and child groups plus this type's command
 * list. Public constructors chain to the protected one to ensure the description exists, then
 * allocate the feature arrays with initArrays before filling them from a map or a decoded buffer.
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

public class LegacyControlRALElem extends LegacyControlFireBaseElem {

	/**
	 * Slot counts used by initArrays to allocate the feature arrays for each instance.
	 */
	private static final int INT_PROPERTIES_COUNT = 2;
	private static final int SHORT_PROPERTIES_COUNT = 1;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 5;
	/**
	 * Seven child group slots are allocated although createElementTypeDescription adds no group
	 * here; the merged group list consists only of the ones copied from LegacyControlFireBaseElem.
	 */
	private static final int CHILD_GROUPS_COUNT = 7;

	/**
	 * Returned as a copy by getSuperElements; the first entry is this type's own name, matching
	 * the name passed when the description is built.
	 */
	private static final String[] superElements = { "LegacyControlRALElem", "ApplicationObjectInterface", "ControlInterface","EposElement", "HostedElement", "LegacyControlElem", "LegacyControlFireBaseElem", "LegacyElement", "ReferenceableInterface" };

	/**
	 * Shared by all instances; null until first built by a constructor or by
	 * elementTypeDescription().
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Ensures the shared description exists but allocates no arrays; the public constructors call
	 * initArrays after it.
	 */
	@SuppressWarnings("unused")
	protected LegacyControlRALElem(DsElementInitializerObject dsElementInitializerObject) {
			super(dsElementInitializerObject);

			if (elementTypeDescription == null){
					createElementTypeDescription();
			}
	}

	/**
	 * Arrays must be allocated before setFields can store the map's values.
	 */
	public LegacyControlRALElem(Map propertiesAndReferences) throws QuickletException {
			this(dsElementInitializerObject);
			initArrays();
			setFields(propertiesAndReferences);
	}

	/**
	 * Decoding likewise needs the arrays from initArrays to be in place first.
	 */
	public LegacyControlRALElem(DecodeData buffer) throws QuickletException {
			this(dsElementInitializerObject);
			initArrays();
			decode(buffer);
	}

	@SuppressWarnings("unused")
	public LegacyControlRALElem() throws QuickletException {
			this(dsElementInitializerObject);
			initArrays();
	}

	/**
	 * Adds no properties, references or child groups; the parent description is fetched through
	 * LegacyControlFireBaseElem.elementTypeDescription(), which builds it on demand.
	 */
	@SuppressWarnings("unused")
	private static void createElementTypeDescription(){

			PropertyDescription[] propertyList = new PropertyDescription[] {
			};

			ReferenceDescription[] referenceList = new ReferenceDescription[] {
			};

			ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
			};

			// Unlike properties, references and child groups, this command list is not merged with
			// the parent's; it is passed to the description as is, so these seven entries are the
			// type's full command list.
			CommandInfo[] commandInfos = new CommandInfo[] {
				CommandPoolImpl.N_ABSCHALTEN,
				CommandPoolImpl.N_PHYSIK_AUS,
				CommandPoolImpl.N_RUECKSTELLEN,
				CommandPoolImpl.N_RUHEWERT,
				CommandPoolImpl.N_STEUERN,
				CommandPoolImpl.N_ZUSCHALTEN,
				CommandPoolImpl.rqGetReleasingSources
			};


			// base properties, children, referencegroups and commands

			PropertyDescription[] fatherProperties = LegacyControlFireBaseElem.elementTypeDescription().getPropertyList();
			// Both added lists are empty, so each merged array is a plain copy of the parent's
			// entries in their original order.
			PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
			System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
			System.arraycopy(propertyList, 0, newPropertyList,fatherProperties.length, propertyList.length);

			ReferenceDescription[] fatherReferences = LegacyControlFireBaseElem.elementTypeDescription().getReferenceList();
			ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
			System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
			System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

			ChildGroupDescription[] fatherChildGroups = LegacyControlFireBaseElem.elementTypeDescription().getChildGroupList();
			ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
			System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
			System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

			// Classifies the type as FIRE discipline and CTRL_RAL category under the name listed
			// first in superElements.
			elementTypeDescription = elementServices.createElementTypeDescription(
							newPropertyList,
							newReferenceList,
							newChildGroupList,
							commandInfos,
							Discipline.FIRE,
							ElementCategory.CTRL_RAL,
							"LegacyControlRALElem",
							false, 16);
	}


	/**
	 * Allocates fresh arrays for this type, including a seven-slot child group list, then lets the
	 * base set up its derived arrays; calling it again drops any stored values.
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
	 * Returns the static field directly; any constructed instance has already triggered its
	 * creation.
	 */
	public ElementTypeDescription getElementTypeDescription(){
			return elementTypeDescription;
	}

	/**
	 * Lets code reach the description without an instance, building it on first call.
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
	static public interface Commands extends LegacyControlFireBaseElem.Commands {
	}

}
