/*
 * Describes one element type: a single static ElementTypeDescription, built lazily on first use,
 * lists seven child groups and seven commands and appends them after the properties, references
 * and child groups taken from LegacyControlElem. Each public constructor first runs the protected
 * one, which calls super and makes sure the description exists. It then sizes the per-instance
 * featureArray and only after that fills it from a map or a decode buffer. Typed getters and
 * add/remove pairs reach the child groups through fixed index constants. LegacyControlFireElem
 * merges its own empty lists after this description in the same way.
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

/**
 * Abstract, so its public constructors run only as super calls from a concrete subclass;
 * LegacyControlFireElem instead goes through the protected constructor and sizes its arrays with
 * its own initArrays.
 */
public abstract class LegacyControlFireBaseElem extends LegacyControlElem
{
    // Counter
    private static final int INT_PROPERTIES_COUNT     = 2;
    /**
     * These counts, with INT_PROPERTIES_COUNT above, only size the arrays that initArrays
     * allocates on featureArray for each instance.
     */
    private static final int SHORT_PROPERTIES_COUNT   = 1;
    private static final int LONG_PROPERTIES_COUNT    = 1;
    private static final int OBJECT_PROPERTIES_COUNT  = 5;
    /**
     * Equals the number of childGroup_ index constants (0 through 6) and of the entries built in
     * createElementTypeDescription.
     */
    private static final int CHILD_GROUPS_COUNT       = 7;
    
    //childgroups    
    protected static final int childGroup_incidentActive = 0;
    /**
     * Each index is used both to read featureArray.childGroupList and to fetch the matching
     * ChildGroupDescription, and equals the slot createElementTypeDescription fills for that
     * group, e.g. childGroup_incidentFault = 4 pairs with childGroupList[4], "incidentFault".
     */
    protected static final int childGroup_incidentActiveConfirmed = 1;
    protected static final int childGroup_incidentActiveUnconfirmed = 2;
    protected static final int childGroup_incidentActiveUnexpected = 3;
    protected static final int childGroup_incidentFault = 4;
    protected static final int childGroup_incidentOff = 5;
    /**
     * The only group read as an array rather than as a single child; see
     * getLegacyControlSupervision.
     */
    protected static final int childGroup_legacyControlSupervision = 6;

    /** Names of the super elements.
     */
    private static final String[] superElements = new String[]{
        "LegacyControlFireBaseElem",
        "ApplicationObjectInterface",
        "ControlInterface",
        "EposElement",
        "HostedElement",
        "LegacyControlElem",
        "LegacyElement",
        "ReferenceableInterface",    };

    /** ElementTypeDescription is created lazily and shared by all instances.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /** Cached class object of DsElement, loaded on first use.
     */
    static Class dsElementClass;

