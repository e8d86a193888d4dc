/*
 * Extends the legacy control element type with seven child groups of incident and supervision
 * elements and leaves the inherited properties and references unchanged. The static type
 * description is built on first need by appending these seven group descriptions to
 * LegacyControlElem's lists. The group constants, the per-instance childGroupList made in
 * initArrays, and the typed getters and add/remove methods all use the same indices 0 to 6. Six
 * groups hold exactly one child each, while the supervision group takes zero to two. Children are
 * read from featureArray.childGroupList and changed by passing the matching group description to
 * addChild or removeChild.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public abstract class LegacyControlEvacElem extends LegacyControlElem

{
    /**
     * Same property slot counts as LegacyControlElem, since this type adds no properties of its
     * own.
     */
    private static final int INT_PROPERTIES_COUNT = 2;
    private static final int SHORT_PROPERTIES_COUNT = 1;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 5;
    /**
     * Must equal the number of group constants below, which is the highest constant 6 plus one. It
     * sizes both the description array and each instance's childGroupList, so a smaller value
     * would make the assignment to childGroupList[6] throw.
     */
    private static final int CHILD_GROUPS_COUNT = 7;  // number of defined child groups

    /**
     * Each constant serves as the slot in createElementTypeDescription, as the
     * index-within-group-array value passed there, and as the index into the instance's
     * childGroupList. Adding a group means keeping all three in step and raising
     * CHILD_GROUPS_COUNT.
     */
    protected static final int childGroup_incidentActive = 0;
    protected static final int childGroup_incidentActiveConfirmed = 1;
    protected static final int childGroup_incidentActiveUnconfirmed = 2;
    protected static final int childGroup_incidentActiveUnexpected = 3;
    protected static final int childGroup_incidentFault = 4;
    protected static final int childGroup_incidentOff = 5;
    protected static final int childGroup_legacyControlSupervision = 6;

    /**
     * Adds LegacyControlElem to the parent's names, keeping the alphabetical order after the first
     * entry.
     */
    private static final String[] superElements =
    {
        "LegacyControlEvacElem", // this element
        "ApplicationObjectInterface", // indirectly inherited
        "ControlInterface", // indirectly inherited
        "EposElement", // indirectly inherited
        "HostedElement", // indirectly inherited
        "LegacyControlElem", // inherited
        "LegacyElement", // indirectly inherited
        "ReferenceableInterface" // indirectly inherited
    };

    /**
     * Separate from LegacyControlElem's private field of the same name, so each class keeps its
     * own description.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected LegacyControlEvacElem(
        DsElementInitializerObject dsElementInitializerObject)
    {
        // The super call builds LegacyControlElem's description first if needed, and this class's
        // description is built right after, so any instance finds both in place.
        super(dsElementInitializerObject);

    // Create Element Type Description if necessary
        if(elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
    * Create {@link LegacyControlEvacElem LegacyControlEvacElem} using Map produced by Mapper
     * @param propertiesAndReferences_ Map of properties and references
    * @throws QuickletException
    */
        public LegacyControlEvacElem(Map propertiesAndReferences_) throws QuickletException
        {
        // this(...) ends in LegacyControlElem's protected constructor, which allocates no arrays,
        // so this class's initArrays is what sizes them, child group list included, before the map
        // is applied.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences_);
        }
        /**
         * Create {@link LegacyControlEvacElem LegacyControlEvacElem} using DecodeData buffer produced by decoder
         * @param buffer_ DecodeData buffer created from Quicklet
        * @throws QuickletException
         */
        public LegacyControlEvacElem(DecodeData buffer_) throws QuickletException
        {
          // Same order as the map constructor, with the buffer decoded last into the newly sized
          // arrays' owner.
          this(AbstractDsElement.dsElementInitializerObject);
          initArrays();
          decode(buffer_);
        }

        public LegacyControlEvacElem() throws QuickletException
    {
         // Leaves the instance with allocated arrays and an empty state, with no map or buffer
         // applied.
         this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds seven group descriptions and then joins them after the inherited lists, in the same
     * way LegacyControlElem joins with its parent. Every group is in the config category and uses
     * DsElement as its class and the shared child group codec. Six groups allow exactly one child
     * with no overlap, while legacyControlSupervision allows zero to two with overlap. Feature ids
     * run from 0x0008 to 0x000e in group order. dsElementClass is loaded by name when the first
     * group is built and reused for the rest.
     */
    private static void createElementTypeDescription()
    {
    // Property descriptions
        final PropertyDescription[] propertyList = new PropertyDescription[0];

    // Reference descriptions
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];

    // Child group descriptions
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT];

    // ChildGroupDescription for 'incidentActive'
        childGroupList[childGroup_incidentActive] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentActive",
                    FeatureCategory.CONFIG,
                    "IncidentLegacyActiveOtherElem",
                    true,
                    (short) 1, //minChild
                    (short) 1, //maxChild
                    false, //overlap allowed
                    (short) 0, //index within group array
                    (short) 0x0008, //FSP20 featureId
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // ChildGroupDescription for 'incidentActiveConfirmed'
        childGroupList[childGroup_incidentActiveConfirmed] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentActiveConfirmed",
                    FeatureCategory.CONFIG,
                    "IncidentLegacyActiveConfirmedElem",
                    true,
                    (short) 1, //minChild
                    (short) 1, //maxChild
                    false, //overlap allowed
                    (short) 1, //index within group array
                    (short) 0x0009, //FSP20 featureId
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // ChildGroupDescription for 'incidentActiveUnconfirmed'
        childGroupList[childGroup_incidentActiveUnconfirmed] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentActiveUnconfirmed",
                    FeatureCategory.CONFIG,
                    "IncidentLegacyActiveUnconfirmedElem",
                    true,
                    (short) 1, //minChild
                    (short) 1, //maxChild
                    false, //overlap allowed
                    (short) 2, //index within group array
                    (short) 0x000a, //FSP20 featureId
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // ChildGroupDescription for 'incidentActiveUnexpected'
        childGroupList[childGroup_incidentActiveUnexpected] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentActiveUnexpected",
                    FeatureCategory.CONFIG,
                    "IncidentLegacyActiveUnexpectedElem",
                    true,
                    (short) 1, //minChild
                    (short) 1, //maxChild
                    false, //overlap allowed
                    (short) 3, //index within group array
                    (short) 0x000b, //FSP20 featureId
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // ChildGroupDescription for 'incidentFault'
        childGroupList[childGroup_incidentFault] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentFault",
                    FeatureCategory.CONFIG,
                    "IncidentLegacyFaultOtherElem",
                    true,
                    (short) 1, //minChild
                    (short) 1, //maxChild
                    false, //overlap allowed
                    (short) 4, //index within group array
                    (short) 0x000c, //FSP20 featureId
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // ChildGroupDescription for 'incidentOff'
        childGroupList[childGroup_incidentOff] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                    "incidentOff",
                    FeatureCategory.CONFIG,
                    "IncidentLegacyIsolOtherElem",
                    true,
                    (short) 1, //minChild
                    (short) 1, //maxChild
                    false, //overlap allowed
                    (short) 5, //index within group array
                    (short) 0x000d, //FSP20 featureId
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // ChildGroupDescription for 'legacyControlSupervision'
        childGroupList[childGroup_legacyControlSupervision] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                    "legacyControlSupervision",
                    FeatureCategory.CONFIG,
                    "LegacyChannelLogInputSupervisionSounderElem",
                    true,
                    (short) 0, //minChild
                    (short) 2, //maxChild
                    true, //overlap allowed
                    (short) 6, //index within group array
                    (short) 0x000e, //FSP20 featureId
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Command descriptions
        final CommandInfo[] commandInfos = new CommandInfo[0];

    // Create element type description including description of inherited elements
        PropertyDescription[] superList = null;
        PropertyDescription[] buildList = null;

        // The parent's static accessor builds the parent description on first use, so this works
        // even if no LegacyControlElem constructor has run yet.
        superList = LegacyControlElem.elementTypeDescription().getPropertyList();
        // propertyList and referenceList are empty, so the property and reference lists come out
        // as plain copies of the parent's.
        buildList = new PropertyDescription[superList.length + propertyList.length];
        System.arraycopy(superList, 0, buildList, 0, superList.length);
        System.arraycopy(propertyList, 0, buildList, superList.length, propertyList.length);

        ReferenceDescription[] superListReference = null;
        ReferenceDescription[] buildListReference = null;

        superListReference = LegacyControlElem.elementTypeDescription().getReferenceList();
        buildListReference = new ReferenceDescription[superListReference.length + referenceList.length];
        System.arraycopy(superListReference, 0, buildListReference, 0, superListReference.length);
        System.arraycopy(referenceList, 0, buildListReference, superListReference.length, referenceList.length);


        ChildGroupDescription[] superListChildGroup = null;
        ChildGroupDescription[] buildListChildGroup = null;

        // Parent child groups come first and this class's seven follow, so with N parent groups
        // incidentOff (constant 5) lands at slot N+5 of the joined list; with no parent groups it
        // stays at 5.
        superListChildGroup = LegacyControlElem.elementTypeDescription().getChildGroupList();
        buildListChildGroup = new ChildGroupDescription[superListChildGroup.length + childGroupList.length];
        System.arraycopy(superListChildGroup, 0, buildListChildGroup, 0, superListChildGroup.length);
        System.arraycopy(childGroupList, 0, buildListChildGroup, superListChildGroup.length, childGroupList.length);


        // Registers the joined lists under the name LegacyControlEvacElem, with no commands,
        // discipline NONE and an undefined category.
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                buildList,
                buildListReference,
                buildListChildGroup,
                commandInfos,
                Discipline.NONE,
                ElementCategory.UNDEFINED,
                "LegacyControlEvacElem",
                false,
                (short) 0x0010);
    }

    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Creates the per-instance child holder with one slot per group, in constant order; the
        // getters below read it by those constants.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription()
    {
        // Needs no build step because the constructor has already created the description for any
        // existing instance.
        return elementTypeDescription;
    }


    public static ElementTypeDescription elementTypeDescription()
    {
        // Static accessor, used by the add and remove methods below to look up group descriptions,
        // that builds the description on first use.
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * Returns a copy of the array with the names of this element
     * and of all the elements and interfaces it inherits from.
     * The first entry is this element.
     *
     * @return array with the super element names
     */
    public String[] getSuperElements ()
    {
        // Returning a copy keeps callers from altering the shared static array.
        final String[] arrayToReturn = new String [superElements.length];
        System.arraycopy (superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    // Single Destination Interface
    public IncidentLegacyActiveOtherElem getIncidentActive()
        {
        // Casts whatever getSingle returns for slot 0 to the group's declared element type; if a
        // child of another type sat in that slot, the cast would throw ClassCastException.
        return (IncidentLegacyActiveOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
        }
    public IncidentLegacyActiveConfirmedElem getIncidentActiveConfirmed()
        {
        // Same pattern as getIncidentActive, reading slot 1; the groups read by these single
        // getters all have maxChild 1.
        return (IncidentLegacyActiveConfirmedElem) featureArray.childGroupList.getSingle(childGroup_incidentActiveConfirmed);
        }
    public IncidentLegacyActiveUnconfirmedElem getIncidentActiveUnconfirmed()
        {
        return (IncidentLegacyActiveUnconfirmedElem) featureArray.childGroupList.getSingle(childGroup_incidentActiveUnconfirmed);
        }
    public IncidentLegacyActiveUnexpectedElem getIncidentActiveUnexpected()
        {
        return (IncidentLegacyActiveUnexpectedElem) featureArray.childGroupList.getSingle(childGroup_incidentActiveUnexpected);
        }
    public IncidentLegacyFaultOtherElem getIncidentFault()
        {
        // Reads slot 4, the fault incident group, with the same cast-on-read pattern.
        return (IncidentLegacyFaultOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
        }
    public IncidentLegacyIsolOtherElem getIncidentOff()
        {
        return (IncidentLegacyIsolOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentOff);
        }
    // Multiple Destinations Interface
    public LegacyChannelLogInputSupervisionSounderElem[] getLegacyControlSupervision()
        {
        // The cast to the typed array only succeeds if toArray returns an array of that runtime
        // type, which is why a zero-length array of the element type is passed along with slot 6.
        return (LegacyChannelLogInputSupervisionSounderElem[]) featureArray.childGroupList
            .toArray (new LegacyChannelLogInputSupervisionSounderElem[0], childGroup_legacyControlSupervision);
        }


// Manipulation interface

// Interface for feature 'incidentActive'
    public int addToIncidentActive(IncidentLegacyActiveOtherElem child)
                    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }
    /**
     * Each add/remove pair passes the child, together with its group's description, to addChild or
     * removeChild and returns their int result. The parameter type limits callers to the group's
     * element type at compile time. The description is fetched through the static accessor, which
     * builds it if needed.
     */
    public int removeFromIncidentActive(IncidentLegacyActiveOtherElem child)
                    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }
// Interface for feature 'incidentActiveConfirmed'
    public int addToIncidentActiveConfirmed(IncidentLegacyActiveConfirmedElem child)
                    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveConfirmed));
    }
    public int removeFromIncidentActiveConfirmed(IncidentLegacyActiveConfirmedElem child)
                    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveConfirmed));
    }
