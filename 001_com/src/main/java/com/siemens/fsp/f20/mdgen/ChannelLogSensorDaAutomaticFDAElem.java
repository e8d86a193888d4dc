package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class ChannelLogSensorDaAutomaticFDAElem extends com.siemens.fsp.f20.mdgen.ChannelLogSensorDaAutomaticElem {


/**
 * The per-type property counts size the feature arrays in initArrays. No own properties are
 * declared here, so these counts cover the inherited properties. They must match what the father's
 * description lays out, or reads and writes by index overrun or miss slots.
 */
private static final int INT_PROPERTIES_COUNT = 11;
private static final int LONG_PROPERTIES_COUNT = 6;
private static final int BOOLEAN_PROPERTIES_COUNT = 3;
private static final int BYTE_PROPERTIES_COUNT = 1;
private static final int OBJECT_PROPERTIES_COUNT = 14;
/**
 * The total of inherited and own child groups. The six own groups use indexes 27..32, so this must
 * stay one more than the highest own index. initArrays sizes the child group list with it.
 */
private static final int CHILD_GROUPS_COUNT = 33;
/**
 * The constants 28..32 must stay equal to the indexes passed to createChildGroupDescription, and
 * to the literals used by the add and remove methods further down.
 */
protected static final int childGroup_incidentFaultAspirator = 27;
protected static final int childGroup_incidentFaultFlowOutOfRange = 28;
protected static final int childGroup_incidentInfoDangerLevel1 = 29;
protected static final int childGroup_incidentInfoSystemAsdCheckDevice = 30;
protected static final int childGroup_incidentInfoSystemAsdDust = 31;
protected static final int childGroup_incidentInfoSystemAutoAveraging = 32;
/**
 * There is only one reference slot. The own "physicalChannel" reference overwrites the father's
 * reference at index 0 and does not add a new one.
 */
private static final int REFERENCES_COUNT = 1;
/**
 * Names of this element and of all elements and interfaces it extends or implements.<br>
 * This list includes this element.
 */
private static final String[] superElements = { 
	"ChannelLogSensorDaAutomaticFDAElem",
	"ApplicationObjectInterface",
	"BACnetIntrinsicReportingInterface",
	"BACnetLifeSafetyInterface",
	"BACnetLifeSafetyPointInterface",
	"BACnetStructuredViewInterface", 
	"ChannelLogElem", 
	"ChannelLogInterface", 
	"ChannelLogSensorDaAutomaticElem", 
	"ChannelLogSensorDaElem", 
	"ChannelLogSensorElem", 
	"ConfigurationAppendixableInterface", 
	"CustomerTextDerivableInterface", 
	"DangerLevelDualCpuSyncInterface", 
	"EposElement", 
	"FC20Element", 
	"ReferencableLogicalChannelInterface", 
	"ReferenceableInterface", 
	"SupportsDataChannelDangerLevelInterface", 
	"SupportsRenovationModeInterface", 
	"TestReportInterface" }; 
/**
 * see getElementTypeDescription()
 * This is created lazily on first use.
 */
private static ElementTypeDescription elementTypeDescription = null;
/**
 * Class object of DsElement used for the child group features.
 * This field is loaded lazily via loadClass().
 */
static Class dsElementClass;
/**
 * Every public constructor passes through here. The type description is built on first
 * construction if no static call has built it yet.
 */
protected ChannelLogSensorDaAutomaticFDAElem(DsElementInitializerObject init) {
	super( init );
   	// The description is only built once. After the first build, elementTypeDescription stays
   	// non-null.
   	if ( elementTypeDescription == null ) {
   		createElementTypeDescription();
   	}
}
/**
 * Creates the element and sets its fields from the given
 * properties and references.
 */
public ChannelLogSensorDaAutomaticFDAElem(Map propertiesAndReferences) throws QuickletException {
   	// The shared initializer object from AbstractDsElement is passed up the chain. Arrays are then
   	// allocated before the map is applied, because setFields writes into them.
   	this (    	AbstractDsElement.dsElementInitializerObject);
	initArrays();
	setFields(propertiesAndReferences);
}
/**
 * Creates the element by decoding it from the given buffer.
 */
public ChannelLogSensorDaAutomaticFDAElem(DecodeData buffer) throws QuickletException {
   	// initArrays must run before decode, which fills the freshly allocated feature arrays from the
   	// buffer.
   	this (    	AbstractDsElement.dsElementInitializerObject);
	initArrays();
	decode(buffer);
}
/**
 * This default constructor (no arguments) creates a new
 * object with freshly initialized feature arrays.<br>
 */
public ChannelLogSensorDaAutomaticFDAElem() throws QuickletException {
   	// An element created this way has empty feature arrays with default values, zero, false and
   	// null, until fields are set.
   	this (    	AbstractDsElement.dsElementInitializerObject);
	initArrays();
}
/**
 * This builds the static type description. It merges the father's property, reference and child
 * group lists with this element's own entries, then registers the command list. The father's
 * elementTypeDescription() is called, so the father's description is built first if needed.
 */
private static void createElementTypeDescription() {
    // indexes of father references overwritten by this element
    int[] overwrittenReferenceIndexList = new int[]{0};
	PropertyDescription[] propertyList = new PropertyDescription[]{
};
	// declare unique references
	ReferenceDescription[] referenceList = new ReferenceDescription[]{
		// FeatureCategory.CONFIG
		AbstractDsElement.elementServices.createReferenceDescription("physicalChannel",FeatureCategory.CONFIG ,"ReferencablePhysicalChannelInterface",true,true,false,"PanelElem","logicalChannel",true,false,0,1,true,0,35,AbstractDsElement.elementServices.getFeatureCodecReference()),
	};
	// declare unique childGroups
	ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{
		// FeatureCategory.CONFIG
		AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultAspirator",FeatureCategory.CONFIG,"IncidentFaultOtherAspiratorElem",true,1,1,false,27,63,(ChannelLogSensorDaAutomaticFDAElem.dsElementClass == null) ? (ChannelLogSensorDaAutomaticFDAElem.dsElementClass = ChannelLogSensorDaAutomaticFDAElem.loadClass("com.siemens.fsp.epos.ds.DsElement")) : ChannelLogSensorDaAutomaticFDAElem.dsElementClass,AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
		AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultFlowOutOfRange",FeatureCategory.CONFIG,"IncidentFaultOtherFlowOutOfRangeElem",true,1,1,false,28,64,(ChannelLogSensorDaAutomaticFDAElem.dsElementClass == null) ? (ChannelLogSensorDaAutomaticFDAElem.dsElementClass = ChannelLogSensorDaAutomaticFDAElem.loadClass("com.siemens.fsp.epos.ds.DsElement")) : ChannelLogSensorDaAutomaticFDAElem.dsElementClass,AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
		AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoDangerLevel1",FeatureCategory.CONFIG,"IncidentInfoDangerLevel1Elem",true,1,1,false,29,65,(ChannelLogSensorDaAutomaticFDAElem.dsElementClass == null) ? (ChannelLogSensorDaAutomaticFDAElem.dsElementClass = ChannelLogSensorDaAutomaticFDAElem.loadClass("com.siemens.fsp.epos.ds.DsElement")) : ChannelLogSensorDaAutomaticFDAElem.dsElementClass,AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
		AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoSystemAsdCheckDevice",FeatureCategory.CONFIG,"IncidentInfoSystemAsdCheckDeviceElem",true,1,1,false,30,66,(ChannelLogSensorDaAutomaticFDAElem.dsElementClass == null) ? (ChannelLogSensorDaAutomaticFDAElem.dsElementClass = ChannelLogSensorDaAutomaticFDAElem.loadClass("com.siemens.fsp.epos.ds.DsElement")) : ChannelLogSensorDaAutomaticFDAElem.dsElementClass,AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
		AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoSystemAsdDust",FeatureCategory.CONFIG,"IncidentInfoSystemAsdDustElem",true,1,1,false,31,67,(ChannelLogSensorDaAutomaticFDAElem.dsElementClass == null) ? (ChannelLogSensorDaAutomaticFDAElem.dsElementClass = ChannelLogSensorDaAutomaticFDAElem.loadClass("com.siemens.fsp.epos.ds.DsElement")) : ChannelLogSensorDaAutomaticFDAElem.dsElementClass,AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
		AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoSystemAutoAveraging",FeatureCategory.CONFIG,"IncidentInfoSystemAutoAveragingInProgressElem",true,1,1,false,32,68,(ChannelLogSensorDaAutomaticFDAElem.dsElementClass == null) ? (ChannelLogSensorDaAutomaticFDAElem.dsElementClass = ChannelLogSensorDaAutomaticFDAElem.loadClass("com.siemens.fsp.epos.ds.DsElement")) : ChannelLogSensorDaAutomaticFDAElem.dsElementClass,AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
 	};
	// These commands are the ones that can be requested on this element type. Adding or removing
	// an entry changes what the description reports.
	CommandInfo[] cl = new CommandInfo[]{
CommandPoolImpl.rqActivateAi,
CommandPoolImpl.rqDeactivateAi,
CommandPoolImpl.rqGetOffTime,
CommandPoolImpl.rqOff,
CommandPoolImpl.rqOffLimitedDuration,
CommandPoolImpl.rqOn,
CommandPoolImpl.rqRemoveDevice,
CommandPoolImpl.rqReplaceAndTestDeviceOffNonStationary,
CommandPoolImpl.rqReplaceAndTestDeviceOnNonStationary,
CommandPoolImpl.rqSelectParameterSet,
CommandPoolImpl.rqSelectParameterSetManned,
CommandPoolImpl.rqSelectParameterSetUnmanned,
CommandPoolImpl.rqSetCustomerText,
CommandPoolImpl.rqSetParameterSet,
CommandPoolImpl.rqSetParameterSetManned,
CommandPoolImpl.rqSetParameterSetUnmanned,
};
	// These elements are from implemented or extended father DS elements.
	PropertyDescription[] fatherProperties = (com.siemens.fsp.f20.mdgen.ChannelLogSensorDaAutomaticElem.elementTypeDescription()).getPropertyList();
	// Own properties go after the father's, so every inherited property keeps the index it has in
	// the father. This element declares no properties of its own, so the merged list has the
	// father's length.
	PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
   	// The father's entries must be copied first. Indexes 0..fatherProperties.length-1 are assumed
   	// to mean the same feature in both classes.
   	System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
   	System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);
	ReferenceDescription[] fatherReferences = (com.siemens.fsp.f20.mdgen.ChannelLogSensorDaAutomaticElem.elementTypeDescription()).getReferenceList();
	// Each index in overwrittenReferenceIndexList names a father reference that this element
	// replaces. With one own reference and index 0 overwritten, the size is father + 1 - 1, the
	// same as the father's count. The own "physicalChannel" description takes the father's slot 0.
	List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList,
			overwrittenReferenceIndexList, fatherReferences.length + referenceList.length -overwrittenReferenceIndexList.length);
	// The array passed to toArray uses the same size as the capacity given to copyFeatureList. If
	// one changes, the other must change with it.
	ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length -overwrittenReferenceIndexList.length]);
	ChildGroupDescription[] fatherChildGroups = (com.siemens.fsp.f20.mdgen.ChannelLogSensorDaAutomaticElem.elementTypeDescription()).getChildGroupList();
	// The child groups are appended in the same way. The own groups take indexes from
	// fatherChildGroups.length upward. The childGroup_* constants 27..32 and the literal indexes
	// in the add and remove methods assume the father has exactly 27 groups.
	ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length ];
   	System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
   	// The order of childGroupList must match the constants 27..32. Reordering the descriptions
   	// without renumbering would make an accessor return a child from another group.
   	System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
	elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList, 
		newReferenceList,
        newChildGroupList,
        cl,
	    Discipline.FIRE, 
	    ElementCategory.SENSOR_AUTOMATIC, 
	    "ChannelLogSensorDaAutomaticFDAElem", 
	    false,73
	);
}
/**
 * Initializes the fieldArrays. This method has to be
 * called (only) in every concrete constructor to 
 * set up the FeatureArray.
 */
