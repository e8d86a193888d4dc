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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Abstract base class for ModuleRingSwitch.
 */
public abstract class ModuleRingSwitchBaseElem extends ModuleElem implements QbusInterface, FirmwareUpdateInterface {

  /**
   * Commands of this element.
   */
  public static interface Commands extends FirmwareUpdateInterface.Commands, ModuleElem.Commands,
  QbusInterface.Commands {
    /**
    * Reset this Module.
    */
    public static final Command RQRESETMODULE = Command.RQRESETMODULE;
  } // end of interface Commands




  /**
   * Count of Integer type attributes of superclass and this class.
   */
  private static final int INT_PROPERTIES_COUNT = 15;

  /**
   * This attribute holds the fw address of this module.
   */
  protected static final int INT_fwAddress = 10;

  /**
   * This attribute holds the hw address of this module.
   */
  protected static final int INT_hwAddress = 11;

  /**
   * This attribute holds the hardware category code of the module hardware
   */
  protected static final int INT_hwCategory = 12;

  /**
   * This attribute holds the hardware type code of the module hardware
   */
  protected static final int INT_hwType = 13;

  /**
   * This attribute holds the hardware version of this module.
   */
  protected static final int INT_hwVersion = 14;

  /**
   * Count of Long type attributes of superclass and this class.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;

  /**
   * Count of Boolean type attributes of superclass and this class.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  /**
   * Count of Object type attributes of superclass and this class.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 14;

  /**
   * This property holds the firmware version of this module.
   */
  protected static final int OBJECT_fwVersion = 11;

  /**
   * This property holds the hardware name of this module.
   */
  protected static final int OBJECT_hwName = 12;

  /**
   * This property holds the proxy object of this module.
   */
  protected static final int OBJECT_proxy = 13;

  /**
   * Count of ChildGroups of superclass and this class.
   */
  private static final int CHILD_GROUPS_COUNT = 11;

  /**
   * ChildGroup holding the IncidentFaultAtuTableFullElem of this module.
   */
  protected static final int childGroup_incidentAtuTableFull = 6;

  /**
   * ChildGroup holding the IncidentFaultFirmwareIncompatibleElem of this module.
   */
  protected static final int childGroup_incidentIncompatibleFirmware = 7;

  /**
   * ChildGroup holding the IncidentFaultRingElem of this module.
   */
  protected static final int childGroup_incidentRingFault = 8;

  /**
   * ChildGroup of the local ports of this module.
   */
  protected static final int childGroup_localPorts = 9;

  /**
   * ChildGroup of the ring ports of this module.
   */
  protected static final int childGroup_ringPorts = 10;

  /**
   * Count of references of superclass and this class.
   */
  private static final int REFERENCES_COUNT = 1;

  /**
   * Reference to the redundancy manager of this module.
   */
  protected static final int reference_ringManager = 0;

  /**
   * Array that contains all element types from which this class inherits.
   */
  private static final String[] superElements = {
    "ModuleRingSwitchBaseElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "FirmwareUpdateInterface",
    "FirmwareVersionInterface",
    "ModuleElem",
    "ModuleInterface",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferenceableInterface"
  };

