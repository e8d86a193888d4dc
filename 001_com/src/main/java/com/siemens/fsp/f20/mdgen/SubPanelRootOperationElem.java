package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * The root element of subpanels
 */
public class SubPanelRootOperationElem extends SubPanelRootElem {

  /**
   * Declares no commands of its own, so the command set is the one inherited from
   * SubPanelRootElem.Commands.
   */
  public interface Commands extends SubPanelRootElem.Commands {

  }

  // definitions for all properties of the feature array
  private static final int INT_PROPERTIES_COUNT = 0 
      + 3; // all properties including inherited ones
  /**
   * The long slots are sized for the whole class chain, inherited properties included. This class
   * adds no properties, because its own property list is empty.
   */
  private static final int LONG_PROPERTIES_COUNT = 0 
      + 1; // all properties including inherited ones
  /**
   * The object slot count also covers inherited properties. If a property is added to the parent,
   * these totals must grow with it, or initArrays allocates arrays that are too short.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 0 
      + 6; // all properties including inherited ones
  // definitions for all child groups of the feature array
  private static final int CHILD_GROUPS_COUNT = 2 // inherited child groups
      + 29; // all direct child groups

  /**
   * Index of the child group 'commandStations' on the feature
   */
  protected static final int childGroup_commandStations = 2;
  /**
   * Index of the child group 'configCerloop' on the feature
   */
  protected static final int childGroup_configCerloop = 3;
  /**
   * Index of the child group 'configCoresFrx' on the feature
   */
  protected static final int childGroup_configCoresFrx = 4;
  /**
   * Index of the child group 'configFats' on the feature
   */
  protected static final int childGroup_configFats = 5;
  /**
   * Index of the child group 'configFbf' on the feature
   */
  protected static final int childGroup_configFbf = 6;
  /**
   * Index of the child group 'configFbfAt' on the feature
   */
  protected static final int childGroup_configFbfAt = 7;
  /**
   * Index of the child group 'configFec' on the feature
   */
  protected static final int childGroup_configFec = 8;
  /**
   * Index of the child group 'configFms' on the feature
   */
  protected static final int childGroup_configFms = 9;
  /**
   * Index of the child group 'configFsd' on the feature
   */
  protected static final int childGroup_configFsd = 10;
  /**
   * Index of the child group 'configFsdAdapter' on the feature
   */
  protected static final int childGroup_configFsdAdapter = 11;
  /**
   * Index of the child group 'configGatewayLegacy' on the feature
   */
  protected static final int childGroup_configGatewayLegacy = 12;
  /**
   * Index of the child group 'configGbBoard' on the feature
   */
  protected static final int childGroup_configGbBoard = 13;
  /**
   * Index of the child group 'configGbTerminal' on the feature
   */
  protected static final int childGroup_configGbTerminal = 14;
  /**
   * Index of the child group 'configGroupEvac' on the feature
   */
  protected static final int childGroup_configGroupEvac = 15;
  /**
   * Index of the child group 'configLedAnnunciator' on the feature
   */
  protected static final int childGroup_configLedAnnunciator = 16;
  /**
   * Index of the child group 'configOdsu' on the feature
   */
  protected static final int childGroup_configOdsu = 17;
  /**
   * Index of the child group 'configPager' on the feature
   */
  protected static final int childGroup_configPager = 18;
  /**
   * Index of the child group 'configPrinters' on the feature
   */
  protected static final int childGroup_configPrinters = 19;
  /**
   * Index of the child group 'configProtectionTerminal' on the feature
   */
  protected static final int childGroup_configProtectionTerminal = 20;
  /**
   * Index of the child group 'configRemote' on the feature
   */
  protected static final int childGroup_configRemote = 21;
  /**
   * Index of the child group 'configRemoteLedAnnunciator' on the feature
   */
  protected static final int childGroup_configRemoteLedAnnunciator = 22;
  /**
   * Index of the child group 'configStt' on the feature
   */
  protected static final int childGroup_configStt = 23;
  /**
   * Index of the child group 'configSynoptics' on the feature
   */
  protected static final int childGroup_configSynoptics = 24;
  /**
   * Index of the child group 'configUgas' on the feature
   */
  protected static final int childGroup_configUgas = 25;
  /**
   * Index of the child group 'configVoice' on the feature
   */
  protected static final int childGroup_configVoice = 26;
  /**
   * Index of the child group 'pmi' on the feature
   */
  protected static final int childGroup_pmi = 27;
  /**
   * Index of the child group 'smartphone' on the feature
   */
  protected static final int childGroup_smartphone = 28;
  /**
   * Index of the child group 'tool' on the feature
   */
  protected static final int childGroup_tool = 29;
  /**
   * Index of the child group 'visualizer' on the feature
   */
  protected static final int childGroup_visualizer = 30;

