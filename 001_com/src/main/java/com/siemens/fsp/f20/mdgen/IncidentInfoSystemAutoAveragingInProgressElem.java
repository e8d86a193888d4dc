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
 * Element type for this incident. It takes over the IncidentElem type description and redefines
 * the first two inherited properties as a fixed event category and event text.
 */
public class IncidentInfoSystemAutoAveragingInProgressElem
	extends IncidentElem
{
	/**
	 * Built lazily, once per class. It is shared by all instances and stays null until the first
	 * constructor call or elementTypeDescription() call. The null check is unsynchronized, so
	 * concurrent first use can build it more than once.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * Array sizes for each instance's feature storage. They must stay in step with the type
	 * description, which declares a main feature array length of 8.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	
	// cached Class objects of the property value types
	static Class stringClass;
	/**
	 * Filled on first use by the ternaries in createElementTypeDescription, so each Class.forName
	 * lookup runs only once per class.
	 */
	static Class eventCategoryClass;
	
	
	
	protected IncidentInfoSystemAutoAveragingInProgressElem(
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
	public IncidentInfoSystemAutoAveragingInProgressElem(Map propertiesAndReferences)
		throws QuickletException
	{
		// Every public constructor goes through the protected one first, so the type description
		// exists before any property is set.
		this (dsElementInitializerObject);
		// The arrays must exist before setFields, because the setters write into them.
		initArrays();
		setFields (propertiesAndReferences);  // call setter for all given properties in the map
	}
	
	/**
  	* Decoder constructor
  	* @param buffer Buffer containing the encoded fields of an instance of this class
  	*/
	public IncidentInfoSystemAutoAveragingInProgressElem(DecodeData buffer) 
		throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();


		// Decoding fills the arrays created just above, so initArrays must run before it.
		decode(buffer); // set all properties from the buffer
		

	}
	
	
	/**
 	*  Default constructor
  	*/
	public IncidentInfoSystemAutoAveragingInProgressElem() 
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
		
		// The derived size is father property count + 2 - 2. With 10 inherited properties, for
		// example, the result is 10 entries, with indices 0 and 1 replaced by the two descriptions
		// below.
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
											  "incidents.InfoSystemAutoAveragingInProgress");
	
		}
		catch (RuntimeException e)
		{
			// Any failure while building a description is logged and rethrown as a
			// RuntimeException. elementTypeDescription stays null, so a later call retries the
			// build.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String [] {"IncidentInfoSystemAutoAveragingInProgressElem"}, e);
			log.logp(Level.ERROR, "IncidentInfoSystemAutoAveragingInProgressElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		
		// This type adds no commands, references or child groups. Only the inherited ones end up
		// in the description.
		CommandInfo [] commandInfos = new CommandInfo[0];
		
		
		// Take over all features of father's elementtypedescription
		PropertyDescription [] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// The expected size subtracts the overwritten count because overwritten entries replace
		// father entries instead of being appended.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription [] newPropertyList = (PropertyDescription [])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		
		ReferenceDescription [] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		// Father references come first and own entries follow. Here the own list is empty, so the
		// result is a copy of the father's list.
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
				"IncidentInfoSystemAutoAveragingInProgressElem", // name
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
		// The arrays are replaced on every call, so calling this after properties are set would
		// discard their values.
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
		// This can return null until a constructor or elementTypeDescription() has triggered the
		// build.
		return elementTypeDescription;
	}
	
	public static ElementTypeDescription elementTypeDescription() 
	{
		// This entry point lets callers, and subclasses' own builds, get the description without
		// creating an instance.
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
			// Missing classes are turned into an unchecked error. That lets the call sit inside
			// the property-description expressions without a checked exception.
			return Class.forName(className);
		}
		catch (java.lang.ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}


	/**
	 * This type declares no additional commands beyond those of IncidentElem.
	 */
	public interface Commands extends 
	IncidentElem.Commands

	{


	}


}
