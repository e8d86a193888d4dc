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
 * Generated class for <i>CauseIncidentLedGbTerminalElem</i>.
 */
public class CauseIncidentLedGbTerminalElem extends CauseIncidentLedBaseElem implements LedGbTerminalCauseInterface { 

    //counter for used native types
    private static final int INT_PROPERTIES_COUNT = 3;
    /**
     * These counts size the per-instance arrays in initArrays and include inherited slots.
     * OBJECT_PROPERTIES_COUNT 10 covers object slots 0 to 9, and the highest is colorMode at 9.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 10;

    protected static final int OBJECT_blinkMode = 7;
    protected static final int OBJECT_causePriority = 8;
    protected static final int OBJECT_colorMode = 9;
    
    //counter for referenceLists, derived... using own ds lists and other
    private static final int CHILD_GROUPS_COUNT = 2;
    /**
     * The instance slots include inherited ones, which is why they are not zero even though the
     * type adds no references or child groups of its own.
     */
    private static final int REFERENCES_COUNT = 1;

    //List of names of all super elements (own name first, the rest sorted alphabetical)
    private static final String[] superElements = {
        "CauseIncidentLedGbTerminalElem",
        "ApplicationObjectInterface",
        "CauseIncidentElem",
        "CauseIncidentLedBaseElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "LedCauseInterface",
        "LedGbTerminalCauseInterface",
        "ReferenceableInterface"
    };

    private static ElementTypeDescription elementTypeDescription = null;

    //cached classes
     static Class cachedLedBlinkEnumClass;
     static Class cachedPriorityEnumClass;
     static Class cachedLedColorEnumClass;
     static Class cachedEventCategoryClass;

