/*
 * Describes a fire-discipline group-counter element type by extending ControlGroupElem's type
 * description with one extra child group, "controls", and one customer-text command. The
 * description is built once, lazily, and kept in a static field: the protected constructor creates
 * it, or elementTypeDescription() does if called first. Each public constructor chains to that
 * protected constructor, then sizes the per-instance feature arrays, and then optionally fills
 * them from a map or a decoded buffer. The child-group accessors address the controls group by the
 * fixed index childGroup_controls, both in the instance's child-group list and in the description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class ControlGroupCounterElem extends ControlGroupElem {
  
  // -------------------- non-derived properties --------------------
  
  // number of properties by type 
  private static final int INT_PROPERTIES_COUNT = 10;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  
  // number of activeChildGroups 
  private static final int CHILD_GROUPS_COUNT = 3;
  //non-derived activeChildGroups indices
  protected static final int childGroup_controls = 2;
  
  // -------------------- ElementTypeDescription and access methods --------------------
  
  private static final String[] superElements = {"ControlGroupCounterElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "ControlGroupElem", "ControlGroupInterface", "EposElement", "FC20Element", "ReferenceableInterface"};
  /**
   * Shared by every instance; stays null until the first constructor call or the first
   * elementTypeDescription() call.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  
  /**
   * Builds the static description on first construction so getElementTypeDescription() never
   * returns null for a created instance.
   */
  protected ControlGroupCounterElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  public ControlGroupCounterElem(Map propertiesAndReferences) 
  throws QuickletException {
    // The feature arrays are allocated only after the superclass constructor finishes and before
    // setFields writes into them.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  public ControlGroupCounterElem(DecodeData buffer) 
  throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  
  public ControlGroupCounterElem()
  throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * Merges the parent's descriptions with this type's own, always parent entries first, so
   * inherited indices keep their meaning here.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = {
    };
    ReferenceDescription[] referenceList = {
    };
    // dsElementClass is resolved by name on first use and then reused from the static field.
    ChildGroupDescription[] childGroupList = {
      AbstractDsElement.elementServices.createChildGroupDescription("controls", FeatureCategory.CONFIG, "ControlCounterAlarmElem", true, 0, 10, true, 2, 28, dsElementClass==null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup())
    };
    CommandInfo[] commandInfos = {
      CommandPoolImpl.rqSetCustomerText
    };
    
    // With N parent properties, own properties would start at index N; the own list is empty, so
    // the merged list is a copy of the parent's.
    PropertyDescription[] fatherProperties = ControlGroupElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    
    ReferenceDescription[] fatherReferences = ControlGroupElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
    ChildGroupDescription[] fatherChildGroups = ControlGroupElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);    
    // If the parent has 2 groups, controls lands at index 2, matching childGroup_controls.
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.GROUP_COUNTER, "ControlGroupCounterElem", false, 30);
  }
  
  /**
   * Gives each instance fresh arrays of the counts declared above, so no storage is shared between
   * elements.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // One list slot per child group, inherited ones included, so index childGroup_controls is
    // within range.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }
  
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }
  
  /**
   * Static entry point that returns the same description as instances, creating it first if no
   * instance exists yet.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription;
  }
  
  public String[] getSuperElements() {
    // Returns a copy so callers cannot change the static array seen by other instances.
    String[] arrayToReturn = new String[superElements.length]; 
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  // -------------------- access methods for the childGroups and their services --------------------
  
  // controls service methods
  
  public ControlCounterAlarmElem[] getControls() {
    // Converts only the controls group to a typed array; the empty array argument supplies the
    // element type.
    return (ControlCounterAlarmElem[]) featureArray.childGroupList.toArray(new ControlCounterAlarmElem[0], childGroup_controls);
  }
  
  public int addToControls(ControlCounterAlarmElem child)
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Uses the static accessor rather than the field so the description is guaranteed to exist
    // before the group description is looked up.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controls));
  }
  
  public int removeFromControls(ControlCounterAlarmElem child) 
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controls));
  }
  
  // -------------------- inner interface for the commands of the element --------------------
  
  public static interface Commands extends ControlGroupElem.Commands {
  };
  
  // cached DsElement class, loaded lazily by name
  static Class dsElementClass;
  
  // loads a class by name, reporting a missing class as NoClassDefFoundError
  static Class classForName(String className) {
    // Turns the checked ClassNotFoundException into an unchecked error so the lookup can sit
    // inside the array initializer expression.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
