/*
 * Describes and stores one configuration element type that extends ControlProtectionElem with
 * seven child groups of its own and no properties or references of its own. A static element type
 * description is built once, on the first construction or the first call of
 * elementTypeDescription(). It is built by appending this type's child group descriptions to the
 * lists taken from ControlProtectionElem's description, and all instances share it. Each public
 * constructor first runs the protected one, then sizes the feature arrays, and only then fills
 * them from a map or a decoded buffer. The typed getters and the add and remove methods map each
 * child group to a fixed slot index and delegate to getSingle, addChild and removeChild.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Generated Code for FC20GROUND element ControlSubordinateElem
 */
public class ControlSubordinateElem extends ControlProtectionElem {

    /**
     * Fixed sizes for the per-instance arrays allocated in initArrays; they are not computed from
     * the description lists, and nothing in this class checks them against those lists.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Nine slots: indices 2 to 8 hold this type's own groups as numbered below, and slots 0 and 1
     * are not named in this class.
     */
    private static final int CHILD_GROUPS_COUNT = 9;
    /**
     * Slot indices used both for featureArray.childGroupList and for lookups in the merged
     * description's child group list. The merged list places own groups after the parent's, so
     * index 2 reaches effectGroupSubordinate only when ControlProtectionElem's list has exactly
     * two entries.
     */
    protected static final int childGroup_effectGroupSubordinate = 2;
    protected static final int childGroup_incidentActive = 3;
    protected static final int childGroup_incidentActiveSafetyPosition = 4;
    protected static final int childGroup_incidentEvaluatingPosition = 5;
    protected static final int childGroup_incidentFault = 6;
    protected static final int childGroup_incidentSafetyPositionFault = 7;
    protected static final int childGroup_incidentWaitPositionFault = 8;
    /**
     * Type names this element reports, with its own name first; getSuperElements hands out copies,
     * so callers never change this shared static array.
     */
    private static final String[] superElements = new String[] {
        "ControlSubordinateElem", "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface", "ControlInterface",
        "ControlProtectionElem", "EposElement", "FC20Element",
        "ReferenceableInterface" };

