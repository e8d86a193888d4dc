/*
 * Defines the incident element type for a mains failure by taking the parent IncidentElem schema
 * and overriding two properties: eventCategory fixed to FAULT_MAINS and eventText fixed to the key
 * "incidents.FaultMains". One static type description is built lazily by
 * createElementTypeDescription and then shared by all instances; it is triggered by whichever
 * comes first of a constructor call or the static elementTypeDescription accessor. Public
 * constructors always chain to the protected constructor first so the description is ready. They
 * then allocate the per-instance feature arrays and optionally populate them from a property map
 * or a decode buffer.
 */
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

public class IncidentFaultMainsFailureElem extends IncidentElem 
{		
	/**
	 * Sizes for the per-instance arrays created in initArrays: two boolean slots and four object
	 * slots.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	/**
	 * Static and private to this class, so it is separate from the parent's description; null
	 * until the final assignment in createElementTypeDescription succeeds.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Constructs the element and creates the type description on first use.
	 */
	protected IncidentFaultMainsFailureElem(DsElementInitializerObject dsElementInitializerObject) 
  {
		super(dsElementInitializerObject);
		
   // Tested after super has run, so the parent's setup is complete before the parent's description
   // is read during the merge.
   if (elementTypeDescription == null)
   {
   	createElementTypeDescription();
   } 

	}  // end ctor(dsElementInitializerObject)

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.mdgen.IncidentElem#IncidentElem(java.util.Map)
	 */
	public IncidentFaultMainsFailureElem(Map propertiesAndReferences) throws QuickletException 
	{
		// first create ElementTypeDescription
		this(dsElementInitializerObject);
		// Allocation has to come before setFields so the values have arrays to land in.
		initArrays();
		setFields(propertiesAndReferences);		
	}

	/**
	 * constructor for decoding
	 * 
	 * @param buffer
	 * @throws QuickletException
	 */
	public IncidentFaultMainsFailureElem(DecodeData buffer) throws QuickletException
	{
		// first create ElementTypeDescription
		this(dsElementInitializerObject);
		
		initArrays();
		// Decoding fills the same arrays that the map constructor fills with setFields.
		decode(buffer);
	}

	public IncidentFaultMainsFailureElem() throws QuickletException {
		// first create ElementTypeDescription
		this(dsElementInitializerObject);
		// No fields are set; the arrays keep false and null until later calls assign values.
		initArrays();
	}


	/**
	 * Filled on the first build and reused afterwards, so the Class.forName lookups are not
	 * repeated.
	 */
	static Class eventCategoryClass;
	static Class stringClass;

