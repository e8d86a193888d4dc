/*
 * Describes the wireless manual sensor channel element type and builds its instances. A single
 * static ElementTypeDescription is made lazily from the parent class's description: the parent's
 * properties carry over, the reference at index 0 is replaced by a physicalChannel reference, and
 * two child groups, incidentBatteryLow and incidentConnectionWeak, are appended at indices 23 and
 * 24. Every constructor goes through the protected one, which builds the description while it is
 * still null, and then allocates this instance's 25-slot child group list. Typed accessors read
 * these groups by index, and the add and remove methods fetch each group's description from the
 * static description and pass it to addChild or removeChild.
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

import java.util.List;
import java.util.Map;

public class ChannelLogSensorDaManualWirelessElem 
    extends ChannelLogSensorDaManualElem    
{

  // feature array sizes and child group indices
  private static final int INT_PROPERTIES_COUNT           = 11;
  private static final int LONG_PROPERTIES_COUNT          = 6;
  private static final int BOOLEAN_PROPERTIES_COUNT       = 3;
  private static final int BYTE_PROPERTIES_COUNT          = 1;
  private static final int OBJECT_PROPERTIES_COUNT        = 14;
  private static final int CHILD_GROUPS_COUNT             = 25;
  /**
   * These match the groupIndex values given to createChildGroupDescription and lie below
   * CHILD_GROUPS_COUNT, so 25 slots leave room for 23 and 24.
   */
  protected static final int childGroup_incidentBatteryLow = 23;
  protected static final int childGroup_incidentConnectionWeak = 24;
  private static final int REFERENCES_COUNT               = 1;
  // this element's name followed by all inherited element and interface names
  private static final String[] superElements = { 
        "ChannelLogSensorDaManualWirelessElem", 
        "ApplicationObjectInterface", 
        "BACnetIntrinsicReportingInterface", 
        "BACnetLifeSafetyInterface", 
        "BACnetLifeSafetyPointInterface", 
        "BACnetStructuredViewInterface", 
        "ChannelLogElem", 
        "ChannelLogInterface", 
        "ChannelLogSensorDaElem", 
        "ChannelLogSensorDaManualElem", 
        "ChannelLogSensorElem", 
        "ConfigurationAppendixableInterface", 
        "CustomerTextDerivableInterface", 
        "DangerLevelDualCpuSyncInterface", 
        "EposElement", 
        "FC20Element", 
        "ReferencableLogicalChannelInterface", 
        "ReferenceableInterface", 
        "TestReportInterface" 
    };
  
  // IMPLEMENTATION DETAILS

  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Every public constructor passes through here first, so the static description, including the
   * two appended groups, exists before any accessor or add method is used.
   */
  protected ChannelLogSensorDaManualWirelessElem(final DsElementInitializerObject dsElementInitializerObject) 
  {
    // Hide 'No-Arg'-Constructor from other application classes!
    super(dsElementInitializerObject);
    if(elementTypeDescription == null) createElementTypeDescription();
  }

  /**
   * Feature arrays are allocated before setFields runs, so the map is applied to this instance's
   * fresh arrays.
   */
  public ChannelLogSensorDaManualWirelessElem(final Map propertiesAndReferences) throws QuickletException 
  {
    // Create an element and set its properties & references from the given map
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * initArrays comes before decode, so the 25-slot child group list exists when the buffer is
   * read.
   */
  public ChannelLogSensorDaManualWirelessElem(final DecodeData buffer) throws QuickletException 
  {
    // Decode this OID's data from a DecodeData buffer.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Leaves an instance whose 25 child group slots and other feature arrays are freshly allocated
   * and not yet filled.
   */
  public ChannelLogSensorDaManualWirelessElem() throws QuickletException 
  {
    // Create an element with empty feature arrays
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * The two child group descriptions set dsElementClass through classForName the first time it is
   * null. Afterwards the cached Class is reused, so the second group does not load it again.
   */
  private static void createElementTypeDescription() 
  {
    // indices of inherited references replaced by this class
    int[] overwrittenReferenceIndexList = new int[] {
        0
    };
    // this class' properties
    final PropertyDescription[] propertyList = new PropertyDescription[] {
    };
    // this class' references (replacing referents from Superclasses)
    final ReferenceDescription[] referenceList = new ReferenceDescription[] {
        AbstractDsElement.elementServices.createReferenceDescription("physicalChannel", FeatureCategory.CONFIG,
        "ReferencablePhysicalChannelInterface",
        true, true, false,
        "PanelElem",
        "logicalChannel",
        true, false,
        0, 1,
        true,
        0, 35,
        AbstractDsElement.elementServices.getFeatureCodecReference() 		    		// featureDecodeData
    ) };
    // this class' child groups
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
        AbstractDsElement.elementServices.createChildGroupDescription("incidentBatteryLow", FeatureCategory.CONFIG,
        "IncidentInfoServiceRequestBatteryLowElem",
        true,
        1, 1,
        false,
        23, 																	// groupIndex
        59,
        dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup() 		// featureDecodeData
    ),
        AbstractDsElement.elementServices.createChildGroupDescription("incidentConnectionWeak", FeatureCategory.CONFIG,
        "IncidentInfoSystemConnectionWeakElem",
        true,
        1, 1,
        false,
        24, 																	// groupIndex
        60,
        dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup() 		// featureDecodeData
    ) };
    // this class' supported commands
    final CommandInfo[] commandInfos = new CommandInfo[] {
          CommandPoolImpl.rqActivateAi,
          CommandPoolImpl.rqDeactivateAi,
          CommandPoolImpl.rqDetectorTestEndChannel,
          CommandPoolImpl.rqGetOffTime,
          CommandPoolImpl.rqOff,
          CommandPoolImpl.rqOffLimitedDuration,
          CommandPoolImpl.rqOn,
          CommandPoolImpl.rqRemoveDevice,
          CommandPoolImpl.rqReplaceAndTestDeviceOffStationary,
          CommandPoolImpl.rqReplaceAndTestDeviceOnStationary,
          CommandPoolImpl.rqReplaceDeviceOff,
          CommandPoolImpl.rqReplaceDeviceOn,
          CommandPoolImpl.rqSetCustomerText
    };
    // implementation details
    final boolean singleton = false;
    // add this element's description to the inherited one 
    final PropertyDescription[] fatherProperties   = ChannelLogSensorDaManualElem.elementTypeDescription().getPropertyList();
    // With no own properties, the merged list equals the parent's in length and order.
    final PropertyDescription[] newPropertyList    = new PropertyDescription[fatherProperties.length    + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    // references
    final ReferenceDescription[] fatherReferences  = ChannelLogSensorDaManualElem.elementTypeDescription().getReferenceList();
    // The target size is parent + 1 - 1. The physicalChannel reference takes the place of
    // inherited index 0, so no other reference shifts.
    final List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
    final ReferenceDescription[] newReferenceList  = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length  + referenceList.length - overwrittenReferenceIndexList.length]);
    // child groups
    final ChildGroupDescription[] fatherChildGroups = ChannelLogSensorDaManualElem.elementTypeDescription().getChildGroupList();
    // Parent groups are copied first and the two own groups follow. With a parent contributing 23
    // groups, they land at 23 and 24, the positions the constants and accessors use.
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // Stored in the static field and shared by all instances of this class.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, 
        newReferenceList, 
        newChildGroupList, 
        commandInfos, 
        Discipline.FIRE, 
        ElementCategory.SENSOR_MANUAL, 
        "ChannelLogSensorDaManualWirelessElem", 
        singleton,
        0x0041
    );
  }

  /** Allocates the feature content arrays of this element */
  private void initArrays() 
  {
    // feature content array init
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Sized 25 so that the appended groups at 23 and 24 have slots in each instance.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  public ElementTypeDescription getElementTypeDescription() 
  {
    // Reads the field without the lazy check; any constructed instance has already triggered its
    // creation.
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription() 
  {
    // Also reached by the add and remove methods, so they work even when called before any
    // description lookup elsewhere.
    if(elementTypeDescription == null) createElementTypeDescription();
    return elementTypeDescription;
  }

  public String[] getSuperElements() 
  {
    // Returns a copy so callers cannot change the shared static array.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  public IncidentInfoServiceRequestBatteryLowElem getIncidentBatteryLow() 
  { 
    // getSingle reads the child held in group slot 23. The cast relies on the group's description
    // naming IncidentInfoServiceRequestBatteryLowElem as its element type.
    return (IncidentInfoServiceRequestBatteryLowElem)featureArray.childGroupList.getSingle(childGroup_incidentBatteryLow);
  }

  public IncidentInfoSystemConnectionWeakElem getIncidentConnectionWeak() 
  { 
    // Same as above for slot 24, whose description names IncidentInfoSystemConnectionWeakElem.
    return (IncidentInfoSystemConnectionWeakElem)featureArray.childGroupList.getSingle(childGroup_incidentConnectionWeak);
  }

  public int addToIncidentBatteryLow(final IncidentInfoServiceRequestBatteryLowElem child) 
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  { 
    // Resolves the group's description by the same index constant the getter uses, then returns
    // whatever int addChild gives back.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryLow));
  }
  public int removeFromIncidentBatteryLow(final IncidentInfoServiceRequestBatteryLowElem child) 
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  { 
    // Uses the same group description as the add method, so removal targets the same slot, 23.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryLow));
  }

  public int addToIncidentConnectionWeak(final IncidentInfoSystemConnectionWeakElem child) 
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  { 
    // Group 24's description goes to addChild, which decides acceptance and the returned int.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConnectionWeak));
  }
  public int removeFromIncidentConnectionWeak(final IncidentInfoSystemConnectionWeakElem child) 
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  { 
    // Mirrors removeFromIncidentBatteryLow for slot 24.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConnectionWeak));
  }

  // cached DsElement class, loaded on first use
  static Class dsElementClass;
  
  /**
   * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError. This lets
   * the call sit inside the expression that fills dsElementClass, in a method that declares no
   * checked exceptions.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  
  // inner interface 'Commands' definition section ##############################

  public interface Commands extends 
    ChannelLogSensorDaManualElem.Commands 
  {  
  }
}
