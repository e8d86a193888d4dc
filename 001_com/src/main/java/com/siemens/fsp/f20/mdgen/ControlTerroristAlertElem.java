/*
 * Defines an element type that adds a configurable activation delay, its ControlTcEnum type and
 * two child groups (a cause group and an effect group) to ControlSuperordinateElem. A static
 * ElementTypeDescription is created on first need by createElementTypeDescription, which appends
 * this class's two property descriptions and two child-group descriptions after the parent's lists
 * and registers seven commands. Construction always passes through the protected constructor,
 * which ensures the description exists, and then through initArrays, which allocates the feature
 * arrays and sets the delay default. Values from a Map or a decoded buffer are applied only after
 * that. Getters read fixed slots of featureArray, and the add and remove methods pass the matching
 * child-group description to the inherited addChild and removeChild.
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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class ControlTerroristAlertElem extends ControlSuperordinateElem implements
        TcActivationDelayableControlInterface {

    /**
     * Slot counts for each typed array in featureArray; every index constant below must stay below
     * the count of its array.
     */
    private static final int intPropertiesCount = 10;

    private static final int longPropertiesCount = 5;

    /**
     * Index 4 is the last slot of the five-element long array and holds the activation delay; the
     * same index is passed to its property description.
     */
    protected static final int LONG_activationDelayTc = 4;

    private static final int booleanPropertiesCount = 4;

    private static final int objectPropertiesCount = 12;

    /**
     * Index 11 is the last of the twelve object slots and holds the delay type.
     */
    protected static final int OBJECT_activationDelayTcType = 11;

    /**
     * Sixteen child-group slots; the two groups declared here take indices 14 and 15.
     */
    private static final int childGroupsCount = 16;

    protected static final int childGroup_causeGroupTerroristAlert = 14;

    protected static final int childGroup_effectGroupTerroristAlert = 15;

    /**
     * Names reported by getSuperElements: this class first, then the remaining names in
     * alphabetical order.
     */
    private static final String[] superElements = { "ControlTerroristAlertElem",
            "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface", "ControlInterface",
            "ControlProtectionElem", "ControlSuperordinateElem",
            "EposElement", "FC20Element", "ReferenceableInterface",
            "TcActivationDelayableControlInterface" };

    /**
     * Shared description for all instances, null until the protected constructor or the static
     * accessor builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
    * the interface for commands, which applications accept
    */
    public static interface Commands extends ControlSuperordinateElem.Commands,
            TcActivationDelayableControlInterface.Commands {
    }

    /**
     * Cached Class objects, loaded through classForName the first time they are null and reused
     * afterwards.
     */
    static Class controlTcEnumClass;

    static Class dsElementClass;

    /**
    * Creates the element and makes sure the element type description exists
    */
    protected ControlTerroristAlertElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Only the first construction builds the shared description; later instances find it
        // already set.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
    * Constructs a ControlTerroristAlertElem from a Map containing the initial
    * values of properties and references.
    */
    public ControlTerroristAlertElem(Map propertiesAndReferences)
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // initArrays must come first: it installs fresh defaulted arrays, which would otherwise
        // replace what setFields stored.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
    * Constructs a ControlTerroristAlertElem from a buffer containing this
    * object serialized.
    * @throws QuickletException if a decoding error occurs
    */
    public ControlTerroristAlertElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // The buffer is decoded into arrays that are already allocated and defaulted.
        decode(buffer);
    }

    /**
    * Default constructor
    */
    public ControlTerroristAlertElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Leaves the properties at their defaults, with the delay slot set to 5000.
        initArrays();
    }

    /** Creates the description of the element type  */
    private static void createElementTypeDescription() {
        // The local arrays hold only this class's own features: two properties, no references and
        // two child groups.
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
        try {
            int propertyPos = 0;
            // The delay is declared as a DURATION property stored in a long slot and encoded with
            // the duration codec.
            propertyList[propertyPos] = AbstractDsElement.elementServices
                    .createPropertyDescription("activationDelayTc",
                            ElementPropertyType.DURATION,
                            FeatureCategory.CONFIG, false, false, 1, 1, false,
                            LONG_activationDelayTc,
                            28, long.class,
                            AbstractDsElement.elementServices
                                    .getFeatureCodecDuration(), null);
            ++propertyPos;
            // Enum property whose value class is ControlTcEnum, cached in controlTcEnumClass.
            // ControlTcEnum.TC_DISABLED goes in the last argument, where the delay property passes
            // null.
            propertyList[propertyPos] = AbstractDsElement.elementServices
                    .createPropertyDescription(
                            "activationDelayTcType",
                            ElementPropertyType.ENUM,
                            FeatureCategory.CONFIG,
                            false,
                            false,
                            1,
                            1,
                            false,
                            OBJECT_activationDelayTcType,
                            29,
                            (controlTcEnumClass == null ? (controlTcEnumClass = classForName("com.siemens.fsp.f20.mdgen.ControlTcEnum"))
                                    : controlTcEnumClass), AbstractDsElement.elementServices
                                    .getFeatureCodecEnum(),
                            ControlTcEnum.TC_DISABLED);
            ++propertyPos;
        } catch (RuntimeException e) {
            // A RuntimeException while building either property is logged at ERROR under this
            // class name and rethrown as a new RuntimeException with the built message.
            String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ControlTerroristAlertElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "ControlTerroristAlertElem",
                    "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // Child-group creation lies outside the try block, so its failures propagate without that
        // logging.
        int childGroupPos = 0;
        childGroupList[childGroupPos] = AbstractDsElement.elementServices
                .createChildGroupDescription("causeGroupTerroristAlert",
                        FeatureCategory.CONFIG, "CauseGroupTerroristAlertElem",
                        true, 1, 1, false, childGroup_causeGroupTerroristAlert,
                        44,
                        (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass), AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        ++childGroupPos;

        childGroupList[childGroupPos] = AbstractDsElement.elementServices
                .createChildGroupDescription("effectGroupTerroristAlert",
                        FeatureCategory.CONFIG, "EffectGroupTerroristAlertElem",
                        true, 1, 1, false,
                        childGroup_effectGroupTerroristAlert,
                        45,
                        (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass), AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        ++childGroupPos;

        // The seven-slot array is filled completely; an eighth command would need a larger array.
        CommandInfo[] commandInfos = new CommandInfo[7];
        int commandsPos = 0;
        commandInfos[commandsPos++] = CommandPoolImpl.rqActivateProtection;
        commandInfos[commandsPos++] = CommandPoolImpl.rqBeginControlTest;
        commandInfos[commandsPos++] = CommandPoolImpl.rqDeactivate;
        commandInfos[commandsPos++] = CommandPoolImpl.rqEndControlTest;
        commandInfos[commandsPos++] = CommandPoolImpl.rqOff;
        commandInfos[commandsPos++] = CommandPoolImpl.rqOn;
        commandInfos[commandsPos++] = CommandPoolImpl.rqSetCustomerText;
        // The parent's property list comes first and this class's two entries follow it: for N
        // parent properties, activationDelayTc lands at N and activationDelayTcType at N + 1.
        // References and child groups are concatenated the same way.
        PropertyDescription[] fatherProperties = ControlSuperordinateElem
                .elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
                fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = ControlSuperordinateElem
                .elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ControlSuperordinateElem
                .elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);
        // The merged lists become the shared description with the FIRE discipline and the
        // CTRL_TERRORIST_ALERT category.
        elementTypeDescription = AbstractDsElement.elementServices
                .createElementTypeDescription(newPropertyList,
                        newReferenceList, newChildGroupList, commandInfos,
                        Discipline.FIRE,
                        ElementCategory.CTRL_TERRORIST_ALERT,
                        "ControlTerroristAlertElem", false, 47);
    }

    /** initializes the arrays of properties */
    private void initArrays() {
        // Each call allocates new arrays of the fixed counts, discarding previous content, and
        // then applies the defaults.
        featureArray.intProperties = new int[intPropertiesCount];
        featureArray.longProperties = new long[longPropertiesCount];
        featureArray.booleanProperties = new boolean[booleanPropertiesCount];
        featureArray.objectProperties = new Object[objectPropertiesCount];
        featureArray.childGroupList = createList(childGroupsCount);
        initDerivedPropertiesArrays();
    }

    /** sets the default values of the properties. */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults go in first; only the delay receives a default here, 5000 in its
        // long slot.
        super.initDerivedPropertiesArrays();
        featureArray.longProperties[LONG_activationDelayTc] = 5000L;
    }

    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field without building it; the protected constructor has already
        // created it for any instance.
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers and the add and remove methods obtain the description even before any
        // instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Hands out a copy so the static array cannot be changed through the result.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
                superElements.length);
        return arrayToReturn;
    }

    public long getActivationDelayTc() {
        return featureArray.longProperties[LONG_activationDelayTc];
    }

    public ControlTcEnum getActivationDelayTcType() {
        // Casts the object in slot 11; a value there that is not a ControlTcEnum throws
        // ClassCastException.
        return (ControlTcEnum) featureArray.objectProperties[OBJECT_activationDelayTcType];
    }

    public CauseGroupTerroristAlertElem getCauseGroupTerroristAlert() {
        // Returns the single child held in slot 14, cast to the cause-group type.
        return (CauseGroupTerroristAlertElem) featureArray.childGroupList
                .getSingle(childGroup_causeGroupTerroristAlert);
    }

    public EffectGroupTerroristAlertElem getEffectGroupTerroristAlert() {
        return (EffectGroupTerroristAlertElem) featureArray.childGroupList
                .getSingle(childGroup_effectGroupTerroristAlert);
    }

    public int addToCauseGroupTerroristAlert(CauseGroupTerroristAlertElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // Looks up the slot-14 description from the static description and delegates to addChild,
        // whose result and exceptions are passed through.
        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_causeGroupTerroristAlert));
    }

    public int removeFromCauseGroupTerroristAlert(
            CauseGroupTerroristAlertElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        // Removal uses the same slot-14 description with removeChild.
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_causeGroupTerroristAlert));
    }

    public int addToEffectGroupTerroristAlert(EffectGroupTerroristAlertElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // The effect group follows the same pattern using slot 15.
        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_effectGroupTerroristAlert));
    }

    public int removeFromEffectGroupTerroristAlert(
            EffectGroupTerroristAlertElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_effectGroupTerroristAlert));
    }

    /**
    * Loads a class by name, turning a missing class into a NoClassDefFoundError
    */
    static Class classForName(String className) {

        try {
            // ClassNotFoundException is rethrown as NoClassDefFoundError with the same message, so
            // the caching expressions need no checked-exception handling.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }

    }
}
