/*
 * Defines an abstract element type for a cause group with evacuation-voice settings, extending
 * CauseGroupElem with seven configuration properties and seven child groups. Property values sit
 * in the typed arrays of featureArray, and each value is reached through a fixed slot-index
 * constant. Type metadata lives in one static ElementTypeDescription that all instances share. It
 * is built on first need by appending this class's property and child-group descriptions to the
 * parent's. Every public constructor goes through the protected one, which makes sure the
 * description exists, then sizes the arrays, then fills them from a map, from a decode buffer, or
 * from defaults alone.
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

public abstract class CauseGroupEvacVoiceElem extends CauseGroupElem {

  // Properties...
  private static final int INT_PROPERTIES_COUNT = 11;
  protected static final int INT_priorityEvacVoice = 10;

  /**
   * The long array holds six slots. This class uses slots 4 and 5 for the two duration properties.
   */
  private static final int LONG_PROPERTIES_COUNT = 6;
  protected static final int LONG_activationDelayEvacVoice = 4;
  protected static final int LONG_activationTimeoutEvacVoice = 5;

  /**
   * The boolean array holds six slots. This class uses slots 3 to 5.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 6;
  protected static final int BOOLEAN_isEffectAlarmDevice = 3;
  protected static final int BOOLEAN_reactivateCauseGroupOnFailedReset = 4;
  protected static final int BOOLEAN_useActivationTimeoutEvacVoice = 5;

  /**
   * The object array holds eleven slots. The enum-valued stop mode uses the last one, index 10.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  protected static final int OBJECT_stopModeEvacVoice = 10;

  // ChildGroups...
  private static final int CHILD_GROUPS_COUNT = 9;
  protected static final int childGroup_audioSequence = 2;
  protected static final int childGroup_causes = 3;
  protected static final int childGroup_incidentActivePlaying = 4;
  protected static final int childGroup_incidentActiveQueued = 5;
  protected static final int childGroup_incidentActiveSilenced = 6;
  protected static final int childGroup_incidentTestActivation = 7;
  protected static final int childGroup_inputs = 8;
  
  /**
   * The type names returned by getSuperElements, with this type listed first.
   */
  private static final String[] superElements =
    new String[]{
                  "CauseGroupEvacVoiceElem",
                  "ApplicationObjectInterface",
                  "BACnetIntrinsicReportingInterface",
                  "BACnetLifeSafetyInterface",
                  "BACnetLifeSafetyZoneInterface",
                  "BACnetStructuredViewInterface",
                  "CauseGroupElem",
                  "ConfigurationAppendixableInterface",
                  "EposElement",
                  "FC20Element",
                  "ReferenceableInterface"
                 };

  /**
   * Shared by every instance. It stays null until createElementTypeDescription runs, either from
   * the protected constructor or from the static elementTypeDescription() accessor.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Caches for Class lookups used while building descriptions. Each is resolved through
   * classForName on first use and then reused by the later null checks.
   */
  static Class stopModeCauseEvacVoiceEnumClass;
  static Class dsElementClass;

  /**
   * Every other constructor delegates here, so the shared type description is built before any
   * instance-level setup runs.
   */
  protected CauseGroupEvacVoiceElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Sizes the arrays and applies defaults through initArrays, and only then lets setFields
   * overwrite values from the map. Reversing these two steps would leave setFields with no arrays
   * to write into.
   */
  public CauseGroupEvacVoiceElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Same order as the map constructor: arrays and defaults come first, then decode fills values
   * from the buffer.
   */
  public CauseGroupEvacVoiceElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Produces an element that holds only the defaults from initDerivedPropertiesArrays.
   */
  public CauseGroupEvacVoiceElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * Builds this type's seven property descriptions and seven child-group descriptions. It then
   * appends them after the parent's lists, so inherited entries keep their positions and this
   * class's entries follow. Each property description pairs a name and type with its slot
   * constant, its Java value class and a codec from elementServices.
   */
  private static void createElementTypeDescription() {
    // temporary variables for initialization
    PropertyDescription[] propertyList = new PropertyDescription[7];
    // Zero-length because this type adds no references of its own. The merged reference list is
    // therefore just a copy of the parent's.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[7];
    // Only the property-description calls are wrapped. A RuntimeException from any of them is
    // logged at ERROR with a message naming this class and rethrown as a new RuntimeException
    // carrying that message.
    try {
      propertyList[0] = 
        elementServices.createPropertyDescription(
          "activationDelayEvacVoice", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, false, 1, 1, false,
          LONG_activationDelayEvacVoice, 26, long.class,
          elementServices.getFeatureCodecDuration(), null      );
      propertyList[1] = 
        elementServices.createPropertyDescription(
          "activationTimeoutEvacVoice", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, false, 1, 1, false,
          LONG_activationTimeoutEvacVoice, 27, long.class,
          elementServices.getFeatureCodecDuration(), null      );
      propertyList[2] = 
        elementServices.createPropertyDescription(
          "isEffectAlarmDevice", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false,
          BOOLEAN_isEffectAlarmDevice, 28, boolean.class,
          elementServices.getFeatureCodecBoolean(), null      );
      propertyList[3] = 
        elementServices.createPropertyDescription(
          "priorityEvacVoice", ElementPropertyType.INT, FeatureCategory.CONFIG, false, false, 1, 1, false,
          INT_priorityEvacVoice, 29, int.class,
          elementServices.getFeatureCodecInt(), null      );
      propertyList[4] = 
        elementServices.createPropertyDescription(
          "reactivateCauseGroupOnFailedReset", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false,
          BOOLEAN_reactivateCauseGroupOnFailedReset, 30, boolean.class,
          elementServices.getFeatureCodecBoolean(), null      );
      // The only enum-valued property. Its value class is looked up by name once and cached in
      // stopModeCauseEvacVoiceEnumClass, and a StopModeCauseEvacVoiceEnum constant is passed as
      // the final argument.
      propertyList[5] = 
        elementServices.createPropertyDescription(
          "stopModeEvacVoice", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false,
          OBJECT_stopModeEvacVoice, 31, (stopModeCauseEvacVoiceEnumClass == null ? (stopModeCauseEvacVoiceEnumClass = classForName("com.siemens.fsp.f20.mdgen.StopModeCauseEvacVoiceEnum")) : stopModeCauseEvacVoiceEnumClass),
          elementServices.getFeatureCodecEnum(), StopModeCauseEvacVoiceEnum.INPUTS_QUIET      );
      propertyList[6] = 
        elementServices.createPropertyDescription(
          "useActivationTimeoutEvacVoice", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false,
          BOOLEAN_useActivationTimeoutEvacVoice, 32, boolean.class,
          elementServices.getFeatureCodecBoolean(), null      );
   } catch (RuntimeException e) {
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"CauseGroupEvacVoiceElem"}, e);
      log.logp(Level.ERROR, "CauseGroupEvacVoiceElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    
    // Each child-group description names the element type its members must have, with the group's
    // slot constant and the codec for child groups. Every description uses the same cached
    // DsElement class.
    childGroupList[0] =
      elementServices.createChildGroupDescription("audioSequence",
                                                                     FeatureCategory.CONFIG,
                                                                     "AudioSequenceElem",
                                                                     true,
                                                                     1,
                                                                     1,
                                                                     false,
                                                                     childGroup_audioSequence,
                                                                     35,
                                                                     (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                                     elementServices.getFeatureCodecChildGroup()
                                                                    );
    // Unlike the single-member groups, this one and inputs pass 0 and 100 as the two count
    // arguments, and they are fetched as arrays by getCauses and getInputs.
    childGroupList[1] =
      elementServices.createChildGroupDescription("causes",
                                                                     FeatureCategory.CONFIG,
                                                                     "CauseIncidentEvacVoiceBaseElem",
                                                                     true,
                                                                     0,
                                                                     100,
                                                                     true,
                                                                     childGroup_causes,
                                                                     36,
                                                                     (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                                     elementServices.getFeatureCodecChildGroup()
                                                                    );
    childGroupList[2] =
      elementServices.createChildGroupDescription("incidentActivePlaying",
                                                                     FeatureCategory.CONFIG,
                                                                     "IncidentActivePlayingOtherElem",
                                                                     true,
                                                                     1,
                                                                     1,
                                                                     false,
                                                                     childGroup_incidentActivePlaying,
                                                                     37,
                                                                     (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                                     elementServices.getFeatureCodecChildGroup()
                                                                    );
    childGroupList[3] =
      elementServices.createChildGroupDescription("incidentActiveQueued",
                                                                     FeatureCategory.CONFIG,
                                                                     "IncidentActiveQueuedOtherElem",
                                                                     true,
                                                                     0,
                                                                     1,
                                                                     true,
                                                                     childGroup_incidentActiveQueued,
                                                                     38,
                                                                     (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                                     elementServices.getFeatureCodecChildGroup()
                                                                    );
    childGroupList[4] =
      elementServices.createChildGroupDescription("incidentActiveSilenced",
                                                                     FeatureCategory.CONFIG,
                                                                     "IncidentActiveSilencedElem",
                                                                     true,
                                                                     0,
                                                                     1,
                                                                     true,
                                                                     childGroup_incidentActiveSilenced,
                                                                     39,
                                                                     (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                                     elementServices.getFeatureCodecChildGroup()
                                                                    );
    childGroupList[5] =
      elementServices.createChildGroupDescription("incidentTestActivation",
                                                                     FeatureCategory.CONFIG,
                                                                     "IncidentTestActivationElem",
                                                                     true,
                                                                     1,
                                                                     1,
                                                                     false,
                                                                     childGroup_incidentTestActivation,
                                                                     40,
                                                                     (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                                     elementServices.getFeatureCodecChildGroup()
                                                                    );
    childGroupList[6] =
      elementServices.createChildGroupDescription("inputs",
                                                                     FeatureCategory.CONFIG,
                                                                     "ChannelLogInputEvacBaseElem",
                                                                     true,
                                                                     0,
                                                                     100,
                                                                     true,
                                                                     childGroup_inputs,
                                                                     41,
                                                                     (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                                     elementServices.getFeatureCodecChildGroup()
                                                                    );

    // Lists the one command this type declares.
    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
      };

    // Forces the parent's description to exist through its static accessor. For example, if the
    // parent has N properties, the merged array holds N plus 7 entries, with this class's seven at
    // indexes N to N plus 6.
    PropertyDescription[] fatherProperties = CauseGroupElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList =
      new PropertyDescription[
        fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length , propertyList.length);
    ReferenceDescription[] fatherReferences = CauseGroupElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList =
      new ReferenceDescription[
        fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length , referenceList.length);
    // Child groups merge in the same way: the parent's groups come first, then the seven groups
    // declared here.
    ChildGroupDescription[] fatherChildGroups = CauseGroupElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList =
      new ChildGroupDescription[
        fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length , childGroupList.length);

    // Stores the result in the shared static field. From then on the null checks in the
    // constructor and in elementTypeDescription() skip the rebuild.
    elementTypeDescription =
      elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.CAUSE_GROUP_EVACVOICE,
        "CauseGroupEvacVoiceElem",
        false,
        43);
  }
  
  
  /**
   * initialize the elements property arrays
   */
  private void initArrays() {
    // initialize feature array
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Sets derived default values for the arrays. Is called during object creation (set or replace default values).
   * Overwrite this Methods within a derivation, if the default of a property should be NOT null, NOT 0, or NOT empty String ("").
   */
  protected void initDerivedPropertiesArrays() {
    // The parent sets its defaults first, so any assignment below to a shared slot takes
    // precedence.
    super.initDerivedPropertiesArrays();    
    // Setting 0L, 0 and false repeats the array defaults. It makes each default explicit per
    // property.
    featureArray.longProperties[LONG_activationDelayEvacVoice] = 0L;
    // The timeout slot is the only long property here given a nonzero starting value.
    featureArray.longProperties[LONG_activationTimeoutEvacVoice] = 300000L;
    // Both of these flags start true, unlike the Java default of false.
    featureArray.booleanProperties[BOOLEAN_isEffectAlarmDevice] = true;
    featureArray.intProperties[INT_priorityEvacVoice] = 0;
    featureArray.booleanProperties[BOOLEAN_reactivateCauseGroupOnFailedReset] = true;
    featureArray.booleanProperties[BOOLEAN_useActivationTimeoutEvacVoice] = false;
  }
  
  /**
   * Returns the shared static description without a null check. It relies on the constructor
   * having built the description already.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * The static route to the description, usable with no instance present. It builds the
   * description on first call.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  
  /**
   * Returns a fresh copy of the static array, so a caller that changes the result cannot alter
   * what later callers see.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }
  
  
  /**
   * Each getter below reads one slot of featureArray through its index constant and returns the
   * value as stored.
   */
  public long getActivationDelayEvacVoice() {
    return featureArray.longProperties[LONG_activationDelayEvacVoice];
  }

  public long getActivationTimeoutEvacVoice() {
    return featureArray.longProperties[LONG_activationTimeoutEvacVoice];
  }

  public boolean getIsEffectAlarmDevice() {
    return featureArray.booleanProperties[BOOLEAN_isEffectAlarmDevice];
  }

  public int getPriorityEvacVoice() {
    return featureArray.intProperties[INT_priorityEvacVoice];
  }

  public boolean getReactivateCauseGroupOnFailedReset() {
    return featureArray.booleanProperties[BOOLEAN_reactivateCauseGroupOnFailedReset];
  }

  /**
   * Casts the object slot to the enum type. Nothing in initDerivedPropertiesArrays writes this
   * slot, so its value comes from setFields or decode.
   */
  public StopModeCauseEvacVoiceEnum getStopModeEvacVoice() {
    return (StopModeCauseEvacVoiceEnum) featureArray.objectProperties[OBJECT_stopModeEvacVoice];
  }

  public boolean getUseActivationTimeoutEvacVoice() {
    return featureArray.booleanProperties[BOOLEAN_useActivationTimeoutEvacVoice];
  }

  /**
   * Single-member groups are read with getSingle. Groups of several members are read with toArray
   * and a typed empty array, which gives a result array of the member type.
   */
  public AudioSequenceElem getAudioSequence() {
    return (AudioSequenceElem) featureArray.childGroupList.getSingle(childGroup_audioSequence);
  }

  /**
   * The array length follows the current number of children in the causes group.
   */
  public CauseIncidentEvacVoiceBaseElem[] getCauses() {
    return (CauseIncidentEvacVoiceBaseElem[]) featureArray.childGroupList.toArray(new CauseIncidentEvacVoiceBaseElem[0],childGroup_causes);
  }

  public IncidentActivePlayingOtherElem getIncidentActivePlaying() {
    return (IncidentActivePlayingOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentActivePlaying);
  }

  public IncidentActiveQueuedOtherElem[] getIncidentActiveQueued() {
    return (IncidentActiveQueuedOtherElem[]) featureArray.childGroupList.toArray(new IncidentActiveQueuedOtherElem[0],childGroup_incidentActiveQueued);
  }

  public IncidentActiveSilencedElem[] getIncidentActiveSilenced() {
    return (IncidentActiveSilencedElem[]) featureArray.childGroupList.toArray(new IncidentActiveSilencedElem[0],childGroup_incidentActiveSilenced);
  }

  public IncidentTestActivationElem getIncidentTestActivation() {
    return (IncidentTestActivationElem) featureArray.childGroupList.getSingle(childGroup_incidentTestActivation);
  }

  public ChannelLogInputEvacBaseElem[] getInputs() {
    return (ChannelLogInputEvacBaseElem[]) featureArray.childGroupList.toArray(new ChannelLogInputEvacBaseElem[0],childGroup_inputs);
  }

  
  /**
   * Each add and remove method passes the child with the matching child-group description to
   * addChild or removeChild, returning their int result. The declared exceptions cover a child of
   * the wrong type, an invalid argument and a call made outside configuration mode.
   */
  public int addToAudioSequence(AudioSequenceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_audioSequence));
  }

  public int removeFromAudioSequence(AudioSequenceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_audioSequence));
  }

  /**
   * Fetches the description through the static accessor. It does not read the field directly, so
   * the null check runs here as well.
   */
  public int addToCauses(CauseIncidentEvacVoiceBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
  }

  public int removeFromCauses(CauseIncidentEvacVoiceBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
  }

  public int addToIncidentActivePlaying(IncidentActivePlayingOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActivePlaying));
  }

  public int removeFromIncidentActivePlaying(IncidentActivePlayingOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActivePlaying));
  }

  public int addToIncidentActiveQueued(IncidentActiveQueuedOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveQueued));
  }

  public int removeFromIncidentActiveQueued(IncidentActiveQueuedOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveQueued));
  }

  public int addToIncidentActiveSilenced(IncidentActiveSilencedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveSilenced));
  }

  public int removeFromIncidentActiveSilenced(IncidentActiveSilencedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveSilenced));
  }

  public int addToIncidentTestActivation(IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
  }

  public int removeFromIncidentTestActivation(IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
  }

  /**
   * Same pattern as the other add methods, here for the inputs group.
   */
  public int addToInputs(ChannelLogInputEvacBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
  }

  public int removeFromInputs(ChannelLogInputEvacBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
  }


  // temporary methods used for initialisation
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  
  /**
   * Extends the parent's Commands interface and declares no members of its own.
   */
  public interface Commands extends CauseGroupElem.Commands {
  }
  
}
