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

import java.util.List;
import java.util.Map;

/**
 * Illuminated warning panel variant. It adds no new features and only overrides the inherited
 * property at parent position 0 (effectGroupFunctionExtinguishing) with its own default,
 * ILLUMINATING_PANEL.
 */
public class EffectGroupExtinguishingIlluminatedWarningPanelElem extends EffectGroupExtinguishingPrioritizedStatesBaseElem {

    // the following constants define the count of every property
    // and child group type. They are only declared for intern use
    // and should not be used outside of this class

    /** Number of properties with intrinsic type int. */
    private static final int INT_PROPERTIES_COUNT = 10;
    /** Number of properties with intrinsic type long. */
    private static final int LONG_PROPERTIES_COUNT = 4;
    /** Number of properties with intrinsic type boolean. */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    /** Number of properties with object type. */
    private static final int OBJECT_PROPERTIES_COUNT = 46;
    /** Number of child groups. */
    private static final int CHILD_GROUPS_COUNT = 5;
    
    /**
     * Array of all super elements of this element type.
     * @see DsElement#getSuperElements()
     */
    private static final String[] superElements = { 
        "EffectGroupExtinguishingIlluminatedWarningPanelElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "EffectGroupElem",
        "EffectGroupExtinguishingElem",
        "EffectGroupExtinguishingPrioritizedStatesBaseElem",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
    };    
    
    /** The element type description. */
    private static ElementTypeDescription elementTypeDescription = null;

    /** 
     * Constructs this DsElement.
     * @param dsElementInitializerObject object holding references to objects
     *  initialized by the ElementServices class.
     */
    protected EffectGroupExtinguishingIlluminatedWarningPanelElem(DsElementInitializerObject dsElementInitializerObject) {
        // Every constructor routes here, so the static description exists before instance setup.
        // The check is not synchronized.
        super(dsElementInitializerObject);
        
        if ( elementTypeDescription == null ) {
            createElementTypeDescription();
        }
    } 

    /** Constructs EffectGroupExtinguishingIlluminatedWarningPanelElem from a Map of named properties 
     * and references. 
     * @category QuickstepOnly
     * @param propertiesAndReferences  Map of the named properties and references. 
     *        Abbreviated property and reference names must be used as keys. 
     * @throws QuickletException General QS exception.
     */
    public EffectGroupExtinguishingIlluminatedWarningPanelElem(Map propertiesAndReferences) throws QuickletException {
        // Description, then arrays, then setFields, in that order.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        this.setFields(propertiesAndReferences);
    }

    /** Constructs EffectGroupExtinguishingIlluminatedWarningPanelElem from an encoded buffer, 
     *  implementation for the QS internal usage only.
     * @param buffer  encoded buffer. 
     * @throws QuickletException General QS exception.
     */
    public EffectGroupExtinguishingIlluminatedWarningPanelElem(DecodeData buffer) throws QuickletException 
    {
        // The arrays are sized before decode fills them.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        this.decode(buffer);
    }

    /** Constructs EffectGroupExtinguishingIlluminatedWarningPanelElem. Normally you construct
     *  a class with properties and references by passing a Map to
     *  the constructor. Alternatively, you can construct an emtpy
     *  object and use the set and add methods to initialize the
     *  object.
     * 
     * @throws QuickletException General QS exception.
     */
    public EffectGroupExtinguishingIlluminatedWarningPanelElem() throws QuickletException { // alt. constructor
        // The object slots start null. The ILLUMINATING_PANEL default in the description is not
        // written into the array here.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();     
    } // end custom constructor

