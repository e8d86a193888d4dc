/*
 * Describes an input channel element type of Discipline.FIRE derived from ChannelLogInputXC10Elem
 * through one lazily built static ElementTypeDescription shared by all instances. Unlike a type
 * that overrides references, it adds no own properties or references and only appends three child
 * groups for detector test, test activation and walk test. Its command list holds only the
 * remove-device and set-customer-text infos. Every public constructor first passes through the
 * protected constructor, which builds the description. It then allocates feature arrays sized by
 * the count constants and fills them from a map or decoded data, or leaves them at defaults.
 * Accessors and add/remove methods address the three groups by fixed slot indices.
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

/**
 * Description of ChannelLogInputPrealarmElem<br>
 * Inheritance: ApplicationObjectInterface,ChannelLogElem,ChannelLogInputElem,ChannelLogInputXC10Elem,ChannelLogInterface, ...<br>
 * <ul>
 *   <li>Elements: IncidentTestModeDetectorElem, IncidentTestActivationElem, IncidentTestModeWalkElem</li>
 * </ul>
 */
public class ChannelLogInputPrealarmElem extends ChannelLogInputXC10Elem {
  // numbers of feature fields
  private static final int INT_PROPERTIES_COUNT = 11;
  /**
   * Typed slot counts for featureArray. Compared with the sibling type in this package, longs and
   * objects each have one more slot, and child groups have 16 slots to hold indices up to 15.
   */
  private static final int LONG_PROPERTIES_COUNT = 6;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 12;
  private static final int CHILD_GROUPS_COUNT = 16;
  // indices of features and child groups
  protected static final int childGroup_incidentDetectorTest = 13;
  protected static final int childGroup_incidentTestActive = 14;
  protected static final int childGroup_incidentWalkTest = 15;
  /**
   * Only one reference slot, matching the parent's reference list, since this type adds no
   * references of its own.
   */
  private static final int REFERENCES_COUNT = 1;
  // array of super element types
  private static final String[] superElements = {"ChannelLogInputPrealarmElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyPointInterface","BACnetStructuredViewInterface","ChannelLogElem","ChannelLogInputElem","ChannelLogInputXC10Elem","ChannelLogInterface","ConfigurationAppendixableInterface","CustomerTextDerivableInterface","EposElement","FC20Element","ReferencableLogicalChannelInterface","ReferenceableInterface","TestReportInterface",};
  // element type description
  private static ElementTypeDescription elementTypeDescription = null;
  
  /**
   * Lazily loaded DsElement Class shared by the three child group descriptions: the first one
   * loads it and the other two reuse the cached value.
   */
  static Class dsElementClass;


  /**
   * Constructor
   */
  protected ChannelLogInputPrealarmElem(DsElementInitializerObject dsElementInitializerObject) {
    // The parent constructor runs first, then the shared description is built once, so
    // getElementTypeDescription never sees it unset.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) createElementTypeDescription();
  }


