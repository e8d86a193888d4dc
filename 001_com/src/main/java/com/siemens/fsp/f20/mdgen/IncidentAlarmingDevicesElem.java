/*
 * Defines the configuration schema and the typed value storage for an incident element that adds
 * alarming-device lists, five alarming-type settings, an overwriteVerificationConfig flag and a t2
 * duration to what IncidentElem already holds. The schema is one static ElementTypeDescription. It
 * is built on the first constructor call or the first static lookup, by appending eleven property
 * descriptions to the parent's property list. Each instance keeps its values in the long, boolean
 * and object arrays of featureArray. initArrays allocates those arrays and writes defaults before
 * the public constructors apply a map or a decoded buffer. The getters read fixed slots whose
 * indices are the same numbers passed to the property descriptions.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public abstract class IncidentAlarmingDevicesElem extends com.siemens.fsp.f20.mdgen.IncidentElem
{

    /**
     * Sizes the long array that initArrays allocates. The only long slot declared here is LONG_t2
     * at index 0.
     */
    private final static int LONG_PROPERTIES_COUNT = 1;
    /**
     *  Index of primitive property com.siemens.fsp.f20.mdgen.IncidentAlarmingDevicesElem.t2.
     *  Value type in feature array: long
     */
    protected final static int LONG_t2 = 0;

    /**
     * Sizes the boolean array at 3 slots. This class names only index 2, so indices 0 and 1 are
     * allocated here but not declared in this class.
     */
    private final static int BOOLEAN_PROPERTIES_COUNT = 3;
    /**
     *  Index of primitive property com.siemens.fsp.f20.mdgen.IncidentAlarmingDevicesElem.overwriteVerificationConfig.
     *  Value type in feature array: boolean
     */
    protected final static int BOOLEAN_overwriteVerificationConfig = 2;

    /**
     * Sizes the object array at 13 slots. This class declares indices 4 through 12, so slots 0 to
     * 3 are allocated without being named here. Each index below must match the index argument
     * given to its property description in createElementTypeDescription.
     */
    private final static int OBJECT_PROPERTIES_COUNT = 13;
    /**
     *  Index of enum property com.siemens.fsp.f20.mdgen.IncidentAlarmingDevicesElem.alarmingDevicesGlobalManned.
     *  Enum type: com.siemens.fsp.epos.tl.IRIndication
     *  Value type in feature array: com.siemens.fsp.epos.tl.IRIndication[]
     */
    protected final static int OBJECT_IRIndicationArray_alarmingDevicesGlobalManned = 4;
    /**
     *  Index of enum property com.siemens.fsp.f20.mdgen.IncidentAlarmingDevicesElem.alarmingDevicesGlobalUnmanned.
     *  Enum type: com.siemens.fsp.epos.tl.IRIndication
     *  Value type in feature array: com.siemens.fsp.epos.tl.IRIndication[]
     */
    protected final static int OBJECT_IRIndicationArray_alarmingDevicesGlobalUnmanned = 5;
    /**
     *  Index of enum property com.siemens.fsp.f20.mdgen.IncidentAlarmingDevicesElem.alarmingDevicesLocalManned.
     *  Enum type: com.siemens.fsp.epos.tl.IRIndication
     *  Value type in feature array: com.siemens.fsp.epos.tl.IRIndication[]
     */
    protected final static int OBJECT_IRIndicationArray_alarmingDevicesLocalManned = 6;
    /**
     *  Index of enum property com.siemens.fsp.f20.mdgen.IncidentAlarmingDevicesElem.alarmingDevicesLocalUnmanned.
     *  Enum type: com.siemens.fsp.epos.tl.IRIndication
     *  Value type in feature array: com.siemens.fsp.epos.tl.IRIndication[]
     */
    protected final static int OBJECT_IRIndicationArray_alarmingDevicesLocalUnmanned = 7;
    /**
     *  Index of enum property com.siemens.fsp.f20.mdgen.IncidentAlarmingDevicesElem.alarmingTypeChamber.
     *  Enum type: com.siemens.fsp.f20.mdgen.AlarmingTypeEnum
     *  Value type in feature array: com.siemens.fsp.f20.mdgen.AlarmingTypeEnum
     */
    protected final static int OBJECT_alarmingTypeChamber = 8;
    /**
     *  Index of enum property com.siemens.fsp.f20.mdgen.IncidentAlarmingDevicesElem.alarmingTypeManned.
     *  Enum type: com.siemens.fsp.f20.mdgen.AlarmingTypeEnum
     *  Value type in feature array: com.siemens.fsp.f20.mdgen.AlarmingTypeEnum
     */
    protected final static int OBJECT_alarmingTypeManned = 9;
    /**
     *  Index of enum property com.siemens.fsp.f20.mdgen.IncidentAlarmingDevicesElem.alarmingTypeNeural.
     *  Enum type: com.siemens.fsp.f20.mdgen.AlarmingTypeEnum
     *  Value type in feature array: com.siemens.fsp.f20.mdgen.AlarmingTypeEnum
     */
    protected final static int OBJECT_alarmingTypeNeural = 10;
    /**
     *  Index of enum property com.siemens.fsp.f20.mdgen.IncidentAlarmingDevicesElem.alarmingTypeThermal.
     *  Enum type: com.siemens.fsp.f20.mdgen.AlarmingTypeEnum
     *  Value type in feature array: com.siemens.fsp.f20.mdgen.AlarmingTypeEnum
     */
    protected final static int OBJECT_alarmingTypeThermal = 11;
    /**
     *  Index of enum property com.siemens.fsp.f20.mdgen.IncidentAlarmingDevicesElem.alarmingTypeUnmanned.
     *  Enum type: com.siemens.fsp.f20.mdgen.AlarmingTypeEnum
     *  Value type in feature array: com.siemens.fsp.f20.mdgen.AlarmingTypeEnum
     */
    protected final static int OBJECT_alarmingTypeUnmanned = 12;

    /**
     * One schema is shared by every instance of this class. It stays null until the first
     * constructor call or the first call to elementTypeDescription() builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * All public constructors pass through here. The super call runs first, and then the shared
     * schema is built if it does not exist yet. As a result, getElementTypeDescription() returns a
     * non-null value on any instance that was constructed without error.
     */
    protected IncidentAlarmingDevicesElem(DsElementInitializerObject init)
    {
        super(init);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
     * initArrays must run before setFields, because calling it afterwards would replace the arrays
     * with fresh default-filled ones and discard the values taken from the map.
     */
    public IncidentAlarmingDevicesElem(Map propertiesAndReferences) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Follows the same order as the map constructor: the arrays are allocated and defaulted first,
     * and then decode fills them from the buffer.
     */
    public IncidentAlarmingDevicesElem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Produces an instance that holds only the defaults written by initDerivedPropertiesArrays and
     * its super chain.
     */
    public IncidentAlarmingDevicesElem() throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();
    }

    /**
     * Builds this class's eleven property descriptions, merges them after the parent's lists, and
     * stores the result in the static field. It adds no references and no child groups, so both of
     * those lists end up equal to the parent's.
     */
    private static void createElementTypeDescription()
    {
        /* Create all Properties */
        PropertyDescription[] propertyList = new PropertyDescription[11];
        /* Create all Child References */
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        /* Create all Child Groups */
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try
        {
            // These four list-valued enum properties pass a range of 0 to 30 and a true flag. Each
            // defaults to a one-element array holding SOUNDER_INTERNAL. The index argument (4 for
            // this one) is the object slot named
            // OBJECT_IRIndicationArray_alarmingDevicesGlobalManned. The next number (6) is one of
            // a run from 6 to 16 across the eleven descriptions. The ternary loads the enum class
            // once and caches it in irIndicationClass for the later calls.
            propertyList[0] = elementServices.createPropertyDescription("alarmingDevicesGlobalManned",
                                                                        ElementPropertyType.ENUM,
                                                                        FeatureCategory.CONFIG,
                                                                        false,  false,   0,   30,  true,   4,       6,       irIndicationClass==null?irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication"):irIndicationClass, elementServices.getFeatureCodecEnum(),    new IRIndication[] { IRIndication.SOUNDER_INTERNAL } );
            propertyList[1] = elementServices.createPropertyDescription("alarmingDevicesGlobalUnmanned",
                                                                        ElementPropertyType.ENUM,
                                                                        FeatureCategory.CONFIG,
                                                                        false,  false,   0,   30,  true,   5,       7,       irIndicationClass==null?irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication"):irIndicationClass, elementServices.getFeatureCodecEnum(),    new IRIndication[] { IRIndication.SOUNDER_INTERNAL } );
            propertyList[2] = elementServices.createPropertyDescription("alarmingDevicesLocalManned",
                                                                        ElementPropertyType.ENUM,
                                                                        FeatureCategory.CONFIG,
                                                                        false,  false,   0,   30,  true,   6,       8,       irIndicationClass==null?irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication"):irIndicationClass, elementServices.getFeatureCodecEnum(),    new IRIndication[] { IRIndication.SOUNDER_INTERNAL } );
            propertyList[3] = elementServices.createPropertyDescription("alarmingDevicesLocalUnmanned",
                                                                        ElementPropertyType.ENUM,
                                                                        FeatureCategory.CONFIG,
                                                                        false,  false,   0,   30,  true,   7,       9,       irIndicationClass==null?irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication"):irIndicationClass, elementServices.getFeatureCodecEnum(),    new IRIndication[] { IRIndication.SOUNDER_INTERNAL } );
            // The five alarmingType properties are single-valued: they pass a range of 1 to 1 and
            // a false flag, and they use object slots 8 to 12. Their defaults differ per property:
            // NOT_USED here and for Neural and Thermal, DELAY for Manned, and GLOBAL for Unmanned.
            propertyList[4] = elementServices.createPropertyDescription("alarmingTypeChamber",
                                                                        ElementPropertyType.ENUM,
                                                                        FeatureCategory.CONFIG,
                                                                        false,  false,   1,   1,   false,  8,       10,      alarmingTypeEnumClass==null?alarmingTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum"):alarmingTypeEnumClass, elementServices.getFeatureCodecEnum(),    AlarmingTypeEnum.NOT_USED );
            propertyList[5] = elementServices.createPropertyDescription("alarmingTypeManned",
                                                                        ElementPropertyType.ENUM,
                                                                        FeatureCategory.CONFIG,
                                                                        false,  false,   1,   1,   false,  9,       11,      alarmingTypeEnumClass==null?alarmingTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum"):alarmingTypeEnumClass, elementServices.getFeatureCodecEnum(),    AlarmingTypeEnum.DELAY );
            propertyList[6] = elementServices.createPropertyDescription("alarmingTypeNeural",
                                                                        ElementPropertyType.ENUM,
                                                                        FeatureCategory.CONFIG,
                                                                        false,  false,   1,   1,   false,  10,      12,      alarmingTypeEnumClass==null?alarmingTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum"):alarmingTypeEnumClass, elementServices.getFeatureCodecEnum(),    AlarmingTypeEnum.NOT_USED );
            propertyList[7] = elementServices.createPropertyDescription("alarmingTypeThermal",
                                                                        ElementPropertyType.ENUM,
                                                                        FeatureCategory.CONFIG,
                                                                        false,  false,   1,   1,   false,  11,      13,      alarmingTypeEnumClass==null?alarmingTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum"):alarmingTypeEnumClass, elementServices.getFeatureCodecEnum(),    AlarmingTypeEnum.NOT_USED );
            propertyList[8] = elementServices.createPropertyDescription("alarmingTypeUnmanned",
                                                                        ElementPropertyType.ENUM,
                                                                        FeatureCategory.CONFIG,
                                                                        false,  false,   1,   1,   false,  12,      14,      alarmingTypeEnumClass==null?alarmingTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum"):alarmingTypeEnumClass, elementServices.getFeatureCodecEnum(),    AlarmingTypeEnum.GLOBAL );
            // The boolean and duration properties pass null as the description default. The values
            // a new instance actually starts with come from initDerivedPropertiesArrays (false and
            // 300000L). Their index arguments, 2 and 0, point into the boolean and long arrays,
            // not the object array.
            propertyList[9] = elementServices.createPropertyDescription("overwriteVerificationConfig",
                                                                        ElementPropertyType.BOOLEAN,
                                                                        FeatureCategory.CONFIG,
                                                                        false,  false,   1,   1,   false,  2,       15,      boolean.class, elementServices.getFeatureCodecBoolean(), null );
            propertyList[10] = elementServices.createPropertyDescription("t2",
                                                                        ElementPropertyType.DURATION,
                                                                        FeatureCategory.CONFIG,
                                                                        false,  false,   1,   1,   false,  0,       16,      long.class, elementServices.getFeatureCodecDuration(), null );
        }
        catch (RuntimeException ex)
        {
            // Any RuntimeException thrown while creating a description is logged at ERROR level
            // and rethrown as a new RuntimeException that carries the built message. In that case
            // the static field stays null, and the next construction attempt tries the whole build
            // again.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{ "IncidentAlarmingDevicesElem" }, ex);
            log.logp(Level.ERROR, "IncidentAlarmingDevicesElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        // An empty command list, which matches the empty Commands interface below.
        final CommandInfo[] commandInfos = new CommandInfo[0];
        
        // Return elementTypeDescription with propertyList = father_properties + propertyList.
        PropertyDescription[] father_propertyList = IncidentElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[father_propertyList.length + propertyList.length];
        System.arraycopy(father_propertyList, 0, newPropertyList, 0, father_propertyList.length);
        System.arraycopy(propertyList, 0, newPropertyList, father_propertyList.length, propertyList.length);

        // referenceList and childGroupList are empty, so these two merges produce copies of the
        // parent's lists with the same length.
        ReferenceDescription[] father_referenceList = IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[father_referenceList.length + referenceList.length];
        System.arraycopy(father_referenceList, 0, newReferenceList, 0, father_referenceList.length);
        System.arraycopy(referenceList, 0, newReferenceList, father_referenceList.length, referenceList.length);

        ChildGroupDescription[] father_childGroupList = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[father_childGroupList.length + childGroupList.length];
        System.arraycopy(father_childGroupList, 0, newChildGroupList, 0, father_childGroupList.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, father_childGroupList.length, childGroupList.length);

        // The last number, 17, is one more than the highest of the ordinals 6 to 16 used in the
        // property descriptions above.
        elementTypeDescription = elementServices.createElementTypeDescription(
                                                                              newPropertyList,
                                                                              newReferenceList,
                                                                              newChildGroupList,
                                                                              commandInfos,
                                                                              Discipline.FIRE,
                                                                              ElementCategory.UNDEFINED,
                                                                              "IncidentAlarmingDevicesElem",
                                                                              true,
                                                                              17);
    }

    /**
     * Allocates this class's own arrays in place of any arrays set during the super constructor,
     * then fills defaults through the overridable hook. Subclass overrides of
     * initDerivedPropertiesArrays therefore see arrays already sized for this class.
     */
    private void initArrays()
    {
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * This method may be overridden in subtypes to set the default values for the properties of the derived types.
     * The implementation of the override method MUST call super.initDerivedPropertiesArrays() as first command!
     * Do not call the method directly.
     */
    protected void initDerivedPropertiesArrays()
    {
        // The parent's defaults go into the same arrays that initArrays has just allocated, before
        // this class adds its own defaults.
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_overwriteVerificationConfig] = false;
        // The t2 default is 300000L, while the description's default for t2 is null. The enum
        // object slots get no value here.
        featureArray.longProperties[LONG_t2] = 300000L;
    }
    
    /**
     * Returns the class-wide schema, not a per-instance copy. It is non-null once any constructor
     * has finished.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Static access for subclasses and other callers. It builds the schema on demand, the same way
     * this class calls IncidentElem.elementTypeDescription() when merging.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     *  Gets the information whether an element is shareable between the projects of a multiproject system.
     *  This method always returns true.
     */
    public boolean isShareable()
    {
        return true;
    }

    /**
     *  Gets the value of the enum property alarmingDevicesGlobalManned from the object property array.
     *  Property class: com.siemens.fsp.epos.tl.IRIndication
     */
    public com.siemens.fsp.epos.tl.IRIndication[] getAlarmingDevicesGlobalManned() {
        // Returns a new array filled by System.arraycopy, so writing into the result does not
        // change the stored list. Precondition: the slot must hold an IRIndication array, because
        // the cast and the .length read fail on null or on any other type. The other three device
        // getters work the same way on slots 5, 6 and 7.
        int arrayLength = ((com.siemens.fsp.epos.tl.IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesGlobalManned]).length;
        com.siemens.fsp.epos.tl.IRIndication[] newArray = new com.siemens.fsp.epos.tl.IRIndication[arrayLength];
        System.arraycopy(featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesGlobalManned], 0, newArray, 0, arrayLength);
        return newArray;
    }

    /**
     *  Gets the value of the enum property alarmingDevicesGlobalUnmanned from the object property array.
     *  Property class: com.siemens.fsp.epos.tl.IRIndication
     */
    public com.siemens.fsp.epos.tl.IRIndication[] getAlarmingDevicesGlobalUnmanned() {
        int arrayLength = ((com.siemens.fsp.epos.tl.IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesGlobalUnmanned]).length;
        com.siemens.fsp.epos.tl.IRIndication[] newArray = new com.siemens.fsp.epos.tl.IRIndication[arrayLength];
        System.arraycopy(featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesGlobalUnmanned], 0, newArray, 0, arrayLength);
        return newArray;
    }

    /**
     *  Gets the value of the enum property alarmingDevicesLocalManned from the object property array.
     *  Property class: com.siemens.fsp.epos.tl.IRIndication
     */
    public com.siemens.fsp.epos.tl.IRIndication[] getAlarmingDevicesLocalManned() {
        int arrayLength = ((com.siemens.fsp.epos.tl.IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesLocalManned]).length;
        com.siemens.fsp.epos.tl.IRIndication[] newArray = new com.siemens.fsp.epos.tl.IRIndication[arrayLength];
        System.arraycopy(featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesLocalManned], 0, newArray, 0, arrayLength);
        return newArray;
    }

    /**
     *  Gets the value of the enum property alarmingDevicesLocalUnmanned from the object property array.
     *  Property class: com.siemens.fsp.epos.tl.IRIndication
     */
    public com.siemens.fsp.epos.tl.IRIndication[] getAlarmingDevicesLocalUnmanned() {
        int arrayLength = ((com.siemens.fsp.epos.tl.IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesLocalUnmanned]).length;
        com.siemens.fsp.epos.tl.IRIndication[] newArray = new com.siemens.fsp.epos.tl.IRIndication[arrayLength];
        System.arraycopy(featureArray.objectProperties[OBJECT_IRIndicationArray_alarmingDevicesLocalUnmanned], 0, newArray, 0, arrayLength);
        return newArray;
    }

    /**
     *  Gets the value of the enum property alarmingTypeChamber from the object property array.
     *  Property class: com.siemens.fsp.f20.mdgen.AlarmingTypeEnum
     */
    public com.siemens.fsp.f20.mdgen.AlarmingTypeEnum getAlarmingTypeChamber() {
        // Returns the stored enum reference without copying it. The cast yields null when the slot
        // has never been set.
        return (com.siemens.fsp.f20.mdgen.AlarmingTypeEnum)featureArray.objectProperties[OBJECT_alarmingTypeChamber];
    }

    /**
     *  Gets the value of the enum property alarmingTypeManned from the object property array.
     *  Property class: com.siemens.fsp.f20.mdgen.AlarmingTypeEnum
     */
    public com.siemens.fsp.f20.mdgen.AlarmingTypeEnum getAlarmingTypeManned() {
        return (com.siemens.fsp.f20.mdgen.AlarmingTypeEnum)featureArray.objectProperties[OBJECT_alarmingTypeManned];
    }

    /**
     *  Gets the value of the enum property alarmingTypeNeural from the object property array.
     *  Property class: com.siemens.fsp.f20.mdgen.AlarmingTypeEnum
     */
    public com.siemens.fsp.f20.mdgen.AlarmingTypeEnum getAlarmingTypeNeural() {
        return (com.siemens.fsp.f20.mdgen.AlarmingTypeEnum)featureArray.objectProperties[OBJECT_alarmingTypeNeural];
    }

    /**
     *  Gets the value of the enum property alarmingTypeThermal from the object property array.
     *  Property class: com.siemens.fsp.f20.mdgen.AlarmingTypeEnum
     */
    public com.siemens.fsp.f20.mdgen.AlarmingTypeEnum getAlarmingTypeThermal() {
        return (com.siemens.fsp.f20.mdgen.AlarmingTypeEnum)featureArray.objectProperties[OBJECT_alarmingTypeThermal];
    }

    /**
     *  Gets the value of the enum property alarmingTypeUnmanned from the object property array.
     *  Property class: com.siemens.fsp.f20.mdgen.AlarmingTypeEnum
     */
    public com.siemens.fsp.f20.mdgen.AlarmingTypeEnum getAlarmingTypeUnmanned() {
        return (com.siemens.fsp.f20.mdgen.AlarmingTypeEnum)featureArray.objectProperties[OBJECT_alarmingTypeUnmanned];
    }

    /**
     *  Gets the value of the primitive property overwriteVerificationConfig.
     */
    public boolean getOverwriteVerificationConfig() {
        return featureArray.booleanProperties[BOOLEAN_overwriteVerificationConfig];
    }

    /**
     *  Gets the value of the primitive property t2.
     */
    public long getT2() {
        // Reads long slot 0. It holds 300000L unless setFields or decode has written a different
        // value.
        return featureArray.longProperties[LONG_t2];
    }

    /**
     * Adds no commands to those of IncidentElem, which matches the empty commandInfos passed to
     * the schema.
     */
    public interface Commands extends IncidentElem.Commands
    {
    }

    /**
     * Cached Class objects. Each one is filled the first time a ternary in
     * createElementTypeDescription finds it null, and it is reused by later descriptions.
     */
    static Class irIndicationClass;
    static Class alarmingTypeEnumClass;
    
    //------------------ Methods for the loading------------------
    static Class loadClass(String clName) {
        try {
          // Class.forName loads and initializes the named class. A ClassNotFoundException is
          // turned into NoClassDefFoundError so that the field-initializing ternaries need no
          // checked-exception handling.
          return Class.forName(clName);
        }
        catch (ClassNotFoundException x) {
          throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
