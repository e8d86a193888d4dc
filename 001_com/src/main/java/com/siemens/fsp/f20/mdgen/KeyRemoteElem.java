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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Remote key element. Besides the features inherited from {@link FC20Element} it has the <code>keyHwId</code> property, the
 * <code>relatedLed</code> reference and the <code>keyEffectActionRemote</code> and <code>keyEffectRequestRemote</code> child groups.
 */

public class KeyRemoteElem extends FC20Element {
  // Sizes of the Feature Arrays for this type
  private static final int INT_PROPERTIES_COUNT=3;
  private static final int LONG_PROPERTIES_COUNT=1; 
  /**
   * Index 6 is the last slot and holds keyHwId, after the six inherited object slots at 0 to 5.
   */
  private static final int OBJECT_PROPERTIES_COUNT=7;
  /**
   * Two inherited slots plus keyEffectActionRemote at 2 and keyEffectRequestRemote at 3.
   */
  private static final int CHILD_GROUPS_COUNT=4;
  /**
   * Indexes for ObjectProperties <br>
   */
  protected static final int OBJECT_keyHwId = 6;
  /**
   * Indexes for ChildGroups <br>
   */
  protected static final int childGroup_keyEffectActionRemote = 2;
  protected static final int childGroup_keyEffectRequestRemote = 3;
  private static final int REFERENCES_COUNT=1;
  /**
   * Indexes for References <br>
   */
  protected static final int reference_relatedLed = 0;
  /**
   * Array listing the super elements of this WSE
   */
  private static final String[] superElements = {"KeyRemoteElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface",
    "EposElement", "FC20Element", "ReferenceableInterface"};
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Cached enum class for keyHwId, loaded once by name the first time the type description is
   * built.
   */
  static Class keyHwIdEnumClass;
  static Class dsElementClass;

  /**
   * To be used internally while creating an element only
   */
  protected KeyRemoteElem( final DsElementInitializerObject dsElementInitializerObject ) {
    super( dsElementInitializerObject );
    // The description is created once and shared. The lazy check has no lock.
    if( elementTypeDescription == null ) {
      createElementTypeDescription();
    }
  }
  
  /**
   * Creates the element and sets the given properties and references.
   * @param propertiesAndReferences the field values to set.
   * @exception QuickletException if the fields cannot be set.
   */
  public KeyRemoteElem( final Map propertiesAndReferences ) throws QuickletException {
    this( AbstractDsElement.dsElementInitializerObject );
    initArrays();
    // setFields writes into the arrays, so initArrays must run first.
    setFields( propertiesAndReferences );
  }

  /**
   * Creates the element from the encoded data in the given buffer.
   */
  public KeyRemoteElem( final DecodeData buffer ) throws QuickletException {
    this( AbstractDsElement.dsElementInitializerObject );
    initArrays();
    // The arrays must exist before decoding fills them.
    decode( buffer );
  }

  /**
   * Creates an element with empty feature arrays.
   * @exception QuickletException
   */
  public KeyRemoteElem() throws QuickletException {
    this( AbstractDsElement.dsElementInitializerObject );
    initArrays();
  }
  
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList=new PropertyDescription[1];
    ReferenceDescription[] referenceList=new ReferenceDescription[1];
    // Two own child groups, appended after the inherited ones at indexes 2 and 3.
    ChildGroupDescription[] childGroupList=new ChildGroupDescription[2];

    try {
      // keyHwId is stored in objectProperties at OBJECT_keyHwId, with featureIndex 9. It defaults
      // to KeyHwIdEnum.UNDEFINED, and it needs exactly one value (minCount and maxCount are both
      // 1).
      propertyList[0]=AbstractDsElement.elementServices.createPropertyDescription(
          "keyHwId",                              // name
          ElementPropertyType.ENUM,                 // type
          FeatureCategory.CONFIG,                 // category
          false,                                   // isDerived
          false,                                   // isAttribute
          1,                                      // minCount
          1,                                      // maxCount
          false,
          KeyRemoteElem.OBJECT_keyHwId, // index Object Properties
          9,                                      // featureIndex
          keyHwIdEnumClass == null ? (keyHwIdEnumClass = classForName("com.siemens.fsp.f20.mdgen.KeyHwIdEnum")):keyHwIdEnumClass, 
                                                  // Java type
          AbstractDsElement.elementServices.getFeatureCodecEnum(), 
          KeyHwIdEnum.UNDEFINED);                        // defaultValue
    } catch( RuntimeException e ) {
      // The failure is logged and rethrown unchecked, so the first caller that triggers static
      // setup sees it.
      final String msg = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                        new String[] { "KeyRemoteElem" }, e );

