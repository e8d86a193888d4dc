/*
 * Defines an LED cause element type that describes itself through one static
 * ElementTypeDescription and keeps its values in the featureArray slots it inherits. The
 * description is built lazily, the first time the protected constructor or
 * elementTypeDescription() runs. It merges the parent type's properties, references and child
 * groups with five property descriptions of its own, and the size arithmetic treats one of those
 * five as replacing a parent entry. Each public constructor first makes sure the description
 * exists, then sizes the feature arrays, then fills them from a map, from a decode buffer, or not
 * at all. The getters cast fixed object slots, and setColorMode persists and announces a change.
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

/**
 * Adds acknowledgeStatus, blinkMode, causePriority and colorMode to what CauseIncidentLedBaseElem
 * provides, plus its own eventCategory description.
 */
public class CauseIncidentLedIoDriverElem extends CauseIncidentLedBaseElem implements
        LedRlaCauseInterface {


/**
 * Bundles the command strings that can be sent to CauseIncidentLedIoDriverElem.
 */
//-----------------------------------------------------------------------------------------------------------
  public static interface Commands extends CauseIncidentLedBaseElem.Commands,LedRlaCauseInterface.Commands {
  }

  /**
   * Every public constructor funnels through here, so the shared type description is in place
   * before initArrays or any property access needs it.
   */
  protected CauseIncidentLedIoDriverElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
//-----------------------------------------------------------------------------------------------------------
  private static final int INT_PROPERTIES_COUNT=3;
  /**
   * These counts size the arrays in initArrays. Eleven object slots cover indices 0 to 10, which
   * holds the own slots 7 to 10 and slot 6 used for eventCategory.
   */
  private static final int LONG_PROPERTIES_COUNT=1;
  private static final int BOOLEAN_PROPERTIES_COUNT=1;
  private static final int OBJECT_PROPERTIES_COUNT=11;
  /**
   * Each slot index is passed to createPropertyDescription and also read by the matching getter,
   * so both sides address the same featureArray.objectProperties entry.
   */
  protected static final int OBJECT_acknowledgeStatus=7;
  protected static final int OBJECT_blinkMode=8;
  protected static final int OBJECT_causePriority=9;
  protected static final int OBJECT_colorMode=10;
  
  /**
   * Passed to createList in initArrays for the per-instance child group and reference lists.
   */
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;

  /**
   * getSuperElements hands out copies of this list, never the array itself.
   */
  private static final String[] superElements =
             { "CauseIncidentLedIoDriverElem", "ApplicationObjectInterface", "CauseIncidentElem", "CauseIncidentLedBaseElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "LedCauseInterface", "LedRlaCauseInterface", "ReferenceableInterface"};

  /**
   * Stays null until createElementTypeDescription runs. After that it is shared by all instances.
   */
  private static ElementTypeDescription elementTypeDescription = null;
//-----------------------------------------------------------------------------------------------------------
  private static void createElementTypeDescription() {
    
    // Each entry here lowers the expected merged property count by one. With one entry the merged
    // list gains four descriptions, not five.
    int[] overwrittenPropertyIndexList = {4};

    // Exactly five local descriptions fill positions 0 to 4. The empty reference and child group
    // arrays mean this type adds none of its own.
    PropertyDescription[] propertyList = new PropertyDescription[5];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    /**
     * Creates the PropertyDescriptions added or overridden by CauseIncidentLedIoDriverElem.
     */
    try{
        // The second number (11 to 15 over the five calls) is the index setColorMode later uses
        // into the merged property list, 14 for colorMode. The ternary loads the enum class on
        // first use and stores it in the static cache.
        propertyList[0] = elementServices.createPropertyDescription("acknowledgeStatus", // static property acknowledgeStatus
                ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                false, false, 1, 1, false,    // changeable,  arrayProperty, minArrayLimit, maxArrayLimit, lockID
                OBJECT_acknowledgeStatus, 11,
                acknowledgeStatusEnumClass==null?acknowledgeStatusEnumClass=classForName("com.siemens.fsp.f20.mdgen.AcknowledgeStatusEnum"):acknowledgeStatusEnumClass,  // the Class-instance of property
                elementServices.getFeatureCodecEnum(),
                AcknowledgeStatusEnum.ANY_ACKNOWLEDGED_OR_UNACKNOWLEDGED    // default value
        );
        propertyList[1] = elementServices.createPropertyDescription("blinkMode", // static property blinkMode
                ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                false, false, 1, 1, false,    // changeable,  arrayProperty, minArrayLimit, maxArrayLimit, lockID
                OBJECT_blinkMode, 12,
                ledBlinkEnumClass==null?ledBlinkEnumClass=classForName("com.siemens.fsp.f20.mdgen.LedBlinkEnum"):ledBlinkEnumClass,  // the Class-instance of property
                elementServices.getFeatureCodecEnum(),
                LedBlinkEnum.OFF    // default value
        );
        propertyList[2] = elementServices.createPropertyDescription("causePriority", // static property causePriority
                ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                false, false, 1, 1, false,    // changeable,  arrayProperty, minArrayLimit, maxArrayLimit, lockID
                OBJECT_causePriority, 13,
                priorityEnumClass==null?priorityEnumClass=classForName("com.siemens.fsp.f20.mdgen.PriorityEnum"):priorityEnumClass,  // the Class-instance of property
                elementServices.getFeatureCodecEnum(),
                PriorityEnum.PRIO_1_HIGHEST    // default value
        );
        propertyList[3] = elementServices.createPropertyDescription("colorMode", // static property colorMode
                ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                false, true, 1, 1, false,    // changeable,  arrayProperty, minArrayLimit, maxArrayLimit, lockID
                OBJECT_colorMode, 14,
                ledColorEnumClass==null?ledColorEnumClass=classForName("com.siemens.fsp.f20.mdgen.LedColorEnum"):ledColorEnumClass,  // the Class-instance of property
                elementServices.getFeatureCodecEnum(),
                LedColorEnum.COLOR_RED    // default value
        );
        // Uses slot 6 directly instead of an OBJECT_ constant, and the event-category codec
        // instead of the enum codec.
        propertyList[4] = elementServices.createPropertyDescription("eventCategory", // static property eventCategory
                ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,
                false, true, 1, 1, false,    // changeable,  arrayProperty, minArrayLimit, maxArrayLimit, lockID
                6, 15,
                eventCategoryClass==null?eventCategoryClass=classForName("com.siemens.fsp.epos.tl.EventCategory"):eventCategoryClass,  // the Class-instance of property
                elementServices.getFeatureCodecEventCategory(),
                EventCategory.ISOL    // default value
        );
    }catch(RuntimeException re){
        // Only RuntimeException is caught here. A NoClassDefFoundError from classForName is an
        // Error and passes through unlogged.
        String msg=getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[]{"CauseIncidentLedIoDriverElem"},re);
        // The failure is logged at ERROR and then rethrown, so creating the type description fails
        // instead of leaving a partial list behind.
        AbstractDsElement.log.logp(Level.ERROR,"CauseIncidentLedIoDriverElem", "static()", msg.toString());
        throw new RuntimeException(msg);
    } 
    // rqSetCustomerText is the one command registered for this type.
    CommandInfo[] commandInfos = {
          CommandPoolImpl.rqSetCustomerText   };
    
    // Expected merged size is parent count plus 5 minus 1. For example, a parent list of 12
    // entries yields an array of 16.
    PropertyDescription[] fatherProperties=CauseIncidentLedBaseElem.elementTypeDescription().getPropertyList();
    List newPropertys=copyFeatureList(fatherProperties,propertyList,
                    overwrittenPropertyIndexList,
                    fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    // toArray gets a presized typed array, so the result is a PropertyDescription[] of exactly the
    // computed length.
    PropertyDescription[] newPropertyList=(PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
    
    ReferenceDescription[] fatherReferences=CauseIncidentLedBaseElem.elementTypeDescription().getReferenceList();
    // Parent references come first, followed by the own ones. Since the own list is empty, this is
    // an ordered copy of the parent's list.
    ReferenceDescription[] newReferenceList=new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
    
    // Child groups are combined the same way, and here too the result holds only the parent's
    // entries.
    ChildGroupDescription[] fatherChildGroups=CauseIncidentLedBaseElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
    /**
     * Combines the inherited and own descriptions into the ElementTypeDescription of this type.
     */
    elementTypeDescription = elementServices.createElementTypeDescription(
                    newPropertyList, // properties
                    newReferenceList, // references
                    newChildGroupList, // child groups
                    commandInfos, // commands
                    Discipline.FIRE, // discipline
                    ElementCategory.CAUSE_LED, // category
                    "CauseIncidentLedIoDriverElem", // name
                    false,     // has occurrences
                    20);  // commandgroup id   
  }
  //---------------------------------------------------------------------------------------------------------------------
  /**
   * Constructor for elements of the specified type with the specified property data.
   */
  public CauseIncidentLedIoDriverElem(Map propertiesAndReferences) throws QuickletException {
    // The order matters: setFields writes into featureArray, which initArrays must size first.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);  // throws exception for invalid parameters
  }

  /**
   * decode fills the freshly sized arrays from the buffer.
   */
  public CauseIncidentLedIoDriverElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  
  /**
   * Leaves the element with sized but unfilled feature arrays.
   */
  public CauseIncidentLedIoDriverElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }
  
  //-------------------------------------------------------------------------------
  @SuppressWarnings({"unchecked"})
  private void initArrays(){
    // Replaces any arrays on featureArray with new ones sized by the counts above.
    featureArray.intProperties=new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties=new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties=new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties=new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList=createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList=createList(REFERENCES_COUNT);
    // Runs after this type's own arrays are set up.
    initDerivedPropertiesArrays();
  }
  
  //-------------------------------------------------------------------------------
  public ElementTypeDescription getElementTypeDescription(){
    // Non-null for any constructed instance, because the protected constructor ensures creation.
    return elementTypeDescription;
  }
  //-------------------------------------------------------------------------------
  public static ElementTypeDescription elementTypeDescription(){
    // Static entry point for callers without an instance. It builds the description on first use.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  //-------------------------------------------------------------------------------
  public String[] getSuperElements() {
    // Copying keeps callers from altering the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  //-------------------------------------------------------------------------------


  // Public Access - Properties
  public AcknowledgeStatusEnum getAcknowledgeStatus(){  // acknowledgeStatus
    // Reads slot 7 and casts it, so the slot must hold an AcknowledgeStatusEnum or be null.
    return (AcknowledgeStatusEnum)featureArray.objectProperties[OBJECT_acknowledgeStatus];    
  }

  public LedBlinkEnum getBlinkMode(){  // blinkMode
    return (LedBlinkEnum)featureArray.objectProperties[OBJECT_blinkMode];    
  }

  public PriorityEnum getCausePriority(){  // causePriority
    return (PriorityEnum)featureArray.objectProperties[OBJECT_causePriority];    
  }

  public LedColorEnum getColorMode(){  // colorMode
    return (LedColorEnum)featureArray.objectProperties[OBJECT_colorMode];    
  }

  /**
   * Synchronizes on the element so the compare, write, store and notify run as one step per
   * instance.
   */
  public final boolean setColorMode(com.siemens.fsp.f20.mdgen.LedColorEnum value) {
    synchronized ( this ) {
    // value must not be null, since equals is called on it. An equal value returns true without
    // storing or notifying.
    if (!value.equals(featureArray.objectProperties[OBJECT_colorMode])) {
      featureArray.objectProperties[OBJECT_colorMode] = value;
      
      // Persists through merged property description 14. On failure it returns false, with the new
      // value already in the slot and no watchers notified.
      if (!storePersistentValue(getElementTypeDescription ().getPropertyList()[14], 14)) return false;
      
        // Watchers are told only after a successful store.
        notifyElementWatches();
    }
      return true;
    }
  }
  
    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError. This lets the lookup
     * run inside field initializer expressions and sets it apart from the RuntimeException
     * handler.
     */
    static Class classForName(String className) {
        try {
        return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
        throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    
     /**
     * Static Variables as Caches for Classes
     */
                                                                    static Class acknowledgeStatusEnumClass = null;
            /**
             * Each cache is filled by the ternary in createElementTypeDescription on first use and
             * then reused.
             */
            static Class ledBlinkEnumClass = null;
            static Class priorityEnumClass = null;
            static Class ledColorEnumClass = null;
            static Class eventCategoryClass = null;
            
    }
