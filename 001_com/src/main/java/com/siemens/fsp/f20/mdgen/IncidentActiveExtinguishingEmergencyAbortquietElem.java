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
public class IncidentActiveExtinguishingEmergencyAbortquietElem extends IncidentElem {

	//********************************** PROPERTIES *************************************************************

	private static final int BOOLEAN_PROPERTIES_COUNT 		= 2;
	/**
	 * Four object slots are allocated per instance, independent of the two property descriptions
	 * built below.
	 */
	private static final int OBJECT_PROPERTIES_COUNT 			= 4;

	/**
	 * Lazily cached class objects; classForName runs only on the first build of the description.
	 */
	static Class eventCategoryClass;
	static Class stringClass;	


	//********************************** MANDATORY STATIC MEMBERS ***********************************************

	// ElementTypeDescription for IncidentActiveExtinguishingEmergencyAbortquietElem
	private static ElementTypeDescription elementTypeDescription = null;


	/**
	* Creates the static ElementTypeDescription for IncidentActiveExtinguishingEmergencyAbortquietElem.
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
		// Sized for the two local properties, which replace parent entries 0 and 1.
		PropertyDescription propertyList[] = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT];
		// No local references or child groups; the final lists come only from IncidentElem.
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
				 	EventCategory.ACTIVE_EXTINGUISHING_EMERGENCYQUIET);

            // eventText is the property whose fifth flag is true, and its default is this type's
            // text key.
            propertyList[1] = elementServices.createPropertyDescription(
					"eventText",
					ElementPropertyType.TEXTID, 
					FeatureCategory.CONFIG, 
					false, 
					true,
				 	1, 1, false, 3, 7, stringClass == null ? stringClass = classForName("java.lang.String") : stringClass,
				 	elementServices.getFeatureCodecString(),
					"incidents.ActiveExtinguishingEmergencyAbortquiet");
				 	
		} catch (RuntimeException ex) {			

			// The error is logged and rethrown as a RuntimeException; the static field is left
			// null so a later call retries the build.
			String str = getErrorMessage(
					ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] {"IncidentActiveExtinguishingEmergencyAbortquietElem"}, 
					ex);
			log.logp(Level.ERROR, "IncidentActiveExtinguishingEmergencyAbortquietElem", "static()", str.toString());
			throw new RuntimeException(str);
		}

        
		// Empty command list; this type defines no commands beyond its parent's.
		CommandInfo commandInfos[] = new CommandInfo[0];

		// create the list of the inherited properties
		PropertyDescription [] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();		
		// Resulting size is parent + local - overridden. For example, 6 + 2 - 2 = 6 entries.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
		                (fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length);

		// cast to the array of PropertyDescription
		propertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		
		// create the list of the inherited references
		ReferenceDescription [] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();		
		// Parent references first, then local ones, of which there are none here.
		ReferenceDescription [] newReferences = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferences, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferences, fatherReferences.length, referenceList.length);
		referenceList = newReferences;
		
		// create the list of the inherited child groups
		ChildGroupDescription [] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();		
		// Concatenated in parent-first order; since the local list is empty, the result matches
		// IncidentElem's list.
		ChildGroupDescription [] newChildGroups = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroups, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroups, fatherChildGroups.length, childGroupList.length);
		childGroupList = newChildGroups;
		
		// Assigned only after every list is complete, so a non-null field always means a finished
		// description. The lazy check is unsynchronized.
		elementTypeDescription = elementServices.createElementTypeDescription(
			propertyList,
			referenceList,
			childGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"IncidentActiveExtinguishingEmergencyAbortquietElem",
			true,
			8);
	}
	/**
	* Constructor for IncidentActiveExtinguishingEmergencyAbortquietElem
	*
	* @param dsElementInitializerObject for Factory Objects
	*/
	protected IncidentActiveExtinguishingEmergencyAbortquietElem(DsElementInitializerObject dsElementInitializerObject) {

		// Call constructor for IncidentElem
		super(dsElementInitializerObject);
		
		// create new ElementTypeDescription, if required
		if (elementTypeDescription == null)
			createElementTypeDescription();

	}


