/*
 * Defines a concrete fire-area element type that adds seven single-child groups and thirteen
 * commands on top of LegacyAreaBaseElem, with no properties or references of its own. Each group
 * is typed to one incident element class. A static ElementTypeDescription is built lazily by
 * appending these child-group descriptions to copies of the parent's lists, and it is tagged with
 * Discipline.FIRE and ElementCategory.AREA_FIRE_OTHER. Constructors make sure that description
 * exists, allocate the value arrays and an eight-slot child-group list, then fill them from a map
 * or a decode buffer. Typed getters read a group's single child by its index, while the add and
 * remove methods pass a child plus that group's description to the inherited addChild and
 * removeChild.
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
 * Concrete, so instances can be created directly through the public constructors below.
 */
public class LegacyAreaOtherElem extends LegacyAreaBaseElem {

    // number of property values of each type which will be stored in the array
    private static final int INT_PROPERTIES_COUNT = 2;

    /**
     * Sizes of the value arrays allocated by initArrays; no code in this class reads or writes
     * these slots directly.
     */
    private static final int SHORT_PROPERTIES_COUNT = 1;

    private static final int LONG_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 5;

    /**
     * Eight slots, so that indices 1 to 7, the childGroup_* constants, address the groups added
     * here; the code here never reads slot 0.
     */
    private static final int CHILD_GROUPS_COUNT = 8;


    // position of child groups in array
    /** incidentActive */
    protected static final int childGroup_incidentActive = 1;
    /** incidentDay */
    protected static final int childGroup_incidentDay = 2;
    /** incidentNight */
    protected static final int childGroup_incidentNight = 3;
    /** incidentOffFireCtrl */
    protected static final int childGroup_incidentOffFireCtrl = 4;
    /** incidentOffRTfire */
    protected static final int childGroup_incidentOffRTfire = 5;
    /** incidentOffSounder */
    protected static final int childGroup_incidentOffSounder = 6;
    /** incidentVerification */
    protected static final int childGroup_incidentVerification = 7;

    // element type access
    private static final String[] superElements = {"LegacyAreaOtherElem",
                                                   "ApplicationObjectInterface",
                                                   "AreaInterface",
                                                   "EposElement",
                                                   "HostedElement",
                                                   "LegacyAreaBaseElem",
                                                   "LegacyElement",
                                                   "ReferenceableInterface"};
    
