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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Abstract base for extinguishing effect groups. It adds the faultBehaviour property and two
 * mandatory single-child groups, incidentActive and incidentTestActivation.
 */
public abstract class EffectGroupExtinguishingElem extends EffectGroupElem {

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
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    /** Index of faultBehaviour property (object property #10). */
    protected static final int OBJECT_faultBehaviour = 10;
    /** Number of child groups. */
    private static final int CHILD_GROUPS_COUNT = 4;
    /** Index of incidentActive child group (child group #2). */
    protected static final int childGroup_incidentActive = 2;
    /** Index of incidentTestActivation child group (child group #3). */
    protected static final int childGroup_incidentTestActivation = 3;
    
    /**
     * Array of all super elements of this element type.
     * @see DsElement#getSuperElements()
     */
    private static final String[] superElements = { 
        "EffectGroupExtinguishingElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "EffectGroupElem",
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
    protected EffectGroupExtinguishingElem(DsElementInitializerObject dsElementInitializerObject) {
        // All construction paths pass through here, so the static description is built before any
        // instance is used. The null check is not synchronized.
        super(dsElementInitializerObject);
        
        if ( elementTypeDescription == null ) {
            createElementTypeDescription();
        }
    } 

    /** Constructs EffectGroupExtinguishingElem from a Map of named properties 
     * and references. 
     * @category QuickstepOnly
     * @param propertiesAndReferences  Map of the named properties and references. 
     *        Abbreviated property and reference names must be used as keys. 
     * @throws QuickletException General QS exception.
     */
    public EffectGroupExtinguishingElem(Map propertiesAndReferences) throws QuickletException {
        // Type description first, then the arrays, then setFields; setFields needs the sized
        // arrays.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        this.setFields(propertiesAndReferences);
    }

    /** Constructs EffectGroupExtinguishingElem from an encoded buffer, 
     *  implementation for the QS internal usage only.
     * @param buffer  encoded buffer. 
     * @throws QuickletException General QS exception.
     */
    public EffectGroupExtinguishingElem(DecodeData buffer) throws QuickletException 
    {
        // The arrays must be sized before decode writes into them by index.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        this.decode(buffer);
    }

    /** Constructs EffectGroupExtinguishingElem. Normally you construct
     *  a class with properties and references by passing a Map to
     *  the constructor. Alternatively, you can construct an emtpy
     *  object and use the set and add methods to initialize the
     *  object.
     * 
     * @throws QuickletException General QS exception.
     */
    public EffectGroupExtinguishingElem() throws QuickletException { // alt. constructor
        // The empty element leaves faultBehaviour null in its object slot until it is set. The
        // default in the description is not copied here.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();     
    } // end custom constructor

    /**
     * Creates the element type description (and all used property, 
     * reference, child group and command descriptions).
     */
    private static void createElementTypeDescription() {
        // Sized for exactly one own property. A new property means enlarging this array and
        // OBJECT_PROPERTIES_COUNT.
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[] { 
        };

        // A failure while building the property description is logged with the class name and
        // rethrown. This aborts the static setup instead of leaving a half-built list.
        try {
            // ---------------------------------------------------------------------------------------------------------------
            // ------------ PD#0 faultBehaviour ------------
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    // abbreviated feature name
                    "faultBehaviour",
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
                    10,
                    // position in codec order
                    26,
                    // java class of the property value
                    extinguishingFaultBehaviourEnumClass != null ? extinguishingFaultBehaviourEnumClass : (extinguishingFaultBehaviourEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingFaultBehaviourEnum")),
                    // codec
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                     // default value
                     ExtinguishingFaultBehaviourEnum.NO_BLOCKING
            );
        } catch (RuntimeException e) {
            // The original exception is passed to the message builder, so its detail ends up in
            // the log.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "EffectGroupExtinguishingElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "EffectGroupExtinguishingElem", "static()", msg.toString());
            // The rethrown RuntimeException carries only the message; the original exception is
            // not attached as its cause.
            throw new RuntimeException(msg);
        }

        // Indices 2 and 3 must match the childGroup_ constants and follow the parent's child
        // groups directly in the merged list, since the merge appends in this order.
        ChildGroupDescription[]  childGroupList = new ChildGroupDescription[] {
            // ---------------------------------------------------------------------------------------------------------------
            // ------------ CG#2 incidentActive ------------
            AbstractDsElement.elementServices.createChildGroupDescription(
                    // feature name
                    "incidentActive",
                    // feature category
                    FeatureCategory.CONFIG,
                    // element type of the children
                    "IncidentActiveElem",
                    // isConfigurationRelevant
                    true,
                    // minimal number of occurences
                    1,
                    // maximal number of occurences
                    1,
                    // deleteChildrenIfElementIsDeleted
                    false,
                    // index of childgroup (index in ChildGroup array)
                    2,
                    // position in codec order
                    29,
                    // java class of child objects
                    dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
                    // codec
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            ), 
            // ---------------------------------------------------------------------------------------------------------------
            // ------------ CG#3 incidentTestActivation ------------
            AbstractDsElement.elementServices.createChildGroupDescription(
                    // feature name
                    "incidentTestActivation",
                    // feature category
                    FeatureCategory.CONFIG,
                    // element type of the children
                    "IncidentTestActivationElem",
                    // isConfigurationRelevant
                    true,
                    // minimal number of occurences
                    1,
                    // maximal number of occurences
                    1,
                    // deleteChildrenIfElementIsDeleted
                    false,
                    // index of childgroup (index in ChildGroup array)
                    3,
                    // position in codec order
                    30,
                    // java class of child objects
                    dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
                    // codec
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            )
        };

        // define all commands
        CommandInfo[] commandInfos = {
                 CommandPoolImpl.rqSetCustomerText ,
        };

        // add the properties of the father element at this point
        PropertyDescription[] father_categorizable768_properties = EffectGroupElem.elementTypeDescription().getPropertyList();
        // faultBehaviour uses property index 10 and is appended after the parent's properties. So
        // the parent is expected to use object indices 0 to 9, which fits OBJECT_PROPERTIES_COUNT
        // 11.
        PropertyDescription[] properties_categorizable768_EffectGroupElem = new PropertyDescription[
                        father_categorizable768_properties.length + propertyList.length];
        System.arraycopy( father_categorizable768_properties, 0, properties_categorizable768_EffectGroupElem, 0, father_categorizable768_properties.length);
        System.arraycopy( propertyList              , 0, properties_categorizable768_EffectGroupElem, father_categorizable768_properties.length, propertyList              .length);
        // add the references of the father element at this point
        ReferenceDescription[] father__references_EffectGroupElem = EffectGroupElem.elementTypeDescription().getReferenceList();
        // The reference list is merged parent first, then own entries (none here).
        ReferenceDescription[] references_categorizable768_EffectGroupElem = new ReferenceDescription[
                        father__references_EffectGroupElem.length + referenceList.length];
        System.arraycopy( father__references_EffectGroupElem, 0, references_categorizable768_EffectGroupElem, 0, father__references_EffectGroupElem.length);
        System.arraycopy( referenceList                     , 0, references_categorizable768_EffectGroupElem, father__references_EffectGroupElem.length, referenceList                     .length);
        // Child groups defined at this point
        ChildGroupDescription[] father__childGroups_EffectGroupElem = EffectGroupElem.elementTypeDescription().getChildGroupList();
        // Parent groups plus two gives the total that CHILD_GROUPS_COUNT (4) must equal.
        ChildGroupDescription[] childGroups_categorizable768_EffectGroupElem = new ChildGroupDescription[
                        father__childGroups_EffectGroupElem.length + childGroupList.length];
        System.arraycopy( father__childGroups_EffectGroupElem, 0, childGroups_categorizable768_EffectGroupElem, 0, father__childGroups_EffectGroupElem.length);
        System.arraycopy( childGroupList                     , 0, childGroups_categorizable768_EffectGroupElem, father__childGroups_EffectGroupElem.length, childGroupList                     .length);

        // Codec positions (26 for faultBehaviour, 29 and 30 for the groups, 32 for the element)
        // define the wire order. Changing them breaks existing encoded data.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                        // properties
                        properties_categorizable768_EffectGroupElem,
                        // references
                        references_categorizable768_EffectGroupElem,
                        // child groups
                        childGroups_categorizable768_EffectGroupElem,
                        // commands
                        commandInfos,
                        // discipline
                        Discipline.FIRE,
                        // element category
                        ElementCategory.EFFECT_GROUP_EXTINGUISHING,
                        // element-/ feature name
                        "EffectGroupExtinguishingElem",
                        // isCommandElement
                        false,
                        // position in codec order
                        32 );
    }

