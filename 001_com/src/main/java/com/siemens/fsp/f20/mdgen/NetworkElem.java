/*
 * Defines the data-model element for discipline FIRE and category ElementCategory.NETWORK. Values
 * live in typed slot arrays inside the inherited featureArray, and the schema lives in one static
 * ElementTypeDescription shared by all instances. The first construction, or the first call to the
 * static elementTypeDescription(), builds that description by appending 17 property descriptions
 * and 9 child-group descriptions to the lists from FC20Element.elementTypeDescription(). Each
 * instance then allocates its arrays in initArrays, fills defaults, and is filled from a Map or a
 * DecodeData buffer. Getters read slots by the index constants. Setters change a slot under the
 * instance lock and notify watches only on a real change.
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
 * Per-instance state is only the inherited featureArray. All schema data is static and shared by
 * every NetworkElem: the description, the super-element names and the cached Class objects. The
 * slot constants below are kept equal to the slot numbers passed to the descriptions in
 * createElementTypeDescription. For example, OBJECT_bacnetObjectName is 9 and the bacnetObjectName
 * description passes 9, so change both together.
 */
public class NetworkElem extends FC20Element implements BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {

  /**
   * Length of featureArray.intProperties. The INT_ constants here use slots 3 to 9, so
   * INT_trackingValue at 9 is the last index that fits a length of 10. The code in this class
   * never reads or writes slots 0 to 2.
   */
  private static final int INT_PROPERTIES_COUNT = 10;

  /**
   * Slot of eventState in intProperties. It starts at 0, and its property description passes the
   * same 3 as its slot argument.
   */
  protected static final int INT_eventState = 3;

  /**
   * Slot 4. modeValue is one of only two int properties here whose start value is not 0:
   * initDerivedPropertiesArrays sets it to 1.
   */
  protected static final int INT_modeValue = 4;

  /**
   * Slot 5. operationExpected starts at 0.
   */
  protected static final int INT_operationExpected = 5;

  /**
   * Slot 6. presentValue starts at 0 and is read by getPresentValue without a lock.
   */
  protected static final int INT_presentValue = 6;

  /**
   * Slot 7. reliability starts at 0.
   */
  protected static final int INT_reliability = 7;

  /**
   * Slot 8. silenced starts at 3 in initDerivedPropertiesArrays, the other int default besides
   * modeValue that is not 0.
   */
  protected static final int INT_silenced = 8;

  /**
   * Slot 9, the highest int slot, which is why INT_PROPERTIES_COUNT must stay at least 10.
   */
  protected static final int INT_trackingValue = 9;

  /**
   * Length of featureArray.longProperties. The three event time stamps take slots 1 to 3, and code
   * in this class never touches slot 0.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;

  /**
   * Time-stamp slots hold primitive longs described as ElementPropertyType.DATETIME with the
   * date-time codec. They have no null state; 0 is the start value.
   */
  protected static final int LONG_eventTimeStamp1ToOffNormal = 1;

  /**
   * Slot 2 of longProperties. It is read by getEventTimeStamp2ToFault and written by
   * setEventTimeStamp2ToFault.
   */
  protected static final int LONG_eventTimeStamp2ToFault = 2;

  /**
   * Slot 3 of longProperties. It shares the number 3 with INT_eventState, but the two sit in
   * different typed arrays and never collide.
   */
  protected static final int LONG_eventTimeStamp3ToNormal = 3;

  /**
   * Length of featureArray.booleanProperties. The three flags fill every slot from 0 to 2, so a
   * new boolean property here would need this count raised.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  /**
   * Slot 0 is a real slot here, not an unset marker. All three flags start as false.
   */
  protected static final int BOOLEAN_maintenanceRequiredFlag = 0;

  /**
   * Slot 1 of booleanProperties.
   */
  protected static final int BOOLEAN_statusFlag1InAlarm = 1;

  /**
   * Slot 2, the last index that fits BOOLEAN_PROPERTIES_COUNT of 3.
   */
  protected static final int BOOLEAN_statusFlag2Fault = 2;

  /**
   * Length of featureArray.objectProperties. This class stores values only in slots 6 to 9: three
   * BACnetAckedTransitionEnum values and one String.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 10;

  /**
   * Slots 6 to 8 hold BACnetAckedTransitionEnum values that start as
   * BACnetAckedTransitionEnum.ACKED, the same value passed as default to their descriptions. Their
   * getters cast without checking, so any other object stored here would fail with
   * ClassCastException when read.
   */
  protected static final int OBJECT_ackedTransition1ToOffNormal = 6;

  /**
   * Slot 7 of objectProperties.
   */
  protected static final int OBJECT_ackedTransition2ToFault = 7;

  /**
   * Slot 8 of objectProperties.
   */
  protected static final int OBJECT_ackedTransition3ToNormal = 8;

  /**
   * Holds the String read by getBacnetObjectName. Among the object slots of this class, it is the
   * only one initDerivedPropertiesArrays leaves unassigned. Its property is the only one in
   * FeatureCategory.CONFIG.
   */
  protected static final int OBJECT_bacnetObjectName = 9;

  /**
   * Length of the child-group list built by createList in initArrays. The nine groups use
   * positions 2 to 10, so 11 is one past the highest constant.
   */
  private static final int CHILD_GROUPS_COUNT = 11;

  /**
   * Each childGroup_ constant has three uses. It is the index for getSingle in the getter, the
   * index for getChildGroupDescription in add and remove, and the slot number passed to
   * createChildGroupDescription (2 here, for incidentConnectionFault).
   */
  protected static final int childGroup_incidentConnectionFault = 2;

  /**
   * Index 3. The group holds an IncidentFaultSystemConnectionAllElem.
   */
  protected static final int childGroup_incidentConnectionFaultAll = 3;

  /**
   * Index 4. The group holds an IncidentFaultSystemConnectionPanelElem.
   */
  protected static final int childGroup_incidentConnectionFaultPanel = 4;

  /**
   * Index 5. The group holds an IncidentInfoServiceConnectionRequestElem.
   */
  protected static final int childGroup_incidentConnectionRequest = 5;

  /**
   * Index 6. The group holds an IncidentAlarmFireDegradeElem.
   */
  protected static final int childGroup_incidentDegradeAlarm = 6;

