/*
 * Defines a sounder device element type whose static type description is built once, lazily, by
 * merging its parent type's property, reference and child-group lists with its own additions.
 * Every constructor path goes through the protected constructor, which builds that shared
 * description if it does not exist yet, then sizes the per-instance feature arrays and fills their
 * defaults before any map or buffer data is applied. Getters read array slots directly. Setters
 * change a slot under the instance lock, persist it, and notify watchers. One extra child group is
 * exposed through typed get, add and remove methods.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class DeviceP2LoopSounderWithoutExtAiFDS227RRCElem
  extends DeviceP2LoopSounderWithoutExtAiElem
  implements DiagnosticLoadDeviceInterface, CustomAudioLibraryIdInterface, FixPointP2Interface, MaxCurrentCapabilityInterface {

  /**
   * Runs before any public constructor body, so the static description exists before initArrays or
   * the add and remove methods use it.
   */
  protected DeviceP2LoopSounderWithoutExtAiFDS227RRCElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Gathers the command constants of every implemented interface and of the parent element under
   * one name, with no members of its own.
   */
  public interface Commands
    extends CustomAudioLibraryIdInterface.Commands, DeviceP2LoopSounderWithoutExtAiElem.Commands, DiagnosticLoadDeviceInterface.Commands, FixPointP2Interface.Commands, MaxCurrentCapabilityInterface.Commands {
  }

  /*** Element Type Description Init Object Start ***/
  // Init Object for the Element Type Description of this Element
  private static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription = null;
  /**
   * Cached result of loadClass, filled the first time a child group description needs it.
   */
  static java.lang.Class dsElementClass;


  /**
   * Each count must match the array size allocated in initArrays, and each slot constant must fall
   * below its count; the two new int slots, 20 and 21, are the last of 22.
   */
  private static final int INT_PROPERTIES_COUNT = 22;
  protected static final int INT_customAudioLibraryId = 20;
  protected static final int INT_voltageLineMinimal = 21;

  private static final int LONG_PROPERTIES_COUNT = 5;

  private static final int BOOLEAN_PROPERTIES_COUNT = 7;
  protected static final int BOOLEAN_is1500mASupported = 6;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 13;

  /**
   * The parent occupies slots 0 to 3, so beaconvoice takes the last slot, 4.
   */
  private static final int CHILD_GROUPS_COUNT = 5;
  protected static final int childGroup_beaconvoice = 4;

  private static final int REFERENCES_COUNT = 1;


  private static void createElementTypeDescription(){
    // Two entries of propertyList replace inherited descriptions rather than adding new ones, so
    // the merged list grows by only three entries.
    int[] overwrittenPropertyIndexList = new int[]{1, 2};

//     Property Description List of this Element
    PropertyDescription [] propertyList = new PropertyDescription[5];

//    Reference Description List of this Element
    ReferenceDescription [] referenceList = new ReferenceDescription[0];

//     Child Group Description List of this Element
    ChildGroupDescription [] childGroupList = new ChildGroupDescription[1];

    try{
      // The int argument just before the position number equals the feature-array slot the getters
      // and initDerivedPropertiesArrays use, for example 20 for customAudioLibraryId and 6 for the
      // boolean slot.
      propertyList[0] = elementServices.createPropertyDescription("customAudioLibraryId", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 20, 43, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[1] = elementServices.createPropertyDescription("hwSubType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 16, 44, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[2] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 45, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[3] = elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 46, boolean.class, elementServices.getFeatureCodecBoolean(), null);
      propertyList[4] = elementServices.createPropertyDescription("voltageLineMinimal", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, true, true, 1, 1, false, 21, 47, int.class, elementServices.getFeatureCodecInt(), null);
    }
    catch (RuntimeException e){
      // A runtime error while building any description is logged and rethrown with the element
      // name, so type setup fails instead of leaving a partly filled list.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{ "DeviceP2LoopSounderWithoutExtAiFDS227RRCElem"}, e);
      log.logp(Level.ERROR, "DeviceP2LoopSounderWithoutExtAiFDS227RRCElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // The class argument is loaded once and stored in dsElementClass, and later calls reuse the
    // stored value.
    childGroupList[0] = elementServices.createChildGroupDescription("beaconvoice", FeatureCategory.CONFIG, "ChannelPhysSounderP2LoopAd18BeaconVoiceElem", true, 1, 1, false, 4, 53, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    

    CommandInfo[] commandInfos = new CommandInfo[]{
      CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging, 
      CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging, 
      CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText};
    

    // Overwrite or extend Property List of the inherited Elements with the Property List above
    PropertyDescription[] fatherProperties = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getPropertyList();

    // The merged size is the parent count plus five new descriptions minus the two overridden
    // ones; a parent list of 40 gives 40 + 5 - 2 = 43 entries.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length)]);

    // Overwrite or extend Reference List of the inherited Elements with the Reference List above
    ReferenceDescription[] fatherReferences = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getReferenceList(); 
    // The parent's references come first, followed by this element's own; since referenceList is
    // empty, the result has the same entries as the parent list.
    ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // Get Child Group List of the next Elements and add the Child Group List above
    ChildGroupDescription[] fatherChildGroups = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();    
    // Appending after the parent's groups puts beaconvoice at index fatherChildGroups.length,
    // which the childGroup_beaconvoice constant assumes to be 4.
    ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The merged lists and the six commands are passed together so the stored description covers
    // inherited and new features alike.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, com.siemens.fsp.epos.tl.ElementCategory.DEVICE_P2_EN, "DeviceP2LoopSounderWithoutExtAiFDS227RRCElem", false, 60);
  }

  /**
   * The first entry is this element's own name; the rest lists the ancestor elements and
   * interfaces by simple name.
   */
  private static final String [] superElements = new String[]{"DeviceP2LoopSounderWithoutExtAiFDS227RRCElem", "ApplicationObjectInterface", "AudioLibraryIdInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomAudioLibraryIdInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem", "DeviceP2LoopSounderElem", "DeviceP2LoopSounderWithoutExtAiElem", "DiagnosticLoadDeviceInterface", "EposElement", "ExchangeDateInterface", "FC20Element", "FixPointP2Interface", "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface"};
  /*** Element Type Description Init Object End ***/

   public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription(){
    // Reads the static field without a null check, relying on the constructor having built it
    // already.
    return elementTypeDescription;
  }

  /**
   * Lazy entry point for callers that have no instance; it builds the description on first use.
   */
  public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription(){
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public String[] getSuperElements(){
    // Returns a copy so callers cannot alter the shared static array.
    String[] arrayToReturn = new String[superElements.length];

    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


  /**
   * initArrays must run before setFields, because setFields writes into the arrays it allocates.
   */
  public DeviceP2LoopSounderWithoutExtAiFDS227RRCElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject); 
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Arrays are allocated and defaulted first so decode can overwrite the defaults with buffer
   * contents.
   */
  public DeviceP2LoopSounderWithoutExtAiFDS227RRCElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject); 
    initArrays();
    decode(buffer);
  }

  public DeviceP2LoopSounderWithoutExtAiFDS227RRCElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject); 
    initArrays();
  }
 

  /**
   * Allocates fresh storage for this instance only, with sizes matching the *_COUNT constants,
   * then applies defaults.
   */
  private void initArrays() {
    featureArray.intProperties = new int[22];
    featureArray.longProperties = new long[5];
    featureArray.booleanProperties = new boolean[7];
    featureArray.byteProperties = new byte[1];
    featureArray.objectProperties = new Object[13];
    featureArray.childGroupList  = createList(5);
    featureArray.referenceList = createList(1);

    initDerivedPropertiesArrays();
  }

  protected void initDerivedPropertiesArrays() {
    // Parent defaults are set first so the assignments below can override inherited slots, such as
    // the hardware type fields.
    super.initDerivedPropertiesArrays();

    featureArray.intProperties[INT_customAudioLibraryId] = 0;
    featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
    featureArray.intProperties[INT_voltageLineMinimal] = 0;

    // hwSubType
    featureArray.intProperties[16] = 7;
    // hwType
    featureArray.intProperties[7] = 116;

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
   * Writes to the slot only when the new value differs, so an unchanged value returns true without
   * persisting or notifying.
   */
  public final boolean setCustomAudioLibraryId(int value) {
    synchronized(this) {
      if (value != featureArray.intProperties[INT_customAudioLibraryId]) {

        featureArray.intProperties[INT_customAudioLibraryId] = value;

        // If persisting fails, the method returns false and notifies no watchers, but the slot
        // already holds the new value.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43))
        {
          return false;
        }

        // Watchers are notified only after a successful store, still inside the lock.
        notifyElementWatches();
        return true; 
      }
    }
    return true;
  }

  /**
   * Follows the same change, persist and notify sequence as setCustomAudioLibraryId, here for the
   * boolean slot.
   */
  public final boolean setIs1500mASupported(boolean value) {
    synchronized(this) {
      if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {

        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;

        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44))
        {
          return false;
        }

        notifyElementWatches();
        return true; 
      }
    }
    return true;
  }

  /**
   * Follows the same sequence for the int slot at index 21.
   */
  public final boolean setVoltageLineMinimal(int value) {
    synchronized(this) {
      if (value != featureArray.intProperties[INT_voltageLineMinimal]) {

        featureArray.intProperties[INT_voltageLineMinimal] = value;

        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45))
        {
          return false;
        }

        notifyElementWatches();
        return true; 
      }
    }
    return true;
  }

  public com.siemens.fsp.f20.mdgen.ChannelPhysSounderP2LoopAd18BeaconVoiceElem getBeaconvoice()  {
    // Reads the single child stored in group slot 4 and casts it to the concrete channel type.
    return (com.siemens.fsp.f20.mdgen.ChannelPhysSounderP2LoopAd18BeaconVoiceElem)featureArray.childGroupList.getSingle(childGroup_beaconvoice);
  }


  public int addToBeaconvoice(com.siemens.fsp.f20.mdgen.ChannelPhysSounderP2LoopAd18BeaconVoiceElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    // Looks up the group rules through the static description, so the call works even before
    // getElementTypeDescription has been used on this instance.
    return (addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconvoice)));
  }

  public int removeFromBeaconvoice(com.siemens.fsp.f20.mdgen.ChannelPhysSounderP2LoopAd18BeaconVoiceElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
    // Uses the same group description as addToBeaconvoice, so adding and removing follow the same
    // rules.
    return (removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconvoice)));
  }


  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so a missing class fails
   * static setup without a throws clause.
   */
  static java.lang.Class loadClass(String className) {

    try{    
      return java.lang.Class.forName(className);
    }
    catch (java.lang.ClassNotFoundException e){
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
}
