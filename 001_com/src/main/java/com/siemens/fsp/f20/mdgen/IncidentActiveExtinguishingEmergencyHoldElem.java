package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
* This element represents an incident event.
*/
public class IncidentActiveExtinguishingEmergencyHoldElem extends IncidentElem {

	//********************************** PROPERTIES *************************************************************

	private static final int BOOLEAN_PROPERTIES_COUNT 		= 2;
	/**
	 * The object storage count is independent of the two property descriptions.
	 */
	private static final int OBJECT_PROPERTIES_COUNT 			= 4;

	/**
	 * Filled once, on the first description build.
	 */
	static Class eventCategoryClass;
	static Class stringClass;	


	//********************************** MANDATORY STATIC MEMBERS ***********************************************

	// ElementTypeDescription for IncidentActiveExtinguishingEmergencyHoldElem
	private static ElementTypeDescription elementTypeDescription = null;


	/**
	* Creates the static ElementTypeDescription for IncidentActiveExtinguishingEmergencyHoldElem.
	* Is called lazily on first use.
	*/
	private static void createElementTypeDescription()	{

		// fields for ElementTypeDescription
		/* 
		*  If inherits, set the appropriate set of overwritten properties
		*  and/or overwritten references and/or child groups.
		*/
		
		// set the overwritten properties (ATTRIBUTES + STISCommand + ComplexTypes)
		int overwrittenPropertyIndexList[] = {0, 1};
		// Two local entries, matching overwritten indices 0 and 1.
		PropertyDescription propertyList[] = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT];
		// No local references or child groups; only the inherited ones are used.
		ReferenceDescription referenceList[] = new ReferenceDescription[0];
		ChildGroupDescription childGroupList[] = new ChildGroupDescription[0];

		/* 
		*  Create a service list of the properties, 
		*  references and child groups defined for the element type.
		*/

