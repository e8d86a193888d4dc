/*
 * Defines an element type that inherits from IncidentAlarmingDevicesElem and supplies its own
 * descriptions for eight configuration properties, with ALARM_FIRE_AUTOMATIC_EXTPREALARM as the
 * default event category. The shared static ElementTypeDescription is built on first need, by the
 * protected constructor or by the static accessor. The build merges the new property descriptions
 * over the father's and appends nothing to the father's references and child groups. Public
 * constructors make sure that description exists, allocate the feature arrays with inherited
 * defaults, and then load values from a map or a decode buffer. Class objects for the property
 * value types are resolved by name once and kept in static fields.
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
 * Unlike IncidentAlarmFireAutomaticXC10DischargedElem, it has no overwriteVerificationConfig entry
 * and does not override initDerivedPropertiesArrays, so new instances start with the father's
 * defaults only.
 */
public class IncidentAlarmFireAutomaticXC10PrealarmElem extends IncidentAlarmingDevicesElem {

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
     * These fields start null and are filled by the first property entry that needs each class;
     * later entries reuse them. For example, alarmingTypeManned loads AlarmingTypeEnum and
     * alarmingTypeUnmanned takes it from this field.
     */
    static Class alarmingTypeEnumClass;

    static Class eventCategoryClass;

    static Class stringClass;

    // **************************************************************************
    // Constructors
    // **************************************************************************

    protected IncidentAlarmFireAutomaticXC10PrealarmElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // Create element type description object if not yet done
        if (elementTypeDescription == null) {
            // All instances share one description. The check keeps later constructions from
            // rebuilding it, and a build that throws leaves the field null so the next
            // construction retries.
            createElementTypeDescription();
        }
    }

    public IncidentAlarmFireAutomaticXC10PrealarmElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        // initArrays goes before setFields because it replaces the featureArray arrays with new
        // ones. Swapping the two calls would throw away the values taken from the map.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentAlarmFireAutomaticXC10PrealarmElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding also writes into the arrays, so they are allocated and defaulted first, in the
        // same order as the map constructor.
        decode(buffer);
    }

    public IncidentAlarmFireAutomaticXC10PrealarmElem() throws QuickletException {
        this(dsElementInitializerObject);
        // Nothing is set after initArrays, so the new element holds only default values.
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
       		3, 4, 5, 6, 7};



        // Property descriptions of this element.
        final PropertyDescription [] propertyList = new PropertyDescription[8];

        // This element adds no references or child groups of its own.
        final ReferenceDescription [] referenceList = new ReferenceDescription[0];
        // With both own lists empty, the references and child groups of this type end up identical
        // in content and order to the father's.
        final ChildGroupDescription [] childGroupList = new ChildGroupDescription[0];

        	// A RuntimeException from any createPropertyDescription call is logged and wrapped
        	// below. A missing class raises NoClassDefFoundError from loadClass, which this catch
        	// does not handle.
        	try {

               // The global and local device entries share a layout and differ only in name, the
               // two integers after true, and the IRIndication list offered. The global lists hold
               // five values; the local lists hold SOUNDER_INTERNAL and SOUNDER_NAC_LOCAL.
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
               // The default here is DELAY, while alarmingTypeUnmanned below defaults to GLOBAL.
               // In the discharged variant, both default to GLOBAL.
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
                    com.siemens.fsp.f20.mdgen.AlarmingTypeEnum.DELAY);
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
               // The event category and the text key that follows are the type's distinguishing
               // defaults; both are passed as ready values, not lists.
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
                    EventCategory.ALARM_FIRE_AUTOMATIC_EXTPREALARM);
               // This is the only entry whose fifth argument is true, and its default is a text
               // key string.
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
                    "incidents.AlarmFireAutomaticExtprealarm");
        } catch (RuntimeException e) {
        	// The message combines a fixed key, this class's name and the caught exception, and it
        	// is logged at ERROR before the rethrow.
        	String ex = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentAlarmFireAutomaticXC10PrealarmElem"}, e);
            log.logp(Level.ERROR, "IncidentAlarmFireAutomaticXC10PrealarmElem", "static()", ex.toString());
        	// Because this throw comes before the assignment at the end of the method,
        	// elementTypeDescription stays null and no partial description is published.
        	throw new RuntimeException(ex);
        }

        // Array for the command description that are used in the element type.
        final CommandInfo [] commandInfos = new CommandInfo [0];

        // Merge the father's properties with the ones of this element.
        final PropertyDescription [] fatherProperties = IncidentAlarmingDevicesElem.elementTypeDescription().getPropertyList();
        // The requested size is father count + 8 - 8. A father with 20 properties gives 20, so
        // every own entry takes the place of one father entry and the total does not grow.
        final List newPropertys = copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,
    			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );

        // The target array has exactly the computed size, so toArray fills it and returns it with
        // the PropertyDescription[] type the cast expects.
        final PropertyDescription[] newPropertyList =  (PropertyDescription[])newPropertys.toArray( new PropertyDescription [fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length ]);

        // References and child groups
        ReferenceDescription [] fatherReferences = IncidentAlarmingDevicesElem.elementTypeDescription().getReferenceList();
        // The father's references fill the front of the new array and the own list, here empty,
        // would follow them.
        ReferenceDescription [] newReferenceList = new ReferenceDescription [fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription [] fatherChildGroups = IncidentAlarmingDevicesElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

        // The child groups are laid out the same way, father first; zero own groups leave a plain
        // copy.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // The property entries carry 17 to 24 in their eleventh argument, in order, and 25 follows
        // here.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentAlarmFireAutomaticXC10PrealarmElem",
                true,
                25);
    }

    /**
     * Initializes all arrays according to the actual number of properties.
     */
    private void initArrays() {
        // One long, three boolean and thirteen object slots are allocated fresh for each instance.
        featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
        featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];
        featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
        // This calls the inherited initDerivedPropertiesArrays, so only the father's defaults are
        // written into the new arrays.
        initDerivedPropertiesArrays();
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
        // Any instance has passed the protected constructor, which builds the description, so this
        // field is set whenever this method is reachable.
        return IncidentAlarmFireAutomaticXC10PrealarmElem.elementTypeDescription;
    }

    /**
     * Returns the element type description of this element, creating it on first use.
     *
     * @return Element type description of this element
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            // Callers without an instance get the description built on demand, the same way this
            // class obtains the father's through
            // IncidentAlarmingDevicesElem.elementTypeDescription().
            createElementTypeDescription();
        }
        return IncidentAlarmFireAutomaticXC10PrealarmElem.elementTypeDescription;
    }

    public boolean isShareable() {
        return true;
    }

    /**
     * A failed lookup becomes a NoClassDefFoundError carrying the original message, so the inline
     * ternaries need no checked-exception handling.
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
