/*
 * Describes and builds one panel element type for the fire discipline. A static description is
 * built lazily and shared by every instance. It merges the parent PanelElem description with one
 * own int property, 43 own child-group descriptors and a fixed command list. Each public
 * constructor first runs the protected one, which builds that description on first use. It then
 * allocates per-instance feature arrays sized by the count constants, seeds their defaults, and
 * only then fills them from a map or a decode buffer. Three child groups at indices 106 to 108 get
 * typed get, add and remove accessors that go through the shared description.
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

import java.util.List;
import java.util.Map;

// Class: PanelFv0922Elem
/**
 * Panel element of type Fv0922. Extends #PanelElem by an own address property, own child groups
 * (among them the automatic detector test incidents) and its own command set.
 */
public class PanelFv0922Elem
   extends PanelElem
   implements
      FireVoiceNodeInterface,
      TroubleAlarmDependencySourceInterface,
      VoiceSwitchTargetInterface,
      AutomaticDetectorTestInterface {

   /**
    * The number of int Properties.
    */
   private static final int INT_PROPERTIES_COUNT = 20;

   /**
    * The number of long Properties.
    */
   private static final int LONG_PROPERTIES_COUNT = 8;

   /**
    * The number of boolean Properties.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT = 11;

   /**
    * The number of Object Properties.
    */
   private static final int OBJECT_PROPERTIES_COUNT = 21;

   /**
    * The number of ChildGroups.
    */
   private static final int CHILD_GROUPS_COUNT = 109;

   /**
    * Index of incidentAutomaticDetectorTestInProgressLocal ChildGroup in internal arrays (resource).
    */
   protected final static int childGroup_incidentAutomaticDetectorTestInProgressLocal = 106;


   /**
    * Index of incidentAutomaticDetectorTestInProgressRecurring ChildGroup in internal arrays (resource).
    */
   protected final static int childGroup_incidentAutomaticDetectorTestInProgressRecurring = 107;


   /**
    * Index of incidentAutomaticDetectorTestInProgressRemote ChildGroup in internal arrays (resource).
    */
   protected final static int childGroup_incidentAutomaticDetectorTestInProgressRemote = 108;


   /**
    * The number of references.
    */
   private static final int REFERENCES_COUNT = 1;

   /**
    * Type names this element answers to: its own name first, then the names of its ancestors and
    * implemented interfaces in alphabetical order, 20 entries in all. In this class the array is
    * read only by getSuperElements, which hands out a copy, so callers never hold this static
    * array itself.
    */
   private final static String[] superElements = new String[]{ "PanelFv0922Elem",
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
                                                               "FireVoiceNodeInterface",
                                                               "PanelElem",
                                                               "PanelInterface",
                                                               "QbusInterface",
                                                               "ReferenceableInterface",
                                                               "TroubleAlarmDependencySourceInterface",
                                                               "VoiceSwitchTargetInterface" };

   /**
    * Shared, lazily built description of this type. It stays null until the first construction or
    * the first call to elementTypeDescription(). It is assigned only at the very end of
    * createElementTypeDescription, so a build that throws leaves it null and a later call tries
    * again.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Cached Class object for DsElement, used as an argument of every child-group descriptor. It is
    * filled by the conditional expression in the first descriptor call and reused by the other 42
    * calls, so loadClass runs only while the field is still null.
    */
   static Class dsElementClass;


   /**
    * Creates a new PanelFv0922Elem instance based on the given #DsElementInitializerObject.
    * @param dsElementInitializerObject the #DsElementInitializerObject with which the object is initialized.
    */
   protected PanelFv0922Elem(DsElementInitializerObject dsElementInitializerObject ) {
      // The parent chain is set up first from the initializer object. The type description is
      // checked only afterwards, so on the very first construction the parent constructors run
      // before this type's description exists.
      super( dsElementInitializerObject );
      // Null only before the first successful build; later instances skip rebuilding the one
      // property descriptor, the 43 child-group descriptors and the three merges.
      if ( elementTypeDescription == null ) {
         createElementTypeDescription();
      }
   }

   /**
    * Creates a new PanelFv0922Elem instance based on the given data.
    * @param propertiesAndReferences the data with which the object is initialized.
    * @throws QuickletException if the data could not be set.
    */
   public PanelFv0922Elem( Map propertiesAndReferences )
      throws QuickletException {
      // Delegating first is required by Java and also ensures the shared type description exists
      // before any feature array is allocated or written.
      this( AbstractDsElement.dsElementInitializerObject );  // this call can use a initializing static dsElementInitializer
      // The arrays must exist before setFields writes into them. Allocation also seeds defaults
      // such as 1 for the address, and the map is applied only after that, on top of those
      // defaults.
      initArrays();
      // Copies property and reference values from the map into the freshly allocated arrays;
      // declared to throw QuickletException when the data cannot be set.
      setFields( propertiesAndReferences );
   }

   /**
    * Creates a new PanelFv0922Elem instance based on the given data.
    * @param buffer the data with which the object is initialized.
    * @throws QuickletException if the data could not be set.
    */
   public PanelFv0922Elem( DecodeData buffer )
      throws QuickletException {
      // Same delegation as the map constructor, so the description is built before decoding
      // starts.
      this( AbstractDsElement.dsElementInitializerObject );  // this call can use a initializing static dsElementInitializer
      // Allocation and default seeding must come before decode, which writes into these arrays;
      // reversing the two calls would leave decode without arrays to fill.
      initArrays();
      // Reads the element's feature values from the buffer into the arrays; a failure surfaces as
      // the declared QuickletException.
      decode( buffer );
   }

   /**
    * Creates a new PanelFv0922Elem with all its properties set to default values.
    * <br>The result will not be initialized.
    */
   public PanelFv0922Elem()
      throws QuickletException {
      // Same delegation as the other public constructors, but without any data source.
      this( AbstractDsElement.dsElementInitializerObject );  // this call can use a initializing static dsElementInitializer
      // Only allocation and default seeding happen here, which is why the javadoc calls the result
      // not initialized. The address slot reads 1, and every other slot holds either a default set
      // in initDerivedPropertiesArrays along the parent chain or the Java zero value, false or
      // null.
      initArrays();
   }

   /**
    * Builds the merged description in three steps. First come the own descriptors: the address
    * property and 43 child groups. Next comes the list of 32 commands from CommandPoolImpl. Last,
    * the parent's property, reference and child-group lists are merged in before everything goes
    * to elementServices. It reads and writes only static state and is reached from the protected
    * constructor and from elementTypeDescription().
    */
   private static void createElementTypeDescription() {
      // Must equal the number of entries assigned into propertyList below; with 1, only index 0,
      // the address, is filled.
      final int OWN_PROPERTIES_COUNT = 1;
      // Sizes childGroupList. The 43 slots are filled as indices 0 to 42, and any slot left unset
      // would stay null and be carried into the merge.
      final int OWN_CHILD_GROUPS_COUNT = 43;
      // init number of own property to be overwritten
      final int[] overwrittenPropertyIndexList = new int[]{ 0 };

      // init ChildGroupIndexList
      final int[] overwrittenChildGroupIndexList = new int[]{ 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42 };

      // array for own properties
      PropertyDescription[] propertyList = new PropertyDescription[OWN_PROPERTIES_COUNT];

      // set the Address
      try {
         // init Address
         propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
              "address",
              ElementPropertyType.INT,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              0,
              58,
              int.class,
              AbstractDsElement.elementServices.getFeatureCodecInt(),
              null );
      }
      catch( RuntimeException e ) {
         // Builds an error text with the element name as its single parameter and the caught
         // exception attached. Only the address descriptor is created inside this try, so an
         // exception while creating a child-group descriptor leaves the method without passing
         // through this log.
         final String msg = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                               new String[]{ "PanelFv0922Elem" },
                                                               e );
         // Logs at ERROR with the class name as source and static() as the method label, before
         // the build is aborted.
         AbstractDsElement.log.logp( Level.ERROR,
                   "PanelFv0922Elem",
                   "static()",
                   msg );
         // Rethrowing stops the build before elementTypeDescription is assigned. The field stays
         // null, so the next constructor or elementTypeDescription() call runs the whole build
         // again.
         throw new RuntimeException( msg );
      }


      // This type adds no references. Keeping an empty array lets the concatenation below run
      // unchanged, so newReferenceList ends up holding exactly the parent's references.
      ReferenceDescription[] referenceList = new ReferenceDescription[]{ };

      // Each slot gets a descriptor built from the child element type name,
      // FeatureCategory.CONFIG, the cached DsElement class and the shared child-group codec. For
      // the three incident groups in slots 23 to 25, the ninth argument is 106, 107 and 108,
      // matching the childGroup_ index constants the accessors below use; the other slots carry
      // values from 2 to 105. Those three slots and powerSupply pass false as the seventh
      // argument, where every other slot passes true.
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[OWN_CHILD_GROUPS_COUNT];
      
      // ChildGroup area init
      childGroupList[0] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "area", 
                     FeatureCategory.CONFIG, 
                     "AreaElem", 
                     true, 
                     1, 
                     4, 
                     true, 
                     2, 
                     166, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup areaOther init
      childGroupList[1] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "areaOther", 
                     FeatureCategory.CONFIG, 
                     "AreaOtherElem", 
                     true, 
                     1, 
                     1, 
                     true, 
                     3, 
                     167, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup configCerloop init
      childGroupList[2] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "configCerloop", 
                     FeatureCategory.CONFIG, 
                     "ConfigCerloopElem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     12, 
                     168, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup configCoresFrx init
      childGroupList[3] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "configCoresFrx", 
                     FeatureCategory.CONFIG, 
                     "ConfigCoreFrxElem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     13, 
                     169, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup configExtinguishing init
      childGroupList[4] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "configExtinguishing", 
                     FeatureCategory.CONFIG, 
                     "ConfigExtinguishingElem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     14, 
                     170, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup configFats init
      childGroupList[5] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "configFats", 
                     FeatureCategory.CONFIG, 
                     "ConfigFatElem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     15, 
                     171, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup configFbf init
      childGroupList[6] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "configFbf", 
                     FeatureCategory.CONFIG, 
                     "ConfigFbfElem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     16, 
                     172, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup configFbfAt init
      childGroupList[7] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "configFbfAt", 
                     FeatureCategory.CONFIG, 
                     "ConfigFbfAtElem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     17, 
                     173, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup configFsd init
      childGroupList[8] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "configFsd", 
                     FeatureCategory.CONFIG, 
                     "ConfigFsdElem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     20, 
                     174, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup configFsdAdapter init
      childGroupList[9] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "configFsdAdapter", 
                     FeatureCategory.CONFIG, 
                     "ConfigFsdAdapterElem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     21, 
                     175, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup configGroupEvac init
      childGroupList[10] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "configGroupEvac", 
                     FeatureCategory.CONFIG, 
                     "ConfigGroupEvacElem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     25, 
                     176, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup configPager init
      childGroupList[11] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "configPager", 
                     FeatureCategory.CONFIG, 
                     "ConfigPagerElem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     28, 
                     177, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup configProtectionTerminal init
      childGroupList[12] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "configProtectionTerminal", 
                     FeatureCategory.CONFIG, 
                     "ConfigProtectionTerminalElem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     30, 
                     178, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup configStt init
      childGroupList[13] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "configStt", 
                     FeatureCategory.CONFIG, 
                     "ConfigSttElem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     33, 
                     179, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup configUgas init
      childGroupList[14] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "configUgas", 
                     FeatureCategory.CONFIG, 
                     "ConfigUgaElem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     36, 
                     180, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup configVoice init
      childGroupList[15] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "configVoice", 
                     FeatureCategory.CONFIG, 
                     "ConfigVoiceElem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     37, 
                     181, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup controlGroupAlarm init
      childGroupList[16] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "controlGroupAlarm", 
                     FeatureCategory.CONFIG, 
                     "ControlGroupAlarmElem", 
                     true, 
                     0, 
                     1, 
                     true, 
                     38, 
                     182, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup controlGroupExtinguishing init
      childGroupList[17] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "controlGroupExtinguishing", 
                     FeatureCategory.CONFIG, 
                     "ControlGroupExtinguishingElem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     40, 
                     183, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup controlGroupsEvac init
      childGroupList[18] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "controlGroupsEvac", 
                     FeatureCategory.CONFIG, 
                     "ControlGroupEvacElem", 
                     true, 
                     0, 
                     50, 
                     true, 
                     42, 
                     184, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup controlGroupsFire init
      childGroupList[19] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "controlGroupsFire", 
                     FeatureCategory.CONFIG, 
                     "ControlGroupFireElem", 
                     true, 
                     0, 
                     50, 
                     true, 
                     43, 
                     185, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup controlGroupsHvac init
      childGroupList[20] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "controlGroupsHvac", 
                     FeatureCategory.CONFIG, 
                     "ControlGroupHvacElem", 
                     true, 
                     0, 
                     50, 
                     true, 
                     44, 
                     186, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup controlGroupsOeo init
      childGroupList[21] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "controlGroupsOeo", 
                     FeatureCategory.CONFIG, 
                     "ControlGroupOeoElem", 
                     true, 
                     0, 
                     50, 
                     true, 
                     46, 
                     187, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup controlGroupsProtection init
      childGroupList[22] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "controlGroupsProtection", 
                     FeatureCategory.CONFIG, 
                     "ControlGroupProtectionElem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     47, 
                     188, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup incidentAutomaticDetectorTestInProgressLocal init
      childGroupList[23] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "incidentAutomaticDetectorTestInProgressLocal", 
                     FeatureCategory.CONFIG, 
                     "IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem", 
                     true, 
                     1, 
                     1, 
                     false, 
                     106, 
                     189, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup incidentAutomaticDetectorTestInProgressRecurring init
      childGroupList[24] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "incidentAutomaticDetectorTestInProgressRecurring", 
                     FeatureCategory.CONFIG, 
                     "IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem", 
                     true, 
                     1, 
                     1, 
                     false, 
                     107, 
                     190, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup incidentAutomaticDetectorTestInProgressRemote init
      childGroupList[25] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "incidentAutomaticDetectorTestInProgressRemote", 
                     FeatureCategory.CONFIG, 
                     "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem", 
                     true, 
                     1, 
                     1, 
                     false, 
                     108, 
                     191, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup moduleComfortDisplay init
      childGroupList[26] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "moduleComfortDisplay", 
                     FeatureCategory.CONFIG, 
                     "ModuleComfortDisplayElem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     70, 
                     192, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup moduleCPU init
      childGroupList[27] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "moduleCPU", 
                     FeatureCategory.CONFIG, 
                     "ModuleCPUElem", 
                     true, 
                     1, 
                     1, 
                     true, 
                     71, 
                     193, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup moduleFbaCh init
      childGroupList[28] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "moduleFbaCh", 
                     FeatureCategory.CONFIG, 
                     "ModuleFbaChElem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     76, 
                     194, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup moduleIoControl init
      childGroupList[29] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "moduleIoControl", 
                     FeatureCategory.CONFIG, 
                     "ModuleInputOutputControlElem", 
                     true, 
                     1, 
                     1, 
                     true, 
                     77, 
                     195, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup modulePeriphery init
      childGroupList[30] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "modulePeriphery", 
                     FeatureCategory.CONFIG, 
                     "ModulePeripheryElem", 
                     true, 
                     1, 
                     1, 
                     true, 
                     79, 
                     196, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup moduleReleasing init
      childGroupList[31] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "moduleReleasing", 
                     FeatureCategory.CONFIG, 
                     "ModuleReleasingElem", 
                     true, 
                     0, 
                     1, 
                     true, 
                     80, 
                     197, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup moduleRingSwitch init
      childGroupList[32] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "moduleRingSwitch", 
                     FeatureCategory.CONFIG, 
                     "ModuleRingSwitchBaseElem", 
                     true, 
                     0, 
                     1, 
                     true, 
                     81, 
                     198, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup modulesCardCage init
      childGroupList[33] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "modulesCardCage", 
                     FeatureCategory.CONFIG, 
                     "ModuleCardCageElem", 
                     true, 
                     0, 
                     1, 
                     true, 
                     82, 
                     199, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup moduleTerminalGb init
      childGroupList[34] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "moduleTerminalGb", 
                     FeatureCategory.CONFIG, 
                     "ModuleTerminalFto2021Elem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     86, 
                     200, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup moduleVdsInputOutput init
      childGroupList[35] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "moduleVdsInputOutput", 
                     FeatureCategory.CONFIG, 
                     "ModuleVdsInputOutputElem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     87, 
                     201, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup moduleVoiceCPU init
      childGroupList[36] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "moduleVoiceCPU", 
                     FeatureCategory.CONFIG, 
                     "ModuleVoiceCPUElem", 
                     true, 
                     1, 
                     1, 
                     true, 
                     88, 
                     202, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup moduleVoIP init
      childGroupList[37] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "moduleVoIP", 
                     FeatureCategory.CONFIG, 
                     "ModuleVoIPElem", 
                     true, 
                     0, 
                     1, 
                     true, 
                     90, 
                     203, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup networkLegacy init
      childGroupList[38] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "networkLegacy", 
                     FeatureCategory.CONFIG, 
                     "NetworkLegacyElem", 
                     true, 
                     0, 
                     0, 
                     true, 
                     93, 
                     204, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup pmi init
      childGroupList[39] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "pmi", 
                     FeatureCategory.CONFIG, 
                     "ConfigPmiElem", 
                     true, 
                     1, 
                     1, 
                     true, 
                     95, 
                     205, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup powerSupply init
      childGroupList[40] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "powerSupply", 
                     FeatureCategory.CONFIG, 
                     "ModulePowerSupplyElem", 
                     true, 
                     1, 
                     1, 
                     false, 
                     96, 
                     206, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup tool init
      childGroupList[41] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "tool", 
                     FeatureCategory.CONFIG, 
                     "ConfigToolElem", 
                     true, 
                     1, 
                     1, 
                     true, 
                     103, 
                     207, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
