/*
 * Defines a panel element type that reuses PanelElem's description and adds three single-child
 * incident groups for automatic detector tests. A static ElementTypeDescription is built once,
 * either by the first constructor call or by the first call of elementTypeDescription(). It merges
 * the parent's properties, references and child groups with this type's 40 child-group entries and
 * a fixed list of 32 commands. Each public constructor sizes the instance's feature arrays with
 * initArrays before values are set from a map or decoded from a buffer. Typed getters and
 * add/remove methods reach the three incident groups through the shared indices 106 to 108.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 *
 * Class for using/creating the elements PanelFc0722
 */

public class PanelFc0722Elem 
    extends PanelElem
    implements FireNodeInterface, 
               AutomaticDetectorTestInterface {

    /**
     * Per-instance array sizes used only by initArrays; each count fixes how many slots of that
     * kind an element of this type holds, so a value written past a count would raise
     * ArrayIndexOutOfBoundsException.
     */
    private static final int INT_PROPERTIES_COUNT = 20;
    private static final int LONG_PROPERTIES_COUNT = 8;
    private static final int BOOLEAN_PROPERTIES_COUNT = 11;
    private static final int OBJECT_PROPERTIES_COUNT = 21;
    /**
     * Number of slots in the per-instance child group list; it must stay above the largest child
     * group index used here, 108, so 109 is the smallest value that still gives the three incident
     * groups a slot.
     */
    private static final int CHILD_GROUPS_COUNT = 109;
    
    /**
     * Index of the local incident group, used both as an argument to its ChildGroupDescription and
     * as the slot read by its getter and passed to getChildGroupDescription by its add and remove
     * methods; changing it in one place only would break that link.
     */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressLocal = 106;
    /**
     * Index of the recurring incident group, with the same double use as the local one; it lies
     * one above it, and the three incident indices fill slots 106, 107 and 108 in a row.
     */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressRecurring = 107;
    /**
     * Index of the remote incident group; at 108 it is the highest index in this class and sits in
     * the last slot that CHILD_GROUPS_COUNT of 109 allows.
     */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressRemote = 108;
    /**
     * Sizes the per-instance reference list in initArrays, even though this type's own
     * referenceList in the description is empty and adds no entries to the inherited ones.
     */
    private static final int REFERENCES_COUNT = 1;
    
    /**
     * Names returned by getSuperElements: this type's own name first, followed by the 17 types and
     * interfaces it counts as ancestors, in alphabetical order, for 18 entries in all.
     */
    private static final String[] superElements = {"PanelFc0722Elem", 
                                                   "ApplicationObjectInterface", 
                                                   "AutomaticDetectorTestInterface", 
                                                   "BACnetIntrinsicReportingInterface", 
                                                   "BACnetLifeSafetyInterface", 
                                                   "BACnetLifeSafetyZoneInterface", 
                                                   "BACnetStructuredViewInterface", 
                                                   "CloudGatewayConnectorInterface", 
                                                   "ConfigurationAppendixableInterface", 
                                                   "ControlOutputModeInterface", 
                                                   "EposElement", 
                                                   "EquipmentNumberInterface", 
                                                   "FC20Element", 
                                                   "FireNodeInterface", 
                                                   "PanelElem", 
                                                   "PanelInterface", 
                                                   "QbusInterface", 
                                                   "ReferenceableInterface"};
    /**
     * Shared by every instance and built lazily; it stays null until the first constructor call or
     * the first call of elementTypeDescription(), and it is never rebuilt once set.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Cached Class object passed to each child group description; the first entry built loads it,
     * and each later entry and any later build reuse the cached value.
     */
    static Class dsElementClass;
    
    /**
     * Base of every constructor chain; after the parent constructor runs, it builds the shared
     * description if no earlier call has done so, so getElementTypeDescription has a value to
     * return on any constructed instance.
     */
    protected PanelFc0722Elem(DsElementInitializerObject dsElementInitializerObject) {
        // Passes the initializer object up unchanged; the parent constructor runs before this
        // class checks or builds its own description.
        super(dsElementInitializerObject); 
        // Only the first construction pays the cost of building the description; later ones see a
        // non-null field and skip it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        
    }
    
    /**
     * Creates the element with the given initial property and reference values.
     * <p>
     * @param initialValues initial property and reference values
     * @throws QuickletException if the fields cannot be set
     */
    public PanelFc0722Elem(Map initialValues)
    throws QuickletException {
        // Goes through the protected constructor so the shared description exists before the
        // arrays are sized and the map is applied.
        this(AbstractDsElement.dsElementInitializerObject);
        // Allocates the per-instance arrays with this type's counts before anything writes values
        // into them; setFields comes after it so the values have slots of the right sizes.
        initArrays();
        
        // Applies the caller's property and reference values onto the freshly sized arrays; a
        // failure here surfaces as the declared QuickletException and leaves the object
        // unconstructed.
        setFields(initialValues);    
    }
    
    /**
     * Builds an element from an encoded buffer instead of a map; the steps match the map
     * constructor except that decode supplies the values.
     */
    public PanelFc0722Elem(DecodeData buffer)
    throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Must precede decode for the same reason as in the map constructor: the decoded values go
        // into arrays sized by this type's counts.
        initArrays();
        // Fills the element from the buffer; errors propagate as QuickletException.
        decode(buffer);
    }
    
    /**
     * Creates an element with sized but unset arrays, so every property holds its Java default (0,
     * false or null) until it is set.
     */
    public PanelFc0722Elem()
    throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    
    }
    
    /**
     * Builds the shared description in four stages: declare this type's own lists, build the 40
     * child group entries, merge each list with PanelElem's, then hand the results to
     * elementServices. It touches only static state and runs whenever elementTypeDescription is
     * still null.
     */
    private static void createElementTypeDescription() {
        // Positions in childGroupList whose entries, per the trailing names, replace groups
        // inherited from PanelElem. There are 37 of them: every position from 0 to 39 except 15,
        // 16 and 17, so the three incident groups are the only entries counted as additions in the
        // size sums below.
        int[] overwrittenChildGroupIndexList = { 0, 1, 2, 3, 4, // area, areaOther, commandStations, configCoresFrx, configExtinguishing
                                                 5, 6, 7, 8, 9, 10, //configProtectionTerminal, configSwitches, controlGroupAlarm, controlGroupReleasing, controlGroupsEvac, controlGroupsFire
                                                 11, 12, 13, 14, //controlGroupsHvac, controlGroupsOeo, controlGroupsProtection, controlGroupsVoice
                                                 18, 19, 20, 21, 22, //moduleAmplifier, moduleComfortDisplay, moduleCPU, moduleDact, moduleIoControl
                                                 23, 24, 25, 26, 27, //moduleMicrophone, modulePeriphery, moduleReleasing, moduleRingSwitch, modulesCardCage
                                                 28, 29, 30, 31, //modulesMXL, modulesSwitchesFto2023, moduleTerminalGb, moduleVoiceCPU
                                                 32, 33, 34, 35, //moduleVoiceSwitch, moduleVoIP, networkLegacy, networkVoice
                                                 36, 37, //pmi, powerSupply
                                                 38, 39}; //tool, visualizer
        // This type declares no properties of its own, so the merged property list further down is
        // a plain copy of the parent's.
        PropertyDescription[] propertyList = new PropertyDescription[] {
        };
        // No references of its own either; the reference merge below copies zero extra entries.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        
        // Holds the 40 entries below; every index from 0 to 39 is filled, and an unfilled slot
        // would stay null in the array handed to copyFeatureList.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[40];
        // Each entry follows the same argument order: group name, feature category, child type
        // name as a string, a flag, two small numbers, a second flag, a group index, an id, the
        // DsElement class and the shared child group codec. Here the group index is 2 and the id
        // is 165.
        childGroupList[0] = 
        AbstractDsElement.elementServices.createChildGroupDescription("area", 
                                                                      FeatureCategory.CONFIG,
                                                                      "AreaElem", 
                                                                      true, 
                                                                      1, 
                                                                      5, 
                                                                      true,
                                                                      2, 
                                                                      165, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Same pattern as area with its own type name; its group index is 3 and its id is 166, and
        // the ids keep rising by one per array slot through 204 at index 39.
        childGroupList[1] = 
        AbstractDsElement.elementServices.createChildGroupDescription("areaOther", 
                                                                      FeatureCategory.CONFIG,
                                                                      "AreaOtherElem", 
                                                                      true, 
                                                                      1, 
                                                                      1, 
                                                                      true,
                                                                      3, 
                                                                      166, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Child type names are plain strings, so the compiler does not check that a class of this
        // name exists; a renamed class would not be caught here.
        childGroupList[2] = 
        AbstractDsElement.elementServices.createChildGroupDescription("commandStations", 
                                                                      FeatureCategory.CONFIG,
                                                                      "VoiceStationElem", 
                                                                      true, 
                                                                      0, 
                                                                      0, 
                                                                      true,
                                                                      11, 
                                                                      167, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Replaces the inherited group at position 3, listed as configCoresFrx in the index list
        // above.
        childGroupList[3] = 
        AbstractDsElement.elementServices.createChildGroupDescription("configCoresFrx", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ConfigCoreFrxElem", 
                                                                      true, 
                                                                      0, 
                                                                      1, 
                                                                      true,
                                                                      13, 
                                                                      168, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides configExtinguishing; only the two small numbers, the group index 14 and the id
        // 169 set it apart from its neighbours.
        childGroupList[4] = 
        AbstractDsElement.elementServices.createChildGroupDescription("configExtinguishing", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ConfigExtinguishingElem", 
                                                                      true, 
                                                                      0, 
                                                                      6, 
                                                                      true,
                                                                      14, 
                                                                      169, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides configProtectionTerminal with group index 30; the group indices of the
        // overriding entries rise unevenly, skipping numbers between entries.
        childGroupList[5] = 
        AbstractDsElement.elementServices.createChildGroupDescription("configProtectionTerminal", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ConfigProtectionTerminalElem", 
                                                                      true, 
                                                                      0, 
                                                                      0, 
                                                                      true,
                                                                      30, 
                                                                      170, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides configSwitches with group index 34 and id 171.
        childGroupList[6] = 
        AbstractDsElement.elementServices.createChildGroupDescription("configSwitches", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ConfigSwitchElem", 
                                                                      true, 
                                                                      0, 
                                                                      0, 
                                                                      true,
                                                                      34, 
                                                                      171, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides controlGroupAlarm with group index 38 and id 172.
        childGroupList[7] = 
        AbstractDsElement.elementServices.createChildGroupDescription("controlGroupAlarm", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ControlGroupAlarmElem", 
                                                                      true, 
                                                                      0, 
                                                                      1, 
                                                                      true,
                                                                      38, 
                                                                      172, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides controlGroupReleasing with group index 41 and id 173.
        childGroupList[8] = 
        AbstractDsElement.elementServices.createChildGroupDescription("controlGroupReleasing", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ControlGroupReleasingElem", 
                                                                      true, 
                                                                      0, 
                                                                      0, 
                                                                      true,
                                                                      41, 
                                                                      173, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // First of four control group entries (evac, fire, hvac, oeo) that share the number pair 0
        // and 50 and differ only in name, type, group index and id.
        childGroupList[9] = 
        AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsEvac", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ControlGroupEvacElem", 
                                                                      true, 
                                                                      0, 
                                                                      50, 
                                                                      true,
                                                                      42, 
                                                                      174, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Same number pair as controlGroupsEvac; group index 43 and id 175.
        childGroupList[10] = 
        AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsFire", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ControlGroupFireElem", 
                                                                      true, 
                                                                      0, 
                                                                      50, 
                                                                      true,
                                                                      43, 
                                                                      175, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Same number pair again; group index 44 and id 176.
        childGroupList[11] = 
        AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsHvac", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ControlGroupHvacElem", 
                                                                      true, 
                                                                      0, 
                                                                      50, 
                                                                      true,
                                                                      44, 
                                                                      176, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Last entry using the pair 0 and 50; group index 46 and id 177.
        childGroupList[12] = 
        AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsOeo", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ControlGroupOeoElem", 
                                                                      true, 
                                                                      0, 
                                                                      50, 
                                                                      true,
                                                                      46, 
                                                                      177, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides controlGroupsProtection with group index 47 and id 178.
        childGroupList[13] = 
        AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsProtection", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ControlGroupProtectionElem", 
                                                                      true, 
                                                                      0, 
                                                                      0, 
                                                                      true,
                                                                      47, 
                                                                      178, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Last overriding entry before the gap at 15 to 17; group index 48 and id 179.
        childGroupList[14] = 
        AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsVoice", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ControlGroupVoiceElem", 
                                                                      true, 
                                                                      0, 
                                                                      0, 
                                                                      true,
                                                                      48, 
                                                                      179, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // First of the three entries absent from the override list, so it is added to the merged
        // list rather than replacing an inherited group. Its group index argument is the shared
        // constant 106, which ties this description to the getter and the add and remove methods;
        // unlike the overriding entries, its second flag is false.
        childGroupList[15] = 
        AbstractDsElement.elementServices.createChildGroupDescription("incidentAutomaticDetectorTestInProgressLocal", 
                                                                      FeatureCategory.CONFIG,
                                                                      "IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem", 
                                                                      true, 
                                                                      1, 
                                                                      1, 
                                                                      false,
                                                                      childGroup_incidentAutomaticDetectorTestInProgressLocal, 
                                                                      180, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Added like the local group; it uses constant 107 and id 181, keeping the id sequence
        // unbroken across the gap in the override list.
        childGroupList[16] = 
        AbstractDsElement.elementServices.createChildGroupDescription("incidentAutomaticDetectorTestInProgressRecurring", 
                                                                      FeatureCategory.CONFIG,
                                                                      "IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem", 
                                                                      true, 
                                                                      1, 
                                                                      1, 
                                                                      false,
                                                                      childGroup_incidentAutomaticDetectorTestInProgressRecurring, 
                                                                      181, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Third added entry, using constant 108, the highest index in the type and the last slot
        // CHILD_GROUPS_COUNT allows.
        childGroupList[17] = 
        AbstractDsElement.elementServices.createChildGroupDescription("incidentAutomaticDetectorTestInProgressRemote", 
                                                                      FeatureCategory.CONFIG,
                                                                      "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem", 
                                                                      true, 
                                                                      1, 
                                                                      1, 
                                                                      false,
                                                                      childGroup_incidentAutomaticDetectorTestInProgressRemote, 
                                                                      182, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // The override list resumes here at 18; from this entry on, group indices return to
        // literals, starting at 69.
        childGroupList[18] = 
        AbstractDsElement.elementServices.createChildGroupDescription("moduleAmplifier", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ModuleAmplifierElem", 
                                                                      true, 
                                                                      0, 
                                                                      0, 
                                                                      true,
                                                                      69, 
                                                                      183, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides moduleComfortDisplay with group index 70 and id 184.
        childGroupList[19] = 
        AbstractDsElement.elementServices.createChildGroupDescription("moduleComfortDisplay", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ModuleComfortDisplayElem", 
                                                                      true, 
                                                                      0, 
                                                                      0, 
                                                                      true,
                                                                      70, 
                                                                      184, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides moduleCPU; it carries the number pair 1 and 1 instead of 0 and 0.
        childGroupList[20] = 
        AbstractDsElement.elementServices.createChildGroupDescription("moduleCPU", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ModuleCPUElem", 
                                                                      true, 
                                                                      1, 
                                                                      1, 
                                                                      true,
                                                                      71, 
                                                                      185, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides moduleDact with group index 72 and id 186.
        childGroupList[21] = 
        AbstractDsElement.elementServices.createChildGroupDescription("moduleDact", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ModuleDactElem", 
                                                                      true, 
                                                                      0, 
                                                                      0, 
                                                                      true,
                                                                      72, 
                                                                      186, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides moduleIoControl; the group index jumps from 72 to 77, and the type name
        // differs from the group name.
        childGroupList[22] = 
        AbstractDsElement.elementServices.createChildGroupDescription("moduleIoControl", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ModuleInputOutputControlElem", 
                                                                      true, 
                                                                      1, 
                                                                      1, 
                                                                      true,
                                                                      77, 
                                                                      187, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides moduleMicrophone with group index 78 and id 188.
        childGroupList[23] = 
        AbstractDsElement.elementServices.createChildGroupDescription("moduleMicrophone", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ModuleMicrophoneElem", 
                                                                      true, 
                                                                      0, 
                                                                      0, 
                                                                      true,
                                                                      78, 
                                                                      188, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides modulePeriphery with the pair 1 and 1 and group index 79.
        childGroupList[24] = 
        AbstractDsElement.elementServices.createChildGroupDescription("modulePeriphery", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ModulePeripheryElem", 
                                                                      true, 
                                                                      1, 
                                                                      1, 
                                                                      true,
                                                                      79, 
                                                                      189, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides moduleReleasing with group index 80 and id 190.
        childGroupList[25] = 
        AbstractDsElement.elementServices.createChildGroupDescription("moduleReleasing", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ModuleReleasingElem", 
                                                                      true, 
                                                                      0, 
                                                                      0, 
                                                                      true,
                                                                      80, 
                                                                      190, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides moduleRingSwitch; its type name ends in BaseElem, and the string is not
        // checked against a class at compile time.
        childGroupList[26] = 
        AbstractDsElement.elementServices.createChildGroupDescription("moduleRingSwitch", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ModuleRingSwitchBaseElem", 
                                                                      true, 
                                                                      0, 
                                                                      1, 
                                                                      true,
                                                                      81, 
                                                                      191, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides modulesCardCage; it is the only entry with the number pair 0 and 2.
        childGroupList[27] = 
        AbstractDsElement.elementServices.createChildGroupDescription("modulesCardCage", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ModuleCardCageElem", 
                                                                      true, 
                                                                      0, 
                                                                      2, 
                                                                      true,
                                                                      82, 
                                                                      192, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides modulesMXL; the group index jumps from 82 to 84.
        childGroupList[28] = 
        AbstractDsElement.elementServices.createChildGroupDescription("modulesMXL", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ModuleMXLFcl2004Elem", 
                                                                      true, 
                                                                      0, 
                                                                      0, 
                                                                      true,
                                                                      84, 
                                                                      193, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides modulesSwitchesFto2023 with group index 85 and id 194.
        childGroupList[29] = 
        AbstractDsElement.elementServices.createChildGroupDescription("modulesSwitchesFto2023", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ModuleSwitchFto2023Elem", 
                                                                      true, 
                                                                      0, 
                                                                      0, 
                                                                      true,
                                                                      85, 
                                                                      194, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // The group name moduleTerminalGb maps to a type string with a different suffix; any
        // rename must keep this string in step with the class.
        childGroupList[30] = 
        AbstractDsElement.elementServices.createChildGroupDescription("moduleTerminalGb", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ModuleTerminalFto2021Elem", 
                                                                      true, 
                                                                      0, 
                                                                      0, 
                                                                      true,
                                                                      86, 
                                                                      195, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides moduleVoiceCPU; the group index jumps from 86 to 88.
        childGroupList[31] = 
        AbstractDsElement.elementServices.createChildGroupDescription("moduleVoiceCPU", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ModuleVoiceCPUElem", 
                                                                      true, 
                                                                      0, 
                                                                      0, 
                                                                      true,
                                                                      88, 
                                                                      196, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides moduleVoiceSwitch with group index 89 and id 197.
        childGroupList[32] = 
        AbstractDsElement.elementServices.createChildGroupDescription("moduleVoiceSwitch", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ModuleVoiceSwitchElem", 
                                                                      true, 
                                                                      0, 
                                                                      0, 
                                                                      true,
                                                                      89, 
                                                                      197, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides moduleVoIP with group index 90 and id 198.
        childGroupList[33] = 
        AbstractDsElement.elementServices.createChildGroupDescription("moduleVoIP", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ModuleVoIPElem", 
                                                                      true, 
                                                                      0, 
                                                                      0, 
                                                                      true,
                                                                      90, 
                                                                      198, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides networkLegacy; the group index jumps from 90 to 93.
        childGroupList[34] = 
        AbstractDsElement.elementServices.createChildGroupDescription("networkLegacy", 
                                                                      FeatureCategory.CONFIG,
                                                                      "NetworkLegacyElem", 
                                                                      true, 
                                                                      0, 
                                                                      0, 
                                                                      true,
                                                                      93, 
                                                                      199, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides networkVoice with group index 94 and id 200.
        childGroupList[35] = 
        AbstractDsElement.elementServices.createChildGroupDescription("networkVoice", 
                                                                      FeatureCategory.CONFIG,
                                                                      "NetworkVoiceElem", 
                                                                      true, 
                                                                      0, 
                                                                      0, 
                                                                      true,
                                                                      94, 
                                                                      200, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides pmi with the pair 1 and 1 and group index 95.
        childGroupList[36] = 
        AbstractDsElement.elementServices.createChildGroupDescription("pmi", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ConfigPmiElem", 
                                                                      true, 
                                                                      1, 
                                                                      1, 
                                                                      true,
                                                                      95, 
                                                                      201, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // The only overriding entry whose second flag is false, the value the three incident
        // groups also use.
        childGroupList[37] = 
        AbstractDsElement.elementServices.createChildGroupDescription("powerSupply", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ModulePowerSupplyElem", 
                                                                      true, 
                                                                      1, 
                                                                      1, 
                                                                      false,
                                                                      96, 
                                                                      202, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Overrides tool; the group index jumps from 96 to 103.
        childGroupList[38] = 
        AbstractDsElement.elementServices.createChildGroupDescription("tool", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ConfigToolElem", 
                                                                      true, 
                                                                      1, 
                                                                      1, 
                                                                      true,
                                                                      103, 
                                                                      203, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Fills the last slot, 39, with id 204 and group index 105, the highest literal group
        // index, just below the first incident constant 106.
        childGroupList[39] = 
        AbstractDsElement.elementServices.createChildGroupDescription("visualizer", 
                                                                      FeatureCategory.CONFIG,
                                                                      "ConfigVisualizerElem", 
                                                                      true, 
                                                                      1, 
                                                                      1, 
                                                                      true,
                                                                      105, 
                                                                      204, 
                                                                      (dsElementClass == null ? 
                                                                         dsElementClass = PanelFc0722Elem.loadClass("com.siemens.fsp.epos.ds.DsElement"):
                                                                         dsElementClass),
                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
        // Commands this type offers, 32 of them in alphabetical order. Unlike properties,
        // references and child groups, this array is passed on as is and is not merged with
        // PanelElem's commands in this method; the trailing comma is legal in a Java array
        // initializer.
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqAcknAndResetTree,
            CommandPoolImpl.rqAcknTree,
            CommandPoolImpl.rqAlarmDelayOff,
            CommandPoolImpl.rqAutomaticDetectorTest,
            CommandPoolImpl.rqClearEventMemory,
            CommandPoolImpl.rqConfigurePanel,
            CommandPoolImpl.rqControlOutputAutomatic,
            CommandPoolImpl.rqControlOutputManual,
            CommandPoolImpl.rqDisableMCLink,
            CommandPoolImpl.rqDisableOneStepCommissioning,
            CommandPoolImpl.rqDisableSystemAnalyzerAccess,
            CommandPoolImpl.rqEnableMCLink,
            CommandPoolImpl.rqEnableOneStepCommissioning,
            CommandPoolImpl.rqEnableSystemAnalyzerAccess,
            CommandPoolImpl.rqFactoryReset,
            CommandPoolImpl.rqGetSiteUniqueId,
            CommandPoolImpl.rqOffFreezeSelectedP2Outputs,
            CommandPoolImpl.rqOnFreezeSelectedP2Outputs,
            CommandPoolImpl.rqReportHwVersion,
            CommandPoolImpl.rqReportSwVersion,
            CommandPoolImpl.rqResetFireTree,
            CommandPoolImpl.rqResetMaintenanceReminder,
            CommandPoolImpl.rqResetMassnotificationTree,
            CommandPoolImpl.rqResetTree,
            CommandPoolImpl.rqScanForExternalAIs,
            CommandPoolImpl.rqScanModules,
            CommandPoolImpl.rqSetCustomerText,
            CommandPoolImpl.rqSetSystemTime,
            CommandPoolImpl.rqSilenceBuzzerTree,
            CommandPoolImpl.rqSounderActivate,
            CommandPoolImpl.rqSounderDeactivate,
            CommandPoolImpl.rqUpdateIncompatibleFirmware,
        };
        // Merges properties by appending this type's list after the parent's; with an empty own
        // list, a parent with n properties yields a new array of n + 0 entries in the same order.
        PropertyDescription[] fatherProperties = PanelElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        // Parent entries come first, so their positions in the merged array match their positions
        // in the parent's list.
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);
         
        // References merge the same way: parent entries first, then this type's, which adds none.
        ReferenceDescription[] fatherReferences = PanelElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
        
        // Child groups cannot simply be appended, because 37 of the 40 entries replace inherited
        // groups rather than add to them.
        ChildGroupDescription[] fatherChildGroups = PanelElem.elementTypeDescription().getChildGroupList();
        // The expected size is parent length + 40 - 37, that is the parent length plus 3. If the
        // parent held 106 groups, the result would hold 109, the value of CHILD_GROUPS_COUNT. Any
        // entry added to or dropped from childGroupList or the override list changes this sum.
        List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups,
                                               childGroupList, 
                                               overwrittenChildGroupIndexList,
                                               fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
        // Converts the returned raw List into a typed array of the same computed size; the cast is
        // needed because the list is untyped.
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])(newChildGroups).toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
        
        // Stores the finished description in the shared static field; from now on the constructors
        // and elementTypeDescription() see it non-null and skip the build.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
           
            commandInfos,
            Discipline.FIRE, 
            ElementCategory.PANEL,
            "PanelFc0722Elem", 
            false, 208);
    }

    /**
     * Creates fresh per-instance storage sized by the class constants; calling it again would drop
     * any values already held, which is why each public constructor calls it once, before values
     * are applied.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties= new Object[OBJECT_PROPERTIES_COUNT];
        
        // The child group list gets 109 slots, enough for indices up to 108, which the three
        // incident getters read.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        
        // Runs last so the derived arrays are set up after the base arrays they accompany exist.
        initDerivedPropertiesArrays();
    }
    
    /**
     * Returns the element type description.
     * @return element type description
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared field without a null check; this relies on every constructor having
        // built the description, so any constructed instance gets a non-null value.
        return elementTypeDescription;
    }
    
    /**
     * Returns the element type description, creating it on first use.
     * @return element type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // The static route may run before any instance exists, so it builds the description itself
        // when needed; the add and remove methods below go through it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    
    /**
     * getSuperElements - fetches a string array containing the class names for all super classes of this element
     *
     * @return                   a <code>String[]</code> containing the class names of this/the super classes
     */
    public String[] getSuperElements() {
        // Returns a copy, so a caller that changes the returned array cannot alter the shared
        // superElements list seen by other instances.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
     /**
      * Reads the single child held at slot 106; the cast throws ClassCastException if a child of
      * another type was stored there.
      */
     public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem getIncidentAutomaticDetectorTestInProgressLocal() {
        return (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem)featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressLocal);
     }
      
     /**
      * Same as the local getter, reading slot 107.
      */
     public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem getIncidentAutomaticDetectorTestInProgressRecurring() {
        return (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem)featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRecurring);
     }
      
     /**
      * Same pattern for slot 108, the last slot in the child group list.
      */
     public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem getIncidentAutomaticDetectorTestInProgressRemote() {
        return (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem)featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRemote);
     }
      
     /**
      * Adds under the description for index 106, obtained through the static route so it works
      * even if the description were still unbuilt; the result and the exceptions come from
      * addChild, including NotInConfigurationModeException.
      */
     public int addToIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child) 
     throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
     }
      
     /**
      * Mirrors the add method for index 106, passing the same group description to removeChild.
      */
     public int removeFromIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child)
     throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
     }
      
     /**
      * Add method for the recurring group, using index 107.
      */
     public int addToIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child) 
     throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
     }
      
     /**
      * Remove method for the recurring group, using index 107.
      */
     public int removeFromIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child)
     throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
     }
      
     /**
      * Add method for the remote group, using index 108.
      */
     public int addToIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child) 
     throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
     }
      
     /**
      * Remove method for the remote group, using index 108.
      */
     public int removeFromIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child)
     throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
     }
    
    /**
     * Resolves a class by its full name for the child group descriptions; the checked
     * ClassNotFoundException is rethrown as NoClassDefFoundError, an Error, so the description
     * build needs no throws clause. The message of the original exception is kept and its stack
     * trace is not attached.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) { 
            throw new NoClassDefFoundError(e.getMessage());
        }
    }  

    /** 
     * Interface containing the public commands values for PanelFc0722
     */
    public interface Commands
        extends AutomaticDetectorTestInterface.Commands,
                FireNodeInterface.Commands,
                PanelElem.Commands { 
    }

}  // end of class PanelFc0722Elem
