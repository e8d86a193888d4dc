/*
 * Abstract element type that adds three child groups and one command on top of
 * ConfigUfpOrQbusElem, and keeps one static type description shared by all its instances. That
 * description is built lazily by appending this type's own (empty) property and reference lists
 * and its child groups to the parent's lists. Every constructor passes through the protected
 * initializer constructor, which builds the description on first use; the public constructors then
 * size the per-instance storage and fill it from a map, from a decode buffer, or leave it empty.
 * Typed getters and add/remove methods address children through the protected slot constants.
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

public abstract class ConfigEvacElem extends ConfigUfpOrQbusElem {
  /* PROPERTIES COUNT */
  private static final int INT_PROPERTIES_COUNT = 10;
  /**
   * Fixed slot counts that initArrays uses to size each instance's storage arrays, so changing one
   * changes how many slots of that kind every instance gets.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 7;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  /**
   * Seven child-group slots cover indices 0 through 6, and the three groups declared here use 4, 5
   * and 6, so the count cannot drop below 7 while those constants stay.
   */
  private static final int CHILD_GROUPS_COUNT = 7;
  /**
   * These slot indices are used both when the child-group descriptions are created and by the
   * getters and add/remove methods, so they must stay in step.
   */
  protected static final int childGroup_incidentFatalFault = 4;
  protected static final int childGroup_incidentTimeSyncLoss = 5;
  protected static final int childGroup_visibilities = 6;
  private static final int REFERENCES_COUNT = 1;

  /**
   * Names of this type and the types it counts as; getSuperElements hands out a copy.
   */
  private static final String[] superElements = { "ConfigEvacElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigComElem", "ConfigElem", "ConfigUfpElem", "ConfigUfpOrQbusElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };
  /**
   * Shared by all instances and null until the first construction or the first call to
   * elementTypeDescription().
   */
  private static ElementTypeDescription elementTypeDescription = null;

  protected ConfigEvacElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
  
    // Only the first construction builds the description; later instances reuse the same object.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Constructor from a map of properties and references
   *
   * @param propertiesAndReferences
   * @throws com.siemens.fsp.quickstep.loader.QuickletException
   */
  public ConfigEvacElem(Map propertiesAndReferences) throws QuickletException {
    // The storage arrays are sized before setFields runs, so each instance gets fresh arrays of
    // this type's sizes.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public ConfigEvacElem(DecodeData buffer) throws QuickletException {
    // As with the map constructor, initArrays must run before decode.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public ConfigEvacElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * Builds the combined description with the parent's entries first and this type's own entries
   * after them. For example, if the parent listed 4 child groups, the result would list 7, with
   * the three from here at positions 4 to 6.
   */
  private static void createElementTypeDescription() {
    /* Settings for Properties */
    PropertyDescription[] propertyList = new PropertyDescription[0];

    /* Settings for References */
    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    /* Settings for ChildGroups */
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
    // The base element class is looked up once through classForName and cached in dsElementClass;
    // the later child-group entries reuse the cached value.
    childGroupList[0] = elementServices.createChildGroupDescription("incidentFatalFault", FeatureCategory.CONFIG, "IncidentFaultSystemModuleElem", true, 1, 1, false, childGroup_incidentFatalFault, 35, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[1] = elementServices.createChildGroupDescription("incidentTimeSyncLoss", FeatureCategory.CONFIG, "IncidentFaultTimeSyncLossElem", true, 1, 1, false, childGroup_incidentTimeSyncLoss, 36, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    // Unlike the other two groups, visibilities gets different count arguments and a true flag,
    // and it is read back as an array instead of as a single child.
    childGroupList[2] = elementServices.createChildGroupDescription("visibilities", FeatureCategory.CONFIG, "VisibilityEvacElem", true, 10, 10, true, childGroup_visibilities, 37, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());

    /* Settings for Commands */
    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText};

    /* Collect property list from super types */
    PropertyDescription[] fatherProperties = (ConfigUfpOrQbusElem.elementTypeDescription().getPropertyList());
    // This type declares no properties of its own, so the new list has exactly the parent's length
    // and contents.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

    // The parent's entries are copied first, so anything this type adds is appended after them.
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    /* Collect reference list from super types */
    ReferenceDescription[] fatherReferences = (ConfigUfpOrQbusElem.elementTypeDescription().getReferenceList());
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    /* Collect childGroup list from super types */
    ChildGroupDescription[] fatherChildGroups = (ConfigUfpOrQbusElem.elementTypeDescription().getChildGroupList());
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    // The three child groups from here land after all of the parent's groups.
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // Combines the merged lists and the single command under the FIRE discipline and the EVACNL
    // category.
    elementTypeDescription = elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.EVACNL,
      "ConfigEvacElem",
      false,
      39);
  }  

  /**
   * Allocates new storage for this instance; the child-group and reference lists come from
   * createList, and the derived-property arrays are set up last.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
     initDerivedPropertiesArrays();
  }
  
  /**
   * Get the elementTypeDescription for this element
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the static field without building it; the constructor path has already built it for
    // any existing instance.
    return elementTypeDescription;
  }

  /**
   * Get the elementTypeDescription for this element
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Builds on demand, so callers without an instance, such as the add/remove methods, always get
    // a built description.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    
    return elementTypeDescription;
  }

  /**
   * Get the list of super elements
   */
  public String[] getSuperElements() {
    // A copy is returned so that callers cannot change the shared static array.
    String arrayToReturn[] = new String[superElements.length];
    System.arraycopy( superElements,0, arrayToReturn, 0, superElements.length );
    return arrayToReturn;
  }
  
  public IncidentFaultSystemModuleElem getIncidentFatalFault() {
    // Reads the single child stored in slot 4 and casts it to the expected element type.
    return (IncidentFaultSystemModuleElem) featureArray.childGroupList.getSingle(childGroup_incidentFatalFault);
  }
  
  public IncidentFaultTimeSyncLossElem getIncidentTimeSyncLoss() {
    return (IncidentFaultTimeSyncLossElem) featureArray.childGroupList.getSingle(childGroup_incidentTimeSyncLoss);
  }
  
  public VisibilityEvacElem[] getVisibilities() {
    // Passes a typed empty array so that the result comes back as VisibilityEvacElem[].
    return (VisibilityEvacElem[])featureArray.childGroupList.toArray(new VisibilityEvacElem[0], childGroup_visibilities);
  }
  
  public int addToIncidentFatalFault(IncidentFaultSystemModuleElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
    // The description for slot 4 is fetched through the static accessor, so the add/remove methods
    // work even before the field is set by a constructor.
    return this.addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFatalFault));
  }
  
  public int removeFromIncidentFatalFault(IncidentFaultSystemModuleElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
    return this.removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFatalFault));
  }
  
  public int addToIncidentTimeSyncLoss(IncidentFaultTimeSyncLossElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
    return this.addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentTimeSyncLoss));
  }
  
  public int removeFromIncidentTimeSyncLoss(IncidentFaultTimeSyncLossElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
    return this.removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentTimeSyncLoss));
  }
  
  public int addToVisibilities(VisibilityEvacElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
    return this.addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_visibilities));
  }
  
  public int removeFromVisibilities(VisibilityEvacElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
    return this.removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_visibilities));
  }
  
  /**
   * Declares no commands of its own beyond those inherited from the parent's Commands.
   */
  public interface Commands extends ConfigUfpOrQbusElem.Commands {
  }
  
  static Class dsElementClass;

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the inline
   * lookups in createElementTypeDescription need no try block.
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
