/*
 * Provides an incident element type that inherits IncidentElem's features and only overrides the
 * defaults of eventCategory and eventText. One static ElementTypeDescription is built on demand,
 * triggered by the first constructor or by elementTypeDescription(). The build joins the parent's
 * property, reference and child-group lists with two redefined properties. Each public constructor
 * chains to the protected one, creates the feature arrays, and then fills them from a map or a
 * decode buffer, or leaves them unset.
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

public class IncidentMains1FaultElem
    extends IncidentElem {
  /**
   * Used for the boolean feature array length and again for the redefined property list, which
   * holds two entries.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  /**
   * Class-wide and null until createElementTypeDescription returns normally.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Chained from every public constructor, guaranteeing the description exists before an instance
   * is handed out; callers then allocate the arrays.
   */
  protected
  IncidentMains1FaultElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * initArrays must come before setFields, so the values from the map go into this instance's new
   * arrays.
   */
  public IncidentMains1FaultElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public IncidentMains1FaultElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Leaves the allocated arrays at false and null until values are set.
   */
  public IncidentMains1FaultElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Assembles the shared description: two redefined properties merged with IncidentElem's, plus
   * the parent's references and child groups copied as they are.
   */
  private static void createElementTypeDescription() {

    // Two positions for two new entries, so the merged property count equals the parent's.
    int[] overwrittenPropertyIndexList = {
        0, 1
    };

    PropertyDescription[] propertyList = new PropertyDescription[
        BOOLEAN_PROPERTIES_COUNT];

    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try {
      // Default is EventCategory.FAULT_PROTECTION_OTHER; the Class object is resolved once and
      // kept in eventCategoryClass.
      propertyList[0] = elementServices.createPropertyDescription("eventCategory",
          ElementPropertyType.EVENTCATEGORY,
          FeatureCategory.CONFIG, false, false, 1, 1, false,
          2, 6, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
          elementServices.getFeatureCodecEventCategory(),
          EventCategory.FAULT_PROTECTION_OTHER);
      propertyList[1] = elementServices.createPropertyDescription("eventText",
          ElementPropertyType.TEXTID,
          FeatureCategory.CONFIG, false, true, 1, 1, false,
          3, 7, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
          elementServices.getFeatureCodecString(),
          "incidents.Mains1Fault");
    }
    catch (RuntimeException e) {
      // Logs at ERROR and rethrows a RuntimeException with the message only; a
      // NoClassDefFoundError, being an Error, escapes this handler.
      String msg = null;
      msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[] {"IncidentMains1FaultElem"}, e);
      log.logp(Level.ERROR, "IncidentMains1FaultElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = new CommandInfo[0];

    //do redefinition of properties if any
    PropertyDescription[] fatherProperties = IncidentElem.
        elementTypeDescription().
        getPropertyList();
    // Parent length + 2 − 2 equals the parent length; for 4 parent properties the result has 4
    // entries.
    List newPropertys = copyFeatureList(fatherProperties, propertyList,
                                        overwrittenPropertyIndexList,
                                        fatherProperties.length +
                                        propertyList.length -
                                        overwrittenPropertyIndexList.length);

    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.
        toArray( new PropertyDescription[fatherProperties.length +
                 propertyList.length - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().
        getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[
        fatherReferences.length +
        referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                     fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                     referenceList.length);

    // Parent child groups followed by zero own ones, so 2 parent groups give a 2 + 0 array.
    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().
        getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[
        fatherChildGroups.length +
        childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                     fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
                     fatherChildGroups.length, childGroupList.length);


    // Set only after every step above succeeds; otherwise it stays null and the build is retried
    // on the next call.
    elementTypeDescription = elementServices.
        createElementTypeDescription(
        newPropertyList, newReferenceList, newChildGroupList, commandInfos,
        Discipline.FIRE,
        ElementCategory.UNDEFINED, "IncidentMains1FaultElem",
        true, 8);
  }

  /**
   * New arrays of length 2 and 4 replace any on featureArray, followed by the derived-property
   * arrays.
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
   * Lets callers obtain the description without an instance, building it first if needed.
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
   * Lazily filled Class caches so each Class.forName lookup happens once.
   */
  static Class eventCategoryClass;

  static Class stringClass;

  public static interface Commands
      extends IncidentElem.Commands {
  };


  /**
   * Converts the checked exception to NoClassDefFoundError so it can be used inside the argument
   * list above.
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
