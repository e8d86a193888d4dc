/*
 * Describes a VisibilityElem subtype that adds one int configuration property, the evacuation zone
 * number, in int slot 3, and replaces the inherited "visible" reference. The static description is
 * built lazily and appends the new property to VisibilityElem's property list. If building that
 * property description fails, the error is logged and rethrown. Instances gain a fourth int slot
 * whose default of 1 is set in initDerivedPropertiesArrays, and a synchronized setter persists
 * changes and notifies watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class VisibilityEvacElem extends VisibilityElem {
	/**
	 * Four int slots, one more than VisibilityElem, so index 3 is available for the zone number.
	 */
	private static final int INT_PROPERTIES_COUNT = 4;
	/**
	 * Slot index of the zone number in featureArray.intProperties; the accessor and setter use the
	 * literal 3, which must stay equal to this.
	 */
	protected final static int INT_evacZoneNr = 3;

	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;
	
	
	
//	 Element Inheritance hierarchy of 'VisibilityEvacElem'
//	 First entry represents 'VisibilityEvacElem' itself
	private static final String[] superElements = {"VisibilityEvacElem","ApplicationObjectInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface","VisibilityElem"};		

	/**
	 * Shared description for this type, assigned once by createElementTypeDescription.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Constructor of VisibilityEvacElem used for element initialization. Must not be called directly from application.
	 */
	protected VisibilityEvacElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// All constructors pass through here, so the description exists before any instance method
		// needs it.
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/**
	 * Constructor to create VisibilityEvacElem from a map of properties and references.
	 */
	@SuppressWarnings("unchecked")
	public VisibilityEvacElem(Map propertiesAndReferences) throws QuickletException {
	    // Arrays are allocated after chaining, because the protected chain creates none, and
	    // before setFields fills them.
	    this(AbstractDsElement.dsElementInitializerObject);
	    initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor to create VisibilityEvacElem from variable data. This constructor requires a valid variable data byte array contained in buffer structure.
	 */
	public VisibilityEvacElem(DecodeData buffer) throws QuickletException
	{
        // Decoding writes into the four-int layout created by initArrays just before.
        this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		this.decode(buffer);
	}
	
	/**
	 * Default constructor.
	 */
	public  VisibilityEvacElem() throws QuickletException {
		// The new element ends up with evacZoneNr set to 1 by initDerivedPropertiesArrays.
		this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
	}

	/**
	 * Create the element type description data.
	 */
	private static void createElementTypeDescription() {				
		// Index 0 of VisibilityElem's references is overwritten by the redeclared "visible" entry
		// below.
		int[] overwrittenReferenceIndexList = new int[1];
		overwrittenReferenceIndexList[0] = 0;
		// One new property description is appended after the inherited ones.
		PropertyDescription propertyList[] = new PropertyDescription[1];
		ReferenceDescription referenceList[] = new ReferenceDescription[1];
		ChildGroupDescription childGroupList[] = new ChildGroupDescription[0];
		
		// Only the property description is guarded here; errors from the reference or list
		// building below propagate unchanged.
		try {
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("evacZoneNr", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 9, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		
		} catch(RuntimeException ex) {
			// The original exception is passed only to getErrorMessage; the rethrown
			// RuntimeException carries the resulting message text.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"VisibilityEvacElem"}, ex);
			// Logs at ERROR level under this class name with "static()" as the method label before
			// the exception escapes.
			AbstractDsElement.log.logp(Level.ERROR, "VisibilityEvacElem", "static()", msg.toString());
            // The exception leaves the lazy builder, so the static field stays null and a later
            // call will try to build again.
            throw new RuntimeException(msg);
		}
		
		// Redeclaration of "visible" that takes the overwritten superclass slot.
		referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("visible", FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem", "visibility", true, false, 0, 1, true, 0, 11, AbstractDsElement.elementServices.getFeatureCodecReference());

		CommandInfo[] commandInfos = new CommandInfo[1];
		
		// One command is listed for this type.
		commandInfos[0] = CommandPoolImpl.rqSetCustomerText;
		
		// Inherited properties keep their positions; evacZoneNr is placed right after them at
		// index fatherProperties.length.
		PropertyDescription[] fatherProperties = VisibilityElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		
		ReferenceDescription[] fatherReferences = VisibilityElem.elementTypeDescription().getReferenceList();
		// Size is inherited + new - overwritten references: with one inherited reference, 1 + 1 -
		// 1 = 1 entry.
		java.util.List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, (fatherReferences.length + referenceList.length) - overwrittenReferenceIndexList.length);
		ReferenceDescription[] newReferenceList = (ReferenceDescription[])
		newReferences.toArray(
		new ReferenceDescription[(fatherReferences.length + referenceList.length) - overwrittenReferenceIndexList.length]);
		
		// No child groups are added; the superclass list is copied unchanged.
		ChildGroupDescription[] fatherChildGroups = VisibilityElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Saves the merged lists and the command array as this type's shared description.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "VisibilityEvacElem", false, 15);
	}

	/**
	 * Initialize element feature arrays.
	 */
	private void initArrays() {
		// The int array gets 4 slots here, which the default written at index 3 depends on.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		
		// Must run after the allocation above, because the override below writes into
		// intProperties.
		initDerivedPropertiesArrays();
	}
	
	/**
	 * Overrides the hook that initArrays calls; the superclass defaults are applied first, then
	 * the zone number slot is seeded.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		// The default zone number is 1; it is written into INT_evacZoneNr's slot.
		featureArray.intProperties[3] = 1;
	}
	
	/**
	 * Returns ElementTypeDescription for a specific Element (For internal use only).
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// No lazy check is needed, since construction guarantees that the field is set.
		return VisibilityEvacElem.elementTypeDescription;
	}
	
	/**
	 * Returns ElementTypeDescription for VisibilityEvacElem.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Builds on demand for callers without an instance.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * Returns the hierarchy of elements from which VisibilityEvacElem is derived from.
	 */
	public String[] getSuperElements() {
		// A copy is returned, so callers cannot alter the static hierarchy array.
		String arrayToReturn[] = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	    
	/**
	 * Unsynchronized read of int slot 3.
	 */
	public int getEvacZoneNr() {
		return featureArray.intProperties[3];
	}
		
	/**
	 * Integer property evac zone number.
	 *
	 */	 	 	 
	public final boolean setEvacZoneNr(int evacZoneNr) {
		// Holds the element lock for the compare, write, store and notify sequence.
		synchronized (this) {
			// Only a different value triggers work. Example: current 1, set 5 stores and notifies,
			// returning true; setting 5 again returns true with no store.
			if (evacZoneNr != featureArray.intProperties[3] ) {				
				featureArray.intProperties[3] = evacZoneNr;
				// Index 9 selects the property description and is also the store index; it is the
				// same number given to createPropertyDescription for evacZoneNr. On failure, false
				// is returned with the new value already in memory and with no notification.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9],9))
			  		return false;
				notifyElementWatches();			
			}
			// Reached both after a successful store and when the value was unchanged.
			return true;
		}
	}	 	


	/**
	 * List of available commands
	 */
	public interface Commands extends VisibilityElem.Commands {

	}

}
