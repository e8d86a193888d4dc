/*
 * Defines the data-store element type for a gas variant of the DA sensor logical channel by
 * extending ChannelLogSensorDaElem with four extra child groups, one replaced reference and a
 * fixed command list. The type description is built lazily, once per class, into a static field by
 * merging the parent type's property, reference and child-group lists with this class's own
 * entries. Every public constructor first runs the protected constructor, which makes sure the
 * description exists, then allocates the per-instance feature arrays, and only after that fills
 * them from a map or a decode buffer. Getters and add/remove methods reach child groups through
 * fixed index constants that must match the positions in the merged description.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class ChannelLogSensorDaGasElem extends ChannelLogSensorDaElem
        implements SupportsDataChannelDangerLevelInterface {
    
    /**
     * Slot counts for the per-instance feature arrays allocated in initArrays; they must cover
     * every index used by this type and all of its parent types, or feature access by index would
     * run past the array end.
     */
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 6;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    /**
     * The child-group indices run from 0 to 22, so the four groups added here take the last four
     * slots, 19 to 22.
     */
    private static final int CHILD_GROUPS_COUNT = 23;
    
    
    
    
    /**
     * Index of the baseSounder group inside featureArray.childGroupList; the same value is passed
     * to createChildGroupDescription so the description and the storage slot agree.
     */
    protected static final int childGroup_baseSounder = 19;
    protected static final int childGroup_incidentFaultBaseSounderConfig = 20;
    protected static final int childGroup_incidentNotReady = 21;
    protected static final int childGroup_incidentReplaceAndTestDeviceNonStationary = 22;

    private static final int REFERENCES_COUNT = 1;
    
/**
 * Names of this type and of the types and interfaces it counts as, starting with its own name;
 * getSuperElements hands out copies, so the static array itself is never exposed to callers.
 */
