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
 * Base firmware element of the UART line card (fire discipline, version 35).
 */
public abstract class FirmwareLineCardUartBaseElem extends FirmwareElem {

	/** number of simple int properties in this element */
	private static final int INT_PROPERTIES_COUNT = 12;
	/** number of simple long properties in this element */
	private static final int LONG_PROPERTIES_COUNT = 4;
	/** number of simple boolean properties in this element */
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	/** number of object (non-simple) properties in this element */
	private static final int OBJECT_PROPERTIES_COUNT = 12;
	/**
	 * number of different childgroups, maximum number of child groups!
	 */
	private static final int CHILD_GROUPS_COUNT = 3;
	/**
	 * superelements of this element
	 */
	static private final String[] superElements = { "FirmwareLineCardUartBaseElem", "ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
			"FirmwareElem", "FirmwareUpdateInterface", "FirmwareVersionInterface",
			"ReferenceableInterface" };
	
	/**
	 * type description of this element
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	
	/**
	 * base constructor, creates the type description on first use
	 */
	protected FirmwareLineCardUartBaseElem(DsElementInitializerObject dsElementInitializerObject) {
		// The parent's constructor runs first, so FirmwareElem's type description is available
		// when this class builds its own.
		super(dsElementInitializerObject);
		// The description is built once and shared by this class and all of its instances.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	/**
	 * constructor with property table
	 * @param propertiesAndReferences table with all properties and references
	 * @throws QuickletException
	 */
	public FirmwareLineCardUartBaseElem(Map propertiesAndReferences) throws QuickletException { 
		// The arrays are allocated only after the delegating constructor has guaranteed the type
		// description.
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays must be sized and defaulted before setFields writes into them by index.
		initArrays();
		setFields(propertiesAndReferences);
	}
	/**
	 * Constructor with decode data parameter
	 * @param buffer DecodeData object containing the element information in encoded 
	 *        binary form.
	 * @throws QuickletException
	 */
	public FirmwareLineCardUartBaseElem(DecodeData buffer) throws QuickletException
	{
		// The type description is guaranteed before the buffer is decoded.
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays must exist before decode fills them, so this call comes before decode.
		initArrays();
		decode(buffer);
	}

	public FirmwareLineCardUartBaseElem() throws QuickletException {
		// The class is abstract, so this constructor only runs as part of creating a subclass
		// instance.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	/**
	 * this method creates a description of all properties, commands and references of this element
	 */
	private static void createElementTypeDescription() { 
		////////////////////////////////////////////////////////////////////////////
		// generating property list
		PropertyDescription[] propertyList	= new PropertyDescription[0];
		// No own properties, references or child groups are declared. Every merged list below
		// therefore equals FirmwareElem's list.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		////////////////////////////////////////////////////////////////////////////
		// generating command list
		CommandInfo[] commandInfos = { 
		    CommandPoolImpl.rqSetCustomerText, 
		    CommandPoolImpl.rqUpdateIncompatibleFirmware
		};
		// Requesting the parent's description creates it first if it is still missing.
		PropertyDescription[] fatherProperties = FirmwareElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		// Parent entries come first, so their positions are unchanged. Any own entries would be
		// appended after them.
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		ReferenceDescription[] fatherReferences = FirmwareElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = FirmwareElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// Registered as FIRE discipline, UNDEFINED category, version 35. Subclasses extend this
		// description.
		elementTypeDescription 	= elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "FirmwareLineCardUartBaseElem", false, 35);
	}
	/**
	 * initializes all datastructures needed by this object
	 */
	private void initArrays() {
		// Sizes are 12 ints and 12 objects. Subclasses append their own slots after these indices.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Runs last, so the defaults written through the overridable hook land in the new arrays.
		initDerivedPropertiesArrays();
	}

	/**
	 * returns the static elementTypeDescription of this element
	 * @return elementTypeDescription of the current class
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the static description, which is shared by every instance.
		return elementTypeDescription;
	}
	/**
	 * returns the static elementTypeDescription of this element as static method
	 * @return elementTypeDescription of the current class
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Subclasses call this statically before any instance exists, so the description is
		// created on demand.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	/**
	 * returns the superelements of this element
	 * @return Array with references to all superelements of this element
	 */
	public String[] getSuperElements() {
		// Returns a copy so that the static array cannot be changed through the result.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	/**
	 * commands of this element
	 */
	public interface Commands extends FirmwareElem.Commands {
		
		}
}
