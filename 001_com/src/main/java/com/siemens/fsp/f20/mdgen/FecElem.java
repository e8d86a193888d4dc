/*
 * Defines one fire-discipline element type and keeps each instance's values in the inherited
 * featureArray slots named by the index constants. A shared ElementTypeDescription lists eighteen
 * properties and thirteen child groups, appended to the description taken from FC20Element, and it
 * is built lazily the first time an instance is made or elementTypeDescription() is called. Every
 * public constructor runs the protected constructor first, then allocates the arrays and writes
 * defaults, and only then loads values from a map or a decode buffer. Getters read a slot
 * directly, while setters lock the element, write only changed values and notify element watches.
 * Child-group accessors pass the matching child-group description from the shared description to
 * the inherited addChild and removeChild.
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

/**
 * Abstract element type whose property slots, child-group slots and type description sit on top of
 * FC20Element; the index constants below must stay in step with the slot numbers passed to the
 * descriptor calls in createElementTypeDescription.
 */
public abstract class FecElem extends FC20Element implements BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {

  /**
   * Sizes featureArray.intProperties to ten entries; this class names slots 3 to 9, and
   * initDerivedPropertiesArrays also writes slot 0, the slot the "address" descriptor points at.
   */
  private static final int INT_PROPERTIES_COUNT          =10;
  /**
   * Slot 3 is also the single entry of the overwritten-index list handed to copyFeatureList when
   * the property lists are merged.
   */
  protected static final int INT_eventState             = 3;
  protected static final int INT_modeValue             = 4;
  protected static final int INT_operationExpected               = 5;
  protected static final int INT_presentValue             = 6;
  protected static final int INT_reliability             = 7;
  protected static final int INT_silenced                   = 8;
  protected static final int INT_trackingValue             = 9;

  /**
   * Sizes longProperties to four entries; only slots 1 to 3 are named here, one per event
   * timestamp.
   */
  private static final int LONG_PROPERTIES_COUNT         = 4;
  protected static final int LONG_eventTimeStamp1ToOffNormal        = 1;
  protected static final int LONG_eventTimeStamp2ToFault                = 2;
  protected static final int LONG_eventTimeStamp3ToNormal               = 3;

  /**
   * Sizes booleanProperties to three entries, and the three named slots 0 to 2 fill the whole
   * array.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT      = 3;
  protected static final int BOOLEAN_maintenanceRequiredFlag    = 0;
  protected static final int BOOLEAN_statusFlag1InAlarm             = 1;
  protected static final int BOOLEAN_statusFlag2Fault               = 2;

  /**
   * Sizes objectProperties to ten entries; slots 6 to 9 are named here, three acknowledgement
   * enums and the object-name string.
   */
  private static final int OBJECT_PROPERTIES_COUNT       =10;
  protected static final int OBJECT_ackedTransition1ToOffNormal    = 6;
  protected static final int OBJECT_ackedTransition2ToFault    = 7;
  protected static final int OBJECT_ackedTransition3ToNormal    = 8;
  protected static final int OBJECT_bacnetObjectName            = 9;

  /**
   * Sizes the child-group list to fifteen entries; the named slots run from 2 to 14, and slots 0
   * and 1 are not referenced anywhere in this class.
   */
  private static final int CHILD_GROUPS_COUNT           =15;
  protected static final int childGroup_incidentFecActiveConfirmed             = 2;
  protected static final int childGroup_incidentFecActiveOther             = 3;
  protected static final int childGroup_incidentFecActiveUnconfirmed             = 4;
  protected static final int childGroup_incidentFecActiveUnexpected             = 5;
  protected static final int childGroup_incidentFecAlarm             = 6;
  protected static final int childGroup_incidentFecFault             = 7;
  protected static final int childGroup_incidentFecFaultSystem             = 8;
  protected static final int childGroup_incidentFecInfo             = 9;
  protected static final int childGroup_incidentFecIsol             = 10;
  protected static final int childGroup_incidentFecPrealarm             = 11;
  protected static final int childGroup_incidentFecTechnical             = 12;
   protected static final int childGroup_incidentFecTestActivation        = 13;
   protected static final int childGroup_incidentFecTestMode              = 14;


   /**
    * Names of this type and of every type it derives from, with this type's own name first;
    * getSuperElements hands out copies so the shared array is never exposed.
    */
   private static final String[] superElements = {
         "FecElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
         "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
         "EposElement", "FC20Element", "ReferenceableInterface"
   };

   /**
    * One description shared by all instances; it stays null until createElementTypeDescription
    * completes and assigns it as its last step.
    */
   private static ElementTypeDescription   elementTypeDescription = null;
  
   //classes used in elementServices.createXXXDescription -calls, loaded lazily
	  static Class ackedTransitionEnumClass;
	  static Class stringClass;
	  static Class dsElementClass;

      /**
       * Every other constructor chains here, so the shared description is built before any
       * instance arrays are allocated; only the first construction, while the field is still null,
       * pays the build cost.
       */
      protected FecElem(DsElementInitializerObject dsElementInitializerObject) {
         super(dsElementInitializerObject);
         // A build that threw earlier left the field null, so the next construction tries the
         // build again.
         if (elementTypeDescription == null){
            createElementTypeDescription();
         }
      }


      /**
       * The map is passed to the inherited setFields after the arrays exist, so values read from
       * it land on top of the defaults written by initArrays.
       */
      public FecElem(Map propertiesAndReferences) throws QuickletException {
         // The argument of an explicit this(...) call cannot refer to instance fields, so
         // dsElementInitializerObject here is a static member reachable from this class.
         this(dsElementInitializerObject);
         // Must run before setFields; without it the feature arrays would not yet have this
         // class's sizes and defaults.
         initArrays();
         setFields(propertiesAndReferences);
      }


