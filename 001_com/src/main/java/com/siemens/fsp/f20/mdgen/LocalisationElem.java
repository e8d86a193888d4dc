/*
 * Defines a configuration element that holds localisation settings: one int feature
 * (addressLength) and ten object features such as code page, locales, date/time/temperature
 * formats and time zone, plus two single-child groups for daylight saving and history server
 * settings. A lazily built, class-wide ElementTypeDescription describes these features and appends
 * them after those of UnidentifiedElement. Each constructor first runs the shared initializer,
 * then allocates the per-instance feature arrays, and then fills them from a map, from a decode
 * buffer or from defaults. When decoding, the element also pushes its values and those of both
 * children into the I18nLibrary Localisation object as the CONFIGURATION settings layer, if that
 * layer was not already used during initialization, and then throws
 * RestartDeserializationException.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.ds.RestartDeserializationException;
import com.siemens.fsp.epos.il.CodePageEnum;
import com.siemens.fsp.epos.il.DateFormatEnum;
import com.siemens.fsp.epos.il.DayOfWeekEnum;
import com.siemens.fsp.epos.il.DayOfWeekInMonthEnum;
import com.siemens.fsp.epos.il.DaylightSavingRuleEnum;
import com.siemens.fsp.epos.il.I18nLibrary;
import com.siemens.fsp.epos.il.Localisation;
import com.siemens.fsp.epos.il.LocalizationSettingsEnum;
import com.siemens.fsp.epos.il.MonthEnum;
import com.siemens.fsp.epos.il.ResourceVariantEnum;
import com.siemens.fsp.epos.il.TemperatureFormatEnum;
import com.siemens.fsp.epos.il.TimeFormatEnum;
import com.siemens.fsp.epos.il.TimeZoneEnum;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

/**
 * Values live in the inherited featureArray: ints in intProperties, other values in
 * objectProperties, children in childGroupList, each addressed by the index constants below.
 */
public class LocalisationElem extends UnidentifiedElement {

    
    
    /**
     * Length of featureArray.intProperties allocated by initArrays; must match the number of INT_
     * index constants.
     */
    private static final int INT_PROPERTIES_COUNT = 1;
    
    /**
     * Slot of addressLength in intProperties; the same value is passed as propertiesIndex in its
     * property description, so the two must stay equal.
     */
    protected static final int INT_addressLength = 0;
    
    
    
    /**
     * Length of featureArray.objectProperties; the OBJECT_ constants run 0 to 9, so adding an
     * object feature means raising this count as well.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    
    /**
     * OBJECT_ constants are slots in objectProperties, not feature positions: codePage sits in
     * slot 0 but has featureIndex 1, because featureIndex counts the int feature too.
     */
    protected static final int OBJECT_codePage = 0;
    
    
    protected static final int OBJECT_configuredLocale1 = 1;
    
    
    protected static final int OBJECT_configuredLocale2 = 2;
    
    
    protected static final int OBJECT_dateFormat = 3;
    
    
    protected static final int OBJECT_equipmentNumberRegex = 4;
    
    
    protected static final int OBJECT_localisationDescription = 5;
    
    
    protected static final int OBJECT_resourceVariant = 6;
    
    
    protected static final int OBJECT_temperatureFormat = 7;
    
    
    protected static final int OBJECT_timeFormat = 8;
    
    
    protected static final int OBJECT_timeZone = 9;
    
    
    
    /**
     * Number of child groups allocated in childGroupList; one per childGroup_ constant.
     */
    private static final int CHILD_GROUPS_COUNT = 2;
    
    /**
     * Slot of the daylightSaving child group, used both in the child group description and by the
     * getter and add/remove methods.
     */
    protected static final int childGroup_daylightSaving = 0;
    
    protected static final int childGroup_historyServerConfig = 1;
    
    
    /**
     * Shared by every instance and built on first need by createElementTypeDescription; null until
     * then, so read it through elementTypeDescription() when it may not exist yet.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Cached Class objects, loaded by classForName the first time a description needs them and
     * reused for later descriptions of the same type.
     */
    static Class codePageEnumClass;
    static Class stringClass;
    static Class dateFormatEnumClass;
    static Class resourceVariantEnumClass;
    static Class temperatureFormatEnumClass;
    static Class timeFormatEnumClass;
    static Class timeZoneEnumClass;
    static Class dsElementClass;
    
    
    /**
     * Shared base constructor every other constructor delegates to; it builds the type description
     * once, but does not allocate the feature arrays.
     */
    protected LocalisationElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description is static, so only the first construction pays for building it; later
        // instances see it non-null.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    /**
     * Builds an element from a map of property and reference values, which setFields writes into
     * the feature arrays.
     */
    public LocalisationElem(Map propertiesAndReferences)
        throws QuickletException {
        this(dsElementInitializerObject);
        
        // The arrays must exist before setFields runs, because setFields writes into them.
        initArrays();
        
        setFields(propertiesAndReferences);
    }

