/*
 * Describes an element type that takes over all properties, child groups and the single command of
 * VisibilityCounterAlarmElem, and redefines the inherited "visible" reference. Type metadata lives
 * in one static ElementTypeDescription, built lazily the first time the protected constructor or
 * the static accessor runs. Building it pulls the superclass description through that class's own
 * static accessor, so the superclass is described first. Each public constructor chains to the
 * protected one, allocates the per-instance feature arrays with initArrays, and only then fills
 * them from a map or a decode buffer, if it has one.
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

public class VisibilityCounterAlarmPanelElem extends VisibilityCounterAlarmElem {
	/**
	 * Slot counts for the per-instance feature arrays: 3 ints, 1 long, 7 objects, 2 child groups
	 * and 1 reference. initArrays sizes the arrays from these, so a feature index used anywhere in
	 * the hierarchy must stay below the matching count.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 7;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;
	
	
	
//	 Element Inheritance hierarchy of 'VisibilityCounterAlarmPanelElem'
//	 First entry represents 'VisibilityCounterAlarmPanelElem' itself
	private static final String[] superElements = {"VisibilityCounterAlarmPanelElem","ApplicationObjectInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface","VisibilityCounterAlarmElem","VisibilityElem"};		

	/**
	 * Shared by all instances and null until createElementTypeDescription assigns it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Constructor of VisibilityCounterAlarmPanelElem used for element initialization. Must not be called directly from application.
	 */
	protected VisibilityCounterAlarmPanelElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Every public constructor passes through here, so any constructed instance sees a
		// non-null description; later instances skip the rebuild.
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/**
	 * Constructor to create VisibilityCounterAlarmPanelElem from a map of properties and references.
	 */
	@SuppressWarnings("unchecked")
	public VisibilityCounterAlarmPanelElem(Map propertiesAndReferences) throws QuickletException {
	    // All public constructors share the same initializer object from AbstractDsElement and
	    // chain to the protected constructor, which allocates no feature arrays; the allocation
	    // below is therefore required.
	    this(AbstractDsElement.dsElementInitializerObject);
	    // Arrays must be allocated before setFields writes the map's values, otherwise there would
	    // be no slots to hold them.
	    initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor to create VisibilityCounterAlarmPanelElem from variable data. This constructor requires a valid variable data byte array contained in buffer structure.
	 */
	public VisibilityCounterAlarmPanelElem(DecodeData buffer) throws QuickletException
	{
        // Same order as the map constructor: allocate first, then decode the buffer into the new
        // slots.
        this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		this.decode(buffer);
	}
	
	/**
	 * Default constructor.
	 */
	public  VisibilityCounterAlarmPanelElem() throws QuickletException {
		// Leaves the element with freshly allocated arrays and whatever defaults
		// initDerivedPropertiesArrays sets.
		this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
	}

	/**
	 * Create the element type description data.
	 */
	private static void createElementTypeDescription() {				
		// Index 0 of the superclass reference list is replaced rather than extended by this
		// class's single reference, so the merged list keeps the superclass length.
		int[] overwrittenReferenceIndexList = new int[1];
		overwrittenReferenceIndexList[0] = 0;
		PropertyDescription propertyList[] = new PropertyDescription[0];
		ReferenceDescription referenceList[] = new ReferenceDescription[1];
		ChildGroupDescription childGroupList[] = new ChildGroupDescription[0];
		
		// Redeclares the reference named "visible", which replaces the superclass entry at the
		// overwritten index.
		referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("visible", FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem", "visibility", true, false, 1, 1, true, 0, 11, AbstractDsElement.elementServices.getFeatureCodecReference());

		CommandInfo[] commandInfos = new CommandInfo[1];
		
		// The type advertises exactly one command.
		commandInfos[0] = CommandPoolImpl.rqSetCustomerText;
		
		// No new properties are declared here, so the merged property list is a plain copy of the
		// superclass list in the same order, keeping inherited property indexes valid.
		PropertyDescription[] fatherProperties = VisibilityCounterAlarmElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		
		ReferenceDescription[] fatherReferences = VisibilityCounterAlarmElem.elementTypeDescription().getReferenceList();
		// Target size is superclass references + new references - overwritten ones; with one
		// superclass reference, 1 + 1 - 1 = 1, which matches REFERENCES_COUNT.
		java.util.List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, (fatherReferences.length + referenceList.length) - overwrittenReferenceIndexList.length);
		ReferenceDescription[] newReferenceList = (ReferenceDescription[])
		newReferences.toArray(
		new ReferenceDescription[(fatherReferences.length + referenceList.length) - overwrittenReferenceIndexList.length]);
		
		// The child-group list is empty, so the superclass groups carry over unchanged.
		ChildGroupDescription[] fatherChildGroups = VisibilityCounterAlarmElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The merged lists and the command array are combined into the shared description stored
		// for this type.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "VisibilityCounterAlarmPanelElem", false, 15);
	}

	/**
	 * Initialize element feature arrays.
	 */
	private void initArrays() {
		// Each array is replaced outright, so any arrays that existed on the instance before this
		// call are discarded.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		
		// Called last because it is overridable and expects the arrays to exist; a subclass
		// override can seed defaults into the slots just allocated.
		initDerivedPropertiesArrays();
	}
	
	
	/**
	 * Returns ElementTypeDescription for a specific Element (For internal use only).
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Reads the field without the lazy check; this is sound for instances because the
		// protected constructor has already built it.
		return VisibilityCounterAlarmPanelElem.elementTypeDescription;
	}
	
	/**
	 * Returns ElementTypeDescription for VisibilityCounterAlarmPanelElem.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Static entry point, usable before any instance exists; subclasses call it to get the
		// lists they merge into their own.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * Returns the hierarchy of elements from which VisibilityCounterAlarmPanelElem is derived from.
	 */
	public String[] getSuperElements() {
		// Returns a fresh copy, so a caller that edits the array cannot change the shared static
		// hierarchy.
		String arrayToReturn[] = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	/**
	 * List of available commands
	 */
	public interface Commands extends VisibilityCounterAlarmElem.Commands {

	}

}
