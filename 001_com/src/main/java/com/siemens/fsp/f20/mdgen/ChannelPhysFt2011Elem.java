package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Class describing the element ChannelPhysFt2011Elem.
 */
public class ChannelPhysFt2011Elem extends ChannelPhysFrxElem {

    /* Internal feature attributes */
    /* Size of property array INT. */
    private static final int INT_PROPERTIES_COUNT = 13;

    /* Size of property array LONG. */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /* Size of property array BOOLEAN. */
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    /* Size of property array BYTE. */
    private static final int BYTE_PROPERTIES_COUNT = 1;
    /**
     * The remaining counts size the object array, the child group list and the reference list in
     * initArrays, just as the commented counts above do.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Array containing the names of all super elements, including self.
     */
    private static final String[] superElements = { "ChannelPhysFt2011Elem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface", "ChannelPhysElem",
        "ChannelPhysFrxElem", "ChannelPhysWithProxyElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface", "EposElement", "FC20Element",
        "PhysicalElemInterface", "QbusInterface",
        "ReferencablePhysicalChannelInterface", "ReferenceableInterface" };

    /**
     * Shared by all instances and filled lazily on first use. Until then it is null, so read it
     * through elementTypeDescription() rather than directly.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creates a new instance of <code>ChannelPhysFt2011Elem</code> from given
     * DsElementInitializerObject. This constructor is used internally.
     *
     * @param dsElementInitializerObject
     *            initializer passed on to the super element
     */
    protected ChannelPhysFt2011Elem(
            final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // The first instance built creates the type description that all instances share. Later
        // constructions find it set and skip this.
        if (null == elementTypeDescription) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates a new instance of <code>ChannelPhysFt2011Elem</code> from a Map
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
    public ChannelPhysFt2011Elem(final Map propertiesAndReferences)
            throws QuickletException {
        // Chaining here runs the super constructor and makes sure the type description exists
        // before any feature arrays are allocated.
        this(dsElementInitializerObject);

        // The arrays must exist before setFields writes the map values into them. Swapping these
        // two lines would make setFields write into arrays that are about to be replaced.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates a new instance of <code>ChannelPhysFt2011Elem</code> by decoding
     * the serialized element data passed as <code>DecodeData</code>. Use
     * this constructor only if you know what you are doing.
     *
     * @param buffer DecodeData containing encoded data for a
     *               ChannelPhysFt2011Elem
     * @throws QuickletException when decoding fails, i.e. if the DecodeData
     *                           contains illegal or unintended values. See cause for details.
     */
    public ChannelPhysFt2011Elem(final DecodeData buffer)
            throws QuickletException {
        this(dsElementInitializerObject);

        // decode fills the feature arrays, so they are allocated first. Any decode failure comes
        // out as QuickletException from this constructor.
        initArrays();
        decode(buffer);
    }

    /**
     * Creates a new instance of <code>ChannelPhysFt2011Elem</code> using
     * standard values. Use this constructor only if you know what you are
     * doing.
     */
    public ChannelPhysFt2011Elem() throws QuickletException {
        this(dsElementInitializerObject);

        // A default instance only gets freshly allocated arrays plus whatever
        // initDerivedPropertiesArrays sets.
        initArrays();
    }

    private static void createElementTypeDescription() {

        /* Properties that have to be added to propertyList of super element */
        final PropertyDescription[] propertyList = new PropertyDescription[0];

        /*
         * References that have to be added to referenceList of super element
         */
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];

        /*
         * ChildGroups that have to be added to childGroupList of super element
         */
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        /* Commands that have to be added to commandList of super element */
        final CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText};

        /* combine all properties including properties of super element */
        PropertyDescription[] fatherProperties = ChannelPhysFrxElem.elementTypeDescription().getPropertyList();
        // This element adds no properties, references or child groups of its own. Each combined
        // list is therefore an exact copy of the ChannelPhysFrxElem list, with the parent entries
        // kept first so their positions stay the same.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                fatherProperties.length);
        // Own entries would be appended after the parent entries. With the empty arrays above,
        // this copies nothing.
        System.arraycopy(propertyList, 0, newPropertyList,
                fatherProperties.length, propertyList.length);

        /* combine all references including references of super element */
        ReferenceDescription[] fatherReferences = ChannelPhysFrxElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

        /* combine all ChildGroups including ChildGroups of super element */
        ChildGroupDescription[] fatherChildGroups = ChannelPhysFrxElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        // The result is cached in the static field. The parent description is built first through
        // ChannelPhysFrxElem.elementTypeDescription().
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList,
                commandInfos, Discipline.FIRE,
                ElementCategory.CHANNEL_PHYS, "ChannelPhysFt2011Elem", false, 39);
    }

    /**
     * Each call replaces the feature arrays with new zeroed ones sized by the count constants.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // This must come last: derived values are written into the arrays just allocated and would
        // be lost if allocation followed.
        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the element type description {@link ElementTypeDescription}
     * describing the ChannelPhysFt2011Elem
     *
     * @return ElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {

        // The static accessor may run before any instance exists, so it creates the description
        // itself if needed.
        if (null == elementTypeDescription) {
            createElementTypeDescription();
        }

        return (elementTypeDescription);
    }

    public String[] getSuperElements() {
        // A copy is returned so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
                superElements.length);
        return arrayToReturn;
    }

    /* Common code */
    /**
     * Common interface for all commands of this element.
     */
    public interface Commands extends
            ChannelPhysFrxElem.Commands {
    }
}
