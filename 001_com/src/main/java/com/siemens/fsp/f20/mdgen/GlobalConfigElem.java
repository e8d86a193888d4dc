package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Generated element type holding the global settings of a configuration. Its properties and child
 * groups are added after those of FC20Element, so every index below counts the inherited slots
 * first.
 */
public class GlobalConfigElem extends FC20Element {

    // ************************************************************************************************
    // significant constants for properties
    // ************************************************************************************************

    /** number of properties of type int (inherited + derived)*/
    private final static int INT_PROPERTIES_COUNT = 5;

    /** index of property 'nextSequenceNbrPanel' (inherited + derived)*/
    protected final static int INT_nextSequenceNbrPanel = 3;

    /** index of property 'nextSequenceNbrTool' (inherited + derived)*/
    protected final static int INT_nextSequenceNbrTool = 4;

    /** number of properties of type long (inherited + derived)*/
    private final static int LONG_PROPERTIES_COUNT = 2;

    /** index of property 'configChangeOnToolUtc' (inherited + derived)*/
    protected final static int LONG_configChangeOnToolUtc = 1;

    /** number of properties of type boolean (inherited + derived)*/
    private final static int BOOLEAN_PROPERTIES_COUNT = 2;

    /** index of property 'enableResoundWithNewAlarm' (inherited + derived)*/
    protected final static int BOOLEAN_enableResoundWithNewAlarm = 0;

    /** index of property 'useCustomSoftwareVersion' (inherited + derived)*/
    protected final static int BOOLEAN_useCustomSoftwareVersion = 1;

    /** number of properties of type Object (inherited + derived)*/
    private final static int OBJECT_PROPERTIES_COUNT = 9;

    /** index of property 'customerLogo' (inherited + derived)*/
    protected final static int OBJECT_customerLogo = 6;

    /** index of property 'customSoftwareVersion' (inherited + derived)*/
    protected final static int OBJECT_customSoftwareVersion = 7;

    /** index of property 'standardComplianceCheck' (inherited + derived)*/
    protected final static int OBJECT_standardComplianceCheck = 8;

    /** number of child groups (inherited + derived)*/
    private final static int CHILD_GROUPS_COUNT = 16;

    // ************************************************************************************************
    // significant constants for child groups
    // ************************************************************************************************

    /** index of child group 'globalBACnet' (inherited + derived)*/
    protected final static int childGroup_globalBACnet = 2;

    /** index of child group 'globalBehaviour' (inherited + derived)*/
    protected final static int childGroup_globalBehaviour = 3;

    /** index of child group 'globalCCCFMaster' (inherited + derived)*/
    protected final static int childGroup_globalCCCFMaster = 4;

    /** index of child group 'globalExtinguishing' (inherited + derived)*/
    protected final static int childGroup_globalExtinguishing = 5;

    /** index of child group 'globalNetworkLegacy' (inherited + derived)*/
    protected final static int childGroup_globalNetworkLegacy = 6;

    /** index of child group 'globalPinConfig' (inherited + derived)*/
    protected final static int childGroup_globalPinConfig = 7;

    /** index of child group 'globalRequestGrantDeny' (inherited + derived)*/
    protected final static int childGroup_globalRequestGrantDeny = 8;

    /** index of child group 'globalSTT' (inherited + derived)*/
    protected final static int childGroup_globalSTT = 9;

    /** index of child group 'globalTime' (inherited + derived)*/
    protected final static int childGroup_globalTime = 10;

    /** index of child group 'globalVoiceConfig' (inherited + derived)*/
    protected final static int childGroup_globalVoiceConfig = 11;

    /** index of child group 'historyEntries' (inherited + derived)*/
    protected final static int childGroup_historyEntries = 12;

    /** index of child group 'info' (inherited + derived)*/
    protected final static int childGroup_info = 13;

    /** index of child group 'localisation' (inherited + derived)*/
    protected final static int childGroup_localisation = 14;

    /** index of child group 'networkHierarchical' (inherited + derived)*/
    protected final static int childGroup_networkHierarchical = 15;
    
    
    // ************************************************************************************************
    // private constants
    // ************************************************************************************************