private void initArrays() {
    // The sizes come from the constants above. Each array is newly allocated, so instances never
    // share feature storage.
    featureArray.intProperties         = new int     [INT_PROPERTIES_COUNT     ];
    featureArray.longProperties        = new long    [LONG_PROPERTIES_COUNT    ];
    featureArray.booleanProperties     = new boolean [BOOLEAN_PROPERTIES_COUNT ];
    featureArray.byteProperties        = new byte    [BYTE_PROPERTIES_COUNT    ];
    featureArray.objectProperties      = new Object  [OBJECT_PROPERTIES_COUNT  ];
    // The child group list is created with the full count of 33, inherited plus own, so that
    // indexes 27..32 are valid.
    featureArray.childGroupList        = createList( CHILD_GROUPS_COUNT );
    featureArray.referenceList         = createList( REFERENCES_COUNT );
	// Derived property arrays are set up after the base arrays, once all the base arrays exist.
	initDerivedPropertiesArrays();
}
/**
 * This returns the static description. It is non-null for any constructed instance, because the
 * constructor builds it.
 */
public ElementTypeDescription getElementTypeDescription() {
	return elementTypeDescription;
}
/**
 * This static accessor lets code obtain the description without creating an element. Subclasses
 * call it to merge their own lists onto this one.
 */
