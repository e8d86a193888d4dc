/*
 * Concrete fire cause element that extends the fire base type with two properties: an event
 * category, which replaces the first inherited property, and a sensorCriteria list of IRIndication
 * values kept in object slot 7. Its shared type description is built lazily. copyFeatureList
 * combines the parent's merged property list with the two local ones, while references and child
 * groups are copied from the parent unchanged. The value classes handed to the property
 * descriptions are resolved by name through loadClass and cached in static fields. The
 * sensorCriteria getter and setter each copy the array, so callers never hold the stored one.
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
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CauseIncidentFireElem extends CauseIncidentFireBaseElem {

  // Property Counts
  private static final int INT_PROPERTIES_COUNT = 4;

  private static final int LONG_PROPERTIES_COUNT = 1;

  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  /**
   * The only count that differs from the parent's: objects grow from 7 to 8 so slot 7 can hold
   * sensorCriteria.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 8;

  /**
   * Slot 7, the last of the eight object slots.
   */
  protected static final int OBJECT_IRIndicationArray_sensorCriteria = 7;

  // ChildGroup Counts
  private static final int CHILD_GROUPS_COUNT = 2;

  // Reference Counts
  private static final int REFERENCES_COUNT = 1;

  // List of super element which ClassName are stored as String Array
  private static final String[] superElements = { "CauseIncidentFireElem",
		                                  "ApplicationObjectInterface","CauseIncidentElem","CauseIncidentFireBaseElem","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface" };

  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Cached Class objects for the two property value types; null until the first description build
   * resolves them through loadClass.
   */
  static Class eventCategoryClass;
  static Class iRIndicationClass;

  /**
   * Every other constructor delegates here, so the description exists before the arrays are sized
   * and filled.
   */
  protected CauseIncidentFireElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * initArrays must allocate and default the arrays before setFields writes into them.
   */
  public CauseIncidentFireElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Same order as the map constructor, with values decoded from the buffer.
   */
  public CauseIncidentFireElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public CauseIncidentFireElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * overwrittenPropertyIndexList {0} makes eventCategory take the place of inherited property 0
   * while sensorCriteria is added. A parent list of N entries thus yields N + 2 - 1 = N + 1.
   */
  private static void createElementTypeDescription() {

    // InheritedOverwrittenProperties
    final int[] overwrittenPropertyIndexList = {0};

    // Local Property Description
    final PropertyDescription[] propertyList = new PropertyDescription[2];
    // Local Reference Description
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // Local ChildGroup Description
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try {
      // If loadClass cannot find the class it throws NoClassDefFoundError, an Error that the
      // RuntimeException handler below neither catches nor logs.
      propertyList[0] = elementServices.createPropertyDescription("eventCategory",ElementPropertyType.EVENTCATEGORY,FeatureCategory.CONFIG,false,true,1,1,false, 6,14,eventCategoryClass==null?(eventCategoryClass=loadClass("com.siemens.fsp.epos.tl.EventCategory")):eventCategoryClass,elementServices.getFeatureCodecEventCategory(),EventCategory.ALARM);
      // sensorCriteria is an array-valued enum property in object slot 7, and its last argument is
      // an empty IRIndication array, matching the type the getter and setter cast to.
      propertyList[1] = elementServices.createPropertyDescription("sensorCriteria",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,true,0,3,true, OBJECT_IRIndicationArray_sensorCriteria,15,iRIndicationClass==null?(iRIndicationClass=loadClass("com.siemens.fsp.epos.tl.IRIndication")):iRIndicationClass,elementServices.getFeatureCodecEnum(),new IRIndication[0]);
    }
    catch (RuntimeException e) {
      // A runtime failure is logged at ERROR level and rethrown with the formatted message, so no
      // partial description is assigned.
      final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] {"CauseIncidentFireElem"}, e);
      log.logp(Level.ERROR, "CauseIncidentFireElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // *** commands ***
    final CommandInfo[] commandInfos= new CommandInfo[] {  // commands for this ELEMENT
      CommandPoolImpl.rqSetCustomerText
    };

      // *** Merge Feature Lists ***
      // Peroperties
      final PropertyDescription[] fatherProperties = CauseIncidentFireBaseElem.elementTypeDescription().getPropertyList();
      // The parent's static accessor builds the parent description first; the computed size is
      // used both for copying and for toArray.
      final List newPropertys = copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,(fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length));
      final PropertyDescription []newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
      // References
      final ReferenceDescription[] fatherReferences = CauseIncidentFireBaseElem.elementTypeDescription().getReferenceList();
      // References and child groups are copied from the parent, with nothing local appended.
      final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
      System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
      // ChildGroups
      final ChildGroupDescription[] fatherChildGroups = CauseIncidentFireBaseElem.elementTypeDescription().getChildGroupList();
      final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
      System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

    elementTypeDescription = elementServices.createElementTypeDescription(
      newPropertyList,  // Propertys
      newReferenceList, // References
      newChildGroupList,// ChildGroups
      commandInfos,     // commands for this ELEMENT
      Discipline.FIRE,
      ElementCategory.CAUSE_FIRE,
      "CauseIncidentFireElem", // ElementName
      false,
      20 );
  }

  /**
   * This class defines no defaults of its own; the inherited initDerivedPropertiesArrays runs on
   * the new arrays.
   */
  private void initArrays() {
    featureArray.intProperties =new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties =new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties =new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties =new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Non-null after any constructor has run; parent setters reach this class's merged property list
   * through it.
   */
  public  ElementTypeDescription getElementTypeDescription() { return elementTypeDescription; }
  public  static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) createElementTypeDescription();
    return elementTypeDescription;
  }
  
  /**
   * Returns a copy so the shared static array cannot be changed by callers.
   */
  public  String[] getSuperElements() {
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }

  /**
   * @return Returns the sensorCriteria.
   */
  public IRIndication[] getSensorCriteria() {
    // Casts slot 7 to IRIndication[] and copies it, so callers can change the returned array
    // without affecting the element. The slot must already hold an array, because reading length
    // from null throws.
    final int arrayLength=((IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_sensorCriteria]).length;
    final IRIndication[] newArray=new IRIndication[arrayLength];
    System.arraycopy(featureArray.objectProperties[OBJECT_IRIndicationArray_sensorCriteria],0,newArray,0,arrayLength);
    return newArray;
  }

  /**
   * value must not be null: Arrays.equals accepts null but value.length does not. Equal contents,
   * compared element by element, return true with no store or notify. Otherwise a copy of value
   * replaces the slot before the persistent store and the watch notification.
   */
  final public boolean setSensorCriteria(IRIndication[] value) {
    synchronized (this) {
      if (!Arrays.equals(value,(IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_sensorCriteria])){
        final int arrayLength=value.length;
        final IRIndication[]newArray=new IRIndication[arrayLength];
        System.arraycopy(value,0,newArray,0,arrayLength);
        featureArray.objectProperties[OBJECT_IRIndicationArray_sensorCriteria]=newArray;
        // store persistent value
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[14],14)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  // Resolves a class by name, failing like a missing class definition.
  static Class loadClass(final String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e){
      // An unchecked Error lets the conditional expressions in createElementTypeDescription call
      // this without handling a checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
    Commands inner Interface
*/
  public interface Commands extends CauseIncidentFireBaseElem.Commands {
  }
}
