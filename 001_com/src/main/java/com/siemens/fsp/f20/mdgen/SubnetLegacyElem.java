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

import java.util.List;
import java.util.Map;

/**
 * PluginElement subnetLegacy
 */
public class SubnetLegacyElem extends FC20Element{
    // count of int-properties
    private static final int INT_PROPERTIES_COUNT = 2+1;

    // count of long-properties
    private static final int LONG_PROPERTIES_COUNT = 0+1;

    // count of Object-properties
    private static final int OBJECT_PROPERTIES_COUNT = 6;

    /**
     * Two inherited child-group slots plus three own ones; valid indexes run 0 to 4.
     */
    private static final int CHILD_GROUPS_COUNT = 5;

    /**
     * Slot 2; this assumes FC20Element contributes exactly two child groups ahead of this class's
     * own.
     */
    protected static final int childGroup_legacyConnectionGroupSafeDLink = 2;

    /**
     * Slot 3 in the child-group list.
     */
    protected static final int childGroup_legacyConnectionGroupStub = 3;

    /**
     * Slot 4, the last valid index given CHILD_GROUPS_COUNT of 5.
     */
    protected static final int childGroup_legacyFunctionGroup = 4;

    /**
     * Type names this element answers to, itself included; returned only as copies.
     */
    private static final String[] superElements = {"SubnetLegacyElem", 
                                                   "ApplicationObjectInterface", 
                                                   "ConfigurationAppendixableInterface", 
                                                   "EposElement", 
                                                   "FC20Element", 
                                                   "ReferenceableInterface"};

