package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Class describing the element ChannelPhysFto2021Elem.
 */
public class ChannelPhysFto2021Elem
        extends
        com.siemens.fsp.f20.mdgen.ChannelPhysWithProxyElem
        implements com.siemens.fsp.f20.mdgen.PhysicalInterface {

    /* Internal feature attributes */
    /* Size of property array INT. */
    private static final int INT_PROPERTIES_COUNT = 13;

    /* Size of property array LONG. */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /* Size of property array BOOLEAN. */
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    /* Size of property array BYTE. */
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 2;
    /**
     * Two reference slots: index 0 for logicalChannel and index 1 for logicalConfig, matching
     * reference_logicalConfig.
     */
    private static final int REFERENCES_COUNT = 2;

    /* references */
    /**
     * the index where the value of reference <code>logicalConfig</code> is
     * stored in featureArray.referenceList
     */
    protected static final int reference_logicalConfig = 1;
    /**
     * Array containing the names of all super elements, including self.
     */
    private static final String[] superElements = { "ChannelPhysFto2021Elem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "ChannelPhysElem",
            "ChannelPhysWithProxyElem",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "EposElement", "FC20Element",
            "PhysicalElemInterface", "PhysicalInterface", "QbusInterface",
            "ReferencablePhysicalChannelInterface", "ReferenceableInterface" };

    /**
     * Shared by all instances and built lazily. It stays null until the first construction or the
     * first call to elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creates a new instance of <code>ChannelPhysFto2021Elem</code> from given
     * DsElementInitializerObject. This constructor is used internally.
     *
     * @param dsElementInitializerObject
     *            initializer passed on to the super element
     */
    protected ChannelPhysFto2021Elem(
            final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // Only the first construction builds the shared description.
        if (null == elementTypeDescription) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates a new instance of <code>ChannelPhysFto2021Elem</code> from a Map
     * having feature names as keys and feature values as values. Only
     * configurative features are allowed as map keys.
     * <p/>
     * Caution: If creating an element based on a Map changes of the element
     * implementation would be necessary, whenever a new required configurative
     * feature is added.
     *
     * @param propertiesAndReferences properties and references of this element
     * @throws QuickletException when decoding fails, e.g. because the provided
     *                           values are incorrect. See cause for details.
     */
    public ChannelPhysFto2021Elem(final Map propertiesAndReferences)
            throws QuickletException {
        // The chained constructor must finish before the arrays are allocated and filled from the
        // map.
        this(dsElementInitializerObject);

        // Allocation must come before setFields, which writes into these arrays.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates a new instance of <code>ChannelPhysFto2021Elem</code> by decoding
     * the serialized element data passed as <code>DecodeData</code>. Use
     * this constructor only if you know what you are doing.
     *
     * @param buffer DecodeData containing encoded data for a
     *               ChannelPhysFto2021Elem
     * @throws QuickletException when decoding fails, i.e. if the DecodeData
     *                           contains illegal or unintended values. See cause for details.
     */
    public ChannelPhysFto2021Elem(final DecodeData buffer)
            throws QuickletException {
        this(dsElementInitializerObject);

        // decode writes into the arrays, so they are allocated first.
        initArrays();
        decode(buffer);
    }

    /**
     * Creates a new instance of <code>ChannelPhysFto2021Elem</code> using
     * standard values. Use this constructor only if you know what you are
     * doing.
     */
    public ChannelPhysFto2021Elem() throws QuickletException {
        this(dsElementInitializerObject);

        initArrays();
    }

    private static void createElementTypeDescription() {

        /*
         * IndexList for overwritten Properties of super element
         * ChannelPhysWithProxyElem
         */
        final int[] overwrittenPropertyIndexList = { 0, 1, 2 };
        /*
         * IndexList for overwritten References of super element
         * ChannelPhysWithProxyElem
         */
        final int[] overwrittenReferenceIndexList = { 0 };

        /*
         * Properties that have to be overwritten, i.e. replace properties of
         * super element ChannelPhysWithProxyElem
         */
        final PropertyDescription[] propertyList = new PropertyDescription[3];
        /*
         * References that replace or are added to references of super
         * element ChannelPhysWithProxyElem
         */
        final ReferenceDescription[] referenceList = new ReferenceDescription[2];

        /*
         * ChildGroups that have to be added to childGroupList of super element
         * ChannelPhysWithProxyElem
         */
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // A runtime failure while building these property descriptions is logged and rethrown as a
        // RuntimeException carrying the formatted message. The type description is then left
        // unset.
        try {
            // The three properties passed 10, 11 and 12, the same int indices that
            // initDerivedPropertiesArrays fills with fixed values. Keep these numbers and those
            // writes in step.
            propertyList[0] = elementServices
                    .createPropertyDescription("hwAddress",
                            ElementPropertyType.INT, FeatureCategory.CONFIG,
                            false, true, 1, 1, false, 10, 31, int.class,
                            elementServices.getFeatureCodecInt(), null);
            propertyList[1] = elementServices
                    .createPropertyDescription("hwCategory",
                            ElementPropertyType.INT, FeatureCategory.CONFIG,
                            false, true, 1, 1, false, 11, 32, int.class,
                            elementServices.getFeatureCodecInt(), null);
            propertyList[2] = elementServices
                    .createPropertyDescription("hwType",
                            ElementPropertyType.INT, FeatureCategory.CONFIG,
                            false, true, 1, 1, false, 12, 33, int.class,
                            elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            final String msg = getErrorMessage(
                    ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ChannelPhysFto2021Elem" }, e);
            log.logp(Level.ERROR, "ChannelPhysFto2021Elem", "static()", msg
                    .toString());
            throw new RuntimeException(msg);
        }

        // Listed first so it takes the place of parent reference 0, as named in
        // overwrittenReferenceIndexList.
        referenceList[0] = elementServices.createReferenceDescription(
                "logicalChannel", FeatureCategory.CONFIG,
                "ReferencableLogicalChannelInterface", true, true, false,
                "PanelElem", "physicalChannel", false, true, 0, 0, true, 0, 35,
                elementServices.getFeatureCodecReference());
        // This reference is passed index 1, the value of reference_logicalConfig, which
        // getLogicalConfig reads.
        referenceList[1] = elementServices.createReferenceDescription(
                "logicalConfig", FeatureCategory.CONFIG, "ConfigComElem", false, false,
                false, "PanelElem", "physicalElement", false, true, 0, 1, true,
                1, 36, elementServices.getFeatureCodecReference());

        /*
         * Commands that have to be added to commandList of super element
         * ChannelPhysWithProxyElem
         */
        final CommandInfo[] commandInfos = {
                CommandPoolImpl.rqSetCustomerText};

        /* combine all properties including properties of super element */
        PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
        // The expected size is parent length + own entries - replaced entries. For properties that
        // is parent + 3 - 3, so the count is unchanged. For references it is parent + 2 - 1, one
        // more than the parent.
        List newPropertys = copyFeatureList(fatherProperties,
                propertyList,
                overwrittenPropertyIndexList, fatherProperties.length
                        + propertyList.length
                        - overwrittenPropertyIndexList.length);
        // The array is sized with the same formula as above, so toArray fills it in place.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length
                        + propertyList.length
                        - overwrittenPropertyIndexList.length]);

        /* combine all references including references of super element */
        ReferenceDescription[] fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
        List newReferences = copyFeatureList(fatherReferences,
                referenceList,
                overwrittenReferenceIndexList, fatherReferences.length
                        + referenceList.length
                        - overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences
                .toArray(new ReferenceDescription[fatherReferences.length
                        + referenceList.length
                        - overwrittenReferenceIndexList.length]);

        /* combine all ChildGroups including ChildGroups of super element */
        ChildGroupDescription[] fatherChildGroups = ChannelPhysWithProxyElem.elementTypeDescription()
                .getChildGroupList();
        // No child groups are added, so this is a copy of the parent list.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        // The description is built once and cached in the static field. The parent description is
        // created first through ChannelPhysWithProxyElem.elementTypeDescription().
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList,
                commandInfos, Discipline.FIRE,
                ElementCategory.CHANNEL_PHYS, "ChannelPhysFto2021Elem", false, 41);
    }

    /**
     * Replaces all feature arrays with zeroed ones of the sizes above, then applies the derived
     * values last.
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

    /*
     * Fixed values for the hardware address, category and type properties.
     */
    protected void initDerivedPropertiesArrays() {
        // The super values are set first so the fixed values below take precedence at indices 10
        // to 12.
        super.initDerivedPropertiesArrays();
        // intProperties must already hold at least 13 entries (INT_PROPERTIES_COUNT), or these
        // writes throw ArrayIndexOutOfBoundsException.
        featureArray.intProperties[10] = 1;
        featureArray.intProperties[11] = 28;
        featureArray.intProperties[12] = 1;
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the element type description {@link ElementTypeDescription}
     * describing the ChannelPhysFto2021Elem
     *
     * @return ElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {

        // Lets the description be obtained before any instance is created.
        if (null == elementTypeDescription) {
            createElementTypeDescription();
        }

        return (elementTypeDescription);
    }

    public String[] getSuperElements() {
        // A copy is returned so the shared static array cannot be altered by callers.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
                superElements.length);
        return arrayToReturn;
    }

    public EposObjectId[] getLogicalConfig() {
        // The entry at reference_logicalConfig is returned as a typed EposObjectId array.
        return (EposObjectId[]) featureArray.referenceList
                .toArray(new EposObjectId[0],
                        reference_logicalConfig);
    }

    /* Common code */
    /**
     * Common interface for all commands of this element.
     */
    public interface Commands
            extends
            com.siemens.fsp.f20.mdgen.ChannelPhysWithProxyElem.Commands,
            com.siemens.fsp.f20.mdgen.PhysicalInterface.Commands {
    }
}
