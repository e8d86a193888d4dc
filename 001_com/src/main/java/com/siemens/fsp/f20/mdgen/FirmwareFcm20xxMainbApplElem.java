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
 * Firmware element of the FCM20xx main board application (fire discipline, version 40).
 */
public class FirmwareFcm20xxMainbApplElem extends FirmwareWithProxyElem {

	/** number of simple int properties in this element */
	private static final int INT_PROPERTIES_COUNT = 15;
	/** number of simple long properties in this element */
	private static final int LONG_PROPERTIES_COUNT = 4;
	/** number of simple boolean properties in this element */
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	/** number of object (non-simple) properties in this element */
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	/**
	 * number of different childgroups, maximum number of child groups!
	 */
	private static final int CHILD_GROUPS_COUNT = 3;
	/**
	 * superelements of this element
	 */
	static private final String[] superElements = { "FirmwareFcm20xxMainbApplElem", "ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
			"FirmwareElem", "FirmwareUpdateInterface", "FirmwareVersionInterface", "FirmwareWithProxyElem",
			"QbusInterface", "ReferenceableInterface" };
	
	/**
	 * type description of this element
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	
	/**
	 * base constructor, creates the type description on first use
	 */
	protected FirmwareFcm20xxMainbApplElem(DsElementInitializerObject dsElementInitializerObject) {
		// The superclass constructor runs first, so the parent's type description exists before
		// this class builds its own from it.
		super(dsElementInitializerObject);
		// The type description is shared by all instances and built once, on the first
		// construction or the first static lookup.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	/**
	 * constructor with property table
	 * @param propertiesAndReferences table with all properties and references
	 * @throws QuickletException
	 */
	public FirmwareFcm20xxMainbApplElem(Map propertiesAndReferences) throws QuickletException { 
		// The delegating constructor only guarantees the type description. The per-instance arrays
		// are still unsized here.
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays must be allocated and given their defaults before setFields writes into them by
		// index.
		initArrays();
		// Values from the table replace the defaults set by initArrays.
		setFields(propertiesAndReferences);
	}
	/**
	 * Constructor with decode data parameter
	 * @param buffer DecodeData object containing the element information in encoded 
	 *        binary form.
	 * @throws QuickletException
	 */
	public FirmwareFcm20xxMainbApplElem(DecodeData buffer) throws QuickletException
	{
		// The type description must exist before decoding, since decode relies on it.
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays must be sized before decode fills them. Otherwise the decoded values would land
		// in missing or wrongly sized arrays.
		initArrays();
		decode(buffer);
	}

	public FirmwareFcm20xxMainbApplElem() throws QuickletException {
		// Creates an element that holds only the default values from initDerivedPropertiesArrays.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	/**
	 * this method creates a description of all properties, commands and references of this element
	 */
	private static void createElementTypeDescription() { 
		////////////////////////////////////////////////////////////////////////////
		// generating property list (index 0 of the father list is overwritten)
		int[] overwrittenPropertyIndexList = {
		 0
		};
		// Holds this class's one own property, which replaces the parent's property at list index
		// 0 instead of being appended.
		PropertyDescription[] propertyList	= new PropertyDescription[1];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		try { 
			 // Declares "address" as a CONFIG int. It is stored at intProperties index 0 and sits
			 // at position 33 of the property list.
			 propertyList[0] = elementServices.createPropertyDescription("address", ElementPropertyType.INT , 	FeatureCategory.CONFIG, false, true, 1, 1, false,  0, 33, int.class, elementServices.getFeatureCodecInt(), null);


		} 
		catch (RuntimeException e) {
				// Any failure while building a description aborts the type setup. The error is
				// logged and rethrown, so no partial description is stored.
				String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"FirmwareFcm20xxMainbApplElem"}, e);
				log.logp(Level.ERROR, "FirmwareFcm20xxMainbApplElem", "static()", msg.toString());
				throw new RuntimeException(msg);
		}

		////////////////////////////////////////////////////////////////////////////
		// generating command list
		CommandInfo[] commandInfos = { 
		    CommandPoolImpl.rqSetCustomerText, 
		    CommandPoolImpl.rqUpdateIncompatibleFirmware
		};
		// Builds on the parent's description, which that call creates first if it is still
		// missing.
		PropertyDescription[] fatherProperties = FirmwareWithProxyElem.elementTypeDescription().getPropertyList();
		// Each overwritten index replaces a parent entry, so the length stays the parent's length:
		// N + 1 - 1 = N.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		// The array is sized with the same formula, so toArray fills it exactly.
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray( new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length ]);
		ReferenceDescription[] fatherReferences = FirmwareWithProxyElem.elementTypeDescription().getReferenceList();
		// This class declares no references or child groups of its own, so these copies equal the
		// parent's lists.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = FirmwareWithProxyElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// Registered as FIRE discipline, FIRMWARE category, version 40. This result is what later
		// lookups and the constructor null-checks see.
		elementTypeDescription 	= elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.FIRMWARE, "FirmwareFcm20xxMainbApplElem", false, 40);
	}
	/**
	 * initializes all datastructures needed by this object
	 */
	private void initArrays() {
		// Each array size must cover every index used by this class and its ancestors. Here that
		// is 15 ints and 13 objects.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Runs last so that the defaults are written into the freshly allocated arrays.
		initDerivedPropertiesArrays();
	}

	/**
	 * initializes all data of the derived classes (helper-method which ensures
	 * that the derived fields get overwritten correctly and that the common
	 * arrays will not be overwritten)
	 */
	protected void initDerivedPropertiesArrays() {
		// The parent's defaults are set first. The next line then overrides only this class's own
		// slot.
		super.initDerivedPropertiesArrays();
		// The default address is 2, written into the slot that the "address" description maps to,
		// intProperties index 0.
		featureArray.intProperties[0] =  2;           // address
	}	
	
	/**
	 * returns the static elementTypeDescription of this element
	 * @return elementTypeDescription of the current class
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// The type description is static, so every instance returns the same object.
		return elementTypeDescription;
	}
	/**
	 * returns the static elementTypeDescription of this element as static method
	 * @return elementTypeDescription of the current class
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Static callers may arrive before any instance exists, so the description is created here
		// on demand as well.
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
		// Returns a copy so that callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	/**
	 * commands of this element
	 */
	public interface Commands extends FirmwareWithProxyElem.Commands {
		
		}
}
