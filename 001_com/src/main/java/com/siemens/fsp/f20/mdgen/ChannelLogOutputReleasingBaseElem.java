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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
Base element for releasing output channels.
*/
public abstract class ChannelLogOutputReleasingBaseElem extends com.siemens.fsp.f20.mdgen.ChannelLogOutputElem {

  /**
   * Interface {@link ChannelLogOutputReleasingBaseElem.Commands} defines commands which are directly addressable 
   * to instances of this element.
   */
  public interface Commands extends ChannelLogOutputElem.Commands {
  
    /** Switch-off request command. */
    Command RQOFF = Command.RQOFF;
    /** Switch-on request command. */
    Command RQON = Command.RQON;

  }

  /** The number of int properties of this class.*/
  private static final int INT_PROPERTIES_COUNT = 11;
  /**
   * These counts size the per-type arrays in initArrays and must cover every index used by this
   * type and its parents.
   */
  private static final int LONG_PROPERTIES_COUNT = 5;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  /** The number of object properties of this class.*/
  private static final int OBJECT_PROPERTIES_COUNT = 15;

  // properties of this element
  // property of type ModeEnum
  /** Index for property {@link #getMode()} . */
  protected static final int OBJECT_mode = 14;
  

  /** The number of all child group types directly below this element. */
  private static final int CHILD_GROUPS_COUNT = 19;

  /** Child group index for incidentActive (IncidentActiveElem) of this element. */
  protected static final int childGroup_incidentActive = 12;
  /** Child group index for incidentFaultOpenLine (IncidentFaultOpenLineElem) of this element. */
  protected static final int childGroup_incidentFaultOpenLine = 13;
  /** Child group index for incidentFaultReleasingActivation (IncidentFaultReleasingActivationElem) of this element. */
  protected static final int childGroup_incidentFaultReleasingActivation = 14;
  /** Child group index for incidentFaultShortCircuit (IncidentFaultShortCircuitElem) of this element. */
  protected static final int childGroup_incidentFaultShortCircuit = 15;
  /** Child group index for incidentIsol (IncidentIsolElem) of this element. */
  protected static final int childGroup_incidentIsol = 16;
  /** Child group index for incidentSupervisoryReleasingBlocked (IncidentSupervisoryReleasingBlockedElem) of this element. */
  protected static final int childGroup_incidentSupervisoryReleasingBlocked = 17;
  /** Child group index for incidentTestActivationReleasingDischarged (IncidentTestActivationReleasingDischargedElem) of this element. */
  protected static final int childGroup_incidentTestActivationReleasingDischarged = 18;


  /** The number of references of this element to other element types. */
  private static final int REFERENCES_COUNT = 1;

  // names of this element type and all of its super types
  private static final String[] superElements = {
  "ChannelLogOutputReleasingBaseElem", 
  "ApplicationObjectInterface", 
  "BACnetIntrinsicReportingInterface", 
  "BACnetLifeSafetyInterface", 
  "BACnetLifeSafetyPointInterface", 
  "BACnetStructuredViewInterface", 
  "ChannelLogElem", 
  "ChannelLogInterface", 
  "ChannelLogOutputElem", 
  "ConfigurationAppendixableInterface", 
  "CustomerTextDerivableInterface", 
  "EposElement", 
  "FC20Element", 
  "ReferencableLogicalChannelInterface", 
  "ReferenceableInterface", 
  "ReportControlEffectActivationInterface", 
  };
    
  /** Description of this element's properties, child groups and commands.*/
  private static ElementTypeDescription elementTypeDescription = null;

    
  // cached class object of ModeEnum
  static Class modeEnumClass;

  // cached class object of DsElement
  static Class dsElementClass;


