/*
 * Describes an incident element type whose schema is the parent IncidentElem schema with the
 * eventCategory and eventText properties replaced by fixed values: FAULT_MAINS and the text key
 * "incidents.FaultMainsBrownout". The type description sits in one static field.
 * createElementTypeDescription builds it lazily, on the first constructor call or the first call
 * of the static elementTypeDescription accessor, and every instance then shares it. Each public
 * constructor first chains to the protected one so the description exists, then allocates the
 * feature arrays with initArrays. After that it fills them from a map or a decode buffer, or
 * leaves them at their defaults.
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

public class IncidentFaultMainsBrownoutElem extends IncidentElem 
{		
	/**
	 * Slot counts used by initArrays: each instance gets two boolean and four object property
	 * slots in featureArray.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	/**
	 * Shared by all instances of this class and kept apart from the parent's own static
	 * description; it stays null until createElementTypeDescription assigns it at the very end of
	 * a successful build.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Constructs the element and creates the type description on first use.
	 */
	protected IncidentFaultMainsBrownoutElem(DsElementInitializerObject dsElementInitializerObject) 
  {
		super(dsElementInitializerObject);
		
   // The check runs only after super returns, so the parent is set up before this type's
   // description is merged from the parent's description.
   if (elementTypeDescription == null)
   {
   	createElementTypeDescription();
   } 

	}  // end ctor(dsElementInitializerObject)

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.mdgen.IncidentElem#IncidentElem(java.util.Map)
	 */
	public IncidentFaultMainsBrownoutElem(Map propertiesAndReferences) throws QuickletException 
	{
		// first create ElementTypeDescription
		this(dsElementInitializerObject);
		// The arrays must exist before setFields writes into them; both steps run after this(...)
		// has made sure the type description is built.
		initArrays();
		setFields(propertiesAndReferences);		
	}

	/**
	 * constructor for decoding
	 * 
	 * @param buffer
	 * @throws QuickletException
	 */
	public IncidentFaultMainsBrownoutElem(DecodeData buffer) throws QuickletException
	{
		// first create ElementTypeDescription
		this(dsElementInitializerObject);
		
		initArrays();
		// Same order as the map constructor, but the freshly allocated arrays are filled from the
		// encoded buffer instead.
		decode(buffer);
	}

	public IncidentFaultMainsBrownoutElem() throws QuickletException {
		// first create ElementTypeDescription
		this(dsElementInitializerObject);
		// Leaves the arrays allocated but holding Java defaults (false and null) until fields are
		// set later.
		initArrays();
	}


	/**
	 * Class objects cached by the ternaries in createElementTypeDescription, so each lookup runs
	 * once and later builds reuse the result.
	 */
	static Class eventCategoryClass;
	static Class stringClass;

	private static void createElementTypeDescription() {
		// Evaluate overwrittenPropertyIndexList
		// the indexlist (0..n in examples) shows those properties
		// which were over written by qualifier in comparison
		// to FATHER-properties.
		
		int[] overwrittenPropertyIndexList = new int[2];
		// Positions 0 and 1 of the parent property list are replaced by propertyList[0] and
		// propertyList[1] built below, in that order.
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
		// Fixes the event category of this type to FAULT_MAINS, encoded with the event-category
		// codec.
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

		// The text id key is what sets this incident type apart from its siblings; the value is a
		// String encoded with the string codec.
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
			    
			  "incidents.FaultMainsBrownout" 
			  );

		}
		catch (RuntimeException e)
		{
		      // Any runtime failure while building either description becomes a message naming
		      // this class, is logged at ERROR and is rethrown; the static field is then still
		      // null, so a later constructor or accessor call tries the build again.
		      String msg = getErrorMessage(
		      ERR_MSG_ELEM_STATIC_PROPERTYINIT,
		      new String[]
		         {"IncidentFaultMainsBrownoutElem"}, e);

	      log.logp(Level.ERROR, "IncidentFaultMainsBrownoutElem", "static()", msg
		         .toString());

		      throw new RuntimeException(msg);
		}
		commandInfos = new CommandInfo[0];

		// copy FATHER-properties, and overwritten will be substituted
		PropertyDescription[] fatherPropertyList = IncidentElem.elementTypeDescription().getPropertyList();
		
		// The size passed is parent count plus own count minus overwritten count; with a parent of
		// 5 properties that is 5 + 2 - 2 = 5, because both new entries take the place of existing
		// ones rather than being appended.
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
		
		// This type declares no references of its own, so the result is a copy of the parent's
		// list and the second arraycopy moves zero elements.
		tmpReferenceList = new ReferenceDescription[fatherReferenceList.length + referenceList.length];
		System.arraycopy(fatherReferenceList, 0, tmpReferenceList, 0, fatherReferenceList.length);
		System.arraycopy(referenceList, 0, tmpReferenceList, fatherReferenceList.length, referenceList.length);
		ChildGroupDescription[] tmpChildGroupList;

		ChildGroupDescription[] fatherChildGroupList = IncidentElem.elementTypeDescription().getChildGroupList();
		
		// Same pattern for child groups: the own list is empty, so only the parent's groups end up
		// in the combined array.
		tmpChildGroupList = new ChildGroupDescription[fatherChildGroupList.length + childGroupList.length];
		System.arraycopy(fatherChildGroupList, 0, tmpChildGroupList, 0, fatherChildGroupList.length);
		System.arraycopy(childGroupList, 0, tmpChildGroupList, fatherChildGroupList.length, childGroupList.length);

		Discipline applicableDiscipline = Discipline.FIRE;
		
		ElementCategory elementCategory = ElementCategory.UNDEFINED;
		String elementName = "IncidentFaultMainsBrownoutElem";
		int elementDataPID = 8; 
		// Must agree with isShareable, which also returns true.
		boolean shareable = true;
		
		// Assigned only after every step above has succeeded.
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
		// Installs fresh arrays sized by the constants above, dropping any earlier ones;
		// initDerivedPropertiesArrays is called last, once these are in place.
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
		// Returns the shared static description, which is non-null here because every constructor
		// builds it or throws before returning.
		return elementTypeDescription;
	}

	/**
	 * For the benefit of all the clients of this package..
	 * The interface to the type description.
	 */
	  public static ElementTypeDescription elementTypeDescription()
	  {
	    // Lets callers obtain the schema without an instance, building it on first use;
	    // createElementTypeDescription itself uses the parent's accessor the same way.
	    if (elementTypeDescription == null)
	    {
	      createElementTypeDescription();
	    }
	    return elementTypeDescription;
	  }

	  
	  /**
	   * Declares nothing beyond the inherited parent Commands, which matches the empty
	   * commandInfos array.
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
	      // A missing class surfaces as NoClassDefFoundError, an Error rather than a
	      // RuntimeException, so the handler in createElementTypeDescription does not catch or log
	      // it.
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

	
}  // end class IncidentFaultMainsBrownoutElem
