package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * ModuleInteractiveElem
 * Base element for modules with operator interface.
 */
public  abstract class ModuleInteractiveElem extends ModuleCardCageElem 
{
	/**  Constant for the count of int derived properties */
	private static final int INT_PROPERTIES_COUNT = 15;
	/**  Constant for the count of long derived properties */
	private static final int LONG_PROPERTIES_COUNT = 4;
	/**  Constant for the count of boolean derived properties */
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	/**  Constant for the count of object derived properties */
	private static final int OBJECT_PROPERTIES_COUNT = 14;
	/**  Constant for the count of child group derived properties */
	private static final int CHILD_GROUPS_COUNT = 10;
	
	/**
	 * Slot indexes into featureArray.childGroupList. The two groups declared here take slots 8 and
	 * 9, so CHILD_GROUPS_COUNT must stay at 10.
	 */
	protected static final int childGroup_incidentFaultEarth = 8;
	protected static final int childGroup_incidentFaultPowerSupplyAux = 9;
	
	/** List that contains Stringrepresentation of all SuperElements */
	private static final String [] superElements = {
		"ModuleInteractiveElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"FirmwareUpdateInterface",
		"FirmwareVersionInterface",
		"ModuleCardCageElem",
		"ModuleElem",
		"ModuleInterface",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface",
	};
	
	/**
	 * Shared by all subclasses that do not build their own description. It is built lazily and
	 * stays null if building fails.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/** Cached DsElement class used as element type of the child groups */
	static Class dsElementClass;
	/**
	 *  Constructors of ModuleInteractiveElem.
	 * @param dsElementInitializerObject
	 */
	protected ModuleInteractiveElem(DsElementInitializerObject dsElementInitializerObject ) 
	{
		// The super constructor runs before the parent's static description is read in
		// createElementTypeDescription.
		super(dsElementInitializerObject);
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}
	
