/*
 * Describes a fire-discipline sensor-input element type that keeps every property and child group
 * of ChannelLogInputAlarmElem and changes only the physicalChannel reference and the command set.
 * As in its sibling types, a static type description is built once by joining the parent's lists
 * with this class's own, which here are empty except for one replacement reference. Public
 * constructors run the protected one first so that the description exists, then allocate the
 * feature arrays with defaults, and then fill them from a map or a decode buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class ChannelLogInputAlarmMassnotificationElem extends ChannelLogInputAlarmElem
{

    private static final int INT_PROPERTIES_COUNT = 11;

    private static final int LONG_PROPERTIES_COUNT = 6;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 12;

    private static final int CHILD_GROUPS_COUNT = 21;

    private static final int REFERENCES_COUNT = 1;

    /**
     * The type's own name comes first, followed by its supertype and interface names;
     * getSuperElements copies this array on every call.
     */
    private static final String[] superElements = {"ChannelLogInputAlarmMassnotificationElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem",
            "ChannelLogInputAlarmElem", "ChannelLogInputElem", "ChannelLogInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface"};

    /**
     * Shared by all instances and built lazily by the protected constructor or by the static
     * accessor.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Allocates no feature arrays; every public constructor calls initArrays after this.
     */
    protected ChannelLogInputAlarmMassnotificationElem(DsElementInitializerObject dsElementInitializerObject)
    {

        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

    }

    /**
     * The arrays must exist before setFields writes into them.
     */
    public ChannelLogInputAlarmMassnotificationElem(Map propertiesAndReferences) throws QuickletException
    {

        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Allocating the arrays before decoding gives decode somewhere to store the values.
     */
    public ChannelLogInputAlarmMassnotificationElem(DecodeData buffer) throws QuickletException
    {

        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public ChannelLogInputAlarmMassnotificationElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * The own property and child-group arrays are empty, so the merged lists copy the parent's
     * unchanged. Only the reference list differs, because the parent reference at index 0 is
     * replaced.
     */
    static private void createElementTypeDescription()
    {

        /* Indexes of the parent references that are overwritten by this class */
        int[] overwrittenReferenceIndexList =
        {0};
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // Takes the place of the parent reference at index 0 in the merged reference list.
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("physicalChannel", FeatureCategory.CONFIG, "ReferencablePhysicalChannelInterface", true, true, false, "PanelElem", "logicalChannel", true, false, 0, 1, true, 0, 33,
                AbstractDsElement.elementServices.getFeatureCodecReference());

        // This type's command set, which includes the stationary replace-and-test commands and the
        // channel detector-test end.
        CommandInfo[] commandInfos =
        {CommandPoolImpl.rqDetectorTestEndChannel, CommandPoolImpl.rqGetOffTime, CommandPoolImpl.rqOff, CommandPoolImpl.rqOffLimitedDuration, CommandPoolImpl.rqOn, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqReplaceAndTestDeviceOffStationary,
                CommandPoolImpl.rqReplaceAndTestDeviceOnStationary, CommandPoolImpl.rqSetCustomerText};

        // DERIVED PROPERTIES
        PropertyDescription[] fatherProperties = ChannelLogInputAlarmElem.elementTypeDescription().getPropertyList();
        // With zero own properties, the merged list has the same length and entries as the
        // parent's.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length); // the properties of the father class
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // DERIVED REFERENCES
        ReferenceDescription[] fatherReferences = ChannelLogInputAlarmElem.elementTypeDescription().getReferenceList();

        // The size is parent count + 1 − 1, so the reference list keeps the parent's length, with
        // the new description at the overwritten position.
        List newReferences =
                AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

        // DERIVED CHILD GROUPS
        ChildGroupDescription[] fatherChildGroups = ChannelLogInputAlarmElem.elementTypeDescription().getChildGroupList();
        // Both copies together give a list equal in content to the parent's, since this class adds
        // no groups.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length); // the child groups of the father class
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // DERIVED ELEMENT TYPE DESCRIPTION
        elementTypeDescription =
                AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.SENSOR_INPUT, "ChannelLogInputAlarmMassnotificationElem", false, 58);

    }

    /**
     * Allocates arrays sized for this type and then sets defaults through the inherited
     * initDerivedPropertiesArrays, which this class does not override.
     */
    private void initArrays()
    {

        // initialize field arrays: primitive, objects, child group, reference
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // set properties default values
        initDerivedPropertiesArrays();

    }

    /**
     * Returns the shared description, which the protected constructor has already built.
     */
    public ElementTypeDescription getElementTypeDescription()
    {

        return elementTypeDescription;
    }

    /**
     * Builds the description on first call, so it can be used before any instance exists.
     */
    public static ElementTypeDescription elementTypeDescription()
    {

        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements()
    {

        String[] arrayToReturn = new String[superElements.length];
        // The copy keeps callers from changing the shared static array.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    /**
     * Adds to the parent's command constants the three commands in commandInfos that are not named
     * in the parent interface here.
     */
    public static interface Commands extends ChannelLogInputAlarmElem.Commands
    {

        Command RQDETECTORTESTENDCHANNEL = Command.RQDETECTORTESTENDCHANNEL;
        Command RQREPLACEANDTESTDEVICEOFFSTATIONARY = Command.RQREPLACEANDTESTDEVICEOFFSTATIONARY;
        Command RQREPLACEANDTESTDEVICEONSTATIONARY = Command.RQREPLACEANDTESTDEVICEONSTATIONARY;

    }
}
