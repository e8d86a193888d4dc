/*
 * Defines an abstract configuration element type that adds resound-buzzer, inhibit-timeout and
 * user-level settings and five single-child groups to the tabular LED annunciator element it
 * extends. One static ElementTypeDescription is built on first need: fifteen own property
 * descriptions and five child-group descriptions are appended to the parent's lists, and one own
 * reference is merged into the parent's reference list. Each instance keeps its values in the
 * inherited featureArray, which initArrays allocates and fills with defaults before a constructor
 * fills it from a map or a decode buffer. Getters read fixed slots of those arrays. Setters change
 * a slot under the instance lock, persist it through the merged property list and notify element
 * watches only when the value changed and the store succeeded.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.BuzzerRequest;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Abstract, so only subclasses are instantiated, and their initDerivedPropertiesArrays override is
 * the one initArrays reaches.
 */
public abstract class ConfigLedAnnunciatorTabularControlElem extends ConfigLedAnnunciatorTabularElem implements LedAnnunciatorInterface {

	/**
	 * Sizes for the typed arrays in featureArray. This class's own slots are the highest of each
	 * kind: longs 4 to 8 of 9, booleans 3 to 7 of 8 and objects 12 to 16 of 17. Ints get ten slots
	 * but have no own index here.
	 */
	private static final int  INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 9;
	protected static final int LONG_inhibitResetTimeout = 4;
	protected static final int LONG_inhibitSilenceAudiblesTimeout = 5;
	protected static final int LONG_interval24hResoundAlarm = 6;
	protected static final int LONG_interval24hResoundFault = 7;
	protected static final int LONG_interval24hResoundSupervisory = 8;
	private static final int BOOLEAN_PROPERTIES_COUNT = 8;
	protected static final int BOOLEAN_enable24hResoundBuzzerAlarm = 3;
	protected static final int BOOLEAN_enable24hResoundBuzzerFault = 4;
	protected static final int BOOLEAN_enable24hResoundBuzzerSupervisory = 5;
	protected static final int BOOLEAN_useInhibitResetTimeout = 6;
	protected static final int BOOLEAN_useInhibitSilenceAudiblesTimeout = 7;
	private static final int OBJECT_PROPERTIES_COUNT = 17;
	protected static final int OBJECT_buzzer24hResoundAlarm = 12;
	protected static final int OBJECT_buzzer24hResoundFault = 13;
	protected static final int OBJECT_buzzer24hResoundSupervisory = 14;
	protected static final int OBJECT_defaultUserlevel = 15;
	protected static final int OBJECT_userLevelKeyswitch = 16;
	/**
	 * Child-group list size; the five own groups use slots 13 to 17, the same numbers passed to
	 * createChildGroupDescription below.
	 */
	private static final int CHILD_GROUPS_COUNT = 18;
	protected static final int childGroup_incidentAccessLevel10 = 13;
	protected static final int childGroup_incidentAccessLevel21 = 14;
	protected static final int childGroup_incidentAccessLevel22 = 15;
	protected static final int childGroup_incidentAccessLevel30 = 16;
	protected static final int childGroup_standardVisibility = 17;
	private static final int REFERENCES_COUNT = 1;
    /**
     * Type names this element answers to, its own name first; getSuperElements hands out copies,
     * so callers cannot change this shared array.
     */
    private static final String[] superElements = {"ConfigLedAnnunciatorTabularControlElem",
                                                    "ApplicationObjectInterface",
                                                    "BACnetIntrinsicReportingInterface",
                                                    "BACnetLifeSafetyInterface",
                                                    "BACnetLifeSafetyZoneInterface",
                                                    "BACnetStructuredViewInterface",
                                                    "ConfigComElem",
                                                    "ConfigElem",
                                                    "ConfigLedAnnunciatorElem",
                                                    "ConfigLedAnnunciatorTabularElem",
                                                    "ConfigurationAppendixableInterface",
                                                    "EposElement",
                                                    "FC20Element",
                                                    "LedAnnunciatorInterface",
                                                    "ReferenceableInterface",
                                                    "RequestGrantDenyCapableTerminalInterface",
    };
    /**
     * Shared by every instance of the type and built lazily, by the first constructor call or by
     * elementTypeDescription(); it stays null until then.
     */
    private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Every public constructor chains through here, so the shared description exists before any
	 * instance method can reach getElementTypeDescription.
	 */
	protected ConfigLedAnnunciatorTabularControlElem(final DsElementInitializerObject dsEleminitiGen){
		super(dsEleminitiGen);
		if(elementTypeDescription == null) createElementTypeDescription();
	}

