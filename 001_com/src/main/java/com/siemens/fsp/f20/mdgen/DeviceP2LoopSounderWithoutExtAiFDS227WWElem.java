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

/**
* The class holds the methods and data of the element class
* DeviceP2LoopSounderWithoutExtAiFDS227WWElem
*/
public class DeviceP2LoopSounderWithoutExtAiFDS227WWElem
  extends DeviceP2LoopSounderWithoutExtAiElem
  implements DiagnosticLoadDeviceInterface , AudioLibraryIdInterface , FixPointP2Interface , MaxCurrentCapabilityInterface 
{
  /**
   * Sized to hold every int slot this class or its ancestors index; it must exceed the highest int
   * index used here (21), or initDerivedPropertiesArrays fails on a new instance.
   */
  private static final int INT_PROPERTIES_COUNT = 22;


  /**
   * Slot in the int property array for customAudioLibraryId; it must match the index given to its
   * property description.
   */
  protected static final int INT_customAudioLibraryId = 20;


  /**
   * Slot in the int property array for voltageLineMinimal; it must stay below
   * INT_PROPERTIES_COUNT.
   */
  protected static final int INT_voltageLineMinimal = 21;


  /**
   * Length of the long property array allocated for each instance.
   */
  private static final int LONG_PROPERTIES_COUNT = 5;


  /**
   * Sized so that BOOLEAN_is1500mASupported (6) is the last valid slot.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 7;


  /**
   * Slot in the boolean property array for is1500mASupported, shared by its description, the
   * default, the getter and the setter.
   */
  protected static final int BOOLEAN_is1500mASupported = 6;


  private static final int BYTE_PROPERTIES_COUNT = 1;


  /**
   * Length of the object property array allocated for each instance.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 13;


  /**
   * Number of child group slots; childGroup_beaconvoice (4) must stay below it.
   */
  private static final int CHILD_GROUPS_COUNT = 5;


  /**
   * Child group slot for beaconvoice, passed to its description and used by the get, add and
   * remove calls.
   */
  protected static final int childGroup_beaconvoice = 4;


  /**
   * Length of the reference list allocated for each instance.
   */
  private static final int REFERENCES_COUNT = 1;


  /**
   * The names of element and interfaces belonging to the class.
   */
  private static final String[] superElements =
  {
    "DeviceP2LoopSounderWithoutExtAiFDS227WWElem" ,
    "ApplicationObjectInterface" ,
    "AudioLibraryIdInterface" ,
    "AutoConfigurationInterface" ,
    "BACnetIntrinsicReportingInterface" ,
    "BACnetLifeSafetyInterface" ,
    "BACnetLifeSafetyZoneInterface" ,
    "BACnetStructuredViewInterface" ,
    "ConfigurationAppendixableInterface" ,
    "CustomerTextDerivableInterface" ,
    "DeviceElem" ,
    "DeviceInterface" ,
    "DeviceP2Elem" ,
    "DeviceP2LoopSounderElem" ,
    "DeviceP2LoopSounderWithoutExtAiElem" ,
    "DiagnosticLoadDeviceInterface" ,
    "EposElement" ,
    "ExchangeDateInterface" ,
    "FC20Element" ,
    "FixPointP2Interface" ,
    "MaxCurrentCapabilityInterface" ,
    "PairedDeviceInterface" ,
    "PhysicalElemInterface" ,
    "QbusInterface" ,
    "ReferenceableInterface" ,
    "SintesoVersionInterface"
  };


  /**
   * Built lazily and shared by all instances; it stays null until the first constructor call or
   * elementTypeDescription() call.
   */
  private static ElementTypeDescription elementTypeDescription = null;


  // Cached DsElement class, loaded on first use
  static Class dsElementClass;


  /**
   * Constructs a DeviceP2LoopSounderWithoutExtAiFDS227WWElem instance
   * without initializing it with values. This constructor must not be used
   * by a customer.
   */
  protected DeviceP2LoopSounderWithoutExtAiFDS227WWElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);

    // The check is not synchronized, so two threads that construct the first instance at once may
    // each build a description; the last assignment is the one kept.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }


  /**
   * Constructs a DeviceP2LoopSounderWithoutExtAiFDS227WWElem instance with the
   * values set in the Map type parameter.
   *
   * @param propertiesAndReferences feature codes and
   *                                their values as the
   *                                key value pairs
   * @exception <code>QuickletException</code> If the
   *                                constructor cannot
   *                                instantiate the
   *                                element with the
   *                                values set in the
   *                                Map type parameter
   */
  public DeviceP2LoopSounderWithoutExtAiFDS227WWElem(Map propertiesAndReferences) throws QuickletException
  {
    // Runs the shared constructor first so the type description exists before the arrays are built
    // and filled.
    this(AbstractDsElement.dsElementInitializerObject);
    // Arrays must be allocated before setFields, which writes into them.
    initArrays();

    setFields(propertiesAndReferences );
  }


  /**
   * Constructs a DeviceP2LoopSounderWithoutExtAiFDS227WWElem instance with the values set in the DecodeData type parameter.
   *
   * @param buffer the DecodeData instance
   *
   * @exception <code>QuickletException</code> If the constructor cannot instantiate the element with the values set in the DecodData type parameter
   */
  public DeviceP2LoopSounderWithoutExtAiFDS227WWElem(DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();

    // Decoding writes into the arrays that initArrays just created.
    decode(buffer);
  }


  /**
   * Constructs a DeviceP2LoopSounderWithoutExtAiFDS227WWElem instance with default values for the datatypes
   */
  public DeviceP2LoopSounderWithoutExtAiFDS227WWElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    // Leaves each property at the default set in initDerivedPropertiesArrays.
    initArrays();
  }


  /**
   * Builds the type description by merging the parent's lists with this class's own, and stores
   * the result in elementTypeDescription.
   */
  private static void createElementTypeDescription()
  {
    // Table to define in which cases own properties should replace
    // inherited properties.
    int[] overwrittenPropertyIndexList =
    {
      1,
      2

    };


    // Five own properties; two of them (hwSubType and hwType) replace inherited entries and three
    // are added. The merged list is therefore father + 5 - 2 entries, so a parent with 43
    // properties gives 46.
    PropertyDescription[] propertyList = new PropertyDescription[5];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

    try
    {
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
        "customAudioLibraryId",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        DeviceP2LoopSounderWithoutExtAiFDS227WWElem.INT_customAudioLibraryId,
        43,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);
      // Replaces the inherited hwSubType description; it keeps int slot 16, whose default is set
      // in initDerivedPropertiesArrays.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
        "hwSubType",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        16,
        44,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);
      // Replaces the inherited hwType description; it keeps int slot 7.
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
        "hwType",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        7,
        45,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
        "is1500mASupported",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        DeviceP2LoopSounderWithoutExtAiFDS227WWElem.BOOLEAN_is1500mASupported,
        46,
        boolean.class,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);
      // The only property here in the PROCESS category; it is held as an int with three implied
      // decimal places, so 1250 stands for 1.250.
      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
        "voltageLineMinimal",
        ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
        FeatureCategory.PROCESS,
        true,
        true,
        1,
        1,
        false,
        DeviceP2LoopSounderWithoutExtAiFDS227WWElem.INT_voltageLineMinimal,
        47,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);
    }
    catch (RuntimeException e)
    {
      // A failure in a static description is logged and rethrown unchecked, so the caller gets no
      // partial type description.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        new String[]  {   "DeviceP2LoopSounderWithoutExtAiFDS227WWElem"  }, e);
      AbstractDsElement.log.logp(Level.ERROR, "DeviceP2LoopSounderWithoutExtAiFDS227WWElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }



    // beaconvoice is added after the inherited child groups; its slot index childGroup_beaconvoice
    // must match the position it gets in the merged list.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
      "beaconvoice",
      FeatureCategory.CONFIG,
      "ChannelPhysSounderP2LoopAd18BeaconVoiceElem",
      true,
      1,
      1,
      false,
      DeviceP2LoopSounderWithoutExtAiFDS227WWElem.childGroup_beaconvoice,
      53,
      dsElementClass == null ? dsElementClass = lookupClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());



    CommandInfo[] commandInfos =
    {
      CommandPoolImpl.rqDisableRawDataLogging,
      CommandPoolImpl.rqEnableRawDataSet1Logging,
      CommandPoolImpl.rqEnableRawDataSet2Logging,
      CommandPoolImpl.rqEnableRawDataSet3Logging,
      CommandPoolImpl.rqRemoveDevice,
      CommandPoolImpl.rqSetCustomerText
    };

    /*
     *  Concat own and inherited properties/features with check for overwrite.
     *  Overwrite property/feature if index is in overwrittenPropertyIndexList else append.
     */
    PropertyDescription[] fatherProperties =
      DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getPropertyList();
    // The expected size given here must equal the merged length, or toArray below allocates a
    // different array.
    List newPropertys =
      AbstractDsElement.copyFeatureList(
        fatherProperties,
        propertyList,
        overwrittenPropertyIndexList,
        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList =
      (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences =
      DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getReferenceList();
    // References are only appended, never replaced; this class adds none, so the merged list
    // equals the parent's.
    ReferenceDescription[] newReferenceList =
      new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups =
      DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();
    // Child groups are appended after the parent's groups in the same order, so inherited slot
    // indexes stay valid.
    ChildGroupDescription[] newChildGroupList =
      new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList ,
      newReferenceList ,
      newChildGroupList ,
      commandInfos ,
      Discipline.FIRE ,
      ElementCategory.DEVICE_P2_EN,
      "DeviceP2LoopSounderWithoutExtAiFDS227WWElem",
      false ,
      60 );
  } // createElementTypeDescription


  /**
   * Sizes every feature array for this class, replacing whatever the parent constructor allocated,
   * then sets the defaults.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[DeviceP2LoopSounderWithoutExtAiFDS227WWElem.INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[DeviceP2LoopSounderWithoutExtAiFDS227WWElem.LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[DeviceP2LoopSounderWithoutExtAiFDS227WWElem.BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[DeviceP2LoopSounderWithoutExtAiFDS227WWElem.BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[DeviceP2LoopSounderWithoutExtAiFDS227WWElem.OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList =
      createList(DeviceP2LoopSounderWithoutExtAiFDS227WWElem.CHILD_GROUPS_COUNT);
    featureArray.referenceList =
      createList(DeviceP2LoopSounderWithoutExtAiFDS227WWElem.REFERENCES_COUNT);

    // Must run after allocation, because the defaults write into the new arrays.
    initDerivedPropertiesArrays();
  }


  /** @Override
   */
  protected void initDerivedPropertiesArrays()
  {
     // Parent defaults are applied first, so the assignments below take precedence.
     super.initDerivedPropertiesArrays();

     featureArray.intProperties[INT_customAudioLibraryId] = 0;
     // This device type reports 1500 mA support unless configured otherwise.
     featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
     featureArray.intProperties[INT_voltageLineMinimal] = 0;
     // Slots 16 and 7 are the hwSubType and hwType slots named in the overriding descriptions.
     featureArray.intProperties[16] = 0;
     featureArray.intProperties[7] = 116;
  }


  /**
   * Returns the element type description of the class or
   * instance.
   *
   * @return the element type description
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }


  /**
   * Returns the element type description of the class. This
   * method is equal to the non static method
   * getElementTypeDescription
   *
   * @return the element type description
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Lets callers get the description before any instance exists.
    if (elementTypeDescription == null)
    {
      DeviceP2LoopSounderWithoutExtAiFDS227WWElem.createElementTypeDescription() ;
    }

    return elementTypeDescription;
  }


  /**
   * Returns an array with the names of all elements and
   * interfaces implemented by the instance.
   *
   * @return names of all superelements
   */
  public String[] getSuperElements()
  {
    // Returns a copy, so callers cannot alter the shared table.
    String[] arrayToReturn = new String[DeviceP2LoopSounderWithoutExtAiFDS227WWElem.superElements.length];
    System.arraycopy(DeviceP2LoopSounderWithoutExtAiFDS227WWElem.superElements, 0, arrayToReturn, 0, DeviceP2LoopSounderWithoutExtAiFDS227WWElem.superElements.length);
    return arrayToReturn;
  }

    
  /**
  * @see com.siemens.fsp.f20.mdgen.AudioLibraryIdInterface#getCustomAudioLibraryId
  */
  public int getCustomAudioLibraryId() 
  {
    return featureArray.intProperties[DeviceP2LoopSounderWithoutExtAiFDS227WWElem.INT_customAudioLibraryId];
  }

    
  /**
  * @see com.siemens.fsp.f20.mdgen.MaxCurrentCapabilityInterface#getIs1500mASupported
  */
  public boolean getIs1500mASupported() 
  {
    return featureArray.booleanProperties[DeviceP2LoopSounderWithoutExtAiFDS227WWElem.BOOLEAN_is1500mASupported];
  }

    
  /**
  * @see com.siemens.fsp.f20.mdgen.FixPointP2Interface#getVoltageLineMinimal
  */
  public int getVoltageLineMinimal() 
  {
    return featureArray.intProperties[DeviceP2LoopSounderWithoutExtAiFDS227WWElem.INT_voltageLineMinimal];
  }


  /**
  * Sets the customAudioLibraryId property
  * 
  * @param value the new value
  *
  * @return false if the new value could not be stored persistently
  */
  final public boolean setCustomAudioLibraryId(int value) 
  {
    // Locks the instance so the compare, write and store happen as one step.
    synchronized (this)
    {
      // An unchanged value skips the store and the watcher notification but still reports success.
      if (value != featureArray.intProperties[DeviceP2LoopSounderWithoutExtAiFDS227WWElem.INT_customAudioLibraryId])
      {
        featureArray.intProperties[DeviceP2LoopSounderWithoutExtAiFDS227WWElem.INT_customAudioLibraryId] = value;
        // The new value stays in memory even when the store fails; only the return value reports
        // the failure, and watchers are not notified.
        if (! storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43))
        {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }
 
 
  /**
  * Sets the is1500mASupported property
  * 
  * @param value the new value
  *
  * @return false if the new value could not be stored persistently
  */
  final public boolean setIs1500mASupported(boolean value) 
  {
    synchronized (this)
    {
      // An unchanged value returns true without storing or notifying.
      if (value != featureArray.booleanProperties[DeviceP2LoopSounderWithoutExtAiFDS227WWElem.BOOLEAN_is1500mASupported])
      {
        featureArray.booleanProperties[DeviceP2LoopSounderWithoutExtAiFDS227WWElem.BOOLEAN_is1500mASupported] = value;
        if (! storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44))
        {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }
 
   /**
  * Sets the voltageLineMinimal property
  * 
  * @param value the new value
  *
  * @return false if the new value could not be stored persistently
  */
  final public boolean setVoltageLineMinimal(int value) 
  {
    synchronized (this)
    {
      // An unchanged value returns true without storing or notifying.
      if (value != featureArray.intProperties[DeviceP2LoopSounderWithoutExtAiFDS227WWElem.INT_voltageLineMinimal])
      {
        featureArray.intProperties[DeviceP2LoopSounderWithoutExtAiFDS227WWElem.INT_voltageLineMinimal] = value;
        if (! storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45))
        {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Retrieves the child named beaconvoice.
   *
   *  @return beaconvoice
   */
  public ChannelPhysSounderP2LoopAd18BeaconVoiceElem getBeaconvoice()
  {
    // The cast holds only because this group is declared with the
    // ChannelPhysSounderP2LoopAd18BeaconVoiceElem type.
    return (ChannelPhysSounderP2LoopAd18BeaconVoiceElem)featureArray.childGroupList.getSingle(DeviceP2LoopSounderWithoutExtAiFDS227WWElem.childGroup_beaconvoice);
  } // getBeaconvoice


  /**
   * Adds a ChannelPhysSounderP2LoopAd18BeaconVoiceElem (beaconvoice) in this
   * element.
   *
   * @param child the element to add
   *
   * @returns feature code, if successfully
   *
   * @throws ClassCastException, if element type does not match
   *        IllegalArgumentException, if child name not defined for
   * @throws <code>NotInConfigurationModeException</code>  if the operation is
   *        called not in config mode (only for actor)
   *         childGroup
   */
  public int addToBeaconvoice(ChannelPhysSounderP2LoopAd18BeaconVoiceElem child) throws ClassCastException,
                                                    IllegalArgumentException,
                                                    NotInConfigurationModeException
  {
    // Uses the static accessor so the description is built even if it has not been built yet.
    return addChild(child,  elementTypeDescription().getChildGroupDescription(DeviceP2LoopSounderWithoutExtAiFDS227WWElem.childGroup_beaconvoice));
  } // addToBeaconvoice


  /**
   * Removes a ChannelPhysSounderP2LoopAd18BeaconVoiceElem (beaconvoice) in this
   * element.
   *
   * @param child the element to remove
   *
   * @returns feature code, if successfully
   *
   * @throws ClassCastException, if element type does not match
   *        IllegalArgumentException, if child name not defined for
   * @throws <code>NotInConfigurationModeException</code>  if the operation is
   *        called not in config mode (only for actor)
   *         childGroup
   */
  public int removeFromBeaconvoice(ChannelPhysSounderP2LoopAd18BeaconVoiceElem child) throws ClassCastException,
                                                         IllegalArgumentException,
                                                         NotInConfigurationModeException
  {
    return removeChild(child,  elementTypeDescription().getChildGroupDescription(DeviceP2LoopSounderWithoutExtAiFDS227WWElem.childGroup_beaconvoice));
  } // removeFromBeaconvoice



  // Loads a class by name; a missing class becomes a NoClassDefFoundError
  static Class lookupClass(String className)
  {
    // Turns a checked lookup failure into an error, so it can be used inside an expression.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }

  /*** begin of all inherited interface definitions */
  /**
   *  Constant container for the DeviceP2LoopSounderWithoutExtAiFDS227WWElem Element Type

   */
  public interface Commands extends AudioLibraryIdInterface.Commands,DeviceP2LoopSounderWithoutExtAiElem.Commands,DiagnosticLoadDeviceInterface.Commands,FixPointP2Interface.Commands,MaxCurrentCapabilityInterface.Commands {
  }

/*** end of all inherited interface definitions */


} // DeviceP2LoopSounderWithoutExtAiFDS227WWElem
