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
 * Concrete voice-input type; it overrides inherited properties 0 and 1 with the
 * ACTIVE_VOICEINPUT_RESETTABLE category and its text key.
 */
public class IncidentActiveVoiceInputResettableElem extends IncidentActiveVoiceInputElem {

  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  
  private static ElementTypeDescription elementTypeDescription = null; // instantiated on demand.

  protected IncidentActiveVoiceInputResettableElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    // The parent constructor has already built IncidentActiveVoiceInputElem's description, which
    // the merge below reads.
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
  public IncidentActiveVoiceInputResettableElem(Map propertiesAndReferences) throws QuickletException {
    // The static initializer object is inherited; the delegated constructor ensures the
    // description exists before the arrays are sized.
    this(dsElementInitializerObject);
    // Sizing must come before setFields.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Construct a new element of this type and initialize it from the contents of the
   * given DecodeData object.
   */
  public IncidentActiveVoiceInputResettableElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    // Sizing must come before decode.
    initArrays();
    decode(buffer);
  }

  /**
   * Construct a new element of this type.
   */
  public IncidentActiveVoiceInputResettableElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  
  /**
   * Merges the parent description, replacing properties 0 and 1; references and child groups are
   * copied unchanged.
   */
  private static void createElementTypeDescription() {
    // indexes of inherited properties overwritten by this type
    int overwrittenPropertyIndexList[] = {0, 1}; 

    // propertyList[i] overrides the inherited index overwrittenPropertyIndexList[i], so order
    // matters.
    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // create all property, reference,  childgroup descriptions in theirs index order
    try {
      // The class object is cached after the first load.
      propertyList[0] = elementServices.createPropertyDescription("eventCategory",
          ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1,
          1, false, 2, 6, eventCategoryClass == null ? (eventCategoryClass =
              loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
          elementServices.getFeatureCodecEventCategory(),
          EventCategory.ACTIVE_VOICEINPUT_RESETTABLE);
      propertyList[1] = elementServices.createPropertyDescription("eventText",
          ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false,
          3, 7, stringClass == null ? (stringClass = loadClass("java.lang.String"))
              : stringClass, elementServices.getFeatureCodecString(),
          "incidents.ActiveVoiceInputResettable");
    } catch (RuntimeException e) {
      // Logged and rethrown; elementTypeDescription stays null, so a later construction retries
      // the build.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] { "IncidentActiveVoiceInputResettableElem" }, e);
      log.logp(Level.ERROR, "IncidentActiveVoiceInputResettableElem", "static()",
          msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = new CommandInfo[0];


    // get inherited features and write them as first features
    PropertyDescription[] fatherProperties = IncidentActiveVoiceInputElem
        .elementTypeDescription().getPropertyList();
    // copy features and overwrite them if necessary
    List newPropertys = copyFeatureList(fatherProperties, propertyList,
        overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
            - overwrittenPropertyIndexList.length);
    
    // The length is parent + 2 - 2, equal to the parent's property count.
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
        .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
            - overwrittenPropertyIndexList.length]);


    // Parent entries come first, so inherited indexes are unchanged.
    ReferenceDescription[] fatherReferences = IncidentActiveVoiceInputElem
         .elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
        referenceList.length);

    ChildGroupDescription[] fatherChildGroups = IncidentActiveVoiceInputElem
        .elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
        childGroupList.length);

    // The last argument is 8, as in the sibling concrete type; the abstract parent uses 6.
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList, newReferenceList, newChildGroupList, commandInfos,
        Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentActiveVoiceInputResettableElem", true, 8);
  }

  /**
   * Slot counts: 2 booleans and 4 objects, the same as the parent type.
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
   * Lazy and unsynchronized; a race on the first call can build the description twice.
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
   * A missing class surfaces as NoClassDefFoundError, which is not caught by the RuntimeException
   * handler.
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
  public interface Commands extends IncidentActiveVoiceInputElem.Commands {

  }
}
