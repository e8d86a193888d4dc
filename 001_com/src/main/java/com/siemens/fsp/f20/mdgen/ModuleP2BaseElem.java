/*
 * Describes one abstract kind of module element and gives typed access to its child elements. The
 * first constructor call builds a single static ElementTypeDescription. It takes the parent
 * ModuleCardCageElem description, replaces two inherited properties, keeps the parent's
 * references, appends sixteen child groups and attaches twelve command infos. Each public
 * constructor then allocates this instance's feature arrays with initArrays, and only after that
 * fills them from a map or a decode buffer. Getters and add/remove methods reach a child group
 * through a fixed index constant, which picks both the slot in featureArray.childGroupList and the
 * description handed to addChild or removeChild.
 */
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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;

/**
 * Subclasses inherit the shared static description and all child group accessors. Because the
 * class is abstract, instances exist only through subclass constructors that reach one of the
 * constructors below.
 */
public abstract class ModuleP2BaseElem extends com.siemens.fsp.f20.mdgen.ModuleCardCageElem
{
  /**
   * Sizes of the per-instance feature arrays. initArrays allocates arrays of these same sizes but
   * writes them there as literals, so both places have to agree whenever a size changes.
   */
  private static final int INT_PROPERTIES_COUNT = 15;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 14;
  private static final int CHILD_GROUPS_COUNT = 24;

  /**
   * Index of each own child group. The values 8 through 23 equal the numbers given to the matching
   * createChildGroupDescription calls, address featureArray.childGroupList (created with 24 slots)
   * and select the description in the add and remove methods. Lower indices come first, which fits
   * the father's child groups being copied ahead of the own ones.
   */
  protected static final int childGroup_incidentModuleInLineTestingMode = 8;
  protected static final int childGroup_incidentTooManyLines = 9;
  protected static final int childGroup_incidentTooManyLogicalZones = 10;
  protected static final int childGroup_logicalZones = 11;
  protected static final int childGroup_p2Loop1 = 12;
  protected static final int childGroup_p2Loop2 = 13;
  protected static final int childGroup_p2Loop3 = 14;
  protected static final int childGroup_p2Loop4 = 15;
  protected static final int childGroup_p2Stub11 = 16;
  protected static final int childGroup_p2Stub12 = 17;
  protected static final int childGroup_p2Stub21 = 18;
  protected static final int childGroup_p2Stub22 = 19;
  protected static final int childGroup_p2Stub31 = 20;
  protected static final int childGroup_p2Stub32 = 21;
  protected static final int childGroup_p2Stub41 = 22;
  protected static final int childGroup_p2Stub42 = 23;

  /**
   * Public commands.
   */

 public interface Commands
        extends com.siemens.fsp.f20.mdgen.ModuleCardCageElem.Commands
  {
    /**
     * Re-exports the shared Command constants that apply to this element, so callers can name them
     * through ModuleP2BaseElem.Commands. The same seven commands fill the first seven entries of
     * commandInfos, in the same order.
     */
    public static final Command RQDISABLELINETESTINGMODE = Command.RQDISABLELINETESTINGMODE;
    public static final Command RQDISABLEONESTEPCOMMISSIONING = Command.RQDISABLEONESTEPCOMMISSIONING;
    public static final Command RQENABLELINETESTINGMODE = Command.RQENABLELINETESTINGMODE;
    public static final Command RQENABLEONESTEPCOMMISSIONING = Command.RQENABLEONESTEPCOMMISSIONING;
    public static final Command RQOFFFREEZESELECTEDP2OUTPUTS = Command.RQOFFFREEZESELECTEDP2OUTPUTS;
    public static final Command RQONFREEZESELECTEDP2OUTPUTS = Command.RQONFREEZESELECTEDP2OUTPUTS;
    public static final Command RQREMOVELOOPSPLITTER = Command.RQREMOVELOOPSPLITTER;
  }


  /**
   * Type names this element answers to: its own name first, then the others in alphabetical order.
   * Only getSuperElements reads it, and it hands out copies, so the shown code never changes this
   * array.
   */
  private static final String[] superElements = {
                                                 "ModuleP2BaseElem",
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
                                                 "ModuleCardCageElem",
                                                 "ModuleElem",
                                                 "ModuleInterface",
                                                 "PhysicalElemInterface",
                                                 "QbusInterface",
                                                 "ReferenceableInterface"
                                                };


