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

public class ControlNacUniElem extends ControlNacBaseElem {

  /**
   * The array sizes cover the inherited slots as well as this class's own. The long array holds
   * indices 0 to 8, with 5 to 8 belonging to this class. The boolean array holds 0 to 14, with 13
   * and 14 belonging to this class.
   */
  private static final int INT_PROPERTIES_COUNT = 10;

  private static final int LONG_PROPERTIES_COUNT = 9;

  protected static final int LONG_activationDelay = 5;
  protected static final int LONG_activationTimeout = 6;
  protected static final int LONG_deactivationDelay = 7;
  protected static final int LONG_deactivationTimeout = 8;

  private static final int BOOLEAN_PROPERTIES_COUNT = 15;

  protected static final int BOOLEAN_useActivationTimeout = 13;
  protected static final int BOOLEAN_useDeactivationTimeout = 14;

  private static final int OBJECT_PROPERTIES_COUNT = 20;

  private static final int CHILD_GROUPS_COUNT = 13;

  /**
   * Child group slots 8 to 12 follow the inherited groups and must stay below CHILD_GROUPS_COUNT
   * (13).
   */
  protected static final int childGroup_causeGroupNacUniPrio1 = 8;
  protected static final int childGroup_causeGroupNacUniPrio2 = 9;
  protected static final int childGroup_causeGroupNacUniPrio3 = 10;
  protected static final int childGroup_effectGroupNacUni = 11;
  protected static final int childGroup_incidentActiveSilenced = 12;



  /**
   * Lists this type together with every type and interface it counts as. getSuperElements hands
   * out copies of this array, so callers cannot change it.
   */
  private static final String[] superElements = {
    "ControlNacUniElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface",
    "ControlBaseElem",
    "ControlInterface",
    "ControlNacBaseElem",
    "ControlNoFormulaElem",
    "ControlOutputModeDependentInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface",
    "ReportControlActivationInterface",
    "ReportControlEffectActivationInterface",
  };
 
 
 