  /**
   * Index 7. The group holds an IncidentFaultSystemReplicatedEventsKeptBackElem.
   */
  protected static final int childGroup_incidentFaultReplicatedEventsKeptBack = 7;

  /**
   * Index 8. The group holds an IncidentInconsistentGlobalConfigElem.
   */
  protected static final int childGroup_incidentInconsistentGlobalConfig = 8;

  /**
   * Index 9. The group holds an IncidentInfoConnectionFaultCloudGatewayElem.
   */
  protected static final int childGroup_incidentInfoConnectionFaultCloudGateway = 9;

  /**
   * Index 10, the last group and the reason CHILD_GROUPS_COUNT is 11.
   */
  protected static final int childGroup_incidentWrongBusinessChannel = 10;

  /**
   * The ten type names this element answers to: its own name first, then the rest in alphabetical
   * order. getSuperElements hands out copies, so callers cannot alter this shared array.
   */
  private static final String[] superElements = new String[] {"NetworkElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface"};

  /**
   * Shared description of this element type, null until createElementTypeDescription finishes. It
   * is assigned only as the last step of that method. If the build fails part way, the field stays
   * null, and the next construction or elementTypeDescription() call builds it again from the
   * start.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Class objects used by the descriptions are resolved through loadClass on first need and cached
   * here. Each description expression reads the field if it is already set, and otherwise loads
   * the class and stores it in the same expression. The enum class is loaded for the first
   * acked-transition property and reused by the next two.
   */
  static java.lang.Class bacnetAckedTransitionEnumClass;
  /**
   * Cached java.lang.String class, used only by the bacnetObjectName description.
   */
  static java.lang.Class stringClass;
  /**
   * Cached DsElement class, loaded for the first child group and reused by the other eight.
   */
  static java.lang.Class dsElementClass;

  /**
   * Every public constructor goes through this one, so the static description exists before any
   * instance does. That is why getElementTypeDescription can return the field without its own null
   * check. This constructor does not allocate the feature arrays; the public constructors call
   * initArrays right after it.
   */
  protected NetworkElem( DsElementInitializerObject dsElementInitializerObject ) {
    super( dsElementInitializerObject );
    // The description is built only when it is still null, so later constructions reuse the object
    // made by the first one.
    if( elementTypeDescription==null ) {
      createElementTypeDescription();
    }
  }

  /**
   * Builds an element from a map of properties and references, in this order: description, then
   * arrays and defaults, then setFields.
   */
  public NetworkElem(Map propertiesAndReferences) throws QuickletException {
    // Delegates to the protected constructor with the shared initializer object from
    // AbstractDsElement, so the type description is ready first.
    this( AbstractDsElement.dsElementInitializerObject );
    // initArrays must come before setFields. It replaces every featureArray array, so anything
    // stored there earlier would be discarded.
    initArrays();
    // Runs last, so any value it sets replaces the default just written by
    // initDerivedPropertiesArrays.
    setFields(propertiesAndReferences);
  }

  /**
   * Builds an element by decoding a buffer, in the same order as the map constructor. The
   * constructor declares QuickletException for failures in this sequence.
   */
  public NetworkElem(DecodeData buffer) throws QuickletException {
    this( AbstractDsElement.dsElementInitializerObject );
    // Arrays and defaults exist before decoding, for the same reason as in the map constructor: a
    // later initArrays call would wipe decoded values.
    initArrays();
    // Reads the element's fields from the buffer into the freshly allocated arrays.
    decode( buffer );
  }

  /**
   * Builds an element holding only defaults: for example modeValue 1, silenced 3 and each
   * acked-transition slot ACKED.
   */
  public NetworkElem() throws QuickletException {
    this( AbstractDsElement.dsElementInitializerObject );
    initArrays();
  }

