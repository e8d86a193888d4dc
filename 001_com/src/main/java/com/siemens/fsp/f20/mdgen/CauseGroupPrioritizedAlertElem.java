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
public class CauseGroupPrioritizedAlertElem extends CauseGroupPrioritizedConfigurablePriorityElem {
  
  /**
   * Sizes the int slots of the feature array; index 10 is set for priorityEvacVoice below, so this
   * must stay at least 11 or that store throws ArrayIndexOutOfBoundsException.
   */
  private static final int INT_PROPERTIES_COUNT              = 11;
  
  private static final int LONG_PROPERTIES_COUNT             = 6;
  
  private static final int BOOLEAN_PROPERTIES_COUNT          = 6;
  
  private static final int OBJECT_PROPERTIES_COUNT           = 11;
  
  /**
   * Number of child group lists created per instance; it matches the parent's count, as this class
   * adds no child groups of its own.
   */
  private static final int CHILD_GROUPS_COUNT                = 9;
  
  // constants for all super elements (children groups, normal references, back-references)
  private static final String[] superElements = {
    "CauseGroupPrioritizedAlertElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "CauseGroupElem",
    "CauseGroupEvacVoiceElem",
    "CauseGroupPrioritizedConfigurablePriorityElem",
    "CauseGroupPrioritizedElem",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface"
  };
  
  //ElementTypeDescription of this class
  private static ElementTypeDescription elementTypeDescription = null;
  
  
  /**
   * Creates a CauseGroupPrioritizedAlertElem without setting any properties.
   * @param dsElementInitializerObject
   */
  @SuppressWarnings("unchecked")
  protected CauseGroupPrioritizedAlertElem(DsElementInitializerObject dsElementInitializerObject) {
    // The parent constructor runs first, so the parent's type description is built before this
    // class merges its lists into its own.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      // The description is built lazily once and shared by all instances; the null check is not
      // synchronized, so two threads creating the first instance together may both build it, and
      // the last assignment wins.
      createElementTypeDescription();
    }
  }
  
  
  /**
   * Creates a newly initialized CauseGroupPrioritizedAlertElem object
   * @param propertiesAndReferences a Map containing <propertyname, propertyvalue> pairs and <referencename, list of referencedElements> pairs.
   * @exception com.siemens.fsp.quickstep.loader.QuickletException if some properties are missing in the map.
   *
   */
  public CauseGroupPrioritizedAlertElem(Map propertiesAndReferences) throws QuickletException {
    // Arrays are created after the chained constructor, and setFields then writes into them;
    // swapping these two calls would write into arrays that do not exist yet.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * Decodes a CauseGroupPrioritizedAlertElem from the given input and creates a CauseGroupPrioritizedAlertElem object.
   * @param buffer the data from where to decode a CauseGroupPrioritizedAlertElem object.
   * @exception com.siemens.fsp.quickstep.loader.QuickletException if any problems occure.
   */
  public CauseGroupPrioritizedAlertElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // decode fills the arrays created just above, so initArrays must come first.
    decode(buffer);
  }
  
  /**
   * Creates a mandatory CauseGroupPrioritizedAlertElem.
   */
  public CauseGroupPrioritizedAlertElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * creates the element type description for CauseGroupPrioritizedAlertElem
   */
  @SuppressWarnings("unchecked")
  private static void createElementTypeDescription() {
    
    // Properties to be newly defined in this class.
    int[] overwrittenPropertyIndexList = {0};
    // Holds one entry that replaces the parent property at index 0 of
    // overwrittenPropertyIndexList, so the merged list keeps the parent's length: parent length +
    // 1 - 1.
    PropertyDescription[] propertyList = new PropertyDescription[1];
    // References to be newly defined in this class in addition to the super classes references.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // Child groups to be newly defined in this class in addition to the super classes child groups.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    
    try {
      // A RuntimeException from this call is logged and rethrown below, so a bad constant fails
      // the first construction of this type rather than leaving a half-built description.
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
                                                     new String[] {"CauseGroupPrioritizedAlertElem"}, runtimeException);
      log.logp(Level.ERROR, "CauseGroupPrioritizedAlertElem", "static()", msg.toString());
      // Rethrown unchecked so callers of the static accessor need no throws clause;
      // elementTypeDescription stays null, and the next call tries again.
      throw new RuntimeException(msg);
    }
    
    // create a new list of CommandInfo objects, which contains the supported commands
    // of task.
    CommandInfo[] commandInfos = new CommandInfo[] {
        CommandPoolImpl.rqSetCustomerText   // rsSetCustomerText
    };
    
    // Merge list of super elements properties and $ownPropertyList properties.
    PropertyDescription[] fatherProperties = CauseGroupPrioritizedConfigurablePriorityElem.elementTypeDescription().getPropertyList();
    // Replaces the overwritten parent entries with this class's entries; the expected size is
    // parent + own - overwritten, for example 10 + 1 - 1 = 10.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                                          ((fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length));
    // The array handed to toArray is sized to the same count as the list, so toArray fills it
    // directly.
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[
                                                                          fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    // Merge list of super elements  references and $ownReferenceList references.
    ReferenceDescription[] fatherReferences = CauseGroupPrioritizedConfigurablePriorityElem.elementTypeDescription().getReferenceList();
    // No own references, so this is a plain copy of the parent's references in their parent order.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    java.lang.System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    java.lang.System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // Merge list of super elements  references and $ownChildGroupList ChildGroupDescriptions.
    ChildGroupDescription[] fatherChildGroups = CauseGroupPrioritizedConfigurablePriorityElem.elementTypeDescription().getChildGroupList();
    // No own child groups, so the merged list equals the parent's child group list.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    java.lang.System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    java.lang.System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // Categorized as an alert cause group with 50 transitions, while the parent class has 49.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.CAUSE_GROUP_EVACVOICE_ALERT,
      "CauseGroupPrioritizedAlertElem",
      false,
      50  // numberOfTransitions
    );
  }
  
  /**
   * create new arrays for the properties and child groups
   */
  private void initArrays() {
    // Fresh arrays per instance, so element instances never share property storage.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    
    // Called last because it writes default values into the arrays allocated just above.
    initDerivedPropertiesArrays();
  }

  /**
   * Overrides the parent so that the parent defaults are written first and this class's slot after
   * that.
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
    // Returns the shared static description, built in the constructor; it is null only if that
    // build threw.
    return elementTypeDescription;
  }
  
  /**
   * Returns the ElementTypeDescription for CauseGroupPrioritizedAlertElem
   * 
   * @return the ElementTypeDescription for CauseGroupPrioritizedAlertElem
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Lazy build for callers that have no instance, for example subclasses merging their lists.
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
    // Hands out a copy so callers cannot reorder or change the shared static array.
    java.lang.System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  /**
   * Adds no commands of its own beyond those inherited.
   */
  public static interface Commands extends CauseGroupPrioritizedConfigurablePriorityElem.Commands {
  }
}
