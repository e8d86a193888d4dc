package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Application Element class for ControlExtinguishingCommonElem.
 *
 * This Application Element uses and registers no references (automatically generated)
 *
 * This Application Element does not register any children (automatically generated).
 *
 */
public abstract class ControlExtinguishingCommonElem extends ControlNoFormulaElem
{
	
	/**	Consts for indices used for current model structure */
	private static final int INT_PROPERTIES_COUNT = 10;
	/**
	 * These counts size the instance arrays and must match the full feature set taken over from
	 * ControlNoFormulaElem, because this class adds no features of its own.
	 */
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	/**
	 * Four child groups, all taken over from the parent, because childGroupList is empty.
	 */
	private static final int CHILD_GROUPS_COUNT = 4;
	
	/**
	 * This type's own name comes first; ControlEvacVoiceElem is absent because this branch derives
	 * from ControlNoFormulaElem directly.
	 */
	private static final String[] superElements = { "ControlExtinguishingCommonElem",
			"ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"ConfigurationAppendixableInterface",
			"ControlBaseElem",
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

	/** Constructor, creates a new ControlExtinguishingCommonElem with the given initializer object. This constructor is for internal use only.
	 *  @param dsElementInitializerObject the initializer object
	 */
	protected ControlExtinguishingCommonElem(DsElementInitializerObject dsElementInitializerObject)
	{
	  super(dsElementInitializerObject);

	  // The shared description is built only once, by the first constructor call.
	  if (elementTypeDescription == null) {
	    createElementTypeDescription();
	  }
	}

	/**
	 * Constructor, creates a new ControlExtinguishingCommonElem using the given map with field names and values.
	 *
	 * @param propertiesAndReferences a map with attribute names as keys and objects as values 
	 * @exception QuickletException
	 */
	public ControlExtinguishingCommonElem(Map propertiesAndReferences) throws QuickletException
	{
	  // The class is abstract, so these public constructors run only through subclass calls; the
	  // description is built before the arrays are filled.
	  this(AbstractDsElement.dsElementInitializerObject);
	  initArrays();
	  // The arrays must exist before setFields writes into them.
	  setFields(propertiesAndReferences);
	}

	/** Constructor, creates a new ControlExtinguishingCommonElem using the decode information of the given buffer
	 * @param buffer The decode buffer, which contains the necessary information to initialize this Element.
	 * @exception QuickletException
	 */
	public ControlExtinguishingCommonElem(DecodeData buffer) throws QuickletException
	{
	  this(AbstractDsElement.dsElementInitializerObject);
	  initArrays();
	  // The arrays must exist before decode fills them.
	  decode(buffer);
	}

	/**
	 * Constructor, creates a new ControlExtinguishingCommonElem with erased properties.
	 *
	 * @exception QuickletException
	 */
	public ControlExtinguishingCommonElem() throws QuickletException
	{
	  this(AbstractDsElement.dsElementInitializerObject);
	  initArrays();
	}

	/** 
	 * Creates the ElementTypeDescription for this Element Type 
	 */
	private static void createElementTypeDescription() {		
			
		// values for no new properties
		PropertyDescription[] propertyList= new PropertyDescription[0];
		
		// values for no new inputs and no new outputs
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		
		//values for no new child groups
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		// rqSetCustomerText is the only command registered at this level.
		CommandInfo[] commandInfos = {
				CommandPoolImpl.rqSetCustomerText };

		//---------------------------------------------------------				
		//  Construct full property list and full child group list 
		//---------------------------------------------------------				

		PropertyDescription[] fatherProperties = ControlNoFormulaElem.elementTypeDescription().getPropertyList();
		// The parent's properties keep their indices; the empty propertyList leaves the list
		// unchanged.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];				
		System.arraycopy(fatherProperties,   0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList,       0, newPropertyList, fatherProperties.length, propertyList.length);
	
		ReferenceDescription[] fatherReferences = ControlNoFormulaElem.elementTypeDescription().getReferenceList();
		// References are copied from the parent unchanged, since no new inputs or outputs are
		// added.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];						
		System.arraycopy(fatherReferences,   0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList,      0, newReferenceList, fatherReferences.length, referenceList.length);	

		ChildGroupDescription[] fatherChildGroups = ControlNoFormulaElem.elementTypeDescription().getChildGroupList();
		// Append childgroups from super element
		ChildGroupDescription[] newChildGroupList = 
		    new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		// Nothing is overwritten here, so the parent groups are simply followed by the empty new
		// list; for example 4 + 0 = 4, which matches CHILD_GROUPS_COUNT.
		System.arraycopy(fatherChildGroups,   0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList,      0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		//	Create element type
		elementTypeDescription = elementServices.createElementTypeDescription( 
				newPropertyList, 
				newReferenceList, 
				newChildGroupList, 
				commandInfos, 
				Discipline.FIRE, 
				ElementCategory.CTRL_EXTINGUISHING, 
				"ControlExtinguishingCommonElem", 
				false, 
				37);
		
	}
	
	/** Initialize arrays used for model structure */
	private void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// This must equal the length of newChildGroupList.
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
	  // The description is built lazily so subclasses can extend it through this call before any
	  // instance exists.
	  if (elementTypeDescription == null) {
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

	/**
	 * Interface of all commands that could be sent to an application element instance of this type.
	 */
	public interface Commands extends ControlNoFormulaElem.Commands
	{
	} // interface Commands

}
