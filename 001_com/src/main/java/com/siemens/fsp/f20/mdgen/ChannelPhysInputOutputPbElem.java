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
 * Base element proxy for hard- and channelbased addressable consumer elements.
 */
public class ChannelPhysInputOutputPbElem extends ChannelPhysInputOutputElem {

  /**
   * The count of property objects, this element will have.
   */
  private static final int INT_PROPERTIES_COUNT = 13;

  /**
   * The count of property objects, this element will have.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;

  /**
   * The count of property objects, this element will have.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 5;

  /**
   * The count of property objects, this element will have.
   */
  private static final int BYTE_PROPERTIES_COUNT = 1;

  /**
   * The count of property objects, this element will have.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 12;

  /**
   * The count of child groups, this element will have.
   */
  private static final int CHILD_GROUPS_COUNT = 2;

  /**
   * The count of references , this element will have.
   */
  private static final int REFERENCES_COUNT = 1;

  /**
   * Array of super element technical names.
   */
  private static final String[] superElements = {
    "ChannelPhysInputOutputPbElem",
    "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ChannelPhysElem", "ChannelPhysInputOutputElem",
    "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "EposElement",
    "FC20Element",
    "PhysicalElemInterface", "QbusInterface",
    "ReferencablePhysicalChannelInterface", "ReferenceableInterface"
  };

    /** ElementTypeDescription. */
  private static ElementTypeDescription elementTypeDescription = null;



  /**
   * Creates an element proxy.
   * @param dsElementInitializerObject
   *            the element initializer object
   */
  protected ChannelPhysInputOutputPbElem(
      final DsElementInitializerObject dsElementInitializerObject) {
    // The type description is built at most once per class and shared by every instance; the null
    // check is not synchronized, so two first constructions on different threads can both build
    // it.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }


  /**
   * Creates an element proxy.
   * @param propertiesAndReferences
   *            map with all properties and references
   *
   * @throws com.siemens.fsp.quickstep.loader.QuickletException
   *             unspecific
   */
  public ChannelPhysInputOutputPbElem (final Map propertiesAndReferences)
  throws QuickletException {
    // Delegates to the protected constructor so the shared type description exists before the
    // feature arrays are sized and filled.
    this(dsElementInitializerObject);

    // Arrays must be allocated before setFields writes into them; reversing these two steps would
    // index into arrays that do not exist yet.
    initArrays();

    this.setFields(propertiesAndReferences);
  }


  /**
   * Creates an element proxy from a DecodeData.
   * @param buffer the DecodeData object containing the data for this element.
   *
   * @throws com.siemens.fsp.quickstep.loader.QuickletException
   *             unspecific
   */
  public ChannelPhysInputOutputPbElem (final DecodeData buffer)
  throws QuickletException {
    // Same order as the map constructor: type description first, then arrays, then decoding.
    this(dsElementInitializerObject);

    initArrays();

    // Decoding fills the arrays just created, overwriting the defaults set by
    // initDerivedPropertiesArrays.
    this.decode(buffer);
  }


  /**
   * Creates an (empty) element proxy.
   * @throws com.siemens.fsp.quickstep.loader.QuickletException
   *             unspecific
   */
  public ChannelPhysInputOutputPbElem ()
  throws QuickletException {
    this(dsElementInitializerObject);

    // An empty proxy still holds the derived defaults, e.g. intProperties[10] = 11.
    initArrays();
  }




  /**
   * Creates a description of the element type and its properties.
   */
  private static void createElementTypeDescription() {
    // Indexes into this class's own propertyList whose entries replace an inherited property of
    // the same feature instead of being appended; here all three of hwAddress, hwCategory and
    // hwType override.
    int[] overwrittenPropertyIndexList =
    {0, 1, 2};
    
    PropertyDescription[] propertyList = new PropertyDescription[3];
    
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
   
    try {
      // Property index 10 is the slot in featureArray.intProperties; index 12 must stay below
      // INT_PROPERTIES_COUNT (13).
      propertyList[0] = 
        elementServices.createPropertyDescription(
          /** feature name */ 
"hwAddress",                     
          /* feature type */ 
ElementPropertyType.INT,         
          /* feature category */ 
FeatureCategory.CONFIG,          
          /* fixed size*/ 
false,                           
          /* factory setting obligatory */ 
true,                            
          /* min occurs */ 
1,                               
          /* max occurs */ 
1,                               
          /** in class RAM */ 
false,                           
          /** property index */ 
10,                              
          /** internal index */ 
33,                              
          /** internal Java type */ 
int.class,                   
          /** Codec for the property */               
elementServices.getFeatureCodecInt(),      
          /** value list */      
null                              
        );
      propertyList[1] = 
        elementServices.createPropertyDescription(
          /** feature name */ 
"hwCategory",                     
          /* feature type */ 
ElementPropertyType.INT,         
          /* feature category */ 
FeatureCategory.CONFIG,          
          /* fixed size*/ 
false,                           
          /* factory setting obligatory */ 
true,                            
          /* min occurs */ 
1,                               
          /* max occurs */ 
1,                               
          /** in class RAM */ 
false,                           
          /** property index */ 
11,                              
          /** internal index */ 
34,                              
          /** internal Java type */ 
int.class,                   
          /** Codec for the property */               
elementServices.getFeatureCodecInt(),      
          /** value list */      
null                              
        );
      propertyList[2] = 
        elementServices.createPropertyDescription(
          /** feature name */ 
"hwType",                     
          /* feature type */ 
ElementPropertyType.INT,         
          /* feature category */ 
FeatureCategory.CONFIG,          
          /* fixed size*/ 
false,                           
          /* factory setting obligatory */ 
true,                            
          /* min occurs */ 
1,                               
          /* max occurs */ 
1,                               
          /** in class RAM */ 
false,                           
          /** property index */ 
12,                              
          /** internal index */ 
35,                              
          /** internal Java type */ 
int.class,                   
          /** Codec for the property */               
elementServices.getFeatureCodecInt(),      
          /** value list */      
null                              
        );
      } catch (RuntimeException e) {
      // A failure here leaves elementTypeDescription null, so the next construction or static
      // lookup tries again.
      String msg =
        getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] {"ChannelPhysInputOutputPbElem"}, e);
      log.logp(Level.ERROR,
        "ChannelPhysInputOutputPbElem",
        "static()", msg.toString());
      throw new RuntimeException(msg);
      }

