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

public class ZoneStatusElem
    extends ZoneFireElem
{
    /**
     * The counts give the sizes of the per-type storage arrays; they must cover every arrayPos
     * used by inherited and local properties of that type.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 8;
    private static final int BOOLEAN_PROPERTIES_COUNT = 9;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 21;
    /**
     * This must equal the length of the merged child group list built in
     * createElementTypeDescription.
     */
    private static final int CHILD_GROUPS_COUNT = 17;

    // *******************************************************************
    // Branch "superElements"
    // *******************************************************************
    private static final String[] superElements = {"ZoneStatusElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "ZoneElem", "ZoneFireElem", "ZoneInterface"};

    // *******************************************************************
    // Branch "Elements"
    // *******************************************************************

    /**
     * Reference to description of the element type.
     * This reference is created lazily on first use.
     */
    private static ElementTypeDescription elementTypeDescription = null;
// ***************************************************************************************************
// Constructor protected:
// Common initialization used by the public constructors.
// ***************************************************************************************************

    protected ZoneStatusElem(final DsElementInitializerObject dsElementInitializerObject) {
        // The superclass constructor runs first, so the parent type description can be built
        // before this one, which merges it.
        super(dsElementInitializerObject);

        // **************************************************
        // Initialize(once) the ElementTypeDescription
        // **************************************************
        if (elementTypeDescription == null) {
            // The description is built once per class and shared by all instances; the null check
            // is not synchronized, so concurrent first constructions may each build it, with the
            // last assignment winning.
            createElementTypeDescription();
        }
    }

// ***************************************************************************************************
// Constructors public:
// These are the constructors used by the application.
// ***************************************************************************************************

    public ZoneStatusElem(final Map propertiesAndReferences)
        throws QuickletException
    {
        // The protected constructor sets up the superclass and the type description; the arrays
        // are sized afterwards so that they use this class's counts rather than the parent's.
        this(AbstractDsElement.dsElementInitializerObject);

        // The arrays must exist before setFields writes into them.
        initArrays();

        // Fields are filled from the map only after the arrays exist; an exception from here
        // leaves the object unusable, because the constructor throws.
        setFields(propertiesAndReferences);
    }

    public ZoneStatusElem(final DecodeData buffer)
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        // The arrays must exist before decode reads values into them.
        initArrays();

        // Decoding writes into the arrays sized just above, so the buffer layout must match the
        // counts of this class.
        decode(buffer);
    }

    public ZoneStatusElem()
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        // This constructor leaves all properties at their array defaults: zero, false or null.
        initArrays();
    }

