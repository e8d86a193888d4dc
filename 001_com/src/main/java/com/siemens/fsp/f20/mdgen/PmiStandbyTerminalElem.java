/*
 * Describes and builds instances of a fire-discipline element type in the STANDBY category. It
 * extends PmiVisibilityElem by one reference, checkStandby, pointing at a SiteElem, and one child
 * group, incidentVisibility. The static description is created on first need: superclass
 * properties are copied as they are, the own reference and child group are appended to the
 * superclass lists, and two commands are attached. Constructors make sure the description exists,
 * allocate the instance slots with initArrays, then load values from a map or a decode buffer. The
 * accessors work on reference slot 0 and child group slot 3.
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

public class PmiStandbyTerminalElem extends PmiVisibilityElem {

    private final static int INT_PROPERTIES_COUNT = 10;
    private final static int LONG_PROPERTIES_COUNT = 4;
    private final static int BOOLEAN_PROPERTIES_COUNT = 3;
    private final static int OBJECT_PROPERTIES_COUNT = 12;
    /**
     * Child group indexes run 0 to 3, and incidentVisibility takes 3, the highest; the reference
     * list has exactly one slot, index 0.
     */
    private final static int CHILD_GROUPS_COUNT = 4;
    private final static int REFERENCES_COUNT = 1;

    /**
     * These indexes link each descriptor below to the slot its accessor reads, so changing one
     * without the other would make them address different slots.
     */
    protected final static int childGroup_incidentVisibility = 3;
    protected final static int reference_checkStandby = 0;

    /**
     * Starts with this type's name, followed by supertypes and interfaces sorted alphabetically;
     * exposed only through copies.
     */
    private final static String[] superElements = {
            "PmiStandbyTerminalElem",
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
     * Assigned only at the end of createElementTypeDescription; if the build throws, it stays null
     * and is rebuilt on the next request.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor passes through here, so the shared description is in place before
     * any instance work starts.
     */
    protected PmiStandbyTerminalElem(
            final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (PmiStandbyTerminalElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public PmiStandbyTerminalElem(
            final Map propertiesAndReferences
    ) throws QuickletException {
        // Order matters: initArrays creates new arrays, so calling it after setFields would throw
        // away what setFields wrote.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public PmiStandbyTerminalElem(
            final DecodeData buffer
    ) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding fills the same freshly allocated slots that setFields fills in the map
        // constructor.
        decode(buffer);
    }

    public PmiStandbyTerminalElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds only a reference and a child group descriptor, since this type has no own properties.
     * It appends them to the lists from PmiVisibilityElem.elementTypeDescription(), which creates
     * the superclass description if needed, and hands everything to elementServices.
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

            // Uses reference_checkStandby (0) as reference ID, matching the literal 0 that
            // getCheckStandby reads and the single slot initArrays allocates; the relation type is
            // PanelElem and the inverse name is standby.
            referenceList[referenceIndex++] =
                    elementServices.createReferenceDescription(
                            "checkStandby", /* name */
                            FeatureCategory.CONFIG,  /* category */
                            "PanelElem",  /* relationTypeName */
                            false,
                            false,
                            false,
                            "SiteElem", /* element type */
                            "standby", /* inverse relation name */
                            true,
                            false,
                            reference_checkStandby, /* reference ID */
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

                // Group ID 3 binds this descriptor to the slot used by getIncidentVisibility and
                // the add and remove methods. The member class is DsElement, looked up once and
                // kept in dsElementClass.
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

        // Complete command set for this type; superclass commands are not merged in by this
        // method.
        CommandInfo[] commands = new CommandInfo[]{
                CommandPoolImpl.rqDeactivateStandbyVisibility,
                CommandPoolImpl.rqSetCustomerText
        };

        /* join descriptors of superclasses and own elements */

        PropertyDescription superclassProperties[] =
                PmiVisibilityElem.elementTypeDescription().getPropertyList();

        // Nothing of its own to add, so the merged property list is just a copy: S superclass
        // entries give S + 0 = S.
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
        // Superclass references stay at the front; the own checkStandby reference is placed at
        // index R when the superclass has R references.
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
        // Same append order for child groups: superclass groups first, incidentVisibility last.
        ChildGroupDescription[] childGroups2 = new ChildGroupDescription[superClassChildGroups.length +
                childGroups.length];
        System.arraycopy(
                superClassChildGroups, 0, childGroups2, 0,
                superClassChildGroups.length);
        System.arraycopy(
                childGroups, 0, childGroups2, superClassChildGroups.length,
                childGroups.length);

        // Only after this assignment does the static field hold a description; every earlier step
        // can fail without publishing anything.
        elementTypeDescription =
                elementServices.createElementTypeDescription(
                        newPropertyList, references2, childGroups2, commands,
                        Discipline.FIRE, ElementCategory.STANDBY,
                        "PmiStandbyTerminalElem", false,
                        (short) 34);
    }

    /**
     * Creates new slot arrays sized by the class constants, including the one-entry reference list
     * for checkStandby.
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
     * Hands out a fresh copy, leaving the shared array untouched.
     */
    @Override
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(
                superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Extends the inherited command constants with Command.RQDEACTIVATESTANDBYVISIBILITY.
     */
    public interface Commands extends PmiVisibilityElem.Commands {public static final Command RQDEACTIVATESTANDBYVISIBILITY = Command.RQDEACTIVATESTANDBYVISIBILITY;}

    /**
     * Returns the entries of reference slot 0, the value of reference_checkStandby, as an
     * EposObjectId array.
     */
    public EposObjectId[] getCheckStandby() {
        return (EposObjectId[])
                featureArray.referenceList.toArray(new EposObjectId[0], 0);
    }

    /**
     * Reads the member held in slot 3; the cast fails with ClassCastException if that member is
     * not an IncidentInfoVisibilityElem.
     */
    public IncidentInfoVisibilityElem getIncidentVisibility() {
        return (IncidentInfoVisibilityElem)
                featureArray.childGroupList.getSingle(childGroup_incidentVisibility);
    }

    /**
     * Looks up the group descriptor via the static accessor, building the description if no
     * instance has done so yet, and passes it to addChild with the element.
     */
    public int addToIncidentVisibility(IncidentInfoVisibilityElem theElement)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(
                theElement,
                PmiStandbyTerminalElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentVisibility));
    }

    /**
     * Counterpart of addToIncidentVisibility, giving removeChild the same group descriptor.
     */
    public int removeFromIncidentVisibility(IncidentInfoVisibilityElem theElement)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(
                theElement,
                PmiStandbyTerminalElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentVisibility));
    }

    /**
     * Holds the DsElement Class object after the first description build, so later builds skip the
     * lookup.
     */
    static Class dsElementClass;

    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError so the call can appear
     * inside an expression in a method without a throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
