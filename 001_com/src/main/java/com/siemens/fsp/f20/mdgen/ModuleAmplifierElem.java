package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public abstract class ModuleAmplifierElem
    extends ModuleElem
    implements  QbusInterface,
    CANBusModuleInterface,
    FirmwareUpdateVoiceInterface {

  // int properties
  private static final int INT_PROPERTIES_COUNT = 14;
  protected static final int INT_hwAddress = 10;
  protected static final int INT_hwCategory = 11;
  protected static final int INT_hwType = 12;
  protected static final int INT_hwVersion = 13;

  // long properties
  private static final int LONG_PROPERTIES_COUNT = 4;

  // boolean properties
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  // object properties
  // non native types: Version, String, Object
  private static final int OBJECT_PROPERTIES_COUNT = 14;  // including inherited properties
  protected static final int OBJECT_fwVersion = 11;
  protected static final int OBJECT_hwName = 12;
  protected static final int OBJECT_proxy = 13;

  // child groups
  private static final int CHILD_GROUPS_COUNT = 12;
  protected static final int childGroup_incidentFault = 6;
  protected static final int childGroup_incidentFaultAddressCollision = 7;
  protected static final int childGroup_incidentFaultChecksumError = 8;
  protected static final int childGroup_incidentFaultConfig = 9;
  protected static final int childGroup_incidentFWUpdateInProgress = 10;
  protected static final int childGroup_incidentIncompatibleFirmware = 11;

  // super elements (includes element itself)
  private static final String[] superElements =
  {
    "ModuleAmplifierElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "CANBusModuleInterface",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "FirmwareUpdateVoiceInterface",
    "FirmwareVersionInterface",
    "ModuleElem",
    "ModuleInterface",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferenceableInterface"
  };

  // element type description
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Fields for lazy class loading, shared for all subclasses
   */
   static Class versionClass;
   static Class stringClass;
   static Class dsElementClass;

/**********************  C O N S T R U C T O R  **********************/
  protected ModuleAmplifierElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    // The type description is built once and shared by every instance. The check and the
    // assignment are not synchronized, so concurrent first constructions may each build it.
    if(elementTypeDescription == null) {
      createElementTypeDescription();
    }
  } // ModuleAmplifierElem


  /**********************  C O N S T R U C T O R  **********************/
  public ModuleAmplifierElem(Map propertiesAndReferences) throws QuickletException {
    // The shared initializer constructor runs first. Then the feature arrays are sized, and only
    // after that are values filled in, because setFields and decode write into those arrays.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  } // ModuleAmplifierElem


  /**********************  C O N S T R U C T O R  **********************/
  public ModuleAmplifierElem(DecodeData buffer) throws QuickletException {
    // The arrays must exist before decoding so that decoded values land in slots of the right
    // size.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  } // ModuleAmplifierElem


   /**********************  C O N S T R U C T O R  **********************/
  public ModuleAmplifierElem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   } // ModuleAmplifierElem


  /**********************  C R E A T E  E L E M E N T  T Y P E   D E S C R I P T I O N  **********************/
  private static void createElementTypeDescription() {
     // The lengths must match the number of entries filled below: six properties, no references
     // and six child groups.
     PropertyDescription[] propertyList = new PropertyDescription[6];
     ReferenceDescription[] referenceList = new ReferenceDescription[0];
     ChildGroupDescription[] childGroupList = new ChildGroupDescription[6];

     // properties
     try {
       // The eleventh argument (27 here) is the property's position in the merged list, and the
       // setters read that position back. The argument before it (11) is its slot in the typed
       // feature array. fwVersion and hwCategory both use slot 11, but one lives in the object
       // array and the other in the int array.
       propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
          "fwVersion",
          ElementPropertyType.VERSION,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          11,
          27,
          (versionClass!=null
            ? versionClass : (versionClass = loadClass("com.siemens.fsp.epos.tl.Version"))),
          AbstractDsElement.elementServices.getFeatureCodecVersion(),
          TypeLibrary.createVersion("0.0.0"));

       propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
          "hwAddress",
          ElementPropertyType.INT,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          10,
          28,
          int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

       propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
          "hwCategory",
          ElementPropertyType.INT,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          11,
          29,
          int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

       propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
          "hwName",
          ElementPropertyType.STRING,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          12,
          30,
          (stringClass!=null
            ? stringClass : (stringClass = loadClass("java.lang.String"))),
          AbstractDsElement.elementServices.getFeatureCodecString(),
          "");

       propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
          "hwType",
          ElementPropertyType.INT,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          12,
          31,
          int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

       propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
          "hwVersion",
          ElementPropertyType.INT,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          13,
          32,
          int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

    }
    catch(RuntimeException e) {
        final String msg = AbstractDsElement.getErrorMessage(
            AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
            new String[] { "ModuleAmplifierElem"},
             e);
        AbstractDsElement.log.logp(Level.ERROR, "ModuleAmplifierElem", "static()", msg.toString());
        throw new RuntimeException(msg);
    }


    // children

    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
       "incidentFault",
       FeatureCategory.CONFIG,
       "IncidentFaultElem",
       true,
       1,
       1,
       false,
       6,
       39,
       (dsElementClass!=null
           ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))),
   AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
       "incidentFaultAddressCollision",
       FeatureCategory.CONFIG,
       "IncidentFaultAddressCollisionElem",
       true,
       1,
       1,
       false,
       7,
       40,
       (dsElementClass!=null
           ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))),
   AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
       "incidentFaultChecksumError",
       FeatureCategory.CONFIG,
       "IncidentFaultChecksumErrorElem",
       true,
       1,
       1,
       false,
       8,
       41,
       (dsElementClass!=null
           ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))),
   AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
       "incidentFaultConfig",
       FeatureCategory.CONFIG,
       "IncidentFaultConfigAmplifierElem",
       true,
       1,
       1,
       false,
       9,
       42,
       (dsElementClass!=null
           ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))),
   AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
       "incidentFWUpdateInProgress",
       FeatureCategory.CONFIG,
       "IncidentFaultFWUpdateInProgressElem",
       true,
       1,
       1,
       false,
       10,
       43,
       (dsElementClass!=null
           ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))),
   AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
       "incidentIncompatibleFirmware",
       FeatureCategory.CONFIG,
       "IncidentFaultFirmwareIncompatibleElem",
       true,
       1,
       1,
       false,
       11,
       44,
       (dsElementClass!=null
           ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))),
   AbstractDsElement.elementServices.getFeatureCodecChildGroup());


      // commands

      CommandInfo[] commandInfos = {
          CommandPoolImpl.rqReportHwVersion,
          CommandPoolImpl.rqReportSwVersion,
          CommandPoolImpl.rqResetModule,
          CommandPoolImpl.rqSetCustomerText,
          CommandPoolImpl.rqUpdateIncompatibleFirmware
          };


      // finally inherited properties and references have to be merged to the current ones

      PropertyDescription[] fatherProperties = ModuleElem.elementTypeDescription().getPropertyList();
      // Inherited descriptions come first and this class's six follow, so a subclass property's
      // position is the parent's property count plus its own index. The setters hard-code
      // positions 27 to 32 for fwVersion, hwAddress, hwCategory, hwName, hwType and hwVersion, so
      // this order must match them.
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      propertyList = newPropertyList;

      ReferenceDescription[] fatherReferences = ModuleElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      referenceList = newReferenceList;

      // The inherited child groups come first, so the childGroup_ indices 6 to 11 assume the
      // parent contributes exactly six groups.
      ChildGroupDescription[] fatherChildGroups = ModuleElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      childGroupList = newChildGroupList;

      // The result is assigned only after the merge succeeds, so a failure leaves it null and the
      // next call tries again.
      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
          propertyList,
          referenceList,
          childGroupList,
          commandInfos,
          Discipline.FIRE,
          ElementCategory.MODULE,
          "ModuleAmplifierElem",
          false,
          47);
  } // createElementTypeDescription


  /**********************  I N I T   A R R A Y S  **********************/
  private void initArrays() {
    // The counts include inherited slots. INT_PROPERTIES_COUNT of 14 covers indices up to
    // INT_hwVersion (13), and OBJECT_PROPERTIES_COUNT of 14 covers up to OBJECT_proxy (13).
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Twelve groups cover the inherited ones plus this class's indices 6 to 11.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  } // initArrays


  /**********************  I N I T   D E R I V E D  P R O P E R T I E S  A R R A Y S  **********************/
  protected void initDerivedPropertiesArrays() {
    // The parent's defaults are set first, then this class fills its own slots. hwCategory starts
    // at 25 and hwType at 10, which match the init values in the getter docs.
    super.initDerivedPropertiesArrays();
    featureArray.intProperties[INT_hwAddress] = 0;
    featureArray.intProperties[INT_hwCategory] = 25;
    featureArray.intProperties[INT_hwType] = 10;
    featureArray.intProperties[INT_hwVersion] = 0;
  } // initDerivedPropertiesArrays

  public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
  } // getElementTypeDescription()

  /**
   * This builds the description on first use without an instance, so the add and remove methods
   * also work before any construction.
   */
  public static ElementTypeDescription elementTypeDescription() {
      if(elementTypeDescription == null) {
          createElementTypeDescription();
      }
      return elementTypeDescription;
  } // elementTypeDescription

  public String[] getSuperElements() {
      // A copy is returned so callers cannot change the shared list of super elements.
      final String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
  } // getSuperElements()


  /**********************  G E T T E R  **********************/
  /**
   * Type:  : Version
   */
  public Version getFwVersion() {
    return (Version)featureArray.objectProperties[OBJECT_fwVersion];
  } // getter


  /**********************  G E T T E R  **********************/
  /**
   * Type:  : int
   * Init value: 0
   */
  public int getHwAddress() {
    return featureArray.intProperties[INT_hwAddress];
  } // getter


  /**********************  G E T T E R  **********************/
  /**
   * Type:  : int
   * Init value: 25
   */
  public int getHwCategory() {
    return featureArray.intProperties[INT_hwCategory];
  } // getter


  /**********************  G E T T E R  **********************/
  /**
   * Type:  : String
   * Init value: ""
   */
  public String getHwName() {
    return (String)featureArray.objectProperties[OBJECT_hwName];
  } // getter


  /**********************  G E T T E R  **********************/
  /**
   * Type:  : int
   * Init value: 10
   */
  public int getHwType() {
    return featureArray.intProperties[INT_hwType];
  } // getter


  /**********************  G E T T E R  **********************/
  /**
   * Type:  : int
   * Init value: 0
   */
  public int getHwVersion() {
    return featureArray.intProperties[INT_hwVersion];
  } // getter


  /**********************  G E T T E R  **********************/
  /**
   * Type:  : Object
   * Init value: null
   */
  public Object getProxy() {
    return featureArray.objectProperties[OBJECT_proxy];
  } // getter


  /**********************  S E T T E R  **********************/
  /**
   * Type:  : Version
   */
  public final boolean setFwVersion(Version value) {
    synchronized(this) {
      // Calling this with null throws a NullPointerException. The change check compares by equals,
      // so setting an equal Version neither persists nor notifies.
      if(!value.equals(featureArray.objectProperties[OBJECT_fwVersion])) {
        featureArray.objectProperties[OBJECT_fwVersion] = value;
        // The value is stored before persisting. If persisting fails, the new value stays in
        // memory, watchers are not notified, and the method returns false.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    } // synchronized
  } // setter


  /**********************  S E T T E R  **********************/
  /**
   * Type:  : int
   * Init value: 0
   */
  public final boolean setHwAddress(int value) {
    synchronized(this) {
      if(value!= featureArray.intProperties[INT_hwAddress]) {
        featureArray.intProperties[INT_hwAddress] = value;
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[28], 28)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    } // synchronized
  } // setter


  /**********************  S E T T E R  **********************/
  /**
   * Type:  : int
   * Init value: 25
   */
  public final boolean setHwCategory(int value) {
    synchronized(this) {
      if(value!= featureArray.intProperties[INT_hwCategory]) {
        featureArray.intProperties[INT_hwCategory] = value;
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[29], 29)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    } // synchronized
  } // setter


  /**********************  S E T T E R  **********************/
  /**
   * Type:  : String
   * Init value: ""
   */
  public final boolean setHwName(String value) {
    synchronized(this) {
      // A null name throws a NullPointerException here, and an equal string changes nothing.
      if(!value.equals(featureArray.objectProperties[OBJECT_hwName])) {
        featureArray.objectProperties[OBJECT_hwName] = value;
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    } // synchronized
  } // setter


  /**********************  S E T T E R  **********************/
  /**
   * Type:  : int
   * Init value: 10
   */
  public final boolean setHwType(int value) {
    synchronized(this) {
      if(value!= featureArray.intProperties[INT_hwType]) {
        featureArray.intProperties[INT_hwType] = value;
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    } // synchronized
  } // setter


  /**********************  S E T T E R  **********************/
  /**
   * Type:  : int
   * Init value: 0
   */
  public final boolean setHwVersion(int value) {
    synchronized(this) {
      if(value!= featureArray.intProperties[INT_hwVersion]) {
        featureArray.intProperties[INT_hwVersion] = value;
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    } // synchronized
  } // setter


  /**********************  S E T T E R  **********************/
  /**
   * Type:  : Object
   * Init value: null
   */
  public final boolean setProxy(Object value) {
    synchronized(this) {
      // The proxy is compared by reference and is never persisted. Only the watchers are notified,
      // and the method always returns true.
      if(value!= featureArray.objectProperties[OBJECT_proxy]) {
        featureArray.objectProperties[OBJECT_proxy] = value;
        notifyElementWatches();
      }
      return true;
    } // synchronized
  } // setter


  /**********************  G E T T E R  **********************/
  /**
   * Type: IncidentFaultElem
   */
  public IncidentFaultElem getIncidentFault() {
    // The cast fails with ClassCastException if the group holds an element of another type.
    return (IncidentFaultElem)(featureArray.childGroupList.getSingle(childGroup_incidentFault));
  } // getIncidentFault


  /**********************  G E T T E R  **********************/
  /**
   * Type: IncidentFaultAddressCollisionElem
   */
  public IncidentFaultAddressCollisionElem getIncidentFaultAddressCollision() {
    return (IncidentFaultAddressCollisionElem)(featureArray.childGroupList.getSingle(childGroup_incidentFaultAddressCollision));
  } // getIncidentFaultAddressCollision


  /**********************  G E T T E R  **********************/
  /**
   * Type: IncidentFaultChecksumErrorElem
   */
  public IncidentFaultChecksumErrorElem getIncidentFaultChecksumError() {
    return (IncidentFaultChecksumErrorElem)(featureArray.childGroupList.getSingle(childGroup_incidentFaultChecksumError));
  } // getIncidentFaultChecksumError


  /**********************  G E T T E R  **********************/
  /**
   * Type: IncidentFaultConfigAmplifierElem
   */
  public IncidentFaultConfigAmplifierElem getIncidentFaultConfig() {
    return (IncidentFaultConfigAmplifierElem)(featureArray.childGroupList.getSingle(childGroup_incidentFaultConfig));
  } // getIncidentFaultConfig


  /**********************  G E T T E R  **********************/
  /**
   * Type: IncidentFaultFWUpdateInProgressElem
   */
  public IncidentFaultFWUpdateInProgressElem getIncidentFWUpdateInProgress() {
    return (IncidentFaultFWUpdateInProgressElem)(featureArray.childGroupList.getSingle(childGroup_incidentFWUpdateInProgress));
  } // getIncidentFWUpdateInProgress


  /**********************  G E T T E R  **********************/
  /**
   * Type: IncidentFaultFirmwareIncompatibleElem
   */
  public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() {
    return (IncidentFaultFirmwareIncompatibleElem)(featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware));
  } // getIncidentIncompatibleFirmware


  /**********************  J O I N ( A D D )  **********************/
  public int addToIncidentFault(IncidentFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      // The description is taken from the static accessor rather than the instance getter, so a
      // null description is built here if needed.
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
  } // addToIncidentFault


  /**********************  J O I N ( R E M O V E )  **********************/
  public int removeFromIncidentFault(IncidentFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
  } // removeFromIncidentFault


  /**********************  J O I N ( A D D )  **********************/
  public int addToIncidentFaultAddressCollision(IncidentFaultAddressCollisionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAddressCollision));
  } // addToIncidentFaultAddressCollision


  /**********************  J O I N ( R E M O V E )  **********************/
  public int removeFromIncidentFaultAddressCollision(IncidentFaultAddressCollisionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAddressCollision));
  } // removeFromIncidentFaultAddressCollision


  /**********************  J O I N ( A D D )  **********************/
  public int addToIncidentFaultChecksumError(IncidentFaultChecksumErrorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultChecksumError));
  } // addToIncidentFaultChecksumError


  /**********************  J O I N ( R E M O V E )  **********************/
  public int removeFromIncidentFaultChecksumError(IncidentFaultChecksumErrorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultChecksumError));
  } // removeFromIncidentFaultChecksumError


  /**********************  J O I N ( A D D )  **********************/
  public int addToIncidentFaultConfig(IncidentFaultConfigAmplifierElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultConfig));
  } // addToIncidentFaultConfig


  /**********************  J O I N ( R E M O V E )  **********************/
  public int removeFromIncidentFaultConfig(IncidentFaultConfigAmplifierElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultConfig));
  } // removeFromIncidentFaultConfig


  /**********************  J O I N ( A D D )  **********************/
  public int addToIncidentFWUpdateInProgress(IncidentFaultFWUpdateInProgressElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFWUpdateInProgress));
  } // addToIncidentFWUpdateInProgress


  /**********************  J O I N ( R E M O V E )  **********************/
  public int removeFromIncidentFWUpdateInProgress(IncidentFaultFWUpdateInProgressElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFWUpdateInProgress));
  } // removeFromIncidentFWUpdateInProgress


  /**********************  J O I N ( A D D )  **********************/
  public int addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
  } // addToIncidentIncompatibleFirmware


  /**********************  J O I N ( R E M O V E )  **********************/
  public int removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
  } // removeFromIncidentIncompatibleFirmware


  /**********************  L O A D  C L A S S  **********************/
  static Class loadClass(String className) {
    try {
      // This wraps the checked ClassNotFoundException as an Error, so the static initializers
      // above need no throws clause.
      return Class.forName(className);
    }
    catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  } // loadClass


/**********************  C O M M A N D S  **********************/
  public interface Commands
    extends CANBusModuleInterface.Commands, FirmwareUpdateVoiceInterface.Commands, ModuleElem.Commands, QbusInterface.Commands {
     /**
      * The constant is repeated here so it can be reached through this interface alongside the
      * inherited command constants.
      */
     Command RQRESETMODULE = Command.RQRESETMODULE;
  }

} // ModuleAmplifierElem
