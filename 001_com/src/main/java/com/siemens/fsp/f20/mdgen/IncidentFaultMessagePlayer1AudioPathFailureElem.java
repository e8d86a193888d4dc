/*
 * Provides the incident element type for a message player 1 audio path failure by reusing the
 * parent IncidentElem schema with two properties overridden: eventCategory fixed to FAULT_OTHER
 * and eventText fixed to "incidents.FaultMessagePlayer1AudioPathFailure".
 * createElementTypeDescription merges these into the parent property list and copies the parent's
 * references and child groups unchanged, storing the result in a static field shared by all
 * instances. The build happens on first need, from either a constructor or the static accessor.
 * Every public constructor chains to the protected constructor, which guarantees the description
 * exists, and then allocates feature arrays before any field values are set from a map or decoded.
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

public class IncidentFaultMessagePlayer1AudioPathFailureElem extends IncidentElem 
{		
	/**
	 * Per-instance array sizes applied by initArrays: two boolean and four object property slots.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	/**
	 * One description for the whole class, separate from the parent's static one; null until
	 * createElementTypeDescription finishes without error.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Constructs the element and creates the type description on first use.
	 */
	protected IncidentFaultMessagePlayer1AudioPathFailureElem(DsElementInitializerObject dsElementInitializerObject) 
  {
		super(dsElementInitializerObject);
		
   // The lazy check comes after super so the parent is fully set up before its description is read
   // and merged here.
   if (elementTypeDescription == null)
   {
   	createElementTypeDescription();
   } 

	}  // end ctor(dsElementInitializerObject)

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.mdgen.IncidentElem#IncidentElem(java.util.Map)
	 */
	public IncidentFaultMessagePlayer1AudioPathFailureElem(Map propertiesAndReferences) throws QuickletException 
	{
		// first create ElementTypeDescription
		this(dsElementInitializerObject);
		// initArrays must come first, otherwise setFields would have no arrays to store the map's
		// values in.
		initArrays();
		setFields(propertiesAndReferences);		
	}

	/**
	 * constructor for decoding
	 * 
	 * @param buffer
	 * @throws QuickletException
	 */
	public IncidentFaultMessagePlayer1AudioPathFailureElem(DecodeData buffer) throws QuickletException
	{
		// first create ElementTypeDescription
		this(dsElementInitializerObject);
		
		initArrays();
		// Populates the just-created arrays from the encoded buffer, in the same spot where the
		// map constructor calls setFields.
		decode(buffer);
	}

	public IncidentFaultMessagePlayer1AudioPathFailureElem() throws QuickletException {
		// first create ElementTypeDescription
		this(dsElementInitializerObject);
		// Produces an instance whose arrays hold only Java defaults until fields are assigned
		// later.
		initArrays();
	}


	/**
	 * Lazily filled caches for the two Class objects passed into the property descriptions, so
	 * each Class.forName call happens once per successful lookup.
	 */
	static Class eventCategoryClass;
	static Class stringClass;

	private static void createElementTypeDescription() {
		// Evaluate overwrittenPropertyIndexList
		// the indexlist (0..n in examples) shows those properties
		// which were over written by qualifier in comparison
		// to FATHER-properties.
		
		int[] overwrittenPropertyIndexList = new int[2];
		// Marks parent property indices 0 and 1 as overwritten; the two descriptions below take
		// those places in the same order.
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
		// Unlike the mains fault types, this one pins the event category to FAULT_OTHER; it uses
		// the same event-category codec.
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
			    
			  EventCategory.FAULT_OTHER 
			  );

		// The text id key is specific to this incident and is encoded as a String.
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
			    
			  "incidents.FaultMessagePlayer1AudioPathFailure" 
			  );

		}
		catch (RuntimeException e)
		{
		      // A RuntimeException from either description is wrapped in a formatted message
		      // naming this class, logged at ERROR and rethrown; the static field remains null, so
		      // later calls attempt the build again.
		      String msg = getErrorMessage(
		      ERR_MSG_ELEM_STATIC_PROPERTYINIT,
		      new String[]
		         {"IncidentFaultMessagePlayer1AudioPathFailureElem"}, e);

	      log.logp(Level.ERROR, "IncidentFaultMessagePlayer1AudioPathFailureElem", "static()", msg
		         .toString());

		      throw new RuntimeException(msg);
		}
		commandInfos = new CommandInfo[0];

		// copy FATHER-properties, and overwritten will be substituted
		PropertyDescription[] fatherPropertyList = IncidentElem.elementTypeDescription().getPropertyList();
		
		// Target length is parent count + 2 - 2, so a parent with 4 properties yields 4 entries,
		// with indices 0 and 1 now holding this class's versions.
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
		
		// No references are added at this level, so the new array is an exact copy of the parent's
		// and the second arraycopy has length zero.
		tmpReferenceList = new ReferenceDescription[fatherReferenceList.length + referenceList.length];
		System.arraycopy(fatherReferenceList, 0, tmpReferenceList, 0, fatherReferenceList.length);
		System.arraycopy(referenceList, 0, tmpReferenceList, fatherReferenceList.length, referenceList.length);
		ChildGroupDescription[] tmpChildGroupList;

		ChildGroupDescription[] fatherChildGroupList = IncidentElem.elementTypeDescription().getChildGroupList();
		
		// Child groups are merged the same way; since the own list is empty, the parent's groups
		// are carried over as they are.
		tmpChildGroupList = new ChildGroupDescription[fatherChildGroupList.length + childGroupList.length];
		System.arraycopy(fatherChildGroupList, 0, tmpChildGroupList, 0, fatherChildGroupList.length);
		System.arraycopy(childGroupList, 0, tmpChildGroupList, fatherChildGroupList.length, childGroupList.length);

		Discipline applicableDiscipline = Discipline.FIRE;
		
		ElementCategory elementCategory = ElementCategory.UNDEFINED;
		String elementName = "IncidentFaultMessagePlayer1AudioPathFailureElem";
		int elementDataPID = 8; 
		// Must match isShareable, which returns true as well.
		boolean shareable = true;
		
		// The static field is set only here, after all the merging above has completed.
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
		// Creates new boolean and object arrays of the fixed sizes, replacing any earlier ones,
		// and then calls initDerivedPropertiesArrays once both are set.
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
		// Never null on a constructed instance, because the protected constructor builds the
		// description or throws.
		return elementTypeDescription;
	}

	/**
	 * For the benefit of all the clients of this package..
	 * The interface to the type description.
	 */
	  public static ElementTypeDescription elementTypeDescription()
	  {
	    // Allows the schema to be read before any instance exists; the first call builds it, in
	    // the same way this class reads its parent's schema through IncidentElem's accessor.
	    if (elementTypeDescription == null)
	    {
	      createElementTypeDescription();
	    }
	    return elementTypeDescription;
	  }

	  
	  /**
	   * Introduces no commands of its own, consistent with the empty commandInfos array.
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
	      // A missing class raises NoClassDefFoundError, which is an Error, so it escapes the
	      // RuntimeException handler and is not logged there.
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

	
}  // end class IncidentFaultMessagePlayer1AudioPathFailureElem
