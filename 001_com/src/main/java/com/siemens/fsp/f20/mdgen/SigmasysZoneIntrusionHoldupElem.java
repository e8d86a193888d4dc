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

/**
 * Element class for a holdup zone: adds the child groups incidentAlarm and incidentPrealarm to
 * SigmasysZoneIntrusionElem and keeps every other feature from it.
 */
public class SigmasysZoneIntrusionHoldupElem extends SigmasysZoneIntrusionElem {

    // commands of this element; all are inherited from the super element.
    public interface Commands extends SigmasysZoneIntrusionElem.Commands {
    }

    // sizes of the feature arrays of the respective type, including the features of the super elements
    private static final int INT_PROPERTIES_COUNT = 4;
    /**
     * The counts cover the super element's features as well, because initArrays replaces the
     * inherited arrays with arrays of these sizes.
     */
    private static final int SHORT_PROPERTIES_COUNT = 1;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 5;
    /**
     * Five child groups: the three from the super element plus the two added here. It must equal
     * the length of the merged list built in createElementTypeDescription.
     */
    private static final int CHILD_GROUPS_COUNT = 5;

    // indexes of the child groups defined by this class within the child group list of the feature array
    protected final static int childGroup_incidentAlarm = 3;
    /**
     * Indexes 3 and 4 only hold while the super element's child groups fill slots 0 to 2. The
     * merged list puts the parent's groups first and then this class's groups.
     */
    protected final static int childGroup_incidentPrealarm = 4;

    /**
     * The element's own name comes first, followed by the names it is also known by.
     * getSuperElements hands out copies of this array.
     */
    private static final String[] superElements =  {
"SigmasysZoneIntrusionHoldupElem",
"ApplicationObjectInterface",
"EposElement",
"HostedElement",
"LegacyElement",
"LegacyZoneElem",
"ReferenceableInterface",
"SigmasysZoneIntrusionElem",
"ZoneInterface"};

    /**
     * Built lazily and shared by all instances of this class.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // cached class object of com.siemens.fsp.epos.ds.DsElement
    static Class dsElementClass;

    /**
     * Builds the shared type description on first use. Callers must still run initArrays before
     * any feature is read or written.
     */
    protected SigmasysZoneIntrusionHoldupElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    /** Constructs a new instance of this class. It fulfills the Java Bean recommendation (public
     * constructor without parameters) and doesn't call the setFields( ) method.
     * @throws  QuickletException
     *        when the constructor of super class throws the exception
     * \b NOTE: This constructor does NOT call the setFields( ) / decode( ) methods.
     */
    public SigmasysZoneIntrusionHoldupElem() throws QuickletException {
        // The description is in place once this call returns, so initArrays can size the arrays
        // for this type.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /** Constructs a new instance of this class and sets the given values of properties and references
     * by calling the setFields( ) method.
     *
     * @param propertiesAndReferences
     *        the Map which keys are property names (Strings) and list of references, and values are
     *        Objects that define values of given properties.
     * \b NOTE: This constructor does NOT call the decode( ) method.
     */
    public SigmasysZoneIntrusionHoldupElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before setFields, which writes values into them.
        initArrays();
        this.setFields(propertiesAndReferences);
    }

    /** Constructs a new instance of this class, creates the feature arrays and
     * runs the decode method.
     * @param buffer
     *        the decode data that will be used by the decode method
     */

    public SigmasysZoneIntrusionHoldupElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // decode fills the arrays, so initArrays has to run first.
        initArrays();
        this.decode(buffer);
    }

    /**
     * A method that creates a new instance of the ElementTypeDescription and fills it properly.
     * The lists of properties, references and child groups of the super element are extended
     * by the ones defined by this class.
     */

    private static void createElementTypeDescription() {

        // No properties or references of its own, so the merged lists are copies of the super
        // element's lists.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // Each entry's index argument must match the slot it lands in after the parent's groups.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
        // The ternary loads DsElement at most once and caches it in dsElementClass. Both
        // descriptions share that cached class.
        childGroupList[0] =
            AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentAlarm",
        FeatureCategory.CONFIG,
        "IncidentLegacyAlarmIntrusionHoldupElem",
        true,
        1,
        1,
        false,
        childGroup_incidentAlarm,
        13,
        dsElementClass != null ? dsElementClass
           : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] =
            AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentPrealarm",
        FeatureCategory.CONFIG,
        "IncidentLegacyPrealarmIntrusionHoldupElem",
        true,
        1,
        1,
        false,
        childGroup_incidentPrealarm,
        14,
        dsElementClass != null ? dsElementClass
           : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // array of commands defined in this class and its superclasses
        CommandInfo[] commandInfos = {
            CommandPoolImpl.N_ABSCHALTEN,
            CommandPoolImpl.N_AUSK_EO,
            CommandPoolImpl.N_E1_E2,
            CommandPoolImpl.N_E2_E1,
            CommandPoolImpl.N_MAN_AUSLOESEN,
            CommandPoolImpl.N_REV_AUS,
            CommandPoolImpl.N_REV_EIN,
            CommandPoolImpl.N_REV_LOE,
            CommandPoolImpl.N_RUECKSTELLEN,
            CommandPoolImpl.N_ZUSCHALTEN,
            CommandPoolImpl.rqGetActiveChannels,};
    // list of properties defined in this class and its superclasses
        PropertyDescription[] fatherProperties = SigmasysZoneIntrusionElem.elementTypeDescription().getPropertyList();
        // The parent's entries come first, so the inherited feature positions stay the same.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    // list of references defined in this class and its superclasses
        ReferenceDescription[] fatherReferences = SigmasysZoneIntrusionElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // list of child groups defined in this class and its superclasses
        ChildGroupDescription[] fatherChildGroups = SigmasysZoneIntrusionElem.elementTypeDescription().getChildGroupList();
        // The parent's three groups plus the two added here make five, which matches
        // CHILD_GROUPS_COUNT.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // This assignment is the only place the shared description is set.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
          newPropertyList,
          newReferenceList,
          newChildGroupList,
          commandInfos,
          Discipline.INTRUSION,
          ElementCategory.ZONE,
          "SigmasysZoneIntrusionHoldupElem",
          false,
          16);

    }

    /**
     * A method that initializes superclass arrays.
     */

    private void initArrays() {
        // These replace any arrays the super class created, so they must be large enough for the
        // inherited features too.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Runs after the base arrays are in place.
        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static accessor that creates the description on demand, so it works before any instance
     * exists.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

// return the list of super elements for this element
    public String[] getSuperElements(){
        // Returns a copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

/************************************************************************************************/
/*                    Methods for GROUPS                                                        */
/************************************************************************************************/
    public IncidentLegacyAlarmIntrusionHoldupElem getIncidentAlarm() {
        // Throws ClassCastException if the group holds an element of another type.
        return (IncidentLegacyAlarmIntrusionHoldupElem)featureArray.childGroupList.getSingle(childGroup_incidentAlarm);
    }
    public IncidentLegacyPrealarmIntrusionHoldupElem getIncidentPrealarm() {
        return (IncidentLegacyPrealarmIntrusionHoldupElem)featureArray.childGroupList.getSingle(childGroup_incidentPrealarm);
    }
    public int addToIncidentAlarm(IncidentLegacyAlarmIntrusionHoldupElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The description gives the group its rules, such as its 1..1 bounds. The second return in
        // this pair removes a child under the same rules.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
    }
    public int removeFromIncidentAlarm(IncidentLegacyAlarmIntrusionHoldupElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
    }
    public int addToIncidentPrealarm(IncidentLegacyPrealarmIntrusionHoldupElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPrealarm));
    }
    public int removeFromIncidentPrealarm(IncidentLegacyPrealarmIntrusionHoldupElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPrealarm));
    }
    /**
     * A missing class becomes a NoClassDefFoundError, an unchecked Error, so the static
     * initialisation code needs no checked exception handling.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }

    }
}
