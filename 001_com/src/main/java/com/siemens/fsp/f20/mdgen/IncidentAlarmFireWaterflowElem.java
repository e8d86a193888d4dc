/*
 * Describes the element type for a waterflow fire alarm incident. It builds one static
 * ElementTypeDescription by taking the description of IncidentAlarmingDevicesElem and supplying
 * eight property descriptions of its own. Construction always reaches the protected constructor,
 * which creates the shared description the first time, so later instances and the static accessor
 * return the same object. After that, the public constructors size each instance's feature arrays
 * and either apply a map of properties or decode from a buffer. Class objects used while building
 * the descriptions are resolved by name once and kept in static fields.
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
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentAlarmFireWaterflowElem extends IncidentAlarmingDevicesElem
{

    /**
     * Array lengths that initArrays gives each instance; nothing else in this class reads them.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    
    /**
     * Null until the first construction or the first call to elementTypeDescription(); after that
     * it is shared and never rebuilt by this class.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Caches filled on demand by the ternaries in createElementTypeDescription; a null value means
     * loadClass has not yet been called for that type.
     */
    static Class iRIndicationClass;
    static Class alarmingTypeEnumClass;
    static Class eventCategoryClass;
    static Class stringClass;
    
    /**
     * Adds nothing to the parent command interface, consistent with the empty commandInfos array
     * used below.
     */
    public interface Commands extends IncidentAlarmingDevicesElem.Commands
    {
    }

    /**
     * Creates a NEW instance of this class.
     */
    protected IncidentAlarmFireWaterflowElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        // Only the first instance pays for building the description; later ones find the field
        // set.
        if (IncidentAlarmFireWaterflowElem.elementTypeDescription == null)
        {
            IncidentAlarmFireWaterflowElem.createElementTypeDescription();
        }
    }

    /**
     * Creates an element initialized from the given properties and references.
     */
    public IncidentAlarmFireWaterflowElem(Map propertiesAndReferences) throws QuickletException
    {
        // Chaining first guarantees the type description is built before the instance arrays are
        // touched.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must have their sizes before setFields applies the map, so this call comes
        // first.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates an empty element and decodes it from the given buffer.<BR>
     */
    public IncidentAlarmFireWaterflowElem(DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // Sized before decode runs, so decoded values go into arrays of this type's lengths.
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves every feature slot at its array default, since neither setFields nor decode is
     * called.
     */
    public IncidentAlarmFireWaterflowElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
    }

    /** Builds the type description from the parent's features with the properties overridden here. */
    private static void createElementTypeDescription()
    {
        // Eight indices for eight new descriptions; since both lengths are 8, the merged property
        // count stays equal to the parent's.
        int[] overwrittenPropertyIndexList = 
        { 
          0,1,2,3,4,5,6,7
        };
        // The position here pairs with the same position in overwrittenPropertyIndexList.
        PropertyDescription[] propertyList = new PropertyDescription[8];
        // Zero-length, so this type adds no references or child groups beyond the parent's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // A RuntimeException raised while building descriptions is logged and turned into a new
        // RuntimeException. A NoClassDefFoundError from loadClass is not caught here.
        try
        {
            // Entries 0 and 1 end with five IRIndication values, SOUNDER_INTERNAL,
            // SOUNDER_EXTERNAL, RT_FIRE, SOUNDER_NAC_LOCAL and SOUNDER_NAC_GENERAL. Entries 2 and
            // 3 end with only SOUNDER_INTERNAL and SOUNDER_NAC_LOCAL. Entry 4 uses
            // AlarmingTypeEnum with bounds 1 and 1 and GLOBAL.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription( // *ENUM 0-30
                "alarmingDevicesGlobalManned",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                0,
                30,
                true,
                0x04,
                0x11,
                (IncidentAlarmFireWaterflowElem.iRIndicationClass == null ? IncidentAlarmFireWaterflowElem.iRIndicationClass = IncidentAlarmFireWaterflowElem.loadClass("com.siemens.fsp.epos.tl.IRIndication"):IncidentAlarmFireWaterflowElem.iRIndicationClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                // SOUNDERVALUES - BEGIN
                new IRIndication[] { IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_EXTERNAL, IRIndication.RT_FIRE, IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL });
                // SOUNDERVALUES - END
            
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription( // *ENUM 0-30
                "alarmingDevicesGlobalUnmanned",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                0,
                30,
                true,
                0x05,
                0x12,
                (IncidentAlarmFireWaterflowElem.iRIndicationClass == null ? IncidentAlarmFireWaterflowElem.iRIndicationClass = IncidentAlarmFireWaterflowElem.loadClass("com.siemens.fsp.epos.tl.IRIndication"):IncidentAlarmFireWaterflowElem.iRIndicationClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                // SOUNDERVALUES - BEGIN
                new IRIndication[] { IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_EXTERNAL, IRIndication.RT_FIRE, IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL });
                // SOUNDERVALUES - END
            
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription( // *ENUM 0-30
                "alarmingDevicesLocalManned",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                0,
                30,
                true,
                0x06,
                0x13,
                (IncidentAlarmFireWaterflowElem.iRIndicationClass == null ? IncidentAlarmFireWaterflowElem.iRIndicationClass = IncidentAlarmFireWaterflowElem.loadClass("com.siemens.fsp.epos.tl.IRIndication"):IncidentAlarmFireWaterflowElem.iRIndicationClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                // SOUNDERVALUES - BEGIN
                new IRIndication[] { IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_NAC_LOCAL });
                // SOUNDERVALUES - END
            
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription( // *ENUM 0-30
                "alarmingDevicesLocalUnmanned",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                0,
                30,
                true,
                0x07,
                0x14,
                (IncidentAlarmFireWaterflowElem.iRIndicationClass == null ? IncidentAlarmFireWaterflowElem.iRIndicationClass = IncidentAlarmFireWaterflowElem.loadClass("com.siemens.fsp.epos.tl.IRIndication"):IncidentAlarmFireWaterflowElem.iRIndicationClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                // SOUNDERVALUES - BEGIN
                new IRIndication[] { IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_NAC_LOCAL });
                // SOUNDERVALUES - END
            
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription( // *ENUM 1-1
                "alarmingTypeManned",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                0x09,
                0x15,
                (IncidentAlarmFireWaterflowElem.alarmingTypeEnumClass == null ? IncidentAlarmFireWaterflowElem.alarmingTypeEnumClass = IncidentAlarmFireWaterflowElem.loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum"):IncidentAlarmFireWaterflowElem.alarmingTypeEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                AlarmingTypeEnum.GLOBAL);
            
            // Identical to entry 4 apart from name and the two hex codes.
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription( // *ENUM 1-1
                "alarmingTypeUnmanned",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                0x0c,
                0x16,
                (IncidentAlarmFireWaterflowElem.alarmingTypeEnumClass == null ? IncidentAlarmFireWaterflowElem.alarmingTypeEnumClass = IncidentAlarmFireWaterflowElem.loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum"):IncidentAlarmFireWaterflowElem.alarmingTypeEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                AlarmingTypeEnum.GLOBAL);
            
            // ALARM_FIRE_WATERFLOW as the last argument is what distinguishes this type's event
            // category.
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription( // *EVENTCATEGORY 1-1
                "eventCategory",
                ElementPropertyType.EVENTCATEGORY,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                0x02,
                0x17,
                (IncidentAlarmFireWaterflowElem.eventCategoryClass == null ? IncidentAlarmFireWaterflowElem.eventCategoryClass = IncidentAlarmFireWaterflowElem.loadClass("com.siemens.fsp.epos.tl.EventCategory"):IncidentAlarmFireWaterflowElem.eventCategoryClass),
                AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                EventCategory.ALARM_FIRE_WATERFLOW);
            
            // Uses TEXTID with the String codec and the key "incidents.AlarmFireWaterflow"; it is
            // the only entry here passing true as its fifth argument.
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription( // *STRING 1-1
                "eventText",
                ElementPropertyType.TEXTID,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                0x03,
                0x18,
                (IncidentAlarmFireWaterflowElem.stringClass == null ? IncidentAlarmFireWaterflowElem.stringClass = IncidentAlarmFireWaterflowElem.loadClass("java.lang.String"):IncidentAlarmFireWaterflowElem.stringClass),
                AbstractDsElement.elementServices.getFeatureCodecString(),
                "incidents.AlarmFireWaterflow"); 
        }
        catch (RuntimeException e)
        {
            // A single msg feeds both the log and the exception, so both show the same text.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentAlarmFireWaterflowElem"}, e); 
            AbstractDsElement.log.logp(Level.ERROR,
                                       "IncidentAlarmFireWaterflowElem",
                                       "static()",
                                       msg.toString());
            // Only the message is carried forward; the new exception is created without a cause.
            throw new RuntimeException(msg);
        }
        CommandInfo[] commandInfos = new CommandInfo[] {};
        
        // Each father lookup goes through the parent's static accessor, which is called three
        // times in this method.
        PropertyDescription[] fatherProperties = IncidentAlarmingDevicesElem.elementTypeDescription().getPropertyList();
        // The size passed is parent count + 8 - 8: with 15 parent properties, it is 15.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        // The raw List is turned back into an array of the same size for the final factory call.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray (new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
        
        ReferenceDescription[] fatherReferences = IncidentAlarmingDevicesElem.elementTypeDescription().getReferenceList();
        // With an empty local list, this is a copy of the parent's references in the same order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy ( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
        System.arraycopy ( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );
        
        // Child groups are concatenated the same way; the empty local list leaves the parent's
        // groups unchanged.
        ChildGroupDescription[] fatherChildGroups = IncidentAlarmingDevicesElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy ( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
        System.arraycopy ( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length ); 
        
        // Assigning the field here is what makes the null checks in the constructor and the static
        // accessor pass on later calls.
        IncidentAlarmFireWaterflowElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE, 
            ElementCategory.UNDEFINED, 
            "IncidentAlarmFireWaterflowElem",
            true,
            0x19);
    }

    /**
     * Initializes all internal arrays with the right length
     */
    private void initArrays()
    {
        // Fresh arrays of 1, 3 and 13 slots replace whatever featureArray held, so any values set
        // earlier are lost.
        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Called last, so derived arrays are set up after the three base arrays exist.
        this.initDerivedPropertiesArrays();
    }

    /**
     * Returns the ElementTypeDescription of this IncidentAlarmFireWaterflowElem instance.
     * This this a instance method.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns the static field directly; any instance has already passed through the protected
        // constructor that builds it.
        return IncidentAlarmFireWaterflowElem.elementTypeDescription;
    }

    /**
     * Returns the ElementTypeDescription of this IncidentAlarmFireWaterflowElem class.
     * This this a static method.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lets code fetch the description without an instance, building it on demand.
        if (IncidentAlarmFireWaterflowElem.elementTypeDescription == null)
        {
            IncidentAlarmFireWaterflowElem.createElementTypeDescription();
        }
        return IncidentAlarmFireWaterflowElem.elementTypeDescription;
    }

    /**
     * @return always true, elements of this type are shareable
     */
    public boolean isShareable()
    {
        // Returns a constant regardless of the element's configuration.
        return true;
    }
    
    
    /**
     * @param className Class name
     * @return a class corresponding to the className
     */
    static Class loadClass(String className)
    {
        try
        {
            // Resolves the name with the defining loader of this class.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Converting the checked exception into an Error lets the inline ternaries call this
            // method without try blocks.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
