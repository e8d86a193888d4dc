/*
 * Defines a device element type that extends DeviceP2Elem with two wiring enum properties, an
 * isolator-wiring flag, a fixed hwType value and eight child groups of channel elements. One
 * static ElementTypeDescription is built on first need by merging DeviceP2Elem's properties,
 * references and child groups with this type's own, and every instance shares it. Each public
 * constructor first sizes the per-instance featureArray and fills derived defaults, then may fill
 * it from a map or a decode buffer. Getters read featureArray slots directly. Setters change a
 * slot under the instance lock, persist it and notify watches, while the add and remove methods
 * route children to their group through the shared description.
 */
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

public class DeviceP2PAD5CLSAElem extends DeviceP2Elem
		implements DeviceWiringInterface {
	/**
	 * Sizes of the per-instance featureArray arrays allocated in initArrays; each index constant
	 * below must stay smaller than the count for its kind, or the slot access fails with an array
	 * index error.
	 */
	private static final int INT_PROPERTIES_COUNT = 20;
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;
	/**
	 * Slot of the isolator flag in booleanProperties; the same number is the storage index given
	 * to its property description, so both must change together.
	 */
	protected static final int BOOLEAN_isIsolatorWiringSupported = 4;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 15;
	/**
	 * Slots in objectProperties holding the two DeviceWiringEnum values; the property descriptions
	 * use these same numbers as storage indices, tying each getter to its description.
	 */
	protected static final int OBJECT_actualDeviceWiring = 13;
	protected static final int OBJECT_configuredDeviceWiring = 14;
	/**
	 * Twelve child-group slots; this type's own groups use slots 4 to 11, leaving slots 0 to 3
	 * below them.
	 */
	private static final int CHILD_GROUPS_COUNT = 12;
	protected static final int childGroup_mainCPUSystemPAD5 = 4;
	protected static final int childGroup_multiUsagePAD5Loop1 = 5;
	protected static final int childGroup_multiUsagePAD5Loop2 = 6;
	protected static final int childGroup_multiUsagePAD5LoopSecondary = 7;
	protected static final int childGroup_multiUsagePAD5Stub1 = 8;
	protected static final int childGroup_multiUsagePAD5Stub2 = 9;
	protected static final int childGroup_multiUsagePAD5Stub3 = 10;
	protected static final int childGroup_multiUsagePAD5Stub4 = 11;
	/**
	 * Size passed to createList for the per-instance reference list; this type adds no reference
	 * descriptions of its own.
	 */
	private static final int REFERENCES_COUNT = 1;

	/**
	 * Names returned by getSuperElements: this type's own name first, then other class and
	 * interface names in alphabetical order.
	 */
	private static final String[] superElements = new String[]{
		"DeviceP2PAD5CLSAElem",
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
		"DeviceWiringInterface",
		"EposElement",
		"ExchangeDateInterface",
		"FC20Element",
		"PairedDeviceInterface",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface",
	};


	/**
	 * Shared by all instances; stays null until createElementTypeDescription completes, started
	 * either by the protected constructor or by the static elementTypeDescription().
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Runs the superclass setup, then makes sure the static description exists, so
	 * getElementTypeDescription returns a built description on any instance that constructed
	 * without an exception.
	 */
	protected DeviceP2PAD5CLSAElem ( DsElementInitializerObject initializerObject) {
		super(initializerObject);

	
		if ((elementTypeDescription == null)) {
			createElementTypeDescription();
		}
	}  

	/**
	 * Builds an element and loads it from the map; initArrays must run before setFields because it
	 * replaces the featureArray arrays that setFields writes into.
	 */
	public DeviceP2PAD5CLSAElem(Map propertiesAndReferences) throws QuickletException  {
		this(AbstractDsElement.dsElementInitializerObject);
	
		
		initArrays();
		setFields(propertiesAndReferences);
	}  

	/**
	 * Builds an element from an encoded buffer; arrays and derived defaults are set up first, so
	 * decode writes over the defaults in any slot it fills.
	 */
	public DeviceP2PAD5CLSAElem(DecodeData buffer) throws QuickletException  {
		this(AbstractDsElement.dsElementInitializerObject);
	
		

		initArrays();
		decode(buffer);
	}  

	/**
	 * Standard constructor for the ElementType.
	 */
	public DeviceP2PAD5CLSAElem() throws QuickletException  {
		this(AbstractDsElement.dsElementInitializerObject);
	
	
		// Apart from the derived defaults, every slot keeps the Java default of a fresh array: 0,
		// false or null.
		initArrays();
	}

	/**
	 * Builds the shared description by creating this type's own property and child-group
	 * descriptions, then appending them to the parent's lists, and only at the end stores the
	 * result in the static field.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription prop;
		int p = 0;
		int cg = 0;
		int cg_prop;

		PropertyDescription propertyList [];
		ReferenceDescription referenceList [];
		ChildGroupDescription childGroupList [];
		CommandInfo commandList [];
		int overwrittenPropertyIndexList[];
		
		
	 	// Positions in the parent's property list that this type redefines; hwType at position 2
	 	// is counted once in the merged length rather than added a second time.
	 	overwrittenPropertyIndexList = new int[]{
	 	2  // hwType
	    };

		// Own lists: four properties, no references and eight child groups; p and cg count up as
		// entries are written and must end at these lengths.
		propertyList = new PropertyDescription[4];
		referenceList = new ReferenceDescription[0];
		childGroupList = new ChildGroupDescription[8];
		try {
			// The ternary loads and caches the enum Class on first use. The storage index
			// OBJECT_actualDeviceWiring links this description to the slot read by
			// getActualDeviceWiring, and the default is UNDEFINED.
			prop = AbstractDsElement.elementServices.createPropertyDescription("actualDeviceWiring", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_actualDeviceWiring, 41, deviceWiringEnumClass == null ? deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum"): deviceWiringEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), DeviceWiringEnum.UNDEFINED);
			propertyList[p++] = prop;
			
			// Same shape as the entry above, but stored at OBJECT_configuredDeviceWiring with its
			// own number 42.
			prop = AbstractDsElement.elementServices.createPropertyDescription("configuredDeviceWiring", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_configuredDeviceWiring, 42, deviceWiringEnumClass == null ? deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum"): deviceWiringEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), DeviceWiringEnum.UNDEFINED);
			propertyList[p++] = prop;

			// hwType is stored in int slot 7, the same slot initDerivedPropertiesArrays sets to
			// this type's fixed value.
			prop = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 43, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[p++] = prop;
			
			prop = AbstractDsElement.elementServices.createPropertyDescription("isIsolatorWiringSupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_isIsolatorWiringSupported , 44, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[p++] = prop;
		} catch (RuntimeException ex) {
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2PAD5CLSAElem"},ex);
			log.logp(Level.ERROR, "DeviceP2PAD5CLSAElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		
		
		// cg_prop gives each group its own number from 50 to 57, while the childGroup_ constants
		// give the group's slot in featureArray.childGroupList.
		cg_prop = 50;
		// The main CPU group passes 1, 1 and false where the loop and stub groups pass 0, 1 and
		// true.
		childGroupList[cg++] = AbstractDsElement.elementServices.createChildGroupDescription("mainCPUSystemPAD5", FeatureCategory.CONFIG, "ChannelPhysMainCPUSystemPAD5Elem", true , 1, 1, false  , childGroup_mainCPUSystemPAD5, cg_prop,  dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		cg_prop = 51;
		childGroupList[cg++] = AbstractDsElement.elementServices.createChildGroupDescription("multiUsagePAD5Loop1", FeatureCategory.CONFIG, "ChannelPhysMultiUsagePAD5Loop1Elem", true , 0, 1, true  , childGroup_multiUsagePAD5Loop1, cg_prop,  dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		cg_prop = 52;
		childGroupList[cg++] = AbstractDsElement.elementServices.createChildGroupDescription("multiUsagePAD5Loop2", FeatureCategory.CONFIG, "ChannelPhysMultiUsagePAD5Loop2Elem", true , 0, 1, true  , childGroup_multiUsagePAD5Loop2, cg_prop,  dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		cg_prop = 53;
		// The secondary loop group passes 0 and 2 where the other loop and stub groups pass 0 and
		// 1.
		childGroupList[cg++] = AbstractDsElement.elementServices.createChildGroupDescription("multiUsagePAD5LoopSecondary", FeatureCategory.CONFIG, "ChannelPhysMultiUsagePAD5LoopSecondaryElem", true , 0, 2, true  , childGroup_multiUsagePAD5LoopSecondary, cg_prop,  dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		cg_prop = 54;
		childGroupList[cg++] = AbstractDsElement.elementServices.createChildGroupDescription("multiUsagePAD5Stub1", FeatureCategory.CONFIG, "ChannelPhysMultiUsagePAD5Stub1Elem", true , 0, 1, true  , childGroup_multiUsagePAD5Stub1, cg_prop,  dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		cg_prop = 55;
		childGroupList[cg++] = AbstractDsElement.elementServices.createChildGroupDescription("multiUsagePAD5Stub2", FeatureCategory.CONFIG, "ChannelPhysMultiUsagePAD5Stub2Elem", true , 0, 1, true  , childGroup_multiUsagePAD5Stub2, cg_prop,  dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		cg_prop = 56;
		childGroupList[cg++] = AbstractDsElement.elementServices.createChildGroupDescription("multiUsagePAD5Stub3", FeatureCategory.CONFIG, "ChannelPhysMultiUsagePAD5Stub3Elem", true , 0, 1, true  , childGroup_multiUsagePAD5Stub3, cg_prop,  dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		cg_prop = 57;
		childGroupList[cg++] = AbstractDsElement.elementServices.createChildGroupDescription("multiUsagePAD5Stub4", FeatureCategory.CONFIG, "ChannelPhysMultiUsagePAD5Stub4Elem", true , 0, 1, true  , childGroup_multiUsagePAD5Stub4, cg_prop,  dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		// Commands offered by this type; unlike properties, references and child groups, this list
		// is not merged with the parent's here.
		commandList = new CommandInfo[] {
				CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText	};
		
		// Merging reads the parent's finished lists, so the parent's description must be
		// obtainable at this point.
		PropertyDescription[] fatherProperties = DeviceP2Elem.elementTypeDescription().getPropertyList();
		// Merged length is parent count plus own count minus overwritten count; for example, a
		// parent list of 41 entries gives 41 + 4 − 1 = 44, the length at which positions 41 to 43
		// used by the setters exist.
		List<PropertyDescription> newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );
		propertyList = newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length ]);

		// =====================
		ReferenceDescription[] fatherReferences = DeviceP2Elem.elementTypeDescription().getReferenceList();
		// With no own references, the merged reference list is a copy of the parent's.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		referenceList = newReferenceList;
		
		// =====================
		ChildGroupDescription[] fatherChildGroups = DeviceP2Elem.elementTypeDescription().getChildGroupList();
		// Parent child groups keep their positions at the front and this type's eight groups are
		// appended after them in declaration order.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		childGroupList = newChildGroupList;

		// =======  Create and cache ElementType ==========
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(propertyList, referenceList, childGroupList, commandList, Discipline.FIRE, ElementCategory.DEVICE_P2_UL, "DeviceP2PAD5CLSAElem", false, 64);
	}

	/**
	 * Replaces the featureArray arrays with ones sized by this type's counts, then fills derived
	 * defaults; every public constructor calls it before loading any data.
	 */
	private void initArrays() {
		this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		this.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		this.featureArray.referenceList = createList(REFERENCES_COUNT);

		initDerivedPropertiesArrays();
	}

	protected void initDerivedPropertiesArrays() {
		// Parent defaults are written first, so the assignments below take precedence in any slot
		// the parent also sets.
		super.initDerivedPropertiesArrays();

		this.featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = true;
		// hwType
		this.featureArray.intProperties[7] = 105;
	}

	/**
	 * Returns the shared static description, not a per-instance one.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}  

	/**
	 * Static access that builds the description on first call; the add and remove methods use it
	 * to find their child-group description.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if ((elementTypeDescription == null)) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

 	  /**
 	   * Returns a copy, so callers cannot change the shared static array.
 	   */
 	  public String[] getSuperElements() { 
		  String[] arrayToReturn = new String[superElements.length];
		  System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		  return arrayToReturn;
	  }  
	

// ==========
// attributes
// ==========
public DeviceWiringEnum getActualDeviceWiring(){ 
	 	// Reads the slot without locking, while the setters change it under the instance lock; the
	 	// cast expects the slot to hold a DeviceWiringEnum or null.
	 	return (DeviceWiringEnum)featureArray.objectProperties[OBJECT_actualDeviceWiring];
	 }
public DeviceWiringEnum getConfiguredDeviceWiring(){ 
	 	return (DeviceWiringEnum) featureArray.objectProperties[OBJECT_configuredDeviceWiring];
	 }
public boolean getIsIsolatorWiringSupported(){ 
	 	// Reads the flag that initDerivedPropertiesArrays sets to true for new instances.
	 	return featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported];
	 }


