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
 * Application Element class for ControlEvacVoicePhasedElem.
 *
 * This Application Element uses and registers no references (automatically generated)
 *
 * Overwrites the child group causeGroupsEvacVoice of its super element.
 */
public class ControlEvacVoicePhasedElem extends ControlEvacVoiceElem
{					
	/**	Consts for indices used for current model structure */
	private static final int INT_PROPERTIES_COUNT = 11;
	/**
	 * The five counts size the per-instance feature arrays in initArrays; they must match the
	 * slots the full type description uses, parent features included, or decode and setFields
	 * index past the array ends.
	 */
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 8;
	private static final int OBJECT_PROPERTIES_COUNT = 17;
	/**
	 * Eleven child groups stays the same as the parent's count because the causeGroupsEvacVoice
	 * group replaces the parent's entry at index 0 and adds none.
	 */
	private static final int CHILD_GROUPS_COUNT = 11;

	/**
	 * The first entry is this type's own name, and the rest list the ancestor elements and
	 * interfaces; getSuperElements hands out a copy so callers cannot change this shared array.
	 */
	private static final String[] superElements = { "ControlEvacVoicePhasedElem",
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
	
	/** Constructor, creates a new ControlEvacVoicePhasedElem with the given initializer object. This constructor is for internal use only.
	 *  @param dsElementInitializerObject the initializer object
	 */
	protected ControlEvacVoicePhasedElem(DsElementInitializerObject dsElementInitializerObject)
	{
	  super(dsElementInitializerObject);

	  // The type description is built once per class and shared by all instances; the null check
	  // makes only the first constructed instance pay for building it.
	  if (elementTypeDescription == null) {
	    createElementTypeDescription();
	  }
	}

	/**
	 * Constructor, creates a new ControlEvacVoicePhasedElem using the given map with field names and values.
	 *
	 * @param propertiesAndReferences a map with attribute names as keys and objects as values 
	 * @exception QuickletException
	 */
	public ControlEvacVoicePhasedElem(Map propertiesAndReferences) throws QuickletException
	{
	  // The chained constructor runs first so the shared type description exists before initArrays
	  // and setFields use it.
	  this(dsElementInitializerObject);
	  // The arrays must be allocated before setFields, which writes into them.
	  initArrays();
	  setFields(propertiesAndReferences);
	}

	/** Constructor, creates a new ControlEvacVoicePhasedElem using the decode information of the given buffer
	 * @param buffer The decode buffer, which contains the necessary information to initialize this Element.
	 * @exception QuickletException
	 */
	public ControlEvacVoicePhasedElem(DecodeData buffer) throws QuickletException
	{
		this(dsElementInitializerObject);
		// The arrays must be allocated before decode fills them from the buffer.
		initArrays();
		decode(buffer);
	}

	/**
	 * Constructor, creates a new ControlEvacVoicePhasedElem with erased properties.
	 *
	 * @exception QuickletException
	 */
	public ControlEvacVoicePhasedElem() throws QuickletException
	{
	  this(dsElementInitializerObject);
	  initArrays();
	}

	/** 
	 * Creates the ElementTypeDescription for this Element Type 
	 */
	private static void createElementTypeDescription()
	{

		// Index 0 names the parent child group that childGroupList[0] replaces instead of
		// appending it.
		int[] overwrittenChildGroupIndexList = {0};

		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
		// The bounds 0 and 5 give this element's limits for causeGroupsEvacVoice, which is why the
		// parent's group is overwritten; the prioritized variant passes 7 here.
		childGroupList[0] = elementServices.createChildGroupDescription(
					"causeGroupsEvacVoice",
					FeatureCategory.CONFIG,
					"CauseGroupEvacVoiceElem",
					true,
					0,
					5,
					true,
					4, 
					51,
					(dsElementClass==null) ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
					elementServices.getFeatureCodecChildGroup());
					
		// Only these commands are registered for this type; rqActivateEvacVoiceAlertEvac is the
		// one added in the Commands interface below.
		CommandInfo[] commandInfos = {
				CommandPoolImpl.rqActivateEvacVoiceAlert,
				CommandPoolImpl.rqActivateEvacVoiceAlertEvac,
				CommandPoolImpl.rqActivateEvacVoiceClear,
				CommandPoolImpl.rqActivateEvacVoiceEvacFire,
				CommandPoolImpl.rqActivateEvacVoiceSchoolbell,
				CommandPoolImpl.rqActivateEvacVoiceTest,
				CommandPoolImpl.rqBeginControlTest,
				CommandPoolImpl.rqDeactivate,
				CommandPoolImpl.rqEndControlTest,
				CommandPoolImpl.rqOff,
				CommandPoolImpl.rqOn,
				CommandPoolImpl.rqSetCustomerText
		};
				
		//---------------------------------------------------------				
		//  Construct full property list and full child group list 
		//---------------------------------------------------------				
		
		PropertyDescription[] fatherProperties = ControlEvacVoiceElem.elementTypeDescription().getPropertyList();
		// The parent's properties come first, so their indices stay valid in this type;
		// propertyList is empty, so the result is a plain copy of the parent list.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties,   0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList,       0, newPropertyList, fatherProperties.length, propertyList.length);
		
		ReferenceDescription[] fatherReferences = ControlEvacVoiceElem.elementTypeDescription().getReferenceList();
		// The references follow the same rule: parent entries first, and since referenceList is
		// empty, nothing is added.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences,   0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList,      0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = ControlEvacVoiceElem.elementTypeDescription().getChildGroupList();				
		// Overwrite childgroups in super element
		List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList,
					 overwrittenChildGroupIndexList,
					 fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
		// The size is parent groups plus new groups minus overwritten ones, for example 11 + 1 - 1
		// = 11, which matches CHILD_GROUPS_COUNT.
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length ]);
		//	Create element type
		elementTypeDescription = elementServices.createElementTypeDescription( 
				newPropertyList, 
				newReferenceList, 
				newChildGroupList, 
				commandInfos, 
				Discipline.FIRE, 
				ElementCategory.CTRL_EVAC_PHASED, 
				"ControlEvacVoicePhasedElem", 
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
		// The child group list is sized from CHILD_GROUPS_COUNT, so it must equal the length of
		// newChildGroupList.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the ElementTypeDescription for this Element Type
	 * @return the ElementTypeDescription for this Element Type
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	/**
	 * Returns the ElementTypeDescription for this ApplicationElement 
	 * @return the ElementTypeDescription for this ApplicationElement
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
	  // The type description is built lazily, so a subclass or caller can get it before any
	  // instance exists; there is no synchronization around this check.
	  if (elementTypeDescription == null) 
	  {
	    createElementTypeDescription();
	  }
	  return elementTypeDescription;
	}

	/**
	 * Returns the names of superElements
	 * @return the names of superElements
	 */
	public String[] getSuperElements()
	{
		// A copy is returned so callers cannot change the shared static array.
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
			// A missing DsElement class is rethrown as an Error, because the type description
			// cannot be built without it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Interface of all commands that could be sent to an application element instance of this type.
	 */
	public interface Commands extends ControlEvacVoiceElem.Commands
	{
		/**
		 * Command: RqActivateEvacVoiceAlertEvac
		 */
		Command 
			RQACTIVATEEVACVOICEALERTEVAC = Command.RQACTIVATEEVACVOICEALERTEVAC;
	}
}
