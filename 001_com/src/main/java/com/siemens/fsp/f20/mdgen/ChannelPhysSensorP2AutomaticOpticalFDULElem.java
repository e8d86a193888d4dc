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
 * This Element class represents the Element ChannelPhysSensorP2AutomaticOpticalFDULElem.
 */
public class ChannelPhysSensorP2AutomaticOpticalFDULElem extends     ChannelPhysSensorP2AutomaticElem implements     SingleParameterSetInterface, DACTEventTypeSmokeDetectorInterface
 {

  /**
   * The counts cover inherited and own slots together, so each own index must stay below its
   * count. For example, INT_parameterSetId 13 is the last of 14 int slots.
   */
  private static final int INT_PROPERTIES_COUNT = 14;

  /*parameterSetId*/

  protected static final int INT_parameterSetId = 13;  // property index for primitive int type property parameterSetId

  private static final int LONG_PROPERTIES_COUNT = 4;

  private static final int BOOLEAN_PROPERTIES_COUNT = 6;

  /*isDetectorVerificationEnabled*/

  protected static final int BOOLEAN_isDetectorVerificationEnabled = 5;      // property index for boolean property isDetectorVerificationEnabled

  private static final int BYTE_PROPERTIES_COUNT = 1;

  /**
   * The object indices 11 to 13 used below are the last three of these 14 slots.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 14;

  /*parameterSetIdThermal*/

  protected static final int OBJECT_parameterSetIdThermal = 11;  // property index for object type property parameterSetIdThermal

  /*sensorOperatingModeFDULNeural*/

  protected static final int OBJECT_sensorOperatingModeFDULNeural = 12;  // property index for object type property sensorOperatingModeFDULNeural

  /*sensorOperatingModeFDULThermal*/

  protected static final int OBJECT_sensorOperatingModeFDULThermal = 13;  // property index for object type property sensorOperatingModeFDULThermal

  /**
   * createList is called with these sizes for child groups and references in initArrays.
   */
  private static final int CHILD_GROUPS_COUNT = 2;

  private static final int REFERENCES_COUNT = 1;

  /**
   * This element followed by its Super-Elements and interfaces in alphabetical order.
   */
  private static final String[] superElements = new String[] {
    "ChannelPhysSensorP2AutomaticOpticalFDULElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ChannelPhysElem",
    "ChannelPhysSensorElem",
    "ChannelPhysSensorP2AutomaticElem",
    "ChannelPhysSensorP2Elem",
    "ChannelPhysWithProxyElem",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "DACTEventTypeSmokeDetectorInterface",
    "EposElement",
    "FC20Element",
    "InternalAiActivationInterface",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferencablePhysicalChannelInterface",
    "ReferenceableInterface",
    "SingleParameterSetInterface",
  };

  /**
   * The ElementTypeDescription for this Element, created lazily.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  ///////////////////////////////
  // Constructor Section
  ///////////////////////////////

  /**
   * Creates the element with the given initializer object.
   *
   * @param   elementInitializerObject the element initializer object.
   */
  protected ChannelPhysSensorP2AutomaticOpticalFDULElem(final DsElementInitializerObject elementInitializerObject) {
    super(elementInitializerObject);
    // The description is built at most once per class load; later instances reuse the static
    // field.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Creates the element and initializes it with the given member data.
   *
   * @param  propertiesAndReferences  the data of the properties to be initialized.
   * @throws QuickletException if creating or initializing the element fails
   */
  public ChannelPhysSensorP2AutomaticOpticalFDULElem(final Map propertiesAndReferences) throws QuickletException {
    // Every public constructor sizes the feature arrays before filling them. setFields writes into
    // these arrays, so it must run after initArrays.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Creates the element by decoding the given buffer.
   *
   * @throws QuickletException if creating, initializing or decoding the element fails
   */
  public ChannelPhysSensorP2AutomaticOpticalFDULElem(final DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must be allocated before decoding, because decode writes values into them.
    initArrays();
    decode(buffer);
  }

  /**
   * Creates an element with default values.
   *
   * @throws QuickletException if creating or initializing the element fails
   */
  public ChannelPhysSensorP2AutomaticOpticalFDULElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // Without further input the element keeps the defaults set by initDerivedPropertiesArrays.
    initArrays();
  }

  ////////////////////////////////////////
  // method section: ElementTypeDescription, initArrays
  ////////////////////////////////////////

  /**
   * Creates the ElementTypeDescription for this Element.
   */
  private static void createElementTypeDescription() {
    // local arrays
    final int [] overwrittenPropertyIndexList                  = new int [] {
        0,
    };
    final PropertyDescription[] propertyList                   = new PropertyDescription [6];
    final ReferenceDescription[] referenceList                 = new ReferenceDescription [] {
    };
    final ChildGroupDescription[] childGroupList               = new ChildGroupDescription [] {
    };
    // initialization of the description
    try  {
      // Entry 0 is hwType, and overwrittenPropertyIndexList names index 0, so this description
      // takes the place of the inherited one. The argument 12 matches the int slot that
      // initDerivedPropertiesArrays sets to 423.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,12,32,Integer.TYPE,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("isDetectorVerificationEnabled",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,true,1,1,false,5,33,Boolean.TYPE,AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("parameterSetId",ElementPropertyType.PARAMETERSET,FeatureCategory.CONFIG,false,true,1,1,false,13,34,Integer.TYPE,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
      // The enum class is resolved only once and cached in a static field. A class that cannot be
      // loaded becomes a NoClassDefFoundError through classForName, so it is not caught by the
      // RuntimeException handler below.
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("parameterSetIdThermal",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,true,1,1,false,11,35,(parameterSetThermalEnumClass == null ? (parameterSetThermalEnumClass=classForName("com.siemens.fsp.f20.mdgen.ParameterSetThermalEnum")):parameterSetThermalEnumClass),AbstractDsElement.elementServices.getFeatureCodecEnum(),ParameterSetThermalEnum.STATIC_174);
      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("sensorOperatingModeFDULNeural",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,1,1,false,12,36,(sensorOperatingModeFDULNeuralEnumClass == null ? (sensorOperatingModeFDULNeuralEnumClass=classForName("com.siemens.fsp.f20.mdgen.SensorOperatingModeFDULNeuralEnum")):sensorOperatingModeFDULNeuralEnumClass),AbstractDsElement.elementServices.getFeatureCodecEnum(),SensorOperatingModeFDULNeuralEnum.NORMAL_OOT);
      propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("sensorOperatingModeFDULThermal",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,1,1,false,13,37,(sensorOperatingModeFDULThermalEnumClass == null ? (sensorOperatingModeFDULThermalEnumClass=classForName("com.siemens.fsp.f20.mdgen.SensorOperatingModeFDULThermalEnum")):sensorOperatingModeFDULThermalEnumClass),AbstractDsElement.elementServices.getFeatureCodecEnum(),SensorOperatingModeFDULThermalEnum.NORMAL_T);
    } catch (RuntimeException e) {
      final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[]{"ChannelPhysSensorP2AutomaticOpticalFDULElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR,"ChannelPhysSensorP2AutomaticOpticalFDULElem","static()",msg.toString());
      throw new RuntimeException(msg);
    }
    final CommandInfo[] commandInfos                          = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
    };

    // Add properties (all, including inherited), References (all, including inherited) and ChildGroups (all, including inherited)
    PropertyDescription[] fatherProperties = ChannelPhysSensorP2AutomaticElem.elementTypeDescription().getPropertyList();
    // The merged list is sized as parent count plus own count minus overwritten count, because
    // each index in overwrittenPropertyIndexList replaces an inherited entry instead of adding
    // one. For example, with one override and six own entries, a parent list of 32 gives 32 + 6 -
    // 1 = 37 entries.
    List newPropertys                     = AbstractDsElement.copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,fatherProperties.length + propertyList.length-overwrittenPropertyIndexList.length);
    // The array passed to toArray has the same computed length, so the merged list fits it exactly
    // and keeps its order.
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length-overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences = ChannelPhysSensorP2AutomaticElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    // Parent references come first and own references follow. The own list is empty here, so the
    // result has the same length as the parent list.
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
    ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorP2AutomaticElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    // Child groups are concatenated in the same order. The own list is empty, so only the
    // inherited groups remain.
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription
        (newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.CHANNEL_PHYS,"ChannelPhysSensorP2AutomaticOpticalFDULElem",false,45);
  }

  /**
   * initialize member arrays with correct size and initial values.
   */
   private void initArrays(){
    //Initialise Propertys Array with size and default values
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    // A count of 0 in any of these would make the matching indexed accesses fail, so they have to
    // grow whenever a property of that type is added.
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    //Initialise ChildGroupArray with size
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    //Initialise ReferenceArray with size
    featureArray.referenceList = createList(REFERENCES_COUNT);
    //initialise derived Propertys values
    initDerivedPropertiesArrays();
  }

  /**
   * initialize the initial values of the DERIVED(=own+inherited) properties.
   */
  protected void initDerivedPropertiesArrays(){
    //initialise inherited Properties and References
    super.initDerivedPropertiesArrays();
    featureArray.booleanProperties[BOOLEAN_isDetectorVerificationEnabled] = false;
    featureArray.intProperties[INT_parameterSetId] = 0;
    // hwType
    featureArray.intProperties[12] = 423;
  }

  /**
   * Gets the ElementTypeDescription of this (= this leaf Element).
   * Has always the same content => is also available statically.
   *
   * @return the element type description
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Returns the static Element Type Description of this Element.
   *
   * @return the static element type description
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a copy of the type names of this element and its Super-Elements.
   *
   * @return array with the Element type names
   */
  public String[] getSuperElements() {
    // A copy is returned so callers cannot reorder or overwrite the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  ////////////////////////////////////////
  // method section: Get"property","reference"
  ////////////////////////////////////////

  /**
   * Get Value for Property isDetectorVerificationEnabled.
   *
   * @return (boolean -> only one value)
   */
  public boolean getIsDetectorVerificationEnabled() {
    return featureArray.booleanProperties[BOOLEAN_isDetectorVerificationEnabled];
  }

  /**
   * Get Value for Property parameterSetId.
   *
   * @return (int -> only one value)
   */
  public int getParameterSetId() {
    return featureArray.intProperties[INT_parameterSetId];
  }

  /**
   * Get Value for Property parameterSetIdThermal.
   *
   * @return (ENUM -> only one value)
   */
  public ParameterSetThermalEnum getParameterSetIdThermal() {
    return (ParameterSetThermalEnum)featureArray.objectProperties[OBJECT_parameterSetIdThermal];
  }

  /**
   * Get Value for Property sensorOperatingModeFDULNeural.
   *
   * @return (ENUM -> only one value)
   */
  public SensorOperatingModeFDULNeuralEnum getSensorOperatingModeFDULNeural() {
    return (SensorOperatingModeFDULNeuralEnum)featureArray.objectProperties[OBJECT_sensorOperatingModeFDULNeural];
  }

  /**
   * Get Value for Property sensorOperatingModeFDULThermal.
   *
   * @return (ENUM -> only one value)
   */
  public SensorOperatingModeFDULThermalEnum getSensorOperatingModeFDULThermal() {
    return (SensorOperatingModeFDULThermalEnum)featureArray.objectProperties[OBJECT_sensorOperatingModeFDULThermal];
  }

  ////////////////////////////////////////
  // method section: set"Property"
  ////////////////////////////////////////

  /**
   * Set Value for Property isDetectorVerificationEnabled.
   *
   * @param valueToBeSet (boolean -> only one value)
   * @return             error flag, "true" means OK
   */
  public final boolean setIsDetectorVerificationEnabled(boolean valueToBeSet) {
    // The whole compare, assign, persist and notify sequence runs under the instance lock. An
    // unchanged value returns true straight away, without persisting and without notifying
    // watches.
    synchronized (this) {
    if(valueToBeSet == featureArray.booleanProperties[BOOLEAN_isDetectorVerificationEnabled]){
      return true;
    }
    else{
      featureArray.booleanProperties[BOOLEAN_isDetectorVerificationEnabled] = valueToBeSet;
    }
    // If persisting fails, the new value stays in memory, false is returned and watches are not
    // notified.
    if(!storePersistentValue(getElementTypeDescription().getPropertyList()[32],32)){
      return false;
    }
    notifyElementWatches();
      return true;
    }
  }

  /**
   * Set Value for Property parameterSetId.
   *
   * @param valueToBeSet (int -> only one value)
   * @return             error flag, "true" means OK
   */
  public final boolean setParameterSetId(int valueToBeSet) {
    synchronized (this) {
    // Equal ints count as no change, so the value is not stored again.
    if(valueToBeSet == featureArray.intProperties[INT_parameterSetId]){
      return true;
    }
    else{
      featureArray.intProperties[INT_parameterSetId] = valueToBeSet;
    }
    if(!storePersistentValue(getElementTypeDescription().getPropertyList()[33],33)){
      return false;
    }
      notifyElementWatches();
      return true;
    }
  }

  /**
   * Set Value for Property parameterSetIdThermal.
   *
   * @param valueToBeSet (ENUM -> only one value)
   * @return             error flag, "true" means OK
   */
  public final boolean setParameterSetIdThermal(ParameterSetThermalEnum valueToBeSet) {
    synchronized (this) {
    // This calls equals on the argument, so passing null throws a NullPointerException instead of
    // clearing the value.
    if(valueToBeSet.equals(featureArray.objectProperties[OBJECT_parameterSetIdThermal])){
      return true;
    }
    else{
      featureArray.objectProperties[OBJECT_parameterSetIdThermal] = valueToBeSet;
    }
    // The value has already been assigned when this store fails, and watches are only notified
    // after the store succeeds.
    if(!storePersistentValue(getElementTypeDescription().getPropertyList()[34],34)){
      return false;
    }
      notifyElementWatches();
      return true;
    }
  }

  ////////////////////////////
  // Commands
  ////////////////////////////

  /**
   * Interface of all Commands of this Element and its Super-Elements.
   */
  public interface Commands extends  ChannelPhysSensorP2AutomaticElem.Commands, DACTEventTypeSmokeDetectorInterface.Commands, SingleParameterSetInterface.Commands{
    //all commands of the SuperElements + all Commands of this element
  }

  /**
   * A checked ClassNotFoundException is turned into an unchecked error, so it can be used inside
   * field initialisation expressions.
   */
  static Class classForName(String arg){
    try {
      return Class.forName(arg);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  static Class parameterSetThermalEnumClass;
  static Class sensorOperatingModeFDULNeuralEnumClass;
  static Class sensorOperatingModeFDULThermalEnumClass;
}
