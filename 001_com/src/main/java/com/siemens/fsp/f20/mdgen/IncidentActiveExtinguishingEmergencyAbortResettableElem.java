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
public class IncidentActiveExtinguishingEmergencyAbortResettableElem extends IncidentElem {

	//********************************** PROPERTIES *************************************************************

	private static final int BOOLEAN_PROPERTIES_COUNT 		= 2;
	/**
	 * The object array is sized separately from the boolean array; nothing in this class ties the
	 * count 4 to the two property descriptions built below.
	 */
	private static final int OBJECT_PROPERTIES_COUNT 			= 4;

	/**
	 * Cached Class objects, filled on first use by the conditional expressions in
	 * createElementTypeDescription so that classForName runs once per name.
	 */
	static Class eventCategoryClass;
	static Class stringClass;	


	//********************************** MANDATORY STATIC MEMBERS ***********************************************

	// ElementTypeDescription for IncidentActiveExtinguishingEmergencyAbortResettableElem
	private static ElementTypeDescription elementTypeDescription = null;


	/**
	* Creates the static ElementTypeDescription for IncidentActiveExtinguishingEmergencyAbortResettableElem.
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
		// One slot for each locally defined property, so the length matches the two entries in
		// overwrittenPropertyIndexList.
		PropertyDescription propertyList[] = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT];
		// This type adds no references or child groups of its own, so only the inherited lists
		// from IncidentElem end up in the description.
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
				 	EventCategory.ACTIVE_EXTINGUISHING_EMERGENCYABORTRESETTABLE);

            // The fifth flag differs from eventCategory (true here, false there), and the default
            // value is the text key for this event type.
            propertyList[1] = elementServices.createPropertyDescription(
					"eventText",
					ElementPropertyType.TEXTID, 
					FeatureCategory.CONFIG, 
					false, 
					true,
				 	1, 1, false, 3, 7, stringClass == null ? stringClass = classForName("java.lang.String") : stringClass,
				 	elementServices.getFeatureCodecString(),
					"incidents.ActiveExtinguishingEmergencyAbortResettable");
				 	
		} catch (RuntimeException ex) {			

			// A failure while building a property description is logged and rethrown, so
			// elementTypeDescription stays null and the next use tries the build again.
			String str = getErrorMessage(
					ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] {"IncidentActiveExtinguishingEmergencyAbortResettableElem"}, 
					ex);
			log.logp(Level.ERROR, "IncidentActiveExtinguishingEmergencyAbortResettableElem", "static()", str.toString());
			throw new RuntimeException(str);
		}

        
		// No commands of its own; the Commands interface below adds nothing to
		// IncidentElem.Commands either.
		CommandInfo commandInfos[] = new CommandInfo[0];

		// create the list of the inherited properties
		PropertyDescription [] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();		
		// The expected size is the parent count plus local count minus overridden count. For
		// example, 6 parent properties + 2 local - 2 overridden = 6, so the overrides take the
		// place of parent entries instead of adding to them.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
		                (fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length);

		// cast to the array of PropertyDescription
		propertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		
		// create the list of the inherited references
		ReferenceDescription [] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();		
		// The parent references come first and the local ones are appended; with an empty local
		// list this is a plain copy of the parent array.
		ReferenceDescription [] newReferences = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferences, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferences, fatherReferences.length, referenceList.length);
		referenceList = newReferences;
		
		// create the list of the inherited child groups
		ChildGroupDescription [] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();		
		// Same parent-first order as the references; with no local child groups the result equals
		// the parent list.
		ChildGroupDescription [] newChildGroups = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroups, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroups, fatherChildGroups.length, childGroupList.length);
		childGroupList = newChildGroups;
		
		// The assignment is the last step, so the null checks in the constructors and in
		// elementTypeDescription() only see a fully built description. The check and the
		// assignment are not synchronized, so concurrent first use may build it more than once.
		elementTypeDescription = elementServices.createElementTypeDescription(
			propertyList,
			referenceList,
			childGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"IncidentActiveExtinguishingEmergencyAbortResettableElem",
			true,
			8);
	}
	/**
	* Constructor for IncidentActiveExtinguishingEmergencyAbortResettableElem
	*
	* @param dsElementInitializerObject for Factory Objects
	*/
	protected IncidentActiveExtinguishingEmergencyAbortResettableElem(DsElementInitializerObject dsElementInitializerObject) {

		// Call constructor for IncidentElem
		super(dsElementInitializerObject);
		
		// create new ElementTypeDescription, if required
		if (elementTypeDescription == null)
			createElementTypeDescription();

	}


