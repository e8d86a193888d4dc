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
 * Element type for this incident. It overrides inherited properties 0 and 1 with the INFO_SYSTEM
 * category and its own text id. Otherwise it is identical in structure to the sibling incident
 * elements.
 */
public class IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem
	extends IncidentElem
{
	/**
	 * Lazily built, once per class, and shared by every instance. The null checks are
	 * unsynchronized, so a race may build it twice, with the last write winning.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * These sizes must agree with the feature layout in the type description, whose main feature
	 * array length is 8.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	
	// cached Class objects of the property value types
	static Class stringClass;
	/**
	 * Set on first use by the ternary expressions in createElementTypeDescription.
	 */
	static Class eventCategoryClass;
	
	
	
	protected IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem(
		DsElementInitializerObject dsElementInitializerObject) 
	{
		super(dsElementInitializerObject);
		
		if (elementTypeDescription == null)
		{
			// create the elementTypeDescription if the class has just been loaded from the jar
			// this must happen after the super() call, because the super class' static initializer
			//  must have already been called
			createElementTypeDescription();
		}
	}
	
	/**
 	* Map constructor
 	* @param propertiesAndReferences Map containing Properties (key,value) pairs for setting the fields of the object
 	*/  
	public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem(Map propertiesAndReferences)
		throws QuickletException
	{
		// Chaining to the protected constructor guarantees the type description exists before
		// setters run.
		this (dsElementInitializerObject);
		// Allocation must come before setFields, because the setters store values in these arrays.
		initArrays();
		setFields (propertiesAndReferences);  // call setter for all given properties in the map
	}
	
	/**
  	* Decoder constructor
  	* @param buffer Buffer containing the encoded fields of an instance of this class
  	*/
	public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem(DecodeData buffer) 
		throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();


		// This relies on initArrays having allocated the arrays that decoding fills.
		decode(buffer); // set all properties from the buffer
		

	}
	
	
	/**
 	*  Default constructor
  	*/
	public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem() 
		throws QuickletException
	{
		this(dsElementInitializerObject);		
		initArrays();


	}
	
	/**
  	* Create the ElementTypeDescription for this class
  	* @see ElementTypeDescription
  	*/
	private static void createElementTypeDescription() 
	{
		// Indices of the father's properties that are overwritten by this element type
		int[] overwrittenPropertyIndexList = {0,1};
		
		// Creates a new PropertyDescription array
		PropertyDescription [] propertyList = new PropertyDescription[2];
		
		// Creates a new ReferenceDescription array
		ReferenceDescription [] referenceList = new ReferenceDescription[0];
		
		// Creates a new ChildGroupDescription array
		ChildGroupDescription [] childGroupList = new ChildGroupDescription[0];
		
		// The merged length is father + 2 - 2. A father with 10 properties gives 10, with indices
		// 0 and 1 replaced.
		try
		{
			propertyList[0] = elementServices.createPropertyDescription(
											  "eventCategory", // name
											  ElementPropertyType.EVENTCATEGORY, // type
											  FeatureCategory.CONFIG,   // category
											  false,   // nullable
											  false,   // standby
											  1,    // minSize
											  1,    // minVal
											  false,    // interval
											  2,    // id (element-local unique number)
											  6,    // handle (code used in auto updates )
											  eventCategoryClass == null ? eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass, 
											  elementServices.getFeatureCodecEventCategory(), 
											  EventCategory.INFO_SYSTEM);
	
			propertyList[1] = elementServices.createPropertyDescription(
											  "eventText", // name
											  ElementPropertyType.TEXTID, // type
											  FeatureCategory.CONFIG,   // category
											  false,   // nullable
											  true,   // standby
											  1,    // minSize
											  1,    // minVal
											  false,    // interval
											  3,    // id (element-local unique number)
											  7,    // handle (code used in auto updates )
											  stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, 
											  elementServices.getFeatureCodecString(), 
											  "incidents.InfoSystemAutomaticDetectorTestInProgressLocal");
	
		}
		catch (RuntimeException e)
		{
			// The failure is logged, then rethrown as a RuntimeException. elementTypeDescription
			// remains null, so a later access retries.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String [] {"IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem"}, e);
			log.logp(Level.ERROR, "IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		
		// Nothing is added beyond the inherited commands, references and child groups.
		CommandInfo [] commandInfos = new CommandInfo[0];
		
		
		// Take over all features of father's elementtypedescription
		PropertyDescription [] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// Overwritten entries replace father entries in place, hence the subtraction in the
		// expected size.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription [] newPropertyList = (PropertyDescription [])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		
		ReferenceDescription [] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		// The father's references keep their positions, and own references would follow them.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		ChildGroupDescription [] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		
		// Create ElementTypeDescription
		elementTypeDescription = 
			elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList, 
				commandInfos, 
				Discipline.FIRE, 
				ElementCategory.UNDEFINED,
				"IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem", // name
				true, // standalone 
				8);   // main feature array length
		
	}
	
	
	
	/**
 	* Initialises all array fields of this object
  	*/
	private void initArrays()
	{
		// Create the property arrays
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		// This overwrites any existing arrays, so it is called only during construction.
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		/* normal properties handled by featurearrays ... extended derived handled by special arrays */
		initDerivedPropertiesArrays();

	}		
	
	
	
	
	/**
	 * Gets the elementTypeDescription from the feature definitions of this object
 	* @return the elementTypeDescription
	 */
	public ElementTypeDescription getElementTypeDescription() 
	{
		// This is null until the description has been built by a constructor or
		// elementTypeDescription().
		return elementTypeDescription;
	}
	
	public static ElementTypeDescription elementTypeDescription() 
	{
		// This allows the description to be obtained statically, before any instance exists.
		if (elementTypeDescription == null)
		{
			// create the elementTypeDescription if it has not been created until now
			createElementTypeDescription();
		}

		return elementTypeDescription;
	}

	public boolean isShareable()
	{
		return true;
	}
	
	
	/**
	 * Loads a class by name, rethrowing a ClassNotFoundException as NoClassDefFoundError
	 */
	static Class classForName(String className)
	{
		try
		{
			// The checked exception is converted to NoClassDefFoundError so the call can be used
			// inline in expressions.
			return Class.forName(className);
		}
		catch (java.lang.ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}


	/**
	 * No commands are declared beyond IncidentElem's.
	 */
	public interface Commands extends 
	IncidentElem.Commands

	{


	}


}
