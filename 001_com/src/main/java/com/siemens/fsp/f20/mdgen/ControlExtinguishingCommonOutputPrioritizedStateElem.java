/*
 * Describes and stores 26 enum-valued configuration properties of an extinguishing output element:
 * an output mode, a priority and a sector state for each of several sector conditions, plus
 * further isolated sector states and an effect group function. The properties live in slots 14 to
 * 39 of the object array in the inherited featureArray. A class-wide element type description is
 * built lazily, once, by joining the parent's property, reference and child-group lists with this
 * class's own property descriptions, each of which carries a default value. Each public
 * constructor first runs the protected constructor, which makes sure that description exists, then
 * sizes the feature arrays, then optionally fills them from a map or a decode buffer. The typed
 * getters read and cast the array slots directly.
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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class ControlExtinguishingCommonOutputPrioritizedStateElem 
    extends ControlExtinguishingCommonOutputBaseElem
    implements ExtinguishingPrioritizedXbusSignalConfigurationInterface {

    /**
     * Array sizes used by initArrays; each of the four counts is the exact length of the matching
     * featureArray array, so any index used with these arrays must stay below its count.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    /**
     * Must stay greater than the highest OBJECT_ index (39); with 40 slots that index is the last
     * one, so adding a property at index 40 without raising this count makes its getter throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 40;
    
    /**
     * Slot indices into featureArray.objectProperties for this class's properties, a contiguous
     * run from 14 to 39; each value equals the first number after the boolean flags in the
     * matching createPropertyDescription call, e.g. activatedExtinguishingOutputMode uses 14 in
     * both places.
     */
    protected static final int OBJECT_activatedExtinguishingOutputMode = 14;
    protected static final int OBJECT_activatedExtinguishingPriority = 15;
    protected static final int OBJECT_activatedExtinguishingSectorState = 16;
    protected static final int OBJECT_effectGroupFunctionExtinguishing = 17;
    protected static final int OBJECT_emergencyHoldExtinguishingOutputMode = 18;
    protected static final int OBJECT_emergencyHoldExtinguishingPriority = 19;
    protected static final int OBJECT_emergencyHoldExtinguishingSectorState = 20;
    protected static final int OBJECT_isolatedActuatorExtinguishingSectorState = 21;
    protected static final int OBJECT_isolatedExtinguishingOutputMode = 22;
    protected static final int OBJECT_isolatedExtinguishingPriority = 23;
    protected static final int OBJECT_isolatedFireControlExtinguishingSectorState = 24;
    protected static final int OBJECT_isolatedGenericControlExtinguishingSectorState = 25;
    protected static final int OBJECT_isolatedIlluminatingPanelExtinguishingSectorState = 26;
    protected static final int OBJECT_isolatedSounderExtinguishingSectorState = 27;
    protected static final int OBJECT_preActivatedExtinguishingOutputMode = 28;
    protected static final int OBJECT_preActivatedExtinguishingPriority = 29;
    protected static final int OBJECT_preActivatedExtinguishingSectorState = 30;
    protected static final int OBJECT_quietExtinguishingOutputMode = 31;
    protected static final int OBJECT_quietExtinguishingPriority = 32;
    protected static final int OBJECT_quietExtinguishingSectorState = 33;
    protected static final int OBJECT_releasedExtinguishingOutputMode = 34;
    protected static final int OBJECT_releasedExtinguishingPriority = 35;
    protected static final int OBJECT_releasedExtinguishingSectorState = 36;
    protected static final int OBJECT_systemOnExtinguishingOutputMode = 37;
    protected static final int OBJECT_systemOnExtinguishingPriority = 38;
/**
 * Last index of the run; 39 + 1 = 40 is exactly OBJECT_PROPERTIES_COUNT.
 */