	/**
	 *  Constructors of ModuleInteractiveElem.
	 *
	 * @param propertiesAndReferences
	 * @throws QuickletException
	 */
	public ModuleInteractiveElem(Map propertiesAndReferences) throws QuickletException 
	{
		// Arrays are allocated before setFields writes into them.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	 *  Constructors of ModuleInteractiveElem.
	 *
	 * @param buffer
	 * @throws QuickletException
	 */
	public ModuleInteractiveElem(DecodeData buffer) throws QuickletException 
	{
		// Arrays are allocated before decode fills them.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	/**
	 *  Constructors of ModuleInteractiveElem.
	 *
	 * @throws QuickletException
	 */
	public ModuleInteractiveElem() throws QuickletException 
	{
		this(dsElementInitializerObject);
		initArrays();
	}
	
	/**
	 * Returns the ElementDescription for a ModuleInteractiveElem  <br>
	 * Static method to create the static ElementDescription to this class.
	 */
	private static void createElementTypeDescription()  
	{
		// This class declares no properties of its own, so the merged list is a plain copy of the
		// parent's list.
		final PropertyDescription[] propertyList = new PropertyDescription[0];
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
		// Each of these groups holds exactly one element. The DsElement class is loaded once and
		// cached in dsElementClass.
		childGroupList[0]= elementServices.createChildGroupDescription("incidentFaultEarth",FeatureCategory.CONFIG,"IncidentFaultEarthElem",true,1,1,false,
			childGroup_incidentFaultEarth, 42, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"): dsElementClass), elementServices.getFeatureCodecChildGroup());
		childGroupList[1]= elementServices.createChildGroupDescription("incidentFaultPowerSupplyAux",FeatureCategory.CONFIG,"IncidentFaultPowerSupplyAuxElem",true,1,1,false,
			childGroup_incidentFaultPowerSupplyAux, 43, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"): dsElementClass), elementServices.getFeatureCodecChildGroup());
		final CommandInfo[] commandInfos = {
			CommandPoolImpl.rqReportHwVersion,
			CommandPoolImpl.rqReportSwVersion,
			CommandPoolImpl.rqResetModule,
			CommandPoolImpl.rqSetCustomerText,
			CommandPoolImpl.rqUpdateIncompatibleFirmware,
		};
		// Properties are only appended and none are replaced, so the merged length is the parent
		// count + 0.
		final PropertyDescription[] fatherProperties = ModuleCardCageElem.elementTypeDescription().getPropertyList();
		final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		final ReferenceDescription[] fatherReferences =ModuleCardCageElem.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		final ChildGroupDescription[] fatherChildGroups =ModuleCardCageElem.elementTypeDescription().getChildGroupList();
		// The parent's child groups come first and the two groups declared here follow them.
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// This is the last step, so the field becomes non-null only after every list is complete.
		elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.MODULE,
			"ModuleInteractiveElem",
			false,
			47
		);  
	}
	
	/**
	 * Helper method to initialize the object arrays to holding values.
	 *
	 */
	private void initArrays() 
	{
		// Sizes cover the parent's slots plus this class's own slots. There are 15 int slots
		// because this class adds no int property.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT); 
		// Resolves to the inherited initDerivedPropertiesArrays, because this class does not
		// override it.
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the ElementDescription for a ModuleInteractiveElem . <br>
	 * Method loads the local descriptor.
	 * @return ElementDescription for this class
	 */
	public ElementTypeDescription getElementTypeDescription()  
	{
		// Returns the shared static description. It is non-null once any constructor has
		// completed.
		return elementTypeDescription;
	}
	
	/**
	 * Returns the ElementDescription for a ModuleInteractiveElem .
	 * Method creates the static descriptor static if nessecary
	 * @return ElementDescription for this class
	 */
	public static ElementTypeDescription elementTypeDescription()  
	{
		// Lets callers obtain the description without creating an instance.
		if(elementTypeDescription == null) 
			createElementTypeDescription();
		return elementTypeDescription;
	}
	
	/**
	 * Returns the SuperElements for a ModuleInteractiveElem  <br>
	 * Method to get all elements including the father elements.
	 * @return SuperElements for this class
	 */
	public String[] getSuperElements() 
	{
		// A copy is returned so that callers cannot change the shared static array.
		final String [] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	/**
	* Interface extends ModuleCardCageElem.Commands.
	 */
	public interface Commands extends ModuleCardCageElem.Commands
	{
	}


	/**
	 * Gets single element of type IncidentFaultEarthElem assigned to the ChildGroupDescription  incidentFaultEarth.<br>
	 * Disciplines: [F] <br> 
	 * 
	 * Multiplicity: [1..1]
	 * @return IncidentFaultEarthElem Current IncidentFaultEarthElem
	 * @see DsElement
	 */
	public IncidentFaultEarthElem getIncidentFaultEarth() 
	{
		// The result is cast to the expected type, so an element of any other class in this slot
		// fails with ClassCastException.
		return (IncidentFaultEarthElem)featureArray.childGroupList.getSingle( childGroup_incidentFaultEarth);
	}
	
	/**
	 * Gets single element of type IncidentFaultPowerSupplyAuxElem assigned to the ChildGroupDescription  incidentFaultPowerSupplyAux.<br>
	 * Disciplines: [F] <br> 
	 * 
	 * Multiplicity: [1..1]
	 * @return IncidentFaultPowerSupplyAuxElem Current IncidentFaultPowerSupplyAuxElem
	 * @see DsElement
	 */
	public IncidentFaultPowerSupplyAuxElem getIncidentFaultPowerSupplyAux() 
	{
		return (IncidentFaultPowerSupplyAuxElem)featureArray.childGroupList.getSingle( childGroup_incidentFaultPowerSupplyAux);
	}
	
	/**
	 * Add IncidentFaultEarthElem to the child group incidentFaultEarth
	 * @param child IncidentFaultEarthElem to be add
	 * @return (0  if added successfully or an errorcode (non-zero), see AbstractDsElement for errorValues)
	 * @exception ClassCastException occurs if the class of the DsElement dossnt foid to  IncidentFaultEarthElem
	 * @exception IllegalArgumentException occurs if the multiplicity of child group is above max
	 * @exception NotInConfigurationModeException occurs if the eleent is not in the configurationMode anymore
	 */
	public int addToIncidentFaultEarth(IncidentFaultEarthElem child  )
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// addChild enforces the 1..1 multiplicity described for this group.
		return   addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
	}
	
	/**
	 * Remove IncidentFaultEarthElem to the child group incidentFaultEarth
	 *
	 * @param child IncidentFaultEarthElem to be remove
	 * @return (0  if remove successfully or an errorcode (non-zero), see AbstractDsElement for errorValues)
	 * @exception ClassCastException occurs if the class of the DsElement dossnt foid to  IncidentFaultEarthElem
	 * @exception IllegalArgumentException occurs if the multiplicity of child group is below min
	 * @exception NotInConfigurationModeException occurs if the eleent is not in the configurationMode anymore
	 */
	public int removeFromIncidentFaultEarth(IncidentFaultEarthElem child  )
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// removeChild enforces the group's minimum of one child.
		return  removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
	}
	
	/**
	 * Add IncidentFaultPowerSupplyAuxElem to the child group incidentFaultPowerSupplyAux
	 *
	 * @param child IncidentFaultPowerSupplyAuxElem to be add
	 * @return (0  if added successfully or an errorcode (non-zero), see AbstractDsElement for errorValues)
	 * @exception ClassCastException occurs if the class of the DsElement dossnt foid to  IncidentFaultPowerSupplyAuxElem
	 * @exception IllegalArgumentException occurs if the multiplicity of child group is above max
	 * @exception NotInConfigurationModeException occurs if the eleent is not in the configurationMode anymore
	 */
	public int addToIncidentFaultPowerSupplyAux(IncidentFaultPowerSupplyAuxElem child  )
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return   addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPowerSupplyAux));
	}
	
	/**
	 * Remove IncidentFaultPowerSupplyAuxElem to the child group incidentFaultPowerSupplyAux
	 *
	 * @param child IncidentFaultPowerSupplyAuxElem to be remove
	 * @return (0  if remove successfully or an errorcode (non-zero), see AbstractDsElement for errorValues)
	 * @exception ClassCastException occurs if the class of the DsElement dossnt foid to  IncidentFaultPowerSupplyAuxElem
	 * @exception IllegalArgumentException occurs if the multiplicity of child group is below min
	 * @exception NotInConfigurationModeException occurs if the eleent is not in the configurationMode anymore
	 */
	public int removeFromIncidentFaultPowerSupplyAux(IncidentFaultPowerSupplyAuxElem child  )
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return  removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPowerSupplyAux));
	}
	
    /**
     * Loads a class by name via Class.forName(String).
     * 
     * @param className  String object containing the name of the Class which is asked for.
     * 
     * @return the loaded Class object
     * 
     * @exception NoClassDefFoundError if the class cannot be found
     */
    static Class classForName( final String className ) {
	try {
	    return Class.forName( className ) ;
	}
	catch( ClassNotFoundException e ) {
	    // A missing class is turned into an Error, so description building needs no
	    // checked-exception handling.
	    throw new NoClassDefFoundError( e.getMessage() ) ;
	}
    }

}
