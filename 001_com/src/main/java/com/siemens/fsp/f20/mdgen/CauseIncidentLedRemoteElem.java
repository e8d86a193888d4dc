/*
 * Defines an LED cause element type, a sibling of the IO driver variant without acknowledgeStatus.
 * It lazily builds one shared ElementTypeDescription by merging the parent type's descriptions
 * with four property descriptions of its own, one of which is counted as replacing a parent entry.
 * Constructors first ensure that description exists through the protected constructor, then size
 * featureArray, then fill it from a map, from a buffer, or leave it unfilled. Getters read three
 * object slots, and setColorMode persists through merged property 13 and notifies watchers only
 * when the value really changes.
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
 * Adds blinkMode, causePriority and colorMode to what CauseIncidentLedBaseElem provides, plus its
 * own eventCategory description.
 */
public class CauseIncidentLedRemoteElem extends CauseIncidentLedBaseElem implements
        LedRdtCauseInterface {


/**
 * Bundles the command strings that can be sent to CauseIncidentLedRemoteElem.
 */
//-----------------------------------------------------------------------------------------------------------
  public static interface Commands extends CauseIncidentLedBaseElem.Commands,LedRdtCauseInterface.Commands {
  }

  /**
   * All public constructors pass through here, so the static description exists before the feature
   * arrays are sized or read.
   */
  protected CauseIncidentLedRemoteElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
//-----------------------------------------------------------------------------------------------------------
  private static final int INT_PROPERTIES_COUNT=3;
  /**
   * Ten object slots cover indices 0 to 9, which holds the own slots 7 to 9 and slot 6 used for
   * eventCategory.
   */
  private static final int LONG_PROPERTIES_COUNT=1;
  private static final int BOOLEAN_PROPERTIES_COUNT=1;
  private static final int OBJECT_PROPERTIES_COUNT=10;
  /**
   * The same index goes to createPropertyDescription and to the getter, keeping description and
   * storage aligned.
   */
  protected static final int OBJECT_blinkMode=7;
  protected static final int OBJECT_causePriority=8;
  protected static final int OBJECT_colorMode=9;
  
  /**
   * Sizes for the per-instance child group and reference lists built in initArrays.
   */
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;

  /**
   * Returned only as copies by getSuperElements.
   */
  private static final String[] superElements =
             { "CauseIncidentLedRemoteElem", "ApplicationObjectInterface", "CauseIncidentElem", "CauseIncidentLedBaseElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "LedCauseInterface", "LedRdtCauseInterface", "ReferenceableInterface"};

  /**
   * Null until first built, then shared by every instance of this type.
   */
  private static ElementTypeDescription elementTypeDescription = null;
//-----------------------------------------------------------------------------------------------------------
  private static void createElementTypeDescription() {
    
    // One entry here means the merged list grows by three, not four.
    int[] overwrittenPropertyIndexList = {3};

    // Four local descriptions fill positions 0 to 3. The empty reference and child group arrays
    // add nothing of their own.
    PropertyDescription[] propertyList = new PropertyDescription[4];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    /**
     * Creates the PropertyDescriptions added or overridden by CauseIncidentLedRemoteElem.
     */
    try{
        // The second number (11 to 14 over the four calls) matches the index setColorMode uses for
        // colorMode, 13. The ternary fills the static class cache on first use.
        propertyList[0] = elementServices.createPropertyDescription("blinkMode", // static property blinkMode
                ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                false, false, 1, 1, false,    // changeable,  arrayProperty, minArrayLimit, maxArrayLimit, lockID
                OBJECT_blinkMode, 11,
                ledBlinkEnumClass==null?ledBlinkEnumClass=classForName("com.siemens.fsp.f20.mdgen.LedBlinkEnum"):ledBlinkEnumClass,  // the Class-instance of property
                elementServices.getFeatureCodecEnum(),
                LedBlinkEnum.OFF    // default value
        );
        propertyList[1] = elementServices.createPropertyDescription("causePriority", // static property causePriority
                ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                false, false, 1, 1, false,    // changeable,  arrayProperty, minArrayLimit, maxArrayLimit, lockID
                OBJECT_causePriority, 12,
                priorityEnumClass==null?priorityEnumClass=classForName("com.siemens.fsp.f20.mdgen.PriorityEnum"):priorityEnumClass,  // the Class-instance of property
                elementServices.getFeatureCodecEnum(),
                PriorityEnum.PRIO_1_HIGHEST    // default value
        );
        propertyList[2] = elementServices.createPropertyDescription("colorMode", // static property colorMode
                ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                false, true, 1, 1, false,    // changeable,  arrayProperty, minArrayLimit, maxArrayLimit, lockID
                OBJECT_colorMode, 13,
                ledColorEnumClass==null?ledColorEnumClass=classForName("com.siemens.fsp.f20.mdgen.LedColorEnum"):ledColorEnumClass,  // the Class-instance of property
                elementServices.getFeatureCodecEnum(),
                LedColorEnum.COLOR_RED    // default value
        );
        // eventCategory takes slot 6 directly and the event-category codec.
        propertyList[3] = elementServices.createPropertyDescription("eventCategory", // static property eventCategory
                ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,
                false, true, 1, 1, false,    // changeable,  arrayProperty, minArrayLimit, maxArrayLimit, lockID
                6, 14,
                eventCategoryClass==null?eventCategoryClass=classForName("com.siemens.fsp.epos.tl.EventCategory"):eventCategoryClass,  // the Class-instance of property
                elementServices.getFeatureCodecEventCategory(),
                EventCategory.ISOL    // default value
        );
    }catch(RuntimeException re){
        // Only RuntimeException reaches this handler. An Error such as NoClassDefFoundError from
        // classForName propagates as is.
        String msg=getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[]{"CauseIncidentLedRemoteElem"},re);
        // Logs at ERROR, then rethrows so no half-built description is stored.
        AbstractDsElement.log.logp(Level.ERROR,"CauseIncidentLedRemoteElem", "static()", msg.toString());
        throw new RuntimeException(msg);
    } 
    // The only command registered for this type.
    CommandInfo[] commandInfos = {
          CommandPoolImpl.rqSetCustomerText   };
    
    // Expected merged size is parent count plus 4 minus 1. A parent list of 12 entries would give
    // 15.
    PropertyDescription[] fatherProperties=CauseIncidentLedBaseElem.elementTypeDescription().getPropertyList();
    List newPropertys=copyFeatureList(fatherProperties,propertyList,
                    overwrittenPropertyIndexList,
                    fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    // The presized typed array makes toArray return a PropertyDescription[] of exactly that
    // length.
    PropertyDescription[] newPropertyList=(PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
    
    ReferenceDescription[] fatherReferences=CauseIncidentLedBaseElem.elementTypeDescription().getReferenceList();
    // Parent references first, then own ones. With no own references this reproduces the parent's
    // list.
    ReferenceDescription[] newReferenceList=new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
    
    // Child groups merge the same way and end up equal to the parent's.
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
                    "CauseIncidentLedRemoteElem", // name
                    false,     // has occurrences
                    19);  // commandgroup id   
  }
  //---------------------------------------------------------------------------------------------------------------------
  /**
   * Constructor for elements of the specified type with the specified property data.
   */
  public CauseIncidentLedRemoteElem(Map propertiesAndReferences) throws QuickletException {
    // initArrays has to come before setFields, which stores into featureArray.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);  // throws exception for invalid parameters
  }

  /**
   * decode reads values into the arrays sized just before.
   */
  public CauseIncidentLedRemoteElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  
  /**
   * Produces an element with sized, unfilled arrays.
   */
  public CauseIncidentLedRemoteElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }
  
  //-------------------------------------------------------------------------------
  @SuppressWarnings({"unchecked"})
  private void initArrays(){
    // Fresh arrays sized from this type's counts replace whatever featureArray held.
    featureArray.intProperties=new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties=new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties=new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties=new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList=createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList=createList(REFERENCES_COUNT);
    // Runs once this type's own arrays exist.
    initDerivedPropertiesArrays();
  }
  
  //-------------------------------------------------------------------------------
  public ElementTypeDescription getElementTypeDescription(){
    // Set for every constructed instance, because construction triggers creation.
    return elementTypeDescription;
  }
  //-------------------------------------------------------------------------------
  public static ElementTypeDescription elementTypeDescription(){
    // Builds on first demand for callers that have no instance yet.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  //-------------------------------------------------------------------------------
  public String[] getSuperElements() {
    // A copy, so a caller's edits never reach the static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  //-------------------------------------------------------------------------------


  // Public Access - Properties
  public LedBlinkEnum getBlinkMode(){  // blinkMode
    // Casts slot 7, which must hold a LedBlinkEnum or be null.
    return (LedBlinkEnum)featureArray.objectProperties[OBJECT_blinkMode];    
  }

  public PriorityEnum getCausePriority(){  // causePriority
    return (PriorityEnum)featureArray.objectProperties[OBJECT_causePriority];    
  }

  public LedColorEnum getColorMode(){  // colorMode
    return (LedColorEnum)featureArray.objectProperties[OBJECT_colorMode];    
  }

  /**
   * The instance lock makes compare, write, store and notify atomic per element.
   */
  public final boolean setColorMode(com.siemens.fsp.f20.mdgen.LedColorEnum value) {
    synchronized ( this ) {
    // A null value throws, since equals is called on it. An unchanged value returns true with no
    // store or notify.
    if (!value.equals(featureArray.objectProperties[OBJECT_colorMode])) {
      featureArray.objectProperties[OBJECT_colorMode] = value;
      
      // Stores via merged property description 13. On failure it returns false, leaving the new
      // value in the slot and watchers unnotified.
      if (!storePersistentValue(getElementTypeDescription ().getPropertyList()[13], 13)) return false;
      
        // Reached only after the store succeeds.
        notifyElementWatches();
    }
      return true;
    }
  }
  
    /**
     * Turns the checked lookup failure into NoClassDefFoundError so it can be used inside the
     * ternaries of the static description code.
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
                                                                    static Class ledBlinkEnumClass = null;
            /**
             * Filled lazily by createElementTypeDescription and reused on later builds.
             */
            static Class priorityEnumClass = null;
            static Class ledColorEnumClass = null;
            static Class eventCategoryClass = null;
            
    }