protected static final int OBJECT_systemOnExtinguishingSectorState = 39;

    /**
     * Number of child lists created by initArrays; this class declares no child groups of its own
     * (childGroupList below is empty), so this count is not derived from anything declared here.
     */
    private static final int CHILD_GROUPS_COUNT = 7;

    /**
     * The list of elements from which this element extends.
     * @see ElementTypeDescription
     */
    private static final String[] superElements = {
        "ControlExtinguishingCommonOutputPrioritizedStateElem", "ApplicationObjectInterface", 
"BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", 
"BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "ControlBaseElem", 
"ControlExtinguishingCommonElem", "ControlExtinguishingCommonOutputBaseElem", 
"ControlInterface", "ControlNoFormulaElem", "ControlOutputModeDependentInterface", 
"EposElement", "ExtinguishingPrioritizedXbusSignalConfigurationInterface", "FC20Element", 
"ReferenceableInterface", 
"ReportControlActivationInterface", "ReportControlEffectActivationInterface"    };
    
    /**
     * Element type description for this element.
     *
     * @see ElementTypeDescription
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creates an element with the given initializer object and makes sure
     * the element type description exists.
     *
     * @param dsElementInitializerObject initialize parameters for this element.
     */
    protected ControlExtinguishingCommonOutputPrioritizedStateElem(
        DsElementInitializerObject dsElementInitializerObject) {
        // The super constructor runs before the static description is checked, so the parent's
        // setup always happens first.
        super (dsElementInitializerObject);
        // The description is shared by all instances; the first construction, or the first call to
        // the static elementTypeDescription(), builds it and later ones reuse it. If building
        // throws, the field stays null and the next attempt tries again.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates an element by a
     * Map containing all necessary data of an instance.
     *
     * @param propertiesAndReferences properties and references to set
     * @throws QuickletException on errors
     */
    public ControlExtinguishingCommonOutputPrioritizedStateElem(Map propertiesAndReferences) throws QuickletException {
        // Passes the shared initializer object held by AbstractDsElement, then allocates the
        // feature arrays before the map of properties and references is handed to setFields.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates an element by a DecodeData
     * object.
     *
     * @param buffer decode data
     * @throws QuickletException on errors
     */
    public ControlExtinguishingCommonOutputPrioritizedStateElem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: arrays are allocated first, then the element's state
        // is read from the decode buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates an uninitialized element.
     *
     * @throws QuickletException on errors
     */
    public ControlExtinguishingCommonOutputPrioritizedStateElem() throws QuickletException {
        // Leaves the freshly allocated arrays as Java defaults (null, 0, false) apart from what
        // initDerivedPropertiesArrays sets, so the typed getters return null until values are set.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the element type description of the actual
     * class.
     */
    private static void createElementTypeDescription() {
        // Exactly 26 entries, one per OBJECT_ constant 14 to 39; the reference and child-group
        // lists are empty, so the joined lists further down hold only the parent's references and
        // child groups.
        PropertyDescription[] propertyList = new PropertyDescription[26];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        
        // creating property list
        try {
    	// Every entry has the same shape: property name, ENUM type, CONFIG category, fixed flags
    	// and counts, the object slot index, a second number, the enum class, the shared enum
    	// codec and a default value. The enum class expression loads the class only on first use
    	// and caches it in a static field; for example the output mode class is loaded here and
    	// reused by entries 4, 8, 14, 17, 20 and 23.
    	propertyList[0] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "activatedExtinguishingOutputMode",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            14, 
            33, 
            outputModeExtinguishingEnumClass == null ? (outputModeExtinguishingEnumClass = loadClass("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    OutputModeExtinguishingEnum.OFF_ON
        ); // end propertyList[0]
        // Defaults for the seven priority properties are all distinct: isolated PRIO_1_HIGHEST,
        // preActivated PRIO_2, released PRIO_3, emergencyHold PRIO_4, activated PRIO_5, quiet
        // PRIO_6, systemOn PRIO_7.
        propertyList[1] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "activatedExtinguishingPriority",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            15, 
            34, 
            priorityEnumClass == null ? (priorityEnumClass = loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    PriorityEnum.PRIO_5
        ); // end propertyList[1]
        propertyList[2] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "activatedExtinguishingSectorState",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            16, 
            35, 
            extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    ExtinguishingSectorStateEnum.ACTIVATED
        ); // end propertyList[2]
        // The only entry with its own enum class; it defaults to UNDEFINED rather than a concrete
        // function.
        propertyList[3] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "effectGroupFunctionExtinguishing",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            17, 
            36, 
            effectGroupFunctionExtinguishingEnumClass == null ? (effectGroupFunctionExtinguishingEnumClass = loadClass("com.siemens.fsp.f20.mdgen.EffectGroupFunctionExtinguishingEnum")) : effectGroupFunctionExtinguishingEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    EffectGroupFunctionExtinguishingEnum.UNDEFINED
        ); // end propertyList[3]
        // Output mode defaults are OFF_ON for activated, emergencyHold and released, and OFF_OFF
        // for isolated, preActivated, quiet and systemOn.
        propertyList[4] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "emergencyHoldExtinguishingOutputMode",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            18, 
            37, 
            outputModeExtinguishingEnumClass == null ? (outputModeExtinguishingEnumClass = loadClass("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    OutputModeExtinguishingEnum.OFF_ON
        ); // end propertyList[4]
        propertyList[5] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "emergencyHoldExtinguishingPriority",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            19, 
            38, 
            priorityEnumClass == null ? (priorityEnumClass = loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    PriorityEnum.PRIO_4
        ); // end propertyList[5]
        propertyList[6] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "emergencyHoldExtinguishingSectorState",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            20, 
            39, 
            extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    ExtinguishingSectorStateEnum.EMERGENCY_HOLD
        ); // end propertyList[6]
        // Start of the five isolated sector-state entries (slots 21 and 24 to 27), which share one
        // priority and one output mode (slots 23 and 22) but each carry their own ISOLATION_
        // default.
        propertyList[7] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "isolatedActuatorExtinguishingSectorState",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            21, 
            40, 
            extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    ExtinguishingSectorStateEnum.ISOLATION_ACTUATOR
        ); // end propertyList[7]
        propertyList[8] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "isolatedExtinguishingOutputMode",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            22, 
            41, 
            outputModeExtinguishingEnumClass == null ? (outputModeExtinguishingEnumClass = loadClass("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    OutputModeExtinguishingEnum.OFF_OFF
        ); // end propertyList[8]
        propertyList[9] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "isolatedExtinguishingPriority",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            23, 
            42, 
            priorityEnumClass == null ? (priorityEnumClass = loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    PriorityEnum.PRIO_1_HIGHEST
        ); // end propertyList[9]
        propertyList[10] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "isolatedFireControlExtinguishingSectorState",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            24, 
            43, 
            extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    ExtinguishingSectorStateEnum.ISOLATION_FIRECONTROL
        ); // end propertyList[10]
        propertyList[11] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "isolatedGenericControlExtinguishingSectorState",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            25, 
            44, 
            extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    ExtinguishingSectorStateEnum.ISOLATION_GENERICCONTROL
        ); // end propertyList[11]
        // This entry and the next one both default to ISOLATION_ALARMING_DEVICES, while the other
        // isolated sector-state entries each have a distinct default.
        propertyList[12] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "isolatedIlluminatingPanelExtinguishingSectorState",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            26, 
            45, 
            extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    ExtinguishingSectorStateEnum.ISOLATION_ALARMING_DEVICES
        ); // end propertyList[12]
        propertyList[13] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "isolatedSounderExtinguishingSectorState",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            27, 
            46, 
            extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    ExtinguishingSectorStateEnum.ISOLATION_ALARMING_DEVICES
        ); // end propertyList[13]
        propertyList[14] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "preActivatedExtinguishingOutputMode",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            28, 
            47, 
            outputModeExtinguishingEnumClass == null ? (outputModeExtinguishingEnumClass = loadClass("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    OutputModeExtinguishingEnum.OFF_OFF
        ); // end propertyList[14]
        propertyList[15] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "preActivatedExtinguishingPriority",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            29, 
            48, 
            priorityEnumClass == null ? (priorityEnumClass = loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    PriorityEnum.PRIO_2
        ); // end propertyList[15]
        propertyList[16] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "preActivatedExtinguishingSectorState",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            30, 
            49, 
            extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    ExtinguishingSectorStateEnum.PRE_ACTIVATED
        ); // end propertyList[16]
        propertyList[17] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "quietExtinguishingOutputMode",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            31, 
            50, 
            outputModeExtinguishingEnumClass == null ? (outputModeExtinguishingEnumClass = loadClass("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    OutputModeExtinguishingEnum.OFF_OFF
        ); // end propertyList[17]
        propertyList[18] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "quietExtinguishingPriority",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            32, 
            51, 
            priorityEnumClass == null ? (priorityEnumClass = loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    PriorityEnum.PRIO_6
        ); // end propertyList[18]
        propertyList[19] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "quietExtinguishingSectorState",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            33, 
            52, 
            extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    ExtinguishingSectorStateEnum.QUIET
        ); // end propertyList[19]
        propertyList[20] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "releasedExtinguishingOutputMode",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            34, 
            53, 
            outputModeExtinguishingEnumClass == null ? (outputModeExtinguishingEnumClass = loadClass("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    OutputModeExtinguishingEnum.OFF_ON
        ); // end propertyList[20]
        propertyList[21] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "releasedExtinguishingPriority",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            35, 
            54, 
            priorityEnumClass == null ? (priorityEnumClass = loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    PriorityEnum.PRIO_3
        ); // end propertyList[21]
        propertyList[22] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "releasedExtinguishingSectorState",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            36, 
            55, 
            extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    ExtinguishingSectorStateEnum.RELEASED
        ); // end propertyList[22]
        propertyList[23] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "systemOnExtinguishingOutputMode",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            37, 
            56, 
            outputModeExtinguishingEnumClass == null ? (outputModeExtinguishingEnumClass = loadClass("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    OutputModeExtinguishingEnum.OFF_OFF
        ); // end propertyList[23]
        propertyList[24] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "systemOnExtinguishingPriority",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            38, 
            57, 
            priorityEnumClass == null ? (priorityEnumClass = loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    PriorityEnum.PRIO_7
        ); // end propertyList[24]
        // Last entry, slot 39; after it the array is fully populated, which the copy into
        // newPropertyList relies on, since any unset entry would be copied as null.
        propertyList[25] =  
		    AbstractDsElement.elementServices.createPropertyDescription(
            "systemOnExtinguishingSectorState",
	        ElementPropertyType.ENUM, 
	        FeatureCategory.CONFIG, 
            false, 
            false, 
            1, 
            1, 
            false,
            39, 
            58, 
            extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,    
	        AbstractDsElement.elementServices.getFeatureCodecEnum(),
		    ExtinguishingSectorStateEnum.SYSTEM_ON
        ); // end propertyList[25]
        } catch (RuntimeException ex) {
            // Only RuntimeExceptions are caught here; the NoClassDefFoundError that loadClass can
            // throw is an Error and passes through uncaught, without this log entry.
            String msg = AbstractDsElement.getErrorMessage (
                ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                new String[] {"ControlExtinguishingCommonOutputPrioritizedStateElem"}, ex);
            // Logs at ERROR with the class name and the label "static()" as the source method,
            // using the formatted message built above.
            AbstractDsElement.log.logp(
                Level.ERROR, 
                "ControlExtinguishingCommonOutputPrioritizedStateElem", 
                "static()", 
                msg.toString());
            // The new exception carries only the message text, not ex as a cause; the static field
            // has not been assigned yet, so a later construction retries the whole build.
            throw new RuntimeException(msg);
        }
        // creating command info list
        CommandInfo []  commandInfos = {CommandPoolImpl.rqSetCustomerText};
        
        // Parent properties come first and this class's follow, so if the parent defines N
        // properties, activatedExtinguishingOutputMode lands at index N of the joined list and
        // systemOnExtinguishingSectorState at N + 25. Calling the parent's static accessor also
        // builds the parent description if it does not exist yet.
        PropertyDescription[] fatherProperties =  ControlExtinguishingCommonOutputBaseElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy (fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy (propertyList, 0, newPropertyList, fatherProperties.length,  propertyList.length);

        // With an empty local reference list, the second arraycopy copies zero elements and the
        // result is a new array with the same contents as the parent's list.
        ReferenceDescription[] fatherReferences =  ControlExtinguishingCommonOutputBaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy (referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Joined like the properties and references; the three joined lists, a single
        // customer-text command, the FIRE discipline and the CTRL_EXTINGUISHING category then go
        // into the new description, which is stored in the static field only once every step has
        // succeeded.
        ChildGroupDescription[] fatherChildGroups =  ControlExtinguishingCommonOutputBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy (childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // creating element description
        elementTypeDescription = 
            AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, 
                newReferenceList, 
                newChildGroupList, 
                commandInfos, 
                Discipline.FIRE, 
                ElementCategory.CTRL_EXTINGUISHING, 
                "ControlExtinguishingCommonOutputPrioritizedStateElem",
                false, 
                67);
    } // end method createElementTypeDescription

    /**
     * Initializes the feature arrays.
     */
    private void initArrays() {
        // Assigns fresh arrays on every call, replacing whatever the arrays held before, so this
        // must run before any values are set and never afterwards on a populated element.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        // Forty slots cover indices 0 to 39, which includes every OBJECT_ constant in this class.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Creates the seven child lists counted by CHILD_GROUPS_COUNT.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Runs last so that it sees the base arrays already allocated.
        initDerivedPropertiesArrays();
    } // end method initArrays

    /**
     * Returns the ElementTypeDescription defined in this element.
     *
     * @return THE ElementTypeDescription defined in this element.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description; it is non-null on any constructed instance,
        // because every constructor path builds it or throws.
        return elementTypeDescription;
    }

    /**
     * Returns the ElementTypeDescription defined in this element.
     *
     * @return THE ElementTypeDescription defined in this element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static entry point usable without an instance; subclasses can call it the same way this
        // class calls the parent's accessor when joining lists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns all elements from which this element extends.
     *
     * @return String array of all elements from which this element extends.
     * @see #superElements
     */
    public String[] getSuperElements() {
        // Returns a copy so that callers cannot alter the shared array; it holds 19 names, this
        // class's own name first and the rest in alphabetical order.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

/**
 * Reads slot 14 and casts it; this returns null on an element whose slot was never set and throws
 * ClassCastException if the slot holds an object of another type. Every getter below follows the
 * same pattern with its own slot.
 */
public OutputModeExtinguishingEnum getActivatedExtinguishingOutputMode () {
    return (OutputModeExtinguishingEnum)featureArray.objectProperties[OBJECT_activatedExtinguishingOutputMode];
}

/**
 * Priority getters (slots 15, 19, 23, 29, 32, 35, 38) all cast to PriorityEnum; there are seven of
 * them, one per sector condition.
 */
public PriorityEnum getActivatedExtinguishingPriority () {
    return (PriorityEnum)featureArray.objectProperties[OBJECT_activatedExtinguishingPriority];
}

public ExtinguishingSectorStateEnum getActivatedExtinguishingSectorState () {
    return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_activatedExtinguishingSectorState];
}

/**
 * Slot 17, the single effect-group property; its default in the description is UNDEFINED, but this
 * getter returns only what the array holds, so it returns null if nothing was set.
 */
public EffectGroupFunctionExtinguishingEnum getEffectGroupFunctionExtinguishing () {
    return (EffectGroupFunctionExtinguishingEnum)featureArray.objectProperties[OBJECT_effectGroupFunctionExtinguishing];
}

public OutputModeExtinguishingEnum getEmergencyHoldExtinguishingOutputMode () {
    return (OutputModeExtinguishingEnum)featureArray.objectProperties[OBJECT_emergencyHoldExtinguishingOutputMode];
}

public PriorityEnum getEmergencyHoldExtinguishingPriority () {
    return (PriorityEnum)featureArray.objectProperties[OBJECT_emergencyHoldExtinguishingPriority];
}

public ExtinguishingSectorStateEnum getEmergencyHoldExtinguishingSectorState () {
    return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_emergencyHoldExtinguishingSectorState];
}

