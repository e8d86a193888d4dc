/*
 * Defines a concrete element type directly below VisibilityElem. It inherits every property and
 * child group unchanged and replaces the "visible" reference at index 0 with its own description.
 * One static description is built on demand by the protected constructor or the static accessor,
 * and it merges the lists it gets from VisibilityElem's accessor. Each public constructor
 * allocates the feature arrays after chaining and then optionally fills them from a map or a
 * decoded buffer.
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

import java.util.List;
import java.util.Map;

public class VisibilityDactElem extends VisibilityElem {
	/**
	 * Per-instance slot counts of 3 ints, 1 long, 6 objects, 2 child groups and 1 reference; they
	 * match VisibilityElem's counts because this class adds no feature slots.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;
	
	
	
//	 Element Inheritance hierarchy of 'VisibilityDactElem'
//	 First entry represents 'VisibilityDactElem' itself
	private static final String[] superElements = {"VisibilityDactElem","ApplicationObjectInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface","VisibilityElem"};		

	/**
	 * One description per type, shared across instances; it stays null until the first build.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Constructor of VisibilityDactElem used for element initialization. Must not be called directly from application.
	 */
	protected VisibilityDactElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Because every constructor funnels through here, getElementTypeDescription can return the
		// field directly for any instance.
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/**
	 * Constructor to create VisibilityDactElem from a map of properties and references.
	 */
	@SuppressWarnings("unchecked")
	public VisibilityDactElem(Map propertiesAndReferences) throws QuickletException {
	    // The protected constructor chain does not create feature arrays, so the allocation must
	    // follow before setFields can store anything.
	    this(AbstractDsElement.dsElementInitializerObject);
	    initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor to create VisibilityDactElem from variable data. This constructor requires a valid variable data byte array contained in buffer structure.
	 */
	public VisibilityDactElem(DecodeData buffer) throws QuickletException
	{
        // Buffer contents are decoded only after initArrays has created slots of the sizes this
        // class declares.
        this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		this.decode(buffer);
	}
	
	/**
	 * Default constructor.
	 */
	public  VisibilityDactElem() throws QuickletException {
		// Produces an element with empty feature arrays plus the defaults from
		// initDerivedPropertiesArrays.
		this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
	}

	/**
	 * Create the element type description data.
	 */
	private static void createElementTypeDescription() {				
		// Marks superclass reference index 0 as overwritten, so the new "visible" description
		// takes its place instead of being appended.
		int[] overwrittenReferenceIndexList = new int[1];
		overwrittenReferenceIndexList[0] = 0;
		PropertyDescription propertyList[] = new PropertyDescription[0];
		ReferenceDescription referenceList[] = new ReferenceDescription[1];
		ChildGroupDescription childGroupList[] = new ChildGroupDescription[0];
		
		// Reference description that supersedes VisibilityElem's own "visible" entry in the merged
		// list.
		referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("visible", FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem", "visibility", true, false, 1, 1, true, 0, 10, AbstractDsElement.elementServices.getFeatureCodecReference());

		CommandInfo[] commandInfos = new CommandInfo[1];
		
		// The type exposes a single command in its description.
		commandInfos[0] = CommandPoolImpl.rqSetCustomerText;
		
		// The own property list is empty, so the merged list is a copy of VisibilityElem's;
		// property indexes used by inherited setters remain the same.
		PropertyDescription[] fatherProperties = VisibilityElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		
		ReferenceDescription[] fatherReferences = VisibilityElem.elementTypeDescription().getReferenceList();
		// Size works out to VisibilityElem's reference count: for example, 1 inherited + 1 new - 1
		// overwritten = 1 entry.
		java.util.List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, (fatherReferences.length + referenceList.length) - overwrittenReferenceIndexList.length);
		ReferenceDescription[] newReferenceList = (ReferenceDescription[])
		newReferences.toArray(
		new ReferenceDescription[(fatherReferences.length + referenceList.length) - overwrittenReferenceIndexList.length]);
		
		// No child groups are added; the superclass groups are copied into a new array of the same
		// length.
		ChildGroupDescription[] fatherChildGroups = VisibilityElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Combines the merged lists and the command array into the shared description kept for
		// this type.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "VisibilityDactElem", false, 14);
	}

	/**
	 * Initialize element feature arrays.
	 */
	private void initArrays() {
		// Replaces any existing arrays on this instance with ones sized by this class's counts.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		
		// Runs after allocation since overrides may write default values into the new arrays.
		initDerivedPropertiesArrays();
	}
	
	
	/**
	 * Returns ElementTypeDescription for a specific Element (For internal use only).
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the already-built static description; no null check is needed once the protected
		// constructor has run.
		return VisibilityDactElem.elementTypeDescription;
	}
	
	/**
	 * Returns ElementTypeDescription for VisibilityDactElem.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Lazy build for callers that have no instance, for example a subclass merging its own
		// lists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * Returns the hierarchy of elements from which VisibilityDactElem is derived from.
	 */
	public String[] getSuperElements() {
		// Hands out a copy so the static array cannot be changed through the returned value.
		String arrayToReturn[] = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	/**
	 * List of available commands
	 */
	public interface Commands extends VisibilityElem.Commands {

	}

}
