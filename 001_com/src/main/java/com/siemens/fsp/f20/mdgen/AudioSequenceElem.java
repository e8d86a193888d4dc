/*
 * Describes an audio sequence configuration element. A static type description, built lazily,
 * lists eight configuration properties: stop mode, two languages, two messages, the preannounce
 * tone, its repeat flag and the voice beacon mode. These follow the FC20Element properties in that
 * description. Each instance keeps its values in featureArray slots. Every public constructor
 * first runs the protected constructor, which builds the shared description on first use, then
 * allocates the slot arrays, then fills them from a map, from decoded data, or not at all. The
 * getters read fixed slots, so the index constants must match the slot indices in the property
 * descriptions.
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

public class AudioSequenceElem extends FC20Element
{
    /**
     * Array sizes for featureArray; every slot index used below must stay under its count, e.g.
     * OBJECT_voiceBeaconMode 12 fits in 13 object slots.
     */
    private static final int     INT_PROPERTIES_COUNT = 3;
    private static final int    LONG_PROPERTIES_COUNT = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
    protected static final int BOOLEAN_repeatPreannounceTone = 0;
    private static final int  OBJECT_PROPERTIES_COUNT = 13;
    /**
     * Object slots 6 to 12 hold this class's enum properties; slots 0 to 5 are not assigned by
     * this class.
     */
    protected static final int OBJECT_audioStopMode = 6;
    protected static final int OBJECT_language1 = 7;
    protected static final int OBJECT_language2 = 8;
    protected static final int OBJECT_message1 = 9;
    protected static final int OBJECT_message2 = 10;
    protected static final int OBJECT_preannounceTone = 11;
    protected static final int OBJECT_voiceBeaconMode = 12;
    private static final int     CHILD_GROUPS_COUNT = 2;
    
    /**
     * Type names handed out by getSuperElements, with this element's own name first.
     */
    private static final String[] superElements = { 
       		"AudioSequenceElem"
    		, "ApplicationObjectInterface"
    		, "ConfigurationAppendixableInterface"
    		, "EposElement"
    		, "FC20Element"
    		, "ReferenceableInterface"
    		};
    
    /**
     * Shared by all instances and stays null until the constructor or elementTypeDescription()
     * first builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;
   
	/**
	 * Enum classes cached by classForName so later descriptions reuse the first lookup; language1
	 * and language2 share one field, as do message1 and message2.
	 */
	static Class audioStopModeEnumClass;
	static Class voiceLanguageAd18EnumClass;
	static Class voiceMessageAd18EnumClass;
	static Class tonalitySounderP2EnumClass;
	static Class voiceBeaconAd18ModeEnumClass;

      /**
       * Shared by all public constructors: passes the initializer to FC20Element and builds the
       * type description if no earlier instance or static call did.
       */
      protected AudioSequenceElem (DsElementInitializerObject initObject) 
	  {
        super(initObject);
        if (elementTypeDescription == null)
        	createElementTypeDescription();
        }

   
	/**
	 * Builds this class's eight property descriptions, turns any RuntimeException from them into a
	 * logged error, then puts the FC20Element properties, references and child groups in front and
	 * stores the combined description.
	 */
	private static void createElementTypeDescription ()
	{
		// One entry per property below; the reference and child group lists start empty, so after
		// merging they hold only the FC20Element entries.
		PropertyDescription[] propertyList = new PropertyDescription[8];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


		// Each call gives the property name, type and category, the featureArray slot that holds
		// its value, the enum class (loaded through the cache) or boolean.class, the codec and the
		// default, e.g. AFTER_SEQUENCE for audioStopMode.
		try
		{
		// define properties
		propertyList[0] = elementServices.createPropertyDescription
            ("audioStopMode", 
             ElementPropertyType.ENUM, 
             FeatureCategory.CONFIG, 
             false, false, 1, 1, false, 
                  OBJECT_audioStopMode, 
                  9, 
				  ( audioStopModeEnumClass == null
				  ? ( audioStopModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AudioStopModeEnum") )
				  :  audioStopModeEnumClass
				  )	,
             elementServices.getFeatureCodecEnum(),
             AudioStopModeEnum.AFTER_SEQUENCE);

		propertyList[1] = elementServices.createPropertyDescription
            ("language1", 
             ElementPropertyType.ENUM, 
             FeatureCategory.CONFIG, 
             false, false, 1, 1, false, 
                  OBJECT_language1, 
                  10, 
				  ( voiceLanguageAd18EnumClass == null
				  ? ( voiceLanguageAd18EnumClass = classForName("com.siemens.fsp.f20.mdgen.VoiceLanguageAd18Enum") )
				  :  voiceLanguageAd18EnumClass
				  )	,
             elementServices.getFeatureCodecEnum(),
             VoiceLanguageAd18Enum.UNDEFINED);

		propertyList[2] = elementServices.createPropertyDescription
            ("language2", 
             ElementPropertyType.ENUM, 
             FeatureCategory.CONFIG, 
             false, false, 1, 1, false, 
                  OBJECT_language2, 
                  11, 
				  ( voiceLanguageAd18EnumClass == null
				  ? ( voiceLanguageAd18EnumClass = classForName("com.siemens.fsp.f20.mdgen.VoiceLanguageAd18Enum") )
				  :  voiceLanguageAd18EnumClass
				  )	,
             elementServices.getFeatureCodecEnum(),
             VoiceLanguageAd18Enum.UNDEFINED);

		propertyList[3] = elementServices.createPropertyDescription
            ("message1", 
             ElementPropertyType.ENUM, 
             FeatureCategory.CONFIG, 
             false, false, 1, 1, false, 
                  OBJECT_message1, 
                  12, 
				  ( voiceMessageAd18EnumClass == null
				  ? ( voiceMessageAd18EnumClass = classForName("com.siemens.fsp.f20.mdgen.VoiceMessageAd18Enum") )
				  :  voiceMessageAd18EnumClass
				  )	,
             elementServices.getFeatureCodecEnum(),
             VoiceMessageAd18Enum.DISABLED);

		propertyList[4] = elementServices.createPropertyDescription
            ("message2", 
             ElementPropertyType.ENUM, 
             FeatureCategory.CONFIG, 
             false, false, 1, 1, false, 
                  OBJECT_message2, 
                  13, 
				  ( voiceMessageAd18EnumClass == null
				  ? ( voiceMessageAd18EnumClass = classForName("com.siemens.fsp.f20.mdgen.VoiceMessageAd18Enum") )
				  :  voiceMessageAd18EnumClass
				  )	,
             elementServices.getFeatureCodecEnum(),
             VoiceMessageAd18Enum.DISABLED);

		propertyList[5] = elementServices.createPropertyDescription
            ("preannounceTone", 
             ElementPropertyType.ENUM, 
             FeatureCategory.CONFIG, 
             false, false, 1, 1, false, 
                  OBJECT_preannounceTone, 
                  14, 
				  ( tonalitySounderP2EnumClass == null
				  ? ( tonalitySounderP2EnumClass = classForName("com.siemens.fsp.f20.mdgen.TonalitySounderP2Enum") )
				  :  tonalitySounderP2EnumClass
				  )	,
             elementServices.getFeatureCodecEnum(),
             TonalitySounderP2Enum.DEVICE_DEFAULT);

		// The only boolean property: it uses slot 0 of booleanProperties and has null as its
		// description default, while initDerivedPropertiesArrays sets the slot to false.
		propertyList[6] = elementServices.createPropertyDescription
            ("repeatPreannounceTone", 
             ElementPropertyType.BOOLEAN, 
             FeatureCategory.CONFIG, 
             false, false, 1, 1, false, 
                  BOOLEAN_repeatPreannounceTone, 
                  15, 
				  boolean.class	,
             elementServices.getFeatureCodecBoolean(),
             null);

		propertyList[7] = elementServices.createPropertyDescription
            ("voiceBeaconMode", 
             ElementPropertyType.ENUM, 
             FeatureCategory.CONFIG, 
             false, false, 1, 1, false, 
                  OBJECT_voiceBeaconMode, 
                  16, 
				  ( voiceBeaconAd18ModeEnumClass == null
				  ? ( voiceBeaconAd18ModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.VoiceBeaconAd18ModeEnum") )
				  :  voiceBeaconAd18ModeEnumClass
				  )	,
             elementServices.getFeatureCodecEnum(),
             VoiceBeaconAd18ModeEnum.FLASH_0);

		}
          catch (RuntimeException e)
          {
                // Only RuntimeException is caught; a NoClassDefFoundError from classForName is an
                // Error and propagates without this log entry.
                String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT , new String[]{"AudioSequenceElem"},e);
				log.logp(Level.ERROR, "AudioSequenceElem",  "static()", msg.toString());
                throw new RuntimeException(msg);
          }

		// define commands
		
		CommandInfo[] commandInfos = new CommandInfo[] {
		CommandPoolImpl.rqSetCustomerText
		};


        // merge the inheritance lists
        
        // properties
        PropertyDescription[] tmpPropertyList =  FC20Element.elementTypeDescription().getPropertyList();
        // Inherited entries come first and this class's follow, e.g. with N inherited properties
        // the result has N+8 entries and audioStopMode sits at index N.
        PropertyDescription[] oldPropertyList = propertyList;
        propertyList = new PropertyDescription[tmpPropertyList.length+oldPropertyList.length];
        System.arraycopy(tmpPropertyList, 0, propertyList, 0, tmpPropertyList.length);
        System.arraycopy(oldPropertyList, 0, propertyList, tmpPropertyList.length, oldPropertyList.length);
        
        // references
        ReferenceDescription[] tmpReferenceList =  FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] oldReferenceList = referenceList;
        referenceList = new ReferenceDescription[tmpReferenceList.length+oldReferenceList.length];
        System.arraycopy(tmpReferenceList, 0, referenceList, 0, tmpReferenceList.length);
        System.arraycopy(oldReferenceList, 0, referenceList, tmpReferenceList.length, oldReferenceList.length);
        
        // childgroups
        ChildGroupDescription[] tmpChildGroupList =  FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] oldChildGroupList = childGroupList;
        childGroupList = new ChildGroupDescription[tmpChildGroupList.length+oldChildGroupList.length];
        System.arraycopy(tmpChildGroupList, 0, childGroupList, 0, tmpChildGroupList.length);
        System.arraycopy(oldChildGroupList, 0, childGroupList, tmpChildGroupList.length, oldChildGroupList.length);

		// Assigned only after all three lists are merged, so a failure above leaves the field null
		// and the next constructor or static call tries again.
		elementTypeDescription = 
		elementServices.createElementTypeDescription
		  (propertyList,
		   referenceList,
		   childGroupList,
		   commandInfos,
		   Discipline.FIRE ,
		   ElementCategory.UNDEFINED,
		   "AudioSequenceElem" ,
		   false,
		   20);
		}


	/**
	 * Allocates the slot arrays sized by the count constants; every public constructor runs it
	 * before any values are filled in.
	 */
	private void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		// for reuse by subclasses
		initDerivedPropertiesArrays();
	}

	/**
	 * init derived property arrays for reuse by subclasses.
	 */
	protected void initDerivedPropertiesArrays()
	{
		// Runs the FC20Element setup first; the arrays must already exist, or the slot write below
		// throws NullPointerException.
		super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[BOOLEAN_repeatPreannounceTone] = false;
	}

    /**
    * return the type description of this element
    */
	public ElementTypeDescription getElementTypeDescription()
	{
		// Not null once any constructor has finished, since the protected constructor builds it.
		return elementTypeDescription;
	}


    /**
    * return the type description of this element
    */
	public static ElementTypeDescription elementTypeDescription()
	{
		// Gives callers the description without an instance, building it on first call.
		if (elementTypeDescription == null)
			createElementTypeDescription();
		return elementTypeDescription;
	}

  
    /**
    * Returns an array of Strings of super element names. 
    */
    public String[] getSuperElements()
    {
		// Returns a copy so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    	return arrayToReturn;
    }

 /**
  * Adds no commands to those of FC20Element.Commands.
  */
 public  static interface Commands extends FC20Element.Commands {
 }