// ======
// setter
// ======
/**
* Stores a changed value persistently and notifies the element watches.
*/
public final boolean setActualDeviceWiring(DeviceWiringEnum value) { 
	
	// Locks the instance so compare, write and persist run as one step against other synchronized
	// setters. value must not be null, because equals is called on it.
	synchronized (this) {
		// An equal value returns true without persisting or notifying watches.
		if (!value.equals(featureArray.objectProperties[OBJECT_actualDeviceWiring])) {
			featureArray.objectProperties[OBJECT_actualDeviceWiring] = value;
			// Position 41 of the merged property list and the number passed with it must stay in
			// step with the list built in createElementTypeDescription. On a false result, watches
			// are not notified and false is returned, while the slot already holds the new value.
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41)) {
				return false;
			} else {
				notifyElementWatches();
				return true;
			}
		} else {
			return true;
		}
	}}

/**
* Stores a changed value persistently and notifies the element watches.
*/
public final boolean setConfiguredDeviceWiring(DeviceWiringEnum value) { 
	
	synchronized (this) {
		// Same compare-then-store pattern as setActualDeviceWiring; a null value throws here as
		// well.
		if (!value.equals(featureArray.objectProperties[OBJECT_configuredDeviceWiring])) {
			featureArray.objectProperties[OBJECT_configuredDeviceWiring] = value;
			// Uses position 42 of the merged property list for this property.
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42)) {
				return false;
			} else {
				notifyElementWatches();
				return true;
			}
		} else {
			return true;
		}
	}}

