package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

import java.util.Map;

/**
 ****************************************************************************
 * Data Storage element 'CauseGroupVoiceElem'.
 * 
 */
public abstract class CauseGroupVoiceElem extends CauseGroupElem implements QbusInterface, VoicePriorityReferenceInterface
{
    /**	
     * INT_hwAddress = address of hw element
     *
     * @generated
     */
    protected static final int INT_hwAddress = 10;

    /**	
     * INT_hwCategory = category of hw element
     *
     * @generated
     */
    protected static final int INT_hwCategory = 11;
    
    /**	
     * INT_hwType = type of hw element
     *
     * @generated
     */
    protected static final int INT_hwType = 12;
    
    /**
     * OBJECT_proxy = proxy of hw element 
     * 
     * @generated
     */
    protected static final int OBJECT_proxy = 10;
    
    /**
     * childGroup_incidentActivePlaying = incidentActivePlaying
     * 
     * @generated
     */
    protected static final int childGroup_incidentActivePlaying = 2;
    
    /**
     * childGroup_incidentActiveQueued = incidentActiveQueued
     * 
     * @generated
     */
    protected static final int childGroup_incidentActiveQueued = 3;
    
    /**
     * childGroup_incidentIsol = incidentIsol
     * 
     * @generated
     */
    protected static final int childGroup_incidentIsol = 4;
    
    /**
     * childGroup_incidentTestActivation = incidentTestActivation
     * 
     * @generated
     */
    protected static final int childGroup_incidentTestActivation = 5;
    
    /**
     * childGroup_voiceBackupMessage = voiceBackupMessage
     * 
     * @generated
     */
    protected static final int childGroup_voiceBackupMessage = 6;
    
    /**
     * reference_assignedVoicePriority = assignedVoicePriority
     * 
     * @generated
     */
    protected static final int reference_assignedVoicePriority = 0;
    
	private static final int INT_PROPERTIES_COUNT = 13;
    
	private static final int LONG_PROPERTIES_COUNT = 4;
    
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    
	private static final int OBJECT_PROPERTIES_COUNT = 11;
    
	private static final int CHILD_GROUPS_COUNT = 7;
    
	private static final int REFERENCES_COUNT = 1;
    
    /**
     * Super elements metaInf.
     * 
     * @generated
     */
	private static final String [] superElements = {
		"CauseGroupVoiceElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"CauseGroupElem",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"QbusInterface",
		"ReferenceableInterface",
		"VoicePriorityReferenceInterface",};
	/**
     * ElementTypeDescription of all the features of this element.
     * 
     * @generated
     */
	private static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Class to load.
     * 
     * @generated
     */
    static Class dsElementClass;