// Interface for feature 'incidentActiveUnconfirmed'
    public int addToIncidentActiveUnconfirmed(IncidentLegacyActiveUnconfirmedElem child)
                    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnconfirmed));
    }
    /**
     * Uses slot 2, the same group index the getter reads, so adds and reads refer to the same
     * group.
     */
    public int removeFromIncidentActiveUnconfirmed(IncidentLegacyActiveUnconfirmedElem child)
                    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnconfirmed));
    }
// Interface for feature 'incidentActiveUnexpected'
    public int addToIncidentActiveUnexpected(IncidentLegacyActiveUnexpectedElem child)
                    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnexpected));
    }
    public int removeFromIncidentActiveUnexpected(IncidentLegacyActiveUnexpectedElem child)
                    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnexpected));
    }
// Interface for feature 'incidentFault'
    public int addToIncidentFault(IncidentLegacyFaultOtherElem child)
                    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }
    /**
     * Uses slot 4, matching getIncidentFault.
     */
    public int removeFromIncidentFault(IncidentLegacyFaultOtherElem child)
                    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }
// Interface for feature 'incidentOff'
    public int addToIncidentOff(IncidentLegacyIsolOtherElem child)
                    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }
    public int removeFromIncidentOff(IncidentLegacyIsolOtherElem child)
                    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }
// Interface for feature 'legacyControlSupervision'
    public int addToLegacyControlSupervision(LegacyChannelLogInputSupervisionSounderElem child)
                    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyControlSupervision));
    }
    /**
     * Uses the supervision group, the only group here whose description allows zero to two
     * children with overlap.
     */
    public int removeFromLegacyControlSupervision(LegacyChannelLogInputSupervisionSounderElem child)
                    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyControlSupervision));
    }

    // Used to replace .class call
    static Class dsElementClass;
    /**
     * Resolves the class by name and caches it in dsElementClass through the ternaries in
     * createElementTypeDescription. A ClassNotFoundException is turned into NoClassDefFoundError,
     * an unchecked error, so the static builder needs no throws clause or catch.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (java.lang.ClassNotFoundException cnfex)
        {
            throw new java.lang.NoClassDefFoundError (cnfex.getMessage ());
        }
    }



// Command Interface
    public interface Commands extends LegacyControlElem.Commands
    {

    }



}