public static ElementTypeDescription elementTypeDescription() {
   	if ( elementTypeDescription == null ) {
   		createElementTypeDescription();
   	}
	return elementTypeDescription;
}
/*
 * Returns a copy of the superElements list.
 */
public String[] getSuperElements() {
	// A copy is returned so that callers cannot alter the static superElements array that all
	// instances share.
	String[] arrayToReturn = new String[ superElements.length ];
	System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
	return arrayToReturn;
}
// ---------------- access methods for child groups -----------------------------------------------------------
/**
 * Returns the child of group <code>incidentFaultAspirator</code> (type <code>IncidentFaultOtherAspiratorElem</code>).<br>
 */
public IncidentFaultOtherAspiratorElem getIncidentFaultAspirator() {
	// The cast relies on group 27 only holding IncidentFaultOtherAspiratorElem, as its description
	// declares. The result may be null if no child has been added.
	return (IncidentFaultOtherAspiratorElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultAspirator);
}
/**
 * Returns the child of group <code>incidentFaultFlowOutOfRange</code> (type <code>IncidentFaultOtherFlowOutOfRangeElem</code>).<br>
 */
public IncidentFaultOtherFlowOutOfRangeElem getIncidentFaultFlowOutOfRange() {
	return (IncidentFaultOtherFlowOutOfRangeElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultFlowOutOfRange);
}
/**
 * Returns the child of group <code>incidentInfoDangerLevel1</code> (type <code>IncidentInfoDangerLevel1Elem</code>).<br>
 */
