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
 * Element type for this sounder device. It extends its parent with an audio library id, a 1500 mA
 * capability flag, a minimal line voltage and a single beaconvoice child. Its type description is
 * the parent's description merged with these additions.
 */
public class DeviceP2LoopSounderWithoutExtAiFDS227WRCElem extends DeviceP2LoopSounderWithoutExtAiElem implements DiagnosticLoadDeviceInterface, CustomAudioLibraryIdInterface, FixPointP2Interface, MaxCurrentCapabilityInterface {

  // variable declarations

  /**
   * Interface for commands of this element class.
   *
   */
  public static interface Commands extends 
    CustomAudioLibraryIdInterface.Commands,
    DeviceP2LoopSounderWithoutExtAiElem.Commands,
    DiagnosticLoadDeviceInterface.Commands,
    FixPointP2Interface.Commands,
    MaxCurrentCapabilityInterface.Commands {
  }

  /**
   * Number of int properties including super classes.
   */
  private static final int INT_PROPERTIES_COUNT = 22;

  /**
   * Index of property customAudioLibraryId in internal arrays.
   */
  protected static final int INT_customAudioLibraryId = 20;

  /**
   * Index of property voltageLineMinimal in internal arrays.
   */
  protected static final int INT_voltageLineMinimal = 21;

  /**
   * Number of long properties including super classes.
   */
  private static final int LONG_PROPERTIES_COUNT = 5;

  /**
   * Number of boolean properties including super classes.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 7;

  /**
   * Index of property is1500mASupported in internal arrays.
   */
  protected static final int BOOLEAN_is1500mASupported = 6;

  /**
   * Number of byte properties including super classes.
   */
  private static final int BYTE_PROPERTIES_COUNT = 1;

  /**
   * Number of object properties including super classes.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 13;

  /**
   * Number of child groups including super classes.
   */
  private static final int CHILD_GROUPS_COUNT = 5;

  /**
   * Index of childgroup beaconvoice in internal arrays.
   */
  protected static final int childGroup_beaconvoice = 4;

  /**
   * Number of references including super classes.
   */
  private static final int REFERENCES_COUNT = 1;

  /**
   * Names of super elements which are complete and extended.
   */
  private static final String[] superElements = {
    "DeviceP2LoopSounderWithoutExtAiFDS227WRCElem",
    "ApplicationObjectInterface",
    "AudioLibraryIdInterface",
    "AutoConfigurationInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface",
    "CustomAudioLibraryIdInterface",
    "CustomerTextDerivableInterface",
    "DeviceElem",
    "DeviceInterface",
    "DeviceP2Elem",
    "DeviceP2LoopSounderElem",
    "DeviceP2LoopSounderWithoutExtAiElem",
    "DiagnosticLoadDeviceInterface",
    "EposElement",
    "ExchangeDateInterface",
    "FC20Element",
    "FixPointP2Interface",
    "MaxCurrentCapabilityInterface",
    "PairedDeviceInterface",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferenceableInterface",
    "SintesoVersionInterface"};


  /**
   * Instance of an element type description for this element class.
   * It has to be created with {@link #createElementTypeDescription()}
   * to be fully initialized.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Caches the Class looked up for the child group's implementation class, so the lookup by name
   * happens only while it is still null.
   */
  static Class dsElementClass;

 
 

  /**
   * Constructor for a element. Constructor after {@link #createElementTypeDescription} is called.
   */
  protected DeviceP2LoopSounderWithoutExtAiFDS227WRCElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    // The super constructor has already run at this point. The shared description is built lazily
    // on the first instance and reused by all later ones.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
 

