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
 * The DeviceAPlusDC1134 Element.
 * <P>
 * An A-Plus device with one output channel.
 */
public class DeviceAPlusDC1134Elem extends DeviceAPlusElem {
	/**
	 * Number of null, false or 0 properties at object creation time.
	 * Used to size initial arrays.
	 */
	private static final int INT_PROPERTIES_COUNT = 15;
	/**
	 * The long, boolean, byte and object counts size the flat feature arrays in initArrays and
	 * must cover every slot used by this class and its superclasses, or indexed access throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	/**
	 * Three child groups: the two inherited from DeviceAPlusElem in slots 0 and 1, plus "output"
	 * appended after them in slot 2.
	 */
	private static final int CHILD_GROUPS_COUNT = 3;

	/**
	 * Must equal the position of "output" in the merged child group list, which is the
	 * superclass's group count plus its index in childGroupList (2 + 0 = 2), and it matches the
	 * index 2 passed to createChildGroupDescription.
	 */
	protected static final int childGroup_output = 2;


	/**
	 * The list of all the super elements that this Element Type refers to.
	 */
	private static final String[] superElements = {
		"DeviceAPlusDC1134Elem",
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
	 * @see #DeviceAPlusDC1134Elem(DsElementInitializerObject)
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
	protected DeviceAPlusDC1134Elem(DsElementInitializerObject dsElementInitializerObject) {
		// The superclass constructor runs first, so the superclass type description exists before
		// this class merges its own lists onto it.
		super(dsElementInitializerObject);
		//only used once per class
		if (elementTypeDescription==null) {
			// The null check and assignment are not synchronized, so two threads constructing the
			// first instance may both build the description and the last one written wins.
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
	public DeviceAPlusDC1134Elem(Map propertiesAndReferences) throws QuickletException {
		// Every public constructor goes through the protected one, so the type description is in
		// place before any feature array is filled.
		this(AbstractDsElement.dsElementInitializerObject);

		// The arrays must be allocated before setFields writes into them, or the writes hit null
		// arrays.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Create an fc20 DsElement and initialize it using serialized data.
	 *
	 * @param buffer contains the serialized data <code>this</code> - Element.
	 * @exception QuickletException if decoding fails
	 */
	public DeviceAPlusDC1134Elem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);

		// Decoding writes into the feature arrays, so they must exist first; derived defaults set
		// here may then be overwritten by the decoded data.
		initArrays();
		decode(buffer);
	}


	/**
	 * Leaves every property at its array default except the derived ones set in
	 * initDerivedPropertiesArrays.
	 */
	public DeviceAPlusDC1134Elem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
	}

	/**
	  * Functional definition of this MdElementType.
	  *
	  *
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
		// There are no new references, so the merged reference list is an exact copy of the
		// superclass list.
		referenceList = new ReferenceDescription[0];
		childGroupList = new ChildGroupDescription[1];
		// Do static initialization and handle any RuntimeException.
		try {
			// Redefines "hwType" with slot 7 in the int array, replacing superclass property 0 as
			// listed in overwrittenPropertyIndexList.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 33, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		} catch (RuntimeException e) {
			// A failure here is logged and rethrown as a RuntimeException, so type creation aborts
			// and elementTypeDescription stays null; a later call will retry.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceAPlusDC1134Elem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "DeviceAPlusDC1134Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// The Class lookup is cached in dsElementClass so the first call resolves it and later
		// calls reuse it; 2 is the child group slot and must match childGroup_output.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("output", FeatureCategory.CONFIG, "ChannelPhysOutputAPlusElem", true, 1, 1, false, 2, 36, (dsElementClass==null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		/**
		 * List of commands.
		 */
		CommandInfo[] commandInfos = { CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText };

		// Merge the superclass property list with that of this level in the element hierarchy.
		PropertyDescription[] fatherProperties = DeviceAPlusElem.elementTypeDescription().getPropertyList();
		// Merged size is the superclass count plus new entries minus replaced ones; if the
		// superclass has 5 properties, the result is 5 + 1 - 1 = 5.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		// Merge the superclass reference list with that of this level in the element hierarchy.
		ReferenceDescription[] fatherReferences = DeviceAPlusElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		// New references go after the superclass ones so inherited indices keep their positions.
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		// Merge the superclass child role list with that of this level in the element hierarchy.
		ChildGroupDescription[] fatherChildGroups = DeviceAPlusElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		// New child groups go after the inherited ones, which is why the new group indices begin
		// at the superclass group count.
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// The last argument is a per-type number that differs between sibling device types; the
		// class name is given again and should match this class.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, 
		                             		newReferenceList, 
					    			newChildGroupList, 
					    			commandInfos, 
					    			Discipline.FIRE, ElementCategory.DEVICE_OTHER,
					    			"DeviceAPlusDC1134Elem",
					    			false,
					    			41);
	}



	/**
	 * Fill the arrays for the properties, init derived properties as well.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Slot count must reach childGroup_output, or getSingle at that index fails.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Runs after allocation so derived defaults land in the new arrays instead of being wiped
		// out.
		initDerivedPropertiesArrays();

	}

	protected void initDerivedPropertiesArrays() {
		// The superclass defaults are set first so this class's value for slot 7 overrides any
		// inherited one.
		super.initDerivedPropertiesArrays();
		// hardware type of this device
		featureArray.intProperties[7] = 0x1a;
	}

	/**
	 * Get the static ElementTypeDescription instance.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// This relies on a constructor having already built the description, so it does not
		// initialize lazily the way the static accessor does.
		return elementTypeDescription;
	}

	/**
	 * Get the static ElementTypeDescription instance.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Callers can reach this before any instance exists, so it builds the description on first
		// use.
		if (elementTypeDescription==null) {
			DeviceAPlusDC1134Elem.createElementTypeDescription();
		}
		return elementTypeDescription;
	}


	/**
	 * Return the names of all super classes.
	 */
	public String[] getSuperElements() {
		// A copy is returned so callers cannot change the shared static array.
		String[] arrayToReturn = new String[DeviceAPlusDC1134Elem.superElements.length];
		System.arraycopy(DeviceAPlusDC1134Elem.superElements, 0, arrayToReturn, 0, DeviceAPlusDC1134Elem.superElements.length);
		return arrayToReturn;
	}



	
	public ChannelPhysOutputAPlusElem getOutput() {
		// Returns whatever object sits in the single-valued output group, cast to the channel
		// type; a different type there throws ClassCastException.
		return (ChannelPhysOutputAPlusElem)featureArray.childGroupList.getSingle(childGroup_output);

	}


	public int addToOutput(ChannelPhysOutputAPlusElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Goes through the static accessor so the group description exists even if it was never
		// built.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_output));
	}


	public int removeFromOutput(ChannelPhysOutputAPlusElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Uses the same group description as addToOutput, so add and remove act on the same slot.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_output));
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
			// A missing class is turned into an Error, which is not caught by the RuntimeException
			// handler during type creation.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
