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
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * Synoloop module.
 */
public class ModuleSynoloopFcl7201Elem extends com.siemens.fsp.f20.mdgen.ModuleAPlusElem{
/**
 * Array sizes must cover the highest slot used by this class or its parents. For example, slot 13
 * needs at least 14 ints.
 */
private static final int INT_PROPERTIES_COUNT = 15;
private static final int LONG_PROPERTIES_COUNT = 4;
private static final int BOOLEAN_PROPERTIES_COUNT = 3;
private static final int OBJECT_PROPERTIES_COUNT = 14;
private static final int CHILD_GROUPS_COUNT = 10;
private static final java.lang.String[] superElements = {"ModuleSynoloopFcl7201Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FirmwareUpdateInterface", "FirmwareVersionInterface", "ModuleAPlusElem", "ModuleCardCageElem", "ModuleElem", "ModuleInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};
protected ModuleSynoloopFcl7201Elem(DsElementInitializerObject dsElementInitializerObject) {
super(dsElementInitializerObject);
// The type description is static and shared by all instances. It is built on the first
// construction or on the first call to elementTypeDescription(), whichever comes first.
if (elementTypeDescription == null) createElementTypeDescription();
}

/** 
 * Constructor for ModuleSynoloopFcl7201Elem using a Java map.
 * The map has to contain entries for all fields in the correct order and with the correct data
 * type including the superclass fields as if all data from the superclasses is inserted directly.
 * 
 * @param propertiesAndReferences
 *            The Java map.
 * @throws QuickletException
 *             throws a QuickletException if object cannot be initialized.
 */
public ModuleSynoloopFcl7201Elem(java.util.Map propertiesAndReferences) throws QuickletException{
// Chaining to the protected constructor makes sure the type description exists before the feature
// arrays are sized and filled.
this(AbstractDsElement.dsElementInitializerObject);
initArrays();
setFields(propertiesAndReferences);
}

/** 
 * Constructor for ModuleSynoloopFcl7201Elem using a DecodeData buffer.
 * The values in the buffer has to be sorted in with the correct data
 * type including the superclass fields in the right order as if all data from the superclasses is inserted directly.
 * 
 * @param buffer
 *            The DecodeData buffer.
 * @throws QuickletException
 *             throws a QuickletException if object cannot be initialized.
 */
public ModuleSynoloopFcl7201Elem(com.siemens.fsp.quickstep.codec.DecodeData buffer) throws QuickletException{
this(AbstractDsElement.dsElementInitializerObject);
initArrays();
decode(buffer);
}

/** 
 * Empty constructor for ModuleSynoloopFcl7201Elem.
 * 
 * @throws QuickletException
 *             throws a QuickletException if object cannot be initialized.
 */
public ModuleSynoloopFcl7201Elem() throws QuickletException{
this(AbstractDsElement.dsElementInitializerObject);
initArrays();
}

private static ElementTypeDescription elementTypeDescription = null;
private static void createElementTypeDescription(){
// Index 0 of propertyList replaces one inherited property instead of adding to the list. Each
// overwritten index lowers the merged length by one.
int[] overwrittenPropertyIndexList = new int[] {0};
PropertyDescription[] propertyList = new PropertyDescription[1];
ReferenceDescription[] referenceList = new ReferenceDescription[0];
ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

try {
	propertyList[0] = elementServices.createPropertyDescription(
		"hwType",		ElementPropertyType.INT,		FeatureCategory.CONFIG,		false,		true,		1,		1,		false,		13,		34,		int.class,		elementServices.getFeatureCodecInt(),		null);
	}
	catch(RuntimeException e) {
		// A failed property description is logged and rethrown unchecked, so the class cannot be
		// used with a partial description.
		String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ModuleSynoloopFcl7201Elem"}, e);
		log.logp(Level.ERROR, "ModuleSynoloopFcl7201Elem", "static()", msg.toString());
		throw new RuntimeException(msg);
	}


CommandInfo[] commandInfos = {
	CommandPoolImpl.rqReportHwVersion,
	CommandPoolImpl.rqReportSwVersion,
	CommandPoolImpl.rqResetModule,
	CommandPoolImpl.rqSetCustomerText,
	CommandPoolImpl.rqUpdateIncompatibleFirmware
};


// Calling the parent's static accessor builds the parent description first if needed. The merged
// lists depend on it, so it must come before this class's description.
PropertyDescription[] fatherProperties = ModuleAPlusElem.elementTypeDescription().getPropertyList();

// Merged length is parent count plus own count minus overwritten count. With, say, 34 parent
// properties this gives 34 + 1 - 1 = 34, so the list length stays the same and only the hwType
// entry changes.
java.util.List theList = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
PropertyDescription[] newPropertyList =  
	(PropertyDescription[]) theList.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

ReferenceDescription[] fatherReferences = ModuleAPlusElem.elementTypeDescription().getReferenceList();
// This class adds no references or child groups, so both merged arrays are exact copies of the
// parent's, in the parent's order.
ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

ChildGroupDescription[] fatherChildGroups = ModuleAPlusElem.elementTypeDescription().getChildGroupList();
ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
												newReferenceList,
												newChildGroupList,
												commandInfos,
												Discipline.FIRE,
												ElementCategory.MODULE,
												"ModuleSynoloopFcl7201Elem",
												false,
												49);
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
// Derived defaults are written only after every array is allocated, because they index directly
// into intProperties.
initDerivedPropertiesArrays();
}

protected void initDerivedPropertiesArrays(){
super.initDerivedPropertiesArrays();
// Seeds int slot 13, the slot the overriding hwType description points to, with this module's
// value 56. It runs after the parent's defaults, so it overrides whatever the parent wrote there.
featureArray.intProperties[13] = 56;
}

public ElementTypeDescription getElementTypeDescription() {
return elementTypeDescription;
}

public static ElementTypeDescription elementTypeDescription() {
	if (elementTypeDescription == null) createElementTypeDescription();
	return elementTypeDescription;
}

public String[] getSuperElements() {
// Returns a copy, so callers cannot change the shared static name list.
String[] arrayToReturn = new String[superElements.length];
System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
return arrayToReturn;
} 

/** 
 * All quick step business logic commands, that can be executed on objects of class ModuleSynoloopFcl7201Elem.
 */
public interface Commands extends com.siemens.fsp.f20.mdgen.ModuleAPlusElem.Commands {
}
}
