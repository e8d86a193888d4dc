package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

/**************************************************************
 * DsElement for DeviceP2Detectorfda261ch1 objects
 **************************************************************/
public class DeviceP2DetectorFDA261Ch1Elem extends DeviceP2DetectorFDAWithoutPSElem implements MaxCurrentCapabilityInterface {

    // Number of int properties
    private static final int INT_PROPERTIES_COUNT = 22;

    // Number of long properties
    private static final int LONG_PROPERTIES_COUNT = 5;

    // Number of boolean properties
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;

    // Array index for Boolean property is1500mASupported
    protected static final int BOOLEAN_is1500mASupported = 6;

    // Number of byte properties
    private static final int BYTE_PROPERTIES_COUNT = 1;

    // Number of Object properties (DsElement, MRObject, ElementList ...)
    private static final int OBJECT_PROPERTIES_COUNT = 14;

    // Number of ChildGroupDescriptions
    private static final int  CHILD_GROUPS_COUNT = 6;

    // Number of Reference Descriptions
    private static final int REFERENCES_COUNT = 1;

    /** The list of all super elements. */
    private static final String[] superElements = {"DeviceP2DetectorFDA261Ch1Elem",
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
                                                                "DeviceP2DetectorElem",
                                                                "DeviceP2DetectorFDAWithoutPSElem",
                                                                "DeviceP2Elem",
                                                                "DiagnosticDetectorSoilingInterface",
                                                                "EposElement",
                                                                "ExchangeDateInterface",
                                                                "FC20Element",
                                                                "FixPointP2Interface",
                                                                "MaxCurrentCapabilityInterface",
                                                                "PairedDeviceInterface",
                                                                "PhysicalElemInterface",
                                                                "QbusInterface",
                                                                "ReferenceableInterface",
                                                                "SintesoVersionInterface"
    };


    /**
     * The ElementTypeDescription
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // Constructor for derived classes
    protected DeviceP2DetectorFDA261Ch1Elem(DsElementInitializerObject dsElementInitializerObject) {
	// The type description is built lazily on first construction and cached in a static field; the
	// check is not synchronized, so concurrent first constructions may each build one and the last
	// assignment wins.
	super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates a new instance of DeviceP2DetectorFDA261Ch1Elem from a Map
     *
     * @param propertiesAndReferences - implementation is dependent to Map.get("propertyName")
     *
     * @exception QuickletException - if bad data detected or essential data missing
     */
    public DeviceP2DetectorFDA261Ch1Elem(Map propertiesAndReferences) throws QuickletException {
	// Uses the shared initializer object, then sizes the feature arrays before setFields so every
	// property index written from the map already exists.
	this(AbstractDsElement.dsElementInitializerObject);
	initArrays();
	setFields(propertiesAndReferences);
    }

    /**
     * Creates a new instance of DeviceP2DetectorFDA261Ch1Elem from a DecodeBuffer
     *
     * @param buffer - the DecodeBuffer which contains the elementData
     *
     * @exception QuickletException - if bad data detected or essential data missing
     */
    public DeviceP2DetectorFDA261Ch1Elem(DecodeData buffer) throws QuickletException {
	// Arrays must be allocated before decode, which writes into them by index.
	this(AbstractDsElement.dsElementInitializerObject);
	initArrays();
	decode(buffer);
    }

    /**
     * Creates a new instance of DeviceP2DetectorFDA261Ch1Elem with default values
     * @exception QuickletException - if creation of the ChildGroups not succeeded
     */
    public DeviceP2DetectorFDA261Ch1Elem() throws QuickletException {
	// Only allocates arrays and applies defaults; no external data is read.
	this(AbstractDsElement.dsElementInitializerObject);
	initArrays();
    }

