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
 * @mdgen-generated-object@
 */
public class DeviceP2ControlPoint8706Elem extends
    DeviceP2Elem  {
    // ---------------------  Array count constants   ------------------------

    // int properties
    /**
    * The number of int properties (not 'bitfield' and not Enum or Object derived type) the DsElement has.
    * @pdOid e854b723-a5c9-476c-a906-00030a0fd03a
    */
    private static final int INT_PROPERTIES_COUNT = 20;

    // long properties
    /**
    * The number of long properties the DsElement has.
    * @pdOid d1868d8e-59a6-4294-b257-11a0281fdadc
    */
    private static final int LONG_PROPERTIES_COUNT = 5;

    // boolean properties
    /**
    * The number of boolean properties the DsElement has.
    * @pdOid dac4688a-bb6e-4b93-8c06-e004398926c0
    */
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    // byte properties
    /**
    * The number of byte properties the DsElement has.
    * @pdOid 8fb706fa-9648-4dee-861b-dbfab5e2fdc5
    */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    // object properties
    /**
    * The number of object properties (including Enum properties) the DsElement has.
    * @pdOid 405c1c2f-913b-4ad1-9165-1eab69749a6a
    */
    private static final int OBJECT_PROPERTIES_COUNT = 13;

    // child groups
    /**
    * The number of child elements in the childGroupList feature.
    * @pdOid 07f27d6c-f8e9-48ef-b540-a7f97e6cd33a
    */
    private static final int CHILD_GROUPS_COUNT = 5;

    // reference array
    /**
    * The number of reference properties the DsElement has.
    * @pdOid ab9b484b-11c8-4890-9850-c179f5f55d24
    */
    private static final int REFERENCES_COUNT = 1;

    // ---------------------    Child Elements --------------------------

    /**
    * The index of the child group hcpInputOutput in the child group list of the FeatureArray.
    * @pdOid 7cd605df-669a-4cff-879d-194eebe23cac
    */
    protected static final int childGroup_hcpInputOutput = 4;
    /**
    * The list of names of super elements of this element.
    * @pdOid 34956d24-e2cd-424c-95e8-22e6367bc0b9
    */
    private static final String[] superElements = {
        "DeviceP2ControlPoint8706Elem",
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
        "PairedDeviceInterface",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface",
        };

    /**
    * The ElementTypeDescription for this object.
    * @pdOid 629c5c28-c190-44fe-9fa9-128e079cd80c
    */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached once the first description is built, so the DsElement class lookup happens at most
     * once.
     */
    static Class dsElementClass;


    /**
     * Constructor for Ds element.
     * @param  initializer holds the given arrays/objects.
     */
    protected DeviceP2ControlPoint8706Elem(DsElementInitializerObject initializer) {
        super(initializer);
        // Only the first instance builds the shared static description. The check is
        // unsynchronized, so concurrent first constructions may each build it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

    }

    // Constructors
    /**
    * Constructor for created element.
    * @param  propertiesAndReferences
    * @pdOid 8e41a108-d26a-4721-a531-cb1f4e8c5af6
    * @throws QuickletException if creation failed
    */
    public DeviceP2ControlPoint8706Elem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor delegates here, so the type description exists before any array
        // is allocated.
        this(dsElementInitializerObject);

        initArrays();
        // Map values override the defaults set by initArrays; keys missing from the map keep those
        // defaults.
        setFields(propertiesAndReferences);
    }

    /**
    * Constructor for decoded elements.
    * @param  buffer
    * @pdOid 3385ecfc-7bdb-49f8-afb1-928e96d9377b
    * @throws QuickletException if construction failed
    */
    public DeviceP2ControlPoint8706Elem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);

        // The arrays and derived defaults must exist before decoding writes into them.
        initArrays();
        decode(buffer);
    }

    /**
    * Constructor for elements with default values.
    * @pdOid 316d47ec-fa1f-404d-9f56-698672b0b09f
    * @throws QuickletException if construction failed
    */
    public DeviceP2ControlPoint8706Elem() throws QuickletException {
        this(dsElementInitializerObject);

        // A default element is the allocated arrays plus the derived hw defaults.
        initArrays();
    }

    /**
    * Creates the property, reference and child group descriptions etc. for the element.
    * @pdOid 609fd5c4-f959-4857-9f2d-6f0277f9dea0
    */
    private static void createElementTypeDescription() {
        // indexes of the father properties replaced by this element
        int[] overwrittenPropertyIndexList = {0, 1};

        // create new lists
        PropertyDescription[] propertyList = new PropertyDescription[2];

        // No references are added; the combined reference list equals the parent's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // Failures while building the property descriptions are logged and rethrown unchecked
        // below.
        try {
            // This replaces parent property 0 and keeps int slot 15, whose default 1 is set in
            // initDerivedPropertiesArrays.
            propertyList[0] = elementServices.createPropertyDescription(
                     "hwSalesChannel",
                     ElementPropertyType.INT,
                     FeatureCategory.CONFIG,
                     false,
                     true,
                     1,
                     1,
                     false,
                     15,
                     41,
                     int.class,
                     elementServices.getFeatureCodecInt(),
                     null);

            // This replaces parent property 1 and keeps int slot 7, whose default is 96.
            propertyList[1] = elementServices.createPropertyDescription(
                     "hwType",
                     ElementPropertyType.INT,
                     FeatureCategory.CONFIG,
                     false,
                     true,
                     1,
                     1,
                     false,
                     7,
                     42,
                     int.class,
                     elementServices.getFeatureCodecInt(),
                     null);

        } catch (RuntimeException e) {
            // The message names this class, so a failure can be traced to its setup.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2ControlPoint8706Elem"}, e);

            log.logp(Level.ERROR, "DeviceP2ControlPoint8706Elem", "static()", msg.toString());
            // The cause is not chained; only the message text is carried along.
            throw new RuntimeException(msg);
        }

        // Create the child group description
        childGroupList[0] = elementServices.createChildGroupDescription(
                 "hcpInputOutput",
                 FeatureCategory.CONFIG,
                 "ChannelPhysHCPElem",
                 true,
                 1,
                 1,
                 false,
                 childGroup_hcpInputOutput,
                 48,
                 dsElementClass == null ?
                    (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :
                    dsElementClass,
                 elementServices.getFeatureCodecChildGroup());

        // Array of globalCommandInfos
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqDisableRawDataLogging,
            CommandPoolImpl.rqEnableRawDataSet1Logging,
            CommandPoolImpl.rqEnableRawDataSet2Logging,
            CommandPoolImpl.rqEnableRawDataSet3Logging,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText
        };

        // Combine Property lists of DeviceP2Elem with those of this element.
        // Note that some of the properties have to be overwritten.
        PropertyDescription[] fatherProperties =
            DeviceP2Elem.elementTypeDescription().getPropertyList();

        // Example: if the parent has P properties, the result has P + 2 - 2 = P entries, because
        // both own entries take the places of parent indexes 0 and 1.
        List newPropertys = copyFeatureList(
            fatherProperties,
            propertyList,
            overwrittenPropertyIndexList,
            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        // The array length equals the list size computed above.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
            new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // Combine Reference lists of DeviceP2Elem with those of this element.
        ReferenceDescription[] fatherReferences = DeviceP2Elem.
            elementTypeDescription().getReferenceList();

        // The parent's references come first, so their indexes stay valid; nothing is appended.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // referenceList is empty, so this copies nothing.
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Combine Childgroup lists of DeviceP2Elem with those of this element.
        ChildGroupDescription[] fatherChildGroups = DeviceP2Elem.
            elementTypeDescription().getChildGroupList();

        // hcpInputOutput is appended after the parent's child groups, at slot 4 of
        // CHILD_GROUPS_COUNT 5.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // and create the element type description for this Element
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.DEVICE_P2_UL,
            "DeviceP2ControlPoint8706Elem",
            false,
            55);
    }

    /**
    * Initialisation for the featureArray (not for the inherited methods).
    * @pdOid 67117180-a769-4f69-9c6a-171d0346ce29
    */
    private void initArrays() {
        // The sizes must cover every slot the parent and this class use, for example int slot 15
        // needs at least 16 ints.
        featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
        featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
        featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];
        featureArray.byteProperties = new byte[ BYTE_PROPERTIES_COUNT ];

        featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // This runs last because it writes into the arrays allocated above.
        initDerivedPropertiesArrays();
    }

    /**
    * Initialisation for derived variables of the featureArray (not for the inherited methods).
    */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are set first; the hw values below override slots 15 and 7.
        super.initDerivedPropertiesArrays();

        // hwSalesChannel and hwType
        featureArray.intProperties[15] = 1;
        // hwType defaults to 96; hwSalesChannel defaults to 1.
        featureArray.intProperties[7] = 96;
    }

    /**
    * Returns the element type description of the element.
    * @return element type description of the element.
    */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
    * Returns the element type description, creating it if necessary.
    * @return element type description of the element.
    * @pdOid d6dfb599-7ed9-4645-96ce-5269e2c0782b
    */
    public static ElementTypeDescription elementTypeDescription() {
        // Creates the description lazily so static callers work before any instance exists.
        if (elementTypeDescription == null) {
            //To avoid a NPE
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
    * Returns the list of super elements.
    * @return super elements as String array.
    */
    public String[] getSuperElements() {
        // Returns a copy, so the shared static array cannot be changed by callers.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    //----------------------------------------------------------------------------------------
    // Begin Child Elements
    //----------------------------------------------------------------------------------------

    /**
    * Returns the value of the hcpInputOutput child group.
    * @return {@link ChannelPhysHCPElem}.
    * @pdOid a2af5ef0-d137-40db-9896-e12ad6876288
    */
    public ChannelPhysHCPElem getHcpInputOutput() {
        // The cast fails if the group holds another element type.
        return (ChannelPhysHCPElem) featureArray.childGroupList.getSingle(childGroup_hcpInputOutput);
    }

    /**
    * Add children to the hcpInputOutput-childgroup.
    * @param child the new child to add
    * @return the result of adding the child.
    * @throws ClassCastException if the child is not of type {@link com.siemens.fsp.f20.mdgen.ChannelPhysHCPElem}.
    * @throws IllegalArgumentException if the child cannot be added.
    * @throws NotInConfigurationModeException if the element is not in configuration mode.
    * @pdOid 350139e5-e90d-468d-aea7-57366b94d6fe
    */
    public int addToHcpInputOutput(ChannelPhysHCPElem child) throws
        ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
        // Uses the static lazy accessor, so the description is guaranteed to exist.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_hcpInputOutput));
    }

    /**
    * Removes children to the hcpInputOutput-childgroup.
    * @param child the child to remove
    * @return the result of removing the child.
    * @throws ClassCastException if the child is not of type {@link com.siemens.fsp.f20.mdgen.ChannelPhysHCPElem}.
    * @throws IllegalArgumentException if the child cannot be removed.
    * @throws NotInConfigurationModeException if the element is not in configuration mode.
    * @pdOid 8f409802-ecb9-4fba-99a1-45ff87e6c630
    */
    public int removeFromHcpInputOutput(ChannelPhysHCPElem child) throws
        ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_hcpInputOutput));
    }

    // End Child Elements: ----------------------------------------------------


    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     *
     * @param className name of class
     * @return the respective java.lang.Class instance
     */
    static Class classForName(String className) {
        try {
            // Loads the class through this class's own class loader.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class becomes an Error, keeping the static setup free of checked
            // exceptions.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
    * Interface for command definitions.
    */
    public interface Commands extends
        DeviceP2Elem.Commands {}

}