      /**
       * Builds an element from encoded data: arrays and defaults come first, then the inherited
       * decode reads the buffer into them.
       */
      public FecElem(DecodeData buffer) throws QuickletException {
         this(dsElementInitializerObject);
         initArrays();
         // Any slot the decoder does not write keeps the default set by initArrays.
         decode(buffer);
      }


      /**
       * Yields an element holding only the default values from initDerivedPropertiesArrays and an
       * empty child-group list sized by CHILD_GROUPS_COUNT.
       */
      public FecElem() throws QuickletException {
         this(dsElementInitializerObject);
         initArrays();
      }

   /**
    * Builds this type's own property and child-group descriptors, merges each list with the one
    * from FC20Element and stores the combined result in the static field; only property-descriptor
    * failures are caught and logged, and child-group or merge failures propagate unlogged.
    */
   private static void createElementTypeDescription(){
   	// Holds INT_eventState, value 3; the merge subtracts one entry per element here, so this
   	// class's eventState descriptor shares a place with one inherited entry instead of adding a
   	// new one.
   	int[]                           overwrittenPropertyIndexList    = {INT_eventState};
      // Eighteen descriptors, filled in alphabetical order of property name; the size must match
      // the number of assignments below or the merged list holds a null.
      PropertyDescription[]          propertyList                    = new PropertyDescription[18];
      ReferenceDescription[]         referenceList                   = new ReferenceDescription[0];
      // Thirteen child-group descriptors, one for each childGroup constant from 2 to 14.
      ChildGroupDescription[]        childGroupList                  = new ChildGroupDescription[13];

      try{
         // In each property call the tenth argument is the slot inside the typed array (here 6,
         // equal to OBJECT_ackedTransition1ToOffNormal) and the eleventh runs 9 to 26 across the
         // eighteen calls; the last argument is ACKED, the same value initDerivedPropertiesArrays
         // writes into that slot.
         propertyList[0]  = elementServices.createPropertyDescription("ackedTransition1ToOffNormal",  ElementPropertyType.ENUM,  FeatureCategory.PROCESS, false, true,  1, 1, false,  6,  9, 
 	                                                          ackedTransitionEnumClass !=null? ackedTransitionEnumClass : (ackedTransitionEnumClass = 
 	                                                          		 loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
 	                                                          elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
         // By this call ackedTransitionEnumClass is already set by the first call, so the ternary
         // returns the cached class without loading it again; the slot argument 7 matches
         // OBJECT_ackedTransition2ToFault.
         propertyList[1]  = elementServices.createPropertyDescription("ackedTransition2ToFault",  ElementPropertyType.ENUM,  FeatureCategory.PROCESS, false, true,  1, 1, false,  7, 10, 
                                                               ackedTransitionEnumClass !=null? ackedTransitionEnumClass : (ackedTransitionEnumClass = 
                                                                       loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
                                                               elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
         // Slot argument 8 matches OBJECT_ackedTransition3ToNormal, with ACKED again as its
         // default argument.
         propertyList[2]  = elementServices.createPropertyDescription("ackedTransition3ToNormal",  ElementPropertyType.ENUM,  FeatureCategory.PROCESS, false, true,  1, 1, false,  8, 11, 
                                                               ackedTransitionEnumClass !=null? ackedTransitionEnumClass : (ackedTransitionEnumClass = 
                                                                       loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
                                                               elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
         // "address" is the one CONFIG-category int property here, and its slot argument 0 is the
         // int slot that initDerivedPropertiesArrays sets to 1 in its last statement.
         propertyList[3]  = elementServices.createPropertyDescription("address",  ElementPropertyType.INT,  FeatureCategory.CONFIG, false, true,  1, 1, false,  0, 12, 
                                                                int.class,       elementServices.getFeatureCodecInt(), null);
         // The only descriptor here whose fifth argument is false; its slot argument 9 matches
         // OBJECT_bacnetObjectName, its default argument is an empty string, and String is
         // obtained by name through loadClass and cached in stringClass.
         propertyList[4]  = elementServices.createPropertyDescription("bacnetObjectName",  ElementPropertyType.STRING,  FeatureCategory.CONFIG, false, false,  1, 1, false,  9, 13, 
                                                               stringClass !=null? stringClass : (stringClass = 
                                                                       loadClass("java.lang.String")),
                                                               elementServices.getFeatureCodecString(), "");
         // Slot argument 3 matches INT_eventState, the index also listed in
         // overwrittenPropertyIndexList.
         propertyList[5]  = elementServices.createPropertyDescription("eventState",  ElementPropertyType.INT,  FeatureCategory.PROCESS, false, true,  1, 1, false,  3, 14, 
                                                               int.class,       elementServices.getFeatureCodecInt(), null);
         // The three DATETIME descriptors use long.class and slot arguments 1, 2 and 3, matching
         // the LONG_ constants, and pass null as their default argument.
         propertyList[6]  = elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal",  ElementPropertyType.DATETIME,  FeatureCategory.PROCESS, false, true,  1, 1, false,  1, 15, 
                                                               long.class,       elementServices.getFeatureCodecDateTime(), null);
         propertyList[7]  = elementServices.createPropertyDescription("eventTimeStamp2ToFault",  ElementPropertyType.DATETIME,  FeatureCategory.PROCESS, false, true,  1, 1, false,  2, 16, 
                                                               long.class,       elementServices.getFeatureCodecDateTime(), null);
         propertyList[8]  = elementServices.createPropertyDescription("eventTimeStamp3ToNormal",  ElementPropertyType.DATETIME,  FeatureCategory.PROCESS, false, true,  1, 1, false,  3, 17, 
                                                               long.class,       elementServices.getFeatureCodecDateTime(), null);
         // The three BOOLEAN descriptors use slot arguments 0, 1 and 2, matching the BOOLEAN_
         // constants.
         propertyList[9]  = elementServices.createPropertyDescription("maintenanceRequiredFlag",  ElementPropertyType.BOOLEAN,  FeatureCategory.PROCESS, false, true,  1, 1, false,  0, 18, 
                                                               boolean.class,       elementServices.getFeatureCodecBoolean(), null);
         // The int descriptors from modeValue to trackingValue use slot arguments 4 to 9, matching
         // the INT_ constants in order; adding a property means adding a constant, a slot within
         // the count and a descriptor with that slot.
         propertyList[10]  = elementServices.createPropertyDescription("modeValue",  ElementPropertyType.INT,  FeatureCategory.PROCESS, false, true,  1, 1, false,  4, 19, 
                                                                int.class,       elementServices.getFeatureCodecInt(), null);
         propertyList[11]  = elementServices.createPropertyDescription("operationExpected",  ElementPropertyType.INT,  FeatureCategory.PROCESS, false, true,  1, 1, false,  5, 20, 
                                                                int.class,       elementServices.getFeatureCodecInt(), null);
         propertyList[12]  = elementServices.createPropertyDescription("presentValue",  ElementPropertyType.INT,  FeatureCategory.PROCESS, false, true,  1, 1, false,  6, 21, 
                                                                int.class,       elementServices.getFeatureCodecInt(), null);
         propertyList[13]  = elementServices.createPropertyDescription("reliability",  ElementPropertyType.INT,  FeatureCategory.PROCESS, false, true,  1, 1, false,  7, 22, 
                                                                int.class,       elementServices.getFeatureCodecInt(), null);
         propertyList[14]  = elementServices.createPropertyDescription("silenced",  ElementPropertyType.INT,  FeatureCategory.PROCESS, false, true,  1, 1, false,  8, 23, 
                                                                int.class,       elementServices.getFeatureCodecInt(), null);
         propertyList[15]  = elementServices.createPropertyDescription("statusFlag1InAlarm",  ElementPropertyType.BOOLEAN,  FeatureCategory.PROCESS, false, true,  1, 1, false,  1, 24, 
                                                                boolean.class,       elementServices.getFeatureCodecBoolean(), null);
         propertyList[16]  = elementServices.createPropertyDescription("statusFlag2Fault",  ElementPropertyType.BOOLEAN,  FeatureCategory.PROCESS, false, true,  1, 1, false,  2, 25, 
                                                                boolean.class,       elementServices.getFeatureCodecBoolean(), null);
         propertyList[17]  = elementServices.createPropertyDescription("trackingValue",  ElementPropertyType.INT,  FeatureCategory.PROCESS, false, true,  1, 1, false,  9, 26, 
                                                                int.class,       elementServices.getFeatureCodecInt(), null);
                                                                     
      } catch(RuntimeException e){
         // Builds the error text from the ERR_MSG_ELEM_STATIC_PROPERTYINIT template with the type
         // name as its only parameter and the caught exception.
         String s = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"FecElem"}, e);
         // Logged at ERROR before rethrowing, so the failure is recorded even if a caller swallows
         // the exception.
         log.logp(Level.ERROR, "FecElem", "static()", s.toString());
         // The rethrown exception carries only the formatted message, so the original exception
         // reaches the log text but is not attached as a cause.
         throw new RuntimeException(s);
      }

      // In each child-group call the eighth argument is the slot (2 here, equal to
      // childGroup_incidentFecActiveConfirmed) and the ninth runs 29 to 41; every group is
      // declared with DsElement as its element class, loaded once into dsElementClass.
      childGroupList[0]  = elementServices.createChildGroupDescription("incidentFecActiveConfirmed", FeatureCategory.CONFIG,  
    		  															"IncidentFecActiveConfirmedElem", true, 1, 1, false, 2, 29,  
    		  															dsElementClass !=null? dsElementClass : (dsElementClass = 
                                                                    		 loadClass("com.siemens.fsp.epos.ds.DsElement")), 
                                                                    		 elementServices.getFeatureCodecChildGroup());
      // Slot argument 3 matches childGroup_incidentFecActiveOther, and dsElementClass is already
      // cached by the previous call.
      childGroupList[1]  = elementServices.createChildGroupDescription("incidentFecActiveOther", FeatureCategory.CONFIG,
		  														"IncidentFecActiveOtherElem", true, 1, 1, false, 3, 30,  
		  														dsElementClass !=null? dsElementClass : (dsElementClass = 
                                                                		 loadClass("com.siemens.fsp.epos.ds.DsElement")), 
                                                                		 elementServices.getFeatureCodecChildGroup());
      // Slot argument 4 matches childGroup_incidentFecActiveUnconfirmed.
      childGroupList[2]  = elementServices.createChildGroupDescription("incidentFecActiveUnconfirmed", FeatureCategory.CONFIG,
																"IncidentFecActiveUnconfirmedElem", true, 1, 1, false, 4, 31,  
																dsElementClass !=null? dsElementClass : (dsElementClass = 
                                                                		 loadClass("com.siemens.fsp.epos.ds.DsElement")), 
                                                                		 elementServices.getFeatureCodecChildGroup());
      // Slot argument 5 matches childGroup_incidentFecActiveUnexpected.
      childGroupList[3]  = elementServices.createChildGroupDescription("incidentFecActiveUnexpected", FeatureCategory.CONFIG,
																"IncidentFecActiveUnexpectedElem", true, 1, 1, false, 5, 32,  
																dsElementClass !=null? dsElementClass : (dsElementClass = 
                                                                		 loadClass("com.siemens.fsp.epos.ds.DsElement")), 
                                                                		 elementServices.getFeatureCodecChildGroup());
      // Slot argument 6 matches childGroup_incidentFecAlarm.
      childGroupList[4]  = elementServices.createChildGroupDescription("incidentFecAlarm", FeatureCategory.CONFIG,
																"IncidentFecAlarmElem", true, 1, 1, false, 6, 33,  
																dsElementClass !=null? dsElementClass : (dsElementClass = 
                                                                		 loadClass("com.siemens.fsp.epos.ds.DsElement")), 
                                                                		 elementServices.getFeatureCodecChildGroup());
      // Slot argument 7 matches childGroup_incidentFecFault.
      childGroupList[5]  = elementServices.createChildGroupDescription("incidentFecFault", FeatureCategory.CONFIG,
																"IncidentFecFaultElem", true, 1, 1, false, 7, 34,  
																dsElementClass !=null? dsElementClass : (dsElementClass = 
                                                                		 loadClass("com.siemens.fsp.epos.ds.DsElement")), 
                                                                		 elementServices.getFeatureCodecChildGroup());
      // Slot argument 8 matches childGroup_incidentFecFaultSystem.
      childGroupList[6]  = elementServices.createChildGroupDescription("incidentFecFaultSystem", FeatureCategory.CONFIG,
																"IncidentFecFaultSystemElem", true, 1, 1, false, 8, 35,  
																dsElementClass !=null? dsElementClass : (dsElementClass = 
                                                                		 loadClass("com.siemens.fsp.epos.ds.DsElement")), 
                                                                		 elementServices.getFeatureCodecChildGroup());
      // Slot argument 9 matches childGroup_incidentFecInfo.
      childGroupList[7]  = elementServices.createChildGroupDescription("incidentFecInfo", FeatureCategory.CONFIG,
																"IncidentFecInfoElem", true, 1, 1, false, 9, 36,  
																dsElementClass !=null? dsElementClass : (dsElementClass = 
                                                                		 loadClass("com.siemens.fsp.epos.ds.DsElement")), 
                                                                		 elementServices.getFeatureCodecChildGroup());
      // Slot argument 10 matches childGroup_incidentFecIsol.
      childGroupList[8]  = elementServices.createChildGroupDescription("incidentFecIsol", FeatureCategory.CONFIG,
																"IncidentFecIsolElem", true, 1, 1, false, 10, 37,  
																dsElementClass !=null? dsElementClass : (dsElementClass = 
                                                                		 loadClass("com.siemens.fsp.epos.ds.DsElement")), 
                                                                		 elementServices.getFeatureCodecChildGroup());
      // Slot argument 11 matches childGroup_incidentFecPrealarm.
      childGroupList[9]  = elementServices.createChildGroupDescription("incidentFecPrealarm", FeatureCategory.CONFIG,
																"IncidentFecPrealarmElem", true, 1, 1, false, 11, 38,  
																dsElementClass !=null? dsElementClass : (dsElementClass = 
                                                                		 loadClass("com.siemens.fsp.epos.ds.DsElement")), 
                                                                		 elementServices.getFeatureCodecChildGroup());
      // Slot argument 12 matches childGroup_incidentFecTechnical.
      childGroupList[10]  = elementServices.createChildGroupDescription("incidentFecTechnical", FeatureCategory.CONFIG,
																 "IncidentFecTechnicalElem", true, 1, 1, false, 12, 39,  
																 dsElementClass !=null? dsElementClass : (dsElementClass = 
                                                                		 loadClass("com.siemens.fsp.epos.ds.DsElement")), 
                                                                		 elementServices.getFeatureCodecChildGroup());
      // Slot argument 13 matches childGroup_incidentFecTestActivation.
      childGroupList[11]  = elementServices.createChildGroupDescription("incidentFecTestActivation", FeatureCategory.CONFIG,
																 "IncidentFecTestActivationElem", true, 1, 1, false, 13, 40,  
																 dsElementClass !=null? dsElementClass : (dsElementClass = 
                                                                		 loadClass("com.siemens.fsp.epos.ds.DsElement")), 
                                                                		 elementServices.getFeatureCodecChildGroup());
      // Slot argument 14 matches childGroup_incidentFecTestMode, the last slot below
      // CHILD_GROUPS_COUNT of 15.
      childGroupList[12]  = elementServices.createChildGroupDescription("incidentFecTestMode", FeatureCategory.CONFIG,
																 "IncidentFecTestModeElem", true, 1, 1, false, 14, 41,  
																 dsElementClass !=null? dsElementClass : (dsElementClass = 
                                                                		 loadClass("com.siemens.fsp.epos.ds.DsElement")), 
                                                                		 elementServices.getFeatureCodecChildGroup());
      
      // The command list given to the new description has a single entry, the customer-text
      // request from CommandPoolImpl.
      CommandInfo     commandInfos[] = new CommandInfo[] {CommandPoolImpl.rqSetCustomerText};

      // Calling the parent's static accessor makes sure the FC20Element description exists before
      // its lists are read, so the parent is always built before this type.
      PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
      // Expected length is father plus own minus overwritten; for example a father list of 20
      // gives 20 + 18 - 1 = 37 entries.
      List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, 
                                              propertyList, overwrittenPropertyIndexList,
                                              (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
      // Converts the raw List into a typed array, presized with the same length formula used for
      // the merge.
      PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(
                          new PropertyDescription[(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length)]);

      // Inherited references come first and this type's references follow; referenceList is empty
      // here, so the result has the same entries as the father's list.
      ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      // First copy fills positions 0 to fatherReferences.length - 1; the second starts right
      // after, so the two ranges never overlap.
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);                                               

      // Child groups are concatenated, not merged: the father's groups keep their positions and
      // this type's thirteen follow, so a father with two groups would give fifteen in total.
      ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      // Copies the father's groups to the front; the next copy appends this type's groups starting
      // at fatherChildGroups.length.
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      // The static field is assigned only here, after every part is built, so an exception
      // anywhere above leaves it null; the trailing 43 follows the 29 to 41 used for the child
      // groups.
      elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                               newChildGroupList, commandInfos, Discipline.FIRE, 
                               ElementCategory.UNDEFINED, "FecElem", false, 43); 
   }


   /**
    * Allocates all feature arrays at the sizes declared above and fills them with defaults; the
    * three public constructors call it once, before any values are loaded.
    */
   private void initArrays() {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      // createList is inherited; the child-group list gets fifteen slots, enough for the highest
      // named slot, 14.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      // Runs after allocation because the defaults are written straight into the new arrays;
      // calling it earlier would index arrays that are not yet created.
      initDerivedPropertiesArrays();
   }


   /**
    * Protected and chained through super, so each level of the hierarchy writes its own defaults;
    * the parent runs first, so any slot written by both levels ends with this class's value.
    */
   protected void initDerivedPropertiesArrays() {
      // Must come before the assignments below so that this class's defaults are the last ones
      // written.
      super.initDerivedPropertiesArrays();
      // Set default value for Property : ackedTransition1ToOffNormal
      featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
      // Set default value for Property : ackedTransition2ToFault
      featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
      // Set default value for Property : ackedTransition3ToNormal
      featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
      // Set default value for Property : eventState
      featureArray.intProperties[INT_eventState] = 0;
      // Set default value for Property : eventTimeStamp1ToOffNormal
      featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
      // Set default value for Property : eventTimeStamp2ToFault
      featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
      // Set default value for Property : eventTimeStamp3ToNormal
      featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
      // Set default value for Property : maintenanceRequiredFlag
      featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
      // Set default value for Property : modeValue
      featureArray.intProperties[INT_modeValue] = 1;
      // Set default value for Property : operationExpected
      featureArray.intProperties[INT_operationExpected] = 0;
      // Set default value for Property : presentValue
      featureArray.intProperties[INT_presentValue] = 0;
      // Set default value for Property : reliability
      featureArray.intProperties[INT_reliability] = 0;
      // Set default value for Property : silenced
      featureArray.intProperties[INT_silenced] = 3;
      // Set default value for Property : statusFlag1InAlarm
      featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
      // Set default value for Property : statusFlag2Fault
      featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
      // Set default value for Property : trackingValue
      featureArray.intProperties[INT_trackingValue] = 0;
      // Set default value for the int property at index 0
      featureArray.intProperties[0] = 1;
   }


	/**
	 * Returns the {@link ElementTypeDescription}.
	 */
   public ElementTypeDescription getElementTypeDescription(){
      // Returns the static field without building it; the constructors build it first, so an
      // instance always sees it set.
      return elementTypeDescription;
   }


	/**
	 * Returns the {@link ElementTypeDescription}.
	 */
   public static ElementTypeDescription elementTypeDescription(){
   	// Static entry point that builds on demand, so callers and the add and remove methods can use
   	// it before any instance exists.
   	if (elementTypeDescription == null){
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }


	/**
	 * Returns the name of all base-elementtypes.
	 */
	public java.lang.String[] getSuperElements(){
		// A fresh array on each call keeps callers from changing the shared superElements
		// contents.
		String arrayToReturn[] = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}


/**
 * Getter Method for Property "ackedTransition1ToOffNormal".
 * <p>
 */
 public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal(){
    // Casts the stored Object; a fresh element holds ACKED here, written by
    // initDerivedPropertiesArrays.
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
 }
/**
 * Getter Method for Property "ackedTransition2ToFault".
 * <p>
 */
 public BACnetAckedTransitionEnum getAckedTransition2ToFault(){
    // Same cast on slot 7; the default is ACKED.
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
 }
/**
 * Getter Method for Property "ackedTransition3ToNormal".
 * <p>
 */
 public BACnetAckedTransitionEnum getAckedTransition3ToNormal(){
    // Same cast on slot 8; the default is ACKED.
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
 }
/**
 * Getter Method for Property "bacnetObjectName".
 * <p>
 */
 public String getBacnetObjectName(){
    // Slot 9 is not written by initDerivedPropertiesArrays here, so what a fresh element returns
    // depends on the parent's defaults and on the values loaded by setFields or decode.
    return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
 }
/**
 * Getter Method for Property "eventState".
 * <p>
 */
 public int getEventState(){
    // Reads int slot 3, which starts at 0.
    return featureArray.intProperties[INT_eventState];
 }
/**
 * Getter Method for Property "eventTimeStamp1ToOffNormal".
 * <p>
 */
 public long getEventTimeStamp1ToOffNormal(){
    // The three timestamp getters read long slots 1 to 3, each starting at 0.
    return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
 }
/**
 * Getter Method for Property "eventTimeStamp2ToFault".
 * <p>
 */
 public long getEventTimeStamp2ToFault(){
    return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
 }
/**
 * Getter Method for Property "eventTimeStamp3ToNormal".
 * <p>
 */
 public long getEventTimeStamp3ToNormal(){
    return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
 }
/**
 * Getter Method for Property "maintenanceRequiredFlag".
 * <p>
 */
 public boolean getMaintenanceRequiredFlag(){
    // Starts false, as do both status flags.
    return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
 }
/**
 * Getter Method for Property "modeValue".
 * <p>
 */
 public int getModeValue(){
    // Starts at 1, unlike the other int properties of this class, which start at 0, apart from
    // silenced.
    return featureArray.intProperties[INT_modeValue];
 }
/**
 * Getter Method for Property "operationExpected".
 * <p>
 */
 public int getOperationExpected(){
    // Starts at 0.
    return featureArray.intProperties[INT_operationExpected];
 }
/**
 * Getter Method for Property "presentValue".
 * <p>
 */
 public int getPresentValue(){
    // Starts at 0.
    return featureArray.intProperties[INT_presentValue];
 }
/**
 * Getter Method for Property "reliability".
 * <p>
 */
 public int getReliability(){
    // Starts at 0.
    return featureArray.intProperties[INT_reliability];
 }
/**
 * Getter Method for Property "silenced".
 * <p>
 */
 public int getSilenced(){
    // Starts at 3, the only default of 3 among these properties.
    return featureArray.intProperties[INT_silenced];
 }
/**
 * Getter Method for Property "statusFlag1InAlarm".
 * <p>
 */
 public boolean getStatusFlag1InAlarm(){
    // Reads boolean slot 1, which starts false.
    return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
 }
/**
 * Getter Method for Property "statusFlag2Fault".
 * <p>
 */
 public boolean getStatusFlag2Fault(){
    // Reads boolean slot 2, which starts false.
    return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
 }
/**
 * Getter Method for Property "trackingValue".
 * <p>
 */
 public int getTrackingValue(){
    // Reads int slot 9, which starts at 0.
    return featureArray.intProperties[INT_trackingValue];
 }
/**
 * Setter Method for Property "ackedTransition1ToOffNormal".
 * <p>
 */
 public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value){
 	// Every setter follows one pattern: lock the element, compare, write and notify only on
 	// change; correct is set to true in both branches, so the method returns true whenever it
 	// returns normally.
 	boolean correct  = false;
    // Locking on the element makes the compare and the write one step for other threads that also
    // lock it, and keeps the watch notification inside the same lock.
    synchronized(this) {
      // Compared with equals on the argument, so a null value throws NullPointerException before
      // anything is written.
      if (!(value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]))){
         featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
         correct = true;
         // Called only after the new value is stored, so watches see the changed slot; setting the
         // stored value again skips the notification.
         notifyElementWatches();
      } else {
         // An unchanged value still counts as success, so callers cannot tell from the result
         // whether anything was written.
         correct = true;
      }
   }
   return correct;
 }
/**
 * Setter Method for Property "ackedTransition2ToFault".
 * <p>
 */
 public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value){
 	boolean correct  = false;
    synchronized(this) {
      // Same pattern on object slot 7; setting ACKED on a fresh element finds it equal and sends
      // no notification.
      if (!(value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault]))){
         featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
         correct = true;
         notifyElementWatches();
      } else {
         correct = true;
      }
   }
   return correct;
 }
