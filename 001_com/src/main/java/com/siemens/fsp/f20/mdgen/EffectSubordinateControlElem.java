package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Fire effect request element controlling a subordinate control.
 */
public class EffectSubordinateControlElem extends FC20Element implements TcActivationDelayableChannelInterface {
  //
  // instance class contents
  //
  /*
   * Numeric value constants, counts and descriptions
   */
  private static final int INT_PROPERTIES_COUNT     = 3;
  
  /**
   * Sizes the long property array; the count covers inherited slots as well as own ones, since
   * this element adds no long property itself.
   */
  private static final int LONG_PROPERTIES_COUNT    = 1;
  
  /**
   * One boolean slot, the isActiveDuringTc flag at index 0.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 1;
  
  /*
   * Index of the isActiveDuringTc property in the boolean properties
   */
  protected static final int BOOLEAN_isActiveDuringTc = 0;
  
  /**
   * Object property slots, all inherited; this element declares no object property of its own.
   */
  private static final int OBJECT_PROPERTIES_COUNT  = 6;
  
  /**
   * Total child group slots: the two before index 2 plus the seven own groups at indices 2 to 8.
   * Adding a group means raising this count and adding a constant.
   */
  private static final int CHILD_GROUPS_COUNT       = 9;
  
  /*
   * Handles of the child groups
   */
  protected static final int childGroup_incidentActive               = 2;
  
  /**
   * Child group handles are positions in the combined list, with the inherited groups first and
   * then the own groups in the order they are created below. A handle that does not match that
   * order makes the accessors return the wrong group.
   */
  protected static final int childGroup_incidentActiveSafetyPosition = 3;
  
  protected static final int childGroup_incidentOpenCircuit          = 4;
  
  protected static final int childGroup_incidentSafetyPositionFault  = 5;
  
  protected static final int childGroup_incidentShortCircuit         = 6;
  
  protected static final int childGroup_incidentTestActivation       = 7;
  
  protected static final int childGroup_incidentWaitPositionFault    = 8;
  
  /**
   * Sizes featureArray.referenceList; reference_subordinatedControl must stay below this count.
   */
  private static final int REFERENCES_COUNT         = 1;
  
  /*
   * Handle of the subordinatedControl reference
   */
  protected static final int reference_subordinatedControl           = 0;
  
