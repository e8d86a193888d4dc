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

/**
 * This class implements a SupervisoryElem.
 */
public class ZoneSupervisoryElem extends ZoneFireElem implements ExcludeFunctionInterface, DACTReportIncludeSupervisoryInterface {

    // datendefinition
    private final static int INT_PROPERTIES_COUNT = 10;
    /**
     * These counts size the per-instance storage in initArrays and must cover every slot that the
     * merged type description addresses.
     */
    private final static int LONG_PROPERTIES_COUNT = 8;
    private final static int BOOLEAN_PROPERTIES_COUNT = 9;
    private final static int BYTE_PROPERTIES_COUNT = 1;
    private final static int OBJECT_PROPERTIES_COUNT = 21;
    /**
     * The child group storage must reach past the highest group id used here, which is 17, so the
     * count has to be at least 18.
     */
    private final static int CHILD_GROUPS_COUNT = 18;
    // internal reference list definition
    // child groups
    protected final static int childGroup_incidentAlarm = 14;
    /**
     * These ids are positions in the merged child group list and must match the ids passed to
     * createChildGroupDescription.
     */
    protected final static int childGroup_incidentInstallationTest = 15;
    protected final static int childGroup_incidentOffAlarmEvaluation = 16;
    protected final static int childGroup_incidentReplaceAndTestDeviceNonStationary = 17;
    //
    private final static String[] superElements = {
        "ZoneSupervisoryElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface", "DACTReportIncludeSupervisoryInterface", "EposElement",
        "ExcludeFunctionInterface", "FC20Element", "ReferenceableInterface", "ZoneElem", "ZoneFireElem", "ZoneInterface"
    };
    // lazily created type description of this element type
    private static ElementTypeDescription elementTypeDescription = null;
    // class variables

    static Class<?> dsElementClass;

