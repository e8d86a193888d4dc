/*
 * Describes the element type for a two-stage key switch fire alarm incident. Once per class, it
 * builds a shared ElementTypeDescription that reuses everything from IncidentAlarmingDevicesElem
 * and supplies eight property descriptions of its own. Every constructor passes through the
 * protected one, which builds that description on first use, so instances and the static accessor
 * share one cached object. The public constructors then size the per-instance feature arrays
 * through initArrays before filling them from a map or decoding them from a buffer. Class objects
 * needed by the property descriptions are loaded by name once and cached in static fields.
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

public class IncidentAlarmFireTwoStageKeySwitchElem extends IncidentAlarmingDevicesElem
{

    /**
     * Slot counts for the per-instance feature arrays; these three constants are read only by
     * initArrays.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    
    /**
     * Shared by all instances; null until createElementTypeDescription first runs, then returned
     * as is by both accessors.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Class objects filled lazily by the ternaries in createElementTypeDescription through
     * loadClass; each stays null until the first property that needs it is built, after which the
     * cached value is passed straight through.
     */
    static Class iRIndicationClass;
    static Class alarmingTypeEnumClass;
    static Class eventCategoryClass;
    static Class stringClass;
    
    /**
     * Declares no commands of its own, which matches the empty commandInfos array handed to the
     * type description.
     */
    public interface Commands extends IncidentAlarmingDevicesElem.Commands
    {
    }

    /**
     * Creates a NEW instance of this class.
     */
    protected IncidentAlarmFireTwoStageKeySwitchElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        // The first construction builds the shared type description; later instances find it
        // non-null and skip the work.
        if (IncidentAlarmFireTwoStageKeySwitchElem.elementTypeDescription == null)
        {
            IncidentAlarmFireTwoStageKeySwitchElem.createElementTypeDescription();
        }
    }

    /**
     * Creates an element initialized from the given properties and references.
     */
    public IncidentAlarmFireTwoStageKeySwitchElem(Map propertiesAndReferences) throws QuickletException
    {
        // Chains to the protected constructor so the type description exists before the instance
        // arrays are sized and filled.
        this(AbstractDsElement.dsElementInitializerObject);
        // Sizes the feature arrays before setFields runs, so values from the map go into arrays of
        // the lengths this type declares.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates an empty element and decodes it from the given buffer.<BR>
     */
    public IncidentAlarmFireTwoStageKeySwitchElem(DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays are sized before decode runs, so the decoded values go into arrays of this
        // type's lengths.
        initArrays();
        decode(buffer);
    }

    /**
     * Yields an element with sized but unset feature arrays; no map or buffer is applied.
     */
    public IncidentAlarmFireTwoStageKeySwitchElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
    }

    /** Builds the type description from the parent's features with the properties overridden here. */
    private static void createElementTypeDescription()
    {
        // Parent property indices paired with this class's entries; its length of 8 equals
        // propertyList's, so the merged size below equals the parent's.
        int[] overwrittenPropertyIndexList = 
        { 
          0,1,2,3,4,5,6,7
        };
        // One description per index in overwrittenPropertyIndexList, kept in the same order.
        PropertyDescription[] propertyList = new PropertyDescription[8];
        // Both arrays are empty, so the merge steps further down reproduce the parent's references
        // and child groups unchanged.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // A RuntimeException while building the descriptions is logged and rethrown. A
        // NoClassDefFoundError from loadClass is an Error, not a RuntimeException, so it passes
        // through this catch without being logged.
        try
        {
            // Entries 0 to 3 share type, category, flags and the bounds 0 and 30, and differ only
            // in name and the two hex codes. Each ends with the same five IRIndication values,
            // from SOUNDER_NAC_LOCAL to RT_4. Entry 4 switches to AlarmingTypeEnum, with bounds 1
            // and 1 and GLOBAL as its last argument.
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
                (IncidentAlarmFireTwoStageKeySwitchElem.iRIndicationClass == null ? IncidentAlarmFireTwoStageKeySwitchElem.iRIndicationClass = IncidentAlarmFireTwoStageKeySwitchElem.loadClass("com.siemens.fsp.epos.tl.IRIndication"):IncidentAlarmFireTwoStageKeySwitchElem.iRIndicationClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                // SOUNDERVALUES - BEGIN
                new IRIndication[] { IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL, IRIndication.RT_FIRE, IRIndication.RT_3, IRIndication.RT_4 });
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
                (IncidentAlarmFireTwoStageKeySwitchElem.iRIndicationClass == null ? IncidentAlarmFireTwoStageKeySwitchElem.iRIndicationClass = IncidentAlarmFireTwoStageKeySwitchElem.loadClass("com.siemens.fsp.epos.tl.IRIndication"):IncidentAlarmFireTwoStageKeySwitchElem.iRIndicationClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                // SOUNDERVALUES - BEGIN
                new IRIndication[] { IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL, IRIndication.RT_FIRE, IRIndication.RT_3, IRIndication.RT_4 });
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
                (IncidentAlarmFireTwoStageKeySwitchElem.iRIndicationClass == null ? IncidentAlarmFireTwoStageKeySwitchElem.iRIndicationClass = IncidentAlarmFireTwoStageKeySwitchElem.loadClass("com.siemens.fsp.epos.tl.IRIndication"):IncidentAlarmFireTwoStageKeySwitchElem.iRIndicationClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                // SOUNDERVALUES - BEGIN
                new IRIndication[] { IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL, IRIndication.RT_FIRE, IRIndication.RT_3, IRIndication.RT_4 });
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
                (IncidentAlarmFireTwoStageKeySwitchElem.iRIndicationClass == null ? IncidentAlarmFireTwoStageKeySwitchElem.iRIndicationClass = IncidentAlarmFireTwoStageKeySwitchElem.loadClass("com.siemens.fsp.epos.tl.IRIndication"):IncidentAlarmFireTwoStageKeySwitchElem.iRIndicationClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                // SOUNDERVALUES - BEGIN
                new IRIndication[] { IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL, IRIndication.RT_FIRE, IRIndication.RT_3, IRIndication.RT_4 });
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
                (IncidentAlarmFireTwoStageKeySwitchElem.alarmingTypeEnumClass == null ? IncidentAlarmFireTwoStageKeySwitchElem.alarmingTypeEnumClass = IncidentAlarmFireTwoStageKeySwitchElem.loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum"):IncidentAlarmFireTwoStageKeySwitchElem.alarmingTypeEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                AlarmingTypeEnum.GLOBAL);
            
            // Same shape as entry 4, differing only in name and the two hex codes.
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
                (IncidentAlarmFireTwoStageKeySwitchElem.alarmingTypeEnumClass == null ? IncidentAlarmFireTwoStageKeySwitchElem.alarmingTypeEnumClass = IncidentAlarmFireTwoStageKeySwitchElem.loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum"):IncidentAlarmFireTwoStageKeySwitchElem.alarmingTypeEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                AlarmingTypeEnum.GLOBAL);
            
            // Uses the event category class and codec, with ALARM_FIRE_TWOSTAGEKEYSWITCH as the
            // last argument, the value that sets this type apart.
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
                (IncidentAlarmFireTwoStageKeySwitchElem.eventCategoryClass == null ? IncidentAlarmFireTwoStageKeySwitchElem.eventCategoryClass = IncidentAlarmFireTwoStageKeySwitchElem.loadClass("com.siemens.fsp.epos.tl.EventCategory"):IncidentAlarmFireTwoStageKeySwitchElem.eventCategoryClass),
                AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                EventCategory.ALARM_FIRE_TWOSTAGEKEYSWITCH);
            
            // The only entry of type TEXTID and the only one passing true as its fifth argument.
            // Its last argument is the text key "incidents.AlarmFireTwoStageKeySwitch", paired
            // with the String codec.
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
                (IncidentAlarmFireTwoStageKeySwitchElem.stringClass == null ? IncidentAlarmFireTwoStageKeySwitchElem.stringClass = IncidentAlarmFireTwoStageKeySwitchElem.loadClass("java.lang.String"):IncidentAlarmFireTwoStageKeySwitchElem.stringClass),
                AbstractDsElement.elementServices.getFeatureCodecString(),
                "incidents.AlarmFireTwoStageKeySwitch"); 
        }
        catch (RuntimeException e)
        {
            // The message is built from the element name and the caught exception, so the log
            // entry and the rethrown exception carry the same text.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentAlarmFireTwoStageKeySwitchElem"}, e); 
            AbstractDsElement.log.logp(Level.ERROR,
                                       "IncidentAlarmFireTwoStageKeySwitchElem",
                                       "static()",
                                       msg.toString());
            // The new exception has no cause attached; the caught one survives only through what
            // getErrorMessage wrote into msg.
            throw new RuntimeException(msg);
        }
        CommandInfo[] commandInfos = new CommandInfo[] {};
        
        // Reads the parent's property list through its static accessor; the reference and child
        // group steps below call that accessor again.
        PropertyDescription[] fatherProperties = IncidentAlarmingDevicesElem.elementTypeDescription().getPropertyList();
        // The target size is parent count + 8 - 8, which is the parent count: with 20 parent
        // properties, the size passed is 20.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        // Converts the raw List into an array of that same computed length, the form the final
        // factory call takes.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray (new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
        
        ReferenceDescription[] fatherReferences = IncidentAlarmingDevicesElem.elementTypeDescription().getReferenceList();
        // referenceList is empty, so the new array has the parent's length and the two copies
        // reproduce the parent's references in order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy ( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
        System.arraycopy ( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );
        
        // The same concatenation for child groups; with the empty local list, the result matches
        // the parent's child groups.
        ChildGroupDescription[] fatherChildGroups = IncidentAlarmingDevicesElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy ( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
        System.arraycopy ( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length ); 
        
        // Stores the merged description in the static field that the null checks in the
        // constructor and the static accessor test.
        IncidentAlarmFireTwoStageKeySwitchElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE, 
            ElementCategory.UNDEFINED, 
            "IncidentAlarmFireTwoStageKeySwitchElem",
            true,
            0x19);
    }

    /**
     * Initializes all internal arrays with the right length
     */
    private void initArrays()
    {
        // Replaces the arrays on featureArray with fresh ones of 1, 3 and 13 slots, discarding any
        // earlier values, which is why the constructors call this before setting or decoding
        // fields.
        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Runs after the three assignments, so derived arrays are set up once the base arrays
        // exist.
        this.initDerivedPropertiesArrays();
    }

    /**
     * Returns the ElementTypeDescription of this IncidentAlarmFireTwoStageKeySwitchElem instance.
     * This this a instance method.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // No null check here, because every constructor chain passes through the protected
        // constructor, which builds the description if it is missing.
        return IncidentAlarmFireTwoStageKeySwitchElem.elementTypeDescription;
    }

    /**
     * Returns the ElementTypeDescription of this IncidentAlarmFireTwoStageKeySwitchElem class.
     * This this a static method.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lazily builds the description, so callers can obtain it without creating an instance.
        if (IncidentAlarmFireTwoStageKeySwitchElem.elementTypeDescription == null)
        {
            IncidentAlarmFireTwoStageKeySwitchElem.createElementTypeDescription();
        }
        return IncidentAlarmFireTwoStageKeySwitchElem.elementTypeDescription;
    }

    /**
     * @return always true, elements of this type are shareable
     */
    public boolean isShareable()
    {
        // A fixed answer, independent of any property values.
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
            // Class.forName(String) resolves the name with this class's defining loader.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // The checked ClassNotFoundException becomes the unchecked NoClassDefFoundError, which
            // lets the ternaries in createElementTypeDescription call this inline.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
