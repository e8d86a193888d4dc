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
 * Generated element type for the FDCIO222 Asd input/output device. It extends
 * DeviceP2InputOutputElem with the is1500mASupported flag and the "inputs" and "outputs" child
 * groups. It also overrides the parent's hwSubType and hwType descriptions. The type description
 * is built once and shared by all instances.
 */
public class DeviceP2InputOutputFDCIO222AsdElem extends DeviceP2InputOutputElem 
implements MaxCurrentCapabilityInterface {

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
    	"DeviceP2InputOutputFDCIO222AsdElem",
        "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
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
    protected DeviceP2InputOutputFDCIO222AsdElem(
            DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, so the parent's static type description exists before
        // this class merges its own features into it.
        super(dsElementInitializerObject);
        // The static description is created lazily by the first constructed instance or by the
        // first call to elementTypeDescription(). The check is not synchronized, so two threads
        // creating the first instances at the same time can both build it. The last assignment is
        // the one kept.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor of DataStormelement of type
     * DeviceP2InputOutputFDCIO222AsdElem
     * 
     * @param propertiesAndReferences
     *            a Map containing Initializer Objects for
     *            properties and references
     * @throws QuickletException
     *             thrown if an error occured in the quicklet framework during
     *             this operation
     */
    public DeviceP2InputOutputFDCIO222AsdElem(Map propertiesAndReferences)
            throws QuickletException {
        // All public constructors go through the protected constructor with the shared
        // initializer, so the type description always exists before the feature arrays are filled.
        this(AbstractDsElement.dsElementInitializerObject);

        // The arrays must be allocated before setFields writes into them, or the writes would hit
        // arrays that are absent or undersized.
        initArrays();

        // Values from the map are applied after the defaults, so they override the defaults set in
        // initDerivedPropertiesArrays.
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
    public DeviceP2InputOutputFDCIO222AsdElem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: shared initializer first, then arrays, then content.
        this(AbstractDsElement.dsElementInitializerObject);

        // decode writes into the feature arrays, so they must be sized and defaulted before it
        // runs. Decoded values then replace the defaults.
        initArrays();

        // Any QuickletException from decoding propagates and no instance is returned.
        decode(buffer);
    }

    /**
     * Default constructor.
     * 
     * @throws QuickletException
     *             thrown if an error occured in the quicklet framework during
     *             this operation
     */
    public DeviceP2InputOutputFDCIO222AsdElem() throws QuickletException {
        // Gives an element that holds only the defaults from initArrays, with no map or buffer
        // applied.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    /**
     * Create Element Type Description
     */
    private static void createElementTypeDescription() {

        // Positions in propertyList whose entries replace a parent property of the same name
        // instead of being appended. Here hwSubType and hwType (entries 0 and 1) replace the
        // parent's versions, and only is1500mASupported adds a new property.
        int[] overwrittenPropertyIndexList = { 0, 1 };

        // Properties
        PropertyDescription[] propertyList = new PropertyDescription[3];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Two new child groups are added. They are appended after the parent's groups, so their
        // final positions depend on how many groups the parent has.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

        try {

            // The arguments 16, 7 and 6 below match the array slots that
            // initDerivedPropertiesArrays and the BOOLEAN_ constant use for these properties. If a
            // slot changes, both places must change together.
            propertyList[0] = elementServices.createPropertyDescription(
                    "hwSubType", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 16, 43,
                    int.class, elementServices.getFeatureCodecInt(),null);

            propertyList[1] = elementServices.createPropertyDescription(
                    "hwType", ElementPropertyType.INT, FeatureCategory.CONFIG,
                    false, true, 1, 1, false, 7, 44, int.class,
                    elementServices.getFeatureCodecInt(), null);

            propertyList[2] = elementServices.createPropertyDescription(
                    "is1500mASupported", ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 45,
                    boolean.class, elementServices.getFeatureCodecBoolean(),null);

        } catch (RuntimeException e) {
            // Any RuntimeException while building the descriptions is logged and rethrown. The
            // description stays null, so a later constructor call or elementTypeDescription() call
            // will try again.
            String msg = getErrorMessage(
                    ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "DeviceP2InputOutputFDCIO222AsdElem" },
                    e);
            log
                    .logp(Level.ERROR, "DeviceP2InputOutputFDCIO222AsdElem",
                            "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Define ChildGroups
        childGroupList[0] = elementServices.createChildGroupDescription(
                "inputs", FeatureCategory.CONFIG, "ChannelPhysInputP2Elem",
                true, 4, 4, true, 4, 51,
                (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass, elementServices
                        .getFeatureCodecChildGroup());
        childGroupList[1] = elementServices.createChildGroupDescription(
                "outputs", FeatureCategory.CONFIG, "ChannelPhysOutputP2Elem",
                true, 4, 4, true, 5, 52,
                (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass, elementServices
                        .getFeatureCodecChildGroup());

        // Commands
        CommandInfo[] commandInfos = { CommandPoolImpl.rqDisableRawDataLogging,
                CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging,
                CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqSetCustomerText };

        // Calling the parent's static accessor forces the parent description to be built first.
        // The child description is derived from it.
        PropertyDescription[] fatherProperties = DeviceP2InputOutputElem
                .elementTypeDescription().getPropertyList();

        // Resulting length is parent length + own length − overwritten count. For example, with 3
        // own entries and 2 overwritten, the list grows by exactly 1 over the parent.
        List newPropertys = AbstractDsElement.copyFeatureList(
                fatherProperties, propertyList, overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length);

        // The array is pre-sized to the same computed length, so toArray fills it without
        // allocating a larger one.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length
                        + propertyList.length
                        - overwrittenPropertyIndexList.length]);

        // References

        ReferenceDescription[] fatherReferences = DeviceP2InputOutputElem
                .elementTypeDescription().getReferenceList();

        // This type adds no references (referenceList is empty), so the merged list equals the
        // parent's list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

        // ChildGroups

        ChildGroupDescription[] fatherChildGroups = DeviceP2InputOutputElem
                .elementTypeDescription().getChildGroupList();

        // Parent groups come first and the two new groups follow. childGroup_inputs (4) and
        // childGroup_outputs (5) assume the parent contributes exactly four groups.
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
                        "DeviceP2InputOutputFDCIO222AsdElem", false, 59);
    }

    /**
     * Initializes the feature arrays with their default values.
     */
    private void initArrays() {
        // The sizes cover parent slots plus this type's slots. CHILD_GROUPS_COUNT 6 is the four
        // parent groups plus inputs and outputs, and the highest used int index (16) is below 20.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Runs after allocation, because the default writes need the new arrays.
        initDerivedPropertiesArrays();
    }

    /**
     * Parent defaults are applied first. This type's defaults are then written over the slots it
     * shares with the parent.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        featureArray.intProperties[16] = 1; // hwSubType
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

        // Returns a copy so callers cannot modify the shared static array.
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
	// Compare, assign and store happen under the instance lock, so concurrent setters on the same
	// element do not interleave.
	synchronized (this) {
	    // An unchanged value returns true without storing or notifying watches.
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
		    // Watches are notified only after a successful store. When the store fails, the new
		    // value stays in memory but false is returned.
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
        // The typed empty array fixes the runtime element type of the returned array, which makes
        // the cast valid.
        return (ChannelPhysInputP2Elem[]) featureArray.childGroupList
                .toArray(new ChannelPhysInputP2Elem[0],
                        DeviceP2InputOutputFDCIO222AsdElem.childGroup_inputs);
    }

    /**
     * Get the array of all ChannelPhysOutputP2Elem in
     * childGroup "outputs" from outputs
     */
    public ChannelPhysOutputP2Elem[] getOutputs() {
        return (ChannelPhysOutputP2Elem[]) featureArray.childGroupList
                .toArray(new ChannelPhysOutputP2Elem[0],
                        DeviceP2InputOutputFDCIO222AsdElem.childGroup_outputs);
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
        // The static accessor is used so the description is created if needed. Exceptions come
        // from addChild, for example when the element is not in configuration mode.
        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(
                        DeviceP2InputOutputFDCIO222AsdElem.childGroup_inputs));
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
        // The returned index refers to the "inputs" group, not the whole child list.
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(
                        DeviceP2InputOutputFDCIO222AsdElem.childGroup_inputs));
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
                        DeviceP2InputOutputFDCIO222AsdElem.childGroup_outputs));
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
                        DeviceP2InputOutputFDCIO222AsdElem.childGroup_outputs));
    }

    // Command Interfaces

    /**
     * Interface DataStormElementCommands for the element
     */
    public interface Commands extends DeviceP2InputOutputElem.Commands,
            MaxCurrentCapabilityInterface.Commands {
    }

    static Class dsElementClass;

    /**
     * Class.forName failures are turned into NoClassDefFoundError. This is an Error, so callers do
     * not have to declare it and a missing class stops type setup.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
