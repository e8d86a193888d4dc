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

import java.util.Map;

/**
 * Sounder device type that extends the loop sounder with an external AI child group and two config
 * properties. Its ExternalAiInterface members are implemented against the indices declared below.
 */
public abstract class DeviceDeviceP2LoopSounderWithExtAiElem extends DeviceP2LoopSounderElem implements  ExternalAiInterface {
    /**
     * Array sizes for all properties of this type and its ancestors. Each new index (boolean 6,
     * object 13, child group 4) is one less than its count, so these are the last slots.
     */
    private static final int INT_PROPERTIES_COUNT      = 20;

    private static final int LONG_PROPERTIES_COUNT     = 5;

    private static final int BOOLEAN_PROPERTIES_COUNT  = 7;

    /**
     * Index of the property externalAiOnDetectorOrWalkTest in the array booleanProperties
     */
    protected static final int  BOOLEAN_externalAiOnDetectorOrWalkTest = 6;

    private static final int BYTE_PROPERTIES_COUNT     = 1;

    private static final int OBJECT_PROPERTIES_COUNT   = 14;

    /**
     * Index of the property externalAiDirectActivation in the array objectProperties
     */
    protected static final int  OBJECT_externalAiDirectActivation = 13;

    private static final int CHILD_GROUPS_COUNT        = 5;

    /**
     * Index of the property externalAi in the array childGroupList
     */
    protected static final int  childGroup_externalAi = 4;

    private static final int REFERENCES_COUNT          = 1;

    /**
     * Names this element matches as its own type or a supertype. The own name comes first,
     * followed by the rest in alphabetical order.
     */
    private static final String[] superElements        = { "DeviceDeviceP2LoopSounderWithExtAiElem",
            "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem", "DeviceP2LoopSounderElem", "EposElement",
            "ExchangeDateInterface",  "ExternalAiBaseInterface", "ExternalAiInterface", "FC20Element",
            "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface",
            "SintesoVersionInterface"};

