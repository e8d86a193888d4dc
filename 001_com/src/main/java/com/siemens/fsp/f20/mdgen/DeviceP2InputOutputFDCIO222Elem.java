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
 * Generated element type for the FDCIO222 input/output device. It adds the is1500mASupported flag,
 * overrides hwType, and adds the "inputs" and "outputs" child groups. It also implements
 * AutoConfigurationInterface, and its Commands interface extends that interface's Commands.
 */
public class DeviceP2InputOutputFDCIO222Elem extends DeviceP2InputOutputElem 
implements AutoConfigurationInterface,MaxCurrentCapabilityInterface {

    /**
     * Number of int properties of FlatELement extended by Feature
     */
    private static final int INT_PROPERTIES_COUNT = 20;

    /**
     * Number of long properties of FlatELement extended by Feature
     */
    private static final int LONG_PROPERTIES_COUNT = 5;

    /**
     * Number of Boolean (boolean) properties of FlatELement extended by Feature
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;

    /**
     * Index of property "is1500mASupported"
     */
    protected static final int BOOLEAN_is1500mASupported = 6;

    /**
     * Number of byte properties (byte) of FlatELement
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Number of object properties of FlatELement
     */
    private static final int OBJECT_PROPERTIES_COUNT = 13;

    /**
     * Number of child groups of FlatElement extended by Feature
     */
    private static final int CHILD_GROUPS_COUNT = 6;

    /**
     * Index of childGroup "inputs"
     */
    protected static final int childGroup_inputs = 4;

    /**
     * Index of childGroup "outputs"
     */
    protected static final int childGroup_outputs = 5;
    /**
     * Number of references of FlatElement extended by Feature
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * An array with superelements of this element
     */
    private static final String[] superElements = { 
    	"DeviceP2InputOutputFDCIO222Elem",
        "ApplicationObjectInterface", "AutoConfigurationInterface","BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface",
        "DeviceP2Elem", "DeviceP2InputOutputElem", "EposElement",
        "ExchangeDateInterface", "FC20Element", "FixPointP2Interface",
        "MaxCurrentCapabilityInterface", "PairedDeviceInterface",
        "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface",
        "SintesoVersionInterface" };

    /**
     * ElementTypeDescription of actual DataStormElement
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // Constructors (+Init)

    /**
	 * Constructor for DataStormElement.
	 * 
	 * @param dsElementInitializerObject
	 *            Instance of DsElementInitializerObject to be used by this
	 *            quicklet.
	 */
    protected DeviceP2InputOutputFDCIO222Elem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The shared static description is created lazily by the first instance. The check is not
        // synchronized, so concurrent first constructions may each build it, and the last
        // assignment is the one kept.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor of DataStormelement of type
     * DeviceP2InputOutputFDCIO222Elem
     * 
     * @param propertiesAndReferences
     *            a Map containing Initializer Objects for
     *            properties and references
     * @throws QuickletException
     *             thrown if an error occured in the quicklet framework during
     *             this operation
     */
    public DeviceP2InputOutputFDCIO222Elem(Map propertiesAndReferences)
            throws QuickletException {
        // The shared initializer is used first so the type description exists before the arrays
        // are filled.
        this(AbstractDsElement.dsElementInitializerObject);

        // The arrays must exist before setFields writes into them. The map values then override
        // the defaults.
        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * Initializes the DataStormElement from a DecodeData object
     * 
     * @param buffer
     *            a DecodeData object from which the DataStormElement can be
     *            decoded
     * @throws QuickletException
     *             thrown if an error occured in the quicklet framework during
     *             this operation
     */
    public DeviceP2InputOutputFDCIO222Elem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: initializer, then arrays, then decode.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        // decode overwrites the defaults. Its QuickletException propagates and no instance is
        // returned.
        decode(buffer);
    }

    /**
     * Default constructor.
     * 
     * @throws QuickletException
     *             thrown if an error occured in the quicklet framework during
     *             this operation
     */
    public DeviceP2InputOutputFDCIO222Elem() throws QuickletException {
        // The instance holds only the defaults from initArrays.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    /**
     * Create Element Type Description
     */
    private static void createElementTypeDescription() {

        // Only propertyList entry 0 (hwType) replaces a parent property. Unlike the Asd type,
        // hwSubType is left as the parent defines it.
        int[] overwrittenPropertyIndexList = { 0 };

        // Properties
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

        try {

            // The arguments 7 and 6 below match the array slots written in
            // initDerivedPropertiesArrays and BOOLEAN_is1500mASupported. They must stay in step.
            propertyList[0] = elementServices.createPropertyDescription(
                    "hwType", ElementPropertyType.INT, FeatureCategory.CONFIG,
                    false, true, 1, 1, false, 7, 43, int.class,
                    elementServices.getFeatureCodecInt(),null);

            propertyList[1] = elementServices.createPropertyDescription(
                    "is1500mASupported", ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 44,
                    boolean.class, elementServices.getFeatureCodecBoolean(),null);

        } catch (RuntimeException e) {
            // Any failure is logged and rethrown. The description stays null, so a later call
            // tries to build it again.
            String msg = getErrorMessage(
                    ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "DeviceP2InputOutputFDCIO222Elem" },
                    e);
            log
                    .logp(Level.ERROR, "DeviceP2InputOutputFDCIO222Elem",
                            "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Define ChildGroups
        childGroupList[0] = elementServices.createChildGroupDescription(
                "inputs", FeatureCategory.CONFIG, "ChannelPhysInputP2Elem",
                true, 4, 4, true, 4, 50,
                (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass, elementServices
                        .getFeatureCodecChildGroup());
        childGroupList[1] = elementServices.createChildGroupDescription(
                "outputs", FeatureCategory.CONFIG, "ChannelPhysOutputP2Elem",
                true, 4, 4, true, 5, 51,
                (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass, elementServices
                        .getFeatureCodecChildGroup());

        // Commands
        CommandInfo[] commandInfos = { CommandPoolImpl.rqDisableRawDataLogging,
                CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging,
                CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqSetCustomerText };

        // The parent's static accessor builds the parent description first if needed.
        PropertyDescription[] fatherProperties = DeviceP2InputOutputElem
                .elementTypeDescription().getPropertyList();

        List newPropertys = AbstractDsElement.copyFeatureList(
                fatherProperties, propertyList, overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length);

        // The array is pre-sized to the computed merged length, so toArray fills it in place.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length
                        + propertyList.length
                        - overwrittenPropertyIndexList.length]);

        // References

        ReferenceDescription[] fatherReferences = DeviceP2InputOutputElem
                .elementTypeDescription().getReferenceList();

        // There are no own references, so the merged list equals the parent's references.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

        // ChildGroups

        ChildGroupDescription[] fatherChildGroups = DeviceP2InputOutputElem
                .elementTypeDescription().getChildGroupList();

        // The new groups are appended after the parent's groups. Indexes 4 and 5 assume the parent
        // has four groups.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        // Create
        elementTypeDescription = elementServices
                .createElementTypeDescription(newPropertyList,
                        newReferenceList, newChildGroupList, commandInfos,
                        Discipline.FIRE, ElementCategory.DEVICE_P2_EN,
                        "DeviceP2InputOutputFDCIO222Elem", false, 58);
    }

    /**
     * Initializes the feature arrays with their default values.
     */
    private void initArrays() {
        // The sizes include the parent's slots. The six child groups are the four parent groups
        // plus inputs and outputs.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Must follow allocation, because the defaults are written into the new arrays.
        initDerivedPropertiesArrays();
    }

    /**
     * Parent defaults are applied first, then this type's defaults overwrite the shared slots.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        featureArray.intProperties[7] = 49; // hwType
    }

    /**
     * Non Static method for getElementTypeDescription.
     * 
     * @return ElementTypeDescription ElementTypeDescription set
     */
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
     * Returns a String array filled with the superelements of this element.
     */
    public String[] getSuperElements() {

        // Returns a copy so the shared static array cannot be changed by callers.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
                superElements.length);
        return arrayToReturn;
    }

    // DataStormElement-getter
    /**
     * Property
     * 
     * @return boolean Value of property is1500mASupported
     */
    public boolean getIs1500mASupported() {
        return this.featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }

    /**
     * Set Property relates to getter method <code>getIs1500mASupported()</code>
     * 
     * @param value
     *            Property value
     * @return boolean true Value of property successfully set to
     *         is1500mASupported
     */
    public final boolean setIs1500mASupported(boolean value) {
	// The instance lock makes compare, assign and store one step with respect to other setters on
	// this element.
	synchronized (this) {
	    // An equal value returns true without storing or notifying.
	    if (value != this.featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
		this.featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
		// Store this property
                if (this.storePersistentValue(
                        this.getElementTypeDescription().getPropertyList()[43],
                        43
                          )
                ) {
		    // Notify Watches and return true since store was successful
		    this.notifyElementWatches();
		    // Watches are notified only on a successful store. When the store fails, the in-memory
		    // value is already changed and false is returned.
		    return true;
		} else {
		    // return false, store was not successful
		    return false;
		}
	    } else {
        	// New value equals old value, no store is required
		return true;
	    }
	}
    }

    /**
     * Get the array of all ChannelPhysInputP2Elem in
     * childGroup "inputs" from inputs
     */
    public ChannelPhysInputP2Elem[] getInputs() {
        // The typed empty array determines the runtime array type, so the cast holds.
        return (ChannelPhysInputP2Elem[]) featureArray.childGroupList
                .toArray(new ChannelPhysInputP2Elem[0],
                        DeviceP2InputOutputFDCIO222Elem.childGroup_inputs);
    }

    /**
     * Get the array of all ChannelPhysOutputP2Elem in
     * childGroup "outputs" from outputs
     */
    public ChannelPhysOutputP2Elem[] getOutputs() {
        return (ChannelPhysOutputP2Elem[]) featureArray.childGroupList
                .toArray(new ChannelPhysOutputP2Elem[0],
                        DeviceP2InputOutputFDCIO222Elem.childGroup_outputs);
    }

    // DataStormElement-setter
    /**
     * Add ChannelPhysInputP2Elem to childGroup "inputs"
     * 
     * @param child
     *            ChannelPhysInputP2Elem to be added
     * @return int gives index of just added
     *         ChannelPhysInputP2Elem Child in child group
     *         "inputs"
     * @exception ClassCastException
     * @exception IllegalArgumentException
     * @exception NotInConfigurationModeException
     */
    public int addToInputs(ChannelPhysInputP2Elem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // The static accessor ensures the description exists. addChild raises the declared
        // exceptions, for example outside configuration mode.
        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(
                        DeviceP2InputOutputFDCIO222Elem.childGroup_inputs));
    }

    /**
     * Remove ChannelPhysInputP2Elem from childGroup "inputs"
     * 
     * @param child
     *            ChannelPhysInputP2Elem to be a removed
     * @return int gives index of just removed
     *         ChannelPhysInputP2Elem Child from child group
     *         "inputs"
     * @exception ClassCastException
     * @exception IllegalArgumentException
     * @exception NotInConfigurationModeException
     */
    public int removeFromInputs(ChannelPhysInputP2Elem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(
                        DeviceP2InputOutputFDCIO222Elem.childGroup_inputs));
    }

    /**
     * Add ChannelPhysOutputP2Elem to childGroup "outputs"
     * 
     * @param child
     *            ChannelPhysOutputP2Elem to be added
     * @return int gives index of just added
     *         ChannelPhysOutputP2Elem Child in child group
     *         "outputs"
     * @exception ClassCastException
     * @exception IllegalArgumentException
     * @exception NotInConfigurationModeException
     */
    public int addToOutputs(ChannelPhysOutputP2Elem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(
                        DeviceP2InputOutputFDCIO222Elem.childGroup_outputs));
    }

    /**
     * Remove ChannelPhysOutputP2Elem from childGroup "outputs"
     * 
     * @param child
     *            ChannelPhysOutputP2Elem to be a removed
     * @return int gives index of just removed
     *         ChannelPhysOutputP2Elem Child from child group
     *         "outputs"
     * @exception ClassCastException
     * @exception IllegalArgumentException
     * @exception NotInConfigurationModeException
     */
    public int removeFromOutputs(ChannelPhysOutputP2Elem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(
                        DeviceP2InputOutputFDCIO222Elem.childGroup_outputs));
    }

    // Command Interfaces

    /**
     * Interface DataStormElementCommands for the element
     */
    public interface Commands extends AutoConfigurationInterface.Commands, DeviceP2InputOutputElem.Commands,
            MaxCurrentCapabilityInterface.Commands {
    }

    static Class dsElementClass;

    /**
     * A missing class is turned into NoClassDefFoundError, an unchecked Error that aborts building
     * the child group descriptions.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