/**
 * Setter Method for Property "ackedTransition3ToNormal".
 * <p>
 */
 public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value){
 	boolean correct  = false;
    synchronized(this) {
      // Same pattern on object slot 8.
      if (!(value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]))){
         featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
         correct = true;
         notifyElementWatches();
      } else {
         correct = true;
      }
   }
   return correct;
 }
/**
 * Setter Method for Property "eventState".
 * <p>
 */
 public final boolean setEventState(int value){
 	boolean correct  = false;
    synchronized(this) {
      // Primitive comparison, so no null case exists; setEventState(0) on a fresh element changes
      // nothing and notifies no one.
      if (!(value == (featureArray.intProperties[INT_eventState]))){
         featureArray.intProperties[INT_eventState] = value;
         correct = true;
         notifyElementWatches();
      } else {
         correct = true;
      }
   }
   return correct;
 }
/**
 * Setter Method for Property "eventTimeStamp1ToOffNormal".
 * <p>
 */
 public final boolean setEventTimeStamp1ToOffNormal(long value){
 	boolean correct  = false;
    synchronized(this) {
      // Long comparison on slot 1; a timestamp equal to the stored one, such as 0 on a fresh
      // element, causes no notification.
      if (!(value == (featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]))){
         featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
         correct = true;
         notifyElementWatches();
      } else {
         correct = true;
      }
   }
   return correct;
 }