    /**
    * Creates a new ElementInstance 
    * for an element of the type <i>CauseIncidentLedGbTerminalElem</i>
    * @param dsElementInitializerObject
    */
    protected CauseIncidentLedGbTerminalElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        //check static part
        if (this.elementTypeDescription==null) {
            createElementTypeDescription();
        }
    }

    /**
    * Creates and initialises a new ElementInstance 
    * for an element of the type <i>CauseIncidentLedGbTerminalElem</i>
    * with initial values from a given property list. 
    * @param propertiesAndReferences properties to be set
    */
    public CauseIncidentLedGbTerminalElem(Map propertiesAndReferences) throws QuickletException {
        // Builds the type description first, then sizes the feature arrays, and only after that
        // copies in the given properties. setFields needs arrays that already exist.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
    * Creates and decodes a new ElementInstance 
    * for an element of the type <i>CauseIncidentLedGbTerminalElem</i>
    * @param buffer decode buffer including serialized byte stream of the element
    */
    public CauseIncidentLedGbTerminalElem(DecodeData buffer) throws QuickletException {
        // Arrays must exist before decode fills them from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * Creates a new ElementInstance
     * for an element of the type <i>CauseIncidentLedGbTerminalElem</i> without Arguments.
     * @throws QuickletException 
     */
    public CauseIncidentLedGbTerminalElem() throws QuickletException {
        // Leaves every feature at its zero value: object slots hold null until something sets
        // them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
}


    // create ElementTypeDescription
    private static void createElementTypeDescription() {
        // This indexes the own property list below, whose entry 3 is eventCategory.
        int[] overwrittenPropertyIndexList = {3};
        //own property list
        PropertyDescription[] propertyList = 
            new PropertyDescription[ 4 ];
        //own reference list
        ReferenceDescription[] referenceList = 
            new ReferenceDescription[0 ];
        // The type adds no references or child groups of its own, so the lists built below hold
        // only the father's entries, in the father's order.
        ChildGroupDescription[] childGroupList = 
             new ChildGroupDescription[0 ];
        try {            
            // Each description pairs the name with an object slot and a type-wide property index:
            // blinkMode uses 7 and 11, causePriority 8 and 12, colorMode 9 and 13, eventCategory 6
            // and 14. The object slots must match the OBJECT_ constants and the getters, and the
            // property index must match what setColorMode passes to storePersistentValue.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("blinkMode",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,1,1,false,7,11,cachedLedBlinkEnumClass==null?cachedLedBlinkEnumClass=classForName("com.siemens.fsp.f20.mdgen.LedBlinkEnum"):cachedLedBlinkEnumClass,AbstractDsElement.elementServices.getFeatureCodecEnum(),LedBlinkEnum.OFF);
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("causePriority",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,1,1,false,8,12,cachedPriorityEnumClass==null?cachedPriorityEnumClass=classForName("com.siemens.fsp.f20.mdgen.PriorityEnum"):cachedPriorityEnumClass,AbstractDsElement.elementServices.getFeatureCodecEnum(),PriorityEnum.PRIO_1_HIGHEST);
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("colorMode",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,true,1,1,false,9,13,cachedLedColorEnumClass==null?cachedLedColorEnumClass=classForName("com.siemens.fsp.f20.mdgen.LedColorEnum"):cachedLedColorEnumClass,AbstractDsElement.elementServices.getFeatureCodecEnum(),LedColorEnum.COLOR_RED);
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory",ElementPropertyType.EVENTCATEGORY,FeatureCategory.CONFIG,false,true,1,1,false,6,14,cachedEventCategoryClass==null?cachedEventCategoryClass=classForName("com.siemens.fsp.epos.tl.EventCategory"):cachedEventCategoryClass,AbstractDsElement.elementServices.getFeatureCodecEventCategory(),EventCategory.ISOL);

         } catch (RuntimeException e) {
            String msg;
            msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                    new String[]{"CauseIncidentLedGbTerminalElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "CauseIncidentLedGbTerminalElem", "static()", msg.toString());
            throw new RuntimeException(msg);
         }
        CommandInfo[] commandInfos = 
             new CommandInfo[]{
                CommandPoolImpl.rqSetCustomerText};
        // Calling the father's static accessor makes sure the father's description exists before
        // it is extended.
        PropertyDescription[] fatherProperties =
            CauseIncidentLedBaseElem.elementTypeDescription().
                getPropertyList();
        // Father properties and the four own ones are merged, and the one entry named in
        // overwrittenPropertyIndexList replaces an inherited one instead of being added. With a
        // father list of N entries, the result has N + 4 - 1 = N + 3 entries, so the same
        // expression sizes both the list and the array.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences =
            CauseIncidentLedBaseElem.elementTypeDescription().
                getReferenceList();
        // build list of references including fathers
        ReferenceDescription[] newReferenceList =
            new ReferenceDescription[fatherReferences.length +
                                         referenceList.length];
        System.arraycopy(fatherReferences,
                         0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                         fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups =
            CauseIncidentLedBaseElem.elementTypeDescription().
                getChildGroupList();
        // build list of child groups including fathers
        ChildGroupDescription[] newChildGroupList = 
             new ChildGroupDescription[fatherChildGroups.length +
                                       childGroupList.length];
        System.arraycopy(fatherChildGroups,
                         0, newChildGroupList, 0,
                         fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                         fatherChildGroups.length, childGroupList.length);

        // Stored last, so elementTypeDescription stays null until every list above has been built.
        elementTypeDescription = AbstractDsElement.elementServices.
                createElementTypeDescription(newPropertyList,
                                            newReferenceList,
                                            newChildGroupList,
                                            commandInfos,
                                            Discipline.FIRE,
                                            ElementCategory.CAUSE_LED,
                                            "CauseIncidentLedGbTerminalElem", 
                                            false,
                                            19);
    }
            
    // Initialization of the member arrays
    private void initArrays() {
        // initialize member feature array
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties =
            new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties =
            new Object[OBJECT_PROPERTIES_COUNT];
        //initialize lists
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * accesses static ElementTypeDescription of this element
     * @return the ElementTypeDescription object 
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * accesses static ElementTypeDescription of this element
     * @return the ElementTypeDescription object 
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription==null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

    /**
     * get the list of Names of all super Element types
     * to this element type
     * @return list (as String[]) of all super element names,
     *         own name first, the rest sorted alphabetically
     */
    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the shared static array.
        String [] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
    }

 // feature access operations

    /**
     * retrieves the object property <i>blinkMode</i>
     * of this element
     * @return <i>LedBlinkEnum</i>. <i>blinkMode</i> (initial value: LedBlinkEnum.OFF)
     */
    public LedBlinkEnum getBlinkMode() {
        // Returns whatever is in object slot 7, which is null until setFields or decode fills it.
        return (LedBlinkEnum)
                featureArray.objectProperties[OBJECT_blinkMode];
    }

    /**
     * retrieves the object property <i>causePriority</i>
     * of this element
     * @return <i>PriorityEnum</i>. <i>causePriority</i> (initial value: PriorityEnum.PRIO_1_HIGHEST)
     */
    public PriorityEnum getCausePriority() {
        // Slot 8, which is null until it is filled.
        return (PriorityEnum)
                featureArray.objectProperties[OBJECT_causePriority];
    }

    /**
     * retrieves the object property <i>colorMode</i>
     * of this element
     * @return <i>LedColorEnum</i>. <i>colorMode</i> (initial value: LedColorEnum.COLOR_RED)
     */
    public LedColorEnum getColorMode() {
        // Slot 9 is also the slot written by setColorMode.
        return (LedColorEnum)
                featureArray.objectProperties[OBJECT_colorMode];
    }

    /**
     * sets the property <i>colorMode</i>
     * of this element
     * @param value LedColorEnum. <i>colorMode</i>
     * @return true if set was successful, false otherwise
     */
     
    public final boolean setColorMode(LedColorEnum value) {
        // Locks on the element so that comparing, writing, storing and notifying happen as one
        // step for a single colorMode change.
        synchronized (this) {
            // A null value throws a NullPointerException here. An equal value returns true without
            // storing or notifying watchers.
            if (!value.equals(featureArray.objectProperties[OBJECT_colorMode])) {
                featureArray.objectProperties[OBJECT_colorMode] = value;
                
                // Index 13 is colorMode's property index from its description, not its object slot
                // 9. The value is already in the array when storing is tried, so it stays set even
                // when false is returned.
                if (!storePersistentValue(this.
                    getElementTypeDescription().
                        getPropertyList()[13],13))
                    return false;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }



 
   static Class classForName(String className) {
        try {
            // Only ever called with names of classes this file already references directly, so a
            // missing class is treated as a linkage error.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // will never happen
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    public interface Commands extends CauseIncidentLedBaseElem.Commands,LedGbTerminalCauseInterface.Commands {
          }   
}