  /**
   *  Constructor for performing the job which has to be done with every
   *  constructor invocation for this class.
   *  @param param the DsElementInitializerObject
   **/
  protected ChannelLogOutputReleasingBaseElem(DsElementInitializerObject param) {
    super(param);
    // The description is built by the first instance or static access, and every later instance
    // shares it. The check runs after super(param), so the parent's description is available by
    // then.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }


  /**
   * Creates a member of this class with the values specified by its
   * argument.
   *
   * @param properties_and_references  Map&lt;PropertyDescription, Object&gt;
       which contains reference and property values.
   * @throws com.siemens.fsp.quickstep.loader.QuickletException
   */
  public ChannelLogOutputReleasingBaseElem(Map properties_and_references)
           throws QuickletException {
    // Delegating first ensures the shared type description exists before the arrays are created
    // and filled from the map.
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must exist before setFields writes into them. Calling setFields first would hit
    // unallocated arrays.
    initArrays();
    setFields(properties_and_references);
  }

  /**
   * Creates an element out of the encoded data contained in its argument.
   *
   * @param buffer A buffer holding the encoded data for this element.
   * @throws com.siemens.fsp.quickstep.loader.QuickletException
   *    if decoding fails
   */
  public ChannelLogOutputReleasingBaseElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must be allocated before decode, since decoded values are stored into them.
    initArrays();
    decode(buffer);
  }