	/**
	 * initArrays must run before setFields so the typed arrays exist and already hold defaults
	 * when the supplied values are applied.
	 */
	public ConfigLedAnnunciatorTabularControlElem(Map propertiesAndReferences) throws QuickletException{
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Same order as the map constructor: allocate and default the arrays first, then let decode
	 * read the buffer into them.
	 */
	public ConfigLedAnnunciatorTabularControlElem(DecodeData buffer) throws QuickletException{
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Leaves only the defaults from initDerivedPropertiesArrays, so the object slots for buzzer
	 * requests and access levels stay null.
	 */
	public ConfigLedAnnunciatorTabularControlElem() throws QuickletException{
		this(dsElementInitializerObject);
		initArrays();
	}

	
	/**
	 * Builds the fifteen own property descriptions, one reference and five child groups, merges
	 * them with the parent type's lists and stores the result in the static field as the last
	 * step.
	 */
	private static void createElementTypeDescription(){
		// Marks parent reference index 0 as replaced by the own reference, which keeps the merged
		// reference list from growing by one.
		final int[] overwrittenReferenceIndexList = {
			0,
		};
		
		PropertyDescription[] propertyList = new PropertyDescription[15];    //modify number according to metadescription
		ReferenceDescription[] referenceList = new ReferenceDescription[1];    //modify number according to metadescription
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[5];    //modify number according to metadescription
		// Only the property creations are wrapped. A RuntimeException there is logged with this
		// type's name and rethrown with the built message, so no type description is stored and
		// the constructor that triggered the build fails.
		try{
			// After the three flags come the array slot (12, the same as
			// OBJECT_buzzer24hResoundAlarm) and 28, the index setBuzzer24hResoundAlarm uses into
			// the merged property list. Both numbers must stay in step with the constants and
			// setters when properties change.
			propertyList[0] = elementServices.
					createPropertyDescription("buzzer24hResoundAlarm", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 28, BuzzerRequest.class, elementServices.getFeatureCodecEnum(), BuzzerRequest.CONTINUOUS);
			propertyList[1] = elementServices.
					createPropertyDescription("buzzer24hResoundFault", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 29, BuzzerRequest.class, elementServices.getFeatureCodecEnum(), BuzzerRequest.CONTINUOUS);
			propertyList[2] = elementServices.
					createPropertyDescription("buzzer24hResoundSupervisory", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 14, 30, BuzzerRequest.class, elementServices.getFeatureCodecEnum(), BuzzerRequest.CONTINUOUS);
			// defaultUserlevel (slot 15, index 31) and userLevelKeyswitch (slot 16, index 42) have
			// getters but no setters in this class.
			propertyList[3] = elementServices.
					createPropertyDescription("defaultUserlevel", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 15, 31, AccessLevel.class, elementServices.getFeatureCodecEnum(), AccessLevel.LEVEL1);
			propertyList[4] = elementServices.
					createPropertyDescription("enable24hResoundBuzzerAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 32, boolean.class, elementServices.getFeatureCodecBoolean(), null);
			propertyList[5] = elementServices.
					createPropertyDescription("enable24hResoundBuzzerFault", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 33, boolean.class, elementServices.getFeatureCodecBoolean(), null);
			propertyList[6] = elementServices.
					createPropertyDescription("enable24hResoundBuzzerSupervisory", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 5, 34, boolean.class, elementServices.getFeatureCodecBoolean(), null);
			// Duration properties are backed by long slots; slot 4 here is
			// LONG_inhibitResetTimeout, and its default comes from initDerivedPropertiesArrays
			// rather than from this description, which passes null.
			propertyList[7] = elementServices.
					createPropertyDescription("inhibitResetTimeout", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 35, long.class, elementServices.getFeatureCodecDuration(), null);
			propertyList[8] = elementServices.
					createPropertyDescription("inhibitSilenceAudiblesTimeout", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, 5, 36, long.class, elementServices.getFeatureCodecDuration(), null);
			propertyList[9] = elementServices.
					createPropertyDescription("interval24hResoundAlarm", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 37, long.class, elementServices.getFeatureCodecDuration(), null);
			propertyList[10] = elementServices.
					createPropertyDescription("interval24hResoundFault", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 38, long.class, elementServices.getFeatureCodecDuration(), null);
			propertyList[11] = elementServices.
					createPropertyDescription("interval24hResoundSupervisory", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, 8, 39, long.class, elementServices.getFeatureCodecDuration(), null);
			propertyList[12] = elementServices.
					createPropertyDescription("useInhibitResetTimeout", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 40, boolean.class, elementServices.getFeatureCodecBoolean(), null);
			propertyList[13] = elementServices.
					createPropertyDescription("useInhibitSilenceAudiblesTimeout", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 41, boolean.class, elementServices.getFeatureCodecBoolean(), null);
			propertyList[14] = elementServices.
					createPropertyDescription("userLevelKeyswitch", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 16, 42, AccessLevel.class, elementServices.getFeatureCodecEnum(), AccessLevel.LEVEL21);
		}
		catch(RuntimeException e){
			String msg = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ConfigLedAnnunciatorTabularControlElem"}, e);
			log.logp(Level.ERROR, "ConfigLedAnnunciatorTabularControlElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// This reference is created outside the try block, so a failure here propagates without
		// the log entry written for property failures.
		referenceList[0] = elementServices.
				createReferenceDescription("physicalElement", FeatureCategory.CONFIG, "PhysicalInterface", false, false, false, "PanelElem", "logicalConfig", true, false, 0, 1, true, 0, 44, elementServices.getFeatureCodecReference());

		// The first number after the flags, 13, is childGroup_incidentAccessLevel10, the slot that
		// the getter, add and remove methods for this group use.
		childGroupList[0] = elementServices.
				createChildGroupDescription("incidentAccessLevel10", FeatureCategory.CONFIG, "IncidentInfoAccessLevel10Elem", true, 1, 1, false, 13, 58,  DsElement.class, elementServices.getFeatureCodecChildGroup());	
		childGroupList[1] = elementServices.
				createChildGroupDescription("incidentAccessLevel21", FeatureCategory.CONFIG, "IncidentInfoAccessLevel21Elem", true, 1, 1, false, 14, 59,  DsElement.class, elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = elementServices.
				createChildGroupDescription("incidentAccessLevel22", FeatureCategory.CONFIG, "IncidentInfoAccessLevel22Elem", true, 1, 1, false, 15, 60,  DsElement.class, elementServices.getFeatureCodecChildGroup());
		childGroupList[3] = elementServices.
				createChildGroupDescription("incidentAccessLevel30", FeatureCategory.CONFIG, "IncidentInfoAccessLevel30Elem", true, 1, 1, false, 16, 61,  DsElement.class, elementServices.getFeatureCodecChildGroup());
		childGroupList[4] = elementServices.
				createChildGroupDescription("standardVisibility", FeatureCategory.CONFIG, "PmiStandardVisibilityElem", true, 1, 1, false, 17, 62,  DsElement.class, elementServices.getFeatureCodecChildGroup());
		
		// The two command infos registered for this type in the description built at the end of
		// this method.
		final CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqResetDevice,
			CommandPoolImpl.rqSetCustomerText,
		};

		// Parent properties come first and own ones follow, so own entry k lands at
		// fatherProperties.length + k, the positions the fixed indices in the setters address.
		PropertyDescription[] fatherProperties = (ConfigLedAnnunciatorTabularElem.elementTypeDescription()).getPropertyList();

		PropertyDescription[] newPropertyList =  new PropertyDescription[fatherProperties.length + propertyList.length];

		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length); 


		ReferenceDescription[] fatherReferences = ConfigLedAnnunciatorTabularElem.elementTypeDescription().getReferenceList();
	    

		// Target size is the parent's count plus own count minus overwritten count; with F parent
		// references, 1 + 1 own and 1 overwritten, that gives F entries.
		List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length );
		// The array passed to toArray is sized with the same formula, so it matches the list when
		// copyFeatureList returns that many entries.
		ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

	    ChildGroupDescription[] fatherChildGroups = (ConfigLedAnnunciatorTabularElem.elementTypeDescription()).getChildGroupList();
	    
	     // Child groups are appended without overwriting, giving the parent's count plus 5
	     // entries.
	     ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

		 System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		 System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);  

			
		// Assigned only after every list is complete, so the static field is either still null or
		// holds the full merged description.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, 
				newReferenceList, 
				newChildGroupList, 
			 	commandInfos, 
				Discipline.FIRE, 
				ElementCategory.RLA,
            	"ConfigLedAnnunciatorTabularControlElem",
				 false,
				64);
	}
	
	/**
	 * Replaces every typed array with a fresh one of this class's sizes, then applies defaults;
	 * the public constructors call it before any value is set.
	 */
	private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Eighteen child-group slots and one reference slot, the sizes declared by the count
        // constants above.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Must come after the allocations above because it writes into the new arrays; being
        // overridable, it dispatches to the most-derived class's version.
        initDerivedPropertiesArrays();
	}	
	
