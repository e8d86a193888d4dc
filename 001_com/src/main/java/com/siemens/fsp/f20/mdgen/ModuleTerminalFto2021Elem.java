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
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * Terminal module FTO2021 with a single channel and firmware update support.
 */
public class ModuleTerminalFto2021Elem extends com.siemens.fsp.f20.mdgen.ModuleElem implements com.siemens.fsp.f20.mdgen.QbusInterface, com.siemens.fsp.f20.mdgen.FirmwareUpdateInterface{
private static final int INT_PROPERTIES_COUNT = 15;
/**
 * Slot constants are indices into the per-type value arrays. They are not indices into the
 * property description list, which numbers properties separately, for example 28 to 34.
 */
protected static final int INT_fwAddress = 10;
protected static final int INT_hwAddress = 11;
protected static final int INT_hwCategory = 12;
protected static final int INT_hwType = 13;
protected static final int INT_hwVersion = 14;
private static final int LONG_PROPERTIES_COUNT = 4;
private static final int BOOLEAN_PROPERTIES_COUNT = 3;
private static final int OBJECT_PROPERTIES_COUNT = 14;
/**
 * Object slot 11 holds fwVersion while int slot 11 holds hwAddress. The slots are per array, so
 * the same number in different arrays does not collide.
 */
protected static final int OBJECT_fwVersion = 11;
protected static final int OBJECT_hwName = 12;
protected static final int OBJECT_proxy = 13;
private static final int CHILD_GROUPS_COUNT = 8;
/**
 * The child group slots follow the parent's groups. With 6 inherited groups, adding 2 gives the 8
 * in CHILD_GROUPS_COUNT, so the parent must contribute exactly 6.
 */
protected static final int childGroup_channel = 6;
protected static final int childGroup_incidentIncompatibleFirmware = 7;
private static final java.lang.String[] superElements = {"ModuleTerminalFto2021Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FirmwareUpdateInterface", "FirmwareVersionInterface", "ModuleElem", "ModuleInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};
protected ModuleTerminalFto2021Elem(DsElementInitializerObject dsElementInitializerObject) {
super(dsElementInitializerObject);
if (elementTypeDescription == null) createElementTypeDescription();
}

/** 
 * Constructor for ModuleTerminalFto2021Elem using a Java map.
 * The map has to contain entries for all fields in the correct order and with the correct data
 * type including the superclass fields as if all data from the superclasses is inserted directly.
 * 
 * @param propertiesAndReferences
 *            The Java map.
 * @throws QuickletException
 *             throws a QuickletException if object cannot be initialized.
 */
public ModuleTerminalFto2021Elem(java.util.Map propertiesAndReferences) throws QuickletException{
this(AbstractDsElement.dsElementInitializerObject);
initArrays();
setFields(propertiesAndReferences);
}

/** 
 * Constructor for ModuleTerminalFto2021Elem using a DecodeData buffer.
 * The values in the buffer has to be sorted in with the correct data
 * type including the superclass fields in the right order as if all data from the superclasses is inserted directly.
 * 
 * @param buffer
 *            The DecodeData buffer.
 * @throws QuickletException
 *             throws a QuickletException if object cannot be initialized.
 */
public ModuleTerminalFto2021Elem(com.siemens.fsp.quickstep.codec.DecodeData buffer) throws QuickletException{
this(AbstractDsElement.dsElementInitializerObject);
initArrays();
decode(buffer);
}

/** 
 * Empty constructor for ModuleTerminalFto2021Elem.
 * 
 * @throws QuickletException
 *             throws a QuickletException if object cannot be initialized.
 */
public ModuleTerminalFto2021Elem() throws QuickletException{
this(AbstractDsElement.dsElementInitializerObject);
initArrays();
}

private static ElementTypeDescription elementTypeDescription = null;
static Class versionClass;
static Class stringClass;
static Class dsElementClass;
private static void createElementTypeDescription(){
// Entry 0 ("address") replaces the inherited address description rather than adding a second one.
int[] overwrittenPropertyIndexList = new int[] {0};
PropertyDescription[] propertyList = new PropertyDescription[8];
ReferenceDescription[] referenceList = new ReferenceDescription[0];
ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

try {
	propertyList[0] = elementServices.createPropertyDescription(
		"address",		ElementPropertyType.INT,		FeatureCategory.CONFIG,		false,		true,		1,		1,		false,		0,		27,		int.class,		elementServices.getFeatureCodecInt(),		null);
	propertyList[1] = elementServices.createPropertyDescription(
		"fwAddress",		ElementPropertyType.INT,		FeatureCategory.CONFIG,		false,		true,		1,		1,		false,		10,		28,		int.class,		elementServices.getFeatureCodecInt(),		null);
	// The Class object is looked up once and cached in a static field. Later descriptions reuse
	// the cached value.
	propertyList[2] = elementServices.createPropertyDescription(
		"fwVersion",		ElementPropertyType.VERSION,		FeatureCategory.CONFIG,		false,		true,		1,		1,		false,		11,		29,		 versionClass == null ? versionClass = classForName("com.siemens.fsp.epos.tl.Version") : versionClass,		elementServices.getFeatureCodecVersion(),		TypeLibrary.createVersion("0.0.0"));
	propertyList[3] = elementServices.createPropertyDescription(
		"hwAddress",		ElementPropertyType.INT,		FeatureCategory.CONFIG,		false,		true,		1,		1,		false,		11,		30,		int.class,		elementServices.getFeatureCodecInt(),		null);
	propertyList[4] = elementServices.createPropertyDescription(
		"hwCategory",		ElementPropertyType.INT,		FeatureCategory.CONFIG,		false,		true,		1,		1,		false,		12,		31,		int.class,		elementServices.getFeatureCodecInt(),		null);
	propertyList[5] = elementServices.createPropertyDescription(
		"hwName",		ElementPropertyType.STRING,		FeatureCategory.CONFIG,		false,		true,		1,		1,		false,		12,		32,		 stringClass == null ? stringClass = classForName("java.lang.String") : stringClass,		elementServices.getFeatureCodecString(),		"");
	propertyList[6] = elementServices.createPropertyDescription(
		"hwType",		ElementPropertyType.INT,		FeatureCategory.CONFIG,		false,		true,		1,		1,		false,		13,		33,		int.class,		elementServices.getFeatureCodecInt(),		null);
	propertyList[7] = elementServices.createPropertyDescription(
		"hwVersion",		ElementPropertyType.INT,		FeatureCategory.CONFIG,		false,		true,		1,		1,		false,		14,		34,		int.class,		elementServices.getFeatureCodecInt(),		null);
	}
	catch(RuntimeException e) {
		String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ModuleTerminalFto2021Elem"}, e);
		log.logp(Level.ERROR, "ModuleTerminalFto2021Elem", "static()", msg.toString());
		throw new RuntimeException(msg);
	}
	// Child group descriptions are created outside the try block, so a failure here is not logged
	// with the class name.
	childGroupList[0] = elementServices.createChildGroupDescription(
		"channel",		FeatureCategory.CONFIG,		"ChannelPhysFto2021Elem",		true,		1,		1,		false,		6,		41,		 dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,		elementServices.getFeatureCodecChildGroup());
	childGroupList[1] = elementServices.createChildGroupDescription(
		"incidentIncompatibleFirmware",		FeatureCategory.CONFIG,		"IncidentFaultFirmwareIncompatibleElem",		true,		1,		1,		false,		7,		42,		 dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,		elementServices.getFeatureCodecChildGroup());

// These commands are registered with the type description. The list differs from the parent's by
// the two LED test commands.
CommandInfo[] commandInfos = {
	CommandPoolImpl.rqLedTestOff,
	CommandPoolImpl.rqLedTestOn,
	CommandPoolImpl.rqReportHwVersion,
	CommandPoolImpl.rqReportSwVersion,
	CommandPoolImpl.rqResetModule,
	CommandPoolImpl.rqSetCustomerText,
	CommandPoolImpl.rqUpdateIncompatibleFirmware
};


// Requires the parent description, which the parent's static accessor creates on demand.
PropertyDescription[] fatherProperties = ModuleElem.elementTypeDescription().getPropertyList();

// Merged property length is parent count + 8 - 1, so this class adds seven new properties and
// keeps one replaced.
java.util.List theList = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
PropertyDescription[] newPropertyList =  
	(PropertyDescription[]) theList.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

ReferenceDescription[] fatherReferences = ModuleElem.elementTypeDescription().getReferenceList();
ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

ChildGroupDescription[] fatherChildGroups = ModuleElem.elementTypeDescription().getChildGroupList();
// The parent's groups are copied first and this class's two are appended. This keeps their
// positions at 6 and 7, matching the childGroup_ constants.
ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
												newReferenceList,
												newChildGroupList,
												commandInfos,
												Discipline.FIRE,
												ElementCategory.MODULE,
												"ModuleTerminalFto2021Elem",
												false,
												45);
}

private void initArrays(){
// int values
featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
// long values
featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
// boolean values
featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
// objects
featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
initDerivedPropertiesArrays();
}

protected void initDerivedPropertiesArrays(){
super.initDerivedPropertiesArrays();
// Defaults for the firmware and hardware fields are set after the parent's defaults and override
// any shared slots.
featureArray.intProperties[10] = 0;
featureArray.intProperties[11] = 34;
featureArray.intProperties[12] = 1;
featureArray.intProperties[13] = 28;
featureArray.intProperties[14] = 0;
// Slot 0 is the address property that this class overrides. Its default is replaced last, after
// the parent has set its own.
featureArray.intProperties[0] = 50;
}

public ElementTypeDescription getElementTypeDescription() {
return elementTypeDescription;
}

public static ElementTypeDescription elementTypeDescription() {
	if (elementTypeDescription == null) createElementTypeDescription();
	return elementTypeDescription;
}

public String[] getSuperElements() {
String[] arrayToReturn = new String[superElements.length];
System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
return arrayToReturn;
}

/** 
 * Get operation for int property fwAddress.
 * 
 * @return the value of the property fwAddress.
 */
public int getFwAddress() {
return featureArray.intProperties[INT_fwAddress];
}

/** 
 * Get operation for Version property fwVersion.
 * 
 * @return the value of the property fwVersion.
 */
public Version getFwVersion() {
return (Version) featureArray.objectProperties[OBJECT_fwVersion];
}

/** 
 * Get operation for int property hwAddress.
 * 
 * @return the value of the property hwAddress.
 */
public int getHwAddress() {
return featureArray.intProperties[INT_hwAddress];
}

/** 
 * Get operation for int property hwCategory.
 * 
 * @return the value of the property hwCategory.
 */
public int getHwCategory() {
return featureArray.intProperties[INT_hwCategory];
}

/** 
 * Get operation for String property hwName.
 * 
 * @return the value of the property hwName.
 */
public String getHwName() {
return (String) featureArray.objectProperties[OBJECT_hwName];
}

/** 
 * Get operation for int property hwType.
 * 
 * @return the value of the property hwType.
 */
public int getHwType() {
return featureArray.intProperties[INT_hwType];
}

/** 
 * Get operation for int property hwVersion.
 * 
 * @return the value of the property hwVersion.
 */
public int getHwVersion() {
return featureArray.intProperties[INT_hwVersion];
}

/** 
 * Get operation for proxy property proxy.
 * 
 * @return the proxy of the property proxy.
 */
public Object getProxy() {
return featureArray.objectProperties[OBJECT_proxy];
}

/** 
 * Set operation for int property fwAddress.
 * 
 * @param inValue
 *            The value to be set for property fwAddress.
 * @return If the operation was successful.
 */
public final boolean setFwAddress(final int inValue) {
// All setters lock on this element, so a compare-and-set runs atomically with respect to the other
// setters.
synchronized (this) {
	// Storing and notifying happen only when the value actually changes. Setting the same value
	// returns true with no side effects.
	if (this.featureArray.intProperties[INT_fwAddress] != (inValue)){
		this.featureArray.intProperties[INT_fwAddress] = inValue;
		// If persisting fails, the in-memory value is already changed but watchers are not
		// notified, and the method returns false.
		if(!storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27))
			return false;
		notifyElementWatches();
		return true;
	}
	else return true;
}
}

