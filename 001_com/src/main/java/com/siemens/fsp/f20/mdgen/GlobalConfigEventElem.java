/*
 * Describes and holds one fire-discipline event element. It adds seven configuration properties
 * (buzzer, eventCategory, history, printer, processingType, reminderBuzzerRelevant,
 * verificationRelevant) to those inherited from FC20Element. One static ElementTypeDescription,
 * built lazily from FC20Element's description plus these properties, is shared by every instance.
 * Each public constructor first ensures that description exists, then sizes the per-instance
 * feature arrays and fills defaults, and only then applies map or buffer values. Typed getters
 * read fixed array slots. Each setter changes a value, persists it at a fixed position and
 * notifies element watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.BuzzerRequest;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class GlobalConfigEventElem extends FC20Element { 

    /**
     * Sizes of the per-instance feature arrays allocated in initArrays; int and long properties
     * get no accessors in this class.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    /**
     * Slot indexes into featureArray.booleanProperties; each is also passed as the slot argument
     * of the matching property description.
     */
    protected static final int BOOLEAN_history = 0;
    protected static final int BOOLEAN_printer = 1;
    protected static final int BOOLEAN_reminderBuzzerRelevant = 2;
    protected static final int BOOLEAN_verificationRelevant = 3;
    /**
     * The object array has 9 slots, but this class uses only slots 6 to 8; slots 0 to 5 are not
     * assigned by any code in this class.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 9;
    protected static final int OBJECT_buzzer = 6;
    protected static final int OBJECT_eventCategory = 7;
    protected static final int OBJECT_processingType = 8;
    private static final int CHILD_GROUPS_COUNT = 2;

    /**
     * Type names returned by getSuperElements, starting with this element's own name.
     */
    private static final String[] superElements = new String[] {
        "GlobalConfigEventElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
    };

    /**
     * Shared by all instances and built on first need by the protected constructor or by
     * elementTypeDescription(); null until then.
     */
    private static ElementTypeDescription elementTypeDescription = null;

     /**
      * Every public constructor chains through here, so the static description exists before
      * initArrays or any setter reads it.
      */
     protected GlobalConfigEventElem(DsElementInitializerObject globalArguments){
     	super(globalArguments);
     	if(elementTypeDescription == null)
		 {
		 	createElementTypeDescription();
	    }
	    
     } 
  
    /**
     * Generic constructor for map initialized DS-elements
     * All features contained in the map will be set.
     * @param props map with property and reference values.
     */     
    public GlobalConfigEventElem(Map props) throws QuickletException {
    	this(dsElementInitializerObject);
    	// Arrays must exist before setFields writes into them; the map values then overwrite the
    	// defaults set by initDerivedPropertiesArrays.
    	initArrays();
    	setFields(props);
    }
    
    /**
     * Generic constructor for DS-element 
     * to initialize the element with the params of a given buffer
     * @param buff Buffer to initialize the Ds-element.
     */     
    public GlobalConfigEventElem(DecodeData buff) throws QuickletException {
    	this(dsElementInitializerObject);
    	// decode fills the freshly allocated arrays, so values from the buffer replace the
    	// defaults.
    	initArrays();
     	decode(buff);
    }

    public GlobalConfigEventElem() throws QuickletException {
    	this(dsElementInitializerObject);
    	initArrays();
    }

    /**
     * Builds the shared descriptor by appending this class's seven property descriptions to
     * FC20Element's property list, in that order. References and child groups add nothing of their
     * own, so those lists become copies of the parent lists. The result is stored in the static
     * field.
     */
    private static void createElementTypeDescription() {

        PropertyDescription[] propertiesList = new PropertyDescription[7];
        ReferenceDescription[] referencesList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupsList = new ChildGroupDescription[0];

        // Each description names the property, its type and codec, the array slot it lives in, a
        // position number (9 to 15) and a default value. The same position number is later passed
        // to storePersistentValue by the matching setter. Enum types are loaded once and cached in
        // the static Class fields.
        try {
            // Create the property descriptions
            propertiesList[0] = elementServices.createPropertyDescription("buzzer", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_buzzer, 9,  (buzzerRequestClass==null?buzzerRequestClass=classForName("com.siemens.fsp.epos.tl.BuzzerRequest"):buzzerRequestClass), elementServices.getFeatureCodecEnum(), BuzzerRequest.CONTINUOUS );
            propertiesList[1] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_eventCategory, 10,  (eventCategoryClass==null?eventCategoryClass=classForName("com.siemens.fsp.epos.tl.EventCategory"):eventCategoryClass), elementServices.getFeatureCodecEventCategory(), EventCategory.UNDEFINED );
            propertiesList[2] = elementServices.createPropertyDescription("history", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_history, 11, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null );
            propertiesList[3] = elementServices.createPropertyDescription("printer", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_printer, 12, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null );
            propertiesList[4] = elementServices.createPropertyDescription("processingType", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_processingType, 13,  (processingTypeEnumClass==null?processingTypeEnumClass=classForName("com.siemens.fsp.f20.mdgen.ProcessingTypeEnum"):processingTypeEnumClass), elementServices.getFeatureCodecEnum(), ProcessingTypeEnum.UNLATCHABLE );
            propertiesList[5] = elementServices.createPropertyDescription("reminderBuzzerRelevant", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_reminderBuzzerRelevant, 14, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null );
            propertiesList[6] = elementServices.createPropertyDescription("verificationRelevant", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_verificationRelevant, 15, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null );
        } catch(final RuntimeException exc) {
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "GlobalConfigEventElem" }, exc);
            log.logp(Level.ERROR, "GlobalConfigEventElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        
        }
     
        // The only command this element type offers.
        CommandInfo[] commandList = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText,
        };

    	// Inherited properties come first, so the new properties sit right after them in the
    	// combined list. For example, a parent list of 9 entries places buzzer at position 9 and
    	// verificationRelevant at 15.
    	PropertyDescription[] superPropertyList = FC20Element.elementTypeDescription().getPropertyList();
    	final PropertyDescription[] tmpFeatureList =
    		new PropertyDescription[superPropertyList.length + propertiesList.length];

    	System.arraycopy(superPropertyList, 0, tmpFeatureList, 0, superPropertyList.length);
    	System.arraycopy(propertiesList, 0, tmpFeatureList, superPropertyList.length, propertiesList.length);

    	ReferenceDescription[] superReferenceList = FC20Element.elementTypeDescription().getReferenceList();
    	final ReferenceDescription[] tmpReferenceList =
    		new ReferenceDescription[superReferenceList.length + referencesList.length];

    	System.arraycopy(superReferenceList, 0, tmpReferenceList, 0, superReferenceList.length);
    	System.arraycopy(referencesList, 0, tmpReferenceList, superReferenceList.length, referencesList.length);

    	ChildGroupDescription[] superChildGroupList = FC20Element.elementTypeDescription().getChildGroupList();
    	final ChildGroupDescription[] tmpChildGroupList =
    		new ChildGroupDescription[superChildGroupList.length + childGroupsList.length];

    	System.arraycopy(superChildGroupList, 0, tmpChildGroupList, 0, superChildGroupList.length);
    	System.arraycopy(childGroupsList, 0, tmpChildGroupList, superChildGroupList.length, childGroupsList.length);

        // The discipline, category and type name fixed here apply to every instance of this class.
        elementTypeDescription = elementServices.createElementTypeDescription( tmpFeatureList, tmpReferenceList, tmpChildGroupList,
            commandList, Discipline.FIRE, ElementCategory.EVENT, "GlobalConfigEventElem", false, 19 );
    }

	/**
	 * Allocates fresh per-instance arrays sized by the counts above, then applies the defaults. It
	 * must run before any getter, setter, setFields or decode call.
	 */
	private void initArrays() {

    	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    	featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    	featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    	featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    	initDerivedPropertiesArrays(); 
    }

    /**
     * Calls the parent's defaults first so that the inherited slots are set, then the four flags
     * defined here. Object properties get no value here, so their getters return null until set or
     * decoded.
     */
    protected void initDerivedPropertiesArrays() {
    	super.initDerivedPropertiesArrays();
    	featureArray.booleanProperties[BOOLEAN_history] = false;
    	featureArray.booleanProperties[BOOLEAN_printer] = false;
    	featureArray.booleanProperties[BOOLEAN_reminderBuzzerRelevant] = false;
    	// verificationRelevant is the only flag that defaults to true.
    	featureArray.booleanProperties[BOOLEAN_verificationRelevant] = true;
    }
    
    public ElementTypeDescription getElementTypeDescription(){
        	return elementTypeDescription;
    }
    /**
     * Static access that builds the descriptor on demand. It is usable before any instance exists,
     * and subclasses can build on it as this class builds on FC20Element's.
     */
    public static ElementTypeDescription elementTypeDescription(){
        	if(elementTypeDescription==null) createElementTypeDescription();
        	return elementTypeDescription;    
	}
    /**
     * Returns a copy, so callers cannot alter the shared static array.
     */
    public String[] getSuperElements(){
    	String[] arrayToReturn = new String[superElements.length];
    	System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    	return arrayToReturn;
    } 

    /**
     * The following methods give access to the properties of this DS-element. 
     */     

    /** 
     * @return Returns the buzzer.
     */
    public BuzzerRequest getBuzzer() {
    	// The cast holds as long as this slot is only ever written with a BuzzerRequest or left
    	// null.
    	return (BuzzerRequest)(featureArray.objectProperties[OBJECT_buzzer]);
    }

    /** 
     * @return Returns the eventCategory.
     */
    public EventCategory getEventCategory() {
    	return (EventCategory)(featureArray.objectProperties[OBJECT_eventCategory]);
    }

    /** 
     * @return Returns the history.
     */
    public boolean getHistory() {
    	return (featureArray.booleanProperties[BOOLEAN_history]);
    }

    /** 
     * @return Returns the printer.
     */
    public boolean getPrinter() {
    	return (featureArray.booleanProperties[BOOLEAN_printer]);
    }

    /** 
     * @return Returns the processingType.
     */
    public ProcessingTypeEnum getProcessingType() {
    	return (ProcessingTypeEnum)(featureArray.objectProperties[OBJECT_processingType]);
    }

    /** 
     * @return Returns the reminderBuzzerRelevant.
     */
    public boolean getReminderBuzzerRelevant() {
    	return (featureArray.booleanProperties[BOOLEAN_reminderBuzzerRelevant]);
    }

    /** 
     * @return Returns the verificationRelevant.
     */
    public boolean getVerificationRelevant() {
    	return (featureArray.booleanProperties[BOOLEAN_verificationRelevant]);
    }

    /**
     * All setters follow the same pattern under the instance lock. If the new value equals the old
     * one, the setter returns true with no store or notification. Otherwise it writes the array
     * first, then persists the value at position 9. If persisting fails it returns false, the new
     * value stays in the array and watches are not notified. Only on success are watches notified.
     */
    public final boolean setBuzzer(BuzzerRequest buzzer){
    	synchronized (this) {
    	final Object oldValue = featureArray.objectProperties[OBJECT_buzzer];

    	// equals is called on the argument, so a null buzzer throws NullPointerException here
    	// before anything changes.
    	if (!buzzer.equals(oldValue)){
        	featureArray.objectProperties[OBJECT_buzzer] = buzzer;
        	// Persists using the description at position 9 of the combined property list, which is
        	// the position number given to the buzzer description.
        	if(!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9)) return false;
        	notifyElementWatches();
    	}
    	return true;
    	}
    }

    public final boolean setEventCategory(EventCategory eventCategory){
    	synchronized (this) {
    	final Object oldValue = featureArray.objectProperties[OBJECT_eventCategory];

    	if (!eventCategory.equals(oldValue)){
        	featureArray.objectProperties[OBJECT_eventCategory] = eventCategory;
        	// Position 10 matches the position number given to the eventCategory description.
        	if(!storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10)) return false;
        	notifyElementWatches();
    	}
    	return true;
    	}
    }

    public final boolean setHistory(boolean history){
    	synchronized (this) {
    	final boolean oldValue = featureArray.booleanProperties[BOOLEAN_history];

    	// Booleans are compared by value: setting history to false while it is already false
    	// returns true with no persistence or notification.
    	if (history != oldValue){
    		featureArray.booleanProperties[BOOLEAN_history] = history;
        	if(!storePersistentValue(getElementTypeDescription().getPropertyList()[11], 11)) return false;
        	notifyElementWatches();
    	}
    	return true;
    	}
    }

    public final boolean setPrinter(boolean printer){
    	synchronized (this) {
    	final boolean oldValue = featureArray.booleanProperties[BOOLEAN_printer];

    	if (printer != oldValue){
    		featureArray.booleanProperties[BOOLEAN_printer] = printer;
        	if(!storePersistentValue(getElementTypeDescription().getPropertyList()[12], 12)) return false;
        	notifyElementWatches();
    	}
    	return true;
    	}
    }

    public final boolean setProcessingType(ProcessingTypeEnum processingType){
    	synchronized (this) {
    	final Object oldValue = featureArray.objectProperties[OBJECT_processingType];

    	if (!processingType.equals(oldValue)){
        	featureArray.objectProperties[OBJECT_processingType] = processingType;
        	// Position 13 matches processingType's description; this setter, like the other enum
        	// setters, throws on a null argument at the equals call.
        	if(!storePersistentValue(getElementTypeDescription().getPropertyList()[13], 13)) return false;
        	notifyElementWatches();
    	}
    	return true;
    	}
    }

    public final boolean setReminderBuzzerRelevant(boolean reminderBuzzerRelevant){
    	synchronized (this) {
    	final boolean oldValue = featureArray.booleanProperties[BOOLEAN_reminderBuzzerRelevant];

    	if (reminderBuzzerRelevant != oldValue){
    		featureArray.booleanProperties[BOOLEAN_reminderBuzzerRelevant] = reminderBuzzerRelevant;
        	if(!storePersistentValue(getElementTypeDescription().getPropertyList()[14], 14)) return false;
        	notifyElementWatches();
    	}
    	return true;
    	}
    }

    public final boolean setVerificationRelevant(boolean verificationRelevant){
    	synchronized (this) {
    	final boolean oldValue = featureArray.booleanProperties[BOOLEAN_verificationRelevant];

    	if (verificationRelevant != oldValue){
    		featureArray.booleanProperties[BOOLEAN_verificationRelevant] = verificationRelevant;
        	// Position 15 matches verificationRelevant, the last property appended to the combined
        	// list.
        	if(!storePersistentValue(getElementTypeDescription().getPropertyList()[15], 15)) return false;
        	notifyElementWatches();
    	}
    	return true;
    	}
    }

    
    /**
     * Adds no commands of its own to those declared by FC20Element.Commands.
     */
    public interface Commands extends FC20Element.Commands {
    } 
        
	/**
	 * Cached Class objects. Each is filled on its first use in createElementTypeDescription and
	 * reused afterwards.
	 */
	static java.lang.Class buzzerRequestClass;
	static java.lang.Class eventCategoryClass;
	static java.lang.Class processingTypeEnumClass;
	/**
	 * delegator to Class.forName(String) that transforms occurring ClassNotFoundException into NoClassDefFoundError
	 * @param className fully qualified name of the class to load
	 * @return Class
	 */
	static Class classForName(String className){
		// Converts the checked ClassNotFoundException into an unchecked error, so the lookup can
		// sit inside the inline conditional expressions used when building descriptions.
		try{
		return Class.forName(className);
		}catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
}
