/*
 * Describes an FCI 2010 peripheral module type for the fire discipline, built on
 * ModulePeripheryEnElem. A static ElementTypeDescription is built lazily, once. It merges the
 * parent's property, reference and child-group lists with this type's overrides of hwType and
 * modulePeripheryType, adds two child groups, and lists five supported commands. Every public
 * constructor chains to the protected one, which builds that description on first use. The
 * constructor then allocates the instance's feature arrays and either applies a property map,
 * decodes a buffer or keeps the defaults. The child-group accessors work on the shared
 * featureArray.childGroupList at the fixed group indexes 14 and 15.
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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * This class represents peripheral nodes for fci 2010-devices in the system
 */
public class ModulePeripheryFci2010Elem extends ModulePeripheryEnElem {
    /**
     * the number of Integer properties without derived properties
     */
    private static final int INT_PROPERTIES_COUNT=16;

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
    private static final int OBJECT_PROPERTIES_COUNT=16;

    /**
     * the number of child groups without derived child groups
     */
    private static final int CHILD_GROUPS_COUNT=16;

	/**
	 * Group index passed into the genericInputOutput description and used by the accessors below
	 * to find both the description and the stored children.
	 */
	protected static final int childGroup_genericInputOutput = 14;

    /**
     * Group index for sounderOutput, used the same way as the one above.
     */
    protected static final int childGroup_sounderOutput = 15;

	/**
	* superElements
	*/
	private static final String[] superElements = {"ModulePeripheryFci2010Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FirmwareUpdateInterface", "FirmwareVersionInterface", "ModuleElem", "ModuleInterface", "ModulePeripheryElem", "ModulePeripheryEnElem", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};


	/**
	 * Shared by all instances; stays null until the first constructor or static accessor call runs
	 * createElementTypeDescription.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Cached by the ternaries in createElementTypeDescription so that each class is looked up by
	 * name only once.
	 */
	static Class modulePeripheryTypeEnumClass;
	static Class dsElementClass;
	/**
	* creates the element type description for this element
	*/
	private static void createElementTypeDescription() {

		// create overwritten property index list.
		int[] overwrittenPropertyIndexList = {
		0,		// hwType
		1		// modulePeripheryType
		};

		// Two entries, matching the two indexes in overwrittenPropertyIndexList; no references are
		// added, and two child groups are appended after the parent's.
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

		// Only property creation is guarded: a RuntimeException is logged at ERROR with a
		// formatted message and rethrown, so the static field stays null and the calling
		// constructor or accessor fails.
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
				39, 
				int.class,
				elementServices.getFeatureCodecInt(),
				null
				);

