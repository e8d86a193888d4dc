/*
 * Defines an area element type that adds fourteen child groups of incident elements and one
 * command, N_RUECKSTELLEN, to LegacyAreaElem. A static ElementTypeDescription is built lazily, on
 * first construction or first static lookup, and appends these groups after the parent's
 * properties, references and child groups. Every public constructor goes through the protected
 * one, which makes sure that description exists. It then calls initArrays to size the feature
 * arrays, and only after that fills them from a map, decodes them from a buffer, or leaves them
 * empty. Typed getters read a group's child by its index constant, and the add and remove methods
 * pass that group's description to addChild or removeChild.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * The protected constructor lets a subclass supply its own initializer object, while all three
 * public constructors here pass the shared AbstractDsElement.dsElementInitializerObject.
 */
public class BmsAreaElem extends LegacyAreaElem {

  /**
   * These six counts set how many slots initArrays allocates per instance: 2 int, 1 short, 1 long,
   * 1 boolean, 5 object and 15 child-group slots. Because initArrays replaces each array outright,
   * an instance gets exactly these sizes whatever the superclass constructor set up.
   */
  private static final int INT_PROPERTIES_COUNT = 2;
  private static final int SHORT_PROPERTIES_COUNT = 1;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int BOOLEAN_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 5;
  private static final int CHILD_GROUPS_COUNT = 15;
  
  /**
   * Child-group indexes 1 through 14 are used in three places that must agree: as the index
   * argument to createChildGroupDescription, in getSingle by the getters, and in
   * getChildGroupDescription by the add and remove methods. The largest, 14, is one below
   * CHILD_GROUPS_COUNT of 15, the size passed to createList.
   */
  protected static final int childGroup_incidentActive = 1;
  protected static final int childGroup_incidentAlarm = 2;
  protected static final int childGroup_incidentFault = 3;
  protected static final int childGroup_incidentInfoVerificationStopped = 4;
  protected static final int childGroup_incidentManned = 5;
  protected static final int childGroup_incidentOff = 6;
  protected static final int childGroup_incidentOffFireCtrl = 7;
  protected static final int childGroup_incidentOffRTfire = 8;
  protected static final int childGroup_incidentOffSounder = 9;
  protected static final int childGroup_incidentTechnical = 10;
  protected static final int childGroup_incidentTestActivation = 11;
  protected static final int childGroup_incidentTestModeDetector = 12;
  protected static final int childGroup_incidentUnmanned = 13;
  protected static final int childGroup_incidentVerification = 14;
  
  /**
   * Type names reported by getSuperElements, with this type's own name first and the rest in
   * alphabetical order. The array is shared by all instances, so it is only handed out as a copy.
   */
  private static final String[] superElements = { "BmsAreaElem", "ApplicationObjectInterface", "AreaInterface", "EposElement", "HostedElement", "LegacyAreaBaseElem", "LegacyAreaElem", "LegacyElement", "ReferenceableInterface" };