/** 
 * Set operation for Version property fwVersion.
 * 
 * @param value
 *            The value to be set for property fwVersion.
 * @return If the operation was successful.
 */
public final boolean setFwVersion(final Version value) {
synchronized (this) {
	// value.equals is called on the argument, so passing null throws NullPointerException. An
	// equal Version leaves the state untouched.
	if (!value.equals(this.featureArray.objectProperties[OBJECT_fwVersion])){
		this.featureArray.objectProperties[OBJECT_fwVersion] = value;
		if(!storePersistentValue(getElementTypeDescription().getPropertyList()[28], 28))
			return false;
		notifyElementWatches();
		return true;
	}
	else return true;
}
}

/** 
 * Set operation for int property hwAddress.
 * 
 * @param inValue
 *            The value to be set for property hwAddress.
 * @return If the operation was successful.
 */
public final boolean setHwAddress(final int inValue) {
synchronized (this) {
	if (this.featureArray.intProperties[INT_hwAddress] != (inValue)){
		this.featureArray.intProperties[INT_hwAddress] = inValue;
		if(!storePersistentValue(getElementTypeDescription().getPropertyList()[29], 29))
			return false;
		notifyElementWatches();
		return true;
	}
	else return true;
}
}

/** 
 * Set operation for int property hwCategory.
 * 
 * @param inValue
 *            The value to be set for property hwCategory.
 * @return If the operation was successful.
 */
