package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Supported commands are:
 *  - rqSetCustomerText (returns: rsSetCustomerText)
 */
public class CauseGroupPrioritizedClearElem extends CauseGroupPrioritizedFixedFunctionElem {
  
  /**
   * Same sizes as the parent; this class adds no properties or child groups.
   */
  private static final int INT_PROPERTIES_COUNT              = 11;
  
  private static final int LONG_PROPERTIES_COUNT             = 6;
  
  private static final int BOOLEAN_PROPERTIES_COUNT          = 6;
  
  private static final int OBJECT_PROPERTIES_COUNT           = 11;
  
  private static final int CHILD_GROUPS_COUNT                = 9;
  
  // constants for all super elements (children groups, normal references, back-references)
  private static final String[] superElements = {
    "CauseGroupPrioritizedClearElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "CauseGroupElem",
    "CauseGroupEvacVoiceElem",
    "CauseGroupPrioritizedElem",
    "CauseGroupPrioritizedFixedFunctionElem",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface"
  };
  
  //ElementTypeDescription of this class
  private static ElementTypeDescription elementTypeDescription = null;
  
  
  /**
   * Creates a CauseGroupPrioritizedClearElem without setting any properties.
   * @param dsElementInitializerObject
   */
  @SuppressWarnings("unchecked")
  protected CauseGroupPrioritizedClearElem(DsElementInitializerObject dsElementInitializerObject) {
    // The parent constructor builds the parent description first, and this class's merge relies on
    // it.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      // Built once and shared; the unsynchronized null check can let two first constructions both
      // build it, and the last one is kept.
      createElementTypeDescription();
    }
  }
  
  
  /**
   * Creates a newly initialized CauseGroupPrioritizedClearElem object
   * @param propertiesAndReferences a Map containing <propertyname, propertyvalue> pairs and <referencename, list of referencedElements> pairs.
   * @exception com.siemens.fsp.quickstep.loader.QuickletException if some properties are missing in the map.
   *
   */
  public CauseGroupPrioritizedClearElem(Map propertiesAndReferences) throws QuickletException {
    // initArrays must run before setFields, which stores into those arrays.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * Decodes a CauseGroupPrioritizedClearElem from the given input and creates a CauseGroupPrioritizedClearElem object.
   * @param buffer the data from where to decode a CauseGroupPrioritizedClearElem object.
   * @exception com.siemens.fsp.quickstep.loader.QuickletException if any problems occure.
   */
  public CauseGroupPrioritizedClearElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // decode writes into the arrays that initArrays created just above.
    decode(buffer);
  }
  
  /**
   * Creates a mandatory CauseGroupPrioritizedClearElem.
   */
  public CauseGroupPrioritizedClearElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * creates the element type description for CauseGroupPrioritizedClearElem
   */
  @SuppressWarnings("unchecked")
  private static void createElementTypeDescription() {
    
    // Properties to be newly defined in this class.
    PropertyDescription[] propertyList = new PropertyDescription[0];
    // References to be newly defined in this class in addition to the super classes references.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // Child groups to be newly defined in this class in addition to the super classes child groups.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    
    // create a new list of CommandInfo objects, which contains the supported commands
    // of task.
    CommandInfo[] commandInfos = new CommandInfo[] {
        CommandPoolImpl.rqSetCustomerText   // rsSetCustomerText
    };
    
    // Merge list of super elements properties and $ownPropertyList properties.
    PropertyDescription[] fatherProperties = CauseGroupPrioritizedFixedFunctionElem.elementTypeDescription().getPropertyList();
    // Adds nothing, so the merged list is exactly the parent's properties; the second arraycopy
    // copies zero elements.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    java.lang.System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    java.lang.System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    // Merge list of super elements  references and $ownReferenceList references.
    ReferenceDescription[] fatherReferences = CauseGroupPrioritizedFixedFunctionElem.elementTypeDescription().getReferenceList();
    // References are inherited unchanged, in the parent order.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    java.lang.System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    java.lang.System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // Merge list of super elements  references and $ownChildGroupList ChildGroupDescriptions.
    ChildGroupDescription[] fatherChildGroups = CauseGroupPrioritizedFixedFunctionElem.elementTypeDescription().getChildGroupList();
    // Child groups are inherited unchanged; the length equals the parent's length.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    java.lang.System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    java.lang.System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // Marked as an evac voice clear category with 49 transitions.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.CAUSE_GROUP_EVACVOICE_CLEAR,
      "CauseGroupPrioritizedClearElem",
      false,
      49  // numberOfTransitions
    );
  }
  
  /**
   * create new arrays for the properties and child groups
   */
  private void initArrays() {
    // Each instance gets its own storage sized by the counts above.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    
    // Fills in defaults, which are inherited, since this class does not override the method.
    initDerivedPropertiesArrays();
  }

  /**
   * with this method the element can identify itself
   * 
   * @return the ElementTypeDescription of this element
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the static description shared by all instances of this class.
    return elementTypeDescription;
  }
  
  /**
   * Returns the ElementTypeDescription for CauseGroupPrioritizedClearElem
   * 
   * @return the ElementTypeDescription for CauseGroupPrioritizedClearElem
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Lazily built for static callers; this is the same path the constructor takes.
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
    // Returns a copy so the shared static array cannot be changed.
    java.lang.System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  /**
   * Declares no further commands.
   */
  public static interface Commands extends CauseGroupPrioritizedFixedFunctionElem.Commands {
  }
}