  /**
   * Builds the shared ElementTypeDescription. The lists for this class are built first, then
   * joined after the parent's lists from FC20Element.elementTypeDescription(). Parent entries keep
   * their positions and this class's entries follow them. With a parent list of n properties, the
   * merged list has n + 17 entries, and ackedTransition1ToOffNormal lands at index n.
   */
  private static void createElementTypeDescription() {
  // Array sizes must equal the number of entries assigned below: 17 properties (3 enum, 1 string,
  // 7 int, 3 date-time, 3 boolean), no references, and 9 child groups. A position left unfilled
  // would stay null and be copied into the merged list.
  PropertyDescription[] propertyList = new PropertyDescription[17];
  // Zero-length, so the reference merge further down adds nothing to the parent's references.
  ReferenceDescription[] referenceList = new ReferenceDescription[0];
  // Nine groups for positions 2 to 10 of the per-instance child-group list.
  ChildGroupDescription[] childGroupList = new ChildGroupDescription[9];

    // Only the property descriptions are inside this try. A RuntimeException while building the
    // child groups below is not caught here and reaches the caller without the log entry.
    try {
      // Properties are listed in alphabetical order of name, not in slot order. In each call, the
      // ninth argument is the slot index in the typed array (6 here, equal to
      // OBJECT_ackedTransition1ToOffNormal). The tenth argument rises by one per entry, from 9
      // here to 25 for trackingValue. The last argument is the default value.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription( "ackedTransition1ToOffNormal"                   
                                                                                    ,ElementPropertyType.ENUM                                       
                                                                                    ,FeatureCategory.PROCESS                                    
                                                                                    ,false                                                          
                                                                                    ,true
                                                                                    ,1
                                                                                    ,1
                                                                                    ,false                                                          
                                                                                    ,6                                    
                                                                                    ,9    
                                                                                    ,bacnetAckedTransitionEnumClass!=null ? bacnetAckedTransitionEnumClass : (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecEnum()
                                                                                    ,BACnetAckedTransitionEnum.ACKED
                                                                                    ); 
      // Same form as the entry above, pointing at object slot 7 and reusing the cached enum class.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription( "ackedTransition2ToFault"                   
                                                                                    ,ElementPropertyType.ENUM                                       
                                                                                    ,FeatureCategory.PROCESS                                    
                                                                                    ,false                                                          
                                                                                    ,true
                                                                                    ,1
                                                                                    ,1
                                                                                    ,false                                                          
                                                                                    ,7                                    
                                                                                    ,10    
                                                                                    ,bacnetAckedTransitionEnumClass!=null ? bacnetAckedTransitionEnumClass : (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecEnum()
                                                                                    ,BACnetAckedTransitionEnum.ACKED
                                                                                    ); 
      // Object slot 8, the third acked-transition property. It also defaults to ACKED.
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription( "ackedTransition3ToNormal"                   
                                                                                    ,ElementPropertyType.ENUM                                       
                                                                                    ,FeatureCategory.PROCESS                                    
                                                                                    ,false                                                          
                                                                                    ,true
                                                                                    ,1
                                                                                    ,1
                                                                                    ,false                                                          
                                                                                    ,8                                    
                                                                                    ,11    
                                                                                    ,bacnetAckedTransitionEnumClass!=null ? bacnetAckedTransitionEnumClass : (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecEnum()
                                                                                    ,BACnetAckedTransitionEnum.ACKED
                                                                                    ); 
      // The only STRING property, the only CONFIG property, and the only one of the 17 passing
      // false as the fifth argument. It uses the string codec, and its slot (9) is
      // OBJECT_bacnetObjectName.
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription( "bacnetObjectName"                   
                                                                                    ,ElementPropertyType.STRING                                       
                                                                                    ,FeatureCategory.CONFIG                                    
                                                                                    ,false                                                          
                                                                                    ,false
                                                                                    ,1
                                                                                    ,1
                                                                                    ,false                                                          
                                                                                    ,9                                    
                                                                                    ,12    
                                                                                    ,stringClass!=null ? stringClass : (stringClass = loadClass("java.lang.String"))
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecString()
                                                                                    ,""
                                                                                    ); 
      // Primitive-typed properties pass Integer.TYPE, Long.TYPE or Boolean.TYPE directly, and null
      // as the default argument. Their start values come from initDerivedPropertiesArrays instead.
      // Slot 3 here is INT_eventState.
      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription( "eventState"                   
                                                                                    ,ElementPropertyType.INT                                       
                                                                                    ,FeatureCategory.PROCESS                                    
                                                                                    ,false                                                          
                                                                                    ,true
                                                                                    ,1
                                                                                    ,1
                                                                                    ,false                                                          
                                                                                    ,3                                    
                                                                                    ,13    
                                                                                    ,Integer.TYPE
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecInt()
                                                                                    ,null
                                                                                    ); 
      // The first time stamp, long slot 1 (LONG_eventTimeStamp1ToOffNormal), with the date-time
      // codec.
      propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription( "eventTimeStamp1ToOffNormal"                   
                                                                                    ,ElementPropertyType.DATETIME                                       
                                                                                    ,FeatureCategory.PROCESS                                    
                                                                                    ,false                                                          
                                                                                    ,true
                                                                                    ,1
                                                                                    ,1
                                                                                    ,false                                                          
                                                                                    ,1                                    
                                                                                    ,14    
                                                                                    ,Long.TYPE
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecDateTime()
                                                                                    ,null
                                                                                    ); 
      // Long slot 2, matching LONG_eventTimeStamp2ToFault.
      propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription( "eventTimeStamp2ToFault"                   
                                                                                    ,ElementPropertyType.DATETIME                                       
                                                                                    ,FeatureCategory.PROCESS                                    
                                                                                    ,false                                                          
                                                                                    ,true
                                                                                    ,1
                                                                                    ,1
                                                                                    ,false                                                          
                                                                                    ,2                                    
                                                                                    ,15    
                                                                                    ,Long.TYPE
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecDateTime()
                                                                                    ,null
                                                                                    ); 
      // Long slot 3. It has the same number as eventState's int slot, which is harmless because
      // the slot argument indexes the array chosen by the property type.
      propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription( "eventTimeStamp3ToNormal"                   
                                                                                    ,ElementPropertyType.DATETIME                                       
                                                                                    ,FeatureCategory.PROCESS                                    
                                                                                    ,false                                                          
                                                                                    ,true
                                                                                    ,1
                                                                                    ,1
                                                                                    ,false                                                          
                                                                                    ,3                                    
                                                                                    ,16    
                                                                                    ,Long.TYPE
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecDateTime()
                                                                                    ,null
                                                                                    ); 
      // Boolean properties take slots 0 to 2 of booleanProperties. maintenanceRequiredFlag uses
      // slot 0, so a slot argument of 0 is valid here.
      propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription( "maintenanceRequiredFlag"                   
                                                                                    ,ElementPropertyType.BOOLEAN                                       
                                                                                    ,FeatureCategory.PROCESS                                    
                                                                                    ,false                                                          
                                                                                    ,true
                                                                                    ,1
                                                                                    ,1
                                                                                    ,false                                                          
                                                                                    ,0                                    
                                                                                    ,17    
                                                                                    ,Boolean.TYPE
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecBoolean()
                                                                                    ,null
                                                                                    ); 
      // Int slot 4. Its start value of 1 is set in initDerivedPropertiesArrays, not here, since
      // the default argument is null.
      propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription( "modeValue"                   
                                                                                    ,ElementPropertyType.INT                                       
                                                                                    ,FeatureCategory.PROCESS                                    
                                                                                    ,false                                                          
                                                                                    ,true
                                                                                    ,1
                                                                                    ,1
                                                                                    ,false                                                          
                                                                                    ,4                                    
                                                                                    ,18    
                                                                                    ,Integer.TYPE
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecInt()
                                                                                    ,null
                                                                                    ); 
      // Int slot 5, with the int codec like the other int properties.
      propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription( "operationExpected"                   
                                                                                    ,ElementPropertyType.INT                                       
                                                                                    ,FeatureCategory.PROCESS                                    
                                                                                    ,false                                                          
                                                                                    ,true
                                                                                    ,1
                                                                                    ,1
                                                                                    ,false                                                          
                                                                                    ,5                                    
                                                                                    ,19    
                                                                                    ,Integer.TYPE
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecInt()
                                                                                    ,null
                                                                                    ); 
      // Int slot 6, with the tenth argument 20 continuing the run.
      propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription( "presentValue"                   
                                                                                    ,ElementPropertyType.INT                                       
                                                                                    ,FeatureCategory.PROCESS                                    
                                                                                    ,false                                                          
                                                                                    ,true
                                                                                    ,1
                                                                                    ,1
                                                                                    ,false                                                          
                                                                                    ,6                                    
                                                                                    ,20    
                                                                                    ,Integer.TYPE
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecInt()
                                                                                    ,null
                                                                                    ); 
      // Int slot 7.
      propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription( "reliability"                   
                                                                                    ,ElementPropertyType.INT                                       
                                                                                    ,FeatureCategory.PROCESS                                    
                                                                                    ,false                                                          
                                                                                    ,true
                                                                                    ,1
                                                                                    ,1
                                                                                    ,false                                                          
                                                                                    ,7                                    
                                                                                    ,21    
                                                                                    ,Integer.TYPE
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecInt()
                                                                                    ,null
                                                                                    ); 
      // Int slot 8. Its start value of 3 comes from initDerivedPropertiesArrays.
      propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription( "silenced"                   
                                                                                    ,ElementPropertyType.INT                                       
                                                                                    ,FeatureCategory.PROCESS                                    
                                                                                    ,false                                                          
                                                                                    ,true
                                                                                    ,1
                                                                                    ,1
                                                                                    ,false                                                          
                                                                                    ,8                                    
                                                                                    ,22    
                                                                                    ,Integer.TYPE
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecInt()
                                                                                    ,null
                                                                                    ); 
      // Boolean slot 1.
      propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription( "statusFlag1InAlarm"                   
                                                                                    ,ElementPropertyType.BOOLEAN                                       
                                                                                    ,FeatureCategory.PROCESS                                    
                                                                                    ,false                                                          
                                                                                    ,true
                                                                                    ,1
                                                                                    ,1
                                                                                    ,false                                                          
                                                                                    ,1                                    
                                                                                    ,23    
                                                                                    ,Boolean.TYPE
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecBoolean()
                                                                                    ,null
                                                                                    ); 
      // Boolean slot 2, the last boolean slot.
      propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription( "statusFlag2Fault"                   
                                                                                    ,ElementPropertyType.BOOLEAN                                       
                                                                                    ,FeatureCategory.PROCESS                                    
                                                                                    ,false                                                          
                                                                                    ,true
                                                                                    ,1
                                                                                    ,1
                                                                                    ,false                                                          
                                                                                    ,2                                    
                                                                                    ,24    
                                                                                    ,Boolean.TYPE
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecBoolean()
                                                                                    ,null
                                                                                    ); 
      // The last property, int slot 9. Its tenth argument, 25, ends the run that began at 9.
      propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription( "trackingValue"                   
                                                                                    ,ElementPropertyType.INT                                       
                                                                                    ,FeatureCategory.PROCESS                                    
                                                                                    ,false                                                          
                                                                                    ,true
                                                                                    ,1
                                                                                    ,1
                                                                                    ,false                                                          
                                                                                    ,9                                    
                                                                                    ,25    
                                                                                    ,Integer.TYPE
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecInt()
                                                                                    ,null
                                                                                    ); 
      } 
      catch( RuntimeException e ) {
        // Builds the message from a fixed error key, the element name and the caught exception.
        // The RuntimeException thrown below carries only this text; e is not attached as its
        // cause.
        String msg = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT
                                                      , new String[]{ "NetworkElem" }
                                                      , e
                                                      );
    
        // Logged at ERROR with "static()" as the method label before rethrowing, so the failure is
        // recorded even if a caller swallows the exception.
        AbstractDsElement.log.logp( Level.ERROR, "NetworkElem", "static()", msg.toString() );
        // Rethrowing stops the build, so neither the child groups nor the merged description are
        // created on this attempt.
        throw new RuntimeException( msg );
      }
  // Each child group names the element type it holds as a string; here it is
  // IncidentFaultSystemConnectionElem, the same type the getter casts to. It then passes true and
  // 1, 1, the slot index equal to its childGroup_ constant (2), and a number in a run from 28 to
  // 36. All groups share the cached DsElement class and the child-group codec.
  childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription( "incidentConnectionFault"                   
                                                                                    ,FeatureCategory.CONFIG                                    
                                                                                    ,"IncidentFaultSystemConnectionElem"
                                                                                    ,true                                                          
                                                                                    ,1    
                                                                                    ,1    
                                                                                    ,false                                                          
                                                                                    ,2                                    
                                                                                    ,28    
                                                                                    ,dsElementClass!=null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                                                                                    ); 
  // Slot 3, holding IncidentFaultSystemConnectionAllElem, with the same settings as the group
  // above.
  childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription( "incidentConnectionFaultAll"                   
                                                                                    ,FeatureCategory.CONFIG                                    
                                                                                    ,"IncidentFaultSystemConnectionAllElem"
                                                                                    ,true                                                          
                                                                                    ,1    
                                                                                    ,1    
                                                                                    ,false                                                          
                                                                                    ,3                                    
                                                                                    ,29    
                                                                                    ,dsElementClass!=null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                                                                                    ); 
  // Slot 4, holding IncidentFaultSystemConnectionPanelElem.
  childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription( "incidentConnectionFaultPanel"                   
                                                                                    ,FeatureCategory.CONFIG                                    
                                                                                    ,"IncidentFaultSystemConnectionPanelElem"
                                                                                    ,true                                                          
                                                                                    ,1    
                                                                                    ,1    
                                                                                    ,false                                                          
                                                                                    ,4                                    
                                                                                    ,30    
                                                                                    ,dsElementClass!=null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                                                                                    ); 
  // Slot 5, holding IncidentInfoServiceConnectionRequestElem.
  childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription( "incidentConnectionRequest"                   
                                                                                    ,FeatureCategory.CONFIG                                    
                                                                                    ,"IncidentInfoServiceConnectionRequestElem"
                                                                                    ,true                                                          
                                                                                    ,1    
                                                                                    ,1    
                                                                                    ,false                                                          
                                                                                    ,5                                    
                                                                                    ,31    
                                                                                    ,dsElementClass!=null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                                                                                    ); 
  // Slot 6, holding IncidentAlarmFireDegradeElem.
  childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription( "incidentDegradeAlarm"                   
                                                                                    ,FeatureCategory.CONFIG                                    
                                                                                    ,"IncidentAlarmFireDegradeElem"
                                                                                    ,true                                                          
                                                                                    ,1    
                                                                                    ,1    
                                                                                    ,false                                                          
                                                                                    ,6                                    
                                                                                    ,32    
                                                                                    ,dsElementClass!=null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                                                                                    ); 
  // Slot 7, holding IncidentFaultSystemReplicatedEventsKeptBackElem.
  childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription( "incidentFaultReplicatedEventsKeptBack"                   
                                                                                    ,FeatureCategory.CONFIG                                    
                                                                                    ,"IncidentFaultSystemReplicatedEventsKeptBackElem"
                                                                                    ,true                                                          
                                                                                    ,1    
                                                                                    ,1    
                                                                                    ,false                                                          
                                                                                    ,7                                    
                                                                                    ,33    
                                                                                    ,dsElementClass!=null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                                                                                    ); 
  // Slot 8, holding IncidentInconsistentGlobalConfigElem.
  childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription( "incidentInconsistentGlobalConfig"                   
                                                                                    ,FeatureCategory.CONFIG                                    
                                                                                    ,"IncidentInconsistentGlobalConfigElem"
                                                                                    ,true                                                          
                                                                                    ,1    
                                                                                    ,1    
                                                                                    ,false                                                          
                                                                                    ,8                                    
                                                                                    ,34    
                                                                                    ,dsElementClass!=null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                                                                                    ); 
  // Slot 9, holding IncidentInfoConnectionFaultCloudGatewayElem.
  childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription( "incidentInfoConnectionFaultCloudGateway"                   
                                                                                    ,FeatureCategory.CONFIG                                    
                                                                                    ,"IncidentInfoConnectionFaultCloudGatewayElem"
                                                                                    ,true                                                          
                                                                                    ,1    
                                                                                    ,1    
                                                                                    ,false                                                          
                                                                                    ,9                                    
                                                                                    ,35    
                                                                                    ,dsElementClass!=null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                                                                                    ); 
  // The last group uses slot 10, the highest index that fits a CHILD_GROUPS_COUNT of 11, and ends
  // the run at 36.
  childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription( "incidentWrongBusinessChannel"                   
                                                                                    ,FeatureCategory.CONFIG                                    
                                                                                    ,"IncidentInfoWrongBusinessChannelElem"
                                                                                    ,true                                                          
                                                                                    ,1    
                                                                                    ,1    
                                                                                    ,false                                                          
                                                                                    ,10                                    
                                                                                    ,36    
                                                                                    ,dsElementClass!=null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                                                                    ,AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                                                                                    ); 
  
    // The command set of this element type has one entry. It is passed unchanged to
    // createElementTypeDescription and is not merged with any parent commands here.
    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
    };

