/*
 * Defines a fire-discipline element type that contributes no properties, references or child
 * groups of its own beyond ControlRtBaseElem. It registers the base lists together with nine
 * commands under ElementCategory.CTRL_RT2. One static ElementTypeDescription is shared by every
 * instance and is built lazily, by whichever comes first: a constructor call or a call to the
 * static elementTypeDescription() accessor. Each public constructor chains to the protected one so
 * the description exists, allocates the per-instance feature arrays, and only then hands a map to
 * setFields or a buffer to decode, or stops there for a new element. The nested Commands interface
 * declares nothing beyond what it inherits.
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
public class ControlRt2Elem extends ControlRtBaseElem {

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
	 * @siemens.superelement: "ControlRt2Elem"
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
		"ControlRt2Elem",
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
	 * Shared by all instances and read by both getElementTypeDescription() and the static
	 * elementTypeDescription(). It stays null until createElementTypeDescription() assigns it, and
	 * after that first assignment the null checks skip any rebuild.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Every public constructor goes through this one with dsElementInitializerObject. That puts
	 * the type description in place before initArrays, setFields or decode run.
	 */
	protected ControlRt2Elem(final DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Only the first construction finds the field null and builds the description. Later
		// instances see it set and reuse the same object.
		if (null == elementTypeDescription) {
			createElementTypeDescription();
		}
	}


	//***********************************************************************************************
	//***********************************************************************************************
	/**
	 * Constructor called from Loader and
	 * from Factory with propertiesAndReferences
	 */
	public ControlRt2Elem(final Map propertiesAndReferences) throws QuickletException {
		// Chaining first guarantees the static description exists before the arrays are sized and
		// the map is applied.
		this(dsElementInitializerObject);
		// Allocates fresh arrays sized by the count constants. Calling it after setFields would
		// swap in new zero-, false- and null-filled arrays and drop whatever had been stored in
		// the old ones.
		initArrays();
		// Receives the raw map only after the arrays exist. If it throws, the exception escapes
		// the constructor and the caller gets no instance.
		setFields(propertiesAndReferences);
	}
	//***********************************************************************************************

	//***********************************************************************************************
	/**
	 * Constructor for decoding only
	 */
	public ControlRt2Elem(final DecodeData buffer) throws QuickletException {
		// Same order as the map constructor: description first, then arrays, then decoding.
		this(dsElementInitializerObject);
		// Allocated before decode sees the buffer, so decode works on arrays already sized 11, 6,
		// 10, 17 and 13 for ints, longs, booleans, objects and child groups.
		initArrays();
		// An exception thrown while decoding leaves the caller with no element, just as a failing
		// setFields does in the map constructor.
		decode(buffer);
	}
	//***********************************************************************************************


	//***********************************************************************************************
	/**
	 * Constructor for creating new elements
	 */
	public ControlRt2Elem() throws QuickletException {
		// No setFields or decode step follows, so a new element carries only what initArrays sets
		// up.
		this(dsElementInitializerObject);
		initArrays();
	}
	//***********************************************************************************************

	//***********************************************************************************************
	/* GENERATED CODE, DO NOT CHANGE THIS METHOD !!!
AdaptFso	 @siemens.elementTypeDescription.start */


	//***********************************************************************************************
	private static void createElementTypeDescription() {
		// Builds the description in three stages. First come empty local lists for properties,
		// references and child groups, plus a fixed list of nine commands. Next, each local list
		// is appended after the matching list from ControlRtBaseElem. Last, one call to
		// elementServices.createElementTypeDescription passes Discipline.FIRE,
		// ElementCategory.CTRL_RT2, the type name, false and 57. Because the local lists are
		// empty, the merged lists hold exactly the base entries in the base order.
		final PropertyDescription[] propertyList = new PropertyDescription[]{

			//*************************************************************************************
			/**
			 * Properties here
			 */
			//*************************************************************************************
		};
		//***********************************************************************************************
		final ReferenceDescription[] referenceList = new ReferenceDescription[]{

			//***********************************************************************************************
			/**
			 * References here
			 */
			//***********************************************************************************************
		};
		//***********************************************************************************************
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{

			//***********************************************************************************************
			/**
			 * Child groups here
			 */
			//***********************************************************************************************
		};
		//***********************************************************************************************
		final CommandInfo[] commandInfos = new CommandInfo[]{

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
		// Sized as base count plus local count. With, say, 20 base properties and the empty local
		// list, the new array has 20 + 0 = 20 slots.
		PropertyDescription[] newPropertyList = new PropertyDescription[interfaceProperties.length + propertyList.length];
		// Base entries go first, at indices 0 to interfaceProperties.length - 1, so any property
		// added to the local list would follow them.
		System.arraycopy(interfaceProperties, 0, newPropertyList, 0, interfaceProperties.length);
		// Copying propertyList.length elements, here 0, changes nothing. The offset
		// interfaceProperties.length marks where local entries would start if the list held any.
		System.arraycopy(propertyList, 0, newPropertyList, interfaceProperties.length, propertyList.length);
		//***********************************************************************************************
		//********** adding interface references from ControlRtBaseElem
		//**********************************************************************************************
		ReferenceDescription[] interfaceReferences = ControlRtBaseElem.elementTypeDescription().getReferenceList();
		// References use the same concatenation. Base references come first, then the local list,
		// which is empty here, so the result is a fresh array holding the base references.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[interfaceReferences.length + referenceList.length];
		System.arraycopy(interfaceReferences, 0, newReferenceList, 0, interfaceReferences.length);
		// With an empty references list this copies nothing. A System.arraycopy of length 0 is
		// valid even at an offset equal to the destination length.
		System.arraycopy(referenceList, 0, newReferenceList, interfaceReferences.length, referenceList.length);
		//***********************************************************************************************
		//********** adding interface childGroups from ControlRtBaseElem
		//***********************************************************************************************
		ChildGroupDescription[] interfaceChildGroups = ControlRtBaseElem.elementTypeDescription().getChildGroupList();
		// Child groups follow the same pattern. The base accessor is called again here rather than
		// kept in a local, so each of the three lists is read from whatever
		// ControlRtBaseElem.elementTypeDescription() returns at that call.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[interfaceChildGroups.length + childGroupList.length];
		System.arraycopy(interfaceChildGroups, 0, newChildGroupList, 0, interfaceChildGroups.length);
		// After this copy, the three merged arrays and commandInfos go to elementServices. The
		// returned description is stored in the static field, which ends the lazy build.
		System.arraycopy(childGroupList, 0, newChildGroupList, interfaceChildGroups.length, childGroupList.length);
		//**********************************************************************************************
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.CTRL_RT2,
			"ControlRt2Elem",
			false,
			57);//noOfDecodeKeys

		//*************************************************************************************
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
		// The five constants fix the array lengths. For example, new int[11] gives slots 0 to 10,
		// each starting at 0. The constants are shared, but each element gets its own arrays.
		featureArray.intProperties		= new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties		= new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties	= new boolean[BOOLEAN_PROPERTIES_COUNT];
		// Seventeen object slots, all starting null.
		featureArray.objectProperties	= new Object[OBJECT_PROPERTIES_COUNT];
		// createList is handed the child group count of 13.
		featureArray.childGroupList		= createList(CHILD_GROUPS_COUNT);
		// Runs last, after all five feature arrays have been assigned.
		initDerivedPropertiesArrays();
	}
	//***********************************************************************************************



	//***********************************************************************************************
	//***********************************************************************************************
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the shared static description. Any instance has passed through the protected
		// constructor, which builds the description when absent, so callers get the object created
		// on first use.
		return elementTypeDescription;
	}
	//***********************************************************************************************
	//***********************************************************************************************
	public static ElementTypeDescription elementTypeDescription() {
		// Lets code obtain the description without an instance. The first call to this or to any
		// constructor builds it, and later calls return the same object.
		if (null == elementTypeDescription) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	//***********************************************************************************************
	public String[] getSuperElements() {
		// Returns a fresh array of the same length, 18 names with this class's own name first, on
		// each call. Writes into the result therefore cannot alter the static superElements list.
		final String[] arrayToReturn = new String[superElements.length];
		// Copies references to the same String objects. Since strings are immutable, this shallow
		// copy is enough to keep the static list unchanged.
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}


	//***********************************************************************************************

	/**
	 *
	 *  ControlRt2Elem Command definitions
	 *
	 *
	 * @siemens.mdtpackage Fire::Standard1::Control::ControlRt2Elem
	 */
	public interface Commands extends ControlRtBaseElem.Commands {

		/**
		 *
		 *  Command definitions
		 *
		 * @siemens.mdtpackage Fire::Standard1::Control::ControlRt2Elem
		 */

//***********************************************************************************************
	}

	//***********************************************************************************************
	//***********************************************************************************************
}
//**************** EOF ControlRt2Elem_PER_MDT **************************************************************************
//***********************************************************************************************
