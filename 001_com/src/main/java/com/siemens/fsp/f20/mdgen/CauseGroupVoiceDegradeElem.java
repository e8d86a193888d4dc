package com.siemens.fsp.f20.mdgen;

import java.util.Map;

/**
 ****************************************************************************
 * Data Storage element 'CauseGroupVoiceDegradeElem'.
 * 
 */
public class CauseGroupVoiceDegradeElem extends CauseGroupVoiceCommonElem
{
	private static final int INT_PROPERTIES_COUNT = 13;
    
	private static final int LONG_PROPERTIES_COUNT = 4;
    
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    
	private static final int OBJECT_PROPERTIES_COUNT = 11;
    
	private static final int CHILD_GROUPS_COUNT = 9;
    
	private static final int REFERENCES_COUNT = 1;
    
    /**
     * Super elements metaInf.
     * 
     * @generated
     */
	private static final String [] superElements = {
		"CauseGroupVoiceDegradeElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"CauseGroupElem",
		"CauseGroupVoiceCommonElem",
		"CauseGroupVoiceElem",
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
    protected CauseGroupVoiceDegradeElem(com.siemens.fsp.f20.mdgen.DsElementInitializerObject dsElementInitializerObject)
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
    public CauseGroupVoiceDegradeElem(Map propertiesAndReferences)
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
    public CauseGroupVoiceDegradeElem(com.siemens.fsp.quickstep.codec.DecodeData buffer)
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
    public CauseGroupVoiceDegradeElem() throws com.siemens.fsp.quickstep.loader.QuickletException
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
		int[] overwrittenChildGroupIndexList = {0,1};

		// Extend Properties of this type
		com.siemens.fsp.epos.ds.PropertyDescription[] propertyList =  new com.siemens.fsp.epos.ds.PropertyDescription[0];
		// Extend References of this type
		com.siemens.fsp.epos.ds.ReferenceDescription[] referenceList =  new com.siemens.fsp.epos.ds.ReferenceDescription[0];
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
    		/* ddlIndex */ 39,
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
    		/* ddlIndex */ 40,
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
			CauseGroupVoiceCommonElem.elementTypeDescription().getPropertyList();
		com.siemens.fsp.epos.ds.PropertyDescription[] newPropertyList =
			new com.siemens.fsp.epos.ds.PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		com.siemens.fsp.epos.ds.ReferenceDescription[] fatherReferences = 
			CauseGroupVoiceCommonElem.elementTypeDescription().getReferenceList();
		com.siemens.fsp.epos.ds.ReferenceDescription[] newReferenceList =
			new com.siemens.fsp.epos.ds.ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		com.siemens.fsp.epos.ds.ChildGroupDescription[] fatherChildGroups = 
			CauseGroupVoiceCommonElem.elementTypeDescription().getChildGroupList();
		java.util.List newChildGroups =
			AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
			fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
		com.siemens.fsp.epos.ds.ChildGroupDescription[] newChildGroupList = (com.siemens.fsp.epos.ds.ChildGroupDescription[]) 
			newChildGroups.toArray(new com.siemens.fsp.epos.ds.ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			com.siemens.fsp.epos.tl.Discipline.FIRE,
			com.siemens.fsp.epos.tl.ElementCategory.CAUSE_GROUP_VOICE_AUTOMATIC_DEGRADE,
			"CauseGroupVoiceDegradeElem",
			false,
			45);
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

        featureArray.childGroupList = createList(9);

        featureArray.referenceList = createList(1);

        initDerivedPropertiesArrays();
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
    
	/**
     * Interface to access the available Commands of this Element.
     *
     * @generated
     */
	public interface Commands extends CauseGroupVoiceCommonElem.Commands{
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