  /**
   * A single description shared by every instance. It stays null until the protected constructor
   * or elementTypeDescription() first builds it, and both check for null, so the build normally
   * runs once.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  /**
   * Protected Constructor für spezielle Konstruktion des Elements.
   * Der Parameter dsElementInitializerObject kann dabei spezielle Initialisierungswerte
   * enthalten.
   */
  protected BmsAreaElem(DsElementInitializerObject dsElementInitializerObject) {
    // Superclass construction runs first, as Java requires; only afterwards is the shared
    // description built if it is still missing, so a finished instance always finds the static
    // field set.
    super(dsElementInitializerObject);
    
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /** 
   * Constructor. Die für die Objekt-Erzeugung erforderlichen Werte 
   * werden in der übergebenen Map erwartet. 
   */ 
  public BmsAreaElem(Map propertiesAndReferences) throws QuickletException {
    // Map path: the protected constructor ensures the description exists, initArrays then installs
    // freshly sized feature arrays, and only then does setFields write the given values. Swapping
    // the last two calls would lose the written values, because initArrays replaces each array in
    // featureArray with a new one.
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
    setFields(propertiesAndReferences);
  }

  /** Constructor. Hier wird das übergebene Objekt decoded. */
  public BmsAreaElem(DecodeData buffer) throws QuickletException {
    // Decode path, with the same order as the map constructor, so that decode writes into the
    // arrays initArrays has just allocated.
    this(AbstractDsElement.dsElementInitializerObject);
    
    initArrays();
    decode(buffer);
  }
  
  /** Standard-Konstruktor (0-args). Initialisiert dieses Objekt mit leerem Zustand. */                                                                                        
  public BmsAreaElem() throws QuickletException {
    // Nothing is filled in, so the primitive slots hold Java defaults (0 or false) and the object
    // slots hold null until values are set later.
    this(AbstractDsElement.dsElementInitializerObject);
    
    initArrays();
  }

  /**
   * Builds the shared description by appending this type's own lists to those of LegacyAreaElem
   * and passing the results, with the command list and type data, to elementServices. It assigns
   * the static field only as its last step, so a failure part-way, such as NoClassDefFoundError
   * from classForName, leaves the field null and the next null check tries again.
   */
  private static void createElementTypeDescription() {
    // This type declares no properties or references of its own, so the copies below produce lists
    // equal in content to the parent's.
    PropertyDescription[] propertyList 
        = new PropertyDescription[] {
    };
    ReferenceDescription[] referenceList
        = new ReferenceDescription[] {
    };
    // Fourteen groups, one per index constant, each naming the element type of its child, which
    // the matching getter casts to. The dsElementClass ternary loads the class by name on its
    // first evaluation and reuses the cached field in the thirteen entries that follow. The
    // numeric argument after each index runs from 10 to 23 in the order listed.
    ChildGroupDescription[] childGroupList
        = new ChildGroupDescription[] {
          AbstractDsElement.elementServices.createChildGroupDescription("incidentActive", FeatureCategory.CONFIG, "IncidentLegacyActiveElem", true, 1, 1, false, childGroup_incidentActive, 10, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
          AbstractDsElement.elementServices.createChildGroupDescription("incidentAlarm", FeatureCategory.CONFIG, "IncidentLegacyAlarmFireAutomaticOtherElem", true, 1, 1, false, childGroup_incidentAlarm, 11, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
          AbstractDsElement.elementServices.createChildGroupDescription("incidentFault", FeatureCategory.CONFIG, "IncidentLegacyFaultOtherElem", true, 1, 1, false, childGroup_incidentFault, 12, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
          AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoVerificationStopped", FeatureCategory.CONFIG, "IncidentInfoVerificationStoppedElem", true, 1, 1, false, childGroup_incidentInfoVerificationStopped, 13, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
          AbstractDsElement.elementServices.createChildGroupDescription("incidentManned", FeatureCategory.CONFIG, "IncidentLegacyInfoOpmodeMannedElem", true, 1, 1, false, childGroup_incidentManned, 14, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
          AbstractDsElement.elementServices.createChildGroupDescription("incidentOff", FeatureCategory.CONFIG, "IncidentLegacyIsolOtherElem", true, 1, 1, false, childGroup_incidentOff, 15, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
          AbstractDsElement.elementServices.createChildGroupDescription("incidentOffFireCtrl", FeatureCategory.CONFIG, "IncidentLegacyIsolFireRelatedElem", true, 1, 1, false, childGroup_incidentOffFireCtrl, 16, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
          AbstractDsElement.elementServices.createChildGroupDescription("incidentOffRTfire", FeatureCategory.CONFIG, "IncidentLegacyIsolRTfireRelatedElem", true, 1, 1, false, childGroup_incidentOffRTfire, 17, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
          AbstractDsElement.elementServices.createChildGroupDescription("incidentOffSounder", FeatureCategory.CONFIG, "IncidentLegacyIsolSounderRelatedElem", true, 1, 1, false, childGroup_incidentOffSounder, 18, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
          AbstractDsElement.elementServices.createChildGroupDescription("incidentTechnical", FeatureCategory.CONFIG, "IncidentLegacyTechnicalOtherElem", true, 1, 1, false, childGroup_incidentTechnical, 19, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
          AbstractDsElement.elementServices.createChildGroupDescription("incidentTestActivation", FeatureCategory.CONFIG, "IncidentLegacyTestActivationOtherElem", true, 1, 1, false, childGroup_incidentTestActivation, 20, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
          AbstractDsElement.elementServices.createChildGroupDescription("incidentTestModeDetector", FeatureCategory.CONFIG, "IncidentLegacyTestModeDetectorElem", true, 1, 1, false, childGroup_incidentTestModeDetector, 21, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
          AbstractDsElement.elementServices.createChildGroupDescription("incidentUnmanned", FeatureCategory.CONFIG, "IncidentLegacyInfoOpmodeUnmannedElem", true, 1, 1, false, childGroup_incidentUnmanned, 22, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
          AbstractDsElement.elementServices.createChildGroupDescription("incidentVerification", FeatureCategory.CONFIG, "IncidentLegacyVerificationAlarmFireElem", true, 1, 1, false, childGroup_incidentVerification, 23, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
    };
    // The only command this type lists, also exposed under the same name through the nested
    // Commands interface.
    CommandInfo[] commandInfos
        = new CommandInfo[] {
          CommandPoolImpl.N_RUECKSTELLEN,
    };
    // Parent entries go first and this type's entries after them, so every parent entry keeps its
    // index in the combined array. With n parent properties and none here, the result has n
    // entries, all from the parent.
    PropertyDescription[] fatherProperties = LegacyAreaElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    // System.arraycopy with a length of zero, as for this type's empty lists, copies nothing and
    // is legal, so the same code works whether or not a type adds entries.
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    ReferenceDescription[] fatherReferences = LegacyAreaElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // Child groups follow the same scheme: with k parent groups the result holds k + 14 entries,
    // the parent's at 0 to k-1 and this type's fourteen at k to k+13.
    ChildGroupDescription[] fatherChildGroups = LegacyAreaElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
          
    // Discipline.FIRE and ElementCategory.AREA_FIRE_DETECTION classify the element, and the name
    // "BmsAreaElem" matches the first entry of superElements.
    elementTypeDescription = 
        AbstractDsElement.elementServices.createElementTypeDescription(
          newPropertyList,
          newReferenceList,
          newChildGroupList,
          commandInfos,
          Discipline.FIRE,
          ElementCategory.AREA_FIRE_DETECTION,
          "BmsAreaElem",
          false,
          25 );
  }

  /**
   * Replaces each array in featureArray with a new one sized by the count constants, then lets
   * initDerivedPropertiesArrays set up the derived arrays. Each public constructor calls it once,
   * after the protected constructor and before any value is set.
   */
  private void initArrays() {
    /* Array-Gr&auml;&szlig;en initialisieren / create primitive arrays. */
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    
    /* create array for object properties. */
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    
    /* create ChildGroupList. */
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    
    /* abgeleitete Property-Arrays initialisieren. */
    initDerivedPropertiesArrays();
  }

  /* Die Feature-Beschreibung */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the static field without a null check. It relies on the protected constructor having
    // built the description, which every constructor path does.
    return elementTypeDescription;
  }

  /* Die Feature-Beschreibung (static) */
  public static ElementTypeDescription elementTypeDescription() {
    // Static entry point that works without an instance, the same way this class calls
    // LegacyAreaElem.elementTypeDescription(). It builds the description on demand, so the add and
    // remove methods below can rely on it too.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  public String[] getSuperElements() {
      // Copies the shared array so that a caller changing the result cannot alter what other
      // instances report.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
  }
  
  
  //Getter für ChildObjekte-----------------------------------------------------------------------------------------
 
  public com.siemens.fsp.f20.mdgen.IncidentLegacyActiveElem getIncidentActive(){
    // Each getter reads the child held at its index constant and casts it to the group's element
    // type; an object of another type in that slot would make the cast throw ClassCastException.
    return (com.siemens.fsp.f20.mdgen.IncidentLegacyActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive); 
  } 
 
  public com.siemens.fsp.f20.mdgen.IncidentLegacyAlarmFireAutomaticOtherElem getIncidentAlarm(){
    return (com.siemens.fsp.f20.mdgen.IncidentLegacyAlarmFireAutomaticOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentAlarm); 
  } 
 
  public com.siemens.fsp.f20.mdgen.IncidentLegacyFaultOtherElem getIncidentFault(){
    return (com.siemens.fsp.f20.mdgen.IncidentLegacyFaultOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentFault); 
  } 
 
  public com.siemens.fsp.f20.mdgen.IncidentInfoVerificationStoppedElem getIncidentInfoVerificationStopped(){
    return (com.siemens.fsp.f20.mdgen.IncidentInfoVerificationStoppedElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoVerificationStopped); 
  } 
 
  public com.siemens.fsp.f20.mdgen.IncidentLegacyInfoOpmodeMannedElem getIncidentManned(){
    return (com.siemens.fsp.f20.mdgen.IncidentLegacyInfoOpmodeMannedElem)featureArray.childGroupList.getSingle(childGroup_incidentManned); 
  } 
 
  public com.siemens.fsp.f20.mdgen.IncidentLegacyIsolOtherElem getIncidentOff(){
    return (com.siemens.fsp.f20.mdgen.IncidentLegacyIsolOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentOff); 
  } 
 
  public com.siemens.fsp.f20.mdgen.IncidentLegacyIsolFireRelatedElem getIncidentOffFireCtrl(){
    return (com.siemens.fsp.f20.mdgen.IncidentLegacyIsolFireRelatedElem)featureArray.childGroupList.getSingle(childGroup_incidentOffFireCtrl); 
  } 
 
  public com.siemens.fsp.f20.mdgen.IncidentLegacyIsolRTfireRelatedElem getIncidentOffRTfire(){
    return (com.siemens.fsp.f20.mdgen.IncidentLegacyIsolRTfireRelatedElem)featureArray.childGroupList.getSingle(childGroup_incidentOffRTfire); 
  } 
 
  public com.siemens.fsp.f20.mdgen.IncidentLegacyIsolSounderRelatedElem getIncidentOffSounder(){
    return (com.siemens.fsp.f20.mdgen.IncidentLegacyIsolSounderRelatedElem)featureArray.childGroupList.getSingle(childGroup_incidentOffSounder); 
  } 
 
  public com.siemens.fsp.f20.mdgen.IncidentLegacyTechnicalOtherElem getIncidentTechnical(){
    return (com.siemens.fsp.f20.mdgen.IncidentLegacyTechnicalOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentTechnical); 
  } 
 
  public com.siemens.fsp.f20.mdgen.IncidentLegacyTestActivationOtherElem getIncidentTestActivation(){
    return (com.siemens.fsp.f20.mdgen.IncidentLegacyTestActivationOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentTestActivation); 
  } 
 
  public com.siemens.fsp.f20.mdgen.IncidentLegacyTestModeDetectorElem getIncidentTestModeDetector(){
    return (com.siemens.fsp.f20.mdgen.IncidentLegacyTestModeDetectorElem)featureArray.childGroupList.getSingle(childGroup_incidentTestModeDetector); 
  } 
 
  public com.siemens.fsp.f20.mdgen.IncidentLegacyInfoOpmodeUnmannedElem getIncidentUnmanned(){
    return (com.siemens.fsp.f20.mdgen.IncidentLegacyInfoOpmodeUnmannedElem)featureArray.childGroupList.getSingle(childGroup_incidentUnmanned); 
  } 
 
  public com.siemens.fsp.f20.mdgen.IncidentLegacyVerificationAlarmFireElem getIncidentVerification(){
    // The last getter; index 14 pairs with the "incidentVerification" group, whose declared child
    // type is the cast target here.
    return (com.siemens.fsp.f20.mdgen.IncidentLegacyVerificationAlarmFireElem)featureArray.childGroupList.getSingle(childGroup_incidentVerification); 
  } 
 
  //--------------------------------------------------------------------------------------------------------------

  //Managerfunktionen für ChildObjekte------------------------------------------------------------------------------
 
  public int addToIncidentActive(com.siemens.fsp.f20.mdgen.IncidentLegacyActiveElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    // Each add method looks up its group's description by index in the static description and
    // hands it, with the child, to addChild, which does the insertion and returns the int result.
    // The throws clause lists the exceptions that may reach the caller.
    return addChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentActive)); 
  } 
 
  public int removeFromIncidentActive(com.siemens.fsp.f20.mdgen.IncidentLegacyActiveElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    
    // Remove mirrors add: the same description lookup, passed to removeChild instead of addChild.
    return removeChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentActive)); 
  } 
 
  public int addToIncidentAlarm(com.siemens.fsp.f20.mdgen.IncidentLegacyAlarmFireAutomaticOtherElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    return addChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm)); 
  } 
 
  public int removeFromIncidentAlarm(com.siemens.fsp.f20.mdgen.IncidentLegacyAlarmFireAutomaticOtherElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    
    return removeChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm)); 
  } 
 
  public int addToIncidentFault(com.siemens.fsp.f20.mdgen.IncidentLegacyFaultOtherElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    return addChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentFault)); 
  } 
 
  public int removeFromIncidentFault(com.siemens.fsp.f20.mdgen.IncidentLegacyFaultOtherElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    
    return removeChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentFault)); 
  } 
 
  public int addToIncidentInfoVerificationStopped(com.siemens.fsp.f20.mdgen.IncidentInfoVerificationStoppedElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    return addChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoVerificationStopped)); 
  } 
 
  public int removeFromIncidentInfoVerificationStopped(com.siemens.fsp.f20.mdgen.IncidentInfoVerificationStoppedElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    
    return removeChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoVerificationStopped)); 
  } 
 
  public int addToIncidentManned(com.siemens.fsp.f20.mdgen.IncidentLegacyInfoOpmodeMannedElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    return addChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentManned)); 
  } 
 
  public int removeFromIncidentManned(com.siemens.fsp.f20.mdgen.IncidentLegacyInfoOpmodeMannedElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    
    return removeChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentManned)); 
  } 
 
  public int addToIncidentOff(com.siemens.fsp.f20.mdgen.IncidentLegacyIsolOtherElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    // The parameter type here matches the cast in getIncidentOff, so the compiler rejects a child
    // of another type before addChild is reached.
    return addChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentOff)); 
  } 
 
  public int removeFromIncidentOff(com.siemens.fsp.f20.mdgen.IncidentLegacyIsolOtherElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    
    return removeChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentOff)); 
  } 
 
  public int addToIncidentOffFireCtrl(com.siemens.fsp.f20.mdgen.IncidentLegacyIsolFireRelatedElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    return addChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentOffFireCtrl)); 
  } 
 
  public int removeFromIncidentOffFireCtrl(com.siemens.fsp.f20.mdgen.IncidentLegacyIsolFireRelatedElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    
    return removeChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentOffFireCtrl)); 
  } 
 
  public int addToIncidentOffRTfire(com.siemens.fsp.f20.mdgen.IncidentLegacyIsolRTfireRelatedElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    return addChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentOffRTfire)); 
  } 
 
  public int removeFromIncidentOffRTfire(com.siemens.fsp.f20.mdgen.IncidentLegacyIsolRTfireRelatedElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    
    return removeChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentOffRTfire)); 
  } 
 
  public int addToIncidentOffSounder(com.siemens.fsp.f20.mdgen.IncidentLegacyIsolSounderRelatedElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    return addChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentOffSounder)); 
  } 
 
  public int removeFromIncidentOffSounder(com.siemens.fsp.f20.mdgen.IncidentLegacyIsolSounderRelatedElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    
    return removeChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentOffSounder)); 
  } 
 
  public int addToIncidentTechnical(com.siemens.fsp.f20.mdgen.IncidentLegacyTechnicalOtherElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    return addChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentTechnical)); 
  } 
 
  public int removeFromIncidentTechnical(com.siemens.fsp.f20.mdgen.IncidentLegacyTechnicalOtherElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    
    return removeChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentTechnical)); 
  } 
 
  public int addToIncidentTestActivation(com.siemens.fsp.f20.mdgen.IncidentLegacyTestActivationOtherElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    return addChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation)); 
  } 
 
  public int removeFromIncidentTestActivation(com.siemens.fsp.f20.mdgen.IncidentLegacyTestActivationOtherElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    
    return removeChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation)); 
  } 
 
  public int addToIncidentTestModeDetector(com.siemens.fsp.f20.mdgen.IncidentLegacyTestModeDetectorElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    return addChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeDetector)); 
  } 
 
  public int removeFromIncidentTestModeDetector(com.siemens.fsp.f20.mdgen.IncidentLegacyTestModeDetectorElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    
    return removeChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeDetector)); 
  } 
 
  public int addToIncidentUnmanned(com.siemens.fsp.f20.mdgen.IncidentLegacyInfoOpmodeUnmannedElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    return addChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentUnmanned)); 
  } 
 
  public int removeFromIncidentUnmanned(com.siemens.fsp.f20.mdgen.IncidentLegacyInfoOpmodeUnmannedElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    
    return removeChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentUnmanned)); 
  } 
 
  public int addToIncidentVerification(com.siemens.fsp.f20.mdgen.IncidentLegacyVerificationAlarmFireElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    return addChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentVerification)); 
  } 
 
  public int removeFromIncidentVerification(com.siemens.fsp.f20.mdgen.IncidentLegacyVerificationAlarmFireElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    
    // Like the others, this method goes through the static accessor, so the lookup works even if
    // the shared description has not been built yet.
    return removeChild(child, BmsAreaElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentVerification)); 
  } 
 
  //--------------------------------------------------------------------------------------------------------------

  
  static Class classForName(String className) {
    // Wraps Class.forName so that the checked ClassNotFoundException becomes NoClassDefFoundError,
    // an unchecked Error. This lets the call sit inside the array initializer of
    // createElementTypeDescription without a try block; the message of the original exception is
    // carried over.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Cache for the class loaded by name in createElementTypeDescription. It is null until that
   * first load, and because it is static every instance shares the one value.
   */
  static Class dsElementClass;
  
  /**
   * Command-Interface aller Commands dieses DSElements.
   */
  public interface Commands extends LegacyAreaElem.Commands {
    /**
     * Re-exports N_RUECKSTELLEN from Command under the same name, alongside the commands inherited
     * from LegacyAreaElem.Commands; it pairs with the single CommandInfo registered in
     * createElementTypeDescription.
     */
    final static Command N_RUECKSTELLEN = Command.N_RUECKSTELLEN;
  }

}