    /**
     * The object array size (11) covers index 10, which getFaultBehaviour reads directly.
     */
    private void initArrays() {
        featureArray.intProperties =  new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties =  new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties =  new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties =  new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Derived arrays are set up only after all base arrays exist.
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
        // Lazy build for static callers; subclasses call this to merge their own features onto
        // this list.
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
        // Returns a copy of the static array, so the shared list cannot be changed through the
        // result.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;   
    } // end getSuperElements()

    // >>>>>>>>>>>>>>>>  Implementation of getter methods    <<<<<<<<<<<<<<<<<
    // ========================================================================

    // ------------------ property #10 faultBehaviour (ExtinguishingFaultBehaviourEnum) -----------------

    /**
     * Property accessor for property faultBehaviour. Derived: false. Optional: false. 
     * @return Reference to faultBehaviour
     */
    public ExtinguishingFaultBehaviourEnum getFaultBehaviour() {
        // Uses the literal 10, the same value as OBJECT_faultBehaviour. Both must change together.
        // The result is null until the property is set or decoded.
        return (ExtinguishingFaultBehaviourEnum)featureArray.objectProperties[OBJECT_faultBehaviour];
    }
    // >>>>>>>>>>>>>>>>  Implementation of child groups methods    <<<<<<<<<<<<<<
    // ========================================================================