    /**
     * Creates the ElementTypeDescription
     */
    private static void createElementTypeDescription() {

        // Index 0 of the local property list (hwSubType) replaces the inherited description of the
        // same name instead of being appended, so the merged list has parent length plus 1.
        int[] overwrittenPropertyIndexList = new int[] {
        	0	    // hwSubType
        };

	// Sized for exactly the two local properties; adding one means enlarging this array and
	// setting a new array index and property number.
	PropertyDescription[] propertyList = new PropertyDescription[2];
	ReferenceDescription[] referenceList = new ReferenceDescription[0];
	ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

	try {
            int stringCounter = 0;
            // Redefines hwSubType at int array slot 16 with property number 46, the same position
            // the parent uses, so only its description changes.
            propertyList[stringCounter++] = elementServices.createPropertyDescription(
    			    "hwSubType",
			    ElementPropertyType.INT,
			    FeatureCategory.CONFIG,
			    false,
			    true,
			    1,
			    1,
			    false,
			    16,
                            46,
			    int.class,
			    elementServices.getFeatureCodecInt(),
			    null);

	    // Boolean slot 6 and property number 47; the setter looks this description up in the
	    // merged property list.
	    propertyList[stringCounter++] = elementServices.createPropertyDescription(
    			    "is1500mASupported",
			    ElementPropertyType.BOOLEAN,
			    FeatureCategory.CONFIG,
			    false,
			    true,
			    1,
			    1,
			    false,
			    BOOLEAN_is1500mASupported,
                            47,
			    boolean.class,
			    elementServices.getFeatureCodecBoolean(),
			    null);
        }
        catch (RuntimeException e) {
            // A failure here leaves the type without a description, so it is logged and rethrown
            // unchecked to abort class setup rather than continue half-initialised.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                         new String[] {"DeviceP2DetectorFDA261Ch1Elem"},
                                         e);
            log.logp(Level.ERROR, "DeviceP2DetectorFDA261Ch1Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

	CommandInfo[] commandInfos = new CommandInfo[] {
                                         CommandPoolImpl.rqDisableRawDataLogging,
                                         CommandPoolImpl.rqEnableRawDataSet1Logging,
                                         CommandPoolImpl.rqEnableRawDataSet2Logging,
                                         CommandPoolImpl.rqEnableRawDataSet3Logging,
                                         CommandPoolImpl.rqRemoveDevice,
                                         CommandPoolImpl.rqReportSoiling,
                                         CommandPoolImpl.rqSetCustomerText
                                        };

	// Parent description is built first if needed; the merged list keeps parent order so inherited
	// indices stay valid.
	PropertyDescription[] fatherProperties = DeviceP2DetectorFDAWithoutPSElem.elementTypeDescription().getPropertyList();

	List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
		fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
	// Example: if the parent has 47 properties, 47 + 2 - 1 = 48 entries result.
	PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

	ReferenceDescription[] fatherReferences = DeviceP2DetectorFDAWithoutPSElem.elementTypeDescription().getReferenceList();
	// No local references or child groups, so both merged lists are plain copies of the parent
	// lists.
	ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
	System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

	ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorFDAWithoutPSElem.elementTypeDescription().getChildGroupList();
	ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

	elementTypeDescription =
	    elementServices.createElementTypeDescription(
		    newPropertyList,
		    newReferenceList,
		    newChildGroupList,
                    commandInfos,
		    Discipline.FIRE,
		    ElementCategory.DEVICE_P2_EN,
		    "DeviceP2DetectorFDA261Ch1Elem",
		    false,
		    64);
    }

    /**
     * Initialize the array elements
     */
    private void initArrays() {
	// initialize all arrays with fixed length
	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
	// Counts must cover every index used by this class and its parents, e.g. boolean count 7
	// covers slot 6 and int count 22 covers slot 16.
	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
	featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
	featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
	featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];  // Object also for array properties
	featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
	featureArray.referenceList = createList(REFERENCES_COUNT);
	// Defaults are applied only after all arrays exist, since the parent chain writes into them
	// too.
	initDerivedPropertiesArrays();
    }

    /**
     * Sets default values of class specific properties.
     */
    protected void initDerivedPropertiesArrays() {
	// Parent defaults run first so the hwSubType default set below overrides the inherited one.
	super.initDerivedPropertiesArrays();

featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
// hwSubType default for this type is 5, which is what distinguishes it from the otherwise
// identical FDA242 element.
featureArray.intProperties[16] = 5;

    }

    /**
     * @return ElementTypeDescription the ElementTypeDescription for the local element class
     */
    public ElementTypeDescription getElementTypeDescription() {
        return DeviceP2DetectorFDA261Ch1Elem.elementTypeDescription;
    }

    /**
     * Returns the ElementTypeDescription for the local element class
     *
     * @return the ElementTypeDescription for the local element class
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
	return elementTypeDescription;
    }

    /**
     *  Returns the list of Super element classes which this object belongs to.
     *
     *  @return The list of Super element classes which this object belongs to.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Getter for local property is1500mASupported.
     * @return local property is1500mASupported.
     */
    public boolean getIs1500mASupported() {
        // Reads slot 6, the same slot as BOOLEAN_is1500mASupported.
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }

    /**
     * Setter for local property is1500mASupported.
     * @param value - new value for local property is1500mASupported
     */
    public final boolean setIs1500mASupported(boolean value) {
        boolean rc;
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
                // Index 46 in the merged list is used as the descriptor here, although
                // is1500mASupported was registered with property number 47; the array slot written
                // is 6.
                rc = storePersistentValue(getElementTypeDescription().getPropertyList()[46],
                        46);

                // notify watchers only if the value was stored
                if (rc) {
                    notifyElementWatches();
                }
            }
            else {
                // Setting an unchanged value is reported as success without storing or notifying
                // watchers.
                rc = true;
            }
        }
        return rc;
    }

    /**
     * Defines the command constants available for this element type.
     */
    public static interface Commands extends DeviceP2DetectorFDAWithoutPSElem.Commands,
            MaxCurrentCapabilityInterface.Commands{
    }

}