/**
 * The five isolated sector-state getters read slots 21 and 24 to 27; slots 22 and 23 in between
 * hold the isolated output mode and priority.
 */
public ExtinguishingSectorStateEnum getIsolatedActuatorExtinguishingSectorState () {
    return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_isolatedActuatorExtinguishingSectorState];
}

public OutputModeExtinguishingEnum getIsolatedExtinguishingOutputMode () {
    return (OutputModeExtinguishingEnum)featureArray.objectProperties[OBJECT_isolatedExtinguishingOutputMode];
}

public PriorityEnum getIsolatedExtinguishingPriority () {
    return (PriorityEnum)featureArray.objectProperties[OBJECT_isolatedExtinguishingPriority];
}

public ExtinguishingSectorStateEnum getIsolatedFireControlExtinguishingSectorState () {
    return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_isolatedFireControlExtinguishingSectorState];
}

public ExtinguishingSectorStateEnum getIsolatedGenericControlExtinguishingSectorState () {
    return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_isolatedGenericControlExtinguishingSectorState];
}

public ExtinguishingSectorStateEnum getIsolatedIlluminatingPanelExtinguishingSectorState () {
    return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_isolatedIlluminatingPanelExtinguishingSectorState];
}

public ExtinguishingSectorStateEnum getIsolatedSounderExtinguishingSectorState () {
    return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_isolatedSounderExtinguishingSectorState];
}