public final boolean setHwCategory(final int inValue) {
synchronized (this) {
	if (this.featureArray.intProperties[INT_hwCategory] != (inValue)){
		this.featureArray.intProperties[INT_hwCategory] = inValue;
		if(!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30))
			return false;
		notifyElementWatches();
		return true;
	}
	else return true;
}
}

/** 
 * Set operation for String property hwName.
 * 
 * @param value
 *            The value to be set for property hwName.
 * @return If the operation was successful.
 */
public final boolean setHwName(final String value) {
synchronized (this) {
	// A null name throws NullPointerException here. An equal string is treated as no change.
	if (!value.equals(this.featureArray.objectProperties[OBJECT_hwName])){
		this.featureArray.objectProperties[OBJECT_hwName] = value;
		if(!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31))
			return false;
		notifyElementWatches();
		return true;
	}
	else return true;
}
}

/** 
 * Set operation for int property hwType.
 * 
 * @param inValue
 *            The value to be set for property hwType.
 * @return If the operation was successful.
 */
public final boolean setHwType(final int inValue) {
synchronized (this) {
	if (this.featureArray.intProperties[INT_hwType] != (inValue)){
		this.featureArray.intProperties[INT_hwType] = inValue;
		if(!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32))
			return false;
		notifyElementWatches();
		return true;
	}
	else return true;
}
}