	private static void createElementTypeDescription() {
		// Evaluate overwrittenPropertyIndexList
		// the indexlist (0..n in examples) shows those properties
		// which were over written by qualifier in comparison
		// to FATHER-properties.
		
		int[] overwrittenPropertyIndexList = new int[2];
		// Both own properties override the parent's first two property slots, index 0 by
		// propertyList[0] and index 1 by propertyList[1].
		overwrittenPropertyIndexList[0] = 0;
		overwrittenPropertyIndexList[1] = 1;

					
		int propertiesCount = 2;

		PropertyDescription[] propertyList;
		ReferenceDescription[] referenceList;
		ChildGroupDescription[] childGroupList;
		CommandInfo[] commandInfos;
		
		propertyList = new PropertyDescription[propertiesCount];
		referenceList = new ReferenceDescription[0];
		childGroupList = new ChildGroupDescription[0];
		try
		{
		// Pins the event category to FAULT_MAINS with the event-category codec.
		propertyList[0]=			elementServices.createPropertyDescription(
		    "eventCategory",
		    ElementPropertyType.EVENTCATEGORY,
			  FeatureCategory.CONFIG,
			  false,
			  false,
			  1,
			  1,
			  false,
			  2,
			  6,
			  eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
			  elementServices.getFeatureCodecEventCategory(),
			    
			  EventCategory.FAULT_MAINS 
			  );

		// Only the text id key differs from the brownout type, which shares the same category and
		// flags.
		propertyList[1]=			elementServices.createPropertyDescription(
		    "eventText",
		    ElementPropertyType.TEXTID,
			  FeatureCategory.CONFIG,
			  false,
			  true,
			  1,
			  1,
			  false,
			  3,
			  7,
			  stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
			  elementServices.getFeatureCodecString(),
			    
			  "incidents.FaultMains" 
			  );

		}
		catch (RuntimeException e)
		{
		      // Failures while building either property become a logged ERROR message naming this
		      // class and a new RuntimeException; the static field is left null, so the next call
		      // retries.
		      String msg = getErrorMessage(
		      ERR_MSG_ELEM_STATIC_PROPERTYINIT,
		      new String[]
		         {"IncidentFaultMainsFailureElem"}, e);

	      log.logp(Level.ERROR, "IncidentFaultMainsFailureElem", "static()", msg
		         .toString());

		      throw new RuntimeException(msg);
		}
		commandInfos = new CommandInfo[0];

		// copy FATHER-properties, and overwritten will be substituted
		PropertyDescription[] fatherPropertyList = IncidentElem.elementTypeDescription().getPropertyList();
		
		// Expected length equals parent count + 2 - 2; a parent with 6 properties gives 6 entries,
		// because the two own descriptions replace indices 0 and 1 instead of being added.
		List tmpPropertyList = AbstractDsElement.copyFeatureList(
				fatherPropertyList,
				   propertyList,
				   overwrittenPropertyIndexList,
				   fatherPropertyList.length + propertyList.length-overwrittenPropertyIndexList.length
				   );
		// conversion
		propertyList = (PropertyDescription[]) tmpPropertyList.toArray(new PropertyDescription[fatherPropertyList.length + propertyList.length-overwrittenPropertyIndexList.length]);
				
		ReferenceDescription[] tmpReferenceList;

		ReferenceDescription[] fatherReferenceList = IncidentElem.elementTypeDescription().getReferenceList();
		
		// With no own references the combined array has the parent's length, and copying the empty
		// own list moves nothing.
		tmpReferenceList = new ReferenceDescription[fatherReferenceList.length + referenceList.length];
		System.arraycopy(fatherReferenceList, 0, tmpReferenceList, 0, fatherReferenceList.length);
		System.arraycopy(referenceList, 0, tmpReferenceList, fatherReferenceList.length, referenceList.length);
		ChildGroupDescription[] tmpChildGroupList;

		ChildGroupDescription[] fatherChildGroupList = IncidentElem.elementTypeDescription().getChildGroupList();
		
		// Child groups follow the same rule: the result is the parent's groups, since this type
		// adds none.
		tmpChildGroupList = new ChildGroupDescription[fatherChildGroupList.length + childGroupList.length];
		System.arraycopy(fatherChildGroupList, 0, tmpChildGroupList, 0, fatherChildGroupList.length);
		System.arraycopy(childGroupList, 0, tmpChildGroupList, fatherChildGroupList.length, childGroupList.length);

		Discipline applicableDiscipline = Discipline.FIRE;
		
		ElementCategory elementCategory = ElementCategory.UNDEFINED;
		String elementName = "IncidentFaultMainsFailureElem";
		int elementDataPID = 8; 
		// Kept in step with isShareable, which returns the same true value.
		boolean shareable = true;
		
		// Reached only if every earlier step succeeded; until then elementTypeDescription stays
		// null.
		elementTypeDescription = elementServices.createElementTypeDescription(
				propertyList,  
				tmpReferenceList, 
				tmpChildGroupList,
				commandInfos,
				applicableDiscipline,
				elementCategory,
				elementName,
				shareable,
				elementDataPID);

	}  // end createElementTypeDescription()


	private void initArrays()
	{
		// Any arrays already in featureArray are replaced by new ones of the constant sizes, and
		// initDerivedPropertiesArrays is called only after both exist.
		featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}  // end  initArrays()
  /*************************************************************/
  /*************************************************************/
  /*               Extensions of Interfaces                    */
  /*************************************************************/
  /*************************************************************/

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.ds.AbstractDsElement#getElementTypeDescription()
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Non-null for any constructed instance, since construction either builds the description
		// or throws.
		return elementTypeDescription;
	}

	/**
	 * For the benefit of all the clients of this package..
	 * The interface to the type description.
	 */
	  public static ElementTypeDescription elementTypeDescription()
	  {
	    // Static entry point for getting the schema without an instance; builds it on first use,
	    // just as the parent's accessor is used during the merge.
	    if (elementTypeDescription == null)
	    {
	      createElementTypeDescription();
	    }
	    return elementTypeDescription;
	  }

	  
	  /**
	   * Adds no members to the parent Commands, which matches the empty commandInfos passed when
	   * the description is built.
	   */
	  public interface Commands
	    extends 
	     com.siemens.fsp.f20.mdgen.IncidentElem.Commands	  {
    }

      
	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.ds.AbstractDsElement#isShareable()
	 */
	public boolean isShareable() {
		return true;
	}

  static Class classForName(String name)
	  {
	    try
	    {
	      // ClassNotFoundException is rethrown as NoClassDefFoundError, an Error, which bypasses
	      // the RuntimeException handler and its logging in createElementTypeDescription.
	      return Class.forName(name);
	    }
	    catch (ClassNotFoundException e)
	    {
	      throw new NoClassDefFoundError(e.getMessage());
	    }
	  }
	
	/*************************************************************/
	/*************************************************************/
	/*              End Extensions of Interfaces                 */
	/*************************************************************/
	/*************************************************************/

	
}  // end class IncidentFaultMainsFailureElem
