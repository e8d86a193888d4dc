/*
 * Describes a fire-discipline sensor-input element type that extends ChannelLogInputAlarmElem with
 * two process properties (last activation type and last test timestamp) and two child groups, and
 * replaces the inherited physicalChannel reference. The type description is built once, lazily, by
 * joining the parent's property, reference and child-group lists with this class's own, and it is
 * shared by every instance through a static field. Each public constructor first runs the
 * protected one, which makes sure the description exists, then sizes the feature arrays and sets
 * defaults, and only then fills fields from a map or a decode buffer. Setters change a value under
 * the instance lock, persist it, and notify element watches only if the store succeeds.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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

public class ChannelLogInputAlarmLimitSwitchElem extends ChannelLogInputAlarmElem implements TestReportInterface
{

    private static final int INT_PROPERTIES_COUNT = 11;

    private static final int LONG_PROPERTIES_COUNT = 7;
    /**
     * Slot 6 is the last of the 7 long slots allocated in initArrays, so this class's timestamp
     * sits after every lower slot.
     */
    protected static final int LONG_lastTestTimeStampUtc = 6;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    /**
     * Slot 12 is the last of the 13 object slots; the enum value for the last activation type is
     * stored here.
     */
    protected static final int OBJECT_lastActivationType = 12;

    private static final int CHILD_GROUPS_COUNT = 23;
    /**
     * Indices 21 and 22 are the last two of the 23 child-group slots, and the getters and
     * add/remove methods address the groups through them.
     */
    protected static final int childGroup_incidentInfoServiceRequestMaxCompensationLevelDrift = 21;
    protected static final int childGroup_incidentServiceRequestDrift = 22;

    private static final int REFERENCES_COUNT = 1;

    /**
     * The type's own name comes first, followed by its supertype and interface names;
     * getSuperElements hands out copies so this shared array stays unchanged.
     */
    private static final String[] superElements = {"ChannelLogInputAlarmLimitSwitchElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInputAlarmElem", "ChannelLogInputElem", "ChannelLogInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface", "TestReportInterface"};

    /**
     * Static and shared by all instances; it stays null until the first construction or the first
     * call to elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Runs the parent setup and ensures the shared description exists, but allocates no feature
     * arrays, so each public constructor must call initArrays afterwards.
     */
    protected ChannelLogInputAlarmLimitSwitchElem(DsElementInitializerObject dsElementInitializerObject)
    {

        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

    }

    /**
     * initArrays must run before setFields, because setFields writes into the arrays that
     * initArrays allocates.
     */
    public ChannelLogInputAlarmLimitSwitchElem(Map propertiesAndReferences) throws QuickletException
    {

        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * The arrays must be allocated before decode fills them from the buffer.
     */
    public ChannelLogInputAlarmLimitSwitchElem(DecodeData buffer) throws QuickletException
    {

        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public ChannelLogInputAlarmLimitSwitchElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds this type's description once, placing the parent's features first and this class's
     * after them. The setters read getPropertyList()[32] and [33], which are these two properties
     * only when the parent list holds exactly 32 entries.
     */
    static private void createElementTypeDescription()
    {
        /* Indexes of the parent references that are overwritten by this class */
        int[] overwrittenReferenceIndexList =
        {0};
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

        try
        {

            // The enum class is loaded on first use and cached in activationTypeEnumClass through
            // the assignment inside the argument; the value is stored in object slot 12 with
            // UNDEFINED as its default.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("lastActivationType", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, OBJECT_lastActivationType, 32,
                    activationTypeEnumClass = (activationTypeEnumClass == null ? loadClass("com.siemens.fsp.f20.mdgen.ActivationTypeEnum") : activationTypeEnumClass),
                    AbstractDsElement.elementServices.getFeatureCodecEnum(), ActivationTypeEnum.UNDEFINED);

            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("lastTestTimeStampUtc", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, true, true, 1, 1, false, LONG_lastTestTimeStampUtc, 33,
                    long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
        }
        catch (RuntimeException e)
        {
            // If creating either property description throws a RuntimeException, the error is
            // logged and rethrown. The description then stays null, so the next construction or
            // static lookup tries again.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelLogInputAlarmLimitSwitchElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelLogInputAlarmLimitSwitchElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // This description replaces the parent reference at index 0, as
        // overwrittenReferenceIndexList states, rather than being added beside it.
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("physicalChannel", FeatureCategory.CONFIG, "ReferencablePhysicalChannelInterface", true, true, false, "PanelElem", "logicalChannel", true, false, 0, 1, true, 0, 35,
                AbstractDsElement.elementServices.getFeatureCodecReference());

        // dsElementClass is loaded on first use and cached, so the second child group below reuses
        // it.
        childGroupList[0] =
                AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoServiceRequestMaxCompensationLevelDrift", FeatureCategory.CONFIG, "IncidentInfoServiceRequestMaxCompensationLevelDriftElem", true, 1, 1, false,
                        childGroup_incidentInfoServiceRequestMaxCompensationLevelDrift, 57, dsElementClass =
                        (dsElementClass == null ? loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[1] =
                AbstractDsElement.elementServices.createChildGroupDescription("incidentServiceRequestDrift", FeatureCategory.CONFIG, "IncidentInfoServiceRequestDriftElem", true, 1, 1, false, childGroup_incidentServiceRequestDrift, 58,
                        dsElementClass = (dsElementClass == null ? loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // The commands this element type accepts, handed to the type description.
        CommandInfo[] commandInfos =
        {CommandPoolImpl.rqGetOffTime, CommandPoolImpl.rqOff, CommandPoolImpl.rqOffLimitedDuration, CommandPoolImpl.rqOn, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqReplaceAndTestDeviceOffNonStationary, CommandPoolImpl.rqReplaceAndTestDeviceOnNonStationary,
                CommandPoolImpl.rqSetCustomerText};

        // DERIVED PROPERTIES
        PropertyDescription[] fatherProperties = ChannelLogInputAlarmElem.elementTypeDescription().getPropertyList();
        // Own properties follow the parent's, so they land at fatherProperties.length and
        // fatherProperties.length + 1.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length); // the properties of the father class
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // DERIVED REFERENCES
        ReferenceDescription[] fatherReferences = ChannelLogInputAlarmElem.elementTypeDescription().getReferenceList();

        // The final size is parent count plus own count minus overwritten count. For example, 3
        // parent references + 1 own − 1 overwritten gives 3, with the replacement taking the
        // overwritten position.
        List newReferences =
                AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        // The array passed in is already sized to the expected count, so toArray fills it and
        // returns it.
        ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

        // DERIVED CHILD GROUPS
        ChildGroupDescription[] fatherChildGroups = ChannelLogInputAlarmElem.elementTypeDescription().getChildGroupList();
        // The two new groups are appended after the parent's, which lines up with indices 21 and
        // 22 only when the parent has 21 groups.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length); // the child groups of the father class
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // DERIVED ELEMENT TYPE DESCRIPTION
        elementTypeDescription =
                AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.SENSOR_INPUT, "ChannelLogInputAlarmLimitSwitchElem", false, 62);

    }

    /**
     * Replaces the feature arrays with ones sized for this class, then fills default values. Every
     * public constructor calls it before setting or decoding any fields.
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
     * The parent defaults are set first, so only this class's two slots are set here.
     */
    protected void initDerivedPropertiesArrays()
    {

        super.initDerivedPropertiesArrays();

        featureArray.objectProperties[OBJECT_lastActivationType] = ActivationTypeEnum.UNDEFINED;

        // setting default values
        featureArray.longProperties[LONG_lastTestTimeStampUtc] = 0L;

    }

    /**
     * Returns the static description, which the protected constructor has already built.
     */
    public ElementTypeDescription getElementTypeDescription()
    {

        return elementTypeDescription;
    }

    /**
     * Builds the description on first call. The add and remove methods use it to find their
     * child-group descriptions, even before any instance exists.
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

        // A copy is returned so that callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    public ActivationTypeEnum getLastActivationType()
    {

        return ((ActivationTypeEnum) featureArray.objectProperties[OBJECT_lastActivationType]);
    }

    public long getLastTestTimeStampUtc()
    {

        return featureArray.longProperties[LONG_lastTestTimeStampUtc];
    }

    /**
     * Sets the type of the last activation to the given value.
     *
     * @param value
     *          new value for this feature
     * @return true if the operation has been successful, otherwise false. The operation fails if the value was not persisted.
     */
    public final boolean setLastActivationType(ActivationTypeEnum value)
    {

        // Locking on the instance makes the compare, write, persist and notify steps one unit with
        // respect to other code that locks this element.
        synchronized (this)
        {

            // value must not be null, because equals is called on it. An equal value returns true
            // with no store and no notification.
            if (!value.equals(featureArray.objectProperties[OBJECT_lastActivationType]))
            {
                featureArray.objectProperties[OBJECT_lastActivationType] = value;

                // The new value is already in the array when storePersistentValue runs. If the
                // store fails, false is returned, the value stays in the array, and watches are
                // not notified.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32))
                {

                    return false;
                }
                else
                {

                    notifyElementWatches();
                }
            }

            return true;
        }
    }

    /**
     * Sets the date and time when a physical test was executed to the given value.
     *
     * @param value
     *          new value for this feature
     * @return true if the operation has been successful, otherwise false. The operation fails if the value was not persisted.
     */
    public final boolean setLastTestTimeStampUtc(long value)
    {

        synchronized (this)
        {

            // An unchanged timestamp returns true with no store and no notification; a changed one
            // follows the same store-then-notify path as setLastActivationType.
            if (value != featureArray.longProperties[LONG_lastTestTimeStampUtc])
            {
                featureArray.longProperties[LONG_lastTestTimeStampUtc] = value;

                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33))
                {

                    return false;
                }
                else
                {

                    notifyElementWatches();
                }
            }
            return true;
        }
    }

    /**
     * Gets the maximum compensation level drift incident request.
     *
     * @return the requested request
     */
    public IncidentInfoServiceRequestMaxCompensationLevelDriftElem getIncidentInfoServiceRequestMaxCompensationLevelDrift()
    {

        // Reads the single child held in group slot 21 and casts it to the expected element type.
        return (IncidentInfoServiceRequestMaxCompensationLevelDriftElem) featureArray.childGroupList.getSingle(childGroup_incidentInfoServiceRequestMaxCompensationLevelDrift);
    }

    /**
     * Gets the drift incident service request.
     *
     * @return the requested request
     */
    public IncidentInfoServiceRequestDriftElem getIncidentServiceRequestDrift()
    {

        return (IncidentInfoServiceRequestDriftElem) featureArray.childGroupList.getSingle(childGroup_incidentServiceRequestDrift);
    }

    /**
     * Adds an Incident info service request for Maximum compensation level drift reached.
     *
     * @param child
     *          the child that should be added
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentInfoServiceRequestMaxCompensationLevelDrift(IncidentInfoServiceRequestMaxCompensationLevelDriftElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        // Looks up the group description through the static accessor, so the add works even if the
        // description has not been built yet. The int result comes straight from addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoServiceRequestMaxCompensationLevelDrift));
    }

    /**
     * Removes an Incident info service request for Maximum compensation level drift reached.
     *
     * @param child
     *          the child that should be removed
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentInfoServiceRequestMaxCompensationLevelDrift(IncidentInfoServiceRequestMaxCompensationLevelDriftElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException
    {

        // Mirrors the add method, using the same group description so that both act on slot 21.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoServiceRequestMaxCompensationLevelDrift));

    }

    /**
     * Adds an Incident service request drift.
     *
     * @param child
     *          the child that should be added
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentServiceRequestDrift(IncidentInfoServiceRequestDriftElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        // Adds to the group at slot 22, which holds IncidentInfoServiceRequestDriftElem children.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentServiceRequestDrift));
    }

    /**
     * Removes an Incident service request drift.
     *
     * @param child
     *          the child that should be removed
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentServiceRequestDrift(IncidentInfoServiceRequestDriftElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentServiceRequestDrift));
    }

    /**
     * Holds the loaded enum class once createElementTypeDescription has run, so later builds skip
     * the lookup.
     */
    static Class activationTypeEnumClass;

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the method can be
     * called inside the description-building expressions without a try block.
     */
    static Class loadClass(String className)
    {

        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Holds the loaded DsElement class, shared by both child-group descriptions.
     */
    static Class dsElementClass;

    /**
     * Joins the parent's command constants with those of TestReportInterface, and adds the two
     * non-stationary replace-and-test commands listed in commandInfos.
     */
    public interface Commands extends ChannelLogInputAlarmElem.Commands, TestReportInterface.Commands
    {

        Command RQREPLACEANDTESTDEVICEOFFNONSTATIONARY = Command.RQREPLACEANDTESTDEVICEOFFNONSTATIONARY;
        Command RQREPLACEANDTESTDEVICEONNONSTATIONARY = Command.RQREPLACEANDTESTDEVICEONNONSTATIONARY;
    }
}