/**
 * Setter Method for Property "eventTimeStamp2ToFault".
 * <p>
 */
 public final boolean setEventTimeStamp2ToFault(long value){
 	boolean correct  = false;
    synchronized(this) {
      // Same pattern on long slot 2.
      if (!(value == (featureArray.longProperties[LONG_eventTimeStamp2ToFault]))){
         featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
         correct = true;
         notifyElementWatches();
      } else {
         correct = true;
      }
   }
   return correct;
 }
/**
 * Setter Method for Property "eventTimeStamp3ToNormal".
 * <p>
 */
 public final boolean setEventTimeStamp3ToNormal(long value){
 	boolean correct  = false;
    synchronized(this) {
      // Same pattern on long slot 3.
      if (!(value == (featureArray.longProperties[LONG_eventTimeStamp3ToNormal]))){
         featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
         correct = true;
         notifyElementWatches();
      } else {
         correct = true;
      }
   }
   return correct;
 }
/**
 * Setter Method for Property "maintenanceRequiredFlag".
 * <p>
 */
 public final boolean setMaintenanceRequiredFlag(boolean value){
 	boolean correct  = false;
    synchronized(this) {
      // Boolean comparison; writing false to a fresh element leaves it unchanged and skips
      // notification.
      if (!(value == (featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]))){
         featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
         correct = true;
         notifyElementWatches();
      } else {
         correct = true;
      }
   }
   return correct;
 }
