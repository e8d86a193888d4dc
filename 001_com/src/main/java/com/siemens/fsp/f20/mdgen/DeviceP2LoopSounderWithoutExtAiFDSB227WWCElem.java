/*
 * Defines a loop sounder element type that extends DeviceP2LoopSounderWithoutExtAiElem with three
 * more properties, new defaults for two inherited ones, and one more child group named
 * beaconvoice. A static type description is built once, on first use, by merging the parent's
 * property, reference and child group lists with this type's own entries. Each instance then
 * allocates feature arrays sized for the merged set and fills in defaults. Instances are filled
 * from a property map or a decode buffer, or left at their defaults. The setters persist each
 * change and notify watchers.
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

public class DeviceP2LoopSounderWithoutExtAiFDSB227WWCElem extends DeviceP2LoopSounderWithoutExtAiElem implements DiagnosticLoadDeviceInterface, CustomAudioLibraryIdInterface, FixPointP2Interface, MaxCurrentCapabilityInterface {

  /**
   * Only combines the command constants of the parent and the four implemented interfaces; it
   * declares none of its own.
   */
  public interface Commands extends CustomAudioLibraryIdInterface.Commands, DeviceP2LoopSounderWithoutExtAiElem.Commands, DiagnosticLoadDeviceInterface.Commands, FixPointP2Interface.Commands, MaxCurrentCapabilityInterface.Commands {
  }

  /**
   * The counts size the per-instance feature arrays. Each index constant takes a top slot of its
   * array, for example 22 - 2 = 20 for customAudioLibraryId and 22 - 1 = 21 for
   * voltageLineMinimal.
   */
  private static final int INT_PROPERTIES_COUNT = 22;
  protected static final int INT_customAudioLibraryId = INT_PROPERTIES_COUNT - 2;
  protected static final int INT_voltageLineMinimal = INT_PROPERTIES_COUNT - 1;
  private static final int LONG_PROPERTIES_COUNT = 5;
  private static final int BOOLEAN_PROPERTIES_COUNT = 7;
  protected static final int BOOLEAN_is1500mASupported = BOOLEAN_PROPERTIES_COUNT - 1;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 13;
  private static final int CHILD_GROUPS_COUNT = 5;
  /**
   * Resolves to 4, the last of the five child group slots, which is the slot the beaconvoice group
   * is read from and added to.
   */
  protected static final int childGroup_beaconvoice = CHILD_GROUPS_COUNT - 1;
  private static final int REFERENCES_COUNT = 1;
  /**
   * Lists this type's own name first, then its ancestors and interfaces in alphabetical order;
   * getSuperElements hands out copies, so this shared array is never exposed.
   */
  private static final String[] superElements = {"DeviceP2LoopSounderWithoutExtAiFDSB227WWCElem", "ApplicationObjectInterface", "AudioLibraryIdInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomAudioLibraryIdInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem", "DeviceP2LoopSounderElem", "DeviceP2LoopSounderWithoutExtAiElem", "DiagnosticLoadDeviceInterface", "EposElement", "ExchangeDateInterface", "FC20Element", "FixPointP2Interface", "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface"};
  /**
   * Shared by all instances and stays null until the first constructor call or the first call to
   * elementTypeDescription().
   */
  private static ElementTypeDescription elementTypeDescription =  null;

  /**
   * Every public constructor passes through here, so the static description exists before any
   * instance finishes construction.
   */
  protected DeviceP2LoopSounderWithoutExtAiFDSB227WWCElem (DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription ==  null) {
      createElementTypeDescription();
    }
  }

  public DeviceP2LoopSounderWithoutExtAiFDSB227WWCElem (Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must be allocated before setFields or decode writes into them.
    initArrays();
    setFields(propertiesAndReferences);
  }

  public DeviceP2LoopSounderWithoutExtAiFDSB227WWCElem (DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public DeviceP2LoopSounderWithoutExtAiFDSB227WWCElem () throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription () {
    // Positions 1 and 2 of propertyList (hwSubType and hwType) are passed as overwritten, so the
    // merged list is two entries shorter than the parent's list plus these five.
    int[] overwrittenPropertyIndexList = {1,2};
    PropertyDescription[] propertyList = new PropertyDescription[5];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
    try {
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("customAudioLibraryId", ElementPropertyType.INT,
        FeatureCategory.CONFIG, false, true, 1, 1, false, INT_customAudioLibraryId, 43, int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwSubType", ElementPropertyType.INT,
        FeatureCategory.CONFIG, false, true, 1, 1, false, 16, 44, int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,
        FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 45, int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_is1500mASupported, 46, boolean.class,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("voltageLineMinimal", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
        FeatureCategory.PROCESS, true, true, 1, 1, false, INT_voltageLineMinimal, 47, int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(), null);
    } catch (RuntimeException e) {
      String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2LoopSounderWithoutExtAiFDSB227WWCElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "DeviceP2LoopSounderWithoutExtAiFDSB227WWCElem","static()" ,msg.toString());
      throw new RuntimeException(msg);
    }

    // The element class is looked up by name on first use and then cached in dsElementClass for
    // later calls.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("beaconvoice", FeatureCategory.CONFIG, "ChannelPhysSounderP2LoopAd18BeaconVoiceElem", true, 1, 1, false, childGroup_beaconvoice, 53, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup() );

    // The six commands this element type accepts; the array is passed unchanged into the type
    // description.
    CommandInfo[] commandInfos = {
      CommandPoolImpl.rqDisableRawDataLogging,
      CommandPoolImpl.rqEnableRawDataSet1Logging,
      CommandPoolImpl.rqEnableRawDataSet2Logging,
      CommandPoolImpl.rqEnableRawDataSet3Logging,
      CommandPoolImpl.rqRemoveDevice,
      CommandPoolImpl.rqSetCustomerText,
    };

    PropertyDescription[] fatherProperties = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getPropertyList();
    // The expected size is parent length + 5 - 2; for a parent with 43 properties that gives 46.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    // referenceList is empty, so the merged reference list holds only the parent's references.
    ReferenceDescription[] fatherReferences = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();
    // The beaconvoice description is appended after all of the parent's child groups.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.DEVICE_P2_EN,
      "DeviceP2LoopSounderWithoutExtAiFDSB227WWCElem",
      false,
      60);
  }

  /**
   * Replaces any arrays set up by the parent constructor with arrays sized for this type's full
   * feature set, then applies the defaults.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);

    initDerivedPropertiesArrays ();
  }

  protected void initDerivedPropertiesArrays () {
    // The parent's defaults are applied first, so the writes below win. This is how slots 16 and
    // 7, which hold hwSubType and hwType, get 4 and 121 here.
    super.initDerivedPropertiesArrays ();
    featureArray.intProperties[INT_customAudioLibraryId] = 0;
    featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
    featureArray.intProperties[INT_voltageLineMinimal] = 0;
    featureArray.intProperties[16] = 4;
    featureArray.intProperties[7] = 121;
  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a fresh copy, so callers can change the array without affecting other instances.
   */
  public String[] getSuperElements () {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  public int getCustomAudioLibraryId() {
    return featureArray.intProperties[INT_customAudioLibraryId];
  }
  public boolean getIs1500mASupported() {
    return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
  }
  public int getVoltageLineMinimal() {
    return featureArray.intProperties[INT_voltageLineMinimal];
  }
  /**
   * Locks on the instance. An unchanged value returns true without persisting or notifying
   * watchers. A changed value is written to the array before storePersistentValue runs; if that
   * call fails, the method returns false, the array keeps the new value and watchers are not
   * notified.
   */
  public final boolean setCustomAudioLibraryId(int value) {
    synchronized ( this ) {
      if (value != featureArray.intProperties[INT_customAudioLibraryId]){
        featureArray.intProperties[INT_customAudioLibraryId] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
          return false;
        }
        notifyElementWatches();
        return true;
      } else {
        return true;
      }
    }
  }
  /**
   * Follows the same steps as setCustomAudioLibraryId, but writes the boolean slot and persists
   * through merged property position 44.
   */
  public final boolean setIs1500mASupported(boolean value) {
    synchronized ( this ) {
      if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]){
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
          return false;
        }
        notifyElementWatches();
        return true;
      } else {
        return true;
      }
    }
  }
  /**
   * Follows the same steps as the other setters, using int slot 21 and merged property position
   * 45.
   */
  public final boolean setVoltageLineMinimal(int value) {
    synchronized ( this ) {
      if (value != featureArray.intProperties[INT_voltageLineMinimal]){
        featureArray.intProperties[INT_voltageLineMinimal] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45)) {
          return false;
        }
        notifyElementWatches();
        return true;
      } else {
        return true;
      }
    }
  }
  /**
   * Casts the single entry of child group slot 4; the cast fails if that entry is not a
   * ChannelPhysSounderP2LoopAd18BeaconVoiceElem.
   */
  public ChannelPhysSounderP2LoopAd18BeaconVoiceElem getBeaconvoice() {
    return (ChannelPhysSounderP2LoopAd18BeaconVoiceElem)featureArray.childGroupList.getSingle(childGroup_beaconvoice);
  }
  /**
   * Goes through the static accessor, so the description is created even if no instance has been
   * constructed yet. The declared exceptions come from addChild.
   */
  public int addToBeaconvoice(ChannelPhysSounderP2LoopAd18BeaconVoiceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconvoice));
  }
  /**
   * Removes the child through the same beaconvoice group description that addToBeaconvoice uses.
   */
  public int removeFromBeaconvoice(ChannelPhysSounderP2LoopAd18BeaconVoiceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconvoice));
  }
  /**
   * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can be
   * called inside the expression in createElementTypeDescription.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  /**
   * Null until createElementTypeDescription first needs it; after that it holds the resolved
   * element class.
   */
  static Class dsElementClass;
}