		try {

            // attributes
			propertyList[0] = elementServices.createPropertyDescription(
					"eventCategory",
					ElementPropertyType.EVENTCATEGORY, 
					FeatureCategory.CONFIG, 
					false, 
					false,
				 	1, 1, false, 2, 6, eventCategoryClass == null ? eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass,
				 	elementServices.getFeatureCodecEventCategory(), 
				 	EventCategory.ACTIVE_EXTINGUISHING_EMERGENCYHOLD);

            // Uses the true flag and the hold text key as its default.
            propertyList[1] = elementServices.createPropertyDescription(
					"eventText",
					ElementPropertyType.TEXTID, 
					FeatureCategory.CONFIG, 
					false, 
					true,
				 	1, 1, false, 3, 7, stringClass == null ? stringClass = classForName("java.lang.String") : stringClass,
				 	elementServices.getFeatureCodecString(),
					"incidents.ActiveExtinguishingEmergencyHold");
				 	
		} catch (RuntimeException ex) {			

			// Logged and rethrown; the field stays null so the build can be attempted again.
			String str = getErrorMessage(
					ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] {"IncidentActiveExtinguishingEmergencyHoldElem"}, 
					ex);
			log.logp(Level.ERROR, "IncidentActiveExtinguishingEmergencyHoldElem", "static()", str.toString());
			throw new RuntimeException(str);
		}

        
		// This type defines no commands of its own.
		CommandInfo commandInfos[] = new CommandInfo[0];

		// create the list of the inherited properties
		PropertyDescription [] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();		
		// Size = parent + 2 - 2, so the parent's property count is kept. For example, 6 stays 6.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
		                (fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length);

		// cast to the array of PropertyDescription
		propertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		
		// create the list of the inherited references
		ReferenceDescription [] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();		
		// Parent references in front, with nothing local appended.
		ReferenceDescription [] newReferences = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferences, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferences, fatherReferences.length, referenceList.length);
		referenceList = newReferences;
		
		// create the list of the inherited child groups
		ChildGroupDescription [] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();		
		// Parent-first concatenation; the local list is empty.
		ChildGroupDescription [] newChildGroups = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroups, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroups, fatherChildGroups.length, childGroupList.length);
		childGroupList = newChildGroups;
		
		// Set last, so the null check never sees a half-built description. There is no locking
		// around it.
		elementTypeDescription = elementServices.createElementTypeDescription(
			propertyList,
			referenceList,
			childGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"IncidentActiveExtinguishingEmergencyHoldElem",
			true,
			8);
	}
	/**
	* Constructor for IncidentActiveExtinguishingEmergencyHoldElem
	*
	* @param dsElementInitializerObject for Factory Objects
	*/
	protected IncidentActiveExtinguishingEmergencyHoldElem(DsElementInitializerObject dsElementInitializerObject) {

		// Call constructor for IncidentElem
		super(dsElementInitializerObject);
		
		// create new ElementTypeDescription, if required
		if (elementTypeDescription == null)
			createElementTypeDescription();

	}


	/**
	* Creates the element IncidentActiveExtinguishingEmergencyHoldElem from a map.<br>
	* The map contains the values for the properties of the element.
	*
	* @param propertiesAndReferences map of properties-values
	* @exception QuickletException see {@link QuickletException QuickletException}.
	*/
	public IncidentActiveExtinguishingEmergencyHoldElem(Map propertiesAndReferences) throws QuickletException {

		 // Call the constructor   
		 this(dsElementInitializerObject);
		 // Must run before setFields writes values into the arrays.
		 initArrays();
		 
		 // Fill the arrays with the values taken from the map.
		 setFields(propertiesAndReferences);

	}


	/**
	* Creates the element IncidentActiveExtinguishingEmergencyHoldElem from a DecodeData.<br>
	* The buffer contains the values for the properties of the element.
	*
	* @param buffer buffer contains values for IncidentActiveExtinguishingEmergencyHoldElem
	* @exception QuickletException see {@link QuickletException QuickletException}.
	*/
	public IncidentActiveExtinguishingEmergencyHoldElem(DecodeData buffer) throws QuickletException {

		 // Call the constructor   
		 this(dsElementInitializerObject);
		 // The arrays have to exist before decode fills them.
		 initArrays();
						
		 // Fill the arrays with the values taken from the codedata.
		 decode(buffer);

	}


	/**
	* Default constructor.
	*
	* @exception QuickletException see {@link QuickletException QuickletException}.
	*/
	public IncidentActiveExtinguishingEmergencyHoldElem() throws QuickletException {    

		// Call the constructor
		this(dsElementInitializerObject);

		// Allocation only; all values are left at their defaults.
		initArrays();

	}


	/**
	* For each element in the featureArray create the needed arrays
	* to store the data for the stis-properties
	*/
	private void initArrays() {
	
		// Per-instance arrays replace any earlier ones.
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		// Runs after this class's arrays are in place.
		initDerivedPropertiesArrays();
	}


	/**
	* Get the static ElementTypeDescription for IncidentActiveExtinguishingEmergencyHoldElem.
	*
	* @return ElementTypeDescription for IncidentActiveExtinguishingEmergencyHoldElem
	*/
	public ElementTypeDescription getElementTypeDescription() {
		// Null if the static build threw an exception.
		return elementTypeDescription;
	}


	/**
	* Get the static ElementTypeDescription for IncidentActiveExtinguishingEmergencyHoldElem.
	*
	* @return ElementTypeDescription for IncidentActiveExtinguishingEmergencyHoldElem
	*/
	public static ElementTypeDescription elementTypeDescription() {

		// create new ElementTypeDescription, if required
		if (elementTypeDescription == null)
			createElementTypeDescription();
		
		// Non-null whenever this line is reached.
		return elementTypeDescription;
	}


	/**
	 * Returns true, this event element is shareable. 
	 *
	 * @return boolean shareable.
	 */
	public boolean isShareable() {
	// Always shareable for this type.
	return true;
	}


    /**
     * Load a class by name.
     * @param aClassName The name of the class to return
     * @return The class or throws NoClassDefFoundError
     */
    static Class classForName(String aClassName) {
	try {
	    // Uses the caller's class loader.
	    return Class.forName(aClassName);
	} catch (ClassNotFoundException ce) {
	    // Rethrown as an Error, which the RuntimeException catch does not intercept.
	    throw new NoClassDefFoundError(ce.getMessage());
	}
    } 
	
	
	//********************************** INTERFACE **************************************************************

	/**
	* Interface for the commands of IncidentActiveExtinguishingEmergencyHoldElem.
	*/
	public interface Commands extends IncidentElem.Commands {
	}

}
