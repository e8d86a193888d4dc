package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * This is the abstract class implementing the LegacyNetworkConnectionBase.
 *
 * @see com.siemens.fsp.f20.mdgen.FC20Element
 */
public abstract class LegacyNetworkConnectionBaseElem extends FC20Element {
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
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    /**
     * Amount of children groups of this element.
     */
    private static final int CHILD_GROUPS_COUNT = 2;
    /**
     * Amount of references of this element.
     */
    private static final int REFERENCES_COUNT = 2;
    /**
     * This is the reference for the reference named 'legacyNetworkFunctionGatewayLegacy'.
     */
    protected static final int reference_legacyNetworkFunctionGatewayLegacy = 0;

    /**
     * This is the reference for the reference named 'legacyPanel'.
     */
    protected static final int reference_legacyPanel = 1;

    /**
     * The names of all the supertypes of this element type.
     */
    private static final String[] superElements = { "LegacyNetworkConnectionBaseElem", "ApplicationObjectInterface",
                                                    "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
                                                    "ReferenceableInterface" };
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
    protected LegacyNetworkConnectionBaseElem(final DsElementInitializerObject dsElementInitializerObject) {
        // The superclass is initialised first, and then the static description is built once for
        // all instances of this type and its subclasses.
        super(dsElementInitializerObject);

        // The description is built only on the first construction, or earlier if
        // elementTypeDescription() has already been called.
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
    public LegacyNetworkConnectionBaseElem(final Map propertiesAndReferences) throws QuickletException {
        // Chaining ensures the static description exists before the arrays are sized and the map
        // is applied.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before setFields stores values into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Alternate constructor that takes the persistent representation as parameter.
     *
     * @param buffer The buffer containing the persistent representation of this element.
     * @throws QuickletException
     */
    public LegacyNetworkConnectionBaseElem(final DecodeData buffer) throws QuickletException {
        // Same order as the other constructors: description, then array sizing, then decoding of
        // the persistent form into the arrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Alternate constructor that takes no parameters and just constructs this element.
     *
     * @throws QuickletException
     */
    public LegacyNetworkConnectionBaseElem() throws QuickletException {
        // Produces an element with sized but empty feature arrays and no references set.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds this type's description by appending its two references to everything inherited from
     * FC20Element. The parent's lists are fetched through the parent's own lazy accessor.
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
        propertyList = new PropertyDescription[0];

        // Each slot index is the matching reference_ constant, so the constants must stay 0 and 1
        // and below REFERENCES_COUNT.
        referenceList = new ReferenceDescription[REFERENCES_COUNT];
        // This reference is optional and single-valued (0 to 1), and it may be changed in
        // configuration.
        referenceList[reference_legacyNetworkFunctionGatewayLegacy] = AbstractDsElement.elementServices.createReferenceDescription(
            "legacyNetworkFunctionGatewayLegacy", //name
            FeatureCategory.CONFIG,          //feature
            "LegacyNetworkFunctionGatewayLegacyElem",    //valueRangeElementCategory
            false,                          //valueRangeContainsExternal
            false,                          //valueRangeAdoptable
            false,                          //valueRangeOnlyExternalTarget
            "SubnetLegacyElem",             //interfacePartnerSuperType
            "legacyNetworkConnection",      //interfacePartnerCategory
            false,                          //thisUserMayReadInterfacePartner
            true,                           //thisUserMayWriteInterfacePartner
            0,                              //minNumber
            1,                              //maxNumber
            true,                          //changeableInConfiguration
            0,                              //id
            9,                             //descriptionIndex
            AbstractDsElement.elementServices.getFeatureCodecReference());

        // This reference is mandatory and single-valued (exactly 1), and it may not be changed in
        // configuration. Its id is 1, matching reference_legacyPanel.
        referenceList[reference_legacyPanel] = AbstractDsElement.elementServices.createReferenceDescription(
            "legacyPanel",                  //name
            FeatureCategory.CONFIG,          //feature
            "LegacyPanelElem",           //valueRangeElementCategory
            true,                           //valueRangeContainsExternal
            true,                           //valueRangeAdoptable
            false,                          //valueRangeOnlyExternalTarget
            "SiteElem",             //interfacePartnerSuperType
            "legacyNetworkConnection",      //interfacePartnerCategory
            true,                           //thisUserMayReadInterfacePartner
            false,                           //thisUserMayWriteInterfacePartner
            1,                              //minNumber
            1,                              //maxNumber
            false,                          //changeableInConfiguration
            1,                              //id
            10,                             //descriptionIndex
            AbstractDsElement.elementServices.getFeatureCodecReference());

        // This type adds no child groups of its own.
        childGroupList = new ChildGroupDescription[0];

        // The command list is passed as is, without being merged with the parent's command list.
        commandInfos = new CommandInfo[]{
                CommandPoolImpl.rqSetCustomerText,
                };

        //START add the properties, references, etc. from the father elements
        fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // Inherited properties come first and this type's properties follow. Here that amounts to
        // the father list only, because propertyList is empty.
        newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        // Example of the merge: if the father has 3 references, the merged list has 5, with this
        // type's two at positions 3 and 4.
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
                                                  "LegacyNetworkConnectionBaseElem", //name
                                                  false, //abstract
                                                  14); //featureClass
    }

    /**
     * The sizes must agree with the description. In particular, referenceList gets
     * REFERENCES_COUNT slots, indexed by the reference_ constants.
     */
    private void initArrays() {

        //Initialize the arrays of the FeatureArray with the sizes we know already.
        this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // Two reference slots: slot 0 for legacyNetworkFunctionGatewayLegacy and slot 1 for
        // legacyPanel.
        this.featureArray.referenceList = createList(REFERENCES_COUNT);

        // Runs last so that derived properties can be set up against the already created arrays.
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

    //---- References
    /**
     * Retrieve a reference value.
     *
     * @return The references.
     */
    public EposObjectId[] getLegacyNetworkFunctionGatewayLegacy() {
        // Returned as an array typed from the passed template, so an empty reference slot yields
        // an empty array.
        return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0], reference_legacyNetworkFunctionGatewayLegacy);
    }

    /**
     * Retrieve a reference value.
     *
     * @return The reference.
     */
    public EposObjectId getLegacyPanel() {
        // Single-valued reference, read from slot reference_legacyPanel.
        return (EposObjectId)featureArray.referenceList.getSingle(reference_legacyPanel);
    }

    /** Set the reference.
     *
     * @param referenceName The reference to set.
     * @return The success of setting the reference.
     */
    public final boolean setLegacyPanel(final EposObjectId referenceName) {
        // Locks on the element so that the comparison, the update and the store happen as one step
        // for concurrent setters.
        synchronized (this) {
            // No-op cases: clearing an already empty slot, or setting an id the slot already
            // contains. Both report success without storing anything and without notifying
            // watchers.
            if ((null == referenceName && 0 == this.featureArray.referenceList.size(reference_legacyPanel))
                    || (null != referenceName && this.featureArray.referenceList.contains(referenceName, reference_legacyPanel))) {
                return true;
            }

            // A non-null id replaces the slot's content with this single id.
            if (referenceName != null) {
                featureArray.referenceList.setSingle(referenceName, reference_legacyPanel);
            } else {
                // A null argument empties the slot.
                featureArray.referenceList.clear(reference_legacyPanel);
            }

            // Persisting comes before notification. If the store fails, the method returns false,
            // no watchers are notified, and the in-memory slot keeps the new value.
            if (!storePersistentValue(getElementTypeDescription().getReferenceList()[reference_legacyPanel],
              0)) { return false; }
            // Watchers are told only after a successful store.
            notifyElementWatches();
            return true;
        }
    }
}
