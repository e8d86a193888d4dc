/*
 * Defines an element type that inherits from IncidentAlarmingDevicesElem and replaces the father's
 * descriptions of nine configuration properties with its own defaults and allowed values. A single
 * static ElementTypeDescription is built lazily, either by the first constructor call or by the
 * static elementTypeDescription accessor. To build it, property descriptions are created through
 * elementServices, merged over the father's property list, and combined with the father's
 * references and child groups. Each public constructor first runs the protected constructor so
 * that description exists, then allocates the per-instance feature arrays with their defaults, and
 * only then applies values from a map or a decode buffer.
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

/**
 * The type adds no commands, references or child groups of its own. It differs from the father
 * only in its property descriptions and in one boolean default.
 */
public class IncidentAlarmFireAutomaticXC10DischargedElem extends IncidentAlarmingDevicesElem {

    /** The number of long properties. */
    private static final int LONG_PROPERTIES_COUNT = 1;

    /** The number of boolean properties. */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    /** The number of object properties (properties of simple type are treated as object types). */
    private static final int OBJECT_PROPERTIES_COUNT = 13;

    // **************************************************************************
    // Class fields
    // **************************************************************************

    /**
     * The element type description of this element. This value stays NULL until it is
     * created lazily on first use.
     */
    private static ElementTypeDescription elementTypeDescription = null;


    // Caches for common class objects
    static Class irIndicationClass;

    /**
     * Each cache starts null and is set by the first ternary in createElementTypeDescription that
     * finds it empty. Later entries reuse it, so both alarmingType entries share a single
     * loadClass call. Because the fields are static, the cached value also survives a failed build
     * and its retry.
     */
    static Class alarmingTypeEnumClass;

    static Class eventCategoryClass;

    static Class stringClass;

    // **************************************************************************
    // Constructors
    // **************************************************************************

