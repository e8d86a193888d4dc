/*
 * Defines an element type that takes everything from IncidentLegacyElem and replaces only its
 * eventCategory property, giving it the default EventCategory.ALARM_INTRUSION_HOLDUP. One static
 * field holds the type description. It is built on first use by merging the parent's property,
 * reference and child-group lists with this type's own: one property, no references and no child
 * groups. Every constructor goes through the protected one, which makes sure the description
 * exists. The public constructors then size the feature arrays and, where given, fill the element
 * from a DecodeData buffer or a Map.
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

/**
 * Generated class supporting ELEMENTTYPE IncidentLegacyAlarmIntrusionHoldup
 * <br/>
 * <strong>Base type</strong> IncidentLegacy; overrides eventCategory with default EventCategory.ALARM_INTRUSION_HOLDUP.<br/>
 */
public class IncidentLegacyAlarmIntrusionHoldupElem extends IncidentLegacyElem {

  /**
   * Command definitions; none beyond those of the base type.
   */
  public interface Commands extends IncidentLegacyElem.Commands {
  }

  /**
   * createElementTypeDescription
   */
  private static void createElementTypeDescription() {
    // property definitions of actual element type
    PropertyDescription[] propertyList;
    ReferenceDescription[] refList;
    ChildGroupDescription[] childGroupList;
    CommandInfo[] commandInfoList;
    // Entry 0 of propertyList replaces a parent property instead of adding one, so it is
    // subtracted in the size arithmetic below.
    final int[] overwriteFeatures = new int[]{
        0,
    };
    propertyList = new PropertyDescription[1];
    refList = new ReferenceDescription[0];
    childGroupList = new ChildGroupDescription[0];
    try {
      // Only the default value and the type name differ from the sibling incident types; the
      // EventCategory class object is looked up once and cached in eventCategoryClass.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(// eventCategory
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
          eventCategoryClass != null ? eventCategoryClass : (eventCategoryClass = IncidentLegacyAlarmIntrusionHoldupElem.classForName("com.siemens.fsp.epos.tl.EventCategory")), 
          AbstractDsElement.elementServices.getFeatureCodecEventCategory(), 
          EventCategory.ALARM_INTRUSION_HOLDUP);
    } // end try
    catch (RuntimeException e) {
      // A RuntimeException while building the property becomes a message naming this class, is
      // logged at ERROR and rethrown; an Error such as NoClassDefFoundError from classForName is
      // not caught here.
      final String msg = AbstractDsElement.getErrorMessage(
          AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[]{"IncidentLegacyAlarmIntrusionHoldupElem"},
          e);
      AbstractDsElement.log.logp(Level.ERROR,
          "IncidentLegacyAlarmIntrusionHoldupElem",
          "static()",
          msg.toString());
      throw new RuntimeException(msg);                
    }
    commandInfoList = new CommandInfo[0];

    PropertyDescription[] fatherProperties = IncidentLegacyElem.elementTypeDescription().getPropertyList();
    // The size is parent count plus own count minus overrides; with 12 parent properties that is
    // 12 + 1 - 1 = 12, so the override does not lengthen the list.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwriteFeatures, fatherProperties.length+propertyList.length-overwriteFeatures.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(
      new PropertyDescription[fatherProperties.length+propertyList.length-overwriteFeatures.length]);

    ReferenceDescription[] fatherReferences = IncidentLegacyElem.elementTypeDescription().getReferenceList();
    // Parent references come first and own ones follow; since refList is empty, the result is a
    // same-length copy of the parent's.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+refList.length];
    System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
    System.arraycopy( refList, 0, newReferenceList, fatherReferences.length, refList.length );

    ChildGroupDescription[] fatherChildGroups = IncidentLegacyElem.elementTypeDescription().getChildGroupList();
    // Child groups are concatenated the same way, parent entries first, and end up with the
    // parent's length.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
    System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );

    // Stored in the static field that both getElementTypeDescription and elementTypeDescription
    // return, so all instances share one description.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfoList,
      Discipline.FIRE, 
      ElementCategory.UNDEFINED,
      "IncidentLegacyAlarmIntrusionHoldupElem",
      true, 
      10);

  }

  private static final int OBJECT_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Gives each instance fresh arrays sized by the counts above, then lets the superclass set up
   * its derived-property arrays.
   */
  private void initArrays() {
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // Method of superclass
    initDerivedPropertiesArrays();
  }

  /**
   * protected constructor used by the public constructors; creates the type description on first use.
   */
  protected IncidentLegacyAlarmIntrusionHoldupElem(DsElementInitializerObject dsElementInitializerObject) {
    // The superclass constructor runs first and builds the parent description if needed; while
    // this type's field is null it is built here, and afterwards it is reused.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Constructs a <code>IncidentLegacyAlarmIntrusionHoldupElem</code> based on a <code>DecodeData</code> object.
   *
   * @param buffer
   * @throws QuickletException
   */
  public IncidentLegacyAlarmIntrusionHoldupElem(DecodeData buffer) throws QuickletException {
    // The arrays are allocated before decode is called, so decoding works on storage of the sizes
    // declared above.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Constructs a <code>IncidentLegacyAlarmIntrusionHoldupElem</code> based on a Map of  <code>Feature</code> objects.
   * The object will be initialized with all properties and references contained in the <code>propertiesAndReferences</code> Map.
   *
   * @param propertiesAndReferences
   *          a Map of <code>Feature</code> objects to initialize the new object.
   * @throws QuickletException
   */
  public IncidentLegacyAlarmIntrusionHoldupElem(Map propertiesAndReferences) throws QuickletException {
    // setFields also runs after initArrays, taking its values from the given Map.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Constructs a <code>IncidentLegacyAlarmIntrusionHoldupElem</code> with default property values.
   *
   * @throws QuickletException
   */
  public IncidentLegacyAlarmIntrusionHoldupElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Lets callers get the description without making an instance, as this class does with
   * IncidentLegacyElem.elementTypeDescription(); it is built here if no constructor has run yet.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      // lazy creation of the shared type description
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public boolean isShareable() {
    return true;
  }

  /* private helper methods for class initialization.
   * DO NOT USE DIRECTLY!
   */
  static Class eventCategoryClass;

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked Error carrying the lookup
   * message, so the call can sit inside the argument list above without a checked exception.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch ( ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
}
