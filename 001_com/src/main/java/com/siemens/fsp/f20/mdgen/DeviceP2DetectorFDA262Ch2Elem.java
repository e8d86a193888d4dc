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

public class DeviceP2DetectorFDA262Ch2Elem extends DeviceP2DetectorFDAWithoutPSElem
                              implements  MaxCurrentCapabilityInterface 
{
	/** property array size of int properties */
	private static final int INT_PROPERTIES_COUNT = 22;
	/** property array size of long properties */
	private static final int LONG_PROPERTIES_COUNT = 5;
	/** property array size of boolean properties */
	private static final int BOOLEAN_PROPERTIES_COUNT = 7;
	/** property index for is1500mASupported */
	protected static final int BOOLEAN_is1500mASupported = 6;
	/** property array size of byte properties */
	private static final int BYTE_PROPERTIES_COUNT = 1;
	/** property array size of object properties */
	private static final int OBJECT_PROPERTIES_COUNT = 14;
	/** child groups array size */
	private static final int CHILD_GROUPS_COUNT = 6;
	/** references array size */
	private static final int REFERENCES_COUNT = 1;
	
	/** list of super elements and interfaces */
	private static final String[] superElements = {
		"DeviceP2DetectorFDA262Ch2Elem",
		"ApplicationObjectInterface",
		"AutoConfigurationInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"DeviceElem",
		"DeviceInterface",
		"DeviceP2DetectorElem",
		"DeviceP2DetectorFDAWithoutPSElem",
		"DeviceP2Elem",
		"DiagnosticDetectorSoilingInterface",
		"EposElement",
		"ExchangeDateInterface",
		"FC20Element",
		"FixPointP2Interface",
		"MaxCurrentCapabilityInterface",
		"PairedDeviceInterface",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface",
		"SintesoVersionInterface"
	};

	/** element type description object */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * Create element object.
	 * @param initObject initializer object passed to the super element
	 */
	protected DeviceP2DetectorFDA262Ch2Elem(DsElementInitializerObject initObject) {
		super(initObject);
		
		// The static description is built lazily on first construction. The check is not
		// synchronized, so two threads may each build it, and the last assignment wins.
		if(elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/**
	 * Create element object.
	 * @param propertiesAndReferences HashMap containing property and references of this element.
	 * @exception QuickletException
	 */
	public DeviceP2DetectorFDA262Ch2Elem(Map propertiesAndReferences) throws QuickletException {
		// Delegating first runs the shared setup; the arrays must be allocated before setFields
		// writes into them.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);	
	}	
	
	/**
	 * Create element object.
	 * @param buffer Buffer containing saved element properties
	 * @exception QuickletException
	 */
	public DeviceP2DetectorFDA262Ch2Elem(DecodeData buffer)  throws QuickletException {
		// The arrays must exist before decode fills them from the buffer.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Create element object.
	 * @exception QuickletException
	 */
	public DeviceP2DetectorFDA262Ch2Elem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Creates the element type description.
	 */
	private static void createElementTypeDescription() {
		
		PropertyDescription[] propertyList = null;
		ReferenceDescription[] referenceList = null;
		ChildGroupDescription[] childGroupList = null;
		CommandInfo[] commandInfos = null;
		
		// Entry 0 of this class's own property list (hwSubType) replaces an inherited entry
		// instead of being appended, so the merged list has one fewer entry than father plus own.
		int[] overwrittenPropertyIndexList = {0};
		
		propertyList = new PropertyDescription[2];
		referenceList = new ReferenceDescription[0];
		childGroupList = new ChildGroupDescription[0];
		
		try {
			propertyList[0] = elementServices.createPropertyDescription(
				"hwSubType", 
				ElementPropertyType.INT, 
				FeatureCategory.CONFIG, 
				false, 
				true, 
				1, 
				1, 
				false, 
				16, 
				46, 
				int.class, 
				elementServices.getFeatureCodecInt(), 
				null);
			propertyList[1] = elementServices.createPropertyDescription(
				"is1500mASupported", 
				ElementPropertyType.BOOLEAN, 
				FeatureCategory.CONFIG, 
				false, 
				true, 
				1, 
				1, 
				false, 
				6, 
				47, 
				boolean.class, 
				elementServices.getFeatureCodecBoolean(), 
				null);
		}
		catch (RuntimeException e) {
			// A failure while describing the properties is logged and rethrown as a
			// RuntimeException, so no element of this type can be set up.
			String[] args = {"DeviceP2DetectorFDA262Ch2Elem"};
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, args, e);
			log.logp(Level.ERROR, "DeviceP2DetectorFDA262Ch2Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// create the commandinfos
		
		commandInfos = new CommandInfo[] {
		    CommandPoolImpl.rqDisableRawDataLogging,
		    CommandPoolImpl.rqEnableRawDataSet1Logging,
		    CommandPoolImpl.rqEnableRawDataSet2Logging,
		    CommandPoolImpl.rqEnableRawDataSet3Logging,
		    CommandPoolImpl.rqRemoveDevice,
		    CommandPoolImpl.rqReportSoiling,
		    CommandPoolImpl.rqSetCustomerText
		};
		
		// Inherited property, reference and child-group lists come from the parent type's
		// description, which is built first if needed.
		PropertyDescription[] fatherProperties = DeviceP2DetectorFDAWithoutPSElem.elementTypeDescription().getPropertyList();
		List propertyVector = copyFeatureList(fatherProperties, 
			 propertyList,
			 overwrittenPropertyIndexList, 
			 fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		// Merged size is father count + 2 own - 1 overwritten; for example, 60 inherited
		// properties give 61 entries here.
		propertyList = new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length];
		propertyList = (PropertyDescription[]) propertyVector.toArray(propertyList);
		
		ReferenceDescription[] fatherReferences = DeviceP2DetectorFDAWithoutPSElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] tempReferenceList = referenceList;
		// Inherited references come first and this type's own follow, so inherited indices stay
		// valid. The own reference and child-group lists are empty here, so these are plain
		// copies.
		referenceList = new ReferenceDescription[fatherReferences.length + tempReferenceList.length];
		System.arraycopy(fatherReferences, 0, referenceList, 0, fatherReferences.length);
		System.arraycopy(tempReferenceList, 0, referenceList, fatherReferences.length, tempReferenceList.length);
		
		ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorFDAWithoutPSElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] tempChildGroupList = childGroupList;
		childGroupList = new ChildGroupDescription[fatherChildGroups.length + tempChildGroupList.length];
		System.arraycopy(fatherChildGroups, 0, childGroupList, 0, fatherChildGroups.length);
		System.arraycopy(tempChildGroupList, 0, childGroupList, fatherChildGroups.length, tempChildGroupList.length);
		
		// The type is registered under the fire discipline and the DEVICE_P2_EN category, with the
		// seven commands listed above.
		elementTypeDescription = elementServices.createElementTypeDescription(
		    propertyList,
		    referenceList,
		    childGroupList,
		    commandInfos,
			Discipline.FIRE,
			ElementCategory.DEVICE_P2_EN,
			"DeviceP2DetectorFDA262Ch2Elem",
			false,
			64);
	}
	
	/**
	 * Initialize the element arrays for property, referenece, childgroup, etc.
	 */
	private void initArrays() {
		
		// Each array size must cover every index used by this class and its parents, e.g. the
		// boolean size of 7 holds index 6 for is1500mASupported.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		
		initDerivedPropertiesArrays();
	}

	/**
	 * Initialize arrays for the "derived" element properties.
	 */
	protected void initDerivedPropertiesArrays() {
		// The parent defaults are set first so the defaults below override them. hwSubType
		// defaults to 10 in int slot 16, the index given in its property description;
		// is1500mASupported defaults to true.
		super.initDerivedPropertiesArrays();
		
		// set default values for boolean properties
		featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;

		// set default value for hwSubType
		featureArray.intProperties[16] = 10;
	}	

	/**
	 * Get the ElementTypeDescription object which contains data type information for this element type.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Get the ElementTypeDescription object which contains data type information for this element type.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if(elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Get a list of super elements of this element and its super elements
	 */
	public String[] getSuperElements() {
		// A copy is returned so callers cannot change the shared static list.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	// general getter for property is1500mASupported

	public boolean getIs1500mASupported() {
		return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
	}

	// general setter for property is1500mASupported
	public final boolean setIs1500mASupported(boolean newValue) {
		// The compare, write and store run under the element's lock so concurrent setters cannot
		// interleave them.
		synchronized (this) {
			// Setting the current value again stores nothing, notifies nobody and still returns
			// true.
			if (newValue != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
				featureArray.booleanProperties[BOOLEAN_is1500mASupported] = newValue;
				// When storing fails, the new value stays in the array but watches are not
				// notified and false is returned.
				PropertyDescription propDesc = getElementTypeDescription().getPropertyList()[46];
				if (!storePersistentValue(propDesc, 46)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
		}
		return true;
	}
	/**
	 * Returns all commands accepted by this element type and its super element types.
	 */
	public interface Commands extends  DeviceP2DetectorFDAWithoutPSElem.Commands, 	
                                        MaxCurrentCapabilityInterface.Commands 
    {
	}
}
