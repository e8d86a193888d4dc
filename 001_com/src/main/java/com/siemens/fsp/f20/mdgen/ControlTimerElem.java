package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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
 * Element type for a fire control timer, adding three boolean and three enum properties and six
 * single-child groups to ControlNoFormulaElem; all per-type metadata lives in one static
 * ElementTypeDescription shared by every instance.
 */
public class ControlTimerElem
extends ControlNoFormulaElem {
    /**
     * Command constants accepted by this element, added to those inherited from
     * ControlNoFormulaElem.
     */
    public static interface Commands
    extends
    ControlNoFormulaElem.Commands
    {
        Command RQACTIVATE = Command.RQACTIVATE;
        Command RQBEGINCONTROLTEST = Command.RQBEGINCONTROLTEST;
        Command RQDEACTIVATE = Command.RQDEACTIVATE;
        Command RQENDCONTROLTEST = Command.RQENDCONTROLTEST;
        Command RQOFF = Command.RQOFF;
        Command RQON = Command.RQON;
    }

    /**
     * Array sizes include the slots used by the superclasses, so the local indices below start
     * after theirs: booleans 5..7, objects 13..15, child groups 4..9.
     */
    private static final int INT_PROPERTIES_COUNT  = 10;
    private static final int LONG_PROPERTIES_COUNT  = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT  = 8;
    /**
     * Slot numbers must match the "index in property array" given in createElementTypeDescription,
     * or getters and setters touch a different property than the description names.
     */
    protected static final int BOOLEAN_activateAllowedWithAccessLevel3  = 5;
    protected static final int BOOLEAN_isActivationHidden  = 6;
    protected static final int BOOLEAN_isControlTestAllowed  = 7;
    private static final int OBJECT_PROPERTIES_COUNT  = 16;
    protected static final int OBJECT_mode  = 13;
    protected static final int OBJECT_modeBeforeTest  = 14;
    protected static final int OBJECT_offPermitted  = 15;
    private static final int CHILD_GROUPS_COUNT  = 10;
    /**
     * Child group slots must match the "index in child arrays" values and the
     * getChildGroupDescription arguments used by the add and remove methods.
     */
    protected static final int childGroup_causeGroupTimer  = 4;
    protected static final int childGroup_effectGroup  = 5;
    protected static final int childGroup_incidentActive  = 6;
    protected static final int childGroup_incidentIsol  = 7;
    protected static final int childGroup_incidentTestActivation  = 8;
    protected static final int childGroup_incidentTestModeControl  = 9;

    /**
     * Returned through getSuperElements; the first entry is this type's own name, followed by its
     * ancestors and interfaces.
     */
    private static final String[] superElements = {
        "ControlTimerElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "ControlBaseElem",
        "ControlInterface",
        "ControlNoFormulaElem",
        "ControlOutputModeDependentInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
        "ReportControlActivationInterface",
        "ReportControlEffectActivationInterface",
    };
    /**
     * Built lazily on first construction or first call to elementTypeDescription(); the null check
     * is unsynchronized, so two threads starting together may each build one and the last
     * assignment wins.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    //protected-Konstruktor
    protected ControlTimerElem(DsElementInitializerObject dsElementInitializerObject) {
        // The superclass constructor runs first, so the superclass description exists before this
        // one is merged with it.
        super(dsElementInitializerObject);
        // create the shared type description on first use
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public ControlTimerElem(Map propertiesAndReferences)
    throws QuickletException
    {
        // Arrays are rebuilt here at this type's sizes, replacing anything the superclass
        // constructor set up, and then overwritten with the caller's values.
        this(AbstractDsElement.dsElementInitializerObject);
        // initialize arrays with default values
        initArrays();
        setFields(propertiesAndReferences);
    }

    public ControlTimerElem(DecodeData buffer)
    throws QuickletException {
        // Defaults are set before decoding so that fields absent from the buffer keep their
        // default values.
        this(AbstractDsElement.dsElementInitializerObject);
        // initialize arrays with default values
        initArrays();
        decode(buffer);
    }

    public ControlTimerElem()
    throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the description from this type's own features and appends them after the superclass
     * lists, so a global index i maps to position i of the merged property list; the setters rely
     * on this when they read getPropertyList()[32..36].
     */
    private static void createElementTypeDescription() {
        PropertyDescription [] propertyDescriptions = new PropertyDescription [6];
        ReferenceDescription [] referenceDescriptions = new ReferenceDescription [0];
        ChildGroupDescription [] childGroupDescriptions = new ChildGroupDescription [6];
        // Any RuntimeException while building the properties is logged and rethrown, leaving
        // elementTypeDescription null so the next access tries again.
        try {
            // Create all property definitions.
            propertyDescriptions[0] = elementServices.createPropertyDescription(
            "activateAllowedWithAccessLevel3", // name
            ElementPropertyType.BOOLEAN, // type
            FeatureCategory.CONFIG, // category
            false, // writeable
            true, // configurable
            1, // min
            1, // max
            false, // hasFormula
            5, // index in property array
            32, // global property index
            boolean.class, // java type
            elementServices.getFeatureCodecBoolean(), // codec
                        null); // no defaultValueDescription because primitive type
            propertyDescriptions[1] = elementServices.createPropertyDescription(
            "isActivationHidden", // name
            ElementPropertyType.BOOLEAN, // type
            FeatureCategory.CONFIG, // category
            false, // writeable
            true, // configurable
            1, // min
            1, // max
            false, // hasFormula
            6, // index in property array
            33, // global property index
            boolean.class, // java type
            elementServices.getFeatureCodecBoolean(), // codec
                        null); // no defaultValueDescription because primitive type
            propertyDescriptions[2] = elementServices.createPropertyDescription(
            "isControlTestAllowed", // name
            ElementPropertyType.BOOLEAN, // type
            FeatureCategory.CONFIG, // category
            false, // writeable
            true, // configurable
            1, // min
            1, // max
            false, // hasFormula
            7, // index in property array
            34, // global property index
            boolean.class, // java type
            elementServices.getFeatureCodecBoolean(), // codec
                        null); // no defaultValueDescription because primitive type
            // The default ModeEnum.ON given here matches the value set in
            // initDerivedPropertiesArrays.
            propertyDescriptions[3] = elementServices.createPropertyDescription(
            "mode", // name
            ElementPropertyType.ENUM, // type
            FeatureCategory.PROCESS, // category
            true, // writeable
            true, // configurable
            1, // min
            1, // max
            false, // hasFormula
            13, // index in property array
            35, // global property index
            modeEnumClass == null ? modeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModeEnum") : modeEnumClass, // java type
            elementServices.getFeatureCodecEnum(), // codec
                        ModeEnum.ON);
            propertyDescriptions[4] = elementServices.createPropertyDescription(
            "modeBeforeTest", // name
            ElementPropertyType.ENUM, // type
            FeatureCategory.PROCESS, // category
            true, // writeable
            true, // configurable
            1, // min
            1, // max
            false, // hasFormula
            14, // index in property array
            36, // global property index
            modeEnumClass == null ? modeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModeEnum") : modeEnumClass, // java type
            elementServices.getFeatureCodecEnum(), // codec
                        ModeEnum.ON);
            // offPermitted is neither writable nor configurable and has no setter;
            // initDerivedPropertiesArrays gives it no value, so getOffPermitted returns null
            // unless it is set from a map or a buffer.
            propertyDescriptions[5] = elementServices.createPropertyDescription(
            "offPermitted", // name
            ElementPropertyType.ENUM, // type
            FeatureCategory.CONFIG, // category
            false, // writeable
            false, // configurable
            1, // min
            1, // max
            false, // hasFormula
            15, // index in property array
            37, // global property index
            offAndDeactivatePermissionEnumClass == null ? offAndDeactivatePermissionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.OffAndDeactivatePermissionEnum") : offAndDeactivatePermissionEnumClass, // java type
            elementServices.getFeatureCodecEnum(), // codec
                        OffAndDeactivatePermissionEnum.ALWAYS);
        }
        catch (RuntimeException rex) {
            String [] substitutionValues = new String[1];
            substitutionValues[0] = "ControlTimerElem";
            String msg = AbstractDsElement.getErrorMessage(
                AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                substitutionValues,
                rex);
            AbstractDsElement.log.logp(
            Level.ERROR,
            "ControlTimerElem",
            "static()",
            msg.toString());
            // Only the message text is carried on; the original exception goes into the message
            // built by getErrorMessage.
            throw new RuntimeException(msg);
        }
        // Next create all child group definitions
        childGroupDescriptions[0] = elementServices.createChildGroupDescription(
        "causeGroupTimer", // name
        FeatureCategory.CONFIG, // category
        "CauseGroupTimerElem", // child element type
        true,
        1, // min
        1, // max
        false,
        4, // index in child arrays
        42, // global cg idx
        dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // class of child
        elementServices.getFeatureCodecChildGroup()); // codec
        childGroupDescriptions[1] = elementServices.createChildGroupDescription(
        "effectGroup", // name
        FeatureCategory.CONFIG, // category
        "EffectGroupCaElem", // child element type
        true,
        1, // min
        1, // max
        false,
        5, // index in child arrays
        43, // global cg idx
        dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // class of child
        elementServices.getFeatureCodecChildGroup()); // codec
        childGroupDescriptions[2] = elementServices.createChildGroupDescription(
        "incidentActive", // name
        FeatureCategory.CONFIG, // category
        "IncidentActiveElem", // child element type
        true,
        1, // min
        1, // max
        false,
        6, // index in child arrays
        44, // global cg idx
        dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // class of child
        elementServices.getFeatureCodecChildGroup()); // codec
        childGroupDescriptions[3] = elementServices.createChildGroupDescription(
        "incidentIsol", // name
        FeatureCategory.CONFIG, // category
        "IncidentIsolSummaryElem", // child element type
        true,
        1, // min
        1, // max
        false,
        7, // index in child arrays
        45, // global cg idx
        dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // class of child
        elementServices.getFeatureCodecChildGroup()); // codec
        childGroupDescriptions[4] = elementServices.createChildGroupDescription(
        "incidentTestActivation", // name
        FeatureCategory.CONFIG, // category
        "IncidentTestActivationElem", // child element type
        true,
        1, // min
        1, // max
        false,
        8, // index in child arrays
        46, // global cg idx
        dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // class of child
        elementServices.getFeatureCodecChildGroup()); // codec
        childGroupDescriptions[5] = elementServices.createChildGroupDescription(
        "incidentTestModeControl", // name
        FeatureCategory.CONFIG, // category
        "IncidentTestModeControlElem", // child element type
        true,
        1, // min
        1, // max
        false,
        9, // index in child arrays
        47, // global cg idx
        dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // class of child
        elementServices.getFeatureCodecChildGroup()); // codec
        // array of elementwise API commands
        CommandInfo[] commandList = new CommandInfo[7];
        commandList[0] = CommandPoolImpl.rqActivate;
        commandList[1] = CommandPoolImpl.rqBeginControlTest;
        commandList[2] = CommandPoolImpl.rqDeactivate;
        commandList[3] = CommandPoolImpl.rqEndControlTest;
        commandList[4] = CommandPoolImpl.rqOff;
        commandList[5] = CommandPoolImpl.rqOn;
        commandList[6] = CommandPoolImpl.rqSetCustomerText;
        //begin Merging properties with superclass properties
        {
            // Calling the superclass accessor builds the superclass description first if needed.
            // Example: with 32 superclass properties the merged array has 38 entries, and the
            // local ones sit at 32..37.
            PropertyDescription[] superprops = ControlNoFormulaElem.elementTypeDescription().getPropertyList();
            PropertyDescription[] mergedprops = new PropertyDescription[superprops.length + propertyDescriptions.length];
            System.arraycopy(superprops, 0, mergedprops, 0, superprops.length);
            System.arraycopy(propertyDescriptions, 0, mergedprops, superprops.length, propertyDescriptions.length);
            propertyDescriptions = mergedprops;
        }
        //end Merging properties with superclass properties
        //begin Merging references with superclass references
        {
            // This type adds no references, so the merged list holds only the superclass
            // references.
            ReferenceDescription[] superrefs = ControlNoFormulaElem.elementTypeDescription().getReferenceList();
            ReferenceDescription[] mergedrefs = new ReferenceDescription[superrefs.length + referenceDescriptions.length];
            System.arraycopy(superrefs, 0, mergedrefs, 0, superrefs.length);
            System.arraycopy(referenceDescriptions, 0, mergedrefs, superrefs.length, referenceDescriptions.length);
            referenceDescriptions = mergedrefs;
        }
        //end Merging references with superclass references
        //begin Merging child groups with superclass child groups
        {
            ChildGroupDescription[] superchg = ControlNoFormulaElem.elementTypeDescription().getChildGroupList();
            ChildGroupDescription[] mergedchg = new ChildGroupDescription[superchg.length + childGroupDescriptions.length];
            System.arraycopy(superchg, 0, mergedchg, 0, superchg.length);
            System.arraycopy(childGroupDescriptions, 0, mergedchg, superchg.length, childGroupDescriptions.length);
            childGroupDescriptions = mergedchg;
        }
        //end Merging child groups with superclass child groups
        elementTypeDescription = elementServices.createElementTypeDescription(
                propertyDescriptions,
                referenceDescriptions,
                childGroupDescriptions,
                commandList,
                Discipline.FIRE,
                ElementCategory.CTRL_FIRE,
                "ControlTimerElem",
                false, // abstract
                49);
    }

    /**
     * Sizes come from the totals above so that superclass slots fit in the same arrays.
     */
    private void initArrays() {
        featureArray.intProperties = new int [INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long [LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean [BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    // Sets the default values of this element's properties.
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[5] = false;
        featureArray.booleanProperties[6] = false;
        featureArray.booleanProperties[7] = true;
        featureArray.objectProperties[13] = ModeEnum.ON;
        featureArray.objectProperties[14] = ModeEnum.ON;
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }



    /**
     * Static accessor that subclasses and the add and remove methods use to get the shared
     * description without an instance.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy so callers cannot change the shared static array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    public boolean getActivateAllowedWithAccessLevel3() {
        return featureArray.booleanProperties[BOOLEAN_activateAllowedWithAccessLevel3];
    }
    public boolean getIsActivationHidden() {
        return featureArray.booleanProperties[BOOLEAN_isActivationHidden];
    }
    public boolean getIsControlTestAllowed() {
        return featureArray.booleanProperties[BOOLEAN_isControlTestAllowed];
    }
    public ModeEnum getMode() {
        return (ModeEnum) featureArray.objectProperties[OBJECT_mode];
    }
    public ModeEnum getModeBeforeTest() {
        return (ModeEnum) featureArray.objectProperties[OBJECT_modeBeforeTest];
    }
    public OffAndDeactivatePermissionEnum getOffPermitted() {
        return (OffAndDeactivatePermissionEnum) featureArray.objectProperties[OBJECT_offPermitted];
    }
    /**
     * Setter pattern: compare, assign, persist, notify, all under this element's lock. An
     * unchanged value returns true without persisting or notifying. If persisting fails it returns
     * false, but the new value stays in memory and watchers are not notified.
     */
    public final boolean setActivateAllowedWithAccessLevel3(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_activateAllowedWithAccessLevel3]) {
                featureArray.booleanProperties[BOOLEAN_activateAllowedWithAccessLevel3] = value;
                // 32 is the global property index, which is also the position in the merged
                // property list.
                if (!storePersistentValue(
                getElementTypeDescription().getPropertyList()[32],
                32)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    public final boolean setIsActivationHidden(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_isActivationHidden]) {
                featureArray.booleanProperties[BOOLEAN_isActivationHidden] = value;
                if (!storePersistentValue(
                getElementTypeDescription().getPropertyList()[33],
                33)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    public final boolean setIsControlTestAllowed(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_isControlTestAllowed]) {
                featureArray.booleanProperties[BOOLEAN_isControlTestAllowed] = value;
                if (!storePersistentValue(
                getElementTypeDescription().getPropertyList()[34],
                34)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    //EnumType
    public final boolean setMode(ModeEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_mode])) {
                featureArray.objectProperties[OBJECT_mode] = value;
                if (!storePersistentValue(
                getElementTypeDescription().getPropertyList()[35],
                35)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    //EnumType
    public final boolean setModeBeforeTest(ModeEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_modeBeforeTest])) {
                featureArray.objectProperties[OBJECT_modeBeforeTest] = value;
                if (!storePersistentValue(
                getElementTypeDescription().getPropertyList()[36],
                36)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * Each child group allows exactly one child (min 1, max 1), so getSingle is used; the cast
     * fails if a child of another type has been stored in the slot.
     */
    public CauseGroupTimerElem getCauseGroupTimer() {
        return (CauseGroupTimerElem) featureArray.childGroupList.getSingle(childGroup_causeGroupTimer);
    }
    public EffectGroupCaElem getEffectGroup() {
        return (EffectGroupCaElem) featureArray.childGroupList.getSingle(childGroup_effectGroup);
    }
    public IncidentActiveElem getIncidentActive() {
        return (IncidentActiveElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
    }
    public IncidentIsolSummaryElem getIncidentIsol() {
        return (IncidentIsolSummaryElem) featureArray.childGroupList.getSingle(childGroup_incidentIsol);
    }
    public IncidentTestActivationElem getIncidentTestActivation() {
        return (IncidentTestActivationElem) featureArray.childGroupList.getSingle(childGroup_incidentTestActivation);
    }
    public IncidentTestModeControlElem getIncidentTestModeControl() {
        return (IncidentTestModeControlElem) featureArray.childGroupList.getSingle(childGroup_incidentTestModeControl);
    }
    //begin dsDoc  Add a CauseGroupTimer
    //begin multiplicity 1..1
    public int addToCauseGroupTimer(CauseGroupTimerElem child)
    //begin multiplicity 1..1
    //end dsDoc  Add a CauseGroupTimer
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Child group 4 of the merged description, which must match childGroup_causeGroupTimer.
        // Adding can throw NotInConfigurationModeException when the element is not in
        // configuration mode.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupTimer));
    }

    //begin dsDoc  Remove a CauseGroupTimer
    //begin multiplicity 1..1
    public int removeFromCauseGroupTimer(CauseGroupTimerElem child)
    //begin multiplicity 1..1
    //end dsDoc  Remove a CauseGroupTimer
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removing a required 1..1 child goes through the same framework checks as adding.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupTimer));
    }

    //begin dsDoc  Add a EffectGroup
    //begin multiplicity 1..1
    public int addToEffectGroup(EffectGroupCaElem child)
    //begin multiplicity 1..1
    //end dsDoc  Add a EffectGroup
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroup));
    }

    //begin dsDoc  Remove a EffectGroup
    //begin multiplicity 1..1
    public int removeFromEffectGroup(EffectGroupCaElem child)
    //begin multiplicity 1..1
    //end dsDoc  Remove a EffectGroup
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroup));
    }

    //begin dsDoc  Add a IncidentActive
    //begin multiplicity 1..1
    public int addToIncidentActive(IncidentActiveElem child)
    //begin multiplicity 1..1
    //end dsDoc  Add a IncidentActive
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    //begin dsDoc  Remove a IncidentActive
    //begin multiplicity 1..1
    public int removeFromIncidentActive(IncidentActiveElem child)
    //begin multiplicity 1..1
    //end dsDoc  Remove a IncidentActive
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    //begin dsDoc  Add a IncidentIsol
    //begin multiplicity 1..1
    public int addToIncidentIsol(IncidentIsolSummaryElem child)
    //begin multiplicity 1..1
    //end dsDoc  Add a IncidentIsol
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }

    //begin dsDoc  Remove a IncidentIsol
    //begin multiplicity 1..1
    public int removeFromIncidentIsol(IncidentIsolSummaryElem child)
    //begin multiplicity 1..1
    //end dsDoc  Remove a IncidentIsol
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }

    //begin dsDoc  Add a IncidentTestActivation
    //begin multiplicity 1..1
    public int addToIncidentTestActivation(IncidentTestActivationElem child)
    //begin multiplicity 1..1
    //end dsDoc  Add a IncidentTestActivation
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
    }

    //begin dsDoc  Remove a IncidentTestActivation
    //begin multiplicity 1..1
    public int removeFromIncidentTestActivation(IncidentTestActivationElem child)
    //begin multiplicity 1..1
    //end dsDoc  Remove a IncidentTestActivation
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
    }

    //begin dsDoc  Add a IncidentTestModeControl
    //begin multiplicity 1..1
    public int addToIncidentTestModeControl(IncidentTestModeControlElem child)
    //begin multiplicity 1..1
    //end dsDoc  Add a IncidentTestModeControl
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
    }

    //begin dsDoc  Remove a IncidentTestModeControl
    //begin multiplicity 1..1
    public int removeFromIncidentTestModeControl(IncidentTestModeControlElem child)
    //begin multiplicity 1..1
    //end dsDoc  Remove a IncidentTestModeControl
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
    }
    // Cached class objects, loaded lazily by name.
    static Class modeEnumClass;
    static Class offAndDeactivatePermissionEnumClass;
    static Class dsElementClass;

    /**
     * Turns a missing class into NoClassDefFoundError, an Error that callers catching
     * RuntimeException will not catch.
     */
    static Class loadClass (String s) {
        try {
            return Class.forName (s);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError (e.getMessage());
        }
    }
}