    /** Constructor for derived classes. This is needed to pass the modified
     * dsElementInitializerObject to the super class.
     */
    protected LegacyControlFireBaseElem(
        DsElementInitializerObject dsElementInitializerObject)
    {
        // This constructor leaves featureArray unsized; callers must allocate it, as the public
        // constructors here do with initArrays and LegacyControlFireElem does with its own
        // initArrays.
        super(dsElementInitializerObject);
        // The null check builds the description once per class load; every constructor passes
        // through here, so the description exists before initArrays, setFields or decode run.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /** Creates LegacyControlFireBaseElem with given properties and references.
     */
    public LegacyControlFireBaseElem(Map propertiesAndReferences) throws QuickletException
    {
        // Chains through the protected constructor with the shared initializer object, so the
        // description is ready before any field is set.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must be allocated before setFields writes into featureArray; swapping these
        // two lines would hand setFields arrays not sized for this type.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /** Creates LegacyControlFireBaseElem with values from buffer
     */
    public LegacyControlFireBaseElem(DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // Allocation comes before decode for the same reason, so decoding works on arrays sized
        // for this type.
        initArrays();
        decode(buffer);
    }

    /** Creates LegacyControlFireBaseElem and initializes its feature arrays.
     */
    public LegacyControlFireBaseElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // The primitive and Object arrays start at Java defaults, 0 and null, until values are set
        // later.
        initArrays();
    }

    /**
     * Builds the description; both lazy entry points call it only while the static field is still
     * null.
     */
    private static void createElementTypeDescription()
    {
        // no normal properties defined...
        final PropertyDescription[] propertyList = new PropertyDescription[0];

        // no references defined...
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // Seven entries, one per childGroup_ constant and in the same order.
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[7];
        // Across the seven entries, the fifth and sixth integer arguments step by one with the
        // array index, 0..6 and 8..14. The DsElement class object is loaded by the first entry,
        // and the ternary takes the cached value for the other six.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentActive",
                FeatureCategory.CONFIG,
                "IncidentLegacyActiveOtherElem",
                true, 1, 1, false, 0, 8,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentActiveConfirmed",
                FeatureCategory.CONFIG,
                "IncidentLegacyActiveConfirmedElem",
                true, 1, 1, false, 1, 9,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentActiveUnconfirmed",
                FeatureCategory.CONFIG,
                "IncidentLegacyActiveUnconfirmedElem",
                true, 1, 1, false, 2, 10,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentActiveUnexpected",
                FeatureCategory.CONFIG,
                "IncidentLegacyActiveUnexpectedElem",
                true, 1, 1, false, 3, 11,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentFault",
                FeatureCategory.CONFIG,
                "IncidentLegacyFaultOtherElem",
                true, 1, 1, false, 4, 12,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentOff",
                FeatureCategory.CONFIG,
                "IncidentLegacyIsolOtherElem",
                true, 1, 1, false, 5, 13,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Unlike the six groups above, this one passes 0, 2 and true instead of 1, 1 and false,
        // and its getter returns an array instead of a single child.
        childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription(
                "legacyControlSupervision",
                FeatureCategory.CONFIG,
                "LegacyChannelLogInputSupervisionFireElem",
                true, 0, 2, true, 6, 14,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Commands...

        final CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.N_ABSCHALTEN,
            CommandPoolImpl.N_PHYSIK_AUS,
            CommandPoolImpl.N_RUECKSTELLEN,
            CommandPoolImpl.N_RUHEWERT,
            CommandPoolImpl.N_STEUERN,
            CommandPoolImpl.N_ZUSCHALTEN,
            CommandPoolImpl.rqGetReleasingSources
        };

        // merge base type and super base type definitions
        final PropertyDescription[] fatherProperties = LegacyControlElem.elementTypeDescription().getPropertyList();
        // Inherited properties come first and this type's own follow; since there are none here,
        // the merged list is LegacyControlElem's list in the same order.
        final PropertyDescription[] newPropertyList  = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // The same copy-then-append merge for references; with no own references, the result has
        // the father's length.
        final ReferenceDescription[] fatherReferences = LegacyControlElem.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // The father's child groups occupy the front and the seven groups built above follow, so
        // the merged length is the father's count plus 7.
        final ChildGroupDescription[] fatherChildGroups = LegacyControlElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The static field is assigned only after every list is complete, so the callers' null
        // check stays true until the full description exists; the name passed here equals the
        // first entry of superElements.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList, newReferenceList, newChildGroupList, commandInfos,
            Discipline.NONE, ElementCategory.UNDEFINED, "LegacyControlFireBaseElem",
            false, 16);
    }

    /**
     * Replaces whatever arrays featureArray held with fresh ones sized by the counts above, then
     * lets initDerivedPropertiesArrays add its part. It is called once per public constructor,
     * before any value is stored.
     */
    private void initArrays()
    {
        featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties   = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
        // createList receives the group count, and the getters and add/remove methods index the
        // result with the childGroup_ constants.
        featureArray.childGroupList    = createList(CHILD_GROUPS_COUNT);

        initDerivedPropertiesArrays();
    }

