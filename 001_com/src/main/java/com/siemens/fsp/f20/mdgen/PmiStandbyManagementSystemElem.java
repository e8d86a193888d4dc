/*
 * Describes and builds instances of a fire-discipline element type in the STANDBY category. It
 * adds one reference, checkStandbyManagementSystem, and one child group, incidentVisibility, to
 * those of PmiVisibilityElem. A single static description is built lazily: superclass properties
 * are copied unchanged, the own reference and child group are appended after the superclass ones,
 * and two commands are listed. Constructors ensure the description, allocate storage with
 * initArrays, then fill it from a map or a decode buffer. The getters and the add and remove
 * methods then address reference slot 0 and child group slot 3 of that storage.
 */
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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class PmiStandbyManagementSystemElem extends PmiVisibilityElem {

    private final static int INT_PROPERTIES_COUNT = 10;
    private final static int LONG_PROPERTIES_COUNT = 4;
    private final static int BOOLEAN_PROPERTIES_COUNT = 3;
    private final static int OBJECT_PROPERTIES_COUNT = 12;
    /**
     * Four child group slots, indexes 0 to 3, of which childGroup_incidentVisibility uses 3, the
     * last one; the single reference slot is index 0.
     */
    private final static int CHILD_GROUPS_COUNT = 4;
    private final static int REFERENCES_COUNT = 1;

    /**
     * Slot indexes used both by the descriptors built below and by the accessors; a descriptor and
     * its accessor must agree on the value or they address different slots.
     */
    protected final static int childGroup_incidentVisibility = 3;
    protected final static int reference_checkStandbyManagementSystem = 0;

    /**
     * Own name first, then supertypes and interfaces alphabetically; callers only ever receive
     * copies.
     */
    private final static String[] superElements = {
            "PmiStandbyManagementSystemElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface",
            "EposElement",
            "FC20Element",
            "PmiVisibilityElem",
            "ReferenceableInterface"};
    /**
     * Set only by the final assignment in createElementTypeDescription, so a build that throws
     * leaves it null and a later constructor or accessor call retries.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Common first step of the public constructors: superclass setup, then a one-time build of
     * this type's description.
     */
    protected PmiStandbyManagementSystemElem(
            final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (PmiStandbyManagementSystemElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public PmiStandbyManagementSystemElem(
            final Map propertiesAndReferences
    ) throws QuickletException {
        // initArrays runs before setFields because it assigns new arrays. Run afterwards, it would
        // discard the values setFields stored, the reference and child group included.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public PmiStandbyManagementSystemElem(
            final DecodeData buffer
    ) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public PmiStandbyManagementSystemElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Has no own properties. It builds the own reference and child group descriptors and appends
     * them to the lists of PmiVisibilityElem.elementTypeDescription(), which builds the superclass
     * description on demand, then publishes the result.
     */
    private static void createElementTypeDescription() {

        /* Statically init own property and reference list */

        PropertyDescription properties[] =
                new PropertyDescription[0];

        ReferenceDescription references[];
        {

            ReferenceDescription referenceList[] =
                    new ReferenceDescription[REFERENCES_COUNT];

            int referenceIndex = 0;

            // The reference ID is reference_checkStandbyManagementSystem. That is the same value 0
            // that getCheckStandbyManagementSystem reads, and the only index the one-slot
            // reference list allows.
            referenceList[referenceIndex++] =
                    elementServices.createReferenceDescription(
                            "checkStandbyManagementSystem", /* name */
                            FeatureCategory.CONFIG,  /* category */
                            "BACnetClientSupervisionElem",  /* relationTypeName */
                            false,
                            false,
                            false,
                            "PanelElem", /* element type */
                            "pmiStandbyManagementSystem", /* inverse relation name */
                            true,
                            false,
                            reference_checkStandbyManagementSystem, /* reference ID */
                            1,
                            true,
                            0,
                            28, /* service access level */
                            elementServices.getFeatureCodecReference() /* codec */);
            references = referenceList;
        }

        ChildGroupDescription[] childGroups;
        {
            ChildGroupDescription childGroupList[] =
                    new ChildGroupDescription[1];

            int cgCounter = 0;

            { /* init child groups */

                // Group ID childGroup_incidentVisibility ties this descriptor to slot 3. The
                // member class is DsElement, loaded on the first build and cached in
                // dsElementClass, while the getter casts members to IncidentInfoVisibilityElem.
                childGroupList[cgCounter++] =
                        elementServices.createChildGroupDescription(
                                "incidentVisibility", /* name */
                                FeatureCategory.CONFIG, /* category */
                                "IncidentInfoVisibilityElem", /* member type */
                                true,
                                1,
                                1,
                                false,
                                childGroup_incidentVisibility, /* group ID */
                                32,
                                (dsElementClass == null) ?
                                        (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) :
                                        dsElementClass, /* member class */
                                elementServices.getFeatureCodecChildGroup() /* codec */);
            }
            childGroups = childGroupList;
        }

        // Full command list for this type; it is not merged with superclass commands here.
        CommandInfo[] commands = new CommandInfo[]{
                CommandPoolImpl.rqDeactivateStandbyVisibility,
                CommandPoolImpl.rqSetCustomerText
        };

        /* join descriptors of superclasses and own elements */

        PropertyDescription superclassProperties[] =
                PmiVisibilityElem.elementTypeDescription().getPropertyList();

        // With no own properties the merged list is a plain copy: S superclass entries give S + 0
        // = S.
        PropertyDescription[]
                newPropertyList = new PropertyDescription[superclassProperties.length +
                properties.length];
        System.arraycopy(
                superclassProperties, 0, newPropertyList, 0,
                superclassProperties.length);
        System.arraycopy(
                properties, 0, newPropertyList, superclassProperties.length,
                properties.length);

        ReferenceDescription superClassReferences[] =
                PmiVisibilityElem.elementTypeDescription().getReferenceList();
        // Superclass references keep their positions and the own reference follows; with R
        // superclass references it lands at position R.
        ReferenceDescription[] references2 = new ReferenceDescription[superClassReferences.length +
                references.length];
        System.arraycopy(
                superClassReferences, 0, references2, 0,
                superClassReferences.length);
        System.arraycopy(
                references, 0, references2, superClassReferences.length,
                references.length);

        ChildGroupDescription superClassChildGroups[] =
                PmiVisibilityElem.elementTypeDescription().getChildGroupList();
        // Child groups are joined the same way, with the incidentVisibility descriptor placed
        // after all superclass groups.
        ChildGroupDescription[] childGroups2 = new ChildGroupDescription[superClassChildGroups.length +
                childGroups.length];
        System.arraycopy(
                superClassChildGroups, 0, childGroups2, 0,
                superClassChildGroups.length);
        System.arraycopy(
                childGroups, 0, childGroups2, superClassChildGroups.length,
                childGroups.length);

        // Last step; the static field becomes non-null only once this assignment runs.
        elementTypeDescription =
                elementServices.createElementTypeDescription(
                        newPropertyList, references2, childGroups2, commands,
                        Discipline.FIRE, ElementCategory.STANDBY,
                        "PmiStandbyManagementSystemElem", false,
                        (short) 34);
    }

    /**
     * Also allocates the one-slot reference list that holds checkStandbyManagementSystem, next to
     * the four child group slots.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }


    @Override
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy so the shared array stays unchanged.
     */
    @Override
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(
                superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Adds the RQDEACTIVATESTANDBYVISIBILITY constant from Command to those inherited from
     * PmiVisibilityElem.Commands.
     */
    public interface Commands extends PmiVisibilityElem.Commands {public static final Command RQDEACTIVATESTANDBYVISIBILITY = Command.RQDEACTIVATESTANDBYVISIBILITY;}

    /**
     * Reads reference slot 0, which equals reference_checkStandbyManagementSystem, and returns its
     * entries as an EposObjectId array.
     */
    public EposObjectId[] getCheckStandbyManagementSystem() {
        return (EposObjectId[])
                featureArray.referenceList.toArray(new EposObjectId[0], 0);
    }

    /**
     * The cast throws ClassCastException if the member stored in slot 3 is a DsElement of another
     * type.
     */
    public IncidentInfoVisibilityElem getIncidentVisibility() {
        return (IncidentInfoVisibilityElem)
                featureArray.childGroupList.getSingle(childGroup_incidentVisibility);
    }

    /**
     * Fetches the group descriptor through the static accessor, so the description is built if no
     * instance has built it yet. addChild then applies that descriptor to the element.
     */
    public int addToIncidentVisibility(IncidentInfoVisibilityElem theElement)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(
                theElement,
                PmiStandbyManagementSystemElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentVisibility));
    }

    /**
     * Mirror of addToIncidentVisibility, passing the same group descriptor to removeChild.
     */
    public int removeFromIncidentVisibility(IncidentInfoVisibilityElem theElement)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(
                theElement,
                PmiStandbyManagementSystemElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentVisibility));
    }

    static Class dsElementClass;

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError so the lookup can sit
     * inside the descriptor expression without a throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