    // ------------------ child group #2 incidentActive (IncidentActiveElem) -----------------

    /**
     * Child access for childgroup incidentActive. Mandatory: true, minimal occurrence: 1.
     * Maximal number of occurrence: 1.
     * @return the incidentActive child element
     */
    public IncidentActiveElem getIncidentActive()  {
        // The minimum is 1, but this can still return null before the child has been added.
        return (IncidentActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
    }

    // ------------------ child group #3 incidentTestActivation (IncidentTestActivationElem) -----------------

    /**
     * Child access for childgroup incidentTestActivation. Mandatory: true, minimal occurrence: 1.
     * Maximal number of occurrence: 1.
     * @return the incidentTestActivation child element
     */
    public IncidentTestActivationElem getIncidentTestActivation()  {
        // Same single-child access as incidentActive, at index 3.
        return (IncidentTestActivationElem)featureArray.childGroupList.getSingle(childGroup_incidentTestActivation);
    }

    /**
     * Add a child element in the childs service of the childgroup incidentActive.
     * Mandatory: true, minimal cardinality: 1, maximal cardinality: 1.
     * @param child the new incidentActive IncidentActiveElem element
     * @return the index of the element after adding
     * @throws ClassCastException if the type of the parameter <code>child</code>
     *  is invalid.
     * @throws IllegalArgumentException if maximal the number of children already reached.
     * @throws NotInConfigurationModeException if the system is not in configuration mode.
     *
     * @see #removeFromIncidentActive
     */
    public int addToIncidentActive(IncidentActiveElem child) 
         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The maximum is 1, so a second add exceeds the limit that addChild checks against this
        // description.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive) );
    }
    /**
     * Remove a child element from the childs service of the childgroup incidentActive.
     * Mandatory: true, minimal cardinality: 1, maximal cardinality: 1.
     *
     * @param child the incidentActive element which should be removed
     * @return the result of the removal
     * @throws ClassCastException if the type of the parameter <code>child</code>
     *  is invalid.
     * @throws IllegalArgumentException if the child cannot be removed.
     * @throws NotInConfigurationModeException if the system is not in configuration mode.
     *
     * @see #addToIncidentActive
     */
    public int removeFromIncidentActive(IncidentActiveElem child) 
         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The minimum is 1, so the group's description lets removeChild refuse taking away the
        // only child.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive) );
    }

    /**
     * Add a child element in the childs service of the childgroup incidentTestActivation.
     * Mandatory: true, minimal cardinality: 1, maximal cardinality: 1.
     * @param child the new incidentTestActivation IncidentTestActivationElem element
     * @return the index of the element after adding
     * @throws ClassCastException if the type of the parameter <code>child</code>
     *  is invalid.
     * @throws IllegalArgumentException if maximal the number of children already reached.
     * @throws NotInConfigurationModeException if the system is not in configuration mode.
     *
     * @see #removeFromIncidentTestActivation
     */
    public int addToIncidentTestActivation(IncidentTestActivationElem child) 
         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The limits come from the index 3 description: exactly one child.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation) );
    }
    /**
     * Remove a child element from the childs service of the childgroup incidentTestActivation.
     * Mandatory: true, minimal cardinality: 1, maximal cardinality: 1.
     *
     * @param child the incidentTestActivation element which should be removed
     * @return the result of the removal
     * @throws ClassCastException if the type of the parameter <code>child</code>
     *  is invalid.
     * @throws IllegalArgumentException if the child cannot be removed.
     * @throws NotInConfigurationModeException if the system is not in configuration mode.
     *
     * @see #addToIncidentTestActivation
     */
    public int removeFromIncidentTestActivation(IncidentTestActivationElem child) 
         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removal is checked against the minimum of 1 for this group.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation) );
    }

    /**
     * Resolved lazily in the property description; stays null until the first successful lookup.
     */
    static Class extinguishingFaultBehaviourEnumClass;  // default null
    static Class dsElementClass;  // default null

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, because the type description cannot
     * be built without the class.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw(new NoClassDefFoundError(e.getMessage()));
        }
    }

    /**
     * Adds no commands of its own.
     */
    public interface Commands extends EffectGroupElem.Commands {}
}
