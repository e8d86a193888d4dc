package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Element type that adds no properties, references or child groups of its own; its description is
 * the parent's lists plus the remove-device and set-customer-text commands.
 */
public class ChannelLogOutputSubsystemResetElem extends ChannelLogOutputSubsystemElem {
    /** Number of structured int properties */
    private static final int INT_PROPERTIES_COUNT = 11;
    /** Number of structured long properties */
    private static final int LONG_PROPERTIES_COUNT = 5;
    /** Number of structured boolean properties */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    /** Number of structured byte properties */
    private static final int BYTE_PROPERTIES_COUNT = 1;
    /** Number of structured object properties */
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    /** number of structured childGroups */
    private static final int CHILD_GROUPS_COUNT = 13;
    /** Number of structured references */
    private static final int REFERENCES_COUNT = 1;



    /**
     * Built lazily on first construction or first static lookup and then shared by all instances;
     * the null check is not synchronized, so concurrent first use may build it more than once.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * First entry is this element's own name, followed by the names of its super elements;
     * getSuperElements hands out a copy so callers cannot alter this array.
     */
    private static final String[] superElements =
                {
                        "ChannelLogOutputSubsystemResetElem",
                                "ApplicationObjectInterface",
                                "BACnetIntrinsicReportingInterface",
                                "BACnetLifeSafetyInterface",
                                "BACnetLifeSafetyPointInterface",
                                "BACnetStructuredViewInterface",
                                "ChannelLogElem",
                                "ChannelLogInterface",
                                "ChannelLogOutputElem",
                                "ChannelLogOutputSubsystemElem",
                                "ConfigurationAppendixableInterface",
                                "CustomerTextDerivableInterface",
                                "EposElement",
                                "FC20Element",
                                "ReferencableLogicalChannelInterface",
                                "ReferenceableInterface",
                                "ReportControlEffectActivationInterface"
                };

    /* ************************* CONSTRUCTORS ***************************** */
    /**
     * Constructs an element instance that is derived from an
     * ApplicationObjectInterface.
     * Allowed for descendants in package only, to avoid user creation.
     * @param dsElementInitializerObject used to pass informations to
     *        superconstructors
     */
    protected ChannelLogOutputSubsystemResetElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // Only the first instance builds the shared description; later instances reuse it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public ChannelLogOutputSubsystemResetElem(Map propertiesAndReferences) throws QuickletException {
        // Delegates to the protected constructor, passing the inherited dsElementInitializerObject
        // field, so the super chain and the type description are set up before this class's arrays
        // exist.
        this(dsElementInitializerObject);
        // Arrays must be sized before setFields writes into them, or the values would land in the
        // parent-sized arrays.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public ChannelLogOutputSubsystemResetElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // Arrays must be sized before decode fills them from the buffer.
        initArrays();
        decode(buffer);
    }

    public ChannelLogOutputSubsystemResetElem() throws QuickletException {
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
        // Empty: this type declares no properties of its own, so the combined list equals the
        // parent's.
        PropertyDescription[] propertyList = new PropertyDescription[]
           {
            };
        ReferenceDescription[] referenceList = new ReferenceDescription[]
            {
            };
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
            {
            };
        CommandInfo[] commandInfos =  new CommandInfo[]
             {
             CommandPoolImpl.rqRemoveDevice,
             CommandPoolImpl.rqSetCustomerText
             };
        /* combine properties */
        PropertyDescription[] fatherProperties = ChannelLogOutputSubsystemElem.elementTypeDescription().getPropertyList();

        // Parent entries come first so their indices stay valid in this type; own entries, none
        // here, would follow, e.g. 12 parent properties plus 0 own gives 12.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        /* combine references */
        ReferenceDescription[] fatherReferences = ChannelLogOutputSubsystemElem.elementTypeDescription().getReferenceList();

        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        /* combine childgroups */
        ChildGroupDescription[] fatherChildGroups = ChannelLogOutputSubsystemElem.elementTypeDescription().getChildGroupList();
        // Same parent-first order as properties and references; with no own child groups this is a
        // plain copy of the parent's list.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // The final 0x32 is passed as given; its meaning is defined by the element services.
        elementTypeDescription = elementServices.createElementTypeDescription(
                        newPropertyList, newReferenceList, newChildGroupList, commandInfos,
                        Discipline.FIRE, ElementCategory.OUTPUT_FIRE, "ChannelLogOutputSubsystemResetElem",
                        false, 0x32);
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
        // These sizes must match the combined description; a count that is too small would make
        // indexed access to the last features fail.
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
        // Copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /* -------------------- OWN METHODS ----------------------------------- */

    public interface Commands extends ChannelLogOutputSubsystemElem.Commands {

    }
}