  /**
   * Stays null until createElementTypeDescription runs. The null checks in the constructor and in
   * elementTypeDescription() are not synchronized.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  

  /**
   * Every public constructor comes through here, so the type description exists before initArrays
   * or decode runs.
   */
  protected ControlNacUniElem(
    DsElementInitializerObject dsElementInitializerObject
  ) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }
  
  public ControlNacUniElem(Map propertiesAndReferences)
      throws QuickletException {
    // initArrays must run before setFields, because setFields writes into the feature arrays it
    // allocates.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public ControlNacUniElem(DecodeData buffer) throws QuickletException {
    // The arrays are allocated and given their defaults first, then decode overwrites them from
    // the buffer.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public ControlNacUniElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }



  /**
   * Builds the shared type description once per class: the nine properties declared here, no
   * references, five child groups and the command list, each merged after the lists of
   * ControlNacBaseElem. The positions passed below (47 to 55 for properties, 64 to 68 for child
   * groups) must stay in step with the merged lists, because the setters look up property
   * descriptions by these same positions.
   */
  private static void createElementTypeDescription() {
  
    //Objects to create the elementTypeDescription()
    int[] overwrittenPropertyIndexList = {4, 5, 6};
    PropertyDescription[] propertyList =
        new PropertyDescription[LONG_PROPERTIES_COUNT];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // Only the five child groups added by this class are described here, indices 8 to 12, so the
    // array length is CHILD_GROUPS_COUNT minus the 8 inherited groups. That gives 13 - 8 = 5
    // slots, filled as entries 0 to 4 below.
    ChildGroupDescription[] childGroupList =
        new ChildGroupDescription[CHILD_GROUPS_COUNT-8];
  
    //Initalizing the propertyList of this class
    try {
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
        "activationDelay",  // Exact name of the property 
        ElementPropertyType.DURATION,
        FeatureCategory.CONFIG, // Category in which the property is used
        false, // isReadOnly
        true, // is set during initialization
        1,    // minimum count of elements for this property
        1,    // maximum count of elements for this property
        false, // isHashTarget
        LONG_activationDelay, // index of the property into element type related array
        47, // Position of the property in the propertyList the related ElementTypeDescription  ( common to inherited properties lists)
        long.class,
        // class of the property
        AbstractDsElement.elementServices.getFeatureCodecDuration(),
        // distributable codec 
        null
      );
    } catch (RuntimeException e) {
      // Any failure while describing a property is logged and rethrown as a RuntimeException. The
      // type description is then left null, so the next constructor call or
      // elementTypeDescription() call tries the whole build again.
      String msg = AbstractDsElement.getErrorMessage(
                      AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                      new String[] {"ControlNacUniElem"},
                      e);
      AbstractDsElement.log.logp(
        Level.ERROR, "ControlNacUniElem", "static()", msg.toString()
      );
      throw new RuntimeException(msg);
    }
    try {
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
        "activationTimeout",  // Exact name of the property 
        ElementPropertyType.DURATION,
        FeatureCategory.CONFIG, // Category in which the property is used
        false, // isReadOnly
        true, // is set during initialization
        1,    // minimum count of elements for this property
        1,    // maximum count of elements for this property
        false, // isHashTarget
        LONG_activationTimeout, // index of the property into element type related array
        48, // Position of the property in the propertyList the related ElementTypeDescription  ( common to inherited properties lists)
        long.class,
        // class of the property
        AbstractDsElement.elementServices.getFeatureCodecDuration(),
        // distributable codec 
        null
      );
    } catch (RuntimeException e) {
      String msg = AbstractDsElement.getErrorMessage(
                      AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                      new String[] {"ControlNacUniElem"},
                      e);
      AbstractDsElement.log.logp(
        Level.ERROR, "ControlNacUniElem", "static()", msg.toString()
      );
      throw new RuntimeException(msg);
    }
    try {
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
        "deactivationDelay",  // Exact name of the property 
        ElementPropertyType.DURATION,
        FeatureCategory.CONFIG, // Category in which the property is used
        false, // isReadOnly
        true, // is set during initialization
        1,    // minimum count of elements for this property
        1,    // maximum count of elements for this property
        false, // isHashTarget
        LONG_deactivationDelay, // index of the property into element type related array
        49, // Position of the property in the propertyList the related ElementTypeDescription  ( common to inherited properties lists)
        long.class,
        // class of the property
        AbstractDsElement.elementServices.getFeatureCodecDuration(),
        // distributable codec 
        null
      );
    } catch (RuntimeException e) {
      String msg = AbstractDsElement.getErrorMessage(
                      AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                      new String[] {"ControlNacUniElem"},
                      e);
      AbstractDsElement.log.logp(
        Level.ERROR, "ControlNacUniElem", "static()", msg.toString()
      );
      throw new RuntimeException(msg);
    }
    try {
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
        "deactivationTimeout",  // Exact name of the property 
        ElementPropertyType.DURATION,
        FeatureCategory.CONFIG, // Category in which the property is used
        false, // isReadOnly
        true, // is set during initialization
        1,    // minimum count of elements for this property
        1,    // maximum count of elements for this property
        false, // isHashTarget
        LONG_deactivationTimeout, // index of the property into element type related array
        50, // Position of the property in the propertyList the related ElementTypeDescription  ( common to inherited properties lists)
        long.class,
        // class of the property
        AbstractDsElement.elementServices.getFeatureCodecDuration(),
        // distributable codec 
        null
      );
    } catch (RuntimeException e) {
      String msg = AbstractDsElement.getErrorMessage(
                      AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                      new String[] {"ControlNacUniElem"},
                      e);
      AbstractDsElement.log.logp(
        Level.ERROR, "ControlNacUniElem", "static()", msg.toString()
      );
      throw new RuntimeException(msg);
    }
    try {
      // nacPrio1 to nacPrio3 use element array indices 16, 17 and 18 as plain numbers, not named
      // constants. Each defaults to NacOutputModeEnum.HORN_STROBE and is not set during
      // initialization. The enum class is loaded lazily and cached in nacOutputModeEnumClass on
      // first use.
      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
        "nacPrio1",  // Exact name of the property 
        ElementPropertyType.ENUM,
        FeatureCategory.CONFIG, // Category in which the property is used
        false, // isReadOnly
        false, // is set during initialization
        1,    // minimum count of elements for this property
        1,    // maximum count of elements for this property
        false, // isHashTarget
        16, // index of the property into element type related array
        51, // Position of the property in the propertyList the related ElementTypeDescription  ( common to inherited properties lists)
        nacOutputModeEnumClass == null ? (nacOutputModeEnumClass = classForName
        ("com.siemens.fsp.f20.mdgen.NacOutputModeEnum")) :
        nacOutputModeEnumClass,
        // class of the property
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        // distributable codec 
        NacOutputModeEnum.HORN_STROBE
      );
    } catch (RuntimeException e) {
      String msg = AbstractDsElement.getErrorMessage(
                      AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                      new String[] {"ControlNacUniElem"},
                      e);
      AbstractDsElement.log.logp(
        Level.ERROR, "ControlNacUniElem", "static()", msg.toString()
      );
      throw new RuntimeException(msg);
    }
    try {
      propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
        "nacPrio2",  // Exact name of the property 
        ElementPropertyType.ENUM,
        FeatureCategory.CONFIG, // Category in which the property is used
        false, // isReadOnly
        false, // is set during initialization
        1,    // minimum count of elements for this property
        1,    // maximum count of elements for this property
        false, // isHashTarget
        17, // index of the property into element type related array
        52, // Position of the property in the propertyList the related ElementTypeDescription  ( common to inherited properties lists)
        nacOutputModeEnumClass == null ? (nacOutputModeEnumClass = classForName
        ("com.siemens.fsp.f20.mdgen.NacOutputModeEnum")) :
        nacOutputModeEnumClass,
        // class of the property
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        // distributable codec 
        NacOutputModeEnum.HORN_STROBE
      );
    } catch (RuntimeException e) {
      String msg = AbstractDsElement.getErrorMessage(
                      AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                      new String[] {"ControlNacUniElem"},
                      e);
      AbstractDsElement.log.logp(
        Level.ERROR, "ControlNacUniElem", "static()", msg.toString()
      );
      throw new RuntimeException(msg);
    }
    try {
      propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
        "nacPrio3",  // Exact name of the property 
        ElementPropertyType.ENUM,
        FeatureCategory.CONFIG, // Category in which the property is used
        false, // isReadOnly
        false, // is set during initialization
        1,    // minimum count of elements for this property
        1,    // maximum count of elements for this property
        false, // isHashTarget
        18, // index of the property into element type related array
        53, // Position of the property in the propertyList the related ElementTypeDescription  ( common to inherited properties lists)
        nacOutputModeEnumClass == null ? (nacOutputModeEnumClass = classForName
        ("com.siemens.fsp.f20.mdgen.NacOutputModeEnum")) :
        nacOutputModeEnumClass,
        // class of the property
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        // distributable codec 
        NacOutputModeEnum.HORN_STROBE
      );
    } catch (RuntimeException e) {
      String msg = AbstractDsElement.getErrorMessage(
                      AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                      new String[] {"ControlNacUniElem"},
                      e);
      AbstractDsElement.log.logp(
        Level.ERROR, "ControlNacUniElem", "static()", msg.toString()
      );
      throw new RuntimeException(msg);
    }
    try {
      propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
        "useActivationTimeout",  // Exact name of the property 
        ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG, // Category in which the property is used
        false, // isReadOnly
        true, // is set during initialization
        1,    // minimum count of elements for this property
        1,    // maximum count of elements for this property
        false, // isHashTarget
        BOOLEAN_useActivationTimeout, // index of the property into element type related array
        54, // Position of the property in the propertyList the related ElementTypeDescription  ( common to inherited properties lists)
        boolean.class,
        // class of the property
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        // distributable codec 
        null
      );
    } catch (RuntimeException e) {
      String msg = AbstractDsElement.getErrorMessage(
                      AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                      new String[] {"ControlNacUniElem"},
                      e);
      AbstractDsElement.log.logp(
        Level.ERROR, "ControlNacUniElem", "static()", msg.toString()
      );
      throw new RuntimeException(msg);
    }
    try {
      propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
        "useDeactivationTimeout",  // Exact name of the property 
        ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG, // Category in which the property is used
        false, // isReadOnly
        true, // is set during initialization
        1,    // minimum count of elements for this property
        1,    // maximum count of elements for this property
        false, // isHashTarget
        BOOLEAN_useDeactivationTimeout, // index of the property into element type related array
        55, // Position of the property in the propertyList the related ElementTypeDescription  ( common to inherited properties lists)
        boolean.class,
        // class of the property
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        // distributable codec 
        null
      );
    } catch (RuntimeException e) {
      String msg = AbstractDsElement.getErrorMessage(
                      AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                      new String[] {"ControlNacUniElem"},
                      e);
      AbstractDsElement.log.logp(
        Level.ERROR, "ControlNacUniElem", "static()", msg.toString()
      );
      throw new RuntimeException(msg);
    }
    
    
    // Child Groups
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
      "causeGroupNacUniPrio1", 
      FeatureCategory.CONFIG, 
      "CauseGroupNacUniPrio1Elem",
      true, 
      1, 
      1, 
      false, 
      childGroup_causeGroupNacUniPrio1, 
      64, 
      dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                             : dsElementClass, 
      AbstractDsElement.elementServices.getFeatureCodecChildGroup()
    );
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
      "causeGroupNacUniPrio2", 
      FeatureCategory.CONFIG, 
      "CauseGroupNacUniPrio2Elem",
      true, 
      1, 
      1, 
      false, 
      childGroup_causeGroupNacUniPrio2, 
      65, 
      dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                             : dsElementClass, 
      AbstractDsElement.elementServices.getFeatureCodecChildGroup()
    );
    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
      "causeGroupNacUniPrio3", 
      FeatureCategory.CONFIG, 
      "CauseGroupNacUniPrio3Elem",
      true, 
      1, 
      1, 
      false, 
      childGroup_causeGroupNacUniPrio3, 
      66, 
      dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                             : dsElementClass, 
      AbstractDsElement.elementServices.getFeatureCodecChildGroup()
    );
    childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
      "effectGroupNacUni", 
      FeatureCategory.CONFIG, 
      "EffectGroupNacUniElem",
      true, 
      1, 
      1, 
      false, 
      childGroup_effectGroupNacUni, 
      67, 
      dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                             : dsElementClass, 
      AbstractDsElement.elementServices.getFeatureCodecChildGroup()
    );
    childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
      "incidentActiveSilenced", 
      FeatureCategory.CONFIG, 
      "IncidentActiveSilencedElem",
      true, 
      1, 
      1, 
      false, 
      childGroup_incidentActiveSilenced, 
      68, 
      dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                             : dsElementClass, 
      AbstractDsElement.elementServices.getFeatureCodecChildGroup()
    );


    // Commands this element type accepts. They are passed unchanged into the type description.
    CommandInfo[] commandInfos =  new CommandInfo[] {

      CommandPoolImpl.rqActivatePrio1,
      CommandPoolImpl.rqActivatePrio2,
      CommandPoolImpl.rqActivatePrio3,
      CommandPoolImpl.rqActivatePrio321,
      CommandPoolImpl.rqBeginControlTest,
      CommandPoolImpl.rqDeactivate,
      CommandPoolImpl.rqEndControlTest,
      CommandPoolImpl.rqOff,
      CommandPoolImpl.rqOn,
      CommandPoolImpl.rqSetCustomerText
    };
    
    // Merging the properties lists of the super element and this class
    PropertyDescription[] fatherProperties =
        ControlNacBaseElem.elementTypeDescription().getPropertyList();
    // Entries 4, 5 and 6 of propertyList (nacPrio1, nacPrio2, nacPrio3) are marked as overwritten,
    // so the merged list has fatherProperties.length + 9 - 3 entries. For example, a parent list
    // of 47 properties gives 47 + 9 - 3 = 53 entries. Changing which local properties override
    // inherited ones means changing both the index list and this size.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
            propertyList,
            overwrittenPropertyIndexList,
            fatherProperties.length + propertyList.length -
            overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray
            (new PropertyDescription[fatherProperties.length + propertyList.length -
            overwrittenPropertyIndexList.length]);
    
    // Merging the referencesList of the super element and this class
    ReferenceDescription[] fatherReferences =
            ControlNacBaseElem.elementTypeDescription().getReferenceList();
    // References are merged by plain concatenation, with the parent's first. This class adds none,
    // so the result equals the parent's list.
    ReferenceDescription[] newReferenceList =
        new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
            referenceList.length);
    
    // Merging the childGroupList of the super element and this class
    ChildGroupDescription[] fatherChildGroups =
            ControlNacBaseElem.elementTypeDescription().getChildGroupList();
    // Parent child groups come first, so the local groups keep their indices of 8 and above in the
    // merged list.
    ChildGroupDescription[] newChildGroupList =
        new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
            childGroupList.length);
    
    // Creating the elementTypeDescription 
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.CTRL_EVAC_UNINAC,
        "ControlNacUniElem",
        false, // is it a local Element
        70 // Element Id
    );
  }

  /**
   * Replaces any arrays the superclass allocated with ones sized for this type, then fills in
   * defaults down the class chain.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }


  /**
   * The superclass defaults are applied first. This class then writes only its own slots, so
   * inherited defaults stay as they are.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();

    // initialize featureArray.longProperties


    featureArray.longProperties[LONG_activationDelay] = 0;
    // Timeouts default to 300000, which is 300 seconds if the unit is milliseconds. Both delays
    // default to 0, and the timeouts are not used by default because both use flags are false.
    featureArray.longProperties[LONG_activationTimeout] = 300000;
    featureArray.longProperties[LONG_deactivationDelay] = 0;
    featureArray.longProperties[LONG_deactivationTimeout] = 300000;

    
    // initialize featureArray.booleanProperties


    featureArray.booleanProperties[BOOLEAN_useActivationTimeout] = false;
    featureArray.booleanProperties[BOOLEAN_useDeactivationTimeout] = false;
  }


  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Lazily builds the shared description, so other classes can merge from it before any instance
   * exists.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription;
  }
  
  public String[] getSuperElements() {
    String[] arrayToReturn;
    arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }



  public long getActivationDelay()
  {
    return featureArray.longProperties[LONG_activationDelay];
  }

  public long getActivationTimeout()
  {
    return featureArray.longProperties[LONG_activationTimeout];
  }

  public long getDeactivationDelay()
  {
    return featureArray.longProperties[LONG_deactivationDelay];
  }

  public long getDeactivationTimeout()
  {
    return featureArray.longProperties[LONG_deactivationTimeout];
  }

  public boolean getUseActivationTimeout()
  {
    return featureArray.booleanProperties[BOOLEAN_useActivationTimeout];
  }

  public boolean getUseDeactivationTimeout()
  {
    return featureArray.booleanProperties[BOOLEAN_useDeactivationTimeout];
  }



  /**
   * Under the element's lock, a setter stores the value and persists it using the property
   * description at merged position 47. It returns false if persisting fails; in that case the new
   * value has already been written in memory and watchers are not notified. Setting the value the
   * element already holds returns true and does nothing else.
   */
  public final boolean setActivationDelay(final long value)
  {
    synchronized (this) {
      if (value != featureArray.longProperties[LONG_activationDelay]) {
        featureArray.longProperties[LONG_activationDelay] = value;
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[47],
            47))
        {
          return false;
        }

        notifyElementWatches();
        return true;
      }
      else {
        return true;
      }
    }
  }

  /**
   * Same pattern as setActivationDelay, using merged position 48.
   */
  public final boolean setActivationTimeout(final long value)
  {
    synchronized (this) {
      if (value != featureArray.longProperties[LONG_activationTimeout]) {
        featureArray.longProperties[LONG_activationTimeout] = value;
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[48],
            48))
        {
          return false;
        }

        notifyElementWatches();
        return true;
      }
      else {
        return true;
      }
    }
  }

  /**
   * Same pattern as setActivationDelay, using merged position 49.
   */
  public final boolean setDeactivationDelay(final long value)
  {
    synchronized (this) {
      if (value != featureArray.longProperties[LONG_deactivationDelay]) {
        featureArray.longProperties[LONG_deactivationDelay] = value;
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[49],
            49))
        {
          return false;
        }

        notifyElementWatches();
        return true;
      }
      else {
        return true;
      }
    }
  }

  /**
   * Same pattern as setActivationDelay, using merged position 50.
   */
  public final boolean setDeactivationTimeout(final long value)
  {
    synchronized (this) {
      if (value != featureArray.longProperties[LONG_deactivationTimeout]) {
        featureArray.longProperties[LONG_deactivationTimeout] = value;
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[50],
            50))
        {
          return false;
        }

        notifyElementWatches();
        return true;
      }
      else {
        return true;
      }
    }
  }

  /**
   * Same store, persist and notify pattern as setActivationDelay.
   */
  public final boolean setUseActivationTimeout(final boolean value)
  {
    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_useActivationTimeout]) {
        featureArray.booleanProperties[BOOLEAN_useActivationTimeout] = value;
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[51],
            51))
        {
          return false;
        }

        notifyElementWatches();
        return true;
      }
      else {
        return true;
      }
    }
  }

  /**
   * Same store, persist and notify pattern as setActivationDelay.
   */
  public final boolean setUseDeactivationTimeout(final boolean value)
  {
    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_useDeactivationTimeout]) {
        featureArray.booleanProperties[BOOLEAN_useDeactivationTimeout] = value;
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[52],
            52))
        {
          return false;
        }

        notifyElementWatches();
        return true;
      }
      else {
        return true;
      }
    }
  }



  /**
   * Each child group allows exactly one child (minimum and maximum count 1), so the getter reads a
   * single entry and casts it to the group's element class.
   */
  public CauseGroupNacUniPrio1Elem getCauseGroupNacUniPrio1()
  {
    return (CauseGroupNacUniPrio1Elem) featureArray.childGroupList.getSingle(childGroup_causeGroupNacUniPrio1);
  }
  public CauseGroupNacUniPrio2Elem getCauseGroupNacUniPrio2()
  {
    return (CauseGroupNacUniPrio2Elem) featureArray.childGroupList.getSingle(childGroup_causeGroupNacUniPrio2);
  }
  public CauseGroupNacUniPrio3Elem getCauseGroupNacUniPrio3()
  {
    return (CauseGroupNacUniPrio3Elem) featureArray.childGroupList.getSingle(childGroup_causeGroupNacUniPrio3);
  }
  public EffectGroupNacUniElem getEffectGroupNacUni()
  {
    return (EffectGroupNacUniElem) featureArray.childGroupList.getSingle(childGroup_effectGroupNacUni);
  }
  public IncidentActiveSilencedElem getIncidentActiveSilenced()
  {
    return (IncidentActiveSilencedElem) featureArray.childGroupList.getSingle(childGroup_incidentActiveSilenced);
  }



  /**
   * Adding or removing a child checks against that group's description. The declared exceptions
   * include NotInConfigurationModeException.
   */
  public int addToCauseGroupNacUniPrio1(CauseGroupNacUniPrio1Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupNacUniPrio1));
  }
  public int removeFromCauseGroupNacUniPrio1(CauseGroupNacUniPrio1Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupNacUniPrio1));
  }
  public int addToCauseGroupNacUniPrio2(CauseGroupNacUniPrio2Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupNacUniPrio2));
  }
  public int removeFromCauseGroupNacUniPrio2(CauseGroupNacUniPrio2Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupNacUniPrio2));
  }
  public int addToCauseGroupNacUniPrio3(CauseGroupNacUniPrio3Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupNacUniPrio3));
  }
  public int removeFromCauseGroupNacUniPrio3(CauseGroupNacUniPrio3Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupNacUniPrio3));
  }
  public int addToEffectGroupNacUni(EffectGroupNacUniElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupNacUni));
  }
  public int removeFromEffectGroupNacUni(EffectGroupNacUniElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupNacUni));
  }
  public int addToIncidentActiveSilenced(IncidentActiveSilencedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveSilenced));
  }
  public int removeFromIncidentActiveSilenced(IncidentActiveSilencedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveSilenced));
  }


  public static interface Commands extends ControlNacBaseElem.Commands {
  }

  static Class nacOutputModeEnumClass;
  static Class dsElementClass;
  /**
   * A missing class is turned into NoClassDefFoundError. This is an Error, so the RuntimeException
   * handlers in createElementTypeDescription do not catch or log it.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
    
  }
}
