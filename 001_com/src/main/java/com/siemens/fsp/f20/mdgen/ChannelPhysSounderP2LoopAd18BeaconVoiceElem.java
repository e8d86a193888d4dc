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
 * Element type for a loop sounder with beacon and voice. It adds beacon intensity, beacon
 * self-test and a logical zone to its parent's features, overrides the parent's hwAddress and
 * hwType defaults and replaces its logicalChannel reference.
 */
public class ChannelPhysSounderP2LoopAd18BeaconVoiceElem
  extends ChannelPhysSounderP2LoopElem implements LogZoneInterface {

/** Number of INT typed properties to use with FeatureArray
*/
  private static final int INT_PROPERTIES_COUNT = 14;
  
/** Index describing INT typed feature "int logicalZoneId"
*/
  protected static final int INT_logicalZoneId = 13;
  

/** Number of LONG typed properties to use with FeatureArray
*/
  private static final int LONG_PROPERTIES_COUNT = 4;
  

/** Number of BOOLEAN typed properties to use with FeatureArray
*/
  private static final int BOOLEAN_PROPERTIES_COUNT = 5;
  
/** Index describing BOOLEAN typed feature "boolean isBeaconSelfTestEnabled"
*/
  protected static final int BOOLEAN_isBeaconSelfTestEnabled = 4;
  

/** Number of BYTE typed properties to use with FeatureArray
*/
  private static final int BYTE_PROPERTIES_COUNT = 1;
  

/** Number of OBJECT typed properties to use with FeatureArray
*/
  private static final int OBJECT_PROPERTIES_COUNT = 16;
  
/** Index describing OBJECT typed feature "BeaconIntensityEnum beaconIntensity"
*/
  protected static final int OBJECT_beaconIntensity = 14;
  
/** Index describing OBJECT typed feature "Object logicalZoneProxy"
*/
  protected static final int OBJECT_logicalZoneProxy = 15;
  

/** Number of child groups to use with FeatureArray
*/
  private static final int CHILD_GROUPS_COUNT = 2;
    

/** Number of references to use with FeatureArray
*/
  private static final int REFERENCES_COUNT = 1;
    
  /** String array with the names of the elementtype and of all elementtypes that are part of the inheritance path from this element up to the base fc20element
  */

  private static final String[] superElements = {"ChannelPhysSounderP2LoopAd18BeaconVoiceElem",
  "ApplicationObjectInterface",
  "BACnetIntrinsicReportingInterface",
  "BACnetLifeSafetyInterface",
  "BACnetLifeSafetyZoneInterface",
  "BACnetStructuredViewInterface",
  "ChannelPhysElem",
  "ChannelPhysSounderElem",
  "ChannelPhysSounderP2Elem",
  "ChannelPhysSounderP2LoopElem",
  "ChannelPhysWithProxyElem",
  "ConfigurationAppendixableInterface",
  "CustomerTextDerivableInterface",
  "EposElement",
  "FC20Element",
  "LogZoneInterface",
  "PhysicalElemInterface",
  "QbusInterface",
  "ReferencablePhysicalChannelInterface",
  "ReferenceableInterface"};

  /** Elementtype description of the ChannelPhysSounderP2LoopAd18BeaconVoiceElem element
   */
  private static ElementTypeDescription elementTypeDescription = null;

  
  /**
   * protected constructor, creates the elementtype description if it does not exist yet.
   */
  protected ChannelPhysSounderP2LoopAd18BeaconVoiceElem(DsElementInitializerObject dsElementInitializerObject) {
    // The parent constructor runs first, so the parent's static description exists before this
    // class builds its own from it.
    super(dsElementInitializerObject);
    // The description is static and built on first construction. The null check has no lock, so
    // two threads constructing the first instance together can both build it.
    if (elementTypeDescription == null) createElementTypeDescription();
  }

  
  /**
   * public constructor. used for element instantiation
   */
  public ChannelPhysSounderP2LoopAd18BeaconVoiceElem(
    Map propertiesAndReferences )
    throws QuickletException {
    // The dsElementInitializerObject passed here is the inherited field, not a parameter.
    this(dsElementInitializerObject);
    // The arrays must exist before setFields writes into them. Otherwise the index writes would
    // fail on null or undersized arrays.
    initArrays();
    // Values from the map overwrite the defaults set by initArrays.
    setFields(propertiesAndReferences);
  }
  
  
  /**
   * public constructor. used to decode the element from a buffer
   */
  public ChannelPhysSounderP2LoopAd18BeaconVoiceElem(DecodeData buffer ) throws QuickletException{
    this(dsElementInitializerObject);
    // Decoding fills arrays sized for this class. The counts here must therefore match what the
    // encoder wrote.
    initArrays();
    decode(buffer);
  }


  /**
   * public default constructor. used to establish a new element with default values
   */
  public ChannelPhysSounderP2LoopAd18BeaconVoiceElem() throws QuickletException{
    // Leaves every property at the default set by initDerivedPropertiesArrays: hwAddress 45,
    // hwType 442, self-test on, zone 0.
    this(dsElementInitializerObject);
    initArrays(); 
  }

  
  
  /** Creates the static ElementTypeDescription of the ChannelPhysSounderP2LoopAd18BeaconVoiceElem element
   */
  private static void createElementTypeDescription() {
    //Init list of overwritable properties------------------------------------------------------------------------------------------------------
    
    int[] overwrittenPropertyIndexList = new int[] { 1, 2};
    // Reference 0 of the parent is replaced by logicalChannel below rather than appended. The
    // merged reference count therefore stays equal to the parent's.
    int[] overwrittenReferenceIndexList = new int[] { 0};
    
    
    //Create properties for the identifiers and references, NVPROPTYPEs , etc.------------------------------------------------------------------
  
    PropertyDescription[] propertyList = new PropertyDescription[5];
    // Five own properties. Two of them (hwAddress, hwType) replace parent entries 1 and 2, so the
    // merged list grows by only 3.
    ReferenceDescription[] referenceList = new ReferenceDescription[1];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    
    // A failure building any property description is logged and rethrown. The class then has no
    // description, and the next construction tries again.
    try {
      // objectPropertyIndex 14 must equal OBJECT_beaconIntensity. The getter reads that slot
      // directly.
      propertyList[0]= elementServices.createPropertyDescription(
        "beaconIntensity", /* name */
        ElementPropertyType.ENUM, /* theType */
        FeatureCategory.CONFIG, /* theCategory */
        false, /* aCloneProperty */
        false, /* aKeyProperty */
        1, /* setBytes */
        1, /* refreshBytes */
        false, /* confirmationExpected */
        14, /* objectPropertyIndex */
        34, /* fcId */
        BeaconIntensityEnum.class, /* theJavaClass */
        elementServices.getFeatureCodecEnum(),
        BeaconIntensityEnum.MEDIUM
      );
      // hwAddress is a key property in int slot 10, the slot initDerivedPropertiesArrays fills
      // with 45.
      propertyList[1]= elementServices.createPropertyDescription(
        "hwAddress", /* name */
        ElementPropertyType.INT, /* theType */
        FeatureCategory.CONFIG, /* theCategory */
        false, /* aCloneProperty */
        true, /* aKeyProperty */
        1, /* setBytes */
        1, /* refreshBytes */
        false, /* confirmationExpected */
        10, /* intPropertyIndex */
        35, /* fcId */
        int.class, /* theJavaClass */
        elementServices.getFeatureCodecInt(), /* theCodec */
        null       );
      // hwType is a key property in int slot 12, the slot initDerivedPropertiesArrays fills with
      // 442.
      propertyList[2]= elementServices.createPropertyDescription(
        "hwType", /* name */
        ElementPropertyType.INT, /* theType */
        FeatureCategory.CONFIG, /* theCategory */
        false, /* aCloneProperty */
        true, /* aKeyProperty */
        1, /* setBytes */
        1, /* refreshBytes */
        false, /* confirmationExpected */
        12, /* intPropertyIndex */
        36, /* fcId */
        int.class, /* theJavaClass */
        elementServices.getFeatureCodecInt(), /* theCodec */
        null       );
      // booleanPropertyIndex 4 must equal BOOLEAN_isBeaconSelfTestEnabled and stay below
      // BOOLEAN_PROPERTIES_COUNT (5).
      propertyList[3]= elementServices.createPropertyDescription(
        "isBeaconSelfTestEnabled", /* name */
        ElementPropertyType.BOOLEAN, /* theType */
        FeatureCategory.CONFIG, /* theCategory */
        false, /* aCloneProperty */
        false, /* aKeyProperty */
        1, /* setBytes */
        1, /* refreshBytes */
        false, /* confirmationExpected */
        4, /* booleanPropertyIndex */
        37, /* fcId */
        boolean.class, /* theJavaClass */
        elementServices.getFeatureCodecBoolean(), /* theCodec */
        null       );
      // intPropertyIndex 13 must equal INT_logicalZoneId. It is the last slot of the 14 int
      // properties.
      propertyList[4]= elementServices.createPropertyDescription(
        "logicalZoneId", /* name */
        ElementPropertyType.INT, /* theType */
        FeatureCategory.CONFIG, /* theCategory */
        false, /* aCloneProperty */
        true, /* aKeyProperty */
        1, /* setBytes */
        1, /* refreshBytes */
        false, /* confirmationExpected */
        13, /* intPropertyIndex */
        38, /* fcId */
        int.class, /* theJavaClass */
        elementServices.getFeatureCodecInt(), /* theCodec */
        null       );
    } catch (RuntimeException e) {
        String msg = getErrorMessage(
          ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String [] { "ChannelPhysSounderP2LoopAd18BeaconVoiceElem" }, 
          e); 
        // The logged and thrown text carry the formatted message. The original exception is not
        // chained as a cause.
        log.logp(Level.ERROR, "ChannelPhysSounderP2LoopAd18BeaconVoiceElem", "static()", msg.toString());
        throw new RuntimeException(msg);
    }
    // This is a slave key reference to a logical channel, with at most one target (min 0, max 1).
    // PanelElem is the binding entity, and the backward reference is named physicalChannel.
    referenceList[0] = elementServices.createReferenceDescription(
      "logicalChannel", /* name */
      FeatureCategory.CONFIG, /* theCategory */
      "ReferencableLogicalChannelInterface", /* interfaceName */
      true, /* association */
      true, /* parentChild */
      false, /* cloneRelation */
      "PanelElem", /* bindingEntityName */
      "physicalChannel", /* backwardReferenceName */
      false, /* betweenVariants*/
      true, /* isSlaveReference */
      0, /* min */
      1, /* max */
      true, /* isKeyReference*/
      0, /* erpEpps */      
      40, /* fcId */
      elementServices.getFeatureCodecReference()
    );
    //Create command infos for the commands and their responses---------------------------------------------------------------------------------

    CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText
    };
   
  
    //Append the inherited property & refernce descriptions to our own list---------------------------------------------------------------------
    
    PropertyDescription[] fatherProperties = ChannelPhysSounderP2LoopElem.elementTypeDescription().getPropertyList();
    // Expected size = parent count + 5 - 2. For example, a parent with 36 properties gives 39
    // merged entries.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList =
      (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences = ChannelPhysSounderP2LoopElem.elementTypeDescription().getReferenceList();
    // Expected size = parent count + 1 - 1, the same as the parent's count, because the one new
    // reference replaces index 0.
    List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
    ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

    ChildGroupDescription[] fatherChildGroups = ChannelPhysSounderP2LoopElem.elementTypeDescription().getChildGroupList();
    // No child groups are added, so this copies the parent's groups unchanged.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0 , newChildGroupList, 0 , fatherChildGroups.length);
    System.arraycopy(childGroupList, 0 , newChildGroupList, fatherChildGroups.length , childGroupList.length);

    
    // This assignment is the only place the static field is set. It happens only after every part
    // above succeeds.
    elementTypeDescription = elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.CHANNEL_PHYS,   
     "ChannelPhysSounderP2LoopAd18BeaconVoiceElem",  
      false,              
      49
    );
  }
  
  
  /** Initialize the feature array.
  */
  private void initArrays() {
    //create and initialize properties containers
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    
    // Called last so the defaults are written into the freshly allocated arrays. It also runs the
    // parent's defaults before this class's.
    initDerivedPropertiesArrays();
  }
  
  protected void initDerivedPropertiesArrays() {
    // The parent's defaults come first, so the values below win for the shared slots 10 and 12.
    super.initDerivedPropertiesArrays();
    // Initialize properties
    featureArray.booleanProperties[BOOLEAN_isBeaconSelfTestEnabled] = true;
    
    // The cast is a no-op. Zone 0 is the default before any setLogicalZoneId call.
    featureArray.intProperties[INT_logicalZoneId] = 0;
    
    // Initialize property for hwAddress
    featureArray.intProperties[10] = 45;
    
    // Initialize property for hwType
    featureArray.intProperties[12] = 442;

  }
  
    /**
   * Get the elementtypedescription of the ChannelPhysSounderP2LoopAd18BeaconVoiceElem element
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns null only if construction never completed createElementTypeDescription.
    return elementTypeDescription;
  }


  /**
   * Returns the static elementtype description of this element, creating it if needed.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) createElementTypeDescription();
    return elementTypeDescription;
  }


  /** Returns a copy of the String array with all names of FC20Elements that build the element inheritance hierarchy of this object up to the root fc20element.
   */
  public String[] getSuperElements() {
    // A copy is returned so callers cannot alter the shared static hierarchy list.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  /** Get the beaconIntensity property.
 */
  public BeaconIntensityEnum getBeaconIntensity() { 
    // Throws ClassCastException if slot 14 holds anything other than a BeaconIntensityEnum.
    return (BeaconIntensityEnum)featureArray.objectProperties[OBJECT_beaconIntensity];
  }
    /** Get the isBeaconSelfTestEnabled property.
 */
  public boolean getIsBeaconSelfTestEnabled() { 
    return featureArray.booleanProperties[BOOLEAN_isBeaconSelfTestEnabled];
  }
     
  /** Returns the value of the property "logicalZoneId" of interface LogZoneInterface{@link LogZoneInterface}.
  */
  public int getLogicalZoneId() { 
    return featureArray.intProperties[INT_logicalZoneId];
  }
    /** Get the logicalZoneProxy property.
 */
  public Object getLogicalZoneProxy() { 
    return featureArray.objectProperties[OBJECT_logicalZoneProxy];
  }
    

    
  /** Sets the value of the changeable property "logicalZoneId" of interface LogZoneInterface{@link LogZoneInterface}.
    * Stores the value persistently.
    *@param value new value of the property
    *@return true if property has been successfully written, false else.
  */
  public final boolean setLogicalZoneId( int value ) {// no lock on destination object
    // The compare, write, persist and notify steps run under the element's own lock, so concurrent
    // setters cannot interleave.
    synchronized (this) {
      // An unchanged value returns true without persisting or notifying watchers.
      if (value != featureArray.intProperties[ INT_logicalZoneId]) {
        featureArray.intProperties[ INT_logicalZoneId] = value;
        // store persistent
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[36],36))
          return false;
        // Watchers are notified only after persistence succeeds. On a persist failure the array
        // keeps the new value but no watcher is told, and false is returned.
        notifyElementWatches();
        return true;
      }
      else {
        return true;
      }
    }
  }
  
  
  /** Sets the value of the changeable property "logicalZoneProxy" of interface LogZoneInterface{@link LogZoneInterface}.
    * No persistent value!
    *@param value new value of the property
    *@return true if property has been successfully written, false else.
  */
  public final boolean setLogicalZoneProxy( Object value ) {// no lock on destination object
    synchronized (this) {
      // This is reference comparison. An equal but distinct object counts as a change and triggers
      // a notification.
      if (value != featureArray.objectProperties[ OBJECT_logicalZoneProxy ]) {
        featureArray.objectProperties[ OBJECT_logicalZoneProxy ] = value;
        // Not persisted, so this value is lost whenever the element is decoded or rebuilt.
        notifyElementWatches();
        return true;
      }
      else {
        return true;
      }
    }
  }
  
  
  /**
   * Get the nested commandreferences
   */
   public interface Commands 
     extends ChannelPhysSounderP2LoopElem.Commands, LogZoneInterface.Commands  {
     }
}
