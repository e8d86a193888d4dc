/*
 * Abstract base for LED cause elements sitting directly under FC20Element. Its lazily built static
 * description appends a filterId enum property, defaulting to FilterIdEnum.UNDEFINED, after
 * FC20Element's properties without replacing any. It copies FC20Element's references and child
 * groups and attaches the rqSetCustomerText command. Constructors ensure that description exists,
 * allocate the feature arrays, and then fill them from a map or a decode buffer.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public abstract class CauseLedBaseElem extends FC20Element
{

	// fixed constants of DS
	private static final int INT_PROPERTIES_COUNT = 3;
	/**
	 * These counts size the featureArray arrays allocated in initArrays; no boolean count is
	 * declared and no reference list is allocated here.
	 */
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 7;
	/**
	 * Slot holding the filterId value; with 7 object slots it is the last one.
	 */
	protected static final int OBJECT_filterId = 6;
	private static final int CHILD_GROUPS_COUNT = 2;
  	
	// includes all super elements
	private final static String[] superElements = new String[]
	{
		"CauseLedBaseElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface"
	};
	
	/**
	 * Shared static description created on first need; a failed build leaves it null so the next
	 * access retries.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	
	/**
	 * Subclass constructors pass through here, so the description exists before any instance is
	 * set up.
	 */
	protected CauseLedBaseElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		if(elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		
	}
		
	public CauseLedBaseElem(Map propertiesAndReferences) throws QuickletException
	{
		// The description is built first, then the arrays, then setFields fills them; filling
		// before allocation would have no arrays to write to.
		this(dsElementInitializerObject);
		initArrays();
		this.setFields(propertiesAndReferences);
	}


	public CauseLedBaseElem(DecodeData buffer) throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public CauseLedBaseElem() throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
	}
	
  // =====================================
  	// ===== Property related support
  	// =====================================

  	static Class filterIdEnumClass;

  	private static void createElementTypeDescription()
  	{
      PropertyDescription[] propertyList = new PropertyDescription[1];
  	  ReferenceDescription[] referenceList = new ReferenceDescription[0];
  	  ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
  	  
      try
	  {
	    // The FilterIdEnum class is loaded once through loadClass and cached in filterIdEnumClass
	    // for later builds.
	    propertyList[0] = elementServices.createPropertyDescription("filterId",ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 6, 9, filterIdEnumClass == null ? (filterIdEnumClass = loadClass("com.siemens.fsp.f20.mdgen.FilterIdEnum")) : filterIdEnumClass, elementServices.getFeatureCodecEnum(), FilterIdEnum.UNDEFINED);
	  }
	  catch (RuntimeException e)
	  {
		// Runtime failures here are logged at ERROR and rethrown, leaving elementTypeDescription
		// null.
		String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"CauseLedBaseElem"}, e);
		log.logp(Level.ERROR, "CauseLedBaseElem", "static()", msg.toString());
		throw new RuntimeException(msg);
	  }

  	  //Cmds creation
	  CommandInfo[] commandInfos = new CommandInfo[1];
	  commandInfos[0] = CommandPoolImpl.rqSetCustomerText;
	  
	  // copy properties, references, childGroups from superClass
	  PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
	  // Unlike the voice elements, nothing is overwritten: own properties are appended after the
	  // parent's, so a parent list of 10 becomes 11 with filterId last.
	  PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
	  System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
	  System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

	  ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
	  // Parent references keep their positions; with no own references the result is a copy of
	  // FC20Element's list.
	  ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
	  System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	  System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

	  ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
	  ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
	  System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	  System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
  	  
  	  // The field is assigned only after all lists are complete, so any earlier failure leaves it
  	  // null.
  	  elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList,
              newReferenceList,
              newChildGroupList,
              commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "CauseLedBaseElem", false, 13 );
  	}
  	
  	//initialize arrays with values
	private void initArrays()
	{
      // Fresh arrays per instance, allocated before setFields or decode write into them.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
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
		// Returns a copy so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

    public FilterIdEnum getFilterId()
	{
	  // Returns whatever object is stored in the filterId slot, cast to FilterIdEnum.
	  return (FilterIdEnum) featureArray.objectProperties[OBJECT_filterId];
	}

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		} 
		catch (ClassNotFoundException e)
		{
		    // Converts a missing class into an Error that escapes the RuntimeException handler in
		    // the description build.
		    throw new NoClassDefFoundError(e.getMessage());
		}
	}

  /**
   * Inherits FC20Element's commands and adds none.
   */
  public interface Commands extends FC20Element.Commands
  {
  }
  
}
