/*
 * Declares an incident element type that keeps IncidentElem's structure and only changes the
 * default eventCategory and eventText values. Its static ElementTypeDescription is created lazily,
 * either by the first constructor call or by elementTypeDescription(). Creation combines the
 * parent's properties, references and child groups with two redefined properties. Public
 * constructors chain to the protected one, allocate the feature arrays, and then load values from
 * a map or a DecodeData buffer, or keep the array defaults.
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

public class IncidentLockTokenElem
    extends IncidentElem {
  /**
   * Size of the boolean feature array and, by reuse, of the two-entry redefined property list.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  /**
   * One description for the whole class, null until a build completes without an exception.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Reached by every public constructor, so an instance never exists before the type description
   * does; allocation of the arrays is done by the caller.
   */
  protected
  IncidentLockTokenElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * The map's properties and references are applied only after the feature arrays have been
   * allocated.
   */
  public IncidentLockTokenElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Decoding runs after initArrays, once fresh arrays are in place for this instance.
   */
  public IncidentLockTokenElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public IncidentLockTokenElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Creates the class-wide description from IncidentElem's: two properties replace parent entries,
   * while references and child groups are the parent's, since this class adds none.
   */
  private static void createElementTypeDescription() {

    // Two overwrite indexes match the two new entries, so the merged list keeps the parent's
    // length.
    int[] overwrittenPropertyIndexList = {
        0, 1
    };

    PropertyDescription[] propertyList = new PropertyDescription[
        BOOLEAN_PROPERTIES_COUNT];

    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try {
      // Default category here is EventCategory.INFO_SYSTEM; eventCategoryClass caches the loaded
      // Class after the first lookup.
      propertyList[0] = elementServices.createPropertyDescription("eventCategory",
          ElementPropertyType.EVENTCATEGORY,
          FeatureCategory.CONFIG, false, false, 1, 1, false,
          2, 6, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
          elementServices.getFeatureCodecEventCategory(),
          EventCategory.INFO_SYSTEM);
      propertyList[1] = elementServices.createPropertyDescription("eventText",
          ElementPropertyType.TEXTID,
          FeatureCategory.CONFIG, false, true, 1, 1, false,
          3, 7, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
          elementServices.getFeatureCodecString(),
          "incidents.LockToken");
    }
    catch (RuntimeException e) {
      // Logs the formatted message at ERROR and throws a fresh RuntimeException with it; Errors
      // such as NoClassDefFoundError are not caught here.
      String msg = null;
      msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[] {"IncidentLockTokenElem"}, e);
      log.logp(Level.ERROR, "IncidentLockTokenElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = new CommandInfo[0];

    //do redefinition of properties if any
    PropertyDescription[] fatherProperties = IncidentElem.
        elementTypeDescription().
        getPropertyList();
    // Size works out as parent length + 2 − 2; a parent of 6 properties gives 6 merged entries.
    List newPropertys = copyFeatureList(fatherProperties, propertyList,
                                        overwrittenPropertyIndexList,
                                        fatherProperties.length +
                                        propertyList.length -
                                        overwrittenPropertyIndexList.length);

    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.
        toArray( new PropertyDescription[fatherProperties.length +
                 propertyList.length - overwrittenPropertyIndexList.length]);

    // Concatenates the parent's references with an empty own list, so the copy has exactly the
    // parent's length.
    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().
        getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[
        fatherReferences.length +
        referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                     fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                     referenceList.length);

    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().
        getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[
        fatherChildGroups.length +
        childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                     fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
                     fatherChildGroups.length, childGroupList.length);


    // Assigning last means any earlier exception leaves the field null, and a later constructor
    // call repeats the build.
    elementTypeDescription = elementServices.
        createElementTypeDescription(
        newPropertyList, newReferenceList, newChildGroupList, commandInfos,
        Discipline.FIRE,
        ElementCategory.UNDEFINED, "IncidentLockTokenElem",
        true, 8);
  }

  /**
   * Installs new boolean and object arrays of length 2 and 4 on featureArray before the derived
   * arrays are set up.
   */
  private void initArrays() {
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Static accessor that builds on demand; subclass builds call the parent's version the same way.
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
   * Cached Class handles; each ternary loads its class only while the cache is null.
   */
  static Class eventCategoryClass;

  static Class stringClass;

  public static interface Commands
      extends IncidentElem.Commands {
  };


  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError so callers need no throws clause.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
