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
 * Key push switch element. Besides the features inherited from {@link FC20Element} it has the <code>isUserConfigurable</code> property, the
 * <code>relatedLed</code> reference and the <code>keyEffectAction</code>, <code>keyEffectFunction</code>, <code>keyEffectRequest</code>,
 * <code>keyEffectRequestAndCategory</code> and <code>keyEffectView</code> child groups.
 */

public class KeyPushSwitchElem extends FC20Element implements KeyPushPmiInterface {
    // Sizes of the Feature Arrays for this type
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
    /**
     * Indexes for properties which are stored as Booleans <br>
     */
    protected static final int BOOLEAN_isUserConfigurable = 0;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int CHILD_GROUPS_COUNT = 7;
    /**
     * Indexes for ChildGroups <br>
     */
    protected static final int childGroup_keyEffectAction = 2;
    protected static final int childGroup_keyEffectFunction = 3;
    protected static final int childGroup_keyEffectRequest = 4;
    protected static final int childGroup_keyEffectRequestAndCategory = 5;
    protected static final int childGroup_keyEffectView = 6;
    private static final int REFERENCES_COUNT = 1;
    /**
     * Indexes for References <br>
     */
    protected static final int reference_relatedLed = 0;
    /**
     * Array listing the super elements of this WSE
     */
    private static final String[] superElements = {"KeyPushSwitchElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement",
            "FC20Element", "KeyPmiInterface", "KeyPushPmiInterface", "ReferenceableInterface"};
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Cached Class for the child group element type, loaded lazily by the first child group
     * description that needs it and then reused by the others.
     */
    static Class dsElementClass;

    /**
     * To be used internally while creating an element only
     */
    protected KeyPushSwitchElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The type description is static and shared by all instances, so only the first
        // constructed element builds it. The check is not synchronized, so two threads
        // constructing the first elements at once may both build it, and the later assignment
        // wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates the element and sets the given properties and references.
     * 
     * @param propertiesAndReferences
     *            the field values to set.
     * @exception QuickletException
     *                if the fields cannot be set.
     */
    public KeyPushSwitchElem(final Map propertiesAndReferences) throws QuickletException {
        // Every public constructor goes through the protected one first, so the type description
        // exists before the feature arrays are allocated and filled.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // The arrays must be allocated before setFields, since the fields are written into them by
        // index.
        setFields(propertiesAndReferences);
    }

