/*
 * Describes a section element of the intrusion discipline and gives typed access to its two
 * single-instance child groups, incidentArmed and incidentDisarmed. A static
 * ElementTypeDescription is built once, on first construction or on the first call to
 * elementTypeDescription(). It takes the property, reference and child-group lists of
 * LegacySectionElem's description, appends this class's own entries and attaches its command list.
 * Every public constructor first runs the protected one, which makes sure that description exists.
 * It then sizes the feature storage with initArrays, and only after that fills it from a map or a
 * decode buffer. The get, add and remove methods each address a child group by its fixed slot in
 * that storage.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class SigmasysSectionIntrusionElem extends LegacySectionElem {

    /**
     * Sizes of the arrays that initArrays allocates in featureArray. CHILD_GROUPS_COUNT 5 gives
     * child-group slots 0 to 4, so both group indices below must stay under it.
     */
    private static final int INT_PROPERTIES_COUNT    = 2;
    private static final int SHORT_PROPERTIES_COUNT  = 1;
    private static final int LONG_PROPERTIES_COUNT   = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 5;
    private static final int CHILD_GROUPS_COUNT      = 5;
    /**
     * Slot of the incidentArmed group. It is used as the childGroupIndex in its description and as
     * the key for getSingle and getChildGroupDescription, so changing it here moves all of those
     * together.
     */
    protected static final int childGroup_incidentArmed = 3;
    /**
     * Slot of the incidentDisarmed group, the highest slot this class uses (4 of 0..4).
     */
    protected static final int childGroup_incidentDisarmed = 4;

    /**
     * Type names this element reports, starting with its own name followed by inherited type
     * names. getSuperElements hands out copies, so callers cannot change this static array.
     */
    private static final String[] superElements = new String[] {
        "SigmasysSectionIntrusionElem",
        "ApplicationObjectInterface",
        "EposElement",
        "HostedElement",
        "LegacyElement",
        "LegacySectionElem",
        "ReferenceableInterface",
        "SectionInterface"
    };

    /**
     * Shared by all instances. It stays null until createElementTypeDescription runs and is then
     * reused, so the merge below happens once per class load rather than once per instance.
     */
    private static ElementTypeDescription elementTypeDescription =
        null;

    // lazily resolved class of DsElement, used as child type of the child groups
    static Class dsElementClass;

    /**
     * Constructor for an empty instance.
     */
    protected SigmasysSectionIntrusionElem(
        final DsElementInitializerObject initObj)
    {
        // super(initObj) must come first, so the null check and build run after the parent
        // constructor. Each public constructor reaches this through this(...) before it touches
        // featureArray.
        super(initObj);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Dummy-Constructor.
     */
    public SigmasysSectionIntrusionElem(
        final Map propertiesAndRererences)
        throws QuickletException
    {
        // setFields runs after initArrays, so the map's values are stored into arrays already
        // sized for this type.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndRererences);
    }

    /**
     * Dummy-Constructor for copying.
     */
    public SigmasysSectionIntrusionElem(
        final DecodeData decBuf)
        throws QuickletException
    {
        // Same order as the map constructor, but the feature values are decoded from decBuf into
        // the freshly sized arrays.
        this(dsElementInitializerObject);
        initArrays();
        decode(decBuf);
    }

    /**
     * Dummy-Constructor for initial construction.
     */
    public SigmasysSectionIntrusionElem()
        throws QuickletException
    {
        // Leaves every feature at its array default, 0 or null, after sizing the storage.
        this(dsElementInitializerObject);
        initArrays();
    }


    /**
     * Builds and stores the combined description. The own property and reference lists are empty,
     * so the merged property and reference lists are copies of LegacySectionElem's. For child
     * groups, if the parent has N entries the result has N+2, with incidentArmed at position N and
     * incidentDisarmed at N+1.
     */
    private static void createElementTypeDescription()
    {
        final PropertyDescription[] propDescList = new PropertyDescription[] {
        };

        final ReferenceDescription[] refDescList = new ReferenceDescription[] {
        };

        // Both groups allow exactly one instance (minInst 1, maxInst 1), which is why the getters
        // use getSingle. The first entry resolves the DsElement class through classForName and
        // caches it in dsElementClass, so the second entry's ternary takes the cached branch.
        final ChildGroupDescription[] childGroupDescList =
            new ChildGroupDescription[] {
            elementServices.createChildGroupDescription(
                "incidentArmed",
                FeatureCategory.CONFIG, /* category */
                "IncidentLegacyInfoOpmodeArmedElem", /* elementType */
                true, /* isExist. */
                1, /* minInst */
                1, /* maxInst */
                false, /* isTwoWay */
                childGroup_incidentArmed, /* childGroupIndex */
                11, /* objPropIndex */
                dsElementClass == null
                                    ? (dsElementClass = classForName(
                                     "com.siemens.fsp.epos.ds.DsElement")) //$NON-NLS-1$
                                    : dsElementClass,
                elementServices.getFeatureCodecChildGroup() /* serializer */
                   ),
            elementServices.createChildGroupDescription(
                "incidentDisarmed",
                FeatureCategory.CONFIG, /* category */
                "IncidentLegacyInfoOpmodeDisarmedElem", /* elementType */
                true, /* isExist. */
                1, /* minInst */
                1, /* maxInst */
                false, /* isTwoWay */
                childGroup_incidentDisarmed, /* childGroupIndex */
                12, /* objPropIndex */
                dsElementClass == null
                                    ? (dsElementClass = classForName(
                                     "com.siemens.fsp.epos.ds.DsElement")) //$NON-NLS-1$
                                    : dsElementClass,
                elementServices.getFeatureCodecChildGroup() /* serializer */
                   )
        };

        // Commands this type accepts. This list is passed to the description as it stands and is
        // not merged with the parent's commands.
        final CommandInfo[] cmdInfoList = new CommandInfo[] {
            CommandPoolImpl.N_AUSK_E1_E2,
            CommandPoolImpl.N_AUSK_E2_E1,
            CommandPoolImpl.N_AUSK_MG,
            CommandPoolImpl.N_AUSK_MG_AB,
            CommandPoolImpl.N_AUSK_MG_AL,
            CommandPoolImpl.N_AUSK_MG_REV,
            CommandPoolImpl.N_BER_SCHARF,
            CommandPoolImpl.N_BER_UNSCHARF,
            CommandPoolImpl.N_GEHTEST_AUS,
            CommandPoolImpl.N_GEHTEST_EIN,
            CommandPoolImpl.N_REV_AUS,
            CommandPoolImpl.N_REV_EIN,
            CommandPoolImpl.N_REV_LOE,
            CommandPoolImpl.N_RUECKSTELLEN,
            CommandPoolImpl.N_SSB_PRUEF
        };

        // add all from super class parameter list to
        // the generated list
        PropertyDescription[]
            glueTempPropertyDescriptionList =
            LegacySectionElem.
            elementTypeDescription().
            getPropertyList();

        // The combined array holds the parent entries plus the own entries. For example, a parent
        // list of 7 plus 0 own entries gives length 7.
        PropertyDescription[]
        gluePropertyDescriptionList =
            new PropertyDescription[
                glueTempPropertyDescriptionList.length
                    + propDescList.length];

        System.arraycopy(
            glueTempPropertyDescriptionList,
            0,
            gluePropertyDescriptionList,
            0,
            glueTempPropertyDescriptionList.length);
        // Appends the own entries right after the parent's. With propDescList empty, this copies
        // zero elements.
        System.arraycopy(
            propDescList,
            0,
            gluePropertyDescriptionList,
            glueTempPropertyDescriptionList.length,
            propDescList.length);

        // add all from super class reference list to
        // the generated list
        ReferenceDescription[]
            glueTempRererenceDescriptionList =
            LegacySectionElem.
            elementTypeDescription().
            getReferenceList();

        ReferenceDescription[]
        glueReferenceDescriptionList =
            new ReferenceDescription[
                glueTempRererenceDescriptionList.length
                    + refDescList.length];

        System.arraycopy(
            glueTempRererenceDescriptionList,
            0,
            glueReferenceDescriptionList,
            0,
            glueTempRererenceDescriptionList.length);
        System.arraycopy(
            refDescList,
            0,
            glueReferenceDescriptionList,
            glueTempRererenceDescriptionList.length,
            refDescList.length);


        // add all from super class childgroup list to
        // the generated list
        ChildGroupDescription[]
            glueTempChildGroupDescriptionList =
            LegacySectionElem.
            elementTypeDescription().
            getChildGroupList();

        // Same sizing rule as for properties, but the own list has two entries here, so the result
        // is two longer than the parent's child-group list.
        ChildGroupDescription[]
        glueChildGroupDescriptionList =
            new ChildGroupDescription[
                glueTempChildGroupDescriptionList.length
                    + childGroupDescList.length];

        System.arraycopy(
            glueTempChildGroupDescriptionList,
            0,
            glueChildGroupDescriptionList,
            0,
            glueTempChildGroupDescriptionList.length);
        // Places incidentArmed and incidentDisarmed after all inherited child groups, keeping the
        // parent's order intact.
        System.arraycopy(
            childGroupDescList,
            0,
            glueChildGroupDescriptionList,
            glueTempChildGroupDescriptionList.length,
            childGroupDescList.length);

        // Assigned last, so the field stays null until the whole description has been built.
        // Discipline.INTRUSION, ElementCategory.SECTION and serialID 14 are fixed for this type.
        elementTypeDescription =
            elementServices.createElementTypeDescription(
                gluePropertyDescriptionList,
                glueReferenceDescriptionList,
                glueChildGroupDescriptionList,
                cmdInfoList,
                Discipline.INTRUSION,
                ElementCategory.SECTION,
                "SigmasysSectionIntrusionElem", /* implClassName */
                false, /* readOnly */
                14 /* serialID */);
    }



    /**
     * Gives this instance new arrays sized by the class constants, replacing what featureArray
     * held. It then lets initDerivedPropertiesArrays set up the derived-property storage.
     */
    private void initArrays()
    {
        featureArray.intProperties  =
            new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties  =
            new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties  =
            new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties  =
            new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        initDerivedPropertiesArrays();
    }


    /**
     * return the description of the element
     * @return The element type description
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns the static field without a null check. Every constructor passes through the
        // protected one, which has already built it.
        return elementTypeDescription;
    }

    /**
     * returns the element type description
     * @return element type description
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lazy build for callers that may run before any instance exists, including the add and
        // remove methods below.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements()
    {
        // Copies into a new array so callers can change the result without touching superElements.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(
            superElements,
            0,
            arrayToReturn,
            0,
            superElements.length);

        return arrayToReturn;
    }

    /**
     * Getter for Child Group(s).
     */
    public IncidentLegacyInfoOpmodeArmedElem getIncidentArmed() {
        // Casts whatever getSingle returns for slot 3; a child of another type stored there would
        // raise ClassCastException.
        return (IncidentLegacyInfoOpmodeArmedElem)

        featureArray.childGroupList.getSingle(childGroup_incidentArmed);
    }
    /**
     * Getter for Child Group(s).
     */
    public IncidentLegacyInfoOpmodeDisarmedElem getIncidentDisarmed() {
        return (IncidentLegacyInfoOpmodeDisarmedElem)

        featureArray.childGroupList.getSingle(
        childGroup_incidentDisarmed);
    }
    /**
     * Add given element to childgroup
     */
    public int addToIncidentArmed(
        final IncidentLegacyInfoOpmodeArmedElem elem)
            throws java.lang.ClassCastException,
                   java.lang.IllegalArgumentException,
                   NotInConfigurationModeException
    {
        // Goes through the static accessor, so the description is built if needed. It passes the
        // slot-3 group description, created with this group's element type and one-instance limit,
        // to addChild and returns its int result.
        return addChild(
            elem,
            elementTypeDescription().getChildGroupDescription(
                childGroup_incidentArmed));
    }
    /**
     * Remove given element from childgroup
     */
    public int removeFromIncidentArmed(
         final IncidentLegacyInfoOpmodeArmedElem elem)
            throws java.lang.ClassCastException,
                   java.lang.IllegalArgumentException,
                   NotInConfigurationModeException
    {
        // Mirror of addToIncidentArmed, handing the same slot-3 group description to removeChild.
        return removeChild(
            elem,
            elementTypeDescription().getChildGroupDescription(
                childGroup_incidentArmed));
    }
    /**
     * Add given element to childgroup
     */
    public int addToIncidentDisarmed(
        final IncidentLegacyInfoOpmodeDisarmedElem elem)
            throws java.lang.ClassCastException,
                   java.lang.IllegalArgumentException,
                   NotInConfigurationModeException
    {
        // Same pattern as addToIncidentArmed, but for slot 4.
        return addChild(
            elem,
            elementTypeDescription().getChildGroupDescription(
                childGroup_incidentDisarmed));
    }
    /**
     * Remove given element from childgroup
     */
    public int removeFromIncidentDisarmed(
         final IncidentLegacyInfoOpmodeDisarmedElem elem)
            throws java.lang.ClassCastException,
                   java.lang.IllegalArgumentException,
                   NotInConfigurationModeException
    {
        return removeChild(
            elem,
            elementTypeDescription().getChildGroupDescription(
                childGroup_incidentDisarmed));
    }
    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError. This lets
     * it be called inside the array initializer of createElementTypeDescription without a try
     * block.
     */
    static
    Class classForName(final String className)
    {
        try {
            return Class.forName(className);
        }
        catch (final ClassNotFoundException e) {
            // we cannot recover from this so promote this to
            // an Error
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * Exposes each Command constant under this type's name, in addition to those inherited from
     * LegacySectionElem.Commands. The names match the CommandPoolImpl entries in cmdInfoList.
     */
    public interface Commands extends LegacySectionElem.Commands {
        public static final Command N_AUSK_E1_E2 =
            Command.N_AUSK_E1_E2;
        public static final Command N_AUSK_E2_E1 =
            Command.N_AUSK_E2_E1;
        public static final Command N_AUSK_MG =
            Command.N_AUSK_MG;
        public static final Command N_AUSK_MG_AB =
            Command.N_AUSK_MG_AB;
        public static final Command N_AUSK_MG_AL =
            Command.N_AUSK_MG_AL;
        public static final Command N_AUSK_MG_REV =
            Command.N_AUSK_MG_REV;
        public static final Command N_BER_SCHARF =
            Command.N_BER_SCHARF;
        public static final Command N_BER_UNSCHARF =
            Command.N_BER_UNSCHARF;
        public static final Command N_GEHTEST_AUS =
            Command.N_GEHTEST_AUS;
        public static final Command N_GEHTEST_EIN =
            Command.N_GEHTEST_EIN;
        public static final Command N_REV_AUS =
            Command.N_REV_AUS;
        public static final Command N_REV_EIN =
            Command.N_REV_EIN;
        public static final Command N_REV_LOE =
            Command.N_REV_LOE;
        public static final Command N_RUECKSTELLEN =
            Command.N_RUECKSTELLEN;
        public static final Command N_SSB_PRUEF =
            Command.N_SSB_PRUEF;
    }
}
