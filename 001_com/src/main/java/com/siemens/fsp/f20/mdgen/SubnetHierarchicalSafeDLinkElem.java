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

import java.util.List;
import java.util.Map;

/**
 * PluginElement subnetHierarchicalSafeDLink
 */
public class SubnetHierarchicalSafeDLinkElem extends SubnetHierarchicalElem {
    // count of int-properties
    private static final int INT_PROPERTIES_COUNT = 3;

    // count of long-properties
    private static final int LONG_PROPERTIES_COUNT = 1;

    // count of Object-properties
    private static final int OBJECT_PROPERTIES_COUNT = 7+1;

    /**
     * Slot 7 in the object-property array; it must stay below OBJECT_PROPERTIES_COUNT (8), and it
     * is also passed as the array index of the "performance" description.
     */
    protected static final int OBJECT_performance = 7;

    /**
     * Three child-group slots inherited from the super class plus the one this class adds;
     * createList sizes the child-group list from this count.
     */
    private static final int CHILD_GROUPS_COUNT = 3+1;

    /**
     * The connectionGroup children live in slot 2 of the child-group list; the getters and
     * add/remove methods all look them up through this index.
     */
    protected static final int childGroup_connectionGroup = 2;

    /**
     * The functionGroup children live in slot 3, the highest index the child-group list allows
     * (CHILD_GROUPS_COUNT minus one).
     */
    protected static final int childGroup_functionGroup = 3;

    // Anzahl Referenzen
    private static final int REFERENCES_COUNT = 0+1;

    // Index der Referenz commonSafeDLinkBack
    protected static final int reference_commonSafeDLinkBack = 0;

    /**
     * Type names this element answers to, itself included; getSuperElements hands out copies, so
     * callers cannot change this array.
     */
    private static final String[] superElements = {"SubnetHierarchicalSafeDLinkElem", 
                                                   "ApplicationObjectInterface", 
                                                   "ConfigurationAppendixableInterface", 
                                                   "EposElement", 
                                                   "FC20Element", 
                                                   "ReferenceableInterface", 
                                                   "SubnetHierarchicalElem"};