/**
 * Pre-activated condition: mode, priority and state in slots 28 to 30, in the same mode, priority,
 * state order as the other conditions.
 */
public OutputModeExtinguishingEnum getPreActivatedExtinguishingOutputMode () {
    return (OutputModeExtinguishingEnum)featureArray.objectProperties[OBJECT_preActivatedExtinguishingOutputMode];
}

public PriorityEnum getPreActivatedExtinguishingPriority () {
    return (PriorityEnum)featureArray.objectProperties[OBJECT_preActivatedExtinguishingPriority];
}

public ExtinguishingSectorStateEnum getPreActivatedExtinguishingSectorState () {
    return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_preActivatedExtinguishingSectorState];
}

public OutputModeExtinguishingEnum getQuietExtinguishingOutputMode () {
    return (OutputModeExtinguishingEnum)featureArray.objectProperties[OBJECT_quietExtinguishingOutputMode];
}

public PriorityEnum getQuietExtinguishingPriority () {
    return (PriorityEnum)featureArray.objectProperties[OBJECT_quietExtinguishingPriority];
}

public ExtinguishingSectorStateEnum getQuietExtinguishingSectorState () {
    return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_quietExtinguishingSectorState];
}

/**
 * Released condition: slots 34 to 36.
 */
public OutputModeExtinguishingEnum getReleasedExtinguishingOutputMode () {
    return (OutputModeExtinguishingEnum)featureArray.objectProperties[OBJECT_releasedExtinguishingOutputMode];
}

