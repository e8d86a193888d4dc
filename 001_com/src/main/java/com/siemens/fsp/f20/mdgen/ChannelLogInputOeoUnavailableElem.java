/*
 * Describes an input channel element type of Discipline.FIRE through one static
 * ElementTypeDescription that every instance shares and that is built on first use. It is
 * assembled from the parent ChannelLogInputElem description, this type's own physicalChannel
 * reference, which overrides the parent reference at index 0, and two own child groups. Each
 * public constructor passes through the protected constructor, which builds the description. It
 * then allocates feature arrays sized by the count constants and fills them from a map or decoded
 * data, or leaves them at defaults. Child accessors and add/remove methods reach the two groups by
 * fixed slot indices.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Description of ChannelLogInputOeoUnavailableElem<br>
 * Inheritance: ApplicationObjectInterface,ChannelLogElem,ChannelLogInputElem,ChannelLogInterface,EposElement, ...<br>
 * <ul>
 *   <li>Elements: IncidentActiveElem, IncidentIsolElem</li>
 *   <li>References: physicalChannel (link to element of type "ReferencablePhysicalChannelInterface")</li>
 * </ul>
 */
public class ChannelLogInputOeoUnavailableElem extends ChannelLogInputElem {
  // numbers of feature fields
  private static final int INT_PROPERTIES_COUNT = 11;
  /**
   * Sizes of the typed slots that initArrays allocates in featureArray. Each index this type uses
   * must stay below its count: childGroup_incidentIsol 13 fits only because CHILD_GROUPS_COUNT is
   * 14.
   */
  private static final int LONG_PROPERTIES_COUNT = 5;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  private static final int CHILD_GROUPS_COUNT = 14;
  // indices of features and child groups
  protected static final int childGroup_incidentActive = 12;
  protected static final int childGroup_incidentIsol = 13;
  private static final int REFERENCES_COUNT = 1;
  // array of super element types
  private static final String[] superElements = {"ChannelLogInputOeoUnavailableElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyPointInterface","BACnetStructuredViewInterface","ChannelLogElem","ChannelLogInputElem","ChannelLogInterface","ConfigurationAppendixableInterface","CustomerTextDerivableInterface","EposElement","FC20Element","ReferencableLogicalChannelInterface","ReferenceableInterface",};
  // element type description
  private static ElementTypeDescription elementTypeDescription = null;
  
  /**
   * Cache for the DsElement Class object, which classForName loads for the first child group
   * description and which the second description reuses.
   */
  static Class dsElementClass;


  /**
   * Constructor
   */
  protected ChannelLogInputOeoUnavailableElem(DsElementInitializerObject dsElementInitializerObject) {
    // The parent constructor runs first, then the shared description is built once, which lets
    // getElementTypeDescription return the field without a null check.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) createElementTypeDescription();
  }


  /**
   * Create element from Map of property/reference instances
   */
  public ChannelLogInputOeoUnavailableElem(Map propertiesAndReferences) throws QuickletException {
    // initArrays must precede setFields so the map's values are applied to arrays freshly sized by
    // this class's counts.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }


  /**
   * Create element from serialized data.
   */
  public ChannelLogInputOeoUnavailableElem(DecodeData buffer) throws QuickletException {
    // Same order as the map constructor: arrays first, then decode fills them from the serialized
    // buffer.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);  
  }


  /**
   * Create element with standard values
   */
  public ChannelLogInputOeoUnavailableElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }


