package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.il.DayOfWeekEnum;
import com.siemens.fsp.epos.il.DayOfWeekInMonthEnum;
import com.siemens.fsp.epos.il.DaylightSavingRuleEnum;
import com.siemens.fsp.epos.il.MonthEnum;
import com.siemens.fsp.epos.il.TimeFormatException;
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
 * Element holding a daylight-saving rule: start and end month, weekday, weekday-in-month and time
 * of day, plus an int daylightSavings value.
 */
public class DaylightSavingElem extends UnidentifiedElement {

    /** The size of the property-array for properties with data-type int */
    private static final int INT_PROPERTIES_COUNT = 1;


    /**
     * Slot indices into the feature arrays; each must stay below the matching *_PROPERTIES_COUNT
     * or array access fails.
     */
    protected static final int INT_daylightSavings = 0;

    /** The size of the property-array for properties with data-type long */
    private static final int LONG_PROPERTIES_COUNT = 2;


    protected static final int LONG_startTime = 0;

    protected static final int LONG_endTime = 1;
    

    /** The size of the property-array for properties with data-type Object */
    private static final int OBJECT_PROPERTIES_COUNT = 7;


    /**
     * Object slots 0 to 6 must match the per-type index passed in createElementTypeDescription,
     * e.g. endMonth uses slot 4.
     */
    protected static final int OBJECT_daylightSavingRule = 0;

    protected static final int OBJECT_startMonth = 1;

    protected static final int OBJECT_startDayOfWeek = 2;

    protected static final int OBJECT_startDayOfWeekInMonth = 3;

    protected static final int OBJECT_endMonth = 4;

    protected static final int OBJECT_endDayOfWeek = 5;

    protected static final int OBJECT_endDayOfWeekInMonth = 6;
    
    
    
    /**
     * The ElementTypeDescription implementation for static access
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * constructor for usage of static methods only, implemented for interface
     * @param dsElementInitializerObject    the initializer object
     */
    protected DaylightSavingElem(DsElementInitializerObject dsElementInitializerObject) {

        super(dsElementInitializerObject);
                    // The type description is static and built only once, by the first constructor
                    // call; the null check is not synchronized.
                    if (elementTypeDescription == null) {
                createElementTypeDescription();
            }
    }

    /**
     * constructor for normal element creation.<br/>
     * The given String-Object map has to contain all references and properties keyed by their name<br/>
     * For initialisation all properties that are marked as parameter in the element description will be verified.
     * @param propertiesAndReferences   The properties and referenced elements of the new element
     * @throws QuickletException    if parameter verification failed
     */
    public DaylightSavingElem(Map propertiesAndReferences)throws QuickletException {
            // Order matters: the arrays must exist before setFields writes into them.
            this(dsElementInitializerObject);
            initArrays();
            setFields(propertiesAndReferences);
    }
    
    /**
     * constructor for codec decoding, basically automatically implemented.
     * @param buffer the DecodeData object to decode
     * @throws QuickletException   if decoding failed
     */
    public DaylightSavingElem(DecodeData buffer)throws QuickletException {
            // initArrays runs before decode, so decoded values overwrite the defaults set in
            // initDerivedPropertiesArrays.
            this(dsElementInitializerObject);
            initArrays();
            decode(buffer);
    }

    /**
     * constructor creating an element with default property values.
     * @throws QuickletException        if initialisation failed
     */
    public DaylightSavingElem() throws QuickletException {
        this(dsElementInitializerObject);
           // The element keeps only the defaults from initDerivedPropertiesArrays; object slots
           // stay null.
           initArrays();
          }

