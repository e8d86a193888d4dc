/*
 * Defines an incident element type that reuses everything from IncidentElem and changes only the
 * defaults of its eventCategory and eventText properties. A single static ElementTypeDescription
 * is built lazily, on the first constructor call or the first call to elementTypeDescription(). It
 * is built by merging the parent's property, reference and child-group lists with the two
 * redefined properties. Each public constructor chains to the protected one, allocates the
 * per-instance feature arrays, and then fills them from a map or a decode buffer, or leaves them
 * at their defaults.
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

public class IncidentLockActiveElem
    extends IncidentElem {
  /**
   * Length of each instance's boolean feature array; also sizes the redefined property list, which
   * has exactly two entries.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  /**
   * Shared by all instances; stays null until createElementTypeDescription finishes without
   * throwing.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Every public constructor chains here, so the type description exists before any instance is
   * returned; feature arrays are left to the callers.
   */
  protected
  IncidentLockActiveElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Arrays are allocated first, then the map's properties and references are applied to the new
   * instance.
   */
  public IncidentLockActiveElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public IncidentLockActiveElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Values in the freshly allocated arrays start at Java defaults: false for booleans and null for
   * objects.
   */
  public IncidentLockActiveElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds the shared description from IncidentElem's own description, merging two redefined
   * properties with the parent's list and copying its references and child groups unchanged.
   */
  private static void createElementTypeDescription() {

    // Passed to copyFeatureList as the redefined positions; two indexes for two new entries keeps
    // the merged length equal to the parent's.
    int[] overwrittenPropertyIndexList = {
        0, 1
    };

    PropertyDescription[] propertyList = new PropertyDescription[
        BOOLEAN_PROPERTIES_COUNT];

    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try {
      // Default category is EventCategory.INFO_OTHER; the Class object is loaded once and cached
      // in eventCategoryClass.
      propertyList[0] = elementServices.createPropertyDescription("eventCategory",
          ElementPropertyType.EVENTCATEGORY,
          FeatureCategory.CONFIG, false, false, 1, 1, false,
          2, 6, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
          elementServices.getFeatureCodecEventCategory(),
          EventCategory.INFO_OTHER);
      propertyList[1] = elementServices.createPropertyDescription("eventText",
          ElementPropertyType.TEXTID,
          FeatureCategory.CONFIG, false, true, 1, 1, false,
          3, 7, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
          elementServices.getFeatureCodecString(),
          "incidents.LockActive");
    }
    catch (RuntimeException e) {
      // A RuntimeException is logged at ERROR and rethrown carrying only the formatted message; a
      // NoClassDefFoundError from classForName is an Error and passes this catch.
      String msg = null;
      msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[] {"IncidentLockActiveElem"}, e);
      log.logp(Level.ERROR, "IncidentLockActiveElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = new CommandInfo[0];

    //do redefinition of properties if any
    PropertyDescription[] fatherProperties = IncidentElem.
        elementTypeDescription().
        getPropertyList();
    // Expected size is parent count + 2 − 2, so a parent with 5 properties still yields 5 merged
    // entries.
    List newPropertys = copyFeatureList(fatherProperties, propertyList,
                                        overwrittenPropertyIndexList,
                                        fatherProperties.length +
                                        propertyList.length -
                                        overwrittenPropertyIndexList.length);

    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.
        toArray( new PropertyDescription[fatherProperties.length +
                 propertyList.length - overwrittenPropertyIndexList.length]);

    // Parent references followed by none of this class's own, so 3 parent references give an array
    // of 3 + 0.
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


    // The field is assigned only here, at the end, so a failure above leaves it null and the next
    // call retries the whole build.
    elementTypeDescription = elementServices.
        createElementTypeDescription(
        newPropertyList, newReferenceList, newChildGroupList, commandInfos,
        Discipline.FIRE,
        ElementCategory.UNDEFINED, "IncidentLockActiveElem",
        true, 8);
  }

  /**
   * Replaces featureArray's arrays with fresh ones of length 2 and 4, then calls
   * initDerivedPropertiesArrays.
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
   * Usable without an instance, the same way this class's own build calls
   * IncidentElem.elementTypeDescription().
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
   * Filled on first use by the ternary in createElementTypeDescription, so Class.forName runs once
   * per name.
   */
  static Class eventCategoryClass;

  static Class stringClass;

  public static interface Commands
      extends IncidentElem.Commands {
  };


  /**
   * Turns the checked ClassNotFoundException into an unchecked Error, so the call can sit inside
   * an argument expression.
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