/**
 * Setter Method for Property "modeValue".
 * <p>
 */
 public final boolean setModeValue(int value){
 	boolean correct  = false;
    synchronized(this) {
      // Fresh elements hold 1 here, so setModeValue(1) returns true without notifying, while
      // setModeValue(0) writes and notifies.
      if (!(value == (featureArray.intProperties[INT_modeValue]))){
         featureArray.intProperties[INT_modeValue] = value;
         correct = true;
         notifyElementWatches();
      } else {
         correct = true;
      }
   }
   return correct;
 }
/**
 * Setter Method for Property "operationExpected".
 * <p>
 */
 public final boolean setOperationExpected(int value){
 	boolean correct  = false;
    synchronized(this) {
      // Same pattern on int slot 5.
      if (!(value == (featureArray.intProperties[INT_operationExpected]))){
         featureArray.intProperties[INT_operationExpected] = value;
         correct = true;
         notifyElementWatches();
      } else {
         correct = true;
      }
   }
   return correct;
 }
/**
 * Setter Method for Property "presentValue".
 * <p>
 */
 public final boolean setPresentValue(int value){
 	boolean correct  = false;
    synchronized(this) {
      // Same pattern on int slot 6.
      if (!(value == (featureArray.intProperties[INT_presentValue]))){
         featureArray.intProperties[INT_presentValue] = value;
         correct = true;
         notifyElementWatches();
      } else {
         correct = true;
      }
   }
   return correct;
 }