  //
  // element class contents
  //
  private static final String[]              superElements        = { "EffectSubordinateControlElem", "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "TcActivationDelayableChannelInterface" };
  
  /**
   * Built lazily by createElementTypeDescription and shared by all instances; stays null until the
   * first constructor call or the first elementTypeDescription() call.
   */
  private static ElementTypeDescription      elementTypeDescription;
  
  /**
   * Every public constructor funnels through here, so the shared type description exists before
   * any instance uses it.
   */
  protected EffectSubordinateControlElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) createElementTypeDescription();
  }
  
  /**
   * Arrays are allocated before setFields runs, because setFields writes into the feature arrays.
   */
  public EffectSubordinateControlElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // derived arrays initialization
    initArrays();
    // set fields
    setFields(propertiesAndReferences);
  }
  
  /**
   * Creates an instance decoded from the given buffer.
   * 
   * @param buffer the buffer containing the object's field data.
   * @throws QuickletException if the instance cannot be created.
   */
  public EffectSubordinateControlElem(DecodeData buffer) throws QuickletException {
    // The arrays must exist before decode fills them from the buffer.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  
  /**
   * Creates an instance with default property values.
   * 
   * @throws QuickletException if the instance cannot be created.
   */
  public EffectSubordinateControlElem() throws QuickletException {
    // Leaves every slot at the defaults set by initArrays and initDerivedPropertiesArrays.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
  
  // builds the shared element type description on first use
  private static void createElementTypeDescription() {
    // properties created with instanceof PropertyDescription
    PropertyDescription[] propertyList = new PropertyDescription[1];
    
    // A failure here is logged and rethrown as a RuntimeException, so the type description stays
    // null and the next use tries again.
    try {
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("isActiveDuringTc", ElementPropertyType.BOOLEAN,
            FeatureCategory.CONFIG, false, false, 1, 1, false, 0, 9, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
    } catch (RuntimeException e) {
      // The element name is passed as the message argument so the log entry identifies which
      // element's static setup failed.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "EffectSubordinateControlElem" }, e);
      AbstractDsElement.log.logp(Level.ERROR, "EffectSubordinateControlElem", "static()", msg.toString());
      // This is rethrown unchecked because constructors and static accessors reach this method
      // without declaring a checked exception.
      throw new RuntimeException(msg);
    }
    // references created with instanceof ReferenceDescription
    ReferenceDescription[] referenceList = new ReferenceDescription[1];
    // child groups created with instanceof ChildGroupDescription
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[7];
    
    // add own reference entries
    referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("subordinatedControl", FeatureCategory.CONFIG, "ControlSubordinateElem",
          false, false, false, "SiteElem", "superordinatedControls", true, false, 0, 1, true, 0, 10, AbstractDsElement.elementServices.getFeatureCodecReference());
    // add own childGroup entries
    /* Developers attention - ordering of childGroups is important. This order must match the constants defined as final! */
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActive", FeatureCategory.CONFIG,
          "IncidentActiveProtectionElem", true, 1, 1, false, 2, 13, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Each entry is cardinality 1..1, and its array position plus the inherited count must equal
    // its childGroup_ constant. For example, entry 1 plus 2 inherited gives 3, which is
    // childGroup_incidentActiveSafetyPosition.
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActiveSafetyPosition", FeatureCategory.CONFIG,
          "IncidentActiveSafetyPositionElem", true, 1, 1, false, 3, 14, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Entry 2 maps to handle 4, childGroup_incidentOpenCircuit.
    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentOpenCircuit", FeatureCategory.CONFIG, "IncidentOpenCircuitElem",
          true, 1, 1, false, 4, 15, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
          AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Entry 3 maps to handle 5, childGroup_incidentSafetyPositionFault.
    childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("incidentSafetyPositionFault", FeatureCategory.CONFIG,
          "IncidentSafetyPositionFaultElem", true, 1, 1, false, 5, 16, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Entry 4 maps to handle 6, childGroup_incidentShortCircuit.
    childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription("incidentShortCircuit", FeatureCategory.CONFIG,
          "IncidentShortCircuitElem", true, 1, 1, false, 6, 17, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Entry 5 maps to handle 7. The group name and its element type name differ here, so renaming
    // one does not rename the other.
    childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription("incidentTestActivation", FeatureCategory.CONFIG,
          "IncidentTestActivationProtectionEffectElem", true, 1, 1, false, 7, 18, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Entry 6 maps to handle 8, the last slot within CHILD_GROUPS_COUNT of 9.
    childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription("incidentWaitPositionFault", FeatureCategory.CONFIG,
          "IncidentWaitPositionFaultElem", true, 1, 1, false, 8, 19, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // add commands outside DS-descriptions
    CommandInfo[] commandInfos = new CommandInfo[1];
    // This command is registered on the type description only and has no matching DS property or
    // reference.
    commandInfos[0] = CommandPoolImpl.rqSetCustomerText;
    
    /*
     * Developers attention - ordering of childGroups must match order of element's constants. The own properties, references and childGroups are
     * appended after those of the super element, so their positions have to match the constants above.
     */
    // initialize the element description
    // add properties to superElement's
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // The parent's properties come first, so inherited indices are unchanged and own properties
    // follow them.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    // add references to superElement's
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    // References are combined the same way, with the parent's first and then subordinatedControl.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // add child groups to superElement's
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    // With the parent's groups first, own entry i lands at fatherChildGroups.length + i. The
    // childGroup_ handles depend on exactly this layout.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // create the element type description
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
          commandInfos, Discipline.FIRE, ElementCategory.EFFECT_REQUEST, "EffectSubordinateControlElem", false, 21);
  }
  
  // derived array initialization
  private void initArrays() {
    // Array sizes must cover both inherited and own slots, because the parent reads and writes the
    // same arrays.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Child group slots are indexed by the childGroup_ handles, 0 to 8.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // derived property array initialization
    initDerivedPropertiesArrays();
  }
  
  /**
   * Elements derived from this element redefine this function to perform own arrays initialization if needed.
   */
  protected void initDerivedPropertiesArrays() {
    // The parent initializes its own slots first; this element then sets only the slot it owns.
    // Subclasses overriding this method should call super in the same way.
    super.initDerivedPropertiesArrays();
    // isActiveDuringTc defaults to false until it is set or decoded.
    featureArray.booleanProperties[BOOLEAN_isActiveDuringTc] = false;
  }
  
  /**
   * Instances are always built through a constructor that has created the description, so this
   * returns a non-null value.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }
  
  /**
   * @return the ElementTypeDescription of the element EffectSubordinateControlElem
   */
  public static ElementTypeDescription elementTypeDescription() {
    // This static path may run before any instance exists, so it builds the description on demand.
    if (elementTypeDescription == null) createElementTypeDescription();
    return elementTypeDescription;
  }
  
  /**
   * @return the names of the super elements of element EffectSubordinateControlElem.
   */
  public String[] getSuperElements() {
    // A copy is returned so that callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  // property accessors
  public boolean getIsActiveDuringTc() {
    // Reads the slot that initDerivedPropertiesArrays defaults to false.
    return featureArray.booleanProperties[BOOLEAN_isActiveDuringTc];
  }
  
  // reference methods
  public EposObjectId[] getSubordinatedControl() {
    // Returns the references held under reference_subordinatedControl as an array; the description
    // allows 0 to 1 targets.
    return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[0], reference_subordinatedControl);
  }
  
  // child group accessors
  public IncidentActiveProtectionElem getIncidentActive() {
    // getSingle reflects the 1..1 cardinality of each own child group; the cast relies on the
    // handle matching the group's declared element type.
    return (IncidentActiveProtectionElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
  }
  
  public IncidentActiveSafetyPositionElem getIncidentActiveSafetyPosition() {
    return (IncidentActiveSafetyPositionElem) featureArray.childGroupList.getSingle(childGroup_incidentActiveSafetyPosition);
  }
  
  public IncidentOpenCircuitElem getIncidentOpenCircuit() {
    return (IncidentOpenCircuitElem) featureArray.childGroupList.getSingle(childGroup_incidentOpenCircuit);
  }
  
  public IncidentSafetyPositionFaultElem getIncidentSafetyPositionFault() {
    return (IncidentSafetyPositionFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentSafetyPositionFault);
  }
  
  public IncidentShortCircuitElem getIncidentShortCircuit() {
    return (IncidentShortCircuitElem) featureArray.childGroupList.getSingle(childGroup_incidentShortCircuit);
  }
  
  public IncidentTestActivationProtectionEffectElem getIncidentTestActivation() {
    return (IncidentTestActivationProtectionEffectElem) featureArray.childGroupList.getSingle(childGroup_incidentTestActivation);
  }
  
  public IncidentWaitPositionFaultElem getIncidentWaitPositionFault() {
    return (IncidentWaitPositionFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentWaitPositionFault);
  }
  
  /**
   * Adds a child element to this element's IncidentActive child group.
   * 
   * @param child the child element.
   * @return the result of adding the child.
   * @throws ClassCastException if the child does not match the child group.
   * @throws IllegalArgumentException if the child cannot be added.
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int addToIncidentActive(IncidentActiveProtectionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // The description is fetched through the static accessor, which creates it on first use. The
    // group is looked up by the same handle that the getter uses.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
  }
  
  /**
   * Removes a child element from this element's IncidentActive child group.
   * 
   * @param child the child element.
   * @return the result of removing the child.
   * @throws ClassCastException if the child does not match the child group.
   * @throws IllegalArgumentException if the child cannot be removed.
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int removeFromIncidentActive(IncidentActiveProtectionElem child) throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    // Removal uses the same handle as addition, so both must keep pointing at the same group.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
  }
  
  /**
   * Adds a child element to this element's IncidentActiveSafetyPosition child group.
   * 
   * @param child the child element.
   * @return the result of adding the child.
   * @throws ClassCastException if the child does not match the child group.
   * @throws IllegalArgumentException if the child cannot be added.
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int addToIncidentActiveSafetyPosition(IncidentActiveSafetyPositionElem child) throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveSafetyPosition));
  }
  
  /**
   * Removes a child element from this element's IncidentActiveSafetyPosition child group.
   * 
   * @param child the child element.
   * @return the result of removing the child.
   * @throws ClassCastException if the child does not match the child group.
   * @throws IllegalArgumentException if the child cannot be removed.
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int removeFromIncidentActiveSafetyPosition(IncidentActiveSafetyPositionElem child) throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveSafetyPosition));
  }
  
  /**
   * Adds a child element to this element's IncidentOpenCircuit child group.
   * 
   * @param child the child element.
   * @return the result of adding the child.
   * @throws ClassCastException if the child does not match the child group.
   * @throws IllegalArgumentException if the child cannot be added.
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int addToIncidentOpenCircuit(IncidentOpenCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOpenCircuit));
  }
  
  /**
   * Removes a child element from this element's IncidentOpenCircuit child group.
   * 
   * @param child the child element.
   * @return the result of removing the child.
   * @throws ClassCastException if the child does not match the child group.
   * @throws IllegalArgumentException if the child cannot be removed.
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int removeFromIncidentOpenCircuit(IncidentOpenCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOpenCircuit));
  }
  
  /**
   * Adds a child element to this element's IncidentSafetyPositionFault child group.
   * 
   * @param child the child element.
   * @return the result of adding the child.
   * @throws ClassCastException if the child does not match the child group.
   * @throws IllegalArgumentException if the child cannot be added.
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int addToIncidentSafetyPositionFault(IncidentSafetyPositionFaultElem child) throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSafetyPositionFault));
  }
  
  /**
   * Removes a child element from this element's IncidentSafetyPositionFault child group.
   * 
   * @param child the child element.
   * @return the result of removing the child.
   * @throws ClassCastException if the child does not match the child group.
   * @throws IllegalArgumentException if the child cannot be removed.
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int removeFromIncidentSafetyPositionFault(IncidentSafetyPositionFaultElem child) throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSafetyPositionFault));
  }
  
  /**
   * Adds a child element to this element's IncidentShortCircuit child group.
   * 
   * @param child the child element.
   * @return the result of adding the child.
   * @throws ClassCastException if the child does not match the child group.
   * @throws IllegalArgumentException if the child cannot be added.
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int addToIncidentShortCircuit(IncidentShortCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentShortCircuit));
  }
  
  /**
   * Removes a child element from this element's IncidentShortCircuit child group.
   * 
   * @param child the child element.
   * @return the result of removing the child.
   * @throws ClassCastException if the child does not match the child group.
   * @throws IllegalArgumentException if the child cannot be removed.
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int removeFromIncidentShortCircuit(IncidentShortCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentShortCircuit));
  }
  
  /**
   * Adds a child element to this element's IncidentTestActivation child group.
   * 
   * @param child the child element.
   * @return the result of adding the child.
   * @throws ClassCastException if the child does not match the child group.
   * @throws IllegalArgumentException if the child cannot be added.
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int addToIncidentTestActivation(IncidentTestActivationProtectionEffectElem child) throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
  }
  
  /**
   * Removes a child element from this element's IncidentTestActivation child group.
   * 
   * @param child the child element.
   * @return the result of removing the child.
   * @throws ClassCastException if the child does not match the child group.
   * @throws IllegalArgumentException if the child cannot be removed.
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int removeFromIncidentTestActivation(IncidentTestActivationProtectionEffectElem child) throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
  }
  
  /**
   * Adds a child element to this element's IncidentWaitPositionFault child group.
   * 
   * @param child the child element.
   * @return the result of adding the child.
   * @throws ClassCastException if the child does not match the child group.
   * @throws IllegalArgumentException if the child cannot be added.
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int addToIncidentWaitPositionFault(IncidentWaitPositionFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentWaitPositionFault));
  }
  
  /**
   * Removes a child element from this element's IncidentWaitPositionFault child group.
   * 
   * @param child the child element.
   * @return the result of removing the child.
   * @throws ClassCastException if the child does not match the child group.
   * @throws IllegalArgumentException if the child cannot be removed.
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int removeFromIncidentWaitPositionFault(IncidentWaitPositionFaultElem child) throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentWaitPositionFault));
  }
  
  // interfaces
  public interface Commands extends FC20Element.Commands, TcActivationDelayableChannelInterface.Commands {
    
  };
  
  // cached DsElement class used by the child group descriptions
  static Class dsElementClass;
  
  /**
   * A missing class becomes an unchecked error, so the static description code needs no checked
   * exception handling. The cause survives only as its message.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
