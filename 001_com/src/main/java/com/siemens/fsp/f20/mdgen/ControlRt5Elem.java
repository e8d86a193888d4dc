/*
 * Describes a fire-discipline element type registered under ElementCategory.CTRL_RT5. Its
 * property, reference and child group lists are the base lists from ControlRtBaseElem with nothing
 * appended, alongside nine commands. One static ElementTypeDescription is built when first needed,
 * by a constructor or by the static elementTypeDescription() accessor, and all instances share it.
 * Every public constructor chains to the protected one, allocates its own feature arrays, and then
 * applies a map, decodes a buffer, or finishes for a new element. The nested Commands interface
 * inherits its commands and declares none of its own.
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

/**
 *
 *  EPOS element
 *
 *
 * @siemens.mdtpackage Fire::Standard1::Control::ControlRTElem
 */
public class ControlRt5Elem extends ControlRtBaseElem {

	/**
	 * @siemens.IntProperties.count: 11 - Do NOT modify the line above. It is parsed during export.
	 */
	private static final int INT_PROPERTIES_COUNT			= 11;

	/**
	 * @siemens.LongProperties.count: 6 - Do NOT modify the line above. It is parsed during export.
	 */
	private static final int LONG_PROPERTIES_COUNT			= 6;

	/**
	 * @siemens.BooleanProperties.count: 10 - Do NOT modify the line above. It is parsed during export.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT		= 10;

	/**
	 * @siemens.ObjectProperties.count: 17 - Do NOT modify the line above. It is parsed during export.
	 */
	private static final int OBJECT_PROPERTIES_COUNT		= 17;

	/**
	 * @siemens.ChildGroups.count:	13 - Do NOT modify the line above. It is parsed during export.
	 */
	private static final int CHILD_GROUPS_COUNT				= 13;

