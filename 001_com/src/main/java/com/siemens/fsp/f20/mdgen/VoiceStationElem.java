/*
 * Defines an abstract configuration element for a voice station that keeps its feature values in
 * typed arrays inside featureArray, reaching each value through an index constant. A single shared
 * ElementTypeDescription is built lazily. It holds the five property descriptions and six
 * child-group descriptions declared here, appended after ConfigElem's lists, plus one command, and
 * it tags the type with discipline FIRE and category VOICE_STATION. Every public constructor first
 * runs the protected one, which builds that description on first use. It then sizes the arrays,
 * writes the defaults, and optionally fills values from a map or decodes them from a buffer.
 * Setters change a value under the object's lock, persist it by its position in the merged
 * property list and notify watchers; child groups are read by index and changed through addChild
 * and removeChild wrappers.
 */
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

import java.util.Map;

/**
 * Abstract element type whose shared description, defaults, typed accessors and child-group
 * wrappers are fixed here; it takes on the command sets of both implemented interfaces through the
 * nested Commands interface.
 */
public abstract class VoiceStationElem extends ConfigElem 
      implements RequestGrantDenyCapableTerminalInterface, QbusInterface 
{

  //***************************************************************************
  //  -----------------------------------------------------------------------
  //  -- Integer properties 
  //  ------------------------------------------------------------------------
  //
  
  /// Count of the properties of type int
  private static final int INT_PROPERTIES_COUNT = 13;
  
  // 
  //   constants to access the int properties via their index 
  // 
  /**
   * property Index of hwAddress
   */
  protected static final int INT_hwAddress = 10;
  /**
   * property Index of hwCategory
   */
  protected static final int INT_hwCategory = 11;
  /**
   * property Index of hwType
   */
  protected static final int INT_hwType = 12;

  // -----------------------------------------------------------------------
  //  -- Long properties
  //  ------------------------------------------------------------------------
  
  /// Count of the properties of type long
  private static final int LONG_PROPERTIES_COUNT = 5;

  // 
  //  Constants to access the long properties via their index 
  // 
  /**
   * property Index of inhibitPageTimeout
   */
  protected static final int LONG_inhibitPageTimeout = 4;

  // -----------------------------------------------------------------------
  //  -- Boolean properties
  //  ------------------------------------------------------------------------

  /// Count of the properties of type boolean 
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;

  // 
  //  Constants to access the boolean properties via their index 
  // 
  /**
   * property Index of useInhibitPageTimeout
   */
  protected static final int BOOLEAN_useInhibitPageTimeout = 3;


  //-----------------------------------------------------------------------
  //  -- Object properties
  //  ------------------------------------------------------------------------

  /// Count of the properties of type Object
  private static final int OBJECT_PROPERTIES_COUNT = 11;

  // 
  //  Constants to access the object properties via their index 
  // 
  /**
   * property Index of proxy
   */
  protected static final int OBJECT_proxy = 10;
  
  //***************************************************************************
  //  -----------------------------------------------------------------------
  //  -- Child groups
  //  ------------------------------------------------------------------------
  
  /// Count of the child groups 
  private static final int CHILD_GROUPS_COUNT = 8;

  // 
  //  Constants to access the child groups via their index 
  // 
  /**
   * Group Index of incidentInfoManualControlGranted
   */
  protected static final int childGroup_incidentInfoManualControlGranted = 2; // Single
  /**
   * Group Index of incidentInfoManualControlHandoverRequesting
   */
  protected static final int childGroup_incidentInfoManualControlHandoverRequesting = 3; // Single
  /**
   * Group Index of incidentInfoManualControlHandoverResponding
   */
  protected static final int childGroup_incidentInfoManualControlHandoverResponding = 4; // Single
  /**
   * Group Index of voiceMicrophone
   */
  protected static final int childGroup_voiceMicrophone = 5; // Multiple
  /**
   * Group Index of voiceSwitchModule
   */
  protected static final int childGroup_voiceSwitchModule = 6; // Multiple
  /**
   * Group Index of voiceVisibility
   */
  protected static final int childGroup_voiceVisibility = 7; // Single

  //***************************************************************************
  
  private static final String[] superElements = 
  { 
    "VoiceStationElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigElem",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "QbusInterface",
    "ReferenceableInterface",
    "RequestGrantDenyCapableTerminalInterface"
  };
  
  //***************************************************************************
  // class variables
  //***************************************************************************

  private static ElementTypeDescription elementTypeDescription = null;

  //  cached "pseudo" class 
  static Class dsElementClass;

  /**
   * Allocates this instance's feature storage and then fills the defaults. The array sizes cover
   * every slot, not only the ones this class writes: for example, ints has 13 slots while this
   * class touches only indices 10 to 12.
   */
  private void initArrays () 
  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Eight child-group slots are reserved, while this class describes only six groups, at indices
    // 2 to 7.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // This must come after the allocations above, because the default writers index straight into
    // the new arrays and would throw NullPointerException on a missing array. The call is virtual,
    // so a subclass override also runs here.
    initDerivedPropertiesArrays();
  }
  
  /**
   * Shared first step of every public constructor: it passes the initializer to ConfigElem and
   * builds the static description the first time any instance is made. It does not allocate the
   * feature arrays; callers of this constructor must do that, as the public constructors do
   * through initArrays.
   */
  protected VoiceStationElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // The unsynchronized null check means the description is normally built once per class load
    // and then reused by every later instance.
    if (elementTypeDescription == null)
    {
        createElementTypeDescription();
    }
  }
  
  /**
   * Create the FSS from a map of properties and references
   */
  public VoiceStationElem(Map propertiesAndReferences)
    throws QuickletException
  {
    // The argument to this(...) is evaluated before the instance exists, so
    // dsElementInitializerObject must be a static member.
    this(dsElementInitializerObject);
    initArrays();
    // Map values are applied only after the defaults are written, so any property present in the
    // map overrides its default and any absent one keeps it.
    setFields(propertiesAndReferences);
  }
  
  /**
   * Create the FSS from encoded data
   *
   * @param buffer
   * @throws QuickletException
   */
  public VoiceStationElem(DecodeData buffer)
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    // Decoding likewise runs after the arrays exist and hold defaults, so the buffer's contents
    // overwrite the initial values.
    decode(buffer);
  }
  
  /**
   * Create the FSS with default values.
   *
   */
  public VoiceStationElem()
    throws QuickletException
  {
    this(dsElementInitializerObject);
    // With no data source, the element keeps the values written by initDerivedPropertiesArrays,
    // for example 30000 for inhibitPageTimeout and false for useInhibitPageTimeout.
    initArrays();
  }

  /**
   * Builds the shared type description in four steps: own property descriptions, own child-group
   * descriptions, the command list, then concatenation with ConfigElem's lists. The static field
   * is assigned only at the very end, so if any step throws, elementTypeDescription stays null and
   * the next caller tries again.
   */
  private static void createElementTypeDescription () 
  {

    // initialize static fields only when necessary
    PropertyDescription[] propertyList = new PropertyDescription[5];
    // No references are declared here, so the merged reference list below is just a copy of
    // ConfigElem's.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // Six descriptions, one per child-group index constant from 2 to 7.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[6];

    // Only the property descriptions are wrapped. An exception from the child-group descriptions
    // or the merge below propagates without this log entry.
    try 
    {

      // ---------------------------------------------------------------------
      // -- class property descriptions
      // --------------------------------------------------------------------

      propertyList[0] = elementServices.createPropertyDescription ( 
        "hwAddress",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        INT_hwAddress,
        26,
        int.class,
        elementServices.getFeatureCodecInt(),
        null);
                                 
      // Each property passes its index constant (the slot in its typed array) together with a
      // position number. For hwAddress those are INT_hwAddress, which is 10, and 26, the position
      // setHwAddress later reads from the merged property list. hwCategory follows the same
      // pattern with 11 and 27.
      propertyList[1] = elementServices.createPropertyDescription ( 
        "hwCategory",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        INT_hwCategory,
        27,
        int.class,
        elementServices.getFeatureCodecInt(),
        null);
                                 
      // hwType uses slot 12 and position 28, the position setHwType reads.
      propertyList[2] = elementServices.createPropertyDescription ( 
        "hwType",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        INT_hwType,
        28,
        int.class,
        elementServices.getFeatureCodecInt(),
        null);
                                 
      // inhibitPageTimeout is described with the DURATION type and the duration codec, but its
      // value is held in the long array at slot 4. Its default, 30000, is written in
      // initDerivedPropertiesArrays, not here.
      propertyList[3] = elementServices.createPropertyDescription ( 
        "inhibitPageTimeout",
        ElementPropertyType.DURATION,
        FeatureCategory.CONFIG,
        false,
        false,
        1,
        1,
        false,
        LONG_inhibitPageTimeout,
        29,
        long.class,
        elementServices.getFeatureCodecDuration(),
        null);
                                 
      // The last own property, at position 30, is a boolean stored in booleanProperties slot 3.
      propertyList[4] = elementServices.createPropertyDescription ( 
        "useInhibitPageTimeout",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG,
        false,
        false,
        1,
        1,
        false,
        BOOLEAN_useInhibitPageTimeout,
        30,
        boolean.class,
        elementServices.getFeatureCodecBoolean(),
        null);

    }
    catch (RuntimeException rtex) 
    {

      // Builds a message that names this element for the static-property-init error, based on the
      // caught exception.
      String msg = AbstractDsElement.getErrorMessage ( 
        AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        new String[] 
        {
          "VoiceStationElem"
        },
        rtex);

      // The failure is logged under the method label "static()" before being rethrown, so the log
      // records it even if a caller swallows the exception.
      log.logp(
        Level.ERROR,
        "VoiceStationElem",
        "static()", 
        msg.toString()     
        );
      // The rethrown RuntimeException carries only the message text. It leaves the static field
      // null, so later calls to elementTypeDescription() retry the build.
      throw new RuntimeException(msg);
    }

    // ---------------------------------------------------------------------
    // -- class child group descriptions
    // --------------------------------------------------------------------

    childGroupList[0] = elementServices.createChildGroupDescription ( 
      "incidentInfoManualControlGranted",
      FeatureCategory.CONFIG,
      "IncidentInfoManualControlGrantedElem",
      true,
      1,
      1,
      false,
      childGroup_incidentInfoManualControlGranted,
      33,
      (dsElementClass == null) ? 
        (dsElementClass = classForName
          ("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
          elementServices.getFeatureCodecChildGroup());
                               
    // Every group passes the same DsElement class. The conditional loads it through classForName
    // on the first evaluation, stores it in dsElementClass, and reuses the cached Class on every
    // later evaluation.
    childGroupList[1] = elementServices.createChildGroupDescription ( 
      "incidentInfoManualControlHandoverRequesting",
      FeatureCategory.CONFIG,
      "IncidentInfoManualControlHandoverRequestingElem",
      true,
      1,
      1,
      false,
      childGroup_incidentInfoManualControlHandoverRequesting,
      34,
      (dsElementClass == null) ? 
        (dsElementClass = classForName
          ("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
          elementServices.getFeatureCodecChildGroup());
                               
    childGroupList[2] = elementServices.createChildGroupDescription ( 
      "incidentInfoManualControlHandoverResponding",
      FeatureCategory.CONFIG,
      "IncidentInfoManualControlHandoverRespondingElem",
      true,
      1,
      1,
      false,
      childGroup_incidentInfoManualControlHandoverResponding,
      35,
      (dsElementClass == null) ? 
        (dsElementClass = classForName
          ("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
          elementServices.getFeatureCodecChildGroup());
                               
    // Unlike the three groups above, this group passes 0 and true where they pass 1 and false,
    // which matches the "Multiple" mark on its index constant.
    childGroupList[3] = elementServices.createChildGroupDescription ( 
      "voiceMicrophone",
      FeatureCategory.CONFIG,
      "VoiceMicrophoneElem",
      true,
      0,
      1,
      true,
      childGroup_voiceMicrophone,
      36,
      (dsElementClass == null) ? 
        (dsElementClass = classForName
          ("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
          elementServices.getFeatureCodecChildGroup());
                               
    // This group passes 0 and 10 where voiceMicrophone passes 0 and 1, and is also marked
    // multiple.
    childGroupList[4] = elementServices.createChildGroupDescription ( 
      "voiceSwitchModule",
      FeatureCategory.CONFIG,
      "VoiceSwitchModuleElem",
      true,
      0,
      10,
      true,
      childGroup_voiceSwitchModule,
      37,
      (dsElementClass == null) ? 
        (dsElementClass = classForName
          ("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
          elementServices.getFeatureCodecChildGroup());
                               
    // Back to the single-group pattern of 1, 1 and false. Its element type name is
    // VoiceStationVisibilityElem, not the group name.
    childGroupList[5] = elementServices.createChildGroupDescription ( 
      "voiceVisibility",
      FeatureCategory.CONFIG,
      "VoiceStationVisibilityElem",
      true,
      1,
      1,
      false,
      childGroup_voiceVisibility,
      38,
      (dsElementClass == null) ? 
        (dsElementClass = classForName
          ("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
          elementServices.getFeatureCodecChildGroup());
                               
    // ---------------------------------------------------------------------
    // -- commands
    // --------------------------------------------------------------------
    CommandInfo[] commandInfos = 
    {
      CommandPoolImpl.rqSetCustomerText
    };

    // ---------------------------------------------------------------------
    // -- merge feature information with that of ConfigElem
    // --------------------------------------------------------------------

    // concate propertyLists
    PropertyDescription[] fatherProperties = 
      ConfigElem.elementTypeDescription().getPropertyList();
    // The parent's descriptions come first and the own ones follow, so an own property with local
    // index i lands at fatherProperties.length + i. hwAddress, at local 0, must therefore land at
    // the position 26 that setHwAddress reads.
    PropertyDescription[] newPropertyList = 
      new PropertyDescription[fatherProperties.length + propertyList.length];
    // Copies the parent's descriptions into the front of the merged array.
    System.arraycopy(fatherProperties, 0, newPropertyList, 
      0, fatherProperties.length);
    // Appends the own five descriptions right after the parent's entries.
    System.arraycopy(propertyList, 0, newPropertyList, 
      fatherProperties.length, propertyList.length);

    // concate referenceLists
    ReferenceDescription[] fatherReferences = 
      ConfigElem.elementTypeDescription().getReferenceList();
    // The own list is empty, so this array has exactly the parent's length and contents.
    ReferenceDescription[] newReferenceList = 
      new ReferenceDescription[fatherReferences.length + 
                               referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, 
      fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, 
      fatherReferences.length, referenceList.length);

    // concate childGroupLists
    ChildGroupDescription[] fatherChildGroups = 
      ConfigElem.elementTypeDescription().getChildGroupList();
    // Child groups use the same layout: the parent's groups first, then the six declared above.
    ChildGroupDescription[] newChildGroupList = 
      new ChildGroupDescription[fatherChildGroups.length + 
                                childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 
      0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, 
      fatherChildGroups.length, childGroupList.length);

    // Only this assignment publishes the description. The final argument 41 and the false flag are
    // passed through unchanged.
    elementTypeDescription = elementServices.createElementTypeDescription ( 
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.VOICE_STATION,
      "VoiceStationElem",
      false,
      41);
  }

    /**
     * Sets the default values of the properties of this element.
     */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are written first, then the slots owned by this class, so a
        // ConfigElem default never overwrites one set here.
        super.initDerivedPropertiesArrays();
      featureArray.intProperties[VoiceStationElem.INT_hwAddress] = 0;
      featureArray.intProperties[VoiceStationElem.INT_hwCategory] = 0;
      featureArray.intProperties[VoiceStationElem.INT_hwType] = 0;
      // inhibitPageTimeout starts at 30000, while useInhibitPageTimeout starts false on the next
      // line.
      featureArray.longProperties[VoiceStationElem.LONG_inhibitPageTimeout] = 30000L;
      featureArray.booleanProperties[VoiceStationElem.BOOLEAN_useInhibitPageTimeout] = false;
    }

  /**
   * Get the element type description 
   *
   * @return the element type description
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    // Returns the static field without building it. Any constructed instance has already passed
    // through the protected constructor, which guarantees the description exists.
    return elementTypeDescription;
  }
  
  /**
   * get generated static elementTypeDescription. 
   *
   * @return elementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Lets callers obtain the description without an instance. The child add and remove wrappers
    // use this path.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   * Get the names of the super elements of this element. 
   *
   * @return elementNames
   */
  public String[] getSuperElements()
  {
    // Returns a fresh copy, so callers can change the returned array without affecting the shared
    // static list of 13 names.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, 
      superElements.length);
    return arrayToReturn;
    
  }
  
  //***************************************************************************
  //  -----------------------------------------------------------------------
  //  -- Integer properties accessors
  //  ------------------------------------------------------------------------

  /**
   * Get the hwAddress of this element. 
   *
   * @return hwAddress
   */
  public int getHwAddress()
  {
    // Reads int slot 10. The value is 0 unless a map, a decoded buffer or setHwAddress changed it.
    return featureArray.intProperties[INT_hwAddress];
  }
  
  /**
   * Get the hwCategory of this element. 
   *
   * @return hwCategory
   */
  public int getHwCategory()
  {
    // Reads int slot 11, which defaults to 0.
    return featureArray.intProperties[INT_hwCategory];
  }
  
  /**
   * Get the hwType of this element. 
   *
   * @return hwType
   */
  public int getHwType()
  {
    // Reads int slot 12, which defaults to 0.
    return featureArray.intProperties[INT_hwType];
  }

  //***************************************************************************
  //  -----------------------------------------------------------------------
  //  -- Long properties accessors
  //  ------------------------------------------------------------------------

  /**
   * Get the inhibitPageTimeout of this element. 
   *
   * @return inhibitPageTimeout
   */
  public long getInhibitPageTimeout()
  {
    // Returns the raw stored duration, which is 30000 by default.
    return featureArray.longProperties[LONG_inhibitPageTimeout];
  }

  //***************************************************************************
  //  -----------------------------------------------------------------------
  //  -- Object properties accessors
  //  ------------------------------------------------------------------------

  /**
   * Get the proxy of this element. 
   *
   * @return proxy
   */
  public Object getProxy()
  {
    // Reads object slot 10. No default is written for it here, so it holds whatever the array
    // initialisation or an earlier setter left there.
    return featureArray.objectProperties[OBJECT_proxy];
  }

  //***************************************************************************
  //  -----------------------------------------------------------------------
  //  -- Boolean properties accessors
  //  ------------------------------------------------------------------------

  /**
   * Get the useInhibitPageTimeout of this element. 
   *
   * @return useInhibitPageTimeout
   */
  public boolean getUseInhibitPageTimeout()
  {
    // Reads boolean slot 3, which defaults to false.
    return featureArray.booleanProperties[BOOLEAN_useInhibitPageTimeout];
  }

  //***************************************************************************
  // -- Set methods for integer properties
  //***************************************************************************

  /**
   * Sets the hwAddress property. 
   *
   * @param value the hwAddress
   */
  public final boolean setHwAddress(int value)
  {
    // The whole compare, store, persist and notify sequence runs under this element's monitor, so
    // two concurrent setters cannot interleave between writing the slot and persisting it.
    synchronized(this)
    {
      // An unchanged value returns true with no persistence and no notification. For example,
      // setHwAddress(0) on a fresh element does nothing and returns true.
      if (value != featureArray.intProperties[INT_hwAddress])
      {
        // The array is written before persisting. If storePersistentValue fails, the new value
        // stays in the array, watchers are not notified, and false is returned.
        featureArray.intProperties[INT_hwAddress] = value;
        // 26 is the position of hwAddress in the merged property list
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[26], 26))
        {
            return false;
        }

        // Watchers hear about a change only after the value was persisted successfully.
        notifyElementWatches();
        return true;
      }
      else
      {
        return true;
      }
    }
  }
  
  /**
   * Sets the hwCategory property. 
   *
   * @param value the hwCategory
   */
  public final boolean setHwCategory(int value)
  {
    synchronized(this)
    {
      if (value != featureArray.intProperties[INT_hwCategory])
      {
        featureArray.intProperties[INT_hwCategory] = value;
        // Position 27 in the merged list is hwCategory's description, matching the position passed
        // when it was created.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27))
        {
            return false;
        }

        notifyElementWatches();
        return true;
      }
      else
      {
        return true;
      }
    }
  }
  
  /**
   * Sets the hwType property. 
   *
   * @param value the hwType
   */
  public final boolean setHwType(int value)
  {
    synchronized(this)
    {
      if (value != featureArray.intProperties[INT_hwType])
      {
        featureArray.intProperties[INT_hwType] = value;
        // Position 28 is hwType's description. The flow is otherwise identical to setHwAddress.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[28], 28))
        {
            return false;
        }

        notifyElementWatches();
        return true;
      }
      else
      {
        return true;
      }
    }
  }

  //***************************************************************************
  // -- Set methods for object properties
  //***************************************************************************

  /**
   * Sets the proxy property. 
   *
   * @param value the proxy
   */
  public final boolean setProxy(Object value)
  {
    synchronized(this)
    {
      // Objects are compared by reference, so an equal but distinct object still counts as a
      // change, is written and triggers notification.
      if (value != featureArray.objectProperties[OBJECT_proxy])
      {
        // Unlike the int setters, this one never calls storePersistentValue, so it has no failure
        // path and returns true in every case.
        featureArray.objectProperties[OBJECT_proxy] = value;

        notifyElementWatches();
        return true;
      }
      else
      {
        return true;
      }
    }
  }

  //***************************************************************************
  ///  Child group getter
  ///  getting single objects and one array for the multiple groups.
  ///  -------------------------------------------------------------------------
  //***************************************************************************

    /**
     * Returns incidentInfoManualControlGranted child (of {@link com.siemens.fsp.f20.mdgen.IncidentInfoManualControlGrantedElem IncidentInfoManualControlGrantedElem}).
     *
     * @return Returns the child if any, else <tt>null</tt>.
     */
  public IncidentInfoManualControlGrantedElem getIncidentInfoManualControlGranted()
  {
    // Fetches the single child held in group slot 2 and casts it to the concrete element type.
    return (IncidentInfoManualControlGrantedElem) featureArray.childGroupList.getSingle(childGroup_incidentInfoManualControlGranted);
  }
  
  
  /**
   * Returns incidentInfoManualControlHandoverRequesting child (of {@link com.siemens.fsp.f20.mdgen.IncidentInfoManualControlHandoverRequestingElem IncidentInfoManualControlHandoverRequestingElem}).
   *
   * @return Returns the child if any, else <tt>null</tt>.
   */
  public IncidentInfoManualControlHandoverRequestingElem getIncidentInfoManualControlHandoverRequesting()
  {
    // Same single-child lookup, for group slot 3.
    return (IncidentInfoManualControlHandoverRequestingElem) featureArray.childGroupList.getSingle(childGroup_incidentInfoManualControlHandoverRequesting);
  }
  
  
  /**
   * Returns incidentInfoManualControlHandoverResponding child (of {@link com.siemens.fsp.f20.mdgen.IncidentInfoManualControlHandoverRespondingElem IncidentInfoManualControlHandoverRespondingElem}).
   *
   * @return Returns the child if any, else <tt>null</tt>.
   */
  public IncidentInfoManualControlHandoverRespondingElem getIncidentInfoManualControlHandoverResponding()
  {
    // Same single-child lookup, for group slot 4.
    return (IncidentInfoManualControlHandoverRespondingElem) featureArray.childGroupList.getSingle(childGroup_incidentInfoManualControlHandoverResponding);
  }
  
  
  /**
   * Returns the voiceMicrophone 
   * child (of {@link com.siemens.fsp.f20.mdgen.VoiceMicrophoneElem VoiceMicrophoneElem}).
   *
   * @return Returns the children as array.
   */
  public VoiceMicrophoneElem[] getVoiceMicrophone()
  {
    // Passes a zero-length typed array so the result has the VoiceMicrophoneElem[] runtime type
    // the cast needs.
    return
      (VoiceMicrophoneElem[]) featureArray.childGroupList.toArray(
            new VoiceMicrophoneElem[0], childGroup_voiceMicrophone);
  }

  /**
   * Returns the voiceSwitchModule 
   * child (of {@link com.siemens.fsp.f20.mdgen.VoiceSwitchModuleElem VoiceSwitchModuleElem}).
   *
   * @return Returns the children as array.
   */
  public VoiceSwitchModuleElem[] getVoiceSwitchModule()
  {
    // Same array conversion for the voiceSwitchModule group in slot 6.
    return
      (VoiceSwitchModuleElem[]) featureArray.childGroupList.toArray(
            new VoiceSwitchModuleElem[0], childGroup_voiceSwitchModule);
  }

  
  /**
   * Returns voiceVisibility child (of {@link com.siemens.fsp.f20.mdgen.VoiceStationVisibilityElem VoiceStationVisibilityElem}).
   *
   * @return Returns the child if any, else <tt>null</tt>.
   */
  public VoiceStationVisibilityElem getVoiceVisibility()
  {
    // Single-child lookup for group slot 7.
    return (VoiceStationVisibilityElem) featureArray.childGroupList.getSingle(childGroup_voiceVisibility);
  }
  
  
  //********************************************************************
  //       child management methods
  //********************************************************************

  public int addToIncidentInfoManualControlGranted ( 
    IncidentInfoManualControlGrantedElem child)
    throws
       ClassCastException,
       IllegalArgumentException,
       NotInConfigurationModeException
  {
    // Looks up the group description with the same index constant that was passed when the group
    // was described, and lets addChild perform the add. Its return value and declared exceptions
    // are passed straight through.
    return addChild ( 
      child,
      elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlGranted)
    );
  }

  /**
   * Mirror of the add wrapper for the same group, delegating to removeChild.
   */
  public int removeFromIncidentInfoManualControlGranted ( 
    IncidentInfoManualControlGrantedElem child)
    throws
       ClassCastException,
       IllegalArgumentException,
       NotInConfigurationModeException
  {
    return removeChild ( 
      child,
      elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlGranted)
    );
  }

  /**
   * Each remaining pair follows the same pattern. The typed parameter limits which child class a
   * caller can pass, and the index constant picks the group description.
   */
  public int addToIncidentInfoManualControlHandoverRequesting ( 
    IncidentInfoManualControlHandoverRequestingElem child)
    throws
       ClassCastException,
       IllegalArgumentException,
       NotInConfigurationModeException
  {
    return addChild ( 
      child,
      elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlHandoverRequesting)
    );
  }

  /**
   * Removal wrapper for the handover-requesting group.
   */
  public int removeFromIncidentInfoManualControlHandoverRequesting ( 
    IncidentInfoManualControlHandoverRequestingElem child)
    throws
       ClassCastException,
       IllegalArgumentException,
       NotInConfigurationModeException
  {
    return removeChild ( 
      child,
      elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlHandoverRequesting)
    );
  }

  /**
   * Add wrapper for the handover-responding group, slot 4.
   */
  public int addToIncidentInfoManualControlHandoverResponding ( 
    IncidentInfoManualControlHandoverRespondingElem child)
    throws
       ClassCastException,
       IllegalArgumentException,
       NotInConfigurationModeException
  {
    return addChild ( 
      child,
      elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlHandoverResponding)
    );
  }

  /**
   * Removal wrapper for the handover-responding group.
   */
  public int removeFromIncidentInfoManualControlHandoverResponding ( 
    IncidentInfoManualControlHandoverRespondingElem child)
    throws
       ClassCastException,
       IllegalArgumentException,
       NotInConfigurationModeException
  {
    return removeChild ( 
      child,
      elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlHandoverResponding)
    );
  }

  /**
   * Add wrapper for the microphone group, slot 5, which was described with the multiple flag.
   */
  public int addToVoiceMicrophone ( 
    VoiceMicrophoneElem child)
    throws
       ClassCastException,
       IllegalArgumentException,
       NotInConfigurationModeException
  {
    return addChild ( 
      child,
      elementTypeDescription().getChildGroupDescription(childGroup_voiceMicrophone)
    );
  }

  /**
   * Removal wrapper for the microphone group.
   */
  public int removeFromVoiceMicrophone ( 
    VoiceMicrophoneElem child)
    throws
       ClassCastException,
       IllegalArgumentException,
       NotInConfigurationModeException
  {
    return removeChild ( 
      child,
      elementTypeDescription().getChildGroupDescription(childGroup_voiceMicrophone)
    );
  }

  /**
   * Add wrapper for the switch-module group, slot 6, which also uses the multiple flag.
   */
  public int addToVoiceSwitchModule ( 
    VoiceSwitchModuleElem child)
    throws
       ClassCastException,
       IllegalArgumentException,
       NotInConfigurationModeException
  {
    return addChild ( 
      child,
      elementTypeDescription().getChildGroupDescription(childGroup_voiceSwitchModule)
    );
  }

  /**
   * Removal wrapper for the switch-module group.
   */
  public int removeFromVoiceSwitchModule ( 
    VoiceSwitchModuleElem child)
    throws
       ClassCastException,
       IllegalArgumentException,
       NotInConfigurationModeException
  {
    return removeChild ( 
      child,
      elementTypeDescription().getChildGroupDescription(childGroup_voiceSwitchModule)
    );
  }

  /**
   * Add wrapper for the visibility group, slot 7.
   */
  public int addToVoiceVisibility ( 
    VoiceStationVisibilityElem child)
    throws
       ClassCastException,
       IllegalArgumentException,
       NotInConfigurationModeException
  {
    return addChild ( 
      child,
      elementTypeDescription().getChildGroupDescription(childGroup_voiceVisibility)
    );
  }

  /**
   * Removal wrapper for the visibility group.
   */
  public int removeFromVoiceVisibility ( 
    VoiceStationVisibilityElem child)
    throws
       ClassCastException,
       IllegalArgumentException,
       NotInConfigurationModeException
  {
    return removeChild ( 
      child,
      elementTypeDescription().getChildGroupDescription(childGroup_voiceVisibility)
    );
  }


  // **************************************************************************
  // **** Helper
  // 

  /**
   * Wrapper for {@link java.lang.Class#forName(String) Class.forName()},
   * which re-throws a ClassNotFoundException (checked) as a java.lang.NoClassDefFoundError
   * (not checked).
   */
  static Class classForName(String className) 
  {
    // Turning the checked exception into an Error lets the call sit inside the conditional
    // expressions in createElementTypeDescription without a surrounding try block.
    try 
    {
      return Class.forName(className);
    } 
    catch (ClassNotFoundException cnfe) 
    {
      // Only the message of the original exception is carried over into the Error.
      throw new NoClassDefFoundError(cnfe.getMessage()); 
    }
  }

  /**
   * Adds no commands of its own. It joins the command sets of ConfigElem and both implemented
   * interfaces under one type.
   */
  public interface Commands
    extends ConfigElem.Commands, QbusInterface.Commands, 
      RequestGrantDenyCapableTerminalInterface.Commands
  {
  }

}
