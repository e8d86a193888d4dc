/*
 * Defines an incident element type whose event category defaults to ACTIVE_OEO_UNAVAILABLE and
 * whose event text key defaults to "incidents.OeoGroupUnavailable". Every other feature comes from
 * IncidentElem. Its one ElementTypeDescription is static and built on demand, either by the first
 * constructor call or by the static accessor, and all instances share it. Each public constructor
 * runs the protected one, which guarantees the description, then creates the instance's feature
 * arrays. It then populates them from a property map or a decode buffer when one is supplied.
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

public class IncidentOeoGroupUnavailableElem extends IncidentElem {
/**
 * Null until a build completes; set only at the end of createElementTypeDescription, so an
 * exception earlier leaves it null for a retry.
 */
private static ElementTypeDescription elementTypeDescription = null;
/**
 * Fixed sizes of the object and boolean property arrays created per instance by initArrays.
 */
private static final int OBJECT_PROPERTIES_COUNT = 4;
private static final int BOOLEAN_PROPERTIES_COUNT = 2;
/**
 * Builds the shared description the first time any constructor runs.
 */
protected IncidentOeoGroupUnavailableElem(DsElementInitializerObject dsElementInitializerObject) {
super(dsElementInitializerObject);
if(elementTypeDescription == null) createElementTypeDescription();
}
/**
 * Arrays are created before setFields because setFields writes into them.
 */
public IncidentOeoGroupUnavailableElem(Map propertiesAndReferences) throws QuickletException {
this(AbstractDsElement.dsElementInitializerObject);
initArrays();
setFields(propertiesAndReferences);
}
/**
 * Storage is allocated first so decode has arrays to fill.
 */
public IncidentOeoGroupUnavailableElem(DecodeData buffer) throws QuickletException {
this(AbstractDsElement.dsElementInitializerObject);
initArrays();
decode(buffer);
}
public IncidentOeoGroupUnavailableElem() throws QuickletException {
this(AbstractDsElement.dsElementInitializerObject);
initArrays();
}

public static interface Commands extends IncidentElem.Commands {
}

// lazily loaded value types of the overwritten properties
static Class eventCategoryClass, stringClass;

/**
 * Creates the two overriding event property descriptions and merges them into copies of the
 * parent's property, reference and child-group lists.
 */
private static void createElementTypeDescription() {
// Two overwrites against two new entries keep the merged length equal to the parent's, for example
// 9+2-2 = 9.
int[] overwrittenPropertyIndexList = {0,1};
PropertyDescription[] propertyList = new PropertyDescription[2];
ReferenceDescription[] referenceList = new ReferenceDescription[0];
ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
try {
// The value class is loaded lazily and cached in eventCategoryClass for any later build.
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
        EventCategory.ACTIVE_OEO_UNAVAILABLE);
// Default value is the text key "incidents.OeoGroupUnavailable"; its String class is cached in
// stringClass the same way.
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
        "incidents.OeoGroupUnavailable");

} catch(RuntimeException e) {
  // The rethrown exception carries the same formatted message that is logged; an Error from
  // loadClass is not caught here.
  String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentOeoGroupUnavailableElem"}, e);
  AbstractDsElement.log.logp(Level.ERROR, "IncidentOeoGroupUnavailableElem", "static()", msg.toString());
  throw new RuntimeException(msg);
}
CommandInfo[] commandInfos = new CommandInfo[0];
// Going through the parent's static accessor ensures IncidentElem's description exists before its
// lists are read.
PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

// No local references or child groups are added, so both merged arrays equal the parent's
// contents.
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
        "IncidentOeoGroupUnavailableElem",
        true,
        8);
}

/**
 * Non-null once any constructor has completed, since construction builds the description.
 */
public ElementTypeDescription getElementTypeDescription() {
  return elementTypeDescription;
}
/**
 * Static path for callers that need the description without creating an instance.
 */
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
 * Creates new arrays in the inherited featureArray for this instance, then asks the base class to
 * prepare its derived-property arrays.
 */
private void initArrays() {
  featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
  featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
  initDerivedPropertiesArrays();
}
/**
 * Converts the checked ClassNotFoundException into NoClassDefFoundError so it can be called inline
 * in the argument lists.
 */
static Class loadClass(String className) {
  try {
    return Class.forName(className);
  } catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
}