	/**
	* Creates the element IncidentActiveExtinguishingEmergencyAbortquietElem from a map.<br>
	* The map contains the values for the properties of the element.
	*
	* @param propertiesAndReferences map of properties-values
	* @exception QuickletException see {@link QuickletException QuickletException}.
	*/
	public IncidentActiveExtinguishingEmergencyAbortquietElem(Map propertiesAndReferences) throws QuickletException {

		 // Call the constructor   
		 this(dsElementInitializerObject);
		 // Storage must be allocated before setFields fills it from the map.
		 initArrays();
		 
		 // Fill the arrays with the values taken from the map.
		 setFields(propertiesAndReferences);

	}


	/**
	* Creates the element IncidentActiveExtinguishingEmergencyAbortquietElem from a DecodeData.<br>
	* The buffer contains the values for the properties of the element.
	*
	* @param buffer buffer contains values for IncidentActiveExtinguishingEmergencyAbortquietElem
	* @exception QuickletException see {@link QuickletException QuickletException}.
	*/
	public IncidentActiveExtinguishingEmergencyAbortquietElem(DecodeData buffer) throws QuickletException {

		 // Call the constructor   
		 this(dsElementInitializerObject);
		 // decode writes into these arrays, so they must be created first.
		 initArrays();
						
		 // Fill the arrays with the values taken from the codedata.
		 decode(buffer);

	}


	/**
	* Default constructor.
	*
	* @exception QuickletException see {@link QuickletException QuickletException}.
	*/
	public IncidentActiveExtinguishingEmergencyAbortquietElem() throws QuickletException {    

		// Call the constructor
		this(dsElementInitializerObject);

		// Allocates empty storage; no values are set.
		initArrays();

	}


	/**
	* For each element in the featureArray create the needed arrays
	* to store the data for the stis-properties
	*/
	private void initArrays() {
	
		// Fresh arrays for each instance, sized by the constants above.
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		// Called after the local arrays are assigned.
		initDerivedPropertiesArrays();
	}


	/**
	* Get the static ElementTypeDescription for IncidentActiveExtinguishingEmergencyAbortquietElem.
	*
	* @return ElementTypeDescription for IncidentActiveExtinguishingEmergencyAbortquietElem
	*/
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the shared static description, which is null if its build failed.
		return elementTypeDescription;
	}


	/**
	* Get the static ElementTypeDescription for IncidentActiveExtinguishingEmergencyAbortquietElem.
	*
	* @return ElementTypeDescription for IncidentActiveExtinguishingEmergencyAbortquietElem
	*/
	public static ElementTypeDescription elementTypeDescription() {

		// create new ElementTypeDescription, if required
		if (elementTypeDescription == null)
			createElementTypeDescription();
		
		// Not null on a normal return, because a failed build throws before reaching this line.
		return elementTypeDescription;
	}


	/**
	 * Returns true, this event element is shareable. 
	 *
	 * @return boolean shareable.
	 */
	public boolean isShareable() {
	// Every instance of this type is shareable.
	return true;
	}


    /**
     * Load a class by name.
     * @param aClassName The name of the class to return
     * @return The class or throws NoClassDefFoundError
     */
    static Class classForName(String aClassName) {
	try {
	    // Loaded through the defining class's loader.
	    return Class.forName(aClassName);
	} catch (ClassNotFoundException ce) {
	    // Converted to an Error, so it passes through the RuntimeException handler instead of
	    // being caught there.
	    throw new NoClassDefFoundError(ce.getMessage());
	}
    } 
	
	
	//********************************** INTERFACE **************************************************************

	/**
	* Interface for the commands of IncidentActiveExtinguishingEmergencyAbortquietElem.
	*/
	public interface Commands extends IncidentElem.Commands {
	}

}