    //Beschreibungsstruktur ueber Typ dieses Elements
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Base constructor, creates the element type description on first use.
     *
     * @param dsElementInitializerObject - initializer passed to the super class
     */
    protected SubnetLegacyElem(DsElementInitializerObject dsElementInitializerObject) {
        // FC20Element's constructor runs first, so its description is available when this class
        // builds its own from it.
        super(dsElementInitializerObject);
        // Lazily built and stored in a static field with no locking.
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
    public SubnetLegacyElem(Map propertiesAndReferences) throws QuickletException{
        // Chains so the type description exists before the arrays are sized and filled.
        this(dsElementInitializerObject);
        // init arrays with count of property types and child group types
        initArrays();
        // The arrays must already exist before values are written into them.
        setFields(propertiesAndReferences);

    }

    /**
     * Constructor to create an Element from a encoded properties.
     *
     * @param buffer - decodeBuffer with encoded Element
     * @throws QuickletException
     */
    public SubnetLegacyElem(DecodeData buffer) throws QuickletException{
        // Description first, then the arrays, then decode fills them.
        this(dsElementInitializerObject);
        // init arrays with count of property types and child group types
        initArrays();
        // decode relies on the slots that initArrays allocated.
        decode(buffer);
    }


    /**
     * Constructor without parameters.
     * Initializes the element with all initial values.
     *
     * @throws QuickletException
     */
    public SubnetLegacyElem() throws QuickletException {
        // Chains to the protected constructor; the element keeps its initial values.
        this(dsElementInitializerObject);
        // init arrays with count of property types and child group types
        initArrays();
    }



    /**
     * Create complete element type description using super classes.
     */
    private static void createElementTypeDescription() {

        // Only address (father index 0) is replaced by this class.
        int[] overwrittenPropertyIndexList = {
            0, //address
        };



        // One own property: the redefined address.
        PropertyDescription[] propertyList = new PropertyDescription[1];

        // No own references, so the combined reference list equals the father's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // Three own child groups placed after the father's groups.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

        // A RuntimeException is logged and rethrown, so class setup fails rather than continuing
        // with a null description.
        try {
            // address is redefined as an INT at int slot 0 and starts at 1.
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
                9,
                int.class /* init parameter class*/,
                elementServices.getFeatureCodecInt() /* code of the elements attribute */,
                null						/* default value */);
        } catch (RuntimeException errorObject) {
            // The message names this class so the failing element type can be identified in the
            // log.
            String msg = getErrorMessage(
                             ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                             new String[]{"SubnetLegacyElem"},
                             errorObject);
            log.logp(Level.ERROR, "SubnetLegacyElem", "static()", msg.toString());
            // Rethrown unchecked; the description stays null, so the next construction tries
            // again.
            throw new RuntimeException(msg);
        }

        // 0 to 1 children of type LegacyNetworkConnectionGroupSafeDLinkElem, stored at index 2.
        childGroupList[0] = elementServices.createChildGroupDescription(
            "legacyConnectionGroupSafeDLink",
            FeatureCategory.CONFIG,
            "LegacyNetworkConnectionGroupSafeDLinkElem", // element type of the childs
            true,
            0,
            1,
            true,
            childGroup_legacyConnectionGroupSafeDLink,
            12,
            SubnetLegacyElem.dsElementClass == null ? SubnetLegacyElem.dsElementClass = SubnetLegacyElem.classForName("com.siemens.fsp.epos.ds.DsElement") : SubnetLegacyElem.dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
            
            
        // 0 to 1 children of type LegacyNetworkConnectionGroupStubElem, stored at index 3.
        childGroupList[1] = elementServices.createChildGroupDescription(
            "legacyConnectionGroupStub",
            FeatureCategory.CONFIG,
            "LegacyNetworkConnectionGroupStubElem", // element type of the childs
            true,
            0,
            1,
            true,
            childGroup_legacyConnectionGroupStub,
            13,
            SubnetLegacyElem.dsElementClass == null ? SubnetLegacyElem.dsElementClass = SubnetLegacyElem.classForName("com.siemens.fsp.epos.ds.DsElement") : SubnetLegacyElem.dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
            
            
        // Exactly one LegacyNetworkFunctionGroupElem child, stored at index 4.
        childGroupList[2] = elementServices.createChildGroupDescription(
            "legacyFunctionGroup",
            FeatureCategory.CONFIG,
            "LegacyNetworkFunctionGroupElem", // element type of the childs
            true,
            1,
            1,
            false,
            childGroup_legacyFunctionGroup,
            14,
            SubnetLegacyElem.dsElementClass == null ? SubnetLegacyElem.dsElementClass = SubnetLegacyElem.classForName("com.siemens.fsp.epos.ds.DsElement") : SubnetLegacyElem.dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
            

        // Customer text is the only command declared for this element type.
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText
        };


        // all properties of father class without over writing properties
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // Result size = father + 1 - 1, the same count as the father's property list.
        List newPropertys = copyFeatureList( fatherProperties ,propertyList ,overwrittenPropertyIndexList ,fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The array is given the exact size, so toArray fills it in place.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // references of father class followed by the own references
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        // With no own references this is just the father's references copied over.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length ];
        // copy
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // Copies zero elements here; it is kept so the own references are appended if any are
        // added.
        System.arraycopy(referenceList ,0, newReferenceList , fatherReferences.length, referenceList.length);

        // The child-group indexes 2 to 4 depend on the father contributing exactly two groups.
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        // The combined list is the father's groups followed by this class's three.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];
        // copy
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // Position in this array must match the childGroup_* constants.
        System.arraycopy(childGroupList, 0, newChildGroupList , fatherChildGroups.length, childGroupList.length);

        // Category UNDEFINED, unlike the SUBNET category of the hierarchical subnet element.
        elementTypeDescription = elementServices.createElementTypeDescription(
                                     newPropertyList,
                                     newReferenceList,
                                     newChildGroupList,
                                     commandInfos,
                                     Discipline.FIRE,
                                     ElementCategory.UNDEFINED,
                                     "SubnetLegacyElem",
                                     false, 16);
    }

    /**
     * Create Property- and Child-group-Arrays for this class.
     * (created array have the elements count of all super classes and this)
     */
    private void initArrays() {
        // Three int slots; slot 0 holds address.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // One long slot, although this class declares no long property.
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        // Six object slots; this class adds no object property of its own.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // No reference list is allocated here, since this class declares no references.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // Initial values are written only after the arrays exist.
        initDerivedPropertiesArrays();
    }
    /*
    * Sets the initial property values of this element class after the
    * super class has initialized its part of the property arrays.
    * */
    protected void initDerivedPropertiesArrays() {
        // Super values first, so this class can override them afterwards.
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
        // Returns null until a constructor or elementTypeDescription() has built the description.
        return elementTypeDescription;
    }

    /**
     * Return a description that reflects the real the type
     * (i.e. content of save memory) of this element, property, group, reference etc..
     *
     * @return the element description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy build; no locking is used.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }






    /**
     * return all super elements
     */
    public String[] getSuperElements() {
        // A defensive copy of the static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }






    /** Get all children of group <code>legacyConnectionGroupSafeDLink</code>.
     * @return child array of <code>legacyConnectionGroupSafeDLink</code>
     */
    public LegacyNetworkConnectionGroupSafeDLinkElem[] getLegacyConnectionGroupSafeDLink() {
        // Returns all children of slot 2; the empty typed array sets the runtime type of the
        // result.
        return (LegacyNetworkConnectionGroupSafeDLinkElem[])featureArray.childGroupList.toArray(new LegacyNetworkConnectionGroupSafeDLinkElem[0] , childGroup_legacyConnectionGroupSafeDLink);
    }



    /** Get all children of group <code>legacyConnectionGroupStub</code>.
     * @return child array of <code>legacyConnectionGroupStub</code>
     */
    public LegacyNetworkConnectionGroupStubElem[] getLegacyConnectionGroupStub() {
        // Returns all children of slot 3, typed as LegacyNetworkConnectionGroupStubElem.
        return (LegacyNetworkConnectionGroupStubElem[])featureArray.childGroupList.toArray(new LegacyNetworkConnectionGroupStubElem[0] , childGroup_legacyConnectionGroupStub);
    }


    /** Get the only child of group <code>legacyFunctionGroup</code>.
     * @return only child of <code>legacyFunctionGroup</code> or <code>null</code> if there is no entry
     */
    public LegacyNetworkFunctionGroupElem getLegacyFunctionGroup() {
        // Returns null when legacyFunctionGroup has no child.
        return (LegacyNetworkFunctionGroupElem)featureArray.childGroupList.getSingle(childGroup_legacyFunctionGroup);
    }



    /**
     * Adds a child to the childgroup legacyConnectionGroupSafeDLink.
     *
     * @param child is the Ds element which has to be added
     * @return handle of the added child
     * @exception ClassCastException, if first argument is not of the correct class
     * @exception IllegalArgumentException, if the second informative argument is not from this element type
     * @exception NotInConfigurationModeException, if the System is not in configuration mode
     */
    public int addToLegacyConnectionGroupSafeDLink(LegacyNetworkConnectionGroupSafeDLinkElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        // elementTypeDescription() builds the description if it is still missing.
        return addChild(child ,elementTypeDescription().getChildGroupDescription(childGroup_legacyConnectionGroupSafeDLink));
    }

    /**
     * Removes a child from the childgroup legacyConnectionGroupSafeDLink.
     *
     * @param child is the Ds element which has to be removed
     * @return handle of the removed child
     * @exception ClassCastException, if first argument is not of the correct class
     * @exception IllegalArgumentException, if the second informative argument is not from this element type
     * @exception NotInConfigurationModeException, if the System is not in configuration mode
     */
    public int removeFromLegacyConnectionGroupSafeDLink(LegacyNetworkConnectionGroupSafeDLinkElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        // Uses the same group description as add for index 2.
        return removeChild(child ,elementTypeDescription().getChildGroupDescription(childGroup_legacyConnectionGroupSafeDLink));
    }


    /**
     * Adds a child to the childgroup legacyConnectionGroupStub.
     *
     * @param child is the Ds element which has to be added
     * @return handle of the added child
     * @exception ClassCastException, if first argument is not of the correct class
     * @exception IllegalArgumentException, if the second informative argument is not from this element type
     * @exception NotInConfigurationModeException, if the System is not in configuration mode
     */
    public int addToLegacyConnectionGroupStub(LegacyNetworkConnectionGroupStubElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        // Targets child-group index 3.
        return addChild(child ,elementTypeDescription().getChildGroupDescription(childGroup_legacyConnectionGroupStub));
    }

    /**
     * Removes a child from the childgroup legacyConnectionGroupStub.
     *
     * @param child is the Ds element which has to be removed
     * @return handle of the removed child
     * @exception ClassCastException, if first argument is not of the correct class
     * @exception IllegalArgumentException, if the second informative argument is not from this element type
     * @exception NotInConfigurationModeException, if the System is not in configuration mode
     */
    public int removeFromLegacyConnectionGroupStub(LegacyNetworkConnectionGroupStubElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        // Targets child-group index 3.
        return removeChild(child ,elementTypeDescription().getChildGroupDescription(childGroup_legacyConnectionGroupStub));
    }


    /**
     * Adds a child to the childgroup legacyFunctionGroup.
     *
     * @param child is the Ds element which has to be added
     * @return handle of the added child
     * @exception ClassCastException, if first argument is not of the correct class
     * @exception IllegalArgumentException, if the second informative argument is not from this element type
     * @exception NotInConfigurationModeException, if the System is not in configuration mode
     */
    public int addToLegacyFunctionGroup(LegacyNetworkFunctionGroupElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        // Targets child-group index 4.
        return addChild(child ,elementTypeDescription().getChildGroupDescription(childGroup_legacyFunctionGroup));
    }

    /**
     * Removes a child from the childgroup legacyFunctionGroup.
     *
     * @param child is the Ds element which has to be removed
     * @return handle of the removed child
     * @exception ClassCastException, if first argument is not of the correct class
     * @exception IllegalArgumentException, if the second informative argument is not from this element type
     * @exception NotInConfigurationModeException, if the System is not in configuration mode
     */
    public int removeFromLegacyFunctionGroup(LegacyNetworkFunctionGroupElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        // Targets child-group index 4.
        return removeChild(child ,elementTypeDescription().getChildGroupDescription(childGroup_legacyFunctionGroup));
    }


    /**
     * Adds no commands of its own beyond those of FC20Element.Commands.
     */
    public static interface Commands extends FC20Element.Commands{
     }
             // cached class object for the element type description

    static Class dsElementClass;

        /**
         * A missing class surfaces as an unchecked NoClassDefFoundError.
         */
        static Class classForName( String id ) {
        try { return Class.forName(id); } catch ( java.lang.ClassNotFoundException e ) { throw new NoClassDefFoundError( e.getMessage() ); }
    }
}