public IncidentInfoDangerLevel1Elem getIncidentInfoDangerLevel1() {
	return (IncidentInfoDangerLevel1Elem)featureArray.childGroupList.getSingle(childGroup_incidentInfoDangerLevel1);
}
/**
 * Returns the child of group <code>incidentInfoSystemAsdCheckDevice</code> (type <code>IncidentInfoSystemAsdCheckDeviceElem</code>).<br>
 */
public IncidentInfoSystemAsdCheckDeviceElem getIncidentInfoSystemAsdCheckDevice() {
	return (IncidentInfoSystemAsdCheckDeviceElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoSystemAsdCheckDevice);
}
/**
 * Returns the child of group <code>incidentInfoSystemAsdDust</code> (type <code>IncidentInfoSystemAsdDustElem</code>).<br>
 */
public IncidentInfoSystemAsdDustElem getIncidentInfoSystemAsdDust() {
	return (IncidentInfoSystemAsdDustElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoSystemAsdDust);
}
/**
 * Returns the child of group <code>incidentInfoSystemAutoAveraging</code> (type <code>IncidentInfoSystemAutoAveragingInProgressElem</code>).<br>
 */
public IncidentInfoSystemAutoAveragingInProgressElem getIncidentInfoSystemAutoAveraging() {
	return (IncidentInfoSystemAutoAveragingInProgressElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoSystemAutoAveraging);
}

