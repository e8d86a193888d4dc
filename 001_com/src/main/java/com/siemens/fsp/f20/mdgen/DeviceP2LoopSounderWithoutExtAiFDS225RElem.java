/*
 * Describes one loop-sounder device type by reusing its parent's element type description and
 * extending it. It adds its own properties, a "voice" child group and a command list, and swaps in
 * new definitions of two inherited properties. The merged description is built once, stored in a
 * static field and shared by every instance. Each instance keeps its values in the inherited
 * featureArray: slot counts are allocated first, then defaults are written, then the values are
 * filled from a map or decoded from a buffer. Typed getters and setters read and write fixed slots
 * in those arrays, and the setters persist each change and notify watches.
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

public class DeviceP2LoopSounderWithoutExtAiFDS225RElem extends DeviceP2LoopSounderWithoutExtAiElem implements DiagnosticLoadDeviceInterface, AudioLibraryIdInterface, FixPointP2Interface, MaxCurrentCapabilityInterface {
  
  /**
   * Slot counts cover inherited and own slots together; the two own int properties use the last
   * slots, 20 and 21, of the 22.
   */
  private final static int INT_PROPERTIES_COUNT = 22;
  
  protected final static int INT_customAudioLibraryId = 20;
  
  protected final static int INT_voltageLineMinimal = 21;

  private final static int LONG_PROPERTIES_COUNT = 5;
  
  private final static int BOOLEAN_PROPERTIES_COUNT = 7;
  
  /**
   * The only own boolean property uses the last of the 7 boolean slots.
   */
  protected final static int BOOLEAN_is1500mASupported = 6;
  
  private final static int BYTE_PROPERTIES_COUNT = 1;
  
  private final static int OBJECT_PROPERTIES_COUNT = 13;
  
  private final static int CHILD_GROUPS_COUNT = 5;
  
  /**
   * The voice group occupies the last of the 5 child group slots, after the inherited ones.
   */
  protected final static int childGroup_voice = 4;

  private final static int REFERENCES_COUNT = 1;

  /**
   * Type names this element answers to: its own name first, then its ancestors and interfaces;
   * getSuperElements hands out copies of this array.
   */
  private final static String [] superElements =  {
      "DeviceP2LoopSounderWithoutExtAiFDS225RElem",
      "ApplicationObjectInterface",
      "AudioLibraryIdInterface",
      "AutoConfigurationInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface",
      "DeviceElem",
      "DeviceInterface",
      "DeviceP2Elem",
      "DeviceP2LoopSounderElem",
      "DeviceP2LoopSounderWithoutExtAiElem",
      "DiagnosticLoadDeviceInterface",
      "EposElement",
      "ExchangeDateInterface",
      "FC20Element",
      "FixPointP2Interface",
      "MaxCurrentCapabilityInterface",
      "PairedDeviceInterface",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferenceableInterface",
      "SintesoVersionInterface"
  };

  /**
   * Shared by all instances; null until the first constructor call or the first
   * elementTypeDescription() call builds it.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Every public constructor passes through here, so the shared description exists before any
   * instance uses it.
   */
  protected DeviceP2LoopSounderWithoutExtAiFDS225RElem(DsElementInitializerObject initObject) {
    super(initObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Creates element including setting properties.
   * @param prop the properties settings of the returned element, may be null.
   * @throws QuickletException if property fields can't be set
   */
  public DeviceP2LoopSounderWithoutExtAiFDS225RElem(Map prop) throws QuickletException {
    // Defaults come from initArrays first, so setFields overrides only the values it sets and the
    // rest keep their defaults.
    this(dsElementInitializerObject);
    initArrays();
    setFields(prop);
  }

  /**
   * Creates the element parses the buffer. The buffer must be
   * positioned at the first feature to parse.
   * @param buffer DecodeData the decoder.
   * @throws QuickletException if decoding fails.
   */
  public DeviceP2LoopSounderWithoutExtAiFDS225RElem(DecodeData buffer) throws QuickletException {
    // Decoding starts from the default values written by initArrays, so features not read from the
    // buffer keep their defaults.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Creates the element.
   */
  public DeviceP2LoopSounderWithoutExtAiFDS225RElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds this type's property, reference and child group lists, appends them to the parent's
   * lists and wraps the result, with the command list, in a new description.
   */
  private static void createElementTypeDescription() {

    // indices of own properties that replace inherited ones (hwSubType, hwType)
    int[] overwrittenPropertyIndexList =
    {1, 2};

    // Each entry names a property and gives the featureArray slot it lives in, such as
    // INT_customAudioLibraryId or BOOLEAN_is1500mASupported.
    PropertyDescription[] propertyList =
      new PropertyDescription[5];

    // Only property creation is guarded; a runtime failure here is logged and rethrown with the
    // class name, so the static description stays null.
    try {
      propertyList[0] =
                     elementServices.createPropertyDescription(
                         "customAudioLibraryId",
                         ElementPropertyType.INT,
                         FeatureCategory.CONFIG,
                         false,
                         true,
                         1,
                         1,
                         false,
                         INT_customAudioLibraryId,
                         43,
                         int.class,
                         elementServices.getFeatureCodecInt(), null);
      // Replaces the inherited hwSubType but keeps its int slot 16, where
      // initDerivedPropertiesArrays writes its default.
      propertyList[1] =
        elementServices.createPropertyDescription(
            "hwSubType",
            ElementPropertyType.INT,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            16,
            44,
            int.class,
            elementServices.getFeatureCodecInt(), null);

      // Replaces the inherited hwType and keeps its int slot 7.
      propertyList[2] =
        elementServices.createPropertyDescription(
            "hwType",
            ElementPropertyType.INT,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            7,
            45,
            int.class,
            elementServices.getFeatureCodecInt(), null);

      propertyList[3] =
                     elementServices.createPropertyDescription(
                         "is1500mASupported",
                         ElementPropertyType.BOOLEAN,
                         FeatureCategory.CONFIG,
                         false,
                         true,
                         1,
                         1,
                         false,
                         BOOLEAN_is1500mASupported,
                         46,
                         boolean.class,
                         elementServices.getFeatureCodecBoolean(), null);
      // Unlike the other own properties, this is a PROCESS property stored as an int with three
      // implied decimals, for example 12.5 V held as 12500.
      propertyList[4] =
                     elementServices.createPropertyDescription(
                         "voltageLineMinimal",
                         ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                         FeatureCategory.PROCESS,
                         true,
                         true,
                         1,
                         1,
                         false,
                         INT_voltageLineMinimal,
                         47,
                         int.class,
                         elementServices.getFeatureCodecInt(), null);
    } catch (RuntimeException e) {
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[]{"DeviceP2LoopSounderWithoutExtAiFDS225RElem"}, e);
      log.logp(Level.ERROR, "DeviceP2LoopSounderWithoutExtAiFDS225RElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // There are no own references, so the merged reference list is the parent's list copied
    // unchanged.
    ReferenceDescription[] referenceList =
      new ReferenceDescription[0];

    ChildGroupDescription[] childGroupList =
      new ChildGroupDescription[1];
    // The single own child group, stored in child group slot 4; classForName turns a missing class
    // into an Error.
    childGroupList[0] =
                     elementServices.createChildGroupDescription(
                         "voice",
                         FeatureCategory.CONFIG,
                         "ChannelPhysSounderP2LoopAd18VoiceElem",
                         true,
                         1,
                         1,
                         false,
                         childGroup_voice,
                         53, classForName("com.siemens.fsp.epos.ds.DsElement"),
                         elementServices.getFeatureCodecChildGroup());

    // Commands this element type accepts; they are passed into the type description.
    CommandInfo[] commandInfos = new CommandInfo[]{
        CommandPoolImpl.rqDisableRawDataLogging,
        CommandPoolImpl.rqEnableRawDataSet1Logging,
        CommandPoolImpl.rqEnableRawDataSet2Logging,
        CommandPoolImpl.rqEnableRawDataSet3Logging,
        CommandPoolImpl.rqRemoveDevice,
        CommandPoolImpl.rqSetCustomerText
    };


    // copy properties
    PropertyDescription[] fatherProperties =
        DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getPropertyList();
    // Two of the five own entries replace inherited ones, so the merged list holds the parent's
    // count plus 3; for example, 40 inherited entries become 43.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
        fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList =
        (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

    // copy references
    ReferenceDescription[] fatherReferences =
        DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList= new ReferenceDescription[fatherReferences.length+referenceList.length];
    // The parent's entries come first, so the positions of inherited references do not change; the
    // own entries follow.
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // copy child groups
    ChildGroupDescription[] fatherChildGroups =
        DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();
    // The voice group is appended after the parent's child groups, in the same way as references.
    ChildGroupDescription[] newChildGroupList= new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Combines the merged lists and the commands into the single description that all instances
    // share.
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.DEVICE_P2_EN,
        "DeviceP2LoopSounderWithoutExtAiFDS225RElem",
        false,
        60
    );
  }

  /**
   * Replaces the featureArray arrays with ones large enough for this type's slots; it must run
   * before any default or decoded value is written.
   */
  private void initArrays() {
    featureArray.intProperties =
      new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties =
      new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties =
      new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties =
      new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties =
      new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList =
      createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList =
      createList(REFERENCES_COUNT);
    // Runs after allocation because it writes defaults into the arrays just created.
    initDerivedPropertiesArrays();
  }

  /**
   * Calls the parent first so that inherited defaults are written, then sets this type's own
   * defaults.
   */
  protected void initDerivedPropertiesArrays() {
    // the same like parents inherited properties
    super.initDerivedPropertiesArrays();

    // own properties
    featureArray.intProperties[INT_customAudioLibraryId] = 0; // no derivation, but explicitly set to 0!
    // is1500mASupported defaults to true; the int properties start at 0.
    featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
    featureArray.intProperties[INT_voltageLineMinimal] = 0;

    // property derivations: there are none the own properties
    // --> nothing to do here

    // defaults of the overwritten inherited properties hwSubType and hwType
    featureArray.intProperties[16] = 2;
    // Written after the super call so that both values replace whatever the parent put into int
    // slots 16 and 7.
    featureArray.intProperties[7] = 114;
  }

  /**
   * Returns the shared static description, the same object for every instance.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Static access for code without an instance; builds the description on first use.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a fresh copy, so callers cannot change the shared static array.
   */
  public String[] getSuperElements() {
    String [] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  // Selectors
  /**
   * Getting the value of the property 'customAudioLibraryId'.
   * @return intProperties[INT_customAudioLibraryId]
   */
  public int getCustomAudioLibraryId() {
    return featureArray.intProperties[INT_customAudioLibraryId];
  }

  /**
   * Getting the value of the property 'is1500mASupported'.
   * @return booleanProperties[BOOLEAN_is1500mASupported]
   */
  public boolean getIs1500mASupported() {
    return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
  }

  /**
   * Getting the value of the property 'voltageLineMinimal'
   * as fix point number (mV).
   * <br>( 1V = 1000mV) 
   *
   * @return value of the property as fix point number (mV).
   */
  public int getVoltageLineMinimal() {
    return featureArray.intProperties[INT_voltageLineMinimal];
  }

  // Operations
  public final boolean setCustomAudioLibraryId(int value) {
    // The check, write, persist and notify steps run while holding the instance lock. Setting the
    // value already held returns true without persisting or notifying.
    synchronized (this) {
      if (value == featureArray.intProperties[INT_customAudioLibraryId]) {
        return true;
      }
      featureArray.intProperties[INT_customAudioLibraryId] = value;
      // Persists using the description at this position of the merged property list. On failure it
      // returns false, the new value stays in the array, and no watch is notified.
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43],
          43)) {
        return false;
      }
      // Watches are told only after the value has been stored.
      notifyElementWatches();
      return true;
    }
  }

  public final boolean setIs1500mASupported(boolean value) {
    // Follows the same sequence as setCustomAudioLibraryId, on the boolean slot, persisting
    // through position 44 of the merged list.
    synchronized (this) {
      if (value == featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
        return true;
      }
      featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44],
          44)) {
        return false;
      }
      notifyElementWatches();
      return true;
    }
  }

  /**
   * Setting the value of the property 'voltageLineMinimal'
   * as fix point number (mV).
   * <br>( 1V = 1000mV)
   */
  public final boolean setVoltageLineMinimal(int value) {
    // Takes millivolts, so a 24 V line minimum is passed as 24000; it persists through position 45
    // of the merged list.
    synchronized (this) {
      if (value == featureArray.intProperties[INT_voltageLineMinimal]) {
        return true;
      }
      featureArray.intProperties[INT_voltageLineMinimal] = value;
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45],
          45)) {
        return false;
      }
      notifyElementWatches();
      return true;
    }
  }

  // Child/Reference handling
  public ChannelPhysSounderP2LoopAd18VoiceElem getVoice() {
    // The voice group holds a single child, fetched from slot 4 and cast to the voice channel
    // type.
    return (ChannelPhysSounderP2LoopAd18VoiceElem) featureArray.childGroupList
        .getSingle(childGroup_voice);
  }

  public int addToVoice(ChannelPhysSounderP2LoopAd18VoiceElem child) throws ClassCastException,
                                                                            IllegalArgumentException,
                                                                            NotInConfigurationModeException {
    // Adds through the generic child handling, using the voice group's description looked up from
    // the shared type description.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voice));
  }

  public int removeFromVoice(ChannelPhysSounderP2LoopAd18VoiceElem child) throws ClassCastException,
                                                                                 IllegalArgumentException,
                                                                                 NotInConfigurationModeException {
    // Mirrors addToVoice for removal, using the same voice group description.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voice));
  }

  /**
   * Combines the command constants of the parent and all four implemented interfaces under one
   * name.
   */
  public interface Commands extends 
    DeviceP2LoopSounderWithoutExtAiElem.Commands,
    AudioLibraryIdInterface.Commands,
    DiagnosticLoadDeviceInterface.Commands,
    FixPointP2Interface.Commands,
    MaxCurrentCapabilityInterface.Commands {}

  /**
   * Rethrows a missing class as NoClassDefFoundError, an unchecked Error, so the static
   * description code needs no checked exception handling.
   */
  static Class classForName(String typename) {
      try {
          return Class.forName(typename);
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }
}
