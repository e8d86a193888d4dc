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

public class ChannelLogOutputFireSupervisedElem extends ChannelLogOutputFireElem implements DiagnosticExternalAiInterface  {

    /**
     * Array sizes must cover every inherited slot as well as this type's own, since initArrays
     * allocates the parent's slots too.
     */
    private static final int INT_PROPERTIES_COUNT                   = 11;

    /**
     * Seven long slots: indexes 0 to 4 are used by inherited properties, 5 and 6 by
     * 'activeUnexpectedDelay' and 'timeout'.
     */
    private static final int LONG_PROPERTIES_COUNT                  = 7;
    protected static final int LONG_activeUnexpectedDelay           = 5;
    protected static final int LONG_timeout                         = 6;

    private static final int BOOLEAN_PROPERTIES_COUNT               = 3;
    private static final int BYTE_PROPERTIES_COUNT                  = 1;

    private static final int OBJECT_PROPERTIES_COUNT                = 15;

    /**
     * 21 child groups: 15 inherited plus the six declared here at indexes 15 to 20.
     */
    private static final int CHILD_GROUPS_COUNT                     = 21;
    protected static final int childGroup_incidentActiveConfirmed    = 15;
    protected static final int childGroup_incidentActiveUnconfirmed  = 16;
    protected static final int childGroup_incidentActiveUnexpected   = 17;
    protected static final int childGroup_incidentFaultExternalAi    = 18;
    protected static final int childGroup_incidentServiceRequestDrift = 19;
    protected static final int childGroup_input                      = 20;

    private static final int REFERENCES_COUNT                       = 1;


    private static final String[] superElements = {
        "ChannelLogOutputFireSupervisedElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyPointInterface",
        "BACnetStructuredViewInterface",
        "ChannelLogElem",
        "ChannelLogInterface",
        "ChannelLogOutputElem",
        "ChannelLogOutputFireElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "DiagnosticExternalAiInterface",
        "EposElement",
        "FC20Element",
        "ReferencableLogicalChannelInterface",
        "ReferenceableInterface",
        "ReportControlEffectActivationInterface"
    };

    /**
     * Description of this type of QuickStep element.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached class object of DsElement, loaded lazily.
     */
    static Class dsElementClass;

    /**
    * Creates a new instance of this element from the given initialization object and
    * makes sure the element type description has been created.
    *
    * @param dsElementInitializerObject The initialization object
    */
    protected ChannelLogOutputFireSupervisedElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The static description is built lazily on first construction; the null check is not
        // synchronized, so two threads constructing the first instance may both build it.
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates a new instance of this element with the given property and reference values. If a property
     * could not been set, it will be set to the default value. If a reference could not been set,
     * it will be set to <code>null</code>.
     *
     * @param propertiesAndReferences Map with name(String)-value(Object) pairs
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     */
    public ChannelLogOutputFireSupervisedElem(final Map propertiesAndReferences) throws QuickletException {
        // Each public constructor first runs the protected one to create the type description,
        // then allocates the feature arrays before any value is set or decoded.
        this(dsElementInitializerObject);
        initArrays();
        // Fields are set only after initArrays, so keys missing from the map keep the defaults
        // written by initDerivedPropertiesArrays.
        setFields(propertiesAndReferences);
    }

    /**
     * Creates a new instance of this element and initializes it with decoded values from
     * the given {@link DecodeData}. The initialization of the derived properties is made
     * before the decoding.
     *
     * @param buffer The information source for initializing this element.
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     */
    public ChannelLogOutputFireSupervisedElem(final DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding runs after the defaults are in place, so decoded values overwrite them.
        decode(buffer);
    }