    /**
     * Returns a one default initialized object of this class with dsElementInitializerObject as the associates DsHandler. This
     * constructor has a protected scope.
     *
     * @param dsElementInitializerObject holder of the associated DS.
     */
    protected ZoneSupervisoryElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // create the type description if it does not exist yet
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Returns a new ZoneSupervisoryElem with the given property and reference values.
     * 
     * @param propertiesAndReferences map containing the properties to set for this element
     * @throws QuickletException if setting the given properties/references fail
     */
    public ZoneSupervisoryElem(final Map propertiesAndReferences) throws QuickletException {
        // initArrays must run before setFields, because setting fields writes into the arrays it
        // allocates.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Returns a new ZoneSupervisoryElem decoded from the given buffer.
     * 
     * @param buffer the encoded element
     * @throws QuickletException if the given properties/references are invalid
     */
    public ZoneSupervisoryElem(final DecodeData buffer) throws QuickletException {
        // The arrays must exist before decode fills them from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * This constructor only creates an object of this type with default values.
     */
    public ZoneSupervisoryElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the description of the element type.
     */
    private static void createElementTypeDescription() {
        // contains indices of features which are overwritten in super type by any one features
        // <br>here must be sorted ascending
        int[] overwrittenPropertyIndexList = {0, 1};
        // The parent's child groups 0 to 4 are replaced by the five channel groups below, so only
        // the four incident groups make the merged list longer: parent length + 9 - 5 = parent
        // length + 4.
        int[] overwrittenChildGroupIndexList = {0, 1, 2, 3, 4};
        // list of features for this type
        PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;
        // dont forget to initialize these Features

        // ** ---> BEGIN ELEMENT TYPE DESCRIPTION SOURCE CODE
        //Create whole list for the complete type
        propertyList = new PropertyDescription[2]; // number of properties
        // This type adds no references, so the merged reference list is exactly the parent's list.
        referenceList = new ReferenceDescription[0]; // number of references
        // Entries 0 to 4 must line up one to one with overwrittenChildGroupIndexList; entries 5 to
        // 8 are new groups whose ids must equal the childGroup_ constants.
        childGroupList = new ChildGroupDescription[9]; // number of childgroups
        // intialize properties
        try {
            // static properties
            propertyList[0] =
                    AbstractDsElement.elementServices.createPropertyDescription("criteriaAlarm",
                            ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 2, 2, true, 13, 48, int.class,
                            AbstractDsElement.elementServices.getFeatureCodecInt(), new int[] {0, 1});

            propertyList[1] =
                    AbstractDsElement.elementServices.createPropertyDescription("criteriaPrealarm",
                            ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 2, 2, true, 17, 49, int.class,
                            AbstractDsElement.elementServices.getFeatureCodecInt(), new int[] {0, 0});

        }
        catch (final RuntimeException e) {
            // A failure here would leave the type without a description, so it is logged and
            // rethrown unchecked instead of being swallowed.
            final String msg =
                    AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[] {"ZoneSupervisoryElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "ZoneSupervisoryElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // intialize child groups
        childGroupList[0] =
                AbstractDsElement.elementServices.createChildGroupDescription("channelsAutomatic", FeatureCategory.CONFIG,
                        "ChannelLogSensorDaAutomaticElem", true, 0, 1024, true, 2, 64, (dsElementClass == null)
                                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[1] =
                AbstractDsElement.elementServices.createChildGroupDescription("channelsCollective", FeatureCategory.CONFIG,
                        "ChannelLogSensorDaCollectiveBaseElem", true, 0, 1024, true, 3, 65, (dsElementClass == null)
                                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[2] =
                AbstractDsElement.elementServices.createChildGroupDescription("channelsDigital", FeatureCategory.CONFIG,
                        "ChannelLogInputAlarmElem", true, 0, 1024, true, 4, 66, (dsElementClass == null)
                                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[3] =
                AbstractDsElement.elementServices.createChildGroupDescription("channelsGas", FeatureCategory.CONFIG,
                        "ChannelLogSensorDaGasElem", true, 0, 1024, true, 5, 67, (dsElementClass == null)
                                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[4] =
                AbstractDsElement.elementServices.createChildGroupDescription("channelsManual", FeatureCategory.CONFIG,
                        "ChannelLogSensorDaManualElem", true, 0, 0, true, 6, 68, (dsElementClass == null)
                                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Id 14 here must equal childGroup_incidentAlarm, because the getters and add/remove
        // methods look the group up by that constant.
        childGroupList[5] =
                AbstractDsElement.elementServices.createChildGroupDescription("incidentAlarm", FeatureCategory.CONFIG,
                        "IncidentSupervisoryElem", true, 1, 1, false, 14, 69, (dsElementClass == null)
                                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Id 15 must equal childGroup_incidentInstallationTest.
        childGroupList[6] =
                AbstractDsElement.elementServices.createChildGroupDescription("incidentInstallationTest",
                        FeatureCategory.CONFIG, "IncidentTestModeInstallElem", true, 1, 1, false, 15, 70,
                        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Id 16 must equal childGroup_incidentOffAlarmEvaluation.
        childGroupList[7] =
                AbstractDsElement.elementServices.createChildGroupDescription("incidentOffAlarmEvaluation",
                        FeatureCategory.CONFIG, "IncidentIsolAlarmEvaluationElem", true, 1, 1, false, 16, 71,
                        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Id 17 must equal childGroup_incidentReplaceAndTestDeviceNonStationary.
        childGroupList[8] =
                AbstractDsElement.elementServices.createChildGroupDescription("incidentReplaceAndTestDeviceNonStationary",
                        FeatureCategory.CONFIG, "IncidentReplaceAndTestDeviceNonStationarySummaryElem", true, 1, 1,
                        false, 17, 72, (dsElementClass == null)
                                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // instantiate commands for this element type
        CommandInfo[] commandInfos =
                {CommandPoolImpl.rqActivate, CommandPoolImpl.rqDetectorTestBegin, CommandPoolImpl.rqDetectorTestEnd,
                        CommandPoolImpl.rqGetActiveChannels, CommandPoolImpl.rqGetOffTime,
                        CommandPoolImpl.rqInstallationTestBegin, CommandPoolImpl.rqInstallationTestEnd,
                        CommandPoolImpl.rqOff, CommandPoolImpl.rqOffAlarmEvaluation,
                        CommandPoolImpl.rqOffLimitedDuration, CommandPoolImpl.rqOn,
                        CommandPoolImpl.rqReplaceAndTestDeviceOffNonStationary,
                        CommandPoolImpl.rqReplaceAndTestDeviceOnNonStationary, CommandPoolImpl.rqSetCustomerText,
                        CommandPoolImpl.rqWalkTestBegin, CommandPoolImpl.rqWalkTestEnd};

        // ** <--- END ELEMENT TYPE DESCRIPTION SOURCE CODE
        // create internal element description
        final PropertyDescription[] fatherProperties = ZoneFireElem.elementTypeDescription().getPropertyList();
        // add all features of properties
        List newPropertys =
                AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The array is sized to the same count given to copyFeatureList, so toArray fills it in
        // place instead of allocating a second array.
        final PropertyDescription[] newPropertyList =
                (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
                        + propertyList.length - overwrittenPropertyIndexList.length]);

        // add all features of references
        final ReferenceDescription[] fatherReferences = ZoneFireElem.elementTypeDescription().getReferenceList();
        // The parent's references come first so inherited reference indices stay valid in this
        // type.
        final ReferenceDescription[] newReferenceList =
                new ReferenceDescription[fatherReferences.length + referenceList.length];
        // copy super elements references list into new one
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // add this elements references
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // add all features of child groups
        final ChildGroupDescription[] fatherChildGroups = ZoneFireElem.elementTypeDescription().getChildGroupList();
        // add all features of super and this elements
        List newChildGroups =
                AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList,
                        overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length
                                - overwrittenChildGroupIndexList.length);
        // Sized as parent length + 9 - 5 to match the merged list built just above.
        final ChildGroupDescription[] newChildGroupList =
                (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length
                        + childGroupList.length - overwrittenChildGroupIndexList.length]);
        // create description object
        // <--- END INTERNAL ELEMENT TYPE DESCRIPTION SOURCE CODE

        elementTypeDescription =
                AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                        newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.ZONE, "ZoneSupervisoryElem", false,
                        74);
    }

    /**
     * Initializes the arrays with elements containing their default values.
     */
    private void initArrays() {
        // Every array starts at Java defaults, meaning zero, false or null, until values are set
        // or decoded.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // This runs after the own arrays are created, so the derived arrays are set up on top of
        // them.
        initDerivedPropertiesArrays();
    }

    /**
     * Returns element type description of element.
     * 
     * @return <code>ElementTypeDescription</code> of element
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns element type description of implemented elements within this java-file.
     * 
     * @return <code>ElementTypeDescription</code> of element
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static callers may arrive before any instance exists, so the description is built on
        // demand here as well.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * Returns the array containing the names of all super elements.
     * 
     * @return the super element array (read-only)
     */
    public String[] getSuperElements() {
        // A copy is returned so callers cannot change the shared static array.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Gets contents of CHILD GROUP "Incident Alarm".
     * 
     * @return <code>IncidentSupervisoryElem</code>
     */
    public IncidentSupervisoryElem getIncidentAlarm() {
        // The cast holds only while group 14 contains an IncidentSupervisoryElem;
        // addToIncidentAlarm accepts only that type.
        return (IncidentSupervisoryElem) featureArray.childGroupList.getSingle(childGroup_incidentAlarm);
    }

    /**
     * Gets contents of CHILD GROUP "Incident Installation Test".
     * 
     * @return <code>IncidentTestModeInstallElem</code>
     */
    public IncidentTestModeInstallElem getIncidentInstallationTest() {
        return (IncidentTestModeInstallElem) featureArray.childGroupList.getSingle(childGroup_incidentInstallationTest);
    }

    /**
     * Gets contents of CHILD GROUP "Incident Off Alarm Evaluation".
     * 
     * @return <code>IncidentIsolAlarmEvaluationElem</code>
     */
    public IncidentIsolAlarmEvaluationElem getIncidentOffAlarmEvaluation() {
        return (IncidentIsolAlarmEvaluationElem) featureArray.childGroupList.getSingle(childGroup_incidentOffAlarmEvaluation);
    }

    /**
     * Gets contents of CHILD GROUP "incidentReplaceAndTestDeviceNonStationary".
     * 
     * @return <code>IncidentReplaceAndTestDeviceNonStationarySummaryElem</code>
     */
    public IncidentReplaceAndTestDeviceNonStationarySummaryElem getIncidentReplaceAndTestDeviceNonStationary() {
        return (IncidentReplaceAndTestDeviceNonStationarySummaryElem) featureArray.childGroupList
                .getSingle(childGroup_incidentReplaceAndTestDeviceNonStationary);
    }

    /**
     * Adds the given element to the group &quot;incidentAlarm&quot; (CG 14).
     * 
     * @param child the elements to be added
     * @return number of added elements
     * @throws ClassCastException if the given element is not a child of the setting group
     * @throws IllegalArgumentException if the given element has an invalid type or could not be found
     * @throws NotInConfigurationModeException if called in runtime state
     */
    public int addToIncidentAlarm(final IncidentSupervisoryElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // The description is fetched through the static accessor, so it is built first if it does
        // not exist yet.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
    }

    /**
     * Removes the given element from the group &quot;incidentAlarm&quot; (CG 14).
     * 
     * @param child the element to be removed
     * @return number of removed elements
     * @throws ClassCastException if the given element is not a child of the setting group
     * @throws IllegalArgumentException if the given element has an invalid type or could not be found
     * @throws NotInConfigurationModeException if called in runtime state
     */
    public int removeFromIncidentAlarm(final IncidentSupervisoryElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
    }

    /**
     * Adds the given element to the group &quot;incidentInstallationTest&quot; (CG 15).
     * 
     * @param child the elements to be added
     * @return number of added elements
     * @throws ClassCastException if the given element is not a child of the setting group
     * @throws IllegalArgumentException if the given element has an invalid type or could not be found
     * @throws NotInConfigurationModeException if called in runtime state
     */
    public int addToIncidentInstallationTest(final IncidentTestModeInstallElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInstallationTest));
    }

    /**
     * Removes the given element from the group &quot;incidentInstallationTest&quot; (CG 15).
     * 
     * @param child the element to be removed
     * @return number of removed elements
     * @throws ClassCastException if the given element is not a child of the setting group
     * @throws IllegalArgumentException if the given element has an invalid type or could not be found
     * @throws NotInConfigurationModeException if called in runtime state
     */
    public int removeFromIncidentInstallationTest(final IncidentTestModeInstallElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInstallationTest));
    }

    /**
     * Adds the given element to the group &quot;incidentOffAlarmEvaluation&quot; (CG 16).
     * 
     * @param child the elements to be added
     * @return number of added elements
     * @throws ClassCastException if the given element is not a child of the setting group
     * @throws IllegalArgumentException if the given element has an invalid type or could not be found
     * @throws NotInConfigurationModeException if called in runtime state
     */
    public int addToIncidentOffAlarmEvaluation(final IncidentIsolAlarmEvaluationElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffAlarmEvaluation));
    }

    /**
     * Removes the given element from the group &quot;incidentOffAlarmEvaluation&quot; (CG 16).
     * 
     * @param child the element to be removed
     * @return number of removed elements
     * @throws ClassCastException if the given element is not a child of the setting group
     * @throws IllegalArgumentException if the given element has an invalid type or could not be found
     * @throws NotInConfigurationModeException if called in runtime state
     */
    public int removeFromIncidentOffAlarmEvaluation(final IncidentIsolAlarmEvaluationElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffAlarmEvaluation));
    }

    /**
     * Adds the given element to the group &quot;incidentReplaceAndTestDeviceNonStationary&quot; (CG 17).
     * 
     * @param child the elements to be added
     * @return number of added elements
     * @throws ClassCastException if the given element is not a child of the setting group
     * @throws IllegalArgumentException if the given element has an invalid type or could not be found
     * @throws NotInConfigurationModeException if called in runtime state
     */
    public int addToIncidentReplaceAndTestDeviceNonStationary(final IncidentReplaceAndTestDeviceNonStationarySummaryElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceNonStationary));
    }

