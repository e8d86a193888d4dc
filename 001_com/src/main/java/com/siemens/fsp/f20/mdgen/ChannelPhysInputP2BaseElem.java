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
 * Supports activation of internal AI in input P2 channel.
 */
public abstract class ChannelPhysInputP2BaseElem extends ChannelPhysInputElem 
implements InternalAiActivationInterface {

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
   * The boolean property index for isInternalAiActivationEnabled.
   */
	protected static final int BOOLEAN_isInternalAiActivationEnabled = 4;

  /**
   * The count of property objects, this element will have.
   */
  private static final int BYTE_PROPERTIES_COUNT = 1;

  /**
   * The count of property objects, this element will have.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 11;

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
    "ChannelPhysInputP2BaseElem",
    "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ChannelPhysElem", "ChannelPhysInputElem", "ChannelPhysWithProxyElem",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "EposElement",
    "FC20Element",
    "InternalAiActivationInterface",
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
  protected ChannelPhysInputP2BaseElem(
      final DsElementInitializerObject dsElementInitializerObject) {
    // The type description is built at most once per class and shared by all instances; the null
    // check is not synchronized, so concurrent first constructions may each build it.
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
  public ChannelPhysInputP2BaseElem (final Map propertiesAndReferences)
  throws QuickletException {
    // Delegates to the protected constructor so the type description exists before the arrays are
    // sized.
    this(dsElementInitializerObject);

    // Arrays must exist before setFields writes into them; the order of these steps matters.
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
  public ChannelPhysInputP2BaseElem (final DecodeData buffer)
  throws QuickletException {
    // Same order as the map constructor: type description, arrays, then decoding.
    this(dsElementInitializerObject);

    initArrays();

    // Decoded values overwrite the defaults set in initDerivedPropertiesArrays.
    this.decode(buffer);
  }


  /**
   * Creates an (empty) element proxy.
   * @throws com.siemens.fsp.quickstep.loader.QuickletException
   *             unspecific
   */
  public ChannelPhysInputP2BaseElem ()
  throws QuickletException {
    this(dsElementInitializerObject);

    // An empty proxy starts with internal AI activation disabled and intProperties[11] = 30.
    initArrays();
  }




  /**
   * Creates a description of the element type and its properties.
   */
  private static void createElementTypeDescription() {
    // Only hwAddress and hwCategory replace inherited properties; the third entry,
    // isInternalAiActivationEnabled, is appended as a new feature.
    int[] overwrittenPropertyIndexList =
    {0, 1};
    
    // The merged list grows by one: parent length + 3 - 2.
    PropertyDescription[] propertyList = new PropertyDescription[3];
    
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
   
    try {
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
31,                              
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
32,                              
          /** internal Java type */ 
int.class,                   
          /** Codec for the property */               
elementServices.getFeatureCodecInt(),      
          /** value list */      
null                              
        );
      // Property index 4 must match BOOLEAN_isInternalAiActivationEnabled and stay below
      // BOOLEAN_PROPERTIES_COUNT (5); the two are kept in step by hand.
      propertyList[2] = 
        elementServices.createPropertyDescription(
          /** feature name */ 
"isInternalAiActivationEnabled",                     
          /* feature type */ 
ElementPropertyType.BOOLEAN,         
          /* feature category */ 
FeatureCategory.CONFIG,          
          /* fixed size*/ 
false,                           
          /* factory setting obligatory */ 
false,                            
          /* min occurs */ 
1,                               
          /* max occurs */ 
1,                               
          /** in class RAM */ 
false,                           
          /** property index */ 
4,                              
          /** internal index */ 
33,                              
          /** internal Java type */ 
boolean.class,                   
          /** Codec for the property */               
elementServices.getFeatureCodecBoolean(),      
          /** value list */      
null                              
        );
      } catch (RuntimeException e) {
      // On failure the static description stays null, so a later construction or lookup tries
      // again.
      String msg =
        getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] {"ChannelPhysInputP2BaseElem"}, e);
      log.logp(Level.ERROR,
        "ChannelPhysInputP2BaseElem",
        "static()", msg.toString());
      throw new RuntimeException(msg);
      }

    CommandInfo[] commandInfos = {
    CommandPoolImpl.rqSetCustomerText
    };

    // The parent is ChannelPhysInputElem; its description is built, if needed, before the merge
    // that depends on its order and length.
    PropertyDescription[] fatherProperties =
      ChannelPhysInputElem.elementTypeDescription().
        getPropertyList();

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
      ChannelPhysInputElem.elementTypeDescription().
        getReferenceList();

    ReferenceDescription[] newReferenceList =
      new ReferenceDescription
        [fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0,
      newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0,
      newReferenceList, fatherReferences.length,
      referenceList.length);

    ChildGroupDescription[] fatherChildGroups =
      ChannelPhysInputElem.elementTypeDescription().
        getChildGroupList();

    ChildGroupDescription[] newChildGroupList =
      new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0,
      newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0,
      newChildGroupList, fatherChildGroups.length,
      childGroupList.length);

    // Although the class is abstract, it registers its own type name and base element ID 39.
    elementTypeDescription =
      elementServices.
        createElementTypeDescription(
          newPropertyList,
          newReferenceList,
          newChildGroupList,
          commandInfos,
          Discipline.FIRE,
          ElementCategory.CHANNEL_PHYS,
          "ChannelPhysInputP2BaseElem" ,
          /** only leaf node*/ false,
          39 /* base element ID*/
        );

    }


  /**
   * Initialize the property, reference and childgroup array of the 
   * feature array object.
   */
  private void initArrays() {
    // Counts must cover every index used here and in parents, including boolean index 4 and int
    // index 11.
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
   * The parent runs first so the values set here take precedence for shared slots.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    
      
      // Defaults to disabled; the property is not factory-setting obligatory, so this value stands
      // unless set or decoded.
      featureArray.booleanProperties[BOOLEAN_isInternalAiActivationEnabled] = false;
      // Slots 10 and 11 are the hwAddress and hwCategory property indexes.
      featureArray.intProperties[10] = 11;
      featureArray.intProperties[11] = 30;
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
    // A copy keeps the static hierarchy array unchanged by callers.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }



	/**
	 * @return the value of property <code>isInternalAiActivationEnabled</code>.
	 */
	@Override
	public boolean getIsInternalAiActivationEnabled() {
		// Reads the slot filled by the default, setFields or decode; before initArrays runs the
		// array is not yet allocated.
		return featureArray.booleanProperties[BOOLEAN_isInternalAiActivationEnabled];
	}

  /**
   * Commands.
   */
  public interface Commands extends ChannelPhysInputElem.Commands, InternalAiActivationInterface.Commands {
  }



}
