/*
 * Defines an incident element type whose event category defaults to ACTIVE_OEO_EVAC and whose
 * event text defaults to "incidents.OeoEvac". It inherits everything else from IncidentElem. A
 * single static ElementTypeDescription is built lazily, by the first constructor call or by
 * elementTypeDescription(), and is shared by all instances. Public constructors first ensure that
 * description exists through the protected constructor, then allocate per-instance arrays. They
 * fill those arrays from a map or a decode buffer only when one is given.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentOeoEvacElem extends IncidentElem {
/**
 * Assigned only as the last step of createElementTypeDescription; if an earlier step throws, it
 * stays null and a later call rebuilds from scratch.
 */
private static ElementTypeDescription elementTypeDescription = null;
/**
 * Lengths of the object and boolean value arrays that initArrays gives each instance.
 */
private static final int OBJECT_PROPERTIES_COUNT = 4;
private static final int BOOLEAN_PROPERTIES_COUNT = 2;
/**
 * Shared entry point of all public constructors; it builds the static description on first use.
 */
protected IncidentOeoEvacElem(DsElementInitializerObject dsElementInitializerObject) {
super(dsElementInitializerObject);
if(elementTypeDescription == null) createElementTypeDescription();
}
/**
 * initArrays must come before setFields, since setFields stores values into those arrays.
 */
public IncidentOeoEvacElem(Map propertiesAndReferences) throws QuickletException {
this(AbstractDsElement.dsElementInitializerObject);
initArrays();
setFields(propertiesAndReferences);
}
/**
 * Allocates storage before decode reads the buffer into it.
 */
public IncidentOeoEvacElem(DecodeData buffer) throws QuickletException {
this(AbstractDsElement.dsElementInitializerObject);
initArrays();
decode(buffer);
}
public IncidentOeoEvacElem() throws QuickletException {
this(AbstractDsElement.dsElementInitializerObject);
initArrays();
}

public static interface Commands extends IncidentElem.Commands {
}

// lazily loaded value types of the overwritten properties
static Class eventCategoryClass, stringClass;

/**
 * Replaces the parent's first two property descriptions with evacuation-specific ones and appends
 * the parent's references and child groups unchanged.
 */
private static void createElementTypeDescription() {
// With two entries overwritten and two supplied, the merged list keeps the parent's length, for
// example 12+2-2 = 12.
int[] overwrittenPropertyIndexList = {0,1};
PropertyDescription[] propertyList = new PropertyDescription[2];
ReferenceDescription[] referenceList = new ReferenceDescription[0];
ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
try {
// The EventCategory class is resolved on first build and kept in eventCategoryClass.
propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
        "eventCategory",
        ElementPropertyType.EVENTCATEGORY,
        FeatureCategory.CONFIG,
        false,
        false,
        1,
        1,
        false,
        2,
        6,
        (eventCategoryClass!= null) ? eventCategoryClass : (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")),
        AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
        EventCategory.ACTIVE_OEO_EVAC);
propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
        "eventText",
        ElementPropertyType.TEXTID,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        3,
        7,
        (stringClass!= null) ? stringClass : (stringClass = loadClass("java.lang.String")),
        AbstractDsElement.elementServices.getFeatureCodecString(),
        "incidents.OeoEvac");

} catch(RuntimeException e) {
  // Logs and rethrows only runtime failures; an Error from loadClass escapes without this message.
  String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentOeoEvacElem"}, e);
  AbstractDsElement.log.logp(Level.ERROR, "IncidentOeoEvacElem", "static()", msg.toString());
  throw new RuntimeException(msg);
}
CommandInfo[] commandInfos = new CommandInfo[0];
// May trigger construction of IncidentElem's own description if nothing has built it yet.
PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

// The local reference and child-group arrays are empty, so each concatenation reproduces the
// parent's array.
ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.UNDEFINED,
        "IncidentOeoEvacElem",
        true,
        8);
}

/**
 * Returns the shared static description; it is set once any constructor has run.
 */
public ElementTypeDescription getElementTypeDescription() {
  return elementTypeDescription;
}
public static ElementTypeDescription elementTypeDescription() {
  if (elementTypeDescription == null) {
    createElementTypeDescription();
  }
  return elementTypeDescription;
}
public boolean isShareable() {
  return true;
}
/**
 * Fresh arrays per instance in the inherited featureArray, followed by the base class's
 * derived-property setup.
 */
private void initArrays() {
  featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
  featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
  initDerivedPropertiesArrays();
}
/**
 * Wraps ClassNotFoundException in NoClassDefFoundError so no checked exception escapes the field
 * initialisers above.
 */
static Class loadClass(String className) {
  try {
    return Class.forName(className);
  } catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
}
