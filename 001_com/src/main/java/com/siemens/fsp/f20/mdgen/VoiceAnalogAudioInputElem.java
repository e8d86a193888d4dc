/*
 * Describes and holds the state of one voice analog audio input element. A static
 * ElementTypeDescription is built on first need and lists this element's properties, one reference
 * and three child groups, each appended after the features inherited from FC20Element. Each
 * instance keeps its values in typed slots of the inherited featureArray. Every constructor first
 * makes sure the description exists, then sizes the arrays and writes defaults through initArrays,
 * and only then applies a map or a decoded buffer on top. Getters read slots by the index
 * constants, and setters write under the instance lock and notify element watches only when a
 * value changes.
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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Each kind of feature gets its own array in featureArray. The first indices of each array are
 * left to base features, so this class's constants start past them. The COUNT constants give the
 * full array sizes, inherited slots included.
 */
public class VoiceAnalogAudioInputElem extends FC20Element implements BACnetLifeSafetyPointInterface, BACnetStructuredViewInterface
{
  // Integer Feature indices
  private static final int INT_PROPERTIES_COUNT = 11;
  /**
   * Int slots 0 to 2 are left to base features, and the eight int properties here take 3 to 10, so
   * INT_PROPERTIES_COUNT of 11 is the last index plus one. Slot 0 is also the slot that the
   * address property descriptor points to.
   */
  protected static final int INT_eventState = 0+3; // prop eventState
  protected static final int INT_maintenanceRequired = 0+4; // prop maintenanceRequired
  protected static final int INT_modeValue = 0+5; // prop modeValue
  protected static final int INT_operationExpected = 0+6; // prop operationExpected
  protected static final int INT_presentValue = 0+7; // prop presentValue
  protected static final int INT_reliability = 0+8; // prop reliability
  protected static final int INT_silenced = 0+9; // prop silenced
  protected static final int INT_trackingValue = 0+10; // prop trackingValue

  // Long Feature indices
  private static final int LONG_PROPERTIES_COUNT = 4;
  /**
   * Long slot 0 stays with the base, and the three event time stamps use 1 to 3, so
   * LONG_PROPERTIES_COUNT is 4.
   */
  protected static final int LONG_eventTimeStamp1ToOffNormal = 0+1; // prop eventTimeStamp1ToOffNormal
  protected static final int LONG_eventTimeStamp2ToFault = 0+2; // prop eventTimeStamp2ToFault
  protected static final int LONG_eventTimeStamp3ToNormal = 0+3; // prop eventTimeStamp3ToNormal

  // Boolean Feature indices
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  /**
   * Boolean indices start at 0, so the two status flags fill the whole boolean array of size 2,
   * with no slot left for inherited booleans.
   */
  protected static final int BOOLEAN_statusFlag1InAlarm = 0; // prop statusFlag1InAlarm
  protected static final int BOOLEAN_statusFlag2Fault = 0+1; // prop statusFlag2Fault

  // Object Feature indices
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  /**
   * Object slots 0 to 5 belong to base features. The three acknowledgement enums and the object
   * name take 6 to 9, which matches OBJECT_PROPERTIES_COUNT of 10.
   */
  protected static final int OBJECT_ackedTransition1ToOffNormal = 0+6; // prop ackedTransition1ToOffNormal
  protected static final int OBJECT_ackedTransition2ToFault = 0+7; // prop ackedTransition2ToFault
  protected static final int OBJECT_ackedTransition3ToNormal = 0+8; // prop ackedTransition3ToNormal
  protected static final int OBJECT_bacnetObjectName = 0+9; // prop bacnetObjectName

  // Child Groups Feature indices
  private static final int CHILD_GROUPS_COUNT = 5;
  /**
   * Group indices 2 to 4 come after two inherited groups. createElementTypeDescription stores each
   * group at its index minus 2, then appends the three after the inherited groups. With two
   * inherited groups, each one lands exactly at its constant.
   */
  protected static final int childGroup_incidentFaultAudioPathFailure = 0+2; // childGroup incidentFaultAudioPathFailure
  protected static final int childGroup_incidentFaultOpenLine = 0+3; // childGroup incidentFaultOpenLine
  protected static final int childGroup_incidentFaultShortCircuit = 0+4; // childGroup incidentFaultShortCircuit