  /**
   * List of super elements. The first entry is the name of this class.
   */
  private final static String[] superElements = {
      "SubPanelRootOperationElem",
      "ApplicationObjectInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "EposElement",
      "FC20Element",
      "ReferenceableInterface",
      "SubPanelRootElem",
  };

  /**
   * Description of the element type
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Cached class of DsElement, loaded on first use.
   */
  static Class dsElementClass;


  /**
   * Protected constructor used by the public constructors.
   */
  protected SubPanelRootOperationElem(DsElementInitializerObject dsElementInitializerObject) {

    // The super constructor runs first, so the parent's description exists before this class
    // builds its own description on top of it.
    super(dsElementInitializerObject);
    // The description is built once and then shared by all instances. Later constructions reuse
    // the cached static value.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }


  /**
   * Public constructor
   * 
   * @param propertiesAndReferences
   *            map of properties to be set after initialization
   * 
   * @see com.siemens.fsp.epos.ds.DsElement#setFields(java.util.Map)
   */
  public SubPanelRootOperationElem(Map propertiesAndReferences) throws QuickletException {

    // The shared initializer object is passed on, and the arrays are allocated before any fields
    // are set. setFields writes into featureArray, so it would fail on arrays that do not exist
    // yet.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }


  /**
   * Constructor for decoding purposes.
   * 
   * @param buffer
   *            buffer used for decoding
   */
  public SubPanelRootOperationElem(DecodeData buffer) throws QuickletException {

    // The arrays must be allocated before decoding, because decode fills the slots sized by
    // initArrays.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }


  /**
   * Public default constructor
   */
  public SubPanelRootOperationElem() throws QuickletException {

    // This constructor leaves the element with allocated but unset property slots and empty child
    // groups.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }


  /**
   * Static initialization of element type description
   */
  private static void createElementTypeDescription() {

    // create property array
    PropertyDescription[] propertyList = new PropertyDescription[0];


    // create reference array
    ReferenceDescription[] referenceList = new ReferenceDescription[0];


    // create child group array
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[29];

    // Entry 0 of the local list holds child group index 2. Each local entry i maps to index i + 2,
    // because the two inherited groups occupy indices 0 and 1 of the merged list. The DsElement
    // class is loaded on first use and cached in dsElementClass for the remaining entries.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("commandStations"
        , FeatureCategory.CONFIG
        , "VoiceStationElem"
        , true
        , 0
        , 0
        , false
        , childGroup_commandStations
        , 11
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 1 holds index 3. The ninth argument rises by one per entry, from 11 here up to 39 for
    // the last entry, and must stay distinct and in step when groups are inserted.
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("configCerloop"
        , FeatureCategory.CONFIG
        , "ConfigCerloopElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configCerloop
        , 12
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Every group in this list uses the same CONFIG category, the same flag and bound arguments,
    // and the same child-group codec. Only the name, the element type name, the index and the
    // ninth argument differ.
    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("configCoresFrx"
        , FeatureCategory.CONFIG
        , "ConfigCoreFrxElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configCoresFrx
        , 13
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 3 holds index 5. The element type name is singular while the group name is plural;
    // both strings are used exactly as written.
    childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("configFats"
        , FeatureCategory.CONFIG
        , "ConfigFatElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configFats
        , 14
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 4 holds index 6.
    childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription("configFbf"
        , FeatureCategory.CONFIG
        , "ConfigFbfElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configFbf
        , 15
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 5 holds index 7.
    childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription("configFbfAt"
        , FeatureCategory.CONFIG
        , "ConfigFbfAtElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configFbfAt
        , 16
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // The element type named here is ConfigFecSubsystemGroupElem, which does not match the group
    // name. The getter cast and the add and remove signatures must use that same type.
    childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription("configFec"
        , FeatureCategory.CONFIG
        , "ConfigFecSubsystemGroupElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configFec
        , 17
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 7 holds index 9.
    childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription("configFms"
        , FeatureCategory.CONFIG
        , "ConfigFmsElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configFms
        , 18
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 8 holds index 10.
    childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription("configFsd"
        , FeatureCategory.CONFIG
        , "ConfigFsdElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configFsd
        , 19
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 9 holds index 11.
    childGroupList[9] = AbstractDsElement.elementServices.createChildGroupDescription("configFsdAdapter"
        , FeatureCategory.CONFIG
        , "ConfigFsdAdapterElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configFsdAdapter
        , 20
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 10 holds index 12.
    childGroupList[10] = AbstractDsElement.elementServices.createChildGroupDescription("configGatewayLegacy"
        , FeatureCategory.CONFIG
        , "ConfigGatewayLegacyElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configGatewayLegacy
        , 21
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 11 holds index 13.
    childGroupList[11] = AbstractDsElement.elementServices.createChildGroupDescription("configGbBoard"
        , FeatureCategory.CONFIG
        , "ConfigGbBoardElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configGbBoard
        , 22
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 12 holds index 14.
    childGroupList[12] = AbstractDsElement.elementServices.createChildGroupDescription("configGbTerminal"
        , FeatureCategory.CONFIG
        , "ConfigGbTerminalElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configGbTerminal
        , 23
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 13 holds index 15.
    childGroupList[13] = AbstractDsElement.elementServices.createChildGroupDescription("configGroupEvac"
        , FeatureCategory.CONFIG
        , "ConfigGroupEvacElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configGroupEvac
        , 24
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 14 holds index 16.
    childGroupList[14] = AbstractDsElement.elementServices.createChildGroupDescription("configLedAnnunciator"
        , FeatureCategory.CONFIG
        , "ConfigLedAnnunciatorElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configLedAnnunciator
        , 25
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 15 holds index 17.
    childGroupList[15] = AbstractDsElement.elementServices.createChildGroupDescription("configOdsu"
        , FeatureCategory.CONFIG
        , "ConfigOdsuElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configOdsu
        , 26
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 16 holds index 18.
    childGroupList[16] = AbstractDsElement.elementServices.createChildGroupDescription("configPager"
        , FeatureCategory.CONFIG
        , "ConfigPagerElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configPager
        , 27
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // The child type is ConfigPrinterBaseElem, so any subtype of it is accepted by
    // addToConfigPrinters.
    childGroupList[17] = AbstractDsElement.elementServices.createChildGroupDescription("configPrinters"
        , FeatureCategory.CONFIG
        , "ConfigPrinterBaseElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configPrinters
        , 28
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 18 holds index 20.
    childGroupList[18] = AbstractDsElement.elementServices.createChildGroupDescription("configProtectionTerminal"
        , FeatureCategory.CONFIG
        , "ConfigProtectionTerminalElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configProtectionTerminal
        , 29
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 19 holds index 21.
    childGroupList[19] = AbstractDsElement.elementServices.createChildGroupDescription("configRemote"
        , FeatureCategory.CONFIG
        , "ConfigRemoteElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configRemote
        , 30
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 20 holds index 22.
    childGroupList[20] = AbstractDsElement.elementServices.createChildGroupDescription("configRemoteLedAnnunciator"
        , FeatureCategory.CONFIG
        , "ConfigRemoteLedAnnunciatorElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configRemoteLedAnnunciator
        , 31
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 21 holds index 23.
    childGroupList[21] = AbstractDsElement.elementServices.createChildGroupDescription("configStt"
        , FeatureCategory.CONFIG
        , "ConfigSttElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configStt
        , 32
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 22 holds index 24.
    childGroupList[22] = AbstractDsElement.elementServices.createChildGroupDescription("configSynoptics"
        , FeatureCategory.CONFIG
        , "ConfigSynopticElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configSynoptics
        , 33
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 23 holds index 25.
    childGroupList[23] = AbstractDsElement.elementServices.createChildGroupDescription("configUgas"
        , FeatureCategory.CONFIG
        , "ConfigUgaElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configUgas
        , 34
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 24 holds index 26.
    childGroupList[24] = AbstractDsElement.elementServices.createChildGroupDescription("configVoice"
        , FeatureCategory.CONFIG
        , "ConfigVoiceElem"
        , true
        , 0
        , 0
        , false
        , childGroup_configVoice
        , 35
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // The group name 'pmi' does not follow the config prefix used by most groups, but its element
    // type does. Entry 25 holds index 27.
    childGroupList[25] = AbstractDsElement.elementServices.createChildGroupDescription("pmi"
        , FeatureCategory.CONFIG
        , "ConfigPmiElem"
        , true
        , 0
        , 0
        , false
        , childGroup_pmi
        , 36
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 26 holds index 28.
    childGroupList[26] = AbstractDsElement.elementServices.createChildGroupDescription("smartphone"
        , FeatureCategory.CONFIG
        , "ConfigSmartphoneElem"
        , true
        , 0
        , 0
        , false
        , childGroup_smartphone
        , 37
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Entry 27 holds index 29.
    childGroupList[27] = AbstractDsElement.elementServices.createChildGroupDescription("tool"
        , FeatureCategory.CONFIG
        , "ConfigToolElem"
        , true
        , 0
        , 0
        , false
        , childGroup_tool
        , 38
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // This is the last entry, 28, which holds index 30, the highest index and CHILD_GROUPS_COUNT -
    // 1.
    childGroupList[28] = AbstractDsElement.elementServices.createChildGroupDescription("visualizer"
        , FeatureCategory.CONFIG
        , "ConfigVisualizerElem"
        , true
        , 0
        , 0
        , false
        , childGroup_visualizer
        , 39
        , (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());


    // create command array
    CommandInfo[] commandInfos = {
        // local command info's
        CommandPoolImpl.rqSetCustomerText,
    };


    // combine all entries (including properties, references and child groups)
    // of father class with the new own ones
    // for properties
    PropertyDescription[] fatherProperties = SubPanelRootElem.elementTypeDescription().getPropertyList();
    // The merged array puts the parent's properties first and this class's after them. Parent
    // indices therefore stay valid here, and the local list is empty, so the merged list equals
    // the parent's.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    // The parent's entries are copied into the front of the merged array.
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    // The local entries are appended after the parent's. Copying zero elements is allowed when the
    // local list is empty.
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    // for references
    ReferenceDescription[] fatherReferences = SubPanelRootElem.elementTypeDescription().getReferenceList();
    // References are merged the same way, parent first. This class adds none, so the merged list
    // matches the parent's.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    // The parent's references are copied first.
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    // The local references, none here, are appended after the parent's.
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // for child groups
    ChildGroupDescription[] fatherChildGroups = SubPanelRootElem.elementTypeDescription().getChildGroupList();
    // With parent first, the merged array has 2 + 29 = 31 entries. A group's position in it equals
    // its childGroup_ constant, and getChildGroupDescription relies on that.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    // The two inherited groups land at positions 0 and 1.
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    // The local groups land at positions 2 through 30, matching childGroup_commandStations through
    // childGroup_visualizer.
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The merged lists and the local command set are registered under this class's own name.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList
        , newReferenceList
        , newChildGroupList
        , commandInfos
        , Discipline.FIRE
        , ElementCategory.UNDEFINED
        , "SubPanelRootOperationElem"
        , false
        , 41);

  }


  /**
   * This allocates the per-instance storage. The sizes come from the COUNT constants, which must
   * match the merged description.
   */
  private void initArrays() {

    // Three int slots are allocated. They all come from the class chain, since this class adds no
    // properties.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    // One long slot is allocated.
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    // Six object slots are allocated.
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // One slot is created per child group, 31 in all: 2 inherited and 29 local.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // Derived property arrays are set up after the main arrays exist.
    initDerivedPropertiesArrays();

  }


  /**
   * Access to the description of the element type
   * 
   * @return element type description
   * 
   * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
   */
  public ElementTypeDescription getElementTypeDescription() {

    // No null check is made here. Any constructor has already built the description.
    return elementTypeDescription;
  }


  /**
   * Access to the description of the element type
   * 
   * @return element type description
   * 
   * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
   */
  public static ElementTypeDescription elementTypeDescription() {

    // This method can be reached before any instance exists, for example from the add and remove
    // methods. The description is therefore built lazily here as well.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    // The same shared instance is returned on every call.
    return elementTypeDescription;
  }


  /**
   * Provides a list of all super elements of this element. The first entry is the name of this class.
   * 
   * @return a copy of the internal list
   * 
   * @see com.siemens.fsp.epos.ds.DsElement#getSuperElements()
   */
  public String[] getSuperElements() {

    // A copy is handed out so that callers cannot change the shared static list.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


  // accessor methods for all child groups on the feature

  /**
   * Access to the child group 'commandStations'
   * 
   * @return instance of the corresponding child group
   */
  public VoiceStationElem getCommandStations() {

    // The cast only succeeds if the stored child is a VoiceStationElem. addChild enforces that
    // type through the group description.
    return (VoiceStationElem)featureArray.childGroupList.getSingle(childGroup_commandStations);
  }


  /**
   * Access to the child group 'configCerloop'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigCerloopElem getConfigCerloop() {

    return (ConfigCerloopElem)featureArray.childGroupList.getSingle(childGroup_configCerloop);
  }


  /**
   * Access to the child group 'configCoresFrx'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigCoreFrxElem getConfigCoresFrx() {

    return (ConfigCoreFrxElem)featureArray.childGroupList.getSingle(childGroup_configCoresFrx);
  }


  /**
   * Access to the child group 'configFats'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigFatElem getConfigFats() {

    return (ConfigFatElem)featureArray.childGroupList.getSingle(childGroup_configFats);
  }


  /**
   * Access to the child group 'configFbf'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigFbfElem getConfigFbf() {

    return (ConfigFbfElem)featureArray.childGroupList.getSingle(childGroup_configFbf);
  }


  /**
   * Access to the child group 'configFbfAt'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigFbfAtElem getConfigFbfAt() {

    return (ConfigFbfAtElem)featureArray.childGroupList.getSingle(childGroup_configFbfAt);
  }


  /**
   * Access to the child group 'configFec'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigFecSubsystemGroupElem getConfigFec() {

    return (ConfigFecSubsystemGroupElem)featureArray.childGroupList.getSingle(childGroup_configFec);
  }


  /**
   * Access to the child group 'configFms'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigFmsElem getConfigFms() {

    return (ConfigFmsElem)featureArray.childGroupList.getSingle(childGroup_configFms);
  }


  /**
   * Access to the child group 'configFsd'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigFsdElem getConfigFsd() {

    return (ConfigFsdElem)featureArray.childGroupList.getSingle(childGroup_configFsd);
  }


  /**
   * Access to the child group 'configFsdAdapter'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigFsdAdapterElem getConfigFsdAdapter() {

    return (ConfigFsdAdapterElem)featureArray.childGroupList.getSingle(childGroup_configFsdAdapter);
  }


  /**
   * Access to the child group 'configGatewayLegacy'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigGatewayLegacyElem getConfigGatewayLegacy() {

    return (ConfigGatewayLegacyElem)featureArray.childGroupList.getSingle(childGroup_configGatewayLegacy);
  }


  /**
   * Access to the child group 'configGbBoard'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigGbBoardElem getConfigGbBoard() {

    return (ConfigGbBoardElem)featureArray.childGroupList.getSingle(childGroup_configGbBoard);
  }


  /**
   * Access to the child group 'configGbTerminal'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigGbTerminalElem getConfigGbTerminal() {

    return (ConfigGbTerminalElem)featureArray.childGroupList.getSingle(childGroup_configGbTerminal);
  }


  /**
   * Access to the child group 'configGroupEvac'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigGroupEvacElem getConfigGroupEvac() {

    return (ConfigGroupEvacElem)featureArray.childGroupList.getSingle(childGroup_configGroupEvac);
  }


  /**
   * Access to the child group 'configLedAnnunciator'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigLedAnnunciatorElem getConfigLedAnnunciator() {

    return (ConfigLedAnnunciatorElem)featureArray.childGroupList.getSingle(childGroup_configLedAnnunciator);
  }


  /**
   * Access to the child group 'configOdsu'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigOdsuElem getConfigOdsu() {

    return (ConfigOdsuElem)featureArray.childGroupList.getSingle(childGroup_configOdsu);
  }


  /**
   * Access to the child group 'configPager'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigPagerElem getConfigPager() {

    return (ConfigPagerElem)featureArray.childGroupList.getSingle(childGroup_configPager);
  }


  /**
   * Access to the child group 'configPrinters'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigPrinterBaseElem getConfigPrinters() {

    return (ConfigPrinterBaseElem)featureArray.childGroupList.getSingle(childGroup_configPrinters);
  }


  /**
   * Access to the child group 'configProtectionTerminal'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigProtectionTerminalElem getConfigProtectionTerminal() {

    return (ConfigProtectionTerminalElem)featureArray.childGroupList.getSingle(childGroup_configProtectionTerminal);
  }


  /**
   * Access to the child group 'configRemote'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigRemoteElem getConfigRemote() {

    return (ConfigRemoteElem)featureArray.childGroupList.getSingle(childGroup_configRemote);
  }


  /**
   * Access to the child group 'configRemoteLedAnnunciator'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigRemoteLedAnnunciatorElem getConfigRemoteLedAnnunciator() {

    return (ConfigRemoteLedAnnunciatorElem)featureArray.childGroupList.getSingle(childGroup_configRemoteLedAnnunciator);
  }


  /**
   * Access to the child group 'configStt'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigSttElem getConfigStt() {

    return (ConfigSttElem)featureArray.childGroupList.getSingle(childGroup_configStt);
  }


  /**
   * Access to the child group 'configSynoptics'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigSynopticElem getConfigSynoptics() {

    return (ConfigSynopticElem)featureArray.childGroupList.getSingle(childGroup_configSynoptics);
  }


  /**
   * Access to the child group 'configUgas'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigUgaElem getConfigUgas() {

    return (ConfigUgaElem)featureArray.childGroupList.getSingle(childGroup_configUgas);
  }


  /**
   * Access to the child group 'configVoice'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigVoiceElem getConfigVoice() {

    return (ConfigVoiceElem)featureArray.childGroupList.getSingle(childGroup_configVoice);
  }


  /**
   * Access to the child group 'pmi'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigPmiElem getPmi() {

    return (ConfigPmiElem)featureArray.childGroupList.getSingle(childGroup_pmi);
  }


  /**
   * Access to the child group 'smartphone'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigSmartphoneElem getSmartphone() {

    return (ConfigSmartphoneElem)featureArray.childGroupList.getSingle(childGroup_smartphone);
  }


  /**
   * Access to the child group 'tool'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigToolElem getTool() {

    return (ConfigToolElem)featureArray.childGroupList.getSingle(childGroup_tool);
  }


  /**
   * Access to the child group 'visualizer'
   * 
   * @return instance of the corresponding child group
   */
  public ConfigVisualizerElem getVisualizer() {

    return (ConfigVisualizerElem)featureArray.childGroupList.getSingle(childGroup_visualizer);
  }


  // child group handling methods (add and remove)

  /**
   * Adds the specified element to the child group 'commandStations'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToCommandStations(VoiceStationElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    // The description is fetched via elementTypeDescription() so that it is built if missing. The
    // group index selects the matching entry from the merged list.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_commandStations));
  }


  /**
   * Removes the specified child from the child group 'commandStations'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromCommandStations(VoiceStationElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    // The same group index as in the add method is used, so add and remove act on the same group.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_commandStations));
  }


  /**
   * Adds the specified element to the child group 'configCerloop'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigCerloop(ConfigCerloopElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configCerloop));
  }


  /**
   * Removes the specified child from the child group 'configCerloop'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigCerloop(ConfigCerloopElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configCerloop));
  }


  /**
   * Adds the specified element to the child group 'configCoresFrx'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigCoresFrx(ConfigCoreFrxElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configCoresFrx));
  }


  /**
   * Removes the specified child from the child group 'configCoresFrx'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigCoresFrx(ConfigCoreFrxElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configCoresFrx));
  }


  /**
   * Adds the specified element to the child group 'configFats'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigFats(ConfigFatElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFats));
  }


  /**
   * Removes the specified child from the child group 'configFats'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigFats(ConfigFatElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFats));
  }


  /**
   * Adds the specified element to the child group 'configFbf'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigFbf(ConfigFbfElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFbf));
  }


  /**
   * Removes the specified child from the child group 'configFbf'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigFbf(ConfigFbfElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFbf));
  }


  /**
   * Adds the specified element to the child group 'configFbfAt'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigFbfAt(ConfigFbfAtElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFbfAt));
  }


  /**
   * Removes the specified child from the child group 'configFbfAt'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigFbfAt(ConfigFbfAtElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFbfAt));
  }


  /**
   * Adds the specified element to the child group 'configFec'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigFec(ConfigFecSubsystemGroupElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFec));
  }


  /**
   * Removes the specified child from the child group 'configFec'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigFec(ConfigFecSubsystemGroupElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFec));
  }


  /**
   * Adds the specified element to the child group 'configFms'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigFms(ConfigFmsElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFms));
  }


  /**
   * Removes the specified child from the child group 'configFms'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigFms(ConfigFmsElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFms));
  }


  /**
   * Adds the specified element to the child group 'configFsd'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigFsd(ConfigFsdElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFsd));
  }


  /**
   * Removes the specified child from the child group 'configFsd'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigFsd(ConfigFsdElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFsd));
  }


  /**
   * Adds the specified element to the child group 'configFsdAdapter'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigFsdAdapter(ConfigFsdAdapterElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFsdAdapter));
  }


  /**
   * Removes the specified child from the child group 'configFsdAdapter'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigFsdAdapter(ConfigFsdAdapterElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configFsdAdapter));
  }


  /**
   * Adds the specified element to the child group 'configGatewayLegacy'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigGatewayLegacy(ConfigGatewayLegacyElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configGatewayLegacy));
  }


  /**
   * Removes the specified child from the child group 'configGatewayLegacy'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigGatewayLegacy(ConfigGatewayLegacyElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configGatewayLegacy));
  }


  /**
   * Adds the specified element to the child group 'configGbBoard'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigGbBoard(ConfigGbBoardElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configGbBoard));
  }


  /**
   * Removes the specified child from the child group 'configGbBoard'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigGbBoard(ConfigGbBoardElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configGbBoard));
  }


  /**
   * Adds the specified element to the child group 'configGbTerminal'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigGbTerminal(ConfigGbTerminalElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configGbTerminal));
  }


  /**
   * Removes the specified child from the child group 'configGbTerminal'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigGbTerminal(ConfigGbTerminalElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configGbTerminal));
  }


  /**
   * Adds the specified element to the child group 'configGroupEvac'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigGroupEvac(ConfigGroupEvacElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configGroupEvac));
  }


  /**
   * Removes the specified child from the child group 'configGroupEvac'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigGroupEvac(ConfigGroupEvacElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configGroupEvac));
  }


  /**
   * Adds the specified element to the child group 'configLedAnnunciator'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigLedAnnunciator(ConfigLedAnnunciatorElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configLedAnnunciator));
  }


  /**
   * Removes the specified child from the child group 'configLedAnnunciator'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigLedAnnunciator(ConfigLedAnnunciatorElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configLedAnnunciator));
  }


  /**
   * Adds the specified element to the child group 'configOdsu'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigOdsu(ConfigOdsuElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configOdsu));
  }


  /**
   * Removes the specified child from the child group 'configOdsu'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigOdsu(ConfigOdsuElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configOdsu));
  }


  /**
   * Adds the specified element to the child group 'configPager'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigPager(ConfigPagerElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configPager));
  }


  /**
   * Removes the specified child from the child group 'configPager'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigPager(ConfigPagerElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configPager));
  }


  /**
   * Adds the specified element to the child group 'configPrinters'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigPrinters(ConfigPrinterBaseElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configPrinters));
  }


  /**
   * Removes the specified child from the child group 'configPrinters'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigPrinters(ConfigPrinterBaseElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configPrinters));
  }


  /**
   * Adds the specified element to the child group 'configProtectionTerminal'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigProtectionTerminal(ConfigProtectionTerminalElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configProtectionTerminal));
  }


  /**
   * Removes the specified child from the child group 'configProtectionTerminal'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigProtectionTerminal(ConfigProtectionTerminalElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configProtectionTerminal));
  }


  /**
   * Adds the specified element to the child group 'configRemote'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigRemote(ConfigRemoteElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configRemote));
  }


  /**
   * Removes the specified child from the child group 'configRemote'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigRemote(ConfigRemoteElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configRemote));
  }


  /**
   * Adds the specified element to the child group 'configRemoteLedAnnunciator'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigRemoteLedAnnunciator(ConfigRemoteLedAnnunciatorElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configRemoteLedAnnunciator));
  }


  /**
   * Removes the specified child from the child group 'configRemoteLedAnnunciator'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigRemoteLedAnnunciator(ConfigRemoteLedAnnunciatorElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configRemoteLedAnnunciator));
  }


  /**
   * Adds the specified element to the child group 'configStt'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigStt(ConfigSttElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configStt));
  }


  /**
   * Removes the specified child from the child group 'configStt'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigStt(ConfigSttElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configStt));
  }


  /**
   * Adds the specified element to the child group 'configSynoptics'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigSynoptics(ConfigSynopticElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configSynoptics));
  }


  /**
   * Removes the specified child from the child group 'configSynoptics'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigSynoptics(ConfigSynopticElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configSynoptics));
  }


  /**
   * Adds the specified element to the child group 'configUgas'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigUgas(ConfigUgaElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configUgas));
  }


  /**
   * Removes the specified child from the child group 'configUgas'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigUgas(ConfigUgaElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configUgas));
  }


  /**
   * Adds the specified element to the child group 'configVoice'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToConfigVoice(ConfigVoiceElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configVoice));
  }


  /**
   * Removes the specified child from the child group 'configVoice'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromConfigVoice(ConfigVoiceElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configVoice));
  }


  /**
   * Adds the specified element to the child group 'pmi'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToPmi(ConfigPmiElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_pmi));
  }


  /**
   * Removes the specified child from the child group 'pmi'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromPmi(ConfigPmiElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_pmi));
  }


  /**
   * Adds the specified element to the child group 'smartphone'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToSmartphone(ConfigSmartphoneElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_smartphone));
  }


  /**
   * Removes the specified child from the child group 'smartphone'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromSmartphone(ConfigSmartphoneElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_smartphone));
  }


  /**
   * Adds the specified element to the child group 'tool'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToTool(ConfigToolElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_tool));
  }


  /**
   * Removes the specified child from the child group 'tool'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromTool(ConfigToolElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_tool));
  }


  /**
   * Adds the specified element to the child group 'visualizer'.
   * 
   * @param child
   *            instance that has to be added to the child group
   * 
   * @return index of the child element in the child group
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int addToVisualizer(ConfigVisualizerElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visualizer));
  }


  /**
   * Removes the specified child from the child group 'visualizer'.
   * 
   * @param child
   *            instance that has to be removed from the child group
   * 
   * @return index of the removed child
   * 
   * @throws ClassCastException
   *             if the child does not match with type of the child group
   * @throws IllegalArgumentException
   *             if <code>child</code> is <code>null</code>
   * @throws NotInConfigurationModeException
   *             if this element or an ancestor element is not in configuration mode
   */
  public int removeFromVisualizer(ConfigVisualizerElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visualizer));
  }


  /**
   * Loads the class with the given name.
   * 
   * @param className
   *            the class to be loaded
   * @return Class instance
   */
  static Class loadClass(final String className) {

    // The name is resolved at runtime with Class.forName, which uses the caller's class loader.
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // A missing class is rethrown as an Error, so callers do not declare a checked exception.
      // Only the message is kept, not the cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


}