    /**
     * Shared by all instances and built lazily; stays null until the first constructor call or the
     * first elementTypeDescription() call builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // lazily resolved class of com.siemens.fsp.epos.ds.DsElement
    static Class dsElementClass;

    /**
     * Constructor of the class that the real DS-element is derived from.
     */
    protected ControlSubordinateElem(
                                     DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Builds the shared description for the first instance only; later constructions skip it
        // because the static field is no longer null.
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    public ControlSubordinateElem(Map propertiesAndReferences)
        throws QuickletException {
        // Delegates to the protected constructor with the inherited dsElementInitializerObject, so
        // every public path runs the description check.
        this(dsElementInitializerObject);
        // initArrays must run before setFields, which stores the map values into the feature
        // arrays created here.
        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * Constructor for creating a DS-Element out of an encoded DS-Element
     * 
     * @param buffer contains the encoded Data
     */
    public ControlSubordinateElem(DecodeData buffer)
        throws QuickletException {
        this(dsElementInitializerObject);
        // Same order as the map constructor: the arrays are sized first, then decode fills them
        // from the buffer.
        initArrays();
        decode(buffer);
    }

    /**
     * Basic-Constructor for creating a DS-Element
     */
    public ControlSubordinateElem()
        throws QuickletException {
        // Leaves the arrays at Java defaults (0, false, null) until values are set later.
        this(dsElementInitializerObject);
        initArrays();
    }

    // internal method to build the elementTypeDescription
    private static void createElementTypeDescription() {
        // This type declares no properties or references of its own, so both lists are empty and
        // the merged lists below equal the parent's.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Seven entries, one per own child group, filled at indices 0 to 6. Each passes its
        // featureArray slot (2 to 8) and takes the DsElement class from the cached dsElementClass,
        // loading it with classForName only on first use.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[7];

        // init child group effectGroupSubordinate
        childGroupList[0] = elementServices.createChildGroupDescription(
            "effectGroupSubordinate",
             FeatureCategory.CONFIG,

             "EffectGroupSubordinateElem", true, 1, 1, false, 2, 28,
             dsElementClass == null
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass, elementServices.getFeatureCodecChildGroup());

        // init child group incidentActive
        childGroupList[1] = elementServices.createChildGroupDescription(
            "incidentActive",
             FeatureCategory.CONFIG,

             "IncidentActiveProtectionElem", true, 1, 1, false, 3, 29,
             dsElementClass == null
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass, elementServices.getFeatureCodecChildGroup());

        // init child group incidentActiveSafetyPosition
        childGroupList[2] = elementServices.createChildGroupDescription(
            "incidentActiveSafetyPosition",
             FeatureCategory.CONFIG,

             "IncidentActiveSafetyPositionElem", true, 1, 1, false, 4, 30, 
             dsElementClass == null
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass, elementServices.getFeatureCodecChildGroup());

        // init child group incidentEvaluatingPosition
        childGroupList[3] = elementServices.createChildGroupDescription(
            "incidentEvaluatingPosition",
             FeatureCategory.CONFIG,

             "IncidentEvaluatingPositionElem", true, 1, 1, false, 5, 31, 
             dsElementClass == null
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass, elementServices.getFeatureCodecChildGroup());

        // init child group incidentFault
        childGroupList[4] = elementServices.createChildGroupDescription(
            "incidentFault",
             FeatureCategory.CONFIG,

             "IncidentFaultProtectionElem", true, 1, 1, false, 6, 32, 
             dsElementClass == null
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass, elementServices.getFeatureCodecChildGroup());

        // init child group incidentSafetyPositionFault
        childGroupList[5] = elementServices.createChildGroupDescription(
            "incidentSafetyPositionFault",
             FeatureCategory.CONFIG,

             "IncidentSafetyPositionFaultElem", true, 1, 1, false, 7, 33, 
             dsElementClass == null
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass, elementServices.getFeatureCodecChildGroup());

        // init child group incidentWaitPositionFault
        childGroupList[6] = elementServices.createChildGroupDescription(
            "incidentWaitPositionFault",
             FeatureCategory.CONFIG,
             "IncidentWaitPositionFaultElem", true, 1, 1, false, 8, 34, 
             dsElementClass == null
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass, elementServices.getFeatureCodecChildGroup());

        // Only this one command is passed; unlike the lists below, the parent's commands are not
        // merged in.
        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText};

        // Merged property list: parent's entries first, then this type's own (none here), so a
        // parent list of 5 gives 5 + 0 = 5 entries.
        PropertyDescription propertyArray[] = ControlProtectionElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[propertyArray.length + propertyList.length];
        System.arraycopy(propertyArray,0,newPropertyList,0,propertyArray.length);
        System.arraycopy(propertyList,0,newPropertyList,propertyArray.length,propertyList.length);
        
        // References merge the same way, parent first, giving the parent's list unchanged in
        // content.
        ReferenceDescription referenceArray[] = ControlProtectionElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[referenceArray.length + referenceList.length];
        System.arraycopy(referenceArray,0,newReferenceList,0,referenceArray.length);
        System.arraycopy(referenceList,0,newReferenceList,referenceArray.length,referenceList.length);
        
        // Child groups merge parent first, so own group i lands at index parentLength + i. With a
        // parent list of length 2, incidentFault (own index 4) lands at 6, matching
        // childGroup_incidentFault.
        ChildGroupDescription childGroupArray[] = ControlProtectionElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[childGroupArray.length + childGroupList.length];
        System.arraycopy(childGroupArray,0,newChildGroupList,0,childGroupArray.length);
        System.arraycopy(childGroupList,0,newChildGroupList,childGroupArray.length,childGroupList.length);
        
        // Assigned last, so the static field stays null until every merged list is complete.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList, newReferenceList, newChildGroupList,
            commandInfos, com.siemens.fsp.epos.tl.Discipline.FIRE,
            com.siemens.fsp.epos.tl.ElementCategory.CTRL_COMMON_OUTPUT,
                                               "ControlSubordinateElem", false, 36);
    }

    // creates the arrays that hold the properties and child groups of the
    // element
    private void initArrays() {
        // Allocated per instance, so elements never share property storage; values start at 0,
        // false and null.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // Holds CHILD_GROUPS_COUNT slots addressed by the childGroup_ constants.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // Called last so that it runs once the arrays above are in place.
        initDerivedPropertiesArrays();

    }