// ***************************************************************************************************
// Access layer methods:
// ***************************************************************************************************

    // *******************************************************************
    // ElementInterface
    // *******************************************************************

    static private Class dsElementClass = null;

    /**
     * This method creates the ElementTypeDescription for this class.
     */
    private static void createElementTypeDescription()
    {
        // Create overwritten property list.
        int[] overwrittenPropertyIndexList = new int[] {
            0, // criteriaAlarm
            1, // criteriaPrealarm
        };
        // Create overwritten child group list.
        int[] overwrittenChildGroupIndexList = new int[] {
            0, // channelsAutomatic
            1, // channelsCollective
            2, // channelsDigital
            3, // channelsGas
            4, // channelsManual
        };
        // Create property list.
        PropertyDescription[] propertyList;
        // A runtime failure while building a property description is logged and rethrown with the
        // class name, so a broken static description stops construction rather than leaving
        // elementTypeDescription null and being retried silently.
        try {
            // Both properties overwrite inherited ones of the same name and differ here only in
            // arrayPos, valueSpecificationId and the default value list.
            propertyList = new PropertyDescription[] {
                AbstractDsElement.elementServices.createPropertyDescription(
                "criteriaAlarm",                                                          // String name
                ElementPropertyType.INT,                                                  // ElementPropertyType type
                FeatureCategory.CONFIG,                                                   // FeatureCategory category
                false,                                                                    // boolean mandatory
                true,                                                                     // boolean overwrite
                0x02,                                                                     // int hmiAppearance
                2,                                                                        // int minStringlength
                true,                                                                     // boolean emptyOk
                13,                                                                       // int arrayPos
                0x30,                                                                     // int valueSpecificationId
                int.class,                                                                // Class<?> clazz
                AbstractDsElement.elementServices.getFeatureCodecInt(),                   // FeatureCodec featureCodec
                new int[] {0,1}                                                           // int[] propertyValueList
                ),
                AbstractDsElement.elementServices.createPropertyDescription(
                "criteriaPrealarm",                                                       // String name
                ElementPropertyType.INT,                                                  // ElementPropertyType type
                FeatureCategory.CONFIG,                                                   // FeatureCategory category
                false,                                                                    // boolean mandatory
                true,                                                                     // boolean overwrite
                0x02,                                                                     // int hmiAppearance
                2,                                                                        // int minStringlength
                true,                                                                     // boolean emptyOk
                17,                                                                       // int arrayPos
                0x31,                                                                     // int valueSpecificationId
                int.class,                                                                // Class<?> clazz
                AbstractDsElement.elementServices.getFeatureCodecInt(),                   // FeatureCodec featureCodec
                new int[] {0,0}                                                           // int[] propertyValueList
                ),
            };
        } catch (RuntimeException e) {
            // The class name is passed as the message argument so the error names this element
            // type.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ZoneStatusElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ZoneStatusElem", "static()", msg);
            // Only the message is carried over; the stack of the original exception is not
            // attached to the new one.
            throw new RuntimeException(msg);
        }
        // Create reference list. This is empty.
        ReferenceDescription[] referenceList = new ReferenceDescription[]{
        };
        // Create child group list. The class of the child elements is loaded once
        // through the static method "classForName" of this class.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
            AbstractDsElement.elementServices.createChildGroupDescription(
            "channelsAutomatic",                                                      // String name
            FeatureCategory.CONFIG,                                                   // FeatureCategory category
            "ChannelLogSensorDaAutomaticElem",                                        // String childrenCategory
            true,                                                                     // boolean isBidirectional
            0,                                                                        // int minCardinality
            0,                                                                        // int maxCardinality
            true,                                                                     // boolean hmiEditable
            0x02,                                                                     // int hmiExpandablePos
            0x40,                                                                     // int valueSpecificationId
            dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,                    // Class<?> clazz
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()             // FeatureCodec featureCodec
            ),
            AbstractDsElement.elementServices.createChildGroupDescription(
            "channelsCollective",                                                     // String name
            FeatureCategory.CONFIG,                                                   // FeatureCategory category
            "ChannelLogSensorDaCollectiveBaseElem",                                   // String childrenCategory
            true,                                                                     // boolean isBidirectional
            0,                                                                        // int minCardinality
            1024,                                                                     // int maxCardinality
            true,                                                                     // boolean hmiEditable
            0x03,                                                                     // int hmiExpandablePos
            0x41,                                                                     // int valueSpecificationId
            dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,                    // Class<?> clazz
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()             // FeatureCodec featureCodec
            ),
            AbstractDsElement.elementServices.createChildGroupDescription(
            "channelsDigital",                                                        // String name
            FeatureCategory.CONFIG,                                                   // FeatureCategory category
            "ChannelLogInputAlarmElem",                                               // String childrenCategory
            true,                                                                     // boolean isBidirectional
            0,                                                                        // int minCardinality
            1024,                                                                     // int maxCardinality
            true,                                                                     // boolean hmiEditable
            0x04,                                                                     // int hmiExpandablePos
            0x42,                                                                     // int valueSpecificationId
            dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,                    // Class<?> clazz
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()             // FeatureCodec featureCodec
            ),
            AbstractDsElement.elementServices.createChildGroupDescription(
            "channelsGas",                                                            // String name
            FeatureCategory.CONFIG,                                                   // FeatureCategory category
            "ChannelLogSensorDaGasElem",                                              // String childrenCategory
            true,                                                                     // boolean isBidirectional
            0,                                                                        // int minCardinality
            0,                                                                        // int maxCardinality
            true,                                                                     // boolean hmiEditable
            0x05,                                                                     // int hmiExpandablePos
            0x43,                                                                     // int valueSpecificationId
            dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,                    // Class<?> clazz
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()             // FeatureCodec featureCodec
            ),
            AbstractDsElement.elementServices.createChildGroupDescription(
            "channelsManual",                                                         // String name
            FeatureCategory.CONFIG,                                                   // FeatureCategory category
            "ChannelLogSensorDaManualElem",                                           // String childrenCategory
            true,                                                                     // boolean isBidirectional
            0,                                                                        // int minCardinality
            0,                                                                        // int maxCardinality
            true,                                                                     // boolean hmiEditable
            0x06,                                                                     // int hmiExpandablePos
            0x44,                                                                     // int valueSpecificationId
            dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,                    // Class<?> clazz
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()             // FeatureCodec featureCodec
            ),
            AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentAlarm",                                                          // String name
            FeatureCategory.CONFIG,                                                   // FeatureCategory category
            "IncidentActiveElem",                                                     // String childrenCategory
            true,                                                                     // boolean isBidirectional
            1,                                                                        // int minCardinality
            1,                                                                        // int maxCardinality
            false,                                                                    // boolean hmiEditable
            0x0E,                                                                     // int hmiExpandablePos
            0x45,                                                                     // int valueSpecificationId
            dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,                    // Class<?> clazz
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()             // FeatureCodec featureCodec
            ),
            AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentInstallationTest",                                               // String name
            FeatureCategory.CONFIG,                                                   // FeatureCategory category
            "IncidentTestModeInstallElem",                                            // String childrenCategory
            true,                                                                     // boolean isBidirectional
            1,                                                                        // int minCardinality
            1,                                                                        // int maxCardinality
            false,                                                                    // boolean hmiEditable
            0x0F,                                                                     // int hmiExpandablePos
            0x46,                                                                     // int valueSpecificationId
            dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,                    // Class<?> clazz
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()             // FeatureCodec featureCodec
            ),
            AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentOffAlarmEvaluation",                                             // String name
            FeatureCategory.CONFIG,                                                   // FeatureCategory category
            "IncidentIsolAlarmEvaluationElem",                                        // String childrenCategory
            true,                                                                     // boolean isBidirectional
            1,                                                                        // int minCardinality
            1,                                                                        // int maxCardinality
            false,                                                                    // boolean hmiEditable
            0x10,                                                                     // int hmiExpandablePos
            0x47,                                                                     // int valueSpecificationId
            dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,                    // Class<?> clazz
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()             // FeatureCodec featureCodec
            ),
        };
        // Create list of commands.
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqActivate,
            CommandPoolImpl.rqDetectorTestBegin,
            CommandPoolImpl.rqDetectorTestEnd,
            CommandPoolImpl.rqGetActiveChannels,
            CommandPoolImpl.rqGetOffTime,
            CommandPoolImpl.rqInstallationTestBegin,
            CommandPoolImpl.rqInstallationTestEnd,
            CommandPoolImpl.rqOff,
            CommandPoolImpl.rqOffAlarmEvaluation,
            CommandPoolImpl.rqOffLimitedDuration,
            CommandPoolImpl.rqOn,
            CommandPoolImpl.rqSetCustomerText,
            CommandPoolImpl.rqWalkTestBegin,
            CommandPoolImpl.rqWalkTestEnd,
        };
        // Finish property list.
        PropertyDescription[] fatherProperties = ZoneFireElem.elementTypeDescription().getPropertyList();
        // The merged property list keeps every inherited property plus the new ones, minus those
        // overwritten; with two local properties that both overwrite inherited indexes 0 and 1,
        // the count is fatherProperties.length + 2 - 2, so the merged list is exactly as long as
        // the inherited one.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        // The array handed to toArray has the exact expected length, so no larger array is
        // allocated and the cast to PropertyDescription[] holds.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
        // Finish reference list.
        ReferenceDescription[] fatherReferences = ZoneFireElem.elementTypeDescription().getReferenceList();
        // References are appended without any overwriting, so the merged length is the plain sum;
        // with the empty local list it equals the inherited length.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        // Inherited references come first, so their indexes stay the same in this subclass.
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
        // Finish child group list.
        ChildGroupDescription[] fatherChildGroups = ZoneFireElem.elementTypeDescription().getChildGroupList();
        // Of the eight local child groups, the first five overwrite inherited indexes 0 to 4 and
        // the last three are appended, so the merged list holds fatherChildGroups.length + 8 - 5
        // entries. The accessors below read positions 14, 15 and 16, which holds only if the
        // inherited list has 14 entries, giving 17 in total and matching CHILD_GROUPS_COUNT.
        List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length+childGroupList.length-overwrittenChildGroupIndexList.length);
        // As with properties, the array size passed to toArray equals the computed child group
        // count.
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length+childGroupList.length-overwrittenChildGroupIndexList.length]);
        // Create ElementTypeDescription.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,                                                          // PropertyDescription[] propertyList
            newReferenceList,                                                         // ReferenceDescription[] referenceList
            newChildGroupList,                                                        // ChildGroupDescription[] dsElementTypesList
            commandInfos,                                                             // CommandInfo[] commandInfos
            Discipline.FIRE,                                                          // Discipline discipline
            ElementCategory.ZONE,                                                     // ElementCategory category
            "ZoneStatusElem",                                                         // String classname
            false,                                                                    // boolean isConfigConstraintViolated
            0x49                                                                      // int    valueSpecificationId
        );
    }

    /**
     * The array sizes must match the arrayPos values and child group indexes in the type
     * description; criteriaPrealarm uses arrayPos 17, which falls within the 21 object slots but
     * beyond the 10 int slots.
     */
    private void initArrays() {
        // Set the arrays for the particular
        // property or child type.
        featureArray.intProperties       = new int      [INT_PROPERTIES_COUNT      ];
        featureArray.longProperties      = new long     [LONG_PROPERTIES_COUNT     ];
        featureArray.booleanProperties   = new boolean  [BOOLEAN_PROPERTIES_COUNT  ];
        featureArray.byteProperties      = new byte     [BYTE_PROPERTIES_COUNT     ];
        featureArray.objectProperties    = new Object   [OBJECT_PROPERTIES_COUNT   ];
        // Seventeen child groups, matching the merged child group list, so the indexes 14 to 16
        // used by the accessors are valid.
        featureArray.childGroupList      = createList(CHILD_GROUPS_COUNT     );

        // Derived arrays are initialised last so that they can rely on the primary arrays being
        // allocated.
        initDerivedPropertiesArrays();
    }

    /**
     * This method gives instance-level access to the static
     * ElementTypeDescription of the class.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // This returns the static field directly and skips the lazy check; it is non-null for any
        // constructed instance, because every constructor path runs through the protected
        // constructor, which creates the description.
        return elementTypeDescription;
    }
    /**
     * This method returns the ElementTypeDescription for this class.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy creation also lets static callers and subclasses obtain the description before any
        // instance exists.
        if ( elementTypeDescription == null ) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * This method returns a String array with all super elements for this class.
     */
    public String[] getSuperElements() {
        // A copy is returned so that callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        // The full list is copied, including this class's own name at position 0.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * This method returns the attribute incidentAlarm
     */
    public IncidentActiveElem getIncidentAlarm() {
        // incidentAlarm has a minimum and maximum cardinality of 1, so it holds a single child and
        // is read with getSingle.
        return (IncidentActiveElem)(featureArray.childGroupList.getSingle(childGroup_incidentAlarm));
    }

    /**
     * This method returns the attribute incidentInstallationTest
     */
    public IncidentTestModeInstallElem getIncidentInstallationTest() {
        // Single-child group with cardinality 1..1, read by index 15.
        return (IncidentTestModeInstallElem)(featureArray.childGroupList.getSingle(childGroup_incidentInstallationTest));
    }

    /**
     * This method returns the attribute incidentOffAlarmEvaluation
     */
    public IncidentIsolAlarmEvaluationElem getIncidentOffAlarmEvaluation() {
        // Single-child group with cardinality 1..1, read by index 16.
        return (IncidentIsolAlarmEvaluationElem)(featureArray.childGroupList.getSingle(childGroup_incidentOffAlarmEvaluation));
    }

    /**
     * This method adds an element of the type
     * 'IncidentActiveElem' as a child to the child
     * group 'incidentAlarm'.
     */
    public int addToIncidentAlarm(final IncidentActiveElem  child)
        throws ClassCastException,
               IllegalArgumentException,
               NotInConfigurationModeException
    {
        // The child group description is fetched through the lazy static accessor, so this also
        // works if the description was not yet built; the exceptions declared here come from
        // addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
    }

    /**
     * This method removes an element of the type
     * 'IncidentActiveElem' as a child from the child
     * group 'incidentAlarm'.
     */
    public int removeFromIncidentAlarm(final IncidentActiveElem  child)
        throws ClassCastException,
               IllegalArgumentException,
               NotInConfigurationModeException
    {
        // Removing the only child of a 1..1 group can leave it below its minimum cardinality; any
        // enforcement of that rule lies within removeChild.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
    }

    /**
     * This method adds an element of the type
     * 'IncidentTestModeInstallElem' as a child to the child
     * group 'incidentInstallationTest'.
     */
    public int addToIncidentInstallationTest(final IncidentTestModeInstallElem  child)
        throws ClassCastException,
               IllegalArgumentException,
               NotInConfigurationModeException
    {
        // Adds to the single-child group at index 15.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInstallationTest));
    }

    /**
     * This method removes an element of the type
     * 'IncidentTestModeInstallElem' as a child from the child
     * group 'incidentInstallationTest'.
     */
    public int removeFromIncidentInstallationTest(final IncidentTestModeInstallElem  child)
        throws ClassCastException,
               IllegalArgumentException,
               NotInConfigurationModeException
    {
        // Removes from the single-child group at index 15.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInstallationTest));
    }

    /**
     * This method adds an element of the type
     * 'IncidentIsolAlarmEvaluationElem' as a child to the child
     * group 'incidentOffAlarmEvaluation'.
     */
    public int addToIncidentOffAlarmEvaluation(final IncidentIsolAlarmEvaluationElem  child)
        throws ClassCastException,
               IllegalArgumentException,
               NotInConfigurationModeException
    {
        // Adds to the single-child group at index 16.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffAlarmEvaluation));
    }

    /**
     * This method removes an element of the type
     * 'IncidentIsolAlarmEvaluationElem' as a child from the child
     * group 'incidentOffAlarmEvaluation'.
     */
    public int removeFromIncidentOffAlarmEvaluation(final IncidentIsolAlarmEvaluationElem  child)
        throws ClassCastException,
               IllegalArgumentException,
               NotInConfigurationModeException
    {
        // Removes from the single-child group at index 16.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffAlarmEvaluation));
    }

    // The constants for the child groups.
    protected static final int childGroup_incidentAlarm = 14;
    /**
     * These indexes follow the 14 inherited groups, in the order in which the three new groups are
     * appended.
     */
    protected static final int childGroup_incidentInstallationTest = 15;
    /**
     * This must stay below CHILD_GROUPS_COUNT, which is 17.
     */
    protected static final int childGroup_incidentOffAlarmEvaluation = 16;

    /**
     * This class contains constant values of all commands
     * applicable to this element type
     */
    public interface Commands extends ZoneFireElem.Commands {

        /**
         * Only the commands added at this level are listed here; the others come through
         * ZoneFireElem.Commands.
         */
        public Command RQINSTALLATIONTESTBEGIN           = Command.RQINSTALLATIONTESTBEGIN;
        public Command RQINSTALLATIONTESTEND             = Command.RQINSTALLATIONTESTEND;
        /**
         * Each constant aliases the matching shared Command value, so identity comparisons with
         * Command constants hold.
         */
        public Command RQOFFALARMEVALUATION              = Command.RQOFFALARMEVALUATION;

    } // END-Commands-interface

    /**
     * This is used while the child group descriptions are built, so the loaded class is cached in
     * dsElementClass and looked up only once.
     */
    static Class classForName(String className) {
        try {
            // The class is loaded and initialised through the caller's class loader.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an Error, so it is not caught by the RuntimeException
            // handler above and escapes from static description building.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