// ---------------- add / remove methods for child groups -----------------------------------------------------------
/**
 * Adds the given <code>IncidentFaultOtherAspiratorElem</code> to the 
 * <code>incidentFaultAspirator</code> group of <code>ChannelLogSensorDaAutomaticFDAElem</code>.<br>
 * Use this method only in CONFIGURATION mode, otherwise an exception is thrown.
 * 
 * @param child - the child to be added of type IncidentFaultOtherAspiratorElem 
 * @throws ClassCastException if the argument is not a IncidentFaultOtherAspiratorElem
 * @throws IllegalArgumentException if the argument does not match the child group
 * @throws NotInConfigurationModeException if not in <b>Configuration</b> mode
 */
public int addToIncidentFaultAspirator( IncidentFaultOtherAspiratorElem child )
	
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
				
		// The literal 27 must match childGroup_incidentFaultAspirator. The group description is
		// what addChild uses to check type and mode.
		return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAspirator));
}
/**
 * Removes the given <code>IncidentFaultOtherAspiratorElem</code> from the 
 * <code>incidentFaultAspirator</code> group of <code>ChannelLogSensorDaAutomaticFDAElem</code>.<br>
 * Use this method only in CONFIGURATION mode, otherwise an exception is thrown.
 * 
 * @param child - the child to be removed of type IncidentFaultOtherAspiratorElem 
 * @throws ClassCastException if the argument is not a IncidentFaultOtherAspiratorElem
 * @throws IllegalArgumentException if the argument does not match the child group
 * @throws NotInConfigurationModeException if not in <b>Configuration</b> mode
 */
public int removeFromIncidentFaultAspirator( IncidentFaultOtherAspiratorElem child )
	
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
				
		// This uses the same group index, 27, as the matching add method.
		return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAspirator));
}
/**
 * Adds the given <code>IncidentFaultOtherFlowOutOfRangeElem</code> to the 
 * <code>incidentFaultFlowOutOfRange</code> group of <code>ChannelLogSensorDaAutomaticFDAElem</code>.<br>
 * Use this method only in CONFIGURATION mode, otherwise an exception is thrown.
 * 
 * @param child - the child to be added of type IncidentFaultOtherFlowOutOfRangeElem 
 * @throws ClassCastException if the argument is not a IncidentFaultOtherFlowOutOfRangeElem
 * @throws IllegalArgumentException if the argument does not match the child group
 * @throws NotInConfigurationModeException if not in <b>Configuration</b> mode
 */
public int addToIncidentFaultFlowOutOfRange( IncidentFaultOtherFlowOutOfRangeElem child )
	
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
				
		// This uses group index 28, which must match childGroup_incidentFaultFlowOutOfRange.
		return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultFlowOutOfRange));
}
/**
 * Removes the given <code>IncidentFaultOtherFlowOutOfRangeElem</code> from the 
 * <code>incidentFaultFlowOutOfRange</code> group of <code>ChannelLogSensorDaAutomaticFDAElem</code>.<br>
 * Use this method only in CONFIGURATION mode, otherwise an exception is thrown.
 * 
 * @param child - the child to be removed of type IncidentFaultOtherFlowOutOfRangeElem 
 * @throws ClassCastException if the argument is not a IncidentFaultOtherFlowOutOfRangeElem
 * @throws IllegalArgumentException if the argument does not match the child group
 * @throws NotInConfigurationModeException if not in <b>Configuration</b> mode
 */