	/**
	* Creates the element IncidentActiveExtinguishingEmergencyAbortResettableElem from a map.<br>
	* The map contains the values for the properties of the element.
	*
	* @param propertiesAndReferences map of properties-values
	* @exception QuickletException see {@link QuickletException QuickletException}.
	*/
	public IncidentActiveExtinguishingEmergencyAbortResettableElem(Map propertiesAndReferences) throws QuickletException {

		 // Call the constructor   
		 this(dsElementInitializerObject);
		 // The arrays must exist before setFields writes into them, so this call has to stay ahead
		 // of it.
		 initArrays();
		 
		 // Fill the arrays with the values taken from the map.
		 setFields(propertiesAndReferences);

	}


	/**
	* Creates the element IncidentActiveExtinguishingEmergencyAbortResettableElem from a DecodeData.<br>
	* The buffer contains the values for the properties of the element.
	*
	* @param buffer buffer contains values for IncidentActiveExtinguishingEmergencyAbortResettableElem
	* @exception QuickletException see {@link QuickletException QuickletException}.
	*/
	public IncidentActiveExtinguishingEmergencyAbortResettableElem(DecodeData buffer) throws QuickletException {

		 // Call the constructor   
		 this(dsElementInitializerObject);
		 // decode fills the arrays allocated here, so allocation must come first.
		 initArrays();
						
		 // Fill the arrays with the values taken from the codedata.
		 decode(buffer);

	}


	/**
	* Default constructor.
	*
	* @exception QuickletException see {@link QuickletException QuickletException}.
	*/
	public IncidentActiveExtinguishingEmergencyAbortResettableElem() throws QuickletException {    

		// Call the constructor
		this(dsElementInitializerObject);

		// Without this call a default-built element has no property storage at all.
		initArrays();

	}


	/**
	* For each element in the featureArray create the needed arrays
	* to store the data for the stis-properties
	*/
	private void initArrays() {
	
		// A new call replaces any arrays that were already there, so each instance gets its own
		// storage.
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		// Derived property arrays are set up after this class's arrays have been assigned.
		initDerivedPropertiesArrays();
	}


	/**
	* Get the static ElementTypeDescription for IncidentActiveExtinguishingEmergencyAbortResettableElem.
	*
	* @return ElementTypeDescription for IncidentActiveExtinguishingEmergencyAbortResettableElem
	*/
	public ElementTypeDescription getElementTypeDescription() {
		// Can be null if the static build failed, because instance construction does not retry
		// once the constructor has returned.
		return elementTypeDescription;
	}


	/**
	* Get the static ElementTypeDescription for IncidentActiveExtinguishingEmergencyAbortResettableElem.
	*
	* @return ElementTypeDescription for IncidentActiveExtinguishingEmergencyAbortResettableElem
	*/
	public static ElementTypeDescription elementTypeDescription() {

		// create new ElementTypeDescription, if required
		if (elementTypeDescription == null)
			createElementTypeDescription();
		
		// Null only when createElementTypeDescription threw, and in that case the exception
		// reaches the caller first.
		return elementTypeDescription;
	}


	/**
	 * Returns true, this event element is shareable. 
	 *
	 * @return boolean shareable.
	 */
	public boolean isShareable() {
	// Every instance of this type reports itself as shareable, regardless of its property values.
	return true;
	}


    /**
     * Load a class by name.
     * @param aClassName The name of the class to return
     * @return The class or throws NoClassDefFoundError
     */
    static Class classForName(String aClassName) {
	try {
	    // Resolved with the caller's class loader.
	    return Class.forName(aClassName);
	} catch (ClassNotFoundException ce) {
	    // The checked exception becomes an Error, so a missing class is not caught by the
	    // RuntimeException handler around the property setup.
	    throw new NoClassDefFoundError(ce.getMessage());
	}
    } 
	
	
	//********************************** INTERFACE **************************************************************

	/**
	* Interface for the commands of IncidentActiveExtinguishingEmergencyAbortResettableElem.
	*/
	public interface Commands extends IncidentElem.Commands {
	}

}