// ChildGroup visualizer init
      childGroupList[42] 
                     = AbstractDsElement.elementServices.createChildGroupDescription(
                     "visualizer", 
                     FeatureCategory.CONFIG, 
                     "ConfigVisualizerElem", 
                     true, 
                     1, 
                     1, 
                     true, 
                     105, 
                     208, 
                     dsElementClass  == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                     AbstractDsElement.elementServices.getFeatureCodecChildGroup());

      // Here are the Commands
        CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqAcknAndResetTree, 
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
                                                              CommandPoolImpl.rqUpdateIncompatibleFirmware,};

        // Parent property descriptors come from PanelElem's static accessor. The address
        // descriptor in propertyList is merged with them using the index list {0}.
        PropertyDescription[] fatherProperties = PanelElem.elementTypeDescription().getPropertyList();
        // The target size is parent count plus own count minus overwritten count. With one own
        // property and one overwritten index, a parent with n properties yields exactly n entries,
        // so the address takes an existing place instead of adding one.
        final List newPropertys = AbstractDsElement.copyFeatureList( fatherProperties,
                                                             propertyList,
                                                             overwrittenPropertyIndexList,
                                                             ( fatherProperties.length + propertyList.length ) - overwrittenPropertyIndexList.length );

        // toArray gets an array of exactly the computed length. When the list holds that many
        // entries, that same array is filled and returned, and the cast succeeds because its
        // runtime type is PropertyDescription[]. If the list were shorter, the slot after its last
        // element would be set to null.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[ ( fatherProperties.length + propertyList.length ) - overwrittenPropertyIndexList.length ]);

        // References are joined by plain concatenation rather than copyFeatureList, because there
        // is no override list for them.
        ReferenceDescription[] fatherReferences = PanelElem.elementTypeDescription().getReferenceList();

        // Length is parent plus own; with the empty own list this equals the parent count.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

        // Parent references keep positions 0 to n-1, so any index the parent uses for them stays
        // valid here.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // Appends own references after the parent's; with referenceList empty this copies zero
        // elements.
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Child groups are fetched through a third call to PanelElem.elementTypeDescription(), so
        // the parent description has to be available for this build to complete.
        ChildGroupDescription[] fatherChildGroups = PanelElem.elementTypeDescription().getChildGroupList();
        // The index list names 40 of the 43 own slots and leaves out 23, 24 and 25, the three
        // incident groups. The size is therefore parent count plus 43 minus 40, that is parent
        // plus 3. A parent with 106 child groups gives 109, which equals CHILD_GROUPS_COUNT and
        // leaves room for indices 106 to 108.
        final List newChildGroups = AbstractDsElement.copyFeatureList( fatherChildGroups,
                                                                       childGroupList,
                                                                       overwrittenChildGroupIndexList,
                                                                       ( fatherChildGroups.length + childGroupList.length ) - overwrittenChildGroupIndexList.length );

        // Same exact-size toArray pattern as for properties; this merged list is the child-group
        // list handed to createElementTypeDescription below.
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[ ( fatherChildGroups.length + childGroupList.length ) - overwrittenChildGroupIndexList.length ]);

        // Assigned only after every earlier step has succeeded. The 32 commands, Discipline.FIRE,
        // ElementCategory.PANEL and the type name are fixed here once for all instances. The
        // trailing comma in the command array initializer is legal Java and adds no element.
        elementTypeDescription =
         AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                       newReferenceList,
                                                       newChildGroupList,
                                                       commandInfos,
                                                       Discipline.FIRE,
                                                       ElementCategory.PANEL,
                                                       "PanelFv0922Elem",
                                                       false,
                                                       212);

   }

   // allocate the feature arrays
   private void initArrays() {
      // init arrays
      featureArray.intProperties 		= new int[INT_PROPERTIES_COUNT];
      // Each size comes from a count constant and must cover every index written, for example int
      // slot 0, which initDerivedPropertiesArrays sets. Getters and setters index straight into
      // these arrays, so an index past the constant would throw ArrayIndexOutOfBoundsException.
      featureArray.longProperties 		= new long[LONG_PROPERTIES_COUNT];
      // Boolean slots start false until defaults or loaded data replace them.
      featureArray.booleanProperties 	= new boolean[BOOLEAN_PROPERTIES_COUNT];
      // Object slots start null until defaults or loaded data replace them.
      featureArray.objectProperties 	= new Object[OBJECT_PROPERTIES_COUNT];

      // init ChildGroup values and references
      featureArray.childGroupList 	= createList( CHILD_GROUPS_COUNT );

      // The reference container is sized 1 by REFERENCES_COUNT. Like the child-group container
      // created with 109 slots just above, it is addressed by position, which is how the typed
      // accessors below reach slots 106 to 108.
      featureArray.referenceList		= createList( REFERENCES_COUNT );

      // init each class -> important!
      initDerivedPropertiesArrays();
      
   }

   /**
    * Parent defaults are applied first, then this type writes 1 into int slot 0 as the address
    * default. Calling super afterwards would let any parent default written to that slot replace
    * the address default.
    */
   protected void initDerivedPropertiesArrays() {
      // init parent properties
      super.initDerivedPropertiesArrays();
      // default value of the address
      featureArray.intProperties[0] = 1;
   }
   /**
    * Returns the #ElementTypeDescription which describes this object.
    *
    * @return the #ElementTypeDescription which describes this object.
    */
   public ElementTypeDescription getElementTypeDescription()
   {
      // Needs no null check: every existing instance went through the protected constructor, which
      // either built this field or failed with an exception.
      return elementTypeDescription;
   }

	/**
	 * Static entry point that gives the description without an instance, the same pattern this
	 * class uses when it calls PanelElem.elementTypeDescription() during its own build.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		 // Same lazy check as the protected constructor; both routes fill the one static field.
		 if( elementTypeDescription == null ) {
			 createElementTypeDescription();
		 }
		 // Non-null here unless createElementTypeDescription threw, in which case the exception
		 // propagates instead of returning.
		 return elementTypeDescription;
	}
   
   /**
    * Hands out a fresh copy on each call, so callers can change the result without altering the
    * class-wide list.
    */
   public String[] getSuperElements() {
       String[] arrayToReturn = new String[superElements.length];
       // Copies all 20 names in order, so index 0 of the result is always this type's own name.
       System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
       return arrayToReturn;
   }

	/*
	 * Management of childGroup: incidentAutomaticDetectorTestInProgressLocal
	 */

	/**
	 * Returns the single child of the childGroup: incidentAutomaticDetectorTestInProgressLocal
	 */
	public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem getIncidentAutomaticDetectorTestInProgressLocal()
	{
		// getSingle reads slot 106 of this instance's child-group container, and the result is
		// cast to the concrete incident element type. A stored child of another type would make
		// this cast throw ClassCastException.
		return (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem)featureArray.childGroupList.getSingle( childGroup_incidentAutomaticDetectorTestInProgressLocal );
	}

	/**
	 * Adds the given child to the childGroup: incidentAutomaticDetectorTestInProgressLocal
	 */
	public int addToIncidentAutomaticDetectorTestInProgressLocal( IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child )
	   throws
	      ClassCastException,
	      IllegalArgumentException,
	      NotInConfigurationModeException
	{
		// Fetches the descriptor at index 106 through the static accessor and lets addChild apply
		// it to this instance. The declared exceptions, including NotInConfigurationModeException,
		// come from that call path, and the int result is whatever addChild returns.
		return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentAutomaticDetectorTestInProgressLocal ) );
	}

	/**
	 * Removes the given child from the childGroup: incidentAutomaticDetectorTestInProgressLocal
	 */
	public int removeFromIncidentAutomaticDetectorTestInProgressLocal( IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child )
	   throws
	      ClassCastException,
	      IllegalArgumentException,
	      NotInConfigurationModeException
	{
		// Counterpart of the add method for slot 106: the same descriptor lookup is passed to
		// removeChild, and its int result is returned unchanged.
		return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentAutomaticDetectorTestInProgressLocal ) );
	}

	/*
	 * Management of childGroup: incidentAutomaticDetectorTestInProgressRecurring
	 */

	/**
	 * Returns the single child of the childGroup: incidentAutomaticDetectorTestInProgressRecurring
	 */
	public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem getIncidentAutomaticDetectorTestInProgressRecurring()
	{
		// Reads slot 107 of the instance container and casts the single child to the recurring
		// incident element type; a child of another type would make the cast fail.
		return (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem)featureArray.childGroupList.getSingle( childGroup_incidentAutomaticDetectorTestInProgressRecurring );
	}

	/**
	 * Adds the given child to the childGroup: incidentAutomaticDetectorTestInProgressRecurring
	 */
	public int addToIncidentAutomaticDetectorTestInProgressRecurring( IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child )
	   throws
	      ClassCastException,
	      IllegalArgumentException,
	      NotInConfigurationModeException
	{
		// Adds through the descriptor at index 107 of the shared description; the typed parameter
		// keeps callers of this method from passing another element type.
		return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentAutomaticDetectorTestInProgressRecurring ) );
	}

	/**
	 * Removes the given child from the childGroup: incidentAutomaticDetectorTestInProgressRecurring
	 */
	public int removeFromIncidentAutomaticDetectorTestInProgressRecurring( IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child )
	   throws
	      ClassCastException,
	      IllegalArgumentException,
	      NotInConfigurationModeException
	{
		// Removes through the same descriptor at index 107 that the add method uses, so add and
		// remove always act on one group.
		return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentAutomaticDetectorTestInProgressRecurring ) );
	}

	/*
	 * Management of childGroup: incidentAutomaticDetectorTestInProgressRemote
	 */

	/**
	 * Returns the single child of the childGroup: incidentAutomaticDetectorTestInProgressRemote
	 */
	public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem getIncidentAutomaticDetectorTestInProgressRemote()
	{
		// Reads slot 108, the last index in the 109-slot container, and casts it to the remote
		// incident element type.
		return (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem)featureArray.childGroupList.getSingle( childGroup_incidentAutomaticDetectorTestInProgressRemote );
	}

	/**
	 * Adds the given child to the childGroup: incidentAutomaticDetectorTestInProgressRemote
	 */
	public int addToIncidentAutomaticDetectorTestInProgressRemote( IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child )
	   throws
	      ClassCastException,
	      IllegalArgumentException,
	      NotInConfigurationModeException
	{
		// Adds through the descriptor at index 108; the declared exceptions come from addChild and
		// the descriptor lookup behind it.
		return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentAutomaticDetectorTestInProgressRemote ) );
	}

	/**
	 * Removes the given child from the childGroup: incidentAutomaticDetectorTestInProgressRemote
	 */
	public int removeFromIncidentAutomaticDetectorTestInProgressRemote( IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child )
	   throws
	      ClassCastException,
	      IllegalArgumentException,
	      NotInConfigurationModeException
	{
		// Removes through the descriptor at index 108 and returns removeChild's int result
		// unchanged.
		return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentAutomaticDetectorTestInProgressRemote ) );
	}

	/**
	 * Turns a class name into a Class object inside an expression, as in the child-group argument
	 * lists, where a checked exception could not be caught in place.
	 */
	static Class loadClass(String className) {
      try {
         // Class.forName loads and initializes the named class with the class loader of this
         // class.
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // A missing class becomes an unchecked NoClassDefFoundError carrying the same message,
         // which aborts the description build at the descriptor being created.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

	/**
	 * Gathers the command constant interfaces of the parent and of the four implemented interfaces
	 * under one name. The empty body adds no commands of its own.
	 */
	public static interface Commands extends AutomaticDetectorTestInterface.Commands,
	                                         FireVoiceNodeInterface.Commands,
	                                         PanelElem.Commands,
	                                         TroubleAlarmDependencySourceInterface.Commands,
	                                         VoiceSwitchTargetInterface.Commands
	{
	}

}  // PanelFv0922Elem