      AbstractDsElement.log.logp( Level.ERROR, "KeyRemoteElem", "static()", msg.toString() );
      throw new RuntimeException( msg );
    }

    // At most one LED, required to be of type LedRemoteElem (minCount 0, maxCount 1, not
    // multiple).
    referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription(
        "relatedLed",   // name
        FeatureCategory.CONFIG,          // category
        "LedRemoteElem",                    // requiredTypeRef        
        false,                            // derived
        false,                            // ignoreInCycleCheck
        false,                            // isTopLevelReference
        "ConfigRemoteElem",                 // navigationName
        "toggleKey",                        // logicalCref
        
        true,                             // mandatory
        false,                            // multiple
        0,                                // minCount
        1,                                // maxCount
        true,                             // useInChangeMessage
        KeyRemoteElem.reference_relatedLed, // ReferenceIndex
        10,                                // featureIndex
        AbstractDsElement.elementServices.getFeatureCodecReference() );  

    childGroupList[0]=AbstractDsElement.elementServices.createChildGroupDescription(
        "keyEffectActionRemote",          // name
        FeatureCategory.CONFIG,                 // category
        "KeyEffectActionRemoteElem",             // possibleElements
        true,                                   // isAnonymous
        0,                                      // minElements
        1,                                      // maxElements
        true,                                   // useInChangeMessage
        KeyRemoteElem.childGroup_keyEffectActionRemote,  // childGroupIndex
        13,                                     // featureIndex
        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, // elementClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup() );

    childGroupList[1]=AbstractDsElement.elementServices.createChildGroupDescription(
        "keyEffectRequestRemote",          // name
        FeatureCategory.CONFIG,                 // category
        "EffectRequestRemoteKeyElem",             // possibleElements
        true,                                   // isAnonymous
        0,                                      // minElements
        1,                                      // maxElements
        true,                                   // useInChangeMessage
        KeyRemoteElem.childGroup_keyEffectRequestRemote,  // childGroupIndex
        14,                                     // featureIndex
        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, // elementClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup() );

    // The same single command as the other key types.
    CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};
    
    // concatenate: father properties + own properties
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // The parent's entries come first, so inherited indexes stay valid and own entries follow.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
    System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
    System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);
    
    // concatenate: father references + own references
    ReferenceDescription[] fatherReferences =
        FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList =
      new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
    
    // concatenate: father child groups + own child groups
    ChildGroupDescription[] fatherChildGroups =
        FC20Element.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList =
      new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

    // 16 is this type's index among element types.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList,                      // propertyList
        newReferenceList,                     // referenceList
        newChildGroupList,                    // childGroupList
        commandInfos,                         // commandInfoList
        Discipline.FIRE,                     // ownedBy
        ElementCategory.UNDEFINED,     // elementCategory
        "KeyRemoteElem",                     // name
        false,                                // isStatic
        16);                                  // index
  }
  
  /**
   * Allocates the feature arrays for this type.
   */
  private void initArrays() {
    featureArray.intProperties=new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties=new long[LONG_PROPERTIES_COUNT];
    // There is no boolean array for this type, because it declares no boolean properties.
    featureArray.objectProperties=new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList=createList(CHILD_GROUPS_COUNT);
    
    featureArray.referenceList=createList(REFERENCES_COUNT);
    // Runs the inherited default initialization after allocation. This class defines no own
    // defaults.
    initDerivedPropertiesArrays();
  }

  /**
   * returns static element type description for this type
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Returns the static element type description, creating it on first use.
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Lets static callers such as addChild lookups use the description before any instance is
    // built.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * returns an array with the types of this element's supertypes
   */
  public String[] getSuperElements() {
    final String[] arrayToReturn = new String[superElements.length];
    // Copy so the shared static array cannot be modified by callers.
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }

  // Property getters
  /**
   * Return the value of the <code>keyHwId</code> property.
   */
  public KeyHwIdEnum getKeyHwId() {
    // The value is cast without a check, so it is null until it is set or decoded.
    return (KeyHwIdEnum)featureArray.objectProperties[KeyRemoteElem.OBJECT_keyHwId];
  }
  
  /**
   * Return an Array containing the values of the <code>relatedLed</code> reference.
   */
  public EposObjectId[] getRelatedLed() {
    // Holds at most one id, since maxCount is 1.
    return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[0],KeyRemoteElem.reference_relatedLed);
 }
  
  /**
   * Return an array containing the children in the <code>keyEffectActionRemote</code> Childgroup.
   */
  public KeyEffectActionRemoteElem[] getKeyEffectActionRemote() {
    return (KeyEffectActionRemoteElem[]) featureArray.childGroupList.toArray(new KeyEffectActionRemoteElem[0],
        KeyRemoteElem.childGroup_keyEffectActionRemote);
  }
  
  /**
   * Return an array containing the children in the <code>keyEffectRequestRemote</code> Childgroup.
   */
  public EffectRequestRemoteKeyElem[] getKeyEffectRequestRemote() {
    return (EffectRequestRemoteKeyElem[]) featureArray.childGroupList.toArray(new EffectRequestRemoteKeyElem[0],
        KeyRemoteElem.childGroup_keyEffectRequestRemote);
  }
  
  // Methods to add and remove children to ChildGroups

  /**
   * Append a new child to the <code>keyEffectActionRemote</code> Child Group.
   */
  public int addToKeyEffectActionRemote( final KeyEffectActionRemoteElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // The group description is resolved by childGroupIndex from the shared type description.
    return addChild( child, elementTypeDescription().getChildGroupDescription( KeyRemoteElem.childGroup_keyEffectActionRemote ));
  }

  /**
   * Remove the given child from the <code>keyEffectActionRemote</code> Child Group.
   */
  public int removeFromKeyEffectActionRemote( final KeyEffectActionRemoteElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild( child, elementTypeDescription().getChildGroupDescription( KeyRemoteElem.childGroup_keyEffectActionRemote ));
  }

  /**
   * Append a new child to the <code>keyEffectRequestRemote</code> Child Group.
   */
  public int addToKeyEffectRequestRemote( final EffectRequestRemoteKeyElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild( child, elementTypeDescription().getChildGroupDescription( KeyRemoteElem.childGroup_keyEffectRequestRemote ));
  }

  /**
   * Remove the given child from the <code>keyEffectRequestRemote</code> Child Group.
   */
  public int removeFromKeyEffectRequestRemote( final EffectRequestRemoteKeyElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild( child, elementTypeDescription().getChildGroupDescription( KeyRemoteElem.childGroup_keyEffectRequestRemote ));
  }

  static Class classForName(final String s ) { 
    try {
      return Class.forName( s );
    } catch ( ClassNotFoundException e ) {
      // Converted to an Error because this is called during static type setup.
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }
  /**
   * Predefined command ids for the commands available on elements of this type
   */
  public interface Commands extends FC20Element.Commands {
  }

}