  /**
   * Create element from Map of property/reference instances
   */
  public ChannelLogInputPrealarmElem(Map propertiesAndReferences) throws QuickletException {
    // initArrays must run before setFields so the map's values land in arrays freshly sized by
    // this class's counts.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }


  /**
   * Create element from serialized data.
   */
  public ChannelLogInputPrealarmElem(DecodeData buffer) throws QuickletException {
    // Arrays are allocated before decode reads the serialized features from the buffer into them.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);  
  }


  /**
   * Create element with standard values
   */
  public ChannelLogInputPrealarmElem() throws QuickletException {
    // Leaves every slot at Java defaults: zero, false or null.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }


  /**
   *  Create element type description
   */
  private static void createElementTypeDescription() {
    // own properties
    PropertyDescription[] propertyList = new PropertyDescription[]{
    };

    // own references
    ReferenceDescription[] referenceList = new ReferenceDescription[]{
    };

    // own child groups
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{
      elementServices.createChildGroupDescription("incidentDetectorTest",FeatureCategory.CONFIG,"IncidentTestModeDetectorElem",true,1,1,false,ChannelLogInputPrealarmElem.childGroup_incidentDetectorTest,46,dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,elementServices.getFeatureCodecChildGroup()),
      elementServices.createChildGroupDescription("incidentTestActive",FeatureCategory.CONFIG,"IncidentTestActivationElem",true,1,1,false,ChannelLogInputPrealarmElem.childGroup_incidentTestActive,47,dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,elementServices.getFeatureCodecChildGroup()),
      elementServices.createChildGroupDescription("incidentWalkTest",FeatureCategory.CONFIG,"IncidentTestModeWalkElem",true,1,1,false,ChannelLogInputPrealarmElem.childGroup_incidentWalkTest,48,dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,elementServices.getFeatureCodecChildGroup()),
    };
    
    // commands
    CommandInfo[] commandInfos = new CommandInfo[]{
        CommandPoolImpl.rqRemoveDevice,
        CommandPoolImpl.rqSetCustomerText,
      };

    // combined property list
    PropertyDescription[] fatherProperties = ChannelLogInputXC10Elem.elementTypeDescription().getPropertyList();
    // Own properties are empty, so the merged list equals the parent's. Parent entries come first
    // so their indices stay the same.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
    System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

    // combined reference list
    ReferenceDescription[] fatherReferences = ChannelLogInputXC10Elem.elementTypeDescription().getReferenceList();
    // No reference is overwritten here, so a plain concatenation is enough. With the own list
    // empty, the result has the parent's length.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
    // combined child groups
    ChildGroupDescription[] fatherChildGroups = ChannelLogInputXC10Elem.elementTypeDescription().getChildGroupList();
    // The three own groups follow all parent groups, in the order detector test, test activation,
    // walk test. The final description combines the merged lists with two commands and
    // ElementCategory.INPUT_EXT.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

    // create element type description
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.INPUT_EXT,"ChannelLogInputPrealarmElem",false,52);
  }


  /**
   * Initialize arrays for property and reference lists.
   */
  private void initArrays() {
    // Swaps in fresh typed arrays and lists sized by this class's counts before the derived
    // property arrays are initialized.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }


  /**
   * Get the element type description for the whole class (may be inherited)
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the static field without a lazy check, because any instance was built through the
    // protected constructor, which creates it.
    return elementTypeDescription;
  }


  /**
   * Get the element type description for the whole class
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Builds the description on first call for callers without an instance; the add/remove methods
    // below rely on it.
    if (elementTypeDescription == null) createElementTypeDescription();
    return elementTypeDescription;
  }


  /**
   * Get information about supertypes of this element.
   */
  public String[] getSuperElements() {
    // Returns a copy so callers cannot alter the shared static array. Entry 0 is this type's name;
    // the rest include TestReportInterface, which the sibling type lacks.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }


  /**
   * Get child group "IncidentDetectorTest".
   */
  public IncidentTestModeDetectorElem getIncidentDetectorTest() {
    // Casts the single member stored in slot 13; a member of another type there raises
    // ClassCastException.
    return (IncidentTestModeDetectorElem)featureArray.childGroupList.getSingle(ChannelLogInputPrealarmElem.childGroup_incidentDetectorTest);
  }


  /**
   * Get child group "IncidentTestActive".
   */
  public IncidentTestActivationElem getIncidentTestActive() {
    // Same lookup for slot 14, cast to IncidentTestActivationElem.
    return (IncidentTestActivationElem)featureArray.childGroupList.getSingle(ChannelLogInputPrealarmElem.childGroup_incidentTestActive);
  }


  /**
   * Get child group "IncidentWalkTest".
   */
  public IncidentTestModeWalkElem getIncidentWalkTest() {
    // Same lookup for slot 15, cast to IncidentTestModeWalkElem.
    return (IncidentTestModeWalkElem)featureArray.childGroupList.getSingle(ChannelLogInputPrealarmElem.childGroup_incidentWalkTest);
  }


  /**
   * Add a member to child group "IncidentDetectorTest".
   */
  public int addToIncidentDetectorTest(IncidentTestModeDetectorElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // The group description comes from the static accessor, so adding works even before any
    // instance exists. addChild receives the child and the description registered for slot 13.
    return addChild(child,elementTypeDescription().getChildGroupDescription(ChannelLogInputPrealarmElem.childGroup_incidentDetectorTest));
  }


  /**
   * Remove a member from child group "IncidentDetectorTest".
   */
  public int removeFromIncidentDetectorTest(IncidentTestModeDetectorElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Removes through the same slot-13 description that the add method uses, so add and remove act
    // on one group.
    return removeChild(child,elementTypeDescription().getChildGroupDescription(ChannelLogInputPrealarmElem.childGroup_incidentDetectorTest));
  }


  /**
   * Add a member to child group "IncidentTestActive".
   */
  public int addToIncidentTestActive(IncidentTestActivationElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Adds to slot 14, the test activation group.
    return addChild(child,elementTypeDescription().getChildGroupDescription(ChannelLogInputPrealarmElem.childGroup_incidentTestActive));
  }


  /**
   * Remove a member from child group "IncidentTestActive".
   */
  public int removeFromIncidentTestActive(IncidentTestActivationElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(ChannelLogInputPrealarmElem.childGroup_incidentTestActive));
  }


  /**
   * Add a member to child group "IncidentWalkTest".
   */
  public int addToIncidentWalkTest(IncidentTestModeWalkElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Adds to slot 15, the walk test group, using the same lookup pattern as the other add
    // methods.
    return addChild(child,elementTypeDescription().getChildGroupDescription(ChannelLogInputPrealarmElem.childGroup_incidentWalkTest));
  }


  /**
   * Remove a member from child group "IncidentWalkTest".
   */
  public int removeFromIncidentWalkTest(IncidentTestModeWalkElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(ChannelLogInputPrealarmElem.childGroup_incidentWalkTest));
  }


  /**
   * Declares no constants of its own and exposes only the commands inherited from
   * ChannelLogInputXC10Elem.Commands.
   */
  public interface Commands extends ChannelLogInputXC10Elem.Commands {
  }


  /**
   * Get a class by name without declaring exceptions.
   */
  static Class classForName(String className) {
    // Wraps the checked ClassNotFoundException as an unchecked NoClassDefFoundError so the loader
    // can be used inside the child group array initializer.
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException exception) {
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }
}
