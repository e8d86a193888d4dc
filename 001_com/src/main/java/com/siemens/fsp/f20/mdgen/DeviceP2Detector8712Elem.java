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

public class DeviceP2Detector8712Elem extends DeviceP2DetectorElem implements InternalAiOperationModeInterface, ExternalAiOrBaseSounderInterface, AutoConfigurationInterface, InternalAiHSeriesInterface, DiagnosticDetectorTemperatureInterface, TSMTestableThermalInterface{
	/*======= Quicklet-Specific variables =======*/
	private static final int INT_PROPERTIES_COUNT = 20;
	/**
	 * The index constants below are slot positions inside the feature arrays. They are shared with
	 * the parent layouts and the property descriptions.
	 */
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 6;
	protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;
	protected static final int BOOLEAN_isInternalAiOperationDisabled = 5;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 15;
	protected static final int OBJECT_baseSounderDirectActivation = 13;
	protected static final int OBJECT_externalAiDirectActivation = 14;
	private static final int CHILD_GROUPS_COUNT = 6;
	protected static final int childGroup_genericChannel = 4;
	protected static final int childGroup_sensor = 5;
	private static final int REFERENCES_COUNT = 1;
	/*================= LISTS ===================*/
	private static final String[] superElements = {"DeviceP2Detector8712Elem",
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
	"DeviceP2Elem",
	"DiagnosticDetectorTemperatureInterface",
	"EposElement",
	"ExchangeDateInterface",
	"ExternalAiOrBaseSounderInterface",
	"FC20Element",
	"InternalAiHSeriesInterface",
	"InternalAiOperationModeInterface",
	"PairedDeviceInterface",
	"PhysicalElemInterface",
	"QbusInterface",
	"ReferenceableInterface",
	"TSMTestableThermalInterface"};
	/*============ Attributes ==============*/
	private static ElementTypeDescription elementTypeDescription = null;
	
	/*============ METHODS ==============*/
	
