/*
 * Abstract base for P2 input/output device elements. It adds two boolean configuration properties,
 * fd20mp1_sp1 and fd20mp2_0, to the element type description of DeviceP2Elem, and supplies their
 * defaults, getters and persisting setters. Its static description is built lazily by appending
 * the two local property descriptions to the parent's property list; the reference and child group
 * lists are copied from the parent without additions. The constructors follow the same pattern as
 * the parent: the protected constructor ensures the description exists, and the public ones then
 * size featureArray and fill it from a map, a decode buffer or defaults. Subclasses extend the
 * same lists and arrays, with the local boolean slots 4 and 5 kept in place.
 */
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

import java.util.Map;

/**
 * <b>Base-element-class for derived InputOutput-P2 elements.</b>
 *
 * This class is derived from DeviceP2Elem.
 *
 * This class implements the features
 * <ul>
 * <li> FixPointP2Interface
 * <li> SintesoVersionInterface
 * </ul>
 */
public abstract class DeviceP2InputOutputElem extends DeviceP2Elem
    implements FixPointP2Interface, SintesoVersionInterface {
    /** number of properties of simple datatypes */
    private static final int INT_PROPERTIES_COUNT      = 20;
    private static final int LONG_PROPERTIES_COUNT     = 5;
    /**
     * Six boolean slots make indices 4 and 5, the two local properties, valid.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT  = 6;
    protected static final int BOOLEAN_fd20mp1_sp1     = 4;
    protected static final int BOOLEAN_fd20mp2_0       = 5;
    private static final int BYTE_PROPERTIES_COUNT     = 1;
    private static final int OBJECT_PROPERTIES_COUNT   = 13;
    private static final int CHILD_GROUPS_COUNT        = 4;
    private static final int REFERENCES_COUNT          = 1;

    /**
     * static description of actual supertype elements in inheritance-chain
     */
    private static final String[] superElements = {
        "DeviceP2InputOutputElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "DeviceElem",
        "DeviceInterface",
        "DeviceP2Elem",
        "EposElement",
        "ExchangeDateInterface",
        "FC20Element",
        "FixPointP2Interface",
        "PairedDeviceInterface",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface",
        "SintesoVersionInterface",
    };


    /**
     * Static description of this element type
     */
    private static ElementTypeDescription elementTypeDescription    = null;


    /**
     * Construct an instance from the given initializer object.
     *
     * @param dsElementInitializerObject Descriptor object, used for initialization
     */
    protected DeviceP2InputOutputElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs before this level's description is checked, so the parent's
        // description can be read while this one is built.
        super(dsElementInitializerObject);

        // Create the ETD
        if (elementTypeDescription == null) {
                // The description is built only while the static field is still null, and is then
                // shared by all instances of this class.
                createElementTypeDescription();
        }
        return;
    }


    /**
     * Construct an Instance with the given properties and references.
     *
     * @param propertiesAndReferences  Map with properties and references
     *
     * @throws QuickletException
     */
    public DeviceP2InputOutputElem(Map propertiesAndReferences) throws QuickletException {
        // initArrays must run before setFields, because setFields writes into the arrays that it
        // allocates.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }


    /**
     * Constructor with DeviceP2InputOutputElem-data to restore.
     *
     * @param buffer encoded element data
     *
     * @throws QuickletException
     */
    public DeviceP2InputOutputElem(DecodeData buffer) throws QuickletException {
        // Arrays are allocated and set to defaults before decode fills them from the buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }


    /**
     * Public default constructor.
     *
     * @throws QuickletException
     */
    public DeviceP2InputOutputElem() throws QuickletException {
        // Leaves every feature at the defaults set by initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        initArrays();
    }



    // ---------------------------------------------------------------------------------
    // ETD-Creation
    // ---------------------------------------------------------------------------------

    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;

        // Two local properties and no local references or child groups, so only the property list
        // grows.
        propertyList = new PropertyDescription[2];
        referenceList = new ReferenceDescription[0];
        childGroupList = new ChildGroupDescription[0];

        try {
            // fd20mp1_sp1 is stored in boolean slot 4 and sits at description position 41.
            // setFd20mp1_sp1 persists through the same position.
            propertyList[0] = elementServices.createPropertyDescription(
                "fd20mp1_sp1",
                ElementPropertyType.BOOLEAN,
                FeatureCategory.CONFIG,
                false, true, 1, 1,
                false,
                BOOLEAN_fd20mp1_sp1,
                41,
                Boolean.TYPE,
                elementServices.getFeatureCodecBoolean(),
                null
            );
            // fd20mp2_0 is stored in boolean slot 5 and sits at description position 42, which
            // setFd20mp2_0 uses when storing.
            propertyList[1] = elementServices.createPropertyDescription(
                "fd20mp2_0",
                ElementPropertyType.BOOLEAN,
                FeatureCategory.CONFIG,
                false, true, 1, 1,
                false,
                BOOLEAN_fd20mp2_0,
                42,
                Boolean.TYPE,
                elementServices.getFeatureCodecBoolean(),
                null
            );
        } catch (RuntimeException e) {
            // A failure in building the descriptions is logged, then rethrown unchecked, so the
            // triggering construction or lookup fails.
            String msg = getErrorMessage(
                ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] {"DeviceP2InputOutputElem"}, e);
            log.logp(Level.ERROR, "DeviceP2InputOutputElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        /* * * Create CommandInfo List * * */
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqDisableRawDataLogging,
            CommandPoolImpl.rqEnableRawDataSet1Logging,
            CommandPoolImpl.rqEnableRawDataSet2Logging,
            CommandPoolImpl.rqEnableRawDataSet3Logging,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText,
        };



        /* * * Copy Father-Properties, Append local properties * * */

        PropertyDescription[] fatherProperties = DeviceP2Elem.elementTypeDescription().getPropertyList();
        // Unlike the subclass, nothing is replaced here: the parent's N descriptions are followed
        // by the two local ones, giving N + 2.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);


        /* * * Copy Father-References, Append local references * * */
        ReferenceDescription[] fatherReferences = DeviceP2Elem.elementTypeDescription().getReferenceList();
        // The local reference list is empty, so this copies the parent's references unchanged.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);


        /* * * Copy Father-ChildGroups, Append local childgroups * * */
        ChildGroupDescription[] fatherChildGroups = DeviceP2Elem.elementTypeDescription().getChildGroupList();
        // The local child group list is empty, so this copies the parent's child groups unchanged.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        /* * * Create this Elements' ElementTypeDescription * * */
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.DEVICE,
            "DeviceP2InputOutputElem",
            false,
            54
        );
    }


    /**
     * Initialize the internal feature-arrays
     */
    private void initArrays() {
        // Sizes every feature array for this level, replacing earlier contents.
        // initDerivedPropertiesArrays must run only after this allocation.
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
     * Initialize internal member variables.
     */
    protected void initDerivedPropertiesArrays() {
        // Parent defaults are applied first, then both local flags start as false.
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
    }


    /**
     * Returns the element type description for this instance.
     * @return ElementTypeDescription
    */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description, which the constructors make non-null.
        return elementTypeDescription;
    }


    /**
     * Returns the static element type description for the class.
     *
     * @return  the static element type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static access builds the description on demand, so it can be used without an instance;
        // subclasses read it this way when building their own description.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }


    /**
     *  Returns explicit supertypes-descriptions.
     *
     * @return String[]
     */
    public String[] getSuperElements() {
        // A copy is returned, so callers cannot change the static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }



    // ---------------------------------------------------------------------------------
    //   F E A T U R E   A C C E S S
    // ---------------------------------------------------------------------------------


    public boolean getFd20mp1_sp1() {
        // Reads boolean slot 4 without locking.
        return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
    }
    public boolean getFd20mp2_0() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
    }


    /**
     * Returns true when the value is unchanged or when it was stored and watches were notified.
     * Returns false if storing fails, with the new value already in the array and no notification
     * sent.
     */
    public final boolean setFd20mp1_sp1(boolean value) {
        synchronized (this) {
            // Comparing first means an unchanged value is neither stored again nor reported to
            // watches.
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
                // Store the changed property!
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Same flow as setFd20mp1_sp1, on boolean slot 5, persisted through description position 42.
     */
    public final boolean setFd20mp2_0(boolean value) {
        synchronized (this) {
            // The check and update run under the instance lock, so they cannot interleave with
            // another synchronized setter on this element.
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
                // Store the changed property!
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Command interface of element DeviceP2InputOutputElem.
     */
    public interface Commands extends DeviceP2Elem.Commands, FixPointP2Interface.Commands, SintesoVersionInterface.Commands {
    }


}
