/*
 * Describes an area fire element type as metadata and gives typed access to its eleven child
 * groups. A static ElementTypeDescription is built lazily by createElementTypeDescription, on the
 * first construction or the first call to elementTypeDescription(). It merges the parent
 * LegacyAreaElem's property, reference and child-group lists with eleven local child-group
 * descriptions and a fixed list of 31 commands. Each instance allocates its feature storage in
 * initArrays and is then filled from a map, from decoded data, or left empty. Getters read child
 * groups from featureArray.childGroupList by index constant, and add and remove methods pass the
 * matching child-group description to the inherited addChild and removeChild.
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

import java.util.Map;

/**
 * featureArray, elementServices, addChild, removeChild, createList and the shared initializer
 * object are not declared here, so they come from the LegacyAreaElem ancestry; this class adds
 * only the type's shape and its typed accessors.
 */
public class D100AreaFireElem extends LegacyAreaElem {


  
  
  /**
   * Indexes 1 to 11 follow the alphabetical order of the group names. Each one serves both as the
   * slot read by getSingle and as the key passed to getChildGroupDescription, and each equals the
   * eighth argument of the matching createChildGroupDescription call, so a renumbering must change
   * all three places together.
   */
  protected final static int childGroup_incidentActive=1;
  protected final static int childGroup_incidentDay=2;
  protected final static int childGroup_incidentInfoVerificationStopped=3;
  protected final static int childGroup_incidentManned=4;
  protected final static int childGroup_incidentNight=5;
  protected final static int childGroup_incidentOff=6;
  protected final static int childGroup_incidentOffFireCtrl=7;
  protected final static int childGroup_incidentOffRTfire=8;
  protected final static int childGroup_incidentOffSounder=9;
  protected final static int childGroup_incidentUnmanned=10;
  protected final static int childGroup_incidentVerification=11;
  
  
  /**
   * Lists this type's own name first and then its ancestor and interface names; getSuperElements
   * hands out copies of it, never the array itself.
   */
  private static final String [] superElements = {"D100AreaFireElem","ApplicationObjectInterface","AreaInterface","EposElement","HostedElement","LegacyAreaBaseElem","LegacyAreaElem","LegacyElement","ReferenceableInterface"};
  
