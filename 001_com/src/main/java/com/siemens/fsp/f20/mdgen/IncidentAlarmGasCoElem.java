package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Element type for a gas/CO alarm incident. It reuses the parent's alarming-devices feature layout
 * and replaces parent properties 0 to 7 with its own defaults. The event category is ALARM_GAS_CO,
 * and the event text is "incidents.AlarmGasCo".
 */
public class IncidentAlarmGasCoElem extends IncidentAlarmingDevicesElem
{
  /** Count of archived properties of type long */
  private static final int LONG_PROPERTIES_COUNT = 1;

  /** Count of archived properties of type boolean */
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  /** Count of archived properties of type Object */
  private static final int OBJECT_PROPERTIES_COUNT = 13;

  /** Type description for the IncidentAlarmGasCoElem element */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * These class fields are resolved lazily by the ternaries in createElementTypeDescription. After
   * the first lookup, later property descriptions reuse the same Class instead of calling
   * classForName again.
   */
  static Class irIndicationClass;

  static Class alarmingTypeEnumClass;

  static Class eventCategoryClass;

  static Class stringClass;


  /**
   * Protected constructor; creates the element type description on first use
   *
   * @param dsElementInitializerObject
   */
  protected IncidentAlarmGasCoElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // The type description is static and shared by every instance, so it is built only once per
    // class. The null check is not synchronized, so two threads constructing the first instance at
    // the same moment may each build it; the last assignment wins.
    if( elementTypeDescription == null )
    {
      createElementTypeDescription();
    }
  }


  /**
   * Element constructor
   *
   * @param propertiesAndReferences
   * @throws QuickletException
   */
  public IncidentAlarmGasCoElem(Map propertiesAndReferences) throws QuickletException
  {
    // The public constructors pass the inherited dsElementInitializerObject field to the protected
    // constructor. This ensures the type description exists before the arrays are sized and the
    // fields are filled.
    this(dsElementInitializerObject);
    // The arrays must be allocated before setFields writes into them. Otherwise property values
    // would have nowhere to be stored.
    initArrays();
    setFields(propertiesAndReferences);
  }


  /**
   * Element constructor
   *
   * @param buffer
   * @throws QuickletException
   */
  public IncidentAlarmGasCoElem(DecodeData buffer) throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();

    // Decoding fills the arrays allocated just above, so initArrays must stay ahead of decode.
    decode(buffer);
  }


  /**
   * IncidentAlarmGasCoElem constructor
   *
   * @throws QuickletException
   */
  public IncidentAlarmGasCoElem() throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }


  /**
   * Create the element type description
   */
  private static void createElementTypeDescription()
  {
    // Initialize feature (property & reference) descriptions
    final int[] overwrittenPropertyIndexList = { 0, 1, 2, 3, 4, 5, 6, 7 };
    // There is one slot per overwritten index. Slot i replaces the parent property at
    // overwrittenPropertyIndexList[i], so both lists must stay the same length and in the same
    // order.
    PropertyDescription[] propertyList = new PropertyDescription[overwrittenPropertyIndexList.length];
    ReferenceDescription[] referenceList = {};
    ChildGroupDescription[] childGroupList = {};

    try
    {
      // The device-list properties accept 0 to 30 entries. Both global variants default to five
      // indications, and the local variants default to two.
      propertyList[ 0 ] = elementServices.createPropertyDescription(
        "alarmingDevicesGlobalManned", // mappingKey
        ElementPropertyType.ENUM, // propertyType
        FeatureCategory.CONFIG, // consumerHint
        false, // persistent
        false, // userNameUnique
        0, // minArraySize
        30, // maxArraySize
        true, // needsQuotation
        4, // offset
        17, // index
        irIndicationClass != null ? irIndicationClass : ( irIndicationClass = classForName( "com.siemens.fsp.epos.tl.IRIndication" ) ), // valueType
        elementServices.getFeatureCodecEnum(),
        new IRIndication[] { IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_EXTERNAL,
                            IRIndication.RT_FIRE, IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL } // defaultValue
        );

      propertyList[ 1 ] = elementServices.createPropertyDescription(
        "alarmingDevicesGlobalUnmanned", // mappingKey
        ElementPropertyType.ENUM, // propertyType
        FeatureCategory.CONFIG, // consumerHint
        false, // persistent
        false, // userNameUnique
        0, // minArraySize
        30, // maxArraySize
        true, // needsQuotation
        5, // offset
        18, // index
        irIndicationClass != null ? irIndicationClass : ( irIndicationClass = classForName( "com.siemens.fsp.epos.tl.IRIndication" ) ), // valueType
        elementServices.getFeatureCodecEnum(),
        new IRIndication[] { IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_EXTERNAL,
                            IRIndication.RT_FIRE, IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL } // defaultValue
        );

      propertyList[ 2 ] = elementServices.createPropertyDescription(
        "alarmingDevicesLocalManned", // mappingKey
        ElementPropertyType.ENUM, // propertyType
        FeatureCategory.CONFIG, // consumerHint
        false, // persistent
        false, // userNameUnique
        0, // minArraySize
        30, // maxArraySize
        true, // needsQuotation
        6, // offset
        19, // index
        irIndicationClass != null ? irIndicationClass : ( irIndicationClass = classForName( "com.siemens.fsp.epos.tl.IRIndication" ) ), // valueType
        elementServices.getFeatureCodecEnum(),
        new IRIndication[] { IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_NAC_LOCAL } // defaultValue
        );

      propertyList[ 3 ] = elementServices.createPropertyDescription(
        "alarmingDevicesLocalUnmanned", // mappingKey
        ElementPropertyType.ENUM, // propertyType
        FeatureCategory.CONFIG, // consumerHint
        false, // persistent
        false, // userNameUnique
        0, // minArraySize
        30, // maxArraySize
        true, // needsQuotation
        7, // offset
        20, // index
        irIndicationClass != null ? irIndicationClass : ( irIndicationClass = classForName( "com.siemens.fsp.epos.tl.IRIndication" ) ), // valueType
        elementServices.getFeatureCodecEnum(),
        new IRIndication[] { IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_NAC_LOCAL } // defaultValue
        );

      // The alarming types hold exactly one value (min and max size 1). Manned defaults to DELAY
      // and unmanned defaults to GLOBAL.
      propertyList[ 4 ] = elementServices.createPropertyDescription(
        "alarmingTypeManned", // mappingKey
        ElementPropertyType.ENUM, // propertyType
        FeatureCategory.CONFIG, // consumerHint
        false, // persistent
        false, // userNameUnique
        1, // minArraySize
        1, // maxArraySize
        false, // needsQuotation
        9, // offset
        21, // index
        alarmingTypeEnumClass != null ? alarmingTypeEnumClass : ( alarmingTypeEnumClass = classForName( "com.siemens.fsp.f20.mdgen.AlarmingTypeEnum" ) ), // valueType
        elementServices.getFeatureCodecEnum(),
        AlarmingTypeEnum.DELAY // defaultValue
        );

      propertyList[ 5 ] = elementServices.createPropertyDescription(
        "alarmingTypeUnmanned", // mappingKey
        ElementPropertyType.ENUM, // propertyType
        FeatureCategory.CONFIG, // consumerHint
        false, // persistent
        false, // userNameUnique
        1, // minArraySize
        1, // maxArraySize
        false, // needsQuotation
        12, // offset
        22, // index
        alarmingTypeEnumClass != null ? alarmingTypeEnumClass : ( alarmingTypeEnumClass = classForName( "com.siemens.fsp.f20.mdgen.AlarmingTypeEnum" ) ), // valueType
        elementServices.getFeatureCodecEnum(),
        AlarmingTypeEnum.GLOBAL // defaultValue
        );

      propertyList[ 6 ] = elementServices.createPropertyDescription(
        "eventCategory", // mappingKey
        ElementPropertyType.EVENTCATEGORY, // propertyType
        FeatureCategory.CONFIG, // consumerHint
        false, // persistent
        false, // userNameUnique
        1, // minArraySize
        1, // maxArraySize
        false, // needsQuotation
        2, // offset
        23, // index
        eventCategoryClass != null ? eventCategoryClass : ( eventCategoryClass = classForName( "com.siemens.fsp.epos.tl.EventCategory" ) ), // valueType
        elementServices.getFeatureCodecEventCategory(),
        EventCategory.ALARM_GAS_CO // defaultValue
        );

      // This is the only property here marked userNameUnique. The text is a text ID key, not
      // display text.
      propertyList[ 7 ] = elementServices.createPropertyDescription(
        "eventText", // mappingKey
        ElementPropertyType.TEXTID, // propertyType
        FeatureCategory.CONFIG, // consumerHint
        false, // persistent
        true, // userNameUnique
        1, // minArraySize
        1, // maxArraySize
        false, // needsQuotation
        3, // offset
        24, // index
        stringClass != null ? stringClass : ( stringClass = classForName( "java.lang.String" ) ), // valueType
        elementServices.getFeatureCodecString(),
        "incidents.AlarmGasCo" // defaultValue
        );

    }
    catch( RuntimeException e )
    {
      String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentAlarmGasCoElem" }, e );
      log.logp( Level.ERROR, "IncidentAlarmGasCoElem", "static()", msg.toString() );
      // The failure is logged and rethrown unchecked, so a broken description stops class setup.
      // The description stays null, and the next access tries again.
      throw new RuntimeException( msg );
    }

    // Create list of command descriptions
    final CommandInfo[] commandInfos = {};

    // The parent's description is built first, if needed, because the child list is derived from
    // it.
    final PropertyDescription[] fatherProperties = IncidentAlarmingDevicesElem.elementTypeDescription().getPropertyList();
    // Size = parent count + own count - overwritten count. For example, with a parent of 25
    // properties: 25 + 8 - 8 = 25. Overwriting changes values, not the count.
    final List newPropertys = copyFeatureList( fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length
                                               + propertyList.length - overwrittenPropertyIndexList.length );
    propertyList = (PropertyDescription[])newPropertys.toArray( new PropertyDescription[fatherProperties.length + propertyList.length
                                                                           - overwrittenPropertyIndexList.length] );

    final ReferenceDescription[] fatherReferences = IncidentAlarmingDevicesElem.elementTypeDescription().getReferenceList();
    // The parent's references come first and the class's own references follow. Here the own list
    // is empty, so this yields a copy of the parent list.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
    System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );

    final ChildGroupDescription[] fatherChildGroups = IncidentAlarmingDevicesElem.elementTypeDescription().getChildGroupList();
    // Child groups use the same concatenation: parent entries first, then the empty own list.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
    System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );

    // Now we are ready to create the element type description
    elementTypeDescription =
            elementServices.createElementTypeDescription(
                                                          propertyList, // List of properties
                                                          newReferenceList, // List of references
                                                          newChildGroupList, // List of child groups
                                                          commandInfos, // List of commands
                                                          Discipline.FIRE, // Engineering discipline
                                                          ElementCategory.UNDEFINED, // Element category
                                                          "IncidentAlarmGasCoElem", // Element name
                                                          true, // Is browsable?
                                                          25 ); // Region bit mask
  } // createElementTypeDescription()


  /**
   * Initialize the arrays that hold the archived properties of the element
   */
  private void initArrays()
  {
    // These sizes must match the archived properties the codec reads and writes. Changing a count
    // without changing the property layout would misalign decode.
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // The derived-property arrays are set up after the base arrays, so the same call order must be
    // kept for every constructor.
    initDerivedPropertiesArrays();
  }


  /**
   * Get the element type description of this element
   *
   * @return element type description for this element object
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    // This returns the shared static description. The constructors guarantee it was built, unless
    // its construction threw.
    return elementTypeDescription;
  }


  /**
   * Get the element type description for the IncidentAlarmGasCoElem
   *
   * @return element type description for this element
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // This is the same lazy, unsynchronized build as in the constructor. It lets subclasses and
    // callers get the description without creating an instance.
    if( elementTypeDescription == null )
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }


  /**
   * Returns true if this element is shareable.
   *
   * @return true if this element is shareable.
   */
  public boolean isShareable()
  {
    return true;
  }


  // Helper method for Class resolution
  static Class classForName( String className )
  {
    try
    {
      return Class.forName( className );
    }
    catch( ClassNotFoundException e )
    {
      // A missing value-type class is turned into an Error, so it escapes the RuntimeException
      // handler around the property setup.
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }


  //-------------------- C O M M A N D   I N T E R F A C E

  /**
   * Interface to access the commands of this element
   */
  public interface Commands extends IncidentAlarmingDevicesElem.Commands
  {
  }

}
