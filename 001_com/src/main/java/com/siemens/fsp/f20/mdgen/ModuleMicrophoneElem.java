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
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class ModuleMicrophoneElem extends ModuleElem implements
    QbusInterface ,
    CANBusModuleInterface ,
    FirmwareUpdateVoiceInterface 
    {

  // ------------------------------------------------
  // Index Constants used for the internal arrays for properties 
  // ------------------------------------------------
  
  /**
   * Defines the number of Persistent-Properties of datatype int.
   */
  private static final int INT_PROPERTIES_COUNT = 14;
  
  /**
   * Int slots 0 to 9 belong to ancestors. This class adds slots 10 to 13, so INT_PROPERTIES_COUNT
   * is 14. A new int property needs slot 14 and a larger count.
   */
  protected static final int INT_hwAddress = 10;
  protected static final int INT_hwCategory = 11;
  protected static final int INT_hwType = 12;
  protected static final int INT_hwVersion = 13;
  
  /**
   * Defines the number of Persistent-Properties of datatype long.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  
  
  /**
   * Defines the number of Persistent-Properties of datatype boolean.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  
  
  /**
   * Defines the number of Persistent-Properties of datatype Object.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 14;
  
  /**
   * Object slots 0 to 10 belong to ancestors. The slots from 11 to 13 belong to this class, which
   * is why OBJECT_PROPERTIES_COUNT is 14.
   */
  protected static final int OBJECT_fwVersion = 11;
  
  protected static final int OBJECT_hwName = 12;
  protected static final int OBJECT_proxy = 13;
  
  // ------------------------------------------------
  // Index Constants used for the internal arrays for child groups and references
  // ------------------------------------------------


  /**
   * Defines the number of Child-Groups.
   */
  private final static int CHILD_GROUPS_COUNT = 12;

  /**
   * The child group indices continue after the parent's groups. The six groups of this class take
   * 6 to 11, so CHILD_GROUPS_COUNT is 12. These values must match each "code" passed in
   * createElementTypeDescription and each getSingle or getChildGroupDescription index.
   */
  protected static final int childGroup_incidentFault = 6;
  
  protected static final int childGroup_incidentFaultAddressCollision = 7;
  
  protected static final int childGroup_incidentFaultChecksumError = 8;
  
  protected static final int childGroup_incidentFWUpdateInProgress = 9;
  
  protected static final int childGroup_incidentIncompatibleFirmware = 10;
  
  protected static final int childGroup_microphone = 11;
  
  
  // ----------------------------------------------------------
  // internal constants
  // ----------------------------------------------------------
  
  /**
   * The Meta-Information of all Classes this class is inherited from.
   */
  private static final String[] superElements = { "ModuleMicrophoneElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CANBusModuleInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FirmwareUpdateVoiceInterface", "FirmwareVersionInterface", "ModuleElem", "ModuleInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface" };


  // ----------------------------------------------------------
  // internal variables
  // ----------------------------------------------------------
  
  /**
   * ElementTypeDescription of this ElemType.
   */
  private static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription = null;

  // ------------------------------------------------
  // Constructors
  // ------------------------------------------------
  
  /**
   * Initialize ModuleMicrophoneElem.
   *
   * @param dsElementInitializerObject
   * object containing the references of the element.
   */
  protected ModuleMicrophoneElem(
      DsElementInitializerObject dsElementInitializerObject) {
    
    super(dsElementInitializerObject);
    
    // The type description is static and shared by all instances. It is built only while it is
    // still null, so it is built once unless building it throws.
    if (elementTypeDescription == null) {
      
      // If this throws, the field stays null, and the next construction or
      // elementTypeDescription() call tries again.
      createElementTypeDescription();
    }

  }

  /**
   * Constructor, is used for the creation of an element from a set of properties and references.
   * 
   * @param propertiesAndReferences
   *          map with properties and references for this element
   * @throws QuickletException
   */
  public ModuleMicrophoneElem(Map propertiesAndReferences) throws QuickletException {
    
    // Delegates to the protected constructor, which runs the superclass setup and builds the
    // shared type description on first use. That must happen before initArrays, because the arrays
    // are filled per instance afterwards.
    this(dsElementInitializerObject);
    
    initArrays();
    
    setFields( propertiesAndReferences);
        
  }

  /**
   * Constructor creating the element from encoded data.
   * 
   * @param buffer
   *          byte buffer containing the information
   * @throws QuickletException
   */
  public ModuleMicrophoneElem(DecodeData buffer) throws QuickletException {
    
    this(dsElementInitializerObject);
    
    initArrays();
    
    decode(buffer);
    
  }

  /**
   * Constructor.
   * @throws QuickletException
   */
  public ModuleMicrophoneElem() throws QuickletException {
    
    this(dsElementInitializerObject);
    
    initArrays();
    
  }

  // ------------------------------------------------
  // Methods
  // ------------------------------------------------
  
  

  private static void createElementTypeDescription() {
   
    
    PropertyDescription[] propertyList;
    ReferenceDescription[] referenceList;
    ChildGroupDescription[] childGroupList;

    // -------------------
    // Properties
    // -------------------
    int[] overwrittenPropertyIndexList = {0};
    
    // The seven entries are the one override at index 0 plus the six own properties. The array
    // length must equal the number of assignments below, or a null entry ends up in the merged
    // list.
    propertyList = new PropertyDescription[7];

    try {

    propertyList[0] =    
      elementServices.createPropertyDescription( 
                       "address"  , // String name,
                        ElementPropertyType.INT, // is an int
                        FeatureCategory.CONFIG, 
                        false, //boolean isOnlineRetrievable, 
                        true, //boolean isVirtual, 
                        1, //  minVal, 
                        1, // maxVal, 
                        false, // isNullable, 
                        0, // objectPos, 
                        27, // code, 
                          int.class,
                          elementServices.getFeatureCodecInt() ,
                        null);
    
    // The default version "0.0.0" is the initial object value for this property.
    propertyList[1] =    
      elementServices.createPropertyDescription( 
                       "fwVersion"  , // String name,
                        ElementPropertyType.VERSION, // is an Object
                        FeatureCategory.CONFIG, 
                        false, //boolean isOnlineRetrievable, 
                        true, //boolean isVirtual, 
                        1, //  minVal, 
                        1, // maxVal, 
                        false, // isNullable, 
                        11, // objectPos, 
                        28, // code, 
                        versionClass == null ? 
                                versionClass = loadClass("com.siemens.fsp.epos.tl.Version")
                                : versionClass, 
                                elementServices.getFeatureCodecVersion() ,
                            TypeLibrary.createVersion("0.0.0"));
    
    propertyList[2] =    
      elementServices.createPropertyDescription( 
                       "hwAddress"  , // String name,
                        ElementPropertyType.INT, // is an int
                        FeatureCategory.CONFIG, 
                        false, //boolean isOnlineRetrievable, 
                        true, //boolean isVirtual, 
                        1, //  minVal, 
                        1, // maxVal, 
                        false, // isNullable, 
                        INT_hwAddress, // objectPos, 
                        29, // code, 
                          int.class,
                          elementServices.getFeatureCodecInt() ,
                        null);
    
    propertyList[3] =    
      elementServices.createPropertyDescription( 
                       "hwCategory"  , // String name,
                        ElementPropertyType.INT, // is an int
                        FeatureCategory.CONFIG, 
                        false, //boolean isOnlineRetrievable, 
                        true, //boolean isVirtual, 
                        1, //  minVal, 
                        1, // maxVal, 
                        false, // isNullable, 
                        INT_hwCategory, // objectPos, 
                        30, // code, 
                          int.class,
                          elementServices.getFeatureCodecInt() ,
                        null);
    
    propertyList[4] =    
      elementServices.createPropertyDescription( 
                       "hwName"  , // String name,
                        ElementPropertyType.STRING, // is an Object
                        FeatureCategory.CONFIG, 
                        false, //boolean isOnlineRetrievable, 
                        true, //boolean isVirtual, 
                        1, //  minVal, 
                        1, // maxVal, 
                        false, // isNullable, 
                        OBJECT_hwName, // objectPos, 
                        31, // code, 
                        stringClass == null ? 
                                stringClass = loadClass("java.lang.String")
                                : stringClass, 
                                elementServices.getFeatureCodecString() ,
                            "");
    
    propertyList[5] =    
      elementServices.createPropertyDescription( 
                       "hwType"  , // String name,
                        ElementPropertyType.INT, // is an int
                        FeatureCategory.CONFIG, 
                        false, //boolean isOnlineRetrievable, 
                        true, //boolean isVirtual, 
                        1, //  minVal, 
                        1, // maxVal, 
                        false, // isNullable, 
                        INT_hwType, // objectPos, 
                        32, // code, 
                          int.class,
                          elementServices.getFeatureCodecInt() ,
                        null);
    
    propertyList[6] =    
      elementServices.createPropertyDescription( 
                       "hwVersion"  , // String name,
                        ElementPropertyType.INT, // is an int
                        FeatureCategory.CONFIG, 
                        false, //boolean isOnlineRetrievable, 
                        true, //boolean isVirtual, 
                        1, //  minVal, 
                        1, // maxVal, 
                        false, // isNullable, 
                        INT_hwVersion, // objectPos, 
                        33, // code, 
                          int.class,
                          elementServices.getFeatureCodecInt() ,
                        null);
    } catch (RuntimeException e) {
      // A RuntimeException from any property description is logged and then rethrown with the
      // built message. The whole static build is aborted, and elementTypeDescription is left
      // unassigned.
      String msg =
        AbstractDsElement
            .getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] {"ModuleMicrophoneElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "ModuleMicrophoneElem", "static()", msg
          .toString());
      throw new RuntimeException(msg);
    }
    
    // -------------------
    // References
    // -------------------
    referenceList = new ReferenceDescription[0];


    // -------------------
    // Tree Structur
    // -------------------
    childGroupList = new ChildGroupDescription[6];
        
    childGroupList[0] = elementServices.createChildGroupDescription( 
                         "incidentFault"  , // String name,
                         FeatureCategory.CONFIG, 
                         "IncidentFaultElem", // String childType
                         true, // boolean mandatory
                         1, // minOccurs
                         1, // maxOccurs
                         false, // boolean unindexed
                        6, // int code
                        40, // int id
                        dsElementClass == null ? 
                                dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
                                : dsElementClass ,
                         elementServices.getFeatureCodecChildGroup()); //FeatureCodecChildGroup codec)
            
    childGroupList[1] = elementServices.createChildGroupDescription( 
                         "incidentFaultAddressCollision"  , // String name,
                         FeatureCategory.CONFIG, 
                         "IncidentFaultAddressCollisionElem", // String childType
                         true, // boolean mandatory
                         1, // minOccurs
                         1, // maxOccurs
                         false, // boolean unindexed
                        7, // int code
                        41, // int id
                        dsElementClass == null ? 
                                dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
                                : dsElementClass ,
                         elementServices.getFeatureCodecChildGroup()); //FeatureCodecChildGroup codec)
            
    childGroupList[2] = elementServices.createChildGroupDescription( 
                         "incidentFaultChecksumError"  , // String name,
                         FeatureCategory.CONFIG, 
                         "IncidentFaultChecksumErrorElem", // String childType
                         true, // boolean mandatory
                         1, // minOccurs
                         1, // maxOccurs
                         false, // boolean unindexed
                        8, // int code
                        42, // int id
                        dsElementClass == null ? 
                                dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
                                : dsElementClass ,
                         elementServices.getFeatureCodecChildGroup()); //FeatureCodecChildGroup codec)
            
    childGroupList[3] = elementServices.createChildGroupDescription( 
                         "incidentFWUpdateInProgress"  , // String name,
                         FeatureCategory.CONFIG, 
                         "IncidentFaultFWUpdateInProgressElem", // String childType
                         true, // boolean mandatory
                         1, // minOccurs
                         1, // maxOccurs
                         false, // boolean unindexed
                        9, // int code
                        43, // int id
                        dsElementClass == null ? 
                                dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
                                : dsElementClass ,
                         elementServices.getFeatureCodecChildGroup()); //FeatureCodecChildGroup codec)
            
    childGroupList[4] = elementServices.createChildGroupDescription( 
                         "incidentIncompatibleFirmware"  , // String name,
                         FeatureCategory.CONFIG, 
                         "IncidentFaultFirmwareIncompatibleElem", // String childType
                         true, // boolean mandatory
                         1, // minOccurs
                         1, // maxOccurs
                         false, // boolean unindexed
                        10, // int code
                        44, // int id
                        dsElementClass == null ? 
                                dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
                                : dsElementClass ,
                         elementServices.getFeatureCodecChildGroup()); //FeatureCodecChildGroup codec)
            
    childGroupList[5] = elementServices.createChildGroupDescription( 
                         "microphone"  , // String name,
                         FeatureCategory.CONFIG, 
                         "ChannelPhysMicrophoneElem", // String childType
                         true, // boolean mandatory
                         1, // minOccurs
                         1, // maxOccurs
                         false, // boolean unindexed
                        11, // int code
                        45, // int id
                        dsElementClass == null ? 
                                dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
                                : dsElementClass ,
                         elementServices.getFeatureCodecChildGroup()); //FeatureCodecChildGroup codec)
            
    // --------------------
    // Commands
    // --------------------  
    
    CommandInfo[] commandInfos = new CommandInfo[]{
      CommandPoolImpl.rqReportHwVersion, CommandPoolImpl.rqReportSwVersion, CommandPoolImpl.rqResetModule,CommandPoolImpl.rqSetCustomerText,CommandPoolImpl.rqUpdateIncompatibleFirmware
    };
    

    //-------------------------------------------------
    //generating the ElementTypeDescription, only one time
        
    
    PropertyDescription[] fatherProperties =
      ModuleElem.elementTypeDescription().getPropertyList();
    // The expected size passed here and the array size below must use the same formula. If
    // propertyList or overwrittenPropertyIndexList grows, both follow automatically.
    List newPropertys = AbstractDsElement.copyFeatureList(
        fatherProperties, propertyList,
        overwrittenPropertyIndexList,
        fatherProperties.length + propertyList.length
            - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList =
      (PropertyDescription[])newPropertys.toArray(
            new PropertyDescription[ fatherProperties.length + propertyList.length
            - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences =
      ModuleElem.elementTypeDescription().getReferenceList();
    // This class declares no references, so the merged reference list is a copy of the parent's.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length
       + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, 
     fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, 
     fatherReferences.length, referenceList.length);
    
    ChildGroupDescription[] fatherChildGroups =
      ModuleElem.elementTypeDescription().getChildGroupList();
    // The parent's child groups come first and this class's groups follow. A group's position here
    // therefore equals its index constant only while the parent has exactly six groups.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length
       + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
     fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
     fatherChildGroups.length, childGroupList.length);


    
    // This is the single place where the merged lists become the shared description. It is reached
    // only when no exception was thrown above.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                                newPropertyList, // PropertyDescription[] propertyList,
                                 newReferenceList,  // ReferenceDescription[] references,
                                 newChildGroupList,
                                 commandInfos,
                                 Discipline.FIRE,
                                 ElementCategory.MODULE,
                                    "ModuleMicrophoneElem", 
                                 false,
                                 48);

  }
  
  
  // ------------------------------------------------
  // Initialization
  // ------------------------------------------------

  /**
   * Initializes the Property-Arrays, the Child-Groups and the References.
   */
  private void initArrays() {
    
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    
    // The list is sized for all twelve groups, the inherited ones as well as this class's own.
    featureArray.childGroupList = createList( CHILD_GROUPS_COUNT);

    // This must come after the arrays are allocated, because it writes defaults into them.
    initDerivedPropertiesArrays();
  }

  /**
   * Initializes the internal Property Arrays with default Values.
   * 
   * Be careful calling this Method, because it supports only these inherited Properties
   * of Persistent which values are overwritten in ValueArrays of the DsElementGen of the 
   * "this" element. If you want all inherited properties to be iniitalized you need to
   * call the concrete initializers of your ancestors.
   */
  protected void initDerivedPropertiesArrays() {
            
    // The parent defaults must be written first, so that the values of this class win for any slot
    // both of them set.
    super.initDerivedPropertiesArrays();
    
    featureArray.intProperties[INT_hwAddress] =  0  ;
    featureArray.intProperties[INT_hwCategory] =  25  ;
    featureArray.intProperties[INT_hwType] =  12  ;
    featureArray.intProperties[INT_hwVersion] =  0  ;
    
    // Default value for the inherited int slot 0, which the "address" description (objectPos 0)
    // overrides for this type. The super call above runs first, so this value replaces the
    // parent's default.
    featureArray.intProperties[0] =  201  ;
    

  }

  
  
  /**
   * This returns the static field without building it. It is non-null only once a constructor or
   * elementTypeDescription() has built it successfully.
   */
  public ElementTypeDescription getElementTypeDescription() {
    
    return elementTypeDescription;
    
  }
  
  /**
   * This is the lazy accessor used by the add and remove methods. It builds the description if no
   * instance has done so yet.
   */
  public static ElementTypeDescription elementTypeDescription() {
    
    if(elementTypeDescription == null) {
      
      createElementTypeDescription();
      
    } 
    
    return elementTypeDescription;
    
  }
  
  //**************************************
  // implements DsElement
  //**************************************
  
  public String[] getSuperElements() {
    
    /*
     * copy fixed array to prevent the user from changing
     * the internal array.
     */
    
    final String[] arrayToReturn = new String[superElements.length];
    // The caller gets a copy, so changes to the returned array do not reach the shared
    // superElements table.
    System.arraycopy(superElements, 0, arrayToReturn, 0, 
        superElements.length);
    return arrayToReturn;
  }

  
  //**************************************
  // getter for the properties
  //**************************************
  
  /* ********** public access [retrieve] to the properties ********** */
  
  public com.siemens.fsp.epos.tl.Version getFwVersion(){
    
    return (com.siemens.fsp.epos.tl.Version)featureArray.objectProperties[OBJECT_fwVersion];
  }
  
  public int getHwAddress(){
    
    return featureArray.intProperties[INT_hwAddress];
  }
  
  
  public int getHwCategory(){
    
    return featureArray.intProperties[INT_hwCategory];
  }
  
  
  public String getHwName(){
    
    return (String)featureArray.objectProperties[OBJECT_hwName];
  }
  
  
  public int getHwType(){
    
    return featureArray.intProperties[INT_hwType];
  }
  
  
  public int getHwVersion(){
    
    return featureArray.intProperties[INT_hwVersion];
  }
  
  
  public java.lang.Object getProxy(){
    
    return featureArray.objectProperties[OBJECT_proxy];
  }
  
  
  
  
  //**************************************
  // setter for the properties
  //**************************************
    
  /* ********** public access [notify] to the properties ********** */
      
  
  public final boolean setFwVersion(com.siemens.fsp.epos.tl.Version value) {
    
    // The compare, the assignment, the store and the notify happen under the element's lock, so
    // concurrent setters on one instance are serialized.
    synchronized(this) {
            
      // An equal value returns true without storing or notifying, so repeated sets of the same
      // value cause no writes. A null argument throws NullPointerException here, because equals is
      // called on the argument.
      if (value.equals(featureArray.objectProperties[OBJECT_fwVersion])) {
        return true;
      }
      
      // The in-memory value is replaced before the store. If the store fails, the method returns
      // false with the new value kept and no watches notified.
      featureArray.objectProperties[OBJECT_fwVersion] = value;
       
          
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[ 27], 27)) {
        return false;
      } 
            
      
      notifyElementWatches();
    
    }
    
    return true;
    
  } // setFwVersion(com.siemens.fsp.epos.tl.Version)
  
  
  public final boolean setHwAddress(int value) {
    
    synchronized(this) {
            
      // An unchanged value returns true at once, with no store and no notification.
      if (value == featureArray.intProperties[INT_hwAddress]) {
        return true;
      }
      
      // The field is written before persistence. A false return from the store leaves the new
      // value in place but unannounced.
      featureArray.intProperties[INT_hwAddress] = value;
       
          
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[ 28], 28)) {
        return false;
      } 
            
      
      notifyElementWatches();
    
    }
    
    return true;
    
  } // setHwAddress(int)
  
  
  public final boolean setHwCategory(int value) {
    
    synchronized(this) {
            
      if (value == featureArray.intProperties[INT_hwCategory]) {
        return true;
      }
      
      featureArray.intProperties[INT_hwCategory] = value;
       
          
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[ 29], 29)) {
        return false;
      } 
            
      
      notifyElementWatches();
    
    }
    
    return true;
    
  } // setHwCategory(int)
  
  
  public final boolean setHwName(String value) {
    
    synchronized(this) {
            
      // A null name throws NullPointerException, because equals is called on the argument.
      if (value.equals(featureArray.objectProperties[OBJECT_hwName])) {
        return true;
      }
      
      featureArray.objectProperties[OBJECT_hwName] = value;
       
          
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[ 30], 30)) {
        return false;
      } 
            
      
      notifyElementWatches();
    
    }
    
    return true;
    
  } // setHwName(String)
  
  
  public final boolean setHwType(int value) {
    
    synchronized(this) {
            
      if (value == featureArray.intProperties[INT_hwType]) {
        return true;
      }
      
      featureArray.intProperties[INT_hwType] = value;
       
          
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[ 31], 31)) {
        return false;
      } 
            
      
      notifyElementWatches();
    
    }
    
    return true;
    
  } // setHwType(int)
  
  
  public final boolean setHwVersion(int value) {
    
    synchronized(this) {
            
      if (value == featureArray.intProperties[INT_hwVersion]) {
        return true;
      }
      
      featureArray.intProperties[INT_hwVersion] = value;
       
          
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[ 32], 32)) {
        return false;
      } 
            
      
      notifyElementWatches();
    
    }
    
    return true;
    
  } // setHwVersion(int)
  
  
  /**
   * Setter method for the property "proxy".
   * This setter method notifies all registered ElementWatches, but doesn't write the 
   * value in the persistent storage.
   * 
   * @param value The new value for the property "proxy"
   * 
   * @return always true
   */
  public final boolean setProxy(java.lang.Object value) {
    
       
    synchronized(this) {
            
      // This compares references, not equals. An equal but distinct object is still assigned and
      // notified.
      if (value == featureArray.objectProperties[OBJECT_proxy]) {
        return true;
      }
      
      // The proxy is only held in memory. It is never passed to storePersistentValue.
      featureArray.objectProperties[OBJECT_proxy] = value;
       
      
      notifyElementWatches();
    
    }
    
    return true;
    
  } // setProxy(java.lang.Object)
  
  

  // ---------------------------------------------------------------
  // public access [get] to the child elements
  // ---------------------------------------------------------------
  
  /**
   * Gets the child element "incidentFault".
   * 
   * @return the IncidentFaultElem
   */
  public com.siemens.fsp.f20.mdgen.IncidentFaultElem getIncidentFault() {

      // Index 6 is childGroup_incidentFault. The cast fails with ClassCastException if the slot
      // holds another type.
      return (com.siemens.fsp.f20.mdgen.IncidentFaultElem)featureArray.childGroupList.getSingle(childGroup_incidentFault);

    } // end of getIncidentFault()

  
  /**
   * Gets the child element "incidentFaultAddressCollision".
   * 
   * @return the IncidentFaultAddressCollisionElem
   */
  public com.siemens.fsp.f20.mdgen.IncidentFaultAddressCollisionElem getIncidentFaultAddressCollision() {

      return (com.siemens.fsp.f20.mdgen.IncidentFaultAddressCollisionElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultAddressCollision);

    } // end of getIncidentFaultAddressCollision()

  
  /**
   * Gets the child element "incidentFaultChecksumError".
   * 
   * @return the IncidentFaultChecksumErrorElem
   */
  public com.siemens.fsp.f20.mdgen.IncidentFaultChecksumErrorElem getIncidentFaultChecksumError() {

      return (com.siemens.fsp.f20.mdgen.IncidentFaultChecksumErrorElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultChecksumError);

    } // end of getIncidentFaultChecksumError()

  
  /**
   * Gets the child element "incidentFWUpdateInProgress".
   * 
   * @return the IncidentFaultFWUpdateInProgressElem
   */
  public com.siemens.fsp.f20.mdgen.IncidentFaultFWUpdateInProgressElem getIncidentFWUpdateInProgress() {

      return (com.siemens.fsp.f20.mdgen.IncidentFaultFWUpdateInProgressElem)featureArray.childGroupList.getSingle(childGroup_incidentFWUpdateInProgress);

    } // end of getIncidentFWUpdateInProgress()

  
  /**
   * Gets the child element "incidentIncompatibleFirmware".
   * 
   * @return the IncidentFaultFirmwareIncompatibleElem
   */
  public com.siemens.fsp.f20.mdgen.IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() {

      return (com.siemens.fsp.f20.mdgen.IncidentFaultFirmwareIncompatibleElem)featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware);

    } // end of getIncidentIncompatibleFirmware()

  
  /**
   * Gets the child element "microphone".
   * 
   * @return the ChannelPhysMicrophoneElem
   */
  public com.siemens.fsp.f20.mdgen.ChannelPhysMicrophoneElem getMicrophone() {

      // Index 11 is childGroup_microphone.
      return (com.siemens.fsp.f20.mdgen.ChannelPhysMicrophoneElem)featureArray.childGroupList.getSingle(childGroup_microphone);

    } // end of getMicrophone()

  

  // ---------------------------------------------------------------
  // public access [add / remove] for ChildElement 
  // ---------------------------------------------------------------




  /**
   * Adds the object "child" to the child group "incidentFault".
   * 
   * @param child
   *          the child to be added
   * @return the result of addChild
   */
  public int addToIncidentFault( com.siemens.fsp.f20.mdgen.IncidentFaultElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    // The description at index 6 is the "incidentFault" group, declared mandatory with exactly one
    // occurrence. addChild applies those limits.
    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));

  }




  /**
   * Removes the object "child" from the child group "incidentFault".
   * 
   * @param child
   *          the child to be removed
   * @return the result of removeChild
   */
  public int removeFromIncidentFault( com.siemens.fsp.f20.mdgen.IncidentFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    // Removal goes through the same group description as addChild, index 6.
    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));

  }




  /**
   * Adds the object "child" to the child group "incidentFaultAddressCollision".
   * 
   * @param child
   *          the child to be added
   * @return the result of addChild
   */
  public int addToIncidentFaultAddressCollision( com.siemens.fsp.f20.mdgen.IncidentFaultAddressCollisionElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAddressCollision));

  }




  /**
   * Removes the object "child" from the child group "incidentFaultAddressCollision".
   * 
   * @param child
   *          the child to be removed
   * @return the result of removeChild
   */
  public int removeFromIncidentFaultAddressCollision( com.siemens.fsp.f20.mdgen.IncidentFaultAddressCollisionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAddressCollision));

  }




  /**
   * Adds the object "child" to the child group "incidentFaultChecksumError".
   * 
   * @param child
   *          the child to be added
   * @return the result of addChild
   */
  public int addToIncidentFaultChecksumError( com.siemens.fsp.f20.mdgen.IncidentFaultChecksumErrorElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultChecksumError));

  }




  /**
   * Removes the object "child" from the child group "incidentFaultChecksumError".
   * 
   * @param child
   *          the child to be removed
   * @return the result of removeChild
   */
  public int removeFromIncidentFaultChecksumError( com.siemens.fsp.f20.mdgen.IncidentFaultChecksumErrorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultChecksumError));

  }




  /**
   * Adds the object "child" to the child group "incidentFWUpdateInProgress".
   * 
   * @param child
   *          the child to be added
   * @return the result of addChild
   */
  public int addToIncidentFWUpdateInProgress( com.siemens.fsp.f20.mdgen.IncidentFaultFWUpdateInProgressElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFWUpdateInProgress));

  }




  /**
   * Removes the object "child" from the child group "incidentFWUpdateInProgress".
   * 
   * @param child
   *          the child to be removed
   * @return the result of removeChild
   */
  public int removeFromIncidentFWUpdateInProgress( com.siemens.fsp.f20.mdgen.IncidentFaultFWUpdateInProgressElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFWUpdateInProgress));

  }




  /**
   * Adds the object "child" to the child group "incidentIncompatibleFirmware".
   * 
   * @param child
   *          the child to be added
   * @return the result of addChild
   */
  public int addToIncidentIncompatibleFirmware( com.siemens.fsp.f20.mdgen.IncidentFaultFirmwareIncompatibleElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));

  }




  /**
   * Removes the object "child" from the child group "incidentIncompatibleFirmware".
   * 
   * @param child
   *          the child to be removed
   * @return the result of removeChild
   */
  public int removeFromIncidentIncompatibleFirmware( com.siemens.fsp.f20.mdgen.IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));

  }




  /**
   * Adds the object "child" to the child group "microphone".
   * 
   * @param child
   *          the child to be added
   * @return the result of addChild
   */
  public int addToMicrophone( com.siemens.fsp.f20.mdgen.ChannelPhysMicrophoneElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    // Index 11 selects the "microphone" group with childType ChannelPhysMicrophoneElem.
    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_microphone));

  }




  /**
   * Removes the object "child" from the child group "microphone".
   * 
   * @param child
   *          the child to be removed
   * @return the result of removeChild
   */
  public int removeFromMicrophone( com.siemens.fsp.f20.mdgen.ChannelPhysMicrophoneElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_microphone));

  }







  /**
   * This resolves a class by name for the property and child group descriptions.
   */
  static Class loadClass(String className) {
     try {
        return Class.forName(className);
     }
     catch(ClassNotFoundException ex) {
        // A missing class becomes an Error instead of a checked exception, so the static build can
        // call this method without declaring ClassNotFoundException.
        throw new NoClassDefFoundError(ex.getMessage());
     }

  }

  /**
   *
   * This interface joins all Command interfaces which are implemented by
   * this interface.
   */
  public interface Commands extends 
    CANBusModuleInterface.Commands,
    FirmwareUpdateVoiceInterface.Commands,
    ModuleElem.Commands,
    QbusInterface.Commands
   {
    /**
     * This re-exports the reset command, which also appears in commandInfos as rqResetModule.
     */
    Command RQRESETMODULE = Command.RQRESETMODULE;

  }


/**
 * These caches are filled on demand inside createElementTypeDescription by the "== null ?
 * loadClass : cached" expressions.
 */
static Class versionClass;
static Class stringClass;
static Class dsElementClass;

}