/**
 * Setter Method for Property "reliability".
 * <p>
 */
 public final boolean setReliability(int value){
 	boolean correct  = false;
    synchronized(this) {
      // Same pattern on int slot 7.
      if (!(value == (featureArray.intProperties[INT_reliability]))){
         featureArray.intProperties[INT_reliability] = value;
         correct = true;
         notifyElementWatches();
      } else {
         correct = true;
      }
   }
   return correct;
 }
/**
 * Setter Method for Property "silenced".
 * <p>
 */
 public final boolean setSilenced(int value){
 	boolean correct  = false;
    synchronized(this) {
      // Fresh elements hold 3 here, so setSilenced(3) notifies no one while any other value
      // triggers a notification.
      if (!(value == (featureArray.intProperties[INT_silenced]))){
         featureArray.intProperties[INT_silenced] = value;
         correct = true;
         notifyElementWatches();
      } else {
         correct = true;
      }
   }
   return correct;
 }
/**
 * Setter Method for Property "statusFlag1InAlarm".
 * <p>
 */
 public final boolean setStatusFlag1InAlarm(boolean value){
 	boolean correct  = false;
    synchronized(this) {
      // Same pattern on boolean slot 1.
      if (!(value == (featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]))){
         featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
         correct = true;
         notifyElementWatches();
      } else {
         correct = true;
      }
   }
   return correct;
 }
