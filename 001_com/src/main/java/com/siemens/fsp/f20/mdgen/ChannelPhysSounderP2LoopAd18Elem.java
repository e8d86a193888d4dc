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
 * Loop sounder element type that adds no features of its own. It only overrides the parent's
 * hwAddress and hwType defaults, so its instances carry their own hardware type and address.
 */
public class ChannelPhysSounderP2LoopAd18Elem
  extends ChannelPhysSounderP2LoopElem  {

/** Number of INT typed properties to use with FeatureArray
*/
  private static final int INT_PROPERTIES_COUNT = 13;
  
  
/** Number of LONG typed properties to use with FeatureArray
*/
  private static final int LONG_PROPERTIES_COUNT = 4;
  
  
/** Number of BOOLEAN typed properties to use with FeatureArray
*/
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  
  
/** Number of BYTE typed properties to use with FeatureArray
*/
  private static final int BYTE_PROPERTIES_COUNT = 1;
  
  
/** Number of OBJECT typed properties to use with FeatureArray
*/
  private static final int OBJECT_PROPERTIES_COUNT = 14;
  
  
/** Number of child groups to use with FeatureArray
*/
  private static final int CHILD_GROUPS_COUNT = 2;
    

/** Number of references to use with FeatureArray
*/
  private static final int REFERENCES_COUNT = 1;
    
  /** String array with the names of the elementtype and of all elementtypes that are part of the inheritance path from this element up to the base fc20element
  */

  private static final String[] superElements = {"ChannelPhysSounderP2LoopAd18Elem",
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
  "PhysicalElemInterface",
  "QbusInterface",
  "ReferencablePhysicalChannelInterface",
  "ReferenceableInterface"};

  /** Elementtype description of the ChannelPhysSounderP2LoopAd18Elem element
   */
  private static ElementTypeDescription elementTypeDescription = null;

  
  /**
   * protected constructor, creates the elementtype description if it does not exist yet.
   */
  protected ChannelPhysSounderP2LoopAd18Elem(DsElementInitializerObject dsElementInitializerObject) {
    // The parent constructor runs first, so the parent's static description exists before this
    // class derives its own.
    super(dsElementInitializerObject);
    // Built once on first construction. The check has no lock.
    if (elementTypeDescription == null) createElementTypeDescription();
  }

  
  /**
   * public constructor. used for element instantiation
   */
  public ChannelPhysSounderP2LoopAd18Elem(
    Map propertiesAndReferences )
    throws QuickletException {
    this(dsElementInitializerObject);
    // The arrays must be allocated before setFields writes any property index.
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  
  /**
   * public constructor. used to decode the element from a buffer
   */
  public ChannelPhysSounderP2LoopAd18Elem(DecodeData buffer ) throws QuickletException{
    // The decoded layout must fit the array counts declared above.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }


  /**
   * public default constructor. used to establish a new element with default values
   */
  public ChannelPhysSounderP2LoopAd18Elem() throws QuickletException{
    // Leaves hwAddress at 42 and hwType at 439, with all other values at the parent defaults.
    this(dsElementInitializerObject);
    initArrays(); 
  }

  
  
  /** Creates the static ElementTypeDescription of the ChannelPhysSounderP2LoopAd18Elem element
   */
  private static void createElementTypeDescription() {
    //Init list of overwritable properties------------------------------------------------------------------------------------------------------
    
    int[] overwrittenPropertyIndexList = new int[] { 0, 1};
    
    
    //Create properties for the identifiers and references, NVPROPTYPEs , etc.------------------------------------------------------------------
  
    PropertyDescription[] propertyList = new PropertyDescription[2];
    // There are no own references, so the parent's references are copied unchanged below.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    
    // A failure is logged and rethrown, and the static description stays null.
    try {
      // hwAddress replaces parent property index 0, in int slot 10.
      propertyList[0]= elementServices.createPropertyDescription(
        "hwAddress", /* name */
        ElementPropertyType.INT, /* theType */
        FeatureCategory.CONFIG, /* theCategory */
        false, /* aCloneProperty */
        true, /* aKeyProperty */
        1, /* setBytes */
        1, /* refreshBytes */
        false, /* confirmationExpected */
        10, /* intPropertyIndex */
        34, /* fcId */
        int.class, /* theJavaClass */
        elementServices.getFeatureCodecInt(), /* theCodec */
        null       );
      // hwType replaces parent property index 1, in int slot 12.
      propertyList[1]= elementServices.createPropertyDescription(
        "hwType", /* name */
        ElementPropertyType.INT, /* theType */
        FeatureCategory.CONFIG, /* theCategory */
        false, /* aCloneProperty */
        true, /* aKeyProperty */
        1, /* setBytes */
        1, /* refreshBytes */
        false, /* confirmationExpected */
        12, /* intPropertyIndex */
        35, /* fcId */
        int.class, /* theJavaClass */
        elementServices.getFeatureCodecInt(), /* theCodec */
        null       );
    } catch (RuntimeException e) {
        String msg = getErrorMessage(
          ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String [] { "ChannelPhysSounderP2LoopAd18Elem" }, 
          e); 
        // Only the formatted message is kept. The original exception is not attached as a cause.
        log.logp(Level.ERROR, "ChannelPhysSounderP2LoopAd18Elem", "static()", msg.toString());
        throw new RuntimeException(msg);
    }
    //Create command infos for the commands and their responses---------------------------------------------------------------------------------

    CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText
    };
   
  
    //Append the inherited property & refernce descriptions to our own list---------------------------------------------------------------------
    
    PropertyDescription[] fatherProperties = ChannelPhysSounderP2LoopElem.elementTypeDescription().getPropertyList();
    // Merged size = parent count + 2 - 2, so the property count equals the parent's.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList =
      (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences = ChannelPhysSounderP2LoopElem.elementTypeDescription().getReferenceList();
    // Appending an empty list makes the reference list an exact copy of the parent's.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0 , newReferenceList, 0 , fatherReferences.length);
    System.arraycopy(referenceList, 0 , newReferenceList, fatherReferences.length , referenceList.length);

    ChildGroupDescription[] fatherChildGroups = ChannelPhysSounderP2LoopElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0 , newChildGroupList, 0 , fatherChildGroups.length);
    System.arraycopy(childGroupList, 0 , newChildGroupList, fatherChildGroups.length , childGroupList.length);

    
    // The static field is assigned only after every step above has succeeded.
    elementTypeDescription = elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.CHANNEL_PHYS,   
     "ChannelPhysSounderP2LoopAd18Elem",  
      false,              
      44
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
    
    // Runs last so the defaults land in the new arrays, with the parent's defaults applied before
    // this class's.
    initDerivedPropertiesArrays();
  }
  
  protected void initDerivedPropertiesArrays() {
    // The parent runs first, so the values below override its slots 10 and 12.
    super.initDerivedPropertiesArrays();
    
    // Initialize property for hwAddress
    featureArray.intProperties[10] = 42;
    
    // Initialize property for hwType
    featureArray.intProperties[12] = 439;

  }
  
    /**
   * Get the elementtypedescription of the ChannelPhysSounderP2LoopAd18Elem element
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns null if the description was never built.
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
    // A copy keeps callers from changing the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  
  /**
   * Get the nested commandreferences
   */
   public interface Commands 
     extends ChannelPhysSounderP2LoopElem.Commands  {
     }
}
