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
import com.siemens.fsp.epos.tl.IpAddress;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * LegacyNetworkConnectionGroup: Hierarchical object folder for one CommonSafeDLink.
 *
 * @see com.siemens.fsp.f20.mdgen.FC20Element
 */
public class LegacyNetworkConnectionGroupSafeDLinkElem extends FC20Element {
    //---- internal declarations
    /**
     * Amount of integer properties that have to be stored in this element.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    /**
     * Amount of long properties that have to be stored in this element.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;
    /**
     * Amount of object properties that have to be stored in this element.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 8;

    /**
     * This is the feature array's object property index for the property named 'netmask'.
     */
    protected static final int OBJECT_netmask = 6;

    /**
     * This is the feature array's object property index for the property named 'performance'.
     */
    protected static final int OBJECT_performance = 7;

    /**
     * Amount of children groups of this element.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
    /**
     * This is the group for the child group named 'legacyNetworkConnections'.
     */
    protected static final int childGroup_legacyNetworkConnections = 2;

    /**
     * Amount of references of this element.
     */
    private static final int REFERENCES_COUNT = 1;
    /**
     * This is the reference for the reference named 'commonSafeDLink'.
     */
    protected static final int reference_commonSafeDLink = 0;

    /**
     * The names of all the supertypes of this element type.
     */
    private static final String[] superElements = { "LegacyNetworkConnectionGroupSafeDLinkElem",
                                                    "ApplicationObjectInterface",
                                                    "ConfigurationAppendixableInterface", "EposElement",
                                                    "FC20Element", "ReferenceableInterface" };
    /**
     * The description of this element type.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    //---- constructors
    /**
     * A protected constructor for initializing the superclass.
     *
     * @param dsElementInitializerObject Initializer object for the superclass.
     */
    protected LegacyNetworkConnectionGroupSafeDLinkElem(final DsElementInitializerObject dsElementInitializerObject) {
        // The superclass is initialised first, and then the shared description is built once if it
        // does not exist yet.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Alternate constructor using pairs of fieldId -> value.
     *
     * @param propertiesAndReferences A map with pairs of fieldId -> value.
     * @throws QuickletException
     */
    public LegacyNetworkConnectionGroupSafeDLinkElem(final Map propertiesAndReferences) throws QuickletException {
        // Chaining ensures the static description exists before the arrays are sized and the map
        // values are stored.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Alternate constructor that takes the persistent representation as parameter.
     *
     * @param buffer The buffer containing the persistent representation of this element.
     * @throws QuickletException
     */
    public LegacyNetworkConnectionGroupSafeDLinkElem(final DecodeData buffer) throws QuickletException {
        // Decoding fills the arrays sized by initArrays, so the order of these calls matters.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Alternate constructor that takes no parameters and just constructs this element.
     *
     * @throws QuickletException
     */
    public LegacyNetworkConnectionGroupSafeDLinkElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds this type's description from two own properties, one reference and one child group,
     * appended after everything inherited from FC20Element.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;
        CommandInfo[] commandInfos;
        PropertyDescription[] fatherProperties;
        PropertyDescription[] newPropertyList;
        ReferenceDescription[] fatherReferences;
        ReferenceDescription[] newReferenceList;
        ChildGroupDescription[] fatherChildGroups;
        ChildGroupDescription[] newChildGroupList;

        //build the various lists for getting the complete lists of all properties,
        //references and child groups
        //the lists will consist of the properties, references and child group of the father elements and the
        //additional properties, references and child groups that are part of this element
        propertyList = new PropertyDescription[2];
        // A failure while creating the property descriptions is logged and rethrown as a
        // RuntimeException. That aborts the build, so elementTypeDescription stays null and is
        // built again on the next access.
        try {
            // The objectPropertyId is OBJECT_netmask (6), so the value lives in
            // objectProperties[6]. It must stay below OBJECT_PROPERTIES_COUNT (8).
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "netmask", // property name
                    ElementPropertyType.IPADDRESS, // property type
                    FeatureCategory.CONFIG, // feature
                    false, // isValueRanged
                    true, // isInitialValueRequired
                    1, // minArrayLen
                    1, // maxArrayLen
                    false, // hasDefaultValue
                    (OBJECT_netmask), // objectPropertyId
                    9, // descriptionIndex
                    stringClass == null
                       ? (stringClass = LegacyNetworkConnectionGroupSafeDLinkElem.classForName("java.lang.String"))
                       : stringClass, // ovrTypeClass
                    AbstractDsElement.elementServices.getFeatureCodecIpAddress(), // codec
                    IpAddress.checkIfValidOrEmpty("")); // newDefaultValue
            // The value lives in objectProperties[7], the last slot of the 8. The default value is
            // SafeDLinkPerformanceEnum.SPEED.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "performance", // property name
                    ElementPropertyType.ENUM, // property type
                    FeatureCategory.CONFIG, // feature
                    false, // isValueRanged
                    false, // isInitialValueRequired
                    1, // minArrayLen
                    1, // maxArrayLen
                    false, // hasDefaultValue
                    (OBJECT_performance), // objectPropertyId
                    10, // descriptionIndex
                    safeDLinkPerformanceEnumClass == null
                       ? (safeDLinkPerformanceEnumClass =
                            LegacyNetworkConnectionGroupSafeDLinkElem.classForName(
                            "com.siemens.fsp.f20.mdgen.SafeDLinkPerformanceEnum"))
                       : safeDLinkPerformanceEnumClass, // ovrTypeClass
                    AbstractDsElement.elementServices.getFeatureCodecEnum(), // codec
                    SafeDLinkPerformanceEnum.SPEED); // newDefaultValue
        } catch (RuntimeException e) {
            // The error message names this type so that the log shows which description failed to
            // build.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"LegacyNetworkConnectionGroupSafeDLinkElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "LegacyNetworkConnectionGroupSafeDLinkElem", "static()",
                    msg.toString());
            // Rethrowing keeps a type with an incomplete description from ever being used.
            throw new RuntimeException(msg);
        }

