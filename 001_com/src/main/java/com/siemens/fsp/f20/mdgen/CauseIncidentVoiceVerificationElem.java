/*
 * Builds and serves the type description for a voice verification cause element derived from
 * CauseIncidentVoiceBaseElem. The lazily built static description replaces the inherited property
 * at index 0 with an eventCategory defaulting to VERIFICATION_ALARM_FIRE and appends an
 * indications property holding an IRIndication array that starts empty. References and child
 * groups are copied from the parent and one command is attached. Each public constructor ensures
 * the description exists, allocates the feature arrays, then fills them from a map or a decode
 * buffer. The indications array is exposed through a getter and a synchronized setter that both
 * copy, store persistently and notify watchers.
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
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

//Element CauseIncidentVoiceVerificationElem
public class CauseIncidentVoiceVerificationElem extends CauseIncidentVoiceBaseElem
{

	// fixed constants of DS
	private static final int INT_PROPERTIES_COUNT = 3;
	/**
	 * These counts size the featureArray arrays allocated in initArrays; the object array has one
	 * more slot than the plain voice element, holding the indications array.
	 */
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int BOOLEAN_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 8;
	/**
	 * Slot in featureArray.objectProperties that holds the IRIndication array; with 8 object slots
	 * it is the last one.
	 */
	protected static final int OBJECT_IRIndicationArray_indications = 7; 
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;
	
	// includes all super elements
	private final static String[] superElements = new String[]
	{
		"CauseIncidentVoiceVerificationElem",
		"ApplicationObjectInterface",
		"CauseIncidentElem",
		"CauseIncidentVoiceBaseElem",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface"
	};
	
	/**
	 * Shared by all instances and created on first need; it stays null after a failed build, so
	 * the next access retries.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	
	protected CauseIncidentVoiceVerificationElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		if(elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		
	}
		
	public CauseIncidentVoiceVerificationElem(Map propertiesAndReferences) throws QuickletException
	{
		// The protected constructor runs first so the static description exists before initArrays
		// and setFields touch the instance.
		this(dsElementInitializerObject);
		initArrays();
		this.setFields(propertiesAndReferences);
	}


	public CauseIncidentVoiceVerificationElem(DecodeData buffer) throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public CauseIncidentVoiceVerificationElem() throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
	}
	
  // =====================================
  	// ===== Property related support
  	// =====================================

  	static Class eventCategoryClass;
  	/**
  	 * Cached Class for IRIndication, filled by loadClass the first time the description is built.
  	 */
  	static Class iRIndicationClass;

  	private static void createElementTypeDescription()
  	{
      // indexes of super element properties replaced by own ones
      int[] overwrittenPropertyIndexList = {0};
      
      // One entry replaces the inherited index 0 and one is appended, so the combined list grows
      // by exactly one.
      PropertyDescription[] propertyList = new PropertyDescription[2];
  	  ReferenceDescription[] referenceList = new ReferenceDescription[0];
  	  ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
      
      try
	  {
	    propertyList[0] = elementServices.createPropertyDescription("eventCategory",ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 11, eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, elementServices.getFeatureCodecEventCategory(), EventCategory.VERIFICATION_ALARM_FIRE);
	    // Default is an empty IRIndication array rather than null.
	    propertyList[1] = elementServices.createPropertyDescription("indications",ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 0, 6, true, 7, 12, iRIndicationClass == null ? (iRIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")) : iRIndicationClass, elementServices.getFeatureCodecEnum(), new IRIndication[0]);
	  }
	  catch (RuntimeException e)
	  {
		// Runtime failures from either property are logged at ERROR and rethrown, so
		// elementTypeDescription remains null.
		String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"CauseIncidentVoiceVerificationElem"}, e);
		log.logp(Level.ERROR, "CauseIncidentVoiceVerificationElem", "static()", msg.toString());
		throw new RuntimeException(msg);
	  }

  	  //Cmds creation
	  CommandInfo[] commandInfos = new CommandInfo[1];
	  commandInfos[0] = CommandPoolImpl.rqSetCustomerText;

	  // copy properties, references, childGroups from superClass
	  PropertyDescription[] fatherProperties = CauseIncidentVoiceBaseElem.elementTypeDescription().getPropertyList();
	  // Size is parent count plus two own minus one replaced; a parent list of 10 entries gives 10
	  // + 2 - 1 = 11.
	  List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
	  PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length)]);

	  ReferenceDescription[] fatherReferences = CauseIncidentVoiceBaseElem.elementTypeDescription().getReferenceList();
	  // Parent entries keep their positions and own entries follow; with no own references this is
	  // a copy of the parent list.
	  ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
	  System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	  System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

	  ChildGroupDescription[] fatherChildGroups = CauseIncidentVoiceBaseElem.elementTypeDescription().getChildGroupList();
	  ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
	  System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	  System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
  	  
  	  // The field is assigned only after all lists are built, so a failure earlier leaves it null.
  	  elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList,
              newReferenceList,
              newChildGroupList,
              commandInfos, Discipline.FIRE, ElementCategory.CAUSE_VOICE, "CauseIncidentVoiceVerificationElem", false, 18 );
  	}
  	
  	//initialize arrays with values
	private void initArrays()
	{
      // Allocated fresh per instance before setFields or decode fill them, so elements never share
      // storage.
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
		// A copy is handed out so the shared static array cannot be modified by callers.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

    public IRIndication[] getIndications()
	{
      // Copies the stored array so the caller cannot change the element's state through the
      // returned array.
      int arrayLength = ((IRIndication[]) featureArray.objectProperties[OBJECT_IRIndicationArray_indications]).length;
      IRIndication[] newArray = new IRIndication[arrayLength];
      System.arraycopy(featureArray.objectProperties[OBJECT_IRIndicationArray_indications], 0, newArray, 0, arrayLength);
	  return newArray;
	}

	public final boolean setIndications(IRIndication[] value)
	{
	  // Comparing, replacing, storing and notifying happen under the instance lock, so two setters
	  // cannot interleave these steps.
	  synchronized(this) {
	    // Equal contents return true without storing or notifying, which avoids needless writes
	    // and watcher events.
	    if (!Arrays.equals(value, (IRIndication[]) featureArray.objectProperties[OBJECT_IRIndicationArray_indications])) 
	    {
	    	// A null value with a non-null stored array reaches value.length and throws
	    	// NullPointerException.
	    	int arrayLength = value.length; 
	    	IRIndication[] newArray = new IRIndication[arrayLength];
	    	// Storing a copy keeps later changes to the caller's array from reaching the element.
	    	System.arraycopy(value, 0, newArray, 0, arrayLength);
	    	featureArray.objectProperties[OBJECT_IRIndicationArray_indications] = newArray;
	      // The in-memory array is already replaced; if storing fails the method returns false
	      // without notifying watchers.
	      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[11], 11)) 
	      {
	        return false;
	      }
	      // Watchers are told only after the value is stored successfully.
	      notifyElementWatches();
	    }
	    return true;
	  }
	}

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		} 
		catch (ClassNotFoundException e)
		{
		    // Turns a missing class into an Error, which is not caught by the RuntimeException
		    // handler around property creation.
		    throw new NoClassDefFoundError(e.getMessage());
		}
	}

  /**
   * Declares no commands of its own beyond those inherited.
   */
  public interface Commands extends CauseIncidentVoiceBaseElem.Commands
  {
  }
  
}