    protected IncidentAlarmFireAutomaticXC10DischargedElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // Create element type description object if not yet done
        if (elementTypeDescription == null) {
            // Only the first instance builds the description; the null check keeps later instances
            // from replacing the shared static object. If the build throws, the field stays null
            // and the next constructor call tries again.
            createElementTypeDescription();
        }
    }

    public IncidentAlarmFireAutomaticXC10DischargedElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        // initArrays must run after this(...) and before setFields. It installs fresh arrays in
        // featureArray, so calling it afterwards would discard every value taken from the map.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentAlarmFireAutomaticXC10DischargedElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // Same order as the map constructor, but the property values are read from the decode
        // buffer.
        decode(buffer);
    }

    public IncidentAlarmFireAutomaticXC10DischargedElem() throws QuickletException {
        this(dsElementInitializerObject);
        // No values are applied after initArrays, so every property keeps the default set there.
        initArrays();
    }

    // **************************************************************************
    // Initialisation of object fields
    // **************************************************************************

    /**
     * Creates this element type description.
     */
    private static void createElementTypeDescription() {
        // Indices of the father's properties that this element overwrites.
        final int [] overwrittenPropertyIndexList = new int [] { 0, 1, 2,
       		3, 4, 5, 6, 7, 8};



        // Property descriptions of this element.
        final PropertyDescription [] propertyList = new PropertyDescription[9];

        // This element adds no references or child groups of its own.
        final ReferenceDescription [] referenceList = new ReferenceDescription[0];
        // Both lists are empty, so the merged reference and child group arrays built below match
        // the father's lists in length and order.
        final ChildGroupDescription [] childGroupList = new ChildGroupDescription[0];

        	// A RuntimeException from any property description is logged and rethrown below. A
        	// loadClass failure is a NoClassDefFoundError, which is an Error rather than a
        	// RuntimeException, so it bypasses this catch and is not logged here.
        	try {

               // Entries 0 to 3 share the same shape and the same integers up to true. They differ
               // in name, in the two integers that follow true, and in the IRIndication values
               // they offer. Both global entries offer the same five values.
               propertyList[0] = elementServices.createPropertyDescription(
                    "alarmingDevicesGlobalManned",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    0,
                    30,
                    true,
                    4,
                    17,
                    (irIndicationClass == null) ? (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass,
                    elementServices.getFeatureCodecEnum(),
                    new com.siemens.fsp.epos.tl.IRIndication [] {
                          com.siemens.fsp.epos.tl.IRIndication.SOUNDER_INTERNAL,
                          com.siemens.fsp.epos.tl.IRIndication.SOUNDER_EXTERNAL,
                          com.siemens.fsp.epos.tl.IRIndication.RT_FIRE,
                          com.siemens.fsp.epos.tl.IRIndication.SOUNDER_NAC_LOCAL,
                          com.siemens.fsp.epos.tl.IRIndication.SOUNDER_NAC_GENERAL
                    });
               propertyList[1] = elementServices.createPropertyDescription(
                    "alarmingDevicesGlobalUnmanned",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    0,
                    30,
                    true,
                    5,
                    18,
                    (irIndicationClass == null) ? (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass,
                    elementServices.getFeatureCodecEnum(),
                    new com.siemens.fsp.epos.tl.IRIndication [] {
                          com.siemens.fsp.epos.tl.IRIndication.SOUNDER_INTERNAL,
                          com.siemens.fsp.epos.tl.IRIndication.SOUNDER_EXTERNAL,
                          com.siemens.fsp.epos.tl.IRIndication.RT_FIRE,
                          com.siemens.fsp.epos.tl.IRIndication.SOUNDER_NAC_LOCAL,
                          com.siemens.fsp.epos.tl.IRIndication.SOUNDER_NAC_GENERAL
                    });
               // The two local entries offer a shorter list than the global ones: only
               // SOUNDER_INTERNAL and SOUNDER_NAC_LOCAL.
               propertyList[2] = elementServices.createPropertyDescription(
                    "alarmingDevicesLocalManned",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    0,
                    30,
                    true,
                    6,
                    19,
                    (irIndicationClass == null) ? (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass,
                    elementServices.getFeatureCodecEnum(),
                    new com.siemens.fsp.epos.tl.IRIndication [] {
                          com.siemens.fsp.epos.tl.IRIndication.SOUNDER_INTERNAL,
                          com.siemens.fsp.epos.tl.IRIndication.SOUNDER_NAC_LOCAL
                    });
               propertyList[3] = elementServices.createPropertyDescription(
                    "alarmingDevicesLocalUnmanned",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    0,
                    30,
                    true,
                    7,
                    20,
                    (irIndicationClass == null) ? (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass,
                    elementServices.getFeatureCodecEnum(),
                    new com.siemens.fsp.epos.tl.IRIndication [] {
                          com.siemens.fsp.epos.tl.IRIndication.SOUNDER_INTERNAL,
                          com.siemens.fsp.epos.tl.IRIndication.SOUNDER_NAC_LOCAL
                    });
               // Unlike the device lists above, this entry and the next take a single
               // AlarmingTypeEnum value as default, and here both default to GLOBAL.
               propertyList[4] = elementServices.createPropertyDescription(
                    "alarmingTypeManned",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    9,
                    21,
                    (alarmingTypeEnumClass == null) ? (alarmingTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")) : alarmingTypeEnumClass,
                    elementServices.getFeatureCodecEnum(),
                    com.siemens.fsp.f20.mdgen.AlarmingTypeEnum.GLOBAL);
               propertyList[5] = elementServices.createPropertyDescription(
                    "alarmingTypeUnmanned",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    12,
                    22,
                    (alarmingTypeEnumClass == null) ? (alarmingTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")) : alarmingTypeEnumClass,
                    elementServices.getFeatureCodecEnum(),
                    com.siemens.fsp.f20.mdgen.AlarmingTypeEnum.GLOBAL);
               // This default event category and the eventText key below are the defaults that
               // differ from IncidentAlarmFireAutomaticXC10PrealarmElem. That class builds the
               // same property names with other defaults.
               propertyList[6] = elementServices.createPropertyDescription(
                    "eventCategory",
                    ElementPropertyType.EVENTCATEGORY,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    2,
                    23,
                    (eventCategoryClass == null) ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
                    elementServices.getFeatureCodecEventCategory(),
                    EventCategory.ALARM_FIRE_AUTOMATIC_EXTRELEASED);
               // eventText is the only entry here whose fifth argument is true. Its default is a
               // plain text key string rather than an enum constant.
               propertyList[7] = elementServices.createPropertyDescription(
                    "eventText",
                    ElementPropertyType.TEXTID,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    3,
                    24,
                    (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass,
                    elementServices.getFeatureCodecString(),
                    "incidents.AlarmFireAutomaticExtreleasedXC10");
               // Boolean.TYPE is the class object of the primitive boolean, so no lookup or cache
               // is needed. The default argument is null.
               propertyList[8] = elementServices.createPropertyDescription(
                    "overwriteVerificationConfig",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    2,
                    25,
                    Boolean.TYPE,
                    elementServices.getFeatureCodecBoolean(),
                    null);
        } catch (RuntimeException e) {
        	// The error text is built from a fixed message key, this class's name and the caught
        	// exception. It is then logged at ERROR under the method label static().
        	String ex = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentAlarmFireAutomaticXC10DischargedElem"}, e);
            log.logp(Level.ERROR, "IncidentAlarmFireAutomaticXC10DischargedElem", "static()", ex.toString());
        	// The throw happens before elementTypeDescription is assigned, so the static field
        	// stays null and the next constructor or accessor call retries the whole build.
        	throw new RuntimeException(ex);
        }

        // Array for the command description that are used in the element type.
        final CommandInfo [] commandInfos = new CommandInfo [0];

        // Merge the father's properties with the ones of this element.
        final PropertyDescription [] fatherProperties = IncidentAlarmingDevicesElem.elementTypeDescription().getPropertyList();
        // The requested size is father count + 9 own - 9 overwritten. For example, a father with
        // 20 properties gives 20 + 9 - 9 = 20, so the merged list keeps the father's length.
        final List newPropertys = copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,
    			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );

        // List.toArray(T[]) fills the supplied array when it is large enough and returns it with
        // that runtime type, so the cast to PropertyDescription[] holds.
        final PropertyDescription[] newPropertyList =  (PropertyDescription[])newPropertys.toArray( new PropertyDescription [fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length ]);

        // References and child groups
        ReferenceDescription [] fatherReferences = IncidentAlarmingDevicesElem.elementTypeDescription().getReferenceList();
        // Father references come first and this type's own follow. With zero own references, the
        // second arraycopy copies nothing.
        ReferenceDescription [] newReferenceList = new ReferenceDescription [fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription [] fatherChildGroups = IncidentAlarmingDevicesElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

        // The same father-first layout is used for child groups; an empty own list leaves a copy
        // of the father's groups.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // The property entries above carry 17 through 25 in their eleventh argument, in order, and
        // 26 continues that run here.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentAlarmFireAutomaticXC10DischargedElem",
                true,
                26);
    }

    /**
     * Initializes all arrays according to the actual number of properties.
     */
    private void initArrays() {
        // Sizes come from the count constants: one long, three booleans and thirteen objects per
        // instance.
        featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
        featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];
        featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
        // Defaults are written only after all three arrays exist, because the override below
        // stores into booleanProperties.
        initDerivedPropertiesArrays();
    }

    /**
     * Sets default values for derived properties that have default values in this element,
     * after those of the father.
     */

    protected void initDerivedPropertiesArrays() {
    	// The father runs first, so its defaults are in place before this class writes boolean
    	// slot 2. That write therefore wins if the father also sets that slot. Slot 2 is the last
    	// of the three boolean slots.
    	super.initDerivedPropertiesArrays();
    	//my own
		featureArray.booleanProperties[ 2 ] = true;
    }

    // **************************************************************************
    // Service Methods to public Services
    // **************************************************************************

    /**
     * Returns the element type description of this element.
     *
     * @return Element type description of this element
     */
    public ElementTypeDescription getElementTypeDescription() {
        // No null check is needed here. Every instance passes through the protected constructor,
        // which builds the description before it returns, and a failed build aborts the
        // constructor.
        return IncidentAlarmFireAutomaticXC10DischargedElem.elementTypeDescription;
    }

    /**
     * Returns the element type description of this element, creating it on first use.
     *
     * @return Element type description of this element
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            // This lets callers obtain the description without creating an instance, just as
            // createElementTypeDescription obtains the father's through
            // IncidentAlarmingDevicesElem.elementTypeDescription().
            createElementTypeDescription();
        }
        return IncidentAlarmFireAutomaticXC10DischargedElem.elementTypeDescription;
    }

    public boolean isShareable() {
        return true;
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message.
     * This lets the ternaries in createElementTypeDescription call it inline without handling a
     * checked exception.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // **************************************************************************
    // Command interface
    // **************************************************************************

    /**
     * Commands of this element; all are inherited from the father.
     */
    public interface Commands extends IncidentAlarmingDevicesElem.Commands {


    }

}
