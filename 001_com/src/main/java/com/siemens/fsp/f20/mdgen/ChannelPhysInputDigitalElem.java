/*
 * Describes a digital physical input channel element: one shared, lazily built type description
 * plus typed feature arrays for each instance. The type description is derived from the
 * ChannelPhysInputElem description by merging in three property descriptions and one reference
 * description. The sizes passed to copyFeatureList let two of those properties and the reference
 * take existing positions instead of growing the lists. Each public constructor chains to the
 * protected one, which builds the description on first use; it then allocates the feature arrays,
 * fills in defaults through initDerivedPropertiesArrays, and loads values from a map or a decode
 * buffer. The isMonitored flag lives in boolean slot 4 and changes through a synchronized setter
 * that persists the value before notifying watchers.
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

import java.util.List;
import java.util.Map;

public class ChannelPhysInputDigitalElem extends ChannelPhysInputElem implements ChannelPhysMonitoredInterface {
    private static final int INT_PROPERTIES_COUNT = 13;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 5;

    /**
     * Slot of isMonitored in the boolean feature array. It is the last slot, since
     * BOOLEAN_PROPERTIES_COUNT is 5 here against 4 in the parent.
     */
    protected static final int BOOLEAN_isMonitored = 4;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 11;

    private static final int CHILD_GROUPS_COUNT = 2;

    private static final int REFERENCES_COUNT = 1;

    /**
     * Names of this type and of the types it derives from; getSuperElements hands out copies of
     * this array.
     */
    private static final String[] superElements = new String[] {
            "ChannelPhysInputDigitalElem", "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
            "ChannelPhysElem", "ChannelPhysInputElem",
            "ChannelPhysMonitoredInterface", "ChannelPhysWithProxyElem",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "EposElement", "FC20Element",
            "PhysicalElemInterface", "QbusInterface",
            "ReferencablePhysicalChannelInterface", "ReferenceableInterface"

    };

    /**
     * Shared by all instances. It stays null until createElementTypeDescription first runs, from a
     * constructor or from elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Builds the type description on the first construction, so it is in place for every instance.
     * The feature arrays are not allocated here; the public constructors do that next.
     */
    protected ChannelPhysInputDigitalElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Arrays are allocated and defaulted before setFields runs, so values taken from the map are
     * applied after the defaults from initDerivedPropertiesArrays.
     */
    public ChannelPhysInputDigitalElem(Map propertiesAndReferences)
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor, but the buffer is decoded after the defaults are in
     * place.
     */
    public ChannelPhysInputDigitalElem(DecodeData buffer)
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
        decode(buffer);
    }

    /**
     * Leaves every feature at the defaults set by initDerivedPropertiesArrays.
     */
    public ChannelPhysInputDigitalElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    private static void createElementTypeDescription() {
        // Positions in the parent's property list that entries of propertyList take over. The
        // merged size is father length + 3 − 2, so only one property is added overall.
        int[] overwrittenPropertyIndexList = new int[] { 0, 1, };

        // Same idea for references: father length + 1 − 1, so the reference list keeps the
        // parent's length.
        int[] overwrittenReferenceIndexList = new int[] { 0, };

        PropertyDescription[] propertyList = new PropertyDescription[3];

        ReferenceDescription[] referenceList = new ReferenceDescription[1];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // A RuntimeException while creating a property description is logged and rethrown with the
        // formatted message. The reference description below is created outside this guard.
        try {
            propertyList[0] = AbstractDsElement.elementServices
                    .createPropertyDescription("hwCategory",
                            ElementPropertyType.INT,
                            FeatureCategory.CONFIG, false,
                            true, 1, 1, false, 11,
                            31,
                            int.class,
                            AbstractDsElement.elementServices
                                    .getFeatureCodecInt(), null);

            propertyList[1] = AbstractDsElement.elementServices
                    .createPropertyDescription("hwType",
                            ElementPropertyType.INT,
                            FeatureCategory.CONFIG, false,
                            true, 1, 1, false, 12,
                            32,
                            int.class,
                            AbstractDsElement.elementServices
                                    .getFeatureCodecInt(), null);

            // The index argument is BOOLEAN_isMonitored, which ties this description to the slot
            // that the getter and setter use.
            propertyList[2] = AbstractDsElement.elementServices
                    .createPropertyDescription("isMonitored",
                            ElementPropertyType.BOOLEAN,
                            FeatureCategory.CONFIG, false,
                            true, 1, 1, false, BOOLEAN_isMonitored,
                            33, boolean.class,
                            AbstractDsElement.elementServices
                                    .getFeatureCodecBoolean(), null);
        }
        catch (RuntimeException e) {
            String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ChannelPhysInputDigitalElem" }, e);

            AbstractDsElement.log.logp(Level.ERROR,
                    "ChannelPhysInputDigitalElem", "static()", msg.toString());

            throw new RuntimeException(msg);
        }

        referenceList[0] = AbstractDsElement.elementServices
                .createReferenceDescription("logicalChannel",
                        FeatureCategory.CONFIG,
                        "ReferencableLogicalChannelInterface", true, true,
                        false, "PanelElem", "physicalChannel", false, true, 0,
                        0, true, 0,
                        35,
                        AbstractDsElement.elementServices
                                .getFeatureCodecReference());

        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

        PropertyDescription[] fatherProperties = ChannelPhysInputElem
                .elementTypeDescription().getPropertyList();

        List newPropertys = AbstractDsElement.copyFeatureList(
                fatherProperties, propertyList, overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length);

        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys
                .toArray(new PropertyDescription[fatherProperties.length
                        + propertyList.length
                        - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = ChannelPhysInputElem
                .elementTypeDescription().getReferenceList();

        List newReferences = AbstractDsElement.copyFeatureList(fatherReferences,
                referenceList, overwrittenReferenceIndexList,
                fatherReferences.length + referenceList.length
                        - overwrittenReferenceIndexList.length);

        ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences
                .toArray(new ReferenceDescription[fatherReferences.length
                        + referenceList.length
                        - overwrittenReferenceIndexList.length]);

        ChildGroupDescription[] fatherChildGroups = ChannelPhysInputElem
                .elementTypeDescription().getChildGroupList();

        // There are no child groups of its own, so the result is the parent's child groups in a
        // new array of the same length.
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
                        "ChannelPhysInputDigitalElem", false, 40);
    }

    /**
     * Allocates every feature array at this type's sizes, replacing whatever featureArray held,
     * then applies the defaults.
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
     * Parent defaults run first, so for any slot that both methods touch, the values set here win.
     * The hwCategory and hwType defaults go into int slots 11 and 12, the same numbers passed as
     * the index argument of those descriptions.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();

        featureArray.booleanProperties[BOOLEAN_isMonitored] = true;

        // initialize hwCategory
        featureArray.intProperties[11] = 25;
        // initialize hwType
        featureArray.intProperties[12] = 400;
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

    /**
     * Returns a fresh copy, so callers cannot change the shared array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0,
                superElements.length);

        return (arrayToReturn);
    }

    public boolean getIsMonitored() {
        return (featureArray.booleanProperties[BOOLEAN_isMonitored]);
    }

    /**
     * Synchronized on this element, so the write, the persist and the notify cannot interleave
     * with another setter call. An equal value returns true without persisting or notifying. If
     * storePersistentValue fails, it returns false with the new value already in the array and no
     * watchers notified.
     */
    public final boolean setIsMonitored(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_isMonitored]) {
                featureArray.booleanProperties[BOOLEAN_isMonitored] = value;

                if (!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[31],
                        31)) {
                    return (false);
                }

                notifyElementWatches();
            }
        }

        return (true);
    }

    /**
     * Combines the command sets of the parent element and of the monitored-channel interface.
     */
    public interface Commands extends ChannelPhysInputElem.Commands, 
            ChannelPhysMonitoredInterface.Commands {
    }
}
