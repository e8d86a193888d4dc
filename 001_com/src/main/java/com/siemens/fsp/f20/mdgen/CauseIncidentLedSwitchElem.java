/*
 * Describes and holds one switch-type LED cause element. A static type description is built on
 * first use. It merges four new property descriptions (blinkMode, causePriority, colorMode and
 * eventCategory) into the parent type's property list, and copies the parent's reference and child
 * group lists. Each instance keeps its values in slots of the inherited featureArray. Every public
 * constructor goes through the protected one, which builds the description while it is still null.
 * The constructor then allocates the instance arrays before a map or a decode buffer fills them.
 * The getters read object slots 7 to 9, and setColorMode writes slot 9, persists the change and
 * notifies watchers.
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

public class CauseIncidentLedSwitchElem extends CauseIncidentLedBaseElem implements LedSwitchCauseInterface {

    /**
     * These counts size the per-instance arrays allocated in initArrays. Any index constant used
     * with featureArray must stay below its matching count; for example, OBJECT_colorMode 9 fits
     * within 10 object slots.
     */
    private static final int INT_PROPERTIES_COUNT              = 3;

    private static final int LONG_PROPERTIES_COUNT             = 1;


    private static final int BOOLEAN_PROPERTIES_COUNT             = 1;


    private static final int OBJECT_PROPERTIES_COUNT           = 10;

    /**
     * These are indexes into featureArray.objectProperties, and they are the last three of the ten
     * slots. The same numbers go into createPropertyDescription, so the description and the
     * getters address one slot. eventCategory uses slot 6, passed as a literal instead of a
     * constant.
     */
    protected static final int OBJECT_blinkMode              =  7;
    protected static final int OBJECT_causePriority              =  8;
    protected static final int OBJECT_colorMode              =  9;

    /**
     * These are the capacities passed to createList for the instance lists. This type adds no
     * child groups or references of its own to the description.
     */
    private static final int CHILD_GROUPS_COUNT                =  2;
    private static final int REFERENCES_COUNT                  =  1;
    
    /**
     * getSuperElements returns these names: this type's own name first, then the remaining names
     * in alphabetical order.
     */
    private static final String[] superElements =
        new String[] { "CauseIncidentLedSwitchElem", "ApplicationObjectInterface", "CauseIncidentElem", 
               "CauseIncidentLedBaseElem", "ConfigurationAppendixableInterface", 
        		"EposElement", "FC20Element", "LedCauseInterface", "LedSwitchCauseInterface", 
        		 "ReferenceableInterface" };

    /**
     * Shared by all instances. It stays null until the first constructor call or
     * elementTypeDescription() builds it. It also stays null when a build throws, so the next call
     * tries the build again.
     */
    private  static ElementTypeDescription elementTypeDescription = null;
    /**
     * These enum classes are cached by the conditional assignments in
     * createElementTypeDescription, so a later build reuses them instead of loading them again.
     */
    static Class ledBlinkEnumClass;
    static Class priorityEnumClass;
    static Class ledColorEnumClass;
    static Class eventCategoryClass;
    
    // commands supported by this element type
    public interface Commands extends CauseIncidentLedBaseElem.Commands, LedSwitchCauseInterface.Commands
    {
      
    }    
    /**
     * Constructor for generic creation from a DsElementInitializerObject.
     */
    protected CauseIncidentLedSwitchElem(DsElementInitializerObject dsElementInitializerObject) {
        // After the parent constructor, the lazy build runs only for the first instance; later
        // instances reuse the static description.
        super(dsElementInitializerObject);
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
    public CauseIncidentLedSwitchElem(Map propertiesAndReferences) throws QuickletException {
        // The feature arrays must exist before setFields writes into them, which is why the arrays
        // are allocated in between the two calls.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    } 

    /** Decode Constructor - creates the element from the given buffer. */
    public CauseIncidentLedSwitchElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // The order matches the map constructor: decode writes into the arrays that initArrays has
        // just allocated.
        decode(buffer);
    }

    /** Default Constructor. */
    public CauseIncidentLedSwitchElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    
    /**
     * Creates the ElementTypeDescription.
     */
    private static void createElementTypeDescription() {
    
        
        // copyFeatureList receives one overwritten entry, index 3, and the merged size below
        // subtracts it. As a result, the four new descriptions add three entries to the parent
        // list.
        int[] overwrittenPropertyIndexList = new int[1];
        	overwrittenPropertyIndexList[0] = 3;	              
        
        PropertyDescription[] propertyList = new PropertyDescription[4];
        
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0]; 
      
        try {
            // Each description takes a name, a type, the featureArray slot, a parameter number (11
            // to 14 here), the value class, a codec and a default. blinkMode defaults to OFF.
            propertyList[0] =
                AbstractDsElement.elementServices.createPropertyDescription("blinkMode", ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_blinkMode, 11,
                    ledBlinkEnumClass == null ? ledBlinkEnumClass = classForName("com.siemens.fsp.f20.mdgen.LedBlinkEnum") : ledBlinkEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(), LedBlinkEnum.OFF);
            propertyList[1] =
                AbstractDsElement.elementServices.createPropertyDescription("causePriority", ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_causePriority, 12,
                    priorityEnumClass == null ? priorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.PriorityEnum") : priorityEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum() , PriorityEnum.PRIO_1_HIGHEST);
            propertyList[2] =
                AbstractDsElement.elementServices.createPropertyDescription("colorMode", ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_colorMode, 13,
                    ledColorEnumClass == null ? ledColorEnumClass = classForName("com.siemens.fsp.f20.mdgen.LedColorEnum") : ledColorEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(), LedColorEnum.COLOR_RED);
            // eventCategory uses the literal object slot 6 and the event-category codec, with ISOL
            // as its default.
            propertyList[3] =
                AbstractDsElement.elementServices.createPropertyDescription("eventCategory", 
              		                                                     ElementPropertyType.EVENTCATEGORY,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 14,
                    eventCategoryClass == null ? eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass,
                        AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.ISOL);
         }
        catch (RuntimeException e) {
            // Any runtime failure while creating descriptions is logged and rethrown with the
            // formatted message, which leaves elementTypeDescription null. A NoClassDefFoundError
            // from classForName is an Error, so this catch does not intercept it.
            String msg =
                AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "CauseIncidentLedSwitchElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "CauseIncidentLedSwitchElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

      // rqSetCustomerText is the only command listed for this type.
      CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqSetCustomerText };
	
      PropertyDescription[] fatherProperties = CauseIncidentLedBaseElem.elementTypeDescription().getPropertyList();
      // The merged size is the parent count plus four new entries minus one overwritten. For
      // example, a parent with 11 properties gives 11 + 4 - 1 = 14 entries. The same size is used
      // for the target array of toArray.
      List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                                      fatherProperties.length + propertyList.length -
                                                      overwrittenPropertyIndexList.length);
      PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length +
                                                                                                                 propertyList.length -
                                                                                                                 overwrittenPropertyIndexList.length]);

      ReferenceDescription[] fatherReferences = CauseIncidentLedBaseElem.elementTypeDescription().getReferenceList();
      // References and child groups are plain concatenations, parent entries first and then this
      // type's. Both of this type's lists are empty, so the results hold only the parent's
      // entries.
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      ChildGroupDescription[] fatherChildGroups = CauseIncidentLedBaseElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList  = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      
      // The final description is built for the FIRE discipline and the CAUSE_LED category. Because
      // this assignment comes last, a failure earlier in the method leaves the field null.
      elementTypeDescription =
          AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, 
                                                                      commandInfos, Discipline.FIRE, 
                                                                      ElementCategory.CAUSE_LED, 
                                                                      "CauseIncidentLedSwitchElem", 
                                                                      false, 19);
    }
    
    /**
     * Initialises the arrays for fields.
     */
    private void initArrays() {
        // Each instance gets its own arrays, sized by the count constants above.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // This call must come after the allocations, since it fills slots of the arrays just
        // created.
        initDerivedPropertiesArrays();
    }

    /**
     * Every instance passes through the lazy build in its constructor, so this is non-null for any
     * instance that was created.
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

    /** Gets the blinkMode.
           
    blinkMode: LedBlinkEnum
           
    parameterNumber: 11.
     */
    public LedBlinkEnum getBlinkMode() {
    
        // Returns the object in slot 7 cast to the enum type, with no null check.
        return (LedBlinkEnum) featureArray.objectProperties[OBJECT_blinkMode];
    } 


    /** Gets the causePriority.
           
    causePriority: PriorityEnum
           
    parameterNumber: 12.
     */
    public PriorityEnum getCausePriority() {
    
        return (PriorityEnum) featureArray.objectProperties[OBJECT_causePriority];
    } 


    /** Gets the colorMode.
           
    colorMode: LedColorEnum
           
    parameterNumber: 13.
     */
    public LedColorEnum getColorMode() {
    
        return (LedColorEnum) featureArray.objectProperties[OBJECT_colorMode];
    } 



    /** Sets the colorMode.
           
    colorMode: LedColorEnum
           
    parameterNumber: 13 
        
    @param value colorMode to be set (new value)
    @return true if property setting was successful, false if an error happened
    */
    
    public final boolean setColorMode(LedColorEnum value) {

        synchronized (this) {
            // A null value throws NullPointerException here. An equal value skips the store and
            // notification and falls through to return true.
            if (!value.equals(featureArray.objectProperties[OBJECT_colorMode])) { 
                featureArray.objectProperties[OBJECT_colorMode] = value;
                // The change is persisted through the merged-list entry at index 13, with the same
                // index passed alongside it. Watchers are notified only after a successful store,
                // and a failed store makes the method return false.
                if (storePersistentValue(getElementTypeDescription().getPropertyList()[13], 13)) {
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
            // lookup sit inside the property initialiser expressions, because
            // createElementTypeDescription declares no throws clause.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