/** 
 * Set operation for int property hwVersion.
 * 
 * @param inValue
 *            The value to be set for property hwVersion.
 * @return If the operation was successful.
 */
public final boolean setHwVersion(final int inValue) {
synchronized (this) {
	if (this.featureArray.intProperties[INT_hwVersion] != (inValue)){
		this.featureArray.intProperties[INT_hwVersion] = inValue;
		if(!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33))
			return false;
		notifyElementWatches();
		return true;
	}
	else return true;
}
}

/** 
 * Set operation for proxy property proxy.
 * 
 * @param value
 *            The proxy to be set for property proxy.
 * @return If the operation was successful.
 */
public final boolean setProxy(final Object value) {
synchronized (this) {
	// The proxy is compared by identity and never persisted. Only the watchers are notified.
	if (value != this.featureArray.objectProperties[OBJECT_proxy]){
		this.featureArray.objectProperties[OBJECT_proxy] = value;
		notifyElementWatches();
		return true;
	}
	else return true;
}
}

/** 
 * Get for a single child for the child group channel.
 * 
 * @return The child element or null, if the child group has no children.
 */
public com.siemens.fsp.f20.mdgen.ChannelPhysFto2021Elem getChannel(){
    // Returns null when the group is empty. The cast fails if the group holds a child of another
    // type.
    return ((com.siemens.fsp.f20.mdgen.ChannelPhysFto2021Elem)featureArray.childGroupList.getSingle(childGroup_channel));
}

