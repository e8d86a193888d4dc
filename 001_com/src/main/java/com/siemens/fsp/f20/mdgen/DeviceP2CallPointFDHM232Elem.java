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
 * MetaClass-DeviceP2CallPointFDHM232
 * Call point device element with the is1500mASupported, isExternalAiOperationDisabled
 * and isInternalAiOperationDisabled properties.
 */
public class DeviceP2CallPointFDHM232Elem extends DeviceP2CallPointWithAiElem 
                                            implements InternalAiOperationModeInterface, ExternalAiOperationModeInterface,
                                            AutoConfigurationInterface, MaxCurrentCapabilityInterface {

	/**
	 * These counts size the per-instance feature arrays in initArrays and include the slots used
	 * by parent classes.
	 */
	private static final int INT_PROPERTIES_COUNT = 20;
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 10;
	/**
	 * These are slot indices into booleanProperties, matching the feature indices 7, 8 and 9 given
	 * in the property descriptions.
	 */
	protected static final int BOOLEAN_is1500mASupported = 7;
	protected static final int BOOLEAN_isExternalAiOperationDisabled = 8;
	protected static final int BOOLEAN_isInternalAiOperationDisabled = 9;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 14;
	
	private static final int CHILD_GROUPS_COUNT = 6;
	private static final int REFERENCES_COUNT = 1;
	
	private static final String[] superElements = new String[]{
		"DeviceP2CallPointFDHM232Elem", 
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
		"DeviceP2CallPointElem", 
		"DeviceP2CallPointWithAiElem", 
		"DeviceP2Elem", 
		"EposElement", 
		"ExchangeDateInterface", 
		"ExternalAiBaseInterface", 
		"ExternalAiInterface", 
		"ExternalAiOperationModeInterface", 
		"FC20Element", 
		"FixPointP2Interface", 
		"InternalAiOperationModeInterface", 
		"MaxCurrentCapabilityInterface", 
		"PairedDeviceInterface", 
		"PhysicalElemInterface", 
		"QbusInterface", 
		"ReferenceableInterface", 
		"SintesoVersionInterface"};
	
	private static ElementTypeDescription elementTypeDescription = null;

/**
 * constructor without codec
 * @param dsElementInitializerObject only of type DsElementInitializerObject
 */
	protected DeviceP2CallPointFDHM232Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// The shared description is created lazily by the first instance. The null check is not
		// synchronized, so two threads constructing the first instances at the same time may each
		// build it, and the last assignment wins.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		} 
	}
	
	
/**
 * Initializes the element by decoding the data contained in propertiesAndReferences. 
 * This map contains all properties and references of this element in raw form.
 */	 
	public DeviceP2CallPointFDHM232Elem(Map propertiesAndReferences) throws QuickletException {
		// The initializer constructor runs first so the type description exists before the arrays
		// are sized and the raw map is decoded into them.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	public DeviceP2CallPointFDHM232Elem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// initArrays must run before decode so the feature arrays exist and already hold the
		// default values for anything the buffer does not set.
		decode(buffer);
	}
	
