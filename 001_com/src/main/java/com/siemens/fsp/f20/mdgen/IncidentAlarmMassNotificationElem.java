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
 * Element type for a high-priority mass-notification alarm incident. It overrides the parent
 * properties 0 to 7 in the same layout as the gas/CO element. The global device defaults leave out
 * RT_FIRE.
 */
public class IncidentAlarmMassNotificationElem extends IncidentAlarmingDevicesElem
{
  /** Count of archived properties of type long */
  private static final int LONG_PROPERTIES_COUNT = 1;

  /** Count of archived properties of type boolean */
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  /** Count of archived properties of type Object */
  private static final int OBJECT_PROPERTIES_COUNT = 13;

  /** Type description for the IncidentAlarmMassNotificationElem element */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * This Class cache is separate from the gas/CO element's cache. Each class resolves its own
   * value types once, when its description is built.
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
  protected IncidentAlarmMassNotificationElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // Built once, on the first construction. The build is unsynchronized, so concurrent first
    // constructions may both run it.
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
  public IncidentAlarmMassNotificationElem(Map propertiesAndReferences) throws QuickletException
  {
    // Delegating through the protected constructor guarantees the static description exists before
    // the per-instance arrays are allocated.
    this(dsElementInitializerObject);
    initArrays();
    // setFields needs the arrays allocated by initArrays, so the order of these two calls is
    // fixed.
    setFields(propertiesAndReferences);
  }


  /**
   * Element constructor
   *
   * @param buffer
   * @throws QuickletException
   */
  public IncidentAlarmMassNotificationElem(DecodeData buffer) throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();

    // decode writes into the freshly sized arrays. Reordering would decode into null arrays.
    decode(buffer);
  }


  /**
   * IncidentAlarmMassNotificationElem constructor
   *
   * @throws QuickletException
   */
  public IncidentAlarmMassNotificationElem() throws QuickletException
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
    // Slot i overrides the parent property at overwrittenPropertyIndexList[i]. The index list and
    // this array must match in length and order.
    PropertyDescription[] propertyList = new PropertyDescription[overwrittenPropertyIndexList.length];
    ReferenceDescription[] referenceList = {};
    ChildGroupDescription[] childGroupList = {};

    try
    {
      // Global device lists allow 0 to 30 indications. The default has four entries: internal and
      // external sounders plus local and general NAC sounders.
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
                            IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL } // defaultValue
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
                            IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL } // defaultValue
        );

      // Local device lists default to just the internal sounder and the local NAC sounder.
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

      // Single-valued enums (size exactly 1): manned defaults to DELAY and unmanned defaults to
      // GLOBAL, matching the gas/CO element.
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

      // The event category is what separates this element from its siblings. Its default is
      // ALARM_MASSNOTIFICATIONHIGH.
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
        EventCategory.ALARM_MASSNOTIFICATIONHIGH // defaultValue
        );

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
        "incidents.AlarmMassNotificationHigh" // defaultValue
        );

    }
    catch( RuntimeException e )
    {
      String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentAlarmMassNotificationElem" }, e );
      log.logp( Level.ERROR, "IncidentAlarmMassNotificationElem", "static()", msg.toString() );
      // A runtime failure while building the descriptions is logged under this class name and
      // rethrown. The description stays null, so a later access retries.
      throw new RuntimeException( msg );
    }

    // Create list of command descriptions
    final CommandInfo[] commandInfos = {};

    final PropertyDescription[] fatherProperties = IncidentAlarmingDevicesElem.elementTypeDescription().getPropertyList();
    // Expected size = parent + own - overwritten. With 8 own properties and 8 overwritten, the
    // result equals the parent count.
    final List newPropertys = copyFeatureList( fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length
                                               + propertyList.length - overwrittenPropertyIndexList.length );
    // toArray receives an exactly sized array, so the list's own elements fill it with no extra
    // slots.
    propertyList = (PropertyDescription[])newPropertys.toArray( new PropertyDescription[fatherProperties.length + propertyList.length
                                                                           - overwrittenPropertyIndexList.length] );

    final ReferenceDescription[] fatherReferences = IncidentAlarmingDevicesElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    // Parent references are kept in their original positions and the own references are appended
    // after them. This keeps the parent indexes valid.
    System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
    System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );

    final ChildGroupDescription[] fatherChildGroups = IncidentAlarmingDevicesElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    // Child groups are concatenated the same way. The own list is empty, so the parent's groups
    // come through unchanged.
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
                                                          "IncidentAlarmMassNotificationElem", // Element name
                                                          true, // Is browsable?
                                                          25 ); // Region bit mask
  } // createElementTypeDescription()


  /**
   * Initialize the arrays that hold the archived properties of the element
   */
  private void initArrays()
  {
    // These counts fix the layout of the archived properties. They must agree with the codec's
    // expectations, or encoded data will not line up.
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }


  /**
   * Get the element type description of this element
   *
   * @return element type description for this element object
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }


  /**
   * Get the element type description for the IncidentAlarmMassNotificationElem
   *
   * @return element type description for this element
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Static access builds the description lazily without needing an instance. There is no lock,
    // so concurrent first calls may build it twice.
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
      // ClassNotFoundException is converted to NoClassDefFoundError. Being an Error, it bypasses
      // the RuntimeException catch during property setup.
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
