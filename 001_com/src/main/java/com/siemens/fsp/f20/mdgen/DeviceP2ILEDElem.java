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
 * MD-GEN generated class DeviceP2ILEDElem.
 */

public class DeviceP2ILEDElem extends DeviceP2Elem {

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
   * Slot 4 in the child group list holds "channel". The parent's groups fill slots 0 to 3, and the
   * single local group is appended after them.
   */
  protected final static int childGroup_channel = 4;

 /**
  * Number of references of this class (including all references of the inherited parent classes).
  */
  private static final int REFERENCES_COUNT = 1;

  /**
   * Type names this element answers to, its own name first. Unlike the HZM sibling, this list
   * omits the auto-configuration and TSM testing interfaces.
   */
  private static final String[] superElements = {"DeviceP2ILEDElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","CustomerTextDerivableInterface","DeviceElem","DeviceInterface","DeviceP2Elem","EposElement","ExchangeDateInterface","FC20Element","PairedDeviceInterface","PhysicalElemInterface","QbusInterface","ReferenceableInterface"};

  /**
   * Shared by all instances and built lazily. The null check is not synchronized, so concurrent
   * first use may build it more than once.
   */
  private static ElementTypeDescription elementTypeDescription = null;

 /**
  * Constructor.<br>
  * Creates the element type description on first use.
  *
  * @param dsElementInitializerObject DsElementInitializerObject.
  */

  protected DeviceP2ILEDElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The parent constructor has already run, so the parent's description is available for
    // merging.
    if (elementTypeDescription==null) {
      createElementTypeDescription();
    }
  }

 /**
  * Constructor for initialisation with list of properties and references.
  *
  * @param propertiesAndReferences java.util.Map.
  */

  public DeviceP2ILEDElem(Map propertiesAndReferences) throws QuickletException {

    // Delegation ensures the type description exists before the arrays are allocated and filled.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

 /**
  * Constructor for object initialisation from a decode buffer.
  *
  * @param buffer decode buffer containing the data of the DS-Element object.
  */

  public DeviceP2ILEDElem(DecodeData buffer) throws QuickletException {

    this(dsElementInitializerObject);
    initArrays();
    // The arrays sized above must exist before decode writes into them.
    decode(buffer);
  }

 /**
  * Constructor for dummy object initialisation.
  */

  public DeviceP2ILEDElem() throws QuickletException {

    this(dsElementInitializerObject);
    initArrays();
  }

 /**
  * Creates meta data.
  */

  private static void createElementTypeDescription() {

    // Parent property index 0 is replaced by the local "hwType" description. The merged length is
    // parent + 1 - 1, the same as the parent's length.
    int[] overwrittenPropertyIndexList = new int [] {0};

    PropertyDescription[] propertyList = new PropertyDescription[1];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

    // If the description cannot be created, an error is logged and a RuntimeException is thrown,
    // which aborts construction or the static lookup.
    try {
      propertyList[0] = elementServices.createPropertyDescription("hwType",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,7,41,Integer.TYPE,elementServices.getFeatureCodecInt(),null);
    }
    catch (RuntimeException e) {
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceP2ILEDElem"}, e);
      log.logp(Level.ERROR, "DeviceP2ILEDElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // Exactly one ChannelPhysOutputLedP2Elem child is allowed. It is appended after the parent's
    // groups, which places it at index childGroup_channel.
    childGroupList[0] = elementServices.createChildGroupDescription("channel", FeatureCategory.CONFIG, "ChannelPhysOutputLedP2Elem", true, 1, 1, false, 4, 47, DsElement.class, elementServices.getFeatureCodecChildGroup());

    final CommandInfo[] commandInfos = {
      CommandPoolImpl.rqDisableRawDataLogging,
      CommandPoolImpl.rqEnableRawDataSet1Logging,
      CommandPoolImpl.rqEnableRawDataSet2Logging,
      CommandPoolImpl.rqEnableRawDataSet3Logging,
      CommandPoolImpl.rqRemoveDevice,
      CommandPoolImpl.rqSetCustomerText
    };

    PropertyDescription[] fatherProperties = DeviceP2Elem.elementTypeDescription().getPropertyList();
    // Merges the parent and local properties, with overwritten indexes taking the local entry. The
    // size passed must match the array allocated below.
    List newPropertys = copyFeatureList(fatherProperties, propertyList,overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = DeviceP2Elem.elementTypeDescription().getReferenceList();
    // No local references are added, so this is a copy of the parent's list in its original order.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = DeviceP2Elem.elementTypeDescription().getChildGroupList();
    // The parent's groups keep their indexes, and the local group is placed at the index equal to
    // the parent's count.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_UL, "DeviceP2ILEDElem", false, 54);
  }

  private void initArrays() {

    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);

    // Runs after allocation so derived defaults have arrays to write into.
    initDerivedPropertiesArrays();
  }

  protected void initDerivedPropertiesArrays()  {
    super.initDerivedPropertiesArrays();
    // Int slot 7 overrides the parent's default with 160 for this device type, where the HZM
    // sibling uses 128.
    featureArray.intProperties[7] = 160;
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

  public ChannelPhysOutputLedP2Elem getChannel() {
    // Retrieves the single child of the 1..1 group. The cast assumes a ChannelPhysOutputLedP2Elem
    // is stored.
    return (ChannelPhysOutputLedP2Elem)(featureArray.childGroupList.getSingle(childGroup_channel));
  }

  public int addToChannel(ChannelPhysOutputLedP2Elem child)
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // The static accessor guarantees the description exists. Adding throws
    // NotInConfigurationModeException outside configuration mode.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channel));
  }

  public int removeFromChannel(ChannelPhysOutputLedP2Elem child)
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channel));
  }

 /**
  * The local interface for this class.
  *
  */
  public interface Commands extends DeviceP2Elem.Commands {
  }
}
