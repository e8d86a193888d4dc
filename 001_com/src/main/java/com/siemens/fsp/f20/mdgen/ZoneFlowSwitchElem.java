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

public class ZoneFlowSwitchElem
   extends ZoneFireElem
    implements ExcludeFunctionInterface
    {

	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 8;
	private static final int BOOLEAN_PROPERTIES_COUNT = 9;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 21;
	private static final int CHILD_GROUPS_COUNT = 16;	
	
    //index for accessing Element Children
    protected static final int childGroup_incidentActive = 14;
    /**
     * Index 15 is the last slot in the child group list.
     */
    protected static final int childGroup_incidentAlarm = 15;

	private static final String [] superElements =
	{
		"ZoneFlowSwitchElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"EposElement",
		"ExcludeFunctionInterface",
		"FC20Element",
		"ReferenceableInterface",
		"ZoneElem",
		"ZoneFireElem",
		"ZoneInterface"
	};

    private static ElementTypeDescription elementTypeDescription = null;

    protected ZoneFlowSwitchElem(DsElementInitializerObject dsElementInitializerObject)
    {
	    super(dsElementInitializerObject);
	    // The static description is created on the first construction and reused by every later
	    // instance.
	    if (elementTypeDescription == null)
    	{
    		createElementTypeDescription();
	    }
    }

    public ZoneFlowSwitchElem(Map propertiesAndReferences)
        throws QuickletException
    {
	    // Each public constructor sizes the feature arrays before filling them. setFields and
	    // decode write into those arrays, so initArrays must come first.
	    this(dsElementInitializerObject);
	    initArrays();
	    setFields(propertiesAndReferences);    	
    }

    public ZoneFlowSwitchElem(DecodeData buffer)
            throws QuickletException
    {
    	// Decoding fills the arrays that initArrays has just allocated, so the order of these two
    	// calls matters.
    	this(dsElementInitializerObject);
    	initArrays();
    	decode(buffer);
    }
    
    public ZoneFlowSwitchElem()
            throws QuickletException
    {
    	// The no-argument constructor leaves all properties at their array defaults: zero, false
    	// or null.
    	this(dsElementInitializerObject);
    	initArrays();
    }
    
    private static void createElementTypeDescription()
    {
		//
	    // property Description
	    //
	    int[] overwrittenPropertyIndexList = new int[]{0, 1};
	    //
	    // childgroup Description
	    //
	    int[] overwrittenChildGroupIndexList = new int[]{0, 1, 2, 3, 4};

        /* --- create arrays for property description --- */
        PropertyDescription[] propertyList  = new PropertyDescription[2];
        /* --- create arrays for child reference description --- */
        ReferenceDescription[] referenceList = new ReferenceDescription[0]; 
        /* --- create arrays for contained child group description --- */
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[7];
   

        /* --- create property description --- */
        try
        {
            // This entry replaces parent property index 0, as listed in
            // overwrittenPropertyIndexList.
            propertyList[0] = elementServices.createPropertyDescription(
                "criteriaAlarm",
                ElementPropertyType.INT, 
                FeatureCategory.CONFIG,
                false,
                true, 
                2,
                2,
                true,
                13,
                48,
                int.class,
                elementServices.getFeatureCodecInt(),
                new int[]{0, 1});
            // This entry replaces parent property index 1, as listed in
            // overwrittenPropertyIndexList.
            propertyList[1] = elementServices.createPropertyDescription(
                "criteriaPrealarm",
                ElementPropertyType.INT, 
                FeatureCategory.CONFIG,
                false,
                true, 
                2,
                2,
                true,
                17,
                49,
                int.class,
                elementServices.getFeatureCodecInt(),
                new int[]{0, 1});

        }
        catch( RuntimeException e )
        {
            // A failure while building the static description is logged and then rethrown as a
            // RuntimeException. Element creation stops instead of continuing without property
            // metadata.
            String msg = AbstractDsElement.getErrorMessage(
                AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[]{"ZoneFlowSwitchElem"},
                e );
            log.logp(Level.ERROR,"ZoneFlowSwitchElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        /* --- create children group descriptions ---- */
        childGroupList[0] = elementServices.createChildGroupDescription(
                "channelsAutomatic",
                FeatureCategory.CONFIG,
                "ChannelLogSensorDaAutomaticElem",
                true,
                0,
                0, 
                true,
                2,
                64,
                dsElementClass != null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
                elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = elementServices.createChildGroupDescription(
                "channelsCollective",
                FeatureCategory.CONFIG,
                "ChannelLogSensorDaCollectiveBaseElem",
                true,
                0,
                1024, 
                true,
                3,
                65,
                dsElementClass != null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
                elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = elementServices.createChildGroupDescription(
                "channelsDigital",
                FeatureCategory.CONFIG,
                "ChannelLogInputAlarmElem",
                true,
                0,
                1024, 
                true,
                4,
                66,
                dsElementClass != null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
                elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = elementServices.createChildGroupDescription(
                "channelsGas",
                FeatureCategory.CONFIG,
                "ChannelLogSensorDaGasElem",
                true,
                0,
                0, 
                true,
                5,
                67,
                dsElementClass != null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
                elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = elementServices.createChildGroupDescription(
                "channelsManual",
                FeatureCategory.CONFIG,
                "ChannelLogSensorDaManualElem",
                true,
                0,
                0, 
                true,
                6,
                68,
                dsElementClass != null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
                elementServices.getFeatureCodecChildGroup());
        // The index argument 14 must equal childGroup_incidentActive. The getters and the add and
        // remove methods look up the group through that constant.
        childGroupList[5] = elementServices.createChildGroupDescription(
                "incidentActive",
                FeatureCategory.CONFIG,
                "IncidentActiveFlowSwitchElem",
                true,
                1,
                1, 
                false,
                14,
                69,
                dsElementClass != null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
                elementServices.getFeatureCodecChildGroup());
        // The index argument 15 must equal childGroup_incidentAlarm. It is also the highest index,
        // so CHILD_GROUPS_COUNT must stay at least 16.
        childGroupList[6] = elementServices.createChildGroupDescription(
                "incidentAlarm",
                FeatureCategory.CONFIG,
                "IncidentAlarmFireAutomaticFlowSwitchElem",
                true,
                1,
                1, 
                false,
                15,
                70,
                dsElementClass != null ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
                elementServices.getFeatureCodecChildGroup());

        // The command list is passed to the type description as it stands here.
        CommandInfo [] commandInfos =
                new CommandInfo []
                    {
                        CommandPoolImpl.rqActivate,
                        CommandPoolImpl.rqDetectorTestBegin,
                        CommandPoolImpl.rqDetectorTestEnd,
                        CommandPoolImpl.rqGetActiveChannels,
                        CommandPoolImpl.rqGetOffTime,
                        CommandPoolImpl.rqNotifySprinklerState,
                        CommandPoolImpl.rqOff,
                        CommandPoolImpl.rqOffLimitedDuration,
                        CommandPoolImpl.rqOn,
                        CommandPoolImpl.rqSetCustomerText,
                        CommandPoolImpl.rqWalkTestBegin,
                        CommandPoolImpl.rqWalkTestEnd
                    };
        //
        // finally create elementTypeDescription
        // merge father property-, reference- and child group lists with new lists
        //
        PropertyDescription[] fatherProperties =
            ZoneFireElem.elementTypeDescription().getPropertyList();
        // Both new properties are listed in overwrittenPropertyIndexList, so the merged list stays
        // the same length as the parent's: N + 2 - 2 = N.
        List newPropertys = AbstractDsElement.copyFeatureList(
            fatherProperties, propertyList, overwrittenPropertyIndexList,
            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
            new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences =
            ZoneFireElem.elementTypeDescription().getReferenceList();
        // This type adds no references (referenceList is empty), so the merged array is a plain
        // copy of the parent's references.
        ReferenceDescription[] newReferenceList =
            new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // With an empty referenceList this copy moves zero elements. It is kept so that adding a
        // reference later needs no other change.
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups =
            ZoneFireElem.elementTypeDescription().getChildGroupList();
        // The size is the parent's child groups plus the seven new ones, minus the five positions
        // they replace. A parent with 14 groups gives 14 + 7 - 5 = 16, which matches
        // CHILD_GROUPS_COUNT. Keep the two in step when adding or removing groups.
        List newChildGroups = AbstractDsElement.copyFeatureList(
            fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
            fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
        // The array passed to toArray has the same computed size as the list, so the list's
        // contents fill it without a second allocation.
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(
            new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

        // Builds the shared type description once. The last two arguments are passed through
        // unchanged, so their meaning depends on createElementTypeDescription.
        elementTypeDescription =
            elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.ZONE,
                "ZoneFlowSwitchElem",
                false,
                72);
    }

    /**
     * initializes the feature arrays for property storage
     */
    private void initArrays()
    {
        // Each count must cover the highest index used for its type, including inherited features.
        // A feature index beyond a count would fail when it is stored.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The list gets one slot per child group, indices 0 to 15.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Runs after the base arrays exist, because it is called only once they have been
        // allocated.
        initDerivedPropertiesArrays();
    }

    /**
     * returns a reference to the ElementTypeDescription of ZoneFlowSwitchElem
     * @return reference to ZoneFlowSwitchElem ElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * returns the ElementTypeDescription of ZoneFlowSwitchElem
     * @return the ZoneFlowSwitchElem ElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // The description is built lazily, so static callers such as the add and remove methods
        // work even before any instance exists.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * returns a list of all "super"-Elements of this element
     * 
     * @return a list of all super Elements
     */
    public String [] getSuperElements()
    {
    	// Returns a copy so that callers cannot change the shared static array.
    	String [] arrayToReturn = new String [superElements.length];
    	System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    	return arrayToReturn;
    }


        /**
         * returns the incidentActive element reference.
         *
         *
         * @return The incidentActive child element.
         */
        public IncidentActiveFlowSwitchElem getIncidentActive() {
                // The cast relies on the group description restricting this group to
                // IncidentActiveFlowSwitchElem.
                return (IncidentActiveFlowSwitchElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
        }
        /**
         * returns the incidentAlarm element reference.
         *
         *
         * @return The incidentAlarm child element.
         */
        public IncidentAlarmFireAutomaticFlowSwitchElem getIncidentAlarm() {
                // The cast relies on the group description restricting this group to
                // IncidentAlarmFireAutomaticFlowSwitchElem.
                return (IncidentAlarmFireAutomaticFlowSwitchElem)featureArray.childGroupList.getSingle(childGroup_incidentAlarm);
        }

    /**
     * add an element to the parent group 'incidentActive'
     *
     *
     * @param child  element to be added
     * @return The actual cardinality
     *
     * @exception ClassCastException if the given element is not an instance of
     *   the elements type for this child group
     * @exception IllegalArgumentException if given element is null
     * @exception NotInConfigurationModeException if parent is not in configuration mode
     */
        public int addToIncidentActive(
                IncidentActiveFlowSwitchElem child)
           throws ClassCastException, IllegalArgumentException,
                  NotInConfigurationModeException
        {
            // The description for this group carries the type and cardinality limits that addChild
            // applies.
            return addChild(
                    child,
                    elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
        }

    /**
     * removes an element from the parent group 'incidentActive'
     *
     *
     * @param child  element to be removed
     * @return The actual cardinality
     *
     * @exception ClassCastException if the given element is not an instance of
     *   the elements type for this child group
     * @exception IllegalArgumentException if given element is null
     * @exception NotInConfigurationModeException if the parent element or the
     *   given child element is not in configuration mode
     */
        public int removeFromIncidentActive(
                IncidentActiveFlowSwitchElem child)
           throws ClassCastException, IllegalArgumentException,
                  NotInConfigurationModeException
        {
            // Removal is checked against the same group description as adding.
            return removeChild(
                    child,
                    elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
        }
    /**
     * add an element to the parent group 'incidentAlarm'
     *
     *
     * @param child  element to be added
     * @return The actual cardinality
     *
     * @exception ClassCastException if the given element is not an instance of
     *   the elements type for this child group
     * @exception IllegalArgumentException if given element is null
     * @exception NotInConfigurationModeException if parent is not in configuration mode
     */
        public int addToIncidentAlarm(
                IncidentAlarmFireAutomaticFlowSwitchElem child)
           throws ClassCastException, IllegalArgumentException,
                  NotInConfigurationModeException
        {
            // The description for this group carries the type and cardinality limits that addChild
            // applies.
            return addChild(
                    child,
                    elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
        }

    /**
     * removes an element from the parent group 'incidentAlarm'
     *
     *
     * @param child  element to be removed
     * @return The actual cardinality
     *
     * @exception ClassCastException if the given element is not an instance of
     *   the elements type for this child group
     * @exception IllegalArgumentException if given element is null
     * @exception NotInConfigurationModeException if the parent element or the
     *   given child element is not in configuration mode
     */
        public int removeFromIncidentAlarm(
                IncidentAlarmFireAutomaticFlowSwitchElem child)
           throws ClassCastException, IllegalArgumentException,
                  NotInConfigurationModeException
        {
            // Removal is checked against the same group description as adding.
            return removeChild(
                    child,
                    elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
        }

	    /**
	     * returns a Class-Object for the given class name.
	     * The static Class var is used for caching the Class object
	     */
	    static Class dsElementClass;
	    /**
	     * A missing class is turned into NoClassDefFoundError, so callers need no
	     * checked-exception handling.
	     */
	    static Class loadClass(String className) {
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
     * Combines the commands inherited from both parents and adds the sprinkler-state notification.
     */
    public interface Commands
        extends ExcludeFunctionInterface.Commands, ZoneFireElem.Commands
    {
		/**
		 * Exposes the sprinkler-state command under this element's command set, matching
		 * rqNotifySprinklerState in the command list.
		 */
		Command RQNOTIFYSPRINKLERSTATE = Command.RQNOTIFYSPRINKLERSTATE;
    }

}
