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

public class DeviceP2LoopSounderWithoutExtAiFDS227WWCElem
  extends DeviceP2LoopSounderWithoutExtAiElem
  implements DiagnosticLoadDeviceInterface, CustomAudioLibraryIdInterface, FixPointP2Interface, MaxCurrentCapabilityInterface
{
  /**
   * Array sizes cover the whole inheritance chain, not only this class. The int array needs 22
   * slots because this class uses indices 20 and 21 on top of the parent's.
   */
  private static final int INT_PROPERTIES_COUNT = 22;
  /**
   * Index of property customAudioLibraryId in the int property array
   * <ul>
   *   <li>name: public int customAudioLibraryId</li>
   *   <li>type: INT</li>
   * </ul>
   */
  protected static final int INT_customAudioLibraryId = 20;

  /**
   * Index of property voltageLineMinimal in the int property array
   * <ul>
   *   <li>name: public int voltageLineMinimal</li>
   *   <li>type: FLOATTHREEDECIMALPLACESASINT</li>
   * </ul>
   */
  protected static final int INT_voltageLineMinimal = 21;


  /**
   * No long properties are added here, so this size matches what the parent chain needs.
   */
  private static final int LONG_PROPERTIES_COUNT = 5;


  /**
   * Seven slots, because is1500mASupported takes index 6 after the parent's booleans.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 7;
  /**
   * Index of property is1500mASupported in the boolean property array
   * <ul>
   *   <li>name: public boolean is1500mASupported</li>
   *   <li>type: BOOLEAN</li>
   * </ul>
   */
  protected static final int BOOLEAN_is1500mASupported = 6;


  private static final int BYTE_PROPERTIES_COUNT = 1;


  private static final int OBJECT_PROPERTIES_COUNT = 13;


  /**
   * Five child groups, because beaconvoice takes index 4 after the parent's groups.
   */
  private static final int CHILD_GROUPS_COUNT = 5;
  /**
   * Index of the child group beaconvoice of the element
   * Child group "beaconvoice"
   * <ul>
   *   <li>type:            ChannelPhysSounderP2LoopAd18BeaconVoiceElem</li>
   *   <li>number of children: min=1 max=1</li>
   * </ul>
   */
  protected static final int childGroup_beaconvoice = 4;


  private static final int REFERENCES_COUNT = 1;


  /**
   * Array of strings describing the position of this element in the inheritance hierarchy
   * This should not be modified !!!
   */
  private static final String[] superElements = new String[] {
    "DeviceP2LoopSounderWithoutExtAiFDS227WWCElem", "ApplicationObjectInterface",
    "AudioLibraryIdInterface", "AutoConfigurationInterface",
    "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface", "CustomAudioLibraryIdInterface",
    "CustomerTextDerivableInterface", "DeviceElem",
    "DeviceInterface", "DeviceP2Elem",
    "DeviceP2LoopSounderElem", "DeviceP2LoopSounderWithoutExtAiElem",
    "DiagnosticLoadDeviceInterface",
    "EposElement", "ExchangeDateInterface",
    "FC20Element", "FixPointP2Interface",
    "MaxCurrentCapabilityInterface", "PairedDeviceInterface",
    "PhysicalElemInterface", "QbusInterface",
    "ReferenceableInterface", "SintesoVersionInterface"
  };

  /**
   * Description for this element
   */
  private static ElementTypeDescription elementTypeDescription = null;


  static Class dsElementClass; /* cached class of the ds element, loaded on first use */



  /**
   * protected constructor constructs an element by the information sent in the parmeter dsElementInitializerObject.
   * Should only be called by derived classes
   * @param dsElementInitializerObject holds informations needed for the initialization
   */
  protected DeviceP2LoopSounderWithoutExtAiFDS227WWCElem(DsElementInitializerObject dsElementInitializerObject) {
    /* invoke constructor of DeviceP2LoopSounderWithoutExtAiElem */
    super(dsElementInitializerObject);

    // The shared static description is built once, on the first construction or the first call to
    // elementTypeDescription(). Later instances reuse it.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  } /* protected constructor */



  /**
   * Constructor that takes a Map of properties and references infos
   * @param propertiesAndReferences a Map of property and references infos
   * Contains information about the properties of this element and its children
   * @throws com.siemens.fsp.quickstep.loader.QuickletException
   */
  public DeviceP2LoopSounderWithoutExtAiFDS227WWCElem(Map propertiesAndReferences) throws QuickletException {
    // The arrays must be allocated before setFields writes into them. Otherwise the property and
    // child group writes would have nowhere to go.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();

    setFields(propertiesAndReferences);
  }



  /**
   * Constructor that decodes an object of this type from the data
   * @param buffer data buffer that contains a encoded object of this type
   * @throws com.siemens.fsp.quickstep.loader.QuickletException
   */
  public DeviceP2LoopSounderWithoutExtAiFDS227WWCElem(DecodeData buffer) throws QuickletException {
    // initArrays runs before decode so the decoded values land in arrays of this class's size and
    // are not overwritten by defaults afterwards.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();

    decode(buffer);
  }



  /**
   * Default constructor that initializes the element to its default values
   * @throws com.siemens.fsp.quickstep.loader.QuickletException
   */
  public DeviceP2LoopSounderWithoutExtAiFDS227WWCElem() throws QuickletException {
    // Without further input, the element keeps the defaults set in initDerivedPropertiesArrays.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();

  }



  /**
   * Creates the ElementTypeDescription for this element
   */

  private static void createElementTypeDescription() {

    // Entries 1 and 2 of propertyList (hwSubType and hwType) replace the parent's descriptions of
    // those properties instead of being appended. The merged list therefore grows by 5 - 2 = 3
    // entries.
    int[] overwrittenPropertyIndexList = {1, 2};
    PropertyDescription[] propertyList = new PropertyDescription[5];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

    try {
        propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
          /* name                */ "customAudioLibraryId",
          /* type                */ ElementPropertyType.INT,
          /* category            */ FeatureCategory.CONFIG,
          /* persistent          */ false,
          /* readable            */ true,
          /* numberofValues      */ 1, 1,
          /* childGroup          */ false,
          /* index               */ INT_customAudioLibraryId,
          /* propertyIndex       */ 43,
          /* featureClass        */ int.class,
          /* featureCodec        */ AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);
        propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
          /* name                */ "hwSubType",
          /* type                */ ElementPropertyType.INT,
          /* category            */ FeatureCategory.CONFIG,
          /* persistent          */ false,
          /* readable            */ true,
          /* numberofValues      */ 1, 1,
          /* childGroup          */ false,
          /* index               */ 16,
          /* propertyIndex       */ 44,
          /* featureClass        */ int.class,
          /* featureCodec        */ AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);
        propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
          /* name                */ "hwType",
          /* type                */ ElementPropertyType.INT,
          /* category            */ FeatureCategory.CONFIG,
          /* persistent          */ false,
          /* readable            */ true,
          /* numberofValues      */ 1, 1,
          /* childGroup          */ false,
          /* index               */ 7,
          /* propertyIndex       */ 45,
          /* featureClass        */ int.class,
          /* featureCodec        */ AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);
        propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
          /* name                */ "is1500mASupported",
          /* type                */ ElementPropertyType.BOOLEAN,
          /* category            */ FeatureCategory.CONFIG,
          /* persistent          */ false,
          /* readable            */ true,
          /* numberofValues      */ 1, 1,
          /* childGroup          */ false,
          /* index               */ BOOLEAN_is1500mASupported,
          /* propertyIndex       */ 46,
          /* featureClass        */ boolean.class,
          /* featureCodec        */ AbstractDsElement.elementServices.getFeatureCodecBoolean(),
          null);
        propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
          /* name                */ "voltageLineMinimal",
          /* type                */ ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
          /* category            */ FeatureCategory.PROCESS,
          /* persistent          */ true,
          /* readable            */ true,
          /* numberofValues      */ 1, 1,
          /* childGroup          */ false,
          /* index               */ INT_voltageLineMinimal,
          /* propertyIndex       */ 47,
          /* featureClass        */ int.class,
          /* featureCodec        */ AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);
    } catch (RuntimeException e) {
      // Any failure while building the descriptions is logged and rethrown as a RuntimeException.
      // A half-built description is never stored, so the static field stays null.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2LoopSounderWithoutExtAiFDS227WWCElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "DeviceP2LoopSounderWithoutExtAiFDS227WWCElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // This group is appended after the parent's child groups. It allows exactly one child, which
    // is why getBeaconvoice reads it with getSingle. The DsElement class is looked up on first use
    // and cached in dsElementClass.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
      /* childGroupName             */ "beaconvoice",
      /* childGroupCat              */ FeatureCategory.CONFIG,
      /* childtypeName              */ "ChannelPhysSounderP2LoopAd18BeaconVoiceElem",
      /* derivedSubChildrenAreValid */ true,
      /* minNumberOfChildren        */ 1,
      /* maxNumberOfChildren        */ 1,
      /* isMandatory                */ false,
      /* index                      */ childGroup_beaconvoice,
      /* binaryScheme_propertyIdx   */ 53,
      /* featureClass               */ dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
      /* featureCodecChildGroup     */ AbstractDsElement.elementServices.getFeatureCodecChildGroup());


    /**
     * define the commands that are valid for an instance of this element
     */
    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqDisableRawDataLogging,
      CommandPoolImpl.rqEnableRawDataSet1Logging,
      CommandPoolImpl.rqEnableRawDataSet2Logging,
      CommandPoolImpl.rqEnableRawDataSet3Logging,
      CommandPoolImpl.rqRemoveDevice,
      CommandPoolImpl.rqSetCustomerText
    };

    // Building the parent description first also triggers its own lazy creation, so the parent
    // chain is always complete before it is merged.
    PropertyDescription[] fatherProperties = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getPropertyList();
    // The expected size is parent count + 5 - 2. With, for example, 40 parent properties the
    // merged list holds 43 descriptions.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length +propertyList.length - overwrittenPropertyIndexList.length));
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[(fatherProperties.length +propertyList.length - overwrittenPropertyIndexList.length)]);


    ReferenceDescription[] fatherReferences = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getReferenceList();
    // This class adds no references (referenceList is empty), so the result holds the same entries
    // as the parent's list in a new array.
    ReferenceDescription[] newReferenceList =
      new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);



    // Parent groups keep their positions and the new group follows them, so the parent's child
    // group indices stay valid here.
    ChildGroupDescription[] fatherChildGroups = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList =
      new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // create and set the element type description
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      /* propertyList */ newPropertyList,
      /* referenceList */ newReferenceList,
      /* childGroupList */ newChildGroupList,
      /* commandInfos */ commandInfos,
      /* discipline */ Discipline.FIRE,
      /* category */ ElementCategory.DEVICE_P2_EN,
      "DeviceP2LoopSounderWithoutExtAiFDS227WWCElem",
      false,
      60);
   }


  /**
   * Allocates the property arrays of this element
   */

  private void initArrays() {
    // Each array is sized for this class. Allocating any smaller would make the subclass index
    // constants fall outside the array.
    featureArray.intProperties = new int[DeviceP2LoopSounderWithoutExtAiFDS227WWCElem.INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[DeviceP2LoopSounderWithoutExtAiFDS227WWCElem.LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[DeviceP2LoopSounderWithoutExtAiFDS227WWCElem.BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[DeviceP2LoopSounderWithoutExtAiFDS227WWCElem.BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[DeviceP2LoopSounderWithoutExtAiFDS227WWCElem.OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(DeviceP2LoopSounderWithoutExtAiFDS227WWCElem.CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(DeviceP2LoopSounderWithoutExtAiFDS227WWCElem.REFERENCES_COUNT);
    // Defaults are filled only after every array exists, because the parent and this class write
    // into all of them.
    initDerivedPropertiesArrays();
  }



  protected void initDerivedPropertiesArrays() {

    // The parent's defaults are set first so that the assignments below overwrite them for
    // hwSubType and hwType.
    super.initDerivedPropertiesArrays();

    featureArray.intProperties[INT_customAudioLibraryId] = 0;
    featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
    // The value is stored as a fixed-point int with three decimal places. For example, 24500
    // stands for 24.5 and the default 0 stands for 0.000.
    featureArray.intProperties[INT_voltageLineMinimal] = 0;
    // Indices 16 and 7 belong to properties declared in the parent. This class only changes their
    // default values.
    featureArray.intProperties[16] = 4; // hwSubType
    featureArray.intProperties[7] = 116; // hwType
  }

  /*
   * @see DsElement#getElementTypeDescription
   */
  public ElementTypeDescription getElementTypeDescription() {
    // The description is shared by all instances of this class, not per instance.
    return elementTypeDescription;
  }


  /**
   * Static method to access the element description without instantiating the element
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Lets callers, such as the child group accessors below, get the description without creating
    // an instance.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /*
   * @see DsElement#getSuperElements
   */
  public String[] getSuperElements() {
    // A copy is returned so callers cannot alter the shared static hierarchy array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


  /**
   * interface CustomAudioLibraryIdInterface
   */

  /*
   * @see com.siemens.fsp.f20.mdgen.CustomAudioLibraryIdInterface#getCustomAudioLibraryId
   */
  public int getCustomAudioLibraryId() {
    return featureArray.intProperties[INT_customAudioLibraryId];
  }


  /**
   * interface MaxCurrentCapabilityInterface
   */

  /*
   * @see com.siemens.fsp.f20.mdgen.MaxCurrentCapabilityInterface#getIs1500mASupported
   */
  public boolean getIs1500mASupported() {
    return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
  }


  /**
   * Return property voltageLineMinimal of this element.
   * @return the integer property voltageLineMinimal of this element
   */
  public int getVoltageLineMinimal() {
    return featureArray.intProperties[INT_voltageLineMinimal];
  }


  /**
   * Set property customAudioLibraryId of this element.
   * <ul>
   *   <li>category: CONFIG</li>
   * </ul>
   * @return false if the changed value could not be stored, true otherwise
   */
  public final boolean setCustomAudioLibraryId(int value) {
    synchronized(this) {
      // Setting the current value again returns true without storing anything or notifying
      // watchers.
      if(value == featureArray.intProperties[INT_customAudioLibraryId]) {
        return true;
      }
      featureArray.intProperties[INT_customAudioLibraryId] = value;
      // If storing fails, the new value still stays in the array. The method then returns false
      // without notifying watchers.
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
        return false;
      }
      // Watchers are only told about a change once the store has succeeded, and only while the
      // lock on this element is held.
      notifyElementWatches();
    }
    return true;
  }

  /**
   * Set property is1500mASupported of this element.
   * <ul>
   *   <li>category: CONFIG</li>
   * </ul>
   * @return false if the changed value could not be stored, true otherwise
   */
  public final boolean setIs1500mASupported(boolean value) {
    synchronized(this) {
      // A repeated value is a no-op that reports success.
      if(value == featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
        return true;
      }
      featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
        return false;
      }
      notifyElementWatches();
    }
    return true;
  }

  /**
   * Set property voltageLineMinimal of this element.
   * <ul>
   *   <li>category: PROCESS</li>
   * </ul>
   * @return false if the changed value could not be stored, true otherwise
   */
  public final boolean setVoltageLineMinimal(int value) {
    synchronized(this) {
      // Writing an unchanged value does not reach storage and does not notify watchers.
      if(value == featureArray.intProperties[INT_voltageLineMinimal]) {
        return true;
      }
      featureArray.intProperties[INT_voltageLineMinimal] = value;
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45)) {
        return false;
      }
      notifyElementWatches();
    }
    return true;
  }

  /**
   * Access the child group Beaconvoice of the element.
   * @return the child group Beaconvoice
   */
  public ChannelPhysSounderP2LoopAd18BeaconVoiceElem getBeaconvoice() {
    // The group holds exactly one child, so the single entry is cast to its declared type.
    return ((ChannelPhysSounderP2LoopAd18BeaconVoiceElem)featureArray.childGroupList.getSingle(childGroup_beaconvoice));
  }


  /**
   * Adds the given ChannelPhysSounderP2LoopAd18BeaconVoiceElem child
   * to the beaconvoice child group of the (parent) element.
   * @param child . The reference to the child element to be added.
   * @return element id of the added element
   * @exception ClassCastException
   * @exception IllegalArgumentException
   * @exception NotInConfigurationModeException
   */
  public int addToBeaconvoice(ChannelPhysSounderP2LoopAd18BeaconVoiceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // The group's limits and type come from the shared description. Adding a second child or one
    // of the wrong type is rejected with the declared exceptions.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconvoice));
  }
  /**
   * Removes the given ChannelPhysSounderP2LoopAd18BeaconVoiceElem child
   * from the beaconvoice child group of the (parent) element.
   * @param child . The reference to the child element to be removed.
   * @return element id of the removed element
   * @exception IllegalArgumentException
   * @exception ClassCastException
   * @exception NotInConfigurationModeException
   */
  public int removeFromBeaconvoice(ChannelPhysSounderP2LoopAd18BeaconVoiceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Removal is checked against the same group description. Because the minimum is one child,
    // removing the only child is subject to that rule.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconvoice));
  }




  /**
   * A missing class is turned into NoClassDefFoundError, so callers need no checked exception
   * handling.
   */
  static Class classForName(String className) {
    try {
      return Class.forName( className );
    } catch( ClassNotFoundException cnfex ) {
      throw new NoClassDefFoundError( cnfex.getMessage() );
    }
  }



/**
 * Collects the command sets of the parent and of every interface this element implements into one
 * type.
 */
public interface Commands extends
  CustomAudioLibraryIdInterface.Commands,
  DeviceP2LoopSounderWithoutExtAiElem.Commands,
  DiagnosticLoadDeviceInterface.Commands,
  FixPointP2Interface.Commands,
  MaxCurrentCapabilityInterface.Commands
  {}
} /* class */