/**
 * Setter Method for Property "statusFlag2Fault".
 * <p>
 */
 public final boolean setStatusFlag2Fault(boolean value){
 	boolean correct  = false;
    synchronized(this) {
      // Same pattern on boolean slot 2.
      if (!(value == (featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]))){
         featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
         correct = true;
         notifyElementWatches();
      } else {
         correct = true;
      }
   }
   return correct;
 }
/**
 * Setter Method for Property "trackingValue".
 * <p>
 */
 public final boolean setTrackingValue(int value){
 	boolean correct  = false;
    synchronized(this) {
      // Same pattern on int slot 9, the last int slot.
      if (!(value == (featureArray.intProperties[INT_trackingValue]))){
         featureArray.intProperties[INT_trackingValue] = value;
         correct = true;
         notifyElementWatches();
      } else {
         correct = true;
      }
   }
   return correct;
 }

/**
 * Each child getter reads one slot of the child-group list through getSingle and casts to the
 * specific element class; the index constant must match the slot argument used when the group
 * descriptor was created.
 */
public IncidentFecActiveConfirmedElem getIncidentFecActiveConfirmed() {
       return (IncidentFecActiveConfirmedElem) featureArray.childGroupList.getSingle(childGroup_incidentFecActiveConfirmed);
}

/**
 * Reads child slot 3.
 */
public IncidentFecActiveOtherElem getIncidentFecActiveOther() {
       return (IncidentFecActiveOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentFecActiveOther);
}

/**
 * Reads child slot 4.
 */
public IncidentFecActiveUnconfirmedElem getIncidentFecActiveUnconfirmed() {
       return (IncidentFecActiveUnconfirmedElem) featureArray.childGroupList.getSingle(childGroup_incidentFecActiveUnconfirmed);
}

/**
 * Reads child slot 5.
 */
public IncidentFecActiveUnexpectedElem getIncidentFecActiveUnexpected() {
       return (IncidentFecActiveUnexpectedElem) featureArray.childGroupList.getSingle(childGroup_incidentFecActiveUnexpected);
}

/**
 * Reads child slot 6.
 */
public IncidentFecAlarmElem getIncidentFecAlarm() {
       return (IncidentFecAlarmElem) featureArray.childGroupList.getSingle(childGroup_incidentFecAlarm);
}

/**
 * Reads child slot 7.
 */
public IncidentFecFaultElem getIncidentFecFault() {
       return (IncidentFecFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentFecFault);
}

/**
 * Reads child slot 8.
 */
public IncidentFecFaultSystemElem getIncidentFecFaultSystem() {
       return (IncidentFecFaultSystemElem) featureArray.childGroupList.getSingle(childGroup_incidentFecFaultSystem);
}

/**
 * Reads child slot 9.
 */
public IncidentFecInfoElem getIncidentFecInfo() {
       return (IncidentFecInfoElem) featureArray.childGroupList.getSingle(childGroup_incidentFecInfo);
}

/**
 * Reads child slot 10.
 */
public IncidentFecIsolElem getIncidentFecIsol() {
       return (IncidentFecIsolElem) featureArray.childGroupList.getSingle(childGroup_incidentFecIsol);
}

/**
 * Reads child slot 11.
 */
public IncidentFecPrealarmElem getIncidentFecPrealarm() {
       return (IncidentFecPrealarmElem) featureArray.childGroupList.getSingle(childGroup_incidentFecPrealarm);
}

/**
 * Reads child slot 12.
 */