private static final String[] superElements = {
        "ChannelLogSensorDaGasElem",
"ApplicationObjectInterface",
"BACnetIntrinsicReportingInterface",
"BACnetLifeSafetyInterface",
"BACnetLifeSafetyPointInterface",
"BACnetStructuredViewInterface",
"ChannelLogElem",
"ChannelLogInterface",
"ChannelLogSensorDaElem",
"ChannelLogSensorElem",
"ConfigurationAppendixableInterface",
"CustomerTextDerivableInterface",
"DangerLevelDualCpuSyncInterface",
"EposElement",
"FC20Element",
"ReferencableLogicalChannelInterface",
"ReferenceableInterface",
"SupportsDataChannelDangerLevelInterface",
"TestReportInterface"
    };
    /**
     * Shared by all instances and filled on first use by createElementTypeDescription; later calls
     * reuse it instead of rebuilding it.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * All public constructors go through here, so the static description is built before any
     * instance state is set up.
     */
    protected ChannelLogSensorDaGasElem(final DsElementInitializerObject initializerObject) {
        super(initializerObject);
        
        // make sure the element type is set
        if (elementTypeDescription==null)
            createElementTypeDescription();
    }
    
    public ChannelLogSensorDaGasElem(final Map propertiesAndReferences) throws QuickletException{
        // initArrays must run before setFields, because setFields writes into the feature arrays
        // that initArrays allocates.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    public ChannelLogSensorDaGasElem (final DecodeData buffer) throws QuickletException {
        // The arrays are sized before decode so the decoded values have slots to land in.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * Leaves the feature arrays freshly allocated with their default values and does not fill
     * them.
     */
    public ChannelLogSensorDaGasElem () throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * Merges the parent description with the local lists; for references and child groups, the
     * length of the overwritten index list is subtracted from the combined size, so those local
     * entries take the place of parent entries instead of being appended.
     */
    private static void createElementTypeDescription() {
        
        final int[] overwrittenReferenceIndexList = {0};
        // Positions 2 and 5 of childGroupList are the two entries that carry the parent indices 11
        // and 15 rather than one of the new constants 19 to 22.
        final int[] overwrittenChildGroupIndexList = {2, 5};
        
        // No properties are added, so the merged property array is just a copy of the parent's.
        final PropertyDescription[] propertyList = {
        };
        
        // The single local reference is listed as overwritten at position 0, so it adds nothing to
        // the final reference count.
        final ReferenceDescription[] referenceList = {
            elementServices.createReferenceDescription("physicalChannel",
                    FeatureCategory.CONFIG,  "ReferencablePhysicalChannelInterface",
                    true, true, false, "PanelElem", "logicalChannel", true, false, 0,
                    1, true, 0, 35, elementServices.getFeatureCodecReference())
        };
        
        // Each entry resolves dsElementClass lazily, loading it by name on the first use and
        // reusing the cached class after that.
        final ChildGroupDescription[] childGroupList = {
            elementServices.createChildGroupDescription("baseSounder",
                    FeatureCategory.CONFIG,  "ChannelSounderBaseElem",
                    true, 1, 1, false, childGroup_baseSounder, 55, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription("incidentFaultBaseSounderConfig",
                    FeatureCategory.CONFIG,  "IncidentFaultBaseSounderConfigElem",
                    true, 1, 1, false, childGroup_incidentFaultBaseSounderConfig, 56, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription("incidentInfoServiceRequestMaxCompensationLevelDrift",
                    FeatureCategory.CONFIG,  "IncidentInfoServiceRequestMaxCompensationLevelDriftElem",
                    true, 1, 1, true, 11, 57, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription("incidentNotReady",
                    FeatureCategory.CONFIG,  "IncidentIsolNotReadyElem",
                    true, 1, 1, false, childGroup_incidentNotReady, 58, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription("incidentReplaceAndTestDeviceNonStationary",
                    FeatureCategory.CONFIG,  "IncidentReplaceAndTestDeviceNonStationaryElem",
                    true, 1, 1, false, childGroup_incidentReplaceAndTestDeviceNonStationary, 59, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription("incidentServiceRequestDrift",
                    FeatureCategory.CONFIG,  "IncidentInfoServiceRequestDriftElem",
                    true, 1, 1, true, 15, 60, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup()),
        };
        
        
        // Command set for this element type, handed to createElementTypeDescription together with
        // the merged lists.
        final CommandInfo[] commandInfos = {
                CommandPoolImpl.rqActivateAi,
                CommandPoolImpl.rqDeactivateAi,
                CommandPoolImpl.rqGetOffTime,
                CommandPoolImpl.rqOff,
                CommandPoolImpl.rqOffLimitedDuration,
                CommandPoolImpl.rqOn,
                CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqReplaceAndTestDeviceOffNonStationary,
                CommandPoolImpl.rqReplaceAndTestDeviceOnNonStationary,
                CommandPoolImpl.rqSelectParameterSet,
                CommandPoolImpl.rqSelectParameterSetManned,
                CommandPoolImpl.rqSelectParameterSetUnmanned,
                CommandPoolImpl.rqSetCustomerText,
                CommandPoolImpl.rqSetParameterSet,
                CommandPoolImpl.rqSetParameterSetManned,
                CommandPoolImpl.rqSetParameterSetUnmanned,
                };
 
        // Calling the parent's static accessor builds the parent description first if it does not
        // exist yet, so the parent lists are complete before they are merged.
        PropertyDescription [] fatherProperties =  ChannelLogSensorDaElem.elementTypeDescription().getPropertyList();
        PropertyDescription [] newPropertyList = new PropertyDescription [fatherProperties.length + propertyList.length];
        System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription [] fatherReferences =  ChannelLogSensorDaElem.elementTypeDescription().getReferenceList();
        // Example: if the parent had 19 child groups, the merged size would be 19 + 6 - 2 = 23,
        // which matches CHILD_GROUPS_COUNT; references give parent length + 1 - 1, which is the
        // parent length.
        List newReferences =  copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        // The target array is pre-sized to the same computed length that is passed to
        // copyFeatureList, so toArray fills it in place.
        ReferenceDescription [] newReferenceList = (ReferenceDescription [])newReferences.toArray( new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
        ChildGroupDescription [] fatherChildGroups =  ChannelLogSensorDaElem.elementTypeDescription().getChildGroupList();
        List newChildGroups =  copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
        ChildGroupDescription [] newChildGroupList = (ChildGroupDescription [])newChildGroups.toArray( new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

        
        // Only after this assignment does the static field stop being null; until then every
        // constructor and every call to elementTypeDescription() triggers a build.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
                commandInfos, Discipline.FIRE, ElementCategory.SENSOR_AUTOMATIC, "ChannelLogSensorDaGasElem", false,
                63);
    }
    
    /**
     * Gives each instance its own storage at the sizes fixed by the count constants, then sets up
     * the derived-property arrays through the inherited helper.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList (CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList (REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }
    
    /**
     * Returns the static field directly, without building it; instance construction has already
     * ensured it is set.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    /**
     * Static entry point used by subclasses and by the add/remove methods; it builds the
     * description on demand.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription== null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    public String[] getSuperElements() {
        // Returns a fresh copy, so changes made by a caller do not affect the shared static array.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    
    
    /**
     * Fetches the group's single entry by index and casts it; a child of another type stored in
     * this slot would cause a ClassCastException here.
     */
    public ChannelSounderBaseElem getBaseSounder() {
        return (ChannelSounderBaseElem) featureArray.childGroupList.getSingle(childGroup_baseSounder);
    }
    
    public IncidentFaultBaseSounderConfigElem getIncidentFaultBaseSounderConfig() {
        return (IncidentFaultBaseSounderConfigElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultBaseSounderConfig);
    }
    
    
    
    public IncidentIsolNotReadyElem getIncidentNotReady() {
        return (IncidentIsolNotReadyElem) featureArray.childGroupList.getSingle(childGroup_incidentNotReady);
    }
    
    public IncidentReplaceAndTestDeviceNonStationaryElem getIncidentReplaceAndTestDeviceNonStationary() {
        return (IncidentReplaceAndTestDeviceNonStationaryElem) featureArray.childGroupList.getSingle(childGroup_incidentReplaceAndTestDeviceNonStationary);
    }
    
    
    
    //  setter to child lists
    public int addToBaseSounder(final ChannelSounderBaseElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The group description is taken from elementTypeDescription(), so this works even if the
        // static description has not yet been built; the declared exceptions are those of
        // addChild.
        return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
    }
    
    public int removeFromBaseSounder(final ChannelSounderBaseElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Uses the same group description as the matching add method, so adding and removing act
        // on the same slot.
        return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
    }
    
    public int addToIncidentFaultBaseSounderConfig(final IncidentFaultBaseSounderConfigElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Same pattern as addToBaseSounder, applied to the group at index 20.
        return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultBaseSounderConfig));
    }
    
    public int removeFromIncidentFaultBaseSounderConfig(final IncidentFaultBaseSounderConfigElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultBaseSounderConfig));
    }
    
    
    
    public int addToIncidentNotReady(final IncidentIsolNotReadyElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Parameter type IncidentIsolNotReadyElem matches the element type named in the group's
        // description.
        return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentNotReady));
    }
    
    public int removeFromIncidentNotReady(final IncidentIsolNotReadyElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentNotReady));
    }
    
    public int addToIncidentReplaceAndTestDeviceNonStationary(final IncidentReplaceAndTestDeviceNonStationaryElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Same pattern as the other add methods, applied to the last group, at index 22.
        return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceNonStationary));
    }
    
    public int removeFromIncidentReplaceAndTestDeviceNonStationary(final IncidentReplaceAndTestDeviceNonStationaryElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceNonStationary));
    }
    
    
    
    
    /**
     * Cache for the DsElement class, filled on first use inside the child-group initializers and
     * shared by all later lookups.
     */
    static Class dsElementClass;
    
    
    /**
     * @throws NoClassDefFoundError if no class for name can be found
     */
    static Class classForName (final String className) {
        // Turns the checked ClassNotFoundException into an unchecked error so the call can sit
        // inside an array initializer expression.
        try {
            return Class.forName (className);
        } catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError (e.getMessage());
        }
    }
    
    
    /**
     * Adds constants for this type's commands on top of those inherited from both parent Commands
     * interfaces; each constant refers to the Command value of the same name.
     */
    public static interface Commands extends ChannelLogSensorDaElem.Commands, SupportsDataChannelDangerLevelInterface.Commands {
        
        public static final Command RQREPLACEANDTESTDEVICEOFFNONSTATIONARY = Command.RQREPLACEANDTESTDEVICEOFFNONSTATIONARY;
        public static final Command RQREPLACEANDTESTDEVICEONNONSTATIONARY = Command.RQREPLACEANDTESTDEVICEONNONSTATIONARY;
        public static final Command RQSELECTPARAMETERSET = Command.RQSELECTPARAMETERSET;
        public static final Command RQSELECTPARAMETERSETMANNED = Command.RQSELECTPARAMETERSETMANNED;
        public static final Command RQSELECTPARAMETERSETUNMANNED = Command.RQSELECTPARAMETERSETUNMANNED;
        public static final Command RQSETPARAMETERSET = Command.RQSETPARAMETERSET;
        public static final Command RQSETPARAMETERSETMANNED = Command.RQSETPARAMETERSETMANNED;
        public static final Command RQSETPARAMETERSETUNMANNED = Command.RQSETPARAMETERSETUNMANNED;
        
    }

}