/**
* Stores a changed value persistently and notifies the element watches.
*/
public final boolean setIsIsolatorWiringSupported(boolean value) { 
	
	synchronized (this) {
		// Primitive comparison, so there is no null case; an equal value returns true without
		// storing.
		if (value == featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]) {
			return true;
		} else {
			featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = value;
			// Uses position 43 of the merged property list for this property.
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
				return false;
			} else {

				notifyElementWatches();
				return true;
			}
		}
	}}




/**
 * Method to get the mainCPUSystemPAD5 child.
 */
public ChannelPhysMainCPUSystemPAD5Elem getMainCPUSystemPAD5(){
	
	// Fetches the single entry of the group by its slot and casts it to the channel type.
	return (ChannelPhysMainCPUSystemPAD5Elem) featureArray.childGroupList.getSingle(childGroup_mainCPUSystemPAD5);
}


/**
 * Method to get the multiUsagePAD5Loop1 child DsElements.<br><br>
 *
 * @return Array with references to child elements
 */
public ChannelPhysMultiUsagePAD5Loop1Elem[] getMultiUsagePAD5Loop1() { 
	// Passes a typed empty array with the group slot; the cast relies on the returned array having
	// this element type.
	return (ChannelPhysMultiUsagePAD5Loop1Elem[]) featureArray.childGroupList.toArray(new ChannelPhysMultiUsagePAD5Loop1Elem[0], childGroup_multiUsagePAD5Loop1);
} 

