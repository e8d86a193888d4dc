/*
 * Abstract data-model element that adds two enum configuration properties, actionName and
 * userLevel, and one child group of ConditionalAccessLevelElem entries to what FC20Element
 * describes. A single static ElementTypeDescription is built lazily, on the first construction or
 * the first call to elementTypeDescription(), by appending its own descriptions after the
 * parent's. Each public constructor first runs the protected one, which secures that description,
 * then sizes the per-instance featureArray, then fills it from a map, from a decode buffer, or not
 * at all. Getters read featureArray slots by the OBJECT_ and childGroup_ indices that the
 * descriptions also register.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public abstract class KeyEffectActionBaseElem extends FC20Element implements
        AccessLevelInterface {

    /**
     * Slot counts for featureArray cover inherited slots too, so every index used must stay below
     * its count; for example OBJECT_userLevel = 7 fits under OBJECT_PROPERTIES_COUNT = 8.
     */
    private static final int INT_PROPERTIES_COUNT = 3;

    private static final int LONG_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 8;

    /* 'actionName' */
    protected static final int OBJECT_actionName = 6;

    /* 'userLevel' */
    protected static final int OBJECT_userLevel = 7;

    /**
     * Three child-group slots are allocated per instance, while this class registers only one
     * group, at slot 2.
     */
    private static final int CHILD_GROUPS_COUNT = 3;

    /* 'conditionalAccessLevel' */
    protected static final int childGroup_conditionalAccessLevel = 2;

    /**
     * Type names this element reports as its ancestry, with itself first; getSuperElements only
     * ever hands out a copy.
     */
    private static final String[] superElements = { "KeyEffectActionBaseElem",
            "AccessLevelInterface", "ApplicationObjectInterface",
            "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
            "ReferenceableInterface" };

    /* create our element-type-descriptor */
    static private ElementTypeDescription elementTypeDescription = null;

    /* the initializing constructur */
    protected KeyEffectActionBaseElem(
            DsElementInitializerObject dsElementInitObj) {
        super(dsElementInitObj);
        // The description is built the first time this check sees null; later instances find it
        // set and share the one description.
        if (KeyEffectActionBaseElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /* constructor with feature map object */
    public KeyEffectActionBaseElem(Map propertiesAndReferences)
            throws QuickletException {
        // Order matters: the delegated constructor secures the description, initArrays then
        // allocates featureArray, and only afterwards does setFields copy values in from the map.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /* constructor used during decoding */
    public KeyEffectActionBaseElem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor, but the values come from decode reading the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /* constructor with no properties set */
    public KeyEffectActionBaseElem() throws QuickletException {
        // Allocates the arrays only; neither setFields nor decode is called to fill them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /* create an element-type-descriptor */
    private static void createElementTypeDescription() {

        // Own part of the description is two properties, no references and one child group, later
        // appended after FC20Element's lists.
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        try {
            // actionName is an ENUM config property stored in slot OBJECT_actionName with default
            // ActionNameEnum.UNDEFINED; its Class argument is looked up once through classForName
            // and then cached in actionNameEnumClass.
            propertyList[0] = AbstractDsElement.elementServices
                    .createPropertyDescription("actionName",
                            ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                            false, false, 1, 1, false, OBJECT_actionName, 9,
                            (actionNameEnumClass == null ? (actionNameEnumClass = classForName("com.siemens.fsp.f20.mdgen.ActionNameEnum"))
                                    : actionNameEnumClass),
                            AbstractDsElement.elementServices
                                    .getFeatureCodecEnum(),
                            ActionNameEnum.UNDEFINED);

            // userLevel follows the same pattern, with slot OBJECT_userLevel, type AccessLevel and
            // default AccessLevel.LEVEL1.
            propertyList[1] = AbstractDsElement.elementServices
                    .createPropertyDescription("userLevel",
                            ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                            false, false, 1, 1, false, OBJECT_userLevel, 10,
                            (accessLevelClass == null ? (accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel"))
                                    : accessLevelClass),
                            AbstractDsElement.elementServices
                                    .getFeatureCodecEnum(), AccessLevel.LEVEL1);

        } catch (RuntimeException e) {
            // A failure while building either property is logged under this class name and
            // rethrown as a new RuntimeException that carries only the message text.
            String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "KeyEffectActionBaseElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR,
                    "KeyEffectActionBaseElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Sits outside the try, so an exception here propagates without the logged message; the
        // group takes ConditionalAccessLevelElem children and is stored at slot
        // childGroup_conditionalAccessLevel.
        childGroupList[0] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "conditionalAccessLevel",
                        FeatureCategory.CONFIG,
                        "ConditionalAccessLevelElem",
                        true,
                        0,
                        1,
                        true,
                        childGroup_conditionalAccessLevel,
                        13,
                        (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass),
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());

        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText, };

        // Inherited properties come first and own ones after: with n parent properties the merged
        // array has n + 2 entries, with actionName at index n and userLevel at n + 1.
        final PropertyDescription[] fatherProperties = FC20Element
                .elementTypeDescription().getPropertyList();
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
                fatherProperties.length, propertyList.length);

        // References merge the same way; because the own reference list is empty, the result is a
        // copy of the parent's.
        final ReferenceDescription[] fatherReferences = FC20Element
                .elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

        // The single conditionalAccessLevel group ends up after all inherited groups.
        final ChildGroupDescription[] fatherChildGroups = FC20Element
                .elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        // The static field is assigned last, so a failure above leaves it null and the next
        // constructor or static call tries to build it again.
        elementTypeDescription = AbstractDsElement.elementServices
                .createElementTypeDescription(newPropertyList, newReferenceList,
                        newChildGroupList, commandInfos, Discipline.FIRE,
                        ElementCategory.UNDEFINED, "KeyEffectActionBaseElem",
                        false, 15);
    }

    /* initialize field-arrays */
    private void initArrays() {

        // Arrays are sized from this class's counts; each public constructor calls this after the
        // protected constructor and before any values are written.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /* return the element-type-description (object) */
    public ElementTypeDescription getElementTypeDescription() {
        return KeyEffectActionBaseElem.elementTypeDescription;
    }

    /* return the element-type-description of the class (static) */
    public static ElementTypeDescription elementTypeDescription() {
        // The lazy check lets callers, including the add and remove methods below and subclasses,
        // obtain the description before any instance exists.
        if (KeyEffectActionBaseElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return KeyEffectActionBaseElem.elementTypeDescription;
    }

    /* return the elements all this types description is derived from */
    public String[] getSuperElements() {
        // Copies the static array so callers cannot alter the shared ancestry list.
        final String[] arrayToReturn = new String[KeyEffectActionBaseElem.superElements.length];
        System.arraycopy(KeyEffectActionBaseElem.superElements, 0,
                arrayToReturn, 0, KeyEffectActionBaseElem.superElements.length);
        return arrayToReturn;
    }

    /* property 'actionName' */
    public ActionNameEnum getActionName() {
        // Reads slot 6 and casts it; the no-argument constructor itself writes nothing to this
        // slot.
        return (ActionNameEnum) featureArray.objectProperties[OBJECT_actionName];
    }

    /* property 'userLevel' */
    public AccessLevel getUserLevel() {
        return (AccessLevel) featureArray.objectProperties[OBJECT_userLevel];
    }

    /* managing the childgroup 'conditionalAccessLevel' */
    public ConditionalAccessLevelElem[] getConditionalAccessLevel() {
        // Collects the children stored at slot childGroup_conditionalAccessLevel into a typed
        // array; the zero-length argument supplies the element type.
        return (ConditionalAccessLevelElem[]) (featureArray.childGroupList
                .toArray(new ConditionalAccessLevelElem[0],
                        childGroup_conditionalAccessLevel));
    }

    /* managing the childgroup 'conditionalAccessLevel' */
    public int addToConditionalAccessLevel(ConditionalAccessLevelElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // Delegates to addChild, passing the group description fetched by the same index that
        // serves as the storage slot.
        return addChild(
                child,
                KeyEffectActionBaseElem.elementTypeDescription()
                        .getChildGroupDescription(childGroup_conditionalAccessLevel));
    }

    /* managing the childgroup 'conditionalAccessLevel' */
    public int removeFromConditionalAccessLevel(
            ConditionalAccessLevelElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        // Mirror of the add method, handing the same group description to removeChild.
        return removeChild(
                child,
                KeyEffectActionBaseElem.elementTypeDescription()
                        .getChildGroupDescription(childGroup_conditionalAccessLevel));
    }

    /**
     * Class objects stay null until the first classForName lookup in createElementTypeDescription
     * and are reused afterwards.
     */
    static Class actionNameEnumClass;
    static Class accessLevelClass;
    static Class dsElementClass;

    /**
     * Turns a missing class into NoClassDefFoundError, which is an Error and so escapes the
     * RuntimeException catch around the property setup.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Combines the command interfaces of AccessLevelInterface and FC20Element without adding any
     * commands.
     */
    public interface Commands extends AccessLevelInterface.Commands,
            FC20Element.Commands {
        /* empty interface */
    }

}
