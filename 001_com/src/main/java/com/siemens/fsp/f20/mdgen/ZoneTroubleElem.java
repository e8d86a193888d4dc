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

public class ZoneTroubleElem extends ZoneFireElem {
    
	// attribute counts per attribute type (used by initArrays())
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 8;
	private static final int BOOLEAN_PROPERTIES_COUNT = 9;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 21;
	/**
	 * Sized to hold child group indices 0 to 16, so the highest index used, 16, fits.
	 */
	private static final int CHILD_GROUPS_COUNT = 17;
	
	// indices of the child groups added by this element
	protected static final int childGroup_incidentAlarm = 14;
	protected static final int childGroup_incidentInstallationTest = 15;
	protected static final int childGroup_incidentOffAlarmEvaluation = 16;

	//names of all super elements
    private static final String[] superElements = { "ZoneTroubleElem",
                                                    "ApplicationObjectInterface",
                                                    "BACnetIntrinsicReportingInterface",
                                                    "BACnetLifeSafetyInterface",
                                                    "BACnetLifeSafetyZoneInterface",
                                                    "BACnetStructuredViewInterface",
                                                    "ConfigurationAppendixableInterface",
                                                    "CustomerTextDerivableInterface",
                                                    "EposElement",
                                                    "FC20Element",
                                                    "ReferenceableInterface",
                                                    "ZoneElem",
                                                    "ZoneFireElem",
                                                    "ZoneInterface" };

    // ElementTypeDescription object contains the structural data of the
    // element (e.g. access rights for attributes). This is shared by 
    // all instances of the element.
    private static ElementTypeDescription elementTypeDescription = null;

	// cached DsElement class
	static Class dsElementClass;
    	    
    /**
     * Constructor.
     */
    protected ZoneTroubleElem(DsElementInitializerObject dsElementInitializerObject) {
    	super(dsElementInitializerObject);
		// ensure that ElementTypeDescription has been initialized
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
    }
    
    /**
     * Constructor using Map containing attribute and reference values
     */
    public ZoneTroubleElem(Map propertiesAndReferences) throws QuickletException {
    	// Delegating first ensures the shared description exists before the arrays are sized and
    	// fields are set from the map.
    	this(AbstractDsElement.dsElementInitializerObject);
    	// Arrays must be allocated before setFields writes into them.
    	initArrays();
		setFields(propertiesAndReferences);
    }

    /**
     * Constructor decoding the element from the given buffer.
     * @param buffer the encoded element data
     */
    public ZoneTroubleElem(DecodeData buffer) throws QuickletException {
    	this(AbstractDsElement.dsElementInitializerObject);
		// Arrays must be allocated before decode fills them from the buffer.
		initArrays();
   		decode(buffer);
    }
    
    /**
     * Constructor.
     */
    public ZoneTroubleElem() throws QuickletException {
    	this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
    }