  /**
   * Creates a member of this class with freshly initialized feature arrays.
   *
   * @throws com.siemens.fsp.quickstep.loader.QuickletException
   **/
  public ChannelLogOutputReleasingBaseElem()
           throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);

    // Leaves the element with freshly created arrays and the default values set by
    // initDerivedPropertiesArrays.
    initArrays();
  }


  /**
   * Build a descriptor of this element type for later retrieval of all meta information.
   */
  private static void createElementTypeDescription()  {

    // The array sizes match what this type adds itself: one property, no references, and seven
    // child groups. Inherited features are merged in below.
    final PropertyDescription[] propertyList = new PropertyDescription[1];
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[7];

    try {
      // The public index 14 must equal OBJECT_mode, because getters and setters address the object
      // array by it. The internal index 33 is the position used by setMode when persisting.
      propertyList[0] = elementServices.createPropertyDescription(
                                     "mode",  //java field name
                                     ElementPropertyType.ENUM,  
                                     FeatureCategory.PROCESS,  
                                     true,  //isChangeable
        true,  //isWriteable
                                     1,  //minCard
                                     1,  //maxCard
                                     false,  //isOptional
                                     14,  //public index
                                     33,  //internal index
                                     modeEnumClass == null ? modeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModeEnum"): modeEnumClass,
                                     elementServices.getFeatureCodecEnum(), 
                                     ModeEnum.ON 
                                     );
    } 
    catch (RuntimeException err) { 
      // The failure is logged and rethrown as an unchecked exception. Because
      // elementTypeDescription is only assigned at the end of this method, it stays null after a
      // failure, and the next constructor or static call tries to build it again.
      String msg = AbstractDsElement.getErrorMessage(
                                                            AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                            new String[] {"ChannelLogOutputReleasingBaseElem"}, 
                                                            err                         );
      AbstractDsElement.log.logp(Level.ERROR, "ChannelLogOutputReleasingBaseElem", "static()", msg.toString()); 
      throw (new RuntimeException(msg)); 
    }
    // The internal indexes of the own child groups run without gaps from 47 to 53, in the same
    // order as their public indexes 12 to 18.
    childGroupList[0] = elementServices.createChildGroupDescription(
                                           "incidentActive",  //associationName
                                           FeatureCategory.CONFIG, 
                                           "IncidentActiveElem", 
                                           true,  //isWriteable
                                           1,  //minCard
                                           1,  //maxCard
                                           false,  //isMovable
                                           childGroup_incidentActive,  //public index
                                           47,  //internal index
                                           dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                                           elementServices.getFeatureCodecChildGroup()
                                           );
    childGroupList[1] = elementServices.createChildGroupDescription(
                                           "incidentFaultOpenLine",  //associationName
                                           FeatureCategory.CONFIG, 
                                           "IncidentFaultOpenLineElem", 
                                           true,  //isWriteable
                                           1,  //minCard
                                           1,  //maxCard
                                           false,  //isMovable
                                           childGroup_incidentFaultOpenLine,  //public index
                                           48,  //internal index
                                           dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                                           elementServices.getFeatureCodecChildGroup()
                                           );
    childGroupList[2] = elementServices.createChildGroupDescription(
                                           "incidentFaultReleasingActivation",  //associationName
                                           FeatureCategory.CONFIG, 
                                           "IncidentFaultReleasingActivationElem", 
                                           true,  //isWriteable
                                           1,  //minCard
                                           1,  //maxCard
                                           false,  //isMovable
                                           childGroup_incidentFaultReleasingActivation,  //public index
                                           49,  //internal index
                                           dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                                           elementServices.getFeatureCodecChildGroup()
                                           );
    childGroupList[3] = elementServices.createChildGroupDescription(
                                           "incidentFaultShortCircuit",  //associationName
                                           FeatureCategory.CONFIG, 
                                           "IncidentFaultShortCircuitElem", 
                                           true,  //isWriteable
                                           1,  //minCard
                                           1,  //maxCard
                                           false,  //isMovable
                                           childGroup_incidentFaultShortCircuit,  //public index
                                           50,  //internal index
                                           dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                                           elementServices.getFeatureCodecChildGroup()
                                           );
    childGroupList[4] = elementServices.createChildGroupDescription(
                                           "incidentIsol",  //associationName
                                           FeatureCategory.CONFIG, 
                                           "IncidentIsolElem", 
                                           true,  //isWriteable
                                           1,  //minCard
                                           1,  //maxCard
                                           false,  //isMovable
                                           childGroup_incidentIsol,  //public index
                                           51,  //internal index
                                           dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                                           elementServices.getFeatureCodecChildGroup()
                                           );
    childGroupList[5] = elementServices.createChildGroupDescription(
                                           "incidentSupervisoryReleasingBlocked",  //associationName
                                           FeatureCategory.CONFIG, 
                                           "IncidentSupervisoryReleasingBlockedElem", 
                                           true,  //isWriteable
                                           1,  //minCard
                                           1,  //maxCard
                                           false,  //isMovable
                                           childGroup_incidentSupervisoryReleasingBlocked,  //public index
                                           52,  //internal index
                                           dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                                           elementServices.getFeatureCodecChildGroup()
                                           );
    childGroupList[6] = elementServices.createChildGroupDescription(
                                           "incidentTestActivationReleasingDischarged",  //associationName
                                           FeatureCategory.CONFIG, 
                                           "IncidentTestActivationReleasingDischargedElem", 
                                           true,  //isWriteable
                                           1,  //minCard
                                           1,  //maxCard
                                           false,  //isMovable
                                           childGroup_incidentTestActivationReleasingDischarged,  //public index
                                           53,  //internal index
                                           dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                                           elementServices.getFeatureCodecChildGroup()
                                           );

    // These are the commands offered by this type. The list does not inherit the parent's
    // commands, so every command that should apply must be listed here.
    final CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqOff, 
      CommandPoolImpl.rqOn, 
      CommandPoolImpl.rqRemoveDevice, 
      CommandPoolImpl.rqSetCustomerText, 
      };

  //concatenate the father's descriptions with the own ones
    PropertyDescription[] fatherProperties = ChannelLogOutputElem.elementTypeDescription().getPropertyList();
    // The parent's features come first and the own ones are appended after them. This keeps every
    // parent feature at the same position it has in the parent's description, and puts the own
    // ones at the end. For example, one own property after 33 parent properties gives 34 entries,
    // with mode at position 33.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = ChannelLogOutputElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = ChannelLogOutputElem.elementTypeDescription().getChildGroupList();
    // The 7 own child groups follow the parent's groups. Together with public indexes 12 to 18,
    // this implies the parent uses child group slots 0 to 11.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Only this final assignment publishes the description. Until it runs, callers see null and
    // trigger a rebuild.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                                                                  newReferenceList,
                                                                  newChildGroupList,
                                                                  commandInfos,
                                                                  Discipline.FIRE, 
                                                                  ElementCategory.OUTPUT_RELEASING, 
                                                                  "ChannelLogOutputReleasingBaseElem",
                                                                  false, 
                                                                  56);
  }

  /**
   * Create the feature arrays of this element.
   **/
  private void initArrays() {
    // creating the property arrays for this type of elemBase
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    // The object array has 15 slots, 0 to 14, and mode occupies the last one, OBJECT_mode = 14.
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
  
    // creating the child group arrays of this type of elemBase
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
  
    // creating the reference arrays of this type of elemBase
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // Defaults are filled only after every array is allocated. This is because the parent's
    // initDerivedPropertiesArrays and this override both write into them.
    initDerivedPropertiesArrays();
  }

  protected void initDerivedPropertiesArrays() {
    // The parent's slots are defaulted first, then this type's own slot. The super call must stay
    // so the inherited defaults are not lost.
    super.initDerivedPropertiesArrays();

    // The starting mode ON matches the default value given in the mode property description.
    featureArray.objectProperties[OBJECT_mode] = ModeEnum.ON;
  }

  /**
   * Returns an instance of a class that implements the descriptor interface of this element's type,
   * and which gives all meta information of this element.
   *
   * @return Meta information of this element
   */
  public ElementTypeDescription getElementTypeDescription() {
    // All instances return the same shared description object. The constructor has built it before
    // any instance exists.
    return elementTypeDescription;
  }

  /**
   * This static method is used for fast access to meta information without an instance.
   *
   * @return Meta information of this element
   */
  public static ElementTypeDescription elementTypeDescription() {
    // This lets the add and remove methods, and other callers, obtain metadata without an
    // instance. It builds the description on first use exactly like the constructor does.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * This method is used for retrieving the names of this element type and all its super types.
   *
   * @return a copy of the super element names
   */
  public String[] getSuperElements() {
    // A copy is returned so callers cannot alter the shared static list of names.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /*****************************************************************************************************************
   *                                    properties handling methods
   ****************************************************************************************************************/

  /**
   * Type safe proxy method for reading the mode property of this element.
   *
   * @return the mode of this element
   */
  public ModeEnum getMode() {
    // This returns whatever is stored in the slot. It throws ClassCastException if something other
    // than a ModeEnum was placed there.
    return (ModeEnum)featureArray.objectProperties[OBJECT_mode];
  }

  /**
   *  Type safe proxy method for writing the mode property of this element.
   *  The value which will be given into this method will be copied into this
   *  property and the state of it will be saved in memory.
   *
   *  @param  value  the new value for this field
   *  @return true if saving of the value was successful
   *
   **/
  public final boolean setMode(ModeEnum value) {
    // Locking on the element makes the compare, write, persist and notify sequence atomic against
    // other synchronized users of this instance.
    synchronized (this) {
      // A null value throws NullPointerException here. A value equal to the current one returns
      // true without persisting or notifying watches, so repeated writes of the same mode are
      // cheap.
      if (!value.equals(featureArray.objectProperties[OBJECT_mode])) {
        // The new value is written into memory before it is persisted. If storing fails, the
        // in-memory value stays changed, the method returns false, and watches are not notified.
        featureArray.objectProperties[OBJECT_mode]=value;
        // The property list is read by position, so position 33 must hold the mode description.
        // This relies on the parent type contributing exactly 33 properties (positions 0 to 32),
        // so that the one own property appended after them lands at 33. That matches the internal
        // index 33 given when mode was described. If a property is added to or removed from the
        // parent, this position and the internal index must both change.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }


  
  /**
   * Type safe proxy method for reading the referenced element
   * of the childGroup_incidentActive of this element.
   *
   * @return the referenced element
   */
  public IncidentActiveElem getIncidentActive() {
    // Each incident child group has a minimum and maximum cardinality of 1, so a single element is
    // read rather than a list.
    return (IncidentActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
  }
  /**
   * Type safe proxy method for reading the referenced element
   * of the childGroup_incidentFaultOpenLine of this element.
   *
   * @return the referenced element
   */
  public IncidentFaultOpenLineElem getIncidentFaultOpenLine() {
    return (IncidentFaultOpenLineElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultOpenLine);
  }
  /**
   * Type safe proxy method for reading the referenced element
   * of the childGroup_incidentFaultReleasingActivation of this element.
   *
   * @return the referenced element
   */
  public IncidentFaultReleasingActivationElem getIncidentFaultReleasingActivation() {
    return (IncidentFaultReleasingActivationElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultReleasingActivation);
  }
  /**
   * Type safe proxy method for reading the referenced element
   * of the childGroup_incidentFaultShortCircuit of this element.
   *
   * @return the referenced element
   */
  public IncidentFaultShortCircuitElem getIncidentFaultShortCircuit() {
    return (IncidentFaultShortCircuitElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultShortCircuit);
  }
  /**
   * Type safe proxy method for reading the referenced element
   * of the childGroup_incidentIsol of this element.
   *
   * @return the referenced element
   */
  public IncidentIsolElem getIncidentIsol() {
    return (IncidentIsolElem)featureArray.childGroupList.getSingle(childGroup_incidentIsol);
  }
  /**
   * Type safe proxy method for reading the referenced element
   * of the childGroup_incidentSupervisoryReleasingBlocked of this element.
   *
   * @return the referenced element
   */
  public IncidentSupervisoryReleasingBlockedElem getIncidentSupervisoryReleasingBlocked() {
    return (IncidentSupervisoryReleasingBlockedElem)featureArray.childGroupList.getSingle(childGroup_incidentSupervisoryReleasingBlocked);
  }
  /**
   * Type safe proxy method for reading the referenced element
   * of the childGroup_incidentTestActivationReleasingDischarged of this element.
   *
   * @return the referenced element
   */
  public IncidentTestActivationReleasingDischargedElem getIncidentTestActivationReleasingDischarged() {
    return (IncidentTestActivationReleasingDischargedElem)featureArray.childGroupList.getSingle(childGroup_incidentTestActivationReleasingDischarged);
  }



  /*****************************************************************************************************************
   *                                     child group handling methods
   ****************************************************************************************************************/


  /**
   * Type safe proxy method for adding a child into to the childGroup
   * incidentActive of this element.
   *
   * @param child the element to be added to this element.
   * @return the internal index where the child was inserted
   * @throws java.lang.ClassCastException if the child's type doesn't match the allowed type for the childGroup
   * @throws java.lang.IllegalArgumentException if the childGroup's cardinality has reached its maximum
   * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the system is not in configuration mode
   */
  public int addToIncidentActive(IncidentActiveElem child)
                                    throws ClassCastException,
                                           IllegalArgumentException,
                                           NotInConfigurationModeException {
    // The static accessor guarantees the description exists. The child group's own description
    // supplies the type and cardinality checks that addChild applies.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
  }
  /**
   * Type safe proxy method for removing a child out of the childGroup
   * incidentActive of this element.
   *
   * @param child the element to be removed from this element.
   * @return the internal index where the child was removed
   * @throws java.lang.ClassCastException if the child's type doesn't match the allowed type for the childGroup
   * @throws java.lang.IllegalArgumentException if the child cannot be removed from the childGroup
   * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the system is not in configuration mode
   */
  public int removeFromIncidentActive(IncidentActiveElem child)
                                    throws ClassCastException,
                                           IllegalArgumentException,
                                           NotInConfigurationModeException {
    // Removal goes through the same child group description used for adding, so the same checks
    // apply.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
  }
  /**
   * Type safe proxy method for adding a child into to the childGroup
   * incidentFaultOpenLine of this element.
   *
   * @param child the element to be added to this element.
   * @return the internal index where the child was inserted
   * @throws java.lang.ClassCastException if the child's type doesn't match the allowed type for the childGroup
   * @throws java.lang.IllegalArgumentException if the childGroup's cardinality has reached its maximum
   * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the system is not in configuration mode
   */
  public int addToIncidentFaultOpenLine(IncidentFaultOpenLineElem child)
                                    throws ClassCastException,
                                           IllegalArgumentException,
                                           NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
  }
  /**
   * Type safe proxy method for removing a child out of the childGroup
   * incidentFaultOpenLine of this element.
   *
   * @param child the element to be removed from this element.
   * @return the internal index where the child was removed
   * @throws java.lang.ClassCastException if the child's type doesn't match the allowed type for the childGroup
   * @throws java.lang.IllegalArgumentException if the child cannot be removed from the childGroup
   * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the system is not in configuration mode
   */
  public int removeFromIncidentFaultOpenLine(IncidentFaultOpenLineElem child)
                                    throws ClassCastException,
                                           IllegalArgumentException,
                                           NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
  }
  /**
   * Type safe proxy method for adding a child into to the childGroup
   * incidentFaultReleasingActivation of this element.
   *
   * @param child the element to be added to this element.
   * @return the internal index where the child was inserted
   * @throws java.lang.ClassCastException if the child's type doesn't match the allowed type for the childGroup
   * @throws java.lang.IllegalArgumentException if the childGroup's cardinality has reached its maximum
   * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the system is not in configuration mode
   */
  public int addToIncidentFaultReleasingActivation(IncidentFaultReleasingActivationElem child)
                                    throws ClassCastException,
                                           IllegalArgumentException,
                                           NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultReleasingActivation));
  }
  /**
   * Type safe proxy method for removing a child out of the childGroup
   * incidentFaultReleasingActivation of this element.
   *
   * @param child the element to be removed from this element.
   * @return the internal index where the child was removed
   * @throws java.lang.ClassCastException if the child's type doesn't match the allowed type for the childGroup
   * @throws java.lang.IllegalArgumentException if the child cannot be removed from the childGroup
   * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the system is not in configuration mode
   */
  public int removeFromIncidentFaultReleasingActivation(IncidentFaultReleasingActivationElem child)
                                    throws ClassCastException,
                                           IllegalArgumentException,
                                           NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultReleasingActivation));
  }
  /**
   * Type safe proxy method for adding a child into to the childGroup
   * incidentFaultShortCircuit of this element.
   *
   * @param child the element to be added to this element.
   * @return the internal index where the child was inserted
   * @throws java.lang.ClassCastException if the child's type doesn't match the allowed type for the childGroup
   * @throws java.lang.IllegalArgumentException if the childGroup's cardinality has reached its maximum
   * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the system is not in configuration mode
   */
  public int addToIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child)
                                    throws ClassCastException,
                                           IllegalArgumentException,
                                           NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
  }
  /**
   * Type safe proxy method for removing a child out of the childGroup
   * incidentFaultShortCircuit of this element.
   *
   * @param child the element to be removed from this element.
   * @return the internal index where the child was removed
   * @throws java.lang.ClassCastException if the child's type doesn't match the allowed type for the childGroup
   * @throws java.lang.IllegalArgumentException if the child cannot be removed from the childGroup
   * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the system is not in configuration mode
   */
  public int removeFromIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child)
                                    throws ClassCastException,
                                           IllegalArgumentException,
                                           NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
  }
  /**
   * Type safe proxy method for adding a child into to the childGroup
   * incidentIsol of this element.
   *
   * @param child the element to be added to this element.
   * @return the internal index where the child was inserted
   * @throws java.lang.ClassCastException if the child's type doesn't match the allowed type for the childGroup
   * @throws java.lang.IllegalArgumentException if the childGroup's cardinality has reached its maximum
   * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the system is not in configuration mode
   */
  public int addToIncidentIsol(IncidentIsolElem child)
                                    throws ClassCastException,
                                           IllegalArgumentException,
                                           NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
  }
  /**
   * Type safe proxy method for removing a child out of the childGroup
   * incidentIsol of this element.
   *
   * @param child the element to be removed from this element.
   * @return the internal index where the child was removed
   * @throws java.lang.ClassCastException if the child's type doesn't match the allowed type for the childGroup
   * @throws java.lang.IllegalArgumentException if the child cannot be removed from the childGroup
   * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the system is not in configuration mode
   */
  public int removeFromIncidentIsol(IncidentIsolElem child)
                                    throws ClassCastException,
                                           IllegalArgumentException,
                                           NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
  }
  /**
   * Type safe proxy method for adding a child into to the childGroup
   * incidentSupervisoryReleasingBlocked of this element.
   *
   * @param child the element to be added to this element.
   * @return the internal index where the child was inserted
   * @throws java.lang.ClassCastException if the child's type doesn't match the allowed type for the childGroup
   * @throws java.lang.IllegalArgumentException if the childGroup's cardinality has reached its maximum
   * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the system is not in configuration mode
   */
  public int addToIncidentSupervisoryReleasingBlocked(IncidentSupervisoryReleasingBlockedElem child)
                                    throws ClassCastException,
                                           IllegalArgumentException,
                                           NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupervisoryReleasingBlocked));
  }
  /**
   * Type safe proxy method for removing a child out of the childGroup
   * incidentSupervisoryReleasingBlocked of this element.
   *
   * @param child the element to be removed from this element.
   * @return the internal index where the child was removed
   * @throws java.lang.ClassCastException if the child's type doesn't match the allowed type for the childGroup
   * @throws java.lang.IllegalArgumentException if the child cannot be removed from the childGroup
   * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the system is not in configuration mode
   */
  public int removeFromIncidentSupervisoryReleasingBlocked(IncidentSupervisoryReleasingBlockedElem child)
                                    throws ClassCastException,
                                           IllegalArgumentException,
                                           NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupervisoryReleasingBlocked));
  }
  /**
   * Type safe proxy method for adding a child into to the childGroup
   * incidentTestActivationReleasingDischarged of this element.
   *
   * @param child the element to be added to this element.
   * @return the internal index where the child was inserted
   * @throws java.lang.ClassCastException if the child's type doesn't match the allowed type for the childGroup
   * @throws java.lang.IllegalArgumentException if the childGroup's cardinality has reached its maximum
   * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the system is not in configuration mode
   */
  public int addToIncidentTestActivationReleasingDischarged(IncidentTestActivationReleasingDischargedElem child)
                                    throws ClassCastException,
                                           IllegalArgumentException,
                                           NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationReleasingDischarged));
  }
  /**
   * Type safe proxy method for removing a child out of the childGroup
   * incidentTestActivationReleasingDischarged of this element.
   *
   * @param child the element to be removed from this element.
   * @return the internal index where the child was removed
   * @throws java.lang.ClassCastException if the child's type doesn't match the allowed type for the childGroup
   * @throws java.lang.IllegalArgumentException if the child cannot be removed from the childGroup
   * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the system is not in configuration mode
   */
  public int removeFromIncidentTestActivationReleasingDischarged(IncidentTestActivationReleasingDischargedElem child)
                                    throws ClassCastException,
                                           IllegalArgumentException,
                                           NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationReleasingDischarged));
  }


  /*****************************************************************************************************************
   *                                     internal help methods
   ****************************************************************************************************************/
  static Class loadClass(String className) {
    try {
      // The lookup happens at most once per cache field, because callers store the result and test
      // for null before calling again.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // A missing class becomes an Error rather than a RuntimeException. It therefore passes
      // through the RuntimeException handler in createElementTypeDescription without being logged
      // there.
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
}