    // Parent lists come from FC20Element's static description. They are only read and copied,
    // never modified, and they take the front of each merged array.
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // Example: if the parent has 12 properties, the merged array has 29 slots. Indices 0 to 11
    // come from the parent and 12 to 28 from propertyList.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    // Appends this class's 17 properties right after the last parent entry, in their alphabetical
    // order.
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    // The local reference list is empty, so this merge yields a copy of the parent references with
    // nothing added.
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    // Copies zero elements, because referenceList has length 0.
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // Same merge for child groups: the parent groups first, then this class's nine.
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    // This class's groups start at index fatherChildGroups.length of the merged array.
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The shared field is assigned only after every list is merged. The description combines the
    // lists with the command set, Discipline.FIRE, ElementCategory.NETWORK and the type name
    // "NetworkElem", which is also the first entry of superElements.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList
                                                                                           , newReferenceList
                                                                                           , newChildGroupList
                                                                                           , commandInfos
                                                                                           , Discipline.FIRE
                                                                                           , ElementCategory.NETWORK
                                                                                           , "NetworkElem"
                                                                                           , false
                                                                                           , 38
                                                                                           );
  }


  /**
   * Allocates fresh typed arrays sized by the COUNT constants and a child-group list of 11
   * positions, then fills defaults. Any values already in featureArray are discarded. The
   * constructors call it right after the protected constructor and before setFields or decode.
   */
  private void initArrays() {
    // The int array needs length 10 so that INT_trackingValue (9) is a valid index.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    // Length 4 covers long slots 1 to 3.
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    // Length 3 covers boolean slots 0 to 2.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    // Length 10 covers object slots 6 to 9.
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // createList receives the group count. The getters then address positions 2 to 10 through
    // getSingle.
    featureArray.childGroupList = createList( CHILD_GROUPS_COUNT);
    // Defaults are written only after the int, long, boolean and object arrays exist, since
    // initDerivedPropertiesArrays indexes into each of them.
    initDerivedPropertiesArrays();
  }

  /**
   * Sets the start value of each property this class declares, after letting the superclass set
   * its own. Because super runs first, a slot written by both ends with this class's value.
   * Primitive slots are set explicitly even where the value equals Java's array default of 0 or
   * false.
   */
  protected void initDerivedPropertiesArrays(){
    super.initDerivedPropertiesArrays();
    // The acked-transition slots start at BACnetAckedTransitionEnum.ACKED, matching the default in
    // their descriptions. A freshly built element therefore reads ACKED, not null, from the three
    // acked-transition getters.
    featureArray.objectProperties[ OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[ OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[ OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
    // eventState starts at 0.
    featureArray.intProperties[ INT_eventState] = 0;
    // All three time stamps start at 0.
    featureArray.longProperties[ LONG_eventTimeStamp1ToOffNormal] = 0;
    featureArray.longProperties[ LONG_eventTimeStamp2ToFault] = 0;
    featureArray.longProperties[ LONG_eventTimeStamp3ToNormal] = 0;
    featureArray.booleanProperties[ BOOLEAN_maintenanceRequiredFlag] = false;
    // modeValue starts at 1 and silenced at 3; every other int property of this class starts at 0.
    featureArray.intProperties[ INT_modeValue] = 1;
    featureArray.intProperties[ INT_operationExpected] = 0;
    featureArray.intProperties[ INT_presentValue] = 0;
    featureArray.intProperties[ INT_reliability] = 0;
    featureArray.intProperties[ INT_silenced] = 3;
    // Both status flags start as false, like maintenanceRequiredFlag above.
    featureArray.booleanProperties[ BOOLEAN_statusFlag1InAlarm] = false;
    featureArray.booleanProperties[ BOOLEAN_statusFlag2Fault] = false;
    featureArray.intProperties[ INT_trackingValue] = 0;
  }
  /**
   * Returns the shared static description without a null check, because every constructor path has
   * already built it through the protected constructor.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Static accessor usable without an instance. It builds the description on the first call and
   * returns the same shared object afterwards. The add and remove methods use it to fetch
   * child-group descriptions.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if( elementTypeDescription==null ) {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }

  /**
   * Returns a new copy of superElements on each call, so the ten names cannot be changed through
   * the returned array.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[ superElements.length];
    // Copies all ten entries in order, so index 0 of the result is always "NetworkElem".
    System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
    return arrayToReturn;
  }

  /**
   * Getters read the slot without taking the instance lock that the setters hold, and cast the
   * stored Object to the enum type.
   */
  public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal(){
    return (BACnetAckedTransitionEnum)featureArray.objectProperties[ OBJECT_ackedTransition1ToOffNormal ];
  }

  /**
   * Reads object slot 7, which starts as ACKED.
   */
  public BACnetAckedTransitionEnum getAckedTransition2ToFault(){
    return (BACnetAckedTransitionEnum)featureArray.objectProperties[ OBJECT_ackedTransition2ToFault ];
  }

  /**
   * Reads object slot 8, which starts as ACKED.
   */
  public BACnetAckedTransitionEnum getAckedTransition3ToNormal(){
    return (BACnetAckedTransitionEnum)featureArray.objectProperties[ OBJECT_ackedTransition3ToNormal ];
  }

  /**
   * Returns whatever object slot 9 holds. initDerivedPropertiesArrays here does not set it, so its
   * value comes from whatever code writes this slot.
   */
  public java.lang.String getBacnetObjectName(){
    return (java.lang.String)featureArray.objectProperties[ OBJECT_bacnetObjectName ];
  }

  /**
   * Primitive getters return the slot directly. eventState reads 0 until something writes another
   * value.
   */
  public int getEventState(){
    return featureArray.intProperties[ INT_eventState ];
  }

  /**
   * Time stamps are plain longs. 0 is the start value and is returned until something writes the
   * slot.
   */
  public long getEventTimeStamp1ToOffNormal(){
    return featureArray.longProperties[ LONG_eventTimeStamp1ToOffNormal ];
  }

  /**
   * Reads long slot 2.
   */
  public long getEventTimeStamp2ToFault(){
    return featureArray.longProperties[ LONG_eventTimeStamp2ToFault ];
  }

  /**
   * Reads long slot 3.
   */
  public long getEventTimeStamp3ToNormal(){
    return featureArray.longProperties[ LONG_eventTimeStamp3ToNormal ];
  }

  /**
   * Returns false until setMaintenanceRequiredFlag or another writer stores true in boolean slot
   * 0.
   */
  public boolean getMaintenanceRequiredFlag(){
    return featureArray.booleanProperties[ BOOLEAN_maintenanceRequiredFlag ];
  }

  /**
   * Returns 1 on a new element.
   */
  public int getModeValue(){
    return featureArray.intProperties[ INT_modeValue ];
  }

  /**
   * Reads int slot 5, 0 on a new element.
   */
  public int getOperationExpected(){
    return featureArray.intProperties[ INT_operationExpected ];
  }

  /**
   * Reads int slot 6, 0 on a new element.
   */
  public int getPresentValue(){
    return featureArray.intProperties[ INT_presentValue ];
  }

  /**
   * Reads int slot 7, 0 on a new element.
   */
  public int getReliability(){
    return featureArray.intProperties[ INT_reliability ];
  }

  /**
   * Returns 3 on a new element, the default from initDerivedPropertiesArrays.
   */
  public int getSilenced(){
    return featureArray.intProperties[ INT_silenced ];
  }

  /**
   * Reads boolean slot 1, false on a new element.
   */
  public boolean getStatusFlag1InAlarm(){
    return featureArray.booleanProperties[ BOOLEAN_statusFlag1InAlarm ];
  }

  /**
   * Reads boolean slot 2, false on a new element.
   */
  public boolean getStatusFlag2Fault(){
    return featureArray.booleanProperties[ BOOLEAN_statusFlag2Fault ];
  }

  /**
   * Reads int slot 9, 0 on a new element.
   */
  public int getTrackingValue(){
    return featureArray.intProperties[ INT_trackingValue ];
  }

  /**
   * Stores a new acked-transition value under the instance lock, and calls notifyElementWatches
   * only when it differs from the stored one by equals. value must not be null: value.equals is
   * called on it, and a null would throw NullPointerException before anything changes.
   */
  public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value){
    synchronized( this ){
      // Equality is tested by calling equals on the new value, so a stored null compares as
      // different and is replaced.
      if( !value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] )){
        featureArray.objectProperties[ OBJECT_ackedTransition1ToOffNormal ] = value;
        // Watches are notified while the lock is still held and after the slot already holds the
        // new value.
        notifyElementWatches();
        return true;
      }
      // The result is true whether or not the value changed, so callers cannot use it to detect a
      // change. Example: setting ACKED on a new element leaves the slot as it is, sends no
      // notification, and still returns true.
      return true;
    }
  }

  /**
   * Same pattern for object slot 7; a null argument throws NullPointerException at the equals
   * call.
   */
  public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value){
    synchronized( this ){
      if( !value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault] )){
        featureArray.objectProperties[ OBJECT_ackedTransition2ToFault ] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Same pattern for object slot 8.
   */
  public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value){
    synchronized( this ){
      if( !value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] )){
        featureArray.objectProperties[ OBJECT_ackedTransition3ToNormal ] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * The int setters follow the same pattern with != on primitives. On a change they store, notify
   * and return true; when the value is equal, they return true with no notification.
   */
  public final boolean setEventState(int value){
    synchronized( this ){
      if( value != featureArray.intProperties[INT_eventState]){
        featureArray.intProperties[ INT_eventState ] = value;
        notifyElementWatches();
        return true;
      }
      // Example: on a new element, setEventState(0) matches the default and returns here without
      // notifying; setEventState(2) stores 2 and notifies first.
      return true;
    }
  }

  /**
   * Example: setting 0 on a new element is a no-op. Setting any other long stores it and notifies
   * watches once.
   */
  public final boolean setEventTimeStamp1ToOffNormal(long value){
    synchronized( this ){
      if( value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]){
        featureArray.longProperties[ LONG_eventTimeStamp1ToOffNormal ] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Same compare, store and notify steps for long slot 2.
   */
  public final boolean setEventTimeStamp2ToFault(long value){
    synchronized( this ){
      if( value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]){
        featureArray.longProperties[ LONG_eventTimeStamp2ToFault ] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Same steps for long slot 3.
   */
  public final boolean setEventTimeStamp3ToNormal(long value){
    synchronized( this ){
      if( value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]){
        featureArray.longProperties[ LONG_eventTimeStamp3ToNormal ] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Example: on a new element, setMaintenanceRequiredFlag(false) only returns true, while true
   * flips slot 0 and notifies.
   */
  public final boolean setMaintenanceRequiredFlag(boolean value){
    synchronized( this ){
      if( value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]){
        featureArray.booleanProperties[ BOOLEAN_maintenanceRequiredFlag ] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Example: a new element holds 1, so setModeValue(1) is a no-op, while setModeValue(0) stores 0
   * and notifies.
   */
  public final boolean setModeValue(int value){
    synchronized( this ){
      if( value != featureArray.intProperties[INT_modeValue]){
        featureArray.intProperties[ INT_modeValue ] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Int slot 5; setting the same value twice notifies only on the first call.
   */
  public final boolean setOperationExpected(int value){
    synchronized( this ){
      if( value != featureArray.intProperties[INT_operationExpected]){
        featureArray.intProperties[ INT_operationExpected ] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Int slot 6, with the same notify-on-change rule.
   */
  public final boolean setPresentValue(int value){
    synchronized( this ){
      if( value != featureArray.intProperties[INT_presentValue]){
        featureArray.intProperties[ INT_presentValue ] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Int slot 7, with the same notify-on-change rule.
   */
  public final boolean setReliability(int value){
    synchronized( this ){
      if( value != featureArray.intProperties[INT_reliability]){
        featureArray.intProperties[ INT_reliability ] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Example: a new element holds 3, so setSilenced(3) returns without notifying.
   */
  public final boolean setSilenced(int value){
    synchronized( this ){
      if( value != featureArray.intProperties[INT_silenced]){
        featureArray.intProperties[ INT_silenced ] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Boolean slot 1; only a flip from false to true, or back, notifies.
   */
  public final boolean setStatusFlag1InAlarm(boolean value){
    synchronized( this ){
      if( value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]){
        featureArray.booleanProperties[ BOOLEAN_statusFlag1InAlarm ] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Boolean slot 2, with the same rule.
   */
  public final boolean setStatusFlag2Fault(boolean value){
    synchronized( this ){
      if( value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]){
        featureArray.booleanProperties[ BOOLEAN_statusFlag2Fault ] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Last setter. Like all the others, it is final and synchronized on this: subclasses cannot
   * change the notify-on-change rule, and concurrent setters on one element run one at a time.
   */
  public final boolean setTrackingValue(int value){
    synchronized( this ){
      if( value != featureArray.intProperties[INT_trackingValue]){
        featureArray.intProperties[ INT_trackingValue ] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Child getters fetch the single member of a group by its childGroup_ index and cast it to the
   * type named in that group's description. If the group held an object of another type, the cast
   * would throw ClassCastException.
   */
  public IncidentFaultSystemConnectionElem getIncidentConnectionFault() {
    return (IncidentFaultSystemConnectionElem)(featureArray.childGroupList.getSingle(childGroup_incidentConnectionFault));
  }

  /**
   * Group at index 3; the cast matches the "IncidentFaultSystemConnectionAllElem" name in its
   * description.
   */
  public IncidentFaultSystemConnectionAllElem getIncidentConnectionFaultAll() {
    return (IncidentFaultSystemConnectionAllElem)(featureArray.childGroupList.getSingle(childGroup_incidentConnectionFaultAll));
  }

  /**
   * Group at index 4.
   */
  public IncidentFaultSystemConnectionPanelElem getIncidentConnectionFaultPanel() {
    return (IncidentFaultSystemConnectionPanelElem)(featureArray.childGroupList.getSingle(childGroup_incidentConnectionFaultPanel));
  }

  /**
   * Group at index 5.
   */
  public IncidentInfoServiceConnectionRequestElem getIncidentConnectionRequest() {
    return (IncidentInfoServiceConnectionRequestElem)(featureArray.childGroupList.getSingle(childGroup_incidentConnectionRequest));
  }

  /**
   * Group at index 6.
   */
  public IncidentAlarmFireDegradeElem getIncidentDegradeAlarm() {
    return (IncidentAlarmFireDegradeElem)(featureArray.childGroupList.getSingle(childGroup_incidentDegradeAlarm));
  }

  /**
   * Group at index 7.
   */
  public IncidentFaultSystemReplicatedEventsKeptBackElem getIncidentFaultReplicatedEventsKeptBack() {
    return (IncidentFaultSystemReplicatedEventsKeptBackElem)(featureArray.childGroupList.getSingle(childGroup_incidentFaultReplicatedEventsKeptBack));
  }

  /**
   * Group at index 8.
   */
  public IncidentInconsistentGlobalConfigElem getIncidentInconsistentGlobalConfig() {
    return (IncidentInconsistentGlobalConfigElem)(featureArray.childGroupList.getSingle(childGroup_incidentInconsistentGlobalConfig));
  }

  /**
   * Group at index 9.
   */
  public IncidentInfoConnectionFaultCloudGatewayElem getIncidentInfoConnectionFaultCloudGateway() {
    return (IncidentInfoConnectionFaultCloudGatewayElem)(featureArray.childGroupList.getSingle(childGroup_incidentInfoConnectionFaultCloudGateway));
  }

  /**
   * Group at index 10, the last of the nine.
   */
  public IncidentInfoWrongBusinessChannelElem getIncidentWrongBusinessChannel() {
    return (IncidentInfoWrongBusinessChannelElem)(featureArray.childGroupList.getSingle(childGroup_incidentWrongBusinessChannel));
  }

  /**
   * Adds a child to group 2 by passing addChild the child and the group's description from the
   * static type description. The checked NotInConfigurationModeException can only come from that
   * call, and the int it returns is passed on unchanged.
   */
  public int addToIncidentConnectionFault(  IncidentFaultSystemConnectionElem child
                                         )   throws ClassCastException
                                           , IllegalArgumentException
                                           , NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConnectionFault));
  }

  /**
   * Removes a child from group 2 through removeChild, using the same description lookup as
   * addToIncidentConnectionFault, so add and remove always target the same group.
   */
  public int removeFromIncidentConnectionFault(  IncidentFaultSystemConnectionElem child
                                              )   throws ClassCastException
                                                , IllegalArgumentException
                                                , NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConnectionFault));
  }

  /**
   * Each add and remove pair below repeats this shape; only the typed parameter and the
   * childGroup_ constant change. When adding a group, keep its constant and its description's slot
   * argument on the same index.
   */
  public int addToIncidentConnectionFaultAll(  IncidentFaultSystemConnectionAllElem child
                                            )   throws ClassCastException
                                              , IllegalArgumentException
                                              , NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConnectionFaultAll));
  }

  /**
   * Removes from group 3 through the same description that addToIncidentConnectionFaultAll uses.
   */
  public int removeFromIncidentConnectionFaultAll(  IncidentFaultSystemConnectionAllElem child
                                                 )   throws ClassCastException
                                                   , IllegalArgumentException
                                                   , NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConnectionFaultAll));
  }

  /**
   * Group 4; the parameter type restricts callers to IncidentFaultSystemConnectionPanelElem at
   * compile time.
   */
  public int addToIncidentConnectionFaultPanel(  IncidentFaultSystemConnectionPanelElem child
                                              )   throws ClassCastException
                                                , IllegalArgumentException
                                                , NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConnectionFaultPanel));
  }

  public int removeFromIncidentConnectionFaultPanel(  IncidentFaultSystemConnectionPanelElem child
                                                   )   throws ClassCastException
                                                     , IllegalArgumentException
                                                     , NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConnectionFaultPanel));
  }

  /**
   * Group 5, taking IncidentInfoServiceConnectionRequestElem children.
   */
  public int addToIncidentConnectionRequest(  IncidentInfoServiceConnectionRequestElem child
                                           )   throws ClassCastException
                                             , IllegalArgumentException
                                             , NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConnectionRequest));
  }

  public int removeFromIncidentConnectionRequest(  IncidentInfoServiceConnectionRequestElem child
                                                )   throws ClassCastException
                                                  , IllegalArgumentException
                                                  , NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConnectionRequest));
  }

  /**
   * Group 6, taking IncidentAlarmFireDegradeElem children.
   */
  public int addToIncidentDegradeAlarm(  IncidentAlarmFireDegradeElem child
                                      )   throws ClassCastException
                                        , IllegalArgumentException
                                        , NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDegradeAlarm));
  }

  public int removeFromIncidentDegradeAlarm(  IncidentAlarmFireDegradeElem child
                                           )   throws ClassCastException
                                             , IllegalArgumentException
                                             , NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDegradeAlarm));
  }

  /**
   * Group 7, taking IncidentFaultSystemReplicatedEventsKeptBackElem children.
   */
  public int addToIncidentFaultReplicatedEventsKeptBack(  IncidentFaultSystemReplicatedEventsKeptBackElem child
                                                       )   throws ClassCastException
                                                         , IllegalArgumentException
                                                         , NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultReplicatedEventsKeptBack));
  }

  public int removeFromIncidentFaultReplicatedEventsKeptBack(  IncidentFaultSystemReplicatedEventsKeptBackElem child
                                                            )   throws ClassCastException
                                                              , IllegalArgumentException
                                                              , NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultReplicatedEventsKeptBack));
  }

  /**
   * Group 8, taking IncidentInconsistentGlobalConfigElem children.
   */
  public int addToIncidentInconsistentGlobalConfig(  IncidentInconsistentGlobalConfigElem child
                                                  )   throws ClassCastException
                                                    , IllegalArgumentException
                                                    , NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInconsistentGlobalConfig));
  }

  public int removeFromIncidentInconsistentGlobalConfig(  IncidentInconsistentGlobalConfigElem child
                                                       )   throws ClassCastException
                                                         , IllegalArgumentException
                                                         , NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInconsistentGlobalConfig));
  }

  /**
   * Group 9, taking IncidentInfoConnectionFaultCloudGatewayElem children.
   */
  public int addToIncidentInfoConnectionFaultCloudGateway(  IncidentInfoConnectionFaultCloudGatewayElem child
                                                         )   throws ClassCastException
                                                           , IllegalArgumentException
                                                           , NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoConnectionFaultCloudGateway));
  }

  public int removeFromIncidentInfoConnectionFaultCloudGateway(  IncidentInfoConnectionFaultCloudGatewayElem child
                                                              )   throws ClassCastException
                                                                , IllegalArgumentException
                                                                , NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoConnectionFaultCloudGateway));
  }

  /**
   * Group 10, taking IncidentInfoWrongBusinessChannelElem children.
   */
  public int addToIncidentWrongBusinessChannel(  IncidentInfoWrongBusinessChannelElem child
                                              )   throws ClassCastException
                                                , IllegalArgumentException
                                                , NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentWrongBusinessChannel));
  }

  /**
   * Last remove method; it uses childGroup_incidentWrongBusinessChannel, index 10.
   */
  public int removeFromIncidentWrongBusinessChannel(  IncidentInfoWrongBusinessChannelElem child
                                                   )   throws ClassCastException
                                                     , IllegalArgumentException
                                                     , NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentWrongBusinessChannel));
  }


  /**
   * Combines the command interfaces of both implemented interfaces and of FC20Element into one
   * type with no members of its own.
   */
  public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands{
  }

  /**
   * Resolves a class by name with Class.forName and turns a missing class into
   * NoClassDefFoundError with the same message. Since that is an Error, not a RuntimeException,
   * the catch in createElementTypeDescription does not log it, and it propagates directly.
   */
  static Class loadClass(String className) {
    try {
      // Class.forName with one argument also initializes the class, so a class loaded here has run
      // its static setup before it is cached.
      return Class.forName(className);
    }
    catch( ClassNotFoundException e ) {
      // Keeps only the message of the ClassNotFoundException; the original exception is not
      // attached as a cause.
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }
}
