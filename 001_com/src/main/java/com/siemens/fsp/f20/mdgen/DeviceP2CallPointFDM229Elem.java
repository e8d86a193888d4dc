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
 * Represents the element "DeviceP2CallPointFDM229Elem".
 */

public class DeviceP2CallPointFDM229Elem
  extends DeviceP2CallPointElem
  implements FixPointP2Interface, SintesoVersionInterface, AutoConfigurationInterface, MaxCurrentCapabilityInterface
{
  //
  // private constants
  //

  /** Number of primitive integer properties of this element. */
  private static final int    INT_PROPERTIES_COUNT = 20;

  /** Number of primitive long properties of this element. */
  private static final int    LONG_PROPERTIES_COUNT = 5;

  /** Number of primitive boolean properties of this element. */
  private static final int    BOOLEAN_PROPERTIES_COUNT = 7;

  /** Number of primitive byte properties of this element. */
  private static final int    BYTE_PROPERTIES_COUNT = 1;

  /** Number of primitive object properties of this element. */
  private static final int    OBJECT_PROPERTIES_COUNT = 13;

  /** Number of child groups of this element. */
  private static final int    CHILD_GROUPS_COUNT = 5;

  /** Maximum number of references of this element. */
  private static final int    REFERENCES_COUNT = 1;

  // Property indexes
  protected static final int BOOLEAN_fd20mp1_sp1                                   = 4;

  /**
   * Boolean indexes continue after the father's slots 0 to 3 and stay below
   * BOOLEAN_PROPERTIES_COUNT (7).
   */
  protected static final int BOOLEAN_fd20mp2_0                                   = 5;

  protected static final int BOOLEAN_is1500mASupported                                   = 6;

  // Child group indexes
  protected static final int childGroup_sensor                            = 4;

  // complete list of all super elements
  private static final String[] superElements = new String[] {   
    "DeviceP2CallPointFDM229Elem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", 
    "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", 
    "DeviceInterface", "DeviceP2CallPointElem", "DeviceP2Elem", "EposElement", "ExchangeDateInterface", 
    "FC20Element", "FixPointP2Interface", "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", 
    "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface", };

  //
  // static variables
  //

  /** The element type description is stored here. */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Caches the class loaded for the child group's element type, so it is only resolved once.
   */
  static Class dsElementClass;

  //
  // protected constructors and initialization methods
  //

  /**
   * Creates the element from an initializer object and builds the type description on first use.
   */
  protected DeviceP2CallPointFDM229Elem(DsElementInitializerObject dsElementInitializerObject)
  {
    super (dsElementInitializerObject);
    // The type description is static and built lazily on the first instance, after the super
    // constructor has ensured the father description exists.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }


  //
  // public constructors and initialization methods
  //

  /**
   * Creates a new entity out of the properties and references.
   * @param propertiesAndReferences
   * @throws QuickletException
   */
  public DeviceP2CallPointFDM229Elem(Map propertiesAndReferences)
    throws QuickletException 
  {
    // dsElementInitializerObject is a static inherited field, so it is available before this
    // object is initialized.
    this(dsElementInitializerObject);

    // allocate memory fo all properties and lists
    initArrays();
    // setFields needs the arrays allocated by initArrays, so their order must not change.
    setFields(propertiesAndReferences);
  }

  /**
   * This constructor decodes an element from the supplied byte buffer.
   * @param buffer
   * @throws QuickletException
   */
  public DeviceP2CallPointFDM229Elem(DecodeData buffer)
    throws QuickletException 
  {
    this(dsElementInitializerObject);

    initArrays();
    // decode writes into the arrays allocated by initArrays and overwrites the default values set
    // there.
    decode(buffer);
  }

  /**
   * Creates an element with default property values.
   * @throws QuickletException
   */
  public DeviceP2CallPointFDM229Elem()
    throws QuickletException 
  {
    this(dsElementInitializerObject);

    initArrays();
  }

  /**
   * Creates the element type description
   */
  private static void createElementTypeDescription()
  {
    // Properties that override father properties
    int overwrittenPropertyIndexList[] = new int[]{
      2,3,    };
    // Properties that are added to the father properties
    PropertyDescription[] propertyList=new PropertyDescription[5];
    // Referenzes
    ReferenceDescription[] referenceList=new ReferenceDescription[0];
    // Child groups
    ChildGroupDescription[] childGroupList=new ChildGroupDescription[1];
    // create property list 
    try
    { 
      // The storage index selects the slot in booleanProperties; it must stay below
      // BOOLEAN_PROPERTIES_COUNT (7), and slots 0 to 3 belong to the father element.
      propertyList[0] = elementServices.createPropertyDescription(
         "fd20mp1_sp1", 
         ElementPropertyType.BOOLEAN, 
         FeatureCategory.CONFIG, 
         false,
         true,
         1,
         1,
         false, 
         BOOLEAN_fd20mp1_sp1,
         41,
         Boolean.TYPE,
         elementServices.getFeatureCodecBoolean(),   
         null
      );    
      propertyList[1] = elementServices.createPropertyDescription(
         "fd20mp2_0", 
         ElementPropertyType.BOOLEAN, 
         FeatureCategory.CONFIG, 
         false,
         true,
         1,
         1,
         false, 
         BOOLEAN_fd20mp2_0,
         42,
         Boolean.TYPE,
         elementServices.getFeatureCodecBoolean(),   
         null
      );    
      // 'hwSubType' and 'hwType' reuse the father's int slots 16 and 7 instead of a new index
      // constant, because they override inherited properties.
      propertyList[2] = elementServices.createPropertyDescription(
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
         Integer.TYPE,
         elementServices.getFeatureCodecInt(),   
         null
      );    
      propertyList[3] = elementServices.createPropertyDescription(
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
         Integer.TYPE,
         elementServices.getFeatureCodecInt(),   
         null
      );    
      propertyList[4] = elementServices.createPropertyDescription(
         "is1500mASupported", 
         ElementPropertyType.BOOLEAN, 
         FeatureCategory.CONFIG, 
         false,
         true,
         1,
         1,
         false, 
         BOOLEAN_is1500mASupported,
         45,
         Boolean.TYPE,
         elementServices.getFeatureCodecBoolean(),   
         null
      );    

    }
    catch (RuntimeException re)
    {
      // A failure while describing properties is logged and rethrown as RuntimeException, so the
      // first constructor call or elementTypeDescription() fails and the description stays null;
      // the next call tries again.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
          new String[]{"DeviceP2CallPointFDM229Elem"}, re);
      log.logp (Level.ERROR,
        "DeviceP2CallPointFDM229Elem",
        "static()",
        msg.toString()
      );
      throw new RuntimeException(msg);
    }
    // create child group list 
    childGroupList[0] = elementServices.createChildGroupDescription(
       "sensor",
       FeatureCategory.CONFIG, 
       "ChannelPhysSensorP2ManualWiredElem",
       true,  // isComponent
       1,     // minChildCount, 
       1,     // maxChildCount
       false, // isAutoExtendible
       childGroup_sensor, 
       51, 
       (dsElementClass == null) ? (dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
       elementServices.getFeatureCodecChildGroup());

    // Command code list 
    CommandInfo[] commandInfos = new CommandInfo[] 
    { 
      // @common_info =DisableRawDataLogging
      CommandPoolImpl.rqDisableRawDataLogging,
      // @common_info = EnableRawDataSet1Logging
      CommandPoolImpl.rqEnableRawDataSet1Logging,
      // @common_info = EnableRawDataSet2Logging
      CommandPoolImpl.rqEnableRawDataSet2Logging,
      // @common_info = EnableRawDataSet3Logging
      CommandPoolImpl.rqEnableRawDataSet3Logging,
      // @common_info =RemoveDevice
      CommandPoolImpl.rqRemoveDevice,
      // @common_info =SetCustomerText
      CommandPoolImpl.rqSetCustomerText,
    };


    // Property creation
    PropertyDescription[] fatherProperties = DeviceP2CallPointElem.elementTypeDescription().getPropertyList();

    // Merges father and own properties; entries 2 and 3 of propertyList ('hwSubType', 'hwType')
    // replace inherited ones rather than being added. The size is father count plus 5 minus 2,
    // e.g. 40 inherited properties give 43.
    List newPropertys = copyFeatureList (
      fatherProperties, 
      propertyList, 
      overwrittenPropertyIndexList, 
      fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length 
    );
    // The array size must equal the count given to copyFeatureList; toArray then fills it in place
    // instead of allocating a new array.
    PropertyDescription[] newPropertyList = (PropertyDescription[]) 
      newPropertys.toArray(new PropertyDescription
      [fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length ]);

    // Reference creation
    ReferenceDescription[] fatherReferences = DeviceP2CallPointElem.elementTypeDescription().getReferenceList();
    // References are the father's list followed by this element's own; this element adds none, so
    // the result equals the father's list in a new array.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // Child group creation
    ChildGroupDescription[] fatherChildGroups = DeviceP2CallPointElem.elementTypeDescription().getChildGroupList();
    // Child groups are appended after the father's, so 'sensor' follows the inherited groups;
    // childGroup_sensor (4) must equal the father's group count for the index to match the
    // position.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Assigned last, so the null check elsewhere still sees null until the description is
    // complete. The check is not synchronized; concurrent first calls may each build a
    // description, and the last assignment wins.
    elementTypeDescription = 
      elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.DEVICE_P2_EN,
        "DeviceP2CallPointFDM229Elem",
        false,
        58
    );

  }

  /**
   * Initializes the primitive property arrays and child group/reference lists of this element.
   */
  private void initArrays()
  {
    // allocate memory fo all properties and lists
    featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties    = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList    = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList     = createList(REFERENCES_COUNT);
    // Defaults are applied only after every array is allocated, because the derived initializers
    // index into them.
    initDerivedPropertiesArrays();
  }


  /**
   * Initialize derived and calculated properties arrays.
   */
  protected void initDerivedPropertiesArrays()
  {
    // The father's defaults are set first; the assignments below then override the shared slots 16
    // and 7.
    super.initDerivedPropertiesArrays();

    // Initialze all the properties with their initial values
    // property 'fd20mp1_sp1'
    featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;

    // property 'fd20mp2_0'
    featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;

    // property 'is1500mASupported'
    featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;

    // property 'hwSubType'
    featureArray.intProperties[16] = 4;

    // property 'hwType'
    featureArray.intProperties[7] = 80;

  }


  //
  // public methods
  //

  /**
   * Gets the element type description of this element.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * Returns the element type description of this element type.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if(elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /** 
   * Return a list of all super elements.
   */
  public String[] getSuperElements() {
    // A copy is returned so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


  //
  // Methods for the primitive properties
  //

  /**
   * get method (primitive property boolean) for property 'fd20mp1_sp1'
   */
  public boolean getFd20mp1_sp1()
  {
    return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
  }

  /**
   * get method (primitive property boolean) for property 'fd20mp2_0'
   */
  public boolean getFd20mp2_0()
  {
    return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
  }

  /**
   * get method (primitive property boolean) for property 'is1500mASupported'
   */
  public boolean getIs1500mASupported()
  {
    return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
  }

  //
  // Methods for the primitive writable non-byte variables
  //
  /**
   * set method for 'fd20mp1_sp1'.
   */
  public final boolean setFd20mp1_sp1(boolean  value)
   {
    synchronized(this)
    {
	     // An unchanged value neither persists nor notifies watches, and still returns true.
	     if(value !=  featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1])
	     {
	       {
	       // The field is written before persisting because storePersistentValue reads the current
	       // value through the property description; swapping the order would store the old value.
	       featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
	       // The index 41 passed here must match the feature position given for 'fd20mp1_sp1' in
	       // createElementTypeDescription.
	       if(! storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41))
	       {
	         return false;
	       }
	       }
	       notifyElementWatches();
	     }
	    return true;
      }
  }

  /**
   * set method for 'fd20mp2_0'.
   */
  public final boolean setFd20mp2_0(boolean  value)
   {
    synchronized(this)
    {
	     if(value !=  featureArray.booleanProperties[BOOLEAN_fd20mp2_0])
	     {
	       {
	       // The setter returns before notifyElementWatches when storePersistentValue fails, so
	       // watchers are not told of the new value although the field has already changed;
	       // callers see false and the in-memory value stays updated.
	       featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
	       // The index 42 passed here must match the feature position given for 'fd20mp2_0' in
	       // createElementTypeDescription.
	       if(! storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42))
	       {
	         return false;
	       }
	       }
	       notifyElementWatches();
	     }
	    return true;
      }
  }

  /**
   * set method for 'is1500mASupported'.
   */
  public final boolean setIs1500mASupported(boolean  value)
   {
    synchronized(this)
    {
	     if(value !=  featureArray.booleanProperties[BOOLEAN_is1500mASupported])
	     {
	       {
	       featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
	       // The property list index passed here must match the feature position given when this
	       // property was described; the description of 'is1500mASupported' uses 45.
	       if(! storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43))
	       {
	         return false;
	       }
	       }
	       notifyElementWatches();
	     }
	    return true;
      }
  }

  //
  // Child Group Related Methods
  //

  // *************************
  // Accessor Methods 
  // *************************

  
  /**
   * get method children element for childGroup 'sensor'
   */
  public ChannelPhysSensorP2ManualWiredElem getSensor()
  {
    // The group allows exactly one child, so getSingle is used.
    return (ChannelPhysSensorP2ManualWiredElem) featureArray.childGroupList.getSingle(childGroup_sensor);
  }
  
  /**
   * Adds child to childGroup sensor.
   * @return insertion Position on success.
   */
  public int addToSensor(ChannelPhysSensorP2ManualWiredElem child)
    throws ClassCastException, 
           IllegalArgumentException, 
           NotInConfigurationModeException
  {
    // The child group description enforces the limits (min 1, max 1, component) and the
    // configuration-mode check.
    return addChild(child, elementTypeDescription().getChildGroupDescription
        (childGroup_sensor));
  }                  
  /**
   * Removes child from childGroup sensor.
   * @return removal Position on success.
   */
  public int removeFromSensor(ChannelPhysSensorP2ManualWiredElem child)
    throws ClassCastException, 
           IllegalArgumentException, 
           NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription
		(childGroup_sensor));
  }  
  /**
   * Turns a missing class into NoClassDefFoundError, an Error, so static setup code needs no
   * checked-exception handling.
   */
  static Class loadClass(String className)
  {
    try 
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
  //
  // Interface for commands
  //

  public static interface Commands
      extends AutoConfigurationInterface.Commands,
              DeviceP2CallPointElem.Commands,
              FixPointP2Interface.Commands,
              MaxCurrentCapabilityInterface.Commands,
              SintesoVersionInterface.Commands
  {
    // all commands defined in the upper interfaces
  }
}