  /**
   * Meta data infos for the whole element class.
   * They are constant for the whole class.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  static Class versionClass, stringClass, dsElementClass;


  /**
   * Builds the element type description from the one of ModuleElem and the features of this type.
   */
  private static void createElementTypeDescription() {
    // Index 0 of the ModuleElem property list is replaced by the "address" entry below rather than
    // appended, so the merged list has one fewer entry than father plus own properties.
    final int[] overwrittenPropertyIndexList = {
      0
    };
    // Holds only the properties this class declares or overrides; the inherited ones are merged in
    // after the try block.
    final PropertyDescription[] propertyList = new PropertyDescription[8];
    final ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[5];
    try {
      // Replaces the inherited "address" description, as listed in overwrittenPropertyIndexList,
      // so that it can carry its own settings for this type.
      propertyList[0] = elementServices.createPropertyDescription("address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 27, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      propertyList[1] = elementServices.createPropertyDescription("fwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 28, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      // Defaults to version "0.0.0". The Version class is loaded once and cached in versionClass
      // for later calls.
      propertyList[2] = elementServices.createPropertyDescription("fwVersion", ElementPropertyType.VERSION, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 29, versionClass == null ? (versionClass = loadClass("com.siemens.fsp.epos.tl.Version")) : versionClass, elementServices.getFeatureCodecVersion(), TypeLibrary.createVersion("0.0.0") );
      // The value 11 here is the slot in the int array (INT_hwAddress), while fwVersion above uses
      // 11 as a slot in the object array. The two arrays are separate, so the shared number is no
      // clash.
      propertyList[3] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 30, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      propertyList[4] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 31, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      // The String class is resolved once and cached. The empty string is the declared default for
      // hwName.
      propertyList[5] = elementServices.createPropertyDescription("hwName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 32, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "" );
      propertyList[6] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 33, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      propertyList[7] = elementServices.createPropertyDescription("hwVersion", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 14, 34, Integer.TYPE, elementServices.getFeatureCodecInt(), null);

    } catch (RuntimeException ex) {
      // Any failure while building the property descriptions is logged and rethrown, so the type
      // description is never left half built.
      String errMsg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ModuleRingSwitchBaseElem" }, ex);
      log.logp(Level.ERROR, "ModuleRingSwitchBaseElem", "static()", errMsg.toString());
      throw new RuntimeException(errMsg);
    }
    // A single optional ringManager reference, 0 to 1, pointing at a RedundancyManagerElem. It is
    // appended after the references inherited from ModuleElem.
    referenceList[0] = elementServices.createReferenceDescription("ringManager", FeatureCategory.CONFIG, "RedundancyManagerElem", false, false, false, "SiteElem", "managingRingSwitch", false, true, 0, 1, true, 0, 35, elementServices.getFeatureCodecReference());
    // Each incident group holds exactly one child (min 1, max 1), which is why the getters use
    // getSingle.
    childGroupList[0] = elementServices.createChildGroupDescription("incidentAtuTableFull", FeatureCategory.CONFIG, "IncidentFaultAtuTableFullElem", true, 1, 1, false, 6, 42, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[1] = elementServices.createChildGroupDescription("incidentIncompatibleFirmware", FeatureCategory.CONFIG, "IncidentFaultFirmwareIncompatibleElem", true, 1, 1, false, 7, 43, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[2] = elementServices.createChildGroupDescription("incidentRingFault", FeatureCategory.CONFIG, "IncidentFaultRingElem", true, 1, 1, false, 8, 44, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    // The local ports group allows 4 to 6 children.
    childGroupList[3] = elementServices.createChildGroupDescription("localPorts", FeatureCategory.CONFIG, "ChannelPhysLocalPortElem", true, 4, 6, true, 9, 45, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    // The ring ports group requires exactly 2 children.
    childGroupList[4] = elementServices.createChildGroupDescription("ringPorts", FeatureCategory.CONFIG, "ChannelPhysRingPortBaseElem", true, 2, 2, true, 10, 46, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());

    // Lists the commands this type supports. Every command the element accepts must appear here.
    final CommandInfo[] commandInfos = new CommandInfo[] 
      {CommandPoolImpl.rqReportHwVersion,
      CommandPoolImpl.rqReportSwVersion,
      CommandPoolImpl.rqResetModule,
      CommandPoolImpl.rqSetCustomerText,
      CommandPoolImpl.rqUpdateIncompatibleFirmware};
    // Forces the ModuleElem description to be built first, because the inherited properties,
    // references and child groups are copied from it.
    final PropertyDescription[] fatherProperties = ModuleElem.elementTypeDescription().getPropertyList();
    // With N father properties the merged size is N + 8 - 1, because the overwritten "address"
    // slot is reused rather than added.
    final java.util.List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    final ReferenceDescription[] fatherReferences = ModuleElem.elementTypeDescription().getReferenceList();
    // Inherited references come first, so the ones declared here start at fatherReferences.length.
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    final ChildGroupDescription[] fatherChildGroups = ModuleElem.elementTypeDescription().getChildGroupList();
    // Inherited child groups come first. This is why the childGroup_ constants start at 6 and
    // CHILD_GROUPS_COUNT is 11.
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // Publishes the finished description. The static getter treats a non-null value as fully
    // built.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.MODULE, "ModuleRingSwitchBaseElem", false, 49);
  }




  /**
   * Creates a new <code>ModuleRingSwitchBaseElem</code> instance.
   *
   * @param initializerObject a <code>DsElementInitializerObject</code> value
   */
  protected ModuleRingSwitchBaseElem (DsElementInitializerObject initializerObject) {
    super (initializerObject);
    // The description is built lazily on the first construction if nothing has requested it
    // before.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }


  /**
   * Creates a new <code>ModuleRingSwitchBaseElem</code> instance.
   *
   * @param propertiesAndReferences a <code>Map</code> value
   * @exception com.siemens.fsp.quickstep.loader.QuickletException if an error occurs
   */
  public ModuleRingSwitchBaseElem (Map propertiesAndReferences) throws QuickletException  {
    // Order matters here. The arrays must exist before setFields writes into them, and the
    // initializer constructor has to run first.
    this (AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields (propertiesAndReferences);
  }

  /**
   * Creates a new <code>ModuleRingSwitchBaseElem</code> instance.
   *
   * @param buffer a <code>DecodeData</code> value
   */
  public ModuleRingSwitchBaseElem (DecodeData buffer) throws QuickletException  {
    // The arrays are allocated before decode fills them from the buffer.
    this (AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode (buffer);
  }


  /**
   * Creates a new <code>ModuleRingSwitchBaseElem</code> instance.
   *
   */
  public ModuleRingSwitchBaseElem () throws QuickletException  {
    this (AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }




  /**
   * Initialize arrays.
   */
  private void initArrays() {
    // The counts cover the superclass slots as well as this class's slots, so index constants from
    // both classes share these arrays.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList (CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList (REFERENCES_COUNT);
    // Defaults are applied last. The arrays have to exist before this runs.
    initDerivedPropertiesArrays();
  }

  /**
   * Initialize derived constructor parameters.
   * This  method may be overridden by subclasses if their constructor parameters need derived initialization.
   * Must be done after initArrays().
   */
  protected void initDerivedPropertiesArrays () {
    // The superclass defaults are applied first, so the values set below override any that share a
    // slot.
    super.initDerivedPropertiesArrays();

    // apply default values

    featureArray.intProperties[INT_fwAddress] = 0;
    // The default hw address is 40, and slot 0 ("address") starts at the same 40.
    featureArray.intProperties[INT_hwAddress] = 40;
    featureArray.intProperties[INT_hwCategory] = 1;
    featureArray.intProperties[INT_hwType] = 0;
    featureArray.intProperties[INT_hwVersion] = 0;

    // calculate initial values: the address starts at the default hw address

    featureArray.intProperties[0] = 40;
  }

  /**
   * This method returns the element type description instance.<br>
   *
   * @return element type description
   */
  public ElementTypeDescription getElementTypeDescription() {
    // May return null on an instance whose description has not yet been built. The static
    // elementTypeDescription() builds it on demand.
    return elementTypeDescription;
  }


  /**
   * This method returns the element type description instance.<br>
   *
   * @return element type description
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Builds the description on first use, so callers such as the child group methods can rely on
    // a non-null result.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }


  /** 
   * Get the list of the names of the supertypes of this element.  
   * 
   * @return String Array.
   */
  public String[] getSuperElements(){
    // Returns a copy, so callers cannot change the shared static array.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


 
  // property accessor methods

  /**
   * Gets the value of the property <code>fwAddress</code>.
   *
   * @return int - This attribute holds the fw address of this module.
   */
  public int getFwAddress() {
      return featureArray.intProperties[INT_fwAddress];
  }



  /**
   * Gets the value of the property <code>fwVersion</code>.
   *
   * @return Version - This property holds the firmware version of this module.
   */
  public Version getFwVersion() {
      return (Version) featureArray.objectProperties[OBJECT_fwVersion];
  }



  /**
   * Gets the value of the property <code>hwAddress</code>.
   *
   * @return int - This attribute holds the hw address of this module.
   */
  public int getHwAddress() {
      return featureArray.intProperties[INT_hwAddress];
  }



  /**
   * Gets the value of the property <code>hwCategory</code>.
   *
   * @return int - This attribute holds the hardware category code of the module hardware
   */
  public int getHwCategory() {
      return featureArray.intProperties[INT_hwCategory];
  }



  /**
   * Gets the value of the property <code>hwName</code>.
   *
   * @return String - This property holds the hardware name of this module.
   */
  public String getHwName() {
      return (String) featureArray.objectProperties[OBJECT_hwName];
  }



  /**
   * Gets the value of the property <code>hwType</code>.
   *
   * @return int - This attribute holds the hardware type code of the module hardware
   */
  public int getHwType() {
      return featureArray.intProperties[INT_hwType];
  }



  /**
   * Gets the value of the property <code>hwVersion</code>.
   *
   * @return int - This attribute holds the hardware version of this module.
   */
  public int getHwVersion() {
      return featureArray.intProperties[INT_hwVersion];
  }



  /**
   * Gets the value of the property <code>proxy</code>.
   *
   * @return Object - This property holds the proxy object of this module.
   */
  public Object getProxy() {
      return featureArray.objectProperties[OBJECT_proxy];
  }



  // property modifier methods

  /**
   * <p>Sets the value of the property <code>fwAddress</code>.</p>
   *
   * @param value - This attribute holds the fw address of this module.
   */
  public final boolean setFwAddress (int value) {
    synchronized (this) {
      // Only an actual change is stored and notified. Setting the same value again returns true
      // without side effects.
      if (value != featureArray.intProperties[INT_fwAddress]) {
        featureArray.intProperties[INT_fwAddress] = value;
        // 27 is the position of fwAddress in the merged property list. If storing fails, the new
        // value stays in memory, watchers are not notified, and false is returned.
        if (!storePersistentValue (getElementTypeDescription().getPropertyList()[27], 27)){
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }



  /**
   * <p>Sets the value of the property <code>fwVersion</code>.</p>
   *
   * @param value - This property holds the firmware version of this module.
   */
  public final boolean setFwVersion (Version value) {
    synchronized (this) {
      // A null value throws NullPointerException here, because equals is called on the argument.
      if (!value.equals(featureArray.objectProperties[OBJECT_fwVersion])) {
        featureArray.objectProperties[OBJECT_fwVersion] = value;
        // The persistent index for fwVersion is 28 in the merged list. This setter follows the
        // same pattern as setFwAddress.
        if (!storePersistentValue (getElementTypeDescription().getPropertyList()[28], 28)){
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }



  /**
   * <p>Sets the value of the property <code>hwAddress</code>.</p>
   *
   * @param value - This attribute holds the hw address of this module.
   */
  public final boolean setHwAddress (int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_hwAddress]) {
        featureArray.intProperties[INT_hwAddress] = value;
        // The hwAddress position in the merged list is 29.
        if (!storePersistentValue (getElementTypeDescription().getPropertyList()[29], 29)){
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }



  /**
   * <p>Sets the value of the property <code>hwCategory</code>.</p>
   *
   * @param value - This attribute holds the hardware category code of the module hardware
   */
  public final boolean setHwCategory (int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_hwCategory]) {
        featureArray.intProperties[INT_hwCategory] = value;
        // The hwCategory position in the merged list is 30.
        if (!storePersistentValue (getElementTypeDescription().getPropertyList()[30], 30)){
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }



  /**
   * <p>Sets the value of the property <code>hwName</code>.</p>
   *
   * @param value - This property holds the hardware name of this module.
   */
  public final boolean setHwName (String value) {
    synchronized (this) {
      // A null name throws NullPointerException because equals is called on the argument.
      if (!value.equals(featureArray.objectProperties[OBJECT_hwName])) {
        featureArray.objectProperties[OBJECT_hwName] = value;
        // The hwName position in the merged list is 31.
        if (!storePersistentValue (getElementTypeDescription().getPropertyList()[31], 31)){
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }



  /**
   * <p>Sets the value of the property <code>hwType</code>.</p>
   *
   * @param value - This attribute holds the hardware type code of the module hardware
   */
  public final boolean setHwType (int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_hwType]) {
        featureArray.intProperties[INT_hwType] = value;
        // The hwType position in the merged list is 32.
        if (!storePersistentValue (getElementTypeDescription().getPropertyList()[32], 32)){
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }



  /**
   * <p>Sets the value of the property <code>hwVersion</code>.</p>
   *
   * @param value - This attribute holds the hardware version of this module.
   */
  public final boolean setHwVersion (int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_hwVersion]) {
        featureArray.intProperties[INT_hwVersion] = value;
        // The hwVersion position in the merged list is 33.
        if (!storePersistentValue (getElementTypeDescription().getPropertyList()[33], 33)){
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }



  /**
   * <p>Sets the value of the property <code>proxy</code>.</p>
   *
   * @param value - This property holds the proxy object of this module.
   */
  public final boolean setProxy (Object value) {
    synchronized (this) {
      // The proxy is compared by identity, not equals. It is never stored persistently, and the
      // method always returns true.
      if (value != featureArray.objectProperties[OBJECT_proxy]) {
        featureArray.objectProperties[OBJECT_proxy] = value;
        notifyElementWatches();
      }
      return true;
    }
  }


  // reference accessor methods 

  /**
   * <p>Gets the value of the reference <code>ringManager</code>.</p>
   *
   * @return EposObjectId[] - Reference to the redundancy manager of this module.
   */
  public EposObjectId[] getRingManager () {
    // The reference list holds ringManager at index 0. The result is empty when no manager is set
    // and has at most one entry.
    return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[0],reference_ringManager);
  }



  // child group accessor methods 

  /**
   * <p>Gets the value of the child group <code>incidentAtuTableFull</code>.</p>
   *
   * @return IncidentFaultAtuTableFullElem - the IncidentFaultAtuTableFullElem of this module.
   */
  public IncidentFaultAtuTableFullElem getIncidentAtuTableFull () {
    // Reads the single child of this one-child group.
    return (IncidentFaultAtuTableFullElem) featureArray.childGroupList.getSingle(childGroup_incidentAtuTableFull);
  }


  /**
   * <p>Gets the value of the child group <code>incidentIncompatibleFirmware</code>.</p>
   *
   * @return IncidentFaultFirmwareIncompatibleElem - the IncidentFaultFirmwareIncompatibleElem of this module.
   */
  public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware () {
    return (IncidentFaultFirmwareIncompatibleElem) featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware);
  }


  /**
   * <p>Gets the value of the child group <code>incidentRingFault</code>.</p>
   *
   * @return IncidentFaultRingElem - the IncidentFaultRingElem of this module.
   */
  public IncidentFaultRingElem getIncidentRingFault () {
    return (IncidentFaultRingElem) featureArray.childGroupList.getSingle(childGroup_incidentRingFault);
  }


  /**
   * Gets the array of all object references contained in the child group <code>localPorts</code>.
   *
   * @return ChannelPhysLocalPortElem[] - the local ports of this module.
   */
  public ChannelPhysLocalPortElem[] getLocalPorts () {
    // Returns an array of the current local ports, which has 4 to 6 entries when the group is
    // complete.
    return (ChannelPhysLocalPortElem[]) featureArray.childGroupList.toArray(new ChannelPhysLocalPortElem[0], childGroup_localPorts);
  }


  /**
   * Gets the array of all object references contained in the child group <code>ringPorts</code>.
   *
   * @return ChannelPhysRingPortBaseElem[] - the ring ports of this module.
   */
  public ChannelPhysRingPortBaseElem[] getRingPorts () {
    // Returns an array of the current ring ports, which has 2 entries when the group is complete.
    return (ChannelPhysRingPortBaseElem[]) featureArray.childGroupList.toArray(new ChannelPhysRingPortBaseElem[0], childGroup_ringPorts);
  }






  // child group modifier methods

  /**
   * Adds the given child to the child group <code>incidentAtuTableFull</code>.
   *
   * @param child IncidentFaultAtuTableFullElem - (non-null) the child to add.
   * @throws ClassCastException if this child does not belong into the appropriate child group.
   * @throws IllegalArgumentException in case of child was null.
   * @throws NotInConfigurationModeException in case of the element is not configurable.
   * @return int index in the child group
   */
  public int addToIncidentAtuTableFull (IncidentFaultAtuTableFullElem child) throws ClassCastException,  IllegalArgumentException, NotInConfigurationModeException {
    // Uses the static getter so that the description exists even if this instance has not built
    // it.
    return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAtuTableFull));
  }

  /**
   * Removes the given child from the child group <code>incidentAtuTableFull</code>.
   *
   * @param child IncidentFaultAtuTableFullElem - (non-null) the child to remove.
   * @throws ClassCastException if this child does not belong into the appropriate child group.
   * @throws IllegalArgumentException in case of child was null.
   * @throws NotInConfigurationModeException in case of the element is not configurable.
   * @return int index in the child group
   */
  public int removeFromIncidentAtuTableFull (IncidentFaultAtuTableFullElem child) throws ClassCastException,  IllegalArgumentException, NotInConfigurationModeException {
    // Goes through the shared removeChild, which applies the group's description.
    return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAtuTableFull));
  }






  /**
   * Adds the given child to the child group <code>incidentIncompatibleFirmware</code>.
   *
   * @param child IncidentFaultFirmwareIncompatibleElem - (non-null) the child to add.
   * @throws ClassCastException if this child does not belong into the appropriate child group.
   * @throws IllegalArgumentException in case of child was null.
   * @throws NotInConfigurationModeException in case of the element is not configurable.
   * @return int index in the child group
   */
  public int addToIncidentIncompatibleFirmware (IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException,  IllegalArgumentException, NotInConfigurationModeException {
    return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
  }

  /**
   * Removes the given child from the child group <code>incidentIncompatibleFirmware</code>.
   *
   * @param child IncidentFaultFirmwareIncompatibleElem - (non-null) the child to remove.
   * @throws ClassCastException if this child does not belong into the appropriate child group.
   * @throws IllegalArgumentException in case of child was null.
   * @throws NotInConfigurationModeException in case of the element is not configurable.
   * @return int index in the child group
   */
  public int removeFromIncidentIncompatibleFirmware (IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException,  IllegalArgumentException, NotInConfigurationModeException {
    return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
  }






  /**
   * Adds the given child to the child group <code>incidentRingFault</code>.
   *
   * @param child IncidentFaultRingElem - (non-null) the child to add.
   * @throws ClassCastException if this child does not belong into the appropriate child group.
   * @throws IllegalArgumentException in case of child was null.
   * @throws NotInConfigurationModeException in case of the element is not configurable.
   * @return int index in the child group
   */
  public int addToIncidentRingFault (IncidentFaultRingElem child) throws ClassCastException,  IllegalArgumentException, NotInConfigurationModeException {
    return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentRingFault));
  }

  /**
   * Removes the given child from the child group <code>incidentRingFault</code>.
   *
   * @param child IncidentFaultRingElem - (non-null) the child to remove.
   * @throws ClassCastException if this child does not belong into the appropriate child group.
   * @throws IllegalArgumentException in case of child was null.
   * @throws NotInConfigurationModeException in case of the element is not configurable.
   * @return int index in the child group
   */
  public int removeFromIncidentRingFault (IncidentFaultRingElem child) throws ClassCastException,  IllegalArgumentException, NotInConfigurationModeException {
    return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentRingFault));
  }






  /**
   * Adds the given child to the child group <code>localPorts</code>.
   *
   * @param child ChannelPhysLocalPortElem - (non-null) the local port to add.
   * @throws ClassCastException if this child does not belong into the appropriate child group.
   * @throws IllegalArgumentException in case of child was null.
   * @throws NotInConfigurationModeException in case of the element is not configurable.
   * @return int index in the child group
   */
  public int addToLocalPorts (ChannelPhysLocalPortElem child) throws ClassCastException,  IllegalArgumentException, NotInConfigurationModeException {
    // The 4 to 6 bounds come from the localPorts child group description.
    return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_localPorts));
  }

  /**
   * Removes the given child from the child group <code>localPorts</code>.
   *
   * @param child ChannelPhysLocalPortElem - (non-null) the local port to remove.
   * @throws ClassCastException if this child does not belong into the appropriate child group.
   * @throws IllegalArgumentException in case of child was null.
   * @throws NotInConfigurationModeException in case of the element is not configurable.
   * @return int index in the child group
   */
  public int removeFromLocalPorts (ChannelPhysLocalPortElem child) throws ClassCastException,  IllegalArgumentException, NotInConfigurationModeException {
    return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_localPorts));
  }






  /**
   * Adds the given child to the child group <code>ringPorts</code>.
   *
   * @param child ChannelPhysRingPortBaseElem - (non-null) the ring port to add.
   * @throws ClassCastException if this child does not belong into the appropriate child group.
   * @throws IllegalArgumentException in case of child was null.
   * @throws NotInConfigurationModeException in case of the element is not configurable.
   * @return int index in the child group
   */
  public int addToRingPorts (ChannelPhysRingPortBaseElem child) throws ClassCastException,  IllegalArgumentException, NotInConfigurationModeException {
    // The ring port group is declared with exactly 2 entries.
    return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_ringPorts));
  }

  /**
   * Removes the given child from the child group <code>ringPorts</code>.
   *
   * @param child ChannelPhysRingPortBaseElem - (non-null) the ring port to remove.
   * @throws ClassCastException if this child does not belong into the appropriate child group.
   * @throws IllegalArgumentException in case of child was null.
   * @throws NotInConfigurationModeException in case of the element is not configurable.
   * @return int index in the child group
   */
  public int removeFromRingPorts (ChannelPhysRingPortBaseElem child) throws ClassCastException,  IllegalArgumentException, NotInConfigurationModeException {
    return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_ringPorts));
  }






  // helper methods


  static Class loadClass (String className){
    try {
      return Class.forName (className);
    } catch (ClassNotFoundException ex) {
      // A missing class is turned into an Error, so that static initialisation fails loudly
      // instead of returning null.
      throw new NoClassDefFoundError (ex.getMessage());
    }
  }


} // ModuleRingSwitchBaseElem
