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

import java.util.List;
import java.util.Map;

/**
 * Represents an element of type <code>ControlSprinklerReleasingElem</code>.
 */
public class ControlSprinklerReleasingElem extends ControlComplexElem {

    /** Number of int properties of this element type. */
    private static final int INT_PROPERTIES_COUNT = 10;
    
    /** Number of long properties of this element type. */
    private static final int LONG_PROPERTIES_COUNT = 9;
    
    /** Number of boolean properties of this element type. */
    private static final int BOOLEAN_PROPERTIES_COUNT = 9;
    
    /** Number of object properties of this element type. */
    private static final int OBJECT_PROPERTIES_COUNT = 19;

    /** Number of child groups of this element type. */
    private static final int CHILD_GROUPS_COUNT = 13;
    
    /**
     * Child group indexes 9 to 12 follow the parent's groups. They must equal the index values
     * passed to createChildGroupDescription below and stay below CHILD_GROUPS_COUNT (13).
     */
    protected static final int childGroup_causeGroup = 9;

    protected static final int childGroup_effectGroup = 10;

    protected static final int childGroup_incidentSupervisoryReleasingBlocked = 11;

    protected static final int childGroup_incidentSupervisoryReleasingPartiallyBlocked = 12;

    /**
     * Array containing the names of this and all super element classes and
     * interfaces of <code>ControlSprinklerReleasingElem</code>.
     */
    private static final String[] superElements = { 
        "ControlSprinklerReleasingElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "ControlBaseElem",
        "ControlComplexElem",
        "ControlFormulaElem",
        "ControlFormulaInterface",
        "ControlInterface",
        "ControlOutputModeDependentInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
        "ReportControlActivationInterface",
        "ReportControlEffectActivationInterface"
        };

