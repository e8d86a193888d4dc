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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * <p> Title:
 *     Abstract base class for Cause referenced common inputs
 * </p>
 */
public abstract class CauseReferencedCommonInputElem extends FC20Element  {

    /**
     * Per-instance array sizes for this base class; subclasses redeclare larger counts and
     * allocate their own arrays in their own initArrays.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 7;
    /**
     * Object slot 6 must match the slot index passed to the resetWhileCauseActive property
     * description.
     */
    protected static final int OBJECT_resetWhileCauseActive = 6;
    /**
     * Four child group slots are needed because incidentActive and incidentFault use indices 2 and
     * 3; slots 0 and 1 come before them.
     */
    private static final int CHILD_GROUPS_COUNT = 4;
    /**
     * Child group indices are shared by the getters, add/remove methods and the child group
     * descriptions; changing one without the others breaks lookup.
     */
    protected static final int childGroup_incidentActive = 2;
    protected static final int childGroup_incidentFault = 3;
    /**
     * There is one reference slot; commonInput uses index 0 in the reference list and in its
     * description.
     */
    private static final int REFERENCES_COUNT = 1;
    protected static final int reference_commonInput = 0;
    /**
     * This element's own name comes first, then the inherited names in alphabetical order;
     * subclasses insert this name into their own lists.
     */
    private static final String[] superElements = new String[]{"CauseReferencedCommonInputElem"
        , "ApplicationObjectInterface"
        , "ConfigurationAppendixableInterface"
        , "EposElement"
        , "FC20Element"
        , "ReferenceableInterface"};