    /**
     * Creates the element from the encoded data in the given buffer.
     */
    public KeyPushSwitchElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding writes into the arrays allocated just above, so initArrays must come first.
        decode(buffer);
    }

    /**
     * Creates an element with empty feature arrays.
     * 
     * @exception QuickletException
     */
    public KeyPushSwitchElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        // Five own child groups, stored after the inherited ones. Their childGroupIndex values 2
        // to 6 match the childGroup_ constants, and CHILD_GROUPS_COUNT is 7 = 2 inherited + 5 own.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[5];

        try {
            // The index 0 matches BOOLEAN_isUserConfigurable. The featureIndex 9 follows the
            // inherited features, with the reference at 10 and the child groups at 13 to 17.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("isUserConfigurable", // name
                    ElementPropertyType.BOOLEAN, // type
                    FeatureCategory.CONFIG, // category
                    false, // isDerived
                    false, // isAttribute
                    1, // minCount
                    1, // maxCount
                    false,
                    0, // index BooleanProperties
                    9, // featureIndex
                    boolean.class, // Java type
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), null); // defaultValue

        } catch (RuntimeException e) {
            // A failure here is logged and rethrown unchecked. Because it happens inside the lazy
            // static setup, it surfaces from whichever constructor or static accessor first
            // triggers creation.
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"KeyPushSwitchElem"}, e);

            AbstractDsElement.log.logp(Level.ERROR, "KeyPushSwitchElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // A single optional LED reference: minCount 0, maxCount 1 and not multiple, even though it
        // is flagged mandatory. Its ReferenceIndex 0 matches reference_relatedLed.
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("relatedLed", // name
                FeatureCategory.CONFIG, "LedPmiInterface", false, // derived
                false, // ignoreInCycleCheck
                false, // isTopLevelReference
                "PanelElem", // navigationName
                "toggleKey", // logicalCref

                true, // mandatory
                false, // multiple
                0, // minCount
                1, // maxCount
                true, // useInChangeMessage
                0, // ReferenceIndex
                10, AbstractDsElement.elementServices.getFeatureCodecReference());

        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("keyEffectAction", // name
                FeatureCategory.CONFIG, "KeyEffectActionElem", // possibleElements
                true, // isAnonymous
                0, // minElements
                1, // maxElements
                true, // useInChangeMessage
                2, // childGroupIndex
                13, // featureIndex
                KeyPushSwitchElem.dsElementClass == null
                        ? KeyPushSwitchElem.dsElementClass = KeyPushSwitchElem.classForName("com.siemens.fsp.epos.ds.DsElement")
                        : KeyPushSwitchElem.dsElementClass, // elementClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Unlike the other child groups, this one is declared with maxElements 0.
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("keyEffectFunction", // name
                FeatureCategory.CONFIG, "KeyEffectFunctionElem", // possibleElements
                true, // isAnonymous
                0, // minElements
                0, // maxElements
                true, // useInChangeMessage
                3, // childGroupIndex
                14, // featureIndex
                KeyPushSwitchElem.dsElementClass == null
                        ? KeyPushSwitchElem.dsElementClass = KeyPushSwitchElem.classForName("com.siemens.fsp.epos.ds.DsElement")
                        : KeyPushSwitchElem.dsElementClass, // elementClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("keyEffectRequest", // name
                FeatureCategory.CONFIG, "EffectRequestKeyElem", // possibleElements
                true, // isAnonymous
                0, // minElements
                1, // maxElements
                true, // useInChangeMessage
                4, // childGroupIndex
                15, // featureIndex
                KeyPushSwitchElem.dsElementClass == null
                        ? KeyPushSwitchElem.dsElementClass = KeyPushSwitchElem.classForName("com.siemens.fsp.epos.ds.DsElement")
                        : KeyPushSwitchElem.dsElementClass, // elementClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("keyEffectRequestAndCategory", // name
                FeatureCategory.CONFIG, "KeyEffectRequestAndCategoryElem", // possibleElements
                true, // isAnonymous
                0, // minElements
                1, // maxElements
                true, // useInChangeMessage
                5, // childGroupIndex
                16, // featureIndex
                KeyPushSwitchElem.dsElementClass == null
                        ? KeyPushSwitchElem.dsElementClass = KeyPushSwitchElem.classForName("com.siemens.fsp.epos.ds.DsElement")
                        : KeyPushSwitchElem.dsElementClass, // elementClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription("keyEffectView", // name
                FeatureCategory.CONFIG, "KeyEffectViewElem", // possibleElements
                true, // isAnonymous
                0, // minElements
                1, // maxElements
                true, // useInChangeMessage
                6, // childGroupIndex
                17, // featureIndex
                KeyPushSwitchElem.dsElementClass == null
                        ? KeyPushSwitchElem.dsElementClass = KeyPushSwitchElem.classForName("com.siemens.fsp.epos.ds.DsElement")
                        : KeyPushSwitchElem.dsElementClass, // elementClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // The only command declared for this type. The Commands interface below only extends
        // inherited command sets.
        CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

        // concatenate: father properties + own properties
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // Inherited features come first and own features follow, so the positions of the inherited
        // descriptions are identical to those in FC20Element. For example, if the parent has 2
        // child groups, keyEffectAction lands at position 2, which matches
        // childGroup_keyEffectAction.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // concatenate: father references + own references
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // concatenate: father child groups + own child groups
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // 19 is this type's index among element types, passed as the index argument.
        KeyPushSwitchElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "KeyPushSwitchElem",
                false, // isStatic
                19); // index

    }

    /**
     * Allocates the feature arrays for this type.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Created with 7 slots, covering the inherited child groups at 0 and 1 and the own groups
        // at 2 to 6.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Must run after the arrays are allocated, because it writes default values into them.
        initDerivedPropertiesArrays();
    }

    /**
     * Initializes the inherited properties and sets <code>isUserConfigurable</code> to false.
     * 
     * @see FC20Element.initDerivedPropertiesArrays
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        // Resets the only own boolean after the parent's defaults have been applied.
        featureArray.booleanProperties[KeyPushSwitchElem.BOOLEAN_isUserConfigurable] = false;
    }

    /**
     * returns static element type description for this type
     */
    public ElementTypeDescription getElementTypeDescription() {
        return KeyPushSwitchElem.elementTypeDescription;
    }

    /**
     * Returns the static element type description, creating it on first use.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy creation lets callers use the description before any instance exists, for example
        // the add and remove methods.
        if (KeyPushSwitchElem.elementTypeDescription == null) {
            KeyPushSwitchElem.createElementTypeDescription();
        }
        return KeyPushSwitchElem.elementTypeDescription;
    }

    /**
     * returns an array with the types of this element's supertypes
     */
    public String[] getSuperElements() {
        // A copy is returned so callers cannot change the shared static array.
        String[] arrayToReturn = new String[KeyPushSwitchElem.superElements.length];
        System.arraycopy(KeyPushSwitchElem.superElements, 0, arrayToReturn, 0, KeyPushSwitchElem.superElements.length);
        return arrayToReturn;
    }

    // Property getters

    /**
     * Return the value of the <code>isUserConfigurable</code> property.
     */
    public boolean getIsUserConfigurable() {
        return featureArray.booleanProperties[KeyPushSwitchElem.BOOLEAN_isUserConfigurable];
    }

    /**
     * Return an Array containing the values of the <code>relatedLed</code> reference.
     */
    public EposObjectId[] getRelatedLed() {
        // Returns an array of at most one id, because relatedLed has maxCount 1.
        return (EposObjectId[]) (featureArray.referenceList.toArray(new EposObjectId[0], KeyPushSwitchElem.reference_relatedLed));
    }

    /**
     * Return an array containing the children in the <code>keyEffectAction</code> Childgroup.
     */
    public KeyEffectActionElem[] getKeyEffectAction() {
        return (KeyEffectActionElem[]) (featureArray.childGroupList.toArray(new KeyEffectActionElem[0],
                KeyPushSwitchElem.childGroup_keyEffectAction));
    }

    /**
     * Return an array containing the children in the <code>keyEffectFunction</code> Childgroup.
     */
    public KeyEffectFunctionElem[] getKeyEffectFunction() {
        return (KeyEffectFunctionElem[]) (featureArray.childGroupList.toArray(new KeyEffectFunctionElem[0],
                KeyPushSwitchElem.childGroup_keyEffectFunction));
    }

    /**
     * Return an array containing the children in the <code>keyEffectRequest</code> Childgroup.
     */
    public EffectRequestKeyElem[] getKeyEffectRequest() {
        return (EffectRequestKeyElem[]) (featureArray.childGroupList.toArray(new EffectRequestKeyElem[0],
                KeyPushSwitchElem.childGroup_keyEffectRequest));
    }

    /**
     * Return an array containing the children in the <code>keyEffectRequestAndCategory</code> Childgroup.
     */
    public KeyEffectRequestAndCategoryElem[] getKeyEffectRequestAndCategory() {
        return (KeyEffectRequestAndCategoryElem[]) (featureArray.childGroupList.toArray(new KeyEffectRequestAndCategoryElem[0],
                KeyPushSwitchElem.childGroup_keyEffectRequestAndCategory));
    }

    /**
     * Return an array containing the children in the <code>keyEffectView</code> Childgroup.
     */
    public KeyEffectViewElem[] getKeyEffectView() {
        return (KeyEffectViewElem[]) (featureArray.childGroupList.toArray(new KeyEffectViewElem[0], KeyPushSwitchElem.childGroup_keyEffectView));
    }

    // Methods to add and remove children to ChildGroups

    /**
     * Append a new child to the <code>keyEffectAction</code> Child Group.
     */
    public int addToKeyEffectAction(final KeyEffectActionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The group is looked up by its childGroupIndex. The thrown exceptions are declared on
        // this method, and NotInConfigurationModeException implies a mode requirement.
        return addChild(child, elementTypeDescription().getChildGroupDescription(KeyPushSwitchElem.childGroup_keyEffectAction));
    }

    /**
     * Remove the given child from the <code>keyEffectAction</code> Child Group.
     */
    public int removeFromKeyEffectAction(final KeyEffectActionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(KeyPushSwitchElem.childGroup_keyEffectAction));
    }

    /**
     * Append a new child to the <code>keyEffectFunction</code> Child Group.
     */
    public int addToKeyEffectFunction(final KeyEffectFunctionElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(KeyPushSwitchElem.childGroup_keyEffectFunction));
    }

    /**
     * Remove the given child from the <code>keyEffectFunction</code> Child Group.
     */
    public int removeFromKeyEffectFunction(final KeyEffectFunctionElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(KeyPushSwitchElem.childGroup_keyEffectFunction));
    }

    /**
     * Append a new child to the <code>keyEffectRequest</code> Child Group.
     */
    public int addToKeyEffectRequest(final EffectRequestKeyElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(KeyPushSwitchElem.childGroup_keyEffectRequest));
    }

    /**
     * Remove the given child from the <code>keyEffectRequest</code> Child Group.
     */
    public int removeFromKeyEffectRequest(final EffectRequestKeyElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(KeyPushSwitchElem.childGroup_keyEffectRequest));
    }

    /**
     * Append a new child to the <code>keyEffectRequestAndCategory</code> Child Group.
     */
    public int addToKeyEffectRequestAndCategory(final KeyEffectRequestAndCategoryElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(KeyPushSwitchElem.childGroup_keyEffectRequestAndCategory));
    }

    /**
     * Remove the given child from the <code>keyEffectRequestAndCategory</code> Child Group.
     */
    public int removeFromKeyEffectRequestAndCategory(final KeyEffectRequestAndCategoryElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(KeyPushSwitchElem.childGroup_keyEffectRequestAndCategory));
    }

    /**
     * Append a new child to the <code>keyEffectView</code> Child Group.
     */
    public int addToKeyEffectView(final KeyEffectViewElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(KeyPushSwitchElem.childGroup_keyEffectView));
    }

    /**
     * Remove the given child from the <code>keyEffectView</code> Child Group.
     */
    public int removeFromKeyEffectView(final KeyEffectViewElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(KeyPushSwitchElem.childGroup_keyEffectView));
    }

    static Class classForName(final String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an Error, because it happens during static type
            // setup, where no checked exception can be thrown.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Predefined command ids for the commands available on elements of this type
     */
    public interface Commands extends FC20Element.Commands, KeyPushPmiInterface.Commands {
    }

}
