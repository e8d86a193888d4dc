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

/**
 * Application Element class for ControlEvacVoicePrioritizedElem.
 *
 * This Application Element uses and registers no references (automatically generated)
 *
 * Overwrites the child group causeGroupsEvacVoice of its super element.
 */
public class ControlEvacVoicePrioritizedElem extends ControlEvacVoiceElem
{
	/**	Consts for indices used for current model structure */
	private static final int INT_PROPERTIES_COUNT = 11;
	/**
	 * These counts match the phased variant, since both replace only the parent's child group and
	 * add no properties.
	 */
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 8;
	private static final int OBJECT_PROPERTIES_COUNT = 17;
	private static final int CHILD_GROUPS_COUNT = 11;
	
	/**
	 * The first entry is this type's own name, and the ancestors follow.
	 */
	private static final String[] superElements = { "ControlEvacVoicePrioritizedElem",
			"ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"ConfigurationAppendixableInterface",
			"ControlBaseElem",
			"ControlEvacVoiceElem",
			"ControlInterface",
			"ControlNoFormulaElem",
			"ControlOutputModeDependentInterface",
			"EposElement",
			"FC20Element",
			"ReferenceableInterface",
			"ReportControlActivationInterface",
			"ReportControlEffectActivationInterface" };
  
	/** The ElementTypeDescription of this ApplicationElement */
	private static ElementTypeDescription elementTypeDescription = null;

	/** Constructor, creates a new ControlEvacVoicePrioritizedElem with the given initializer object. This constructor is for internal use only.
	 *  @param dsElementInitializerObject the initializer object
	 */
	protected ControlEvacVoicePrioritizedElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		// Only the first instance builds the shared description; later instances reuse it.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Constructor, creates a new ControlEvacVoicePrioritizedElem using the given map with field names and values.
	 *
	 * @param propertiesAndReferences a map with attribute names as keys and objects as values 
	 * @exception QuickletException
	 */
	public ControlEvacVoicePrioritizedElem(Map propertiesAndReferences) throws QuickletException
	{
		// The chained constructor must run first so the description exists before the arrays are
		// filled.
		this(dsElementInitializerObject);
		initArrays();
		// setFields writes into the arrays that initArrays just allocated.
		setFields(propertiesAndReferences);
	}

	/** Constructor, creates a new ControlEvacVoicePrioritizedElem using the decode information of the given buffer
	 * @param buffer The decode buffer, which contains the necessary information to initialize this Element.
	 * @exception QuickletException
	 */
	public ControlEvacVoicePrioritizedElem(DecodeData buffer) throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		// decode writes into the arrays that initArrays just allocated.
		decode(buffer);
	}

	/**
	 * Constructor, creates a new ControlEvacVoicePrioritizedElem with erased properties.
	 *
	 * @exception QuickletException
	 */
	public ControlEvacVoicePrioritizedElem() throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
	}

	/** 
	 * Creates the ElementTypeDescription for this Element Type 
	 */
	private static void createElementTypeDescription() {
		
		// Index 0 selects the parent child group that is replaced.
		int[] overwrittenChildGroupIndexList = {0};
		PropertyDescription[] propertyList = {};
		ReferenceDescription[] referenceList = {};

		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
		// This replacement allows 0 to 7 cause groups, where the phased variant allows 0 to 5.
		childGroupList[0] = 
			elementServices.createChildGroupDescription(
					"causeGroupsEvacVoice",
					FeatureCategory.CONFIG,
					"CauseGroupEvacVoiceElem",
					true,
					0,
					7,
					true,
					4, 
					51,
					(dsElementClass == null) ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, 
					elementServices.getFeatureCodecChildGroup());
				
		// This command set adds Custom1, Custom2 and EvacEmergency, matching the constants in
		// Commands, and leaves out the phased AlertEvac command.
		CommandInfo[] commandInfos = { 
				CommandPoolImpl.rqActivateEvacVoiceAlert,
				CommandPoolImpl.rqActivateEvacVoiceClear,
				CommandPoolImpl.rqActivateEvacVoiceCustom1,
				CommandPoolImpl.rqActivateEvacVoiceCustom2,
				CommandPoolImpl.rqActivateEvacVoiceEvacEmergency,
				CommandPoolImpl.rqActivateEvacVoiceEvacFire,
				CommandPoolImpl.rqActivateEvacVoiceSchoolbell,
				CommandPoolImpl.rqActivateEvacVoiceTest,
				CommandPoolImpl.rqBeginControlTest,
				CommandPoolImpl.rqDeactivate,
				CommandPoolImpl.rqEndControlTest,
				CommandPoolImpl.rqOff,
				CommandPoolImpl.rqOn,
				CommandPoolImpl.rqSetCustomerText };
		
		//---------------------------------------------------------				
		//  Construct full property list and full child group list 
		//---------------------------------------------------------				
		
		PropertyDescription[] fatherProperties = ControlEvacVoiceElem.elementTypeDescription().getPropertyList();
		// The parent's properties keep their indices; the empty propertyList adds none.
		PropertyDescription[] newPropertyList = 
			new PropertyDescription[fatherProperties.length + propertyList.length];						
		System.arraycopy(fatherProperties,   0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList,       0, newPropertyList, fatherProperties.length, propertyList.length);
	
		ReferenceDescription[] fatherReferences = ControlEvacVoiceElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = 
			new ReferenceDescription[fatherReferences.length + referenceList.length];						
		System.arraycopy(fatherReferences,   0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList,      0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = ControlEvacVoiceElem.elementTypeDescription().getChildGroupList();	
		// Overwrite childgroups in super element
		List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList,
					 overwrittenChildGroupIndexList,
					 fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
		// The count is 11 + 1 - 1 = 11 groups, which agrees with CHILD_GROUPS_COUNT.
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length ]);

		//	Create element type
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos, 
				Discipline.FIRE,
				ElementCategory.CTRL_EVAC_PRIORITIZED, 
				"ControlEvacVoicePrioritizedElem",
				false,
				53);
		
	}

	/** Initialize arrays used for model structure */
	private void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT]; 
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT]; 
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT]; 
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT]; 
		// The list size must equal the length of newChildGroupList.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT); 
		initDerivedPropertiesArrays();
	}


	/**
	 * Returns the ElementTypeDescription for this Element Type
	 * @return the ElementTypeDescription for this Element Type
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Returns the ElementTypeDescription for this ApplicationElement 
	 * @return the ElementTypeDescription for this ApplicationElement
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// The description is built on first request, with no synchronization.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns the names of superElements
	 * @return the names of superElements
	 */
	public String[] getSuperElements() {		
		// A defensive copy keeps the static array unchanged.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	// lazily resolved DsElement class used for the child group description
	static Class dsElementClass;
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// A missing DsElement class is rethrown as an Error that cannot be recovered from
			// here.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Interface of all commands that could be sent to an application element instance of this type.
	 */
	public interface Commands extends ControlEvacVoiceElem.Commands
	{
		/**
		 * Command: RqActivateEvacVoiceCustom1
		 */
		Command 
			RQACTIVATEEVACVOICECUSTOM1 = Command.RQACTIVATEEVACVOICECUSTOM1;

		/**
		 * Command: RqActivateEvacVoiceCustom2
		 */
		Command 
			RQACTIVATEEVACVOICECUSTOM2 = Command.RQACTIVATEEVACVOICECUSTOM2;

		/**
		 * Command: RqActivateEvacVoiceEvacEmergency
		 */
		Command 
			RQACTIVATEEVACVOICEEVACEMERGENCY = Command.RQACTIVATEEVACVOICEEVACEMERGENCY;
	} 

}