    /** Gets the ElementTypeDescription from this element */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static field without the null check of elementTypeDescription();
        // every constructor has already built it through the protected constructor.
        return elementTypeDescription;
    }

    /** Gets the ElementTypeDescription for this element */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers get the description before any instance exists; the add and remove methods
        // below look up their child group descriptions through it.
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Copies the array so callers can change the result without affecting the shared list or
        // other callers.
        String[] arrayToReturn = new String[ superElements.length ];
        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );

        return arrayToReturn;
    }

    /**
     * Adds no commands of its own beyond those declared in ControlProtectionElem.Commands.
     */
    public interface Commands extends ControlProtectionElem.Commands {
    }

    /**
     * Methods corresponding to child groups
     */
    // These are the public access methods for the child groups

    public EffectGroupSubordinateElem getEffectGroupSubordinate() {
        // Each getter reads its fixed slot with getSingle and casts the result to that group's
        // element type; the other getters below follow the same pattern.
        return (EffectGroupSubordinateElem) featureArray.childGroupList
            .getSingle(childGroup_effectGroupSubordinate);
    }

    public IncidentActiveProtectionElem getIncidentActive() {
        return (IncidentActiveProtectionElem) featureArray.childGroupList
            .getSingle(childGroup_incidentActive);
    }

    public IncidentActiveSafetyPositionElem getIncidentActiveSafetyPosition() {
        return (IncidentActiveSafetyPositionElem) featureArray.childGroupList
            .getSingle(childGroup_incidentActiveSafetyPosition);
    }

    public IncidentEvaluatingPositionElem getIncidentEvaluatingPosition() {
        return (IncidentEvaluatingPositionElem) featureArray.childGroupList
            .getSingle(childGroup_incidentEvaluatingPosition);
    }

    public IncidentFaultProtectionElem getIncidentFault() {
        return (IncidentFaultProtectionElem) featureArray.childGroupList
            .getSingle(childGroup_incidentFault);
    }

    public IncidentSafetyPositionFaultElem getIncidentSafetyPositionFault() {
        return (IncidentSafetyPositionFaultElem) featureArray.childGroupList
            .getSingle(childGroup_incidentSafetyPositionFault);
    }

    public IncidentWaitPositionFaultElem getIncidentWaitPositionFault() {
        return (IncidentWaitPositionFaultElem) featureArray.childGroupList
            .getSingle(childGroup_incidentWaitPositionFault);
    }

    public int addToEffectGroupSubordinate(EffectGroupSubordinateElem argDsElem)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // Looks up the description at the same slot index in the merged list and passes it to
        // addChild; the int result and any exceptions come from addChild.
        return addChild(argDsElem, elementTypeDescription()
            .getChildGroupDescription(childGroup_effectGroupSubordinate));
    }

    public int removeFromEffectGroupSubordinate(
                                                EffectGroupSubordinateElem argDsElem)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // Mirror of the add method, delegating to removeChild with the same group description.
        return removeChild(argDsElem, elementTypeDescription()
            .getChildGroupDescription(childGroup_effectGroupSubordinate));
    }

    public int addToIncidentActive(IncidentActiveProtectionElem argDsElem)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(argDsElem, elementTypeDescription()
            .getChildGroupDescription(childGroup_incidentActive));
    }

    public int removeFromIncidentActive(IncidentActiveProtectionElem argDsElem)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(argDsElem, elementTypeDescription()
            .getChildGroupDescription(childGroup_incidentActive));
    }

    public int addToIncidentActiveSafetyPosition(
                                                 IncidentActiveSafetyPositionElem argDsElem)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(argDsElem, elementTypeDescription()
            .getChildGroupDescription(childGroup_incidentActiveSafetyPosition));
    }

    public int removeFromIncidentActiveSafetyPosition(
                                                      IncidentActiveSafetyPositionElem argDsElem)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(argDsElem, elementTypeDescription()
            .getChildGroupDescription(childGroup_incidentActiveSafetyPosition));
    }

    public int addToIncidentEvaluatingPosition(
                                               IncidentEvaluatingPositionElem argDsElem)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(argDsElem, elementTypeDescription()
            .getChildGroupDescription(childGroup_incidentEvaluatingPosition));
    }

    public int removeFromIncidentEvaluatingPosition(
                                                    IncidentEvaluatingPositionElem argDsElem)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(argDsElem, elementTypeDescription()
            .getChildGroupDescription(childGroup_incidentEvaluatingPosition));
    }

    public int addToIncidentFault(IncidentFaultProtectionElem argDsElem)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(argDsElem, elementTypeDescription()
            .getChildGroupDescription(childGroup_incidentFault));
    }

    public int removeFromIncidentFault(IncidentFaultProtectionElem argDsElem)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(argDsElem, elementTypeDescription()
            .getChildGroupDescription(childGroup_incidentFault));
    }

    public int addToIncidentSafetyPositionFault(
                                                IncidentSafetyPositionFaultElem argDsElem)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(argDsElem, elementTypeDescription()
            .getChildGroupDescription(childGroup_incidentSafetyPositionFault));
    }

    public int removeFromIncidentSafetyPositionFault(
                                                     IncidentSafetyPositionFaultElem argDsElem)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(argDsElem, elementTypeDescription()
            .getChildGroupDescription(childGroup_incidentSafetyPositionFault));
    }

    public int addToIncidentWaitPositionFault(
                                              IncidentWaitPositionFaultElem argDsElem)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // As with the other add methods, the group description comes from
        // elementTypeDescription(), which builds it first if needed.
        return addChild(argDsElem, elementTypeDescription()
            .getChildGroupDescription(childGroup_incidentWaitPositionFault));
    }

    public int removeFromIncidentWaitPositionFault(
                                                   IncidentWaitPositionFaultElem argDsElem)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(argDsElem, elementTypeDescription()
            .getChildGroupDescription(childGroup_incidentWaitPositionFault));
    }

    /**
     * Loads the class with the given name; a missing class is rethrown as
     * NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            // Resolves the named class through Class.forName, which also initializes it.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an error, so callers such as the lazy lookups in
            // the description builder need no try block. The message is kept, but the original
            // exception is not attached as the cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
