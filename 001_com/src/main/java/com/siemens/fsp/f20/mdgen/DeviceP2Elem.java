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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.P2SerialNumber;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * This abstract class is the base interface to configure P2-Bus devices.
 * 
 */
public abstract class DeviceP2Elem extends DeviceElem implements 

  PairedDeviceInterface,  ExchangeDateInterface
  {
  /**
   * This interface declares all commands, that are defined within this element.
   */
  public interface Commands extends DeviceElem.Commands, ExchangeDateInterface.Commands, PairedDeviceInterface.Commands 	
    {
    /** Command to option disable raw data logging  */
    public static final Command RQDISABLERAWDATALOGGING = Command.RQDISABLERAWDATALOGGING;
    /** Command to option enable raw data logging of set 1  */
    public static final Command RQENABLERAWDATASET1LOGGING = Command.RQENABLERAWDATASET1LOGGING;
    /** Command to option enable raw data logging of set 2  */
    public static final Command RQENABLERAWDATASET2LOGGING = Command.RQENABLERAWDATASET2LOGGING;
    /** Command to option enable raw data logging of set 3  */
    public static final Command RQENABLERAWDATASET3LOGGING = Command.RQENABLERAWDATASET3LOGGING;
    /** Command to option remove device from address list  */
    public static final Command RQREMOVEDEVICE = Command.RQREMOVEDEVICE;
    }

  /**
   * The array counts cover the parent's slots as well as this type's. Each count must stay above
   * the highest index declared for its array.
   */
  private static final int INT_PROPERTIES_COUNT = 20;
  /** Index of sales channel number in integer property array */
  protected static final int INT_hwSalesChannel = 15;
  /** Index of hardware sub type in integer property array */
  protected static final int INT_hwSubType = 16;
  /** Index of P2 order in integer property array */
  protected static final int INT_order = 17;
  /** Index of P2 address in integer property array */
  protected static final int INT_p2Address = 18;
  /** Index of stub id in integer property array */
  protected static final int INT_stubId = 19;
  /**
   * Five long slots, of which index 4 holds the exchange date.
   */
  private static final int LONG_PROPERTIES_COUNT = 5;
  /** Index of exchange date in long property array */
  protected static final int LONG_exchangeDate = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  /**
   * Thirteen object slots, of which indices 11 and 12 belong to this type.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 13;
  /** Index of rawDataLogging in object property array */
  protected static final int OBJECT_rawDataLogging = 11;
  /** Index of serial number in object property array */
  protected static final int OBJECT_serialNumber = 12;
  private static final int CHILD_GROUPS_COUNT = 4;
  /** Index of incidentInfoSystemRawDataLogging in child group array */
  protected static final int childGroup_incidentInfoSystemRawDataLogging = 2;
  /** Index of incidentStatusLed in child group array */
  protected static final int childGroup_incidentStatusLed = 3;
  private static final int REFERENCES_COUNT = 1;
  /** Index of PairedCause in reference array */
  protected static final int reference_pairedCause = 0;
  /**
   * This type's own name comes first, followed by its super types. getSuperElements hands out
   * copies of this array.
   */
  private static final String[] superElements = {"DeviceP2Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",  "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "EposElement", "ExchangeDateInterface", "FC20Element", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};
  private static ElementTypeDescription elementTypeDescription = null;


  /**
   * Constructor with initialization object.
   * 
   * @param dsElementInitializerObject initialization object
   */
  protected DeviceP2Elem(DsElementInitializerObject dsElementInitializerObject)
    {
    super(dsElementInitializerObject);
    // The type description is static and shared by every instance. It is built on the first
    // construction only.
    if (elementTypeDescription == null)
      createElementTypeDescription();
    }
  /**
   * Constructor with values from map of property names.
   * 
   * @param propertiesAndReferences map of property name and its value
   * @throws QuickletException  if an error occurs
   */
  public DeviceP2Elem(Map propertiesAndReferences) throws QuickletException
    {
    // Delegating to the protected constructor runs the parent setup and makes sure the type
    // description exists. After that, initArrays can size the arrays for this type.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Fields are applied only after the arrays exist. Otherwise the property indices of this type
    // would fall outside arrays sized for the parent.
    setFields(propertiesAndReferences);
    }
  /**
   * Constructor with values from decoder.
   * 
   * @param buffer decoder buffer
   * @throws QuickletException  if an error occurs
   */
  public DeviceP2Elem(DecodeData buffer) throws QuickletException
    {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Decoding writes into the feature arrays, so it must follow initArrays.
    decode(buffer);
    }

  /**
   * Default constructor.
   * 
   * @throws QuickletException  if an error occurs
   */
  public DeviceP2Elem() throws QuickletException
    {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    }

  /** This method creates the element type description for this subtype, 
   * which is returned in {@link #getElementTypeDescription()}
   * 
   *  */
  private static void createElementTypeDescription()
    {
    // These are positions in the parent's property list that the first entries of propertyList
    // replace, so the merged list is shorter than the sum of both lists by four.
    int[] overwrittenPropertyIndexList = {0,2,3,6};
    PropertyDescription[] propertyList = new PropertyDescription[12];
    // Sized by REFERENCES_COUNT, which this type also uses for its per-instance reference list.
    ReferenceDescription[]  referenceList = new ReferenceDescription[REFERENCES_COUNT];
    // Only two child groups are declared here. Their indices, 2 and 3, continue after the parent's
    // groups.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
    try
      {
      /* create property descriptions */
      propertyList[0] =  AbstractDsElement.elementServices.createPropertyDescription("address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 0x00000001, false, 0, 0x00000021, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[1] =  AbstractDsElement.elementServices.createPropertyDescription("exchangeDate", ElementPropertyType.DATE, FeatureCategory.CONFIG, false, true, 1, 0x00000001, false, LONG_exchangeDate, 0x00000022, long.class, AbstractDsElement.elementServices.getFeatureCodecDate(), null);
      propertyList[2] =  AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 0x00000001, false, 0x00000005, 0x00000023, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[3] =  AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 0x00000001, false, 0x00000006, 0x00000024, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[4] =  AbstractDsElement.elementServices.createPropertyDescription("hwSalesChannel", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 0x00000001, false, INT_hwSalesChannel, 0x00000025, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[5] =  AbstractDsElement.elementServices.createPropertyDescription("hwSubType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 0x00000001, false, INT_hwSubType, 0x00000026, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[6] =  AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 0x00000001, false, 0x00000007, 0x00000027, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[7] =  AbstractDsElement.elementServices.createPropertyDescription("order", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 0x00000001, false, INT_order, 0x00000028, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[8] =  AbstractDsElement.elementServices.createPropertyDescription("p2Address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 0x00000001, false, INT_p2Address, 0x00000029, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // The enum class is loaded once and cached in a static field. Later calls reuse the cached
      // Class.
      propertyList[9] =  AbstractDsElement.elementServices.createPropertyDescription("rawDataLogging", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 0x00000001, false, OBJECT_rawDataLogging, 0x0000002A, (rawDataSetLoggingEnumClass == null) ? (rawDataSetLoggingEnumClass = loadClass("com.siemens.fsp.f20.mdgen.RawDataSetLoggingEnum")) : rawDataSetLoggingEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), RawDataSetLoggingEnum.LOGGING_OFF);
      // The serial number property gets a default value built from a string of seven zeros.
      propertyList[10] =  AbstractDsElement.elementServices.createPropertyDescription("serialNumber", ElementPropertyType.P2SERIALNUMBER, FeatureCategory.CONFIG, false, true, 1, 0x00000001, false, OBJECT_serialNumber, 0x0000002B, (p2SerialNumberClass == null) ? (p2SerialNumberClass = loadClass("com.siemens.fsp.epos.tl.P2SerialNumber")) : p2SerialNumberClass, AbstractDsElement.elementServices.getFeatureCodecP2SerialNumber(), TypeLibrary.createP2SerialNumber("0000000"));
      propertyList[11] =  AbstractDsElement.elementServices.createPropertyDescription("stubId", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 0x00000001, false, INT_stubId, 0x0000002C, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

      }
    catch (RuntimeException ex)
      {
      // A failure while building any property description is logged and rethrown unchecked, so
      // creating the type description fails as a whole. Building the references and child groups
      // lies outside this try and is not wrapped the same way.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2Elem"}, ex);
      AbstractDsElement.log.logp(Level.ERROR, "DeviceP2Elem", "static()", msg.toString());
      throw new RuntimeException(msg);
      }
    /* create reference descriptions */
    referenceList[reference_pairedCause] = AbstractDsElement.elementServices.createReferenceDescription("pairedCause", FeatureCategory.CONFIG, "PairedDeviceElem", false, false, false, "PanelElem", "pairedDevice", false, true, 0, 0x00000400, true, reference_pairedCause | 0, 0x0000002D, AbstractDsElement.elementServices.getFeatureCodecReference());
    /* create child group descriptions */
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoSystemRawDataLogging", FeatureCategory.CONFIG, "IncidentInfoSystemRawDataLoggingEnabledElem", true, 1, 1, false, childGroup_incidentInfoSystemRawDataLogging, 0x00000030, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // The DsElement class is shared by both child groups, so it is loaded once and cached.
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentStatusLed", FeatureCategory.CONFIG, "IncidentInfoStatusLedElem", true, 1, 1, false, childGroup_incidentStatusLed, 0x00000031, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    /* create the commands */
    CommandInfo[] commandInfos = {CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText};

    // adapt the feature lists of the parent
    PropertyDescription[] fatherProperties = DeviceElem.elementTypeDescription().getPropertyList();
    // Merged size is parent count plus 12 new minus 4 replaced. With a parent of 30 properties,
    // the result holds 30 + 12 - 4 = 38 descriptions.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // The array is sized to the same count as the copy, so toArray fills it in place rather than
    // allocating a larger one.
    PropertyDescription[] newPropertyList =  (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences = DeviceElem.elementTypeDescription().getReferenceList();
    // References are not replaced, only appended. The parent's references keep their positions and
    // pairedCause follows them.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = DeviceElem.elementTypeDescription().getChildGroupList();
    // Child groups are appended after the parent's groups in the same way, with none replaced.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // Create the element's type description
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE, "DeviceP2Elem", false, 0x00000034);
    }

  /**
   * Replaces any arrays set up by the parent with ones sized for this type. Each count is one more
   * than the highest index declared here, for example 20 ints for INT_stubId = 19.
   */
  private void initArrays()
    {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties= new Object[OBJECT_PROPERTIES_COUNT];
    // Four child group slots. This type uses indices 2 and 3, and indices 0 and 1 are below its
    // own.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // One reference slot, for pairedCause at index 0.
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // Initialize derived properties
    initDerivedPropertiesArrays();
    }
  /**
   * Initialize derived properties of this element type, which are arrays.  
   */
  protected void initDerivedPropertiesArrays()
    {
    // first call of derived properties in class hierarchy
    super.initDerivedPropertiesArrays();
    // The default exchange date is 86400000 milliseconds, which is 24 hours counted from the
    // epoch.
    this.featureArray.longProperties[LONG_exchangeDate] = 86400000L;
    this.featureArray.intProperties[INT_hwSalesChannel] = 0;
    this.featureArray.intProperties[INT_hwSubType] = 0;
    this.featureArray.intProperties[INT_order] = 0;
    this.featureArray.intProperties[INT_p2Address] = 0;
    // Raw data logging starts as LOGGING_OFF, the same default given in its property description.
    this.featureArray.objectProperties[OBJECT_rawDataLogging] = RawDataSetLoggingEnum.LOGGING_OFF;
    this.featureArray.intProperties[INT_stubId] = 0;
    // Int indices 0, 5, 6 and 7 hold the address, hwAddress, hwCategory and hwType properties that
    // this type redeclares. Here they get this type's own defaults in place of the parent's.
    this.featureArray.intProperties[0] = 1;
    this.featureArray.intProperties[5] = 0;
    this.featureArray.intProperties[6] = 30;
    this.featureArray.intProperties[7] = 0;
    }
  
  /* (non-Javadoc)
   * @see DsElement#getElementTypeDescription()
   */
  public ElementTypeDescription getElementTypeDescription()
    {
    // Returns the shared static description. The constructors have already built it, so it is set
    // for any constructed instance.
    return elementTypeDescription;
    }
  /** 
   * <p><em>This element-based method is used to get the element type description </em>
   * </p>
   * 
   * 
   * @return element type description
   */
  public static ElementTypeDescription elementTypeDescription()
    {
    // The static accessor builds the description on demand, so it works before any instance
    // exists. The child group add and remove methods rely on it.
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription;
    }

  /**
   * Returns the names of this element type and all its super types.
   * <p>
   * @return this element type followed by its super types in an array
   */
  public String[] getSuperElements()
    {
    // A copy is returned so that callers cannot change the shared static array. The first entry is
    // always this type's own name.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
    }

  

  
  

  /**
   * Returns exchange date in milliseconds.
   * <p>
   * @return exchange date
   */
  public long getExchangeDate()
    {
    return this.featureArray.longProperties[LONG_exchangeDate];
    }

  /**
   * Returns sales channel number.
   * <p>
   * @return sales channel number
   */
  public int getHwSalesChannel()
    {
    return this.featureArray.intProperties[INT_hwSalesChannel];
    }

  /**
   * Returns device sub type.
   * <p>
   * @return device sub type
   */
  public int getHwSubType()
    {
    return this.featureArray.intProperties[INT_hwSubType];
    }

  /**
   * Returns P2 bus ordering number.
   * <p>
   * @return order number
   */
  public int getOrder()
    {
    return this.featureArray.intProperties[INT_order];
    }

  /**
   * Returns P2 address.
   * <p>
   * @return address of device
   */
  public int getP2Address()
    {
    return this.featureArray.intProperties[INT_p2Address];
    }

  /**
   * Returns raw-data-after-alarm logging.
   * <p>
   * @return activation status of raw data after alarm logging
   */
  public RawDataSetLoggingEnum getRawDataLogging()
    {
    return (RawDataSetLoggingEnum)this.featureArray.objectProperties[OBJECT_rawDataLogging];
    }

  /**
   * Returns P2 bus device serial number.
   * <p>
   * @return serial number of device
   */
  public P2SerialNumber getSerialNumber()
    {
    return (P2SerialNumber)this.featureArray.objectProperties[OBJECT_serialNumber];
    }

  /**
   * Returns stub id (internal stub id, 0 means no stub).
   * <p>
   * @return internal stub id
   */
  public int getStubId()
    {
    return this.featureArray.intProperties[INT_stubId];
    }
  /**
   * Sets exchange date in milliseconds.
   * @param value - exchange date
   * <p>
   * @return <code>true</code>, if property was set, <code>false</code> if not
   */
  public final boolean setExchangeDate(long value)
    {
    // All setters lock on this element, so the compare, store and notify steps of one setter do
    // not interleave with another setter on the same element.
    synchronized (this)
      {
      // Setting an unchanged value returns true at once, without persisting or notifying watches.
      if ( value != this.featureArray.longProperties[LONG_exchangeDate])
        {
        // The value is stored in memory before persisting. If storePersistentValue fails, the
        // method returns false, the new value stays in the array, and no watches are notified.
        this.featureArray.longProperties[LONG_exchangeDate] = value;
        if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[0x00000021], 0x00000021))
          {
          return false;
          }
        // Notify the currently installed watches for this object...
        notifyElementWatches(); 
        return true;
        }
      return true;
      }
    }

  /**
   * Sets sales channel number.
   * @param value - sales channel number
   * <p>
   * @return <code>true</code>, if property was set, <code>false</code> if not
   */
  public final boolean setHwSalesChannel(int value)
    {
    synchronized (this)
      {
      if ( value != this.featureArray.intProperties[INT_hwSalesChannel])
        {
        this.featureArray.intProperties[INT_hwSalesChannel] = value;
        if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[0x00000022], 0x00000022))
          {
          return false;
          }
        // Notify the currently installed watches for this object...
        notifyElementWatches(); 
        return true;
        }
      return true;
      }
    }

  /**
   * Sets device sub type.
   * @param value - device sub type
   * <p>
   * @return <code>true</code>, if property was set, <code>false</code> if not
   */
  public final boolean setHwSubType(int value)
    {
    synchronized (this)
      {
      if ( value != this.featureArray.intProperties[INT_hwSubType])
        {
        this.featureArray.intProperties[INT_hwSubType] = value;
        if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[0x00000023], 0x00000023))
          {
          return false;
          }
        // Notify the currently installed watches for this object...
        notifyElementWatches(); 
        return true;
        }
      return true;
      }
    }

  /**
   * Sets P2 bus ordering number.
   * @param value - order number
   * <p>
   * @return <code>true</code>, if property was set, <code>false</code> if not
   */
  public final boolean setOrder(int value)
    {
    synchronized (this)
      {
      if ( value != this.featureArray.intProperties[INT_order])
        {
        this.featureArray.intProperties[INT_order] = value;
        if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[0x00000024], 0x00000024))
          {
          return false;
          }
        // Notify the currently installed watches for this object...
        notifyElementWatches(); 
        return true;
        }
      return true;
      }
    }

  /**
   * Sets P2 address.
   * @param value - address of device
   * <p>
   * @return <code>true</code>, if property was set, <code>false</code> if not
   */
  public final boolean setP2Address(int value)
    {
    synchronized (this)
      {
      if ( value != this.featureArray.intProperties[INT_p2Address])
        {
        this.featureArray.intProperties[INT_p2Address] = value;
        if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[0x00000025], 0x00000025))
          {
          return false;
          }
        // Notify the currently installed watches for this object...
        notifyElementWatches(); 
        return true;
        }
      return true;
      }
    }

  /**
   * Sets raw-data-after-alarm logging.
   * @param value - activation status of raw data after alarm logging
   * <p>
   * @return <code>true</code>, if property was set, <code>false</code> if not
   */
  public final boolean setRawDataLogging(RawDataSetLoggingEnum value)
    {
    synchronized (this)
      {
      // The comparison calls equals on the argument, so a null value throws NullPointerException
      // before anything is changed.
      if ( !value.equals(this.featureArray.objectProperties[OBJECT_rawDataLogging]))
        {
        this.featureArray.objectProperties[OBJECT_rawDataLogging] = value;
        if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[0x00000026], 0x00000026))
          {
          return false;
          }
        // Notify the currently installed watches for this object...
        notifyElementWatches(); 
        return true;
        }
      return true;
      }
    }

  /**
   * Sets P2 bus device serial number.
   * @param value - serial number of device
   * <p>
   * @return <code>true</code>, if property was set, <code>false</code> if not
   */
  public final boolean setSerialNumber(P2SerialNumber value)
    {
    synchronized (this)
      {
      // A null serial number throws NullPointerException here, leaving the stored value untouched.
      if ( !value.equals(this.featureArray.objectProperties[OBJECT_serialNumber]))
        {
        this.featureArray.objectProperties[OBJECT_serialNumber] = value;
        if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[0x00000027], 0x00000027))
          {
          return false;
          }
        // Notify the currently installed watches for this object...
        notifyElementWatches(); 
        return true;
        }
      return true;
      }
    }

  /**
   * Sets stub id (internal stub id, 0 means no stub).
   * @param value - internal stub id
   * <p>
   * @return <code>true</code>, if property was set, <code>false</code> if not
   */
  public final boolean setStubId(int value)
    {
    synchronized (this)
      {
      if ( value != this.featureArray.intProperties[INT_stubId])
        {
        this.featureArray.intProperties[INT_stubId] = value;
        if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[0x00000028], 0x00000028))
          {
          return false;
          }
        // Notify the currently installed watches for this object...
        notifyElementWatches(); 
        return true;
        }
      return true;
      }
    }

  
  /**
   * <p><em>This method is used to get the list of target ids of the references named 
   * <b>pairedCause</b>.</em></p>
   * <p><strong>
   * Connection rule: This class is allowed to reference instances of 
   * PairedDeviceElem or of a subtype. The target object in the opposite 
   * direction must have a reference named pairedDevice to subtypes 
   * of class PanelElem.</strong></p>
   * 
   * 
   * @return array of target ids of reference <b>pairedCause</b>
   */
  public EposObjectId[] getPairedCause()
    {
    // Returns the reference targets as a new array of ids. An empty reference list gives an empty
    // array.
    return (EposObjectId[])this.featureArray.referenceList.toArray(new EposObjectId[0],reference_pairedCause);
    }
  

  
    
  /**
   * <p><em>This method is used to get the single child of this element in the child group named
   * <b>incidentInfoSystemRawDataLogging</b>.</em></p>
   * @return the single child of this element in the child group named <b>incidentInfoSystemRawDataLogging</b>
   */
  public IncidentInfoSystemRawDataLoggingEnabledElem getIncidentInfoSystemRawDataLogging()
    {
    // getSingle reads the single entry of child group 2. The group description allows exactly one
    // child, with minimum and maximum both 1.
    return ( IncidentInfoSystemRawDataLoggingEnabledElem) featureArray.childGroupList.getSingle(childGroup_incidentInfoSystemRawDataLogging);
    }
    

  
    
  /**
   * <p><em>This method is used to get the single child of this element in the child group named
   * <b>incidentStatusLed</b>.</em></p>
   * @return the single child of this element in the child group named <b>incidentStatusLed</b>
   */
  public IncidentInfoStatusLedElem getIncidentStatusLed()
    {
    return ( IncidentInfoStatusLedElem) featureArray.childGroupList.getSingle(childGroup_incidentStatusLed);
    }
    

  
    
  /**
   * <p><em>This method is used to add a child to the child group named
   * <b>incidentInfoSystemRawDataLogging</b>.</em></p>
   * @param child child to add to child list
   * @return number of children
   * @throws ClassCastException not thrown
   * @throws NotInConfigurationModeException not thrown
   * @throws IllegalArgumentException not thrown
   */
  public int addToIncidentInfoSystemRawDataLogging(IncidentInfoSystemRawDataLoggingEnabledElem child) 
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
    // The child group description comes from the static type description, so the rules for this
    // group are the same for every instance.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemRawDataLogging));
    }
    

  
    
  /**
   * <p><em>This method is used to remove a child from the child group named
   * <b>incidentInfoSystemRawDataLogging</b>.</em></p>
   * @param child child to remove from child list
   * @return number of children
   * @throws ClassCastException not thrown
   * @throws NotInConfigurationModeException not thrown
   * @throws IllegalArgumentException not thrown
   */
  public int removeFromIncidentInfoSystemRawDataLogging(IncidentInfoSystemRawDataLoggingEnabledElem child) 
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
    // Removes the child through the same static description that adding uses.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemRawDataLogging));
    }
    

  
    
  /**
   * <p><em>This method is used to add a child to the child group named
   * <b>incidentStatusLed</b>.</em></p>
   * @param child child to add to child list
   * @return number of children
   * @throws ClassCastException not thrown
   * @throws NotInConfigurationModeException not thrown
   * @throws IllegalArgumentException not thrown
   */
  public int addToIncidentStatusLed(IncidentInfoStatusLedElem child) 
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
    // Adds through the static description of child group 3.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentStatusLed));
    }
    

  
    
  /**
   * <p><em>This method is used to remove a child from the child group named
   * <b>incidentStatusLed</b>.</em></p>
   * @param child child to remove from child list
   * @return number of children
   * @throws ClassCastException not thrown
   * @throws NotInConfigurationModeException not thrown
   * @throws IllegalArgumentException not thrown
   */
  public int removeFromIncidentStatusLed(IncidentInfoStatusLedElem child) 
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentStatusLed));
    }
    
    /**
     * These cached Class objects are filled lazily by createElementTypeDescription on first use.
     */
    static Class rawDataSetLoggingEnumClass;
    static Class p2SerialNumberClass;
    static Class dsElementClass;
	static Class loadClass(String className)
		{
		try {
	        // Loads and initializes the named class with the caller's class loader.
	        return Class.forName(className);
		    } catch (ClassNotFoundException e) {
		      // A missing class becomes NoClassDefFoundError, an Error rather than an exception.
		      // It therefore passes through the RuntimeException handler during type setup.
		      throw new NoClassDefFoundError(e.getMessage());
		    }
	    }

}
