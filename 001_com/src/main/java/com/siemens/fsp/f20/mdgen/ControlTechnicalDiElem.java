/*
 * Defines an element type that adds one boolean configuration property and three child groups to
 * ControlSuperordinateElem: a cause group, an effect group and a formula group. A single static
 * ElementTypeDescription is built on first need by createElementTypeDescription. That method
 * places this class's property and child-group descriptions after the parent's lists and registers
 * a fixed set of seven commands. Each public constructor first runs the protected constructor,
 * which makes sure the description exists. It then sizes and defaults the feature arrays through
 * initArrays, and only after that applies values from a Map or a decoded buffer. Getters read
 * fixed slots of featureArray, while the add and remove methods look up the matching child-group
 * description by slot index and hand off to the inherited addChild and removeChild.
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

public class ControlTechnicalDiElem extends ControlSuperordinateElem implements
        ControlFormulaInterface {

    /**
     * Slot counts for the typed arrays allocated in initArrays; every index constant below must
     * stay smaller than the count of its array, or reading or writing that slot throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int intPropertiesCount = 10;

    private static final int longPropertiesCount = 4;

    private static final int booleanPropertiesCount = 5;

    /**
     * Index 4 is the last slot of the five-element boolean array; the same index is handed to the
     * property description in createElementTypeDescription, so the two must change together.
     */
    protected static final int BOOLEAN_resetWhenFormulaFalse = 4;

    private static final int objectPropertiesCount = 11;

    /**
     * Seventeen child-group slots, of which the three groups declared here take the top indices
     * 14, 15 and 16.
     */
    private static final int childGroupsCount = 17;

    protected static final int childGroup_causeGroupTechnicalDi = 14;

    protected static final int childGroup_effectGroupTechnicalDi = 15;

    protected static final int childGroup_formula = 16;

    /**
     * Names reported by getSuperElements, beginning with this class itself and followed by the
     * other names in alphabetical order.
     */
    private static final String[] superElements = { "ControlTechnicalDiElem",
            "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface", "ControlFormulaInterface",
            "ControlInterface", "ControlProtectionElem",
            "ControlSuperordinateElem", "EposElement", "FC20Element",
            "ReferenceableInterface" };

    /**
     * Shared by all instances and filled lazily, either by the protected constructor or by the
     * static elementTypeDescription(); it stays null until one of them runs.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
    * the interface for commands, which applications accept
    */
    public static interface Commands extends ControlFormulaInterface.Commands,
            ControlSuperordinateElem.Commands {
    }

    /**
     * Cached Class object passed to each child-group description, loaded through classForName the
     * first time it is null and reused afterwards.
     */
    static Class dsElementClass;

    /**
    * Creates the element and makes sure the element type description exists
    */
    protected ControlTechnicalDiElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Because of this check, only the first construction pays for building the shared
        // description; later instances reuse it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
    * Constructs a ControlTechnicalDiElem from a Map containing the initial
    * values of properties and references.
    */
    public ControlTechnicalDiElem(Map propertiesAndReferences)
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Defaults are laid down first and setFields runs after them; in the reverse order, the
        // fresh arrays from initArrays would replace whatever setFields had stored in
        // featureArray.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
    * Constructs a ControlTechnicalDiElem from a buffer containing this object
    * serialized.
    * @throws QuickletException if a decoding error occurs
    */
    public ControlTechnicalDiElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // decode runs last for the same reason: the arrays it fills must already be allocated and
        // defaulted.
        decode(buffer);
    }

    /**
    * Default constructor
    */
    public ControlTechnicalDiElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Leaves every property at the defaults written by initDerivedPropertiesArrays.
        initArrays();
    }

    /** Creates the description of the element type  */
    private static void createElementTypeDescription() {
        // The local arrays are sized exactly for this class's own features (one property, no
        // references, three child groups), and the steps below fill every position once.
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
        try {
            int propertyPos = 0;
            propertyList[propertyPos] = AbstractDsElement.elementServices
                    .createPropertyDescription("resetWhenFormulaFalse",
                            ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
                            false, false, 1, 1, false,
                            BOOLEAN_resetWhenFormulaFalse,
                            28,
                            boolean.class, AbstractDsElement.elementServices
                                    .getFeatureCodecBoolean(), null);
            ++propertyPos;
        } catch (RuntimeException e) {
            // Only property creation is guarded: a RuntimeException there is logged at ERROR with
            // the class name and rethrown as a new RuntimeException carrying the built message, so
            // building the description stops instead of going on with a null entry.
            String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ControlTechnicalDiElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "ControlTechnicalDiElem",
                    "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // Child-group descriptions are created outside the try block, so an exception here reaches
        // the caller without the logging above.
        int childGroupPos = 0;
        // The element-class argument reuses dsElementClass and loads it through classForName only
        // while it is still null; the same expression is repeated for each group.
        childGroupList[childGroupPos] = AbstractDsElement.elementServices
                .createChildGroupDescription("causeGroupTechnicalDi",
                        FeatureCategory.CONFIG, "CauseGroupTechnicalDiElem",
                        true, 1, 1, false, childGroup_causeGroupTechnicalDi,
                        43,
                        (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass), AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        ++childGroupPos;

        childGroupList[childGroupPos] = AbstractDsElement.elementServices
                .createChildGroupDescription("effectGroupTechnicalDi",
                        FeatureCategory.CONFIG, "EffectGroupTechnicalDiElem",
                        true, 1, 1, false, childGroup_effectGroupTechnicalDi,
                        44,
                        (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass), AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        ++childGroupPos;

        // The formula group differs from the other two in its count arguments, 0 and 1 instead of
        // 1 and 1, and in the flag that follows them, which is true here.
        childGroupList[childGroupPos] = AbstractDsElement.elementServices
                .createChildGroupDescription("formula", FeatureCategory.CONFIG,
                        "FormulaElem", true, 0, 1, true,
                        childGroup_formula,
                        45,
                        (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass), AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        ++childGroupPos;

        // Exactly seven commands fill the seven-slot array; adding another one requires enlarging
        // the array, or the extra assignment throws ArrayIndexOutOfBoundsException.
        CommandInfo[] commandInfos = new CommandInfo[7];
        int commandsPos = 0;
        commandInfos[commandsPos++] = CommandPoolImpl.rqActivateProtection;
        commandInfos[commandsPos++] = CommandPoolImpl.rqBeginControlTest;
        commandInfos[commandsPos++] = CommandPoolImpl.rqDeactivate;
        commandInfos[commandsPos++] = CommandPoolImpl.rqEndControlTest;
        commandInfos[commandsPos++] = CommandPoolImpl.rqOff;
        commandInfos[commandsPos++] = CommandPoolImpl.rqOn;
        commandInfos[commandsPos++] = CommandPoolImpl.rqSetCustomerText;
        // The parent's entries are copied first and this class's entries after them: a parent with
        // N properties yields N + 1 entries, with resetWhenFormulaFalse at position N. The same
        // concatenation is repeated for references, where the own list is empty, and for child
        // groups.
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
        // The combined lists and commands become the shared description, tagged with the FIRE
        // discipline and the CTRL_TECHNICAL_DI category.
        elementTypeDescription = AbstractDsElement.elementServices
                .createElementTypeDescription(newPropertyList,
                        newReferenceList, newChildGroupList, commandInfos,
                        Discipline.FIRE, ElementCategory.CTRL_TECHNICAL_DI,
                        "ControlTechnicalDiElem", false, 47);
    }

    /** initializes the arrays of properties */
    private void initArrays() {
        // Replaces featureArray's arrays with new ones of the fixed counts, dropping any earlier
        // content, and then applies the defaults.
        featureArray.intProperties = new int[intPropertiesCount];
        featureArray.longProperties = new long[longPropertiesCount];
        featureArray.booleanProperties = new boolean[booleanPropertiesCount];
        featureArray.objectProperties = new Object[objectPropertiesCount];
        featureArray.childGroupList = createList(childGroupsCount);
        initDerivedPropertiesArrays();
    }

    /** sets the default values of the properties. */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are set first, so this assignment decides the final value of its
        // slot; without it the primitive boolean would start as false.
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_resetWhenFormulaFalse] = true;
    }

    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field directly; it is non-null once any instance has been
        // constructed, because the protected constructor builds it.
        return elementTypeDescription;
    }

    /**
     * Builds the description on demand even before any instance exists; the add and remove methods
     * use this accessor rather than the field.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // A copy is returned so that callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
                superElements.length);
        return arrayToReturn;
    }

    public boolean getResetWhenFormulaFalse() {
        return featureArray.booleanProperties[BOOLEAN_resetWhenFormulaFalse];
    }

    public CauseGroupTechnicalDiElem getCauseGroupTechnicalDi() {
        // getSingle fetches the child held in slot 14; the cast throws ClassCastException if that
        // slot holds another element type.
        return (CauseGroupTechnicalDiElem) featureArray.childGroupList
                .getSingle(childGroup_causeGroupTechnicalDi);
    }

    public EffectGroupTechnicalDiElem getEffectGroupTechnicalDi() {
        return (EffectGroupTechnicalDiElem) featureArray.childGroupList
                .getSingle(childGroup_effectGroupTechnicalDi);
    }

    public FormulaElem[] getFormula() {
        // Turns the formula group's children into an array whose runtime type comes from the
        // zero-length FormulaElem template.
        return (FormulaElem[]) featureArray.childGroupList
                .toArray(new FormulaElem[0], childGroup_formula);
    }

    public int addToCauseGroupTechnicalDi(CauseGroupTechnicalDiElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // The description of slot 14 is looked up from the static description and passed to
        // addChild, which does the work; the declared exceptions and the int result come from that
        // inherited method.
        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_causeGroupTechnicalDi));
    }

    public int removeFromCauseGroupTechnicalDi(CauseGroupTechnicalDiElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // Removal mirrors the add method and uses the description of the same slot.
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_causeGroupTechnicalDi));
    }

    public int addToEffectGroupTechnicalDi(EffectGroupTechnicalDiElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_effectGroupTechnicalDi));
    }

    public int removeFromEffectGroupTechnicalDi(
            EffectGroupTechnicalDiElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_effectGroupTechnicalDi));
    }

    public int addToFormula(FormulaElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        // Formula children follow the same path, using the description of slot 16.
        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_formula));
    }

    public int removeFromFormula(FormulaElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_formula));
    }

    /**
    * Loads a class by name, turning a missing class into a NoClassDefFoundError
    */
    static Class classForName(String className) {

        try {
            // The checked ClassNotFoundException is turned into an unchecked NoClassDefFoundError
            // that keeps the message, which lets the lazy caching expressions call this method
            // without try blocks.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }

    }
}
