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

/**
 * This class represents the element DeviceP2CallPointFDM273.<br>
 */
public class DeviceP2CallPointFDM273Elem extends DeviceP2CallPointElem
                           implements SintesoVersionInterface, AutoConfigurationInterface, MaxCurrentCapabilityInterface	 {
    private static final int INT_PROPERTIES_COUNT = 20;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;
    /**
     * Slots 0 to 3 of the boolean array belong to inherited properties; these three occupy the
     * last slots, so BOOLEAN_PROPERTIES_COUNT must stay at 7.
     */
    protected static final int BOOLEAN_fd20mp1_sp1 = 4;
    protected static final int BOOLEAN_fd20mp2_0 = 5;
    protected static final int BOOLEAN_is1500mASupported = 6;
    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 13;



    private static final int CHILD_GROUPS_COUNT = 5;

    /**
     * The sensor group is appended after the four inherited child groups, which is why it has
     * index 4 and CHILD_GROUPS_COUNT is 5.
     */
    protected static final int childGroup_sensor = 4;

    private static final int REFERENCES_COUNT = 1;
    /**
     * The copy handed out by getSuperElements keeps callers from altering this shared table.
     */
    private static final String[] superElements = {
        "DeviceP2CallPointFDM273Elem",
		"ApplicationObjectInterface",
		"AutoConfigurationInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"DeviceElem",
		"DeviceInterface",
		"DeviceP2CallPointElem",
		"DeviceP2Elem",
		"EposElement",
		"ExchangeDateInterface",
		"FC20Element",
		"MaxCurrentCapabilityInterface",
		"PairedDeviceInterface",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface",
		"SintesoVersionInterface" 
    };

    private static ElementTypeDescription elementTypeDescription = null;

    // cached class object for DsElement, loaded lazily
    static Class dsElementClass;

       
    /**
     * Constructor used to create elements with a given <DsElementInitializerData> informations.<br>
     * @param dsElementInitializerObject The <DsElementInitializerObject> object containing information
     * for singleton element initialization.
     */
    protected DeviceP2CallPointFDM273Elem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      // The description is shared by all instances and built once on first construction; the check
      // is not synchronized, so concurrent first constructions may each build it, with the last
      // assignment kept.
      if (elementTypeDescription == null) {
        createElementTypeDescription();
      }
    }

    /**
     * Constructor used to create elements from external classes (e.g. Quicklets) by
     * putting all properties and references into a <code>Map</code>.<br>
     * The <code>Map<code> contains the names of the properties and references
     * and their values as key-value pairs.
     * @param propertiesAndReferences <code>Map</code> of all local properties and references
     * of the Element class.
     * @exception QuickletException is thrown if the creation of the Element is
     * not initiated by the <code>DsCore</code> and the given <code>Map<code>
     * contains erroneous values.
     */
    public DeviceP2CallPointFDM273Elem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor goes through the initializer constructor first so the type
        // description exists before initArrays and decoding run.
        this(AbstractDsElement.dsElementInitializerObject);
        // setFields needs the allocated arrays and the defaults from initDerivedPropertiesArrays,
        // so explicit values in the map override the defaults.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor used to create elements from a given byte array.<br>
     * The byte array contains the properties of the Element.
     * @param buffer Contains the encoded values of the local properties
     * of the Element.
     * @exception QuickletException is thrown if the given buffer contains erroneous
     * values.
     */
    public DeviceP2CallPointFDM273Elem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays must be allocated before decode writes into them; swapping these two steps would
        // fail on null arrays.
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor used to create elements during a EPOS concriation.
     */
    public DeviceP2CallPointFDM273Elem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
    }

    /**
     * Method to create the static ElementTypeDescription Object. This Object holds
     * the basic information of the whole Element.
     */
    private static void createElementTypeDescription() {

        // These indices name the entries of propertyList (hwSubType, hwType) that replace an
        // inherited description rather than being added; they must stay in step with the order of
        // propertyList.
        int[] overwrittenPropertyIndexList = {2, 3};
        PropertyDescription[] propertyList = new PropertyDescription[5];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        // A failed property description aborts class setup: the error is logged and rethrown, so
        // elementTypeDescription stays null and the next access retries.
        try{
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("fd20mp1_sp1",
                                   ElementPropertyType.BOOLEAN,
                                   FeatureCategory.CONFIG,
                                   false,
                                   true,
                                   (byte)1,   
                                   (byte)1,
                                   false, 
                                   (byte)4,
                                   (byte)41,
                                   boolean.class, 
                                   AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                   null
            );

            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("fd20mp2_0",
                                   ElementPropertyType.BOOLEAN,
                                   FeatureCategory.CONFIG,
                                   false,
                                   true,
                                   (byte)1,   
                                   (byte)1,
                                   false, 
                                   (byte)5,
                                   (byte)42,
                                   boolean.class, 
                                   AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                   null
            );

            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwSubType",
                                   ElementPropertyType.INT,
                                   FeatureCategory.CONFIG,
                                   false,
                                   true,
                                   (byte)1,   
                                   (byte)1,
                                   false, 
                                   (byte)16,
                                   (byte)43,
                                   int.class, 
                                   AbstractDsElement.elementServices.getFeatureCodecInt(),
                                   null
            );

            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("hwType",
                                   ElementPropertyType.INT,
                                   FeatureCategory.CONFIG,
                                   false,
                                   true,
                                   (byte)1,   
                                   (byte)1,
                                   false, 
                                   (byte)7,
                                   (byte)44,
                                   int.class, 
                                   AbstractDsElement.elementServices.getFeatureCodecInt(),
                                   null
            );

            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("is1500mASupported",
                                   ElementPropertyType.BOOLEAN,
                                   FeatureCategory.CONFIG,
                                   false,
                                   true,
                                   (byte)1,   
                                   (byte)1,
                                   false, 
                                   (byte)6,
                                   (byte)45,
                                   boolean.class, 
                                   AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                   null
            );
        } catch (RuntimeException rte) {
            String msg =  AbstractDsElement.getErrorMessage(
                         AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                         new String[] { "DeviceP2CallPointFDM273Elem"} , rte);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceP2CallPointFDM273Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("sensor",
                                   FeatureCategory.CONFIG,
                                   "ChannelPhysSensorP2ManualWirelessElem",
                                   true, (byte)1, (byte)1, false,
                                   (byte)4,
                                   (byte)51,
                                   (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : (dsElementClass),
                                   AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        CommandInfo[] commandInfos = new CommandInfo[6];
        commandInfos[0] = CommandPoolImpl.rqDisableRawDataLogging;
        commandInfos[1] = CommandPoolImpl.rqEnableRawDataSet1Logging;
        commandInfos[2] = CommandPoolImpl.rqEnableRawDataSet2Logging;
        commandInfos[3] = CommandPoolImpl.rqEnableRawDataSet3Logging;
        commandInfos[4] = CommandPoolImpl.rqRemoveDevice;
        commandInfos[5] = CommandPoolImpl.rqSetCustomerText;

        
        // The parent description is created on demand here, so the parent's lists always come
        // first and this class's entries follow, keeping inherited indices unchanged.
        PropertyDescription[] fatherProperties = DeviceP2CallPointElem.elementTypeDescription().getPropertyList();
        // Merged size is father count plus own count minus overwritten count: the two INT
        // properties hwSubType and hwType replace parent entries 2 and 3 instead of being
        // appended, so with five own properties the list grows by only three.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
        ReferenceDescription[] fatherReferences = DeviceP2CallPointElem.elementTypeDescription().getReferenceList();
        // References are only concatenated; this element adds none, so the merged list equals the
        // parent's.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        ChildGroupDescription[] fatherChildGroups = DeviceP2CallPointElem.elementTypeDescription().getChildGroupList();
        // Child groups are concatenated without overrides, placing sensor directly after the
        // parent's groups.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                   newPropertyList, newReferenceList,
                   newChildGroupList,
                   commandInfos,
                   Discipline.FIRE,
                   ElementCategory.DEVICE_P2_EN,
                   "DeviceP2CallPointFDM273Elem",
                   false,
                   (byte)58 
                   );
      }

    /**
     * Initializes the arrays of the FeatureArray class.
     */
    private void initArrays() {
        // create the properties array (incl. persistence)
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }

    /**
	 * The method initializes the properties and references before an element is created.
	 * It is called inside the constructor after "featureArray" and the lists are initialized.<br>
	 * The method is intended to be overwritten by a subclass.
	 * The implementation must implement the overwritten method from this class.
	 */
    protected void initDerivedPropertiesArrays() {
        // The parent must fill its slots first, since the assignments below rely on overwriting
        // its defaults.
        super.initDerivedPropertiesArrays();

        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
        // is1500mASupported starts true for this device while the two fd20 flags start false;
        // these defaults are set after the parent defaults so they win over any value the parent
        // wrote into the same slots.
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;

        // hwSubType and hwType
        featureArray.intProperties[16] = 0;
        // The literal indices 16 and 7 are the int slots named by the (byte)16 and (byte)7 in the
        // hwSubType and hwType descriptions; hwType is fixed to 87 for this element.
        featureArray.intProperties[7] = 87;
    }

    /**
     * Returns the element type description of the Element itself.<br>
     * This information consists of all properties, references and child
     * groups to other elements.<br>
     * The features do not contain the values for the current element instance.<br>
     * These ElementTypeDescription instance can be used to get requested
     * information about all element features but not about the instance values
     * of the element itself .
     * @return The element type description <code>ElementTypeDescription</code>
     * of the Element.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * STATIC GETTER for ElementTypeDescription.<br>
     * Creates the description on first use. It holds the properties, references
     * and child groups of the parent element together with the ones of this Element.<br>
     * @return The element type description <code>ElementTypeDescription</code>
     * of the Element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * Returns a String[] containing the names of all Elements that belong to
     * this Element.
     * @return String containing the classes of this Element and all inherited
     * Elements.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    /**
	 * Returns the property value of fd20mp1_sp1 (4).
	 * @return Current value of fd20mp1_sp1.
	 */
	public boolean getFd20mp1_sp1() {
		return this.featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
	}

    /**
	 * Returns the property value of fd20mp2_0 (5).
	 * @return Current value of fd20mp2_0.
	 */
	public boolean getFd20mp2_0() {
		return this.featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
	}

    /**
	 * Returns the property value of is1500mASupported (6).
	 * @return Current value of is1500mASupported.
	 */
	public boolean getIs1500mASupported() {
		return this.featureArray.booleanProperties[BOOLEAN_is1500mASupported];
	}

    /**
     * Sets the property value of BOOLEAN_fd20mp1_sp1( index 4).<br>
     */
    public final boolean setFd20mp1_sp1(boolean newValue)
    {
        // The compare, store and notify run under the element lock so two setters cannot
        // interleave between the write and the persistence step.
        synchronized (this) {
            // An unchanged value returns true without persisting or notifying watchers.
            if (newValue != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = newValue;

                // store the new value as persistent value
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[BOOLEAN_fd20mp1_sp1 + 37],
                		BOOLEAN_fd20mp1_sp1 + 37)) {
                	// If persisting fails, the in-memory value has already changed, but watchers
                	// are not notified and false is returned.
                	return false;
                }

                notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Sets the property value of BOOLEAN_fd20mp2_0( index 5).<br>
     */
    public final boolean setFd20mp2_0(boolean newValue)
    {
        synchronized (this) {
            if (newValue != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = newValue;

                // store the new value as persistent value
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[BOOLEAN_fd20mp2_0 + 37],
                		BOOLEAN_fd20mp2_0 + 37)) {
                	return false;
                }

                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Sets the property value of BOOLEAN_is1500mASupported( index 6).<br>
     * Implements the property setter for Element is1500mASupported.
     */
    public final boolean setIs1500mASupported(boolean newValue)
    {
        synchronized (this) {
            if (newValue != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = newValue;

                // store the new value as persistent value
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[BOOLEAN_is1500mASupported + 37],
                		BOOLEAN_is1500mASupported + 37)) {
                	return false;
                }

                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Get element in childGroup childGroup_sensor ( index 4 ).<br>
     * @return Child element.
     */
    public ChannelPhysSensorP2ManualWirelessElem getSensor() {
      // The group holds at most one child, so getSingle returns that element or whatever getSingle
      // yields for an empty group.
      return (ChannelPhysSensorP2ManualWirelessElem)featureArray.childGroupList.getSingle(childGroup_sensor);
    }
    

    /**
     * Adds an element to childGroup childGroup_sensor ( index 4 ).<br>
     * @param newElement Element to add.
     * @return Index of the new element.
     * @exception IllegalArgumentException Thrown if the given Element cannot
     * be added to this group.
     * @exception ClassCastException Thrown if the given Element is not the
     * expected type.
     */
    public int addToSensor(ChannelPhysSensorP2ManualWirelessElem newElement) throws ClassCastException, IllegalArgumentException,
                                         NotInConfigurationModeException {

    	// The static getter is used so the description exists even if called before any instance
    	// finished construction.
    	return addChild(newElement, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
     * Removes an Element from childGroup childGroup_sensor ( index 4 ).<br>
     * @param toRemove Element to remove.
     * @return Index of the removed element.
     * @exception ClassCastException Thrown if the given Element is not the
     * expected type.
     */
    public int removeFromSensor(ChannelPhysSensorP2ManualWirelessElem toRemove) throws ClassCastException,
                                              IllegalArgumentException,
                                              NotInConfigurationModeException {

    	return removeChild(toRemove, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    
  /**
   * Helper method to load class by name.
   * 
   * @param className the <code>String</code> of class to be loaded.
   * @return the <code>Class</code> itself.
   */
static Class classForName(String className) {
  Class classToReturn = null;
  try {
    classToReturn = Class.forName(className);
  } catch (ClassNotFoundException ce) {
    // A checked lookup failure is turned into an Error so static initialization does not have to
    // declare it.
    throw new NoClassDefFoundError(ce.getMessage());  
  }
  return classToReturn;
}    

    public  interface Commands
	extends
		AutoConfigurationInterface.Commands, 
		DeviceP2CallPointElem.Commands, 
		MaxCurrentCapabilityInterface.Commands, 
		SintesoVersionInterface.Commands 
    {
    }
}