    CommandInfo[] commandInfos = {
    CommandPoolImpl.rqSetCustomerText
    };

    // The parent description is fetched, and built if needed, before this one; the merged list
    // depends on its order and length.
    PropertyDescription[] fatherProperties =
      ChannelPhysInputOutputElem.elementTypeDescription().
        getPropertyList();

    // With three own properties all overriding, the merged length equals the parent's: parent + 3
    // - 3.
    List newPropertys = copyFeatureList(fatherProperties,
      propertyList,
      overwrittenPropertyIndexList,
      fatherProperties.length +
        propertyList.length -
        overwrittenPropertyIndexList.length);

    PropertyDescription[] newPropertyList =
      (PropertyDescription[]) newPropertys.toArray(
        new PropertyDescription
          [fatherProperties.length + propertyList.length -
          overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences =
      ChannelPhysInputOutputElem.elementTypeDescription().
        getReferenceList();

    // References and child groups are only appended; this class adds none, so both lists equal the
    // parent's.
    ReferenceDescription[] newReferenceList =
      new ReferenceDescription
        [fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0,
      newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0,
      newReferenceList, fatherReferences.length,
      referenceList.length);

    ChildGroupDescription[] fatherChildGroups =
      ChannelPhysInputOutputElem.elementTypeDescription().
        getChildGroupList();

    ChildGroupDescription[] newChildGroupList =
      new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0,
      newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0,
      newChildGroupList, fatherChildGroups.length,
      childGroupList.length);

    // The category, discipline and base element ID 41 are fixed for this type and distinguish it
    // from sibling types.
    elementTypeDescription =
      elementServices.
        createElementTypeDescription(
          newPropertyList,
          newReferenceList,
          newChildGroupList,
          commandInfos,
          Discipline.FIRE,
          ElementCategory.CHANNEL_PHYS,
          "ChannelPhysInputOutputPbElem" ,
          /** only leaf node*/ false,
          41 /* base element ID*/
        );

    }


  /**
   * Initialize the property, reference and childgroup array of the 
   * feature array object.
   */
  private void initArrays() {
    // These counts must cover every index used by this class and its parents, including
    // intProperties[12] below.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
    
  }


  /**
   * Calls the parent first so these values take precedence over any the parent writes to the same
   * slots.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    
      
      // Slots 10 to 12 are the hwAddress, hwCategory and hwType property indexes declared in the
      // type description.
      featureArray.intProperties[10] = 11;
      featureArray.intProperties[11] = 3;
      featureArray.intProperties[12] = 5;
  }

  /**
   * Gets the description of this element type.
   *
   * @return the description of this element type.
   */
  @Override
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }


  /**
   * Gets the description of this element type.
   * @return description of this element type.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    
    return elementTypeDescription;
  }


  /**
   * Gets the hierarchy of this element.
   *
   * @return hierarchy of this element.
   */
  @Override
  public String[] getSuperElements()  {
    // Returns a copy so callers cannot change the shared static hierarchy array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }



  /**
   * Commands.
   */
  public interface Commands extends ChannelPhysInputOutputElem.Commands {
  }



}