	/* Constructor */
	protected DeviceP2Detector8712Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// The type description is shared by all instances and built lazily by the first
		// constructor or static accessor call. The check-then-create has no lock, so two threads
		// racing here may each build a description, and the last one built is kept.
		if(elementTypeDescription == null){
			createElementTypeDescription();
		}
	}
	
	/**
	 * Constructor
	 */
	public DeviceP2Detector8712Elem(Map propertiesAndReferences) throws QuickletException{
		// Each public constructor first runs the protected one, so the type description exists
		// before the arrays are created and filled.
		this(AbstractDsElement.dsElementInitializerObject);
		// init all the attribute arrays
		initArrays();
		// Incoming values are applied after initArrays, so they overwrite the derived defaults.
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor
	 */
	public DeviceP2Detector8712Elem(DecodeData buffer) throws QuickletException{
		this(AbstractDsElement.dsElementInitializerObject);
		// init all the attribute arrays
		initArrays();
		// Decoding fills the freshly created arrays, so decoded values replace the defaults.
		decode(buffer);
	}

	/**
	 * Constructor
	 */
	public DeviceP2Detector8712Elem() throws QuickletException{
		this(AbstractDsElement.dsElementInitializerObject);
		// init all the attribute arrays
		initArrays();
	}
	
	/**
	 * Creates and saves the {@link ElementTypeDescription} describing the static 
	 * properties of this Quicklet
	 */
	static private void createElementTypeDescription(){
		// own attributes
		// indices in the parent property list that are overwritten by own properties
		final int [] overwrittenPropertyIndexList = {3,4};
		// This array has one entry per own or overwriting property. If an entry is added,
		// overwrittenPropertyIndexList and the size arithmetic below must stay consistent with it.
		PropertyDescription[] propertyList = new PropertyDescription[6];
		 // own references
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		 // own child groups
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

		// create the own lists
		try{
			/* properties */
			propertyList[0]=AbstractDsElement.elementServices.createPropertyDescription("baseSounderDirectActivation",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,1,1,false,DeviceP2Detector8712Elem.OBJECT_baseSounderDirectActivation,41,channelDirectActivationEnumClass==null?(channelDirectActivationEnumClass=loadClass("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")):channelDirectActivationEnumClass,AbstractDsElement.elementServices.getFeatureCodecEnum(),ChannelDirectActivationEnum.NO_ACTIVATION);
			propertyList[1]=AbstractDsElement.elementServices.createPropertyDescription("externalAiDirectActivation",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,1,1,false,DeviceP2Detector8712Elem.OBJECT_externalAiDirectActivation,42,channelDirectActivationEnumClass==null?(channelDirectActivationEnumClass=loadClass("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")):channelDirectActivationEnumClass,AbstractDsElement.elementServices.getFeatureCodecEnum(),ChannelDirectActivationEnum.NO_ACTIVATION);
			propertyList[2]=AbstractDsElement.elementServices.createPropertyDescription("externalAiOnDetectorOrWalkTest",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,true,1,1,false,DeviceP2Detector8712Elem.BOOLEAN_externalAiOnDetectorOrWalkTest,43,Boolean.TYPE,AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
			// The hwSalesChannel entry stores into int slot 15 of the feature array. It is one of
			// the overwritten father entries, so its slot must match the slot written in
			// initDerivedPropertiesArrays.
			propertyList[3]=AbstractDsElement.elementServices.createPropertyDescription("hwSalesChannel",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,15,44,Integer.TYPE,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
			// The hwType entry stores into int slot 7. The fixed value set there in
			// initDerivedPropertiesArrays is the value this type reports.
			propertyList[4]=AbstractDsElement.elementServices.createPropertyDescription("hwType",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,7,45,Integer.TYPE,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
			propertyList[5]=AbstractDsElement.elementServices.createPropertyDescription("isInternalAiOperationDisabled",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,true,1,1,false,DeviceP2Detector8712Elem.BOOLEAN_isInternalAiOperationDisabled,46,Boolean.TYPE,AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
		
		} catch ( RuntimeException e ) {
	    	// A failure while building a property description is logged and rethrown as an
	    	// unchecked exception. The static description then stays null, so the next
	    	// construction tries to build it again.
	    	String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceP2Detector8712Elem"}, e);
	    	AbstractDsElement.log.logp(Level.ERROR, "DeviceP2Detector8712Elem", "static()", msg.toString());
			throw new RuntimeException( msg );
		}
		
		
		/* child groups */
		childGroupList[0]=AbstractDsElement.elementServices.createChildGroupDescription("genericChannel",FeatureCategory.CONFIG,"ChannelPhysElem",true,0,1,true,DeviceP2Detector8712Elem.childGroup_genericChannel,52,dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The sensor group holds exactly one child: its minimum and maximum are both 1. This is
		// why getSensor reads a single element, while genericChannel allows 0..1.
		childGroupList[1]=AbstractDsElement.elementServices.createChildGroupDescription("sensor",FeatureCategory.CONFIG,"ChannelPhysSensorP2AutomaticThermalHSeriesElem",true,1,1,false,DeviceP2Detector8712Elem.childGroup_sensor,53,dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,AbstractDsElement.elementServices.getFeatureCodecChildGroup());
	
		
		// These are the commands advertised in the type description for this element.
		CommandInfo[] commandInfos = new CommandInfo[]
		{	
			CommandPoolImpl.rqDisableRawDataLogging,
			CommandPoolImpl.rqEnableRawDataSet1Logging,
			CommandPoolImpl.rqEnableRawDataSet2Logging,
			CommandPoolImpl.rqEnableRawDataSet3Logging,
			CommandPoolImpl.rqRemoveDevice,
			CommandPoolImpl.rqReportTemperature,
			CommandPoolImpl.rqSetCustomerText
		};
		
		/* create the complete list of properties       */
		/* MERGE FATHER IMPLEMENTATION AND NEW ATTRIBUTES */
		final PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
		// The merged property list is sized as father count plus own count minus overwritten
		// count, because the own entries for hwSalesChannel and hwType replace the father entries
		// at indices 3 and 4 instead of being appended. With 6 own entries and 2 overwritten ones,
		// a father list of 40 gives 40 + 6 - 2 = 44 entries.
		List newPropertys = AbstractDsElement.copyFeatureList(
							fatherProperties, 
							propertyList, 
							overwrittenPropertyIndexList, 
							fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
		// The array passed to toArray uses the same size formula as the copy call, so both must
		// change together if own or overwritten properties are added.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
		
		/* create the complete list of references       */
		/* MERGE FATHER IMPLEMENTATION AND NEW ATTRIBUTES */
		final ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
		// References are appended without overrides. This type adds none, so the result equals the
		// father list.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
		System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
	
		/* create the complete list of child groups       */
		/* MERGE FATHER IMPLEMENTATION AND NEW ATTRIBUTES */
		final ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
		// Own child groups go after the father groups. This keeps the order matching the slot
		// constants 4 and 5, which follow the father's groups.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
		System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
	
		/* create type description        */
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_UL, "DeviceP2Detector8712Elem", false, 61);	
	}
	
	/**
	 * Initializes the arrays for the attributes of this Quicklet
	 */
	private void initArrays() {
		// The array sizes must cover every slot index used by this class and by its parents. For
		// example, OBJECT_externalAiDirectActivation is 14, so 15 object slots are needed.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// There are six child-group lists, where slots 4 and 5 hold genericChannel and sensor and
		// the lower slots belong to the parent.
		featureArray.childGroupList = this.createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = this.createList(REFERENCES_COUNT);
		// Derived defaults are written only after all arrays exist, because they index into these
		// arrays.
		this.initDerivedPropertiesArrays();
	}
	
	/**
	 * Initializes the derived properties
	 */
	protected void initDerivedPropertiesArrays() {
		// The parent runs first so that the values written below for this type win over any values
		// it sets in the same slots.
		super.initDerivedPropertiesArrays();

		/* set the derived properties */
		featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = false;
		featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;			
		// These two int slots are the storage indices of hwSalesChannel (15) and hwType (7),
		// declared in the description. The values are fixed per element type and set on every
		// construction, after the parent has set its own derived values.
		featureArray.intProperties[15] = 1;			
		featureArray.intProperties[7] = 3;			
	}
	
	
	
	/* COMMANDS */
	 /**
	 * This class supports all commands that are valid for this Quicklet
	 */
	public static interface Commands
	extends AutoConfigurationInterface.Commands, 
			DeviceP2DetectorElem.Commands, 
			DiagnosticDetectorTemperatureInterface.Commands, 
			ExternalAiOrBaseSounderInterface.Commands, 
			InternalAiHSeriesInterface.Commands, 
			InternalAiOperationModeInterface.Commands, 
			TSMTestableThermalInterface.Commands{}

	/* methods */
    
	/**
	 * Returns the description of the static properties for this Quicklet 
	 */
	public ElementTypeDescription getElementTypeDescription(){
		return elementTypeDescription;
	}

	/**
	 * Returns the description of the static properties for this Quicklet (static)
	 */
	public static ElementTypeDescription elementTypeDescription(){
		// This static accessor lets subclasses and child-group helpers reach the description
		// before any instance exists. The description is built on first use, in the same lazy way
		// as the constructor.
		if(elementTypeDescription == null){
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns the list of elements that this Quicklet extends
	 */
	public String[] getSuperElements(){
		// A copy is returned, so callers cannot modify the shared static list.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		return arrayToReturn;
	}

	/* property getter methods */

	 /**
	 * Returns the property-value for baseSounderDirectActivation
	 * @return the value for baseSounderDirectActivation
	 */
	public ChannelDirectActivationEnum getBaseSounderDirectActivation(){
		// The cast assumes that the object slot holds a ChannelDirectActivationEnum, or null.
		return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivation];
	}

	 /**
	 * Returns the property-value for externalAiDirectActivation
	 * @return the value for externalAiDirectActivation
	 */
	public ChannelDirectActivationEnum getExternalAiDirectActivation(){
		return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_externalAiDirectActivation];
	}

	 /**
	 * Returns the property-value for externalAiOnDetectorOrWalkTest
	 * @return the value for externalAiOnDetectorOrWalkTest
	 */
	public boolean getExternalAiOnDetectorOrWalkTest(){
		return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
	}

	 /**
	 * Returns the property-value for isInternalAiOperationDisabled
	 * @return the value for isInternalAiOperationDisabled
	 */
	public boolean getIsInternalAiOperationDisabled(){
		return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
	}

	/* property setter methods */

	/**
	 * Sets the property-value for externalAiOnDetectorOrWalkTest
	 * @param value the value to set for externalAiOnDetectorOrWalkTest
	 * @return <code>true</code> if property could be set (or if its value was the same);
	 * <code>false</code> otherwise
	 */
	public final boolean setExternalAiOnDetectorOrWalkTest(boolean value){
		synchronized(this){			
			 // Assigning an unchanged value is reported as success, and nothing is persisted and
			 // no watchers are notified. The in-memory value is updated before it is persisted, so
			 // a false return leaves the new value set without notifying watchers.
			 if(value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]){					
				featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) return false;
				notifyElementWatches();
				return true;
	 		}else{
				return true;
			}
		}
	}
	/**
	 * Sets the property-value for isInternalAiOperationDisabled
	 * @param value the value to set for isInternalAiOperationDisabled
	 * @return <code>true</code> if property could be set (or if its value was the same);
	 * <code>false</code> otherwise
	 */
	public final boolean setIsInternalAiOperationDisabled(boolean value){
		synchronized(this){			
			 if(value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]){					
				featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) return false;
				notifyElementWatches();
				return true;
	 		}else{
				return true;
			}
		}
	}

	/* child group getter methods */
	/**
	 * Return all childs in the genericChannel-childgroup.
	 * @return all childs in the genericChannel-childgroup.
	 */
	public ChannelPhysElem[] getGenericChannel(){
		// The array holds all children of the genericChannel group, and it is empty when the group
		// has none.
		return (ChannelPhysElem[]) featureArray.childGroupList.toArray(new ChannelPhysElem[0],childGroup_genericChannel);
	}

	/**
	 * Return the child in the sensor-childgroup.
	 * @return the child in the sensor-childgroup.
	 */
	public ChannelPhysSensorP2AutomaticThermalHSeriesElem getSensor(){
		// The cast requires that the child in the sensor group is of the sensor type.
		return (ChannelPhysSensorP2AutomaticThermalHSeriesElem) featureArray.childGroupList.getSingle(childGroup_sensor);
	}


	/* child group setter methods */
	/**
	 * Add an element to the genericChannel-childgroup.
	 * @param child the element to add
	 */
	public int addToGenericChannel(ChannelPhysElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// The child group description is looked up through the static accessor, so it is built if
		// it is still missing.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
	}

	/**
	 * Removes an element from the genericChannel-childgroup.
	 * @param child the element to remove
	 */
	public int removeFromGenericChannel(ChannelPhysElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
	}

	/**
	 * Add an element to the sensor-childgroup.
	 * @param child the element to add
	 */
	public int addToSensor(ChannelPhysSensorP2AutomaticThermalHSeriesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}

	/**
	 * Removes an element from the sensor-childgroup.
	 * @param child the element to remove
	 */
	public int removeFromSensor(ChannelPhysSensorP2AutomaticThermalHSeriesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}
    
	/**
	 * These are caches for reflectively loaded classes, filled in on first use by the description
	 * builders.
	 */
	static Class channelDirectActivationEnumClass;
	static Class dsElementClass;
	/**
	 * Loads the class with the given name
	 * @param className name of the class to load
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}catch (ClassNotFoundException e) {
			// A missing class is turned into an Error, so the property initialisation catch block,
			// which only catches RuntimeException, does not catch it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
}
