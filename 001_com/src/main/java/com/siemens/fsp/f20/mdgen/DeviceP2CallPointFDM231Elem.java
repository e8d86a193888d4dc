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

public class DeviceP2CallPointFDM231Elem extends DeviceP2CallPointElem implements
    FixPointP2Interface, InternalAiOperationModeInterface,
    SintesoVersionInterface, AutoConfigurationInterface,
    MaxCurrentCapabilityInterface {
 
  /** Number of int properties. **/
  private static final int INT_PROPERTIES_COUNT = 20;
  /** Number of long properties. **/
  private static final int LONG_PROPERTIES_COUNT = 5;
  /** Number of boolean properties. **/
  private static final int BOOLEAN_PROPERTIES_COUNT = 8;
  /** Number of byte properties. **/
  private static final int BYTE_PROPERTIES_COUNT = 1;
  /** Number of object properties (non-primitive types). **/
  private static final int OBJECT_PROPERTIES_COUNT = 13;
  /** Number of child groups. **/
  private static final int CHILD_GROUPS_COUNT = 5;
  /** Number of references. **/
  private static final int REFERENCES_COUNT = 1;
  /** List of super elements (element types which are implemented by this element type). **/
  private static final String[] superElements = { 
    "DeviceP2CallPointFDM231Elem",	"ApplicationObjectInterface",	"AutoConfigurationInterface",	"BACnetIntrinsicReportingInterface",	"BACnetLifeSafetyInterface",	"BACnetLifeSafetyZoneInterface",	"BACnetStructuredViewInterface",	"ConfigurationAppendixableInterface",	"CustomerTextDerivableInterface",	"DeviceElem",	"DeviceInterface",	"DeviceP2CallPointElem",	"DeviceP2Elem",	"EposElement",	"ExchangeDateInterface",	"FC20Element",	"FixPointP2Interface",	"InternalAiOperationModeInterface",	"MaxCurrentCapabilityInterface",	"PairedDeviceInterface",	"PhysicalElemInterface",	"QbusInterface",	"ReferenceableInterface",	"SintesoVersionInterface"};
	
  /** ElementTypeDescription of this element type (see ElementTypeDescription for more details). **/
  private static ElementTypeDescription elementTypeDescription = null;

  /** Cached class object of DsElement, resolved lazily. **/
  static Class dsElementClass;

  /** Feature index of feature "fd20mp1_sp1". **/
  protected static final int BOOLEAN_fd20mp1_sp1 = 4;
  /** Feature index of feature "fd20mp2_0". **/
  protected static final int BOOLEAN_fd20mp2_0 = 5;
  /** Feature index of feature "is1500mASupported". **/
  protected static final int BOOLEAN_is1500mASupported = 6;
  /** Feature index of feature "isInternalAiOperationDisabled". **/
  protected static final int BOOLEAN_isInternalAiOperationDisabled = 7;

  /** Feature index of feature "sensor". **/
  protected static final int childGroup_sensor = 4;

  /** Creates the element with the given initializerObject (see AbstractDsElement). */  
  protected DeviceP2CallPointFDM231Elem(final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The shared type description is built once, by the first instance; later instances reuse it.
    if(elementTypeDescription == null) {
	  DeviceP2CallPointFDM231Elem.createElementTypeDescription();
	}
  }
	
  /** Creates the element and sets its fields from the given map. */  
  public DeviceP2CallPointFDM231Elem(final Map propertiesAndReferences) throws QuickletException {
    // The arrays must exist before setFields writes into them.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
	setFields(propertiesAndReferences);
  }
  

  /** This Constructor is used for the decoding of DeviceP2CallPointFDM231Elem elements. */  
  public DeviceP2CallPointFDM231Elem(final DecodeData buffer) throws QuickletException {
    // The arrays are allocated before decode so decoded values are not overwritten by a later
    // allocation.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  
  /** Creates the element with default values. */  
  public DeviceP2CallPointFDM231Elem() throws QuickletException  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /** Creates the elementTypeDescription to this element type. Sets the elementTypeDescription so it contains
   * the values of the father (inherited) feature lists and the new features of this element type. */
  private static void createElementTypeDescription() {
    // The list of overwritten father property indices has two entries, so the merged list is two
    // shorter than father plus new. For example, with 40 father properties: 40 + 6 - 2 = 44
    // entries.
    final int[] overwrittenPropertyIndexList = {2, 3};
    final PropertyDescription[] propertyList = new PropertyDescription[6];
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

    try {
      // The fifth argument after the codec flags (4) is the slot in booleanProperties and must
      // equal BOOLEAN_fd20mp1_sp1. The next value (41) is the position in the merged property list
      // that setFd20mp1_sp1 passes to storePersistentValue.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("fd20mp1_sp1", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 41, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
	  propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("fd20mp2_0", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 5, 42, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
	  // Slot 16 in intProperties is where initDerivedPropertiesArrays writes the hwSubType
	  // default, and slot 7 is where it writes the hwType default; both must stay in step with the
	  // calls here.
	  propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwSubType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 16, 43, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
	  propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 44, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
	  propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 45, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
	  propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("isInternalAiOperationDisabled", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 46, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
	} catch (RuntimeException e) {
      final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
        "DeviceP2CallPointFDM231Elem" }, e);
      AbstractDsElement.log.logp(Level.ERROR, "DeviceP2CallPointFDM231Elem", "static()", msg.toString());
      throw new RuntimeException(msg);
	}


    // Slot 4 must equal childGroup_sensor. The DsElement class is looked up once and cached in
    // dsElementClass; a failed lookup surfaces as NoClassDefFoundError.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG, "ChannelPhysSensorP2ManualWiredElem", true, 1, 1, false, 4, 52, dsElementClass == null?(dsElementClass =
          classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    
    final CommandInfo[] commandInfos = {
    	CommandPoolImpl.rqDisableRawDataLogging,
		CommandPoolImpl.rqEnableRawDataSet1Logging,
		CommandPoolImpl.rqEnableRawDataSet2Logging,
		CommandPoolImpl.rqEnableRawDataSet3Logging,
		CommandPoolImpl.rqRemoveDevice,
		CommandPoolImpl.rqSetCustomerText
    };

    // create feature lists
	final PropertyDescription[] fatherProperties = DeviceP2CallPointElem.elementTypeDescription().getPropertyList();
	// The merged size passed here and the array size below must match, or toArray allocates a
	// second array.
	final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
      - overwrittenPropertyIndexList.length);
    final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
      - overwrittenPropertyIndexList.length]);

    // References are father references followed by this type's own, which are none, so the list
    // equals the father list.
    final ReferenceDescription[] fatherReferences = DeviceP2CallPointElem.elementTypeDescription().getReferenceList();
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
    // The child groups of this type are appended after the father groups, so "sensor" ends up
    // after all inherited groups.
    final ChildGroupDescription[] fatherChildGroups = DeviceP2CallPointElem.elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // This assignment is the last step, so a description is only published once all three feature
    // lists are built.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
      newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2CallPointFDM231Elem",
      false, 59);
  }

  /** Initializes all values in feature arrays ('features' includes attributes, properties and child groups of this element). **/
  private void initArrays() {
    // Each count must exceed the highest slot used by this type and its supertypes: booleans use
    // slots up to 7, so 8 are needed; ints use slot 16, which fits in 20.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);

    // The defaults are applied after allocation, since fresh arrays hold only zero, false and
    // null.
    initDerivedPropertiesArrays();
  }

  /** Implementation in the method
  initDerivedPropertiesArrays() for this particular element type. **/
  protected void initDerivedPropertiesArrays() {
    // The supertype defaults are set first so that the values below override any inherited default
    // in the same slot.
    super.initDerivedPropertiesArrays();
    featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false /* (superelement: DeviceP2CallPointFDM231Elem) */;
	featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false /* (superelement: DeviceP2CallPointFDM231Elem) */;
	// This is the only boolean feature of this type that defaults to true.
	featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true /* (superelement: DeviceP2CallPointFDM231Elem) */;
	featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false /* (superelement: DeviceP2CallPointFDM231Elem) */;
 	featureArray.intProperties[16] = 7 /* hwSubType */;
	featureArray.intProperties[7] = 80 /* hwType */;
	}

  /**
   * Return an ElementTypeDescription of this element type.
   * @return an ElementTypeDescription of this element type.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }
  
  /**
   * Return an ElementTypeDescription of this element type.
   * @return an ElementTypeDescription of this element type.
   */
  public static ElementTypeDescription elementTypeDescription() {
    // The father description is created on demand, which createElementTypeDescription of a subtype
    // relies on.
    if(elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;  
  }
	
  /**
   * Return an array of strings which is a list of element type names which are super element type names.
   * Super elements are all elements types which are implemented by this element type.
   * @return an array of strings (super element type names).
   */
  public String[] getSuperElements() {
    // A copy is returned so callers cannot alter the shared static list.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0,
      superElements.length);
    return arrayToReturn;
  }

  public boolean getFd20mp1_sp1() {
    return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
  }

  public boolean getFd20mp2_0() {
    return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
  }

  public boolean getIs1500mASupported() {
    return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
  }

  public boolean getIsInternalAiOperationDisabled() {
    return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
  }

  /** Set fd20mp1_sp1.
   *  Notifies the element watches if the value changed.
   * @param value The value which will be set.
   * @return <code>true</code>: If the value is unchanged or has been stored successfully.<br> <code>false</code>: If storing the value failed.
   */
  public final boolean setFd20mp1_sp1(final boolean value) {
	// The check, write, store and notify run under the element's own lock, so concurrent setters
	// on one element are serialized.
	synchronized(this) {
	  // An unchanged value returns true with no store and no notification.
	  if(value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
	    featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;

	    // If storing fails, the new value stays in memory but watches are not notified and false
	    // is returned.
	    if(!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41)) {
	      return false;
	    }
	    notifyElementWatches();
	  }
	  return true;
	}
  }

  /** Set fd20mp2_0.
   *  Notifies the element watches if the value changed.
   * @param value The value which will be set.
   * @return <code>true</code>: If the value is unchanged or has been stored successfully.<br> <code>false</code>: If storing the value failed.
   */
  public final boolean setFd20mp2_0(final boolean value) {
	synchronized(this) {
	  if(value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
	    featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;

	    if(!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42)) {
	      return false;
	    }
	    notifyElementWatches();
	  }
	  return true;
	}
  }

  public final boolean setIs1500mASupported(final boolean value) {
	synchronized(this) {
	  // Same pattern as the other setters: write on change, persist, then notify only after a
	  // successful store.
	  if(value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
	    featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;

	    if(!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
	      return false;
	    }
	    notifyElementWatches();
	  }
	  return true;
	}
  }

  public final boolean setIsInternalAiOperationDisabled(final boolean value) {
	synchronized(this) {
	  if(value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
	    featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;

	    if(!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
	      return false;
	    }
	    notifyElementWatches();
	  }
	  return true;
	}
  }

  /** Returns the single child of the child group "sensor". */
  public ChannelPhysSensorP2ManualWiredElem getSensor() {
    // The cast assumes the sensor group only holds ChannelPhysSensorP2ManualWiredElem, which
    // addToSensor enforces through its parameter type.
    return (ChannelPhysSensorP2ManualWiredElem) featureArray.childGroupList.getSingle(childGroup_sensor);
  }

  /** Adds the given child to the child group "sensor". */
  public int addToSensor(final ChannelPhysSensorP2ManualWiredElem child) throws ClassCastException,
    IllegalArgumentException, NotInConfigurationModeException {
    // Index 4 is the "sensor" group and must equal childGroup_sensor.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
  }
  
  /** Removes the given child from the child group "sensor". */
  public int removeFromSensor(final ChannelPhysSensorP2ManualWiredElem child) throws ClassCastException,
    IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
  }
  
  static Class classForName(final String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // The checked exception is turned into an Error, so a missing class fails type setup rather
      // than being declared by callers.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * This aggregates the command sets of every interface this type implements.
   */
  public static interface Commands extends AutoConfigurationInterface.Commands, DeviceP2CallPointElem.Commands, FixPointP2Interface.Commands, InternalAiOperationModeInterface.Commands, MaxCurrentCapabilityInterface.Commands, SintesoVersionInterface.Commands {
  } // Commands

}