    /**
     * Creates a new instance of this element with default values for all features.
     *
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     */
    public ChannelLogOutputFireSupervisedElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the element type description.
     *
     */
    private static void createElementTypeDescription() {

        int[] overwrittenReferenceIndexList = {0};

        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[6];

        // A failure while describing the properties is logged and rethrown as a RuntimeException
        // carrying the formatted message.
        try {
            propertyList[0] = elementServices.createPropertyDescription(
                    "activeUnexpectedDelay",
                    ElementPropertyType.DURATION,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    5,
                    34,
                    long.class,
                    elementServices.getFeatureCodecDuration(),
                    null);
            propertyList[1] = elementServices.createPropertyDescription(
                    "timeout",
                    ElementPropertyType.DURATION,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    6,
                    35,
                    long.class,
                    elementServices.getFeatureCodecDuration(),
                    null);
        }
        catch(RuntimeException e) {
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelLogOutputFireSupervisedElem"}, e);
            log.logp(Level.ERROR, "ChannelLogOutputFireSupervisedElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        referenceList[0] = elementServices.createReferenceDescription(
                "physicalChannel",
                FeatureCategory.CONFIG,
                "ReferencablePhysicalChannelInterface",
                true,
                true,
                false,
                "PanelElem",
                "logicalChannel",
                true,
                false,
                0,
                1,
                true,
                0,
                37,
                elementServices.getFeatureCodecReference());

        childGroupList[0] = elementServices.createChildGroupDescription(
                "incidentActiveConfirmed",
                FeatureCategory.CONFIG,
                "IncidentActiveConfirmedElem",
                true,
                1,
                1,
                false,
                15,
                53,
                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = elementServices.createChildGroupDescription(
                "incidentActiveUnconfirmed",
                FeatureCategory.CONFIG,
                "IncidentActiveUnconfirmedElem",
                true,
                1,
                1,
                false,
                16,
                54,
                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = elementServices.createChildGroupDescription(
                "incidentActiveUnexpected",
                FeatureCategory.CONFIG,
                "IncidentActiveUnexpectedElem",
                true,
                1,
                1,
                false,
                17,
                55,
                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = elementServices.createChildGroupDescription(
                "incidentFaultExternalAi",
                FeatureCategory.CONFIG,
                "IncidentFaultExternalAiElem",
                true,
                1,
                1,
                false,
                18,
                56,
                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = elementServices.createChildGroupDescription(
                "incidentServiceRequestDrift",
                FeatureCategory.CONFIG,
                "IncidentInfoServiceRequestDriftElem",
                true,
                1,
                1,
                false,
                19,
                57,
                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[5] = elementServices.createChildGroupDescription(
                "input",
                FeatureCategory.CONFIG,
                "ChannelLogInputFireElem",
                true,
                1,
                1,
                false,
                20,
                58,
                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                elementServices.getFeatureCodecChildGroup());


        CommandInfo[] commandInfos = {
                CommandPoolImpl.rqActivate,
                CommandPoolImpl.rqDeactivate,
                CommandPoolImpl.rqOff,
                CommandPoolImpl.rqOn,
                CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqSetCustomerText
        };

        // The parent's properties come first and this type's two duration properties are appended,
        // so inherited indexes keep their positions.
        PropertyDescription[] fatherProperties = ChannelLogOutputFireElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = ChannelLogOutputFireElem.elementTypeDescription().getReferenceList();
        // Reference index 0 of the parent is replaced by this type's own 'physicalChannel'
        // description rather than added, so the result has parent count + 1 - 1 entries; with one
        // parent reference the list stays at one entry.
        List newReferences = copyFeatureList(
                fatherReferences,
                referenceList,
                overwrittenReferenceIndexList,
                fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(
                new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

        // The six child groups here are appended after the parent's groups; the childGroup_
        // constants 15 to 20 assume the parent contributes exactly 15 groups.
        ChildGroupDescription[] fatherChildGroups = ChannelLogOutputFireElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.OUTPUT_FIRE,
                "ChannelLogOutputFireSupervisedElem",
                false,
                61);
    }

    /**
     * Initializes all internal arrays of this element.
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
     * Initializes the derived property arrays of this element
     * and the derived properties of the inherited elements.
     */
    protected void initDerivedPropertiesArrays() {

        // Parent defaults are written first; the two defaults below then fill slots the parent
        // does not use.
        super.initDerivedPropertiesArrays();

        //derived properties

        featureArray.longProperties[LONG_activeUnexpectedDelay] = 3000L;
        // Defaults of 3000 and 180000 are stored as long durations, matching the defaults
        // documented on the getters.
        featureArray.longProperties[LONG_timeout] = 180000L;
    }

    /**
    * Gets the element type descriptor for this element.
    *
    * @return the element type descriptor
    */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the element type description of this element.
     *
     * @return the element type description of this element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Gets the sorted array of element name of super elements.
     *
     * @return Returns the element name list of super elements.
     */
    public String[] getSuperElements() {
        // A copy is returned so callers cannot change the shared static list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /* Properties */

    /**
     * <HTML><B>Design Description:</B><BR>
     * <BLOCKQUOTE>
     * Delay time for incident unexpected active.
     * </BLOCKQUOTE>
     *
     * <BLOCKQUOTE>
     * Default value: <CODE>3000</CODE>
     * </BLOCKQUOTE>
     * </HTML>
     *
     * @return Returns the value of the property 'activeUnexpectedDelay'
     */
    public long getActiveUnexpectedDelay() {
        return  featureArray.longProperties[LONG_activeUnexpectedDelay];
    }

    /**
     * <HTML><B>Design Description:</B><BR>
     * <BLOCKQUOTE>
     * Timeout duration of this element.
     * </BLOCKQUOTE>
     *
     * <BLOCKQUOTE>
     * Default value: <CODE>180000</CODE>
     * </BLOCKQUOTE>
     * </HTML>
     *
     * @return Returns the value of the property 'timeout'
     */
    public long getTimeout() {
        return  featureArray.longProperties[LONG_timeout];
    }

    /**
     * Sets the property 'activeUnexpectedDelay' to 'value'.
     *
     * <HTML><B>Design Description:</B><BR>
     * <BLOCKQUOTE>
     * Delay time for incident unexpected active.
     * </BLOCKQUOTE>
     * </HTML>
     *
     * @param value The new value of the property 'activeUnexpectedDelay'
     * @return <code>true</code> if the value has been set successful, <code>false</code> otherwise
     */
    public final boolean setActiveUnexpectedDelay(final long value) {
        // Locking on the element keeps the compare, write and store of one setter from
        // interleaving with another call on the same instance.
        synchronized(this) {
            // Writing the current value again is a no-op that returns true without storing or
            // notifying.
            if(value != featureArray.longProperties[LONG_activeUnexpectedDelay]) {
                featureArray.longProperties[LONG_activeUnexpectedDelay] = value;

                // The change is stored with property description index 34, the same index given as
                // the second-to-last number when 'activeUnexpectedDelay' was described; if
                // persisting fails the new value stays in memory but no watches are notified and
                // false is returned.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34)) {
                    return false;
                }

                notifyElementWatches();
            }
        }
        return true ;
    }

    /**
     * Sets the property 'timeout' to 'value'.
     *
     * <HTML><B>Design Description:</B><BR>
     * <BLOCKQUOTE>
     * Timeout duration of this element.
     * </BLOCKQUOTE>
     * </HTML>
     *
     * @param value The new value of the property 'timeout'
     * @return <code>true</code> if the value has been set successful, <code>false</code> otherwise
     */
    public final boolean setTimeout(final long value) {
        synchronized(this) {
            if(value != featureArray.longProperties[LONG_timeout]) {
                featureArray.longProperties[LONG_timeout] = value;

                // Index 35 matches the number given for 'timeout' in its property description; a
                // failed store returns false after the in-memory value has already changed, and
                // watches are not notified.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35)) {
                    return false;
                }

                notifyElementWatches();
            }
        }
        return true ;
    }


    /* ChildGroups */

    /**
     * <HTML><B>Design Description:</B><BR>
     * <BLOCKQUOTE>
     * State which indicates if the ERL input has detected a valid incident active condition.
     * </BLOCKQUOTE>
     * </HTML>
     */
    public IncidentActiveConfirmedElem getIncidentActiveConfirmed() {
        return (IncidentActiveConfirmedElem) featureArray.childGroupList.getSingle(childGroup_incidentActiveConfirmed);
    }

    /**
     * <HTML><B>Design Description:</B><BR>
     * <BLOCKQUOTE>
     * State which indicates if the ERL input has detected a valid incident active unconfirmed condition.
     * </BLOCKQUOTE>
     * </HTML>
     */
    public IncidentActiveUnconfirmedElem getIncidentActiveUnconfirmed() {
        return (IncidentActiveUnconfirmedElem) featureArray.childGroupList.getSingle(childGroup_incidentActiveUnconfirmed);
    }

    /**
     * <HTML><B>Design Description:</B><BR>
     * <BLOCKQUOTE>
     * State which indicates if the ERL input has detected a valid incident active unexpected condition.
     * </BLOCKQUOTE>
     * </HTML>
     */
    public IncidentActiveUnexpectedElem getIncidentActiveUnexpected() {
        return (IncidentActiveUnexpectedElem) featureArray.childGroupList.getSingle(childGroup_incidentActiveUnexpected);
    }

    /**
     * <HTML><B>Design Description:</B><BR>
     * <BLOCKQUOTE>
     * State which indicates if the value of the external AI is deviating from the configured target range.
     * </BLOCKQUOTE>
     * </HTML>
     */
    public IncidentFaultExternalAiElem getIncidentFaultExternalAi() {
        return (IncidentFaultExternalAiElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultExternalAi);
    }

    /**
     * Returns the child of the 'incidentServiceRequestDrift' group.
     */
    public IncidentInfoServiceRequestDriftElem getIncidentServiceRequestDrift() {
        return (IncidentInfoServiceRequestDriftElem) featureArray.childGroupList.getSingle(childGroup_incidentServiceRequestDrift);
    }

    /**
     * <HTML><B>Design Description:</B><BR>
     * <BLOCKQUOTE>
     * A process value from a field device to determine the state of the ERL.
     * </BLOCKQUOTE>
     * </HTML>
     */
    public ChannelLogInputFireElem getInput() {
        return (ChannelLogInputFireElem) featureArray.childGroupList.getSingle(childGroup_input);
    }

    /**
     * Added a child to the IncidentActiveConfirmed group of this element.
     *
     * @param child
     * @return the index where the new child has been added.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentActiveConfirmed(IncidentActiveConfirmedElem child) throws ClassCastException,
                                                                                      IllegalArgumentException,
                                                                                      NotInConfigurationModeException {
        // The group description is looked up by the same index as the childGroup_ constant, which
        // only holds while the merged list keeps the parent's 15 groups in front.
        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveConfirmed));
    }

    /**
     * Removes the element from the IncidentActiveConfirmed group of this element.
     *
     * @param child
     * @return the former index
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentActiveConfirmed(IncidentActiveConfirmedElem child) throws ClassCastException,
                                                                                           IllegalArgumentException,
                                                                                           NotInConfigurationModeException {
        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveConfirmed));
    }

    /**
     * Added a child to the IncidentActiveUnconfirmed group of this element.
     *
     * @param child
     * @return the index where the new child has been added.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentActiveUnconfirmed(IncidentActiveUnconfirmedElem child) throws ClassCastException,
                                                                                          IllegalArgumentException,
                                                                                          NotInConfigurationModeException {
        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnconfirmed));
    }

    /**
     * Removes the element from the IncidentActiveUnconfirmed group of this element.
     *
     * @param child
     * @return the former index
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentActiveUnconfirmed(IncidentActiveUnconfirmedElem child) throws ClassCastException,
                                                                                               IllegalArgumentException,
                                                                                               NotInConfigurationModeException {
        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnconfirmed));
    }

    /**
     * Added a child to the IncidentActiveUnexpected group of this element.
     *
     * @param child
     * @return the index where the new child has been added.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentActiveUnexpected(IncidentActiveUnexpectedElem child) throws ClassCastException,
                                                                                        IllegalArgumentException,
                                                                                        NotInConfigurationModeException {
        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnexpected));
    }

    /**
     * Removes the element from the IncidentActiveUnexpected group of this element.
     *
     * @param child
     * @return the former index
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentActiveUnexpected(IncidentActiveUnexpectedElem child) throws ClassCastException,
                                                                                             IllegalArgumentException,
                                                                                             NotInConfigurationModeException {
        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnexpected));
    }

    /**
     * Added a child to the IncidentFaultExternalAi group of this element.
     *
     * @param child
     * @return the index where the new child has been added.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentFaultExternalAi(IncidentFaultExternalAiElem child) throws ClassCastException,
                                                                                      IllegalArgumentException,
                                                                                      NotInConfigurationModeException {
        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExternalAi));
    }

    /**
     * Removes the element from the IncidentFaultExternalAi group of this element.
     *
     * @param child
     * @return the former index
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentFaultExternalAi(IncidentFaultExternalAiElem child) throws ClassCastException,
                                                                                           IllegalArgumentException,
                                                                                           NotInConfigurationModeException {
        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExternalAi));
    }

    /**
     * Added a child to the IncidentServiceRequestDrift group of this element.
     *
     * @param child
     * @return the index where the new child has been added.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentServiceRequestDrift(IncidentInfoServiceRequestDriftElem child) throws ClassCastException,
                                                                                                  IllegalArgumentException,
                                                                                                  NotInConfigurationModeException {
        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentServiceRequestDrift));
    }

    /**
     * Removes the element from the IncidentServiceRequestDrift group of this element.
     *
     * @param child
     * @return the former index
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentServiceRequestDrift(IncidentInfoServiceRequestDriftElem child) throws ClassCastException,
                                                                                                       IllegalArgumentException,
                                                                                                       NotInConfigurationModeException {
        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentServiceRequestDrift));
    }

    /**
     * Added a child to the Input group of this element.
     *
     * @param child
     * @return the index where the new child has been added.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToInput(ChannelLogInputFireElem child) throws ClassCastException,
                                                                IllegalArgumentException,
                                                                NotInConfigurationModeException {
        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_input));
    }

    /**
     * Removes the element from the Input group of this element.
     *
     * @param child
     * @return the former index
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromInput(ChannelLogInputFireElem child) throws ClassCastException,
                                                                     IllegalArgumentException,
                                                                     NotInConfigurationModeException {
        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_input));
    }


    /**
     * Loads the class with the given name; a missing class is reported as NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            // A missing class is rethrown as NoClassDefFoundError, so it surfaces as an Error
            // rather than a checked exception.
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * A client interface for calling standardized commands.
     *
     */
    public interface Commands extends ChannelLogOutputFireElem.Commands, DiagnosticExternalAiInterface.Commands  {
    }

}