/**
 * Method to get the multiUsagePAD5Loop2 child DsElements.<br><br>
 *
 * @return Array with references to child elements
 */
public ChannelPhysMultiUsagePAD5Loop2Elem[] getMultiUsagePAD5Loop2() { 
	return (ChannelPhysMultiUsagePAD5Loop2Elem[]) featureArray.childGroupList.toArray(new ChannelPhysMultiUsagePAD5Loop2Elem[0], childGroup_multiUsagePAD5Loop2);
} 

/**
 * Method to get the multiUsagePAD5LoopSecondary child DsElements.<br><br>
 *
 * @return Array with references to child elements
 */
public ChannelPhysMultiUsagePAD5LoopSecondaryElem[] getMultiUsagePAD5LoopSecondary() { 
	return (ChannelPhysMultiUsagePAD5LoopSecondaryElem[]) featureArray.childGroupList.toArray(new ChannelPhysMultiUsagePAD5LoopSecondaryElem[0], childGroup_multiUsagePAD5LoopSecondary);
} 

/**
 * Method to get the multiUsagePAD5Stub1 child DsElements.<br><br>
 *
 * @return Array with references to child elements
 */
public ChannelPhysMultiUsagePAD5Stub1Elem[] getMultiUsagePAD5Stub1() { 
	return (ChannelPhysMultiUsagePAD5Stub1Elem[]) featureArray.childGroupList.toArray(new ChannelPhysMultiUsagePAD5Stub1Elem[0], childGroup_multiUsagePAD5Stub1);
} 

