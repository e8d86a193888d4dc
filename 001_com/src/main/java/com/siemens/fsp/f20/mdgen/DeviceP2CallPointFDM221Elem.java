/*
 * Defines one concrete device element type that extends the parent call-point element with four
 * boolean configuration properties, new defaults for the inherited hwType and hwSubType, a
 * one-slot "sensor" child group and a fixed command list. The type's shared ElementTypeDescription
 * is built once, lazily, by merging this class's own property, reference and child-group
 * descriptions onto those of DeviceP2CallPointElem. Each public constructor first runs the
 * protected one, which builds the description if needed. It then allocates the feature arrays,
 * fills in the derived defaults, and only then loads values from a property map or a decoded
 * buffer. Getters read the shared featureArray directly, while setters lock the instance, skip
 * unchanged values, persist the change and then notify element watches.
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

public class DeviceP2CallPointFDM221Elem extends DeviceP2CallPointElem implements FixPointP2Interface, InternalAiOperationModeInterface, SintesoVersionInterface, AutoConfigurationInterface, MaxCurrentCapabilityInterface {
    
    /**
     * Sizes of the per-instance feature arrays that initArrays allocates; the slot constants below
     * and the literal int slots 7 and 16 must stay inside these bounds.
     */
    private static final int INT_PROPERTIES_COUNT = 20;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 8;
    /**
     * Slots 4 to 7 of the boolean array hold this class's own boolean properties; the same
     * constants are passed as storage indexes when their PropertyDescriptions are created.
     */
    protected static final int BOOLEAN_fd20mp1_sp1 = 4; 
    protected static final int BOOLEAN_fd20mp2_0 = 5; 
    protected static final int BOOLEAN_is1500mASupported = 6; 
    protected static final int BOOLEAN_isInternalAiOperationDisabled = 7; 
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    private static final int CHILD_GROUPS_COUNT = 5;
    /**
     * Slot in the child group list (sized CHILD_GROUPS_COUNT, 5) where the single sensor child is
     * kept.
     */
    protected static final int childGroup_sensor = 4;
    private static final int REFERENCES_COUNT = 1;
    
    /**
     * Names of this type and every type and interface it inherits from; getSuperElements hands out
     * copies, so this static array is never exposed to callers.
     */
    private static final String[] superElements = new String[] {
        "DeviceP2CallPointFDM221Elem",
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
        "FixPointP2Interface",
        "InternalAiOperationModeInterface",
        "MaxCurrentCapabilityInterface",
        "PairedDeviceInterface",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface",
        "SintesoVersionInterface"
    };
    
    /**
     * Shared by all instances and filled on first use by either the protected constructor or the
     * static elementTypeDescription() accessor.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * internal used constructor taking <code>InitializerObject</code>
     *
     * @param dsElementInitializerObject <code>DsElementInitializerObject</code>
     */
    protected DeviceP2CallPointFDM221Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Every public constructor delegates here, so the type description exists before any
        // instance code asks for it.
        if (null == elementTypeDescription) {
            createElementTypeDescription();
        }
    }
    
    /**
     * Constructor taking Map of properties
     *
     * @param propertiesAndReferences Map containing the ElementProperties
     *
     * @throws QuickletException if an error occurs during initialization
     */
    public DeviceP2CallPointFDM221Elem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        // The arrays must be allocated before setFields writes into them, otherwise the map values
        // would have nowhere to go.
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Constructor taking <code>DecodeData</code> object.
     *
     * @param buffer <code>DecodeData</code>
     *
     * @throws QuickletException if an error occurs during decoding
     */
    public DeviceP2CallPointFDM221Elem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // Decoding fills the arrays that initArrays just created and defaulted, so decoded values
        // replace the defaults.
        initArrays();
        decode(buffer);
    }
    
    /**
     * Default constructor
     *
     * @throws QuickletException if an error occurs during initialization
     */
    public DeviceP2CallPointFDM221Elem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }
    
    private static void createElementTypeDescription() {
        
        /** list of properties which are overwritten compared to father **/
        final int overwrittenPropertyIndexList[] = {2, 3};
        
        /******** create own PropertyDescriptions ****************************/
        final PropertyDescription[] propertyList = new PropertyDescription[6];
        // stores individual index for properties
        int tmp;
        try {
            tmp = 0;
            // The argument after false is the storage slot in the matching typed array, taken from
            // the BOOLEAN_ constants here and the literal slots 16 and 7 for the two int
            // properties below.
            propertyList[tmp++] = elementServices.createPropertyDescription("fd20mp1_sp1",ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,  BOOLEAN_fd20mp1_sp1,  41, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            propertyList[tmp++] = elementServices.createPropertyDescription("fd20mp2_0",ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,  BOOLEAN_fd20mp2_0,  42, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            propertyList[tmp++] = elementServices.createPropertyDescription("hwSubType",ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,  16,  43, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
            propertyList[tmp++] = elementServices.createPropertyDescription("hwType",ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,  7,  44, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
            propertyList[tmp++] = elementServices.createPropertyDescription("is1500mASupported",ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,  BOOLEAN_is1500mASupported,  45, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            propertyList[tmp++] = elementServices.createPropertyDescription("isInternalAiOperationDisabled",ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,  BOOLEAN_isInternalAiOperationDisabled,  46, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
        }
        catch (RuntimeException ce) {
            final String[] args = new String[] {"DeviceP2CallPointFDM221Elem"};
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, args, ce);
            log.logp(Level.ERROR, "DeviceP2CallPointFDM221Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
            
        }
        
        /******** create own ReferenceDescriptions *************************/
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        
        /******** create own ChildGroupDescriptions ************************/
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        tmp = 0;
        // The sensor group stores its child at slot childGroup_sensor and admits
        // ChannelPhysSensorP2ManualWiredElem; dsElementClass is loaded on first use and then
        // reused.
        childGroupList[tmp++] = elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG, "ChannelPhysSensorP2ManualWiredElem", true, 1, 1, false,  childGroup_sensor,  52, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        
        // Commands offered by this element type, passed unchanged into the type description.
        final CommandInfo[] commandInfos = {
                CommandPoolImpl.rqDisableRawDataLogging,
                CommandPoolImpl.rqEnableRawDataSet1Logging,
                CommandPoolImpl.rqEnableRawDataSet2Logging,
                CommandPoolImpl.rqEnableRawDataSet3Logging,
                CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqSetCustomerText
        };
        
        /****** get feature lists from father element ***********************/
        final PropertyDescription[] fatherProperties  = (DeviceP2CallPointElem.elementTypeDescription()).getPropertyList();
        // Target size is parent count plus own count minus overwritten count; with a parent list
        // of 40 entries this gives 40 + 6 - 2 = 44.
        List newPropertys = copyFeatureList( fatherProperties, propertyList, overwrittenPropertyIndexList,fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        final ReferenceDescription[] fatherReferences  = (DeviceP2CallPointElem.elementTypeDescription()).getReferenceList();
        // Reference and child group lists are plain concatenations: parent entries first, then
        // this class's entries, so parent positions stay unchanged.
        final ReferenceDescription[] newReferenceList  = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        final ChildGroupDescription[] fatherChildGroups = (DeviceP2CallPointElem.elementTypeDescription()).getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // Stores the merged lists under this type's name in the FIRE discipline, making them
        // visible to every later caller of the accessors.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,  ElementCategory.DEVICE_P2_EN, "DeviceP2CallPointFDM221Elem", false, 59);
    }
    
    /**
     * Allocates fresh storage for this instance and then applies the type's default values; it
     * must run before any property is read or loaded.
     */
    private void initArrays() {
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
     * Init method for derived properties
     */
    protected void initDerivedPropertiesArrays() {
        // The parent defaults are applied first, so if it writes int slots 7 or 16 the assignments
        // below win because they come later.
        super.initDerivedPropertiesArrays();
        
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
        // is1500mASupported is the only one of the four new flags that starts as true.
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
        // feature hwSubType
        featureArray.intProperties[16] = 0;
        // feature hwType
        featureArray.intProperties[7] = 80;
        
    }

    /**
     * Method returns the <code>ElementTypeDescription</code>
     *
     * @return a <code>ElementTypeDescription</code> of this element
     */    
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description without building it; the constructors have already
        // done so for any existing instance.
        return elementTypeDescription;
    }
    
     /**
     * Method to get the <code>ElementTypeDescription</code> as static method
     *
     * @return a <code>ElementTypeDescription</code> of this element
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers, including subclasses merging their own lists, get the description before
        // any instance has been created.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    public String[] getSuperElements() {
        // Returns a copy so callers cannot change the shared static array.
        final String arrayToReturn[] = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    

    /**
     * <b>Documentation for fd20mp1_sp1</b><br>
     *
     * @return value of property
     */
    public boolean getFd20mp1_sp1() {
        // Reads the slot without locking, unlike the setters, which change it under the instance
        // lock.
        return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
        
    }
    
    /**
     * <b>Documentation for fd20mp2_0</b><br>
     *
     * @return value of property
     */
    public boolean getFd20mp2_0() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
        
    }
    
    /**
     * <b>Documentation for Is1500mASupported</b><br>
     *
     * @return value of property
     */
    public boolean getIs1500mASupported() {
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
        
    }
    
    /**
     * <b>Documentation for IsInternalAiOperationDisabled</b><br>
     *
     * @return value of property
     */
    public boolean getIsInternalAiOperationDisabled() {
        return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
        
    }
    
    /**
     * <b>Documentation for fd20mp1_sp1</b><br>
     * <p>
     * Persistent: true
     *
     * @param newValue new value for property
     *
     * @return <code>true</code> if property set successfully, <code>false</code> otherwise
     */
    public final boolean setFd20mp1_sp1(boolean newValue) {
        // The lock makes the compare, write, persist and notify steps one unit with respect to
        // other synchronized setters on this instance.
        synchronized (this) {
            final boolean oldValue = featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
            // An unchanged value returns true at once, with no store and no watch notification.
            if (newValue == oldValue) {
                return true;
            }
            featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = newValue;
            
            // persist the new value
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41)) {
                return (false);
            }
            // Watches are notified only after a successful store, still inside the lock.
            notifyElementWatches();
        }
        return (true);
        
    }
    
    /**
     * <b>Documentation for fd20mp2_0</b><br>
     * <p>
     * Persistent: true
     *
     * @param newValue new value for property
     *
     * @return <code>true</code> if property set successfully, <code>false</code> otherwise
     */
    public final boolean setFd20mp2_0(boolean newValue) {
        synchronized (this) {
            final boolean oldValue = featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
            if (newValue == oldValue) {
                return true;
            }
            featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = newValue;
            
            // persist the new value
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42)) {
                return (false);
            }
            notifyElementWatches();
        }
        return (true);
        
    }
    
    /**
     * <b>Documentation for Is1500mASupported</b><br>
     * <p>
     * Persistent: true
     *
     * @param newValue new value for property
     *
     * @return <code>true</code> if property set successfully, <code>false</code> otherwise
     */
    public final boolean setIs1500mASupported(boolean newValue) {
        synchronized (this) {
            final boolean oldValue = featureArray.booleanProperties[BOOLEAN_is1500mASupported];
            if (newValue == oldValue) {
                return true;
            }
            featureArray.booleanProperties[BOOLEAN_is1500mASupported] = newValue;
            
            // persist the new value
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
                return (false);
            }
            notifyElementWatches();
        }
        return (true);
        
    }
    
    /**
     * <b>Documentation for IsInternalAiOperationDisabled</b><br>
     * <p>
     * Persistent: true
     *
     * @param newValue new value for property
     *
     * @return <code>true</code> if property set successfully, <code>false</code> otherwise
     */
    public final boolean setIsInternalAiOperationDisabled(boolean newValue) {
        synchronized (this) {
            final boolean oldValue = featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
            if (newValue == oldValue) {
                return true;
            }
            featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = newValue;
            
            // persist the new value
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
                return (false);
            }
            notifyElementWatches();
        }
        return (true);
        
    }
    
   /**
    * <b>Documentation for sensor</b><br>
    * <p>
    * sensor
    * </p>
    *
    * @return the single <code>ChannelPhysSensorP2ManualWiredElem</code> of the sensor group
    */
    public ChannelPhysSensorP2ManualWiredElem getSensor() {
        // The group allows exactly one child, so getSingle returns that child and the cast narrows
        // it to the declared sensor type.
        return (ChannelPhysSensorP2ManualWiredElem)(featureArray.childGroupList.getSingle(childGroup_sensor));
    }
    
    /**
     * <b> add to sensor</b><br>
     * <p>
     * add something to sensor
     * </p>
     *
     * @return new group position of <code>child</code>
     *
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToSensor(ChannelPhysSensorP2ManualWiredElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Delegates to addChild using the sensor group description from the static accessor; the
        // declared exceptions, including NotInConfigurationModeException, come from that inherited
        // call.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
     * <b> remove from sensor</b><br>
     * <p>
     * remove something from sensor
     * </p>
     *
     * @return new group position of <code>child</code>
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromSensor(ChannelPhysSensorP2ManualWiredElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Mirrors addToSensor, passing the same sensor group description to removeChild.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }        
    
    /**
     * Cached Class object for DsElement, filled on first need inside createElementTypeDescription.
     */
    static Class dsElementClass;
    
    /**
     * Turns a checked ClassNotFoundException into a NoClassDefFoundError with the same message, so
     * callers inside static setup need no checked handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Gathers the command constants of the parent element and of each implemented interface into
     * one type, so this element's commands can be reached through a single name.
     */
    public interface Commands extends AutoConfigurationInterface.Commands , DeviceP2CallPointElem.Commands , FixPointP2Interface.Commands , InternalAiOperationModeInterface.Commands , MaxCurrentCapabilityInterface.Commands , SintesoVersionInterface.Commands {
        
    }
}
