package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Abstract element type that keeps the parent's properties and child groups but replaces the
 * parent's first reference with a physicalChannel reference.
 */
public abstract class ChannelLogOutputSupervisedMEAonlyElem extends ChannelLogOutputProtectionSupervisedElem {
    /** Number of structured int properties */
    private static final int INT_PROPERTIES_COUNT = 11;
    /** Number of structured long properties */
    private static final int LONG_PROPERTIES_COUNT = 4;
    /** Number of structured boolean properties */
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    /** Number of structured byte properties */
    private static final int BYTE_PROPERTIES_COUNT = 1;
    /** Number of structured object properties */
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    /** number of structured childGroups */
    private static final int CHILD_GROUPS_COUNT = 7;
    /** Number of structured references */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Built lazily on first construction or first static lookup and shared by all instances of
     * this class; the null check is not synchronized.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * First entry is this element's own name, followed by the names of its super elements;
     * getSuperElements returns a copy.
     */
    private static final String[] superElements =
            {
                    "ChannelLogOutputSupervisedMEAonlyElem",
                            "ApplicationObjectInterface",
                            "BACnetIntrinsicReportingInterface",
                            "BACnetLifeSafetyInterface",
                            "BACnetLifeSafetyPointInterface",
                            "BACnetStructuredViewInterface",
                            "ChannelLogInterface",
                            "ChannelLogOutputProtectionElem",
                            "ChannelLogOutputProtectionSupervisedElem",
                            "ConfigurationAppendixableInterface",
                            "CustomerTextDerivableInterface",
                            "EposElement",
                            "FC20Element",
                            "ReferencableLogicalChannelInterface",
                            "ReferenceableInterface",
                            "TcActivationDelayableChannelInterface"
            };

    /* ************************* CONSTRUCTORS ***************************** */
    /**
     * Constructs an element instance that is derived from an
     * ApplicationObjectInterface.
     * Allowed for descendants in package only, to avoid user creation.
     * @param dsElementInitializerObject used to pass informations to
     *        superconstructors
     */
    protected ChannelLogOutputSupervisedMEAonlyElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // Only the first instance builds the shared description.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public ChannelLogOutputSupervisedMEAonlyElem(Map propertiesAndReferences) throws QuickletException {
        // Delegates to the protected constructor with the inherited dsElementInitializerObject
        // field, so the super chain and the description are ready before arrays are resized.
        this(dsElementInitializerObject);
        // Arrays must exist at this class's sizes before setFields stores values.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public ChannelLogOutputSupervisedMEAonlyElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // Arrays must be sized before decode fills them.
        initArrays();
        decode(buffer);
    }

    public ChannelLogOutputSupervisedMEAonlyElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }
    /* ************************* CLASS METHODS ****************************
     *
     **/

    /**
     * This class method is used to create the ElementTypeDescription that
     * contains a summary of all structural properties of instances of this class.
     */
    private static void createElementTypeDescription() {
        // the inherited reference at index 0 is replaced by physicalChannel below
        int[] overwrittenReferenceIndexList = {0};

        // Zero-length array: no own properties, so the combined list is exactly the parent's.
        PropertyDescription[] propertyList = new PropertyDescription[0];

        // Reference to a physical channel, element type PanelElem, back-reference
        // "logicalChannel"; the numeric arguments 0, 1 and 0, 31 are passed to the element
        // services as given.
        ReferenceDescription[] referenceList = new ReferenceDescription[]
        {
             elementServices.createReferenceDescription("physicalChannel", FeatureCategory.CONFIG,
                                                        "ReferencablePhysicalChannelInterface",
                                                        true, true, false, "PanelElem", "logicalChannel",
                                                        true, false, 0, 1, true, 0, 31,
                                                        elementServices.getFeatureCodecReference())
        };
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        CommandInfo[] commandInfos =  new CommandInfo[]
             {
              CommandPoolImpl.rqSetCustomerText
             };
        /* combine properties */
        PropertyDescription[] fatherProperties = ChannelLogOutputProtectionSupervisedElem.elementTypeDescription().getPropertyList();

        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        /* combine references */
        ReferenceDescription[] fatherReferences = ChannelLogOutputProtectionSupervisedElem.elementTypeDescription().getReferenceList();

        // The result holds parent count plus own count minus replaced count; with one replaced
        // index and one own reference, a parent list of n references stays n long.
        List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList,
                                fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);

        // The target array is pre-sized to that same count so toArray fills it instead of
        // allocating a new one.
        ReferenceDescription newReferenceList[] = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription
                                            [fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
        /* combine childgroups */
        ChildGroupDescription[] fatherChildGroups = ChannelLogOutputProtectionSupervisedElem.elementTypeDescription().getChildGroupList();
        // Child groups are taken unchanged from the parent, with no own groups appended.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // Category is OUTPUT_PROTECTION and the final 0x29 is passed through as given.
        elementTypeDescription = elementServices.createElementTypeDescription(
                        newPropertyList, newReferenceList, newChildGroupList, commandInfos,
                        Discipline.FIRE, ElementCategory.OUTPUT_PROTECTION, "ChannelLogOutputSupervisedMEAonlyElem",
                        false, 0x29);
    }
    /* ************************* GETTER AND SETTER ************************
    /* -------------------- INHERITED METHODS ----------------------------*/

    /**
     * Method to create local copy of this elements array structures.  These
     * local copys should allow the visualization of all properties and
     * references of this specific element without the need to read the inherited
     * values from superior classes. Therefore all inherited properties and
     * references declared in this class must be copied into the new local
     * arrays.
     */
    private void initArrays() {
        // Sizes must cover every feature in the combined description, including the replaced
        // reference slot.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList =  createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * This getter method returns the ElementTypeDescription that
     * contains summary of all structural properties.
     *
     * @return ElementTypeDescription containing information of this
     *         element of all properties and references
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * This getter method returns the ElementTypeDescription that
     * contains summary of all structural properties.
     *
     * @return ElementTypeDescription containing information of this
     *         element of all properties and references
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }


    /**
     * This method returns the names of super elements of this element.
     * @return the superElements String array
     */
    public String[] getSuperElements() {
        // Defensive copy of the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /* -------------------- OWN METHODS ----------------------------------- */

    public interface Commands extends ChannelLogOutputProtectionSupervisedElem.Commands {

    }
}