  /**
   * Shared by all instances and null until first built; the protected constructor and the static
   * accessor both check for null before building it.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  /**
   * Cached Class object used by every child-group description; the conditional expressions in
   * createElementTypeDescription load it on first use and reuse it afterwards.
   */
  static Class dsElementClass;
  /**
   * Every public constructor chains here with the shared initializer object, so the static
   * description is built before any instance finishes construction.
   */
  protected D100AreaFireElem(DsElementInitializerObject dsEleIniObj) {
    super(dsEleIniObj);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  /**
   * Storage is allocated by initArrays before setFields applies the map's values to this new
   * element.
   */
  public D100AreaFireElem(Map map) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(map);
  }
  /**
   * Same order as the map constructor: the arrays are allocated first, then decode reads the
   * element from the encoded data.
   */
  public D100AreaFireElem(DecodeData dd) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(dd);
  }
  
  
  /**
   * Creates an element with allocated but unfilled feature storage.
   */
  public D100AreaFireElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * Builds the description once: local properties, references and child groups are appended after
   * the parent's, then all of them go to elementServices together with the commands and the type's
   * name.
   */
  private static void createElementTypeDescription() {
    
    // No local properties or references are declared, so the merged property and reference lists
    // end up holding only the parent's entries.
    PropertyDescription[] pdArr = new PropertyDescription[0];
    ReferenceDescription[] rdArr = new ReferenceDescription[0];
    // One slot for each child-group constant: childDescr[k] describes the group whose constant is
    // k+1.
    ChildGroupDescription[] childDescr = new ChildGroupDescription[11];
    // Every call passes the same CONFIG category, boolean flags, leading 1, 1, element class and
    // feature codec. Only the name, child type name and two numbers differ: the eighth argument
    // runs 1 to 11 and the ninth runs 10 to 20 across the eleven calls.
    childDescr[0] = elementServices.createChildGroupDescription(
    "incidentActive",
    FeatureCategory.CONFIG,
    "IncidentLegacyActiveElem",
    true,
    1,
    1,
    false,
    1,
    10,
    (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :dsElementClass),
    elementServices.getFeatureCodecChildGroup()
    
    );
    
    childDescr[1] = elementServices.createChildGroupDescription(
    "incidentDay",
    FeatureCategory.CONFIG,
    "IncidentLegacyInfoOpmodeDayElem",
    true,
    1,
    1,
    false,
    2,
    11,
    (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :dsElementClass),
    elementServices.getFeatureCodecChildGroup()
    
    );
    
    childDescr[2] = elementServices.createChildGroupDescription(
    "incidentInfoVerificationStopped",
    FeatureCategory.CONFIG,
    "IncidentInfoVerificationStoppedElem",
    true,
    1,
    1,
    false,
    3,
    12,
    (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :dsElementClass),
    elementServices.getFeatureCodecChildGroup()
    
    );
    
    childDescr[3] = elementServices.createChildGroupDescription(
    "incidentManned",
    FeatureCategory.CONFIG,
    "IncidentLegacyInfoOpmodeMannedElem",
    true,
    1,
    1,
    false,
    4,
    13,
    (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :dsElementClass),
    elementServices.getFeatureCodecChildGroup()
    
    );
    
    childDescr[4] = elementServices.createChildGroupDescription(
    "incidentNight",
    FeatureCategory.CONFIG,
    "IncidentLegacyInfoOpmodeNightElem",
    true,
    1,
    1,
    false,
    5,
    14,
    (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :dsElementClass),
    elementServices.getFeatureCodecChildGroup()
    
    );
    
    childDescr[5] = elementServices.createChildGroupDescription(
    "incidentOff",
    FeatureCategory.CONFIG,
    "IncidentLegacyIsolOtherElem",
    true,
    1,
    1,
    false,
    6,
    15,
    (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :dsElementClass),
    elementServices.getFeatureCodecChildGroup()
    
    );
    
    childDescr[6] = elementServices.createChildGroupDescription(
    "incidentOffFireCtrl",
    FeatureCategory.CONFIG,
    "IncidentLegacyIsolFireRelatedElem",
    true,
    1,
    1,
    false,
    7,
    16,
    (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :dsElementClass),
    elementServices.getFeatureCodecChildGroup()
    
    );
    
    childDescr[7] = elementServices.createChildGroupDescription(
    "incidentOffRTfire",
    FeatureCategory.CONFIG,
    "IncidentLegacyIsolRTfireRelatedElem",
    true,
    1,
    1,
    false,
    8,
    17,
    (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :dsElementClass),
    elementServices.getFeatureCodecChildGroup()
    
    );
    
    childDescr[8] = elementServices.createChildGroupDescription(
    "incidentOffSounder",
    FeatureCategory.CONFIG,
    "IncidentLegacyIsolSounderRelatedElem",
    true,
    1,
    1,
    false,
    9,
    18,
    (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :dsElementClass),
    elementServices.getFeatureCodecChildGroup()
    
    );
    
    childDescr[9] = elementServices.createChildGroupDescription(
    "incidentUnmanned",
    FeatureCategory.CONFIG,
    "IncidentLegacyInfoOpmodeUnmannedElem",
    true,
    1,
    1,
    false,
    10,
    19,
    (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :dsElementClass),
    elementServices.getFeatureCodecChildGroup()
    
    );
    
    // Last group: its eighth argument 11 matches childGroup_incidentVerification, and its ninth
    // argument 20 completes the run from 10.
    childDescr[10] = elementServices.createChildGroupDescription(
    "incidentVerification",
    FeatureCategory.CONFIG,
    "IncidentLegacyVerificationAlarmFireElem",
    true,
    1,
    1,
    false,
    11,
    20,
    (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :dsElementClass),
    elementServices.getFeatureCodecChildGroup()
    
    );
    
    
    // 31 commands, the same names and order as the Commands interface below; they reach the
    // description through the CommandPoolImpl constants, not the interface.
    CommandInfo [] commands = {
    CommandPoolImpl.N_ALORG_AB,CommandPoolImpl.N_ALORG_ZU,CommandPoolImpl.N_AL_ABSCHALTEN,CommandPoolImpl.N_AL_RUECKSTELLEN,CommandPoolImpl.N_AL_STEUERN,CommandPoolImpl.N_AL_ZUSCHALTEN,
    CommandPoolImpl.N_AUSK_BER,CommandPoolImpl.N_AUSK_ZSL,CommandPoolImpl.N_ERKZEIT_ABBR,CommandPoolImpl.N_NACHTZEIT_AUS,CommandPoolImpl.N_NACHTZEIT_EIN,CommandPoolImpl.N_NACHTZEIT_LOE,
    CommandPoolImpl.N_NACHT_EIN,CommandPoolImpl.N_RAL_ABSCHALTEN,CommandPoolImpl.N_RAL_RUECKSTELLEN,CommandPoolImpl.N_RAL_STEUERN,CommandPoolImpl.N_RAL_ZUSCHALTEN,CommandPoolImpl.N_RUECKSTELLEN,
    CommandPoolImpl.N_STEU_ABSCHALTEN,CommandPoolImpl.N_STEU_RUECKSTELLEN,CommandPoolImpl.N_STEU_STEUERN,CommandPoolImpl.N_STEU_ZUSCHALTEN,CommandPoolImpl.N_TAG_EIN,CommandPoolImpl.N_TEIL_ABSCHALT,
    CommandPoolImpl.N_TEIL_RAL_EIN,CommandPoolImpl.N_TEIL_RUECK,CommandPoolImpl.N_TEIL_STEUERN,CommandPoolImpl.N_TEIL_ZUSCHALT,CommandPoolImpl.N_UE_ABSCHALTEN,CommandPoolImpl.N_UE_RUECKSTELLEN,
    CommandPoolImpl.N_UE_ZUSCHALTEN
    
    };
    
    // Calling the parent's static accessor forces the parent description to be built first, so its
    // lists are available for the merge.
    PropertyDescription[] pdArrFather = LegacyAreaElem.elementTypeDescription().getPropertyList();
    // The parent's entries keep their original positions and local entries follow them; with pdArr
    // empty, the copy has exactly the parent's length.
    PropertyDescription[] pdArrLocal = new PropertyDescription[pdArrFather.length+pdArr.length];
    System.arraycopy(pdArrFather,0,pdArrLocal,0,pdArrFather.length);
    System.arraycopy(pdArr,0,pdArrLocal,pdArrFather.length,pdArr.length);
    ReferenceDescription[] rdArrFather = LegacyAreaElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] rdArrLocal = new ReferenceDescription[rdArrFather.length+rdArr.length];
    System.arraycopy(rdArrFather,0,rdArrLocal,0,rdArrFather.length);
    System.arraycopy(rdArr,0,rdArrLocal,rdArrFather.length,rdArr.length);
    ChildGroupDescription[] cgdArrFather = LegacyAreaElem.elementTypeDescription().getChildGroupList();
    // For example, if the parent had 3 child groups, the merged array holds 14, with the parent's
    // at 0 to 2 and incidentActive to incidentVerification at 3 to 13.
    ChildGroupDescription[] cgdArrLocal = new ChildGroupDescription[cgdArrFather.length+childDescr.length];
    System.arraycopy(cgdArrFather,0,cgdArrLocal,0,cgdArrFather.length);
    System.arraycopy(childDescr,0,cgdArrLocal,cgdArrFather.length,childDescr.length);
    
    // The merged lists, the commands, FIRE discipline, AREA_FIRE_DETECTION category and the type
    // name "D100AreaFireElem" go into one description, which is then stored in the static field.
    elementTypeDescription = elementServices.createElementTypeDescription(
    pdArrLocal,rdArrLocal,cgdArrLocal,
    commands,
    Discipline.FIRE,
    ElementCategory.AREA_FIRE_DETECTION,
    "D100AreaFireElem",
    false,
    22
    );
    
  }
  
  /**
   * Sizes the per-instance storage for each value kind. It must run before setFields or decode,
   * which is why all three public constructors call it right after chaining.
   */
  private void initArrays() {
    featureArray.intProperties = new int[2];
    featureArray.shortProperties = new short[1];
    featureArray.longProperties = new long[1];
    featureArray.booleanProperties = new boolean[1];
    featureArray.objectProperties = new Object[5];
    // Sized 12, one more than the highest child-group index 11, so slots 1 to 11 used by the
    // constants fit within it.
    featureArray.childGroupList = createList(12);
    // Runs last, after the base arrays exist.
    initDerivedPropertiesArrays();
  }
  
  /**
   * Instance view of the shared description. It is non-null here because construction already went
   * through the protected constructor's null check.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }
  
  /**
   * Static entry point that builds the description on demand, so callers can inspect the type
   * before any instance exists.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription==null) createElementTypeDescription();
    return elementTypeDescription;
  }
  
  /**
   * A new array is copied from superElements on each call, so changing the returned array leaves
   * the shared list untouched.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }
  
  /**
   * Reads the single child at slot childGroup_incidentActive and casts it to the group's child
   * type; a child of another type in that slot would raise ClassCastException here. The other ten
   * getters follow the same pattern with their own index and type.
   */
  public IncidentLegacyActiveElem getIncidentActive() {
    return (IncidentLegacyActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
  }
  
  public IncidentLegacyInfoOpmodeDayElem getIncidentDay() {
    return (IncidentLegacyInfoOpmodeDayElem)featureArray.childGroupList.getSingle(childGroup_incidentDay);
  }
  
  public IncidentInfoVerificationStoppedElem getIncidentInfoVerificationStopped() {
    return (IncidentInfoVerificationStoppedElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoVerificationStopped);
  }
  
  public IncidentLegacyInfoOpmodeMannedElem getIncidentManned() {
    return (IncidentLegacyInfoOpmodeMannedElem)featureArray.childGroupList.getSingle(childGroup_incidentManned);
  }
  
  public IncidentLegacyInfoOpmodeNightElem getIncidentNight() {
    return (IncidentLegacyInfoOpmodeNightElem)featureArray.childGroupList.getSingle(childGroup_incidentNight);
  }
  
  public IncidentLegacyIsolOtherElem getIncidentOff() {
    return (IncidentLegacyIsolOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentOff);
  }
  
  public IncidentLegacyIsolFireRelatedElem getIncidentOffFireCtrl() {
    return (IncidentLegacyIsolFireRelatedElem)featureArray.childGroupList.getSingle(childGroup_incidentOffFireCtrl);
  }
  
  public IncidentLegacyIsolRTfireRelatedElem getIncidentOffRTfire() {
    return (IncidentLegacyIsolRTfireRelatedElem)featureArray.childGroupList.getSingle(childGroup_incidentOffRTfire);
  }
  
  public IncidentLegacyIsolSounderRelatedElem getIncidentOffSounder() {
    return (IncidentLegacyIsolSounderRelatedElem)featureArray.childGroupList.getSingle(childGroup_incidentOffSounder);
  }
  
  public IncidentLegacyInfoOpmodeUnmannedElem getIncidentUnmanned() {
    return (IncidentLegacyInfoOpmodeUnmannedElem)featureArray.childGroupList.getSingle(childGroup_incidentUnmanned);
  }
  
  public IncidentLegacyVerificationAlarmFireElem getIncidentVerification() {
    return (IncidentLegacyVerificationAlarmFireElem)featureArray.childGroupList.getSingle(childGroup_incidentVerification);
  }
  
  /**
   * elementTypeDescription() is static and bound through this class, so the lookup uses
   * D100AreaFireElem's merged description; the int result and the thrown exceptions come from the
   * inherited addChild.
   */
  public int addToIncidentActive(IncidentLegacyActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.addChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
  }
  
  /**
   * Mirrors addToIncidentActive: the same group description is looked up, and the child goes to
   * the inherited removeChild.
   */
  public int removeFromIncidentActive(IncidentLegacyActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.removeChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
  }
  
  /**
   * Like the other add methods, it differs from them only in the child type and the index constant
   * used for the description lookup.
   */
  public int addToIncidentDay(IncidentLegacyInfoOpmodeDayElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.addChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentDay));
  }
  
  public int removeFromIncidentDay(IncidentLegacyInfoOpmodeDayElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.removeChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentDay));
  }
  
  public int addToIncidentInfoVerificationStopped(IncidentInfoVerificationStoppedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.addChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoVerificationStopped));
  }
  
  public int removeFromIncidentInfoVerificationStopped(IncidentInfoVerificationStoppedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.removeChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoVerificationStopped));
  }
  
  public int addToIncidentManned(IncidentLegacyInfoOpmodeMannedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.addChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentManned));
  }
  
  public int removeFromIncidentManned(IncidentLegacyInfoOpmodeMannedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.removeChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentManned));
  }
  
  public int addToIncidentNight(IncidentLegacyInfoOpmodeNightElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.addChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentNight));
  }
  
  public int removeFromIncidentNight(IncidentLegacyInfoOpmodeNightElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.removeChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentNight));
  }
  
  public int addToIncidentOff(IncidentLegacyIsolOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.addChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
  }
  
  public int removeFromIncidentOff(IncidentLegacyIsolOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.removeChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
  }
  
  public int addToIncidentOffFireCtrl(IncidentLegacyIsolFireRelatedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.addChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentOffFireCtrl));
  }
  
  public int removeFromIncidentOffFireCtrl(IncidentLegacyIsolFireRelatedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.removeChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentOffFireCtrl));
  }
  
  public int addToIncidentOffRTfire(IncidentLegacyIsolRTfireRelatedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.addChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentOffRTfire));
  }
  
  public int removeFromIncidentOffRTfire(IncidentLegacyIsolRTfireRelatedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.removeChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentOffRTfire));
  }
  
  public int addToIncidentOffSounder(IncidentLegacyIsolSounderRelatedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.addChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentOffSounder));
  }
  
  public int removeFromIncidentOffSounder(IncidentLegacyIsolSounderRelatedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.removeChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentOffSounder));
  }
  
  public int addToIncidentUnmanned(IncidentLegacyInfoOpmodeUnmannedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.addChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentUnmanned));
  }
  
  public int removeFromIncidentUnmanned(IncidentLegacyInfoOpmodeUnmannedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.removeChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentUnmanned));
  }
  
  /**
   * Adds to the last group, index 11, which is the highest slot in the list sized 12.
   */
  public int addToIncidentVerification(IncidentLegacyVerificationAlarmFireElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.addChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentVerification));
  }
  
  /**
   * Removes from the same group that addToIncidentVerification adds to, using the same index
   * constant.
   */
  public int removeFromIncidentVerification(IncidentLegacyVerificationAlarmFireElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return this.removeChild(child,this.elementTypeDescription().getChildGroupDescription(childGroup_incidentVerification));
  }
  
  
  
  
  
  /**
   * Used by the cached dsElementClass lookups inside createElementTypeDescription, which declares
   * no checked exceptions.
   */
  static Class classForName(String dsElementClassName) {
    try{
      return Class.forName(dsElementClassName);
    }catch(ClassNotFoundException cnfe){
      // Rethrows a missing class as the unchecked NoClassDefFoundError, keeping the
      // ClassNotFoundException message, so building the description needs no throws clause.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
  
  
  /**
   * Exposes the same 31 commands as constants taken from com.siemens.fsp.epos.tl.Command. Because
   * it extends the parent's Commands interface, D100AreaFireElem.Commands also carries every
   * command the parent declares; its fields are implicitly public, static and final.
   */
  public interface Commands extends LegacyAreaElem.Commands {
    com.siemens.fsp.epos.tl.Command N_ALORG_AB= com.siemens.fsp.epos.tl.Command.N_ALORG_AB;
    com.siemens.fsp.epos.tl.Command N_ALORG_ZU= com.siemens.fsp.epos.tl.Command.N_ALORG_ZU;
    com.siemens.fsp.epos.tl.Command N_AL_ABSCHALTEN= com.siemens.fsp.epos.tl.Command.N_AL_ABSCHALTEN;
    com.siemens.fsp.epos.tl.Command N_AL_RUECKSTELLEN= com.siemens.fsp.epos.tl.Command.N_AL_RUECKSTELLEN;
    com.siemens.fsp.epos.tl.Command N_AL_STEUERN= com.siemens.fsp.epos.tl.Command.N_AL_STEUERN;
    com.siemens.fsp.epos.tl.Command N_AL_ZUSCHALTEN= com.siemens.fsp.epos.tl.Command.N_AL_ZUSCHALTEN;
    com.siemens.fsp.epos.tl.Command N_AUSK_BER= com.siemens.fsp.epos.tl.Command.N_AUSK_BER;
    com.siemens.fsp.epos.tl.Command N_AUSK_ZSL= com.siemens.fsp.epos.tl.Command.N_AUSK_ZSL;
    com.siemens.fsp.epos.tl.Command N_ERKZEIT_ABBR= com.siemens.fsp.epos.tl.Command.N_ERKZEIT_ABBR;
    com.siemens.fsp.epos.tl.Command N_NACHTZEIT_AUS= com.siemens.fsp.epos.tl.Command.N_NACHTZEIT_AUS;
    com.siemens.fsp.epos.tl.Command N_NACHTZEIT_EIN= com.siemens.fsp.epos.tl.Command.N_NACHTZEIT_EIN;
    com.siemens.fsp.epos.tl.Command N_NACHTZEIT_LOE= com.siemens.fsp.epos.tl.Command.N_NACHTZEIT_LOE;
    com.siemens.fsp.epos.tl.Command N_NACHT_EIN= com.siemens.fsp.epos.tl.Command.N_NACHT_EIN;
    com.siemens.fsp.epos.tl.Command N_RAL_ABSCHALTEN= com.siemens.fsp.epos.tl.Command.N_RAL_ABSCHALTEN;
    com.siemens.fsp.epos.tl.Command N_RAL_RUECKSTELLEN= com.siemens.fsp.epos.tl.Command.N_RAL_RUECKSTELLEN;
    com.siemens.fsp.epos.tl.Command N_RAL_STEUERN= com.siemens.fsp.epos.tl.Command.N_RAL_STEUERN;
    com.siemens.fsp.epos.tl.Command N_RAL_ZUSCHALTEN= com.siemens.fsp.epos.tl.Command.N_RAL_ZUSCHALTEN;
    com.siemens.fsp.epos.tl.Command N_RUECKSTELLEN= com.siemens.fsp.epos.tl.Command.N_RUECKSTELLEN;
    com.siemens.fsp.epos.tl.Command N_STEU_ABSCHALTEN= com.siemens.fsp.epos.tl.Command.N_STEU_ABSCHALTEN;
    com.siemens.fsp.epos.tl.Command N_STEU_RUECKSTELLEN= com.siemens.fsp.epos.tl.Command.N_STEU_RUECKSTELLEN;
    com.siemens.fsp.epos.tl.Command N_STEU_STEUERN= com.siemens.fsp.epos.tl.Command.N_STEU_STEUERN;
    com.siemens.fsp.epos.tl.Command N_STEU_ZUSCHALTEN= com.siemens.fsp.epos.tl.Command.N_STEU_ZUSCHALTEN;
    com.siemens.fsp.epos.tl.Command N_TAG_EIN= com.siemens.fsp.epos.tl.Command.N_TAG_EIN;
    com.siemens.fsp.epos.tl.Command N_TEIL_ABSCHALT= com.siemens.fsp.epos.tl.Command.N_TEIL_ABSCHALT;
    com.siemens.fsp.epos.tl.Command N_TEIL_RAL_EIN= com.siemens.fsp.epos.tl.Command.N_TEIL_RAL_EIN;
    com.siemens.fsp.epos.tl.Command N_TEIL_RUECK= com.siemens.fsp.epos.tl.Command.N_TEIL_RUECK;
    com.siemens.fsp.epos.tl.Command N_TEIL_STEUERN= com.siemens.fsp.epos.tl.Command.N_TEIL_STEUERN;
    com.siemens.fsp.epos.tl.Command N_TEIL_ZUSCHALT= com.siemens.fsp.epos.tl.Command.N_TEIL_ZUSCHALT;
    com.siemens.fsp.epos.tl.Command N_UE_ABSCHALTEN= com.siemens.fsp.epos.tl.Command.N_UE_ABSCHALTEN;
    com.siemens.fsp.epos.tl.Command N_UE_RUECKSTELLEN= com.siemens.fsp.epos.tl.Command.N_UE_RUECKSTELLEN;
    /**
     * Last of the 31 constants; keep this interface and the commands array in
     * createElementTypeDescription in step when adding or removing one.
     */
    com.siemens.fsp.epos.tl.Command N_UE_ZUSCHALTEN= com.siemens.fsp.epos.tl.Command.N_UE_ZUSCHALTEN;
    
  }
  
}