/**
 * Each getter casts its object slot to the property's enum type; a slot holding another type
 * throws ClassCastException.
 */
public com.siemens.fsp.f20.mdgen.AudioStopModeEnum getAudioStopMode()
{
	return (AudioStopModeEnum)featureArray.objectProperties[AudioSequenceElem.OBJECT_audioStopMode];
}
 public com.siemens.fsp.f20.mdgen.VoiceLanguageAd18Enum getLanguage1()
{
	return (VoiceLanguageAd18Enum)featureArray.objectProperties[AudioSequenceElem.OBJECT_language1];
}
 public com.siemens.fsp.f20.mdgen.VoiceLanguageAd18Enum getLanguage2()
{
	return (VoiceLanguageAd18Enum)featureArray.objectProperties[AudioSequenceElem.OBJECT_language2];
}
 public com.siemens.fsp.f20.mdgen.VoiceMessageAd18Enum getMessage1()
{
	return (VoiceMessageAd18Enum)featureArray.objectProperties[AudioSequenceElem.OBJECT_message1];
}
 public com.siemens.fsp.f20.mdgen.VoiceMessageAd18Enum getMessage2()
{
	return (VoiceMessageAd18Enum)featureArray.objectProperties[AudioSequenceElem.OBJECT_message2];
}
 public com.siemens.fsp.f20.mdgen.TonalitySounderP2Enum getPreannounceTone()
{
	return (TonalitySounderP2Enum)featureArray.objectProperties[AudioSequenceElem.OBJECT_preannounceTone];
}
 /**
  * Reads booleanProperties slot 0, which is false until something sets it.
  */
 public boolean getRepeatPreannounceTone()
{
	return
    featureArray.booleanProperties[AudioSequenceElem.BOOLEAN_repeatPreannounceTone];
}
 public com.siemens.fsp.f20.mdgen.VoiceBeaconAd18ModeEnum getVoiceBeaconMode()
{
	return (VoiceBeaconAd18ModeEnum)featureArray.objectProperties[AudioSequenceElem.OBJECT_voiceBeaconMode];
}

	/**
	 * Arrays are allocated before setFields runs; a QuickletException from setFields propagates to
	 * the caller.
	 */
	public AudioSequenceElem ( Map propertiesAndReferences ) throws QuickletException
	{
          	this ( dsElementInitializerObject );
			initArrays();
			setFields (propertiesAndReferences);
    }

    
    /**
     * creates the  object from a buffer (decode) 
     * 
     * @param  data - the content delivers necessary data to create the object.  
     * 
     * @throws  QuickletException - if decoding fails.  	
     */
    public AudioSequenceElem ( DecodeData data  ) throws QuickletException
    {
          	// The order matters: decode runs only after the shared constructor and the array
          	// allocation.
          	this ( dsElementInitializerObject );
			initArrays();
			decode (data);
    }
    
	/**
	 * Leaves values as allocated: the object slots null and the boolean slot false.
	 */
	public AudioSequenceElem () throws QuickletException
	{
          	this ( dsElementInitializerObject );
			initArrays();
    }

	
	/**
	 * Turns a missing class into NoClassDefFoundError that carries the original message.
	 */
	static Class classForName(String className)
	{
		Class result = null;
		try
		{
			result = Class.forName(className);
		}
		catch (java.lang.ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
		return result;
	}    
    
}