public int removeFromIncidentFaultFlowOutOfRange( IncidentFaultOtherFlowOutOfRangeElem child )
	
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
				
		return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultFlowOutOfRange));
}
/**
 * Adds the given <code>IncidentInfoDangerLevel1Elem</code> to the 
 * <code>incidentInfoDangerLevel1</code> group of <code>ChannelLogSensorDaAutomaticFDAElem</code>.<br>
 * Use this method only in CONFIGURATION mode, otherwise an exception is thrown.
 * 
 * @param child - the child to be added of type IncidentInfoDangerLevel1Elem 
 * @throws ClassCastException if the argument is not a IncidentInfoDangerLevel1Elem
 * @throws IllegalArgumentException if the argument does not match the child group
 * @throws NotInConfigurationModeException if not in <b>Configuration</b> mode
 */
public int addToIncidentInfoDangerLevel1( IncidentInfoDangerLevel1Elem child )
	
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
				
		// This uses group index 29, which must match childGroup_incidentInfoDangerLevel1.
		return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoDangerLevel1));
}
/**
 * Removes the given <code>IncidentInfoDangerLevel1Elem</code> from the 
 * <code>incidentInfoDangerLevel1</code> group of <code>ChannelLogSensorDaAutomaticFDAElem</code>.<br>
 * Use this method only in CONFIGURATION mode, otherwise an exception is thrown.
 * 
 * @param child - the child to be removed of type IncidentInfoDangerLevel1Elem 
 * @throws ClassCastException if the argument is not a IncidentInfoDangerLevel1Elem
 * @throws IllegalArgumentException if the argument does not match the child group
 * @throws NotInConfigurationModeException if not in <b>Configuration</b> mode
 */
public int removeFromIncidentInfoDangerLevel1( IncidentInfoDangerLevel1Elem child )
	
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
				
		return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoDangerLevel1));
}
/**
 * Adds the given <code>IncidentInfoSystemAsdCheckDeviceElem</code> to the 
 * <code>incidentInfoSystemAsdCheckDevice</code> group of <code>ChannelLogSensorDaAutomaticFDAElem</code>.<br>
 * Use this method only in CONFIGURATION mode, otherwise an exception is thrown.
 * 
 * @param child - the child to be added of type IncidentInfoSystemAsdCheckDeviceElem 
 * @throws ClassCastException if the argument is not a IncidentInfoSystemAsdCheckDeviceElem
 * @throws IllegalArgumentException if the argument does not match the child group
 * @throws NotInConfigurationModeException if not in <b>Configuration</b> mode
 */
public int addToIncidentInfoSystemAsdCheckDevice( IncidentInfoSystemAsdCheckDeviceElem child )
	
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
				
		// This uses group index 30, which must match childGroup_incidentInfoSystemAsdCheckDevice.
		return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemAsdCheckDevice));
}
/**
 * Removes the given <code>IncidentInfoSystemAsdCheckDeviceElem</code> from the 
 * <code>incidentInfoSystemAsdCheckDevice</code> group of <code>ChannelLogSensorDaAutomaticFDAElem</code>.<br>
 * Use this method only in CONFIGURATION mode, otherwise an exception is thrown.
 * 
 * @param child - the child to be removed of type IncidentInfoSystemAsdCheckDeviceElem 
 * @throws ClassCastException if the argument is not a IncidentInfoSystemAsdCheckDeviceElem
 * @throws IllegalArgumentException if the argument does not match the child group
 * @throws NotInConfigurationModeException if not in <b>Configuration</b> mode
 */