  // Reference Feature indices
  private static final int REFERENCES_COUNT = 1;
  /**
   * The single reference uses index 0 both in the local descriptor array and in the instance
   * reference list of size REFERENCES_COUNT. createElementTypeDescription appends it after the
   * inherited references, so index 0 matches its merged position only while the base contributes
   * no references.
   */
  protected static final int reference_assignedGlobalAudioInput = 0+0; // reference assignedGlobalAudioInput

  // Superelements "hardcoded"
  private static final String[] superElements = {
      "VoiceAnalogAudioInputElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyPointInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "EposElement",
      "FC20Element",
      "ReferenceableInterface"
  }; // "hardcoded" List of super elements

  /**
   * Shared by all instances and built once, by the protected constructor or by the static
   * elementTypeDescription(), whichever runs first. Null means it has not been built yet.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * These Class objects are filled on first use inside createElementTypeDescription. After a
   * successful lookup, classForName is not called again for that name.
   */
  static Class backnetAckedTransitionEnumClass;
  static Class stringClass;
  static Class dsElementClass;

  // Constructor
  protected VoiceAnalogAudioInputElem(DsElementInitializerObject dsElementInitializerObject) // protected constructor
  {
    // The base constructor runs before the description check, so base set-up happens even when
    // this class's description already exists.
    super(dsElementInitializerObject);
    // Every public constructor chains through this one, so each of them finds the description
    // built before initArrays, setFields or decode run.
    if(elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }

  /**
   * @param propertiesAndReferences Map of initial references and properties.
   */
  public VoiceAnalogAudioInputElem(Map propertiesAndReferences) throws QuickletException
  {
    // Passes the shared initializer object from AbstractDsElement. The three public constructors
    // differ only in what they do after the arrays exist.
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays and defaults must exist before setFields writes into them. Values from the map
    // then replace the defaults set by initDerivedPropertiesArrays.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Construct a VoiceAnalogAudioInputElem and set its properties and references
   * according to the specification in a DecodeData object.
   * @param buffer The data object to be used for reading elements from.
   * @throws QuickletException
   */
  public VoiceAnalogAudioInputElem(DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    // Sets up the arrays and defaults first, because decode writes into these slots.
    initArrays();
    // Decoded values are written over the defaults that initArrays has just set.
    decode(buffer);
  }

  /**
   * Leaves every feature at the defaults set by initDerivedPropertiesArrays; no map or buffer is
   * applied.
   */
  public VoiceAnalogAudioInputElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Works in three steps. First it builds this class's property, reference and child group
   * descriptors. Then it merges each list with the base lists from
   * FC20Element.elementTypeDescription(). Finally it hands the merged lists to elementServices.
   * Each descriptor ties a feature name to its category, slot index, value class, codec and
   * default.
   */
  private static void createElementTypeDescription()
  {
    // Lists positions whose descriptor is counted only once together with an inherited one. The
    // merged length subtracts one for each entry in this list.
    int[] overwrittenPropertyIndexList = {
      3
    };
    // Sized for exactly the 18 descriptors written below with i++, which appear in alphabetical
    // order of name. Adding a property without raising this size makes the last write go out of
    // bounds.
    PropertyDescription[] propertyList  = new PropertyDescription[18];
    ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
    // Holds only this class's three groups, at group index minus 2, because the first two group
    // indices belong to the base.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT - 2];
    
    // Only the property descriptors are inside this try. A RuntimeException from them is logged
    // and rethrown, so the build stops instead of going on with a partial list. A failing
    // classForName throws NoClassDefFoundError, which is an Error, so it passes this catch
    // untouched.
    try
    {
      int i = 0;
      // The three acknowledgement enums share the cached enum class and default to
      // BACnetAckedTransitionEnum.ACKED. That is the same value initDerivedPropertiesArrays stores
      // in their slots.
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
          "ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false,
          OBJECT_ackedTransition1ToOffNormal, 9, 
          (backnetAckedTransitionEnumClass == null) ? (backnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : backnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
          "ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false,
          OBJECT_ackedTransition2ToFault, 10, 
          (backnetAckedTransitionEnumClass == null) ? (backnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : backnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
          "ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false,
          OBJECT_ackedTransition3ToNormal, 11, 
          (backnetAckedTransitionEnumClass == null) ? (backnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : backnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
      // address is a CONFIG int that uses int slot 0 from the base range, not a slot of its own.
      // It sits at position 3 in this list.
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
          "address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,
          0, 12, 
          int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // The object name takes its class from the cached stringClass. It is the only descriptor
      // here whose second boolean argument is false.
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
          "bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false,
          OBJECT_bacnetObjectName, 13, 
          (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "");
      // Every int property from here on uses int.class, the int codec and a null default. Their
      // real starting values come from initDerivedPropertiesArrays.
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
          "eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false,
          INT_eventState, 14, 
          int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // The three time stamps are DATETIME features. They are kept as long values in long slots 1
      // to 3 and use the date-time codec.
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
          "eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false,
          LONG_eventTimeStamp1ToOffNormal, 15, 
          long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
          "eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false,
          LONG_eventTimeStamp2ToFault, 16, 
          long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
          "eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false,
          LONG_eventTimeStamp3ToNormal, 17, 
          long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
          "maintenanceRequired", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false,
          INT_maintenanceRequired, 18, 
          int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
          "modeValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false,
          INT_modeValue, 19, 
          int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
          "operationExpected", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false,
          INT_operationExpected, 20, 
          int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
          "presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false,
          INT_presentValue, 21, 
          int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
          "reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false,
          INT_reliability, 22, 
          int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
          "silenced", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false,
          INT_silenced, 23, 
          int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // The two status flags are the only boolean features and fill boolean slots 0 and 1.
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
          "statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false,
          BOOLEAN_statusFlag1InAlarm, 24, 
          boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
          "statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false,
          BOOLEAN_statusFlag2Fault, 25, 
          boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription(
          "trackingValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false,
          INT_trackingValue, 26, 
          int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
    }
    catch(RuntimeException f)
    {
      // Builds the message from the class name and the caught exception. It is logged at ERROR
      // with "static()" as the method label, then thrown as a new RuntimeException that carries
      // only this text.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[]{"VoiceAnalogAudioInputElem"},f);
      AbstractDsElement.log.logp(Level.ERROR, "VoiceAnalogAudioInputElem","static()",msg.toString());
      throw new RuntimeException(msg);
    }
    // The reference targets GlobalVoiceAnalogAudioInputElem elements and also passes SiteElem and
    // referredGlobalAudioInput. It is built outside the try block, so a failure here is not logged
    // by this method.
    referenceList[VoiceAnalogAudioInputElem.reference_assignedGlobalAudioInput] = AbstractDsElement.elementServices.createReferenceDescription(
        "assignedGlobalAudioInput", FeatureCategory.CONFIG, "GlobalVoiceAnalogAudioInputElem", 
        false, false, false, "SiteElem", "referredGlobalAudioInput", true, 
        false, 1, 1, false, reference_assignedGlobalAudioInput, 
        27, AbstractDsElement.elementServices.getFeatureCodecReference());
    // Each group admits one element type and is stored at its index minus 2; for example
    // incidentFaultAudioPathFailure, index 2, goes to position 0. The cached DsElement class is
    // passed as each group's value class.
    childGroupList[VoiceAnalogAudioInputElem.childGroup_incidentFaultAudioPathFailure - 2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultAudioPathFailure", FeatureCategory.CONFIG, "IncidentFaultAudioPathFailureElem", true, 1, 1, false, childGroup_incidentFaultAudioPathFailure, 30, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[VoiceAnalogAudioInputElem.childGroup_incidentFaultOpenLine - 2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultOpenLine", FeatureCategory.CONFIG, "IncidentFaultOpenLineElem", true, 1, 1, false, childGroup_incidentFaultOpenLine, 31, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[VoiceAnalogAudioInputElem.childGroup_incidentFaultShortCircuit - 2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultShortCircuit", FeatureCategory.CONFIG, "IncidentFaultShortCircuitElem", true, 1, 1, false, childGroup_incidentFaultShortCircuit, 32, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // The only command this element type advertises is rqSetCustomerText from CommandPoolImpl.
    CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqSetCustomerText};

    // Create a temporary feature list of the super elements
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // Passes the expected merged length to copyFeatureList. For example, with 20 inherited
    // properties the result should hold 20 + 18 − 1 = 37 descriptors, because one index is in
    // overwrittenPropertyIndexList.
    List newPropertys = AbstractDsElement.copyFeatureList(
    		fatherProperties,
    		propertyList,
    		overwrittenPropertyIndexList,
    		(fatherProperties.length + propertyList.length -
    		overwrittenPropertyIndexList.length));

    // The array given to toArray has the same computed length, so the result is exactly the merged
    // list.
    PropertyDescription[] newPropertyList =  (PropertyDescription[]) newPropertys.toArray(
    	new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    // Inherited references are copied first and this class's reference is appended, so inherited
    // references keep their positions.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    // Same layout as the references. With 2 inherited groups the merged array has 5 entries and
    // this class's groups sit at 2, 3 and 4. That matches their constants and CHILD_GROUPS_COUNT.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The static field is assigned only after all lists are complete, so it goes from null
    // straight to a full description. The discipline, category and name passed here identify the
    // element type.
    elementTypeDescription =	AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.INPUT_VOICE,
        "VoiceAnalogAudioInputElem",
        false,
        34
    );
  } // createElementTypeDescription()

  /**
   * Sizes every feature array from the COUNT constants, which include the base slots, so base and
   * derived features share one array per kind.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // The child group and reference containers are created with the total counts; childGroupList
    // has five slots, so indices 2 to 4 can be addressed.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // Called last, because the defaults are written into the arrays just created above.
    initDerivedPropertiesArrays();
  } // initArrays()

  /**
   * Overrides the base hook. The base fills its slots, and this method then fills the slots named
   * by this class's constants. Any assignment made here to a slot index replaces what the base
   * wrote there.
   */
  protected void initDerivedPropertiesArrays()
  {
    super.initDerivedPropertiesArrays();        // Initialize the features of the base elements before the features of the derived elem.

    // The object name slot, index 9, is not given a value in this method.
    featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
    // Int slot 0 is the address slot and is set to 0 here.
    featureArray.intProperties[0] = 0;
    featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0L;
    featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0L;
    featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0L;
    featureArray.intProperties[INT_eventState] = 0;
    featureArray.intProperties[INT_maintenanceRequired] = 0;
    // modeValue starts at 1 and silenced, two lines below, at 3. Every other int, long and boolean
    // written here starts at 0 or false.
    featureArray.intProperties[INT_modeValue] = 1;
    featureArray.intProperties[INT_operationExpected] = 0;
    featureArray.intProperties[INT_presentValue] = 0;
    featureArray.intProperties[INT_reliability] = 0;
    featureArray.intProperties[INT_silenced] = 3;
    featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
    featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
    featureArray.intProperties[INT_trackingValue] = 0;
  } // initDerivedPropertiesArrays()

  /**
   * Instance access to the shared description, which the constructors have already built.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /** @return the elementTypeDescription. */
  public static ElementTypeDescription elementTypeDescription() {
        // Lets callers get the description without an instance, for example the add and remove
        // methods for child groups further down. The first call builds it.
        if (elementTypeDescription == null) {
          createElementTypeDescription();
        }
        return elementTypeDescription;
  }
  
  public String[] getSuperElements()
  {
    // Returns a fresh copy on each call, so callers cannot change the shared static array. The
    // copy lists ten names: this class, its interfaces and its base types.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }

  // -----------------------------------------------------------------------
  //.F20JAVA Properties
  // -----------------------------------------------------------------------
  public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal()
  {
    // Object slots are untyped, so each getter casts. These slots hold ACKED from
    // initDerivedPropertiesArrays until a setter, setFields or decode changes them.
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[VoiceAnalogAudioInputElem.OBJECT_ackedTransition1ToOffNormal];
  }
  public BACnetAckedTransitionEnum getAckedTransition2ToFault()
  {
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[VoiceAnalogAudioInputElem.OBJECT_ackedTransition2ToFault];
  }
  public BACnetAckedTransitionEnum getAckedTransition3ToNormal()
  {
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[VoiceAnalogAudioInputElem.OBJECT_ackedTransition3ToNormal];
  }
  public String getBacnetObjectName()
  {
    // This slot is not written by initDerivedPropertiesArrays, and this file has no setter for it.
    return (String) featureArray.objectProperties[VoiceAnalogAudioInputElem.OBJECT_bacnetObjectName];
  }
  public int getEventState()
  {
    // Int getters read the slot directly, without the instance lock that the setters take, and
    // apply no range check.
    return featureArray.intProperties[VoiceAnalogAudioInputElem.INT_eventState];
  }
  public long getEventTimeStamp1ToOffNormal()
  {
    // A time stamp is returned as the stored long. It is 0 on an element that has only its
    // defaults.
    return featureArray.longProperties[VoiceAnalogAudioInputElem.LONG_eventTimeStamp1ToOffNormal];
  }
  public long getEventTimeStamp2ToFault()
  {
    return featureArray.longProperties[VoiceAnalogAudioInputElem.LONG_eventTimeStamp2ToFault];
  }
  public long getEventTimeStamp3ToNormal()
  {
    return featureArray.longProperties[VoiceAnalogAudioInputElem.LONG_eventTimeStamp3ToNormal];
  }
  public int getMaintenanceRequired()
  {
    return featureArray.intProperties[VoiceAnalogAudioInputElem.INT_maintenanceRequired];
  }
  public int getModeValue()
  {
    return featureArray.intProperties[VoiceAnalogAudioInputElem.INT_modeValue];
  }
  public int getOperationExpected()
  {
    return featureArray.intProperties[VoiceAnalogAudioInputElem.INT_operationExpected];
  }
  public int getPresentValue()
  {
    return featureArray.intProperties[VoiceAnalogAudioInputElem.INT_presentValue];
  }
  public int getReliability()
  {
    return featureArray.intProperties[VoiceAnalogAudioInputElem.INT_reliability];
  }
  public int getSilenced()
  {
    return featureArray.intProperties[VoiceAnalogAudioInputElem.INT_silenced];
  }

  public boolean getStatusFlag1InAlarm()
  {
    // Both status flags are false on an element that has only its defaults.
    return featureArray.booleanProperties[VoiceAnalogAudioInputElem.BOOLEAN_statusFlag1InAlarm];
  }

  public boolean getStatusFlag2Fault()
  {
    return featureArray.booleanProperties[VoiceAnalogAudioInputElem.BOOLEAN_statusFlag2Fault];
  }

  /**
   * A read-write property indicating the value of the Analog Input.
   */
  public int getTrackingValue()
  {
    return featureArray.intProperties[VoiceAnalogAudioInputElem.INT_trackingValue];
  }

  /**
   * Every setter below follows this pattern: under the instance lock it compares, stores and
   * notifies watches only if the value differs. It always returns true, so the result does not
   * tell whether anything changed. For example, passing ACKED on a fresh element changes nothing
   * and notifies no one.
   */
  public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value)
  {
    synchronized (this) {
      // equals is called on the argument, so a null value throws NullPointerException before
      // anything is stored.
      if (!value.equals(featureArray.objectProperties[VoiceAnalogAudioInputElem.OBJECT_ackedTransition1ToOffNormal]))
      {
        featureArray.objectProperties[VoiceAnalogAudioInputElem.OBJECT_ackedTransition1ToOffNormal] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value)
  {
    synchronized (this) {
      if (!value.equals(featureArray.objectProperties[VoiceAnalogAudioInputElem.OBJECT_ackedTransition2ToFault]))
      {
        featureArray.objectProperties[VoiceAnalogAudioInputElem.OBJECT_ackedTransition2ToFault] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value)
  {
    synchronized (this) {
      if (!value.equals(featureArray.objectProperties[VoiceAnalogAudioInputElem.OBJECT_ackedTransition3ToNormal]))
      {
        featureArray.objectProperties[VoiceAnalogAudioInputElem.OBJECT_ackedTransition3ToNormal] = value;
        notifyElementWatches();
      }
      return true;
    }
  }



  public final boolean setEventState(int value)
  {
    synchronized (this) {
      // The comparison uses the primitive value. On a fresh element setEventState(0) does nothing,
      // while setEventState(2) stores the value and notifies watches.
      if (value != featureArray.intProperties[VoiceAnalogAudioInputElem.INT_eventState])
      {
        featureArray.intProperties[VoiceAnalogAudioInputElem.INT_eventState] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  public final boolean setEventTimeStamp1ToOffNormal(long value)
  {
    synchronized (this) {
      // The long comparison is exact, so only a different timestamp value triggers the store and
      // the notification.
      if (value != featureArray.longProperties[VoiceAnalogAudioInputElem.LONG_eventTimeStamp1ToOffNormal])
      {
        featureArray.longProperties[VoiceAnalogAudioInputElem.LONG_eventTimeStamp1ToOffNormal] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  public final boolean setEventTimeStamp2ToFault(long value)
  {
    synchronized (this) {
      if (value != featureArray.longProperties[VoiceAnalogAudioInputElem.LONG_eventTimeStamp2ToFault])
      {
        featureArray.longProperties[VoiceAnalogAudioInputElem.LONG_eventTimeStamp2ToFault] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  public final boolean setEventTimeStamp3ToNormal(long value)
  {
    synchronized (this) {
      if (value != featureArray.longProperties[VoiceAnalogAudioInputElem.LONG_eventTimeStamp3ToNormal])
      {
        featureArray.longProperties[VoiceAnalogAudioInputElem.LONG_eventTimeStamp3ToNormal] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  public final boolean setMaintenanceRequired(int value)
  {
    synchronized (this) {
      if (value != featureArray.intProperties[VoiceAnalogAudioInputElem.INT_maintenanceRequired])
      {
        featureArray.intProperties[VoiceAnalogAudioInputElem.INT_maintenanceRequired] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  public final boolean setModeValue(int value)
  {
    synchronized (this) {
      // On a fresh element setModeValue(1) causes no notification, because 1 is already the
      // default.
      if (value != featureArray.intProperties[VoiceAnalogAudioInputElem.INT_modeValue])
      {
        featureArray.intProperties[VoiceAnalogAudioInputElem.INT_modeValue] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  public final boolean setOperationExpected(int value)
  {
    synchronized (this) {
      if (value != featureArray.intProperties[VoiceAnalogAudioInputElem.INT_operationExpected])
      {
        featureArray.intProperties[VoiceAnalogAudioInputElem.INT_operationExpected] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  public final boolean setPresentValue(int value)
  {
    synchronized (this) {
      if (value != featureArray.intProperties[VoiceAnalogAudioInputElem.INT_presentValue])
      {
        featureArray.intProperties[VoiceAnalogAudioInputElem.INT_presentValue] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  public final boolean setReliability(int value)
  {
    synchronized (this) {
      if (value != featureArray.intProperties[VoiceAnalogAudioInputElem.INT_reliability])
      {
        featureArray.intProperties[VoiceAnalogAudioInputElem.INT_reliability] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  public final boolean setSilenced(int value)
  {
    synchronized (this) {
      // On a fresh element setSilenced(3) causes no notification, because 3 is the default.
      if (value != featureArray.intProperties[VoiceAnalogAudioInputElem.INT_silenced])
      {
        featureArray.intProperties[VoiceAnalogAudioInputElem.INT_silenced] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  public final boolean setStatusFlag1InAlarm(boolean value)
  {
    synchronized (this) {
      // A boolean flag notifies watches only when it flips, for example false to true on a fresh
      // element.
      if (value != featureArray.booleanProperties[VoiceAnalogAudioInputElem.BOOLEAN_statusFlag1InAlarm])
      {
        featureArray.booleanProperties[VoiceAnalogAudioInputElem.BOOLEAN_statusFlag1InAlarm] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  public final boolean setStatusFlag2Fault(boolean value)
  {
    synchronized (this) {
      if (value != featureArray.booleanProperties[VoiceAnalogAudioInputElem.BOOLEAN_statusFlag2Fault])
      {
        featureArray.booleanProperties[VoiceAnalogAudioInputElem.BOOLEAN_statusFlag2Fault] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  /**
   * A read-write property indicating the value of the Analog Input.
   */
  public final boolean setTrackingValue(int value)
  {
    synchronized (this) {
      // Same compare, store and notify pattern as the other int setters, on slot 10.
      if (value != featureArray.intProperties[VoiceAnalogAudioInputElem.INT_trackingValue])
      {
        featureArray.intProperties[VoiceAnalogAudioInputElem.INT_trackingValue] = value;
        notifyElementWatches();
      }
      return true;
    }
  }


  // -----------------------------------------------------------------------
  //.F20JAVA References
  // -----------------------------------------------------------------------
  /**
   * The reference <code>assignedGlobalAudioInput</code> references a <code>GlobalVoiceAnalogAudioInputElem</code> element.
   * @return the value of the reference <code>assignedGlobalAudioInput</code>.
   */
  public EposObjectId getAssignedGlobalAudioInput()
  {
    // Reads the single entry at index 0 of the instance reference list and casts it to
    // EposObjectId.
    return (EposObjectId)featureArray.referenceList.getSingle(VoiceAnalogAudioInputElem.reference_assignedGlobalAudioInput);
  }



  // -----------------------------------------------------------------------
  //.F20JAVA Child Groups
  // -----------------------------------------------------------------------
  public IncidentFaultAudioPathFailureElem getIncidentFaultAudioPathFailure()
  {
    // Each child group getter takes the single element in that group's slot and casts it to the
    // group's element type.
    return (IncidentFaultAudioPathFailureElem)featureArray.childGroupList.getSingle(VoiceAnalogAudioInputElem.childGroup_incidentFaultAudioPathFailure);
  }

  public IncidentFaultOpenLineElem getIncidentFaultOpenLine()
  {
    return (IncidentFaultOpenLineElem)featureArray.childGroupList.getSingle(VoiceAnalogAudioInputElem.childGroup_incidentFaultOpenLine);
  }

  public IncidentFaultShortCircuitElem getIncidentFaultShortCircuit()
  {
    return (IncidentFaultShortCircuitElem)featureArray.childGroupList.getSingle(VoiceAnalogAudioInputElem.childGroup_incidentFaultShortCircuit);
  }

  /** Adds the given element to the <code>incidentFaultAudioPathFailure</code> property */
  public int addToIncidentFaultAudioPathFailure(
    IncidentFaultAudioPathFailureElem child
  ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Fetches the group descriptor through the static elementTypeDescription() and hands the
    // insertion to the base addChild. The declared exceptions and the int result come from there
    // unchanged.
    return addChild(child, elementTypeDescription().getChildGroupDescription(
      VoiceAnalogAudioInputElem.childGroup_incidentFaultAudioPathFailure
    ));
  }

  /** Removes <code>child</code> from the children of <code>incidentFaultAudioPathFailure</code> */
  public int removeFromIncidentFaultAudioPathFailure(IncidentFaultAudioPathFailureElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Mirror of the add method: the same descriptor lookup, with removal done by the base
    // removeChild.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(
        VoiceAnalogAudioInputElem.childGroup_incidentFaultAudioPathFailure
    ));
  }

  /** Adds the given element to the <code>incidentFaultOpenLine</code> property */
  public int addToIncidentFaultOpenLine(
    IncidentFaultOpenLineElem child
  ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Same lookup and delegation as above, for group index 3.
    return addChild(child, elementTypeDescription().getChildGroupDescription(
      VoiceAnalogAudioInputElem.childGroup_incidentFaultOpenLine
    ));
  }

  /** Removes <code>child</code> from the children of <code>incidentFaultOpenLine</code> */
  public int removeFromIncidentFaultOpenLine(IncidentFaultOpenLineElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Removal counterpart for group index 3.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(
        VoiceAnalogAudioInputElem.childGroup_incidentFaultOpenLine
    ));
  }

  /** Adds the given element to the <code>incidentFaultShortCircuit</code> property */
  public int addToIncidentFaultShortCircuit(
    IncidentFaultShortCircuitElem child
  ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Same lookup and delegation, for group index 4.
    return addChild(child, elementTypeDescription().getChildGroupDescription(
      VoiceAnalogAudioInputElem.childGroup_incidentFaultShortCircuit
    ));
  }

  /** Removes <code>child</code> from the children of <code>incidentFaultShortCircuit</code> */
  public int removeFromIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Removal counterpart for group index 4.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(
        VoiceAnalogAudioInputElem.childGroup_incidentFaultShortCircuit
    ));
  }




  /**
   * Loads a class by name and turns the checked ClassNotFoundException into NoClassDefFoundError
   * with the same message. This lets the inline caching expressions in
   * createElementTypeDescription be used without a try block.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  //.F20JAVA Execute Methods
  public interface Commands extends BACnetLifeSafetyPointInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands
  {
    // There are no commands defined for this element
  }
}