    /**
     * Create ElementTypeDescription.
     */
    private static void createElementTypeDescription() {
    	
		// Parent property indices replaced by propertyList[0] and propertyList[1]; the lengths of
		// this array and propertyList enter the size of the merged list, so both must be kept in
		// step.
		final int [] overwrittenPropertyIndexList = {0,1};
		// Parent child group indices 0 to 4 replaced by childGroupList[0] to [4]; entries 5 to 7
		// are new groups appended beyond the parent's.
		final int [] overwrittenChildGroupIndexList = {0,1,2,3,4};

		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[8];
		
		// A failure while describing the properties is logged and rethrown as a RuntimeException,
		// so elementTypeDescription stays null and the next constructor or
		// elementTypeDescription() call tries again.
		try {
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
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
						   AbstractDsElement.elementServices.getFeatureCodecInt(),
						   new int[] {0,1});
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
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
						   AbstractDsElement.elementServices.getFeatureCodecInt(),
						   new int[] {0,0});
		} catch (RuntimeException e) {
			String msg = AbstractDsElement.getErrorMessage (
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,	
						new String [] {"ZoneTroubleElem"},
						e);
			AbstractDsElement.log.logp(Level.ERROR, "ZoneTroubleElem", "static()", msg.toString());
			throw new RuntimeException (msg);
		}

		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
						"channelsAutomatic",
						FeatureCategory.CONFIG,
						"ChannelLogSensorDaAutomaticElem",
						true,
						0,
						0,
						true,
						2,
						64,
						dsElementClass == null? 
								(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) :
								dsElementClass,
						AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
						"channelsCollective",
						FeatureCategory.CONFIG,
						"ChannelLogSensorDaCollectiveBaseElem",
						true,
						0,
						0,
						true,
						3,
						65,
						dsElementClass == null? 
								(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) :
								dsElementClass,
						AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
						"channelsDigital",
						FeatureCategory.CONFIG,
						"ChannelLogInputAlarmElem",
						true,
						0,
						1024,
						true,
						4,
						66,
						dsElementClass == null? 
								(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) :
								dsElementClass,
						AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
						"channelsGas",
						FeatureCategory.CONFIG,
						"ChannelLogSensorDaGasElem",
						true,
						0,
						0,
						true,
						5,
						67,
						dsElementClass == null? 
								(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) :
								dsElementClass,
						AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
						"channelsManual",
						FeatureCategory.CONFIG,
						"ChannelLogSensorDaManualElem",
						true,
						0,
						0,
						true,
						6,
						68,
						dsElementClass == null? 
								(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) :
								dsElementClass,
						AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The three incident groups carry the indices 14, 15 and 16 that are also declared as
		// childGroup_incidentAlarm, childGroup_incidentInstallationTest and
		// childGroup_incidentOffAlarmEvaluation; the getters and add/remove methods rely on this
		// match.
		childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
						"incidentAlarm",
						FeatureCategory.CONFIG,
						"IncidentFaultElem",
						true,
						1,
						1,
						false,
						14,
						69,
						dsElementClass == null? 
								(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) :
								dsElementClass,
						AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription(
						"incidentInstallationTest",
						FeatureCategory.CONFIG,
						"IncidentTestModeInstallElem",
						true,
						1,
						1,
						false,
						15,
						70,
						dsElementClass == null? 
								(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) :
								dsElementClass,
						AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription(
						"incidentOffAlarmEvaluation",
						FeatureCategory.CONFIG,
						"IncidentIsolAlarmEvaluationElem",
						true,
						1,
						1,
						false,
						16,
						71,
						dsElementClass == null? 
								(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) :
								dsElementClass,
						AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// Full command set offered by this element type; the Commands interface below exposes only
		// the three additional constants.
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
									CommandPoolImpl.rqWalkTestEnd };

    	// Merges the two properties defined here into the parent's list; indices 0 and 1 are the
    	// parent entries being overwritten, so the result has the parent length plus 2 minus 2,
    	// the same length as the parent's list.
    	PropertyDescription[] fatherProperties = ZoneFireElem.elementTypeDescription().getPropertyList();
    	List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
    			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    	PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
    			new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

       	ReferenceDescription[] fatherReferences = ZoneFireElem.elementTypeDescription().getReferenceList();
    	// No references are added here (referenceList is empty), so this yields a copy of the
    	// parent's references in their original order.
    	ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];            
    	System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    	System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);            

    	ChildGroupDescription[] fatherChildGroups = ZoneFireElem.elementTypeDescription().getChildGroupList();
    	// Merges the eight child groups defined here with the parent's; parent groups 0 to 4 are
    	// overwritten by the first five entries, so the result has the parent length plus 8 minus
    	// 5 entries.
    	List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
    			fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
    	// The array passed to toArray is sized from the same formula as the capacity given to
    	// copyFeatureList, so the two must be kept in step if the override lists change.
    	ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(
    			new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
    	
    	// Built only after ZoneFireElem's description exists, since properties, references and
    	// child groups are all merged from the parent's lists; all instances share the one result
    	// assigned here.
    	elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
    		newPropertyList,
    		newReferenceList,
    		newChildGroupList,
    		commandInfos,
    		Discipline.FIRE,
    		ElementCategory.ZONE,
    		"ZoneTroubleElem",
    		false,
    		73);
    } 


    /**
     * Initializes the feature arrays with the sizes of this element.
     */
    private void initArrays() {
    	// Replaces any arrays sized by the parent constructor with this element's counts; the
    	// derived arrays are then initialized from these.
    	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    	featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
    	featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    	featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    	featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    	initDerivedPropertiesArrays();
    }
    
    /**
     * Getter for ElementTypeDescription object.
     * @return the ElementTypeDescription object for this element.
     */
    public ElementTypeDescription getElementTypeDescription() {
    	return elementTypeDescription;
    }

    /**
     * Returns the <code>ElementTypeDescription</code> of the element,
     * creating it on first use.
     * @return the description of all features of the element.
     */
    public static ElementTypeDescription elementTypeDescription() {
    	// Lets static callers, and the add/remove methods here, obtain the description without
    	// first constructing an instance.
    	if (elementTypeDescription == null) {
    		createElementTypeDescription();
    	}
    	return elementTypeDescription;
    }
    
	/**
	 * @return a copy of superElements
	 */
	public String[] getSuperElements() {
    	// A copy is returned, so callers cannot alter the shared superElements array.
    	String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * @return child of group incidentAlarm
	 */
	public IncidentFaultElem getIncidentAlarm() {
		// Returns the single child of group 14; the cast fails if another type was stored in that
		// group.
		return (IncidentFaultElem) featureArray.childGroupList
				.getSingle(childGroup_incidentAlarm);
	}
    
	/**
	 * @return child of group incidentInstallationTest
	 */
	public IncidentTestModeInstallElem getIncidentInstallationTest() {
		return (IncidentTestModeInstallElem) featureArray.childGroupList
				.getSingle(childGroup_incidentInstallationTest);
	}
    
	/**
	 * @return child of group incidentOffAlarmEvaluation
	 */
	public IncidentIsolAlarmEvaluationElem getIncidentOffAlarmEvaluation() {
		return (IncidentIsolAlarmEvaluationElem) featureArray.childGroupList
				.getSingle(childGroup_incidentOffAlarmEvaluation);
	}
	
	/**
	 * Adds a child to the child group incidentAlarm.
	 * 
	 * @param child
	 *            the subelement that is to be added
	 * @return the result of the operation
	 * @throws ClassCastException if child is not of the element type expected
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 *             if the element is not in Configuration Mode
	 */
	public int addToIncidentAlarm(IncidentFaultElem child)
 throws ClassCastException,
			IllegalArgumentException, NotInConfigurationModeException {

		// Goes through elementTypeDescription() rather than the field, so the description is
		// created if still missing.
		return addChild(child, elementTypeDescription().getChildGroupDescription(
			childGroup_incidentAlarm));
	
	}
    
	/**
	 * Removes the given child from the child group incidentAlarm.
	 * 
	 * @param child
	 *            the subelement that is to be deleted
	 * @return the result of the operation
	 * @throws ClassCastException if child is not of the element type expected
	 * @throws IllegalArgumentException 
	 * @throws NotInConfigurationModeException
	 *             if the element is not in Configuration Mode
	 */	
	public int removeFromIncidentAlarm(IncidentFaultElem child)
 throws ClassCastException,
			IllegalArgumentException, NotInConfigurationModeException {

		return removeChild(child, elementTypeDescription().getChildGroupDescription(
			childGroup_incidentAlarm));
	
	}
    
	/**
	 * Adds a child to the child group incidentInstallationTest.
	 * 
	 * @param child
	 *            the subelement that is to be added
	 * @return the result of the operation
	 * @throws ClassCastException if child is not of the element type expected
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 *             if the element is not in Configuration Mode
	 */
	public int addToIncidentInstallationTest(IncidentTestModeInstallElem child)
 throws ClassCastException,
			IllegalArgumentException, NotInConfigurationModeException {

		return addChild(child, elementTypeDescription().getChildGroupDescription(
			childGroup_incidentInstallationTest));
	
	}
    
	/**
	 * Removes the given child from the child group incidentInstallationTest.
	 * 
	 * @param child
	 *            the subelement that is to be deleted
	 * @return the result of the operation
	 * @throws ClassCastException if child is not of the element type expected
	 * @throws IllegalArgumentException 
	 * @throws NotInConfigurationModeException
	 *             if the element is not in Configuration Mode
	 */	
	public int removeFromIncidentInstallationTest(IncidentTestModeInstallElem child)
 throws ClassCastException,
			IllegalArgumentException, NotInConfigurationModeException {

		return removeChild(child, elementTypeDescription().getChildGroupDescription(
			childGroup_incidentInstallationTest));
	
	}
    
	/**
	 * Adds a child to the child group incidentOffAlarmEvaluation.
	 * 
	 * @param child
	 *            the subelement that is to be added
	 * @return the result of the operation
	 * @throws ClassCastException if child is not of the element type expected
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 *             if the element is not in Configuration Mode
	 */
	public int addToIncidentOffAlarmEvaluation(IncidentIsolAlarmEvaluationElem child)
 throws ClassCastException,
			IllegalArgumentException, NotInConfigurationModeException {

		return addChild(child, elementTypeDescription().getChildGroupDescription(
			childGroup_incidentOffAlarmEvaluation));
	
	}
    
	/**
	 * Removes the given child from the child group incidentOffAlarmEvaluation.
	 * 
	 * @param child
	 *            the subelement that is to be deleted
	 * @return the result of the operation
	 * @throws ClassCastException if child is not of the element type expected
	 * @throws IllegalArgumentException 
	 * @throws NotInConfigurationModeException
	 *             if the element is not in Configuration Mode
	 */	
	public int removeFromIncidentOffAlarmEvaluation(IncidentIsolAlarmEvaluationElem child)
 throws ClassCastException,
			IllegalArgumentException, NotInConfigurationModeException {

		return removeChild(child, elementTypeDescription().getChildGroupDescription(
			childGroup_incidentOffAlarmEvaluation));
	
	}
    
	/**
	 * Interface definition for commands in this domain.
	 * Use to reference to commands during runtime.
	 */
	public interface Commands extends ZoneFireElem.Commands {
		Command RQINSTALLATIONTESTBEGIN = Command.RQINSTALLATIONTESTBEGIN;
		Command RQINSTALLATIONTESTEND = Command.RQINSTALLATIONTESTEND;
		Command RQOFFALARMEVALUATION = Command.RQOFFALARMEVALUATION;
	}
	

	/**
	 * loads class through classloader
	 * @param className name of class
	 * @return loaded class
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing DsElement class is turned into an Error, so it escapes the
			// RuntimeException handler used for property setup.
			throw new NoClassDefFoundError(e.getMessage()); 
		}
	}
}