    // Initialisation
    private static void createElementTypeDescription() {



        // first element own properties
        PropertyDescription[] propertyList = new PropertyDescription[10];
        
        
        // second element own references
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        
        // third element own childGroups
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


        
         // The two index arguments appear to be the slot within the typed array and the position
         // in the own property list; for example, endTime is long slot 1 and list position 8.
         try {
                        
           // Each enum class is loaded once and cached in a static field; later properties reuse
           // it.
           propertyList[0] = elementServices.createPropertyDescription("daylightSavingRule",
                       ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,false, 1, 1, false, 0, 0, (daylightSavingRuleEnumClass==null?(daylightSavingRuleEnumClass=loadClass("com.siemens.fsp.epos.il.DaylightSavingRuleEnum")):daylightSavingRuleEnumClass), elementServices.getFeatureCodecEnum(), DaylightSavingRuleEnum.STANDARDRULE);

           propertyList[1] = elementServices.createPropertyDescription("startMonth",
                       ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,false, 1, 1, false, 1, 1, (monthEnumClass==null?(monthEnumClass=loadClass("com.siemens.fsp.epos.il.MonthEnum")):monthEnumClass), elementServices.getFeatureCodecEnum(), MonthEnum.MARCH);

           propertyList[2] = elementServices.createPropertyDescription("startDayOfWeek",
                       ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,false, 1, 1, false, 2, 2, (dayOfWeekEnumClass==null?(dayOfWeekEnumClass=loadClass("com.siemens.fsp.epos.il.DayOfWeekEnum")):dayOfWeekEnumClass), elementServices.getFeatureCodecEnum(), DayOfWeekEnum.SUNDAY);

           propertyList[3] = elementServices.createPropertyDescription("startDayOfWeekInMonth",
                       ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,false, 1, 1, false, 3, 3, (dayOfWeekInMonthEnumClass==null?(dayOfWeekInMonthEnumClass=loadClass("com.siemens.fsp.epos.il.DayOfWeekInMonthEnum")):dayOfWeekInMonthEnumClass), elementServices.getFeatureCodecEnum(), DayOfWeekInMonthEnum.LAST);

           propertyList[4] = elementServices.createPropertyDescription("startTime",
                       ElementPropertyType.TIME, FeatureCategory.CONFIG, false,false, 1, 1, false, 0, 4, long.class, elementServices.getFeatureCodecTime(), null);

           propertyList[5] = elementServices.createPropertyDescription("endMonth",
                       ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,false, 1, 1, false, 4, 5, (monthEnumClass==null?(monthEnumClass=loadClass("com.siemens.fsp.epos.il.MonthEnum")):monthEnumClass), elementServices.getFeatureCodecEnum(), MonthEnum.OCTOBER);


           propertyList[6] = elementServices.createPropertyDescription("endDayOfWeek",
                       ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,false, 1, 1, false, 5, 6, (dayOfWeekEnumClass==null?(dayOfWeekEnumClass=loadClass("com.siemens.fsp.epos.il.DayOfWeekEnum")):dayOfWeekEnumClass), elementServices.getFeatureCodecEnum(), DayOfWeekEnum.SUNDAY);

           propertyList[7] = elementServices.createPropertyDescription("endDayOfWeekInMonth",
                       ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,false, 1, 1, false, 6, 7, (dayOfWeekInMonthEnumClass==null?(dayOfWeekInMonthEnumClass=loadClass("com.siemens.fsp.epos.il.DayOfWeekInMonthEnum")):dayOfWeekInMonthEnumClass), elementServices.getFeatureCodecEnum(), DayOfWeekInMonthEnum.LAST);  

           propertyList[8] = elementServices.createPropertyDescription("endTime",
                       ElementPropertyType.TIME, FeatureCategory.CONFIG, false,false, 1, 1, false, 1, 8, long.class, elementServices.getFeatureCodecTime(), null);
                       
           propertyList[9] = elementServices.createPropertyDescription("daylightSavings",
                       ElementPropertyType.INT, FeatureCategory.CONFIG, false,false, 1, 1, false, 0, 9, int.class, elementServices.getFeatureCodecInt(), null);
    
            
        }
        catch(Exception e) {
            // Any failure here aborts type setup with a RuntimeException, so class use fails
            // instead of continuing with a partial description.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DaylightSavingElem"},e);
            // A TimeFormatException replaces the generic message with a time-specific one.
            if (e instanceof TimeFormatException) {
                msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTY_TIMEEXCEPTION, new String[]{"DaylightSavingElem"},e);
            }
            log.logp(Level.ERROR, "DaylightSavingElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        
        
          
        

                 
        // fourth element CommandInfos
        CommandInfo[] commandInfos = new CommandInfo[0];
        
        
        // get properties from father elements
        PropertyDescription[] fatherProperties = UnidentifiedElement.elementTypeDescription().getPropertyList();        
        
        // father properties followed by own properties
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        
        // father and owned properties must not overlap
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        // Own properties come after the father's, so their positions are shifted by
        // fatherProperties.length.
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // get references from father elements
        ReferenceDescription[] fatherReferences = UnidentifiedElement.elementTypeDescription().getReferenceList();        
        
        // father references followed by own references
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        
        // father and owned references must not overlap
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // get child groups from father elements
        ChildGroupDescription[] fatherChildGroups = UnidentifiedElement.elementTypeDescription().getChildGroupList();        
        
        // father child groups followed by own child groups
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        
        // father and owned child groups must not overlap
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // return values for e.g. storage of an element type description.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, 
        Discipline.ALL, ElementCategory.UNDEFINED, "DaylightSavingElem", false, 10);
        
    }
    