/**
 * Method to get the multiUsagePAD5Stub2 child DsElements.<br><br>
 *
 * @return Array with references to child elements
 */
public ChannelPhysMultiUsagePAD5Stub2Elem[] getMultiUsagePAD5Stub2() { 
	return (ChannelPhysMultiUsagePAD5Stub2Elem[]) featureArray.childGroupList.toArray(new ChannelPhysMultiUsagePAD5Stub2Elem[0], childGroup_multiUsagePAD5Stub2);
} 

/**
 * Method to get the multiUsagePAD5Stub3 child DsElements.<br><br>
 *
 * @return Array with references to child elements
 */
public ChannelPhysMultiUsagePAD5Stub3Elem[] getMultiUsagePAD5Stub3() { 
	return (ChannelPhysMultiUsagePAD5Stub3Elem[]) featureArray.childGroupList.toArray(new ChannelPhysMultiUsagePAD5Stub3Elem[0], childGroup_multiUsagePAD5Stub3);
} 

/**
 * Method to get the multiUsagePAD5Stub4 child DsElements.<br><br>
 *
 * @return Array with references to child elements
 */
public ChannelPhysMultiUsagePAD5Stub4Elem[] getMultiUsagePAD5Stub4() { 
	return (ChannelPhysMultiUsagePAD5Stub4Elem[]) featureArray.childGroupList.toArray(new ChannelPhysMultiUsagePAD5Stub4Elem[0], childGroup_multiUsagePAD5Stub4);
} 



/**
 * Method to add the DsElement to mainCPUSystemPAD5childGroup.
 */
public int addToMainCPUSystemPAD5(ChannelPhysMainCPUSystemPAD5Elem child) 
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

	// Looks up the group description through the static accessor, which builds it if needed, and
	// returns whatever addChild returns for this child and group.
	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_mainCPUSystemPAD5));
}




public int removeFromMainCPUSystemPAD5(ChannelPhysMainCPUSystemPAD5Elem child) 
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

	// Mirrors the add method, handing the same group description to removeChild.
	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_mainCPUSystemPAD5));
}


/**
 * Method to add the DsElement to multiUsagePAD5Loop1childGroup.
 */
