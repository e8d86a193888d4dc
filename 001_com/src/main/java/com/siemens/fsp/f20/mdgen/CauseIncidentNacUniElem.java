/*
 * Extends the NAC base element with an event category and an ordered list of at most three
 * IRIndication sensor criteria. It builds its own static type description from the base's. The
 * base property list and the two new descriptions are merged by copyFeatureList, with index 0
 * marked as overwritten, so the result is one entry shorter than the plain sum. References and
 * child groups are appended as in the base. Constructors mirror the base: the protected one builds
 * the description lazily, and the public ones allocate eight object slots, set defaults, then
 * fill. The sensorCriteria array is copied both on read and on write, so the stored array is never
 * shared with callers.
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
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Arrays;
import java.util.List;

public class CauseIncidentNacUniElem extends CauseIncidentNacUniBaseElem {
  
  private static final int INT_PROPERTIES_COUNT = 4;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int BOOLEAN_PROPERTIES_COUNT = 1;
  /**
   * There is one more object slot than the base's seven, and the extra slot 7 holds
   * sensorCriteria.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 8;
  protected static final int OBJECT_IRIndicationArray_sensorCriteria = 7;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;
  private static final String[] superElements = {
    "CauseIncidentNacUniElem",
    "ApplicationObjectInterface",
    "CauseIncidentElem",
    "CauseIncidentNacUniBaseElem",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface"
  };
  /**
   * Hides the base class's field. The getElementTypeDescription override below returns this one
   * instead.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  // lazily resolved property value classes
  static Class eventCategoryClass;
  static Class irIndicationClass;

  /**
   * The base's protected constructor runs first and builds the base description if needed. This
   * type's description, built next, is derived from that one.
   */
  protected CauseIncidentNacUniElem(final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  public CauseIncidentNacUniElem(final java.util.Map propertiesAndReferences) throws com.siemens.fsp.quickstep.loader.QuickletException{
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
    this.setFields(propertiesAndReferences);
  }
  
  public CauseIncidentNacUniElem(final com.siemens.fsp.quickstep.codec.DecodeData buffer) throws com.siemens.fsp.quickstep.loader.QuickletException{
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
    this.decode(buffer);
  }
  
  public CauseIncidentNacUniElem() throws com.siemens.fsp.quickstep.loader.QuickletException{
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
  }
  
  /**
   * copyFeatureList gets target size base length + 2 − 1. For example, twelve base properties
   * yield a thirteen-entry list.
   */
  private static void createElementTypeDescription() {
    final int[] overwrittenPropertyIndexList = {0};

    PropertyDescription propertyList[] = new PropertyDescription[2];
    ReferenceDescription referenceList[] = new ReferenceDescription[0];
    ChildGroupDescription childGroupList[] = new ChildGroupDescription[0];
    

    try {
      // The value class is resolved once and cached in the static field. The default is
      // EventCategory.ALARM, with propertyPosition 6 and propertyIndex 12.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
        "eventCategory",
        ElementPropertyType.EVENTCATEGORY,
        FeatureCategory.CONFIG,
        false,
        true,
        /*minCardinality*/1, /*maxCardinality*/1,
        /*isOrderedSequence*/false,
        /*propertyPosition*/6,
        /*propertyIndex*/12,
        eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
        AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
        EventCategory.ALARM
      );

      // Allows zero to three entries in order. propertyPosition 7 matches
      // OBJECT_IRIndicationArray_sensorCriteria, and the default is an empty array.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
        "sensorCriteria",
        ElementPropertyType.ENUM,
        FeatureCategory.CONFIG,
        false,
        true,
        /*minCardinality*/0, /*maxCardinality*/3,
        /*isOrderedSequence*/true,
        /*propertyPosition*/7,
        /*propertyIndex*/13,
        irIndicationClass == null ? (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass,
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        new com.siemens.fsp.epos.tl.IRIndication[0]
      );
    }
    catch (RuntimeException e) {
      // Handled as in the base: logged, then rethrown, and elementTypeDescription stays null, so a
      // later call retries the build.
      String[] objectArray = {"CauseIncidentNacUniElem"};
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, objectArray, e);
      AbstractDsElement.log.logp(Level.ERROR,
                   "CauseIncidentNacUniElem",
                   "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = {
      CommandPoolImpl.rqSetCustomerText
    };
    
    PropertyDescription fatherProperties[] = CauseIncidentNacUniBaseElem.elementTypeDescription().getPropertyList();
    List newPropertys = copyFeatureList(fatherProperties, propertyList,
                                                 overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
    
    // Both own lists are empty, so references and child groups equal the base's.
    ReferenceDescription fatherReferences[] = CauseIncidentNacUniBaseElem.elementTypeDescription().getReferenceList();
    ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription fatherChildGroups[] = CauseIncidentNacUniBaseElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // Registered under this type's name with type index 18.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      /*ElementPropertyDescription[] propertyList*/newPropertyList,
      /*ElementReferenceDescription[] referenceList*/newReferenceList,
      /*ChildGroupDescription[] childGroupList*/newChildGroupList,
      /*CommandInfo[] commandList*/commandInfos,
      /*com.siemens.fsp.epos.tl.Discipline discipline*/Discipline.FIRE,
      /*com.siemens.fsp.epos.tl.ElementCategory elementCategory*/ElementCategory.CAUSE_SOUNDER,
      /*String name*/"CauseIncidentNacUniElem",
      /*boolean abstractType*/false,
      /*int index*/18
    );
    
  }
  
  /**
   * Private, so it runs only from this class's public constructors. The base's initArrays is never
   * reached on this path, because the protected base constructor does not call it.
   */
  private void initArrays() {
    this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    this.featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }
  
  
  
  /**
   * Inherited setters such as setThreshold call this method. They therefore index into this type's
   * merged property list, not the base's.
   */
  public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }
  
  public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  
  
  
  
  
  
  /**
   * Returns a copy, so changes by the caller never reach the element. If the slot is null, reading
   * its length throws NullPointerException.
   */
  public com.siemens.fsp.epos.tl.IRIndication[] getSensorCriteria() {
    int arrayLength = ((com.siemens.fsp.epos.tl.IRIndication[])this.featureArray.objectProperties[OBJECT_IRIndicationArray_sensorCriteria]).length;
    com.siemens.fsp.epos.tl.IRIndication[] newArray = new com.siemens.fsp.epos.tl.IRIndication[arrayLength];
    System.arraycopy(featureArray.objectProperties[OBJECT_IRIndicationArray_sensorCriteria], 0, newArray, 0, arrayLength);
    return newArray;
  }
  
  
  /**
   * Arrays.equals compares element by element, so equal content returns true with no persist. A
   * null value matches only a null slot; otherwise a null value throws at value.length. The
   * caller's array is copied before it is stored. If persisting fails, the method returns false
   * without notifying watches.
   */
  public final boolean setSensorCriteria(final com.siemens.fsp.epos.tl.IRIndication[] value) {
    synchronized (this) {
      if (Arrays.equals(value, (com.siemens.fsp.epos.tl.IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_sensorCriteria])) return true;
      int arrayLength = value.length;
      com.siemens.fsp.epos.tl.IRIndication[] newArray = new com.siemens.fsp.epos.tl.IRIndication[arrayLength];
      System.arraycopy(value, 0, newArray, 0, arrayLength);
      this.featureArray.objectProperties[OBJECT_IRIndicationArray_sensorCriteria] = newArray;
      if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[12], 12)) {
        return false;
      }
      this.notifyElementWatches();
      return true;
    }
  }
  
  

  /**
   * Adds no commands beyond the base's.
   */
  public interface Commands extends CauseIncidentNacUniBaseElem.Commands {
    
  }
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message. It
   * is an Error, not a RuntimeException, so the catch in createElementTypeDescription does not log
   * it.
   */
  static Class classForName(final String className) {
    try {
      return Class.forName(className);
    }
    catch (java.lang.ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
}
