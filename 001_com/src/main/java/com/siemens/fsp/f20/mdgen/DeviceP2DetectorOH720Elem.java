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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**************************************************************************
 * Class DeviceP2DetectorOH720Elem
 **************************************************************************
 */
public class DeviceP2DetectorOH720Elem extends DeviceP2DetectorElem
  implements ExternalAiInterface,                    InternalAiOperationModeInterface,                    ExternalAiOperationModeInterface,                    BaseSounderInterface,                    SintesoVersionInterface,                    AutoConfigurationInterface,                    DiagnosticDetectorSoilingInterface,                    MaxCurrentCapabilityInterface
{

  /**************************************************************************
   *
   * STATIC Definitions
   *
   **************************************************************************
   */


  //
  //   Offsets of own Properties and Referenceable Interfaces
  //

   
  private static final int INT_PROPERTIES_COUNT              = 22;
  /**
   * The class owns the last slots of each value array. The parent's slots come first.
   * INT_PROPERTIES_COUNT 22 gives compensationValue index 20 and operatingYears index 21.
   */
  protected static final int INT_compensationValue           = INT_PROPERTIES_COUNT - 2;
  protected static final int INT_operatingYears              = INT_PROPERTIES_COUNT - 1;
  private static final int LONG_PROPERTIES_COUNT             = 5;
  private static final int BOOLEAN_PROPERTIES_COUNT          = 10;
  /**
   * The six own boolean slots are indexes 4 to 9 of a 10-slot array. Indexes 0 to 3 belong to
   * inherited booleans.
   */
  protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = BOOLEAN_PROPERTIES_COUNT - 6;
  protected static final int BOOLEAN_fd20mp1_sp1             = BOOLEAN_PROPERTIES_COUNT - 5;
  protected static final int BOOLEAN_fd20mp2_0               = BOOLEAN_PROPERTIES_COUNT - 4;
  protected static final int BOOLEAN_is1500mASupported       = BOOLEAN_PROPERTIES_COUNT - 3;
  protected static final int BOOLEAN_isExternalAiOperationDisabled = BOOLEAN_PROPERTIES_COUNT - 2;
  protected static final int BOOLEAN_isInternalAiOperationDisabled = BOOLEAN_PROPERTIES_COUNT - 1;
  private static final int BYTE_PROPERTIES_COUNT             = 1;
  private static final int OBJECT_PROPERTIES_COUNT           = 17;
  /**
   * The four own object slots are indexes 13 to 16 of a 17-slot array. Lower indexes are filled by
   * inherited properties.
   */
  protected static final int OBJECT_baseSounderDirectActivation = OBJECT_PROPERTIES_COUNT - 4;
  protected static final int OBJECT_baseSounderDirectActivationMode = OBJECT_PROPERTIES_COUNT - 3;
  protected static final int OBJECT_compensationLevel        = OBJECT_PROPERTIES_COUNT - 2;
  protected static final int OBJECT_externalAiDirectActivation = OBJECT_PROPERTIES_COUNT - 1;

  /**
   * Seven child groups in total. The last three (4, 5, 6) are this class's own groups. These
   * indexes must match the numbers passed to createChildGroupDescription below.
   */
  private static final int CHILD_GROUPS_COUNT = 7;

  protected static final int childGroup_baseSounder   = CHILD_GROUPS_COUNT - 3;
  protected static final int childGroup_externalAi   = CHILD_GROUPS_COUNT - 2;
  protected static final int childGroup_sensor   = CHILD_GROUPS_COUNT - 1;

  /**
   * Sizes the reference list created in initArrays. This class adds no references of its own, so
   * referenceList below is empty.
   */
  private static final int REFERENCES_COUNT = 1;


  /**
   * The first entry is this type itself. The rest are the inherited element and interface names,
   * listed alphabetically.
   */
  private static final String[] superElements =
  {
    "DeviceP2DetectorOH720Elem",
    "ApplicationObjectInterface",
    "AutoConfigurationInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "BaseSounderInterface",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "DeviceElem",
    "DeviceInterface",
    "DeviceP2DetectorElem",
    "DeviceP2Elem",
    "DiagnosticDetectorSoilingInterface",
    "EposElement",
    "ExchangeDateInterface",
    "ExternalAiBaseInterface",
    "ExternalAiInterface",
    "ExternalAiOperationModeInterface",
    "FC20Element",
    "InternalAiOperationModeInterface",
    "MaxCurrentCapabilityInterface",
    "PairedDeviceInterface",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferenceableInterface",
    "SintesoVersionInterface",
  };



  /// Reference to own elementTypedescription
  private static ElementTypeDescription elementTypeDescription = null;




   /// Static members for properties of enum type
   static Class channelDirectActivationEnumClass;
   /**
    * Each enum class is looked up once through classForName and cached here. Every later property
    * description reuses the cached class.
    */
   static Class alertEvacModeEnumClass;
   static Class compensationLevelEnumClass;

   static Class dsElementClass;



  /**************************************************************************
   *
   * Constructor
   *
   **************************************************************************
   */

  /**
   * Creates a DeviceP2DetectorOH720Elem
   *
   * @param dsElementInitializerObject
   *
   */
  protected DeviceP2DetectorOH720Elem( DsElementInitializerObject dsElementInitializerObject)
  {
    // The type description is static and is built only by the first instance or the first
    // elementTypeDescription() call. Later instances share it.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) 
    {
        createElementTypeDescription();
     }
  }


 /**
  * Creates a DeviceP2DetectorOH720Elem
  *
  * @param propertiesAndReferences
  * @throws QuickletException
  *           if type check of initial value fails
  */
  public DeviceP2DetectorOH720Elem(Map propertiesAndReferences) throws QuickletException 
  {
    // Arrays must exist before setFields writes into them, so initArrays runs first.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }


  /**
   * Creates a DeviceP2DetectorOH720Elem
   *
   * @param buffer
   * @throws QuickletException
   *
   */
  public DeviceP2DetectorOH720Elem(DecodeData buffer) throws QuickletException 
  {
    // The value arrays are allocated before decode fills them from the buffer.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }


  /**
   * Creates a DeviceP2DetectorOH720Elem
   *
   * @throws QuickletException
   *           if type check of initial value fails
   */
  public DeviceP2DetectorOH720Elem() throws QuickletException
  {
    // Leaves every property at the defaults set in initDerivedPropertiesArrays.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }




  /**************************************************************************
   *
   * Creation of Description of THIS Element Type (traceability, persistency)
   *
   **************************************************************************
   */



  /**
   * Creates and initalizes the static elementTypeDescription.
   * Called lazily when the description is first needed.
   *
   */
  private static void createElementTypeDescription()
  {
    //
    // Properties of THIS element
    //

     int [] overwrittenPropertyIndexList = 
                                      {

                   8,                   
                   9,                   
  
                };
                                      
     
    // Size 14 is made of eight new properties, two overrides of parent entries (the 8 and 9 listed
    // above), and four more new ones. The array must hold exactly one slot per
    // createPropertyDescription call below.
    PropertyDescription[] propertyList = new PropertyDescription[8+2+4];


       // This type adds no references, so the merged list equals the parent's list.
       ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // One entry per own child group: baseSounder, externalAi and sensor.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0+1+1+1];


    // Properties of THIS element
    try {

     // Arguments include the value-array slot, here OBJECT_baseSounderDirectActivation (13), and
     // the feature id (41). Feature ids run consecutively from 41 to 54 across this list.
     propertyList[ 0] = AbstractDsElement.elementServices.createPropertyDescription(
           "baseSounderDirectActivation", 
           ElementPropertyType.ENUM, FeatureCategory.CONFIG,
           false, false, 1, 1, false, OBJECT_baseSounderDirectActivation, 41,
           channelDirectActivationEnumClass==null? (channelDirectActivationEnumClass=classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) :channelDirectActivationEnumClass,
           AbstractDsElement.elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);
     // Default is EVAC. Unlike baseSounderDirectActivation, the fifth argument here is true.
     propertyList[ 1] = AbstractDsElement.elementServices.createPropertyDescription(
           "baseSounderDirectActivationMode", 
           ElementPropertyType.ENUM, FeatureCategory.CONFIG,
           false, true, 1, 1, false, OBJECT_baseSounderDirectActivationMode, 42,
           alertEvacModeEnumClass==null? (alertEvacModeEnumClass=classForName("com.siemens.fsp.f20.mdgen.AlertEvacModeEnum")) :alertEvacModeEnumClass,
           AbstractDsElement.elementServices.getFeatureCodecEnum(), AlertEvacModeEnum.EVAC);
     // A PROCESS property with default NORMAL. initDerivedPropertiesArrays sets the same value
     // into slot 15.
     propertyList[ 2] = AbstractDsElement.elementServices.createPropertyDescription(
           "compensationLevel", 
           ElementPropertyType.ENUM, FeatureCategory.PROCESS,
           false, true, 1, 1, false, OBJECT_compensationLevel, 43,
           compensationLevelEnumClass==null? (compensationLevelEnumClass=classForName("com.siemens.fsp.f20.mdgen.CompensationLevelEnum")) :compensationLevelEnumClass,
           AbstractDsElement.elementServices.getFeatureCodecEnum(), CompensationLevelEnum.NORMAL);
     // Slot INT_compensationValue is 20. initDerivedPropertiesArrays gives it an initial value of
     // 65535.
     propertyList[ 3] = AbstractDsElement.elementServices.createPropertyDescription(
           "compensationValue", 
           ElementPropertyType.INT, FeatureCategory.PROCESS,
           false, true, 1, 1, false, INT_compensationValue, 44,
           int.class,
           AbstractDsElement.elementServices.getFeatureCodecInt(), null);
     // Uses the same enum class and default as baseSounderDirectActivation, but stores into object
     // slot 16.
     propertyList[ 4] = AbstractDsElement.elementServices.createPropertyDescription(
           "externalAiDirectActivation", 
           ElementPropertyType.ENUM, FeatureCategory.CONFIG,
           false, false, 1, 1, false, OBJECT_externalAiDirectActivation, 45,
           channelDirectActivationEnumClass==null? (channelDirectActivationEnumClass=classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) :channelDirectActivationEnumClass,
           AbstractDsElement.elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);
     // Boolean slot 4. Its initial value is true in initDerivedPropertiesArrays.
     propertyList[ 5] = AbstractDsElement.elementServices.createPropertyDescription(
           "externalAiOnDetectorOrWalkTest", 
           ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
           false, true, 1, 1, false, BOOLEAN_externalAiOnDetectorOrWalkTest, 46,
           boolean.class,
           AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
     propertyList[ 6] = AbstractDsElement.elementServices.createPropertyDescription(
           "fd20mp1_sp1", 
           ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
           false, true, 1, 1, false, BOOLEAN_fd20mp1_sp1, 47,
           boolean.class,
           AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
     propertyList[ 7] = AbstractDsElement.elementServices.createPropertyDescription(
           "fd20mp2_0", 
           ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
           false, true, 1, 1, false, BOOLEAN_fd20mp2_0, 48,
           boolean.class,
           AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
     // This redescribes the inherited hwSalesChannel, and the overwrite list drops the parent's
     // entry for it. The slot is 20 - 5 = 15, which is an int slot below this class's own range.
     propertyList[ 8] = AbstractDsElement.elementServices.createPropertyDescription(
           "hwSalesChannel", 
           ElementPropertyType.INT, FeatureCategory.CONFIG,
           false, true, 1, 1, false, INT_compensationValue - 5, 49,
           int.class,
           AbstractDsElement.elementServices.getFeatureCodecInt(), null);
     // This redescribes the inherited hwType. The slot is 20 - 13 = 7.
     propertyList[ 9] = AbstractDsElement.elementServices.createPropertyDescription(
           "hwType", 
           ElementPropertyType.INT, FeatureCategory.CONFIG,
           false, true, 1, 1, false, INT_compensationValue - 13, 50,
           int.class,
           AbstractDsElement.elementServices.getFeatureCodecInt(), null);
     // BOOLEAN_fd20mp1_sp1 + 2 is 5 + 2 = 7, the same slot as BOOLEAN_is1500mASupported.
     propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
           "is1500mASupported", 
           ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
           false, true, 1, 1, false, BOOLEAN_fd20mp1_sp1 + 2, 51,
           boolean.class,
           AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
     // BOOLEAN_externalAiOnDetectorOrWalkTest + 4 is 4 + 4 = 8, which equals
     // BOOLEAN_isExternalAiOperationDisabled.
     propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
           "isExternalAiOperationDisabled", 
           ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
           false, true, 1, 1, false, BOOLEAN_externalAiOnDetectorOrWalkTest + 4, 52,
           boolean.class,
           AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
     // 4 + 5 = 9, which equals BOOLEAN_isInternalAiOperationDisabled.
     propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription(
           "isInternalAiOperationDisabled", 
           ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
           false, true, 1, 1, false, BOOLEAN_externalAiOnDetectorOrWalkTest + 5, 53,
           boolean.class,
           AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
     // Stored as an int that is typed as a float with three decimal places.
     propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription(
           "operatingYears", 
           ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS,
           false, true, 1, 1, false, INT_operatingYears, 54,
           int.class,
           AbstractDsElement.elementServices.getFeatureCodecInt(), null);

    } catch (RuntimeException e) {
        // Any runtime failure while building descriptions is logged and rethrown. The static
        // description then stays null, so the next construction tries again.
        String msg = AbstractDsElement.getErrorMessage(
            AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
            new String[]{ "DeviceP2DetectorOH720Elem"}, e);
        AbstractDsElement.log.logp(Level.ERROR, "DeviceP2DetectorOH720Elem",
                       "static()", msg.toString());
        throw new RuntimeException(msg);
    }



    // An optional group holding 0 to 1 children, at child-group index 4 with feature id 60.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("baseSounder",
          FeatureCategory.CONFIG, "ChannelPhysSounderP2BaseElem" ,
            true, 0, 1, true,  4, 60, dsElementClass==null? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
             AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("externalAi",
          FeatureCategory.CONFIG, "ChannelPhysOutputExternalAiP2Elem" ,
            true, 0, 1, true,  5, 61, dsElementClass==null? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
             AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // The sensor group takes exactly one child (minimum 1, maximum 1). This is why getSensor
    // returns a single element rather than an array.
    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("sensor",
          FeatureCategory.CONFIG, "ChannelPhysSensorP2AutomaticCLineElem" ,
            true, 1, 1, false,  6, 62, dsElementClass==null? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
             AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Requests offered by this element type, passed into createElementTypeDescription.
    CommandInfo[] commandInfos =
      {
        CommandPoolImpl.rqDisableRawDataLogging,
        CommandPoolImpl.rqEnableRawDataSet1Logging,
        CommandPoolImpl.rqEnableRawDataSet2Logging,
        CommandPoolImpl.rqEnableRawDataSet3Logging,
        CommandPoolImpl.rqRemoveDevice,
        CommandPoolImpl.rqReportSoiling,
        CommandPoolImpl.rqSetCustomerText,
      };

  //
  // extend the lists
  //

     PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();

      // Merges the parent properties with this list and replaces the overwritten entries. The
      // result length is parent length + 14 - 2.
      List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                    fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

      // The array is sized exactly to the merged count, so toArray fills it without reallocation.
      PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
               new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // References are appended after the parent's. With none of its own, this just copies the
        // parent's list.
        ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,  fatherReferences.length, referenceList.length);

        // Own child groups are appended after the parent's, so they take the last three positions.
        // These match childGroup_baseSounder through childGroup_sensor only while the parent has
        // four groups.
        ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,  fatherChildGroups.length, childGroupList.length);

    // Publishes the shared description. Until this assignment succeeds, elementTypeDescription()
    // keeps rebuilding it.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
      ElementCategory.DEVICE_P2_EN,
      "DeviceP2DetectorOH720Elem", false, 70);



  }


  /**************************************************************************
   *
   * Initialization of Arrays
   *   - Values of member fields
   *   - childGroups
   *   - references
   *
   **************************************************************************
   */


  /**
   * Initialize the arrays containing the values of the element properties.
   * This method is called within the constructor
   */
  private void initArrays() 
  {
    // Arrays are sized for the whole inheritance chain. The parent's slots sit at the low indexes.
    featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];

    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties    = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];

    // One list per child group, seven in total, addressed by index.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);

    // NEW: Add your derived property initialisations in the following method!
    initDerivedPropertiesArrays();
  }

  /**
   * Initialize the arrays containing the values of the element properties.
   * Put your own property initilization code in this Method.
   * This method is called within the constructor
   */
  protected void initDerivedPropertiesArrays() 
  {
    // Insert your derived property initialisations here !
    super.initDerivedPropertiesArrays();

    // Calls super first so that the parent's defaults are set, then this class overrides some of
    // them (slots 15 and 7 below).
    featureArray.objectProperties[ OBJECT_compensationLevel ] = 
         CompensationLevelEnum.NORMAL;

    // Initial value 65535 for compensationValue, in slot 20.
    featureArray.intProperties[ INT_compensationValue ] = 65535;

    featureArray.booleanProperties[ BOOLEAN_externalAiOnDetectorOrWalkTest ] = true;
    featureArray.booleanProperties[ BOOLEAN_fd20mp1_sp1 ] = false;
    featureArray.booleanProperties[ BOOLEAN_fd20mp2_0 ] = false;
    // The 1500 mA capability flag starts true. The other own flags start false, except
    // externalAiOnDetectorOrWalkTest.
    featureArray.booleanProperties[ BOOLEAN_is1500mASupported ] = true;
    featureArray.booleanProperties[ BOOLEAN_isExternalAiOperationDisabled ] = false;
    featureArray.booleanProperties[ BOOLEAN_isInternalAiOperationDisabled ] = false;

    featureArray.intProperties[ INT_operatingYears ] = 0;

    // hardware sales channel
    featureArray.intProperties[ INT_compensationValue - 5 ] = 2;

    // hardware type
    featureArray.intProperties[ INT_compensationValue - 13 ] = 227;
  }




  /**************************************************************************
   *
   * Get-Methods for access to class specific immutable Data
   *
   **************************************************************************
   */


  /**
   * Gets ElementTypeDescription instance of this element.
   * 
   * @return ElementTypeDescription
   */
  public ElementTypeDescription getElementTypeDescription() 
  {
    // Returns the shared static description. This instance method relies on the constructor having
    // already built it.
    return elementTypeDescription;
  }

 /**
  * Gets ElementTypeDescription instance of this element.
  * This is a static function.
  *
  * @return The ElementTypeDescription object that keeps information about
  *         this element
  */
  public static ElementTypeDescription elementTypeDescription() 
  {
    // Lazy build that lets callers get the description before any instance exists. There is no
    // locking here, so concurrent first calls may each build it.
    if(elementTypeDescription == null )
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Get names of all super elements.
   * 
   * @return A list of the names.
   */
  public String[] getSuperElements() 
  {
        // Returns a copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
  }


 /**************************************************************************
  *
  * Get-Methods for access to Value of Feature "baseSounderDirectActivation" (OBJECT)
  *
  **************************************************************************
  */

  
  public ChannelDirectActivationEnum getBaseSounderDirectActivation()
  { return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivation];
  }

 /**************************************************************************
  *
  * Get-Methods for access to Value of Feature "baseSounderDirectActivationMode" (OBJECT)
  *
  **************************************************************************
  */

  
  public AlertEvacModeEnum getBaseSounderDirectActivationMode()
  { return (AlertEvacModeEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode];
  }

 /**************************************************************************
  *
  * Get-Methods for access to Value of Feature "compensationLevel" (OBJECT)
  *
  **************************************************************************
  */

  
  public CompensationLevelEnum getCompensationLevel()
  { return (CompensationLevelEnum)featureArray.objectProperties[OBJECT_compensationLevel];
  }

 /**************************************************************************
  *
  * Get-Methods for access to Value of Feature "compensationValue" (INT)
  *
  **************************************************************************
  */

  
  public int getCompensationValue()
  { return featureArray.intProperties[INT_compensationValue];
  }

 /**************************************************************************
  *
  * Get-Methods for access to Value of Feature "externalAiDirectActivation" (OBJECT)
  *
  **************************************************************************
  */

  
  public ChannelDirectActivationEnum getExternalAiDirectActivation()
  { return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_externalAiDirectActivation];
  }

 /**************************************************************************
  *
  * Get-Methods for access to Value of Feature "externalAiOnDetectorOrWalkTest" (BOOLEAN)
  *
  **************************************************************************
  */

  
  public boolean getExternalAiOnDetectorOrWalkTest()
  { return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
  }

 /**************************************************************************
  *
  * Get-Methods for access to Value of Feature "fd20mp1_sp1" (BOOLEAN)
  *
  **************************************************************************
  */

  
  public boolean getFd20mp1_sp1()
  { return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
  }

 /**************************************************************************
  *
  * Get-Methods for access to Value of Feature "fd20mp2_0" (BOOLEAN)
  *
  **************************************************************************
  */

  
  public boolean getFd20mp2_0()
  { return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
  }

 /**************************************************************************
  *
  * Get-Methods for access to Value of Feature "is1500mASupported" (BOOLEAN)
  *
  **************************************************************************
  */

  
  public boolean getIs1500mASupported()
  { return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
  }

 /**************************************************************************
  *
  * Get-Methods for access to Value of Feature "isExternalAiOperationDisabled" (BOOLEAN)
  *
  **************************************************************************
  */

  
  public boolean getIsExternalAiOperationDisabled()
  { return featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled];
  }

 /**************************************************************************
  *
  * Get-Methods for access to Value of Feature "isInternalAiOperationDisabled" (BOOLEAN)
  *
  **************************************************************************
  */

  
  public boolean getIsInternalAiOperationDisabled()
  { return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
  }

 /**************************************************************************
  *
  * Get-Methods for access to Value of Feature "operatingYears" (INT)
  *
  **************************************************************************
  */

  
  public int getOperatingYears()
  { return featureArray.intProperties[INT_operatingYears];
  }

  /**************************************************************************
   *
   * Set-Methods for access to Value of Feature "baseSounderDirectActivationMode" (OBJECT)
   *
   **************************************************************************
   */

   
  public final boolean setBaseSounderDirectActivationMode(AlertEvacModeEnum value)
  {
   // The instance lock keeps the compare, write and store steps together against other setters on
   // this element. A null value fails at equals with NullPointerException.
   synchronized (this) 
     {
        // When the value is unchanged, nothing is stored, no watches are notified, and the method
        // returns true.
        if (!value.equals(featureArray.objectProperties[ OBJECT_baseSounderDirectActivationMode ])) 
        {
          featureArray.objectProperties[ OBJECT_baseSounderDirectActivationMode ] = value;
          // If storing fails, the new value stays in memory, watches are not notified, and the
          // method returns false.
          if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42] ,42)) {
            return false;
          }
          notifyElementWatches();
          return true;
        }
        return true;
    }
  }

  /**************************************************************************
   *
   * Set-Methods for access to Value of Feature "compensationLevel" (OBJECT)
   *
   **************************************************************************
   */

   
  public final boolean setCompensationLevel(CompensationLevelEnum value)
  {
   // compensationLevel is a PROCESS property. This setter only updates memory and notifies
   // watches, without storing the value.
   synchronized (this) 
     {
        if (!value.equals(featureArray.objectProperties[ OBJECT_compensationLevel ])) 
        {
          featureArray.objectProperties[ OBJECT_compensationLevel ] = value;
          notifyElementWatches();
          return true;
        }
        return true;
    }
  }

  /**************************************************************************
   *
   * Set-Methods for access to Value of Feature "compensationValue" (INT)
   *
   **************************************************************************
   */

   
  public final boolean setCompensationValue(int value)
  {
   // This setter also only updates memory and notifies watches, without a persistent store.
   synchronized (this) 
     {
        if (value != featureArray.intProperties[ INT_compensationValue ]) 
        {
          featureArray.intProperties[ INT_compensationValue ] = value;
          notifyElementWatches();
          return true;
        }
        return true;
    }
  }

  /**************************************************************************
   *
   * Set-Methods for access to Value of Feature "externalAiOnDetectorOrWalkTest" (BOOLEAN)
   *
   **************************************************************************
   */

   
  public final boolean setExternalAiOnDetectorOrWalkTest(boolean value)
  {
   // Watches are notified only after storePersistentValue succeeds.
   synchronized (this) 
     {
        if (value != featureArray.booleanProperties[ BOOLEAN_externalAiOnDetectorOrWalkTest ]) 
        {
          featureArray.booleanProperties[ BOOLEAN_externalAiOnDetectorOrWalkTest ] = value;
          if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46] ,46)) {
            return false;
          }
          notifyElementWatches();
          return true;
        }
        return true;
    }
  }

  /**************************************************************************
   *
   * Set-Methods for access to Value of Feature "fd20mp1_sp1" (BOOLEAN)
   *
   **************************************************************************
   */

   
  public final boolean setFd20mp1_sp1(boolean value)
  {
   synchronized (this) 
     {
        if (value != featureArray.booleanProperties[ BOOLEAN_fd20mp1_sp1 ]) 
        {
          featureArray.booleanProperties[ BOOLEAN_fd20mp1_sp1 ] = value;
          if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47] ,47)) {
            return false;
          }
          notifyElementWatches();
          return true;
        }
        return true;
    }
  }

  /**************************************************************************
   *
   * Set-Methods for access to Value of Feature "fd20mp2_0" (BOOLEAN)
   *
   **************************************************************************
   */

   
  public final boolean setFd20mp2_0(boolean value)
  {
   synchronized (this) 
     {
        if (value != featureArray.booleanProperties[ BOOLEAN_fd20mp2_0 ]) 
        {
          featureArray.booleanProperties[ BOOLEAN_fd20mp2_0 ] = value;
          if (!storePersistentValue(getElementTypeDescription().getPropertyList()[48] ,48)) {
            return false;
          }
          notifyElementWatches();
          return true;
        }
        return true;
    }
  }

  /**************************************************************************
   *
   * Set-Methods for access to Value of Feature "is1500mASupported" (BOOLEAN)
   *
   **************************************************************************
   */

   
  public final boolean setIs1500mASupported(boolean value)
  {
   synchronized (this) 
     {
        if (value != featureArray.booleanProperties[ BOOLEAN_is1500mASupported ]) 
        {
          featureArray.booleanProperties[ BOOLEAN_is1500mASupported ] = value;
          if (!storePersistentValue(getElementTypeDescription().getPropertyList()[49] ,49)) {
            return false;
          }
          notifyElementWatches();
          return true;
        }
        return true;
    }
  }

  /**************************************************************************
   *
   * Set-Methods for access to Value of Feature "isExternalAiOperationDisabled" (BOOLEAN)
   *
   **************************************************************************
   */

   
  public final boolean setIsExternalAiOperationDisabled(boolean value)
  {
   synchronized (this) 
     {
        if (value != featureArray.booleanProperties[ BOOLEAN_isExternalAiOperationDisabled ]) 
        {
          featureArray.booleanProperties[ BOOLEAN_isExternalAiOperationDisabled ] = value;
          if (!storePersistentValue(getElementTypeDescription().getPropertyList()[50] ,50)) {
            return false;
          }
          notifyElementWatches();
          return true;
        }
        return true;
    }
  }

  /**************************************************************************
   *
   * Set-Methods for access to Value of Feature "isInternalAiOperationDisabled" (BOOLEAN)
   *
   **************************************************************************
   */

   
  public final boolean setIsInternalAiOperationDisabled(boolean value)
  {
   synchronized (this) 
     {
        if (value != featureArray.booleanProperties[ BOOLEAN_isInternalAiOperationDisabled ]) 
        {
          featureArray.booleanProperties[ BOOLEAN_isInternalAiOperationDisabled ] = value;
          if (!storePersistentValue(getElementTypeDescription().getPropertyList()[51] ,51)) {
            return false;
          }
          notifyElementWatches();
          return true;
        }
        return true;
    }
  }

  /**************************************************************************
   *
   * Set-Methods for access to Value of Feature "operatingYears" (INT)
   *
   **************************************************************************
   */

   
  public final boolean setOperatingYears(int value)
  {
   // operatingYears is updated in memory only. Watchers see the change, but it is not stored.
   synchronized (this) 
     {
        if (value != featureArray.intProperties[ INT_operatingYears ]) 
        {
          featureArray.intProperties[ INT_operatingYears ] = value;
          notifyElementWatches();
          return true;
        }
        return true;
    }
  }

  
  /**************************************************************************
   *
   * Get Own Child Groups
   *
   **************************************************************************
   */
  /**
     @return An array with all child elements of the "baseSounder" group.
     */
  public ChannelPhysSounderP2BaseElem[] getBaseSounder() 
  { 
          // Returns a typed copy of group 4. The array is empty when no base sounder is attached.
          return (ChannelPhysSounderP2BaseElem[])featureArray.childGroupList.toArray(new ChannelPhysSounderP2BaseElem[0],childGroup_baseSounder);
  }
  /**
     @return An array with all child elements of the "externalAi" group.
     */
  public ChannelPhysOutputExternalAiP2Elem[] getExternalAi() 
  { 
          return (ChannelPhysOutputExternalAiP2Elem[])featureArray.childGroupList.toArray(new ChannelPhysOutputExternalAiP2Elem[0],childGroup_externalAi);
  }
  /**
     @return An object with the single child element of the "sensor" group.
     */
  public ChannelPhysSensorP2AutomaticCLineElem getSensor() 
  { 
          // Returns the single member of group 6, the sensor.
          return (ChannelPhysSensorP2AutomaticCLineElem)featureArray.childGroupList.getSingle(childGroup_sensor);
  }


  /**************************************************************************
   *
   * Methods for Management of Own Child Groups
   *
   **************************************************************************
   */
  /**
     Adds a child element to the "baseSounder" group.
     @param child REFERENCE to the child element  which will be added to this group
     @return The index of the child element in the group after sorting.
     @exception  ClassCastException thrown when passed child element object
                 does not extend or implement class or interface required
                 by the child group
     @exception  IllegalArgumentException thrown when passed child element
                 object has wrong containment pin or ownership status
     @exception  NotInConfigurationModeException thrown when the element is not
                 in configuration mode
  */
  public int addToBaseSounder(ChannelPhysSounderP2BaseElem child) 
       throws ClassCastException,
              IllegalArgumentException,
              NotInConfigurationModeException
  {
    // Uses the static accessor so that the description exists even if it has not been built yet.
    return this.addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
  }
  /**
     Removes a child element from the "baseSounder" group.
     @param child REFERENCE to the child element  which will be removed from this group
     @return The index the child element was removed from.
     @exception  ClassCastException thrown when passed child element object
                 does not extend or implement class or interface required
                 by the child group
     @exception  IllegalArgumentException thrown when passed child element
                 object has wrong containment pin or ownership status or does not
                 exist in the group
     @exception  NotInConfigurationModeException thrown when the element is not
                 in configuration mode
  */
  public int removeFromBaseSounder(ChannelPhysSounderP2BaseElem child) 
       throws ClassCastException,
              IllegalArgumentException,
              NotInConfigurationModeException
  {
    // Throws IllegalArgumentException when the child is not in the group.
    return this.removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
  }
  /**
     Adds a child element to the "externalAi" group.
     @param child REFERENCE to the child element  which will be added to this group
     @return The index of the child element in the group after sorting.
     @exception  ClassCastException thrown when passed child element object
                 does not extend or implement class or interface required
                 by the child group
     @exception  IllegalArgumentException thrown when passed child element
                 object has wrong containment pin or ownership status
     @exception  NotInConfigurationModeException thrown when the element is not
                 in configuration mode
  */
  public int addToExternalAi(ChannelPhysOutputExternalAiP2Elem child) 
       throws ClassCastException,
              IllegalArgumentException,
              NotInConfigurationModeException
  {
    return this.addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
  }
  /**
     Removes a child element from the "externalAi" group.
     @param child REFERENCE to the child element  which will be removed from this group
     @return The index the child element was removed from.
     @exception  ClassCastException thrown when passed child element object
                 does not extend or implement class or interface required
                 by the child group
     @exception  IllegalArgumentException thrown when passed child element
                 object has wrong containment pin or ownership status or does not
                 exist in the group
     @exception  NotInConfigurationModeException thrown when the element is not
                 in configuration mode
  */
  public int removeFromExternalAi(ChannelPhysOutputExternalAiP2Elem child) 
       throws ClassCastException,
              IllegalArgumentException,
              NotInConfigurationModeException
  {
    return this.removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
  }
  /**
     Adds a child element to the "sensor" group.
     @param child REFERENCE to the child element  which will be added to this group
     @return The index of the child element in the group after sorting.
     @exception  ClassCastException thrown when passed child element object
                 does not extend or implement class or interface required
                 by the child group
     @exception  IllegalArgumentException thrown when passed child element
                 object has wrong containment pin or ownership status
     @exception  NotInConfigurationModeException thrown when the element is not
                 in configuration mode
  */
  public int addToSensor(ChannelPhysSensorP2AutomaticCLineElem child) 
       throws ClassCastException,
              IllegalArgumentException,
              NotInConfigurationModeException
  {
    return this.addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_sensor));
  }
  /**
     Removes a child element from the "sensor" group.
     @param child REFERENCE to the child element  which will be removed from this group
     @return The index the child element was removed from.
     @exception  ClassCastException thrown when passed child element object
                 does not extend or implement class or interface required
                 by the child group
     @exception  IllegalArgumentException thrown when passed child element
                 object has wrong containment pin or ownership status or does not
                 exist in the group
     @exception  NotInConfigurationModeException thrown when the element is not
                 in configuration mode
  */
  public int removeFromSensor(ChannelPhysSensorP2AutomaticCLineElem child) 
       throws ClassCastException,
              IllegalArgumentException,
              NotInConfigurationModeException
  {
    return this.removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_sensor));
  }



  /**************************************************************************
    *
    * Class for Name of
    *
    **************************************************************************/

  static Class classForName(String className) 
  {
    try 
    {
        // Reports a missing class as a NoClassDefFoundError, which is an Error, so callers need no
        // checked-exception handling.
        return Class.forName(className);
    } 
    catch (ClassNotFoundException e)
    {
        throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**************************************************************************
    *
    * Commands
    *
    **************************************************************************/

  public interface Commands
         extends
           AutoConfigurationInterface.Commands,
           BaseSounderInterface.Commands,
           DeviceP2DetectorElem.Commands,
           DiagnosticDetectorSoilingInterface.Commands,
           ExternalAiInterface.Commands,
           ExternalAiOperationModeInterface.Commands,
           InternalAiOperationModeInterface.Commands,
           MaxCurrentCapabilityInterface.Commands,
           SintesoVersionInterface.Commands
  {



  }



}  /// end of class DeviceP2DetectorOH720Elem