  /**
   * Constructor for decoding
   * @param propertiesAndReferences  an arry with the properties and references of this elements.
   * @throws QuickletException should not happen
   */
  public DeviceP2LoopSounderWithoutExtAiFDS227WRCElem(Map propertiesAndReferences) throws QuickletException {
    // Constructor initializing the element with Property values and References from the Map parameter
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must exist before setFields writes values into them, and they are sized for this
    // class rather than the parent.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Constructor for decoding
   * @param buffer   A buffer containing the encoded values of the elements properties
   *   and references
   * @throws QuickletException should not happen
   */
  public DeviceP2LoopSounderWithoutExtAiFDS227WRCElem(DecodeData buffer) throws QuickletException {
    // Constructor initializing the element by decoding it from the DecodeData parameter
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must be allocated before decode fills them from the buffer.
    initArrays();
    decode(buffer);
  }

  /**
   * Constructor used to create the element without any properties set.
   * Will be called from the runtime tool, together with the method
   * {@link com.siemens.fsp.epos.ds.DsElementInternal#setFields(Map)}.
   * @throws QuickletException should not happen
   */
  public DeviceP2LoopSounderWithoutExtAiFDS227WRCElem() throws QuickletException {
    // Constructor with FastACT instantiation
    this(AbstractDsElement.dsElementInitializerObject);
    // Without this call every feature array would be left unallocated for this class's sizes.
    initArrays();
  }
 

  /**
   * Static method for creating the element type description only once
   */
  private static void createElementTypeDescription() {
    // create property and reference list of this element class
    int[] overwrittenPropertyIndexList = {1,2,};
    // Five descriptions: customAudioLibraryId, is1500mASupported and voltageLineMinimal are new
    // here, while hwSubType and hwType redefine inherited properties with their existing array
    // slots 16 and 7.
    PropertyDescription[] propertyList = new PropertyDescription[5];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

    try { // all elementServices can throw RuntimeException objects

      propertyList[0]=AbstractDsElement.elementServices.createPropertyDescription("customAudioLibraryId", ElementPropertyType.INT,
                          FeatureCategory.CONFIG, /*isPersistent*/ false, /*isParameter*/ true, /*minCount*/ 1, /*maxCount*/ 1, /*isSigned*/false,
                          INT_customAudioLibraryId, /*ordinal*/ 43, /*implClass*/ int.class,
                          AbstractDsElement.elementServices.getFeatureCodecInt(),
                          null); // subtypeValues

      propertyList[1]=AbstractDsElement.elementServices.createPropertyDescription("hwSubType", ElementPropertyType.INT,
                          FeatureCategory.CONFIG, /*isPersistent*/ false, /*isParameter*/ true, /*minCount*/ 1, /*maxCount*/ 1, /*isSigned*/false,
                          16, /*ordinal*/ 44, /*implClass*/ int.class,
                          AbstractDsElement.elementServices.getFeatureCodecInt(),
                          null); // subtypeValues

      propertyList[2]=AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,
                          FeatureCategory.CONFIG, /*isPersistent*/ false, /*isParameter*/ true, /*minCount*/ 1, /*maxCount*/ 1, /*isSigned*/false,
                          7, /*ordinal*/ 45, /*implClass*/ int.class,
                          AbstractDsElement.elementServices.getFeatureCodecInt(),
                          null); // subtypeValues

      propertyList[3]=AbstractDsElement.elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN,
                          FeatureCategory.CONFIG, /*isPersistent*/ false, /*isParameter*/ true, /*minCount*/ 1, /*maxCount*/ 1, /*isSigned*/false,
                          BOOLEAN_is1500mASupported, /*ordinal*/ 46, /*implClass*/ boolean.class,
                          AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                          null); // subtypeValues

      // The value is held as an int scaled by a thousand, so 12.345 is stored as 12345. It is the
      // only property of this class marked persistent.
      propertyList[4]=AbstractDsElement.elementServices.createPropertyDescription("voltageLineMinimal", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                          FeatureCategory.PROCESS, /*isPersistent*/ true, /*isParameter*/ true, /*minCount*/ 1, /*maxCount*/ 1, /*isSigned*/false,
                          INT_voltageLineMinimal, /*ordinal*/ 47, /*implClass*/ int.class,
                          AbstractDsElement.elementServices.getFeatureCodecInt(),
                          null); // subtypeValues

    } catch (RuntimeException e) {
      // On failure the static description stays null, so a later call to elementTypeDescription()
      // or a later constructor tries the whole creation again.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2LoopSounderWithoutExtAiFDS227WRCElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR,"DeviceP2LoopSounderWithoutExtAiFDS227WRCElem","static()",msg.toString());

      // Wrapped as an unchecked exception because this method is also reached from constructors
      // and from the static accessor, which declare no checked exceptions.
      throw new RuntimeException(msg);
    }