public IncidentFecTechnicalElem getIncidentFecTechnical() {
       return (IncidentFecTechnicalElem) featureArray.childGroupList.getSingle(childGroup_incidentFecTechnical);
}

/**
 * Reads child slot 13.
 */
public IncidentFecTestActivationElem getIncidentFecTestActivation() {
       return (IncidentFecTestActivationElem) featureArray.childGroupList.getSingle(childGroup_incidentFecTestActivation);
}

/**
 * Reads child slot 14, the highest slot in the fifteen-entry list.
 */
public IncidentFecTestModeElem getIncidentFecTestMode() {
       return (IncidentFecTestModeElem) featureArray.childGroupList.getSingle(childGroup_incidentFecTestMode);
}

 /**
  * Looks up the group descriptor through the static accessor, which builds the shared description
  * if needed, and leaves the insert, its checks and the int result to the inherited addChild.
  */
 public int addToIncidentFecActiveConfirmed(IncidentFecActiveConfirmedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecActiveConfirmed));
 }


 /**
  * Mirrors the add method: the same descriptor lookup, with the work done by the inherited
  * removeChild.
  */
 public int removeFromIncidentFecActiveConfirmed(IncidentFecActiveConfirmedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecActiveConfirmed));
 }

 /**
  * Same delegation for the group at slot 3.
  */
 public int addToIncidentFecActiveOther(IncidentFecActiveOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecActiveOther));
 }


 /**
  * Same removal delegation for slot 3.
  */
 public int removeFromIncidentFecActiveOther(IncidentFecActiveOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecActiveOther));
 }

 /**
  * Same delegation for slot 4.
  */
 public int addToIncidentFecActiveUnconfirmed(IncidentFecActiveUnconfirmedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecActiveUnconfirmed));
 }


 /**
  * Same removal delegation for slot 4.
  */
 public int removeFromIncidentFecActiveUnconfirmed(IncidentFecActiveUnconfirmedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecActiveUnconfirmed));
 }

 /**
  * Same delegation for slot 5.
  */
 public int addToIncidentFecActiveUnexpected(IncidentFecActiveUnexpectedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecActiveUnexpected));
 }


 /**
  * Same removal delegation for slot 5.
  */
 public int removeFromIncidentFecActiveUnexpected(IncidentFecActiveUnexpectedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecActiveUnexpected));
 }

 /**
  * Same delegation for slot 6.
  */
 public int addToIncidentFecAlarm(IncidentFecAlarmElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecAlarm));
 }


 /**
  * Same removal delegation for slot 6.
  */
 public int removeFromIncidentFecAlarm(IncidentFecAlarmElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecAlarm));
 }

 /**
  * Same delegation for slot 7.
  */
 public int addToIncidentFecFault(IncidentFecFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecFault));
 }


 /**
  * Same removal delegation for slot 7.
  */
 public int removeFromIncidentFecFault(IncidentFecFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecFault));
 }

 /**
  * Same delegation for slot 8.
  */
 public int addToIncidentFecFaultSystem(IncidentFecFaultSystemElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecFaultSystem));
 }


 /**
  * Same removal delegation for slot 8.
  */
 public int removeFromIncidentFecFaultSystem(IncidentFecFaultSystemElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecFaultSystem));
 }

 /**
  * Same delegation for slot 9.
  */
 public int addToIncidentFecInfo(IncidentFecInfoElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecInfo));
 }


 /**
  * Same removal delegation for slot 9.
  */
 public int removeFromIncidentFecInfo(IncidentFecInfoElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecInfo));
 }

 /**
  * Same delegation for slot 10.
  */
 public int addToIncidentFecIsol(IncidentFecIsolElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecIsol));
 }


 /**
  * Same removal delegation for slot 10.
  */
 public int removeFromIncidentFecIsol(IncidentFecIsolElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecIsol));
 }

 /**
  * Same delegation for slot 11.
  */
 public int addToIncidentFecPrealarm(IncidentFecPrealarmElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecPrealarm));
 }


 /**
  * Same removal delegation for slot 11.
  */
 public int removeFromIncidentFecPrealarm(IncidentFecPrealarmElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecPrealarm));
 }

 /**
  * Same delegation for slot 12.
  */
 public int addToIncidentFecTechnical(IncidentFecTechnicalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecTechnical));
 }


 /**
  * Same removal delegation for slot 12.
  */
 public int removeFromIncidentFecTechnical(IncidentFecTechnicalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecTechnical));
 }

 /**
  * Same delegation for slot 13.
  */
 public int addToIncidentFecTestActivation(IncidentFecTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecTestActivation));
 }


 /**
  * Same removal delegation for slot 13.
  */
 public int removeFromIncidentFecTestActivation(IncidentFecTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecTestActivation));
 }

 /**
  * Same delegation for slot 14.
  */
 public int addToIncidentFecTestMode(IncidentFecTestModeElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecTestMode));
 }


 /**
  * Same removal delegation for slot 14.
  */
 public int removeFromIncidentFecTestMode(IncidentFecTestModeElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecTestMode));
 }

/**
 * Resolves a class by its full name for the descriptor calls; the caller caches the result in a
 * static field, so each name is looked up once per successful build.
 */
static Class loadClass(String className){
	 try {
		 return Class.forName(className);
	 } catch (ClassNotFoundException e) {
		 // Turns the checked ClassNotFoundException into an unchecked error, so it can escape the
		 // descriptor calls without a throws clause; being an Error, it also passes the
		 // RuntimeException handler around the property calls unlogged.
		 throw new NoClassDefFoundError(e.getMessage());
	 }
 }

   /**
    * Commands that can be sent to this element.
    */
   public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands {
   } /* INTERFACE Commands */

}  /* CLASS FecElem */