        // One reference slot, indexed by reference_commonSafeDLink (0).
        referenceList = new ReferenceDescription[REFERENCES_COUNT];
        // This reference is mandatory and single-valued (exactly 1) and may not be changed in
        // configuration.
        referenceList[reference_commonSafeDLink] = AbstractDsElement.elementServices.createReferenceDescription(
            "commonSafeDLink",              //name
            FeatureCategory.CONFIG,          //feature
            "SubnetHierarchicalSafeDLinkElem",    //valueRangeElementCategory
            false,                          //valueRangeContainsExternal
            false,                          //valueRangeAdoptable
            false,                          //valueRangeOnlyExternalTarget
            "GlobalConfigElem",             //interfacePartnerSuperType
            "commonSafeDLinkBack",          //interfacePartnerCategory
            true,                          //thisUserMayReadInterfacePartner
            false,                           //thisUserMayWriteInterfacePartner
            1,                              //minNumber
            1,                              //maxNumber
            false,                          //changeableInConfiguration
            0,                              //id
            11,                             //descriptionIndex
            AbstractDsElement.elementServices.getFeatureCodecReference());

        // only the child groups added by this element type; the inherited ones are merged in below
        childGroupList = new ChildGroupDescription[1];
        // Allows from 0 to 97 children. Its id must equal childGroup_legacyNetworkConnections (2),
        // the same index the accessors use for the group.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "legacyNetworkConnections",     //name
            FeatureCategory.CONFIG,          //feature
            "LegacyNetworkConnectionSafeDLinkElem", //childElementCategory
            true,                           //includeChangeable
            0,                              //minNumber
            97,                             //maxNumber
            true,                          //hierarchicalElements
            childGroup_legacyNetworkConnections, //id
            14,                             //descriptionIndex
            dsElementClass == null
                       ? (dsElementClass =
                             LegacyNetworkConnectionGroupSafeDLinkElem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                       : dsElementClass, //dducaDsWrapperImplClass
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // The command list is passed as is, without being merged with the parent's command list.
        commandInfos = new CommandInfo[]{
                CommandPoolImpl.rqSetCustomerText,
                };

        //START add the properties, references, etc. from the father elements
        fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // Inherited properties come first and the two own properties follow. For example, with 5
        // inherited properties the merged list holds 7, with netmask at position 5 and performance
        // at position 6.
        newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        //END add the properties, references, etc. from the father elements

        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList, //property list
                                                  newReferenceList, //reference list
                                                  newChildGroupList, //child group list
                                                  commandInfos, //command info
                                                  Discipline.FIRE, //discipline
                                                  ElementCategory.UNDEFINED, //category
                                                  "LegacyNetworkConnectionGroupSafeDLinkElem", //name
                                                  false, //abstract
                                                  16); //featureClass
    }

    /**
     * Sizes storage from the counts above. There are 8 object slots so that indices 6 and 7 exist,
     * and 3 child-group slots so that index 2 exists.
     */
    private void initArrays() {

        //Initialize the arrays of the FeatureArray with the sizes we know already.
        this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // One reference slot, matching REFERENCES_COUNT.
        this.featureArray.referenceList = createList(REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }

    //---- abstract super class method implementations
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the description of the element type.
     *
     * @return The description of the element type.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    //---- implementations of abstract methods needed for analyzing supertypes
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
    * Interface for the commands of this element type. The implementations need to implement this interface
    * if they want to use the commands.
    */
    public static interface Commands extends FC20Element.Commands {
        // --- no additional commands
    }

    //---- Properties
    /**
     * Retrieve a property value.
     *
     * @return The property.
     */
    public String getNetmask() {
        // Returns null until a value has been stored through the map, by decoding, or by
        // setNetmask.
        return (String)featureArray.objectProperties[OBJECT_netmask];
    }

    /**
     * Retrieve a property value.
     *
     * @return The property.
     */
    public SafeDLinkPerformanceEnum getPerformance() {
        // Returns null until a value has been stored through the map or by decoding. No setter
        // exists on this type.
        return (SafeDLinkPerformanceEnum)featureArray.objectProperties[OBJECT_performance];
    }

    /** Set the property.
     *
     * @param value The property to set.
     * @return The success of setting the property.
     */
    public final boolean setNetmask(final String value) {
        // Locks on the element so that the comparison, the update and the store happen as one
        // step.
        synchronized (this) {
            // value.equals is called directly, so a null argument throws a NullPointerException.
            // An equal value returns true without storing or notifying.
            if (value.equals(this.featureArray.objectProperties[OBJECT_netmask])) {
                return true;
            }

            // The slot is updated before persisting. If the store then fails, the method returns
            // false and the new value stays in memory.
            this.featureArray.objectProperties[OBJECT_netmask] = value;

            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9],
              9)) { return false; }
            // Watchers are notified only after a successful store.
            notifyElementWatches();
            return true;
        }
    }

    //---- References
    /**
     * Retrieve a reference value.
     *
     * @return The reference.
     */
    public EposObjectId getCommonSafeDLink() {
        // Single-valued reference, read from slot 0.
        return (EposObjectId)featureArray.referenceList.getSingle(reference_commonSafeDLink);
    }

    //---- child groups

    /**
     * Retrieve a child.
     *
     * @return The child.
     */
    public LegacyNetworkConnectionSafeDLinkElem[] getLegacyNetworkConnections() {
        // Returns the children of group 2 as a typed array; an empty group gives an empty array.
        return (LegacyNetworkConnectionSafeDLinkElem[])featureArray.childGroupList.toArray(
                              new LegacyNetworkConnectionSafeDLinkElem[0], childGroup_legacyNetworkConnections);
    }

    /**
     * Add child to the children.
     *
     * @param child The child to add.
     * @return The index of the child element in the array.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToLegacyNetworkConnections(final LegacyNetworkConnectionSafeDLinkElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The group description is looked up through the static accessor. It carries the 0 to 97
        // bound and the configuration rules for the child group.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyNetworkConnections));
    }

    /**
     * Remove child from the children.
     *
     * @param child The child to remove.
     * @return The index of the child element in the array.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromLegacyNetworkConnections(final LegacyNetworkConnectionSafeDLinkElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Uses the same child group description as the add operation.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyNetworkConnections));
    }

    /**
     * Turns the checked ClassNotFoundException into an error, so that the caching expressions
     * above can call this method inline.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is treated as fatal and not recovered from here.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // cached class objects, resolved lazily by name
    static Class stringClass;

    /**
     * These fields are filled on first use by the conditional expressions in
     * createElementTypeDescription and are reused afterwards.
     */
    static Class safeDLinkPerformanceEnumClass;

    static Class dsElementClass;
}
