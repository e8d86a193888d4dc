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
 * The DeviceAPlusDC1136 Element.
 * <P>
 * An A-Plus device with one input and one output channel.
 */
public class DeviceAPlusDC1136Elem extends DeviceAPlusElem{


	/**
	 * Number of null, false or 0 properties at object creation time.
	 * Used to size initial arrays.
	 */
	private static final int INT_PROPERTIES_COUNT = 15;
	/**
	 * The long, boolean, byte and object counts size the flat feature arrays in initArrays and
	 * must cover every slot used by this class and its superclasses.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	/**
	 * Four child groups: the two inherited from DeviceAPlusElem in slots 0 and 1, then "input" in
	 * slot 2 and "output" in slot 3.
	 */
	private static final int CHILD_GROUPS_COUNT = 4;

	/**
	 * The superclass has two groups and "input" is first in childGroupList, giving 2 + 0 = 2; this
	 * matches the slot given to createChildGroupDescription.
	 */
	protected static final int childGroup_input = 2;
	/**
	 * The output group comes right after input: 2 + 1 = 3, the same slot passed when its
	 * description is created.
	 */
	protected static final int childGroup_output = 3;


	/**
	 * The list of all the super elements that this Element Type refers to.
	 */
	private static final String[] superElements = {
		"DeviceAPlusDC1136Elem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"DeviceAPlusElem",
		"DeviceElem",
		"DeviceInterface",
		"EposElement",
		"FC20Element",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface"
	};

	/**
	 * The Element Type for this Element-Class.
	 * Lazy initialized in the Constructor
	 * @see #DeviceAPlusDC1136Elem(DsElementInitializerObject)
	 * @see #createElementTypeDescription()
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Variable for caching Class for ChildGroup creation.
	 */
	static Class dsElementClass;

	/**
	 * Create an fc20 DSElement.
	 */
	protected DeviceAPlusDC1136Elem(DsElementInitializerObject dsElementInitializerObject) {
		// The superclass constructor runs first so the superclass type description exists before
		// this class merges onto it.
		super(dsElementInitializerObject);
		//only used once per class
		if (DeviceAPlusDC1136Elem.elementTypeDescription==null) {
			// This runs without synchronization, so concurrent first construction may build the
			// description more than once.
			createElementTypeDescription();
		}
	}


	/**
	 * Create an fc20 DsElement.
	 *
	 * @param propertiesAndReferences a function providing the property and reference
	 *                            values
	 * @exception QuickletException if one of the PropertyDescription-Requests
	 *                               to the map fails
	 */
	public DeviceAPlusDC1136Elem(Map propertiesAndReferences) throws QuickletException {
		// Routing through the protected constructor guarantees the type description exists before
		// the fields are set.
		this(AbstractDsElement.dsElementInitializerObject);

		// Allocation must come before setFields, which writes into these arrays.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Create an fc20 DsElement and initialize it using serialized data.
	 *
	 * @param buffer contains the serialized data <code>this</code> - Element.
	 * @exception QuickletException if decoding fails
	 */
	public DeviceAPlusDC1136Elem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);