public int addToMultiUsagePAD5Loop1(ChannelPhysMultiUsagePAD5Loop1Elem child) 
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

	// Same add pattern as above, using the slot of the first loop group.
	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_multiUsagePAD5Loop1));
}




public int removeFromMultiUsagePAD5Loop1(ChannelPhysMultiUsagePAD5Loop1Elem child) 
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_multiUsagePAD5Loop1));
}







/**
 * Method to add the DsElement to multiUsagePAD5Loop2childGroup.
 */
public int addToMultiUsagePAD5Loop2(ChannelPhysMultiUsagePAD5Loop2Elem child) 
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_multiUsagePAD5Loop2));
}




public int removeFromMultiUsagePAD5Loop2(ChannelPhysMultiUsagePAD5Loop2Elem child) 
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_multiUsagePAD5Loop2));
}







/**
 * Method to add the DsElement to multiUsagePAD5LoopSecondarychildGroup.
 */
public int addToMultiUsagePAD5LoopSecondary(ChannelPhysMultiUsagePAD5LoopSecondaryElem child) 
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

	// Same add pattern, using the slot of the secondary loop group.
	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_multiUsagePAD5LoopSecondary));
}




public int removeFromMultiUsagePAD5LoopSecondary(ChannelPhysMultiUsagePAD5LoopSecondaryElem child) 
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_multiUsagePAD5LoopSecondary));
}







/**
 * Method to add the DsElement to multiUsagePAD5Stub1childGroup.
 */
public int addToMultiUsagePAD5Stub1(ChannelPhysMultiUsagePAD5Stub1Elem child) 
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

	// Same add pattern for the first stub group; the other stub methods differ only in the slot
	// constant.
	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_multiUsagePAD5Stub1));
}




public int removeFromMultiUsagePAD5Stub1(ChannelPhysMultiUsagePAD5Stub1Elem child) 
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_multiUsagePAD5Stub1));
}







/**
 * Method to add the DsElement to multiUsagePAD5Stub2childGroup.
 */
public int addToMultiUsagePAD5Stub2(ChannelPhysMultiUsagePAD5Stub2Elem child) 
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_multiUsagePAD5Stub2));
}




public int removeFromMultiUsagePAD5Stub2(ChannelPhysMultiUsagePAD5Stub2Elem child) 
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_multiUsagePAD5Stub2));
}







/**
 * Method to add the DsElement to multiUsagePAD5Stub3childGroup.
 */
public int addToMultiUsagePAD5Stub3(ChannelPhysMultiUsagePAD5Stub3Elem child) 
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_multiUsagePAD5Stub3));
}




public int removeFromMultiUsagePAD5Stub3(ChannelPhysMultiUsagePAD5Stub3Elem child) 
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_multiUsagePAD5Stub3));
}







/**
 * Method to add the DsElement to multiUsagePAD5Stub4childGroup.
 */
public int addToMultiUsagePAD5Stub4(ChannelPhysMultiUsagePAD5Stub4Elem child) 
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_multiUsagePAD5Stub4));
}




public int removeFromMultiUsagePAD5Stub4(ChannelPhysMultiUsagePAD5Stub4Elem child) 
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

	// Last of the remove methods; each one resolves its group through elementTypeDescription() on
	// every call.
	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_multiUsagePAD5Stub4));
}








	/**
	 * Class objects cached by the ternaries in createElementTypeDescription; null until first
	 * needed there.
	 */
	static Class deviceWiringEnumClass;
	static Class dsElementClass;
   
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
	 * the ternaries need no try block; that Error is not caught by the RuntimeException handler
	 * above.
	 */
	static Class classForName(String className) {
	  try {
		 return Class.forName(className);
	  } catch (ClassNotFoundException e) {
		 throw new NoClassDefFoundError(e.getMessage());
	  }
	}
   

	/**
	 * Collects the command constants of the parent element and of the wiring interface under one
	 * type, adding none of its own.
	 */
	public interface Commands extends DeviceP2Elem.Commands, DeviceWiringInterface.Commands {}

}