public int removeFromIncidentInfoSystemAsdCheckDevice( IncidentInfoSystemAsdCheckDeviceElem child )
	
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
				
		return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemAsdCheckDevice));
}
/**
 * Adds the given <code>IncidentInfoSystemAsdDustElem</code> to the 
 * <code>incidentInfoSystemAsdDust</code> group of <code>ChannelLogSensorDaAutomaticFDAElem</code>.<br>
 * Use this method only in CONFIGURATION mode, otherwise an exception is thrown.
 * 
 * @param child - the child to be added of type IncidentInfoSystemAsdDustElem 
 * @throws ClassCastException if the argument is not a IncidentInfoSystemAsdDustElem
 * @throws IllegalArgumentException if the argument does not match the child group
 * @throws NotInConfigurationModeException if not in <b>Configuration</b> mode
 */
public int addToIncidentInfoSystemAsdDust( IncidentInfoSystemAsdDustElem child )
	
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
				
		// This uses group index 31, which must match childGroup_incidentInfoSystemAsdDust.
		return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemAsdDust));
}
/**
 * Removes the given <code>IncidentInfoSystemAsdDustElem</code> from the 
 * <code>incidentInfoSystemAsdDust</code> group of <code>ChannelLogSensorDaAutomaticFDAElem</code>.<br>
 * Use this method only in CONFIGURATION mode, otherwise an exception is thrown.
 * 
 * @param child - the child to be removed of type IncidentInfoSystemAsdDustElem 
 * @throws ClassCastException if the argument is not a IncidentInfoSystemAsdDustElem
 * @throws IllegalArgumentException if the argument does not match the child group
 * @throws NotInConfigurationModeException if not in <b>Configuration</b> mode
 */
public int removeFromIncidentInfoSystemAsdDust( IncidentInfoSystemAsdDustElem child )
	
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
				
		return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemAsdDust));
}
/**
 * Adds the given <code>IncidentInfoSystemAutoAveragingInProgressElem</code> to the 
 * <code>incidentInfoSystemAutoAveraging</code> group of <code>ChannelLogSensorDaAutomaticFDAElem</code>.<br>
 * Use this method only in CONFIGURATION mode, otherwise an exception is thrown.
 * 
 * @param child - the child to be added of type IncidentInfoSystemAutoAveragingInProgressElem 
 * @throws ClassCastException if the argument is not a IncidentInfoSystemAutoAveragingInProgressElem
 * @throws IllegalArgumentException if the argument does not match the child group
 * @throws NotInConfigurationModeException if not in <b>Configuration</b> mode
 */
public int addToIncidentInfoSystemAutoAveraging( IncidentInfoSystemAutoAveragingInProgressElem child )
	
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
				
		// This uses group index 32, which must match childGroup_incidentInfoSystemAutoAveraging.
		return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemAutoAveraging));
}
/**
 * Removes the given <code>IncidentInfoSystemAutoAveragingInProgressElem</code> from the 
 * <code>incidentInfoSystemAutoAveraging</code> group of <code>ChannelLogSensorDaAutomaticFDAElem</code>.<br>
 * Use this method only in CONFIGURATION mode, otherwise an exception is thrown.
 * 
 * @param child - the child to be removed of type IncidentInfoSystemAutoAveragingInProgressElem 
 * @throws ClassCastException if the argument is not a IncidentInfoSystemAutoAveragingInProgressElem
 * @throws IllegalArgumentException if the argument does not match the child group
 * @throws NotInConfigurationModeException if not in <b>Configuration</b> mode
 */
public int removeFromIncidentInfoSystemAutoAveraging( IncidentInfoSystemAutoAveragingInProgressElem child )
	
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
				
		return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemAutoAveraging));
}

/**
 * This loads a class by name for the child group descriptions. The checked ClassNotFoundException
 * becomes a NoClassDefFoundError, so the static description builder needs no throws clause, and a
 * missing class stops type setup with an error.
 */
static Class loadClass(String className) {
   	try {
   		return Class.forName(className);
   	} catch ( ClassNotFoundException e ) {
   		// Only the message of the original exception is carried over into the error.
   		throw new NoClassDefFoundError(e.getMessage());
   	}
}

// -------------- commands -----------------------------------------------------------------

/**
* Commands of this element.
*/
public interface Commands extends ChannelLogSensorDaAutomaticElem.Commands {

}
}