	/**
	 * calculated superElements - Do NOT modify the following line(s). It is parsed during export.
	 * @siemens.superelement: "ControlRt5Elem"
	 * @siemens.superelement: "ApplicationObjectInterface"
	 * @siemens.superelement: "BACnetIntrinsicReportingInterface"
	 * @siemens.superelement: "BACnetLifeSafetyInterface"
	 * @siemens.superelement: "BACnetLifeSafetyZoneInterface"
	 * @siemens.superelement: "BACnetStructuredViewInterface"
	 * @siemens.superelement: "ConfigurationAppendixableInterface"
	 * @siemens.superelement: "ControlBaseElem"
	 * @siemens.superelement: "ControlInterface"
	 * @siemens.superelement: "ControlNoFormulaElem"
	 * @siemens.superelement: "ControlOutputModeDependentInterface"
	 * @siemens.superelement: "ControlRtBaseElem"
	 * @siemens.superelement: "ControlRtElem"
	 * @siemens.superelement: "EposElement"
	 * @siemens.superelement: "FC20Element"
	 * @siemens.superelement: "ReferenceableInterface"
	 * @siemens.superelement: "ReportControlActivationInterface"
	 * @siemens.superelement: "ReportControlEffectActivationInterface"
	 */
	private static final String[] superElements = {
		"ControlRt5Elem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"ControlBaseElem",
		"ControlInterface",
		"ControlNoFormulaElem",
		"ControlOutputModeDependentInterface",
		"ControlRtBaseElem",
		"ControlRtElem",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface",
		"ReportControlActivationInterface",
		"ReportControlEffectActivationInterface",
	};
	/**
	 * The single description for this class. It is null until first built and afterwards returned
	 * by both getElementTypeDescription() and the static elementTypeDescription().
	 */
	private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Common first step of every public constructor. It ensures the description is built before
     * initArrays and before any loading or decoding.
     */
    protected ControlRt5Elem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Builds the description only when nothing is stored yet. Every later construction reuses
        // that object.
        if (null == elementTypeDescription) createElementTypeDescription();
    }

    //***********************************************************************************************
    /**
     * Constructor called from Loader and
     * from Factory with propertiesAndReferences
     */
    public ControlRt5Elem(final Map propertiesAndReferences) throws QuickletException {
		// Chaining first makes sure the description is available before the arrays and the map are
		// handled.
		this(dsElementInitializerObject);
		// Needs to run before setFields. Running it afterwards would swap in fresh zero-, false-
		// and null-filled arrays and lose what the previous arrays held.
		initArrays();
		// The map is handed over only after the arrays are allocated. If this throws, the
		// exception leaves the constructor and no instance is produced.
		setFields(propertiesAndReferences);
    }
    //***********************************************************************************************

	//***********************************************************************************************
	/**
	 * Constructor for decoding only
	 */
	public ControlRt5Elem(final DecodeData buffer) throws QuickletException {
		// Follows the same order as the map constructor: description first, arrays second,
		// decoding last.
		this(dsElementInitializerObject);
		// decode works on arrays sized 11, 6, 10 and 17 for int, long, boolean and object values,
		// and on a child group list made for 13 groups.
		initArrays();
		// An error during decoding propagates out, and the caller receives no element.
		decode(buffer);
	}
	//***********************************************************************************************

	//***********************************************************************************************
    /**
     * Constructor for creating new elements
     */
    public ControlRt5Elem() throws QuickletException {
		// Sets up the description and the arrays only. Neither setFields nor decode runs for a new
		// element.
		this(dsElementInitializerObject);
		initArrays();
    }
    //***********************************************************************************************

	//***********************************************************************************************
	/* GENERATED CODE, DO NOT CHANGE THIS METHOD !!!
	@siemens.elementTypeDescription.start */
	//***********************************************************************************************
	private static void createElementTypeDescription() {
		// Builds the description in three stages. It begins with three empty local lists and nine
		// commands. Each local list is then appended after the corresponding list from
		// ControlRtBaseElem. Finally, elementServices.createElementTypeDescription is called with
		// Discipline.FIRE, ElementCategory.CTRL_RT5, the name "ControlRt5Elem", false and 57. As
		// the local lists are empty, each merged list holds the base entries in their original
		// order.
		PropertyDescription properties[] = new PropertyDescription[] {

			//*************************************************************************************
			/**
			 * Properties here
			 */
			//*************************************************************************************
		};
		//***********************************************************************************************
		ReferenceDescription references[] = new ReferenceDescription[] {

			//***********************************************************************************************
			/**
			 * References here
			 */
			//***********************************************************************************************
		};
		//***********************************************************************************************
		ChildGroupDescription childGroups[] = new ChildGroupDescription[] {

			//***********************************************************************************************
			/**
			 * Child groups here
			 */
			//***********************************************************************************************
		};
		//***********************************************************************************************
		CommandInfo[] commandInfos = new CommandInfo[] {
			//*******************************************************************************
			//********** from interface ControlRtBaseElem
			//*******************************************************************************
			CommandPoolImpl.rqActivate,
			CommandPoolImpl.rqActivateLimited,
			CommandPoolImpl.rqBeginControlTest,
			CommandPoolImpl.rqDeactivate,
			CommandPoolImpl.rqEndControlTest,
			CommandPoolImpl.rqGetRtCounter,
			CommandPoolImpl.rqOff,
			CommandPoolImpl.rqOn,
			CommandPoolImpl.rqSetCustomerText,
			//*******************************************************************************
			//********** from dependent interfaces, imported but not required
			//*******************************************************************************

			//***********************************************************************************************
			/**
			 * Commands here
			 */
			//***********************************************************************************************
		};
		//***********************************************************************************************
		//********** adding interface properties from ControlRtBaseElem
		//***********************************************************************************************
		PropertyDescription interfaceProperties[] = ControlRtBaseElem.elementTypeDescription().getPropertyList();
		// Sized to the base count plus the local count. For example, 20 base properties and 0
		// local ones give 20 slots.
		PropertyDescription[] newPropertyList = new PropertyDescription[interfaceProperties.length + properties.length];
		// Base properties fill indices 0 to interfaceProperties.length - 1.
		System.arraycopy(interfaceProperties, 0, newPropertyList, 0, interfaceProperties.length);
		// Copies properties.length elements, currently 0, right after the base entries, the
		// position local properties would take.
		System.arraycopy(properties, 0, newPropertyList, interfaceProperties.length, properties.length);
		//***********************************************************************************************
		//********** adding interface references from ControlRtBaseElem
		//**********************************************************************************************
		ReferenceDescription[] interfaceReferences = ControlRtBaseElem.elementTypeDescription().getReferenceList();
		// References are merged the same way: the base list first, then the empty local list.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[interfaceReferences.length + references.length];
		System.arraycopy(interfaceReferences, 0, newReferenceList, 0, interfaceReferences.length);
		// An arraycopy of length 0 at an offset equal to the array length is legal and has no
		// effect.
		System.arraycopy(references, 0, newReferenceList, interfaceReferences.length, references.length);
		//***********************************************************************************************
		//********** adding interface childGroups from ControlRtBaseElem
		//***********************************************************************************************
		ChildGroupDescription[] interfaceChildGroups = ControlRtBaseElem.elementTypeDescription().getChildGroupList();
		// The base accessor is consulted again for this list. The child groups are therefore
		// whatever ControlRtBaseElem.elementTypeDescription() returns on this third call.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[interfaceChildGroups.length + childGroups.length];
		System.arraycopy(interfaceChildGroups, 0, newChildGroupList, 0, interfaceChildGroups.length);
		// With this last merge done, the three arrays and commandInfos are passed to
		// elementServices, and the result becomes the static description.
		System.arraycopy(childGroups, 0, newChildGroupList, interfaceChildGroups.length, childGroups.length);
		//**********************************************************************************************

		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.CTRL_RT5,
			"ControlRt5Elem",
			false,
			57);//noOfDecodeKeys
	}
	//***********************************************************************************************
	/* @siemens.elementTypeDescription.end	... GENERATED CODE end */
	//***********************************************************************************************
	//***********************************************************************************************
	/**
	 * init the internal featureArray
	 * called from ctors
	 */
	private void initArrays() {
		// Array lengths come from the constants. For example, new int[11] creates slots 0 to 10,
		// each holding 0 at first. Every element has its own arrays, while the counts are common.
		featureArray.intProperties				= new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties				= new long[LONG_PROPERTIES_COUNT];
		// Ten boolean slots, each starting false.
		featureArray.booleanProperties			= new boolean[BOOLEAN_PROPERTIES_COUNT];
		// Seventeen object slots, each starting null.
		featureArray.objectProperties			= new Object[OBJECT_PROPERTIES_COUNT];
		// createList is passed 13, the child group count.
		featureArray.childGroupList 			= createList(CHILD_GROUPS_COUNT);
		// Called only after all five feature arrays have been assigned.
		initDerivedPropertiesArrays();
	}
	//***********************************************************************************************
    //***********************************************************************************************
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared description, built by the protected constructor of whichever instance
        // first found it missing.
        return elementTypeDescription;
    }
    //***********************************************************************************************
    //***********************************************************************************************
    public static ElementTypeDescription elementTypeDescription() {
        // Provides the description without needing an instance. Whichever of this call or a
        // constructor comes first performs the build, and later calls return the stored object.
        if (null == elementTypeDescription) createElementTypeDescription();
        return elementTypeDescription;
    }

    //***********************************************************************************************
    public String[] getSuperElements() {
    	// A new array is allocated on every call, sized to the 18 entries of superElements with
    	// this class's name at index 0.
    	String[] arrayToReturn = new String[superElements.length];
        // The copied entries are the same immutable String objects, so changes to the returned
        // array leave the static list unchanged.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    	return arrayToReturn;
    }

	//***********************************************************************************************

    
	/**

	 *
	 *  ControlRt5Elem Command definitions
	 *
	 *
	 * @siemens.mdtpackage Fire::Standard1::Control::ControlRt5Elem
     */
    public static interface Commands extends ControlRtBaseElem.Commands {

    	/**

    	 *
    	 *  Command definitions
    	 *
    	 * @siemens.mdtpackage Fire::Standard1::Control::ControlRt5Elem
         */
    }
    //***********************************************************************************************
    //***********************************************************************************************
}
//**************** EOF ControlRt5Elem_PER_MDT **************************************************************************
//***********************************************************************************************