  /**
   * Shared by every instance and built once, on the first constructor call or the first
   * elementTypeDescription() call. It stays null until creation finishes without an exception.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /******** Constructors of subclasses ********/

  protected ModuleP2BaseElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);

    // Only the first instance builds the description; later instances skip this and reuse it. The
    // build itself calls ModuleCardCageElem.elementTypeDescription(), so the parent's description
    // is created on demand too.
    if(elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }

  public ModuleP2BaseElem(java.util.Map propertiesAndReferences) throws QuickletException
  {
    // Chaining to the protected constructor guarantees the type description exists before any
    // field is set.
    this(AbstractDsElement.dsElementInitializerObject);
    // initArrays allocates the feature arrays and seeds the derived defaults. setFields runs after
    // it, so the map's values land in allocated arrays and can replace those defaults.
    initArrays();
    setFields(propertiesAndReferences);
  }

  public ModuleP2BaseElem(DecodeData buffer) throws QuickletException
  {
    // Same chain as the map constructor, so the shared description is ready before the buffer is
    // read.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Decoding happens last, after initArrays, so the decoded values go into freshly allocated
    // arrays rather than arrays left by an earlier state.
    decode(buffer);
  }

  public ModuleP2BaseElem() throws QuickletException
  {
    // Leaves the element with freshly allocated arrays, where only the derived defaults from
    // initDerivedPropertiesArrays are set.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /******** Element type description ********/
  private static void createElementTypeDescription()
  {
    // Indices into the father's property list that the two entries of propertyList overwrite
    // instead of extend. The size computation further down subtracts these two, so the merged list
    // keeps the father's length.
    int[] overwrittenPropertyIndexList = {0, 1};
    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // Sixteen own child groups. Entry k here is created with index k + 8: entry 0 with 8
    // (childGroup_incidentModuleInLineTestingMode), up to entry 15 with 23 (childGroup_p2Stub42).
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[16];

    /*** Property lists ***/

    // hwAddress *************
    try
    {
      // Only property creation is guarded. A RuntimeException from either call is logged under the
      // class name and rethrown, which stops elementTypeDescription from being assigned. Child
      // group creation below has no such handler, so its exceptions propagate without this log
      // entry.
      propertyList[0] =  AbstractDsElement.elementServices.
        createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 34, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

      // hwCategory *************
      propertyList[1] =  AbstractDsElement.elementServices.
        createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 35, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
    }
    catch(RuntimeException e)
    {
      // The message comes from the static-property-init error template, with the class name as its
      // argument and the caught exception passed in. The rethrown RuntimeException is built from
      // this message alone.
      final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ModuleP2BaseElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "ModuleP2BaseElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    /*** Child group lists ***/

    // incidentModuleInLineTestingMode
    childGroupList[0] =  AbstractDsElement.elementServices.createChildGroupDescription(
      "incidentModuleInLineTestingMode", FeatureCategory.CONFIG, "IncidentModuleInLineTestingModeElem", true, 1, 1, false, 8, 44, com.siemens.fsp.epos.ds.DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // incidentTooManyLines
    childGroupList[1] =  AbstractDsElement.elementServices.createChildGroupDescription(
      "incidentTooManyLines", FeatureCategory.CONFIG, "IncidentFaultTooManyLinesElem", true, 1, 1, false, 9, 45, com.siemens.fsp.epos.ds.DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // incidentTooManyLogicalZones
    childGroupList[2] =  AbstractDsElement.elementServices.createChildGroupDescription(
      "incidentTooManyLogicalZones", FeatureCategory.CONFIG, "IncidentFaultTooManyLogicalZonesElem", true, 1, 1, false, 10, 46, com.siemens.fsp.epos.ds.DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // logicalZones
    childGroupList[3] =  AbstractDsElement.elementServices.createChildGroupDescription(
      "logicalZones", FeatureCategory.CONFIG, "LogicalZonesP2Elem", true, 1, 1, false, 11, 47, com.siemens.fsp.epos.ds.DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // p2Loop1
    childGroupList[4] =  AbstractDsElement.elementServices.createChildGroupDescription(
      "p2Loop1", FeatureCategory.CONFIG, "LineP2Loop1Elem", true, 0, 1, true, 12, 48, com.siemens.fsp.epos.ds.DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // p2Loop2
    childGroupList[5] =  AbstractDsElement.elementServices.createChildGroupDescription(
      "p2Loop2", FeatureCategory.CONFIG, "LineP2Loop2Elem", true, 0, 1, true, 13, 49, com.siemens.fsp.epos.ds.DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // p2Loop3
    childGroupList[6] =  AbstractDsElement.elementServices.createChildGroupDescription(
      "p2Loop3", FeatureCategory.CONFIG, "LineP2Loop3Elem", true, 0, 1, true, 14, 50, com.siemens.fsp.epos.ds.DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // p2Loop4
    childGroupList[7] =  AbstractDsElement.elementServices.createChildGroupDescription(
      "p2Loop4", FeatureCategory.CONFIG, "LineP2Loop4Elem", true, 0, 1, true, 15, 51, com.siemens.fsp.epos.ds.DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // p2Stub11
    childGroupList[8] =  AbstractDsElement.elementServices.createChildGroupDescription(
      "p2Stub11", FeatureCategory.CONFIG, "LineP2Stub11Elem", true, 0, 1, true, 16, 52, com.siemens.fsp.epos.ds.DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // p2Stub12
    childGroupList[9] =  AbstractDsElement.elementServices.createChildGroupDescription(
      "p2Stub12", FeatureCategory.CONFIG, "LineP2Stub12Elem", true, 0, 1, true, 17, 53, com.siemens.fsp.epos.ds.DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // p2Stub21
    childGroupList[10] =  AbstractDsElement.elementServices.createChildGroupDescription(
      "p2Stub21", FeatureCategory.CONFIG, "LineP2Stub21Elem", true, 0, 1, true, 18, 54, com.siemens.fsp.epos.ds.DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // p2Stub22
    childGroupList[11] =  AbstractDsElement.elementServices.createChildGroupDescription(
      "p2Stub22", FeatureCategory.CONFIG, "LineP2Stub22Elem", true, 0, 1, true, 19, 55, com.siemens.fsp.epos.ds.DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // p2Stub31
    childGroupList[12] =  AbstractDsElement.elementServices.createChildGroupDescription(
      "p2Stub31", FeatureCategory.CONFIG, "LineP2Stub31Elem", true, 0, 1, true, 20, 56, com.siemens.fsp.epos.ds.DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // p2Stub32
    childGroupList[13] =  AbstractDsElement.elementServices.createChildGroupDescription(
      "p2Stub32", FeatureCategory.CONFIG, "LineP2Stub32Elem", true, 0, 1, true, 21, 57, com.siemens.fsp.epos.ds.DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // p2Stub41
    childGroupList[14] =  AbstractDsElement.elementServices.createChildGroupDescription(
      "p2Stub41", FeatureCategory.CONFIG, "LineP2Stub41Elem", true, 0, 1, true, 22, 58, com.siemens.fsp.epos.ds.DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // p2Stub42
    childGroupList[15] =  AbstractDsElement.elementServices.createChildGroupDescription(
      "p2Stub42", FeatureCategory.CONFIG, "LineP2Stub42Elem", true, 0, 1, true, 23, 59, com.siemens.fsp.epos.ds.DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    /*** Commands ***/
    CommandInfo[] commandInfos = new CommandInfo[12];
    // Command list for the type description: the seven commands named in the Commands interface
    // first, then five more from CommandPoolImpl. The array length of 12 has to match the number
    // of assignments, otherwise trailing entries stay null.
    commandInfos[0] = CommandPoolImpl.rqDisableLineTestingMode;
    commandInfos[1] = CommandPoolImpl.rqDisableOneStepCommissioning;
    commandInfos[2] = CommandPoolImpl.rqEnableLineTestingMode;
    commandInfos[3] = CommandPoolImpl.rqEnableOneStepCommissioning;
    commandInfos[4] = CommandPoolImpl.rqOffFreezeSelectedP2Outputs;
    commandInfos[5] = CommandPoolImpl.rqOnFreezeSelectedP2Outputs;
    commandInfos[6] = CommandPoolImpl.rqRemoveLoopSplitter;
    commandInfos[7] = CommandPoolImpl.rqReportHwVersion;
    commandInfos[8] = CommandPoolImpl.rqReportSwVersion;
    commandInfos[9] = CommandPoolImpl.rqResetModule;
    commandInfos[10] = CommandPoolImpl.rqSetCustomerText;
    commandInfos[11] = CommandPoolImpl.rqUpdateIncompatibleFirmware;

    /*** property, reference and child group lists ***/
    PropertyDescription[] fatherProperties = ModuleCardCageElem.elementTypeDescription().getPropertyList();
    // Merges the father's properties with the two new ones, replacing the two overwritten indices
    // instead of appending. The expected size is father length + 2 - 2; for example, a father list
    // of 30 properties again yields 30.
    final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
      propertyList,
      overwrittenPropertyIndexList,
      fatherProperties.length + propertyList.length
      - overwrittenPropertyIndexList.length);

    // toArray gets an array of exactly the computed size. When the list holds that many entries,
    // this same array is filled and returned.
    final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    // The own reference list is empty, so the new list is an exact copy of the father's, in the
    // father's order.
    ReferenceDescription[] fatherReferences = ModuleCardCageElem.elementTypeDescription().getReferenceList();
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // The father's child groups come first and the sixteen own groups follow them. An own group's
    // position is therefore the father length plus its entry in childGroupList; with eight father
    // groups that gives 8 to 23, the values of the childGroup_ constants.
    ChildGroupDescription[] fatherChildGroups = ModuleCardCageElem.elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


    // Built last, after every list is complete. The static field is set only once all steps above
    // have succeeded, so a failure leaves it null and the next constructor call tries again.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList, newReferenceList, newChildGroupList,
      commandInfos, Discipline.FIRE, ElementCategory.MODULE,
      "ModuleP2BaseElem", false, 0x00003F);
  }

  /******** Array Creation ********/
  private void initArrays()
  {
    // Each call replaces whatever arrays the instance held before, discarding earlier values.
    featureArray.intProperties = new int[15];
    featureArray.longProperties = new long[4];
    featureArray.booleanProperties = new boolean[3];
    featureArray.objectProperties = new Object[14];

    // 24 slots, the same as CHILD_GROUPS_COUNT, so every index constant from 8 to 23 addresses a
    // slot that exists.
    featureArray.childGroupList = createList(24);
    // Derived defaults are written only once all arrays exist, since initDerivedPropertiesArrays
    // writes into intProperties.
    initDerivedPropertiesArrays();
  }

  protected void initDerivedPropertiesArrays()
  {
    // The parent's defaults go in first, so the two values below take effect even if the parent
    // also writes slots 11 or 12.
    super.initDerivedPropertiesArrays();

    // Slots 11 and 12 match the numbers passed right after the third false in the hwAddress and
    // hwCategory descriptions. A subclass that overrides this method and calls super keeps these
    // values unless it writes the same slots.
    featureArray.intProperties[11] = 71;
    featureArray.intProperties[12] = 1;
  }

  /******** getElementTypeDescription() ********/
  public ElementTypeDescription getElementTypeDescription()
  {
    // Instance view of the shared static description. It is non-null here, because every
    // constructor path goes through the protected constructor, which builds it.
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription()
  {
    // Lazy creation lets callers read the description without an instance, such as a subclass
    // merging it into its own lists the way this class merges ModuleCardCageElem's.
    if(elementTypeDescription == null)
    {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }

  public String[] getSuperElements()
  {
    // A fresh copy on each call, so a caller that edits the result cannot change the shared static
    // array.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /******** Access child groups ********/

  // incidentModuleInLineTestingMode
  public IncidentModuleInLineTestingModeElem getIncidentModuleInLineTestingMode()
  {
    // The first four groups are read with getSingle; their descriptions pass 1, 1 as the two
    // counts. The cast throws ClassCastException if an object of another type sits in that slot.
    return (IncidentModuleInLineTestingModeElem) (featureArray.childGroupList.getSingle(childGroup_incidentModuleInLineTestingMode));
  }
  // incidentTooManyLines
  public IncidentFaultTooManyLinesElem getIncidentTooManyLines()
  {
    return (IncidentFaultTooManyLinesElem) (featureArray.childGroupList.getSingle(childGroup_incidentTooManyLines));
  }
  // incidentTooManyLogicalZones
  public IncidentFaultTooManyLogicalZonesElem getIncidentTooManyLogicalZones()
  {
    // Same single-child read as the two getters above, for slot 10.
    return (IncidentFaultTooManyLogicalZonesElem) (featureArray.childGroupList.getSingle(childGroup_incidentTooManyLogicalZones));
  }
  // logicalZones
  public LogicalZonesP2Elem getLogicalZones()
  {
    // Slot 11 is the last of the groups created with counts 1, 1; from slot 12 on, the getters
    // return arrays.
    return (LogicalZonesP2Elem) (featureArray.childGroupList.getSingle(childGroup_logicalZones));
  }
  // p2Loop1
  public LineP2Loop1Elem[] getP2Loop1()
  {
     // Groups created with counts 0, 1 are read as arrays. The zero-length array gives toArray the
     // element type, and the cast succeeds only if the returned array's runtime type is
     // LineP2Loop1Elem[].
     return (LineP2Loop1Elem[]) (featureArray.childGroupList.toArray(new LineP2Loop1Elem[0], childGroup_p2Loop1));
  }
  // p2Loop2
  public LineP2Loop2Elem[] getP2Loop2()
  {
     return (LineP2Loop2Elem[]) (featureArray.childGroupList.toArray(new LineP2Loop2Elem[0], childGroup_p2Loop2));
  }
  // p2Loop3
  public LineP2Loop3Elem[] getP2Loop3()
  {
     return (LineP2Loop3Elem[]) (featureArray.childGroupList.toArray(new LineP2Loop3Elem[0], childGroup_p2Loop3));
  }
  // p2Loop4
  public LineP2Loop4Elem[] getP2Loop4()
  {
     return (LineP2Loop4Elem[]) (featureArray.childGroupList.toArray(new LineP2Loop4Elem[0], childGroup_p2Loop4));
  }
  // p2Stub11
  public LineP2Stub11Elem[] getP2Stub11()
  {
     return (LineP2Stub11Elem[]) (featureArray.childGroupList.toArray(new LineP2Stub11Elem[0], childGroup_p2Stub11));
  }
  // p2Stub12
  public LineP2Stub12Elem[] getP2Stub12()
  {
     return (LineP2Stub12Elem[]) (featureArray.childGroupList.toArray(new LineP2Stub12Elem[0], childGroup_p2Stub12));
  }
  // p2Stub21
  public LineP2Stub21Elem[] getP2Stub21()
  {
     return (LineP2Stub21Elem[]) (featureArray.childGroupList.toArray(new LineP2Stub21Elem[0], childGroup_p2Stub21));
  }
  // p2Stub22
  public LineP2Stub22Elem[] getP2Stub22()
  {
     return (LineP2Stub22Elem[]) (featureArray.childGroupList.toArray(new LineP2Stub22Elem[0], childGroup_p2Stub22));
  }
  // p2Stub31
  public LineP2Stub31Elem[] getP2Stub31()
  {
     return (LineP2Stub31Elem[]) (featureArray.childGroupList.toArray(new LineP2Stub31Elem[0], childGroup_p2Stub31));
  }
  // p2Stub32
  public LineP2Stub32Elem[] getP2Stub32()
  {
     return (LineP2Stub32Elem[]) (featureArray.childGroupList.toArray(new LineP2Stub32Elem[0], childGroup_p2Stub32));
  }
  // p2Stub41
  public LineP2Stub41Elem[] getP2Stub41()
  {
     return (LineP2Stub41Elem[]) (featureArray.childGroupList.toArray(new LineP2Stub41Elem[0], childGroup_p2Stub41));
  }
  // p2Stub42
  public LineP2Stub42Elem[] getP2Stub42()
  {
     // Slot 23 is the last of the 24 allocated slots and belongs to the final entry of the own
     // child group list.
     return (LineP2Stub42Elem[]) (featureArray.childGroupList.toArray(new LineP2Stub42Elem[0], childGroup_p2Stub42));
  }

  /*** Add/remove child from child groups with multiplicity = 0..1, 1..1 ***/

  // incidentModuleInLineTestingMode
  public int addToIncidentModuleInLineTestingMode(IncidentModuleInLineTestingModeElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Looks up the group's description through the static elementTypeDescription(), which builds
    // it if needed, and hands it with the child to addChild. The declared exceptions can only come
    // from that call, and its int result is returned unchanged.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentModuleInLineTestingMode));
  }
  public int removeFromIncidentModuleInLineTestingMode(IncidentModuleInLineTestingModeElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Mirrors the add method: the same description, handed to removeChild instead of addChild.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentModuleInLineTestingMode));
  }

  // incidentTooManyLines
  public int addToIncidentTooManyLines(IncidentFaultTooManyLinesElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTooManyLines));
  }
  public int removeFromIncidentTooManyLines(IncidentFaultTooManyLinesElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTooManyLines));
  }

  // incidentTooManyLogicalZones
  public int addToIncidentTooManyLogicalZones(IncidentFaultTooManyLogicalZonesElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTooManyLogicalZones));
  }
  public int removeFromIncidentTooManyLogicalZones(IncidentFaultTooManyLogicalZonesElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // The slot 10 description selects the group for removeChild, just as the add method above uses
    // it for addChild.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTooManyLogicalZones));
  }

  // logicalZones
  public int addToLogicalZones(LogicalZonesP2Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_logicalZones));
  }
  public int removeFromLogicalZones(LogicalZonesP2Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Last remover for the groups created with counts 1, 1. The type of the argument already
    // limits callers to LogicalZonesP2Elem children at compile time.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_logicalZones));
  }

  /*** Add/remove child from child groups with multiplicity = 0..1, 1..* ***/

  // p2Loop1
  public int addToP2Loop1(LineP2Loop1Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Loop and stub groups use the same path as the single groups. This method applies no count
    // limit itself; it only picks the description for index 12 and delegates.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Loop1));
  }
  public int removeFromP2Loop1(LineP2Loop1Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Loop1));
  }

  // p2Loop2
  public int addToP2Loop2(LineP2Loop2Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Loop2));
  }
  public int removeFromP2Loop2(LineP2Loop2Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Loop2));
  }

  // p2Loop3
  public int addToP2Loop3(LineP2Loop3Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Loop3));
  }
  public int removeFromP2Loop3(LineP2Loop3Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Loop3));
  }

  // p2Loop4
  public int addToP2Loop4(LineP2Loop4Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Index 15 closes the four loop groups; the stub groups that follow use 16 through 23 in the
    // same pattern.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Loop4));
  }
  public int removeFromP2Loop4(LineP2Loop4Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Loop4));
  }

  // p2Stub11
  public int addToP2Stub11(LineP2Stub11Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Stub11));
  }
  public int removeFromP2Stub11(LineP2Stub11Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Stub11));
  }

  // p2Stub12
  public int addToP2Stub12(LineP2Stub12Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Stub12));
  }
  public int removeFromP2Stub12(LineP2Stub12Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // The p2Stub12 description (index 17) goes to removeChild together with the given child.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Stub12));
  }

  // p2Stub21
  public int addToP2Stub21(LineP2Stub21Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Stub21));
  }
  public int removeFromP2Stub21(LineP2Stub21Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Stub21));
  }

  // p2Stub22
  public int addToP2Stub22(LineP2Stub22Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Stub22));
  }
  public int removeFromP2Stub22(LineP2Stub22Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Stub22));
  }

  // p2Stub31
  public int addToP2Stub31(LineP2Stub31Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Stub31));
  }
  public int removeFromP2Stub31(LineP2Stub31Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Stub31));
  }

  // p2Stub32
  public int addToP2Stub32(LineP2Stub32Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Stub32));
  }
  public int removeFromP2Stub32(LineP2Stub32Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Stub32));
  }

  // p2Stub41
  public int addToP2Stub41(LineP2Stub41Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Stub41));
  }
  public int removeFromP2Stub41(LineP2Stub41Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Stub41));
  }

  // p2Stub42
  public int addToP2Stub42(LineP2Stub42Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Stub42));
  }
  public int removeFromP2Stub42(LineP2Stub42Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Last pair in the sequence. Index 23 has to stay in step with entry 15 of childGroupList in
    // createElementTypeDescription, which is created with 23, because both the slot and the
    // description come from this one constant.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_p2Stub42));
  }
}