    /**
     * Removes the given element from the group &quot;incidentReplaceAndTestDeviceNonStationary&quot; (CG 17).
     * 
     * @param child the element to be removed
     * @return number of removed elements
     * @throws ClassCastException if the given element is not a child of the setting group
     * @throws IllegalArgumentException if the given element has an invalid type or could not be found
     * @throws NotInConfigurationModeException if called in runtime state
     */
    public int removeFromIncidentReplaceAndTestDeviceNonStationary(final IncidentReplaceAndTestDeviceNonStationarySummaryElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceNonStationary));
    }

    // -----------------HELPER-METHODS---------------------
    // Class.forName() raises a ClassNotFoundException while this helper raises a NoClassDefFoundError.
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The constants for the command names of this object
     */
    public interface Commands extends DACTReportIncludeSupervisoryInterface.Commands, ExcludeFunctionInterface.Commands,
            ZoneFireElem.Commands {
        /**
         * These constants add the installation test, off alarm evaluation and replace-and-test
         * commands on top of the inherited command names; they repeat entries from commandInfos.
         */
        public final static Command RQINSTALLATIONTESTBEGIN = Command.RQINSTALLATIONTESTBEGIN;
        public final static Command RQINSTALLATIONTESTEND = Command.RQINSTALLATIONTESTEND;
        public final static Command RQOFFALARMEVALUATION = Command.RQOFFALARMEVALUATION;
        public final static Command RQREPLACEANDTESTDEVICEOFFNONSTATIONARY = Command.RQREPLACEANDTESTDEVICEOFFNONSTATIONARY;
        public final static Command RQREPLACEANDTESTDEVICEONNONSTATIONARY = Command.RQREPLACEANDTESTDEVICEONNONSTATIONARY;
    }
}
