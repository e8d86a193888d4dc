/*
 * Defines a configuration element type that adds three enum properties (blinkMode, causePriority,
 * colorMode) on top of CauseLedBaseElem. All instances share one type description, built lazily on
 * first use by appending this type's property descriptions to the parent's property, reference and
 * child-group lists. The public constructors build that description first, then allocate this
 * instance's feature arrays, then fill them from a map or a decoded buffer. The getters read fixed
 * slots of the object-property array, and setColorMode writes its slot, persists it through entry
 * 12 of the merged property list and then notifies watchers.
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

/**
* Generated base functionality for element CauseLedGbTerminalElem.
**/
public class CauseLedGbTerminalElem extends CauseLedBaseElem implements LedGbTerminalCauseInterface{

	
	/**
	 * Sizes of the per-instance arrays allocated in initArrays; the object indexes 7 to 9 below
	 * must stay under OBJECT_PROPERTIES_COUNT.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	
		/** Object-Index of the blinkMode-property.  */
	protected static final int OBJECT_blinkMode = 7;
	
		/** Object-Index of the causePriority-property.  */
	protected static final int OBJECT_causePriority = 8;
	
		/** Object-Index of the colorMode-property.  */
	protected static final int OBJECT_colorMode = 9;
	
	
	private static final int CHILD_GROUPS_COUNT = 2;
	
		
		/**
		 * Shared by all instances and never handed out directly; getSuperElements returns a fresh
		 * copy, so callers cannot alter this array.
		 */
		private static final String[] superElements={"CauseLedGbTerminalElem","ApplicationObjectInterface","CauseLedBaseElem","ConfigurationAppendixableInterface","EposElement","FC20Element","LedCauseInterface","LedGbTerminalCauseInterface","ReferenceableInterface"};
	
	/**
	 * Stays null until the first construction or static lookup, and also stays null if building
	 * the description throws, so the next call tries again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	
	/**
	 * Enum classes loaded once by classForName while the descriptions are built, then reused from
	 * these fields.
	 */
	static Class ledBlinkEnumClass;
	static Class priorityEnumClass;
	static Class ledColorEnumClass;
	
	
	/**
	 * Creates a new CauseLedGbTerminalElem instance.
	 */
	protected CauseLedGbTerminalElem(DsElementInitializerObject dsElementInitializerObject) {
		// Every public constructor passes through here, so the shared description exists before
		// any instance can ask for it.
		super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    
		
	}
	