    /**
     * Null until the first construction or the first elementTypeDescription() call; after that it
     * is shared by all instances.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // DsElement class, resolved lazily on first use
    static Class dsElementClass;

    // constructors
    protected LegacyAreaOtherElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Only the first construction builds the shared description; later ones find the field set
        // and skip it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public LegacyAreaOtherElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // initArrays installs fresh arrays and must come before setFields, otherwise the values
        // copied from the map would be overwritten.
        initArrays();
        // set fields from map
        setFields(propertiesAndReferences);
    }

    public LegacyAreaOtherElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Fresh arrays first, then decode fills them from the buffer, in the same order as the map
        // constructor.
        initArrays();
        // decode values from buffer
        decode(buffer);
    }

    public LegacyAreaOtherElem() throws QuickletException {
        // default constructor
        this(AbstractDsElement.dsElementInitializerObject);
        // Leaves every slot at its default and every child group empty, as created by createList.
        initArrays();
    }


    // element type description
    private static void createElementTypeDescription() {

        // create descriptions
        PropertyDescription[] propertyList;
        // No own properties or references, so the merged property and reference lists end up as
        // new arrays holding only the parent's entries.
        propertyList = new PropertyDescription[0];

        ReferenceDescription[] referenceList;
        referenceList = new ReferenceDescription[0];

        // Each group below is created with its name, the incident element type name as a string,
        // its index and a fixed number rising from 9 to 15 in index order. Each also gets the
        // DsElement class, resolved through classForName and cached in dsElementClass, so the
        // first group triggers the lookup and the other six reuse the cached class.
        ChildGroupDescription[] childGroupList;
        // Seven descriptions for indices 1 to 7, so each is stored at its index minus one, e.g.
        // incidentActive (1) goes to slot 0 and incidentVerification (7) to slot 6.
        childGroupList = new ChildGroupDescription[7];


        /*
         * create child groups
         */
        /** incidentActive */
        childGroupList[childGroup_incidentActive-1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActive",
                                                                     FeatureCategory.CONFIG,
                                                    "IncidentLegacyActiveElem",
                                                                     true,
                                                                     1,
                                                                     1,
                                                                     false,
                                                                     childGroup_incidentActive,
                                                                     9,
                                              (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                                     AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        /** incidentDay */
        childGroupList[childGroup_incidentDay-1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentDay",
                                                                     FeatureCategory.CONFIG,
                                                    "IncidentLegacyInfoOpmodeDayElem",
                                                                     true,
                                                                     1,
                                                                     1,
                                                                     false,
                                                                     childGroup_incidentDay,
                                                                     10,
                                              (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                                     AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        /** incidentNight */
        childGroupList[childGroup_incidentNight-1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentNight",
                                                                     FeatureCategory.CONFIG,
                                                    "IncidentLegacyInfoOpmodeNightElem",
                                                                     true,
                                                                     1,
                                                                     1,
                                                                     false,
                                                                     childGroup_incidentNight,
                                                                     11,
                                              (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                                     AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        /** incidentOffFireCtrl */
        childGroupList[childGroup_incidentOffFireCtrl-1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentOffFireCtrl",
                                                                     FeatureCategory.CONFIG,
                                                    "IncidentLegacyIsolFireRelatedElem",
                                                                     true,
                                                                     1,
                                                                     1,
                                                                     false,
                                                                     childGroup_incidentOffFireCtrl,
                                                                     12,
                                              (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                                     AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        /** incidentOffRTfire */
        childGroupList[childGroup_incidentOffRTfire-1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentOffRTfire",
                                                                     FeatureCategory.CONFIG,
                                                    "IncidentLegacyIsolRTfireRelatedElem",
                                                                     true,
                                                                     1,
                                                                     1,
                                                                     false,
                                                                     childGroup_incidentOffRTfire,
                                                                     13,
                                              (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                                     AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        /** incidentOffSounder */
        childGroupList[childGroup_incidentOffSounder-1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentOffSounder",
                                                                     FeatureCategory.CONFIG,
                                                    "IncidentLegacyIsolSounderRelatedElem",
                                                                     true,
                                                                     1,
                                                                     1,
                                                                     false,
                                                                     childGroup_incidentOffSounder,
                                                                     14,
                                              (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                                     AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        /** incidentVerification */
        childGroupList[childGroup_incidentVerification-1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentVerification",
                                                                     FeatureCategory.CONFIG,
                                                    "IncidentLegacyVerificationAlarmFireElem",
                                                                     true,
                                                                     1,
                                                                     1,
                                                                     false,
                                                                     childGroup_incidentVerification,
                                                                     15,
                                              (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                                     AbstractDsElement.elementServices.getFeatureCodecChildGroup());


        /*
         * create command infos
         */
        CommandInfo[] commandInfos;
        // Thirteen command infos taken from CommandPoolImpl, listed under the same names as the
        // Command constants in the Commands interface.
        commandInfos = new CommandInfo[] {
            CommandPoolImpl.N_AL_ABSCHALTEN,
            CommandPoolImpl.N_AL_ZUSCHALTEN,
            CommandPoolImpl.N_AUSK_ZSL,
            CommandPoolImpl.N_NACHTZEIT_AUS,
            CommandPoolImpl.N_NACHTZEIT_EIN,
            CommandPoolImpl.N_NACHTZEIT_LOE,
            CommandPoolImpl.N_NACHT_EIN,
            CommandPoolImpl.N_RUECKSTELLEN,
            CommandPoolImpl.N_STEU_ABSCHALTEN,
            CommandPoolImpl.N_STEU_RUECKSTELLEN,
            CommandPoolImpl.N_STEU_STEUERN,
            CommandPoolImpl.N_STEU_ZUSCHALTEN,
            CommandPoolImpl.N_TAG_EIN};

        /*
         * create element type description
         */
        PropertyDescription[] fatherProperties = LegacyAreaBaseElem.elementTypeDescription().getPropertyList();
        // Parent properties are copied unchanged, because propertyList is empty.
        PropertyDescription[] newPropertyList;
        newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        // References are copied the same way; referenceList is empty, so only the parent's entries
        // remain.
        ReferenceDescription[] fatherReferences = LegacyAreaBaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList;
        newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // The seven groups are appended after the parent's groups; with a parent list of length n,
        // incidentActive sits at merged position n and incidentVerification at n + 6, e.g. n = 2
        // gives positions 2 to 8.
        ChildGroupDescription[] fatherChildGroups = LegacyAreaBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList;
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Discipline.FIRE and ElementCategory.AREA_FIRE_OTHER set this type apart from the
        // abstract LegacyAreaElem, which registers NONE and UNDEFINED.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, 
                                                  newReferenceList,    
                                                  newChildGroupList,
                                                  commandInfos,
                                                  Discipline.FIRE,
                                                  ElementCategory.AREA_FIRE_OTHER,
                                                  "LegacyAreaOtherElem",
                                                  false,
                                                  17);
    }


    // initialize knowledge base
    private void initArrays() {

        // Each call allocates new int, short, long and object arrays, discarding any values held
        // before; this type declares no boolean slot of its own.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // One list entry per child-group index, read through getSingle by the typed getters below.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // Runs after allocation so that inherited defaults land in the new arrays; this class does
        // not override it, so only the parent's defaults apply.
        initDerivedPropertiesArrays();
    }


    // element type access methods
    public ElementTypeDescription getElementTypeDescription() {
        // Same static field as elementTypeDescription(), already set by the protected constructor
        // before any instance exists.
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        // Builds the description if needed, so it can be read before any instance is constructed.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    public String[] getSuperElements() {
        // Returns a copy, so callers cannot alter the shared superElements array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    

    // property access methods
    
    /**
     * incidentActive
     */
    public IncidentLegacyActiveElem getIncidentActive() {
        // Returns the single child at index 1; the cast throws ClassCastException if that slot
        // holds an object of another type, and when getSingle returns null this getter returns
        // null too.
        return (IncidentLegacyActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
    }


    /**
     * incidentDay
     */
    public IncidentLegacyInfoOpmodeDayElem getIncidentDay() {
        // The same single-child read and cast for index 2, typed to the day incident element.
        return (IncidentLegacyInfoOpmodeDayElem)featureArray.childGroupList.getSingle(childGroup_incidentDay);
    }


    /**
     * incidentNight
     */
    public IncidentLegacyInfoOpmodeNightElem getIncidentNight() {
        // Index 3, with the same cast rule as the other getters.
        return (IncidentLegacyInfoOpmodeNightElem)featureArray.childGroupList.getSingle(childGroup_incidentNight);
    }


    /**
     * incidentOffFireCtrl
     */
    public IncidentLegacyIsolFireRelatedElem getIncidentOffFireCtrl() {
        return (IncidentLegacyIsolFireRelatedElem)featureArray.childGroupList.getSingle(childGroup_incidentOffFireCtrl);
    }


    /**
     * incidentOffRTfire
     */
    public IncidentLegacyIsolRTfireRelatedElem getIncidentOffRTfire() {
        // Index 5; a wrong object type in that slot surfaces here as ClassCastException.
        return (IncidentLegacyIsolRTfireRelatedElem)featureArray.childGroupList.getSingle(childGroup_incidentOffRTfire);
    }


    /**
     * incidentOffSounder
     */
    public IncidentLegacyIsolSounderRelatedElem getIncidentOffSounder() {
        return (IncidentLegacyIsolSounderRelatedElem)featureArray.childGroupList.getSingle(childGroup_incidentOffSounder);
    }


    /**
     * incidentVerification
     */
    public IncidentLegacyVerificationAlarmFireElem getIncidentVerification() {
        // Index 7, the last slot in the eight-slot list.
        return (IncidentLegacyVerificationAlarmFireElem)featureArray.childGroupList.getSingle(childGroup_incidentVerification);
    }


    /** incidentActive */
    public int addToIncidentActive(IncidentLegacyActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Looks the group description up through the static elementTypeDescription(), which builds
        // it if needed, and leaves the insertion to the inherited addChild; its int result and
        // declared exceptions pass straight through.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    /** incidentActive */
    public int removeFromIncidentActive(IncidentLegacyActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Mirrors addToIncidentActive through removeChild, using the same group description.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    /** incidentDay */
    public int addToIncidentDay(IncidentLegacyInfoOpmodeDayElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Delegates to addChild with the incidentDay description at index 2; the parameter type
        // allows only IncidentLegacyInfoOpmodeDayElem children at compile time.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDay));
    }

    /** incidentDay */
    public int removeFromIncidentDay(IncidentLegacyInfoOpmodeDayElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Same delegation to removeChild for index 2.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDay));
    }

    /** incidentNight */
    public int addToIncidentNight(IncidentLegacyInfoOpmodeNightElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Delegates to addChild with the incidentNight description at index 3.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentNight));
    }

    /** incidentNight */
    public int removeFromIncidentNight(IncidentLegacyInfoOpmodeNightElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removal counterpart for index 3.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentNight));
    }

    /** incidentOffFireCtrl */
    public int addToIncidentOffFireCtrl(IncidentLegacyIsolFireRelatedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Delegates to addChild with the incidentOffFireCtrl description at index 4.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffFireCtrl));
    }

    /** incidentOffFireCtrl */
    public int removeFromIncidentOffFireCtrl(IncidentLegacyIsolFireRelatedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removal counterpart for index 4.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffFireCtrl));
    }

    /** incidentOffRTfire */
    public int addToIncidentOffRTfire(IncidentLegacyIsolRTfireRelatedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Delegates to addChild with the incidentOffRTfire description at index 5.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffRTfire));
    }

    /** incidentOffRTfire */
    public int removeFromIncidentOffRTfire(IncidentLegacyIsolRTfireRelatedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removal counterpart for index 5.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffRTfire));
    }

    /** incidentOffSounder */
    public int addToIncidentOffSounder(IncidentLegacyIsolSounderRelatedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Delegates to addChild with the incidentOffSounder description at index 6.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffSounder));
    }

    /** incidentOffSounder */
    public int removeFromIncidentOffSounder(IncidentLegacyIsolSounderRelatedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removal counterpart for index 6.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffSounder));
    }

    /** incidentVerification */
    public int addToIncidentVerification(IncidentLegacyVerificationAlarmFireElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Delegates to addChild with the incidentVerification description at index 7, the highest
        // group index.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentVerification));
    }

    /** incidentVerification */
    public int removeFromIncidentVerification(IncidentLegacyVerificationAlarmFireElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removal counterpart for index 7.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentVerification));
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked error that
     * carries the exception's message, so the lazy lookup inside the child-group descriptions
     * needs no try block or throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    // interface for CommandInfos
    public interface Commands extends LegacyAreaBaseElem.Commands {
        /**
         * Each constant re-exports the Command of the same name, so callers reach this type's
         * thirteen commands through LegacyAreaOtherElem.Commands along with those inherited from
         * LegacyAreaBaseElem.Commands.
         */
        Command N_AL_ABSCHALTEN = Command.N_AL_ABSCHALTEN;
        Command N_AL_ZUSCHALTEN = Command.N_AL_ZUSCHALTEN;
        Command N_AUSK_ZSL = Command.N_AUSK_ZSL;
        Command N_NACHTZEIT_AUS = Command.N_NACHTZEIT_AUS;
        Command N_NACHTZEIT_EIN = Command.N_NACHTZEIT_EIN;
        Command N_NACHTZEIT_LOE = Command.N_NACHTZEIT_LOE;
        Command N_NACHT_EIN = Command.N_NACHT_EIN;
        Command N_RUECKSTELLEN = Command.N_RUECKSTELLEN;
        Command N_STEU_ABSCHALTEN = Command.N_STEU_ABSCHALTEN;
        Command N_STEU_RUECKSTELLEN = Command.N_STEU_RUECKSTELLEN;
        Command N_STEU_STEUERN = Command.N_STEU_STEUERN;
        Command N_STEU_ZUSCHALTEN = Command.N_STEU_ZUSCHALTEN;
        /**
         * Nothing in the code ties this list to the commandInfos array, so a command added to one
         * has to be added to the other separately.
         */
        Command N_TAG_EIN = Command.N_TAG_EIN;
    }

}