    /**
     * The static description belongs to this class only; subclasses read it through
     * elementTypeDescription() when they merge their own.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    // cached class objects, loaded on first use
    static Class resetWhileCauseActiveEnumClass;
    /**
     * The DsElement class is cached once and shared by both child group descriptions.
     */
    static Class dsElementClass;
    /**
     * Constructor calling proper super class constructor.
     * @param dsElementInitializerObject DS information like ElementInfo for this element.
     */
    protected CauseReferencedCommonInputElem(DsElementInitializerObject dsElementInitializerObject) {
        // The FC20Element constructor runs before this class builds its description, which is
        // merged from FC20Element's.
        super(dsElementInitializerObject);
        // The description is created on the first construction; the check is not synchronised.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }


    /**
     * Constructor to assign (set) all properties, references and children at once.
     * @param propertiesAndReferences container object which contains the homogeneous set of properties (name-value-pairs).
     * @throws QuickletException is thrown if children are instantiated or settings are made.
     */
    public CauseReferencedCommonInputElem(Map propertiesAndReferences) throws com.siemens.fsp.quickstep.loader.QuickletException {
        // The value arrays must exist before setFields assigns properties, references and
        // children.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }


    /**
     * Constructor to decode state (attribute values, references, containments).
     * @param buffer raw data containing encoded attribute values, references
     * and containments.
     * @throws QuickletException is thrown if children are instantiated or decoding from buffer
     * caused exceptions or the state maschine has reached a forbidden
     * state.
     */
    public CauseReferencedCommonInputElem(DecodeData buffer) throws com.siemens.fsp.quickstep.loader.QuickletException {
        // initArrays runs before decode so the decoded values have arrays to land in.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }


    /**
     * Constructor to create individual instance.
     * @throws QuickletException is thrown if children are instantiated.
     */
    public CauseReferencedCommonInputElem() throws com.siemens.fsp.quickstep.loader.QuickletException   {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }



    /**
     * Merges FC20Element's description with this class's one property, one reference and two child
     * groups, with the parent's entries first.
     */
    private static void createElementTypeDescription() {
        // --- create global element stuff
        PropertyDescription [] propertyList = new PropertyDescription[1];
        ReferenceDescription [] referenceList = new ReferenceDescription[1];
        ChildGroupDescription [] childGroupList = new ChildGroupDescription[2];

        // --- create properties
        try {
            // resetWhileCauseActive is an enum config property in object slot 6 and defaults to
            // NOT_ALLOWED.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("resetWhileCauseActive", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_resetWhileCauseActive, 9, resetWhileCauseActiveEnumClass == null ? resetWhileCauseActiveEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ResetWhileCauseActiveEnum") : resetWhileCauseActiveEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), ResetWhileCauseActiveEnum.NOT_ALLOWED);
        } catch (RuntimeException e) {
            // The error is logged and rethrown unchecked so a broken property setup stops the type
            // from being used with a null description.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"CauseReferencedCommonInputElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "CauseReferencedCommonInputElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // --- create references
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("commonInput", FeatureCategory.CONFIG, "ControlCommonInputElem", false, false, false, "SiteElem", "commonInputBack", true, false, reference_commonInput, 1, true, 0, 10, AbstractDsElement.elementServices.getFeatureCodecReference());

        // --- create child groups
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActive", FeatureCategory.CONFIG, "IncidentActiveProtectionElem", true, 1, 1, false, childGroup_incidentActive, 13, dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Each group holds exactly one child (minimum and maximum are both 1); the second lookup
        // reuses the cached DsElement class.
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFault", FeatureCategory.CONFIG, "IncidentFaultProtectionElem", true, 1, 1, false, childGroup_incidentFault, 14, dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // --- create commands
        CommandInfo[] commandInfos = new CommandInfo[] { com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText } ;

        // --- construct total property list of element
        PropertyDescription [] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // Example: with two FC20Element properties, resetWhileCauseActive lands at merged index 2.
        PropertyDescription [] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // --- construct total reference list of element
        ReferenceDescription [] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        // The commonInput reference is appended after any FC20Element references.
        ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // --- construct total child group list of element
        ChildGroupDescription [] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        // Both child groups are appended after the FC20Element groups, incidentActive before
        // incidentFault.
        ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // --- create global element stuff
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_PROTECTION, "CauseReferencedCommonInputElem", false, 16);
    }

    /**
     * Initializes arrays for property handling, i.e. creates these arrays
     */
    private void initArrays() {
        // --- create property values
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties  = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // --- create child groups
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // --- create references
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // --- create derived properties arrays, if required
        initDerivedPropertiesArrays();
    }

    /**
     * Returns description of element type
     * @return element type description object
     */
    public ElementTypeDescription getElementTypeDescription() {
        // This returns the base class's static description; a subclass's own
        // getElementTypeDescription returns the subclass's description instead.
        return elementTypeDescription;
    }

    /**
     * Returns description of element type
     * @return element type description object
     */
    public static ElementTypeDescription elementTypeDescription() {
        // The description is built on demand, so subclasses can merge from it before any base
        // instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns array of names of super elements
     * (including this element).
     *
     * Example: CircuitElem returns
     *          as first entry: "CircuitElem", as second: FC20Element, etc.
     * @return array of super element names starting with name of this element
     */
    public String[] getSuperElements() {
        // A copy is returned so the shared static array cannot be changed by callers.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Property Getter:
     * Get the property value of property resetWhileCauseActive.
     * @return value of property.
     * @category Property getter
     */
        public ResetWhileCauseActiveEnum getResetWhileCauseActive()
    {
                // The value is null until set or decoded.
                return (ResetWhileCauseActiveEnum)featureArray.objectProperties[OBJECT_resetWhileCauseActive];
    }



    /**
     * Get the references to the common input target elements. The
     * returned Array shall not be modified by the user.
     *
     * @return Array of references of type EposObjectId
     * @category Referenced elements getter
     * @see EposObjectId
     */
    public EposObjectId[] getCommonInput() {
        // The reference list produces a fresh array of EposObjectId; it is empty when commonInput
        // is unset.
        return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[0], reference_commonInput);
    }

    /**
     * Getter for single child group incidentActive:
     * <p>
     * Returns the IncidentActiveProtectionElem which is referenced by Child Relation with label "incidentActive".
     * </p>
     * @return The child of type IncidentActiveProtectionElem.
     * @category Children getter
     */
    public com.siemens.fsp.f20.mdgen.IncidentActiveProtectionElem getIncidentActive() {
        // The result is null-capable and depends on getSingle for an empty slot; the cast fails if
        // the group holds another type.
        return (IncidentActiveProtectionElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
    }

    /**
     * Getter for single child group incidentFault:
     * <p>
     * Returns the IncidentFaultProtectionElem which is referenced by Child Relation with label "incidentFault".
     * </p>
     * @return The child of type IncidentFaultProtectionElem.
     * @category Children getter
     */
    public com.siemens.fsp.f20.mdgen.IncidentFaultProtectionElem getIncidentFault() {
        return (IncidentFaultProtectionElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }

    /**
    * <p>
    *    Adds the given child of class IncidentActiveProtectionElem to Child Relation with label "incidentActive".
    * </p>
        * @param child IncidentActiveProtectionElem which has to be added as child to "incidentActive".
    * @return result code of adding the child.
    * @throws ClassCastException if the passed Object cannot be cast to IncidentActiveProtectionElem.
    * @throws IllegalArgumentException if the child cannot be added to childgroup or to element (consistency).
        * @throws NotInConfigurationModeException if the parent Element is not in
    *         configuration mode.
    * @category Child relation setter
    */
    public int addToIncidentActive(com.siemens.fsp.f20.mdgen.IncidentActiveProtectionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // This resolves the group description through the static accessor so it works even if the
        // description was not built yet; the child must satisfy the group's declared element type.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    /**
    * <p>
    *    Removes the given child of class IncidentActiveProtectionElem from Child Relation with label "incidentActive".
    * </p>
        * @param child IncidentActiveProtectionElem which has to be removed from "incidentActive".
    * @return result code of removing the child.
    * @throws ClassCastException if the passed Object cannot be cast to IncidentActiveProtectionElem.
    * @throws IllegalArgumentException if the child cannot be removed from childgroup or from element (consistency).
        * @throws NotInConfigurationModeException if the parent Element is not in
    *         configuration mode.
    * @category Child relation setter
    */
    public int removeFromIncidentActive(com.siemens.fsp.f20.mdgen.IncidentActiveProtectionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // This uses the same group description as addToIncidentActive so removal targets the same
        // slot.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    /**
    * <p>
    *    Adds the given child of class IncidentFaultProtectionElem to Child Relation with label "incidentFault".
    * </p>
        * @param child IncidentFaultProtectionElem which has to be added as child to "incidentFault".
    * @return result code of adding the child.
    * @throws ClassCastException if the passed Object cannot be cast to IncidentFaultProtectionElem.
    * @throws IllegalArgumentException if the child cannot be added to childgroup or to element (consistency).
        * @throws NotInConfigurationModeException if the parent Element is not in
    *         configuration mode.
    * @category Child relation setter
    */
    public int addToIncidentFault(com.siemens.fsp.f20.mdgen.IncidentFaultProtectionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The incidentFault group holds at most one child, as set in its description.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    /**
    * <p>
    *    Removes the given child of class IncidentFaultProtectionElem from Child Relation with label "incidentFault".
    * </p>
        * @param child IncidentFaultProtectionElem which has to be removed from "incidentFault".
    * @return result code of removing the child.
    * @throws ClassCastException if the passed Object cannot be cast to IncidentFaultProtectionElem.
    * @throws IllegalArgumentException if the child cannot be removed from childgroup or from element (consistency).
        * @throws NotInConfigurationModeException if the parent Element is not in
    *         configuration mode.
    * @category Child relation setter
    */
    public int removeFromIncidentFault(com.siemens.fsp.f20.mdgen.IncidentFaultProtectionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // This mirrors addToIncidentFault using the same group index.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }



    /**
     * Loads the class with the given name.
     *
     * @param className fully qualified class name
     * @return the loaded class
     */
    static Class loadClass(String className) {
        try {
            // The class is resolved and initialised by the caller's loader.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is rethrown as an Error, which the RuntimeException handler in the
            // description builder does not catch.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * Commands and Replies of objects of class CauseReferencedCommonInputElem.
     */
    public interface Commands extends com.siemens.fsp.f20.mdgen.FC20Element.Commands {

    }
}
