package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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
 * contains the element code for "DeviceP2UnlinkedFDCW241Elem".<br>
 * <br>  
 * <br><b>Description:</b><br>
 * DeviceP2UnlinkedFDCW241Elem
 * @see	DeviceInterface
 * @see	DeviceElem
 * @see	QbusInterface
 * @see   EposElement
 */
public class DeviceP2UnlinkedFDCW241Elem extends DeviceP2UnlinkedElem
		implements FixPointP2Interface, ExternalAiInterface, SintesoVersionInterface, MaxCurrentCapabilityInterface {

	/**
	 * These counts size the per-instance feature arrays in initArrays. Every index constant below
	 * must stay under its matching count. For example, BOOLEAN_is1500mASupported is 7, which is
	 * under the boolean count of 8.
	 */
	private static final int INT_PROPERTIES_COUNT = 20; 
	private static final int LONG_PROPERTIES_COUNT = 5; 
	private static final int BOOLEAN_PROPERTIES_COUNT = 8; 
	protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4; 
	protected static final int BOOLEAN_fd20mp1_sp1 = 5; 
	protected static final int BOOLEAN_fd20mp2_0 = 6; 
	protected static final int BOOLEAN_is1500mASupported = 7; 
	private static final int BYTE_PROPERTIES_COUNT = 1; 
	private static final int OBJECT_PROPERTIES_COUNT = 14; 
	protected static final int OBJECT_externalAiDirectActivation = 13; 
	private static final int CHILD_GROUPS_COUNT = 13; 
	/**
	 * Child group indices 10 to 12 follow the father's groups, which is why CHILD_GROUPS_COUNT is
	 * 13.
	 */
	protected static final int childGroup_externalAi = 10; 
	protected static final int childGroup_incidentInfoMCMode = 11; 
	protected static final int childGroup_wireless = 12; 
	private static final int REFERENCES_COUNT = 1; 
	
  // String array containing the superElements of this Element (including the own name)
	private static final String[] superElements = { "DeviceP2UnlinkedFDCW241Elem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"DeviceElem",
		"DeviceInterface",
		"DeviceP2Elem",
		"DeviceP2UnlinkedElem",
		"EposElement",
		"ExchangeDateInterface",
		"ExternalAiBaseInterface",
		"ExternalAiInterface",
		"FC20Element",
		"FixPointP2Interface",
		"MaxCurrentCapabilityInterface",
		"PairedDeviceInterface",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface",
		"SintesoVersionInterface" };
  
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * This is loaded lazily while the property descriptions are built, and then reused.
	 */
	static Class channelDirectActivationEnumClass;

	/**
	 * Constructor: DeviceP2UnlinkedFDCW241Elem.
	 */
	protected DeviceP2UnlinkedFDCW241Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);	
		// The type description is built once, on the first construction, and then shared by every
		// instance. If building it throws, it stays null and the next construction tries again.
		if (elementTypeDescription == null) createElementTypeDescription();
	} 
	
	/**
	 * Creates the ElementTypeDescription for this Element..
	 */
	private static void createElementTypeDescription() {

		// Listed indices mark father properties that a description in propertyList replaces rather
		// than adds to. The merged list therefore has father + 6 - 1 entries, for example 45 when
		// the father has 40.
		int[] overwrittenPropertyIndexList = {
		BOOLEAN_externalAiOnDetectorOrWalkTest,
	};
	// Six own property descriptions. Their length feeds the size of the merged list.
	PropertyDescription[] propertyList = new PropertyDescription[6];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// These are appended after the father's child groups, so the father's group indices keep
		// their positions.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
		
		try {	
			propertyList[0] = 
				elementServices.createPropertyDescription(
					"externalAiDirectActivation",
					ElementPropertyType.ENUM,
					FeatureCategory.CONFIG,
					false,
					false,
					1,
					1,
					false,
					OBJECT_externalAiDirectActivation,
					41,
					channelDirectActivationEnumClass == null ?
							channelDirectActivationEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") :
								channelDirectActivationEnumClass,
					elementServices.getFeatureCodecEnum(), 
					ChannelDirectActivationEnum.NO_ACTIVATION);
			propertyList[1] = 
				elementServices.createPropertyDescription(
					"externalAiOnDetectorOrWalkTest",
					ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG,
					false,
					true,
					1,
					1,
					false,
					BOOLEAN_externalAiOnDetectorOrWalkTest,
					42,
					boolean.class,
					elementServices.getFeatureCodecBoolean(), 
					null);
			propertyList[2] = 
				elementServices.createPropertyDescription(
					"fd20mp1_sp1",
					ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG,
					false,
					true,
					1,
					1,
					false,
					BOOLEAN_fd20mp1_sp1,
					43,
					boolean.class,
					elementServices.getFeatureCodecBoolean(), 
					null);
			propertyList[3] = 
				elementServices.createPropertyDescription(
					"fd20mp2_0",
					ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG,
					false,
					true,
					1,
					1,
					false,
					BOOLEAN_fd20mp2_0,
					44,
					boolean.class,
					elementServices.getFeatureCodecBoolean(), 
					null);
			propertyList[4] = 
				elementServices.createPropertyDescription(
					"hwType",
					ElementPropertyType.INT,
					FeatureCategory.CONFIG,
					false,
					true,
					1,
					1,
					false,
					BOOLEAN_is1500mASupported,
					45,
					int.class,
					elementServices.getFeatureCodecInt(), 
					null);
			propertyList[5] = 
				elementServices.createPropertyDescription(
					"is1500mASupported",
					ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG,
					false,
					true,
					1,
					1,
					false,
					BOOLEAN_is1500mASupported,
					46,
					boolean.class,
					elementServices.getFeatureCodecBoolean(), 
					null);
		} catch(RuntimeException e) {
			// The failure is logged and rethrown, so no instance is created with a partly built
			// static description.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceP2UnlinkedFDCW241Elem"}, e);
			log.logp(Level.ERROR, "DeviceP2UnlinkedFDCW241Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		childGroupList[0] = 
			elementServices.createChildGroupDescription(
				"externalAi", 
				FeatureCategory.CONFIG,
				"ChannelPhysOutputExternalAiP2Elem",
				true,
				0, 
				1,
				true, 
				childGroup_externalAi,
				58,
				dsElementClass == null ? 
					dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") :
						dsElementClass,
				elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = 
			elementServices.createChildGroupDescription(
				"incidentInfoMCMode", 
				FeatureCategory.CONFIG,
				"IncidentInfoOtherMCModeElem",
				true,
				1, 
				1,
				false, 
				childGroup_incidentInfoMCMode,
				59,
				dsElementClass == null ? 
					dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") :
						dsElementClass,
				elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = 
			elementServices.createChildGroupDescription(
				"wireless", 
				FeatureCategory.CONFIG,
				"ChannelWirelessElem",
				true,
				1, 
				1,
				false, 
				childGroup_wireless,
				60,
				dsElementClass == null ? 
					dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") :
						dsElementClass,
				elementServices.getFeatureCodecChildGroup());
		/*
		 * create the links to the Commandpool
		 */
		CommandInfo[] commandInfos = {
	
			CommandPoolImpl.rqDisableMCMode,
												
			CommandPoolImpl.rqDisableRawDataLogging,
												
			CommandPoolImpl.rqEnableMCMode,
												
			CommandPoolImpl.rqEnableRawDataSet1Logging,
												
			CommandPoolImpl.rqEnableRawDataSet2Logging,
												
			CommandPoolImpl.rqEnableRawDataSet3Logging,
												
			CommandPoolImpl.rqRemoveDevice,
												
			CommandPoolImpl.rqSetCustomerText, };

		// add new Propertys to the father 
		PropertyDescription[] fatherProperties = DeviceP2UnlinkedElem.elementTypeDescription().getPropertyList();
		// The expected size is passed so the copy matches the array allocated on the next line.
		List newPropertys = copyFeatureList(fatherProperties, propertyList , overwrittenPropertyIndexList, 
					                               (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
					
		//Add all references of the father to the references of this ElementTypeDescription 
		ReferenceDescription[] fatherReferences = DeviceP2UnlinkedElem.elementTypeDescription().getReferenceList();
		// The own reference list is empty, so the merged list holds only the father's references,
		// in the same order.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		//Add all childgroups of the father to the childgroups of this ElementTypeDescription   
		ChildGroupDescription[] fatherChildGroups = DeviceP2UnlinkedElem.elementTypeDescription().getChildGroupList();
		// The father's groups come first, then the three groups of this element.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
			
		// The merged lists are built from the father's static description, which is created on
		// demand if it does not exist yet.
		elementTypeDescription = 
	elementServices.createElementTypeDescription(
		newPropertyList,
		newReferenceList,
		newChildGroupList,	
		commandInfos, 
		Discipline.FIRE,
		ElementCategory.DEVICE_P2_EN,
		"DeviceP2UnlinkedFDCW241Elem", 
		false,
		67);
	
            
	}//createElementTypeDescription()
	
	/**
	 * Constructor: DeviceP2UnlinkedFDCW241Elem
	 * This constructor creates a new Instance with an full Featurelist
	 * @param propertiesAndReferences the feature Map with the attribute fed
	 */
 	public DeviceP2UnlinkedFDCW241Elem(Map propertiesAndReferences) throws QuickletException {
		// Runs the shared base setup and the one-time static description check before any feature
		// values are set.
		this(dsElementInitializerObject);
		// The feature arrays must exist before setFields or decode writes into them.
		initArrays();
		setFields(propertiesAndReferences);
	}   

 	public DeviceP2UnlinkedFDCW241Elem(DecodeData buffer) throws QuickletException {
		// Same setup as the map constructor. The element state is then read from the buffer.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer); 				
	} 
 
 	/**
 	 * Public constructor: DeviceP2UnlinkedFDCW241Elem
 	 */
	public DeviceP2UnlinkedFDCW241Elem()
		throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
					
	}


	/**
	 * Allocates fresh arrays, so any values held by a previous allocation are discarded. It then
	 * applies the derived defaults.
	 */
	private void initArrays(){
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Sized for the father's child groups plus the three groups added here.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}

	/**
	 * initialization of the derived attribute arrays of the instance
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		// This runs after the super call so that these defaults replace any values the father set
		// for the same slots. Slots 4 and 7 start true, and slots 5 and 6 start false.
		featureArray.booleanProperties[4] = 
			true;
		featureArray.booleanProperties[5] = 
			false;
		featureArray.booleanProperties[6] = 
			false;
		featureArray.booleanProperties[7] = 
			true;
		// Int slot 7 is given a fixed derived default.
		featureArray.intProperties[7] = 
			183;
	}
		
	/**
	 * Returns the element type description
	 * @see EposElement#getElementTypeDescription
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	

	/**
	 * Returns the ElementTypeDescription of this element (static)
	 * @return the static ElementTypeDescription of this element.	
	 * @see EposElement#elementTypeDescription
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}
	
	/**
	 * Returns an Array of all superelements of this element including the own name.
	 * @see EposElement#getSuperElements()
	 */
	public String[] getSuperElements() {
		// Returns a copy so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

  /**
   * get the value of the property externalAiDirectActivation
   */
	public ChannelDirectActivationEnum getExternalAiDirectActivation() {
		return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_externalAiDirectActivation];
	} 
	
  /**
   * get the value of the property externalAiOnDetectorOrWalkTest
   */
	public boolean getExternalAiOnDetectorOrWalkTest() {
		return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
	} 
	
  /**
   * get the value of the property fd20mp1_sp1
   */
	public boolean getFd20mp1_sp1() {
		return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
	} 
	
  /**
   * get the value of the property fd20mp2_0
   */
	public boolean getFd20mp2_0() {
		return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
	} 
	
	
  /**
   * get the value of the property is1500mASupported
   */
	public boolean getIs1500mASupported() {
		return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
	} 
	

  /**
   * set the value of the property externalAiOnDetectorOrWalkTest and store it persistent in the persistent memory
   */
	public final boolean setExternalAiOnDetectorOrWalkTest(boolean value) {
		// The compare, write and persist steps happen under the instance lock, so concurrent
		// setters cannot interleave. If the value is unchanged, nothing is stored, no watch is
		// notified, and the method returns true.
		synchronized(this) {
			if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
				featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
				// Watches are notified only after the value has been stored. If storing fails, the
				// new value stays in memory and false is returned.
				if (storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42)) {
					notifyElementWatches();
				} else {
					return false;
				}
			}
		}
		return true;
	}
  /**
   * set the value of the property fd20mp1_sp1 and store it persistent in the persistent memory
   */
	public final boolean setFd20mp1_sp1(boolean value) {
		// Same pattern as setExternalAiOnDetectorOrWalkTest: it is a no-op when the value is
		// unchanged, and it returns false only when storing fails.
		synchronized(this) {
			if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
				featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
				if (storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
					notifyElementWatches();
				} else {
					return false;
				}
			}
		}
		return true;
	}
  /**
   * set the value of the property fd20mp2_0 and store it persistent in the persistent memory
   */
	public final boolean setFd20mp2_0(boolean value) {
		// Same lock, compare, store and notify sequence as the other setters.
		synchronized(this) {
			if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
				featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
				if (storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
					notifyElementWatches();
				} else {
					return false;
				}
			}
		}
		return true;
	}
  /**
   * set the value of the property is1500mASupported and store it persistent in the persistent memory
   */
	public final boolean setIs1500mASupported(boolean value) {
		// Same lock, compare, store and notify sequence as the other setters.
		synchronized(this) {
			if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
				featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
				if (storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45)) {
					notifyElementWatches();
				} else {
					return false;
				}
			}
		}
		return true;
	}

  /**
   * get all ChildGroup-Elements of externalAi
   * @return the found DsElements. 
	*/
	public ChannelPhysOutputExternalAiP2Elem[] getExternalAi() {
	 	 // The typed empty array lets the list return an array of the child element type.
	 	 return (ChannelPhysOutputExternalAiP2Elem[])featureArray.childGroupList.toArray(new ChannelPhysOutputExternalAiP2Elem[0], childGroup_externalAi);	
	}
  /**
   * get the ChildGroup-Element of incidentInfoMCMode
   * @return the found DsElement. 
	*/
	public IncidentInfoOtherMCModeElem getIncidentInfoMCMode() {
	 	 // Reads the single element of this child group from the instance child list.
	 	 return (IncidentInfoOtherMCModeElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoMCMode);
	}
  /**
   * get the ChildGroup-Element of wireless
   * @return the found DsElement. 
	*/
	public ChannelWirelessElem getWireless() {
	 	 return (ChannelWirelessElem)featureArray.childGroupList.getSingle(childGroup_wireless);
	}
   
   
   /**
   * add an element to the child group externalAi
   * @param child the DsElement added to the child group. 
   * @return the added position 
   * @throws ClassCastException
   * @throws IllegalArgumentException
   */
  
	public int addToExternalAi(ChannelPhysOutputExternalAiP2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    	// Uses the static description, so the group rules come from the merged child group list.
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
	}
  /**
   * remove an element from the child group externalAi
   * @param child the DsElement removed from the child group. 
   * @return the removed position 
   * @throws ClassCastException
   * @throws IllegalArgumentException
   */
  
	public int removeFromExternalAi(ChannelPhysOutputExternalAiP2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Uses the same group description as addToExternalAi.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
	}
   
   
   /**
   * add an element to the child group incidentInfoMCMode
   * @param child the DsElement added to the child group. 
   * @return the added position 
   * @throws ClassCastException
   * @throws IllegalArgumentException
   */
  
	public int addToIncidentInfoMCMode(IncidentInfoOtherMCModeElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoMCMode));
	}
  /**
   * remove an element from the child group incidentInfoMCMode
   * @param child the DsElement removed from the child group. 
   * @return the removed position 
   * @throws ClassCastException
   * @throws IllegalArgumentException
   */
  
	public int removeFromIncidentInfoMCMode(IncidentInfoOtherMCModeElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoMCMode));
	}
   
   
   /**
   * add an element to the child group wireless
   * @param child the DsElement added to the child group. 
   * @return the added position 
   * @throws ClassCastException
   * @throws IllegalArgumentException
   */
  
	public int addToWireless(ChannelWirelessElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_wireless));
	}
  /**
   * remove an element from the child group wireless
   * @param child the DsElement removed from the child group. 
   * @return the removed position 
   * @throws ClassCastException
   * @throws IllegalArgumentException
   */
  
	public int removeFromWireless(ChannelWirelessElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_wireless));
	}
	// Commands

	public interface Commands extends DeviceP2UnlinkedElem.Commands, ExternalAiInterface.Commands, FixPointP2Interface.Commands, MaxCurrentCapabilityInterface.Commands, SintesoVersionInterface.Commands{

		/**
		 * Re-exposes these commands under this element's Commands interface.
		 */
		Command RQDISABLEMCMODE = Command.RQDISABLEMCMODE;
		Command RQENABLEMCMODE = Command.RQENABLEMCMODE;
  }
  
  	

	/**
	 * This is loaded lazily the first time a child group description needs it, and then reused.
	 */
	static Class dsElementClass;
	/**
	 * Turns the checked ClassNotFoundException into an unchecked error, so a missing class stops
	 * the static setup at once.
	 */
	static Class loadClass (String className) {
		try {
			return Class.forName (className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError (e.getMessage ());
		}
	}
}