// create an element with default values	
	public DeviceP2CallPointFDHM232Elem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// The element keeps the defaults set in initDerivedPropertiesArrays; nothing is decoded.
		initArrays();
	}
	
	private static void createElementTypeDescription() {
		// list of indices of overwritten PropertyDescription
		// overwrittenPropertyIndexList must be sorted, smallest index first
		int[] overwrittenPropertyIndexList = new int[]{0, 1};
		
		// PropertyList for feature, which are added (property index 0 is first one)
		PropertyDescription[] propertyList = new PropertyDescription[5];
		
		// ReferenceList for feature, which are added (reference index 0 is first one)
		ReferenceDescription[] referenceList = new ReferenceDescription[]{};
		
		// ChildGroupList for feature, which are added (childgroup index 0 is first one)
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{	
		};

		// A RuntimeException from any description call is logged and rethrown as a new
		// RuntimeException, so a partly filled propertyList is never used to build the type.
		try {
			// pos 0: hwSubType (overwritten)
			propertyList[0]= 	AbstractDsElement.elementServices.createPropertyDescription(
								"hwSubType",  
								ElementPropertyType.INT,
								FeatureCategory.CONFIG,
								false,
								true,
								1,
								1,
								false,
								16,
								45,	
								int.class,
								AbstractDsElement.elementServices.getFeatureCodecInt(),
								null);
			// pos 1: hwType (overwritten)
			propertyList[1]= 	AbstractDsElement.elementServices.createPropertyDescription(
								"hwType",  
								ElementPropertyType.INT,
								FeatureCategory.CONFIG,
								false,
								true,
								1,
								1,
								false,
								7,
								46,	
								int.class,
								AbstractDsElement.elementServices.getFeatureCodecInt(),
								null);
			// pos 2: 1500mA support
			propertyList[2]= 	AbstractDsElement.elementServices.createPropertyDescription(
								"is1500mASupported",  
								ElementPropertyType.BOOLEAN,
								FeatureCategory.CONFIG,
								false,
								true,
								1,
								1,
								false,
								7,
								47,	
								boolean.class,
								AbstractDsElement.elementServices.getFeatureCodecBoolean(),
								null);
			// pos 3: isExternalAiOperationDisabled 
			propertyList[3]= 	AbstractDsElement.elementServices.createPropertyDescription(
								"isExternalAiOperationDisabled",  
								ElementPropertyType.BOOLEAN,
								FeatureCategory.CONFIG,
								false,
								true,
								1,
								1,
								false,
								8,
								48,	
								boolean.class,
								AbstractDsElement.elementServices.getFeatureCodecBoolean(),
								null);
			// pos 4: isInternalAiOperationDisabled 
			propertyList[4]= 	AbstractDsElement.elementServices.createPropertyDescription(
								"isInternalAiOperationDisabled",  
								ElementPropertyType.BOOLEAN,
								FeatureCategory.CONFIG,
								false,
								true,
								1,
								1,
								false,
								9,
								49,	
								boolean.class,
								AbstractDsElement.elementServices.getFeatureCodecBoolean(),
								null);
		} catch (RuntimeException rte) {
			// this error is only programming failure
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceP2CallPointFDHM232Elem"}, rte);    
			AbstractDsElement.log.logp(Level.ERROR, "DeviceP2CallPointFDHM232Elem", "static()", msg.toString());    
			throw new RuntimeException(msg);
		}

		// Commands, which are added (command index 0 is first one)
		CommandInfo[]  commandInfos = 
						new CommandInfo[]{
							CommandPoolImpl.rqDisableRawDataLogging,
							CommandPoolImpl.rqEnableRawDataSet1Logging,
							CommandPoolImpl.rqEnableRawDataSet2Logging,
							CommandPoolImpl.rqEnableRawDataSet3Logging,
							CommandPoolImpl.rqRemoveDevice,
							CommandPoolImpl.rqSetCustomerText,
						};

		// The parent's static description must exist before this one is built; the parent's
		// elementTypeDescription() is called so that it is created on demand if needed.
		PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.DeviceP2CallPointWithAiElem.elementTypeDescription().getPropertyList();
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
													propertyList,
													overwrittenPropertyIndexList,
													fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = 	(PropertyDescription[])newPropertys.toArray(
													new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

		// inherited references followed by the added ones
		ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.DeviceP2CallPointWithAiElem.elementTypeDescription().getReferenceList();
		// Inherited references come first so their indices stay the same as in the parent;
		// referenceList is empty here, so the result is a copy of the parent list.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// inherited child groups followed by the added ones
		ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.DeviceP2CallPointWithAiElem.elementTypeDescription().getChildGroupList();
		// Inherited child groups keep their parent indices; childGroupList is empty here, so the
		// result is a copy of the parent list.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// The finished property, reference, child group and command lists are combined into the
		// one shared description for all instances of this class.
		elementTypeDescription =  	AbstractDsElement.elementServices.createElementTypeDescription(
								newPropertyList,
								newReferenceList,
								newChildGroupList,
								commandInfos,
								Discipline.FIRE,
								ElementCategory.DEVICE_P2_EN,
								"DeviceP2CallPointFDHM232Elem",
								false,
								63);
	}
	
	/**
	 * Creates all necessary arrays within the FeatureArray.
	 */	
	private void initArrays() {
		// The array sizes must cover every index used by this class and its parents; the boolean
		// slots 7 to 9 require BOOLEAN_PROPERTIES_COUNT to be at least 10.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		// The derived defaults are applied after every array exists, because they write directly
		// into the int and boolean arrays.
		initDerivedPropertiesArrays();
	}
	
	/**
	 * Initialize method for derived properties
	 */	
	protected void initDerivedPropertiesArrays() {
		
		// The parent defaults are set first so the values below override any parent default at the
		// same slot.
		super.initDerivedPropertiesArrays();
  	  	// By default 1500mA support is on and both AI operation modes are enabled.
  	  	featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
 	  	featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = false;
 	  	featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
		// Init hwSubType property
	  	featureArray.intProperties[16] = 1;
	  	 // Init hwType property
	  	featureArray.intProperties[7] = 83;
	}
	
	/**
	 * Returns the ElementTypeDescription of this class.
	 * This method can be overriden by subclasses like instance specific element types.
	 * returns the ElementTypeDescription of this class.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Returns the ElementTypeDescription of this class.
	 * This method can be used to read the specification of the element type.
	 * This method will not be used internal, use getElementTypeDescription() for this.
	 * returns the ElementTypeDescription of this class.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		
		// Static access builds the description without needing an instance, using the same lazy
		// path as the constructor.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * Returns array of super element names.
	 */
	public String[] getSuperElements() {
		
		// A copy is returned so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	/**
	 * Returns "is1500mASupported" property.
	 */
	public boolean getIs1500mASupported() {
		return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
	}

	/**
	 * Returns "isExternalAiOperationDisabled" property.
	 */
	public boolean getIsExternalAiOperationDisabled() {
		return featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled];
	}
	
	/**
	 * Returns "isInternalAiOperationDisabled" property.
	 */
	public boolean getIsInternalAiOperationDisabled() {
		return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
	}
	
	/**
	 * Sets "is1500mASupported" property.
	 * @param is1500mASupported new value for property
	 */
	public final boolean setIs1500mASupported(boolean is1500mASupported) {
		synchronized(this) {
			// An unchanged value returns true without storing or notifying, so repeated calls with
			// the same value have no side effects.
			if (is1500mASupported != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
				featureArray.booleanProperties[BOOLEAN_is1500mASupported] = is1500mASupported;
				// The value is written to the field before it is stored, so when
				// storePersistentValue fails the method returns false and the field still holds
				// the new value; watchers are notified only after a successful store.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	
	/**
	 * Sets "isExternalAiOperationDisabled" property.
	 * @param isExternalAiOperationDisabled new value for property
	 */
	public final boolean setIsExternalAiOperationDisabled(boolean isExternalAiOperationDisabled) {
		synchronized(this) {
			if (isExternalAiOperationDisabled != featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled]) {
				featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = isExternalAiOperationDisabled;
				// Same order as the other setters: field first, then the store of property list
				// entry 46, then notification on success only.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	
	/**
	 * Sets "isInternalAiOperationDisabled" property.
	 * @param isInternalAiOperationDisabled new value for property
	 */
	public final boolean setIsInternalAiOperationDisabled(boolean isInternalAiOperationDisabled) {
		synchronized(this) {
			if (isInternalAiOperationDisabled != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
				featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = isInternalAiOperationDisabled;
				// Same order as the other setters: field first, then the store of property list
				// entry 47, then notification on success only.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	
	/**
	 * This interface gathers the command sets of every interface the element implements under one
	 * type.
	 */
	public interface Commands extends AutoConfigurationInterface.Commands, DeviceP2CallPointWithAiElem.Commands, ExternalAiOperationModeInterface.Commands, InternalAiOperationModeInterface.Commands, MaxCurrentCapabilityInterface.Commands {
	}
}