	/**
	 * Creates a new CauseLedGbTerminalElem instance from propertiesAndReferences.
	 */	
	public CauseLedGbTerminalElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before setFields or decode, because those fill the slots that
        // initArrays allocates.
        initArrays();
        setFields(propertiesAndReferences);
		
	}
			
	/**
	 * Creates a new CauseLedGbTerminalElem instance from a DecodeData.
	 */	
	public CauseLedGbTerminalElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
        
	}
				
	/**
	 * Creates a new CauseLedGbTerminalElem instance.
	 */	
	public CauseLedGbTerminalElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
		
	}
	

	private static void createElementTypeDescription() {

		// The list indexes 10 to 12 passed below are this type's positions after the parent's
		// entries. They match only while the parent contributes exactly ten properties, e.g. 10
		// parent entries plus 3 own gives a 13-entry list with colorMode at 12.
		PropertyDescription[] propertyList    = new PropertyDescription[3];
		ReferenceDescription[] referenceList  = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		// Only a RuntimeException is caught and logged here. The NoClassDefFoundError from
		// classForName is an Error, so it passes through without logging.
		try{
										propertyList[0] = elementServices.createPropertyDescription(
				"blinkMode",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false,							// isList
				false,
				1,								// min
				1,								// max
				false,							// resetIntegrated
				OBJECT_blinkMode,				// objectIdx
				10,								// index in the property list
				ledBlinkEnumClass==null ? (ledBlinkEnumClass=classForName("com.siemens.fsp.f20.mdgen.LedBlinkEnum")) : ledBlinkEnumClass,// proper Enum class, or set to null in case of string
				elementServices.getFeatureCodecEnum(), // codec element
				LedBlinkEnum.OFF);		// default Value
								propertyList[1] = elementServices.createPropertyDescription(
				"causePriority",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false,							// isList
				false,
				1,								// min
				1,								// max
				false,							// resetIntegrated
				OBJECT_causePriority,				// objectIdx
				11,								// index in the property list
				priorityEnumClass==null ? (priorityEnumClass=classForName("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass,// proper Enum class, or set to null in case of string
				elementServices.getFeatureCodecEnum(), // codec element
				PriorityEnum.PRIO_1_HIGHEST);		// default Value
								propertyList[2] = elementServices.createPropertyDescription(
				"colorMode",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false,							// isList
				true,
				1,								// min
				1,								// max
				false,							// resetIntegrated
				OBJECT_colorMode,				// objectIdx
				12,								// index in the property list
				ledColorEnumClass==null ? (ledColorEnumClass=classForName("com.siemens.fsp.f20.mdgen.LedColorEnum")) : ledColorEnumClass,// proper Enum class, or set to null in case of string
				elementServices.getFeatureCodecEnum(), // codec element
				LedColorEnum.COLOR_RED);		// default Value
				
		} catch (RuntimeException ex) {
			// The formatted message is logged and then rethrown, so the caller sees the same text
			// that was logged.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "CauseLedGbTerminalElem" }, ex);
			log.logp(Level.ERROR,"CauseLedGbTerminalElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

        // rqSetCustomerText is the only command this type registers.
        CommandInfo[] commandInfos={CommandPoolImpl.rqSetCustomerText};
        
		// Fetching the parent's description also builds it if needed. The parent's entries come
		// first in the merged list, so the positions inherited from the parent stay unchanged in
		// this type.
		PropertyDescription[] fatherProperties   = CauseLedBaseElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList    = new PropertyDescription[fatherProperties.length	+ propertyList.length];

        System.arraycopy(fatherProperties,0,newPropertyList, 0 , fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList, fatherProperties.length , propertyList.length);

        // Here and for child groups this type adds nothing (empty lists), so the merged arrays are
        // copies of the parent's.
        ReferenceDescription[] fatherReferences   = CauseLedBaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length	+ referenceList.length];

		System.arraycopy(fatherReferences,0,newReferenceList, 0 , fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList, fatherReferences.length , referenceList.length);
        
        ChildGroupDescription[] fatherChildGroups   = CauseLedBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length	+ childGroupList.length];

		System.arraycopy(fatherChildGroups,0,newChildGroupList, 0 , fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList, fatherChildGroups.length , childGroupList.length);
		
        
        elementTypeDescription = elementServices.createElementTypeDescription(
		newPropertyList,	// list of properties
		newReferenceList, // list of references
		newChildGroupList, // list of groups of children elements
		commandInfos, // list of commands
		Discipline.FIRE, // application
		ElementCategory.UNDEFINED, // type
		"CauseLedGbTerminalElem", // name
		false, // isInsertable
		16);
	}
	
	/**
	 * Gives each instance its own storage, so values set on one element never reach another.
	 */
	private void initArrays() {

       
	    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
		
		
		
	}

	
	
	/**
	 * Returns the type description for this type of element.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Never null for a constructed instance, since the protected constructor builds the
		// description first.
		return elementTypeDescription;
	}

    /**
     * Returns the type description for this type of element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static entry point for callers that have no instance, such as a subtype's description
        // builder.
        if (elementTypeDescription == null) {
		    createElementTypeDescription();
		}
        return elementTypeDescription;
    }
		
	/**
	 * Returns super elements for this type of element.
	 */
	public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
	}
	
	/**
	 * Casts whatever the slot holds, which setFields, decode or a setter put there.
	 */
	public LedBlinkEnum getBlinkMode() {
		        return (LedBlinkEnum)  featureArray.objectProperties[OBJECT_blinkMode];
        
    }
    public PriorityEnum getCausePriority() {
		        return (PriorityEnum)  featureArray.objectProperties[OBJECT_causePriority];
        
    }
    public LedColorEnum getColorMode() {
		        return (LedColorEnum)  featureArray.objectProperties[OBJECT_colorMode];
        
    }
    
    
        
    	/**
    	 * A null value throws a NullPointerException at the equals call. An equal value returns
    	 * true without storing or notifying. Otherwise the slot changes first, and if storing
    	 * fails the method returns false while the slot still holds the new value. Watchers are
    	 * notified only after a successful store.
    	 */
    	public final boolean setColorMode(LedColorEnum value)  {
    		synchronized(this) {
          		if (value.equals(featureArray.objectProperties[OBJECT_colorMode]))
          			return true;
            	featureArray.objectProperties[OBJECT_colorMode] = value;
            	if (!storePersistentValue(getElementTypeDescription().getPropertyList()[12], 12))
            		return false;
         		notifyElementWatches();
            	return true;
        	}
    	}
    	
    
	
	/**
	 * Turns the checked ClassNotFoundException into an unchecked Error, so the lookup can sit
	 * inside the conditional expressions of the description builder.
	 */
	static Class classForName(String argClassName){
		try{
			return Class.forName(argClassName);
		} catch (ClassNotFoundException e){
			throw (new NoClassDefFoundError(e.getMessage()));
		}
	}
	
	
	/**
	 * Interface describing all commands of this element.
	 */
	public interface Commands extends CauseLedBaseElem.Commands ,LedGbTerminalCauseInterface.Commands {
		
		
		}
	
	

}