    /** For internal use only.
     * Returns the element type description of "this".
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns the field directly without the lazy check; every constructor has already built
        // it by the time an instance exists.
        return elementTypeDescription;
    }

    /** Returns the element type description of the specified element type.
     * Subclasses of LegacyControlFireBaseElem use this to create their own 
     * element type description.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // A static entry point usable before any instance exists, as LegacyControlFireElem does
        // when merging; it builds the description on demand.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /** Returns all super classes of this element.
     */
    public String[] getSuperElements()
    {
        // A copy is returned so callers cannot change the shared static list; the list starts with
        // this type's own name.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    
    /**
     * Each single getter reads one slot of the child-group list by its index constant and casts it
     * to the group's element type, e.g. getIncidentFault reads index 4, the group declared with
     * IncidentLegacyFaultOtherElem.
     */
    public IncidentLegacyActiveOtherElem getIncidentActive()
    {
        return (IncidentLegacyActiveOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
    }
    public IncidentLegacyActiveConfirmedElem getIncidentActiveConfirmed()
    {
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
        return (IncidentLegacyFaultOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }
    public IncidentLegacyIsolOtherElem getIncidentOff()
    {
        return (IncidentLegacyIsolOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentOff);
    }
    public LegacyChannelLogInputSupervisionFireElem[] getLegacyControlSupervision()
    {
        // toArray receives a typed empty array so the result can be cast to
        // LegacyChannelLogInputSupervisionFireElem[]; index 6 selects which group is copied.
        return (LegacyChannelLogInputSupervisionFireElem[]) featureArray.childGroupList.toArray(new LegacyChannelLogInputSupervisionFireElem[0], childGroup_legacyControlSupervision);
    }

    
    public int addToIncidentActive(final IncidentLegacyActiveOtherElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Every add and remove method passes the child together with the ChildGroupDescription
        // fetched from the static description by the same index constant, and returns the int from
        // addChild or removeChild unchanged; the declared exceptions are not caught here.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    public int removeFromIncidentActive(final IncidentLegacyActiveOtherElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    public int addToIncidentActiveConfirmed(final IncidentLegacyActiveConfirmedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveConfirmed));
    }

    public int removeFromIncidentActiveConfirmed(final IncidentLegacyActiveConfirmedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveConfirmed));
    }

    public int addToIncidentActiveUnconfirmed(final IncidentLegacyActiveUnconfirmedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnconfirmed));
    }

    public int removeFromIncidentActiveUnconfirmed(final IncidentLegacyActiveUnconfirmedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnconfirmed));
    }

    public int addToIncidentActiveUnexpected(final IncidentLegacyActiveUnexpectedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnexpected));
    }

    public int removeFromIncidentActiveUnexpected(final IncidentLegacyActiveUnexpectedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnexpected));
    }

    public int addToIncidentFault(final IncidentLegacyFaultOtherElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    public int removeFromIncidentFault(final IncidentLegacyFaultOtherElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    public int addToIncidentOff(final IncidentLegacyIsolOtherElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }

    public int removeFromIncidentOff(final IncidentLegacyIsolOtherElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }

    public int addToLegacyControlSupervision(final LegacyChannelLogInputSupervisionFireElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The group with the array getter goes through the same addChild path as the single-child
        // groups; only its description entry differs.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyControlSupervision));
    }

    public int removeFromLegacyControlSupervision(final LegacyChannelLogInputSupervisionFireElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Removal uses the same index constant as the matching add, so both act on the same group
        // description.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyControlSupervision));
    }

    

    /** Loads a class using Class.forName().
     */
    static Class loadClass(String className)
    {
        // In this file it is called only to fill the cached dsElementClass while building
        // child-group descriptions.
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            // Rethrows as NoClassDefFoundError, an unchecked Error, so it can sit inside the
            // ternary expressions of createElementTypeDescription, which declares no checked
            // exceptions; only the message is kept, not the cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    /** Command container interface for this element. contains all direct
     * commands of this element type.
     */
    public static interface Commands extends LegacyControlElem.Commands
    {
        /**
         * Each constant aliases the Command constant of the same name, matching the seven
         * CommandPoolImpl entries registered in createElementTypeDescription;
         * LegacyControlFireElem.Commands inherits them without adding any.
         */
        Command N_ABSCHALTEN                   = Command.N_ABSCHALTEN;
        Command N_PHYSIK_AUS                   = Command.N_PHYSIK_AUS;
        Command N_RUECKSTELLEN                 = Command.N_RUECKSTELLEN;
        Command N_RUHEWERT                     = Command.N_RUHEWERT;
        Command N_STEUERN                      = Command.N_STEUERN;
        Command N_ZUSCHALTEN                   = Command.N_ZUSCHALTEN;
        /**
         * The constant name is upper case here, while the pool entry used in the command list is
         * rqGetReleasingSources.
         */
        Command RQGETRELEASINGSOURCES          = Command.RQGETRELEASINGSOURCES;
    }
}