    /** The description of this element type. */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creates a new instance with the specified initialisation object.
     * 
     * @param dsElementInitializerObject The initialization object for this element.
     */
    protected ControlSprinklerReleasingElem(
        DsElementInitializerObject dsElementInitializerObject) {
        // The type description is built only once, by the first instance. Every later instance
        // takes the cached static description and does not rebuild it.
        super(dsElementInitializerObject);
        // If building the description throws, the field stays null, so the next construction or
        // the next elementTypeDescription() call tries again.
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     *  Creates an element of type <code>ControlSprinklerReleasingElem</code>. The
     *  properties settings it gets are those coming from the configuration
     *  language. They are encoded in a <code>Map</code>
     *  object, that gets parsed and processed during the execution of this
     *  constructor.
     *
     *  @param propertiesAndReferences The <code>Map</code> object containing
     *      the properties settings this instance gets from the configuration
     *      language.
     *
     *  @throws QuickletException
     *      If errors occur while parsing the properties settings coming from the
     *      configuration language (aka <code>propertiesAndReferences</code>).
     */    
    public ControlSprinklerReleasingElem(Map propertiesAndReferences) 
        throws QuickletException {
        // The argument is used before this instance exists, so it has to be a static member
        // reachable from this class.
        this(dsElementInitializerObject);
        // The feature arrays must exist before setFields writes any property or child group into
        // them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     *  Creates a new instance of this class by decoding the specified
     *  <code>buffer</code>.
     *
     *  @param buffer Used to decode the new instance of this class from.
     *
     *  @throws QuickletException When an error occurs during decoding.
     */
    public ControlSprinklerReleasingElem(DecodeData buffer) 
        throws QuickletException {
        // Same delegation as the Map constructor. The arrays are created first so decode has slots
        // to fill.
        this(dsElementInitializerObject);
        initArrays();
        // Decoding starts from the defaults set in initArrays. Any feature the buffer does not set
        // keeps its default.
        decode(buffer);
    }

    /**
     * Creates a new instance of this class with default values.
     *
     * @throws QuickletException
     */
    public ControlSprinklerReleasingElem() throws QuickletException {
        this(dsElementInitializerObject);
        // No properties are supplied here, so the element keeps only the defaults from
        // initDerivedPropertiesArrays.
        initArrays();
    }
        
    /**
     * Creates the element's type description object.
     */
    private static void createElementTypeDescription() {

        // Builds the merged description: the parent's features first, then this type's additions.
        PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;
        CommandInfo[] commandInfos;
 
        // List of property indexes which are overwritten
        // by element (used in copyFeatureTable method):        
        int[] overwrittenPropertyIndexList = new int[] { 0 };
        
        // Elements properties:       
        // ====================
        
        try {

            // Holds only the one property this type declares or redefines. Its length is used in
            // the size calculation for the merged list.
            propertyList = new PropertyDescription[1];

            // index 0: (0) property: 'isControlTestAllowed'
            propertyList[0] = 
                AbstractDsElement.elementServices.createPropertyDescription(
                    /* name                 */ "isControlTestAllowed",
                    /* elementPropertyType  */ ElementPropertyType.BOOLEAN,
                    /* featureCategory      */ FeatureCategory.CONFIG,
                    /* isConfEpos           */ false,
                    /* isConfCustomer       */ false,
                    /* minCount             */ 1,
                    /* maxCount             */ 1,
                    /* isRuntimeOnly        */ false,
                    /* qualifier            */ 2,
                    /* featureNumber        */ 46,
                    /* nativeType           */ boolean.class,
                    /* byteCodeFeature      */ AbstractDsElement.elementServices
                                                  .getFeatureCodecBoolean(),
                    /* objectCodecFeature   */ null
                );

        } catch (RuntimeException e) {
            // Any runtime failure while describing properties is logged and rethrown unchecked.
            // Because this runs from a constructor, the construction fails.
            String msg = AbstractDsElement.getErrorMessage(
                AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                new String[] { "ControlSprinklerReleasingElem" }, e );
            AbstractDsElement.log.logp( Level.ERROR, "ControlSprinklerReleasingElem", 
                                               "static()", msg.toString() );
            // The message is kept as the new exception's text, so the cause stays readable to
            // callers that only see the message.
            throw new RuntimeException(msg);        
        }
        
        // Elements references:        
        // ====================
        
        // No new references defined in this element: 
        referenceList = new ReferenceDescription[0];
        
        // Elements child groups:
        // ======================     

        childGroupList = new ChildGroupDescription[4];
        
        // index 0: (9) child group: 'causeGroup'
        childGroupList[0] = 
            AbstractDsElement.elementServices.createChildGroupDescription(
                /* name                 */ "causeGroup",
                /* featureCategory      */ FeatureCategory.CONFIG,
                /* abstractElementType  */ "CauseGroupCaElem",
                /* isExclusive          */ true,
                /* minCount             */ 1,
                /* maxCount             */ 1,
                /* exposePorts          */ false,
                /* index                */ 9,
                /* featureNumber        */ 56,
                /* elementClass         */ dsElementClass == null ? 
                                               (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                               : dsElementClass,
                /* codecFeature         */ AbstractDsElement.elementServices
                                               .getFeatureCodecChildGroup()
            );

        // index 1: (10) child group: 'effectGroup'
        childGroupList[1] = 
            AbstractDsElement.elementServices.createChildGroupDescription(
                /* name                 */ "effectGroup",
                /* featureCategory      */ FeatureCategory.CONFIG,
                /* abstractElementType  */ "EffectGroupReleasingElem",
                /* isExclusive          */ true,
                /* minCount             */ 1,
                /* maxCount             */ 1,
                /* exposePorts          */ false,
                /* index                */ 10,
                /* featureNumber        */ 57,
                /* elementClass         */ dsElementClass == null ? 
                                               (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                               : dsElementClass,
                /* codecFeature         */ AbstractDsElement.elementServices
                                               .getFeatureCodecChildGroup()
            );

        // index 2: (11) child group: 'incidentSupervisoryReleasingBlocked'
        childGroupList[2] = 
            AbstractDsElement.elementServices.createChildGroupDescription(
                /* name                 */ "incidentSupervisoryReleasingBlocked",
                /* featureCategory      */ FeatureCategory.CONFIG,
                /* abstractElementType  */ "IncidentSupervisoryReleasingBlockedElem",
                /* isExclusive          */ true,
                /* minCount             */ 1,
                /* maxCount             */ 1,
                /* exposePorts          */ false,
                /* index                */ 11,
                /* featureNumber        */ 58,
                /* elementClass         */ dsElementClass == null ? 
                                               (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                               : dsElementClass,
                /* codecFeature         */ AbstractDsElement.elementServices
                                               .getFeatureCodecChildGroup()
            );

        // index 3: (12) child group: 'incidentSupervisoryReleasingPartiallyBlocked'
        childGroupList[3] = 
            AbstractDsElement.elementServices.createChildGroupDescription(
                /* name                 */ "incidentSupervisoryReleasingPartiallyBlocked",
                /* featureCategory      */ FeatureCategory.CONFIG,
                /* abstractElementType  */ "IncidentSupervisoryReleasingPartiallyBlockedElem",
                /* isExclusive          */ true,
                /* minCount             */ 1,
                /* maxCount             */ 1,
                /* exposePorts          */ false,
                /* index                */ 12,
                /* featureNumber        */ 59,
                /* elementClass         */ dsElementClass == null ? 
                                               (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                               : dsElementClass,
                /* codecFeature         */ AbstractDsElement.elementServices
                                               .getFeatureCodecChildGroup()
            );
   
        // Elements command infos:
        // =======================   
        
        commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqActivate,
            CommandPoolImpl.rqBeginControlTest,
            CommandPoolImpl.rqDeactivate,
            CommandPoolImpl.rqEndControlTest,
            CommandPoolImpl.rqOff,
            CommandPoolImpl.rqOn,
            CommandPoolImpl.rqSetCustomerText
            };
            
        // ElementTypeDescription creation:
        // ================================
        
        // Copy fathers property list:
        PropertyDescription[] fatherProperties = ControlComplexElem.elementTypeDescription().getPropertyList();    
        // Merges the parent's properties with this type's own, dropping the parent entries named
        // in overwrittenPropertyIndexList. Size example: with 30 parent properties, 1 own property
        // and 1 overwritten index, the result holds 30 + 1 - 1 = 30 entries.
        List newPropertys = AbstractDsElement.copyFeatureList(
            fatherProperties, propertyList, overwrittenPropertyIndexList, 
            ((fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length) );
        // The target array uses the same size formula as the copy. If the formula changes in one
        // place, it must change in the other.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
           new PropertyDescription[(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length]);
        
        // Copy fathers reference list:
        ReferenceDescription[] fatherReferences = ControlComplexElem.elementTypeDescription().getReferenceList();
        // This type adds no references, so the result is a same-length copy of the parent's list.
        // Parent entries come first, keeping their positions.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // Copy fathers child group list: 
        ChildGroupDescription[] fatherChildGroups = ControlComplexElem.elementTypeDescription().getChildGroupList();
        // The parent's groups keep positions 0 onward, and the four new groups are appended after
        // them. Example: with 9 parent groups, causeGroup lands at position 9, matching its
        // declared index 9. The total of 13 matches CHILD_GROUPS_COUNT.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
         
        // The description is assigned only after every list is complete, so no caller ever sees a
        // partly built description.
        elementTypeDescription = 
            AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CTRL_RELEASING,
                "ControlSprinklerReleasingElem",
                false,
                61
        );
    }
   
    /**
     * Initializes the arrays used for easy access to the properties.
     */
    private void initArrays() {

        // Array sizes count the parent's properties plus this type's. A default written at an
        // index at or above these counts would throw ArrayIndexOutOfBoundsException.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Reserves 13 child group slots, covering the parent's groups plus indexes 9 to 12.
        featureArray.childGroupList = 
            createList(CHILD_GROUPS_COUNT);
        
        // Must run after the arrays are allocated, because it writes defaults into them.
        initDerivedPropertiesArrays();
    }
    
    /**
     * Initializes defaults of all the properties defined in this class
     * (needed to be able to correctly initialize the properties of
     * <code>ControlSprinklerReleasingElem</code>). 
     */
    protected void initDerivedPropertiesArrays() {

        // The parent's defaults are written first, so the assignment below overrides whatever the
        // parent set at that slot.
        super.initDerivedPropertiesArrays();
    
        // initialize the defaults of all the properties defined in this class:       
        // ====================================================================
    
        featureArray.booleanProperties[2] = true;   
        
    }
    
    /**
     * Gets the description of this element type.
     * @return This element's type description object.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Not null once any instance exists, because every constructor path builds the description
        // first.
        return elementTypeDescription;
    }
    
    /**
     * Gets the description of this element type.
     * <p>
     * Note: This is the static equivalent to <code>getElementTypeDescription().</code>
     * @return This element's type description object.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // The static accessor builds the description on demand, so it works before any instance
        // has been created.
        if (elementTypeDescription == null) createElementTypeDescription();
        return elementTypeDescription;
    }
    
    /**
     * Gets an array containing the names (Strings) of this element type 
     * and all element and interface supertypes of this element.
     * @return Array of names of this element type and its supertypes.
     */
    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the shared static array of type names.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, 
            arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    /**
    * Gets the single child CauseGroupCaElem in child grp CauseGroup.
    * @return The current settings of the single child CauseGroupCaElem in child grp CauseGroup 
    */
    public CauseGroupCaElem getCauseGroup() {
        // Each of these groups allows exactly one child (min and max count 1), so getSingle reads
        // that one entry. The cast relies on the child being of the group's declared element type.
        return (CauseGroupCaElem)featureArray.childGroupList.getSingle(childGroup_causeGroup);
    }
    
    /**
    * Gets the single child EffectGroupReleasingElem in child grp EffectGroup.
    * @return The current settings of the single child EffectGroupReleasingElem in child grp EffectGroup 
    */
    public EffectGroupReleasingElem getEffectGroup() {
        // Same single-child read for the effect group at index 10.
        return (EffectGroupReleasingElem)featureArray.childGroupList.getSingle(childGroup_effectGroup);
    }
    
    /**
    * Gets the single child IncidentSupervisoryReleasingBlockedElem in child grp IncidentSupervisoryReleasingBlocked.
    * @return The current settings of the single child IncidentSupervisoryReleasingBlockedElem in child grp IncidentSupervisoryReleasingBlocked 
    */
    public IncidentSupervisoryReleasingBlockedElem getIncidentSupervisoryReleasingBlocked() {
        // Same single-child read for index 11.
        return (IncidentSupervisoryReleasingBlockedElem)featureArray.childGroupList.getSingle(childGroup_incidentSupervisoryReleasingBlocked);
    }
    
    /**
    * Gets the single child IncidentSupervisoryReleasingPartiallyBlockedElem in child grp IncidentSupervisoryReleasingPartiallyBlocked.
    * @return The current settings of the single child IncidentSupervisoryReleasingPartiallyBlockedElem in child grp IncidentSupervisoryReleasingPartiallyBlocked 
    */
    public IncidentSupervisoryReleasingPartiallyBlockedElem getIncidentSupervisoryReleasingPartiallyBlocked() {
        // Same single-child read for index 12.
        return (IncidentSupervisoryReleasingPartiallyBlockedElem)featureArray.childGroupList.getSingle(childGroup_incidentSupervisoryReleasingPartiallyBlocked);
    }
    
    /**
    * Adds an object of type CauseGroupCaElem to child grp CauseGroup.
    * @param child New object of type CauseGroupCaElem.
    * @return Index value in childgroups ArrayList of type FeatureArray with the adressed object.
    * @throws ClassCastException Object is of wrong class type
    * @throws NotInConfigurationModeException Operation was called outside configuration mode 
    */
    public int addToCauseGroup(CauseGroupCaElem child) throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Uses the static accessor so the description exists even if this runs before any
        // constructor. The child group description, not the constant alone, supplies the limits
        // checked by addChild.
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroup));
    }

    /**
    * Removes the option of type CauseGroupCaElem from category CauseGroup.
    * @param child New object of type CauseGroupCaElem.
    * @return Index value in childgroups ArrayList of type FeatureArray with the adressed object.
    * @throws ClassCastException Object is of wrong class type
    * @throws NotInConfigurationModeException Operation was called outside configuration mode 
    */
    public int removeFromCauseGroup(CauseGroupCaElem child) throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removal goes through the same group description as adding, so both operations address
        // the same group.
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroup));
    }
    
    /**
    * Adds an object of type EffectGroupReleasingElem to child grp EffectGroup.
    * @param child New object of type EffectGroupReleasingElem.
    * @return Index value in childgroups ArrayList of type FeatureArray with the adressed object.
    * @throws ClassCastException Object is of wrong class type
    * @throws NotInConfigurationModeException Operation was called outside configuration mode 
    */
    public int addToEffectGroup(EffectGroupReleasingElem child) throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Adds to group index 10. The group allows one child at most.
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroup));
    }

    /**
    * Removes the option of type EffectGroupReleasingElem from category EffectGroup.
    * @param child New object of type EffectGroupReleasingElem.
    * @return Index value in childgroups ArrayList of type FeatureArray with the adressed object.
    * @throws ClassCastException Object is of wrong class type
    * @throws NotInConfigurationModeException Operation was called outside configuration mode 
    */
    public int removeFromEffectGroup(EffectGroupReleasingElem child) throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removes from group index 10.
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroup));
    }
    
    /**
    * Adds an object of type IncidentSupervisoryReleasingBlockedElem to child grp IncidentSupervisoryReleasingBlocked.
    * @param child New object of type IncidentSupervisoryReleasingBlockedElem.
    * @return Index value in childgroups ArrayList of type FeatureArray with the adressed object.
    * @throws ClassCastException Object is of wrong class type
    * @throws NotInConfigurationModeException Operation was called outside configuration mode 
    */
    public int addToIncidentSupervisoryReleasingBlocked(IncidentSupervisoryReleasingBlockedElem child) throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Adds to group index 11. The group allows one child at most.
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupervisoryReleasingBlocked));
    }

    /**
    * Removes the option of type IncidentSupervisoryReleasingBlockedElem from category IncidentSupervisoryReleasingBlocked.
    * @param child New object of type IncidentSupervisoryReleasingBlockedElem.
    * @return Index value in childgroups ArrayList of type FeatureArray with the adressed object.
    * @throws ClassCastException Object is of wrong class type
    * @throws NotInConfigurationModeException Operation was called outside configuration mode 
    */
    public int removeFromIncidentSupervisoryReleasingBlocked(IncidentSupervisoryReleasingBlockedElem child) throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removes from group index 11.
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupervisoryReleasingBlocked));
    }
    
    /**
    * Adds an object of type IncidentSupervisoryReleasingPartiallyBlockedElem to child grp IncidentSupervisoryReleasingPartiallyBlocked.
    * @param child New object of type IncidentSupervisoryReleasingPartiallyBlockedElem.
    * @return Index value in childgroups ArrayList of type FeatureArray with the adressed object.
    * @throws ClassCastException Object is of wrong class type
    * @throws NotInConfigurationModeException Operation was called outside configuration mode 
    */
    public int addToIncidentSupervisoryReleasingPartiallyBlocked(IncidentSupervisoryReleasingPartiallyBlockedElem child) throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Adds to group index 12. The group allows one child at most.
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupervisoryReleasingPartiallyBlocked));
    }

    /**
    * Removes the option of type IncidentSupervisoryReleasingPartiallyBlockedElem from category IncidentSupervisoryReleasingPartiallyBlocked.
    * @param child New object of type IncidentSupervisoryReleasingPartiallyBlockedElem.
    * @return Index value in childgroups ArrayList of type FeatureArray with the adressed object.
    * @throws ClassCastException Object is of wrong class type
    * @throws NotInConfigurationModeException Operation was called outside configuration mode 
    */
    public int removeFromIncidentSupervisoryReleasingPartiallyBlocked(IncidentSupervisoryReleasingPartiallyBlockedElem child) throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removes from group index 12.
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupervisoryReleasingPartiallyBlocked));
    }
    
    /** Cached class object of <code>DsElement</code>, loaded on first use. */
    static Class dsElementClass;

    /**
     * Loads the class with the given name, turning a missing class into a
     * <code>NoClassDefFoundError</code>.
     */
    static Class classForName(String className){
        // Wraps Class.forName for use inside field initialisers and expressions, where a checked
        // exception cannot be thrown.
        try {
            return Class.forName(className);
        } catch ( ClassNotFoundException e) {
            // A missing class becomes an unchecked error, so callers need no try block. The
            // original message is kept.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Commands of this element type.
     */
    public interface Commands extends ControlComplexElem.Commands {
        /** Request activation */
        Command RQACTIVATE = Command.RQACTIVATE;
    }
    
}
