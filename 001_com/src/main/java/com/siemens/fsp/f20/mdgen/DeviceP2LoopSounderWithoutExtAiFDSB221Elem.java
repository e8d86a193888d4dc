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
* DeviceP2LoopSounderWithoutExtAiFDSB221Elem
*/
public class DeviceP2LoopSounderWithoutExtAiFDSB221Elem
  extends DeviceP2LoopSounderWithoutExtAiElem
  implements MaxCurrentCapabilityInterface 
{
  /**
   * Must exceed the highest int slot used here (16), because initDerivedPropertiesArrays writes to
   * it.
   */
  private static final int INT_PROPERTIES_COUNT = 20;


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


  private static final int OBJECT_PROPERTIES_COUNT = 13;


  /**
   * Number of child group slots; childGroup_sounder (4) must stay below it.
   */
  private static final int CHILD_GROUPS_COUNT = 5;


  /**
   * Child group slot for sounder, used by its description and by the get, add and remove calls.
   */
  protected static final int childGroup_sounder = 4;


  private static final int REFERENCES_COUNT = 1;


  /**
   * The names of element and interfaces belonging to the class.
   */
  private static final String[] superElements =
  {
    "DeviceP2LoopSounderWithoutExtAiFDSB221Elem" ,
    "ApplicationObjectInterface" ,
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
    "EposElement" ,
    "ExchangeDateInterface" ,
    "FC20Element" ,
    "MaxCurrentCapabilityInterface" ,
    "PairedDeviceInterface" ,
    "PhysicalElemInterface" ,
    "QbusInterface" ,
    "ReferenceableInterface" ,
    "SintesoVersionInterface"
  };


  /**
   * Built lazily and shared by all instances; it stays null until first use.
   */
  private static ElementTypeDescription elementTypeDescription = null;


  // Cached DsElement class, loaded on first use
  static Class dsElementClass;


  /**
   * Constructs a DeviceP2LoopSounderWithoutExtAiFDSB221Elem instance
   * without initializing it with values. This constructor must not be used
   * by a customer.
   */
  protected DeviceP2LoopSounderWithoutExtAiFDSB221Elem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);

    // The check is not synchronized; concurrent first construction may build the description more
    // than once.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }


  /**
   * Constructs a DeviceP2LoopSounderWithoutExtAiFDSB221Elem instance with the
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
  public DeviceP2LoopSounderWithoutExtAiFDSB221Elem(Map propertiesAndReferences) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    // Arrays must exist before setFields writes into them.
    initArrays();

    setFields(propertiesAndReferences );
  }


  /**
   * Constructs a DeviceP2LoopSounderWithoutExtAiFDSB221Elem instance with the values set in the DecodeData type parameter.
   *
   * @param buffer the DecodeData instance
   *
   * @exception <code>QuickletException</code> If the constructor cannot instantiate the element with the values set in the DecodData type parameter
   */
  public DeviceP2LoopSounderWithoutExtAiFDSB221Elem(DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    // Decoding writes into the arrays that initArrays just created.
    initArrays();

    decode(buffer);
  }


  /**
   * Constructs a DeviceP2LoopSounderWithoutExtAiFDSB221Elem instance with default values for the datatypes
   */
  public DeviceP2LoopSounderWithoutExtAiFDSB221Elem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }


  /**
   * Merges the parent's lists with this class's own and stores the result in
   * elementTypeDescription.
   */
  private static void createElementTypeDescription()
  {
    // Table to define in which cases own properties should replace
    // inherited properties.
    int[] overwrittenPropertyIndexList =
    {
      0,
      1

    };


    // Three own properties; hwSubType and hwType replace inherited entries, so only one is added.
    // The merged length is father + 3 - 2.
    PropertyDescription[] propertyList = new PropertyDescription[3];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

    try
    {
      // Replaces the inherited hwSubType description and keeps int slot 16.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
        "hwSubType",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        16,
        43,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);
      // Replaces the inherited hwType description and keeps int slot 7.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
        "hwType",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        7,
        44,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
        "is1500mASupported",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        DeviceP2LoopSounderWithoutExtAiFDSB221Elem.BOOLEAN_is1500mASupported,
        45,
        boolean.class,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);
    }
    catch (RuntimeException e)
    {
      // Logged and rethrown unchecked, so no partial description is ever stored.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        new String[]  {   "DeviceP2LoopSounderWithoutExtAiFDSB221Elem"  }, e);
      AbstractDsElement.log.logp(Level.ERROR, "DeviceP2LoopSounderWithoutExtAiFDSB221Elem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }



    // sounder is added after the inherited child groups at slot childGroup_sounder.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
      "sounder",
      FeatureCategory.CONFIG,
      "ChannelPhysSounderP2LoopBaseElem",
      true,
      1,
      1,
      false,
      DeviceP2LoopSounderWithoutExtAiFDSB221Elem.childGroup_sounder,
      51,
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
    // The expected size must equal the merged length used for toArray below.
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
    // This class adds no references, so the merged list equals the parent's.
    ReferenceDescription[] newReferenceList =
      new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups =
      DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();
    // Inherited child groups keep their positions and this class's group is appended after them.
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
      "DeviceP2LoopSounderWithoutExtAiFDSB221Elem",
      false ,
      58 );
  } // createElementTypeDescription


  /**
   * Replaces the parent-sized arrays with ones sized for this class, then sets the defaults.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[DeviceP2LoopSounderWithoutExtAiFDSB221Elem.INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[DeviceP2LoopSounderWithoutExtAiFDSB221Elem.LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[DeviceP2LoopSounderWithoutExtAiFDSB221Elem.BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[DeviceP2LoopSounderWithoutExtAiFDSB221Elem.BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[DeviceP2LoopSounderWithoutExtAiFDSB221Elem.OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList =
      createList(DeviceP2LoopSounderWithoutExtAiFDSB221Elem.CHILD_GROUPS_COUNT);
    featureArray.referenceList =
      createList(DeviceP2LoopSounderWithoutExtAiFDSB221Elem.REFERENCES_COUNT);

    // Must follow allocation, because the defaults write into the new arrays.
    initDerivedPropertiesArrays();
  }


  /** @Override
   */
  protected void initDerivedPropertiesArrays()
  {
     // Parent defaults are applied first and then overridden below.
     super.initDerivedPropertiesArrays();

     featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
     // These are the hwSubType and hwType defaults; the other sounder variant uses 0 and 116
     // instead.
     featureArray.intProperties[16] = 3;
     featureArray.intProperties[7] = 112;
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
      DeviceP2LoopSounderWithoutExtAiFDSB221Elem.createElementTypeDescription() ;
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
    // Returns a copy, so the shared table stays unchanged.
    String[] arrayToReturn = new String[DeviceP2LoopSounderWithoutExtAiFDSB221Elem.superElements.length];
    System.arraycopy(DeviceP2LoopSounderWithoutExtAiFDSB221Elem.superElements, 0, arrayToReturn, 0, DeviceP2LoopSounderWithoutExtAiFDSB221Elem.superElements.length);
    return arrayToReturn;
  }

    
  /**
  * @see com.siemens.fsp.f20.mdgen.MaxCurrentCapabilityInterface#getIs1500mASupported
  */
  public boolean getIs1500mASupported() 
  {
    return featureArray.booleanProperties[DeviceP2LoopSounderWithoutExtAiFDSB221Elem.BOOLEAN_is1500mASupported];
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
      if (value != featureArray.booleanProperties[DeviceP2LoopSounderWithoutExtAiFDSB221Elem.BOOLEAN_is1500mASupported])
      {
        featureArray.booleanProperties[DeviceP2LoopSounderWithoutExtAiFDSB221Elem.BOOLEAN_is1500mASupported] = value;
        // On a store failure the in-memory value is already changed and watchers are not notified.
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
   * Retrieves the child named sounder.
   *
   *  @return sounder
   */
  public ChannelPhysSounderP2LoopBaseElem getSounder()
  {
    // The cast relies on this group being declared with the ChannelPhysSounderP2LoopBaseElem type.
    return (ChannelPhysSounderP2LoopBaseElem)featureArray.childGroupList.getSingle(DeviceP2LoopSounderWithoutExtAiFDSB221Elem.childGroup_sounder);
  } // getSounder


  /**
   * Adds a ChannelPhysSounderP2LoopBaseElem (sounder) in this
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
  public int addToSounder(ChannelPhysSounderP2LoopBaseElem child) throws ClassCastException,
                                                    IllegalArgumentException,
                                                    NotInConfigurationModeException
  {
    // Uses the static accessor so the description exists before the child is added.
    return addChild(child,  elementTypeDescription().getChildGroupDescription(DeviceP2LoopSounderWithoutExtAiFDSB221Elem.childGroup_sounder));
  } // addToSounder


  /**
   * Removes a ChannelPhysSounderP2LoopBaseElem (sounder) in this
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
  public int removeFromSounder(ChannelPhysSounderP2LoopBaseElem child) throws ClassCastException,
                                                         IllegalArgumentException,
                                                         NotInConfigurationModeException
  {
    return removeChild(child,  elementTypeDescription().getChildGroupDescription(DeviceP2LoopSounderWithoutExtAiFDSB221Elem.childGroup_sounder));
  } // removeFromSounder



  // Loads a class by name; a missing class becomes a NoClassDefFoundError
  static Class lookupClass(String className)
  {
    try {
      // A missing class becomes an error, so the lookup can be used inside an expression.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }

  /*** begin of all inherited interface definitions */
  /**
   *  Constant container for the DeviceP2LoopSounderWithoutExtAiFDSB221Elem Element Type

   */
  public interface Commands extends DeviceP2LoopSounderWithoutExtAiElem.Commands,MaxCurrentCapabilityInterface.Commands {
  }

/*** end of all inherited interface definitions */


} // DeviceP2LoopSounderWithoutExtAiFDSB221Elem
