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
* Generated base functionality for element CauseLedFrxGroupElem.
**/
public class CauseLedFrxGroupElem extends FC20Element implements LedFrxCauseInterface{

	
	/**
	 * Sizes of the per-instance feature arrays that initArrays allocates. Every OBJECT_ index
	 * below must stay under OBJECT_PROPERTIES_COUNT, so the highest one, 9, needs a count of at
	 * least 10.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	
		/** Object-Index of the blinkMode-property.  */
	protected static final int OBJECT_blinkMode = 6;
	
		/** Object-Index of the causePriority-property.  */
	protected static final int OBJECT_causePriority = 7;
	
		/** Object-Index of the colorMode-property.  */
	protected static final int OBJECT_colorMode = 8;
	
		/** Object-Index of the listName-property.  */
	protected static final int OBJECT_listName = 9;
	
	
	private static final int CHILD_GROUPS_COUNT = 2;
	
		
		/**
		 * This lists the type's own name followed by every type it extends or implements.
		 * getSuperElements hands out only copies, so callers cannot change this shared array.
		 */
		private static final String[] superElements={"CauseLedFrxGroupElem","ApplicationObjectInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","LedCauseInterface","LedFrxCauseInterface","ReferenceableInterface"};
	
	/**
	 * This is built lazily on first use and then shared by every instance of this type.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	
	/**
	 * These cache the enum classes resolved by name, so classForName runs at most once per class.
	 */
	static Class ledBlinkEnumClass;
	static Class priorityEnumClass;
	static Class ledColorEnumClass;
	static Class listIdFrxEnumClass;
	
	
	/**
	 * Creates a new CauseLedFrxGroupElem instance.
	 */
	protected CauseLedFrxGroupElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
        // The type description must exist before any instance uses it. getElementTypeDescription
        // reads this field and does not create it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

		
	}
	
	/**
	 * Creates a new CauseLedFrxGroupElem instance from propertiesAndReferences.
	 */	
	public CauseLedFrxGroupElem(Map propertiesAndReferences) throws QuickletException {
		// Each public constructor calls initArrays before setFields or decode, because both of
		// those write into the feature arrays.
		this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);

		
	}
			
	/**
	 * Creates a new CauseLedFrxGroupElem instance from a DecodeData.
	 */	
	public CauseLedFrxGroupElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
        
	}
				
	/**
	 * Creates a new CauseLedFrxGroupElem instance.
	 */	
	public CauseLedFrxGroupElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
        initArrays();

		
	}
	

	/**
	 * This builds the type description by appending this class's four ENUM properties to the
	 * FC20Element description. Each "index in the property list" value must equal the property's
	 * final position in the merged list. That position is the parent's property count plus the
	 * offset here, so colorMode at offset 2 with index 11 implies 9 inherited properties.
	 */
	private static void createElementTypeDescription() {

		PropertyDescription[] propertyList    = new PropertyDescription[4];
		ReferenceDescription[] referenceList  = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try{
										// Each enum class argument resolves the class once and
										// caches it in a static field. The trailing value is the
										// default used when no value has been set.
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
				9,								// index in the property list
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
				10,								// index in the property list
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
				11,								// index in the property list
				ledColorEnumClass==null ? (ledColorEnumClass=classForName("com.siemens.fsp.f20.mdgen.LedColorEnum")) : ledColorEnumClass,// proper Enum class, or set to null in case of string
				elementServices.getFeatureCodecEnum(), // codec element
				LedColorEnum.COLOR_YELLOW);		// default Value
								propertyList[3] = elementServices.createPropertyDescription(
				"listName",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false,							// isList
				true,
				1,								// min
				1,								// max
				false,							// resetIntegrated
				OBJECT_listName,				// objectIdx
				12,								// index in the property list
				listIdFrxEnumClass==null ? (listIdFrxEnumClass=classForName("com.siemens.fsp.f20.mdgen.ListIdFrxEnum")) : listIdFrxEnumClass,// proper Enum class, or set to null in case of string
				elementServices.getFeatureCodecEnum(), // codec element
				ListIdFrxEnum.UNDEFINED);		// default Value
				
		} catch (RuntimeException ex) {
			// A failure while building any property description is logged and then rethrown
			// unchecked. The type description stays null, so the next access tries to build it
			// again.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "CauseLedFrxGroupElem" }, ex);
			log.logp(Level.ERROR,"CauseLedFrxGroupElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

        CommandInfo[] commandInfos={CommandPoolImpl.rqSetCustomerText};
		
		// Parent entries come first and this class's entries follow. Reordering them would break
		// the fixed indices 9 to 12 used here and in the setters.
		PropertyDescription[] fatherProperties   = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList    = new PropertyDescription[fatherProperties.length	+ propertyList.length];

        System.arraycopy(fatherProperties,0,newPropertyList, 0 , fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList, fatherProperties.length , propertyList.length);

        ReferenceDescription[] fatherReferences   = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length	+ referenceList.length];

		System.arraycopy(fatherReferences,0,newReferenceList, 0 , fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList, fatherReferences.length , referenceList.length);
        
        ChildGroupDescription[] fatherChildGroups   = FC20Element.elementTypeDescription().getChildGroupList();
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
		"CauseLedFrxGroupElem", // name
		false, // isInsertable
		16);
	}
	
	/**
	 * This allocates fresh feature arrays with this class's sizes, replacing whatever the
	 * superclass constructor set up. The derived-property arrays are then initialised after them.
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
		return elementTypeDescription;
	}

    /**
     * Returns the type description for this type of element.
     */
    public static ElementTypeDescription elementTypeDescription() {
		// This static accessor builds the description on demand, so subclasses can merge it
		// without an instance existing.
		if (elementTypeDescription == null) {
		    createElementTypeDescription();
		}
        return elementTypeDescription;
    }
		
	/**
	 * Returns super elements for this type of element.
	 */
	public String[] getSuperElements() {
        // This returns a copy so that changes made by a caller never reach the shared static
        // array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
	}
	
	public LedBlinkEnum getBlinkMode() {
		        return (LedBlinkEnum)  featureArray.objectProperties[OBJECT_blinkMode];
        
    }
    public PriorityEnum getCausePriority() {
		        return (PriorityEnum)  featureArray.objectProperties[OBJECT_causePriority];
        
    }
    public LedColorEnum getColorMode() {
		        return (LedColorEnum)  featureArray.objectProperties[OBJECT_colorMode];
        
    }
    public ListIdFrxEnum getListName() {
		        return (ListIdFrxEnum)  featureArray.objectProperties[OBJECT_listName];
        
    }
    
    
        
    	/**
    	 * A null value throws NullPointerException at the equals call. An equal value returns true
    	 * without persisting or notifying watches. The property-list index 11 passed here must
    	 * match colorMode's index in the description.
    	 */
    	public final boolean setColorMode(LedColorEnum value)  {
    		synchronized(this) {
          		if (value.equals(featureArray.objectProperties[OBJECT_colorMode]))
          			return true;
            	featureArray.objectProperties[OBJECT_colorMode] = value;
            	// This returns false if persisting fails, and in that case watches are not
            	// notified.
            	if (!storePersistentValue(getElementTypeDescription().getPropertyList()[11], 11))
            		return false;
         		notifyElementWatches();
            	return true;
        	}
    	}
    	
    	/**
    	 * This follows the same rules as setColorMode, but listName sits at index 12 in the
    	 * property list.
    	 */
    	public final boolean setListName(ListIdFrxEnum value)  {
    		synchronized(this) {
          		if (value.equals(featureArray.objectProperties[OBJECT_listName]))
          			return true;
            	featureArray.objectProperties[OBJECT_listName] = value;
            	if (!storePersistentValue(getElementTypeDescription().getPropertyList()[12], 12))
            		return false;
         		notifyElementWatches();
            	return true;
        	}
    	}
    	
    
	
	/**
	 * This turns a checked ClassNotFoundException into a NoClassDefFoundError, so a missing enum
	 * class stops static initialisation.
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
	public interface Commands extends FC20Element.Commands ,LedFrxCauseInterface.Commands {
		
		
		}
	
	

}