/** 
 * Get for a single child for the child group incidentIncompatibleFirmware.
 * 
 * @return The child element or null, if the child group has no children.
 */
public com.siemens.fsp.f20.mdgen.IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware(){
    return ((com.siemens.fsp.f20.mdgen.IncidentFaultFirmwareIncompatibleElem)featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware));
}

/** 
 * Adds the object child to the child group channel.
 * 
 * @param child
 *            The object to add as a child.
 * @return the result code of the operation.
 * @throws ClassCastException
 *             if there is an unusable child element type for the child group.
 * @throws IllegalArgumentException
 *             if the child is not acceptable for the group.
 * @throws NotInConfigurationModeException
 *             if the element is not in configuration mode.
 */
public int addToChannel(final com.siemens.fsp.f20.mdgen.ChannelPhysFto2021Elem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
    // Uses the static type description, so the group index must match the merged list order built
    // in createElementTypeDescription.
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_channel));
}

/** 
 * Removes the object child from the child group channel.
 * 
 * @param child
 *            The object to remove as a child.
 * @return the result code of the operation.
 * @throws ClassCastException
 *             if there is an unusable child element type for the child group.
 * @throws IllegalArgumentException
 *             if the child is not acceptable for the group.
 * @throws NotInConfigurationModeException
 *             if the element is not in configuration mode.
 */
public int removeFromChannel(final com.siemens.fsp.f20.mdgen.ChannelPhysFto2021Elem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_channel));
}

/** 
 * Adds the object child to the child group incidentIncompatibleFirmware.
 * 
 * @param child
 *            The object to add as a child.
 * @return the result code of the operation.
 * @throws ClassCastException
 *             if there is an unusable child element type for the child group.
 * @throws IllegalArgumentException
 *             if the child is not acceptable for the group.
 * @throws NotInConfigurationModeException
 *             if the element is not in configuration mode.
 */
public int addToIncidentIncompatibleFirmware(final com.siemens.fsp.f20.mdgen.IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
    // Adding goes through the shared addChild path, which can reject the child or fail outside
    // configuration mode.
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
}

/** 
 * Removes the object child from the child group incidentIncompatibleFirmware.
 * 
 * @param child
 *            The object to remove as a child.
 * @return the result code of the operation.
 * @throws ClassCastException
 *             if there is an unusable child element type for the child group.
 * @throws IllegalArgumentException
 *             if the child is not acceptable for the group.
 * @throws NotInConfigurationModeException
 *             if the element is not in configuration mode.
 */
public int removeFromIncidentIncompatibleFirmware(final com.siemens.fsp.f20.mdgen.IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
}

/**
 * Turns a missing class into an Error instead of a checked exception, so it can be used inside
 * field initialiser expressions.
 */
static Class classForName(String className){
        try{
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex){
            throw new NoClassDefFoundError(ex.getMessage());
 	}
}

/** 
 * All quick step business logic commands, that can be executed on objects of class ModuleTerminalFto2021Elem.
 */
public interface Commands extends FirmwareUpdateInterface.Commands,com.siemens.fsp.f20.mdgen.ModuleElem.Commands,com.siemens.fsp.f20.mdgen.QbusInterface.Commands{
/**
 * Re-exposes these commands under this type's Commands interface, alongside the ones inherited
 * from the three parent interfaces.
 */
Command RQLEDTESTOFF = Command.RQLEDTESTOFF;
Command RQLEDTESTON = Command.RQLEDTESTON;
Command RQRESETMODULE = Command.RQRESETMODULE;
}
}
