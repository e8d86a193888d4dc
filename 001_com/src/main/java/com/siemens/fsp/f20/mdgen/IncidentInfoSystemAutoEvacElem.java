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
 * Element type for this incident. It redefines inherited properties 0 and 1 as the INFO_SYSTEM
 * event category and the "incidents.InfoSystemAutoEvac" text id.
 */
public class IncidentInfoSystemAutoEvacElem
	extends IncidentElem
{
	/**
	 * Built lazily, once per class, and shared by all instances. There is no synchronization, so a
	 * concurrent first use may build it twice.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * These sizes must match the storage implied by the type description, which has a main feature
	 * array length of 8.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	
	// cached Class objects of the property value types
	static Class stringClass;
	/**
	 * Cached on first use inside createElementTypeDescription to avoid repeated Class.forName
	 * lookups.
	 */
	static Class eventCategoryClass;
	
	
	
	protected IncidentInfoSystemAutoEvacElem(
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
	public IncidentInfoSystemAutoEvacElem(Map propertiesAndReferences)
		throws QuickletException
	{
		// The protected constructor runs first, so the type description is built before the fields
		// are populated.
		this (dsElementInitializerObject);
		// setFields writes into these arrays, so they must be allocated first.
		initArrays();
		setFields (propertiesAndReferences);  // call setter for all given properties in the map
	}
	
	/**
  	* Decoder constructor
  	* @param buffer Buffer containing the encoded fields of an instance of this class
  	*/
	public IncidentInfoSystemAutoEvacElem(DecodeData buffer) 
		throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();


		// The buffer is decoded into the arrays allocated by initArrays just above.
		decode(buffer); // set all properties from the buffer
		

	}
	
	
	/**
 	*  Default constructor
  	*/
	public IncidentInfoSystemAutoEvacElem() 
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
		
		// The result length is father count + 2 - 2. For example, 10 father properties yield 10,
		// with entries 0 and 1 replaced.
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
											  "incidents.InfoSystemAutoEvac");
	
		}
		catch (RuntimeException e)
		{
			// Failures are logged and rethrown unchecked. The static field remains null, so the
			// next access attempts the build again.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String [] {"IncidentInfoSystemAutoEvacElem"}, e);
			log.logp(Level.ERROR, "IncidentInfoSystemAutoEvacElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		
		// No commands, references or child groups are added. The lists below become copies of the
		// father's.
		CommandInfo [] commandInfos = new CommandInfo[0];
		
		
		// Take over all features of father's elementtypedescription
		PropertyDescription [] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// Overwritten indices replace father entries, so they are subtracted from the expected
		// length instead of being added.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription [] newPropertyList = (PropertyDescription [])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		
		ReferenceDescription [] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		// Father entries are placed first and own entries are appended after them.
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
				"IncidentInfoSystemAutoEvacElem", // name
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
		// Calling this again would reset all property values, so it belongs only in constructors.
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
		// This returns null if no constructor or static accessor has built the description yet.
		return elementTypeDescription;
	}
	
	public static ElementTypeDescription elementTypeDescription() 
	{
		// The description can be built without an instance. IncidentElem.elementTypeDescription()
		// is used the same way for the father.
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
			// ClassNotFoundException is rethrown as NoClassDefFoundError, so the call works inside
			// expressions without a checked exception.
			return Class.forName(className);
		}
		catch (java.lang.ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}


	/**
	 * This type adds no commands of its own.
	 */
	public interface Commands extends 
	IncidentElem.Commands

	{


	}


}
