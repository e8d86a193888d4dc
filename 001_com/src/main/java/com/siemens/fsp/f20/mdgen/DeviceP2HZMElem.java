package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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

/**
 * MD-GEN generated class DeviceP2HZMElem.
 */
public class DeviceP2HZMElem extends DeviceP2Elem implements AutoConfigurationInterface, TSMTestableSingleInputInterface {

 /**
  * Number of properties of this class (including all properties of the inherited parent classes).
  */
  private static final int INT_PROPERTIES_COUNT = 20;
 /**
  * Number of properties of this class (including all properties of the inherited parent classes).
  */
  private static final int LONG_PROPERTIES_COUNT = 5;
 /**
  * Number of properties of this class (including all properties of the inherited parent classes).
  */
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
 /**
  * Number of properties of this class (including all properties of the inherited parent classes).
  */
  private static final int BYTE_PROPERTIES_COUNT = 1;
 /**
  * Number of properties of this class (including all properties of the inherited parent classes).
  */
  private static final int OBJECT_PROPERTIES_COUNT = 13;
 /**
  * Number of ChildGroups of this class (including all ChildGroups of the inherited parent classes).
  */
  private static final int CHILD_GROUPS_COUNT = 5;

  /**
   * Slot 4 in the child group list holds "lines". The parent's groups are copied in first and this
   * class appends one group, so CHILD_GROUPS_COUNT of 5 implies the parent contributes slots 0 to
   * 3.
   */
  protected final static int childGroup_lines = 4;

 /**
  * Number of references of this class (including all references of the inherited parent classes).
  */
  private static final int REFERENCES_COUNT = 1;

  /**
   * Type names this element answers to, its own name first. Callers get a copy from
   * getSuperElements, so this shared array is never handed out.
   */
  private static final String[] superElements = {"DeviceP2HZMElem","ApplicationObjectInterface","AutoConfigurationInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","CustomerTextDerivableInterface","DeviceElem","DeviceInterface","DeviceP2Elem","EposElement","ExchangeDateInterface","FC20Element","PairedDeviceInterface","PhysicalElemInterface","QbusInterface","ReferenceableInterface","TSMTestableSingleInputInterface"};

  /**
   * Shared by all instances and built lazily on first construction or first static lookup. The
   * null check is not synchronized, so concurrent first use may build it more than once.
   */
  private static ElementTypeDescription elementTypeDescription = null;

 /**
  * Constructor.<br>
  * Creates the element type description on first use.
  *
  * @param dsElementInitializerObject DsElementInitializerObject.
  */

