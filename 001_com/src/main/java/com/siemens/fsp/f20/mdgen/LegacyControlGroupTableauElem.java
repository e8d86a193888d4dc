/*
 * Describes a group element type whose instances hold one configurable list of
 * LegacyControlTableauElem children, and gives each instance the storage slots and child accessors
 * for that list. The shared type description is built once into a static field: the parent type's
 * properties, references and child groups are copied first, and this type's own entries are
 * appended after them. Each public constructor first chains to the protected one, which makes sure
 * the description exists, then sizes the feature arrays with initArrays, and only then fills them
 * from a map or a decoded buffer.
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

public class LegacyControlGroupTableauElem extends LegacyControlGroupElem {

	/**
	 * Slot counts per value kind; initArrays allocates arrays of exactly these lengths before any
	 * field is set or decoded.
	 */
	private static final int INT_PROPERTIES_COUNT = 2;
	private static final int SHORT_PROPERTIES_COUNT = 1;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 5;
	private static final int CHILD_GROUPS_COUNT = 1;

	/**
	 * Type names handed out by getSuperElements, led by this type's own name; callers always get a
	 * fresh copy, so this shared array is never exposed.
	 */
	private static final String[] superElements = { "LegacyControlGroupTableauElem", "ApplicationObjectInterface", "ControlGroupInterface","EposElement", "HostedElement", "LegacyControlGroupElem", "LegacyElement", "ReferenceableInterface" };

	/**
	 * Shared by all instances; stays null until createElementTypeDescription runs on the first
	 * construction or the first call to elementTypeDescription().
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * Used both inside the child group's description and as the index into
	 * featureArray.childGroupList, which initArrays creates with CHILD_GROUPS_COUNT = 1 slot, so
	 * id 0 is that slot.
	 */
	protected static final int childGroup_legacyControls = 0; // unique internal instance id for used childGroup instance

	/**
	 * Sets up the superclass and ensures the type description exists, but allocates no feature
	 * arrays; every public constructor therefore calls initArrays right after this.
	 */
	@SuppressWarnings("unused")
	protected LegacyControlGroupTableauElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		
		if (elementTypeDescription == null){
			createElementTypeDescription();
		}
	}

	public LegacyControlGroupTableauElem(Map propertiesAndReferences) throws QuickletException {
		// initArrays must run before setFields, otherwise the values from the map would have no
		// arrays to be stored in.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	public LegacyControlGroupTableauElem(DecodeData buffer) throws QuickletException {
		// Same order as the map constructor: arrays are allocated first, then filled from the
		// buffer.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	@SuppressWarnings("unused")
	public LegacyControlGroupTableauElem() throws QuickletException {
		// Leaves the element with freshly allocated arrays holding default values.
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Adds no properties, references or commands of its own, only the legacyControls group with
	 * category CONFIG, child type LegacyControlTableauElem and bounds 0 and 1024. The parent
	 * description comes from LegacyControlGroupElem.elementTypeDescription(), which builds it
	 * first if needed.
	 */
	@SuppressWarnings("unused")
	private static void createElementTypeDescription(){

		PropertyDescription[] propertyList = new PropertyDescription[] {
		};

		ReferenceDescription[] referenceList = new ReferenceDescription[] {
		};

		// dsElementClass is looked up by reflection only on first use and then cached in the
		// static field for later calls.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
			
				elementServices.createChildGroupDescription("legacyControls", FeatureCategory.CONFIG, "LegacyControlTableauElem", 
						true, 0, 1024, 
						true, childGroup_legacyControls, 
						8,
						dsElementClass != null?dsElementClass: (dsElementClass = LegacyControlGroupTableauElem.classForName("com.siemens.fsp.epos.ds.DsElement")),
						elementServices.getFeatureCodecChildGroup())
		};

		CommandInfo[] commandInfos = new CommandInfo[] {
		};


		// base properties, children, referencegroups and commands

		PropertyDescription[] fatherProperties = LegacyControlGroupElem.elementTypeDescription().getPropertyList();
		// propertyList is empty here, so the merged list holds the parent's properties in their
		// original order.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList,fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = LegacyControlGroupElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = LegacyControlGroupElem.elementTypeDescription().getChildGroupList();
		// Parent groups keep their positions and legacyControls is appended; with N parent groups
		// it lands at position N of the merged list.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The type name passed here equals the first entry of superElements; discipline and
		// category classify the type as SYSTEM and GROUP_TABLEAU.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.SYSTEM,
				ElementCategory.GROUP_TABLEAU,
				"LegacyControlGroupTableauElem",
				false, 10);
	}
	

	/**
	 * Replaces the feature arrays with new ones sized for this type, including a one-slot child
	 * group list, then lets the base set up its derived arrays; a second call would discard any
	 * values already stored.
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
	 * Returns the static field without building it; every constructor path builds it first, so an
	 * instance never sees it unset.
	 */
	public ElementTypeDescription getElementTypeDescription(){
		return elementTypeDescription;
	}

	/**
	 * Static entry point that builds on demand, so the add and remove methods and subtype builders
	 * can use it before any instance exists.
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
	 * Reads the children stored under id 0; the zero-length array only tells the list which array
	 * type to return.
	 */
	public LegacyControlTableauElem [] getLegacyControls() {

		return (LegacyControlTableauElem []) featureArray.childGroupList.toArray(new LegacyControlTableauElem[0], childGroup_legacyControls);
	}

	/**
	 * Passes the group's description to the base addChild, which receives the 0..1024 bounds and
	 * child type from it; addChild's int result is returned unchanged.
	 */
	public int addToLegacyControls(LegacyControlTableauElem child) throws ClassCastException,
	IllegalArgumentException, NotInConfigurationModeException {

		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyControls));
	}

	/**
	 * Mirrors addToLegacyControls with the same description, going through the base removeChild.
	 */
	public int removeFromLegacyControls(LegacyControlTableauElem child) throws ClassCastException,
	IllegalArgumentException, NotInConfigurationModeException {

		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyControls));
	}
	
	@SuppressWarnings("unused")
	static public interface Commands extends LegacyControlGroupElem.Commands {
	}

	/**
	 * Cache for the reflective lookup, filled lazily inside createElementTypeDescription.
	 */
	static Class dsElementClass;
	
	/**
	 * Rethrows ClassNotFoundException as the unchecked NoClassDefFoundError, so the description
	 * builder, which declares no checked exceptions, can call it inline.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