			// FCI2010 is passed as the final argument, where hwType passes null.
			propertyList[1] = elementServices.createPropertyDescription (
				"modulePeripheryType",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false,
				true, 
				1, 
				1,
				false,
				15, 
				40, 
				modulePeripheryTypeEnumClass==null?modulePeripheryTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ModulePeripheryTypeEnum"):modulePeripheryTypeEnumClass,
				elementServices.getFeatureCodecEnum(),
				ModulePeripheryTypeEnum.FCI2010
				);

		} catch (RuntimeException e) {
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ModulePeripheryFci2010Elem"}, e);
			log.logp(Level.ERROR, "ModulePeripheryFci2010Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// Built outside the try block, so a failure here propagates without the ERROR log;
		// dsElementClass is loaded on first use and reused for the second group.
		childGroupList[0] = elementServices.createChildGroupDescription (
			"genericInputOutput",
			FeatureCategory.CONFIG,
			"ChannelPhysInputOutputPbElem",
			true,
			4, 
			4,
			true, 
			childGroup_genericInputOutput,
			55, 
			dsElementClass==null?dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass, 
			elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = elementServices.createChildGroupDescription (
			"sounderOutput",
			FeatureCategory.CONFIG,
			"ChannelPhysSounderMonitoredPbElem",
			true,
			1, 
			1,
			false, 
			childGroup_sounderOutput,
			56, 
			dsElementClass==null?dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass, 
			elementServices.getFeatureCodecChildGroup());

		// list of supported commands
		CommandInfo[] commandInfos = {CommandPoolImpl.rqReportHwVersion, CommandPoolImpl.rqReportSwVersion, CommandPoolImpl.rqResetModule, CommandPoolImpl.rqSetCustomerText, CommandPoolImpl.rqUpdateIncompatibleFirmware};

		// Target size is parent count plus new minus overwritten. A parent with 20 properties
		// gives 20 + 2 - 2 = 20, so the two overrides take existing slots rather than growing the
		// list.
		PropertyDescription[] fatherProperties = ModulePeripheryEnElem.elementTypeDescription ().getPropertyList ();
		List newPropertys = copyFeatureList (fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray (new PropertyDescription [fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		// referenceList is empty, so the result holds exactly the parent's references.
		ReferenceDescription[] fatherReferences = ModulePeripheryEnElem.elementTypeDescription ().getReferenceList ();
		ReferenceDescription[] newReferenceList = new ReferenceDescription [fatherReferences.length + referenceList.length];
		System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy (referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// Parent groups come first and the two new groups are appended at the end.
		ChildGroupDescription[] fatherChildGroups = ModulePeripheryEnElem.elementTypeDescription ().getChildGroupList ();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription [fatherChildGroups.length + childGroupList.length];
		System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy (childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Assigning the shared field here stops later constructors and accessor calls from
		// rebuilding the description.
		elementTypeDescription = elementServices.createElementTypeDescription (
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE, 
			ElementCategory.MODULE,
			"ModulePeripheryFci2010Elem", 
			false, 
			59
			);
		}

	/**
	* constructor
	*/
	protected ModulePeripheryFci2010Elem ( DsElementInitializerObject dsElementInitializerObject ) {
		// The parent constructor finishes before this type's description is built.
		super (dsElementInitializerObject);

		if ( elementTypeDescription == null ) {
			createElementTypeDescription ();
		}

	}

	// $$+ Constructors constructors
	/**
	* constructor
	*/
public ModulePeripheryFci2010Elem (Map propertiesAndReferences) throws QuickletException {
	// The argument to this() must be a static field, because instance fields can't be read in an
	// explicit constructor call; all three public constructors share this chain.
	this ( dsElementInitializerObject );
		// Feature arrays are allocated before setFields receives the map.
		initArrays();
	setFields (propertiesAndReferences);

}
	/**
	* constructor for creating this element by decoding
	*/
public ModulePeripheryFci2010Elem (DecodeData buffer) throws QuickletException {
	// Same chain as above; the buffer is decoded only after the arrays exist.
	this ( dsElementInitializerObject );
		initArrays();
		decode ( buffer );

}
	/**
	* constructor for creating this element for Descriptor 
	*/
public ModulePeripheryFci2010Elem () throws QuickletException {
	// Leaves every feature at its default after initArrays, with index 13 set to 2 by
	// initDerivedPropertiesArrays.
	this ( dsElementInitializerObject );
		initArrays();

}
	// $$- Constructors constructors

private void initArrays() {
	// Each call replaces the instance's feature storage with new arrays of the sizes declared
	// above.
	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
	featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
	featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
	// Sixteen group slots cover indexes 0 to 15, including genericInputOutput at 14 and
	// sounderOutput at 15.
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
	featureArray.intProperties[13] = 2;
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


    /**
	 * getGenericInputOutput()
	 */
	 public ChannelPhysInputOutputPbElem[] getGenericInputOutput() {
			// Returns the children stored in group 14 as a typed array.
			return (ChannelPhysInputOutputPbElem[]) featureArray.childGroupList.toArray(new ChannelPhysInputOutputPbElem[0], childGroup_genericInputOutput);
	}
    /**
	 * getSounderOutput()
	 */
	 public ChannelPhysSounderMonitoredPbElem getSounderOutput() {
			// Reads the single child stored in group 15; the cast throws ClassCastException if a
			// child of another type is stored there.
			return (ChannelPhysSounderMonitoredPbElem)(featureArray.childGroupList.getSingle(childGroup_sounderOutput));
	}
	/**
	* add child to ChildGroup genericInputOutput
	*/
	public int addToGenericInputOutput(ChannelPhysInputOutputPbElem  child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The group description is looked up by index through the static accessor, which builds it
		// if still null, and the call is delegated to the inherited addChild.
		return addChild( child, elementTypeDescription ().getChildGroupDescription (childGroup_genericInputOutput));
	}
	/**
	* remove child from ChildGroup genericInputOutput
	*/
	public int removeFromGenericInputOutput (ChannelPhysInputOutputPbElem  child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Same lookup as the add method, delegated to the inherited removeChild.
		return removeChild (child, elementTypeDescription ().getChildGroupDescription (childGroup_genericInputOutput));
	}
	/**
	* add child to ChildGroup sounderOutput
	*/
	public int addToSounderOutput(ChannelPhysSounderMonitoredPbElem  child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Same pattern as addToGenericInputOutput, using group 15.
		return addChild( child, elementTypeDescription ().getChildGroupDescription (childGroup_sounderOutput));
	}
	/**
	* remove child from ChildGroup sounderOutput
	*/
	public int removeFromSounderOutput (ChannelPhysSounderMonitoredPbElem  child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Same pattern as removeFromGenericInputOutput, using group 15.
		return removeChild (child, elementTypeDescription ().getChildGroupDescription (childGroup_sounderOutput));
	}


	// $$+ commands
public interface Commands extends ModulePeripheryEnElem.Commands {
}
	// $$- commands


    static Class classForName(String className) {
        // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
        // same message. This lets the lookup sit inside the field-caching ternaries of a static
        // builder that declares no exceptions.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
