/*
 * Describes one manual sensor channel element type and builds its instances. A single static
 * ElementTypeDescription is made lazily from the parent class's description. The parent's
 * properties and child groups are carried over unchanged, the parent reference at index 0 is
 * replaced by a physicalChannel reference, and a fixed command list is attached. Every constructor
 * goes through the protected one, which builds that description while it is still null. The public
 * constructors then allocate this instance's feature arrays and either fill them from a map,
 * decode them from a buffer, or leave them empty.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

/**
 * The type adds no properties or child groups of its own. It differs from its parent only in the
 * replaced reference, the command list, the category, and the name and number passed to
 * createElementTypeDescription.
 */
public class ChannelLogSensorDaManualWiredElem 
    extends ChannelLogSensorDaManualElem    
{

  // feature array sizes
  private static final int INT_PROPERTIES_COUNT           = 11;
  private static final int LONG_PROPERTIES_COUNT          = 6;
  private static final int BOOLEAN_PROPERTIES_COUNT       = 3;
  private static final int BYTE_PROPERTIES_COUNT          = 1;
  private static final int OBJECT_PROPERTIES_COUNT        = 14;
  /**
   * No child groups are declared here; the wireless sibling, which appends two groups, uses 25
   * instead.
   */
  private static final int CHILD_GROUPS_COUNT             = 23;
  private static final int REFERENCES_COUNT               = 1;
  // this element's name followed by all inherited element and interface names
  private static final String[] superElements = { 
        "ChannelLogSensorDaManualWiredElem", 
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
   * Each public constructor calls this one first, so the shared static description exists before
   * initArrays or anything later runs. The null check means only the first construction pays for
   * building it.
   */
  protected ChannelLogSensorDaManualWiredElem(final DsElementInitializerObject dsElementInitializerObject) 
  {
    // Hide 'No-Arg'-Constructor from other application classes!
    super(dsElementInitializerObject);
    if(elementTypeDescription == null) createElementTypeDescription();
  }

  /**
   * initArrays runs before setFields, so the map is applied to freshly allocated feature arrays of
   * the sizes declared above.
   */
  public ChannelLogSensorDaManualWiredElem(final Map propertiesAndReferences) throws QuickletException 
  {
    // Create an element and set its properties & references from the given map
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * The arrays are allocated before decode, so decoding fills this instance's own arrays.
   */
  public ChannelLogSensorDaManualWiredElem(final DecodeData buffer) throws QuickletException 
  {
    // Decode this OID's data from a DecodeData buffer.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public ChannelLogSensorDaManualWiredElem() throws QuickletException 
  {
    // Create an element with empty feature arrays
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * overwrittenReferenceIndexList names the inherited reference slot that the new physicalChannel
   * reference takes over, which is index 0 here. Changing one of the two lists without the other
   * shifts or duplicates references.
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
    };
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
    // With an empty own property list, the merged array has exactly the parent's length. A parent
    // with 10 properties gives 10 + 0 = 10, and the second arraycopy copies nothing.
    final PropertyDescription[] newPropertyList    = new PropertyDescription[fatherProperties.length    + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    // references
    final ReferenceDescription[] fatherReferences  = ChannelLogSensorDaManualElem.elementTypeDescription().getReferenceList();
    // The parent references and the one new reference are merged with the entry at index 0
    // overwritten. The size is parent + own - overwritten, so a parent with 3 references yields 3
    // + 1 - 1 = 3.
    final List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
    final ReferenceDescription[] newReferenceList  = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length  + referenceList.length - overwrittenReferenceIndexList.length]);
    // child groups
    final ChildGroupDescription[] fatherChildGroups = ChannelLogSensorDaManualElem.elementTypeDescription().getChildGroupList();
    // Own groups would be appended after the parent's, so inherited group indices keep their
    // positions; here nothing is appended.
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // The result goes into the static field and is shared by every instance of this class.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, 
        newReferenceList, 
        newChildGroupList, 
        commandInfos, 
        Discipline.FIRE, 
        ElementCategory.SENSOR_MANUAL, 
        "ChannelLogSensorDaManualWiredElem", 
        singleton,
        0x003f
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
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  public ElementTypeDescription getElementTypeDescription() 
  {
    // Returns the field without the lazy check. It is non-null for any constructed instance,
    // because the protected constructor builds it.
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription() 
  {
    // Gives access without an instance, building on demand. createElementTypeDescription relies on
    // the parent's version of this method to get the lists it extends.
    if(elementTypeDescription == null) createElementTypeDescription();
    return elementTypeDescription;
  }

  public String[] getSuperElements() 
  {
    // Hands out a copy so callers cannot change the shared static array.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  // inner interface 'Commands' definition section ##############################

  public interface Commands extends 
    ChannelLogSensorDaManualElem.Commands 
  {  
  }
}
