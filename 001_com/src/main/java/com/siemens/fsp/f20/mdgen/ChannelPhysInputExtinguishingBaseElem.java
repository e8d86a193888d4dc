/*
 * Abstract base for extinguishing input channels that derive from ChannelPhysWithoutProxyElem. Its
 * lazily built, shared type description appends two configuration properties after the parent's:
 * an integer hwAddress in int slot 10 and an enumerated inputTypeExtinguishing in object slot 10.
 * It copies the parent's references and child groups unchanged. The enum class for the second
 * property is resolved by name once and cached in a static field; a missing class becomes a
 * NoClassDefFoundError. Instances allocate their feature arrays, set hwAddress to 0, then load
 * values from a map or decode buffer, and hwAddress changes go through a synchronized setter that
 * persists before notifying watchers.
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

public abstract class ChannelPhysInputExtinguishingBaseElem extends
        ChannelPhysWithoutProxyElem {
    private static final int INT_PROPERTIES_COUNT = 11;

    /**
     * Last int slot, since INT_PROPERTIES_COUNT is 11; it is also the index argument of the
     * hwAddress description.
     */
    protected static final int INT_hwAddress = 10;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 11;

    /**
     * Last object slot, since OBJECT_PROPERTIES_COUNT is 11; it holds the enum value that
     * getInputTypeExtinguishing casts.
     */
    protected static final int OBJECT_inputTypeExtinguishing = 10;

    private static final int CHILD_GROUPS_COUNT = 2;

    private static final int REFERENCES_COUNT = 1;

    private static final String[] superElements = new String[] {
            "ChannelPhysInputExtinguishingBaseElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
            "ChannelPhysElem", "ChannelPhysWithoutProxyElem",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "EposElement", "FC20Element",
            "PhysicalElemInterface",
            "ReferencablePhysicalChannelInterface", "ReferenceableInterface"

    };

    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Holds the resolved enum class after the first description build, so classForName runs only
     * while it is null.
     */
    static Class inputTypeExtinguishingEnumClass;

    /**
     * Builds the shared description on first construction; the feature arrays are allocated by the
     * public constructors that chain here.
     */
    protected ChannelPhysInputExtinguishingBaseElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Arrays are allocated and defaulted before setFields, so values from the map are applied
     * after those defaults.
     */
    public ChannelPhysInputExtinguishingBaseElem(Map propertiesAndReferences)
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
        setFields(propertiesAndReferences);
    }

    public ChannelPhysInputExtinguishingBaseElem(DecodeData buffer)
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
        decode(buffer);
    }

    public ChannelPhysInputExtinguishingBaseElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    private static void createElementTypeDescription() {
        // Two properties of its own, and none of them overwrites a parent entry, so the merged
        // list is the parent's length plus 2.
        PropertyDescription[] propertyList = new PropertyDescription[2];

        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // Only RuntimeException is caught. A NoClassDefFoundError from classForName is an Error,
        // so it passes through this handler without being logged.
        try {
            propertyList[0] = AbstractDsElement.elementServices
                    .createPropertyDescription("hwAddress",
                            ElementPropertyType.INT,
                            FeatureCategory.CONFIG,
                            false, true, 1, 1, false,
                            INT_hwAddress,
                            28,
                            int.class,
                            AbstractDsElement.elementServices
                                    .getFeatureCodecInt(), null);

            // Unlike the int property, this description passes NORMALLY_OPEN instead of null as
            // its last argument, and takes its value class from the cached field.
            propertyList[1] = AbstractDsElement.elementServices
                    .createPropertyDescription(
                            "inputTypeExtinguishing",
                            ElementPropertyType.ENUM,
                            FeatureCategory.CONFIG,
                            false, false, 1, 1, false,
                            OBJECT_inputTypeExtinguishing,
                            29,
                            ((inputTypeExtinguishingEnumClass == null) ? ((inputTypeExtinguishingEnumClass = classForName("com.siemens.fsp.f20.mdgen.InputTypeExtinguishingEnum"))) : inputTypeExtinguishingEnumClass),
                            AbstractDsElement.elementServices
                                    .getFeatureCodecEnum(),
                            InputTypeExtinguishingEnum.NORMALLY_OPEN);
        }
        catch (RuntimeException e) {
            String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ChannelPhysInputExtinguishingBaseElem" }, e);

            AbstractDsElement.log.logp(Level.ERROR,
                    "ChannelPhysInputExtinguishingBaseElem", "static()",
                    msg.toString());

            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

        PropertyDescription[] fatherProperties = ChannelPhysWithoutProxyElem
                .elementTypeDescription().getPropertyList();

        // Parent properties keep their indices. For a parent list of n entries the result has n +
        // 2, with hwAddress at n and inputTypeExtinguishing at n + 1.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                + propertyList.length];

        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                fatherProperties.length);

        System.arraycopy(propertyList, 0, newPropertyList,
                fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = ChannelPhysWithoutProxyElem
                .elementTypeDescription().getReferenceList();

        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];

        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);

        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ChannelPhysWithoutProxyElem
                .elementTypeDescription().getChildGroupList();

        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);

        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        elementTypeDescription = AbstractDsElement.elementServices
                .createElementTypeDescription(newPropertyList, newReferenceList,
                        newChildGroupList, commandInfos, Discipline.FIRE,
                        ElementCategory.CHANNEL_PHYS,
                        "ChannelPhysInputExtinguishingBaseElem", false,
                        34);
    }

    /**
     * The int and object arrays get 11 slots each, so index 10 exists for hwAddress and
     * inputTypeExtinguishing.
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
     * Runs after the parent's defaults and resets only hwAddress. Object slot 10 is not set here,
     * so it stays as the parent's step left it: null in a freshly allocated array unless the
     * parent wrote it.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();

        // initialize hwAddress
        featureArray.intProperties[INT_hwAddress] = 0;
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0,
                superElements.length);

        return (arrayToReturn);
    }

    public int getHwAddress() {
        return (featureArray.intProperties[INT_hwAddress]);
    }

    /**
     * Returns null when nothing has stored a value in object slot 10.
     */
    public InputTypeExtinguishingEnum getInputTypeExtinguishing() {
        return ((InputTypeExtinguishingEnum)featureArray.objectProperties[OBJECT_inputTypeExtinguishing]);
    }

    /**
     * An unchanged value returns true with no side effects. A changed one is written, then
     * persisted through the description at property list position 28, and watchers are notified
     * only if that store succeeds. On a failed store it returns false with the new value already
     * in the array.
     */
    public final boolean setHwAddress(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_hwAddress]) {
                featureArray.intProperties[INT_hwAddress] = value;

                if (!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[28],
                        28)) {
                    return (false);
                }

                notifyElementWatches();
            }
        }

        return (true);
    }

    public interface Commands extends ChannelPhysWithoutProxyElem.Commands

    {
    }

    /**
     * Wraps Class.forName so callers need no checked-exception handling; a missing class surfaces
     * as a NoClassDefFoundError carrying the original message.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