    // child groups

    childGroupList[0]=
      AbstractDsElement.elementServices.createChildGroupDescription("beaconvoice" // getterMethodName
                            ,FeatureCategory.CONFIG, // category
                            "ChannelPhysSounderP2LoopAd18BeaconVoiceElem", // nameOfSubtype
                            /*isParameter*/ true, // type
                            1, // minCount
                            1, // maxCount
                            false, // isSigned
                            childGroup_beaconvoice, // intCapacity
                            53, // ordinal
                            (dsElementClass == null) ? (dsElementClass= classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, // implClass
                          AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                          );
        
    // create the list of direct commands
    CommandInfo[] commandInfos = {
                CommandPoolImpl.rqDisableRawDataLogging, 
                CommandPoolImpl.rqEnableRawDataSet1Logging, 
                CommandPoolImpl.rqEnableRawDataSet2Logging, 
                CommandPoolImpl.rqEnableRawDataSet3Logging, 
                CommandPoolImpl.rqRemoveDevice, 
                CommandPoolImpl.rqSetCustomerText, 
    };

    // combine property, reference and childGroup list with ancestor description
    PropertyDescription[] fatherProperties=DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getPropertyList();
    // The combined length is the parent's entries plus the five above, minus the two listed in
    // overwrittenPropertyIndexList. Entries 1 and 2 (hwSubType, hwType) take the place of
    // inherited entries instead of adding new ones. For example, 40 parent entries give 40 + 5 - 2
    // = 43.
    List newPropertys=AbstractDsElement.copyFeatureList(fatherProperties,
                           propertyList,
                           overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    // The target array has exactly the size computed for the list, so toArray fills it and returns
    // it without allocating another.
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences= DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getReferenceList();
    // References are concatenated parent-first. This class adds none, so the result has the same
    // contents as the parent list.
    ReferenceDescription[] newReferenceList=new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups= DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();
    // Child groups of this class are appended after the inherited ones. childGroup_beaconvoice (4)
    // must equal the position beaconvoice ends up at in this combined list, because add, remove
    // and get look the group up by that index.
    ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups, 0,newChildGroupList , 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // create element type description for this class
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription (
                                  newPropertyList,
                                  newReferenceList,
                                  newChildGroupList,
                                  commandInfos,
                                  Discipline.FIRE,
                                  ElementCategory.DEVICE_P2_EN,
                                  "DeviceP2LoopSounderWithoutExtAiFDS227WRCElem",
                                  false, // this elements is complete
                                  60
    );
  } // createElementTypeDescription

   
 
  /**
   * Initializes the internal arrays which store the pure value properties
   * from super classes and this element class.
   * Have to be called by each constructor.
   */
  private void initArrays() {
    // Initializes the internal arrays which store the pure value properties
    // from super classes and this element class.
    // Have to be called by each constructor.

    featureArray.intProperties =
      new int[INT_PROPERTIES_COUNT];
    // Each count covers the slots of all super classes too, so the highest index used here must
    // stay below its count. customAudioLibraryId (20) and voltageLineMinimal (21) are the last of
    // 22 int slots, and is1500mASupported (6) is the last of 7 boolean slots.
    featureArray.longProperties =
      new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties =
      new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties =
      new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties =
      new Object[OBJECT_PROPERTIES_COUNT];

    // Child groups and references are not stored in special arrays, but
    // are stored in a OneToManyList to set the references between the
    // elements in a easy way. This is because there is a parent reference
    // in each child element.

    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // Child groups and references live in lists sized by their counts. beaconvoice uses slot 4 of
    // the 5 group slots.
    featureArray.referenceList = createList(REFERENCES_COUNT);

    // Defaults are applied only after every array is allocated, since they write into those
    // arrays.
    initDerivedPropertiesArrays();
  } // initArrays


  /**###Handwritten-Code-Begin###(protected.initDerivedPropertiesArrays)###dont delete this line###*/
  protected void initDerivedPropertiesArrays() {
    // Parent defaults are set first so that the assignments below, including the hwSubType and
    // hwType overrides, win over inherited values.
    super.initDerivedPropertiesArrays();
    /**Additionally initialize properties etc, which are defined in this class and not in one of its super classes.
     * Depends on subtype and is clear if an element class exists only once in the tree.
     */
    featureArray.intProperties[INT_customAudioLibraryId] = 0;
    // The 1500 mA capability defaults to true for this element, unlike the zero defaults of the
    // int properties.
    featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
    featureArray.intProperties[INT_voltageLineMinimal] = 0;

    //overwritten properties
    featureArray.intProperties[16] = 5; // hwSubType
    featureArray.intProperties[7] = 116; // hwType

  }
  /**###Handwritten-Code-End###(protected.initDerivedPropertiesArrays)###dont delete this line###*/



  public ElementTypeDescription getElementTypeDescription() {
    // implementation of ElementInternal
    return elementTypeDescription;
  }

  /**
   * This method can be used to get the ElementTypeDescription without
   * creating an instance of this class. Can also be used to
   * get the ElementTypeDescription using the method of the inherited
   * interfaces of this class.
   * @return the element type description of this class
   */
  public static ElementTypeDescription elementTypeDescription() {
    // static implementation of ElementInternal

    if (elementTypeDescription == null) {
      // This path builds the description without creating an instance, for example when a subclass
      // combines its own description with this one.
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public String[] getSuperElements() {
    // implementation of ElementInternal
    // Return a clone of the string array containing the names
    // of the super elements.

    String[] arrayToReturn = new String[superElements.length];
    // Callers receive a copy, so changes to the returned array cannot alter the shared static
    // list.
    System.arraycopy(superElements, 0, arrayToReturn, 0,
                     superElements.length);
    return arrayToReturn;
  }

  // methods of Super-Interfaces

  /**
   * This getter method returns the value of the property customAudioLibraryID.
   * @return the value of the property customAudioLibraryID
   */
  public int getCustomAudioLibraryId() {
    // Implementation of CustomAudioLibraryIdInterface

    return(featureArray.intProperties[INT_customAudioLibraryId]);
  }


  /**
   * This getter method returns the value of the property is1500mASupported.
   * @return the value of the property is1500mASupported
   */
  public boolean getIs1500mASupported() {
    // Implementation of DiagnosticLoadDeviceInterface

    return(featureArray.booleanProperties[BOOLEAN_is1500mASupported]);
  }


  /**
   * This getter method returns the value of the property voltageLineMinimal.
   * @return the value of the property voltageLineMinimal
   */
  public int getVoltageLineMinimal() {
    // Implementation of FixPointP2Interface

    return(featureArray.intProperties[INT_voltageLineMinimal]);
  }


  // *************************************************************
  // methods of DsElementInt

  /**
   * This setter method sets the value of the property customAudioLibraryID
   * and stores this value persistently.
   * @param value the new value of the property customAudioLibraryID
   * @return  boolean true if successful
   *          false if the returned value of the persistent storage operation is not "success"
   */
  public final boolean setCustomAudioLibraryId(int value) {
    // implementation of DsElementInt

    synchronized(this) {
      // Setting the current value is treated as success and neither stores nor notifies watches.
      if (value == featureArray.intProperties[INT_customAudioLibraryId]) {
        return true;
      }
      // The new value is kept in memory even if the persistent store below fails. In that case
      // watches are not notified and false is returned.
      featureArray.intProperties[INT_customAudioLibraryId] = value;
      // Store the persistent value
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
        return false;
      }
      // Watches are notified only after the value was changed and stored successfully.
      notifyElementWatches();
      return true;
    }
  }


  /**
   * This setter method sets the value of the property is1500mASupported
   * and stores this value persistently.
   * @param value the new value of the property is1500mASupported
   * @return  boolean true if successful
   *          false if the returned value of the persistent storage operation is not "success"
   */
  public final boolean setIs1500mASupported(boolean value) {
    // implementation of DsElementInt

    synchronized(this) {
      // Setting the current value is treated as success and neither stores nor notifies watches.
      if (value == featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
        return true;
      }
      // The new value is kept in memory even if the persistent store below fails.
      featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
      // Store the persistent value
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
        return false;
      }
      notifyElementWatches();
      return true;
    }
  }


  /**
   * This setter method sets the value of the property voltageLineMinimal
   * and stores this value persistently.
   * @param value the new value of the property voltageLineMinimal
   * @return  boolean true if successful
   *          false if the returned value of the persistent storage operation is not "success"
   */
  public final boolean setVoltageLineMinimal(int value) {
    // implementation of DsElementInt

    synchronized(this) {
      // Setting the current value is treated as success and neither stores nor notifies watches.
      if (value == featureArray.intProperties[INT_voltageLineMinimal]) {
        return true;
      }
      // The new value is kept in memory even if the persistent store below fails.
      featureArray.intProperties[INT_voltageLineMinimal] = value;
      // Store the persistent value
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45)) {
        return false;
      }
      // Watches are notified only after a successful store.
      notifyElementWatches();
      return true;
    }
  }


  /**
   * This getter method returns a childElement of beaconvoice.
   * @return ChannelPhysSounderP2LoopAd18BeaconVoiceElem the childelement of beaconvoice or null.
   */
  public ChannelPhysSounderP2LoopAd18BeaconVoiceElem getBeaconvoice() {
    // Groupname: beaconvoice
    return (ChannelPhysSounderP2LoopAd18BeaconVoiceElem)featureArray.childGroupList.getSingle(childGroup_beaconvoice);
  }  // end getBeaconvoice
 

  // End childgroup beaconvoice

  // *************************************************************
  // methods of DsElementAdmin

 
  /**
   * Adds this DsElement to the beaconvoice group of this DsElement.
   * @param child the child to be added
   * @return 0 means OK, 1 means adding failed e.g. violating cardinalities
   * @throws ClassCastException if the given child is not of the right type
   * @throws IllegalArgumentException if it is a null object, if it is unknown to the runtime
   *                                  or it violates the limits of the cardinalities in
   *                                  {@link ElementGroupDescription ElementGroupDescription}
   * @throws NotInConfigurationModeException if the system is not in ConfigurationMode
   */
  public int addToBeaconvoice(ChannelPhysSounderP2LoopAd18BeaconVoiceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // The static accessor is used so the group description is available even before the lazy
    // creation has run.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconvoice));
  } // end addToBeaconvoice

 
  /**
   * Removes the given DsElement from the beaconvoice group of this DsElement.
   * @param child the child to be removed
   * @return 0 means OK, 1 means removing failed e.g. violating cardinalities
   * @throws ClassCastException if the given child is not of the right type
   * @throws IllegalArgumentException if it is a null object, if it is unknown to the runtime
   *                                  or it violates the limits of the cardinalities in
   *                                  {@link ElementGroupDescription ElementGroupDescription}
   * @throws NotInConfigurationModeException if the system is not in ConfigurationMode
   */
  public int removeFromBeaconvoice(ChannelPhysSounderP2LoopAd18BeaconVoiceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // The group is looked up by the same index as in addToBeaconvoice, so both operate on the
    // beaconvoice group.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconvoice));
  } // end removeFromBeaconvoice

  // End overriding of childGroup methods  

  
  /**
   * Wrapper for use with Class.forName()
   */
  static Class classForName(String className) {
    try {
      // A missing class is turned into an unchecked error so this helper can be used inside
      // expressions such as the child group's implClass argument.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

} // end class DeviceP2LoopSounderWithoutExtAiFDS227WRCElem