	 /**
	  * Calls the parent's version first so inherited defaults exist, then sets this class's own
	  * boolean and long slots. It leaves object slots 12 to 16 null, so defaults given in the
	  * property descriptions, such as BuzzerRequest.CONTINUOUS, are not copied into the array
	  * here.
	  */
	 protected void initDerivedPropertiesArrays() {
			super.initDerivedPropertiesArrays();
		
		 	featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerAlarm]	= true;
		 	featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerFault] = true;
		 	featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerSupervisory]	= true;
		 	featureArray.longProperties[LONG_inhibitResetTimeout] = 30000;
		 	featureArray.longProperties[LONG_inhibitSilenceAudiblesTimeout] =  30000;
		 	featureArray.longProperties[LONG_interval24hResoundAlarm]= 86400000;
		 	featureArray.longProperties[LONG_interval24hResoundFault]=  86400000;
		 	featureArray.longProperties[LONG_interval24hResoundSupervisory]= 86400000;
		 	// These two false values match what a freshly allocated boolean array already holds.
		 	featureArray.booleanProperties[BOOLEAN_useInhibitResetTimeout] = false;
		 	featureArray.booleanProperties[BOOLEAN_useInhibitSilenceAudiblesTimeout] = false; 	
	}

    /**
     * No lazy check is needed here, because the protected constructor every instance passes
     * through has already built the description.
     */
    public ElementTypeDescription getElementTypeDescription(){
        return elementTypeDescription;
    }

	/**
	 * Static, lazily built entry point used by the child add and remove methods below; repeated
	 * calls return the same object.
	 */
	public static ElementTypeDescription elementTypeDescription(){
        if(elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}

    /**
     * Returns a new array each call, so a caller editing the result cannot change the shared
     * superElements list.
     */
    public String[] getSuperElements(){
        String[] arrayToReturn;

        arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * The cast reads object slot 12 as BuzzerRequest; it returns null while nothing has been
     * written there.
     */
    public BuzzerRequest getBuzzer24hResoundAlarm() {
	  	return (BuzzerRequest) featureArray.objectProperties[OBJECT_buzzer24hResoundAlarm];
    }
    
    public BuzzerRequest getBuzzer24hResoundFault() {
	  	return (BuzzerRequest)featureArray.objectProperties[OBJECT_buzzer24hResoundFault];
    }
    
    public BuzzerRequest getBuzzer24hResoundSupervisory() {
	  	return (BuzzerRequest) featureArray.objectProperties[OBJECT_buzzer24hResoundSupervisory];
    }
    
    /**
     * Access-level getters read object slots 15 and 16 directly; nothing in this class writes
     * those slots.
     */
    public AccessLevel getDefaultUserlevel() {
	  	return (AccessLevel) featureArray.objectProperties[OBJECT_defaultUserlevel];
    }
    
    /**
     * True after initDerivedPropertiesArrays, as are the fault and supervisory variants, until a
     * setter or the constructor input changes them.
     */
    public boolean getEnable24hResoundBuzzerAlarm() {
	  	return featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerAlarm];
    }
    
    public boolean getEnable24hResoundBuzzerFault() {
	  	return featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerFault];
    }
    
    public boolean getEnable24hResoundBuzzerSupervisory() {
	  	return featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerSupervisory];
    }
    
    /**
     * Long slots 4 to 8 are read as stored; the DURATION property type defines how the stored
     * number is encoded and decoded.
     */
    public long getInhibitResetTimeout() {
	  	return featureArray.longProperties[LONG_inhibitResetTimeout];
    }
    
    public long getInhibitSilenceAudiblesTimeout() {
	  	return featureArray.longProperties[LONG_inhibitSilenceAudiblesTimeout];
    }
    
    public long getInterval24hResoundAlarm() {
	  	return featureArray.longProperties[LONG_interval24hResoundAlarm];
    }
    
    public long getInterval24hResoundFault() {
	  	return featureArray.longProperties[LONG_interval24hResoundFault];
    }
    
    public long getInterval24hResoundSupervisory() {
	  	return featureArray.longProperties[LONG_interval24hResoundSupervisory];
    }
    
    /**
     * Both useInhibit flags start false, so the timeouts above are configured but these flags
     * report them as unused by default.
     */
    public boolean getUseInhibitResetTimeout() {
	  	return featureArray.booleanProperties[BOOLEAN_useInhibitResetTimeout];
    }
    
    public boolean getUseInhibitSilenceAudiblesTimeout() {
	  	return featureArray.booleanProperties[BOOLEAN_useInhibitSilenceAudiblesTimeout];
    }
    
    public AccessLevel getUserLevelKeyswitch() {
	  	return (AccessLevel) featureArray.objectProperties[OBJECT_userLevelKeyswitch];
    }
    
    // the persistence index is the property's position in the full (inherited + own) property list
    public final boolean setBuzzer24hResoundAlarm(BuzzerRequest value) {
		// Synchronized on the instance so compare, write, store and notify happen as one step.
		// value must not be null, since equals is called on it. An equal value returns true
		// without storing or notifying. A failed store returns false with the new value already
		// left in the slot and no watches notified.
		synchronized(this) {
		    if(!value.equals(featureArray.objectProperties[OBJECT_buzzer24hResoundAlarm])) {
				featureArray.objectProperties[OBJECT_buzzer24hResoundAlarm] = value;
				// 28 is the index given to buzzer24hResoundAlarm when its description was built;
				// storePersistentValue receives both that entry and the same index.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[28],28)) {
	            	return false;
				}
		        // Watches are told only after the store succeeded, so they never see a change that
		        // failed to persist.
		        notifyElementWatches();
			}
		    return true;
        }
	}
    public final boolean setBuzzer24hResoundFault(BuzzerRequest value) {
		synchronized(this) {
		    if(!value.equals(featureArray.objectProperties[OBJECT_buzzer24hResoundFault])) {
				featureArray.objectProperties[OBJECT_buzzer24hResoundFault] = value;
				// Uses index 29, the number given to buzzer24hResoundFault in
				// createElementTypeDescription.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[29],29)) {
	            	return false;
				}
		        notifyElementWatches();
			}
		    return true;
        }
	}
    public final boolean setBuzzer24hResoundSupervisory(BuzzerRequest value) {
		synchronized(this) {
		    if(!value.equals(featureArray.objectProperties[OBJECT_buzzer24hResoundSupervisory])) {
				featureArray.objectProperties[OBJECT_buzzer24hResoundSupervisory] = value;
				// Uses index 30, matching buzzer24hResoundSupervisory; the setter sequence is the
				// same as in setBuzzer24hResoundAlarm.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[30],30)) {
	            	return false;
				}
		        notifyElementWatches();
			}
		    return true;
        }
	}
    public final boolean setEnable24hResoundBuzzerAlarm(boolean value) {
		synchronized(this) {
		    // Primitive values are compared with != instead of equals, so these setters have no
		    // null precondition.
		    if(value != featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerAlarm]) {
				featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerAlarm] = value;
				// Index 32 matches enable24hResoundBuzzerAlarm; 31, the index between the buzzer
				// and boolean setters, belongs to defaultUserlevel.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[32],32)) {
	            	return false;
				}
		        notifyElementWatches();
			}
		    return true;
        }
	}
    public final boolean setEnable24hResoundBuzzerFault(boolean value) {
		synchronized(this) {
		    if(value != featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerFault]) {
				featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerFault] = value;
				// Index 33 matches enable24hResoundBuzzerFault.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[33],33)) {
	            	return false;
				}
		        notifyElementWatches();
			}
		    return true;
        }
	}
    public final boolean setEnable24hResoundBuzzerSupervisory(boolean value) {
		synchronized(this) {
		    if(value != featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerSupervisory]) {
				featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerSupervisory] = value;
				// Index 34 matches enable24hResoundBuzzerSupervisory.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[34],34)) {
	            	return false;
				}
		        notifyElementWatches();
			}
		    return true;
        }
	}
    public final boolean setInhibitResetTimeout(long value)  {
		synchronized(this) {
		    // Any long is accepted; the only check before storing is whether it differs from the
		    // current slot value.
		    if(value != featureArray.longProperties[LONG_inhibitResetTimeout]) {
				featureArray.longProperties[LONG_inhibitResetTimeout] = value;
				// Index 35 matches inhibitResetTimeout.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[35],35)) {
	            	return false;
				}
		        notifyElementWatches();
			}
		    return true;
        }
	}
    public final boolean setInhibitSilenceAudiblesTimeout(long value) {
		synchronized(this) {
		    if(value != featureArray.longProperties[LONG_inhibitSilenceAudiblesTimeout]) {
				featureArray.longProperties[LONG_inhibitSilenceAudiblesTimeout] = value;
				// Index 36 matches inhibitSilenceAudiblesTimeout.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[36],36)) {
	            	return false;
				}
		        notifyElementWatches();
			}
		    return true;
        }
	}
    public final boolean setInterval24hResoundAlarm(long value) {
		synchronized(this) {
		    if(value != featureArray.longProperties[LONG_interval24hResoundAlarm]) {
				featureArray.longProperties[LONG_interval24hResoundAlarm] = value;
				// Index 37 matches interval24hResoundAlarm.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[37],37)) {
	            	return false;
				}
		        notifyElementWatches();
			}
		    return true;
        }
	}
    public final boolean setInterval24hResoundFault(long value) {
		synchronized(this) {
		    if(value != featureArray.longProperties[LONG_interval24hResoundFault]) {
				featureArray.longProperties[LONG_interval24hResoundFault] = value;
				// Index 38 matches interval24hResoundFault.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[38],38)) {
	            	return false;
				}
		        notifyElementWatches();
			}
		    return true;
        }
	}
    public final boolean setInterval24hResoundSupervisory(long value) {
		synchronized(this) {
		    if(value != featureArray.longProperties[LONG_interval24hResoundSupervisory]) {
				featureArray.longProperties[LONG_interval24hResoundSupervisory] = value;
				// Index 39 matches interval24hResoundSupervisory.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[39],39)) {
	            	return false;
				}
		        notifyElementWatches();
			}
		    return true;
        }
	}
    public final boolean setUseInhibitResetTimeout(boolean value) {
		synchronized(this) {
		    if(value != featureArray.booleanProperties[BOOLEAN_useInhibitResetTimeout]) {
				featureArray.booleanProperties[BOOLEAN_useInhibitResetTimeout] = value;
				// Index 40 matches useInhibitResetTimeout.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[40],40)) {
	            	return false;
				}
		        notifyElementWatches();
			}
		    return true;
        }
	}
    public final boolean setUseInhibitSilenceAudiblesTimeout(boolean value) {
		synchronized(this) {
		    if(value != featureArray.booleanProperties[BOOLEAN_useInhibitSilenceAudiblesTimeout]) {
				featureArray.booleanProperties[BOOLEAN_useInhibitSilenceAudiblesTimeout] = value;
				// Index 41 matches useInhibitSilenceAudiblesTimeout; the next index, 42, belongs
				// to userLevelKeyswitch, which has no setter.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[41],41)) {
	            	return false;
				}
		        notifyElementWatches();
			}
		    return true;
        }
	}
	public IncidentInfoAccessLevel10Elem getIncidentAccessLevel10(){
      	// Reads the single child held in slot 13 and casts it to the group's declared element
      	// type.
      	return (IncidentInfoAccessLevel10Elem)featureArray.childGroupList.getSingle(childGroup_incidentAccessLevel10);
 	}
	public IncidentInfoAccessLevel21Elem getIncidentAccessLevel21(){
      	return (IncidentInfoAccessLevel21Elem)featureArray.childGroupList.getSingle(childGroup_incidentAccessLevel21);
 	}
	public IncidentInfoAccessLevel22Elem getIncidentAccessLevel22(){
      	return (IncidentInfoAccessLevel22Elem)featureArray.childGroupList.getSingle(childGroup_incidentAccessLevel22);
 	}
	public IncidentInfoAccessLevel30Elem getIncidentAccessLevel30(){
      	return (IncidentInfoAccessLevel30Elem)featureArray.childGroupList.getSingle(childGroup_incidentAccessLevel30);
 	}
	public PmiStandardVisibilityElem getStandardVisibility(){
      	// Slot 17 holds the standardVisibility child, described with element type
      	// PmiStandardVisibilityElem.
      	return (PmiStandardVisibilityElem)featureArray.childGroupList.getSingle(childGroup_standardVisibility);
 	}
	public int addToIncidentAccessLevel10(IncidentInfoAccessLevel10Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// Passes the child with the group description at slot 13 of the merged list; addChild
		// produces the returned int and declares that it throws outside configuration mode.
		return addChild(child,
				elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel10));
	}
	public int removeFromIncidentAccessLevel10(IncidentInfoAccessLevel10Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// Same description lookup as the matching add method, so adding and removing for one group
		// always use the same slot.
		return removeChild(child,
				elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel10));
	}
	public int addToIncidentAccessLevel21(IncidentInfoAccessLevel21Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// Slot 14 identifies incidentAccessLevel21 both in the description list and in the runtime
		// child-group list.
		return addChild(child,
				elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel21));
	}
	public int removeFromIncidentAccessLevel21(IncidentInfoAccessLevel21Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		return removeChild(child,
				elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel21));
	}
	public int addToIncidentAccessLevel22(IncidentInfoAccessLevel22Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// Slot 15 is used for incidentAccessLevel22 additions.
		return addChild(child,
				elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel22));
	}
	public int removeFromIncidentAccessLevel22(IncidentInfoAccessLevel22Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		return removeChild(child,
				elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel22));
	}
	public int addToIncidentAccessLevel30(IncidentInfoAccessLevel30Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// Slot 16 is used for incidentAccessLevel30 additions.
		return addChild(child,
				elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel30));
	}
	public int removeFromIncidentAccessLevel30(IncidentInfoAccessLevel30Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		return removeChild(child,
				elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel30));
	}
	public int addToStandardVisibility(PmiStandardVisibilityElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// Slot 17 is used for standardVisibility additions.
		return addChild(child,
				elementTypeDescription().getChildGroupDescription(childGroup_standardVisibility));
	}
	public int removeFromStandardVisibility(PmiStandardVisibilityElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// Removal uses the same slot 17 description as addToStandardVisibility.
		return removeChild(child,
				elementTypeDescription().getChildGroupDescription(childGroup_standardVisibility));
	}
	/**
	 * Joins the command interfaces of the parent element and of LedAnnunciatorInterface into one
	 * type and declares no members of its own.
	 */
	public interface Commands extends ConfigLedAnnunciatorTabularElem.Commands , LedAnnunciatorInterface.Commands {};
}
