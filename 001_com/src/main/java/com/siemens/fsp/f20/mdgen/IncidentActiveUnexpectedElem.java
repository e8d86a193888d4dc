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

/**
 * Element type for active-unexpected incidents; it replaces the first two inherited properties
 * with its own event category and text defaults.
 */
public class IncidentActiveUnexpectedElem extends IncidentElem {

  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  
  private static ElementTypeDescription elementTypeDescription = null; // instantiated on demand.

  protected IncidentActiveUnexpectedElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    // The type description is built once per class on first construction and shared by every
    // instance after that.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * constructs a new instance and initializes it with the contents of 
   * the given Map.
   * 
   * @param propertiesAndReferences a Map containing property and reference values
   * 
   * @exception QuickletException thrown in case of any error
   */
  public IncidentActiveUnexpectedElem(Map propertiesAndReferences) throws QuickletException {
    // The argument is the inherited static field, not a parameter; it is passed to the protected
    // constructor so that the type description exists before the arrays are set up.
    this(dsElementInitializerObject);
    // The arrays must be sized before setFields, otherwise there is nowhere to store the values.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Construct a new element of this type and initialize it from the contents of the
   * given DecodeData object.
   */
  public IncidentActiveUnexpectedElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    // The arrays must be sized before decode fills them from the buffer.
    initArrays();
    decode(buffer);
  }

  /**
   * Construct a new element of this type.
   */
  public IncidentActiveUnexpectedElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  
  /**
   * Builds the merged description: parent properties with indexes 0 and 1 replaced, followed by
   * the parent references and child groups, to which this type adds nothing.
   */
  private static void createElementTypeDescription() {
    // indexes of inherited properties overwritten by this type
    int overwrittenPropertyIndexList[] = {0, 1}; 

    // Entries follow index order, so entry i overrides the inherited property at
    // overwrittenPropertyIndexList[i].
    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // create all property, reference,  childgroup descriptions in theirs index order
    try {
      // The class object is cached in a static field, so loadClass runs only on the first call.
      propertyList[0] = elementServices.createPropertyDescription("eventCategory",
          ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1,
          1, false, 2, 6, eventCategoryClass == null ? (eventCategoryClass =
              loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
          elementServices.getFeatureCodecEventCategory(),
          EventCategory.ACTIVE_UNEXPECTED);
      propertyList[1] = elementServices.createPropertyDescription("eventText",
          ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false,
          3, 7, stringClass == null ? (stringClass = loadClass("java.lang.String"))
              : stringClass, elementServices.getFeatureCodecString(),
          "incidents.ActiveUnexpected");
    } catch (RuntimeException e) {
      // A failure here is logged and rethrown as RuntimeException, so construction fails and
      // elementTypeDescription stays null.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] { "IncidentActiveUnexpectedElem" }, e);
      log.logp(Level.ERROR, "IncidentActiveUnexpectedElem", "static()",
          msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = new CommandInfo[0];


    // get inherited features and write them as first features
    PropertyDescription[] fatherProperties = IncidentElem
        .elementTypeDescription().getPropertyList();
    // copy features and overwrite them if necessary
    List newPropertys = copyFeatureList(fatherProperties, propertyList,
        overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
            - overwrittenPropertyIndexList.length);
    
    // The size is parent count + 2 - 2, so the merged list has the same length as the parent list.
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
        .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
            - overwrittenPropertyIndexList.length]);


    ReferenceDescription[] fatherReferences = IncidentElem
         .elementTypeDescription().getReferenceList();
    // Parent entries come first, so inherited indexes keep their positions.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
        referenceList.length);

    ChildGroupDescription[] fatherChildGroups = IncidentElem
        .elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
        childGroupList.length);

    // The final int argument is 8 here, while the parent passes 6.
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList, newReferenceList, newChildGroupList, commandInfos,
        Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentActiveUnexpectedElem", true, 8);
  }

  /**
   * The sizes must match the storage needed by the merged description: 2 boolean slots and 4
   * object slots.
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
   * The check and the assignment are not synchronized, so concurrent first calls may each build a
   * description and the last one written wins.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * This element type is declared to be shareable
   * 
   * @return true
   */
  public boolean isShareable() {
    return true;
  }
  
  static Class eventCategoryClass;
  static Class stringClass;

  /**
   * A missing class is rethrown as NoClassDefFoundError, an Error that the RuntimeException
   * handler above does not catch.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // *************************** Interfaces *******************************

  /**
   * This interface defines all commands valid for this element type.
   * See the description of the super interfaces as well 
   * (some inherited commands might be overloaded here).
   */
  public interface Commands extends IncidentElem.Commands {

  }
}