    /**
     * Builds an element holding only the values set by initArrays and initDerivedPropertiesArrays,
     * with addressLength set to 5.
     */
    public LocalisationElem()
        throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds this type's eleven property and two child group descriptions, appends them after
     * those of UnidentifiedElement and stores the result in elementTypeDescription. Any
     * RuntimeException while building the properties is logged and rethrown with a formatted
     * message.
     */
    private static void createElementTypeDescription() {
        // Eleven entries: one int feature plus the ten object features; none of them is a primary
        // key, and each takes exactly one value (range 1 to 1).
        PropertyDescription[] propertyList = new PropertyDescription[11];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // References are empty here, so the merged reference list equals the parent's.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
        try {
            // addressLength declares a null default, yet initDerivedPropertiesArrays puts 5 into
            // its slot for every new instance.
            propertyList[0] = elementServices.createPropertyDescription(
            /* objectProperty          */ "addressLength",
            /* objectPropertyType      */ ElementPropertyType.INT,
            /* category                */ FeatureCategory.CONFIG,
            /* groupsRangeIsSplit      */ false,
            /* isPrimaryKey            */ false,
            /* minGroupsRange          */ 1,
            /* maxGroupsRange          */ 1,
            /* supportsOnRunDownload   */ false,
            /* propertiesIndex         */ INT_addressLength,
            /* featureIndex            */ 0,
            /* javaType                */ Integer.TYPE,
            /* featureCodec            */ elementServices.getFeatureCodecInt(),
            /* defaultValue            */ null
            );
            // The javaType argument loads the enum class once through classForName and caches it
            // in codePageEnumClass; later descriptions reuse the cached Class.
            propertyList[1] = elementServices.createPropertyDescription(
            /* objectProperty          */ "codePage",
            /* objectPropertyType      */ ElementPropertyType.ENUM,
            /* category                */ FeatureCategory.CONFIG,
            /* groupsRangeIsSplit      */ false,
            /* isPrimaryKey            */ false,
            /* minGroupsRange          */ 1,
            /* maxGroupsRange          */ 1,
            /* supportsOnRunDownload   */ false,
            /* propertiesIndex         */ OBJECT_codePage,
            /* featureIndex            */ 1,
            /* javaType                */ codePageEnumClass == null? (codePageEnumClass = classForName("com.siemens.fsp.epos.il.CodePageEnum")): codePageEnumClass,
            /* featureCodec            */ elementServices.getFeatureCodecEnum(),
            /* defaultValue            */ com.siemens.fsp.epos.il.CodePageEnum.ISO_8859_15
            );
            // configuredLocale1 defaults to "en" while configuredLocale2 defaults to an empty
            // string; isLocaleValid later drops empty locales, so by default only one configured
            // locale is passed on.
            propertyList[2] = elementServices.createPropertyDescription(
            /* objectProperty          */ "configuredLocale1",
            /* objectPropertyType      */ ElementPropertyType.STRING,
            /* category                */ FeatureCategory.CONFIG,
            /* groupsRangeIsSplit      */ false,
            /* isPrimaryKey            */ false,
            /* minGroupsRange          */ 1,
            /* maxGroupsRange          */ 1,
            /* supportsOnRunDownload   */ false,
            /* propertiesIndex         */ OBJECT_configuredLocale1,
            /* featureIndex            */ 2,
            /* javaType                */ stringClass == null? (stringClass = classForName("java.lang.String")): stringClass,
            /* featureCodec            */ elementServices.getFeatureCodecString(),
            /* defaultValue            */ "en"
            );
            propertyList[3] = elementServices.createPropertyDescription(
            /* objectProperty          */ "configuredLocale2",
            /* objectPropertyType      */ ElementPropertyType.STRING,
            /* category                */ FeatureCategory.CONFIG,
            /* groupsRangeIsSplit      */ false,
            /* isPrimaryKey            */ false,
            /* minGroupsRange          */ 1,
            /* maxGroupsRange          */ 1,
            /* supportsOnRunDownload   */ false,
            /* propertiesIndex         */ OBJECT_configuredLocale2,
            /* featureIndex            */ 3,
            /* javaType                */ stringClass == null? (stringClass = classForName("java.lang.String")): stringClass,
            /* featureCodec            */ elementServices.getFeatureCodecString(),
            /* defaultValue            */ ""
            );
            propertyList[4] = elementServices.createPropertyDescription(
            /* objectProperty          */ "dateFormat",
            /* objectPropertyType      */ ElementPropertyType.ENUM,
            /* category                */ FeatureCategory.CONFIG,
            /* groupsRangeIsSplit      */ false,
            /* isPrimaryKey            */ false,
            /* minGroupsRange          */ 1,
            /* maxGroupsRange          */ 1,
            /* supportsOnRunDownload   */ false,
            /* propertiesIndex         */ OBJECT_dateFormat,
            /* featureIndex            */ 4,
            /* javaType                */ dateFormatEnumClass == null? (dateFormatEnumClass = classForName("com.siemens.fsp.epos.il.DateFormatEnum")): dateFormatEnumClass,
            /* featureCodec            */ elementServices.getFeatureCodecEnum(),
            /* defaultValue            */ com.siemens.fsp.epos.il.DateFormatEnum.YMD_DASHES
            );
            // The default value starts with a "regex:" prefix followed by the pattern; the prefix
            // is kept as part of the string.
            propertyList[5] = elementServices.createPropertyDescription(
            /* objectProperty          */ "equipmentNumberRegex",
            /* objectPropertyType      */ ElementPropertyType.STRING,
            /* category                */ FeatureCategory.CONFIG,
            /* groupsRangeIsSplit      */ false,
            /* isPrimaryKey            */ false,
            /* minGroupsRange          */ 1,
            /* maxGroupsRange          */ 1,
            /* supportsOnRunDownload   */ false,
            /* propertiesIndex         */ OBJECT_equipmentNumberRegex,
            /* featureIndex            */ 5,
            /* javaType                */ stringClass == null? (stringClass = classForName("java.lang.String")): stringClass,
            /* featureCodec            */ elementServices.getFeatureCodecString(),
            /* defaultValue            */ "regex:.{0,50}"
            );
            propertyList[6] = elementServices.createPropertyDescription(
            /* objectProperty          */ "localisationDescription",
            /* objectPropertyType      */ ElementPropertyType.STRING,
            /* category                */ FeatureCategory.CONFIG,
            /* groupsRangeIsSplit      */ false,
            /* isPrimaryKey            */ false,
            /* minGroupsRange          */ 1,
            /* maxGroupsRange          */ 1,
            /* supportsOnRunDownload   */ false,
            /* propertiesIndex         */ OBJECT_localisationDescription,
            /* featureIndex            */ 6,
            /* javaType                */ stringClass == null? (stringClass = classForName("java.lang.String")): stringClass,
            /* featureCodec            */ elementServices.getFeatureCodecString(),
            /* defaultValue            */ ""
            );
            propertyList[7] = elementServices.createPropertyDescription(
            /* objectProperty          */ "resourceVariant",
            /* objectPropertyType      */ ElementPropertyType.ENUM,
            /* category                */ FeatureCategory.CONFIG,
            /* groupsRangeIsSplit      */ false,
            /* isPrimaryKey            */ false,
            /* minGroupsRange          */ 1,
            /* maxGroupsRange          */ 1,
            /* supportsOnRunDownload   */ false,
            /* propertiesIndex         */ OBJECT_resourceVariant,
            /* featureIndex            */ 7,
            /* javaType                */ resourceVariantEnumClass == null? (resourceVariantEnumClass = classForName("com.siemens.fsp.epos.il.ResourceVariantEnum")): resourceVariantEnumClass,
            /* featureCodec            */ elementServices.getFeatureCodecEnum(),
            /* defaultValue            */ com.siemens.fsp.epos.il.ResourceVariantEnum.DEFAULT
            );
            propertyList[8] = elementServices.createPropertyDescription(
            /* objectProperty          */ "temperatureFormat",
            /* objectPropertyType      */ ElementPropertyType.ENUM,
            /* category                */ FeatureCategory.CONFIG,
            /* groupsRangeIsSplit      */ false,
            /* isPrimaryKey            */ false,
            /* minGroupsRange          */ 1,
            /* maxGroupsRange          */ 1,
            /* supportsOnRunDownload   */ false,
            /* propertiesIndex         */ OBJECT_temperatureFormat,
            /* featureIndex            */ 8,
            /* javaType                */ temperatureFormatEnumClass == null? (temperatureFormatEnumClass = classForName("com.siemens.fsp.epos.il.TemperatureFormatEnum")): temperatureFormatEnumClass,
            /* featureCodec            */ elementServices.getFeatureCodecEnum(),
            /* defaultValue            */ com.siemens.fsp.epos.il.TemperatureFormatEnum.CELSIUS
            );
            propertyList[9] = elementServices.createPropertyDescription(
            /* objectProperty          */ "timeFormat",
            /* objectPropertyType      */ ElementPropertyType.ENUM,
            /* category                */ FeatureCategory.CONFIG,
            /* groupsRangeIsSplit      */ false,
            /* isPrimaryKey            */ false,
            /* minGroupsRange          */ 1,
            /* maxGroupsRange          */ 1,
            /* supportsOnRunDownload   */ false,
            /* propertiesIndex         */ OBJECT_timeFormat,
            /* featureIndex            */ 9,
            /* javaType                */ timeFormatEnumClass == null? (timeFormatEnumClass = classForName("com.siemens.fsp.epos.il.TimeFormatEnum")): timeFormatEnumClass,
            /* featureCodec            */ elementServices.getFeatureCodecEnum(),
            /* defaultValue            */ com.siemens.fsp.epos.il.TimeFormatEnum.FORMAT_24H
            );
            // Last own property: featureIndex 10; the child groups continue the numbering with 11
            // and 12.
            propertyList[10] = elementServices.createPropertyDescription(
            /* objectProperty          */ "timeZone",
            /* objectPropertyType      */ ElementPropertyType.ENUM,
            /* category                */ FeatureCategory.CONFIG,
            /* groupsRangeIsSplit      */ false,
            /* isPrimaryKey            */ false,
            /* minGroupsRange          */ 1,
            /* maxGroupsRange          */ 1,
            /* supportsOnRunDownload   */ false,
            /* propertiesIndex         */ OBJECT_timeZone,
            /* featureIndex            */ 10,
            /* javaType                */ timeZoneEnumClass == null? (timeZoneEnumClass = classForName("com.siemens.fsp.epos.il.TimeZoneEnum")): timeZoneEnumClass,
            /* featureCodec            */ elementServices.getFeatureCodecEnum(),
            /* defaultValue            */ com.siemens.fsp.epos.il.TimeZoneEnum.GMT_P0100
            );
        } catch (RuntimeException e) {
            // The same message is logged and used for the thrown exception, so a failing property
            // setup stops class use with a readable cause.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"LocalisationElem"}, e);
            log.logp(Level.ERROR, "LocalisationElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // Child groups are built outside the try block, so a failure here is not wrapped or logged
        // by the catch above.
        childGroupList[0] = elementServices.createChildGroupDescription(
        /* childGroup              */ "daylightSaving",
        /* category                */ FeatureCategory.CONFIG,
        /* childElementTypeName    */ "DaylightSavingElem",
        /* childGroupsRangeIsSplit */ true,
        /* minGroupsRange          */ 1,
        /* maxGroupsRange          */ 1,
        /* supportsOnRunDownload   */ false,
        /* index                   */ childGroup_daylightSaving,
        /* featureIndex            */ 11,
        /* javaType                */ dsElementClass == null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,
        /* featureCodec            */ elementServices.getFeatureCodecChildGroup()
        );
        // Like daylightSaving, exactly one HistoryServerConfigElem child is expected; the decode
        // constructor reads this child without a null check.
        childGroupList[1] = elementServices.createChildGroupDescription(
        /* childGroup              */ "historyServerConfig",
        /* category                */ FeatureCategory.CONFIG,
        /* childElementTypeName    */ "HistoryServerConfigElem",
        /* childGroupsRangeIsSplit */ true,
        /* minGroupsRange          */ 1,
        /* maxGroupsRange          */ 1,
        /* supportsOnRunDownload   */ false,
        /* index                   */ childGroup_historyServerConfig,
        /* featureIndex            */ 12,
        /* javaType                */ dsElementClass == null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,
        /* featureCodec            */ elementServices.getFeatureCodecChildGroup()
        );
        // No commands are defined for this type.
        CommandInfo[] commandInfos = new CommandInfo[0];
        // we add now the properties and references of the father classes
        PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.UnidentifiedElement.elementTypeDescription().getPropertyList();
        // Parent entries come first and own entries after them. For example, with P parent
        // properties, addressLength ends up at position P and timeZone at position P + 10 in the
        // merged list.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length, propertyList.length);
        // References and child groups are merged the same way: parent entries first, then this
        // type's own.
        ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.UnidentifiedElement.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.UnidentifiedElement.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length, childGroupList.length);
        
        // The merged lists make the description cover inherited features as well; elementTypeId 13
        // and the name "LocalisationElem" identify this type.
        elementTypeDescription = elementServices.createElementTypeDescription(
            /* propertyList            */ newPropertyList,
            /* referenceList           */ newReferenceList,
            /* childGroupList          */ newChildGroupList,
            /* commandList             */ commandInfos,
            /* discipline              */ Discipline.ALL,
            /* category                */ ElementCategory.UNDEFINED,
            /* name                    */ "LocalisationElem",
            /* isAutoInstantiable      */ false,
            /* elementTypeId           */ 13);
    }
    
    /**
     * Allocates fresh per-instance arrays sized by the COUNT constants, replacing any that the
     * superclass set up, and then applies the derived defaults.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // createList comes from the superclass; its result is what getSingle and
        // addChild/removeChild later work on.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    
           
    /**
     * Called from initArrays after the arrays are allocated; it runs the superclass step first,
     * then sets this type's own default values.
     */
    protected void initDerivedPropertiesArrays()
    {
        super.initDerivedPropertiesArrays();
        // Slot 0 is INT_addressLength, so every new element starts with an address length of 5
        // until setFields or decode overwrites it.
        featureArray.intProperties[0] = 5;
    }
    
    /**
     * Instance access to the shared description; it can be null only if no instance was
     * constructed and the static accessor was never called, which the constructors prevent.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    /**
     * Static access that builds the description when needed, so callers without an instance can
     * use it.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Elements of this type report that they cannot be shared.
     */
    public boolean isShareable()
    {
        return false;
    }
    
    /**
     * Returns 5 after construction unless a map or a decoded buffer supplied another value.
     */
    public int getAddressLength() {
        return featureArray.intProperties[INT_addressLength];
    }
    
    /**
     * Object getters cast their slot to the declared type; a slot never written holds null, and
     * the cast passes null through.
     */
    public CodePageEnum getCodePage() {
        return (CodePageEnum)featureArray.objectProperties[OBJECT_codePage];
    }
    
    public String getConfiguredLocale1() {
        return (String)featureArray.objectProperties[OBJECT_configuredLocale1];
    }
    
    public String getConfiguredLocale2() {
        return (String)featureArray.objectProperties[OBJECT_configuredLocale2];
    }
    
    public DateFormatEnum getDateFormat() {
        return (DateFormatEnum)featureArray.objectProperties[OBJECT_dateFormat];
    }
    
    public String getEquipmentNumberRegex() {
        return (String)featureArray.objectProperties[OBJECT_equipmentNumberRegex];
    }
    
    public String getLocalisationDescription() {
        return (String)featureArray.objectProperties[OBJECT_localisationDescription];
    }
    
    public ResourceVariantEnum getResourceVariant() {
        return (ResourceVariantEnum)featureArray.objectProperties[OBJECT_resourceVariant];
    }
    
    public TemperatureFormatEnum getTemperatureFormat() {
        return (TemperatureFormatEnum)featureArray.objectProperties[OBJECT_temperatureFormat];
    }
    
    public TimeFormatEnum getTimeFormat() {
        return (TimeFormatEnum)featureArray.objectProperties[OBJECT_timeFormat];
    }
    
    public TimeZoneEnum getTimeZone() {
        return (TimeZoneEnum)featureArray.objectProperties[OBJECT_timeZone];
    }
    
    /**
     * getSingle returns the one child in the group; its result is cast to the concrete element
     * type.
     */
    public DaylightSavingElem getDaylightSaving() {
        return (DaylightSavingElem)featureArray.childGroupList.getSingle(childGroup_daylightSaving);
    }

    public HistoryServerConfigElem getHistoryServerConfig() {
        return (HistoryServerConfigElem)featureArray.childGroupList.getSingle(childGroup_historyServerConfig);
    }

    /**
     * Adds no commands beyond those of DsElement.Commands, matching the empty command list in the
     * type description.
     */
    public interface Commands extends DsElement.Commands
    {
    }

    
      /**
       * Adds and removes pass the matching child group description from the static accessor to the
       * inherited addChild/removeChild, which may throw the exceptions declared here.
       */
      public int addToDaylightSaving(final DaylightSavingElem child) 
    throws ClassCastException, 
           IllegalArgumentException,
           NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_daylightSaving));
    }   
      
      public int removeFromDaylightSaving(final DaylightSavingElem child) 
    throws ClassCastException, 
           IllegalArgumentException,
           NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_daylightSaving));
    }   
      
      
      /**
       * Same delegation as for daylightSaving, for the historyServerConfig group.
       */
      public int addToHistoryServerConfig(final HistoryServerConfigElem child) 
    throws ClassCastException, 
           IllegalArgumentException,
           NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_historyServerConfig));
    }   
      
      public int removeFromHistoryServerConfig(final HistoryServerConfigElem child) 
    throws ClassCastException, 
           IllegalArgumentException,
           NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_historyServerConfig));
    }   
      
      /**
       * Decodes an element from a buffer. If the CONFIGURATION settings layer has not been used
       * during initialization, it also copies its values into the Localisation object and then
       * throws instead of returning.
       */
      public LocalisationElem(DecodeData buffer)
        throws QuickletException
    {
        this(dsElementInitializerObject);
        
        initArrays();

        // decode fills the arrays allocated by initArrays, so the getters below read decoded
        // values.
        decode(buffer);
        
        // The Localisation object comes from I18nLibrary, so the values written below affect the
        // whole process, not just this element.
        Localisation localisationObject = I18nLibrary.getLocalisationObject();
        LocalizationSettingsEnum configurationLocalizationSettings =
            LocalizationSettingsEnum.CONFIGURATION;
        // The settings are pushed only the first time; once the CONFIGURATION layer is in use, the
        // constructor returns the decoded element normally.
        if(!localisationObject.isSettingsLayerUsedInInitializationPhase(configurationLocalizationSettings))
        {
            // Offset subtracted from day-of-week-in-month values greater than 4, as in the start
            // and end branches below.
            final int DAYOFWEEKINMONTH_DEVIATION = 10;
            CodePageEnum codePageValue = getCodePage();
            ResourceVariantEnum resourceVariant = getResourceVariant();
            int addressLength = getAddressLength();
            DateFormatEnum dateFormat = getDateFormat();
            TimeFormatEnum timeFormat = getTimeFormat();
            TemperatureFormatEnum temperatureFormat = getTemperatureFormat();
            TimeZoneEnum timeZoneValue = getTimeZone();
            
            // Every daylight-saving value is read from the single child before the settings layer
            // is opened.
            DaylightSavingElem daylightSaving = getDaylightSaving();
            DaylightSavingRuleEnum daylightSavingRule = daylightSaving.getDaylightSavingRule();
            MonthEnum startMonth = daylightSaving.getStartMonth();
            DayOfWeekEnum startDayOfWeek = daylightSaving.getStartDayOfWeek();
            DayOfWeekInMonthEnum startDayOfWeekInMonth = daylightSaving.getStartDayOfWeekInMonth();
            long startTime = daylightSaving.getStartTime();
            MonthEnum endMonth = daylightSaving.getEndMonth();
            DayOfWeekEnum endDayOfWeek = daylightSaving.getEndDayOfWeek();
            DayOfWeekInMonthEnum endDayOfWeekInMonth = daylightSaving.getEndDayOfWeekInMonth();
            long endTime = daylightSaving.getEndTime();
            int daylightSavings = daylightSaving.getDaylightSavings();

            // All setters from here to finishSettingLayer belong to one CONFIGURATION layer, so
            // they must stay between these two calls.
            localisationObject.startSettingLayer(configurationLocalizationSettings);
            localisationObject.setResourceVariant(resourceVariant);
            localisationObject.setAddressLength(addressLength);
            localisationObject.setDateFormat(dateFormat);
            localisationObject.setTimeFormat(timeFormat);
            localisationObject.setTemperatureFormat(temperatureFormat);
            
            // A null time zone is skipped, so the value already held by the Localisation object is
            // kept.
            if (timeZoneValue != null)
                localisationObject.setTimeZoneType(timeZoneValue);
            
            localisationObject.setDaylightSavingRule(daylightSavingRule);
            localisationObject.setStartMonth(startMonth.toInt());
            // The day-of-week number is passed one higher than the enum's toInt value; for
            // example, toInt 0 becomes 1.
            localisationObject.setStartDayOfWeek(startDayOfWeek.toInt() + 1);
            // day-of-week-in-month values above 4 are shifted by DAYOFWEEKINMONTH_DEVIATION
            if (startDayOfWeekInMonth.toInt() > 4)
                localisationObject.setStartDayOfWeekInMonth(startDayOfWeekInMonth.toInt()
                                                            - DAYOFWEEKINMONTH_DEVIATION);
            else
                localisationObject.setStartDayOfWeekInMonth(startDayOfWeekInMonth.toInt());
            // The decoded time is a long; the cast passes only an int value to the setter.
            localisationObject.setStartTime((int) startTime);
            localisationObject.setEndMonth(endMonth.toInt());
            localisationObject.setEndDayOfWeek(endDayOfWeek.toInt() + 1);
            // Same mapping as for the start date: toInt 11 becomes 1, while toInt 3 is passed
            // unchanged.
            if (endDayOfWeekInMonth.toInt() > 4)
                localisationObject.setEndDayOfWeekInMonth(endDayOfWeekInMonth.toInt()
                                                          - DAYOFWEEKINMONTH_DEVIATION);
            else
                localisationObject.setEndDayOfWeekInMonth(endDayOfWeekInMonth.toInt());
            localisationObject.setEndTime((int) endTime);
            localisationObject.setDaylightSavings(daylightSavings);
            
            // Only a code page the JVM can encode with is applied; otherwise the current code page
            // stays and the error has already been logged.
            CodePageEnum codePage = getCheckedCodePage(codePageValue);
            if(codePage != null)
                localisationObject.setCodePage(codePage);
            
            //do not trust in inconsistent runtime data; handle null fields gracefully!
            ArrayList validLocales = new ArrayList();
            // Locales that are null, empty or blank are left out, so the array holds zero, one or
            // two entries in the order locale1, locale2.
            String localeToAdd = getConfiguredLocale1(); 
            if(isLocaleValid(localeToAdd))
                validLocales.add(localeToAdd);
            localeToAdd = getConfiguredLocale2(); 
            if(isLocaleValid(localeToAdd))
                validLocales.add(localeToAdd);
            // The size of validLocales sets the length of the String array, and toArray fills that
            // array.
            validLocales.trimToSize();            
            String[] configuredLocales = new String[validLocales.size()];
            configuredLocales = (String[])validLocales.toArray(configuredLocales);
            
            // An empty array is passed through when neither configured locale is valid.
            localisationObject.initializeConfiguredLocales(configuredLocales);
            
            // The four guarantee counts from the history server child are passed together in one
            // call.
            HistoryServerConfigElem historyServerConfig = getHistoryServerConfig();
            int guaranteeLastEntries = historyServerConfig.getGuaranteeLastEntries();
            int guaranteeLastAlarms = historyServerConfig.getGuaranteeLastAlarms();
            int guaranteeLastIsolations = historyServerConfig.getGuaranteeLastIsolations();
            int guaranteeLastActivations = historyServerConfig.getGuaranteeLastActivations();
            
            localisationObject.initializeHistoryServerConfig(
                    guaranteeLastEntries, 
                    guaranteeLastAlarms, 
                    guaranteeLastIsolations, 
                    guaranteeLastActivations);
            
            // Closes the layer opened by startSettingLayer; the debug logging below only reads
            // values.
            localisationObject.finishSettingLayer();
            
            // The message is built only when DEBUG is enabled, which avoids the long string
            // concatenation otherwise.
            if(log.isLoggable(Level.DEBUG))
            {
                // Will be only performed in case of DEBUG level set in the application.
                StringBuffer locales = new StringBuffer("[");
                // Joins the locales with ", " inside brackets; for example, "en" and "de" give
                // "[en, de]" and no locales give "[]".
                for(int index = 0; index < configuredLocales.length; index++)
                {
                    if(index > 0)
                        locales.append(", ");
                    locales.append(configuredLocales[index]);
                }
                locales.append("]");
                log.logp(Level.DEBUG,getClass().getName(),"<>","Read values: "
                            +"timeZoneValue:"
                            +timeZoneValue
                            +"; "
                            +"codePageValue:"
                            +codePageValue
                            +"; "
                            +"resourceVariant:"
                            +resourceVariant
                            +"; "
                            +"addressLength:"
                            +addressLength
                            +"; "
                            +"dateFormat:"
                            +dateFormat
                            +"; "
                            +"timeFormat:"
                            +timeFormat
                            +"; "
                            +"temperatureFormat:"
                            +temperatureFormat
                            +"; "
                            +"daylightSavingRule:"
                            +daylightSavingRule
                            +"; "
                            +"startMonth:"
                            +startMonth
                            +"; "
                            +"startDayOfWeek:"
                            +startDayOfWeek
                            +"; "
                            +"startDayOfWeekInMonth:"
                            +startDayOfWeekInMonth
                            +"; "
                            +"startTime:"
                            +startTime
                            +"; "
                            +"endMonth:"
                            +endMonth
                            +"; "
                            +"endDayOfWeek:"
                            +endDayOfWeek
                            +"; "
                            +"endDayOfWeekInMonth:"
                            +endDayOfWeekInMonth
                            +"; "
                            +"endTime:"
                            +endTime
                            +"; "
                            +"daylightSavings:"
                            +daylightSavings
                            +"; "
                            +"configuredLocales:"
                            +locales
                            +"; "
                            +"HSC.guaranteeLastEntries"
                            +guaranteeLastEntries
                            +"; "
                            +"HSC.guaranteeLastAlarms"
                            +guaranteeLastAlarms
                            +"; "
                            +"HSC.guaranteeLastIsolations"
                            +guaranteeLastIsolations
                            +"; "
                            +"HSC.guaranteeLastActivations"
                            +guaranteeLastActivations
                            );
                // Logs the values I18nLibrary reports after the layer was applied, next to the
                // decoded values above, so the two can be compared.
                log.logp(Level.DEBUG,getClass().getName(),"<>","I18nLibrary values: "
                        +"timeZone:"
                        +I18nLibrary.getTimeZone()
                        +"; "
                        +"codePage:"
                        +I18nLibrary.getCodePage().toCharsetName()
                        +"; "
                        +"resourceVariant:"
                        +I18nLibrary.getResourceVariant()
                        +"; "
                        +"dateFormat:"
                        +I18nLibrary.getDateFormat()
                        +"; "
                        +"timeFormat:"
                        +I18nLibrary.getTimeFormat()
                        );
            }


            // Reached only after the settings were applied; callers get this exception instead of
            // a constructed element.
            throw new RestartDeserializationException();
        }
    } 
    
    
    /**
     * This method validates if the codePageValue is supported by 
     * the JVM. If not, the method returns null. 
     * 
     * If codePageValue is ok, the method returns this codePageValue object.
     * An UnsupportedEncodingException in this method is only logged.
     * 
     * @param codePageValue may be null (null is handled)
     * @return codePageValue
     */
    private CodePageEnum getCheckedCodePage(final CodePageEnum codePageValue)
    {
        // Stays null when the input is null or its charset name is not supported.
        CodePageEnum result = null;
        if(codePageValue != null)
        {
            //try to handle inconsistent configuration runtime data ...
            try
            {
                String testStr = "test code page string";            
                // getBytes(String) throws UnsupportedEncodingException when the JVM does not know
                // the charset name; the encoded bytes are discarded, only the check matters.
                testStr.getBytes(codePageValue.toCharsetName());
                result = codePageValue;
            }
            catch(UnsupportedEncodingException unsupportedEncodingException)
            {
                // The check against the log level avoids building the message when ERROR is not
                // logged; either way the method then returns null.
                if(log.isLoggable(Level.ERROR))
                {
                    StringBuffer message = new StringBuffer("The Character Encoding '");
                    message.append(codePageValue);
                    message.append("' is not supported.");
                    log.logp(  Level.ERROR, 
                            getClass().getName(), 
                            "getCheckedCodePage",
                            message.toString(), 
                            unsupportedEncodingException);
                }
            }
        }
        return result;
    }
    
    /**
     * Checks a Locale String is not null or empty.
     * 
     * @param locale may be null or empty (null and empty cases are handled)
     * @return <code>true</code> for non-empty locale Strings, otherwise <code>false</code>
     */
    private boolean isLocaleValid(final String locale)
    {
        // Trimming makes a locale consisting only of spaces, such as "  ", count as invalid.
        return (    locale != null
                 && locale.trim().length() > 0);
    }

    /**
     * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError so it can be
     * used inside the description expressions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the message is kept; the original exception is not attached as the cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