    /**
     * Creates the element type description (and all used property, 
     * reference, child group and command descriptions).
     */
    private static void createElementTypeDescription() {
        // features which are overwritten from father element
        int[] overwrittenPropertyIndexList = new int[] { 0 };

        // One entry that replaces a parent property instead of adding a new one. Its index 17 and
        // codec position 62 must match the overridden feature.
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[] { 
        };

        // No own child groups, so the merged child group list equals the parent's.
        ChildGroupDescription[]  childGroupList = new ChildGroupDescription[] {
        };

        // A failure building the override is logged and rethrown, which stops the static setup.
        try {
            // ---------------------------------------------------------------------------------------------------------------
            // ------------ PD#0 effectGroupFunctionExtinguishing ------------
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    // abbreviated feature name
                    "effectGroupFunctionExtinguishing",
                    // datatype
                    ElementPropertyType.ENUM,
                    // feature category
                    FeatureCategory.CONFIG,
                    // isOptional
                    false,
                    // isDerived
                    false,
                    // minimal cardinality
                    1,
                    // maximal cardinality
                    1,
                    // isConfigurationRelevant
                    false,
                    // index of property (index in property array)
                    17,
                    // position in codec order
                    62,
                    // java class of the property value
                    effectGroupFunctionExtinguishingEnumClass != null ? effectGroupFunctionExtinguishingEnumClass : (effectGroupFunctionExtinguishingEnumClass = classForName("com.siemens.fsp.f20.mdgen.EffectGroupFunctionExtinguishingEnum")),
                    // codec
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                     // default value
                     EffectGroupFunctionExtinguishingEnum.ILLUMINATING_PANEL
            );
        } catch (RuntimeException e) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "EffectGroupExtinguishingIlluminatedWarningPanelElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "EffectGroupExtinguishingIlluminatedWarningPanelElem", "static()",
                    msg.toString());
            // Only the message survives; the original exception is not chained as the cause.
            throw new RuntimeException(msg);
        }

        // define all commands
        CommandInfo[] commandInfos = {
                 CommandPoolImpl.rqSetCustomerText ,
        };

        // add the properties of the father element at this point
        PropertyDescription[] father_effectGroupExtinguishingPrioritizedStatesBase_properties = EffectGroupExtinguishingPrioritizedStatesBaseElem.elementTypeDescription().getPropertyList();
        // Overriding replaces entries, so the size is parent plus own minus overridden. For
        // example, with a parent count of 20 properties: 20 + 1 - 1 = 20.
        List properties_effectGroupExtinguishingPrioritizedStatesBase_illuminatedWarningPanel =
            AbstractDsElement.copyFeatureList(father_effectGroupExtinguishingPrioritizedStatesBase_properties, propertyList, overwrittenPropertyIndexList, 
                        father_effectGroupExtinguishingPrioritizedStatesBase_properties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The target array uses the same computed length, so toArray fills it exactly, with no
        // trailing null entries.
        PropertyDescription[] propertyList_effectGroupExtinguishingPrioritizedStatesBase_illuminatedWarningPanel =(PropertyDescription[])properties_effectGroupExtinguishingPrioritizedStatesBase_illuminatedWarningPanel.toArray(
                        new PropertyDescription[father_effectGroupExtinguishingPrioritizedStatesBase_properties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        // add the references of the father element at this point
        ReferenceDescription[] father__references_EffectGroupExtinguishingPrioritizedStatesBaseElem = EffectGroupExtinguishingPrioritizedStatesBaseElem.elementTypeDescription().getReferenceList();
        // References are appended parent first; there are no own references.
        ReferenceDescription[] references_effectGroupExtinguishingPrioritizedStatesBase_illuminatedWarningPanel = new ReferenceDescription[
                        father__references_EffectGroupExtinguishingPrioritizedStatesBaseElem.length + referenceList.length];
        System.arraycopy( father__references_EffectGroupExtinguishingPrioritizedStatesBaseElem, 0, references_effectGroupExtinguishingPrioritizedStatesBase_illuminatedWarningPanel, 0, father__references_EffectGroupExtinguishingPrioritizedStatesBaseElem.length);
        System.arraycopy( referenceList                     , 0, references_effectGroupExtinguishingPrioritizedStatesBase_illuminatedWarningPanel, father__references_EffectGroupExtinguishingPrioritizedStatesBaseElem.length, referenceList                     .length);
        // Child groups defined at this point
        ChildGroupDescription[] father__childGroups_EffectGroupExtinguishingPrioritizedStatesBaseElem = EffectGroupExtinguishingPrioritizedStatesBaseElem.elementTypeDescription().getChildGroupList();
        // Parent groups are copied unchanged. CHILD_GROUPS_COUNT (5) must equal the parent's
        // total.
        ChildGroupDescription[] childGroups_effectGroupExtinguishingPrioritizedStatesBase_illuminatedWarningPanel = new ChildGroupDescription[
                        father__childGroups_EffectGroupExtinguishingPrioritizedStatesBaseElem.length + childGroupList.length];
        System.arraycopy( father__childGroups_EffectGroupExtinguishingPrioritizedStatesBaseElem, 0, childGroups_effectGroupExtinguishingPrioritizedStatesBase_illuminatedWarningPanel, 0, father__childGroups_EffectGroupExtinguishingPrioritizedStatesBaseElem.length);
        System.arraycopy( childGroupList                     , 0, childGroups_effectGroupExtinguishingPrioritizedStatesBase_illuminatedWarningPanel, father__childGroups_EffectGroupExtinguishingPrioritizedStatesBaseElem.length, childGroupList                     .length);

        // Codec position 69 places this element in the wire order; changing it breaks decoding of
        // existing data.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                        // properties
                        propertyList_effectGroupExtinguishingPrioritizedStatesBase_illuminatedWarningPanel,
                        // references
                        references_effectGroupExtinguishingPrioritizedStatesBase_illuminatedWarningPanel,
                        // child groups
                        childGroups_effectGroupExtinguishingPrioritizedStatesBase_illuminatedWarningPanel,
                        // commands
                        commandInfos,
                        // discipline
                        Discipline.FIRE,
                        // element category
                        ElementCategory.EFFECT_GROUP_EXTINGUISHING,
                        // element-/ feature name
                        "EffectGroupExtinguishingIlluminatedWarningPanelElem",
                        // isCommandElement
                        false,
                        // position in codec order
                        69 );
    }

    /**
     * The object array (46) must cover the highest object index inherited from the
     * prioritized-states base, including index 17.
     */
    private void initArrays() {
        featureArray.intProperties =  new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties =  new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties =  new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties =  new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Must run after all the base arrays are created.
        initDerivedPropertiesArrays(); // called after all arrays are initialized
    }

    /**
     * Get the element type description.
     *  @return the element type description object.
     */
    public ElementTypeDescription getElementTypeDescription() { return elementTypeDescription; }

    /**
     * Get the element type description.
     *  @return the element type description object.
     */
    public static ElementTypeDescription elementTypeDescription() { 
        // Lazy build on first static access; not synchronized.
        if ( elementTypeDescription == null ) {
            createElementTypeDescription();
        }
        
        return elementTypeDescription; 
    }

    /**
     * Get an array of all super elements of this element type.
     * @see DsElement#getSuperElements()
     */
    public String[] getSuperElements()
    { 
        // Copied so callers cannot change the shared static list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;   
    } // end getSuperElements()

    /**
     * Set lazily by the override's description; stays null until the first lookup.
     */
    static Class effectGroupFunctionExtinguishingEnumClass;  // default null

    /**
     * Turns ClassNotFoundException into an Error, because the override cannot be described without
     * the enum class.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw(new NoClassDefFoundError(e.getMessage()));
        }
    }

    /**
     * Adds no commands beyond those of the prioritized-states base.
     */
    public interface Commands extends EffectGroupExtinguishingPrioritizedStatesBaseElem.Commands {}
}