    /**
     * Initialises the Arrays for properties and child groups of the FeatureArray - depending on their count.
     * Called from constructors.
     */
    private void initArrays(){
       
        
        // Array sizes must cover every slot index used by the getters and defaults, e.g. int slot
        // 0 needs size 1.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
           
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
           
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
           

        // Defaults are applied only after all arrays exist.
        initDerivedPropertiesArrays();
    }
    
    /**
	 * Method for setting the default values of properties which have a default value.
	 */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();

        // startTime 02:00 in milliseconds
        featureArray.longProperties[0] = 7200000;
        
        // endTime 03:00 in milliseconds
        featureArray.longProperties[1] = 10800000;
        
        // Default daylightSavings value is 60; its unit is not stated here.
        featureArray.intProperties[0] = 60;
        
    }
    /**
     * Provides the ElementTypeDescription of this element.
     * @return the elementTypeDescription for this element
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    /**
     * Provides an ElementTypeDescription for static access, creating it on first use.
     * @return  the static ElementTypeDescription object
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Creates the description on first static access, even when no instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    /**
     * This method informs if this element must be shared across components.
     *
     * @return   <code>false</code>
     */
    public boolean isShareable() {
        return false;
    }



    // own getter methods 
    /**
     * Property getter for daylightSavingRule
     * @return DaylightSavingRuleEnum value of property daylightSavingRule
     */
    public DaylightSavingRuleEnum getDaylightSavingRule() {  
        
        // The getters cast without checks; a slot holding another type throws ClassCastException,
        // and an unset object slot returns null.
        return (DaylightSavingRuleEnum) featureArray.objectProperties[OBJECT_daylightSavingRule];
    }

    /**
     * Property getter for startMonth
     * @return MonthEnum value of property startMonth
     */
    public MonthEnum getStartMonth() {  
        
        return (MonthEnum) featureArray.objectProperties[OBJECT_startMonth];
    }

    /**
     * Property getter for startDayOfWeek
     * @return DayOfWeekEnum value of property startDayOfWeek
     */
    public DayOfWeekEnum getStartDayOfWeek() {

        return (DayOfWeekEnum) featureArray.objectProperties[OBJECT_startDayOfWeek];
    }

    /**
     * Property getter for startDayOfWeekInMonth
     * @return DayOfWeekInMonthEnum value of property startDayOfWeekInMonth
     */
    public DayOfWeekInMonthEnum getStartDayOfWeekInMonth() {  
        
        return (DayOfWeekInMonthEnum) featureArray.objectProperties[OBJECT_startDayOfWeekInMonth];
    }

    /**
     * Property getter for startTime
     * @return long value of property startTime
     */
    public long getStartTime() {  
        
        return featureArray.longProperties[LONG_startTime];
    }

    /**
     * Property getter for endMonth
     * @return MonthEnum value of property endMonth
     */
    public MonthEnum getEndMonth() {  
        
        return (MonthEnum) featureArray.objectProperties[OBJECT_endMonth];
    }

    /**
     * Property getter for endDayOfWeek
     * @return DayOfWeekEnum value of property endDayOfWeek
     */
    public DayOfWeekEnum getEndDayOfWeek() {  
        
        return (DayOfWeekEnum) featureArray.objectProperties[OBJECT_endDayOfWeek];
    }

    /**
     * Property getter for endDayOfWeekInMonth
     * @return DayOfWeekInMonthEnum value of property endDayOfWeekInMonth
     */
    public DayOfWeekInMonthEnum getEndDayOfWeekInMonth() {  
        
        return (DayOfWeekInMonthEnum) featureArray.objectProperties[OBJECT_endDayOfWeekInMonth];
    }

    /**
     * Property getter for endTime
     * @return long value of property endTime
     */
    public long getEndTime() {  
        
        return featureArray.longProperties[LONG_endTime];
    }

    /**
     * Property getter for daylightSavings
     * @return int value of property daylightSavings
     */
    public int getDaylightSavings() {  
        
        return featureArray.intProperties[INT_daylightSavings];
    }

    // static helper methods
    static Class loadClass(String classname) {

        Class cls = null;
        try {
            // Failure to load becomes a NoClassDefFoundError that keeps the original message.
            cls = Class.forName(classname);

        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return cls;

    }

    // static fields
    static Class daylightSavingRuleEnumClass;
    static Class monthEnumClass;
    static Class dayOfWeekEnumClass;
    static Class dayOfWeekInMonthEnumClass;

    // commands      
    public interface Commands extends DsElement.Commands {
    };    

}
