/*
 * Models a panel element of the fire discipline. It builds one shared type description per class
 * by merging the parent PanelElem description's properties, references and child groups with the
 * 41 child groups and 31 commands listed here. Every constructor passes through the protected
 * constructor, which runs the superclass constructor and then builds the description if the static
 * field is still null, so once any instance exists the description is set. The public constructors
 * then allocate fresh per-instance feature storage. After that they either apply a map of known
 * values, decode a DecodeData buffer, or leave the element empty. A static accessor returns the
 * same description without needing an instance.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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
 * Adds no properties or references beyond the parent's own lists. What sets it apart is its child
 * group list, its command list and its superElements names. The type description belongs to the
 * class rather than to any instance, so every instance returns the same object from
 * getElementTypeDescription.
 */
public class PanelFt0724Elem extends PanelElem
      implements FireNodeInterface {

   /**
    * Length of the int array each instance receives in initArrays. It is used only there, to size
    * storage, and is not derived from the merged property list.
    */
   private static final int INT_PROPERTIES_COUNT = 20;

   /**
    * Length of the long array allocated per instance in initArrays.
    */
   private static final int LONG_PROPERTIES_COUNT = 8;

   /**
    * Length of the boolean array allocated per instance in initArrays.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT = 11;

   /**
    * Length of the Object array allocated per instance in initArrays.
    */
   private static final int OBJECT_PROPERTIES_COUNT = 21;

   /**
    * Count passed to createList for each instance's child group storage. It is a separate constant
    * from the 41 child group descriptions built in createElementTypeDescription.
    */
   private static final int CHILD_GROUPS_COUNT = 106;

   /**
    * Count passed to createList for each instance's reference storage.
    */
   private static final int REFERENCES_COUNT = 1;

   /**
    * Names returned, as a copy, by getSuperElements. The class's own name comes first, followed by
    * 16 parent and interface names in alphabetical order, 17 entries in all. Nothing in this class
    * derives the list from the real type hierarchy, so it has to be kept in step whenever the
    * extends or implements clauses change.
    */
   private static final String[] superElements = {
         "PanelFt0724Elem",//1
         "ApplicationObjectInterface",//2
         "BACnetIntrinsicReportingInterface",//3
         "BACnetLifeSafetyInterface",//4
         "BACnetLifeSafetyZoneInterface",//5
         "BACnetStructuredViewInterface",//6
         "CloudGatewayConnectorInterface",//7
         "ConfigurationAppendixableInterface",//8
         "ControlOutputModeInterface",//9
         "EposElement",//10
         "EquipmentNumberInterface",//11
         "FC20Element",//12
         "FireNodeInterface",//13
         "PanelElem",//14
         "PanelInterface",//15
         "QbusInterface",//16
         "ReferenceableInterface"
   };//17

   /**
    * Shared by all instances and null until createElementTypeDescription first completes. Both the
    * protected constructor and the static accessor test it for null before building, so it is
    * built on whichever of those calls comes first. It is assigned only at the very end of the
    * build.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Builds the type description in one pass. It gathers this class's own lists (empty properties,
    * empty references, 41 child groups, 31 commands) and fetches the parent's lists through
    * PanelElem.elementTypeDescription(). Properties and references are appended after the
    * parent's, while child groups are merged through copyFeatureList. A failure to load the
    * element class surfaces as NoClassDefFoundError from loadClass, so this method declares no
    * checked exception.
    */
   private static void createElementTypeDescription() {
      // Positions passed to copyFeatureList as overwritten, 41 entries running from 0 to 40, one
      // for each entry of childGroupList. The merged size below subtracts this array's length.
      // Adding a child group without a matching index here therefore grows the expected merged
      // size by one, and adding an index without a group shrinks it.
      final int[] overwrittenChildGroupIndexList = new int[]{
            0,//0
            1,//1
            2,//2
            3,//3
            4,//4
            5,//5
            6,//6
            7,//7
            8,//8
            9,//9
            10,//10
            11,//11
            12,//12
            13,//13
            14,//14
            15,//15
            16,//16
            17,//17
            18,//18
            19,//19
            20,//20
            21,//21
            22,//22
            23,//23
            24,//24
            25,//25
            26,//26
            27,//27
            28,//28
            29,//29
            30,//30
            31,//31
            32,//32
            33,//33
            34,//34
            35,//35
            36,//36
            37,//37
            38,//38
            39,//39
            40//40
      };

      // Empty, so the merged property array built later is a plain copy of the parent's properties
      // in the parent's order.
      final PropertyDescription[] propertyList =
            new PropertyDescription[]{};

      // Empty as well, so the merged reference array matches the parent's in length and order.
      final ReferenceDescription[] referenceList =
            new ReferenceDescription[]{};

      // One description per child group, 41 in all. Every entry uses FeatureCategory.CONFIG, the
      // same loaded element class and the same child group codec; only the group name, the element
      // type name and the numeric and boolean arguments vary. The fifth and sixth arguments are
      // equal in every entry except index 27, where they are 0 and 1. The seventh is true
      // everywhere except index 38. The last number rises by one per entry, from 165 to 205. The
      // first entry's conditional loads the class and stores it in dsElementClass, so the other 40
      // entries reuse the cached value.
      final ChildGroupDescription[] childGroupList =
            new ChildGroupDescription[]{
                  //index=0
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "area"
                        , FeatureCategory.CONFIG
                        , "AreaElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 2
                        , 165
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=1
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "areaOther"
                        , FeatureCategory.CONFIG
                        , "AreaOtherElem"
                        , true
                        , 1
                        , 1
                        , true
                        , 3
                        , 166
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=2
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "commandStations"
                        , FeatureCategory.CONFIG
                        , "VoiceStationElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 11
                        , 167
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=3
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "configCoresFrx"
                        , FeatureCategory.CONFIG
                        , "ConfigCoreFrxElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 13
                        , 168
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=4
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "configExtinguishing"
                        , FeatureCategory.CONFIG
                        , "ConfigExtinguishingElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 14
                        , 169
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=5
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "configFsd"
                        , FeatureCategory.CONFIG
                        , "ConfigFsdElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 20
                        , 170
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=6
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "configFsdAdapter"
                        , FeatureCategory.CONFIG
                        , "ConfigFsdAdapterElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 21
                        , 171
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=7
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "configProtectionTerminal"
                        , FeatureCategory.CONFIG
                        , "ConfigProtectionTerminalElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 30
                        , 172
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=8
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "configSwitches"
                        , FeatureCategory.CONFIG
                        , "ConfigSwitchElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 34
                        , 173
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=9
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "controlGroupAlarm"
                        , FeatureCategory.CONFIG
                        , "ControlGroupAlarmElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 38
                        , 174
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=10
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "controlGroupExtinguishing"
                        , FeatureCategory.CONFIG
                        , "ControlGroupExtinguishingElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 40
                        , 175
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=11
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "controlGroupReleasing"
                        , FeatureCategory.CONFIG
                        , "ControlGroupReleasingElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 41
                        , 176
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=12
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "controlGroupsEvac"
                        , FeatureCategory.CONFIG
                        , "ControlGroupEvacElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 42
                        , 177
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=13
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "controlGroupsFire"
                        , FeatureCategory.CONFIG
                        , "ControlGroupFireElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 43
                        , 178
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=14
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "controlGroupsHvac"
                        , FeatureCategory.CONFIG
                        , "ControlGroupHvacElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 44
                        , 179
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=15
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "controlGroupsMigration"
                        , FeatureCategory.CONFIG
                        , "ControlGroupMigrationElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 45
                        , 180
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=16
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "controlGroupsOeo"
                        , FeatureCategory.CONFIG
                        , "ControlGroupOeoElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 46
                        , 181
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=17
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "controlGroupsProtection"
                        , FeatureCategory.CONFIG
                        , "ControlGroupProtectionElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 47
                        , 182
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=18
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "controlGroupsVoice"
                        , FeatureCategory.CONFIG
                        , "ControlGroupVoiceElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 48
                        , 183
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=19
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "moduleAmplifier"
                        , FeatureCategory.CONFIG
                        , "ModuleAmplifierElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 69
                        , 184
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=20
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "moduleComfortDisplay"
                        , FeatureCategory.CONFIG
                        , "ModuleComfortDisplayElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 70
                        , 185
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=21
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "moduleCPU"
                        , FeatureCategory.CONFIG
                        , "ModuleCPUElem"
                        , true
                        , 1
                        , 1
                        , true
                        , 71
                        , 186
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=22
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "moduleDact"
                        , FeatureCategory.CONFIG
                        , "ModuleDactElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 72
                        , 187
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=23
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "moduleIoControl"
                        , FeatureCategory.CONFIG
                        , "ModuleInputOutputControlElem"
                        , true
                        , 1
                        , 1
                        , true
                        , 77
                        , 188
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=24
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "moduleMicrophone"
                        , FeatureCategory.CONFIG
                        , "ModuleMicrophoneElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 78
                        , 189
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=25
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "modulePeriphery"
                        , FeatureCategory.CONFIG
                        , "ModulePeripheryElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 79
                        , 190
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=26
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "moduleReleasing"
                        , FeatureCategory.CONFIG
                        , "ModuleReleasingElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 80
                        , 191
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=27
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "moduleRingSwitch"
                        , FeatureCategory.CONFIG
                        , "ModuleRingSwitchBaseElem"
                        , true
                        , 0
                        , 1
                        , true
                        , 81
                        , 192
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=28
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "modulesCardCage"
                        , FeatureCategory.CONFIG
                        , "ModuleCardCageElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 82
                        , 193
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=29
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "modulesMXL"
                        , FeatureCategory.CONFIG
                        , "ModuleMXLFcl2004Elem"
                        , true
                        , 0
                        , 0
                        , true
                        , 84
                        , 194
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=30
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "modulesSwitchesFto2023"
                        , FeatureCategory.CONFIG
                        , "ModuleSwitchFto2023Elem"
                        , true
                        , 0
                        , 0
                        , true
                        , 85
                        , 195
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=31
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "moduleVdsInputOutput"
                        , FeatureCategory.CONFIG
                        , "ModuleVdsInputOutputElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 87
                        , 196
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=32
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "moduleVoiceCPU"
                        , FeatureCategory.CONFIG
                        , "ModuleVoiceCPUElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 88
                        , 197
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=33
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "moduleVoiceSwitch"
                        , FeatureCategory.CONFIG
                        , "ModuleVoiceSwitchElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 89
                        , 198
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=34
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "moduleVoIP"
                        , FeatureCategory.CONFIG
                        , "ModuleVoIPElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 90
                        , 199
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=35
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "networkLegacy"
                        , FeatureCategory.CONFIG
                        , "NetworkLegacyElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 93
                        , 200
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=36
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "networkVoice"
                        , FeatureCategory.CONFIG
                        , "NetworkVoiceElem"
                        , true
                        , 0
                        , 0
                        , true
                        , 94
                        , 201
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=37
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "pmi"
                        , FeatureCategory.CONFIG
                        , "ConfigPmiElem"
                        , true
                        , 1
                        , 1
                        , true
                        , 95
                        , 202
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=38
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "powerSupply"
                        , FeatureCategory.CONFIG
                        , "ModulePowerSupplyElem"
                        , true
                        , 1
                        , 1
                        , false
                        , 96
                        , 203
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=39
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "tool"
                        , FeatureCategory.CONFIG
                        , "ConfigToolElem"
                        , true
                        , 1
                        , 1
                        , true
                        , 103
                        , 204
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  ),
                  //index=40
                  AbstractDsElement.elementServices.createChildGroupDescription(
                        "visualizer"
                        , FeatureCategory.CONFIG
                        , "ConfigVisualizerElem"
                        , true
                        , 1
                        , 1
                        , true
                        , 105
                        , 205
                        , dsElementClass == null?
                             dsElementClass = PanelFt0724Elem.loadClass("com.siemens.fsp.epos.ds.DsElement")
                           : dsElementClass
                        , AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                  )
            };

      // The 31 commands this element type accepts, taken from CommandPoolImpl and listed
      // alphabetically. Unlike properties and references, this array reaches the factory as is:
      // nothing from the parent description is added to it in this method.
      final CommandInfo[] commandInfos = new CommandInfo[]{
            CommandPoolImpl.rqAcknAndResetTree,
            CommandPoolImpl.rqAcknTree,
            CommandPoolImpl.rqAlarmDelayOff,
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
            CommandPoolImpl.rqUpdateIncompatibleFirmware
      };

      // Parent properties come first in the merged array, so each one keeps the position it has in
      // PanelElem's description. Entries from this class would follow them.
      final PropertyDescription[] fatherProperties =
            PanelElem.elementTypeDescription().getPropertyList();
      // Sized as parent count plus own count. For example, a parent with 30 properties and the
      // empty own list gives 30 + 0 = 30 slots.
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties
            .length + propertyList.length];
      // Fills positions 0 through parent length minus one with the parent's entries.
      System
            .arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      // Appends own entries after the parent's. With the empty own list this copies zero elements,
      // which System.arraycopy accepts without error.
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
            propertyList.length);

      // Same parent-first merge for references, fetched through another call to PanelElem's static
      // accessor.
      final ReferenceDescription[] fatherReferences =
            PanelElem.elementTypeDescription().getReferenceList();
      // Parent count plus zero, so the result has exactly the parent's reference count.
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
            referenceList.length];
      // Parent references keep their indices starting at 0.
      System
            .arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      // A zero-length copy with the current empty referenceList; it only places entries once
      // referenceList has some.
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
            referenceList.length);

      // Child groups are not simply appended like properties. Instead, copyFeatureList receives
      // the parent list, the own list, the overwritten indices and an expected size.
      final ChildGroupDescription[] fatherChildGroups =
            PanelElem.elementTypeDescription().getChildGroupList();

      // The expected size is parent count plus 41 own entries minus 41 overwritten indices, which
      // always equals the parent count while the two arrays stay the same length. For a parent
      // with 50 groups, 50 + 41 - 41 = 50. The same expression is repeated for the toArray call
      // below, so both must change together.
      final List newChildGroups = AbstractDsElement.copyFeatureList(
            fatherChildGroups,
            childGroupList,
            overwrittenChildGroupIndexList,
            fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length

      );

      // The cast is needed because newChildGroups is a raw List. List.toArray fills the presized
      // array and returns it when the list fits. If the list is longer, it returns a new array of
      // the list's length. If the list is shorter, the slot right after the last element is set to
      // null.
      final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups
            .toArray(new ChildGroupDescription[fatherChildGroups.length +
                  childGroupList.length - overwrittenChildGroupIndexList.length]);

      // The static field is assigned only after every list has been built. If any earlier step
      // throws, the field stays null and the next constructor or accessor call tries again from
      // scratch. The discipline and category passed here mark the type as a fire panel, and the
      // type name matches the first superElements entry.
      elementTypeDescription = AbstractDsElement.elementServices
            .createElementTypeDescription(
                  newPropertyList
                  , newReferenceList
                  , newChildGroupList
                  , commandInfos
                  , Discipline.FIRE
                  , ElementCategory.PANEL
                  , "PanelFt0724Elem"
                  , false
                  , 209
            );
   }

   // DsElement class, loaded on first use
   static Class dsElementClass;

   /**
    * Creates a Panel Ft0724 Element element.
    *
    * @param dsElementInitializerObject initializer object
    */
   protected PanelFt0724Elem(
         DsElementInitializerObject dsElementInitializerObject
   ) {
      // Java requires the superclass constructor to run first, so PanelElem's constructor runs
      // before this class's description exists. The parent's own description is fetched
      // separately, inside createElementTypeDescription.
      super(dsElementInitializerObject);
      // Builds the shared description on the first construction; later instances find the field
      // set and skip the build.
      if(elementTypeDescription == null) {
         // Runs the full merge at most once per successful build, however many instances are
         // created afterwards.
         createElementTypeDescription();
      }
   }

   /**
    * Creates a Panel Ft0724 Element element.
    *
    * @param propertiesAndReferences A map of those properties and references for which the
    *                                values are known when the element is created.
    * @throws QuickletException An {@link com.siemens.fsp.quickstep.loader.QuickletException}
    *                           exception is thrown, if an error is found in the given properties
    *                           or references.
    */
   public PanelFt0724Elem(Map propertiesAndReferences) throws
         QuickletException {
      // Delegates with the initializer object shared through AbstractDsElement, so the type
      // description is already built before any value is applied.
      this(AbstractDsElement.dsElementInitializerObject);
      // Must come after the delegated constructor, because it dereferences featureArray, which has
      // to exist by then. It runs before setFields so the newly sized arrays and lists are in
      // place when the map is applied.
      this.initArrays();

      // If this throws QuickletException, the exception propagates out of the constructor, so the
      // caller never receives the partly filled element.
      setFields(propertiesAndReferences);
   }

   /**
    * Creates a Panel Ft0724 Element element from the given DecodeData.
    *
    * @param buffer DecodeData
    * @throws QuickletException An {@link com.siemens.fsp.quickstep.loader.QuickletException}
    *                           exception is thrown, if an error is found in the given Buffer.
    */
   public PanelFt0724Elem(DecodeData buffer) throws
         QuickletException {
      // Same delegation as the map constructor, so decoding also runs after the type description
      // has been built.
      this(AbstractDsElement.dsElementInitializerObject);
      // Allocates fresh per-instance storage before the buffer is read.
      this.initArrays();

      // A QuickletException raised while reading the buffer leaves this constructor, and no
      // element is returned to the caller.
      decode(buffer);
   }

   /**
    * Creates an 'empty' Panel Ft0724 Element element.
    */
   public PanelFt0724Elem() throws QuickletException {
      // Delegates like the other public constructors, giving an element whose storage is allocated
      // but whose values are all defaults.
      this(AbstractDsElement.dsElementInitializerObject);
      // This call is what gives the element its own property arrays and child group and reference
      // lists; the other public constructors make the same call.
      this.initArrays();

   }

   /**
    * Combines the command sets of FireNodeInterface and PanelElem under a single type, adding
    * nothing of its own.
    */
   public static interface Commands extends FireNodeInterface.Commands, PanelElem.Commands {
   }

   /**
    * Replaces the storage in featureArray with newly allocated containers sized by the count
    * constants. Each public constructor calls it once, straight after delegation.
    */
   private void initArrays() {
      // A new int array starts with 0 in each of its 20 slots.
      this.featureArray.intProperties =
            new int[INT_PROPERTIES_COUNT];
      // Eight longs, each initially 0.
      this.featureArray.longProperties =
            new long[LONG_PROPERTIES_COUNT];
      // Eleven booleans, all initially false.
      this.featureArray.booleanProperties =
            new boolean[BOOLEAN_PROPERTIES_COUNT];
      // 21 object slots, each null until something assigns them.
      this.featureArray.objectProperties =
            new Object[OBJECT_PROPERTIES_COUNT];
      // Only the count is passed; none of the 41 child group descriptions is handed to createList
      // here.
      this.featureArray.childGroupList =
            createList(CHILD_GROUPS_COUNT);
      // Reference storage is likewise built from its count alone.
      this.featureArray.referenceList =
            createList(REFERENCES_COUNT);
      // Called after all the plain storage above has been assigned.
      this.initDerivedPropertiesArrays();
   }

   /**
    * Returns the shared field without building it. Any existing instance went through the
    * protected constructor, which has already triggered the build.
    */
   public ElementTypeDescription getElementTypeDescription() {
      // Returns the same object for every instance of this class.
      return elementTypeDescription;
   }

   /**
    * Static entry point that works before any instance exists. It builds the description on
    * demand, using the same null check as the protected constructor.
    */
   public static ElementTypeDescription elementTypeDescription() {
      // Tested on every call; once the field is set, the build is skipped.
      if(elementTypeDescription == null) {
         // The build assigns the field itself, so nothing is returned from it.
         createElementTypeDescription();
      }
      // Returns whatever the last successful build stored in the shared field.
      return elementTypeDescription;
   }

   /**
    * Gives each caller its own copy, so changes to the returned array cannot reach the shared
    * static array.
    */
   public String[] getSuperElements() {
      // Same length as superElements, 17 entries.
      String[] arrayToReturn = new String[superElements.length];
      // A shallow copy is enough here because String objects cannot be changed.
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      // Each call allocates a new array, so callers may change or keep the result freely.
      return arrayToReturn;
   }

   /**
    * Resolves a class by name for the child group descriptions. Its only use in this class is
    * loading DsElement into the cached dsElementClass.
    */
   static Class loadClass(String className) {
      // Class.forName also initializes the named class if that has not happened yet.
      try {
         // Uses the defining class loader of this class, which is the caller of forName here.
         return Class.forName(className);
      } catch(ClassNotFoundException e) {
         // Turns the checked ClassNotFoundException into an Error that keeps only the original
         // message, so the static builder and the constructors need no throws clause for it. The
         // original exception is not attached as the cause.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