    /**
     * Created lazily and shared by all instances, with no synchronization around the check and the
     * assignment.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creates an instance of DeviceDeviceP2LoopSounderWithExtAiElem.
     * 
     * @param dsElementInitializerObject the DS element initializer
     */
    protected DeviceDeviceP2LoopSounderWithExtAiElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Ensures the static description exists before any instance method reads it.
        if (null == elementTypeDescription) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates an instance of DeviceDeviceP2LoopSounderWithExtAiElem using a Map to initialize
     * the properties.
     * 
     * @param propertiesAndReferences Map with properties and references to
     *            initialize the properties and references
     * @exception QuickletException Exception if the properties could not be set.
     */
    public DeviceDeviceP2LoopSounderWithExtAiElem(final Map propertiesAndReferences) throws QuickletException {
        // initArrays runs after the chained constructor, so population from the map or buffer
        // writes into arrays of this class's sizes.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates an instance of DeviceDeviceP2LoopSounderWithExtAiElem using a DecodeData object
     * 
     * @param buffer the decode data object
     * @exception QuickletException Exception if the properties could not be set.
     */
    public DeviceDeviceP2LoopSounderWithExtAiElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Default constructor
     *
     * @exception QuickletException Exception if the properties could not be set.
     */
    public DeviceDeviceP2LoopSounderWithExtAiElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Helper method for initializing the {@link ElementTypeDescription} of an
     * application object. The method is called if no {@link ElementTypeDescription} is available
     * when an application object is instantiated.
     */
    private static void createElementTypeDescription() {

        // Nothing is overwritten here. Both properties are appended after the parent's, so a
        // parent with N properties gives N + 2 entries.
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        try {
            // Enum property at object index 13, with feature number 43 and default NO_ACTIVATION.
            // The enum class is loaded by name once and then reused from the static cache.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "externalAiDirectActivation", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,
                    false, 1, 1, false, 13, 43, channelDirectActivationEnumClass == null
                    ? (channelDirectActivationEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : channelDirectActivationEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);
            // Boolean property at boolean index 6 with feature number 44. The setter below relies
            // on this same position 44 in the property list.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "externalAiOnDetectorOrWalkTest", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false,
                    true, 1, 1, false, 6, 44, boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
        } catch (RuntimeException e) {
            // A build failure is logged and rethrown unchecked, so the type is unusable if its
            // properties cannot be described.
            final String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"DeviceDeviceP2LoopSounderWithExtAiElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceDeviceP2LoopSounderWithExtAiElem", "static()",
                    msg.toString());
            throw new RuntimeException(msg);
        }

        // Child group "externalAi" allows 0 to 1 children of ChannelPhysOutputExternalAiP2Elem, is
        // stored at child group index 4, and has feature number 50.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("externalAi",
                FeatureCategory.CONFIG, "ChannelPhysOutputExternalAiP2Elem", true, 0, 1, true, 4, 50,
                dsElementClass == null
                ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        CommandInfo[] commandInfos = { CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging, 
                CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText };

        // Add properties to the father element, overwrite properties or add new
        // ones
        PropertyDescription[] fatherProperties = DeviceP2LoopSounderElem.elementTypeDescription().getPropertyList();
        
        // The parent's properties are copied first, so inherited indices stay stable and the two
        // new ones come last.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // Add the references of the element and of the father to a single array
        ReferenceDescription[] fatherReferences = DeviceP2LoopSounderElem.elementTypeDescription().getReferenceList();

        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Add the child groups of the element and of the father to a single array
        ChildGroupDescription[] fatherChildGroups = DeviceP2LoopSounderElem.elementTypeDescription().getChildGroupList();

        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // create the type description
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
                ElementCategory.DEVICE, "DeviceDeviceP2LoopSounderWithExtAiElem", false, 57);
    }

    /**
     * Helper method to initialize all arrays.
     */
    private void initArrays() {
        // Allocates per-instance storage sized for the full hierarchy and replaces any arrays set
        // up by the parent constructor.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // This type has a reference slot list with one entry, even though its own referenceList is
        // empty.
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Must run after allocation, because derived defaults are written into these arrays.
        initDerivedPropertiesArrays();
    }

    /**
     * Helper method to initialize all derived properties.
     */
    protected void initDerivedPropertiesArrays() {
        // Parent defaults are applied first, then externalAiOnDetectorOrWalkTest defaults to true
        // in every new instance.
        super.initDerivedPropertiesArrays();

        // derived properties
        featureArray.booleanProperties[6] = true;
    }

    /**
     * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
     * @return the element description
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the ElementTypeDescription of this element independently from an available instance of the element.
     * 
     * @return the type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * @see com.siemens.fsp.epos.ds.DsElement#getSuperElements()
     * @return the super element names
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Returns the value of the property <code>externalAiDirectActivation</code> of this element.
     * 
     * @return the property value.
     */
    public ChannelDirectActivationEnum getExternalAiDirectActivation() {
        // This is null until the property is set by map, decode or a setter.
        return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_externalAiDirectActivation];
    }

    /**
     * Returns the value of the property <code>externalAiOnDetectorOrWalkTest</code> of this element.
     * 
     * @return the property value.
     */
    public boolean getExternalAiOnDetectorOrWalkTest() {
        return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
    }

    /**
     * Updates the property externalAiOnDetectorOrWalkTest.
     * 
     * @param newValue the value to set
     * @return <code>true</code> if the value has been successfully set, <code>false</code> otherwise
     */
    public final boolean setExternalAiOnDetectorOrWalkTest(final boolean newValue) {
        synchronized (this) {
            // If the value is unchanged, nothing is stored or notified and the method returns
            // true.
            if (newValue != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
                // The in-memory value is updated before it is persisted. When storePersistentValue
                // fails the method returns false, but the new value stays in the array.
                featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = newValue;
                // Property description 44 must be the externalAiOnDetectorOrWalkTest entry, which
                // depends on the order in which createElementTypeDescription appends properties.
                if (storePersistentValue(
                        getElementTypeDescription().getPropertyList()[44],
                        44)) {
                    // Watchers are notified only after a successful store.
                    notifyElementWatches();
                    
                } else {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Returns the array of children of the childGroup <code>externalAi</code> of this element
     * 
     * @return an array containing the children or an empty array
     */
    public ChannelPhysOutputExternalAiP2Elem[] getExternalAi() {
        // When the group has no children, an empty array is returned, never null.
        return (ChannelPhysOutputExternalAiP2Elem[]) featureArray.childGroupList.toArray(
                new ChannelPhysOutputExternalAiP2Elem[0], childGroup_externalAi);
    }

    /**
     * Adds a child to the childGroup <code>externalAi</code> of this element.
     * 
     * @param child
     *            the element to add as child
     * @return the index of the added element
     * @exception ClassCastException, IllegalArgumentException, NotInConfigurationModeException
     */
    public int addToExternalAi(final ChannelPhysOutputExternalAiP2Elem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Size limits and type checks come from the child group description at index 4, which
        // allows at most one child.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
    }

    /**
     * Removes a child from the childGroup <code>externalAi</code> of this element.
     * 
     * @param child
     *            the element to remove as child
     * @return the old index of the removed element
     * @exception ClassCastException, IllegalArgumentException, NotInConfigurationModeException
     */
    public int removeFromExternalAi(final ChannelPhysOutputExternalAiP2Elem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
    }

    /**
     * Loads a Class.
     * 
     * @param className
     *            name of the class to load
     * @return the loaded class
     */
    static Class loadClass(final String className) {
        // A missing generated class fails as an Error rather than a checked exception, because the
        // caller is static initialization code.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Static variables to hold the generated class to be able to create them dynamically by name
     */
    static Class channelDirectActivationEnumClass;

    /**
     * Static variables to hold the generated class to be able to create them dynamically by name
     */
    static Class dsElementClass;

    /**
     * List of all commands that can be executed on this element.
     */
    public interface Commands extends DeviceP2LoopSounderElem.Commands, ExternalAiInterface.Commands {
    }
}