public PriorityEnum getReleasedExtinguishingPriority () {
    return (PriorityEnum)featureArray.objectProperties[OBJECT_releasedExtinguishingPriority];
}

public ExtinguishingSectorStateEnum getReleasedExtinguishingSectorState () {
    return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_releasedExtinguishingSectorState];
}

public OutputModeExtinguishingEnum getSystemOnExtinguishingOutputMode () {
    return (OutputModeExtinguishingEnum)featureArray.objectProperties[OBJECT_systemOnExtinguishingOutputMode];
}

public PriorityEnum getSystemOnExtinguishingPriority () {
    return (PriorityEnum)featureArray.objectProperties[OBJECT_systemOnExtinguishingPriority];
}

/**
 * Reads slot 39, the highest object index in use, which is why the object array has 40 slots.
 */
public ExtinguishingSectorStateEnum getSystemOnExtinguishingSectorState () {
    return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_systemOnExtinguishingSectorState];
}

    /**
     * Cached Class objects filled by the lazy expressions in createElementTypeDescription; they
     * stay null until the first description build and are package-visible statics shared by all
     * instances.
     */
    static Class outputModeExtinguishingEnumClass = null;

    static Class priorityEnumClass = null;

    static Class extinguishingSectorStateEnumClass = null;

    /**
     * Used by only one property description (effectGroupFunctionExtinguishing), so it is loaded
     * exactly when entry 3 is built.
     */
    static Class effectGroupFunctionExtinguishingEnumClass = null;

    /**
     * Tries to load a class.
     *
     * @throws NoClassDefFoundError if the class 'name' cannot be found
     */
    static Class loadClass(String name) {
        // Class.forName loads and initializes the named class; a missing class becomes a
        // NoClassDefFoundError that keeps only the original message, so callers need not handle a
        // checked exception.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Interface for all commands defined on this element.
     */
    public interface Commands extends 
        ControlExtinguishingCommonOutputBaseElem.Commands, 
        ExtinguishingPrioritizedXbusSignalConfigurationInterface.Commands {
    } // end interface Commands

} // end class ControlExtinguishingCommonOutputPrioritizedStateElem
