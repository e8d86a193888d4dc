/*
 * Describes and holds one synoptic cause element with a 48-LED mode. It follows the same scheme as
 * the switch variant: a static type description, built on first use, merges seven new property
 * descriptions into the parent type's property list. Each instance keeps its values in
 * featureArray slots. Every public constructor goes through the protected one, which builds the
 * description when it is null, then allocates arrays sized by the count constants. Next, the
 * initDerivedPropertiesArrays override writes the threshold and activeWhileSourceOffline defaults,
 * and only then do a map or decode buffer fill the arrays. The getters read int slot 3, boolean
 * slot 1 and object slots 7 to 10. Two synchronized setters change the boolean and int properties,
 * persist them and notify watchers.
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

public class CauseIncidentLedSynoptic48Elem extends CauseIncidentLedBaseElem {

    /**
     * These counts size the arrays allocated in initArrays. INT_threshold 3 is the last of four
     * int slots, and BOOLEAN_activeWhileSourceOffline 1 is the last of two boolean slots.
     */
    private static final int INT_PROPERTIES_COUNT              = 4;
    protected static final int INT_threshold                     =  3;
    private static final int LONG_PROPERTIES_COUNT             = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT          = 2;
    protected static final int BOOLEAN_activeWhileSourceOffline =  1;
    
    /**
     * The object indexes 7 to 10 occupy the top four of eleven slots. The same indexes are passed
     * to the property descriptions, so the getters and the codecs address one slot.
     */
    private static final int OBJECT_PROPERTIES_COUNT           = 11;
    protected static final int OBJECT_acknowledgeStatus  =  7;
    protected static final int OBJECT_causePriority      =  8;
    protected static final int OBJECT_colorMode          =  9;
    protected static final int OBJECT_ledMode48          = 10;

    
    /**
     * These are the capacities passed to createList. This type adds no child groups or references
     * of its own to the description.
     */
    private static final int CHILD_GROUPS_COUNT                =  2;
    private static final int REFERENCES_COUNT                  =  1;
    
    /**
     * This type's own name comes first, then the rest in alphabetical order. Unlike the switch
     * variant, the list contains no LED cause interfaces, and the class declaration implements
     * none directly.
     */
    private static final String[] superElements =
        new String[] { "CauseIncidentLedSynoptic48Elem", "ApplicationObjectInterface", "CauseIncidentElem", 
                "CauseIncidentLedBaseElem",  "ConfigurationAppendixableInterface",
        "EposElement", "FC20Element",
         "ReferenceableInterface" };

    /**
     * Shared by all instances. It stays null until a constructor or elementTypeDescription()
     * builds it, and a failed build leaves it null so the next call retries.
     */
    private  static ElementTypeDescription elementTypeDescription = null;
    /**
     * These class caches are filled by the conditional assignments in createElementTypeDescription
     * and reused by any later build.
     */
    static Class acknowledgeStatusEnumClass;
    static Class priorityEnumClass;
    static Class ledColorEnumClass;
    static Class eventCategoryClass;
    static Class synoptic48LedModeEnumClass;
    
    // commands supported by this element type
    public interface Commands extends CauseIncidentLedBaseElem.Commands
    {
      
    }
    /**
     * Constructor for generic creation from a DsElementInitializerObject.
     */
    protected CauseIncidentLedSynoptic48Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Only the first construction triggers the build; later instances reuse the shared
        // description.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor for creation from API: Object Instantiation - setting the properties directly.
     * 
     * @param propertiesAndReferences map containing the properties of the element
     * @throws QuickletException if an error occured
     */
    public CauseIncidentLedSynoptic48Elem(Map propertiesAndReferences) throws QuickletException {
        // The arrays must be allocated, and their defaults written, before setFields stores the
        // map values into them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    } 

    /** Decode Constructor - creates the element from the given buffer. */
    public CauseIncidentLedSynoptic48Elem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // decode writes into the arrays and defaults prepared by initArrays just above.
        decode(buffer);
    }

    /** Default Constructor. */
    public CauseIncidentLedSynoptic48Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the ElementTypeDescription.
     */
    private static void createElementTypeDescription() {
    
        
        // copyFeatureList receives one overwritten entry, index 4, and the size below subtracts
        // it. As a result, the seven new descriptions add six entries to the parent list.
        int[] overwrittenPropertyIndexList = new int[1];
        	overwrittenPropertyIndexList[0] = 4;	              
        
        // The seven descriptions are in alphabetical order of name, with parameter numbers 11 to
        // 17 in that same order.
        PropertyDescription[] propertyList = new PropertyDescription[7];
        
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0]; 
      
        try {
            propertyList[0] =
                AbstractDsElement.elementServices.createPropertyDescription("acknowledgeStatus", ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_acknowledgeStatus, 11,
                    acknowledgeStatusEnumClass == null ? acknowledgeStatusEnumClass = classForName("com.siemens.fsp.f20.mdgen.AcknowledgeStatusEnum") : acknowledgeStatusEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(), AcknowledgeStatusEnum.ANY_ACKNOWLEDGED_OR_UNACKNOWLEDGED);
            // activeWhileSourceOffline addresses booleanProperties slot 1 and uses boolean.class
            // and the boolean codec. Its description has a null default; the instance default
            // false is written in initDerivedPropertiesArrays.
            propertyList[1] =
             AbstractDsElement.elementServices.createPropertyDescription("activeWhileSourceOffline",
                    ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,
                        BOOLEAN_activeWhileSourceOffline, 12, boolean.class,
                   AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[2] =
                AbstractDsElement.elementServices.createPropertyDescription("causePriority", ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_causePriority, 13,
                    priorityEnumClass == null ? priorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.PriorityEnum") : priorityEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum() , PriorityEnum.PRIO_1_HIGHEST);
            // Here colorMode defaults to COLOR_YELLOW, and its parameter number is 14.
            propertyList[3] =
                AbstractDsElement.elementServices.createPropertyDescription("colorMode", ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_colorMode, 14,
                    ledColorEnumClass == null ? ledColorEnumClass = classForName("com.siemens.fsp.f20.mdgen.LedColorEnum") : ledColorEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(), LedColorEnum.COLOR_YELLOW);
            // eventCategory uses the literal object slot 6, the event-category codec and ISOL as
            // its default.
            propertyList[4] =
                AbstractDsElement.elementServices.createPropertyDescription("eventCategory", 
              		                                                     ElementPropertyType.EVENTCATEGORY,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 15,
                    eventCategoryClass == null ? eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass,
                        AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.ISOL);
            // ledMode48 occupies object slot 10, the highest of the eleven, and defaults to
            // QUIET_ACTIVE.
            propertyList[5] =
                AbstractDsElement.elementServices.createPropertyDescription("ledMode48", 
                                                                         ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_ledMode48, 16,
                    synoptic48LedModeEnumClass == null ? synoptic48LedModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.Synoptic48LedModeEnum") : synoptic48LedModeEnumClass,
                        AbstractDsElement.elementServices.getFeatureCodecEnum(), Synoptic48LedModeEnum.QUIET_ACTIVE);
            // threshold addresses int slot 3 with parameter number 17 and a null default in its
            // description. Its instance default of 1 comes from initDerivedPropertiesArrays.
            propertyList[6] =
              AbstractDsElement.elementServices.createPropertyDescription("threshold",
                     ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,
                         INT_threshold, 17, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);

         }
        catch (RuntimeException e) {
            // A runtime failure while creating any description is logged and rethrown with a
            // formatted message, leaving elementTypeDescription null. A NoClassDefFoundError from
            // classForName is not caught here.
            String msg =
                AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "CauseIncidentLedSynoptic48Elem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "CauseIncidentLedSynoptic48Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

      // rqSetCustomerText is the only command listed for this type.
      CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqSetCustomerText };
	
      PropertyDescription[] fatherProperties = CauseIncidentLedBaseElem.elementTypeDescription().getPropertyList();
      // The merged size is the parent count plus seven minus one. For example, a parent with 11
      // properties gives 11 + 7 - 1 = 17 entries. The same size is used for the target array of
      // toArray.
      List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                                      fatherProperties.length + propertyList.length -
                                                      overwrittenPropertyIndexList.length);
      PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length +
                                                                                                                 propertyList.length -
                                                                                                                 overwrittenPropertyIndexList.length]);

      // References and child groups are concatenated, parent entries first. This type contributes
      // none, so the results hold only the parent's entries.
      ReferenceDescription[] fatherReferences = CauseIncidentLedBaseElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      ChildGroupDescription[] fatherChildGroups = CauseIncidentLedBaseElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList  = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      
      // This assignment comes last, so any exception above leaves the field null and the next
      // access rebuilds the description from the start.
      elementTypeDescription =
          AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, 
                                                                      commandInfos, Discipline.FIRE, 
                                                                      ElementCategory.CAUSE_LED, 
                                                                      "CauseIncidentLedSynoptic48Elem", 
                                                                      false, 22);
    }
    
    /**
     * Initialises the arrays for fields.
     */
    private void initArrays() {
        // Each instance gets its own arrays: four ints, one long, two booleans and eleven objects.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // This dispatches to the override below. It must follow the allocations, because the
        // override writes boolean slot 1 and int slot 3.
        initDerivedPropertiesArrays();
    }
    /**
     * Sets the default values of the properties added by this element type.
     */
     protected void initDerivedPropertiesArrays() {
        // The parent's initialisation runs first, so the two assignments below take precedence
        // over anything it wrote to the same slots.
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_activeWhileSourceOffline] = false;
        // threshold starts at 1, not at the array default of 0.
        featureArray.intProperties[INT_threshold] = 1;
       
   }

    /**
     * The constructor's lazy build either succeeds or throws, so this is non-null for any
     * constructed instance.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the ElementTypeDescription statically, creating it on first use.
     * 
     * @return the ElementTypeDescription for the element type
     */
    public static ElementTypeDescription elementTypeDescription() {

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // A copy is returned so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
    }

    /** Gets the acknowledgeStatus.
           
    acknowledgeStatus: AcknowledgeStatusEnum
           
    parameterNumber: 11.
     */
    public AcknowledgeStatusEnum getAcknowledgeStatus() {
    
        // Returns the object in slot 7 cast to its enum type, with no null check.
        return (AcknowledgeStatusEnum) featureArray.objectProperties[OBJECT_acknowledgeStatus];
    }
     


    /** Gets the activeWhileSourceOffline.
           
    activeWhileSourceOffline: boolean
           
    parameterNumber: 12.
     */
    public boolean getActiveWhileSourceOffline() {
    
        // Reads boolean slot 1, which is false unless a setter, setFields or decode changed it.
        return featureArray.booleanProperties[BOOLEAN_activeWhileSourceOffline];
    } 
    

    /** Gets the causePriority.
           
    causePriority: PriorityEnum
           
    parameterNumber: 13.
     */
    public PriorityEnum getCausePriority() {
    
        return (PriorityEnum) featureArray.objectProperties[OBJECT_causePriority];
    } 


    /** Gets the colorMode.
           
    colorMode: LedColorEnum
           
    parameterNumber: 14.
     */
    public LedColorEnum getColorMode() {
    
        return (LedColorEnum) featureArray.objectProperties[OBJECT_colorMode];
    } 


    /** Gets the ledMode48.
           
    ledMode48: Synoptic48LedModeEnum
           
    parameterNumber: 16.
     */
    public Synoptic48LedModeEnum getLedMode48() {
    
        // Slot 10 is read directly. This type has no setter for it, so only setFields or decode
        // change it after construction.
        return (Synoptic48LedModeEnum) featureArray.objectProperties[OBJECT_ledMode48];
    } 


    /** Gets the threshold.
           
    threshold: int
           
    parameterNumber: 17.
     */
    public int getThreshold() {
    
        // Reads int slot 3, which is 1 right after construction unless setFields or decode changed
        // it.
        return featureArray.intProperties[INT_threshold];
    } 

   
    
    /** Sets the activeWhileSourceOffline.
           
    activeWhileSourceOffline: boolean
           
    parameterNumber: 12 
        
    @param value activeWhileSourceOffline to be set (new value)
    @return true if property setting was successful, false if an error happened
    */
    
    public final boolean setActiveWhileSourceOffline(boolean value) {

        synchronized (this) {
            // A primitive comparison, so there is no null case. An unchanged value skips the store
            // and notification and returns true.
            if (value != featureArray.booleanProperties[BOOLEAN_activeWhileSourceOffline]) { 
                    featureArray.booleanProperties[BOOLEAN_activeWhileSourceOffline]  = value ;
                    // The change is stored through the merged-list entry at index 12, with 12
                    // passed alongside it. Watchers are notified only on success, and a failed
                    // store returns false.
                    if (storePersistentValue(getElementTypeDescription().getPropertyList()[12], 12)) {
                        notifyElementWatches();
                    }
                    else {
                        return false;
                    }
                }  
        // Returning from inside the synchronized block releases the lock as the method exits.
        return true;      
        }
    }
   

    /** Sets the threshold.
           
    threshold: int
           
    parameterNumber: 17 
        
    @param value threshold to be set (new value)
    @return true if property setting was successful, false if an error happened
    */
    
    public final boolean setThreshold(int value) {

        synchronized (this) {
            // Any int is accepted without a range check. Setting the current value again skips the
            // store and returns true.
            if (value != featureArray.intProperties[INT_threshold]) { 
              featureArray.intProperties[INT_threshold]  = value ;
              // The change is stored through the merged-list entry at index 16, with 16 passed
              // alongside it. Watchers are notified only when the store succeeds.
              if (storePersistentValue(getElementTypeDescription().getPropertyList()[16], 16)) {
                 notifyElementWatches();
              }
              else {
                return false;
              } 
            }            
        }
        return true;      
    }
   

    /** classForName method.
     *
     * Loads the class with the given name, turning a ClassNotFoundException
     * into a NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            // The checked ClassNotFoundException becomes a NoClassDefFoundError. This lets the
            // lookup sit in the initialiser expressions, because createElementTypeDescription
            // declares no throws clause.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
