package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Supported commands are:
 *  - rqSetCustomerText (returns: rsSetCustomerText)
 */
public abstract class CauseGroupPrioritizedConfigurablePriorityElem extends CauseGroupPrioritizedElem {
  
  /**
   * Index 10 is written for priorityEvacVoice, so this count must stay at least 11.
   */
  private static final int INT_PROPERTIES_COUNT              = 11;
  
  private static final int LONG_PROPERTIES_COUNT             = 6;
  
  private static final int BOOLEAN_PROPERTIES_COUNT          = 6;
  
  private static final int OBJECT_PROPERTIES_COUNT           = 11;
  
  /**
   * Nine child group slots per instance; the causes and incidentActiveSilenced groups replace
   * parent entries, so they add no slots.
   */
  private static final int CHILD_GROUPS_COUNT                = 9;
  
  // constants for all super elements (children groups, normal references, back-references)
  private static final String[] superElements = {
    "CauseGroupPrioritizedConfigurablePriorityElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "CauseGroupElem",
    "CauseGroupEvacVoiceElem",
    "CauseGroupPrioritizedElem",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface"
  };
  
  //ElementTypeDescription of this class
  private static ElementTypeDescription elementTypeDescription = null;
  
  
  /**
   * Creates a CauseGroupPrioritizedConfigurablePriorityElem without setting any properties.
   * @param dsElementInitializerObject
   */
  @SuppressWarnings("unchecked")
  protected CauseGroupPrioritizedConfigurablePriorityElem(DsElementInitializerObject dsElementInitializerObject) {
    // Ensures the parent description exists before this class's static build reads it.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      // The static description is built once, on first construction; the null check is not
      // synchronized.
      createElementTypeDescription();
    }
  }
  
  
  /**
   * Creates a newly initialized CauseGroupPrioritizedConfigurablePriorityElem object
   * @param propertiesAndReferences a Map containing <propertyname, propertyvalue> pairs and <referencename, list of referencedElements> pairs.
   * @exception com.siemens.fsp.quickstep.loader.QuickletException if some properties are missing in the map.
   *
   */
  public CauseGroupPrioritizedConfigurablePriorityElem(Map propertiesAndReferences) throws QuickletException {
    // setFields needs the arrays that initArrays creates, so the order matters.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * Decodes a CauseGroupPrioritizedConfigurablePriorityElem from the given input and creates a CauseGroupPrioritizedConfigurablePriorityElem object.
   * @param buffer the data from where to decode a CauseGroupPrioritizedConfigurablePriorityElem object.
   * @exception com.siemens.fsp.quickstep.loader.QuickletException if any problems occure.
   */
  public CauseGroupPrioritizedConfigurablePriorityElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // decode fills the arrays created by initArrays just above.
    decode(buffer);
  }
  
  /**
   * Creates a mandatory CauseGroupPrioritizedConfigurablePriorityElem.
   */
  public CauseGroupPrioritizedConfigurablePriorityElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * creates the element type description for CauseGroupPrioritizedConfigurablePriorityElem
   */
  @SuppressWarnings("unchecked")
  private static void createElementTypeDescription() {
    
    // Properties to be newly defined in this class.
    int[] overwrittenPropertyIndexList = {0};
    // The list of overwritten child groups
    int[] overwrittenChildGroupIndexList = {0, 1};
    // One property that replaces the parent's property at index 0, so the property count stays the
    // parent's length.
    PropertyDescription[] propertyList = new PropertyDescription[1];
    // References to be newly defined in this class in addition to the super classes references.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // Child groups to be newly defined in this class in addition to the super classes child groups.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
    
    // A failure here is logged and rethrown as an unchecked exception, and the description stays
    // null.
    try {
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
        "priorityEvacVoice",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false, // writeable
        false, // retentive
        1,     // min number of elements
        1,     // max number of elements
        false, // controllable
        10, // internal property id
        33, // datatype id
        Integer.TYPE,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null  // no default value
      );
    }
    catch (RuntimeException runtimeException) {
      // Can happen only if the constants in the line above for some reason are wrong!!!
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                     new String[] {"CauseGroupPrioritizedConfigurablePriorityElem"}, runtimeException);
      log.logp(Level.ERROR, "CauseGroupPrioritizedConfigurablePriorityElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // The causes group allows 0 to 100 members of the named element type and replaces the parent
    // child group at index 0.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
      "causes",
      FeatureCategory.CONFIG,
      "CauseIncidentEvacVoiceBaseElem",
      true, // forward
      0,    // min number of elements
      100,    // max number of elements
      true, // controllable
      3, // type id
      43, // type index
      dsElementClass==null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
      AbstractDsElement.elementServices.getFeatureCodecChildGroup()
    );
    // incidentActiveSilenced requires exactly one member (min 1, max 1) and replaces the parent
    // child group at index 1.
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
      "incidentActiveSilenced",
      FeatureCategory.CONFIG,
      "IncidentActiveSilencedElem",
      true, // forward
      1,    // min number of elements
      1,    // max number of elements
      true, // controllable
      6, // type id
      44, // type index
      dsElementClass==null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
      AbstractDsElement.elementServices.getFeatureCodecChildGroup()
    );
    
    // create a new list of CommandInfo objects, which contains the supported commands
    // of task.
    CommandInfo[] commandInfos = new CommandInfo[] {
        CommandPoolImpl.rqSetCustomerText   // rsSetCustomerText
    };
    
    // Merge list of super elements properties and $ownPropertyList properties.
    PropertyDescription[] fatherProperties = CauseGroupPrioritizedElem.elementTypeDescription().getPropertyList();
    // Merged size is parent + own - overwritten, for example 10 + 1 - 1 = 10, so the property
    // count does not grow.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                                          ((fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length));
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[
                                                                          fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    // Merge list of super elements  references and $ownReferenceList references.
    ReferenceDescription[] fatherReferences = CauseGroupPrioritizedElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    java.lang.System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    java.lang.System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // Merge list of super elements  references and $ownChildGroupList ChildGroupDescriptions.
    ChildGroupDescription[] fatherChildGroups = CauseGroupPrioritizedElem.elementTypeDescription().getChildGroupList();
    // Child groups are overwritten, so merge them with the super class child groups
    List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
                                                           ((fatherChildGroups.length + childGroupList.length) - overwrittenChildGroupIndexList.length));
    // The toArray target uses the same size as the merged list, so toArray fills that array.
    ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[
                                               fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
    
    // Category CAUSE_GROUP_EVACVOICE with 49 transitions.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.CAUSE_GROUP_EVACVOICE,
      "CauseGroupPrioritizedConfigurablePriorityElem",
      false,
      49  // numberOfTransitions
    );
  }
  
  /**
   * create new arrays for the properties and child groups
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    
    initDerivedPropertiesArrays();
  }

  /**
   * The parent defaults are written first, then slot 10 is reset to 0 for priorityEvacVoice.
   */
  protected void initDerivedPropertiesArrays() {
    // Init the properties from this element and its super elements
    super.initDerivedPropertiesArrays();
    // Init the properties that are added by this element
    featureArray.intProperties[10] = 0; // priorityEvacVoice
  }
  
  /**
   * with this method the element can identify itself
   * 
   * @return the ElementTypeDescription of this element
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }
  
  /**
   * Returns the ElementTypeDescription for CauseGroupPrioritizedConfigurablePriorityElem
   * 
   * @return the ElementTypeDescription for CauseGroupPrioritizedConfigurablePriorityElem
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Subclasses call this while building their own description, so it must build the description
    // on demand.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   * Returns the super element ids in alphabetical order.
   * @return super element ids in alphabetical order
   */
  public String[] getSuperElements() {
    // return a copy so callers cannot modify the internal array
    String[] arrayToReturn = new String[superElements.length];
    // Defensive copy of the shared array.
    java.lang.System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  public static interface Commands extends CauseGroupPrioritizedElem.Commands {
  }
  
  /**
   * Turns the checked ClassNotFoundException into an Error so this method can be used inside
   * static builders.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Only the message of the ClassNotFoundException is kept; its cause is not attached.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  /**
   * Caches the loaded DsElement Class, filled on its first use in createElementTypeDescription.
   */
  static Class dsElementClass;

}