  protected DeviceP2HZMElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The parent constructor runs first, so the parent's description can be requested while this
    // one is being built.
    if (elementTypeDescription==null) {
      createElementTypeDescription();
    }
  }

 /**
  * Constructor for initialisation with list of properties and references.
  *
  * @param propertiesAndReferences java.util.Map.
  */

  public DeviceP2HZMElem(Map propertiesAndReferences) throws QuickletException {

    // Each public constructor delegates here first so the type description exists before the
    // arrays are sized and filled.
    this(dsElementInitializerObject);
    // Arrays must exist before setFields writes into them.
    initArrays();
    setFields(propertiesAndReferences);
  }

 /**
  * Constructor for object initialisation from a decode buffer.
  *
  * @param buffer decode buffer containing the data of the DS-Element object.
  */

  public DeviceP2HZMElem(DecodeData buffer) throws QuickletException {

    // Arrays are allocated before decoding, because decode fills the slots sized by the counts
    // above.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

 /**
  * Constructor for dummy object initialisation.
  */

  public DeviceP2HZMElem() throws QuickletException {

    this(dsElementInitializerObject);
    initArrays();
  }

 /**
  * Creates meta data.
  */

  private static void createElementTypeDescription() {

    // Parent property index 0 is replaced by the local "hwType" description rather than added. The
    // merged length is parent + 1 - 1, which equals the parent's length.
    int[] overwrittenPropertyIndexList = new int [] {0};

    PropertyDescription[] propertyList = new PropertyDescription[1];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

    // A failure here is logged and rethrown as a RuntimeException. Since this runs during
    // construction or the static lookup, no instance or description is produced.
    try {
      propertyList[0] = elementServices.createPropertyDescription("hwType",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,7,41,Integer.TYPE,elementServices.getFeatureCodecInt(),null);
    }
    catch (RuntimeException e) {
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceP2HZMElem"}, e);
      log.logp(Level.ERROR, "DeviceP2HZMElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // A single ChannelPhysCollectiveHZMElem child is allowed here, with a minimum and maximum of
    // 1. It is appended after the parent's groups, which places it at index childGroup_lines.
    childGroupList[0] = elementServices.createChildGroupDescription("lines", FeatureCategory.CONFIG, "ChannelPhysCollectiveHZMElem", true, 1, 1, false, 4, 47, DsElement.class, elementServices.getFeatureCodecChildGroup());

    final CommandInfo[] commandInfos = {
      CommandPoolImpl.rqDisableRawDataLogging,
      CommandPoolImpl.rqEnableRawDataSet1Logging,
      CommandPoolImpl.rqEnableRawDataSet2Logging,
      CommandPoolImpl.rqEnableRawDataSet3Logging,
      CommandPoolImpl.rqRemoveDevice,
      CommandPoolImpl.rqSetCustomerText
    };

    PropertyDescription[] fatherProperties = DeviceP2Elem.elementTypeDescription().getPropertyList();
    // Copies the parent's list, substituting overwritten indexes with local entries. The size is
    // passed so the result matches the array allocated below.
    List newPropertys = copyFeatureList(fatherProperties, propertyList,overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = DeviceP2Elem.elementTypeDescription().getReferenceList();
    // This class adds no references, so the merged list equals the parent's list copied in its
    // original order.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = DeviceP2Elem.elementTypeDescription().getChildGroupList();
    // The parent's groups come first and keep their indexes. The local group goes last, so its
    // index equals the parent's count.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_UL, "DeviceP2HZMElem", false, 54);
  }

  private void initArrays() {

    // Sizes cover the inherited slots as well as this class's own, so inherited indexes stay
    // valid.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);

    // This runs last, because derived defaults write into the freshly allocated arrays.
    initDerivedPropertiesArrays();
  }

  protected void initDerivedPropertiesArrays()  {
    super.initDerivedPropertiesArrays();
    // Int slot 7 overrides the parent's default with 128, the value this device type uses.
    featureArray.intProperties[7] = 128;
  }

  public ElementTypeDescription getElementTypeDescription() {return elementTypeDescription;}

 /**
  * Returns the element type description, creating it on first use.
  *
  * @return ElementTypeDescription of this DsElement.
  */

  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription==null) {
      createElementTypeDescription();
    }
  	return elementTypeDescription;
  }

  public String[] getSuperElements() {
    String[] arrayToReturn =  new String[superElements.length];
    System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
  	return arrayToReturn;
  }

  public ChannelPhysCollectiveHZMElem getLines() {
    // getSingle reflects the 1..1 cardinality of this group, so the cast assumes the stored child
    // is a ChannelPhysCollectiveHZMElem.
    return (ChannelPhysCollectiveHZMElem)(featureArray.childGroupList.getSingle(childGroup_lines));
  }

  public int addToLines(ChannelPhysCollectiveHZMElem child)
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // The static accessor is used so the description is created if no instance has created it yet.
    // Adding fails outside configuration mode.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
  }

  public int removeFromLines(ChannelPhysCollectiveHZMElem child)
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
  }

 /**
  * The local interface for this class.
  *
  */
  public interface Commands extends AutoConfigurationInterface.Commands, DeviceP2Elem.Commands, TSMTestableSingleInputInterface.Commands {
  }
}