    //Beschreibungsstruktur ueber Typ dieses Elements
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Base constructor, creates the element type description on first use.
     *
     * @param dsElementInitializerObject - initializer passed to the super class
     */
    protected SubnetHierarchicalSafeDLinkElem(DsElementInitializerObject dsElementInitializerObject) {
        // The super constructor runs first, so the super class's static type description already
        // exists when this class builds its own from it.
        super(dsElementInitializerObject);
        // The description is built lazily and stored in a static field with no locking, so two
        // threads constructing the first instance at once may both build it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }


    /**
     * Constructor set property Objects.
     *
     * @param propertiesAndReferences - map with all properties and references of the element.
     * @throws QuickletException
     */
    public SubnetHierarchicalSafeDLinkElem(Map propertiesAndReferences) throws QuickletException{
        // Each public constructor chains to the protected one, so the type description exists
        // before the arrays are sized and filled.
        this(dsElementInitializerObject);
        // init arrays with count of property types and child group and reference types
        initArrays();
        // The arrays must exist before setFields writes values into them, so initArrays has to
        // come first.
        setFields(propertiesAndReferences);

    }

    /**
     * Constructor to create an Element from a encoded properties.
     *
     * @param buffer - decodeBuffer with encoded Element
     * @throws QuickletException
     */
    public SubnetHierarchicalSafeDLinkElem(DecodeData buffer) throws QuickletException{
        // Same order as the map constructor: the description first, then the arrays, then decoding
        // into them.
        this(dsElementInitializerObject);
        // init arrays with count of property types and child group and reference types
        initArrays();
        // decode fills the slots that initArrays created; calling it earlier would find no arrays
        // to write to.
        decode(buffer);
    }


    /**
     * Constructor without parameters.
     * Initializes the element with all initial values.
     *
     * @throws QuickletException
     */
    public SubnetHierarchicalSafeDLinkElem() throws QuickletException {
        // Chains to the protected constructor; the element then keeps the initial values set by
        // initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        // init arrays with count of property types and child group and reference types
        initArrays();
    }



    /**
     * Create complete element type description using super classes.
     */
    private static void createElementTypeDescription() {

        // Indexes of inherited property descriptions that this class replaces; here only address
        // at 0 is replaced, by propertyList[0].
        int[] overwrittenPropertyIndexList = {
            0, //address
        };



        // Two own properties: the redefined address and the new performance property.
        PropertyDescription[] propertyList = new PropertyDescription[2];

        // One own reference, commonSafeDLinkBack; it is appended after the super class's
        // references.
        ReferenceDescription[] referenceList = new ReferenceDescription[1];

        // Two own child groups; their indexes 2 and 3 assume the super class provides exactly two
        // groups ahead of them.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

        // A RuntimeException from building a property description is logged and rethrown, so class
        // setup fails instead of leaving a partial description.
        try {
            // address is redefined as an INT property at int slot 0; its initial value 1 is set in
            // initDerivedPropertiesArrays.
            propertyList[0] = elementServices.createPropertyDescription(
                "address",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                0,
                10,
                int.class /* init parameter class*/,
                elementServices.getFeatureCodecInt() /* code of the elements attribute */,
                null						/* default value */);
            // performance is an ENUM stored in object slot 7; its default is
            // SafeDLinkPerformanceEnum.SPEED.
            propertyList[1] = elementServices.createPropertyDescription(
                "performance",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                OBJECT_performance,
                11,
                SubnetHierarchicalSafeDLinkElem.safeDLinkPerformanceEnumClass == null ? SubnetHierarchicalSafeDLinkElem.safeDLinkPerformanceEnumClass = SubnetHierarchicalSafeDLinkElem.classForName("com.siemens.fsp.f20.mdgen.SafeDLinkPerformanceEnum") : SubnetHierarchicalSafeDLinkElem.safeDLinkPerformanceEnumClass /* init parameter class*/,
                elementServices.getFeatureCodecEnum() /* code of the elements attribute */,
                SafeDLinkPerformanceEnum.SPEED);						/* default value */
        } catch (RuntimeException errorObject) {
            // The message names this class so the log shows which element type failed during
            // static setup.
            String msg = getErrorMessage(
                             ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                             new String[]{"SubnetHierarchicalSafeDLinkElem"},
                             errorObject);
            log.logp(Level.ERROR, "SubnetHierarchicalSafeDLinkElem", "static()", msg.toString());
            // Rethrown unchecked; the constructor's null check leaves the description null, so the
            // next construction tries again.
            throw new RuntimeException(msg);
        }

        // The reference allows 0 to 1 targets of type LegacyNetworkConnectionGroupSafeDLinkElem
        // and is paired with "commonSafeDLink" through GlobalConfigElem.
        referenceList[0] = elementServices.createReferenceDescription(
            "commonSafeDLinkBack",
            FeatureCategory.CONFIG,
            "LegacyNetworkConnectionGroupSafeDLinkElem",//referenzierte Elementklasse
            false,
            false,
            false,
            "GlobalConfigElem",// Klasse des sekundaeren Referenzelements
            "commonSafeDLink",
            false,
                true,
                0,
                1,
                true,
            reference_commonSafeDLinkBack,
                12,
                elementServices.getFeatureCodecReference() /* code of the elements attribute */);

        // Exactly one connectionGroup child is allowed (minimum 1, maximum 1), stored at
        // child-group index 2.
        childGroupList[0] = elementServices.createChildGroupDescription(
            "connectionGroup",
            FeatureCategory.CONFIG,
            "NetworkConnectionGroupSafeDLinkElem", // element type of the childs
            true,
            1,
            1,
            false,
            childGroup_connectionGroup,
            15,
            SubnetHierarchicalSafeDLinkElem.dsElementClass == null ? SubnetHierarchicalSafeDLinkElem.dsElementClass = SubnetHierarchicalSafeDLinkElem.classForName("com.siemens.fsp.epos.ds.DsElement") : SubnetHierarchicalSafeDLinkElem.dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
            
            
        // Exactly one functionGroup child is allowed (minimum 1, maximum 1), stored at child-group
        // index 3.
        childGroupList[1] = elementServices.createChildGroupDescription(
            "functionGroup",
            FeatureCategory.CONFIG,
            "NetworkFunctionGroupSafeDLinkElem", // element type of the childs
            true,
            1,
            1,
            false,
            childGroup_functionGroup,
            16,
            SubnetHierarchicalSafeDLinkElem.dsElementClass == null ? SubnetHierarchicalSafeDLinkElem.dsElementClass = SubnetHierarchicalSafeDLinkElem.classForName("com.siemens.fsp.epos.ds.DsElement") : SubnetHierarchicalSafeDLinkElem.dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
            

        // The only command this element type declares is setting the customer text.
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText
        };


        // all properties of father class without over writing properties
        PropertyDescription[] fatherProperties = SubnetHierarchicalElem.elementTypeDescription().getPropertyList();
        // Result size = father + own - overwritten; with f father properties that gives f + 2 - 1
        // = f + 1.
        List newPropertys = copyFeatureList( fatherProperties ,propertyList ,overwrittenPropertyIndexList ,fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The array is given the exact expected size, so toArray fills it in place instead of
        // allocating a new one.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // references of father class followed by the own references
        ReferenceDescription[] fatherReferences = SubnetHierarchicalElem.elementTypeDescription().getReferenceList();
        // Own references are appended after the father's, so own reference indexes start at
        // fatherReferences.length.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length ];
        // copy
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // reference_commonSafeDLinkBack is 0 while this copy places the description at
        // fatherReferences.length; the two match only when the father has no references.
        System.arraycopy(referenceList ,0, newReferenceList , fatherReferences.length, referenceList.length);

        // The child-group indexes 2 and 3 hold only if the father contributes exactly two groups
        // here.
        ChildGroupDescription[] fatherChildGroups = SubnetHierarchicalElem.elementTypeDescription().getChildGroupList();
        // The combined list is the father's groups followed by this class's own groups.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];
        // copy
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // Order matters: the position in this array must match the childGroup_* constant that is
        // used to fetch the description.
        System.arraycopy(childGroupList, 0, newChildGroupList , fatherChildGroups.length, childGroupList.length);

        // The trailing number is passed unchanged to the description factory, like the numbers
        // given to each feature.
        elementTypeDescription = elementServices.createElementTypeDescription(
                                     newPropertyList,
                                     newReferenceList,
                                     newChildGroupList,
                                     commandInfos,
                                     Discipline.FIRE,
                                     ElementCategory.SUBNET,
                                     "SubnetHierarchicalSafeDLinkElem",
                                     false, 19);
    }

    /**
     * Create Property-, Child-group- and Reference-Arrays for this class.
     * (created array have the elements count of all super classes and this)
     */
    private void initArrays() {
        // Each array is sized to hold the slots of the super classes as well as this class's own.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // One long slot; this class adds no long property of its own.
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        // Eight object slots, so index 7 (performance) is the last valid one.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Child-group list with 4 slots (indexes 0 to 3).
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // A single reference slot; getCommonSafeDLinkBack reads slot 0.
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Initial values are written only after every array has been allocated.
        initDerivedPropertiesArrays();
    }
    /*
    * Sets the initial property values of this element class after the
    * super class has initialized its part of the property arrays.
    * */
    protected void initDerivedPropertiesArrays() {
        // The super class writes its initial values first, so this class's values win for any slot
        // both of them set.
        super.initDerivedPropertiesArrays();


        // address (int slot 0) starts at 1.
        featureArray.intProperties[0] = 1;   // init value
    }

    /**
     * Return a description that reflects the real the type
     * (i.e. content of save memory) of this element, property, group, reference etc..
     * (The return value is always the same).
     *
     * @return the element description
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field directly, so it is null until a constructor or
        // elementTypeDescription() has built it.
        return elementTypeDescription;
    }

    /**
     * Return a description that reflects the real the type
     * (i.e. content of save memory) of this element, property, group, reference etc..
     *
     * @return the element description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazily built the same way as in the constructor; no locking is used.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }




    /**
     * return all super elements
     */
    public String[] getSuperElements() {
        // A defensive copy, so callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    /** Get the value of property <code>performance</code>.
     * @return value of property <code>performance</code>
    */
    public com.siemens.fsp.f20.mdgen.SafeDLinkPerformanceEnum getPerformance() {
        // The cast fails with ClassCastException if slot 7 holds something other than
        // SafeDLinkPerformanceEnum.
        return (com.siemens.fsp.f20.mdgen.SafeDLinkPerformanceEnum) featureArray.objectProperties[OBJECT_performance];
    }



    /** Get all elements of the Reference <code>commonSafeDLinkBack</code>.
     * <p>Only read access by this method.
     * @return the array of all <code>commonSafeDLinkBack</code> elements
     */
    public EposObjectId[] getCommonSafeDLinkBack() {
        // Reads reference slot 0; the empty typed array decides the runtime type of the returned
        // array.
        return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0] , reference_commonSafeDLinkBack);
    }




    /** Get the only child of group <code>connectionGroup</code>.
     * @return only child of <code>connectionGroup</code> or <code>null</code> if there is no entry
     */
    public NetworkConnectionGroupSafeDLinkElem getConnectionGroup() {
        // Returns null when the group is empty, even though the group description requires exactly
        // one child.
        return (NetworkConnectionGroupSafeDLinkElem)featureArray.childGroupList.getSingle(childGroup_connectionGroup);
    }


    /** Get the only child of group <code>functionGroup</code>.
     * @return only child of <code>functionGroup</code> or <code>null</code> if there is no entry
     */
    public NetworkFunctionGroupSafeDLinkElem getFunctionGroup() {
        // Returns null when functionGroup has no child.
        return (NetworkFunctionGroupSafeDLinkElem)featureArray.childGroupList.getSingle(childGroup_functionGroup);
    }


    /**
     * Adds a child to the childgroup connectionGroup.
     *
     * @param child is the Ds element which has to be added
     * @return handle of the added child
     * @exception ClassCastException, if first argument is not of the correct class
     * @exception IllegalArgumentException, if the second informative argument is not from this element type
     * @exception NotInConfigurationModeException, if the System is not in configuration mode
     */
    public int addToConnectionGroup(NetworkConnectionGroupSafeDLinkElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        // The description is fetched through elementTypeDescription() so that it is built if it
        // does not exist yet.
        return addChild(child ,elementTypeDescription().getChildGroupDescription(childGroup_connectionGroup));
    }

    /**
     * Removes a child from the childgroup connectionGroup.
     *
     * @param child is the Ds element which has to be removed
     * @return handle of the removed child
     * @exception ClassCastException, if first argument is not of the correct class
     * @exception IllegalArgumentException, if the second informative argument is not from this element type
     * @exception NotInConfigurationModeException, if the System is not in configuration mode
     */
    public int removeFromConnectionGroup(NetworkConnectionGroupSafeDLinkElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        // Uses the same group description as add, so add and remove work on the same slot.
        return removeChild(child ,elementTypeDescription().getChildGroupDescription(childGroup_connectionGroup));
    }


    /**
     * Adds a child to the childgroup functionGroup.
     *
     * @param child is the Ds element which has to be added
     * @return handle of the added child
     * @exception ClassCastException, if first argument is not of the correct class
     * @exception IllegalArgumentException, if the second informative argument is not from this element type
     * @exception NotInConfigurationModeException, if the System is not in configuration mode
     */
    public int addToFunctionGroup(NetworkFunctionGroupSafeDLinkElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        // Targets child-group index 3.
        return addChild(child ,elementTypeDescription().getChildGroupDescription(childGroup_functionGroup));
    }

    /**
     * Removes a child from the childgroup functionGroup.
     *
     * @param child is the Ds element which has to be removed
     * @return handle of the removed child
     * @exception ClassCastException, if first argument is not of the correct class
     * @exception IllegalArgumentException, if the second informative argument is not from this element type
     * @exception NotInConfigurationModeException, if the System is not in configuration mode
     */
    public int removeFromFunctionGroup(NetworkFunctionGroupSafeDLinkElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        // Targets child-group index 3, the same group as addToFunctionGroup.
        return removeChild(child ,elementTypeDescription().getChildGroupDescription(childGroup_functionGroup));
    }


    /**
     * Adds no commands of its own beyond those of SubnetHierarchicalElem.Commands.
     */
    public static interface Commands extends SubnetHierarchicalElem.Commands{
     }
             // cached class objects for the element type description

    static Class safeDLinkPerformanceEnumClass;
    /**
     * Filled on first use by the conditional expressions in createElementTypeDescription and
     * reused after that.
     */
    static Class dsElementClass;

        /**
         * Turns the checked ClassNotFoundException into NoClassDefFoundError, so a class missing
         * at runtime fails as an unchecked error.
         */
        static Class classForName( String id ) {
        try { return Class.forName(id); } catch ( java.lang.ClassNotFoundException e ) { throw new NoClassDefFoundError( e.getMessage() ); }
    }
}