		// Arrays and derived defaults are prepared first, then decode fills them and may overwrite
		// the defaults.
		initArrays();
		decode(buffer);
	}


	/**
	 * Only the derived properties are set; everything else keeps its array default.
	 */
	public DeviceAPlusDC1136Elem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
	}

	/**
	  * Functional definition of this MdElementType.
	  *
	  *
	  * @see #getInput()
	  * @see #addToInput(ChannelPhysInputAPlusElem)
	  * @see #removeFromInput(ChannelPhysInputAPlusElem)
	  * @see #getOutput()
	  * @see #addToOutput(ChannelPhysOutputAPlusElem)
	  * @see #removeFromOutput(ChannelPhysOutputAPlusElem)
	  */

	private static void createElementTypeDescription() {
		//These are the new property descriptions only.
		PropertyDescription[] propertyList;

		//This is /only/ a derivation of Device!
		ReferenceDescription[] referenceList;

		//These are the new child roles only.
		ChildGroupDescription[] childGroupList;

		//derivation of DeviceAPlusElem
		int []overwrittenPropertyIndexList = {0};

		//construct new property descriptions
		propertyList = new PropertyDescription[1];
		// There are no new references, so the merged list equals the superclass references.
		referenceList = new ReferenceDescription[0];
		// The order here fixes the final group slots: input first, then output.
		childGroupList = new ChildGroupDescription[2];
		// Do static initialization and handle any RuntimeException.
		try {
			// Replaces superclass property 0 with "hwType" stored in int slot 7, the slot
			// initDerivedPropertiesArrays writes.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 33, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		} catch (RuntimeException e) {
			// The exception is logged and rethrown; the description then stays null and a later
			// access will retry.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceAPlusDC1136Elem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "DeviceAPlusDC1136Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// The slot argument 2 must match childGroup_input; the Class lookup is cached on first
		// use.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("input", FeatureCategory.CONFIG, "ChannelPhysInputAPlusElem", true, 1, 1, false, 2, 36, (dsElementClass==null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The slot argument 3 must match childGroup_output.
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("output", FeatureCategory.CONFIG, "ChannelPhysOutputAPlusElem", true, 1, 1, false, 3, 37, (dsElementClass==null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());


		/**
		 * List of commands.
		 */
		CommandInfo[] commandInfos = { CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText };


		// Merge the superclass property list with that of this level in the element hierarchy.
		PropertyDescription[] fatherProperties = DeviceAPlusElem.elementTypeDescription().getPropertyList();
		// Merged size is the superclass count plus new entries minus overwritten ones; with 5
		// superclass properties, 5 + 1 - 1 = 5.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		// Merge the superclass reference list with that of this level in the element hierarchy.
		ReferenceDescription[] fatherReferences = DeviceAPlusElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		// Appending keeps inherited reference indices unchanged.
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		// Merge the superclass child role list with that of this level in the element hierarchy.
		ChildGroupDescription[] fatherChildGroups = DeviceAPlusElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		// Inherited groups come first, which is why input and output start at slot 2.
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// The trailing number differs from sibling device types, so each type gets its own value.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, 
			    	   newReferenceList, 
			    	   newChildGroupList, 
			    	   commandInfos, 
			    	   Discipline.FIRE, ElementCategory.DEVICE_OTHER,
			           "DeviceAPlusDC1136Elem",
			    	   false,
			    	   42);
	}
	

	/**
	 * Fill the arrays for the properties, init derived properties as well.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[DeviceAPlusDC1136Elem.INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[DeviceAPlusDC1136Elem.LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[DeviceAPlusDC1136Elem.BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[DeviceAPlusDC1136Elem.BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[DeviceAPlusDC1136Elem.OBJECT_PROPERTIES_COUNT];
		// The group count must reach childGroup_output (3), or getSingle and addChild on it fail.
		featureArray.childGroupList = createList(DeviceAPlusDC1136Elem.CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	protected void initDerivedPropertiesArrays() {
		// Superclass defaults go first so the hardware type set here wins for slot 7.
		super.initDerivedPropertiesArrays();
		// hardware type of this device
		featureArray.intProperties[7] = 0x11;
	}

	/**
	 * Get the static ElementTypeDescription instance.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// This assumes a constructor already ran, so it can return null if called too early.
		return DeviceAPlusDC1136Elem.elementTypeDescription;
	}

	/**
	 * Get the static ElementTypeDescription instance.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Builds the description on demand so static callers work before any instance exists.
		if (DeviceAPlusDC1136Elem.elementTypeDescription==null) {
			DeviceAPlusDC1136Elem.createElementTypeDescription();
		}
		return DeviceAPlusDC1136Elem.elementTypeDescription;
	}


	/**
	 * Return the names of all super classes.
	 */
	public String[] getSuperElements() {
		// A copy is returned so the shared static list cannot be changed by callers.
		String[] arrayToReturn = new String[DeviceAPlusDC1136Elem.superElements.length];
		System.arraycopy(DeviceAPlusDC1136Elem.superElements, 0, arrayToReturn, 0, DeviceAPlusDC1136Elem.superElements.length);
		return arrayToReturn;
	}



	
	public ChannelPhysInputAPlusElem getInput() {
		// The single child in the input group is cast; a different child type there throws
		// ClassCastException.
		return (ChannelPhysInputAPlusElem)featureArray.childGroupList.getSingle(childGroup_input);

	}
	
	public ChannelPhysOutputAPlusElem getOutput() {
		return (ChannelPhysOutputAPlusElem)featureArray.childGroupList.getSingle(childGroup_output);

	}


	public int addToInput(ChannelPhysInputAPlusElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The static accessor is used so the group description is available even if it has not yet
		// been built.
		return addChild(child, DeviceAPlusDC1136Elem.elementTypeDescription().getChildGroupDescription(childGroup_input));
	}


	public int removeFromInput(ChannelPhysInputAPlusElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, DeviceAPlusDC1136Elem.elementTypeDescription().getChildGroupDescription(childGroup_input));
	}


	public int addToOutput(ChannelPhysOutputAPlusElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, DeviceAPlusDC1136Elem.elementTypeDescription().getChildGroupDescription(childGroup_output));
	}


	public int removeFromOutput(ChannelPhysOutputAPlusElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Uses the same description as addToOutput, so both work on slot 3.
		return removeChild(child, DeviceAPlusDC1136Elem.elementTypeDescription().getChildGroupDescription(childGroup_output));
	}

	/**
	 * Interface for all DataService commands which are available to this element
	 */
	public static interface Commands extends DeviceAPlusElem.Commands {
	}
	
	/**
	 * Load a class by name for ChildGroup creation.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turns a missing class into an Error, which the RuntimeException handler in type
			// creation does not catch.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