    /**
     * Constructor for ModelApi.
     * 
     * @param dsElementInitializerObject initialization data object
     */
    protected CauseGroupVoiceElem(com.siemens.fsp.f20.mdgen.DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor for ImportExportInterface.
     * 
     * @param propertiesAndReferences
     *            map with property and reference values
     * 
     * @generated
     */
    public CauseGroupVoiceElem(Map propertiesAndReferences)
            throws com.siemens.fsp.quickstep.loader.QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor for CodecInterface.
     * 
     * @param buffer
     *            to read values from during decoding
     * 
     * @generated
     */
    public CauseGroupVoiceElem(com.siemens.fsp.quickstep.codec.DecodeData buffer)
            throws com.siemens.fsp.quickstep.loader.QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Empty constructor.
     * 
     * @generated
     */
    public CauseGroupVoiceElem() throws com.siemens.fsp.quickstep.loader.QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Create the element type description of all features of this Element.
     * 
     * @generated
     */
	private static void createElementTypeDescription(){
		int[] overwrittenPropertyIndexList = {0};

		// Extend Properties of this type
		com.siemens.fsp.epos.ds.PropertyDescription[] propertyList =  new com.siemens.fsp.epos.ds.PropertyDescription[4];
		/* ##################### Create new feature descriptions ######################## */
		try{
		    propertyList[0] =  AbstractDsElement.elementServices.createPropertyDescription(
		    	/* Name */"address",
		    	/* ElementPropertyType */ com.siemens.fsp.epos.tl.ElementPropertyType.INT,
		    	/* Category */ com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
		     	/* isRuntimePersistent*/  false, 
		     	/* mandatory */ true, 
		     	/* minCard */ 1, 
		     	/* maxCard */ 1, 
		     	/* isBitString */ false, 
		     	/* intIndex */ 0, 
		    	/* ddlIndex */ 26, 
		     	/* javaClass */ int.class, 
		     	/* codec */ AbstractDsElement.elementServices.getFeatureCodecInt(),
		     	/* categoryType */ null
		);
		}
		catch(java.lang.RuntimeException e){
		    String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
		    	new String [] {"CauseGroupVoiceElem"}, e);
	       	AbstractDsElement.log.logp(com.siemens.fsp.quickstep.logging.Level.ERROR, "CauseGroupVoiceElem", "static()", msg.toString());
		    throw new RuntimeException(msg.toString());
		}

		try{
			propertyList[1] =  AbstractDsElement.elementServices.createPropertyDescription(
				/* Name */"hwAddress",
				/* ElementPropertyType */ com.siemens.fsp.epos.tl.ElementPropertyType.INT,
				/* Category */ com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
				/* isRuntimePersistent*/  false,
				/* mandatory */ true,
				/* minCard */ 1,
				/* maxCard */ 1,
				/* isBitString */ false,
				/* intIndex */ 10,
				/* ddlIndex */ 27,
				/* javaClass */ int.class,
				/* codec */ AbstractDsElement.elementServices.getFeatureCodecInt(),
				/* categoryType */ null
			);
		}
		catch(java.lang.RuntimeException e){
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				new String [] {"CauseGroupVoiceElem"}, e);
			AbstractDsElement.log.logp(com.siemens.fsp.quickstep.logging.Level.ERROR, "CauseGroupVoiceElem", "static()", msg.toString());
			throw new RuntimeException(msg.toString());
		}
		try{
			propertyList[2] =  AbstractDsElement.elementServices.createPropertyDescription(
				/* Name */"hwCategory",
				/* ElementPropertyType */ com.siemens.fsp.epos.tl.ElementPropertyType.INT,
				/* Category */ com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
				/* isRuntimePersistent*/  false,
				/* mandatory */ true,
				/* minCard */ 1,
				/* maxCard */ 1,
				/* isBitString */ false,
				/* intIndex */ 11,
				/* ddlIndex */ 28,
				/* javaClass */ int.class,
				/* codec */ AbstractDsElement.elementServices.getFeatureCodecInt(),
				/* categoryType */ null
			);
		}
		catch(java.lang.RuntimeException e){
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				new String [] {"CauseGroupVoiceElem"}, e);
			AbstractDsElement.log.logp(com.siemens.fsp.quickstep.logging.Level.ERROR, "CauseGroupVoiceElem", "static()", msg.toString());
			throw new RuntimeException(msg.toString());
		}
		try{
			propertyList[3] =  AbstractDsElement.elementServices.createPropertyDescription(
				/* Name */"hwType",
				/* ElementPropertyType */ com.siemens.fsp.epos.tl.ElementPropertyType.INT,
				/* Category */ com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
				/* isRuntimePersistent*/  false,
				/* mandatory */ true,
				/* minCard */ 1,
				/* maxCard */ 1,
				/* isBitString */ false,
				/* intIndex */ 12,
				/* ddlIndex */ 29,
				/* javaClass */ int.class,
				/* codec */ AbstractDsElement.elementServices.getFeatureCodecInt(),
				/* categoryType */ null
			);
		}
		catch(java.lang.RuntimeException e){
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				new String [] {"CauseGroupVoiceElem"}, e);
			AbstractDsElement.log.logp(com.siemens.fsp.quickstep.logging.Level.ERROR, "CauseGroupVoiceElem", "static()", msg.toString());
			throw new RuntimeException(msg.toString());
		}
		// Extend References of this type
		com.siemens.fsp.epos.ds.ReferenceDescription[] referenceList =  new com.siemens.fsp.epos.ds.ReferenceDescription[] {
	    	AbstractDsElement.elementServices.createReferenceDescription (
    		/* ReferenceName */ "assignedVoicePriority" ,
    		/* FeatureCategoty */ com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
    		/* TargetElement */ "GlobalVoicePriorityElem",
    		/* mandatory */ false,
    		/* indicatedByMiniMap */ false,
    		/* isRuntimePersistent */ false,
    		/* parentElementType */ "SiteElem",
    		/* parentGroupName */ "referredVoicePriority",
    		/* isAggregationGroup */ true,
    		/* isDegraded */ false,
    		/* minCard */ 0,
    		/* maxCard */ 1,
    		/* isConfigReference */ true,
    		/* intIndex*/ 0,
    		/* ddlIdx */ 30,
    		/* codec */ AbstractDsElement.elementServices.getFeatureCodecReference()),
    	};
		// Extend ChildGroups of this type
		com.siemens.fsp.epos.ds.ChildGroupDescription[] childGroupList  = new com.siemens.fsp.epos.ds.ChildGroupDescription[] {
	    	AbstractDsElement.elementServices.createChildGroupDescription (
    		/* ChildGroupName */ "incidentActivePlaying",
    		/* FeatureCategory */ com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
    		/* Element */ "IncidentActivePlayingElem",
    		/* isAggregationGroup */ true,
    		/* MinCardinality */ 1,
    		/* maxCardinality */ 1,
    		/* degraded */ false,
    		/* IntIndex */ 2,
    		/* ddlIndex */ 33,
			/* elementClass */ (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
    		/* codec */ AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
	    	AbstractDsElement.elementServices.createChildGroupDescription (
    		/* ChildGroupName */ "incidentActiveQueued",
    		/* FeatureCategory */ com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
    		/* Element */ "IncidentActiveQueuedElem",
    		/* isAggregationGroup */ true,
    		/* MinCardinality */ 1,
    		/* maxCardinality */ 1,
    		/* degraded */ false,
    		/* IntIndex */ 3,
    		/* ddlIndex */ 34,
			/* elementClass */ (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
    		/* codec */ AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
	    	AbstractDsElement.elementServices.createChildGroupDescription (
    		/* ChildGroupName */ "incidentIsol",
    		/* FeatureCategory */ com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
    		/* Element */ "IncidentIsolSummaryElem",
    		/* isAggregationGroup */ true,
    		/* MinCardinality */ 1,
    		/* maxCardinality */ 1,
    		/* degraded */ false,
    		/* IntIndex */ 4,
    		/* ddlIndex */ 35,
			/* elementClass */ (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
    		/* codec */ AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
	    	AbstractDsElement.elementServices.createChildGroupDescription (
    		/* ChildGroupName */ "incidentTestActivation",
    		/* FeatureCategory */ com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
    		/* Element */ "IncidentTestActivationElem",
    		/* isAggregationGroup */ true,
    		/* MinCardinality */ 1,
    		/* maxCardinality */ 1,
    		/* degraded */ false,
    		/* IntIndex */ 5,
    		/* ddlIndex */ 36,
			/* elementClass */ (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
    		/* codec */ AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
	    	AbstractDsElement.elementServices.createChildGroupDescription (
    		/* ChildGroupName */ "voiceBackupMessage",
    		/* FeatureCategory */ com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
    		/* Element */ "VoiceBackupMessageElem",
    		/* isAggregationGroup */ true,
    		/* MinCardinality */ 0,
    		/* maxCardinality */ 1,
    		/* degraded */ true,
    		/* IntIndex */ 6,
    		/* ddlIndex */ 37,
			/* elementClass */ (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
    		/* codec */ AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
	    };
		// Extend Commands of this type
		com.siemens.fsp.epos.tl.CommandInfo[] commandInfos = {
			CommandPoolImpl.rqOff,
			CommandPoolImpl.rqOn,
			CommandPoolImpl.rqSetCustomerText,
		};

		// Add super features
		com.siemens.fsp.epos.ds.PropertyDescription[] fatherProperties = 
			CauseGroupElem.elementTypeDescription().getPropertyList();
		// Delete overwritten properties from father
		java.util.List newPropertys =
			AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		com.siemens.fsp.epos.ds.PropertyDescription[] newPropertyList = (com.siemens.fsp.epos.ds.PropertyDescription[]) 
			newPropertys.toArray(new com.siemens.fsp.epos.ds.PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		com.siemens.fsp.epos.ds.ReferenceDescription[] fatherReferences = 
			CauseGroupElem.elementTypeDescription().getReferenceList();
		com.siemens.fsp.epos.ds.ReferenceDescription[] newReferenceList =
			new com.siemens.fsp.epos.ds.ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		com.siemens.fsp.epos.ds.ChildGroupDescription[] fatherChildGroups = 
			CauseGroupElem.elementTypeDescription().getChildGroupList();
		com.siemens.fsp.epos.ds.ChildGroupDescription[] newChildGroupList =
			new com.siemens.fsp.epos.ds.ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			com.siemens.fsp.epos.tl.Discipline.FIRE,
			com.siemens.fsp.epos.tl.ElementCategory.CAUSE_GROUP_VOICE,
			"CauseGroupVoiceElem",
			false,
			40);
    }

	/**
     * Init the arrays related to this element type.
     * 
     * @generated
     */
	private void initArrays(){
        featureArray.intProperties = new int[13];

        featureArray.longProperties = new long[4];

        featureArray.booleanProperties = new boolean[3];

        featureArray.objectProperties = new Object[11];

        featureArray.childGroupList = createList(7);

        featureArray.referenceList = createList(1);

        initDerivedPropertiesArrays();
	}

    /**
     * Init/Create the arrays related to the derived properties.
     * 
     * @generated
     */
    protected void initDerivedPropertiesArrays()
    {
        super.initDerivedPropertiesArrays();

		// set default values
        featureArray.intProperties[INT_hwAddress] = 0;
        featureArray.intProperties[INT_hwCategory] = 25;
        featureArray.intProperties[INT_hwType] = 101;

        // default value of 'address'
        featureArray.intProperties[0] = 0;

    }

	/**
     * Get ElementTypeDescription of all the features of this element.
     * 
     * @return ElementTypeDescription of all the features of this element
     * 
     * @generated
     */
	public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    /**
     * Get ElementTypeDescription of all the features of this element.
     * 
     * @return ElementTypeDescription of all the features of this element
     * 
     * @generated
     */
    public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * Get string array containing super elements.
     * 
     * @return string array containing super elements.
     * 
     * @generated
     */
    public String [] getSuperElements() {
        String [] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
    }
    
    // Properties
	
    /**
     * Get value of 'hwAddress'.
     * 
     * @return value of hwAddress
     * 
     * @generated
     */
    public int getHwAddress()
    {
        return this.featureArray.intProperties[INT_hwAddress];
    }
    
    /**
     * Get value of 'hwCategory'.
     * 
     * @return value of hwCategory
     * 
     * @generated
     */
    public int getHwCategory()
    {
        return this.featureArray.intProperties[INT_hwCategory];
    }
    
    /**
     * Get value of 'hwType'.
     * 
     * @return value of hwType
     * 
     * @generated
     */
    public int getHwType()
    {
        return this.featureArray.intProperties[INT_hwType];
    }
    
    /**
     * Get value of 'proxy'.
     * 
     * @return value of proxy
     * 
     * @generated
     */
    public Object getProxy()
    {
        return this.featureArray.objectProperties[OBJECT_proxy];

    }

    /**
     * Set value of 'hwAddress'.
     * 
     * @param value
     *            new value to set of property hwAddress
     * @return true if new value is stored, false if write in stored value to
     *         device memory went wrong
     * 
     * @generated
     */
    public final boolean setHwAddress(int value)
    {
        synchronized (this) {
            if (value != this.featureArray.intProperties[INT_hwAddress]) {
                this.featureArray.intProperties[INT_hwAddress] = value;
				
				// position of 'hwAddress' in the flattened property list
				final com.siemens.fsp.epos.ds.PropertyDescription property =
					getElementTypeDescription().getPropertyList()[26];
				
				/* Runtime persistent */
				if (! storePersistentValue(property, 26)) {
				        /* error while persistent storing */
				        return false;
				}

				notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Set value of 'hwCategory'.
     * 
     * @param value
     *            new value to set of property hwCategory
     * @return true if new value is stored, false if write in stored value to
     *         device memory went wrong
     * 
     * @generated
     */
    public final boolean setHwCategory(int value)
    {
        synchronized (this) {
            if (value != this.featureArray.intProperties[INT_hwCategory]) {
                this.featureArray.intProperties[INT_hwCategory] = value;
				
				// position of 'hwCategory' in the flattened property list
				final com.siemens.fsp.epos.ds.PropertyDescription property =
					getElementTypeDescription().getPropertyList()[27];
				
				/* Runtime persistent */
				if (! storePersistentValue(property, 27)) {
				        /* error while persistent storing */
				        return false;
				}

				notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Set value of 'hwType'.
     * 
     * @param value
     *            new value to set of property hwType
     * @return true if new value is stored, false if write in stored value to
     *         device memory went wrong
     * 
     * @generated
     */
    public final boolean setHwType(int value)
    {
        synchronized (this) {
            if (value != this.featureArray.intProperties[INT_hwType]) {
                this.featureArray.intProperties[INT_hwType] = value;
				
				// position of 'hwType' in the flattened property list
				final com.siemens.fsp.epos.ds.PropertyDescription property =
					getElementTypeDescription().getPropertyList()[28];
				
				/* Runtime persistent */
				if (! storePersistentValue(property, 28)) {
				        /* error while persistent storing */
				        return false;
				}

				notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Set value of 'proxy'.
     * 
     * @param value
     *            new value to set of property proxy
     * @return true if new value is stored, false if write in stored value to
     *         device memory went wrong
     * 
     * @generated
     */
    public final boolean setProxy(Object value)
    {
        synchronized (this) {
            if (value != this.featureArray.objectProperties[OBJECT_proxy]) {
                this.featureArray.objectProperties[OBJECT_proxy] = value;
				
				/* non persistent */

				notifyElementWatches();
            }
            return true;
        }
    }
  
    // References
	
    /**
     * Get list of all references of the specific type of element.
     * 
     * @return list of references of the specific type of element
     * 
     * @generated
     */
    public com.siemens.fsp.epos.tl.EposObjectId [] getAssignedVoicePriority()
    {
        return (com.siemens.fsp.epos.tl.EposObjectId [])
            this.featureArray.referenceList.toArray(new com.siemens.fsp.epos.tl.EposObjectId[0],
            reference_assignedVoicePriority);
    }
    
    // ChildGroups
	
    /**
     * Get list of all elements of the specific child group 'incidentActivePlaying'.
     * 
     * @return list of elements of the specific child group
     * incidentActivePlaying
     * 
     * @generated
     */
    public IncidentActivePlayingElem getIncidentActivePlaying()
    {
        return (IncidentActivePlayingElem)
            this.featureArray.childGroupList.
                getSingle(childGroup_incidentActivePlaying);
    }

    /**
     * Add element to aggregation group 'incidentActivePlaying'.
     *
     * @param incidentActivePlayingElem
     *            element to add
     * @return position in the aggregation group
     * @exception ClassCastException
     *               incidentActivePlayingElem is not of correct type
     * @exception IllegalArgumentException
     *                   illegal argument
     * @exception NotInConfigurationModeException
     *                   not in configuration mode
     * @generated
     */
    public int addToIncidentActivePlaying(IncidentActivePlayingElem incidentActivePlayingElem)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return this.addChild(incidentActivePlayingElem, 
            elementTypeDescription().getChildGroupDescription(
                childGroup_incidentActivePlaying));
    }
    
    /**
     * Remove element from aggregation group 'incidentActivePlaying'.
     * 
     * @param incidentActivePlayingElem
     *            element to remove
     * @return position in the aggregation group
     * @exception ClassCastException
     *               incidentActivePlayingElem is not of correct type
     * @exception IllegalArgumentException
     *                   illegal argument
     * @exception NotInConfigurationModeException
     *                   not in configuration mode
     * @generated
     */
    public int removeFromIncidentActivePlaying(IncidentActivePlayingElem incidentActivePlayingElem)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return this.removeChild(incidentActivePlayingElem, 
            elementTypeDescription().getChildGroupDescription(
                childGroup_incidentActivePlaying));
    }
    
    /**
     * Get list of all elements of the specific child group 'incidentActiveQueued'.
     * 
     * @return list of elements of the specific child group
     * incidentActiveQueued
     * 
     * @generated
     */
    public IncidentActiveQueuedElem getIncidentActiveQueued()
    {
        return (IncidentActiveQueuedElem)
            this.featureArray.childGroupList.
                getSingle(childGroup_incidentActiveQueued);
    }

    /**
     * Add element to aggregation group 'incidentActiveQueued'.
     *
     * @param incidentActiveQueuedElem
     *            element to add
     * @return position in the aggregation group
     * @exception ClassCastException
     *               incidentActiveQueuedElem is not of correct type
     * @exception IllegalArgumentException
     *                   illegal argument
     * @exception NotInConfigurationModeException
     *                   not in configuration mode
     * @generated
     */
    public int addToIncidentActiveQueued(IncidentActiveQueuedElem incidentActiveQueuedElem)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return this.addChild(incidentActiveQueuedElem, 
            elementTypeDescription().getChildGroupDescription(
                childGroup_incidentActiveQueued));
    }
    
    /**
     * Remove element from aggregation group 'incidentActiveQueued'.
     * 
     * @param incidentActiveQueuedElem
     *            element to remove
     * @return position in the aggregation group
     * @exception ClassCastException
     *               incidentActiveQueuedElem is not of correct type
     * @exception IllegalArgumentException
     *                   illegal argument
     * @exception NotInConfigurationModeException
     *                   not in configuration mode
     * @generated
     */
    public int removeFromIncidentActiveQueued(IncidentActiveQueuedElem incidentActiveQueuedElem)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return this.removeChild(incidentActiveQueuedElem, 
            elementTypeDescription().getChildGroupDescription(
                childGroup_incidentActiveQueued));
    }
    
    /**
     * Get list of all elements of the specific child group 'incidentIsol'.
     * 
     * @return list of elements of the specific child group
     * incidentIsol
     * 
     * @generated
     */
    public IncidentIsolSummaryElem getIncidentIsol()
    {
        return (IncidentIsolSummaryElem)
            this.featureArray.childGroupList.
                getSingle(childGroup_incidentIsol);
    }

    /**
     * Add element to aggregation group 'incidentIsol'.
     *
     * @param incidentIsolSummaryElem
     *            element to add
     * @return position in the aggregation group
     * @exception ClassCastException
     *               incidentIsolSummaryElem is not of correct type
     * @exception IllegalArgumentException
     *                   illegal argument
     * @exception NotInConfigurationModeException
     *                   not in configuration mode
     * @generated
     */
    public int addToIncidentIsol(IncidentIsolSummaryElem incidentIsolSummaryElem)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return this.addChild(incidentIsolSummaryElem, 
            elementTypeDescription().getChildGroupDescription(
                childGroup_incidentIsol));
    }
    
    /**
     * Remove element from aggregation group 'incidentIsol'.
     * 
     * @param incidentIsolSummaryElem
     *            element to remove
     * @return position in the aggregation group
     * @exception ClassCastException
     *               incidentIsolSummaryElem is not of correct type
     * @exception IllegalArgumentException
     *                   illegal argument
     * @exception NotInConfigurationModeException
     *                   not in configuration mode
     * @generated
     */
    public int removeFromIncidentIsol(IncidentIsolSummaryElem incidentIsolSummaryElem)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return this.removeChild(incidentIsolSummaryElem, 
            elementTypeDescription().getChildGroupDescription(
                childGroup_incidentIsol));
    }
    
    /**
     * Get list of all elements of the specific child group 'incidentTestActivation'.
     * 
     * @return list of elements of the specific child group
     * incidentTestActivation
     * 
     * @generated
     */
    public IncidentTestActivationElem getIncidentTestActivation()
    {
        return (IncidentTestActivationElem)
            this.featureArray.childGroupList.
                getSingle(childGroup_incidentTestActivation);
    }

    /**
     * Add element to aggregation group 'incidentTestActivation'.
     *
     * @param incidentTestActivationElem
     *            element to add
     * @return position in the aggregation group
     * @exception ClassCastException
     *               incidentTestActivationElem is not of correct type
     * @exception IllegalArgumentException
     *                   illegal argument
     * @exception NotInConfigurationModeException
     *                   not in configuration mode
     * @generated
     */
    public int addToIncidentTestActivation(IncidentTestActivationElem incidentTestActivationElem)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return this.addChild(incidentTestActivationElem, 
            elementTypeDescription().getChildGroupDescription(
                childGroup_incidentTestActivation));
    }
    
    /**
     * Remove element from aggregation group 'incidentTestActivation'.
     * 
     * @param incidentTestActivationElem
     *            element to remove
     * @return position in the aggregation group
     * @exception ClassCastException
     *               incidentTestActivationElem is not of correct type
     * @exception IllegalArgumentException
     *                   illegal argument
     * @exception NotInConfigurationModeException
     *                   not in configuration mode
     * @generated
     */
    public int removeFromIncidentTestActivation(IncidentTestActivationElem incidentTestActivationElem)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return this.removeChild(incidentTestActivationElem, 
            elementTypeDescription().getChildGroupDescription(
                childGroup_incidentTestActivation));
    }
    
    /**
     * Get list of all elements of the specific child group 'voiceBackupMessage'.
     * 
     * @return list of elements of the specific child group
     * voiceBackupMessage
     * 
     * @generated
     */
    public VoiceBackupMessageElem [] getVoiceBackupMessage()
    {
        return (VoiceBackupMessageElem [])
            this.featureArray.childGroupList.toArray(
                new VoiceBackupMessageElem[0], childGroup_voiceBackupMessage);
    }
    
    /**
     * Add element to aggregation group 'voiceBackupMessage'.
     *
     * @param voiceBackupMessageElem
     *            element to add
     * @return position in the aggregation group
     * @exception ClassCastException
     *               voiceBackupMessageElem is not of correct type
     * @exception IllegalArgumentException
     *                   illegal argument
     * @exception NotInConfigurationModeException
     *                   not in configuration mode
     * @generated
     */
    public int addToVoiceBackupMessage(VoiceBackupMessageElem voiceBackupMessageElem)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return this.addChild(voiceBackupMessageElem, 
            elementTypeDescription().getChildGroupDescription(
                childGroup_voiceBackupMessage));
    }
    
    /**
     * Remove element from aggregation group 'voiceBackupMessage'.
     * 
     * @param voiceBackupMessageElem
     *            element to remove
     * @return position in the aggregation group
     * @exception ClassCastException
     *               voiceBackupMessageElem is not of correct type
     * @exception IllegalArgumentException
     *                   illegal argument
     * @exception NotInConfigurationModeException
     *                   not in configuration mode
     * @generated
     */
    public int removeFromVoiceBackupMessage(VoiceBackupMessageElem voiceBackupMessageElem)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return this.removeChild(voiceBackupMessageElem, 
            elementTypeDescription().getChildGroupDescription(
                childGroup_voiceBackupMessage));
    }
    
	/**
     * Interface to access the available Commands of this Element.
     *
     * @generated
     */
	public interface Commands extends CauseGroupElem.Commands, QbusInterface.Commands, VoicePriorityReferenceInterface.Commands{
	
		com.siemens.fsp.epos.tl.Command RQOFF = 
			com.siemens.fsp.epos.tl.Command.RQOFF;
		
		com.siemens.fsp.epos.tl.Command RQON = 
			com.siemens.fsp.epos.tl.Command.RQON;
	}
    
    /**
     * Load the class for the 'dsElementClass' using and throwing a 
     * NoClassDefFoundError instead of a ClassNotFoundException.
     * 
     * @param className name of the class
     * @return loaded class
     * 
     * @generated
     */
    static Class loadClass(String className)
    {
        final Class cl;

        try {
            cl = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }

        return cl;
    }
}
