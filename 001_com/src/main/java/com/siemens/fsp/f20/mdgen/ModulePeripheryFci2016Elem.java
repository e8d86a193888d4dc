/*
 * Describes an FCI 2016 peripheral module type for the fire discipline, built on
 * ModulePeripheryUlElem. A static ElementTypeDescription is built lazily, once. It copies the
 * parent's property, reference and child-group lists, replaces only the hwType property, adds no
 * references or groups, and lists five supported commands. Each public constructor chains to the
 * protected one, which builds that description on first use. The constructor then allocates the
 * instance's feature arrays and applies a property map, decodes a buffer or keeps the defaults.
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

/**
 * This class represents peripheral nodes for FCI 2016-devices in the system.
 */
public class ModulePeripheryFci2016Elem extends ModulePeripheryUlElem {
    /**
     * the number of Integer properties without derived properties
     */
    private static final int INT_PROPERTIES_COUNT=15;

    /**
     * the number of Long properties
     */
    private static final int LONG_PROPERTIES_COUNT=4;

    /**
     * the number of boolean properties
     */
    private static final int BOOLEAN_PROPERTIES_COUNT=5;

    /**
     * the number of Object properties
     */
    private static final int OBJECT_PROPERTIES_COUNT=17;

    /**
     * the number of child groups without derived child groups
     */
    private static final int CHILD_GROUPS_COUNT=16;

	/**
	* superElements
	*/
	private static final String[] superElements = {"ModulePeripheryFci2016Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FirmwareUpdateInterface", "FirmwareVersionInterface", "ModuleElem", "ModuleInterface", "ModulePeripheryElem", "ModulePeripheryUlElem", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};


	/**
	 * Shared by all instances; null until the first constructor or static accessor call builds it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	* creates the element type description for this element
	*/
	private static void createElementTypeDescription() {

		// create overwritten property index list.
		int[] overwrittenPropertyIndexList = {
		0		// hwType
		};

		// One property, matching the single overwritten index; references and child groups are
		// empty, so the parent's lists carry over unchanged.
		PropertyDescription[] propertyList = new PropertyDescription[1];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		// A RuntimeException while creating the property is logged at ERROR with a formatted
		// message and rethrown, leaving the static field null.
		try {
			propertyList[0] = elementServices.createPropertyDescription (
				"hwType",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true, 
				1, 
				1,
				false,
				13, 
				37, 
				int.class,
				elementServices.getFeatureCodecInt(),
				null
				);

		} catch (RuntimeException e) {
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ModulePeripheryFci2016Elem"}, e);
			log.logp(Level.ERROR, "ModulePeripheryFci2016Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// list of supported commands
		CommandInfo[] commandInfos = {CommandPoolImpl.rqReportHwVersion, CommandPoolImpl.rqReportSwVersion, CommandPoolImpl.rqResetModule, CommandPoolImpl.rqSetCustomerText, CommandPoolImpl.rqUpdateIncompatibleFirmware};

		// Target size is parent count + 1 - 1, so a parent with 20 properties still yields 20,
		// with hwType taking an existing slot.
		PropertyDescription[] fatherProperties = ModulePeripheryUlElem.elementTypeDescription ().getPropertyList ();
		List newPropertys = copyFeatureList (fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray (new PropertyDescription [fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		// With no added references, the result holds exactly the parent's references.
		ReferenceDescription[] fatherReferences = ModulePeripheryUlElem.elementTypeDescription ().getReferenceList ();
		ReferenceDescription[] newReferenceList = new ReferenceDescription [fatherReferences.length + referenceList.length];
		System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy (referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// With no added groups, the result holds exactly the parent's child groups.
		ChildGroupDescription[] fatherChildGroups = ModulePeripheryUlElem.elementTypeDescription ().getChildGroupList ();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription [fatherChildGroups.length + childGroupList.length];
		System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy (childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Assigning the shared field here stops later constructors from rebuilding the
		// description.
		elementTypeDescription = elementServices.createElementTypeDescription (
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE, 
			ElementCategory.MODULE,
			"ModulePeripheryFci2016Elem", 
			false, 
			58
			);
		}

	/**
	* constructor
	*/
	protected ModulePeripheryFci2016Elem ( DsElementInitializerObject dsElementInitializerObject ) {
		// The parent constructor finishes before this type's description is built.
		super (dsElementInitializerObject);

		// Built only once; every later instance reuses the stored description.
		if ( elementTypeDescription == null ) {
			createElementTypeDescription ();
		}

	}

	// $$+ Constructors constructors
	/**
	* constructor
	*/
public ModulePeripheryFci2016Elem (Map propertiesAndReferences) throws QuickletException {
	// The argument to this() must be a static field, because instance fields can't be read in an
	// explicit constructor call.
	this ( dsElementInitializerObject );
		// Feature arrays are allocated before setFields receives the map.
		initArrays();
	setFields (propertiesAndReferences);

}
	/**
	* constructor for creating this element by decoding
	*/
public ModulePeripheryFci2016Elem (DecodeData buffer) throws QuickletException {
	// Same chain as above; the buffer is decoded only after the arrays exist.
	this ( dsElementInitializerObject );
		initArrays();
		decode ( buffer );

}
	/**
	* constructor for creating this element for Descriptor 
	*/
public ModulePeripheryFci2016Elem () throws QuickletException {
	// Leaves every feature at its default, with index 13 set to 13 by initDerivedPropertiesArrays.
	this ( dsElementInitializerObject );
		initArrays();

}
	// $$- Constructors constructors

private void initArrays() {
	// Fresh storage per call: 15 ints, 4 longs, 5 booleans, 17 objects and 16 child-group slots.
	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
	featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
	featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
	featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
	
	// Runs last so the derived defaults are written into the newly allocated arrays.
	initDerivedPropertiesArrays();

}
	/**
	* initialize the values of the derived properties
	*/
protected void initDerivedPropertiesArrays() {
	// The parent's defaults are set first, so the write to index 13 below overrides any value the
	// parent put there; 13 is also the value passed in the hwType description.
	super.initDerivedPropertiesArrays();
	// hwType
	featureArray.intProperties[13] = 13;
	}

	/**
	* getElementTypeDescription ()
	*/
	public ElementTypeDescription getElementTypeDescription () {
		// Returns the shared static description, which the constructor chain has already built.
		return elementTypeDescription;
	}

	/**
	* static getElementTypeDescription ()
	*/
	public static ElementTypeDescription elementTypeDescription () {
		// Lets callers get the description without an instance and builds it on the first call.
		if ( elementTypeDescription == null ) {
			createElementTypeDescription ();
		}
		return elementTypeDescription;
	}

	/**
	* get String representation of superElements
	*/
     public String [] getSuperElements () {
	  	  // Returns a fresh copy so callers can't alter the shared static array.
	  	  String[] arrayToReturn = new String [superElements.length];
	  	  System.arraycopy (superElements, 0, arrayToReturn, 0, superElements.length);
	  	  return (arrayToReturn);
	  }


	// $$+ commands
public interface Commands extends ModulePeripheryUlElem.Commands {
}
	// $$- commands

}
