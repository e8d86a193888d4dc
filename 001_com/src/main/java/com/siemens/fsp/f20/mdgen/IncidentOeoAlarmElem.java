/*
 * Defines an incident element type whose event category defaults to ACTIVE_OEO_ALARM and whose
 * event text defaults to the key "incidents.OeoAlarm". All other properties, references and child
 * groups come from IncidentElem. The first constructor call, or the first call to the static
 * accessor, builds one ElementTypeDescription that every instance shares. Each public constructor
 * chains to the protected one, which ensures that description exists, then allocates the
 * per-instance feature arrays. Only after that does it fill them from a map or a decode buffer.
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

public class IncidentOeoAlarmElem extends IncidentElem {
/**
 * Stays null until createElementTypeDescription finishes, and is assigned only at the very end of
 * that method, so a failed build leaves it null and the next call tries again.
 */
private static ElementTypeDescription elementTypeDescription = null;
/**
 * Sizes of the per-instance value arrays that initArrays allocates: 4 object slots and 2 boolean
 * slots.
 */
private static final int OBJECT_PROPERTIES_COUNT = 4;
private static final int BOOLEAN_PROPERTIES_COUNT = 2;
/**
 * Every public constructor passes through here, so the shared description is built before any
 * instance data is set.
 */
protected IncidentOeoAlarmElem(DsElementInitializerObject dsElementInitializerObject) {
super(dsElementInitializerObject);
if(elementTypeDescription == null) createElementTypeDescription();
}
/**
 * The arrays must be allocated before setFields runs, because setFields writes property values
 * into them.
 */
public IncidentOeoAlarmElem(Map propertiesAndReferences) throws QuickletException {
this(AbstractDsElement.dsElementInitializerObject);
initArrays();
setFields(propertiesAndReferences);
}
/**
 * Same order as the map constructor: storage first, then decode fills it from the buffer.
 */
public IncidentOeoAlarmElem(DecodeData buffer) throws QuickletException {
this(AbstractDsElement.dsElementInitializerObject);
initArrays();
decode(buffer);
}
public IncidentOeoAlarmElem() throws QuickletException {
this(AbstractDsElement.dsElementInitializerObject);
initArrays();
}

public static interface Commands extends IncidentElem.Commands {
}

// lazily loaded value types of the overwritten properties
static Class eventCategoryClass, stringClass;

/**
 * Builds overriding descriptions for the two event properties, then merges them with the parent's
 * properties, references and child groups into one type description.
 */
private static void createElementTypeDescription() {
// Both new entries count as overwrites in the size arithmetic below, so the merged list is as long
// as the parent's: a parent with 10 properties gives 10+2-2 = 10.
int[] overwrittenPropertyIndexList = {0,1};
PropertyDescription[] propertyList = new PropertyDescription[2];
ReferenceDescription[] referenceList = new ReferenceDescription[0];
ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
try {
// The value class is loaded once and cached in eventCategoryClass; later builds reuse it.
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
        EventCategory.ACTIVE_OEO_ALARM);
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
        "incidents.OeoAlarm");

} catch(RuntimeException e) {
  // Only RuntimeException is caught here; the NoClassDefFoundError thrown by loadClass is an
  // Error, so it passes through without this log entry.
  String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentOeoAlarmElem"}, e);
  AbstractDsElement.log.logp(Level.ERROR, "IncidentOeoAlarmElem", "static()", msg.toString());
  throw new RuntimeException(msg);
}
CommandInfo[] commandInfos = new CommandInfo[0];
// Calls the parent's static accessor, which builds IncidentElem's description first if it does not
// exist yet.
PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

// referenceList is empty, so the merged reference array holds exactly the parent's references in
// the same order; the child groups below work the same way.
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
        "IncidentOeoAlarmElem",
        true,
        8);
}

/**
 * Non-null for any constructed instance, because the protected constructor builds the description
 * when it is missing.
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
 * Gives each instance its own arrays in the inherited featureArray, then lets the base class set
 * up its derived-property arrays.
 */
private void initArrays() {
  featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
  featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
  initDerivedPropertiesArrays();
}
/**
 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lazy
 * loads can run inside the ternary expressions.
 */
static Class loadClass(String className) {
  try {
    return Class.forName(className);
  } catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
}
