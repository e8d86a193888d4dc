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
 * Element type that reuses its parent's structure and replaces the three hardware config
 * properties hwAddress, hwCategory and hwType with its own descriptions and defaults.
 */
public class ChannelPhysOutputMimicDriverFto2018Elem extends ChannelPhysOutputMimicDriverElem {

// ---------------------------------------------------------------------------
//      CONSTANTS
// ---------------------------------------------------------------------------
  
  //  number of int data fields of this element
  private static final int INT_PROPERTIES_COUNT = 13;
  
  //  number of long data fields of this element
  private static final int LONG_PROPERTIES_COUNT = 4;
  
  //  number of boolean data fields of this element
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  
  //  number of byte data fields of this element
  private static final int BYTE_PROPERTIES_COUNT = 1;
  
  //  number of arrays of object property types fields of this element
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  
  //  number of grouped child elements of this element
  private static final int CHILD_GROUPS_COUNT = 2;
  
  //  number of grouped reference elements of this element
  private static final int REFERENCES_COUNT = 2;

  //  list of super elements of this element, the element itself as first item
  private static final String[] superElements =
  {
      "ChannelPhysOutputMimicDriverFto2018Elem"
      , "ApplicationObjectInterface"
      , "BACnetIntrinsicReportingInterface"
      , "BACnetLifeSafetyInterface"
      , "BACnetLifeSafetyZoneInterface"
      , "BACnetStructuredViewInterface"
      , "ChannelPhysElem"
      , "ChannelPhysOutputElem"
      , "ChannelPhysOutputMimicDriverElem"
      , "ChannelPhysWithProxyElem"
      , "ConfigurationAppendixableInterface"
      , "CustomerTextDerivableInterface"
      , "EposElement"
      , "FC20Element"
      , "PhysicalElemInterface"
      , "QbusInterface"
      , "ReferencablePhysicalChannelInterface"
      , "ReferenceableInterface"
  };

// ---------------------------------------------------------------------------
//      ATTRIBUTES
// ---------------------------------------------------------------------------

  //  static field for element structure definition
  private static ElementTypeDescription elementTypeDescription = null;

// ---------------------------------------------------------------------------
//      GENERAL METHODS
// ---------------------------------------------------------------------------

  /***
    Constructor for proxy instances.
     
    @param    dsElementInitializerObject
                  initialize object for delglobal
  */
  protected ChannelPhysOutputMimicDriverFto2018Elem(DsElementInitializerObject dsElementInitializerObject) {
    
    // The parent constructor runs first, so the parent's type description can be built before this
    // one is derived from it.
    super(dsElementInitializerObject);
    
    // The type description is built lazily, once per class. Every constructor path reaches this
    // check, so getElementTypeDescription() does not return null after construction.
    if(elementTypeDescription == null){
      createElementTypeDescription();
    }
  }