    /** super elements for the ds element GlobalConfigElem (inherited + derived)*/
    private static final String[] superElements = {"GlobalConfigElem","ApplicationObjectInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface",};

    // ************************************************************************************************
    // static fields
    // ************************************************************************************************

    private static ElementTypeDescription elementTypeDescription = null;

    // ************************************************************************************************
    // my property and reference types
    // ************************************************************************************************

    static Class stringClass;
    /**
     * Class handles are resolved on first use by classForName and cached in these static fields
     * for later descriptor builds.
     */
    static Class versionClass;
    static Class standardComplianceCheckEnumClass;

    // ************************************************************************************************
    // my child element types
    // ************************************************************************************************

    static Class dsElementClass;

    // ************************************************************************************************
    // constructors
    // ************************************************************************************************

    /**
     * to be called by class and sub classes
     */
    protected GlobalConfigElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, so the parent's type description exists before this
        // class copies its lists.
        super(dsElementInitializerObject);
        // The shared description is built lazily, once for all instances, before any setter or
        // child accessor needs it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * to be called by class and sub classes.
     *
     * @param propertiesAndReferences properties and references to initialize this element, not null
     * @throws QuickletException If there is any problem concerning the quicklet (e.g. loading a classes by name).
     */
    public GlobalConfigElem(Map propertiesAndReferences) throws QuickletException {
        // All public constructors delegate here, so the type description exists before initArrays
        // and setFields touch the feature arrays.
        this(dsElementInitializerObject);
        // The arrays must be allocated and defaulted before setFields. Values from the map then
        // overwrite the defaults.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * to be called from decode method.
     *
     * @param buffer with decode data
     * @throws QuickletException if decoding fails or problem with quicklet
     */
    public GlobalConfigElem(DecodeData buffer) throws QuickletException {
        // Decoding writes into the arrays created by initArrays, so that call must come first.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Default constructor; creates the feature arrays and initializes them
     * with the default values.
     */
    public GlobalConfigElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }    
    
    
    // ************************************************************************************************
    // static initialization
    // ************************************************************************************************

    private static void createElementTypeDescription() {

        // These lists hold only the features declared in this class; the inherited ones are
        // prepended further down. The sizes 8, 0 and 14 must match the number of entries filled in
        // below.
        PropertyDescription[] propertyList = new PropertyDescription[8];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[14];

        // The 10th argument of each call (9..16) is the property's position in the combined list,
        // after the 9 inherited properties. The setters use those same positions to look up the
        // description they persist. The entries are kept in alphabetical order, so positions
        // follow the names, not the slot indices.
        try {
    		// This entry passes the literal 1 as slot rather than a named constant; it equals
    		// LONG_configChangeOnToolUtc.
    		propertyList[0] = elementServices.createPropertyDescription("configChangeOnToolUtc", 
    			ElementPropertyType.LONG,FeatureCategory.CONFIG,false,true,1,1,false,1,
    			9,long.class,elementServices.getFeatureCodecLong(),null);
    		propertyList[1] = elementServices.createPropertyDescription("customerLogo", 
    			ElementPropertyType.STRING,FeatureCategory.CONFIG,false,true,1,1,false,OBJECT_customerLogo,
    			10,(stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass,elementServices.getFeatureCodecString(), 
    			"");
    		propertyList[2] = elementServices.createPropertyDescription("customSoftwareVersion", 
    			ElementPropertyType.VERSION,FeatureCategory.CONFIG,false,true,1,1,false,OBJECT_customSoftwareVersion,
    			11,(versionClass == null) ? (versionClass = classForName("com.siemens.fsp.epos.tl.Version")) : versionClass,elementServices.getFeatureCodecVersion(), 
    			TypeLibrary.createVersion("0.0.0"));
    		propertyList[3] = elementServices.createPropertyDescription("enableResoundWithNewAlarm", 
    			ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,true,1,1,false,BOOLEAN_enableResoundWithNewAlarm,
    			12,boolean.class,elementServices.getFeatureCodecBoolean(),null);
    		propertyList[4] = elementServices.createPropertyDescription("nextSequenceNbrPanel", 
    			ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,INT_nextSequenceNbrPanel,
    			13,int.class,elementServices.getFeatureCodecInt(),null);
    		propertyList[5] = elementServices.createPropertyDescription("nextSequenceNbrTool", 
    			ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,INT_nextSequenceNbrTool,
    			14,int.class,elementServices.getFeatureCodecInt(),null);
    		// Unlike the other properties, this one passes false in the fifth flag argument. It
    		// also has its own default value.
    		propertyList[6] = elementServices.createPropertyDescription("standardComplianceCheck", 
    			ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,1,1,false,OBJECT_standardComplianceCheck,
    			15,(standardComplianceCheckEnumClass == null) ? (standardComplianceCheckEnumClass = classForName("com.siemens.fsp.f20.mdgen.StandardComplianceCheckEnum")) : standardComplianceCheckEnumClass,elementServices.getFeatureCodecEnum(), 
    			StandardComplianceCheckEnum.NONE);
    		propertyList[7] = elementServices.createPropertyDescription("useCustomSoftwareVersion", 
    			ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,true,1,1,false,BOOLEAN_useCustomSoftwareVersion,
    			16,boolean.class,elementServices.getFeatureCodecBoolean(),null);
        } catch (RuntimeException e) {
            // A failure while building a property description is logged and rethrown as a
            // RuntimeException. It therefore surfaces from the first constructor or
            // elementTypeDescription() call.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"GlobalConfigElem"}, e);
            log.logp(Level.ERROR, "GlobalConfigElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
		// Child group positions 19..32 continue the numbering after the properties. Groups created
		// with 1,1 are required singletons read through getSingle. Groups created with 0,1 or
		// 0,100 are optional and are read as arrays.
		childGroupList[0] = elementServices.createChildGroupDescription("globalBACnet",
			FeatureCategory.CONFIG,"GlobalBACnetElem",true,1,1,false,childGroup_globalBACnet,
			19,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = elementServices.createChildGroupDescription("globalBehaviour",
			FeatureCategory.CONFIG,"GlobalBehaviourElem",true,1,1,false,childGroup_globalBehaviour,
			20,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = elementServices.createChildGroupDescription("globalCCCFMaster",
			FeatureCategory.CONFIG,"GlobalCCCFMasterElem",true,0,1,true,childGroup_globalCCCFMaster,
			21,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[3] = elementServices.createChildGroupDescription("globalExtinguishing",
			FeatureCategory.CONFIG,"GlobalExtinguishingElem",true,0,1,true,childGroup_globalExtinguishing,
			22,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[4] = elementServices.createChildGroupDescription("globalNetworkLegacy",
			FeatureCategory.CONFIG,"GlobalNetworkLegacyElem",true,0,1,true,childGroup_globalNetworkLegacy,
			23,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[5] = elementServices.createChildGroupDescription("globalPinConfig",
			FeatureCategory.CONFIG,"GlobalPinConfigElem",true,1,1,false,childGroup_globalPinConfig,
			24,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[6] = elementServices.createChildGroupDescription("globalRequestGrantDeny",
			FeatureCategory.CONFIG,"GlobalRequestGrantDenyElem",true,0,1,true,childGroup_globalRequestGrantDeny,
			25,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[7] = elementServices.createChildGroupDescription("globalSTT",
			FeatureCategory.CONFIG,"GlobalSTTElem",true,0,1,true,childGroup_globalSTT,
			26,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[8] = elementServices.createChildGroupDescription("globalTime",
			FeatureCategory.CONFIG,"GlobalTimeElem",true,1,1,false,childGroup_globalTime,
			27,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[9] = elementServices.createChildGroupDescription("globalVoiceConfig",
			FeatureCategory.CONFIG,"GlobalVoiceConfigElem",true,0,1,true,childGroup_globalVoiceConfig,
			28,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		// historyEntries accepts 0 to 100 ConfigHistoryEntryElem children. This is the only group
		// here that can hold more than one child.
		childGroupList[10] = elementServices.createChildGroupDescription("historyEntries",
			FeatureCategory.CONFIG,"ConfigHistoryEntryElem",true,0,100,true,childGroup_historyEntries,
			29,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[11] = elementServices.createChildGroupDescription("info",
			FeatureCategory.CONFIG,"SiteInfoElem",true,1,1,false,childGroup_info,
			30,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[12] = elementServices.createChildGroupDescription("localisation",
			FeatureCategory.CONFIG,"LocalisationElem",true,1,1,false,childGroup_localisation,
			31,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[13] = elementServices.createChildGroupDescription("networkHierarchical",
			FeatureCategory.CONFIG,"GlobalNetworkHierarchicalElem",true,1,1,false,childGroup_networkHierarchical,
			32,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());

        // Commands declared for this element type beyond those of FC20Element.
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText,
        };

        // The parent's properties come first, so inherited positions stay the same in this type.
        // Every position used by the setters (9..16) depends on the parent list having exactly 9
        // entries.
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // This class declares no references, so the combined list is the parent's list copied as
        // is.
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Inherited child groups occupy positions 0..1, which is why the childGroup_ constants
        // start at 2.
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The combined lists become the single static description shared by all GlobalConfigElem
        // instances.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "GlobalConfigElem", false, 34);
    }

    /**
     * Initialize arrays.
     * Creates the feature arrays sized for this element (inherited + derived)
     * and fills in the default values.
     */
    private void initArrays() {
        // The arrays are always replaced here, sized for the inherited plus the derived slots. Any
        // values already present in featureArray are discarded.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The child group list is sized to CHILD_GROUPS_COUNT (16), covering both the inherited
        // and the derived groups.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

// ************************************************************************************************
// Initializers for derived attributes (sub classes have to redefine and call super)
// ************************************************************************************************

    /**
     * Initializer for derived properties.
     */
    protected void initDerivedPropertiesArrays() {
        // The parent fills its own slots first. The defaults below then cover only the slots
        // declared in this class.
        super.initDerivedPropertiesArrays();
        featureArray.longProperties[LONG_configChangeOnToolUtc] = 0L;
        featureArray.booleanProperties[BOOLEAN_enableResoundWithNewAlarm] = true;
        // The panel sequence counter starts at 4194302, while the tool sequence counter starts at
        // 1.
        featureArray.intProperties[INT_nextSequenceNbrPanel] = 4194302;
        featureArray.intProperties[INT_nextSequenceNbrTool] = 1;
        featureArray.booleanProperties[BOOLEAN_useCustomSoftwareVersion] = false;
    }

// ************************************************************************************************
// Methods
// ************************************************************************************************

    public ElementTypeDescription getElementTypeDescription() {
        // This returns the static field directly. It is non-null only because every constructor
        // builds the description before returning.
        return elementTypeDescription;
    }

    /**
     * Static access that builds the description on demand, usable before any instance exists. The
     * add and remove methods rely on it.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // A copy is returned so callers cannot change the shared superElements array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    // ************************************************************************************************
    // getter methods for property values (user must call corresponding elem.getX() to obtain data)
    // ************************************************************************************************

    /**
     * get value of property configChangeOnToolUtc.
     *
     * @return configChangeOnToolUtc
     */
    public long getConfigChangeOnToolUtc() {
        return featureArray.longProperties[LONG_configChangeOnToolUtc];
    }

    /**
     * get value of property customerLogo.
     *
     * @return customerLogo
     */
    public String getCustomerLogo() {
        // The cast is unchecked: whatever setFields or decode stored in this slot must be a
        // String.
        return (String) featureArray.objectProperties[OBJECT_customerLogo];
    }

    /**
     * get value of property customSoftwareVersion.
     *
     * @return customSoftwareVersion
     */
    public Version getCustomSoftwareVersion() {
        return (Version) featureArray.objectProperties[OBJECT_customSoftwareVersion];
    }

    /**
     * get value of property enableResoundWithNewAlarm.
     *
     * @return enableResoundWithNewAlarm
     */
    public boolean getEnableResoundWithNewAlarm() {
        return featureArray.booleanProperties[BOOLEAN_enableResoundWithNewAlarm];
    }

    /**
     * get value of property nextSequenceNbrPanel.
     *
     * @return nextSequenceNbrPanel
     */
    public int getNextSequenceNbrPanel() {
        return featureArray.intProperties[INT_nextSequenceNbrPanel];
    }

    /**
     * get value of property nextSequenceNbrTool.
     *
     * @return nextSequenceNbrTool
     */
    public int getNextSequenceNbrTool() {
        return featureArray.intProperties[INT_nextSequenceNbrTool];
    }

    /**
     * get value of property standardComplianceCheck.
     *
     * @return standardComplianceCheck
     */
    public StandardComplianceCheckEnum getStandardComplianceCheck() {
        return (StandardComplianceCheckEnum) featureArray.objectProperties[OBJECT_standardComplianceCheck];
    }

    /**
     * get value of property useCustomSoftwareVersion.
     *
     * @return useCustomSoftwareVersion
     */
    public boolean getUseCustomSoftwareVersion() {
        return featureArray.booleanProperties[BOOLEAN_useCustomSoftwareVersion];
    }

    // ************************************************************************************************
    // setter methods for property values
    // ************************************************************************************************

    /**
     * set configChangeOnToolUtc.
     *
     * @param value property to set
     * @return false if process failed
     */
    public final boolean setConfigChangeOnToolUtc(long value) {
        // Each setter compares, stores, persists and notifies under the element's monitor.
        // Concurrent setters on the same element are therefore serialized.
        synchronized (this) {
            // An unchanged value returns true without persisting or notifying watchers.
            if (value != featureArray.longProperties[LONG_configChangeOnToolUtc]) {
                // The new value is written in memory before persisting. If persisting fails, it
                // stays set and false is returned without notifying watchers.
                featureArray.longProperties[LONG_configChangeOnToolUtc] = value;
                // Position 9 is this property's index in the combined property list, not its slot
                // in longProperties (1).
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * set customerLogo.
     *
     * @param value property to set
     * @return false if process failed
     */
    public final boolean setCustomerLogo(String value) {
        synchronized (this) {
            // value must not be null: equals is called on it. A null argument throws
            // NullPointerException before anything changes.
            if (!value.equals(featureArray.objectProperties[OBJECT_customerLogo])) {
                featureArray.objectProperties[OBJECT_customerLogo] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * set customSoftwareVersion.
     *
     * @param value property to set
     * @return false if process failed
     */
    public final boolean setCustomSoftwareVersion(Version value) {
        synchronized (this) {
            // value must not be null, because equals is called on it. Equality decides whether a
            // store and notification happen at all.
            if (!value.equals(featureArray.objectProperties[OBJECT_customSoftwareVersion])) {
                featureArray.objectProperties[OBJECT_customSoftwareVersion] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[11], 11)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * set enableResoundWithNewAlarm.
     *
     * @param value property to set
     * @return false if process failed
     */
    public final boolean setEnableResoundWithNewAlarm(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_enableResoundWithNewAlarm]) {
                featureArray.booleanProperties[BOOLEAN_enableResoundWithNewAlarm] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[12], 12)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * set nextSequenceNbrPanel.
     *
     * @param value property to set
     * @return false if process failed
     */
    public final boolean setNextSequenceNbrPanel(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_nextSequenceNbrPanel]) {
                featureArray.intProperties[INT_nextSequenceNbrPanel] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[13], 13)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * set nextSequenceNbrTool.
     *
     * @param value property to set
     * @return false if process failed
     */
    public final boolean setNextSequenceNbrTool(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_nextSequenceNbrTool]) {
                featureArray.intProperties[INT_nextSequenceNbrTool] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[14], 14)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * set useCustomSoftwareVersion.
     *
     * @param value property to set
     * @return false if process failed
     */
    public final boolean setUseCustomSoftwareVersion(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_useCustomSoftwareVersion]) {
                featureArray.booleanProperties[BOOLEAN_useCustomSoftwareVersion] = value;
                // Position 16 is this property's index in the combined property list. Position 15
                // belongs to standardComplianceCheck.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[16], 16)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

////////////////////////////////////////////////////////////////////////////////

    /**
     * get child for group 'globalBACnet' (order 0).
     *
     * @return globalBACnet
     */
    public GlobalBACnetElem getGlobalBACnet() {
        // A required singleton group (one child exactly), read as a single element rather than an
        // array.
        return (GlobalBACnetElem) featureArray.childGroupList.getSingle(childGroup_globalBACnet);
    }

    /**
     * get child for group 'globalBehaviour' (order 1).
     *
     * @return globalBehaviour
     */
    public GlobalBehaviourElem getGlobalBehaviour() {
        return (GlobalBehaviourElem) featureArray.childGroupList.getSingle(childGroup_globalBehaviour);
    }

    /**
     * get array of children for group 'globalCCCFMaster' (order 2).
     *
     * @return globalCCCFMaster
     */
    public GlobalCCCFMasterElem[] getGlobalCCCFMaster() {
        // An optional group, returned as an array that holds at most one child.
        return (GlobalCCCFMasterElem[]) featureArray.childGroupList.toArray(new GlobalCCCFMasterElem[0], childGroup_globalCCCFMaster);
    }

    /**
     * get array of children for group 'globalExtinguishing' (order 3).
     *
     * @return globalExtinguishing
     */
    public GlobalExtinguishingElem[] getGlobalExtinguishing() {
        return (GlobalExtinguishingElem[]) featureArray.childGroupList.toArray(new GlobalExtinguishingElem[0], childGroup_globalExtinguishing);
    }

    /**
     * get array of children for group 'globalNetworkLegacy' (order 4).
     *
     * @return globalNetworkLegacy
     */
    public GlobalNetworkLegacyElem[] getGlobalNetworkLegacy() {
        return (GlobalNetworkLegacyElem[]) featureArray.childGroupList.toArray(new GlobalNetworkLegacyElem[0], childGroup_globalNetworkLegacy);
    }

    /**
     * get child for group 'globalPinConfig' (order 5).
     *
     * @return globalPinConfig
     */
    public GlobalPinConfigElem getGlobalPinConfig() {
        return (GlobalPinConfigElem) featureArray.childGroupList.getSingle(childGroup_globalPinConfig);
    }

    /**
     * get array of children for group 'globalRequestGrantDeny' (order 6).
     *
     * @return globalRequestGrantDeny
     */
    public GlobalRequestGrantDenyElem[] getGlobalRequestGrantDeny() {
        return (GlobalRequestGrantDenyElem[]) featureArray.childGroupList.toArray(new GlobalRequestGrantDenyElem[0], childGroup_globalRequestGrantDeny);
    }

    /**
     * get array of children for group 'globalSTT' (order 7).
     *
     * @return globalSTT
     */
    public GlobalSTTElem[] getGlobalSTT() {
        return (GlobalSTTElem[]) featureArray.childGroupList.toArray(new GlobalSTTElem[0], childGroup_globalSTT);
    }

    /**
     * get child for group 'globalTime' (order 8).
     *
     * @return globalTime
     */
    public GlobalTimeElem getGlobalTime() {
        return (GlobalTimeElem) featureArray.childGroupList.getSingle(childGroup_globalTime);
    }

    /**
     * get array of children for group 'globalVoiceConfig' (order 9).
     *
     * @return globalVoiceConfig
     */
    public GlobalVoiceConfigElem[] getGlobalVoiceConfig() {
        return (GlobalVoiceConfigElem[]) featureArray.childGroupList.toArray(new GlobalVoiceConfigElem[0], childGroup_globalVoiceConfig);
    }

    /**
     * get array of children for group 'historyEntries' (order 10).
     *
     * @return historyEntries
     */
    public ConfigHistoryEntryElem[] getHistoryEntries() {
        // Returns between 0 and 100 history entries, as limited by the group description.
        return (ConfigHistoryEntryElem[]) featureArray.childGroupList.toArray(new ConfigHistoryEntryElem[0], childGroup_historyEntries);
    }

    /**
     * get child for group 'info' (order 11).
     *
     * @return info
     */
    public SiteInfoElem getInfo() {
        return (SiteInfoElem) featureArray.childGroupList.getSingle(childGroup_info);
    }

    /**
     * get child for group 'localisation' (order 12).
     *
     * @return localisation
     */
    public LocalisationElem getLocalisation() {
        return (LocalisationElem) featureArray.childGroupList.getSingle(childGroup_localisation);
    }

    /**
     * get child for group 'networkHierarchical' (order 13).
     *
     * @return networkHierarchical
     */
    public GlobalNetworkHierarchicalElem getNetworkHierarchical() {
        return (GlobalNetworkHierarchicalElem) featureArray.childGroupList.getSingle(childGroup_networkHierarchical);
    }



    ////////////////////////////////////////////////////////////////////////////

    /**
     * add child of type GlobalBACnetElem to group 'globalBACnet' (order 0).
     *
     * @param child to be added
     * @return position where the object was inserted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int addToGlobalBACnet(GlobalBACnetElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The description comes from elementTypeDescription(), which builds it on demand, so this
        // works even before the static field is set elsewhere. Group limits and the
        // configuration-mode check are enforced inside addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalBACnet));
    }

    /**
     * remove child of type GlobalBACnetElem from group 'globalBACnet' (order 0).
     *
     * @param child to be removed
     * @return position where the object was deleted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int removeFromGlobalBACnet(GlobalBACnetElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The group description passed here selects which of the 16 child groups the child is
        // removed from.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalBACnet));
    }

    /**
     * add child of type GlobalBehaviourElem to group 'globalBehaviour' (order 1).
     *
     * @param child to be added
     * @return position where the object was inserted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int addToGlobalBehaviour(GlobalBehaviourElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalBehaviour));
    }

    /**
     * remove child of type GlobalBehaviourElem from group 'globalBehaviour' (order 1).
     *
     * @param child to be removed
     * @return position where the object was deleted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int removeFromGlobalBehaviour(GlobalBehaviourElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalBehaviour));
    }

    /**
     * add child of type GlobalCCCFMasterElem to group 'globalCCCFMaster' (order 2).
     *
     * @param child to be added
     * @return position where the object was inserted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int addToGlobalCCCFMaster(GlobalCCCFMasterElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalCCCFMaster));
    }

    /**
     * remove child of type GlobalCCCFMasterElem from group 'globalCCCFMaster' (order 2).
     *
     * @param child to be removed
     * @return position where the object was deleted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int removeFromGlobalCCCFMaster(GlobalCCCFMasterElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalCCCFMaster));
    }

    /**
     * add child of type GlobalExtinguishingElem to group 'globalExtinguishing' (order 3).
     *
     * @param child to be added
     * @return position where the object was inserted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int addToGlobalExtinguishing(GlobalExtinguishingElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalExtinguishing));
    }

    /**
     * remove child of type GlobalExtinguishingElem from group 'globalExtinguishing' (order 3).
     *
     * @param child to be removed
     * @return position where the object was deleted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int removeFromGlobalExtinguishing(GlobalExtinguishingElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalExtinguishing));
    }

    /**
     * add child of type GlobalNetworkLegacyElem to group 'globalNetworkLegacy' (order 4).
     *
     * @param child to be added
     * @return position where the object was inserted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int addToGlobalNetworkLegacy(GlobalNetworkLegacyElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalNetworkLegacy));
    }

    /**
     * remove child of type GlobalNetworkLegacyElem from group 'globalNetworkLegacy' (order 4).
     *
     * @param child to be removed
     * @return position where the object was deleted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int removeFromGlobalNetworkLegacy(GlobalNetworkLegacyElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalNetworkLegacy));
    }

    /**
     * add child of type GlobalPinConfigElem to group 'globalPinConfig' (order 5).
     *
     * @param child to be added
     * @return position where the object was inserted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int addToGlobalPinConfig(GlobalPinConfigElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalPinConfig));
    }

    /**
     * remove child of type GlobalPinConfigElem from group 'globalPinConfig' (order 5).
     *
     * @param child to be removed
     * @return position where the object was deleted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int removeFromGlobalPinConfig(GlobalPinConfigElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalPinConfig));
    }

    /**
     * add child of type GlobalRequestGrantDenyElem to group 'globalRequestGrantDeny' (order 6).
     *
     * @param child to be added
     * @return position where the object was inserted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int addToGlobalRequestGrantDeny(GlobalRequestGrantDenyElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalRequestGrantDeny));
    }

    /**
     * remove child of type GlobalRequestGrantDenyElem from group 'globalRequestGrantDeny' (order 6).
     *
     * @param child to be removed
     * @return position where the object was deleted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int removeFromGlobalRequestGrantDeny(GlobalRequestGrantDenyElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalRequestGrantDeny));
    }

    /**
     * add child of type GlobalSTTElem to group 'globalSTT' (order 7).
     *
     * @param child to be added
     * @return position where the object was inserted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int addToGlobalSTT(GlobalSTTElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalSTT));
    }

    /**
     * remove child of type GlobalSTTElem from group 'globalSTT' (order 7).
     *
     * @param child to be removed
     * @return position where the object was deleted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int removeFromGlobalSTT(GlobalSTTElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalSTT));
    }

    /**
     * add child of type GlobalTimeElem to group 'globalTime' (order 8).
     *
     * @param child to be added
     * @return position where the object was inserted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int addToGlobalTime(GlobalTimeElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalTime));
    }

    /**
     * remove child of type GlobalTimeElem from group 'globalTime' (order 8).
     *
     * @param child to be removed
     * @return position where the object was deleted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int removeFromGlobalTime(GlobalTimeElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalTime));
    }

    /**
     * add child of type GlobalVoiceConfigElem to group 'globalVoiceConfig' (order 9).
     *
     * @param child to be added
     * @return position where the object was inserted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int addToGlobalVoiceConfig(GlobalVoiceConfigElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalVoiceConfig));
    }

    /**
     * remove child of type GlobalVoiceConfigElem from group 'globalVoiceConfig' (order 9).
     *
     * @param child to be removed
     * @return position where the object was deleted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int removeFromGlobalVoiceConfig(GlobalVoiceConfigElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_globalVoiceConfig));
    }

    /**
     * add child of type ConfigHistoryEntryElem to group 'historyEntries' (order 10).
     *
     * @param child to be added
     * @return position where the object was inserted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int addToHistoryEntries(ConfigHistoryEntryElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Adding beyond the group's maximum of 100 entries is rejected through the group
        // description passed to addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_historyEntries));
    }

    /**
     * remove child of type ConfigHistoryEntryElem from group 'historyEntries' (order 10).
     *
     * @param child to be removed
     * @return position where the object was deleted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int removeFromHistoryEntries(ConfigHistoryEntryElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_historyEntries));
    }

    /**
     * add child of type SiteInfoElem to group 'info' (order 11).
     *
     * @param child to be added
     * @return position where the object was inserted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int addToInfo(SiteInfoElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_info));
    }

    /**
     * remove child of type SiteInfoElem from group 'info' (order 11).
     *
     * @param child to be removed
     * @return position where the object was deleted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int removeFromInfo(SiteInfoElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_info));
    }

    /**
     * add child of type LocalisationElem to group 'localisation' (order 12).
     *
     * @param child to be added
     * @return position where the object was inserted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int addToLocalisation(LocalisationElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_localisation));
    }

    /**
     * remove child of type LocalisationElem from group 'localisation' (order 12).
     *
     * @param child to be removed
     * @return position where the object was deleted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int removeFromLocalisation(LocalisationElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_localisation));
    }

    /**
     * add child of type GlobalNetworkHierarchicalElem to group 'networkHierarchical' (order 13).
     *
     * @param child to be added
     * @return position where the object was inserted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int addToNetworkHierarchical(GlobalNetworkHierarchicalElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_networkHierarchical));
    }

    /**
     * remove child of type GlobalNetworkHierarchicalElem from group 'networkHierarchical' (order 13).
     *
     * @param child to be removed
     * @return position where the object was deleted
     * @throws ClassCastException if classes don't match
     * @throws IllegalArgumentException if values do not match
     * @throws NotInConfigurationModeException if the stored elements are not in configuration mode
     */
    public int removeFromNetworkHierarchical(GlobalNetworkHierarchicalElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_networkHierarchical));
    }

    /**
     * commands of this element type, extending those of FC20Element.
     */
    public static interface Commands extends FC20Element.Commands {
    }

    // ************************************************************************************************
    // private static methods
    // ************************************************************************************************
    static Class classForName(String className) {
        // This loads classes by name for the descriptor's type fields only.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A class that is missing at runtime becomes an Error rather than a checked exception.
            // It therefore escapes the RuntimeException handler around the property setup.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

}
