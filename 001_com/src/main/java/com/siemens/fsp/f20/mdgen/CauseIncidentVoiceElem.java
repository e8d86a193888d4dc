/*
 * Builds and serves the type description for a voice cause element whose only change from
 * CauseIncidentVoiceBaseElem is a replacement eventCategory property defaulting to
 * EventCategory.ALARM. The static description is built lazily from the parent's description: the
 * parent's properties with one slot overwritten, plus copies of its references and child groups,
 * plus the rqSetCustomerText command. Every public constructor first ensures that description
 * exists, then allocates the per-instance feature arrays, and only then fills them from a map, a
 * decode buffer, or leaves them at defaults.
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

//Element CauseIncidentVoiceElem
public class CauseIncidentVoiceElem extends CauseIncidentVoiceBaseElem
{

	// fixed constants of DS
	private static final int INT_PROPERTIES_COUNT = 3;
	/**
	 * Each count fixes the length of the matching featureArray array that initArrays allocates for
	 * every instance.
	 */
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int BOOLEAN_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 7;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;
	
	// includes all super elements
	private final static String[] superElements = new String[]
	{
		"CauseIncidentVoiceElem",
		"ApplicationObjectInterface",
		"CauseIncidentElem",
		"CauseIncidentVoiceBaseElem",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface"
	};

	
	/**
	 * Shared by all instances and built on first need by either the protected constructor or
	 * elementTypeDescription(); if building throws, it stays null and the next call tries again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	
	protected CauseIncidentVoiceElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		if(elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		
	}
		
	public CauseIncidentVoiceElem(Map propertiesAndReferences) throws QuickletException
	{
		// Chaining to the protected constructor first guarantees the static description exists
		// before the arrays are allocated and setFields writes into them.
		this(dsElementInitializerObject);
		initArrays();
		this.setFields(propertiesAndReferences);
	}


	public CauseIncidentVoiceElem(DecodeData buffer) throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public CauseIncidentVoiceElem() throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
	}
	
  // =====================================
  	// ===== Property related support
  	// =====================================

  	static Class eventCategoryClass;

  	private static void createElementTypeDescription()
  	{
      // Own property 0 takes the place of the inherited property at index 0 instead of being
      // appended, so the combined list keeps the parent's length.
      int[] overwrittenPropertyIndexList = {0};
      PropertyDescription[] propertyList = new PropertyDescription[1];
  	  ReferenceDescription[] referenceList = new ReferenceDescription[0];
  	  ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
      
      try
	  {
	    // The EventCategory class is loaded once through loadClass and cached in
	    // eventCategoryClass; later builds reuse the cached Class.
	    propertyList[0] = elementServices.createPropertyDescription("eventCategory",ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 11, eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, elementServices.getFeatureCodecEventCategory(), EventCategory.ALARM);
	  }
	  catch (RuntimeException e)
	  {
		// Any runtime failure while describing the property is logged at ERROR and rethrown, which
		// leaves elementTypeDescription null.
		String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"CauseIncidentVoiceElem"}, e);
		log.logp(Level.ERROR, "CauseIncidentVoiceElem", "static()", msg.toString());
		throw new RuntimeException(msg);
	  }

  	  //Cmds creation
	  CommandInfo[] commandInfos = new CommandInfo[1];
	  commandInfos[0] = CommandPoolImpl.rqSetCustomerText;

	  // copy properties, references, childGroups from superClass
	  PropertyDescription[] fatherProperties = CauseIncidentVoiceBaseElem.elementTypeDescription().getPropertyList();
	  // The target size is parent count plus own count minus replaced count; with a parent list of
	  // 10 entries that is 10 + 1 - 1 = 10.
	  List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
	  PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length)]);

	  ReferenceDescription[] fatherReferences = CauseIncidentVoiceBaseElem.elementTypeDescription().getReferenceList();
	  // Parent references come first and own ones after, so inherited entries keep their
	  // positions; with no own references the result is a copy of the parent's list.
	  ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
	  System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	  System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

	  ChildGroupDescription[] fatherChildGroups = CauseIncidentVoiceBaseElem.elementTypeDescription().getChildGroupList();
	  ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
	  System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	  System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
  	  
  	  // Assigning only after every list is complete means a failure in any earlier step leaves the
  	  // field null.
  	  elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList,
              newReferenceList,
              newChildGroupList,
              commandInfos, Discipline.FIRE, ElementCategory.CAUSE_VOICE, "CauseIncidentVoiceElem", false, 17 );
  	}
  	
  	//initialize arrays with values
	private void initArrays()
	{
      // The arrays are fresh per instance, so setFields or decode never share storage between
      // elements.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      featureArray.referenceList = createList(REFERENCES_COUNT);
      initDerivedPropertiesArrays();
  	}
	  
    public ElementTypeDescription getElementTypeDescription()
	{
	    return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription()
	{
		if(elementTypeDescription == null )
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	public String[] getSuperElements()
	{
		// A copy is returned so callers cannot alter the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		} 
		catch (ClassNotFoundException e)
		{
		    // A missing class is turned into an Error, which escapes the RuntimeException handler
		    // around the property creation.
		    throw new NoClassDefFoundError(e.getMessage());
		}
	}

  /**
   * Adds no commands of its own and exposes those inherited from the parent.
   */
  public interface Commands extends CauseIncidentVoiceBaseElem.Commands
  {
  }
  
}