  /***
    Constructor fills properties from Map.
  
    @param    propertiesAndReferences
                  Map-object,
                      key: string containing property name
                      value: value in appropriate wrapper type (e.g. float -> Float)
  */
  public ChannelPhysOutputMimicDriverFto2018Elem(Map propertiesAndReferences) throws QuickletException {
    
    // The shared proxy path runs first, so the static type description exists before the arrays
    // are sized and filled.
    this(dsElementInitializerObject);
    // The arrays must exist before setFields writes values into them. This call also applies the
    // default values first, and the map then overrides them.
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /***
    Constructor decodes all properties from a message buffer.
    @param    buffer
                  DecodeData object with reference to message in transport layer
  */  
  public ChannelPhysOutputMimicDriverFto2018Elem(DecodeData buffer) throws QuickletException {
    
    // The type description must be ready before decode, which reads the buffer according to it.
    this(dsElementInitializerObject);
    // The arrays must be allocated and given their defaults before decoding fills them.
    initArrays();
    decode(buffer);
  }  

  /***
    Default constructor of delegate class.
  */
  public ChannelPhysOutputMimicDriverFto2018Elem() throws QuickletException{

    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Creates ElementTypeDescription for this element.
   */
  private static void createElementTypeDescription() {
    

    // These parent property indices 0, 1 and 2 are replaced, not appended. The index list must
    // stay the same length as propertyList.
    int[] overwrittenPropertyIndexList = {0, 1, 2};
    PropertyDescription[] propertyList = new PropertyDescription[3];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // If one description fails, the field stays null. The next constructor call or
    // elementTypeDescription() call will then try again.
    try {
      propertyList[0] = elementServices.createPropertyDescription(
        "hwAddress",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        10,
        31,
        int.class,
        elementServices.getFeatureCodecInt(),
        null
      );
      propertyList[1] = elementServices.createPropertyDescription(
        "hwCategory",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        11,
        32,
        int.class,
        elementServices.getFeatureCodecInt(),
        null
      );
      propertyList[2] = elementServices.createPropertyDescription(
        "hwType",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        12,
        33,
        int.class,
        elementServices.getFeatureCodecInt(),
        null
      );
    }
    catch (RuntimeException e) {                  
      String msg = getErrorMessage(
        ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        new String[] { "ChannelPhysOutputMimicDriverFto2018Elem" },
        e
      );
      log.logp(Level.ERROR, "ChannelPhysOutputMimicDriverFto2018Elem", "static()", msg.toString());
      // The exception is rethrown as unchecked, so a failed setup stops construction instead of
      // leaving a partial description.
      throw new RuntimeException(msg);                 
    }

    CommandInfo[] commandInfos = {
      CommandPoolImpl.rqSetCustomerText
    };

    PropertyDescription[] fatherProperties = ChannelPhysOutputMimicDriverElem.elementTypeDescription().getPropertyList();
    // Replacing properties keeps the length unchanged. For example, father length N plus 3 own
    // properties minus 3 overwritten gives N.
    List newPropertys = copyFeatureList(
      fatherProperties, 
      propertyList, 
      overwrittenPropertyIndexList, 
      fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length
    );
    // The target array has the same computed size, so toArray fills it in place.
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
    
    ReferenceDescription[] fatherReferences = ChannelPhysOutputMimicDriverElem.elementTypeDescription().getReferenceList();
    // This element adds no references of its own, so the result is a copy of the parent's
    // references in the same order.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length); 

    ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputMimicDriverElem.elementTypeDescription().getChildGroupList();
    // With no own child groups, the parent's groups keep their positions.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // The single command here is rqSetCustomerText.
    elementTypeDescription = elementServices.createElementTypeDescription(
      newPropertyList,                                   
      newReferenceList,                                   
      newChildGroupList,                                   
      commandInfos,                                   
      Discipline.FIRE,                                   
      ElementCategory.CHANNEL_PHYS,                                   
      "ChannelPhysOutputMimicDriverFto2018Elem",   // name of element                              
      false,  
      41
    );    
  }

  /**
   * Initializes the arrays of value properties, child groups and references,
   * which store all property values and references of this element.
   */
  private void initArrays() {
    
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];;
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];;
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];;
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];;
    
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    
    // This runs last, so the defaults are written into arrays that are already fully allocated.
    initDerivedPropertiesArrays();
  }

  /**
   * Initializes fields in the arrays of all value properties of this and any of 
   * its super elements; only the own properties are initialized in this method.
   */
  protected void initDerivedPropertiesArrays() {
    
    // The parent writes its defaults first, so the assignments below win for indices 10 to 12.
    super.initDerivedPropertiesArrays();
    
    // Indices 10, 11 and 12 match the value indices given to hwAddress, hwCategory and hwType.
    // Index 12 is the last slot of the 13 int slots.
    featureArray.intProperties[10] = 1;
    // The default for hwCategory is 16. The 2008 element uses 15 here; otherwise the two elements
    // are the same.
    featureArray.intProperties[11] = 16;
    featureArray.intProperties[12] = 1;
  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * This static accessor uses the same lazy build as the constructor, so subclasses can derive
   * from this element without creating an instance first.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if(elementTypeDescription == null){
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public String[] getSuperElements() {
    // A copy is returned so that callers cannot change the shared static list. The element's own
    // name stays first.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return(arrayToReturn);
  }

// ---------------------------------------------------------------------------
//      NESTED CLASSES
// ---------------------------------------------------------------------------

  public interface Commands extends ChannelPhysOutputMimicDriverElem.Commands{
  }

}