  /**
   *  Create element type description
   */
  private static void createElementTypeDescription() {
    // overwritten references
    final int[] overwrittenReferenceIndexList = {0};
	
    // own properties
    PropertyDescription[] propertyList = new PropertyDescription[]{
    };

    // own references
    ReferenceDescription[] referenceList = new ReferenceDescription[]{
      elementServices.createReferenceDescription("physicalChannel",FeatureCategory.CONFIG,"ReferencablePhysicalChannelInterface",true,true,false,"PanelElem","logicalChannel",true,false,0,1,true,0,31,elementServices.getFeatureCodecReference()),
    };

    // own child groups
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{
      elementServices.createChildGroupDescription("incidentActive",FeatureCategory.CONFIG,"IncidentActiveElem",true,1,1,false,ChannelLogInputOeoUnavailableElem.childGroup_incidentActive,44,dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,elementServices.getFeatureCodecChildGroup()),
      elementServices.createChildGroupDescription("incidentIsol",FeatureCategory.CONFIG,"IncidentIsolElem",true,1,1,false,ChannelLogInputOeoUnavailableElem.childGroup_incidentIsol,45,dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,elementServices.getFeatureCodecChildGroup()),
    };
    
    // commands
    CommandInfo[] commandInfos = new CommandInfo[]{
        CommandPoolImpl.rqOff,
        CommandPoolImpl.rqOn,
        CommandPoolImpl.rqRemoveDevice,
        CommandPoolImpl.rqSetCustomerText,
      };

    // combined property list
    PropertyDescription[] fatherProperties = ChannelLogInputElem.elementTypeDescription().getPropertyList();
    // Own properties are empty, so the merged list is just the parent's list. In every merge,
    // parent entries come first so their indices do not shift.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
    System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

    // combined reference list
    // If properties or references are overwritten by child elements, this must be taken into account
    ReferenceDescription[] fatherReferences = ChannelLogInputElem.elementTypeDescription().getReferenceList();
    // The parent references are merged with the own physicalChannel entry, with index 0 treated as
    // overwritten. The expected size is parent plus own minus overwritten: one parent reference
    // gives 1 + 1 - 1 = 1, which matches REFERENCES_COUNT.
    List newReferences = copyFeatureList(fatherReferences,referenceList,overwrittenReferenceIndexList,(fatherReferences.length + referenceList.length) - overwrittenReferenceIndexList.length);
    // The target array is exactly that size, so a list of the expected length is stored into it
    // rather than into a newly allocated array.
    ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[(fatherReferences.length + referenceList.length) - overwrittenReferenceIndexList.length]);
    // combined child groups
    ChildGroupDescription[] fatherChildGroups = ChannelLogInputElem.elementTypeDescription().getChildGroupList();
    // Own groups are appended after all parent groups, at fatherChildGroups.length and the index
    // after it. The final description then joins the three lists with the four commands and
    // ElementCategory.INPUT_OEO.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

    // create element type description
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.INPUT_OEO,"ChannelLogInputOeoUnavailableElem",false,48);
  }


  /**
   * Initialize arrays for property and reference lists.
   */
  private void initArrays() {
    // Replaces every typed array and both lists in featureArray with fresh ones of this class's
    // sizes before the derived property arrays are set up.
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
    // An instance exists only after its protected constructor has built the static description, so
    // no lazy check is needed here.
    return elementTypeDescription;
  }


  /**
   * Get the element type description for the whole class
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Lets callers without an instance, including the add/remove methods below, get the
    // description and builds it on the first call.
    if (elementTypeDescription == null) createElementTypeDescription();
    return elementTypeDescription;
  }


  /**
   * Get information about supertypes of this element.
   */
  public String[] getSuperElements() {
    // Returns a copy so callers cannot alter the shared static array. Entry 0 is this type's own
    // name, followed by its supertypes.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }


  /**
   * Get child group "IncidentActive".
   */
  public IncidentActiveElem getIncidentActive() {
    // Casts the single member stored in slot 12; a member of another type there raises
    // ClassCastException.
    return (IncidentActiveElem)featureArray.childGroupList.getSingle(ChannelLogInputOeoUnavailableElem.childGroup_incidentActive);
  }


  /**
   * Get child group "IncidentIsol".
   */
  public IncidentIsolElem getIncidentIsol() {
    return (IncidentIsolElem)featureArray.childGroupList.getSingle(ChannelLogInputOeoUnavailableElem.childGroup_incidentIsol);
  }


  /**
   * Add a member to child group "IncidentActive".
   */
  public int addToIncidentActive(IncidentActiveElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Fetches the group description through the static accessor, so this works even before any
    // instance has built it.
    return addChild(child,elementTypeDescription().getChildGroupDescription(ChannelLogInputOeoUnavailableElem.childGroup_incidentActive));
  }


  /**
   * Remove a member from child group "IncidentActive".
   */
  public int removeFromIncidentActive(IncidentActiveElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(ChannelLogInputOeoUnavailableElem.childGroup_incidentActive));
  }


  /**
   * Add a member to child group "IncidentIsol".
   */
  public int addToIncidentIsol(IncidentIsolElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(ChannelLogInputOeoUnavailableElem.childGroup_incidentIsol));
  }


  /**
   * Remove a member from child group "IncidentIsol".
   */
  public int removeFromIncidentIsol(IncidentIsolElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(ChannelLogInputOeoUnavailableElem.childGroup_incidentIsol));
  }


  /**
   * Commands of this element type.
   */
  public interface Commands extends ChannelLogInputElem.Commands {
    /**
     * Interface fields are implicitly public static final. These expose the two commands whose
     * infos, rqOff and rqOn, this type registers.
     */
    Command RQOFF = Command.RQOFF;
    Command RQON = Command.RQON;
  }


  /**
   * Get a class by name without declaring exceptions.
   */
  static Class classForName(String className) {
    // Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
    // call can sit inside an array initializer of a method that declares no exceptions.
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException exception) {
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }
}
